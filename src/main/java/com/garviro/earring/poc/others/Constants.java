/*
 * Holds one public static string constant named VIDEO_URL.
 */
package com.garviro.earring.poc.others;

public class Constants {
    public static final String VIDEO_URL = "video_url";
}
