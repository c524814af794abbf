/*
 * Shows a full-screen, transparent, paged tutorial dialog. showTutorial inflates the layout,
 * builds the ViewPager with its adapter and page listener, wires the skip, next and two back
 * controls, then attaches the dots indicator and sizes the window before showing it. The page
 * listener keeps the next button's label and the skip control's visibility in step with the page,
 * while the button handlers move the pager one page and close the dialog at either end.
 */
package com.quavavel.mobile.thejewelrychannel.tryon.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.tryon.adapter.TutorialPagerAdapter;

public class CameraTutorialUtil {

    public static void showTutorial(Context context){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.tutorial_tjc_dialog);
        // Taps outside do not close the dialog; the system back key still can, since it stays
        // cancelable.
        dialog.setCanceledOnTouchOutside(false);
        TextView skipTutorialText = dialog.findViewById(R.id.skip_tutorial);
        ImageView imageBack = dialog.findViewById(R.id.image_view_back);
        TextView textBack = dialog.findViewById(R.id.tv_back);
        SpringDotsIndicator springDotsIndicator = dialog.findViewById(R.id.spring_dots_indicator);
        Button nextButton = dialog.findViewById(R.id.button_next);
        // setTutorialAdapter sets the adapter here, so the pager already has its pages when the
        // dots indicator is attached below.
        final ViewPager pager = setTutorialAdapter(context, dialog, skipTutorialText, nextButton);

        actionOnSkipTutorial(dialog, skipTutorialText);
        nextButtonAction(dialog, nextButton, pager);
        actionOnBackButton(dialog, imageBack, pager);
        actionOnScreenBack(dialog, textBack, pager);

        springDotsIndicator.setViewPager(pager);

        final Window window = dialog.getWindow();
        // MATCH_PARENT in both directions, a transparent background and no dimming let the layout
        // cover the screen on its own.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Bound to the text back control; it behaves exactly like the image back control.
     */
    private static void actionOnScreenBack(final Dialog dialog, TextView textBack, final ViewPager pager) {
        textBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On the first page the dialog closes; the following call then asks for page -1,
                // which ViewPager clamps to 0.
                if (pager.getCurrentItem() == 0) {
                    dialog.dismiss();
                }
                pager.setCurrentItem(pager.getCurrentItem() - 1);
            }
        });
    }

    private static void actionOnBackButton(final Dialog dialog, ImageView imageBack, final ViewPager pager) {
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the text back control: dismiss on page 0, otherwise step back one
                // page.
                if (pager.getCurrentItem() == 0) {
                    dialog.dismiss();
                }
                pager.setCurrentItem(pager.getCurrentItem() - 1);
            }
        });
    }

    private static void nextButtonAction(final Dialog dialog, Button nextButton, final ViewPager pager) {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the last page the dialog closes, and the following call asks for one past the
                // end, which ViewPager clamps; with 4 pages, pressing on page 3 dismisses.
                if (pager.getCurrentItem() == pager.getAdapter().getCount() - 1) {
                    dialog.dismiss();
                }
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
        });
    }

    private static void actionOnSkipTutorial(final Dialog dialog, TextView skipTutorialText) {
        skipTutorialText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes from any page without stepping through the rest.
                dialog.dismiss();
            }
        });
    }


    @NonNull
    private static ViewPager setTutorialAdapter(Context context, final Dialog dialog, final TextView skipTutorial, final Button nextButton) {
        TutorialPagerAdapter adapter = new TutorialPagerAdapter(context);
        final ViewPager pager = dialog.findViewById(R.id.viewpager);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled reports the leftmost visible page, so with 3 pages the label
                // reads finish and skip hides only while page 2 is leftmost; once a swipe back
                // from it begins, position drops to 1 and next and skip return.
                if (position == pager.getAdapter().getCount() - 1) {
                    nextButton.setText(R.string.finish);
                    skipTutorial.setVisibility(View.GONE);
                } else {
                    nextButton.setText(R.string.next);
                    skipTutorial.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        pager.setAdapter(adapter);
        return pager;
    }
}
