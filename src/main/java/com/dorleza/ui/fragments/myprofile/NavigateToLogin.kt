package com.dorleza.ui.fragments.myprofile

import com.dorleza.R
import com.dorleza.utils.Constants

// Closes the progress dialog and sends the user to the login screen.
internal fun UpdateProfile.navigateToLogin() {
    // getInstance() may return null; then the dialog is left alone and only the navigation runs.
    Constants.getInstance()?.cancelProgressDialog()
    navController.navigate(R.id.loginFragment)
}
