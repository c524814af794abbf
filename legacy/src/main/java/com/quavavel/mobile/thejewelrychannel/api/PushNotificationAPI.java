/*
 * Declares Retrofit calls on one path, notification/type, that are separated by verb: GET lists
 * notification types for a user id, POST enables one and DELETE disables one.
 */
package com.quavavel.mobile.thejewelrychannel.api;

import com.quavavel.mobile.thejewelrychannel.model.request.PushNotificationRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.response.DisableNotificationResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.EnableNotificationResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.NotificationListResponseModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PushNotificationAPI {
    //Show Notification
    @GET("notification/type")
    Call<NotificationListResponseModel> getNotification(@Query("userId") String userId);

    //Enable Notification
    @POST("notification/type")
    Call<EnableNotificationResponseModel> enableNotification(@Body PushNotificationRequestModel requestModel);

    //Disable Notification
    @HTTP(method = "DELETE", path = "notification/type", hasBody = true)
    Call<DisableNotificationResponseModel> disableNotification(@Body PushNotificationRequestModel requestModel);

}
