/*
 * Cuts up to 35 frames, spaced 0.2 s apart, from the cached ev_file.mp4. Each frame is turned by
 * the video's rotate metadata, mirrored horizontally and saved as a numbered JPEG under
 * cache/slices. The path list is created in onPreExecute, filled by saveImage in the background
 * and handed to the listener in onPostExecute. If the video file is absent, the listener gets an
 * empty list.
 */
package com.garviro.earringpoc3frame.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class VideoSlicingTask extends AsyncTask<Void, Void, Void> {
    private ArrayList<String> mFileList;
    private VideoSlicingListener mListener;
    private Context mContext;

    /**
     * Given its value only inside doInBackground, so it is 0 until the task runs.
     */
    private long TIME_DIFF_OF_FRAMES = 0;
    private final int NUM_OF_FRAMES = 35;


    public interface VideoSlicingListener {
        void onSlicingCompleted(ArrayList<String> frameList);
    }

    public VideoSlicingTask(Context context, VideoSlicingListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    public void setListener(VideoSlicingListener videoSlicingListener) {
        this.mListener = videoSlicingListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mFileList = new ArrayList<>();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // 200000 µs is 0.2 s, so frame i is taken at i × 0.2 s and frame 34 at 6.8 s.
        TIME_DIFF_OF_FRAMES = 200000;
        File videoFile = new File(mContext.getCacheDir() + "/ev_file.mp4");
        if (videoFile.exists()) {
            FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
            try {
                retriever.setDataSource(mContext.getCacheDir() + "/ev_file.mp4");
                // Missing rotate metadata leaves the rotation at 0.
                String rotate = retriever.extractMetadata("rotate");
                // A non-numeric value throws NumberFormatException out of doInBackground; the
                // finally block still releases the retriever.
                int rotation = rotate == null ? 0 : Integer.parseInt(rotate);
                Bitmap bitmap = null;
                for (int i = 0; i < NUM_OF_FRAMES; i++) {
                    bitmap = retriever.getFrameAtTime(i * TIME_DIFF_OF_FRAMES, FFmpegMediaMetadataRetriever.OPTION_CLOSEST);
                    // Frames returned as null or without a config are skipped, so saved file
                    // numbers can have gaps while the list stays in index order.
                    if (bitmap != null && bitmap.getConfig() != null) {
                        saveImage(bitmap, i, rotation);
                        bitmap.recycle();
                    }
                }
            } finally {
                // Runs even when extraction throws, freeing the retriever's native resources.
                retriever.release();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (mListener != null) {
            mListener.onSlicingCompleted(mFileList);
        }
        mContext = null;
    }


    /**
     * Takes ownership of finalBitmap and recycles it, possibly through rotateImage. Only
     * successfully written files are added to mFileList.
     */
    private void saveImage(Bitmap finalBitmap, int index, int angle) {
        finalBitmap = rotateImage(finalBitmap, angle);
        // Index 7 becomes Image-07.jpg. Two-digit padding suffices because indices stop at 34.
        String fname = "Image-" + String.format("%02d", index) + ".jpg";
        String fullPath = mContext.getCacheDir().getAbsolutePath();
        File filepath = new File(fullPath + "/slices");
        // Creates the slices folder on first use; mkdirs is a no-op in effect when the folder is
        // already there.
        if (!filepath.exists()) {
            filepath.mkdirs();
        }
        File file = new File(filepath, fname);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            Matrix matrix = new Matrix();
            // Mirrors horizontally after the rotation already done in rotateImage, matching the
            // flip applied to captured photos.
            matrix.preScale(-1, 1);
            Bitmap flippedBitmap = Bitmap.createBitmap(finalBitmap, 0, 0, finalBitmap.getWidth(),
                    finalBitmap.getHeight(), matrix, true);
            // This is the rotated bitmap, or the original frame when no new bitmap was made. Only
            // the flipped copy is needed from here on.
            finalBitmap.recycle();
            flippedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            flippedBitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
            // Nulling the file on any failure keeps a partly written path out of the list.
            file = null;
        }
        if (file != null && file.exists()) {
            mFileList.add(file.getAbsolutePath());
        }
    }

    /**
     * Recycles its input unless it returns it as is, so callers must use only the returned bitmap
     * afterwards.
     */
    public static Bitmap rotateImage(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
        // createBitmap may return the source itself, for instance when angle is 0; recycling it
        // then would destroy the bitmap being returned.
        if (bitmap != source) {
            source.recycle();
        }
        return bitmap;
    }
}
