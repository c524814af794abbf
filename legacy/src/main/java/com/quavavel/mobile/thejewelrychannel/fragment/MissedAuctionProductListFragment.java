/*
 * Shows missed-auction products in a RecyclerView and passes row taps and add-to-bag taps on to a
 * registered listener. initializeUI creates the adapter, a linear layout manager, a 3-column grid
 * manager and the item decorations, so it must run before any other method here. setProductList
 * attaches the adapter on first use, picks a layout manager from isGridMode and refills the
 * product list the adapter shows. Grid mode can be set ahead of time with setGridMode, or turned
 * on at once with showGridMode, which also adds the spacing decoration.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.util.DividerItemDecoration;
import com.quarinix.mobile.ecommercereferenceapp.util.SpacesItemDecoration;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.listener.MissedAuctionListFragmentListener;
import com.quavavel.mobile.thejewelrychannel.model.uimodel.MissedAuctionProductListFragmentModel;
import com.quavavel.mobile.thejewelrychannel.model.uimodel.MissedAuctionProductListModel;
import com.quavavel.mobile.thejewelrychannel.model.uimodel.MissedAuctionProductModel;
import com.quavavel.mobile.thejewelrychannel.uiadapter.MissedAuctionProductListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MissedAuctionProductListFragment extends BaseFragment {
    public RecyclerView mProductList;
    public MissedAuctionProductListAdapter mAdapter;
    /**
     * Backing list handed to the adapter. The click handler indexes it by adapter position, so it
     * must keep the adapter's order.
     */
    public List<MissedAuctionProductModel> products;
    public DividerItemDecoration listDivider;
    public SpacesItemDecoration spacesItemDecoration;
    private GridLayoutManager mGridLayoutManager;
    private LinearLayoutManager mLinearLayoutManager;
    public TextView noProductList;
    public MissedAuctionProductListFragmentModel missedAuctionProductListFragmentModel;
    private MissedAuctionListFragmentListener missedAuctionListFragmentListener;
    private View rootView;
    /**
     * Starts false, so lists are linear until setGridMode or showGridMode changes it.
     */
    private boolean isGridMode = false;

    @Override
    protected int getLayout() {
        return R.layout.fragment_missed_auction_product_list_page;
    }

    @Override
    protected void initializeUI(View rootView) {
        this.rootView = rootView;
        missedAuctionProductListFragmentModel = new MissedAuctionProductListFragmentModel();
        mProductList = (RecyclerView) rootView.findViewById(R.id.product_list);
        noProductList = (TextView) rootView.findViewById(R.id.no_product_list);
        listDivider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL_LIST);
        spacesItemDecoration = new SpacesItemDecoration(15);
        mAdapter = new MissedAuctionProductListAdapter(getActivity());
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The grid starts with 3 columns. setGridColumn changes the span and the spacing
        // decoration together.
        mGridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        products = new ArrayList<>();
    }

    /**
     * Sets the linear manager first, then swaps to the grid manager when grid mode is on. The
     * adapter is attached only when the RecyclerView has none, so later calls reuse it.
     */
    public void setProductList(MissedAuctionProductListModel productList) {
        missedAuctionProductListFragmentModel.setProductList(productList);
        mProductList.setLayoutManager(mLinearLayoutManager);
        if (mProductList.getAdapter() == null) {
            mProductList.setAdapter(mAdapter);
        }
        if(isGridMode) {
            mProductList.setLayoutManager(mGridLayoutManager);
            // Grid mode is pushed to the adapter in both branches.
            mAdapter.setGridMode(isGridMode);
        } else {
            mProductList.setLayoutManager(mLinearLayoutManager);
            mAdapter.setGridMode(isGridMode);
        }
        // Clears and refills the same list instance, which the click handler in bindEvents also
        // reads.
        products.clear();
        products.addAll(productList.getProducts());

        mAdapter.setProductsData(products);
    }

    /**
     * Keeps the grid span and the decoration's column count equal, so the spacing matches the
     * number of columns.
     */
    public void setGridColumn(int column) {
        mGridLayoutManager.setSpanCount(column);
        spacesItemDecoration.setColumn(column);
    }

    @Override
    protected void bindEvents() {
        // Both callbacks are ignored while no listener is registered. A row tap looks up the
        // product in products by its position.
        mAdapter.setOnItemClickListener(new MissedAuctionProductListAdapter.ProductListListener() {
            @Override
            public void onProductClicked(int position) {
                if (missedAuctionListFragmentListener != null) {
                    missedAuctionListFragmentListener.onProductClicked(MissedAuctionProductListFragment.this, products.get(position));
                }
            }

            @Override
            public void onAddToBagClicked(MissedAuctionProductModel product) {
                if (missedAuctionListFragmentListener != null) {
                    missedAuctionListFragmentListener.onAddToBagClicked(MissedAuctionProductListFragment.this, product);
                }
            }
        });

    }

    public void setMissedAuctionListFragmentListener(
            MissedAuctionListFragmentListener missedAuctionListFragmentListener) {
        this.missedAuctionListFragmentListener = missedAuctionListFragmentListener;
    }

    /**
     * Returns the root captured in initializeUI, or null before that runs. The parent page hides
     * or shows it depending on whether products exist.
     */
    public View getRootView() {
        return rootView;
    }

    public void setGridMode(boolean _isGrid){
        isGridMode = _isGrid;
    }

    /**
     * Switches to the grid at once and passes the given mode value to the adapter. It also sets
     * isGridMode, so later setProductList calls keep the grid.
     */
    public void showGridMode(int gridMode){
        mProductList.addItemDecoration(spacesItemDecoration);
        mProductList.setLayoutManager(mGridLayoutManager);
        mAdapter.changeLayout(gridMode);
        isGridMode = true;
    }

    /**
     * Replaces the decoration with one of the given size and copies the grid's current span count
     * into it. It is not added to the RecyclerView here; that happens on the next showGridMode
     * call.
     */
    public void setSpacesItemDecoration(int size){
        spacesItemDecoration = new SpacesItemDecoration(size);
        spacesItemDecoration.setColumn(mGridLayoutManager.getSpanCount());
    }
}
