package com.garviro.earring.poc.others;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.garviro.earring.poc.activity.EarringActivity;
import com.garviro.earring.poc.utils.FileUtils;
import com.garviro.earring.poc.utils.PermissionErrorListener;
import com.garviro.earring.poc.utils.PermissionUtils;

public class EarringNavigator {
    /**
     * The result handlers in this class have no case for this code, so a later grant here triggers
     * nothing from them.
     */
    public static final int PERMISSIONS_REQUEST_STORAGE = 501;

    /**
     * Start the earring activity.
     *
     * @param context the context used to start the activity
     */
    public static void NavigateToEarringAR(Context context) {
        Intent intent = new Intent(context, EarringActivity.class);
        context.startActivity(intent);
    }

    /**
     * The result handlers below react only to this code, so it must match the one passed to
     * needPermission.
     */
    private static final int PERMISSIONS_REQUEST_AR = 1001;
    public static final String ARG_AR_BUNDLE = "arg_ar_bundle";
    public static final String ARG_PRODUCT_TYPE = "arg_product_type";
    public static final String ARG_PRODUCT_TITLE = "arg_product_title";
    public static final String ARG_MODULE_TYPE = "arg_module_type";
    public static final String ARG_AUTHORITY = "arg_authority";

    /**
     * Requests storage and camera permissions and navigates to the AR activity when they are granted
     *
     * @param fragment Fragment instance from where permisssion is requested
     */
    public static void requestARPermission(final Fragment fragment, final Bundle bundle) {
        // Permission names and labels are paired by position. If access is already granted, or no
        // runtime prompt is needed, navigation happens at once. Otherwise the result arrives
        // through the activity's onRequestPermissionsResult.
        PermissionUtils.getInstance().needPermission(fragment, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_AR, new String[]{"Write External Storage", "Camera"},
                new PermissionErrorListener() {
            @Override
            public void isAlreadyGranted() {
                navigateToAR(fragment.getActivity(), bundle);
            }

            @Override
            public void BeforeMarshmallow() {
                navigateToAR(fragment.getActivity(), bundle);
            }

            @Override
            public void onError(String toast) {
                Toast.makeText(fragment.getActivity(), toast, Toast.LENGTH_LONG).show();
            }

        });
    }

    /**
     * Handles the permission result and navigates to the AR activity if the permissions were granted
     *
     * @param mActivity      needed for showing Toast for no permission
     * @param bundleForLens  Data being used in case permission is given
     * @param requestCode    permission being request type
     * @param permissionList Permission being requested
     * @param grantResults   Permission specifying Permission Sttatus
     */
    public static void onRequestPermissionsResultEarring(@NonNull Activity mActivity, Bundle bundleForLens, int requestCode, @NonNull String permissionList[], @NonNull int[] grantResults) {
        // Any other request code is ignored.
        switch (requestCode) {
            /*
             * THis switch condition will check for all type of permission & case will be triggered based on it.
             * */
            case PERMISSIONS_REQUEST_AR:
                // Navigates only if both requested permissions were granted.
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    navigateToAR(mActivity, bundleForLens);
                } else if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    navigateToAR(mActivity, bundleForLens);
                } else {
                    Toast.makeText(mActivity, "Please give permissions to move forward!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * This method copies the detector data and starts the AR(Augmented reality) Activity.
     *
     * @param mActivity     Reference of the Source activity
     * @param bundleForLens Data being passed to AR activity
     */
    public static void navigateToAR(Activity mActivity, Bundle bundleForLens) {

        // Copies the sp.dat asset into .vgl before the activity starts. This runs on the calling
        // thread.
        FileUtils.getInstance().copyAsset(mActivity, "file:///android_asset/sp.dat", ".vgl", "sp.dat");
        Intent intent = new Intent(mActivity, EarringActivity.class);
        intent.putExtra(ARG_AR_BUNDLE, bundleForLens);
        mActivity.startActivity(intent);
    }

    public static void navigateToARActivity(Activity mActivity, Bundle bundleForLens) {
        // Implicit intent resolved by action string. startActivity throws
        // ActivityNotFoundException if no installed activity declares this action. Unlike
        // navigateToAR, no asset is copied.
        Intent intent = new Intent("com.garviro.tryon.another.module.ARActivity");
        intent.putExtra(ARG_AR_BUNDLE, bundleForLens);
        mActivity.startActivity(intent);
    }


    /**
     * Handles the permission result and navigates to the AR activity if the permissions were granted
     *
     * @param mActivity      needed for showing Toast for no permission
     * @param bundleForLens  Data being used in case permission is given
     * @param requestCode    permission being request type
     * @param permissionList Permission being requested
     * @param grantResults   Permission specifying Permission Sttatus
     */
    public static void onRequestPermissionsResult(@NonNull Activity mActivity, Bundle bundleForLens, int requestCode, @NonNull String permissionList[], @NonNull int[] grantResults) {


        // Same handling as onRequestPermissionsResultEarring. Only the AR request code is acted
        // on.
        switch (requestCode) {
            /*
             * THis switch condition will check for all type of permission & case will be triggered based on it.
             * */
            case PERMISSIONS_REQUEST_AR:
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    navigateToAR(mActivity, bundleForLens);
                } else if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    navigateToAR(mActivity, bundleForLens);
                } else {
                    Toast.makeText(mActivity, "Please give permissions to move forward!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Requests the storage permission and saves the detector data when it is granted
     *
     * @param mActivity Activity instance from where permisssion is requested
     */
    public static void requestPermissionToDetectorData(final Activity mActivity) {
        // Only the storage permission is requested here.
        PermissionUtils.getInstance().needPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                PERMISSIONS_REQUEST_STORAGE, "Write External Storage", new PermissionErrorListener() {

            @Override
            public void isAlreadyGranted() {
                saveDetectorData(mActivity);
            }

            @Override
            public void BeforeMarshmallow() {
                saveDetectorData(mActivity);
            }


            @Override
            public void onError(String toast) {
                Toast.makeText(mActivity, toast, Toast.LENGTH_LONG).show();
            }

        });
    }

    /**
     * Save detector data.
     *
     * @param mActivity the m activity
     */
    public static void saveDetectorData(Activity mActivity) {
        // Performs the same asset copy that navigateToAR does before launching.
        FileUtils.getInstance().copyAsset(mActivity, "file:///android_asset/sp.dat", ".vgl", "sp.dat");
    }
}
