/*
 * Builds the concrete binding for warranty_details_fragment by matching view ids to slots in an
 * array and handing those slots to the abstract parent's constructor. The static block fills
 * sViewsWithIds with each view id and its slot. mapBindings then walks the inflated tree into a
 * 67-entry array, and the private constructor casts each entry into place, with slot 0 holding the
 * root. No variable or observed field drives any view, so the rebind cycle tracks only a dirty
 * flag: invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears it
 * without writing to any view.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class WarrantyDetailsFragmentBindingImpl extends WarrantyDetailsFragmentBinding  {

    /**
     * sIncludes is null because no included layouts are mapped. sViewsWithIds gives each id the
     * array slot its view must land in.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 66 with no gaps or repeats. Slot 0 is left out because the root goes
        // there, and the 67 passed to mapBindings is the highest slot plus one. A new id needs the
        // next free slot, a larger count, and a cast at the matching position in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cons_toolbar, 1);
        sViewsWithIds.put(R.id.img_bck, 2);
        sViewsWithIds.put(R.id.tjc_title, 3);
        sViewsWithIds.put(R.id.scrollview, 4);
        sViewsWithIds.put(R.id.cons_main, 5);
        sViewsWithIds.put(R.id.cons_product_title, 6);
        sViewsWithIds.put(R.id.img_productid, 7);
        sViewsWithIds.put(R.id.tv_productTitle, 8);
        sViewsWithIds.put(R.id.tv_product_count, 9);
        sViewsWithIds.put(R.id.tv_product_price, 10);
        sViewsWithIds.put(R.id.cons_warranty, 11);
        sViewsWithIds.put(R.id.img_warrantyproductid, 12);
        sViewsWithIds.put(R.id.tv_warrantyTitle, 13);
        sViewsWithIds.put(R.id.tv_warranty_count, 14);
        sViewsWithIds.put(R.id.tv_tjcPlusUser, 15);
        sViewsWithIds.put(R.id.img_tjcplus, 16);
        sViewsWithIds.put(R.id.tv_tjcPlusmembers, 17);
        sViewsWithIds.put(R.id.tv_zero_warranty_price, 18);
        sViewsWithIds.put(R.id.tv_warranty_price, 19);
        sViewsWithIds.put(R.id.view_product_id, 20);
        sViewsWithIds.put(R.id.cons_total, 21);
        sViewsWithIds.put(R.id.tv_totalfixed, 22);
        sViewsWithIds.put(R.id.tv_totalamount, 23);
        sViewsWithIds.put(R.id.view_whychoose_up, 24);
        sViewsWithIds.put(R.id.tv_whychoose, 25);
        sViewsWithIds.put(R.id.view_whychoose_down, 26);
        sViewsWithIds.put(R.id.cons_tjcplus_firstpoint, 27);
        sViewsWithIds.put(R.id.img_tjcplus_whyfirst, 28);
        sViewsWithIds.put(R.id.tv_tjcplus_whyfirst, 29);
        sViewsWithIds.put(R.id.tv_extended, 30);
        sViewsWithIds.put(R.id.img_extended_warrranty, 31);
        sViewsWithIds.put(R.id.tv_extended_warranty, 32);
        sViewsWithIds.put(R.id.cons_whychoose_firstpoint, 33);
        sViewsWithIds.put(R.id.img_whyfirst, 34);
        sViewsWithIds.put(R.id.tv_whyfirst, 35);
        sViewsWithIds.put(R.id.cons_whychoose_secpoint, 36);
        sViewsWithIds.put(R.id.img_second, 37);
        sViewsWithIds.put(R.id.tv_whysec, 38);
        sViewsWithIds.put(R.id.cons_whychoose_secondpoint, 39);
        sViewsWithIds.put(R.id.img_whysecond, 40);
        sViewsWithIds.put(R.id.tv_whysecond, 41);
        sViewsWithIds.put(R.id.cons_whychoose_thirdpoint, 42);
        sViewsWithIds.put(R.id.img_whythird, 43);
        sViewsWithIds.put(R.id.tv_whythird, 44);
        sViewsWithIds.put(R.id.view_whatinclude_up, 45);
        sViewsWithIds.put(R.id.tv_whatnotinclude, 46);
        sViewsWithIds.put(R.id.view_whatinclude_down, 47);
        sViewsWithIds.put(R.id.cons_whatnotinclude_firstpoint, 48);
        sViewsWithIds.put(R.id.img_whatfirst, 49);
        sViewsWithIds.put(R.id.tv_whatfirst, 50);
        sViewsWithIds.put(R.id.cons_whatnotinclude_secondpoint, 51);
        sViewsWithIds.put(R.id.img_whatsecond, 52);
        sViewsWithIds.put(R.id.tv_whatsecond, 53);
        sViewsWithIds.put(R.id.cons_whatnotinclude_thirdpoint, 54);
        sViewsWithIds.put(R.id.img_whatthird, 55);
        sViewsWithIds.put(R.id.tv_whatthird, 56);
        sViewsWithIds.put(R.id.view_warrantyup, 57);
        sViewsWithIds.put(R.id.cust_warranty, 58);
        sViewsWithIds.put(R.id.view_warrantydown, 59);
        sViewsWithIds.put(R.id.tv_toclaim, 60);
        sViewsWithIds.put(R.id.tv_phonenumberheading, 61);
        sViewsWithIds.put(R.id.tv_phonenumber, 62);
        sViewsWithIds.put(R.id.tv_emailheading, 63);
        sViewsWithIds.put(R.id.tv_email, 64);
        sViewsWithIds.put(R.id.tv_terms_heading, 65);
        sViewsWithIds.put(R.id.tv_termsncondition, 66);
    }
    /**
     * This root ConstraintLayout comes from slot 0 of the bindings array; none of the parent's
     * public fields reads that slot.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the tree under root once to fill the array, and the private constructor
     * then uses that array, so no view is looked up a second time.
     */
    public WarrantyDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    private WarrantyDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that sViewsWithIds gave that view's id, in the parent
        // constructor's parameter order. For example, consMain, the first view argument, reads
        // bindings[5] because R.id.cons_main was put at 5, and consToolbar, the fourth, reads
        // bindings[1] from R.id.cons_toolbar. A wrong index either throws ClassCastException here
        // or quietly binds a field to another view of the same type. The 0 after root is the local
        // field count: nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (com.dorleza.ui.customview.WarrantyCustomView) bindings[58]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ScrollView) bindings[4]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[3]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[64]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[32]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[62]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[61]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[9]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[10]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[8]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[65]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[66]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[15]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[17]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[29]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[60]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[23]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[22]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[14]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[19]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[13]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[50]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[46]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[53]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[56]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[25]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[35]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[38]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[41]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[44]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[18]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[59]
            , (android.view.View) bindings[57]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[24]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag from inflation is cleared, and setRootTag then stores this binding on the
        // root, which is how a binding is later found from its root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only inside synchronized(this) blocks, so this set
        // cannot be lost against the clear in executeBindings. The value 0x1L replaces the
        // all-ones starting value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, such as the all-ones start or the 0x1L from
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // This only resets the dirty flag, so the views keep whatever content code sets through
        // the parent's fields.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
