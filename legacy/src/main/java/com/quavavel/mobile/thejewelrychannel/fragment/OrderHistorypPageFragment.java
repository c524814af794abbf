/*
 * Hosts a two-tab pager of order history lists: web orders first, then phone orders. Both lists
 * are WebOrdersHistoryFragement instances that differ only in their list-type argument.
 * initializeUI reads the back-button flag from the arguments before the children are built, so
 * each child receives the same flag. Tabs and pager are linked in both directions. A certificate
 * request from either child opens a static page on the grandparent navigation fragment.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.quarinix.mobile.ecommercereferenceapp.common.NavigationFragment;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.listener.WebOrdersHistoryFragementListener;
import com.quavavel.mobile.thejewelrychannel.uiadapter.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderHistorypPageFragment extends BaseFragment implements WebOrdersHistoryFragementListener {

    private WebOrdersHistoryFragement phoneOrdersHistoryFragment;
    private WebOrdersHistoryFragement webOrdersHistoryFragement;
    private LinearLayout titleContainer;

    /**
     * Kept as fields; each getOrderHistoryFragments call writes into these same bundles again.
     */
    private Bundle orderHistoryArgs = new Bundle();
    private Bundle orderHistoryPhoneArgs = new Bundle();
    public static final String SHOW_BACK_BUTTON = "";

    private boolean showBackButton;
    /**
     * ViewPager for switching between fragments.
     */
    private ViewPager orderHistoryViewPager;

    @Override
    protected int getLayout() {
        return R.layout.fragment_order_history_page;
    }

    @Override
    protected boolean isShowSearchButton() {
        return true;
    }

    @Override
    protected boolean isShowBackButton() {
        return showBackButton;
    }

    @Override
    protected void initializeUI(View view) {

        super.initializeUI(view);
        final TabLayout tabLayout = (TabLayout) view.findViewById(R.id.order_history_tab_layout);

        // Tabs are added only when the layout defines none, so the two labels are not duplicated.
        if (tabLayout.getTabCount() == 0) {
            tabLayout.addTab(tabLayout.newTab().setText(R.string.tjc_orders_web_orders));
            tabLayout.addTab(tabLayout.newTab().setText(R.string.tjc_orders_phone_orders));
        }
        // Must run before getOrderHistoryFragments below, which copies showBackButton into each
        // child's arguments.
        handleFragment();
        titleContainer = (LinearLayout)view.findViewById(R.id.title_container);
        if(isTablet()){
            titleContainer.setVisibility(View.GONE);
        }
        orderHistoryViewPager = (ViewPager) view.findViewById(R.id.order_history_pager_view);
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate either list.
        orderHistoryViewPager.setOffscreenPageLimit(2);
        // This keeps the tab indicator in step with pager swipes; the tab listener below handles
        // the other direction, from tab taps to the pager.
        orderHistoryViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(final TabLayout.Tab tab) {
                    orderHistoryViewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(final TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(final TabLayout.Tab tab) {
                }
            });


        final FragmentPagerAdapter adapter = new FragmentPagerAdapter(this.getChildFragmentManager(),
                getOrderHistoryFragments());
        orderHistoryViewPager.setAdapter(adapter);

    }

    private void handleFragment() {

        Bundle bundle = this.getArguments();
        // Arguments must be set on this fragment. The back button is shown when the key is absent.
        showBackButton = bundle.getBoolean(SHOW_BACK_BUTTON, true);

    }

    @Override
    protected void bindEvents() {
        super.bindEvents();
    }

    /**
     * Builds new child fragments on each call, with this fragment as the listener for both. List
     * order sets the page positions: 0 is web and 1 is phone, matching the order of the tab
     * labels.
     */
    protected List<Fragment> getOrderHistoryFragments() {
        List<Fragment> fList = new ArrayList<>();
        webOrdersHistoryFragement = new WebOrdersHistoryFragement();
        orderHistoryArgs.putString("OrderHistoryListData", "web");
        orderHistoryArgs.putBoolean(SHOW_BACK_BUTTON, showBackButton);
        webOrdersHistoryFragement.setArguments(orderHistoryArgs);
        webOrdersHistoryFragement.setListener(this);
        phoneOrdersHistoryFragment = new WebOrdersHistoryFragement();
        orderHistoryPhoneArgs.putString("OrderHistoryListData", "phone");
        orderHistoryPhoneArgs.putBoolean(SHOW_BACK_BUTTON, showBackButton);
        phoneOrdersHistoryFragment.setArguments(orderHistoryPhoneArgs);
        phoneOrdersHistoryFragment.setListener(this);
        fList.add(webOrdersHistoryFragement);
        fList.add(phoneOrdersHistoryFragment);
        return fList;
    }

    @Override
    public void onViewCertificateClicked(String staticLinkData, String certificateOrderNumber) {

        CustomStaticPageFragment customStaticPageFragment = new CustomStaticPageFragment();
        Bundle bundle = new Bundle();

        bundle.putString("certificateOrderNumber", certificateOrderNumber);
        bundle.putString("staticLinkData", staticLinkData);
        bundle.putBoolean("isLogoShowed", true);

        customStaticPageFragment.setArguments(bundle);

        // The certificate page is pushed two levels up, onto the NavigationFragment that hosts
        // this page. If that ancestor is of another type, nothing is shown.
        Fragment parentFragment = getParentFragment().getParentFragment();
        if (parentFragment instanceof NavigationFragment) {
            ((NavigationFragment)parentFragment).pushFragment(customStaticPageFragment,
                    "CertificatePage", true);
        }

    }
}
