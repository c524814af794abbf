/*
 * Wraps the views of the customview_pdp_join_plus layout in one object whose final fields point at
 * its required child views. Callers get an instance from inflate or bind. Both inflate overloads
 * end in bind, which looks up every child under the given root by resource ID. The lookup stops at
 * the first ID it cannot find and throws with that ID's resource name. The private constructor
 * only stores the references it is given, and getRoot hands back the outer ConstraintLayout. The
 * binding keeps no other state and never looks views up again, so a freshly inflated layout needs
 * a new binding.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppButtonOpensansSemiBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Instances can only be built through bind, because the constructor is private. Every field is
 * final and is assigned exactly once, so a binding always points at the view tree it was created
 * for.
 */
public final class CustomviewPdpJoinPlusBinding implements ViewBinding {
    /**
     * A ConstraintLayout helper that takes its position from the views it references, so it lays
     * out other views rather than showing content of its own.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final AppButtonOpensansSemiBold btAddActivate;

    @NonNull
    public final AppButtonOpensansSemiBold btReminderLate;

    @NonNull
    public final ConstraintLayout clJoinPlanDetails;

    @NonNull
    public final ConstraintLayout clJoinPlusMain;

    @NonNull
    public final ConstraintLayout clPlusBenefitsApplied;

    /**
     * Holds the same object as rootView and getRoot. bind casts the root to fill it rather than
     * looking it up by ID, so the layout's top element must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout constRootView;

    /**
     * Declared as AppCompatTextView, so any code that reaches it through this field can use the
     * text view API.
     */
    @NonNull
    public final AppCompatTextView divier1;

    /**
     * A ConstraintLayout positioning helper that other views in the layout can be constrained
     * against, with no content of its own.
     */
    @NonNull
    public final Guideline guideline1;

    /**
     * Typed as plain View, so only View methods are available here without a cast. The same holds
     * for ivExtendedWarranty, ivUnlimitedFree and viewMid.
     */
    @NonNull
    public final View ivExclusiveDetails;

    @NonNull
    public final View ivExtendedWarranty;

    @NonNull
    public final ImageView ivTjc;

    @NonNull
    public final ImageView ivTjc2;

    @NonNull
    public final ImageView ivTjcCheck1;

    @NonNull
    public final ImageView ivTjcCheck2;

    @NonNull
    public final View ivUnlimitedFree;

    @NonNull
    public final LinearLayout llBenefitsDeliveryOff;

    @NonNull
    public final LinearLayout llBenefitsWarrantyOff;

    /**
     * Declared as ImageView, so this field offers no checked-state API of a radio button. Any
     * selected look has to come from the image or other view state set by the caller.
     */
    @NonNull
    public final ImageView rbPerMonth;

    @NonNull
    public final ImageView rbPerYear;

    @NonNull
    public final RelativeLayout rlAddActivate;

    @NonNull
    public final RelativeLayout rlReminderLate;

    @NonNull
    public final AppTextViewOpensansRegular tvBenefitsAppliedText;

    @NonNull
    public final AppTextViewOpensansSemiBold tvExclusiveDetails;

    @NonNull
    public final AppTextViewOpensansSemiBold tvExtendedWarranty;

    @NonNull
    public final AppTextViewOpensansSemiBold tvFreeDeliveryAmount;

    @NonNull
    public final AppTextViewOpensansRegular tvFreeDeliveryText;

    @NonNull
    public final AppTextViewOpensansSemiBold tvFreeWarrantyAmount;

    @NonNull
    public final AppTextViewOpensansRegular tvFreeWarrantyText;

    @NonNull
    public final AppTextViewOpensansSemiBold tvJoinTxt;

    @NonNull
    public final AppTextViewOpensansSemiBold tvMembership;

    @NonNull
    public final AppTextViewOpensansBold tvPerMonthPlusPrice;

    @NonNull
    public final AppTextViewOpensansRegular tvPerMonthText;

    @NonNull
    public final AppTextViewOpensansBold tvPerYearPlusPrice;

    @NonNull
    public final AppTextViewOpensansRegular tvPerYearText;

    @NonNull
    public final AppTextViewOpensansSemiBold tvPercentSave;

    @NonNull
    public final AppTextViewOpensansBold tvSelectPlan;

    @NonNull
    public final AppTextViewOpensansSemiBold tvUnlimitedFree;

    @NonNull
    public final View viewMid;

    @NonNull
    public final ImageView viewSeperator3;

    @NonNull
    public final ImageView viewSeperator4;

    /**
     * Only bind calls this constructor. The argument order must match the long call in bind
     * exactly, because several neighbouring parameters share a type: swapping two of them would
     * compile and silently bind the wrong view. rootView and constRootView receive the same
     * object.
     */
    private CustomviewPdpJoinPlusBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier,
            @NonNull AppButtonOpensansSemiBold btAddActivate,
            @NonNull AppButtonOpensansSemiBold btReminderLate,
            @NonNull ConstraintLayout clJoinPlanDetails,
            @NonNull ConstraintLayout clJoinPlusMain,
            @NonNull ConstraintLayout clPlusBenefitsApplied,
            @NonNull ConstraintLayout constRootView,
            @NonNull AppCompatTextView divier1,
            @NonNull Guideline guideline1,
            @NonNull View ivExclusiveDetails,
            @NonNull View ivExtendedWarranty,
            @NonNull ImageView ivTjc,
            @NonNull ImageView ivTjc2,
            @NonNull ImageView ivTjcCheck1,
            @NonNull ImageView ivTjcCheck2,
            @NonNull View ivUnlimitedFree,
            @NonNull LinearLayout llBenefitsDeliveryOff,
            @NonNull LinearLayout llBenefitsWarrantyOff,
            @NonNull ImageView rbPerMonth,
            @NonNull ImageView rbPerYear,
            @NonNull RelativeLayout rlAddActivate,
            @NonNull RelativeLayout rlReminderLate,
            @NonNull AppTextViewOpensansRegular tvBenefitsAppliedText,
            @NonNull AppTextViewOpensansSemiBold tvExclusiveDetails,
            @NonNull AppTextViewOpensansSemiBold tvExtendedWarranty,
            @NonNull AppTextViewOpensansSemiBold tvFreeDeliveryAmount,
            @NonNull AppTextViewOpensansRegular tvFreeDeliveryText,
            @NonNull AppTextViewOpensansSemiBold tvFreeWarrantyAmount,
            @NonNull AppTextViewOpensansRegular tvFreeWarrantyText,
            @NonNull AppTextViewOpensansSemiBold tvJoinTxt,
            @NonNull AppTextViewOpensansSemiBold tvMembership,
            @NonNull AppTextViewOpensansBold tvPerMonthPlusPrice,
            @NonNull AppTextViewOpensansRegular tvPerMonthText,
            @NonNull AppTextViewOpensansBold tvPerYearPlusPrice,
            @NonNull AppTextViewOpensansRegular tvPerYearText,
            @NonNull AppTextViewOpensansSemiBold tvPercentSave,
            @NonNull AppTextViewOpensansBold tvSelectPlan,
            @NonNull AppTextViewOpensansSemiBold tvUnlimitedFree,
            @NonNull View viewMid,
            @NonNull ImageView viewSeperator3,
            @NonNull ImageView viewSeperator4
            ) {
        // Assigns the private rootView field declared further down. Java allows that, as long as a
        // final field gets exactly one assignment in every constructor.
        this.rootView = rootView;
        this.barrier = barrier;
        this.btAddActivate = btAddActivate;
        this.btReminderLate = btReminderLate;
        this.clJoinPlanDetails = clJoinPlanDetails;
        this.clJoinPlusMain = clJoinPlusMain;
        this.clPlusBenefitsApplied = clPlusBenefitsApplied;
        this.constRootView = constRootView;
        this.divier1 = divier1;
        this.guideline1 = guideline1;
        this.ivExclusiveDetails = ivExclusiveDetails;
        this.ivExtendedWarranty = ivExtendedWarranty;
        this.ivTjc = ivTjc;
        this.ivTjc2 = ivTjc2;
        this.ivTjcCheck1 = ivTjcCheck1;
        this.ivTjcCheck2 = ivTjcCheck2;
        this.ivUnlimitedFree = ivUnlimitedFree;
        this.llBenefitsDeliveryOff = llBenefitsDeliveryOff;
        this.llBenefitsWarrantyOff = llBenefitsWarrantyOff;
        this.rbPerMonth = rbPerMonth;
        this.rbPerYear = rbPerYear;
        this.rlAddActivate = rlAddActivate;
        this.rlReminderLate = rlReminderLate;
        this.tvBenefitsAppliedText = tvBenefitsAppliedText;
        this.tvExclusiveDetails = tvExclusiveDetails;
        this.tvExtendedWarranty = tvExtendedWarranty;
        this.tvFreeDeliveryAmount = tvFreeDeliveryAmount;
        this.tvFreeDeliveryText = tvFreeDeliveryText;
        this.tvFreeWarrantyAmount = tvFreeWarrantyAmount;
        this.tvFreeWarrantyText = tvFreeWarrantyText;
        this.tvJoinTxt = tvJoinTxt;
        this.tvMembership = tvMembership;
        this.tvPerMonthPlusPrice = tvPerMonthPlusPrice;
        this.tvPerMonthText = tvPerMonthText;
        this.tvPerYearPlusPrice = tvPerYearPlusPrice;
        this.tvPerYearText = tvPerYearText;
        this.tvPercentSave = tvPercentSave;
        this.tvSelectPlan = tvSelectPlan;
        this.tvUnlimitedFree = tvUnlimitedFree;
        this.viewMid = viewMid;
        this.viewSeperator3 = viewSeperator3;
        this.viewSeperator4 = viewSeperator4;
    }

    /**
     * Returns the object that was passed in as rootView, which is also what constRootView holds.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Declared after the constructor yet assigned in it. This is the view getRoot returns to the
     * ViewBinding interface.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Passes a null parent and false. The root's layout_ attributes therefore produce no
     * LayoutParams, and the caller must supply them when it adds the returned root to a container.
     */
    @NonNull
    public static CustomviewPdpJoinPlusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach branch calls
     * addView on it directly.
     */
    @NonNull
    public static CustomviewPdpJoinPlusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attaching. The parent is used only to
        // build the root's LayoutParams. Attaching here would make inflate return the parent
        // instead of the new view, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.customview_pdp_join_plus, parent, false);
        // Adds the view explicitly, so the inflated root is attached and still returned. With
        // attachToParent true and a null parent, this line throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any addView, so the returned binding refers to views that may already be in
        // the caller's hierarchy.
        return bind(root);
    }

    /**
     * rootView must be the top of this layout. findChildViewById searches below the given view,
     * and the root itself is cast to ConstraintLayout twice, so an ancestor or a different root
     * type fails with a missing-view or ClassCastException.
     */
    @NonNull
    public static CustomviewPdpJoinPlusBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup currently in progress, so the error code after the labeled
        // block can name the view that was not found.
        int id;
        // A labeled block: every break jumps past the return to the error path below. Because the
        // checks run in this fixed order, only the first missing ID is reported, even if several
        // are absent.
        missingId: {
            id = R.id.barrier;
            // findChildViewById is generic, and its result is cast to the variable's declared
            // type. A view with this ID but of a different class therefore fails with a
            // ClassCastException here, not with the missing-view error.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.btAddActivate;
            AppButtonOpensansSemiBold btAddActivate = ViewBindings.findChildViewById(rootView, id);
            if (btAddActivate == null) {
                break missingId;
            }

            id = R.id.btReminderLate;
            AppButtonOpensansSemiBold btReminderLate = ViewBindings.findChildViewById(rootView, id);
            if (btReminderLate == null) {
                break missingId;
            }

            id = R.id.clJoinPlanDetails;
            ConstraintLayout clJoinPlanDetails = ViewBindings.findChildViewById(rootView, id);
            if (clJoinPlanDetails == null) {
                break missingId;
            }

            id = R.id.clJoinPlusMain;
            ConstraintLayout clJoinPlusMain = ViewBindings.findChildViewById(rootView, id);
            if (clJoinPlusMain == null) {
                break missingId;
            }

            id = R.id.clPlusBenefitsApplied;
            ConstraintLayout clPlusBenefitsApplied = ViewBindings.findChildViewById(rootView, id);
            if (clPlusBenefitsApplied == null) {
                break missingId;
            }

            // The root is taken as it is rather than found by ID, so this step needs no null
            // check. It is placed in field order, but it depends only on the root, and a wrong
            // root type throws here before any later lookup runs.
            ConstraintLayout constRootView = (ConstraintLayout) rootView;

            // From here on, each block repeats the same pattern. It records the ID, searches the
            // tree, and breaks out on null. Adding a view to the layout means adding a block, a
            // constructor parameter, a field and an argument in matching order.
            id = R.id.divier1;
            AppCompatTextView divier1 = ViewBindings.findChildViewById(rootView, id);
            if (divier1 == null) {
                break missingId;
            }

            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.ivExclusiveDetails;
            View ivExclusiveDetails = ViewBindings.findChildViewById(rootView, id);
            if (ivExclusiveDetails == null) {
                break missingId;
            }

            id = R.id.ivExtendedWarranty;
            View ivExtendedWarranty = ViewBindings.findChildViewById(rootView, id);
            if (ivExtendedWarranty == null) {
                break missingId;
            }

            id = R.id.ivTjc;
            ImageView ivTjc = ViewBindings.findChildViewById(rootView, id);
            if (ivTjc == null) {
                break missingId;
            }

            id = R.id.ivTjc2;
            ImageView ivTjc2 = ViewBindings.findChildViewById(rootView, id);
            if (ivTjc2 == null) {
                break missingId;
            }

            id = R.id.ivTjcCheck1;
            ImageView ivTjcCheck1 = ViewBindings.findChildViewById(rootView, id);
            if (ivTjcCheck1 == null) {
                break missingId;
            }

            id = R.id.ivTjcCheck2;
            ImageView ivTjcCheck2 = ViewBindings.findChildViewById(rootView, id);
            if (ivTjcCheck2 == null) {
                break missingId;
            }

            id = R.id.ivUnlimitedFree;
            View ivUnlimitedFree = ViewBindings.findChildViewById(rootView, id);
            if (ivUnlimitedFree == null) {
                break missingId;
            }

            id = R.id.llBenefitsDeliveryOff;
            LinearLayout llBenefitsDeliveryOff = ViewBindings.findChildViewById(rootView, id);
            if (llBenefitsDeliveryOff == null) {
                break missingId;
            }

            id = R.id.llBenefitsWarrantyOff;
            LinearLayout llBenefitsWarrantyOff = ViewBindings.findChildViewById(rootView, id);
            if (llBenefitsWarrantyOff == null) {
                break missingId;
            }

            // Found by ID and typed as ImageView, like rbPerYear below. If the layout declared
            // either one as another view class, the assignment would throw a ClassCastException.
            id = R.id.rbPerMonth;
            ImageView rbPerMonth = ViewBindings.findChildViewById(rootView, id);
            if (rbPerMonth == null) {
                break missingId;
            }

            id = R.id.rbPerYear;
            ImageView rbPerYear = ViewBindings.findChildViewById(rootView, id);
            if (rbPerYear == null) {
                break missingId;
            }

            id = R.id.rlAddActivate;
            RelativeLayout rlAddActivate = ViewBindings.findChildViewById(rootView, id);
            if (rlAddActivate == null) {
                break missingId;
            }

            id = R.id.rlReminderLate;
            RelativeLayout rlReminderLate = ViewBindings.findChildViewById(rootView, id);
            if (rlReminderLate == null) {
                break missingId;
            }

            id = R.id.tvBenefitsAppliedText;
            AppTextViewOpensansRegular tvBenefitsAppliedText = ViewBindings.findChildViewById(rootView, id);
            if (tvBenefitsAppliedText == null) {
                break missingId;
            }

            id = R.id.tvExclusiveDetails;
            AppTextViewOpensansSemiBold tvExclusiveDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvExclusiveDetails == null) {
                break missingId;
            }

            id = R.id.tvExtendedWarranty;
            AppTextViewOpensansSemiBold tvExtendedWarranty = ViewBindings.findChildViewById(rootView, id);
            if (tvExtendedWarranty == null) {
                break missingId;
            }

            id = R.id.tvFreeDeliveryAmount;
            AppTextViewOpensansSemiBold tvFreeDeliveryAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeDeliveryAmount == null) {
                break missingId;
            }

            id = R.id.tvFreeDeliveryText;
            AppTextViewOpensansRegular tvFreeDeliveryText = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeDeliveryText == null) {
                break missingId;
            }

            id = R.id.tvFreeWarrantyAmount;
            AppTextViewOpensansSemiBold tvFreeWarrantyAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeWarrantyAmount == null) {
                break missingId;
            }

            id = R.id.tvFreeWarrantyText;
            AppTextViewOpensansRegular tvFreeWarrantyText = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeWarrantyText == null) {
                break missingId;
            }

            id = R.id.tvJoinTxt;
            AppTextViewOpensansSemiBold tvJoinTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinTxt == null) {
                break missingId;
            }

            id = R.id.tvMembership;
            AppTextViewOpensansSemiBold tvMembership = ViewBindings.findChildViewById(rootView, id);
            if (tvMembership == null) {
                break missingId;
            }

            id = R.id.tvPerMonthPlusPrice;
            AppTextViewOpensansBold tvPerMonthPlusPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPerMonthPlusPrice == null) {
                break missingId;
            }

            id = R.id.tvPerMonthText;
            AppTextViewOpensansRegular tvPerMonthText = ViewBindings.findChildViewById(rootView, id);
            if (tvPerMonthText == null) {
                break missingId;
            }

            id = R.id.tvPerYearPlusPrice;
            AppTextViewOpensansBold tvPerYearPlusPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPerYearPlusPrice == null) {
                break missingId;
            }

            id = R.id.tvPerYearText;
            AppTextViewOpensansRegular tvPerYearText = ViewBindings.findChildViewById(rootView, id);
            if (tvPerYearText == null) {
                break missingId;
            }

            id = R.id.tvPercentSave;
            AppTextViewOpensansSemiBold tvPercentSave = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentSave == null) {
                break missingId;
            }

            id = R.id.tvSelectPlan;
            AppTextViewOpensansBold tvSelectPlan = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectPlan == null) {
                break missingId;
            }

            id = R.id.tvUnlimitedFree;
            AppTextViewOpensansSemiBold tvUnlimitedFree = ViewBindings.findChildViewById(rootView, id);
            if (tvUnlimitedFree == null) {
                break missingId;
            }

            // Looked up as a plain View, so any view class carrying this ID in the layout passes
            // the implicit cast.
            id = R.id.viewMid;
            View viewMid = ViewBindings.findChildViewById(rootView, id);
            if (viewMid == null) {
                break missingId;
            }

            id = R.id.viewSeperator3;
            ImageView viewSeperator3 = ViewBindings.findChildViewById(rootView, id);
            if (viewSeperator3 == null) {
                break missingId;
            }

            // Last lookup. Reaching the return below means all IDs were found, so every
            // constructor argument is non-null.
            id = R.id.viewSeperator4;
            ImageView viewSeperator4 = ViewBindings.findChildViewById(rootView, id);
            if (viewSeperator4 == null) {
                break missingId;
            }

            // The root is cast again and passed both as rootView and as constRootView, so getRoot
            // and that field refer to one object.
            return new CustomviewPdpJoinPlusBinding((ConstraintLayout) rootView, barrier, btAddActivate,
                    btReminderLate, clJoinPlanDetails, clJoinPlusMain, clPlusBenefitsApplied,
                    constRootView, divier1, guideline1, ivExclusiveDetails, ivExtendedWarranty, ivTjc,
                    ivTjc2, ivTjcCheck1, ivTjcCheck2, ivUnlimitedFree, llBenefitsDeliveryOff,
                    llBenefitsWarrantyOff, rbPerMonth, rbPerYear, rlAddActivate, rlReminderLate,
                    tvBenefitsAppliedText, tvExclusiveDetails, tvExtendedWarranty,
                    tvFreeDeliveryAmount, tvFreeDeliveryText, tvFreeWarrantyAmount, tvFreeWarrantyText,
                    tvJoinTxt, tvMembership, tvPerMonthPlusPrice, tvPerMonthText, tvPerYearPlusPrice,
                    tvPerYearText, tvPercentSave, tvSelectPlan, tvUnlimitedFree, viewMid,
                    viewSeperator3, viewSeperator4);
        }
        // Reached only through a break. Here id still holds the ID that failed, and
        // getResourceName turns it into a readable name. For example, if viewMid were absent, id
        // would equal R.id.viewMid and the name would end in id/viewMid. An ID unknown to the
        // resources would make this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException whose message names the view, so callers
        // that want to recover from a layout mismatch must catch that type rather than a checked
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
