/*
 * Shows a scrollable list of products that switches between a one-column list and a grid, with
 * sort and refine popups and search-result info views. initializeUI looks up the views and builds
 * the adapter, both layout managers, both popups and the shared products list. bindEvents then
 * wires clicks, popup callbacks and the scroll listener, so it relies on those objects already
 * existing. Callers feed data through setSortBy, setRefine and setProductList, which store it in
 * productListFragmentModel and push it to the popups and adapter. User actions are passed on to a
 * ProductListFragmentListener, and paging is driven by the scroll listener together with the
 * isLoadingMoreData flag the caller toggles.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.content.res.Configuration;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.adapter.ProductListAdapter;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.ProductListFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.FilterModel;
import com.quarinix.mobile.ecommercereferenceapp.model.ParamsModel;
import com.quarinix.mobile.ecommercereferenceapp.model.ProductListFragmentModel;
import com.quarinix.mobile.ecommercereferenceapp.model.ProductListModel;
import com.quarinix.mobile.ecommercereferenceapp.model.ProductModel;
import com.quarinix.mobile.ecommercereferenceapp.model.SortByModel;
import com.quarinix.mobile.ecommercereferenceapp.util.DividerItemDecoration;
import com.quarinix.mobile.ecommercereferenceapp.util.SpacesItemDecoration;
import com.quarinix.mobile.ecommercereferenceapp.util.ViewUtil;
import com.quarinix.mobile.ecommercereferenceapp.view.DropDownPopupDialog;
import com.quarinix.mobile.ecommercereferenceapp.view.RefinePopup;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProductListFragment extends BaseFragment {

    public RecyclerView mProductList;
    public ProductListAdapter mAdapter;
    public DividerItemDecoration listDivider;
    public DividerItemDecoration gridDivider;
    public ImageView mList;
    public ImageView mGrid;
    public ImageView mListInline;
    public ImageView mGridInline;
    public Button mRefine;
    public Button mRefineInline;
    public LinearLayout listViewOptions;
    public LinearLayout filterOptions;
    public LinearLayout filterOptionsInline;
    public LinearLayout filterOptionsInlineTablet;
    public LinearLayout buttonTypeViewContainer;

    /**
     * Holds the sort options, filter groups, product page and grid flag last supplied; addParam
     * edits its filter list in place and the sort handler reads its sort list by position.
     */
    public ProductListFragmentModel productListFragmentModel;

    private RefinePopup refinePopupDialog;
    public DropDownPopupDialog dropDownPopupDialog;
    private GridLayoutManager mGridLayoutManager;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Every product loaded so far, across pages. Adapter positions from click callbacks index into
     * this list, and the inline sort and refine buttons stay inert while it is empty.
     */
    public List<ProductModel> products;

    public SpacesItemDecoration spacesItemDecoration;
    private ProductListFragmentListener productListFragmentListener;
    public TextView mSortByDropdown;
    public TextView mSortByDropdownInline;
    public TextView tbSortByDropdownInline;
    /**
     * Tracks which layout manager is attached. showListMode and showGridMode flip it only when the
     * mode actually changes, and the scroll listener uses it to pick which manager to query.
     */
    public boolean isGridMode = false;
    /**
     * While true, setProductList appends without resetting the layout manager and adapter, and the
     * scroll listener does not ask for another page.
     */
    public boolean isLoadingMoreData = false;
    public boolean isFastBuyHidden = false;
    public boolean isPromoGone = false;
    public TextView searchTextFoundTablet;
    /**
     * When true, showFilterOption and showViewOption favour the inline filter bar over the
     * standard and tablet ones; it is checked before enableFilterOptionsTablet, so it wins if both
     * are set.
     */
    public boolean enableFilterOptionsInline;
    /**
     * Public field with no setter here; it selects the tablet filter bar and also routes a
     * non-zero search count to searchTextFoundTablet.
     */
    public boolean enableFilterOptionsTablet;

    private LinearLayout searchInfoLayout;
    private TextView searchFoundText;
    public ImageView newArrivalBanner;
    public ImageView webExclusiveBanner;
    public TextView noProductList;
    private TextView noResultInfoText;
    public LinearLayout zeroProductFoundContainer;
    public TextView foundZeroProductInfoText;
    public TextView tbRefineInline;

    public TextView somethingYouInterestedText;
    public ScrollView noResultScrollView;
    public TextView couldNotFindInfoText;

    boolean isTablet = false;
    /**
     * When true, the sort dropdown labels are cut to ten characters plus an ellipsis after a
     * choice is made.
     */
    boolean isElipsisSortText = false;

    private View rootView;

    /**
     * Empties the accumulated products so the next setProductList starts a fresh set instead of
     * appending to earlier pages; the adapter is not notified here.
     */
    public void reFreshProductList() {
        products.clear();
    }

    /**
     * Labels are copied in list order, so a dialog position chosen later maps back to the same
     * SortByModel via productListFragmentModel.getSortBy().get(position). An empty list yields a
     * zero-length array.
     */
    public void setSortBy(List<SortByModel> sortByList) {
        productListFragmentModel.setSortBy(sortByList);
        String[] sortBy = new String[sortByList.size()];
        for (int i = 0; i < sortByList.size(); i++) {
            sortBy[i] = sortByList.get(i).getLabel();
        }
        dropDownPopupDialog.createDialog(sortBy);
    }

    /**
     * Stores the filter groups so addParam can update them, then builds the refine popup from the
     * same list.
     */
    public void setRefine(List<FilterModel> refineList) {
        productListFragmentModel.setFilter(refineList);
        refinePopupDialog.createDialog(refineList);
    }

    /**
     * On a first or fresh load, the layout manager matching isGridMode is attached and the adapter
     * reset; on a load-more call that step is skipped to keep the scroll position. The new page is
     * appended to products, e.g. 20 existing plus 20 new gives 40, and the whole list goes back to
     * the adapter with the tablet, fast buy and promo flags.
     */
    public void setProductList(ProductListModel productList) {
        productListFragmentModel.setProductList(productList);
        if (!isLoadingMoreData) {
            if (isGridMode) {
                mProductList.setLayoutManager(mGridLayoutManager);
            } else {
                mProductList.setLayoutManager(mLinearLayoutManager);
            }
            mProductList.setAdapter(mAdapter);
        }

        products.addAll(productList.getProducts());
        mAdapter.setTablet(isTablet);
        mAdapter.setFastBuyHidden(isFastBuyHidden);
        mAdapter.setPromoGone(isPromoGone);
        mAdapter.setProductsData(products);
    }

    /**
     * Stores the flag in the model and shows or hides the list/grid toggle; it does not itself
     * switch layout managers.
     */
    public void setGrid(boolean isGrid) {
        productListFragmentModel.setGrid(isGrid);
        showViewOption(isGrid);
    }

    @Override
    protected void initializeUI(View view) {
        rootView = view;

        productListFragmentModel = new ProductListFragmentModel();
        mProductList = view.findViewById(R.id.product_list);
        ((DefaultItemAnimator) mProductList.getItemAnimator()).setSupportsChangeAnimations(false);
        mList = view.findViewById(R.id.product_list_button_list);
        mGrid = view.findViewById(R.id.product_list_button_grid);
        mListInline = view.findViewById(R.id.product_list_button_list_inline);
        mGridInline = view.findViewById(R.id.product_list_button_grid_inline);
        mRefine = view.findViewById(R.id.product_list_refine);
        mRefineInline = view.findViewById(R.id.product_list_refine_inline);
        tbRefineInline = view.findViewById(R.id.product_list_refine_inline_tablet);
        listViewOptions = view.findViewById(R.id.product_list_mode);

        mSortByDropdown = view.findViewById(R.id.product_list_sort_by_dropdown);
        mSortByDropdownInline = view.findViewById(R.id.product_list_sort_by_dropdown_inline);
        tbSortByDropdownInline = view.findViewById(R.id.product_list_sort_by_dropdown_inline_tablet);
        filterOptions = view.findViewById(R.id.product_list_filter_option);
        filterOptionsInline = view.findViewById(R.id.product_list_filter_option_inline);
        filterOptionsInlineTablet = view.findViewById(R.id.product_list_filter_tablet);
        zeroProductFoundContainer = view.findViewById(R.id.found_zero_product_info_layout);
        noProductList = view.findViewById(R.id.no_product_list);
        searchInfoLayout = view.findViewById(R.id.search_info_layout);
        searchFoundText = view.findViewById(R.id.search_found_text);
        noResultInfoText = view.findViewById(R.id.no_result_info_text_view);
        newArrivalBanner = view.findViewById(R.id.new_arrivals_banner);
        webExclusiveBanner = view.findViewById(R.id.web_exclusive_banner);

        somethingYouInterestedText = view.findViewById(R.id.something_you_interested_text);
        noResultScrollView = view.findViewById(R.id.main_scroll_view);

        couldNotFindInfoText = view.findViewById(R.id.could_not_find_info_text_view);

        foundZeroProductInfoText = view.findViewById(R.id.found_zero_product_text);
        searchTextFoundTablet = view.findViewById(R.id.search_text_found_tablet);

        // Both dividers are built but not attached in this class; only spacesItemDecoration is
        // added and removed when switching modes.
        listDivider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL_LIST);
        gridDivider = new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL_LIST);

        mAdapter = new ProductListAdapter(getActivity());
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Starts with two columns; setGridColumn can change the count later.
        mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);


        dropDownPopupDialog = new DropDownPopupDialog(getActivity());
        refinePopupDialog = new RefinePopup(getActivity());

        products = new ArrayList<>();

        // Must exist before showGridMode runs, because that method attaches whatever instance the
        // field holds.
        setSpacesItemDecoration(15);

        // Items of view type 1 take 2 spans on screens below the large size class and 3 spans on
        // large or bigger screens; every other type takes one span. For example, a normal-size
        // phone yields 2, so with the default two columns such an item fills the row.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (mAdapter.getItemViewType(position)) {
                    case 1:
                        // Masking screenLayout keeps only the size bits, so the comparison is
                        // against the small, normal, large and xlarge size constants.
                        int screenLayoutCompat = getContext().getResources().getConfiguration().
                                screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
                        if (screenLayoutCompat < Configuration.SCREENLAYOUT_SIZE_LARGE) {
                            return 2;
                        } else {
                            return 3;
                        }
                    default:
                        return 1;
                }
            }
        });
    }

    /**
     * Keeps the grid manager and the spacing decoration in step, so spacing is computed for the
     * same column count that is laid out.
     */
    public void setGridColumn(int columnSize) {
        mGridLayoutManager.setSpanCount(columnSize);
        spacesItemDecoration.setColumn(columnSize);
    }

    /**
     * Formats with US grouping, e.g. 1234 becomes "1,234 products found". A size of zero leaves
     * the text and visibility untouched.
     */
    public void showProductListInfoLayout(int productSize) {
        if (productSize != 0) {
            searchFoundText.setText((NumberFormat.getNumberInstance(Locale.US).format(productSize)) + " products found");
            searchFoundText.setVisibility(View.VISIBLE);
            searchInfoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null searchText only hides the found text; otherwise the formatted sentence is built and
     * coloured. The count section below then switches between the no-result scroll view and the
     * inline filter bar, independent of searchText.
     */
    public void showSearchInfoLayout(String searchText, int searchResultCount, String couldNotFindText,
                                     int suggestedSearchCount) {


        if (searchText != null) {

            // Formatted with the default locale's integer grouping, unlike
            // showProductListInfoLayout, which uses US grouping.
            String searchResultCountText = NumberFormat.getIntegerInstance().format(searchResultCount);
            String allSearchFound = String.format(getString(R.string.txt_search_we_found_alternative), searchResultCountText, searchText);

            // The highlighted run starts at fixed offset 9 and is as long as the decimal digits of
            // the count. For example, 42 gives 2 digits and a span over characters 9 and 10, with
            // end 11 exclusive.
            int startSpan = 9;
            int foundResultLength = ("" + searchResultCount).length();
            int endSpan = startSpan + foundResultLength;

            SpannableStringBuilder spannableFoundResultCount = new SpannableStringBuilder(allSearchFound);
            if (searchResultCount != 0) {
                // The count is drawn in the primary colour when results exist.
                spannableFoundResultCount.setSpan(
                        new ForegroundColorSpan(ViewUtil.getCompatibleResourceColor(R.color.colorPrimary, getContext())),
                        startSpan,
                        endSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Tablet layouts show the coloured sentence in the tablet text view and leave the
                // phone info views as they were.
                if (enableFilterOptionsTablet) {
                    searchTextFoundTablet.setText(spannableFoundResultCount, TextView.BufferType.SPANNABLE);
                } else {
                    searchFoundText.setText(spannableFoundResultCount, TextView.BufferType.SPANNABLE);
                    searchFoundText.setVisibility(View.VISIBLE);
                    searchInfoLayout.setVisibility(View.VISIBLE);
                    foundZeroProductInfoText.setVisibility(View.GONE);
                }
            } else {
                // Zero results colour the same run red, move the sentence to the zero-product text
                // and hide the regular info layout; on tablet the container also gets a top border
                // drawable.
                spannableFoundResultCount.setSpan(
                        new ForegroundColorSpan(ViewUtil.getCompatibleResourceColor(R.color.darktRed, getContext())),
                        startSpan,
                        endSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                foundZeroProductInfoText.setText(spannableFoundResultCount, TextView.BufferType.SPANNABLE);
                foundZeroProductInfoText.setVisibility(View.VISIBLE);
                searchInfoLayout.setVisibility(View.GONE);
                searchFoundText.setVisibility(View.GONE);

                if (enableFilterOptionsTablet) {
                    zeroProductFoundContainer.setBackgroundResource(R.drawable.top_only_border);
                }
            }
        } else {
            searchFoundText.setVisibility(View.GONE);
        }

        // A zero count swaps the inline and tablet filter bars for the no-result scroll view
        // carrying couldNotFindText. Otherwise the scroll view is hidden and the inline bar
        // returns unless the tablet bar is in use.
        if (searchResultCount == 0) {
            filterOptionsInline.setVisibility(View.GONE);
            noResultScrollView.setVisibility(View.VISIBLE);
            couldNotFindInfoText.setText(couldNotFindText);
            filterOptionsInlineTablet.setVisibility(View.GONE);
        } else {
            noResultScrollView.setVisibility(View.GONE);

            if (!enableFilterOptionsTablet) {
                filterOptionsInline.setVisibility(View.VISIBLE);
            }

            // noResultInfoText is only ever hidden here, when suggestions exist; nothing in this
            // class makes it visible again.
            if (suggestedSearchCount != 0) {
                noResultInfoText.setVisibility(View.GONE);
            }
        }
    }

    public void setEnableFilterOptionsInline(boolean enableFilterOptionsInline) {
        this.enableFilterOptionsInline = enableFilterOptionsInline;
    }

    public void setVisibleSearchInfoLayout(boolean visible) {
        if (visible) {
            searchInfoLayout.setVisibility(View.VISIBLE);
        } else {
            searchInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * At most one of the three filter bars ends up visible: inline first, then tablet, otherwise
     * the standard bar controlled by isVisible. The other two are hidden in each case.
     */
    public void showFilterOption(boolean isVisible) {
        if (enableFilterOptionsInline) {
            filterOptions.setVisibility(View.GONE);
            filterOptionsInlineTablet.setVisibility(View.GONE);
            filterOptionsInline.setVisibility(View.VISIBLE);
        } else if (enableFilterOptionsTablet) {
            filterOptions.setVisibility(View.GONE);
            filterOptionsInline.setVisibility(View.GONE);
            filterOptionsInlineTablet.setVisibility(View.VISIBLE);
        } else {
            filterOptionsInline.setVisibility(View.GONE);
            filterOptionsInlineTablet.setVisibility(View.GONE);
            filterOptions.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The list/grid toggle is hidden whenever inline or tablet filter options are enabled. In the
     * standard case isVisible decides, and the inline filter bar is hidden as well.
     */
    public void showViewOption(boolean isVisible) {
        if (enableFilterOptionsInline) {
            listViewOptions.setVisibility(View.GONE);
        } else if (enableFilterOptionsTablet) {
            listViewOptions.setVisibility(View.GONE);
        } else {
            filterOptionsInline.setVisibility(View.GONE);
            listViewOptions.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Updates both the standard and inline list buttons so the two toggles stay in sync;
     * changeGridButtonImage does the same for the grid buttons.
     */
    public void changeListButtonImage(int resource) {
        mList.setImageResource(resource);
        mListInline.setImageResource(resource);
    }

    public void changeGridButtonImage(int resource) {
        mGrid.setImageResource(resource);
        mGridInline.setImageResource(resource);
    }

    /**
     * Relies on the views, adapter and popups created in initializeUI. Several handlers call
     * productListFragmentListener without a null check, so the listener should be set before the
     * user can interact.
     */
    @Override
    protected void bindEvents() {
        mList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each list button passes the grid button, and each grid button passes the list
                // button, alongside this fragment.
                productListFragmentListener.onListModeClicked(view, mGrid, ProductListFragment.this);
            }
        });

        mGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productListFragmentListener.onGridModeClicked(view, mList, ProductListFragment.this);
            }
        });

        mListInline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productListFragmentListener.onListModeClicked(view, mGrid, ProductListFragment.this);
            }
        });

        mGridInline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productListFragmentListener.onGridModeClicked(view, mList, ProductListFragment.this);
            }
        });

        // The standard refine and sort buttons open their popups even with no products, while the
        // inline and tablet variants only open once products is non-empty.
        mRefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refinePopupDialog.show();
            }
        });

        mRefineInline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (products.size() > 0) {
                    refinePopupDialog.show();
                }
            }
        });

        tbRefineInline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (products.size() > 0) {
                    refinePopupDialog.show();
                }
            }
        });

        refinePopupDialog.setOnPopupDialogListener(new RefinePopup.RefinePopupDialogListener() {
            @Override
            public void onDismissDialog() {
                refinePopupDialog.dismiss();
            }

            // Clearing does nothing here; only apply sends the chosen filter string onward.
            @Override
            public void onClearClicked() {
            }

            @Override
            public void onApplyClicked(String param) {
                // Apply refine filter
                if (productListFragmentListener != null) {
                    productListFragmentListener.onApplyRefineClicked(ProductListFragment.this, param);
                }
            }

            @Override
            public void onCloseButtonClicked() {
                refinePopupDialog.dismiss();
            }

            // Each checkbox change is written straight into the stored filter model through
            // addParam, whatever isChecked is, since the param carries its own selected state.
            @Override
            public void onCheckClicked(boolean isChecked, ParamsModel param, String category) {
                addParam(param, category);
            }
        });

        // Positions from the adapter are used directly as indexes into products, the same list
        // handed to the adapter in setProductList.
        mAdapter.setOnItemClickListener(new ProductListAdapter.ProductListListener() {
            @Override
            public void onProductClicked(int position) {
                if (productListFragmentListener != null) {
                    productListFragmentListener.onProductClicked(ProductListFragment.this, products.get(position));
                }
            }

            @Override
            public void onProductVideoClicked(int position) {
                if (productListFragmentListener != null) {
                    productListFragmentListener.onProductVideoClicked(ProductListFragment.this, products.get(position).getVideoUrl());
                }
            }

            @Override
            public void onRetailClicked() {
                if (productListFragmentListener != null) {
                    productListFragmentListener.onRetailClicked(ProductListFragment.this);
                }
            }

            @Override
            public void onSavingClicked() {
                if (productListFragmentListener != null) {
                    productListFragmentListener.onSavingClicked(ProductListFragment.this);
                }
            }

            @Override
            public void onLeftButtonClicked(int position) {
                if (productListFragmentListener != null) {
                    productListFragmentListener.onProductLeftButtonClicked(ProductListFragment.this, products.get(position));
                }
            }

            @Override
            public void onRightButtonClicked(int position) {
                if (productListFragmentListener != null) {
                    productListFragmentListener.onProductRightButtonClicked(ProductListFragment.this, products.get(position));
                }
            }

            @Override
            public void onSpecialProductTextClicked(int position) {
                if (productListFragmentListener != null) {
                    productListFragmentListener.onSpecialProductTextClicked(ProductListFragment.this, products.get(position));
                }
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
                if (products.size() > 0) {
                    dropDownPopupDialog.show();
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

        dropDownPopupDialog.setOnPopupDialogListener(new DropDownPopupDialog.DropDownPopupDialogListener() {
            @Override
            public void onCloseButtonClicked() {

            }

            @Override
            public void onDismissDialog() {

            }

            // The chosen label is upper-cased and written to all three sort views. Then position
            // selects the matching SortByModel, relying on setSortBy having built the dialog from
            // that same list in order.
            @Override
            public void onItemClicked(View view, String item, int position) {
                mSortByDropdown.setText(isElipsisSortText ? makeElipsisText(item.toUpperCase(), 10) : item.toUpperCase());
                mSortByDropdownInline.setText(isElipsisSortText ? makeElipsisText(item.toUpperCase(), 10) : item.toUpperCase());
                tbSortByDropdownInline.setText(isElipsisSortText ? makeElipsisText(item.toUpperCase(), 10) : item.toUpperCase());
                productListFragmentListener.onSortByItemClicked(mSortByDropdown, ProductListFragment.this, productListFragmentModel.getSortBy().get(position));
                dropDownPopupDialog.dismiss();
            }
        });

        // Requests the next page whenever the last adapter position is the last visible one and no
        // load is in flight. With 40 items, seeing position 39 fires onLoadMore, and the caller
        // must set isLoadingMoreData to stop repeat calls on further scroll events. On an empty
        // adapter both values are -1, so they match too.
        mProductList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The linear manager's values are read first and replaced by the grid manager's in
                // grid mode, since only the attached manager reports real positions.
                int lastItem = mLinearLayoutManager.getItemCount() - 1;
                int visibleChild = mLinearLayoutManager.findLastVisibleItemPosition();
                if (isGridMode) {
                    lastItem = mGridLayoutManager.getItemCount() - 1;
                    visibleChild = mGridLayoutManager.findLastVisibleItemPosition();
                }

                if (!isLoadingMoreData && lastItem == visibleChild) {
                    productListFragmentListener.onLoadMore(ProductListFragment.this);
                }
            }
        });

        newArrivalBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productListFragmentListener.onNewArrivalBannerClick();
            }
        });

        webExclusiveBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productListFragmentListener.onWebExclusiveBannerClick();
            }
        });

    }

    /**
     * Keeps the first length characters and appends three dots, e.g. "PRICE LOW TO HIGH" with 10
     * gives "PRICE LOW ...". Text of that length or shorter passes through unchanged.
     */
    public String makeElipsisText(String text, int length) {
        if (text.length() > length) {
            return text.substring(0, length) + "...";
        } else {
            return text;
        }
    }

    /**
     * Finds every filter group whose category equals the given one exactly, then every param whose
     * label matches ignoring case. It overwrites that param's label, value and selection: selected
     * becomes the string checked, unselected becomes null. With no match nothing changes, and
     * duplicates are all updated.
     */
    public void addParam(ParamsModel param, String category) {
        for (int i = 0; productListFragmentModel.getFilter().size() > i; i++) {
            if (productListFragmentModel.getFilter().get(i).getCategory().equals(category)) {
                for (int j = 0; productListFragmentModel.getFilter().get(i).getParams().size() > j; j++) {
                    if (productListFragmentModel.getFilter().get(i).getParams().get(j).getLabel().equalsIgnoreCase(param.getLabel())) {
                        productListFragmentModel.getFilter().get(i).getParams().get(j).setLabel(param.getLabel());
                        productListFragmentModel.getFilter().get(i).getParams().get(j).setValue(param.getValue());
                        productListFragmentModel.getFilter().get(i).getParams().get(j).setSelected(param.isSelected()?"checked":null);
                    }
                }
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_product_list_page;
    }

    /**
     * Changes the item layout without touching the layout manager or isGridMode.
     */
    public void setCustomLayout(int layout) {
        mAdapter.changeLayout(layout);
    }

    public void showListMode() {
        showListMode(R.layout.product_list_item);
    }

    /**
     * A no-op when already in list mode, so the spacing decoration is never removed twice. Setting
     * the adapter again after the manager swap rebinds all items with the new item layout.
     */
    public void showListMode(int layout) {
        if (isGridMode) {
            mProductList.removeItemDecoration(spacesItemDecoration);
            mProductList.setLayoutManager(mLinearLayoutManager);
            mProductList.setAdapter(mAdapter);
            mAdapter.changeLayout(layout);
            isGridMode = false;
        }
    }

    public void showGridMode() {
        showGridMode(R.layout.product_list_item_grid);
    }

    /**
     * A no-op when already in grid mode, which keeps the spacing decoration from being added
     * twice. Otherwise it mirrors showListMode with the grid manager and grid item layout.
     */
    public void showGridMode(int layout) {
        if (!isGridMode) {

            mProductList.addItemDecoration(spacesItemDecoration);
            mProductList.setLayoutManager(mGridLayoutManager);
            mProductList.setAdapter(mAdapter);
            mAdapter.changeLayout(layout);
            isGridMode = true;
        }
    }

    public void setProductListFragmentListener(ProductListFragmentListener productListFragmentListener) {
        this.productListFragmentListener = productListFragmentListener;
    }

    /**
     * Read by setProductList and the scroll listener; nothing in this class changes it, so the
     * caller owns its value.
     */
    public boolean isLoadingMoreData() {
        return isLoadingMoreData;
    }

    public void setLoadingMoreData(boolean loadingMoreData) {
        isLoadingMoreData = loadingMoreData;
    }


    /**
     * Returns the view passed to initializeUI, or null before it has run.
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * Does nothing before initializeUI has created the adapter. Otherwise it stores the flag so
     * later setProductList calls reapply it, then rebinds every row.
     */
    public void refreshList(boolean isFastBuyHidden) {
        if (mAdapter != null) {
            this.isFastBuyHidden = isFastBuyHidden;
            mAdapter.setFastBuyHidden(isFastBuyHidden);
            mAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Creates a new decoration with the given spacing. showGridMode and showListMode add and
     * remove whichever instance the field holds when they run.
     */
    public void setSpacesItemDecoration(int spaces) {
        this.spacesItemDecoration = new SpacesItemDecoration(spaces);
    }

    public void setSearchFoundTextTablet(String msg) {
        searchTextFoundTablet.setText(msg);
    }

    public void setSearchFoundText(String msg) {
        searchFoundText.setText(msg);
    }

    /**
     * Stored here and passed to the adapter on the next setProductList call.
     */
    public void setTablet(boolean tablet) {
        isTablet = tablet;
    }

    public RefinePopup getRefinePopupDialog() {
        return refinePopupDialog;
    }

    /**
     * Affects only labels written by later sort selections; text already shown is not reformatted.
     */
    public void setElipsisSortText(boolean elipsisSortText) {
        isElipsisSortText = elipsisSortText;
    }

    /**
     * Forwards the flag to the adapter, ignoring calls made before initializeUI.
     */
    public void showFooterProgressIndicator(boolean isLoadingMore) {
        if (mAdapter != null) {
            if (isLoadingMore) {
                mAdapter.showFooterProgressIndicator(isLoadingMore);
            } else {
                mAdapter.showFooterProgressIndicator(isLoadingMore);
            }
        }
    }
}
