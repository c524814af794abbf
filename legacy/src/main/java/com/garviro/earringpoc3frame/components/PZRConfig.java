/*
 * Holds a scale range for a view, with fixed ring limits of 0.3 to 2; the constructor throws
 * IllegalStateException when the minimum exceeds the maximum.
 */
package com.garviro.earringpoc3frame.components;

public class PZRConfig {
    public float MIN_ZOOM;
    public float MAX_ZOOM;
    public static final float RING_MAX = 2;
    public static final float RING_MIN = 0.3f;

    public PZRConfig(float mIN_ZOOM, float mAX_ZOOM) {
        MIN_ZOOM = mIN_ZOOM;
        MAX_ZOOM = mAX_ZOOM;

        if (MIN_ZOOM > MAX_ZOOM) {
            throw new IllegalStateException("Min zoom cannot be greater than max zoom.");
        }
    }

}
