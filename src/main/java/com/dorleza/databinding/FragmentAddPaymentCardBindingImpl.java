/*
 * Concrete binding for the add-payment-card layout: it locates all twenty views, installs click
 * listeners on the close icon, the CVV help text and the add button, and routes each click to the
 * payment view model when one is set. Rebinding is driven by a long of dirty flags guarded by the
 * instance lock: setters and invalidateAll set bits and request a rebind, and executeBindings
 * takes and clears the bits before applying them. Listeners are installed only on an
 * invalidate-all pass, but each click reads the current view model, so a later setViewmodel takes
 * effect without reinstalling them.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.R;

/**
 * Implements the click-listener callback interface so each of the three OnClickListener objects
 * can call back into _internalCallbackOnClick with its own source id.
 */
public class FragmentAddPaymentCardBindingImpl extends FragmentAddPaymentCardBinding implements com.dorleza.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound.
        sIncludes = null;
        // Maps view ids to slots 4–19 of the bindings array; slots 0–3 are the root and the three
        // clickable views, which mapBindings locates without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cons_toolbar, 4);
        sViewsWithIds.put(R.id.tjc_title, 5);
        sViewsWithIds.put(R.id.scrollView2, 6);
        sViewsWithIds.put(R.id.con_root, 7);
        sViewsWithIds.put(R.id.constraintLayout_top, 8);
        sViewsWithIds.put(R.id.guide1, 9);
        sViewsWithIds.put(R.id.nameCardHolderTextInputLayout, 10);
        sViewsWithIds.put(R.id.et_card_holder_name, 11);
        sViewsWithIds.put(R.id.cardNumberTextInputLayout, 12);
        sViewsWithIds.put(R.id.et_card_number, 13);
        sViewsWithIds.put(R.id.tv_scan_your_card, 14);
        sViewsWithIds.put(R.id.expiryDateTextInputLayout, 15);
        sViewsWithIds.put(R.id.expiryMYEt, 16);
        sViewsWithIds.put(R.id.cvvTextInputLayout, 17);
        sViewsWithIds.put(R.id.et_cvv, 18);
        sViewsWithIds.put(R.id.tv_content, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Source ids assigned in the constructor: mCallback37 uses 1 for imgClose, mCallback38 uses 2
     * for tvWhatsCvv, mCallback39 uses 3 for addPaymentBtn.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;

    /**
     * mapBindings walks the root into an array of 20 views, which the private constructor then
     * unpacks.
     */
    public FragmentAddPaymentCardBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Array slots are passed in the superclass parameter order, not in index order; for example
     * addPaymentBtn is slot 3, imgClose slot 1 and tvWhatsCvv slot 2.
     */
    private FragmentAddPaymentCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[17]
            , (com.dorleza.widgets.CustomEditText) bindings[11]
            , (com.dorleza.widgets.CustomEditText) bindings[13]
            , (com.dorleza.widgets.CustomEditText) bindings[18]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[15]
            , (com.dorleza.widgets.CustomEditText) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[5]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[19]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[14]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[2]
            );
        // Clears the layout tags on the views that carry bindings, now that they have been
        // located.
        this.addPaymentBtn.setTag(null);
        this.imgClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvWhatsCvv.setTag(null);
        // Links the root view to this binding so the binding can later be retrieved from the view.
        setRootTag(root);
        // listeners
        mCallback39 = new com.dorleza.generated.callback.OnClickListener(this, 3);
        mCallback37 = new com.dorleza.generated.callback.OnClickListener(this, 1);
        mCallback38 = new com.dorleza.generated.callback.OnClickListener(this, 2);
        // Runs last, after the listeners exist, so the first executeBindings sees the
        // invalidate-all bit; the all-ones start value of mDirtyFlags is replaced here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x4 alone makes the next executeBindings
                // install all three listeners.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings to run later instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the view-model bit 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only these two ids are accepted; any other id returns false, meaning the variable is not
        // part of this layout.
        if (15 == variableId) {
            setViewCheckModel((com.dorleza.viewmodel.checkout.CheckoutViewModel) variable);
        }
        else if (17 == variableId) {
            setViewmodel((com.dorleza.viewmodel.payment.PaymentAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewCheckModel(@Nullable com.dorleza.viewmodel.checkout.CheckoutViewModel ViewCheckModel) {
        // Only stores the reference: unlike setViewmodel it sets no dirty bit, sends no change
        // notification and requests no rebind.
        this.mViewCheckModel = ViewCheckModel;
    }
    public void setViewmodel(@Nullable com.dorleza.viewmodel.payment.PaymentAddViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed; the id 17 sent next is the same one
            // setVariable maps to this setter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base class is 0, so there are no observed fields
        // whose changes need handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a setter that runs during binding leave fresh
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorleza.viewmodel.payment.PaymentAddViewModel viewmodel = mViewmodel;
        // Only an invalidate-all pass installs listeners; a pass triggered solely by setViewmodel
        // (0x2) changes no view.
        if ((dirtyFlags & 0x4L) != 0) {

            this.addPaymentBtn.setOnClickListener(mCallback39);
            this.imgClose.setOnClickListener(mCallback37);
            this.tvWhatsCvv.setOnClickListener(mCallback38);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.dorleza.viewmodel.payment.PaymentAddViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // With no view model set, the click does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {

            // All three source ids call the same click method with the clicked view, so the view
            // model receives only that view to tell the three controls apart.
            switch(sourceId) {
                case 1: {

                    viewmodel.click(callbackArg_0);
                    break;
                }
                case 2: {

                    viewmodel.click(callbackArg_0);
                    break;
                }
                case 3: {

                    viewmodel.click(callbackArg_0);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unused
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
