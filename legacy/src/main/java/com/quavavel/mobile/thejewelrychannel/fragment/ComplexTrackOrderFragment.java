/*
 * Hosts an order-tracking form (order number and surname) and a result area for one order, and
 * leaves all lookup and display logic to an external ComplexTrackOrderFragmentListener.
 * initializeUI resolves every view and creates the product-list adapter and the
 * ComplexTrackOrderFragmentModel. bindEvents then wires input events to that listener, so it
 * relies on fields that initializeUI has already set. Each text change copies the field's text
 * into the shared model before the listener is notified, and the track button hands the listener
 * this fragment, which can read that model through getTrackOrderFragmentModel. The many getters
 * expose the result views so the listener can fill them, toggle containers and set error text
 * itself.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.adapter.OrderProductListAdapter;
import com.quarinix.mobile.ecommercereferenceapp.model.ItemsSummaryModel;
import com.quarinix.mobile.ecommercereferenceapp.util.ViewUtil;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.listener.ComplexTrackOrderFragmentListener;
import com.quavavel.mobile.thejewelrychannel.model.uimodel.ComplexTrackOrderFragmentModel;

import java.util.ArrayList;

public class ComplexTrackOrderFragment extends BaseFragment {

    private TextView orderNumberErrorTextView;
    private TextView orderNumberTextView;
    private EditText orderNumberEditText;
    private TextView surnameErrorTextView;
    private TextView surnameTextView;
    private EditText surnameEditText;
    private Button trackMyOrderButton;

    private LinearLayout resultContainer;

    /**
     * Receives every user event; while it is null, clicks and text changes are ignored and the
     * model is not updated.
     */
    private ComplexTrackOrderFragmentListener listener;
    /**
     * Holds the latest order number and surname typed; it is replaced on each initializeUI call
     * and written only from the two text watchers.
     */
    private ComplexTrackOrderFragmentModel trackOrderFragmentModel;

    private LinearLayout orderDetailsContainer;
    private TextView orderResultDatePlaced;
    private TextView orderResultStatus;
    private TextView orderResultNumber;
    private TextView orderResultName;
    private TextView orderResultStreet;
    private TextView orderResultStreet2;
    private TextView orderResultCountry;
    private TextView orderResultShippingMethod;
    private TextView orderResultSubtotalPriceRight;
    private TextView orderResultDeliveryPriceRight;
    private TextView orderResultVatPriceRight;
    private TextView orderResultTotalPriceRight;
    private TextView orderResultShippingDiscountRight;
    private TextView orderResultOrderDiscountRight;
    private TextView orderNotFoundMessageText;

    private LinearLayout orderDiscountLayout;
    private LinearLayout shippingDiscountLayout;

    /**
     * Shown, hidden and filled by the listener through its getter, together with the two
     * instalment text views below it.
     */
    private LinearLayout budgdetPayContainer;
    private TextView budgetPayInitialPaymentRight;
    private TextView budgetPay2PaymentRight;

    private ImageView budgetPayImage;

    /**
     * Created in initializeUI so bindEvents can attach the certificate listener before any data
     * arrives; it is only attached to the RecyclerView in setOrderProductItemList.
     */
    private OrderProductListAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private RecyclerView mOrderProductItemList;

    @Override
    protected void initializeUI(View rootView) {
        // The base implementation runs before this class looks up its own views.
        super.initializeUI(rootView);
        orderNumberTextView = (TextView) rootView.findViewById(R.id.title_order_number_text);
        surnameTextView = (TextView) rootView.findViewById(R.id.title_order_surname_text);
        orderNumberEditText = (EditText) rootView.findViewById(R.id.order_number_field);
        surnameEditText = (EditText) rootView.findViewById(R.id.surname_field);
        orderNumberErrorTextView = (TextView) rootView.findViewById(R.id.track_order_number_error);
        surnameErrorTextView = (TextView) rootView.findViewById(R.id.track_order_surname_error);
        trackMyOrderButton = (Button) rootView.findViewById(R.id.track_order_button);

        resultContainer = (LinearLayout) rootView.findViewById(R.id.track_order_result_container);
        orderDetailsContainer = (LinearLayout) rootView.findViewById(R.id.order_details_container);
        orderResultDatePlaced = (TextView) rootView.findViewById(R.id.order_list_placed_date);
        orderResultStatus = (TextView) rootView.findViewById(R.id.order_list_status);
        orderResultNumber = (TextView) rootView.findViewById(R.id.order_list_order_number);
        orderResultName = (TextView) rootView.findViewById(R.id.order_list_name_delivered_to);
        orderResultStreet = (TextView) rootView.findViewById(R.id.order_list_street_delivered_to);
        orderResultStreet2 = (TextView) rootView.findViewById(R.id.order_list_street2_delivered_to);
        orderResultCountry = (TextView) rootView.findViewById(R.id.order_list_country_delivered_to);
        orderResultShippingMethod = (TextView) rootView.findViewById(R.id.order_list_method_delivered_to);
        orderResultSubtotalPriceRight = (TextView) rootView.findViewById(R.id.order_list_subtotal_right);
        orderResultDeliveryPriceRight = (TextView) rootView.findViewById(R.id.order_list_shipping_price_right);
        orderResultVatPriceRight = (TextView) rootView.findViewById(R.id.order_list_vat_right);
        orderResultTotalPriceRight = (TextView) rootView.findViewById(R.id.order_list_total_right);
        orderResultOrderDiscountRight = (TextView) rootView.findViewById(R.id.order_list_order_discount_right);
        orderResultShippingDiscountRight = (TextView) rootView.findViewById(R.id.order_list_shipping_discount_right);
        mOrderProductItemList = (RecyclerView) rootView.findViewById(R.id.order_history_product_listview);
        orderNotFoundMessageText = (TextView) rootView.findViewById(R.id.order_not_found_message_text);

        orderDiscountLayout = (LinearLayout) rootView.findViewById(R.id.order_discount_layout_container);
        shippingDiscountLayout = (LinearLayout) rootView.findViewById(R.id.shipping_discount_layout_container);

        budgetPayImage = (ImageView) rootView.findViewById(R.id.budget_pay_image);
        budgdetPayContainer = (LinearLayout) rootView.findViewById(R.id.budget_pay_container);
        budgetPayInitialPaymentRight = (TextView) rootView.findViewById(R.id.budget_pay_initial_payment_right);
        budgetPay2PaymentRight = (TextView) rootView.findViewById(R.id.budget_pay_2_monthly_payment_right);

        // The layout manager and adapter are built here but not attached until
        // setOrderProductItemList, so the product list shows nothing until results are supplied.
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new OrderProductListAdapter(getActivity());

        // Replaces any model from an earlier initializeUI call, so values captured before that
        // call are not carried over.
        trackOrderFragmentModel= new ComplexTrackOrderFragmentModel();

        budgetPayImage.setImageResource(R.drawable.budgetpay_logo_product_bg);

        // Needs orderNumberTextView and surnameTextView, so it must stay after their lookups
        // above.
        setColorAsterisk();
    }

    @Override
    protected void bindEvents() {
        super.bindEvents();
        // Passes the fragment itself so the listener can read the model, the input fields and the
        // error views from one object.
        trackMyOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTrackOrderClicked(ComplexTrackOrderFragment.this);
                }
            }
        });
        orderNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The argument s holds the field's whole current text, not just the changed part,
                // so the model always gets the full value. The model is written before the
                // callback so the listener sees the new value. Because the write sits inside the
                // null check, text typed before setListener is never stored, and a later
                // setListener call does not fill it in; for example, typing "12" with no listener
                // leaves the model's track number as it was.
                if (listener != null) {
                    trackOrderFragmentModel.setTrackNumber(s.toString());
                    listener.onOrderNumberChanged(ComplexTrackOrderFragment.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        surnameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same pattern as the order-number watcher: the full surname text is stored first,
                // then the listener is told, and both happen only while a listener is set.
                if (listener != null) {
                    trackOrderFragmentModel.setSurname(s.toString());
                    listener.onSurnameChanged(ComplexTrackOrderFragment.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Certificate taps on a product row are forwarded with the row position only; mapping that
        // position back to an item is left to the listener.
        mAdapter.setOrderProductListListener(new OrderProductListAdapter.OrderProductListListener() {
            @Override
            public void onViewCertificateClicked(int position) {
                if (listener != null) {
                    listener.onViewCertificateClicked(position);
                }
            }
        });
    }

    // Colours the required-field asterisks in the field titles.
    private void setColorAsterisk() {
        // Applies the asterisk colour resource to each field title's text through ViewUtil.
        ViewUtil.addColorSpan(getActivity(),orderNumberTextView, R.color.asterisk);
        ViewUtil.addColorSpan(getActivity(),surnameTextView, R.color.asterisk);
    }

    /**
     * May be called at any time; events raised before it is set are dropped rather than queued.
     */
    public void setListener(ComplexTrackOrderFragmentListener listener) {
        this.listener = listener;
    }

    public ComplexTrackOrderFragmentModel getTrackOrderFragmentModel() {
        return trackOrderFragmentModel;
    }

    /**
     * Attaches the list's layout manager and adapter and passes the new items to the adapter;
     * every call sets the layout manager and adapter on the RecyclerView again.
     */
    public void setOrderProductItemList (ArrayList<ItemsSummaryModel> orderProductList) {
        mOrderProductItemList.setLayoutManager(mLinearLayoutManager);
        // With nested scrolling off, the list scrolls with the enclosing page instead of scrolling
        // on its own.
        mOrderProductItemList.setNestedScrollingEnabled(false);
        mOrderProductItemList.setAdapter(mAdapter);
        mAdapter.setOrderProductItemData(orderProductList);

        // On tablets the adapter switches to an alternative row layout after the data has been
        // handed over.
        if (isTablet()) {
            mAdapter.changeLayout(R.layout.order_product_item_alternative);
        }
    }

    /**
     * These getters hand raw views to the listener, which owns their content and visibility; this
     * class never fills the result views itself.
     */
    public LinearLayout getBudgdetPayContainer() {
        return this.budgdetPayContainer;
    }

    public TextView getBudgetPay2PaymentRight() {
        return budgetPay2PaymentRight;
    }

    public TextView getBudgetPayInitialPaymentRight() {
        return budgetPayInitialPaymentRight;
    }

    public ComplexTrackOrderFragmentListener getListener() {
        return listener;
    }

    public LinearLayout getOrderDetailsContainer() {
        return orderDetailsContainer;
    }

    public LinearLayout getOrderDiscountLayout() {
        return orderDiscountLayout;
    }

    public TextView getOrderNotFoundMessageText() {
        return orderNotFoundMessageText;
    }

    public EditText getOrderNumberEditText() {
        return orderNumberEditText;
    }

    public TextView getOrderNumberErrorTextView() {
        return orderNumberErrorTextView;
    }

    public TextView getOrderResultCountry() {
        return orderResultCountry;
    }

    public TextView getOrderResultDatePlaced() {
        return orderResultDatePlaced;
    }

    public TextView getOrderResultDeliveryPriceRight() {
        return orderResultDeliveryPriceRight;
    }

    public TextView getOrderResultName() {
        return orderResultName;
    }

    public TextView getOrderResultNumber() {
        return orderResultNumber;
    }

    public TextView getOrderResultOrderDiscountRight() {
        return orderResultOrderDiscountRight;
    }

    public TextView getOrderResultShippingDiscountRight() {
        return orderResultShippingDiscountRight;
    }

    public TextView getOrderResultShippingMethod() {
        return orderResultShippingMethod;
    }

    public TextView getOrderResultStatus() {
        return orderResultStatus;
    }

    public TextView getOrderResultStreet2() {
        return orderResultStreet2;
    }

    public TextView getOrderResultStreet() {
        return orderResultStreet;
    }

    public TextView getOrderResultSubtotalPriceRight() {
        return orderResultSubtotalPriceRight;
    }

    public TextView getOrderResultTotalPriceRight() {
        return orderResultTotalPriceRight;
    }

    public TextView getOrderResultVatPriceRight() {
        return orderResultVatPriceRight;
    }

    public LinearLayout getResultContainer() {
        return resultContainer;
    }

    public LinearLayout getShippingDiscountLayout() {
        return shippingDiscountLayout;
    }

    public EditText getSurnameEditText() {
        return surnameEditText;
    }

    public TextView getSurnameErrorTextView() {
        return surnameErrorTextView;
    }

    /**
     * Layout resource this fragment supplies to its base class.
     */
    @Override
    protected int getLayout() {
        return R.layout.fragment_complex_track_order;
    }
}
