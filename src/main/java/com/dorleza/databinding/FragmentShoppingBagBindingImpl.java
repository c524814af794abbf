/*
 * Connects the shopping bag screen's views to a ShoppingBagViewModel. The constructor resolves 50
 * view slots from the inflated tree, passes them to the superclass and wraps the embedded shimmer
 * placeholder as a nested binding. Five clickable views get listeners that all route through
 * _internalCallbackOnClick to viewModel.click with the tapped view. A dirty-flag word guarded by
 * synchronized(this) records what changed: bit 0x1 when a view model is set, bit 0x2 when
 * everything is invalidated. executeBindings takes and clears that word and attaches the listeners
 * only when 0x2 is set. Invalidation, pending checks, lifecycle owner and rebinding are all passed
 * on to the nested binding so it stays in step.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentShoppingBagBindingImpl extends FragmentShoppingBagBinding implements com.dorleza.generated.callback.OnClickListener.Listener {

    /**
     * Tells mapBindings which nested layouts to wrap as bindings of their own rather than as plain
     * views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 50 slots that mapBindings fills in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(50);
        // The layout inside slot 1, the ShimmerFrameLayout, embeds item_list_shopping_bag_shimmer,
        // and its binding is stored in slot 7, which becomes mboundView1.
        sIncludes.setIncludes(1, 
            new String[] {"item_list_shopping_bag_shimmer"},
            new int[] {7},
            new int[] {com.dorleza.R.layout.item_list_shopping_bag_shimmer});
        // Maps resource ids to slots 8 to 49 for views found by id. Slots 0 to 6 are found by
        // mapBindings through the tags the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorleza.R.id.constraintLayoutHeader, 8);
        sViewsWithIds.put(com.dorleza.R.id.nsvShoppingBag, 9);
        sViewsWithIds.put(com.dorleza.R.id.constraintLayoutShoppingBag, 10);
        sViewsWithIds.put(com.dorleza.R.id.constraintLayoutPromoLayout, 11);
        sViewsWithIds.put(com.dorleza.R.id.imageView_Promo, 12);
        sViewsWithIds.put(com.dorleza.R.id.tv_have_promo_txt, 13);
        sViewsWithIds.put(com.dorleza.R.id.iv_promo_extension, 14);
        sViewsWithIds.put(com.dorleza.R.id.const_promoinput, 15);
        sViewsWithIds.put(com.dorleza.R.id.llpromo, 16);
        sViewsWithIds.put(com.dorleza.R.id.textInputLayout_PromoCode, 17);
        sViewsWithIds.put(com.dorleza.R.id.et_promo_code, 18);
        sViewsWithIds.put(com.dorleza.R.id.textViewCouponError, 19);
        sViewsWithIds.put(com.dorleza.R.id.recyclerViewPromoCode, 20);
        sViewsWithIds.put(com.dorleza.R.id.constraintLayoutItemOutOfStock, 21);
        sViewsWithIds.put(com.dorleza.R.id.textviewOutOfStockCount, 22);
        sViewsWithIds.put(com.dorleza.R.id.textViewShoppingBagView, 23);
        sViewsWithIds.put(com.dorleza.R.id.clJoinPlusMain, 24);
        sViewsWithIds.put(com.dorleza.R.id.rlBenefitsHolder, 25);
        sViewsWithIds.put(com.dorleza.R.id.ivTjc, 26);
        sViewsWithIds.put(com.dorleza.R.id.tvPlusSavedAmount, 27);
        sViewsWithIds.put(com.dorleza.R.id.tvTjcPlusBenefitTxt, 28);
        sViewsWithIds.put(com.dorleza.R.id.recyclerViewShoppingBag, 29);
        sViewsWithIds.put(com.dorleza.R.id.constraintLayoutYourOrder, 30);
        sViewsWithIds.put(com.dorleza.R.id.textViewYourOrderItems, 31);
        sViewsWithIds.put(com.dorleza.R.id.textViewYourOrderItemsCount, 32);
        sViewsWithIds.put(com.dorleza.R.id.recyclerViewSelectedOrderItems, 33);
        sViewsWithIds.put(com.dorleza.R.id.spaceBottom, 34);
        sViewsWithIds.put(com.dorleza.R.id.customLayoutEmptyCart, 35);
        sViewsWithIds.put(com.dorleza.R.id.iv_shopping_bg, 36);
        sViewsWithIds.put(com.dorleza.R.id.tv_empty, 37);
        sViewsWithIds.put(com.dorleza.R.id.btn_strt_shopping, 38);
        sViewsWithIds.put(com.dorleza.R.id.or_layout, 39);
        sViewsWithIds.put(com.dorleza.R.id.view1, 40);
        sViewsWithIds.put(com.dorleza.R.id.or, 41);
        sViewsWithIds.put(com.dorleza.R.id.view2, 42);
        sViewsWithIds.put(com.dorleza.R.id.btn_add_item_like_list, 43);
        sViewsWithIds.put(com.dorleza.R.id.constraintLayoutSubTotalFirst, 44);
        sViewsWithIds.put(com.dorleza.R.id.constraintLayoutSubTotal, 45);
        sViewsWithIds.put(com.dorleza.R.id.cons_total_amount, 46);
        sViewsWithIds.put(com.dorleza.R.id.textViewSUBTOTAL, 47);
        sViewsWithIds.put(com.dorleza.R.id.textViewShoppingBagTotalAmount, 48);
        // The highest slot here is 49, one below the array size of 50. A new entry needs a slot
        // under that bound, or both sizes must grow together.
        sViewsWithIds.put(com.dorleza.R.id.btnLiveTv, 49);
    }
    /**
     * Nested binding of the shimmer placeholder, taken from slot 7.
     */
    @Nullable
    private final com.dorleza.databinding.ItemListShoppingBagShimmerBinding mboundView1;
    /**
     * One listener per clickable view, each built with a source id from 1 to 5. The name suffixes
     * do not match those ids: mCallback12 carries 1 and mCallback16 carries 5.
     */
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback14;

    /**
     * Resolves all 50 slots from the root before delegating, so every view exists before any field
     * is assigned.
     */
    public FragmentShoppingBagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the superclass expects, so a layout change that alters a
     * view's class throws ClassCastException here. The 0 is the count of observed local fields,
     * which leaves onFieldChange nothing to handle.
     */
    private FragmentShoppingBagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[43]
            , (com.dorleza.widgets.AppButtonOpensansSemiBold) bindings[49]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[38]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (com.dorleza.widgets.CustomEditText) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.RelativeLayout) bindings[25]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.TextView) bindings[34]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[17]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[19]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[47]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[48]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[23]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[31]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[32]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[22]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[37]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[13]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[27]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[28]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[42]
            );
        // Clears the tags mapBindings read to locate these views, leaving their tags unset.
        this.buttonPromoApply.setTag(null);
        this.constGpayButton.setTag(null);
        this.constShoppingMain.setTag(null);
        this.constraintLayoutHavePromoCode.setTag(null);
        this.ibPaymentArrowcircle.setTag(null);
        this.mboundView1 = (com.dorleza.databinding.ItemListShoppingBagShimmerBinding) bindings[7];
        // Registers the shimmer binding as a child, so the parent's rebind pass drives it.
        setContainedBinding(this.mboundView1);
        this.shimmerLayoutShoppingBag.setTag(null);
        this.textViewProceedToCheckOut.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Each listener keeps this binding and a source id. executeBindings attaches id 1 to
        // constraintLayoutHavePromoCode, 2 to buttonPromoApply, 3 to textViewProceedToCheckOut, 4
        // to constGpayButton and 5 to ibPaymentArrowcircle.
        mCallback15 = new com.dorleza.generated.callback.OnClickListener(this, 4);
        mCallback16 = new com.dorleza.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.dorleza.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.dorleza.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.dorleza.generated.callback.OnClickListener(this, 3);
        // Runs after the listeners are built, so the first binding pass attaches non-null
        // callbacks.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 rather than adding to them, so the next pass re-attaches all
     * listeners. The nested binding is invalidated as well, so both refresh in the same pass
     * through executeBindingsOn.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    /**
     * True if any of this binding's flag bits is set or the nested binding has pending work. The
     * lock covers only this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only id 16, the same id setViewModel reports through notifyPropertyChanged. A value
     * of the wrong type for that id throws ClassCastException. Any other id returns false and
     * changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((com.dorleza.viewmodel.shoppingbag.ShoppingBagViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before raising bit 0x1 and requesting a rebind. A 0x1-only pass does not
     * re-attach listeners, but click handlers read mViewModel at tap time, so a new model, or
     * null, takes effect on the next click.
     */
    @Override
    public void setViewModel(@Nullable com.dorleza.viewmodel.shoppingbag.ShoppingBagViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * The nested shimmer binding is given the same owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No local fields are observed, so nothing here ever marks bindings dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are read and cleared under the lock, so a setter that runs during the pass sets bits
     * for the next pass instead of losing them. Example: after construction the flags are 0x2, so
     * all five listeners are set. After only setViewModel they are 0x1, the 0x2 test fails, and
     * only the nested binding is executed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorleza.viewmodel.shoppingbag.ShoppingBagViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonPromoApply.setOnClickListener(mCallback13);
            this.constGpayButton.setOnClickListener(mCallback15);
            this.constraintLayoutHavePromoCode.setOnClickListener(mCallback12);
            this.ibPaymentArrowcircle.setOnClickListener(mCallback16);
            this.textViewProceedToCheckOut.setOnClickListener(mCallback14);
        }
        // Executes the nested binding's pending work as part of this pass.
        executeBindingsOn(mboundView1);
    }

    /**
     * Every case does the same thing: read mViewModel at click time and, if it is not null, pass
     * the tapped view to click. A null model makes a tap do nothing, and an unknown source id
     * matches no case and does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.dorleza.viewmodel.shoppingbag.ShoppingBagViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.click(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.dorleza.viewmodel.shoppingbag.ShoppingBagViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.click(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.dorleza.viewmodel.shoppingbag.ShoppingBagViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.click(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.dorleza.viewmodel.shoppingbag.ShoppingBagViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.click(callbackArg_0);
                }
                break;
            }
            case 5: {
                com.dorleza.viewmodel.shoppingbag.ShoppingBagViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.click(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2. Bit 0x1
     * marks a new view model and bit 0x2 a full refresh. It is read and written only under
     * synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
