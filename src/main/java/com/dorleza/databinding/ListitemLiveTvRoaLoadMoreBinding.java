/*
 * Binds the listitem_live_tv_roa_load_more layout: a root ConstraintLayout holding a button, an
 * image view and a RelativeLayout. The inflate overloads feed the created root to bind, which
 * looks up btLiveBidNow, ivItemmAddedToBag and rlBtnViewAll in that order. Between the first and
 * second lookups, bind reuses the root as clSliderBigRoot. The first missing view ends the lookups
 * and raises an exception naming its resource.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppButtonOpensansSemiBold;

public final class ListitemLiveTvRoaLoadMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppButtonOpensansSemiBold btLiveBidNow;

  @NonNull
  public final ConstraintLayout clSliderBigRoot;

  @NonNull
  public final ImageView ivItemmAddedToBag;

  @NonNull
  public final RelativeLayout rlBtnViewAll;

  private ListitemLiveTvRoaLoadMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppButtonOpensansSemiBold btLiveBidNow,
      @NonNull ConstraintLayout clSliderBigRoot, @NonNull ImageView ivItemmAddedToBag,
      @NonNull RelativeLayout rlBtnViewAll) {
    this.rootView = rootView;
    this.btLiveBidNow = btLiveBidNow;
    this.clSliderBigRoot = clSliderBigRoot;
    this.ivItemmAddedToBag = ivItemmAddedToBag;
    this.rlBtnViewAll = rlBtnViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemLiveTvRoaLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemLiveTvRoaLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. attachToRoot false makes the inflater return this
    // layout's root, which bind casts to ConstraintLayout. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.listitem_live_tv_roa_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemLiveTvRoaLoadMoreBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Each lookup first stores its id, so falling out of the block leaves id naming the failed
    // view. For example, a missing rlBtnViewAll leaves id equal to R.id.rlBtnViewAll after both
    // earlier lookups succeeded.
    missingId: {
      id = R.id.btLiveBidNow;
      // This lookup searches below rootView, and null means the button is absent from the inflated
      // tree.
      AppButtonOpensansSemiBold btLiveBidNow = ViewBindings.findChildViewById(rootView, id);
      if (btLiveBidNow == null) {
        break missingId;
      }

      // The root is clSliderBigRoot, and this cast runs only once the button has been found.
      ConstraintLayout clSliderBigRoot = (ConstraintLayout) rootView;

      id = R.id.ivItemmAddedToBag;
      ImageView ivItemmAddedToBag = ViewBindings.findChildViewById(rootView, id);
      if (ivItemmAddedToBag == null) {
        break missingId;
      }

      id = R.id.rlBtnViewAll;
      RelativeLayout rlBtnViewAll = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnViewAll == null) {
        break missingId;
      }

      // The root object is passed twice, as rootView and clSliderBigRoot.
      return new ListitemLiveTvRoaLoadMoreBinding((ConstraintLayout) rootView, btLiveBidNow,
          clSliderBigRoot, ivItemmAddedToBag, rlBtnViewAll);
    }
    // Only a break reaches here. getResourceName converts the id to its package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
