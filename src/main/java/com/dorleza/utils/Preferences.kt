/*
 * Holds two private preference files in object fields, created on the first init call and kept for
 * the process, plus helpers for the default and named files. initPreferences must run before
 * getPreferenceEditor, preferences or clearPreferences have anything to work on. initpreferenceNew
 * must run before getPreferenceEditornew, which throws otherwise. Extension properties on
 * SharedPreferences write through editMe.
 */
package com.dorleza.utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.dorleza.criptoLib.CryptLib

object Preferences {


    private var sharedPreferences: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null



    fun defaultPreference(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun customPreference(context: Context, name: String): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun initPreferences(context: Activity) {
        // Only the first call opens the file; later calls, from any activity, keep the existing
        // instance and editor.
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("AppPreference", Context.MODE_PRIVATE)
            editor = context.getSharedPreferences("AppPreference", Context.MODE_PRIVATE).edit()
        }
    }
    fun clearPreferences(context: Activity?) {

        if (sharedPreferences != null) {
            // Assigning any lambda runs the clearValues setter, which removes every key and
            // applies; the assigned value itself is discarded.
            sharedPreferences?.clearValues = {}
        }
        // commit writes synchronously; without an editor from initPreferences nothing is removed.
        editor?.remove(ApiUtils.LAST_VISITED_DATA)?.commit()
    }

    private var sharedPreferencesnew: SharedPreferences? = null

    fun initpreferenceNew(context: Activity) {
        if (sharedPreferencesnew == null) {
            sharedPreferencesnew = context.getSharedPreferences("AppPreferencecallbacks", Context.MODE_PRIVATE)
        }
    }

    /**
     * Throws NullPointerException if initpreferenceNew has not run.
     */
    fun getPreferenceEditornew() = sharedPreferencesnew!!.edit()


    fun getPreferenceEditor() = sharedPreferences?.edit()

    /**
     * apply updates the in-memory values at once and writes to disk in the background.
     */
    fun SharedPreferences.editMe(operation:(SharedPreferences.Editor)->Unit) {
        val editMe = edit()
        operation(editMe)
        editMe.apply()
    }



    /**
     * A missing key reads as 0.
     */
    var SharedPreferences.username
        get() = getInt("USER_NAME", 0)
        set(value) {
            editMe {
                it.putInt("USER_NAME", value)
            }
        }

    /**
     * Stored encrypted, as StoreSharedPrefData stores its strings; a value saved in plain text
     * before reads back as it is.
     */
    var SharedPreferences.password
        get() = getString("USER_PASSWORD", "")?.let { CryptLib.decryptCipherTextWithRandomIV(it, null) }
        set(value) {
            editMe {
                it.putString("USER_PASSWORD", value?.let { CryptLib.encryptPlainTextWithRandomIV(it) })
            }
        }

    var SharedPreferences.clearValues
        get() = {}
        set(value) {
            editMe {
                it.clear()
            }
        }

    /**
     * JvmName keeps this getter's JVM name from clashing with getPreferences().
     */
    val preferences: SharedPreferences?
        @JvmName("preferencesValue") get() = sharedPreferences

    fun getPreferences():SharedPreferences?{
        return sharedPreferences
    }
    fun getPreferencesnew():SharedPreferences?{
        return sharedPreferencesnew
    }


}
