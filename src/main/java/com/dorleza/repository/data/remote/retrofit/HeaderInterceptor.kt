/*
 * Adds fixed and session headers to every outgoing call, then checks each HTTP 200 reply for a set
 * of JSON error codes that mark a lost session. When such a code appears, it queues an error-log
 * upload and recovers a session in one of three ways. With no stored user id it starts a new guest
 * session; for M1005 or M3007 it looks up the cart; otherwise it signs in again with the stored
 * credentials. The new token, cart and user values go into StoreSharedPrefData, and the original
 * request is replayed once with fresh headers. Recovery runs in synchronized(this), and side calls
 * use separate OkHttpClient instances that do not contain this interceptor.
 */
package com.dorleza.repository.data.remote.retrofit

import android.content.Context
import com.codewith.kotlinretrofit.util.IntegerDefaultAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.dorleza.criptoLib.CryptLib
import com.dorleza.repository.TjcDomainRepository
import com.dorleza.repository.data.remote.ApiServices
import com.dorleza.repository.model.requestModel.auth.LoginRequestModel
import com.dorleza.repository.model.requestModel.auth.SocialLoginRequestModel
import com.dorleza.repository.model.responseModel.auth.LoginModel
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.Preferences
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.notification.MultiDexApplication
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.awaitResponse
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The constructor context may be null. The auth token and user id are read from shared prefs only
 * once, here, so tokens saved later by recovery reach later requests only through a new instance
 * or through the explicit header rebuilds inside intercept.
 */
class HeaderInterceptor(context: Context?) : Interceptor {
    /**
     * Mutable so that intercept can replace a null constructor context with
     * MultiDexApplication.appContext before any pref or cache access in the recovery path.
     */
    var _context: Context? = context
    /**
     * Read once with a default of "" and cast to String. An empty value means the authToken header
     * is left off, both on the first send and on the replays that reuse this field.
     */
    val authToken: String = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AUTHTOKEN, "", context) as String
    /**
     * Also read once at construction. Every replayed request, including those after a successful
     * re-login, takes its userId header from this field rather than from the value just saved.
     */
    val userid: String = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
    /**
     * Returns either the untouched first response, a replay made after a successful recovery, or
     * (for login code M1026) the first response with its body swapped. It returns the first
     * response whenever the reply isn't 200, the body doesn't match a watched code, no context is
     * found, a recovery call fails, or an exception is thrown before the first response is closed.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Starts from the caller's request so that URL, method, body and any caller headers are
        // kept; each header() call below replaces a header of the same name instead of adding a
        // second one.
        val requestBuilder = chain.request().newBuilder()
        try {
            requestBuilder.header("x-api-key", "YOUR_API_KEY")
            requestBuilder.header("Content-Type", ApiUtils.content_type)
            requestBuilder.header("newencryption", "true")
            // Both tests are the same check. A header with an empty value is never sent; the
            // header is simply left off.
            if (authToken.isNotEmpty()&& authToken.length > 0){
                requestBuilder.header("authToken", authToken)
            }
            if (userid.isNotEmpty()&& userid.length > 0) {
                requestBuilder.header("userId", userid)
            }
        } catch (e: Exception) {
        }
        // First send of the request. Everything after this point decides whether that response is
        // passed on or replaced by a replay.
        val originalResponse = chain.proceed(requestBuilder.build())
        // Set to true just before a replay, right after the first response is closed. The catch
        // block uses it: once the first response is closed it can no longer be returned, so an
        // exception is thrown instead.
        var originalClosed = false
        try {
            // Only 200 replies with a body are examined; every other status goes straight back to
            // the caller at the matching else.
            if (originalResponse.code == 200 && originalResponse.body != null) {
                // peekBody copies at most 2048 bytes without using up the real body, so the caller
                // can still read the full response. A longer JSON body is cut off, and the Gson
                // parse then throws, which the outer catch answers by returning this response.
                val bodyString = originalResponse.peekBody(2048).string()
                LogDebugUtils.logDebug("ApiCallingIssue", "Receiving Response data " + bodyString);

                // Gson returns null for an empty body. In that case the test below sees no error
                // and no code, and the response is returned unchanged.
                val apiResponse: RetrofitConnect.ApiSuccessError? =
                    Gson().fromJson(bodyString, RetrofitConnect.ApiSuccessError::class.java)
                // Recovery continues only when error.code is M1013, M1005 or M3007, or when the
                // top-level code is M1003 or M1013 with the message "Redirect To Login Page". For
                // example, {"error":{"code":"M1005"}} continues, {"error":{"code":"M2000"}}
                // returns at once, and {"code":"M1003","message":"Redirect To Login Page"}
                // continues.
                if (((apiResponse?.error == null || (apiResponse.error?.code != "M1013" && apiResponse.error?.code != "M1005" && apiResponse.error?.code != "M3007")) && !(apiResponse?.code == "M1003" && apiResponse.message == "Redirect To Login Page")) && !(apiResponse?.code == "M1013" && apiResponse.message == "Redirect To Login Page")) return originalResponse
                LogDebugUtils.logDebug("ApiCallingIssue", "Receiving Response data in M1013");

                // A null constructor context is replaced by the application context. If that is
                // also null, the else branch logs and the method falls through to return the first
                // response.
                if (_context == null) {
                    _context = MultiDexApplication.appContext
                }
                if (_context != null) {
                    LogDebugUtils.logDebug("ApiCallingIssue", "Receiving Response data, context not null");

                    //synchronized allowed only 1 thread executing one time
                    synchronized(this) {
                        // The lock is this interceptor instance, so only calls going through the
                        // same instance wait for each other. Concurrent requests that all see the
                        // error run their recovery one after another, each still doing its own
                        // login or session call.
                        LogDebugUtils.logDebug("ApiCallingIssue", "calling login api, inside synchronized block");
                        // Assigned in the plain-retrofit branch below and used for the login
                        // calls. The cart branch assigns its own value and always returns before
                        // that use.
                        var _retrofit: Retrofit
                        // Level NONE, so the logging interceptor added to the side clients writes
                        // nothing.
                        val logging = HttpLoggingInterceptor().apply {
                            level = HttpLoggingInterceptor.Level.NONE

                        }
                        // Client for the log upload, the guest session call and the re-login. It
                        // sends only the api key and newencryption headers, not the stored token
                        // or user id. It keeps cookies through the cookie interceptors and allows
                        // 180 seconds for connect, write and read.
                        val _client: OkHttpClient =
                            OkHttpClient.Builder().addInterceptor { chain1 ->
                                val request: Request = chain1.request()
                                // Rebuilds the side request with its own method and body, so only
                                // the two headers below are added.
                                val builder = request.newBuilder()
                                builder.header("x-api-key",
                                    "YOUR_API_KEY")
                                builder.header("newencryption", "true")
                                chain1.proceed(
                                    builder.method(request.method, request.body)
                                        .build())
                            }
                                .addInterceptor(AddCookiesInterceptor())
                                .addInterceptor(ReceivedCookiesInterceptor())
                                .addInterceptor(logging)
                                .retryOnConnectionFailure(true)
                                .connectTimeout(180L, TimeUnit.SECONDS)
                                .writeTimeout(180L, TimeUnit.SECONDS)
                                .readTimeout(180L, TimeUnit.SECONDS).build()

                        // preparing Logs object
                        val logsObject = JsonObject();
                        // The log record holds a fixed step label, the original request's
                        // toString, and the error code and message from the parsed body. A missing
                        // code or message is added as a JSON null.
                        logsObject.addProperty("step", "ANDROID_API_ERROR_FROM_INTERCEPTOR_ERROR")
                        logsObject.addProperty("request_details", chain.request().toString());
                        logsObject.addProperty("error_code", apiResponse?.error?.code);
                        logsObject.addProperty("error_message", apiResponse?.error?.message);
                        // logsDataMessage adds device id, cart id and device type, limits the
                        // length, and returns "" when the text contains "addlogs".
                        val message = logsDataMessage(_context as Context, logsObject)
                        // An empty message means no upload happens. The recovery below runs either
                        // way.
                        if (message != ""){
                            LogDebugUtils.logDebug("ApiCallingIssue", "calling to Uploading Logs Data");
                            _retrofit = Retrofit.Builder()
                                    .baseUrl(ApiUtils.TJC_BASE_URL)
                                    .client(_client)
                                    .addConverterFactory(ToStringConverterFactory())
                                    .addConverterFactory(ScalarsConverterFactory.create())
                                    .addConverterFactory(GsonConverterFactory.create())
                                    .build()
                            // The log upload uses the same side client and the converter stack of
                            // the re-login Retrofit.
                            val _api: ApiServices = _retrofit.create<ApiServices>(ApiServices::class.java)
                            // fireand forget
                            val logsModel = TjcDomainRepository.LogsRequestModel(message);
                            val call: Call<ResponseBody> = _api.uploadLogsData(logsModel)
                            // enqueue sends the upload on OkHttp's dispatcher threads and does not
                            // wait for it, so the upload's result never affects what this method
                            // returns.
                            call.enqueue(object : Callback<ResponseBody> {
                                override fun onResponse(call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                                    // Closing the body frees the connection; the reply content is
                                    // never read.
                                    response.body()?.close()
                                }

                                // Failed uploads are ignored on purpose, with no retry and no
                                // logging.
                                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                                }
                            })
                        }

                        // Read fresh from prefs instead of the constructor field. An empty stored
                        // user id selects the guest path; any other value selects the
                        // registered-user path.
                        val userId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", _context) as String
                        // Guest path: clears StoreSharedPrefData and Preferences and deletes the
                        // cache directory before asking for a new session. The old token and cart
                        // are therefore gone even if that request fails.
                        if (userId == "") {
                            LogDebugUtils.logDebug("ApiCallingIssue", "login api calling, M1013 for GuestUsers,");
                            StoreSharedPrefData.INSTANCE.clearPref()
                            Preferences.clearPreferences(null)
                            try {
                                // deleteRecursively removes the cache directory itself as well as
                                // its contents; an AssertionError during the delete is swallowed
                                // so the session request still runs.
                                _context?.cacheDir?.deleteRecursively()
                            } catch (e: AssertionError) {
                            }
                            // runBlocking holds the current thread, and the lock, until the
                            // session call returns or throws. A throw reaches the outer catch
                            // while the first response is still open, so that response is
                            // returned.
                            val response: retrofit2.Response<*> = runBlocking {
                                fetchApiResponse(_client)
                            }
                            // Only a successful session reply leads to a replay; otherwise the
                            // caller gets the first error response as it was.
                            if (response.isSuccessful) {
                                // The cart id is saved only when the reply header is present and
                                // not empty, using the possibly replaced context.
                                if (!response.headers().get("cartId")
                                        .isNullOrEmpty()
                                ) {
                                    _context?.let {
                                        StoreSharedPrefData.INSTANCE.savePrefValue(
                                            ApiUtils.CARTID,
                                            response.headers().get("cartId"),
                                            it
                                        )
                                    }
                                }
                                // This local hides the field. It holds the session reply's
                                // authToken header, may be null, and is saved to prefs even when
                                // null.
                                val authToken = response.headers().get("authToken")
                                val ctx = MultiDexApplication.appContext;
                                if (ctx != null)
                                    // Saved only if the application context exists, so a null
                                    // appContext leaves the new token unstored while the replay
                                    // below still uses it.
                                    StoreSharedPrefData.INSTANCE.savePrefValue(
                                        ApiUtils.AUTHTOKEN,
                                        authToken,
                                        ctx
                                    )
                                // again adding headers
                                val newBuilder = chain.request().newBuilder()
                                try {
                                    newBuilder.header("x-api-key",
                                        "YOUR_API_KEY")
                                    newBuilder.header("Content-Type", ApiUtils.content_type)
                                    newBuilder.header("newencryption", "true")
                                    // The replay carries the new guest token. The userId header
                                    // still comes from the constructor field, which normally
                                    // matches the empty stored id that chose this path.
                                    if (!authToken.isNullOrEmpty() && authToken.length > 0) {
                                        newBuilder.header("authToken", authToken)
                                    }
                                    if (!userid.isNullOrEmpty() && userid.length > 0) {
                                        newBuilder.header("userId", userid)
                                    }
                                } catch (e: Exception) {
                                }
                                // The first response is closed before proceeding again so its
                                // connection is released, and the flag is set. From here on, an
                                // exception escapes as an IOException instead of returning a
                                // closed response.
                                originalResponse.close();
                                originalClosed = true
                                // The same request is sent a second time through the rest of the
                                // chain, and its result, success or not, is what the caller
                                // receives.
                                val retriedResponse = chain.proceed(newBuilder.build())
                                LogDebugUtils.logDebug("ApiCallingIssue", "other api response after M1013," + retriedResponse.request);
                                return retriedResponse;
                            } else {
                                return originalResponse;
                            }
                        } else {
                            // Registered-user path: loads the stored cart id, device data and
                            // credentials used by both the cart lookup and the re-login.
                            LogDebugUtils.logDebug("ApiCallingIssue", "login api calling, M1013 for Registered,");
                            // A var because the cart branch replaces it with the cart id from the
                            // cart lookup reply.
                            var cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", _context) as String
                            val deviceID =
                                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.DEVICEID, "", _context) as String
                            // The !! throws when Constants.instance or its deviceName is null.
                            // That exception is caught below while the first response is still
                            // open, so the caller gets the first response.
                            val deviceName = Constants.instance?.deviceName!!
                            val channelId =
                                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CHANNELID, "", _context) as String
                            val email =
                                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", _context) as String
                            val password =
                                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.PASSWORD, "", _context) as String
                            // For M1013 or the redirect codes, a plain Retrofit is built here and
                            // the method goes on to re-login. For M1005 or M3007, the else branch
                            // fetches the cart and always returns from inside it.
                            if (apiResponse?.error?.code != "M1005" && apiResponse?.error?.code != "M3007") {
                                _retrofit = Retrofit.Builder()
                                    .baseUrl(ApiUtils.TJC_BASE_URL)
                                    .client(_client)
                                    .addConverterFactory(ToStringConverterFactory())
                                    .addConverterFactory(ScalarsConverterFactory.create())
                                    .addConverterFactory(GsonConverterFactory.create())
                                    .build()

                            } else {
                                // Client for the cart lookup. Unlike the shared side client, it
                                // adds the constructor-time authToken and userId, so the lookup
                                // runs as the current session. It sends no cartId header, and
                                // fetchCartApiResponse passes an empty cart value.
                                val _clientForCartId = OkHttpClient.Builder()
                                    .addInterceptor { chain1 ->
                                        val request: Request = chain1.request()
                                        // Passes the request on with its own method and body, so
                                        // only the next interceptor changes headers.
                                        chain1.proceed(
                                            request.newBuilder()
                                                .method(request.method, request.body)
                                                .build()
                                        )
                                    }
                                    .addInterceptor { chain ->
                                        val newBuilder = chain.request().newBuilder()
                                        try {
                                            newBuilder.header("x-api-key",
                                                "YOUR_API_KEY")
                                            newBuilder.header("Content-Type",
                                                ApiUtils.content_type)
                                            newBuilder.header("newencryption", "true")
                                            // Same non-empty checks as at the top of intercept,
                                            // applied to the constructor-time values.
                                            if (authToken.isNotEmpty()&& authToken.length > 0)newBuilder.header("authToken", authToken)
                                            if (userid.isNotEmpty()&& userid.length > 0)newBuilder.header("userId", userid)
                                        } catch (e: Exception) {
                                        }
                                        // proceed on this inner chain sends the cart request on
                                        // through the cookie and logging interceptors.
                                        chain.proceed(newBuilder.build())
                                    }
                                    .addInterceptor(AddCookiesInterceptor())
                                    .addInterceptor(ReceivedCookiesInterceptor())
                                    .addInterceptor(logging)
                                    .retryOnConnectionFailure(true)
                                    .connectTimeout(180L, TimeUnit.SECONDS)
                                    .writeTimeout(180L, TimeUnit.SECONDS)
                                    .readTimeout(180L, TimeUnit.SECONDS).build()

                                _retrofit = Retrofit.Builder()
                                    .baseUrl(ApiUtils.TJC_BASE_URL)
                                    .client(_clientForCartId)
                                    .addConverterFactory(ToStringConverterFactory())
                                    .addConverterFactory(ScalarsConverterFactory.create())
                                    .addConverterFactory(GsonConverterFactory.create())
                                    .build()
                                val _api: ApiServices =
                                    _retrofit.create<ApiServices>(ApiServices::class.java)

                                // Blocks until the cart lookup finishes. An exception from it goes
                                // to the outer catch, and the first response is returned.
                                val response: retrofit2.Response<*> = runBlocking {
                                    fetchCartApiResponse(_api) // Await the response
                                }
                                LogDebugUtils.logDebug("ApiCallingIssue", "get cart api response, within synchronize block");
                                // On a failed lookup the first response is returned as is; on
                                // success the request is replayed whether or not a new cartId came
                                // back.
                                if (response.isSuccessful) {
                                    if (!response.headers().get("cartId")
                                            .isNullOrEmpty()
                                    ) {
                                        // Replaces the stored cart id with the one from the reply.
                                        // For example, a stored "" and a reply header cartId: abc
                                        // give a replay with cartId: abc.
                                        cartId = response.headers().get("cartId") ?: ""
                                        val ctx = MultiDexApplication.appContext;
                                        // Persisted only through the application context, not
                                        // _context, so a null appContext skips the save while the
                                        // replay still uses the new id.
                                        if (ctx != null)
                                            StoreSharedPrefData.INSTANCE.savePrefValue(
                                                ApiUtils.CARTID,
                                                cartId,
                                                ctx
                                            )
                                    }
                                    val newBuilder = chain.request().newBuilder()
                                    try {
                                        newBuilder.header("x-api-key",
                                            "YOUR_API_KEY")
                                        newBuilder.header("Content-Type", ApiUtils.content_type)
                                        newBuilder.header("newencryption", "true")
                                        if (authToken.isNotEmpty()&& authToken.length > 0) {
                                            newBuilder.header("authToken", authToken)
                                        }
                                        if (userid.isNotEmpty()&& userid.length > 0) {
                                            newBuilder.header("userId", userid)
                                        }
                                        // Only this branch adds a cartId header to the replay; the
                                        // guest and re-login replays leave the caller's own cartId
                                        // header, if any, unchanged.
                                        if (cartId.isNotEmpty()&& cartId.length > 0){
                                            newBuilder.header("cartId", cartId)
                                        }
                                    } catch (e: Exception) {
                                    }
                                    // Same close-then-flag order as the guest path, so a failed
                                    // replay throws instead of returning a closed body.
                                    originalResponse.close();
                                    originalClosed = true
                                    val retriedResponse = chain.proceed(newBuilder.build())
                                    LogDebugUtils.logDebug("ApiCallingIssue", "other api response after M1013," + retriedResponse.request);
                                    return retriedResponse
                                } else {
                                    return originalResponse;
                                }
                            }
                            // Reached only after the plain-retrofit branch, because the cart
                            // branch returns on every path.
                            val api: ApiServices = _retrofit.create<ApiServices>(ApiServices::class.java)
                            // Builds the email/password login from stored prefs. The password is
                            // sent encrypted through CryptLib.encryptPlainTextWithRandomIV; device
                            // type is ApiUtils.DEVICETYPE plus a fixed suffix, also used by
                            // logsDataMessage.
                            val loginRequestModelForMobile = LoginRequestModel(
                                "",
                                password = CryptLib.encryptPlainTextWithRandomIV(password),
                                username = email,
                                deviceType = ApiUtils.DEVICETYPE + "2.6.44175(44492)",
                                deviceModelNumber = deviceName,
                                channelID = channelId,
                                deviceID = deviceID,

                                )

                            // The stored flag picks which request the login helpers send: the
                            // social model below when true, the email/password model otherwise.
                            val getSocialLogin = (StoreSharedPrefData.INSTANCE.getPref(ApiUtils.IS_SOCIAL_LOGIN, false, _context) as Boolean);
                            val extID = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.SOCIAL_EXTERNAL_ID, "", _context) as String
                            val provID = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.SOCIAL_PROVIDER_ID, "", _context) as String
                            // Uses the stored email with the stored external and provider ids; the
                            // fixed trailing values and the utm_source tag are sent as they are.
                            val socialLogin = SocialLoginRequestModel(email, extID, provID, "", "", "true", utm_source = "gettingEmail");
                            // Only the URL path is checked, so the query string cannot trigger the
                            // throttle below.
                            val path = chain.request().url.toUrl().path;

                            // Re-login for this endpoint is throttled through the companion
                            // timestamp, which is shared by every instance. After a recent attempt
                            // the error response is returned without signing in.
                            if (path.contains("ra/navigation")){
                                LogDebugUtils.logDebug("ApiCallingIssue", "Api endpoint is ra/navigation");
                                // Seconds since the epoch, the same unit as
                                // navigationApiLastCalledAt.
                                val currentTime = System.currentTimeMillis() / 1000;
                                LogDebugUtils.logDebug("ApiCallingIssue", "Time difference is " + (currentTime - navigationApiLastCalledAt));
                                // Zero means no earlier attempt. For example, a last attempt at
                                // 1000 with now at 1015 gives 15, which is at most 20, so the
                                // original is returned; with now at 1021 the gap is 21, so login
                                // runs and 1021 is stored.
                                if (navigationApiLastCalledAt != 0L && (currentTime - navigationApiLastCalledAt) <= 20L){
                                    LogDebugUtils.logDebug("ApiCallingIssue", "Navigation Api with Login Not called");
                                    return originalResponse
                                }
                                // The time is stored before the login is sent, so a failed or
                                // throwing login also starts the 20-second window.
                                navigationApiLastCalledAt = currentTime;
                                LogDebugUtils.logDebug("ApiCallingIssue", "Navigation Api with Login is calling");

                                val response = runBlocking {
                                    loginWithNavigation(getSocialLogin,api, cartId, socialLogin,loginRequestModelForMobile)
                                }
                                if (response.isSuccessful) {
                                    // The login call returns Response<LoginModel>, so
                                    // dataConvertor normally just casts the body. A body that
                                    // arrives as a String is parsed with gsonMapper instead.
                                    val loginModel = dataConvertor(response, LoginModel::class.java)
                                    // Only status == true counts as signed in. A null
                                    // loginInformation or a null status falls through to the M1026
                                    // check and then to returning the first response.
                                    if (loginModel.loginInformation?.status == true) {
                                        var isTJCPlusCustomer = false
                                        var userName = ""
                                        var userTitle: String? = null
                                        loginModel.loginInformation?.apply {
                                            // Comparing to true turns a null flag into false.
                                            isTJCPlusCustomer = this.isTJCPlusCustomer == true
                                            // Kotlin string templates print a null first or last
                                            // name as the word null.
                                            userName = "${this.firstName} ${this.lastName}"
                                            userTitle = this.title
                                        }
                                        MultiDexApplication.appContext?.let {
                                            StoreSharedPrefData.INSTANCE.savePrefValue(
                                                ApiUtils.USERNAME,
                                                userName,
                                                it
                                            )
                                            StoreSharedPrefData.INSTANCE.savePrefValue(
                                                ApiUtils.USERTITLE,
                                                userTitle,
                                                it
                                            )
                                            // Stored as the strings "yes" or "no", not as a
                                            // Boolean.
                                            StoreSharedPrefData.INSTANCE.savePrefValue(
                                                ApiUtils.TJCPLUSUSER,
                                                if (isTJCPlusCustomer) "yes" else "no",
                                                it
                                            )
                                        }
                                        // userId and amsCustomerId come from reply headers, while
                                        // the token comes from the body below. A missing header is
                                        // saved as null.
                                        val userId = response.headers().get("userId")
                                        val amsCustomerId = response.headers().get("amsCustomerId")
                                        MultiDexApplication.appContext?.let {
                                            StoreSharedPrefData.INSTANCE.savePrefValue(
                                                ApiUtils.USERID,
                                                userId,
                                                it
                                            )
                                        }
                                        MultiDexApplication.appContext?.let {
                                            StoreSharedPrefData.INSTANCE.savePrefValue(
                                                ApiUtils.AMSCUSTOMERID,
                                                amsCustomerId,
                                                it
                                            )
                                        }
                                        // This local hides the field, so the replay below carries
                                        // the new token. It is saved even when null.
                                        val authToken = loginModel.loginInformation?.authToken
                                        MultiDexApplication.appContext?.let {
                                            StoreSharedPrefData.INSTANCE.savePrefValue(
                                                ApiUtils.AUTHTOKEN,
                                                authToken,
                                                it
                                            )
                                        }

                                        // again adding headers
                                        val newBuilder = chain.request().newBuilder()
                                        try {
                                            newBuilder.header("x-api-key", "YOUR_API_KEY")
                                            newBuilder.header("Content-Type", ApiUtils.content_type)
                                            newBuilder.header("newencryption", "true")
                                            // The replay takes the new token but keeps the
                                            // constructor-time userid field, not the userId just
                                            // saved from the login headers.
                                            if (!authToken.isNullOrEmpty() && authToken.length > 0) {
                                                newBuilder.header("authToken", authToken)
                                            }
                                            if (userid.isNotEmpty()&& userid.length > 0) {
                                                newBuilder.header("userId", userid)
                                            }
                                        } catch (e: Exception) {
                                        }
                                        // Close first, then set the flag, then replay, as on the
                                        // other recovery paths.
                                        originalResponse.close();
                                        originalClosed = true
                                        val retriedResponse = chain.proceed(newBuilder.build());
                                        LogDebugUtils.logDebug("ApiCallingIssue", "other api response after M1013," + retriedResponse.request);
                                        return retriedResponse
                                    } else if (loginModel.error != null && loginModel.error?.code == "M1026") {
                                        // Setting customer message for M1026
                                        if (originalResponse.body != null) {
                                            // A fixed JSON error object with the same shape that
                                            // ApiSuccessError parsing reads, so callers parse it
                                            // like any other error body.
                                            val customBody = "{\"error\":{\"code\":\"M1026\",\"message\":\"Email and Password don't match, please try again or click on Forgot Password.\"}}";
                                            // The original content type is kept. If it is null,
                                            // OkHttp's create writes the text as UTF-8.
                                            val okResponseBody = ResponseBody.create(originalResponse.body!!.contentType(),customBody);
                                            // newBuilder keeps the first response's status,
                                            // headers and request; only the body changes. Closing
                                            // the first response afterwards releases its
                                            // connection.
                                            val newOkResponse = originalResponse.newBuilder().body(okResponseBody).build()
                                            originalResponse.close()
                                            return newOkResponse;
                                        } else {
                                            return originalResponse;
                                        }
                                    }
                                    // A failed login with any other code, or one with no error,
                                    // returns the first response as is.
                                    return originalResponse;
                                }else{
                                    return originalResponse;
                                }
                            }

                            // Same login for every other path, with no throttle, so each matching
                            // error on these endpoints signs in again.
                            val response = runBlocking{
                                loginWithoutNavigation(getSocialLogin,api, cartId, socialLogin,loginRequestModelForMobile)
                            }// Await the response
                                // The response handling from here to the end of this branch
                                // matches the navigation branch above, step for step.
                                LogDebugUtils.logDebug("ApiCallingIssue", "login api response, within synchronize block");
                                // A failed login HTTP call returns the first response, as the
                                // final return of this branch shows.
                                if (response.isSuccessful) {
                                    val loginModel = dataConvertor(response, LoginModel::class.java)
                                    // Same success test as above: only status == true saves the
                                    // profile and replays.
                                    if (loginModel.loginInformation?.status == true) {
                                        var isTJCPlusCustomer = false
                                        var userName = ""
                                        var userTitle: String? = null
                                        loginModel.loginInformation?.apply {
                                            isTJCPlusCustomer = this.isTJCPlusCustomer == true
                                            userName = "${this.firstName} ${this.lastName}"
                                            userTitle = this.title
                                        }
                                        MultiDexApplication.appContext?.let {
                                            StoreSharedPrefData.INSTANCE.savePrefValue(
                                                ApiUtils.USERNAME,
                                                userName,
                                                it
                                            )
                                            StoreSharedPrefData.INSTANCE.savePrefValue(
                                                ApiUtils.USERTITLE,
                                                userTitle,
                                                it
                                            )
                                            StoreSharedPrefData.INSTANCE.savePrefValue(
                                                ApiUtils.TJCPLUSUSER,
                                                if (isTJCPlusCustomer) "yes" else "no",
                                                it
                                            )
                                        }
                                        // Header values, saved even when null, replacing what was
                                        // stored before.
                                        val userId = response.headers().get("userId")
                                        val amsCustomerId = response.headers().get("amsCustomerId")
                                        MultiDexApplication.appContext?.let {
                                            StoreSharedPrefData.INSTANCE.savePrefValue(
                                                ApiUtils.USERID,
                                                userId,
                                                it
                                            )
                                        }
                                        MultiDexApplication.appContext?.let {
                                            StoreSharedPrefData.INSTANCE.savePrefValue(
                                                ApiUtils.AMSCUSTOMERID,
                                                amsCustomerId,
                                                it
                                            )
                                        }
                                        // Token from the login body; it becomes both the stored
                                        // token and the replay header.
                                        val authToken = loginModel.loginInformation?.authToken
                                        MultiDexApplication.appContext?.let {
                                            StoreSharedPrefData.INSTANCE.savePrefValue(
                                                ApiUtils.AUTHTOKEN,
                                                authToken,
                                                it
                                            )
                                        }

                                        // again adding headers
                                        val newBuilder = chain.request().newBuilder()
                                        try {
                                            newBuilder.header("x-api-key", "YOUR_API_KEY")
                                            newBuilder.header("Content-Type", ApiUtils.content_type)
                                            newBuilder.header("newencryption", "true")
                                            // isNullOrEmpty first, so a null token is skipped
                                            // before length is read.
                                            if (!authToken.isNullOrEmpty() && authToken.length > 0) {
                                                newBuilder.header("authToken", authToken)
                                            }
                                            if (userid.isNotEmpty()&& userid.length > 0) {
                                                newBuilder.header("userId", userid)
                                            }
                                        } catch (e: Exception) {
                                        }
                                        // Close-then-flag before the second proceed, as on the
                                        // other recovery paths.
                                        originalResponse.close();
                                        originalClosed = true
                                        val retriedResponse = chain.proceed(newBuilder.build());
                                        LogDebugUtils.logDebug("ApiCallingIssue", "other api response after M1013," + retriedResponse.request);
                                        return retriedResponse
                                    } else if (loginModel.error != null && loginModel.error?.code == "M1026") {
                                        // Setting customer message for M1026
                                        if (originalResponse.body != null) {
                                            val customBody = "{\"error\":{\"code\":\"M1026\",\"message\":\"Email and Password don't match, please try again or click on Forgot Password.\"}}";
                                            val okResponseBody = ResponseBody.create(originalResponse.body!!.contentType(),customBody);
                                            // The swapped response keeps the first response's
                                            // status and headers.
                                            val newOkResponse = originalResponse.newBuilder().body(okResponseBody).build()
                                            originalResponse.close()
                                            return newOkResponse;
                                        } else {
                                            return originalResponse;
                                        }
                                    }
                                    // Successful HTTP call but no sign-in and no M1026: the error
                                    // response passes through.
                                    return originalResponse;
                                }
                                // Reached when the login HTTP call itself failed.
                                return originalResponse;
                        }
                    } // synchronized
                } else {
                    // With no context at all, no recovery is tried; control leaves the try and the
                    // first response is returned below.
                    LogDebugUtils.logDebug("ApiCallingIssue", "Receiving Response data, context null");
                }
            } else {
                // Non-200 or body-less responses are never examined.
                return originalResponse
            }

        } catch (e: Exception) {
            // Catches parse failures, the deviceName !!, exceptions from blocking recovery calls,
            // and replay failures.
            LogDebugUtils.logDebug("ApiCallingIssue", "Recive Error in Interceptro error " + e.message);
            // Before the first response is closed, errors are swallowed and that response is
            // returned. After closing, a non-IO exception is wrapped so the caller sees an
            // IOException, the type OkHttp calls declare.
            if (originalClosed) throw e as? IOException ?: IOException(e)
        }
        // Shared exit for the no-context case and for errors caught while the first response was
        // still open.
        return originalResponse
    }

    /**
     * Adds device id, cart id and device type to the given object, which is changed in place, and
     * returns its JSON text for the log upload. It returns "" when the upload should be skipped.
     */
    private fun logsDataMessage(context: Context, logJsonObject: JsonObject): String {
        val deviceId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.DEVICEID, "", context) as String
        val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String

        logJsonObject.addProperty("deviceId", deviceId);
        logJsonObject.addProperty("cartId", cartId);
        // Same DEVICETYPE plus fixed suffix as the login request, so logs and logins report the
        // same device type.
        logJsonObject.addProperty("deviceType", ApiUtils.DEVICETYPE + "2.6.44175(44492)");


        val jsonString = logJsonObject.toString();
        // Longer text is cut to maxDbLength - 5 characters. For example, a 12000-character JSON
        // keeps its first 10995 characters and loses its closing braces; a 500-character one is
        // sent whole.
        val maxDbLength = 11000;
        val logsMessage = if (jsonString.length > maxDbLength) jsonString.substring(0, maxDbLength-5) else jsonString
        // Checked on the possibly shortened text, ignoring case. Any record whose text contains
        // "addlogs", for example in the request details, is not uploaded.
        if (logsMessage.contains("addlogs",ignoreCase = true)) return ""
        return logsMessage;
    }

    /**
     * Turns a Retrofit body into the requested type. When a converter produced a String, it is
     * parsed with gsonMapper; any other body is cast unchecked, so a wrong type fails only where
     * the result is used.
     */
    @Throws(IOException::class)
    fun <T> dataConvertor(response: retrofit2.Response<*>, responseType: Class<T>): T {
        // System.gc() only asks the runtime to collect; it doesn't change the result.
        System.gc()
        // Only a String body is parsed; a null body falls to the cast and comes back as null.
        return if (response.body() is String) {
            gsonMapper().fromJson(
                response.body()!!.toString(),
                responseType
            )
        } else response.body() as T
    }

    /** A new guest session (prefs already cleared): the reply's authToken and cartId headers carry it. */
    private suspend fun fetchApiResponse(client: OkHttpClient): retrofit2.Response<*> {
        // Built without ToStringConverterFactory, using only the scalars and Gson converters on
        // the client passed in. The guest path passes the shared side client, so the call carries
        // only the api key and newencryption headers, plus cookies.
        val api = Retrofit.Builder()
            .baseUrl(ApiUtils.TJC_BASE_URL)
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiServices::class.java)
        // awaitResponse suspends until the HTTP call finishes and returns the Response even for
        // error statuses; only transport failures throw.
        return api.getRefreshTokenResponse(ApiUtils.REFRESHTOKENURL, "", "").awaitResponse()
    }

    /** The cart header was refused (M1005/M3007): no cartId, so the session's own cart comes back in the headers. */
    private suspend fun fetchCartApiResponse(api: ApiServices): retrofit2.Response<*> =
        api.getCartInfo(ApiUtils.CARTINFO, "").awaitResponse()

    /** Signs the stored customer in again: SOCIAL_LOGIN for a social account, else LOGIN. */
    private suspend fun loginWithoutNavigation(
        isSocialLogin: Boolean, api: ApiServices, cartId: String,
        socialLogin: SocialLoginRequestModel, loginRequest: LoginRequestModel
    ): retrofit2.Response<LoginModel> =
        if (isSocialLogin) api.getSocialLogin(ApiUtils.SOCIAL_LOGIN, cartId, socialLogin).awaitResponse()
        else api.getLogin(ApiUtils.LOGIN, cartId, loginRequest).awaitResponse()

    /** The same sign-in for the ra/navigation call, which the caller throttles with navigationApiLastCalledAt. */
    private suspend fun loginWithNavigation(
        isSocialLogin: Boolean, api: ApiServices, cartId: String,
        socialLogin: SocialLoginRequestModel, loginRequest: LoginRequestModel
    ): retrofit2.Response<LoginModel> = loginWithoutNavigation(isSocialLogin, api, cartId, socialLogin, loginRequest)

    /**
     * Shared by every HeaderInterceptor instance, so the navigation throttle works across
     * instances as well as across threads.
     */
    companion object {
        // Epoch seconds of the last navigation re-login attempt. Zero means none yet. It is
        // changed under a per-instance lock, so separate instances may read and write it at the
        // same time.
        var navigationApiLastCalledAt : Long = 0;
    }
    /**
     * Builds a new Gson on each call. It uses IntegerDefaultAdapter for primitive int fields and
     * writes nulls when serializing. dataConvertor uses it for String bodies.
     */
    fun gsonMapper(): Gson {
        System.gc()
        return GsonBuilder()
            .registerTypeAdapter(Int::class.javaPrimitiveType!!, IntegerDefaultAdapter())
            .registerTypeAdapter(Int::class.javaPrimitiveType!!, IntegerDefaultAdapter())
            .serializeNulls()
            .create()
    }
}
