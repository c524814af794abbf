/*
 * Single Retrofit GET for home content. @FunctionalInterface makes the compiler reject any second
 * abstract method.
 */
package com.quavavel.mobile.thejewelrychannel.api;

import com.quavavel.mobile.thejewelrychannel.model.response.HomeContentResponseModel;

import retrofit2.Call;
import retrofit2.http.GET;

@FunctionalInterface
public interface HomeAPI {
    @GET("home")
    Call<HomeContentResponseModel> getHomeContent();
}
