/*
 * Concrete binding for the splash layout. The constructor gathers the root and three id-tagged
 * views into an array through mapBindings, passes slots 1 to 3 to the parent's fields, and then
 * calls invalidateAll to schedule a first rebind. setViewmodel, reached directly or through
 * setVariable(17, …), stores the viewmodel, sets dirty bit 0x1 and requests a rebind.
 * executeBindings takes and clears the dirty bits but writes nothing to the views. Every read and
 * write of mDirtyFlags is synchronized on the instance.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.R;

/**
 * Binds layout/activity_splash_screen.xml.
 */
public class ActivitySplashScreenBindingImpl extends ActivitySplashScreenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array, and slot 0 is the root. That gives slots 0
        // to 3, which is why mapBindings is given a size of 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.splash_video_view, 1);
        sViewsWithIds.put(R.id.constrain_network, 2);
        sViewsWithIds.put(R.id.btn_reconnect, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySplashScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySplashScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count. No observable fields are registered, so onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (com.dorleza.widgets.AppButtonOpensansBold) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.VideoView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, a bit separate from setViewmodel's 0x1.
                // hasPendingBindings then reports true until executeBindings runs.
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
        // 17 is the same id that setViewmodel passes to notifyPropertyChanged. Any other id leaves
        // the binding untouched and returns false.
        if (17 == variableId) {
            setViewmodel((com.dorleza.viewmodel.splashScreen.SplashScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.dorleza.viewmodel.splashScreen.SplashScreenViewModel Viewmodel) {
        // The field is written before the dirty bit is set, so the rebind that follows sees the
        // new value.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen together under the lock. A setViewmodel call that
            // arrives later sets a fresh bit and asks for its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set here, but the constructor's invalidateAll overwrites this with 0x2 before
     * any rebind can run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
