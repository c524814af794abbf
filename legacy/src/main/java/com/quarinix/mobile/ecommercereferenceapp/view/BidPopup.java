/*
 * Wraps a title-less Dialog used to place a bid. createDialog sets the layout, looks up the views
 * and wires the buttons, and show fills in the price before displaying the dialog. Button taps
 * dismiss the dialog and then notify the BidPopupDialogListener, and every dismissal also reports
 * onDismissDialog. createDialog must run before show, because show writes into views that
 * createDialog looks up.
 */
package com.quarinix.mobile.ecommercereferenceapp.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;

public class BidPopup {
    Context mContext;
    Dialog mDialog;

    private EditText bidValue;
    private TextView bidValueInformation;
    LinearLayout linearLayout;

    private BidPopup.BidPopupDialogListener mListener;

    public BidPopup(Context context) {
        this.mContext = context;
        mDialog = new Dialog(mContext);
        // The no-title feature has to be requested before any content view is set, which is why it
        // is requested here rather than in createDialog.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Create a new dialog using the custom layout
     */
    public void createDialog() {
        mDialog.setContentView(R.layout.bid_now_popup);

        final ImageView closeButton = (ImageView) mDialog.findViewById(R.id.popup_dialog_close);
        final Button bidButton = (Button) mDialog.findViewById(R.id.bid_button);
        bidValue = (EditText) mDialog.findViewById(R.id.bid_value);
        bidValueInformation = (TextView) mDialog.findViewById(R.id.bid_text_information);
        linearLayout = (LinearLayout)mDialog.findViewById(R.id.bid_content_container);

        // Clearing the key listener leaves the information text readable but closed to typed
        // input.
        bidValueInformation.setKeyListener(null);

        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // This runs for every dismissal, including those caused by the two buttons, so a
                // button tap reports both its own callback and onDismissDialog.
                if (mListener != null) {
                    mListener.onDismissDialog();
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.onCloseButtonClicked();
                }
            }
        });

        bidButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.onBidButtonClicked();
                }
            }
        });
    }

    /**
     * Show the dialog in the screen
     */
    public void show(String priceFormatted) {
        // Does nothing when the dialog is already up or no price is given, so visible text is
        // never overwritten. With price "$10.00", the information line is bid_popup_info_text_one,
        // a space, "$10.00", a space, then bid_popup_info_text_two, and the input is prefilled
        // with "$10.00".
        if (!mDialog.isShowing() && priceFormatted != null) {
            bidValueInformation.setText(mContext.getString(R.string.bid_popup_info_text_one) + " " + priceFormatted + " " + mContext.getString(R.string.bid_popup_info_text_two));
            bidValue.setText(priceFormatted);
            mDialog.show();
        }
    }

    /**
     * Hide the dialog
     */
    public void dismiss() {
        mDialog.dismiss();
    }

    public void setOnPopupDialogListener(BidPopup.BidPopupDialogListener listener) {
        mListener = listener;
    }

    public interface BidPopupDialogListener {
        void onCloseButtonClicked();

        void onBidButtonClicked();

        void onDismissDialog();
    }
}
