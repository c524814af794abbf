/*
 * Binds the sort and filter layout. bind finds nine child views by id in a fixed order, and the
 * root itself also serves as constRoaSortFilter, so the binding holds ten public view references
 * plus the root. inflate inflates the layout without attaching it, adds it to parent only when
 * asked, and then hands it to bind. Every path that yields a binding goes through bind. All fields
 * are final, so a binding reflects one view tree for its whole life.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;

public final class CustomviewRoaSortFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constFilter;

  @NonNull
  public final ConstraintLayout constRoaSortFilter;

  @NonNull
  public final ConstraintLayout constSortBy;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final Guideline guide3;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSortBy;

  @NonNull
  public final AppTextViewOpensansBold tvFilter;

  @NonNull
  public final AppTextViewOpensansBold tvSortByText;

  private CustomviewRoaSortFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constFilter, @NonNull ConstraintLayout constRoaSortFilter,
      @NonNull ConstraintLayout constSortBy, @NonNull Guideline guide1, @NonNull Guideline guide2,
      @NonNull Guideline guide3, @NonNull ImageView ivFilter, @NonNull ImageView ivSortBy,
      @NonNull AppTextViewOpensansBold tvFilter, @NonNull AppTextViewOpensansBold tvSortByText) {
    this.rootView = rootView;
    this.constFilter = constFilter;
    this.constRoaSortFilter = constRoaSortFilter;
    this.constSortBy = constSortBy;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.guide3 = guide3;
    this.ivFilter = ivFilter;
    this.ivSortBy = ivSortBy;
    this.tvFilter = tvFilter;
    this.tvSortByText = tvSortByText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewRoaSortFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root gets no layout params derived from a parent and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewRoaSortFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, nothing is attached yet, and the add on the next line happens only when
    // requested; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.customview_roa_sort_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewRoaSortFilterBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first missing child view
    int id;
    // Each lookup stores its id in id before the null check, so a break leaves id naming the view
    // that was not found. The checks run in declaration order: if both guide2 and tvFilter were
    // absent, the exception would name guide2, formatted by getResourceName in package:type/entry
    // form and ending in id/guide2.
    missingId: {
      id = R.id.constFilter;
      ConstraintLayout constFilter = ViewBindings.findChildViewById(rootView, id);
      if (constFilter == null) {
        break missingId;
      }

      // No lookup is made here. The root itself is constRoaSortFilter, the same object that
      // getRoot returns, and the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout constRoaSortFilter = (ConstraintLayout) rootView;

      id = R.id.constSortBy;
      ConstraintLayout constSortBy = ViewBindings.findChildViewById(rootView, id);
      if (constSortBy == null) {
        break missingId;
      }

      id = R.id.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide2;
      Guideline guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.guide3;
      Guideline guide3 = ViewBindings.findChildViewById(rootView, id);
      if (guide3 == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivSortBy;
      ImageView ivSortBy = ViewBindings.findChildViewById(rootView, id);
      if (ivSortBy == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      AppTextViewOpensansBold tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvSortByText;
      AppTextViewOpensansBold tvSortByText = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByText == null) {
        break missingId;
      }

      return new CustomviewRoaSortFilterBinding((ConstraintLayout) rootView, constFilter,
          constRoaSortFilter, constSortBy, guide1, guide2, guide3, ivFilter, ivSortBy, tvFilter,
          tvSortByText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
