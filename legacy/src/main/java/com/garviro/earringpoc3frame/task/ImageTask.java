/*
 * Analyses one bitmap off the main thread with two detectors. Google Mobile Vision decides whether
 * a face is present and supplies its yaw (Euler Y). Only then does the shared dlib detector run,
 * and two of its landmarks become the ear points. The result reaches the listener on the main
 * thread. When a face is found the task recycles the bitmap, so callers must not reuse it
 * afterwards.
 */
package com.garviro.earringpoc3frame.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.garviro.earringpoc3frame.dlib.FaceDetectorUtils;
import com.garviro.earringpoc3frame.model.FaceDetailsModel;
import com.tzutalin.dlib.VisionDetRet;

import java.util.ArrayList;
import java.util.List;

public class ImageTask extends AsyncTask<Void, Void, FaceDetailsModel> {

    private Bitmap mBitmap;
    private EarListener mListener;
    private Context mContext;

    public interface EarListener {
        void onEarDetected(FaceDetailsModel faceDetailsModel);
    }

    public ImageTask(Bitmap bitmap, EarListener listener, Context context) {
        this.mBitmap = bitmap;
        this.mListener = listener;
        this.mContext = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected FaceDetailsModel doInBackground(Void... voids) {
        FaceDetailsModel detailsModel = new FaceDetailsModel();
        // Built fresh for each run and released right after detect to free its native resources.
        // Tracking is off because only a single still frame is examined.
        FaceDetector detector = new FaceDetector.Builder(mContext)
                .setTrackingEnabled(false)
                .setLandmarkType(FaceDetector.ALL_LANDMARKS)
                .setMode(FaceDetector.ACCURATE_MODE)
                .build();
        Frame frame = new Frame.Builder().setBitmap(mBitmap).build();
        SparseArray<Face> faces = detector.detect(frame);
        detector.release();
        // When Vision finds no face, dlib never runs and mEarPointList stays null rather than
        // empty.
        if (faces.size() > 0) {
            detailsModel.isFaceAvailable = true;
            Face faceLandMark = faces.valueAt(0);
            detailsModel.mEulerY = faceLandMark.getEulerY();
            List<VisionDetRet> results = FaceDetectorUtils.getFaceDetector().detect(mBitmap);
            // pick the widest detected face
            int index = 0;
            // With dlib face widths 120, 200 and 150 the loop settles on index 1. If every width
            // is 0 or less, index stays 0.
            if (results != null && results.size() > 0) {
                int maxWidth = 0;
                for (int i = 0; i < results.size(); i++) {
                    int currentWidth = results.get(i).getRight() - results.get(i).getLeft();
                    if (currentWidth > maxWidth) {
                        index = i;
                        maxWidth = currentWidth;
                    }
                }
            }
            // Recycled only after both detectors have read it; any later use of this bitmap would
            // fail.
            mBitmap.recycle();
            mBitmap = null;
            detailsModel.mEarPointList = new ArrayList<>();
            if (results != null && results.size() > 0) {
                VisionDetRet visionDetRet = results.get(index);
                if (visionDetRet.getFaceLandmarks() != null && !visionDetRet.getFaceLandmarks().isEmpty()) {
                    // Indices 68 and 69 lie past a 68-point set (0–67), so the model must return
                    // at least 70 landmarks. A shorter list throws IndexOutOfBoundsException.
                    detailsModel.mEarPointList.add(visionDetRet.getFaceLandmarks().get(68));
                    detailsModel.mEarPointList.add(visionDetRet.getFaceLandmarks().get(69));
                }
            }
        } else {
            detailsModel.isFaceAvailable = false;
        }
        return detailsModel;
    }

    @Override
    protected void onPostExecute(FaceDetailsModel faceDetailsModel) {
        super.onPostExecute(faceDetailsModel);
        // Drops the context reference once the work is done, so the finished task no longer holds
        // it.
        mContext = null;
        if (mListener != null) {
            mListener.onEarDetected(faceDetailsModel);
        }
    }
}
