/*
 * Writes files under the root of external storage. copyAsset copies an APK asset into a subfolder
 * unless the target already exists, and saveBitmap writes a bitmap as PNG, replacing any earlier
 * file. Both only log or print failures, so callers get no signal that a write failed. Callers
 * reach the methods through the shared object from getInstance().
 */
package com.garviro.earring.poc.utils;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    public static FileUtils instance;

    private void FileUtils(){}

    /**
     * Creates the shared instance on the first call and returns the same one afterwards.
     */
    public static FileUtils getInstance(){
        if(instance == null)
        {
            instance = new FileUtils();
        }
        return instance;
    }

    /**
     * The asset is opened by nameFile from the assets root and written to copyTo/nameFile under
     * external storage. If a file already exists there, it is left untouched and the method
     * returns at once.
     */
    public void copyAsset(Activity aty, String copyFolder, String copyTo, String nameFile) {
        File file = new File(Environment.getExternalStorageDirectory(), "/"
                + copyTo + "/" + nameFile);
        if (file.exists()) {
            return;
        }
        AssetManager assetManager = aty.getAssets();
        InputStream in = null;
        OutputStream out = null;
        File folder = new File(Environment.getExternalStorageDirectory(), "/"
                + copyTo);
        // mkdir creates only the last path segment, so copyTo's parent directories must already
        // exist.
        if (!folder.exists()) {
            folder.mkdir();
        }

        try {
            in = assetManager.open(nameFile);
            File outFile = new File(folder.getAbsolutePath() + "/" + nameFile);
            out = new FileOutputStream(outFile);
            copyFile(in, out);
            // Each stream is set to null after closing so the catch block does not close it a
            // second time.
            in.close();
            in = null;
            out.flush();
            out.close();
            out = null;
        } catch (final Exception e) {
            Log.e("tag", e.getMessage());
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ignored) {
            }
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
            // Removes a partial output so the next call does not find it and skip the copy.
            file.delete();
        }
    }

    private void copyFile(InputStream in, OutputStream out) throws IOException {
        // Copies in 1 KB chunks. read returns -1 only at end of stream, and each write uses the
        // returned count because the last chunk may be short.
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    public void saveBitmap(final Bitmap bitmap, String filePath, String fileName) {

        FileOutputStream out = null;
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File dir = new File(dirPath + "/" + filePath);
        // mkdirs creates any missing parent folders, unlike the mkdir used by copyAsset.
        if (!dir.exists()) dir.mkdirs();
        File file = new File(dir, fileName);
        if (file.exists()) {
            file.delete();
        }
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the encoder ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whether or not compression failed. Errors are only printed.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
