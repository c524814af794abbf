/*
 * Loads closed-auction products from the server and shows them in the embedded
 * HomeMissedAuctionFragment carousel, hiding the whole section when the list is empty.
 * initializeUI finds the child carousel and hides the layout, and bindEvents registers this
 * fragment as the carousel's listener; both must run before startRequestClosedAuctionsCarousel
 * delivers results. A successful response is mapped from ProductModel entries to
 * MissedAuctionProductModel entries and handed to setProductList. View-all taps from the carousel
 * set Constants.isFromHomepage and switch the main activity's tab host to tab 0, or clear that
 * tab's back stack if it is already selected.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.LinearLayout;

import com.quarinix.mobile.ecommercereferenceapp.common.NavigationFragment;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.activity.MainActivity;
import com.quavavel.mobile.thejewelrychannel.api.LiveTVAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.listener.HomeMissedAuctionListFragmentListener;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductInfoModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductListResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductModel;
import com.quavavel.mobile.thejewelrychannel.model.uimodel.MissedAuctionProductListModel;
import com.quavavel.mobile.thejewelrychannel.model.uimodel.MissedAuctionProductModel;
import com.quavavel.mobile.thejewelrychannel.util.Constants;
import com.quavavel.mobile.vglomnichannel.model.ErrorModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class HomeMissedAuctionPageFragment extends BaseFragment implements HomeMissedAuctionListFragmentListener {

    private DashboardHomeFragment parentFragment;
    private HomeMissedAuctionFragment homeMissedAuctionFragment;
    private LinearLayout homeMissedAuctionLayout;
    /**
     * Set to true in onDetach once the fragment leaves its activity.
     */
    boolean isDetach = false;
    @Override
    protected void initializeUI(View view) {
        // Without an activity, the method returns early and every field stays null.
        if (getActivity() == null) {
            return;
        }
        // Finds the dashboard fragment by its "HomeTab" tag in the activity's fragment manager.
        // The cast throws ClassCastException if that tag belongs to a fragment of another type.
        parentFragment = (DashboardHomeFragment) getActivity().getSupportFragmentManager().findFragmentByTag("HomeTab");
        // The carousel is a child fragment declared in this fragment's layout, so it is looked up
        // through the child fragment manager.
        homeMissedAuctionFragment = (HomeMissedAuctionFragment) getChildFragmentManager().findFragmentById(R.id.homeMissedAuctionFragment);
        homeMissedAuctionLayout = (LinearLayout) view.findViewById(R.id.homeMissedAuctionLayout);
        // The section stays hidden until a response yields at least one product.
        homeMissedAuctionLayout.setVisibility(View.GONE);

    }

    @Override
    public void onDetach() {
        isDetach = true;
        super.onDetach();
    }

    @Override
    protected void bindEvents() {
        homeMissedAuctionFragment.setEditableCartFragmentListener(this);
    }

    /**
     * When offline, this shows the no-connection dialog and sends no request.
     */
    public void startRequestClosedAuctionsCarousel() {
        if (NetworkManager.isInternetAvailable(getActivity())) {
            Call<ProductListResponseModel> mClosedAuctionCall = RESTClientAPI.getHTTPSClient().create(LiveTVAPI.class).getClosedAuctionsCarousel();
            // The call is stored under "closedauctionscarousel" in the activity's running-request
            // map, the same key given to CommonCallback below.
            getBaseActivity().getCurrentRunningRequest().put("closedauctionscarousel", mClosedAuctionCall);
            CommonCallback<ProductListResponseModel> mCommonCallback = new CommonCallback<ProductListResponseModel>(this, "closedauctionscarousel", getBaseActivity()) {
                @Override
                public void onSuccess(Call<ProductListResponseModel> call, Response<ProductListResponseModel> response) {
                    // Only the success status with no error in the body is processed. Any other
                    // status, or a body that carries an error, leaves the section as it was.
                    if (response.code() == Constants.STATUS_CODE_SUCCESS) {
                        ProductListResponseModel productResponse = response.body();
                        if (productResponse.getError() == null) {
                            processClosedAuctionResponse(productResponse);
                        }
                    }
                }
            };
            mClosedAuctionCall.enqueue(mCommonCallback);
        } else {
            getBaseActivity().showNoInternetConnectionDialog();
        }
    }

    /**
     * If the product list information is null, visibility is left unchanged. Each product copies
     * its name, end price, images, SKU and auction code. For example, 3 products produce 3 models
     * and make the layout visible, while 0 products hide it.
     */
    private void processClosedAuctionResponse(ProductListResponseModel productResponse) {
        if (productResponse.getProductListInformation() != null) {
            ArrayList<MissedAuctionProductModel> categoryProductModels = new ArrayList<MissedAuctionProductModel>();
            for (ProductModel productModel : productResponse.getProductListInformation().getProducts()) {
                ProductInfoModel productInfoModel = productModel.getProductInfo();
                MissedAuctionProductModel catProdModel = new MissedAuctionProductModel();
                catProdModel.setName(productInfoModel.getName());
                catProdModel.setEndPrice(productInfoModel.getEndPrice());
                catProdModel.setImage(productInfoModel.getImages());
                catProdModel.setSkuId(productInfoModel.getSku());
                catProdModel.setAuctionCode(productInfoModel.getAuctionCode());
                categoryProductModels.add(catProdModel);
            }
            if (categoryProductModels.size() > 0) {
                homeMissedAuctionLayout.setVisibility(View.VISIBLE);
                MissedAuctionProductListModel missedAuctionProductModel = new MissedAuctionProductListModel();
                missedAuctionProductModel.setProducts(categoryProductModels);
                homeMissedAuctionFragment.setProductList(missedAuctionProductModel);
            } else {
                homeMissedAuctionLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * The code "M1005" is matched case-insensitively and gets the generic server-error dialog. Any
     * other code shows the dialog with the server's own message.
     */
    private void handleError(ErrorModel errorEntity) {
        if (errorEntity.getCode().equalsIgnoreCase("M1005")) {
            getBaseActivity().showServerErrorDialog(this);
        } else {
            getBaseActivity().showServerErrorDialog(this, errorEntity.getMessage());
        }
    }

    @Override
    public void onViewAllClicked() {
        // Sets the shared static flag before switching to tab 0.
        Constants.isFromHomepage = true;
        navigateBottom(0);
    }

    /**
     * If index is not the current tab, that tab is selected. Otherwise the current tab's child
     * back stack is cleared, but only when it holds entries. For example, on tab 2,
     * navigateBottom(0) switches to tab 0; on tab 0 with two pages pushed, it clears those pages.
     */
    public void navigateBottom(int index) {
        if (getActivity() == null) {
            return;
        }

        // Requires the host activity to be MainActivity; the cast fails for any other activity.
        FragmentTabHost mTabHost = ((MainActivity) getActivity()).mTabHost;

        String dashboardTag = mTabHost.getCurrentTabTag();
        if (mTabHost.getCurrentTab() != index) {
            mTabHost.setCurrentTab(index);
        } else {
            // The current tab's fragment is found by its tab tag and must be a NavigationFragment.
            NavigationFragment fragment = (NavigationFragment) getActivity().getSupportFragmentManager().findFragmentByTag(dashboardTag);
            if (fragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
                ((MainActivity) getActivity()).clearAllFragmentStack(dashboardTag);
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home_missed_auction_page;
    }

    /**
     * The toolbar for this page shows the search and cart buttons and hides the back button.
     */
    @Override
    protected boolean isShowSearchButton() {
        return true;
    }

    @Override
    protected boolean isShowBackButton() {
        return false;
    }

    @Override
    protected boolean isShowCartButton() {
        return true;
    }
}
