/*
 * Binds the frequently-bought-items layout, exposing the root ConstraintLayout, a RecyclerView and
 * a title text view as final fields. inflate creates the view and passes it to bind. bind looks up
 * the two children by id and throws if either is missing. The binding holds only these references.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;

public final class CustomviewFrequentlyBoughtItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned from the root itself in bind, not found by id.
   */
  @NonNull
  public final ConstraintLayout mainConstaint;

  @NonNull
  public final RecyclerView rvFrequentlyBought;

  @NonNull
  public final AppTextViewOpensansBold tvTitle;

  private CustomviewFrequentlyBoughtItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainConstaint, @NonNull RecyclerView rvFrequentlyBought,
      @NonNull AppTextViewOpensansBold tvTitle) {
    this.rootView = rootView;
    this.mainConstaint = mainConstaint;
    this.rvFrequentlyBought = rvFrequentlyBought;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewFrequentlyBoughtItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewFrequentlyBoughtItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root, not the parent. The parent is
    // used only for layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.customview_frequently_bought_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewFrequentlyBoughtItemsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the one to report.
    int id;
    missingId: {
      // Throws ClassCastException if the root is any other view type, before any child lookup.
      ConstraintLayout mainConstaint = (ConstraintLayout) rootView;

      // The list is checked before the title, so if both are absent the message names
      // rv_frequently_bought.
      id = R.id.rv_frequently_bought;
      RecyclerView rvFrequentlyBought = ViewBindings.findChildViewById(rootView, id);
      if (rvFrequentlyBought == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppTextViewOpensansBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after both lookups succeed, so a partly filled binding is never built.
      return new CustomviewFrequentlyBoughtItemsBinding((ConstraintLayout) rootView, mainConstaint,
          rvFrequentlyBought, tvTitle);
    }
    // Message example: "Missing required view with ID: com.dorleza:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
