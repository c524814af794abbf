/*
 * Binds the trust builder layout, which has one required child, so bind does a single lookup and
 * throws directly instead of using a labelled block.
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

public final class CustomviewPdpTrustBuilderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constRootView;

  @NonNull
  public final ImageView ivTrustBuilder;

  private CustomviewPdpTrustBuilderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constRootView, @NonNull ImageView ivTrustBuilder) {
    this.rootView = rootView;
    this.constRootView = constRootView;
    this.ivTrustBuilder = ivTrustBuilder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewPdpTrustBuilderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewPdpTrustBuilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false so inflate returns the layout root; addView attaches it afterwards and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.customview_pdp_trust_builder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewPdpTrustBuilderBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of the wrong class fails with ClassCastException
    // before the missing-child check.
    ConstraintLayout constRootView = (ConstraintLayout) rootView;

    int id = R.id.ivTrustBuilder;
    ImageView ivTrustBuilder = ViewBindings.findChildViewById(rootView, id);
    if (ivTrustBuilder == null) {
      // The message names the resource, ending in id/ivTrustBuilder.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and constRootView receive the same cast object.
    return new CustomviewPdpTrustBuilderBinding((ConstraintLayout) rootView, constRootView,
        ivTrustBuilder);
  }
}
