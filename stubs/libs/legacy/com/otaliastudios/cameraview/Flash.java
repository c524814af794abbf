/*
 * Stand-in for CameraView 1.x (com.otaliastudios:cameraview): the flash modes a camera view offers.
 */
package com.otaliastudios.cameraview;

public enum Flash {
    OFF, ON
}
