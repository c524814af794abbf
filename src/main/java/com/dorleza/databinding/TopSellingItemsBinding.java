/*
 * Wraps an inflated top_selling_items view tree. inflate builds the tree, adds it to a parent if
 * asked, and passes the root to bind. bind looks up each required child by id and stores it in a
 * final field. bind throws NullPointerException naming the first id not found, so every instance
 * it returns has all its views present.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
 * Instances come only from bind, because the constructor is private, and the fields never change
 * after construction.
 */
@SuppressWarnings("unused")
public final class TopSellingItemsBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView favouriteImg;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView nextImg;

  @NonNull
  public final AppTextViewOpensansBold tvAmt;

  @NonNull
  public final AppTextViewOpensansSemiBold tvPname;

  @NonNull
  public final AppTextViewOpensansBold tvSname;

  @NonNull
  public final AppTextViewOpensansBold tvSplPrice;

  @NonNull
  public final ImageView tvSpldiscountPrice;

  private TopSellingItemsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardview,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView favouriteImg,
      @NonNull ImageView image, @NonNull ImageView nextImg, @NonNull AppTextViewOpensansBold tvAmt,
      @NonNull AppTextViewOpensansSemiBold tvPname, @NonNull AppTextViewOpensansBold tvSname,
      @NonNull AppTextViewOpensansBold tvSplPrice, @NonNull ImageView tvSpldiscountPrice) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.constraintLayout2 = constraintLayout2;
    this.favouriteImg = favouriteImg;
    this.image = image;
    this.nextImg = nextImg;
    this.tvAmt = tvAmt;
    this.tvPname = tvPname;
    this.tvSname = tvSname;
    this.tvSplPrice = tvSplPrice;
    this.tvSpldiscountPrice = tvSpldiscountPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopSellingItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopSellingItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; a non-null parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.top_selling_items, parent, false);
    // With attachToParent true, parent must not be null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopSellingItemsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // Lookups run in a fixed order, so when several views are missing the error names the first
    // one checked.
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.favouriteImg;
      ImageView favouriteImg = ViewBindings.findChildViewById(rootView, id);
      if (favouriteImg == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nextImg;
      ImageView nextImg = ViewBindings.findChildViewById(rootView, id);
      if (nextImg == null) {
        break missingId;
      }

      id = R.id.tv_amt;
      AppTextViewOpensansBold tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_pname;
      AppTextViewOpensansSemiBold tvPname = ViewBindings.findChildViewById(rootView, id);
      if (tvPname == null) {
        break missingId;
      }

      id = R.id.tv_sname;
      AppTextViewOpensansBold tvSname = ViewBindings.findChildViewById(rootView, id);
      if (tvSname == null) {
        break missingId;
      }

      id = R.id.tv_splPrice;
      AppTextViewOpensansBold tvSplPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSplPrice == null) {
        break missingId;
      }

      id = R.id.tv_spldiscountPrice;
      ImageView tvSpldiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSpldiscountPrice == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if bind gets a view that is not a LinearLayout,
      // even when all children were found.
      return new TopSellingItemsBinding((LinearLayout) rootView, cardview, constraintLayout2,
          favouriteImg, image, nextImg, tvAmt, tvPname, tvSname, tvSplPrice, tvSpldiscountPrice);
    }
    // Reached only through a break: getResourceName turns the numeric id into its full resource
    // name for the message, such as a name ending in id/tv_amt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
