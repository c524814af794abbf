/*
 * Binds the views of the stone_details_view_2 layout to typed final fields. It works like the
 * other stone details binding but with fewer ids: there are no cut, shape or size views. Here
 * textView_Stone_Value is typed as AppTextViewOpensansBold instead of the regular font class.
 * inflate builds the layout and passes its root to bind. bind looks up each required child in
 * order, uses the root itself as constraintStoneDetailsItem, and either returns a complete
 * instance or throws naming the first id it could not find.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;

public final class StoneDetailsView2Binding implements ViewBinding {
  /**
   * Same object as constraintStoneDetailsItem; bind assigns the root view to both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutTitle;

  @NonNull
  public final ConstraintLayout constraintLayoutValues;

  @NonNull
  public final ConstraintLayout constraintStoneDetailsItem;

  @NonNull
  public final AppTextViewOpensansRegular textViewStone;

  @NonNull
  public final AppTextViewOpensansBold textViewStoneName;

  @NonNull
  public final AppTextViewOpensansBold textViewStoneQty;

  @NonNull
  public final AppTextViewOpensansBold textViewStoneValue;

  @NonNull
  public final AppTextViewOpensansRegular textViewStoneValueTwo;

  @NonNull
  public final AppTextViewOpensansBold textViewStoneWgt;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private StoneDetailsView2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutTitle,
      @NonNull ConstraintLayout constraintLayoutValues,
      @NonNull ConstraintLayout constraintStoneDetailsItem,
      @NonNull AppTextViewOpensansRegular textViewStone,
      @NonNull AppTextViewOpensansBold textViewStoneName,
      @NonNull AppTextViewOpensansBold textViewStoneQty,
      @NonNull AppTextViewOpensansBold textViewStoneValue,
      @NonNull AppTextViewOpensansRegular textViewStoneValueTwo,
      @NonNull AppTextViewOpensansBold textViewStoneWgt) {
    this.rootView = rootView;
    this.constraintLayoutTitle = constraintLayoutTitle;
    this.constraintLayoutValues = constraintLayoutValues;
    this.constraintStoneDetailsItem = constraintStoneDetailsItem;
    this.textViewStone = textViewStone;
    this.textViewStoneName = textViewStoneName;
    this.textViewStoneQty = textViewStoneQty;
    this.textViewStoneValue = textViewStoneValue;
    this.textViewStoneValueTwo = textViewStoneValueTwo;
    this.textViewStoneWgt = textViewStoneWgt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so nothing is attached and the caller must add getRoot itself.
   */
  @NonNull
  public static StoneDetailsView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoneDetailsView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately by
    // addView just below.
    View root = inflater.inflate(R.layout.stone_details_view_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, since it is cast both for rootView and for
   * constraintStoneDetailsItem.
   */
  @NonNull
  public static StoneDetailsView2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks to the throw after this block, where id still names the view that
    // failed.
    missingId: {
      id = R.id.constraintLayoutTitle;
      ConstraintLayout constraintLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTitle == null) {
        break missingId;
      }

      id = R.id.constraintLayout_Values;
      ConstraintLayout constraintLayoutValues = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutValues == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so this field cannot cause the missing-view
      // error.
      ConstraintLayout constraintStoneDetailsItem = (ConstraintLayout) rootView;

      id = R.id.textViewStone;
      AppTextViewOpensansRegular textViewStone = ViewBindings.findChildViewById(rootView, id);
      if (textViewStone == null) {
        break missingId;
      }

      id = R.id.textViewStoneName;
      AppTextViewOpensansBold textViewStoneName = ViewBindings.findChildViewById(rootView, id);
      if (textViewStoneName == null) {
        break missingId;
      }

      id = R.id.textView_Stone_Qty;
      AppTextViewOpensansBold textViewStoneQty = ViewBindings.findChildViewById(rootView, id);
      if (textViewStoneQty == null) {
        break missingId;
      }

      // The generic lookup is assigned to a bold-font field, so the layout must declare this id
      // with that class or a subclass; another class would throw ClassCastException here rather
      // than break out.
      id = R.id.textView_Stone_Value;
      AppTextViewOpensansBold textViewStoneValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewStoneValue == null) {
        break missingId;
      }

      id = R.id.textView_Stone_Value_Two;
      AppTextViewOpensansRegular textViewStoneValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewStoneValueTwo == null) {
        break missingId;
      }

      id = R.id.textView_Stone_Wgt;
      AppTextViewOpensansBold textViewStoneWgt = ViewBindings.findChildViewById(rootView, id);
      if (textViewStoneWgt == null) {
        break missingId;
      }

      return new StoneDetailsView2Binding((ConstraintLayout) rootView, constraintLayoutTitle,
          constraintLayoutValues, constraintStoneDetailsItem, textViewStone, textViewStoneName,
          textViewStoneQty, textViewStoneValue, textViewStoneValueTwo, textViewStoneWgt);
    }
    // Converts the failing id into its resource name for the message, for example one ending in
    // id/textView_Stone_Wgt when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
