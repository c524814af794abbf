/*
 * Declares Retrofit calls for registration, login, logout, forgotten and reset passwords, and the
 * data behind the registration form. Each returns an unsent Call, so the caller picks synchronous
 * or asynchronous execution.
 */
package com.quavavel.mobile.thejewelrychannel.api;

import com.quavavel.mobile.thejewelrychannel.model.request.ForgotPasswordRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.request.LoginRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.request.RegisterRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.request.SetPasswordRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ForgotPasswordResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.LoginResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.LogoutResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.RegisterFormResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.RegisterResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.SetPasswordResponseModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AuthenticationAPI {

    /**
     * Only register and setpassword set Content-Type explicitly. The other POST calls take
     * whatever content type the body converter produces.
     */
    @Headers({"Content-Type: application/json"})
    @POST("account/register")
    Call<RegisterResponseModel> register(@Body RegisterRequestModel requestBody);

    @GET("account/registerformdata")
    Call<RegisterFormResponseModel> getRegisterFormData();

    @POST("account/forgotpassword")
    Call<ForgotPasswordResponseModel> forgotPassword(@Body ForgotPasswordRequestModel request);


    @POST("account/login")
    Call<LoginResponseModel> login(@Body LoginRequestModel request);


    /**
     * setpassword is the only path here without the account/ prefix, so it resolves directly under
     * the base URL.
     */
    @Headers({"Content-Type: application/json"})
    @POST("setpassword")
    Call<SetPasswordResponseModel> setpassword(@Body SetPasswordRequestModel request);

    /**
     * Logout is a GET that carries the user id as a query parameter. A null userId is dropped from
     * the URL.
     */
    @GET("account/logout")
    Call<LogoutResponseModel> logout(@Query("userId") String userId);

}
