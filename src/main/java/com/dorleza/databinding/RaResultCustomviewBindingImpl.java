/*
 * Binds the view tree of a layout that declares no data variables. A static table gives each
 * tagged view id a slot in a 39-slot array, the public constructor fills that array from the
 * inflated root through mapBindings, and the private constructor hands the slots to the superclass
 * in a fixed order. With nothing to observe or evaluate, the rebind cycle only sets and clears a
 * dirty flag: invalidateAll marks it, hasPendingBindings reads it and executeBindings resets it,
 * each of them touching the flag only inside synchronized(this).
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class RaResultCustomviewBindingImpl extends RaResultCustomviewBinding  {

    /**
     * Left null because the layout has no included layouts, so mapBindings has no nested bindings
     * to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each R.id value to its slot in the bindings array; slot 0 is absent because it
        // holds the root, and the listed slots run 1 to 38. For example tv_price maps to 5, so
        // bindings[5] is the view carrying that id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cons_timecontainer, 1);
        sViewsWithIds.put(R.id.layout_timer, 2);
        sViewsWithIds.put(R.id.guidline_center_vertical, 3);
        sViewsWithIds.put(R.id.constprice, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_bids, 6);
        sViewsWithIds.put(R.id.tv_currentbid, 7);
        sViewsWithIds.put(R.id.center_view, 8);
        sViewsWithIds.put(R.id.tv_timer, 9);
        sViewsWithIds.put(R.id.tv_days, 10);
        sViewsWithIds.put(R.id.tv_hrs, 11);
        sViewsWithIds.put(R.id.tv_mins, 12);
        sViewsWithIds.put(R.id.tv_secs, 13);
        sViewsWithIds.put(R.id.layout_winner, 14);
        sViewsWithIds.put(R.id.guidline_center_vertical1, 15);
        sViewsWithIds.put(R.id.iv_profilepic_winner, 16);
        sViewsWithIds.put(R.id.win_tv_bid_amount, 17);
        sViewsWithIds.put(R.id.win_tv_bid_numbers, 18);
        sViewsWithIds.put(R.id.center_view1, 19);
        sViewsWithIds.put(R.id.card_iv_bidder, 20);
        sViewsWithIds.put(R.id.iv_bidder_name, 21);
        sViewsWithIds.put(R.id.iv_trophy, 22);
        sViewsWithIds.put(R.id.win_tv_status, 23);
        sViewsWithIds.put(R.id.layout_auction_ended, 24);
        sViewsWithIds.put(R.id.guidline_center_vertical2, 25);
        sViewsWithIds.put(R.id.win_tv_status_ended, 26);
        sViewsWithIds.put(R.id.win_tv_no_more_bids, 27);
        sViewsWithIds.put(R.id.cons_expiresProfile, 28);
        sViewsWithIds.put(R.id.constexpires, 29);
        sViewsWithIds.put(R.id.tv_expirestxt, 30);
        sViewsWithIds.put(R.id.tv_expires, 31);
        sViewsWithIds.put(R.id.constBidIncrement, 32);
        sViewsWithIds.put(R.id.img_bid_increment, 33);
        sViewsWithIds.put(R.id.tv_bid_increment, 34);
        sViewsWithIds.put(R.id.iv_profilepic, 35);
        sViewsWithIds.put(R.id.iv_mini_cupprofilepic, 36);
        sViewsWithIds.put(R.id.tv_winnerResult, 37);
        sViewsWithIds.put(R.id.tv_nobidder, 38);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RaResultCustomviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the root slot plus the 38 id slots; a smaller count would leave the higher slots
        // out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private RaResultCustomviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The arguments are positional, so
        // each index must be the slot of the view the superclass expects at that position, and
        // each cast must match that view's type: bindings[20] is card_iv_bidder, passed first as a
        // ConstraintLayout. Changing the id table without changing these indices would hand the
        // wrong views to the fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[34]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[6]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[7]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[10]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[31]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[30]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[11]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[12]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[38]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[5]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[37]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[17]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[18]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[27]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[23]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[26]
            );
        // Slot 0 is the root view; its tag is cleared before setRootTag links the root to this
        // binding instance.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because the only flag bit, 0x1L, already means everything;
        // requestRebind is then called outside the lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the all-ones initial value, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and true is returned for every
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never leads to a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no binding expressions to evaluate, so a pass only clears the flags, after
        // which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
