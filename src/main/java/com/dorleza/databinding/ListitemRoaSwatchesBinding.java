/*
 * Binds the listitem_roa_swatches layout: a RelativeLayout root with an ImageView child and a text
 * view child. bind looks up ivcolorvariation, then casts the root, then looks up tvSwatchesCount,
 * and builds the binding only if both children are found. Otherwise it throws using the resource
 * name of the first missing id. rlColorvariation is the root itself, not a child.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansRegular;

public final class ListitemRoaSwatchesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in rlColorvariation.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivcolorvariation;

  @NonNull
  public final RelativeLayout rlColorvariation;

  @NonNull
  public final AppTextViewOpensansRegular tvSwatchesCount;

  private ListitemRoaSwatchesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivcolorvariation, @NonNull RelativeLayout rlColorvariation,
      @NonNull AppTextViewOpensansRegular tvSwatchesCount) {
    this.rootView = rootView;
    this.ivcolorvariation = ivcolorvariation;
    this.rlColorvariation = rlColorvariation;
    this.tvSwatchesCount = tvSwatchesCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemRoaSwatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemRoaSwatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The addView below attaches only when asked and needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.listitem_roa_swatches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemRoaSwatchesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // A missing ivcolorvariation is reported before the root's type is ever checked, because
      // this lookup comes first.
      id = R.id.ivcolorvariation;
      ImageView ivcolorvariation = ViewBindings.findChildViewById(rootView, id);
      if (ivcolorvariation == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a RelativeLayout fails with
      // ClassCastException, but only after ivcolorvariation was found.
      RelativeLayout rlColorvariation = (RelativeLayout) rootView;

      id = R.id.tvSwatchesCount;
      AppTextViewOpensansRegular tvSwatchesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSwatchesCount == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the root is cast again for the private
      // field, giving the same object as rlColorvariation.
      return new ListitemRoaSwatchesBinding((RelativeLayout) rootView, ivcolorvariation,
          rlColorvariation, tvSwatchesCount);
    }
    // Only reached after a break. For example, a layout without tvSwatchesCount gives a message
    // ending in id/tvSwatchesCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
