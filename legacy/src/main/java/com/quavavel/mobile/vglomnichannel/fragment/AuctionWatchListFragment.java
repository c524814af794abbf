/*
 * Drives the auction watch list screen: binds its views, shows either the product list or one of
 * the empty-state layouts, and sends every user action to an AuctionWatchListFragmentListener.
 * initializeUI creates the adapter, layout manager, divider, popup window and product list that
 * bindEvents and the public setters use later, so it has to run before them. Products pile up in
 * one shared list across setProductList and updateData until reFreshProductList clears it. The
 * time-filter popup gets its rows from setFilterTimeList, and the index of a tapped row is used to
 * look up the matching model in the same stored list.
 */
package com.quavavel.mobile.vglomnichannel.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.adapter.DropdownListAdapter;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.util.DividerItemDecoration;
import com.quarinix.mobile.ecommercereferenceapp.util.SpacesItemDecoration;
import com.quavavel.mobile.vglomnichannel.R;
import com.quavavel.mobile.vglomnichannel.adapter.AuctionWatchListAdapter;
import com.quavavel.mobile.vglomnichannel.listener.AuctionWatchListFragmentListener;
import com.quavavel.mobile.vglomnichannel.model.AuctionProductListFragmentModel;
import com.quavavel.mobile.vglomnichannel.model.AuctionProductListModel;
import com.quavavel.mobile.vglomnichannel.model.AuctionProductModel;
import com.quavavel.mobile.vglomnichannel.model.WatchListTimeFilterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment containing the watch list page.
 */
public class AuctionWatchListFragment extends BaseFragment {

    /**
     * Receives every click and focus event. It may be null: each forwarding call checks it first
     * and does nothing when it is unset.
     */
    private AuctionWatchListFragmentListener auctionWatchListFragmentListener;

    private TextView pageTitleText;
    private TextView watchListItemCountText;
    private TextView watchListFilterTimeDropdown;
    public TextView emptyErrorText;
    public ImageView tooltip;
    private Button watchListHiddenItemButton;
    private Button emptyHiddenButton;
    /**
     * Shared, growing list that is handed to the adapter. setProductList and updateData append to
     * it, and only reFreshProductList empties it, so a fresh load must clear it first or the old
     * rows stay in the list.
     */
    public List<AuctionProductModel> products;
    private View rootView, mEmptyDivider;
    private LinearLayout watchListLayout;
    private LinearLayout watchListTitleLayout;
    private LinearLayout watchListMenuLayout, emptyWatchListLayout, emptyListHidden;
    public RecyclerView mProductList;
    public DropdownListAdapter mDropdownListAdapter;

    public AuctionWatchListAdapter mAdapter;
    public AuctionProductListFragmentModel auctionProductListFragmentModel;
    private LinearLayoutManager mLinearLayoutManager;

    public DividerItemDecoration listDivider;
    public SpacesItemDecoration spacesItemDecoration;

    public ListPopupWindow listPopupWindow;
    /**
     * Kept so that a popup row position can be turned back into its model. Row i in the popup is
     * the label of element i here.
     */
    private List<WatchListTimeFilterModel> watchListTimeFilterModels;


    /**
     * Switches from the empty state to the list state and appends a page of products. The divider
     * is removed before it is added again, so repeated calls leave one divider instead of stacking
     * copies. The layout manager and adapter are attached again on each call. With 5 products
     * already held and 3 arriving, the list holds 8 and the text reads "Showing 8 records".
     */
    public void setProductList(AuctionProductListModel AuctionProductListModel) {

        emptyListHidden.setVisibility(View.GONE);
        mEmptyDivider.setVisibility(View.GONE);

        emptyWatchListLayout.setVisibility(View.GONE);
        watchListMenuLayout.setVisibility(View.VISIBLE);

        mProductList.removeItemDecoration(listDivider);
        auctionProductListFragmentModel.setProductList(AuctionProductListModel);

        mProductList.setLayoutManager(mLinearLayoutManager);
        mProductList.addItemDecoration(listDivider);
        mProductList.setAdapter(mAdapter);

        products.addAll(AuctionProductListModel.getProducts());
        mAdapter.setProductsData(products);
        String productDataSize = "Showing " + products.size() + " records";
        watchListItemCountText.setText(productDataSize);
    }

    /**
     * A count of 3 shows "HIDDEN ITEM (3)". Zero or a negative count makes the button INVISIBLE
     * rather than GONE, so it still keeps its space in the layout.
     */
    public void setHiddenItemButton(int hiddenItemAmount) {
        if (hiddenItemAmount > 0) {
            String hiddenItem = "HIDDEN ITEM (" + hiddenItemAmount + ")";
            watchListHiddenItemButton.setVisibility(View.VISIBLE);
            watchListHiddenItemButton.setText(hiddenItem);
        } else {
            watchListHiddenItemButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets up the modal popup anchored under the dropdown text. Rows come from createFilterArray,
     * which also puts the preselected label on the dropdown. The click handler reads the stored
     * list by position, which only lines up because the labels are built in list order.
     */
    public void setFilterTimeList(List<WatchListTimeFilterModel> watchListTimeFilterModels) {
        this.watchListTimeFilterModels = watchListTimeFilterModels;

        mDropdownListAdapter = new DropdownListAdapter(getActivity(), createFilterArray(watchListTimeFilterModels));
        listPopupWindow.setAnchorView(watchListFilterTimeDropdown);
        listPopupWindow.setModal(true);
        listPopupWindow.setAdapter(mDropdownListAdapter);
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The text is updated before the listener runs, so the listener sees the new label
                // already on screen.
                watchListFilterTimeDropdown.setText((String) mDropdownListAdapter.getItem(position));

                if (auctionWatchListFragmentListener != null) {
                    auctionWatchListFragmentListener.onFilterByTimeSelected(AuctionWatchListFragment.this, position,
                            AuctionWatchListFragment.this.watchListTimeFilterModels.get(position));
                }

                mDropdownListAdapter.setSelection(position);
                listPopupWindow.dismiss();

            }
        });
    }

    /**
     * Copies the labels in list order into an array of the same size. As a side effect it writes
     * each label marked selected onto the dropdown text: when several are selected the last one
     * wins, and when none is selected the old text stays.
     */
    private String[] createFilterArray(List<WatchListTimeFilterModel> watchListTimeFilterModels) {
        String[] filterList = new String[watchListTimeFilterModels.size()];
        for (int i = 0; i < watchListTimeFilterModels.size(); i++) {
            WatchListTimeFilterModel watchListTimeFilterModel = watchListTimeFilterModels.get(i);
            String filterText = watchListTimeFilterModel.getLabel();
            if (watchListTimeFilterModel.isSelected()) {
                watchListFilterTimeDropdown.setText(filterText);
            }
            filterList[i] = filterText;
        }

        return filterList;
    }

    @Override
    protected void initializeUI(View view) {
        // Kept so getRootView can return the inflated view passed in here.
        this.rootView = view;
        auctionProductListFragmentModel = new AuctionProductListFragmentModel();
        pageTitleText = (TextView) view.findViewById(R.id.title_page_text);
        tooltip = (ImageView) view.findViewById(R.id.tooltip);
        watchListLayout = (LinearLayout) view.findViewById(R.id.watchlist_container);
        watchListTitleLayout = (LinearLayout) view.findViewById(R.id.watch_list_title_container);
        mProductList = (RecyclerView) view.findViewById(R.id.product_list);
        watchListMenuLayout = (LinearLayout) view.findViewById(R.id.watch_list_menu_layout);
        emptyWatchListLayout = (LinearLayout) view.findViewById(R.id.empty_watch_list_layout);
        watchListItemCountText = (TextView) view.findViewById(R.id.watch_list_item_count_text);
        watchListFilterTimeDropdown = (TextView) view.findViewById(R.id.watch_list_filter_time_dropdown);
        watchListHiddenItemButton = (Button) view.findViewById(R.id.watch_list_hidden_item_button);
        // Starts INVISIBLE until setHiddenItemButton or setEmptyWatchListLayout reports a positive
        // hidden count.
        watchListHiddenItemButton.setVisibility(View.INVISIBLE);


        mEmptyDivider = view.findViewById(R.id.empty_error_divider);
        emptyListHidden = (LinearLayout) view.findViewById(R.id.watch_list_menu_layout_empty);
        emptyHiddenButton = (Button) view.findViewById(R.id.watch_list_hidden_item_button_empty);
        emptyErrorText = (TextView) view.findViewById(R.id.empty_error_text);

        listDivider = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        // Created and exposed but never attached to the list here. Only listDivider is added, in
        // setProductList.
        spacesItemDecoration = new SpacesItemDecoration(15);

        mProductList.setNestedScrollingEnabled(false);
        mAdapter = new AuctionWatchListAdapter(getActivity());

        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Created once here and then reused. Pages are appended to it, and it is never replaced.
        products = new ArrayList<>();
        listPopupWindow = new ListPopupWindow(getActivity());
    }

    @Override
    protected void bindEvents() {
        // Each adapter callback is passed on with this fragment added as the source. The quantity
        // and position are kept as the adapter gives them. The listener methods take position
        // last.
        mAdapter.setOnItemClickListener(new AuctionWatchListAdapter.WatchListItemListener() {
            @Override
            public void onProductItemClicked(int position, AuctionProductModel auctionProductModel) {
                if (auctionWatchListFragmentListener != null) {
                    auctionWatchListFragmentListener.onProductClicked(AuctionWatchListFragment.this,
                            auctionProductModel, position);
                }
            }

            @Override
            public void onBidItemClicked(int position, AuctionProductModel auctionProductModel, int quantity) {
                if (auctionWatchListFragmentListener != null) {
                    auctionWatchListFragmentListener.onBidNowItemClicked(AuctionWatchListFragment.this,
                            auctionProductModel, quantity, position);
                }
            }


            @Override
            public void onMaxBidItemClicked(int position, AuctionProductModel auctionProductModel, int quantity) {
                if (auctionWatchListFragmentListener != null) {
                    auctionWatchListFragmentListener.onMaxBidItemClicked(AuctionWatchListFragment.this,
                            auctionProductModel, quantity, position);
                }
            }

            @Override
            public void onHideItemClicked(int position, AuctionProductModel auctionProductModel) {
                if (auctionWatchListFragmentListener != null) {
                    auctionWatchListFragmentListener.onHideItemClicked(AuctionWatchListFragment.this,
                            auctionProductModel, position);
                }
            }

            @Override
            public void onBidFieldFocused(boolean isFocused, EditText bidField) {
                if (auctionWatchListFragmentListener != null) {
                    auctionWatchListFragmentListener.onBidFieldFocused(isFocused, bidField);
                }
            }
        });


        watchListFilterTimeDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup only has an adapter and anchor after setFilterTimeList has run. This
                // check keeps it from opening before then, or when there are no filters.
                if (watchListTimeFilterModels != null &&
                        AuctionWatchListFragment.this.watchListTimeFilterModels.size() > 0) {
                    listPopupWindow.show();
                }
            }
        });

        watchListHiddenItemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (auctionWatchListFragmentListener != null) {
                    auctionWatchListFragmentListener.onHiddenItemClicked(AuctionWatchListFragment.this);
                }
            }
        });

        tooltip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (auctionWatchListFragmentListener != null) {
                    auctionWatchListFragmentListener.onTooltipClicked(AuctionWatchListFragment.this);
                }
            }
        });

        // The hidden-items button in the empty-state row sends the same onHiddenItemClicked as the
        // one in the menu row, so the listener cannot tell which one was tapped.
        emptyHiddenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (auctionWatchListFragmentListener != null) {
                    auctionWatchListFragmentListener.onHiddenItemClicked(AuctionWatchListFragment.this);
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_auction_watch_list_page;
    }

    public void setAuctionWatchListFragmentListener(AuctionWatchListFragmentListener auctionWatchListFragmentListener) {
        this.auctionWatchListFragmentListener = auctionWatchListFragmentListener;
    }

    /**
     * Switches to an empty state in one of two ways. When isEmptyWatchList is true, the hidden
     * count goes on the menu-row button and the menu layout is left as it is. When it is false,
     * the menu layout is hidden and the count moves to the separate empty row; with no hidden
     * items that row is hidden and the divider is shown instead. Both ways end with the no-product
     * text and the empty layout shown, and setProductList undoes this.
     */
    public void setEmptyWatchListLayout(int hiddenItems, boolean isEmptyWatchList) {
        if (isEmptyWatchList) {
            if (hiddenItems > 0) {
                String hiddenItemBtnText = "HIDDEN ITEM (" + hiddenItems + ")";
                watchListHiddenItemButton.setText(hiddenItemBtnText);
                watchListHiddenItemButton.setVisibility(View.VISIBLE);
            } else {
                watchListHiddenItemButton.setVisibility(View.INVISIBLE);
            }
            mEmptyDivider.setVisibility(View.GONE);
        } else {
            if (hiddenItems > 0) {
                String hiddenItemBtnText = "HIDDEN ITEM (" + hiddenItems + ")";
                emptyHiddenButton.setText(hiddenItemBtnText);
                emptyListHidden.setVisibility(View.VISIBLE);
                mEmptyDivider.setVisibility(View.GONE);
                watchListMenuLayout.setVisibility(View.GONE);
            } else {
                emptyListHidden.setVisibility(View.GONE);
                mEmptyDivider.setVisibility(View.VISIBLE);
                watchListMenuLayout.setVisibility(View.GONE);
            }
        }

        watchListItemCountText.setText(R.string.watch_list_no_product);
        emptyWatchListLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the page title. Updates the text of the {@link #pageTitleText} view with provided value.
     *
     * @param pageTitle the page title.
     */
    public void setPageTitle(String pageTitle, boolean isVisible) {
        // The tooltip is only ever made visible here. Passing false leaves it as it already is
        // rather than hiding it.
        pageTitleText.setText(pageTitle);
        if (isVisible) {
            tooltip.setVisibility(View.VISIBLE);
        }
    }

    public void reFreshProductList() {
        products.clear();
    }

    /**
     * Appends a further page without attaching the layout manager, adapter or divider again. It
     * leaves the "Showing N records" text unchanged, so it assumes setProductList has already set
     * up the list.
     */
    public void updateData(AuctionProductListModel AuctionProductListModel) {
        auctionProductListFragmentModel.setProductList(AuctionProductListModel);
        products.addAll(AuctionProductListModel.getProducts());
        mAdapter.setProductsData(products);

    }

    public void setHiddenTitleAndFoundItem() {
        watchListTitleLayout.setVisibility(View.GONE);
        watchListItemCountText.setVisibility(View.GONE);

    }

    /**
     * Hides the whole list container, which includes the title, menu and list.
     */
    public void setHiddenWatchListFaragment() {
        watchListLayout.setVisibility(View.GONE);
    }

    /**
     * Text is forced to white whatever drawable is given, so the drawable needs to contrast with
     * white.
     */
    public void setColorFilterButton(Drawable drawable) {
        watchListFilterTimeDropdown.setBackground(drawable);
        watchListFilterTimeDropdown.setTextColor(Color.WHITE);

    }

    public View getRootView() {
        return rootView;
    }
}
