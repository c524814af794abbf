/*
 * Shows a paged list of the user's bid history with time and status filters, per-item and
 * select-all checkboxes, and pay buttons, and passes user actions to a BidHistoryFragmentListener
 * set by the host. The host feeds pages through setProductList, which appends to mProductList and
 * rebinds the adapter, and calls reFreshProductList to empty the list and the selection before a
 * new query. Selections live in mItemSelectedList keyed by list position and are kept in step with
 * each model's selected flag by the adapter callbacks and the select-all checkbox. Items count as
 * payable when the bid is won and the order status holds neither "Expired" nor "Order Created".
 * Scrolling to the last item asks the host for more, gated by isLoadingMoreData.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.adapter.BidHistoryListAdapter;
import com.quarinix.mobile.ecommercereferenceapp.adapter.DropdownListAdapter;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.BidHistoryFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.BidHistoryProductModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BidHistoryFragment extends BaseFragment implements BidHistoryListAdapter.BidHistoryListListener {
    public RecyclerView mListView;
    public BidHistoryListAdapter mAdapter;
    public TextView mFilterTimeDropdown;
    public TextView mFilterStatusDropdown;
    public ListPopupWindow mFilterTimeListPopup;
    public ListPopupWindow mFilterStatusListPopup;
    public List<BidHistoryProductModel> mProductList;
    public TextView mRecords;
    public LinearLayout mContentContainer;
    public LinearLayout mListContainer;
    public TextView mNoBidHistoryMessage;
    public TextView mNoItemMessage;
    public Button mPaySelectedButton;
    public Button mPayAllButton;
    public AppCompatCheckBox mSelectAll;
    /**
     * Selected products keyed by their index in mProductList. The index stays valid because pages
     * are only appended, and reFreshProductList clears this map together with the list. Its size
     * drives the pay-selected button's label.
     */
    public Map<Integer, BidHistoryProductModel> mItemSelectedList;
    /**
     * Set by the host through setLoadingMoreData while a page request runs. It is the only check
     * that stops the scroll listener from calling onLoadMore again on every scroll event at the
     * bottom.
     */
    public boolean isLoadingMoreData = false;

    private BidHistoryFragmentListener bidHistoryFragmentListener;
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected void initializeUI(View view) {
        mListView = (RecyclerView) view.findViewById(R.id.bid_history_list);
        mRecords = (TextView) view.findViewById(R.id.bid_history_record);
        mFilterTimeDropdown = (TextView) view.findViewById(R.id.bid_history_filter_time_dropdown);
        mFilterStatusDropdown = (TextView) view.findViewById(R.id.bid_history_filter_status_dropdown);
        mNoBidHistoryMessage = (TextView) view.findViewById(R.id.bid_history_no_history);
        mContentContainer = (LinearLayout) view.findViewById(R.id.bid_history_content_container);
        mListContainer = (LinearLayout) view.findViewById(R.id.bid_history_list_container);
        mNoItemMessage = (TextView) view.findViewById(R.id.bid_history_no_item);
        mPaySelectedButton = (Button) view.findViewById(R.id.bid_history_pay_selected_button);
        mPayAllButton = (Button) view.findViewById(R.id.bid_history_pay_all_button);
        mSelectAll = (AppCompatCheckBox) view.findViewById(R.id.bid_history_select_all);
        mProductList = new ArrayList<>();
        mItemSelectedList = new HashMap<>();
        mAdapter = new BidHistoryListAdapter(getActivity());
        // The fragment registers itself, so the adapter reports item clicks, checkbox changes and
        // pay-now taps back here by position.
        mAdapter.setBidHistoryListListener(this);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mListView.setLayoutManager(mLinearLayoutManager);
        mListView.setAdapter(mAdapter);
    }

    /**
     * Every handler here uses views found in initializeUI, so this must run after it. The two
     * popups stay null until setFilterTimeDropdown or setFilterStatusDropdown is called, so taps
     * before then do nothing.
     */
    @Override
    protected void bindEvents() {
        mFilterTimeDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFilterTimeListPopup != null) {
                    mFilterTimeListPopup.show();
                }
            }
        });

        mFilterStatusDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFilterStatusListPopup != null) {
                    mFilterStatusListPopup.show();
                }
            }
        });

        mPayAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<BidHistoryProductModel> model = new ArrayList<>();
                // Pay all looks at every loaded item, not just the selected ones, and tests for
                // "Won" as a case-sensitive substring rather than the case-insensitive exact match
                // used in checkSelectedAll. If nothing is payable, the listener still gets an
                // empty list.
                for(BidHistoryProductModel modelReal : mProductList) {
                    boolean statusWon1 = modelReal.getBidStatus().contains("Won");
                    boolean expired = modelReal.getOrderStatus().contains("Expired");
                    boolean orderCreated = modelReal.getOrderStatus().contains("Order Created");

                    if(statusWon1) {
                        if(!expired && !orderCreated) {
                            model.add(modelReal);
                        }
                    }
                }

                if (bidHistoryFragmentListener != null) {
                    bidHistoryFragmentListener.onPayAllClicked(BidHistoryFragment.this, model);
                }
            }
        });

        mPaySelectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<BidHistoryProductModel> list = new ArrayList<>();
                // The listener gets a new list built from the map's values, in HashMap iteration
                // order rather than list order.
                list.addAll(mItemSelectedList.values());
                if (bidHistoryFragmentListener != null) {
                    bidHistoryFragmentListener.onPaySelectedClicked(BidHistoryFragment.this, list);
                }
            }
        });

        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = mLinearLayoutManager.getItemCount();
                int lastVisibleItem = mLinearLayoutManager.findLastCompletelyVisibleItemPosition();
                // Fires when the last fully visible position is the final index. For example, with
                // 20 items loaded, lastVisibleItem 19 equals 20 - 1. With no items, a count of 0
                // and NO_POSITION (-1) also match, so an empty list requests more too.
                if (!isLoadingMoreData && totalItemCount - 1 == lastVisibleItem) {
                    if(bidHistoryFragmentListener != null) {
                        bidHistoryFragmentListener.onLoadMore(BidHistoryFragment.this);
                    }
                }
            }
        });

        mSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The tag marks a change made in code: onItemSelected sets it to true before
                // unchecking this box. The expression then gives false, the else branch resets the
                // tag, and the other selections are kept. A null or false tag means the user
                // tapped the box.
                boolean isCheckedAllListener = (mSelectAll.getTag() != null) ? !((Boolean) mSelectAll.getTag()) : true;

                // Cek apakah user melakukan event click untuk menyeleksi semua item atau tidak
                if (isCheckedAllListener) {
                    if (isChecked) {
                        checkSelectedAll();
                    } else {
                        unSelectedAll();
                    }
                    setPaySelectedButtonStatus();
                } else {
                    mSelectAll.setTag(false);
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_bid_history;
    }

    /**
     * Appends a page and shows totalItem as the record count, not the number of items loaded. If
     * select-all is already on, payable rows in the new page are selected too. The button and
     * checkbox states are then recomputed.
     */
    public void setProductList(List<BidHistoryProductModel> products, int totalItem) {
        mProductList.addAll(products);
        String format = getResources().getQuantityString(R.plurals.bid_history_record_format, totalItem, totalItem);
        mRecords.setText(format);
        mAdapter.setProductsData(mProductList);
        mListContainer.setVisibility(View.VISIBLE);
        mNoItemMessage.setVisibility(View.GONE);

        //Cek apakah user klik "select all" sebelum data di-load.
        if(mSelectAll.isChecked()) {
            checkSelectedAll();
        }
        // This enabled state is only temporary, because setCheckAllStatus below sets it again from
        // the payable items in the whole list.
        mSelectAll.setEnabled(products.isEmpty() ? false : true);

        setPaySelectedButtonStatus();
        setCheckAllStatus();
    }

    /**
     * Clears the data and the selection before a new query. The select-all checkbox keeps its
     * state, so if it is still checked, the next setProductList selects the new page's payable
     * items.
     */
    public void reFreshProductList() {
        mProductList.clear();
        mItemSelectedList.clear();
        mPaySelectedButton.setText(R.string.bid_history_pay_selected);
        mPaySelectedButton.setEnabled(false);
    }


    public void setFilterTimeDropdown(String[] items) {
        // Each call builds a new popup and adapter, replacing any earlier ones.
        mFilterTimeListPopup = new ListPopupWindow(getActivity());
        mFilterTimeListPopup.setAnchorView(mFilterTimeDropdown);
        final DropdownListAdapter adapter = new DropdownListAdapter(getActivity(), items);
        mFilterTimeListPopup.setModal(true);
        mFilterTimeListPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                String label = (String) adapter.getItem(position);
                mFilterTimeDropdown.setText(label);
                adapter.setSelection(position);

                if(bidHistoryFragmentListener != null) {
                    bidHistoryFragmentListener.onFilterTimeItemSelected(BidHistoryFragment.this, label);
                }

                mFilterTimeListPopup.dismiss();
            }
        });

        // Preselects the entry that matches the dropdown's current text, ignoring case, and falls
        // back to index 0. For example, with items {"All", "Won"} and text "won", index 0 misses
        // and sets 0, then index 1 matches, sets 1 and stops. An empty array sets no selection.
        String currentText = mFilterTimeDropdown.getText().toString();
        for(int i = 0; i < items.length; i++) {
            if(items[i].equalsIgnoreCase(currentText)) {
                adapter.setSelection(i);
                break;
            } else {
                adapter.setSelection(0);
            }
        }

        mFilterTimeListPopup.setAdapter(adapter);
    }

    public void setFilterStatusDropdown(String[] items) {
        mFilterStatusListPopup = new ListPopupWindow(getActivity());
        mFilterStatusListPopup.setAnchorView(mFilterStatusDropdown);
        final DropdownListAdapter adapter = new DropdownListAdapter(getActivity(), items);
        mFilterStatusListPopup.setModal(true);
        mFilterStatusListPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                String label = (String) adapter.getItem(position);
                mFilterStatusDropdown.setText(label);
                adapter.setSelection(position);

                if(bidHistoryFragmentListener != null) {
                    bidHistoryFragmentListener.onFilterStatusItemSelected(BidHistoryFragment.this, label);
                }

                mFilterStatusListPopup.dismiss();
            }
        });

        // Preselects the same way as the time dropdown: a case-insensitive match on the current
        // label, or index 0 if none matches.
        String currentText = mFilterStatusDropdown.getText().toString();
        for(int i = 0; i < items.length; i++) {
            if(items[i].equalsIgnoreCase(currentText)) {
                adapter.setSelection(i);
                break;
            } else {
                adapter.setSelection(0);
            }
        }

        mFilterStatusListPopup.setAdapter(adapter);
    }

    /**
     * Without a filter, the whole content area, filters included, is replaced by the no-history
     * message. With a filter, the filters stay usable: only the list is hidden, the no-item
     * message shows, and the record count reads zero.
     */
    public void showNoBidHistory(boolean isFilterActive) {
        if(!isFilterActive) {
            mNoBidHistoryMessage.setVisibility(View.VISIBLE);
            mContentContainer.setVisibility(View.GONE);
        } else {
            mListContainer.setVisibility(View.GONE);
            mNoItemMessage.setVisibility(View.VISIBLE);
            String format = getResources().getQuantityString(R.plurals.bid_history_record_format, 0, 0);
            mRecords.setText(format);
        }
    }

    public void setBidHistoryFragmentListener(BidHistoryFragmentListener listener) {
        bidHistoryFragmentListener = listener;
    }

    @Override
    public void onAddToBagClicked(int position) {

    }

    @Override
    public void onProductItemClicked(int position) {
        BidHistoryProductModel product = mProductList.get(position);

        if(bidHistoryFragmentListener != null) {
            bidHistoryFragmentListener.onProductItemClicked(BidHistoryFragment.this, product);
        }
    }

    /**
     * Keeps mItemSelectedList in step with the adapter's checkbox at a position. Checking stores
     * the model. Unchecking removes it and clears its selected flag; if select-all was on, it also
     * unchecks that box with the tag set, so the box's listener keeps the remaining selections.
     */
    @Override
    public void onItemSelected(int position, boolean isChecked) {

        if(isChecked) {
            BidHistoryProductModel productModel = mProductList.get(position);
            mItemSelectedList.put(position, productModel);
        } else {
            mItemSelectedList.remove(position);
            mProductList.get(position).setSelected(false);

            //Cek apakah pada saat un-check itemnya user sudah klik "Select All"
            if(mSelectAll.isChecked()) {
                mSelectAll.setTag(true);
                mSelectAll.setChecked(false);
            }
        }

        setPaySelectedButtonStatus();
    }

    @Override
    public void onPayNowClicked(int position) {
        if (bidHistoryFragmentListener != null) {
            BidHistoryProductModel product = mProductList.get(position);
            bidHistoryFragmentListener.onPayNowItemClicked(BidHistoryFragment.this, product);
        }
    }

    /**
     * Selects every payable item and records it by index, where payable means the bid status is
     * exactly "Won" (ignoring case) and the order status contains neither "Expired" nor "Order
     * Created". Items already selected are simply put again, and other items are left untouched.
     */
    private void checkSelectedAll() {
        for(int i = 0; i < mProductList.size(); i++) {
            BidHistoryProductModel model = mProductList.get(i);

            boolean statusWon = model.getBidStatus().equalsIgnoreCase("Won");
            boolean expired = model.getOrderStatus().contains("Expired");
            boolean orderCreated = model.getOrderStatus().contains("Order Created");


            if(statusWon) {
                if(!expired && !orderCreated) {
                    model.setSelected(true);
                    mItemSelectedList.put(i, model);
                }
            }
        }
        if (mAdapter != null) {
            mAdapter.setProductsData(mProductList);
        }
    }

    /**
     * Clears the selected flag on every item and empties the map, then rebinds the adapter so the
     * checkboxes redraw.
     */
    private void unSelectedAll() {
        for(int i = 0; i < mProductList.size(); i++) {
            BidHistoryProductModel model = mProductList.get(i);
            if(model.isSelected()) {
                model.setSelected(false);
            }
        }
        mItemSelectedList.clear();

        if (mAdapter != null) {
            mAdapter.setProductsData(mProductList);
        }
    }

    /**
     * With 3 selections the button is enabled and shows the plural format for 3. With none, it
     * goes back to the plain label and is disabled.
     */
    private void setPaySelectedButtonStatus() {
        if (mItemSelectedList.size() > 0) {
            mPaySelectedButton.setEnabled(true);
            String format = getResources().getQuantityString(R.plurals.bid_history_pay_selected_format, mItemSelectedList.size(), mItemSelectedList.size());
            mPaySelectedButton.setText(format);
        } else {
            mPaySelectedButton.setText(R.string.bid_history_pay_selected);
            mPaySelectedButton.setEnabled(false);
        }
    }

    /**
     * Enables select-all only when at least one loaded item passes the same payable test as
     * checkSelectedAll.
     */
    private void setCheckAllStatus() {
        List<BidHistoryProductModel> list = new ArrayList<>();
        for(int i = 0; i < mProductList.size(); i++) {
            BidHistoryProductModel model = mProductList.get(i);

            boolean statusWon = model.getBidStatus().equalsIgnoreCase("Won");
            boolean expired = model.getOrderStatus().contains("Expired");
            boolean orderCreated = model.getOrderStatus().contains("Order Created");



            if(statusWon) {
                if(!expired && !orderCreated) {
                    list.add(model);
                }
            }
        }

        mSelectAll.setEnabled(list.isEmpty() ? false : true);
    }

    public void setLoadingMoreData(boolean loadingMoreData) {
        isLoadingMoreData = loadingMoreData;
    }
}
