/*
 * Shows a title-less dialog that lists the given strings. Item taps, close-button taps and every
 * dismissal are reported to a DropDownPopupDialogListener. createDialog sets the layout, adapter
 * and listeners, and must run before show for the list to appear. Selecting an item does not close
 * the dialog; the caller decides whether to call dismiss.
 */
package com.quarinix.mobile.ecommercereferenceapp.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.adapter.DropdownListAdapter;

public class DropDownPopupDialog {
    private Context mContext;
    private Dialog mDialog;

    private DropDownPopupDialogListener mListener;

    public DropDownPopupDialog(Context context) {
        this.mContext = context;
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Create a new dialog using the custom layout
     */
    public void createDialog(String[] list) {
        mDialog.setContentView(R.layout.dropdown_popup_dialog_layout);

        ListView listView = (ListView) mDialog.findViewById(R.id.popup_dialog_list);
        final ImageView closeButton = (ImageView) mDialog.findViewById(R.id.popup_dialog_close);

        // The adapter is built from the array passed in, so calling createDialog again replaces
        // both the content view and the list.
        final DropdownListAdapter listAdapter = new DropdownListAdapter(mContext, list);
        listAdapter.setNoHighlight(true);
        listView.setAdapter(listAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (mListener != null) {
                    // Passes the tapped row, the adapter's item at that position cast to String,
                    // and the position itself. The dialog stays open.
                    mListener.onItemClicked(view, (String) listAdapter.getItem(position), position);
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means onDismissDialog is also triggered through the dismiss
                // listener, in addition to onCloseButtonClicked.
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.onCloseButtonClicked();
                }
            }
        });

        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Runs for any dismissal, including the close button and dismiss().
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
        // Repeated calls are ignored while the dialog is visible.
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

    public void setOnPopupDialogListener(DropDownPopupDialogListener listener) {
        mListener = listener;
    }

    public interface DropDownPopupDialogListener {
        void onCloseButtonClicked();

        void onItemClicked(View view,String item, int position);

        void onDismissDialog();
    }
}
