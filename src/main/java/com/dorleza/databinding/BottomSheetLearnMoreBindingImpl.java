/*
 * Concrete binding for bottom_sheet_learn_more. It walks the inflated view tree once to collect
 * every view with an id and passes them to the parent constructor. After that it keeps only a
 * dirty flag. The class holds no variables and observes no fields, so setVariable, onFieldChange
 * and executeBindings do no view work. The cycle of invalidateAll setting the flag, requestRebind
 * scheduling, and executeBindings clearing it exists only to keep hasPendingBindings accurate.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class BottomSheetLearnMoreBindingImpl extends BottomSheetLearnMoreBinding {

    /**
     * No included layouts are mapped, so sIncludes stays null when it is handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings fills; slots 1 to 24 match the
        // casts in the private constructor, for example R.id.btnOk goes to slot 24, which becomes
        // btnOk. Slot 0 is not in this map and is cast to constLayoutLearnMoreRoot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constLayoutSubscSave, 1);
        sViewsWithIds.put(R.id.ibClose, 2);
        sViewsWithIds.put(R.id.tvSubscSave, 3);
        sViewsWithIds.put(R.id.tvHowItWork, 4);
        sViewsWithIds.put(R.id.ivSetupFrequency, 5);
        sViewsWithIds.put(R.id.tvSetupFrequency, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.ivChooseProduct, 8);
        sViewsWithIds.put(R.id.tvChooseYourProduct, 9);
        sViewsWithIds.put(R.id.ivReceiveRepeat, 10);
        sViewsWithIds.put(R.id.tvReceiveRepeat, 11);
        sViewsWithIds.put(R.id.tvAdvantageSubsc, 12);
        sViewsWithIds.put(R.id.tvDiscover, 13);
        sViewsWithIds.put(R.id.tvTermsConsitions, 14);
        sViewsWithIds.put(R.id.ibChecks1, 15);
        sViewsWithIds.put(R.id.tvTimelyDeliveries, 16);
        sViewsWithIds.put(R.id.tvTimelyDeliveriesValue, 17);
        sViewsWithIds.put(R.id.ibChecks2, 18);
        sViewsWithIds.put(R.id.tvExclusiveDiscount, 19);
        sViewsWithIds.put(R.id.tvExclusiveDiscountValue, 20);
        sViewsWithIds.put(R.id.ibChecks3, 21);
        sViewsWithIds.put(R.id.tvFlexibility, 22);
        sViewsWithIds.put(R.id.tvFlexibilityValue, 23);
        sViewsWithIds.put(R.id.btnOk, 24);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; invalidateAll
     * narrows it to 0x1, the only bit this class uses.
     */
    private long mDirtyFlags = -1L;

    public BottomSheetLearnMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the size of the bindings array, slot 0 plus the 24 ids in sViewsWithIds; a new id
        // mapped to slot 25 without raising this count would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private BottomSheetLearnMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorleza.widgets.AppButtonOpensansBold) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[12]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[9]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[13]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[19]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[20]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[22]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[23]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[4]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[11]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[6]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[3]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[14]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[16]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[17]
            );
        // Clears the root view's tag, then setRootTag associates this binding with root, and
        // invalidateAll schedules the first executeBindings.
        this.constLayoutLearnMoreRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under the lock on this, since invalidateAll,
        // hasPendingBindings and executeBindings may be called from different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
