/*
 * Shows one level of a category tree through a child CategoryListFragment. setCategoryMenuModel
 * has to be called before initializeUI, since initializeUI hands the model and title built there
 * to the child list. Tapping an item that has subcategories pushes another instance of this class
 * for the next level and passes the auction flag along. A leaf item pushes an auction or a regular
 * product list page, depending on that flag.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.quarinix.mobile.ecommercereferenceapp.common.NavigationFragment;
import com.quarinix.mobile.ecommercereferenceapp.fragment.CategoryListFragment;
import com.quarinix.mobile.ecommercereferenceapp.model.CategoryMenuItemModel;
import com.quarinix.mobile.ecommercereferenceapp.model.CategoryMenuModel;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.listener.CategoryListFragmentListener;

public class SubCategoryListFragment extends CategoryListFragmentListener {
    CategoryListFragment categoryListFragment;
    CategoryMenuModel categoryMenuModel;
    String title;
    FragmentManager fragmentManager;
    public static final String AUCTION_PAGE = "auctionPage";
    /**
     * Read from the arguments in initializeUI and copied into every deeper level, so a whole
     * drill-down stays either auction or regular.
     */
    boolean isFromAuction;

    @Override
    protected int getLayout() {
        return R.layout.fragment_category_list_page;
    }

    @Override
    protected boolean isShowBackButton() {
        return true;
    }

    @Override
    protected void initializeUI(View view) {

        this.fragmentManager = getActivity().getSupportFragmentManager();

        categoryListFragment = (CategoryListFragment) getChildFragmentManager()
                .findFragmentById(R.id.category_list_fragment);

        categoryListFragment.setCategoryListFragmentListener(this);
        categoryListFragment.setShowHeaderFooterLine();
        categoryListFragment.setCategoryMenuModel(categoryMenuModel);

        // The title is the parent item's name in upper case. With no model set, the title is left
        // unchanged.
        if (title != null) {
            setTitle(title.toUpperCase());
        }
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            isFromAuction = bundle.getBoolean(AUCTION_PAGE, false);
        }
    }

    /**
     * Builds a new menu model that holds only the given item's subcategories, and uses the item's
     * name as the page title.
     */
    public void setCategoryMenuModel(CategoryMenuItemModel categoryMenuItemModel) {
        categoryMenuModel = new CategoryMenuModel();
        categoryMenuModel.setCategories(categoryMenuItemModel.getSubcategories());
        title = categoryMenuItemModel.getName();
    }

    @Override
    public void onCategoryItemClicked(CategoryMenuItemModel selectedItem) {
        // Only an item with a non-empty subcategory list opens a deeper level. A null or empty
        // list means the item is a leaf.
        if (selectedItem.getSubcategories() != null && !selectedItem.getSubcategories().isEmpty()) {
            SubCategoryListFragment subCategoryListFragment = new SubCategoryListFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean(AUCTION_PAGE, isFromAuction);
            subCategoryListFragment.setCategoryMenuModel(selectedItem);
            subCategoryListFragment.setArguments(bundle);
            ((NavigationFragment) getParentFragment()).pushFragment(subCategoryListFragment, "SubCategoryFragment", true);
        } else {
            if (isFromAuction) {
                AuctionProductListPageFragment auctionProductListPageFragment = new AuctionProductListPageFragment();
                Bundle bundle = new Bundle();
                // Both product page types receive the item's link under ProductListPageData and
                // its name as the title.
                bundle.putSerializable("ProductListPageData", selectedItem.getLink());
                bundle.putString("ProductListPageDataTitle", selectedItem.getName());
                auctionProductListPageFragment.setArguments(bundle);
                ((NavigationFragment) getParentFragment()).pushFragment(auctionProductListPageFragment, "ProductDetailsFragment", true);
            } else {
                ProductListPageFragment productListPageFragment = new ProductListPageFragment();
                Bundle bundle = new Bundle();
                bundle.putString("ProductListPageData", selectedItem.getLink());
                bundle.putString("ProductListPageDataTitle", selectedItem.getName());
                productListPageFragment.setArguments(bundle);
                ((NavigationFragment) getParentFragment()).pushFragment(productListPageFragment, "ProductListFragment", true);
            }
        }

    }
}
