/*
 * Builds the app's dialogs: a non-cancelable progress spinner, two custom-layout dialogs whose
 * controls forward taps to caller-supplied Runnables, and AlertDialog prompts with one or two
 * buttons. Methods that return a Dialog do not show it, so the caller must call show(). The caller
 * must also dismiss it, because the custom dialogs' click handlers only run the Runnables and
 * never close the dialog. The showAlert variants show at once and cancel themselves before running
 * their callback.
 */
package com.garviro.earring.poc.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garviro.earring.poc.R;

public class DialogUtils {

    /**
     * The dialog comes back unshown. setCancelable(false) blocks back press and outside taps, so
     * only code calling dismiss() or cancel() can close it, as loadImage does on both its paths.
     */
    public static ProgressDialog getProgressDialog(Activity mActivity) {
        ProgressDialog dialog = new ProgressDialog(mActivity);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Inflates view_startover_dialog and binds its three controls. Each Runnable must be non-null,
     * because the listeners call run() without a check, and none of them dismisses the dialog.
     */
    public static Dialog showStartOverDialog(Activity mActivity, final Runnable runContinue, final Runnable runStartOver, final Runnable runCancel) {
        final Dialog dialog = new Dialog(mActivity, R.style.MyDialogTheme);
        dialog.setContentView(R.layout.view_startover_dialog);
        Button btnContinue = dialog.findViewById(R.id.btn_continue);
        Button btnStartOver = dialog.findViewById(R.id.btn_start_over);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runContinue.run();
            }
        });
        btnStartOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runStartOver.run();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runCancel.run();
            }
        });
        // Back press cannot close the dialog, so one of the three Runnables has to dismiss the
        // returned dialog.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Uses the same layout, view ids and wiring as showStartOverDialog, so the returned dialog
     * looks and behaves the same. All three Runnables must be non-null.
     */
    public static Dialog showAlertLoginInvalid(Activity mActivity, final Runnable runContinue, final Runnable runStartOver, final Runnable runCancel) {
        final Dialog dialog = new Dialog(mActivity, R.style.MyDialogTheme);
        dialog.setContentView(R.layout.view_startover_dialog);
        Button btnContinue = dialog.findViewById(R.id.btn_continue);
        Button btnStartOver = dialog.findViewById(R.id.btn_start_over);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runContinue.run();
            }
        });
        btnStartOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runStartOver.run();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runCancel.run();
            }
        });
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Inflates view_processing, where a tap on tvCancel runs runClose. The dialog is returned
     * unshown and, being non-cancelable, stays up until runClose or other code dismisses it.
     */
    public static Dialog showProcessing(Activity mActivity, final Runnable runClose) {
        final Dialog dialog = new Dialog(mActivity, R.style.MyDialogTheme);
        dialog.setContentView(R.layout.view_processing);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                runClose.run();
            }
        });
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Shows the alert immediately. Unlike the one-button overload it leaves the builder
     * cancelable, so back press or an outside tap closes it without running either Runnable.
     */
    public static void showAlert(Activity mActivity,
                                 String msg,
                                 String btnPossitive,
                                 String btnNegative,
                                 final Runnable runPossitive,
                                 final Runnable runNegtive) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.AlertDialogCustom);
        builder.setMessage(msg)
                .setPositiveButton(btnPossitive, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Closes the alert first. A null Runnable means the button only dismisses.
                        dialog.cancel();
                        if (runPossitive != null) {
                            runPossitive.run();
                        }
                    }
                })
                .setNegativeButton(btnNegative, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        if (runNegtive != null) {
                            runNegtive.run();
                        }
                    }
                });
        builder.show();
    }

    /**
     * One-button variant that back press and outside taps cannot dismiss, so the positive button
     * is the only way out. A null runPossitive makes that button just close the alert.
     */
    public static void showAlert(Activity mActivity,
                                 String msg,
                                 String btnPossitive,
                                 final Runnable runPossitive) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.AlertDialogCustom);
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(btnPossitive, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        if (runPossitive != null) {
                            runPossitive.run();
                        }
                    }
                });
        builder.show();
    }
}
