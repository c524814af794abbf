/*
 * Copies one bundled asset to the root of external storage under the same file name, through a
 * lazily created shared instance. copyAsset opens the asset at sourceDirectory + fileName, and
 * copyFile streams it across in 1 KB chunks. Failures are logged rather than thrown, and the
 * finally block closes whichever streams were opened.
 */
package com.garviro.tryon;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    public static FileUtils instance;

    public static FileUtils getInstance() {
        if(instance == null) {
            instance = new FileUtils();
        }
        return instance;
    }

    private void FileUtils() {
    }

    public void copyAsset(Activity activity, String sourceDirectory, String fileName) {
        AssetManager assetManager = activity.getAssets();
        InputStream in = null;
        OutputStream out = null;
        try {
            // Plain concatenation: "models/" + "ring.png" opens models/ring.png, so
            // sourceDirectory needs its trailing separator.
            String file = sourceDirectory + fileName;
            in = assetManager.open(file);
            out = new FileOutputStream(Environment
                    .getExternalStorageDirectory().toString()
                    + "/" + fileName);
            copyFile(in, out);
            in.close();
            out.flush();
            out.close();
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        // read returns -1 only at end of stream. Writing just the bytes read keeps a short final
        // chunk from copying stale buffer contents.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
