/*
 * Wraps the payment_cards_bottom_sheet layout in final, typed references to its card row views, so
 * callers need no findViewById of their own. inflate builds the view tree and passes it to bind.
 * bind looks up each required child by id in a fixed order and stops at the first one that is
 * absent, throwing an error that carries that id's resource name. A successful bind gives an
 * object whose fields never change and whose root is the inflated ConstraintLayout.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Instances come only from bind, because the constructor is private, so every instance has passed
 * the full set of view lookups.
 */
public final class PaymentCardsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutAddCardCheck;

  @NonNull
  public final ConstraintLayout constraintLayoutOvalView;

  @NonNull
  public final AppTextViewOpensansBold editBtnCard;

  @NonNull
  public final ImageView imageViewCardType;

  @NonNull
  public final AppTextViewOpensansSemiBold nameTv;

  @NonNull
  public final RadioButton radiouButtonCard;

  @NonNull
  public final View spaceView2;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewCardNumber;

  @NonNull
  public final AppTextViewOpensansBold tvUseThisCard;

  @NonNull
  public final AppTextViewOpensansRegular verifyTv;

  private PaymentCardsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutAddCardCheck,
      @NonNull ConstraintLayout constraintLayoutOvalView,
      @NonNull AppTextViewOpensansBold editBtnCard, @NonNull ImageView imageViewCardType,
      @NonNull AppTextViewOpensansSemiBold nameTv, @NonNull RadioButton radiouButtonCard,
      @NonNull View spaceView2, @NonNull AppTextViewOpensansSemiBold textViewCardNumber,
      @NonNull AppTextViewOpensansBold tvUseThisCard, @NonNull AppTextViewOpensansRegular verifyTv) {
    this.rootView = rootView;
    this.constraintLayoutAddCardCheck = constraintLayoutAddCardCheck;
    this.constraintLayoutOvalView = constraintLayoutOvalView;
    this.editBtnCard = editBtnCard;
    this.imageViewCardType = imageViewCardType;
    this.nameTv = nameTv;
    this.radiouButtonCard = radiouButtonCard;
    this.spaceView2 = spaceView2;
    this.textViewCardNumber = textViewCardNumber;
    this.tvUseThisCard = tvUseThisCard;
    this.verifyTv = verifyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCardsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentCardsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. This way bind
    // gets the layout's own root and not the parent that attaching inflate would return. Passing
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_cards_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCardsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id just tried, so the
    // code after the block can report exactly which view was absent.
    missingId: {
      // The root view itself is the add-card-check layout.
      ConstraintLayout constraintLayoutAddCardCheck = (ConstraintLayout) rootView;

      // The lookups run in this fixed order and the first null wins. If both editBtnCard and
      // verifyTv are absent, the error names editBtnCard.
      id = R.id.constraintLayoutOvalView;
      // findChildViewById searches inside the root's children, so a match on the root view itself
      // is not returned here.
      ConstraintLayout constraintLayoutOvalView = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOvalView == null) {
        break missingId;
      }

      id = R.id.editBtnCard;
      AppTextViewOpensansBold editBtnCard = ViewBindings.findChildViewById(rootView, id);
      if (editBtnCard == null) {
        break missingId;
      }

      id = R.id.imageViewCardType;
      ImageView imageViewCardType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCardType == null) {
        break missingId;
      }

      id = R.id.nameTv;
      AppTextViewOpensansSemiBold nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.radiouButtonCard;
      RadioButton radiouButtonCard = ViewBindings.findChildViewById(rootView, id);
      if (radiouButtonCard == null) {
        break missingId;
      }

      id = R.id.spaceView2;
      View spaceView2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceView2 == null) {
        break missingId;
      }

      id = R.id.textViewCardNumber;
      AppTextViewOpensansSemiBold textViewCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardNumber == null) {
        break missingId;
      }

      id = R.id.tvUseThisCard;
      AppTextViewOpensansBold tvUseThisCard = ViewBindings.findChildViewById(rootView, id);
      if (tvUseThisCard == null) {
        break missingId;
      }

      id = R.id.verifyTv;
      AppTextViewOpensansRegular verifyTv = ViewBindings.findChildViewById(rootView, id);
      if (verifyTv == null) {
        break missingId;
      }

      // The same root object fills both rootView and constraintLayoutAddCardCheck, so getRoot()
      // and that field always return one view. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new PaymentCardsBottomSheetBinding((ConstraintLayout) rootView,
          constraintLayoutAddCardCheck, constraintLayoutOvalView, editBtnCard, imageViewCardType,
          nameTv, radiouButtonCard, spaceView2, textViewCardNumber, tvUseThisCard, verifyTv);
    }
    // getResourceName returns the full package:type/entry form, so a missing nameTv shows up as
    // something ending in ":id/nameTv" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only after a break, because a successful pass returns from inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
