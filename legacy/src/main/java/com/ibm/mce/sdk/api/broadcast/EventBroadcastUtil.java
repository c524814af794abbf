/*
 * Translates an incoming Android broadcast into one typed callback on an EventBroadcastHandler.
 * handleBroadcast first checks the action, then reads the FEEDBACK_KEY extra as a BroadcastAction
 * name and switches on it, parsing the payload from the BUNDLE_EXTRAS bundle or from intent extras
 * before calling the matching handler method. JSON payloads for attributes, events, geofences,
 * iBeacons and locations are rebuilt into SDK objects by the JSON helper classes. Parsing failures
 * are logged and the broadcast is dropped, so the handler is called at most once per broadcast.
 * AttributeOperationEvent carries attribute updates or deletions to the handler.
 */
package com.ibm.mce.sdk.api.broadcast;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.ibm.mce.sdk.api.Constants;
import com.ibm.mce.sdk.api.attribute.Attribute;
import com.ibm.mce.sdk.api.attribute.AttributesOperation;
import com.ibm.mce.sdk.api.notification.NotificationDetails;
import com.ibm.mce.sdk.attributes.AttributeJson;
import com.ibm.mce.sdk.beacons.IBeaconsJson;
import com.ibm.mce.sdk.events.EventJson;
import com.ibm.mce.sdk.location.LocationUtil;
import com.ibm.mce.sdk.location.MceLocation;
import com.ibm.mce.sdk.location.MceLocationJson;
import com.ibm.mce.sdk.notification.NotificationsUtility;
import com.ibm.mce.sdk.registration.DeliveryChannelImpl;
import com.ibm.mce.sdk.util.Logger;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility methods to handle broadcasts properly.
 */
public class EventBroadcastUtil
{
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Contoso\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Contoso Ltd. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Contoso Ltd.\n\n";
	/**
	 * Log tag shared by every message this class writes.
	 */
	private static final String TAG = "EventBroadcastUtil";
	/**
	 * Handles a broadcast message.  Don't call this unless this broadcast meets the following criteria:
	 * <ol>
	 * <li>The broadcast's action must be "com.ibm.mce.sdk.NOTIFIER"; any other action is passed to the handler as a non mce broadcast.
	 * <li>The broadcast must set the string extra "FEEDBACK_KEY" to a valid value.
	 */
	public static void handleBroadcast(final Context context, final Intent intent, final EventBroadcastHandler handler)
	{
		// Any Throwable raised below reaches the final catch, so nothing propagates out of
		// handleBroadcast to the caller.
		try
		{
			Logger.d(TAG, "broadcast received: notification = " + intent.getAction());
			if (!intent.getAction().equals("com.ibm.mce.sdk.NOTIFIER"))
			{
				handler.onNonMceBroadcast(context, intent);
				return;
			}
			// With no FEEDBACK_KEY extra the method returns without calling the handler at all,
			// not even onNonMceBroadcast.
			String broadcastType = intent.getStringExtra("FEEDBACK_KEY");
			if (broadcastType != null)
			{
				// Several cases read from this bundle with getLong or getString, where a missing
				// key yields 0 or null.
				Bundle bundle = intent.getBundleExtra("com.ibm.mce.sdk.BUNDLE_EXTRAS");
				try
				{
					// valueOf needs an exact constant name; an unrecognised string such as "FOO"
					// throws IllegalArgumentException and is logged as an unknown notification
					// further down.
					Constants.Feedback.BroadcastAction broadcastAction = Constants.Feedback.BroadcastAction.valueOf(broadcastType);
					switch (broadcastAction)
					{
						case DELIVERY_CHANNEL_REGISTERED:
						{
							Logger.d(TAG, "Broadcast receiver received a delivery channel registration event");
							handler.onDeliveryChannelRegistered(context);
							return;
						}
						case MESSAGE_RECEIVED:
						{
							Logger.d(TAG, "Broadcast receiver received a notification");
							try
							{
								NotificationDetails notificationDetails = NotificationsUtility.extractNotificationDetails(context, bundle);
								// The "alert" and "mce" entries are removed only after the details
								// are extracted, so the handler receives the parsed details plus
								// whatever extras remain.
								bundle.remove("alert");
								bundle.remove("mce");
								handler.onMessage(context, notificationDetails, bundle);
							}
							catch (JSONException e)
							{
								Logger.e(TAG, "Failed to parse delivery channel message", e);
							}
							return;
						}
						case SDK_REGISTERED:
						{
							Logger.d(TAG, "Broadcast receiver received an sdk registration event");
							handler.onSdkRegistered(context);
							return;
						}
						case SDK_REGISTRATION_CHANGED:
						{
							Logger.d(TAG, "Broadcast receiver received a sdk registration changed event");
							handler.onSdkRegistrationChanged(context);
							return;
						}
						case SDK_REGISTRATION_UPDATED:
						{
							Logger.d(TAG, "Broadcast receiver received a sdk registration updated event");
							handler.onSdkRegistrationUpdated(context);
							return;
						}
						case SDK_ERROR:
						{
							Logger.d(TAG, "Broadcast receiver received a registration error");
							// The error id comes from the intent's own extras, not from the
							// bundle.
							handler.onC2dmError(context, intent.getStringExtra("com.ibm.mce.sdk.ERROR_ID_EXTRA"));
							return;
						}
						case SESSION_START:
						{
							Logger.d(TAG, "Broadcast receiver received a session start event");
							// EVENT_TIME is read as milliseconds for Date; a missing key gives 0
							// and therefore the epoch.
							handler.onSessionStart(context, new Date(bundle.getLong("com.ibm.mce.sdk.EVENT_TIME")));
							return;
						}
						case SESSION_END:
						{
							Logger.d(TAG, "Broadcast receiver received a session end event");
							// The session length is passed on as the raw long from the bundle, 0
							// when absent.
							handler.onSessionEnd(context, new Date(bundle.getLong("com.ibm.mce.sdk.EVENT_TIME")), bundle.getLong("com.ibm.mce.sdk.SESSION_LENGTH"));
							return;
						}
						case NOTIFICATION_ACTION:
						{
							Logger.d(TAG, "Broadcast receiver received a notification event");
							handler.onNotificationAction(context, new Date(bundle.getLong("com.ibm.mce.sdk.EVENT_TIME")), bundle.getString("com.ibm.mce.sdk.PUSH_TYPE"),
									bundle.getString("com.ibm.mce.sdk.ACTION_TYPE"), bundle.getString("com.ibm.mce.sdk.ACTION_VALUE"));
							return;
						}
						case ATTRIBUTES_OPERATION:
						{
							Logger.d(TAG, "Broadcast receiver received a attributes operation event");
							// An unknown operation name throws IllegalArgumentException, which is
							// handled by the outer catch like an unknown broadcast type.
							AttributesOperation.Type typeString = AttributesOperation.Type.valueOf(bundle.getString("com.ibm.mce.sdk.OPERATION_TYPE"));
							AttributesOperation operation = null;
							switch (typeString)
							{
								case updateAttributes:
									// An update carries parsed attributes and null keys; a delete
									// carries keys and null attributes, so exactly one list is
									// set.
									operation = new AttributeOperationEvent(typeString, AttributeJson.fromJSONArray(new JSONArray(bundle.getString("com.ibm.mce.sdk.ATTRIBUTES"))), null);
									break;
								case deleteAttributes:
									operation = new AttributeOperationEvent(typeString, null, DeliveryChannelImpl.StringJson.fromJSONArray(new JSONArray(bundle.getString("com.ibm.mce.sdk.ATTRIBUTE_KEYS"))));
									break;
								// Any other operation type returns without notifying the handler.
								default:
									return;
							}
							handler.onAttributesOperation(context, operation);
							return;
						}
						case SEND_EVENTS:
						{
							Logger.d(TAG, "Broadcast receiver received a send events event");
							// Malformed EVENTS JSON throws JSONException, logged by the outer
							// catch.
							handler.onEventsSend(context, EventJson.fromJSONArray(new JSONArray(bundle.getString("com.ibm.mce.sdk.EVENTS"))));
							return;
						}
						case ILLEGAL_MESSAGE_RECEIVED:
						{
							Logger.d(TAG, "Broadcast receiver received an illegal notification event");
							// Package and action are read before their extras are removed below,
							// since they are needed to restore the intent's target.
							String intentPackage = intent.getStringExtra("com.ibm.mce.sdk.INTENT_PACKAGE");
							String intentAction = intent.getStringExtra("com.ibm.mce.sdk.INTENT_ACTION");

							// Construct the intent with the included information
							intent.removeExtra("com.ibm.mce.sdk.INTENT_PACKAGE");
							intent.removeExtra("com.ibm.mce.sdk.INTENT_ACTION");
							intent.removeExtra("FEEDBACK_KEY");
							intent.removeExtra("com.ibm.mce.sdk.BUNDLE_EXTRAS");
							// Together with the removals above, this turns the intent back into
							// the one described by the carried package, action and bundle extras
							// before it is handed to onIllegalNotification.
							intent.setPackage(intentPackage);
							intent.setAction(intentAction);
							intent.putExtras(bundle);

							handler.onIllegalNotification(context, intent);
							return;
						}
						// All six location cases share one handler call; the inner switch only
						// chooses the JSON key, the parser and the two enum values.
						case GEOFENCE_ENTRY:
						case GEOFENCE_EXIT:
						case GEOFENCE_DWELL:
						case IBEACON_ENTRY:
						case IBEACON_EXIT:
						case IBEACON_DWELL:
						{
							MceLocation location = null;
							EventBroadcastHandler.LocationType locationType = null;
							EventBroadcastHandler.LocationEventType eventType = null;
							try
							{
								// For example GEOFENCE_EXIT parses the GEOFENCE extra and yields
								// location type geofence with event type exit.
								switch (broadcastAction)
								{
									case GEOFENCE_ENTRY:
										location = MceLocationJson.locationFromJSON(new JSONObject(bundle.getString("com.ibm.mce.sdk.GEOFENCE")));
										locationType = EventBroadcastHandler.LocationType.geofence;
										eventType = EventBroadcastHandler.LocationEventType.enter;
										break;
									case GEOFENCE_EXIT:
										location = MceLocationJson.locationFromJSON(new JSONObject(bundle.getString("com.ibm.mce.sdk.GEOFENCE")));
										locationType = EventBroadcastHandler.LocationType.geofence;
										eventType = EventBroadcastHandler.LocationEventType.exit;
										break;
									case GEOFENCE_DWELL:
										location = MceLocationJson.locationFromJSON(new JSONObject(bundle.getString("com.ibm.mce.sdk.GEOFENCE")));
										locationType = EventBroadcastHandler.LocationType.geofence;
										eventType = EventBroadcastHandler.LocationEventType.dwell;
										break;
									case IBEACON_ENTRY:
										location = IBeaconsJson.iBeaconFromJSON(new JSONObject(bundle.getString("com.ibm.mce.sdk.IBEACON")));
										locationType = EventBroadcastHandler.LocationType.ibeacon;
										eventType = EventBroadcastHandler.LocationEventType.enter;
										break;
									case IBEACON_EXIT:
										location = IBeaconsJson.iBeaconFromJSON(new JSONObject(bundle.getString("com.ibm.mce.sdk.IBEACON")));
										locationType = EventBroadcastHandler.LocationType.ibeacon;
										eventType = EventBroadcastHandler.LocationEventType.exit;
										break;
									case IBEACON_DWELL:
										location = IBeaconsJson.iBeaconFromJSON(new JSONObject(bundle.getString("com.ibm.mce.sdk.IBEACON")));
										locationType = EventBroadcastHandler.LocationType.ibeacon;
										eventType = EventBroadcastHandler.LocationEventType.dwell;
										break;
								}
								// Reached only when parsing succeeded, so the handler never sees a
								// partly built event from a failed parse.
								handler.onLocationEvent(context, location, locationType, eventType);
							}
							catch (JSONException e)
							{
								// Malformed location payloads are logged and dropped
								Logger.e(TAG, "Failed to parse location event: " + broadcastType, e);
							}
							return;
						}
						case LOCATION_UPDATE:
						{
							try
							{
								// When the LOCATION key is absent the handler is still called,
								// with a null location.
								Location location = bundle.containsKey("com.ibm.mce.sdk.LOCATION") ? LocationUtil.locationFromJSON(new JSONObject(bundle.getString("com.ibm.mce.sdk.LOCATION"))) : null ;
								handler.onLocationUpdate(context, location);
							}
							catch (JSONException e)
							{
								// Malformed location payloads are logged and dropped
								Logger.e(TAG, "Failed to parse location update: " + broadcastType, e);
							}
							return;
						}
						// Covers BroadcastAction constants that have no case above; they are
						// logged and ignored.
						default:
							Logger.e(TAG, "Unknown broadcast notification: " + broadcastType);
							return;
					}
				}
				catch (IllegalArgumentException ex)
				{
					// Unknown action names from valueOf end here, as does any other
					// IllegalArgumentException raised inside the switch.
					Logger.e(TAG, "Unknown broadcast notification: " + broadcastType, ex);
					return;
				}
				catch (JSONException ex)
				{
					// JSONExceptions not caught by a case's own try end here, such as those from
					// attribute or event payloads.
					Logger.e(TAG, "Failed to parse json: " + broadcastType, ex);
					return;
				}
				catch (ParseException ex)
				{
					// ParseExceptions thrown while a payload is converted end here.
					Logger.e(TAG, "Failed to parse json: " + broadcastType, ex);
					return;
				}
			}
		}
		catch (Throwable th)
		{
			// Last-resort catch, so a failure in a handler callback is also logged rather than
			// thrown.
			Logger.e(TAG, "Failed recieve broadcast", th);
		}
	}
	
	/**
	 * Holds the values decoded for an attributes operation broadcast; the fields are set only by
	 * the constructor.
	 */
	private static class AttributeOperationEvent implements AttributesOperation
	{
		/**
		 * Null for delete operations.
		 */
		private List<Attribute> attributes;
		private Type type;
		/**
		 * Null for update operations.
		 */
		private List<String> attributeKeys;
		private AttributeOperationEvent(Type type, List<Attribute> attributes, List<String> attributeKeys)
		{
			this.attributes = attributes;
			this.attributeKeys = attributeKeys;
			this.type = type;
		}
		@Override
		public List<String> getAttributeKeys()
		{
			return attributeKeys;
		}
		@Override
		public List<Attribute> getAttributes()
		{
			return attributes;
		}
		@Override
		public Type getType()
		{
			return type;
		}
		@Override
		public boolean isChannel()
		{
			// Always false for operations built from broadcasts.
			return false;
		}
	}
}
