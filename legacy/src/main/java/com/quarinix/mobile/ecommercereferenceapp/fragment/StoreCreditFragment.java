/*
 * Displays the current store credit in a label. The owner supplies the text through
 * setCurrentCreditText after initializeUI has found the views.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.view.View;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;

public class StoreCreditFragment extends BaseFragment {

    private TextView currentCreditLabelText;
    private TextView currentCreditText;

    @Override
    protected void initializeUI(View parent) {
        currentCreditLabelText = (TextView) parent.findViewById(R.id.store_credit_current_credit_label);
        currentCreditText = (TextView) parent.findViewById(R.id.store_credit_current_credit);
    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_store_credit;
    }

    /**
     * The string is shown exactly as passed in, so any formatting has to be done by the caller.
     */
    public void setCurrentCreditText(String currentCredit) {
        this.currentCreditText.setText(currentCredit);
    }
}
