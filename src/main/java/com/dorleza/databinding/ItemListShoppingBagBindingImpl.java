/*
 * Wraps an inflated item view tree so the root and each of its 91 id-bearing views can be reached
 * as typed fields. The public constructor has mapBindings walk the tree once and fill a 92-slot
 * array, using sViewsWithIds to pick each view's slot. The private constructor casts those slots
 * and passes them to the parent constructor. Dirty tracking runs through mDirtyFlags:
 * invalidateAll sets it and asks for a rebind, hasPendingBindings reports it, and executeBindings
 * clears it. The class has no variables and no observable fields, so a rebind changes no view.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

/**
 * Concrete binding for the view tree; the parent class declares the view fields and this class
 * fills them and runs the dirty-flag cycle.
 */
public class ItemListShoppingBagBindingImpl extends ItemListShoppingBagBinding {

    /**
     * Null means the layout has no included layouts with their own bindings, so mapBindings
     * creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed because
     * mapBindings keeps it for the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Example: constraintLayoutTop goes to slot 1 and cardViewImage to slot 2. The constructor
        // then reads bindings[2] and passes it, cast to CardView, as the card view argument.
        sViewsWithIds.put(R.id.constraintLayoutTop, 1);
        sViewsWithIds.put(R.id.cardViewImage, 2);
        sViewsWithIds.put(R.id.imageViewShoppingBag, 3);
        sViewsWithIds.put(R.id.textViewShopingTitle, 4);
        sViewsWithIds.put(R.id.checkBoxShopingBag, 5);
        sViewsWithIds.put(R.id.textViewProductCode, 6);
        sViewsWithIds.put(R.id.textViewSizeValue, 7);
        sViewsWithIds.put(R.id.textviewInStock, 8);
        sViewsWithIds.put(R.id.textViewShoppingBagPrice, 9);
        sViewsWithIds.put(R.id.textViewShoppingStrikePrice, 10);
        sViewsWithIds.put(R.id.imageViewBudgetPayShop, 11);
        sViewsWithIds.put(R.id.tv_promodiscount, 12);
        sViewsWithIds.put(R.id.constraintLayoutDetailsView, 13);
        sViewsWithIds.put(R.id.textViewExpectedDeliveryDate, 14);
        sViewsWithIds.put(R.id.textViewExpectedDeliveryDateValue, 15);
        sViewsWithIds.put(R.id.textViewColor, 16);
        sViewsWithIds.put(R.id.textViewColorValue, 17);
        sViewsWithIds.put(R.id.textViewEngraveLeftSide, 18);
        sViewsWithIds.put(R.id.textViewEngraveLeftSideValue, 19);
        sViewsWithIds.put(R.id.textViewEngraveRightSide, 20);
        sViewsWithIds.put(R.id.textViewEngraveRightSideValue, 21);
        sViewsWithIds.put(R.id.constraintShoppingQuantity, 22);
        sViewsWithIds.put(R.id.llSubscribeOption, 23);
        sViewsWithIds.put(R.id.subscribeText, 24);
        sViewsWithIds.put(R.id.subscribeSaveText, 25);
        sViewsWithIds.put(R.id.imbInformationIcon, 26);
        sViewsWithIds.put(R.id.subscribeAdd, 27);
        sViewsWithIds.put(R.id.constLayoutSubscriFrequencyHandler, 28);
        sViewsWithIds.put(R.id.ibSubscIcon, 29);
        sViewsWithIds.put(R.id.subscribeTextOpened, 30);
        sViewsWithIds.put(R.id.subscribeDurationOpened, 31);
        sViewsWithIds.put(R.id.imbCrossIcon, 32);
        sViewsWithIds.put(R.id.spinnerSubscbFrequency, 33);
        sViewsWithIds.put(R.id.ll_SubscFrequency, 34);
        sViewsWithIds.put(R.id.tv_SubscFrequency, 35);
        sViewsWithIds.put(R.id.barrier, 36);
        sViewsWithIds.put(R.id.constLayoutQantity, 37);
        sViewsWithIds.put(R.id.sub_container, 38);
        sViewsWithIds.put(R.id.imb_Shop_Decrease, 39);
        sViewsWithIds.put(R.id.tv_quantity, 40);
        sViewsWithIds.put(R.id.imb_Shop_Increase, 41);
        sViewsWithIds.put(R.id.textViewShoppingBagRemove, 42);
        sViewsWithIds.put(R.id.textViewShoppingBagExpired, 43);
        sViewsWithIds.put(R.id.btn_subscribe, 44);
        sViewsWithIds.put(R.id.textViewShoppingBagRemove2, 45);
        sViewsWithIds.put(R.id.llFreePlusBenefitApplied, 46);
        sViewsWithIds.put(R.id.ivTjc2, 47);
        sViewsWithIds.put(R.id.tvBenefitsAppliedText, 48);
        sViewsWithIds.put(R.id.tvWarrantyWorthValue, 49);
        sViewsWithIds.put(R.id.ViewLineShopping, 50);
        sViewsWithIds.put(R.id.constraintLayoutWarrantyDetails, 51);
        sViewsWithIds.put(R.id.imageViewWarranty, 52);
        sViewsWithIds.put(R.id.textViewOneYearWarrenty, 53);
        sViewsWithIds.put(R.id.tjcPlusWarrentyPrice, 54);
        sViewsWithIds.put(R.id.constraintLayoutFreeForPlusMember, 55);
        sViewsWithIds.put(R.id.textViewFreeFor, 56);
        sViewsWithIds.put(R.id.imgageViewPlusMember, 57);
        sViewsWithIds.put(R.id.textViewMembers, 58);
        sViewsWithIds.put(R.id.constraintLayoutViewDetails, 59);
        sViewsWithIds.put(R.id.textViewShopbagViewDetails, 60);
        sViewsWithIds.put(R.id.spinnerShoppingBagCount, 61);
        sViewsWithIds.put(R.id.checkBoxShopingWarranty, 62);
        sViewsWithIds.put(R.id.const_outofstockinformme, 63);
        sViewsWithIds.put(R.id.email_textinputlayout, 64);
        sViewsWithIds.put(R.id.et_email, 65);
        sViewsWithIds.put(R.id.informmeBtn, 66);
        sViewsWithIds.put(R.id.ivPlusIcon, 67);
        sViewsWithIds.put(R.id.constraintLayoutWhatisBudgetPay, 68);
        sViewsWithIds.put(R.id.textViewWhatisBudgetPay, 69);
        sViewsWithIds.put(R.id.textViewBudgetPayLimitExceed, 70);
        sViewsWithIds.put(R.id.gabLightRed, 71);
        sViewsWithIds.put(R.id.tjcBenefitsSeperator, 72);
        sViewsWithIds.put(R.id.clPlusBenefitsApplied, 73);
        sViewsWithIds.put(R.id.ivTjc3, 74);
        sViewsWithIds.put(R.id.tvBenefitsAppliedText2, 75);
        sViewsWithIds.put(R.id.viewSeperator4, 76);
        sViewsWithIds.put(R.id.viewMid, 77);
        sViewsWithIds.put(R.id.llBenefitsDeliveryOff, 78);
        sViewsWithIds.put(R.id.ivTjcCheck1, 79);
        sViewsWithIds.put(R.id.tvFreeDeliveryText, 80);
        sViewsWithIds.put(R.id.tvFreeDeliveryAmount, 81);
        sViewsWithIds.put(R.id.llBenefitsWarrantyOff, 82);
        sViewsWithIds.put(R.id.ivTjcCheck2, 83);
        sViewsWithIds.put(R.id.tvFreeWarrantyText, 84);
        sViewsWithIds.put(R.id.tvFreeWarrantyAmount, 85);
        sViewsWithIds.put(R.id.constraintLayoutBudgetPay, 86);
        sViewsWithIds.put(R.id.imageViewShoppingBudgetPay, 87);
        sViewsWithIds.put(R.id.textViewBudgetPayTotalAmount, 88);
        sViewsWithIds.put(R.id.textViewTermsAndCondition, 89);
        sViewsWithIds.put(R.id.gabLightBlue, 90);
        // 91 is the highest slot used, so the array needs 92 entries (0 to 91), which is the size
        // passed to mapBindings.
        sViewsWithIds.put(R.id.gabshoppingBag, 91);
    }
    /**
     * Bit flags for pending rebinds. Any nonzero value means a rebind is due; -1 marks everything
     * dirty until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    /**
     * Entry point used when the layout is inflated or bound: it maps the views first, then
     * delegates to the private constructor with the filled array.
     */
    public ItemListShoppingBagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 92 must be at least one more than the highest slot in sViewsWithIds, or that view would
        // have no slot in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 92, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array and turns each slot into a typed field on the parent.
     */
    private ItemListShoppingBagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent that no observable fields are tracked, which is why onFieldChange
        // never has anything to handle. The casts must follow the parent constructor's parameter
        // order; each slot number comes from sViewsWithIds. A view whose type does not match its
        // cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[50]
            , (androidx.constraintlayout.widget.Barrier) bindings[36]
            , (com.dorleza.widgets.AppButtonOpensansBold) bindings[44]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[73]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[86]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[64]
            , (com.dorleza.widgets.CustomEditText) bindings[65]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[90]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[71]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[91]
            , (android.widget.ImageButton) bindings[29]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageButton) bindings[32]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.ImageButton) bindings[39]
            , (android.widget.ImageButton) bindings[41]
            , (android.widget.ImageView) bindings[57]
            , (com.dorleza.widgets.AppButtonOpensansBold) bindings[66]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[82]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.Spinner) bindings[61]
            , (android.widget.Spinner) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[27]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[31]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[25]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[24]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[30]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[70]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[88]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[16]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[17]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[18]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[19]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[20]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[21]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[14]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[15]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[56]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[58]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[53]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[6]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[60]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[4]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[43]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[9]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[42]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[45]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[10]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[7]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[89]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[69]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[72]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[54]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[48]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[75]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[81]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[80]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[85]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[84]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[12]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[40]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[35]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[49]
            , (android.view.View) bindings[77]
            , (android.widget.ImageView) bindings[76]
            );
        // Clears the root's tag once the views are mapped, so the layout tag no longer sits on
        // that view.
        this.constraintLayoutFullItemView.setTag(null);
        // Stores this binding on the root view so later lookups from that view return it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Marks the whole binding as needing a rebind.
     */
    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with executeBindings clearing the flags on
        // another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once, so several invalidations before
        // the next pass lead to a single rebind.
        requestRebind();
    }

    /**
     * Reports whether a rebind is still due, checked under the same lock that guards the writes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero covers both the initial -1 and the 1 set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables. Any id is accepted, nothing is stored, and true is
     * returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observable fields registered, no change ever needs a rebind, so the method always
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs when a scheduled rebind comes due. With no expressions to apply, it only resets the
     * dirty flags.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
