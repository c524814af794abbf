/*
 * Drives the add-address layout's visibility and title from two Boolean variables,
 * isBillingAddress and isAddressEditing, using a bit mask of dirty flags. Setters store the value,
 * set a flag under the object's lock and request a rebind. executeBindings later takes and clears
 * the mask, turns each Boolean into View.GONE or View.VISIBLE, with null counting as false, and
 * updates only the views whose inputs changed. The constructor maps 39 views from the inflated
 * root, hands them to the superclass, and calls invalidateAll so that the first pass binds
 * everything. The address string is stored, but no view here reads it.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class CustomAddAddressBindingImpl extends CustomAddAddressBinding  {

    /**
     * Null because this layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 9 to 38 of the 39-entry bindings array that mapBindings builds.
        // Slots 0 to 8 are not listed here and are found through tags in the layout instead, so
        // the indices cast in the constructor must stay in step with this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout_top, 9);
        sViewsWithIds.put(R.id.guide1, 10);
        sViewsWithIds.put(R.id.countryTextInputLayout, 11);
        sViewsWithIds.put(R.id.countryEt, 12);
        sViewsWithIds.put(R.id.postcodeTextInputLayout_costraint, 13);
        sViewsWithIds.put(R.id.postcodeTextInputLayout, 14);
        sViewsWithIds.put(R.id.searchEt, 15);
        sViewsWithIds.put(R.id.clear_text, 16);
        sViewsWithIds.put(R.id.addrestext, 17);
        sViewsWithIds.put(R.id.constraintLayoutTypeMyAddressCheckbox, 18);
        sViewsWithIds.put(R.id.typeaddress_manuallylayout, 19);
        sViewsWithIds.put(R.id.addressdetail, 20);
        sViewsWithIds.put(R.id.view_addressdivider, 21);
        sViewsWithIds.put(R.id.appTextViewOpensansRegular3, 22);
        sViewsWithIds.put(R.id.enter_address, 23);
        sViewsWithIds.put(R.id.constraintLayoutTypeMyAddress, 24);
        sViewsWithIds.put(R.id.Address1TextInputLayout, 25);
        sViewsWithIds.put(R.id.AddressEt1, 26);
        sViewsWithIds.put(R.id.Address2TextInputLayout, 27);
        sViewsWithIds.put(R.id.AddressEt2, 28);
        sViewsWithIds.put(R.id.optonalAddress1TextInputLayout, 29);
        sViewsWithIds.put(R.id.optionaladdress1Et, 30);
        sViewsWithIds.put(R.id.optonalAddress2TextInputLayout, 31);
        sViewsWithIds.put(R.id.optionaddress2ET, 32);
        sViewsWithIds.put(R.id.townTextInputLayout, 33);
        sViewsWithIds.put(R.id.et_town, 34);
        sViewsWithIds.put(R.id.et_postalcodelayout, 35);
        sViewsWithIds.put(R.id.et_postalcode, 36);
        sViewsWithIds.put(R.id.tv_address_finder, 37);
        sViewsWithIds.put(R.id.barrier, 38);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CustomAddAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the Object array of views, sized 39 to cover slot indices 0 to 38, before the
        // private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private CustomAddAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, and none are watched. Each cast must
        // match the view type declared in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[25]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[27]
            , (com.dorleza.widgets.CustomEditText) bindings[26]
            , (com.dorleza.widgets.CustomEditText) bindings[28]
            , (com.dorleza.widgets.AppButtonOpensansBold) bindings[7]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[20]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[17]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[22]
            , (androidx.constraintlayout.widget.Barrier) bindings[38]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[2]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.dorleza.widgets.CustomEditText) bindings[12]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[11]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[1]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[23]
            , (com.dorleza.widgets.CustomEditText) bindings[36]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[35]
            , (com.dorleza.widgets.CustomEditText) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.dorleza.widgets.CustomEditText) bindings[32]
            , (com.dorleza.widgets.CustomEditText) bindings[30]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[29]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[31]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[15]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[8]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[5]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[4]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[33]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.view.View) bindings[21]
            );
        // The views in slots 0 to 8 were found through tags in the layout, and each of those tags
        // is reset to null once the view is mapped.
        this.addAddressBtn.setTag(null);
        this.changeTv.setTag(null);
        this.constrainAddAddress.setTag(null);
        this.deliveryTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spaceView1.setTag(null);
        this.spaceView2.setTag(null);
        this.textViewDeliveryAddressDetail.setTag(null);
        this.titleTv.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 alone stands for every view. The masks 0x9,
                // 0xc and 0xd used in executeBindings each include it, so any pending bit dropped
                // here is covered anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work not yet applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5, 1 and 4 select the three variables, and any other id returns false so the caller
        // knows it was not accepted. A value of the wrong type throws ClassCastException from the
        // cast.
        if (5 == variableId) {
            setIsBillingAddress((Boolean) variable);
        }
        else if (1 == variableId) {
            setAddress((String) variable);
        }
        else if (4 == variableId) {
            setIsAddressEditing((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x1 marks the billing state dirty, notifyPropertyChanged(5) tells property listeners,
     * and requestRebind schedules executeBindings.
     */
    public void setIsBillingAddress(@Nullable Boolean IsBillingAddress) {
        this.mIsBillingAddress = IsBillingAddress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Only stores the string: no dirty flag is set, no rebind is requested, and executeBindings
     * does not read mAddress.
     */
    public void setAddress(@Nullable String Address) {
        this.mAddress = Address;
    }
    /**
     * Flag 0x4 marks the editing state dirty, and property id 4 matches the id that setVariable
     * accepts for it.
     */
    public void setIsAddressEditing(@Nullable Boolean IsAddressEditing) {
        this.mIsAddressEditing = IsAddressEditing;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the mask under the lock, so a setter running during this pass adds
        // fresh bits for the next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isBillingAddress = mIsBillingAddress;
        java.lang.Boolean isAddressEditing = mIsAddressEditing;
        // Each local is written under a mask and is applied to a view only when that write has
        // happened, so the defaults of 0 and false never reach a view.
        int isAddressEditingViewVISIBLEViewGONE = 0;
        int isAddressEditingViewGONEViewVISIBLE = 0;
        int isBillingAddressViewGONEViewVISIBLE = 0;
        boolean isAddressEditingBooleanTrue = false;
        boolean isBillingAddressBooleanTrue = false;
        int changeTvIsAddressEdittingViewGONEIsBillingAddressViewGONEViewVISIBLE = 0;
        java.lang.String titleTvAndroidStringBillingAddrStrTitleTvAndroidStringDeliverAddrStr = null;
        int addAddressBtnIsBillingAddressViewGONEViewVISIBLE = 0;

        // 0xd covers flags 0x1, 0x4 and 0x8. The billing value is needed when either variable
        // changes, because changeTv depends on both.
        if ((dirtyFlags & 0xdL) != 0) {



                // A null Boolean leaves the default false, so a null billing state shows the
                // delivery layout.
                if (isBillingAddress != null) {
                    // read isBillingAddress
                    isBillingAddressBooleanTrue = isBillingAddress.booleanValue();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(isBillingAddressBooleanTrue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
            // When billing is false, 0x1000 is added, and the later 0x1000 block relies on it to
            // compute changeTv's editing-based visibility even when only the billing flag changed.
            if((dirtyFlags & 0xdL) != 0) {
                if(isBillingAddressBooleanTrue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Example: isBillingAddress true gives View.GONE for deliveryTv and both spacers plus
            // the billingAddrStr title; false or null gives View.VISIBLE and deliverAddrStr.
            if((dirtyFlags & 0x9L) != 0) {

                // read isBillingAddress ? View.GONE : View.VISIBLE
                isBillingAddressViewGONEViewVISIBLE = ((isBillingAddressBooleanTrue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read isBillingAddress ? @string/billingAddrStr : @string/deliverAddrStr
                titleTvAndroidStringBillingAddrStrTitleTvAndroidStringDeliverAddrStr = ((isBillingAddressBooleanTrue) ? (titleTv.getResources().getString(R.string.billingAddrStr)) : (titleTv.getResources().getString(R.string.deliverAddrStr)));
            }
        }
        // 0xc covers flags 0x4 and 0x8, so a change to the billing flag alone skips this block and
        // leaves the three editing-driven views untouched.
        if ((dirtyFlags & 0xcL) != 0) {



                if (isAddressEditing != null) {
                    // read isAddressEditing
                    isAddressEditingBooleanTrue = isAddressEditing.booleanValue();
                }
            if((dirtyFlags & 0x100cL) != 0) {
                if(isAddressEditingBooleanTrue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(isAddressEditingBooleanTrue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read isAddressEditing ? View.GONE : View.VISIBLE
                isAddressEditingViewGONEViewVISIBLE = ((isAddressEditingBooleanTrue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read isAddressEditing ? View.VISIBLE : View.GONE
                isAddressEditingViewVISIBLEViewGONE = ((isAddressEditingBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs whenever billing is false, which can happen without the editing flag set, so it
        // reads isAddressEditing again to get the value changeTv needs. Example: only
        // isBillingAddress changes to false while editing is true; the 0xc block is skipped, this
        // block yields View.GONE, and changeTv is hidden.
        if((dirtyFlags & 0x1000L) != 0) {

                if (isAddressEditing != null) {
                    // read isAddressEditing
                    isAddressEditingBooleanTrue = isAddressEditing.booleanValue();
                }
            if((dirtyFlags & 0x100cL) != 0) {
                if(isAddressEditingBooleanTrue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(isAddressEditingBooleanTrue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read isAddressEditing ? View.GONE : View.VISIBLE
                isAddressEditingViewGONEViewVISIBLE = ((isAddressEditingBooleanTrue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // changeTv is hidden when billing is true; otherwise it follows the editing state and is
        // shown only when not editing. Example: billing false and editing false give View.VISIBLE.
        if((dirtyFlags & 0xdL) != 0) {

                // read isBillingAddress ? View.GONE : View.VISIBLE
                addAddressBtnIsBillingAddressViewGONEViewVISIBLE = ((isBillingAddressBooleanTrue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read isBillingAddress ? View.GONE : (isAddressEditing ? View.GONE : View.VISIBLE)
                changeTvIsAddressEdittingViewGONEIsBillingAddressViewGONEViewVISIBLE = ((isBillingAddressBooleanTrue) ? (android.view.View.GONE) : (isAddressEditingViewGONEViewVISIBLE));
        }
        // 0x9 means a billing change or invalidateAll, and these five views depend on the billing
        // state alone.
        if ((dirtyFlags & 0x9L) != 0) {

            this.addAddressBtn.setVisibility(addAddressBtnIsBillingAddressViewGONEViewVISIBLE);
            this.deliveryTv.setVisibility(isBillingAddressViewGONEViewVISIBLE);
            this.spaceView1.setVisibility(isBillingAddressViewGONEViewVISIBLE);
            this.spaceView2.setVisibility(isBillingAddressViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, titleTvAndroidStringBillingAddrStrTitleTvAndroidStringDeliverAddrStr);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.changeTv.setVisibility(changeTvIsAddressEdittingViewGONEIsBillingAddressViewGONEViewVISIBLE);
        }
        // Editing true shows constrainAddAddress and titleTv and hides
        // textViewDeliveryAddressDetail; editing false or null does the reverse.
        if ((dirtyFlags & 0xcL) != 0) {

            this.constrainAddAddress.setVisibility(isAddressEditingViewVISIBLEViewGONE);
            this.textViewDeliveryAddressDetail.setVisibility(isAddressEditingViewGONEViewVISIBLE);
            this.titleTv.setVisibility(isAddressEditingViewVISIBLEViewGONE);
        }
    }

    /**
     * Always false, because no observable fields are registered, so no field change ever triggers
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
