/*
 * Finds a face in a bitmap off the main thread and reports two landmark points to a listener.
 * doInBackground first runs the Play services face detector only to decide whether any face exists
 * and to read the first face's Euler Y angle. Only if a face exists does it run the dlib detector,
 * keep the widest detection and copy its landmarks 68 and 69 into mEarPointList. onPostExecute
 * drops the context and passes the model to the listener on the UI thread.
 */
package com.garviro.earring.poc.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.AsyncTask;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.garviro.earring.poc.dlib.FaceDetectorUtils;
import com.garviro.earring.poc.model.FaceDetailsModel;
import com.tzutalin.dlib.VisionDetRet;

import java.util.ArrayList;
import java.util.List;

/**
 * AsyncTask for find ear points task
 */
public class ImageTask extends AsyncTask<Void, Void, FaceDetailsModel> {
    private Context mContext;

    private EarListener mListener;
    private Bitmap mBitmap;

    public ImageTask(Bitmap bitmap, EarListener listener, Context context) {
        mBitmap = bitmap;
        mListener = listener;
        mContext = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected FaceDetailsModel doInBackground(Void... voids) {

        FaceDetailsModel data = new FaceDetailsModel();

        FaceDetector detector = new FaceDetector.Builder(mContext)
                .setTrackingEnabled(false)
                .setLandmarkType(FaceDetector.ALL_LANDMARKS).setMode(FaceDetector.ACCURATE_MODE)
                .build();

        Frame frame = new Frame.Builder().setBitmap(mBitmap).build();
        SparseArray<Face> faces = detector.detect(frame);
        // The detector is built fresh for each task, so it is released right after its one
        // detection.
        detector.release();
        if (faces.size() > 0) {
            data.isFaceAvailable = true;
        } else {
            data.isFaceAvailable = false;
            // With no face, mEarPointList stays null and mEulerY stays 0, so listeners must check
            // isFaceAvailable first.
            return data;
        }

        data.mEulerY = faces.valueAt(0).getEulerY();

        List<VisionDetRet> results;

        results = FaceDetectorUtils.getFaceDetector().detect(mBitmap);

        int index = 0;

        // pick the widest detected face
        if (results != null && results.size() > 0) {
            // Example: widths 80 and 120 select index 1; a tie keeps the earlier face because the
            // test is strictly greater.
            int width = 0;
            for (int i = 0; i < results.size(); i++) {
                int w = (results.get(i).getRight() - results.get(i).getLeft());
                if (w > width) {
                    width = w;
                    index = i;
                }
            }
        }

        // The bitmap is recycled only after both detectors have read it, so the caller must not
        // use it once the task runs.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
        data.mEarPointList = new ArrayList<>();
        if (results != null && results.size() > 0) {
            VisionDetRet ret = results.get(index);
            // List.get throws unless the landmark list holds at least 70 points.
            data.mEarPointList.add(ret.getFaceLandmarks().get(68));
            data.mEarPointList.add(ret.getFaceLandmarks().get(69));
        }

        return data;
    }

    @Override
    protected void onPostExecute(FaceDetailsModel detailsModel) {
        super.onPostExecute(detailsModel);
        mContext = null;
        if (mListener != null)
            mListener.onEarDetected(detailsModel);
    }

    public interface EarListener {
        void onEarDetected(FaceDetailsModel detailsModel);
    }
}
