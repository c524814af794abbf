/*
 * Stand-in for CameraView 1.x (com.otaliastudios:cameraview 1.6), which no registry here serves (only the
 * incompatible 2.x is). A plain camera stand-in with no camera device behind it: the view shows an
 * empty dark preview, capturePicture() hands the listeners a JPEG of that preview, and a video capture
 * records that preview into the given file, 10 frames a second at 240x320 as an H.264 MP4 (VideoTake),
 * and reports the file when stopped. Only the members the app calls.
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
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {
    private static final int PREVIEW_COLOR = Color.rgb(48, 48, 48);
    private static final int TAKE_WIDTH = 240;
    private static final int TAKE_HEIGHT = 320;
    private static final int TAKE_FRAME_MS = 100;

    private final List<CameraListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Facing facing = Facing.BACK;
    private Flash flash = Flash.OFF;
    private boolean started;
    private File videoFile;
    private VideoTake take;
    private final Runnable recordFrame = new Runnable() {
        @Override
        public void run() {
            if (take == null) {
                return;
            }
            Bitmap frame = preview(TAKE_WIDTH, TAKE_HEIGHT);
            int[] pixels = new int[TAKE_WIDTH * TAKE_HEIGHT];
            frame.getPixels(pixels, 0, TAKE_WIDTH, 0, 0, TAKE_WIDTH, TAKE_HEIGHT);
            frame.recycle();
            try {
                take.addFrame(pixels);
                handler.postDelayed(this, TAKE_FRAME_MS);
            } catch (IOException e) {
                // the storage took no more: the take ends with the frames written so far
            }
        }
    };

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
        Bitmap frame = preview(w, h);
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

    /** What the camera sees: the empty dark preview. */
    private static Bitmap preview(int w, int h) {
        Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        frame.eraseColor(PREVIEW_COLOR);
        return frame;
    }

    /** Starts recording into the file (only while started). */
    public void startCapturingVideo(File file) {
        if (!started || videoFile != null) {
            return;
        }
        try {
            take = new VideoTake(file, TAKE_WIDTH, TAKE_HEIGHT, TAKE_FRAME_MS);
        } catch (IOException e) {
            return;
        }
        videoFile = file;
        recordFrame.run();
    }

    public void stopCapturingVideo() {
        final File video = videoFile;
        if (video == null) {
            return;
        }
        videoFile = null;
        handler.removeCallbacks(recordFrame);
        try {
            take.finish();
        } catch (IOException e) {
            take.abandon();
        }
        take = null;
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
