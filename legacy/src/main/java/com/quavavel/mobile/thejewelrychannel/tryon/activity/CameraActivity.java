/*
 * Runs a camera screen that returns a photo path to the activity that started it. The path comes
 * either from a captured picture or from a gallery pick. It binds the custom_camera_tjc layout and
 * starts, stops and destroys the CameraView in step with the activity lifecycle.
 * Constants.PRODUCT_TYPE decides three things: which camera faces the user at start, whether the
 * flip button is shown once the camera opens, and which one-time tutorial flag is checked. Both
 * capture and gallery results leave through CameraHelper.sendResultBackToCallingActivity, tagged
 * "camera" or "gallery"; the close button returns RESULT_CANCELED instead.
 */
package com.quavavel.mobile.thejewelrychannel.tryon.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Facing;
import com.otaliastudios.cameraview.Flash;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.tryon.utils.CameraHelper;
import com.quavavel.mobile.thejewelrychannel.tryon.utils.CameraTutorialUtil;
import com.quavavel.mobile.thejewelrychannel.tryon.utils.CommonARUtils;
import com.quavavel.mobile.thejewelrychannel.tryon.utils.Constants;
import com.quavavel.mobile.thejewelrychannel.tryon.utils.RealPathUtil;
import com.quavavel.mobile.thejewelrychannel.tryon.utils.SharedPrefUtil;

import java.io.File;
import java.util.Set;

public class CameraActivity extends BaseActivity {

    /**
     * Created in init and then shared by the capture callback, the gallery result and the flash
     * and flip handlers.
     */
    private CameraHelper mCameraHelper;

    @Nullable
    @BindView(R.id.tv_flash)
    TextView mFlashStatus;

    @Nullable
    @BindView(R.id.flash)
    ImageView mImageviewFlash;

    /**
     * The binder looks this view up as optional, unlike the four views beside it, which it
     * requires to be present in the layout.
     */
    @Nullable
    @BindView(R.id.view_camera)
    CameraView mCameraView;

    @Nullable
    @BindView(R.id.tutorial)
    TextView mTutorial;

    @Nullable
    @BindView(R.id.flip_camera)
    ImageView mImageviewFlipCamera;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Order matters here: the layout must be set before ButterKnife.bind so the views exist to
     * bind. Binding must happen before initViews, which reads mCameraView and the flash and flip
     * views.
     */
    private void init() {
        setContentView(R.layout.custom_camera_tjc);
        ButterKnife.bind(this);
        mCameraHelper = new CameraHelper();
        initViews();
    }

    private void initViews() {
        showDefaultTutorialOnFirstVisit();
        // Facing is set here, before onResume calls start, so the first camera open already uses
        // the front camera for neckwear.
        setCameraFacing();
        mCameraView.addCameraListener(new CameraListener() {

            @Override
            public void onPictureTaken(byte[] bytes) {
                // createFile writes the captured bytes to a file. A null return sends nothing back
                // and leaves the activity open, so the user can try again.
                File image = CommonARUtils.createFile(CameraActivity.this, bytes);
                if (image == null) {
                    return;
                }
                mCameraHelper.sendResultBackToCallingActivity(CameraActivity.this, image.getAbsolutePath(), "camera");
            }

            @Override
            public void onCameraOpened(CameraOptions options) {
                super.onCameraOpened(options);
                Set<Facing> supportedFacing = options.getSupportedFacing();
                // Only pendant and necklace touch the flip button; for other product types its
                // visibility stays as the layout set it.
                if(Constants.PRODUCT_TYPE.equalsIgnoreCase("pendant") || Constants.PRODUCT_TYPE.equalsIgnoreCase("necklace")) {
                    if (supportedFacing.contains(Facing.FRONT)) {
                        mImageviewFlipCamera.setVisibility(View.VISIBLE);
                    } else {
                        mImageviewFlipCamera.setVisibility(View.GONE);
                    }
                }
                checkFlashSupport(options);
            }
        });
    }


    private void setCameraFacing() {
        if(Constants.PRODUCT_TYPE.equalsIgnoreCase("pendant") || Constants.PRODUCT_TYPE.equalsIgnoreCase("necklace")) {
            mCameraView.setFacing(Facing.FRONT);
        }
    }

    /**
     * Shows both flash controls only when the opened camera supports Flash.ON, and in that case
     * forces flash OFF so each open starts with it off. Otherwise both controls are hidden.
     * Example: a camera reporting only {OFF} hides the icon and the label.
     */
    private void checkFlashSupport(CameraOptions options) {
        Set<Flash> supportedFlash = options.getSupportedFlash();

        if (supportedFlash.size() > 0 && supportedFlash.contains(Flash.ON)) {
            mCameraView.setFlash(Flash.OFF);

            mImageviewFlash.setVisibility(View.VISIBLE);
            mFlashStatus.setVisibility(View.VISIBLE);
        } else {
            mImageviewFlash.setVisibility(View.GONE);
            mFlashStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the tutorial at most once per product group by checking and then setting one boolean
     * preference per group. Ring, bangle and bracelet each have their own key, while pendant and
     * necklace share one. Example: when user_visiting_ring reads false, the tutorial shows and
     * true is saved, so later ring visits skip it. A first bangle visit still shows it.
     */
    private void showDefaultTutorialOnFirstVisit() {
        if(Constants.PRODUCT_TYPE.equalsIgnoreCase("ring")
                && !SharedPrefUtil.getFromSharedPref(this, "user_visiting_ring")){
            CameraTutorialUtil.showTutorial(this);
            SharedPrefUtil.saveToSharedPref(this, "user_visiting_ring", true);
        } else if(Constants.PRODUCT_TYPE.equalsIgnoreCase("bangle")
                && !SharedPrefUtil.getFromSharedPref(this, "user_visiting_bangle")){
            CameraTutorialUtil.showTutorial(this);
            SharedPrefUtil.saveToSharedPref(this, "user_visiting_bangle", true);
        } else if(Constants.PRODUCT_TYPE.equalsIgnoreCase("bracelet")
                && !SharedPrefUtil.getFromSharedPref(this, "user_visiting_bracelet")){
            CameraTutorialUtil.showTutorial(this);
            SharedPrefUtil.saveToSharedPref(this, "user_visiting_bracelet", true);
        } else if ((Constants.PRODUCT_TYPE.equalsIgnoreCase("pendant")
                || Constants.PRODUCT_TYPE.equalsIgnoreCase("necklace"))
                && !SharedPrefUtil.getFromSharedPref(this, "user_visiting_neckwear")){
            CameraTutorialUtil.showTutorial(this);
            SharedPrefUtil.saveToSharedPref(this, "user_visiting_neckwear", true);
        }
    }

    @OnClick(R.id.gallery)
    public void onGalleryClick(View view) {
        CommonARUtils.disableClickEvent(view);
        mCameraHelper.openGallery(this);
    }

    @OnClick(R.id.capture)
    public void onCaptureClick(View view) {
        CommonARUtils.disableClickEvent(view);
        // The picture arrives asynchronously in onPictureTaken above, which sends the result back.
        mCameraView.capturePicture();
    }

    @OnClick(R.id.flash)
    public void onFlashClick(View view) {
        // Unlike the other buttons here, the flash icon and its label skip disableClickEvent. Both
        // call the same helper with mFlashStatus passed along.
        mCameraHelper.toggleCameraFlash(mCameraView, mFlashStatus);
    }

    @OnClick(R.id.tv_flash)
    public void onTvFlashClick(View view) {
        mCameraHelper.toggleCameraFlash(mCameraView, mFlashStatus);
    }

    @OnClick(R.id.tutorial)
    public void onTutorialClick(View view){
        CommonARUtils.disableClickEvent(view);
        CameraTutorialUtil.showTutorial(this);
    }

    @OnClick(R.id.flip_camera)
    public void onCameraFlip(View view){
        CommonARUtils.disableClickEvent(view);
        mCameraHelper.changeCameraOrientation(mCameraView);
    }

    @OnClick(R.id.close)
    public void onCloseClick(View view) {
        CommonARUtils.disableClickEvent(view);
        // RESULT_CANCELED tells the caller that no picture was chosen.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // start here and stop in onPause keep the camera open only while the activity is in the
        // foreground; destroy in onDestroy releases it for good.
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
        mCameraView.destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // gallery pick request
        if(requestCode == CameraHelper.REQUEST_CODE_SELECT_PICTURE) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                // RealPathUtil.getPath turns the picked Uri into a path string, which is sent back
                // tagged "gallery" in the same way a capture is tagged "camera".
                mCameraHelper.sendResultBackToCallingActivity(this, RealPathUtil.getPath(uri, this), "gallery");
                return;
            } else if (resultCode == RESULT_CANCELED) {
                // A cancelled pick keeps the user on this screen, so the camera preview is started
                // again.
                mCameraView.start();
            }
        }
    }

}
