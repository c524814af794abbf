/*
 * Gives typed access to the 31 views of one bottom-sheet layout, with no data variables and no
 * binding expressions. The public constructor has mapBindings walk the inflated tree once and fill
 * an array by the slot numbers in sViewsWithIds, with slot 0 holding the root. The private
 * constructor casts each slot to its widget type and hands it to the base class, then tags the
 * root and schedules a first rebind. After that, mDirtyFlags is the only changing state:
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * touching any view.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class BottomSheetLearnMorePdpBindingImpl extends BottomSheetLearnMorePdpBinding  {

    /**
     * Null because the layout has no include tags, so mapBindings has no nested layouts to resolve
     * into child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot numbers must match the indices
     * cast in the private constructor, or a view lands in the wrong field or fails its cast.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because mapBindings puts the root view in slot 0.
        sViewsWithIds.put(R.id.clImageCrossInner, 1);
        sViewsWithIds.put(R.id.iv_closealert, 2);
        sViewsWithIds.put(R.id.clBottomsheetPrdDetailsInner, 3);
        sViewsWithIds.put(R.id.constLayoutScrollInner, 4);
        sViewsWithIds.put(R.id.constLayoutSubscSave, 5);
        sViewsWithIds.put(R.id.tvSubscSave, 6);
        sViewsWithIds.put(R.id.tvHowItWork, 7);
        sViewsWithIds.put(R.id.ivSetupFrequency, 8);
        sViewsWithIds.put(R.id.tvSetupFrequency, 9);
        // For example, R.id.guideline goes to slot 10, and the private constructor reads
        // bindings[10] as a Guideline.
        sViewsWithIds.put(R.id.guideline, 10);
        sViewsWithIds.put(R.id.ivChooseProduct, 11);
        sViewsWithIds.put(R.id.tvChooseYourProduct, 12);
        sViewsWithIds.put(R.id.ivReceiveRepeat, 13);
        sViewsWithIds.put(R.id.tvReceiveRepeat, 14);
        sViewsWithIds.put(R.id.viewSeparator2, 15);
        sViewsWithIds.put(R.id.tvAdvantageSubsc, 16);
        sViewsWithIds.put(R.id.tvDiscover, 17);
        sViewsWithIds.put(R.id.tvTermsConsitions, 18);
        sViewsWithIds.put(R.id.ibChecks1, 19);
        sViewsWithIds.put(R.id.tvTimelyDeliveries, 20);
        sViewsWithIds.put(R.id.tvTimelyDeliveriesValue, 21);
        sViewsWithIds.put(R.id.ibChecks2, 22);
        sViewsWithIds.put(R.id.tvExclusiveDiscount, 23);
        sViewsWithIds.put(R.id.tvExclusiveDiscountValue, 24);
        sViewsWithIds.put(R.id.ibChecks3, 25);
        sViewsWithIds.put(R.id.tvFlexibility, 26);
        sViewsWithIds.put(R.id.tvFlexibilityValue, 27);
        sViewsWithIds.put(R.id.llBidNow, 28);
        sViewsWithIds.put(R.id.rlOkayText, 29);
        sViewsWithIds.put(R.id.tvAddWarrantyWorth, 30);
    }

    /**
     * The array size 31 is the 30 mapped ids plus the root in slot 0; a new id given slot 31 or
     * higher would fall outside the array.
     */
    public BottomSheetLearnMorePdpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super means no observable fields are tracked, which is why onFieldChange has
     * nothing to react to.
     */
    private BottomSheetLearnMorePdpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[29]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[30]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[16]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[12]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[17]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[23]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[24]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[26]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[27]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[7]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[14]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[9]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[6]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[18]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[20]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[21]
            , (com.dorleza.ui.customview.CustomViewSeparator) bindings[15]
            );
        // Clears the tag on the slot-0 view (the root), which mapBindings used to find it, so the
        // view no longer carries that marker.
        this.clBottomsheetPrdDetails.setTag(null);
        // Attaches this binding to the root view, so the binding can later be found from the view
        // alone.
        setRootTag(root);
        // Runs last, once every field is assigned, so the first rebind never sees an unset view
        // reference.
        invalidateAll();
    }

    /**
     * Replaces the all-ones starting value of mDirtyFlags with 0x1, which is still nonzero, then
     * asks the framework to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The check is made under the same lock the writers use: for example, it returns true just
     * after construction (flags 0x1) and false after executeBindings has set the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports every variable id as accepted and stores nothing, because this binding has no
     * variable field to assign.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always false, since no observable field was registered for a change to arrive from.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * Writes nothing to any view; it only resets the flags under the lock, which ends the pending
     * state that invalidateAll started.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
