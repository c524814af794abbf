/*
 * Builds three kinds of alert dialog, each themed with R.style.AlertDialog through a
 * ContextThemeWrapper and each with a title, a message and an OK button that calls a
 * DialogClickHandler. They differ in how they can be closed without OK and in call order: the
 * OK-cancel dialog dismisses before notifying, while the two OK-only dialogs notify before
 * dismissing.
 */
package com.quavavel.mobile.thejewelrychannel.tryon.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import com.quavavel.mobile.thejewelrychannel.R;

public class CommonAlertDialog {
    public static void showOkCancelDialog(Context context, String title, String message,
                                          final DialogClickHandler handler) {
        // Cancel has no listener, so it just closes the dialog and the handler is not called; the
        // handler must be non-null, as OK calls it directly.
        new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialog))
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        handler.onClickOk();
                    }
                })
                .create()
                .show();
    }

    /**
     * Single callback for the OK button; closing through cancel, the back key or an outside tap
     * does not reach it.
     */
    public interface DialogClickHandler {
        void onClickOk();
    }

    /**
     * The back key and outside taps can still close this dialog without calling the handler.
     */
    public static void showOkDialog(Context context, String title, String message,
                                    final DialogClickHandler handler) {
        new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialog))
                .setTitle(title)
                .setMessage(message)

                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        handler.onClickOk();
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * setCancelable(false) blocks the back key and outside taps, so OK is the user's only way to
     * close it.
     */
    public static void showOkNonCancellableDialog(Context context, String title, String message,
                                    final DialogClickHandler handler) {
        new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialog))
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        handler.onClickOk();
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

}
