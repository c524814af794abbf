/*
 * Binds the customview_pdp_product_highlight layout, whose root is a ConstraintLayout, to twelve
 * public view fields plus the root. The inflate overloads create the view tree and pass it to
 * bind. bind resolves each child by id in the order the fields are declared and builds the binding
 * only when all are found. A missing child ends the search at once, and the id held at that point
 * is turned into a resource name for the thrown exception. The field constraint is not looked up
 * but is the root itself, so it and getRoot return the same object.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Fields are final and set once in the private constructor, which only bind calls after every
 * lookup has succeeded.
 */
public final class CustomviewPdpProductHighlightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTextViewOpensansSemiBold btnShowMoreLess;

  @NonNull
  public final WebView childTv2;

  @NonNull
  public final ConstraintLayout clProductDetailsTitle;

  /**
   * Holds the same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView expandImg;

  @NonNull
  public final LinearLayout llShowMoreLess;

  @NonNull
  public final RelativeLayout rlShowMoreLess;

  @NonNull
  public final AppTextViewOpensansBold titleTv;

  @NonNull
  public final AppTextViewOpensansBold tvProductCodeValue;

  @NonNull
  public final AppTextViewOpensansRegular tvProductCodetxt;

  @NonNull
  public final View viewMoreOverlay;

  @NonNull
  public final View viewSeparator;

  private CustomviewPdpProductHighlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextViewOpensansSemiBold btnShowMoreLess, @NonNull WebView childTv2,
      @NonNull ConstraintLayout clProductDetailsTitle, @NonNull ConstraintLayout constraint,
      @NonNull ImageView expandImg, @NonNull LinearLayout llShowMoreLess,
      @NonNull RelativeLayout rlShowMoreLess, @NonNull AppTextViewOpensansBold titleTv,
      @NonNull AppTextViewOpensansBold tvProductCodeValue,
      @NonNull AppTextViewOpensansRegular tvProductCodetxt, @NonNull View viewMoreOverlay,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.btnShowMoreLess = btnShowMoreLess;
    this.childTv2 = childTv2;
    this.clProductDetailsTitle = clProductDetailsTitle;
    this.constraint = constraint;
    this.expandImg = expandImg;
    this.llShowMoreLess = llShowMoreLess;
    this.rlShowMoreLess = rlShowMoreLess;
    this.titleTv = titleTv;
    this.tvProductCodeValue = tvProductCodeValue;
    this.tvProductCodetxt = tvProductCodetxt;
    this.viewMoreOverlay = viewMoreOverlay;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewPdpProductHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewPdpProductHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params at inflation. The view is added to it
    // afterwards only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.customview_pdp_product_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewPdpProductHighlightBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnShowMoreLess;
      AppTextViewOpensansSemiBold btnShowMoreLess = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMoreLess == null) {
        break missingId;
      }

      id = R.id.childTv2;
      WebView childTv2 = ViewBindings.findChildViewById(rootView, id);
      if (childTv2 == null) {
        break missingId;
      }

      id = R.id.clProductDetailsTitle;
      ConstraintLayout clProductDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (clProductDetailsTitle == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field. If the three earlier lookups succeed and
      // the root is not a ConstraintLayout, this cast throws ClassCastException rather than the
      // missing-view exception.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.expandImg;
      ImageView expandImg = ViewBindings.findChildViewById(rootView, id);
      if (expandImg == null) {
        break missingId;
      }

      id = R.id.llShowMoreLess;
      LinearLayout llShowMoreLess = ViewBindings.findChildViewById(rootView, id);
      if (llShowMoreLess == null) {
        break missingId;
      }

      id = R.id.rlShowMoreLess;
      RelativeLayout rlShowMoreLess = ViewBindings.findChildViewById(rootView, id);
      if (rlShowMoreLess == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppTextViewOpensansBold titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvProductCodeValue;
      AppTextViewOpensansBold tvProductCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCodeValue == null) {
        break missingId;
      }

      id = R.id.tvProductCodetxt;
      AppTextViewOpensansRegular tvProductCodetxt = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCodetxt == null) {
        break missingId;
      }

      id = R.id.viewMoreOverlay;
      View viewMoreOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreOverlay == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the root is cast a second time to
      // fill rootView.
      return new CustomviewPdpProductHighlightBinding((ConstraintLayout) rootView,
          btnShowMoreLess, childTv2, clProductDetailsTitle, constraint, expandImg, llShowMoreLess,
          rlShowMoreLess, titleTv, tvProductCodeValue, tvProductCodetxt, viewMoreOverlay,
          viewSeparator);
    }
    // Reached only through a break, so id is the id of the first lookup that returned null. For
    // example, if childTv2 is missing, btnShowMoreLess was found and nothing after childTv2 is
    // ever searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
