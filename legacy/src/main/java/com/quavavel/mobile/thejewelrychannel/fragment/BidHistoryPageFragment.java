/*
 * Shows the user's rising-auction bid history, or the auctions they have won when the
 * "AuctionsWon" argument is true, in a RecyclerView inside a NavigationFragment parent.
 * handlePassedData reads the arguments into isAuctionWon and shopAllLink, and getAllChildFragment
 * configures the child RisingAuctionsBasicFragment from them. initializeUI builds the adapter and
 * layout manager, then starts a cart request. The cart listener passes the SKUs already in the
 * cart to the adapter, then requests either the bid history or the won auctions, and their results
 * fill mProductList or show the empty view. Adding an item to the bag clears the list and restarts
 * the cart request, so the whole chain reloads.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quarinix.mobile.ecommercereferenceapp.adapter.BidHistoryListAdapter;
import com.quarinix.mobile.ecommercereferenceapp.common.NavigationFragment;
import com.quarinix.mobile.ecommercereferenceapp.model.BidHistoryProductModel;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quarinix.mobile.ecommercereferenceapp.util.Preferences;
import com.quarinix.mobile.ecommercereferenceapp.util.SpacesItemDecoration;
import com.quarinix.mobile.ecommercereferenceapp.util.ViewUtil;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.activity.MainActivity;
import com.quavavel.mobile.thejewelrychannel.api.AccountAPI;
import com.quavavel.mobile.thejewelrychannel.api.CartAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.listener.CartResponseListener;
import com.quavavel.mobile.thejewelrychannel.model.request.AddToCartRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.response.AddToCartResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.AuctionWonResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.BidHistoryResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.CartResponseModel;
import com.quavavel.mobile.thejewelrychannel.util.Constants;
import com.quavavel.mobile.vglomnichannel.fragment.RisingAuctionsBasicFragment;
import com.quavavel.mobile.vglomnichannel.listener.RisingAuctionBasicFragmentListener;
import com.quavavel.mobile.vglomnichannel.model.ErrorModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the adapter's row listener, the rising-auction header's button listener and the click
 * handler for the help button.
 */
public class BidHistoryPageFragment extends BaseFragment implements BidHistoryListAdapter.BidHistoryListListener, RisingAuctionBasicFragmentListener, View.OnClickListener {
    private String shopAllLink;
    private LinearLayoutManager mLinearLayoutManager;
    private GridLayoutManager mGridLayoutManager;
    private LinearLayout emptyListBidHistory;
    private RecyclerView mListView;
    private TextView fragmentTitlePage;
    private TextView auctionHelpButton;
    private TextView noFoundText;
    private TextView manageAuctionsDropdown;
    private LinearLayout manageAuctionsOptions;
    private Button startBiddingButton;
    private List<BidHistoryProductModel> mProductList;
    private BidHistoryListAdapter mAdapter;
    private SpacesItemDecoration spacesItemDecoration;
    private NavigationFragment parentFragment;
    private Map<Integer, BidHistoryProductModel> mItemSelectedList;
    private RisingAuctionsBasicFragment risingAuctionsBasicFragment;
    /**
     * Compared case-insensitively in onProductItemClicked, so only rows with this status open the
     * product details page.
     */
    public static final String BID_STATUS_WON = "WON";
    /**
     * Spacing value for the item decoration, which showGridMode adds only in tablet grid mode.
     */
    public static final int SPACE_DECORATION_ITEM = 0;
    public static final String SHOP_ALL_TITLE_HEADER = "SHOP ALL AUCTION";

    /**
     * Set in onDetach; the cart callbacks and showNoBidHistory return early when it is set, so a
     * late response does not touch views or resources.
     */
    private boolean isDetach = false;
    /**
     * Public flag that the list responses reset to false after a success-code reply.
     */
    public boolean isLoadingMoreData = false;
    /**
     * Defaults to false when the fragment has no arguments, which selects bid-history mode.
     */
    private boolean isAuctionWon;

    /**
     * Both the success and the failure callback go on to load the list, so the list request always
     * runs after the cart request has finished, whatever its outcome.
     */
    private CartResponseListener cartResponseListener = new CartResponseListener() {
        @Override
        public void onGetCartResponseReceived(CartResponseModel cartObject) {
            if (!isDetach) {
                List<String> skuProductCartList = new ArrayList<>();

                // With no cart information the adapter receives no SKU list, but the list request
                // below still runs.
                if (cartObject.getGetCartInformation() != null) {
                    for (int i = 0; i < cartObject.getGetCartInformation().getProducts().size(); i++)
                        skuProductCartList.add(cartObject.getGetCartInformation().getProducts().get(i).getSku());

                    // The SKUs are collected even when the response carries an error; they reach
                    // the adapter only when it has none.
                    if (cartObject.getError() == null) {
                        mAdapter.setSkuProductListInCart(skuProductCartList);
                    }
                }
                // The title and the adapter's won mode are set here, on every cart response,
                // because this is the point where the list request is chosen.
                if (isAuctionWon) {
                    fragmentTitlePage.setText(getString(R.string.auctions_won_title));
                    mAdapter.setAuctionWon(true);
                    startRequestAuctionWon();
                }
                else startRequestBidHistory();
            }
        }

        @Override
        public void onGetCartFailed() {
            // The failure path skips the SKU marking and keeps only the mode switch and the list
            // request.
            if (isDetach) return;
            if (isAuctionWon) {
                fragmentTitlePage.setText(getString(R.string.auctions_won_title));
                mAdapter.setAuctionWon(true);
                startRequestAuctionWon();
            } else startRequestBidHistory();
        }
    };

    @Override
    protected void initializeUI(View mView) {
        fragmentTitlePage = (TextView) mView.findViewById(R.id.bid_history_title);
        auctionHelpButton = (TextView) mView.findViewById(R.id.auction_help_button);
        mListView = (RecyclerView) mView.findViewById(R.id.bid_history_list);
        manageAuctionsDropdown = (TextView) mView.findViewById(R.id.manage_auction_dropdown);
        manageAuctionsOptions = (LinearLayout) mView.findViewById(R.id.manage_auctions_content);
        emptyListBidHistory = (LinearLayout) mView.findViewById(R.id.empty_bid_history_container);
        noFoundText = (TextView) mView.findViewById(R.id.no_found_item);
        startBiddingButton = (Button) mView.findViewById(R.id.start_bidding_button);

        spacesItemDecoration = new SpacesItemDecoration(SPACE_DECORATION_ITEM);
        // Requires the parent to be a NavigationFragment; every page change in this class goes
        // through its pushFragment.
        parentFragment = (NavigationFragment) getParentFragment();
        mProductList = new ArrayList<>();
        mItemSelectedList = new HashMap<>();
        mAdapter = new BidHistoryListAdapter(getActivity());
        mAdapter.setBidHistoryListListener(this);
        mAdapter.setDisplayTimer(true);

        // Tablets get a three-column vertical grid; phones get a vertical single-column list.
        // mGridLayoutManager must exist before showGridMode, which installs it.
        if(isTablet()){
            mGridLayoutManager = new GridLayoutManager(getActivity(), 3);
            mGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            showGridMode(R.layout.tjc_bid_history_grid_item);
            mListView.setLayoutManager(mGridLayoutManager);
        } else {
            mLinearLayoutManager = new LinearLayoutManager(getActivity());
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mListView.setLayoutManager(mLinearLayoutManager);
        }
        mListView.setAdapter(mAdapter);
        setTitle(getResources().getString(R.string.rising_auction_general_title));

        // Starts the cart → list request chain described in the listener above.
        startCartRequest();
    }

    /**
     * Each tap toggles the options panel: a GONE panel expands, and a panel in any other
     * visibility collapses, with the arrow icon switched to match.
     */
    public void bindDropdown(final TextView labelDropdown, final LinearLayout contentDropdown) {
        labelDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentDropdown.getVisibility() == View.GONE) {
                    manageAuctionsDropdown.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.purple_arrow_expanded, 0);
                    ViewUtil.expand(contentDropdown, null);
                }
                else {
                    manageAuctionsDropdown.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.purple_arrow_colapsed, 0);
                    ViewUtil.collapse(contentDropdown, null);
                }
            }
        });

        // Opens the full auction product list using shopAllLink, which is null when the fragment
        // got no arguments.
        startBiddingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AuctionProductListPageFragment auctionProductListPageFragment = new AuctionProductListPageFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("ProductListPageData", shopAllLink);
                bundle.putString("ProductListPageDataTitle", SHOP_ALL_TITLE_HEADER);
                auctionProductListPageFragment.setArguments(bundle);
                parentFragment.pushFragment(auctionProductListPageFragment, "ProductDetailsFragment", true);
            }
        });
    }

    /**
     * Bundle.getBoolean returns false for a missing key, so arguments without "AuctionsWon" still
     * mean bid-history mode.
     */
    private void handlePassedData() {
        Bundle bundle = getArguments();
        if (bundle != null){
            isAuctionWon = bundle.getBoolean("AuctionsWon");
            shopAllLink = bundle.getString("shopAllLink");
        }
    }

    @Override
    protected void bindEvents() {
        bindDropdown(manageAuctionsDropdown, manageAuctionsOptions);
        auctionHelpButton.setOnClickListener(this);
    }

    /**
     * The header buttons map onto goToPage tags; the shop-all, pay-now, featured and premium
     * buttons do nothing on this page.
     */
    @Override
    public void onWatchListButtonClicked(RisingAuctionsBasicFragment fragment) {
        goToPage("watchListPageFragment");
    }

    @Override
    public void onShopAllOnlineButtonClicked(RisingAuctionsBasicFragment fragment) {

    }

    @Override
    public void onBidHistoryButtonClicked(RisingAuctionsBasicFragment fragment) {
        goToPage("BidHistoryFragment");
    }

    @Override
    public void oAutoPayButtonClicked(RisingAuctionsBasicFragment fragment) {
        goToPage("AuctionWonFragment");
    }

    @Override
    public void onPayNowButtonClicked(RisingAuctionsBasicFragment fragment) {

    }

    @Override
    public void onPersonalFavoriteButtonClicked(RisingAuctionsBasicFragment fragment) {
        goToPage("personalFavoritesPageFragment");
    }

    @Override
    public void onFeaturedAuctionButtonClicked(RisingAuctionsBasicFragment fragment) {

    }

    @Override
    public void onPremiumAuctionButtonClicked(RisingAuctionsBasicFragment fragment) {

    }

    /**
     * Tags match case-insensitively and unknown tags do nothing. For example, "AuctionWonFragment"
     * pushes a new BidHistoryPageFragment with AuctionsWon=true and the current shopAllLink, while
     * "BidHistoryFragment" pushes one without arguments; both use the tag "BidHistoryFragment".
     * The favorites tag works the same way for WatchFavoritePageFragment.
     */
    private void goToPage(String pageTag) {
        if (pageTag.equalsIgnoreCase("BidHistoryFragment") || pageTag.equalsIgnoreCase("AuctionWonFragment")) {
            BidHistoryPageFragment bidHistoryPageFragment = new BidHistoryPageFragment();
            if (pageTag.equalsIgnoreCase("AuctionWonFragment")) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("AuctionsWon", true);
                bundle.putString("shopAllLink", shopAllLink);
                bidHistoryPageFragment.setArguments(bundle);
            }
            parentFragment.pushFragment(bidHistoryPageFragment, "BidHistoryFragment", true);
        } else if (pageTag.equalsIgnoreCase("watchListPageFragment") || pageTag.equalsIgnoreCase("personalFavoritesPageFragment")) {
            WatchFavoritePageFragment watchFavoritePageFragment = new WatchFavoritePageFragment();
            if (pageTag.equalsIgnoreCase("personalFavoritesPageFragment")) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("personalFavorite", true);
                bundle.putString("shopAllLink", shopAllLink);
                watchFavoritePageFragment.setArguments(bundle);
            }
            parentFragment.pushFragment(watchFavoritePageFragment, "watchListPageFragment", true);
        }
    }

    /**
     * The position indexes mProductList, the same list the adapter was given in setProductList.
     */
    @Override
    public void onProductItemClicked(int position) {
        if(mProductList.get(position).getBidStatus().equalsIgnoreCase(BID_STATUS_WON)) {
            ProductDetailsPageFragment productDetailsPageFragment = new ProductDetailsPageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ProductDetailPageData", mProductList.get(position).getSku());
            bundle.putInt("productListPageDataMode", ProductDetailsPageFragment.RA_MODE);
            bundle.putBoolean("ProductListPageChangeColorTimer", true);
            productDetailsPageFragment.setArguments(bundle);
            parentFragment.pushFragment(productDetailsPageFragment, "ProductDetailsFragment", true);
        }
    }

    /**
     * Adds one unit of the row's SKU to the cart. The call is stored under "addToCartAPI" in the
     * activity's running-request map, which is also the key given to CommonCallback.
     */
    @Override
    public void onAddToBagClicked(int position) {
        BidHistoryProductModel productItemData = mProductList.get(position);
        final AddToCartRequestModel addToCartRequestModel = new AddToCartRequestModel();
        addToCartRequestModel.setProductId(productItemData.getSku());
        addToCartRequestModel.setQuantity(1);

        Call<AddToCartResponseModel> addToCartRequest = RESTClientAPI.getHTTPSClient().create(CartAPI.class).addToCart(addToCartRequestModel);
        getBaseActivity().showProgressDialog();
        getBaseActivity().getCurrentRunningRequest().put("addToCartAPI", addToCartRequest);
        addToCartRequest.enqueue(new CommonCallback<AddToCartResponseModel>(null, "addToCartAPI", getBaseActivity()) {
            @Override
            protected void onSuccess(Call<AddToCartResponseModel> call, Response<AddToCartResponseModel> response) {
                // Only a success status code is handled here; any other code gets no handling in
                // this method.
                if (response.code() == Constants.STATUS_CODE_SUCCESS) {
                    AddToCartResponseModel addToCartResponse = response.body();
                    if (addToCartResponse.getError() != null)
                        BidHistoryPageFragment.this.handleError(addToCartResponse.getError());
                    else {
                        LayoutInflater inflater = LayoutInflater.from(getActivity());
                        View layout = inflater.inflate(R.layout.custom_toast_layout,
                                null);

                        Toast toast = new Toast(getActivity());

                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                        // The cart id comes from the "cartId" response header and is saved to
                        // preferences under the same key.
                        String cartID = response.headers().get("cartId");

                        // Write the cart ID
                        Preferences.getPreferenceEditor().putString("cartId", cartID).apply();

                        // refresh list item
                        reFreshProductList();
                        // The list must be cleared first because setProductList appends;
                        // restarting the cart request then refreshes the in-cart markers and
                        // reloads the rows.
                        startCartRequest();

                    }
                }
            }
        });
    }

    @Override
    public void onItemSelected(int position, boolean isActive) {

    }

    /**
     * handlePassedData must run before getAllChildFragment, because the active header button
     * depends on isAuctionWon.
     */
    @Override
   protected void onViewCreate(View view) {
        super.onViewCreate(view);
        handlePassedData();
        getAllChildFragment();

    }

    public void getAllChildFragment() {

        // The child fragment must be declared in this layout with this id, or the configuration
        // below fails.
        risingAuctionsBasicFragment = (RisingAuctionsBasicFragment) getChildFragmentManager().findFragmentById(R.id.rising_auctions_basic_fragment);
        risingAuctionsBasicFragment.setCustomLayout(isTablet() ? R.layout.tjc_rising_auction_page_alternative : R.layout.tjc_rising_auction_page);
        risingAuctionsBasicFragment.setRisingAuctionBasicFragmentListener(this);
        risingAuctionsBasicFragment.setAdditionalButton(false);
        // Highlights the won-auctions button or the bid-history button to match the current mode.
        if (isAuctionWon) risingAuctionsBasicFragment.setActiveButton(getString(R.string.rising_auction_auction_won));
        else risingAuctionsBasicFragment.setActiveButton(getString(R.string.rising_auction_bid_history));
    }

    // GET BID HISTORY -------------------------------------------------
    public void startRequestBidHistory() {
        // Offline, only the no-connection dialog is shown and no request is made.
        if (NetworkManager.isInternetAvailable(getActivity())) {
            getBaseActivity().showProgressDialog();
            Call<BidHistoryResponseModel> bidHistoryRequest = RESTClientAPI.getHTTPSClient().create(AccountAPI.class).getBidHistory();
            getBaseActivity().getCurrentRunningRequest().put("bidHistoryApi", bidHistoryRequest);

            bidHistoryRequest.enqueue(new CommonCallback<BidHistoryResponseModel>(null, "bidHistoryApi", getBaseActivity()) {
                @Override
                protected void onSuccess(Call<BidHistoryResponseModel> call, Response<BidHistoryResponseModel> response) {
                    // Within a success code, an error body goes to handleError, an empty list
                    // shows the empty view, and anything else is appended to the rows.
                    if (response.code() == Constants.STATUS_CODE_SUCCESS) {
                        BidHistoryResponseModel bidHistoryResponse = response.body();
                        if (bidHistoryResponse.getError() != null)
                            BidHistoryPageFragment.this.handleError(bidHistoryResponse.getError());
                        else if (bidHistoryResponse.getBidHistory().isEmpty())
                            showNoBidHistory();
                        else
                            setProductList(bidHistoryResponse.getBidHistory());
                        // The loading flag is reset only on the success-code path; a non-success
                        // code shows the server error dialog instead.
                        setLoadingMoreData(false);
                    } else BidHistoryPageFragment.this.getBaseActivity().showServerErrorDialog(null);
                }
            });
        } else {
            getBaseActivity().showNoInternetConnectionDialog();
        }
    }

    /**
     * Mirrors startRequestBidHistory for won auctions.
     */
    public void startRequestAuctionWon() {
        if (NetworkManager.isInternetAvailable(getActivity())) {
            getBaseActivity().showProgressDialog();
            Call<AuctionWonResponseModel> auctionWonRequest = RESTClientAPI.getHTTPSClient().create(AccountAPI.class).getAuctionWon();
            getBaseActivity().getCurrentRunningRequest().put("auctionWonApi", auctionWonRequest);

            auctionWonRequest.enqueue(new CommonCallback<AuctionWonResponseModel>(null, "auctionWonApi", getBaseActivity()) {
                @Override
                protected void onSuccess(Call<AuctionWonResponseModel> call, Response<AuctionWonResponseModel> response) {
                    if (response.code() == Constants.STATUS_CODE_SUCCESS) {
                        AuctionWonResponseModel auctionWonResponse = response.body();
                        // Unlike bid history, an error body here shows the empty view instead of
                        // an error dialog, and an empty list goes to setProductList, not to the
                        // empty view.
                        if (auctionWonResponse.getError() != null)
                            showNoBidHistory();
                        else
                            setProductList(auctionWonResponse.getAuctionWon());
                        setLoadingMoreData(false);
                    } else BidHistoryPageFragment.this.getBaseActivity().showServerErrorDialog(null);
                }
            });
        } else {
            getBaseActivity().showNoInternetConnectionDialog();
        }
    }


    /**
     * Appends to the existing rows rather than replacing them; callers reloading the page must
     * call reFreshProductList first, or rows would be duplicated. The adapter is handed the same
     * list object.
     */
    public void setProductList(List<BidHistoryProductModel> productList) {
        mProductList.addAll(productList);
        mAdapter.setProductsData(mProductList);
    }

    /**
     * Does not notify the adapter itself; the next setProductList call hands the list over again.
     */
    public void reFreshProductList() {
        mProductList.clear();
        mItemSelectedList.clear();
    }

    /**
     * Swaps the list for the empty-state container, with a message that matches the current mode.
     */
    public void showNoBidHistory() {
        if (isDetach) return;
        emptyListBidHistory.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
        if(isAuctionWon) noFoundText.setText(getString(R.string.auction_won_not_found_item_text));
        else noFoundText.setText(getString(R.string.bid_history_not_found_item_text));
    }

    public void setLoadingMoreData(boolean value) {
        isLoadingMoreData = value;
    }

    /**
     * Error code "M1005" (any case) gets the generic server error dialog; every other code shows
     * the server's own message.
     */
    private void handleError(ErrorModel error) {
        if (error.getCode().equalsIgnoreCase("M1005"))
            getBaseActivity().showServerErrorDialog(null);
        else
            getBaseActivity().showServerErrorDialog(null, error.getMessage());

    }

    @Override
    public void onClick(View view) {
        // Only the help button is handled; it opens a static page whose link is built from
        // Constants.SERVER plus a fixed search-content path.
        if (view.getId() == R.id.auction_help_button) {
            CustomStaticPageFragment static_page = new CustomStaticPageFragment();
            Bundle bundleStatic = new Bundle();
            bundleStatic.putString("staticLinkData", Constants.SERVER + "s/STORE/searchcontent?cid=risingauction-help");
            bundleStatic.putString("staticTitleData", getResources().getString(R.string.auction_help_title_page));
            static_page.setArguments(bundleStatic);
            parentFragment.pushFragment(static_page, "AuctionHelpPageFragment", true);
        }
    }

    @Override
    public void onDetach() {
        // Set before super.onDetach so that callbacks arriving from here on see it.
        isDetach = true;
        super.onDetach();
    }

    @Override
    public void onPayNowClicked(int position) {

    }

    /**
     * Requires the host activity to be MainActivity; the response arrives in cartResponseListener.
     */
    public void startCartRequest() {
        getBaseActivity().showProgressDialog();
        ((MainActivity) getActivity()).startRequestShoppingCart(cartResponseListener);
    }

    /**
     * Each call adds another item decoration, so this must run once per view; mGridLayoutManager
     * must already be built.
     */
    public void showGridMode(int gridLayout) {
        mListView.addItemDecoration(spacesItemDecoration);
        mListView.setLayoutManager(mGridLayoutManager);
        mAdapter.changeLayout(gridLayout);
        mAdapter.setGridMode(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.bid_history_page;
    }

    @Override
    protected boolean isShowBackButton() {
        return true;
    }
}
