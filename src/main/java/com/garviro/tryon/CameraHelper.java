/*
 * Groups camera-screen actions on a CameraView and the hosting activity: swapping the lens,
 * toggling the flash, starting a gallery picker, and handing the chosen photo path back to the
 * activity that started this one before finishing it.
 */
package com.garviro.tryon;

import android.app.Activity;
import android.content.Intent;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Facing;
import com.otaliastudios.cameraview.Flash;

public class CameraHelper {
    public static final String ARG_OVERLAY_IMAGE = "arg_overlay_image";

    /**
     * Only BACK and FRONT are swapped; any other facing value leaves the view unchanged.
     */
    public void changeCameraOrientation(CameraView view) {
        if (view.getFacing() == Facing.BACK) {
            view.setFacing(Facing.FRONT);
        } else if (view.getFacing() == Facing.FRONT) {
            view.setFacing(Facing.BACK);
        }
    }

    public void openGallery(Activity activity) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The pick result reaches the activity's onActivityResult with REQUEST_CODE_SELECT_PICTURE
        // (202), which the handler must match.
        activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_CODE_SELECT_PICTURE);
    }

    /**
     * Returns the mode now set; for any mode other than OFF or ON the view is not changed and OFF
     * is returned.
     */
    public Flash toggleCameraFlash(CameraView view) {
        if (view.getFlash() == Flash.OFF) {
            view.setFlash(Flash.ON);
            return Flash.ON;
        } else if (view.getFlash() == Flash.ON) {
            view.setFlash(Flash.OFF);
            return Flash.OFF;
        } else {
            return Flash.OFF;
        }
    }

    public void sendResultBackToCallingActivity(Activity activity,
                                                String currentPath,
                                                String imageSource,
                                                String overlayImagePath) {
        // The caller reads the photo path, source and overlay path under these three keys after
        // RESULT_OK, and the activity is finished right away.
        Intent data = new Intent();
        data.putExtra(Constants.CURRENT_PHOTO_PATH, currentPath);
        data.putExtra(Constants.IMAGE_SOURCE_KEY, imageSource);
        data.putExtra(ARG_OVERLAY_IMAGE, overlayImagePath);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    //request codes
    public static final int REQUEST_CODE_SELECT_PICTURE = 202;
}
