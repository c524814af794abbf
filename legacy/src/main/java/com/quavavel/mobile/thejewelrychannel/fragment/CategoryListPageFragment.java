/*
 * Shows the shop tab's top-level product categories through a child CategoryListFragment, fetching
 * them from the browse API when the "shopPageTimer" cache timer reports it has finished. A tapped
 * category with no subcategories opens a product list for its link, and one with subcategories
 * opens a SubCategoryListFragment. Both pages are pushed onto the fragment tagged "ShopTab" in the
 * activity's fragment manager, which must be a DashboardShopFragment. startRequestCategories
 * restarts the timer, and processCategoriesResponse hands the result to the child list.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.quarinix.mobile.ecommercereferenceapp.fragment.CategoryListFragment;
import com.quarinix.mobile.ecommercereferenceapp.model.CategoryMenuItemModel;
import com.quarinix.mobile.ecommercereferenceapp.model.CategoryMenuModel;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.api.BrowseAPI;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.listener.CategoryListFragmentListener;
import com.quavavel.mobile.thejewelrychannel.model.response.CategoryListResponseModel;
import com.quavavel.mobile.vglomnichannel.model.ErrorModel;

import retrofit2.Call;
import retrofit2.Response;

public class CategoryListPageFragment extends CategoryListFragmentListener {

    FragmentManager baseFragmentManager;
    CategoryListFragment categoryListFragment;

    @Override
    protected void initializeUI(View mainView) {
        // The activity's manager, not the child manager, is kept because the "ShopTab" navigation
        // fragment is looked up there.
        baseFragmentManager = getActivity().getSupportFragmentManager();
        categoryListFragment = (CategoryListFragment) getChildFragmentManager().findFragmentById(R.id.category_list_fragment);
        categoryListFragment.setShowHeaderFooterLine();
        categoryListFragment.setCategoryListFragmentListener(this);
        // When the timer has not finished, no request is made here.
        boolean timerCategoryFinished = isCacheTimerFinished("shopPageTimer");
        if (timerCategoryFinished) startRequestCategories();
        setTitle(getResources().getString(R.string.category_page));
        showLogo(false);

        //override logo click
        if (getBaseActivity() != null) {
            // Replaces the activity logo's click listener while this page sets up, routing taps to
            // onTJCLogoClick.
            getBaseActivity().getLogo().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getBaseActivity().onTJCLogoClick();
                }
            });
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_category_list_page;
    }

    @Override
    public void onCategoryItemClicked(CategoryMenuItemModel categoryMenuItemModel) {
        // A null or empty subcategory list makes the item a leaf, which opens its product list
        // directly.
        if(categoryMenuItemModel.getSubcategories() == null || categoryMenuItemModel.getSubcategories().isEmpty()) {
            ProductListPageFragment productListPageFragment = new ProductListPageFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("ProductListPageData", categoryMenuItemModel.getLink());
            bundle.putString("ProductListPageDataTitle", categoryMenuItemModel.getName());
            productListPageFragment.setArguments(bundle);
            ((DashboardShopFragment) baseFragmentManager.findFragmentByTag("ShopTab")).pushFragment(productListPageFragment, "ProductDetailsFragment", true);

        } else {
            SubCategoryListFragment subCategoryListFragment = new SubCategoryListFragment();
            subCategoryListFragment.setCategoryMenuModel(categoryMenuItemModel);
            ((DashboardShopFragment) baseFragmentManager.findFragmentByTag("ShopTab")).pushFragment(subCategoryListFragment, "SubCategoryFragment", true);
        }
    }

    /**
     * The timer restarts before the connectivity check, so an offline attempt also resets it.
     */
    public void startRequestCategories() {
        //Create timer
        initCacheTimer("shopPageTimer");
        //Network availability check
        if (NetworkManager.isInternetAvailable(getActivity())) {
            //Create the request and callback
            Call<CategoryListResponseModel> categoryList = RESTClientAPI.getHTTPSClient().create(BrowseAPI.class).getCategories();
            getBaseActivity().showProgressDialog();
            getBaseActivity().getCurrentRunningRequest().put("category", categoryList);
            categoryList.enqueue(new CommonCallback<CategoryListResponseModel>(this , "category",  getBaseActivity()) {
                @Override
                public void onSuccess(Call<CategoryListResponseModel> call, Response<CategoryListResponseModel> response) {
                    // No status-code check is made; the body's error field alone decides between
                    // handleError and processing.
                    CategoryListResponseModel categoryListResponse = response.body();
                    if(categoryListResponse.getError() != null) {
                        CategoryListPageFragment.this.handleError(categoryListResponse.getError());
                    } else processCategoriesResponse(categoryListResponse);
                }
            });
        } else getBaseActivity().showNoInternetConnectionDialog();
    }

    private void processCategoriesResponse(CategoryListResponseModel categoryListResponse) {
        // A missing or empty category list is reported as a server error, and the child list is
        // left unchanged.
        if(categoryListResponse.getProductCategoriesInformation() == null
                || categoryListResponse.getProductCategoriesInformation().isEmpty()){
            getBaseActivity().showServerErrorDialog(this);
        }
        else {
            CategoryMenuModel categoryMenuModel = new CategoryMenuModel();
            categoryMenuModel.setCategories(categoryListResponse.getProductCategoriesInformation());
            categoryListFragment.setCategoryMenuModel(categoryMenuModel);
        }

    }

    /**
     * The left button pops the top page from the shop tab's stack.
     */
    @Override
    public void onLeftButtonClicked() {
        ((DashboardShopFragment) baseFragmentManager.findFragmentByTag("ShopTab")).popFragment();
    }


    /**
     * Code "M1005" (any case) shows the generic server error dialog; other codes show the server's
     * message, with this fragment passed to the dialog.
     */
    private void handleError(ErrorModel error) {
        if (error.getCode().equalsIgnoreCase("M1005"))
            getBaseActivity().showServerErrorDialog(null);
        else
            getBaseActivity().showServerErrorDialog(this, error.getMessage());

    }
}
