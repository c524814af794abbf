/*
 * Each public request method checks its runtime permissions through ensurePermissions. If all are
 * already granted it runs its action at once; otherwise it asks only for the missing ones under
 * its own request code and returns without acting. Save and share both snapshot the given layout
 * with Utils.getSnapshot and insert that bitmap into the device's image store. Save then shows an
 * OK dialog, and share hands the stored image's URI to a chooser. The video action starts
 * EarringVideoActivity for a result under REQUEST_CAPTURE_VIDEO.
 */
package com.garviro.earringpoc3frame.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.garviro.earringpoc3frame.R;
import com.garviro.earringpoc3frame.activity.EarringVideoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The earring try-on's camera, save and share actions, each after the permissions it needs. When a
 * permission is missing it is requested; the activity's onRequestPermissionsResult continues the save
 * (105) and share (106) requests.
 */
public class ARHelper {

    /**
     * The three permission codes tell the permission callback which action to resume, while 201
     * comes back through the activity-result path instead.
     */
    public static final int PERMISSIONS_REQUEST_TAKE_VIDEO = 104;
    public static final int PERMISSIONS_REQUEST_SAVE_IMAGE = 105;
    public static final int PERMISSIONS_REQUEST_SHARE_IMAGE = 106;
    public static final int REQUEST_CAPTURE_VIDEO = 201;

    public void requestPermissionForTakeVideo(Activity activity) {
        // Video needs camera, microphone and storage together; if any one is missing, only the
        // missing ones are requested and the activity is not started here.
        if (ensurePermissions(activity, PERMISSIONS_REQUEST_TAKE_VIDEO, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            activity.startActivityForResult(new Intent(activity, EarringVideoActivity.class), REQUEST_CAPTURE_VIDEO);
        }
    }

    public void requestPermissionToSaveImage(Activity activity, View layout, ImageView ivShowProductInfo) {
        if (ensurePermissions(activity, PERMISSIONS_REQUEST_SAVE_IMAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            saveImage(activity, layout, ivShowProductInfo);
        }
    }

    public void requestPermissionToShare(Activity activity, View layout) {
        if (ensurePermissions(activity, PERMISSIONS_REQUEST_SHARE_IMAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            shareImage(activity, layout);
        }
    }

    /**
     * Saves the final screen to the gallery, without the product-info overlay, and says so.
     */
    public void saveImage(Activity activity, View layout, ImageView ivShowProductInfo) {
        // The overlay's prior visibility is kept and restored after the snapshot, so an overlay
        // that was already hidden stays hidden.
        int overlayVisibility = ivShowProductInfo.getVisibility();
        ivShowProductInfo.setVisibility(View.GONE);
        // insertImage stores the bitmap under a title made distinct by the current time in
        // milliseconds and returns the new item's URI as a string, or null if storing failed.
        String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), Utils.getSnapshot(layout),
                "Earring" + System.currentTimeMillis(), null);
        ivShowProductInfo.setVisibility(overlayVisibility);
        // On failure the user gets no dialog; it appears only when a URI came back.
        if (path == null) {
            return;
        }
        CommonAlertDialog.showOkDialog(activity, activity.getString(R.string.saved_image_dialog_title),
                activity.getString(R.string.saved_image_dialog_message),
                new CommonAlertDialog.DialogClickHandler() {
                    // OK has nothing further to do, since the dialog helper already dismisses the
                    // dialog.
                    @Override
                    public void onClickOk() {
                    }
                });
    }

    public void shareImage(Activity activity, View layout) {
        // Sharing also stores a copy in the image store first, because the chooser receives that
        // stored URI rather than the bitmap.
        String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), Utils.getSnapshot(layout),
                "Earring" + System.currentTimeMillis(), null);
        if (path == null) {
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, android.net.Uri.parse(path));
        shareIntent.setType("image/jpeg");
        activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_text_title)));
    }

    private static boolean ensurePermissions(Activity activity, int requestCode, String... permissions) {
        // Before Android 6.0 permissions are granted at install, so there is nothing to check or
        // request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // For example, with camera granted but audio and storage missing, only those two are
        // requested.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        // False tells the caller to do nothing now and wait for the permission callback.
        return false;
    }
}
