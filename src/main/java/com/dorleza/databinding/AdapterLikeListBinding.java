/*
 * Gives typed access to the views of the adapter_like_list layout, so callers can reach each one
 * without repeated lookups. A binding comes either from inflate, which inflates the layout and
 * hands its root to bind, or from bind called directly on a view that is already inflated. bind
 * finds each child by resource id in a fixed order, and the private constructor stores the results
 * in final fields. If any id is not found, bind throws a NullPointerException naming that id, so a
 * binding exists only when every view was found. The object keeps no other state, and its fields
 * never change after construction.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppButtonOpensansBold;
import com.dorleza.widgets.AppButtonOpensansSemiBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;
import com.dorleza.widgets.CollapsedHintTextInputLayout;
import com.dorleza.widgets.CustomEditText;

public final class AdapterLikeListBinding implements ViewBinding {
  /**
   * This is the view passed to bind and returned by getRoot. It is the same object stored in
   * likeListRoot, so both refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once in the constructor from a lookup in bind. None
   * can be null, because bind throws before constructing the binding if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout addRemoveContainer;

  @NonNull
  public final ConstraintLayout addSubContainer;

  @NonNull
  public final RelativeLayout addToCartBtn;

  @NonNull
  public final ConstraintLayout addtocartLayout;

  @NonNull
  public final AppButtonOpensansSemiBold btnLiveTv;

  @NonNull
  public final AppCompatCheckBox chLikeList;

  @NonNull
  public final AppCompatCheckBox chWarranty;

  @NonNull
  public final ConstraintLayout consWarranty;

  @NonNull
  public final ConstraintLayout constLikelist;

  @NonNull
  public final ConstraintLayout constOutofstockinformme;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CollapsedHintTextInputLayout emailTextinputlayout;

  @NonNull
  public final CustomEditText etEmail;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final CardView imageView;

  @NonNull
  public final ImageView imageViewBudgetPay;

  @NonNull
  public final ImageButton imagebuttonDecrease;

  @NonNull
  public final ImageButton imagebuttonIncrease;

  @NonNull
  public final ImageButton imbDecrease;

  @NonNull
  public final ImageButton imbIncrease;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgWarrantyLogo;

  @NonNull
  public final AppButtonOpensansBold informmeBtn;

  @NonNull
  public final AppCompatImageView ivProductimage;

  /**
   * Not found by id: bind fills this field by casting the root itself. It and getRoot() therefore
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout likeListRoot;

  /**
   * Declared as plain View, so the layout may use any view class under this id and bind still
   * accepts it; callers get only View methods unless they cast.
   */
  @NonNull
  public final View listItemPlaceHolder;

  @NonNull
  public final LinearLayout lnBottomContainer;

  @NonNull
  public final LinearLayout lnSubcalContainer;

  @NonNull
  public final LinearLayout lnViewdetails;

  @NonNull
  public final Button quickBuyBtn;

  @NonNull
  public final AppTextViewOpensansBold removeBtn;

  @NonNull
  public final ConstraintLayout subContainer1;

  @NonNull
  public final AppTextViewOpensansBold tvAmt;

  @NonNull
  public final AppTextViewOpensansBold tvMultiPrice;

  @NonNull
  public final AppTextViewOpensansBold tvQuantity;

  @NonNull
  public final AppTextViewOpensansRegular tvSelectquantity;

  @NonNull
  public final AppTextViewOpensansRegular tvSku;

  @NonNull
  public final AppTextViewOpensansBold tvSplPrice;

  @NonNull
  public final AppTextViewOpensansSemiBold tvStock;

  @NonNull
  public final AppTextViewOpensansSemiBold tvTitle;

  @NonNull
  public final AppTextViewOpensansSemiBold tvViewdetails;

  @NonNull
  public final AppTextViewOpensansBold tvWarranty;

  @NonNull
  public final AppTextViewOpensansSemiBold tvWarrantyquantity;

  @NonNull
  public final View view1;

  /**
   * Private, so a binding can only be created through bind, either directly or via inflate. It
   * only copies its arguments and makes no checks of its own, relying on bind having already
   * proved each one non-null.
   */
  private AdapterLikeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addRemoveContainer, @NonNull ConstraintLayout addSubContainer,
      @NonNull RelativeLayout addToCartBtn, @NonNull ConstraintLayout addtocartLayout,
      @NonNull AppButtonOpensansSemiBold btnLiveTv, @NonNull AppCompatCheckBox chLikeList,
      @NonNull AppCompatCheckBox chWarranty, @NonNull ConstraintLayout consWarranty,
      @NonNull ConstraintLayout constLikelist, @NonNull ConstraintLayout constOutofstockinformme,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull CollapsedHintTextInputLayout emailTextinputlayout, @NonNull CustomEditText etEmail,
      @NonNull Guideline guide1, @NonNull CardView imageView,
      @NonNull ImageView imageViewBudgetPay, @NonNull ImageButton imagebuttonDecrease,
      @NonNull ImageButton imagebuttonIncrease, @NonNull ImageButton imbDecrease,
      @NonNull ImageButton imbIncrease, @NonNull ImageView imgArrow, @NonNull ImageView imgInfo,
      @NonNull ImageView imgWarrantyLogo, @NonNull AppButtonOpensansBold informmeBtn,
      @NonNull AppCompatImageView ivProductimage, @NonNull ConstraintLayout likeListRoot,
      @NonNull View listItemPlaceHolder, @NonNull LinearLayout lnBottomContainer,
      @NonNull LinearLayout lnSubcalContainer, @NonNull LinearLayout lnViewdetails,
      @NonNull Button quickBuyBtn, @NonNull AppTextViewOpensansBold removeBtn,
      @NonNull ConstraintLayout subContainer1, @NonNull AppTextViewOpensansBold tvAmt,
      @NonNull AppTextViewOpensansBold tvMultiPrice, @NonNull AppTextViewOpensansBold tvQuantity,
      @NonNull AppTextViewOpensansRegular tvSelectquantity,
      @NonNull AppTextViewOpensansRegular tvSku, @NonNull AppTextViewOpensansBold tvSplPrice,
      @NonNull AppTextViewOpensansSemiBold tvStock, @NonNull AppTextViewOpensansSemiBold tvTitle,
      @NonNull AppTextViewOpensansSemiBold tvViewdetails,
      @NonNull AppTextViewOpensansBold tvWarranty,
      @NonNull AppTextViewOpensansSemiBold tvWarrantyquantity, @NonNull View view1) {
    // Assignments follow the parameter order, which must match the argument order in bind's return
    // statement. If two same-typed arguments were swapped there, the code would still compile but
    // the fields would hold each other's views.
    this.rootView = rootView;
    this.addRemoveContainer = addRemoveContainer;
    this.addSubContainer = addSubContainer;
    this.addToCartBtn = addToCartBtn;
    this.addtocartLayout = addtocartLayout;
    this.btnLiveTv = btnLiveTv;
    this.chLikeList = chLikeList;
    this.chWarranty = chWarranty;
    this.consWarranty = consWarranty;
    this.constLikelist = constLikelist;
    this.constOutofstockinformme = constOutofstockinformme;
    this.constraintLayout = constraintLayout;
    this.emailTextinputlayout = emailTextinputlayout;
    this.etEmail = etEmail;
    this.guide1 = guide1;
    this.imageView = imageView;
    this.imageViewBudgetPay = imageViewBudgetPay;
    this.imagebuttonDecrease = imagebuttonDecrease;
    this.imagebuttonIncrease = imagebuttonIncrease;
    this.imbDecrease = imbDecrease;
    this.imbIncrease = imbIncrease;
    this.imgArrow = imgArrow;
    this.imgInfo = imgInfo;
    this.imgWarrantyLogo = imgWarrantyLogo;
    this.informmeBtn = informmeBtn;
    this.ivProductimage = ivProductimage;
    this.likeListRoot = likeListRoot;
    this.listItemPlaceHolder = listItemPlaceHolder;
    this.lnBottomContainer = lnBottomContainer;
    this.lnSubcalContainer = lnSubcalContainer;
    this.lnViewdetails = lnViewdetails;
    this.quickBuyBtn = quickBuyBtn;
    this.removeBtn = removeBtn;
    this.subContainer1 = subContainer1;
    this.tvAmt = tvAmt;
    this.tvMultiPrice = tvMultiPrice;
    this.tvQuantity = tvQuantity;
    this.tvSelectquantity = tvSelectquantity;
    this.tvSku = tvSku;
    this.tvSplPrice = tvSplPrice;
    this.tvStock = tvStock;
    this.tvTitle = tvTitle;
    this.tvViewdetails = tvViewdetails;
    this.tvWarranty = tvWarranty;
    this.tvWarrantyquantity = tvWarrantyquantity;
    this.view1 = view1;
  }

  /**
   * Returns the layout's top-level view, the one callers attach to a screen or list holder. The
   * return type is narrowed from View to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Because the inflater gets no container, the root's
   * layout_width and layout_height are not turned into LayoutParams until the view is later added
   * to a parent.
   */
  @NonNull
  public static AdapterLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent.addView is
   * called on it directly.
   */
  @NonNull
  public static AdapterLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams of the parent's type for the root, while
    // always passing false keeps the inflated root as the return value. With true, LayoutInflater
    // returns the parent instead of the root, and bind needs the layout's own root. Attachment,
    // when requested, is done by hand just below.
    View root = inflater.inflate(R.layout.adapter_like_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached. If a lookup fails with attachToParent true, the
    // root is already inside parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Every child must be a descendant of rootView and of the declared class, and rootView must be a
   * ConstraintLayout. The first id not found causes a NullPointerException, and a view of the
   * wrong class causes a ClassCastException.
   */
  @NonNull
  public static AdapterLikeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block works as a forward jump. Any failed lookup breaks out to the code after
    // the block, skipping the constructor call. At that point id still holds the failing id,
    // because it is reassigned just before each lookup.
    missingId: {
      // Lookups run in this fixed order, so if several views are absent only the first one is
      // reported. Each result is assigned through an unchecked generic cast. A view found under
      // this id but of another class fails at the assignment with ClassCastException, not with
      // null.
      id = R.id.add_remove_container;
      ConstraintLayout addRemoveContainer = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById searches the children of rootView and their subtrees, and returns null
      // when rootView is not a ViewGroup. For example, if a plain TextView is passed as rootView,
      // this very first check fails and the exception names add_remove_container.
      if (addRemoveContainer == null) {
        break missingId;
      }

      id = R.id.add_sub_container;
      ConstraintLayout addSubContainer = ViewBindings.findChildViewById(rootView, id);
      if (addSubContainer == null) {
        break missingId;
      }

      id = R.id.addToCartBtn;
      RelativeLayout addToCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToCartBtn == null) {
        break missingId;
      }

      id = R.id.addtocart_layout;
      ConstraintLayout addtocartLayout = ViewBindings.findChildViewById(rootView, id);
      if (addtocartLayout == null) {
        break missingId;
      }

      id = R.id.btnLiveTv;
      AppButtonOpensansSemiBold btnLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveTv == null) {
        break missingId;
      }

      id = R.id.ch_like_list;
      AppCompatCheckBox chLikeList = ViewBindings.findChildViewById(rootView, id);
      if (chLikeList == null) {
        break missingId;
      }

      id = R.id.ch_Warranty;
      AppCompatCheckBox chWarranty = ViewBindings.findChildViewById(rootView, id);
      if (chWarranty == null) {
        break missingId;
      }

      id = R.id.cons_warranty;
      ConstraintLayout consWarranty = ViewBindings.findChildViewById(rootView, id);
      if (consWarranty == null) {
        break missingId;
      }

      id = R.id.const_likelist;
      ConstraintLayout constLikelist = ViewBindings.findChildViewById(rootView, id);
      if (constLikelist == null) {
        break missingId;
      }

      id = R.id.const_outofstockinformme;
      ConstraintLayout constOutofstockinformme = ViewBindings.findChildViewById(rootView, id);
      if (constOutofstockinformme == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.email_textinputlayout;
      CollapsedHintTextInputLayout emailTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextinputlayout == null) {
        break missingId;
      }

      id = R.id.et_email;
      CustomEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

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

      id = R.id.imagebutton_decrease;
      ImageButton imagebuttonDecrease = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonDecrease == null) {
        break missingId;
      }

      id = R.id.imagebutton_increase;
      ImageButton imagebuttonIncrease = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonIncrease == null) {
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

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.img_warranty_logo;
      ImageView imgWarrantyLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgWarrantyLogo == null) {
        break missingId;
      }

      id = R.id.informmeBtn;
      AppButtonOpensansBold informmeBtn = ViewBindings.findChildViewById(rootView, id);
      if (informmeBtn == null) {
        break missingId;
      }

      id = R.id.iv_productimage;
      AppCompatImageView ivProductimage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductimage == null) {
        break missingId;
      }

      // The root itself is not searched by findChildViewById, so this field comes from a cast
      // instead of a lookup. If all earlier lookups succeeded, rootView is a ViewGroup, but a
      // ViewGroup other than ConstraintLayout throws ClassCastException here.
      ConstraintLayout likeListRoot = (ConstraintLayout) rootView;

      // Looked up as View, so only its presence is checked here, not its class.
      id = R.id.listItemPlaceHolder;
      View listItemPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (listItemPlaceHolder == null) {
        break missingId;
      }

      id = R.id.ln_bottomContainer;
      LinearLayout lnBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnBottomContainer == null) {
        break missingId;
      }

      id = R.id.ln_subcal_container;
      LinearLayout lnSubcalContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnSubcalContainer == null) {
        break missingId;
      }

      id = R.id.ln_viewdetails;
      LinearLayout lnViewdetails = ViewBindings.findChildViewById(rootView, id);
      if (lnViewdetails == null) {
        break missingId;
      }

      id = R.id.quickBuyBtn;
      Button quickBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (quickBuyBtn == null) {
        break missingId;
      }

      id = R.id.removeBtn;
      AppTextViewOpensansBold removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      // The lookups below still run one at a time. Adding a view to this binding means adding a
      // field, a constructor parameter and assignment, a lookup in this chain, and an argument in
      // the return statement, all at matching positions.
      id = R.id.sub_container1;
      ConstraintLayout subContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (subContainer1 == null) {
        break missingId;
      }

      id = R.id.tv_amt;
      AppTextViewOpensansBold tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_multi_price;
      AppTextViewOpensansBold tvMultiPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiPrice == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      AppTextViewOpensansBold tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_selectquantity;
      AppTextViewOpensansRegular tvSelectquantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectquantity == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      AppTextViewOpensansRegular tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tv_splPrice;
      AppTextViewOpensansBold tvSplPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSplPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      AppTextViewOpensansSemiBold tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppTextViewOpensansSemiBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_viewdetails;
      AppTextViewOpensansSemiBold tvViewdetails = ViewBindings.findChildViewById(rootView, id);
      if (tvViewdetails == null) {
        break missingId;
      }

      id = R.id.tv_warranty;
      AppTextViewOpensansBold tvWarranty = ViewBindings.findChildViewById(rootView, id);
      if (tvWarranty == null) {
        break missingId;
      }

      id = R.id.tv_warrantyquantity;
      AppTextViewOpensansSemiBold tvWarrantyquantity = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantyquantity == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every id was found with the
      // expected class.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object passed as likeListRoot. The argument
      // order must match the constructor's parameter order exactly.
      return new AdapterLikeListBinding((ConstraintLayout) rootView, addRemoveContainer,
          addSubContainer, addToCartBtn, addtocartLayout, btnLiveTv, chLikeList, chWarranty,
          consWarranty, constLikelist, constOutofstockinformme, constraintLayout,
          emailTextinputlayout, etEmail, guide1, imageView, imageViewBudgetPay, imagebuttonDecrease,
          imagebuttonIncrease, imbDecrease, imbIncrease, imgArrow, imgInfo, imgWarrantyLogo,
          informmeBtn, ivProductimage, likeListRoot, listItemPlaceHolder, lnBottomContainer,
          lnSubcalContainer, lnViewdetails, quickBuyBtn, removeBtn, subContainer1, tvAmt,
          tvMultiPrice, tvQuantity, tvSelectquantity, tvSku, tvSplPrice, tvStock, tvTitle,
          tvViewdetails, tvWarranty, tvWarrantyquantity, view1);
    }
    // Reached only through a break, so id is the lookup that failed. For example, if tv_sku is
    // absent, every earlier lookup succeeds, id becomes R.id.tv_sku, the null check breaks, and
    // getResourceName returns the full name of the form package:id/tv_sku.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than a checked exception, so callers of bind and
    // inflate are not forced to handle it. The message ends with the resource name, so the log
    // shows which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
