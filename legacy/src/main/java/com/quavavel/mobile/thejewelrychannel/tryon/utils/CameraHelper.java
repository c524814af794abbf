/*
 * Small camera-screen actions on a CameraView and its activity: swapping front and back lenses,
 * flipping the flash with a matching label, opening the system picker for an image, and returning
 * a chosen picture path with its source to the caller before finishing.
 */
package com.quavavel.mobile.thejewelrychannel.tryon.utils;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Facing;
import com.otaliastudios.cameraview.Flash;
import com.quavavel.mobile.thejewelrychannel.R;

public class CameraHelper {

    public static final int REQUEST_CODE_SELECT_PICTURE = 202;

    /**
     * Only BACK and FRONT are swapped; any other facing value is left as it is.
     */
    public void changeCameraOrientation(CameraView mCameraView) {
        if (mCameraView.getFacing() == Facing.BACK) {
            mCameraView.setFacing(Facing.FRONT);
        } else if (mCameraView.getFacing() == Facing.FRONT) {
            mCameraView.setFacing(Facing.BACK);

        }
    }

    public void openGallery(Activity activity) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chosen image arrives in the activity's onActivityResult under code 202.
        activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"),
                REQUEST_CODE_SELECT_PICTURE);
    }

    /**
     * ON becomes OFF, OFF becomes ON, and any other mode such as AUTO is forced to OFF; the label
     * is set to match, and the returned value is read back from the view after the change.
     */
    public Flash toggleCameraFlash(CameraView mCameraView, TextView flashText) {

        if (mCameraView.getFlash() == Flash.ON) {
            mCameraView.setFlash(Flash.OFF);
            flashText.setText(R.string.flash_off);
        } else if (mCameraView.getFlash() == Flash.OFF) {
            mCameraView.setFlash(Flash.ON);
            flashText.setText(R.string.flash_on);
        } else {
            mCameraView.setFlash(Flash.OFF);
            flashText.setText(R.string.flash_off);
        }

        return mCameraView.getFlash();
    }

    /**
     * The path goes under CURRENT_PHOTO_PATH and the source, such as IMAGE_SOURCE_CAMERA or
     * IMAGE_SOURCE_GALLERY, under IMAGE_SOURCE_KEY; the result is set before finish so the caller
     * receives RESULT_OK with both extras.
     */
    public void sendResultBackToCallingActivity(Activity activity, String pictureFilePath, String IMAGE_SOURCE) {
        Intent intent = new Intent();
        intent.putExtra(Constants.CURRENT_PHOTO_PATH, pictureFilePath);
        intent.putExtra(Constants.IMAGE_SOURCE_KEY, IMAGE_SOURCE);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
