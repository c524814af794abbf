/*
 * Shows a paged list of auction products in a RecyclerView that switches between a vertical list
 * and a grid, with sort and refine popups, search-result text and no-result banners. The host
 * passes data in through setSortBy, setRefine and setProductList or updateData. These store it in
 * auctionProductListFragmentModel and append items to the shared products list that the adapter
 * receives. User actions are forwarded to the AuctionProductListFragmentListener, which then calls
 * back into this fragment; they include mode buttons, popup choices, item taps, banner taps and
 * scrolling to the last item. initializeUI must run before anything else, because it creates the
 * views, popups, adapter and layout managers that every other method, bindEvents included, works
 * on.
 */
package com.quavavel.mobile.vglomnichannel.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.model.FilterModel;
import com.quarinix.mobile.ecommercereferenceapp.model.ParamsModel;
import com.quarinix.mobile.ecommercereferenceapp.model.SortByModel;
import com.quarinix.mobile.ecommercereferenceapp.util.DividerItemDecoration;
import com.quarinix.mobile.ecommercereferenceapp.util.SpacesItemDecoration;
import com.quarinix.mobile.ecommercereferenceapp.util.ViewUtil;
import com.quarinix.mobile.ecommercereferenceapp.view.DropDownPopupDialog;
import com.quarinix.mobile.ecommercereferenceapp.view.RefinePopup;
import com.quavavel.mobile.vglomnichannel.R;
import com.quavavel.mobile.vglomnichannel.adapter.AuctionProductListAdapter;
import com.quavavel.mobile.vglomnichannel.listener.AuctionProductListFragmentListener;
import com.quavavel.mobile.vglomnichannel.model.AuctionProductListFragmentModel;
import com.quavavel.mobile.vglomnichannel.model.AuctionProductListModel;
import com.quavavel.mobile.vglomnichannel.model.AuctionProductModel;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AuctionProductListFragment extends BaseFragment {
    //Layouts
    public RecyclerView mProductList;

    /**
     * Receives the same products list on every setProductsData call, so the positions its click
     * callbacks report index straight into products.
     */
    public AuctionProductListAdapter mAdapter;
    /**
     * Sort popup whose row positions line up with the SortByModel list in the model, because
     * setSortBy builds the labels in that list's order.
     */
    public DropDownPopupDialog dropDownPopupDialog;

    public DividerItemDecoration listDivider;
    public DividerItemDecoration gridDivider;
    /**
     * Spacing decoration attached only in grid mode: showGridMode adds it and showListMode removes
     * it. initializeUI gives it a spacing of 15.
     */
    public SpacesItemDecoration spacesItemDecoration;

    /**
     * Set through setAuctionProductListFragmentListener. The mode buttons, sort choice, banners,
     * bid input and scroll callback call it without a null check, so it has to be set before any
     * of those can fire.
     */
    private AuctionProductListFragmentListener auctionProductListFragmentListener;

    //Model
    public AuctionProductListFragmentModel auctionProductListFragmentModel;

    /**
     * Products from every page since the last clear. setProductList and updateData only append,
     * and only reFreshProductList empties it.
     */
    public List<AuctionProductModel> products;
    /**
     * When true, the inline filter row is used and the standard filter and view-mode rows are
     * hidden. In showFilterOption and showViewOption it takes priority over
     * enableFilterOptionsTablet.
     */
    public boolean enableFilterOptionsInline;
    /**
     * Both managers are created once and swapped on the RecyclerView as the mode changes. The grid
     * manager starts with 2 columns.
     */
    private LinearLayoutManager mLinearLayoutManager;
    private GridLayoutManager mGridLayoutManager;

    /**
     * Records which layout manager is attached. The mode switches act only on a change, and the
     * scroll listener reads this flag to pick which manager to query.
     */
    boolean isGridMode = false;
    /**
     * While true, the scroll listener requests no further page, and setProductList appends without
     * reattaching the layout manager and adapter.
     */
    public boolean isLoadingMoreData = false;

    private RefinePopup refinePopupDialog;

    public ImageView mList;
    public ImageView mGrid;
    public ImageView mListInline;
    public ImageView mGridInline;
    public Button mRefine;
    public Button mRefineInline;
    public TextView tbRefineInline;
    public TextView mSortByDropdown;
    public TextView mSortByDropdownInline;
    public TextView tbSortByDropdownInline;
    public LinearLayout listViewOptions;
    public LinearLayout filterOptions;
    public LinearLayout filterOptionsInline;
    public LinearLayout filterOptionsInlineTablet;

    private View rootView;

    public LinearLayout searchInfoLayout;
    public TextView searchFoundText;
    public ImageView watchListBanner;
    public ImageView featuredAuctionBanner;
    public ImageView premiumAuctionBanner;
    public TextView noProductList;
    public TextView mTotalProductText;
    public TextView searchTextFoundTablet;
    /**
     * When true, sort labels written after a choice are cut to 10 characters plus an ellipsis.
     */
    boolean isElipsisSortText = false;
    public ScrollView noResultScrollView;
    public TextView couldNotFindInfoText;
    public TextView foundZeroProductInfoText;
    /**
     * Passed to the adapter together with the products on every data update.
     */
    private long currentTimerHeader;
    /**
     * Set directly on the public field. In showFilterOption and showViewOption it only counts when
     * enableFilterOptionsInline is false. In showSearchInfoLayout it sends the found text to
     * searchTextFoundTablet and keeps the inline filter row hidden.
     */
    public boolean enableFilterOptionsTablet;


    /**
     * Empties the shared list so the next setProductList starts a new result set. The adapter gets
     * the emptied list with the next setProductsData call.
     */
    public void reFreshProductList() {
        products.clear();
    }

    /**
     * Stores the options and rebuilds the dropdown from their labels in list order, so popup
     * position i maps back to sortBys.get(i) in onItemClicked. An empty list gives an empty
     * dialog.
     */
    public void setSortBy(List<SortByModel> sortBys) {
        auctionProductListFragmentModel.setSortBy(sortBys);

        String[] strings = new String[sortBys.size()];
        for (int i = 0; i < sortBys.size(); i++) {
            strings[i] = sortBys.get(i).getLabel();
        }

        dropDownPopupDialog.createDialog(strings);

    }

    /**
     * Stores the filter groups that addParam later edits in place, and builds the refine popup
     * from the same list.
     */
    public void setRefine(List<FilterModel> filter) {
        auctionProductListFragmentModel.setFilter(filter);
        refinePopupDialog.createDialog(filter);
    }

    /**
     * Appends one page of products. When isLoadingMoreData is false, it first reattaches the
     * layout manager for the current mode and the adapter; during a load-more it only appends. In
     * both cases the whole accumulated list goes to the adapter.
     */
    public void setProductList(AuctionProductListModel auctionProductListModel) {
        auctionProductListFragmentModel.setProductList(auctionProductListModel);

        if (!isLoadingMoreData) {

            if (isGridMode) {
                mProductList.setLayoutManager(mGridLayoutManager);
            } else {
                mProductList.setLayoutManager(mLinearLayoutManager);
            }

            mProductList.setAdapter(mAdapter);
        }

        products.addAll(auctionProductListModel.getProducts());
        mAdapter.setProductsData(products, currentTimerHeader);
    }

    /**
     * The format resource receives previousOffset, currentOffset and totalItems in that order. For
     * example, totalItems 120 with offsets 1 and 20 passes 1, 20, 120.
     */
    public void setTotalProductText(int totalItems, int previousOffset, int currentOffset) {
        mTotalProductText.setVisibility(View.VISIBLE);
        String text = getResources().getString(R.string.list_total_product_format);
        mTotalProductText.setText(String.format(text, previousOffset, currentOffset, totalItems));
    }

    /**
     * The same append as setProductList, but it never touches the layout manager or the adapter
     * binding.
     */
    public void updateData(AuctionProductListModel auctionProductListModel) {
        auctionProductListFragmentModel.setProductList(auctionProductListModel);
        products.addAll(auctionProductListModel.getProducts());
        mAdapter.setProductsData(products, currentTimerHeader);
    }


    /**
     * Stores the grid flag in the model and shows or hides the list/grid switch row. The actual
     * layout change is left to showGridMode and showListMode.
     */
    public void setGrid(final boolean value) {
        auctionProductListFragmentModel.setGrid(value);
        showViewOption(value);
    }


    @Override
    protected void initializeUI(View view) {

        // Kept so getRootView can return it.
        rootView = view;
        auctionProductListFragmentModel = new AuctionProductListFragmentModel();

        mProductList = (RecyclerView) view.findViewById(R.id.product_list);
        mList = (ImageView) view.findViewById(R.id.product_list_button_list);
        mGrid = (ImageView) view.findViewById(R.id.product_list_button_grid);

        mListInline = (ImageView) view.findViewById(R.id.product_list_button_list_inline);
        mGridInline = (ImageView) view.findViewById(R.id.product_list_button_grid_inline);

        mRefine = (Button) view.findViewById(R.id.product_list_refine);
        mRefineInline = (Button) view.findViewById(R.id.product_list_refine_inline);
        tbRefineInline = (TextView) view.findViewById(R.id.product_list_refine_inline_tablet);

        listViewOptions = (LinearLayout) view.findViewById(R.id.product_list_mode);
        filterOptionsInlineTablet = (LinearLayout) view.findViewById(R.id.product_list_filter_tablet);
        mSortByDropdown = (TextView) view.findViewById(R.id.product_list_sort_by_dropdown);
        mSortByDropdownInline = (TextView) view.findViewById(R.id.product_list_sort_by_dropdown_inline);
        tbSortByDropdownInline = (TextView) view.findViewById(R.id.product_list_sort_by_dropdown_inline_tablet);

        filterOptions = (LinearLayout) view.findViewById(R.id.product_list_filter_option);
        filterOptionsInline = (LinearLayout) view.findViewById(R.id.product_list_filter_option_inline);

        searchInfoLayout = (LinearLayout) view.findViewById(R.id.search_info_layout);
        searchFoundText = (TextView) view.findViewById(R.id.search_found_text);
        // These three banners forward their taps to the listener, as wired in bindEvents.
        watchListBanner = (ImageView) view.findViewById((R.id.rising_auction_nofound_banner_a));
        featuredAuctionBanner = (ImageView) view.findViewById((R.id.rising_auction_nofound_banner_b));
        premiumAuctionBanner = (ImageView) view.findViewById((R.id.rising_auction_nofound_banner_c));
        noProductList = (TextView) view.findViewById((R.id.no_product_list));
        mTotalProductText = (TextView) view.findViewById((R.id.product_total_number));
        searchTextFoundTablet = (TextView) view.findViewById(R.id.search_text_found_tablet);
        noResultScrollView = (ScrollView) view.findViewById(R.id.main_scroll_view);
        couldNotFindInfoText = (TextView) view.findViewById(R.id.could_not_find_info_text_view);
        foundZeroProductInfoText = (TextView) view.findViewById(R.id.found_zero_product_text);

        listDivider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL_LIST);
        gridDivider = new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL_LIST);
        // Default grid spacing of 15, which setSpacesItemDecoration can replace.
        spacesItemDecoration = new SpacesItemDecoration(15);

        // The adapter and the managers are created here but not attached. setProductList attaches
        // them on its first call made while no load-more is running.
        mAdapter = new AuctionProductListAdapter(getActivity());
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The grid starts with two columns, and setGridColumn can change the span count later.
        mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        dropDownPopupDialog = new DropDownPopupDialog(getActivity());
        refinePopupDialog = new RefinePopup(getActivity());

        // The adapter receives this same list instance on each update.
        products = new ArrayList<>();
    }


    public void setEnableFilterOptionsInline(boolean enableFilterOptionsInline) {
        this.enableFilterOptionsInline = enableFilterOptionsInline;
    }


    /**
     * In inline mode only the inline row shows, and the tablet row is left as it was. In tablet
     * mode only the tablet row shows. Otherwise value decides the standard row and both other rows
     * hide.
     */
    public void showFilterOption(boolean value) {
        if (enableFilterOptionsInline) {
            filterOptions.setVisibility(View.GONE);
            filterOptionsInline.setVisibility(View.VISIBLE);
        } else if (enableFilterOptionsTablet) {
            filterOptions.setVisibility(View.GONE);
            filterOptionsInline.setVisibility(View.GONE);
            filterOptionsInlineTablet.setVisibility(View.VISIBLE);
        } else {
            filterOptionsInline.setVisibility(View.GONE);
            filterOptionsInlineTablet.setVisibility(View.GONE);
            filterOptions.setVisibility(value ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Inline and tablet modes always hide the list/grid switch row. Otherwise value decides, and
     * the inline filter row is hidden as well.
     */
    public void showViewOption(boolean value) {

        if (enableFilterOptionsInline) {
            listViewOptions.setVisibility(View.GONE);

        } else if (enableFilterOptionsTablet) {
            listViewOptions.setVisibility(View.GONE);
        } else {
            filterOptionsInline.setVisibility(View.GONE);
            listViewOptions.setVisibility(value ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Applies one image to both the standard and the inline list button so the two rows stay in
     * the same state.
     */
    public void changeListButtonImage(int blueResourceId) {
        mList.setImageResource(blueResourceId);
        mListInline.setImageResource(blueResourceId);
    }


    /**
     * Applies one image to both the standard and the inline grid button, the same way
     * changeListButtonImage does for the list buttons.
     */
    public void changeGridButtonImage(int blueResourceId) {
        mGrid.setImageResource(blueResourceId);
        mGridInline.setImageResource(blueResourceId);
    }


    @Override
    protected void bindEvents() {

        // Each mode button hands the opposite standard button to the listener so both can be
        // restyled; the inline buttons also pass the standard buttons.
        mList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                auctionProductListFragmentListener.onListModeClicked(view, mGrid, AuctionProductListFragment.this);
            }
        });

        mGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                auctionProductListFragmentListener.onGridModeClicked(view, mList, AuctionProductListFragment.this);
            }
        });

        mListInline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                auctionProductListFragmentListener.onListModeClicked(view, mGrid, AuctionProductListFragment.this);
            }
        });

        mGridInline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                auctionProductListFragmentListener.onGridModeClicked(view, mList, AuctionProductListFragment.this);
            }
        });

        // Both refine buttons open the popup whatever the product count. The tablet refine label
        // below opens it only when products exist.
        mRefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refinePopupDialog.show();
            }
        });

        mRefineInline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refinePopupDialog.show();
            }
        });

        // Apply forwards the chosen params string only if a listener exists. Each checkbox change
        // is written back into the model's filter list through addParam, so the stored filters
        // follow the popup.
        refinePopupDialog.setOnPopupDialogListener(new RefinePopup.RefinePopupDialogListener() {
            @Override
            public void onDismissDialog() {
                refinePopupDialog.dismiss();
            }

            @Override
            public void onApplyClicked(String params) {
                if (auctionProductListFragmentListener != null) {
                    auctionProductListFragmentListener.onApplyRefineClicked(AuctionProductListFragment.this, params);
                }

            }

            @Override
            public void onCloseButtonClicked() {
                refinePopupDialog.dismiss();
            }

            @Override
            public void onClearClicked() {

            }

            @Override
            public void onCheckClicked(boolean isChecked, ParamsModel paramsModel, String title) {
                addParam(paramsModel, title);
            }
        });

        // Every position reported here indexes products directly, because the adapter holds that
        // same list.
        mAdapter.setOnItemClickListener(new AuctionProductListAdapter.ProductListListener() {

            @Override
            public void onInputBidClicked(int position) {
                auctionProductListFragmentListener.onInputUserBidClicked(AuctionProductListFragment.this, products.get(position), position);
            }

            @Override
            public void onProductClicked(int position) {
                if (auctionProductListFragmentListener != null)
                    auctionProductListFragmentListener.onProductClicked(AuctionProductListFragment.this, products.get(position));

            }

            @Override
            public void onProductVideoClicked(int position) {
                if (auctionProductListFragmentListener != null)
                    auctionProductListFragmentListener.onProductVideoClicked(AuctionProductListFragment.this,
                            products.get(position).getVideoUrl());
            }

            @Override
            public void onBidButtonClicked(int position, String bid) {
                if (auctionProductListFragmentListener != null)
                    auctionProductListFragmentListener.onBidNowClicked(AuctionProductListFragment.this, products.get(position),
                            bid, position);
            }

            @Override
            public void onEstRetClicked() {
                if (auctionProductListFragmentListener != null)
                    auctionProductListFragmentListener.onRetailClicked(AuctionProductListFragment.this);
            }

            @Override
            public void onEstSavingClicked() {
                if (auctionProductListFragmentListener != null)
                    auctionProductListFragmentListener.onSavingClicked(AuctionProductListFragment.this);
            }
        });

        mSortByDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dropDownPopupDialog.show();
            }
        });

        mSortByDropdownInline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dropDownPopupDialog.show();
            }
        });

        dropDownPopupDialog.setOnPopupDialogListener(new DropDownPopupDialog.DropDownPopupDialogListener() {
            @Override
            public void onItemClicked(View v, String item, int position) {
                // All three sort labels get the uppercased choice, shortened when
                // isElipsisSortText is set. For example, "Price low to high" becomes "PRICE LOW
                // ...", which is the first 10 characters plus the ellipsis.
                mSortByDropdown.setText(isElipsisSortText ? makeElipsisText(item.toUpperCase(), 10) : item.toUpperCase());
                mSortByDropdownInline.setText(isElipsisSortText ? makeElipsisText(item.toUpperCase(), 10) : item.toUpperCase());
                tbSortByDropdownInline.setText(isElipsisSortText ? makeElipsisText(item.toUpperCase(), 10) : item.toUpperCase());
                // position picks from the stored sort list, which matches the label order built by
                // setSortBy. The popup is closed after the listener is called.
                auctionProductListFragmentListener.onSortByItemClicked(mSortByDropdown,
                        AuctionProductListFragment.this, auctionProductListFragmentModel.getSortBy().get(position));

                dropDownPopupDialog.dismiss();
            }

            @Override
            public void onDismissDialog() {

            }

            @Override
            public void onCloseButtonClicked() {

            }
        });

        premiumAuctionBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                auctionProductListFragmentListener.onPremiumAuctionBannerClick();
            }
        });

        featuredAuctionBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                auctionProductListFragmentListener.onFeaturedAuctionBannerClick();
            }
        });

        watchListBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                auctionProductListFragmentListener.onWatchListBannerClick();
            }
        });

        // Requests the next page when the last visible position equals the adapter's last index
        // and no load is running. With 40 items, last visible position 39 gives 39 == 39, so
        // onLoadMore fires. Every scroll event that meets this check fires it again unless
        // isLoadingMoreData is set.
        mProductList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Starts from the linear manager's values and replaces them below when grid mode
                // is on.
                int lastIndex = mLinearLayoutManager.getItemCount() - 1;
                int currentIndex = mLinearLayoutManager.findLastVisibleItemPosition();

                if (isGridMode) {
                    lastIndex = mGridLayoutManager.getItemCount() - 1;
                    currentIndex = mGridLayoutManager.findLastVisibleItemPosition();
                }

                if (!isLoadingMoreData && lastIndex == currentIndex) {
                    auctionProductListFragmentListener.onLoadMore(AuctionProductListFragment.this);
                }
            }
        });


        // The tablet refine and sort labels open their popups only when at least one product is
        // loaded.
        tbRefineInline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (products.size() > 0) {
                    refinePopupDialog.show();
                }


            }
        });

        tbSortByDropdownInline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (products.size() > 0) {
                    dropDownPopupDialog.show();
                }


            }
        });


    }

    /**
     * Applies one checkbox change to the stored filter. Within each group whose category equals
     * title exactly, every param whose label matches ignoring case takes the incoming label, value
     * and a selected value of "checked" or null. Nothing changes when no group or label matches.
     * setRefine must have stored a filter list first.
     */
    public void addParam(ParamsModel paramsModel, String title) {
        for (int i = 0; auctionProductListFragmentModel.getFilter().size() > i; i++) {
            if (auctionProductListFragmentModel.getFilter().get(i).getCategory().equals(title)) {
                for (int paramIndex = 0; auctionProductListFragmentModel.getFilter().get(i).getParams().size() > paramIndex; paramIndex++) {
                    if (auctionProductListFragmentModel.getFilter().get(i).getParams().get(paramIndex).getLabel().equalsIgnoreCase(paramsModel.getLabel())) {
                        auctionProductListFragmentModel.getFilter().get(i).getParams().get(paramIndex).setLabel(paramsModel.getLabel());
                        auctionProductListFragmentModel.getFilter().get(i).getParams().get(paramIndex).setValue(paramsModel.getValue());
                        auctionProductListFragmentModel.getFilter().get(i).getParams().get(paramIndex).setSelected(paramsModel.isSelected() ? "checked" : null);
                    }
                }
            }
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_auction_product_list_page;
    }

    /**
     * Changes only the adapter's item layout, leaving the layout manager and isGridMode as they
     * are.
     */
    public void setCustomLayout(int customLayout) {
        mAdapter.changeLayout(customLayout);
    }

    public void showListMode() {
        showListMode(R.layout.auction_product_list_item);
    }

    /**
     * Acts only when grid mode is on. It removes the grid spacing, attaches the linear manager and
     * swaps the item layout. In list mode it does nothing, even when given a different layout.
     */
    public void showListMode(int layoutResId) {
        if (isGridMode) {
            mProductList.removeItemDecoration(spacesItemDecoration);
            mProductList.setLayoutManager(mLinearLayoutManager);
            mAdapter.changeLayout(layoutResId);
            isGridMode = false;
        }
    }


    public void showGridMode() {
        showGridMode(R.layout.auction_product_list_item_grid);
    }

    /**
     * Acts only when switching from list mode. It adds the spacing decoration, attaches the grid
     * manager and swaps the item layout, and this guard keeps the decoration from being added
     * twice.
     */
    public void showGridMode(int layoutResId) {
        if (!isGridMode) {
            mProductList.addItemDecoration(spacesItemDecoration);
            mProductList.setLayoutManager(mGridLayoutManager);
            mAdapter.changeLayout(layoutResId);
            isGridMode = true;
        }
    }

    public void setAuctionProductListFragmentListener(AuctionProductListFragmentListener auctionProductListFragmentListener) {
        this.auctionProductListFragmentListener = auctionProductListFragmentListener;
    }

    /**
     * Reflects the load-more guard used by the scroll listener and setProductList.
     */
    public boolean isLoadingMoreData() {
        return isLoadingMoreData;
    }

    public void setLoadingMoreData(boolean loadingMoreData) {
        isLoadingMoreData = loadingMoreData;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Sets the grid's column count, which initializeUI sets to 2.
     */
    public void setGridColumn(int i) {
        mGridLayoutManager.setSpanCount(i);
    }


    /**
     * Replaces the spacing object. showGridMode adds whichever object this field holds at the time
     * it runs.
     */
    public void setSpacesItemDecoration(int i) {
        spacesItemDecoration = new SpacesItemDecoration(i);
    }

    public void setSearchFoundTextTablet(String text) {
        searchTextFoundTablet.setText(text);
    }


    /**
     * Formats the size with US grouping, so 12345 shows as "12,345 products found". A size of 0
     * leaves all the views unchanged.
     */
    public void showProductListInfoLayout(int size) {
        if (size != 0) {
            searchFoundText.setText(NumberFormat.getNumberInstance(Locale.US).format(size) + " products found");
            searchFoundText.setVisibility(View.VISIBLE);
            searchInfoLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * With a keyword, the count is formatted in the default locale and inserted with the keyword
     * into the found-text resource, and part of that text is coloured. The colour is primary when
     * there are results and light red when there are none. With results, tablet mode writes only
     * the tablet text, and otherwise the phone info views are shown. A null keyword only hides
     * searchFoundText.
     */
    public void showSearchInfoLayout(String keyword, int productCount, String mText, int limit) {
        if (keyword != null) {
            String formattedProductCount = NumberFormat.getIntegerInstance().format(productCount);
            String countWeFoundText = String.format(getString(com.quarinix.mobile.ecommercereferenceapp.R.string.txt_search_we_found_alternative),
                    formattedProductCount, keyword);
            // The colour span starts at index 9 and covers as many characters as the formatted
            // count. For example, 1234 formatted as "1,234" is five characters, so the span covers
            // 9 to 14.
            final int START_KEYWORD_POSITION = 9;
            String productCountTxt = formattedProductCount;
            final int END_KEYWORD_POSITION = START_KEYWORD_POSITION + productCountTxt.length();
            Spannable spannableString = new SpannableStringBuilder(countWeFoundText);
            if (productCount != 0) {
                spannableString.setSpan(new ForegroundColorSpan(ViewUtil.getCompatibleResourceColor(
                                com.quarinix.mobile.ecommercereferenceapp.R.color.colorPrimary, getContext())),
                        START_KEYWORD_POSITION, END_KEYWORD_POSITION, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if(enableFilterOptionsTablet) {
                    searchTextFoundTablet.setText(spannableString, TextView.BufferType.SPANNABLE);
                } else {
                    searchFoundText.setText(spannableString, TextView.BufferType.SPANNABLE);
                    searchFoundText.setVisibility(View.VISIBLE);
                    searchInfoLayout.setVisibility(View.VISIBLE);
                    foundZeroProductInfoText.setVisibility(View.GONE);
                }

            } else {
                spannableString.setSpan(new ForegroundColorSpan(ViewUtil.getCompatibleResourceColor(
                                com.quarinix.mobile.ecommercereferenceapp.R.color.lightRed, getContext())),
                        START_KEYWORD_POSITION, END_KEYWORD_POSITION, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                foundZeroProductInfoText.setText(spannableString, TextView.BufferType.SPANNABLE);
                foundZeroProductInfoText.setVisibility(View.VISIBLE);
                searchInfoLayout.setVisibility(View.GONE);
                searchFoundText.setVisibility(View.GONE);
            }
        } else {
            searchFoundText.setVisibility(View.GONE);
        }

        // This step runs whatever the keyword. Zero products shows the no-result scroll view with
        // mText on light grey and hides both inline filter rows. Otherwise the no-result view
        // hides, and the inline row shows unless tablet mode is on.
        if (productCount == 0) {
            //Set No Product List Text to Display information
            filterOptionsInline.setVisibility(View.GONE);
            noResultScrollView.setVisibility(View.VISIBLE);
            couldNotFindInfoText.setBackgroundColor(ContextCompat.getColor(getContext(),
                    com.quarinix.mobile.ecommercereferenceapp.R.color.lightGrey));
            couldNotFindInfoText.setText(mText);
            filterOptionsInlineTablet.setVisibility(View.GONE);
        } else {
            noResultScrollView.setVisibility(View.GONE);
            if(!enableFilterOptionsTablet) {
                filterOptionsInline.setVisibility(View.VISIBLE);
            }

        }
    }

    public RefinePopup getRefinePopupDialog() {
        return refinePopupDialog;
    }

    /**
     * Keeps inputText unless it is longer than maxSize; a longer text is cut to maxSize characters
     * with "..." appended. A 14-character input with maxSize 10 gives 13 characters. A null input
     * throws.
     */
    public String makeElipsisText(String inputText, int maxSize) {
        if (inputText.length() > maxSize) {
            return inputText.substring(0, maxSize) + "...";
        } else {
            return inputText;
        }
    }

    public void setElipsisSortText(boolean elipsisSortText) {
        isElipsisSortText = elipsisSortText;
    }

    /**
     * Used from the next setProductList or updateData onward; data already shown keeps the
     * previous value until then.
     */
    public void setCurrentTimerHeader(long currentTimerHeader) {
        this.currentTimerHeader = currentTimerHeader;
    }

    /**
     * resource is a drawable id loaded through ContextCompat.
     */
    public void setNoProductListBackground(int resource) {
        noProductList.setBackground(ContextCompat.getDrawable(getContext(), resource));
    }
}
