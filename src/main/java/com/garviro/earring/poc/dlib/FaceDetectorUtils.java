/*
 * Builds one FaceDet from the test model path when the class loads and hands that instance to
 * every caller.
 */
package com.garviro.earring.poc.dlib;

import com.tzutalin.dlib.FaceDet;

public class FaceDetectorUtils {
    private static final FaceDet face=new FaceDet(com.garviro.earring.poc.dlib.DlibModelFetcher.getTestModel());

    public static FaceDet getFaceDetector() {
        return face;
    }
}
