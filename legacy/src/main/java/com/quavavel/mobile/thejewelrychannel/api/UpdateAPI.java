/*
 * Single Retrofit GET on the version path that returns app update information.
 */
package com.quavavel.mobile.thejewelrychannel.api;

import com.quavavel.mobile.thejewelrychannel.model.response.AppUpdateResponseModel;

import retrofit2.Call;
import retrofit2.http.GET;

public interface UpdateAPI {
    @GET("version")
    Call<AppUpdateResponseModel> getUpdateInformation();
}
