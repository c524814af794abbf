/*
 * Connects the views of the product-details layout to the abstract binding. It maps each view id
 * to a slot in an array and passes those slots to the superclass constructor. One dirty-flag word
 * is kept under the instance lock: construction marks it non-zero and requests a rebind, and
 * executeBindings resets it without writing to any view. A view model supplied through
 * setViewmodel or setVariable is only stored in the inherited field.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class CustomviewProductDetailsBindingImpl extends CustomviewProductDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so the five ids take slots 1 to 5, which is why
        // mapBindings is told six slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clProductDetailsTitle, 1);
        sViewsWithIds.put(R.id.textViewProductDetail, 2);
        sViewsWithIds.put(R.id.expandImage, 3);
        sViewsWithIds.put(R.id.recyclerViewProductDetails, 4);
        sViewsWithIds.put(R.id.viewExpandHight, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CustomviewProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CustomviewProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not in slot order. expandImage comes
        // from slot 3 and textViewProductDetail from slot 2, so changing the put calls above means
        // changing these indexes to match.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Slot 0 holds the root ConstraintLayout; its tag is cleared once mapping is done, and
        // setRootTag then records this binding on root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every flag bit, and replaces that value with a
        // single bit before requesting a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // resets the word to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use, so the check
            // sees a consistent value when these run on different threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is handled; any other id returns false, so the caller can tell that
        // the variable does not belong to this layout.
        if (17 == variableId) {
            setViewmodel((com.dorleza.viewmodel.productdetail.ProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dorleza.viewmodel.productdetail.ProductDetailViewModel Viewmodel) {
        // Stores the reference in the inherited field that getViewmodel reads.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observed field exists to
        // report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps hasPendingBindings consistent with this reset when it
            // is checked from another thread.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
