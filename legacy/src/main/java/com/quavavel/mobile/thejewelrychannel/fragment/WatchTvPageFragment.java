/*
 * Runs the watch-TV screen: a three-tab strip for live, missed auctions and program guide, bound
 * to a view pager of child page fragments, plus a sticky bid and try-on button bar and an embedded
 * purchase panel. The base class drives setup through initializeUI, which wires views before
 * building the tabs, and bindEvents, which makes this fragment the click handler for both buttons.
 * Tab selection is the main control path: it shows or hides the sticky bar, tells the live or
 * missed-auction page to request data, and plays or pauses video. Public helpers let other code
 * toggle buttons, scroll, hide the tabs and lock swiping.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quarinix.mobile.ecommercereferenceapp.common.NavigationFragment;
import com.quarinix.mobile.ecommercereferenceapp.fragment.PurchaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.api.LiveTVAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.customview.CustomViewPager;
import com.quavavel.mobile.thejewelrychannel.model.response.LiveTVStreamUrlResponseModel;
import com.quavavel.mobile.thejewelrychannel.uiadapter.FragmentPagerAdapter;
import com.quavavel.mobile.thejewelrychannel.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class WatchTvPageFragment extends BaseFragment implements View.OnClickListener {

    public static boolean isVideoFullScreenMode;
    private static final String ALLOWED_VIDEO_STREAM_TYPE = "application/x-mpegURL";
    private NavigationFragment parentFragment;
    public List<LiveTVStreamUrlResponseModel> liveTVStreamUrlResponseModel;
    private Button tryOnButton;
    public Button bidButton;
    private View rootView;
    private TabLayout watchTVtabLayout;
    private CustomViewPager mViewPager;
    private LinearLayout containerLayout;
    public LinearLayout stickyButtonContainer;
    private NestedScrollView nestedScrollView;
    private LiveTVAPI liveTVAPI;
    private LinearLayout.LayoutParams videoParams;
    private int normalViewWidth = 0;
    private int normalViewWHeight = 0;
    private int normalTop = 0;
    private int normalBottom = 0;
    private int normalLeft = 0;
    private int normalRight = 0;
    private FragmentPagerAdapter fragmentPagerAdapter;
    private String currentVideoStreamUrl;
    boolean isDetach = false;
    /**
     * Set to true the first time the live tab is selected once a product is loaded, and never
     * reset in this class, so the repeating product request is started at most once per instance.
     */
    boolean isLiveTvCheckingRuning = false;
    private LiveTvPageFragment liveTvPageFragment;
    private MissedAuctionPageFragments missedAuctionPageFragments;
    private ProgramGuidePageFragment programGuidePageFragment;
    /**
     * Tracks the resume/pause state: false after onResume, true after onPause.
     */
    private boolean isPaused = false;
    public boolean isVideoPrepared = false;
    public PurchaseFragment purchaseFragment;
    private boolean isVideoShowed = true;
    private AppBarLayout appbar;
    public static boolean isVideoFullScreen;

    @Override
    protected void initializeUI(View view) {
        rootView = view;
        // Must run before initTabLayout, which relies on nestedScrollView and
        // stickyButtonContainer being set here.
        initXmlViews(view);
        initTabLayout(view);
        setTitle("");
    }

    private void initXmlViews(View view) {
        liveTVAPI = RESTClientAPI.getHTTPSClient().create(LiveTVAPI.class);
        // Expects a DashboardWatchTvFragment registered under the tag "WatchTVTab"; the logo
        // handler and onLeftButtonClicked dereference it directly.
        parentFragment = (DashboardWatchTvFragment) getActivity().getSupportFragmentManager().findFragmentByTag("WatchTVTab");
        containerLayout = view.findViewById(R.id.container_layout_watchTV);
        stickyButtonContainer = view.findViewById(R.id.sticky_button_container);
        nestedScrollView = view.findViewById(R.id.scrollNested);
        tryOnButton = view.findViewById(R.id.button_try_on);
        bidButton = view.findViewById(R.id.bid_now_button);
        // The label depends on login state; onResume repeats this check so the label follows a
        // login made elsewhere.
        if(isAuthenticated())
        {
            bidButton.setText(getString(R.string.watch_live_bid_now));
            bidButton.setText("BID NOW LIVE");
        } else {
            bidButton.setText(getString(R.string.watch_live_login_to_bid));
        }
        if (getBaseActivity() != null) {
            // The logo first pops the parent's stack back to its first fragment, then lets the
            // activity handle the logo click.
            getBaseActivity().getLogo().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    parentFragment.popFragmentToFirst();
                    getBaseActivity().onTJCLogoClick();
                }
            });
        }
        // The purchase panel is a child fragment declared in the layout; INVISIBLE keeps its space
        // in the layout, unlike GONE.
        purchaseFragment = (PurchaseFragment) getChildFragmentManager().findFragmentById(R.id.purchase_fragment);
        purchaseFragment.purchaseOptionInfoTitle.setVisibility(View.GONE);
        purchaseFragment.purchaseRootContainer.setVisibility(View.INVISIBLE);
        scrollToTop(nestedScrollView);
    }

    public void initTabLayout(View view) {
        scrollToTop(nestedScrollView);
        appbar = (AppBarLayout) view.findViewById(R.id.appBarLayout);
        watchTVtabLayout = view.findViewById(R.id.tab_layout);

        // Tabs are added only when the strip is empty, so running this again on the same view does
        // not duplicate them.
        if (watchTVtabLayout.getTabCount() == 0) {
            watchTVtabLayout.addTab(watchTVtabLayout.newTab().setText(R.string.live_now));
            watchTVtabLayout.addTab(watchTVtabLayout.newTab().setText(R.string.missed_auctions));
            watchTVtabLayout.addTab(watchTVtabLayout.newTab().setText(R.string.program_guide_page_title));
        }

        // select the first tab after a delay of 0 ms
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Posted, so this runs after initTabLayout returns, by which time the tab listener
                // below is attached.
                watchTVtabLayout.getTabAt(0).select();
            }
        }, 0);

        mViewPager = view.findViewById(R.id.pagerTV);
        // With three pages, a limit of 2 keeps every page alive, so the page fields below keep
        // pointing at live fragments while the user switches tabs.
        mViewPager.setOffscreenPageLimit(2);
        // Built once per instance; getTabFragments fills the three page fields as a side effect,
        // so they stay null until this runs.
        if (fragmentPagerAdapter == null) {
            fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager(), getTabFragments());
            mViewPager.setAdapter(fragmentPagerAdapter);
        }
        // Swiping the pager selects the matching tab, which fires onTabSelected, which in turn
        // sets the pager item.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(watchTVtabLayout));
        watchTVtabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // any tab other than the live tab
                if (tab.getPosition() > 0) {
                    stickyButtonContainer.setVisibility(View.GONE);
                    if (getBaseActivity() != null && missedAuctionPageFragments != null) {
                        // on missed auction item tab selection: pause video
                        missedAuctionPageFragments.startCartRequest(false);
                        stickyButtonContainer.setVisibility(View.GONE);
                        if (liveTvPageFragment != null && liveTvPageFragment.getVideoFragment() != null) {
                            liveTvPageFragment.getVideoFragment().forcePauseVideo();
                        }
                    }
                } else {
                    // On live tab selection: play video
                    if (liveTvPageFragment.auctionProductResponseModel == null) {
                        // No auction product is cached yet, so only a request is started here; the
                        // sticky bar is still shown below.
                        liveTvPageFragment.startRequestAuctionProduct(false);
                    } else {
                        // Example: the first live selection after a product has loaded sets the
                        // flag and starts the request with true; later selections skip this block
                        // but still reach the play call below.
                        if (!isLiveTvCheckingRuning) {
                            isLiveTvCheckingRuning = true;
                            liveTvPageFragment.startRequestAuctionProduct(true);
                            if (liveTvPageFragment != null && liveTvPageFragment.getVideoFragment() != null) {
                                liveTvPageFragment.getVideoFragment().forcePlayVideo();
                            }
                        }
                        // On phones the cached auction response is applied again on every return
                        // to the live tab.
                        if (!isTablet()) {
                            liveTvPageFragment.processProductAuctionResponse(liveTvPageFragment.auctionProductResponseModel);
                        }
                        if (liveTvPageFragment != null && liveTvPageFragment.getVideoFragment() != null) {
                            liveTvPageFragment.getVideoFragment().forcePlayVideo();
                        }
                    }
                    stickyButtonContainer.setVisibility(View.VISIBLE);
                }
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        LinearLayout layout = (LinearLayout) view.findViewById(R.id.watch_tv_video_container_layout);


        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            }
        });
        // Coming from the home page, the app bar collapses without animation and the
        // missed-auctions tab is selected; that selection is posted after the tab-0 selection
        // above, so tab 1 ends up selected.
        if (Constants.isFromHomepage) {
            appbar.setExpanded(false, false);
            missedAuctionTabSelectionTask();
        } else {
            appbar.setExpanded(true, true);
        }
    }

    /**
     * this method is trigger when we resume fragment
     */
    @Override
    public void onResume() {
        // Keeps the screen awake while this fragment is resumed; onPause clears the same flag.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        isPaused = false;

        // The null check covers a resume that happens before initXmlViews has set the button.
        if(isAuthenticated() && bidButton != null){
            bidButton.setText(getString(R.string.watch_live_bid_now));
        } else if(bidButton != null) {
            bidButton.setText(getString(R.string.watch_live_login_to_bid));
        }
        super.onResume();
    }

    /**
     * The list order fixes the pager positions 0, 1 and 2, which must match the order of the tab
     * labels added in initTabLayout.
     */
    private List<Fragment> getTabFragments() {
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        liveTvPageFragment = new LiveTvPageFragment();
        missedAuctionPageFragments = new MissedAuctionPageFragments();
        programGuidePageFragment = new ProgramGuidePageFragment();
        fragmentList.add(liveTvPageFragment);
        fragmentList.add(missedAuctionPageFragments);
        fragmentList.add(programGuidePageFragment);
        return fragmentList;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_watch_tv;
    }

    @Override
    protected boolean isLandscapeEnabled() {
        return true;
    }

    @Override
    protected void onViewCreate(View rootView) {
        super.onViewCreate(rootView);
    }

    @Override
    protected boolean isShowBackButton() {
        return false;
    }

    @Override
    protected void bindEvents() {
        // Both buttons share one handler, which forwards the clicked view to the live page.
        tryOnButton.setOnClickListener(this);
        bidButton.setOnClickListener(this);
    }

    /**
     * This method is trigger when the fragment is paused
     */
    @Override
    public void onPause() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        isPaused = true;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLeftButtonClicked() {
        // Back navigation is handed to the parent navigation fragment.
        parentFragment.popFragment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDetach() {
        // Recorded so code running after detachment can tell the fragment is gone.
        isDetach = true;
        super.onDetach();
    }

    @Override
    public void onClick(View v) {

        // Before the tabs are built this field is null and clicks are ignored.
        if (liveTvPageFragment != null) {
            liveTvPageFragment.onClick(v);
        }

    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void tryOnButtonVisibilityTask(int visibility) {
        tryOnButton.setVisibility(visibility);
    }

    public void bidNowButtonTask(boolean isEnabled) {
        bidButton.setEnabled(isEnabled);
    }

    /**
     * Posted so the child has been laid out; scrolls to half of the child's bottom edge, for
     * example a bottom of 1200 px scrolls to y = 600.
     */
    public void scrollToBottom(final View childViewId) {
        nestedScrollView.post(new Runnable() {
            @Override
            public void run() {
                int childViewYPos = childViewId.getBottom();
                nestedScrollView.smoothScrollTo(0, (childViewYPos / 2));
            }
        });
    }

    /**
     * Posted so it runs after layout; always scrolls the whole scroll view to its top.
     */
    public void scrollToTop(final View childView) {
        nestedScrollView.post(new Runnable() {
            @Override
            public void run() {
                nestedScrollView.fullScroll(NestedScrollView.FOCUS_UP);
            }
        });
    }

    /**
     * The zero delay still defers selection to a later message, after any selection already
     * posted, such as the tab-0 one from initTabLayout.
     */
    public void missedAuctionTabSelectionTask() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                watchTVtabLayout.getTabAt(1).select();
            }
        }, 0);
    }

    /**
     * Only the live tab honors the requested visibility; tabs 1 and 2 always hide the bar, so
     * passing VISIBLE while on tab 2 still hides it. With no tab selected (position -1) nothing
     * changes.
     */
    public void stickyButtonContainerTask(int visibility) {
        int selectedTabPosition = watchTVtabLayout.getSelectedTabPosition();
        if (selectedTabPosition == 0) {
            stickyButtonContainer.setVisibility(visibility);
        }
        if (selectedTabPosition == 1) {
            stickyButtonContainer.setVisibility(View.GONE);
        }
        if (selectedTabPosition == 2) {
            stickyButtonContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The null checks let this be called before initTabLayout has found the tab strip.
     */
    public void manageWatchTVVisibility(boolean isVisible) {
        if (isVisible) {
            if (watchTVtabLayout != null) {
                watchTVtabLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (watchTVtabLayout != null) {
                watchTVtabLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The listener returns the flag as given: true consumes each touch before the pager can page,
     * false passes touches through. Each call replaces the previous listener.
     */
    public void handleViewPagerSwipeEvent(final boolean isSwipeEnabled) {
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return isSwipeEnabled;
            }
        });
    }
}
