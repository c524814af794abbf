/*
 * Concrete binding for fragment_address_list: it collects the inflated views into an array by id,
 * hands them to the abstract parent's constructor, and tracks pending rebinds in a dirty-flag
 * word. The public constructor calls mapBindings with sViewsWithIds. The private constructor then
 * casts each array slot to its field type and calls invalidateAll, which marks the binding dirty
 * and requests a rebind. executeBindings only clears the flags, and setViewmodel stores its
 * argument without marking anything dirty, so nothing here updates a view from the view model.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class FragmentAddressListBindingImpl extends FragmentAddressListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // 17 ids take slots 1 to 17 and mapBindings is sized 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout_default, 1);
        sViewsWithIds.put(R.id.tv_default_address, 2);
        sViewsWithIds.put(R.id.view1, 3);
        sViewsWithIds.put(R.id.radio_default_address, 4);
        sViewsWithIds.put(R.id.tv_default_name, 5);
        sViewsWithIds.put(R.id.tv_address, 6);
        sViewsWithIds.put(R.id.tv_edit, 7);
        sViewsWithIds.put(R.id.spaceView1, 8);
        sViewsWithIds.put(R.id.const_additional, 9);
        sViewsWithIds.put(R.id.tv_additional_address, 10);
        sViewsWithIds.put(R.id.view2, 11);
        sViewsWithIds.put(R.id.rv_address_book_list, 12);
        sViewsWithIds.put(R.id.constraint_no_image, 13);
        sViewsWithIds.put(R.id.img_adddrees, 14);
        sViewsWithIds.put(R.id.tv_no_addreess, 15);
        sViewsWithIds.put(R.id.bottom_constraintLayout, 16);
        sViewsWithIds.put(R.id.add_new_address_btn, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAddressListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentAddressListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable field is tracked. Slots are cast
        // according to the table above; for example, bindings[17] is the view with id
        // add_new_address_btn.
        super(bindingComponent, root, 0
            , (com.dorleza.widgets.AppButtonOpensansBold) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.view.View) bindings[8]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[10]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[6]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[2]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[5]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag, and setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with a single bit, so hasPendingBindings
                // stays true until executeBindings sets the word to 0.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is accepted; any other id returns false, telling the caller that the
        // variable does not belong to this layout.
        if (17 == variableId) {
            setViewmodel((com.dorleza.viewmodel.addressbook.AddressListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.dorleza.viewmodel.addressbook.AddressListViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    /**
     * Always false: with no observable fields registered there is no change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Written under the same instance lock that invalidateAll and hasPendingBindings hold.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
