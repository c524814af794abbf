/*
 * Adds a toolbar, an optional side drawer and an optional bottom tab bar on top of BaseActivity.
 * Its setup runs after BaseActivity.onCreate, so the subclass initializeUI and bindEvents have
 * already run before the toolbar, drawer and tabs exist. Subclasses switch each feature with the
 * three enable methods and fill it through setSideMenuContent and setBottomTabMenuContent. When
 * tabs are built, the tab host replaces the content frame and each tab switch hides the soft
 * keyboard.
 */
package com.quarinix.mobile.ecommercereferenceapp.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.model.BottomTabMenuFragmentModel;

import java.util.List;

public abstract class NavigationMenuActivity extends BaseActivity implements TabHost.OnTabChangeListener {

    private DrawerLayout mDrawerLayout;
    private Toolbar toolbar;
    public FragmentTabHost mTabHost;
    private LinearLayout tabhostLayoutContainer;
    private FrameLayout  sideMenuDrawerContainerLayout;
    private List<BottomTabMenuFragmentModel>  bottomTabMenuFragmentModelList;

    protected abstract boolean isCartMenuEnable();

    protected abstract boolean isSideMenuEnable();

    protected abstract boolean isBottomTabMenuEnable();

    protected abstract void setSideMenuContent(FrameLayout sideMenuDrawerContainerLayout);

    protected abstract List<BottomTabMenuFragmentModel> setBottomTabMenuContent();

    protected abstract void onFragmentTabHostReady(FragmentTabHost fragmentTabHost);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Looked up before the menus are configured because configureBottomTabMenu either adds the
        // tab host to it or hides it.
        tabhostLayoutContainer = (LinearLayout) findViewById(R.id.tabhost_layout_container);
        configureHeader();

        if (isSideMenuEnable()) {
            configureSideMenu();
        }
        if (isBottomTabMenuEnable()) {
            configureBottomTabMenu();
        }
    }

    private void configureHeader() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The drawer starts locked closed; only configureSideMenu unlocks it, so screens without a
        // side menu cannot swipe it open.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    private void configureSideMenu() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED);
        sideMenuDrawerContainerLayout = (FrameLayout) findViewById(R.id.side_menu_drawer_frame_container);
        setSideMenuContent(sideMenuDrawerContainerLayout);
        ActionBarDrawerToggle mDrawerToggle;
        // The drawer toggle is wired only when the subclass actually added views to the drawer
        // frame; otherwise the drawer is unlocked but the toolbar shows no toggle.
        if (sideMenuDrawerContainerLayout.getChildCount() > 0) {
            mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            mDrawerLayout.addDrawerListener(mDrawerToggle);
            mDrawerToggle.syncState();
        }
    }

    private void configureBottomTabMenu() {
        this.bottomTabMenuFragmentModelList = setBottomTabMenuContent();
        // A null or empty tab list falls back to the plain content frame: the tab container is
        // hidden and wheretoRender shown.
        if (bottomTabMenuFragmentModelList == null || bottomTabMenuFragmentModelList.isEmpty()) {
            if (mTabHost != null) {
                tabhostLayoutContainer.removeView(mTabHost);
            }
            tabhostLayoutContainer.setVisibility(View.GONE);
            wheretoRender.setVisibility(View.VISIBLE);
        } else {
            // With tabs, the content frame is hidden and tab fragments go into
            // dashboard_tabcontent through the support fragment manager.
            wheretoRender.setVisibility(View.GONE);
            mTabHost = new FragmentTabHost(this);
            mTabHost.setup(this, getSupportFragmentManager(), R.id.dashboard_tabcontent);

            if (mTabHost != null) {
                tabhostLayoutContainer.addView(mTabHost);
            }

            for (int tabCount = 0; tabCount < bottomTabMenuFragmentModelList.size(); tabCount++) {
                // Each tab uses the model's tag as its id but only the class of the model's
                // fragment; the tab host makes its own instance with the model's bundle as
                // arguments, so state set on the model's fragment object is not carried over.
                mTabHost.addTab(mTabHost.newTabSpec(bottomTabMenuFragmentModelList.get(tabCount).getTag()).setIndicator(setTabIconAndText(this, bottomTabMenuFragmentModelList.get(tabCount).getTitle(), bottomTabMenuFragmentModelList.get(tabCount).getDrawable())),
                        bottomTabMenuFragmentModelList.get(tabCount).getFragment().getClass(), bottomTabMenuFragmentModelList.get(tabCount).getBundle());
            }
            // The change listener is attached after this callback, so tab selections made inside
            // onFragmentTabHostReady do not trigger keyboard hiding.
            onFragmentTabHostReady(mTabHost);
            mTabHost.setOnTabChangedListener(this);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (isCartMenuEnable()) {
            getMenuInflater().inflate(R.menu.menu_main, menu);
        }
        // Returning true shows the options menu in every case; it only has items when the cart
        // menu is enabled.
        return true;
    }

    public TabWidget getBottomMenu() {
        // Needs the bottom tab menu to have been built; mTabHost stays null when tabs are disabled
        // or the list is empty.
        return mTabHost.getTabWidget();
    }

    @Override
    public void onTabChanged(String tabId) {
        hideSoftKeyboard(tabhostLayoutContainer);
    }

    public void hideSoftKeyboard(final View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private View setTabIconAndText(Context context, final String tabTitle, final Drawable tabIcon) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.tab_layout, null);
        Button tabImageView = (Button) tabView.findViewById(R.id.btnNavigationTabIcon);
        TextView tabTextView = (TextView) tabView.findViewById(R.id.textViewTabTitle);
        // The icon is set as the button background, so it is stretched to the button size.
        tabImageView.setBackground(tabIcon);
        tabTextView.setText(tabTitle);
        return tabView;
    }


    public TabHost getTabHost() {
        return mTabHost;
    }
}
