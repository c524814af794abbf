/*
 * Builds a title-less dialog from the tutorial layout, points its VideoView at a fixed file in
 * external storage, and starts playback right after showing the dialog.
 */
package com.garviro.earringpoc3frame.utils;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.VideoView;

import com.garviro.earringpoc3frame.R;

import java.io.File;

/**
 * The earring try-on's tutorial: the tutorial video (unpacked from the expansion file into .tjc) plays
 * in a dialog, in a loop, until the user closes it.
 */
public class CameraEaringTutorial {

    public static void showTutorial(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.earring_tutorial_dialog);
        final VideoView videoView = (VideoView) dialog.findViewById(R.id.earring_tutorial_video);
        TextView close = (TextView) dialog.findViewById(R.id.earring_tutorial_close);

        File video = new File(Environment.getExternalStorageDirectory() + File.separator + ".tjc"
                + File.separator + "earring_tutorial_video.mp4");
        videoView.setVideoURI(Uri.fromFile(video));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping is set here because the MediaPlayer is only handed over once the video
                // is prepared.
                mp.setLooping(true);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping playback before dismissing releases the player along with the dialog.
                videoView.stopPlayback();
                dialog.dismiss();
            }
        });
        dialog.show();
        // VideoView holds this start request until its player is prepared, so calling it right
        // after show is enough.
        videoView.start();
    }
}
