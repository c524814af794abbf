/*
 * Declares the Retrofit endpoints for the user account: profile, addresses, postcode lookup, PIN
 * and email changes, contact preferences, bid history, the like list and won auctions. Each method
 * only builds a Call, and nothing is sent until the caller executes or enqueues it. Every path is
 * relative, so it resolves against the base URL of the Retrofit instance that creates this
 * interface. Profile, address, preferences and like list each reuse one path under several HTTP
 * verbs, so the verb annotation is what separates reading, adding, editing and removing.
 */
package com.quavavel.mobile.thejewelrychannel.api;

import com.quarinix.mobile.ecommercereferenceapp.model.MyPreferencesModel;
import com.quavavel.mobile.thejewelrychannel.model.request.AddAddressRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.request.AddLikeListRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.request.ChangePasswordRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.request.DeleteLikeListRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.request.UpdateEmailRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.request.UpdateProfileRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.response.AccountProfileResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.AddDeleteLikeListResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.AddressProfileResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.AuctionWonResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.BidHistoryResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ChangePasswordResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.DeleteAddressProfileResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.EditAddressProfileResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.LikeListModel;
import com.quavavel.mobile.thejewelrychannel.model.response.MyPreferencesResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.PostCodeAddressResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.UpdateEmailResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.UpdateProfileResponseModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface AccountAPI {


    @GET("account/profile")
    Call<AccountProfileResponseModel> getAccountProfile();

    /**
     * Same path as getAccountProfile but with PUT. The request object is serialized by whichever
     * body converter the Retrofit instance has registered.
     */
    @PUT("account/profile")
    Call<UpdateProfileResponseModel> updateProfile(@Body UpdateProfileRequestModel request);

    @GET("account/address")
    Call<AddressProfileResponseModel> getAddress();

    /**
     * addAddress returns the same response model as getAddress. editAddress, below, has its own
     * response type.
     */
    @POST("account/address")
    Call<AddressProfileResponseModel> addAddress(@Body AddAddressRequestModel request);

    /**
     * Takes the same request model as addAddress. Only the verb (PUT instead of POST) and the
     * response type differ.
     */
    @PUT("account/address")
    Call<EditAddressProfileResponseModel> editAddress(@Body AddAddressRequestModel request);


    /**
     * The id travels as the addressId query parameter and no body is sent. Retrofit leaves a null
     * addressId out of the URL rather than sending it.
     */
    @DELETE("account/address")
    Call<DeleteAddressProfileResponseModel> removeAddress(@Query("addressId") String addressId);

    //PostCodeAddressResponse
    @GET("account/address/postcode")
    Call<PostCodeAddressResponseModel> getPostCodeAddress(@Query("postCode") String postCode);


    //Change Password
    @PUT("account/changepin")
    Call<ChangePasswordResponseModel> changePin(@Body ChangePasswordRequestModel request);

    //Change Email
    @Headers("Content-Type: application/json")
    @PUT("account/changeemail")
    Call<UpdateEmailResponseModel> updateEmail(@Body UpdateEmailRequestModel request);


    //GetContactPreference
    @GET("account/preferences")
    Call<MyPreferencesResponseModel> getContactPreferences();

    //Change Preferences
    @PUT("account/preferences")
    Call<MyPreferencesResponseModel> updateMyPreferences(@Body MyPreferencesModel preferences);

    //MyBids
    @GET("account/bidhistory")
    Call<BidHistoryResponseModel> getBidHistory();

    //Wish List
    @GET("account/likelist")
    Call<LikeListModel> getLikeList();

    /**
     * Adding and deleting like-list entries share one path and one response type. Only the verb
     * and the request model differ.
     */
    @POST("account/likelist")
    Call<AddDeleteLikeListResponseModel> addLikeList(@Body AddLikeListRequestModel requestModel);

    @HTTP(method = "DELETE", path = "account/likelist", hasBody = true)
    Call<AddDeleteLikeListResponseModel> deleteLikeList(@Body DeleteLikeListRequestModel requestModel);

    /**
     * Takes no parameters. The account it reads is not passed in by this call.
     */
    @GET("account/won")
    Call<AuctionWonResponseModel> getAuctionWon();
}
