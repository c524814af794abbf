/*
 * Holds mutable static product state shared across screens (code, name, type and image list)
 * alongside fixed string keys for extras and bundles.
 */
package com.garviro.earringpoc3frame.others;

import java.util.ArrayList;

public class Constants {
    public static String PRODUCT_CODE = "";
    public static String PRODUCT_NAME = "";
    /**
     * Unlike the string fields, which start empty, this stays null until some code assigns it.
     */
    public static ArrayList<String> PRODUCT_IMAGES;
    public static final String ARG_PRODUCT_CODE = "arg_product_code";
    public static final String ARG_PRODUCT_TYPE = "arg_product_type";
    public static final String ARG_PRODUCT_NAME = "arg_product_name";
    public static final String ARG_PRODUCT_IMAGE_URL_LIST = "arg_product_image";
    public static final String ARG_AR_BUNDLE = "arg_ar_bundle";
    public static final String USER_NOT_VISITING_FIRST_TIME = "user_coming";
    public static final String VIDEO_URL = "video_url";
    public static String PRODUCT_TYPE = "";
}
