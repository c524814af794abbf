/*
 * Writes one bitmap into the .vgl/screensorts folder in the background and counts saves in a
 * static counter shared by every instance. After each save, onPostExecute checks that counter; at
 * exactly 4 it resets it to 0 and calls this instance's listener.
 */
package com.garviro.earring.poc.task;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.garviro.earring.poc.interfaces.OnSaveCompleteListener;
import com.garviro.earring.poc.utils.FileUtils;

/**
 * Saves a bitmap with AsyncTask; the listener is notified after every fourth save
 */
public class SaveImageTask extends AsyncTask<Void, Void, Void> {
    private OnSaveCompleteListener mOnSaveCompleteListener;
    private Bitmap mBitmap;
    private String mFileName;

    /**
     * Shared across instances, so the fourth completed save, from whichever task, fires the
     * callback.
     */
    public static int count = 0;

    public SaveImageTask(OnSaveCompleteListener listener, Bitmap bitmap, String fileName) {
        this.mOnSaveCompleteListener = listener;
        this.mBitmap = bitmap;
        this.mFileName = fileName;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... voids) {

        FileUtils.getInstance().saveBitmap(mBitmap, ".vgl/screensorts", mFileName);

        count++;
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        if (count == 4) {
            count = 0;
            mOnSaveCompleteListener.onComplete();
        }
    }
}
