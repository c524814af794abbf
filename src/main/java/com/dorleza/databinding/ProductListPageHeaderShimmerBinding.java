package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Define ViewBinding to create an instance of a class generated 
 * from the associated layout resource.
 *
 * Generated from product_list_page_header_shimmer.xml.
 */
public final class ProductListPageHeaderShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTextViewOpensansSemiBold tab1;

  @NonNull
  public final AppTextViewOpensansSemiBold tab2;

  /**
   * Unlike the root, this is a child view found by id and can be missing.
   */
  @NonNull
  public final ConstraintLayout tabsview;

  private ProductListPageHeaderShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextViewOpensansSemiBold tab1, @NonNull AppTextViewOpensansSemiBold tab2,
      @NonNull ConstraintLayout tabsview) {
    this.rootView = rootView;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabsview = tabsview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListPageHeaderShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance the layout map given inflater.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent   Optional view to be the parent of the generated hierarchy (if
   *                 <code>attachToParent</code> is true), or else simply an object that provides
   *                 a set of LayoutParams values for root of the returned  hierarchy (if
   *                 <code>attachToParent</code> is false.)
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *                       parent parameter. If false, parent is only used to create
   *                       the correct subclass of LayoutParams for the root view in the XML.
   */
  @NonNull
  public static ProductListPageHeaderShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind always gets the layout root; attaching is done separately.
    View root = inflater.inflate(R.layout.product_list_page_header_shimmer, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListPageHeaderShimmerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Lookups run in order. The first missing view exits the block, and id is left pointing at it.
    missingId: {
      id = R.id.tab1;
      AppTextViewOpensansSemiBold tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      AppTextViewOpensansSemiBold tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tabsview;
      // findChildViewById casts to ConstraintLayout. A view of another type with this id throws
      // ClassCastException instead of breaking out.
      ConstraintLayout tabsview = ViewBindings.findChildViewById(rootView, id);
      if (tabsview == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ProductListPageHeaderShimmerBinding((ConstraintLayout) rootView, tab1, tab2,
          tabsview);
    }
    // This runs only when a lookup returned null, and reports that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
