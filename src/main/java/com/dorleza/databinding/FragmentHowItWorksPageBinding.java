/*
 * Typed holder for a page with a WebView and a loading TextView. inflate creates the tree for
 * R.layout.fragment_how_it_works_page and hands it to bind. bind finds both children by id and
 * throws a NullPointerException naming the first one missing. The root must be a RelativeLayout.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;

public final class FragmentHowItWorksPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView checkoutWebview;

  @NonNull
  public final TextView loading;

  private FragmentHowItWorksPageBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView checkoutWebview, @NonNull TextView loading) {
    this.rootView = rootView;
    this.checkoutWebview = checkoutWebview;
    this.loading = loading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHowItWorksPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHowItWorksPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_how_it_works_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHowItWorksPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkout_webview;
      WebView checkoutWebview = ViewBindings.findChildViewById(rootView, id);
      if (checkoutWebview == null) {
        break missingId;
      }

      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast fails with ClassCastException if the root is another view
      // type.
      return new FragmentHowItWorksPageBinding((RelativeLayout) rootView, checkoutWebview, loading);
    }
    // Checks stop at the first absent view, so if the WebView is missing, the loading view is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
