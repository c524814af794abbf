/*
 * Stand-in for dlib-android (com.tzutalin.dlib), a native library no registry serves: one detected face,
 * its bounding box and its landmark points.
 */
package com.tzutalin.dlib;

import android.graphics.Point;

import java.util.ArrayList;

public class VisionDetRet {
    private final int left;
    private final int right;
    private final ArrayList<Point> faceLandmarks;

    public VisionDetRet(int left, int right, ArrayList<Point> faceLandmarks) {
        this.left = left;
        this.right = right;
        this.faceLandmarks = faceLandmarks;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    public ArrayList<Point> getFaceLandmarks() {
        return faceLandmarks;
    }
}
