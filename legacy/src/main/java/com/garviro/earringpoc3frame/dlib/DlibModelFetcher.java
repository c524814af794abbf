/*
 * Builds absolute paths to dlib model files by joining the external storage root with a fixed file
 * name. No method checks that the file exists; each call simply returns the string.
 */
package com.garviro.earringpoc3frame.dlib;

import android.os.Environment;

import java.io.File;

public class DlibModelFetcher {
    public static String get5PointModelPath() {
        File sdcard = Environment.getExternalStorageDirectory();
        return sdcard.getAbsolutePath() + File.separator + "shape_predictor_5_face_landmarks.dat";
    }

    public static String get68PointModelPath() {
        File sdcard = Environment.getExternalStorageDirectory();
        return sdcard.getAbsolutePath() + File.separator + "shape_predictor_68_face_landmarks.dat";
    }

    public static String getHumanFaceModel() {
        File sdcard = Environment.getExternalStorageDirectory();
        return sdcard.getAbsolutePath() + File.separator + "mmod_human_face_detector.dat";
    }

    /**
     * Unlike the other three, this file sits one folder down, inside a hidden subfolder of the
     * storage root.
     */
    public static String getTestModel() {
        File sdcard = Environment.getExternalStorageDirectory();
        return sdcard.getAbsolutePath() + File.separator + ".tjc" + File.separator + "sp.dat";
    }
}
