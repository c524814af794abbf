/*
 * Declares Retrofit calls for rising auctions: the auction cart, listing, refreshing and searching
 * auction products, details and categories, the watch list and favorites, bidding and paying. Each
 * method returns an unsent Call. A direct bid and an automatic maximum bid share one request model
 * and response type, and only the path separates them.
 */
package com.quavavel.mobile.thejewelrychannel.api;

import com.quavavel.mobile.thejewelrychannel.model.request.AuctionPayRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.request.BidNowRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.request.ShowHideAuctionRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.response.AuctionCartInformationModel;
import com.quavavel.mobile.thejewelrychannel.model.response.BidHistoryResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.BidNowResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.CategoryListResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductDetailsResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductListResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ShowHideAuctionResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.WatchListResponseModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface RisingAuctionsAPI {
    @GET("auctions/cart")
    Call<AuctionCartInformationModel> getAuctionsCart();

    /**
     * The query key comes from each annotation, not from the Java parameter name, so ortBy is sent
     * as q and reminingText as text. page is always sent, and any null String is left out.
     */
    @GET("auctions/list")
    Call<ProductListResponseModel> getAuctionProductList(@Query("link") String link,
                                                         @Query("filter") String filter,
                                                         @Query("category") String category,
                                                         @Query("sortBy") String sortBy,
                                                         @Query("q") String ortBy,
                                                         @Query("page") int page,
                                                         @Query("text") String reminingText);

    /**
     * Refreshes by auctionCode and returns the same list model as getAuctionProductList.
     */
    @GET("auctions/update")
    Call<ProductListResponseModel> getAuctionProductListUpdate(@Query("auctionCode") String auctionCode);

    /**
     * Takes the same parameter order as BrowseAPI.productSearch (search, filter, sortBy, page) but
     * uses the auctions path.
     */
    @GET("auctions/search")
    Call<ProductListResponseModel> auctionProductSearch(@Query("search") String search,
                                                 @Query("filter") String filter,
                                                 @Query("sortBy") String sortBy,
                                                 @Query("page") int page);

    @GET("auctions/detail")
    Call<ProductDetailsResponseModel> getRAProductDetails(@Query("link") String link);

    /**
     * Watch list and favorites share the response model and the remainingTime parameter, and
     * differ only by path.
     */
    @GET("account/watchlist")
    Call<WatchListResponseModel> getWatchList(@Query("remainingTime") String remainingTime);

    @PUT("account/watchlist/hide")
    Call<ShowHideAuctionResponseModel> hideShowItem(@Body ShowHideAuctionRequestModel request);

    @GET("account/favorites")
    Call<WatchListResponseModel> getPersonalFavorites(@Query("remainingTime") String remainingTime);

    /**
     * The auction filter is fixed inside the path string. Retrofit keeps a literal query in a
     * relative URL, so this hits products/categories with auction=true.
     */
    @GET("products/categories?auction=true")
    Call<CategoryListResponseModel> getRACategories();

    @POST("auctions/bid")
    Call<BidNowResponseModel> bidNow(@Body BidNowRequestModel request);

    @POST("auctions/autobid")
    Call<BidNowResponseModel> maxBid(@Body BidNowRequestModel request);

    /**
     * Returns BidHistoryResponseModel, the same type as AccountAPI.getBidHistory.
     */
    @POST("auctions/pay")
    Call<BidHistoryResponseModel> payAuction(@Body AuctionPayRequestModel request);
}
