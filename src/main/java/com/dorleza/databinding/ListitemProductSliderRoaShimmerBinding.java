/*
 * Binds the listitem_product_slider_roa_shimmer layout, whose ConstraintLayout root holds five
 * children typed only as View. inflate always leads to bind. bind casts the root, looks up the
 * five children by id, and builds the binding only if each one is found; otherwise it throws using
 * the resource name of the first missing id. Because the children are typed as View, any view
 * class at those ids satisfies the lookups.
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

public final class ListitemProductSliderRoaShimmerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in clSliderBigRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSliderBigRoot;

  @NonNull
  public final View viewFifth;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewForth;

  @NonNull
  public final View viewSecond;

  @NonNull
  public final View viewThird;

  private ListitemProductSliderRoaShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSliderBigRoot, @NonNull View viewFifth, @NonNull View viewFirst,
      @NonNull View viewForth, @NonNull View viewSecond, @NonNull View viewThird) {
    this.rootView = rootView;
    this.clSliderBigRoot = clSliderBigRoot;
    this.viewFifth = viewFifth;
    this.viewFirst = viewFirst;
    this.viewForth = viewForth;
    this.viewSecond = viewSecond;
    this.viewThird = viewThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemProductSliderRoaShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemProductSliderRoaShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is left to the addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_product_slider_roa_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemProductSliderRoaShimmerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when all five children exist.
      ConstraintLayout clSliderBigRoot = (ConstraintLayout) rootView;

      // Lookups go fifth, first, forth, second, third, so if viewFirst and viewFifth are both
      // absent the message names viewFifth.
      id = R.id.viewFifth;
      View viewFifth = ViewBindings.findChildViewById(rootView, id);
      if (viewFifth == null) {
        break missingId;
      }

      id = R.id.viewFirst;
      View viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      id = R.id.viewForth;
      View viewForth = ViewBindings.findChildViewById(rootView, id);
      if (viewForth == null) {
        break missingId;
      }

      id = R.id.viewSecond;
      View viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      id = R.id.viewThird;
      View viewThird = ViewBindings.findChildViewById(rootView, id);
      if (viewThird == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root is cast again for the private
      // field, giving the same object as clSliderBigRoot.
      return new ListitemProductSliderRoaShimmerBinding((ConstraintLayout) rootView, clSliderBigRoot,
          viewFifth, viewFirst, viewForth, viewSecond, viewThird);
    }
    // Only reached after a break; the message carries the full resource name of the first missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
