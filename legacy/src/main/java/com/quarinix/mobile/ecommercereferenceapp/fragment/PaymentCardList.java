/*
 * Shows a list of payment cards in a RecyclerView, plus a line stating how many there are with the
 * count drawn in the primary color. initializeUI looks up the views and creates one spacing
 * decoration, and setCardData builds a fresh adapter each time it is called. A PaymentCardListener
 * set through setPaymentCardListener reaches only adapters built after it is set, so it should be
 * set before setCardData.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.adapter.PaymentCardListAdapter;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.model.CardInfoModel;
import com.quarinix.mobile.ecommercereferenceapp.util.SpacesItemDecoration;

import java.util.List;

public class PaymentCardList extends BaseFragment {

    public SpacesItemDecoration spacesItemDecoration;
    public RecyclerView listCard;
    public TextView totalCard;
    public TextView defaultTooltip;
    private PaymentCardListAdapter.PaymentCardListener paymentCardListener;

    @Override
    protected void initializeUI(View fragmentView) {
        listCard = (RecyclerView) fragmentView.findViewById(R.id.list_card_payment);
        totalCard = (TextView) fragmentView.findViewById(R.id.payment_card_total);
        defaultTooltip = (TextView) fragmentView.findViewById(R.id.default_tooltip);
        // Created once and kept in a field so later calls can remove this same instance before
        // adding it again.
        spacesItemDecoration = new SpacesItemDecoration(15, true);
    }

    @Override
    protected int getLayout() {
        return R.layout.payment_card;
    }

    @Override
    protected void bindEvents() {
        //No implementation needed
    }

    /**
     * Expects a non-null list; an empty one takes the else branch.
     */
    public void setCardData(List<CardInfoModel> data) {
        if (data.size() > 0) {
            PaymentCardListAdapter paymentCardListAdapter = new PaymentCardListAdapter(getContext(), data);
            if (paymentCardListener != null) {
                paymentCardListAdapter.setPaymentCardListener(paymentCardListener);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            listCard.setLayoutManager(layoutManager);
            // Removing before adding keeps repeated setCardData calls from stacking the same
            // spacing decoration on the list.
            listCard.removeItemDecoration(spacesItemDecoration);
            listCard.addItemDecoration(spacesItemDecoration);
            listCard.setNestedScrollingEnabled(false);
            listCard.setAdapter(paymentCardListAdapter);

            //Handle Card Total text
            String countStr = String.valueOf(data.size());
            String fullString = String.format(getResources().getString(R.string.card_list_text_format), data.size());
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullString);

            // The span covers the first occurrence of the count's digits in the formatted text.
            // For three cards, countStr is "3", so the span runs from start to start + 1.
            int start = fullString.indexOf(countStr);
            int end = start + countStr.length();
            spannableStringBuilder.setSpan(new ForegroundColorSpan(
                    ContextCompat.getColor(getActivity(), R.color.colorPrimary)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            totalCard.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

        } else {
            defaultTooltip.setVisibility(View.GONE);
            totalCard.setText(R.string.payment_details_no_card);
        }
    }

    public void setPaymentCardListener(PaymentCardListAdapter.PaymentCardListener paymentCardListener) {
        this.paymentCardListener = paymentCardListener;
    }
}
