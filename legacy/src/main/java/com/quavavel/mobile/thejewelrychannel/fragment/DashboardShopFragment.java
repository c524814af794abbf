/*
 * Hosts the Shop tab and shows a category list as its root page. It can also open pages named in
 * its arguments. initializeUI registers the tab as MainActivity's search listener. If the
 * activity's fragment tagged "ShopTab" has a non-empty child back stack, that stack is cleared
 * first. The tab then reads up to three argument values: a product id, product list params and a
 * search keyword. Each value found pushes its own page onto the back stack. Each getter removes
 * its key after reading, so a later initializeUI on the same arguments won't open the page again.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.quarinix.mobile.ecommercereferenceapp.common.NavigationFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.CategoryListFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.CategoryMenuItemModel;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.activity.MainActivity;
import com.quavavel.mobile.thejewelrychannel.common.BaseActivity;

/**
 * {@link NavigationFragment} implementation.
 */
public class DashboardShopFragment extends NavigationFragment implements CategoryListFragmentListener, MainActivity.SearchListener {

    /**
     * Each of the three fields is set from the arguments in initializeUI. It stays null when the
     * key is absent.
     */
    private String productId;
    private String productListParams;
    private String searchParams;

    @Override
    protected int getLayout() {
        return R.layout.fragment_dashboard_shop;
    }

    @Override
    protected void initializeUI(View view) {
        MainActivity activity = (MainActivity) getActivity();
        activity.setSearchListener(this);
        // The "ShopTab" lookup may return null, and then no clearing happens.
        NavigationFragment shopListFragment = (NavigationFragment) getActivity().getSupportFragmentManager().findFragmentByTag("ShopTab");
        FragmentManager shopListChildFragment = null;
        if (shopListFragment != null) {
            shopListChildFragment = shopListFragment.getChildFragmentManager();
        }
        if (shopListChildFragment != null && shopListChildFragment.getBackStackEntryCount() > 0) {
            activity.clearAllFragmentStack("ShopTab");
        }
        productId = getProductId();
        productListParams = getProductListParams();
        searchParams = getSearchParams();

        // The three checks are independent, and pages are pushed in this order. With all three
        // values present, the search results end up on top, the product list below them and the
        // product details below that.
        if (productId != null) {
            ProductDetailsPageFragment fragment = new ProductDetailsPageFragment();
            Bundle args = new Bundle();
            args.putString("ProductDetailPageData", productId);
            fragment.setArguments(args);
            pushFragment(fragment, "ProductDetailsFragment", true);
        }

        if (productListParams != null) {
            ProductListPageFragment fragment = new ProductListPageFragment();
            Bundle args = new Bundle();
            args.putString("ProductListPageData", productListParams);
            // The list page gets an empty title and the fixed type value shown.
            args.putString("ProductListPageDataTitle", "");
            args.putString("ProductListPageDataType", "fpcplp");
            fragment.setArguments(args);
            pushFragment(fragment, "ProductListFragment", true);
        }

        if (searchParams != null) {
            // The activity's search field is filled with the keyword, so the visible text matches
            // the results that open.
            activity.inputSearchTextField.setText(searchParams);
            SearchResultPageFragment fragment = new SearchResultPageFragment();
            Bundle args = new Bundle();
            args.putString("SearchKeywordData", searchParams);
            args.putString("pageTitle", ((BaseActivity) getActivity()).getHeaderTitle());
            args.putString("parentFragmentTag", getTag());
            fragment.setArguments(args);
            fragment.setShowSearchButton(true);
            pushFragment(fragment, "SearchResultPageFragment", true);
        }

    }


    @Override
    protected void onViewCreate(View view){
        super.onViewCreate(view);
        // After the base view setup, the category list is pushed without the back stack as the
        // tab's root page.
        pushFragment(new CategoryListPageFragment(), "CategoryFragment", false);
    }

    @Override
    public void onCategoryItemClicked(CategoryMenuItemModel model) {
    }

    /**
     * Returns null when there are no arguments or the key is missing. The key is removed in either
     * case, so the value can be read only once.
     */
    private String getProductId() {
        String output = null;
        Bundle args = getArguments();
        if (args != null) {
            output = args.getString("ProductDetailPageData");
            getArguments().remove("ProductDetailPageData");
        }
        return output;
    }

    private String getProductListParams() {
        String output = null;
        Bundle args = getArguments();
        if (args != null) {
            output = args.getString("ProductListPageData");
            getArguments().remove("ProductListPageData");
        }
        return output;
    }

    private String getSearchParams() {
        String output = null;
        Bundle args = getArguments();
        if (args != null) {
            output = args.getString("SearchKeywordData");
            getArguments().remove("SearchKeywordData");
        }
        return output;
    }

    @Override
    public void pushFragment(Fragment fragment, String fragmentTag, boolean addToBackStack) {
        super.pushFragment(fragment, fragmentTag, addToBackStack);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getArguments() != null) {
            getArguments().remove("ProductDetailPageData");
            getArguments().remove("ProductListPageData");
        }
    }


    @Override
    public void onBeginSearch(String searchText) {
        SearchResultPageFragment fragment = new SearchResultPageFragment();
        Bundle args = new Bundle();
        args.putString("SearchKeywordData", searchText);
        args.putString("pageTitle", ((BaseActivity) getActivity()).getHeaderTitle());
        args.putString("parentFragmentTag", getTag());
        fragment.setArguments(args);
        fragment.setShowSearchButton(true);
        pushFragment(fragment, "SearchResultPageFragment", true);
    }


    @Override
    public int getContainer() {
        // All of this tab's pages are placed in fragment_shop_container.
        return R.id.fragment_shop_container;
    }

}
