/*
 * Runs after the server responds and caches session cookies that AddCookiesInterceptor sends
 * later. It collects every response header whose name contains "C_" or "c_" and keeps the part of
 * each value before the first "; ". From those it takes the dwsid and morph_sessionId entries, and
 * server values override the ones already saved. The "Cookie" preference is then replaced by a set
 * holding only those one or two entries, so any other saved cookies are dropped. The response is
 * returned unchanged, and exceptions while caching are swallowed. The private helpers parse
 * "name=value" strings at their first '='.
 */
package com.dorleza.repository.data.remote.retrofit

import android.text.TextUtils
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.Preferences
import java.util.regex.Pattern
import okhttp3.Interceptor
import okhttp3.Response

class ReceivedCookiesInterceptor : Interceptor {

    @Throws(Exception::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The request is sent first, and only the response headers are read; an exception from
        // proceed itself is not caught here.
        val originalResponse = chain.proceed(chain.request())

        val cookies: MutableList<String> = mutableListOf<String>()
        try {
            val headers = originalResponse.headers
            val headersName = headers.names()

            for (headerName in headersName) {
                // The match can fall anywhere in the name, so a header such as "Sec_X" also
                // counts. The headers getter returns only the last value for a repeated name.
                if (headerName.contains("C_") || headerName.contains("c_")) {
                    cookies.add(headers[headerName].toString())
                }
            }

            // When no matching header arrives, the saved cookies are left untouched.
            if (cookies.isNotEmpty()) {
                var cookieSessionIdLocal = ""
                var cookieMorphSessionIdLocal = ""

                // The safe cast gives null if the stored set is not a HashSet; then only server
                // values can fill the two slots.
                val cookiePreferences: HashSet<String>? =
                    Preferences.getPreferences()?.getStringSet(
                        "Cookie",
                        HashSet()
                    ) as? HashSet<String>

                cookiePreferences?.let { cookies ->
                    LogDebugUtils.logDebug("ReceivedCookies", "Start For Local caching data")
                    // If several saved entries share a prefix, the one iterated last wins.
                    cookies.forEach { cookie ->
                        LogDebugUtils.logDebug("ReceivedCookies", "Local data is $cookie")
                        if (cookie.startsWith("dwsid") || cookie.startsWith("morph_sessionId")) {
                            LogDebugUtils.logDebug("ReceivedCookies=", "Found Local data")
                            LogDebugUtils.logDebug("ReceivedCookies=", cookie)
                            if (cookie.startsWith("dwsid")) {
                                cookieSessionIdLocal = cookie
                            } else if (cookie.startsWith("morph_sessionId")) {
                                cookieMorphSessionIdLocal = cookie
                            }
                        }
                    }
                }

                LogDebugUtils.logDebug("ReceivedCookies", "Start For Server caching data")
                // This loop runs after the saved values are read, so server cookies take priority.
                // For example, saved "dwsid=old" and a header "dwsid=new; Path=/" leave
                // cookieSessionIdLocal as "dwsid=new".
                cookies.forEach{ headerValue ->
                    val cookie = filterCookie(headerValue)
                    LogDebugUtils.logDebug("ReceivedCookies", "server data is $cookie")

                    if (cookie.startsWith("dwsid")) {
                        LogDebugUtils.logDebug("ReceivedCookies=", "found server data is $cookie")
                        cookieSessionIdLocal = cookie
                    } else if (cookie.startsWith("morph_sessionId")) {
                        LogDebugUtils.logDebug("ReceivedCookies=", "found server data is $cookie")
                        cookieMorphSessionIdLocal = cookie
                    }
                }

                val cookieCached = HashSet<String>()
                if(cookieSessionIdLocal != ""){
                    cookieCached.add(cookieSessionIdLocal)
                }
                if(cookieMorphSessionIdLocal != ""){
                    cookieCached.add(cookieMorphSessionIdLocal)
                }

                // When neither cookie was found anywhere, the saved set is kept as it is.
                if (cookieCached.size > 0)  {
                    // The non-null assertion throws if no editor is available, and the catch below
                    // swallows that exception, so nothing is saved.
                    Preferences.getPreferenceEditor()!!.putStringSet("Cookie", cookieCached).apply()
                }
            }

        } catch (ignored: Exception) { }
        return originalResponse
    }

    /**
     * A cookie counts as expired only when the fixed date text appears somewhere in the string.
     */
    private fun isExpiredCookie(cookie: String): Boolean {
        return cookie.contains("01-Jan-1970")
    }

    /**
     * Removes the first saved cookie whose name matches the name of [deletedCookie].
     */
    private fun deleteSavedCookies(savedCookie: ArrayList<String>, deletedCookie: String) {
        // Replacing the first '=' with '|' and splitting on the quoted '|' isolates the name; for
        // example, "dwsid=a=b" gives the key "dwsid".
        val replacedCookie = deletedCookie.replaceFirst("=", "|")
        val splitKeyAndValue = replacedCookie.split(Regex(Pattern.quote("|")), 2)
            .toTypedArray()
        val key = splitKeyAndValue[0]
        for (i in savedCookie.indices) {
            var savedEntry = savedCookie.get(i)
            savedEntry = savedEntry.replaceFirst("=", "|")
            // Limit 0 splits at every '|', but only the first piece, the name, is compared.
            val splitKey = savedEntry.split(Regex(Pattern.quote("|")), 0)
                .toTypedArray()
            if (splitKey[0] == key) {
                // Stopping right after the removal removes a single match and keeps the loop from
                // indexing into the shortened list.
                savedCookie.removeAt(i)
                break
            }
        }
    }

    /**
     * Merges new cookies over saved ones by name. Saved entries are parsed into a map, each new
     * cookie overwrites the value for its name, and the map is rebuilt into "name=value" strings.
     * For example, saved ["a=1","b=2"] and new ["a=3"] give {"a=3","b=2"}.
     */
    private fun replaceCookie(
        savedCookie: List<String>,
        newCookies: List<String>
    ): HashSet<String> {

        val savedCookieHashMap: MutableMap<String, String> = HashMap()
        val real_cookies = HashSet<String>()
        if (savedCookie.isNotEmpty()) {
            savedCookieHashMap.putAll(convertToMap(savedCookie))
        }
        val cookieSize = newCookies.size

        for (i in 0 until cookieSize) {
            val cookie = newCookies[i]
            val replacedCookie = cookie.replaceFirst("=", "|")
            val keyAndValuePair = replacedCookie.split(Regex(Pattern.quote("|")), 2)
                .toTypedArray()
            val valueSize = keyAndValuePair.size
            var values = ""
            // A cookie with no '=' gets an empty value; for example, "flag" comes back as "flag=".
            if (valueSize > 1) {
                values = keyAndValuePair[1]
            }
            // an empty array means that there are no cookies
            if (keyAndValuePair.isNotEmpty()) {
                savedCookieHashMap[keyAndValuePair[0]] = values
            }
        }
        for (key in savedCookieHashMap.keys) {
            val strCookie = key + "=" + savedCookieHashMap[key]
            // Entries with an empty name, from input such as "=x", are left out of the result.
            if (!TextUtils.isEmpty(key)) {
                real_cookies.add(strCookie)
            }
        }
        return real_cookies
    }

    /**
     * Uses the same first-'=' parsing as replaceCookie, and a later duplicate name overwrites an
     * earlier one.
     */
    private fun convertToMap(cookies: List<String>): HashMap<String, String> {
        val cookieHashMap = HashMap<String, String>()

        val cookieSize = cookies.size
        for (i in 0 until cookieSize) {
            val cookie = cookies[i]
            val replacedCookie = cookie.replaceFirst("=", "|")
            val keyAndValuePair = replacedCookie.split(Regex(Pattern.quote("|")), 2)
                .toTypedArray()
            val valueSize = keyAndValuePair.size
            var values = ""
            if (valueSize > 1) {
                values = keyAndValuePair[1]
            }
            // An empty array means that there are no cookies
            if (keyAndValuePair.isNotEmpty()) {
                cookieHashMap[keyAndValuePair[0]] = values
            }
        }

        return cookieHashMap
    }

    private fun filterCookie(cookie: String): String {
        return if (!TextUtils.isEmpty(cookie)) {
            // Keeps the name=value part before the first "; ". A value with no attributes, such as
            // "dwsid=abc", splits into one piece and so gives an empty string, which the caller
            // then ignores.
            val cookieArray = cookie.split("; ".toRegex(), limit = 0).toTypedArray()
            if (cookieArray.size > 1) {
                cookieArray[0]
            } else {
                ""
            }
        } else {
            ""
        }
    }

}
