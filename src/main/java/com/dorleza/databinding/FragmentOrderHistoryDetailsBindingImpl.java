/*
 * Binds the order-history-details layout. A static table maps 75 view ids to slots 1–75 of a
 * 76-slot array, mapBindings fills that array from the inflated hierarchy, and the private
 * constructor passes each slot, cast to its view type, to the superclass. The binding accepts one
 * variable, the order-history view model, but executeBindings writes nothing to any view. The only
 * state kept here is the dirty-flag word, which invalidateAll, hasPendingBindings and
 * executeBindings read and write under the instance lock.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public class FragmentOrderHistoryDetailsBindingImpl extends FragmentOrderHistoryDetailsBinding  {

    /**
     * No included layouts exist, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put ties a view id to its slot in the bindings array, and slot 0 is left out
        // because the constructor reads the root layout from it. The slot numbers must match the
        // indices cast in the private constructor: for example, textViewAmountValue is put at 10,
        // and bindings[10] is cast to AppTextViewOpensansBold.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutOrderDetails, 1);
        sViewsWithIds.put(R.id.constraintLayoutOrderDetails, 2);
        sViewsWithIds.put(R.id.guide1, 3);
        sViewsWithIds.put(R.id.guide2, 4);
        sViewsWithIds.put(R.id.textViewOrderName, 5);
        sViewsWithIds.put(R.id.textViewOrderNameValue, 6);
        sViewsWithIds.put(R.id.textViewOrderDate, 7);
        sViewsWithIds.put(R.id.textViewOrderDateValue, 8);
        sViewsWithIds.put(R.id.textViewOrderAmount, 9);
        sViewsWithIds.put(R.id.textViewAmountValue, 10);
        sViewsWithIds.put(R.id.viewFullLine, 11);
        sViewsWithIds.put(R.id.txtorderstaus, 12);
        sViewsWithIds.put(R.id.viewFullLine2, 13);
        sViewsWithIds.put(R.id.constraintLayoutTrackOrder, 14);
        sViewsWithIds.put(R.id.imageViewTick, 15);
        sViewsWithIds.put(R.id.tvOrderPlaced, 16);
        sViewsWithIds.put(R.id.viewVerticalLineOne, 17);
        sViewsWithIds.put(R.id.imageViewTickTwo, 18);
        sViewsWithIds.put(R.id.tvOrderShipped, 19);
        sViewsWithIds.put(R.id.viewVerticalLineTwo, 20);
        sViewsWithIds.put(R.id.imageViewTickThree, 21);
        sViewsWithIds.put(R.id.tvOutForDelivery, 22);
        sViewsWithIds.put(R.id.viewVerticalLineThree, 23);
        sViewsWithIds.put(R.id.imageViewTickBack, 24);
        sViewsWithIds.put(R.id.tvDeliveryCancelled, 25);
        sViewsWithIds.put(R.id.textViewItemDetails, 26);
        sViewsWithIds.put(R.id.constraintLayoutItemsDetails, 27);
        sViewsWithIds.put(R.id.recyclerViewItemDetails, 28);
        sViewsWithIds.put(R.id.viewLine_payment_information, 29);
        sViewsWithIds.put(R.id.const_cancel_return, 30);
        sViewsWithIds.put(R.id.textViewCancelAndReturn, 31);
        sViewsWithIds.put(R.id.textViewAvialblityTime, 32);
        sViewsWithIds.put(R.id.textViewPaymentInformation, 33);
        sViewsWithIds.put(R.id.constraintLayoutPaymentInformation, 34);
        sViewsWithIds.put(R.id.textViewBillingAddress, 35);
        sViewsWithIds.put(R.id.textViewBillingAddressContentOne, 36);
        sViewsWithIds.put(R.id.textViewBillingAddressContentTwo, 37);
        sViewsWithIds.put(R.id.viewLinePI, 38);
        sViewsWithIds.put(R.id.textViewPaymentInfo, 39);
        sViewsWithIds.put(R.id.const_payment_method, 40);
        sViewsWithIds.put(R.id.img_card_icon, 41);
        sViewsWithIds.put(R.id.textViewPaymentInfoContent, 42);
        sViewsWithIds.put(R.id.viewLine_dilvery_information, 43);
        sViewsWithIds.put(R.id.textViewDeliveryTo, 44);
        sViewsWithIds.put(R.id.constraintLayoutDeliveryTo, 45);
        sViewsWithIds.put(R.id.textViewShippingAddress, 46);
        sViewsWithIds.put(R.id.textViewShippingAddressContentOne, 47);
        sViewsWithIds.put(R.id.textViewShippingAddressContentTwo, 48);
        sViewsWithIds.put(R.id.viewLine, 49);
        sViewsWithIds.put(R.id.textViewShippingMethod, 50);
        sViewsWithIds.put(R.id.const_shipping_method, 51);
        sViewsWithIds.put(R.id.textViewShippingMethodContent, 52);
        sViewsWithIds.put(R.id.textViewShippingMethodContenttwo, 53);
        sViewsWithIds.put(R.id.viewLine_order_summary, 54);
        sViewsWithIds.put(R.id.textViewOrderSummary, 55);
        sViewsWithIds.put(R.id.constraintLayoutOrderSummary, 56);
        sViewsWithIds.put(R.id.constsubtotal, 57);
        sViewsWithIds.put(R.id.textViewSubTotal, 58);
        sViewsWithIds.put(R.id.textViewSubTotalAmount, 59);
        sViewsWithIds.put(R.id.constshipping, 60);
        sViewsWithIds.put(R.id.textViewFreeUkNext, 61);
        sViewsWithIds.put(R.id.textViewFreeUkNextAmount, 62);
        sViewsWithIds.put(R.id.constOrderdiscount, 63);
        sViewsWithIds.put(R.id.textViewOrderDiscount, 64);
        sViewsWithIds.put(R.id.textViewOrderDiscountAmount, 65);
        sViewsWithIds.put(R.id.constshippingdiscount, 66);
        sViewsWithIds.put(R.id.textViewShippingDiscount, 67);
        sViewsWithIds.put(R.id.textViewShippingDiscountAmount, 68);
        sViewsWithIds.put(R.id.constVAT, 69);
        sViewsWithIds.put(R.id.textViewOrderTotal, 70);
        sViewsWithIds.put(R.id.textViewOrderTotalAmount, 71);
        sViewsWithIds.put(R.id.viewLine_vat, 72);
        sViewsWithIds.put(R.id.constTotal, 73);
        sViewsWithIds.put(R.id.textViewTotal, 74);
        sViewsWithIds.put(R.id.textViewTotalAmount, 75);
    }
    /**
     * Root of the layout, taken from slot 0 and kept apart from the views the superclass receives.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentOrderHistoryDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized at 76, one more than the highest slot in the table, so slots 0
        // through 75 are all valid indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }
    private FragmentOrderHistoryDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass that no observable fields are watched, which matches
        // onFieldChange always returning false. The argument order must match the superclass
        // constructor's parameters. A slot swapped between two view types fails here with
        // ClassCastException, while a slot swapped between two views of the same type silently
        // binds the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[73]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (AppTextViewOpensansBold) bindings[10]
            , (AppTextViewOpensansSemiBold) bindings[32]
            , (AppTextViewOpensansBold) bindings[35]
            , (AppTextViewOpensansSemiBold) bindings[36]
            , (AppTextViewOpensansSemiBold) bindings[37]
            , (AppTextViewOpensansSemiBold) bindings[31]
            , (AppTextViewOpensansBold) bindings[44]
            , (AppTextViewOpensansSemiBold) bindings[61]
            , (AppTextViewOpensansBold) bindings[62]
            , (AppTextViewOpensansBold) bindings[26]
            , (AppTextViewOpensansSemiBold) bindings[9]
            , (AppTextViewOpensansSemiBold) bindings[7]
            , (AppTextViewOpensansBold) bindings[8]
            , (AppTextViewOpensansSemiBold) bindings[64]
            , (AppTextViewOpensansBold) bindings[65]
            , (AppTextViewOpensansSemiBold) bindings[5]
            , (AppTextViewOpensansBold) bindings[6]
            , (AppTextViewOpensansBold) bindings[55]
            , (AppTextViewOpensansSemiBold) bindings[70]
            , (AppTextViewOpensansBold) bindings[71]
            , (AppTextViewOpensansBold) bindings[39]
            , (AppTextViewOpensansSemiBold) bindings[42]
            , (AppTextViewOpensansBold) bindings[33]
            , (AppTextViewOpensansBold) bindings[46]
            , (AppTextViewOpensansSemiBold) bindings[47]
            , (AppTextViewOpensansSemiBold) bindings[48]
            , (AppTextViewOpensansSemiBold) bindings[67]
            , (AppTextViewOpensansBold) bindings[68]
            , (AppTextViewOpensansBold) bindings[50]
            , (AppTextViewOpensansSemiBold) bindings[52]
            , (AppTextViewOpensansBold) bindings[53]
            , (AppTextViewOpensansSemiBold) bindings[58]
            , (AppTextViewOpensansBold) bindings[59]
            , (AppTextViewOpensansBold) bindings[74]
            , (AppTextViewOpensansBold) bindings[75]
            , (AppTextViewOpensansSemiBold) bindings[25]
            , (AppTextViewOpensansSemiBold) bindings[16]
            , (AppTextViewOpensansSemiBold) bindings[19]
            , (AppTextViewOpensansSemiBold) bindings[22]
            , (AppTextViewOpensansSemiBold) bindings[12]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[72]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[20]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root, then setRootTag records this
        // binding on the root view so it can be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers run after the super call and before this body, so mDirtyFlags is
        // already all ones here. invalidateAll replaces that value with 0x2 and schedules a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets, and executeBindings clears the whole
                // word whichever bits are set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero word counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id this layout accepts for the viewmodel variable. Any other id returns false
        // so the caller knows this layout does not declare it.
        if (17 == variableId) {
            setViewmodel((com.dorleza.viewmodel.orderhistory.OrderHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dorleza.viewmodel.orderhistory.OrderHistoryViewModel Viewmodel) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads the field, so assigning a new view model changes no view.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the word to 0 is the whole binding pass. Afterwards hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every method that reads or writes this word does so while holding this instance's monitor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
