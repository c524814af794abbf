/*
 * Shows saved addresses in a RecyclerView, each row holding up to four street lines plus city,
 * postal code and country under a title that marks the default entry. setAddressData swaps in a
 * new list and rebinds every row. onBindViewHolder fills each recycled row from its AddressModel
 * and hides the containers of empty street lines. The listener set through setAddressListListener
 * is passed to each ViewHolder when it is created, and the holder's edit, delete and
 * set-as-default buttons report the row's adapter position to it.
 */
package com.quarinix.mobile.ecommercereferenceapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.model.AddressModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Address List adapter class.
 */

public class AddressListTypeTwoAdapter extends RecyclerView.Adapter<AddressListTypeTwoAdapter.ViewHolder> {

    /**
     * Row button callbacks: the edit button maps to onUpdateClicked and the delete button to
     * onRemoveClicked.
     */
    public interface AddressListListener {
        void onUpdateClicked(int position);

        void onRemoveClicked(int position);

        void onSetAsDefaultClicked(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTitle;
        public TextView mName;
        public TextView mAddressOne;
        public LinearLayout addressTwoContainer;
        public LinearLayout addressThreeContainer;
        public LinearLayout addressFourContainer;
        public TextView mAddressTwo;
        public TextView mAddressThree;
        public TextView mAddressFour;
        public TextView mCity;
        public TextView mPostalCode;
        public TextView mCountry;
        public Button mEditButton;
        public Button mDeleteButton;
        public Button mSetAsDefaultButton;

        /**
         * Finds the row views once per holder and wires the three buttons to the listener passed
         * in, which stays fixed for the holder's lifetime.
         */
        public ViewHolder(View view, final AddressListListener addressListListener) {
            super(view);

            mTitle = (TextView) view.findViewById(R.id.address_list_title);
            mName = (TextView) view.findViewById(R.id.address_list_name);
            mAddressOne = (TextView) view.findViewById(R.id.address_list_address_one);
            addressTwoContainer = (LinearLayout) view.findViewById(R.id.address_two_container);
            addressThreeContainer = (LinearLayout) view.findViewById(R.id.address_three_container);
            addressFourContainer = (LinearLayout) view.findViewById(R.id.address_four_container);
            mAddressTwo = (TextView) view.findViewById(R.id.address_list_address_two);
            mAddressThree = (TextView) view.findViewById(R.id.address_list_address_three);
            mAddressFour = (TextView) view.findViewById(R.id.address_list_address_four);
            mCity = (TextView) view.findViewById(R.id.address_list_city);
            mPostalCode = (TextView) view.findViewById(R.id.address_list_postal_code);
            mCountry = (TextView) view.findViewById(R.id.address_list_country);
            mEditButton = (Button) view.findViewById(R.id.address_list_edit_button);
            mDeleteButton = (Button) view.findViewById(R.id.address_list_delete_button);
            mSetAsDefaultButton = (Button) view.findViewById(R.id.address_list_set_as_default_button);

            mEditButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap is ignored.
                    if (addressListListener != null) {
                        // The position is read when the tap happens, so it reflects any moves
                        // since binding; it can be RecyclerView.NO_POSITION (-1) during removal or
                        // layout.
                        addressListListener.onUpdateClicked(getAdapterPosition());
                    }
                }
            });

            mDeleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addressListListener != null) {
                        addressListListener.onRemoveClicked(getAdapterPosition());
                    }
                }
            });

            mSetAsDefaultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addressListListener != null) {
                        addressListListener.onSetAsDefaultClicked(getAdapterPosition());
                    }
                }
            });
        }
    }

    private Context mContext;
    /**
     * Starts as an empty list so getItemCount returns 0 before data is set; later it is the
     * caller's list, not a copy.
     */
    private List<AddressModel> mData;
    private AddressListListener addressListListener;

    public AddressListTypeTwoAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    /**
     * Rebinds every visible row through notifyDataSetChanged; because the list is kept by
     * reference, later edits by the caller show only after another notify.
     */
    public void setAddressData(List<AddressModel> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.address_list_type_two_item, parent, false);
        // The listener is captured at creation, so setAddressListListener has to run before the
        // first rows are created to reach all of them.
        return new ViewHolder(view, addressListListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AddressModel addressModel = mData.get(position);

        // The name line shows the address id upper-cased with the default locale, e.g. "home"
        // becomes "HOME"; a null id throws NullPointerException here.
        holder.mName.setText(addressModel.getAddressId().toUpperCase());
        holder.mAddressOne.setText(addressModel.getStreet());

        // Configure address two container.
        if (TextUtils.isEmpty(addressModel.getStreet2())) {
            holder.addressTwoContainer.setVisibility(View.GONE);
        } else {
            holder.addressTwoContainer.setVisibility(View.VISIBLE);
            holder.mAddressTwo.setText(addressModel.getStreet2());
        }

        //Configure address three container.
        if (TextUtils.isEmpty(addressModel.getStreet3())) {
            holder.addressThreeContainer.setVisibility(View.GONE);
        } else {
            holder.addressThreeContainer.setVisibility(View.VISIBLE);
            holder.mAddressThree.setText(addressModel.getStreet3());
        }

        //Configure address four container.
        if (TextUtils.isEmpty(addressModel.getStreet4())) {
            holder.addressFourContainer.setVisibility(View.GONE);
        } else {
            holder.addressFourContainer.setVisibility(View.VISIBLE);
            holder.mAddressFour.setText(addressModel.getStreet4());
        }

        holder.mCity.setText(addressModel.getCity());
        holder.mPostalCode.setText(addressModel.getZipCode());
        holder.mCountry.setText(addressModel.getCountry());

        // Judge whether the address is set as default.
        if (addressModel.isDefault()) {
            holder.mTitle.setText("DEFAULT ADDRESS");
            holder.mSetAsDefaultButton.setVisibility(View.INVISIBLE);
        } else {
            holder.mTitle.setText("ADDITIONAL ADDRESS ENTRIES");
            holder.mSetAsDefaultButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the current list, so it changes only when a new list is set or the
        // caller's list changes.
        return mData.size();
    }

    /**
     * Only affects holders created after this call; existing holders keep their earlier listener.
     */
    public void setAddressListListener(AddressListListener addressListListener) {
        this.addressListListener = addressListListener;
    }
}
