/*
 * Binds the variant-picker list-item layout, exposing its root and each required child view as
 * final fields. By their names, the children form two parallel sets, one for Color and one for
 * Size; each set holds a LinearLayout, a RelativeLayout, a Spinner and two semi-bold text views.
 * The inflate overloads create the view tree and then delegate to bind. bind casts the root, then
 * resolves the children one ID at a time and throws on the first one that is absent. Nothing in
 * the class changes after construction.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class AdapterListitemBmplVariantsBinding implements ViewBinding {
  /**
   * Same object as constRootView; bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: it is the layout root itself, exposed under its own name.
   */
  @NonNull
  public final ConstraintLayout constRootView;

  /**
   * Looked up like any other child, so the layout must contain a view with this ID even if code
   * never reads it; otherwise bind throws.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout llGroup2Color;

  @NonNull
  public final LinearLayout llGroup2Size;

  @NonNull
  public final RelativeLayout rlGroup2Color;

  /**
   * Spelled with a trailing 1, unlike its Color counterpart rlGroup2Color; the field name follows
   * the resource ID R.id.rlGroup2Size1.
   */
  @NonNull
  public final RelativeLayout rlGroup2Size1;

  @NonNull
  public final Spinner spGroup2Color;

  @NonNull
  public final Spinner spGroup2Size;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSoldOutGroup2Color;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSoldOutGroup2Size;

  @NonNull
  public final AppTextViewOpensansSemiBold tvValueGroup2Color;

  @NonNull
  public final AppTextViewOpensansSemiBold tvValueGroup2Size;

  private AdapterListitemBmplVariantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constRootView, @NonNull Guideline guideline,
      @NonNull LinearLayout llGroup2Color, @NonNull LinearLayout llGroup2Size,
      @NonNull RelativeLayout rlGroup2Color, @NonNull RelativeLayout rlGroup2Size1,
      @NonNull Spinner spGroup2Color, @NonNull Spinner spGroup2Size,
      @NonNull AppTextViewOpensansSemiBold tvSoldOutGroup2Color,
      @NonNull AppTextViewOpensansSemiBold tvSoldOutGroup2Size,
      @NonNull AppTextViewOpensansSemiBold tvValueGroup2Color,
      @NonNull AppTextViewOpensansSemiBold tvValueGroup2Size) {
    this.rootView = rootView;
    this.constRootView = constRootView;
    this.guideline = guideline;
    this.llGroup2Color = llGroup2Color;
    this.llGroup2Size = llGroup2Size;
    this.rlGroup2Color = rlGroup2Color;
    this.rlGroup2Size1 = rlGroup2Size1;
    this.spGroup2Color = spGroup2Color;
    this.spGroup2Size = spGroup2Size;
    this.tvSoldOutGroup2Color = tvSoldOutGroup2Color;
    this.tvSoldOutGroup2Size = tvSoldOutGroup2Size;
    this.tvValueGroup2Color = tvValueGroup2Color;
    this.tvValueGroup2Size = tvValueGroup2Size;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root element's layout_ attributes are not applied until the
   * view is added somewhere.
   */
  @NonNull
  public static AdapterListitemBmplVariantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListitemBmplVariantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only shapes the LayoutParams.
    // Attaching happens in the next step, so inflate returns the layout's own root in both cases.
    View root = inflater.inflate(R.layout.adapter_listitem_bmpl_variants, parent, false);
    // Passing true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListitemBmplVariantsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the ID just searched. A full
    // success returns from inside, so the code after the block runs only on failure.
    missingId: {
      // The cast comes before any lookup and before id is assigned. A root of another type fails
      // here with ClassCastException, not with the missing-view message.
      ConstraintLayout constRootView = (ConstraintLayout) rootView;

      // Lookups run in this fixed order. When several views are missing, only the first one in
      // this sequence is reported.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.llGroup2Color;
      LinearLayout llGroup2Color = ViewBindings.findChildViewById(rootView, id);
      if (llGroup2Color == null) {
        break missingId;
      }

      id = R.id.llGroup2Size;
      LinearLayout llGroup2Size = ViewBindings.findChildViewById(rootView, id);
      if (llGroup2Size == null) {
        break missingId;
      }

      id = R.id.rlGroup2Color;
      RelativeLayout rlGroup2Color = ViewBindings.findChildViewById(rootView, id);
      if (rlGroup2Color == null) {
        break missingId;
      }

      id = R.id.rlGroup2Size1;
      RelativeLayout rlGroup2Size1 = ViewBindings.findChildViewById(rootView, id);
      if (rlGroup2Size1 == null) {
        break missingId;
      }

      id = R.id.spGroup2Color;
      Spinner spGroup2Color = ViewBindings.findChildViewById(rootView, id);
      if (spGroup2Color == null) {
        break missingId;
      }

      id = R.id.spGroup2Size;
      Spinner spGroup2Size = ViewBindings.findChildViewById(rootView, id);
      if (spGroup2Size == null) {
        break missingId;
      }

      id = R.id.tvSoldOutGroup2Color;
      AppTextViewOpensansSemiBold tvSoldOutGroup2Color = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOutGroup2Color == null) {
        break missingId;
      }

      id = R.id.tvSoldOutGroup2Size;
      AppTextViewOpensansSemiBold tvSoldOutGroup2Size = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOutGroup2Size == null) {
        break missingId;
      }

      id = R.id.tvValueGroup2Color;
      AppTextViewOpensansSemiBold tvValueGroup2Color = ViewBindings.findChildViewById(rootView, id);
      if (tvValueGroup2Color == null) {
        break missingId;
      }

      id = R.id.tvValueGroup2Size;
      AppTextViewOpensansSemiBold tvValueGroup2Size = ViewBindings.findChildViewById(rootView, id);
      if (tvValueGroup2Size == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and constRootView end up as the
      // same object.
      return new AdapterListitemBmplVariantsBinding((ConstraintLayout) rootView, constRootView,
          guideline, llGroup2Color, llGroup2Size, rlGroup2Color, rlGroup2Size1, spGroup2Color,
          spGroup2Size, tvSoldOutGroup2Color, tvSoldOutGroup2Size, tvValueGroup2Color,
          tvValueGroup2Size);
    }
    // For example, if guideline through spGroup2Size are all found but tvSoldOutGroup2Color is
    // absent, id holds that ID and the message ends in ":id/tvSoldOutGroup2Color". getResourceName
    // returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
