package com.dorleza.ui.fragments.reviewrating

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.TextView
import com.dorleza.R

/**
 * Asks where a review photo comes from: the camera or the gallery. The choice goes to the
 * listener; cancel only closes the dialog.
 */
object ImagePickerSelectionDialog {
    // The dialog shown last; each call replaces it, and it is cleared once dismissed.
    var dialog: Dialog? = null

    interface DialogClickListener {
        fun dialogSelectCameraClicked()
        fun dialogSelectGalleryClicked()
    }

    fun showImageSelectionDialog(context: Context?, dialogClickListener: DialogClickListener) {
        // Nothing to show on without a context, e.g. once the screen has been detached.
        if (context == null) return
        dialog = Dialog(context, R.style.Theme_AppCompat_DayNight_Dialog_Alert)
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_image_picker_selection)
            setCancelable(true)
            setOnDismissListener {
                if (dialog === this@apply) dialog = null
            }

            findViewById<TextView>(R.id.tv_select_camera).setOnClickListener {
                dismiss()
                dialogClickListener.dialogSelectCameraClicked()
            }
            findViewById<TextView>(R.id.tv_select_gallery).setOnClickListener {
                dismiss()
                dialogClickListener.dialogSelectGalleryClicked()
            }
            findViewById<TextView>(R.id.tv_select_cancel).setOnClickListener {
                dismiss()
            }
            show()
        }
    }
}
