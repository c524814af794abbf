package com.quavavel.mobile.thejewelrychannel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.quarinix.mobile.ecommercereferenceapp.common.NavigationFragment;
import com.quarinix.mobile.ecommercereferenceapp.model.CategoryMenuItemModel;
import com.quarinix.mobile.ecommercereferenceapp.model.FilterModel;
import com.quarinix.mobile.ecommercereferenceapp.model.SortByModel;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.activity.MainActivity;
import com.quavavel.mobile.thejewelrychannel.api.RisingAuctionsAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseActivity;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.model.request.BidNowRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.response.BidNowResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.CategoryListResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.PriceModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductInfoModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductListResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductModel;
import com.quavavel.mobile.thejewelrychannel.util.Constants;
import com.quavavel.mobile.vglomnichannel.fragment.AuctionProductListFragment;
import com.quavavel.mobile.vglomnichannel.listener.AuctionProductListFragmentListener;
import com.quavavel.mobile.vglomnichannel.model.AuctionProductListModel;
import com.quavavel.mobile.vglomnichannel.model.AuctionProductModel;
import com.quavavel.mobile.vglomnichannel.model.ErrorModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class AuctionSearchResultPageFragment extends BaseFragment implements AuctionProductListFragmentListener, BaseActivity.PubNubMessageListener {
    /**
     * Argument keys read in initializeUI; the parent tag is used to find the NavigationFragment
     * that every push and pop in this class goes through.
     */
    public static final String PAGE_TITLE = "pageTitle";
    public static final String PARENT_FRAGMENT_TAG = "parentFragmentTag";

    /**
     * Compared case-insensitively with filter category names; the first match is turned into a
     * single-choice filter.
     */
    public static final String PRICE_TEXT = "price";
    /**
     * Both texts are compared case-insensitively with category names from getRACategories: a
     * top-level category and one of its subcategories.
     */
    public static final String REMAINING_TIME_TEXT = "BY REMAINING TIME";
    public static final String REMAINING_30_MINUTES_TEXT = "ENDING IN 30 MINUTES";

    /**
     * Count passed to showSearchInfoLayout when the server reports the no-result error, since that
     * path has no product total to show.
     */
    public static final int NO_PRODUCT_FOUND_SIZE = 0;

    /**
     * Body of the last successful search, null until one arrives; the bid callback,
     * updateListData, setDefaultSortBy and the message handler all read it, and initializeUI skips
     * the request when it is already set.
     */
    ProductListResponseModel productListResponseModel;
    /**
     * Banner targets filled by startRequestCategories; they stay null until that request succeeds,
     * and the banner click handlers ignore a null target.
     */
    private CategoryMenuItemModel premiumAuction;
    private CategoryMenuItemModel featureAuction;
    private CategoryMenuItemModel remaining30Minutes;
    private AuctionProductListFragment productListFragment;
    private LinearLayout searchInfoLayout;
    private TextView noResultInfoText;

    private String keyword;
    private String parentFragmentTag;
    private String pageTitle;
    FragmentManager fragmentManager;
    private NavigationFragment parentFragment;
    private String currentSort;

    /**
     * Zero-based page index sent to the search call; totalPages comes from the last response and
     * starts at 1.
     */
    private int page = 0;
    private int totalPages = 1;
    private LinearLayout paginationContainer;
    /**
     * One-based, inclusive range of page labels currently built; 0 means no window has been built
     * yet.
     */
    private int mStartPagination;
    private int mEndPagination;
    private LinearLayout mPaginationItemContainer;
    private ImageView mPrevious;
    private ImageView mNext;
    /**
     * Auction code to display model, recreated empty at the start of every search request;
     * updateListData reuses these objects so the list keeps the same instances. A repeated auction
     * code keeps only its last model here, though both stay in the list.
     */
    private Map<String, AuctionProductModel> mProductMap;
    /**
     * Looked up with the same view id as paginationContainer, so both fields point at the same
     * layout.
     */
    private LinearLayout mPaginationContainer;
    /**
     * Auction codes joined by commas, appended for each product in processProductListResponse,
     * which trims the trailing comma after each batch.
     */
    private StringBuilder auctioncodeListToUpdate;
    /**
     * Filter string from the refine popup; an empty value is sent as null.
     */
    private String filterParams;
    /**
     * Set before any request that replaces the shown results; processProductListResponse then
     * calls reFreshProductList and clears it.
     */
    private boolean isChangeSort = false;
    private boolean isGrid = true;
    private boolean isDetach = false;
    /**
     * Set in onPause so onResume re-checks the login state only when coming back from a pause, not
     * on the first resume.
     */
    private boolean isPaused = false;
    private List<FilterModel> mFilter;
    private boolean isShowSearchButton = false;

    /**
     * One Bundle reused for every product-detail click; each click overwrites the same keys before
     * it is handed over.
     */
    Bundle pdpParseData;

    @Override
    protected int getLayout() {
        return R.layout.fragment_auction_search_result;
    }

    @Override
    protected boolean isShowBackButton() {
        return true;
    }

    @Override
    protected void initializeUI(View v) {
        // Masks out the size bits: small and normal screens get 2 grid columns, large and xlarge
        // get 3.
        int screenSize = getContext().getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        int gridColoumnSize = 3;
        if (screenSize < Configuration.SCREENLAYOUT_SIZE_LARGE) {
            gridColoumnSize = 2;
        }

        // Created only when absent, so the codes already collected are kept when the view is
        // rebuilt.
        if (auctioncodeListToUpdate == null) {
            auctioncodeListToUpdate = new StringBuilder();
        }

        // Arguments must be set; a null bundle throws here.
        Bundle pageData = getArguments();
        parentFragmentTag = pageData.getString(PARENT_FRAGMENT_TAG);
        pageTitle = pageData.getString(PAGE_TITLE);

        fragmentManager = getActivity().getSupportFragmentManager();
        // Null if no fragment carries this tag, and every later push, pop or login redirect goes
        // through it.
        parentFragment = (NavigationFragment) fragmentManager.findFragmentByTag(parentFragmentTag);

        pdpParseData = new Bundle();

        // The child list fragment is declared in this fragment's layout and must exist under this
        // id; everything below styles it through its public fields.
        productListFragment = (AuctionProductListFragment) getChildFragmentManager().findFragmentById(R.id.product_list_fragment);

        if (isTablet())
            productListFragment.setSpacesItemDecoration(0);

        if (isGrid)
            productListFragment.showGridMode(R.layout.tjc_auction_product_list_item_grid);
        else
            productListFragment.showListMode(R.layout.tjc_auction_product_list_item);

        productListFragment.mRefineInline.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_radius_bg, null));
        productListFragment.couldNotFindInfoText.setBackgroundResource(R.color.search_text_hightlight);
        productListFragment.couldNotFindInfoText.setTextColor(ContextCompat.getColor(getContext(), R.color.search_text));

        productListFragment.mRefineInline.setTextColor(Color.BLACK);
        productListFragment.mRefineInline.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        productListFragment.mAdapter.setChangeTimerCountDownColor(true);
        productListFragment.mSortByDropdownInline.setBackgroundResource(R.drawable.dropdown_background);
        productListFragment.setAuctionProductListFragmentListener(this);
        productListFragment.setGrid(true);
        productListFragment.showFilterOption(false);
        productListFragment.showViewOption(false);

        // Initial button images; setViewOptionButton further down replaces them according to
        // isGrid.
        productListFragment.changeListButtonImage(R.drawable.list_selected);
        productListFragment.changeGridButtonImage(R.drawable.grid_unselected);
        productListFragment.setGridColumn(gridColoumnSize);
        productListFragment.setElipsisSortText(true);

        productListFragment.mRefineInline.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        productListFragment.mSortByDropdownInline.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        // Tablets switch off the inline filter options and set the tablet flag instead; phones
        // keep them inline.
        if (isTablet()) {
            productListFragment.setEnableFilterOptionsInline(false);
            productListFragment.enableFilterOptionsTablet = true;
        } else {
            productListFragment.setEnableFilterOptionsInline(true);
        }
        // Needs productListFragment assigned, since it pushes the login state into that fragment's
        // adapter.
        validateLoginStatus();

        searchInfoLayout = (LinearLayout) v.findViewById(R.id.search_info_layout);
        noResultInfoText = (TextView) v.findViewById(R.id.no_result_info_text_view);
        paginationContainer = (LinearLayout) v.findViewById(R.id.pagination_container);
        mPaginationItemContainer = (LinearLayout) v.findViewById(R.id.pagination_item_container);
        mPrevious = (ImageView) v.findViewById(R.id.pagination_previous);
        mNext = (ImageView) v.findViewById(R.id.pagination_next);
        mPaginationContainer = (LinearLayout) v.findViewById(R.id.pagination_container);

        searchInfoLayout.setVisibility(View.GONE);
        noResultInfoText.setVisibility(View.GONE);

        // Must run before the check below because it sets keyword.
        handlePassedData();

        // The first time, no response is cached, so a search is started; when a response is
        // already held, the cached list stays and only the filter and view options are shown
        // again.
        if (productListResponseModel == null && keyword != null)
            startRequestProductList(keyword);
        else {
            productListFragment.showFilterOption(true);
            productListFragment.showViewOption(true);
        }

        setViewOptionButton();

        // An empty or missing title shows the logo instead.
        if (TextUtils.isEmpty(pageTitle))
            showLogo(true);
        else
            setTitle(pageTitle);

        productListFragment.getRefinePopupDialog().setAutoApply(true);
    }

    /**
     * Replaces the keyword and searches again; page, sort and filter are kept as they are.
     */
    public void newSearchKeyword(String keyword) {
        this.keyword = keyword;
        startRequestProductList(this.keyword);
    }

    private void startRequestProductList(String keyword) {
        // The map is cleared even when no network is available, so updateListData afterwards
        // creates fresh models.
        mProductMap = new HashMap<String, AuctionProductModel>();
        if (NetworkManager.isInternetAvailable(getBaseActivity())) {
            // The request carries keyword, filter, currentSort and page; an empty filter is passed
            // as null.
            Call<ProductListResponseModel> productListCall = RESTClientAPI.getHTTPSClient()
                    .create(RisingAuctionsAPI.class)
                    .auctionProductSearch(keyword, !TextUtils.isEmpty(filterParams) ? filterParams : null, currentSort, page);
            getBaseActivity().showProgressDialog();
            // Registered under "searchAuction" so onLeftButtonClicked can cancel it; the same key
            // is given to CommonCallback.
            getBaseActivity().getCurrentRunningRequest().put("searchAuction", productListCall);
            productListCall.enqueue(new CommonCallback<ProductListResponseModel>(this, "searchAuction", getBaseActivity()) {
                @Override
                public void onSuccess(Call<ProductListResponseModel> call, Response<ProductListResponseModel> response) {
                    ((MainActivity) getBaseActivity()).handleSearchFunctionality();
                    ((MainActivity) getBaseActivity()).getInputSearchTextField().setText(AuctionSearchResultPageFragment.this.keyword);
                    ProductListResponseModel productListResponse = response.body();
                    // && binds tighter than ||, so this is true when the error code is M0002, or
                    // when product information is present and its product list is empty; an error
                    // with another code and a non-empty list both give false.
                    boolean showNoResult =
                            productListResponse.getError() != null &&
                                    productListResponse.getError().getCode().equals("M0002") ||
                                    productListResponse.getProductListInformation() != null &&
                                    productListResponse.getProductListInformation().getProducts().isEmpty();

                    // Only the success status is handled; any other code shows the generic server
                    // error dialog.
                    if(response.code() == Constants.STATUS_CODE_SUCCESS) {
                        if(productListResponse.getError() != null) {
                            handleError(productListResponse.getError());
                        } else if(productListResponse.getProductListInformation() != null) {
                            productListResponseModel = response.body();
                            processProductListResponse(productListResponseModel);
                        } else {
                            // Neither an error nor product information came back: the loading flag
                            // is cleared and page steps back by one, so a request for index 3
                            // leaves page at 2.
                            productListFragment.setLoadingMoreData(false);
                            page = page - 1;
                        }

                        // Categories are only fetched for searches without results, to fill the
                        // banner targets shown in that state.
                        if (showNoResult) {
                            startRequestCategories();
                        }

                        // The list view is hidden whenever there are no results, whichever branch
                        // ran above.
                        productListFragment.mProductList.setVisibility(showNoResult ? View.GONE : View.VISIBLE);
                    } else {
                        getBaseActivity().showServerErrorDialog(AuctionSearchResultPageFragment.this);
                    }
                }
            });
        } else {
            getBaseActivity().showNoInternetConnectionDialog();
        }
    }

    /**
     * Reached from handleError for the no-result code: shows the message with a count of 0 and
     * hides the page bar.
     */
    private void showNoResultMessage() {
        productListFragment.showSearchInfoLayout(this.keyword, NO_PRODUCT_FOUND_SIZE, getString(R.string.search_no_result_tjc_message), R.color.colorPrimaryDark);
        productListFragment.noResultScrollView.setVisibility(View.VISIBLE);
        paginationContainer.setVisibility(View.GONE);
    }

    private void processProductListResponse(ProductListResponseModel mProductListResponse) {
        // Tablet count text, e.g. a total of 12 gives "12 products found"; skipped for a total of
        // 0.
        if (this.isTablet() && mProductListResponse.getProductListInformation().getTotalProduct() != 0) {
            String searchTexttablet = mProductListResponse.getProductListInformation().getTotalProduct() + " products found";
            productListFragment.setSearchFoundTextTablet(searchTexttablet);
        }
        List<ProductModel> products = mProductListResponse.getProductListInformation().getProducts();

        List<AuctionProductModel> productList = new ArrayList<>();

        // The page bar is hidden only when the reported total is 0.
        if (mProductListResponse.getProductListInformation().getTotalProduct() == 0)
            mPaginationContainer.setVisibility(View.GONE);
        else
            mPaginationContainer.setVisibility(View.VISIBLE);

        // Each product needs price, sale and auction objects; a null one throws inside this loop.
        for (ProductModel product : products) {
            ProductInfoModel product_info = product.getProductInfo();
            PriceModel price_data = product_info.getPrice();

            AuctionProductModel productModel = new AuctionProductModel();
            productModel.setCurrentPrice(price_data.getCurrent());
            productModel.setRetPrice(price_data.getOriginal());
            productModel.setSaving(price_data.getSale().getSavedPercentage());
            productModel.setName(product_info.getName());
            productModel.setImage(product_info.getImages());
            productModel.setSkuId(product_info.getSku());
            productModel.setProductLink(product_info.getLink());
            productModel.setQuantity(product_info.getQty());
            productModel.setRequiredCode(product_info.getRequiredCode());
            productModel.setBidderName(product_info.getAuction().getName());
            productModel.setBidCount(product_info.getAuction().getCount());
            productModel.setStartDate(product_info.getAuction().getStartDate());
            productModel.setEndDate(product_info.getAuction().getEndDate());
            productModel.setItemStatusImageResource(R.drawable.sold);
            productModel.setAuctionCode(product_info.getAuctionCode());

            productList.add(productModel);
            // Codes are appended with a comma after each; the trailing one is removed at the end
            // of this method.
            mProductMap.put(product_info.getAuctionCode(), productModel);
            auctioncodeListToUpdate.append(product_info.getAuctionCode());
            auctioncodeListToUpdate.append(",");
        }

        AuctionProductListModel catalogModel = new AuctionProductListModel();
        catalogModel.setProducts(productList);


        // The filter list must be non-null, as it is iterated right away.
        mFilter = mProductListResponse.getProductListInformation().getFilter();

        // Stops at the first category matching PRICE_TEXT, so at most one filter becomes
        // single-choice.
        for(int j=0; j<mFilter.size(); j++) {
            if(mFilter.get(j).getCategory().equalsIgnoreCase(PRICE_TEXT)) {
                mFilter.get(j).setSingleChoice(true);
                break;
            }
        }

        productListFragment.setRefine(mFilter);

        productListFragment.showSearchInfoLayout(keyword, mProductListResponse.getProductListInformation().getTotalProduct(), getString(R.string.search_no_result_tjc_message), R.color.colorPrimaryDark);

        // Sort options are only replaced when the response carries them; otherwise currentSort is
        // left as it was.
        if (mProductListResponse.getProductListInformation().getSortBy() != null) {
            productListFragment.setSortBy(mProductListResponse.getProductListInformation().getSortBy());
            setDefaultSortBy(mProductListResponse.getProductListInformation().getSortBy());
        }

        // Clears the old items first when this response replaces the list, such as after a page
        // change, sort or refine.
        if (isChangeSort) {
            productListFragment.reFreshProductList();
            isChangeSort = false;
        }

        totalPages = mProductListResponse.getProductListInformation().getTotalPages();

        // The labels are rebuilt when page lies before the window, after it, or when no labels
        // exist yet. With window 6–10, index 4 (label 5) is below 5 and index 10 (label 11) is
        // above 9, so both rebuild; index 7 does not.
        if ((mStartPagination > 0 && page < (mStartPagination - 1)) ||
                (page > (mEndPagination - 1)) ||
                mPaginationItemContainer.getChildCount() == 0) {
            paginationContainer.setVisibility(View.VISIBLE);
            createPaginationView();
        }

        // The list is handed over after the page bar so the new results show with the matching
        // labels.
        productListFragment.setProductList(catalogModel);
        productListFragment.showFilterOption(true);
        productListFragment.showViewOption(true);
        productListFragment.setLoadingMoreData(false);
        // drop the trailing separator
        if (auctioncodeListToUpdate.length() > 0)
            auctioncodeListToUpdate.deleteCharAt(auctioncodeListToUpdate.length() - 1);
    }

    /**
     * The first entry marked selected wins; when none is selected and currentSort is still null,
     * the first entry's value is used, read from the cached response, which is the same list when
     * called from processProductListResponse.
     */
    private void setDefaultSortBy(List<SortByModel> mSortByModelList) {
        if (!mSortByModelList.isEmpty()) {
            for (SortByModel sortByModel : mSortByModelList) {
                if (sortByModel.isSelected()) {
                    currentSort = sortByModel.getValue();
                    break;
                }
            }
            if (currentSort == null) {
                currentSort = productListResponseModel.getProductListInformation().getSortBy().get(0).getValue();
            }
        }
    }

    /**
     * Paging here goes through the numbered bar and next/previous buttons, so this callback does
     * nothing.
     */
    @Override
    public void onLoadMore(AuctionProductListFragment auctionProductListFragment) {
    }


    @Override
    protected void bindEvents() {
        // Next and previous move page by one, highlight against the current labels before the
        // response arrives, and request the new page; the response rebuilds the labels when the
        // page falls outside the window.
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isChangeSort = true;
                page++;
                setHighlightPagination();
                startRequestProductList(keyword);
            }
        });

        mPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isChangeSort = true;
                page--;
                setHighlightPagination();
                startRequestProductList(keyword);
            }
        });
    }

    @Override
    public void onProductClicked(AuctionProductListFragment productListFragment, AuctionProductModel productModel) {

        // Product details open with the product link, the page title, RA_MODE and the timer colour
        // flag, carried in the shared pdpParseData bundle.
        ProductDetailsPageFragment productDetailsFragment = new ProductDetailsPageFragment();

        pdpParseData.putString("ProductDetailPageData", productModel.getProductLink());
        pdpParseData.putString("ProductListPageDataTitle", pageTitle);
        pdpParseData.putInt("productListPageDataMode", ProductDetailsPageFragment.RA_MODE);
        pdpParseData.putBoolean("ProductListPageChangeColorTimer",true);
        productDetailsFragment.setArguments(pdpParseData);

        // Pushed onto the parent navigation stack, so parentFragment must have been found in
        // initializeUI.
        parentFragment.pushFragment(productDetailsFragment, "ProductDetailsFragment", true);
    }

    @Override
    public void onProductVideoClicked(AuctionProductListFragment auctionProductListFragment, String videoUrl) {
        // The video page gets a fixed parent tag of "ShopTab" and the clicked URL, and the search
        // component is hidden after the push.
        FullScreenVideoViewerPageFragment fullScreenVideoViewerPageFragment = new FullScreenVideoViewerPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("parentFragmentTag", "ShopTab");
        bundle.putString("videoUrl", videoUrl);
        fullScreenVideoViewerPageFragment.setArguments(bundle);

        parentFragment.pushFragment(fullScreenVideoViewerPageFragment, "FullScreenVideoViewerPageFragment", true);
        ((MainActivity)getBaseActivity()).hideSearchComponent();
    }

    /**
     * Switches the item layout and stores the mode so setViewOptionButton and a rebuilt view use
     * it.
     */
    @Override
    public void onListModeClicked(View layout, View layoutChild, AuctionProductListFragment fragment) {
        productListFragment.showListMode(R.layout.tjc_auction_product_list_item);
        isGrid = false;
        setViewOptionButton();
    }

    @Override
    public void onGridModeClicked(View layout, View layoutChild, AuctionProductListFragment fragment) {
        productListFragment.showGridMode(R.layout.tjc_auction_product_list_item_grid);
        isGrid = true;
        setViewOptionButton();
    }

    @Override
    public void onSortByItemClicked(View view, AuctionProductListFragment fragment, SortByModel sortByModel) {
        // The new sort value is sent on the next request and isChangeSort makes the response
        // replace the shown list.
        isChangeSort = true;
        currentSort = sortByModel.getValue();
        // A new sort starts over at the first page and rebuilds the labels from 1.
        page = 0;
        mStartPagination = 0;
        mEndPagination = 0;
        startRequestProductList(keyword);
    }


    @Override
    public void onBidNowClicked(AuctionProductListFragment fragment, AuctionProductModel data, String bidPriceText, int position) {
        // Unauthenticated users are sent to the login page; the bid only goes out when
        // parseTypedBid returns a value.
        if (isAuthenticated()) {
            if (bidPriceText != null) {
                // Null text does nothing; parseTypedBid reads the rest.
                Integer bidPrice = parseTypedBid(bidPriceText);
                if (bidPrice != null) {
                    startRequestBidNow(data, bidPrice, position);
                }
            }
        } else {
            goToAuthenticationPage(parentFragment);
        }
    }

    @Override
    public void onInputUserBidClicked(AuctionProductListFragment fragment, AuctionProductModel data,
                                      int position) {
    }

    @Override
    public void onRetailClicked(AuctionProductListFragment fragment) {
        // Both price labels open the same info popup with their own title and message strings.
        showInfoEstimatedPopup(getResources().getString(R.string.estimated_retail_title), getResources().getString(R.string.estimated_retail_message));
    }

    @Override
    public void onSavingClicked(AuctionProductListFragment fragment) {
        showInfoEstimatedPopup(getResources().getString(R.string.estimated_saving_title), getResources().getString(R.string.estimated_saving_message));
    }

    @Override
    public void onApplyRefineClicked(AuctionProductListFragment fragment, String filterParams) {
        // A refine works like a sort change: the filter is stored, paging is reset to index 0 with
        // no label window, and the list is replaced.
        isChangeSort = true;
        this.filterParams = filterParams;
        page = 0;
        mStartPagination = 0;
        mEndPagination = 0;
        startRequestProductList(keyword);
    }

    @Override
    public void onClearRefineClicked(AuctionProductListFragment fragment) {
    }

    /**
     * Each banner handler does nothing until startRequestCategories has found its category.
     */
    @Override
    public void onFeaturedAuctionBannerClick() {
        if (featureAuction != null) {
            onBannerClicked(featureAuction);
        }
    }

    @Override
    public void onWatchListBannerClick() {
        // The watch-list banner opens the "ENDING IN 30 MINUTES" subcategory found under "BY
        // REMAINING TIME".
        if (remaining30Minutes != null) {
            onBannerClicked(remaining30Minutes);
        }
    }

    @Override
    public void onPremiumAuctionBannerClick() {
        if (premiumAuction != null) {
            onBannerClicked(premiumAuction);
        }
    }

    /**
     * Uses a local Bundle that shadows the field, so banner clicks leave the product-detail bundle
     * untouched; the list page gets the category link and name.
     */
    public void onBannerClicked(CategoryMenuItemModel categoryMenuItem) {
        AuctionProductListPageFragment auctionProductListPageFragment = new AuctionProductListPageFragment();

        Bundle pdpParseData = new Bundle();
        pdpParseData.putSerializable("ProductListPageData", categoryMenuItem.getLink());
        pdpParseData.putString("ProductListPageDataTitle", categoryMenuItem.getName());

        auctionProductListPageFragment.setArguments(pdpParseData);

        parentFragment.pushFragment(auctionProductListPageFragment, "ProductDetailsFragment", true);
    }

    private void handlePassedData() {
        Bundle pageData = getArguments();
        // getString with a default returns "" when the key is missing or mapped to null, so
        // keyword is never null after this.
        keyword = pageData.getString("SearchKeywordData", "");
    }

    @Override
    public void onLeftButtonClicked() {
        // Cancels the requests the activity tracks before popping, so their callbacks do not
        // update this fragment after it leaves.
        RESTClientAPI.stopRequest(getBaseActivity().getCurrentRunningRequest());
        parentFragment.popFragment();
    }

    private void setViewOptionButton() {
        // Grid mode shows the grid button selected and the list button plain; list mode shows the
        // reverse.
        productListFragment.changeListButtonImage(isGrid ? R.drawable.list : R.drawable.list_selected);
        productListFragment.changeGridButtonImage(isGrid ? R.drawable.grid_selected : R.drawable.grid);
    }

    private void handleError(ErrorModel response) {
        // M1005 shows the generic server error, M0002 the no-result message, and any other code a
        // server error dialog with the server's message.
        if (response.getCode().equalsIgnoreCase("M1005")) {
            getBaseActivity().showServerErrorDialog(this);
        } else if (response.getCode().equalsIgnoreCase("M0002")) {
            showNoResultMessage();
        } else {
            getBaseActivity().showServerErrorDialog(this, response.getMessage());
        }
    }

    @Override
    public void onPause() {
        // Passing null as the listener for "RisingAuctions" stops messages while paused; onResume
        // registers this fragment again.
        isPaused = true;
        ((BaseActivity) getActivity()).setPubNubMessageListener(Arrays.asList("RisingAuctions"), null);
        super.onPause();
    }

    @Override
    public void onDetach() {
        // Clears the listener again in case the fragment detaches without a pause clearing it
        // first.
        isDetach = true;
        ((BaseActivity) getActivity()).setPubNubMessageListener(Arrays.asList("RisingAuctions"), null);
        super.onDetach();
    }



    /**
     * Sends one bid for the auction code and price; the progress dialog is only dismissed here on
     * the success status path.
     */
    public void startRequestBidNow(AuctionProductModel data, int bidPrice, int position) {
        if (NetworkManager.isInternetAvailable(getActivity())) {
            BidNowRequestModel bidNow = new BidNowRequestModel();
            bidNow.setAuctionCode(data.getAuctionCode());
            bidNow.setBidPrice(bidPrice);

            Call<BidNowResponseModel> bidNowResponseCall = RESTClientAPI.getHTTPSClient().create(RisingAuctionsAPI.class).bidNow(bidNow);
            getBaseActivity().showProgressDialog();
            getBaseActivity().getCurrentRunningRequest().put("bidNowApi", bidNowResponseCall);
            bidNowResponseCall.enqueue(new CommonCallback<BidNowResponseModel>(this, "bidNowApi", getBaseActivity()) {
                @Override
                public void onSuccess(Call<BidNowResponseModel> call, Response<BidNowResponseModel> response) {
                    BidNowResponseModel simpleResponse = response.body();
                    if (response.code() == Constants.STATUS_CODE_SUCCESS) {
                        getBaseActivity().dismissProgressDialog();
                        // A model with a max bid set, which updateListData copies from the
                        // auction's auto bid, counts as a user-entered bid.
                        boolean isUserInputBid = data.getMaxBid() != null;

                        if(simpleResponse.getError() != null) {
                            handleError(simpleResponse.getError());
                        } else if (!isUserInputBid) {
                            // position indexes the cached response's products, which are in the
                            // same order as the shown list. The bid count goes up by one and the
                            // current price becomes the currency_symbol_used string followed by
                            // the bid, e.g. a bid of 150 gives that symbol then 150.
                            int bidCount = productListResponseModel.getProductListInformation().getProducts()
                                    .get(position).getProductInfo().getAuction().getCount();
                            productListResponseModel.getProductListInformation().getProducts().get(position)
                                    .getProductInfo().getAuction().setCount(bidCount + 1);
                            productListResponseModel.getProductListInformation().getProducts().get(position)
                                    .getProductInfo().getPrice().setCurrent(getString(R.string.currency_symbol_used) + bidPrice);
                            updateListData();
                        } else {
                            // For a user-entered bid the cached data is not patched; the list is
                            // only rebuilt from it.
                            updateListData();
                        }
                    } else {
                        getBaseActivity().showServerErrorDialog(AuctionSearchResultPageFragment.this);
                    }
                }

                @Override
                public void onFailure(Call<BidNowResponseModel> call, Throwable t) {
                    // Failures are left to CommonCallback's own handling.
                    super.onFailure(call, t);
                }
            });
        } else {
            getBaseActivity().showNoInternetConnectionDialog();
        }
    }

    /**
     * Rebuilds the shown list from the cached response, reusing the mProductMap model for each
     * auction code so existing items are updated in place; a code not in the map gets a new model.
     */
    public void updateListData() {
        List<ProductModel> products = productListResponseModel.getProductListInformation().getProducts();
        List<AuctionProductModel> productList = new ArrayList<>();
        for (ProductModel product : products) {
            ProductInfoModel product_info = product.getProductInfo();
            PriceModel price_data = product_info.getPrice();
            AuctionProductModel productModel = mProductMap.get(product_info.getAuctionCode());
            if (productModel == null)
                productModel = new AuctionProductModel();

            // Unlike processProductListResponse, no image is set here, so a reused model keeps its
            // image and a new one has none; maxBid is set only here.
            productModel.setCurrentPrice(price_data.getCurrent());
            productModel.setRetPrice(price_data.getOriginal());
            productModel.setSaving(price_data.getSale().getSavedPercentage());
            productModel.setName(product_info.getName());
            productModel.setSkuId(product_info.getSku());
            productModel.setProductLink(product_info.getLink());
            productModel.setQuantity(product_info.getQty());
            productModel.setRequiredCode(product_info.getRequiredCode());
            productModel.setBidderName(product_info.getAuction().getName());
            productModel.setBidCount(product_info.getAuction().getCount());
            productModel.setStartDate(product_info.getAuction().getStartDate());
            productModel.setEndDate(product_info.getAuction().getEndDate());
            productModel.setItemStatusImageResource(R.drawable.sold);
            productModel.setAuctionCode(product_info.getAuctionCode());
            productModel.setMaxBid(product_info.getAuction().getAutoBid());

            productList.add(productModel);
        }

        AuctionProductListModel catalogModel = new AuctionProductListModel();
        catalogModel.setProducts(productList);

        // Old items are cleared before the rebuilt list is passed to updateData.
        productListFragment.reFreshProductList();
        productListFragment.updateData(catalogModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Login is re-checked only for LOGIN_REQUEST_CODE returning RESULT_OK.
        if(requestCode == AuthenticationPageFragment.LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            validateLoginStatus();
        }
    }

    public void validateLoginStatus() {
        // The adapter may not exist yet; in that case the login state is applied later from
        // onResume or onActivityResult.
        if(productListFragment.mAdapter != null)
            productListFragment.mAdapter.setUserLogin(isAuthenticated());
    }

    @Override
    public void onResume() {
        // initializeUI already checks login on first display, so only a return from a pause
        // re-checks it.
        if (isPaused) {
            isPaused = false;
            validateLoginStatus();
        }
        ((BaseActivity) getActivity()).setPubNubMessageListener(Arrays.asList("RisingAuctions"), this);
        super.onResume();
    }

    /**
     * Builds one label per page in the current window of five. First build (window 0–0, page 0, 12
     * pages): labels 1–5. Page index 5 after label 5: window becomes 6–10. Page index 10: 10+5 is
     * not below 12, so labels 11–12. Going back to index 9 from window 11–12 counts as a user
     * click and gives labels 10−4 to 10, i.e. 6–10. A rebuild with page still in the window keeps
     * it but clamps its end to totalPages.
     */
    private void createPaginationView() {
        if (mPaginationItemContainer.getChildCount() > 0)
            mPaginationItemContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        int paginationRange = 5;
        int maxPage = 0;
        // True when page has moved before the first label of a window that exists.
        boolean isUserClick = mStartPagination > 0 && page < mStartPagination - 1;
        boolean isInCurrentRange = page <= mEndPagination - 1;

        if (isInCurrentRange && !isUserClick) {
            mEndPagination = (mEndPagination) < totalPages ? mEndPagination : totalPages;
        } else if (isUserClick) {
            mEndPagination = mStartPagination - 1;
            mStartPagination = mEndPagination - 4;
        } else {
            int tempEndPagination = mEndPagination;
            if (mEndPagination == 0) {
                maxPage = totalPages <= paginationRange ? totalPages : paginationRange;
            } else {
                maxPage = mEndPagination + 5 < totalPages ? paginationRange + mEndPagination : totalPages;
            }
            mEndPagination = maxPage;
            mStartPagination = mStartPagination != 0 ? tempEndPagination + 1 : 1;
        }

        // Each label shows and stores its one-based number; clicking it sets page to that number
        // minus one, and clicking the current page does nothing.
        for (int i = mStartPagination; i <= mEndPagination; i++) {
            final int pageIndex = i;
            TextView item = (TextView) inflater.inflate(R.layout.pagination_item, mPaginationItemContainer, false);
            item.setText(String.valueOf(i));
            item.setTag(i);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (page != pageIndex - 1) {
                        isChangeSort = true;
                        page = pageIndex - 1;
                        setHighlightPagination();
                        startRequestProductList(keyword);
                    }
                }
            });

            mPaginationItemContainer.addView(item);
        }

        // Highlights the current page once the new labels exist.
        setHighlightPagination();
    }

    /**
     * A label is highlighted when its tag minus one equals page. Runs from the click handlers with
     * the old labels before the response arrives, and again from createPaginationView after a
     * rebuild.
     */
    private void setHighlightPagination() {
        for (int l = 0; l < mPaginationItemContainer.getChildCount(); l++) {
            TextView textView = (TextView) mPaginationItemContainer.getChildAt(l);
            if (((int) textView.getTag() - 1) == page) {
                textView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.pagination_highlight));
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.pagination_text_highlight));
            } else {
                textView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.pagination_non_highlight));
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            }
        }

        // Page 0 with more pages shows only next; any page from the window start up to the
        // second-to-last page shows both; the last page of the last window shows only previous; a
        // single page, or a page before the current window, hides both.
        if (totalPages > 1 && page == 0) {
            mNext.setVisibility(View.VISIBLE);
            mPrevious.setVisibility(View.INVISIBLE);
        } else if (page >= (mStartPagination - 1) && page < (totalPages - 1)) {
            mNext.setVisibility(View.VISIBLE);
            mPrevious.setVisibility(View.VISIBLE);
        } else if (page == (mEndPagination - 1) && totalPages > 1) {
            mNext.setVisibility(View.INVISIBLE);
            mPrevious.setVisibility(View.VISIBLE);
        } else {
            mNext.setVisibility(View.INVISIBLE);
            mPrevious.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fetches the auction categories only when online and does nothing otherwise; the callback
     * gets no fragment, and the progress dialog is dismissed on success.
     */
    public void startRequestCategories() {
        if (NetworkManager.isInternetAvailable(getActivity())) {
            Call<CategoryListResponseModel> categoryListResponseCall = RESTClientAPI.getHTTPSClient().create(RisingAuctionsAPI.class).getRACategories();
            getBaseActivity().showProgressDialog();
            getBaseActivity().getCurrentRunningRequest().put("risingAuctionCategory", categoryListResponseCall);
            categoryListResponseCall.enqueue(new CommonCallback<CategoryListResponseModel>(null, "risingAuctionCategory", getBaseActivity()) {
                @Override
                public void onSuccess(Call<CategoryListResponseModel> call, Response<CategoryListResponseModel> response) {
                    getBaseActivity().dismissProgressDialog();
                    CategoryListResponseModel mCategoryListResponseModel = response.body();
                    // Names are compared case-insensitively with two string resources and
                    // REMAINING_TIME_TEXT; if a name appears more than once, the last match wins.
                    for (int i = 0; i < mCategoryListResponseModel.getProductCategoriesInformation().size(); i++) {
                        CategoryMenuItemModel menu = mCategoryListResponseModel.getProductCategoriesInformation().get(i);
                        if (menu.getName().equalsIgnoreCase(getString(R.string.rising_auction_premium_auction_text))) {
                            premiumAuction = menu;
                        } else if (menu.getName().equalsIgnoreCase(getString(R.string.rising_auction_featured_auction_text))) {
                            featureAuction = menu;
                        } else if (menu.getName().equalsIgnoreCase(REMAINING_TIME_TEXT)) {
                            // Only subcategories of the remaining-time category are searched, for
                            // the "ENDING IN 30 MINUTES" entry.
                            for (int j = 0; j < menu.getSubcategories().size(); j++) {
                                CategoryMenuItemModel subMenu = menu.getSubcategories().get(j);

                                if (subMenu.getName().equalsIgnoreCase(REMAINING_30_MINUTES_TEXT)) {
                                    remaining30Minutes = subMenu;
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onPubNubMessageReceived(JsonElement message) {
        // Logs each incoming message and hands it with the cached response to
        // isPubNubAuctionProductUpdated; a true result only adds a second log line here.
        Log.i(this.toString(), "PUBNUB INCOMING MESSAGE BODY IN AUCTION = " + message);
        if (isPubNubAuctionProductUpdated(productListResponseModel, message)) {
            Log.i(this.toString(), "PUBNUB SKU FOUND, LIST REFRESHING");
        }
    }

    /**
     * The value is returned by the isShowSearchButton override below.
     */
    public void setShowSearchButton(boolean showSearchButton) {
        isShowSearchButton = showSearchButton;
    }

    @Override
    protected boolean isShowSearchButton() {
        return isShowSearchButton;
    }
}
