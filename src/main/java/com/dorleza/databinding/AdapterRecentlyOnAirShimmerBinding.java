/*
 * Holds typed references to the children of the adapter_recently_on_air_shimmer layout, whose root
 * must be a ConstraintLayout. Most fields come in groups of three, with no suffix, a 2 suffix and
 * a 3 suffix, plus two plain View fields. Callers either call inflate, which inflates the layout
 * and then hands its root to bind, or call bind directly on a root they already inflated. bind
 * looks up all 68 children by id in a fixed order and builds the holder through the private
 * constructor, or throws naming the first id it cannot find. Every field is final, so a holder
 * keeps pointing at the same views for its whole life.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * An instance exists only after bind found every child, so no public field is ever null and
 * callers need no null checks before touching them.
 */
public final class AdapterRecentlyOnAirShimmerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain TextView rather than one of the custom text classes, so only standard TextView calls
   * apply; addToCartBtn2 and addToCartBtn3 follow the same rule.
   */
  @NonNull
  public final TextView addToCartBtn;

  @NonNull
  public final TextView addToCartBtn2;

  @NonNull
  public final TextView addToCartBtn3;

  /**
   * Bound from the addtocart_layout id; the underscore in the resource id becomes camel case in
   * the field name, which matters when searching the layout file for it.
   */
  @NonNull
  public final ConstraintLayout addtocartLayout;

  @NonNull
  public final ConstraintLayout addtocartLayout2;

  @NonNull
  public final ConstraintLayout addtocartLayout3;

  /**
   * CardView comes from androidx.cardview, so card-specific calls such as corner radius go through
   * that class, not a platform widget.
   */
  @NonNull
  public final CardView cardview;

  @NonNull
  public final CardView cardview2;

  @NonNull
  public final CardView cardview3;

  /**
   * Container typed as ConstraintLayout; its children are not reached through it here, since each
   * spinner has its own field.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutSpinner;

  @NonNull
  public final ConstraintLayout constraintLayoutSpinner2;

  @NonNull
  public final ConstraintLayout constraintLayoutSpinner3;

  /**
   * Despite the name, this field and its 2 and 3 variants are ConstraintLayout containers bound
   * from image_view ids, so ImageView methods such as setImageResource are not available on them.
   */
  @NonNull
  public final ConstraintLayout imageView;

  @NonNull
  public final ConstraintLayout imageView2;

  @NonNull
  public final ConstraintLayout imageView3;

  /**
   * Unlike imageView, this group really is an ImageView, so image calls work directly on it.
   */
  @NonNull
  public final ImageView imageViewBudgetPay;

  @NonNull
  public final ImageView imageViewBudgetPay2;

  @NonNull
  public final ImageView imageViewBudgetPay3;

  /**
   * ImageButton group paired with imbIncrease; both are bound from imb_decrease and imb_increase
   * ids with underscores.
   */
  @NonNull
  public final ImageButton imbDecrease;

  @NonNull
  public final ImageButton imbDecrease2;

  @NonNull
  public final ImageButton imbDecrease3;

  @NonNull
  public final ImageButton imbIncrease;

  @NonNull
  public final ImageButton imbIncrease2;

  @NonNull
  public final ImageButton imbIncrease3;

  /**
   * Standard RatingBar; its rating value is whatever the layout or caller sets, since nothing here
   * writes it.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RatingBar ratingBar2;

  @NonNull
  public final RatingBar ratingBar3;

  /**
   * Spinners come in three name families, One, Two and Three, each with no suffix, 2 and 3, giving
   * nine spinners in all; the matching tvSpinner fields follow the same pattern.
   */
  @NonNull
  public final Spinner spinnerRecentlyAirOne;

  @NonNull
  public final Spinner spinnerRecentlyAirOne2;

  @NonNull
  public final Spinner spinnerRecentlyAirOne3;

  @NonNull
  public final Spinner spinnerRecentlyAirThree;

  @NonNull
  public final Spinner spinnerRecentlyAirThree2;

  @NonNull
  public final Spinner spinnerRecentlyAirThree3;

  @NonNull
  public final Spinner spinnerRecentlyAirTwo;

  @NonNull
  public final Spinner spinnerRecentlyAirTwo2;

  @NonNull
  public final Spinner spinnerRecentlyAirTwo3;

  /**
   * Bound from sub_container; the three subContainer fields are separate objects even though they
   * share a type.
   */
  @NonNull
  public final ConstraintLayout subContainer;

  @NonNull
  public final ConstraintLayout subContainer2;

  @NonNull
  public final ConstraintLayout subContainer3;

  /**
   * Bound from text_layout, one per suffix group like the other container fields.
   */
  @NonNull
  public final ConstraintLayout textLayout;

  @NonNull
  public final ConstraintLayout textLayout2;

  @NonNull
  public final ConstraintLayout textLayout3;

  /**
   * Typed as the project's AppTextViewOpensansSemiBold class; if the layout declares a different
   * class under this id, bind fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AppTextViewOpensansSemiBold textViewBudgetPay;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewBudgetPay2;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewBudgetPay3;

  /**
   * Bound from tv_amt; typed as AppTextViewOpensansBold, a different class from the semi-bold
   * fields, so the two families cannot be swapped in the layout without changing this type.
   */
  @NonNull
  public final AppTextViewOpensansBold tvAmt;

  @NonNull
  public final AppTextViewOpensansBold tvAmt2;

  @NonNull
  public final AppTextViewOpensansBold tvAmt3;

  /**
   * Bound from tv_promodiscount, semi-bold type like tvTitle.
   */
  @NonNull
  public final AppTextViewOpensansSemiBold tvPromodiscount;

  @NonNull
  public final AppTextViewOpensansSemiBold tvPromodiscount2;

  @NonNull
  public final AppTextViewOpensansSemiBold tvPromodiscount3;

  /**
   * Bound from tv_quantity; bold type, the same as tvAmt.
   */
  @NonNull
  public final AppTextViewOpensansBold tvQuantity;

  @NonNull
  public final AppTextViewOpensansBold tvQuantity2;

  @NonNull
  public final AppTextViewOpensansBold tvQuantity3;

  /**
   * Bound from tv_spinnerRecentlyAirOne; the leading tv_ with an underscore is dropped into camel
   * case as tvSpinner.
   */
  @NonNull
  public final AppTextViewOpensansSemiBold tvSpinnerRecentlyAirOne;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSpinnerRecentlyAirOne2;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSpinnerRecentlyAirOne3;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSpinnerRecentlyAirThree;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSpinnerRecentlyAirThree2;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSpinnerRecentlyAirThree3;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSpinnerRecentlyAirTwo;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSpinnerRecentlyAirTwo2;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSpinnerRecentlyAirTwo3;

  /**
   * Bound from tv_title; the last of the three-way groups before the two single View fields.
   */
  @NonNull
  public final AppTextViewOpensansSemiBold tvTitle;

  @NonNull
  public final AppTextViewOpensansSemiBold tvTitle2;

  @NonNull
  public final AppTextViewOpensansSemiBold tvTitle3;

  /**
   * Typed only as View, so any widget class under the view1 id satisfies bind and only base View
   * calls are available without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, which passes lookups already checked for null. Many
   * parameters share a type, so swapping two ConstraintLayout or semi-bold arguments would still
   * compile yet bind fields to the wrong views; the argument order in bind must match this list
   * exactly.
   */
  private AdapterRecentlyOnAirShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addToCartBtn, @NonNull TextView addToCartBtn2,
      @NonNull TextView addToCartBtn3, @NonNull ConstraintLayout addtocartLayout,
      @NonNull ConstraintLayout addtocartLayout2, @NonNull ConstraintLayout addtocartLayout3,
      @NonNull CardView cardview, @NonNull CardView cardview2, @NonNull CardView cardview3,
      @NonNull ConstraintLayout constraintLayoutSpinner,
      @NonNull ConstraintLayout constraintLayoutSpinner2,
      @NonNull ConstraintLayout constraintLayoutSpinner3, @NonNull ConstraintLayout imageView,
      @NonNull ConstraintLayout imageView2, @NonNull ConstraintLayout imageView3,
      @NonNull ImageView imageViewBudgetPay, @NonNull ImageView imageViewBudgetPay2,
      @NonNull ImageView imageViewBudgetPay3, @NonNull ImageButton imbDecrease,
      @NonNull ImageButton imbDecrease2, @NonNull ImageButton imbDecrease3,
      @NonNull ImageButton imbIncrease, @NonNull ImageButton imbIncrease2,
      @NonNull ImageButton imbIncrease3, @NonNull RatingBar ratingBar, @NonNull RatingBar ratingBar2,
      @NonNull RatingBar ratingBar3, @NonNull Spinner spinnerRecentlyAirOne,
      @NonNull Spinner spinnerRecentlyAirOne2, @NonNull Spinner spinnerRecentlyAirOne3,
      @NonNull Spinner spinnerRecentlyAirThree, @NonNull Spinner spinnerRecentlyAirThree2,
      @NonNull Spinner spinnerRecentlyAirThree3, @NonNull Spinner spinnerRecentlyAirTwo,
      @NonNull Spinner spinnerRecentlyAirTwo2, @NonNull Spinner spinnerRecentlyAirTwo3,
      @NonNull ConstraintLayout subContainer, @NonNull ConstraintLayout subContainer2,
      @NonNull ConstraintLayout subContainer3, @NonNull ConstraintLayout textLayout,
      @NonNull ConstraintLayout textLayout2, @NonNull ConstraintLayout textLayout3,
      @NonNull AppTextViewOpensansSemiBold textViewBudgetPay,
      @NonNull AppTextViewOpensansSemiBold textViewBudgetPay2,
      @NonNull AppTextViewOpensansSemiBold textViewBudgetPay3, @NonNull AppTextViewOpensansBold tvAmt,
      @NonNull AppTextViewOpensansBold tvAmt2, @NonNull AppTextViewOpensansBold tvAmt3,
      @NonNull AppTextViewOpensansSemiBold tvPromodiscount,
      @NonNull AppTextViewOpensansSemiBold tvPromodiscount2,
      @NonNull AppTextViewOpensansSemiBold tvPromodiscount3,
      @NonNull AppTextViewOpensansBold tvQuantity, @NonNull AppTextViewOpensansBold tvQuantity2,
      @NonNull AppTextViewOpensansBold tvQuantity3,
      @NonNull AppTextViewOpensansSemiBold tvSpinnerRecentlyAirOne,
      @NonNull AppTextViewOpensansSemiBold tvSpinnerRecentlyAirOne2,
      @NonNull AppTextViewOpensansSemiBold tvSpinnerRecentlyAirOne3,
      @NonNull AppTextViewOpensansSemiBold tvSpinnerRecentlyAirThree,
      @NonNull AppTextViewOpensansSemiBold tvSpinnerRecentlyAirThree2,
      @NonNull AppTextViewOpensansSemiBold tvSpinnerRecentlyAirThree3,
      @NonNull AppTextViewOpensansSemiBold tvSpinnerRecentlyAirTwo,
      @NonNull AppTextViewOpensansSemiBold tvSpinnerRecentlyAirTwo2,
      @NonNull AppTextViewOpensansSemiBold tvSpinnerRecentlyAirTwo3,
      @NonNull AppTextViewOpensansSemiBold tvTitle, @NonNull AppTextViewOpensansSemiBold tvTitle2,
      @NonNull AppTextViewOpensansSemiBold tvTitle3, @NonNull View view1, @NonNull View view2) {
    // Each field is assigned once from the parameter of the same name; no view is copied or
    // altered.
    this.rootView = rootView;
    this.addToCartBtn = addToCartBtn;
    this.addToCartBtn2 = addToCartBtn2;
    this.addToCartBtn3 = addToCartBtn3;
    this.addtocartLayout = addtocartLayout;
    this.addtocartLayout2 = addtocartLayout2;
    this.addtocartLayout3 = addtocartLayout3;
    this.cardview = cardview;
    this.cardview2 = cardview2;
    this.cardview3 = cardview3;
    this.constraintLayoutSpinner = constraintLayoutSpinner;
    this.constraintLayoutSpinner2 = constraintLayoutSpinner2;
    this.constraintLayoutSpinner3 = constraintLayoutSpinner3;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageViewBudgetPay = imageViewBudgetPay;
    this.imageViewBudgetPay2 = imageViewBudgetPay2;
    this.imageViewBudgetPay3 = imageViewBudgetPay3;
    this.imbDecrease = imbDecrease;
    this.imbDecrease2 = imbDecrease2;
    this.imbDecrease3 = imbDecrease3;
    this.imbIncrease = imbIncrease;
    this.imbIncrease2 = imbIncrease2;
    this.imbIncrease3 = imbIncrease3;
    this.ratingBar = ratingBar;
    this.ratingBar2 = ratingBar2;
    this.ratingBar3 = ratingBar3;
    this.spinnerRecentlyAirOne = spinnerRecentlyAirOne;
    this.spinnerRecentlyAirOne2 = spinnerRecentlyAirOne2;
    this.spinnerRecentlyAirOne3 = spinnerRecentlyAirOne3;
    this.spinnerRecentlyAirThree = spinnerRecentlyAirThree;
    this.spinnerRecentlyAirThree2 = spinnerRecentlyAirThree2;
    this.spinnerRecentlyAirThree3 = spinnerRecentlyAirThree3;
    this.spinnerRecentlyAirTwo = spinnerRecentlyAirTwo;
    this.spinnerRecentlyAirTwo2 = spinnerRecentlyAirTwo2;
    this.spinnerRecentlyAirTwo3 = spinnerRecentlyAirTwo3;
    this.subContainer = subContainer;
    this.subContainer2 = subContainer2;
    this.subContainer3 = subContainer3;
    this.textLayout = textLayout;
    this.textLayout2 = textLayout2;
    this.textLayout3 = textLayout3;
    this.textViewBudgetPay = textViewBudgetPay;
    this.textViewBudgetPay2 = textViewBudgetPay2;
    this.textViewBudgetPay3 = textViewBudgetPay3;
    this.tvAmt = tvAmt;
    this.tvAmt2 = tvAmt2;
    this.tvAmt3 = tvAmt3;
    this.tvPromodiscount = tvPromodiscount;
    this.tvPromodiscount2 = tvPromodiscount2;
    this.tvPromodiscount3 = tvPromodiscount3;
    this.tvQuantity = tvQuantity;
    this.tvQuantity2 = tvQuantity2;
    this.tvQuantity3 = tvQuantity3;
    this.tvSpinnerRecentlyAirOne = tvSpinnerRecentlyAirOne;
    this.tvSpinnerRecentlyAirOne2 = tvSpinnerRecentlyAirOne2;
    this.tvSpinnerRecentlyAirOne3 = tvSpinnerRecentlyAirOne3;
    this.tvSpinnerRecentlyAirThree = tvSpinnerRecentlyAirThree;
    this.tvSpinnerRecentlyAirThree2 = tvSpinnerRecentlyAirThree2;
    this.tvSpinnerRecentlyAirThree3 = tvSpinnerRecentlyAirThree3;
    this.tvSpinnerRecentlyAirTwo = tvSpinnerRecentlyAirTwo;
    this.tvSpinnerRecentlyAirTwo2 = tvSpinnerRecentlyAirTwo2;
    this.tvSpinnerRecentlyAirTwo3 = tvSpinnerRecentlyAirTwo3;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root's real type
   * without casting; it is the value to pass to setContentView or to return from a view holder.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root is returned detached; with a null parent
   * LayoutInflater has nothing to build layout params from, so the root's layout_ attributes take
   * effect only once a caller adds it to a parent that supplies them.
   */
  @NonNull
  public static AdapterRecentlyOnAirShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it; with false,
   * parent is used only to shape the inflated root's layout params.
   */
  @NonNull
  public static AdapterRecentlyOnAirShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach it returns the parent instead
    // of the inflated root, and bind must receive the layout's own root to cast it to
    // ConstraintLayout and search under it.
    View root = inflater.inflate(R.layout.adapter_recently_on_air_shimmer, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation, so the returned binding's getRoot is the child
      // just added, and attaching twice is avoided.
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout missing any child fails at inflate time with
    // the same message as a direct bind call.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: the final cast throws ClassCastException if it is
   * not a ConstraintLayout, and any absent child id makes the method throw instead of returning a
   * partial binding.
   */
  @NonNull
  public static AdapterRecentlyOnAirShimmerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below; the only way to
    // leave it normally is the return at its end, so reaching the code after it always means some
    // child was missing.
    missingId: {
      // Lookups run in declaration order and stop at the first null, so only the earliest missing
      // id is reported even if several are absent.
      id = R.id.addToCartBtn;
      // findChildViewById is generic, so its result is cast to the declared variable type on
      // assignment; a view of the wrong class under this id throws ClassCastException here instead
      // of taking the missing-id path.
      TextView addToCartBtn = ViewBindings.findChildViewById(rootView, id);
      // A null means no child carries this id; id still holds R.id.addToCartBtn, which the error
      // path turns into a name.
      if (addToCartBtn == null) {
        break missingId;
      }

      id = R.id.addToCartBtn2;
      TextView addToCartBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (addToCartBtn2 == null) {
        break missingId;
      }

      id = R.id.addToCartBtn3;
      TextView addToCartBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (addToCartBtn3 == null) {
        break missingId;
      }

      // Ids from here use underscores, such as addtocart_layout, while the variable is camel case;
      // the message reports the id's resource name, not the field name.
      id = R.id.addtocart_layout;
      ConstraintLayout addtocartLayout = ViewBindings.findChildViewById(rootView, id);
      if (addtocartLayout == null) {
        break missingId;
      }

      id = R.id.addtocart_layout2;
      ConstraintLayout addtocartLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (addtocartLayout2 == null) {
        break missingId;
      }

      id = R.id.addtocart_layout3;
      ConstraintLayout addtocartLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (addtocartLayout3 == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.cardview2;
      CardView cardview2 = ViewBindings.findChildViewById(rootView, id);
      if (cardview2 == null) {
        break missingId;
      }

      id = R.id.cardview3;
      CardView cardview3 = ViewBindings.findChildViewById(rootView, id);
      if (cardview3 == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSpinner;
      ConstraintLayout constraintLayoutSpinner = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSpinner == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSpinner2;
      ConstraintLayout constraintLayoutSpinner2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSpinner2 == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSpinner3;
      ConstraintLayout constraintLayoutSpinner3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSpinner3 == null) {
        break missingId;
      }

      // The image_view lookup expects a ConstraintLayout; changing that element to an ImageView in
      // the layout would throw at this assignment, not at the null check.
      id = R.id.image_view;
      ConstraintLayout imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view2;
      ConstraintLayout imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.image_view3;
      ConstraintLayout imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageViewBudgetPay;
      ImageView imageViewBudgetPay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBudgetPay == null) {
        break missingId;
      }

      id = R.id.imageViewBudgetPay2;
      ImageView imageViewBudgetPay2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBudgetPay2 == null) {
        break missingId;
      }

      id = R.id.imageViewBudgetPay3;
      ImageView imageViewBudgetPay3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBudgetPay3 == null) {
        break missingId;
      }

      id = R.id.imb_decrease;
      ImageButton imbDecrease = ViewBindings.findChildViewById(rootView, id);
      if (imbDecrease == null) {
        break missingId;
      }

      id = R.id.imb_decrease2;
      ImageButton imbDecrease2 = ViewBindings.findChildViewById(rootView, id);
      if (imbDecrease2 == null) {
        break missingId;
      }

      id = R.id.imb_decrease3;
      ImageButton imbDecrease3 = ViewBindings.findChildViewById(rootView, id);
      if (imbDecrease3 == null) {
        break missingId;
      }

      id = R.id.imb_increase;
      ImageButton imbIncrease = ViewBindings.findChildViewById(rootView, id);
      if (imbIncrease == null) {
        break missingId;
      }

      id = R.id.imb_increase2;
      ImageButton imbIncrease2 = ViewBindings.findChildViewById(rootView, id);
      if (imbIncrease2 == null) {
        break missingId;
      }

      id = R.id.imb_increase3;
      ImageButton imbIncrease3 = ViewBindings.findChildViewById(rootView, id);
      if (imbIncrease3 == null) {
        break missingId;
      }

      // RatingBar lookups behave the same as the others: the first absent one of the three stops
      // the method before the spinner lookups run.
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingBar2;
      RatingBar ratingBar2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar2 == null) {
        break missingId;
      }

      id = R.id.ratingBar3;
      RatingBar ratingBar3 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar3 == null) {
        break missingId;
      }

      // The nine spinner lookups run in One, Three, Two order, following the field order rather
      // than the numbering in the names, so that is the order in which missing spinners are
      // reported.
      id = R.id.spinnerRecentlyAirOne;
      Spinner spinnerRecentlyAirOne = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRecentlyAirOne == null) {
        break missingId;
      }

      id = R.id.spinnerRecentlyAirOne2;
      Spinner spinnerRecentlyAirOne2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRecentlyAirOne2 == null) {
        break missingId;
      }

      id = R.id.spinnerRecentlyAirOne3;
      Spinner spinnerRecentlyAirOne3 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRecentlyAirOne3 == null) {
        break missingId;
      }

      id = R.id.spinnerRecentlyAirThree;
      Spinner spinnerRecentlyAirThree = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRecentlyAirThree == null) {
        break missingId;
      }

      id = R.id.spinnerRecentlyAirThree2;
      Spinner spinnerRecentlyAirThree2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRecentlyAirThree2 == null) {
        break missingId;
      }

      id = R.id.spinnerRecentlyAirThree3;
      Spinner spinnerRecentlyAirThree3 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRecentlyAirThree3 == null) {
        break missingId;
      }

      id = R.id.spinnerRecentlyAirTwo;
      Spinner spinnerRecentlyAirTwo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRecentlyAirTwo == null) {
        break missingId;
      }

      id = R.id.spinnerRecentlyAirTwo2;
      Spinner spinnerRecentlyAirTwo2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRecentlyAirTwo2 == null) {
        break missingId;
      }

      id = R.id.spinnerRecentlyAirTwo3;
      Spinner spinnerRecentlyAirTwo3 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRecentlyAirTwo3 == null) {
        break missingId;
      }

      id = R.id.sub_container;
      ConstraintLayout subContainer = ViewBindings.findChildViewById(rootView, id);
      if (subContainer == null) {
        break missingId;
      }

      id = R.id.sub_container2;
      ConstraintLayout subContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (subContainer2 == null) {
        break missingId;
      }

      id = R.id.sub_container3;
      ConstraintLayout subContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (subContainer3 == null) {
        break missingId;
      }

      id = R.id.text_layout;
      ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.text_layout2;
      ConstraintLayout textLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textLayout2 == null) {
        break missingId;
      }

      id = R.id.text_layout3;
      ConstraintLayout textLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (textLayout3 == null) {
        break missingId;
      }

      // From here the custom text classes are checked; a layout that uses a plain TextView under
      // these ids fails with a ClassCastException instead of the missing-view message.
      id = R.id.textViewBudgetPay;
      AppTextViewOpensansSemiBold textViewBudgetPay = ViewBindings.findChildViewById(rootView, id);
      if (textViewBudgetPay == null) {
        break missingId;
      }

      id = R.id.textViewBudgetPay2;
      AppTextViewOpensansSemiBold textViewBudgetPay2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBudgetPay2 == null) {
        break missingId;
      }

      id = R.id.textViewBudgetPay3;
      AppTextViewOpensansSemiBold textViewBudgetPay3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBudgetPay3 == null) {
        break missingId;
      }

      id = R.id.tv_amt;
      AppTextViewOpensansBold tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_amt2;
      AppTextViewOpensansBold tvAmt2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt2 == null) {
        break missingId;
      }

      id = R.id.tv_amt3;
      AppTextViewOpensansBold tvAmt3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt3 == null) {
        break missingId;
      }

      id = R.id.tv_promodiscount;
      AppTextViewOpensansSemiBold tvPromodiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPromodiscount == null) {
        break missingId;
      }

      id = R.id.tv_promodiscount2;
      AppTextViewOpensansSemiBold tvPromodiscount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPromodiscount2 == null) {
        break missingId;
      }

      id = R.id.tv_promodiscount3;
      AppTextViewOpensansSemiBold tvPromodiscount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPromodiscount3 == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      AppTextViewOpensansBold tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_quantity2;
      AppTextViewOpensansBold tvQuantity2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity2 == null) {
        break missingId;
      }

      id = R.id.tv_quantity3;
      AppTextViewOpensansBold tvQuantity3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity3 == null) {
        break missingId;
      }

      id = R.id.tv_spinnerRecentlyAirOne;
      AppTextViewOpensansSemiBold tvSpinnerRecentlyAirOne = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerRecentlyAirOne == null) {
        break missingId;
      }

      id = R.id.tv_spinnerRecentlyAirOne2;
      AppTextViewOpensansSemiBold tvSpinnerRecentlyAirOne2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerRecentlyAirOne2 == null) {
        break missingId;
      }

      id = R.id.tv_spinnerRecentlyAirOne3;
      AppTextViewOpensansSemiBold tvSpinnerRecentlyAirOne3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerRecentlyAirOne3 == null) {
        break missingId;
      }

      id = R.id.tv_spinnerRecentlyAirThree;
      AppTextViewOpensansSemiBold tvSpinnerRecentlyAirThree = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerRecentlyAirThree == null) {
        break missingId;
      }

      id = R.id.tv_spinnerRecentlyAirThree2;
      AppTextViewOpensansSemiBold tvSpinnerRecentlyAirThree2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerRecentlyAirThree2 == null) {
        break missingId;
      }

      id = R.id.tv_spinnerRecentlyAirThree3;
      AppTextViewOpensansSemiBold tvSpinnerRecentlyAirThree3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerRecentlyAirThree3 == null) {
        break missingId;
      }

      id = R.id.tv_spinnerRecentlyAirTwo;
      AppTextViewOpensansSemiBold tvSpinnerRecentlyAirTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerRecentlyAirTwo == null) {
        break missingId;
      }

      id = R.id.tv_spinnerRecentlyAirTwo2;
      AppTextViewOpensansSemiBold tvSpinnerRecentlyAirTwo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerRecentlyAirTwo2 == null) {
        break missingId;
      }

      id = R.id.tv_spinnerRecentlyAirTwo3;
      AppTextViewOpensansSemiBold tvSpinnerRecentlyAirTwo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerRecentlyAirTwo3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppTextViewOpensansSemiBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      AppTextViewOpensansSemiBold tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      AppTextViewOpensansSemiBold tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // Typed as View, so this lookup can fail only by being absent, never by class mismatch.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Last lookup; once it passes, all 68 children are known to be present and non-null.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast on rootView is the only check on the root's own class; a root of another
      // ViewGroup type throws ClassCastException here even after every child was found.
      return new AdapterRecentlyOnAirShimmerBinding((ConstraintLayout) rootView, addToCartBtn,
          addToCartBtn2, addToCartBtn3, addtocartLayout, addtocartLayout2, addtocartLayout3,
          cardview, cardview2, cardview3, constraintLayoutSpinner, constraintLayoutSpinner2,
          constraintLayoutSpinner3, imageView, imageView2, imageView3, imageViewBudgetPay,
          imageViewBudgetPay2, imageViewBudgetPay3, imbDecrease, imbDecrease2, imbDecrease3,
          imbIncrease, imbIncrease2, imbIncrease3, ratingBar, ratingBar2, ratingBar3,
          spinnerRecentlyAirOne, spinnerRecentlyAirOne2, spinnerRecentlyAirOne3,
          spinnerRecentlyAirThree, spinnerRecentlyAirThree2, spinnerRecentlyAirThree3,
          spinnerRecentlyAirTwo, spinnerRecentlyAirTwo2, spinnerRecentlyAirTwo3, subContainer,
          subContainer2, subContainer3, textLayout, textLayout2, textLayout3, textViewBudgetPay,
          textViewBudgetPay2, textViewBudgetPay3, tvAmt, tvAmt2, tvAmt3, tvPromodiscount,
          tvPromodiscount2, tvPromodiscount3, tvQuantity, tvQuantity2, tvQuantity3,
          tvSpinnerRecentlyAirOne, tvSpinnerRecentlyAirOne2, tvSpinnerRecentlyAirOne3,
          tvSpinnerRecentlyAirThree, tvSpinnerRecentlyAirThree2, tvSpinnerRecentlyAirThree3,
          tvSpinnerRecentlyAirTwo, tvSpinnerRecentlyAirTwo2, tvSpinnerRecentlyAirTwo3, tvTitle,
          tvTitle2, tvTitle3, view1, view2);
    }
    // getResourceName returns the package:type/entry form, so if tv_amt2 were absent the lookups
    // through tv_amt3's predecessors pass, id holds R.id.tv_amt2 and the name ends in id/tv_amt2;
    // the local string shares the label's name without clashing, as Java keeps labels in their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name, so the log shows which layout
    // element is missing rather than a bare null dereference later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
