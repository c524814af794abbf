package com.dorleza.ui.fragments.authentication

import com.dorleza.utils.CustomAlertDialog

/**
 * Both button callbacks ignore their value and take no action.
 */
class FingerprintSuccessAlertListener : CustomAlertDialog.DialogClickListener{

    override fun dialogNoBtnClicked(value: String?) {
        // no-op
    }

    /**
     * This method use to provide ok button click callback
     *
     * @param value text value
     */
    override fun dialogOkBtnClicked(value: String?) {
        // no-op
    }

}
