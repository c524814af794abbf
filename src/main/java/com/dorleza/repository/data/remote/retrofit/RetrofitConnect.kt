/*
 * Builds Retrofit services on an OkHttp client with header, cookie and logging interceptors, and
 * enqueues calls whose outcomes go to an ApiResponseListener under a request tag string. Calls
 * sent through addRetrofitCalls also have their outcome written into a JSON log record and posted
 * to the upload-logs endpoint, with error bodies reduced to a compact message first. The class is
 * also a listener for its own calls: a successful login stores the user id, customer id and auth
 * token in preferences, then callExpiredTokenApi resends the pending request named by requestToken
 * to apiResponseListenerToken. Errors that reach this class are passed to java.util.Observable
 * observers as ErrorHandler objects. One shared instance lives in the companion object, so every
 * field here is state shared by all of its callers.
 */
package com.dorleza.repository.data.remote.retrofit

import android.content.Context
import android.util.Log
import com.codewith.kotlinretrofit.util.IntegerDefaultAdapter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.dorleza.criptoLib.CryptLib
import com.dorleza.repository.TjcDomainRepository
import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.ApiServices
import com.dorleza.repository.model.Error.Error
import com.dorleza.repository.model.requestModel.auth.LoginRequestModel
import com.dorleza.repository.model.requestModel.checkout.AddPaymentRequestModel
import com.dorleza.repository.model.requestModel.checkout.GiftMsgRequestModel
import com.dorleza.repository.model.requestModel.checkout.PlaceOrderRequestModel
import com.dorleza.repository.model.requestModel.checkout.UpdateCustomerDetailsRequestModel
import com.dorleza.repository.model.responseModel.auth.LoginModel
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.notification.MultiDexApplication
import java.io.IOException
import java.util.Observable
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 *
 * Class with the details of RetrofitConnect.
 */
class RetrofitConnect : Observable(), ApiResponseListener {
    /**
     * Context used for every preference read in this class and handed to HeaderInterceptor
     * whenever a client is built.
     */
    private var context: Context? = null
    /**
     * Tag that callExpiredTokenApi switches on to choose which request to resend after login; a
     * null or unmatched value means nothing is resent.
     */
    private var requestToken: String? = null
    /**
     * Listener that receives the resent request's outcome; every branch in callExpiredTokenApi
     * enqueues only when both this and requestToken are non-null.
     */
    private var apiResponseListenerToken: ApiResponseListener? = null
    /**
     * Base URL from the most recent getRetrofitApiService call, recorded as the URL key in
     * Crashlytics reports.
     */
    private var baseUrlLocal: String? = null
    /**
     * Replaced on every getRetrofitApiService call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var apiServices: ApiServices

    /********************** Get Retrofit API Service  */
    fun getRetrofitApiService(baseUrl: String): ApiServices {
        // A new logging interceptor, OkHttp client and Retrofit instance are built on every call,
        // and nothing is cached between calls.
        val logInterceptor = HttpLoggingInterceptor()
        baseUrlLocal = baseUrl
        // At level NONE the logging interceptor passes traffic through without writing anything.
        logInterceptor.level = HttpLoggingInterceptor.Level.NONE
        // Application interceptors run in the order they are added: the pass-through copy, then
        // headers, then outgoing cookies, then incoming cookies, then logging. Each of the three
        // timeouts is 3 * 60 = 180 seconds.
        val okClient = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val original = chain.request()
                // Rebuilds the request with the same method and body, so the request goes on
                // unchanged.
                val request = original.newBuilder()
                    .method(original.method, original.body)
                    .build()
                chain.proceed(request)
            }
            .addInterceptor(HeaderInterceptor(context))
            .addInterceptor(AddCookiesInterceptor())
            .addInterceptor(ReceivedCookiesInterceptor())
            .addInterceptor(logInterceptor)
            .retryOnConnectionFailure(true)
            .connectTimeout(3 * 60, TimeUnit.SECONDS)
            .writeTimeout(3 * 60, TimeUnit.SECONDS)
            .readTimeout(3 * 60, TimeUnit.SECONDS)
            .build()
        // Retrofit asks converter factories in the order they were added and uses the first one
        // that supplies a converter. ToStringConverterFactory gets first pick, scalars handle
        // plain strings and primitives, and Gson handles the rest.
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okClient)
            .addConverterFactory(ToStringConverterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // Kept in the field as well as returned, so other code can reuse the latest service.
        apiServices = retrofit.create(ApiServices::class.java)
        return apiServices
    }

    /**
     * Enqueues the call asynchronously and reports back to apiResponseListener under the request
     * tag, so one listener can tell its calls apart. Only a non-null body with code 200 or 201
     * counts as a result. Every other outcome is reported through onReceiveError, and most
     * outcomes also upload a log record.
     */
    fun <T> addRetrofitCalls(baseCall: Call<T>, apiResponseListener: ApiResponseListener, request: String) {
        // Only exceptions thrown while enqueuing reach the outer catch, which dismisses the shared
        // progress dialog; each callback catches its own exceptions.
        try{
            System.gc()
            baseCall.enqueue(object : Callback<T> {
                // Retrofit calls onFailure for network errors and for responses that could not be
                // converted, so there is no HTTP status here.
                override fun onFailure(call: Call<T>, t: Throwable) {
                    try{
                        System.gc()
                        // A Throwable that is not an Exception skips the logcat line but is still
                        // reported below.
                        if (t is Exception) {
                            Log.e("JSON_ERROR", "JSON Parsing Error: " + t.localizedMessage)
                        }
                        // "500-failure" is a fixed code that marks a client-side failure, so it
                        // can be told apart from real HTTP codes in Crashlytics.
                        setAPICrashKeyFirebase(
                            request,
                            "500-failure",
                            t.toString()
                        )
                        // The listener is told before the log upload, so the caller's reaction
                        // does not depend on that upload succeeding.
                        apiResponseListener.onReceiveError(request, t.toString())

                        //**Call api to upload logs when call on failure to server side
                        try{

                            // Text form of the OkHttp request, sent as the request_details of the
                            // log record.
                            var requestDetails = call?.request()?.toString()
                            if (requestDetails != null) {
                                try{
                                    // callUploadLogsApi enqueues through this same method, so a
                                    // failed upload would be logged again; that method drops any
                                    // record containing "addlogs" so these uploads do not repeat
                                    // without end.
                                    callUploadLogsApi(JsonObject().apply {
                                        addProperty("step", "ANDROID_API_ERROR_FROM_ON_FAILURE")
                                        addProperty("request_details", requestDetails)
                                        addProperty("response_details", t.toString())
                                    })
                                }catch (e: Exception){

                                }
                            }
                        }catch (e: Exception){

                        }
                        //**Call api to upload logs when call on failure to server side end
                    }catch(e:Exception){

                    }
                }

                // Called for every HTTP response, including error statuses.
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    try{
                        // Retrofit sets body() only for 2xx responses it could convert; error
                        // statuses carry errorBody() instead.
                        if (response.body() != null) {
                            if (response.code() == 200 || response.code() == 201) {
                                // The listener gets the raw Response and usually maps it with
                                // dataConvertor. This happens before the logging below, so a
                                // failure in logging cannot block delivery.
                                apiResponseListener.onReceiveResult(request, response)

                                // **Added logs for debugging start
                                val mJson =  Gson().toJson(response.body())
                                val apiSuccessError = Gson().fromJson<ApiSuccessError>(mJson, ApiSuccessError::class.java)
                                // The listed messages are treated as expected empty states and
                                // fall to the lower-priority branch. Any other error message,
                                // including a null one, is tagged as suspected. For example,
                                // "Empty cart." is logged as
                                // RECEIVED_NORMAL_RESPONSE_IN_ERROR_TYPE.
                                if (apiSuccessError?.error != null &&
                                    apiSuccessError.error.message != "Empty cart." &&
                                    apiSuccessError.error.message != "You have no items on your like list" &&
                                    apiSuccessError.error.message != "No Navigation for this customer" &&
                                    apiSuccessError.error.message != "Sorry, there are no data available." &&
                                    apiSuccessError.error.message != "Currently you have no order." &&
                                    apiSuccessError.error.message != "No Results found for the customer" &&
                                    apiSuccessError.error.message != "No Auctions Won for the customer" &&
                                    apiSuccessError.error.message != "Looks like you have a password."){
                                        // Success body with an unexpected error message;
                                        // response_details uses the model's toString, not JSON.
                                        var requestDetails = call?.request()?.toString()
                                        if (requestDetails != null) {
                                            try{
                                                callUploadLogsApi(JsonObject().apply {
                                                    addProperty("step", "ANDROID_API_ERROR_LOGIN_FROM_ON_SUCCESS_200")
                                                    addProperty("request_details", requestDetails)
                                                    addProperty("LOGS_RECEIVED_INSIDE", "RETROFIT_onResponse")
                                                    addProperty("LOGS_PRIORITY_TYPE", "NEED_TO_CHECK_AS_SUSPECTED_LOGS")
                                                    addProperty("response_code", response.code().toString())
                                                    addProperty("response_details", response.body().toString())
                                                })
                                            }catch (e: Exception){

                                            }
                                        }
                                }
                                else{
                                    // The error message is one of the expected empty-state
                                    // messages.
                                    if(apiSuccessError?.error != null){

                                        var requestDetails = call?.request()?.toString()
                                        if (requestDetails != null) {
                                            try{
                                                callUploadLogsApi(JsonObject().apply {
                                                    addProperty("request_details", requestDetails)
                                                    addProperty("LOGS_RECEIVED_INSIDE", "RETROFIT_onResponse")
                                                    addProperty("LOGS_PRIORITY_TYPE", "RECEIVED_NORMAL_RESPONSE_IN_ERROR_TYPE")
                                                    addProperty("response_code", response.code().toString())
                                                    addProperty("response_details", response.body().toString())
                                                })
                                            }catch (e: Exception){

                                            }
                                        }
                                    }else{
                                        // No error object at all: even a normal success uploads a
                                        // record, so each such call costs one extra request.
                                        var requestDetails = call?.request()?.toString()
                                        if (requestDetails != null) {
                                            try{
                                                callUploadLogsApi(JsonObject().apply {
                                                    addProperty("request_details", requestDetails)
                                                    addProperty("LOGS_RECEIVED_INSIDE", "RETROFIT_onResponse")
                                                    addProperty("LOGS_PRIORITY_TYPE", "RECEIVED_EXPECTED_LOGS_IN_SUCCESS_RESPONSE")
                                                    addProperty("response_code", response.code().toString())
                                                    addProperty("response_details", response.body().toString())
                                                })
                                            }catch (e: Exception){

                                            }
                                        }
                                    }
                                }
                                // **Added logs for debugging end
                            } else {

                                // Non-null body with a 2xx code other than 200 or 201, for example
                                // 202, is logged and then reported as an error.
                                var requestDetails = call?.request()?.toString()
                                if (requestDetails != null) {
                                    try{
                                        callUploadLogsApi(JsonObject().apply {
                                            addProperty("step", "ANDROID_API_ERROR_ON_SUCCESS_OTHER_CODES")
                                            addProperty("request_details", requestDetails)
                                            addProperty("response_code", response.code().toString())
                                            addProperty("response_details", response.body().toString())
                                        })
                                    }catch (e: Exception){

                                    }
                                }

                                // The error string is Response.toString(), which holds the status
                                // line and URL but not the body.
                                apiResponseListener.onReceiveError(request, response.toString())
                            }
                        } else if (response.errorBody() == null) {
                            // No body and no error body, for example a 204 response, goes straight
                            // to the listener with no Crashlytics key and no log upload.
                            apiResponseListener.onReceiveError(request, response.toString())
                        } else {
                            // errorBody().string() consumes the stream and can be read only once,
                            // so the text is kept in this local and reused for the listener and
                            // for the log.
                            val errorMessageDetails = response.errorBody()!!.string()
                            LogDebugUtils.logDebug("errorMessageDetails=", errorMessageDetails)
                            // A 504 also dismisses the shared progress dialog; otherwise both
                            // branches do the same thing.
                            if (response.code() == 504) {
                                cancelProgressDialog(MultiDexApplication.appContext)
                                setAPICrashKeyFirebase(
                                    request, response.code().toString(), response.message()
                                        .toString()
                                )
                                apiResponseListener.onReceiveError(request, errorMessageDetails)
                            } else {
                                setAPICrashKeyFirebase(
                                    request, response.code().toString(), response.message()
                                        .toString()
                                )
                                apiResponseListener.onReceiveError(request, errorMessageDetails)
                            }

                            // Uploads the error response with a cleaned-up response_details built
                            // below.
                            var requestDetails = call?.request()?.toString()
                            if (requestDetails != null) {
                                try{
                                    callUploadLogsApi(JsonObject().apply {
                                        addProperty("step", "ANDROID_API_ERROR_FROM_ON_SUCCESS")
                                        addProperty("request_details", requestDetails)
                                        // Each property is guarded on its own, so a failure in one
                                        // still lets the others be added.
                                        try{
                                            addProperty("response_code", response.code().toString())
                                        }catch (e: Exception){

                                        }
                                        try{
                                            // Convert errorMessageDetails to the ApiSuccessError class
                                            val gson = Gson()
                                            // Parses the error body; if it is not JSON of this
                                            // shape, the exception falls to the catch below, which
                                            // logs the raw text.
                                            val apiSuccessError: ApiSuccessError = gson.fromJson(
                                                errorMessageDetails,
                                                ApiSuccessError::class.java
                                            )

                                            // Convert the ApiSuccessError object back to a string without the Paysafe documentation links
                                            val apiSuccessErrorString = apiSuccessError.toString()
                                               .replace("https://developer.paysafe.com/en/rest-api/vault/test-and-go-live/vault-errors/#ErrorCode","")
                                                .replace("https://developer.paysafe.com/en/rest-api/vault/test-and-go-live/vault-errors","")
                                                .replace("https://developer.paysafe.com/en/rest-api/vault/test-and-go-live","")
                                                .replace("https://developer.paysafe.com/en/rest-api/vault","")
                                                .replace("https://developer.paysafe.com/en/rest-api","")
                                                .replace("https://developer.paysafe.com/","")
                                                .replace("/cards/test-and-go-live/card-errors/#ErrorCode","")

                                            // Defaults to the cleaned toString text; it is
                                            // replaced below whenever error.message is present.
                                            var paysafeErrorString = apiSuccessErrorString
                                            if (apiSuccessError.error != null && apiSuccessError.error.message !=null) {
                                                // Builds a message such as "Declined errorCode=5
                                                // details=,a,b" for message "Declined", code 5 and
                                                // details ["a","b"]; the other two list sections
                                                // follow the same pattern.
                                                val stringBuilder = StringBuilder()
                                                stringBuilder.append(apiSuccessError.error.message)
                                                stringBuilder.append(" errorCode=${apiSuccessError.error.code}")

                                                // Each list is joined with a leading comma per
                                                // element, and a null or empty list leaves the
                                                // string empty, which leaves out its section below.
                                                var additionalArrayString = ""
                                                try{
                                                    if(apiSuccessError.error.additionalDetails!=null){
                                                        for(post in apiSuccessError.error.additionalDetails){
                                                            // Elements are added through their own toString.
                                                            additionalArrayString = "$additionalArrayString,$post"
                                                        }
                                                    }
                                                }catch (e: Exception){

                                                }

                                                var additionalFieldErrorString = ""
                                                try{
                                                    if(apiSuccessError.error.fieldErrors!=null){
                                                        for(post in apiSuccessError.error.fieldErrors){
                                                            additionalFieldErrorString = "$additionalFieldErrorString,$post"
                                                        }
                                                    }
                                                }catch (e: Exception){

                                                }

                                                var detailsArrayString = ""
                                                try{
                                                    if(apiSuccessError.error.details!=null){
                                                        for(post in apiSuccessError.error.details){
                                                            detailsArrayString = "$detailsArrayString,$post"
                                                        }
                                                    }
                                                }catch (e: Exception){

                                                }

                                                // A section appears only when its list had at least
                                                // one element.
                                                if(additionalArrayString!=""){
                                                    stringBuilder.append(" additionalDetails=$additionalArrayString")
                                                }
                                                if(additionalFieldErrorString!=""){
                                                    stringBuilder.append(" fieldErrors=$additionalFieldErrorString")
                                                }
                                                if(detailsArrayString!=""){
                                                    stringBuilder.append(" details=$detailsArrayString")
                                                }

                                                // Replaces the cleaned toString text with the
                                                // compact summary.
                                                paysafeErrorString = "${stringBuilder}"
                                            }


                                            // Holds the summary when error.message existed,
                                            // otherwise the cleaned toString text.
                                            addProperty("response_details", paysafeErrorString)
                                        }catch (e: Exception){
                                            // Used when the error body could not be parsed or
                                            // reduced, so the raw body is still recorded.
                                            addProperty("response_details", errorMessageDetails)
                                        }
                                    })
                                }catch (e: Exception){

                                }
                            }
                        }
                    }catch(e:Exception){

                    }

                }
            })
        }catch (e: Exception){
            // Reached only when enqueue itself throws; the listener is not told in this case.
            cancelProgressDialog(MultiDexApplication.appContext)
        }
    }

    /**
     * Minimal shape used to check any body for an error object; every property is nullable, so
     * missing keys parse as null rather than failing.
     */
    data class ApiSuccessError(
        val error: Error?,
        val code: String?,
        val message: String?,
    )

    /**
     * Crashlytics custom keys overwrite earlier values under the same name, so later crash reports
     * carry only the latest failure's values.
     */
    private fun setAPICrashKeyFirebase(request: String, errorCode: String, errorMessage: String) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCustomKey("URL", baseUrlLocal.toString())
        crashlytics.setCustomKey("REQUEST", request)
        crashlytics.setCustomKey("ErrorCode", errorCode)
        crashlytics.setCustomKey("ErrorMessage", errorMessage)
    }

    /********************** Data convertor for main response  */
    @Throws(IOException::class)
    fun <T> dataConvertor(response: Response<*>, cls: Class<T>): T {
        // A String body, as produced by the string or scalar converters, is parsed with gsonMapper
        // into cls. Any other body is cast unchecked; because of erasure, a mismatch shows up only
        // where the caller first uses the result.
        System.gc()
        val responseObject: T
        if (response.body() is String) {
            responseObject =
                gsonMapper().fromJson(response.body()!!.toString(), cls)
        } else {
            responseObject = response.body() as T
        }
        return responseObject
    }

    /********************** Data convertor for List Data response  */
    @Throws(IOException::class)
    fun <T> dataConvertors(response: Response<*>, cls: Class<T>): List<T>? {
        // A String body is parsed as one object of cls and wrapped in a one-element list, not read
        // as a JSON array. For example, "{...}" becomes listOf(obj). Other bodies are cast to the
        // list type unchecked.
        System.gc()
        var listObject: List<T>? = null
        if (response.body() is String) {
            listObject = listOf<T>(
                gsonMapper().fromJson(
                    response.body().toString(), cls
                )
            )
        } else {
            listObject = response.body() as List<T>?
        }
        return listObject
    }

    /********************** Gson mapper for parsing objects to json  */
    fun gsonMapper(): Gson {
        // A new Gson is built on every call. IntegerDefaultAdapter handles Int values, and
        // serializeNulls affects only output, writing null fields instead of leaving them out.
        System.gc()
        return GsonBuilder()
            .registerTypeAdapter(Int::class.java, IntegerDefaultAdapter())
            .registerTypeAdapter(Int::class.java, IntegerDefaultAdapter())
            .serializeNulls()
            .create()
    }

    /**
     * Simpler variant for list responses: no status-code check, no Crashlytics keys and no log
     * upload. Any non-null body, whatever the code, is delivered as a result.
     */
    fun <T> addRetrofitCallsList(
        baseCall: Call<List<T>>,
        apiResponseListener: ApiResponseListener,
        request: String
    ) {
        // A null body, which includes every error status, is reported with Response.toString() and
        // the error body is never read.
        baseCall.enqueue(object : Callback<List<T>> {
            override fun onResponse(call: Call<List<T>>, response: Response<List<T>>) {
                if (response.body() != null) {
                    apiResponseListener.onReceiveResult(request, response)
                } else {
                    apiResponseListener.onReceiveError(request, response.toString())
                }
            }

            // Failures are passed on with no Crashlytics key or log upload.
            override fun onFailure(call: Call<List<T>>, t: Throwable) {
                apiResponseListener.onReceiveError(request, t.toString())
            }
        })
    }

    /**
     * Logs in again with the stored credentials, with this object as listener under Request.LOGIN.
     * onReceiveResult here then saves the new session and resends the pending request.
     */
    @Throws(Exception::class)
    fun callLoginApi() {
        // Each stored value defaults to "" when missing; the cast to String throws if a different
        // type is stored under the key.
        val j_authtoken = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.AUTHTOKEN,
            "", context
        ) as String
        val j_userId = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.USERID,
            "", context
        ) as String
        val j_cartId = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.CARTID,
            "", context
        ) as String

        val j_deviceId = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.DEVICEID,
            "", context
        ) as String
        // Throws if Constants has no instance or no device name, because null cannot be cast to
        // String.
        val j_deviceName = Constants.getInstance()?.deviceName as String
        val j_channelID = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.CHANNELID,
            "", context
        ) as String
        val j_email = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.USEREMAIL,
            "", context
        ) as String
        val j_password = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.PASSWORD,
            "", context
        ) as String
        // The stored password is encrypted with CryptLib using a random IV before it goes into the
        // request.
        val loginRequestModel = LoginRequestModel(
            "",
            j_channelID,
            j_deviceId,
            ApiUtils.DEVICETYPE + "2.6.44175(44492)",
            j_deviceName,
            j_email,
            CryptLib.encryptPlainTextWithRandomIV(j_password)
        )
        // The !! throws if the service method returns null, and then nothing is enqueued.
        addRetrofitCalls(
            getRetrofitApiService(ApiUtils.TJC_BASE_URL).getLogin(
                ApiUtils.LOGIN,
                j_cartId,
                loginRequestModel
            )!!,
            this,
            Request.LOGIN
        )
    }

    /**
     * Adds device and cart details to the record, serializes it, truncates it and uploads it under
     * the "UploadLogs" tag. This object is the listener, so a failed upload comes back to
     * onReceiveError and reaches the observers.
     */
    fun callUploadLogsApi(logJsonObject: JsonObject){
        //** If request uploadLogsData then also add device details in log json ****
        val deviceId = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.DEVICEID,
            "", context
        ) as String

        val cartId = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.CARTID,
            "", context
        ) as String

        // addProperty replaces any member of the same name the caller already set.
        logJsonObject.addProperty("deviceId", deviceId)
        logJsonObject.addProperty("cartId", cartId)

        logJsonObject.addProperty("deviceType", ApiUtils.DEVICETYPE + "2.6.44175(44492)")

        //** If request uploadLogsData then also add device details in log json end ****

        var logString  = logJsonObject.toString()
        // A 12,000-character record is cut to its first 10,995 characters; one of exactly 11,000
        // is sent whole.
        if(logString.length>11000){
            logString =   logString.substring(0, 10995)
        }

        //This api will cause recursion issue if the exception occur here always. So case we need to avoid.
        if(!logString.contains("addlogs", true)) {
            // Builds a fresh client and service for each upload.
            val postRef = getRetrofitApiService(ApiUtils.TJC_BASE_URL).uploadLogsData(
                TjcDomainRepository.LogsRequestModel(
                    logString
                )
            )
            addRetrofitCalls(
                postRef,
                this,
                "UploadLogs"
            )
        }
    }

    /**
     * Only the LOGIN tag is handled; results for any other tag, such as a successful UploadLogs
     * call, are ignored.
     */
    override fun onReceiveResult(request: String, response: Response<*>) {
        if (request == Request.LOGIN) {
            // The body is read as LoginModel, parsing it first if it came back as a String.
            val mLoginModel = dataConvertor<LoginModel>(response, LoginModel::class.java)


            // Nothing is saved and nothing is resent unless loginInformation exists and its status
            // is true.
            if (mLoginModel.loginInformation?.status == true) {
                // userId and amsCustomerId come from response headers, not the body; a missing
                // header gives null, which is what gets saved.
                val userId = response.headers().get("userId")
                val amsCustomerId = response.headers().get("amsCustomerId")
                // Each save is skipped when the application context is null.
                if (MultiDexApplication.appContext != null) StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.USERID,
                    userId, MultiDexApplication.appContext!!
                )
                if (MultiDexApplication.appContext != null) StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.AMSCUSTOMERID,
                    amsCustomerId, MultiDexApplication.appContext!!
                )
                if (MultiDexApplication.appContext != null) StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.AUTHTOKEN,
                    mLoginModel.loginInformation?.authToken, MultiDexApplication.appContext!!
                )
                // Runs after the saves because callExpiredTokenApi reads the auth token, user id
                // and customer id back from preferences.
                callExpiredTokenApi()
            }

        }
    }

    /**
     * Receives errors for every call this object listens to, including login and log uploads.
     * Observable ignores notifyObservers unless setChanged was called first.
     */
    override fun onReceiveError(request: String, error: String) {
        setChanged()
        notifyObservers(ErrorHandler(0, error, request))
    }

    /**
     * Reads the shared values up front, even those only some branches use, then builds the call
     * chosen by requestToken. The call goes to apiResponseListenerToken under the same tag, so the
     * original caller gets the response as if it came from its own request.
     */
    @Throws(JSONException::class)
    fun callExpiredTokenApi() {
        val xAppKey = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.XAPPKEY,
            "", context
        ) as String
        val authToken = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.AUTHTOKEN,
            "", context
        ) as String
        val contentType = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.CONTENT_TYPE,
            "", context
        ) as String
        val cartId = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.CARTID,
            "", context
        ) as String
        val userId = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.USERID,
            "", context
        ) as String
        val amsCustomerId = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.AMSCUSTOMERID,
            "", context
        ) as String
        // Reads the same key as amsCustomerId, so both hold the same value.
        val amsCustomerIdProfile = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.AMSCUSTOMERID,
            "", context
        ) as String
        val customerCode = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.CUSTOMERCODE,
            "", context
        ) as String
        val email = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.USEREMAIL,
            "", context
        ) as String

        // A new service is built here for every resend.
        val mServiceCall = getRetrofitApiService(ApiUtils.TJC_BASE_URL)

        // There is no else branch, so a null or unknown tag sends nothing.
        when (requestToken) {
            Request.LIKELIST -> {
                val likeListResponseCall = mServiceCall.getLikeListResponse(ApiUtils.LIKELIST_NEW)!!
                // The call is built before this check, so it is still created when nothing will be
                // enqueued.
                if (apiResponseListenerToken != null && requestToken != null) {
                    addRetrofitCalls(
                        likeListResponseCall,
                        apiResponseListenerToken!!,
                        requestToken!!
                    )
                }
            }
            Request.GETCART -> {
                val getCartInfoCall = mServiceCall.getCartInfo(ApiUtils.CARTINFO, cartId)!!
                if (apiResponseListenerToken != null && requestToken != null) {
                    addRetrofitCalls(getCartInfoCall, apiResponseListenerToken!!, requestToken!!)
                }
            }
            Request.CARTINFORMATIONRESPONSE -> {
                val getCartInfoCall = mServiceCall.getShoppingBagCartInfo(ApiUtils.CARTINFO, cartId, false)!!
                if (apiResponseListenerToken != null && requestToken != null) {
                    addRetrofitCalls(getCartInfoCall, apiResponseListenerToken!!, requestToken!!)
                }
            }
            Request.EDITPROFILE -> {
                val getAccountProfileCall = mServiceCall.getAccountProfile(
                    amsCustomerIdProfile,
                    customerCode,
                    email,
                    ApiUtils.EDITPROFILE
                )!!
                if (apiResponseListenerToken != null && requestToken != null) {
                    addRetrofitCalls(
                        getAccountProfileCall,
                        apiResponseListenerToken!!,
                        requestToken!!
                    )
                }
            }
            // The order id saved earlier is appended to the order-details path.
            Request.ORDERHISTORYDETAILS -> {
                val orderHistoryDetailID = StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.ORDERHISTORYDETAILSID,
                    "", context
                ) as String
                val getOrderDetailCall = mServiceCall.getOrderDetails(
                    amsCustomerId,
                    customerCode,
                    ApiUtils.ORDERHISTORYDETAILS + orderHistoryDetailID,
                    2
                )!!
                if (apiResponseListenerToken != null && requestToken != null) {
                    addRetrofitCalls(
                        getOrderDetailCall,
                        apiResponseListenerToken!!,
                        requestToken!!
                    )
                }
            }
            // Re-reads the customer values from the same keys, shadowing the outer locals. The
            // page size defaults to 10 when none is stored.
            Request.ORDERHISTORY -> {
                val pastORCurrent = StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.ORDERHISTORYPAGE,
                    "", context
                ) as Int
                val orderHistoryType = StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.ORDERHISTORYTYPE,
                    "", context
                ) as String
                val orderHistoryCount = StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.ORDER_HISTORY_COUNT,
                    10, context
                ) as Int
                val amsCustomerId = StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.AMSCUSTOMERID,
                    "", context
                ) as String
                val customerCode = StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.CUSTOMERCODE,
                    "", context
                ) as String
                val customerNo = StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.CUSTOMERNO,
                    "", context
                ) as String
                val email = StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.USEREMAIL,
                    "", context
                ) as String
                val getOrderHistoryResponseCall = mServiceCall?.getOrderHistory(
                    amsCustomerId, customerCode, customerNo, email,
                    ApiUtils.ORDERHISTORY, orderHistoryType, pastORCurrent,
                    orderHistoryCount, 2
                )!!
                if (apiResponseListenerToken != null && requestToken != null) {
                    addRetrofitCalls(
                        getOrderHistoryResponseCall,
                        apiResponseListenerToken!!,
                        requestToken!!
                    )
                }
            }
            Request.ADDRESSLIST -> {
                val addressListResponseCall = mServiceCall.getAddress(ApiUtils.ADDRESSLIST)!!
                if (apiResponseListenerToken != null && requestToken != null) {
                    addRetrofitCalls(
                        addressListResponseCall,
                        apiResponseListenerToken!!,
                        requestToken!!
                    )
                }
            }
            Request.CHECKOUTINFO -> {
                val getCheckoutInfoCall = mServiceCall.getCheckoutInfo(ApiUtils.CHECKOUTINFO, cartId)!!
                if (apiResponseListenerToken != null && requestToken != null) {
                    addRetrofitCalls(
                        getCheckoutInfoCall,
                        apiResponseListenerToken!!,
                        requestToken!!
                    )
                }
            }
            // The body is a JSON string with one productId field, built with org.json. Headers are
            // passed to the service method directly.
            Request.POSTLIKELIST -> {
                val likeListIDToken = StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.LIKELISTIDTOKEN,
                    "", context
                ) as String
                val jsonObject = JSONObject()
                jsonObject.put("productId", likeListIDToken)
                val postLikeListCall = mServiceCall.likeProduct(
                    ApiUtils.LIKELIST_NEW, xAppKey, contentType,
                    authToken, userId, jsonObject.toString()
                )!!
                if (apiResponseListenerToken!= null && requestToken != null) addRetrofitCalls(postLikeListCall, apiResponseListenerToken!!, requestToken!!)
            }
            Request.RABIDCOUNT -> {
                val raBidCountInformationModel = mServiceCall.getRABidCountData(ApiUtils.RABIDCOUNT)!!
                if (apiResponseListenerToken!= null && requestToken != null) addRetrofitCalls(raBidCountInformationModel, apiResponseListenerToken!!, requestToken!!)
            }
            // Sends the three stored update values for the product, warranty and quantity fields
            // alongside the session headers.
            Request.CARTUPDATERESPONSE -> {
                val shoppingBagUpdateIdToken = StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.SHOPPINGBAGUPDATEPRODUCTID,
                    "", context
                ) as String
                val shoppingBagUpdateWarrantyIdToken = StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.SHOPPINGBAGUPDATEWARRANTYID,
                    "", context
                ) as String
                val shoppingBagUpdateValuesToken = StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.SHOPPINGBAGUPDATEVALUES,
                    "", context
                ) as String
                val shoppingCartInfoResponseCall =
                    mServiceCall.updateShoppingCartInfo(
                        ApiUtils.CARTINFO,
                        xAppKey,
                        contentType,
                        authToken,
                        userId,
                        cartId,
                        shoppingBagUpdateIdToken,
                        shoppingBagUpdateWarrantyIdToken,
                        shoppingBagUpdateValuesToken
                    )!!
                if (apiResponseListenerToken!= null && requestToken != null) addRetrofitCalls(
                    shoppingCartInfoResponseCall,
                    apiResponseListenerToken!!,
                    requestToken!!
                )
            }
            // The order request is stored in preferences as JSON and rebuilt with Gson; a null
            // parse result makes !! throw out of this method.
            Request.PLACEORDER -> {
                val placeOrderResponseModel = StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.PLACEORDERRESPONSEMODEL,
                    "", context
                ) as String
                val isTjcPlus = StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.PLACEORDERTJCPLUS,
                    "", context
                ) as String
                val placeOrderRequestModel = Gson().fromJson(
                    placeOrderResponseModel,
                    PlaceOrderRequestModel::class.java
                )
                val shoppingBagPlaceOrderResponseCall =
                    mServiceCall.placeOrderAPI(ApiUtils.PLACEORDER, cartId, amsCustomerId, isTjcPlus, placeOrderRequestModel!!)!!
                if (apiResponseListenerToken!= null && requestToken != null) addRetrofitCalls(
                    shoppingBagPlaceOrderResponseCall,
                    apiResponseListenerToken!!,
                    requestToken!!
                )
            }
            // Uses its own stored cart id, ADDPAYMENTCARTID, rather than CARTID.
            Request.ADDPAYMENTMETHOD -> {
                val paymentUserDetailsRegisterModel = StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.ADDPAYMENTRESPONSEMODEL,
                    "", context
                ) as String
                val paymentToken = StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.ADDPAYMENTID,
                    "", context
                ) as String
                val addPaymentCartId = StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.ADDPAYMENTCARTID,
                    "", context
                ) as String
                val addPaymentMethodRequestModelToken = Gson().fromJson(
                    paymentUserDetailsRegisterModel,
                    AddPaymentRequestModel::class.java
                )
                val updateRegisterModelResponseCall = mServiceCall.addPaymentMethod(
                    ApiUtils.ADDPAYMENTMETHOD, addPaymentCartId, paymentToken,
                    addPaymentMethodRequestModelToken!!
                )!!
                if (apiResponseListenerToken!= null && requestToken != null) addRetrofitCalls(
                    updateRegisterModelResponseCall,
                    apiResponseListenerToken!!,
                    requestToken!!
                )
            }
            // Shadows the outer cartId with a value read from the same key.
            Request.GETSAVEDCARDS -> {
                val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
                val savedCardsResponseCall = mServiceCall?.getSavedCards(ApiUtils.GETSAVEDCARDS, cartId)!!
                if (apiResponseListenerToken!= null && requestToken != null) addRetrofitCalls(
                    savedCardsResponseCall,
                    apiResponseListenerToken!!,
                    requestToken!!
                )
            }
            // Only the !! and the enqueue are inside the try, so a null model sends nothing
            // without any signal. A JSON syntax error from fromJson above is outside the try and
            // is not caught here.
            Request.UPDATECUSTOMERDETAILS -> {
                val updateCustomerDetailsModelRegisterModel = StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.UPDATECUSTOMERDETAILSMODEL,
                    "", context
                ) as String
                val updateCustomerDetailsModelRequestModelToken = Gson().fromJson(
                    updateCustomerDetailsModelRegisterModel,
                    UpdateCustomerDetailsRequestModel::class.java
                )
                try {
                    val updateCustomerDetailsModelResponseCall = mServiceCall?.updateCustomerDetails(
                        ApiUtils.UPDATECUSTOMERDETAILS, cartId,
                        updateCustomerDetailsModelRequestModelToken!!
                    )!!
                    if (apiResponseListenerToken!= null && requestToken != null) addRetrofitCalls(
                        updateCustomerDetailsModelResponseCall,
                        apiResponseListenerToken!!,
                        requestToken!!
                    )
                } catch (e: Exception) {
                }
            }
            // Same pattern as UPDATECUSTOMERDETAILS: parse errors are thrown from fromJson, while
            // a null model is silently skipped.
            Request.GIFTMESSAGE -> {
                val giftmessageRegisterModel = StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.GIFTMESSAGEREQUESTMODEL,
                    "", context
                ) as String
                val giftmessageRequestModelToken = Gson().fromJson(
                    giftmessageRegisterModel,
                    GiftMsgRequestModel::class.java
                )
                try {
                    val updateGiftMessageResponseCall = mServiceCall?.saveGiftMessage(
                        ApiUtils.GIFTMSG,
                        cartId,
                        amsCustomerId,
                        giftmessageRequestModelToken!!
                    )!!
                    if (apiResponseListenerToken!= null && requestToken != null) addRetrofitCalls(
                        updateGiftMessageResponseCall,
                        apiResponseListenerToken!!,
                        requestToken!!
                    )
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * INSTANCE is created when the companion initializes. Because it is a var and the getter reads
     * it each time, assigning a new object changes what instance and getInstance() return.
     */
    companion object{
        var INSTANCE = RetrofitConnect()
        val instance: RetrofitConnect
            /**
             * The custom JVM name keeps the property getter from clashing with the getInstance()
             * function below.
             */
            @JvmName("instanceValue") get() = INSTANCE

        fun getInstance(): RetrofitConnect = instance
    }

    /**
     * Dismisses the shared Constants.dialog if it is showing and always clears the reference, so
     * later checks see no dialog. Exceptions from dismissing are swallowed.
     */
    fun cancelProgressDialog(ctxt: Context?) {
        try {
            if (Constants.dialog != null) {
                if (Constants.dialog?.isShowing!!) {
                    Constants.dialog?.dismiss()
                }
                // Cleared even when the dialog was not showing, so a hidden dialog is dropped as
                // well.
                Constants.dialog = null
            }
        } catch (e: Exception) {
        }
    }
}
