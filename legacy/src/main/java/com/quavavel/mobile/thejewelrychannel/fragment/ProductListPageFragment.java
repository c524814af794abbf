/*
 * Shows a paged list of products for a category link, a search term or a preloaded look-book
 * response, using a child ProductListFragment that this class styles and listens to. initializeUI
 * reads the arguments through handlePassedData, which may move query parameters from the base link
 * into sort, filter and page state via stripQueryParam. It then either renders the look-book data
 * or starts a category or search request. Each request sends the base link, currentSort,
 * mandatoryFilter plus filterParams, and page; a usable body is stored in productListResponseModel
 * and converted by processProductListResponse. Sort, refine and load-more callbacks change that
 * state and rerun the same request, while product, review, login and like-list actions push
 * fragments onto parentFragment.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quarinix.mobile.ecommercereferenceapp.common.NavigationFragment;
import com.quarinix.mobile.ecommercereferenceapp.fragment.ProductListFragment;
import com.quarinix.mobile.ecommercereferenceapp.model.BudgetPayModel;
import com.quarinix.mobile.ecommercereferenceapp.model.FilterModel;
import com.quarinix.mobile.ecommercereferenceapp.model.ParamsModel;
import com.quarinix.mobile.ecommercereferenceapp.model.ProductListModel;
import com.quarinix.mobile.ecommercereferenceapp.model.SortByModel;
import com.quarinix.mobile.ecommercereferenceapp.model.SpecialProductModel;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quarinix.mobile.ecommercereferenceapp.view.PopupDialog;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.api.AccountAPI;
import com.quavavel.mobile.thejewelrychannel.api.BrowseAPI;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.listener.ProductListFragmentListener;
import com.quavavel.mobile.thejewelrychannel.model.request.AddLikeListRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.response.AddDeleteLikeListResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.PriceModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductInfoModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductListResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductModel;
import com.quavavel.mobile.thejewelrychannel.util.Constants;
import com.quavavel.mobile.vglomnichannel.model.ErrorModel;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

public class ProductListPageFragment extends ProductListFragmentListener {
    /**
     * Last usable list response, or the look-book response. It stays null until one arrives, and
     * onLoadMore reads its page total to decide whether another page exists.
     */
    public ProductListResponseModel productListResponseModel;
    /**
     * Link sent with every category or search request. After stripQueryParam has run it holds only
     * the text before the first '&'.
     */
    private String baseCategoryLink;
    private ProductListResponseModel lookBookResponseModel;
    /**
     * Zero-based page index sent with each request. Sort and refine reset it to 0, onLoadMore
     * raises it, and a category response without usable products steps it back by one.
     * stripQueryParam may also set it from the link's "page" parameter.
     */
    private int page = 0;
    /**
     * Set by a sort or refine action so that the next processed response clears the child list
     * before showing its products. processProductListResponse resets it after that one clear.
     */
    private boolean isChangeSort = false;
    /**
     * Chooses grid or list layout for the child and which view-option icons setViewOptionButton
     * shows.
     */
    private boolean isGrid = true;
    /**
     * Sort value sent with requests. stripQueryParam copies the link's sortBy value only while
     * this is empty, and onSortByItemClicked overwrites it.
     */
    private String currentSort;
    /**
     * Filter string from the refine dialog. Each request sends it appended directly after
     * mandatoryFilter.
     */
    private String filterParams = "";
    /**
     * Value of the base link's "filter" parameter. It is sent ahead of filterParams on every
     * request and no action in this class clears it.
     */
    private String mandatoryFilter = "";
    /**
     * Empty unless the arguments carry a look-book link. A non-empty value makes initializeUI
     * render lookBookResponseModel without a request and hide the filter bars.
     */
    private String lookBookLink;
    private ProductListFragment productListFragment;
    private FragmentManager fragmentManager;
    /**
     * Working references used only by changeUnicodeCharacter while it rewrites price labels.
     */
    private List<FilterModel> mResponseFilters;
    private List<ParamsModel> mParams;
    private String type;
    /**
     * Filter list of the last processed response, handed to the child's refine dialog after the
     * price entry is marked single choice.
     */
    private List<FilterModel> mFilter;
    /**
     * Container that receives every pushed fragment. When this page sits inside HomePageFragment,
     * the container is that fragment's parent.
     */
    private NavigationFragment parentFragment;
    /**
     * Single bundle reused for every product click. Its two keys are overwritten each time before
     * it is attached to a new detail fragment.
     */
    private Bundle pdpParseData;
    private String title;
    /**
     * Title supplied through setTitleHeader. It takes precedence for the detail-page title and is
     * the header fallback when title is not used.
     */
    private String titlePopular;
    private boolean isShowSearchButton = true;
    private boolean isShowBackButton = true;
    private boolean isTitleForPDP = false;
    /**
     * Set in onDetach so that a response arriving after detach is ignored by
     * processProductListResponse.
     */
    private boolean isDetach = false;
    /**
     * Drawable resource id for the tablet filter bar. The value 0 leaves the child's own
     * background.
     */
    private int tabletOptionBackground = 0;

    @Override
    protected int getLayout() {
        return R.layout.fragment_custom_product_list_page;
    }

    @Override
    protected void initializeUI(View view) {

        // Masking screenLayout gives the size bucket. Buckets below LARGE, including undefined,
        // get two grid columns; large and xlarge screens keep three.
        int size = getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        int gridNumberColumn =  3;

        if (size < Configuration.SCREENLAYOUT_SIZE_LARGE) {
            gridNumberColumn = 2;
        }


        // Kept for onLeftButtonClicked, which looks up the "ShopTab" fragment in this manager.
        fragmentManager = getActivity().getSupportFragmentManager();
        // The cast assumes the parent, or the grandparent under HomePageFragment, is a
        // NavigationFragment. Pushing fragments later depends on that cast having succeeded.
        Fragment parent = getParentFragment();
        if (parent instanceof HomePageFragment) {
            parentFragment = (NavigationFragment) parent.getParentFragment();
        } else {
            parentFragment = (NavigationFragment) parent;
        }

        // Must run before the look-book and base-link checks below, because it fills lookBookLink,
        // baseCategoryLink, type and title. Those link fields default to "" when absent, so
        // isEmpty needs no null guard.
        handlePassedData();

        pdpParseData = new Bundle();
        // Product list child fragment
        productListFragment = (ProductListFragment) getChildFragmentManager().findFragmentById(R.id.product_list_fragment);

        // On tablets, look-book grids get item spacing of 15 and other lists get none. A custom
        // filter bar background is applied only when one was set.
        if (isTablet()) {
            if (!lookBookLink.isEmpty()) {
                productListFragment.setSpacesItemDecoration(15);
            } else {
                productListFragment.setSpacesItemDecoration(0);
            }

            if (tabletOptionBackground != 0) {
                productListFragment.filterOptionsInlineTablet.setBackground(ResourcesCompat.getDrawable(getResources(), tabletOptionBackground, null));
            }
        }

        // Applies the layout for the current mode, so a recreated view keeps the grid or list
        // choice held in isGrid.
        if (isGrid) {
            productListFragment.showGridMode(R.layout.tcj_product_list_grid);
        } else {
            productListFragment.showListMode(R.layout.tjc_product_list_item);
        }
        productListFragment.mRefineInline.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_radius_bg, null));
        productListFragment.couldNotFindInfoText.setBackgroundResource(R.color.search_text_hightlight);
        productListFragment.couldNotFindInfoText.setTextColor(ContextCompat.getColor(getContext(), R.color.search_text));
        productListFragment.mRefineInline.setTextColor(Color.BLACK);
        productListFragment.mRefineInline.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        productListFragment.mSortByDropdownInline.setBackgroundResource(R.drawable.dropdown_background);

        // Registers this fragment as the child's listener, so clicks, sort, refine and load-more
        // events return to the overrides below.
        productListFragment.setProductListFragmentListener(this);
        productListFragment.setEnableFilterOptionsInline(false);
        productListFragment.enableFilterOptionsTablet = false;
        productListFragment.setGrid(true);
        productListFragment.showFilterOption(false);
        productListFragment.showViewOption(false);
        productListFragment.changeListButtonImage(R.drawable.list_selected);
        productListFragment.changeGridButtonImage(R.drawable.grid_unselected);
        productListFragment.setGridColumn(gridNumberColumn);
        productListFragment.setTablet(isTablet());
        productListFragment.setElipsisSortText(true);
        productListFragment.mRefineInline.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        productListFragment.mSortByDropdownInline.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        // Tablets use the separate tablet filter bar and a list without padding, while phones use
        // the inline bar.
        if (isTablet()) {
            productListFragment.mProductList.setPadding(0, 0, 0, 0);
            productListFragment.enableFilterOptionsTablet = true;
            productListFragment.setEnableFilterOptionsInline(false);
        } else {
            productListFragment.setEnableFilterOptionsInline(true);
        }

        // Three cases are handled here. Look-book data with no earlier response is rendered
        // directly with no network call. With no response, a request starts from the base link.
        // Otherwise a stored response already exists, for example when the view is rebuilt, and
        // only the options are shown again.
        if (productListResponseModel == null && !lookBookLink.isEmpty()) {
            productListResponseModel = lookBookResponseModel;
            processProductListResponse(productListResponseModel);
            productListFragment.setEnableFilterOptionsInline(false);
        }
        else if (productListResponseModel == null && baseCategoryLink != null) {
            String link = baseCategoryLink;
            // The progress dialog is shown before choosing the endpoint. Type "fpcsearch", matched
            // ignoring case, selects the search request. When the title equals the daily deals tab
            // title, no request is started here.
            getBaseActivity().showProgressDialog();
            if (type != null && "fpcsearch".equalsIgnoreCase(type)) {
                startRequestSearchProductList(link);
            } else {
                if (!getResources().getString(R.string.daily_deals_tab_title).equalsIgnoreCase(title)) {
                    startRequestProductList(link);
                }
            }
        } else {
            productListFragment.showFilterOption(true);
            productListFragment.showViewOption(true);
        }

        // Look-book pages hide both the phone and the tablet filter bars whatever the earlier
        // branches set.
        if (!lookBookLink.isEmpty()) {
            productListFragment.filterOptionsInline.setVisibility(View.GONE);
            productListFragment.filterOptionsInlineTablet.setVisibility(View.GONE);
        }

        setViewOptionButton();

        // The header uses the uppercased title unless it is absent or empty or isTitleForPDP is
        // set. In that case it uses titlePopular when present and otherwise leaves the title
        // untouched.
        if (title != null && title != "" && !isTitleForPDP) {
            setTitle(title.toUpperCase());
        } else if (titlePopular != null) {
            setTitle(titlePopular.toUpperCase());
        }
        // With auto-apply on, refine choices reach onApplyRefineClicked without a separate confirm
        // step.
        productListFragment.getRefinePopupDialog().setAutoApply(true);
    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected boolean isShowBackButton() {
        return this.isShowBackButton;
    }

    @Override
    protected boolean isShowSearchButton() {
        return this.isShowSearchButton;
    }

    @Override
    protected boolean isShowToolbarBorder() {
        return false;
    }

    /**
     * Loads one page for a category link on the REST client's BrowseAPI. The call is stored under
     * "plp" in the activity's running-request map and handled by a CommonCallback created with the
     * same key. With no connection it opens the retry popup instead.
     */
    public void startRequestProductList(String link) {

        if (NetworkManager.isInternetAvailable(getActivity())) {
            productListFragment.showFooterProgressIndicator(true);
            // The two filter strings are joined with no separator. For example, mandatoryFilter
            // "a" and filterParams "b" are sent as "ab", and an empty filterParams sends only the
            // link's filter.
            Call<ProductListResponseModel> call = RESTClientAPI.getHTTPSClient().create(BrowseAPI.class).getProductList(link, currentSort, mandatoryFilter + filterParams, page);
            getBaseActivity().getCurrentRunningRequest().put("plp", call);
            call.enqueue(new CommonCallback<ProductListResponseModel>(this,"plp", getBaseActivity()) {

                @Override
                public void onSuccess(Call<ProductListResponseModel> call, Response<ProductListResponseModel> response) {
                    productListFragment.showFooterProgressIndicator(false);

                    ProductListResponseModel productListResponse = response.body();
                    // isSearchFound is false when the error code equals "M0002" or when product
                    // information exists with an empty product list. It is true in every other
                    // case, including a body with neither an error nor product information.
                    boolean isSearchFound = !(productListResponse.getError() != null && productListResponse.getError().getCode().equals("M0002")) && !(productListResponse.getProductListInformation() != null && productListResponse.getProductListInformation().getProducts().isEmpty());
                    if (response.code() == Constants.STATUS_CODE_SUCCESS) {
                        // Every response with the success status logs a view_item_list event with
                        // the title as item_category, before the body is examined.
                        Bundle view_list = new Bundle();
                        view_list.putString("item_category", title);
                        getBaseActivity().getFirebaseAnalytics().logEvent("view_item_list", view_list);

                        // An error only replaces the page while the child list is still empty.
                        // Then code "M0002" shows the no-products view, and any other error keeps
                        // the list visible and goes to handleError before returning.
                        if (productListResponse.getError() != null && productListFragment.products.isEmpty()) {
                            productListFragment.filterOptions.setVisibility(isSearchFound? View.VISIBLE : View.GONE);
                            productListFragment.listViewOptions.setVisibility(isSearchFound? View.VISIBLE : View.GONE);

                            productListFragment.mProductList.setVisibility(isSearchFound? View.VISIBLE : View.GONE);
                            productListFragment.noProductList.setVisibility(isSearchFound? View.GONE : View.VISIBLE);
                            if (isSearchFound) {
                                handleError(productListResponse.getError());
                            }
                            return;
                        } else if ((productListResponse.getProductListInformation() != null) && isSearchFound) {
                            productListResponseModel = response.body();
                            changeUnicodeCharacter();
                            processProductListResponse(productListResponseModel);
                        } else {
                            productListFragment.setLoadingMoreData(false);
                            page = page - 1;
                        }

                        // The no-results text and the swap between the empty view and the list
                        // follow isSearchFound for all three body cases above.
                        if (!isSearchFound) {
                            productListFragment.setSearchFoundText(getString(R.string.no_found_refine_item));
                        }
                        productListFragment.noProductList.setVisibility(!isSearchFound ? View.VISIBLE : View.GONE);
                        productListFragment.mProductList.setVisibility(isSearchFound ? View.VISIBLE : View.GONE);
                    } else {
                        // Any status other than Constants.STATUS_CODE_SUCCESS opens the server
                        // error dialog with this fragment passed in.
                        getBaseActivity().showServerErrorDialog(ProductListPageFragment.this);
                    }
                }
            });

        } else {
            callNoInternetConnectionPopup();
        }
    }

    private void callNoInternetConnectionPopup() {
        // Whichever path called it, the left button retries the search or category request, by
        // type, with the current base link, sort, filters and page.
        getBaseActivity().showNoInternetConnectionDialog(new PopupDialog.PopupDialogListener() {
            @Override
            public void onLeftButtonClicked() {
                if (type != null && "fpcsearch".equalsIgnoreCase(type)) {
                    startRequestSearchProductList(baseCategoryLink);
                } else {
                    startRequestProductList(baseCategoryLink);
                }
            }

            @Override
            public void onRightButtonClicked() {

            }

            @Override
            public void onCloseButtonClicked() {

            }

            @Override
            public void onDismissDialog() {

            }
        });
    }

    /**
     * Rewrites labels only in the first filter whose category is exactly "Price" (case-sensitive).
     * Each "&#xA3;" entity becomes the character it encodes. String.replace changes every
     * occurrence in a label. The caller must ensure product information is non-null.
     */
    public void changeUnicodeCharacter(){
        // Called only from the category request path after product information was checked; search
        // responses are converted without this rewrite.
        mResponseFilters = productListResponseModel.getProductListInformation().getFilter();
        if (!mResponseFilters.isEmpty()) {
            for (int i = 0; i < mResponseFilters.size(); i++){
                if ("Price".equals(mResponseFilters.get(i).category)){
                    mParams = mResponseFilters.get(i).getParams();
                    for (int j = 0; j < mParams.size(); j++){
                        if (mParams.get(j).getLabel().contains("&#xA3;")){
                            String tmpLabel = mParams.get(j).getLabel();
                            tmpLabel = tmpLabel.replace("&#xA3;", "\u00a3");
                            mParams.get(j).setLabel(tmpLabel);
                        }
                    }
                    if (!mParams.isEmpty()){
                        mResponseFilters.get(i).setParams(mParams);
                        productListResponseModel.getProductListInformation().setFilter(mResponseFilters);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Turns response products into the library's ProductModel list, then refreshes the header,
     * sort options and refine filters on the child before handing it the list. Products whose
     * productInfo is null are dropped silently. Nothing runs once the fragment has been detached.
     */
    private void processProductListResponse(ProductListResponseModel productListResponse) {
        if (!isDetach) {
            List<ProductModel> productModels = productListResponse.getProductListInformation().getProducts();
            List<com.quarinix.mobile.ecommercereferenceapp.model.ProductModel> products = new ArrayList<>();
            for (ProductModel product : productModels) {
                ProductInfoModel productInfo = product.getProductInfo();
                if (productInfo != null) {
                    PriceModel priceModel = productInfo.getPrice();
                    com.quarinix.mobile.ecommercereferenceapp.model.PriceModel appPrice = new com.quarinix.mobile.ecommercereferenceapp.model.PriceModel();

                    // convertSavingFloatToInt turns the sale percentage into a whole-number label
                    // or null.
                    appPrice.setLc(convertPriceStringToDouble(priceModel.getCurrent()));
                    appPrice.setRetail(convertPriceStringToDouble(priceModel.getOriginal()));
                    appPrice.setSaving(convertSavingFloatToInt(priceModel.getSale().getSavedPercentage()));

                    com.quarinix.mobile.ecommercereferenceapp.model.ProductModel appProduct = new com.quarinix.mobile.ecommercereferenceapp.model.ProductModel();
                    appProduct.setPrice(appPrice);
                    appProduct.setName(productInfo.getName());
                    appProduct.setImage(productInfo.getImages());
                    appProduct.setSkuId(productInfo.getSku());
                    appProduct.setProductLink(productInfo.getLink());
                    appProduct.setQuantity(productInfo.getQty());
                    appProduct.setRequiredCode(productInfo.getRequiredCode());
                    appProduct.setStockNotMandatory(true);
                    if (productInfo.getBudgetPay() != null) {
                        BudgetPayModel budgetPayModel = new BudgetPayModel();
                        budgetPayModel.setPrice(productInfo.getBudgetPay().getPrice());
                        budgetPayModel.setCount(productInfo.getBudgetPay().getCount());
                        budgetPayModel.setStatus(productInfo.getBudgetPay().isStatus());
                        appProduct.setBudgetPay(budgetPayModel);
                    }

                    // A review link sets both the review URL and a "Read reviews" special entry.
                    // onSpecialProductTextClicked later opens that URL.
                    if (product.getReview() != null && product.getReview().getLink() != null && product.getReview().getLink() != "") {
                        appProduct.setReviewURL(product.getReview().getLink());
                    }

                    appProduct.setPromoText(productInfo.getPromo());

                    if (product.getReview() != null && !TextUtils.isEmpty(product.getReview().getLink())) {
                        SpecialProductModel specialProduct = new SpecialProductModel();
                        specialProduct.setImageUrl(product.getReview().getImageUrl());
                        specialProduct.setText("Read reviews");
                        appProduct.setSpecialProductModel(specialProduct);
                    }

                    // Badge text maps ignoring case to one of four status images. An empty,
                    // missing or unknown badge sets 0.
                    if (productInfo.getBadge() != null && !productInfo.getBadge().isEmpty()) {
                        if ("new".equalsIgnoreCase(productInfo.getBadge())) {
                            appProduct.setItemStatusImageResource(R.drawable.ic_new);
                        } else if ("onlineonly".equalsIgnoreCase(productInfo.getBadge())) {
                            appProduct.setItemStatusImageResource(R.drawable.onlineonly);
                        } else if ("missedauction".equalsIgnoreCase(productInfo.getBadge())) {
                            appProduct.setItemStatusImageResource(R.drawable.missedauction);
                        } else if ("sale".equalsIgnoreCase(productInfo.getBadge())) {
                            appProduct.setItemStatusImageResource(R.drawable.sale);
                        } else {
                            appProduct.setItemStatusImageResource(0);
                        }
                    } else {
                        appProduct.setItemStatusImageResource(0);
                    }

                    products.add(appProduct);
                }
            }

            ProductListModel productList = new ProductListModel();
            productList.setProducts(products);

            // Tablets get a formatted total with US grouping, for example 1234 becomes "1,234
            // products found". Phones pass the raw total to the child's info layout.
            if (isTablet()) {
                NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);

                String title = numberFormat.format(productListResponse.getProductListInformation().getTotalProduct()) + " products found";
                productListFragment.setSearchFoundTextTablet(title);
            } else {
                productListFragment.showProductListInfoLayout(productListResponse.getProductListInformation().getTotalProduct());
            }


            productListFragment.setSortBy(productListResponse.getProductListInformation().getSortBy());

            /**
             * The price filter allows only a single selection
             */

            mFilter = productListResponse.getProductListInformation().getFilter();
            // Only the first filter whose category equals "price", ignoring case, is made single
            // choice; later matches are left as they are.
            for (int i = 0; i < mFilter.size(); i++) {
                if ("price".equalsIgnoreCase(mFilter.get(i).getCategory())) {
                    mFilter.get(i).setSingleChoice(true);
                    break;
                }
            }

            productListFragment.setRefine(mFilter);

            // After a sort or refine, the child list is refreshed before the new products are set,
            // so results start from a cleared list. Load-more responses skip this step.
            if (isChangeSort) {
                productListFragment.reFreshProductList();
                isChangeSort = false;
            }
            productListFragment.setProductList(productList);

            // Look-book pages hide filter, view and search-info controls even after a response.
            // Other pages show the filter and view options.
            if (lookBookLink != null && lookBookLink != "") {
                productListFragment.enableFilterOptionsTablet = false;
                productListFragment.showFilterOption(false);
                productListFragment.showViewOption(false);
                productListFragment.setVisibleSearchInfoLayout(false);
            } else {
                productListFragment.showFilterOption(true);
                productListFragment.showViewOption(true);
            }
            // Clearing the loading flag lets the child raise onLoadMore again when scrolling
            // reaches the end.
            productListFragment.setLoadingMoreData(false);
        }
    }

    @Override
    public void onProductClicked(ProductListFragment fragment, com.quarinix.mobile.ecommercereferenceapp.model.ProductModel product) {
        // Opens the detail page for the product's link. titlePopular is preferred over title as
        // the list title passed along.
        Fragment pdpFragment = new ProductDetailsPageFragment();

        pdpParseData.putString("ProductDetailPageData", product.getProductLink());
        if (titlePopular != null) {
            pdpParseData.putString("ProductListPageDataTitle", titlePopular);
        } else {
            pdpParseData.putString("ProductListPageDataTitle", title);
        }
        pdpFragment.setArguments(pdpParseData);
        parentFragment.pushFragment(pdpFragment, "ProductDetailsFragment", true);
    }

    @Override
    public void onSpecialProductTextClicked(ProductListFragment fragment, com.quarinix.mobile.ecommercereferenceapp.model.ProductModel product) {
        // Opens the product's review URL in a static page fragment with the read-review title.
        Fragment readReviewFragment = new CustomStaticPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("staticLinkData",  product.getReviewURL());
        bundle.putString("staticTitleData", getResources().getString(R.string.read_review_title_page));
        readReviewFragment.setArguments(bundle);
        parentFragment.pushFragment(readReviewFragment, "ReadReviewsFragment", true);
    }

    @Override
    public void onListModeClicked(View v, View viewLeft, ProductListFragment fragment) {
        // Changes the layout, stores the mode and updates both view-option icons to match.
        fragment.showListMode(R.layout.tjc_product_list_item);
        this.isGrid = false;
        setViewOptionButton();
    }

    @Override
    public void onGridModeClicked(View v, View viewRight, ProductListFragment fragment) {
        fragment.showGridMode(R.layout.tcj_product_list_grid);
        this.isGrid = true;
        setViewOptionButton();
    }

    @Override
    public void onClearRefineClicked(ProductListFragment fragment) {
    }

    /**
     * A new sort keeps the current filters but restarts from page 0. It marks isChangeSort so the
     * response clears the existing list, and reruns the request type chosen by type.
     */
    @Override
    public void onSortByItemClicked(View v, ProductListFragment productListFragment, SortByModel sortBy) {
        isChangeSort = true;
        currentSort = sortBy.getValue();
        page = 0;
        if (type != null && "fpcsearch".equalsIgnoreCase(type)) {
            startRequestSearchProductList(baseCategoryLink);
        } else {
            startRequestProductList(baseCategoryLink);
        }
    }

    @Override
    public void onProductLeftButtonClicked(ProductListFragment fragment, com.quarinix.mobile.ecommercereferenceapp.model.ProductModel product) {

    }

    /**
     * Adds the product's SKU to the like list, opening the login page first when the user is not
     * authenticated. The call is stored under "addLikeListApi". An error in the body goes to
     * handleError; otherwise a long custom toast is shown centred.
     */
    @Override
    public void onProductRightButtonClicked(ProductListFragment fragment, com.quarinix.mobile.ecommercereferenceapp.model.ProductModel product) {
        if (isAuthenticated()) {
            if (NetworkManager.isInternetAvailable(getActivity())) {
                AccountAPI api = RESTClientAPI.getHTTPSClient().create(AccountAPI.class);
                AddLikeListRequestModel addLikeListRequest = new AddLikeListRequestModel();
                addLikeListRequest.setProductId(product.getSkuId());
                Call<AddDeleteLikeListResponseModel> call = api.addLikeList(addLikeListRequest);
                getBaseActivity().showProgressDialog();
                getBaseActivity().getCurrentRunningRequest().put("addLikeListApi", call);
                call.enqueue(new CommonCallback<AddDeleteLikeListResponseModel>(null,"addLikeListApi", getBaseActivity()) {
                    @Override
                    protected void onSuccess(Call<AddDeleteLikeListResponseModel> call, Response<AddDeleteLikeListResponseModel> response) {
                        AddDeleteLikeListResponseModel res = response.body();
                        if (res.getError() != null){
                            handleError(res.getError());
                        } else {
                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.custom_toast_layout, null);
                            TextView textView = view.findViewById(R.id.message_toast);
                            textView.setText(R.string.tjc_add_likelist_succes_message);

                            Toast toast = new Toast(getActivity());
                            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(view);
                            toast.show();
                        }
                    }
                });
            } else {
                callNoInternetConnectionPopup();
            }

        } else {
            goToLoginPage();
        }
    }

    /**
     * Requests the next page only while one remains. With 3 total pages, page moves 0→1 and 1→2,
     * and at page 2 nothing happens. The child is marked as loading after the request starts;
     * processing or the empty-result branch clears that mark.
     */
    @Override
    public void onLoadMore(ProductListFragment fragment) {

        if (productListResponseModel != null && productListResponseModel.getProductListInformation() != null && page < (productListResponseModel.getProductListInformation().getTotalPages() - 1)) {
            page++;
            String link = baseCategoryLink;
            if (type != null && "fpcsearch".equalsIgnoreCase(type)) {
                startRequestSearchProductList(link);
            } else {
                startRequestProductList(link);
            }
            fragment.setLoadingMoreData(true);
        }

    }

    /**
     * The new filter string replaces the previous refine choice, while mandatoryFilter still leads
     * it. Page restarts at 0 and isChangeSort makes the response clear the existing list.
     */
    @Override
    public void onApplyRefineClicked(ProductListFragment fragment, String filterParams) {
        isChangeSort = true;
        String link = baseCategoryLink;
        this.filterParams = filterParams;
        page = 0;
        if (type != null && "fpcsearch".equalsIgnoreCase(type)) {
            startRequestSearchProductList(link);
        } else {
            startRequestProductList(link);
        }
    }

    private void handlePassedData() {
        // getArguments must be non-null. The two links default to "", type defaults to null, and
        // the look-book response is read even when no look-book link is present.
        Bundle parseData = getArguments();
        // get the base category link
        baseCategoryLink = parseData.getString("ProductListPageData", "");
        lookBookLink = parseData.getString("LookBookPageData", "");
        lookBookResponseModel = (ProductListResponseModel) parseData.getSerializable("LookBookResponseData");
        type = parseData.getString("ProductListPageDataType", null);

        // With isDefaultURL true, a link containing '?' or '&' is kept whole, and its parameters
        // are not parsed into sort, filter or page.
        boolean isDefaultURL = parseData.getBoolean("isDefaultURL", false);

        if ((baseCategoryLink.contains("?") || baseCategoryLink.contains("&")) && !isDefaultURL) {
            stripQueryParam();
        }

        // get the data for tab Title
        title = parseData.getString("ProductListPageDataTitle", null);
    }

    /**
     * Clears the child list and replaces the base link, stripping its parameters without any
     * isDefaultURL check. No request is started here, and the child must already exist, so the
     * call only works after initializeUI.
     */
    public void setManualBaseCategoryLink(String link){
        productListFragment.reFreshProductList();
        baseCategoryLink = link;
        if (baseCategoryLink.contains("?") || baseCategoryLink.contains("&")) {
            stripQueryParam();
        }
    }

    /**
     * Splits the link on '&' and reads the sortBy, filter and page pieces, matching keys ignoring
     * case; the base link keeps only the first piece. For example,
     * "rings?q=1&sortBy=price&filter=a=b&page=2" gives sort "price" if none was set, filter "a=b",
     * page 2 and base "rings?q=1". A link with '?' but no '&' is left unchanged.
     */
    private void stripQueryParam() {
        String orginalUrl = baseCategoryLink;
        String[] paramSplit = orginalUrl.split("\\&");
        if (paramSplit.length > 1) {
            for (String params : paramSplit) {
                String[] valSplit = params.split("=");
                String key = "";
                StringBuilder value = new StringBuilder();
                // A piece without '=' leaves key empty, so it matches none of the checks below.
                if (valSplit.length > 1) {
                    key = valSplit[0];
                    // A value that contains '=' is rebuilt from its parts. "filter=a=b" splits
                    // into filter, a and b, is joined as "=a=b", and loses its leading '='.
                    // Trailing empty parts are dropped by split, so "filter=a=" yields "a".
                    if (valSplit.length > 2) {
                        for (int i = 1; i < valSplit.length; i++) {
                            value.append("=" + valSplit[i]);
                        }
                        value.deleteCharAt(0);
                    } else {
                        value.append(valSplit[1]);
                    }
                }
                if ("sortBy".equalsIgnoreCase(key) && TextUtils.isEmpty(currentSort)) {
                    currentSort = value.toString();
                }
                if ("filter".equalsIgnoreCase(key)) {
                    mandatoryFilter = value.toString();
                }
                // A page value that does not parse as an integer resets page to 0 and logs the
                // exception.
                if ("page".equalsIgnoreCase(key)) {
                    try {
                        page = Integer.parseInt(value.toString());
                    } catch (Exception ex) {
                        page = 0;
                        Log.e("ProductList Fragment", ex + "");
                    }
                }
            }
        }
        baseCategoryLink = paramSplit[0];
    }

    /**
     * Builds a whole-percentage label from the sale text. Every '%' is removed, and the rest must
     * be digits with an optional fraction and an optional signed exponent. The number is rounded
     * with Math.round, so "12.5%" becomes "13 %". Null, empty or other text returns null, and a
     * negative value such as "-5" fails the pattern.
     */
    private String convertSavingFloatToInt(String rawSaving) {

        if (rawSaving == null || rawSaving.isEmpty()) {
            return null;
        }
        String newStringSaving = rawSaving.replace("%", "");

        Pattern pattern = Pattern.compile("^[0-9]*(\\.[0-9]*)?([eE][-+][0-9]*)?$");
        if (pattern.matcher(newStringSaving).matches()) {
            Double savingDouble = Double.valueOf(newStringSaving);
            int savingConvertedToInt = (int) Math.round(savingDouble);

            return String.valueOf(savingConvertedToInt) + " %";
        } else {
            return null;
        }

    }

    @Override
    public void onRetailClicked(ProductListFragment fragment) {
    }

    @Override
    public void onNewArrivalBannerClick() {
    }

    @Override
    public void onWebExclusiveBannerClick() {
    }

    @Override
    public void onSavingClicked(ProductListFragment fragment) {
    }

    @Override
    public void onProductVideoClicked(ProductListFragment fragment, String video) {
    }

    /**
     * Posts work to the current thread's looper so the pop happens after this callback returns. It
     * pops the stack of the "ShopTab" fragment when that tag is found, and does nothing otherwise.
     */
    @Override
    public void onLeftButtonClicked() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                DashboardShopFragment shopFragment = (DashboardShopFragment) fragmentManager.findFragmentByTag("ShopTab");
                if (shopFragment != null) {
                    shopFragment.popFragment();
                }
            }
        });
    }

    /**
     * Grid mode shows the plain list icon and the selected grid icon; list mode shows the selected
     * list icon and the plain grid icon.
     */
    private void setViewOptionButton() {
        productListFragment.changeListButtonImage(isGrid ? R.drawable.list : R.drawable.list_selected);
        productListFragment.changeGridButtonImage(isGrid ? R.drawable.grid_selected : R.drawable.grid);
    }

    /**
     * Error code "M1005" opens the server error dialog with this fragment. "M1013" shows the
     * message in a dialog whose left button opens login. Any other code shows the message without
     * a listener. The code is compared with equalsIgnoreCase, so it must be non-null.
     */
    private void handleError(ErrorModel error) {
        if (error.getCode().equalsIgnoreCase("M1005")) {
            getBaseActivity().showServerErrorDialog(this);
        } else if (error.getCode().equalsIgnoreCase("M1013")) {
            getBaseActivity().showServerErrorDialog(new PopupDialog.PopupDialogListener() {
                @Override
                public void onLeftButtonClicked() {
                    goToLoginPage();
                }

                @Override
                public void onRightButtonClicked() {
                }

                @Override
                public void onCloseButtonClicked() {
                }

                @Override
                public void onDismissDialog() {
                }
            }, error.getMessage());
        } else {
            getBaseActivity().showServerErrorDialog(null, error.getMessage());
        }
    }

    /**
     * Pushes the login page with moreNavigation set to false, and adds it to the back stack
     * through the parent container.
     */
    private void goToLoginPage() {
        AuthenticationPageFragment authenticationPageFragment = new AuthenticationPageFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("moreNavigation", false);
        authenticationPageFragment.setArguments(bundle);
        parentFragment.pushFragment(authenticationPageFragment, "AuthenticationPageFragment", true);
    }

    /**
     * Loads one page of search results, stored under "search". The API receives the filter before
     * the sort, the reverse of the category call. Unlike the category path, it logs no analytics
     * event, does not rewrite price labels and does not step page back when results are empty.
     */
    private void startRequestSearchProductList(String searchable) {
        if (NetworkManager.isInternetAvailable(getActivity())) {
            productListFragment.showFooterProgressIndicator(true);
            Call<ProductListResponseModel> call = RESTClientAPI.getHTTPSClient().create(BrowseAPI.class).productSearch(searchable, mandatoryFilter + filterParams, currentSort, page);
            getBaseActivity().getCurrentRunningRequest().put("search", call);
            call.enqueue(new CommonCallback<ProductListResponseModel>(this, "search", getBaseActivity()) {

                @Override
                public void onSuccess(Call<ProductListResponseModel> call, Response<ProductListResponseModel> response) {

                    productListFragment.showFooterProgressIndicator(false);
                    if (response.code() == Constants.STATUS_CODE_SUCCESS) {
                        ProductListResponseModel productListResponse = response.body();
                        boolean isSearchFound = !(productListResponse.getError() != null && productListResponse.getError().getCode().equals("M0002")) && !(productListResponse.getProductListInformation() != null && productListResponse.getProductListInformation().getProducts().isEmpty());
                        // While the list is still empty, error code "M0002" only sets the
                        // not-found text, and any other error goes to handleError. Otherwise a
                        // body with product information is stored and processed.
                        if (productListResponse.getError() != null && productListFragment.products.isEmpty()) {
                            if (productListResponse.getError().getCode().equalsIgnoreCase("M0002")) {
                                if (!isSearchFound) {
                                    productListFragment.setSearchFoundText(getString(R.string.no_found_refine_item));
                                }
                            } else
                                handleError(productListResponse.getError());
                        } else{
                            if (productListResponse.getProductListInformation() != null) {
                                productListResponseModel = response.body();
                                processProductListResponse(productListResponseModel);
                            }
                        }
                        // The empty view and the list are swapped according to isSearchFound for
                        // every successful-status response.
                        productListFragment.noProductList.setVisibility(!isSearchFound ? View.VISIBLE : View.GONE);
                        productListFragment.mProductList.setVisibility(isSearchFound ? View.VISIBLE : View.GONE);
                    } else {
                        productListFragment.showFooterProgressIndicator(false);
                        getBaseActivity().showServerErrorDialog(ProductListPageFragment.this);
                    }
                }
            });
        } else {
            // Hides the footer indicator before offering a retry. The retry runs the search
            // request.
            productListFragment.showFooterProgressIndicator(false);
            callNoInternetConnectionPopup();
        }
    }

    /**
     * Sets titlePopular, which takes part in the header and detail-page titles.
     */
    public  void setTitleHeader(String title){
        this.titlePopular = title;
    }

    @Override
    public void onDetach() {
        // Set before the superclass call, so responses that complete later skip
        // processProductListResponse.
        isDetach = true;// mark that the fragment has been detached
        super.onDetach();

    }

    /**
     * Value returned by isShowSearchButton.
     */
    public void setShowSearchButton(boolean value) {
        this.isShowSearchButton = value;
    }

    /**
     * Value returned by isShowBackButton.
     */
    public void setShowBackButton(boolean value) {
        this.isShowBackButton = value;
    }

    /**
     * When true, initializeUI ignores title for the header and uses titlePopular if present.
     */
    public void setTitleForPDP(boolean value) {
        this.isTitleForPDP = value;
    }

    /**
     * Drawable resource id read by initializeUI on tablets. The value 0 keeps the default
     * background.
     */
    public void setTabletOptionBackground(int tabletOptionBackground) {
        this.tabletOptionBackground = tabletOptionBackground;
    }


}
