/*
 * Hosts the Watch TV tab. WatchTvPageFragment is its root page, placed in
 * fragment_watch_container. The tab registers as MainActivity's search listener, so each search
 * pushes a search result page onto the back stack.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.quarinix.mobile.ecommercereferenceapp.common.NavigationFragment;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.activity.MainActivity;
import com.quavavel.mobile.thejewelrychannel.common.BaseActivity;

public class DashboardWatchTvFragment extends NavigationFragment implements MainActivity.SearchListener  {

    @Override
    protected int getLayout() {
        return R.layout.fragment_dashboard_watch_live;
    }


    @Override
    protected void initializeUI(View view) {
        MainActivity activity = (MainActivity) getActivity();
        // Searches typed in the activity now reach this tab's onBeginSearch.
        activity.setSearchListener(this);
        // The root page is pushed without the back stack.
        pushFragment(new WatchTvPageFragment(), "WatchTvPageFragment", false);
        // Letting the tab's view take focus in touch mode lets it receive key events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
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
        // Along with the keyword, the result page gets the header title and this tab's tag.
        args.putString("parentFragmentTag", getTag());
        fragment.setArguments(args);
        fragment.setShowSearchButton(true);
        // Back from the results returns to the page below.
        pushFragment(fragment, "SearchResultPageFragment", true);
    }

    @Override
    public int getContainer() {
        return R.id.fragment_watch_container;
    }

}
