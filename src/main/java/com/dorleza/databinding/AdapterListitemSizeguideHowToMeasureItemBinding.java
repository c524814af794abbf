/*
 * Wraps one row whose root is a ConstraintLayout holding an image and two custom-font text views.
 * inflate builds the row and passes it to bind. bind casts the root, then looks up the three
 * children by id in a fixed order. It either returns a binding holding all of them or throws a
 * NullPointerException that names the first id not found.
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

public final class AdapterListitemSizeguideHowToMeasureItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constRootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final AppTextViewOpensansRegular tvMeasureSubTitle;

  @NonNull
  public final AppTextViewOpensansBold tvMeasureTitle;

  private AdapterListitemSizeguideHowToMeasureItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constRootView, @NonNull ImageView ivProduct,
      @NonNull AppTextViewOpensansRegular tvMeasureSubTitle,
      @NonNull AppTextViewOpensansBold tvMeasureTitle) {
    this.rootView = rootView;
    this.constRootView = constRootView;
    this.ivProduct = ivProduct;
    this.tvMeasureSubTitle = tvMeasureSubTitle;
    this.tvMeasureTitle = tvMeasureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListitemSizeguideHowToMeasureItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListitemSizeguideHowToMeasureItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call. The parent only informs the root's layout
    // params, and the view is added below when asked.
    View root = inflater.inflate(R.layout.adapter_listitem_sizeguide_how_to_measure_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListitemSizeguideHowToMeasureItemBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set, for the error below.
    ConstraintLayout constRootView = (ConstraintLayout) rootView;

    int id;
    // The root cast ran before this block, so a root that is not a ConstraintLayout throws
    // ClassCastException before any child lookup.
    missingId: {
      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tvMeasureSubTitle;
      // The declared type must match the widget class in the layout. A view with this id but
      // another class throws ClassCastException at this assignment, not the missing-view error.
      AppTextViewOpensansRegular tvMeasureSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureSubTitle == null) {
        break missingId;
      }

      id = R.id.tvMeasureTitle;
      AppTextViewOpensansBold tvMeasureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureTitle == null) {
        break missingId;
      }

      // rootView and constRootView are the same object, passed twice so that getRoot and the
      // public field both reach the root.
      return new AdapterListitemSizeguideHowToMeasureItemBinding((ConstraintLayout) rootView,
          constRootView, ivProduct, tvMeasureSubTitle, tvMeasureTitle);
    }
    // Example: with ivProduct present but tvMeasureSubTitle absent, tvMeasureTitle is never
    // searched, and the message names the subtitle id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
