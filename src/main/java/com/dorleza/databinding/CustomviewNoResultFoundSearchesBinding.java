/*
 * Binds the customview_no_result_found_searches layout to typed fields. inflate creates the view
 * tree, and bind finds the eight required children by id in a fixed order, using the root itself
 * as clRootView. The first missing child ends the search with a NullPointerException that names
 * its resource. The resulting binding holds one reference per view and never changes after
 * construction.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.ui.customview.CustomViewSeparator;
import com.dorleza.widgets.AppButtonOpensansSemiBold;
import com.dorleza.widgets.AppTextViewOpensansBold;

public final class CustomviewNoResultFoundSearchesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppButtonOpensansSemiBold btSearchAgain;

  /**
   * Points at the layout root, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final CustomViewSeparator cvSeperator;

  @NonNull
  public final ImageView imgNoImg;

  @NonNull
  public final ImageView imgSearchIcon;

  @NonNull
  public final RelativeLayout rlSearchAgain;

  @NonNull
  public final AppTextViewOpensansBold tvForYouResult;

  @NonNull
  public final AppTextViewOpensansBold tvNoResultFound;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind; the other fields
   * instead require a matching class.
   */
  @NonNull
  public final View viewBottomShadow;

  private CustomviewNoResultFoundSearchesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppButtonOpensansSemiBold btSearchAgain, @NonNull ConstraintLayout clRootView,
      @NonNull CustomViewSeparator cvSeperator, @NonNull ImageView imgNoImg,
      @NonNull ImageView imgSearchIcon, @NonNull RelativeLayout rlSearchAgain,
      @NonNull AppTextViewOpensansBold tvForYouResult,
      @NonNull AppTextViewOpensansBold tvNoResultFound, @NonNull View viewBottomShadow) {
    this.rootView = rootView;
    this.btSearchAgain = btSearchAgain;
    this.clRootView = clRootView;
    this.cvSeperator = cvSeperator;
    this.imgNoImg = imgNoImg;
    this.imgSearchIcon = imgSearchIcon;
    this.rlSearchAgain = rlSearchAgain;
    this.tvForYouResult = tvForYouResult;
    this.tvNoResultFound = tvNoResultFound;
    this.viewBottomShadow = viewBottomShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewNoResultFoundSearchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it. Inflating with
   * attach false and adding afterwards keeps the layout root, not the parent, as the value given
   * to bind.
   */
  @NonNull
  public static CustomviewNoResultFoundSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customview_no_result_found_searches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewNoResultFoundSearchesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btSearchAgain;
      AppButtonOpensansSemiBold btSearchAgain = ViewBindings.findChildViewById(rootView, id);
      if (btSearchAgain == null) {
        break missingId;
      }

      // The cast happens after btSearchAgain is found. So a root that is not a ConstraintLayout
      // gives a ClassCastException here, unless btSearchAgain was missing and the block was left
      // first.
      ConstraintLayout clRootView = (ConstraintLayout) rootView;

      id = R.id.cvSeperator;
      CustomViewSeparator cvSeperator = ViewBindings.findChildViewById(rootView, id);
      if (cvSeperator == null) {
        break missingId;
      }

      // The ids img_no_img and img_search_icon use underscores while the fields are camelCase. The
      // failure message shows the underscore form.
      id = R.id.img_no_img;
      ImageView imgNoImg = ViewBindings.findChildViewById(rootView, id);
      if (imgNoImg == null) {
        break missingId;
      }

      id = R.id.img_search_icon;
      ImageView imgSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchIcon == null) {
        break missingId;
      }

      id = R.id.rlSearchAgain;
      RelativeLayout rlSearchAgain = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchAgain == null) {
        break missingId;
      }

      id = R.id.tvForYouResult;
      AppTextViewOpensansBold tvForYouResult = ViewBindings.findChildViewById(rootView, id);
      if (tvForYouResult == null) {
        break missingId;
      }

      id = R.id.tvNoResultFound;
      AppTextViewOpensansBold tvNoResultFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultFound == null) {
        break missingId;
      }

      // Last check in the sequence, so its absence is reported only when all seven earlier
      // children were found.
      id = R.id.viewBottomShadow;
      View viewBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomShadow == null) {
        break missingId;
      }

      return new CustomviewNoResultFoundSearchesBinding((ConstraintLayout) rootView, btSearchAgain,
          clRootView, cvSeperator, imgNoImg, imgSearchIcon, rlSearchAgain, tvForYouResult,
          tvNoResultFound, viewBottomShadow);
    }
    // Only reached via break, with id holding the first id in the sequence whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
