/*
 * Holds a minimum and maximum zoom scale, plus static preset bounds for rings and bracelets; the
 * constructor rejects a minimum above the maximum.
 */
package com.garviro.tryon;

/**
 * Config file for all the PZR products
 */
public class PZRConfig {

    public static final float RING_MIN = 0.3f;
    public static final float RING_MAX = 2;

    public static final float BRACELET_MIN = 0.4f;
    public static final float BRACELET_MAX = 1;
    public static final float BRACELET_MIN_HIGH_RES = 0.5f;
    public static final float BRACELET_MAX_HIGH_RES = 1.7f;
    public static final float BRACELET_MIN_LOW_RES = 0.2f;
    public static final float BRACELET_MAX_LOW_RES= 0.7f;

    public float MIN_ZOOM;

    public float MAX_ZOOM;

    public PZRConfig(float MIN_ZOOM, float MAX_ZOOM) {
        this.MIN_ZOOM = MIN_ZOOM;
        this.MAX_ZOOM = MAX_ZOOM;
        // Equal bounds pass this check; new PZRConfig(RING_MAX, RING_MIN) would throw.
        if (this.MIN_ZOOM > MAX_ZOOM) {
            throw new IllegalStateException("Min zoom cannot be greater than max zoom.");
        }
    }
}
