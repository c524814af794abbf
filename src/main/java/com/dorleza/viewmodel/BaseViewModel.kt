package com.dorleza.viewmodel

import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.Error.Error
import com.dorleza.utils.Constants
import com.google.gson.Gson
import retrofit2.Response
import java.util.Observable

/**
 * Base of the screen view models. Observers (the fragments) receive each reply through
 * setChanged/notifyObservers.
 */
open class BaseViewModel : Observable() {

    /**
     * Gets the first look at every reply. A reply that carries the invalid-credentials error
     * (Constants.INVALID_EMAIL_PASSOWRD_ERROR_CODE) goes to the observers as that Error, which
     * sends the user back to login, and counts as handled: true is returned and the subclass does
     * not parse it. Any other reply returns false.
     */
    fun onReceiveSuccessResult(request: String, response: Response<*>): Boolean {
        val body = response.body() ?: return false
        val error: Error? = try {
            val json = if (body is String) body else Gson().toJson(body)
            RetrofitConnect.instance.gsonMapper()
                .fromJson(json, RetrofitConnect.ApiSuccessError::class.java)?.error
        } catch (e: Exception) {
            null
        }
        if (error != null && error.code == Constants.INVALID_EMAIL_PASSOWRD_ERROR_CODE) {
            setChanged()
            notifyObservers(error)
            return true
        }
        return false
    }
}
