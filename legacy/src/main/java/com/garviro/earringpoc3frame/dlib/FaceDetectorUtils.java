/*
 * Keeps one dlib detector, built from the test model path on first class use.
 */
package com.garviro.earringpoc3frame.dlib;

import com.tzutalin.dlib.FaceDet;

public class FaceDetectorUtils {
    private static final FaceDet face = new FaceDet(DlibModelFetcher.getTestModel());

    public static FaceDet getFaceDetector() {
        return face;
    }
}
