/*
 * Gives typed references to the eight children of a generic alert dialog layout and to its
 * ConstraintLayout root. The inflate overloads inflate the layout detached, optionally add it to a
 * parent, and pass the root to bind. bind looks up each child by id, checking them in sequence,
 * and throws a NullPointerException naming the first id not found. Otherwise it builds the binding
 * through the private constructor, which only stores the views.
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

public final class DialogAlertboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both action views here are Buttons; the ids btn_cancel and btn_ok are looked up under this
   * layout's own root.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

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
   * A plain View whose presence is checked but whose type is not narrowed.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way in and every argument has passed a null check.
   */
  private DialogAlertboxBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull FrameLayout framelayout, @NonNull ImageView imgAlert,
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
  public static DialogAlertboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling with a null parent and false: the root is neither attached nor given a
    // parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred to the addView below. A null parent combined with true
    // attachToParent fails there.
    View root = inflater.inflate(R.layout.dialog_alertbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertboxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Breaking out leaves id on the lookup that returned null. For example, a layout without
    // tv_title but with the six views before it reports tv_title, and view is never searched.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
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

      // Needs the inflated root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new DialogAlertboxBinding((ConstraintLayout) rootView, btnCancel, btnOk, framelayout,
          imgAlert, lnButton, tvAlertMessage, tvTitle, view);
    }
    // Builds the message from the resource name of the id left in id, not from its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
