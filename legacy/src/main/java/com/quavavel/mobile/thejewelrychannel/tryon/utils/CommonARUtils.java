package com.quavavel.mobile.thejewelrychannel.tryon.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.quavavel.mobile.thejewelrychannel.tryon.view.PZRConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Helpers of the photo try-on: the article type of a product name, snapshots of the try-on screen
 * (saved to the gallery or shared), the captured photo's file and rotation, the bangle zoom limit and
 * the click debounce.
 */
public class CommonARUtils {

    private static final String TAG = CommonARUtils.class.getSimpleName();

    private final static long ENABLE_CLICK_TIMING = 1000;

    /**
     * The try-on article a product is, from the last word of its article type that names one ("ring",
     * "bangle", "bracelet", "pendant", "necklace" or "earring", singular or plural); empty when none
     * does.
     */
    public static String checkArticleExists(String name) {
        String[] itemNames = name.split("[\\s-]+");
        String[] articles = {"ring", "bangle", "bracelet", "pendant", "necklace", "earring"};
        for (int index = itemNames.length - 1; index >= 0; index--) {
            String item = itemNames[index].trim();
            if (item.isEmpty()) {
                continue;
            }
            for (String article : articles) {
                if (item.equalsIgnoreCase(article) || item.equalsIgnoreCase(article + "s")) {
                    return article;
                }
            }
        }
        return "";
    }

    public static void disableClickEvent(final View view) {
        view.setClickable(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, ENABLE_CLICK_TIMING);
    }

    /**
     * A bangle or bracelet may be zoomed until it is as wide as the screen: the zoom limit is the screen
     * width over the ornament image's width.
     */
    public static void calculateBangleMaxZoom(Activity activity) {
        if (Constants.PRODUCT_BANGLE.equalsIgnoreCase(Constants.PRODUCT_TYPE)
                || Constants.PRODUCT_BRACELET.equalsIgnoreCase(Constants.PRODUCT_TYPE)) {
            float maxZoom = getScreenWidth(activity) / (float) Constants.PRODUCT_IMG_WIDTH;
            PZRConfig.PRODUCT_ZOOM_MAX = Math.max(maxZoom, PZRConfig.PENDANT_NECKLACE_BRACELET_BANGLE_ZOOM_MIN);
        }
    }

    public static int getScreenWidth(Activity activity) {
        Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        return size.y > size.x ? size.x : size.y;
    }

    public static Bitmap getSnapshot(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bm = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bm;
    }

    /**
     * Saves the image to the gallery and returns its content Uri (null if the gallery refused it).
     */
    public static Uri getImageUri(Context inContext, Bitmap inImage) {
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage,
                "Title" + System.currentTimeMillis(), null);
        return path == null ? null : Uri.parse(path);
    }

    public static void shareImage(Activity activity, Bitmap bmp) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, getImageUri(activity, bmp));
        shareIntent.setType("image/jpeg");
        activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    /**
     * Writes a captured JPEG to a new file in the app's pictures folder; null when it cannot be
     * written.
     */
    public static File createFile(Activity activity, byte[] data) {
        try {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File pictureFile = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
            try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
                fos.write(data);
            } catch (IOException e) {
                pictureFile.delete();
                throw e;
            }
            return pictureFile;
        } catch (IOException e) {
            Log.e(TAG, "I/O error writing file: " + e.getMessage());
            return null;
        }
    }

    /**
     * Turns the photo upright as its EXIF orientation says.
     */
    public static Bitmap rotateImageIfRequired(Bitmap img, String selectedImage) throws IOException {
        ExifInterface ei = new ExifInterface(selectedImage);
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateImage(img, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateImage(img, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateImage(img, 270);
            default:
                return img;
        }
    }

    private static Bitmap rotateImage(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap rotatedBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        source.recycle();
        return rotatedBitmap;
    }
}
