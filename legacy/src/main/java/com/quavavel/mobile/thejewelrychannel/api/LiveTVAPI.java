/*
 * Declares Retrofit GET calls for live TV: stream URLs, program guide, the current auction
 * product, and closed auctions for a carousel or a given date and time.
 */
package com.quavavel.mobile.thejewelrychannel.api;

import com.quavavel.mobile.thejewelrychannel.model.response.AuctionProductResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.LiveTVStreamUrlResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductListResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProgramGuideResponseModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LiveTVAPI {

    /**
     * The response body maps directly to a List rather than to a wrapper model.
     */
    @GET("livetv")
    Call<List<LiveTVStreamUrlResponseModel>> getLiveTvStreamUrl();

    @GET("livetv/programguide")
    Call<ProgramGuideResponseModel> getProgramGuide();

    @GET("livetv/auction")
    Call<AuctionProductResponseModel> getAuctionProduct();

    /**
     * Same path as getAuctionProduct, with an auction flag and the size link sent under the query
     * key link.
     */
    @GET("livetv/auction")
    Call<AuctionProductResponseModel>getAuctionProductSize(@Query("auction") boolean auction, @Query("link") String sizeLink);

    @GET("livetv/closedauctionscarousel")
    Call<ProductListResponseModel> getClosedAuctionsCarousel();

    /**
     * The long date is sent as its decimal text. time is passed through as given.
     */
    @GET("livetv/closedauctions")
    Call<ProductListResponseModel> getMissedAuctions(@Query("date") long date, @Query("time")String time);

}
