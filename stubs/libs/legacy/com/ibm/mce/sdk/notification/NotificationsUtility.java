/*
 * Stand-in for the IBM Mobile Customer Engagement (MCE) SDK, which no registry here serves: reads a push message from the extras of a
 * notification ("alert" holds the message as JSON {"subject", "copy"}; "mce" the attribution).
 */
package com.ibm.mce.sdk.notification;

import android.content.Context;
import android.os.Bundle;

import com.ibm.mce.sdk.api.notification.NotificationDetails;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationsUtility {
    public static NotificationDetails extractNotificationDetails(Context context, Bundle extras) throws JSONException {
        JSONObject alert = new JSONObject(extras.getString("alert", "{}"));
        String mce = extras.getString("mce");
        String attribution = mce == null ? null : new JSONObject(mce).optString("attribution", null);
        return new NotificationDetails(alert.optString("subject", null), alert.optString("copy", null), attribution);
    }
}
