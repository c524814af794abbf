/*
 * Routes a product to the right try-on screen once storage and camera permissions are granted.
 * createBundle packs product name, code, type and image list under the ARG_ keys;
 * requestARPermission asks a fragment for both permissions and on success calls navigateToAR, as
 * does onRequestPermissionsResult when the system answers request code 101. navigateToAR sends
 * earrings to EarringActivity, going through ExpansionHelper first when its two data files are not
 * on external storage, and every other product type to ARActivity, in each case passing the whole
 * bundle as the ARG_AR_BUNDLE extra.
 */
package com.quavavel.mobile.thejewelrychannel.tryon.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.garviro.earringpoc3frame.activity.EarringActivity;
import com.quavavel.mobile.thejewelrychannel.obb.ExpansionHelper;
import com.quavavel.mobile.thejewelrychannel.tryon.activity.ARActivity;

import java.io.File;
import java.util.ArrayList;

public class ARNavigator {

    public static final String ARG_PRODUCT_TYPE = "arg_product_type";
    public static final String ARG_PRODUCT_NAME = "arg_product_name";
    public static final String ARG_PRODUCT_CODE = "arg_product_code";
    public static final String ARG_PRODUCT_IMAGE_URL_LIST = "arg_product_image";
    public static final String ARG_AR_BUNDLE = "arg_ar_bundle";

    /**
     * Only results carrying this code are acted on by onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_REQUEST_AR = 101;

    /**
     * The Activity is read from the fragment when a callback runs, not when the request is made.
     */
    public static void requestARPermission(final Fragment fragment, final Bundle bundle) {
        PermissionUtils.getInstance().needPermission(fragment,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_AR
                , new String[]{"Write External Storage", "Camera"}, new PermissionErrorListener() {
                    @Override
                    public void isAlreadyGranted() {
                        navigateToAR(fragment.getActivity(), bundle);
                    }

                    @Override
                    public void BeforeMarshmallow() {
                        navigateToAR(fragment.getActivity(), bundle);
                    }

                    @Override
                    public void onError(String error) {
                        Toast.makeText(fragment.getActivity(), error, Toast.LENGTH_LONG).show();
                    }
                });

    }

    public static void navigateToAR(final Activity activity, final Bundle bundle) {
        // A null bundle does nothing; a non-null one must carry a product type, since
        // equalsIgnoreCase is called on it directly.
        if (bundle != null) {
            // Case is ignored, so "Earring" and "EARRING" both match "earring".
            if (bundle.getString(ARG_PRODUCT_TYPE).equalsIgnoreCase
                    (Constants.PRODUCT_EARING)) {
                // Both files sit in the hidden .tjc folder at the external storage root; with a
                // root of /storage/emulated/0 this one is /storage/emulated/0/.tjc/sp.dat.
                File objFile = new File(Environment.getExternalStorageDirectory()
                        + File.separator + ".tjc" + File.separator + "sp.dat");
                File videoFile = new File(Environment.getExternalStorageDirectory() + File.separator +
                        ".tjc" + File.separator + "earring_tutorial_video.mp4");
                // Both files must exist to skip the expansion step; if either is missing, the
                // launch is handed to ExpansionHelper instead.
                if (objFile.exists() && videoFile.exists()) {
                    Intent intent = new Intent(activity, EarringActivity.class);
                    intent.putExtra(ARNavigator.ARG_AR_BUNDLE, bundle);
                    activity.startActivity(intent);
                } else {
                    // The activity starts only if and when ExpansionHelper runs this Runnable,
                    // which builds the same intent as the branch above.
                    ExpansionHelper.unZipExpansionFile(activity, new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(activity, EarringActivity.class);
                            intent.putExtra(ARNavigator.ARG_AR_BUNDLE, bundle);
                            activity.startActivity(intent);
                        }
                    });
                }
            } else {
                // Every product type other than earring, unknown ones included, opens ARActivity.
                Intent intent = new Intent(activity, ARActivity.class);
                intent.putExtra(ARG_AR_BUNDLE, bundle);
                activity.startActivity(intent);
            }
        }
    }

    public static void onRequestPermissionsResult(final Fragment fragment, final Bundle bundle,
                                                  int requestCode,
                                                  @NonNull String permissions[],
                                                  @NonNull int[] grantResults) {
        // Other request codes are ignored, so this can be called for every permission result.
        if (requestCode == PERMISSIONS_REQUEST_AR) {
            // Two granted results navigate; for example [GRANTED, DENIED], or an empty array from
            // a cancelled request, falls through to the toast.
            if ((grantResults.length == 2) && (grantResults[0]
                    == PackageManager.PERMISSION_GRANTED)
                    && (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                navigateToAR(fragment.getActivity(), bundle);
            } else if (grantResults.length == 1 && (grantResults[0]
                    == PackageManager.PERMISSION_GRANTED)) {
                // A one-element result that is granted also navigates.
                navigateToAR(fragment.getActivity(), bundle);
            } else {
                Toast.makeText(fragment.getActivity(), "Please give permissions to move forward!",
                        Toast.LENGTH_SHORT).show();
            }
        }


    }

    /**
     * Returns a fresh Bundle in the shape navigateToAR reads; productType should be one of the
     * Constants PRODUCT_ values, and a null type makes navigateToAR fail on its comparison.
     */
    public static Bundle createBundle(String productName, String productCode,
                                      String productType, ArrayList<String> productImageList) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PRODUCT_TYPE, productType);
        bundle.putString(ARG_PRODUCT_NAME, productName);
        bundle.putString(ARG_PRODUCT_CODE, productCode);
        bundle.putStringArrayList(ARG_PRODUCT_IMAGE_URL_LIST, productImageList);
        return bundle;
    }
}
