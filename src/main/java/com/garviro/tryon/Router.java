/*
 * Starts ShowImageActivity for a result, putting the image Uri in the intent under ARG_IMAGE_URI.
 */
package com.garviro.tryon;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class Router {

    public static final String ARG_IMAGE_URI = "arg_image_uri";
    public static final int REQUEST_CODE_SHOW_IMAGE = 201;

    public static void navigateToImageView(Activity activity, Uri imageUri) {
        Intent intent = new Intent(activity, ShowImageActivity.class);
        intent.putExtra(ARG_IMAGE_URI, imageUri);
        // The caller's onActivityResult gets 201 as requestCode, which is how it tells this reply
        // from others.
        activity.startActivityForResult(intent, REQUEST_CODE_SHOW_IMAGE);
    }
}
