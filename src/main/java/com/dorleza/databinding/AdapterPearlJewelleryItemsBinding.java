/*
 * Turns the pearl jewellery item layout, whose root is a CardView, into a holder of typed view
 * references. inflate builds the tree from the layout resource and hands it to bind. bind resolves
 * ten child views by ID and either returns an immutable holder or throws, naming the first missing
 * ID. The holder stores only these references and keeps no other state.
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
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class AdapterPearlJewelleryItemsBinding implements ViewBinding {
    /**
     * Separate from cardview: the root is the view passed to bind, while cardview comes from a
     * lookup among its children by R.id.cardview.
     */
    @NonNull
    private final CardView rootView;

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
    public final AppTextViewOpensansBold tvPrice;

    @NonNull
    public final AppTextViewOpensansBold tvSplPrice;

    /**
     * bind assigns the lookup for R.id.tv_spldiscountPrice to an ImageView variable, so a view of
     * another type there fails with ClassCastException instead of being bound.
     */
    @NonNull
    public final ImageView tvSpldiscountPrice;

    private AdapterPearlJewelleryItemsBinding(@NonNull CardView rootView, @NonNull CardView cardview,
        @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView favouriteImg,
        @NonNull ImageView image, @NonNull ImageView nextImg, @NonNull AppTextViewOpensansBold tvAmt,
        @NonNull AppTextViewOpensansSemiBold tvPname, @NonNull AppTextViewOpensansBold tvPrice,
        @NonNull AppTextViewOpensansBold tvSplPrice, @NonNull ImageView tvSpldiscountPrice) {
      this.rootView = rootView;
      this.cardview = cardview;
      this.constraintLayout2 = constraintLayout2;
      this.favouriteImg = favouriteImg;
      this.image = image;
      this.nextImg = nextImg;
      this.tvAmt = tvAmt;
      this.tvPname = tvPname;
      this.tvPrice = tvPrice;
      this.tvSplPrice = tvSplPrice;
      this.tvSpldiscountPrice = tvSpldiscountPrice;
    }

    @Override
    @NonNull
    public CardView getRoot() {
      return rootView;
    }

    @NonNull
    public static AdapterPearlJewelleryItemsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPearlJewelleryItemsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent supplies layout params, but false stops the inflater from attaching the root.
      // Attaching happens below only when asked, and then parent must be non-null because addView
      // is called on it.
      View root = inflater.inflate(R.layout.adapter_pearl_jewellery_items, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static AdapterPearlJewelleryItemsBinding bind(@NonNull View rootView) {
      int id;
      // Lookups run in field order, and each sets id first, so a break leaves id on the first view
      // not found. For example, if tv_price and tv_splPrice are both missing, the seven earlier
      // lookups succeed, id holds R.id.tv_price when the break happens, and only tv_price is named
      // in the exception.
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

        id = R.id.tv_price;
        AppTextViewOpensansBold tvPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvPrice == null) {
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

        // Reached only after all ten lookups succeed, so every field is non-null. The cast of
        // rootView requires the inflated root to be a CardView.
        return new AdapterPearlJewelleryItemsBinding((CardView) rootView, cardview, constraintLayout2,
            favouriteImg, image, nextImg, tvAmt, tvPname, tvPrice, tvSplPrice, tvSpldiscountPrice);
      }
      // Turns the numeric ID into its full resource name so the message shows which view was
      // missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
