/*
 * Binds the views of the adapter_recently_on_air layout to typed public fields, so callers reach
 * each child without their own lookups. Either inflate overload creates the layout and passes its
 * root to bind. bind looks up each of the 32 required child ids in a fixed order and builds the
 * object only when every one is found. The fields are final and set once in the private
 * constructor, so a binding always points at the same views. A layout lacking any of the ids fails
 * in bind with a NullPointerException naming the first id not found, never a partly filled
 * binding.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class AdapterRecentlyOnAirBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ConstraintLayout because bind casts
   * the view it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTextViewOpensansSemiBold addToCartBtn;

  @NonNull
  public final ConstraintLayout addtocartLayout;

  @NonNull
  public final ConstraintLayout constVariantContainer;

  @NonNull
  public final ConstraintLayout constraintLayoutSpinner;

  /**
   * Declared as a CardView, not an image view; bind finds it under R.id.image_view, so a layout
   * change to that id's class must be matched here.
   */
  @NonNull
  public final CardView imageView;

  @NonNull
  public final ImageView imageViewBudgetPay;

  @NonNull
  public final ImageButton imbDecrease;

  @NonNull
  public final ImageButton imbIncrease;

  @NonNull
  public final AppCompatImageView ivProductimage;

  /**
   * The One, Two and Three groups each have a LinearLayout, a Spinner, a regular label and a
   * sold-out label, all looked up separately; nothing in this class links the members of a group.
   */
  @NonNull
  public final LinearLayout llSpinnerRecentlyAirOne;

  @NonNull
  public final LinearLayout llSpinnerRecentlyAirThree;

  @NonNull
  public final LinearLayout llSpinnerRecentlyAirTwo;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Typed as plain View, so any view class under R.id.spaceView1 passes the lookup.
   */
  @NonNull
  public final View spaceView1;

  @NonNull
  public final Spinner spinnerRecentlyAirOne;

  @NonNull
  public final Spinner spinnerRecentlyAirThree;

  @NonNull
  public final Spinner spinnerRecentlyAirTwo;

  @NonNull
  public final ConstraintLayout subContainer;

  @NonNull
  public final AppTextViewOpensansBold subscribeBtn;

  @NonNull
  public final ConstraintLayout subscribeLayout;

  @NonNull
  public final ConstraintLayout textLayout;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewBudgetPay;

  @NonNull
  public final AppTextViewOpensansBold tvAmt;

  @NonNull
  public final AppTextViewOpensansSemiBold tvPromodiscount;

  @NonNull
  public final AppTextViewOpensansBold tvQuantity;

  @NonNull
  public final AppTextViewOpensansRegular tvSpinnerRecentlyAirOne;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSpinnerRecentlyAirSoldOutOne;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSpinnerRecentlyAirSoldOutThree;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSpinnerRecentlyAirSoldOutTwo;

  @NonNull
  public final AppTextViewOpensansRegular tvSpinnerRecentlyAirThree;

  @NonNull
  public final AppTextViewOpensansRegular tvSpinnerRecentlyAirTwo;

  @NonNull
  public final AppTextViewOpensansSemiBold tvTitle;

  private AdapterRecentlyOnAirBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextViewOpensansSemiBold addToCartBtn,
      @NonNull ConstraintLayout addtocartLayout, @NonNull ConstraintLayout constVariantContainer,
      @NonNull ConstraintLayout constraintLayoutSpinner, @NonNull CardView imageView,
      @NonNull ImageView imageViewBudgetPay, @NonNull ImageButton imbDecrease,
      @NonNull ImageButton imbIncrease, @NonNull AppCompatImageView ivProductimage,
      @NonNull LinearLayout llSpinnerRecentlyAirOne, @NonNull LinearLayout llSpinnerRecentlyAirThree,
      @NonNull LinearLayout llSpinnerRecentlyAirTwo, @NonNull RatingBar ratingBar,
      @NonNull View spaceView1, @NonNull Spinner spinnerRecentlyAirOne,
      @NonNull Spinner spinnerRecentlyAirThree, @NonNull Spinner spinnerRecentlyAirTwo,
      @NonNull ConstraintLayout subContainer, @NonNull AppTextViewOpensansBold subscribeBtn,
      @NonNull ConstraintLayout subscribeLayout, @NonNull ConstraintLayout textLayout,
      @NonNull AppTextViewOpensansSemiBold textViewBudgetPay,
      @NonNull AppTextViewOpensansBold tvAmt, @NonNull AppTextViewOpensansSemiBold tvPromodiscount,
      @NonNull AppTextViewOpensansBold tvQuantity,
      @NonNull AppTextViewOpensansRegular tvSpinnerRecentlyAirOne,
      @NonNull AppTextViewOpensansSemiBold tvSpinnerRecentlyAirSoldOutOne,
      @NonNull AppTextViewOpensansSemiBold tvSpinnerRecentlyAirSoldOutThree,
      @NonNull AppTextViewOpensansSemiBold tvSpinnerRecentlyAirSoldOutTwo,
      @NonNull AppTextViewOpensansRegular tvSpinnerRecentlyAirThree,
      @NonNull AppTextViewOpensansRegular tvSpinnerRecentlyAirTwo,
      @NonNull AppTextViewOpensansSemiBold tvTitle) {
    this.rootView = rootView;
    this.addToCartBtn = addToCartBtn;
    this.addtocartLayout = addtocartLayout;
    this.constVariantContainer = constVariantContainer;
    this.constraintLayoutSpinner = constraintLayoutSpinner;
    this.imageView = imageView;
    this.imageViewBudgetPay = imageViewBudgetPay;
    this.imbDecrease = imbDecrease;
    this.imbIncrease = imbIncrease;
    this.ivProductimage = ivProductimage;
    this.llSpinnerRecentlyAirOne = llSpinnerRecentlyAirOne;
    this.llSpinnerRecentlyAirThree = llSpinnerRecentlyAirThree;
    this.llSpinnerRecentlyAirTwo = llSpinnerRecentlyAirTwo;
    this.ratingBar = ratingBar;
    this.spaceView1 = spaceView1;
    this.spinnerRecentlyAirOne = spinnerRecentlyAirOne;
    this.spinnerRecentlyAirThree = spinnerRecentlyAirThree;
    this.spinnerRecentlyAirTwo = spinnerRecentlyAirTwo;
    this.subContainer = subContainer;
    this.subscribeBtn = subscribeBtn;
    this.subscribeLayout = subscribeLayout;
    this.textLayout = textLayout;
    this.textViewBudgetPay = textViewBudgetPay;
    this.tvAmt = tvAmt;
    this.tvPromodiscount = tvPromodiscount;
    this.tvQuantity = tvQuantity;
    this.tvSpinnerRecentlyAirOne = tvSpinnerRecentlyAirOne;
    this.tvSpinnerRecentlyAirSoldOutOne = tvSpinnerRecentlyAirSoldOutOne;
    this.tvSpinnerRecentlyAirSoldOutThree = tvSpinnerRecentlyAirSoldOutThree;
    this.tvSpinnerRecentlyAirSoldOutTwo = tvSpinnerRecentlyAirSoldOutTwo;
    this.tvSpinnerRecentlyAirThree = tvSpinnerRecentlyAirThree;
    this.tvSpinnerRecentlyAirTwo = tvSpinnerRecentlyAirTwo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, which after inflate is the freshly inflated
    // layout root.
    return rootView;
  }

  @NonNull
  public static AdapterRecentlyOnAirBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are not applied; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecentlyOnAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, while a
    // non-null parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.adapter_recently_on_air, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if an id is missing the exception comes after
    // the parent already holds the new view.
    return bind(root);
  }

  /**
   * Works on an already inflated view, so it can also wrap a view inflated elsewhere, as long as
   * that view is a ConstraintLayout holding every required id.
   */
  @NonNull
  public static AdapterRecentlyOnAirBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // id is assigned before each lookup, so when a break leaves the block it still holds the id
    // that failed; once any lookup fails, later ids are not tried.
    missingId: {
      // If for example addToCartBtn and the next seven lookups succeed but R.id.imb_increase is
      // not found, the break leaves id equal to R.id.imb_increase and the message ends with that
      // entry in package:id/imb_increase form.
      id = R.id.addToCartBtn;
      AppTextViewOpensansSemiBold addToCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToCartBtn == null) {
        break missingId;
      }

      id = R.id.addtocart_layout;
      ConstraintLayout addtocartLayout = ViewBindings.findChildViewById(rootView, id);
      if (addtocartLayout == null) {
        break missingId;
      }

      id = R.id.constVariantContainer;
      ConstraintLayout constVariantContainer = ViewBindings.findChildViewById(rootView, id);
      if (constVariantContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSpinner;
      ConstraintLayout constraintLayoutSpinner = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSpinner == null) {
        break missingId;
      }

      // The id is image_view but the result is stored as a CardView; a view of another class under
      // this id would fail the assignment at runtime.
      id = R.id.image_view;
      CardView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewBudgetPay;
      ImageView imageViewBudgetPay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBudgetPay == null) {
        break missingId;
      }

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

      id = R.id.iv_productimage;
      AppCompatImageView ivProductimage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductimage == null) {
        break missingId;
      }

      id = R.id.ll_spinnerRecentlyAirOne;
      LinearLayout llSpinnerRecentlyAirOne = ViewBindings.findChildViewById(rootView, id);
      if (llSpinnerRecentlyAirOne == null) {
        break missingId;
      }

      id = R.id.ll_spinnerRecentlyAirThree;
      LinearLayout llSpinnerRecentlyAirThree = ViewBindings.findChildViewById(rootView, id);
      if (llSpinnerRecentlyAirThree == null) {
        break missingId;
      }

      id = R.id.ll_spinnerRecentlyAirTwo;
      LinearLayout llSpinnerRecentlyAirTwo = ViewBindings.findChildViewById(rootView, id);
      if (llSpinnerRecentlyAirTwo == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // A plain View result, so only a missing id can fail here, not the view's class.
      id = R.id.spaceView1;
      View spaceView1 = ViewBindings.findChildViewById(rootView, id);
      if (spaceView1 == null) {
        break missingId;
      }

      id = R.id.spinnerRecentlyAirOne;
      Spinner spinnerRecentlyAirOne = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRecentlyAirOne == null) {
        break missingId;
      }

      id = R.id.spinnerRecentlyAirThree;
      Spinner spinnerRecentlyAirThree = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRecentlyAirThree == null) {
        break missingId;
      }

      id = R.id.spinnerRecentlyAirTwo;
      Spinner spinnerRecentlyAirTwo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRecentlyAirTwo == null) {
        break missingId;
      }

      id = R.id.sub_container;
      ConstraintLayout subContainer = ViewBindings.findChildViewById(rootView, id);
      if (subContainer == null) {
        break missingId;
      }

      id = R.id.subscribeBtn;
      AppTextViewOpensansBold subscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBtn == null) {
        break missingId;
      }

      id = R.id.subscribe_layout;
      ConstraintLayout subscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLayout == null) {
        break missingId;
      }

      id = R.id.text_layout;
      ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.textViewBudgetPay;
      AppTextViewOpensansSemiBold textViewBudgetPay = ViewBindings.findChildViewById(rootView, id);
      if (textViewBudgetPay == null) {
        break missingId;
      }

      id = R.id.tv_amt;
      AppTextViewOpensansBold tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_promodiscount;
      AppTextViewOpensansSemiBold tvPromodiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPromodiscount == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      AppTextViewOpensansBold tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_spinnerRecentlyAirOne;
      AppTextViewOpensansRegular tvSpinnerRecentlyAirOne = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerRecentlyAirOne == null) {
        break missingId;
      }

      id = R.id.tv_spinnerRecentlyAirSoldOutOne;
      AppTextViewOpensansSemiBold tvSpinnerRecentlyAirSoldOutOne = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerRecentlyAirSoldOutOne == null) {
        break missingId;
      }

      id = R.id.tv_spinnerRecentlyAirSoldOutThree;
      AppTextViewOpensansSemiBold tvSpinnerRecentlyAirSoldOutThree = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerRecentlyAirSoldOutThree == null) {
        break missingId;
      }

      id = R.id.tv_spinnerRecentlyAirSoldOutTwo;
      AppTextViewOpensansSemiBold tvSpinnerRecentlyAirSoldOutTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerRecentlyAirSoldOutTwo == null) {
        break missingId;
      }

      id = R.id.tv_spinnerRecentlyAirThree;
      AppTextViewOpensansRegular tvSpinnerRecentlyAirThree = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerRecentlyAirThree == null) {
        break missingId;
      }

      id = R.id.tv_spinnerRecentlyAirTwo;
      AppTextViewOpensansRegular tvSpinnerRecentlyAirTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerRecentlyAirTwo == null) {
        break missingId;
      }

      // Last lookup; reaching past this check means every required view was found.
      id = R.id.tv_title;
      AppTextViewOpensansSemiBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout; this is
      // checked only after all children were found.
      return new AdapterRecentlyOnAirBinding((ConstraintLayout) rootView, addToCartBtn,
          addtocartLayout, constVariantContainer, constraintLayoutSpinner, imageView,
          imageViewBudgetPay, imbDecrease, imbIncrease, ivProductimage, llSpinnerRecentlyAirOne,
          llSpinnerRecentlyAirThree, llSpinnerRecentlyAirTwo, ratingBar, spaceView1,
          spinnerRecentlyAirOne, spinnerRecentlyAirThree, spinnerRecentlyAirTwo, subContainer,
          subscribeBtn, subscribeLayout, textLayout, textViewBudgetPay, tvAmt, tvPromodiscount,
          tvQuantity, tvSpinnerRecentlyAirOne, tvSpinnerRecentlyAirSoldOutOne,
          tvSpinnerRecentlyAirSoldOutThree, tvSpinnerRecentlyAirSoldOutTwo, tvSpinnerRecentlyAirThree,
          tvSpinnerRecentlyAirTwo, tvTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the message
    // shows the readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; bind never returns null, so callers see this exception
    // instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
