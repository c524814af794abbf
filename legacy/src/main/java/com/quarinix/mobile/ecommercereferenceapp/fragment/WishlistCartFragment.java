/*
 * Shows a wishlist's products in a vertical RecyclerView and forwards item actions to a listener.
 * initializeUI builds the adapter, layout manager and an empty product list, and bindEvents then
 * wires the adapter callbacks and the add-item button to the listener. setLikeListModel stores the
 * model and hands its product list to setProductList, which attaches the adapter and appends the
 * products to the fragment's list before giving that list to the adapter. setInfoLayout updates
 * the count text and button visibility on its own, with a separate info view used on tablets.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.adapter.WishListCartListAdapter;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.WishlistCartFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.ProductListModel;
import com.quarinix.mobile.ecommercereferenceapp.model.ProductModel;
import com.quarinix.mobile.ecommercereferenceapp.model.WishListModel;
import com.quarinix.mobile.ecommercereferenceapp.util.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists wishlist products. Item callbacks are skipped when no listener is set, but the add-item
 * click calls the listener without a check, so a listener must be set before that button can be
 * tapped.
 */
public class WishlistCartFragment extends BaseFragment {
    public RecyclerView mProductList;
    public WishListCartListAdapter mAdapter;
    public TextView wishlistTitle;
    public TextView productsListInfo;
    private TextView productsListInfoTablet;
    private View rootView;
    private Button addItemButton;
    private View borderLine;
    private LinearLayoutManager mLinearLayoutManager;
    public WishListModel wishListModel;
    public DividerItemDecoration listDivider;
    public List<ProductModel> products;
    private WishlistCartFragmentListener wishlistCartFragmentListener;
    /**
     * Only setProductList passes this flag to the adapter, so setTablet must come before
     * setLikeListModel for the adapter to get the tablet value.
     */
    public boolean isTablet = false;

    /**
     * Empties the backing list without notifying the adapter.
     */
    public void reFreshProductList(){
        products.clear();
    }

    //set products list items
    public void setProductList(ProductListModel productListModel, String productListId) {
        // The adapter takes the tablet flag at this moment; a later setTablet call changes only
        // how setInfoLayout picks its views.
        mAdapter.setTablet(isTablet);
        mProductList.setLayoutManager(mLinearLayoutManager);
        mProductList.setAdapter(mAdapter);
        // addAll appends rather than replaces, so loading a list of 2 products twice without
        // reFreshProductList in between leaves 4 entries.
        products.addAll(productListModel.getProducts());
        mAdapter.setProductsData(products,productListId);

    }
    @Override
    protected void initializeUI(View view) {
        rootView = view;
        wishlistTitle = (TextView) view.findViewById(R.id.wishlist_title);
        mProductList = (RecyclerView) view.findViewById(R.id.cart_item_list);
        // With nested scrolling off, the list passes scroll gestures to an enclosing scrolling
        // parent instead of scrolling by itself.
        mProductList.setNestedScrollingEnabled(false);
        listDivider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL_LIST);
        mAdapter = new WishListCartListAdapter(getActivity());
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        addItemButton = (Button) view.findViewById(R.id.add_item_button);
        borderLine = view.findViewById(R.id.products_list_border);
        productsListInfo = (TextView) view.findViewById(R.id.products_list_info);
        productsListInfoTablet = (TextView) view.findViewById(R.id.products_list_info_tablet_view);
        // setProductList and reFreshProductList both use this list, so neither can run before
        // initializeUI.
        products = new ArrayList<>();
    }

    @Override
    protected void bindEvents() {
        // Each callback passes this fragment along with the clicked index and model, so one
        // listener can tell which fragment an event came from.
        mAdapter.setOnItemClickListener(new WishListCartListAdapter.CartItemListListener() {
            @Override
            public void onProductClicked(int index, ProductModel model) {
                if (wishlistCartFragmentListener!=null){
                    wishlistCartFragmentListener.onEditableListItemClicked(WishlistCartFragment.this,index, model);
                }
            }

            @Override
            public void onAddToBagClicked(int index, ProductModel model) {
                if (wishlistCartFragmentListener!=null){
                    wishlistCartFragmentListener.onAddToBagItemClicked(WishlistCartFragment.this,index, model);
                }
            }

            @Override
            public void onRemoveItemClicked(int index, ProductModel model) {
                if (wishlistCartFragmentListener!=null){
                    // Requires setLikeListModel to have been called, because wishListModel
                    // supplies both ids.
                    wishlistCartFragmentListener.onRemoveCartItemClicked(WishlistCartFragment.this,index, model,wishListModel.getPlid(),wishListModel.getProductListId());
                }
            }

            @Override
            public void onSubmitEmailAvailability(int index, ProductModel model, String reason) {
                if (wishlistCartFragmentListener!=null){
                    wishlistCartFragmentListener.onInformQuantityByEmailClicked(WishlistCartFragment.this,index,model,reason);
                 }
            }
        });

        addItemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wishlistCartFragmentListener.onContinueShopingClicked();
            }
        });

    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_wishlist_cart_page;
    }

    public View getRootView() {
        return rootView;
    }

    public void setLikeListModel(WishListModel wishListModel, String type) {
        this.wishListModel = wishListModel;
        // The type argument is passed on as the product list id.
        setProductList(this.wishListModel.getProductList(), type);
    }

    /**
     * wishListMeta is the saved item count. For example, 3 builds the saved-items text, then 3,
     * then the products text. A non-zero count hides the add-item button, while zero shows the
     * button and the border line.
     */
    public void setInfoLayout(int wishListMeta) {
        productsListInfo.setVisibility(View.VISIBLE);
        if (wishListMeta != 0) {
            productsListInfo.setText(getResources().getString(R.string.txt_wishlist_item_saved)+" "+wishListMeta +" "+ getResources().getString(R.string.txt_wishlist_products));
            addItemButton.setVisibility(View.GONE);
            // On a tablet with items, the tablet info view is hidden and productsListInfo is
            // shown, which undoes the empty-state swap left by an earlier call with a count of
            // zero.
            if (isTablet){
                productsListInfoTablet.setVisibility(View.GONE);
                productsListInfo.setVisibility(View.VISIBLE);
            }
        } else {
            // No code in this class hides borderLine, so once a zero count has shown it, it stays
            // visible after later non-zero counts.
            borderLine.setVisibility(View.VISIBLE);
            // On a tablet with no items, the tablet info view replaces productsListInfo. The text
            // below is still set on the hidden view.
            if (isTablet){
                productsListInfoTablet.setText(R.string.txt_wishlist_no_result);
                productsListInfoTablet.setVisibility(View.VISIBLE);
                productsListInfo.setVisibility(View.GONE);
            }
            productsListInfo.setText(R.string.txt_wishlist_no_result);
            // A count of zero leaves the add-item button visible, and tapping it calls
            // onContinueShopingClicked on the listener.
            addItemButton.setVisibility(View.VISIBLE);

        }
    }

    public void setWishlistCartFragmentListener(WishlistCartFragmentListener wishlistCartFragmentListener) {
        this.wishlistCartFragmentListener = wishlistCartFragmentListener;
    }

    public void setTablet(boolean isTablet) {
        this.isTablet = isTablet;
    }
}
