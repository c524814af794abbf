/*
 * Stand-in for the IBM Mobile Customer Engagement (MCE) SDK, which no registry here serves: the kinds of SDK broadcasts
 * ("FEEDBACK_KEY" of a com.ibm.mce.sdk.NOTIFIER intent).
 */
package com.ibm.mce.sdk.api;

public class Constants {
    public static class Feedback {
        public enum BroadcastAction {
            DELIVERY_CHANNEL_REGISTERED, MESSAGE_RECEIVED, SDK_REGISTERED, SDK_REGISTRATION_CHANGED,
            SDK_REGISTRATION_UPDATED, SDK_ERROR, SESSION_START, SESSION_END, NOTIFICATION_ACTION,
            ATTRIBUTES_OPERATION, SEND_EVENTS, ILLEGAL_MESSAGE_RECEIVED, GEOFENCE_ENTRY, GEOFENCE_EXIT,
            GEOFENCE_DWELL, IBEACON_ENTRY, IBEACON_EXIT, IBEACON_DWELL, LOCATION_UPDATE
        }
    }
}
