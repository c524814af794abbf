/*
 * Holds direct references to the nine views looked up by id in the frequently bought item card,
 * plus its root CardView, with no data binding behind them. inflate always inflates without
 * attaching and then attaches by hand, so getRoot returns the card itself rather than the parent.
 * bind then looks up each child by id and builds the instance only if all nine are found. The
 * constructor is private, so bind is the only path to an instance, and every field is final and
 * non-null once it returns.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;

/**
 * A view Binding object class corresponding to the frequently_bought_list_items.xml
 * layout file.
 *
 * It contains all of the child views in the file that have an id,
 * as reference fields that are initialized in the
 * {@link #bind(android.view.View)} method.
 * The root View of the layout is also referenced with the field name
 * {@link #rootView}.
 *
 * This class provides two static helper methods, {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
 * and {@link #inflate(android.view.LayoutInflater)}, that can be used to create a new
 * FrequentlyBoughtListItemsBinding instances correctly bound to a corresponding layout
 * file.
*/
public final class FrequentlyBoughtListItemsBinding implements ViewBinding {
  /**
   * The CardView the layout inflates to, exposed only through getRoot.
   */
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  /**
   * Looked up by R.id.cardview under the root and held separately from rootView.
   */
  @NonNull
  public final androidx.cardview.widget.CardView cardview;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout2;

  @NonNull
  public final android.widget.ImageView favouriteImg;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.RatingBar ratingBar;

  @NonNull
  public final com.dorleza.widgets.AppTextViewOpensansBold tvAmt;

  @NonNull
  public final com.dorleza.widgets.AppTextViewOpensansSemiBold tvPname;

  @NonNull
  public final com.dorleza.widgets.AppTextViewOpensansSemiBold tvSplPrice;

  @NonNull
  public final com.dorleza.widgets.AppTextViewOpensansSemiBold tvSpldiscountPrice;

  private FrequentlyBoughtListItemsBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull androidx.cardview.widget.CardView cardview,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayout2,
      @NonNull android.widget.ImageView favouriteImg, @NonNull android.widget.ImageView image,
      @NonNull android.widget.RatingBar ratingBar,
      @NonNull com.dorleza.widgets.AppTextViewOpensansBold tvAmt,
      @NonNull com.dorleza.widgets.AppTextViewOpensansSemiBold tvPname,
      @NonNull com.dorleza.widgets.AppTextViewOpensansSemiBold tvSplPrice,
      @NonNull com.dorleza.widgets.AppTextViewOpensansSemiBold tvSpldiscountPrice) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.constraintLayout2 = constraintLayout2;
    this.favouriteImg = favouriteImg;
    this.image = image;
    this.ratingBar = ratingBar;
    this.tvAmt = tvAmt;
    this.tvPname = tvPname;
    this.tvSplPrice = tvSplPrice;
    this.tvSpldiscountPrice = tvSpldiscountPrice;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrequentlyBoughtListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated card gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrequentlyBoughtListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the card itself. The card is
    // added to parent only when asked, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.frequently_bought_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrequentlyBoughtListItemsBinding bind(@NonNull View rootView) {
    // Each lookup assigns id before searching, so on the first failure the break leaves id naming
    // that view. Example: if tv_amt is missing, id is R.id.tv_amt, the views after it are not
    // searched, and the exception message ends with that id's resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it.
    missingId: {
      id = R.id.cardview;
      androidx.cardview.widget.CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      androidx.constraintlayout.widget.ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.favouriteImg;
      android.widget.ImageView favouriteImg = ViewBindings.findChildViewById(rootView, id);
      if (favouriteImg == null) {
        break missingId;
      }

      id = R.id.image;
      android.widget.ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      android.widget.RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_amt;
      com.dorleza.widgets.AppTextViewOpensansBold tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_pname;
      com.dorleza.widgets.AppTextViewOpensansSemiBold tvPname = ViewBindings.findChildViewById(rootView, id);
      if (tvPname == null) {
        break missingId;
      }

      id = R.id.tv_splPrice;
      com.dorleza.widgets.AppTextViewOpensansSemiBold tvSplPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSplPrice == null) {
        break missingId;
      }

      id = R.id.tv_spldiscountPrice;
      com.dorleza.widgets.AppTextViewOpensansSemiBold tvSpldiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSpldiscountPrice == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the layout's root to be a
      // CardView, otherwise it throws ClassCastException.
      return new FrequentlyBoughtListItemsBinding((androidx.cardview.widget.CardView) rootView,
          cardview, constraintLayout2, favouriteImg, image, ratingBar, tvAmt, tvPname, tvSplPrice,
          tvSpldiscountPrice);
    }
    // Turns the numeric id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
