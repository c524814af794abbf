/*
 * Shows the category menu in an ExpandableListView. onAttach requires the host context to be an
 * ExpandableCategoryFragmentListener and rethrows a ClassCastException naming the context
 * otherwise. populateSideMenuContent builds a first-level adapter from the model's categories plus
 * that listener, so item actions reach the host. It does nothing until initializeUI has found the
 * list view.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.adapter.ExpandableCategoryListFirstLevelAdapter;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.ExpandableCategoryFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.CategoryMenuModel;

public class ExpandableCategoryFragment extends BaseFragment {

    public ExpandableListView mExpandableListView;
    private ExpandableCategoryFragmentListener expandableCategoryFragmentListener;

    @Override
    protected void bindEvents() {}

    @Override
    protected void initializeUI(View rootView) {
        mExpandableListView = (ExpandableListView) rootView.findViewById(R.id.expandableListView_Parent);
    }

    /**
     * The call is ignored while mExpandableListView is still null, so content supplied before the
     * view exists is dropped rather than queued.
     */
    public void populateSideMenuContent(CategoryMenuModel categoryMenuModel) {
        if (mExpandableListView != null) {
            ExpandableCategoryListFirstLevelAdapter mExpandableCategoryListFirstLevelAdapter =
                new ExpandableCategoryListFirstLevelAdapter(
                    getActivity(), categoryMenuModel.getCategories(),
                    expandableCategoryFragmentListener);
            mExpandableListView.setAdapter(mExpandableCategoryListFirstLevelAdapter);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_expandable_category;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Cast here so the listener is available before any adapter is created in
        // populateSideMenuContent.
        try {
            expandableCategoryFragmentListener =
                (ExpandableCategoryFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                + " must implement ExpandableCategoryFragmentListener");
        }
    }
}
