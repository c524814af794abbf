/*
 * Shows the products found for a search keyword inside a child ProductListFragment, fetching them
 * a page at a time from the browse search endpoint and converting each response into the list's
 * own model. initializeUI sets up the child list, reads the keyword, and starts the first request
 * only when no response is held yet. Sort, refine and load-more callbacks change the shared query
 * state (page, currentSort, filterParams) and then call startRequestProductList again. Its
 * callback either passes the response to processProductListResponse, shows a no-result or error
 * state, or rolls back a load-more with revertLoadMore. Product, banner and review taps push new
 * pages onto the parent NavigationFragment found by tag, and the like button posts to the like
 * list once the user is authenticated.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quarinix.mobile.ecommercereferenceapp.common.NavigationFragment;
import com.quarinix.mobile.ecommercereferenceapp.fragment.ProductListFragment;
import com.quarinix.mobile.ecommercereferenceapp.model.BudgetPayModel;
import com.quarinix.mobile.ecommercereferenceapp.model.FilterModel;
import com.quarinix.mobile.ecommercereferenceapp.model.ProductListModel;
import com.quarinix.mobile.ecommercereferenceapp.model.ProductModel;
import com.quarinix.mobile.ecommercereferenceapp.model.SortByModel;
import com.quarinix.mobile.ecommercereferenceapp.model.SpecialProductModel;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.activity.MainActivity;
import com.quavavel.mobile.thejewelrychannel.api.AccountAPI;
import com.quavavel.mobile.thejewelrychannel.api.BrowseAPI;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.listener.ProductListFragmentListener;
import com.quavavel.mobile.thejewelrychannel.model.request.AddLikeListRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.response.AddDeleteLikeListResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.PriceModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductInfoModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductListResponseModel;
import com.quavavel.mobile.thejewelrychannel.util.Constants;
import com.quavavel.mobile.vglomnichannel.model.ErrorModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Every search request is built from page, currentSort, filterParams and keyword, so any callback
 * that changes one of these must reissue the request for the list to match.
 */
public class SearchResultPageFragment extends ProductListFragmentListener {
    public static final String PAGE_TITLE = "pageTitle";
    public static final String PARENT_FRAGMENT_TAG = "parentFragmentTag";
    public static final String HOME_NAVIGATION = "likeListNavigation";

    /**
     * Current layout mode. It chooses the layout on first setup and the icons in
     * setViewOptionButton.
     */
    private boolean isGrid = true;
    /**
     * Zero-based index of the last page requested. Load-more raises it; sort and refine reset it
     * to 0; revertLoadMore lowers it again when a load-more fails.
     */
    private int page = 0;
    private String currentSort = "";
    /**
     * Set by a sort or refine change so that the next successful response refreshes the child list
     * before the new products are set.
     */
    private boolean isChangeSort = false;
    private String filterParams = "";
    private String pageTitle;
    private NavigationFragment parentFragment;
    private String parentFragmentTag;
    private ProductListFragment productListFragment;

    public static final int NO_PRODUCT_FOUND_SIZE = 0;

    FragmentManager fragmentManager;
    Bundle pdpParseData;
    private List<FilterModel> mFilter;
    private boolean isShowSearchButton = true;
    /**
     * Set in onDetach. The search callback checks it so it does not touch the views of a fragment
     * that is no longer attached.
     */
    private boolean isDetach = false;

    private String keyword;

    /**
     * Last response that carried product information. While it is null, load-more does nothing and
     * initializeUI issues the first request.
     */
    ProductListResponseModel productListResponseModel;

    @Override
    protected int getLayout() {
        return R.layout.fragment_search_result_page;
    }

    @Override
    protected boolean isShowBackButton() {
        return true;
    }

    @Override
    protected boolean isShowSearchButton() {
        return isShowSearchButton;
    }

    @Override
    protected void initializeUI(View view) {
        // The masked size class picks the column count: small and normal screens (below LARGE) get
        // 2 grid columns, large and xlarge get 3.
        int deviceSizeCode = getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        int gridColumn;
        if (deviceSizeCode < Configuration.SCREENLAYOUT_SIZE_LARGE) {
            gridColumn = 2;
        } else {
            gridColumn = 3;
        }

        Bundle bundle = getArguments();

        if (bundle != null) {
            pageTitle = bundle.getString(PAGE_TITLE);
            parentFragmentTag = bundle.getString(PARENT_FRAGMENT_TAG);
        }

        fragmentManager = getActivity().getSupportFragmentManager();
        // Every navigation push in this class goes through this parent, which is looked up by the
        // tag passed in the arguments.
        parentFragment = (NavigationFragment) fragmentManager.findFragmentByTag(parentFragmentTag);

        // One bundle is reused for every product tap, and each tap overwrites its two keys before
        // it is attached to the new detail fragment.
        pdpParseData = new Bundle();

        productListFragment = (ProductListFragment) getChildFragmentManager()
                .findFragmentById(R.id.product_list_fragment);

        if (isTablet()) {
            productListFragment.setSpacesItemDecoration(0); //disable item decoration
        }

        productListFragment.setProductListFragmentListener(this);
        // isGrid starts true, so the first layout is the grid unless list mode was chosen earlier
        // in this instance.
        if (isGrid) {
            productListFragment.showGridMode(R.layout.tcj_product_list_grid);
        } else {
            productListFragment.showListMode(R.layout.tjc_product_list_item);
        }

        // TCJ customization
        productListFragment.mRefineInline.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_radius_bg, null));
        productListFragment.mRefineInline.setTextColor(ResourcesCompat.getColor(getResources(), R.color.darkGrey, null));
        productListFragment.mSortByDropdownInline.setBackgroundResource(R.drawable.dropdown_background);

        productListFragment.newArrivalBanner.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bannernaat));
        productListFragment.webExclusiveBanner.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bannerwec));
        productListFragment.somethingYouInterestedText.setTextColor(ContextCompat.getColor(getContext(), R.color.black_80));

        productListFragment.setProductListFragmentListener(this);
        productListFragment.setGrid(true);
        // Filter and view options stay hidden until processProductListResponse shows them for the
        // first response that has product information.
        productListFragment.showFilterOption(false);
        productListFragment.showViewOption(false);
        productListFragment.changeListButtonImage(R.drawable.list_unselected);
        productListFragment.changeGridButtonImage(R.drawable.grid_selected);
        productListFragment.setGridColumn(gridColumn);

        // Tablets get no list padding and the tablet filter row instead of the inline dropdown.
        // Phones use the inline options.
        if (isTablet()) {
            productListFragment.mProductList.setPadding(0, 0, 0, 0); //initial set padding in product list
            productListFragment.enableFilterOptionsTablet = true; //just make the option visible if tablet and grid
            productListFragment.setEnableFilterOptionsInline(false); //make drop down option in grid if tablet
        } else {
            productListFragment.setEnableFilterOptionsInline(true); //make drop down option in grid if mobile
        }

        // The keyword has to be read before the request below, because startRequestProductList is
        // passed the field.
        handlePassedData();

        // When the view is recreated while a response is already held, the list is not fetched
        // again.
        if (productListResponseModel == null) {
            getBaseActivity().showProgressDialog();
            startRequestProductList(keyword);
        }

        // With no title in the arguments the logo is shown instead.
        if (TextUtils.isEmpty(pageTitle)) {
            showLogo(true);
        } else {
            setTitle(pageTitle);
        }

        productListFragment.getRefinePopupDialog().setAutoApply(true);

    }

    @Override
    protected void bindEvents() {
        super.bindEvents();

    }

    /**
     *
     *************************************************************************** ProductListFragmentListener method  *************************
     */

    @Override
    public void onLoadMore(ProductListFragment productListFragment) {
        if (productListResponseModel == null) {
            return;
        }

        // totalPages is a count while page is an index. For example, with 3 pages only pages 0 and
        // 1 can advance, to 1 and 2, and at page 2 nothing more is requested.
        if (page < productListResponseModel.getProductListInformation().getTotalPages() - 1) {

            // The loading flag is cleared by processProductListResponse on success, or by
            // revertLoadMore when the request fails.
            productListFragment.setLoadingMoreData(true);

            page++;
            startRequestProductList(keyword);
        }
    }

    @Override
    public void onListModeClicked(View rootMainView, View rootListView, ProductListFragment productListFragment) {
        productListFragment.showListMode(R.layout.tjc_product_list_item);
        isGrid = false;
        setViewOptionButton();
    }

    @Override
    public void onGridModeClicked(View rootMainView, View rootGridView, ProductListFragment productListFragment) {
        productListFragment.showGridMode(R.layout.tcj_product_list_grid);
        isGrid = true;
        setViewOptionButton();
    }

    @Override
    public void onSortByItemClicked(View view, ProductListFragment productListFragment, SortByModel sortByModel) {

        // A new sort starts again from page 0 and keeps the current filterParams. isChangeSort
        // makes the next response refresh the list.
        isChangeSort = true;
        currentSort = sortByModel.getValue();
        page = 0;
        startRequestProductList(keyword);
    }

    @Override
    public void onApplyRefineClicked(ProductListFragment productListFragment, String filterParam) {

        // A refine works like a sort change, starting again from page 0, but it keeps currentSort
        // and replaces filterParams.
        isChangeSort = true;
        filterParams = filterParam;
        page = 0;

        startRequestProductList(keyword);
    }

    @Override
    public void onProductClicked(ProductListFragment productListFragment, ProductModel product) {
        ProductDetailsPageFragment productDetailsFragment = new ProductDetailsPageFragment();
        // The detail page gets the product link as its data, and the search keyword as its list
        // title.
        pdpParseData.putString("ProductDetailPageData", product.getProductLink());
        pdpParseData.putString("ProductListPageDataTitle", keyword);
        productDetailsFragment.setArguments(pdpParseData);
        parentFragment.pushFragment(productDetailsFragment, "ProductDetailsFragment", true);
    }

    @Override
    public void onNewArrivalBannerClick() {
        ((MainActivity) getActivity()).hideSearchComponent();
        ProductListPageFragment productListPageFragment = new ProductListPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ProductListPageData", "new-in");
        bundle.putString("ProductListPageDataTitle", "NEW ARRIVALS");
        productListPageFragment.setArguments(bundle);
        parentFragment.pushFragment(productListPageFragment, "ProductListFragment", true);
    }

    @Override
    public void onWebExclusiveBannerClick() {
        ((MainActivity) getActivity()).hideSearchComponent();
        ProductListPageFragment productListPageFragment = new ProductListPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ProductListPageData", "web-exclusive");
        bundle.putString("ProductListPageDataTitle", "WEB EXCLUSIVE");
        // Only the web-exclusive page is also given the isDefaultURL flag.
        bundle.putBoolean("isDefaultURL",true);
        productListPageFragment.setArguments(bundle);
        parentFragment.pushFragment(productListPageFragment, "ProductListFragment", true);
    }

    @Override
    public void onProductRightButtonClicked(ProductListFragment productListFragment, ProductModel product) {

        // Liking needs a signed-in user. Otherwise the authentication page is pushed on the parent
        // instead.
        if (isAuthenticated()) {
            startRequestAddLikeList(product.getSkuId());
        } else {
            //Go to Authentication Page
            goToAuthenticationPage(parentFragment);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity's search view is made visible each time this view is created.
        View toolbar = ((MainActivity) getBaseActivity()).getSearchView();
        toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSpecialProductTextClicked(ProductListFragment productListFragment, ProductModel product) {
        CustomStaticPageFragment staticPageFragment = new CustomStaticPageFragment();
        Bundle bundle = new Bundle();
        // The review link copied by processProductListResponse is opened in a static page with the
        // read-review title.
        bundle.putString("staticLinkData", product.getReviewURL());
        bundle.putString("staticTitleData", getResources().getString(R.string.read_review_title_page));
        staticPageFragment.setArguments(bundle);
        parentFragment.pushFragment(staticPageFragment, "ReadReviewsFragment", true);

    }

    /**
     * **************************************************************************************
     * ***************************************** Method  ***********************************
     * **************************************************************************************
     */

    private void handlePassedData() {
        // An empty keyword is used when the arguments lack SearchKeywordData.
        keyword = getArguments().getString("SearchKeywordData", "");

    }

    /**
     * Sends one search request for the current page, sort and filter. Every call is stored under
     * the same "search" key in the activity's running-request map, so a newer search replaces the
     * older entry.
     */
    private void startRequestProductList(final String keywordSearch) {

        if (NetworkManager.isInternetAvailable(getActivity())) {

            productListFragment.showFooterProgressIndicator(true);

            BrowseAPI browseAPI = RESTClientAPI.getHTTPSClient().create(BrowseAPI.class);

            Call<ProductListResponseModel> call = browseAPI.productSearch(keywordSearch,
                    filterParams,
                    currentSort, page);


            // page is captured when the request is made, so a failure only rolls back this
            // request's increment if no later call has changed page since.
            final int requestPage = page;

            getBaseActivity().getCurrentRunningRequest().put("search", call);
            call.enqueue(new CommonCallback<ProductListResponseModel>(this, "search", getBaseActivity()) {
                @Override
                public void onSuccess(Call<ProductListResponseModel> call, Response<ProductListResponseModel> response) {

                    if (!isDetach) {
                        productListFragment.showFooterProgressIndicator(false);
                        // A non-success HTTP status goes to the else branch below: it rolls back a
                        // load-more and shows the server error dialog.
                        if (response.code() == Constants.STATUS_CODE_SUCCESS) {

                            Bundle bundle = new Bundle();
                            // The view-search-results analytics event is logged for every
                            // successful page, load-more pages included.
                            bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, keywordSearch);
                            getBaseActivity().getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS, bundle);

                            ProductListResponseModel model = response.body();

                            // No results means one of three things: error code "M0002", no product
                            // information, or an empty product list.
                            boolean isNoResultProduct = (model.getError() != null && model.getError().getCode().equals("M0002"))
                                    || model.getProductListInformation() == null
                                    || model.getProductListInformation().getProducts().isEmpty();

                            // An error is shown only while the list holds no products. If products
                            // are already shown, an error response falls through to the
                            // product-information check below.
                            if (model.getError() != null && productListFragment.products.isEmpty()) {
                                if (model.getError().getCode().equalsIgnoreCase("M0002")) {
                                    showNoResultMessage();
                                } else {
                                    handleError(model.getError());
                                }
                            } else {
                                // Only responses that carry product information are stored and
                                // rendered. Otherwise, in a no-result case, the refine-not-found
                                // text replaces the no-product views.
                                if (model.getProductListInformation() != null) {
                                    productListResponseModel = response.body();
                                    processProductListResponse(productListResponseModel);
                                } else {
                                    if (isNoResultProduct) {
                                        productListFragment.setSearchFoundText(getString(R.string.no_found_refine_item));
                                        productListFragment.noProductList.setVisibility(View.GONE);
                                        productListFragment.filterOptionsInlineTablet.setVisibility(View.GONE);
                                    }
                                }
                            }
                            // This applies to every page, so any response counted as no result
                            // hides the list.
                            productListFragment.mProductList.setVisibility(isNoResultProduct ? View.GONE : View.VISIBLE);
                        } else {
                            revertLoadMore(requestPage);
                            getBaseActivity().showServerErrorDialog(SearchResultPageFragment.this);
                        }
                    }

                }

                @Override
                public void onFailure(Call<ProductListResponseModel> call, Throwable e) {
                    if (!isDetach) {
                        // The page is rolled back only while attached, but the base failure
                        // handling still runs either way.
                        revertLoadMore(requestPage);
                    }
                    super.onFailure(call, e);
                }
            });
        } else {
            // With no connection the page captured is the current one. If onLoadMore has just
            // raised page from 1 to 2, this sets it back to 1.
            revertLoadMore(page);
            getBaseActivity().showNoInternetConnectionDialog();
        }
    }

    /**
     * Undoes only a load-more increment. Page 0 is never lowered, and nothing changes if page has
     * moved since the request. For example, requestPage 2 with page 2 gives page 1 and clears the
     * loading flag, but if a sort reset page to 0 meanwhile, nothing happens.
     */
    private void revertLoadMore(int requestPage) {
        if (requestPage > 0 && page == requestPage) {
            page--;
            productListFragment.setLoadingMoreData(false);
        }
    }

    /**
     * Turns each response product into the reference-app ProductModel. It then updates the search
     * summary, sort options and refine filters, and hands the new products to the child list.
     */
    private void processProductListResponse(ProductListResponseModel productListResponseModel) {

        List<com.quavavel.mobile.thejewelrychannel.model.response.ProductModel> response = productListResponseModel.getProductListInformation().getProducts();

        List<ProductModel> products = new ArrayList<>();

        for (com.quavavel.mobile.thejewelrychannel.model.response.ProductModel productModel : response) {
            ProductInfoModel productInfoModel = productModel.getProductInfo();
            PriceModel priceModel = productInfoModel.getPrice();

            com.quarinix.mobile.ecommercereferenceapp.model.PriceModel price = new com.quarinix.mobile.ecommercereferenceapp.model.PriceModel();
            // The current and original price strings become lc and retail through the inherited
            // convertPriceStringToDouble. The saving is the sale's saved percentage.
            price.setLc(convertPriceStringToDouble(priceModel.getCurrent()));
            price.setRetail(convertPriceStringToDouble(priceModel.getOriginal()));
            price.setSaving(priceModel.getSale().getSavedPercentage());

            ProductModel product = new ProductModel();
            product.setPrice(price);
            product.setName(productInfoModel.getName());
            product.setImage(productInfoModel.getImages());
            product.setSkuId(productInfoModel.getSku());
            product.setProductLink(productInfoModel.getLink());
            product.setQuantity(productInfoModel.getQty());
            product.setRequiredCode(productInfoModel.getRequiredCode());
            product.setPromoText(productInfoModel.getPromo());
            product.setStockNotMandatory(true);

            //Budget Pay
            if (productInfoModel.getBudgetPay() != null) {
                // Budget-pay details are copied only when the response includes them. Otherwise
                // the product has no budget-pay model.
                BudgetPayModel budgetPayModel = new BudgetPayModel();
                budgetPayModel.setPrice(productInfoModel.getBudgetPay().getPrice());
                budgetPayModel.setCount(productInfoModel.getBudgetPay().getCount());
                budgetPayModel.setStatus(productInfoModel.getBudgetPay().isStatus());
                product.setBudgetPay(budgetPayModel);
            }

            //Special Product (Review)
            if (productModel.getReview() != null && !TextUtils.isEmpty(productModel.getReview().getLink())) {
                // Only a product with a non-empty review link gets the "Read reviews" special
                // entry. Tapping it reaches onSpecialProductTextClicked, which opens that link.
                SpecialProductModel specialProductModel = new SpecialProductModel();
                specialProductModel.setImageUrl(productModel.getReview().getImageUrl());
                specialProductModel.setText("Read reviews");
                product.setSpecialProductModel(specialProductModel);
                if (productModel.getReview().getLink() != "") {
                    product.setReviewURL(productModel.getReview().getLink());
                }
            }

            // Badge names are matched ignoring case. A missing, empty or unknown badge sets
            // resource 0, meaning no status image.
            if (productInfoModel.getBadge() != null && !productInfoModel.getBadge().isEmpty()) {
                if (productInfoModel.getBadge().equalsIgnoreCase("new")) {
                    product.setItemStatusImageResource(R.drawable.ic_new);
                } else if (productInfoModel.getBadge().equalsIgnoreCase("onlineonly")) {
                    product.setItemStatusImageResource(R.drawable.onlineonly);
                } else if (productInfoModel.getBadge().equalsIgnoreCase("missedauction")) {
                    product.setItemStatusImageResource(R.drawable.missedauction);
                } else if (productInfoModel.getBadge().equalsIgnoreCase("sale")) {
                    product.setItemStatusImageResource(R.drawable.sale);
                } else {
                    // none of status items
                    product.setItemStatusImageResource(0);
                }
            } else {
                // none of status items
                product.setItemStatusImageResource(0);
            }

            products.add(product);

        }

        ProductListModel productListModel = new ProductListModel();
        productListModel.setProducts(products);
        // The search summary shows the keyword together with the total product count from this
        // response.
        productListFragment.showSearchInfoLayout(keyword, productListResponseModel.getProductListInformation().getTotalProduct(), getString(R.string.search_no_result_tjc_message), R.color.colorPrimaryDark);
        productListFragment.setSortBy(productListResponseModel.getProductListInformation().getSortBy());


        // Only the first filter whose category is "price" becomes single-choice. The loop stops at
        // that match and leaves the other filters multi-choice.
        mFilter = productListResponseModel.getProductListInformation().getFilter();
        for (int i = 0; i < mFilter.size(); i++) {
            if (mFilter.get(i).getCategory().equalsIgnoreCase("price")) {
                mFilter.get(i).setSingleChoice(true);
                break;
            }
        }

        productListFragment.setRefine(mFilter);

        if (currentSort == null && !productListResponseModel.getProductListInformation().getSortBy().isEmpty()) {
            currentSort = productListResponseModel.getProductListInformation().getSortBy().get(0).getValue();
        }

        // The refresh runs only for the first response after a sort or refine change. Clearing the
        // flag keeps later load-more pages from triggering it again.
        if (isChangeSort) {
            productListFragment.reFreshProductList();
            isChangeSort = false;
        }

        // These options were hidden in initializeUI and become visible once a response with
        // product information arrives.
        productListFragment.showFilterOption(true);
        productListFragment.showViewOption(true);

        productListFragment.setProductList(productListModel);
        // Clears the flag that onLoadMore set, so that the next load-more can start.
        productListFragment.setLoadingMoreData(false);

    }

    private void showNoResultMessage() {
        // The summary shows a count of 0 and the no-result message, and the no-result scroll view
        // becomes visible.
        productListFragment.showSearchInfoLayout(keyword, NO_PRODUCT_FOUND_SIZE, getString(R.string.search_no_result_tjc_message), R.color.colorPrimaryDark);
        productListFragment.noResultScrollView.setVisibility(View.VISIBLE);

    }

    private void handleError(ErrorModel error) {

        // Code "M1005" gets the generic server error dialog. Any other code shows the server's own
        // message.
        if (error.getCode().equalsIgnoreCase("M1005")) {
            getBaseActivity().showServerErrorDialog(SearchResultPageFragment.this);
        } else {

            getBaseActivity().showServerErrorDialog(SearchResultPageFragment.this, error.getMessage());

        }
    }

    private void setViewOptionButton() {

        // In grid mode the grid icon is selected and the list icon is not, and list mode is the
        // reverse.
        productListFragment.changeListButtonImage(isGrid ? R.drawable.list : R.drawable.list_selected);

        productListFragment.changeGridButtonImage(isGrid ? R.drawable.grid_selected : R.drawable.grid);
    }

    /**
     * Sets the value that isShowSearchButton returns. It defaults to true.
     */
    public void setShowSearchButton(boolean showSearchButton) {
        isShowSearchButton = showSearchButton;
    }

    /**
     * Adds the product with this SKU to the user's like list. A progress dialog is shown, and the
     * call is stored under "addLikeListApi".
     */
    private void startRequestAddLikeList(String productId) {


        if (NetworkManager.isInternetAvailable(getActivity())) {
            AccountAPI accountAPI = RESTClientAPI.getHTTPSClient().create(AccountAPI.class);

            AddLikeListRequestModel addLikeListRequestModel = new AddLikeListRequestModel();
            addLikeListRequestModel.setProductId(productId);

            Call<AddDeleteLikeListResponseModel> call = accountAPI.addLikeList(addLikeListRequestModel);
            getBaseActivity().showProgressDialog();

            getBaseActivity().getCurrentRunningRequest().put("addLikeListApi", call);

            call.enqueue(new CommonCallback<AddDeleteLikeListResponseModel>(null, "addLikeListApi", getBaseActivity()) {


                @Override
                protected void onSuccess(Call<AddDeleteLikeListResponseModel> call,
                                         Response<AddDeleteLikeListResponseModel> response) {

                    AddDeleteLikeListResponseModel addDeleteLikeListResponseModel = response.body();

                    // An error in the body goes through handleError. Otherwise a long, centered
                    // custom toast confirms the add.
                    if (addDeleteLikeListResponseModel.getError() != null) {
                        handleError(addDeleteLikeListResponseModel.getError());
                    } else {
                        // custom toast confirming the item was added to the like list
                        View toastView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_toast_layout, null);
                        TextView textView = (TextView) toastView.findViewById(R.id.message_toast);
                        textView.setText(R.string.tjc_add_likelist_succes_message);
                        Toast toast = new Toast(getActivity());
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(toastView);
                        toast.show();
                    }
                }
            });

        } else {
            // Without a connection no request is made, and only the no-internet dialog is shown.
            getBaseActivity().showNoInternetConnectionDialog();
        }


    }

    @Override
    public void onDetach() {
        // The flag is set before the base detach, so callbacks that arrive afterwards skip their
        // view updates.
        isDetach = true;
        super.onDetach();
    }
}
