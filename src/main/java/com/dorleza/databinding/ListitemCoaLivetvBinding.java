/*
 * View binding for a list-item layout made of one CustomViewCOALiveTv root. inflate creates the
 * view and hands it to bind, which casts it and stores it both as the root returned by getRoot and
 * as the public listItemCvSlotLiveTv field.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.livetv.CustomViewCOALiveTv;

/**
 * The layout root is the currently-on-air live TV view itself.
 */
public final class ListitemCoaLivetvBinding implements ViewBinding {
  @NonNull
  private final CustomViewCOALiveTv rootView;

  @NonNull
  public final CustomViewCOALiveTv listItemCvSlotLiveTv;

  private ListitemCoaLivetvBinding(@NonNull CustomViewCOALiveTv rootView,
      @NonNull CustomViewCOALiveTv listItemCvSlotLiveTv) {
    this.rootView = rootView;
    this.listItemCvSlotLiveTv = listItemCvSlotLiveTv;
  }

  @Override
  @NonNull
  public CustomViewCOALiveTv getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCoaLivetvBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemCoaLivetvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflater only applies parent's layout params.
    View root = inflater.inflate(R.layout.listitem_coa_livetv, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemCoaLivetvBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if rootView is not a CustomViewCOALiveTv.
    CustomViewCOALiveTv listItemCvSlotLiveTv = (CustomViewCOALiveTv) rootView;

    return new ListitemCoaLivetvBinding((CustomViewCOALiveTv) rootView, listItemCvSlotLiveTv);
  }
}
