/*
 * Binds the views of the related search list item layout to typed fields. inflate creates the
 * layout and feeds its root to bind, and bind also accepts a root inflated elsewhere. bind finds
 * four children by id and throws on the first absent one, while the root fills both rootView and
 * constRootView.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class AdapterListitemPdpRelatedSearchBinding implements ViewBinding {
  /**
   * The same object as constRootView; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constInner;

  @NonNull
  public final ConstraintLayout constRootView;

  @NonNull
  public final ImageView ivNextArow;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSearchText;

  @NonNull
  public final View viewSeparator;

  private AdapterListitemPdpRelatedSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constInner, @NonNull ConstraintLayout constRootView,
      @NonNull ImageView ivNextArow, @NonNull AppTextViewOpensansSemiBold tvSearchText,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.constInner = constInner;
    this.constRootView = constRootView;
    this.ivNextArow = ivNextArow;
    this.tvSearchText = tvSearchText;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListitemPdpRelatedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListitemPdpRelatedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the item layout. The parent, if any, only lends
    // layout params until the addView below.
    View root = inflater.inflate(R.layout.adapter_listitem_pdp_related_search, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListitemPdpRelatedSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Reaching the code after this block means some lookup failed, and id then holds that lookup's
    // resource id.
    missingId: {
      id = R.id.constInner;
      ConstraintLayout constInner = ViewBindings.findChildViewById(rootView, id);
      if (constInner == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type throws ClassCastException here.
      ConstraintLayout constRootView = (ConstraintLayout) rootView;

      id = R.id.ivNextArow;
      ImageView ivNextArow = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArow == null) {
        break missingId;
      }

      id = R.id.tvSearchText;
      // A view with this id but another type throws ClassCastException at this assignment rather
      // than being reported missing.
      AppTextViewOpensansSemiBold tvSearchText = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchText == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      // Plain View type, so any view with this id satisfies the lookup.
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new AdapterListitemPdpRelatedSearchBinding((ConstraintLayout) rootView, constInner,
          constRootView, ivNextArow, tvSearchText, viewSeparator);
    }
    // With tvSearchText absent, id still holds R.id.tvSearchText and the message ends in
    // id/tvSearchText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
