/*
 * Declares Retrofit GET calls for browsing: paged product lists by link, product details,
 * categories and paged search.
 */
package com.quavavel.mobile.thejewelrychannel.api;

import com.quavavel.mobile.thejewelrychannel.model.response.CategoryListResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductDetailsResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductListResponseModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BrowseAPI {

    /**
     * page is a primitive int, so it is always sent. A null link, sortBy or filter is left out of
     * the query.
     */
    @GET("products/list")
    Call<ProductListResponseModel> getProductList(
            @Query("link") String link,
            @Query("sortBy") String sortBy,
            @Query("filter") String filter,
            @Query("page") int page);

    @GET("products/detail")
    Call<ProductDetailsResponseModel> productDetails(@Query("link") String link);

    /**
     * Same endpoint as productDetails plus an auction flag, which is sent as the text true or
     * false.
     */
    @GET("products/detail")
    Call<ProductDetailsResponseModel> productDetailsLiveTv(@Query("link") String link, @Query("auction") boolean auction);

    @GET("products/categories")
    Call<CategoryListResponseModel> getCategories();

    /**
     * The parameter order is filter then sortBy, the reverse of getProductList. Positional
     * arguments must follow each signature.
     */
    @GET("products/search")
    Call<ProductListResponseModel> productSearch(@Query("search") String search,
                                                 @Query("filter") String filter,
                                                 @Query("sortBy") String sortBy,
                                                 @Query("page") int page);

}
