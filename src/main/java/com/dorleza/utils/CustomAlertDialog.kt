/*
 * Shows a single app-wide alert dialog built from a layout. Each call replaces the dialog held in
 * the object, fills in the title, message and button texts, and hides any parts whose text is
 * empty. Each button calls the listener with an empty string and then dismisses its own dialog.
 */
package com.dorleza.utils

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.dorleza.R

/**
 * Custom alert dialog with a title, message, positive and negative button texts,
 * cancelable flag, message gravity and optional image.
 */
object CustomAlertDialog {
    /**
     * Holds the most recently shown dialog; each call replaces it, and the button handlers dismiss
     * the dialog they belong to.
     */
    @get:JvmName("dialogValue")
    var dialog: Dialog? = null

    /**
     * The property getter is renamed on the JVM so it does not clash with this explicit getDialog.
     */
    fun getDialog(): Dialog? = dialog

    /**
     * Both callbacks currently always receive an empty string.
     */
    interface DialogClickListener {
        fun dialogOkBtnClicked(value: String?)
        fun dialogNoBtnClicked(value: String?)
    }

    fun showAlertDialog(
        context: Context?,
        title: String?,
        message: String?,
        positiveBtnText: String?,
        negativeBtnText: String?,
        cancelable: Boolean,
        gravity: Boolean,
        showImage: Boolean,
        dialogClickListener: DialogClickListener
    ) {
        // A null context throws here, before anything is shown.
        dialog = Dialog(context!!, R.style.Theme_AppCompat_DayNight_Dialog_Alert)
        dialog?.apply {
            // The title feature must be removed before setContentView adds content to the window.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_alertbox)
            setCancelable(cancelable)
            setCanceledOnTouchOutside(false)
            // A transparent window background lets the layout's own background and shape show
            // through.
            window!!.decorView.setBackgroundResource(android.R.color.transparent)

            val tvTitle: TextView = findViewById(R.id.tv_title)
            val titleDivider: View = findViewById(R.id.view)
            val tvMessage: TextView = findViewById(R.id.tv_alert_message)
            val imgAlert: ImageView = findViewById(R.id.img_alert)
            val btnOk: Button = findViewById(R.id.btn_ok)
            val btnCancel: Button = findViewById(R.id.btn_cancel)
            val frameLayout: FrameLayout = findViewById(R.id.framelayout)

            // Only an empty string hides the title; a null title keeps an empty title view
            // visible.
            if(title==""){
                tvTitle.visibility = View.GONE
                titleDivider.visibility = View.GONE
            } else{
                tvTitle.visibility = View.VISIBLE
                titleDivider.visibility = View.VISIBLE
                tvTitle.text = title

            }

            tvMessage.text = message

            btnOk.text = positiveBtnText

            btnCancel.text = negativeBtnText

            if (gravity) {
                tvMessage.gravity = Gravity.CENTER
            }


            // If either button text is empty, that button and the frame layout are hidden. Null
            // text is not treated as empty.
            if (negativeBtnText == "") {
                btnCancel.visibility = View.GONE
                frameLayout.visibility = View.GONE
            }
            if (positiveBtnText == "") {
                btnOk.visibility = View.GONE
                frameLayout.visibility = View.GONE
            }

            if(showImage){
                imgAlert.visibility = View.VISIBLE
            }else{
                imgAlert.visibility = View.GONE
            }

            btnOk.setOnClickListener {
                // The listener runs before dismiss, while the dialog is still showing.
                dialogClickListener.dialogOkBtnClicked("")
                dismiss()
            }


            btnCancel.setOnClickListener {
                dialogClickListener.dialogNoBtnClicked("")
                dismiss()
            }
            // Nothing is shown until every view and listener has been set.
            show()
        }
    }

}
