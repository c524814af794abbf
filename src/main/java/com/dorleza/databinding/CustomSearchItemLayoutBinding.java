/*
 * Holds the views of a layout whose root is a ConstraintLayout containing a search icon image.
 * inflate always inflates unattached, adds the root to the parent only when asked, and then hands
 * it to bind. bind looks the icon up by id and throws at once if it is absent.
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

public final class CustomSearchItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerSearchIcon;

  private CustomSearchItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerSearchIcon) {
    this.rootView = rootView;
    this.headerSearchIcon = headerSearchIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; when attachToParent is true the view is added below, and that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_search_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSearchItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block with id still holding the looked-up id lets the code
    // after it name the missing view.
    missingId: {
      id = R.id.headerSearchIcon;
      ImageView headerSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerSearchIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CustomSearchItemLayoutBinding((ConstraintLayout) rootView, headerSearchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
