/*
 * Binds the three child views of the home header layout to typed fields, so list or screen code
 * can set the title, count and see-all action without id lookups. inflate creates the tree and
 * then calls bind. bind checks that each child exists and throws if one is missing, naming the
 * absent id.
 */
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
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.CircularTextView;

public final class HomeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTextViewOpensansBold seeAllTv;

  @NonNull
  public final AppTextViewOpensansBold titleTv;

  @NonNull
  public final CircularTextView tvCount;

  /**
   * Reached only through bind, once all three lookups have returned non-null views.
   */
  private HomeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextViewOpensansBold seeAllTv, @NonNull AppTextViewOpensansBold titleTv,
      @NonNull CircularTextView tvCount) {
    this.rootView = rootView;
    this.seeAllTv = seeAllTv;
    this.titleTv = titleTv;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the view manually, so a non-null parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup returns null and breaks out, id
    // identifies that view. If tv_count is absent, the message names R.id.tv_count.
    missingId: {
      id = R.id.seeAllTv;
      AppTextViewOpensansBold seeAllTv = ViewBindings.findChildViewById(rootView, id);
      if (seeAllTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppTextViewOpensansBold titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_count;
      CircularTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws.
      return new HomeHeaderBinding((ConstraintLayout) rootView, seeAllTv, titleTv, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
