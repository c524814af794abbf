/*
 * Carries a streaming URL and a type string as plain String fields over CommonResponseModel.
 * Neither value is parsed or checked here, so callers get whatever was set.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

/**
 * Live Stream response
 */
public class LiveTVStreamUrlResponseModel extends CommonResponseModel {
    private String urlStreaming;
    private String type;

    public String getUrlStreaming() {
        return urlStreaming;
    }

    public void setUrlStreaming(String urlStreaming) {
        this.urlStreaming = urlStreaming;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
