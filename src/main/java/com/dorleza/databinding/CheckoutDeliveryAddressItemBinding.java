/*
 * Binds the checkout_delivery_address_item layout to typed final fields. inflate creates the view
 * tree and passes it to bind. bind finds eight descendant views by id, uses the root itself as
 * constraintLayoutDeliveryAddress, and only then calls the private constructor. A lookup miss
 * stops bind at the first absent id and throws with that id's resource name, so each returned
 * instance has every field non-null. The binding keeps no other state; callers read the fields or
 * getRoot.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class CheckoutDeliveryAddressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTextViewOpensansRegular addrTv;

  @NonNull
  public final ConstraintLayout constraintLayoutBottom;

  /**
   * Refers to the same object as rootView. bind assigns the root here instead of searching, so
   * changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutDeliveryAddress;

  @NonNull
  public final ConstraintLayout constraintLayoutOvalView;

  @NonNull
  public final AppTextViewOpensansBold editBtn;

  @NonNull
  public final AppTextViewOpensansSemiBold nameDefaultAddress;

  @NonNull
  public final RadioButton rbaddress;

  @NonNull
  public final View spaceView2;

  @NonNull
  public final AppTextViewOpensansBold usethisAddrTv;

  private CheckoutDeliveryAddressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextViewOpensansRegular addrTv,
      @NonNull ConstraintLayout constraintLayoutBottom,
      @NonNull ConstraintLayout constraintLayoutDeliveryAddress,
      @NonNull ConstraintLayout constraintLayoutOvalView, @NonNull AppTextViewOpensansBold editBtn,
      @NonNull AppTextViewOpensansSemiBold nameDefaultAddress, @NonNull RadioButton rbaddress,
      @NonNull View spaceView2, @NonNull AppTextViewOpensansBold usethisAddrTv) {
    this.rootView = rootView;
    this.addrTv = addrTv;
    this.constraintLayoutBottom = constraintLayoutBottom;
    this.constraintLayoutDeliveryAddress = constraintLayoutDeliveryAddress;
    this.constraintLayoutOvalView = constraintLayoutOvalView;
    this.editBtn = editBtn;
    this.nameDefaultAddress = nameDefaultAddress;
    this.rbaddress = rbaddress;
    this.spaceView2 = spaceView2;
    this.usethisAddrTv = usethisAddrTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutDeliveryAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutDeliveryAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root while the parent
    // still supplies layout params. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.checkout_delivery_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutDeliveryAddressItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being sought, so the error after the block can name it.
    int id;
    missingId: {
      id = R.id.addrTv;
      AppTextViewOpensansRegular addrTv = ViewBindings.findChildViewById(rootView, id);
      if (addrTv == null) {
        break missingId;
      }

      id = R.id.constraintLayoutBottom;
      ConstraintLayout constraintLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBottom == null) {
        break missingId;
      }

      // No lookup and no id update here, because findChildViewById only searches below rootView,
      // so the root is used directly. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      ConstraintLayout constraintLayoutDeliveryAddress = (ConstraintLayout) rootView;

      // Lookups continue in this fixed order. For example, if both editBtn and usethisAddrTv are
      // absent, the error names editBtn because the break happens there first.
      id = R.id.constraintLayoutOvalView;
      ConstraintLayout constraintLayoutOvalView = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOvalView == null) {
        break missingId;
      }

      id = R.id.editBtn;
      AppTextViewOpensansBold editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.nameDefaultAddress;
      AppTextViewOpensansSemiBold nameDefaultAddress = ViewBindings.findChildViewById(rootView, id);
      if (nameDefaultAddress == null) {
        break missingId;
      }

      id = R.id.rbaddress;
      RadioButton rbaddress = ViewBindings.findChildViewById(rootView, id);
      if (rbaddress == null) {
        break missingId;
      }

      id = R.id.spaceView2;
      View spaceView2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceView2 == null) {
        break missingId;
      }

      id = R.id.usethisAddrTv;
      AppTextViewOpensansBold usethisAddrTv = ViewBindings.findChildViewById(rootView, id);
      if (usethisAddrTv == null) {
        break missingId;
      }

      // rootView and constraintLayoutDeliveryAddress are passed in as the same object.
      return new CheckoutDeliveryAddressItemBinding((ConstraintLayout) rootView, addrTv,
          constraintLayoutBottom, constraintLayoutDeliveryAddress, constraintLayoutOvalView, editBtn,
          nameDefaultAddress, rbaddress, spaceView2, usethisAddrTv);
    }
    // Reachable only by a break, so id holds the last id tried, which is the one that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
