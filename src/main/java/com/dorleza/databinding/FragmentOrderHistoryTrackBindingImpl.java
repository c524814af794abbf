/*
 * Connects the order-tracking layout's views to the typed fields of
 * FragmentOrderHistoryTrackBinding and holds an optional OrderTrackViewModel. A static table gives
 * each view id a slot from 1 to 100. The public constructor has mapBindings walk the root view and
 * fill a 101-slot array, and the private constructor casts those slots into the parent's fields
 * and keeps slot 0 as the root. The methods share one long of dirty flags, guarded by this
 * object's monitor: invalidateAll sets it and asks for a rebind, hasPendingBindings reads it, and
 * executeBindings clears it without writing to any view. setVariable routes one variable id to
 * setViewmodel.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.R;

public class FragmentOrderHistoryTrackBindingImpl extends FragmentOrderHistoryTrackBinding  {

    /**
     * No included layouts are declared, so null goes to mapBindings and views are found only
     * through sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a layout view id to its slot in the bindings array; the slots run from 1 to 100 without
     * gaps and slot 0 is left for the root, which is why the array size passed in the public
     * constructor is 101.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.layoutOrderDetails lands in slot 1, and the private constructor passes
        // bindings[1] to the parent as a ConstraintLayout.
        sViewsWithIds.put(R.id.layoutOrderDetails, 1);
        sViewsWithIds.put(R.id.constraintLayoutOrderDetails, 2);
        sViewsWithIds.put(R.id.textViewOrderName, 3);
        sViewsWithIds.put(R.id.textViewOrderNameValue, 4);
        sViewsWithIds.put(R.id.textViewOrderDate, 5);
        sViewsWithIds.put(R.id.textViewOrderDateValue, 6);
        sViewsWithIds.put(R.id.textViewOrderAmount, 7);
        sViewsWithIds.put(R.id.textViewAmountValue, 8);
        sViewsWithIds.put(R.id.viewFullLine, 9);
        sViewsWithIds.put(R.id.dottedline, 10);
        sViewsWithIds.put(R.id.textViewItemDetails, 11);
        sViewsWithIds.put(R.id.const_items, 12);
        sViewsWithIds.put(R.id.cardview_imageViewItem, 13);
        sViewsWithIds.put(R.id.imageViewItem, 14);
        sViewsWithIds.put(R.id.guidelineseperator1, 15);
        sViewsWithIds.put(R.id.textViewItemTitle, 16);
        sViewsWithIds.put(R.id.llQty, 17);
        sViewsWithIds.put(R.id.txttextViewItemQty, 18);
        sViewsWithIds.put(R.id.textViewItemQty, 19);
        sViewsWithIds.put(R.id.txttextViewItemSize, 20);
        sViewsWithIds.put(R.id.textViewItemSize, 21);
        sViewsWithIds.put(R.id.llPrice, 22);
        sViewsWithIds.put(R.id.txttextViewItemPrice, 23);
        sViewsWithIds.put(R.id.textViewItemPrice, 24);
        sViewsWithIds.put(R.id.textViewCertificateView, 25);
        sViewsWithIds.put(R.id.tvOrderPartSubs, 26);
        sViewsWithIds.put(R.id.tvOrderManageSubsc, 27);
        sViewsWithIds.put(R.id.const_warrantyitems, 28);
        sViewsWithIds.put(R.id.imageViewItemW, 29);
        sViewsWithIds.put(R.id.const_warrantyid, 30);
        sViewsWithIds.put(R.id.tv_warranty_duration, 31);
        sViewsWithIds.put(R.id.txttextViewItemQtyW, 32);
        sViewsWithIds.put(R.id.textViewItemQtyW, 33);
        sViewsWithIds.put(R.id.txttextViewItemPriceW, 34);
        sViewsWithIds.put(R.id.textViewItemPriceW, 35);
        sViewsWithIds.put(R.id.txtexpiry, 36);
        sViewsWithIds.put(R.id.tvexpiry, 37);
        sViewsWithIds.put(R.id.textViewTermsAndCondition, 38);
        sViewsWithIds.put(R.id.guidelineseperator, 39);
        sViewsWithIds.put(R.id.ll_rating, 40);
        sViewsWithIds.put(R.id.dottedline2, 41);
        sViewsWithIds.put(R.id.ll_rating_view, 42);
        sViewsWithIds.put(R.id.tv_rate_ur_product, 43);
        sViewsWithIds.put(R.id.rating_bar_view, 44);
        sViewsWithIds.put(R.id.view2, 45);
        sViewsWithIds.put(R.id.textViewOrderTrack, 46);
        sViewsWithIds.put(R.id.orderPlacedTrackView, 47);
        sViewsWithIds.put(R.id.grayCircle1, 48);
        sViewsWithIds.put(R.id.orderPlaced, 49);
        sViewsWithIds.put(R.id.orderPlacedDate, 50);
        sViewsWithIds.put(R.id.orderPlacedDashedLine, 51);
        sViewsWithIds.put(R.id.orderDispatchedTrackView, 52);
        sViewsWithIds.put(R.id.grayCircle22, 53);
        sViewsWithIds.put(R.id.grayCircle222, 54);
        sViewsWithIds.put(R.id.grayCircle2, 55);
        sViewsWithIds.put(R.id.orderDispatched, 56);
        sViewsWithIds.put(R.id.orderDispatchedDate, 57);
        sViewsWithIds.put(R.id.orderDispatchedDashedLine, 58);
        sViewsWithIds.put(R.id.orderInTransitTrackView, 59);
        sViewsWithIds.put(R.id.grayCircle3, 60);
        sViewsWithIds.put(R.id.orderInTransitStatue, 61);
        sViewsWithIds.put(R.id.orderInTransitAddress, 62);
        sViewsWithIds.put(R.id.orderInTransitDate, 63);
        sViewsWithIds.put(R.id.orderInTransitTrackingId, 64);
        sViewsWithIds.put(R.id.imageCTA, 65);
        sViewsWithIds.put(R.id.txtViewTrackItem, 66);
        sViewsWithIds.put(R.id.orderInTransitDashLine, 67);
        sViewsWithIds.put(R.id.orderDeliveredTrackView, 68);
        sViewsWithIds.put(R.id.grayCircle4, 69);
        sViewsWithIds.put(R.id.orderDeliveredStatue, 70);
        sViewsWithIds.put(R.id.orderDeliveredDate, 71);
        sViewsWithIds.put(R.id.orderDeliveredDashLine, 72);
        sViewsWithIds.put(R.id.orderOnlyInTransitTrackView, 73);
        sViewsWithIds.put(R.id.grayCircleOnlyInTransit, 74);
        sViewsWithIds.put(R.id.grayCircleOnlyInTransit22, 75);
        sViewsWithIds.put(R.id.orderOnlyInTransit, 76);
        sViewsWithIds.put(R.id.orderOnlyInTransitAddress, 77);
        sViewsWithIds.put(R.id.orderOnlyInTransitDate, 78);
        sViewsWithIds.put(R.id.orderOnlyInTransitDashedLine, 79);
        sViewsWithIds.put(R.id.orderOnlyDeliveredTrackView, 80);
        sViewsWithIds.put(R.id.grayCircleOnlyDelivered2, 81);
        sViewsWithIds.put(R.id.grayCircleOnlyDelivered, 82);
        sViewsWithIds.put(R.id.orderOnlyDelivered, 83);
        sViewsWithIds.put(R.id.orderOnlyDeliveredDate, 84);
        sViewsWithIds.put(R.id.orderOnlyDeliveredDashLine, 85);
        sViewsWithIds.put(R.id.orderRRRTrackView, 86);
        sViewsWithIds.put(R.id.grayCircle55, 87);
        sViewsWithIds.put(R.id.grayCircle5, 88);
        sViewsWithIds.put(R.id.orderRRRStatue, 89);
        sViewsWithIds.put(R.id.orderRRRDate, 90);
        sViewsWithIds.put(R.id.orderRRRDashedLine5, 91);
        sViewsWithIds.put(R.id.orderRefundCreditedTrackView, 92);
        sViewsWithIds.put(R.id.grayCircle666, 93);
        sViewsWithIds.put(R.id.grayCircle6, 94);
        sViewsWithIds.put(R.id.orderRefundCreditedStatue, 95);
        sViewsWithIds.put(R.id.orderRefundCreditedDate, 96);
        sViewsWithIds.put(R.id.orderCancelledTrackView, 97);
        sViewsWithIds.put(R.id.CancelGrayCircle, 98);
        sViewsWithIds.put(R.id.orderCancelled, 99);
        // The highest slot is 100. Adding a view here means giving it slot 101, raising the array
        // size in the public constructor to match, and passing the new slot to the parent
        // constructor; otherwise the slot falls outside the array mapBindings fills.
        sViewsWithIds.put(R.id.orderCancelledDate, 100);
    }
    /**
     * The root ConstraintLayout taken from slot 0; it is not passed to the parent, so it has no
     * public field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOrderHistoryTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array of 101 entries, storing each view whose
        // id is in sViewsWithIds at its mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 101, sIncludes, sViewsWithIds));
    }
    /**
     * The filled array is read only here and is not kept in a field after the constructor returns.
     */
    private FragmentOrderHistoryTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the parent tracks no observable fields for this binding.
        // The arguments follow the parent constructor's parameter order, not slot order: the first
        // one, bindings[98], is the view mapped from R.id.CancelGrayCircle. Each cast must match
        // the view's type in the layout, or a ClassCastException is thrown while the binding is
        // built.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[98]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[41]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[88]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.ImageView) bindings[94]
            , (android.widget.ImageView) bindings[93]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[75]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[42]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[99]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[100]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[97]
            , (android.view.View) bindings[72]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[71]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[56]
            , (android.view.View) bindings[58]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[62]
            , (android.view.View) bindings[67]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[63]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[64]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[83]
            , (android.view.View) bindings[85]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[84]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[80]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[76]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[77]
            , (android.view.View) bindings[79]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[78]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[73]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[49]
            , (android.view.View) bindings[51]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.view.View) bindings[91]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[90]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[89]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[86]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[96]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[95]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[92]
            , (com.dorleza.ui.customview.ratingbar.ScaleRatingBar) bindings[44]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[8]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[25]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[11]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[24]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[35]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[19]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[33]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[21]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[16]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[7]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[5]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[6]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[3]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[4]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[46]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[38]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[27]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[26]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[43]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[31]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[37]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[66]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[36]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[23]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[34]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[18]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[32]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[20]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[9]
            );
        // Slot 0 holds the root ConstraintLayout found by mapBindings; it is kept here so its tag
        // can be cleared next.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag gives the root its binding tag.
        this.mboundView0.setTag(null);
        // Attaches this binding to root so the binding can later be looked up from the view.
        setRootTag(root);
        // Runs last, after every field is assigned. Field initializers run before this constructor
        // body, so this call replaces the all-ones starting value of mDirtyFlags with 0x2L.
        invalidateAll();
    }

    /**
     * Marks the binding as needing a refresh and schedules one; requestRebind leads to
     * executeBindings running later, which clears the flags.
     */
    @Override
    public void invalidateAll() {
        // Written under this object's monitor, the same lock hasPendingBindings and
        // executeBindings take, so setting and clearing the flags cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports whether a refresh is pending. It returns true from construction, or after any
     * invalidateAll, until executeBindings sets the flags back to 0.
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
     * Generic setter for callers that hold only a variable id; the result tells whether this
     * binding accepted that id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 17 is handled. The value is cast to OrderTrackViewModel, so passing another type
        // raises a ClassCastException, while null passes the cast and clears the model.
        if (17 == variableId) {
            setViewmodel((com.dorleza.viewmodel.orderhistory.OrderTrackViewModel) variable);
        }
        else {
            // Any other id leaves the binding unchanged and reports false; for example,
            // setVariable(3, x) returns false without touching mViewmodel.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dorleza.viewmodel.orderhistory.OrderTrackViewModel Viewmodel) {
        // Only stores the reference in the parent's mViewmodel field. It sets no dirty bit and
        // requests no rebind, so this call does not change what hasPendingBindings returns.
        this.mViewmodel = Viewmodel;
    }

    /**
     * Always returns false, because the switch has no cases; this matches the local field count of
     * 0 passed to the parent.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clears every dirty bit under the lock and writes nothing to the views, so the stored view
     * model is not read here.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Setting 0 makes hasPendingBindings return false until invalidateAll sets a bit
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
