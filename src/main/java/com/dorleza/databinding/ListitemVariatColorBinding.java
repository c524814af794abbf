/*
 * Wraps the listitem_variat_color layout so callers reach its views through typed fields instead
 * of repeated lookups. Both inflate overloads build the view tree and pass it to bind, which finds
 * each required child by ID, reuses the root as rlColorvariation, and throws if a child is absent.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;

/**
 * All fields are set once in the private constructor, so a binding always describes the single
 * view tree it was built from.
 */
public final class ListitemVariatColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivcolorvariation;

  @NonNull
  public final CardView llImageViewHolder;

  @NonNull
  public final RelativeLayout rlColorvariation;

  private ListitemVariatColorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivcolorvariation, @NonNull CardView llImageViewHolder,
      @NonNull RelativeLayout rlColorvariation) {
    this.rootView = rootView;
    this.ivcolorvariation = ivcolorvariation;
    this.llImageViewHolder = llImageViewHolder;
    this.rlColorvariation = rlColorvariation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemVariatColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false so the parent only supplies layout params,
   * and is then added by hand when asked; passing true with a null parent makes addView throw a
   * NullPointerException.
   */
  @NonNull
  public static ListitemVariatColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_variat_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemVariatColorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves this block, id
    // still names the view that was not found, and the message below reports it.
    missingId: {
      id = R.id.ivcolorvariation;
      ImageView ivcolorvariation = ViewBindings.findChildViewById(rootView, id);
      if (ivcolorvariation == null) {
        break missingId;
      }

      id = R.id.llImageViewHolder;
      CardView llImageViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (llImageViewHolder == null) {
        break missingId;
      }

      // The root view doubles as this field; the cast throws ClassCastException if the given view
      // is not a RelativeLayout.
      RelativeLayout rlColorvariation = (RelativeLayout) rootView;

      return new ListitemVariatColorBinding((RelativeLayout) rootView, ivcolorvariation,
          llImageViewHolder, rlColorvariation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
