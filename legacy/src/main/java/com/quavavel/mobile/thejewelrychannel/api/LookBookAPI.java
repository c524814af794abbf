/*
 * Declares Retrofit GET calls that fetch the look book and, for a given link, its product list.
 */
package com.quavavel.mobile.thejewelrychannel.api;

import com.quavavel.mobile.thejewelrychannel.model.response.LookBookResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductListResponseModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LookBookAPI {

    @GET("lookbook")
    Call<LookBookResponseModel> getLookBook();

    @GET("lookbook/list")
    Call<ProductListResponseModel> getLookBookProduct(@Query("link") String link);
}
