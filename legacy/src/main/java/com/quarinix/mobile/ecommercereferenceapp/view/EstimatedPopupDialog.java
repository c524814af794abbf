/*
 * Title-less dialog that shows an optional title and a message with a close button. Close taps and
 * dismissals are reported to a PopupDialogListener. createDialog fills the layout and attaches the
 * listeners, and show then displays it. A dismissal from any source reports onDismissDialog.
 */
package com.quarinix.mobile.ecommercereferenceapp.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;

public class EstimatedPopupDialog {
    Context mContext;
    Dialog mDialog;
    EstimatedPopupDialog.PopupDialogListener mListener;

    public EstimatedPopupDialog(Context context) {
        this.mContext = context;
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Create the dialog for show in the screen.
     * @param title of the message
     * @param msg content to show in the popup
     */
    public void createDialog(String title, String msg) {
        mDialog.setContentView(R.layout.popup_dialog_estimated_layout);

        TextView titleTv = (TextView) mDialog.findViewById(R.id.popup_dialog_title);
        TextView descriptionTv = (TextView) mDialog.findViewById(R.id.popup_dialog_message);
        final ImageView closeButton = (ImageView) mDialog.findViewById(R.id.popup_dialog_close);

        // TextUtils.isEmpty treats null and "" alike, so either one leaves the title text
        // unchanged and hides the title view.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }

        titleTv.setVisibility(!TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);

        // An empty or null message leaves the message view with its text from the layout rather
        // than blanking it.
        if (!TextUtils.isEmpty(msg)) {
            descriptionTv.setText(msg);
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing with the button reports onCloseButtonClicked here and onDismissDialog
                // through the dismiss listener.
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.onCloseButtonClicked();
                }
            }
        });

        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mListener != null) {
                    mListener.onDismissDialog();
                }
            }
        });
    }

    /**
     * Show the dialog in the screen
     */
    public void show() {
        // Ignored while the dialog is already visible.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * Hide the dialog
     */
    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * Every callback reads mListener when it fires, so replacing the listener affects all later
     * callbacks.
     */
    public void setOnPopupDialogListener(EstimatedPopupDialog.PopupDialogListener listener) {
        mListener = listener;
    }

    public interface PopupDialogListener {
        void onCloseButtonClicked();

        void onDismissDialog();
    }
}
