/*
 * Shows customer-service contact options: two help phone numbers that open the dialler, two email
 * addresses that open an email chooser, and collapsible sections with plus/minus indicators.
 * initializeUI resolves the views, expands the more-details section, collapses the
 * customer-service section and attaches click handling to the email text views. bindEvents
 * attaches the same handler to the phone numbers, a section header and both indicators. onClick
 * routes each click, by view id or by view identity, either to dialling or emailing or to
 * contentHideShowTask. setFeaturesListData fills the more-details text from a product description
 * written in HTML.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.util.AndroidVersionReader;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductInfoModel;

public class ContactCustomerServiceFragment extends BaseFragment implements View.OnClickListener {
    private TextView orderPhoneOneText;
    private TextView orderPhoneTwoText;
    private LinearLayout layoutMoreDetails;
    private LinearLayout layoutContactCustomerService;
    private LinearLayout subLayoutMoreDetails;
    private LinearLayout subLayoutContactCustomerService;
    private TextView txtMoreDescription;

    private ImageView headerIndicatorMoreDetails;
    private ImageView headerIndicatorCustomerService;
    /**
     * The numbers dialled for order_phone_one and order_phone_two respectively, chosen by view id
     * in startPhoneCall.
     */
    private final String HELP_PHONE_UK="0800 000 0000";
    private final String HELP_PHONE_ROI="1800 000000";
    /**
     * The recipients used for txtEmailCustomer and txtEmailShopper respectively.
     */
    private final String EMAIL_CONTACT="contactus@shop.example";
    private final String EMAIL_SHOPPER="shopper@shop.example";
    private View rootView ;

    public ContactCustomerServiceFragment() {
        super();
    }

    @Override
    protected void initializeUI(View rootView) {
        this.rootView = rootView;
        orderPhoneOneText = (TextView) rootView.findViewById(R.id.order_phone_one);
        orderPhoneTwoText = (TextView) rootView.findViewById(R.id.order_phone_two);
        txtMoreDescription = (TextView) rootView.findViewById(R.id.txtMoreDescription);
        subLayoutMoreDetails = (LinearLayout) rootView.findViewById(R.id.subLayoutMoreDetails);
        // contentHideShowTask toggles from the state set here, so these two lines decide which
        // section the first click closes and which it opens.
        subLayoutMoreDetails.setVisibility(View.VISIBLE);
        layoutContactCustomerService = (LinearLayout) rootView.findViewById(R.id.layoutContactCustomerService);
        subLayoutContactCustomerService = (LinearLayout) rootView.findViewById(R.id.subLayoutContactCustomerService);
        subLayoutContactCustomerService.setVisibility(View.GONE);
        headerIndicatorMoreDetails = (ImageView) rootView.findViewById(R.id.headerIndicatorMoreDetails);
        headerIndicatorCustomerService = (ImageView) rootView.findViewById(R.id.headerIndicatorCustomerService);

        TextView txtEmailCustomer = (TextView) rootView.findViewById(R.id.txtEmailCustomer);
        // The email views get their click handler here rather than in bindEvents, because they are
        // held only as locals.
        txtEmailCustomer.setOnClickListener(this);
        TextView txtEmailShopper = (TextView) rootView.findViewById(R.id.txtEmailShopper);
        txtEmailShopper.setOnClickListener(this);
        // Loads a bold font from the app's assets and applies it to both email links;
        // createFromAsset fails at runtime if the asset path does not exist.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Bold.ttf");
        Typeface headerFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Semibold.ttf");
        txtEmailCustomer.setTypeface(font);
        txtEmailShopper.setTypeface(font);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @TargetApi(Build.VERSION_CODES.N)
    private Spanned fromHTMLCompat(String toBeConverted) {
        return AndroidVersionReader.isBelowNougat()
                ? Html.fromHtml(toBeConverted)
                : Html.fromHtml(toBeConverted, Html.FROM_HTML_MODE_LEGACY);
    }

    @Override
    protected void bindEvents() {
        // The phone views share this fragment as their handler, and onClick tells them apart by
        // id.
        orderPhoneOneText.setOnClickListener(this);
        orderPhoneTwoText.setOnClickListener(this);
        layoutContactCustomerService.setOnClickListener(this);
        headerIndicatorMoreDetails.setOnClickListener(this);
        headerIndicatorCustomerService.setOnClickListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_contact_customer_service;
    }

    /**
     * Dispatches by view id. The two phone ids put the matching number into an ACTION_DIAL intent,
     * which opens the dialler pre-filled without placing the call. The two email ids go to
     * emailIntentTask, and any other id does nothing.
     */
    private void startPhoneCall(View view) {
        int viewID = view.getId();
        Intent intent = new Intent(Intent.ACTION_DIAL);
        if (viewID == R.id.order_phone_one) {
            intent.setData(Uri.parse("tel:" + HELP_PHONE_UK));
            startDialIntent(intent);
        }else if(viewID==R.id.order_phone_two){
            intent.setData(Uri.parse("tel:" + HELP_PHONE_ROI));
            startDialIntent(intent);
        }else if(viewID == R.id.txtEmailCustomer) {
            emailIntentTask(EMAIL_CONTACT);
        }else if(viewID == R.id.txtEmailShopper) {
            emailIntentTask(EMAIL_SHOPPER);
        }
    }
    private void emailIntentTask(String emailId){
        // ACTION_SEND with the message/rfc822 type limits the chooser to apps that handle email,
        // and EXTRA_EMAIL takes a String array even for a single recipient.
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("message/rfc822");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{emailId});
        // If no activity can take the intent, the exception is logged and a short toast is shown
        // instead of crashing the screen.
        try {
            startActivity(Intent.createChooser(email, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Log.e("Error", "Error:", ex);
            Toast.makeText(getActivity(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Toggles the given section: a VISIBLE section becomes GONE with a plus icon, and any other
     * state becomes VISIBLE with a minus icon. Only when expanding, and only when the parent is a
     * LiveTvPageFragment, is the parent asked to scroll the opened section into view.
     */
    private void contentHideShowTask(View refereneView, ImageView indicationImage) {
        if (refereneView.getVisibility() == View.VISIBLE) {
            refereneView.setVisibility(View.GONE);
            indicationImage.setBackground(getActivity().getResources().getDrawable(R.drawable.plus_black));
        } else {
            refereneView.setVisibility(View.VISIBLE);
            indicationImage.setBackground(getActivity().getResources().getDrawable(R.drawable.minus_black));
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null && parentFragment instanceof LiveTvPageFragment) {
                ((LiveTvPageFragment) parentFragment).scrollToBottom(refereneView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Phone and email views are matched by id, while section headers and indicators are
        // matched by object identity against the stored fields.
        if (checkHelpPhoneId(viewId) || viewId==R.id.txtEmailCustomer || viewId==R.id.txtEmailShopper) {
            startPhoneCall(v);
        } else if (v == layoutMoreDetails || v == headerIndicatorMoreDetails) {
            contentHideShowTask(subLayoutMoreDetails, headerIndicatorMoreDetails);
        } else if (v == layoutContactCustomerService || v == headerIndicatorCustomerService) {
            contentHideShowTask(subLayoutContactCustomerService, headerIndicatorCustomerService);
        }
    }

    /**
     * Leaves the current text unchanged when the model is null or its description is null or
     * empty; otherwise renders the description as HTML.
     */
    public void setFeaturesListData(ProductInfoModel productInfoModel) {
        if (productInfoModel != null) {
            String Description=productInfoModel.getDescription();
            if(!TextUtils.isEmpty(Description)) {
                txtMoreDescription.setText(Html.fromHtml(Description));
            }
        }
    }

    /**
     * Returns true only for the two phone view ids; onClick checks the email ids separately.
     */
    private boolean checkHelpPhoneId(int id) {
        if(id == R.id.order_phone_one || id == R.id.order_phone_two) {
            return true;
        }
        return false;
    }
}
