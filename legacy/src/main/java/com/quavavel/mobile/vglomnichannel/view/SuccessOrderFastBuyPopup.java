/*
 * Shows an untitled dialog confirming a finished fast-buy order, with the detail text partly
 * underlined, the order number, a tappable receipt link and an OK button. Construct it, call
 * createDialog with the texts and link, then call show. The held Context supplies the localized
 * strings and launches the receipt viewer.
 */
package com.quavavel.mobile.vglomnichannel.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.TextView;

import com.quavavel.mobile.vglomnichannel.R;

public class SuccessOrderFastBuyPopup {

    private Context mContext;
    private Dialog mDialog;

    private OnDismissOrderConfirmPopUpListener onDismissOrderConfirmPopUpListener;

    public SuccessOrderFastBuyPopup(Context mContext) {
        this.mContext = mContext;
        this.mDialog = new Dialog(this.mContext);
        // Window features must be requested before setContentView, which createDialog calls later.
        this.mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Tao va setup dialog.
     * @param detailInfo Text hien thi chi tiet don hang.
     * @param orderNumber So don hang.
     * @param linkReceipt Link in hoa don.
     */
    public void createDialog(String detailInfo, String orderNumber, String linkReceipt) {
        this.mDialog.setContentView(R.layout.success_order_fast_buy_popup_layout);
        TextView detailInfoText = (TextView) this.mDialog.findViewById(R.id.success_order_popup_detail_info_text);
        TextView orderNumberText = (TextView) this.mDialog.findViewById(R.id.success_order_popup_order_number_text);
        TextView downloadReceiptText = (TextView) this.mDialog.findViewById(R.id.success_order_popup_download_receipt_text);
        Button okButton = (Button) this.mDialog.findViewById(R.id.popup_ok_button);
        // detailInfo must be non-null, since its length is read below.
        String detailInfoMessage = String.format(mContext.getString(R.string.success_order_fast_buy_popup_info_detail_order), detailInfo);

        // Underline the detail info inside the formatted message
        SpannableStringBuilder spannable = new SpannableStringBuilder(detailInfoMessage);
        // The underline covers the first match of detailInfo in the formatted message, e.g. "See
        // details here" with "details" gives start 4 and end 11.
        int startIndex = detailInfoMessage.indexOf(detailInfo);
        int endIndex = detailInfo.length() + startIndex;
        // With exclusive bounds, text inserted at either edge is not underlined.
        spannable.setSpan(new UnderlineSpan(), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        detailInfoText.setText(spannable, TextView.BufferType.SPANNABLE);

        orderNumberText.setText(String.format(mContext.getString(R.string.success_order_fast_buy_popup_order_number), orderNumber));

//        In hoá đơn
        downloadReceiptText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or malformed link makes the tap do nothing.
                if (URLUtil.isValidUrl(linkReceipt)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkReceipt));
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(intent);
                }
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs, and the listener is optional.
                mDialog.dismiss();
                if(onDismissOrderConfirmPopUpListener != null){
                    onDismissOrderConfirmPopUpListener.onDismissPopup();
                }

            }
        });

    }


    /**
     * Show dialog.
     */
    public void show() {
        // Calling show again while the dialog is visible does nothing.
        if (!this.mDialog.isShowing()) {
            this.mDialog.show();
        }
    }

    /**
     * Dismiss dialog.
     */
    public void dismiss() {
        this.mDialog.dismiss();
    }

    /**
     * The OK handler reads this field at click time, so it may be set before or after
     * createDialog.
     */
    public void setOnDismissOrderConfirmPopUpListener(OnDismissOrderConfirmPopUpListener onDismissOrderConfirmPopUpListener) {
        this.onDismissOrderConfirmPopUpListener = onDismissOrderConfirmPopUpListener;
    }

    /**
     * This fires only from the OK button, not from dismiss() or other ways of closing the dialog.
     */
    public interface OnDismissOrderConfirmPopUpListener {
        void onDismissPopup();
    }

}
