/*
 * Guides an earring try-on: it starts a video capture, slices the returned video into frames, runs
 * ear detection on every frame, picks four frames by head yaw and shows them one at a time with
 * the product earring overlaid for the user to adjust. Control runs from onCreate to captureVideo,
 * then onActivityResult, sliceImages, fetchEarList and onEarDetectionCompleted, which fills the
 * first container. Next/Prev clicks then step through the remaining containers, snapshotting each
 * one. FINISH saves the four snapshots and the save listener hands mBundle on to the AR screen.
 * The slice paths, detection results and the shared ratio field are read by the placement methods
 * long after they are filled.
 */
package com.garviro.earring.poc.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garviro.earring.poc.R;
import com.garviro.earring.poc.components.PZRImageView;
import com.garviro.earring.poc.interfaces.OnSaveCompleteListener;
import com.garviro.earring.poc.model.FaceDetailsModel;
import com.garviro.earring.poc.others.EarringNavigator;
import com.garviro.earring.poc.task.ImageTask;
import com.garviro.earring.poc.task.SaveImageTask;
import com.garviro.earring.poc.task.VideoSlicingTask;
import com.garviro.earring.poc.utils.DialogUtils;
import com.garviro.earring.poc.utils.DisplayUtils;
import com.garviro.earring.poc.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;

public class EarringActivity extends AppCompatActivity {

    /**
     * Log tag taken from the class's simple name, used only by the touch listener's debug logging.
     */
    private static final String TAG = EarringActivity.class.getSimpleName();

    /**
     * Request code that onActivityResult checks to recognise the result coming back from
     * EarringVideoActivity.
     */
    public static final int REQUEST_CODE_CAPTURE_VIDEO = 201;

    private Button mBtnNext;

    private ImageView mImgToShow;
    private TextView mTvTutorial;
    private Button mBtnPrev;
    private TextView mTvStartOver;
    private TextView mTvCancel;
    private RelativeLayout mRlUpperBar;

    private View mContainer1;
    private View mContainer2;
    private View mContainer3;
    private View mContainer4;

    private ArrayList<String> mImageList;
    private ArrayList<FaceDetailsModel> mFaceDetailsList;
    private ArrayList<String> mFaceSliceList;

    private ProgressDialog mDialog;
    private Dialog mProcessingDialog;
    private Dialog mStartOverDialog;

    private Bundle mBundle;

    /**
     * Index of the snapshot shown in mImgToShow for swiping, from 1 (mImageExtremeLeft) to 4
     * (mImageExtremeRight); it starts at 2, which maps to mImageFrontLeft.
     */
    private int mImagePosition = 2;


    private Bitmap mImageExtremeLeft;
    private Bitmap mImageFrontLeft;
    private Bitmap mImageFrontRight;
    private Bitmap mImageExtremeRight;

    /**
     * Screen-width-to-slice-width scale written by both placement methods and read later inside
     * their layout callbacks, so a callback uses whichever value the most recent placement stored.
     */
    private float ratio = 1.9F;

    /**
     * One-shot flags that stop the Next button from placing the ornament into containers 2, 3 and
     * 4 more than once when the user goes back and forward again.
     */
    private boolean isFrontLeft = false;
    private boolean isFrontRight = false;
    private boolean isExtreamRight = false;

    /**
     * Slice indices picked by onEarDetectionCompleted; each stays -1 when no detection result has
     * exactly the chosen yaw.
     */
    private int indexOfExtremeLeft = -1;
    private int indexOfFrontLeft = -1;
    private int indexOfFrontRight = -1;

    /**
     * Kept so that cancelProcessing can cancel slicing while it is still running.
     */
    private VideoSlicingTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earring);
        // When no bundle is passed, a default one is built with fixed product, module and
        // authority values; it has no product image list, so mImageList stays null in that case.
        mBundle = getIntent().getBundleExtra("arg_ar_bundle");
        if (null == mBundle) {
            mBundle = new Bundle();
            mBundle.putString("arg_product_type", "earring");
            mBundle.putString("arg_module_type", "module_lc");
            mBundle.putString("arg_authority", ".fileprovider");
        }
        if (null != mBundle) {
            mImageList = mBundle.getStringArrayList("arg_product_image");
        }
        init();
    }

    private void init() {
        // The capture activity is launched before the views are bound; its result comes back later
        // through onActivityResult, after handleUI has already run.
        captureVideo();
        handleUI();
    }

    /**
     * Binds the screen's views, builds the four step containers and attaches the shared click and
     * touch listeners.
     */
    private void handleUI() {
        RelativeLayout rlParent = (RelativeLayout) findViewById(R.id.rl_parent);
        mBtnNext = (Button) findViewById(R.id.btn_next);
        mImgToShow = (ImageView) findViewById(R.id.img_to_show);
        mTvTutorial = (TextView) findViewById(R.id.tv_tutorial);
        mBtnPrev = (Button) findViewById(R.id.btn_prev);
        mTvStartOver = (TextView) findViewById(R.id.tvStartOver);
        mTvCancel = (TextView) findViewById(R.id.tvCancel);
        RelativeLayout rlContainerLayout = (RelativeLayout) findViewById(R.id.rlContainerLayout);
        mRlUpperBar = (RelativeLayout) findViewById(R.id.rl_upper_bar);

        // Each container is a separate inflation of the same layout, so each step keeps its own
        // slice image and ornament view. Only container 1 starts visible.
        mContainer1 = getContainerView();
        mContainer2 = getContainerView();
        mContainer2.setVisibility(View.GONE);
        mContainer3 = getContainerView();
        mContainer3.setVisibility(View.GONE);
        mContainer4 = getContainerView();
        mContainer4.setVisibility(View.GONE);

        // Each container is inserted at index 0, so the final child order is 4, 3, 2, 1, followed
        // by the layout's own views. Every existing child is therefore drawn above the containers.
        rlContainerLayout.addView(mContainer1, 0);
        rlContainerLayout.addView(mContainer2, 0);
        rlContainerLayout.addView(mContainer3, 0);
        rlContainerLayout.addView(mContainer4, 0);
        mBtnNext.setOnClickListener(mClickListener);
        mBtnPrev.setOnClickListener(mClickListener);
        mTvStartOver.setOnClickListener(mClickListener);
        mTvCancel.setOnClickListener(mClickListener);

        mImgToShow.setOnTouchListener(mOnTouchListener);

    }

    private View getContainerView() {

        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null parent; the container is attached afterwards by addView.
        View view = inflater.inflate(R.layout.view_earing_image, null);
        return view;
    }

    private void captureVideo() {
        Intent intent = new Intent(this, EarringVideoActivity.class);
        startActivityForResult(intent, REQUEST_CODE_CAPTURE_VIDEO);
    }

    /**
     * Work continues only for an OK result to REQUEST_CODE_CAPTURE_VIDEO whose intent carries a
     * non-empty "arg_video_url". Every other case finishes the activity, because there is nothing
     * to process.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAPTURE_VIDEO) {
                if (null != data) {
                    String video = data.getStringExtra("arg_video_url");
                    if (!TextUtils.isEmpty(video)) {
                        Toast.makeText(this, "Video Captured!", Toast.LENGTH_SHORT).show();
                        // The runnable handed to the processing dialog opens a confirmation alert,
                        // and that alert's first runnable goes through cancelProcessing. This lets
                        // the user leave while slicing or detection is still running.
                        mProcessingDialog = DialogUtils.showProcessing(this, new Runnable() {
                            @Override
                            public void run() {
                                DialogUtils.showAlert(EarringActivity.this, "You will now be redirected to the product page", "OK", "CANCEL", new Runnable() {
                                    @Override
                                    public void run() {
                                        cancelProcessing();
                                    }
                                }, null);
                            }
                        });
                        mProcessingDialog.show();
                        // Slicing starts while the processing dialog is up;
                        // onEarDetectionCompleted later dismisses that dialog, either directly or
                        // through the start-over dialog.
                        sliceImages();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Cancels the slicing task if one exists, closes the processing dialog and leaves the screen.
     */
    private void cancelProcessing() {
        if (task != null) {
            task.cancel(true);
        }
        if (null != mProcessingDialog && mProcessingDialog.isShowing()) {
            mProcessingDialog.dismiss();
        }
        finish();
    }

    /**
     * Runs VideoSlicingTask and, when it completes, replaces mFaceSliceList with a fresh copy of
     * the slice paths (a null result gives an empty list) before starting ear detection.
     */
    private void sliceImages() {

        task = null;
        task = new VideoSlicingTask(this, new VideoSlicingTask.VideoSlicingListener() {
            @Override
            public void onSlicingCompleted(ArrayList<String> slices) {
                mFaceSliceList = null;
                mFaceSliceList = new ArrayList<>();
                if (null != slices) {
                    mFaceSliceList.addAll(slices);
                }
                fetchEarList();
            }
        });
        task.execute();
    }

    /**
     * Decodes every slice file and starts one ImageTask per bitmap. Each result is appended to a
     * fresh mFaceDetailsList as its listener fires.
     */
    public void fetchEarList() {

        mFaceDetailsList = null;
        mFaceDetailsList = new ArrayList<>();
        // Completion is detected by counting results against the slice count. With an empty slice
        // list no task starts, so onEarDetectionCompleted is called directly.
        if (mFaceSliceList.isEmpty()) {
            onEarDetectionCompleted();
            return;
        }
        for (int i = 0; i < mFaceSliceList.size(); i++) {

            Bitmap bitmap = BitmapFactory.decodeFile(mFaceSliceList.get(i));
            ImageTask imageTask = new ImageTask(bitmap, new ImageTask.EarListener() {

                @Override
                public void onEarDetected(FaceDetailsModel model) {
                    mFaceDetailsList.add(model);
                    // Completion is reached when the result count equals the slice count. For
                    // example, 12 slices fire onEarDetectionCompleted on the 12th callback.
                    if (mFaceDetailsList.size() == mFaceSliceList.size()) {
                        onEarDetectionCompleted();
                    }

                }
            }, this);
            imageTask.execute();
        }
    }

    /**
     * Chooses four frames by yaw (mEulerY) from the detection results, places the ornament on the
     * extreme-right frame and swaps the processing dialog for the start-over dialog.
     */
    public void onEarDetectionCompleted() {
        if (null != mFaceDetailsList) {
            int indexOfExtremeRight = -1;
            indexOfExtremeLeft = -1;
            indexOfFrontLeft = -1;
            indexOfFrontRight = -1;

            ArrayList<Float> listOfPlus = new ArrayList<>();
            ArrayList<Float> listOfMinus = new ArrayList<>();
            float maxPlusValue = 0.0F;
            for (int i = 0; i < mFaceDetailsList.size(); i++) {
                FaceDetailsModel model = mFaceDetailsList.get(i);
                // A result counts only if a face was found and at least one ear point exists.
                // Positive yaw goes to listOfPlus, while zero or negative yaw goes to listOfMinus
                // as a magnitude.
                if (model.isFaceAvailable && null != model.mEarPointList && model.mEarPointList.size() != 0) {
                    if (model.mEulerY > 0) {
                        listOfPlus.add(model.mEulerY);
                        if (model.mEulerY > maxPlusValue) {
                            maxPlusValue = model.mEulerY;
                        }
                    } else {
                        listOfMinus.add(Math.abs(model.mEulerY));
                    }
                }
            }
            // At least one frame turned each way is needed to pick all four views. Otherwise the
            // processing dialog is closed and the whole flow restarts.
            if (listOfPlus.size() == 0 || listOfMinus.size() == 0) {
                DialogUtils.showAlert(this, "Unable to recognize face. Please Try Again!", "Start Over", new Runnable() {
                    @Override
                    public void run() {
                        if (null != mProcessingDialog && mProcessingDialog.isShowing()) {
                            mProcessingDialog.dismiss();
                            mProcessingDialog = null;
                        }
                        onStartOver();
                    }
                });
                return;
            }
            Collections.sort(listOfPlus);
            Collections.sort(listOfMinus);
            // floatsOfMinus holds the magnitudes from listOfMinus, sorted ascending.
            float[] floatsOfMinus = new float[listOfMinus.size()];
            float sumOfMinus = 0.0F;
            float sumOfPlus = 0.0F;
            for (int i = 0; i < listOfMinus.size(); i++) {
                floatsOfMinus[i] = listOfMinus.get(i);
                sumOfMinus = sumOfMinus + listOfMinus.get(i);
            }

            // Each pick passes a sorted array and a target to Utils.findClosest. The left targets
            // are the largest positive yaw and the mean magnitude of the negative yaws; the right
            // target is the mean positive yaw. With plus {10, 20, 30} and minus magnitudes {5, 15,
            // 28}, the targets are 30, 16 and 20.
            float extremeLeftValue = Utils.findClosest(floatsOfMinus, maxPlusValue);

            float frontLeftValue = Utils.findClosest(floatsOfMinus, sumOfMinus / listOfMinus.size());


            float[] floatsOfPlus = new float[listOfPlus.size()];
            for (int i = 0; i < listOfPlus.size(); i++) {
                floatsOfPlus[i] = listOfPlus.get(i);
                sumOfPlus = sumOfPlus + listOfPlus.get(i);
            }

            float frontRightValue = Utils.findClosest(floatsOfPlus, sumOfPlus / listOfPlus.size());


            // Finds the slice index for each picked yaw by exact float equality. Left values are
            // negated back to their signed yaw, and with equal yaws the later slice wins.
            for (int i = 0; i < mFaceDetailsList.size(); i++) {
                if (mFaceDetailsList.get(i).mEulerY == 0 - frontLeftValue) {
                    indexOfFrontLeft = i;
                }
                if (mFaceDetailsList.get(i).mEulerY == 0 - extremeLeftValue) {
                    indexOfExtremeLeft = i;
                }
                if (mFaceDetailsList.get(i).mEulerY == frontRightValue) {
                    indexOfFrontRight = i;
                }
                if (mFaceDetailsList.get(i).mEulerY == maxPlusValue) {
                    indexOfExtremeRight = i;
                }
            }

            // Step 1 shows the slice at indexOfExtremeRight with the first product image (position
            // 0) on the right-face ear point.
            placeOrnamentOnRightFace(indexOfExtremeRight, mContainer1, 0);

            mTvTutorial.setVisibility(View.VISIBLE);
            mBtnNext.setVisibility(View.VISIBLE);

            // The start-over dialog is shown only while processing is still on screen and the
            // activity is alive. This skips it after a cancel or a finish.
            if (null != mProcessingDialog && mProcessingDialog.isShowing() && !isDestroyed() && !isFinishing()) {
                // Three runnables are passed: the first dismisses and clears the start-over
                // dialog, the second restarts the flow and the third finishes the activity.
                mStartOverDialog = DialogUtils.showStartOverDialog(this, new Runnable() {
                    @Override
                    public void run() {
                        if (null != mStartOverDialog && mStartOverDialog.isShowing()) {
                            mStartOverDialog.dismiss();
                            mStartOverDialog = null;
                        }
                    }
                }, new Runnable() {
                            @Override
                            public void run() {
                                onStartOver();
                            }
                        },
                        new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        });
                mStartOverDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {

                        // The processing dialog is closed 150 ms after the start-over dialog
                        // appears, so the two dialogs overlap briefly instead of leaving a gap
                        // between them.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mProcessingDialog.dismiss();
                                mProcessingDialog = null;
                            }
                        }, 150);
                    }
                });
                mStartOverDialog.show();
            }
        }
    }

    /**
     * Method to Place Images on Ear:
     *
     * @param sliceIndex : Index of the face slice to show
     * @param containerView  : View Container
     * @param position       : Position of the earring image
     */
    private void placeOrnamentOnLeftFace(final int sliceIndex, final View containerView, final int position) {
        // The slice is drawn scaled by ratio = screen width / slice width. For example, a 1080 px
        // screen and a 540 px slice give ratio 2.0, so ear points measured in slice pixels are
        // multiplied by 2 to land on screen.
        ImageView sliceImageView = (ImageView) containerView.findViewById(R.id.imageSwitcher);
        final Bitmap sliceBitmap = BitmapFactory.decodeFile(mFaceSliceList.get(sliceIndex));
        sliceImageView.setImageBitmap(sliceBitmap);
        ratio =
                (float) DisplayUtils.getScreenWidth(this)
                        /
                        sliceImageView.getDrawable().getIntrinsicWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        sliceImageView.setImageMatrix(matrix);
        final float scale = this.getResources().getDisplayMetrics().density;


        // Requires mImageList to hold an entry at position; otherwise only a toast is shown and
        // the container keeps the bare slice.
        if (null != mImageList && mImageList.size() >= position + 1) {
            final ProgressDialog progressDialog = DialogUtils.getProgressDialog(this);
            progressDialog.show();
            final PZRImageView ivOrnament = (PZRImageView) containerView.findViewById(R.id.iv_ornament);
            ivOrnament.setVisibility(View.VISIBLE);
            Utils.loadImage(this, mImageList.get(position), ivOrnament, new Utils.OnImageListener() {
                @Override
                public void onError() {
                    if (null != progressDialog) progressDialog.dismiss();
                    ivOrnament.setVisibility(View.GONE);
                    Toast.makeText(EarringActivity.this, "Unable to load image, Please try again!", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResourceReady() {

                    // Positioning waits for a layout pass after the image loads, so the drawable
                    // and mRlUpperBar have their sizes. The listener removes itself on first call,
                    // because postScale and postTranslate build up on ivOrnament.matrix and
                    // running them again would scale twice.
                    ivOrnament.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            ivOrnament.getViewTreeObserver().removeOnGlobalLayoutListener(this);// remove listener
                            FaceDetailsModel model = mFaceDetailsList.get(sliceIndex);

                            // The left face uses ear point 1 and a negative x scale that mirrors
                            // the ornament. Screens under 1001 px use 0.3 with a 1/6 offset: a 300
                            // px drawable with ear x 200 and ratio 2 gives x = 400 + 50 = 450, and
                            // the mirrored 90 px image spans 360 to 450.
                            if (DisplayUtils.getScreenWidth(EarringActivity.this) < 1001) {
                                ivOrnament.matrix.postScale(-0.3F, 0.3F);
                                ivOrnament.matrix.postTranslate(
                                        model.mEarPointList.get(1).x * ratio + ivOrnament.getDrawable().getIntrinsicWidth() / 6,
                                        model.mEarPointList.get(1).y * ratio - ivOrnament.getDrawable().getIntrinsicHeight() / 6 + mRlUpperBar.getHeight());
                            } else {
                                // Wider screens use 0.5 with offsets of a quarter of the width and
                                // a third of the height. They also subtract the display density,
                                // which is pixels per dp.
                                ivOrnament.matrix.postScale(-0.5F, 0.5F);
                                ivOrnament.matrix.postTranslate(
                                        model.mEarPointList.get(1).x * ratio + ivOrnament.getDrawable().getIntrinsicWidth() / 4 - scale,
                                        model.mEarPointList.get(1).y * ratio - ivOrnament.getDrawable().getIntrinsicHeight() / 3 + mRlUpperBar.getHeight());
                            }
                            ivOrnament.setImageMatrix(ivOrnament.matrix);
                            if (null != progressDialog) progressDialog.dismiss();
                        }
                    });
                }
            });

        } else {
            Toast.makeText(this, "Unable to fetch earring image!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Method to Place Images on Ear:
     *
     * @param sliceIndex : Index of the face slice to show
     * @param containerView  : View Container
     * @param position       : Position of the earring image
     */
    private void placeOrnamentOnRightFace(final int sliceIndex, final View containerView, final int position) {
        // Mirrors placeOrnamentOnLeftFace, but uses ear point 0 and a positive scale. The offset
        // is subtracted, so with the same numbers the image spans 350 to 440.
        ImageView sliceImageView = (ImageView) containerView.findViewById(R.id.imageSwitcher);
        final Bitmap sliceBitmap = BitmapFactory.decodeFile(mFaceSliceList.get(sliceIndex));
        sliceImageView.setImageBitmap(sliceBitmap);
        ratio =
                (float) DisplayUtils.getScreenWidth(this)
                        /
                        sliceImageView.getDrawable().getIntrinsicWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        sliceImageView.setImageMatrix(matrix);
        if (null != mImageList && mImageList.size() >= position + 1) {

            final PZRImageView ivOrnament = (PZRImageView) containerView.findViewById(R.id.iv_ornament);
            ivOrnament.setVisibility(View.VISIBLE);
            final ProgressDialog progressDialog = DialogUtils.getProgressDialog(this);
            progressDialog.show();
            Utils.loadImage(this, mImageList.get(position), ivOrnament, new Utils.OnImageListener() {
                @Override
                public void onError() {
                    if (null != progressDialog) progressDialog.dismiss();
                    ivOrnament.setVisibility(View.GONE);
                    Toast.makeText(EarringActivity.this, "Unable to load image, Please try again!", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResourceReady() {

                    ivOrnament.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            ivOrnament.getViewTreeObserver().removeOnGlobalLayoutListener(this);// remove listener
                            FaceDetailsModel model = mFaceDetailsList.get(sliceIndex);

                            if (DisplayUtils.getScreenWidth(EarringActivity.this) < 1001) {
                                ivOrnament.matrix.postScale(0.3F, 0.3F);
                                ivOrnament.matrix.postTranslate(
                                        model.mEarPointList.get(0).x * ratio - ivOrnament.getDrawable().getIntrinsicWidth() / 6,
                                        model.mEarPointList.get(0).y * ratio - ivOrnament.getDrawable().getIntrinsicHeight() / 6 + mRlUpperBar.getHeight());
                            } else {
                                ivOrnament.matrix.postScale(0.5F, 0.5F);
                                ivOrnament.matrix.postTranslate(
                                        model.mEarPointList.get(0).x * ratio - ivOrnament.getDrawable().getIntrinsicWidth() / 4,
                                        model.mEarPointList.get(0).y * ratio - ivOrnament.getDrawable().getIntrinsicHeight() / 3 + mRlUpperBar.getHeight());
                            }
                            ivOrnament.setImageMatrix(ivOrnament.matrix);
                            if (null != progressDialog) {
                                progressDialog.dismiss();
                            }
                        }
                    });
                }
            });
        } else {
            Toast.makeText(this, "Unable to fetch earring image!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Relaunches this activity with the same bundle and finishes the current one, restarting from
     * video capture.
     */
    private void onStartOver() {
        Intent intent = new Intent(this, EarringActivity.class);
        intent.putExtra("arg_ar_bundle", mBundle);
        startActivity(intent);
        finish();
    }

    /**
     * Shared by all four SaveImageTask instances. It closes the FINISH progress dialog if it is
     * showing, then passes mBundle to the AR screen and finishes.
     */
    private OnSaveCompleteListener mOnSaveCompleteListener = new OnSaveCompleteListener() {
        @Override
        public void onComplete() {
            if (null != mDialog) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                    mDialog = null;
                }
            }
            EarringNavigator.navigateToARActivity(EarringActivity.this, mBundle);
            finish();
        }
    };

    /**
     * Saves the four step snapshots under fixed file names. All four tasks report to
     * mOnSaveCompleteListener.
     */
    private void saveImages() {

        new SaveImageTask(mOnSaveCompleteListener,
                mImageExtremeLeft, "ex_left.png").execute();
        new SaveImageTask(mOnSaveCompleteListener,
                mImageFrontLeft, "fr_left.png").execute();
        new SaveImageTask(mOnSaveCompleteListener,
                mImageFrontRight, "fr_right.png").execute();
        new SaveImageTask(mOnSaveCompleteListener,
                mImageExtremeRight, "ex_right.png").execute();
    }

    /**
     * The visible container marks the current step of the 1-to-4 wizard. Next places the ornament
     * for the following step on first entry, snapshots the step it leaves and advances.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == mBtnNext) {
                if (mContainer1.getVisibility() == View.VISIBLE) {
                    if (!isFrontLeft) {
                        isFrontLeft = true;
                        // Step 2 uses indexOfFrontRight with the second product image (position 1)
                        // on the right face.
                        placeOrnamentOnRightFace(indexOfFrontRight, mContainer2,1);
                    }
                    mBtnPrev.setVisibility(View.VISIBLE);
                    // Step 1's snapshot is stored as mImageExtremeLeft, and the following steps
                    // fill the FrontLeft, FrontRight and ExtremeRight fields in turn.
                    mImageExtremeLeft = Utils.getSnapshot(mContainer1);
                    mContainer1.setVisibility(View.GONE);
                    mContainer2.setVisibility(View.VISIBLE);
                    mTvTutorial.setText("Adjust position & size of earring per image - 2 of 4");
                } else if (mContainer2.getVisibility() == View.VISIBLE) {
                    if (!isFrontRight) {
                        isFrontRight = true;
                        // Step 3 uses indexOfFrontLeft with product image 1 on the left face, and
                        // step 4 below uses indexOfExtremeLeft with product image 0.
                        placeOrnamentOnLeftFace(indexOfFrontLeft, mContainer3,1);
                    }
                    mImageFrontLeft = Utils.getSnapshot(mContainer2);
                    mImgToShow.setImageBitmap(mImageFrontLeft);
                    mContainer2.setVisibility(View.GONE);
                    mContainer3.setVisibility(View.VISIBLE);
                    mTvTutorial.setText("Adjust position & size of earring per image - 3 of 4");
                } else if (mContainer3.getVisibility() == View.VISIBLE) {
                    if (!isExtreamRight) {
                        isExtreamRight = true;
                        placeOrnamentOnLeftFace(indexOfExtremeLeft, mContainer4,0);
                    }
                    mImageFrontRight = Utils.getSnapshot(mContainer3);

                    mContainer3.setVisibility(View.GONE);
                    mContainer4.setVisibility(View.VISIBLE);
                    mBtnNext.setText("FINISH");
                    mTvTutorial.setText("Adjust position & size of earring per image - 4 of 4");
                } else if (mContainer4.getVisibility() == View.VISIBLE) {
                    // On the last step, clicks on Next are disabled before the final snapshot and
                    // the save, and nothing in this class turns them back on.
                    Utils.disableClickEvent(mBtnNext);

                    mImageExtremeRight = Utils.getSnapshot(mContainer4);
                    mDialog = DialogUtils.getProgressDialog(EarringActivity.this);
                    mDialog.show();
                    saveImages();
                }
            } else if (v == mBtnPrev) {

                // Prev moves back one step and shows the earlier snapshot in mImgToShow. It hides
                // Prev on step 1 and restores the "NEXT" label when leaving step 4.
                if (mContainer2.getVisibility() == View.VISIBLE) {
                    mImgToShow.setImageBitmap(mImageExtremeLeft);
                    mContainer2.setVisibility(View.GONE);
                    mContainer1.setVisibility(View.VISIBLE);
                    mTvTutorial.setText("Adjust position & size of earring per image - 1 of 4");
                    mBtnPrev.setVisibility(View.GONE);

                } else if (mContainer3.getVisibility() == View.VISIBLE) {
                    mImgToShow.setImageBitmap(mImageFrontLeft);
                    mContainer3.setVisibility(View.GONE);
                    mContainer2.setVisibility(View.VISIBLE);
                    mTvTutorial.setText("Adjust position & size of earring per image - 2 of 4");
                } else if (mContainer4.getVisibility() == View.VISIBLE) {
                    mImgToShow.setImageBitmap(mImageFrontRight);
                    mContainer4.setVisibility(View.GONE);
                    mContainer3.setVisibility(View.VISIBLE);
                    mTvTutorial.setText("Adjust position & size of earring per image - 3 of 4");
                    mBtnNext.setText("NEXT");
                }

            } else if (v == mTvStartOver) {
                onStartOver();
            } else if (v == mTvCancel) {
                DialogUtils.showAlert(EarringActivity.this, "You will now be redirected to the product page", "OK", "CANCEL", new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, null);
            }
        }
    };


    /**
     * Turns horizontal drags on mImgToShow into swipe calls. Returning true consumes the DOWN
     * event, so the MOVE events that follow still reach this listener.
     */
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {

        private static final int SWIPE_DISTANCE_THRESHOLD = 100;

        private float lastKnownX;

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            int eventAction = event.getActionMasked();
            switch (eventAction) {
                case MotionEvent.ACTION_DOWN:
                    lastKnownX = event.getX();
                    float y1 = event.getY();
                    Log.d(TAG, "Action was DOWN");
                    break;
                case MotionEvent.ACTION_MOVE:
                    Log.d(TAG, "Action was MOVE");
                    float x2 = event.getX();
                    float y2 = event.getY();
                    Log.d(TAG, "Action was UP");
                    // Swipes are detected while moving, once the horizontal distance passes the threshold
                    if (lastKnownX < x2-SWIPE_DISTANCE_THRESHOLD) {
                        lastKnownX = x2;
                        Log.d(TAG, "Left to Right swipe performed");
                        onSwipeRight();
                    }

                    if (lastKnownX > x2+SWIPE_DISTANCE_THRESHOLD) {
                        lastKnownX = x2;
                        Log.d(TAG, "Right to Left swipe performed");
                        onSwipeLeft();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    Log.d(TAG, "Action was CANCEL");
                    break;

                case MotionEvent.ACTION_OUTSIDE:
                    Log.d(TAG, "Movement occurred outside bounds " +
                            "of current screen element");
                    break;
            }

            return true;
        }
    };

    /**
     * Steps mImagePosition down by one, stopping at 1, and shows that snapshot. A snapshot not yet
     * taken is null and leaves the image view empty.
     */
    public void onSwipeLeft() {
        switch (mImagePosition) {
            case 1:
                break;
            case 2:
                mImgToShow.setImageBitmap(mImageExtremeLeft);
                mImagePosition = 1;
                break;
            case 3:
                mImgToShow.setImageBitmap(mImageFrontLeft);
                mImagePosition = 2;
                break;
            case 4:
                mImgToShow.setImageBitmap(mImageFrontRight);
                mImagePosition = 3;
                break;
        }
    }

    /**
     * Steps mImagePosition up by one, stopping at 4. The mapping is 2 to mImageFrontRight, 3 to
     * mImageExtremeRight and so on.
     */
    public void onSwipeRight() {
        switch (mImagePosition) {
            case 1:
                mImgToShow.setImageBitmap(mImageFrontLeft);
                mImagePosition = 2;
                break;
            case 2:
                mImgToShow.setImageBitmap(mImageFrontRight);
                mImagePosition = 3;

                break;
            case 3:
                mImgToShow.setImageBitmap(mImageExtremeRight);
                mImagePosition = 4;
                break;
            case 4:
                break;
        }
    }

    /**
     * Back does not finish directly; the activity finishes only through the runnable passed to the
     * confirmation alert.
     */
    @Override
    public void onBackPressed() {
        DialogUtils.showAlert(this, "You will now be redirected to the product page", "OK", "CANCEL", new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, null);
    }

}
