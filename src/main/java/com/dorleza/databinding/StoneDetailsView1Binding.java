/*
 * Binds the views of the stone_details_view_1 layout to typed final fields, so callers reach them
 * without doing their own id lookups. A caller gets an instance from either inflate overload,
 * which inflates the layout and hands the root to bind. A caller can also call bind directly on a
 * root it already has. bind looks up each required child in a fixed order and treats the root
 * itself as constraintStoneDetailsItem. It builds the object only once every lookup succeeds;
 * otherwise it throws, naming the first id it could not find.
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

/**
 * Immutable after construction: every field is final and is set once by the private constructor,
 * which only bind calls.
 */
public final class StoneDetailsView1Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same ConstraintLayout that it also stores in
   * constraintStoneDetailsItem, so both fields refer to one view.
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
  public final AppTextViewOpensansBold textViewStoneCut;

  @NonNull
  public final AppTextViewOpensansBold textViewStoneName;

  @NonNull
  public final AppTextViewOpensansBold textViewStoneQty;

  @NonNull
  public final AppTextViewOpensansBold textViewStoneShape;

  @NonNull
  public final AppTextViewOpensansBold textViewStoneSize;

  @NonNull
  public final AppTextViewOpensansRegular textViewStoneValue;

  @NonNull
  public final AppTextViewOpensansRegular textViewStoneValueCut;

  @NonNull
  public final AppTextViewOpensansRegular textViewStoneValueShape;

  @NonNull
  public final AppTextViewOpensansRegular textViewStoneValueSize;

  @NonNull
  public final AppTextViewOpensansRegular textViewStoneValueTwo;

  @NonNull
  public final AppTextViewOpensansBold textViewStoneWgt;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private StoneDetailsView1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutTitle,
      @NonNull ConstraintLayout constraintLayoutValues,
      @NonNull ConstraintLayout constraintStoneDetailsItem,
      @NonNull AppTextViewOpensansRegular textViewStone,
      @NonNull AppTextViewOpensansBold textViewStoneCut,
      @NonNull AppTextViewOpensansBold textViewStoneName,
      @NonNull AppTextViewOpensansBold textViewStoneQty,
      @NonNull AppTextViewOpensansBold textViewStoneShape,
      @NonNull AppTextViewOpensansBold textViewStoneSize,
      @NonNull AppTextViewOpensansRegular textViewStoneValue,
      @NonNull AppTextViewOpensansRegular textViewStoneValueCut,
      @NonNull AppTextViewOpensansRegular textViewStoneValueShape,
      @NonNull AppTextViewOpensansRegular textViewStoneValueSize,
      @NonNull AppTextViewOpensansRegular textViewStoneValueTwo,
      @NonNull AppTextViewOpensansBold textViewStoneWgt) {
    this.rootView = rootView;
    this.constraintLayoutTitle = constraintLayoutTitle;
    this.constraintLayoutValues = constraintLayoutValues;
    this.constraintStoneDetailsItem = constraintStoneDetailsItem;
    this.textViewStone = textViewStone;
    this.textViewStoneCut = textViewStoneCut;
    this.textViewStoneName = textViewStoneName;
    this.textViewStoneQty = textViewStoneQty;
    this.textViewStoneShape = textViewStoneShape;
    this.textViewStoneSize = textViewStoneSize;
    this.textViewStoneValue = textViewStoneValue;
    this.textViewStoneValueCut = textViewStoneValueCut;
    this.textViewStoneValueShape = textViewStoneValueShape;
    this.textViewStoneValueSize = textViewStoneValueSize;
    this.textViewStoneValueTwo = textViewStoneValueTwo;
    this.textViewStoneWgt = textViewStoneWgt;
  }

  /**
   * Returns the root, whether it was inflated here or passed to bind. When inflate ran without
   * attaching, this is the view the caller must place in a hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and its layout_ attributes get no parent
   * to resolve against; the caller adds getRoot wherever it is needed.
   */
  @NonNull
  public static StoneDetailsView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoneDetailsView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. The parent only supplies layout params
    // here, and the actual add happens in the next step through addView.
    View root = inflater.inflate(R.layout.stone_details_view_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so its missing-view checks cover every way of creating this
    // binding.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids. The root must be a ConstraintLayout, or
   * the casts below throw ClassCastException.
   */
  @NonNull
  public static StoneDetailsView1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block gives a single failure exit: any failed lookup breaks out past the return
    // to the throw below, with id still holding the view that was not found.
    missingId: {
      id = R.id.constraintLayoutTitle;
      ConstraintLayout constraintLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTitle == null) {
        break missingId;
      }

      // Lookups run in this order, so when several views are missing only the first is reported.
      // For example, if constraintLayout_Values and textViewStone are both absent, the message
      // names constraintLayout_Values.
      id = R.id.constraintLayout_Values;
      ConstraintLayout constraintLayoutValues = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutValues == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, so it cannot be missing, and id keeps
      // the previous value.
      ConstraintLayout constraintStoneDetailsItem = (ConstraintLayout) rootView;

      id = R.id.textViewStone;
      AppTextViewOpensansRegular textViewStone = ViewBindings.findChildViewById(rootView, id);
      if (textViewStone == null) {
        break missingId;
      }

      id = R.id.textView_Stone_cut;
      AppTextViewOpensansBold textViewStoneCut = ViewBindings.findChildViewById(rootView, id);
      if (textViewStoneCut == null) {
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

      id = R.id.textView_Stone_shape;
      AppTextViewOpensansBold textViewStoneShape = ViewBindings.findChildViewById(rootView, id);
      if (textViewStoneShape == null) {
        break missingId;
      }

      id = R.id.textView_Stone_size;
      AppTextViewOpensansBold textViewStoneSize = ViewBindings.findChildViewById(rootView, id);
      if (textViewStoneSize == null) {
        break missingId;
      }

      id = R.id.textView_Stone_Value;
      AppTextViewOpensansRegular textViewStoneValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewStoneValue == null) {
        break missingId;
      }

      id = R.id.textView_Stone_Value_cut;
      AppTextViewOpensansRegular textViewStoneValueCut = ViewBindings.findChildViewById(rootView, id);
      if (textViewStoneValueCut == null) {
        break missingId;
      }

      id = R.id.textView_Stone_Value_shape;
      AppTextViewOpensansRegular textViewStoneValueShape = ViewBindings.findChildViewById(rootView, id);
      if (textViewStoneValueShape == null) {
        break missingId;
      }

      id = R.id.textView_Stone_Value_size;
      AppTextViewOpensansRegular textViewStoneValueSize = ViewBindings.findChildViewById(rootView, id);
      if (textViewStoneValueSize == null) {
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

      // The root is cast again for the rootView field; it is the same object already assigned to
      // constraintStoneDetailsItem.
      return new StoneDetailsView1Binding((ConstraintLayout) rootView, constraintLayoutTitle,
          constraintLayoutValues, constraintStoneDetailsItem, textViewStone, textViewStoneCut,
          textViewStoneName, textViewStoneQty, textViewStoneShape, textViewStoneSize,
          textViewStoneValue, textViewStoneValueCut, textViewStoneValueShape, textViewStoneValueSize,
          textViewStoneValueTwo, textViewStoneWgt);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing textView_Stone_cut gives a message ending in id/textView_Stone_cut.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers either get a binding with every field set
    // or get no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
