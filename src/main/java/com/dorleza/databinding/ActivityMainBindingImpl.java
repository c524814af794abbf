/*
 * Concrete binding for the default main layout. The static tables tell mapBindings how to fill a
 * 29-slot array: the toolbar include goes to slot 3 and 25 id-bearing views go to slots 4 to 28.
 * The constructor passes those slots to the parent and registers the toolbar binding as a
 * contained child. Dirty bits track the toolbar (0x1), the view model (0x2) and full invalidation
 * (0x4). invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to
 * the toolbar binding.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.BR;
import com.dorleza.R;

/**
 * Binds layout/activity_main.xml.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 29 equals the view count; setIncludes says the view at index 2, the app bar,
        // includes toolbar_layout, whose binding goes to index 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(2, 
            new String[] {"toolbar_layout"},
            new int[] {3},
            new int[] {R.layout.toolbar_layout});
        // Maps view ids to slots so mapBindings also captures plain views by id; slots 0 to 3 come
        // from tags and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_bottom_navigation_view, 4);
        sViewsWithIds.put(R.id.main_navigation_view, 5);
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(R.id.image, 7);
        sViewsWithIds.put(R.id.txt_profile_name, 8);
        sViewsWithIds.put(R.id.forguest, 9);
        sViewsWithIds.put(R.id.btn_login, 10);
        sViewsWithIds.put(R.id.txt_register, 11);
        sViewsWithIds.put(R.id.cardview2, 12);
        sViewsWithIds.put(R.id.homelayout, 13);
        sViewsWithIds.put(R.id.shopby_layout, 14);
        sViewsWithIds.put(R.id.order_layout, 15);
        sViewsWithIds.put(R.id.subscriptionLayout, 16);
        sViewsWithIds.put(R.id.like_layout, 17);
        sViewsWithIds.put(R.id.likecount, 18);
        sViewsWithIds.put(R.id.account_layout, 19);
        sViewsWithIds.put(R.id.myprofile_layout, 20);
        sViewsWithIds.put(R.id.tjc_plus_layout, 21);
        sViewsWithIds.put(R.id.tjcone_layout, 22);
        sViewsWithIds.put(R.id.faq_layout, 23);
        sViewsWithIds.put(R.id.ratetheapp_layout, 24);
        sViewsWithIds.put(R.id.tv_terms, 25);
        sViewsWithIds.put(R.id.tv_privacy, 26);
        sViewsWithIds.put(R.id.tv_delivery, 27);
        sViewsWithIds.put(R.id.tv_contactus, 28);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 watches the toolbar binding, and onFieldChange dispatches on
        // that slot. For example, bindings[19] becomes accountLayout, the first view argument.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.dorleza.widgets.AppButtonOpensansBold) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.dorleza.widgets.CircularTextView) bindings[18]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.navigation.NavigationView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.dorleza.databinding.ToolbarLayoutBinding) bindings[3]
            , bindings[1] != null ? com.dorleza.databinding.LayoutSitewideViewBinding.bind((android.view.View) bindings[1]) : null
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[28]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[27]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[26]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[25]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[8]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[11]
            );
        // The app bar and drawer carried mapping tags; clearing them leaves only the root tag set
        // just below.
        this.mainAppbar.setTag(null);
        this.mainDrawerLayout.setTag(null);
        // Registers toolbarMain as a child so its changes come back through onFieldChange with
        // local field id 0.
        setContainedBinding(this.toolbarMain);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4; a later setViewmodel ORs in 0x2, giving 0x6.
                mDirtyFlags = 0x4L;
        }
        // Also marks the included toolbar dirty, so one full invalidation covers both bindings.
        toolbarMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the toolbar counts as pending here, even when this binding's own
        // flags are clear.
        if (toolbarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the same property id that setViewmodel reports; any other id leaves the binding
        // unchanged and returns false.
        if (17 == variableId) {
            // A value of another type throws ClassCastException here.
            setViewmodel((com.dorleza.viewmodel.mainActivity.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.dorleza.viewmodel.mainActivity.MainActivityViewModel Viewmodel) {
        // The field is stored before the flag is set, so a rebind triggered by the flag sees the
        // new value.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets listeners registered on this binding learn that property 17 changed.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included toolbar can observe lifecycle-aware data too.
        toolbarMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarMain((com.dorleza.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarMain(com.dorleza.databinding.ToolbarLayoutBinding ToolbarMain, int fieldId) {
        // Only a whole-binding change marks bit 0x1; a change to one specific field returns false
        // and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving while bindings run set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar's pending bindings run here as part of this binding's pass.
        executeBindingsOn(toolbarMain);
    }
    /**
     * All ones until the constructor's invalidateAll sets 0x4, so the binding reports pending work
     * from the start.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
