/*
 * Builds the rising-auctions screen from two child fragments: a category list and a panel of
 * auction buttons. If this instance holds no categories yet, initializeUI requests them over the
 * network. The shop-all, premium and featured entries in the response become targets of the
 * panel's buttons, and the other entries fill the list. The full response is saved in LocalStorage
 * with a timestamp. Tapping a category pushes a subcategory list or an auction product list
 * through the fragment tagged BidNowTab. Account buttons need a signed-in user; otherwise the
 * target page waits in targetPage and onActivityResult opens it after a successful login.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.quarinix.mobile.ecommercereferenceapp.fragment.CategoryListFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.CategoryListFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.CategoryMenuItemModel;
import com.quarinix.mobile.ecommercereferenceapp.model.CategoryMenuModel;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quarinix.mobile.ecommercereferenceapp.view.PopupDialog;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.api.RisingAuctionsAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.model.response.AuctionCartInformationModel;
import com.quavavel.mobile.thejewelrychannel.model.response.CategoryListResponseModel;
import com.quavavel.mobile.thejewelrychannel.util.LocalStorage;
import com.quavavel.mobile.vglomnichannel.fragment.RisingAuctionsBasicFragment;
import com.quavavel.mobile.vglomnichannel.listener.RisingAuctionBasicFragmentListener;
import com.quavavel.mobile.vglomnichannel.model.ErrorModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RisingAuctionsPageFragment extends BaseFragment implements CategoryListFragmentListener, RisingAuctionBasicFragmentListener {
    private CategoryListFragment categoryListFragment;
    /**
     * Set whenever a response arrives; while it is non-null, initializeUI skips the request, for
     * example when the view is rebuilt on the same fragment instance.
     */
    private CategoryListResponseModel categoryListResponseModel;
    private DashboardBidFragment parentFragment;
    private RisingAuctionsBasicFragment risingAuctionsBasicFragment;
    /**
     * Null until the categories load. When several entries share a name, the last one found is
     * kept, and while null the matching button does nothing.
     */
    private CategoryMenuItemModel shopAll;
    private CategoryMenuItemModel premiumAuction;
    private CategoryMenuItemModel featureAuction;
    private FragmentManager fragmentManager;
    private boolean isAuthenticated;
    /**
     * The page waiting for sign-in; empty when nothing is pending.
     */
    String targetPage = "";

    @Override
    protected int getLayout() {
        return R.layout.fragment_rising_auctions_page;
    }

    @Override
    protected void initializeUI(View rootView) {
        super.initializeUI(rootView);

        fragmentManager = getActivity().getSupportFragmentManager();
        // Every push in this class goes through this tab fragment, so it must exist under the
        // BidNowTab tag.
        parentFragment = (DashboardBidFragment) fragmentManager.findFragmentByTag("BidNowTab");

        // The category list is looked up by its layout id in the child fragment manager and gets
        // this fragment as its listener.
        categoryListFragment = (CategoryListFragment)
                getChildFragmentManager().findFragmentById(R.id.category_list_fragment);
        categoryListFragment.setShowHeaderFooterLine();
        categoryListFragment.setCategoryListFragmentListener(this);

        if (categoryListResponseModel == null) {
            startRequestCategories();
        }

        setTitle(getResources().getString(R.string.rising_auction_title));
        showLogo(false);
    }

    public void processAuctionCartResponse(AuctionCartInformationModel model) {
        // The count changes only when the cart holds products; a null or empty product list leaves
        // the panel's earlier count in place. getOrderSummary must then be non-null.
        if (model.getProducts() != null && !model.getProducts().isEmpty()) {
            int totalProduct = model.getOrderSummary().getTotalProduct();
            risingAuctionsBasicFragment.setTotalProduct(totalProduct);
        }
    }

    public void startRequestCategories() {
        if (NetworkManager.isInternetAvailable(getActivity())) {
            // The call is stored under the key risingAuctionCategory in the activity's
            // running-request map before it is enqueued, and CommonCallback receives the same key.
            Call<CategoryListResponseModel> categoriesCall = RESTClientAPI.getHTTPSClient().create(RisingAuctionsAPI.class).getRACategories();

            getBaseActivity().showProgressDialog();
            getBaseActivity().getCurrentRunningRequest().put("risingAuctionCategory", categoriesCall);
            categoriesCall.enqueue(new CommonCallback<CategoryListResponseModel>(null, "risingAuctionCategory", getBaseActivity()) {
                @Override
                public void onSuccess(Call<CategoryListResponseModel> call, Response<CategoryListResponseModel> response) {
                    // The dialog closes before the body is checked, so it closes on the error path
                    // as well as on success.
                    getBaseActivity().dismissProgressDialog();

                    // The response is kept in the field even when it carries an error, so a later
                    // initializeUI on this instance does not request again.
                    categoryListResponseModel = response.body();
                    if (categoryListResponseModel.getError() != null) {
                        handleError(categoryListResponseModel.getError());
                    } else {
                        processCategoriesResponse(categoryListResponseModel);
                    }
                }
            });
        } else {
            // Offline, only the dialog's left button acts: it reruns the whole method, which
            // checks the connection again and may show the dialog once more.
            getBaseActivity().showNoInternetConnectionDialog(new PopupDialog.PopupDialogListener() {
                @Override
                public void onDismissDialog() {
                }
                @Override
                public void onRightButtonClicked() {
                }
                @Override
                public void onLeftButtonClicked() {
                    startRequestCategories();
                }
                @Override
                public void onCloseButtonClicked() {
                }
            });
        }
    }


    private void handleError(ErrorModel error) {
        // Code M1005, in any case, shows the generic server error; any other code shows the
        // message sent by the server.
        if (error.getCode().equalsIgnoreCase("M1005")) {
            getBaseActivity().showServerErrorDialog(null);
        } else {
            getBaseActivity().showServerErrorDialog(null, error.getMessage());
        }
    }

    private void processCategoriesResponse(CategoryListResponseModel response) {
        // A null or empty category list is treated as a server error, and nothing is stored.
        if (response.getProductCategoriesInformation() != null && !response.getProductCategoriesInformation().isEmpty()) {
            CategoryMenuModel model = new CategoryMenuModel();

            model.setCategories(response.getProductCategoriesInformation());
            CategoryMenuModel updatedCategories = new CategoryMenuModel();
            List<CategoryMenuItemModel> tempCategories = new ArrayList<>();

            // Shop all, premium and featured auctions get their own buttons instead of list entries
            for (int i = 0; i < model.getCategories().size(); i++) {
                CategoryMenuItemModel categoryMenuItemModel = model.getCategories().get(i);
                // Names are compared with string resources, ignoring case, so the match follows
                // the texts of the current locale.
                if (categoryMenuItemModel.getName().equalsIgnoreCase(getString(R.string.rising_auction_shop_all_text))) {
                    shopAll = model.getCategories().get(i);
                } else if (categoryMenuItemModel.getName().equalsIgnoreCase(getString(R.string.rising_auction_premium_auction_text))) {
                    premiumAuction = model.getCategories().get(i);
                } else if (categoryMenuItemModel.getName().equalsIgnoreCase(getString(R.string.rising_auction_featured_auction_text))) {
                    featureAuction = model.getCategories().get(i);
                } else {
                    tempCategories.add(categoryMenuItemModel);
                }
            }

            // Walks every top-level category, the three special entries included.
            for (int i = 0; i < model.getCategories().size(); i++) {
                checkSubcategories(model.getCategories().get(i),
                        model.getCategories().get(i).getSubcategories());
            }

            // The list shows only the remaining categories, through a fresh CategoryMenuModel.
            updatedCategories.setCategories(tempCategories);
            categoryListFragment.setCategoryMenuModel(updatedCategories);
            // The whole response, special entries included, is stored along with the current time
            // in milliseconds.
            LocalStorage.saveCategoryList(response);
            LocalStorage.saveCategoryListTimeLimit(new Date().getTime());
        } else {
            getBaseActivity().showServerErrorDialog(null);
        }
    }

    // Walks the subcategory tree recursively
    public void checkSubcategories(CategoryMenuItemModel categoryMenuItemModel, List<CategoryMenuItemModel> subcategories) {
        // A null list ends the recursion at once, and an empty list ends it through the loop.
        if (subcategories == null) {
            return;
        }
        for (int i = 0; i < subcategories.size(); i++) {
            checkSubcategories(subcategories.get(i), subcategories.get(i).getSubcategories());
        }
    }

    @Override
    public void onCategoryItemClicked(CategoryMenuItemModel model) {
        // A category with subcategories opens a subcategory list flagged auctionPage; a null or
        // empty subcategory list opens the product list for the category's link, with its name as
        // the title.
        if (model.getSubcategories() != null && !model.getSubcategories().isEmpty()) {
            SubCategoryListFragment subCategoryListFragment = new SubCategoryListFragment();


            Bundle bundle = new Bundle();
            bundle.putBoolean("auctionPage", true);
            subCategoryListFragment.setCategoryMenuModel(model);
            subCategoryListFragment.setArguments(bundle);
            parentFragment.pushFragment(subCategoryListFragment,
                    "SubCategoryFragment", true);
        } else {
            AuctionProductListPageFragment productListPageFragment = new AuctionProductListPageFragment();

            Bundle bundle = new Bundle();
            // The link goes in through putSerializable, and the name through putString.
            bundle.putSerializable("ProductListPageData", model.getLink());
            bundle.putString("ProductListPageDataTitle", model.getName());

            productListPageFragment.setArguments(bundle);
            parentFragment.pushFragment(productListPageFragment,
                    "ProductDetailsFragment", true);
        }
    }

    @Override
    public void onWatchListButtonClicked(RisingAuctionsBasicFragment fragment) {
        // Like the other account buttons, this goes through goToPage, which first asks for
        // sign-in.
        goToPage("watchListPageFragment");
    }

    @Override
    public void onPayNowButtonClicked(RisingAuctionsBasicFragment fragment) {

    }

    @Override
    public void onBidHistoryButtonClicked(RisingAuctionsBasicFragment fragment) {
        goToPage("BidHistoryFragment");
    }

    @Override
    public void oAutoPayButtonClicked(RisingAuctionsBasicFragment fragment) {
        // Leads to the auctions-won form of the bid history page.
        goToPage("AuctionWonFragment");
    }

    @Override
    public void onPersonalFavoriteButtonClicked(RisingAuctionsBasicFragment fragment) {
        goToPage("personalFavoritesPageFragment");
    }

    @Override
    public void onFeaturedAuctionButtonClicked(RisingAuctionsBasicFragment fragment) {
        // Reuses the category click path, so the featured entry opens a subcategory or product
        // list like any other category.
        if (featureAuction != null) {
            onCategoryItemClicked(featureAuction);
        }
    }

    @Override
    public void onPremiumAuctionButtonClicked(RisingAuctionsBasicFragment fragment) {
        // Does nothing until the categories have loaded with a premium entry.
        if (premiumAuction != null) {
            onCategoryItemClicked(premiumAuction);
        }
    }

    @Override
    public void onShopAllOnlineButtonClicked(RisingAuctionsBasicFragment fragment) {
        // Does nothing until the categories have loaded with a shop-all entry.
        if (shopAll != null) {
            onCategoryItemClicked(shopAll);
        }
    }

    /**
     * Bid history and auctions won share BidHistoryPageFragment and differ only by the
     * "AuctionsWon" flag. Watch list and favorites share WatchFavoritePageFragment and differ by
     * "personalFavorite". Both flagged variants pass shopAll's link, which is null while the
     * categories have not loaded or lack a shop-all entry; the page then opens without it.
     */
    private void goToPage(String targetPage) {
        if (isAuthenticated()) {
            // Target names are matched ignoring case; a name that matches neither branch does
            // nothing, even for a signed-in user.
            if (targetPage.equalsIgnoreCase("BidHistoryFragment") ||
                    targetPage.equalsIgnoreCase("AuctionWonFragment")) {
                BidHistoryPageFragment bidHistoryFragment = new BidHistoryPageFragment();

                if(targetPage.equalsIgnoreCase("AuctionWonFragment")) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("AuctionsWon",true);
                    bundle.putString("shopAllLink",shopAll != null ? shopAll.getLink() : null);
                    bidHistoryFragment.setArguments(bundle);
                }

                // For plain bid history the fragment gets no arguments at all, so the AuctionsWon
                // flag is absent.
                parentFragment.pushFragment(bidHistoryFragment, "BidHistoryFragment", true);

            } else if (targetPage.equalsIgnoreCase("watchListPageFragment") || targetPage.equalsIgnoreCase("personalFavoritesPageFragment")) {
                WatchFavoritePageFragment watchFavoritePageFragment = new WatchFavoritePageFragment();

                if (targetPage.equalsIgnoreCase("personalFavoritesPageFragment")) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("personalFavorite", true);
                    bundle.putString("shopAllLink", shopAll != null ? shopAll.getLink() : null);
                    watchFavoritePageFragment.setArguments(bundle);
                }

                // Both forms are pushed under the watchListPageFragment tag.
                parentFragment.pushFragment(watchFavoritePageFragment, "watchListPageFragment", true);
            }
        } else {
            // Remember the requested page and open it once the user has signed in
            this.targetPage = targetPage;
            // LOGIN_REQUEST_CODE must match the check in onActivityResult.
            goToAuthenticationPage(parentFragment, this, AuthenticationPageFragment.LOGIN_REQUEST_CODE);
        }
    }

    @Override
    protected void onViewCreate(View view) {
        super.onViewCreate(view);

        // Wires the button panel once the view exists; processAuctionCartResponse and the button
        // callbacks depend on the reference set here.
        getAllChildFragment();
    }

    public void getAllChildFragment() {
        risingAuctionsBasicFragment = (RisingAuctionsBasicFragment)
                getChildFragmentManager().findFragmentById(R.id.rising_auctions_basic_fragment);

        // Gives the panel this app's layout, this fragment as its listener and the extra-button
        // option.
        risingAuctionsBasicFragment.setCustomLayout(R.layout.tjc_rising_auction_page);
        risingAuctionsBasicFragment.setRisingAuctionBasicFragmentListener(this);
        risingAuctionsBasicFragment.setAdditionalButton(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful login opens the stored page; any other result keeps targetPage, so a
        // later successful login still opens it.
        if (requestCode == AuthenticationPageFragment.LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            goToPage(targetPage);
            // Cleared after the replay, so a later login result opens nothing, because an empty
            // name matches no branch in goToPage.
            targetPage = "";
        }
    }
}
