/*
 * Wraps Google Sign-In: it builds a client that requests an ID token and email, launches the
 * sign-in screen, and turns the returned account into a callback carrying the external id, email
 * and names. All state lives in this object, so initilizeAuthentication must run before
 * googleSignIn, or that call does nothing. The host activity must forward its result to
 * onActivityResult. That method installs the callback it is given, replacing the one stored by
 * googleSignIn, handles the finished task synchronously, then clears it.
 */
package com.dorleza.utils

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.dorleza.R

object GoogleSigninUtil {
    /**
     * Only results with this request code are handled; onActivityResult ignores any other code
     * without calling back.
     */
    const val RC_SIGN_IN = 9001

    private var googleSignInClient: GoogleSignInClient? = null
    private var googleSignInResponseCallback: GoogleSignInResponseCallback? = null


    /**
     * Calling this again replaces the client; the ID token is requested for the web client id held
     * in string resources.
     */
    fun initilizeAuthentication(activity: FragmentActivity) {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(activity.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(activity, gso)

    }

    fun googleSignIn(
        activity: Activity,
        googleSignInResponseCallback: GoogleSignInResponseCallback,
    ) {
        // Without a client no intent is launched and the callback is not stored.
        googleSignInClient?.let {
            this.googleSignInResponseCallback =
                googleSignInResponseCallback
            val signInIntent = it.signInIntent
            activity.startActivityForResult(signInIntent, RC_SIGN_IN)
        }
    }

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        googleSignInResponseCallback: GoogleSignInResponseCallback,
    ) {
        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        // it goes to the screen that receives it, and no screen is held once it has its answer.
        if (requestCode == RC_SIGN_IN) {
            this.googleSignInResponseCallback = googleSignInResponseCallback
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
            this.googleSignInResponseCallback = null
        }
    }

    private val TAG = "GoogleSignin"
    /**
     * A failed task makes getResult throw ApiException, which is reported as a null account. A
     * successful task with a null account produces no callback at all.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            LogDebugUtils.logDebug(TAG, "handleSignInResult")
            val account = completedTask.getResult(ApiException::class.java)
            LogDebugUtils.logDebug(TAG, "handleSignInResult 11 ")
            account?.let {
                updateUI(it)
            }

        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            LogDebugUtils.logDebug(TAG, "handleSignInResult:error " + e)
            updateUI(null)
        }

    }

    private fun updateUI(account: GoogleSignInAccount?) {
        try {
            if (account != null) {
                var firstName = account.givenName
                var lastName = account.familyName
                var googleExternalId = account.id
                var email = account.email

                // Fills a missing name from the other one: givenName "Ana" with familyName null
                // gives "Ana" and "Ana", and two missing names give two empty strings.
                if (firstName.isNullOrEmpty() && lastName.isNullOrEmpty()) {
                    firstName = ""
                    lastName = ""
                } else if (firstName.isNullOrEmpty()) {
                    firstName = lastName
                } else if (lastName.isNullOrEmpty()) {
                    lastName = firstName
                }
                googleSignInResponseCallback?.onReceiveGoogleSsoResponse(
                    googleExternalId,
                    email,
                    firstName,
                    lastName
                )
            } else {
                googleSignInResponseCallback?.onReceiveGoogleSsoResponseError("AccountInfo null")
            }
        } catch (e: Exception) {
            LogDebugUtils.logErrorStackTrace(e)
            googleSignInResponseCallback?.onReceiveGoogleSsoResponseError(e.toString())
        }
    }


    fun logoutFromGoogle() {
        // Does nothing when initilizeAuthentication never ran; the returned task is not awaited.
        googleSignInClient?.signOut()
    }

    interface GoogleSignInResponseCallback {
        fun onReceiveGoogleSsoResponse(
            googleExternalId: String?,
            email: String?,
            firstName: String?,
            lastName: String?
        )

        fun onReceiveGoogleSsoResponseError(error: String?)
    }

}
