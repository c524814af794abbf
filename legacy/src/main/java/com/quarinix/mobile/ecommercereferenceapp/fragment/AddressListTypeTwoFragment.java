/*
 * Shows a vertical address list with an empty-state message and a create-address button, and
 * passes taps to an optional fragment listener. initializeUI finds the views and attaches a layout
 * manager and adapter straight away. bindEvents wires the row callbacks and the button.
 * setAddressList stores the list, hands it to the adapter and toggles the empty message.
 * Set-as-default sends only the address id, while remove and update send the whole AddressModel.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.adapter.AddressListTypeTwoAdapter;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.AddressListTypeTwoFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.AddressModel;

import java.util.List;

public class AddressListTypeTwoFragment extends BaseFragment
{
  private RecyclerView                       mAddressList;
  private AddressListTypeTwoFragmentListener addressListFragmentListener;
  private AddressListTypeTwoAdapter          mAdapter;
  private LinearLayoutManager                mLinearLayoutManager;
  private TextView                           noAddressInfoText;
  private Button                             createNewAddressButton;
  /**
   * Only setAddressList assigns this, and the row callbacks index it by position, so they assume a
   * list has already been supplied.
   */
  private List<AddressModel>                 addressList;

  @Override
  protected void initializeUI(View aView)
  {
    mAddressList = (RecyclerView) aView.findViewById(R.id.address_list);
    noAddressInfoText = (TextView) aView.findViewById(R.id.no_address_message);
    createNewAddressButton = (Button) aView.findViewById(R.id.create_new_address);

    mLinearLayoutManager = new LinearLayoutManager(getActivity());
    mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

    mAdapter = new AddressListTypeTwoAdapter(getActivity());

    mAddressList.setLayoutManager(mLinearLayoutManager);
    mAddressList.setNestedScrollingEnabled(false);
    mAddressList.setAdapter(mAdapter);
  }

  @Override
  protected void bindEvents()
  {
    // Each callback maps the adapter position back to a model through addressList. When no
    // listener is registered, it does nothing.
    mAdapter.setAddressListListener(new AddressListTypeTwoAdapter.AddressListListener()
    {
      @Override
      public void onSetAsDefaultClicked(int aPosition)
      {
        if (addressListFragmentListener != null)
        {
          String addressId = addressList.get(aPosition).getAddressId();
          addressListFragmentListener.onSetAsDefaultAddressClicked(AddressListTypeTwoFragment.this, addressId);
        }
      }

      @Override
      public void onRemoveClicked(int aPosition)
      {
        if (addressListFragmentListener != null)
        {
          addressListFragmentListener.onRemoveAddressClicked(AddressListTypeTwoFragment.this, addressList.get(aPosition));
        }
      }

      @Override
      public void onUpdateClicked(int aPosition)
      {
        if (addressListFragmentListener != null)
        {
          addressListFragmentListener.onUpdateAddressClicked(AddressListTypeTwoFragment.this, addressList.get(aPosition));
        }
      }
    });

    // This is wired separately from the list, so the button responds whether or not any address
    // has been set.
    createNewAddressButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        if (addressListFragmentListener != null)
        {
          addressListFragmentListener.onCreateNewAddressClicked(AddressListTypeTwoFragment.this);
        }
      }
    });
  }

  @Override
  protected int getLayout()
  {
    return R.layout.fragment_address_list_type_two;
  }

  /**
   * Unlike AddressListFragment, this accepts null. A null list is passed to the adapter unchanged
   * and is treated as empty when choosing whether to show the message.
   */
  public void setAddressList(List<AddressModel> aAddressList)
  {
    addressList = aAddressList;

    mAddressList.setLayoutManager(mLinearLayoutManager);
    mAddressList.setAdapter(mAdapter);
    mAdapter.setAddressData(addressList);
    if (addressList != null && addressList.size() > 0)
    {
      // INVISIBLE rather than GONE keeps the message's space in the layout while it is hidden.
      noAddressInfoText.setVisibility(View.INVISIBLE);
    }
    else
    {
      noAddressInfoText.setVisibility(View.VISIBLE);
    }
  }

  public void setAddressListFragmentListener(AddressListTypeTwoFragmentListener aAddressListFragmentListener)
  {
    addressListFragmentListener = aAddressListFragmentListener;
  }
}
