/*
 * Carries one face analysis result (ear points, yaw angle and a face-found flag) between
 * components as a Parcelable. The Parcel constructor must read the fields in exactly the order
 * writeToParcel writes them: list, float, then byte.
 */
package com.garviro.earringpoc3frame.model;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FaceDetailsModel implements Parcelable {

    public ArrayList<Point> mEarPointList;
    public float mEulerY;
    public boolean isFaceAvailable;

    /**
     * Leaves mEarPointList null, so readers must handle a null list when no points were filled in.
     */
    public FaceDetailsModel() {
    }

    protected FaceDetailsModel(Parcel in) {
        mEarPointList = in.createTypedArrayList(Point.CREATOR);
        mEulerY = in.readFloat();
        isFaceAvailable = in.readByte() != 0;
    }

    public static final Creator<FaceDetailsModel> CREATOR = new Creator<FaceDetailsModel>() {
        @Override
        public FaceDetailsModel createFromParcel(Parcel in) {
            return new FaceDetailsModel(in);
        }

        @Override
        public FaceDetailsModel[] newArray(int size) {
            return new FaceDetailsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mEarPointList);
        dest.writeFloat(mEulerY);
        // Parcel has no boolean writer here, so the flag travels as a byte: 1 for true, 0 for
        // false.
        dest.writeByte((byte) (isFaceAvailable ? 1 : 0));
    }
}
