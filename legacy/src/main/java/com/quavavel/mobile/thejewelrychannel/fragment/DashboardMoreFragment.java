/*
 * Hosts the More tab and shows a MoreFragment as its root page inside fragment_more_container. It
 * registers itself with MainActivity as the search listener. Each search then opens a search
 * result page on top of the current page, and that page is added to the back stack.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.quarinix.mobile.ecommercereferenceapp.common.NavigationFragment;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.activity.MainActivity;
import com.quavavel.mobile.thejewelrychannel.common.BaseActivity;

/**
 * {@link NavigationFragment} implementation.
 */
public class DashboardMoreFragment extends NavigationFragment implements MainActivity.SearchListener {

    @Override
    protected int getLayout() {
        return R.layout.fragment_dashboard_more;
    }

    @Override
    protected void initializeUI(View view) {
        MainActivity activity = (MainActivity) getActivity();
        // Searches typed in the activity are delivered to onBeginSearch below.
        activity.setSearchListener(this);

        // The root page is pushed with addToBackStack false.
        pushFragment(new MoreFragment(), "MoreFragment", false);
    }

    @Override
    public void pushFragment(Fragment fragment, String fragmentTag, boolean addToBackStack) {
        super.pushFragment(fragment, fragmentTag, addToBackStack);
    }


    @Override
    public void onBeginSearch(String searchText) {
        SearchResultPageFragment fragment = new SearchResultPageFragment();
        Bundle args = new Bundle();
        args.putString("SearchKeywordData", searchText);
        args.putString("pageTitle", ((BaseActivity) getActivity()).getHeaderTitle());
        // The result page gets the current header title and this tab's fragment tag, along with
        // the keyword.
        args.putString("parentFragmentTag", getTag());
        fragment.setArguments(args);
        fragment.setShowSearchButton(true);
        // The page is pushed with addToBackStack true, so back leaves the results.
        pushFragment(fragment, "SearchResultPageFragment", true);
    }

    @Override
    public int getContainer() {
        return R.id.fragment_more_container;
    }


}
