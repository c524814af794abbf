/*
 * Declares the data-binding holder for ra_result_customview, exposing its layouts, guidelines,
 * images and text views as final fields that a concrete subclass fills at construction. The static
 * inflate and bind overloads all route into ViewDataBinding's inflateInternal or bind with this
 * layout id. The shorter ones supply DataBindingUtil's default component, and the deprecated ones
 * take a component explicitly.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class RaResultCustomviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardIvBidder;

  /**
   * This is a plain View, so only generic View properties such as visibility or background apply
   * without a cast; centerView1 is the same.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final View centerView1;

  @NonNull
  public final ConstraintLayout consExpiresProfile;

  @NonNull
  public final ConstraintLayout consTimecontainer;

  @NonNull
  public final ConstraintLayout constBidIncrement;

  @NonNull
  public final ConstraintLayout constexpires;

  @NonNull
  public final ConstraintLayout constprice;

  /**
   * Guideline views draw no content; their position, set through their layout parameters,
   * constrains the views attached to them.
   */
  @NonNull
  public final Guideline guidlineCenterVertical;

  @NonNull
  public final Guideline guidlineCenterVertical1;

  @NonNull
  public final Guideline guidlineCenterVertical2;

  @NonNull
  public final ImageView imgBidIncrement;

  /**
   * Typed as TextView, not ImageView, so its content is set as text; ivProfilepic below is the
   * same.
   */
  @NonNull
  public final TextView ivBidderName;

  @NonNull
  public final ImageView ivMiniCupprofilepic;

  @NonNull
  public final TextView ivProfilepic;

  @NonNull
  public final ImageView ivProfilepicWinner;

  @NonNull
  public final ImageView ivTrophy;

  @NonNull
  public final ConstraintLayout layoutAuctionEnded;

  @NonNull
  public final ConstraintLayout layoutTimer;

  @NonNull
  public final ConstraintLayout layoutWinner;

  @NonNull
  public final AppTextViewOpensansSemiBold tvBidIncrement;

  @NonNull
  public final AppTextViewOpensansBold tvBids;

  @NonNull
  public final AppTextViewOpensansSemiBold tvCurrentbid;

  @NonNull
  public final AppTextViewOpensansSemiBold tvDays;

  @NonNull
  public final AppTextViewOpensansBold tvExpires;

  @NonNull
  public final AppTextViewOpensansSemiBold tvExpirestxt;

  @NonNull
  public final AppTextViewOpensansSemiBold tvHrs;

  @NonNull
  public final AppTextViewOpensansSemiBold tvMins;

  @NonNull
  public final AppTextViewOpensansSemiBold tvNobidder;

  @NonNull
  public final AppTextViewOpensansBold tvPrice;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSecs;

  /**
   * This is a plain TextView, unlike the AppTextViewOpensans fields around it.
   */
  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final AppTextViewOpensansSemiBold tvWinnerResult;

  @NonNull
  public final AppTextViewOpensansBold winTvBidAmount;

  @NonNull
  public final AppTextViewOpensansBold winTvBidNumbers;

  @NonNull
  public final AppTextViewOpensansSemiBold winTvNoMoreBids;

  @NonNull
  public final AppTextViewOpensansBold winTvStatus;

  @NonNull
  public final AppTextViewOpensansBold winTvStatusEnded;

  /**
   * Stores the resolved child views handed in by the subclass. Arguments are positional and many
   * share a type; for instance, ten are AppTextViewOpensansSemiBold and seven are
   * AppTextViewOpensansBold. Swapping two same-typed arguments compiles yet wires text into the
   * wrong view.
   */
  protected RaResultCustomviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardIvBidder, View centerView, View centerView1,
      ConstraintLayout consExpiresProfile, ConstraintLayout consTimecontainer,
      ConstraintLayout constBidIncrement, ConstraintLayout constexpires, ConstraintLayout constprice,
      Guideline guidlineCenterVertical, Guideline guidlineCenterVertical1,
      Guideline guidlineCenterVertical2, ImageView imgBidIncrement, TextView ivBidderName,
      ImageView ivMiniCupprofilepic, TextView ivProfilepic, ImageView ivProfilepicWinner,
      ImageView ivTrophy, ConstraintLayout layoutAuctionEnded, ConstraintLayout layoutTimer,
      ConstraintLayout layoutWinner, AppTextViewOpensansSemiBold tvBidIncrement,
      AppTextViewOpensansBold tvBids, AppTextViewOpensansSemiBold tvCurrentbid,
      AppTextViewOpensansSemiBold tvDays, AppTextViewOpensansBold tvExpires,
      AppTextViewOpensansSemiBold tvExpirestxt, AppTextViewOpensansSemiBold tvHrs,
      AppTextViewOpensansSemiBold tvMins, AppTextViewOpensansSemiBold tvNobidder,
      AppTextViewOpensansBold tvPrice, AppTextViewOpensansSemiBold tvSecs, TextView tvTimer,
      AppTextViewOpensansSemiBold tvWinnerResult, AppTextViewOpensansBold winTvBidAmount,
      AppTextViewOpensansBold winTvBidNumbers, AppTextViewOpensansSemiBold winTvNoMoreBids,
      AppTextViewOpensansBold winTvStatus, AppTextViewOpensansBold winTvStatusEnded) {
    // Registers the binding component and root with ViewDataBinding, and _localFieldCount sizes
    // its table of watched observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardIvBidder = cardIvBidder;
    this.centerView = centerView;
    this.centerView1 = centerView1;
    this.consExpiresProfile = consExpiresProfile;
    this.consTimecontainer = consTimecontainer;
    this.constBidIncrement = constBidIncrement;
    this.constexpires = constexpires;
    this.constprice = constprice;
    this.guidlineCenterVertical = guidlineCenterVertical;
    this.guidlineCenterVertical1 = guidlineCenterVertical1;
    this.guidlineCenterVertical2 = guidlineCenterVertical2;
    this.imgBidIncrement = imgBidIncrement;
    this.ivBidderName = ivBidderName;
    this.ivMiniCupprofilepic = ivMiniCupprofilepic;
    this.ivProfilepic = ivProfilepic;
    this.ivProfilepicWinner = ivProfilepicWinner;
    this.ivTrophy = ivTrophy;
    this.layoutAuctionEnded = layoutAuctionEnded;
    this.layoutTimer = layoutTimer;
    this.layoutWinner = layoutWinner;
    this.tvBidIncrement = tvBidIncrement;
    this.tvBids = tvBids;
    this.tvCurrentbid = tvCurrentbid;
    this.tvDays = tvDays;
    this.tvExpires = tvExpires;
    this.tvExpirestxt = tvExpirestxt;
    this.tvHrs = tvHrs;
    this.tvMins = tvMins;
    this.tvNobidder = tvNobidder;
    this.tvPrice = tvPrice;
    this.tvSecs = tvSecs;
    this.tvTimer = tvTimer;
    this.tvWinnerResult = tvWinnerResult;
    this.winTvBidAmount = winTvBidAmount;
    this.winTvBidNumbers = winTvBidNumbers;
    this.winTvNoMoreBids = winTvNoMoreBids;
    this.winTvStatus = winTvStatus;
    this.winTvStatusEnded = winTvStatusEnded;
  }

  @NonNull
  public static RaResultCustomviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This non-deprecated three-argument form supplies the default component, so app-wide binding
    // adapters are used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaResultCustomviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates ra_result_customview into root and returns the binding the library
    // maps to that layout. When attachToRoot is true, the view is added to root.
    return ViewDataBinding.<RaResultCustomviewBinding>inflateInternal(inflater, R.layout.ra_result_customview, root, attachToRoot, component);
  }

  @NonNull
  public static RaResultCustomviewBinding inflate(@NonNull LayoutInflater inflater) {
    // In this standalone form there is no parent, so nothing is attached and the root's layout
    // attributes are not resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaResultCustomviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RaResultCustomviewBinding>inflateInternal(inflater, R.layout.ra_result_customview, null, false, component);
  }

  public static RaResultCustomviewBinding bind(@NonNull View view) {
    // Binds an already inflated view, for example one set through setContentView, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RaResultCustomviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the library's binding for ra_result_customview is of this type, so
    // the view should come from that layout.
    return (RaResultCustomviewBinding)bind(component, view, R.layout.ra_result_customview);
  }
}
