/*
 * Callbacks from a video player built on android MediaPlayer and TextureView that report errors,
 * readiness, preparation, and full-screen clicks with an isFullScreen flag.
 */
package com.quarinix.mobile.ecommercereferenceapp.listener;

import android.media.MediaPlayer;
import android.view.TextureView;

/**
 * This interface is the listener for the VideoFragment.
 */
public interface VideoFragmentListener {
    void onVideoError(MediaPlayer mediaPlayer);

    void onVideoPlayerReady(TextureView playerView, MediaPlayer mediaPlayer);

    void onVideoPlayerPrepared();

    void onVideoFullScreenClicked(TextureView playerView, boolean isFullScreen);
}
