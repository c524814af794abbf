/*
 * Holds the scale limits a PZRImageView enforces, with ring defaults of 0.30 and 2.0; equal bounds
 * are accepted, while a minimum above the maximum throws.
 */
package com.garviro.earring.poc.components;

public class PZRConfig {
    public static final float RING_MIN = 0.30f, RING_MAX = 2.0f;

    public float MIN_ZOOM, MAX_ZOOM;

    /**
     * @param MIN_ZOOM Minimum scale.
     * @param MAX_ZOOM Maximum scale.
     */
    public PZRConfig(float MIN_ZOOM, float MAX_ZOOM) {
        this.MIN_ZOOM = MIN_ZOOM;
        this.MAX_ZOOM = MAX_ZOOM;

        if (MIN_ZOOM > MAX_ZOOM) {
            throw new IllegalStateException("Min zoom cannot be greater than max zoom.");
        }
    }

}
