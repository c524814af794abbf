/*
 * Binds listitem_pdp_size_variant_singleitem: a ConstraintLayout root with an inner
 * ConstraintLayout constInner, an ImageView ivBellIcon and a bold text view textvalue. bind checks
 * the three children by id in that order, stopping at the first one absent, and treats the root
 * itself as mainLayout. The binding is built only once every child is found, so all public fields
 * are non-null.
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
import com.dorleza.widgets.AppTextViewOpensansBold;

public final class ListitemPdpSizeVariantSingleitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constInner;

  @NonNull
  public final ImageView ivBellIcon;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AppTextViewOpensansBold textvalue;

  private ListitemPdpSizeVariantSingleitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constInner, @NonNull ImageView ivBellIcon,
      @NonNull ConstraintLayout mainLayout, @NonNull AppTextViewOpensansBold textvalue) {
    this.rootView = rootView;
    this.constInner = constInner;
    this.ivBellIcon = ivBellIcon;
    this.mainLayout = mainLayout;
    this.textvalue = textvalue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPdpSizeVariantSingleitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPdpSizeVariantSingleitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_pdp_size_variant_singleitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPdpSizeVariantSingleitemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order constInner, ivBellIcon, textvalue. If both ivBellIcon and textvalue
    // were absent, the break happens at ivBellIcon and only that name reaches the exception.
    missingId: {
      id = R.id.constInner;
      ConstraintLayout constInner = ViewBindings.findChildViewById(rootView, id);
      if (constInner == null) {
        break missingId;
      }

      id = R.id.ivBellIcon;
      ImageView ivBellIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBellIcon == null) {
        break missingId;
      }

      // The cast comes after two lookups, so a root of another class fails with ClassCastException
      // only once constInner and ivBellIcon have been found.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.textvalue;
      AppTextViewOpensansBold textvalue = ViewBindings.findChildViewById(rootView, id);
      if (textvalue == null) {
        break missingId;
      }

      return new ListitemPdpSizeVariantSingleitemBinding((ConstraintLayout) rootView, constInner,
          ivBellIcon, mainLayout, textvalue);
    }
    // Resolves the last id assigned before the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
