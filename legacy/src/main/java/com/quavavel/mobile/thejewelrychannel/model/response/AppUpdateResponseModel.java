/*
 * Adds an ApkUpdateModel with the version and forced-update data to the CommonResponseModel
 * fields, and getApk returns null until setApk runs.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

public class AppUpdateResponseModel extends CommonResponseModel {
    private ApkUpdateModel apk;

    public ApkUpdateModel getApk() {
        return apk;
    }

    public void setApk(ApkUpdateModel apk) {
        this.apk = apk;
    }
}
