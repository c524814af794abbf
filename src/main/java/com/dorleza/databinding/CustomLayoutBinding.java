/*
 * Holds typed references to the ConstraintLayout root of custom_layout and its two image views and
 * two text views. Inflation delegates to bind, which resolves the four children by id in a fixed
 * order and fails on the first one missing.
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
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;

public final class CustomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCvv;

  @NonNull
  public final AppTextViewOpensansBold textViewOr;

  @NonNull
  public final AppTextViewOpensansRegular textViewTitleSortBy;

  @NonNull
  public final ImageView toolbarClose;

  private CustomLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageCvv,
      @NonNull AppTextViewOpensansBold textViewOr,
      @NonNull AppTextViewOpensansRegular textViewTitleSortBy, @NonNull ImageView toolbarClose) {
    this.rootView = rootView;
    this.imageCvv = imageCvv;
    this.textViewOr = textViewOr;
    this.textViewTitleSortBy = textViewTitleSortBy;
    this.toolbarClose = toolbarClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; the check below attaches it, and a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLayoutBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    // Any failed lookup exits this block with id set to the missing child's id, so only the first
    // absent view is reported.
    missingId: {
      id = R.id.image_cvv;
      ImageView imageCvv = ViewBindings.findChildViewById(rootView, id);
      if (imageCvv == null) {
        break missingId;
      }

      id = R.id.textViewOr;
      AppTextViewOpensansBold textViewOr = ViewBindings.findChildViewById(rootView, id);
      if (textViewOr == null) {
        break missingId;
      }

      id = R.id.textViewTitleSortBy;
      AppTextViewOpensansRegular textViewTitleSortBy = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleSortBy == null) {
        break missingId;
      }

      id = R.id.toolbar_close;
      ImageView toolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (toolbarClose == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new CustomLayoutBinding((ConstraintLayout) rootView, imageCvv, textViewOr,
          textViewTitleSortBy, toolbarClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form, so the message names the missing view,
    // for example id/toolbar_close under the app package.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
