/*
 * Plain holder for one detection result: ear points, face presence, head yaw.
 */
package com.garviro.earring.poc.model;

import android.graphics.Point;

import java.util.ArrayList;

public class FaceDetailsModel {
    public ArrayList<Point> mEarPointList;
    public boolean isFaceAvailable;
    public float mEulerY;
}
