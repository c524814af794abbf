/*
 * Binds the layout_sitewide_view layout, whose root is itself an EvaporateTextView. rootView and
 * tvSitewideText are therefore the same object, and bind looks nothing up beyond checking for null
 * and casting.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.animatedtextview.evaporate.EvaporateTextView;

public final class LayoutSitewideViewBinding implements ViewBinding {
  @NonNull
  private final EvaporateTextView rootView;

  @NonNull
  public final EvaporateTextView tvSitewideText;

  private LayoutSitewideViewBinding(@NonNull EvaporateTextView rootView,
      @NonNull EvaporateTextView tvSitewideText) {
    this.rootView = rootView;
    this.tvSitewideText = tvSitewideText;
  }

  @Override
  @NonNull
  public EvaporateTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSitewideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSitewideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the inflater return the text view itself for bind; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_sitewide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSitewideViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts throw ClassCastException if the view given to bind is not an EvaporateTextView.
    EvaporateTextView tvSitewideText = (EvaporateTextView) rootView;

    return new LayoutSitewideViewBinding((EvaporateTextView) rootView, tvSitewideText);
  }
}
