/*
 * Attaches the cookies saved under the preference key "Cookie" to each outgoing request;
 * ReceivedCookiesInterceptor writes that key. Each saved cookie, plus two fixed entries, goes out
 * as its own header named "C_" followed by the cookie name. The entries whose text starts with
 * dwsid, channel, Device or morph_sessionId are joined with "; " into the Cookie header. An
 * exception while building headers is swallowed, and the request still proceeds with the headers
 * added up to that point.
 */
package com.dorleza.repository.data.remote.retrofit

import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.Preferences
import okhttp3.Interceptor
import okhttp3.Response

class AddCookiesInterceptor : Interceptor {

    @Throws(Exception::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        try {
            var cookiePreferences: HashSet<String>? =
                Preferences.getPreferences()?.getStringSet(
                    "Cookie",
                    HashSet()
                ) as? HashSet<String>
            // Copying into a new set means the add calls below change the copy rather than the set
            // instance returned by the preferences.
            cookiePreferences = cookiePreferences?.let { HashSet(it) }

            // If preferences or the stored set are unavailable, cookiePreferences is null: no C_
            // headers are added and the Cookie header is sent empty.
            cookiePreferences?.let { cookies ->
                cookies.add("channel=android")
                cookies.add("Device=Mobile")

                cookies.forEach { cookie ->
                    val nameAndValue = cookie.split(Regex("="), 2).toTypedArray()
                    if (nameAndValue.isNotEmpty()) {
                        builder.addHeader("C_${nameAndValue[0]}", cookie)
                    }
                }
            }

            val cookiesFiltered = StringBuilder()
            cookiePreferences?.let { cookies ->
                cookies.forEach { cookie ->
                    LogDebugUtils.logDebug(
                        "CookiesDuringAdd=",
                        cookie
                    )
                    if (cookie.startsWith("dwsid") || cookie.startsWith(
                            "channel") || cookie.startsWith("Device") || cookie.startsWith( "morph_sessionId")) {
                        cookiesFiltered.append(cookie)
                        cookiesFiltered.append("; ")
                    }
                }
            }

            var originalString = cookiesFiltered.toString()
            // HashSet order is unspecified, so the joined order can vary. For example, "dwsid=x;
            // channel=android; " ends in "; ", which is cut off to give "dwsid=x;
            // channel=android".
            var lastTwoChar = if (originalString.length > 2)
                originalString.substring(originalString.length - 2) else originalString

            if (lastTwoChar.equals("; ", ignoreCase = true)) {
                try {
                    originalString = cookiesFiltered.toString().substring(0, cookiesFiltered.toString().length - 2)
                } catch (ignored: Exception) {
                    System.gc()
                }
            }
            builder.addHeader("Cookie", originalString)

        } catch (ignored: Exception) {
        }
        return chain.proceed(builder.build())
    }
}
