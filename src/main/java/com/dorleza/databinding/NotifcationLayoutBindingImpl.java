/*
 * Concrete binding for notifcation_layout that evaluates no binding expressions. Construction runs
 * mapBindings over the root once, using sViewsWithIds to put each view with an id into a 38-slot
 * array. It then casts the slots into the parent constructor, records itself on the root and
 * invalidates so that one pass is scheduled. mDirtyFlags, guarded by synchronized(this), is the
 * only state that invalidateAll, hasPendingBindings and executeBindings share. setViewmodel only
 * stores the reference, because a pass reads nothing from it.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.viewmodel.notifications.NotificationPreferenceViewModel;

public class NotifcationLayoutBindingImpl extends NotifcationLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids fill
     * slots 1 to 37 and the array needs 38 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to build.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView2, 1);
        sViewsWithIds.put(R.id.const_notification, 2);
        sViewsWithIds.put(R.id.card_contactpreference, 3);
        sViewsWithIds.put(R.id.const_allownotifications, 4);
        sViewsWithIds.put(R.id.tv_allownotifications, 5);
        sViewsWithIds.put(R.id.switchnotificationenable, 6);
        sViewsWithIds.put(R.id.card_promotions, 7);
        sViewsWithIds.put(R.id.tv_title_promotions, 8);
        sViewsWithIds.put(R.id.const_promotions, 9);
        sViewsWithIds.put(R.id.iv_promotions, 10);
        sViewsWithIds.put(R.id.tv_promotions, 11);
        sViewsWithIds.put(R.id.switchspecialpromotionsenable, 12);
        sViewsWithIds.put(R.id.const_catalogpromotions, 13);
        sViewsWithIds.put(R.id.iv_catalogpromotions, 14);
        sViewsWithIds.put(R.id.tv_catalogpromotions, 15);
        sViewsWithIds.put(R.id.switchcatalogpromotionsenable, 16);
        sViewsWithIds.put(R.id.const_tvpromotions, 17);
        sViewsWithIds.put(R.id.iv_tvpromotions, 18);
        sViewsWithIds.put(R.id.tv_tvpromotions, 19);
        sViewsWithIds.put(R.id.switchtvpromotionsenable, 20);
        sViewsWithIds.put(R.id.card_transactions, 21);
        sViewsWithIds.put(R.id.tv_title_transaction, 22);
        sViewsWithIds.put(R.id.const_informavailable, 23);
        sViewsWithIds.put(R.id.iv_informavailable, 24);
        sViewsWithIds.put(R.id.tv_informavailable, 25);
        sViewsWithIds.put(R.id.switchinformavailableenable, 26);
        sViewsWithIds.put(R.id.const_abandonedbag, 27);
        sViewsWithIds.put(R.id.iv_abandonedbag, 28);
        sViewsWithIds.put(R.id.tv_abandonedbag, 29);
        sViewsWithIds.put(R.id.switchabandonedbagenable, 30);
        sViewsWithIds.put(R.id.const_ordershipped, 31);
        sViewsWithIds.put(R.id.iv_ordershipped, 32);
        sViewsWithIds.put(R.id.tv_ordershipped, 33);
        sViewsWithIds.put(R.id.switchordershippedenable, 34);
        sViewsWithIds.put(R.id.card_notificationtxt, 35);
        sViewsWithIds.put(R.id.const_notificationtxt, 36);
        sViewsWithIds.put(R.id.tv_notificationtxt, 37);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree once and returns the filled array for the private
     * constructor. The 38 must equal the highest slot in sViewsWithIds plus one, or slot 37 would
     * fall outside the array.
     */
    public NotifcationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type at its slot. For example, bindings[3] is cast to CardView
     * because card_contactpreference was put at slot 3, so changing that element's type in the
     * layout would throw ClassCastException here. The 0 local field count means no observable is
     * watched.
     */
    private NotifcationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[35]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ScrollView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[30]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[26]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[34]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[20]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[29]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[5]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[15]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[25]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[37]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[33]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[11]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[8]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[22]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[19]
            );
        // Slot 0 is the layout's root ConstraintLayout, which the parent class exposes no field
        // for.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then records this binding on the root
        // view, so a later bind call on that view finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once every field is set, so the first scheduled pass sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a pass is pending. The initial -1 is replaced by a
                // single bit here.
                mDirtyFlags = 0x2L;
        }
        // Schedules a pass rather than running executeBindings right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use. Right after construction the flags are
            // 0x2, so this returns true until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 17 is accepted, and its value is cast to the view-model type, so an object of
        // another type for that id throws ClassCastException. Any other id returns false, telling
        // the caller the variable does not belong to this layout.
        if (17 == variableId) {
            setViewmodel((NotificationPreferenceViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable NotificationPreferenceViewModel Viewmodel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, since
        // executeBindings reads nothing from the view-model.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is registered for observation, so there is never a change
        // to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view takes a value from an expression, so a pass only resets the flags. After it,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
