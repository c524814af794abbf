/*
 * Binds a dialog layout with six id-named children — a button inside its RelativeLayout and
 * LinearLayout containers, plus three text views — and a ConstraintLayout root. The inflate
 * overloads inflate the layout without attaching it, add it to a parent when asked, and pass the
 * root to bind. bind looks up the six children in a fixed order and throws a NullPointerException
 * naming the first id it cannot resolve. A binding is built only when every lookup succeeds, so
 * its final fields are never null.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppButtonOpensansSemiBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class DialogAppVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A button type, while tvMaybeLater is a bold text view; only the button carries button
   * behaviour of its own.
   */
  @NonNull
  public final AppButtonOpensansSemiBold btLiveBidNow;

  @NonNull
  public final LinearLayout llUpdateAppNow;

  @NonNull
  public final RelativeLayout rlLiveBidNow;

  @NonNull
  public final AppTextViewOpensansSemiBold tvAlertMessage;

  @NonNull
  public final AppTextViewOpensansBold tvMaybeLater;

  @NonNull
  public final AppTextViewOpensansBold tvTitle;

  /**
   * Private; bind supplies all six children after checking each one.
   */
  private DialogAppVersionUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppButtonOpensansSemiBold btLiveBidNow, @NonNull LinearLayout llUpdateAppNow,
      @NonNull RelativeLayout rlLiveBidNow, @NonNull AppTextViewOpensansSemiBold tvAlertMessage,
      @NonNull AppTextViewOpensansBold tvMaybeLater, @NonNull AppTextViewOpensansBold tvTitle) {
    this.rootView = rootView;
    this.btLiveBidNow = btLiveBidNow;
    this.llUpdateAppNow = llUpdateAppNow;
    this.rlLiveBidNow = rlLiveBidNow;
    this.tvAlertMessage = tvAlertMessage;
    this.tvMaybeLater = tvMaybeLater;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and false, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false; attaching happens only through the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_app_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppVersionUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // A failed lookup breaks out here with id still set to that lookup. For example, if
    // llUpdateAppNow is missing, btLiveBidNow is found first and the exception names
    // llUpdateAppNow, while the later ids are never searched.
    missingId: {
      id = R.id.btLiveBidNow;
      AppButtonOpensansSemiBold btLiveBidNow = ViewBindings.findChildViewById(rootView, id);
      if (btLiveBidNow == null) {
        break missingId;
      }

      id = R.id.llUpdateAppNow;
      LinearLayout llUpdateAppNow = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateAppNow == null) {
        break missingId;
      }

      id = R.id.rlLiveBidNow;
      RelativeLayout rlLiveBidNow = ViewBindings.findChildViewById(rootView, id);
      if (rlLiveBidNow == null) {
        break missingId;
      }

      // This layout's message view is a semibold text view, looked up under the shared id name
      // tv_alert_message.
      id = R.id.tv_alert_message;
      AppTextViewOpensansSemiBold tvAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMessage == null) {
        break missingId;
      }

      id = R.id.tv_maybe_later;
      AppTextViewOpensansBold tvMaybeLater = ViewBindings.findChildViewById(rootView, id);
      if (tvMaybeLater == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppTextViewOpensansBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all six views exist; a non-ConstraintLayout root makes the cast throw
      // ClassCastException.
      return new DialogAppVersionUpdateBinding((ConstraintLayout) rootView, btLiveBidNow,
          llUpdateAppNow, rlLiveBidNow, tvAlertMessage, tvMaybeLater, tvTitle);
    }
    // Turns the failing numeric id into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
