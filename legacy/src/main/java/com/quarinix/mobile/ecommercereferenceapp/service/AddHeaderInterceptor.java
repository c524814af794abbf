/*
 * Copies each stored "Name:value" entry from the "Headers" string set onto every outgoing request
 * before passing it on.
 */
package com.quarinix.mobile.ecommercereferenceapp.service;

import com.quarinix.mobile.ecommercereferenceapp.util.Preferences;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Header interceptor for OKhttp
 */

public class AddHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException, IllegalStateException {
        Request.Builder builder = chain.request().newBuilder();
        HashSet<String> headers = (HashSet<String>) Preferences.getPreferences().getStringSet("Headers", new HashSet<>());

        for (String header:headers) {
            if(header!=null) {
                // Splitting only at the first colon keeps later colons in the value, so
                // "X-Time:10:30" sets X-Time to "10:30". Entries with no colon are skipped.
                String[] parts = header.split(":", 2);
                if (parts.length == 2) {
                    // header() replaces any value the request already has for that name rather
                    // than adding a second one.
                    builder.header(parts[0], parts[1]);
                }
            }
        }
        return chain.proceed(builder.build());
    }
}
