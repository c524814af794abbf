/*
 * Shows a product image over a photo so the user can see how the piece looks, and lets them retake
 * the photo, save or share the combined view, or close the screen. onCreate first copies the
 * product name, code, type and image list from the launching intent into static fields of
 * Constants. It then inflates and binds the layout, and only after that are any views touched. The
 * product image is loaded with Glide, and its intrinsic size, stored back into Constants, is used
 * to center the image once the first layout gives the view its size. Camera, save and share
 * requests go through ARHelper and return through onRequestPermissionsResult and onActivityResult,
 * where a new photo re-centers and rescales the product.
 */
package com.quavavel.mobile.thejewelrychannel.tryon.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.tryon.utils.ARHelper;
import com.quavavel.mobile.thejewelrychannel.tryon.utils.CommonARUtils;
import com.quavavel.mobile.thejewelrychannel.tryon.utils.CommonAlertDialog;
import com.quavavel.mobile.thejewelrychannel.tryon.utils.Constants;
import com.quavavel.mobile.thejewelrychannel.tryon.view.PZRConfig;
import com.quavavel.mobile.thejewelrychannel.tryon.view.PZRImageView;

public class ARActivity extends BaseActivity {
    private final String TAG = ARActivity.class.getSimpleName();

    @BindView(R.id.ringImageView)
    PZRImageView mIVOrnament;
    @BindView(R.id.rl_main)
    @Nullable
    RelativeLayout mRlmain;
    @BindView(R.id.cameraImageView)
    ImageView mIvCamera;
    @Nullable
    @BindView(R.id.tv_close_product_detail)
    ImageView mIvCloseProductInfo;

    @Nullable
    @BindView(R.id.tv_show_productinfo)
    ImageView mIvShowProductInfo;
    @Nullable
    @BindView(R.id.tv_product_description)
    TextView mTvProductName;
    @Nullable
    @BindView(R.id.tv_product_code)
    TextView mTvProductCode;
    @Nullable
    @BindView(R.id.relative_lyt_product_detail)
    RelativeLayout mRlProductDetail;
    @BindView(R.id.view_transparent_top)
    RelativeLayout mTopView;
    @BindView(R.id.view_transparent_bottom)
    RelativeLayout mBottomView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    public static int jewelleryType = 1;
    private static String AUTHORITY = "";


    /**
     * Path of the latest photo, read from the "current_pic_path" extra of a successful capture
     * result and passed to ARHelper.setPic.
     */
    private String mCurrentPhotoPath;
    /**
     * True while a capture started from a retake button is pending; onActivityResult uses it to
     * tell a cancelled retake, which keeps the screen open, from a cancelled first capture, which
     * finishes the activity.
     */
    private boolean isCameraMenu;
    private ARHelper mARHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The intent is read first so the Constants fields are set before handleUI writes them
        // into the views and picks the zoom config.
        handleIntent();
        init();
    }

    private void init() {
        setContentView(R.layout.adjust_screen_tjc);
        // Binding must follow setContentView because it looks views up in the inflated layout, and
        // handleUI uses the bound fields right after.
        ButterKnife.bind(this);
        mARHelper = new ARHelper();
        handleUI();
    }

    private void handleIntent() {
        Bundle bundle = getIntent().getBundleExtra("arg_ar_bundle");
        if (bundle != null) {
            // These are static fields, so they outlive this activity; a missing key gives an empty
            // string, and when there is no bundle the previous values stay.
            Constants.PRODUCT_NAME = bundle.getString("arg_product_name", "");
            Constants.PRODUCT_CODE = bundle.getString("arg_product_code", "");
            Constants.PRODUCT_TYPE = bundle.getString("arg_product_type", "");
            Constants.PRODUCT_IMAGES = bundle.getStringArrayList("arg_product_image");
        }
    }

    private void handleUI() {
        mTvProductName.setText(Constants.PRODUCT_NAME);
        mTvProductCode.setText(Constants.PRODUCT_CODE);

        // The image load runs asynchronously, so it may finish before or after the layout listener
        // below fires.
        jewelleryItemSwitch();
        CommonARUtils.calculateBangleMaxZoom(this);

        PZRConfig Config = zoomControlForPhoneTablet();
        mIVOrnament.setConfig(Config);
        // The view's width and height are zero until it is laid out, so centering waits for the
        // first global layout.
        mIVOrnament.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so later layout passes, including the one caused by
                // setLayoutParams in setOrnamentMargins, do not run the centering again.
                mIVOrnament.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Margins go first because centerImageView subtracts the top margin.
                setOrnamentMargins();

                centerImageView();
                resizeOrnament();
            }
        });
        // The first capture is requested with isCameraMenu still false, so cancelling it closes
        // the screen.
        mARHelper.requestPermissionForTakePicture(this);
    }

    private void jewelleryItemSwitch() {
        // Only the first image in the list is shown. When offline, the spinner is hidden and a
        // non-cancellable dialog is shown, and its OK button still goes on to the camera request.
        if (NetworkManager.isInternetAvailable(this))
            showProductImage(Constants.PRODUCT_IMAGES.get(0));
        else {
            mProgressBar.setVisibility(View.GONE);
            CommonAlertDialog.showOkNonCancellableDialog(this, "", getString(R.string.image_load_failed_msg),
                    new CommonAlertDialog.DialogClickHandler() {
                        @Override
                        public void onClickOk() {
                            mARHelper.requestPermissionForTakePicture(ARActivity.this);
                        }
                    });
        }
    }

    private void showProductImage(String productImagePath) {
        // Glide puts the image straight into mIVOrnament; the listener only records the size and
        // hides the spinner.
        Glide.with(this)
                .load(productImagePath)
                .listener(new RequestListener<String, GlideDrawable>() {

                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        mProgressBar.setVisibility(View.GONE);
                        // Returning false in both callbacks lets Glide carry on with its default
                        // handling of the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // centerImageView offsets the image by this intrinsic size; until this
                        // runs, Constants keeps whatever size it held before.
                        Constants.PRODUCT_IMG_HEIGHT = resource.getIntrinsicHeight();
                        Constants.PRODUCT_IMG_WIDTH = resource.getIntrinsicWidth();
                        mProgressBar.setVisibility(View.GONE);
                        return false;
                    }


                })
                .into(mIVOrnament);
    }

    @NonNull
    private PZRConfig zoomControlForPhoneTablet() {
        PZRConfig Config;
        // A String switch compares with equals, so only the exact lowercase "ring" gets the 0.1
        // minimum zoom, and every other type gets the shared default minimum with the same
        // maximum.
        switch (Constants.PRODUCT_TYPE) {
            case "ring":
                Config = new PZRConfig(0.1f, PZRConfig.PRODUCT_ZOOM_MAX);

                break;

            default: {

                Config = new PZRConfig(PZRConfig.PENDANT_NECKLACE_BRACELET_BANGLE_ZOOM_MIN, PZRConfig.PRODUCT_ZOOM_MAX);
            }

        }
        return Config;
    }

    private void centerImageView() {
        // Moves the image so its center sits at the view center, raised by the top margin.
        // Example: a 1000x1600 view, a 400x300 image and a 120 top margin give a shift of
        // (500-200, 800-150-120) = (300, 530).
        RelativeLayout.LayoutParams mImageViewLayoutParams = (RelativeLayout.LayoutParams) mIVOrnament.getLayoutParams();
        mIVOrnament.resetMatrix();
        mIVOrnament.matrix.postTranslate(mIVOrnament.getWidth() / 2 - Constants.PRODUCT_IMG_WIDTH / 2,//bitmap center X
                mIVOrnament.getHeight() / 2 - Constants.PRODUCT_IMG_HEIGHT / 2 - mImageViewLayoutParams.topMargin);//bitmap center Y
        mIVOrnament.setImageMatrix(mIVOrnament.matrix);
    }

    private void resizeOrnament() {
        // Shrinks to 70% about the view center, composed after the translation. In the
        // centerImageView example, the 400x300 image becomes 280x210 and stays at x=500, while its
        // center y moves from 680 to 800 - 0.7*120 = 716, because the pivot is the view center.
        mIVOrnament.matrix.postScale(0.7f, 0.7f, mIVOrnament.getWidth() / 2, mIVOrnament.getHeight() / 2);
        mIVOrnament.setImageMatrix(mIVOrnament.matrix);
    }

    private void setOrnamentMargins() {
        RelativeLayout.LayoutParams mImageViewLayoutParams = (RelativeLayout.LayoutParams) mIVOrnament.getLayoutParams();
        // The margins match the heights of the transparent bars, so the image view only fills the
        // space between them.
        mImageViewLayoutParams.topMargin = mTopView.getHeight();
        mImageViewLayoutParams.bottomMargin = mBottomView.getHeight();
        mIVOrnament.setLayoutParams(mImageViewLayoutParams);
    }

    @OnClick(R.id.retake)
    public void onRetakeClick(View view) {
        // Disable click event for Retake button
        CommonARUtils.disableClickEvent(view);
        // Marks this capture as a retake, so cancelling it keeps the screen open.
        isCameraMenu = true;
        mARHelper.requestPermissionForTakePicture(this);
    }

    @OnClick(R.id.tv_retake)
    public void onTvRetakeClick(View view) {
        // Disable click event for TV Retake button
        CommonARUtils.disableClickEvent(view);
        isCameraMenu = true;
        mARHelper.requestPermissionForTakePicture(this);
    }

    @OnClick(R.id.share)
    public void onShareClick(View view) {
        // Disable click event for Share button
        CommonARUtils.disableClickEvent(view);
        // If a permission prompt is shown, the share continues in onRequestPermissionsResult under
        // the share request code.
        mARHelper.requestPermissionToShare(this, mRlmain);
    }

    @OnClick(R.id.save)
    public void onSaveClick(View view) {

        // Disable click event for Save button
        CommonARUtils.disableClickEvent(view);
        // If a permission prompt is shown, the save continues in onRequestPermissionsResult with
        // the same three arguments.
        mARHelper.requestPermissionToSaveImage(this, mRlmain, mIvShowProductInfo);
    }

    @OnClick(R.id.close)
    public void onCloseClick(View view) {

        // Only OK in the confirmation dialog finishes the activity; cancelling leaves the screen
        // as it is.
        CommonARUtils.disableClickEvent(view);
        CommonAlertDialog.showOkCancelDialog(this,
                getString(R.string.finished),
                getString(R.string.continue_shoping),
                new CommonAlertDialog.DialogClickHandler() {
                    @Override
                    public void onClickOk() {

                        finish();
                    }
                });
    }

    @Optional
    @OnClick(R.id.tv_close_product_detail)
    public void onCloseProductClick(View view) {

        // Hides the panel and swaps the two toggle icons; onShowProductClick reverses all three.
        mRlProductDetail.setVisibility(View.GONE);
        mIvCloseProductInfo.setVisibility(View.GONE);
        mIvShowProductInfo.setVisibility(View.VISIBLE);
    }

    @Optional
    @OnClick(R.id.tv_show_productinfo)
    public void onShowProductClick(View view) {

        mRlProductDetail.setVisibility(View.VISIBLE);
        mIvCloseProductInfo.setVisibility(View.VISIBLE);
        mIvShowProductInfo.setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The save and share codes must match the ones used when save and share ask for storage
        // permission. Only the first result is checked, and any other code is ignored here.
        switch (requestCode) {
            case ARHelper.PERMISSIONS_REQUEST_SAVE_IMAGE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mARHelper.saveImage(this, mRlmain, mIvShowProductInfo);
                } else {
                    Toast.makeText(this, "Please give storage permissions to move forward!",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case ARHelper.PERMISSIONS_REQUEST_SHARE_IMAGE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mARHelper.shareImage(this, mRlmain);
                } else {
                    Toast.makeText(this, "Please give storage permissions to move forward!",
                            Toast.LENGTH_SHORT).show();

                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ARHelper.REQUEST_IMAGE_CAPTURE:
                if (resultCode == RESULT_OK) {
                    // The photo path arrives in the result extras under "current_pic_path".
                    mCurrentPhotoPath = data.getExtras().getString("current_pic_path");
                    isCameraMenu = false;
                    mARHelper.setPic(mCurrentPhotoPath, mIvCamera);
                    // Centering and the 70% shrink run again after each new photo.
                    centerImageView();
                    resizeOrnament();
                } else {
                    // A cancelled or failed first capture closes the screen, while a cancelled
                    // retake keeps the current one.
                    if (!isCameraMenu) {
                        finish();
                    }
                    // Reset in both branches so the next capture counts as a first capture unless
                    // a retake button sets it again.
                    isCameraMenu = false;
                }
                break;
        }
    }
}
