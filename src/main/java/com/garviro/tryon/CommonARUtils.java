/*
 * Static helpers for the try-on screens: a progress dialog shown while Picasso loads an image,
 * saving and sharing bitmaps through a FileProvider, briefly blocking repeat clicks, screen
 * measurements, downsampled decoding and EXIF-based rotation, detecting a product type in a name,
 * and querying the front camera. The class holds no mutable state, only constants. Several helpers
 * build on each other: createFile writes into a file from createImageFile, shareImage(Bitmap) gets
 * its Uri from getImageUri, decodeSampledBitmapFromResource uses calculateInSampleSize, and
 * calculateMaxZoom divides getScreenWidth.
 */
package com.garviro.tryon;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.TintContextWrapper;
import androidx.core.content.FileProvider;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonARUtils {

    private static final String TAG = CommonARUtils.class.getSimpleName();

    /**
     * Delay in milliseconds, 1000, before disableClickEvent re-enables a view or menu item.
     */
    private final static long ENABLE_CLICK_TIMING = 1000;

    /**
     * The dialog is returned unshown; callers show and cancel it themselves, and a touch outside
     * does not dismiss it.
     */
    public static ProgressDialog getProgressDialog(Activity activity) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getResources().getString(R.string.service_progrees_bar_title));
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    public interface OnImageListener {
        public void onResourceReady();

        public void onError();
    }

    /**
     * If the activity is null or finishing nothing happens and the listener is never called. For a
     * null or empty url the dialog is shown, cancelled at once and onError is called.
     * onImageListener must be non-null.
     */
    public static void loadImage(final Activity activity, String url, final PZRImageView imgView, final OnImageListener onImageListener) {
        if (activity != null && !activity.isFinishing()) {
            final ProgressDialog progressDialog = getProgressDialog(activity);
            progressDialog.show();

            if (TextUtils.isEmpty(url)) {
                progressDialog.cancel();
                onImageListener.onError();
                return;
            }
            Picasso.get().load(url).into(imgView, new Callback() {
                @Override
                public void onSuccess() {
                    // The load can finish after the activity has started finishing; then both the
                    // dialog cancel and the listener call are skipped.
                    if (activity != null && !activity.isFinishing()) {
                        progressDialog.cancel();
                        onImageListener.onResourceReady();
                    }
                }

                @Override
                public void onError(Exception e) {
                    if (activity != null && !activity.isFinishing()) {
                        progressDialog.cancel();
                        onImageListener.onError();
                    }
                }
            });
        }
    }

    /**
     * The bitmap is built from the drawing cache while caching is still enabled, because turning
     * caching off releases that cache. A view that has not been laid out has no cache to copy.
     */
    public static Bitmap getSnapshot(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bm = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bm;
    }

    /**
     * createTempFile inserts a random part between prefix and suffix, so two calls in the same
     * second still get distinct JPEG_<stamp>_<random>.jpg names. If external storage is
     * unavailable, getExternalFilesDir returns null and createTempFile falls back to the system
     * temp directory.
     */
    public static File createImageFile(Activity activity) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        return image;
    }

    /**
     * Saves the bitmap as a PNG in the app's external Pictures directory. The quality value is
     * ignored for lossless PNG. It returns a content Uri under the authority
     * "<package>.fileprovider", which must match a provider declared in the manifest, or null if
     * writing fails.
     */
    public static Uri getImageUri(Context inContext, Bitmap inImage) {
        Uri imageUri = null;
        try {
            File copyFile = new File(inContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Title" + System.currentTimeMillis() + ".png");
            FileOutputStream fOut = new FileOutputStream(copyFile);
            inImage.compress(Bitmap.CompressFormat.PNG, 90, fOut);
            fOut.close();
            imageUri = FileProvider.getUriForFile(inContext, inContext.getPackageName() + ".fileprovider", copyFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageUri;
    }

    /**
     * Unlike the Bitmap overload, this one adds no read-permission flag, so the given Uri must
     * already be readable by the receiving app.
     */
    public static void shareImage(Activity activity, Uri uri) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/jpeg");
        activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    public static void shareImage(Activity activity, Bitmap bmp) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // If getImageUri fails, the stream extra is null and the chooser opens with no image
        // attached.
        shareIntent.putExtra(Intent.EXTRA_STREAM, getImageUri(activity, bmp));
        shareIntent.setType("image/jpeg");
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    /**
     * The view stays unclickable for ENABLE_CLICK_TIMING ms and is then re-enabled by a runnable
     * posted to the view itself.
     */
    public static void disableClickEvent(final View view) {
        view.setClickable(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (view != null) view.setClickable(true);
            }
        }, ENABLE_CLICK_TIMING);
    }

    public static void disableClickEvent(final MenuItem menuItem) {
        // An item that is already disabled is left alone, so repeated taps within the window
        // schedule no extra re-enable, and the item comes back 1000 ms after the first call.
        if (!menuItem.isEnabled()) {
            return;
        }
        menuItem.setEnabled(false);
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (menuItem != null) {
                    menuItem.setEnabled(true);
                }
            }
        }, ENABLE_CLICK_TIMING);
    }

    /**
     * @param activity : Activity for which to calculate height
     * @return Screen height
     */
    public static float getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics gives the app's display area in the current orientation, which can leave out
        // system bars, unlike getScreenWidth, which uses the real size and the shorter side.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;

    }

    /**
     * @param context : Context for which to calculate height
     * @return Screen height
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);

        return metrics.heightPixels;
    }


    /**
     * @param activity : Activity for which to calculate width
     * @return Screen width, taken as the shorter side of the real display size
     */
    public static float getScreenWidth(Activity activity) {
        Display display = ((WindowManager) activity.getApplication().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);

        // The shorter side is taken so the value is the same in either orientation, e.g. a
        // 1080x2340 display gives 1080 both ways.
        int width = size.y > size.x ? size.x : size.y;
        return width;

    }

    /**
     * @param name : Product name to be checked
     * @return the product type found in the name (a trailing character
     * such as a plural "s" is tolerated), or an empty string if none is found
     */
    public static String checkArticleExists(String name) {
        String[] itemNames;

        // name must be non-null. Splitting on runs of whitespace or hyphens turns "Gold-Rings Set"
        // into Gold, Rings, Set; a leading separator yields an empty first token.
        itemNames = name.split("[\\s-]+");
        // Scanning from the last word means the last matching word decides, e.g. "Ring Pendant"
        // gives "pendant".
        for (int index = itemNames.length - 1; index >= 0; index--) {
            // empty tokens (e.g. from repeated separators) cannot match
            if (itemNames[index].isEmpty()) continue;
            // The second test drops the last character, so "Rings" matches ring. Whole tokens are
            // compared, so "Earrings" fails both ring tests and is matched by the earring test
            // below.
            if (itemNames[index].equalsIgnoreCase("ring")
                    || (itemNames[index].substring(0, itemNames[index].length() - 1).equalsIgnoreCase("ring"))) {
                return "ring";
            } else if (itemNames[index].equalsIgnoreCase("bangle")
                    || (itemNames[index].substring(0, itemNames[index].length() - 1).equalsIgnoreCase("bangle"))) {
                return "bangle";
            } else if (itemNames[index].equalsIgnoreCase("bracelet")
                    || (itemNames[index].substring(0, itemNames[index].length() - 1).equalsIgnoreCase("bracelet"))) {
                return "bracelet";
            } else if (itemNames[index].equalsIgnoreCase("pendant")
                    || (itemNames[index].substring(0, itemNames[index].length() - 1).equalsIgnoreCase("pendant"))) {
                return "pendant";
            } else if (itemNames[index].equalsIgnoreCase("necklace")
                    || (itemNames[index].substring(0, itemNames[index].length() - 1).equalsIgnoreCase("necklace"))) {
                return "necklace";
            } else if (itemNames[index].equalsIgnoreCase("earring")
                    || (itemNames[index].substring(0, itemNames[index].length() - 1).equalsIgnoreCase("earring"))) {
                return "earring";
            }

        }

        return "";
    }


    /**
     * Same shorter-side rule as the Activity overload, but returns an int and uses the given
     * context's window service.
     */
    public static int getScreenWidth(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);

        int width = size.y > size.x ? size.x : size.y;
        return width;

    }

    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resID,
                                                         int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only reads outWidth and outHeight without allocating pixels; the second
        // decodes with the computed sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resID, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resID, options);
    }

    /**
     * Calculate an inSampleSize for use in a {@link BitmapFactory.Options} object when decoding
     * bitmaps using the decode* methods from {@link BitmapFactory}. This implementation calculates
     * the closest inSampleSize that is a power of 2 and will result in the final decoded bitmap
     * having a width and height equal to or larger than the requested width and height.
     *
     * @param options An options object with the out* bounds already populated.
     * @param reqWidth The target width in pixels the image should be resized to.
     * @param reqHeight The target height in pixels the image should be resized to.
     * @return Returns an inSampleSize that is an integer, power-of-2 value that should be used for
     * the resized image.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
                                            int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;

        int inSampleSize = 1;

        // Example: a 4000x3000 image with 1000x1000 requested gives halves 2000x1500; at 1 both
        // are at least 1000, so it doubles to 2; 1500/2=750 is below 1000, so 2 is returned and
        // the decode is 2000x1500.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (((halfHeight / inSampleSize) >= reqHeight)
                    && ((halfWidth / inSampleSize) >= reqWidth)) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }


    public static Activity getActivity(Context context) {
        // Only a TintContextWrapper is unwrapped: base contexts are followed until an Activity is
        // found, or null is returned if none is. Any other context is cast directly, which throws
        // ClassCastException if it is not an Activity.
        if (context instanceof TintContextWrapper) {
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity)context;
                }
                context = ((ContextWrapper)context).getBaseContext();
            }
            return null;
        } else
        return (Activity) context;

    }

    /**
     * The EXIF orientation is read from the file path; orientations other than 90, 180 and 270,
     * including mirrored ones, return img unchanged. When a rotation happens, img is recycled and
     * must not be used afterwards.
     */
    public static Bitmap rotateImageIfRequired(Bitmap img, String selectedImage) throws IOException {
        Bitmap rotatedImage = null;
        ExifInterface ei = new ExifInterface(selectedImage);
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotatedImage = rotateImage(img, 90);
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                rotatedImage = rotateImage(img, 180);
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                rotatedImage = rotateImage(img, 270);
                break;

            default:
                rotatedImage = img;
        }

        return rotatedImage;
    }

    private static Bitmap rotateImage(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // The final true enables filtering for smoother edges. The source is recycled only after
        // the rotated bitmap has been created from it.
        Bitmap rotatedBitmap =  Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        if (source != null && !source.isRecycled()) {
            source.recycle();
        }
        return rotatedBitmap;
    }

    /**
     * Returns null on any failure. A partly written file is deleted before the exception is
     * rethrown to the outer handlers.
     */
    public static File createFile(Activity activity, byte[] data) {
        File pictureFile;
        try {
            pictureFile = CommonARUtils.createImageFile(activity);
            if (pictureFile == null) {
                Log.e(TAG, "Couldn't create media file; check storage permissions?");
                return null;
            }
            try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
                fos.write(data);
            } catch (IOException e) {
                pictureFile.delete();
                throw e;
            }
        } catch (FileNotFoundException e) {
            Log.e(TAG, "File not found: " + e.getMessage());
            return null;
        } catch (IOException e) {
            Log.e(TAG, "I/O error writing file: " + e.getMessage());
            return null;
        }
        return pictureFile;
    }

    public static boolean isAppRunningOnTablet(Context context) {
        // The size constants increase with screen size, so LARGE and XLARGE layouts both count as
        // tablets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static float getDisplayDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int checkFrontCamera(Context context) {
        int frontCameraId = -1;
        // Below API 22 the older Camera API is used; from API 22 on, camera2 is used. Either way,
        // -1 means no front camera was found or the camera list could not be read.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            int numberOfCameras = Camera.getNumberOfCameras();
            android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    frontCameraId = i;
                    break;
                }
            }
        } else {
            CameraManager cameraManager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
            try {
                for (final String cameraId : cameraManager.getCameraIdList()) {
                    CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                    int lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                    if (lensFacing == CameraCharacteristics.LENS_FACING_FRONT) {
                        // The camera2 id string is parsed as an int so it matches the index
                        // returned by the older branch.
                        frontCameraId = Integer.parseInt(cameraId);
                        break;
                    }
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }

        return frontCameraId;
    }

    /**
     * Only the first front-facing camera listed is checked; the result is false when there is none
     * or when access fails.
     */
    public static boolean isFrontCameraFlash(Context context) {
        boolean hasFlash = false;
        CameraManager cameraManager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] cameraIdList = cameraManager.getCameraIdList();
            for (int i = 0; i < cameraIdList.length; i++) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraIdList[i]);
                int lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (lensFacing == CameraCharacteristics.LENS_FACING_FRONT) {
                    hasFlash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                    break;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

        return hasFlash;
    }

    /**
     * Float division, so an imageWidth of 0 gives Infinity. For example, 1080 / 540 gives 2.
     */
    public static float calculateMaxZoom(Activity activity, int imageWidth) {
        return getScreenWidth(activity) / imageWidth;
    }
}
