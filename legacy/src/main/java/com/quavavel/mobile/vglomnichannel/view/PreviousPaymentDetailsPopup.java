/*
 * Shows a list of BudgetPayPaymentModel entries in a titleless dialog with an OK button that
 * closes it. createDialog inflates the layout and binds a vertical RecyclerView to a
 * PreviousPaymentListAdapter, and it must run before show.
 */
package com.quavavel.mobile.vglomnichannel.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.quavavel.mobile.vglomnichannel.R;
import com.quavavel.mobile.vglomnichannel.adapter.PreviousPaymentListAdapter;
import com.quavavel.mobile.vglomnichannel.model.BudgetPayPaymentModel;

import java.util.List;

/*
 * This class would create previous payment details dialog.
 */
public class PreviousPaymentDetailsPopup {
    private Dialog mDialog;
    private Context mContext;

    /**
     * No-title is requested before any content is set, as Android requires.
     */
    public PreviousPaymentDetailsPopup(Context context) {
        mContext = context;
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void createDialog(List<BudgetPayPaymentModel> paymentList) {
        mDialog.setContentView(R.layout.previous_payment_details_popup);
        RecyclerView previousPaymentRecyclerView = mDialog.findViewById(R.id.previous_payment_list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The list goes to the adapter as given; the rows come from the adapter, not from this
        // class.
        PreviousPaymentListAdapter mPreviousPaymentListAdapter = new PreviousPaymentListAdapter(mContext, paymentList);
        previousPaymentRecyclerView.setLayoutManager(mLayoutManager);
        previousPaymentRecyclerView.setAdapter(mPreviousPaymentListAdapter);
        Button dismissButton = mDialog.findViewById(R.id.previous_payment_ok_button);
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /*
     * Method which shows the previous payment dialog at full width.
     */
    public void show() {
        // Ignored while the dialog is already showing. Width fills the window and height wraps the
        // content, and the attributes are applied after show.
        if (!mDialog.isShowing()) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // When there is no window, the defaults of a new LayoutParams are used instead of the
            // current attributes.
            if (mDialog.getWindow() != null)
                params.copyFrom(mDialog.getWindow().getAttributes());
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mDialog.show();
            mDialog.getWindow().setAttributes(params);
        }
    }

    /**
     * Only closes the dialog; the content set by createDialog stays for the next show.
     */
    public void dismiss() {
        mDialog.dismiss();
    }
}
