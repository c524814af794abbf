/*
 * Shared string keys and values for the try-on screens: intent extra keys and image source values
 * used by CameraHelper, first-visit keys, product type names that ARNavigator compares against,
 * and mutable static product fields.
 */
package com.quavavel.mobile.thejewelrychannel.tryon.utils;

import java.util.ArrayList;

public class Constants {

    public static final String CURRENT_PHOTO_PATH = "current_pic_path";
    public static final String IMAGE_SOURCE_KEY = "image_source_key";

    /**
     * Values stored under IMAGE_SOURCE_KEY to tell the caller where the picture came from.
     */
    public static final String IMAGE_SOURCE_CAMERA = "camera";
    public static final String IMAGE_SOURCE_GALLERY = "gallery";

    public static final String USER_NOT_VISITING_NECKWEAR_FIRST_TIME = "user_visiting_neckwear";
    public static final String USER_NOT_VISITING_RING_FIRST_TIME = "user_visiting_ring";
    public static final String USER_NOT_VISITING_BANGLE_FIRST_TIME = "user_visiting_bangle";
    public static final String USER_NOT_VISITING_BRACELET_FIRST_TIME = "user_visiting_bracelet";

    public static final String PRODUCT_NECKLACE = "necklace";
    public static final String PRODUCT_RING = "ring";
    public static final String PRODUCT_BRACELET = "bracelet";
    public static final String PRODUCT_BANGLE = "bangle";
    public static final String PRODUCT_PENDANT = "pendant";
    public static final String PRODUCT_EARING = "earring";

    /**
     * Mutable process-wide state, defaulting to empty strings, a null list and 400 for both image
     * sizes; any class can overwrite it, and it resets when the process restarts.
     */
    public static String PRODUCT_TYPE = "";
    public static String PRODUCT_NAME = "";
    public static String PRODUCT_CODE = "";
    public static ArrayList<String> PRODUCT_IMAGES = null;
    public static int PRODUCT_IMG_HEIGHT = 400;
    public static int PRODUCT_IMG_WIDTH = 400;


}
