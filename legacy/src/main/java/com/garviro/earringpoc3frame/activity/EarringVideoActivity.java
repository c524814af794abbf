/*
 * Records a few seconds of the user turning their head, splits the video into frame images,
 * analyses each frame, and hands four chosen frame indices back to the calling activity. A capture
 * click prepares a cache file, starts recording and builds an eight-second CountDownTimer whose
 * ticks drive the countdown text and instructions and arm enableListener near the end; onFinish
 * stops recording. The camera listener then, only if armed, passes control through sliceImages,
 * fetchEarList and onEarDetectionCompleted, which either returns a result via
 * backToEarringActivity or resets the screen for another try. Start over cancels the timer and
 * disarms the listener so a cut-short recording is ignored.
 */
package com.garviro.earringpoc3frame.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Facing;
import com.garviro.earringpoc3frame.model.FaceDetailsModel;
import com.garviro.earringpoc3frame.task.ImageTask;
import com.garviro.earringpoc3frame.task.VideoSlicingTask;
import com.garviro.earringpoc3frame.utils.CameraEaringTutorial;
import com.garviro.earringpoc3frame.utils.SharedPrefUtil;
import com.garviro.earringpoc3frame.utils.Utils;
import com.garviro.earringpoc3frame.utils.ViewUtils;
import com.quavavel.mobile.vglomnichannel.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class EarringVideoActivity extends AppCompatActivity
{
    /**
     * Delay passed to ViewUtils.disableClickEvent for the capture view; it matches the 8000 ms
     * countdown built in enableTimer.
     */
    private final long CAPTURE_CLICK_ENABLE_TIME = 8000;

    @BindView(R.id.camera_view)
    CameraView mCameraView;
    @BindView(R.id.tv_capture)
    TextView mTextviewCapture;
    @BindView(R.id.tv_instructions)
    TextView mTextviewIntructions;
    @BindView(R.id.iv_overlay)
    ImageView mImageViewoverlay;
    @BindView(R.id.rl_processing)
    RelativeLayout mRLProcessing;
    @BindView(R.id.view_instructions)
    RelativeLayout mViewIntructions;
    @BindView(R.id.view_transparent_bottom)
    RelativeLayout mViewBottom;
    @BindView(R.id.iv_start_over)
    ImageView mIvStartOver;
    @BindView(R.id.tv_start_over)
    TextView mTvStartOver;
    @BindView(R.id.tv_tutorial)
    TextView mTvTutorial;
    @BindView(R.id.close)
    TextView mTvCancel;
    @BindView(R.id.flip_camera)
    ImageView mIvCameraFlip;

    private Typeface fontOpensSansRegular,fontOpensSansSemibold;
    private CountDownTimer timer;
    public static final long DURATION_VIDEO_CAPTURE = 7000;
    public static final String ARG_VIDEO_URL = "arg_video_url";
    /**
     * Intent extra keys for the result built in backToEarringActivity; the four index keys carry
     * positions in the detected-face list, or -1 when no frame matched.
     */
    public static final String ARG_DETECTED_FACES_IMAGES_LIST = "arg_detected_face_image_list";
    public static final String ARG_SLICED_IMAGES_LIST = "arg_sliced_image_list";
    /**
     * Name of the single recording file in the cache directory; each capture recreates it and
     * onDestroy deletes it.
     */
    public static final String VIDEO_FILE_NAME = "ev_file.mp4";
    public static final String ARG_INDEX_EXTREME_LEFT = "arg_index_extreme_left";
    public static final String ARG_INDEX_EXTREME_RIGHT = "arg_index_extreme_right";
    public static final String ARG_INDEX_FRONT_LEFT = "arg_index_front_left";
    public static final String ARG_INDEX_FRONT_RIGHT = "arg_index_front_right";

    /**
     * Per-frame analysis results in the order their callbacks arrive; filled by fetchEarList and
     * replaced with a new empty list when no usable head turn is found.
     */
    private ArrayList<FaceDetailsModel> mFaceDetailsList = new ArrayList<>();
    /**
     * Paths of the frame images from the last slicing; null until the first slicing completes.
     */
    private ArrayList<String> mFaceSliceList;
    /**
     * Arms onVideoTaken: set by the countdown when one second remains, cleared on use and on start
     * over, so only a recording that ran nearly the full countdown is processed.
     */
    private boolean enableListener = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(com.garviro.earringpoc3frame.R.layout.activity_earring_camera);

        init();
    }

    private void init()
    {
        // Binding must run first, since the font, tutorial and listener steps below touch the
        // bound views.
        ButterKnife.bind(this);
        setFonts();
        showDefaultTutorialOnFirstVisit();
        initCameraListener();
    }

    private void setFonts()
    {
        fontOpensSansSemibold = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Semibold.ttf");
        mTextviewIntructions.setTypeface(fontOpensSansSemibold);
        mTvTutorial.setTypeface(fontOpensSansSemibold);
        mTextviewCapture.setTypeface(fontOpensSansSemibold);
        mTvStartOver.setTypeface(fontOpensSansSemibold);
        mTvCancel.setTypeface(fontOpensSansSemibold);
    }

    /**
     * Shows tutorial dialog only on first visit
     */
    private void showDefaultTutorialOnFirstVisit()
    {
        // The stored "user_coming" flag is set right after the first showing, so later visits skip
        // the tutorial.
        boolean isAlreadyVisisted = SharedPrefUtil.getFromSharedPref(EarringVideoActivity.this, "user_coming");
        if (!isAlreadyVisisted)
        {
            CameraEaringTutorial.showTutorial(EarringVideoActivity.this);
            SharedPrefUtil.saveToSharedPref(EarringVideoActivity.this, "user_coming", true);
        }
    }

    private void initCameraListener()
    {
        mCameraView.addCameraListener(new CameraListener() {
            @Override
            public void onVideoTaken(File result)
            {
                super.onVideoTaken(result);
                // Results arriving while unarmed, such as a recording stopped by start over, are
                // dropped; clearing the flag first means a second delivery is also dropped.
                if(enableListener)
                {
                    enableListener = false;
                    if(result!=null && result.exists())
                    {
                        // The processing overlay stays up through slicing and analysis;
                        // actionOnStartOver and the retry branch of onEarDetectionCompleted hide
                        // it again.
                        mRLProcessing.setVisibility(View.VISIBLE);
                        sliceImages();
                    }
                    else {
                        // A null or absent file ends the screen without calling setResult, so the
                        // caller gets the default cancelled result.
                        Toast.makeText(EarringVideoActivity.this, com.garviro.earringpoc3frame.R.string.error_capturing_video, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            }
       });
    }

    @OnClick(R.id.close)
    public void onCloseClick(View view)
    {
        // Blocks repeat taps for one second before cancelling.
        ViewUtils.disableClickEvent(view,1000);
        setResult(RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.tv_start_over)
    public void onTvStartOverClick(View view)
    {
        actionOnStartOver();
    }

    @OnClick(R.id.iv_start_over)
    public void onIvStartOverClick(View view)
    {
       actionOnStartOver();
    }

    @OnClick(R.id.flip_camera)
    public void onCameraFlip(View view)
    {
        ViewUtils.disableClickEvent(view,1000);
        changeCameraOrientation(mCameraView);
    }

    @OnClick(R.id.tv_tutorial)
    public void onTutorialClick(View view)
    {
        ViewUtils.disableClickEvent(view,1000);
        CameraEaringTutorial.showTutorial(EarringVideoActivity.this);
    }

    @OnClick(R.id.tv_capture)
    public void onCaptureClicked(View view)
    {
        // Tutorial and camera flip stay disabled from here until start over or a failed analysis
        // re-enables them; a successful analysis finishes the screen instead.
        mTvTutorial.setEnabled(false);
        mIvCameraFlip.setEnabled(false);
        ViewUtils.disableClickEvent(view, CAPTURE_CLICK_ENABLE_TIME);
        // Fixed path in the app's own cache, out of other apps' reach. Any earlier file is deleted
        // and recreated, so each capture overwrites the last recording.
        File file = new File(getCacheDir(), VIDEO_FILE_NAME);
        // Either branch leaves an empty file at the path; creation errors are only printed, and
        // recording is attempted anyway.
        if (!file.exists()){
            try{
                file.createNewFile();
            }
            catch(IOException e){
                e.printStackTrace();
            }
        }
        else {
            file.delete();
            try{
                file.createNewFile();
            }
            catch(IOException e){
                e.printStackTrace();
            }
        }

        // enableTimer must run before timer.start, as it creates the timer object that field
        // points to.
        mCameraView.startCapturingVideo(file);
        enableTimer();
        timer.start();
        mTextviewIntructions.setText(com.garviro.earringpoc3frame.R.string.left_your_face_and_record);
        mIvStartOver.setVisibility(View.VISIBLE);
        mTvStartOver.setVisibility(View.VISIBLE);
    }

    /**
     * Puts the screen back to its pre-capture state. Expects a countdown to exist, since it
     * cancels timer directly; the start-over views that call it are made visible only by
     * onCaptureClicked.
     */
    private void actionOnStartOver()
    {
        mCameraView.stopCapturingVideo();
        timer.cancel();
        timer = null;
        mIvStartOver.setVisibility(View.GONE);
        mTvStartOver.setVisibility(View.GONE);
        mTextviewCapture.setText("");
        mTextviewIntructions.setText(com.garviro.earringpoc3frame.R.string.center_your_face_and_record);

        // The instruction, bottom and overlay views were hidden by onFinish only once recording
        // ended, so they are restored just in that case.
        if (mRLProcessing.getVisibility() == View.VISIBLE)
        {
            mRLProcessing.setVisibility(View.GONE);
            mViewIntructions.setVisibility(View.VISIBLE);
            mViewBottom.setVisibility(View.VISIBLE);
            mImageViewoverlay.setVisibility(View.VISIBLE);
        }

        mTextviewCapture.setClickable(true);
        // Disarming here makes onVideoTaken ignore the file produced by the stop above.
        enableListener = false;

        mTvTutorial.setEnabled(true);
        mIvCameraFlip.setEnabled(true);
    }

    /**
     * Builds, but does not start, an 8000 ms countdown that ticks once a second.
     */
    private void enableTimer()
    {
        timer = new CountDownTimer(8000, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                // Integer seconds left, e.g. 3500 ms gives 3, which switches to the right-turn
                // instruction and shows "3"; the display is clamped to 1..7, so a tick of 8000 ms
                // still shows 7.
                long secondsLeft = millisUntilFinished / 1000;
                int seconds = (int)secondsLeft;
                if(seconds<4)
                {
                    mTextviewIntructions.setText(com.garviro.earringpoc3frame.R.string.right_your_face_and_record);
                }
                // Arming happens only on a tick whose remaining time is from 1000 to 1999 ms;
                // without such a tick, onVideoTaken drops the recording.
                if(secondsLeft == 1)
                {
                    enableListener = true;
                }
                if(seconds>7)
                    mTextviewCapture.setText("7");
                else if(seconds<1)
                    mTextviewCapture.setText("1");
                else
                    mTextviewCapture.setText(seconds+"");
            }

            @Override
            public void onFinish()
            {
                // Stopping the capture leads to onVideoTaken through the listener from
                // initCameraListener; the guide and start-over views are hidden while the frames
                // are processed.
                mCameraView.stopCapturingVideo();
                mViewIntructions.setVisibility(View.GONE);
                mImageViewoverlay.setVisibility(View.GONE);
                mViewBottom.setVisibility(View.GONE);
                mIvStartOver.setVisibility(View.GONE);
                mTvStartOver.setVisibility(View.GONE);

            }
        };
    }

    /**
     * Function used to flip front or back camera
     *
     * @param camerapreviewView camera view whose facing is switched
     */
    public void changeCameraOrientation(CameraView camerapreviewView)
    {
        try
        {
            // Only BACK and FRONT are toggled; any other facing is left as is, and failures are
            // logged rather than thrown.
            if (camerapreviewView.getFacing() == Facing.BACK)
                camerapreviewView.setFacing(Facing.FRONT);
            else if (camerapreviewView.getFacing() == Facing.FRONT)
                camerapreviewView.setFacing(Facing.BACK);
        }
        catch (Exception e)
        {
            Log.e("TJC", "changeCameraOrientation: ", e);
        }
    }

    private void sliceImages()
    {
        // A null slice list is treated as empty, so fetchEarList always gets a non-null list.
        VideoSlicingTask videoSlicingTask = new VideoSlicingTask(EarringVideoActivity.this, new VideoSlicingTask.VideoSlicingListener() {
            @Override
            public void onSlicingCompleted(ArrayList<String> sliceFileList)
            {
                mFaceSliceList = new ArrayList<>();
                if(sliceFileList!=null)
                    mFaceSliceList.addAll(sliceFileList);
                fetchEarList();
            }
        });
        videoSlicingTask.execute();
    }

    public void fetchEarList()
    {
        // With no slices, completion runs at once; with no results the yaw lists stay empty and
        // its retry branch runs.
        if(mFaceSliceList.isEmpty())
        {
            onEarDetectionCompleted();
            return;
        }
        for(int i = 0; i<mFaceSliceList.size(); i++)
        {
            // Each slice is decoded and given its own ImageTask; results come back through
            // onEarDetected.
            Bitmap faceSliceImage  = BitmapFactory.decodeFile(mFaceSliceList.get(i));
            ImageTask imageTask = new ImageTask(faceSliceImage, new ImageTask.EarListener() {
                @Override
                public void onEarDetected(FaceDetailsModel model) {
                    mFaceDetailsList.add(model);
                    // Completion fires when the result count reaches the slice count; e.g. with 12
                    // slices the twelfth callback triggers it, whatever order the callbacks arrive
                    // in.
                    if(mFaceDetailsList.size() == mFaceSliceList.size())
                        onEarDetectionCompleted();
                }
            },EarringVideoActivity.this);
            imageTask.execute();
        }
    }

    /**
     * Picks four frames by Y Euler angle: positive angles feed the left picks, zero and negative
     * ones, kept as magnitudes, feed the right picks.
     */
    public void onEarDetectionCompleted()
    {
        // A missing list means nothing to choose from.
        if(mFaceDetailsList==null)
            return;
        FaceDetailsModel model;
        int indexExtremeLeft = -1;
        int indexExtremeRight = -1;
        int indexFrontRight = -1;
        int indexFrontLeft = -1;

        ArrayList<Float> arrayListPosY = new ArrayList<Float>();
        ArrayList<Float> arrayListNegY = new ArrayList<Float>();
        float maxPosY = 0;
        float sumNegY = 0;
        float sumPosY = 0;

        for(int i =0 ; i<mFaceDetailsList.size(); i++)
        {
            model = mFaceDetailsList.get(i);
            // Frames without a face or ear points are skipped for selection but still hold
            // positions in mFaceDetailsList, so the returned indices count them.
            if(!model.isFaceAvailable || model.mEarPointList == null || model.mEarPointList.size() == 0)
                continue;
            // Zero counts as the negative side and is stored as 0.
            if(model.mEulerY>0)
            {
                arrayListPosY.add(model.mEulerY);
                if(model.mEulerY>maxPosY)
                    maxPosY = model.mEulerY;
            }
            else
                arrayListNegY.add(Math.abs(model.mEulerY));
        }
        // Both sides need at least one usable frame; otherwise the screen resets for another
        // capture instead of returning.
        if(arrayListPosY == null || arrayListPosY.size() == 0 || arrayListNegY == null || arrayListNegY.size() == 0)
        {
            mViewIntructions.setVisibility(View.VISIBLE);
            mImageViewoverlay.setVisibility(View.VISIBLE);
            mViewBottom.setVisibility(View.VISIBLE);
            mTextviewCapture.setText("");
            mTextviewIntructions.setText(com.garviro.earringpoc3frame.R.string.center_your_face_and_record);
            mRLProcessing.setVisibility(View.GONE);

            // The dialog only dismisses itself; the reset work below runs regardless of the tap.
            new AlertDialog.Builder(this, com.garviro.earringpoc3frame.R.style.AlertDialog)
                    .setMessage("Unable to recognise face. Please try again.")
                    .setCancelable(false)
                    .setPositiveButton("Start Over", new DialogInterface.OnClickListener()
                    {
                                @Override
                                public void onClick(DialogInterface dialog, int id)
                                {
                                    dialog.cancel();
                                }
                            }
                    ).show();

            // A fresh list keeps the next attempt's count check in fetchEarList from including
            // this attempt's results.
            mFaceDetailsList = new ArrayList<>();
            mCameraView.stop();
            mCameraView.start();

            mTvTutorial.setEnabled(true);
            mIvCameraFlip.setEnabled(true);
            return;
        }

        // Sorting makes yawR and yawL ascending copies of the magnitudes.
        Collections.sort(arrayListPosY);
        Collections.sort(arrayListNegY);

        float yawR[] = new float[arrayListNegY.size()];
        for(int i=0;i<arrayListNegY.size();i++)
        {
            yawR[i] = arrayListNegY.get(i);
            sumNegY = sumNegY + arrayListNegY.get(i);
        }
        // Both right picks are taken from the negative-side magnitudes, one against the largest
        // positive angle, the other against their mean. Example: angles 10, 20, -5, -18, -30 give
        // targets 20 and (5+18+30)/3 ≈ 17.67.
        float extremeRight = Utils.findClosest(yawR,maxPosY);
        float frontRight = Utils.findClosest(yawR,sumNegY/arrayListNegY.size());


        float yawL[] = new float[arrayListPosY.size()];
        for(int i=0;i<arrayListPosY.size();i++)
        {
            yawL[i] = arrayListPosY.get(i);
            sumPosY = sumPosY + arrayListPosY.get(i);
        }
        // The front-left pick is taken against the mean positive angle, 15 in the example above.
        float frontLeft = Utils.findClosest(yawL,sumPosY/arrayListPosY.size());

        // Indices are found by exact float equality, negating the right-side picks back to their
        // stored sign; a later equal angle overwrites an earlier index, and a pick with no match
        // stays -1.
        for(int i = 0; i<mFaceDetailsList.size(); i++)
        {
            if(mFaceDetailsList.get(i).mEulerY == 0-frontRight)
                indexFrontRight = i;
            if(mFaceDetailsList.get(i).mEulerY == 0-extremeRight)
                indexExtremeRight = i;
            if(mFaceDetailsList.get(i).mEulerY == frontLeft)
                indexFrontLeft = i;
            if(mFaceDetailsList.get(i).mEulerY == maxPosY)
                indexExtremeLeft = i;
        }

        backToEarringActivity(indexExtremeLeft,indexExtremeRight,indexFrontLeft,indexFrontRight);
    }

    private void backToEarringActivity(int indexExtremeLeft, int indexExtremeRight, int indexFrontLeft, int indexFrontRight)
    {
        // Returns both lists and the four indices to the caller, then closes; any index may be -1.
        Intent intent = new Intent();

        intent.putParcelableArrayListExtra(ARG_DETECTED_FACES_IMAGES_LIST, mFaceDetailsList);
        intent.putStringArrayListExtra(ARG_SLICED_IMAGES_LIST,mFaceSliceList);
        intent.putExtra(ARG_INDEX_EXTREME_LEFT,indexExtremeLeft);
        intent.putExtra(ARG_INDEX_EXTREME_RIGHT,indexExtremeRight);
        intent.putExtra(ARG_INDEX_FRONT_LEFT,indexFrontLeft);
        intent.putExtra(ARG_INDEX_FRONT_RIGHT,indexFrontRight);

        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The camera runs only while the activity is in the foreground, paired with the stop in
        // onPause.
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
        // Cancelling stops ticks from updating views after the activity is gone; the null check
        // covers a screen closed before any capture or after start over.
        if (timer != null)
            timer.cancel();
        mCameraView.destroy();
        // The recording of the user's face is not kept once the screen is gone.
        new File(getCacheDir(), VIDEO_FILE_NAME).delete();
    }
}
