/*
 * Stand-in for dlib-android's FaceDet (com.tzutalin.dlib), native code that can't run on this JVM. A plain
 * face-detection stand-in: faces are found with the platform's android.media.FaceDetector (eye midpoint
 * and eye distance), and each face's landmarks are the mean shape read from the model file, placed by
 * the eyes. The model file is text: one "x y" landmark per line ('#' starts a comment), in face-box units,
 * landmarks 36-41 and 42-47 being the two eyes, as in dlib's 68-point layout. Only the members the app
 * calls.
 */
package com.tzutalin.dlib;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.media.FaceDetector;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FaceDet {
    private static final int MAX_FACES = 4;

    private final String modelPath;
    private List<PointF> meanShape;

    public FaceDet(String modelPath) {
        this.modelPath = modelPath;
    }

    /** The faces in the bitmap, with their landmarks; empty when none is found or the model is missing. */
    public synchronized List<VisionDetRet> detect(Bitmap bitmap) {
        List<VisionDetRet> results = new ArrayList<>();
        List<PointF> shape = meanShape();
        if (bitmap == null || shape.size() < 48) {
            return results;
        }
        int width = bitmap.getWidth() & ~1;
        Bitmap rgb565 = Bitmap.createBitmap(width, bitmap.getHeight(), Bitmap.Config.RGB_565);
        new android.graphics.Canvas(rgb565).drawBitmap(bitmap, 0, 0, null);
        FaceDetector.Face[] faces = new FaceDetector.Face[MAX_FACES];
        int found = new FaceDetector(width, bitmap.getHeight(), MAX_FACES).findFaces(rgb565, faces);
        rgb565.recycle();

        PointF eyeA = centre(shape, 36, 42);
        PointF eyeB = centre(shape, 42, 48);
        float shapeEyeDistance = (float) Math.hypot(eyeB.x - eyeA.x, eyeB.y - eyeA.y);
        PointF shapeEyeMid = new PointF((eyeA.x + eyeB.x) / 2, (eyeA.y + eyeB.y) / 2);
        for (int i = 0; i < found; i++) {
            PointF mid = new PointF();
            faces[i].getMidPoint(mid);
            float scale = faces[i].eyesDistance() / shapeEyeDistance;
            ArrayList<Point> landmarks = new ArrayList<>();
            int left = Integer.MAX_VALUE;
            int right = Integer.MIN_VALUE;
            for (int k = 0; k < shape.size(); k++) {
                PointF p = shape.get(k);
                Point q = new Point(Math.round(mid.x + (p.x - shapeEyeMid.x) * scale),
                        Math.round(mid.y + (p.y - shapeEyeMid.y) * scale));
                landmarks.add(q);
                if (k < 68) {
                    left = Math.min(left, q.x);
                    right = Math.max(right, q.x);
                }
            }
            results.add(new VisionDetRet(left, right, landmarks));
        }
        return results;
    }

    private static PointF centre(List<PointF> shape, int from, int to) {
        float x = 0;
        float y = 0;
        for (int k = from; k < to; k++) {
            x += shape.get(k).x;
            y += shape.get(k).y;
        }
        return new PointF(x / (to - from), y / (to - from));
    }

    private List<PointF> meanShape() {
        if (meanShape != null) {
            return meanShape;
        }
        List<PointF> shape = new ArrayList<>();
        File model = new File(modelPath);
        if (!model.exists()) {
            return shape;
        }
        try (BufferedReader in = new BufferedReader(new FileReader(model))) {
            for (String line; (line = in.readLine()) != null; ) {
                String data = line.replaceAll("#.*", "").trim();
                if (data.isEmpty()) {
                    continue;
                }
                String[] xy = data.split("\\s+");
                shape.add(new PointF(Float.parseFloat(xy[0]), Float.parseFloat(xy[1])));
            }
        } catch (IOException | RuntimeException e) {
            return new ArrayList<>();
        }
        meanShape = shape;
        return shape;
    }
}
