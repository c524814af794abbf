/*
 * Plays the video at the "videoUrl" argument full screen in a child VideoFragment. On setup it
 * hides the action bar and bottom menu, switches the window to fullscreen and requests sensor
 * landscape. It also sizes the video view to the display. The back key and the player's
 * full-screen button both go through closeVideo, which restores the bars, window flags and
 * portrait orientation, and then pop this page from the parent. On pause and on destroy, playback
 * is paused if it is running.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.quarinix.mobile.ecommercereferenceapp.common.NavigationFragment;
import com.quarinix.mobile.ecommercereferenceapp.fragment.VideoFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.VideoFragmentListener;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.activity.MainActivity;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;

public class FullScreenVideoViewerPageFragment extends BaseFragment implements VideoFragmentListener {

    /**
     * This is the argument key read in initializeUI to get the video URL.
     */
    public static final String VIDEO_URL = "videoUrl";
    public static final String PARENT_FRAGMENT_TAG = "parentFragmentTag";
    private NavigationFragment parentFragment;
    private VideoFragment videoFragment;
    private String videoUrl;

    @Override
    protected int getLayout() {
        return R.layout.fragment_full_screen_video_viewer_page;
    }
    /**
     * Reports that full-screen video is enabled for this page.
     */
    @Override
    public boolean isVideoFullscreenEnabled() {
        return true;
    }
    @Override
    protected void initializeUI(View view) {

        // Arguments must be set before this runs, or getArguments() returns null and this line
        // throws.
        videoUrl= getArguments().getString(VIDEO_URL);
        // The parent must be a NavigationFragment, because it is popped when the video closes.
        parentFragment = (NavigationFragment) getParentFragment();
        videoFragment = (VideoFragment) getChildFragmentManager().findFragmentById(R.id.video_fragment);
        // Player callbacks such as the full-screen button come to this fragment.
        videoFragment.setVideoFragmentListener(this);
        videoFragment.getVideoFeedTitleTextView().setTextColor(ContextCompat.getColor(getContext(), R.color.white_50));
        videoFragment.getVideoControllerLayout().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.button_text_style_two));
        videoFragment.getVideocontrollerLayoutabove().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.button_text_style_two));
        videoFragment.initVideo(videoUrl, null, null,true, true);
        // Don't show Action bar and bottom menu
        ((MainActivity) getActivity()).getSupportActionBar().hide();
        ((MainActivity) getActivity()).getBottomMenu().setVisibility(View.GONE);
        // The force-not-fullscreen flag is cleared before fullscreen is set. closeVideo reverses
        // both steps.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getActivity( ).getWindow( ).setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Change video player to full Screen
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        // The display's pixel size is copied into the video view's layout params with zero
        // margins, so the player fills the screen.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int heightPixels = metrics.heightPixels;
        int widthPixels = metrics.widthPixels;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoFragment.getView().getLayoutParams();
        params.width = widthPixels;
        params.height = heightPixels;
        params.setMargins(0, 0, 0, 0);

        // The view takes focus so the key listener below receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        // the hardware back button has the same behaviour as the back button of the player
        getView().setOnKeyListener(new View.OnKeyListener(){

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event){
                // Back is consumed so that closeVideo runs before the page is popped. Other keys
                // pass through.
                if( keyCode == KeyEvent.KEYCODE_BACK)
                {
                    closeVideo();
                    parentFragment.popFragment();
                    return true;
                }
                return false;

            }
        });

    }

    /**
     * Undoes the setup in initializeUI: shows the action bar and bottom menu, swaps the fullscreen
     * flag back to force-not-fullscreen and requests portrait orientation.
     */
    public void closeVideo(){
        // Show Action bar and bottom menu
        ((MainActivity) getActivity()).getSupportActionBar().show();
        ((MainActivity) getActivity()).getBottomMenu().setVisibility(View.VISIBLE);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getActivity( ).getWindow( ).setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        // Change video player back to portrait
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    /**
     * No action is needed when the player is ready, prepared or reports an error.
     */
    @Override
    public void onVideoPlayerReady(TextureView textureView, MediaPlayer mediaPlayer) {

    }

    @Override
    public void onVideoPlayerPrepared() {

    }


    @Override
    public void onVideoError(MediaPlayer mp) {

    }

    /**
     * The player's full-screen button closes this page the same way the back key does.
     */
    @Override
    public void onVideoFullScreenClicked(TextureView textureView, boolean fullScreen) {
        closeVideo();
        parentFragment.popFragment();
    }

    @Override
    public void onPause() {
        // Playback is paused only if it is playing, because playPauseVideoToogle toggles and would
        // otherwise start a stopped video.
        super.onPause();
        if(videoFragment != null) {
            if (videoFragment.getPlayer() != null) {
                if (videoFragment.getPlayer().isPlaying()){
                    videoFragment.playPauseVideoToogle();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Playback is paused on destroy in the same way, guarded by the same null and isPlaying
        // checks.
        super.onDestroy();
        if(videoFragment != null) {
            if (videoFragment.getPlayer() != null) {
                if (videoFragment.getPlayer().isPlaying()){
                    videoFragment.playPauseVideoToogle();
                }
            }
        }
    }


 }
