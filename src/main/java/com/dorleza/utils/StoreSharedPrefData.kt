/*
 * Keeps key-value settings in the app's private preferences file, named after the package, through
 * one shared instance. Writes go through a cached editor that savePrefValue creates, and encrypts
 * non-empty strings and enum names with CryptLib. Reads go through a separately cached
 * SharedPreferences that getPref or the cache sweep creates, and non-empty strings are decrypted
 * on the way out. All the remove and clear methods use the editor, so they do nothing until
 * savePrefValue has run at least once.
 */
package com.dorleza.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorleza.criptoLib.CryptLib

class StoreSharedPrefData {

    /**
     * Created only by savePrefValue and reused afterwards; every other method that writes reaches
     * it through a null-safe call.
     */
    private var editor: SharedPreferences.Editor? = null

    companion object {
        /**
         * Without this rename, the property's JVM getter would be named getINSTANCE and would
         * clash with the function below.
         */
        @get:JvmName("instanceValue")
        val INSTANCE: StoreSharedPrefData by lazy {
            StoreSharedPrefData()
        }

        fun getINSTANCE(): StoreSharedPrefData = INSTANCE
    }

    fun savePrefValue(
        key: String,
        value: Any?,
        context: Context
    ) {
        // Any exception, including the one from the else branch, is swallowed, so a failed save
        // leaves the file unchanged.
        try {
            if (editor == null) {
                editor = context.applicationContext.getSharedPreferences(
                    context.packageName,
                    Context.MODE_PRIVATE
                ).edit()
            }
            // A null value falls to the else branch and throws, so nothing is written for it.
            when (value) {
                is Boolean -> {
                    editor?.putBoolean(key, value)
                }

                is Int -> {
                    editor?.putInt(key, value)
                }

                is Float -> {
                    editor?.putFloat(key, value)
                }

                is Long -> {
                    editor?.putLong(key, value)
                }

                is String -> {
                    // Non-empty strings are stored encrypted
                    var stringValue = value
                    // An empty string is stored as-is, and getPref also returns empty strings
                    // unchanged, so the pair round-trips.
                    if (stringValue != "") stringValue = CryptLib.encryptPlainTextWithRandomIV(stringValue)
                    editor?.putString(key, stringValue)
                }

                is Enum<*> -> {
                    // Only the name is kept, so getPref later returns it as a decrypted String,
                    // not as the enum constant.
                    editor?.putString(key, CryptLib.encryptPlainTextWithRandomIV(value.name))
                }
                else -> {
                    throw RuntimeException("Attempting to save non-primitive preference")
                }
            }

            editor?.apply()
        } catch (e: Exception) {

        }
    }

    private fun deletePref(keyValue: String) {
        // The removal is applied at once; deleteOldCacheDataFromPreference calls this for each
        // matching key.
        editor?.remove(keyValue)?.apply()
    }

    fun clearPref() {
        // Each removal is committed on its own, so every key is written synchronously before the
        // next one is removed.
        editor?.remove(ApiUtils.TJCPLUSUSER)?.commit()
        editor?.remove(ApiUtils.AUTHTOKEN)?.commit()
        editor?.remove(ApiUtils.TOKEN)?.commit()
        editor?.remove(ApiUtils.CARTID)?.commit()
        editor?.remove(ApiUtils.USERID)?.commit()
        editor?.remove(ApiUtils.AMSCUSTOMERID)?.commit()
        editor?.remove(ApiUtils.USEREMAIL)?.commit()
        editor?.remove(ApiUtils.USERNAME)?.commit()
        editor?.remove(ApiUtils.PASSWORD)?.commit()
        editor?.remove(ApiUtils.LIVETVSKU)?.commit()
        editor?.remove(ApiUtils.LAST_VISITED_DATA)?.commit()
        editor?.remove(ApiUtils.CUSTOMERNO)?.commit()
        editor?.remove(ApiUtils.CARTTOTALPRODUCT)?.commit()
        editor?.remove(ApiUtils.ORDER_HISTORY_COUNT)?.commit()
        editor?.remove(ApiUtils.IS_SOCIAL_LOGIN)?.commit()
        editor?.remove(ApiUtils.SOCIAL_EXTERNAL_ID)?.commit()
        editor?.remove(ApiUtils.SOCIAL_PROVIDER_ID)?.commit()
        editor?.remove(ApiUtils.VISIT_ID)?.commit()
        editor?.remove(ApiUtils.HASHED_LOGIN)?.commit()

        editor?.remove(ApiUtils.SELECTEDROW)?.commit()
    }

    fun clearFilter() {
        editor?.remove("FILTERFROMCATEGORY")?.commit()
    }

    fun clearFPCfilterlist() {
        // Both removals are batched and then written by one asynchronous apply.
        editor?.remove("FILTERLIST")
        editor?.remove("CATEGORYSLECTEDFILTER")
        editor?.apply()
    }

    fun clearRAfilterlist() {
        editor?.remove("RAFILTERLIST")
        editor?.remove("RACATEGORYSLECTEDFILTER")
        editor?.apply()
    }

    fun clearSelectedpagination() {
        editor?.remove(ApiUtils.SELECTEDROW)?.commit()
        editor?.remove(ApiUtils.BIDHISTORYSELECTEDROW)?.commit()
    }

    fun clearBidhistorySelectedpagination() {
        editor?.remove(ApiUtils.BIDHISTORYSELECTEDROW)?.commit()
    }

    fun cancelProgress() {
        editor?.remove(ApiUtils.CANCEL_PROGRESS)?.commit()
    }

    fun clearServerTime() {
    }

    fun clearCartId() {
        editor?.remove(ApiUtils.CARTID)?.commit()
    }

    fun clearNavigationCount() {
        editor?.remove(ApiUtils.PAYNOWCOUNT)?.commit()
        editor?.remove(ApiUtils.ACTIVEBIDCOUNT)?.commit()
    }

    fun getPref(
        key: String,
        value: Any?,
        context: Context?
    ): Any? {
        System.gc()
        var storedValue: Any? = null
        // The reader is cached, so the context is only needed on the first call; a null context
        // before then leaves it null, and the default is returned.
        if (sharedPreferences == null)
            sharedPreferences = context?.applicationContext?.getSharedPreferences(
                context.packageName,
                Context.MODE_PRIVATE
            )

        storedValue = sharedPreferences?.all?.get(key)
        if (storedValue != null) {
            // Every non-empty String is decrypted, since savePrefValue stores such strings
            // encrypted; Boolean, Int, Float and Long values come back as stored.
            if (storedValue is String && storedValue != "")
                storedValue = CryptLib.decryptCipherTextWithRandomIV(
                    storedValue,
                    context?.applicationContext?.let { FirebaseAnalytics.getInstance(it) }
                )
        } else {
            // A missing key returns the caller's default; for example, getPref("k", 0, ctx) with
            // no "k" stored gives 0.
            storedValue = value
        }
        return storedValue
    }

    suspend fun deleteOldCacheDataFromPreference(context: Context?) {

        try {
            LogDebugUtils.logDebug("CacheData", "1111 ")
            if (sharedPreferences == null)
                sharedPreferences = context?.applicationContext?.getSharedPreferences(
                    context.packageName,
                    Context.MODE_PRIVATE
                )

            // This throws if no reader exists yet and the context is null; the catch below absorbs
            // it.
            val allEntries: Map<String, *> = sharedPreferences!!.all
            LogDebugUtils.logDebug("CacheData", "22222 ")

            for (entry in allEntries.entries) {
                val key = entry.key

                LogDebugUtils.logError("CacheData", "$key: ")

                if (key.startsWith("CATEGORIES_PLP") || key.startsWith("PDP_DATA") || key.startsWith(
                        "RA_PDP_DATA"
                    ) || key.startsWith("MISSED_AUCTION_DATA_") || key.startsWith("MISSED_BEAUTY_AUCTION_DATA_")
                ) {

                    // The removal goes through the editor, so keys are only deleted if
                    // savePrefValue has already created it.
                    deletePref(key)
                }

            }

        } catch (e: Exception) {

        }
    }

    private var sharedPreferences: SharedPreferences? = null
}
