/*
 * Stand-in for the IBM Mobile Customer Engagement (MCE) SDK, which no registry here serves. There is no push service
 * here: the app key comes from the SDK's configuration file (assets/MceConfig.json, key "appKey"; none
 * is shipped, so there is none), and user attributes cannot be sent, so every attributes request is
 * answered onFailure.
 */
package com.ibm.mce.sdk.api;

import android.content.Context;

import com.ibm.mce.sdk.api.attribute.Attribute;
import com.ibm.mce.sdk.api.attribute.AttributesOperation;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MceSdk {
    private static final RegistrationClient REGISTRATION_CLIENT = new RegistrationClient();

    public static RegistrationClient getRegistrationClient() {
        return REGISTRATION_CLIENT;
    }

    public static AttributesClient getAttributesClient(boolean channelAttributes) {
        return new AttributesClient(channelAttributes);
    }

    public static class RegistrationClient {
        public String getAppKey(Context context) {
            try (InputStream in = context.getAssets().open("MceConfig.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return new JSONObject(out.toString("UTF-8")).optString("appKey", null);
            } catch (IOException | JSONException e) {
                return null;
            }
        }
    }

    public static class AttributesClient {
        private final boolean channel;

        AttributesClient(boolean channel) {
            this.channel = channel;
        }

        /**
         * The callback runs at once on the caller's thread, before this returns, and the Context
         * is ignored; the real SDK answers only after contacting its server.
         */
        public void setUserAttributes(Context context, final List<Attribute> attributes,
                                      OperationCallback<AttributesOperation> callback) {
            AttributesOperation operation = new AttributesOperation() {
                @Override
                public List<String> getAttributeKeys() {
                    List<String> keys = new ArrayList<>();
                    for (Attribute attribute : attributes) {
                        keys.add(attribute.getKey());
                    }
                    return keys;
                }

                @Override
                public List<Attribute> getAttributes() {
                    return attributes;
                }

                @Override
                public Type getType() {
                    return Type.updateAttributes;
                }

                @Override
                public boolean isChannel() {
                    return channel;
                }
            };
            callback.onFailure(operation, new OperationResult(false, "No push service is reachable"));
        }
    }
}
