/*
 * Concrete binding for myaccount_layout that finds all of its views in one pass and passes them to
 * the abstract parent. A static table maps each view id to a slot in a 70-entry array filled by
 * mapBindings; the private constructor casts each slot to its field type and passes it in
 * parameter order, while slot 0 holds the root ConstraintLayout. No variable or observed field
 * feeds any view, so the dirty-flag methods only track whether a rebind is pending, and
 * executeBindings just clears the flag. Every method here that reads or writes mDirtyFlags does so
 * inside synchronized(this).
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class MyaccountLayoutBindingImpl extends MyaccountLayoutBinding {

    /**
     * Null because the layout pulls in no other layouts, so mapBindings has no included bindings
     * to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keyed by view id with the value being the slot in the bindings array; slots run 1 to 69 with
     * no gaps or repeats, and slot 0 is left for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry links one id to one constructor argument; for example R.id.tv_logout goes to
        // slot 68, and the constructor passes bindings[68] as tvLogout. Adding a view means a new
        // unique slot here, a larger array size in the public constructor and a cast in the
        // matching parameter position.
        sViewsWithIds.put(R.id.scrollView2, 1);
        sViewsWithIds.put(R.id.con_accounts, 2);
        sViewsWithIds.put(R.id.const_profileimage, 3);
        sViewsWithIds.put(R.id.iv_profilepicture, 4);
        sViewsWithIds.put(R.id.tv_welcome, 5);
        sViewsWithIds.put(R.id.tv_profilename, 6);
        sViewsWithIds.put(R.id.card_profile1, 7);
        sViewsWithIds.put(R.id.const_myorders, 8);
        sViewsWithIds.put(R.id.iv_myorders, 9);
        sViewsWithIds.put(R.id.tv_myorders, 10);
        sViewsWithIds.put(R.id.iv_myordergo, 11);
        sViewsWithIds.put(R.id.const_mysubscriptions, 12);
        sViewsWithIds.put(R.id.iv_yoursubsc, 13);
        sViewsWithIds.put(R.id.tv_yoursubsc, 14);
        sViewsWithIds.put(R.id.iv_subsclogo, 15);
        sViewsWithIds.put(R.id.const_likelist, 16);
        sViewsWithIds.put(R.id.iv_likelist, 17);
        sViewsWithIds.put(R.id.tv_likelist, 18);
        sViewsWithIds.put(R.id.iv_likelistgo, 19);
        sViewsWithIds.put(R.id.const_shopping_bag, 20);
        sViewsWithIds.put(R.id.iv_shopping_list, 21);
        sViewsWithIds.put(R.id.tv_shoppinglist, 22);
        sViewsWithIds.put(R.id.tv_shoppinglist_count, 23);
        sViewsWithIds.put(R.id.iv_shoppinggo, 24);
        sViewsWithIds.put(R.id.card_profile2, 25);
        sViewsWithIds.put(R.id.const_myprofile, 26);
        sViewsWithIds.put(R.id.iv_myprofile, 27);
        sViewsWithIds.put(R.id.tv_myprofile, 28);
        sViewsWithIds.put(R.id.iv_myprofilego, 29);
        sViewsWithIds.put(R.id.const_addressbook, 30);
        sViewsWithIds.put(R.id.iv_addressbook, 31);
        sViewsWithIds.put(R.id.tv_addressbook, 32);
        sViewsWithIds.put(R.id.iv_addressbookgo, 33);
        sViewsWithIds.put(R.id.const_paymentpreference, 34);
        sViewsWithIds.put(R.id.iv_paymentpreference, 35);
        sViewsWithIds.put(R.id.tv_paymentpreference, 36);
        sViewsWithIds.put(R.id.iv_paymentpreferencego, 37);
        sViewsWithIds.put(R.id.const_quickbuypreference, 38);
        sViewsWithIds.put(R.id.iv_quickbuypreference, 39);
        sViewsWithIds.put(R.id.tv_quickbuypreference, 40);
        sViewsWithIds.put(R.id.tv_status, 41);
        sViewsWithIds.put(R.id.iv_quickbuypreferencego, 42);
        sViewsWithIds.put(R.id.const_accountcredits, 43);
        sViewsWithIds.put(R.id.iv_accountcredits, 44);
        sViewsWithIds.put(R.id.tv_accountcredits, 45);
        sViewsWithIds.put(R.id.iv_accountcreditsgo, 46);
        sViewsWithIds.put(R.id.card_profile3, 47);
        sViewsWithIds.put(R.id.const_myreferals, 48);
        sViewsWithIds.put(R.id.iv_myreferals, 49);
        sViewsWithIds.put(R.id.tv_myreferals, 50);
        sViewsWithIds.put(R.id.iv_myreferalsgo, 51);
        sViewsWithIds.put(R.id.const_rewards, 52);
        sViewsWithIds.put(R.id.iv_rewards, 53);
        sViewsWithIds.put(R.id.tv_rewards, 54);
        sViewsWithIds.put(R.id.tv_rewardpoints, 55);
        sViewsWithIds.put(R.id.iv_rewardsgo, 56);
        sViewsWithIds.put(R.id.const_notification, 57);
        sViewsWithIds.put(R.id.iv_notification, 58);
        sViewsWithIds.put(R.id.tv_notification, 59);
        sViewsWithIds.put(R.id.iv_notifcationgo, 60);
        sViewsWithIds.put(R.id.const_contactpreference, 61);
        sViewsWithIds.put(R.id.iv_contactpreference, 62);
        sViewsWithIds.put(R.id.tv_contactpreference, 63);
        sViewsWithIds.put(R.id.iv_contactpreferencego, 64);
        sViewsWithIds.put(R.id.card_profile4, 65);
        sViewsWithIds.put(R.id.const_logout, 66);
        sViewsWithIds.put(R.id.iv_logout, 67);
        sViewsWithIds.put(R.id.tv_logout, 68);
        sViewsWithIds.put(R.id.iv_logoutgo, 69);
    }
    /**
     * The layout's root view, read from slot 0 of the array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The size 70 is the 69 mapped ids plus slot 0 for the root; a slot at or past that size would
     * fall outside the array mapBindings returns.
     */
    public MyaccountLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 70, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed as the local field count matches onFieldChange, which never reports a change:
     * nothing in the layout is observed. Each cast follows the parent's parameter order, so
     * bindings[7], filled from R.id.card_profile1, becomes cardProfile1, and bindings[2], from
     * R.id.con_accounts, becomes conAccounts.
     */
    private MyaccountLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[47]
            , (androidx.cardview.widget.CardView) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[45]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[32]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[63]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[18]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[68]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[10]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[28]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[50]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[59]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[36]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[6]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[40]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[55]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[54]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[22]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[23]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[41]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[5]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the inflated root carried before setRootTag records this binding on root,
        // so the root view holds the binding rather than its layout tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer for mDirtyFlags, so it replaces the all-ones start
        // value with 0x1 and asks for the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag this binding uses; it is set under the lock and requestRebind is
     * called outside it, so the scheduled pass can take the lock itself to clear the flag.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until the first executeBindings runs, and again after each
     * invalidateAll; any non-zero flag counts.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Returning false means no field change ever triggers a rebind, consistent with zero observed
     * fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag: no view value is written here, so all text, images and visibility on
     * this screen must be set by callers through the public fields.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor narrows it to 0x1 through invalidateAll before
     * any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
