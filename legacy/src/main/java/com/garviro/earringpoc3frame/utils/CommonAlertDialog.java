/*
 * Each show method builds an AlertDialog themed through R.style.AlertDialog, shows it at once and
 * returns nothing, so callers keep no handle to dismiss it. OK dismisses the dialog and then calls
 * the handler. getProgressDialog instead returns its dialog unshown, leaving show and dismiss to
 * the caller.
 */
package com.garviro.earringpoc3frame.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import com.garviro.earringpoc3frame.R;

/**
 * The dialogs of the earring try-on: OK/Cancel and OK questions, and the wait dialog shown while
 * images load.
 */
public class CommonAlertDialog {

    /**
     * Called only for the positive button; Cancel, back press and outside taps close the dialog
     * without reaching it.
     */
    public interface DialogClickHandler {
        void onClickOk();
    }

    public static void showOkCancelDialog(Context context, String title, String message,
                                          final DialogClickHandler handler) {
        // Wrapping the context applies the dialog style without altering the caller's own theme.
        new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialog))
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        // A null handler is not checked, so it fails only when OK is tapped.
                        handler.onClickOk();
                    }
                })
                .create()
                .show();
    }

    public static void showOkDialog(Context context, String title, String message,
                                    final DialogClickHandler handler) {
        new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialog))
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        // Dismissal comes first, so the handler can open another dialog without
                        // this one left on screen.
                        handler.onClickOk();
                    }
                })
                .create()
                .show();
    }

    public static ProgressDialog getProgressDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.service_progrees_bar_title));
        // Neither outside touches nor the back key can close it, so the caller must dismiss it
        // when the work ends.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }
}
