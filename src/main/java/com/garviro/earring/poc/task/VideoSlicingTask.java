/*
 * Cuts a recorded video into still JPEG frames in the background. doInBackground opens a fixed
 * file under external storage, reads its rotation metadata and requests NUM_OF_FRAMES frames
 * spaced evenly over EarringVideoActivity.DURATION_VIDEO_CAPTURE. saveImage rotates and
 * horizontally mirrors each frame, writes it to the slices folder, and appends the path of each
 * file it writes to mFileList. onPostExecute hands that list to the listener on the UI thread, so
 * it holds only saved frames, in frame order. onPreExecute must run first because it creates the
 * list.
 */
package com.garviro.earring.poc.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Environment;

import com.garviro.earring.poc.activity.EarringVideoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import wseemann.media.FFmpegMediaMetadataRetriever;

/**
 * Request frames from video
 */
public class VideoSlicingTask extends AsyncTask<Void, Void, Void> {
    private VideoSlicingListener mListener;
    private Context mContext;

    private ArrayList<String> mFileList;
    private long TIME_DIFF_OF_FRAMES = 0l;
    private final int NUM_OF_FRAMES = 40;
    public static final String SLICE_FOLDER = ".vgl/slices";


    public VideoSlicingTask(Context context, VideoSlicingListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mFileList = new ArrayList<>();
    }

    @Override
    protected Void doInBackground(Void... voids) {

        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.vgl/video/ev_file.mp4";

        long duration = EarringVideoActivity.DURATION_VIDEO_CAPTURE;
        // getFrameAtTime takes microseconds, hence the factor 1000; with a duration of 10000 the
        // step is 10000 / 40 = 250, times 1000 = 250000. The division runs before the multiply, so
        // a remainder below 40 is dropped.
        TIME_DIFF_OF_FRAMES = (duration / NUM_OF_FRAMES) * 1000;
        int direction = 0;

        File file = new File(path);
        // A missing video ends the task early, and the listener still receives an empty list.
        if (!file.exists()) {
            return null;
        }

        FFmpegMediaMetadataRetriever mediaMetadataRetriever = new FFmpegMediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(file.getAbsolutePath());

            String rotation = mediaMetadataRetriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_ROTATION);
            // Missing rotation metadata leaves direction at 0. Integer.parseInt throws
            // NumberFormatException if the rotation metadata is not numeric.
            if (rotation != null) {
                direction = Integer.parseInt(rotation);
            }

            Bitmap bitmap;
            for (int i = 0; i < NUM_OF_FRAMES; i++) {
                // Frame i is taken at i times the step, so the last one (i = 39) lies one step
                // before the end; OPTION_CLOSEST asks for the frame nearest that time.
                bitmap = mediaMetadataRetriever.getFrameAtTime(i * TIME_DIFF_OF_FRAMES, FFmpegMediaMetadataRetriever.OPTION_CLOSEST);

                // A skipped frame leaves a gap in the numbering, since the file name comes from i.
                if (bitmap == null || bitmap.getConfig() == null) {
                    continue;
                }

                saveImage(bitmap, i, direction);

                // If rotation made a new bitmap, this one was already recycled in rotateImage;
                // recycling it again does nothing.
                bitmap.recycle();
            }
        } finally {
            // The finally block releases the retriever even when parsing the rotation or reading a
            // frame throws.
            mediaMetadataRetriever.release();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (mListener != null)
            mListener.onSlicingCompleted(mFileList);
        mContext = null;
    }

    /**
     * After request i-th frame from video, save it
     *
     * @param bitmap
     * @param order
     * @param direction
     */
    private void saveImage(Bitmap bitmap, int order, int direction) {


        Bitmap image = rotateImage(bitmap, direction);

        // Zero padding gives names Image-00 to Image-39, which sort in frame order.
        String fileName = "Image-" + String.format("%02d", order) + ".jpg";

        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + SLICE_FOLDER;
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File file = new File(dirFile, fileName);
        // An older file of the same name is removed before writing.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fileOutputStream = null;
        try {

            fileOutputStream = new FileOutputStream(file);

            Matrix mirror = new Matrix();
            // A scale of -1 on X flips each frame horizontally into its mirror image.
            mirror.preScale(-1, 1);

            Bitmap mirroredBitmap = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), mirror, true);
            image.recycle();

            mirroredBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

            fileOutputStream.flush();
            fileOutputStream.close();

            if (mirroredBitmap != null && !mirroredBitmap.isRecycled()) {
                mirroredBitmap.recycle();
            }


        } catch (Exception e) {
            e.printStackTrace();
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception ignored) {
                }
            }
            // Clearing file keeps a failed frame out of mFileList.
            file = null;
        }

        if (file != null && file.exists()) {
            mFileList.add(file.getAbsolutePath());
        }
    }

    /**
     * Rotate image with the given degree
     *
     * @param source
     * @param angle
     * @return
     */
    public static Bitmap rotateImage(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        // The angle is in degrees. The source bitmap is recycled below unless it is returned as is,
        // so callers must not use it afterwards.
        matrix.postRotate(angle);

        // For 90 or 270 degrees the result has width and height swapped, because createBitmap
        // sizes it to the transformed bounds.
        Bitmap rotatedBitmap = Bitmap.createBitmap(source, 0, 0,
                source.getWidth(), source.getHeight(),
                matrix, true);

        // If createBitmap handed back the source itself, for example with angle 0, the source is
        // kept and returned.
        if (source != null && rotatedBitmap != source && !source.isRecycled()) {
            source.recycle();
        }

        return rotatedBitmap;
    }

    public interface VideoSlicingListener {
        void onSlicingCompleted(ArrayList<String> fileList);
    }
}
