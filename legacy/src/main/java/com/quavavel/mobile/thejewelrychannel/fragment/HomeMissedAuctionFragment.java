/*
 * Shows a horizontal carousel of missed-auction products and forwards every tap to its page
 * fragment. initializeUI builds a horizontal RecyclerView whose adapter is bound to this
 * fragment's own products list, and setProductList later refills that list and pushes it to the
 * adapter. Product taps and the view-all button both call onViewAllClicked on the page fragment
 * registered through setEditableCartFragmentListener, and do nothing if none is registered.
 * setHomeAuctionHeight resets the section to full width and wrap-content height and passes the
 * window size on to the adapter.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.model.uimodel.MissedAuctionProductListModel;
import com.quavavel.mobile.thejewelrychannel.model.uimodel.MissedAuctionProductModel;
import com.quavavel.mobile.thejewelrychannel.uiadapter.HomeMissedAuctionProductListAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeMissedAuctionFragment extends BaseFragment {

    private int height;
    int customLayout = R.layout.fragment_home_missed_auction;
    public List<MissedAuctionProductModel> products;
    public RecyclerView mProductList;
    public HomeMissedAuctionProductListAdapter mAdapter;
    private HomeMissedAuctionPageFragment homeMissedAuctionPageFragment;
    private View rootView;
    private LinearLayout homeAuctionLayout;
    private Button btnViewAll;

    /**
     * Must run after initializeUI, because mProductList, mAdapter and products are created there.
     * The same list object is cleared and refilled rather than replaced, so the adapter keeps
     * sharing it; for example, a model with 4 products leaves products holding exactly those 4,
     * and earlier entries are dropped.
     */
    public void setProductList(MissedAuctionProductListModel missedAuctionProducts) {
        // Attaches the adapter only when the RecyclerView has none, so an adapter that is already
        // set is never swapped out.
        if (mProductList.getAdapter() == null) {
            mProductList.setAdapter(mAdapter);
        }
        products.clear();
        products.addAll(missedAuctionProducts.getProducts());
        mAdapter.setProductsData(products);
    }

    @Override
    protected void initializeUI(View view) {
        rootView = view;
        // This list instance is handed to the adapter below and reused by every later
        // setProductList call.
        products = new ArrayList<>();
        getActivity().getSupportFragmentManager();
        homeAuctionLayout = (LinearLayout) view.findViewById(R.id.layoutHomeMissesAuction);
        btnViewAll = (Button) view.findViewById(R.id.btnViewAll);
        mProductList = (RecyclerView) view.findViewById(R.id.recyclerMissedAuction);
        // The orientation is horizontal and not reversed, so items run left to right in a single
        // row.
        mProductList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new HomeMissedAuctionProductListAdapter(getActivity(), 0, 0);
        if (mProductList.getAdapter() == null) {
            mProductList.setAdapter(mAdapter);
        }

        // Starts the adapter on the empty list, so the carousel stays blank until setProductList
        // runs.
        mAdapter.setProductsData(products);
    }

    @Override
    protected void bindEvents() {
        // Both listeners are wired only if initializeUI has already created the adapter;
        // btnViewAll is bound inside the same branch.
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(new HomeMissedAuctionProductListAdapter.ProductListListener() {
                @Override
                public void onProductClicked(int position) {
                    if (homeMissedAuctionPageFragment != null) {
                        homeMissedAuctionPageFragment.onViewAllClicked();
                    }
                }

                @Override
                public void onAddToBagClicked(MissedAuctionProductModel product) {
                }
            });
            btnViewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (homeMissedAuctionPageFragment != null) {
                        homeMissedAuctionPageFragment.onViewAllClicked();
                    }
                }
            });
        }
    }

    /**
     * Registers the page fragment that receives view-all taps. Until this is called, taps on
     * products or the button have no effect.
     */
    public void setEditableCartFragmentListener(HomeMissedAuctionPageFragment homeMissedAuctionPageFragment) {
        this.homeMissedAuctionPageFragment = homeMissedAuctionPageFragment;
    }

    public View getRootView(){
        return rootView;
    }

    public void setHomeAuctionHeight(int windowHeight, int windowWidth ){
        // Integer division rounds the half down, so an odd height such as 1001 gives 1001 - 500 =
        // 501.
        height = windowHeight - (windowHeight/2);
        // Both views are null-checked, so this may be called before initializeUI without failing;
        // the new params replace any size set in the layout file.
        if(null != homeAuctionLayout){
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            homeAuctionLayout.setLayoutParams(params);
            homeAuctionLayout.requestLayout();
        }
        if(null != mAdapter){
            mAdapter.setHeightWidth(windowWidth, windowHeight);
        }
    }

    @Override
    protected int getLayout() {
        return customLayout;
    }
}
