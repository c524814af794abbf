/*
 * Stand-in for CameraView 1.x (com.otaliastudios:cameraview 1.6), which no registry here serves (only the
 * incompatible 2.x is). A plain camera stand-in with no camera device behind it: the view shows an
 * empty dark preview, capturePicture() hands the listeners a JPEG of that preview, and a video capture
 * keeps the given file as it is (no frames are recorded) and reports it when stopped. Only the members
 * the app calls.
 */
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {
    private static final int PREVIEW_COLOR = Color.rgb(48, 48, 48);

    private final List<CameraListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Facing facing = Facing.BACK;
    private Flash flash = Flash.OFF;
    private boolean started;
    private File videoFile;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(PREVIEW_COLOR);
        TextView label = new TextView(context);
        label.setText("Camera preview");
        label.setTextColor(Color.WHITE);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void start() {
        started = true;
    }

    /** Closes the camera; a recording in progress ends and is reported. */
    public void stop() {
        stopCapturingVideo();
        started = false;
    }

    public void destroy() {
        stop();
        listeners.clear();
    }

    public void addCameraListener(CameraListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public Facing getFacing() {
        return facing;
    }

    public void setFacing(Facing facing) {
        this.facing = facing;
    }

    public Flash getFlash() {
        return flash;
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    /** Takes a picture of the preview (only while started). */
    public void capturePicture() {
        if (!started) {
            return;
        }
        int w = getWidth() > 0 ? getWidth() : 640;
        int h = getHeight() > 0 ? getHeight() : 480;
        Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        frame.eraseColor(PREVIEW_COLOR);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        frame.recycle();
        final byte[] jpeg = out.toByteArray();
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (CameraListener l : new ArrayList<>(listeners)) {
                    l.onPictureTaken(jpeg);
                }
            }
        });
    }

    /** Starts recording into the file (only while started). */
    public void startCapturingVideo(File file) {
        if (started && videoFile == null) {
            videoFile = file;
        }
    }

    public void stopCapturingVideo() {
        final File video = videoFile;
        if (video == null) {
            return;
        }
        videoFile = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (CameraListener l : new ArrayList<>(listeners)) {
                    l.onVideoTaken(video);
                }
            }
        });
    }
}
