/*
 * Supplies one lazily created OkHttp logging interceptor that every caller shares.
 */
package com.quarinix.mobile.ecommercereferenceapp.service;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * HTTPlogInterceptor is logger for API
 */

public final class APILogger {

    private static HttpLoggingInterceptor logger;

    /**
     *
     * @return logger for the retrofit
     */
    public static HttpLoggingInterceptor getAPILogger(){
        if(logger == null){
            logger = new HttpLoggingInterceptor();
            // NONE makes it log nothing until a caller changes the level on this shared instance.
            logger.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        return logger;
    }
    private static void APILogger(){}
}
