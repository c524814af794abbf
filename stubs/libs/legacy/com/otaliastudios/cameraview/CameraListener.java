/*
 * Stand-in for CameraView 1.x (com.otaliastudios:cameraview): the callbacks of a camera view. Every
 * callback does nothing unless overridden, as the callers override only the ones they need.
 */
package com.otaliastudios.cameraview;

import java.io.File;

public abstract class CameraListener {

    public void onCameraOpened(CameraOptions options) {
    }

    public void onPictureTaken(byte[] jpeg) {
    }

    public void onVideoTaken(File video) {
    }
}
