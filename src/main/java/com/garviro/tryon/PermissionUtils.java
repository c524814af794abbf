package com.garviro.tryon;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks runtime permissions and asks for the missing ones. The listener hears BeforeMarshmallow
 * (granted at install), isAlreadyGranted, or, when the user has turned a permission down before,
 * onError with the names of those permissions; the answer to a request arrives in the caller's
 * onRequestPermissionsResult with the given request code, for the missing permissions only.
 */
public class PermissionUtils {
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

    public void needPermission(Activity activity, String[] permissions, int requestCode,
                               String[] permissionNames, PermissionErrorListener listener) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            listener.BeforeMarshmallow();
            return;
        }
        List<String> missing = missing(activity, permissions);
        if (missing.isEmpty()) {
            listener.isAlreadyGranted();
            return;
        }
        List<String> refused = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (missing.contains(permissions[i])
                    && ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                refused.add(permissionNames[i]);
            }
        }
        reportRefused(refused, listener);
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    @SuppressWarnings("deprecation")
    public void needPermission(Fragment fragment, String[] permissions, int requestCode,
                               String[] permissionNames, PermissionErrorListener listener) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            listener.BeforeMarshmallow();
            return;
        }
        List<String> missing = missing(fragment.requireContext(), permissions);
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

    private static void reportRefused(List<String> refusedNames, PermissionErrorListener listener) {
        if (!refusedNames.isEmpty()) {
            listener.onError("Please allow " + android.text.TextUtils.join(", ", refusedNames)
                    + " permission to move forward");
        }
    }
}
