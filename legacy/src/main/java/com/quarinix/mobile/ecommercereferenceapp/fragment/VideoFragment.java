/*
 * Plays one video URL on a TextureView, with a play/pause control, a fullscreen control, caption
 * text and controller overlays that hide themselves. The texture callbacks supply a Surface that
 * is attached to whichever MediaPlayer currently exists. initVideo resets the player and prepares
 * it asynchronously, and onPrepared then starts, holds or releases it depending on the auto-start,
 * pause and detach flags. Pausing releases the player entirely, and resuming builds a new one that
 * re-prepares the source stored in the model. Player readiness, preparation, errors and fullscreen
 * taps are reported to an optional VideoFragmentListener.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.VideoFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.VideoFragmentModel;

import java.io.IOException;

/**
 * Registers itself as the click, surface-texture, prepared and completion listener, so every
 * callback reads and writes the same player, surface and flag fields below.
 */
public class VideoFragment extends BaseFragment implements View.OnClickListener, TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    /**
     * Records the mute state set by audioToogle or setAudioMute; the volume itself is changed only
     * in audioToogle.
     */
    private boolean audioMute;
    private TextureView videoTextureView;
    private ProgressBar videoProgressIndicator;
    /**
     * Null after the player is released by stopVideo or by texture destruction; initMediaPlayer
     * checks this to decide whether to build a new player.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Kept while players are released and recreated, so a new player can draw on the texture that
     * is still shown; it is cleared only when the texture is destroyed.
     */
    private Surface videoSurface;
    private TextView videoTitleTextView;
    private TextView videoDescTextView;
    private TextView videoFeedTitleTextView;
    private TextView videoUnavailable;
    public ImageView videoPlayIconImage;
    private ImageView videoFullIconImage;
    private ImageView videoPlayCenterButtonImage;
    private LinearLayout videoControllerLayout;
    private LinearLayout videocontrollerLayoutabove;
    private Handler mPlayerControllerHandler;
    private Runnable mPlayerControllerRunnable;
    /**
     * True means the controller overlays are gone. It starts false, so the first toggle hides
     * them.
     */
    private boolean isVideoControllerHide = false;

    private boolean isFullScreen = false;
    /**
     * Set when playback is paused and in onPause; onPrepared reads it so that a preparation
     * finishing after a pause releases the player instead of starting it.
     */
    private boolean isPaused = false;
    private boolean isAutoStart;
    /**
     * Set in onDetach so that a preparation completing afterwards does not auto-start.
     */
    private boolean isDetached = false;
    private boolean isLooping;

    //variable to Check Unavailable results
    private boolean isVideoUnavailable = false;

    private boolean isPrepared = false;

    private VideoFragmentModel videoFragmentModel;
    private VideoFragmentListener videoFragmentListener;

    private SeekBar volumeSeekbar = null;
    private AudioManager audioManager = null;

    @Override
    protected void initializeUI(View view) {
        videoTextureView = (TextureView) view.findViewById(R.id.video_texture_view);
        videoProgressIndicator = (ProgressBar) view.findViewById(R.id.video_progress_indicator);
        videoTitleTextView = (TextView) view.findViewById(R.id.video_title_textview);
        videoDescTextView = (TextView) view.findViewById(R.id.video_desc_textview);
        videoPlayIconImage = (ImageView) view.findViewById(R.id.video_play_icon);
        videoFullIconImage = (ImageView) view.findViewById(R.id.video_full_icon);
        videoControllerLayout = (LinearLayout) view.findViewById(R.id.video_controller_container);
        videocontrollerLayoutabove = (LinearLayout) view.findViewById(R.id.video_controller_container_above);
        videoPlayCenterButtonImage = (ImageView) view.findViewById(R.id.video_play_center_button);
        videoUnavailable = (TextView) view.findViewById(R.id.video_unavailable);
        videoFeedTitleTextView = (TextView) view.findViewById(R.id.player_feed_title);

        // The play icon and the centre button lead to the same play/pause toggle in onClick, while
        // a tap on the texture toggles the controllers.
        videoTextureView.setOnClickListener(this);
        videoPlayIconImage.setOnClickListener(this);
        videoFullIconImage.setOnClickListener(this);
        videoPlayCenterButtonImage.setOnClickListener(this);
        // Surface events drive the player: frames can only be drawn once the surface exists, and
        // destroying the surface releases the player.
        videoTextureView.setSurfaceTextureListener(this);

        // The handler is created on the thread that builds the UI, so the hide runnable runs there
        // and may change views.
        mPlayerControllerHandler = new Handler();
        mPlayerControllerRunnable = new Runnable() {
            @Override
            public void run() {
                isVideoControllerHide = true;
                videoControllerLayout.setVisibility(View.GONE);
                videocontrollerLayoutabove.setVisibility(View.GONE);


            }
        };
        // Holds the current source, title and description so playback can be prepared again after
        // the player has been released.
        videoFragmentModel = new VideoFragmentModel();

        // Creates the player early. Whether the player or the texture comes first, the surface is
        // attached once both exist.
        initMediaPlayer();
    }

    public void initMediaPlayer() {
        // Does nothing when a player already exists, so callers can call it freely before using
        // mMediaPlayer.
        if (mMediaPlayer == null) {
            try {
                mMediaPlayer = new MediaPlayer();

                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mMediaPlayer.setScreenOnWhilePlaying(true);
                // A new player has no listeners, so the error listener is bound to each player
                // created here.
                bindEvents();
                // A player made again after a pause draws on the surface that is still shown.
                if (videoSurface != null) {
                    mMediaPlayer.setSurface(videoSurface);
                }

                if (videoFragmentListener != null) {
                    //Notify when mMediaPlayer ready!
                    videoFragmentListener.onVideoPlayerReady(videoTextureView, mMediaPlayer);
                }

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    private void adjustAspectRatio(int videoWidth, int videoHeight) {
        int viewWidth = videoTextureView.getWidth();
        int viewHeight = videoTextureView.getHeight();
        // Height divided by width of the video; for example, a 1920x1080 clip gives 1080/1920 =
        // 0.5625.
        double aspectRatio = (double) videoHeight / videoWidth;


        int newWidth, newHeight;
        // Example with a 1080x1920 view and that 0.5625 clip: 1080*0.5625 gives 607, and 1920 >
        // 607, so the size is 1080x607 and the offsets are x 0 and y (1920-607)/2 = 656.
        if (viewHeight > (int) (viewWidth * aspectRatio)) {
            // limited by narrow width; restrict height
            newWidth = viewWidth;
            newHeight = (int) (viewWidth * aspectRatio);
        } else {
            // limited by short height; restrict width
            newHeight = viewHeight;
            // Example with a 1920x1080 view and a 640x480 clip (ratio 0.75): 1920*0.75 = 1440 is
            // not below 1080, so the height is 1080, the width is 1080/0.75 = 1440 and the x
            // offset is 240.
            newWidth = (int) (viewHeight / aspectRatio);
        }
        int xoff = (viewWidth - newWidth) / 2;
        int yoff = (viewHeight - newHeight) / 2;

        Matrix txform = new Matrix();
        videoTextureView.getTransform(txform);
        // setScale replaces the matrix read above rather than combining with it, and the
        // translation then centres the scaled image in the view.
        txform.setScale((float) newWidth / viewWidth, (float) newHeight / viewHeight);
        txform.postTranslate(xoff, yoff);
        videoTextureView.setTransform(txform);
    }


    /**
     * initialize video
     */
    public void initVideo(String url, String title, String desc, boolean autoStart) {
        initVideo(url, title, desc, autoStart, false);
    }

    /**
     * Stores the source and captions in the model, resets the player and starts asynchronous
     * preparation. The result arrives in onPrepared, or in the error listener if preparation
     * fails.
     */
    public void initVideo(String url, String title, String desc, boolean autoStart, boolean isLooping) {
        initMediaPlayer();

        videoPlayCenterButtonImage.setVisibility(View.GONE);
        videoProgressIndicator.setVisibility(View.VISIBLE);
        videoFragmentModel.setVideoSource(url);
        videoFragmentModel.setVideoTitle(title);
        videoFragmentModel.setVideoDescription(desc);

        videoUnavailable.setVisibility(View.GONE);
        isVideoUnavailable = false;

        // A null title or description hides its view. A non-null value only sets the text, so a
        // view hidden by an earlier null call stays hidden until setVideoCaption(true) shows it.
        if (title != null) {
            videoTitleTextView.setText(title);
        } else {
            videoTitleTextView.setVisibility(View.GONE);
        }

        if (desc != null) {
            videoDescTextView.setText(desc);
        } else {
            videoDescTextView.setVisibility(View.GONE);
        }

        this.isAutoStart = autoStart;
        this.isLooping = isLooping;

        try {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            // reset returns the player to the idle state that setDataSource requires; stop is
            // called only when the player is actually playing.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(videoFragmentModel.getVideoSource());
            // The completion callback is installed only for looping playback.
            mMediaPlayer.setOnCompletionListener(isLooping ? this : null);
            mMediaPlayer.setOnPreparedListener(this);
            // Returns at once, and onPrepared continues the flow when the source is ready.
            mMediaPlayer.prepareAsync();

        } catch (IOException e) {
            // The source could not be opened, so the progress indicator gives way to the
            // unavailable message.
            e.printStackTrace();
            Log.e("Video Fragment: ", "cannot setup media player");
            isVideoUnavailable = true;
            videoProgressIndicator.setVisibility(View.GONE);
            videoUnavailable.setVisibility(View.VISIBLE);
        } catch (IllegalStateException e) {
            // Thrown when the player's current state does not allow these calls; it is handled the
            // same way as a source that cannot be opened.
            Log.e("Video Fragment: ", "media player is already preparing");
            isVideoUnavailable = true;
            videoProgressIndicator.setVisibility(View.GONE);
            videoUnavailable.setVisibility(View.VISIBLE);
        }
    }

    public MediaPlayer getPlayer() {
        return mMediaPlayer;
    }

    @Override
    protected void bindEvents() {
        // Any playback error marks the video unavailable, swaps the progress indicator for the
        // unavailable message and notifies the listener.
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                isVideoUnavailable = true;
                videoProgressIndicator.setVisibility(View.GONE);
                videoUnavailable.setVisibility(View.VISIBLE);

                if (videoFragmentListener != null) {
                    //Notify about the playback error
                    videoFragmentListener.onVideoError(mp);
                }
                // Returning false makes MediaPlayer also call the completion listener. Setting
                // isVideoUnavailable above keeps onCompletion from restarting playback.
                return false;
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_video;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The Surface wraps the texture and outlives individual players. initMediaPlayer makes
        // sure a player exists before the surface is attached to it.
        videoSurface = new Surface(surfaceTexture);
        initMediaPlayer();
        mMediaPlayer.setSurface(videoSurface);

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        if (mMediaPlayer != null) {
            // Fits the video to the new view size using the same centring calculation.
            adjustAspectRatio(mMediaPlayer.getVideoWidth(), mMediaPlayer.getVideoHeight());
        }

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {

        // Because the player is released here, playback has to be prepared again from the start
        // once a new texture arrives.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }
        // Returning true tells TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Adopts the player that prepareAsync was called on.
        mMediaPlayer = mp;

        videoProgressIndicator.setVisibility(View.GONE);
        mp.setLooping(isLooping);

        // Auto-start needs autoStart to have been requested, with no pause and no detach since
        // then. The toggle flips controller visibility, so overlays that are showing get hidden.
        if (isAutoStart && !isPaused && !isDetached) {
            videoControllerVisibilityToogle();
            mMediaPlayer.start();
            startedVideo();
        } else if (isPaused) {
            pausedVideo();
            stopVideo();
        }

        if (videoFragmentListener != null) {
            //Notify when mMediaPlayer prepared!
            videoFragmentListener.onVideoPlayerPrepared();
        }

        isPrepared = true;
        // The paused path above releases the player, leaving nothing to size.
        if (mMediaPlayer == null) {
            return;
        }
        // video size may not be known yet; retry the aspect ratio later
        if (mp.getVideoHeight() == 0) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (mMediaPlayer != null) {
                        adjustAspectRatio(mMediaPlayer.getVideoWidth(), mMediaPlayer.getVideoHeight());
                    }
                }
            }, 1000);
        } else {
            adjustAspectRatio(mMediaPlayer.getVideoWidth(), mMediaPlayer.getVideoHeight());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.video_texture_view) {
            videoControllerVisibilityToogle();
        } else if (id == R.id.video_play_icon) {
            playPauseVideoToogle();
        } else if (id == R.id.video_full_icon) {
            videoFullScreenToogle();
        } else if (id == R.id.video_play_center_button) {
            playPauseVideoToogle();
        }
    }

    /**
     * Changes only the icon, the captions and the flag; captions are hidden while in fullscreen.
     * No layout change happens here; the listener receives the texture view and the new state.
     */
    public void videoFullScreenToogle() {
        if (isFullScreen) {
            videoFullIconImage.setImageResource(R.drawable.fullscreen);
            isFullScreen = false;

            setVideoCaption(true);

        } else {
            videoFullIconImage.setImageResource(R.drawable.fullscreen_off);
            isFullScreen = true;

            setVideoCaption(false);
        }

        if (videoFragmentListener != null) {
            //Notify when user clicked on the video full screen button!
            videoFragmentListener.onVideoFullScreenClicked(videoTextureView, isFullScreen);
        }


    }

    /**
     * toggle video caption
     */
    public void setVideoCaption(boolean visible) {
        // Shows only the captions whose model text is non-null; hiding always applies to both.
        if (visible) {
            if (videoFragmentModel.getVideoTitle() != null) {
                videoTitleTextView.setVisibility(View.VISIBLE);
            }
            if (videoFragmentModel.getVideoDescription() != null) {
                videoDescTextView.setVisibility(View.VISIBLE);
            }
        } else {
            videoTitleTextView.setVisibility(View.GONE);
            videoDescTextView.setVisibility(View.GONE);
        }

    }

    /**
     * Its toggle playbar
     */
    public void videoControllerVisibilityToogle() {
        if (isVideoControllerHide) {
            isVideoControllerHide = false;
            videoControllerLayout.setVisibility(View.VISIBLE);
            videocontrollerLayoutabove.setVisibility(View.VISIBLE);
            mPlayerControllerHandler.removeCallbacks(mPlayerControllerRunnable);
            // Cancelling first means repeated taps restart the 5000 ms countdown instead of
            // queuing several hides.
            mPlayerControllerHandler.postDelayed(mPlayerControllerRunnable, 5000);


        } else {
            isVideoControllerHide = true;
            // Hiding by hand also cancels any pending automatic hide.
            mPlayerControllerHandler.removeCallbacks(mPlayerControllerRunnable);
            videoControllerLayout.setVisibility(View.GONE);
            videocontrollerLayoutabove.setVisibility(View.GONE);

        }


    }

    /**
     * Pausing releases the player instead of calling pause. Resuming re-prepares the source, so
     * playback starts from the beginning. A new player is created when none exists.
     */
    public void playPauseVideoToogle() {
        // Only a player that is actually playing counts as playing. A player that is still
        // preparing falls to the else branch and is prepared again.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            stopVideo();
            pausedVideo();

        } else {
            initMediaPlayer();

            videoProgressIndicator.setVisibility(View.VISIBLE);
            if (videoFragmentModel.getVideoSource() != null) {
                // Clearing isPaused through startedVideo before initVideo lets onPrepared
                // auto-start the new preparation.
                startedVideo();
                // The stored title and description are passed again so the captions keep their text.
                initVideo(videoFragmentModel.getVideoSource(), videoFragmentModel.getVideoTitle(), videoFragmentModel.getVideoDescription(), true);
            }

        }
    }

    /**
     * Also clears isPaused before preparing. Passing a null title and description stores nulls in
     * the model and hides both caption views, and setVideoCaption(true) then leaves them hidden.
     */
    public void forcePlayVideo() {
        if (mMediaPlayer == null || !mMediaPlayer.isPlaying()) {
            startedVideo();
            initVideo(videoFragmentModel.getVideoSource(), null, null, true);
        }
    }

    /**
     * Acts only while the player is playing: it sets the paused UI and flag, then releases the
     * player.
     */
    public void forcePauseVideo() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            pausedVideo();
            stopVideo();
        }
    }

    /**
     * Updates only the flag and the icons; stopVideo is what releases the player.
     */
    private void pausedVideo() {
        isPaused = true;
        videoPlayCenterButtonImage.setVisibility(View.VISIBLE);
        videoPlayIconImage.setImageResource(R.drawable.playvid);
    }

    /**
     * Clears the pause flag, shows the pause icon and removes any unavailable message left by an
     * earlier failure.
     */
    private void startedVideo() {
        isPaused = false;
        videoPlayCenterButtonImage.setVisibility(View.GONE);
        videoPlayIconImage.setImageResource(R.drawable.pause);
        videoUnavailable.setVisibility(View.GONE);
    }

    /**
     * When no player exists nothing changes. Otherwise the flag is flipped and both channels are
     * set to volume 0 or 1.
     */
    public void audioToogle() {
        if (mMediaPlayer != null && isAudioMute()) {
            setAudioMute(false);
            mMediaPlayer.setVolume(1f, 1f);
        } else if (mMediaPlayer != null && !isAudioMute()) {
            setAudioMute(true);
            mMediaPlayer.setVolume(0f, 0f);
        }
    }

    public void setVideoFragmentListener(VideoFragmentListener videoFragmentListener) {
        this.videoFragmentListener = videoFragmentListener;
    }

    /**
     * get audio mute
     */
    public boolean isAudioMute() {
        return audioMute;
    }

    public void setAudioMute(boolean audioMute) {
        this.audioMute = audioMute;
    }

    public TextView getVideoTitleTextView() {
        return videoTitleTextView;
    }

    public void setVideoTitleTextView(TextView videoTitleTextView) {
        this.videoTitleTextView = videoTitleTextView;
    }

    public TextView getVideoDescTextView() {
        return videoDescTextView;
    }

    public void setVideoDescTextView(TextView videoDescTextView) {
        this.videoDescTextView = videoDescTextView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Prevents a later onPrepared from auto-starting; a player that exists is stopped but not
        // released here.
        isDetached = true;

        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Setting isPaused before the release means a preparation already in progress will not
        // restart playback.
        isPaused = true;
        stopVideo();
    }

    /**
     * Resets and releases the player. Setting the field to null is what tells initMediaPlayer and
     * the null checks elsewhere that a new player is needed.
     */
    public void stopVideo() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Restarts playback from the completion callback unless the player is already playing or
        // an error has marked the video unavailable.
        if (!mp.isPlaying() && !isVideoUnavailable) {
            mp.start();
        }

    }

    public LinearLayout getVideoControllerLayout() {
        return videoControllerLayout;
    }

    public LinearLayout getVideocontrollerLayoutabove() {
        return videocontrollerLayoutabove;
    }

    public void setVideoControllerLayout(LinearLayout videoControllerLayout) {
        this.videoControllerLayout = videoControllerLayout;
    }

    public void setVideocontrollerLayoutabove(LinearLayout videocontrollerLayoutabove) {
        this.videocontrollerLayoutabove = videocontrollerLayoutabove;
    }

    public TextView getVideoFeedTitleTextView() {
        return videoFeedTitleTextView;
    }

    public void setVideoFeedTitleTextView(TextView videoFeedTitleTextView) {
        this.videoFeedTitleTextView = videoFeedTitleTextView;
    }

    /**
     * Takes effect when the next preparation completes in onPrepared, which either auto-starts or
     * releases the player depending on this flag.
     */
    public void setPaused(boolean paused) {
        isPaused = paused;
    }

    /**
     * Unlike initMediaPlayer, it replaces the field without a null check and sets neither the
     * error listener nor the stored surface. The listener receives the new player.
     */
    public void reCreateMediaPlayer() {
        try {
            mMediaPlayer = new MediaPlayer();

            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setScreenOnWhilePlaying(true);

            if (videoFragmentListener != null) {
                //Notify when mMediaPlayer ready!
                videoFragmentListener.onVideoPlayerReady(videoTextureView, mMediaPlayer);
            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * A value of 1 shows the fullscreen icon and any other value shows fullscreen_off.
     * isFullScreen is left unchanged, so the next button tap still toggles from the stored state.
     */
    public void videoIconToggel(int i) {// control toggle icon in video view
        if (i == 1) {
            videoFullIconImage.setImageResource(R.drawable.fullscreen);
        } else {
            videoFullIconImage.setImageResource(R.drawable.fullscreen_off);
        }
    }
}
