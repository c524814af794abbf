/*
 * Keeps one process-wide callback for Facebook sign-in results and declares its shape. The
 * callback receives either the profile fields on success or an error message.
 */
package com.dorleza.utils

import android.app.Activity

object FacebookSigninUtil {

    private var mFacebookSignInResponseCallback: FacebookSignInResponseCallback? = null
    fun callToFacebookLogin(activity: Activity) {

    }

    /**
     * Each registration replaces the previous callback, so only the latest listener is kept.
     */
    fun registerFbCallBack(facebookSignInResponseCallback: FacebookSignInResponseCallback){
        mFacebookSignInResponseCallback = facebookSignInResponseCallback
    }

    interface FacebookSignInResponseCallback {
        fun onReceiveFacebookSsoResponse(facebookExternalId: String?, email: String?, firstName: String?, lastName: String?)
        fun onReceiveFacebookSsoResponseError(error: String?)
    }
}
