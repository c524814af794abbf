/*
 * Declares Retrofit calls for paged order history, order details and tracking an order by number
 * and last name.
 */
package com.quavavel.mobile.thejewelrychannel.api;

import com.quavavel.mobile.thejewelrychannel.model.response.OrderHistoryResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.TrackOrderResponseModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface OrderHistoryAPI {

    @GET("account/orderhistory")
    Call<OrderHistoryResponseModel> getOrderHistory(@Query("type") String type, @Query("page") int page);

    @GET
    Call<TrackOrderResponseModel> getOrderDetails(@Url String url);

    @GET("account/trackorder")
    Call<TrackOrderResponseModel> getTrackOrder(@Query("trackNumber") String trackNumber, @Query("lastName") String lastName);
}
