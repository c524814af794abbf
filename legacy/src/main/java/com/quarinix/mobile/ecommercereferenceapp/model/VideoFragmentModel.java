/*
 * Serializable description of one video: videoSource names what to play, with a title and a
 * description for display. Each value is stored as set, with no checks on format or null.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;

/**
 * The video a video fragment plays.
 */
public class VideoFragmentModel implements Serializable {
    private String videoSource;
    private String videoTitle;
    private String videoDescription;

    public String getVideoSource() {
        return videoSource;
    }

    public void setVideoSource(String videoSource) {
        this.videoSource = videoSource;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public void setVideoDescription(String videoDescription) {
        this.videoDescription = videoDescription;
    }
}
