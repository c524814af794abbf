/*
 * Binds the size-guide header row, whose ConstraintLayout root holds seven bt text views, seven
 * rlCategory layouts, a FlexboxLayout and five size text views, to 21 public final fields. bind
 * fills them in the order they are declared. clRootView comes from casting the root, and each of
 * the other 20 comes from a child lookup that must return non-null. The first missing id ends the
 * labelled block, and bind throws naming it, so no partial binding ever exists. Both inflate
 * overloads end in bind, and the constructor is private.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class ListitemSizeGuideHeadersSingleitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven bt fields share the AppTextViewOpensansSemiBold type. The class used in the layout
   * must match, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppTextViewOpensansSemiBold btBras;

  @NonNull
  public final AppTextViewOpensansSemiBold btClothing;

  @NonNull
  public final AppTextViewOpensansSemiBold btJackets;

  @NonNull
  public final AppTextViewOpensansSemiBold btRing;

  @NonNull
  public final AppTextViewOpensansSemiBold btShaper;

  @NonNull
  public final AppTextViewOpensansSemiBold btShoes;

  @NonNull
  public final AppTextViewOpensansSemiBold btSocks;

  /**
   * This is the root itself, not a child, so it shares one object with rootView and getRoot.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  /**
   * Required like every other child; without it bind throws rather than leaving the field null.
   */
  @NonNull
  public final FlexboxLayout flexLayout;

  /**
   * The seven rlCategory layouts are checked after flexLayout and in the order they are declared
   * here, which decides which name is reported when several are missing.
   */
  @NonNull
  public final RelativeLayout rlCategoryBras;

  @NonNull
  public final RelativeLayout rlCategoryClothing;

  @NonNull
  public final RelativeLayout rlCategoryJackets;

  @NonNull
  public final RelativeLayout rlCategoryRing;

  @NonNull
  public final RelativeLayout rlCategoryShapers;

  @NonNull
  public final RelativeLayout rlCategoryShoes;

  @NonNull
  public final RelativeLayout rlCategorySocks;

  /**
   * tvSizeCm, tvSizeGuide and tvSizeInch are typed bold, tvSizeIn is semibold and tvSizeGuideInfo
   * is regular. Changing a widget class in the layout means changing the matching type here and in
   * bind.
   */
  @NonNull
  public final AppTextViewOpensansBold tvSizeCm;

  @NonNull
  public final AppTextViewOpensansBold tvSizeGuide;

  @NonNull
  public final AppTextViewOpensansRegular tvSizeGuideInfo;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSizeIn;

  @NonNull
  public final AppTextViewOpensansBold tvSizeInch;

  /**
   * Takes 22 views: the root, clRootView, which is the same object, and 20 children. It stores
   * them without checks, because bind has verified each one.
   */
  private ListitemSizeGuideHeadersSingleitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextViewOpensansSemiBold btBras,
      @NonNull AppTextViewOpensansSemiBold btClothing,
      @NonNull AppTextViewOpensansSemiBold btJackets, @NonNull AppTextViewOpensansSemiBold btRing,
      @NonNull AppTextViewOpensansSemiBold btShaper, @NonNull AppTextViewOpensansSemiBold btShoes,
      @NonNull AppTextViewOpensansSemiBold btSocks, @NonNull ConstraintLayout clRootView,
      @NonNull FlexboxLayout flexLayout, @NonNull RelativeLayout rlCategoryBras,
      @NonNull RelativeLayout rlCategoryClothing, @NonNull RelativeLayout rlCategoryJackets,
      @NonNull RelativeLayout rlCategoryRing, @NonNull RelativeLayout rlCategoryShapers,
      @NonNull RelativeLayout rlCategoryShoes, @NonNull RelativeLayout rlCategorySocks,
      @NonNull AppTextViewOpensansBold tvSizeCm, @NonNull AppTextViewOpensansBold tvSizeGuide,
      @NonNull AppTextViewOpensansRegular tvSizeGuideInfo,
      @NonNull AppTextViewOpensansSemiBold tvSizeIn, @NonNull AppTextViewOpensansBold tvSizeInch) {
    this.rootView = rootView;
    this.btBras = btBras;
    this.btClothing = btClothing;
    this.btJackets = btJackets;
    this.btRing = btRing;
    this.btShaper = btShaper;
    this.btShoes = btShoes;
    this.btSocks = btSocks;
    this.clRootView = clRootView;
    this.flexLayout = flexLayout;
    this.rlCategoryBras = rlCategoryBras;
    this.rlCategoryClothing = rlCategoryClothing;
    this.rlCategoryJackets = rlCategoryJackets;
    this.rlCategoryRing = rlCategoryRing;
    this.rlCategoryShapers = rlCategoryShapers;
    this.rlCategoryShoes = rlCategoryShoes;
    this.rlCategorySocks = rlCategorySocks;
    this.tvSizeCm = tvSizeCm;
    this.tvSizeGuide = tvSizeGuide;
    this.tvSizeGuideInfo = tvSizeGuideInfo;
    this.tvSizeIn = tvSizeIn;
    this.tvSizeInch = tvSizeInch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemSizeGuideHeadersSingleitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the header detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemSizeGuideHeadersSingleitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can give the root layout params for that
    // parent without attaching it.
    View root = inflater.inflate(R.layout.listitem_size_guide_headers_singleitem, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemSizeGuideHeadersSingleitemBinding bind(@NonNull View rootView) {
    // The first missing required view leaves the block with its id set.
    int id;
    missingId: {
      // The first lookup, so a header missing btBras is reported under that id even if other views
      // are missing too.
      id = R.id.btBras;
      AppTextViewOpensansSemiBold btBras = ViewBindings.findChildViewById(rootView, id);
      if (btBras == null) {
        break missingId;
      }

      id = R.id.btClothing;
      AppTextViewOpensansSemiBold btClothing = ViewBindings.findChildViewById(rootView, id);
      if (btClothing == null) {
        break missingId;
      }

      id = R.id.btJackets;
      AppTextViewOpensansSemiBold btJackets = ViewBindings.findChildViewById(rootView, id);
      if (btJackets == null) {
        break missingId;
      }

      id = R.id.btRing;
      AppTextViewOpensansSemiBold btRing = ViewBindings.findChildViewById(rootView, id);
      if (btRing == null) {
        break missingId;
      }

      id = R.id.btShaper;
      AppTextViewOpensansSemiBold btShaper = ViewBindings.findChildViewById(rootView, id);
      if (btShaper == null) {
        break missingId;
      }

      id = R.id.btShoes;
      AppTextViewOpensansSemiBold btShoes = ViewBindings.findChildViewById(rootView, id);
      if (btShoes == null) {
        break missingId;
      }

      id = R.id.btSocks;
      AppTextViewOpensansSemiBold btSocks = ViewBindings.findChildViewById(rootView, id);
      if (btSocks == null) {
        break missingId;
      }

      // By this point the seven bt lookups have passed. A root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-id message.
      ConstraintLayout clRootView = (ConstraintLayout) rootView;

      id = R.id.flexLayout;
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.rlCategoryBras;
      RelativeLayout rlCategoryBras = ViewBindings.findChildViewById(rootView, id);
      if (rlCategoryBras == null) {
        break missingId;
      }

      id = R.id.rlCategoryClothing;
      RelativeLayout rlCategoryClothing = ViewBindings.findChildViewById(rootView, id);
      if (rlCategoryClothing == null) {
        break missingId;
      }

      id = R.id.rlCategoryJackets;
      RelativeLayout rlCategoryJackets = ViewBindings.findChildViewById(rootView, id);
      if (rlCategoryJackets == null) {
        break missingId;
      }

      id = R.id.rlCategoryRing;
      RelativeLayout rlCategoryRing = ViewBindings.findChildViewById(rootView, id);
      if (rlCategoryRing == null) {
        break missingId;
      }

      id = R.id.rlCategoryShapers;
      RelativeLayout rlCategoryShapers = ViewBindings.findChildViewById(rootView, id);
      if (rlCategoryShapers == null) {
        break missingId;
      }

      id = R.id.rlCategoryShoes;
      RelativeLayout rlCategoryShoes = ViewBindings.findChildViewById(rootView, id);
      if (rlCategoryShoes == null) {
        break missingId;
      }

      id = R.id.rlCategorySocks;
      RelativeLayout rlCategorySocks = ViewBindings.findChildViewById(rootView, id);
      if (rlCategorySocks == null) {
        break missingId;
      }

      id = R.id.tvSizeCm;
      AppTextViewOpensansBold tvSizeCm = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeCm == null) {
        break missingId;
      }

      id = R.id.tvSizeGuide;
      AppTextViewOpensansBold tvSizeGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeGuide == null) {
        break missingId;
      }

      id = R.id.tvSizeGuideInfo;
      AppTextViewOpensansRegular tvSizeGuideInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeGuideInfo == null) {
        break missingId;
      }

      id = R.id.tvSizeIn;
      AppTextViewOpensansSemiBold tvSizeIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeIn == null) {
        break missingId;
      }

      id = R.id.tvSizeInch;
      AppTextViewOpensansBold tvSizeInch = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeInch == null) {
        break missingId;
      }

      // Many arguments share a type: two are ConstraintLayouts, seven are semibold text views and
      // seven are RelativeLayouts. Swapping two of the same type still compiles, so keep this
      // order matching the constructor's parameters.
      return new ListitemSizeGuideHeadersSingleitemBinding((ConstraintLayout) rootView, btBras,
          btClothing, btJackets, btRing, btShaper, btShoes, btSocks, clRootView, flexLayout,
          rlCategoryBras, rlCategoryClothing, rlCategoryJackets, rlCategoryRing, rlCategoryShapers,
          rlCategoryShoes, rlCategorySocks, tvSizeCm, tvSizeGuide, tvSizeGuideInfo, tvSizeIn,
          tvSizeInch);
    }
    // getResourceName gives the package:type/entry form, for example
    // "com.dorleza:id/flexLayout".
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if rlCategoryRing is missing, the bt views, flexLayout and the first three
    // rlCategory layouts have been found. id then holds R.id.rlCategoryRing, the later views are
    // never looked up, and the exception reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
