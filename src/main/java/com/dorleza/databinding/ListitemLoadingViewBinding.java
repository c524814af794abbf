/*
 * Binds the listitem_loading_view layout: a root ConstraintLayout with one ProgressBar,
 * pb_loading_more, below it. inflate creates the root, optionally attaches it, and passes it to
 * bind. bind returns a binding only when the progress bar is found, and otherwise throws with its
 * resource name.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;

public final class ListitemLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbLoadingMore;

  private ListitemLoadingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbLoadingMore) {
    this.rootView = rootView;
    this.pbLoadingMore = pbLoadingMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root. Attaching is done below
    // only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.listitem_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemLoadingViewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Holding one lookup, the block either returns a binding or breaks with id set to
    // R.id.pb_loading_more.
    missingId: {
      id = R.id.pb_loading_more;
      // findChildViewById looks below rootView and yields null if no view has this id.
      ProgressBar pbLoadingMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingMore == null) {
        break missingId;
      }

      // The root cast happens only after the progress bar is found. A non-ConstraintLayout root
      // would throw here.
      return new ListitemLoadingViewBinding((ConstraintLayout) rootView, pbLoadingMore);
    }
    // getResourceName expands the id into package:type/name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
