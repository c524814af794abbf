/*
 * Defines a Retrofit endpoint that POSTs a log request model to the "addlogs" path, plus a factory
 * that builds the client for it. create() sets up an OkHttp client with a logging interceptor that
 * logs nothing, the header interceptor and 180-second connect, write and read timeouts. It then
 * adds Gson conversion and the base URL from ApiUtils. HeadersInterceptor adds JSON Accept and
 * Content-Type headers to each request, and it turns an exception thrown during the call into a
 * made-up response.
 */
package com.dorleza.repository.data.remote

import com.dorleza.repository.TjcDomainRepository
import com.dorleza.utils.ApiUtils
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

interface TjcDomainService {

    /**
     * The call returns the raw Response, so callers check its status and read the body themselves;
     * the request model is turned into JSON by the Gson converter.
     */
    @POST("addlogs")
    suspend fun uploadLogsData(@Body logsApi: TjcDomainRepository.LogsRequestModel): Response<ResponseBody>

    companion object {
        fun create(): TjcDomainService {
            val loggingInterceptor = HttpLoggingInterceptor()
            // Level NONE keeps the interceptor in the chain but makes it print nothing.
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(HeadersInterceptor())
                .connectTimeout(180, TimeUnit.SECONDS)
                .writeTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .build()

            val retrofit: Retrofit = Retrofit.Builder()
                .baseUrl(ApiUtils.TJC_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build()

            return retrofit.create(TjcDomainService::class.java)
        }
    }

    class HeadersInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            var request = chain.request()
            try {
                request = request.newBuilder()
                    .addHeader("Accept", "application/json")
                    .addHeader("Content-Type", "application/json")
                    .build()
                // proceed sits inside the try, so network failures during the call are caught
                // below instead of reaching the caller as exceptions.
                return chain.proceed(request)
            } catch (e: Exception) {
                // The made-up response has code 999 and an empty body, so callers see an
                // unsuccessful Response rather than an exception.
                return okhttp3.Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(999)
                    .message("Unknown Error")
                    .body(ResponseBody.create(null, ""))
                    .build()
            }
        }
    }

}
