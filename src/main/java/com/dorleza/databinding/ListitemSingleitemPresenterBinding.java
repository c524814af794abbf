/*
 * Binds the presenter row, whose ConstraintLayout root holds a handler layout, a bottom icon, a
 * ShapeableImageView and two text views, to typed final fields. inflate builds the row and passes
 * it to bind. bind takes constCategoriesRoot from the root itself and then makes five child
 * lookups in declaration order. The first lookup that returns null ends the block, and the method
 * throws naming that id. On success every public field is non-null and final.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansRegular;

public final class ListitemSingleitemPresenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root rather than finding a child.
   */
  @NonNull
  public final ConstraintLayout constCategoriesRoot;

  @NonNull
  public final ConstraintLayout constViewHandler;

  @NonNull
  public final ImageView ivBottomIcon;

  /**
   * Typed as ShapeableImageView, so the layout must use that class or a subclass under
   * ivPresenter, or bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivPresenter;

  @NonNull
  public final AppTextViewOpensansRegular tvPresenterName;

  @NonNull
  public final AppTextViewOpensansRegular tvShowTime;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ListitemSingleitemPresenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constCategoriesRoot, @NonNull ConstraintLayout constViewHandler,
      @NonNull ImageView ivBottomIcon, @NonNull ShapeableImageView ivPresenter,
      @NonNull AppTextViewOpensansRegular tvPresenterName,
      @NonNull AppTextViewOpensansRegular tvShowTime) {
    this.rootView = rootView;
    this.constCategoriesRoot = constCategoriesRoot;
    this.constViewHandler = constViewHandler;
    this.ivBottomIcon = ivBottomIcon;
    this.ivPresenter = ivPresenter;
    this.tvPresenterName = tvPresenterName;
    this.tvShowTime = tvShowTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemSingleitemPresenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemSingleitemPresenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with false so the root's layout params fit that parent; attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.listitem_singleitem_presenter, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemSingleitemPresenterBinding bind(@NonNull View rootView) {
    // The first missing required view leaves the block with its id set.
    int id;
    missingId: {
      // Runs before any id is assigned, so a root of the wrong type throws ClassCastException and
      // never reaches the message built from id.
      ConstraintLayout constCategoriesRoot = (ConstraintLayout) rootView;

      id = R.id.constViewHandler;
      ConstraintLayout constViewHandler = ViewBindings.findChildViewById(rootView, id);
      if (constViewHandler == null) {
        break missingId;
      }

      id = R.id.ivBottomIcon;
      ImageView ivBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomIcon == null) {
        break missingId;
      }

      id = R.id.ivPresenter;
      // The generic lookup casts at this assignment, so a view of another class under this id
      // throws ClassCastException.
      ShapeableImageView ivPresenter = ViewBindings.findChildViewById(rootView, id);
      if (ivPresenter == null) {
        break missingId;
      }

      id = R.id.tvPresenterName;
      AppTextViewOpensansRegular tvPresenterName = ViewBindings.findChildViewById(rootView, id);
      if (tvPresenterName == null) {
        break missingId;
      }

      id = R.id.tvShowTime;
      AppTextViewOpensansRegular tvShowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTime == null) {
        break missingId;
      }

      return new ListitemSingleitemPresenterBinding((ConstraintLayout) rootView,
          constCategoriesRoot, constViewHandler, ivBottomIcon, ivPresenter, tvPresenterName,
          tvShowTime);
    }
    // For example, if ivPresenter and tvShowTime are both missing, id holds R.id.ivPresenter when
    // the block exits. Only that name is reported, and tvShowTime is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
