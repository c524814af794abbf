/*
 * Shows a user's profile details and hands "edit" taps to a listener. Each text setter fills its
 * TextView and also copies the value into a ProfileModel. onAttach creates that model, and
 * initializeUI finds the views. A setter therefore works only after both of these have run; before
 * that, the field it needs is still null.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.ProfileFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.ProfileModel;

public class ProfileFragment extends BaseFragment {

    private TextView nameTextView;
    private TextView emailTextView;
    private TextView phoneTextView;
    private TextView cableProviderTextView;
    private TextView receivingOffersByTextView;
    private TextView preferredShippingTextView;
    private TextView accountTitleTextView;
    private ProfileFragmentListener listener;
    /**
     * A new instance is created on every onAttach, so values copied on an earlier attachment do
     * not carry over. It holds everything given to the setters except the account title.
     */
    private ProfileModel profileModel;

    private Button editProfileButton;



    public ProfileFragment() {}

    @Override
    protected int getLayout() {
        return R.layout.fragment_profile;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        profileModel = new ProfileModel();
    }

    /**
     * Every setter below dereferences a field assigned here, so this lookup must come before any
     * setter call.
     */
    @Override protected void initializeUI(View rootView) {
        nameTextView = (TextView) rootView.findViewById(R.id.profile_name_text);
        phoneTextView = (TextView) rootView.findViewById(R.id.profile_phone_text);
        emailTextView = (TextView) rootView.findViewById(R.id.profile_email_text);
        preferredShippingTextView = (TextView) rootView.findViewById(R.id.profile_preferred_shipping_text);
        cableProviderTextView = (TextView) rootView.findViewById(R.id.profile_cable_provider_text);
        receivingOffersByTextView = (TextView) rootView.findViewById(R.id.profile_receiving_offers_by_text);
        accountTitleTextView = (TextView) rootView.findViewById(R.id.profile_account_title);
        editProfileButton = (Button) rootView.findViewById(R.id.edit_profile_button);
    }

    @Override protected void bindEvents() {
        editProfileButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View view) {
                // If no listener has been set yet, the tap is dropped. setListener can therefore
                // be called at any point before the first tap.
                if (listener != null) listener.onEditButtonClicked();
            }
        });
    }

    public void setName(String name) {
        nameTextView.setText(name);
        profileModel.setName(name);
    }

    public void setPhoneNumber(String phoneNum) {
        phoneTextView.setText(phoneNum);
        profileModel.setPhone(phoneNum);
    }

    public void setEmailAddress(String email) {
        emailTextView.setText(email);
        profileModel.setEmail(email);
    }

    /**
     * The address is stored through the model's setShippingName.
     */
    public void setPreferredShippingAddress(String shippingAddress) {
        preferredShippingTextView.setText(shippingAddress);
        profileModel.setShippingName(shippingAddress);
    }

    public void setCableProvider(String cableProvider) {
        cableProviderTextView.setText(cableProvider);
        profileModel.setCableProvider(cableProvider);
    }

    public void setReceivingOffersBy(String receivingOffersBy) {
        receivingOffersByTextView.setText(receivingOffersBy);
        profileModel.setReceivingOffers(receivingOffersBy);
    }

    /**
     * The account title is only displayed; unlike the other setters, it is not copied into
     * profileModel.
     */
    public void setProfileAccountTitle(String accountTitle) {
        accountTitleTextView.setText(accountTitle);
    }

    public void setListener(ProfileFragmentListener listener) {this.listener = listener;}
}
