/*
 * Stand-in for CameraView 1.x's Flash (see CameraView).
 */
package com.otaliastudios.cameraview;

public enum Flash {
    OFF, ON
}
