/*
 * Shows a vertical list of addresses and passes each row's set-as-default, remove and update taps
 * to an optional fragment listener, together with the AddressModel at that row. initializeUI finds
 * the views and builds the layout manager and adapter. bindEvents wires the adapter callbacks.
 * setAddressList later stores the list that those callbacks index into and attaches the adapter,
 * so taps rely on it having been given the same list the adapter shows.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.adapter.AddressListAdapter;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.AddressListFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.AddressModel;

import java.util.List;

public class AddressListFragment extends BaseFragment
{
  /**
   * Public label that setAddressList makes visible once a non-empty list arrives; nothing here
   * hides it again.
   */
  public LinearLayout             defautTitleLabel;
  public RecyclerView             mAddressList;

  private TextView                totalAddressDescText;

  private AddressListFragmentListener addressListFragmentListener;
  public AddressListAdapter       mAdapter;
  private LinearLayout            container;
  private LinearLayoutManager     mLinearLayoutManager;
  /**
   * Null until setAddressList runs; each click callback looks up its model here by adapter
   * position.
   */
  private List<AddressModel>      addressList;
  public ImageView                popupInformation;

  @Override
  protected void initializeUI(View aView)
  {
    container = (LinearLayout) aView.findViewById(R.id.address_list_container);
    mAddressList = (RecyclerView) aView.findViewById(R.id.address_list);
    totalAddressDescText = (TextView) aView.findViewById(R.id.total_address_desc_text);

    defautTitleLabel = (LinearLayout) aView.findViewById(R.id.default_title_label);
    popupInformation = (ImageView) aView.findViewById(R.id.popup_information);

    mLinearLayoutManager = new LinearLayoutManager(getActivity());
    mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

    // The adapter is only created here, so bindEvents and setAddressList need initializeUI to have
    // run first or they dereference null.
    mAdapter = new AddressListAdapter(getActivity());
  }

  @Override
  protected void bindEvents()
  {
    mAdapter.setAddressListListener(new AddressListAdapter.AddressListListener()
    {
      @Override
      public void onSetAsDefaultClicked(int aPosition)
      {
        // With no listener registered, taps are ignored.
        if (addressListFragmentListener != null)
        {
          addressListFragmentListener.onSetAsDefaultAddressClicked(AddressListFragment.this, addressList.get(aPosition));
        }
      }

      @Override
      public void onRemoveClicked(int aPosition)
      {
        if (addressListFragmentListener != null)
        {
          addressListFragmentListener.onRemoveAddressClicked(AddressListFragment.this, addressList.get(aPosition));
        }
      }

      @Override
      public void onUpdateClicked(int aPosition)
      {
        if (addressListFragmentListener != null)
        {
          addressListFragmentListener.onUpdateAddressClicked(AddressListFragment.this, addressList.get(aPosition));
        }
      }
    });
  }

  @Override
  protected int getLayout()
  {
    return R.layout.fragment_address_list;
  }

  /**
   * Attaches the layout manager and adapter again on every call. The list must be non-null because
   * size() is called without a check. For an empty list, the count text and default label keep
   * whatever state they already had.
   */
  public void setAddressList(List<AddressModel> aAddressList)
  {
    addressList = aAddressList;

    mAddressList.setLayoutManager(mLinearLayoutManager);
    mAddressList.setAdapter(mAdapter);
    mAdapter.setAddressData(addressList);

    if (addressList.size() > 0)
    {
      // Puts the count in place of the word "total", so three addresses give "Displaying 3
      // address(es).".
      String addressDescription = "Displaying total address(es)."
          .replace("total", String.valueOf(aAddressList.size()));
      totalAddressDescText.setText(addressDescription);
      defautTitleLabel.setVisibility(View.VISIBLE);
    }
  }

  public void setAddressListFragmentListener(AddressListFragmentListener aAddressListFragmentListener)
  {
    addressListFragmentListener = aAddressListFragmentListener;
  }

  /**
   * Passing true sets the whole container to GONE, so it takes no layout space; false shows it
   * again.
   */
  public void hideUI(boolean isNeedToHide)
  {
    container.setVisibility(isNeedToHide ? View.GONE : View.VISIBLE);
  }
}
