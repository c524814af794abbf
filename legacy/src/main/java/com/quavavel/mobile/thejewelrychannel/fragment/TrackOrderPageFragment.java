/*
 * Hosts a child order-lookup form, checks that its order number and surname are filled in, and
 * asks the order history service for the matching order. The child fragment reports edits and
 * button taps through the listener methods, which hide or show field errors. A valid submission
 * enqueues a request whose callback either shows the not-found message or fills the child's result
 * views from the response. Items from the last successful response are kept, so a later
 * certificate tap can find its link by position and push a static page onto the enclosing
 * navigation stack.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.common.NavigationFragment;
import com.quarinix.mobile.ecommercereferenceapp.model.ItemsSummaryModel;
import com.quarinix.mobile.ecommercereferenceapp.model.TotalDetailSummaryModel;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.CurrencyHelper;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quarinix.mobile.ecommercereferenceapp.util.Validation;
import com.quarinix.mobile.ecommercereferenceapp.util.ViewUtil;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.api.OrderHistoryAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.listener.ComplexTrackOrderFragmentListener;
import com.quavavel.mobile.thejewelrychannel.model.response.TrackOrderResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.uimodel.ComplexTrackOrderFragmentModel;
import com.quavavel.mobile.thejewelrychannel.model.uimodel.OrderDetailSummaryModel;
import com.quavavel.mobile.thejewelrychannel.model.uimodel.ShippingAddressModel;
import com.quavavel.mobile.vglomnichannel.model.ErrorModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class TrackOrderPageFragment extends BaseFragment implements ComplexTrackOrderFragmentListener {
    /**
     * Argument key read by handleFragment; when the arguments lack this key, the back button
     * defaults to shown.
     */
    private static final String SHOW_BACK_BUTTON = "";
    private LinearLayout titleContainer;
    private ComplexTrackOrderFragment trackOrderFragment;



    /**
     * Items from the most recent successful lookup, assigned only in processResultTrackOrder. It
     * stays null until then, and onViewCertificateClicked indexes into it.
     */
    private ArrayList<ItemsSummaryModel> productItems;
    private OrderHistoryAPI orderHistoryAPI;
    /**
     * Set from the fragment arguments during initializeUI and reported to the base class through
     * isShowBackButton.
     */
    private boolean showBackButton;

    @Override
    protected int getLayout() {
        return R.layout.fragment_track_order_page;
    }

    @Override
    protected boolean isShowSearchButton() {
        return true;
    }

    @Override
    protected boolean isShowBackButton() {
        return showBackButton;
    }

    @Override
    protected void initializeUI(View v) {
        super.initializeUI(v);
        // The child form must be declared in this layout under track_order_fragment. Registering
        // this fragment as its listener routes its edit and click callbacks into the methods
        // below.
        trackOrderFragment = (ComplexTrackOrderFragment) getChildFragmentManager().findFragmentById(R.id.track_order_fragment);
        trackOrderFragment .setListener(this);
        orderHistoryAPI = RESTClientAPI.getHTTPSClient().create(OrderHistoryAPI.class);
        // Reads getArguments() directly, so the fragment must be created with an arguments Bundle.
        handleFragment();
        titleContainer = (LinearLayout) v.findViewById(R.id.title_container);
        // On tablets the page's own title row is hidden.
        if (isTablet()) {
            titleContainer.setVisibility(View.GONE);
        }
    }

    private void handleFragment() {
        showBackButton = getArguments().getBoolean(SHOW_BACK_BUTTON, true);
    }

    @Override
    public void onOrderNumberChanged(ComplexTrackOrderFragment f) {
        // Any edit clears the error for that field, so a stale message never sits under new input.
        hideErrorText(f.getOrderNumberErrorTextView(), f.getOrderNumberEditText());
    }

    @Override
    public void onSurnameChanged(ComplexTrackOrderFragment f) {
        hideErrorText(f.getSurnameErrorTextView(), f.getSurnameEditText());
    }

    @Override
    public void onTrackOrderClicked(ComplexTrackOrderFragment f) {
        ViewUtil.hideKeyboard(getBaseActivity());

        // Both error states are reset only after the request has been enqueued and only for a
        // valid form. An invalid form keeps the errors that isValidTrackOrderForm just raised.
        if (isValidTrackOrderForm(f)) {
            requestTrackOrder(f.getTrackOrderFragmentModel());

            hideErrorText(f.getOrderNumberErrorTextView(), f.getOrderNumberEditText());
            hideErrorText(f.getSurnameErrorTextView(), f.getSurnameEditText());
        }
    }

    @Override
    public void onViewCertificateClicked(int type) {
        // The type value is used as a list position, so type 2 opens the third item's certificate
        // link. This needs a lookup to have succeeded first.
        String urlLink = productItems.get(type).getCertificateLink();
        CustomStaticPageFragment staticPageFragment = new CustomStaticPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("staticLinkData", urlLink);
        bundle.putBoolean("isLogoShowed", true);
        staticPageFragment.setArguments(bundle);
        // The certificate page is pushed onto the stack of the grandparent fragment, which is cast
        // to NavigationFragment, under the tag CertificatePage.
        NavigationFragment navigationFragment = (NavigationFragment) getParentFragment().getParentFragment();
        if (navigationFragment instanceof NavigationFragment) {
            navigationFragment.pushFragment(staticPageFragment, "CertificatePage", true);
        }
    }

    //Validate error message
    private boolean isValidTrackOrderForm(ComplexTrackOrderFragment f) {
        // Both fields are checked and flagged before the result is returned, so a user who leaves
        // both blank sees both errors at once. A null message keeps whatever text the error view
        // already holds.
        boolean isValid;
        ComplexTrackOrderFragmentModel model = f.getTrackOrderFragmentModel();
        boolean isTrackNumber = Validation.isEmptyStringValidated(model.getTrackNumber());
        boolean isSurnameValid = Validation.isEmptyStringValidated(model.getSurname());

        isValid = isTrackNumber && isSurnameValid;

        //Validate if there is an error.
        validateField(isTrackNumber, f.getOrderNumberErrorTextView(), f.getOrderNumberEditText(), null);
        validateField(isSurnameValid, f.getSurnameErrorTextView(), f.getSurnameEditText(), null);

        return isValid;
    }

    //Show error message
    private void validateField(boolean isValid, TextView errorTextView, TextView valueToBindTextView, String setErrorMessage) {
        // Only shows errors and never hides them; hideErrorText undoes this. For example, isValid
        // false with a null message makes the error visible, leaves its text unchanged and gives
        // the EditText the error border.
        if (!isValid) {
            errorTextView.setVisibility(View.VISIBLE);

            if(setErrorMessage != null) {
                errorTextView.setText(setErrorMessage);
            }

            // Only EditText inputs get the error border; a plain TextView passed here keeps its
            // background.
            if (valueToBindTextView != null && valueToBindTextView instanceof EditText) {
                valueToBindTextView.setBackgroundResource(R.drawable.error_edittext);
            }
        }
    }

    /**
     * The reverse of validateField: it hides the error and restores the normal dark border.
     */
    private void hideErrorText(TextView errorTextView, EditText valueToBindTextView) {
        errorTextView.setVisibility(View.GONE);
        valueToBindTextView.setBackgroundResource(R.drawable.dark_border);
    }

    private void requestTrackOrder(ComplexTrackOrderFragmentModel model) {
        // With no connection the method returns without a request, a dialog or any message.
        if (NetworkManager.isInternetAvailable(getActivity())) {
            Call<TrackOrderResponseModel> trackOrderResponseModelCall = orderHistoryAPI.getTrackOrder(model.getTrackNumber(), model.getSurname());

            getBaseActivity().showProgressDialog();
            // The call is registered under the same tag that is passed to CommonCallback, so the
            // activity's running-request map and the callback refer to it by one key.
            getBaseActivity().getCurrentRunningRequest().put("getTrackOrder", trackOrderResponseModelCall);
            trackOrderResponseModelCall.enqueue( new CommonCallback<TrackOrderResponseModel>(
                    null,
                    "getTrackOrder",
                    getBaseActivity()) {
                @Override
                protected void onSuccess(Call<TrackOrderResponseModel> call, Response<TrackOrderResponseModel> response) {
                    TrackOrderResponseModel responseModel = response.body();

                    // A response body that carries an error model goes to handleError. Only one
                    // without an error fills the result views.
                    if (responseModel.getError() != null) {
                        handleError(responseModel.getError());
                    }
                    else {
                        processResultTrackOrder(responseModel);
                    }
                }
            });
        }
    }

    /**
     * The three codes listed are treated as "order not found". The result area is shown with the
     * details hidden and the not-found text visible. Any other code opens the server error dialog
     * with the server's message.
     */
    private void handleError(ErrorModel error) {
        //Order not found
        if (error.getCode().equalsIgnoreCase("M1003") ||
                error.getCode().equalsIgnoreCase("M1005") ||
                error.getCode().equalsIgnoreCase("M1025")) {
            trackOrderFragment.getResultContainer().setVisibility(View.VISIBLE);
            trackOrderFragment.getOrderDetailsContainer().setVisibility(View.GONE);
            trackOrderFragment.getOrderNotFoundMessageText().setVisibility(View.VISIBLE);
        }
        else {
            getBaseActivity().showServerErrorDialog(null, error.getMessage());
        }
    }


    /**
     * Sets the visibility the other way round from the not-found branch of handleError, so a
     * success after a failed lookup hides the not-found text again.
     */
    private void processResultTrackOrder(TrackOrderResponseModel responseModel) {
        //result track order
        trackOrderFragment.getResultContainer().setVisibility(View.VISIBLE);
        trackOrderFragment.getOrderNotFoundMessageText().setVisibility(View.GONE);
        trackOrderFragment.getOrderDetailsContainer().setVisibility(View.VISIBLE);

        //Order Summary
        OrderDetailSummaryModel orderDetailSummaryModel = responseModel.getOrderSummary();
        // Each section is filled only when the response carries it. When a section is null, its
        // views keep whatever they showed before.
        if(orderDetailSummaryModel != null){
            trackOrderFragment.getOrderResultDatePlaced().setText(orderDetailSummaryModel.getDate());
            trackOrderFragment.getOrderResultStatus().setText(orderDetailSummaryModel.getStatus());
            trackOrderFragment.getOrderResultNumber().setText(orderDetailSummaryModel.getTrackNumber());
        }

        //Shipping Address
        ShippingAddressModel shippingAddressModel = responseModel.getShippingAddress();
        if(shippingAddressModel != null) {
            trackOrderFragment.getOrderResultName().setText(shippingAddressModel.getName());
            trackOrderFragment.getOrderResultStreet().setText(shippingAddressModel.getStreet());
            trackOrderFragment.getOrderResultStreet2().setText(shippingAddressModel.getStreet2());
            trackOrderFragment.getOrderResultCountry().setText(shippingAddressModel.getCountry());
        }

        //Shipping method
        trackOrderFragment.getOrderResultShippingMethod().setText(responseModel.getShippingMethod());

        //Total Summary
        TotalDetailSummaryModel totalDetailSummaryModel = responseModel.getTotalSummary();
        if (totalDetailSummaryModel != null) {
            //Sub Total
            trackOrderFragment.getOrderResultSubtotalPriceRight().setText(CurrencyHelper.setCurrencyFormat(getActivity().getString(R.string.currency_symbol_used), totalDetailSummaryModel.getSubTotal()));

            //Delivery
            trackOrderFragment.getOrderResultDeliveryPriceRight().setText(CurrencyHelper.setCurrencyFormat(getActivity().getString(R.string.currency_symbol_used), totalDetailSummaryModel.getDelivery()));

            //TAX
            trackOrderFragment.getOrderResultVatPriceRight().setText(CurrencyHelper.setCurrencyFormat(getActivity().getString(R.string.currency_symbol_used), totalDetailSummaryModel.getTax()));

            //Total
            trackOrderFragment.getOrderResultTotalPriceRight().setText(CurrencyHelper.setCurrencyFormat(getActivity().getString(R.string.currency_symbol_used), totalDetailSummaryModel.getGrandTotal()));

            // A discount row is shown only for a non-null, non-empty value, as "- " followed by
            // the formatted amount. A null or empty value hides the row.
            if ((totalDetailSummaryModel.getOrderDiscount() != null) && !totalDetailSummaryModel.getOrderDiscount().isEmpty()) {
                //Order Discount
                trackOrderFragment.getOrderDiscountLayout().setVisibility(View.VISIBLE);
                trackOrderFragment.getOrderResultOrderDiscountRight().setText("- "+CurrencyHelper.setCurrencyFormat(getActivity().getString(R.string.currency_symbol_used), totalDetailSummaryModel.getOrderDiscount()));
            }
            else {
                trackOrderFragment.getOrderDiscountLayout().setVisibility(View.GONE);
            }

            if ((totalDetailSummaryModel.getShippingDiscount() != null) && !totalDetailSummaryModel.getShippingDiscount().isEmpty()){
                //Shipping Discount
                trackOrderFragment.getShippingDiscountLayout().setVisibility(View.VISIBLE);
                trackOrderFragment.getOrderResultShippingDiscountRight().setText("- "+CurrencyHelper.setCurrencyFormat(getActivity().getString(R.string.currency_symbol_used), totalDetailSummaryModel.getShippingDiscount()));
            }
            else {
                trackOrderFragment.getShippingDiscountLayout().setVisibility(View.GONE);
            }
        }

        //Product Items
        productItems = responseModel.getItemsSummary();
        // An empty item list leaves the child's list as it was, but productItems still holds the
        // empty list for certificate lookups.
        if(!productItems.isEmpty()) {
            trackOrderFragment.setOrderProductItemList(productItems);
        }

        //Budget Pay
        if (responseModel.getBudgetPay() != null && responseModel.getBudgetPay().isStatus()) {
            // The budget pay block shows only when the response has one and its status is true.
            // Both prices are prefixed with "*".
            trackOrderFragment.getBudgdetPayContainer().setVisibility(View.VISIBLE);
            trackOrderFragment.getBudgetPayInitialPaymentRight().setText("*"+responseModel.getBudgetPay().getInitialPrice());
            trackOrderFragment.getBudgetPay2PaymentRight().setText("*"+responseModel.getBudgetPay().getPrice());
        } else {
            trackOrderFragment.getBudgdetPayContainer().setVisibility(View.GONE);
        }
    }

}
