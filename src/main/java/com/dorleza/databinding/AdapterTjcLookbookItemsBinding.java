/*
 * Binds adapter_tjc_lookbook_items, whose root is a CardView, to final fields for its images and
 * bold text views. inflate hands the root to bind, which looks up ten ids in order and throws
 * naming the first missing one. getRoot returns a CardView, and the cardview field is a separate
 * descendant found by id, not the root.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;

/**
 * This class is responsible to initialise views and give call to views by referring id
 * */

public final class AdapterTjcLookbookItemsBinding implements ViewBinding {
  /**
   * Typed as CardView so getRoot exposes CardView methods without a cast.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Distinct from rootView: bind finds it among the root's descendants, so the layout must contain
   * a nested view with id cardview.
   */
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
  public final AppTextViewOpensansBold tvPname;

  @NonNull
  public final AppTextViewOpensansBold tvSname;

  @NonNull
  public final AppTextViewOpensansBold tvSplPrice;

  /**
   * Bound as an ImageView despite the tv prefix, so only ImageView methods apply to it.
   */
  @NonNull
  public final ImageView tvSpldiscountPrice;

  private AdapterTjcLookbookItemsBinding(@NonNull CardView rootView, @NonNull CardView cardview,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView favouriteImg,
      @NonNull ImageView image, @NonNull ImageView nextImg, @NonNull AppTextViewOpensansBold tvAmt,
      @NonNull AppTextViewOpensansBold tvPname, @NonNull AppTextViewOpensansBold tvSname,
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTjcLookbookItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTjcLookbookItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the CardView root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.adapter_tjc_lookbook_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTjcLookbookItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Order of lookups fixes the reported id; if cardview and image are both missing, the error
      // names cardview.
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

      // Every text field here is cast to the bold text class, so a layout widget of another class
      // under these ids makes bind throw ClassCastException.
      id = R.id.tv_amt;
      AppTextViewOpensansBold tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_pname;
      AppTextViewOpensansBold tvPname = ViewBindings.findChildViewById(rootView, id);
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

      // Runs only after all ten lookups succeed; the cast to CardView throws ClassCastException if
      // the root is another type.
      return new AdapterTjcLookbookItemsBinding((CardView) rootView, cardview, constraintLayout2,
          favouriteImg, image, nextImg, tvAmt, tvPname, tvSname, tvSplPrice, tvSpldiscountPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Resolves the failed id to its full resource name, for example one ending in id/tv_pname.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
