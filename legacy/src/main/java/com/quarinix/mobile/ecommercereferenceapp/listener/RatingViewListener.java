package com.quarinix.mobile.ecommercereferenceapp.listener;

import android.view.View;

import com.quarinix.mobile.ecommercereferenceapp.model.RatingViewModel;

/**
 * This interface is the listener for the RatingView.
 */
public interface RatingViewListener {
    /**
     * Passes the rating view along with a RatingViewModel.
     */
    void onRatingBarClicked(View ratingView, RatingViewModel ratingViewModel);
}
