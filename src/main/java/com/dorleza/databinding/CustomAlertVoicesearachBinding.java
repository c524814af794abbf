/*
 * Binds the voice-search alert layout to typed fields: a close image, a mic image and a prompt
 * text view. inflate creates the view tree unattached and then adds it to the parent itself if
 * asked, so every path ends in bind. bind looks up each child by id and builds the holder only
 * when all three are found.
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
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

@SuppressWarnings("unused")
public final class CustomAlertVoicesearachBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClosealert;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final AppTextViewOpensansSemiBold txtsaysomething;

  private CustomAlertVoicesearachBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClosealert, @NonNull ImageView mic,
      @NonNull AppTextViewOpensansSemiBold txtsaysomething) {
    this.rootView = rootView;
    this.ivClosealert = ivClosealert;
    this.mic = mic;
    this.txtsaysomething = txtsaysomething;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertVoicesearachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertVoicesearachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while the tree
    // stays detached. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.custom_alert_voicesearach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertVoicesearachBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_closealert;
      ImageView ivClosealert = ViewBindings.findChildViewById(rootView, id);
      if (ivClosealert == null) {
        break missingId;
      }

      id = R.id.mic;
      ImageView mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.txtsaysomething;
      AppTextViewOpensansSemiBold txtsaysomething = ViewBindings.findChildViewById(rootView, id);
      if (txtsaysomething == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new CustomAlertVoicesearachBinding((ConstraintLayout) rootView, ivClosealert, mic,
          txtsaysomething);
    }
    // id still holds the resource id of the failed lookup, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
