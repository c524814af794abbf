/*
 * Shows a list of category menu items and reports the tapped one to a
 * CategoryListFragmentListener. Items arrive through setCategoryMenuModel, which can run before
 * the view exists: it then only stores them, and initializeUI builds the adapter from them later.
 * setShowHeaderFooterLine touches the ListView, so it needs initializeUI to have run; its
 * bottom-line flag reaches only adapters built in setCategoryMenuModel.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.adapter.CategoryListAdapter;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.CategoryListFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.CategoryMenuItemModel;
import com.quarinix.mobile.ecommercereferenceapp.model.CategoryMenuModel;

import java.util.List;

public class CategoryListFragment extends BaseFragment {
    private List<CategoryMenuItemModel> categoryMenuItemModels;
    private CategoryListAdapter categoryListAdapter;
    private ListView categoryList;
    private CategoryListFragmentListener categoryListFragmentListener;
    private boolean showBottomLine = false;

    public List<CategoryMenuItemModel> getCategoryMenuItemModels() {
        return categoryMenuItemModels;
    }

    public void setCategoryListFragmentListener(
            CategoryListFragmentListener categoryListFragmentListener) {
        this.categoryListFragmentListener = categoryListFragmentListener;
    }

    /**
     * A null model is ignored and the previous items are kept. With an activity attached, the
     * adapter is rebuilt at once with the current bottom-line setting.
     */
    public void setCategoryMenuModel(CategoryMenuModel categoryMenuModel) {
        if (categoryMenuModel != null) {
            categoryMenuItemModels = categoryMenuModel.getCategories();
            if (getActivity() != null) {
                categoryListAdapter = new CategoryListAdapter(getActivity(), categoryMenuItemModels);
                categoryListAdapter.setShowBottomLine(showBottomLine);
                categoryList.setAdapter(categoryListAdapter);
            }
        }
    }

    @Override
    protected void initializeUI(View view) {
        categoryList = (ListView) view.findViewById(R.id.category_listview);

        // Skips the adapter for a null or empty list, which leaves the ListView with no adapter.
        if (categoryMenuItemModels != null && categoryMenuItemModels.size() > 0) {
            categoryListAdapter = new CategoryListAdapter(getActivity(), categoryMenuItemModels);
            categoryList.setAdapter(categoryListAdapter);
        }
    }

    @Override
    protected void bindEvents() {
        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Looks up the stored item by click position, which matches the adapter's rows
                // because both come from the same list.
                if (categoryListFragmentListener != null) {
                    categoryListFragmentListener
                            .onCategoryItemClicked(categoryMenuItemModels.get(position));
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_category_list;
    }

    public void setShowHeaderFooterLine() {
        categoryList.setDivider(null);
        categoryList.setDividerHeight(0);
        showBottomLine = true;
    }


}
