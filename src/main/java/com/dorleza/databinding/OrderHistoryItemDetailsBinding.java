/*
 * Binds the order_history_item_details layout to one object whose final fields hold each of its
 * required child views, so callers reach them without repeated lookups. An instance is made only
 * through bind, either directly on a view that is already inflated or through an inflate overload,
 * which inflates the layout and then calls bind. bind looks up every view by its resource id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find, so a returned
 * binding never holds a null field. The layout's root must be a ConstraintLayout, because bind
 * casts it to one.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.ui.customview.ratingbar.ScaleRatingBar;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Implements ViewBinding so generic code can call getRoot. The fields are set once in the
 * constructor and never reassigned, so they stay tied to the views of the one tree that was passed
 * to bind.
 */
public final class OrderHistoryItemDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the view passed to bind, narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView cardviewImageViewItem;

  @NonNull
  public final ConstraintLayout constItems;

  @NonNull
  public final ConstraintLayout constOrderhistoryitems;

  @NonNull
  public final ConstraintLayout constWarrantyid;

  @NonNull
  public final ConstraintLayout constWarrantyitems;

  /**
   * Typed only as View, so any view class the layout declares under this id binds here without a
   * cast failure.
   */
  @NonNull
  public final View dottedline;

  @NonNull
  public final View dottedline2;

  @NonNull
  public final Guideline guidelineseperator;

  @NonNull
  public final Guideline guidelineseperator1;

  @NonNull
  public final ImageView imageViewItem;

  @NonNull
  public final ImageView imageViewItemW;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final LinearLayout llRatingView;

  @NonNull
  public final ScaleRatingBar ratingBarView;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewCertificateView;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewDilveryDate;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewItem;

  @NonNull
  public final AppTextViewOpensansBold textViewItemCode;

  @NonNull
  public final AppTextViewOpensansBold textViewItemPrice;

  @NonNull
  public final AppTextViewOpensansBold textViewItemPriceW;

  @NonNull
  public final AppTextViewOpensansBold textViewItemQty;

  @NonNull
  public final AppTextViewOpensansBold textViewItemQtyW;

  @NonNull
  public final AppTextViewOpensansBold textViewItemSize;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewItemTitle;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewTermsAndCondition;

  @NonNull
  public final AppTextViewOpensansSemiBold tvOrderManageSubsc;

  @NonNull
  public final AppTextViewOpensansRegular tvOrderPartSubs;

  @NonNull
  public final AppTextViewOpensansSemiBold tvRateUrProduct;

  @NonNull
  public final AppTextViewOpensansSemiBold tvWarrantyDuration;

  @NonNull
  public final AppTextViewOpensansBold tvexpiry;

  @NonNull
  public final AppTextViewOpensansSemiBold txtexpiry;

  @NonNull
  public final AppTextViewOpensansSemiBold txttextViewItemPrice;

  @NonNull
  public final AppTextViewOpensansSemiBold txttextViewItemPriceW;

  @NonNull
  public final AppTextViewOpensansSemiBold txttextViewItemQty;

  @NonNull
  public final AppTextViewOpensansSemiBold txttextViewItemQtyW;

  @NonNull
  public final AppTextViewOpensansSemiBold txttextViewItemSize;

  @NonNull
  public final AppTextViewOpensansSemiBold txtviewTrackItem;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewFullLine;

  /**
   * Private, so the only instances are those that bind builds after checking every view. It stores
   * each argument in the field of the same name and does no checks of its own.
   */
  private OrderHistoryItemDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull CardView cardviewImageViewItem,
      @NonNull ConstraintLayout constItems, @NonNull ConstraintLayout constOrderhistoryitems,
      @NonNull ConstraintLayout constWarrantyid, @NonNull ConstraintLayout constWarrantyitems,
      @NonNull View dottedline, @NonNull View dottedline2, @NonNull Guideline guidelineseperator,
      @NonNull Guideline guidelineseperator1, @NonNull ImageView imageViewItem,
      @NonNull ImageView imageViewItemW, @NonNull LinearLayout llPrice, @NonNull LinearLayout llQty,
      @NonNull LinearLayout llRatingView, @NonNull ScaleRatingBar ratingBarView,
      @NonNull AppTextViewOpensansSemiBold textViewCertificateView,
      @NonNull AppTextViewOpensansSemiBold textViewDilveryDate,
      @NonNull AppTextViewOpensansSemiBold textViewItem,
      @NonNull AppTextViewOpensansBold textViewItemCode,
      @NonNull AppTextViewOpensansBold textViewItemPrice,
      @NonNull AppTextViewOpensansBold textViewItemPriceW,
      @NonNull AppTextViewOpensansBold textViewItemQty,
      @NonNull AppTextViewOpensansBold textViewItemQtyW,
      @NonNull AppTextViewOpensansBold textViewItemSize,
      @NonNull AppTextViewOpensansSemiBold textViewItemTitle,
      @NonNull AppTextViewOpensansSemiBold textViewTermsAndCondition,
      @NonNull AppTextViewOpensansSemiBold tvOrderManageSubsc,
      @NonNull AppTextViewOpensansRegular tvOrderPartSubs,
      @NonNull AppTextViewOpensansSemiBold tvRateUrProduct,
      @NonNull AppTextViewOpensansSemiBold tvWarrantyDuration,
      @NonNull AppTextViewOpensansBold tvexpiry,
      @NonNull AppTextViewOpensansSemiBold txtexpiry,
      @NonNull AppTextViewOpensansSemiBold txttextViewItemPrice,
      @NonNull AppTextViewOpensansSemiBold txttextViewItemPriceW,
      @NonNull AppTextViewOpensansSemiBold txttextViewItemQty,
      @NonNull AppTextViewOpensansSemiBold txttextViewItemQtyW,
      @NonNull AppTextViewOpensansSemiBold txttextViewItemSize,
      @NonNull AppTextViewOpensansSemiBold txtviewTrackItem, @NonNull View view2,
      @NonNull View viewFullLine) {
    // The assignments follow the parameter order, which matches the argument order in bind.
    // Swapping two parameters of the same type there would compile but wire the wrong views to the
    // fields.
    this.rootView = rootView;
    this.barrier = barrier;
    this.cardviewImageViewItem = cardviewImageViewItem;
    this.constItems = constItems;
    this.constOrderhistoryitems = constOrderhistoryitems;
    this.constWarrantyid = constWarrantyid;
    this.constWarrantyitems = constWarrantyitems;
    this.dottedline = dottedline;
    this.dottedline2 = dottedline2;
    this.guidelineseperator = guidelineseperator;
    this.guidelineseperator1 = guidelineseperator1;
    this.imageViewItem = imageViewItem;
    this.imageViewItemW = imageViewItemW;
    this.llPrice = llPrice;
    this.llQty = llQty;
    this.llRatingView = llRatingView;
    this.ratingBarView = ratingBarView;
    this.textViewCertificateView = textViewCertificateView;
    this.textViewDilveryDate = textViewDilveryDate;
    this.textViewItem = textViewItem;
    this.textViewItemCode = textViewItemCode;
    this.textViewItemPrice = textViewItemPrice;
    this.textViewItemPriceW = textViewItemPriceW;
    this.textViewItemQty = textViewItemQty;
    this.textViewItemQtyW = textViewItemQtyW;
    this.textViewItemSize = textViewItemSize;
    this.textViewItemTitle = textViewItemTitle;
    this.textViewTermsAndCondition = textViewTermsAndCondition;
    this.tvOrderManageSubsc = tvOrderManageSubsc;
    this.tvOrderPartSubs = tvOrderPartSubs;
    this.tvRateUrProduct = tvRateUrProduct;
    this.tvWarrantyDuration = tvWarrantyDuration;
    this.tvexpiry = tvexpiry;
    this.txtexpiry = txtexpiry;
    this.txttextViewItemPrice = txttextViewItemPrice;
    this.txttextViewItemPriceW = txttextViewItemPriceW;
    this.txttextViewItemQty = txttextViewItemQty;
    this.txttextViewItemQtyW = txttextViewItemQtyW;
    this.txttextViewItemSize = txttextViewItemSize;
    this.txtviewTrackItem = txtviewTrackItem;
    this.view2 = view2;
    this.viewFullLine = viewFullLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so inflate returns the inflated root itself rather than the parent.
    // Passing a non-null parent still lets the inflater build layout params for the root from that
    // parent's type.
    View root = inflater.inflate(R.layout.order_history_item_details, parent, false);
    // Attaching is done by hand after inflation and appends the root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both creation paths go through bind, so they share the same checks for every view.
    return bind(root);
  }

  @NonNull
  public static OrderHistoryItemDetailsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup fails it still holds the id of the
    // view that was not found. The error path below reports that id.
    int id;
    // A labelled block used as the single exit for failure. Each null check breaks out of it,
    // while full success returns from inside it, so the code after the block runs only when a view
    // is missing. The label shares its name with the String below, which Java allows because
    // labels have their own namespace.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result is cast to the declared type at assignment, so a view of another class under this
      // id throws ClassCastException instead of breaking to the error path.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cardview_imageViewItem;
      CardView cardviewImageViewItem = ViewBindings.findChildViewById(rootView, id);
      if (cardviewImageViewItem == null) {
        break missingId;
      }

      id = R.id.const_items;
      ConstraintLayout constItems = ViewBindings.findChildViewById(rootView, id);
      if (constItems == null) {
        break missingId;
      }

      id = R.id.const_orderhistoryitems;
      ConstraintLayout constOrderhistoryitems = ViewBindings.findChildViewById(rootView, id);
      if (constOrderhistoryitems == null) {
        break missingId;
      }

      id = R.id.const_warrantyid;
      ConstraintLayout constWarrantyid = ViewBindings.findChildViewById(rootView, id);
      if (constWarrantyid == null) {
        break missingId;
      }

      id = R.id.const_warrantyitems;
      ConstraintLayout constWarrantyitems = ViewBindings.findChildViewById(rootView, id);
      if (constWarrantyitems == null) {
        break missingId;
      }

      id = R.id.dottedline;
      View dottedline = ViewBindings.findChildViewById(rootView, id);
      if (dottedline == null) {
        break missingId;
      }

      id = R.id.dottedline2;
      View dottedline2 = ViewBindings.findChildViewById(rootView, id);
      if (dottedline2 == null) {
        break missingId;
      }

      id = R.id.guidelineseperator;
      Guideline guidelineseperator = ViewBindings.findChildViewById(rootView, id);
      if (guidelineseperator == null) {
        break missingId;
      }

      id = R.id.guidelineseperator1;
      Guideline guidelineseperator1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineseperator1 == null) {
        break missingId;
      }

      id = R.id.imageViewItem;
      ImageView imageViewItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItem == null) {
        break missingId;
      }

      id = R.id.imageViewItemW;
      ImageView imageViewItemW = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItemW == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.llQty;
      LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
      if (llQty == null) {
        break missingId;
      }

      id = R.id.ll_rating_view;
      LinearLayout llRatingView = ViewBindings.findChildViewById(rootView, id);
      if (llRatingView == null) {
        break missingId;
      }

      // ScaleRatingBar is a custom class. The layout must declare this id with that class or a
      // subclass of it for the assignment to succeed.
      id = R.id.rating_bar_view;
      ScaleRatingBar ratingBarView = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarView == null) {
        break missingId;
      }

      id = R.id.textViewCertificateView;
      AppTextViewOpensansSemiBold textViewCertificateView = ViewBindings.findChildViewById(rootView, id);
      if (textViewCertificateView == null) {
        break missingId;
      }

      id = R.id.textViewDilveryDate;
      AppTextViewOpensansSemiBold textViewDilveryDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDilveryDate == null) {
        break missingId;
      }

      id = R.id.textViewItem;
      AppTextViewOpensansSemiBold textViewItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewItem == null) {
        break missingId;
      }

      id = R.id.textViewItemCode;
      AppTextViewOpensansBold textViewItemCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemCode == null) {
        break missingId;
      }

      id = R.id.textViewItemPrice;
      AppTextViewOpensansBold textViewItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemPrice == null) {
        break missingId;
      }

      id = R.id.textViewItemPriceW;
      AppTextViewOpensansBold textViewItemPriceW = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemPriceW == null) {
        break missingId;
      }

      id = R.id.textViewItemQty;
      AppTextViewOpensansBold textViewItemQty = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemQty == null) {
        break missingId;
      }

      id = R.id.textViewItemQtyW;
      AppTextViewOpensansBold textViewItemQtyW = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemQtyW == null) {
        break missingId;
      }

      id = R.id.textViewItemSize;
      AppTextViewOpensansBold textViewItemSize = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemSize == null) {
        break missingId;
      }

      id = R.id.textViewItemTitle;
      AppTextViewOpensansSemiBold textViewItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemTitle == null) {
        break missingId;
      }

      id = R.id.textViewTermsAndCondition;
      AppTextViewOpensansSemiBold textViewTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (textViewTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.tvOrderManageSubsc;
      AppTextViewOpensansSemiBold tvOrderManageSubsc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderManageSubsc == null) {
        break missingId;
      }

      // The only view bound as AppTextViewOpensansRegular. Its id must map to that class and not
      // to the SemiBold or Bold classes used for the other text views.
      id = R.id.tvOrderPartSubs;
      AppTextViewOpensansRegular tvOrderPartSubs = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPartSubs == null) {
        break missingId;
      }

      id = R.id.tv_rate_ur_product;
      AppTextViewOpensansSemiBold tvRateUrProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUrProduct == null) {
        break missingId;
      }

      id = R.id.tv_warranty_duration;
      AppTextViewOpensansSemiBold tvWarrantyDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantyDuration == null) {
        break missingId;
      }

      id = R.id.tvexpiry;
      AppTextViewOpensansBold tvexpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvexpiry == null) {
        break missingId;
      }

      id = R.id.txtexpiry;
      AppTextViewOpensansSemiBold txtexpiry = ViewBindings.findChildViewById(rootView, id);
      if (txtexpiry == null) {
        break missingId;
      }

      id = R.id.txttextViewItemPrice;
      AppTextViewOpensansSemiBold txttextViewItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (txttextViewItemPrice == null) {
        break missingId;
      }

      id = R.id.txttextViewItemPriceW;
      AppTextViewOpensansSemiBold txttextViewItemPriceW = ViewBindings.findChildViewById(rootView, id);
      if (txttextViewItemPriceW == null) {
        break missingId;
      }

      id = R.id.txttextViewItemQty;
      AppTextViewOpensansSemiBold txttextViewItemQty = ViewBindings.findChildViewById(rootView, id);
      if (txttextViewItemQty == null) {
        break missingId;
      }

      id = R.id.txttextViewItemQtyW;
      AppTextViewOpensansSemiBold txttextViewItemQtyW = ViewBindings.findChildViewById(rootView, id);
      if (txttextViewItemQtyW == null) {
        break missingId;
      }

      id = R.id.txttextViewItemSize;
      AppTextViewOpensansSemiBold txttextViewItemSize = ViewBindings.findChildViewById(rootView, id);
      if (txttextViewItemSize == null) {
        break missingId;
      }

      id = R.id.txtviewTrackItem;
      AppTextViewOpensansSemiBold txtviewTrackItem = ViewBindings.findChildViewById(rootView, id);
      if (txtviewTrackItem == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewFullLine;
      View viewFullLine = ViewBindings.findChildViewById(rootView, id);
      if (viewFullLine == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. rootView is cast to ConstraintLayout here,
      // so a root of another class fails with ClassCastException rather than the missing-view
      // error. The argument order must match the constructor's parameter order exactly.
      return new OrderHistoryItemDetailsBinding((ConstraintLayout) rootView, barrier,
          cardviewImageViewItem, constItems, constOrderhistoryitems, constWarrantyid,
          constWarrantyitems, dottedline, dottedline2, guidelineseperator, guidelineseperator1,
          imageViewItem, imageViewItemW, llPrice, llQty, llRatingView, ratingBarView,
          textViewCertificateView, textViewDilveryDate, textViewItem, textViewItemCode,
          textViewItemPrice, textViewItemPriceW, textViewItemQty, textViewItemQtyW,
          textViewItemSize, textViewItemTitle, textViewTermsAndCondition, tvOrderManageSubsc,
          tvOrderPartSubs, tvRateUrProduct, tvWarrantyDuration, tvexpiry, txtexpiry,
          txttextViewItemPrice, txttextViewItemPriceW, txttextViewItemQty, txttextViewItemQtyW,
          txttextViewItemSize, txtviewTrackItem, view2, viewFullLine);
    }
    // Turns the numeric id of the first missing view into its full resource name, in
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, upholds the @NonNull return of bind and of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
