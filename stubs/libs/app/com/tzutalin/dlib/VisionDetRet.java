/*
 * Stand-in for dlib-android's VisionDetRet (see FaceDet): one detected face, its horizontal extent and
 * its landmarks.
 */
package com.tzutalin.dlib;

import android.graphics.Point;

import java.util.ArrayList;

public class VisionDetRet {
    private final int left;
    private final int right;
    private final ArrayList<Point> landmarks;

    VisionDetRet(int left, int right, ArrayList<Point> landmarks) {
        this.left = left;
        this.right = right;
        this.landmarks = landmarks;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    public ArrayList<Point> getFaceLandmarks() {
        return landmarks;
    }
}
