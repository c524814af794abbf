/*
 * Binds the listitem_content_slot_trust_pilot layout, whose root is itself a
 * CustomViewContentSlotTrustPilot. No child views are looked up. Both inflate overloads funnel
 * into bind, which casts the root and stores that one object twice, as rootView and as
 * listItemCvSlotTrustPilot.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.CustomViewContentSlotTrustPilot;

public final class ListitemContentSlotTrustPilotBinding implements ViewBinding {
  @NonNull
  private final CustomViewContentSlotTrustPilot rootView;

  @NonNull
  public final CustomViewContentSlotTrustPilot listItemCvSlotTrustPilot;

  private ListitemContentSlotTrustPilotBinding(@NonNull CustomViewContentSlotTrustPilot rootView,
      @NonNull CustomViewContentSlotTrustPilot listItemCvSlotTrustPilot) {
    this.rootView = rootView;
    this.listItemCvSlotTrustPilot = listItemCvSlotTrustPilot;
  }

  @Override
  @NonNull
  public CustomViewContentSlotTrustPilot getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemContentSlotTrustPilotBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the result is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemContentSlotTrustPilotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the custom view itself rather than the parent,
    // which is what the cast in bind needs.
    View root = inflater.inflate(R.layout.listitem_content_slot_trust_pilot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemContentSlotTrustPilotBinding bind(@NonNull View rootView) {
    // There are no child lookups here to fail first, so a null root is reported by this explicit
    // check before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is any other class, this cast throws ClassCastException.
    CustomViewContentSlotTrustPilot listItemCvSlotTrustPilot = (CustomViewContentSlotTrustPilot) rootView;

    return new ListitemContentSlotTrustPilotBinding((CustomViewContentSlotTrustPilot) rootView,
        listItemCvSlotTrustPilot);
  }
}
