/*
 * Stand-in for CameraView 1.x (com.otaliastudios:cameraview), which no registry here serves in a 1.x
 * version: the lens a camera view uses.
 */
package com.otaliastudios.cameraview;

public enum Facing {
    BACK, FRONT
}
