/*
 * Gives typed, final references to the eight id-named children of an alert dialog layout and to
 * its ConstraintLayout root. Both inflate overloads inflate that layout and pass the root to bind.
 * bind looks up each child by id in a fixed order, stops at the first absent one and throws a
 * NullPointerException that names it. Only when all eight are found does the private constructor
 * run, so every field is non-null once an instance exists.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;

public final class DialogAlertBoxResendemailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Unlike btnCancel, this is a bold text view, so it is found by id but has no Button behaviour.
   */
  @NonNull
  public final AppTextViewOpensansBold btnOk;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final LinearLayout lnButton;

  @NonNull
  public final AppTextViewOpensansRegular tvAlertMessage;

  @NonNull
  public final AppTextViewOpensansBold tvTitle;

  /**
   * A plain View, only required to be present.
   */
  @NonNull
  public final View view;

  /**
   * Reachable only from bind, after every lookup has succeeded.
   */
  private DialogAlertBoxResendemailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull AppTextViewOpensansBold btnOk,
      @NonNull FrameLayout framelayout, @NonNull ImageView imgAlert,
      @NonNull LinearLayout lnButton, @NonNull AppTextViewOpensansRegular tvAlertMessage,
      @NonNull AppTextViewOpensansBold tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.framelayout = framelayout;
    this.imgAlert = imgAlert;
    this.lnButton = lnButton;
    this.tvAlertMessage = tvAlertMessage;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBoxResendemailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout_ attributes have no parent type to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBoxResendemailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout params
    // for the root. When attachToParent is true, parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_alert_box_resendemail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBoxResendemailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // A break skips the return and falls through to the throw while id still holds the failed
    // lookup. For example, if img_alert is absent after the first three are found, the message
    // names img_alert.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      AppTextViewOpensansBold btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.img_alert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.ln_button;
      LinearLayout lnButton = ViewBindings.findChildViewById(rootView, id);
      if (lnButton == null) {
        break missingId;
      }

      id = R.id.tv_alert_message;
      AppTextViewOpensansRegular tvAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppTextViewOpensansBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new DialogAlertBoxResendemailBinding((ConstraintLayout) rootView, btnCancel, btnOk,
          framelayout, imgAlert, lnButton, tvAlertMessage, tvTitle, view);
    }
    // Converts the numeric id into its readable package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
