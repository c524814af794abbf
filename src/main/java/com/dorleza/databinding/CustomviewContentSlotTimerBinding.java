/*
 * Binds the views of the customview_content_slot_timer layout, whose LinearLayout root holds three
 * LinearLayouts and seven custom semi-bold text views. The text views are a heading, two
 * separators and one value view each for hours, minutes and seconds. Both inflate overloads pass
 * the inflated root to bind. bind finds each child by ID under the root and fills the private
 * constructor, or throws NullPointerException naming the first ID it could not find.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class CustomviewContentSlotTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTimerHours;

  @NonNull
  public final LinearLayout llTimerMinutes;

  @NonNull
  public final LinearLayout llTimerRoot;

  @NonNull
  public final LinearLayout llTimerSeconds;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSeperator1;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSeperator2;

  @NonNull
  public final AppTextViewOpensansSemiBold tvTimerHH;

  @NonNull
  public final AppTextViewOpensansSemiBold tvTimerHeading;

  @NonNull
  public final AppTextViewOpensansSemiBold tvTimerMM;

  @NonNull
  public final AppTextViewOpensansSemiBold tvTimerSS;

  private CustomviewContentSlotTimerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTimerHours, @NonNull LinearLayout llTimerMinutes,
      @NonNull LinearLayout llTimerRoot, @NonNull LinearLayout llTimerSeconds,
      @NonNull AppTextViewOpensansSemiBold tvSeperator1,
      @NonNull AppTextViewOpensansSemiBold tvSeperator2,
      @NonNull AppTextViewOpensansSemiBold tvTimerHH,
      @NonNull AppTextViewOpensansSemiBold tvTimerHeading,
      @NonNull AppTextViewOpensansSemiBold tvTimerMM,
      @NonNull AppTextViewOpensansSemiBold tvTimerSS) {
    this.rootView = rootView;
    this.llTimerHours = llTimerHours;
    this.llTimerMinutes = llTimerMinutes;
    this.llTimerRoot = llTimerRoot;
    this.llTimerSeconds = llTimerSeconds;
    this.tvSeperator1 = tvSeperator1;
    this.tvSeperator2 = tvSeperator2;
    this.tvTimerHH = tvTimerHH;
    this.tvTimerHeading = tvTimerHeading;
    this.tvTimerMM = tvTimerMM;
    this.tvTimerSS = tvTimerSS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewContentSlotTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout params from a container here because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewContentSlotTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, so bind always receives the timer
    // layout's own root; attaching happens afterwards only on request.
    View root = inflater.inflate(R.layout.customview_content_slot_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewContentSlotTimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that, after a break, it still holds the ID that failed.
      id = R.id.llTimerHours;
      LinearLayout llTimerHours = ViewBindings.findChildViewById(rootView, id);
      if (llTimerHours == null) {
        break missingId;
      }

      id = R.id.llTimerMinutes;
      LinearLayout llTimerMinutes = ViewBindings.findChildViewById(rootView, id);
      if (llTimerMinutes == null) {
        break missingId;
      }

      // The root is cast only here, after the hours and minutes lookups. A missing hours or
      // minutes view therefore gives the NullPointerException first. A root that is not a
      // LinearLayout fails with ClassCastException only once both have been found.
      LinearLayout llTimerRoot = (LinearLayout) rootView;

      id = R.id.llTimerSeconds;
      LinearLayout llTimerSeconds = ViewBindings.findChildViewById(rootView, id);
      if (llTimerSeconds == null) {
        break missingId;
      }

      // These two IDs keep the spelling Seperator; the layout must use the same spelling or they
      // are reported missing.
      id = R.id.tvSeperator1;
      AppTextViewOpensansSemiBold tvSeperator1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeperator1 == null) {
        break missingId;
      }

      id = R.id.tvSeperator2;
      AppTextViewOpensansSemiBold tvSeperator2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeperator2 == null) {
        break missingId;
      }

      id = R.id.tvTimerHH;
      AppTextViewOpensansSemiBold tvTimerHH = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerHH == null) {
        break missingId;
      }

      id = R.id.tvTimerHeading;
      AppTextViewOpensansSemiBold tvTimerHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerHeading == null) {
        break missingId;
      }

      id = R.id.tvTimerMM;
      AppTextViewOpensansSemiBold tvTimerMM = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerMM == null) {
        break missingId;
      }

      // Last of the nine ID lookups; reaching the return means every child was found.
      id = R.id.tvTimerSS;
      AppTextViewOpensansSemiBold tvTimerSS = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerSS == null) {
        break missingId;
      }

      // rootView is cast again for the root argument, the same object already held in llTimerRoot.
      return new CustomviewContentSlotTimerBinding((LinearLayout) rootView, llTimerHours,
          llTimerMinutes, llTimerRoot, llTimerSeconds, tvSeperator1, tvSeperator2, tvTimerHH,
          tvTimerHeading, tvTimerMM, tvTimerSS);
    }
    // Only the first missing ID is reported; getResourceName renders it in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
