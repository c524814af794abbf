/*
 * Binds the views of the customview_contentslot_categories layout: a ConstraintLayout root with a
 * heading view, a separator, a slider scrollbar, a RecyclerView and a semi-bold text view. Both
 * inflate overloads finish in bind. bind casts the root, looks up the five children in order and
 * builds the instance through the private constructor. If a child is absent it throws
 * NullPointerException naming that child's resource ID.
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
import com.dorleza.ui.customview.CustomViewContentSlotHeading;
import com.dorleza.ui.customview.CustomViewSeparator;
import com.dorleza.ui.customview.CustomViewSliderScrollbar;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class CustomviewContentslotCategoriesBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as clRootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final CustomViewContentSlotHeading cvContentSlotHeading;

  @NonNull
  public final CustomViewSeparator cvSeperator;

  @NonNull
  public final CustomViewSliderScrollbar cvSliderScrollbar;

  @NonNull
  public final RecyclerView rvCategoriesList;

  @NonNull
  public final AppTextViewOpensansSemiBold tvProgramName;

  /**
   * Private, so every instance comes from bind with all six fields set.
   */
  private CustomviewContentslotCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootView, @NonNull CustomViewContentSlotHeading cvContentSlotHeading,
      @NonNull CustomViewSeparator cvSeperator, @NonNull CustomViewSliderScrollbar cvSliderScrollbar,
      @NonNull RecyclerView rvCategoriesList, @NonNull AppTextViewOpensansSemiBold tvProgramName) {
    this.rootView = rootView;
    this.clRootView = clRootView;
    this.cvContentSlotHeading = cvContentSlotHeading;
    this.cvSeperator = cvSeperator;
    this.cvSliderScrollbar = cvSliderScrollbar;
    this.rvCategoriesList = rvCategoriesList;
    this.tvProgramName = tvProgramName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewContentslotCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflater builds no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewContentslotCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, because the inflater would then return parent; the root is
    // added by hand so bind still gets the layout's own root.
    View root = inflater.inflate(R.layout.customview_contentslot_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewContentslotCategoriesBinding bind(@NonNull View rootView) {
    // findChildViewById looks only below the view it is given, so the root is taken by cast; a
    // root of another type throws ClassCastException before any lookup.
    ConstraintLayout clRootView = (ConstraintLayout) rootView;

    int id;
    // Each lookup records its ID in id first, so a break carries the failing ID out of this
    // labeled block to the throw below.
    missingId: {
      id = R.id.cvContentSlotHeading;
      CustomViewContentSlotHeading cvContentSlotHeading = ViewBindings.findChildViewById(rootView, id);
      if (cvContentSlotHeading == null) {
        break missingId;
      }

      // Both the ID and the field use the spelling cvSeperator; a layout with another spelling
      // fails here.
      id = R.id.cvSeperator;
      CustomViewSeparator cvSeperator = ViewBindings.findChildViewById(rootView, id);
      if (cvSeperator == null) {
        break missingId;
      }

      id = R.id.cvSliderScrollbar;
      CustomViewSliderScrollbar cvSliderScrollbar = ViewBindings.findChildViewById(rootView, id);
      if (cvSliderScrollbar == null) {
        break missingId;
      }

      id = R.id.rvCategoriesList;
      RecyclerView rvCategoriesList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoriesList == null) {
        break missingId;
      }

      // Reaching this lookup means the first four children were found; if tvProgramName is absent,
      // the message names tvProgramName.
      id = R.id.tvProgramName;
      AppTextViewOpensansSemiBold tvProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramName == null) {
        break missingId;
      }

      // rootView appears twice, cast once as the root and once already as clRootView, so both
      // refer to the same view.
      return new CustomviewContentslotCategoriesBinding((ConstraintLayout) rootView, clRootView,
          cvContentSlotHeading, cvSeperator, cvSliderScrollbar, rvCategoriesList, tvProgramName);
    }
    // getResourceName turns the failing int ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
