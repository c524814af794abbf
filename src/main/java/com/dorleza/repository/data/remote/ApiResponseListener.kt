package com.dorleza.repository.data.remote

import retrofit2.Response

/**
 * Both callbacks receive the same method code in request, so one listener can tell apart several
 * concurrent calls.
 */
interface ApiResponseListener {

    /**
     * Send api results
     *
     * @param request the api name (method code)
     * @param response value object result
     */
    fun onReceiveResult(request: String, response: Response<*>)

    /**
     * Send api error message
     *
     * @param request the api name (method code)
     * @param error   error message
     */
    fun onReceiveError(request: String, error: String)
}
