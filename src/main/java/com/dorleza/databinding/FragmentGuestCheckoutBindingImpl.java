/*
 * Connects the fragment_guest_checkout layout to a CheckoutViewModel. A static table tells
 * mapBindings where each view and each of the two included layouts sits, and the private
 * constructor casts those slots into the parent's fields. A bit mask in mDirtyFlags records what
 * needs rebinding. invalidateAll, setViewModel and changes reported by summaryLayout set bits and
 * request a rebind. executeBindings then clears the mask under the object's lock, attaches four
 * click listeners on the first pass and runs the two nested bindings. Clicks arrive in
 * _internalCallbackOnClick, which reads the current view model at click time.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.generated.callback.OnClickListener;

/**
 * Implements the callback Listener so each of the four OnClickListener objects, built with this
 * binding and a number, can route its click back here.
 */
public class FragmentGuestCheckoutBindingImpl extends FragmentGuestCheckoutBinding implements com.dorleza.generated.callback.OnClickListener.Listener {

    /**
     * Built once and shared by all instances; 46 is the total number of binding slots, matching
     * the count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(46);
        // Slot 1 is the view that contains the shimmer include, and that include's binding lands
        // in slot 7. Slot 2 likewise holds order_summary_layout in slot 8, so slots 7 and 8 hold
        // ViewDataBinding objects, not Views.
        sIncludes.setIncludes(1, 
            new String[] {"item_list_checkout_shimmer"},
            new int[] {7},
            new int[] {com.dorleza.R.layout.item_list_checkout_shimmer});
        sIncludes.setIncludes(2, 
            new String[] {"order_summary_layout"},
            new int[] {8},
            new int[] {com.dorleza.R.layout.order_summary_layout});
        // Slots 9 to 45 are found by view id. Slots 0 to 6 have no entry here and are located
        // through tags set in the layout, which is why the constructor later clears the tags of
        // exactly those seven views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorleza.R.id.const_checkout, 9);
        sViewsWithIds.put(com.dorleza.R.id.nestedScrollViewCheckOut, 10);
        sViewsWithIds.put(com.dorleza.R.id.gab1, 11);
        sViewsWithIds.put(com.dorleza.R.id.constraintLayoutPromoLayout, 12);
        sViewsWithIds.put(com.dorleza.R.id.constraintLayoutHavePromoCode, 13);
        sViewsWithIds.put(com.dorleza.R.id.imageView_Promo, 14);
        sViewsWithIds.put(com.dorleza.R.id.tv_have_promo_txt, 15);
        sViewsWithIds.put(com.dorleza.R.id.iv_promo_extension, 16);
        sViewsWithIds.put(com.dorleza.R.id.const_promoinput, 17);
        sViewsWithIds.put(com.dorleza.R.id.llpromo, 18);
        sViewsWithIds.put(com.dorleza.R.id.textInputLayout_PromoCode, 19);
        sViewsWithIds.put(com.dorleza.R.id.et_promo_code, 20);
        sViewsWithIds.put(com.dorleza.R.id.buttonPromoApply, 21);
        sViewsWithIds.put(com.dorleza.R.id.recyclerViewPromoCode, 22);
        sViewsWithIds.put(com.dorleza.R.id.gab2, 23);
        sViewsWithIds.put(com.dorleza.R.id.gab3, 24);
        sViewsWithIds.put(com.dorleza.R.id.fullnameCustomView, 25);
        sViewsWithIds.put(com.dorleza.R.id.customAddAddressView, 26);
        sViewsWithIds.put(com.dorleza.R.id.customDeliveryOptionView, 27);
        sViewsWithIds.put(com.dorleza.R.id.gab5, 28);
        sViewsWithIds.put(com.dorleza.R.id.constraintLayoutPlaceOrder, 29);
        sViewsWithIds.put(com.dorleza.R.id.textViewSUBTOTAL, 30);
        sViewsWithIds.put(com.dorleza.R.id.textViewCheckOutTotalAmount, 31);
        sViewsWithIds.put(com.dorleza.R.id.btnLiveTv, 32);
        sViewsWithIds.put(com.dorleza.R.id.viewBottomShadow, 33);
        sViewsWithIds.put(com.dorleza.R.id.constraintLayoutPaymentProcessor, 34);
        sViewsWithIds.put(com.dorleza.R.id.textViewTJCUsesCheckout, 35);
        sViewsWithIds.put(com.dorleza.R.id.gab6, 36);
        sViewsWithIds.put(com.dorleza.R.id.customViewOrderSummary, 37);
        sViewsWithIds.put(com.dorleza.R.id.gab9, 38);
        sViewsWithIds.put(com.dorleza.R.id.textViewYourOrderItems, 39);
        sViewsWithIds.put(com.dorleza.R.id.textViewYourOrderItemsCount, 40);
        sViewsWithIds.put(com.dorleza.R.id.recyclerViewSelectedOrderItems, 41);
        sViewsWithIds.put(com.dorleza.R.id.gab7, 42);
        sViewsWithIds.put(com.dorleza.R.id.constraintLayoutTermsAndConditions, 43);
        sViewsWithIds.put(com.dorleza.R.id.textViewTermsAndCondition, 44);
        sViewsWithIds.put(com.dorleza.R.id.gab8, 45);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The shimmer include's binding from slot 7. It is kept private, unlike summaryLayout, yet it
     * is invalidated, rebound and given the lifecycle owner alongside this binding.
     */
    @NonNull
    private final com.dorleza.databinding.ItemListCheckoutShimmerBinding mboundView1;
    /**
     * Slot 2, the container of order_summary_layout; within this class it is used only to clear
     * its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Numbers 1 to 4 identify the source in _internalCallbackOnClick: 1 customViewCheckOutPayment,
     * 2 textViewProceedToCheckOut, 3 constGpayButton, 4 tvTermsndcondition.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;

    public FragmentGuestCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an array of 46 slots from the tags, the id
        // table and the include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private FragmentGuestCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the observed-field count because summaryLayout is the one observed local
        // field, with id 0 in onFieldChange. Each slot index below must agree with the two static
        // tables; for example, btnLiveTv comes from slot 32 because R.id.btnLiveTv was mapped to
        // 32.
        super(bindingComponent, root, 1
            , (com.dorleza.widgets.AppButtonOpensansSemiBold) bindings[32]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (com.dorleza.ui.customview.AddAddressCustomView) bindings[26]
            , (com.dorleza.ui.customview.DeliveryOptionCustomview) bindings[27]
            , (com.dorleza.ui.customview.GuestCheckoutPaymentCustomview) bindings[3]
            , (com.dorleza.ui.customview.OrderSummaryCustomview) bindings[37]
            , (com.dorleza.widgets.CustomEditText) bindings[20]
            , (com.dorleza.ui.customview.ContactDetailsCustomView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (com.dorleza.databinding.OrderSummaryLayoutBinding) bindings[8]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[19]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[31]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[30]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[35]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[44]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[39]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[40]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[15]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[6]
            , (android.view.View) bindings[33]
            );
        // Clears the tags that mapBindings used to locate slots 0 to 6, so those views no longer
        // carry binding tags.
        this.constGpayButton.setTag(null);
        this.customViewCheckOutPayment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dorleza.databinding.ItemListCheckoutShimmerBinding) bindings[7];
        // Registers the nested binding as contained, so a rebind it requests is handled through
        // this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.shimmerLayoutCheckout.setTag(null);
        setContainedBinding(this.summaryLayout);
        this.textViewProceedToCheckOut.setTag(null);
        this.tvTermsndcondition.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it from the root view later.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        // Replaces the field's initial -1L with 0x4 and schedules the first pass, which attaches
        // the listeners. It must come after the callbacks are created, because that pass reads
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 instead of OR-ing it in, which drops the 0x1 and 0x2 bits. Nothing
                // is lost, because a pass with 0x4 does everything a pass with those bits would
                // do, plus attaching listeners.
                mDirtyFlags = 0x4L;
        }
        // Nested bindings keep their own dirty state, so they are invalidated separately.
        mboundView1.invalidateAll();
        summaryLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding has work pending, otherwise asks each nested binding in
            // turn.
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
        // Any id other than 16 returns false, telling the caller this layout does not use that
        // variable.
        boolean variableSet = true;
        // 16 is the id of the viewModel variable
        if (16 == variableId) {
            // A value of the wrong type throws ClassCastException here; null passes the cast and
            // clears the view model.
            setViewModel((com.dorleza.viewmodel.checkout.CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorleza.viewmodel.checkout.CheckoutViewModel ViewModel) {
        // Sets bit 0x2 and notifies id 16. The next pass sees 0x2 without 0x4 and does not
        // re-attach listeners; they need no change because each click reads mViewModel afresh.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to both nested bindings, so they observe with the same lifecycle
        // as this one.
        mboundView1.setLifecycleOwner(lifecycleOwner);
        summaryLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, summaryLayout, is the only observed field; any other id returns false,
        // meaning no change was recorded.
        switch (localFieldId) {
            case 0 :
                return onChangeSummaryLayout((com.dorleza.databinding.OrderSummaryLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSummaryLayout(com.dorleza.databinding.OrderSummaryLayoutBinding SummaryLayout, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the data binding id for all properties, so only a whole-object change
            // of summaryLayout marks bit 0x1.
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
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a bit set by another thread during this
        // pass is kept for the next one. For example, construction followed by setViewModel leaves
        // 0x6, which becomes the local copy while the field drops to 0.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorleza.viewmodel.checkout.CheckoutViewModel viewModel = mViewModel;
        // Only invalidateAll sets 0x4, so listeners are attached on the first pass and after later
        // invalidateAll calls, not after view model or summaryLayout changes. With 0x6, 0x6 & 0x4
        // is 0x4, so the listeners are set; with 0x2 alone the block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.constGpayButton.setOnClickListener(mCallback3);
            this.customViewCheckOutPayment.setOnClickListener(mCallback1);
            this.textViewProceedToCheckOut.setOnClickListener(mCallback2);
            this.tvTermsndcondition.setOnClickListener(mCallback4);
        }
        // Runs the nested bindings after this binding's own work.
        executeBindingsOn(mboundView1);
        executeBindingsOn(summaryLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel once into a local, so a later setViewModel cannot turn the
        // checked reference null before the call. A null view model makes the click do nothing,
        // and an unknown sourceId matches no case. All four cases make the same call, so the View
        // argument is the only thing that tells them apart.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dorleza.viewmodel.checkout.CheckoutViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 2, textViewProceedToCheckOut, wired with mCallback2.
                    viewModel.click(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dorleza.viewmodel.checkout.CheckoutViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 1, customViewCheckOutPayment, wired with mCallback1.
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



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 4, tvTermsndcondition, wired with mCallback4.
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



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 3, constGpayButton, wired with mCallback3.
                    viewModel.click(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): summaryLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
