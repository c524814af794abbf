/*
 * Binds the checkout page layout, a LinearLayout root holding one WebView. Both inflate overloads
 * lead to bind, which looks up the web view by id and throws a NullPointerException naming the id
 * if the view is absent.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;

public final class FragmentCheckoutPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView checkoutWebview;

  private FragmentCheckoutPageBinding(@NonNull LinearLayout rootView,
      @NonNull WebView checkoutWebview) {
    this.rootView = rootView;
    this.checkoutWebview = checkoutWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the view to the parent by hand. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_checkout_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutPageBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: a failed lookup breaks out to the error path below, and success returns
    // from inside the block.
    missingId: {
      id = R.id.checkout_webview;
      WebView checkoutWebview = ViewBindings.findChildViewById(rootView, id);
      if (checkoutWebview == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new FragmentCheckoutPageBinding((LinearLayout) rootView, checkoutWebview);
    }
    // Turns the numeric id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
