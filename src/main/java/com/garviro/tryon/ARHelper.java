/*
 * Groups the try-on screen's actions that need runtime permissions: sharing or saving a snapshot
 * of a layout, and opening CameraActivity for a first capture or a retake. Each request method
 * asks PermissionUtils for storage permission, and camera permission too where needed. If
 * permission is already granted, or the device predates runtime permissions, the action runs at
 * once; an error message is shown as a long toast. Results of a permission prompt come back
 * through the activity and are matched by the request codes below. The class also decodes a photo
 * into an ImageView and detects tablet-sized screens.
 */
package com.garviro.tryon;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

public class ARHelper {

		/**
		 * Request codes that openCamera passes to startActivityForResult, so a result handler can
		 * tell a first capture from a retake.
		 */
		public static final int REQUEST_IMAGE_CAPTURE = 202;
		public static final int REQUEST_IMAGE_RE_CAPTURE = 203;
		/**
		 * Permission request codes. Take-picture and retake-picture both use
		 * PERMISSIONS_REQUEST_AR, so a permission result alone cannot tell them apart.
		 */
		public static final int PERMISSIONS_REQUEST_AR = 0x66;
		public static final int PERMISSIONS_REQUEST_SHARE_IMAGE = 0x6A;
		public static final int PERMISSIONS_REQUEST_SAVE_IMAGE = 0x69;

	/**
	 * Requests storage permission, then shares a snapshot of the given layout
	 */
	public void requestPermissionToShare(final Activity activity, final View layout) {
			PermissionUtils.getInstance().needPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
							PERMISSIONS_REQUEST_SHARE_IMAGE, "Write External Storage", new PermissionErrorListener() {
									@Override
									public void isAlreadyGranted() {
											shareImage(activity, layout);
									}

									@Override
									public void BeforeMarshmallow() {
											shareImage(activity, layout);
									}

									@Override
									public void onError(String message) {
											// Null or empty messages are skipped, so no blank
											// toast appears.
											if (message != null && !message.equals("") && !message.isEmpty()) {
													Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
											}
									}
							});
	}

	/**
	 * Same flow as requestPermissionToShare, but on the granted path the snapshot is saved instead
	 * of shared.
	 */
	public void requestPermissionToSaveImage(final Activity activity, final View layout) {
			PermissionUtils.getInstance().needPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
							PERMISSIONS_REQUEST_SAVE_IMAGE, "Write External Storage", new PermissionErrorListener() {
									@Override
									public void isAlreadyGranted() {
											saveImage(activity, layout);
									}

									@Override
									public void BeforeMarshmallow() {
											saveImage(activity, layout);
									}

									@Override
									public void onError(String message) {
											if (message != null && !message.equals("") && !message.isEmpty()) {
													Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
											}
									}
							});
	}

	/**
	 * Requests storage and camera permissions, then opens the camera to take a picture
	 */
	public void requestPermissionForTakePicture(final Activity activity) {
			PermissionUtils.getInstance().needPermission(activity,
							new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
							PERMISSIONS_REQUEST_AR,
							new String[]{"Write External Storage", "Camera"},
							new PermissionErrorListener() {
									@Override
									public void isAlreadyGranted() {
											openCamera(activity, REQUEST_IMAGE_CAPTURE);
									}

									@Override
									public void BeforeMarshmallow() {
											openCamera(activity, REQUEST_IMAGE_CAPTURE);
									}

									@Override
									public void onError(String message) {
											if (message != null && !message.equals("") && !message.isEmpty()) {
													Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
											}
									}
							});
	}

	/**
	 * Requests storage and camera permissions, then opens the camera to retake the picture
	 */
	public void requestPermissionForRetakePicture(final Activity activity) {
			// Differs from requestPermissionForTakePicture only in the request code it passes to
			// openCamera.
			PermissionUtils.getInstance().needPermission(activity,
							new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
							PERMISSIONS_REQUEST_AR,
							new String[]{"Write External Storage", "Camera"},
							new PermissionErrorListener() {
									@Override
									public void isAlreadyGranted() {
											openCamera(activity, REQUEST_IMAGE_RE_CAPTURE);
									}

									@Override
									public void BeforeMarshmallow() {
											openCamera(activity, REQUEST_IMAGE_RE_CAPTURE);
									}

									@Override
									public void onError(String message) {
											if (message != null && !message.equals("") && !message.isEmpty()) {
													Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
											}
									}
							});
	}

	public void openCamera(Activity activity, int requestCode) {
			// CameraActivity is started for a result, so its result comes back to the caller
			// tagged with requestCode.
			Intent intent = new Intent(activity, CameraActivity.class);
			activity.startActivityForResult(intent, requestCode);
	}

	public void saveImage(final Activity activity, final View layout) {
			Bitmap bitmap = CommonARUtils.getSnapshot(layout);
			// When getImageUri returns null, the method returns before the confirmation alert is
			// shown.
			if (CommonARUtils.getImageUri(activity, bitmap) == null) {
					return;
			}
			DialogUtils.showAlert(activity, "Your image has been saved", "OK", null);
	}

	public void shareImage(final Activity activity, final View layout) {
			Bitmap bitmap = CommonARUtils.getSnapshot(layout);
			CommonARUtils.shareImage(activity, bitmap);
	}

	public void setPic(String currentPhotoPath, ImageView mImageView) {
			// Get the dimensions of the bitmap
			BitmapFactory.Options bmOptions = new BitmapFactory.Options();
			// With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and
			// allocates no pixels.
			bmOptions.inJustDecodeBounds = true;

			BitmapFactory.decodeFile(currentPhotoPath, bmOptions);
			int photoW = bmOptions.outWidth;
			int photoH = bmOptions.outHeight;

			// Set bitmap options to scale the image decode target
			bmOptions.inJustDecodeBounds = false;
			// A sample size of 4 decodes each side at a quarter of its size; for example, a
			// 4000x3000 photo becomes 1000x750.
			bmOptions.inSampleSize = 4;
			bmOptions.inPurgeable = true;

			// Decode the JPEG file into a Bitmap
			Bitmap bitmap = BitmapFactory.decodeFile(currentPhotoPath, bmOptions);
			try {
					// Rotates the decoded bitmap to match the file's recorded orientation. If that
					// throws, the file is decoded again without rotation and that bitmap is shown.
					bitmap = CommonARUtils.rotateImageIfRequired(bitmap, currentPhotoPath);
			} catch (Exception e) {
					e.printStackTrace();
					bitmap = BitmapFactory.decodeFile(currentPhotoPath, bmOptions);
			}

			// Associate the Bitmap to the ImageView
			mImageView.setImageBitmap(bitmap);
	}

	public static boolean isTablet(Context context) {
			// Masks the size bits of screenLayout and counts only LARGE or XLARGE as a tablet;
			// SMALL, NORMAL and UNDEFINED return false.
			return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE
							|| (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
	}

}
