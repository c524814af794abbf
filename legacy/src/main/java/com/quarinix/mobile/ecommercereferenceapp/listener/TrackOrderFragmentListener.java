package com.quarinix.mobile.ecommercereferenceapp.listener;

import com.quarinix.mobile.ecommercereferenceapp.fragment.TrackOrderFragment;

/**
 * This interface is the listener for the TrackOrderFragment.
 */
public interface TrackOrderFragmentListener {
    void onTrackOrderClicked(TrackOrderFragment trackOrderFragment, String trackOrderNumber);

    /**
     * Passes no text, so the tracking number must be read from the fragment.
     */
    void onTrackOrderChanged(TrackOrderFragment trackOrderFragment);
}
