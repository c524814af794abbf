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
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Define ViewBinding to create an instance of a class generated 
 * from the associated layout resource.
 *
 * Generated from plp_popup.xml.
 */
public final class PlpPopupBinding implements ViewBinding {
  /**
   * getRoot returns this view, which is never one of the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewDetails;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewPLPNoResultOk;

  @NonNull
  public final AppTextViewOpensansBold textviewNoResults;

  @NonNull
  public final View viewNoResults;

  private PlpPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextViewOpensansSemiBold textViewDetails,
      @NonNull AppTextViewOpensansSemiBold textViewPLPNoResultOk,
      @NonNull AppTextViewOpensansBold textviewNoResults, @NonNull View viewNoResults) {
    this.rootView = rootView;
    this.textViewDetails = textViewDetails;
    this.textViewPLPNoResultOk = textViewPLPNoResultOk;
    this.textviewNoResults = textviewNoResults;
    this.viewNoResults = viewNoResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlpPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance the layout map given inflater.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent   Optional view to be the parent of the generated hierarchy (if
   *                 <code>attachToParent</code> is true), or else simply an object that provides
   *                 a set of LayoutParams values for root of the returned  hierarchy (if
   *                 <code>attachToParent</code> is false.)
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *                       parent parameter. If false, parent is only used to create
   *                       the correct subclass of LayoutParams for the root view in the XML.
   */
  @NonNull
  public static PlpPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams. Inflating unattached keeps the returned view the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.plp_popup, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlpPopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Each lookup sets id first, so a failed check leaves id naming the view that was not found.
    missingId: {
      id = R.id.textViewDetails;
      AppTextViewOpensansSemiBold textViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetails == null) {
        break missingId;
      }

      id = R.id.textViewPLPNoResultOk;
      AppTextViewOpensansSemiBold textViewPLPNoResultOk = ViewBindings.findChildViewById(rootView, id);
      if (textViewPLPNoResultOk == null) {
        break missingId;
      }

      id = R.id.textviewNoResults;
      // findChildViewById casts to the declared type. A view of another type with this id fails
      // with ClassCastException instead of breaking out.
      AppTextViewOpensansBold textviewNoResults = ViewBindings.findChildViewById(rootView, id);
      if (textviewNoResults == null) {
        break missingId;
      }

      id = R.id.viewNoResults;
      View viewNoResults = ViewBindings.findChildViewById(rootView, id);
      if (viewNoResults == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new PlpPopupBinding((ConstraintLayout) rootView, textViewDetails,
          textViewPLPNoResultOk, textviewNoResults, viewNoResults);
    }
    // This is only reached when a lookup came back null, and it reports that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
