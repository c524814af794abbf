/*
 * Turns the programme guide row layout into a holder of typed view references. inflate builds the
 * tree from the layout resource and passes its root to bind. bind resolves two constraint layouts,
 * a card, two text views and a guideline by ID, and either returns an immutable holder or throws
 * naming the first one it could not find.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;

public final class AdapterProgrammeGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout detailLayout;

    @NonNull
    public final CardView layout;

    @NonNull
    public final ConstraintLayout timeLayout;

    @NonNull
    public final AppCompatTextView tvProgramme;

    @NonNull
    public final AppCompatTextView tvProgrammeDetail;

    /**
     * The guideline is looked up like any other view, so the layout must declare it with
     * R.id.vertical_guide or bind fails.
     */
    @NonNull
    public final Guideline verticalGuide;

    private AdapterProgrammeGuideBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout detailLayout, @NonNull CardView layout,
        @NonNull ConstraintLayout timeLayout, @NonNull AppCompatTextView tvProgramme,
        @NonNull AppCompatTextView tvProgrammeDetail, @NonNull Guideline verticalGuide) {
      this.rootView = rootView;
      this.detailLayout = detailLayout;
      this.layout = layout;
      this.timeLayout = timeLayout;
      this.tvProgramme = tvProgramme;
      this.tvProgrammeDetail = tvProgrammeDetail;
      this.verticalGuide = verticalGuide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static AdapterProgrammeGuideBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterProgrammeGuideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing the parent gives the root fitting layout params, but false keeps the inflater from
      // attaching it. attachToParent set to true needs a non-null parent, because addView is
      // called on it.
      View root = inflater.inflate(R.layout.adapter_programme_guide, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static AdapterProgrammeGuideBinding bind(@NonNull View rootView) {
      int id;
      // id is updated before each lookup, in the order detail_layout, layout, time_layout,
      // tv_programme, tv_programme_detail, vertical_guide. A break therefore leaves id on the
      // earliest missing view in that order.
      missingId: {
        id = R.id.detail_layout;
        ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
        if (detailLayout == null) {
          break missingId;
        }

        id = R.id.layout;
        CardView layout = ViewBindings.findChildViewById(rootView, id);
        if (layout == null) {
          break missingId;
        }

        id = R.id.time_layout;
        ConstraintLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
        if (timeLayout == null) {
          break missingId;
        }

        id = R.id.tv_programme;
        AppCompatTextView tvProgramme = ViewBindings.findChildViewById(rootView, id);
        if (tvProgramme == null) {
          break missingId;
        }

        id = R.id.tv_programme_detail;
        AppCompatTextView tvProgrammeDetail = ViewBindings.findChildViewById(rootView, id);
        if (tvProgrammeDetail == null) {
          break missingId;
        }

        id = R.id.vertical_guide;
        Guideline verticalGuide = ViewBindings.findChildViewById(rootView, id);
        if (verticalGuide == null) {
          break missingId;
        }

        // Reached only when all six lookups succeed. The root must be a ConstraintLayout for the
        // cast to pass.
        return new AdapterProgrammeGuideBinding((ConstraintLayout) rootView, detailLayout, layout,
            timeLayout, tvProgramme, tvProgrammeDetail, verticalGuide);
      }
      String missingId = rootView.getResources().getResourceName(id);
      // Throws rather than returning null or a partial holder, so a caller never gets a binding
      // with unset views.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
