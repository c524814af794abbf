/*
 * Starts ARActivity once storage and camera permissions are in place, passing product details in a
 * Bundle nested under ARG_AR_BUNDLE. requestARPermission asks through a Fragment and navigates at
 * once if permission is already granted or not needed at runtime. Otherwise the host activity must
 * forward its permission result, along with the same bundle, to onRequestPermissionsResult, which
 * then navigates or shows a toast. The createBundle overloads build the bundle from the keys
 * declared here.
 */
package com.garviro.tryon;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class ARNavigator {
    /**
     * Extra key under which the whole argument bundle is stored; the other keys name entries
     * inside that bundle.
     */
    public static final String ARG_AR_BUNDLE = "arg_ar_bundle";
    public static final String ARG_PRODUCT_NAME = "arg_product_name";
    public static final String ARG_PRODUCT_TITLE = "arg_product_title";
    public static final String ARG_PRODUCT_PRICE = "arg_product_price";
    public static final String ARG_PRODUCT_IMAGE = "arg_product_image";
    public static final String ARG_PRODUCT_TYPE = "arg_product_type";
    public static final String ARG_PRODUCT_CODE = "arg_product_code";
    public static final String ARG_MODULE_TYPE = "arg_module_type";
    public static final String ARG_AUTHORITY = "arg_authority";

    /**
     * onRequestPermissionsResult checks against this code and ignores results that carry any other
     * code.
     */
    private static final int PERMISSIONS_REQUEST_AR = 0x65;

    /**
     * Handle AR screen launch request when user clicks on Try It Out button
     */
    public static void requestARPermission(final Fragment fragment, final Bundle bundle) {
        PermissionUtils.getInstance().needPermission(fragment,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                PERMISSIONS_REQUEST_AR,
                new String[]{"Write External Storage", "Camera"},
                new PermissionErrorListener() {
                    @Override
                    public void isAlreadyGranted() {
                        //navigate to AR page
                        navigateToAR(fragment.getActivity(), bundle);
                    }

                    @Override
                    public void BeforeMarshmallow() {
                        navigateToAR(fragment.getActivity(), bundle);
                    }

                    @Override
                    public void onError(String message) {
                        if (message != null && !message.equals("") && !message.isEmpty()) {
                            Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    public static void navigateToAR(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, ARActivity.class);
        if (bundle != null) {
            // With a null bundle, the activity starts without this extra.
            intent.putExtra(ARG_AR_BUNDLE, bundle);
        }
        activity.startActivity(intent);
    }

    public static void onRequestPermissionsResult(Activity activity,
                                                  Bundle bundle,
                                                  int requestCode,
                                                  String[] permissions,
                                                  int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_AR) {
            // Navigates when both grants are present, or when the result holds a single grant. Any
            // denial, or an empty result from an interrupted prompt, falls through to the toast.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                //Permissions granted
                navigateToAR(activity, bundle);
            } else if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //Permissions granted
                navigateToAR(activity, bundle);
            } else {
                Toast.makeText(activity, "Please give permissions to move forward!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static Bundle createBundle(String moduleType, String productType, String authority) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PRODUCT_TYPE, productType);
        bundle.putString(ARG_MODULE_TYPE, moduleType);
        bundle.putString(ARG_AUTHORITY, authority);
        return bundle;
    }

    /**
     * Adds the product name and code to the entries that the three-argument overload sets.
     */
    public static Bundle createBundle(String productName, String productCode, String moduleType, String productType, String authority) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PRODUCT_TYPE, productType);
        bundle.putString(ARG_MODULE_TYPE, moduleType);
        bundle.putString(ARG_AUTHORITY, authority);
        bundle.putString(ARG_PRODUCT_NAME, productName);
        bundle.putString(ARG_PRODUCT_CODE, productCode);
        return bundle;
    }
}
