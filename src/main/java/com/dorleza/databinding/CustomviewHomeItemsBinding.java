/*
 * Binds the home-items layout, exposing the root ConstraintLayout, an included header wrapped in
 * its own HomeHeaderBinding, and a RecyclerView. inflate hands the new view to bind. bind locates
 * the header and the list by id and throws NullPointerException naming the first one that is
 * missing.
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

public final class CustomviewHomeItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view, built from the child found under home_header.
   */
  @NonNull
  public final HomeHeaderBinding homeHeader;

  @NonNull
  public final ConstraintLayout mainConstaint;

  @NonNull
  public final RecyclerView rvHome;

  private CustomviewHomeItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeHeaderBinding homeHeader, @NonNull ConstraintLayout mainConstaint,
      @NonNull RecyclerView rvHome) {
    this.rootView = rootView;
    this.homeHeader = homeHeader;
    this.mainConstaint = mainConstaint;
    this.rvHome = rvHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewHomeItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewHomeItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation, so bind receives the layout root. The parent supplies layout params
    // and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.customview_home_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewHomeItemsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the one to report.
    int id;
    missingId: {
      id = R.id.home_header;
      // Looked up as a plain View because it is wrapped by HomeHeaderBinding.bind just below
      // rather than stored directly.
      View homeHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader == null) {
        break missingId;
      }
      // Runs before rv_home is checked, so if this call throws, it does so before the list lookup.
      HomeHeaderBinding binding_homeHeader = HomeHeaderBinding.bind(homeHeader);

      ConstraintLayout mainConstaint = (ConstraintLayout) rootView;

      id = R.id.rv_home;
      RecyclerView rvHome = ViewBindings.findChildViewById(rootView, id);
      if (rvHome == null) {
        break missingId;
      }

      return new CustomviewHomeItemsBinding((ConstraintLayout) rootView, binding_homeHeader,
          mainConstaint, rvHome);
    }
    // id still holds the lookup that failed, so the message gives the full resource name of
    // home_header or rv_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
