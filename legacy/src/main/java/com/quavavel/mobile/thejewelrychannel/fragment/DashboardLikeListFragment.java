/*
 * Hosts the like-list tab as a navigation container. On setup it registers with MainActivity as
 * the search listener and pushes the like list as the root page, with no back-stack entry. Each
 * search pushes a result page here with the keyword, the current header title and this container's
 * tag, and that push goes onto the back stack.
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
 * Container of the like-list tab. Its root page is the like list, and searches open inside this tab.
 */
public class DashboardLikeListFragment extends NavigationFragment implements MainActivity.SearchListener {

    @Override
    protected int getLayout() {
        return R.layout.fragment_dashboard_likelist;
    }

    @Override
    protected void initializeUI(View view) {
        // The cast requires MainActivity as host; another activity type throws ClassCastException.
        MainActivity activity = (MainActivity) getActivity();
        activity.setSearchListener(this);

        // false keeps the like list, the root page, off the back stack.
        pushFragment(new LikeListPageFragment(), "LikeListPageFragment", false);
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
        // Read before the push, so the title passed along is that of the page showing when the
        // search began.
        args.putString("pageTitle", ((BaseActivity) getActivity()).getHeaderTitle());
        args.putString("parentFragmentTag", getTag());
        fragment.setArguments(args);
        fragment.setShowSearchButton(true);
        pushFragment(fragment, "SearchResultPageFragment", true);
    }

    @Override
    public int getContainer() {
        // The view id that holds every page pushed into the like-list tab.
        return R.id.fragment_likelist_container;
    }
}
