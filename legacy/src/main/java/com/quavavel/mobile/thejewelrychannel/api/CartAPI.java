/*
 * Declares Retrofit calls against the cart resource: GET to read, POST to add, PUT to change and
 * DELETE to remove. Several methods share the same path and verb and differ only in the body type
 * they serialize, so the body shape is the only thing that tells these requests apart. Every edit
 * and delete returns the whole CartResponseModel, while the add calls return
 * AddToCartResponseModel.
 */
package com.quavavel.mobile.thejewelrychannel.api;

import com.quavavel.mobile.thejewelrychannel.model.request.AddToCartLiveRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.request.AddToCartRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.request.DeleteCartItemRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.request.DeleteCartVoucherRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.request.EditCartItemRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.request.EditShippingMethodRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.request.EditVoucherRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.request.InformItemAvailabilityRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.response.AddToCartResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.CartResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.InformAvailabilityResponseModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface CartAPI {

    @GET("cart")
    Call<CartResponseModel> getCart();

    /**
     * The only call here that uses a path other than the bare cart path.
     */
    @POST("cart/inform")
    Call<InformAvailabilityResponseModel> informAvailabilityByEmail(@Body InformItemAvailabilityRequestModel requestModel);

    @POST("cart")
    Call<AddToCartResponseModel> addToCart(@Body AddToCartRequestModel requestModel);

    @POST("cart")
    Call<AddToCartResponseModel> addToCartLive(@Body AddToCartLiveRequestModel requestModel);

    /**
     * Serializes the whole list as one request body, so several items go in a single request
     * instead of one addToCart call each.
     */
    @POST("cart")
    Call<AddToCartResponseModel> addToCartMultiple(@Body List<AddToCartRequestModel> requestModel);

    @PUT("cart")
    Call<CartResponseModel> editCartItem(@Body EditCartItemRequestModel requestModel);

    @PUT("cart")
    Call<CartResponseModel> editVoucher(@Body EditVoucherRequestModel requestModel);

    @PUT("cart")
    Call<CartResponseModel> editShippingMethod(@Body EditShippingMethodRequestModel requestModel);

    @HTTP(method = "DELETE", path = "cart", hasBody = true)
    Call<CartResponseModel> deleteCartItem(@Body DeleteCartItemRequestModel requestModel);

    @HTTP(method = "DELETE", path = "cart", hasBody = true)
    Call<CartResponseModel> deleteCartVoucher(@Body DeleteCartVoucherRequestModel requestModel);

}
