/*
 * Stand-in for dlib-android's face detector (com.tzutalin.dlib.FaceDet). The real one runs dlib's native
 * detector with the landmark model at the given path; no native library is here, so this detector finds
 * no face in any picture and says so with an empty list.
 */
package com.tzutalin.dlib;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class FaceDet {
    private final String landmarkModelPath;

    public FaceDet(String landmarkModelPath) {
        this.landmarkModelPath = landmarkModelPath;
    }

    public List<VisionDetRet> detect(Bitmap bitmap) {
        return new ArrayList<>();
    }
}
