/*
 * Binds the views of the customview_livetv_product_details layout to typed final fields, so
 * callers reach them without their own id lookups. Either inflate overload builds the view tree
 * and passes its root to bind. bind finds each required child by id in a fixed order and hands all
 * of them to the private constructor. If any required view is absent, bind throws instead of
 * returning a partly filled binding. Every field is set once and never changes, so an instance
 * stays tied to the one view tree it was built from.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppButtonOpensansSemiBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Holds one reference per required view of a single inflated layout; instances come only from
 * bind, since the constructor is private.
 */
public final class CustomviewLivetvProductDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as constLiveTvProducts,
   * because bind passes the cast root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppButtonOpensansSemiBold btLiveBidNow;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so work done on this
   * field also affects what getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout constLiveTvProducts;

  @NonNull
  public final ConstraintLayout constViewBpHndler;

  @NonNull
  public final ImageView imageViewBudgetPay;

  @NonNull
  public final ImageButton imbDecrease;

  @NonNull
  public final ImageButton imbIncrease;

  @NonNull
  public final ImageView ivProduct;

  /**
   * Typed as CardView, so the layout must give this id to a CardView or a subclass, or bind fails
   * with a ClassCastException at the lookup.
   */
  @NonNull
  public final CardView llImageViewHolder;

  @NonNull
  public final LinearLayout llSizeGLA;

  @NonNull
  public final LinearLayout llSizeMLA;

  @NonNull
  public final LinearLayout llVariationGLA;

  @NonNull
  public final LinearLayout llVariationHandler;

  @NonNull
  public final RelativeLayout rlLiveBidNow;

  @NonNull
  public final RelativeLayout rlSizeGLA;

  @NonNull
  public final RelativeLayout rlSizeMLA;

  @NonNull
  public final RelativeLayout rlVariationsGLA;

  @NonNull
  public final Spinner spinnerSizeGLA;

  @NonNull
  public final Spinner spinnerSizeMLA;

  @NonNull
  public final Spinner spinnerVariationsGLA;

  @NonNull
  public final ConstraintLayout subContainer;

  @NonNull
  public final AppTextViewOpensansBold tvBPCount;

  @NonNull
  public final AppTextViewOpensansRegular tvEveryonepay;

  @NonNull
  public final AppTextViewOpensansBold tvHeadingText;

  @NonNull
  public final AppTextViewOpensansSemiBold tvOrTxt;

  @NonNull
  public final AppTextViewOpensansSemiBold tvPaymentsText;

  @NonNull
  public final AppTextViewOpensansRegular tvProductTitle;

  @NonNull
  public final AppTextViewOpensansBold tvProductTotal;

  @NonNull
  public final AppTextViewOpensansSemiBold tvQuantity;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSizeGla;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSizeMla;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSoldOutSizeGla;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSoldOutSizeMla;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSoldOutVariationsGla;

  @NonNull
  public final AppTextViewOpensansSemiBold tvVariationsGla;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. The
   * argument order must match the call in bind exactly, because many parameters share a type
   * (eleven are AppTextViewOpensansSemiBold) and a swap would still compile.
   */
  private CustomviewLivetvProductDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppButtonOpensansSemiBold btLiveBidNow,
      @NonNull ConstraintLayout constLiveTvProducts, @NonNull ConstraintLayout constViewBpHndler,
      @NonNull ImageView imageViewBudgetPay, @NonNull ImageButton imbDecrease,
      @NonNull ImageButton imbIncrease, @NonNull ImageView ivProduct,
      @NonNull CardView llImageViewHolder, @NonNull LinearLayout llSizeGLA,
      @NonNull LinearLayout llSizeMLA, @NonNull LinearLayout llVariationGLA,
      @NonNull LinearLayout llVariationHandler, @NonNull RelativeLayout rlLiveBidNow,
      @NonNull RelativeLayout rlSizeGLA, @NonNull RelativeLayout rlSizeMLA,
      @NonNull RelativeLayout rlVariationsGLA, @NonNull Spinner spinnerSizeGLA,
      @NonNull Spinner spinnerSizeMLA, @NonNull Spinner spinnerVariationsGLA,
      @NonNull ConstraintLayout subContainer, @NonNull AppTextViewOpensansBold tvBPCount,
      @NonNull AppTextViewOpensansRegular tvEveryonepay,
      @NonNull AppTextViewOpensansBold tvHeadingText,
      @NonNull AppTextViewOpensansSemiBold tvOrTxt,
      @NonNull AppTextViewOpensansSemiBold tvPaymentsText,
      @NonNull AppTextViewOpensansRegular tvProductTitle,
      @NonNull AppTextViewOpensansBold tvProductTotal,
      @NonNull AppTextViewOpensansSemiBold tvQuantity,
      @NonNull AppTextViewOpensansSemiBold tvSizeGla,
      @NonNull AppTextViewOpensansSemiBold tvSizeMla,
      @NonNull AppTextViewOpensansSemiBold tvSoldOutSizeGla,
      @NonNull AppTextViewOpensansSemiBold tvSoldOutSizeMla,
      @NonNull AppTextViewOpensansSemiBold tvSoldOutVariationsGla,
      @NonNull AppTextViewOpensansSemiBold tvVariationsGla) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btLiveBidNow = btLiveBidNow;
    this.constLiveTvProducts = constLiveTvProducts;
    this.constViewBpHndler = constViewBpHndler;
    this.imageViewBudgetPay = imageViewBudgetPay;
    this.imbDecrease = imbDecrease;
    this.imbIncrease = imbIncrease;
    this.ivProduct = ivProduct;
    this.llImageViewHolder = llImageViewHolder;
    this.llSizeGLA = llSizeGLA;
    this.llSizeMLA = llSizeMLA;
    this.llVariationGLA = llVariationGLA;
    this.llVariationHandler = llVariationHandler;
    this.rlLiveBidNow = rlLiveBidNow;
    this.rlSizeGLA = rlSizeGLA;
    this.rlSizeMLA = rlSizeMLA;
    this.rlVariationsGLA = rlVariationsGLA;
    this.spinnerSizeGLA = spinnerSizeGLA;
    this.spinnerSizeMLA = spinnerSizeMLA;
    this.spinnerVariationsGLA = spinnerVariationsGLA;
    this.subContainer = subContainer;
    this.tvBPCount = tvBPCount;
    this.tvEveryonepay = tvEveryonepay;
    this.tvHeadingText = tvHeadingText;
    this.tvOrTxt = tvOrTxt;
    this.tvPaymentsText = tvPaymentsText;
    this.tvProductTitle = tvProductTitle;
    this.tvProductTotal = tvProductTotal;
    this.tvQuantity = tvQuantity;
    this.tvSizeGla = tvSizeGla;
    this.tvSizeMla = tvSizeMla;
    this.tvSoldOutSizeGla = tvSoldOutSizeGla;
    this.tvSoldOutSizeMla = tvSoldOutSizeMla;
    this.tvSoldOutVariationsGla = tvSoldOutVariationsGla;
    this.tvVariationsGla = tvVariationsGla;
  }

  /**
   * Returns the ConstraintLayout that bind received, narrower than the View type that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes from the XML are not resolved against any
   * container and the view stays detached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CustomviewLivetvProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static CustomviewLivetvProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params for the root from that
    // parent without attaching it. Attaching is done by hand on the next lines so that inflate
    // returns the layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.customview_livetv_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing, the root is already attached
    // to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed sequence, each lookup searching the views below rootView,
   * and the first null stops the walk. For example, if both ivProduct and tvQuantity are absent,
   * ivProduct is checked first, so the message names only ivProduct. A view that has the right id
   * but a different class fails with a ClassCastException at its assignment rather than with the
   * NullPointerException below.
   */
  @NonNull
  public static CustomviewLivetvProductDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.barrier;
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btLiveBidNow;
      AppButtonOpensansSemiBold btLiveBidNow = ViewBindings.findChildViewById(rootView, id);
      if (btLiveBidNow == null) {
        break missingId;
      }

      // The root itself is used here, not looked up. The cast throws ClassCastException if the
      // root is not a ConstraintLayout, but only after barrier and btLiveBidNow were found, since
      // a missing one of those breaks out first.
      ConstraintLayout constLiveTvProducts = (ConstraintLayout) rootView;

      id = R.id.constViewBpHndler;
      ConstraintLayout constViewBpHndler = ViewBindings.findChildViewById(rootView, id);
      if (constViewBpHndler == null) {
        break missingId;
      }

      id = R.id.imageViewBudgetPay;
      ImageView imageViewBudgetPay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBudgetPay == null) {
        break missingId;
      }

      // The resource ids use underscores (imb_decrease) while the fields are camelCase. The
      // failure message shows the resource form, so search the layout for that spelling.
      id = R.id.imb_decrease;
      ImageButton imbDecrease = ViewBindings.findChildViewById(rootView, id);
      if (imbDecrease == null) {
        break missingId;
      }

      id = R.id.imb_increase;
      ImageButton imbIncrease = ViewBindings.findChildViewById(rootView, id);
      if (imbIncrease == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.llImageViewHolder;
      CardView llImageViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (llImageViewHolder == null) {
        break missingId;
      }

      id = R.id.llSizeGLA;
      LinearLayout llSizeGLA = ViewBindings.findChildViewById(rootView, id);
      if (llSizeGLA == null) {
        break missingId;
      }

      id = R.id.llSizeMLA;
      LinearLayout llSizeMLA = ViewBindings.findChildViewById(rootView, id);
      if (llSizeMLA == null) {
        break missingId;
      }

      id = R.id.llVariationGLA;
      LinearLayout llVariationGLA = ViewBindings.findChildViewById(rootView, id);
      if (llVariationGLA == null) {
        break missingId;
      }

      id = R.id.llVariationHandler;
      LinearLayout llVariationHandler = ViewBindings.findChildViewById(rootView, id);
      if (llVariationHandler == null) {
        break missingId;
      }

      id = R.id.rlLiveBidNow;
      RelativeLayout rlLiveBidNow = ViewBindings.findChildViewById(rootView, id);
      if (rlLiveBidNow == null) {
        break missingId;
      }

      id = R.id.rlSizeGLA;
      RelativeLayout rlSizeGLA = ViewBindings.findChildViewById(rootView, id);
      if (rlSizeGLA == null) {
        break missingId;
      }

      id = R.id.rlSizeMLA;
      RelativeLayout rlSizeMLA = ViewBindings.findChildViewById(rootView, id);
      if (rlSizeMLA == null) {
        break missingId;
      }

      id = R.id.rlVariationsGLA;
      RelativeLayout rlVariationsGLA = ViewBindings.findChildViewById(rootView, id);
      if (rlVariationsGLA == null) {
        break missingId;
      }

      id = R.id.spinnerSizeGLA;
      Spinner spinnerSizeGLA = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSizeGLA == null) {
        break missingId;
      }

      id = R.id.spinnerSizeMLA;
      Spinner spinnerSizeMLA = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSizeMLA == null) {
        break missingId;
      }

      id = R.id.spinnerVariationsGLA;
      Spinner spinnerVariationsGLA = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVariationsGLA == null) {
        break missingId;
      }

      // The lookup id is sub_container, whose name differs from the field subContainer, so
      // renaming one does not rename the other.
      id = R.id.sub_container;
      ConstraintLayout subContainer = ViewBindings.findChildViewById(rootView, id);
      if (subContainer == null) {
        break missingId;
      }

      id = R.id.tvBPCount;
      AppTextViewOpensansBold tvBPCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBPCount == null) {
        break missingId;
      }

      id = R.id.tvEveryonepay;
      AppTextViewOpensansRegular tvEveryonepay = ViewBindings.findChildViewById(rootView, id);
      if (tvEveryonepay == null) {
        break missingId;
      }

      id = R.id.tvHeadingText;
      AppTextViewOpensansBold tvHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingText == null) {
        break missingId;
      }

      id = R.id.tvOrTxt;
      AppTextViewOpensansSemiBold tvOrTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvOrTxt == null) {
        break missingId;
      }

      id = R.id.tvPaymentsText;
      AppTextViewOpensansSemiBold tvPaymentsText = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentsText == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      AppTextViewOpensansRegular tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tvProductTotal;
      AppTextViewOpensansBold tvProductTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTotal == null) {
        break missingId;
      }

      // Same naming split as above: the id is tv_quantity and the field is tvQuantity.
      id = R.id.tv_quantity;
      AppTextViewOpensansSemiBold tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_size_gla;
      AppTextViewOpensansSemiBold tvSizeGla = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeGla == null) {
        break missingId;
      }

      id = R.id.tv_size_mla;
      AppTextViewOpensansSemiBold tvSizeMla = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeMla == null) {
        break missingId;
      }

      id = R.id.tv_sold_out_size_gla;
      AppTextViewOpensansSemiBold tvSoldOutSizeGla = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOutSizeGla == null) {
        break missingId;
      }

      id = R.id.tv_sold_out_size_mla;
      AppTextViewOpensansSemiBold tvSoldOutSizeMla = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOutSizeMla == null) {
        break missingId;
      }

      id = R.id.tv_sold_out_variations_gla;
      AppTextViewOpensansSemiBold tvSoldOutVariationsGla = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOutVariationsGla == null) {
        break missingId;
      }

      id = R.id.tv_variations_gla;
      AppTextViewOpensansSemiBold tvVariationsGla = ViewBindings.findChildViewById(rootView, id);
      if (tvVariationsGla == null) {
        break missingId;
      }

      // Reached only when every lookup passed. rootView is cast again for the private root field,
      // which gives the same object as constLiveTvProducts.
      return new CustomviewLivetvProductDetailsBinding((ConstraintLayout) rootView, barrier,
          btLiveBidNow, constLiveTvProducts, constViewBpHndler, imageViewBudgetPay, imbDecrease,
          imbIncrease, ivProduct, llImageViewHolder, llSizeGLA, llSizeMLA, llVariationGLA,
          llVariationHandler, rlLiveBidNow, rlSizeGLA, rlSizeMLA, rlVariationsGLA, spinnerSizeGLA,
          spinnerSizeMLA, spinnerVariationsGLA, subContainer, tvBPCount, tvEveryonepay,
          tvHeadingText, tvOrTxt, tvPaymentsText, tvProductTitle, tvProductTotal, tvQuantity,
          tvSizeGla, tvSizeMla, tvSoldOutSizeGla, tvSoldOutSizeMla, tvSoldOutVariationsGla,
          tvVariationsGla);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name for the message, and itself throws Resources.NotFoundException if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised from bind, so a mismatch between layout and binding shows at inflate time rather than
    // later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
