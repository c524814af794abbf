/*
 * Reads cookies from response headers whose names contain C_ and merges them by name into the
 * stored "Cookie" set that outgoing requests use. Each cookie is cut to its name=value part.
 * Expired cookies delete the stored cookie with the same name, and the others add to or overwrite
 * stored ones. The response itself is returned unchanged.
 */
package com.quarinix.mobile.ecommercereferenceapp.service;

import android.text.TextUtils;

import com.quarinix.mobile.ecommercereferenceapp.util.Preferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Receive the cookies from network response
 */

class ReceivedCookiesInterceptor implements Interceptor
{
    @Override
    public Response intercept(Chain chain) throws IOException
    {

        //request the network
        Response originalResponse = chain.proceed(chain.request());
        List<String> cookiesList = new ArrayList<>();
        Headers headers = originalResponse.headers();
        Set<String> headerNames = headers.names();
        for (String headerName : headerNames) {
            // The match uses contains, so C_ anywhere in the name counts, and get returns the last
            // value of that header.
            if (headerName.contains("C_")) {
                String cookie = headers.get(headerName);
                cookiesList.add(cookie);
            }
        }

        if(!cookiesList.isEmpty()) {
          // The class-wide lock stops two responses from interleaving their read, merge and write
          // of the stored set.
          synchronized (ReceivedCookiesInterceptor.class) {

            // This is copied into a mutable list because deleteSavedCookies removes entries from
            // it.
            ArrayList<String> cookies =  new ArrayList<>( Preferences.getPreferences().getStringSet("Cookie", new HashSet<>()));
            List<String> actualCookies = new ArrayList<>();

            for (String cookie : cookiesList) {
                // A cookie counts as expired only if its text contains "01-Jan-1970", e.g. "sid=;
                // expires=Thu, 01-Jan-1970 00:00:00 GMT".
                if(!isExpiredCookie(cookie)) {
                    actualCookies.add(filterCookie(cookie));
                }else{
                    deleteSavedCookies(cookies, filterCookie(cookie));
                }
            }

            HashSet<String> mapCookies = replaceCookie(cookies,actualCookies);
            Preferences.getPreferenceEditor().putStringSet("Cookie", mapCookies).apply();
          }
        }

        return originalResponse;
    }

    private boolean isExpiredCookie(String cookie){
        return cookie.contains("01-Jan-1970");
    }

    private void deleteSavedCookies(List<String> cookies, String cookie){

        // Swapping the first "=" for "|" and splitting on a quoted "|" yields the name, so
        // "sid=abc" gives "sid".
        String token = cookie.replaceFirst("=","|");
        String[] currentToken = token.split(Pattern.quote("|"), 2);
        String currentTokenKey = currentToken[0];

        for (int i =0; i < cookies.size(); i++){
            String[] existCookie = cookies.get(i).replaceFirst("=","|").split(Pattern.quote("|"));
            if(existCookie[0].equals(currentTokenKey)){
                // Only the first stored match is removed. The break also avoids shifted indexes
                // after the removal.
                cookies.remove(i);
                break;
            }
        }
    }

    /**
     * Current cookies override stored ones with the same name, e.g. stored {sid=old, lang=en} plus
     * [sid=new] gives {sid=new, lang=en}. A cookie with no "=" is rebuilt as "flag=".
     */
    private HashSet<String> replaceCookie(List<String> existCookies, List<String> currentCookies) {

        Map<String, String> mapCookies = new HashMap<>();
        HashSet<String> cookies = new HashSet<>();

        if(!existCookies.isEmpty()) {
            mapCookies = convertToMap(existCookies);
        }

        for (int i =0; i < currentCookies.size(); i++) {
            String token = currentCookies.get(i).replaceFirst("=","|");
            String[] mapToken = token.split(Pattern.quote("|"), 2);
            String value = "";
            if(mapToken.length > 1){
                value = mapToken[1];
            }
            if(mapToken.length > 0){
                mapCookies.put(mapToken[0],value);
            }
        }


        for (String key : mapCookies.keySet()) {
            String val = mapCookies.get(key);
            String cookie = key + "=" + val;

            // Entries with an empty name, such as one from "=x", are dropped.
            if (!TextUtils.isEmpty(key)) {
                cookies.add(cookie);
            }
        }

        return cookies;
    }


    private HashMap<String, String> convertToMap(List<String> cookies) {
        String value;
        HashMap<String, String> cookieMap = new HashMap<>();

        for (int i = 0; i < cookies.size(); i++) {
            String token = cookies.get(i).replaceFirst("=", "|");
            String[] mapToken = token.split(Pattern.quote("|"), 2);
            value = "";
            if(mapToken.length > 1){
                value = mapToken[1];
            }
            if(mapToken.length > 0){
                cookieMap.put(mapToken[0],value);
            }
        }

        return cookieMap;
    }

    private String filterCookie(String cookie) {

        String key = "";
        if (!TextUtils.isEmpty(cookie)) {
            // Keeps the part before the first "; ", so "sid=abc; Path=/" becomes "sid=abc". Null
            // or empty input returns "".
            String subCookie[] = cookie.split("; ");
            if (subCookie.length > 0) {
                key = subCookie[0];
            }
        }
        return key;
    }

}
