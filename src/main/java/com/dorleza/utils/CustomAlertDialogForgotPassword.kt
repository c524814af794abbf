/*
 * Builds and shows a message dialog from one layout, with a title, a message, an optional image
 * and up to two buttons, and reports which button was tapped through DialogClickListener. A caller
 * passes every label and flag in a single showAlertDialog call. An empty label hides that button.
 * Each tap calls the listener first and then closes the dialog.
 */
package com.dorleza.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dorleza.R

/**
 * Holds only the dialog from the latest showAlertDialog call; each call replaces it, and the
 * button handlers dismiss the dialog they belong to.
 */
object CustomAlertDialogForgotPassword {

    var dialog: Dialog? = null

    public fun showAlertDialog(
        context: Context?, title: String?, message: String?, positiveBtnText: String, negativeBtnText: String,
        cancelable: Boolean,gravity: Boolean,showImage:Boolean, dialogClickListener: DialogClickListener
    ) {

        // The click handlers capture this local, not the dialog field, because a later call can
        // point the field at a newer dialog before these buttons are tapped.
        val current = Dialog(context!!, R.style.AlertDialogTheme)
        dialog = current
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.dialog_alert_box_resendemail)
        dialog?.setCancelable(cancelable)
        dialog?.setCanceledOnTouchOutside(false)
        // Clearing the window's decor background leaves only the layout's own drawn background
        // visible around the content.
        dialog?.window!!.decorView.setBackgroundResource(android.R.color.transparent)
        val title_view: TextView = dialog!!.findViewById(R.id.tv_title) as TextView
        val message_view: TextView = dialog!!.findViewById(R.id.tv_alert_message) as TextView
        title_view.text = title

        message_view.text = message
        // Only true changes the message gravity; false keeps whatever gravity the layout sets.
        if(gravity){
            message_view.gravity = Gravity.CENTER
        }
        val img_alert = dialog?.findViewById(com.dorleza.R.id.img_alert) as ImageView
        val btn_positive = dialog!!.findViewById(R.id.btn_ok) as TextView
        val btn_negative = dialog!!.findViewById(R.id.btn_cancel) as Button
        val frameLayout = dialog!!.findViewById(com.dorleza.R.id.framelayout) as FrameLayout
        // This assignment sets the paint flags to the underline flag alone, so no other flag stays
        // set on this view.
        btn_positive.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        // If either label is empty, the frame layout is hidden as well. For example, positive "OK"
        // with negative "" shows only the OK button and no frame.
        if (negativeBtnText.equals("")) {
            btn_negative.visibility = View.GONE
            frameLayout.visibility = View.GONE

        }

        if (positiveBtnText.equals("")) {
            btn_positive.visibility = View.GONE
            frameLayout.visibility = View.GONE

        }
        if(showImage){
            img_alert.visibility=View.VISIBLE
        } else{
            img_alert.visibility=View.GONE

        }
        // The text is set even on a hidden button, which has no visible effect.
        btn_positive.setText(positiveBtnText)
        btn_negative.setText(negativeBtnText)

        // The listener always receives an empty string, and it runs before the dialog is
        // dismissed.
        btn_positive.setOnClickListener {
            dialogClickListener.dialogOkBtnClicked("")
            current.dismiss()
        }

        btn_negative.setOnClickListener {
            dialogClickListener.dialogNoBtnClicked("")
            current.dismiss()
        }
        dialog?.show()
    }

    interface DialogClickListener {

        fun dialogOkBtnClicked(value: String?)

        fun dialogNoBtnClicked(value: String?)
    }

}
