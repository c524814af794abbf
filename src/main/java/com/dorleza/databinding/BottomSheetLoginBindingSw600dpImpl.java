/*
 * Binds the bottom_sheet_login views through the same 17-id map and 18-slot layout as
 * BottomSheetLoginBindingImpl. mapBindings fills the slots, and the private constructor casts them
 * into the base constructor's fixed parameter order. A LoginViewModel can be stored through
 * setViewmodel or setVariable. The only changing state is mDirtyFlags: invalidateAll sets it,
 * hasPendingBindings tests it, and executeBindings clears it without updating any view.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.viewmodel.login.LoginViewModel;

public class BottomSheetLoginBindingSw600dpImpl extends BottomSheetLoginBinding  {

    /**
     * Null because mapBindings has no include tags to resolve here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each id maps to the bindings index read later: for example, R.id.ed_email goes to 7, so
     * bindings[7] is cast to CustomEditText and becomes edEmail.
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
     * The root takes slot 0, so 17 ids need an array of 18; adding an id means raising this count.
     */
    public BottomSheetLoginBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 local fields means nothing is observed, which keeps onFieldChange inert.
     */
    private BottomSheetLoginBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the marker tag on the root, which is slot 0 and held as container.
        this.container.setTag(null);
        // Stores this binding on the root so it can be recovered from the view.
        setRootTag(root);
        // Placed after every field assignment so the scheduled pass sees a complete object.
        invalidateAll();
    }

    /**
     * The field starts as all ones and is set here to 0x2; both are nonzero, so a rebind is
     * reported as pending until executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * For example, it returns true with flags at 0x2 and false after executeBindings sets them to
     * 0.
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
     * Any id other than the one checked below leaves the view model untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id of the "viewmodel" variable
        if (17 == variableId) {
            setViewmodel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference and does nothing else: no flag changes and no rebind request.
     */
    public void setViewmodel(@Nullable LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    /**
     * No field listeners exist, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * Leaves all views as they are and only ends the pending state.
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
