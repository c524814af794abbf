/*
 * Stand-in for FFmpegMediaMetadataRetriever (com.github.wseemann:FFmpegMediaMetadataRetriever 1.0.14),
 * which is served but is native code that can't run on this JVM; it replaces the served artifact. It
 * reads metadata and frames through the platform's android.media.MediaMetadataRetriever instead of
 * FFmpeg. Only the members the app calls.
 */
package wseemann.media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public class FFmpegMediaMetadataRetriever {
    /** Rotation of the video in degrees, as text. */
    public static final String METADATA_KEY_ROTATION = "rotate";
    /** The frame nearest to the given time, not only a sync frame. */
    public static final int OPTION_CLOSEST = MediaMetadataRetriever.OPTION_CLOSEST;

    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public void setDataSource(String path) throws IllegalArgumentException {
        retriever.setDataSource(path);
    }

    /** The metadata value for the key, or null when the file has none. */
    public String extractMetadata(String key) {
        if (METADATA_KEY_ROTATION.equals(key)) {
            return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        }
        return null;
    }

    /** The frame at timeUs microseconds, or null when none can be decoded. */
    public Bitmap getFrameAtTime(long timeUs, int option) {
        return retriever.getFrameAtTime(timeUs, option);
    }

    public void release() {
        try {
            retriever.release();
        } catch (Exception e) {
            // releasing an already released retriever: nothing left to free
        }
    }
}
