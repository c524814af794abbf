/*
 * Shows saved addresses in a RecyclerView, building each row's name, street, apartment/city,
 * zip/state and country lines from an AddressModel. Data comes in through setAddressData and a
 * click listener through setAddressListListener. onCreateViewHolder hands that listener to each
 * new ViewHolder, and the holder's buttons report the row's adapter position back to it. Row 0 is
 * always drawn as the default address, with a blue border and an indicator, and every other row
 * gets a plain border and a set-as-default button.
 */
package com.quarinix.mobile.ecommercereferenceapp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.model.AddressModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class to display list of addresses.
 */

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {

    /**
     * Callback for the three row buttons; each method receives the adapter position of the row
     * whose button was tapped.
     */
    public interface AddressListListener {
        void onSetAsDefaultClicked(int position);

        void onRemoveClicked(int position);

        void onUpdateClicked(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mFullName;
        public TextView mStreetAddress;
        public TextView mAptSuiteCity;
        public TextView mZipCodeState;
        public TextView mCountryAddress;
        public LinearLayout mItemContainer;
        public ImageView mDefaultIndicator;
        public Button mSetAsDefaultButton;
        public TextView mRemoveButton;
        public TextView mUpdateButton;

        /**
         * Looks up the row views once and wires the buttons; the listener is captured here, so a
         * holder keeps whatever listener the adapter had when the holder was created.
         */
        public ViewHolder(View view, final AddressListListener addressListListener) {
            super(view);

            mFullName = (TextView) view.findViewById(R.id.full_name_text);
            mStreetAddress = (TextView) view.findViewById(R.id.street_address_text);
            mAptSuiteCity = (TextView) view.findViewById(R.id.apt_suite_city_address_text);
            mZipCodeState = (TextView) view.findViewById(R.id.zip_code_state_address_text);
            mCountryAddress = (TextView) view.findViewById(R.id.country_address_text);
            mItemContainer = (LinearLayout) view.findViewById(R.id.item_container);
            mDefaultIndicator = (ImageView) view.findViewById(R.id.defaut_indicator_image);
            mSetAsDefaultButton = (Button) view.findViewById(R.id.set_as_default_button);
            mRemoveButton = (TextView) view.findViewById(R.id.remove_button);
            mUpdateButton = (TextView) view.findViewById(R.id.update_button);

            mSetAsDefaultButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // With no listener set, a tap does nothing instead of throwing.
                    if (addressListListener != null) {
                        // The position is read at click time, not bind time, so it follows later
                        // inserts and removals; it can be RecyclerView.NO_POSITION (-1) while the
                        // row is being removed or laid out.
                        addressListListener.onSetAsDefaultClicked(getAdapterPosition());
                    }
                }
            });

            mRemoveButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (addressListListener != null) {
                        addressListListener.onRemoveClicked(getAdapterPosition());
                    }
                }
            });

            mUpdateButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (addressListListener != null) {
                        addressListListener.onUpdateClicked(getAdapterPosition());
                    }
                }
            });
        }
    }

    private Context mContext;
    /**
     * Starts empty so getItemCount returns 0 before any data arrives; after setAddressData it is
     * the caller's own list, held by reference.
     */
    private List<AddressModel> mData;
    private AddressListListener addressListListener;

    public AddressListAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.address_list_item, parent, false);
        // Existing holders keep the listener they were built with, so setAddressListListener must
        // be called before rows are first created to reach every row.
        return new ViewHolder(view, addressListListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AddressModel addressModel = mData.get(position);

        // Builds "title first last", e.g. title "Mr" with first "A" and last "B" gives "Mr A B";
        // StringBuilder.append writes "null" for any null part.
        StringBuilder namePrefixLetters = new StringBuilder();
        namePrefixLetters.append(addressModel.getTitleUser());
        namePrefixLetters.append(" ");
        namePrefixLetters.append(addressModel.getFirstName());
        namePrefixLetters.append(" ");
        namePrefixLetters.append(addressModel.getLastName());

        StringBuilder suiteCityAddress = new StringBuilder();
        // With street2 "Apt 4" and city "Springfield" this gives "Apt 4, Springfield"; an empty or
        // null street2 leaves just the city, with no leading comma.
        if (!TextUtils.isEmpty(addressModel.getStreet2())) {
            suiteCityAddress.append(addressModel.getStreet2());
            suiteCityAddress.append(", ");
            suiteCityAddress.append(addressModel.getCity());
        } else {
            suiteCityAddress.append(addressModel.getCity());
        }

        // Always joined with ", ", so zip "12345" and an empty state give "12345, ".
        StringBuilder zipCodeState = new StringBuilder();
        zipCodeState.append(addressModel.getZipCode());
        zipCodeState.append(", ");
        zipCodeState.append(addressModel.getState());

        holder.mFullName.setText(namePrefixLetters.toString());
        holder.mStreetAddress.setText(addressModel.getStreet());
        holder.mAptSuiteCity.setText(suiteCityAddress.toString());
        holder.mZipCodeState.setText(zipCodeState.toString());
        holder.mCountryAddress.setText(addressModel.getCountry());

        // The default is chosen by position, not by any flag on AddressModel, so whoever fills the
        // list must put the default address first.
        if (position == 0) {
            // We only consider the first item as default
            holder.mItemContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.default_item_blue_border));
            holder.mDefaultIndicator.setVisibility(View.VISIBLE);
            holder.mSetAsDefaultButton.setVisibility(View.GONE);
        } else {
            // Both branches set the background, the indicator and the button explicitly because
            // holders are recycled; otherwise a holder last bound at position 0 would keep the
            // blue border in another row.
            holder.mItemContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.dark_border));
            holder.mDefaultIndicator.setVisibility(View.GONE);
            holder.mSetAsDefaultButton.setVisibility(View.VISIBLE);
            holder.mRemoveButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Swaps the list reference without notifying RecyclerView, so the caller has to call a notify
     * method before the new rows appear.
     */
    public void setAddressData(List<AddressModel> addressData) {
        mData = addressData;
    }

    public void setAddressListListener(AddressListListener addressListListener) {
        this.addressListListener = addressListListener;
    }
}
