/*
 * Binds a size-choice item layout whose ConstraintLayout root holds two cards, an inner
 * ConstraintLayout and a text view, giving callers typed fields for them. Inflating the layout or
 * binding an existing root both end in bind. bind finds each child by id in order, takes
 * mainLayout from the root itself, and throws naming the first id it could not find. The root is
 * exposed twice: through getRoot and as mainLayout.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class SizeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final CardView cardviewoutter;

  @NonNull
  public final ConstraintLayout consSelectedCard;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AppTextViewOpensansSemiBold textvalue;

  private SizeItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardview,
      @NonNull CardView cardviewoutter, @NonNull ConstraintLayout consSelectedCard,
      @NonNull ConstraintLayout mainLayout, @NonNull AppTextViewOpensansSemiBold textvalue) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.cardviewoutter = cardviewoutter;
    this.consSelectedCard = consSelectedCard;
    this.mainLayout = mainLayout;
    this.textvalue = textvalue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation, so the inflated root rather than the parent is returned;
    // parent still supplies layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.size_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizeItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Checks run cardview, cardviewoutter, cons_selected_card, then textvalue; a failure on any
    // stops the rest and jumps to the error path.
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.cardviewoutter;
      CardView cardviewoutter = ViewBindings.findChildViewById(rootView, id);
      if (cardviewoutter == null) {
        break missingId;
      }

      id = R.id.cons_selected_card;
      ConstraintLayout consSelectedCard = ViewBindings.findChildViewById(rootView, id);
      if (consSelectedCard == null) {
        break missingId;
      }

      // The root is used directly, so mainLayout cannot be missing, and it is the same object
      // getRoot returns; a root of another type throws ClassCastException here, before textvalue
      // is checked.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.textvalue;
      AppTextViewOpensansSemiBold textvalue = ViewBindings.findChildViewById(rootView, id);
      if (textvalue == null) {
        break missingId;
      }

      return new SizeItemBinding((ConstraintLayout) rootView, cardview, cardviewoutter,
          consSelectedCard, mainLayout, textvalue);
    }
    // Reports only the first absent id; if both cardviewoutter and textvalue are missing, the
    // message names cardviewoutter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
