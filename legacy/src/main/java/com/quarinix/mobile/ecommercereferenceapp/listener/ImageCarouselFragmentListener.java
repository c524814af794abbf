package com.quarinix.mobile.ecommercereferenceapp.listener;

/**
 * This interface is the listener for the ImageCarouselFragment.
 */
public interface ImageCarouselFragmentListener {
    /**
     * Identifies the image only by its URL String, with no position.
     */
    void onImageClick(String url);
}
