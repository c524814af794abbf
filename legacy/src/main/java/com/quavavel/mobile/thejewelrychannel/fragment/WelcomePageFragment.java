/*
 * Shows the welcome screen: banners that switch the main activity's tab, a button that moves to
 * the account screen in the parent navigation stack, and email and phone links that open mail and
 * dialer apps. initializeUI looks up the views, and bindEvents routes every click to one handler,
 * which branches on view id.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quarinix.mobile.ecommercereferenceapp.common.NavigationFragment;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.activity.MainActivity;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;

public class WelcomePageFragment extends BaseFragment implements View.OnClickListener {
    private ImageView liveTvBanner, jewelryBanner, auctionBanner;
    private NavigationFragment parentFragment;
    private TextView myAccountButton, email, ukPhone, roiPhone;
    private static final String EMAIL_CONTACT = "contact@shop.example";
    private static final String HELP_PHONE_UK = "0800 555 0100";
    private static final String HELP_PHONE_ROI = "1800 555 0101";

    public WelcomePageFragment() {

    }

    @Override
    protected void initializeUI(View view) {
        setTitle(getResources().getString(R.string.welcome_page_title));

        // The fragment must be hosted inside a NavigationFragment, or this cast fails; the account
        // button uses this parent to pop and push screens.
        parentFragment = (NavigationFragment) getParentFragment();

        liveTvBanner = (ImageView) view.findViewById(R.id.shop_the_catalogue_banner_image);
        jewelryBanner = (ImageView) view.findViewById(R.id.jewerly_banner_image);
        auctionBanner = (ImageView) view.findViewById(R.id.auction_banner_image);
        myAccountButton = (TextView) view.findViewById(R.id.my_account_button);
        email = (TextView) view.findViewById(R.id.email_textview);
        ukPhone =  (TextView) view.findViewById(R.id.uk_phone);
        roiPhone = (TextView) view.findViewById(R.id.roi_phone);
        // The contact texts come from string resources parsed as HTML, while the numbers actually
        // dialed are the constants above.
        email.setText(Html.fromHtml(getString(R.string.email_text)));
        ukPhone.setText(Html.fromHtml(getString(R.string.uk_phone)));
        roiPhone.setText(Html.fromHtml(getString(R.string.roi_phone)));
    }

    protected void bindEvents() {
        liveTvBanner.setOnClickListener(this);
        jewelryBanner.setOnClickListener(this);
        auctionBanner.setOnClickListener(this);
        email.setOnClickListener(this);
        ukPhone.setOnClickListener(this);
        roiPhone.setOnClickListener(this);
        myAccountButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.my_account_button) {
            parentFragment.popFragment();
            CustomAccountFragment customAccountFragment = new CustomAccountFragment();
            parentFragment.pushFragment(customAccountFragment, "AccountPageFragment", true);

        } else if (i == R.id.shop_the_catalogue_banner_image) {
            // Tab indices 1 and 2 are passed to the main activity's tab handler.
            MainActivity.getInstance().processTabClicked(1);

        } else if (i == R.id.jewerly_banner_image) {
            MainActivity.getInstance().processTabClicked(2);

        } else if (i == R.id.email_textview) {
            Intent intent = new Intent(Intent.ACTION_SEND);

            // The rfc822 type targets email apps, and the chooser lists those that accept it. If
            // none accepts it, the error is logged and a toast is shown.
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{EMAIL_CONTACT});

            try {
                startActivity(Intent.createChooser(intent, "Send mail..."));
            } catch (ActivityNotFoundException ex) {
                Log.e("Error", "Error:" + ex);
                Toast.makeText(getActivity(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }

        } else if (i == R.id.uk_phone) {
            Intent intentCall = new Intent(Intent.ACTION_DIAL);
            intentCall.setData(Uri.parse("tel:" + HELP_PHONE_UK));
            // Both phone links dial through startDialIntent, each with its matching constant.
            startDialIntent(intentCall);

        } else if (i == R.id.roi_phone) {

            Intent intentCall = new Intent(Intent.ACTION_DIAL);
            intentCall.setData(Uri.parse("tel:" + HELP_PHONE_ROI));
            startDialIntent(intentCall);

        } else {
            // Any other id bound to this handler, including the auction banner, shows the
            // placeholder message.
            Snackbar.make(getView(), "Coming soon!", Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_welcome_page;
    }
}
