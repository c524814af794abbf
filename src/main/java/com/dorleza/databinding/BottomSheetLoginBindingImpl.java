/*
 * Concrete BottomSheetLoginBinding that finds the 18 views of the login bottom sheet and stores a
 * LoginViewModel reference. The public constructor has mapBindings fill 18 slots, with the root in
 * slot 0 and 17 id-mapped views after it. The private constructor casts the slots in the order the
 * base constructor expects. mDirtyFlags tracks whether a rebind is pending, and executeBindings
 * only clears it, so setting the view model never changes any view.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class BottomSheetLoginBindingImpl extends BottomSheetLoginBinding {

    /**
     * No included layouts, so mapBindings creates no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers here must agree with the indices read in the private constructor: for example,
     * R.id.btn_enable goes to slot 17, which is cast to AppButtonOpensansBold and passed first, as
     * btnEnable.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cons_forgetpassword, 1);
        sViewsWithIds.put(R.id.tv_title_forgetpassword, 2);
        sViewsWithIds.put(R.id.tv_content_fp, 3);
        sViewsWithIds.put(R.id.tv_long_content_fp, 4);
        sViewsWithIds.put(R.id.tv_enteremailcontent_fp, 5);
        sViewsWithIds.put(R.id.textInputLayout, 6);
        sViewsWithIds.put(R.id.ed_email, 7);
        sViewsWithIds.put(R.id.error_msg, 8);
        sViewsWithIds.put(R.id.send_button, 9);
        sViewsWithIds.put(R.id.cons_auth, 10);
        sViewsWithIds.put(R.id.tv_title_auth, 11);
        sViewsWithIds.put(R.id.tv_auth_message, 12);
        sViewsWithIds.put(R.id.img_auth, 13);
        sViewsWithIds.put(R.id.ln_button, 14);
        sViewsWithIds.put(R.id.btn_later, 15);
        sViewsWithIds.put(R.id.framelayout, 16);
        sViewsWithIds.put(R.id.btn_enable, 17);
    }

    /**
     * The size 18 is the root plus the 17 mapped ids; every slot number above must stay below it.
     */
    public BottomSheetLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the base constructor's parameter order, not slot order, so the indices run
     * 17, 15, 10, 1, 0 and so on.
     */
    private BottomSheetLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorleza.widgets.AppButtonOpensansBold) bindings[17]
            , (com.dorleza.widgets.AppButtonOpensansBold) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dorleza.widgets.CustomEditText) bindings[7]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[8]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Button) bindings[9]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[6]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[12]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[3]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[5]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[4]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[11]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[2]
            );
        // container is slot 0, the root, whose tag mapBindings used to find it; the tag is cleared
        // here before the binding is attached.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets mDirtyFlags to 0x2, a nonzero value that keeps hasPendingBindings true until
     * executeBindings runs, and schedules that run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock used by invalidateAll and executeBindings, so it never
     * sees a partly applied update.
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
     * Returns false for any other id, which tells the caller the variable is not part of this
     * binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id of the "viewmodel" variable
        if (17 == variableId) {
            setViewmodel((com.dorleza.viewmodel.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference in the base field; it sets no dirty bit and requests no rebind.
     */
    public void setViewmodel(@Nullable com.dorleza.viewmodel.login.LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    /**
     * With zero local fields registered in the super call, no change notification can arrive, so
     * this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags to 0 and writes no view values, so a call after invalidateAll just ends the
     * pending state.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
