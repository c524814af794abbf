/*
 * Binds the checkout screen layout to a checkout view model and two included layouts. Construction
 * resolves every view into one 66-slot array, copies the slots into typed fields, and creates five
 * click callbacks that each carry a source id. All five route through _internalCallbackOnClick to
 * the view model's click method. A three-bit dirty mask, guarded by synchronizing on this, records
 * what must be rebound, and executeBindings consumes it. Invalidation, pending-binding checks,
 * lifecycle owner and execution are passed on to the shimmer and order-summary child bindings, so
 * the child layouts follow the parent's rebind cycle.
 */
package com.dorleza.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.R;

public class FragmentCheckoutBindingImpl extends FragmentCheckoutBinding implements com.dorleza.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 66 is the size of the bindings array (slots 0 to 65) and must equal the count passed to
        // mapBindings in the public constructor, or the slot indices used below would fall outside
        // the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(66);
        // Inside container slot 1 (the shimmer layout), the included item layout gets its own
        // binding, stored in slot 8.
        sIncludes.setIncludes(1, 
            new String[] {"item_list_checkout_shimmer"},
            new int[] {8},
            new int[] {com.dorleza.R.layout.item_list_checkout_shimmer});
        // The order summary layout is included inside container slot 2, and its binding is stored
        // in slot 9, which becomes summaryLayout.
        sIncludes.setIncludes(2, 
            new String[] {"order_summary_layout"},
            new int[] {9},
            new int[] {com.dorleza.R.layout.order_summary_layout});
        // Views that have only an id and no binding expression are found by id and given fixed
        // slots 10 to 65. These are the slots cast into the superclass fields below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.const_checkout, 10);
        sViewsWithIds.put(R.id.nestedScrollViewCheckOut, 11);
        sViewsWithIds.put(R.id.gab1, 12);
        sViewsWithIds.put(R.id.constraintLayoutPromoLayout, 13);
        sViewsWithIds.put(R.id.constraintLayoutHavePromoCode, 14);
        sViewsWithIds.put(R.id.imageView_Promo, 15);
        sViewsWithIds.put(R.id.tv_have_promo_txt, 16);
        sViewsWithIds.put(R.id.iv_promo_extension, 17);
        sViewsWithIds.put(R.id.const_promoinput, 18);
        sViewsWithIds.put(R.id.llpromo, 19);
        sViewsWithIds.put(R.id.textInputLayout_PromoCode, 20);
        sViewsWithIds.put(R.id.et_promo_code, 21);
        sViewsWithIds.put(R.id.buttonPromoApply, 22);
        sViewsWithIds.put(R.id.recyclerViewPromoCode, 23);
        sViewsWithIds.put(R.id.gab2, 24);
        sViewsWithIds.put(R.id.gab3, 25);
        sViewsWithIds.put(R.id.constraintLayoutGiftCard, 26);
        sViewsWithIds.put(R.id.ic_gift, 27);
        sViewsWithIds.put(R.id.tv_is_gift, 28);
        sViewsWithIds.put(R.id.ch_gifts, 29);
        sViewsWithIds.put(R.id.edit_gift_msg_layout, 30);
        sViewsWithIds.put(R.id.textInputLayoutGiftMessage, 31);
        sViewsWithIds.put(R.id.editTextGiftMessage, 32);
        sViewsWithIds.put(R.id.textViewCharactersLeft, 33);
        sViewsWithIds.put(R.id.textInputLayout_GiftMessageTo, 34);
        sViewsWithIds.put(R.id.editTextGiftMessageTo, 35);
        sViewsWithIds.put(R.id.buttonGiftMessageSave, 36);
        sViewsWithIds.put(R.id.save_gift_layout, 37);
        sViewsWithIds.put(R.id.heading_gift_msg, 38);
        sViewsWithIds.put(R.id.tv_gift_msg, 39);
        sViewsWithIds.put(R.id.line, 40);
        sViewsWithIds.put(R.id.heading_from, 41);
        sViewsWithIds.put(R.id.tv_from, 42);
        sViewsWithIds.put(R.id.btn_gift_edit, 43);
        sViewsWithIds.put(R.id.gab4, 44);
        sViewsWithIds.put(R.id.fullnameCustomView, 45);
        sViewsWithIds.put(R.id.customDeliveryAddressView, 46);
        sViewsWithIds.put(R.id.customDeliveryOptionView, 47);
        sViewsWithIds.put(R.id.gab5, 48);
        sViewsWithIds.put(R.id.constraintLayoutPlaceOrder, 49);
        sViewsWithIds.put(R.id.textViewSUBTOTAL, 50);
        sViewsWithIds.put(R.id.textViewCheckOutTotalAmount, 51);
        sViewsWithIds.put(R.id.btnLiveTv, 52);
        sViewsWithIds.put(R.id.viewBottomShadow, 53);
        sViewsWithIds.put(R.id.constraintLayoutPaymentProcessor, 54);
        sViewsWithIds.put(R.id.textViewTJCUsesCheckout, 55);
        sViewsWithIds.put(R.id.gab6, 56);
        sViewsWithIds.put(R.id.customViewOrderSummary, 57);
        sViewsWithIds.put(R.id.gab9, 58);
        sViewsWithIds.put(R.id.textViewYourOrderItems, 59);
        sViewsWithIds.put(R.id.textViewYourOrderItemsCount, 60);
        sViewsWithIds.put(R.id.recyclerViewSelectedOrderItems, 61);
        sViewsWithIds.put(R.id.gab7, 62);
        sViewsWithIds.put(R.id.constraintLayoutTermsAndConditions, 63);
        sViewsWithIds.put(R.id.textViewTermsAndCondition, 64);
        sViewsWithIds.put(R.id.gab8, 65);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Child binding for the shimmer include, taken from slot 8. It is kept only so calls on this
     * binding can be passed on to it.
     */
    @Nullable
    private final com.dorleza.databinding.ItemListCheckoutShimmerBinding mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Each click callback below holds this binding and a source id from 1 to 5. The field number
     * does not match the id: 26 is 1, 27 is 2, 28 is 3, 29 is 4, 30 is 5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    /**
     * The view lookup happens here, so the private constructor receives a filled array indexed by
     * the slot numbers set up in the static block.
     */
    public FragmentCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    private FragmentCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of local observed fields. It matches the single case (summaryLayout
        // as field 0) handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[43]
            , (com.dorleza.widgets.AppButtonOpensansSemiBold) bindings[52]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[36]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[22]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (com.dorleza.ui.customview.DeliveryAddressCustomview) bindings[46]
            , (com.dorleza.ui.customview.DeliveryOptionCustomview) bindings[47]
            , (com.dorleza.ui.customview.CheckoutPaymentCustomview) bindings[4]
            , (com.dorleza.ui.customview.OrderSummaryCustomview) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (com.dorleza.widgets.CustomEditText) bindings[32]
            , (com.dorleza.widgets.CustomEditText) bindings[35]
            , (com.dorleza.widgets.CustomEditText) bindings[21]
            , (com.dorleza.ui.customview.FullNameCustomView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[65]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[41]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[38]
            , (android.widget.ImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.view.View) bindings[40]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (com.dorleza.databinding.OrderSummaryLayoutBinding) bindings[9]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[31]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[34]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[20]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[33]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[51]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[50]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[55]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[64]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[59]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[60]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[42]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[39]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[16]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[28]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[7]
            , (android.view.View) bindings[53]
            );
        // Views that carry listeners or were mapped by tag have their layout tags cleared once
        // they are resolved, so the tags no longer hold mapping markers.
        this.constGpayButton.setTag(null);
        this.customViewCheckOutPayment.setTag(null);
        this.icHelpText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dorleza.databinding.ItemListCheckoutShimmerBinding) bindings[8];
        // Registers the included binding as a child of this one, so the child binds and rebinds
        // together with this parent.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.shimmerLayoutCheckout.setTag(null);
        setContainedBinding(this.summaryLayout);
        this.textViewProceedToCheckOut.setTag(null);
        this.tvTermsndcondition.setTag(null);
        // Attaches this binding to the root view so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.dorleza.generated.callback.OnClickListener(this, 2);
        mCallback30 = new com.dorleza.generated.callback.OnClickListener(this, 5);
        mCallback28 = new com.dorleza.generated.callback.OnClickListener(this, 3);
        mCallback29 = new com.dorleza.generated.callback.OnClickListener(this, 4);
        mCallback26 = new com.dorleza.generated.callback.OnClickListener(this, 1);
        // Must run after the callbacks are assigned, because the first executeBindings hands these
        // fields to setOnClickListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned with = rather than OR, so only the listener bit 0x4 remains, replacing
                // the all-ones start value. The next executeBindings therefore reattaches all five
                // listeners.
                mDirtyFlags = 0x4L;
        }
        // Child bindings are invalidated too, so a full rebind of the checkout screen also
        // refreshes the shimmer and summary layouts.
        mboundView1.invalidateAll();
        summaryLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first and then each child in turn. Pending work anywhere in the
            // tree returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (summaryLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the variable id for viewModel. Any other id is ignored, and false is returned so
        // the caller knows it was not set.
        if (16 == variableId) {
            setViewModel((com.dorleza.viewmodel.checkout.CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorleza.viewmodel.checkout.CheckoutViewModel ViewModel) {
        // The click handlers read mViewModel when a click happens, so a model set here applies
        // from the next click on without the listeners being reattached.
        mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports property id 16 as changed and schedules a rebind, which sees bit 0x2.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to both includes so any lifecycle-aware observation inside them uses
        // the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        summaryLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is summaryLayout, the only observed field. Any other id reports no change,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeSummaryLayout((com.dorleza.databinding.OrderSummaryLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSummaryLayout(com.dorleza.databinding.OrderSummaryLayoutBinding SummaryLayout, int fieldId) {
        // Only field id 0 of the summary binding counts. It sets bit 0x1 and returns true, which
        // asks for a rebind. Other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags under the lock means a change that arrives during
        // execution sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorleza.viewmodel.checkout.CheckoutViewModel viewModel = mViewModel;
        // Listeners are set only when bit 0x4 is present, which happens only after invalidateAll.
        // For example, a setViewModel call alone leaves 0x2, so this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.constGpayButton.setOnClickListener(mCallback29);
            this.customViewCheckOutPayment.setOnClickListener(mCallback27);
            this.icHelpText.setOnClickListener(mCallback26);
            this.textViewProceedToCheckOut.setOnClickListener(mCallback28);
            this.tvTermsndcondition.setOnClickListener(mCallback30);
        }
        // Children execute on every pass, whatever this binding's own flags are, so their pending
        // changes are applied alongside the parent's.
        executeBindingsOn(mboundView1);
        executeBindingsOn(summaryLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to views as set in executeBindings: 1 icHelpText, 2
        // customViewCheckOutPayment, 3 textViewProceedToCheckOut, 4 constGpayButton, 5
        // tvTermsndcondition. Every case makes the same call, so the view model tells the sources
        // apart by the clicked view it receives.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dorleza.viewmodel.checkout.CheckoutViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no view model set, the click is dropped without effect.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.click(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dorleza.viewmodel.checkout.CheckoutViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same path as case 1, for the payment view.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.click(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dorleza.viewmodel.checkout.CheckoutViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same path as case 1, for the proceed-to-checkout text.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.click(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.dorleza.viewmodel.checkout.CheckoutViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same path as case 1, for the pay button container.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.click(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.dorleza.viewmodel.checkout.CheckoutViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same path as case 1, for the terms and conditions text.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.click(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): summaryLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
