/*
 * Decodes camera JPEG bytes, turns landscape images upright and mirrors them horizontally. The
 * result is written to the external storage root as Captured_<name>.jpg at full quality. A static
 * counter shared by all instances runs the Runnable of whichever task finishes third and then
 * resets, so captures are counted in groups of three.
 */
package com.garviro.earringpoc3frame.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SavePhotoTask extends AsyncTask<byte[], String, String> {

    private String mPhotoName = "";
    /**
     * Static and unsynchronised, but it is only touched in onPostExecute, which runs on the main
     * thread.
     */
    public static int count;
    public Runnable mRunnable;
    private Activity mActivity;

    public SavePhotoTask(Activity activity, String photoName, Runnable runnable) {
        mPhotoName = "Captured_" + photoName;
        this.mRunnable = runnable;
        this.mActivity = activity;
    }

    @Override
    protected String doInBackground(byte[]... jpeg) {
        File photo = new File(Environment.getExternalStorageDirectory(), mPhotoName + ".jpg");
        if (photo.exists()) {
            photo.delete();
        }
        Bitmap originalImage = BitmapFactory.decodeByteArray(jpeg[0], 0, jpeg[0].length);
        Matrix matrix = new Matrix();
        matrix.postRotate(fixOrientation(originalImage));
        // preScale puts the mirror before the rotation, so pixels are flipped along the original x
        // axis first and then rotated.
        matrix.preScale(-1, 1);
        Bitmap rotatedImage = Bitmap.createBitmap(originalImage, 0, 0, originalImage.getWidth(),
                originalImage.getHeight(), matrix, true);
        originalImage.recycle();
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(photo.getPath());
            rotatedImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            rotatedImage.recycle();
        } catch (IOException e) {
            Log.e("PictureDemo", "Exception in photoCallback", e);
        }

        // Always yields null; onPostExecute ignores the value.
        return (null);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        count++;
        // Example: tasks A, B and C finish in that order. Count reaches 1, 2, then 3, so C's
        // runnable runs and count returns to 0.
        if (count == 3) {
            mRunnable.run();
            count = 0;
        }
    }

    private static int fixOrientation(Bitmap originalImage) {
        int degree = 0;
        // Wider than tall gives 90 degrees; square or portrait images get 0.
        if (originalImage.getWidth() > originalImage.getHeight()) {
            degree = 90;
        }
        return degree;
    }

    /**
     * Scales only the width. toShiftImageW × (semiScreenWidth / toShiftImageW) comes back to about
     * semiScreenWidth, truncated by the cast. For example, 400 and 540 give a ratio of 1.35 and a
     * width of 540, while the height stays unchanged.
     */
    public static Bitmap getScaledBitmap(Bitmap originalImage, int toShiftImageW, int semiScreenWidth) {
        originalImage.getWidth();
        int height = originalImage.getHeight();
        float onOffsetRatio = semiScreenWidth / (float) (toShiftImageW);
        int onOffset = (int) (toShiftImageW * onOffsetRatio);
        return Bitmap.createScaledBitmap(originalImage, onOffset, height, true);
    }
}
