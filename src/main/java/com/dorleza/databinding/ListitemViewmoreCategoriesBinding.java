/*
 * Binds the listitem_viewmore_categories layout to typed fields for its image, heading, handler
 * container and view-more icon. The inflate overloads produce the view tree and hand it to bind.
 * bind checks the four children in order (image, rlViewMoreHandler, tv_heading, viewMoreImage),
 * stops at the first one missing, and uses the root as both rootView and rlViewMoreRoot.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class ListitemViewmoreCategoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout rlViewMoreHandler;

  @NonNull
  public final RelativeLayout rlViewMoreRoot;

  /**
   * findChildViewById returns a generic type, so a view with this ID that is not an
   * AppTextViewOpensansSemiBold fails with ClassCastException at the assignment in bind, not with
   * a null.
   */
  @NonNull
  public final AppTextViewOpensansSemiBold tvHeading;

  @NonNull
  public final ImageView viewMoreImage;

  private ListitemViewmoreCategoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image, @NonNull RelativeLayout rlViewMoreHandler,
      @NonNull RelativeLayout rlViewMoreRoot, @NonNull AppTextViewOpensansSemiBold tvHeading,
      @NonNull ImageView viewMoreImage) {
    this.rootView = rootView;
    this.image = image;
    this.rlViewMoreHandler = rlViewMoreHandler;
    this.rlViewMoreRoot = rlViewMoreRoot;
    this.tvHeading = tvHeading;
    this.viewMoreImage = viewMoreImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemViewmoreCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemViewmoreCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below so bind always receives
    // the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.listitem_viewmore_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemViewmoreCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if image exists but
    // rlViewMoreHandler does not, id holds R.id.rlViewMoreHandler when the break fires, and only
    // that name is reported.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rlViewMoreHandler;
      RelativeLayout rlViewMoreHandler = ViewBindings.findChildViewById(rootView, id);
      if (rlViewMoreHandler == null) {
        break missingId;
      }

      // The root cast comes between two lookups, so a root of the wrong type raises
      // ClassCastException only after image and rlViewMoreHandler were found.
      RelativeLayout rlViewMoreRoot = (RelativeLayout) rootView;

      id = R.id.tv_heading;
      AppTextViewOpensansSemiBold tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.viewMoreImage;
      ImageView viewMoreImage = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreImage == null) {
        break missingId;
      }

      return new ListitemViewmoreCategoriesBinding((RelativeLayout) rootView, image,
          rlViewMoreHandler, rlViewMoreRoot, tvHeading, viewMoreImage);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
