/*
 * Binds the views of R.layout.fragment_contact_us to final fields so that callers can use them
 * without repeated lookups. A caller gets an instance through inflate, which builds the layout and
 * passes its root to bind, or by calling bind directly on a root inflated elsewhere. bind resolves
 * 21 child views by id in a fixed order and calls the private constructor only when every lookup
 * succeeds. The first absent view ends the call with a NullPointerException naming that id. The
 * instance holds nothing but its final fields, and every one of them lies under the view that
 * getRoot returns.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.ui.customview.CustomViewSeparator;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class FragmentContactUsBinding implements ViewBinding {
  /**
   * Holds the same object as constContactUs, since bind passes the cast root for both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: it is rootView itself, cast to ConstraintLayout in bind.
   */
  @NonNull
  public final ConstraintLayout constContactUs;

  @NonNull
  public final CustomViewSeparator cvSeperator1;

  @NonNull
  public final CustomViewSeparator cvSeperator2;

  @NonNull
  public final CustomViewSeparator cvSeperator3;

  @NonNull
  public final ImageView ivAddressIcon;

  @NonNull
  public final ImageView ivAssistance;

  @NonNull
  public final ImageView ivCallIcon;

  @NonNull
  public final ImageView ivEmailIcon;

  @NonNull
  public final AppTextViewOpensansRegular tvAddressValue;

  @NonNull
  public final AppTextViewOpensansRegular tvCallMondayToFriday;

  @NonNull
  public final AppTextViewOpensansRegular tvCallRoi;

  @NonNull
  public final AppTextViewOpensansSemiBold tvCallRoiValue;

  @NonNull
  public final AppTextViewOpensansSemiBold tvCallTxt;

  @NonNull
  public final AppTextViewOpensansRegular tvCallUk;

  @NonNull
  public final AppTextViewOpensansSemiBold tvCallUkValue;

  @NonNull
  public final AppTextViewOpensansRegular tvCallWeekend;

  @NonNull
  public final AppTextViewOpensansSemiBold tvEmailAddressTxt;

  @NonNull
  public final AppTextViewOpensansSemiBold tvEmailValue;

  @NonNull
  public final AppTextViewOpensansBold tvNeedAssistant;

  @NonNull
  public final AppTextViewOpensansSemiBold tvReachUsTxt;

  @NonNull
  public final AppTextViewOpensansRegular tvWeNeedHelp;

  @NonNull
  public final AppTextViewOpensansRegular tvWriteEmail;

  /**
   * Private, so instances come only from bind, and bind has already checked that each argument is
   * non-null; the constructor just stores them.
   */
  private FragmentContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constContactUs, @NonNull CustomViewSeparator cvSeperator1,
      @NonNull CustomViewSeparator cvSeperator2, @NonNull CustomViewSeparator cvSeperator3,
      @NonNull ImageView ivAddressIcon, @NonNull ImageView ivAssistance,
      @NonNull ImageView ivCallIcon, @NonNull ImageView ivEmailIcon,
      @NonNull AppTextViewOpensansRegular tvAddressValue,
      @NonNull AppTextViewOpensansRegular tvCallMondayToFriday,
      @NonNull AppTextViewOpensansRegular tvCallRoi,
      @NonNull AppTextViewOpensansSemiBold tvCallRoiValue,
      @NonNull AppTextViewOpensansSemiBold tvCallTxt,
      @NonNull AppTextViewOpensansRegular tvCallUk,
      @NonNull AppTextViewOpensansSemiBold tvCallUkValue,
      @NonNull AppTextViewOpensansRegular tvCallWeekend,
      @NonNull AppTextViewOpensansSemiBold tvEmailAddressTxt,
      @NonNull AppTextViewOpensansSemiBold tvEmailValue,
      @NonNull AppTextViewOpensansBold tvNeedAssistant,
      @NonNull AppTextViewOpensansSemiBold tvReachUsTxt,
      @NonNull AppTextViewOpensansRegular tvWeNeedHelp,
      @NonNull AppTextViewOpensansRegular tvWriteEmail) {
    this.rootView = rootView;
    this.constContactUs = constContactUs;
    this.cvSeperator1 = cvSeperator1;
    this.cvSeperator2 = cvSeperator2;
    this.cvSeperator3 = cvSeperator3;
    this.ivAddressIcon = ivAddressIcon;
    this.ivAssistance = ivAssistance;
    this.ivCallIcon = ivCallIcon;
    this.ivEmailIcon = ivEmailIcon;
    this.tvAddressValue = tvAddressValue;
    this.tvCallMondayToFriday = tvCallMondayToFriday;
    this.tvCallRoi = tvCallRoi;
    this.tvCallRoiValue = tvCallRoiValue;
    this.tvCallTxt = tvCallTxt;
    this.tvCallUk = tvCallUk;
    this.tvCallUkValue = tvCallUkValue;
    this.tvCallWeekend = tvCallWeekend;
    this.tvEmailAddressTxt = tvEmailAddressTxt;
    this.tvEmailValue = tvEmailValue;
    this.tvNeedAssistant = tvNeedAssistant;
    this.tvReachUsTxt = tvReachUsTxt;
    this.tvWeNeedHelp = tvWeNeedHelp;
    this.tvWriteEmail = tvWriteEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was given to bind, which is the layout's top view.
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater create layout params for the
    // root, while the call returns the layout's own root rather than parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws. The root is
    // added before bind runs, so if bind then throws, the view stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout: the lookups search beneath it, and it is cast to
   * ConstraintLayout.
   */
  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each missing view breaks out to the throw below, and the only normal exit is
    // the return at its end.
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any
      // lookup and without the missing-view message.
      ConstraintLayout constContactUs = (ConstraintLayout) rootView;

      // Setting id before each lookup is what lets the throw report the right view. For example,
      // if cvSeperator2 is absent, id still equals R.id.cvSeperator2 when the break runs.
      id = R.id.cvSeperator1;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view that has this id but a different class fails with ClassCastException rather than the
      // missing-view message.
      CustomViewSeparator cvSeperator1 = ViewBindings.findChildViewById(rootView, id);
      if (cvSeperator1 == null) {
        break missingId;
      }

      id = R.id.cvSeperator2;
      CustomViewSeparator cvSeperator2 = ViewBindings.findChildViewById(rootView, id);
      if (cvSeperator2 == null) {
        break missingId;
      }

      id = R.id.cvSeperator3;
      CustomViewSeparator cvSeperator3 = ViewBindings.findChildViewById(rootView, id);
      if (cvSeperator3 == null) {
        break missingId;
      }

      id = R.id.ivAddressIcon;
      ImageView ivAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressIcon == null) {
        break missingId;
      }

      id = R.id.ivAssistance;
      ImageView ivAssistance = ViewBindings.findChildViewById(rootView, id);
      if (ivAssistance == null) {
        break missingId;
      }

      id = R.id.ivCallIcon;
      ImageView ivCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCallIcon == null) {
        break missingId;
      }

      id = R.id.ivEmailIcon;
      ImageView ivEmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailIcon == null) {
        break missingId;
      }

      id = R.id.tvAddressValue;
      AppTextViewOpensansRegular tvAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressValue == null) {
        break missingId;
      }

      id = R.id.tvCallMondayToFriday;
      AppTextViewOpensansRegular tvCallMondayToFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvCallMondayToFriday == null) {
        break missingId;
      }

      id = R.id.tvCallRoi;
      AppTextViewOpensansRegular tvCallRoi = ViewBindings.findChildViewById(rootView, id);
      if (tvCallRoi == null) {
        break missingId;
      }

      id = R.id.tvCallRoiValue;
      AppTextViewOpensansSemiBold tvCallRoiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCallRoiValue == null) {
        break missingId;
      }

      id = R.id.tvCallTxt;
      AppTextViewOpensansSemiBold tvCallTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTxt == null) {
        break missingId;
      }

      id = R.id.tvCallUk;
      AppTextViewOpensansRegular tvCallUk = ViewBindings.findChildViewById(rootView, id);
      if (tvCallUk == null) {
        break missingId;
      }

      id = R.id.tvCallUkValue;
      AppTextViewOpensansSemiBold tvCallUkValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCallUkValue == null) {
        break missingId;
      }

      id = R.id.tvCallWeekend;
      AppTextViewOpensansRegular tvCallWeekend = ViewBindings.findChildViewById(rootView, id);
      if (tvCallWeekend == null) {
        break missingId;
      }

      id = R.id.tvEmailAddressTxt;
      AppTextViewOpensansSemiBold tvEmailAddressTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAddressTxt == null) {
        break missingId;
      }

      id = R.id.tvEmailValue;
      AppTextViewOpensansSemiBold tvEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailValue == null) {
        break missingId;
      }

      id = R.id.tvNeedAssistant;
      AppTextViewOpensansBold tvNeedAssistant = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedAssistant == null) {
        break missingId;
      }

      id = R.id.tvReachUsTxt;
      AppTextViewOpensansSemiBold tvReachUsTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvReachUsTxt == null) {
        break missingId;
      }

      id = R.id.tvWeNeedHelp;
      AppTextViewOpensansRegular tvWeNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvWeNeedHelp == null) {
        break missingId;
      }

      id = R.id.tvWriteEmail;
      AppTextViewOpensansRegular tvWriteEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteEmail == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned non-null. rootView is passed twice, once as the
      // root and once as constContactUs.
      return new FragmentContactUsBinding((ConstraintLayout) rootView, constContactUs,
          cvSeperator1, cvSeperator2, cvSeperator3, ivAddressIcon, ivAssistance, ivCallIcon,
          ivEmailIcon, tvAddressValue, tvCallMondayToFriday, tvCallRoi, tvCallRoiValue, tvCallTxt,
          tvCallUk, tvCallUkValue, tvCallWeekend, tvEmailAddressTxt, tvEmailValue,
          tvNeedAssistant, tvReachUsTxt, tvWeNeedHelp, tvWriteEmail);
    }
    // A resource name reads package:type/entry, for example com.dorleza:id/cvSeperator1,
    // which identifies the absent view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is named, because the views after it are never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
