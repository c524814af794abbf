/*
 * Two overloads hold the real flow, one for an activity and one for a fragment, and the
 * single-permission overload wraps its arguments into one-element arrays for the activity one.
 * Both check the platform level first, then build the missing list with missing(), report refused
 * names through reportRefused(), and finally request only the missing permissions. The singleton
 * keeps no state between calls.
 */
package com.quavavel.mobile.thejewelrychannel.tryon.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the runtime permissions the try-on needs. Before Android 6 they were granted at install
 * (BeforeMarshmallow); when all are granted already the listener hears isAlreadyGranted; otherwise
 * the missing ones are requested, and the caller's onRequestPermissionsResult continues. The names of
 * permissions the user has refused before are reported through onError.
 */
public class PermissionUtils {

    /**
     * Created lazily on the first getInstance call and reused after that.
     */
    private static PermissionUtils instance;

    public static PermissionUtils getInstance() {
        if (instance == null) {
            instance = new PermissionUtils();
        }
        return instance;
    }

    public void needPermission(Activity activity, String permission, int requestCode,
                               String permissionName, PermissionErrorListener listener) {
        needPermission(activity, new String[]{permission}, requestCode, new String[]{permissionName}, listener);
    }

    /**
     * permissions and permissionNames are parallel, so permissionNames[i] must name
     * permissions[i], and it is read only for a missing permission that shows a rationale.
     */
    public void needPermission(Activity activity, String[] permissions, int requestCode,
                               String[] permissionNames, PermissionErrorListener listener) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            listener.BeforeMarshmallow();
            return;
        }
        // With camera granted and storage not, missing is just the storage permission, so only
        // that one is requested.
        List<String> missing = missing(activity, permissions);
        if (missing.isEmpty()) {
            listener.isAlreadyGranted();
            return;
        }
        List<String> refused = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // The rationale check is true only after an earlier denial, so first-time requests are
            // never reported as refused.
            if (missing.contains(permissions[i]) && ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                refused.add(permissionNames[i]);
            }
        }
        // onError runs before the request and does not stop it; the system dialog still follows.
        reportRefused(refused, listener);
        // The outcome comes back through onRequestPermissionsResult with this requestCode.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    public void needPermission(Fragment fragment, String[] permissions, int requestCode,
                               String[] permissionNames, PermissionErrorListener listener) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            listener.BeforeMarshmallow();
            return;
        }
        List<String> missing = missing(fragment.getActivity(), permissions);
        if (missing.isEmpty()) {
            listener.isAlreadyGranted();
            return;
        }
        List<String> refused = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (missing.contains(permissions[i]) && fragment.shouldShowRequestPermissionRationale(permissions[i])) {
                refused.add(permissionNames[i]);
            }
        }
        reportRefused(refused, listener);
        // Requesting through the fragment sends the result to the fragment's own
        // onRequestPermissionsResult.
        fragment.requestPermissions(missing.toArray(new String[0]), requestCode);
    }

    private static List<String> missing(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    private static void reportRefused(List<String> refused, PermissionErrorListener listener) {
        if (!refused.isEmpty()) {
            // Refused names "Camera" and "Storage" give "Camera, Storage permission is needed to
            // move forward".
            listener.onError(TextUtils.join(", ", refused) + " permission is needed to move forward");
        }
    }
}
