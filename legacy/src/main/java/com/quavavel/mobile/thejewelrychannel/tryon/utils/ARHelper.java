/*
 * Gates three try-on actions behind runtime storage or camera permissions and then performs them:
 * sharing or saving a snapshot of a layout, and launching CameraActivity for a result. Each
 * request method hands PermissionUtils a listener whose isAlreadyGranted and BeforeMarshmallow
 * callbacks both run the same action directly, while onError shows the message as a long toast.
 * Snapshots come from CommonARUtils.getSnapshot and go back to CommonARUtils to be stored or
 * shared. setPic separately loads a photo file into an ImageView at reduced size, rotating it
 * through CommonARUtils when that succeeds.
 */
package com.quavavel.mobile.thejewelrychannel.tryon.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.tryon.activity.CameraActivity;

public class ARHelper {

    /**
     * Request code for the combined storage-and-camera request in requestPermissionForTakePicture;
     * ARNavigator keeps its own private value, 101, for the same pair of permissions.
     */
    public static final int PERMISSIONS_REQUEST_AR = 102;
    public static final int PERMISSIONS_REQUEST_SAVE_IMAGE = 105;
    public static final int PERMISSIONS_REQUEST_SHARE_IMAGE = 106;
    /**
     * Request code for the CameraActivity result; CameraHelper.REQUEST_CODE_SELECT_PICTURE holds
     * the same number, 202.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 202;

    /**
     * Asks for write-external-storage under code 106 with "Write External Storage" as the readable
     * name; on either success callback the layout is shared at once.
     */
    public void requestPermissionToShare(final Activity activity, final View layout) {
        PermissionUtils.getInstance().needPermission
                (activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , PERMISSIONS_REQUEST_SHARE_IMAGE, "Write External Storage", new PermissionErrorListener() {
                    @Override
                    public void isAlreadyGranted() {
                        shareImage(activity, layout);
                    }

                    @Override
                    public void BeforeMarshmallow() {
                        shareImage(activity, layout);
                    }

                    @Override
                    public void onError(String error) {
                        Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
                    }

                });
    }


    /**
     * Same storage request as requestPermissionToShare but under code 105, and success leads to
     * saveImage with the product info view passed through.
     */
    public void requestPermissionToSaveImage(final Activity activity, final View layout,
                                             final ImageView ivShowProductInfo) {
        PermissionUtils.getInstance().needPermission
                (activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , PERMISSIONS_REQUEST_SAVE_IMAGE, "Write External Storage", new PermissionErrorListener() {
                    @Override
                    public void isAlreadyGranted() {
                        saveImage(activity, layout, ivShowProductInfo);
                    }

                    @Override
                    public void BeforeMarshmallow() {
                        saveImage(activity, layout, ivShowProductInfo);
                    }

                    @Override
                    public void onError(String error) {
                        Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
                    }

                });
    }

    /**
     * Requests storage and camera together under code 102, with the readable names given in the
     * same order as the permissions; on success the camera screen opens.
     */
    public void requestPermissionForTakePicture(final Activity activity) {
        PermissionUtils.getInstance().needPermission
                (activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                                , Manifest.permission.CAMERA}
                        , PERMISSIONS_REQUEST_AR
                        , new String[]{"Write External Storage", "Camera"},
                        new PermissionErrorListener() {
                            @Override
                            public void isAlreadyGranted() {
                                openCamera(activity);
                            }

                            @Override
                            public void BeforeMarshmallow() {
                                openCamera(activity);
                            }

                            @Override
                            public void onError(String error) {
                                Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
                            }

                        });
    }

    /**
     * The calling activity receives the outcome in its onActivityResult under
     * REQUEST_IMAGE_CAPTURE.
     */
    public void openCamera(Activity activity) {
        Intent takePictureIntent = new Intent(activity,
                CameraActivity.class);
        activity.startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
    }


    /**
     * The close control is hidden before the snapshot so it does not appear in the saved picture.
     * The dialog is shown after the save call returns, and only when the gallery took the picture.
     */
    public void saveImage(Activity activity, View layout, ImageView ivShowProductInfo) {
        layout.findViewById(R.id.tv_close_product_detail).setVisibility(View.GONE);
        // The snapshot is taken while the close control is gone; a null result from getImageUri
        // counts as a failed save.
        boolean saved = CommonARUtils.getImageUri(activity, CommonARUtils.getSnapshot(layout)) != null;
        // The close control comes back only while ivShowProductInfo is GONE; if that view is
        // VISIBLE or INVISIBLE the control stays hidden after saving.
        if (ivShowProductInfo.getVisibility() == View.GONE) {
            layout.findViewById(R.id.tv_close_product_detail).setVisibility(View.VISIBLE);
        }
        if (!saved) {
            return;
        }
        CommonAlertDialog.showOkDialog(activity, activity.getString(R.string.saved_image_dialog_title),
                activity.getString(R.string.saved_image_dialog_message),
                new CommonAlertDialog.DialogClickHandler() {
                    // Pressing OK only closes the dialog; nothing further happens.
                    @Override
                    public void onClickOk() {

                    }
                });
    }

    /**
     * Snapshots the layout as it stands, without hiding any control, and hands the bitmap to
     * CommonARUtils.shareImage.
     */
    public void shareImage(Activity activity, View layout) {
        CommonARUtils.shareImage(activity, CommonARUtils.getSnapshot(layout));
    }

    /**
     * Shows the photo at currentPhotoPath in mBackgroundImage at a quarter of its width and
     * height, orientation-corrected when CommonARUtils manages it.
     */
    public void setPic(String currentPhotoPath, ImageView mBackgroundImage) {
        // Get the dimensions of the bitmap
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // With this flag decodeFile returns no bitmap and allocates no pixels; it only fills
        // outWidth and outHeight.
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(currentPhotoPath, bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        // Fixed down-scaling of the image
        int scaleFactor = 4;

        // Decode the image file into a Bitmap
        bmOptions.inJustDecodeBounds = false;
        // Keeps every fourth pixel in each direction: a 4000x3000 photo decodes to about 1000x750,
        // one sixteenth of the memory.
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;

        Bitmap bitmap = BitmapFactory.decodeFile(currentPhotoPath, bmOptions);
        try {
            // If rotation throws, the stack trace is printed and the file is decoded again with
            // the same options, so the image appears at the same scale but unrotated.
            bitmap = CommonARUtils.rotateImageIfRequired(bitmap, currentPhotoPath);
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = BitmapFactory.decodeFile(currentPhotoPath, bmOptions);
        }
        mBackgroundImage.setImageBitmap(bitmap);
    }

}
