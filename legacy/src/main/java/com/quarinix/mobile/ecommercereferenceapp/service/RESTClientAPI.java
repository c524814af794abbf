package com.quarinix.mobile.ecommercereferenceapp.service;

import android.os.Build;
import android.util.Log;

import com.quarinix.mobile.ecommercereferenceapp.util.Validation;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * RestClientAPI provides the Retrofit instance, this instance is a client used to perform HTTP
 * requests to the server
 */

public final class RESTClientAPI {

    private static Retrofit httpClientAPI;
    private static String baseURL = null;

    /**
     *
     * @return the Base url of the server
     */
    private static String getBaseURL() {
        return baseURL;
    }

    /**
     * setBaseURL sets the base URl of the server
     * @param url is the base url of the server
     */
    public static void setBaseURL(String url) {
        if(!Validation.isEmptyStringValidated(baseURL)){
            baseURL = url;
        }
    }

    /**
     *
     * @return retrofit instance which is used to execute HTTP request to the server
     */
    public static Retrofit getHTTPClient() {

        if (httpClientAPI == null && getBaseURL() != null) {
            httpClientAPI = new Retrofit.Builder()
                    .baseUrl(getBaseURL())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return httpClientAPI;
    }



    /**
     * Creates the retrofit instance which is used to execute an HTTPS request to the server
     */
    public static void setHTTPSClient(SSLContext sslContext) {
        if (httpClientAPI == null && getBaseURL() != null) {

            httpClientAPI = new Retrofit.Builder()
                    .baseUrl(getBaseURL())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(getCustomOkHttpClient())
                    .build();
        }
    }


    /**
     *
     * @return retrofit instance which is used to execute an HTTPS request to the server
     */
    public static Retrofit getHTTPSClient() {
        return httpClientAPI;
    }


    /**
     *
     * @return okhttpclient which is used to create retrofit instance for HTTPS request
     */
    private static OkHttpClient getSafeOkHttpClient(SSLContext sslContext) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.socketFactory(sslContext.getSocketFactory());
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return true;
            }
        });
        return builder.build();
    }

    /**
     *
     * @return okhttpclient to be used to create the retrofit instance
     */
    public static OkHttpClient getCustomOkHttpClient() {

        try {
            // Use the platform's default trust managers
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            final SSLContext trustSSLContext = SSLContext.getInstance("SSL");
            trustSSLContext.init(null, trustManagers, new SecureRandom());

            // Create our custom builder.
            javax.net.ssl.SSLSocketFactory trustSslSocketFactory  = trustSSLContext.getSocketFactory();
            X509TrustManager trustX509TrustManager  = (X509TrustManager) trustManagers[0];

            // Build the CustomOkHttpClient with SSL Socket Factory, interceptors and timeouts.
            final int acceptedTime = 1;
            final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();;
            clientBuilder.sslSocketFactory(trustSslSocketFactory , trustX509TrustManager);
            clientBuilder.addInterceptor(APILogger.getAPILogger());
            clientBuilder.addInterceptor(new AddHeaderInterceptor());
            clientBuilder.addInterceptor(new AddCookiesInterceptor());
            clientBuilder.addInterceptor(new ReceivedCookiesInterceptor());
            clientBuilder.connectTimeout(acceptedTime, TimeUnit.MINUTES);
            clientBuilder.writeTimeout(acceptedTime, TimeUnit.MINUTES);
            clientBuilder.readTimeout(acceptedTime, TimeUnit.MINUTES);

            return enableTls12OnPreLollipop(clientBuilder).build();

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     *
     * @param client okhttpclient
     */
    public static OkHttpClient.Builder enableTls12OnPreLollipop(OkHttpClient.Builder client) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                SSLContext sc = SSLContext.getInstance("TLSv1.2");
                sc.init(null, null, null);
                client.sslSocketFactory(new Tls12SocketFactory(sc.getSocketFactory()));

                ConnectionSpec cs = new ConnectionSpec
                        .Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .build();

                List<ConnectionSpec> specs = new ArrayList<>();
                specs.add(cs);
                specs.add(ConnectionSpec.COMPATIBLE_TLS);
                specs.add(ConnectionSpec.CLEARTEXT);

                client.connectionSpecs(specs);
            } catch (Exception exc) {
                Log.e("OkHttpTLSCompat", "Error while setting TLS 1.2", exc);
            }
        }

        return client;
    }
    /**
     * This method is used to cancel the ongoing http request, it iterates through all the url request and cancels it.
     * @param hashMap takes map of key, value, where the key is url and value is the url request
     */
    public static void stopRequest(HashMap<String, Call> hashMap) {
        for (Object endPoint : hashMap.keySet()) {
            hashMap.get(endPoint).cancel();
        }
        hashMap.clear();
    }

    private RESTClientAPI() {
    }


}
