package com.quarinix.mobile.ecommercereferenceapp.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * This class used to expose an APIs that help in file manipulation
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * This method used to read file in bytes and return it
     *
     * @param context: context of the current application
     * @param resourceId: resource id of the wanted file that is stored in raw folder
     * @return opened resource raw data stream
     */
    public static InputStream loadRawResource(Context context, int resourceId) {
        // The caller owns the returned stream and must close it.
        return context.getResources().openRawResource(resourceId);
    }

    /**
     * This method used to get the content of the json file from mocked in assets folder
     *
     * @param context: The application context of the phone
     * @param fileName: the name of the json file
     * @return String content of the file
     */
    public static String loadJSONFromAsset(Context context, String fileName) {
        String json = null;
        try {

            InputStream is = context.getAssets().open(fileName);

            // The whole asset is read into one buffer sized by available() and then decoded as
            // UTF-8.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);
            is.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            // Any IOException, such as a missing asset, makes the method return null rather than
            // throw.
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
