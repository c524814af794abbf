/*
 * Stand-in for CameraView 1.x's Facing (see CameraView).
 */
package com.otaliastudios.cameraview;

public enum Facing {
    BACK, FRONT
}
