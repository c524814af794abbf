/*
 * Collects an order number, asks a listener to look it up, and then shows the returned tracking
 * details in a result panel. Each edit copies the field's text into trackOrderNumber and notifies
 * the listener. The track button sends that copied value, so the listener gets what the field held
 * at its last change. The owner calls the result setters and showHideResultContainer after a
 * lookup, and all of them rely on views found in initializeUI.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.TrackOrderFragmentListener;

public class TrackOrderFragment extends BaseFragment {

    /**
     * Null until the field first changes, so tapping the button before typing passes null to
     * onTrackOrderClicked.
     */
    private String trackOrderNumber;
    public EditText trackOrderNumberEditText;
    public Button trackOrderButton;
    public TextView trackOrderErrorMsg;

    /**
     * Panel holding the result labels. showHideResultContainer is the only thing here that changes
     * its visibility.
     */
    public LinearLayout resultContainer;
    public TextView salesTrackNumber;
    public TextView trackOrderStatus;
    public TextView trackShippedBy;
    public TextView trackBarcode;
    public TextView trackShipDate;
    public TextView trackComments;
    /**
     * Public and null-checked at each use, so it can be assigned directly or through the setter.
     */
    public TrackOrderFragmentListener trackOrderFragmentListener;

    @Override
    protected void initializeUI(View parent) {
        trackOrderNumberEditText = (EditText) parent.findViewById(R.id.track_order_number_field);
        trackOrderErrorMsg = (TextView) parent.findViewById(R.id.track_order_empty_error_msg);
        trackOrderButton = (Button) parent.findViewById(R.id.track_order_button);

        resultContainer = (LinearLayout) parent.findViewById(R.id.track_order_result_container);
        salesTrackNumber = (TextView) parent.findViewById(R.id.track_sales_order_number);
        trackOrderStatus = (TextView) parent.findViewById(R.id.track_order_status);
        trackShippedBy = (TextView) parent.findViewById(R.id.track_shipped_by);
        trackBarcode = (TextView) parent.findViewById(R.id.track_barcode);
        trackShipDate = (TextView) parent.findViewById(R.id.track_ship_date);
        trackComments = (TextView) parent.findViewById(R.id.track_comments);

    }

    @Override
    protected void bindEvents() {
        trackOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (trackOrderFragmentListener != null) {
                    trackOrderFragmentListener.onTrackOrderClicked(TrackOrderFragment.this, trackOrderNumber);
                }
            }
        });

        trackOrderNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Copied on every change, deletions included. Clearing the field leaves an empty
                // string rather than null.
                trackOrderNumber = charSequence.toString();
                // Runs after the copy above, once per change, with this fragment as the argument.
                if(trackOrderFragmentListener != null) {
                    trackOrderFragmentListener.onTrackOrderChanged(TrackOrderFragment.this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_track_order;
    }

    public void setTrackOrderFragmentListener(TrackOrderFragmentListener trackOrderFragmentListener) {
        this.trackOrderFragmentListener = trackOrderFragmentListener;
    }

    /**
     * These setters write straight to their labels. They do not reveal the panel, which needs
     * showHideResultContainer(true).
     */
    public void setSalesTrackNumber(String salesTrackNumber) {
        this.salesTrackNumber.setText(salesTrackNumber);
    }

    public void setTrackOrderStatus(String trackOrderStatus) {
        this.trackOrderStatus.setText(trackOrderStatus);
    }

    public void setTrackShippedBy(String trackShippedBy) {
        this.trackShippedBy.setText(trackShippedBy);
    }

    public void setTrackBarcode(String trackBarcode) {
        this.trackBarcode.setText(trackBarcode);
    }

    public void setTrackShipDate(String trackShipDate) {
        this.trackShipDate.setText(trackShipDate);
    }

    public void setTrackComments(String trackComments) {
        this.trackComments.setText(trackComments);
    }

    /**
     * Hiding uses GONE rather than INVISIBLE, so a hidden panel takes no layout space.
     */
    public void showHideResultContainer(boolean show){
        if(show){
            resultContainer.setVisibility(View.VISIBLE);
        } else {
            resultContainer.setVisibility(View.GONE);
        }
    }
}
