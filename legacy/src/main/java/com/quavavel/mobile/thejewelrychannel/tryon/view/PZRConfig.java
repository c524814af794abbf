/*
 * Holds one product's minimum and maximum zoom, which PZRImageView compares the image's scale
 * against, plus shared default zoom values.
 */
package com.quavavel.mobile.thejewelrychannel.tryon.view;

public class PZRConfig {

    public static final float RING_ZOOM_MIN = 0.1f;
    public static  float PENDANT_NECKLACE_BRACELET_BANGLE_ZOOM_MIN = 0.2f;
    public static  float PRODUCT_ZOOM_MAX = 1.4f;
    public static final float BRACELET_BANGLE_DEFAULT_ZOOM_TABLET =  0.7f;
    public static final float BRACELET_BANGLE_DEFAULT_ZOOM_PHONE =  0.7f;
    public float MIN_ZOOM;
    public float MAX_ZOOM;

    public PZRConfig(float MIN_ZOOM, float MAX_ZOOM) {
        this.MIN_ZOOM = MIN_ZOOM;
        this.MAX_ZOOM = MAX_ZOOM;

        // Equal bounds are allowed, but a reversed pair fails here at construction rather than
        // partway through a gesture.
        if (this.MIN_ZOOM > this.MAX_ZOOM) {
            throw new IllegalStateException("Min zoom cannot be greater than max zoom.");
        }
    }

}
