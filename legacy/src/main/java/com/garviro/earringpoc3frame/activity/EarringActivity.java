/*
 * Runs a four-step earring try-on and a final review screen inside one activity. On start it
 * copies product data from the intent into static Constants fields and asks ARHelper to capture
 * video. The capture result carries sliced face image paths, face details and four frame indices.
 * These fill four stacked containers, each with a face frame and a product ornament loaded by
 * Glide. The Next button walks the containers in order, snapshotting each into a bitmap, and then
 * shows a fifth container where swipes cycle the four bitmaps and save, share, close and
 * start-over actions run. The ratio field is set when a left face frame is scaled, and right-face
 * scaling and every ornament translation read it, so they depend on a left frame having been
 * placed first.
 */
package com.garviro.earringpoc3frame.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garviro.earringpoc3frame.R;
import com.garviro.earringpoc3frame.components.PZRImageView;
import com.garviro.earringpoc3frame.components.PinchZoomImageView;
import com.garviro.earringpoc3frame.model.FaceDetailsModel;
import com.garviro.earringpoc3frame.others.Constants;
import com.garviro.earringpoc3frame.utils.ARHelper;
import com.garviro.earringpoc3frame.utils.CommonAlertDialog;
import com.garviro.earringpoc3frame.utils.DisplayUtils;
import com.garviro.earringpoc3frame.utils.NetworkManager;
import com.garviro.earringpoc3frame.utils.Utils;
import com.garviro.earringpoc3frame.utils.ViewUtils;

import java.util.ArrayList;

public class EarringActivity extends AppCompatActivity {

    private final static String TAG = EarringActivity.class.getSimpleName();
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.img_to_show)
    ImageView mImgToShow;
    @BindView(R.id.rl_parent)
    RelativeLayout mRlParent;
    private ProgressDialog mDialog;
    @BindView(R.id.iv_start_over)
    ImageView mIvStartOver;
    @BindView(R.id.rl_transparent_top)
    RelativeLayout mRlViewTransparentTop;
    @BindView(R.id.rl_view_instructions)
    RelativeLayout mRlViewInstructions;
    @BindView(R.id.tv_start_over)
    TextView mTvStartOver;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_index)
    TextView mTvIndex;
    @BindView(R.id.tv_instructions)
    TextView mTvInstructions;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    private ARHelper mARHelper;
    /**
     * Replaced by the list from the capture result. The four frame indices from that result are
     * looked up here, so each must lie within its size.
     */
    private ArrayList<FaceDetailsModel> mFaceDetailsList = new ArrayList<>();
    private ArrayList<String> mFaceSliceList;
    private ProgressDialog mProgressDialog;
    /**
     * Containers 1 to 4 are inflated from the same layout and hold, in order, the extreme left,
     * front left, front right and extreme right frames. Container 5 is the final screen. The flow
     * keeps one of them visible at a time.
     */
    private View mContainer1, mContainer2, mContainer3, mContainer4, mContainer5;
    private ImageView mIvShowProductInfo;

    private PinchZoomImageView mIvFinalImages;
    /**
     * Filled one by one as Next is pressed, then cycled by swipes on the final screen.
     */
    private Bitmap mImageExtremeLeft, mImageFrontLeft, mImageFrontRight, mImageExtremeRight;
    /**
     * Values 1 to 4 index the bitmaps above from extreme left to extreme right. It starts at 2
     * because step 2 puts the front left snapshot into the final image first.
     */
    private int mImagePosition = 2;
    private Bundle bundle;
    private PZRImageView ivOrnamentExtremeLeft, ivOrnamentExtremeRight,
            ivOrnamentFrontLeft, ivOrnamentFrontRight;
    private Typeface fontOpensSansSemibold;
    private Typeface fontOpensSansRegular;
    private RelativeLayout mRlFinalScreenMain;
    /**
     * Face-frame scale factor, computed as screen width over frame width in
     * placeOrnamentOnLeftFace; 1.9 holds only until that first runs. Example: a 1080 px screen
     * with a 540 px frame gives 2.0, and right-face scaling and all ornament translations then use
     * that 2.0.
     */
    private float ratio = 1.9f;
    /**
     * Next advances by testing which step container is visible, checked from 1 to 4, so container
     * visibility is the only step state. Step 4 hides the button, so no further branch is needed.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == mBtnNext) {
                if (mContainer1.getVisibility() == View.VISIBLE) {
                    mTvIndex.setText("STEP 2 OF 4");
                    // Each branch captures its own container before hiding it and showing the next
                    // one.
                    mImageExtremeLeft = Utils.getSnapshot(mContainer1);
                    mContainer1.setVisibility(View.GONE);
                    mContainer2.setVisibility(View.VISIBLE);
                    mImgToShow.setVisibility(View.GONE);
                    mTvInstructions.setText(R.string.position_left_earring);
                } else if (mContainer2.getVisibility() == View.VISIBLE) {
                    mTvIndex.setText("STEP 3 OF 4");
                    // Only this step also feeds the final screen: the front left snapshot goes
                    // into the final image, which matches the starting mImagePosition of 2.
                    mImageFrontLeft = Utils.getSnapshot(mContainer2);
                    mImgToShow.setImageBitmap(mImageFrontLeft);
                    mIvFinalImages.setImageBitmap(mImageFrontLeft);
                    // Runs after setImageBitmap because it sizes the matrix from the new
                    // drawable's intrinsic width.
                    setFinalImageMatrix();
                    mContainer2.setVisibility(View.GONE);
                    mContainer3.setVisibility(View.VISIBLE);
                    mImgToShow.setVisibility(View.GONE);
                    mTvInstructions.setText(R.string.position_right_earring);
                } else if (mContainer3.getVisibility() == View.VISIBLE) {
                    mTvIndex.setText("STEP 4 OF 4");
                    mImageFrontRight = Utils.getSnapshot(mContainer3);
                    mContainer3.setVisibility(View.GONE);
                    mContainer4.setVisibility(View.VISIBLE);
                    mImgToShow.setVisibility(View.GONE);
                    // Steps 3 and 4 share the right-earring instruction; only the button label
                    // changes here, to mark the last step.
                    mTvInstructions.setText(R.string.position_right_earring);
                    mBtnNext.setText(R.string.continue_and_save);
                } else if (mContainer4.getVisibility() == View.VISIBLE) {
                    mTvIndex.setVisibility(View.GONE);
                    mImageExtremeRight = Utils.getSnapshot(mContainer4);
                    mContainer4.setVisibility(View.GONE);
                    mContainer5.setVisibility(View.VISIBLE);
                    mBtnNext.setVisibility(View.GONE);
                    mImgToShow.setVisibility(View.GONE);
                    mRlViewInstructions.setVisibility(View.GONE);
                    mRlViewTransparentTop.setVisibility(View.GONE);
                }
            } else if (view == mTvCancel) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earring);
        init();
    }

    /**
     * Order matters. Binding comes before any view use. Fonts come before handleUI because
     * initFinalScreenViews applies them. handleIntent comes before handleUI because the final
     * screen copies the product name and code from Constants. The capture request goes last, and
     * its result arrives in onActivityResult.
     */
    private void init() {
        ButterKnife.bind(this);
        //Set fonts
        setFonts();
        //init helper
        mARHelper = new ARHelper();
        //handleIntent
        handleIntent();
        //handle UI
        handleUI();
        //request for takevideo
        mARHelper.requestPermissionForTakeVideo(this);
    }

    /**
     * Both typefaces are kept in fields because initFinalScreenViews applies them again to the
     * final screen's text.
     */
    private void setFonts() {
        fontOpensSansSemibold = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Semibold.ttf");
        fontOpensSansRegular = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Regular.ttf");
        mTvInstructions.setTypeface(fontOpensSansSemibold);
        mBtnNext.setTypeface(fontOpensSansSemibold);
        mTvStartOver.setTypeface(fontOpensSansSemibold);
        mTvCancel.setTypeface(fontOpensSansSemibold);
    }

    /**
     * Writes to static Constants, so the values are shared with any other reader of Constants.
     * Without a bundle, whatever Constants already held stays in place. The bundle is also kept so
     * startOver can pass it on.
     */
    private void handleIntent() {
        // Init intent parameters
        bundle = getIntent().getBundleExtra("arg_ar_bundle");
        //Initialise product details
        if (bundle != null) {
            // Missing strings become empty, but a missing image list leaves PRODUCT_IMAGES null.
            Constants.PRODUCT_NAME = bundle.getString("arg_product_name", "");
            Constants.PRODUCT_CODE = bundle.getString("arg_product_code", "");
            Constants.PRODUCT_TYPE = bundle.getString("arg_product_type", "");
            // onEarDetectionCompleted reads entries 0 to 3 of this list, one per view angle, so it
            // needs at least four URLs.
            Constants.PRODUCT_IMAGES = bundle.getStringArrayList("arg_product_image");
        }
    }

    /**
     * Builds the five containers with all but the first hidden, then wires Next and Cancel to the
     * shared listener.
     */
    private void handleUI() {
        //container view initialisation
        mContainer1 = getContainerView();
        mContainer2 = getContainerView();
        mContainer2.setVisibility(View.GONE);
        mContainer3 = getContainerView();
        mContainer3.setVisibility(View.GONE);
        mContainer4 = getContainerView();
        mContainer4.setVisibility(View.GONE);
        mContainer5 = getFinalContainerView();
        mContainer5.setVisibility(View.GONE);
        // Inserting at index 0 puts each container behind every child already in the parent, so
        // the layout's own buttons and bars draw over all five. After the five calls the order
        // from the back is 5, 4, 3, 2, 1.
        mRlParent.addView(mContainer1, 0);
        mRlParent.addView(mContainer2, 0);
        mRlParent.addView(mContainer3, 0);
        mRlParent.addView(mContainer4, 0);
        mRlParent.addView(mContainer5, 0);
        // Must follow getFinalContainerView, since it looks up views inside container 5.
        initFinalScreenViews();
        //click listener
        mBtnNext.setOnClickListener(mClickListener);
        mTvCancel.setOnClickListener(mClickListener);
        mTvInstructions.setText(R.string.position_left_earring);
    }

    /**
     * Wires the final screen's swipe, save, share, close, product-detail and start-over controls,
     * and fills the product text.
     */
    private void initFinalScreenViews() {
        //Product Details initialisation
        final TextView tvProductDescription = (TextView) mContainer5.findViewById(R.id.tv_product_description);
        final TextView tvProductCode = (TextView) mContainer5.findViewById(R.id.tv_product_code);
        TextView tvProductCodeTitle = (TextView) mContainer5.findViewById(R.id.tv_product_code_title);
        tvProductDescription.setTypeface(fontOpensSansRegular);
        tvProductCodeTitle.setTypeface(fontOpensSansRegular);
        tvProductCode.setTypeface(fontOpensSansSemibold);
        //finalSreenMain layout for Screenshot
        mRlFinalScreenMain = (RelativeLayout) mContainer5.findViewById(R.id.rl_main);
        //final image
        mIvFinalImages = (PinchZoomImageView) mContainer5.findViewById(R.id.final_img_to_show);
        // Directions cross here: a left swipe calls onSwipeRight, which moves toward the extreme
        // right image, and a right swipe moves toward the extreme left.
        mIvFinalImages.setOnSwipeListener(new OnSwipeListener() {
            @Override
            public void onSwipeLeft(ImageView view) {
                EarringActivity.this.onSwipeRight();
            }

            @Override
            public void onSwipeRight(ImageView view) {
                EarringActivity.this.onSwipeLeft();
            }
        });
        //i button
        mIvShowProductInfo = (ImageView) mContainer5.findViewById(R.id.tv_show_productinfo);
        //save button
        TextView tvSave = (TextView) mContainer5.findViewById(R.id.save);
        tvSave.setTypeface(fontOpensSansSemibold);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.disableClickEvent(v, 1000);
                // Save passes the info button along with the screenshot layout, while share below
                // passes only the layout. The matching permission outcome is handled in
                // onRequestPermissionsResult.
                mARHelper.requestPermissionToSaveImage(EarringActivity.this, mRlFinalScreenMain, mIvShowProductInfo);
            }
        });
        //share button
        TextView tvShare = (TextView) mContainer5.findViewById(R.id.share);
        tvShare.setTypeface(fontOpensSansSemibold);
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.disableClickEvent(v, 1000);
                mARHelper.requestPermissionToShare(EarringActivity.this, mRlFinalScreenMain);
            }
        });
        //close button (finish)
        TextView tvClose = (TextView) mContainer5.findViewById(R.id.close);
        tvClose.setTypeface(fontOpensSansSemibold);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.disableClickEvent(v, 1000);
                // Only an OK callback is supplied, and it finishes the activity.
                CommonAlertDialog.showOkCancelDialog(EarringActivity.this,
                        getString(R.string.finished),
                        getString(R.string.continue_shoping),
                        new CommonAlertDialog.DialogClickHandler() {
                            @Override
                            public void onClickOk() {
                                finish();
                            }
                        });
            }
        });
        //Product detail relative layout
        final RelativeLayout rlProductDetail = (RelativeLayout) mContainer5.findViewById(R.id.relative_lyt_product_detail);
        // The panel starts open. The two handlers below swap the panel and its close button
        // against the info button, so one side is always visible.
        rlProductDetail.setVisibility(View.VISIBLE);
        //hide product detail relative layout button
        final ImageView ivCloseProductDetail = (ImageView) mContainer5.findViewById(R.id.tv_close_product_detail);
        ivCloseProductDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlProductDetail.setVisibility(View.GONE);
                ivCloseProductDetail.setVisibility(View.GONE);
                mIvShowProductInfo.setVisibility(View.VISIBLE);
            }
        });
        mIvShowProductInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlProductDetail.setVisibility(View.VISIBLE);
                ivCloseProductDetail.setVisibility(View.VISIBLE);
                mIvShowProductInfo.setVisibility(View.GONE);
            }
        });
        //Start over
        ImageView ivFinalStartOver = (ImageView) mContainer5.findViewById(R.id.iv_final_start_over);
        TextView tvFinalStartOver = (TextView) mContainer5.findViewById(R.id.tv_final_start_over);
        tvFinalStartOver.setTypeface(fontOpensSansSemibold);
        ivFinalStartOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startOver();
            }
        });
        tvFinalStartOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startOver();
            }
        });
        //set Product Details
        tvProductDescription.setText(Constants.PRODUCT_NAME);
        // Set once, from the values handleIntent stored before handleUI ran.
        tvProductCode.setText(Constants.PRODUCT_CODE);
    }

    /**
     * ButterKnife attaches this and the tv_start_over handler when bind runs in init. Both start
     * over the same way.
     */
    @OnClick(R.id.iv_start_over)
    public void onClickIvStartover(View v) {
        startOver();
    }

    /**
     * Relaunches the flow as a new activity with the same bundle, then finishes this one. The new
     * instance runs init again, so it requests a new video capture.
     */
    private void startOver() {
        Intent intent = new Intent(this, EarringActivity.class);
        intent.putExtra("arg_ar_bundle", bundle);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.tv_start_over)
    public void onClickTvStartover(View v) {
        startOver();
    }

    private View getContainerView() {
        return getLayoutInflater().inflate(R.layout.view_earing_image, null);
    }

    private View getFinalContainerView() {
        return getLayoutInflater().inflate(R.layout.earring_final_screen, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the video capture's RESULT_OK continues. Any other result, or no slice list, ends
        // the activity.
        if (resultCode == Activity.RESULT_OK && requestCode == ARHelper.REQUEST_CAPTURE_VIDEO) {
            if (data != null && !data.getStringArrayListExtra("arg_sliced_image_list").isEmpty())   //check here if array list is empty
            {
                mFaceSliceList = data.getStringArrayListExtra("arg_sliced_image_list");
                mFaceDetailsList = data.getParcelableArrayListExtra("arg_detected_face_image_list");
                // Indices missing from the result default to 0, the first slice.
                int extremeLeftIndex = data.getIntExtra("arg_index_extreme_left", 0);
                int frontLeftIndex = data.getIntExtra("arg_index_front_left", 0);
                int frontRightIndex = data.getIntExtra("arg_index_front_right", 0);
                int extremeRightIndex = data.getIntExtra("arg_index_extreme_right", 0);
                // Ornament matrices are cleared before onEarDetectionCompleted adds fresh
                // translations to them. resetViewsOnStartOver then returns the UI to step 1.
                resetOrnamentPosition();
                onEarDetectionCompleted(extremeLeftIndex, extremeRightIndex, frontLeftIndex, frontRightIndex);
                resetViewsOnStartOver();
            } else {
                //No image data available
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Each field stays null until onEarDetectionCompleted looks up its view, hence the checks.
     */
    private void resetOrnamentPosition() {
        if (ivOrnamentExtremeLeft != null)
            ivOrnamentExtremeLeft.resetMatrix();
        if (ivOrnamentExtremeRight != null)
            ivOrnamentExtremeRight.resetMatrix();
        if (ivOrnamentFrontLeft != null)
            ivOrnamentFrontLeft.resetMatrix();
        if (ivOrnamentFrontRight != null)
            ivOrnamentFrontRight.resetMatrix();
    }

    /**
     * Returns the UI to step 1: only container 1 is shown, and the step label, Next label and
     * instruction bars are restored.
     */
    private void resetViewsOnStartOver() {
        mContainer1.setVisibility(View.VISIBLE);
        mTvIndex.setVisibility(View.VISIBLE);
        mTvIndex.setText("STEP 1 OF 4");
        mBtnNext.setText(R.string.next);
        mRlViewInstructions.setVisibility(View.VISIBLE);
        mRlViewTransparentTop.setVisibility(View.VISIBLE);
        mTvInstructions.setText(R.string.position_left_earring);
        mContainer2.setVisibility(View.GONE);
        mContainer3.setVisibility(View.GONE);
        mContainer4.setVisibility(View.GONE);
        mContainer5.setVisibility(View.GONE);
    }

    /**
     * For each angle it fetches that container's ornament view, starts the product image load and
     * places the face frame. Left frames are placed before right ones because
     * placeOrnamentOnLeftFace sets ratio, which placeOrnamentOnRightFace reuses.
     */
    public void onEarDetectionCompleted(int extremeLeftIndex, int extremeRightIndex, int frontLeftIndex, int frontRightIndex) {
        //for ornaments
        ivOrnamentExtremeLeft = (PZRImageView) mContainer1.findViewById(R.id.iv_ornament);
        // PRODUCT_IMAGES entry i pairs with angle i: 0 extreme left, 1 front left, 2 front right,
        // 3 extreme right.
        showProductLeftImage(Constants.PRODUCT_IMAGES.get(0), ivOrnamentExtremeLeft, extremeLeftIndex);
        // With a null drawable this call only fetches the face details, throwing if the index is
        // out of range, and shows the ornament. Positioning happens later in the Glide callback.
        setLeftOrnamentMatrix(extremeLeftIndex, ivOrnamentExtremeLeft, null);
        //front left
        ivOrnamentFrontLeft = (PZRImageView) mContainer2.findViewById(R.id.iv_ornament);
        showProductLeftImage(Constants.PRODUCT_IMAGES.get(1), ivOrnamentFrontLeft, frontLeftIndex);
        setLeftOrnamentMatrix(frontLeftIndex, ivOrnamentFrontLeft, null);
        //front right
        ivOrnamentFrontRight = (PZRImageView) mContainer3.findViewById(R.id.iv_ornament);
        showProductRightImage(Constants.PRODUCT_IMAGES.get(2), ivOrnamentFrontRight, frontRightIndex);
        setRightOrnamentMatrix(frontRightIndex, ivOrnamentFrontRight, null);
        //extreme right
        ivOrnamentExtremeRight = (PZRImageView) mContainer4.findViewById(R.id.iv_ornament);
        showProductRightImage(Constants.PRODUCT_IMAGES.get(3), ivOrnamentExtremeRight, extremeRightIndex);
        setRightOrnamentMatrix(extremeRightIndex, ivOrnamentExtremeRight, null);
        //place ornaments in images
        //Extreme left
        placeOrnamentOnLeftFace(extremeLeftIndex, (ImageView) mContainer1.findViewById(R.id.imageSwitcher), ivOrnamentExtremeLeft);
        //Front left
        placeOrnamentOnLeftFace(frontLeftIndex, (ImageView) mContainer2.findViewById(R.id.imageSwitcher), ivOrnamentFrontLeft);
        //Front right
        placeOrnamentOnRightFace(frontRightIndex, (ImageView) mContainer3.findViewById(R.id.imageSwitcher), ivOrnamentFrontRight);
        //Extreme right
        placeOrnamentOnRightFace(extremeRightIndex, (ImageView) mContainer4.findViewById(R.id.imageSwitcher), ivOrnamentExtremeRight);

        //show buttons again
        mTvInstructions.setVisibility(View.VISIBLE);
        // Instruction text and Next become visible again once the four angles are set up.
        mBtnNext.setVisibility(View.VISIBLE);
    }

    private void reviewCaptureImages(int extremeLeftIndex, int extremeRightIndex, int frontLeftIndex, int frontRightIndex) {
        mImageExtremeLeft = BitmapFactory.decodeFile(mFaceSliceList.get(extremeLeftIndex));
        mImageFrontLeft = BitmapFactory.decodeFile(mFaceSliceList.get(frontLeftIndex));
        mImageFrontRight = BitmapFactory.decodeFile(mFaceSliceList.get(frontRightIndex));
        mImageExtremeRight = BitmapFactory.decodeFile(mFaceSliceList.get(extremeRightIndex));
    }

    /**
     * Decodes the slice from its file path into the frame and scales it to the screen width.
     */
    private void placeOrnamentOnLeftFace(int index, ImageView imgToShow, PZRImageView imgview) {
        imgToShow.setImageBitmap(BitmapFactory.decodeFile(mFaceSliceList.get(index)));
        //scale image
        ratio=(float) DisplayUtils.getScreenWidth(this) / imgToShow.getDrawable().getIntrinsicWidth();
        Matrix m = new Matrix();
        m.postScale(ratio, ratio);
        imgToShow.setImageMatrix(m);
    }

    /**
     * Translates the ornament's own matrix to the left ear point (mEarPointList index 0). The
     * offset is the point times ratio, plus the heights of the bars above the frame, plus offsets
     * based on the drawable. Screens under 1001 px wide get larger offsets.
     */
    private void setLeftOrnamentMatrix(int index, PZRImageView ornament, GlideDrawable drawable) {
        FaceDetailsModel mFaceDetailsModel = mFaceDetailsList.get(index);
        ornament.setVisibility(View.VISIBLE);
        if (drawable != null) {
            if(DisplayUtils.getScreenWidth(this) < 1001)
            {
                // Example for a narrow screen: ear point (100, 200), ratio 2, a 90 by 120 drawable
                // and bars summing to 300. Then x = 200 + 30 + 45 = 275 and y = 400 + 300 + 120 +
                // 40 = 860. The /3 and /2 are integer divisions.
                ornament.matrix.postTranslate(mFaceDetailsModel.mEarPointList.get(0).x * 1 * ratio + (drawable.getIntrinsicWidth() / 3) + ((drawable.getIntrinsicWidth()) / 2), mFaceDetailsModel.mEarPointList.get(0).y * 1 * ratio + (mRlViewInstructions.getHeight()) + mRlViewTransparentTop.getHeight() + mBtnNext.getHeight() + drawable.getIntrinsicHeight() + (drawable.getIntrinsicHeight() / 3));
            }
            else
            {
                // Wide screens add only a quarter of the drawable width to x and the bar heights
                // to y. With the same numbers, x = 200 + 22 = 222 and y = 700.
                ornament.matrix.postTranslate(mFaceDetailsModel.mEarPointList.get(0).x * 1 * ratio + (drawable.getIntrinsicWidth() / 4), mFaceDetailsModel.mEarPointList.get(0).y * 1 * ratio + (mRlViewInstructions.getHeight()) + mRlViewTransparentTop.getHeight() + mBtnNext.getHeight());
            }
            // postTranslate accumulates onto the existing matrix, so repeated calls stack their
            // offsets.
            ornament.setImageMatrix(ornament.matrix);
        }


    }

    /**
     * Like the left version, but it scales by the existing ratio instead of computing one from
     * this slice.
     */
    private void placeOrnamentOnRightFace(int index, ImageView imgToShow, PZRImageView imgview) {
        imgToShow.setImageBitmap(BitmapFactory.decodeFile(mFaceSliceList.get(index)));
        //scale image
        Matrix m = new Matrix();
        m.postScale(ratio, ratio);
        imgToShow.setImageMatrix(m);
    }

    /**
     * Mirror of setLeftOrnamentMatrix, using the right ear point, mEarPointList index 1.
     */
    private void setRightOrnamentMatrix(int index, PZRImageView ornament, GlideDrawable drawable) {
        FaceDetailsModel mFaceDetailsModel = mFaceDetailsList.get(index);
        ornament.setVisibility(View.VISIBLE);
        if (drawable != null) {
            if(DisplayUtils.getScreenWidth(this) < 1001)
            {
                // Narrow screens shift x by 2.5 drawable widths, so a 90 px drawable adds 225 px.
                // The y offset matches the left case.
                ornament.matrix.postTranslate(mFaceDetailsModel.mEarPointList.get(1).x * 1 * ratio + (2.5f * drawable.getIntrinsicWidth()), mFaceDetailsModel.mEarPointList.get(1).y * 1 * ratio + (mRlViewInstructions.getHeight()) + mRlViewTransparentTop.getHeight() + mBtnNext.getHeight() + drawable.getIntrinsicHeight() + (drawable.getIntrinsicHeight() / 3));
            }
            else
            {
                // Wide screens add one and a half widths: 90 + 45 = 135 px for a 90 px drawable.
                ornament.matrix.postTranslate(mFaceDetailsModel.mEarPointList.get(1).x * 1 * ratio + (drawable.getIntrinsicWidth() + (drawable.getIntrinsicWidth() / 2)), mFaceDetailsModel.mEarPointList.get(1).y * 1 * ratio + (mRlViewInstructions.getHeight()) + mRlViewTransparentTop.getHeight() + mBtnNext.getHeight());
            }
            ornament.setImageMatrix(ornament.matrix);
        }

    }

    /**
     * MIN_ZOOM is static on PinchZoomImageView; the matrix is the final image's own. Resetting
     * first keeps postScale from stacking on an earlier scale. With a 1080 px screen and a 540 px
     * image, MIN_ZOOM is 2.0.
     */
    private void setFinalImageMatrix() {
        mIvFinalImages.matrix.reset();
        PinchZoomImageView.MIN_ZOOM = (float) DisplayUtils.getScreenWidth(this) / mIvFinalImages.getDrawable().getIntrinsicWidth();
        mIvFinalImages.matrix.postScale(PinchZoomImageView.MIN_ZOOM, PinchZoomImageView.MIN_ZOOM);
        mIvFinalImages.setImageMatrix(mIvFinalImages.matrix);
    }

    /**
     * Steps one image toward the extreme left. No case matches position 1, so swiping further
     * changes nothing.
     */
    public void onSwipeLeft() {
        switch (mImagePosition) {
            case 2:
                mIvFinalImages.setImageBitmap(mImageExtremeLeft);
                mImagePosition = 1;
                break;
            case 3:
                mIvFinalImages.setImageBitmap(mImageFrontLeft);
                mImagePosition = 2;
                break;
            case 4:
                mIvFinalImages.setImageBitmap(mImageFrontRight);
                mImagePosition = 3;
                break;
        }
    }

    /**
     * Steps toward the extreme right. Position 4 has no case, so the last image stays.
     */
    public void onSwipeRight() {

        switch (mImagePosition) {
            case 1:
                mIvFinalImages.setImageBitmap(mImageFrontLeft);
                mImagePosition = 2;
                break;
            case 2:
                mIvFinalImages.setImageBitmap(mImageFrontRight);
                mImagePosition = 3;
                break;
            case 3:
                mIvFinalImages.setImageBitmap(mImageExtremeRight);
                mImagePosition = 4;
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults, as from a cancelled request, counts as denied.
        switch (requestCode) {
            // Both save and share need grantResults[0] to be granted. Any other outcome only shows
            // a toast and leaves the final screen as it is.
            case ARHelper.PERMISSIONS_REQUEST_SAVE_IMAGE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mARHelper.saveImage(this, mRlFinalScreenMain, mIvShowProductInfo);
                } else {
                    Toast.makeText(this, "Please give storage permissions to move forward!", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            case ARHelper.PERMISSIONS_REQUEST_SHARE_IMAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mARHelper.shareImage(this, mRlFinalScreenMain);
                } else {
                    Toast.makeText(this, "Please give storage permissions to move forward!", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Without a connection the ornament is cleared and a toast is shown. No Glide load or
     * positioning follows, so that angle keeps an empty ornament.
     */
    private void showProductLeftImage(String imageUrl, final PZRImageView ivOrnament, int index) {
        //If internet connected
        if (NetworkManager.isInternetAvailable(this)) {
            // One dialog is shared by all four loads: later calls reuse and re-show it. Whichever
            // Glide callback runs first dismisses it and clears the field, and later callbacks
            // then find null and skip.
            if (mProgressDialog == null) {
                mProgressDialog = CommonAlertDialog.getProgressDialog(this);
            }

            mProgressDialog.show();
            // Clears the previous ornament so it does not show while the new image loads.
            ivOrnament.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
            initLeftImageLoading(imageUrl, ivOrnament, index);
        }
        //Else (no internet connection)
        else {
            // Dismissing here also closes a dialog opened by an earlier angle's load.
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }

            ivOrnament.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
            Toast.makeText(this, getString(R.string.image_load_failed_msg), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the URL into the ornament view. The listener positions the ornament once the drawable,
     * and so its size, is known.
     */
    private void initLeftImageLoading(String imageUrl, final PZRImageView ivOrnament, final int index) {
        ivOrnament.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(imageUrl)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // On failure the ornament stays transparent and is never translated or
                        // scaled.
                        ivOrnament.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                            mProgressDialog = null;
                        }
                        // Returning false lets Glide continue with its default handling of the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        ivOrnament.setVisibility(View.VISIBLE);
                        // Order matters: margins first, then the translation, then
                        // resizeOrnament's postScale. The scale is applied after the translation
                        // and about the origin, so it shrinks the offset too: on a narrow screen
                        // 275 px becomes 82.5 px.
                        setOrnamentMargins(ivOrnament);
                        setLeftOrnamentMatrix(index, ivOrnament, resource);
                        resizeOrnament(ivOrnament);
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                            mProgressDialog = null;
                        }
                        // Returning false lets Glide still put the drawable into the view.
                        return false;
                    }
                }).into(ivOrnament);
    }

    /**
     * Same as showProductLeftImage, but it hands off to initRightImageLoading.
     */
    private void showProductRightImage(String imageUrl, final PZRImageView ivOrnament, int index) {
        //If internet connected
        if (NetworkManager.isInternetAvailable(this)) {
            if (mProgressDialog == null) {
                mProgressDialog = CommonAlertDialog.getProgressDialog(this);
            }

            mProgressDialog.show();
            ivOrnament.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
            initRightImageLoading(imageUrl, ivOrnament, index);
        }
        //Else (no internet connection)
        else {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }

            ivOrnament.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
            Toast.makeText(this, getString(R.string.image_load_failed_msg), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Differs from initLeftImageLoading only in calling setRightOrnamentMatrix.
     */
    private void initRightImageLoading(String imageUrl, final PZRImageView ivOrnament, final int index) {
        ivOrnament.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(imageUrl)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        ivOrnament.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                            mProgressDialog = null;
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        ivOrnament.setVisibility(View.VISIBLE);
                        setOrnamentMargins(ivOrnament);
                        setRightOrnamentMatrix(index, ivOrnament, resource);
                        resizeOrnament(ivOrnament);
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                            mProgressDialog = null;
                        }
                        return false;
                    }
                }).into(ivOrnament);
    }

    /**
     * Scales by 0.3 on screens under 1001 px wide and by 0.5 otherwise, the same width split the
     * matrix methods use.
     */
    private void resizeOrnament(PZRImageView ivOrnament) {
        if(DisplayUtils.getScreenWidth(this) < 1001)
        {
            ivOrnament.matrix.postScale(0.3f, 0.3f);
        }
        else
        {
            ivOrnament.matrix.postScale(0.5f, 0.5f);
        }

        ivOrnament.setImageMatrix(ivOrnament.matrix);
    }

    /**
     * Places the ornament view below the two top bars and above Next, the same heights the
     * translations add. getHeight() reads 0 for views not yet laid out.
     */
    private void setOrnamentMargins(PZRImageView ivOrnament) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivOrnament.getLayoutParams();
        layoutParams.topMargin = mRlViewTransparentTop.getHeight() + mRlViewInstructions.getHeight();
        layoutParams.bottomMargin = mBtnNext.getHeight();
        ivOrnament.setLayoutParams(layoutParams);
    }
}
