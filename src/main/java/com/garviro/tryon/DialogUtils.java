/*
 * Builds and shows dialogs for an Activity: a full-screen paged tutorial and two message alerts.
 * showTutorial connects a ViewPager to its adapter and to a dot indicator. One page-change
 * listener keeps the left and right arrow images and the done/skip button in step with the
 * selected page. Arrow clicks move one page at a time, and the button cancels the dialog. Each
 * showAlert overload builds an AlertDialog whose buttons close it and then run that button's
 * optional Runnable.
 */
package com.garviro.tryon;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import com.garviro.tryon.adapter.TutorialPagerAdapter;

public class DialogUtils {

    public static void showTutorial(Activity activity) {
        Dialog dialog = new Dialog(activity, R.style.MyDialogTheme);
        dialog.setContentView(R.layout.view_dialog_tutorial);
        // Forces the dialog window to fill the screen in both directions instead of wrapping its
        // content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ViewPager viewPager = dialog.findViewById(R.id.tutorial_viewpager);
        WormDotsIndicator indicator = dialog.findViewById(R.id.dots_indicator);
        ImageView ivLeft = dialog.findViewById(R.id.iv_left);
        ImageView ivRight = dialog.findViewById(R.id.iv_right);
        Button btnDone = dialog.findViewById(R.id.btn_done);
        // Shared by the page listener and the right arrow, which both treat getCount() - 1 as the
        // index of the last page.
        final TutorialPagerAdapter tutorialPagerAdapter = new TutorialPagerAdapter(activity);
        viewPager.setAdapter(tutorialPagerAdapter);
        indicator.setViewPager(viewPager);
        // The listener reacts only to page changes, so the arrow images and button text shown on
        // the first page come from the layout.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // DO nothing
            }

            @Override
            public void onPageSelected(int position) {
                // On the last page the right arrow is dimmed and the button reads done; on any
                // other page the arrow is active and the button reads skip. For example, with 4
                // pages, position 3 is the last.
                if(position == tutorialPagerAdapter.getCount() -1) {
                    ivRight.setImageResource(R.drawable.arrow_right_inactive);
                    btnDone.setText(activity.getString(R.string.done));
                } else {
                    ivRight.setImageResource(R.drawable.arrow_right_active);
                    btnDone.setText(activity.getString(R.string.skip));
                }
                // Both checks run on every change, so a tutorial with a single page would dim both
                // arrows.
                if(position == 0) {
                    ivLeft.setImageResource(R.drawable.arrow_left_inactive);
                } else {
                    ivLeft.setImageResource(R.drawable.arrow_left_active);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Do NOthing
            }
        });
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPos = viewPager.getCurrentItem();
                // This guard stops at page 0; the true argument makes the move animate.
                if(currentPos != 0) {
                    viewPager.setCurrentItem(currentPos - 1, true);
                }
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPos = viewPager.getCurrentItem();
                // This guard stops at the last index, count - 1.
                if(currentPos != tutorialPagerAdapter.getCount() - 1) {
                    viewPager.setCurrentItem(currentPos + 1, true);
                }
            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing through the button is the only exit that this method wires itself.
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Two-button alert. A null Runnable means that button only closes the dialog. The alert stays
     * cancellable, and a back press or an outside tap closes it without running either Runnable.
     */
    public static void showAlert(Activity activity, String msg, String buttonPositive,
                                 String buttonNegative, final Runnable runnablePositive, final Runnable runnableNegative) {
        new AlertDialog.Builder(activity, R.style.AlertDialogCustom)
                .setMessage(msg)
                .setPositiveButton(buttonPositive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closes the dialog first, then runs the callback if one was given.
                        dialog.cancel();
                        if (runnablePositive != null)
                            runnablePositive.run();
                    }
                })
                .setNegativeButton(buttonNegative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        if (runnableNegative != null)
                            runnableNegative.run();
                    }
                })
                .show();
    }

    /**
     * Single-button variant. setCancelable(false) blocks back presses and outside taps, so the
     * positive button is the only way out.
     */
    public static void showAlert(Activity activity, String msg, String buttonPositive, final Runnable runnablePositive) {
        new AlertDialog.Builder(activity, R.style.AlertDialogCustom)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(buttonPositive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        if (runnablePositive != null)
                            runnablePositive.run();
                    }
                })
                .show();
    }

}
