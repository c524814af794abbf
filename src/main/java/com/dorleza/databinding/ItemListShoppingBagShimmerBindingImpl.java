/*
 * Concrete binding for the shimmer item layout. Its constructor has mapBindings place the root and
 * 23 id-bearing views into a 24-slot array, guided by sViewsWithIds, then passes them cast to the
 * parent constructor. It uses the same dirty-flag cycle as the other binding in this package:
 * invalidateAll sets mDirtyFlags and schedules a rebind, and executeBindings only clears the
 * flags, because there are no variables or expressions.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class ItemListShoppingBagShimmerBindingImpl extends ItemListShoppingBagShimmerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot index. Slot 0 is left for the root, which the constructor passes on as
     * constraintLayoutFullItemView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.constraintLayoutTop, 1);
        sViewsWithIds.put(R.id.constraintLayoutTopView, 2);
        sViewsWithIds.put(R.id.cardViewImage, 3);
        sViewsWithIds.put(R.id.imageViewShoppingBag, 4);
        sViewsWithIds.put(R.id.textViewShopingTitle, 5);
        sViewsWithIds.put(R.id.textViewSizeValue, 6);
        sViewsWithIds.put(R.id.textviewInStock, 7);
        sViewsWithIds.put(R.id.ViewLineShopping, 8);
        sViewsWithIds.put(R.id.constraintLayoutWarrantyDetails, 9);
        sViewsWithIds.put(R.id.cardViewWarrantyImage, 10);
        sViewsWithIds.put(R.id.imageViewWarranty, 11);
        sViewsWithIds.put(R.id.textViewOneYearWarrenty, 12);
        sViewsWithIds.put(R.id.constraintLayoutBudgetPayShimmer, 13);
        sViewsWithIds.put(R.id.budgetPayView, 14);
        sViewsWithIds.put(R.id.constraintLayoutYourOrder, 15);
        sViewsWithIds.put(R.id.yourOrderView, 16);
        sViewsWithIds.put(R.id.yourOrderViewLineTwo, 17);
        sViewsWithIds.put(R.id.cardViewYourOrderImage, 18);
        sViewsWithIds.put(R.id.yourOrderViewLineThree, 19);
        sViewsWithIds.put(R.id.cardViewYourOrderImageTwo, 20);
        sViewsWithIds.put(R.id.viewroundedCornerOne, 21);
        sViewsWithIds.put(R.id.cardViewRoundedCorner, 22);
        // Slot 23 is the highest in use, which is why mapBindings is given an array size of 24.
        sViewsWithIds.put(R.id.viewroundedCornerTwo, 23);
    }
    /**
     * Any nonzero value means a rebind is pending. It starts at -1 and becomes 1 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemListShoppingBagShimmerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ItemListShoppingBagShimmerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. Each cast slot must match the parent constructor's parameter
        // order; for example, bindings[8] (ViewLineShopping) comes first.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[12]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[5]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[6]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[7]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[17]
            );
        // Removes the layout tag from the root now that mapping is done.
        this.constraintLayoutFullItemView.setTag(null);
        // Associates this binding with the root so a later bind on the same view can find it.
        setRootTag(root);
        // Forces the first rebind pass, which here only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind runs later, so invalidations made before it runs lead to a single
        // executeBindings call.
        requestRebind();
    }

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
     * No variables exist in this layout. Any id is reported as set and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to bind. Resetting the flags under the lock makes hasPendingBindings return
     * false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
