/*
 * Shows a try-on screen in which a product image is overlaid on a photo or on a set of stored
 * earring images, with actions to retake, share, save or close. The flow starts when onCreate
 * reads the launch bundle into the shared Constants fields and these fields, then inflates the
 * layout. handleUI then picks one of two paths from Constants.PRODUCT_TYPE: earrings get a
 * swipeable zoom view over four stored files, and every other type gets a pannable ornament view
 * plus a camera permission request through ARHelper. Camera, menu and permission results come back
 * through onActivityResult and onRequestPermissionsResult, which reload the photo and place the
 * ornament again.
 */
package com.garviro.tryon;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.matthewtamlin.sliding_intro_screen_library.indicators.DotIndicator;
import com.garviro.tryon.component.PinchZoomImageView;

import java.io.File;
import java.util.ArrayList;

public class ARActivity extends BaseActivity {

    @BindView(R.id.mRlMain)
    RelativeLayout mRlMain;

    @BindView(R.id.mIvCamera)
    ImageView mIvCamera;

    @BindView(R.id.mRlMainOrnament)
    RelativeLayout mRlMainOrnament;

    /**
     * Overlay for bangles, bracelets, pendants and rings; setOrnamentInitialPosition writes its
     * public matrix field directly and then applies it with setImageMatrix.
     */
    @BindView(R.id.mIVOrnament)
    PZRImageView mIVOrnament;

    @BindView(R.id.mLlDetails)
    LinearLayout mLlDetails;

    @BindView(R.id.mTvHideDetails)
    TextView mTvHideDetails;

    @BindView(R.id.mTvDetails)
    TextView mTvDetails;

    @BindView(R.id.mRl_earring)
    RelativeLayout mRl_earring;

    @BindView(R.id.mIvZoom)
    PinchZoomImageView mIvZoom;

    @BindView(R.id.mTvTotorial)
    TextView mTvTotorial;

    @BindView(R.id.mDotsIndicator)
    DotIndicator mDotsIndicator;

    private final String TAG = "ARActivity";

    /**
     * Kept so that onRetakeClick can pass the same launch bundle on unchanged when it relaunches
     * the earring screen.
     */
    private Bundle bundle;
    /**
     * Stays null when the intent has no bundle; setOrnamentImage reads element 0, so the
     * non-earring path needs at least one entry.
     */
    private ArrayList<String> mImages;
    private ARHelper mARHelper;
    private String mProductName = "", mProductCode = "", mProductPrice = "";
    /**
     * True while a capture started from the image menu is in progress; onActivityResult reads it
     * to decide between re-placing the ornament and closing the screen on cancel.
     */
    private boolean isCameraMenu;
    /**
     * One-based index (1 to 4) of the earring image on show; the dot indicator position is always
     * this value minus one.
     */
    private int mCurrentIndex = 1;

    /**
     * Callback for the ornament image load: a failure shows an alert whose OK button closes the
     * screen, and success defers placement until layout.
     */
    CommonARUtils.OnImageListener mOnImageListener = new CommonARUtils.OnImageListener() {
        @Override
        public void onError() {
            DialogUtils.showAlert(ARActivity.this, "Unable to load image, Please try again!", "OK", new Runnable() {
                @Override
                public void run() {
                    ARActivity.this.finish();
                }
            });
        }

        @Override
        public void onResourceReady() {
            // Placement needs the loaded drawable's intrinsic size and a measured view, so it
            // waits for the next layout pass instead of running here.
            mIVOrnament.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    };

    // Positions the ornament once the loaded image has been laid out.
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Removing the listener first makes it fire once per registration; otherwise every
            // later layout would stack another scale and translate on the matrix.
            mIVOrnament.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            setOrnamentInitialPosition();
        }
    };

    /**
     * Which hand overlay the capture screen reported; it picks the horizontal anchor in
     * setOrnamentInitialPosition, and an empty value from a capture falls back to "image_left".
     */
    String hand = "image_left";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent must run before init, because handleUI, called from init, reads the
        // Constants fields that handleIntent fills.
        handleIntent();
        init();

    }

    private void init() {
        setContentView(R.layout.activity_ar);
        // Binding has to follow setContentView; before it, every @BindView field is still null.
        ButterKnife.bind(this);
        mARHelper = new ARHelper();
        handleUI();
    }

    private void handleIntent() {
        // With no bundle, the Constants fields keep whatever values they held before, and the
        // product strings stay empty.
        bundle = getIntent().getBundleExtra("arg_ar_bundle");
        if (bundle != null) {
            // These are static fields, so the values stay visible to other code after this
            // activity finishes.
            Constants.MODULE_TYPE = bundle.getString("arg_module_type", "");
            Constants.PRODUCT_NAME = bundle.getString("arg_product_name", "");
            Constants.PRODUCT_CODE = bundle.getString("arg_product_code", "");
            Constants.PRODUCT_TYPE = bundle.getString("arg_product_type", "");
            bundle.getString("arg_authority", "");
            mProductName = bundle.getString("arg_product_title", "");
            mProductCode = bundle.getString("arg_product_code", "");
            mProductPrice = bundle.getString("arg_product_price", "");
            mImages = bundle.getStringArrayList("arg_product_image");
        }
    }

    private void handleUI() {
        // The span is computed from the lengths of these two parts. For example, name "A | Item #:
        // 7" (13 chars) and price " Price: 9" (9 chars) give a 23-char text, and the span covers
        // 13 to 23, which bolds the joining space and the whole price part.
        String name = mProductName + " | " + "Item #: " + mProductCode;
        String price = " " + "Price: " + mProductPrice;
        SpannableStringBuilder str = new SpannableStringBuilder(name + " " + price);
        str.setSpan(new StyleSpan(Typeface.BOLD), name.length(), name.length() + price.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvDetails.setText(str);
        mTvHideDetails.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_hide, 0, 0, 0);
        // Starts in the "hide" state to match the details panel, which is visible after inflation;
        // onHideDetailsClick toggles from here.
        mTvHideDetails.setText(R.string.hide_details);

        // The match ignores case here, but setOrnamentImage and setOrnamentInitialPosition switch
        // on the exact string, so a type such as "Ring" takes the ornament path and then matches
        // no case there.
        if (Constants.PRODUCT_TYPE.equalsIgnoreCase("earring")) {
            handleEarringUI();
        } else {
            setOrnamentImage();
            mTvTotorial.setVisibility(View.GONE);
            // The camera result later arrives in onActivityResult under
            // ARHelper.REQUEST_IMAGE_CAPTURE, where the photo is set and isCameraMenu is false.
            mARHelper.requestPermissionForTakePicture(this);
        }
    }


    private void handleEarringUI() {
        // Earrings use the zoom view over stored files instead of the ornament overlay, so the
        // ornament container is hidden and the tutorial text is shown.
        mRl_earring.setVisibility(View.VISIBLE);
        mRlMainOrnament.setVisibility(View.GONE);
        mTvTotorial.setVisibility(View.VISIBLE);
        // Index 1 at start, so the first file shown is the one mapped to 1 in getImageUrl.
        mIvZoom.setImageURI(Uri.fromFile(new File(getImageUrl(mCurrentIndex))));
        mIvZoom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mIvZoom.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // setMatrix runs after the first layout, once the view has its size; the listener
                // removes itself, so this happens once.
                mIvZoom.setMatrix();
            }
        });
        // A left swipe moves to the next image, a right swipe to the previous one.
        mIvZoom.setOnSwipeListener(new PinchZoomImageView.OnSwipeListener() {
            @Override
            public void onSwipeLeft(ImageView view) {
                // The handlers cross over: a left swipe reaches onSwipeRight, which raises the
                // index, and a right swipe reaches onSwipeLeft, which lowers it.
                ARActivity.this.onSwipeRight();
            }

            @Override
            public void onSwipeRight(ImageView view) {
                ARActivity.this.onSwipeLeft();
            }
        });
    }

    private void onSwipeLeft() {
        // Steps the index down by one and stops at 1; a swipe at index 1 changes nothing. The dot
        // is set to the new index minus one, e.g. 3 to 2 selects dot 1.
        switch (mCurrentIndex) {
            case 4:
                mCurrentIndex = 3;
                mIvZoom.setImageURI(Uri.fromFile(new File(getImageUrl(mCurrentIndex))));
                mDotsIndicator.setSelectedItem(2, true);
                break;
            case 3:
                mCurrentIndex = 2;
                mIvZoom.setImageURI(Uri.fromFile(new File(getImageUrl(mCurrentIndex))));
                mDotsIndicator.setSelectedItem(1, true);
                break;
            case 2:
                mCurrentIndex = 1;
                mIvZoom.setImageURI(Uri.fromFile(new File(getImageUrl(mCurrentIndex))));
                mDotsIndicator.setSelectedItem(0, true);
                break;
        }
    }

    private void onSwipeRight() {
        // Steps the index up by one and stops at 4, where a swipe changes nothing; each step loads
        // the matching file and moves the dot.
        switch (mCurrentIndex) {
            case 1:
                mCurrentIndex = 2;
                mIvZoom.setImageURI(Uri.fromFile(new File(getImageUrl(mCurrentIndex))));
                mDotsIndicator.setSelectedItem(1, true);
                break;
            case 2:
                mCurrentIndex = 3;
                mIvZoom.setImageURI(Uri.fromFile(new File(getImageUrl(mCurrentIndex))));
                mDotsIndicator.setSelectedItem(2, true);
                break;
            case 3:
                mCurrentIndex = 4;
                mIvZoom.setImageURI(Uri.fromFile(new File(getImageUrl(mCurrentIndex))));
                mDotsIndicator.setSelectedItem(3, true);
                break;
        }
    }

    /**
     * The parameter hides the field of the same name, so the result depends only on the argument.
     * Each of 1 to 4 maps to one PNG in a fixed folder under external storage.
     */
    private String getImageUrl(int mCurrentIndex) {
        String fileUrl = "";
        switch (mCurrentIndex) {
            case 1:
                fileUrl = Environment.getExternalStorageDirectory() + File.separator + ".vgl/screensorts" + File.separator + "ex_left.png";
                break;
            case 2:
                fileUrl = Environment.getExternalStorageDirectory() + File.separator + ".vgl/screensorts" + File.separator + "fr_left.png";
                break;
            case 3:
                fileUrl = Environment.getExternalStorageDirectory() + File.separator + ".vgl/screensorts" + File.separator + "fr_right.png";
                break;
            case 4:
                fileUrl = Environment.getExternalStorageDirectory() + File.separator + ".vgl/screensorts" + File.separator + "ex_right.png";
                break;
        }
        // Any index outside 1 to 4 yields an empty string, and no file path is built from it.
        return fileUrl;
    }

    @OnClick(R.id.tv_retake)
    public void onRetakeClick(View v) {
        // Each click handler disables its view first so that repeated taps do not start the same
        // action twice.
        CommonARUtils.disableClickEvent(v);

        if (Constants.PRODUCT_TYPE.equalsIgnoreCase("earring")) {
            // For earrings, a retake relaunches the earring screen by intent action with the
            // original bundle and closes this one; other types ask ARHelper for the retake
            // capture, which returns as REQUEST_IMAGE_RE_CAPTURE.
            Intent intentEarring = new Intent("com.garviro.earring.poc.another.module.EarringActivity");
            intentEarring.putExtra("arg_ar_bundle", bundle);
            startActivity(intentEarring);
            finish();
        } else
            mARHelper.requestPermissionForRetakePicture(this);
    }

    @OnClick(R.id.tv_share)
    public void onShareClick(View v) {
        CommonARUtils.disableClickEvent(v);
        // The whole main layout is handed over, so the shared image is whatever that container
        // shows, overlay included; the permission result is handled in onRequestPermissionsResult.
        mARHelper.requestPermissionToShare(this, mRlMain);
    }

    @OnClick(R.id.tv_download)
    public void onSaveClick(View v) {
        CommonARUtils.disableClickEvent(v);
        mARHelper.requestPermissionToSaveImage(this, mRlMain);
    }

    @OnClick(R.id.iv_close)
    public void onCloseClick(View v) {
        CommonARUtils.disableClickEvent(v);

        // The same confirm dialog as onBackPressed: OK finishes the activity, and CANCEL has no
        // action, so the dialog just closes.
        DialogUtils.showAlert(this, "You will now be redirected to the product page", "OK", "CANCEL", new Runnable() {
            @Override
            public void run() {
                ARActivity.this.finish();
            }
        }, null);
    }

    @OnClick(R.id.btnBuyNow)
    @Optional
    public void onBuyNowClick(View v) {
        CommonARUtils.disableClickEvent(v);
        // Just finishes; the @Optional tag lets binding go on when the layout has no such button.
        finish();
    }

    @OnClick(R.id.mTvHideDetails)
    @Optional
    public void onHideDetailsClick(View v) {
        // Toggles the panel and keeps the icon and label in step with it: visible shows the hide
        // icon and text, gone shows the add icon and show text.
        if (mLlDetails.getVisibility() == View.VISIBLE) {
            mLlDetails.setVisibility(View.GONE);
            mTvHideDetails.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
            mTvHideDetails.setText(R.string.show_details);
        } else {
            mLlDetails.setVisibility(View.VISIBLE);
            mTvHideDetails.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_hide, 0, 0, 0);
            mTvHideDetails.setText(R.string.hide_details);
        }
    }

    private void setOrnamentImage() {
        // All four cases load the first image; pendant and ring also set a config of 0.3 and 2.0,
        // while bangle and bracelet get theirs later in setOrnamentInitialPosition, where the max
        // zoom comes from the loaded width. Any other type loads nothing, so the layout listener
        // is never added.
        switch (Constants.PRODUCT_TYPE) {
            case "bangle":
                CommonARUtils.loadImage(this, mImages.get(0), mIVOrnament, mOnImageListener);
                break;
            case "bracelet":
                CommonARUtils.loadImage(this, mImages.get(0), mIVOrnament, mOnImageListener);
                break;
            case "pendant":
                CommonARUtils.loadImage(this, mImages.get(0), mIVOrnament, mOnImageListener);
                mIVOrnament.setConfig(new PZRConfig(0.3f, 2.0f));
                break;
            case "ring":
                CommonARUtils.loadImage(this, mImages.get(0), mIVOrnament, mOnImageListener);
                mIVOrnament.setConfig(new PZRConfig(0.3f, 2.0f));
                break;
        }
    }

    private void setOrnamentInitialPosition() {
        // Anchor points are written in density-independent units and multiplied by this factor, so
        // a point lands at the same physical spot on screens of different density.
        float xDensity = CommonARUtils.getDisplayDensity(this);

        // Phones and tablets use separate anchor tables; within each, the screen width in pixels
        // picks the scale step.
        if (!ARHelper.isTablet(this)) {
            switch (Constants.PRODUCT_TYPE) {
                case "bangle":
                    // The max zoom is worked out from the drawable's intrinsic width, so it waits
                    // until the image is loaded, which the layout listener ensures.
                    float maxZoom = CommonARUtils.calculateMaxZoom(this, mIVOrnament.getDrawable().getIntrinsicWidth());
                    // Three width bands: below 1001 px the image shrinks to 0.6, above 1400 it
                    // grows to 1.2, and between them it keeps scale 1 with only the min zoom
                    // changed.
                    if (CommonARUtils.getScreenWidth(this) < 1001f) {
                        mIVOrnament.setConfig(new PZRConfig(0.2f, maxZoom));
                        // Scaling about the drawable's centre keeps that centre fixed. The
                        // translate that follows is applied after the scale, so the offset itself
                        // is not scaled.
                        mIVOrnament.matrix.postScale(0.6f, 0.6f, mIVOrnament.getDrawable().getIntrinsicWidth() / 2, mIVOrnament.getDrawable().getIntrinsicHeight() / 2);
                    } else if (CommonARUtils.getScreenWidth(this) > 1400f) {
                        mIVOrnament.setConfig(new PZRConfig(0.5f, maxZoom));
                        mIVOrnament.matrix.postScale(1.2f, 1.2f, mIVOrnament.getDrawable().getIntrinsicWidth() / 2, mIVOrnament.getDrawable().getIntrinsicHeight() / 2);
                    } else {
                        mIVOrnament.setConfig(new PZRConfig(0.4f, maxZoom));
                    }

                    if (hand.equalsIgnoreCase("image_left")) {
                        // Moves the drawable's centre onto the anchor. For example, with density 2
                        // and a 400x300 drawable, x = 208*2 - 200 = 216 and y = 265*2 - 150 = 380.
                        // The halving is integer division, so odd sizes round down.
                        mIVOrnament.matrix.postTranslate((208f * xDensity) - (mIVOrnament.getDrawable().getIntrinsicWidth() / 2), (265f * xDensity) - (mIVOrnament.getDrawable().getIntrinsicHeight() / 2));
                    } else {
                        mIVOrnament.matrix.postTranslate((166f * xDensity) - (mIVOrnament.getDrawable().getIntrinsicWidth() / 2), (265f * xDensity) - (mIVOrnament.getDrawable().getIntrinsicHeight() / 2));
                    }

                    break;
                case "bracelet":
                    float maxZoom1 = CommonARUtils.calculateMaxZoom(this, mIVOrnament.getDrawable().getIntrinsicWidth());
                    if (CommonARUtils.getScreenWidth(this) < 1001f) {
                        mIVOrnament.setConfig(new PZRConfig(0.2f, maxZoom1));
                        mIVOrnament.matrix.postScale(0.6f, 0.6f, mIVOrnament.getDrawable().getIntrinsicWidth() / 2, mIVOrnament.getDrawable().getIntrinsicHeight() / 2);
                    } else if (CommonARUtils.getScreenWidth(this) > 1400f) {
                        mIVOrnament.setConfig(new PZRConfig(0.5f, maxZoom1));
                        mIVOrnament.matrix.postScale(1.2f, 1.2f, mIVOrnament.getDrawable().getIntrinsicWidth() / 2, mIVOrnament.getDrawable().getIntrinsicHeight() / 2);
                    } else {
                        mIVOrnament.setConfig(new PZRConfig(0.4f, maxZoom1));
                    }

                    if (hand.equalsIgnoreCase("image_left")) {
                        mIVOrnament.matrix.postTranslate((208f * xDensity) - (mIVOrnament.getDrawable().getIntrinsicWidth() / 2), (265f * xDensity) - (mIVOrnament.getDrawable().getIntrinsicHeight() / 2));
                    } else {
                        mIVOrnament.matrix.postTranslate((166f * xDensity) - (mIVOrnament.getDrawable().getIntrinsicWidth() / 2), (265f * xDensity) - (mIVOrnament.getDrawable().getIntrinsicHeight() / 2));
                    }

                    break;
                case "pendant":
                    // The pendant is centred on the screen horizontally, and its height anchor is
                    // 380 dp on phones and 650 dp on tablets; the cut-off width between the two
                    // scale steps differs as well (800 against 1000).
                    if (CommonARUtils.getScreenWidth(this) <= 800f) {
                        mIVOrnament.matrix.postScale(0.4f, 0.4f, mIVOrnament.getDrawable().getIntrinsicWidth() / 2, mIVOrnament.getDrawable().getIntrinsicHeight() / 2);
                    } else {
                        mIVOrnament.matrix.postScale(0.7f, 0.7f, mIVOrnament.getDrawable().getIntrinsicWidth() / 2, mIVOrnament.getDrawable().getIntrinsicHeight() / 2);
                    }
                    // The x centring uses half the screen width minus half the drawable width, so
                    // no hand anchor is involved.
                    mIVOrnament.matrix.postTranslate((CommonARUtils.getScreenWidth(this) / 2) - (mIVOrnament.getDrawable().getIntrinsicWidth() / 2), (380f * xDensity) - (mIVOrnament.getDrawable().getIntrinsicHeight() / 2));
                    break;
                case "ring":

                    if (CommonARUtils.getScreenWidth(this) < 1001f) {
                        mIVOrnament.matrix.postScale(0.6f, 0.6f, mIVOrnament.getDrawable().getIntrinsicWidth() / 2, mIVOrnament.getDrawable().getIntrinsicHeight() / 2);
                    } else if (CommonARUtils.getScreenWidth(this) > 1400f) {
                        mIVOrnament.matrix.postScale(1.2f, 1.2f, mIVOrnament.getDrawable().getIntrinsicWidth() / 2, mIVOrnament.getDrawable().getIntrinsicHeight() / 2);
                    }

                    if (hand.equalsIgnoreCase("image_left")) {
                        // Unlike the other types, the ring subtracts a fixed 200 px instead of
                        // half the drawable's size, so its drawable's centre lands on the anchor
                        // only when it is 400x400.
                        mIVOrnament.matrix.postTranslate((161f * xDensity) - 200, (238f * xDensity) - 200);
                    } else {
                        mIVOrnament.matrix.postTranslate((212f * xDensity) - 200, (238f * xDensity) - 200);
                    }
                    break;
            }
        } else {
            // The tablet table has no upper width band, and bangle, bracelet and ring share the
            // same 345/424 by 420 dp anchors.
            switch (Constants.PRODUCT_TYPE) {
                case "bangle":
                    float maxZoom = CommonARUtils.calculateMaxZoom(this, mIVOrnament.getDrawable().getIntrinsicWidth());
                    if (CommonARUtils.getScreenWidth(this) < 1001f) {
                        mIVOrnament.setConfig(new PZRConfig(0.2f, maxZoom));
                        mIVOrnament.matrix.postScale(0.6f, 0.6f, mIVOrnament.getDrawable().getIntrinsicWidth() / 2, mIVOrnament.getDrawable().getIntrinsicHeight() / 2);
                    } else {
                        mIVOrnament.setConfig(new PZRConfig(0.4f, maxZoom));
                    }

                    if (hand.equalsIgnoreCase("image_left")) {
                        mIVOrnament.matrix.postTranslate((345f * xDensity) - (mIVOrnament.getDrawable().getIntrinsicWidth() / 2), (420f * xDensity) - (mIVOrnament.getDrawable().getIntrinsicHeight() / 2));
                    } else {
                        mIVOrnament.matrix.postTranslate((424f * xDensity) - (mIVOrnament.getDrawable().getIntrinsicWidth() / 2), (420f * xDensity) - (mIVOrnament.getDrawable().getIntrinsicHeight() / 2));
                    }
                    break;

                case "bracelet":
                    float maxZoom1 = CommonARUtils.calculateMaxZoom(this, mIVOrnament.getDrawable().getIntrinsicWidth());
                    if (CommonARUtils.getScreenWidth(this) < 1001f) {
                        mIVOrnament.setConfig(new PZRConfig(0.2f, maxZoom1));
                        mIVOrnament.matrix.postScale(0.6f, 0.6f, mIVOrnament.getDrawable().getIntrinsicWidth() / 2, mIVOrnament.getDrawable().getIntrinsicHeight() / 2);
                    } else {
                        mIVOrnament.setConfig(new PZRConfig(0.4f, maxZoom1));
                    }

                    if (hand.equalsIgnoreCase("image_left")) {
                        mIVOrnament.matrix.postTranslate((345f * xDensity) - (mIVOrnament.getDrawable().getIntrinsicWidth() / 2), (420f * xDensity) - (mIVOrnament.getDrawable().getIntrinsicHeight() / 2));
                    } else {
                        mIVOrnament.matrix.postTranslate((424f * xDensity) - (mIVOrnament.getDrawable().getIntrinsicWidth() / 2), (420f * xDensity) - (mIVOrnament.getDrawable().getIntrinsicHeight() / 2));
                    }
                    break;

                case "pendant":
                    if (CommonARUtils.getScreenWidth(this) <= 1000f) {
                        mIVOrnament.matrix.postScale(0.4f, 0.4f, mIVOrnament.getDrawable().getIntrinsicWidth() / 2, mIVOrnament.getDrawable().getIntrinsicHeight() / 2);
                    } else {
                        mIVOrnament.matrix.postScale(0.6f, 0.6f, mIVOrnament.getDrawable().getIntrinsicWidth() / 2, mIVOrnament.getDrawable().getIntrinsicHeight() / 2);
                    }
                    mIVOrnament.matrix.postTranslate((CommonARUtils.getScreenWidth(this) / 2) - (mIVOrnament.getDrawable().getIntrinsicWidth() / 2), (650f * xDensity) - (mIVOrnament.getDrawable().getIntrinsicHeight() / 2));
                    break;

                case "ring":
                    if (CommonARUtils.getScreenWidth(this) < 1001f) {
                        mIVOrnament.matrix.postScale(0.6f, 0.6f, mIVOrnament.getDrawable().getIntrinsicWidth() / 2, mIVOrnament.getDrawable().getIntrinsicHeight() / 2);
                    }

                    if (hand.equalsIgnoreCase("image_left")) {
                        mIVOrnament.matrix.postTranslate((345f * xDensity) - (mIVOrnament.getDrawable().getIntrinsicWidth() / 2), (420f * xDensity) - (mIVOrnament.getDrawable().getIntrinsicHeight() / 2));
                    } else {
                        mIVOrnament.matrix.postTranslate((424f * xDensity) - (mIVOrnament.getDrawable().getIntrinsicWidth() / 2), (420f * xDensity) - (mIVOrnament.getDrawable().getIntrinsicHeight() / 2));
                    }
                    break;
            }
        }

        // The matrix is only built up in the switch above; it reaches the view here, so any type
        // that matches no case just reapplies the current matrix.
        mIVOrnament.setImageMatrix(mIVOrnament.matrix);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked.
        switch (requestCode) {
            case ARHelper.PERMISSIONS_REQUEST_SAVE_IMAGE:
                // The grant check guards each branch; only a granted result saves or shares, and a
                // denied or empty result shows a toast and does nothing else.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mARHelper.saveImage(this, mRlMain);
                } else {
                    Toast.makeText(this, "Please give storage permissions to move forward!", Toast.LENGTH_SHORT).show();
                }
                break;

            case ARHelper.PERMISSIONS_REQUEST_SHARE_IMAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mARHelper.shareImage(this, mRlMain);
                } else {
                    Toast.makeText(this, "Please give storage permissions to move forward!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three request codes arrive here: the first capture, the image menu, and an explicit
        // retake.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ARHelper.REQUEST_IMAGE_CAPTURE) {
            if (resultCode == RESULT_OK) {
                // On RESULT_OK the code reads extras from data without a null check, so the
                // capture screen must return an intent with these extras.
                String picPath = data.getExtras().getString("current_pic_path");
                // The flag is read before it is reset, since the reset must happen before setPic
                // and placement while the branch still needs the old value.
                boolean fromCameraMenu = isCameraMenu;
                isCameraMenu = false;
                mARHelper.setPic(picPath, mIvCamera);
                hand = data.getExtras().getString("arg_overlay_image");
                if (TextUtils.isEmpty(hand)) {
                    hand = "image_left";
                }
                // On a capture from the menu, the ornament is already on screen, so its matrix is
                // reset before it is placed again; on the first capture, placement comes from the
                // image-load listener.
                if (fromCameraMenu) {
                    mIVOrnament.resetPosition();
                    setOrnamentInitialPosition();
                }
            } else {
                // A cancelled first capture closes the screen, since there is no photo to try on;
                // a cancel after the menu keeps the current photo and clears the flag.
                if (!isCameraMenu)
                    finish();
                isCameraMenu = false;
            }
        } else if (requestCode == Router.REQUEST_CODE_SHOW_IMAGE) {
            // Only the retake action reopens the camera. Any other result from the menu is
            // ignored.
            if (data != null && data.getIntExtra("arg_action_retake", -1) == ShowImageActivity.RESULT_CODE_ACTION_RETAKE) {
                // The flag marks the capture started here, so that if it comes back under
                // REQUEST_IMAGE_CAPTURE, a success re-places the ornament and a cancel keeps the
                // screen open.
                isCameraMenu = true;
                mARHelper.requestPermissionForTakePicture(this);
            }
        } else if (requestCode == ARHelper.REQUEST_IMAGE_RE_CAPTURE) {
            // An explicit retake always resets and re-places the ornament on success, since the
            // ornament is already on screen from the first photo.
            if (resultCode == RESULT_OK) {
                String picPath = data.getExtras().getString("current_pic_path");
                isCameraMenu = false;
                mARHelper.setPic(picPath, mIvCamera);
                hand = data.getExtras().getString("arg_overlay_image");
                if (TextUtils.isEmpty(hand)) {
                    hand = "image_left";
                }
                mIVOrnament.resetPosition();
                setOrnamentInitialPosition();
            } else {
                // A cancelled retake finishes the screen unless the menu flag is set, then clears
                // the flag in both cases.
                if (!isCameraMenu)
                    finish();
                isCameraMenu = false;
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Back is held behind the confirm dialog; the activity only finishes when OK is pressed.
        DialogUtils.showAlert(this, "You will now be redirected to the product page", "OK", "CANCEL", new Runnable() {
            @Override
            public void run() {
                ARActivity.this.finish();
            }
        }, null);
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
