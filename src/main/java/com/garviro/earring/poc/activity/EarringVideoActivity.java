/*
 * Records a short video with CameraView while prompts and an arrow guide the user to turn their
 * head left, then right, and returns the saved file's path to the calling activity. Tapping
 * capture writes into a fresh file on external storage, starts recording and starts a countdown
 * whose ticks drive the prompts and timer label; the countdown's end stops the recording. The
 * camera listener answers only while enableListener is set, which the countdown sets near its end
 * and start over clears. Lifecycle callbacks start, stop and release the camera and cancel the
 * countdown.
 */
package com.garviro.earring.poc.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Flash;
import com.garviro.earring.poc.R;
import com.garviro.earring.poc.utils.DialogUtils;

import java.io.File;
import java.io.IOException;

public class EarringVideoActivity extends AppCompatActivity {

    /**
     * Folder under the external storage root; the clip always has the same file name, so each
     * capture replaces the previous one.
     */
    public static final String VIDEO_FOLDER_NAME = ".vgl/video";
    public static final String ARG_VIDEO_URL = "arg_video_url";
    /**
     * Recording length in ms; the countdown runs this plus one extra second.
     */
    public static final long DURATION_VIDEO_CAPTURE = 7 * 1000;

    public static final String VIDEO_FILE_NAME = "ev_file.mp4";
    private final long CAPTURE_CLICK_ENABLE_TIME = 5100;
    private final int TUTORIAL_ANIM_TIME = 300;


    private ImageView mBtnCapture;
    private TextView mTvTimer, mTvCancel, mTvStartOver, mTvTutorialText;
    private ImageView mIvArrow;
    private CameraView mCameraView;
    private Dialog mStartOverDialog;
    private CountDownTimer mCountDownTimer;

    /**
     * Runs the delayed hide of the tutorial text; runnable keeps the last posted task so start
     * over can cancel it.
     */
    private Handler handler = new Handler();
    private Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earring_camera);
        handleUI();
    }

    /**
     * Binds the views, wires one shared click listener to capture, cancel and start over, then
     * turns the flash off and registers the listener that receives the finished clip.
     */
    private void handleUI() {
        mCameraView = findViewById(R.id.camera_view);
        mBtnCapture = findViewById(R.id.iv_capture);
        mTvTimer = findViewById(R.id.tvTimer);
        mTvCancel = findViewById(R.id.tvCancel);
        mTvStartOver = findViewById(R.id.tvStartOver);
        mTvTutorialText = findViewById(R.id.tv_tutorial);
        mIvArrow = findViewById(R.id.iv_arrow);

        mBtnCapture.setOnClickListener(mClickListener);
        mTvCancel.setOnClickListener(mClickListener);
        mTvStartOver.setOnClickListener(mClickListener);

        Glide.with(this).load((Object) R.drawable.record_button).into(mBtnCapture);

        mCameraView.setFlash(Flash.OFF);
        mCameraView.addCameraListener(mCameraListener);
    }

    public void onCaptureClicked(View view) {
        // Blocks repeat taps while recording; only startOverClick makes the button clickable
        // again.
        view.setClickable(false);
        File mediaDir = new File(Environment.getExternalStorageDirectory(), VIDEO_FOLDER_NAME);
        if (!mediaDir.exists())
            mediaDir.mkdirs();
        File file = new File(mediaDir.getAbsolutePath() + "/" + VIDEO_FILE_NAME);
        // Deletes any earlier clip and creates an empty file in its place; an IOException is only
        // printed and recording still goes ahead.
        if (!file.exists())
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        else {
            file.delete();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        mCameraView.startCapturingVideo(file);
        mTvStartOver.setVisibility(View.VISIBLE);
        mTvTutorialText.setTextColor(Color.YELLOW);
        mTvTutorialText.setTypeface(null, Typeface.BOLD);
        // The left prompt passes true, so it slides in and hides itself 1.5 s after arriving; the
        // arrow becomes visible once its fade-in ends.
        changeTutorialText("Turn your head to the left", true);
        fadeInArrow(new Runnable() {
            @Override
            public void run() {
                mIvArrow.setVisibility(View.VISIBLE);
            }
        }, null);

        mCountDownTimer = null;
        // 8000 ms in total with 1000 ms ticks, so the whole seconds remaining count down from
        // about 7; ticks 5 and 4 fall partway through recording and tick 1 falls in the last
        // second before onFinish.
        mCountDownTimer = new CountDownTimer(DURATION_VIDEO_CAPTURE + 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long time = millisUntilFinished / 1000;
                // At 5 the left arrow fades out and is also hidden right away.
                if (time == 5) {
                    fadeOutArrow(new Runnable() {
                        @Override
                        public void run() {
                            mIvArrow.setVisibility(View.GONE);
                        }
                    });
                    mIvArrow.setVisibility(View.GONE);
                }
                // At 4 the prompt switches to the right and stays shown, and the arrow image
                // changes to the right one; here the arrow becomes visible as the fade-in starts,
                // not when it ends.
                if (time == 4) {
                    mTvTutorialText.setVisibility(View.VISIBLE);
                    mTvTutorialText.setTextColor(Color.YELLOW);
                    mTvTutorialText.setTypeface(null, Typeface.BOLD);
                    changeTutorialText("Turn your head to the right", false);
                    mIvArrow.setImageResource(R.drawable.right_arrow);
                    fadeInArrow(null, new Runnable() {
                        @Override
                        public void run() {
                            mIvArrow.setVisibility(View.VISIBLE);
                        }
                    });
                }
                mTvTimer.setText(time + "");
                // A remaining time under one second would print 0, so the label shows 1 instead;
                // at 1 the flag is raised, so the clip delivered after onFinish is accepted.
                if (time < 1)
                    mTvTimer.setText("1");
                //enabling the result listener 1 sec before the timer ends
                if (time == 1)
                    enableListener = true;
            }

            @Override
            public void onFinish() {
                // Stopping makes CameraView report the clip through mCameraListener.onVideoTaken.
                mCameraView.stopCapturingVideo();
            }
        };
        mCountDownTimer.start();
        Toast.makeText(this, "Video recording has been started!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts the slide-in animation, then sets the new text; hideaNim true makes the text slide
     * out again after a delay, and false leaves it shown.
     */
    private void changeTutorialText(String str, boolean hideaNim) {
        showAnim(hideaNim);
        mTvTutorialText.setText(str);
    }

    private void showAnim(final boolean hideaNim) {
        Animation anim = AnimationUtils
                .loadAnimation(EarringVideoActivity.this, R.anim.dialoganimantion_toptobottom);
        anim.reset();
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The hide is posted 1500 ms after the slide-in ends and is kept in runnable, so
                // startOverClick can remove it before it fires.
                if (hideaNim) {
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            hideAnim();
                        }
                    };
                    handler.postDelayed(runnable, 1500);
                } else mTvTutorialText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mTvTutorialText.clearAnimation();
        mTvTutorialText.startAnimation(anim);
    }

    private void hideAnim() {
        Animation anim = AnimationUtils
                .loadAnimation(EarringVideoActivity.this, R.anim.dialoganimantion_bottomtotop);
        anim.reset();
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mTvTutorialText.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mTvTutorialText.clearAnimation();
        mTvTutorialText.startAnimation(anim);
    }

    /**
     * endAction runs when the fade finishes and startAction when it begins; either may be null.
     * The end action comes first in the parameter list.
     */
    private void fadeInArrow(final Runnable endAction, final Runnable startAction) {
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeIn.reset();
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (startAction != null)
                    startAction.run();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (endAction != null)
                    endAction.run();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mIvArrow.clearAnimation();
        mIvArrow.startAnimation(fadeIn);
    }

    private void fadeOutArrow(final Runnable endAction) {
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOut.reset();
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (endAction != null)
                    endAction.run();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mIvArrow.clearAnimation();
        mIvArrow.startAnimation(fadeOut);
    }

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == mBtnCapture) {
                onCaptureClicked(v);
            } else if (v == mTvCancel) {
                // The runnable finishes the activity without calling setResult, so the caller gets
                // RESULT_CANCELED.
                DialogUtils.showAlert(EarringVideoActivity.this,
                        "You will now be redirected to the product page",
                        "OK", "CANCEL", new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, null);
            } else if (v == mTvStartOver)
                startOverClick();
        }
    };

    private void startOverClick() {
        mTvTutorialText.setTextColor(Color.WHITE);
        mTvTutorialText.setTypeface(null, Typeface.NORMAL);
        // Cleared before the recording is stopped, so the onVideoTaken call for the cut-short clip
        // is ignored and not returned.
        enableListener = false;
        mCameraView.stopCapturingVideo();
        // Restarts the camera preview for the next attempt.
        mCameraView.stop();
        mCameraView.start();
        // Cancelling the timer keeps its onFinish from stopping a later recording, and removing
        // the pending hide keeps the old prompt from hiding the restored text.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
        if (runnable != null)
            handler.removeCallbacks(runnable);
        mTvTutorialText.setText(getResources().getString(R.string.earring_tutorial_center));
        showAnim(false);
        // Puts back the left arrow, since the timer swapped in the right one at 4 seconds.
        mIvArrow.setImageResource(R.drawable.left_arrow);
        mIvArrow.setVisibility(View.GONE);

        mTvTimer.setText("");
        mTvStartOver.setVisibility(View.GONE);
        mBtnCapture.setClickable(true);
    }

    /**
     * Shared by the timer, startOverClick and mCameraListener. It is true only from the timer's
     * 1-second tick until a result is handled or start over is pressed.
     */
    private boolean enableListener = false;

    private CameraListener mCameraListener = new CameraListener() {

        @Override
        public void onVideoTaken(File video) {
            super.onVideoTaken(video);
            // Cleared at once, so a second callback cannot deliver another result or finish again.
            if (enableListener) {
                enableListener = false;
                // On success the absolute path goes back under ARG_VIDEO_URL with RESULT_OK;
                // otherwise a toast is shown and the activity finishes without a result.
                if (video != null && video.exists()) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra(ARG_VIDEO_URL, video.getAbsolutePath());
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                } else {
                    Toast.makeText(EarringVideoActivity.this, "Error while capturing the video!", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The camera runs only while the activity is in the foreground; onPause stops it.
        if (mCameraView != null)
            mCameraView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCameraView != null)
            mCameraView.stop();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // After this cancel, onFinish does not run once the screen is left, so the timer does not
        // stop the recording; onPause has already stopped the camera.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCameraView != null)
            mCameraView.destroy();
    }
}
