/*
 * Lets Retrofit send and receive plain String bodies. A String response body is read in full as
 * text, and a String request body is sent as text/plain. For any other type both methods return
 * null, so Retrofit moves on to the next registered converter factory.
 */
package com.dorleza.repository.data.remote.retrofit

import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class ToStringConverterFactory : Converter.Factory() {
    private val mediaType = "text/plain".toMediaTypeOrNull()

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        return if (String::class.java == type) {
            // string() reads the whole body into memory and closes it.
            Converter<ResponseBody, String> { value -> value.string() }
        } else null
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        return if (String::class.java == type) {
            object : Converter<String, RequestBody> {
                override fun convert(value: String): RequestBody {
                    return value.toRequestBody(mediaType)
                }
            }
        } else null
    }
}
