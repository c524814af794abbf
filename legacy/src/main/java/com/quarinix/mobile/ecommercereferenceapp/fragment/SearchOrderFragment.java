/*
 * Takes an order number and reports it to an optional listener when the search button is tapped.
 * The text watcher keeps orderNumber equal to the field's text and signals each change. The button
 * passes that stored value, so it is still null if the user has not typed anything. A separate
 * OnFragmentSuccessAdded callback, if set before the fragment reaches onActivityCreated, is told
 * when that point is reached.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.SearchOrderNumberFragmentListener;

public class SearchOrderFragment extends BaseFragment {

    public EditText searchOrderNumberEditText;
    public Button searchOrderNumberButton;
    public SearchOrderNumberFragmentListener searchOrderNumberFragmentListener;
    public TextView searchOrderErrorMsg;
    /**
     * Latest text of the order field; stays null until the first edit.
     */
    private String orderNumber;
    private OnFragmentSuccessAdded onFragmentSuccessAdded;

    @Override
    protected int getLayout() {
        return R.layout.fragment_search_order;
    }

    @Override
    protected void initializeUI(View view) {
        searchOrderNumberEditText = (EditText) view.findViewById(R.id.search_order_number_field);
        searchOrderErrorMsg = (TextView) view.findViewById(R.id.search_order_numer_error_msg);
        searchOrderNumberButton = (Button) view.findViewById(R.id.search_order_button);
    }

    @Override
    protected void bindEvents() {

        searchOrderNumberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps are ignored while no listener is set.
                if (searchOrderNumberFragmentListener != null) {
                    searchOrderNumberFragmentListener.onSearchOrderNumberClicked(SearchOrderFragment.this, orderNumber);
                }

            }
        });

        searchOrderNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                orderNumber = s.toString();
                if (searchOrderNumberFragmentListener != null) {
                    // Passes only the fragment; the new text is already stored in orderNumber by
                    // this point.
                    searchOrderNumberFragmentListener.onOrderNumberChanged(SearchOrderFragment.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fires only if the callback was set before this lifecycle step, and runs again each time
        // onActivityCreated runs.
        if (onFragmentSuccessAdded != null) {
            onFragmentSuccessAdded.onSuccessAdded();
        }
    }

    public void setSearchOrderNumberFragmentListener(SearchOrderNumberFragmentListener searchOrderNumberFragmentListener) {
        this.searchOrderNumberFragmentListener = searchOrderNumberFragmentListener;
    }

    public void setOnFragmentSuccessAdded(OnFragmentSuccessAdded onFragmentSuccessAdded) {
        this.onFragmentSuccessAdded = onFragmentSuccessAdded;
    }

    /**
     * Callback through which the owner learns that the fragment has passed onActivityCreated.
     */
    public interface OnFragmentSuccessAdded {
        void onSuccessAdded();
    }
}
