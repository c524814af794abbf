/*
 * Holds typed references to the views of the fragment_product_details_shimmer layout, built either
 * by inflating that layout or by looking up children of an existing root. Both inflate overloads
 * end in bind, which resolves the fifteen child ids in a fixed order and stops at the first one it
 * cannot find. Every field is final and set once in the private constructor, so a caller gets
 * either a fully populated binding or an exception, never a partial one.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;

public final class FragmentProductDetailsShimmerBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed through getRoot as ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout customView;

  @NonNull
  public final LinearLayout customView1;

  @NonNull
  public final AppTextViewOpensansBold customView2;

  @NonNull
  public final AppTextViewOpensansBold customView3;

  @NonNull
  public final AppTextViewOpensansBold customView4;

  @NonNull
  public final AppTextViewOpensansBold customView5;

  @NonNull
  public final AppTextViewOpensansBold customView6;

  @NonNull
  public final LinearLayout customView7;

  @NonNull
  public final ViewPager customView8;

  @NonNull
  public final AppTextViewOpensansBold customView9;

  /**
   * The five toplayout fields are ConstraintLayouts found by id under the root, each looked up
   * separately from rootView.
   */
  @NonNull
  public final ConstraintLayout toplayout;

  @NonNull
  public final ConstraintLayout toplayout2;

  @NonNull
  public final ConstraintLayout toplayout3;

  @NonNull
  public final ConstraintLayout toplayout4;

  @NonNull
  public final ConstraintLayout toplayout5;

  /**
   * Private so instances come only from bind, which has already checked that no argument is null.
   */
  private FragmentProductDetailsShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout customView, @NonNull LinearLayout customView1,
      @NonNull AppTextViewOpensansBold customView2, @NonNull AppTextViewOpensansBold customView3,
      @NonNull AppTextViewOpensansBold customView4, @NonNull AppTextViewOpensansBold customView5,
      @NonNull AppTextViewOpensansBold customView6, @NonNull LinearLayout customView7,
      @NonNull ViewPager customView8, @NonNull AppTextViewOpensansBold customView9,
      @NonNull ConstraintLayout toplayout, @NonNull ConstraintLayout toplayout2,
      @NonNull ConstraintLayout toplayout3, @NonNull ConstraintLayout toplayout4,
      @NonNull ConstraintLayout toplayout5) {
    this.rootView = rootView;
    this.customView = customView;
    this.customView1 = customView1;
    this.customView2 = customView2;
    this.customView3 = customView3;
    this.customView4 = customView4;
    this.customView5 = customView5;
    this.customView6 = customView6;
    this.customView7 = customView7;
    this.customView8 = customView8;
    this.customView9 = customView9;
    this.toplayout = toplayout;
    this.toplayout2 = toplayout2;
    this.toplayout3 = toplayout3;
    this.toplayout4 = toplayout4;
    this.toplayout5 = toplayout5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so parent only supplies
    // layout params and attachment happens below through addView.
    View root = inflater.inflate(R.layout.fragment_product_details_shimmer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsShimmerBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    // Each step sets id before its lookup and breaks out on null, so the constructor below is
    // reached only when all fifteen views are found.
    missingId: {
      id = R.id.customView;
      LinearLayout customView = ViewBindings.findChildViewById(rootView, id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.customView1;
      LinearLayout customView1 = ViewBindings.findChildViewById(rootView, id);
      if (customView1 == null) {
        break missingId;
      }

      id = R.id.customView2;
      AppTextViewOpensansBold customView2 = ViewBindings.findChildViewById(rootView, id);
      if (customView2 == null) {
        break missingId;
      }

      id = R.id.customView3;
      AppTextViewOpensansBold customView3 = ViewBindings.findChildViewById(rootView, id);
      if (customView3 == null) {
        break missingId;
      }

      id = R.id.customView4;
      AppTextViewOpensansBold customView4 = ViewBindings.findChildViewById(rootView, id);
      if (customView4 == null) {
        break missingId;
      }

      id = R.id.customView5;
      AppTextViewOpensansBold customView5 = ViewBindings.findChildViewById(rootView, id);
      if (customView5 == null) {
        break missingId;
      }

      id = R.id.customView6;
      AppTextViewOpensansBold customView6 = ViewBindings.findChildViewById(rootView, id);
      if (customView6 == null) {
        break missingId;
      }

      id = R.id.customView7;
      LinearLayout customView7 = ViewBindings.findChildViewById(rootView, id);
      if (customView7 == null) {
        break missingId;
      }

      id = R.id.customView8;
      ViewPager customView8 = ViewBindings.findChildViewById(rootView, id);
      if (customView8 == null) {
        break missingId;
      }

      id = R.id.customView9;
      AppTextViewOpensansBold customView9 = ViewBindings.findChildViewById(rootView, id);
      if (customView9 == null) {
        break missingId;
      }

      id = R.id.toplayout;
      ConstraintLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      id = R.id.toplayout2;
      ConstraintLayout toplayout2 = ViewBindings.findChildViewById(rootView, id);
      if (toplayout2 == null) {
        break missingId;
      }

      id = R.id.toplayout3;
      ConstraintLayout toplayout3 = ViewBindings.findChildViewById(rootView, id);
      if (toplayout3 == null) {
        break missingId;
      }

      id = R.id.toplayout4;
      ConstraintLayout toplayout4 = ViewBindings.findChildViewById(rootView, id);
      if (toplayout4 == null) {
        break missingId;
      }

      id = R.id.toplayout5;
      ConstraintLayout toplayout5 = ViewBindings.findChildViewById(rootView, id);
      if (toplayout5 == null) {
        break missingId;
      }

      // rootView is cast here, after every lookup has succeeded, so a root that is not a
      // ConstraintLayout fails with a ClassCastException rather than the message below.
      return new FragmentProductDetailsShimmerBinding((ConstraintLayout) rootView, customView,
          customView1, customView2, customView3, customView4, customView5, customView6, customView7,
          customView8, customView9, toplayout, toplayout2, toplayout3, toplayout4, toplayout5);
    }
    // getResourceName turns the int id into its full package:type/entry name; if customView and
    // customView1 are found but customView2 is not, id still holds R.id.customView2 and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first absent view by name and does not return a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
