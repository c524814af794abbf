/*
 * Camera screen that takes or picks the photo used for try-on. It shows a product-specific overlay
 * over a live CameraView and hands the photo path back through CameraHelper, together with its
 * source ("camera" or "gallery") and the chosen overlay side. Constants.PRODUCT_TYPE decides the
 * overlay drawables, whether the left/right toggles or the facing switch are shown, and which
 * one-time tutorial preference is used. The preview starts in onResume and stops in onPause, and a
 * cancelled gallery pick restarts it.
 */
package com.garviro.tryon;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Facing;
import com.otaliastudios.cameraview.Flash;

import java.io.File;

public class CameraActivity extends BaseActivity {

    @BindView(R.id.camera)
    CameraView mCameraView;

    @BindView(R.id.orientation)
    ImageView mOrientation;

    @BindView(R.id.flash)
    ImageView mIvFlash;

    @BindView(R.id.hand_overlay)
    ImageView mHandOverlay;

    @BindView(R.id.tv_tutorial)
    TextView mTutorial;

    @BindView(R.id.tv_left)
    TextView mTvLeft;

    @BindView(R.id.tv_right)
    TextView mTvRight;

    private CameraHelper mCameraHelper;
    /**
     * Overlay side the user chose, returned with the photo; it starts as left to match the overlay
     * set in initViews.
     */
    private String overlayImage = "image_left";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setContentView(R.layout.activity_camera);
        ButterKnife.bind(this);
        mCameraHelper = new CameraHelper();
        initViews();
    }

    private void initViews() {

        boolean hideTutorial = false;

        // Each flag is read and then set to true right away, so the tutorial opens on its own only
        // on the first visit for each of these four product types. For any other type hideTutorial
        // stays false, so the tutorial shows every time.
        if (Constants.PRODUCT_TYPE.equalsIgnoreCase("ring")) {
            hideTutorial = SharedPreferences.getBoolean("pre_hide_tutorial_ring", false, this);
            SharedPreferences.putBoolean("pre_hide_tutorial_ring", true, this);
        } else if (Constants.PRODUCT_TYPE.equalsIgnoreCase("bracelet")) {
            hideTutorial = SharedPreferences.getBoolean("pre_hide_tutorial_bracelet", false, this);
            SharedPreferences.putBoolean("pre_hide_tutorial_bracelet", true, this);
        } else if (Constants.PRODUCT_TYPE.equalsIgnoreCase("bangle")) {
            hideTutorial = SharedPreferences.getBoolean("pre_hide_tutorial_bangle", false, this);
            SharedPreferences.putBoolean("pre_hide_tutorial_bangle", true, this);
        } else if (Constants.PRODUCT_TYPE.equalsIgnoreCase("pendant")) {
            hideTutorial = SharedPreferences.getBoolean("pre_hide_tutorial_pendant", false, this);
            SharedPreferences.putBoolean("pre_hide_tutorial_pendant", true, this);
        }

        if (!hideTutorial) {
            DialogUtils.showTutorial(this);
        }

        // Without a flash unit the flash button is hidden; otherwise the camera starts with flash
        // off.
        boolean hasFlash = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        if (hasFlash == false) {
            mIvFlash.setVisibility(View.GONE);
        } else {
            mCameraView.setFlash(Flash.OFF);
        }

        // For pendants this calls changeOrientation, which can show or hide the flash button
        // again, so it has to run after the flash check above.
        handleVisibilityByProductType();
        mHandOverlay.setImageResource(getLeftOverlay());

        mCameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(byte[] jpeg) {
                // The JPEG bytes are written to a file first because only a path is handed back.
                // If no file is created, the capture ends without a result.
                File file = CommonARUtils.createFile(CameraActivity.this, jpeg);
                if (file == null) return;
                mCameraHelper.sendResultBackToCallingActivity(CameraActivity.this, file.getAbsolutePath(), "camera", overlayImage);
            }
        });
    }

    @OnClick(R.id.iv_gallery)
    public void onGalleryClick(View view) {
        CommonARUtils.disableClickEvent(view);
        mCameraHelper.openGallery(this);
    }

    @OnClick(R.id.iv_capture)
    public void onCaptureClick(View view) {
        CommonARUtils.disableClickEvent(view);
        mCameraView.capturePicture();
    }

    @OnClick(R.id.flash)
    public void onFlashClick(View view) {
        // toggleCameraFlash returns the new mode. Only ON and OFF change the icon; any other mode
        // leaves it as it is.
        Flash flashState = mCameraHelper.toggleCameraFlash(mCameraView);
        if (flashState == Flash.ON) {
            mIvFlash.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.flash_active));
        } else if (flashState == Flash.OFF) {
            mIvFlash.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.flash_inactive));
        }
    }

    @OnClick(R.id.iv_close)
    public void onCloseClick(View view) {
        CommonARUtils.disableClickEvent(view);
        // The activity closes with RESULT_CANCELED only from the dialog's OK action; the CANCEL
        // action is given null.
        DialogUtils.showAlert(this,
                "You will now be redirected to the product page",
                "OK", "CANCEL", new Runnable() {
                    @Override
                    public void run() {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                }, null);
    }

    @OnClick(R.id.tv_tutorial)
    public void onTutorialClick(View view) {
        CommonARUtils.disableClickEvent(view);
        DialogUtils.showTutorial(this);
    }

    @Optional
    @OnClick(R.id.tv_left)
    public void onLeftClick(View view) {
        CommonARUtils.disableClickEvent(view);
        // Switching side changes the value returned with the photo, highlights the chosen label in
        // yellow and swaps the overlay image.
        overlayImage = "image_left";
        mTvLeft.setTextColor(ContextCompat.getColor(this, R.color.yellow));
        mTvRight.setTextColor(ContextCompat.getColor(this, R.color.white));
        mHandOverlay.setImageResource(getLeftOverlay());
    }

    @Optional
    @OnClick(R.id.tv_right)
    public void onRightClick(View view) {
        CommonARUtils.disableClickEvent(view);
        overlayImage = "image_right";
        mTvLeft.setTextColor(ContextCompat.getColor(this, R.color.white));
        mTvRight.setTextColor(ContextCompat.getColor(this, R.color.yellow));
        mHandOverlay.setImageResource(getRightOverlay());
    }

    @OnClick(R.id.orientation)
    public void onOrientationClick() {
        changeOrientation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview runs only while the activity is in the foreground; onPause stops it again.
        mCameraView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCameraView.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCameraView != null) {
            mCameraView.destroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery pick is handled here. A cancel restarts the preview.
        if (requestCode == CameraHelper.REQUEST_CODE_SELECT_PICTURE) {
            if (resultCode == RESULT_OK) {
                // RealPathUtil turns the picked Uri into a file path, which is returned with the
                // source "gallery".
                Uri uri = data.getData();
                mCameraHelper.sendResultBackToCallingActivity(CameraActivity.this, RealPathUtil.getPath(uri, this), "gallery", overlayImage);
            } else if (resultCode == RESULT_CANCELED) {
                mCameraView.start();
            }
        }
    }

    private int getLeftOverlay() {
        // This match is case-sensitive, unlike the equalsIgnoreCase checks in initViews, and
        // unknown types get the ring overlay.
        switch (Constants.PRODUCT_TYPE) {
            case "ring":
                return R.drawable.left_overlay;
            case "bracelet":
                return R.drawable.left_wrist_overlay;
            case "pendant":
                return R.drawable.necklace_overlay_new;
            case "bangle":
                return R.drawable.left_wrist_overlay;
            default:
                return R.drawable.left_overlay;
        }
    }

    /**
     * Mirrors getLeftOverlay. Pendant returns the same drawable for both sides, and bracelet and
     * bangle share the wrist overlays.
     */
    private int getRightOverlay() {
        switch (Constants.PRODUCT_TYPE) {
            case "ring":
                return R.drawable.right_overlay;
            case "bracelet":
                return R.drawable.right_wrist_overlay;
            case "pendant":
                return R.drawable.necklace_overlay_new;
            case "bangle":
                return R.drawable.right_wrist_overlay;
            default:
                return R.drawable.right_overlay;
        }
    }

    private void changeOrientation() {
        // The facing is switched first, then the flash button follows the new facing. On the front
        // camera it depends on isFrontCameraFlash; on the back camera it is shown if the device
        // has a flash and otherwise left as it was.
        mCameraHelper.changeCameraOrientation(mCameraView);

        if (mCameraView.getFacing() == Facing.FRONT) {
            if (CommonARUtils.isFrontCameraFlash(this)) {
                mIvFlash.setVisibility(View.VISIBLE);
            } else {
                mIvFlash.setVisibility(View.GONE);
            }
        } else {
            boolean hasFlash = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
            if (hasFlash) {
                mIvFlash.setVisibility(View.VISIBLE);
            }
        }
    }

    private void handleVisibilityByProductType() {
        // Product types without a case leave the toggles and the facing switch at their layout
        // defaults.
        switch (Constants.PRODUCT_TYPE) {
            case "ring":
                mTvLeft.setVisibility(View.VISIBLE);
                mTvRight.setVisibility(View.VISIBLE);
                mOrientation.setVisibility(View.GONE);
                break;

            case "bracelet":
                mTvLeft.setVisibility(View.VISIBLE);
                mTvRight.setVisibility(View.VISIBLE);
                mOrientation.setVisibility(View.GONE);
                break;

            case "pendant":
                mTvLeft.setVisibility(View.GONE);
                mTvRight.setVisibility(View.GONE);
                // A result of -1 is treated as no front camera, so the facing switch is hidden.
                int front_camera_id = CommonARUtils.checkFrontCamera(this);
                if (front_camera_id == -1) {
                    mOrientation.setVisibility(View.GONE);
                } else {
                    mOrientation.setVisibility(View.VISIBLE);
                }
                // Pendant setup switches the camera facing once through changeOrientation, which
                // also updates the flash button.
                changeOrientation();
                break;

            case "bangle":
                mTvLeft.setVisibility(View.VISIBLE);
                mTvRight.setVisibility(View.VISIBLE);
                mOrientation.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onStop() {
        try {
            super.onStop();
        } catch (Exception e) {
            super.onStop();
        }
    }
}
