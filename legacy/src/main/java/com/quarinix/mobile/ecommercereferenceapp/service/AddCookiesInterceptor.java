/*
 * Adds the cookies stored under "Cookie" to every outgoing request in two ways: one header per
 * cookie, named C_ plus the cookie's name, and a single Cookie header that joins them all.
 */
package com.quarinix.mobile.ecommercereferenceapp.service;

import com.quarinix.mobile.ecommercereferenceapp.util.Preferences;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor to add cookie in header
 */

class AddCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        Request.Builder builder = chain.request().newBuilder();
        HashSet<String> cookies = (HashSet<String>) Preferences.getPreferences().getStringSet("Cookie", new HashSet<String>());

        for (String cookie : cookies) {
            // The limit of 2 splits only at the first "=", so "sid=a=b" gives the name "sid".
            String[] tokens = cookie.split("=", 2);
            if (tokens.length > 0) {
                String cookieName = tokens[0];
                // The header value is the whole cookie, e.g. "C_sid: sid=abc".
                builder.addHeader("C_" + cookieName, cookie);
            }
        }

        // For {a=1, b=2} this builds "a=1; b=2; ", in set iteration order.
        StringBuilder newCookie = new StringBuilder();
        for (String str : cookies) {
            newCookie.append(str);
            newCookie.append("; ");
        }

        String finalCookies = newCookie.toString();
        String lastChars = finalCookies;
        // The trailing "; " is trimmed to give "a=1; b=2". With no stored cookies the string stays
        // empty, and an empty Cookie header is still added.
        if (finalCookies.length() > 2) {
            lastChars = finalCookies.substring(finalCookies.length() - 2);
        }
        if (lastChars.equalsIgnoreCase(("; "))) {
            finalCookies = newCookie.toString().substring(0, newCookie.toString().length() - 2);
        }
        builder.addHeader("Cookie", finalCookies);
        return chain.proceed(builder.build());
    }
}
