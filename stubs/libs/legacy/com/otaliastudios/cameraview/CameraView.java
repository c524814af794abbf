/*
 * Stand-in for CameraView 1.x (com.otaliastudios:cameraview). There is no camera device here: the view
 * "opens" a camera with a back and a front lens and no flash unit, takes a picture of what the view
 * itself shows (a JPEG of its own drawing), and records a video as an empty file at the path it is
 * given. It lets the try-on screens run; it decodes and encodes no camera stream.
 */
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class CameraView extends FrameLayout {

    private final List<CameraListener> listeners = new ArrayList<>();
    private Facing facing = Facing.BACK;
    private Flash flash = Flash.OFF;
    private boolean started;
    private File videoFile;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCameraListener(CameraListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        CameraOptions options = new CameraOptions(EnumSet.of(Facing.BACK, Facing.FRONT), EnumSet.of(Flash.OFF));
        for (CameraListener listener : new ArrayList<>(listeners)) {
            listener.onCameraOpened(options);
        }
    }

    public void stop() {
        started = false;
    }

    public void destroy() {
        started = false;
        listeners.clear();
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

    /**
     * The stand-in camera has no flash unit, so only OFF is kept.
     */
    public void setFlash(Flash flash) {
        this.flash = Flash.OFF;
    }

    public void capturePicture() {
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        byte[] jpeg = out.toByteArray();
        for (CameraListener listener : new ArrayList<>(listeners)) {
            listener.onPictureTaken(jpeg);
        }
    }

    public void startCapturingVideo(File file) {
        videoFile = file;
    }

    public void stopCapturingVideo() {
        File file = videoFile;
        videoFile = null;
        if (file == null) {
            return;
        }
        try {
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            file.createNewFile();
        } catch (IOException e) {
            return;
        }
        for (CameraListener listener : new ArrayList<>(listeners)) {
            listener.onVideoTaken(file);
        }
    }
}
