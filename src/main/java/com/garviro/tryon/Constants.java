package com.garviro.tryon;

/**
 * Shared intent-extra keys and product-type strings for the try-on module. It also holds mutable
 * static fields (module type, bracelet flag, pendant number, current product code, name and type)
 * that act as process-wide state for code elsewhere to set and read. The product strings equal
 * those returned by checkArticleExists.
 */
public class Constants {
    /**
     * Starts equal to MODULE_LC and can be reassigned at runtime.
     */
    public static String MODULE_TYPE = "module_lc";

    public static final String MODULE_TJC = "module_tjc";
    public static final String MODULE_LC = "module_lc";

    public static boolean isBracelet = false;
    public static final String PRODUCT_RING = "ring";
    public static final String PRODUCT_EARRING = "earring";
    public static final String PRODUCT_NECKLACE = "necklace";
    public static final String PRODUCT_BRACELET = "bracelet";
    /**
     * Holds the same value as PRODUCT_EARRING, so comparisons against either constant behave the
     * same.
     */
    public static final String PRODUCT_EARING = "earring";
    public static final String PRODUCT_PENDANT = "pendant";
    public static final String PRODUCT_BANGLE = "bangle";

    public static int pendantNumber = 18;
    /**
     * Keys and values that CameraHelper uses to put the photo path and its source into the result
     * intent.
     */
    public static final String CURRENT_PHOTO_PATH = "current_pic_path";
    public static final String IMAGE_SOURCE_KEY = "image_source_key";
    public static final String IMAGE_SOURCE_CAMERA = "camera";
    public static final String IMAGE_SOURCE_GALLERY = "gallery";
    public static final String IMAGE_RIGHT = "image_right";
    public static final String IMAGE_LEFT = "image_left";
    public static String PRODUCT_CODE = "";
    public static String PRODUCT_NAME = "";
    public static String PRODUCT_TYPE = "";
}
