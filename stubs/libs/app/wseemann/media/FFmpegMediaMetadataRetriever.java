/*
 * Stand-in for FFmpegMediaMetadataRetriever (com.github.wseemann:FFmpegMediaMetadataRetriever 1.0.14),
 * which is served but is native code that can't run on this JVM; it replaces the served artifact. It
 * reads MP4 files whose H.264 pictures are uncompressed I_PCM macroblocks (as the CameraView stand-in
 * records its takes) itself (Mp4Frames): their rotation, and as the frame at a time the picture of the
 * sample nearest to it. Any other file, or a picture it can't decode, goes to the platform's
 * android.media.MediaMetadataRetriever instead of FFmpeg. Only the members the app calls.
 */
package wseemann.media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public class FFmpegMediaMetadataRetriever {
    /** Rotation of the video in degrees, as text. */
    public static final String METADATA_KEY_ROTATION = "rotate";
    /** The frame nearest to the given time, not only a sync frame. */
    public static final int OPTION_CLOSEST = MediaMetadataRetriever.OPTION_CLOSEST;

    private String path;
    private Mp4Frames frames;
    private MediaMetadataRetriever retriever;

    public void setDataSource(String path) throws IllegalArgumentException {
        this.path = path;
        try {
            frames = new Mp4Frames(path);
        } catch (IOException e) {
            platform(); // not a file it reads: the platform's retriever does
        }
    }

    /** The metadata value for the key, or null when the file has none. */
    public String extractMetadata(String key) {
        if (METADATA_KEY_ROTATION.equals(key)) {
            return frames != null ? String.valueOf(frames.rotation)
                    : platform().extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        }
        return null;
    }

    /** The frame at timeUs microseconds, or null when none can be decoded. */
    public Bitmap getFrameAtTime(long timeUs, int option) {
        if (frames != null) {
            try {
                return frames.frameAt(timeUs);
            } catch (IOException e) {
                // a picture it doesn't decode: the platform's retriever may
            }
        }
        return platform().getFrameAtTime(timeUs, option);
    }

    public void release() {
        try {
            if (frames != null) {
                frames.close();
            }
            if (retriever != null) {
                retriever.release();
            }
        } catch (Exception e) {
            // releasing an already released retriever: nothing left to free
        }
    }

    private MediaMetadataRetriever platform() {
        if (retriever == null) {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
        }
        return retriever;
    }
}
