/*
 * Binds the scrollbar layout, a RelativeLayout root containing one inner RelativeLayout. bind
 * finds the inner view by id and casts the root to serve as cvScrollbarMainContainer, so the
 * binding carries the root under two names. Both inflate overloads route through bind, the only
 * place the fields are set.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;

public final class CustomviewSliderScrollbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cvScrollbarInner;

  @NonNull
  public final RelativeLayout cvScrollbarMainContainer;

  private CustomviewSliderScrollbarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cvScrollbarInner,
      @NonNull RelativeLayout cvScrollbarMainContainer) {
    this.rootView = rootView;
    this.cvScrollbarInner = cvScrollbarInner;
    this.cvScrollbarMainContainer = cvScrollbarMainContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewSliderScrollbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewSliderScrollbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attachment happens separately so that the returned
    // root is the inflated RelativeLayout, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.customview_slider_scrollbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewSliderScrollbarBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first missing child view
    int id;
    missingId: {
      id = R.id.cvScrollbarInner;
      RelativeLayout cvScrollbarInner = ViewBindings.findChildViewById(rootView, id);
      if (cvScrollbarInner == null) {
        break missingId;
      }

      // This casts the root itself. A root of another type throws ClassCastException here, after
      // cvScrollbarInner has already been found.
      RelativeLayout cvScrollbarMainContainer = (RelativeLayout) rootView;

      return new CustomviewSliderScrollbarBinding((RelativeLayout) rootView, cvScrollbarInner,
          cvScrollbarMainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
