/*
 * Holds typed references to the views of the adapter_shop_category layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads inflate that layout and pass its root to
 * bind. bind finds each required descendant by id in a fixed order, then either builds the binding
 * through the private constructor or throws naming the first id it could not find. All references
 * are final and set once, so an instance always points at the same view objects. bind can also be
 * called on a root inflated elsewhere, as long as that root is a ConstraintLayout.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * This class is responsible to initialise views and give call to views by referring id
 * */

public final class AdapterShopCategoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out only through getRoot; it is the view
   * to add to a parent or keep as the item view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout categotieslayout;

  @NonNull
  public final ConstraintLayout constraintLayoutCategoryBg;

  @NonNull
  public final ConstraintLayout headingLayout;

  /**
   * Filled from R.id.ic_down_arrow; field names are the ids in camel case, as headingLayout comes
   * from heading_layout and imgLayout from img_layout.
   */
  @NonNull
  public final ImageView icDownArrow;

  @NonNull
  public final AppCompatImageView imageCategory;

  @NonNull
  public final CardView imgLayout;

  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final ConstraintLayout layoutMainCategory;

  /**
   * Declared as a plain View, so bind accepts whatever widget type carries this id in the layout.
   */
  @NonNull
  public final View listItemPlaceHolder;

  @NonNull
  public final RecyclerView rvSubCateList;

  @NonNull
  public final AppTextViewOpensansSemiBold txtCategoriesName;

  @NonNull
  public final AppTextViewOpensansRegular txtCategoriessubName;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private AdapterShopCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout categotieslayout, @NonNull ConstraintLayout constraintLayoutCategoryBg,
      @NonNull ConstraintLayout headingLayout, @NonNull ImageView icDownArrow,
      @NonNull AppCompatImageView imageCategory, @NonNull CardView imgLayout,
      @NonNull CardView layoutCard, @NonNull ConstraintLayout layoutMainCategory,
      @NonNull View listItemPlaceHolder, @NonNull RecyclerView rvSubCateList,
      @NonNull AppTextViewOpensansSemiBold txtCategoriesName,
      @NonNull AppTextViewOpensansRegular txtCategoriessubName) {
    this.rootView = rootView;
    this.categotieslayout = categotieslayout;
    this.constraintLayoutCategoryBg = constraintLayoutCategoryBg;
    this.headingLayout = headingLayout;
    this.icDownArrow = icDownArrow;
    this.imageCategory = imageCategory;
    this.imgLayout = imgLayout;
    this.layoutCard = layoutCard;
    this.layoutMainCategory = layoutMainCategory;
    this.listItemPlaceHolder = listItemPlaceHolder;
    this.rvSubCateList = rvSubCateList;
    this.txtCategoriesName = txtCategoriesName;
    this.txtCategoriessubName = txtCategoriessubName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShopCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout params, and the inflater returns the layout root rather than the parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.adapter_shop_category, parent, false);
    // Attaching here rather than through the inflater keeps root pointing at the inflated view;
    // passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is cast to the field's declared type, so a widget of another type with a matching
   * id ends in ClassCastException. ViewBindings.findChildViewById searches only below the root, so
   * none of these ids can be the root's own.
   */
  @NonNull
  public static AdapterShopCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so only the first missing id in the sequence is reported; if
      // both heading_layout and rvSubCateList are absent, the error names heading_layout.
      id = R.id.categotieslayout;
      ConstraintLayout categotieslayout = ViewBindings.findChildViewById(rootView, id);
      if (categotieslayout == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCategoryBg;
      ConstraintLayout constraintLayoutCategoryBg = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCategoryBg == null) {
        break missingId;
      }

      id = R.id.heading_layout;
      ConstraintLayout headingLayout = ViewBindings.findChildViewById(rootView, id);
      if (headingLayout == null) {
        break missingId;
      }

      id = R.id.ic_down_arrow;
      ImageView icDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (icDownArrow == null) {
        break missingId;
      }

      id = R.id.imageCategory;
      AppCompatImageView imageCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageCategory == null) {
        break missingId;
      }

      id = R.id.img_layout;
      CardView imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      CardView layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutMainCategory;
      ConstraintLayout layoutMainCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainCategory == null) {
        break missingId;
      }

      id = R.id.listItemPlaceHolder;
      View listItemPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (listItemPlaceHolder == null) {
        break missingId;
      }

      id = R.id.rvSubCateList;
      RecyclerView rvSubCateList = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCateList == null) {
        break missingId;
      }

      id = R.id.txtCategoriesName;
      AppTextViewOpensansSemiBold txtCategoriesName = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoriesName == null) {
        break missingId;
      }

      id = R.id.txtCategoriessubName;
      AppTextViewOpensansRegular txtCategoriessubName = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoriessubName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast can still fail with
      // ClassCastException if the root is not a ConstraintLayout.
      return new AdapterShopCategoryBinding((ConstraintLayout) rootView, categotieslayout,
          constraintLayoutCategoryBg, headingLayout, icDownArrow, imageCategory, imgLayout,
          layoutCard, layoutMainCategory, listItemPlaceHolder, rvSubCateList, txtCategoriesName,
          txtCategoriessubName);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a full name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with the resolved name, for example one ending in id/heading_layout, instead of
    // returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
