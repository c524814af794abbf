/*
 * Wraps one inflated copy of the listitem_product_slider_roa layout and keeps typed references to
 * its root and nineteen of its descendant views, so callers read fields instead of searching by
 * id. Both inflate overloads end in bind. bind looks up the expected ids in a fixed order, stops
 * at the first one it cannot find, and throws using that id's resource name. Only when every
 * lookup succeeds does bind call the private constructor, so an instance is always complete and
 * its fields never change after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.dorleza.R;
import com.dorleza.widgets.AppButtonOpensansSemiBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class ListitemProductSliderRoaBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind stores the same object in
   * clSliderBigRoot, so both names refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppButtonOpensansSemiBold btLiveBidNow;

  @NonNull
  public final ConstraintLayout clPriceHolder;

  @NonNull
  public final MaterialCardView clSliderBigInner;

  /**
   * Not a separate child: bind casts the root view itself into this field, so it is the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout clSliderBigRoot;

  @NonNull
  public final ConstraintLayout constInnerRounded;

  @NonNull
  public final ConstraintLayout constViewBpHndler;

  @NonNull
  public final ImageView imageFav;

  @NonNull
  public final ImageView imageViewBudgetPay;

  @NonNull
  public final ImageView ivItemmAddedToBag;

  @NonNull
  public final LinearLayout llDots;

  @NonNull
  public final RelativeLayout rlLiveBidNow;

  @NonNull
  public final RecyclerView rvSelectOptions;

  @NonNull
  public final AppTextViewOpensansSemiBold tvBpCount;

  @NonNull
  public final AppTextViewOpensansBold tvBpPrice;

  @NonNull
  public final AppTextViewOpensansSemiBold tvMoreOptionsAvailable;

  @NonNull
  public final AppTextViewOpensansRegular tvPresenterDetails;

  @NonNull
  public final AppTextViewOpensansBold tvPrice;

  @NonNull
  public final AppTextViewOpensansSemiBold tvProductTitle;

  @NonNull
  public final AppTextViewOpensansSemiBold tvStrikePrice;

  @NonNull
  public final ViewPager2 viewPagerImages;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup returned non-null; the references are stored as given, without further checks.
   */
  private ListitemProductSliderRoaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppButtonOpensansSemiBold btLiveBidNow, @NonNull ConstraintLayout clPriceHolder,
      @NonNull MaterialCardView clSliderBigInner, @NonNull ConstraintLayout clSliderBigRoot,
      @NonNull ConstraintLayout constInnerRounded, @NonNull ConstraintLayout constViewBpHndler,
      @NonNull ImageView imageFav, @NonNull ImageView imageViewBudgetPay,
      @NonNull ImageView ivItemmAddedToBag, @NonNull LinearLayout llDots,
      @NonNull RelativeLayout rlLiveBidNow, @NonNull RecyclerView rvSelectOptions,
      @NonNull AppTextViewOpensansSemiBold tvBpCount, @NonNull AppTextViewOpensansBold tvBpPrice,
      @NonNull AppTextViewOpensansSemiBold tvMoreOptionsAvailable,
      @NonNull AppTextViewOpensansRegular tvPresenterDetails, @NonNull AppTextViewOpensansBold tvPrice,
      @NonNull AppTextViewOpensansSemiBold tvProductTitle,
      @NonNull AppTextViewOpensansSemiBold tvStrikePrice, @NonNull ViewPager2 viewPagerImages) {
    this.rootView = rootView;
    this.btLiveBidNow = btLiveBidNow;
    this.clPriceHolder = clPriceHolder;
    this.clSliderBigInner = clSliderBigInner;
    this.clSliderBigRoot = clSliderBigRoot;
    this.constInnerRounded = constInnerRounded;
    this.constViewBpHndler = constViewBpHndler;
    this.imageFav = imageFav;
    this.imageViewBudgetPay = imageViewBudgetPay;
    this.ivItemmAddedToBag = ivItemmAddedToBag;
    this.llDots = llDots;
    this.rlLiveBidNow = rlLiveBidNow;
    this.rvSelectOptions = rvSelectOptions;
    this.tvBpCount = tvBpCount;
    this.tvBpPrice = tvBpPrice;
    this.tvMoreOptionsAvailable = tvMoreOptionsAvailable;
    this.tvPresenterDetails = tvPresenterDetails;
    this.tvPrice = tvPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvStrikePrice = tvStrikePrice;
    this.viewPagerImages = viewPagerImages;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at construction. That is the view inflate
   * attached, or the one the caller must attach itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes get no parent to
   * produce layout parameters for, and the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static ListitemProductSliderRoaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only so the root's layout_ attributes become layout
   * parameters for that parent, while attachToRoot is always false. Attaching is done afterwards
   * by addView when attachToParent is true, and in that case parent must be non-null because
   * addView is called on it directly.
   */
  @NonNull
  public static ListitemProductSliderRoaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_product_slider_roa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so a layout lacking any required id fails right here
    // with the exception from bind.
    return bind(root);
  }

  /**
   * Builds a binding for a root that was already inflated from this layout, purely by id lookup;
   * nothing is inflated here.
   */
  @NonNull
  public static ListitemProductSliderRoaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Each step writes its id into id before the lookup, so after a break the code below the block
    // knows which one failed. The lookups run in the order written, so if both btLiveBidNow and
    // tvPrice are absent only btLiveBidNow is reported.
    missingId: {
      id = R.id.btLiveBidNow;
      // findChildViewById searches the descendants of rootView for the id. A match of the wrong
      // class throws ClassCastException at this assignment rather than taking the break.
      AppButtonOpensansSemiBold btLiveBidNow = ViewBindings.findChildViewById(rootView, id);
      if (btLiveBidNow == null) {
        break missingId;
      }

      id = R.id.clPriceHolder;
      ConstraintLayout clPriceHolder = ViewBindings.findChildViewById(rootView, id);
      if (clPriceHolder == null) {
        break missingId;
      }

      id = R.id.clSliderBigInner;
      MaterialCardView clSliderBigInner = ViewBindings.findChildViewById(rootView, id);
      if (clSliderBigInner == null) {
        break missingId;
      }

      // The root is cast, not looked up, so rootView must be a ConstraintLayout. Otherwise this
      // throws ClassCastException, but only once the three lookups above have succeeded.
      ConstraintLayout clSliderBigRoot = (ConstraintLayout) rootView;

      id = R.id.constInnerRounded;
      ConstraintLayout constInnerRounded = ViewBindings.findChildViewById(rootView, id);
      if (constInnerRounded == null) {
        break missingId;
      }

      id = R.id.constViewBpHndler;
      ConstraintLayout constViewBpHndler = ViewBindings.findChildViewById(rootView, id);
      if (constViewBpHndler == null) {
        break missingId;
      }

      id = R.id.imageFav;
      ImageView imageFav = ViewBindings.findChildViewById(rootView, id);
      if (imageFav == null) {
        break missingId;
      }

      id = R.id.imageViewBudgetPay;
      ImageView imageViewBudgetPay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBudgetPay == null) {
        break missingId;
      }

      id = R.id.ivItemmAddedToBag;
      ImageView ivItemmAddedToBag = ViewBindings.findChildViewById(rootView, id);
      if (ivItemmAddedToBag == null) {
        break missingId;
      }

      id = R.id.llDots;
      LinearLayout llDots = ViewBindings.findChildViewById(rootView, id);
      if (llDots == null) {
        break missingId;
      }

      id = R.id.rlLiveBidNow;
      RelativeLayout rlLiveBidNow = ViewBindings.findChildViewById(rootView, id);
      if (rlLiveBidNow == null) {
        break missingId;
      }

      id = R.id.rvSelectOptions;
      RecyclerView rvSelectOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectOptions == null) {
        break missingId;
      }

      id = R.id.tvBpCount;
      AppTextViewOpensansSemiBold tvBpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBpCount == null) {
        break missingId;
      }

      id = R.id.tvBpPrice;
      AppTextViewOpensansBold tvBpPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBpPrice == null) {
        break missingId;
      }

      id = R.id.tvMoreOptionsAvailable;
      AppTextViewOpensansSemiBold tvMoreOptionsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreOptionsAvailable == null) {
        break missingId;
      }

      id = R.id.tvPresenterDetails;
      AppTextViewOpensansRegular tvPresenterDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPresenterDetails == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppTextViewOpensansBold tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      AppTextViewOpensansSemiBold tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tvStrikePrice;
      AppTextViewOpensansSemiBold tvStrikePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikePrice == null) {
        break missingId;
      }

      id = R.id.viewPagerImages;
      ViewPager2 viewPagerImages = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerImages == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. rootView is cast again for the
      // private root field, giving the same object as clSliderBigRoot.
      return new ListitemProductSliderRoaBinding((ConstraintLayout) rootView, btLiveBidNow,
          clPriceHolder, clSliderBigInner, clSliderBigRoot, constInnerRounded, constViewBpHndler,
          imageFav, imageViewBudgetPay, ivItemmAddedToBag, llDots, rlLiveBidNow, rvSelectOptions,
          tvBpCount, tvBpPrice, tvMoreOptionsAvailable, tvPresenterDetails, tvPrice,
          tvProductTitle, tvStrikePrice, viewPagerImages);
    }
    // Runs only after a break. getResourceName turns the failing id into its full
    // package:type/entry name, so a missing tvPrice gives a message ending in id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null makes a layout that lacks a required view fail at
    // bind time instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
