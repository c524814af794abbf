/*
 * Concrete binding for the OTP verification bottom sheet. The id table gives each identified view
 * a slot from 1 to 25. mapBindings fills a 26-slot array with the root in slot 0, and the private
 * constructor casts the slots into the base class fields. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty-flag long under this object's lock. Nothing is bound, so
 * clearing the flag is the whole rebind.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class BottomSheetVerifyOtpBindingImpl extends BottomSheetVerifyOtpBinding  {

    /**
     * No include tags are mapped for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The 25 slots are unique and contiguous, and with the root in slot 0 the array size below
     * must stay 26. A new entry also needs a matching cast in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clImageCrossInner, 1);
        sViewsWithIds.put(R.id.iv_closealert, 2);
        sViewsWithIds.put(R.id.clBottomsheetPrdDetailsInner, 3);
        sViewsWithIds.put(R.id.viewTop, 4);
        sViewsWithIds.put(R.id.constOTPHandler, 5);
        sViewsWithIds.put(R.id.tvVerificationTxt, 6);
        sViewsWithIds.put(R.id.tvVerificationEnterCode, 7);
        sViewsWithIds.put(R.id.tvMailSentTo, 8);
        sViewsWithIds.put(R.id.constLayoutTimer, 9);
        sViewsWithIds.put(R.id.tvResendCodeIn, 10);
        sViewsWithIds.put(R.id.tvTimerCount1, 11);
        sViewsWithIds.put(R.id.otpView, 12);
        sViewsWithIds.put(R.id.constLayoutErrorMsg, 13);
        sViewsWithIds.put(R.id.ivInfoError, 14);
        sViewsWithIds.put(R.id.tvErrorMsgOtp, 15);
        sViewsWithIds.put(R.id.constLayoutResendTimer, 16);
        sViewsWithIds.put(R.id.tvResendText, 17);
        sViewsWithIds.put(R.id.tvResendCode, 18);
        sViewsWithIds.put(R.id.llVerifyNow, 19);
        sViewsWithIds.put(R.id.rlVerifyOtp, 20);
        sViewsWithIds.put(R.id.btVerifyOtp, 21);
        sViewsWithIds.put(R.id.constOTPSuccess, 22);
        sViewsWithIds.put(R.id.tvVerificationSuccess, 23);
        sViewsWithIds.put(R.id.ivSuccessMessage, 24);
        sViewsWithIds.put(R.id.tvSuccessMsg, 25);
    }

    /**
     * Maps the whole view tree once, before any field assignment in the private constructor.
     */
    public BottomSheetVerifyOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private BottomSheetVerifyOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor's parameters, not slot numbers. For example, slot 21
        // becomes btVerifyOtp first, the root in slot 0 becomes clBottomsheetPrdDetails second,
        // and slot 4 becomes viewTop last.
        super(bindingComponent, root, 0
            , (com.dorleza.widgets.AppButtonOpensansSemiBold) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[19]
            , (com.otpview.OTPTextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[15]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[8]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[18]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[10]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[17]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[25]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[11]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[7]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[23]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[6]
            , (android.view.View) bindings[4]
            );
        // Clears the tag on the root view, which is clBottomsheetPrdDetails, after mapping.
        this.clBottomsheetPrdDetails.setTag(null);

        // Stores this binding on the root view for later lookup from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is set, which replaces the all-ones initial value; any nonzero
                // value counts as pending.
                mDirtyFlags = 0x1L;
        }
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
     * Nothing is stored, and true is returned for every id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The lock orders this reset with invalidateAll and hasPendingBindings; after it,
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
