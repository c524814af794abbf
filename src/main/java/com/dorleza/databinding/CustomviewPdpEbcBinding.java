/*
 * Binds R.layout.customview_pdp_ebc to fourteen public view fields: thirteen are found by id below
 * the root, and one, constRootView, is the root itself. Both inflate overloads create the tree and
 * pass it to bind, which can also bind a root inflated elsewhere. bind looks the children up in a
 * fixed order and builds the binding only when every one is present, so each field of a built
 * instance is non-null. The first absent id ends the lookups with a NullPointerException naming
 * it.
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
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class CustomviewPdpEbcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id btnShowLess must be an AppTextViewOpensansSemiBold or a subclass of it; any
   * other type fails the cast in bind.
   */
  @NonNull
  public final AppTextViewOpensansSemiBold btnShowLess;

  @NonNull
  public final AppTextViewOpensansSemiBold btnShowMoreLess;

  @NonNull
  public final ConstraintLayout constImageEbcOuter;

  @NonNull
  public final ConstraintLayout constLayoutEbc;

  /**
   * Same object as rootView; bind assigns it from the cast root.
   */
  @NonNull
  public final ConstraintLayout constRootView;

  @NonNull
  public final ImageView ivEbcImage;

  @NonNull
  public final ConstraintLayout llShowMoreLess;

  @NonNull
  public final RelativeLayout rlShowLess;

  @NonNull
  public final RelativeLayout rlShowMoreLess;

  @NonNull
  public final AppTextViewOpensansRegular tvEbcSubtitle;

  @NonNull
  public final AppTextViewOpensansBold tvEbcTitle;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View viewBottomShadow;

  @NonNull
  public final View viewBottomShadow2;

  @NonNull
  public final View viewMoreOverlay;

  /**
   * Only bind calls this, with every view already found.
   */
  private CustomviewPdpEbcBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextViewOpensansSemiBold btnShowLess,
      @NonNull AppTextViewOpensansSemiBold btnShowMoreLess,
      @NonNull ConstraintLayout constImageEbcOuter, @NonNull ConstraintLayout constLayoutEbc,
      @NonNull ConstraintLayout constRootView, @NonNull ImageView ivEbcImage,
      @NonNull ConstraintLayout llShowMoreLess, @NonNull RelativeLayout rlShowLess,
      @NonNull RelativeLayout rlShowMoreLess, @NonNull AppTextViewOpensansRegular tvEbcSubtitle,
      @NonNull AppTextViewOpensansBold tvEbcTitle, @NonNull View viewBottomShadow,
      @NonNull View viewBottomShadow2, @NonNull View viewMoreOverlay) {
    this.rootView = rootView;
    this.btnShowLess = btnShowLess;
    this.btnShowMoreLess = btnShowMoreLess;
    this.constImageEbcOuter = constImageEbcOuter;
    this.constLayoutEbc = constLayoutEbc;
    this.constRootView = constRootView;
    this.ivEbcImage = ivEbcImage;
    this.llShowMoreLess = llShowMoreLess;
    this.rlShowLess = rlShowLess;
    this.rlShowMoreLess = rlShowMoreLess;
    this.tvEbcSubtitle = tvEbcSubtitle;
    this.tvEbcTitle = tvEbcTitle;
    this.viewBottomShadow = viewBottomShadow;
    this.viewBottomShadow2 = viewBottomShadow2;
    this.viewMoreOverlay = viewMoreOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewPdpEbcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller adds the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewPdpEbcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; a true
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.customview_pdp_ebc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewPdpEbcBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Each step assigns id before the lookup, so a break leaves id on the view that was not
      // found. For example, if btnShowLess exists but btnShowMoreLess does not, the next check
      // breaks with id equal to R.id.btnShowMoreLess.
      id = R.id.btnShowLess;
      AppTextViewOpensansSemiBold btnShowLess = ViewBindings.findChildViewById(rootView, id);
      if (btnShowLess == null) {
        break missingId;
      }

      id = R.id.btnShowMoreLess;
      AppTextViewOpensansSemiBold btnShowMoreLess = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMoreLess == null) {
        break missingId;
      }

      id = R.id.constImageEbcOuter;
      ConstraintLayout constImageEbcOuter = ViewBindings.findChildViewById(rootView, id);
      if (constImageEbcOuter == null) {
        break missingId;
      }

      id = R.id.constLayoutEbc;
      ConstraintLayout constLayoutEbc = ViewBindings.findChildViewById(rootView, id);
      if (constLayoutEbc == null) {
        break missingId;
      }

      // Not a lookup, so its place among the checks changes nothing. A root that is not a
      // ConstraintLayout throws ClassCastException here, which is reached only after the four
      // earlier children were found.
      ConstraintLayout constRootView = (ConstraintLayout) rootView;

      id = R.id.ivEbcImage;
      ImageView ivEbcImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEbcImage == null) {
        break missingId;
      }

      id = R.id.llShowMoreLess;
      ConstraintLayout llShowMoreLess = ViewBindings.findChildViewById(rootView, id);
      if (llShowMoreLess == null) {
        break missingId;
      }

      id = R.id.rlShowLess;
      RelativeLayout rlShowLess = ViewBindings.findChildViewById(rootView, id);
      if (rlShowLess == null) {
        break missingId;
      }

      id = R.id.rlShowMoreLess;
      RelativeLayout rlShowMoreLess = ViewBindings.findChildViewById(rootView, id);
      if (rlShowMoreLess == null) {
        break missingId;
      }

      id = R.id.tvEbcSubtitle;
      AppTextViewOpensansRegular tvEbcSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEbcSubtitle == null) {
        break missingId;
      }

      id = R.id.tvEbcTitle;
      AppTextViewOpensansBold tvEbcTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEbcTitle == null) {
        break missingId;
      }

      id = R.id.viewBottomShadow;
      View viewBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomShadow == null) {
        break missingId;
      }

      id = R.id.viewBottomShadow2;
      View viewBottomShadow2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomShadow2 == null) {
        break missingId;
      }

      // Last lookup; its success is the only path to the constructor.
      id = R.id.viewMoreOverlay;
      View viewMoreOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreOverlay == null) {
        break missingId;
      }

      // rootView is cast again here and passed as the same object as constRootView.
      return new CustomviewPdpEbcBinding((ConstraintLayout) rootView, btnShowLess, btnShowMoreLess,
          constImageEbcOuter, constLayoutEbc, constRootView, ivEbcImage, llShowMoreLess, rlShowLess,
          rlShowMoreLess, tvEbcSubtitle, tvEbcTitle, viewBottomShadow, viewBottomShadow2,
          viewMoreOverlay);
    }
    // Reached only through a break; getResourceName gives the full resource name of the id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
