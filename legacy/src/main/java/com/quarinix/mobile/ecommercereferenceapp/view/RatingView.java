package com.quarinix.mobile.ecommercereferenceapp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.listener.RatingViewListener;
import com.quarinix.mobile.ecommercereferenceapp.model.RatingViewModel;
import com.quarinix.mobile.ecommercereferenceapp.util.Validation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * starView module
 */

public class RatingView extends LinearLayout
{
    private RatingViewModel ratingViewModel;
    private RatingViewListener ratingViewListener;
    private RatingBar ratingBar;

    public RatingView (Context context, AttributeSet attrs, JSONObject json)
    {
        super (context, attrs);
        init (context, json);
    }

    /**
     * Linking the Rating xml and the Rating template  together.
     */
    public void init (Context context, JSONObject json)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate (R.layout.rating, this);
        ratingViewModel = new RatingViewModel ();
        ratingBar = (RatingBar) findViewById (R.id.ratingBar);
        if (json != null)
        {
            setRatingValue (json);
        }
        else
        {
            // Without JSON the bar shows the model's default rating.
            ratingBar.setRating (ratingViewModel.getRatingValue ());
        }
        // Runs after setRatingValue so colours read from the JSON are already in the model.
        setColorRatingBar ((LayerDrawable) ratingBar.getProgressDrawable ());
        bindEvents (ratingBar);
    }

    /**
     * Set RatingViewListener.
     */
    public void setRatingListener (RatingViewListener ratingViewListener)
    {
        this.ratingViewListener = ratingViewListener;
        bindEvents (ratingBar);
    }

    public void setColorRatingBar (LayerDrawable stars)
    {
        // Both colours must be valid, or no tint is applied and the drawable keeps its default
        // colours.
        boolean isFormatValid = (Validation.isColorFormatValid (ratingViewModel.getSelectedStarsColor ()) && Validation.isColorFormatValid
                (ratingViewModel.getBackgroundStarsColor ()));
        if (isFormatValid)
        {
            // Uses layer indexes 0, 1 and 2; the progress drawable must have at least three
            // layers. Both upper layers take the selected colour.
            stars.getDrawable (2).setColorFilter (Color.parseColor (ratingViewModel.getSelectedStarsColor ()), PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable (0).setColorFilter (Color.parseColor (ratingViewModel.getBackgroundStarsColor ()), PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable (1).setColorFilter (Color.parseColor (ratingViewModel.getSelectedStarsColor ()), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Binding rating change events to the rating bar.
     *
     * @param ratingBar The rating bar to listen to.
     */
    public void bindEvents (RatingBar ratingBar)
    {
        // During construction no listener has been set yet, so the call from init attaches
        // nothing; setRatingListener calls this again once a listener is set.
        if (ratingViewListener != null)
        {
            ratingBar.setOnRatingBarChangeListener (new RatingBar.OnRatingBarChangeListener ()
            {
                @Override
                public void onRatingChanged (RatingBar ratingBar, float rating, boolean fromUser)
                {
                    ratingViewModel.setRatingValue (rating);
                    ratingViewListener.onRatingBarClicked (ratingBar, ratingViewModel);
                }
            });
        }
    }

    /**
     * Read the rating values from json and set them in the model.
     *
     * @param json json holding the rating values.
     */
    public void setRatingValue (JSONObject json)
    {
        try
        {
            // Missing or null keys leave the model's current values untouched.
            if (!json.isNull ("value"))
            {
                ratingViewModel.setRatingValue ((float) json.getDouble ("value"));
            }
            if (!json.isNull ("background_color"))
            {
                // The colour values must be JSON strings for these casts.
                ratingViewModel.setBackgroundStarsColor ((String) json.get ("background_color"));
            }
            if (!json.isNull ("selected_color"))
            {
                ratingViewModel.setSelectedStarsColor ((String) json.get ("selected_color"));
            }
        }
        catch (JSONException e)
        {
            // A parse error stops the remaining keys, but fields already read stay set and the
            // rating below is still applied.
            e.printStackTrace ();
        }
        ratingBar.setRating (ratingViewModel.getRatingValue ());
    }


    /**
     * Getter for the layout of this view.
     *
     * @return layout id of the template.
     */
    public int getLayout ()
    {
        return R.layout.rating;
    }
}
