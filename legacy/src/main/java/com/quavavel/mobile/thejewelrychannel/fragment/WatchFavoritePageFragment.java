/*
 * Shows the user's rising-auction watch list, or their personal favorites, inside a child list
 * fragment, and lets them bid from that list. Loading runs in two steps. startRequestProductList
 * fetches the names, images and links, and processProductListResponse turns them into a map keyed
 * by auction code plus a comma-joined list of codes. startRequestProductListUpdate then fetches
 * live price and bid details, and updateListData merges them into the map entries and hands the
 * list to the child fragment. A bid goes through startRequestBidNow: on success the cached details
 * are patched locally, and on a server error the bid dialog opens again with a higher minimum. The
 * flags isPaused, isDetach and isFieldFocused stop late update responses from being applied while
 * a bid is being typed or the fragment is leaving.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.quarinix.mobile.ecommercereferenceapp.common.NavigationFragment;
import com.quarinix.mobile.ecommercereferenceapp.model.ParamsModel;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quarinix.mobile.ecommercereferenceapp.util.ViewUtil;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.api.RisingAuctionsAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseActivity;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.model.request.BidNowRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.response.BidHistoryModel;
import com.quavavel.mobile.thejewelrychannel.model.response.BidNowResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.PriceModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductInfoModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductListResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductModel;
import com.quavavel.mobile.thejewelrychannel.model.response.WatchListModel;
import com.quavavel.mobile.thejewelrychannel.model.response.WatchListResponseModel;
import com.quavavel.mobile.thejewelrychannel.util.Constants;
import com.quavavel.mobile.vglomnichannel.fragment.AuctionWatchListFragment;
import com.quavavel.mobile.vglomnichannel.fragment.RisingAuctionsBasicFragment;
import com.quavavel.mobile.vglomnichannel.listener.AuctionWatchListFragmentListener;
import com.quavavel.mobile.vglomnichannel.listener.RisingAuctionBasicFragmentListener;
import com.quavavel.mobile.vglomnichannel.model.AuctionProductListModel;
import com.quavavel.mobile.vglomnichannel.model.AuctionProductModel;
import com.quavavel.mobile.vglomnichannel.model.ErrorModel;
import com.quavavel.mobile.vglomnichannel.model.WatchListTimeFilterModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fragment that controls RisingAuction Watch/Favorite List page.
 */

public class WatchFavoritePageFragment extends BaseFragment implements AuctionWatchListFragmentListener, RisingAuctionBasicFragmentListener, View.OnClickListener, BaseActivity.PubNubMessageListener {

    /**
     * Title passed to the shop-all product list page that the start-bidding button opens.
     */
    public static final String SHOP_ALL_TITLE_HEADER = "SHOP ALL AUCTION";
    /**
     * Set in onDetach before cancelling. The update callback checks it, so a response that arrives
     * after detach is dropped, and cancelUpdateAuctionList clears the code list when it is set.
     */
    private boolean isDetach = false;
    /**
     * True after onPause and while a bid field has focus. While it is true and the fragment is not
     * detached, cancelUpdateAuctionList keeps the pending code list instead of clearing it.
     */
    private boolean isPaused = false;
    /**
     * Set when a time filter is picked and reset at the end of processProductListResponse, whether
     * or not the list was empty.
     */
    private boolean isChangeFilter = false;
    /**
     * Mirrors the focus of a bid field in the list. While it is true, update responses are not
     * applied and updateListData does not refresh a list that is already shown, so the rows are
     * not rebuilt under the user's input.
     */
    private boolean isFieldFocused = false;
    /**
     * Cleared at the start of each details request and set when cancelUpdateAuctionList resets the
     * code list.
     */
    private boolean isCancel = false;

    /**
     * Last bid field the list reported as focused; the activity touch listener hides the keyboard
     * for it and clears its focus.
     */
    private EditText mBidField;
    /**
     * Read from the "personalFavorite" argument. It chooses the favorites or watch-list endpoint,
     * the title, the active tab, the empty-state text, the error code treated as empty, and which
     * list is read from the response.
     */
    private boolean isPersonalFavorite;
    private RisingAuctionsBasicFragment risingAuctionsBasicFragment;
    private AuctionWatchListFragment productListFragment;
    private NavigationFragment parentFragment;
    private TextView noFoundText;
    private TextView fragmentTitlePage;
    private LinearLayout emptyWatchList;
    private TextView manageAuctionsDropdown;
    private LinearLayout manageAuctionsOptions;
    private TextView auctionHelpButton;
    private Button startBiddingButton;

    /**
     * Auction code to product model, kept in response order. It is recreated on every list
     * request, and updateListData reuses its entries so the name, image and link from the list
     * response stay on the merged product.
     */
    private Map<String, AuctionProductModel> mProductMap;

    /**
     * Shop-all address taken from the arguments and forwarded to the pages this fragment opens.
     */
    private String shopAllLink;
    /**
     * Auction codes of the current list joined by commas, sent to the details request.
     */
    private StringBuilder auctioncodeListToUpdate;
    /**
     * Current user's key from the list response. It is compared with the auction's key to mark the
     * highest bidder and with bid-history entries to find the user's own bid.
     */
    private String currentUserPk;
    private WatchListResponseModel currentResponse; //watchlist
    /**
     * Last details response that was applied. instantUpdate edits it in place after a successful
     * bid and then re-merges it.
     */
    private ProductListResponseModel productListResponseModel; //product-list_update
    /**
     * Single model reused for every merge; updateListData replaces only its product list.
     */
    private AuctionProductListModel productListModel;


    @Override
    protected int getLayout() {
        return R.layout.watch_favorite_list_page;
    }

    /**
     * Wires the child list fragment to this fragment, finds the views, creates the empty product
     * model and starts the first list load. It also registers an activity-wide touch hook for
     * closing the bid keyboard.
     */
    @Override
    protected void initializeUI(View view) {

        auctioncodeListToUpdate = new StringBuilder();
        productListFragment = (AuctionWatchListFragment) getChildFragmentManager().findFragmentById(R.id.product_list_fragment);
        // The list stays hidden until a list response without an error arrives; the success path
        // makes it visible again.
        productListFragment.getRootView().setVisibility(View.GONE);
        productListFragment.setHiddenTitleAndFoundItem();
        productListFragment.setAuctionWatchListFragmentListener(this);
        productListFragment.setColorFilterButton(ContextCompat.getDrawable(getContext(), R.drawable.dropdown_background_purp));

        noFoundText = (TextView) view.findViewById(R.id.no_found_item);

        // The parent must be a NavigationFragment, since every page change in this class is pushed
        // through it; any other parent makes this cast throw ClassCastException.
        parentFragment = (NavigationFragment) getParentFragment();

        fragmentTitlePage = (TextView) view.findViewById(R.id.watch_list_title);

        // Only the favorites mode replaces the title from the layout.
        if (isPersonalFavorite) {
            fragmentTitlePage.setText(getString(R.string.favorite_title));
        }

        emptyWatchList = (LinearLayout) view.findViewById(R.id.empty_watchlist_container);

        manageAuctionsDropdown = (TextView) view.findViewById(R.id.manage_auction_dropdown);
        manageAuctionsOptions = (LinearLayout) view.findViewById(R.id.manage_auctions_content);
        auctionHelpButton = (TextView) view.findViewById(R.id.auction_help_button);
        startBiddingButton = (Button) view.findViewById(R.id.start_bidding_button);

        productListModel = new AuctionProductListModel();

        // "0" is the time-filter value used for the first load and for the reload after an
        // activity result; it is passed to the API unchanged.
        startRequestProductList("0");

        // Any touch the activity dispatches hides the soft keyboard for the last focused bid field
        // and clears its focus. Nothing happens until a bid field has been reported.
        getBaseActivity().setActivityDispacthTouchListener(new BaseActivity.ActivityDispacthTouchListener() {
            @Override
            public void onTouchEventTrigerred(MotionEvent event) {
                if(mBidField != null){
                    getBaseActivity().hideSoftKeyboard(mBidField);
                    mBidField.clearFocus();
                }

            }
        });
        setTitle(getResources().getString(R.string.rising_auction_general_title));

    }

    /**
     * The arrow icon is always set on manageAuctionsDropdown, not on the dropdown parameter, so
     * the two only match when the field is passed in, as bindEvents does. The method also wires
     * the start-bidding button.
     */
    public void bindDropdown(final TextView dropdown,final LinearLayout content) {
        dropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // The current visibility picks the direction: a GONE panel expands with the
                // expanded arrow, anything else collapses with the collapsed arrow.
                if (content.getVisibility() == View.GONE) {
                    manageAuctionsDropdown
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.purple_arrow_expanded, 0);
                    ViewUtil.expand(content, null);
                } else {
                    manageAuctionsDropdown
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.purple_arrow_colapsed, 0);
                    ViewUtil.collapse(content, null);
                }
            }
        });

        // Opens the shop-all auction list, passing shopAllLink under "ProductListPageData" with
        // the fixed shop-all title.
        startBiddingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AuctionProductListPageFragment productListPageFragment = new AuctionProductListPageFragment();

                Bundle bundle = new Bundle();
                bundle.putSerializable("ProductListPageData", shopAllLink);
                bundle.putString("ProductListPageDataTitle", SHOP_ALL_TITLE_HEADER);
                productListPageFragment.setArguments(bundle);

                parentFragment.pushFragment(productListPageFragment, "ProductDetailsFragment", true);
            }
        });
    }

    @Override
    protected void bindEvents() {
        bindDropdown(manageAuctionsDropdown,manageAuctionsOptions);
        auctionHelpButton.setOnClickListener(this);
    }

    @Override
    protected boolean isShowBackButton() {
        return true;
    }

    /**
     * The navigation listener callbacks map each tab to a page name for goToPage. Featured,
     * premium, pay-now and shop-all-online have empty bodies, so tapping them does nothing here.
     */
    @Override
    public void onWatchListButtonClicked(RisingAuctionsBasicFragment risingAuctionsBasicFragment) {
        // handle watchlist button action
        goToPage("watchListPageFragment");
    }

    @Override
    public void onBidHistoryButtonClicked(RisingAuctionsBasicFragment personalFavoritesPageFragment) {
        // handle bid history button action
        goToPage("BidHistoryFragment");
    }

    @Override
    public void onFeaturedAuctionButtonClicked(RisingAuctionsBasicFragment featuredAuctionFragment) {

    }

    @Override
    public void onPremiumAuctionButtonClicked(RisingAuctionsBasicFragment premiumAuctionFragment) {

    }

    @Override
    public void onPayNowButtonClicked(RisingAuctionsBasicFragment payNowFragment) {

    }

    @Override
    public void oAutoPayButtonClicked(RisingAuctionsBasicFragment autoPayFragment) {
        // handle auto pay button action
        goToPage("AuctionWonFragment");
    }

    @Override
    public void onShopAllOnlineButtonClicked(RisingAuctionsBasicFragment shopAllOnlineFragment) {

    }

    @Override
    public void onPersonalFavoriteButtonClicked(RisingAuctionsBasicFragment risingAuctionsBasicFragment) {
        // handle personal favorite button action
        goToPage("personalFavoritesPageFragment");
    }

    /**
     * Names are compared ignoring case, and a name matching neither branch does nothing. Bid
     * history and auctions won both open BidHistoryPageFragment, but only the auctions-won case
     * gets arguments: "AuctionsWon" set to true plus shopAllLink.
     */
    private void goToPage(String page) {
        if (page.equalsIgnoreCase("BidHistoryFragment") || page.equalsIgnoreCase("AuctionWonFragment")) {
            BidHistoryPageFragment bidHistoryPageFragment = new BidHistoryPageFragment();

            if (page.equalsIgnoreCase("AuctionWonFragment")) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("AuctionsWon", true);
                bundle.putString("shopAllLink", shopAllLink);
                bidHistoryPageFragment.setArguments(bundle);
            }
            // Both bid-history variants are pushed under the same tag.
            parentFragment.pushFragment(bidHistoryPageFragment, "BidHistoryFragment", true);
        } else if (page.equalsIgnoreCase("watchListPageFragment") || page.equalsIgnoreCase("personalFavoritesPageFragment")) {
            // Watch list and favorites both open a new instance of this class. The watch-list
            // instance gets no arguments, so its isPersonalFavorite stays false and its
            // shopAllLink stays null.
            WatchFavoritePageFragment watchFavoritePageFragment = new WatchFavoritePageFragment();

            if (page.equalsIgnoreCase("personalFavoritesPageFragment")) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("personalFavorite", true);
                bundle.putString("shopAllLink", shopAllLink);
                watchFavoritePageFragment.setArguments(bundle);
            }

            parentFragment.pushFragment(watchFavoritePageFragment, "watchListPageFragment", true);
        }
    }

    /**
     * Arguments are read before the child fragments are configured, because getAllChildFragment
     * picks the active tab from isPersonalFavorite.
     */
    @Override
    protected void onViewCreate(View rootView) {
        super.onViewCreate(rootView);
        handlePassedData();
        getAllChildFragment();

    }

    /**
     * Configures the navigation child fragment: tablets get the alternative layout, no additional
     * button is shown, and the active tab matches the current mode.
     */
    public void getAllChildFragment() {
        risingAuctionsBasicFragment = (RisingAuctionsBasicFragment) getChildFragmentManager().findFragmentById(R.id.rising_auctions_basic_fragment);
        risingAuctionsBasicFragment.setCustomLayout(isTablet() ? R.layout.tjc_rising_auction_page_alternative : R.layout.tjc_rising_auction_page);
        risingAuctionsBasicFragment.setRisingAuctionBasicFragmentListener(this);
        risingAuctionsBasicFragment.setAdditionalButton(false);
        if(isPersonalFavorite){
            risingAuctionsBasicFragment.setActiveButton(getString(R.string.rising_auction_favourites));
        }else{
            risingAuctionsBasicFragment.setActiveButton(getString(R.string.rising_auction_watch_list));
        }
    }

    /**
     * Error code M1005 shows the server error dialog without a message; any other code shows the
     * server's message.
     */
    private void handleError(ErrorModel error) {
        if (error.getCode().equalsIgnoreCase("M1005")) {
            getBaseActivity().showServerErrorDialog(null);
        } else {
            getBaseActivity().showServerErrorDialog(null,error.getMessage());
        }
    }

    /**
     * Without arguments both fields keep their defaults. Bundle.getBoolean returns false for a
     * missing key and getString returns null.
     */
    private void handlePassedData() {

        Bundle arguments = getArguments();

        if (arguments != null) {
            isPersonalFavorite = arguments.getBoolean("personalFavorite");
            shopAllLink = arguments.getString("shopAllLink");
        }
    }

    /**
     * Hides the list fragment, shows the empty container and sets the empty-state text for the
     * current mode.
     */
    public void showNoWatchList() {
        productListFragment.setHiddenWatchListFaragment();
        emptyWatchList.setVisibility(View.VISIBLE);
        if(isPersonalFavorite){
            noFoundText.setText(getString(R.string.personal_favourites_not_found_item_text));
        }else{
            noFoundText.setText(getString(R.string.watchlist_not_found_item_text));
        }
    }

    /**
     * The product map is replaced before the connectivity check, so even when offline the previous
     * entries are dropped.
     */
    private void startRequestProductList(String timeFilter) {

        mProductMap = new LinkedHashMap<>();

        if (NetworkManager.isInternetAvailable(getBaseActivity())) {
            RisingAuctionsAPI api = RESTClientAPI.getHTTPSClient().create(RisingAuctionsAPI.class);
            Call<WatchListResponseModel> call;
            if(isPersonalFavorite){
                call = api.getPersonalFavorites(timeFilter);
            }else{
                call = api.getWatchList(timeFilter);
            }

            getBaseActivity().showProgressDialog();
            // The call is stored in the activity's running-request map under "watchListApi".
            // stopRequest receives that map in onLeftButtonClicked and cancelUpdateAuctionList.
            getBaseActivity().getCurrentRunningRequest().put("watchListApi", call);

            call.enqueue(new CommonCallback<WatchListResponseModel>(this,"watchListApi",getBaseActivity()) {
                @Override
                public void onSuccess(Call<WatchListResponseModel> call, Response<WatchListResponseModel> response) {

                    // The error code that means an empty list depends on the mode: M3022 for
                    // favorites and M3023 for the watch list. Either code shows the empty state
                    // instead of an error dialog.
                    currentResponse = response.body();
                    boolean isError = false;
                    if (isPersonalFavorite) {
                        isError = currentResponse != null && currentResponse.getError() != null && currentResponse.getError().getCode().equals("M3022");
                    } else {
                        isError = currentResponse != null && currentResponse.getError() != null && currentResponse.getError().getCode().equals("M3023");
                    }

                    // A status other than Constants.STATUS_CODE_SUCCESS always ends in the server
                    // error dialog, whatever the body holds.
                    if (response.code() == Constants.STATUS_CODE_SUCCESS) {
                        if (isError) {
                            showNoWatchList();
                        } else {
                            if (currentResponse.getError() == null) {
                                productListFragment.getRootView().setVisibility(View.VISIBLE); /** make product list fragment visible again **/
                                processProductListResponse(currentResponse);
                            } else if (currentResponse.getError() != null && currentResponse.getError().getCode().equalsIgnoreCase("M1013")) {
                                NavigationFragment parent = (NavigationFragment) getParentFragment();
                                goToAuthenticationPage(parent);
                            } else {
                                // Any other error code hides the list and shows the generic server
                                // error dialog.
                                productListFragment.setHiddenWatchListFaragment();
                                getBaseActivity().showServerErrorDialog(WatchFavoritePageFragment.this);
                            }
                        }
                    } else {
                        getBaseActivity().showServerErrorDialog(WatchFavoritePageFragment.this);
                    }
                }

                @Override
                public void onFailure(Call<WatchListResponseModel> call, Throwable t) {
                    super.onFailure(call, t);
                }
            });
        } else {
            getBaseActivity().showNoInternetConnectionDialog();
        }
    }

    /**
     * Unlike the list request, this call is not stored in the running-request map, and the
     * callback is built with null instead of this fragment. With no connection nothing is sent and
     * no dialog is shown.
     */
    private void startRequestProductListUpdate(String auctionCodes) {

        isCancel = false;
        if (NetworkManager.isInternetAvailable(getBaseActivity())) {

            RisingAuctionsAPI api = RESTClientAPI.getHTTPSClient().create(RisingAuctionsAPI.class);
            Call<ProductListResponseModel> call = api.getAuctionProductListUpdate(auctionCodes);

            // The progress dialog for this request is shown by processProductListResponse just
            // before the call, not here.
            call.enqueue(new CommonCallback<ProductListResponseModel>(null, "plpAuctionUpdate", getBaseActivity()) {
                @Override
                public void onSuccess(Call<ProductListResponseModel> call, Response<ProductListResponseModel> response) {
                    if (response.code() == Constants.STATUS_CODE_SUCCESS) {
                        ProductListResponseModel currentCall = response.body();

                        // The M0002 error code and a missing or empty product list are all treated
                        // as "nothing to apply", so the current list stays as it is.
                        boolean isError = (currentCall.getError() != null && currentCall.getError().getCode().equals("M0002"))
                                || currentCall.getProductListInformation() == null
                                || currentCall.getProductListInformation().getProducts().isEmpty();

                        // A valid response is still dropped when the fragment has detached or a
                        // bid field has focus; in both cases the cached details stay as they were.
                        if (!isError && !isDetach && !isFieldFocused) {

                            productListResponseModel = response.body();

                            updateListData();

                        }
                    }
                }
                // Failures are ignored, so the list keeps the names and images built from the list
                // response.
                @Override
                public void onFailure(Call<ProductListResponseModel> call, Throwable t) {
                }
            });

        }
    }

    /**
     * Takes the favorites or watch-list entries from the response and records the user's key. It
     * builds the code map and the comma-joined code list, converts the server's time filters for
     * the list's filter control, then requests live details for the collected codes.
     */
    private void processProductListResponse(WatchListResponseModel model) {

        List<WatchListModel> watchList;

        if (isPersonalFavorite) {
            watchList = model.getFavoritesInformations();
        } else {
            watchList = model.getWatchList();
        }

        currentUserPk = model.getCurrentUserPk();

        // The child list is refreshed before the empty check, so an empty response never leaves
        // old rows on screen.
        productListFragment.reFreshProductList();

        if (watchList == null || watchList.isEmpty()) {
            showNoWatchList();
        } else {

            List<ParamsModel> serverTimeFilter = model.getTimeFilter();

            auctioncodeListToUpdate = new StringBuilder();
            for (WatchListModel wl : watchList) {

                // Codes are joined with a trailing comma after each one, for example "A1,B2,". The
                // builder is reset before this loop, so codes from an earlier response do not
                // stay.
                auctioncodeListToUpdate.append(wl.getAuctionCode());
                auctioncodeListToUpdate.append(",");

                AuctionProductModel productModel = new AuctionProductModel();
                productModel.setName(wl.getName());
                ArrayList<String> tempImageList = new ArrayList<>();
                tempImageList.add(wl.getImage());
                productModel.setImage(tempImageList);

                productModel.setProductLink(wl.getLink());

                // A repeated auction code overwrites the earlier map entry but keeps its original
                // position, while the code string still contains it twice.
                mProductMap.put(wl.getAuctionCode(), productModel);

            }

            List<WatchListTimeFilterModel> timeFilterModelList = new ArrayList<>();
            // Each server filter is copied field by field (selected, label, value) into the model
            // the list fragment expects.
            for (ParamsModel p : serverTimeFilter) {
                WatchListTimeFilterModel timeFilter = new WatchListTimeFilterModel();
                timeFilter.setSelected(p.isSelected());
                timeFilter.setLabel(p.getLabel());
                timeFilter.setValue(p.getValue());
                timeFilterModelList.add(timeFilter);
            }

            // The first filter's label is replaced with the local "view all time" text, so the
            // server must send at least one filter.
            timeFilterModelList.get(0).setLabel(getResources().getString(R.string.bid_history_view_all_time));

            productListFragment.setFilterTimeList(timeFilterModelList);


            // Drops the trailing comma before sending, for example "A1,B2," becomes "A1,B2".
            if (auctioncodeListToUpdate != null && auctioncodeListToUpdate.toString().length() > 0) {
                auctioncodeListToUpdate.deleteCharAt(auctioncodeListToUpdate.length() - 1);
                getBaseActivity().showProgressDialog();
                startRequestProductListUpdate(auctioncodeListToUpdate.toString());
            }

        }

        isChangeFilter = false;
    }

    /**
     * Builds the displayed products from the cached details response. Each product is looked up by
     * auction code in mProductMap and gets price, sku, video, quantity, auction and bid fields. A
     * code missing from the map gets a fresh model with no name, image or link.
     */
    public void updateListData() {

        List<ProductModel> serverProductList = productListResponseModel.getProductListInformation().getProducts();


        List<AuctionProductModel> auctionProducts = new ArrayList<>();

        for (ProductModel serverProduct : serverProductList) {


            ProductInfoModel productInfo = serverProduct.getProductInfo();
            PriceModel price = productInfo.getPrice();

            AuctionProductModel currentProduct = mProductMap.get(productInfo.getAuctionCode());
            if (currentProduct == null)
                currentProduct = new AuctionProductModel();

            currentProduct.setCurrentPrice(price.getCurrent());
            currentProduct.setRetPrice(price.getOriginal());
            currentProduct.setSaving(price.getSale().getSavedPercentage());
            currentProduct.setSkuId(productInfo.getSku());
            currentProduct.setVideoUrl(productInfo.getVideo());
            currentProduct.setQuantity(productInfo.getQty());
            currentProduct.setRequiredCode(productInfo.getRequiredCode());
            currentProduct.setBidderName(productInfo.getAuction().getName());
            currentProduct.setBidCount(productInfo.getAuction().getCount());
            currentProduct.setEndDate(productInfo.getAuction().getEndDate());
            // Every merged product gets the sold drawable as its status image.
            currentProduct.setItemStatusImageResource(R.drawable.sold);
            currentProduct.setAuctionCode(productInfo.getAuctionCode());

            // When the auction's key equals the current user's key, the user is marked as highest
            // bidder and their auto-bid becomes the max bid. Otherwise only the flag is cleared,
            // and a max bid from an earlier merge stays on the reused model.
            if (productInfo.getAuction().getPk().equals(currentUserPk)) {
                currentProduct.setMaxBid(productInfo.getAuction().getAutoBid());
                currentProduct.setHighestBidder(true);
            } else {
                currentProduct.setHighestBidder(false);
            }

            // The first history entry by the current user supplies "your bid". instantUpdate
            // inserts a new bid at index 0, so a just-placed bid wins over older ones. With no
            // match, a reused model keeps its previous value.
            for (BidHistoryModel bid : serverProduct.getBidHistory()) {

                if (bid.getBidderPk().equalsIgnoreCase(currentUserPk)) {
                    currentProduct.setYourBid(bid.getBidPrice());
                    break;
                }

            }

            auctionProducts.add(currentProduct);
        }

        productListModel.setProducts(auctionProducts);


        // An empty child list gets the model set directly. A filled list is refreshed and updated
        // only while no bid field has focus; otherwise the new data stays in productListModel
        // until the next merge.
        if (productListFragment.products.isEmpty()) {
            productListFragment.setProductList(productListModel);
        } else if (!isFieldFocused) {
            productListFragment.reFreshProductList();
            productListFragment.updateData(productListModel);
        }

    }

    /**
     * Opens a bid dialog prefilled with the minimum bid and sends a regular or max bid through
     * startRequestBidNow once the input passes validation. A failed check keeps the dialog open
     * and changes its title to the try-again text.
     */
    public void showInputBidDialog(final AuctionProductModel auctionProductModel, final int minimumBid, String title, String description, boolean isMaxBid) {
        Dialog d = new Dialog(getBaseActivity());
        d.setContentView(R.layout.input_bid_dialog);

        final ImageView closeButton = (ImageView) d.findViewById(R.id.popup_dialog_bid_close);
        final Button bidNowButton = (Button) d.findViewById(R.id.bid_now_button);
        final TextView bidTitleText = (TextView) d.findViewById(R.id.bid_dialog_title);
        final TextView descriptionText = (TextView) d.findViewById(R.id.bid_dialog_desc);
        final EditText inputBidField = (EditText) d.findViewById(R.id.input_bid_field);

        bidTitleText.setText(title);
        descriptionText.setText(description);
        inputBidField.setText(String.valueOf(minimumBid));

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();
            }
        });

        bidNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String inputBidPrice = inputBidField.getText().toString();
                boolean isValidBid = false;
                try {
                    // Only digits pass, and the parsed value must be at least minimumBid. With a
                    // minimum of 121, "120" fails and "121" passes. A long string such as
                    // "99999999999" matches the pattern but overflows parseInt; the catch below
                    // treats it as invalid.
                    isValidBid = inputBidPrice.matches("[0-9]+") && inputBidPrice.length() > 0 && Integer.parseInt(inputBidPrice) >= minimumBid;
                } catch (NumberFormatException e) {
                    isValidBid = false;
                }
                if (isValidBid) {
                    d.dismiss();
                    startRequestBidNow(auctionProductModel, Integer.parseInt(inputBidPrice), isMaxBid);
                } else {
                    bidTitleText.setText(R.string.try_again_text);
                }
            }
        });

        // The field is focused and the soft keyboard requested so the user can type at once.
        inputBidField.requestFocus();
        InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(inputBidField, InputMethodManager.SHOW_IMPLICIT);

        d.show();

        // sets the dialog window width and height
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // The attributes are copied from the window after show and written back with full width
        // and wrapped height, widening the dialog to the screen.
        params.copyFrom(d.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        d.show();
        d.getWindow().setAttributes(params);
    }

    /**
     * Cancels every request in the activity's running-request map, including list and bid calls
     * registered there.
     */
    @Override
    public void onLeftButtonClicked() {
        RESTClientAPI.stopRequest(getBaseActivity().getCurrentRunningRequest());
    }

    @Override
    public void onTooltipClicked(AuctionWatchListFragment auctionWatchListFragment) {

    }

    @Override
    public void onHiddenItemClicked(AuctionWatchListFragment auctionWatchListFragment) {

    }


    /**
     * isPaused is set before cancelling, so the pending code list is kept unless the fragment is
     * already detached. The message listener for the "RisingAuctions" channel is then removed by
     * passing null.
     */
    @Override
    public void onPause() {
        isPaused = true;
        cancelUpdateAuctionList();
        // remove context to be safe
        List<String> channels = Arrays.asList(new String[]{
                "RisingAuctions",});

        ((BaseActivity) getActivity()).setPubNubMessageListener(channels, null);
        super.onPause();
    }

    /**
     * isDetach is set first, so the cancel below clears the code list. The channel listener is
     * removed in the same way as in onPause.
     */
    @Override
    public void onDetach() {
        isDetach = true;
        cancelUpdateAuctionList();
        // remove context to be safe
        List<String> channels = Arrays.asList(new String[]{
                "RisingAuctions",});

        ((BaseActivity) getActivity()).setPubNubMessageListener(channels, null);
        super.onDetach();
    }

    /**
     * The code list is cleared when the fragment is active, or when it is detached. For example, a
     * paused but attached fragment keeps it, while a detached one clears it even though it is also
     * paused. Running requests are stopped whenever the activity and its map exist.
     */
    public void cancelUpdateAuctionList() {
        if (!isPaused || isDetach) {
            auctioncodeListToUpdate = new StringBuilder();
            isCancel = true;

        }
        if (getBaseActivity() != null && getBaseActivity().getCurrentRunningRequest() != null) {
            RESTClientAPI.stopRequest(getBaseActivity().getCurrentRunningRequest());
        }

    }

    @Override
    public void onHideItemClicked(AuctionWatchListFragment auctionWatchListFragment, AuctionProductModel productModel, int position) {

    }

    @Override
    public void onProductClicked(AuctionWatchListFragment auctionWatchListFragment, AuctionProductModel productModel, int position) {
        goToPDP(productModel);
    }

    /**
     * Opens the product detail page in rising-auction mode, passing the product's link and name.
     */
    public void goToPDP(AuctionProductModel productModel) {
        ProductDetailsPageFragment productDetailsFragment = new ProductDetailsPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ProductDetailPageData", productModel.getProductLink());
        bundle.putString("ProductListPageDataTitle", productModel.getName());
        bundle.putInt("productListPageDataMode", ProductDetailsPageFragment.RA_MODE);
        productDetailsFragment.setArguments(bundle);

        NavigationFragment parent = (NavigationFragment) getParentFragment();
        parent.pushFragment(productDetailsFragment, "ProductDetailsFragment", true);
    }

    /**
     * Bids the price supplied by the list directly, without the input dialog.
     */
    @Override
    public void onBidNowItemClicked(AuctionWatchListFragment auctionWatchListFragment, AuctionProductModel productModel, int currentBidPrice, int position) {
        startRequestBidNow(productModel, currentBidPrice, false);
    }

    @Override
    public void onMaxBidItemClicked(AuctionWatchListFragment auctionWatchListFragment, AuctionProductModel productModel, int currentBidPrice, int position) {
        startRequestBidNow(productModel, currentBidPrice, true);
    }

    /**
     * Pending updates are cancelled before the list is reloaded with the chosen filter's value.
     */
    @Override
    public void onFilterByTimeSelected(AuctionWatchListFragment auctionWatchListFragment, int position, WatchListTimeFilterModel watchListTimeFilterModel) {
        cancelUpdateAuctionList();
        isChangeFilter = true;
        startRequestProductList(watchListTimeFilterModel.getValue());
    }

    /**
     * Sends a regular or max bid for the product's auction code. The call is registered under
     * "bidNowApi" with a progress dialog. A success without an error patches the cached details, a
     * body error reopens the bid dialog, and any other status shows the server error dialog.
     */
    public void startRequestBidNow(final AuctionProductModel auctionProductModel, final int bidPrice, boolean isMaxBid) {
        if (NetworkManager.isInternetAvailable(getActivity())) {
            BidNowRequestModel request = new BidNowRequestModel();
            request.setAuctionCode(auctionProductModel.getAuctionCode());
            request.setBidPrice(bidPrice);

            RisingAuctionsAPI api = RESTClientAPI.getHTTPSClient().create(RisingAuctionsAPI.class);
            Call<BidNowResponseModel> call;

            if (isMaxBid) {
                call = api.maxBid(request);
            } else {
                call = api.bidNow(request);
            }

            getBaseActivity().showProgressDialog();
            getBaseActivity().getCurrentRunningRequest().put("bidNowApi", call);

            call.enqueue(new CommonCallback<BidNowResponseModel>(this,"bidNowApi",getBaseActivity()) {
                @Override
                public void onSuccess(Call<BidNowResponseModel> call, Response<BidNowResponseModel> response) {
                    BidNowResponseModel currentResponse = response.body();
                    if (response.code() == Constants.STATUS_CODE_SUCCESS) {
                        if (currentResponse.getError() != null) {
                            handleError(currentResponse, auctionProductModel, isMaxBid);
                        } else {
                            instantUpdate(auctionProductModel.getAuctionCode(), bidPrice);
                        }

                    } else {
                        getBaseActivity().showServerErrorDialog(WatchFavoritePageFragment.this);
                    }
                }
            });
        } else {
            getBaseActivity().showNoInternetConnectionDialog();
        }
    }


    /**
     * Works only when a details response is cached and holds products; otherwise nothing changes.
     * The matching product's current price becomes "$" plus the bid, for example 150 gives "$150",
     * and a bid entry for the current user is inserted first in its history. The list is re-merged
     * even when no code matched.
     */
    private void instantUpdate(String auctionCode, int bidPrice) {
        // update the cached product list response with the new bid

        if (productListResponseModel != null && productListResponseModel.getProductListInformation() != null) {

            List<ProductModel> products = productListResponseModel.getProductListInformation().getProducts();

            if (products != null && !products.isEmpty()) {
                for (ProductModel product : products) {

                    ProductInfoModel info = product.getProductInfo();
                    String code = info.getAuctionCode();

                    if (code.equals(auctionCode)) {

                        info.getPrice().setCurrent("$" + bidPrice);
                        List<BidHistoryModel> bidHistoryModels = product.getBidHistory();
                        BidHistoryModel yourBid = new BidHistoryModel();
                        yourBid.setBidderPk(currentUserPk);
                        yourBid.setBidPrice("$" + bidPrice);

                        bidHistoryModels.add(0, yourBid);


                        break;
                    }
                }

                //refresh list
                updateListData();
            }
        }

    }

    /**
     * Error code M1005 shows the plain server error dialog. Any other code reopens the bid dialog
     * titled "TRY AGAIN" with the server's message and a minimum of the current price plus one.
     */
    private void handleError(BidNowResponseModel currentResponse, AuctionProductModel currentProduct, boolean isMaxBid) {

        if (currentResponse.getError().getCode().equalsIgnoreCase("M1005")) {
            getBaseActivity().showServerErrorDialog(null);
        } else {
            String currentCurPrice = currentProduct.getCurrentPrice();
            // The first character is stripped as a currency sign, so "$120" gives a minimum of
            // 121. An empty or one-character price counts as 0, giving 1.
            if (currentCurPrice.isEmpty() || currentCurPrice.length() < 2)
                currentCurPrice = "0";
            else
                currentCurPrice = currentCurPrice.substring(1);

            showInputBidDialog(currentProduct, Integer.parseInt(currentCurPrice) + 1, "TRY AGAIN", currentResponse.getError().getMessage(), isMaxBid);
        }
    }

    /**
     * Clears the paused flag and registers this fragment as the message listener for the
     * "RisingAuctions" channel, reversing what onPause removed.
     */
    @Override
    public void onResume() {
        if (isPaused) {
            isPaused = false;
        }
        List<String> channels = Arrays.asList(new String[]{
                "RisingAuctions",});

        ((BaseActivity) getActivity()).setPubNubMessageListener(channels, this);
        super.onResume();
    }

    /**
     * Only RESULT_OK reloads the list. The reload with filter "0" runs when the one-second timer
     * finishes; its 500 ms ticks do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            new CountDownTimer(1000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    startRequestProductList("0");
                }
            }.start();
        }
    }

    /**
     * Focus sets both isPaused and isFieldFocused. On focus, pending updates are cancelled (the
     * code list is kept because the fragment now counts as paused) and the field is remembered.
     * Losing focus only clears the flags and starts no new request.
     */
    @Override
    public void onBidFieldFocused(boolean isFocused, EditText mBidField) {
        isPaused = isFocused;
        isFieldFocused = isFocused;

        if (isFocused) {
            cancelUpdateAuctionList();
            this.mBidField = mBidField;
        }
    }


    /**
     * The help button opens a static page whose address is built from Constants.SERVER and a fixed
     * search-content path, with the auction-help title.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.auction_help_button:

                CustomStaticPageFragment customStaticPageFragment = new CustomStaticPageFragment();

                Bundle bundle = new Bundle();
                bundle.putString("staticLinkData",
                        Constants.SERVER + "s/store/searchcontent?cid=risingauction-help");
                bundle.putString("staticTitleData", getResources().getString(
                        R.string.auction_help_title_page));

                customStaticPageFragment.setArguments(bundle);

                parentFragment.pushFragment(customStaticPageFragment, "AuctionHelpPageFragment", true);
                break;
        }
    }

    /**
     * The incoming message is logged. The boolean from isPubNubAuctionProductUpdated, given the
     * cached details response and the message, only decides whether a second log line is written.
     */
    @Override
    public void onPubNubMessageReceived(JsonElement json) {
        //receiving message update body
        Log.i(this.toString(), "PUBNUB INCOMING MESSAGE BODY IN AUCTION = " + json);
        if (isPubNubAuctionProductUpdated(productListResponseModel, json)) {
            Log.i(this.toString(), "PUBNUB SKU FOUND, LIST REFRESHING");
        }
    }
}
