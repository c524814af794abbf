/*
 * Binds the color variant item layout to typed fields: the root ConstraintLayout, a separator
 * view, a RecyclerView and two text views. The inflate overloads create the tree and pass it to
 * bind, and bind may also be called on an existing root. bind looks up the four children in a
 * fixed order and constructs the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.ui.customview.CustomViewSeparator;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;

public final class CustomviewPdpColorVariantItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, so this field and getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout constRootView;

  @NonNull
  public final CustomViewSeparator cvSeperator1;

  @NonNull
  public final RecyclerView rvProdctImages;

  @NonNull
  public final AppTextViewOpensansRegular tvSelectedColorTxt;

  @NonNull
  public final AppTextViewOpensansBold tvSelectedColoralue;

  /**
   * Private, so an instance can only come from bind, which ensures every argument is non-null.
   */
  private CustomviewPdpColorVariantItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constRootView, @NonNull CustomViewSeparator cvSeperator1,
      @NonNull RecyclerView rvProdctImages, @NonNull AppTextViewOpensansRegular tvSelectedColorTxt,
      @NonNull AppTextViewOpensansBold tvSelectedColoralue) {
    this.rootView = rootView;
    this.constRootView = constRootView;
    this.cvSeperator1 = cvSeperator1;
    this.rvProdctImages = rvProdctImages;
    this.tvSelectedColorTxt = tvSelectedColorTxt;
    this.tvSelectedColoralue = tvSelectedColoralue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewPdpColorVariantItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewPdpColorVariantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params. Attaching happens after inflation and only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.customview_pdp_color_variant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewPdpColorVariantItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // If the root is not a ConstraintLayout, this cast fails with ClassCastException rather than
      // the missing-view message.
      ConstraintLayout constRootView = (ConstraintLayout) rootView;

      id = R.id.cvSeperator1;
      CustomViewSeparator cvSeperator1 = ViewBindings.findChildViewById(rootView, id);
      if (cvSeperator1 == null) {
        break missingId;
      }

      id = R.id.rvProdctImages;
      RecyclerView rvProdctImages = ViewBindings.findChildViewById(rootView, id);
      if (rvProdctImages == null) {
        break missingId;
      }

      id = R.id.tvSelectedColorTxt;
      AppTextViewOpensansRegular tvSelectedColorTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedColorTxt == null) {
        break missingId;
      }

      id = R.id.tvSelectedColoralue;
      AppTextViewOpensansBold tvSelectedColoralue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedColoralue == null) {
        break missingId;
      }

      return new CustomviewPdpColorVariantItemBinding((ConstraintLayout) rootView, constRootView,
          cvSeperator1, rvProdctImages, tvSelectedColorTxt, tvSelectedColoralue);
    }
    // For example, if tvSelectedColorTxt is the first child not found, id equals
    // R.id.tvSelectedColorTxt here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
