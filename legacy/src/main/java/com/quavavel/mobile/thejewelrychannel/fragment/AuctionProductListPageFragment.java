/*
 * Shows a paged list of auction products inside a navigation parent, loads each page from
 * RisingAuctionsAPI, and lets the user sort, filter, bid and open related account pages.
 * initializeUI sets up the child list fragment and reads the launch arguments through
 * handlePassedData and stripQueryParam, then startRequestProductList fetches one page. Its
 * callback runs through the two processProductListResponse methods and mappingListResponseUi,
 * which convert products, fill a map keyed by auction code and rebuild the numbered page window.
 * Page, sort and filter changes all adjust the shared page and window fields and call
 * startRequestProductList again. A successful bid edits the stored response and updateListData
 * redraws from it, while messages on the "RisingAuctions" channel reach this fragment only from
 * onResume until onPause or onDetach.
 */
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
import com.quarinix.mobile.ecommercereferenceapp.model.FilterModel;
import com.quarinix.mobile.ecommercereferenceapp.model.SortByModel;
import com.quarinix.mobile.ecommercereferenceapp.model.SpecialProductModel;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quarinix.mobile.ecommercereferenceapp.util.ViewUtil;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.activity.MainActivity;
import com.quavavel.mobile.thejewelrychannel.api.RisingAuctionsAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseActivity;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.model.request.BidNowRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.response.BidNowResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.PriceModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductInfoModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductListResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductModel;
import com.quavavel.mobile.thejewelrychannel.util.Constants;
import com.quavavel.mobile.vglomnichannel.fragment.AuctionProductListFragment;
import com.quavavel.mobile.vglomnichannel.fragment.RisingAuctionsBasicFragment;
import com.quavavel.mobile.vglomnichannel.listener.AuctionProductListFragmentListener;
import com.quavavel.mobile.vglomnichannel.listener.RisingAuctionBasicFragmentListener;
import com.quavavel.mobile.vglomnichannel.model.AuctionProductListModel;
import com.quavavel.mobile.vglomnichannel.model.AuctionProductModel;
import com.quavavel.mobile.vglomnichannel.model.ErrorModel;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Auction Product List Page Fragment. This Fragment features list of auction items
 */
public class AuctionProductListPageFragment extends BaseFragment implements
        AuctionProductListFragmentListener,
        RisingAuctionBasicFragmentListener, BaseActivity.PubNubMessageListener {
    /**
     * Keys matched case-insensitively by stripQueryParam against the "&"-separated pairs of the
     * launch link; each matching key fills one request field.
     */
    private final static String Q_TEXT = "q";
    private final static String FILTER_TEXT = "filter";
    private final static String CATEGORY_TEXT = "category";
    private final static String SORTBY_TEXT = "sortBy";
    private final static String TEXT_INFO = "text";
    /**
     * Filter category name; mappingListResponseUi makes the first filter whose category equals
     * this, ignoring case, single-choice.
     */
    private final static String PRICE_TEXT = "price";
    /**
     * Bid type sent with every bid request built in startRequestBidNow.
     */
    private static final String BID_TYPE = "manual";

    private AuctionProductListFragment productListFragment;
    private NavigationFragment parentFragment;
    private RisingAuctionsBasicFragment risingAuctionsBasicFragment;
    /**
     * Category link after stripQueryParam has cut off its "&"-separated pairs; every list request,
     * including page, sort and filter reloads, is sent against it.
     */
    private String baseCategoryLink;
    private String title;
    //pagination
    private LinearLayout paginationContainer;
    private LinearLayout mPaginationItemContainer;
    private ImageView mPrevious;
    private ImageView mNext;

    /**
     * Filters from the latest response with products; handed to the child fragment's refine view
     * after the price entry is made single-choice.
     */
    private List<FilterModel> mFilter;

    /**
     * Latest response that had products. updateListData, the bid callback and the live-message
     * check all read it, and initializeUI skips the first request when it is already set.
     */
    ProductListResponseModel productListResponseModel;
    private TextView manageAuctionsDropdown;
    private TextView auctionHelpButton;
    private LinearLayout manageAuctionsOptions;

    /**
     * Filter taken from the launch link; it is kept across refinements and placed before
     * filterParams when both are sent.
     */
    private String mandatoryFilter;
    /**
     * Filter string from the refine dialog, replaced on each apply.
     */
    private String filterParams;
    private String currentCategory;
    private String currentText;
    private String currentSort;
    private String q;
    FragmentManager fragmentManager;
    Bundle pdpParseData;
    /**
     * Zero-based page index sent to the server; the pagination buttons show it plus one.
     */
    private int page = 0;
    /**
     * Set by any page, sort or filter change so that mappingListResponseUi calls
     * reFreshProductList before setting the new products; cleared there after use.
     */
    private boolean isChangeSort = false;
    /**
     * Starts in grid mode; the list and grid buttons change it, and setViewOptionButton picks the
     * button icons from it.
     */
    private boolean isGrid = true;

    /**
     * One-based first and last page numbers of the visible button window; 0 in both means no
     * window yet, so the next createPaginationView starts at page 1.
     */
    private int mStartPagination;
    private int mEndPagination;
    /**
     * True from onPause until the next onResume.
     */
    private boolean isPaused = false;

    /**
     * Value from getCurrentTimeHeader on the latest response headers; passed to the child fragment
     * only when the response has products.
     */
    private long currentTimerHeader;

    /**
     * Total pages from the latest response with products; set to 0 on sort or filter change until
     * the next response arrives.
     */
    private int totalPages = 1;

    /**
     * Converted products keyed by auction code; emptied at the start of each list request and read
     * by updateListData, so a bid update changes the same objects the list already holds.
     */
    private Map<String, AuctionProductModel> mProductMap;
    /**
     * Auction codes joined with commas in processProductListResponse; mappingListResponseUi
     * removes the last comma.
     */
    private StringBuilder auctioncodeListToUpdate;

    /**
     * Page name waiting for a login; goToPage stores it and onActivityResult opens it after a
     * successful login, then sets it back to "".
     */
    String targetPage = "";

    @Override
    protected int getLayout() {
        return R.layout.fragment_custom_auction_product_list_page;
    }

    @Override
    protected boolean isShowBackButton() {
        return true;
    }

    @Override
    protected void initializeUI(View view) {
        // Screens whose size class is below large get two grid columns; large and extra-large
        // screens get three.
        int gridColumn;
        if ((getContext().getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE) {
            gridColumn = 2;
        } else {
            gridColumn = 3;
        }


        // Created only when absent, so a repeated initializeUI keeps the existing builder and its
        // codes.
        if(auctioncodeListToUpdate == null) {
            auctioncodeListToUpdate = new StringBuilder();
        }
        fragmentManager = getBaseActivity().getSupportFragmentManager();

        parentFragment = (NavigationFragment) getParentFragment();
        pdpParseData = new Bundle();
        // The list is a child fragment declared in this layout; everything below configures it, so
        // this lookup has to come first.
        productListFragment = (AuctionProductListFragment)
                getChildFragmentManager().findFragmentById(R.id.product_list_fragment);

        productListFragment.watchListBanner.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.banner_a));
        productListFragment.featuredAuctionBanner.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.banner_b));
        productListFragment.premiumAuctionBanner.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.banner_c));

        if (isTablet()) {
            productListFragment.setSpacesItemDecoration(0);
        }

        if (isGrid) {
            productListFragment.showGridMode(R.layout.tjc_auction_product_list_item_grid);
        } else {
            productListFragment.showListMode(R.layout.tjc_auction_product_list_item);
        }

        productListFragment.mRefineInline.setBackground(ResourcesCompat.
                getDrawable(getResources(), R.drawable.button_radius_bg, null));
        productListFragment.mRefineInline.setTextColor(Color.BLACK);
        productListFragment.mRefineInline.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        productListFragment.mAdapter.setChangeTimerCountDownColor(true);

        productListFragment.mSortByDropdownInline.setBackgroundResource(R.drawable.dropdown_background);
        productListFragment.setAuctionProductListFragmentListener(this);
        productListFragment.setGrid(true);
        productListFragment.showFilterOption(false);
        productListFragment.showViewOption(false);
        // These two icons are replaced at the end of this method by setViewOptionButton, which
        // follows isGrid.
        productListFragment.changeListButtonImage(R.drawable.list_selected);
        productListFragment.changeGridButtonImage(R.drawable.grid_unselected);
        productListFragment.setGridColumn(gridColumn);
        productListFragment.setElipsisSortText(true);
        productListFragment.mRefineInline.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        productListFragment.mSortByDropdownInline.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);

        if(isTablet()) {
            productListFragment.mProductList.setPadding(0, 0, 0, 0);
            productListFragment.enableFilterOptionsTablet = true;
            productListFragment.setEnableFilterOptionsInline(false);
        } else {
            productListFragment.setEnableFilterOptionsInline(true);
        }
        // Must run after productListFragment is found, because it reads that fragment's adapter.
        validateLoginStatus();

        manageAuctionsDropdown = (TextView) view.findViewById(R.id.manage_auction_dropdown);
        auctionHelpButton = (TextView) view.findViewById(R.id.auction_help_button);
        manageAuctionsOptions = (LinearLayout) view.findViewById(R.id.manage_auctions_content);
        paginationContainer = (LinearLayout)view.findViewById(R.id.pagination_container);
        mPaginationItemContainer = (LinearLayout)view.findViewById(R.id.pagination_item_container);
        mPrevious = (ImageView)view.findViewById(R.id.pagination_previous);
        mNext = (ImageView)view.findViewById(R.id.pagination_next);

        // handlePassedData must run before the request: it sets the base link and the sort,
        // filter, category, text and q values that startRequestProductList sends.
        handlePassedData();
        // Bundle.getString with a default does not return null, so the link is at least "" here
        // and the request runs whenever no response is held yet; with a held response only the
        // filter and view options are shown again.
        if (productListResponseModel == null && baseCategoryLink != null) {
            startRequestProductList(baseCategoryLink);
        } else {
            productListFragment.showFilterOption(true);
            productListFragment.showViewOption(true);
        }

        setViewOptionButton();

        if (title != null) {
            setTitle(title.toUpperCase());
        }

        // Applied refine choices reach onApplyRefineClicked, which reloads from the first page.
        productListFragment.getRefinePopupDialog().setAutoApply(true);
    }

    /**
     * Expands the content when it is gone and collapses it otherwise. The arrow icon is always set
     * on manageAuctionsDropdown, not on the dropdown argument; bindEvents passes that same view.
     */
    public void bindDropdown(TextView dropdown, final LinearLayout content) {
        dropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (content.getVisibility() == View.GONE) {
                    manageAuctionsDropdown.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.purple_arrow_expanded,0);
                    ViewUtil.expand(content, null);
                } else {
                    manageAuctionsDropdown.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.purple_arrow_colapsed,0);
                    ViewUtil.collapse(content, null);
                }
            }
        });
    }

    /**
     * Sends one list request for the current page, sort, filter, category, text and q. The product
     * map is replaced first so it holds codes from this response only. Without a connection only
     * the no-internet dialog is shown and no request is made.
     */
    private void startRequestProductList(String conditionLink) {

        mProductMap = new HashMap<>();
        if (NetworkManager.isInternetAvailable(getBaseActivity())) {
            RisingAuctionsAPI api = RESTClientAPI.getHTTPSClient().create(RisingAuctionsAPI.class);

            // Both filters present gives the two joined with the link filter first, e.g. "A" and
            // "B" give "AB"; only one present gives that one; neither gives null.
            String filterFinal = null;
            if(!TextUtils.isEmpty(mandatoryFilter) && !TextUtils.isEmpty(filterParams)) {
                filterFinal = mandatoryFilter + filterParams;
            } else if(!TextUtils.isEmpty(mandatoryFilter)) {
                filterFinal = mandatoryFilter;
            } else if(!TextUtils.isEmpty(filterParams)){
                filterFinal = filterParams;
            }
            Call<ProductListResponseModel> call = api.
                    getAuctionProductList(conditionLink, filterFinal, currentCategory, currentSort, q, page, currentText);

            getBaseActivity().showProgressDialog();
            // Stored under "plpAuction" in the activity's request map, which onLeftButtonClicked
            // passes to RESTClientAPI.stopRequest when the user leaves.
            getBaseActivity().getCurrentRunningRequest().put("plpAuction", call);
            call.enqueue(new CommonCallback<ProductListResponseModel>(this, "plpAuction", getBaseActivity()) {
                @Override
                public void onSuccess(Call<ProductListResponseModel> call, Response<ProductListResponseModel> response) {
                    ProductListResponseModel productListResponseModel = response.body();
                    // && binds tighter than ||, so empty means error code "M0002", or list info
                    // present with no products. Any other error code leaves isEmpty false and is
                    // reported through handleError later.
                    boolean isEmpty = (productListResponseModel.getError()!= null &&
                            productListResponseModel.getError().getCode().equals("M0002") ||
                            productListResponseModel.getProductListInformation() != null &&
                            productListResponseModel.getProductListInformation().getProducts().isEmpty());
                    // Only the success status is processed; any other status shows the generic
                    // server error dialog.
                    if (response.code() == Constants.STATUS_CODE_SUCCESS) {
                        processProductListResponse(isEmpty, response, productListResponseModel);
                    } else {
                        getBaseActivity().showServerErrorDialog(AuctionProductListPageFragment.this);
                    }

                }
            });
        } else {
            getBaseActivity().showNoInternetConnectionDialog();
        }
    }

    /**
     * Error with nothing on screen shows the empty or error state and hides pagination; a response
     * with products is stored and converted; anything else undoes the page change. The two
     * visibility lines at the end run in every case.
     */
    private void processProductListResponse(boolean isEmpty, Response<ProductListResponseModel> response, ProductListResponseModel productListResponseModel) {
        currentTimerHeader = getCurrentTimeHeader(response.headers());
        // With products already on screen, an error response skips this branch and falls to the
        // rollback in the else branch.
        if (productListResponseModel.getError() != null && productListFragment.products.isEmpty()) {
            productListFragment.filterOptions.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            productListFragment.listViewOptions.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            productListFragment.mProductList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            productListFragment.noProductList.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            productListFragment.setNoProductListBackground(R.drawable.no_product_border);

            paginationContainer.setVisibility(View.GONE);

            if (!isEmpty) {
                handleError(productListResponseModel.getError());
            }
        } else {
            if (productListResponseModel.getProductListInformation() != null && !isEmpty) {
                productListFragment.setCurrentTimerHeader(currentTimerHeader);
                this.productListResponseModel = response.body();
                processProductListResponse(productListResponseModel);
            } else {
                productListFragment.setLoadingMoreData(false);
                // Undoes the page change made by an arrow or number click so page matches what is
                // shown; e.g. next from index 4 to 5 with an empty answer puts page back to 4.
                page--;
            }
        }

        // Runs after every branch and overrides earlier settings, so list versus empty message
        // always follows isEmpty.
        productListFragment.noProductList.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        productListFragment.mProductList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

        if(isTablet()) {
            productListFragment.filterOptionsInlineTablet.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Process product list response and show it in product list fragment
     *
     * @param productListResponseModel product list response model
     */
    private void processProductListResponse(ProductListResponseModel productListResponseModel) {
        // Called only when the list info is present and its products are not empty. Each product
        // is converted field by field, stored in mProductMap under its auction code, and its code
        // appended with a comma.
        List<ProductModel> products = productListResponseModel.getProductListInformation().getProducts();
        List<AuctionProductModel> auctionProductList = new ArrayList<>();
        for (ProductModel productModel : products) {
            ProductInfoModel productInfoModel = productModel.getProductInfo();
            PriceModel priceModel = productInfoModel.getPrice();
            AuctionProductModel auctionProduct = new AuctionProductModel();
            auctionProduct.setCurrentPrice(priceModel.getCurrent());
            auctionProduct.setRetPrice("");
            auctionProduct.setSaving(priceModel.getSale().getSavedPercentage());
            auctionProduct.setName(productInfoModel.getName());
            auctionProduct.setImage(productInfoModel.getImages());
            auctionProduct.setSkuId(productInfoModel.getSku());
            auctionProduct.setProductLink(productInfoModel.getLink());
            auctionProduct.setQuantity(productInfoModel.getQty());
            auctionProduct.setRequiredCode(productInfoModel.getRequiredCode());
            auctionProduct.setBidderName(productInfoModel.getAuction().getName());
            auctionProduct.setBidCount(productInfoModel.getAuction().getCount());
            auctionProduct.setStartDate(String.valueOf(productInfoModel.getAuction().getStartDate()));
            auctionProduct.setEndDate(productInfoModel.getAuction().getEndDate());
            // Every item gets the sold drawable as its status image resource here.
            auctionProduct.setItemStatusImageResource(R.drawable.sold);
            auctionProduct.setAuctionCode(productInfoModel.getAuctionCode());

            if(productModel.getReview() != null && productModel.getReview().getLink() != null && productModel.getReview().getLink() != "") {
                auctionProduct.setReviewURL(productModel.getReview().getLink());
            }

            // A non-empty review link also adds a special product entry labelled "Read reviews"
            // with the review image.
            if (productModel.getReview() != null && !TextUtils.isEmpty(productModel.getReview().getLink())) {
                SpecialProductModel specialProduct = new SpecialProductModel();
                specialProduct.setImageUrl(productModel.getReview().getImageUrl());
                specialProduct.setText("Read reviews");
                auctionProduct.setSpecialProductModel(specialProduct);
            }
            auctionProductList.add(auctionProduct);

            // A repeated auction code replaces the earlier map entry, while both items stay in the
            // list.
            mProductMap.put(productInfoModel.getAuctionCode(), auctionProduct);
            auctioncodeListToUpdate.append(productInfoModel.getAuctionCode());
            auctioncodeListToUpdate.append(",");
        }

        mappingListResponseUi(auctionProductList);
    }

    /**
     * Pushes the converted page to the child fragment: product count, sort options, filters, then
     * the page window, then the products themselves.
     */
    private void mappingListResponseUi(List<AuctionProductModel> auctionProductList) {
        AuctionProductListModel auctionProductListModel = new AuctionProductListModel();
        auctionProductListModel.setProducts(auctionProductList);

        if(isTablet()) {
            // Tablets get a label with US digit grouping, e.g. 1234 products gives "1,234 products
            // found"; phones pass the raw count to showProductListInfoLayout.
            String searchFoundLabel = NumberFormat.getNumberInstance(Locale.US).format(productListResponseModel.getProductListInformation().getTotalProduct()) + " products found";
            productListFragment.setSearchFoundTextTablet(searchFoundLabel);
        } else {
            productListFragment.showProductListInfoLayout(productListResponseModel.getProductListInformation().getTotalProduct());
        }
        productListFragment.setSortBy(productListResponseModel.getProductListInformation().getSortBy());
        mFilter = productListResponseModel.getProductListInformation().getFilter();

        // Only the first filter whose category is "price" in any case becomes single-choice; the
        // loop stops there.
        for(int i=0; i< mFilter.size(); i++) {
            if (mFilter.get(i).getCategory().equalsIgnoreCase(PRICE_TEXT)) {
                mFilter.get(i).setSingleChoice(true);
                break;
            }
        }

        productListFragment.setRefine(mFilter);
        // Page, sort and filter changes refresh the list before the new products are set; a first
        // load does not.
        if (isChangeSort) {
            productListFragment.reFreshProductList();
            isChangeSort = false;
        }

        totalPages = productListResponseModel.getProductListInformation().getTotalPages();

        // The window is rebuilt when page lies before its start, after its end, or when no buttons
        // exist yet. E.g. window 1–5 and page index 5 gives 5 > 4, so the window becomes 6–10;
        // after a sort or refine reset both ends are 0, and page 0 > -1 rebuilds from 1.
        if (mStartPagination > 0 && page < mStartPagination - 1
                || page > mEndPagination - 1
                || mPaginationItemContainer.getChildCount() == 0) {
            paginationContainer.setVisibility(View.VISIBLE);
            createPaginationView();
        }
        productListFragment.setProductList(auctionProductListModel);
        productListFragment.showFilterOption(true);
        productListFragment.showViewOption(true);
        productListFragment.setLoadingMoreData(false);
        // Removes the last comma; the loop above appended at least one code because this path runs
        // only with products.
        auctioncodeListToUpdate.deleteCharAt(auctioncodeListToUpdate.length() - 1);
    }

    /**
     * Rebuilds the number buttons for a window of up to five pages, moving it back or forward from
     * the current window.
     */
    private void createPaginationView() {
        if (mPaginationItemContainer.getChildCount() > 0) {
            mPaginationItemContainer.removeAllViews();
        }

        boolean isNext;
        // True when the current page lies before the window's first page, which happens after
        // going back past it.
        isNext = (mStartPagination > 0 && page < mStartPagination - 1);

        if (isNext) {
            // Going back, the new window ends just before the old start and spans five pages; e.g.
            // window 6–10 and page index 4 give 1–5.
            mEndPagination = mStartPagination - 1;
            mStartPagination = mEndPagination - 4;
        } else {
            int lastEndPagination = mEndPagination;
            // Going forward, the first window ends at the smaller of 5 and totalPages, and later
            // windows end at the smaller of old end plus 5 and totalPages, starting just after the
            // old end. E.g. with 12 pages: 1–5, then 6–10, then 11–12.
            int maxPage = mEndPagination == 0 ? (totalPages > 5 ? 5 : totalPages) : (mEndPagination + 5) < totalPages ? mEndPagination + 5 : totalPages;
            mEndPagination = maxPage;
            mStartPagination = mStartPagination == 0 ? 1 : lastEndPagination + 1;
        }

        for (int i = mStartPagination; i <= mEndPagination; i++) {
            TextView item = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.pagination_item, mPaginationItemContainer, false);
            item.setText(String.valueOf(i));
            // The tag holds the one-based page number; setHighlightPagination subtracts one to
            // compare it with page.
            item.setTag(i);
            final int pageIndex = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicking the page already shown does nothing; any other number selects its
                    // zero-based page, highlights it at once and reloads.
                    if (page != pageIndex - 1) {
                        isChangeSort = true;
                        page = pageIndex - 1;
                        setHighlightPagination();

                        startRequestProductList(baseCategoryLink);
                    }
                }
            });
            mPaginationItemContainer.addView(item);
        }
        setHighlightPagination();
    }

    /**
     * Colors the button of the current page and sets the arrows. Clicks call it before the
     * response comes back, so the arrows are first judged against the old window.
     */
    private void setHighlightPagination() {

        for (int i = 0; i < mPaginationItemContainer.getChildCount(); i++) {
            TextView view = (TextView) mPaginationItemContainer.getChildAt(i);
            int selectedIndex = (Integer) view.getTag() - 1;
            if (selectedIndex == page) {
                view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.pagination_highlight));
                view.setTextColor(ContextCompat.getColor(getActivity(), R.color.pagination_text_highlight));
            } else {
                view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.pagination_non_highlight));
                view.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            }
        }

        // With 12 pages: index 0 shows only next; index 5 with window 6–10 shows both; index 11
        // with window end 12 fails 11 < 11, so the third branch shows only previous. A single page
        // shows neither.
        if (totalPages > 1 && page == 0) {
            mNext.setVisibility(View.VISIBLE);
            mPrevious.setVisibility(View.INVISIBLE);
        } else if (page >= mStartPagination - 1 && page < totalPages - 1) {
            mNext.setVisibility(View.VISIBLE);
            mPrevious.setVisibility(View.VISIBLE);
        } else if (page == mEndPagination - 1 && totalPages > 1) {
            mNext.setVisibility(View.INVISIBLE);
            mPrevious.setVisibility(View.VISIBLE);
        } else {
            mNext.setVisibility(View.INVISIBLE);
            mPrevious.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Redraws the page from the stored response after a bid. Models are taken from mProductMap by
     * auction code so the shown objects are updated in place; a code missing from the map gets a
     * new model that is not added to the map. Images and review entries are set only in
     * processProductListResponse, so a new model here has none.
     */
    public void updateListData() {
        List<ProductModel> products = productListResponseModel.getProductListInformation().getProducts();
        List<AuctionProductModel> auctionProductList = new ArrayList<>();
        for (ProductModel productModel : products) {
            ProductInfoModel productInfoModel = productModel.getProductInfo();
            PriceModel priceModel = productInfoModel.getPrice();
            AuctionProductModel auctionProduct = mProductMap.get(productInfoModel.getAuctionCode());
            if (auctionProduct == null) {
                auctionProduct = new AuctionProductModel();
            }
            auctionProduct.setCurrentPrice(priceModel.getCurrent());
            auctionProduct.setRetPrice("");
            auctionProduct.setSaving(priceModel.getSale().getSavedPercentage());
            auctionProduct.setName(productInfoModel.getName());
            auctionProduct.setSkuId(productInfoModel.getSku());
            auctionProduct.setProductLink(productInfoModel.getLink());
            auctionProduct.setQuantity(productInfoModel.getQty());
            auctionProduct.setRequiredCode(productInfoModel.getRequiredCode());
            auctionProduct.setBidderName(productInfoModel.getAuction().getName());
            auctionProduct.setBidCount(productInfoModel.getAuction().getCount());
            auctionProduct.setStartDate(String.valueOf(productInfoModel.getAuction().getStartDate()));
            auctionProduct.setEndDate(productInfoModel.getAuction().getEndDate());
            auctionProduct.setItemStatusImageResource(R.drawable.sold);
            auctionProduct.setAuctionCode(productInfoModel.getAuctionCode());
            auctionProductList.add(auctionProduct);
        }

        AuctionProductListModel auctionProductListModel = new AuctionProductListModel();
        auctionProductListModel.setProducts(auctionProductList);
        // The list is refreshed before updateData, as on a page change.
        productListFragment.reFreshProductList();
        productListFragment.updateData(auctionProductListModel);
    }

    @Override
    protected void bindEvents() {
        bindDropdown(manageAuctionsDropdown, manageAuctionsOptions);
        // The arrows move the zero-based page by one, mark isChangeSort, highlight and reload; the
        // window itself moves in mappingListResponseUi once the response arrives.
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isChangeSort = true;
                ++page;
                setHighlightPagination();
                startRequestProductList(baseCategoryLink);
            }
        });
        mPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isChangeSort = true;
                --page;
                setHighlightPagination();
                startRequestProductList(baseCategoryLink);
            }
        });

        auctionHelpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The help page is a static page fragment given a link built on Constants.SERVER
                // and a title, pushed onto the parent's stack.
                CustomStaticPageFragment customStaticPageFragment = new CustomStaticPageFragment();
                Bundle staticPageData = new Bundle();
                staticPageData.putString("staticLinkData", Constants.SERVER + "s/STORE-GB/searchcontent?cid=risingauction-help");
                staticPageData.putString("staticTitleData", getResources().getString(R.string.auction_help_title_page));
                customStaticPageFragment.setArguments(staticPageData);
                parentFragment.pushFragment(customStaticPageFragment, "AuctionHelpPageFragment", true);
            }
        });
    }

    @Override
    public void onClearRefineClicked(AuctionProductListFragment productListFragment) {

    }

    @Override
    public void onProductClicked(AuctionProductListFragment productListFragment, AuctionProductModel productModel) {
        // pdpParseData is one Bundle created in initializeUI and reused, so each click overwrites
        // the same four keys before handing it over.
        ProductDetailsPageFragment productDetailsPageFragment = new ProductDetailsPageFragment();
        pdpParseData.putString("ProductDetailPageData", productModel.getSkuId());
        pdpParseData.putString("ProductListPageDataTitle", title);
        pdpParseData.putInt("productListPageDataMode", ProductDetailsPageFragment.RA_MODE);
        pdpParseData.putBoolean("ProductListPageChangeColorTimer", true);
        productDetailsPageFragment.setArguments(pdpParseData);
        parentFragment.pushFragment(productDetailsPageFragment, "ProductDetailsFragment", true);
    }

    @Override
    public void onProductVideoClicked(AuctionProductListFragment productListFragment,
                                      String mUrl) {
        // The host activity must be MainActivity, because the search component is hidden through
        // that cast after the push.
        FullScreenVideoViewerPageFragment fullScreenVideoViewerPageFragment = new FullScreenVideoViewerPageFragment();
        Bundle data = new Bundle();
        data.putString("parentFragmentTag", "ShopTab");
        data.putString("videoUrl", mUrl);
        fullScreenVideoViewerPageFragment.setArguments(data);
        parentFragment.pushFragment(fullScreenVideoViewerPageFragment, "FullScreenVideoViewerPageFragment", true);
        ((MainActivity) getBaseActivity()).hideSearchComponent();
    }

    @Override
    public void onLoadMore(AuctionProductListFragment productListFragment) {

    }

    @Override
    public void onListModeClicked(View view, View emptyFilterView, AuctionProductListFragment productListFragment) {
        // Acts on the field fragment, not on the parameter, then updates the icons.
        this.productListFragment.showListMode(R.layout.tjc_auction_product_list_item);
        isGrid = false;
        setViewOptionButton();
    }

    @Override
    public void onGridModeClicked(View view, View emptyFilterView, AuctionProductListFragment productListFragment) {
        this.productListFragment.showGridMode(R.layout.tjc_auction_product_list_item_grid);
        isGrid = true;
        setViewOptionButton();
    }

    @Override
    public void onSortByItemClicked(View view, AuctionProductListFragment productListFragment, SortByModel sortByModel) {
        // A new sort returns to the first page and resets the window ends and total to 0, so the
        // next response builds buttons from page 1.
        isChangeSort = true;
        currentSort = sortByModel.getValue();
        page = 0;
        mStartPagination = 0;
        mEndPagination = 0;
        totalPages = 0;
        startRequestProductList(baseCategoryLink);
    }

    @Override
    public void onBidNowClicked(AuctionProductListFragment productListFragment,
                                AuctionProductModel productModel, String bidPriceInput, int adapterPosition) {

        // Users who are not logged in go to the login page; no bid or target page is stored for
        // after the login.
        if(isAuthenticated()) {
            if (bidPriceInput != null) {
                // A null input sends no bid; parseTypedBid reads the rest.
                Integer bidPrice = parseTypedBid(bidPriceInput);
                if (bidPrice != null) {
                    startRequestBidNow(productModel, bidPrice, adapterPosition);
                }
            }
        } else {
            goToAuthenticationPage(parentFragment);
        }
    }

    @Override
    public void onInputUserBidClicked(AuctionProductListFragment productListFragment,
                                      AuctionProductModel productModel, int position) {

    }

    @Override
    public void onRetailClicked(AuctionProductListFragment productListFragment) {
        showInfoEstimatedPopup(getResources().getString(R.string.estimated_retail_title),
                getResources().getString(R.string.estimated_retail_message));
    }

    @Override
    public void onSavingClicked(AuctionProductListFragment productListFragment) {
        showInfoEstimatedPopup(getResources().getString(R.string.estimated_saving_title),
                getResources().getString(R.string.estimated_saving_message));
    }

    @Override
    public void onApplyRefineClicked(AuctionProductListFragment productListFragment,
                                     String resultRefine) {
        // Same reset as a sort change, but filterParams is replaced; the filter from the launch
        // link stays.
        isChangeSort = true;
        filterParams = resultRefine;
        page = 0;
        mStartPagination = 0;
        mEndPagination = 0;
        totalPages = 0;
        startRequestProductList(baseCategoryLink);
    }

    /**
     * Needs fragment arguments to be set. Reads the link and title, each defaulting to "" when
     * absent.
     */
    private void handlePassedData() {
        Bundle data = getArguments();
        baseCategoryLink = data.getString("ProductListPageData", "");

        // stripQueryParam runs only when the link contains "?" or "&".
        if (baseCategoryLink.contains("?") || baseCategoryLink.contains("&")) {
            stripQueryParam();
        }

        title = data.getString("ProductListPageDataTitle", "");
    }

    /**
     * Splits the link on "&", copies known keys into request fields, and keeps the first piece,
     * including any "?" part, as the base link. E.g. "path?x&sortBy=low&q=ring" gives currentSort
     * "low", q "ring" and base "path?x". A link with "?" but no "&" yields one piece, so no pair
     * is read.
     */
    private void stripQueryParam() {
        String[] queryParam = baseCategoryLink.split("\\&");
        if (queryParam.length > 1) {
            for (String data : queryParam) {
                // A value containing "=" is joined back, e.g. "filter=a=b" gives "a=b"; a piece
                // with no "=" keeps an empty key and matches no field.
                String[] keyValue = data.split("=");
                String key = "";
                StringBuilder value = new StringBuilder();

                if (keyValue.length > 1) {
                    key = keyValue[0];
                    if (keyValue.length > 2) {
                        for (int i = 1; i < keyValue.length; i++) {
                            value.append("=" + keyValue[i]);
                        }
                        value.deleteCharAt(0);
                    } else {
                        value.append(keyValue[1]);
                    }
                }

                // The link's sort is taken only when no sort has been chosen yet.
                if (key.equalsIgnoreCase(SORTBY_TEXT) && TextUtils.isEmpty(currentSort)) {
                    currentSort = value.toString();
                }

                if (key.equalsIgnoreCase(FILTER_TEXT)) {
                    mandatoryFilter = value.toString();
                }

                if (key.equalsIgnoreCase(CATEGORY_TEXT)) {
                    currentCategory = value.toString();
                }

                if (key.equalsIgnoreCase(TEXT_INFO)) {
                    currentText = value.toString();
                }

                if (key.equalsIgnoreCase(Q_TEXT)) {
                    q = value.toString();
                }
            }
        }
        baseCategoryLink = queryParam[0];
    }

    @Override
    public void onFeaturedAuctionBannerClick() {

    }

    @Override
    public void onWatchListBannerClick() {

    }

    @Override
    public void onPremiumAuctionBannerClick() {

    }

    @Override
    public void onLeftButtonClicked() {
        // Stops every request in the activity's map, including "plpAuction" and "bidNowApi",
        // before leaving the page.
        RESTClientAPI.stopRequest(getBaseActivity().getCurrentRunningRequest());
        parentFragment.popFragment();
    }

    /**
     * Grid mode marks the grid icon as selected; list mode marks the list icon.
     */
    private void setViewOptionButton() {
        productListFragment.changeListButtonImage(isGrid ?
                R.drawable.list : R.drawable.list_selected);
        productListFragment.changeGridButtonImage(isGrid ?
                R.drawable.grid_selected : R.drawable.grid);
    }

    /**
     * Code "M1005" shows the generic server error dialog; any other code shows the server's own
     * message.
     */
    private void handleError(ErrorModel errorModel) {
        if (errorModel.getCode().equalsIgnoreCase("M1005")) {
            getBaseActivity().showServerErrorDialog(this);
        } else {
            getBaseActivity().showServerErrorDialog(this, errorModel.getMessage());
        }
    }

    @Override
    public void onPause() {
        // Passing null unregisters this fragment from "RisingAuctions" messages; onResume
        // registers it again, and onDetach unregisters in the same way.
        isPaused = true;
        ((BaseActivity)getActivity()).setPubNubMessageListener(Arrays.asList("RisingAuctions"), null);
        super.onPause();
    }

    @Override
    public void onDetach() {
        ((BaseActivity)getActivity()).setPubNubMessageListener(Arrays.asList("RisingAuctions"), null);
        super.onDetach();
    }

    /**
     * Sends a manual bid for one product, then on success raises its bid count and current price
     * in the stored response and redraws through updateListData. adapterPos must be a valid index
     * into productListResponseModel's product list.
     */
    public void startRequestBidNow(final AuctionProductModel productModel, final int bidprice,
                                   final int adapterPos) {

        if (NetworkManager.isInternetAvailable(getActivity())) {
            final BidNowRequestModel bidNowRequestModel = new BidNowRequestModel();
            bidNowRequestModel.setSku(productModel.getSkuId());
            bidNowRequestModel.setAuctionCode(productModel.getAuctionCode());
            bidNowRequestModel.setBidPrice(bidprice);
            bidNowRequestModel.setBidtype(BID_TYPE);
            bidNowRequestModel.setMobileApp(true);

            Call<BidNowResponseModel> call = RESTClientAPI.getHTTPSClient().
                    create(RisingAuctionsAPI.class).bidNow(bidNowRequestModel);
            getBaseActivity().showProgressDialog();

            getBaseActivity().getCurrentRunningRequest().put("bidNowApi", call);
            // CommonCallback gets null here where the list request passes this fragment.
            call.enqueue(new CommonCallback<BidNowResponseModel>(null, "bidNowApi", getBaseActivity()) {
                @Override
                public void onSuccess(Call<BidNowResponseModel> call, Response<BidNowResponseModel> response) {
                    BidNowResponseModel bidNowResponseModel = response.body();
                    if (response.code() == Constants.STATUS_CODE_SUCCESS) {
                        // The progress dialog is closed explicitly before the result is handled.
                        getBaseActivity().dismissProgressDialog();
                        if (bidNowResponseModel.getError() != null) {
                            handleError(bidNowResponseModel.getError());
                        } else {
                            // E.g. count 3 and a bid of 150 give count 4 and a current price of
                            // the currency symbol followed by "150".
                            int count = productListResponseModel.getProductListInformation().getProducts().get(adapterPos).getProductInfo().getAuction().getCount() + 1;
                            productListResponseModel.getProductListInformation().getProducts().get(adapterPos).getProductInfo().getAuction().setCount(count);
                            productListResponseModel.getProductListInformation().getProducts().get(adapterPos).getProductInfo().getPrice().setCurrent(getString(R.string.currency_symbol_used) + bidprice);
                            updateListData();
                        }
                    } else {
                        // A non-success status shows the generic server error dialog with no
                        // fragment passed.
                        getBaseActivity().showServerErrorDialog(null);
                    }
                }
            });
        } else {
            getBaseActivity().showNoInternetConnectionDialog();
        }
    }

    @Override
    public void onShopAllOnlineButtonClicked(RisingAuctionsBasicFragment risingAuctionsBasicFragment) {
        // not used
    }

    @Override
    public void onWatchListButtonClicked(RisingAuctionsBasicFragment risingAuctionsBasicFragment) {
        // goToPage handles the login check and stores the page for after login when needed.
        goToPage("watchListPageFragment");
    }

    @Override
    public void onFeaturedAuctionButtonClicked(RisingAuctionsBasicFragment risingAuctionsBasicFragment) {
        // not used
    }

    @Override
    public void onBidHistoryButtonClicked(RisingAuctionsBasicFragment risingAuctionsBasicFragment) {
        goToPage("BidHistoryFragment");
    }

    @Override
    public void oAutoPayButtonClicked(RisingAuctionsBasicFragment risingAuctionsBasicFragment) {
        goToPage("AuctionWonFragment");
    }

    @Override
    public void onPremiumAuctionButtonClicked(RisingAuctionsBasicFragment risingAuctionsBasicFragment) {
        // not used
    }

    @Override
    public void onPersonalFavoriteButtonClicked(RisingAuctionsBasicFragment risingAuctionsBasicFragment) {
        goToPage("personalFavoritesPageFragment");
    }

    @Override
    public void onPayNowButtonClicked(RisingAuctionsBasicFragment risingAuctionsBasicFragment) {
        // Same login check as goToPage, but no target page is stored, so a later login does not
        // open the cart.
        if(isAuthenticated()) {
            AuctionCartPageFragment aucCartFrag = new AuctionCartPageFragment();
            parentFragment.pushFragment(aucCartFrag, "AuctionCartFragment", true);
        } else {
            goToAuthenticationPage(parentFragment);
        }
    }

    @Override
    protected void onViewCreate(View view) {
        super.onViewCreate(view);
        // Child fragments are looked up once the view exists.
        getAllChildFragment();
    }

    public void getAllChildFragment(){
        // Tablets give the child fragment the alternative layout.
        risingAuctionsBasicFragment = (RisingAuctionsBasicFragment) getChildFragmentManager().findFragmentById(R.id.rising_auctions_basic_fragment);
        risingAuctionsBasicFragment.setCustomLayout(isTablet() ? R.layout.tjc_rising_auction_page_alternative : R.layout.tjc_rising_auction_page);
        risingAuctionsBasicFragment.setRisingAuctionBasicFragmentListener(this);
        risingAuctionsBasicFragment.setAdditionalButton(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // LOGIN_REQUEST_CODE is the request code passed to goToAuthenticationPage in goToPage. After a successful
        // login the deferred page is opened and cleared; otherwise only the login state is pushed
        // to the adapter.
        if(requestCode == AuthenticationPageFragment.LOGIN_REQUEST_CODE) {
            if(resultCode == Activity.RESULT_OK) {
                if(targetPage != "") {
                    goToPage(targetPage);
                    targetPage = "";
                } else {
                    validateLoginStatus();
                }
            }
        }
    }

    /**
     * Opens an account page by name once logged in. Bid history and auctions won share one
     * fragment, told apart by the "AuctionsWon" flag; watch list and favorites share another, told
     * apart by "personalFavorite". Any other name opens nothing. Without a login the name is
     * stored and the login page opens with this fragment and LOGIN_REQUEST_CODE.
     */
    private void goToPage(String targetPage) {
        if (isAuthenticated()) {
            if (targetPage.equalsIgnoreCase("BidHistoryFragment") || targetPage.equalsIgnoreCase("AuctionWonFragment")) {
                BidHistoryPageFragment bidHistoryPageFragment = new BidHistoryPageFragment();
                if(targetPage.equalsIgnoreCase("AuctionWonFragment")) {
                    Bundle bidHistoryPageData = new Bundle();
                    bidHistoryPageData.putBoolean("AuctionsWon", true);
                    bidHistoryPageFragment.setArguments(bidHistoryPageData);
                }
                parentFragment.pushFragment(bidHistoryPageFragment, "BidHistoryFragment", true);
            } else if (targetPage.equalsIgnoreCase("watchListPageFragment") || targetPage.equalsIgnoreCase("personalFavoritesPageFragment")){
                WatchFavoritePageFragment watchListPageFragment = new WatchFavoritePageFragment();
                if(targetPage.equalsIgnoreCase("personalFavoritesPageFragment")) {
                    Bundle favoriteListPageData = new Bundle();
                    favoriteListPageData.putBoolean("personalFavorite", true);
                    watchListPageFragment.setArguments(favoriteListPageData);

                }
                parentFragment.pushFragment(watchListPageFragment, "watchListPageFragment", true);
            }
        } else {
            this.targetPage = targetPage;
            goToAuthenticationPage(parentFragment, this, AuthenticationPageFragment.LOGIN_REQUEST_CODE);
        }
    }

    /**
     * Only ever passes true to the adapter; without a login or an adapter nothing changes.
     */
    public void validateLoginStatus() {
        if(isAuthenticated() && productListFragment.mAdapter != null) {
            productListFragment.mAdapter.setUserLogin(isAuthenticated());
        }
    }

    @Override
    public void onResume() {
        if(isPaused) {
            isPaused = false;
        }
        ((BaseActivity)getActivity()).setPubNubMessageListener(Arrays.asList("RisingAuctions"), this);
        super.onResume();
    }

    @Override
    public void onPubNubMessageReceived(JsonElement message) {
        Log.i(AuctionProductListPageFragment.this.toString(), "PUBNUB INCOMING MESSAGE BODY IN AUCTION = " + message);
        // Whether the check returns true only changes what is logged here; this method does
        // nothing else with it.
        if (isPubNubAuctionProductUpdated(productListResponseModel, message)) {
            Log.i(AuctionProductListPageFragment.this.toString(), "PUBNUB SKU FOUND, LIST REFRESHING");
        }
    }
}
