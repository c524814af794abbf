/*
 * Binds the tabs layout by finding six child views by id and reusing the ConstraintLayout root as
 * constRoaTabs. inflate builds the tree without attaching it, attaches it on request, and then
 * delegates to bind, the only place the fields are filled. The two labels use different text view
 * classes, regular for tvBestBuy and bold for tvLast24Hrs. The layout must declare matching
 * classes, or the typed assignment after the lookup throws ClassCastException.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;

public final class CustomviewRoaTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomViewBestBuy;

  @NonNull
  public final View bottomViewLast24Hrs;

  @NonNull
  public final ConstraintLayout constRoaTabs;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final AppTextViewOpensansRegular tvBestBuy;

  @NonNull
  public final AppTextViewOpensansBold tvLast24Hrs;

  @NonNull
  public final View viewTopItem;

  private CustomviewRoaTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomViewBestBuy, @NonNull View bottomViewLast24Hrs,
      @NonNull ConstraintLayout constRoaTabs, @NonNull Guideline guide1,
      @NonNull AppTextViewOpensansRegular tvBestBuy, @NonNull AppTextViewOpensansBold tvLast24Hrs,
      @NonNull View viewTopItem) {
    this.rootView = rootView;
    this.bottomViewBestBuy = bottomViewBestBuy;
    this.bottomViewLast24Hrs = bottomViewLast24Hrs;
    this.constRoaTabs = constRoaTabs;
    this.guide1 = guide1;
    this.tvBestBuy = tvBestBuy;
    this.tvLast24Hrs = tvLast24Hrs;
    this.viewTopItem = viewTopItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewRoaTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewRoaTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the inflated view and not parent; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.customview_roa_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewRoaTabsBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first missing child view
    int id;
    // There are six lookups, and each sets id first, so the first null breaks out with id still
    // naming that view. The order decides only which id the exception reports: a layout lacking
    // both guide1 and viewTopItem reports guide1.
    missingId: {
      id = R.id.bottomViewBestBuy;
      // bottomViewBestBuy, bottomViewLast24Hrs and viewTopItem are typed only as View, so any
      // widget class with those ids satisfies them.
      View bottomViewBestBuy = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewBestBuy == null) {
        break missingId;
      }

      id = R.id.bottomViewLast24Hrs;
      View bottomViewLast24Hrs = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewLast24Hrs == null) {
        break missingId;
      }

      // The root is not searched for; it is cast and stored as constRoaTabs, so that field is the
      // same object as rootView.
      ConstraintLayout constRoaTabs = (ConstraintLayout) rootView;

      id = R.id.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.tvBestBuy;
      AppTextViewOpensansRegular tvBestBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBestBuy == null) {
        break missingId;
      }

      id = R.id.tvLast24Hrs;
      AppTextViewOpensansBold tvLast24Hrs = ViewBindings.findChildViewById(rootView, id);
      if (tvLast24Hrs == null) {
        break missingId;
      }

      id = R.id.viewTopItem;
      View viewTopItem = ViewBindings.findChildViewById(rootView, id);
      if (viewTopItem == null) {
        break missingId;
      }

      return new CustomviewRoaTabsBinding((ConstraintLayout) rootView, bottomViewBestBuy,
          bottomViewLast24Hrs, constRoaTabs, guide1, tvBestBuy, tvLast24Hrs, viewTopItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
