/*
 * Binds the buy-more-pay-less layout, whose root ConstraintLayout holds a RecyclerView and a bold
 * text view, to typed fields. inflate builds the tree and hands it to bind, which checks that both
 * children exist and otherwise throws a NullPointerException naming the first one not found.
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
import com.dorleza.widgets.AppTextViewOpensansBold;

public final class CustomviewPdpBuyMorePayLessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes the root itself for this field rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout constRootView;

  @NonNull
  public final RecyclerView rvBundleList;

  @NonNull
  public final AppTextViewOpensansBold tvBMPLTitle;

  private CustomviewPdpBuyMorePayLessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constRootView, @NonNull RecyclerView rvBundleList,
      @NonNull AppTextViewOpensansBold tvBMPLTitle) {
    this.rootView = rootView;
    this.constRootView = constRootView;
    this.rvBundleList = rvBundleList;
    this.tvBMPLTitle = tvBMPLTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewPdpBuyMorePayLessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewPdpBuyMorePayLessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root, not the parent, is what bind receives; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.customview_pdp_buy_more_pay_less, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewPdpBuyMorePayLessBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Cast of the root itself; a root that is not a ConstraintLayout throws ClassCastException
      // here, before any child lookup.
      ConstraintLayout constRootView = (ConstraintLayout) rootView;

      // Lookup order decides which id the error names: rvBundleList is checked before tvBMPLTitle.
      id = R.id.rvBundleList;
      RecyclerView rvBundleList = ViewBindings.findChildViewById(rootView, id);
      if (rvBundleList == null) {
        break missingId;
      }

      id = R.id.tvBMPLTitle;
      AppTextViewOpensansBold tvBMPLTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBMPLTitle == null) {
        break missingId;
      }

      return new CustomviewPdpBuyMorePayLessBinding((ConstraintLayout) rootView, constRootView,
          rvBundleList, tvBMPLTitle);
    }
    // id holds the last value assigned before the break, which is the id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
