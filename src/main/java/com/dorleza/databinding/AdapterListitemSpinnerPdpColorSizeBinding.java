/*
 * Wraps one list row whose root is a LinearLayout holding two custom-font text views. Both inflate
 * overloads end in bind. bind treats the root itself as llOptions, then finds tvLableValue and
 * tvSoldOut by id. It either returns a binding or throws a NullPointerException that names the
 * first id that was missing.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class AdapterListitemSpinnerPdpColorSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final AppTextViewOpensansRegular tvLableValue;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSoldOut;

  private AdapterListitemSpinnerPdpColorSizeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOptions, @NonNull AppTextViewOpensansRegular tvLableValue,
      @NonNull AppTextViewOpensansSemiBold tvSoldOut) {
    this.rootView = rootView;
    this.llOptions = llOptions;
    this.tvLableValue = tvLableValue;
    this.tvSoldOut = tvSoldOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListitemSpinnerPdpColorSizeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListitemSpinnerPdpColorSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent adds the root afterwards and then needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_listitem_spinner_pdp_color_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListitemSpinnerPdpColorSizeBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // llOptions is the root itself, cast rather than searched, because the child lookup looks
      // only below the root. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llOptions = (LinearLayout) rootView;

      id = R.id.tvLableValue;
      AppTextViewOpensansRegular tvLableValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLableValue == null) {
        break missingId;
      }

      id = R.id.tvSoldOut;
      // Reached only if tvLableValue was found, so when both views are missing the error names
      // tvLableValue.
      AppTextViewOpensansSemiBold tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as llOptions, so both fields refer to one view.
      return new AdapterListitemSpinnerPdpColorSizeBinding((LinearLayout) rootView, llOptions,
          tvLableValue, tvSoldOut);
    }
    // getResourceName turns the failed int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
