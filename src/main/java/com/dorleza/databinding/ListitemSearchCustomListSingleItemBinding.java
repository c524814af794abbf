/*
 * Binds one search-list row, a RelativeLayout root holding two images, a category holder and two
 * text views, to typed final fields. Both inflate overloads end in bind. bind resolves each
 * required child id in a fixed order and either builds the binding or throws, naming the first id
 * it could not find. The constructor is private, so bind is the only way to get an instance.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class ListitemSearchCustomListSingleItemBinding implements ViewBinding {
  /**
   * Holds the same object as llRootView. getRoot returns it so a caller can attach or reuse the
   * whole row.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgRecentSearch;

  @NonNull
  public final ImageView imgSearchCross;

  @NonNull
  public final LinearLayout llCategoryHolder;

  @NonNull
  public final RelativeLayout llRootView;

  @NonNull
  public final AppTextViewOpensansRegular tvCategory;

  @NonNull
  public final AppTextViewOpensansSemiBold tvTextCategoryTitle;

  /**
   * Only stores references; bind has already checked that each one is non-null.
   */
  private ListitemSearchCustomListSingleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgRecentSearch, @NonNull ImageView imgSearchCross,
      @NonNull LinearLayout llCategoryHolder, @NonNull RelativeLayout llRootView,
      @NonNull AppTextViewOpensansRegular tvCategory,
      @NonNull AppTextViewOpensansSemiBold tvTextCategoryTitle) {
    this.rootView = rootView;
    this.imgRecentSearch = imgRecentSearch;
    this.imgSearchCross = imgSearchCross;
    this.llCategoryHolder = llCategoryHolder;
    this.llRootView = llRootView;
    this.tvCategory = tvCategory;
    this.tvTextCategoryTitle = tvTextCategoryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static ListitemSearchCustomListSingleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemSearchCustomListSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that parent
    // without adding the view, so attaching is left to the step below.
    View root = inflater.inflate(R.layout.listitem_search_custom_list_single_item, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemSearchCustomListSingleItemBinding bind(@NonNull View rootView) {
    // The first missing required view leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.img_recent_search;
      ImageView imgRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgRecentSearch == null) {
        break missingId;
      }

      id = R.id.img_search_cross;
      ImageView imgSearchCross = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchCross == null) {
        break missingId;
      }

      id = R.id.ll_category_holder;
      LinearLayout llCategoryHolder = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryHolder == null) {
        break missingId;
      }

      // llRootView needs no lookup because it is the root itself. A root that is not a
      // RelativeLayout throws ClassCastException here, not the missing-id error.
      RelativeLayout llRootView = (RelativeLayout) rootView;

      id = R.id.tvCategory;
      AppTextViewOpensansRegular tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvTextCategoryTitle;
      // findChildViewById is generic, so the cast to the widget type happens at this assignment,
      // and a view of another class under this id throws ClassCastException.
      AppTextViewOpensansSemiBold tvTextCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCategoryTitle == null) {
        break missingId;
      }

      return new ListitemSearchCustomListSingleItemBinding((RelativeLayout) rootView,
          imgRecentSearch, imgSearchCross, llCategoryHolder, llRootView, tvCategory,
          tvTextCategoryTitle);
    }
    // For example, if img_search_cross is absent, id still holds R.id.img_search_cross and the
    // message names that id. tvCategory and tvTextCategoryTitle are then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
