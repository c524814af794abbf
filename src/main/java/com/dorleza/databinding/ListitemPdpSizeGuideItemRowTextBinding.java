/*
 * Binds the listitem_pdp_size_guide_item_row_text layout: a ConstraintLayout root holding two text
 * views, textvalue and textvalue2. inflate builds the view tree and passes it to bind, which looks
 * up each required child by id in turn. bind either returns a binding holding all of them or
 * throws naming the first id it could not find. mainLayout is the root itself, so it needs no
 * lookup.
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
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class ListitemPdpSizeGuideItemRowTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AppTextViewOpensansSemiBold textvalue;

  @NonNull
  public final AppTextViewOpensansRegular textvalue2;

  private ListitemPdpSizeGuideItemRowTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainLayout, @NonNull AppTextViewOpensansSemiBold textvalue,
      @NonNull AppTextViewOpensansRegular textvalue2) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.textvalue = textvalue;
    this.textvalue2 = textvalue2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPdpSizeGuideItemRowTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPdpSizeGuideItemRowTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_pdp_size_guide_item_row_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPdpSizeGuideItemRowTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched, so after any break the code below knows which view
    // was absent. For example, if textvalue is found but textvalue2 is not, id is R.id.textvalue2
    // when the block exits.
    missingId: {
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.textvalue;
      AppTextViewOpensansSemiBold textvalue = ViewBindings.findChildViewById(rootView, id);
      if (textvalue == null) {
        break missingId;
      }

      id = R.id.textvalue2;
      AppTextViewOpensansRegular textvalue2 = ViewBindings.findChildViewById(rootView, id);
      if (textvalue2 == null) {
        break missingId;
      }

      return new ListitemPdpSizeGuideItemRowTextBinding((ConstraintLayout) rootView, mainLayout,
          textvalue, textvalue2);
    }
    // getResourceName turns the integer id into its package:id/name form, so the message ends in
    // id/textvalue2 for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
