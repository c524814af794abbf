/*
 * Binds the checkout dialog layout to typed view references without the data binding runtime.
 * inflate builds the view tree from the layout resource, and bind looks up four child views by id.
 * Those views and the root LinearLayout are then wrapped in one object whose fields never change.
 * Both inflate overloads end in bind, so a layout missing any of the four ids fails the same way
 * however the binding is created. Callers read the public fields and getRoot instead of searching
 * the tree again.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class DialogFragmentCheckoutPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView checkoutWebview;

  @NonNull
  public final ConstraintLayout consToolbar;

  @NonNull
  public final ImageView imgBck;

  @NonNull
  public final AppTextViewOpensansSemiBold tjcTitle;

  private DialogFragmentCheckoutPageBinding(@NonNull LinearLayout rootView,
      @NonNull WebView checkoutWebview, @NonNull ConstraintLayout consToolbar,
      @NonNull ImageView imgBck, @NonNull AppTextViewOpensansSemiBold tjcTitle) {
    this.rootView = rootView;
    this.checkoutWebview = checkoutWebview;
    this.consToolbar = consToolbar;
    this.imgBck = imgBck;
    this.tjcTitle = tjcTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCheckoutPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCheckoutPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the tree is built detached and attaching is done by hand
    // below; parent must therefore be non-null whenever attachToParent is true, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_checkout_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCheckoutPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // names the absent view. For example, if cons_toolbar is missing, id holds R.id.cons_toolbar
    // and the message ends with that resource's full name.
    missingId: {
      id = R.id.checkout_webview;
      WebView checkoutWebview = ViewBindings.findChildViewById(rootView, id);
      if (checkoutWebview == null) {
        break missingId;
      }

      id = R.id.cons_toolbar;
      ConstraintLayout consToolbar = ViewBindings.findChildViewById(rootView, id);
      if (consToolbar == null) {
        break missingId;
      }

      id = R.id.img_bck;
      ImageView imgBck = ViewBindings.findChildViewById(rootView, id);
      if (imgBck == null) {
        break missingId;
      }

      id = R.id.tjc_title;
      AppTextViewOpensansSemiBold tjcTitle = ViewBindings.findChildViewById(rootView, id);
      if (tjcTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new DialogFragmentCheckoutPageBinding((LinearLayout) rootView, checkoutWebview,
          consToolbar, imgBck, tjcTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
