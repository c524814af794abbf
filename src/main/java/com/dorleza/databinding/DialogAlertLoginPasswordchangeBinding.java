/*
 * Binds a dialog layout with two CustomEditText fields, each inside its own
 * CollapsedHintTextInputLayout, together with a bold button, two bold text views, a regular text
 * view and a plain View. The inflate overloads inflate the layout without attaching it and pass
 * the root to bind. bind resolves the nine children by id in the order of its checks and throws,
 * naming the id, at the first one it cannot find. If all are present, it builds the binding with a
 * ConstraintLayout root cast, so callers get either a complete set of non-null views or an
 * exception.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppButtonOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.CollapsedHintTextInputLayout;
import com.dorleza.widgets.CustomEditText;

public final class DialogAlertLoginPasswordchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppButtonOpensansBold createButton;

  /**
   * This field and edPassword are separate CustomEditText instances found under different ids,
   * ed_confirmpassword and ed_password.
   */
  @NonNull
  public final CustomEditText edConfirmpassword;

  @NonNull
  public final CustomEditText edPassword;

  /**
   * A text view, not a button, so any click handling has to be set on it by the caller.
   */
  @NonNull
  public final AppTextViewOpensansBold skipfornow;

  /**
   * The wrapping layouts are held separately from their edit texts, so each input and its
   * container can be reached directly.
   */
  @NonNull
  public final CollapsedHintTextInputLayout textInputLayoutConfirmpassword;

  @NonNull
  public final CollapsedHintTextInputLayout textInputLayoutPassword;

  @NonNull
  public final AppTextViewOpensansRegular tvAlertMessage;

  @NonNull
  public final AppTextViewOpensansBold tvTitle;

  @NonNull
  public final View view;

  /**
   * Private: instances come only from bind, which passes a view for every parameter.
   */
  private DialogAlertLoginPasswordchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppButtonOpensansBold createButton, @NonNull CustomEditText edConfirmpassword,
      @NonNull CustomEditText edPassword, @NonNull AppTextViewOpensansBold skipfornow,
      @NonNull CollapsedHintTextInputLayout textInputLayoutConfirmpassword,
      @NonNull CollapsedHintTextInputLayout textInputLayoutPassword,
      @NonNull AppTextViewOpensansRegular tvAlertMessage, @NonNull AppTextViewOpensansBold tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.createButton = createButton;
    this.edConfirmpassword = edConfirmpassword;
    this.edPassword = edPassword;
    this.skipfornow = skipfornow;
    this.textInputLayoutConfirmpassword = textInputLayoutConfirmpassword;
    this.textInputLayoutPassword = textInputLayoutPassword;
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
  public static DialogAlertLoginPasswordchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertLoginPasswordchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation; the inflater call always gets false. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_alert_login_passwordchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the same lookups run however the layout was inflated.
    return bind(root);
  }

  @NonNull
  public static DialogAlertLoginPasswordchangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return. Control then
    // reaches the throw with id set to the last id tried. For example, if create_button and
    // ed_confirmpassword are found but ed_password is missing, the exception names ed_password.
    missingId: {
      id = R.id.create_button;
      AppButtonOpensansBold createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.ed_confirmpassword;
      CustomEditText edConfirmpassword = ViewBindings.findChildViewById(rootView, id);
      if (edConfirmpassword == null) {
        break missingId;
      }

      id = R.id.ed_password;
      CustomEditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.skipfornow;
      AppTextViewOpensansBold skipfornow = ViewBindings.findChildViewById(rootView, id);
      if (skipfornow == null) {
        break missingId;
      }

      // The id names use mixed case (textInputLayout_confirmpassword), and the field names are
      // derived from them; a renamed id needs a matching lookup here.
      id = R.id.textInputLayout_confirmpassword;
      CollapsedHintTextInputLayout textInputLayoutConfirmpassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutConfirmpassword == null) {
        break missingId;
      }

      id = R.id.textInputLayout_password;
      CollapsedHintTextInputLayout textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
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

      // This is only reached when all nine lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogAlertLoginPasswordchangeBinding((ConstraintLayout) rootView, createButton,
          edConfirmpassword, edPassword, skipfornow, textInputLayoutConfirmpassword,
          textInputLayoutPassword, tvAlertMessage, tvTitle, view);
    }
    // getResourceName turns the numeric id into a package:type/name string; an id unknown to these
    // resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
