package com.quavavel.mobile.thejewelrychannel.obb;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.quavavel.mobile.thejewelrychannel.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The earring try-on's files (the face landmark model sp.dat and the tutorial video) come in the app's
 * main APK expansion file, a zip that Google Play delivers to the OBB folder. This class tells whether
 * it has been delivered and unpacks it into the .tjc folder of the external storage, where the try-on
 * reads the files.
 */
public class ExpansionHelper {

    private static final String TAG = "ExpansionHelper";
    private static final String TARGET_FOLDER = ".tjc";

    public static boolean expansionFilesDelivered(Context context) {
        File mainFile = getMainExpansionFile(context);
        return mainFile != null && mainFile.isFile() && mainFile.length() > 0;
    }

    /**
     * Unpacks the main expansion file in the background behind a progress dialog, then runs onDone on
     * the main thread. When the file is missing or cannot be read, a toast says so and onDone does not
     * run.
     */
    public static void unZipExpansionFile(final Activity activity, final Runnable onDone) {
        final File mainFile = getMainExpansionFile(activity);
        if (mainFile == null || !mainFile.isFile()) {
            Toast.makeText(activity, "Try-on files are not downloaded yet", Toast.LENGTH_SHORT).show();
            return;
        }
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.service_progrees_bar_title));
        progressDialog.setCancelable(false);
        progressDialog.show();
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                try {
                    unzip(mainFile, new File(Environment.getExternalStorageDirectory(), TARGET_FOLDER));
                    return true;
                } catch (IOException e) {
                    Log.e(TAG, "Cannot unpack " + mainFile, e);
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean unpacked) {
                if (!activity.isFinishing()) {
                    progressDialog.dismiss();
                }
                if (unpacked) {
                    onDone.run();
                } else {
                    Toast.makeText(activity, "Try-on files could not be unpacked", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    private static File getMainExpansionFile(Context context) {
        try {
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            return new File(context.getObbDir(), "main." + versionCode + "." + context.getPackageName() + ".obb");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static void unzip(File zip, File targetFolder) throws IOException {
        if (!targetFolder.isDirectory() && !targetFolder.mkdirs()) {
            throw new IOException("Cannot create " + targetFolder);
        }
        try (ZipFile zipFile = new ZipFile(zip)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(targetFolder, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (InputStream in = zipFile.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
