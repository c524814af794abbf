/*
 * Shows a paged list of past orders and reports row taps and scroll-to-end events to an optional
 * listener. The first page comes from the fragment arguments, and later pages arrive through
 * setOrderList. initializeUI chooses between the list and an empty-state message depending on
 * whether arguments were supplied. bindEvents wires the one-year button, row taps and an
 * endless-scroll check. Paging relies on the caller toggling isLoadingMoreData through
 * setLoadingMoreData and delivering each page through setOrderList.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.adapter.OrderHistoryListAdapter;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.AllOrdersFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.OrderHistoryModel;

import java.util.ArrayList;

public class AllOrdersFragment extends BaseFragment
{
  public AllOrdersFragmentListener      allOrdersFragmentListener;
  /**
   * The one-year button sets this to true. It is read, and reset to false, only on initializeUI's
   * no-arguments path, where it chooses which empty message to show.
   */
  public boolean                        isOneYearOrderHistory;
  /**
   * This is the only guard against repeated onLoadMore calls, since scroll callbacks keep meeting
   * the end condition while the last row stays visible.
   */
  public boolean isLoadingMoreData = false;
  public TextView                       haveNoOrderHistoryText;
  public LinearLayout                   tableHead;

  private Button                        oneYearOrderHistoryButton;
  private RecyclerView                  orderHistoryList;
  private OrderHistoryListAdapter       orderHistoryAdapter;
  private ArrayList<OrderHistoryModel>  orderHistoryModelList;
  private LinearLayoutManager           mLinearLayoutManager;

  @Override
  protected void initializeUI(View aView)
  {
    oneYearOrderHistoryButton = (Button) aView.findViewById(R.id.one_year_order_history_button);
    orderHistoryList = (RecyclerView) aView.findViewById(R.id.order_history_listview);
    haveNoOrderHistoryText = (TextView) aView.findViewById(R.id.order_history_have_no_order_history);
    tableHead = (LinearLayout) aView.findViewById(R.id.order_history_table_head);

    mLinearLayoutManager = new LinearLayoutManager(getActivity());
    mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

    // With arguments, the adapter is built even when the key is absent and the list comes back
    // null. Without arguments, the list and adapter both stay null, so bindEvents skips the row
    // listener.
    Bundle extra = getArguments();
    if (extra != null)
    {
      orderHistoryModelList = extra.getParcelableArrayList("OrderHistoryListData");
      orderHistoryAdapter = new OrderHistoryListAdapter(getActivity(), orderHistoryModelList);
      orderHistoryList.setLayoutManager(mLinearLayoutManager);
      orderHistoryList.setAdapter(orderHistoryAdapter);
    }
    else
    {
      haveNoOrderHistoryText.setVisibility(View.VISIBLE);
      // After the button was pressed this picks the one-year message, otherwise the three-month
      // one. The flag is then cleared, so the next empty load falls back to three months.
      if (isOneYearOrderHistory)
      {
        isOneYearOrderHistory = false;
        haveNoOrderHistoryText.setText(getString(R.string.no_order_history_for_one_year_message));
      }
      else
      {
        haveNoOrderHistoryText.setText(getString(R.string.no_order_history_for_three_months_message));
      }

      tableHead.setVisibility(View.GONE);
    }
  }

  /**
   * An aStart of 0 marks a fresh first page: with 10 orders held and 5 delivered, the list becomes
   * 5. Any other aStart appends, giving 15. This needs the list and adapter that initializeUI
   * builds from arguments.
   */
  public void setOrderList(ArrayList<OrderHistoryModel> orderList, int aStart) {
    if (aStart==0&&orderHistoryModelList!=null && orderHistoryModelList.size()>0){
      orderHistoryModelList.clear();
    }
    orderHistoryModelList.addAll(orderList);
    orderHistoryAdapter.setOrderData(orderHistoryModelList);
  }

  @Override
  protected void bindEvents()
  {
    oneYearOrderHistoryButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        isOneYearOrderHistory = true;
        if (allOrdersFragmentListener != null)
        {
          allOrdersFragmentListener.onOneYearOrderHistoryButtonClicked();
        }
      }
    });

    // This is null when initializeUI found no arguments; in that case rows get no tap handling.
    if (orderHistoryAdapter != null)
    {
      orderHistoryAdapter.setOrderHistoryListListener(new OrderHistoryListAdapter.OrderHistoryListListener()
      {
        @Override
        public void onGoToOrderDetailsClicked(int aPosition)
        {
          if (allOrdersFragmentListener != null)
          {
            String detailId = orderHistoryModelList.get(aPosition).getDetailId();
            allOrdersFragmentListener.onGoToOrderDetailsClicked(AllOrdersFragment.this, detailId);
          }
        }

        @Override
        public void onGoToTrackOrderClicked(int aPosition)
        {
          if (allOrdersFragmentListener != null)
          {
            String trackNumber = orderHistoryModelList.get(aPosition).getTrackNumber();
            allOrdersFragmentListener.onGoToTrackOrderClicked(AllOrdersFragment.this, trackNumber);
          }
        }
      });
    }

    orderHistoryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Subtracting one turns the count into the last index, so with 20 rows the check passes
        // once row 19 is completely visible. With no rows, both values are -1 (NO_POSITION), so
        // the check passes as well.
        int itemCount = mLinearLayoutManager.getItemCount()-1;
        int lastItemPosition = mLinearLayoutManager.findLastCompletelyVisibleItemPosition();
        if (!isLoadingMoreData && itemCount==lastItemPosition&&allOrdersFragmentListener !=null) {
          allOrdersFragmentListener.onLoadMore(AllOrdersFragment.this);
        }
      }
    });


  }

  @Override
  protected int getLayout()
  {
    return R.layout.fragment_all_orders;
  }

  public void setAllOrdersFragmentListener(AllOrdersFragmentListener aAllOrdersFragmentListener)
  {
    allOrdersFragmentListener = aAllOrdersFragmentListener;
  }

  /**
   * Sets the guard that the scroll listener reads; while it is true, reaching the end triggers no
   * onLoadMore.
   */
  public void setLoadingMoreData(boolean aIsLoadingMoreData){isLoadingMoreData = aIsLoadingMoreData;}
}
