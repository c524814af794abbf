/*
 * Shows an app-update prompt with an update button and a "maybe later" link that appears only when
 * the dialog is cancelable. Either tap reports to DialogClickListener with an empty string and
 * then dismisses the dialog. The dismiss listener resets the shared reference.
 */
package com.dorleza.utils

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.TextView
import com.dorleza.R
import com.dorleza.widgets.AppButtonOpensansSemiBold

/**
 * Holds only the dialog from the latest showAlertDialog call, until it is dismissed.
 */
object CustomAppUpdateAlertDialog {

    var dialog: Dialog? = null

    public fun showAlertDialog(
        context: Context?,
        cancelable: Boolean, dialogClickListener: DialogClickListener
    ) {

        dialog = Dialog(context!!, R.style.Theme_AppCompat_DayNight_Dialog_Alert)
        val current = dialog
        // The identity check keeps a late dismiss of an older dialog from clearing the reference
        // to a newer one.
        current?.setOnDismissListener { if (dialog === current) dialog = null }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.dialog_app_version_update)
        dialog?.setCancelable(cancelable)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window!!.decorView.setBackgroundResource(android.R.color.transparent)
        val tv_maybe_later:TextView = dialog!!.findViewById(R.id.tv_maybe_later) as TextView
        val btLiveBidNow:AppButtonOpensansSemiBold = dialog!!.findViewById(R.id.btLiveBidNow) as AppButtonOpensansSemiBold

        // A non-cancelable prompt hides the later link, so the update button is the only way out.
        if (!cancelable) {
            tv_maybe_later.visibility = View.GONE
        }
        else{
            tv_maybe_later.visibility = View.VISIBLE
        }

        // The listener runs before dismiss, so the dialog field still refers to this dialog during
        // the callback.
        btLiveBidNow.setOnClickListener {
            dialogClickListener.dialogOkBtnClicked("")
            dialog?.dismiss()
        }

        tv_maybe_later.setOnClickListener {
            dialogClickListener.dialogNoBtnClicked("")
            dialog?.dismiss()
        }
        dialog?.show()
    }

    interface DialogClickListener {

        fun dialogOkBtnClicked(value: String)

        fun dialogNoBtnClicked(value: String)
    }
}
