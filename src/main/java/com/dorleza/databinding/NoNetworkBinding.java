/*
 * Binds the no_network layout by looking up its four child views by id and throws if any of them
 * is missing. inflate always inflates without attaching and then adds the root to the parent
 * itself, so bind always receives the layout's own root. bind checks the ids in a fixed order, and
 * the exception names the first id that was not found.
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
import com.dorleza.widgets.AppButtonOpensansSemiBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class NoNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppButtonOpensansSemiBold btnReconnect;

  @NonNull
  public final AppTextViewOpensansSemiBold tvConnection;

  @NonNull
  public final ImageView tvOffline;

  @NonNull
  public final AppTextViewOpensansSemiBold tvYourconnection;

  private NoNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppButtonOpensansSemiBold btnReconnect,
      @NonNull AppTextViewOpensansSemiBold tvConnection, @NonNull ImageView tvOffline,
      @NonNull AppTextViewOpensansSemiBold tvYourconnection) {
    this.rootView = rootView;
    this.btnReconnect = btnReconnect;
    this.tvConnection = tvConnection;
    this.tvOffline = tvOffline;
    this.tvYourconnection = tvYourconnection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make LayoutInflater return parent instead of the layout root, so
    // attachment is done by hand on the next lines.
    View root = inflater.inflate(R.layout.no_network, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the parent's layout params are
      // never applied because inflate is passed false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoNetworkBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup's id; if
    // tv_offline is absent, the first two views are found, id stays R.id.tv_offline and the
    // message names that resource.
    missingId: {
      id = R.id.btn_reconnect;
      AppButtonOpensansSemiBold btnReconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnReconnect == null) {
        break missingId;
      }

      id = R.id.tv_connection;
      AppTextViewOpensansSemiBold tvConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvConnection == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      ImageView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_yourconnection;
      AppTextViewOpensansSemiBold tvYourconnection = ViewBindings.findChildViewById(rootView, id);
      if (tvYourconnection == null) {
        break missingId;
      }

      // Assumes the root passed in is a ConstraintLayout; any other root type throws
      // ClassCastException here, even when all four children are present.
      return new NoNetworkBinding((ConstraintLayout) rootView, btnReconnect, tvConnection, tvOffline,
          tvYourconnection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
