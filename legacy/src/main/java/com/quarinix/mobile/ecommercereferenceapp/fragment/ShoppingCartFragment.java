/*
 * Displays the cart by reusing a child product-list fragment as a plain single-column list, plus
 * an empty-cart message and a subtotal and checkout panel. setShoppingCartModel is the entry point
 * for data. It hands the cart's products to the child list and chooses which of the list, the
 * empty message and the panel are visible. Taps on a cart row and on the checkout button go to the
 * cart listener, and the other product-list callbacks are accepted and ignored. initializeUI has
 * to run before setShoppingCartModel is called or checkout is tapped, since both use the views and
 * the child fragment it finds.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.ProductListFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.listener.ShoppingCartFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.ProductModel;
import com.quarinix.mobile.ecommercereferenceapp.model.ShoppingCartModel;
import com.quarinix.mobile.ecommercereferenceapp.model.SortByModel;

public class ShoppingCartFragment extends BaseFragment implements View.OnClickListener, ProductListFragmentListener {

    /**
     * Found by id through getChildFragmentManager rather than the view tree, so the list has to be
     * a child fragment of this one.
     */
    public ProductListFragment productListFragment;
    public LinearLayout cartInfoContainerLayout;
    public TextView emptyCartText;
    public TextView subTotalTitleTextText;
    public TextView subTotalValueTextText;
    public Button checkoutButton;
    /**
     * Cart last passed to setShoppingCartModel. onClick reads its product list at checkout, so it
     * stays null until that setter runs.
     */
    public ShoppingCartModel shoppingCartModel;
    /**
     * Package-private, unlike the other fields. Both the row-tap and checkout handlers call it
     * directly, so it must be set before either event fires.
     */
    ShoppingCartFragmentListener shoppingCartFragmentListener;

    @Override
    protected int getLayout() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    protected void initializeUI(View parent) {
        productListFragment = ((ProductListFragment) getChildFragmentManager().findFragmentById(R.id.cart_product_list_fragment));
        cartInfoContainerLayout = (LinearLayout) parent.findViewById(R.id.cart_info_container);
        emptyCartText = (TextView) parent.findViewById(R.id.empty_cart_text);
        subTotalTitleTextText = (TextView) parent.findViewById(R.id.sub_total_title_text);
        subTotalValueTextText = (TextView) parent.findViewById(R.id.sub_total_value_text);
        checkoutButton = (Button) parent.findViewById(R.id.checkout_button);

        // Making this fragment the child's listener routes row taps back through onProductClicked.
        productListFragment.setProductListFragmentListener(this);
        // Strips the list down for cart use: single-column rows, no filter or view-mode options,
        // and a cart-specific row layout.
        productListFragment.setGrid(false);
        productListFragment.showFilterOption(false);
        productListFragment.showViewOption(false);
        // Reaches into the child's list field directly to switch off nested scrolling for it.
        productListFragment.mProductList.setNestedScrollingEnabled(false);
        productListFragment.setCustomLayout(R.layout.cart_product_list_item);
        // The empty message and the info panel both start hidden, and setShoppingCartModel decides
        // which one appears once a cart arrives.
        emptyCartText.setVisibility(View.GONE);
        cartInfoContainerLayout.setVisibility(View.GONE);
    }

    @Override
    protected void bindEvents() {
        checkoutButton.setOnClickListener(this);
    }

    /**
     * Only the checkout button is routed here. It sends the full product list of the current cart,
     * so shoppingCartModel must already be set.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.checkout_button) {
            getShoppingCartFragmentListener().onCheckoutButtonClicked(shoppingCartModel.getProductList().getProducts());
        }
    }

    /**
     * The banner, sorting, refine, paging, view-mode, video and per-row button callbacks from the
     * child list get no handling in the cart and are left empty.
     */
    @Override
    public void onNewArrivalBannerClick() {

    }

    @Override
    public void onWebExclusiveBannerClick() {

    }

    /**
     * Row taps are the one product-list event the cart reacts to, and the tapped product is passed
     * on unchanged.
     */
    @Override
    public void onProductClicked(ProductListFragment productListFragment, ProductModel product) {
        getShoppingCartFragmentListener().onCartItemClicked(product);
    }

    @Override
    public void onSortByItemClicked(View v, ProductListFragment productListFragment, SortByModel sortBy) {

    }

    @Override
    public void onRetailClicked(ProductListFragment productListFragment) {

    }

    @Override
    public void onSavingClicked(ProductListFragment productListFragment) {

    }

    @Override
    public void onSpecialProductTextClicked(ProductListFragment productListFragment, ProductModel product) {

    }

    @Override
    public void onProductRightButtonClicked(ProductListFragment productListFragment, ProductModel product) {

    }

    @Override
    public void onProductLeftButtonClicked(ProductListFragment productListFragment, ProductModel product) {

    }

    @Override
    public void onLoadMore(ProductListFragment productListFragment) {

    }

    @Override
    public void onGridModeClicked(View gridViewButton, View listViewButton, ProductListFragment productListFragment) {

    }

    @Override
    public void onListModeClicked(View gridViewButton, View listViewButton, ProductListFragment productListFragment) {

    }

    @Override
    public void onProductVideoClicked(ProductListFragment productListFragment, String videoUrl) {

    }

    @Override
    public void onClearRefineClicked(ProductListFragment productListFragment) {

    }

    @Override
    public void onApplyRefineClicked(ProductListFragment productListFragment, String refine) {

    }

    /**
     * setShoppingCartModel uses whatever these fields hold when it is called, so replacing a view
     * through a setter changes what it updates.
     */
    public ProductListFragment getProductListFragment() {
        return productListFragment;
    }

    public void setProductListFragment(ProductListFragment productListFragment) {
        this.productListFragment = productListFragment;
    }

    public LinearLayout getCartInfoContainerLayout() {
        return cartInfoContainerLayout;
    }

    public void setCartInfoContainerLayout(LinearLayout cartInfoContainerLayout) {
        this.cartInfoContainerLayout = cartInfoContainerLayout;
    }

    public TextView getEmptyCartText() {
        return emptyCartText;
    }

    public void setEmptyCartText(TextView emptyCartText) {
        this.emptyCartText = emptyCartText;
    }

    public TextView getSubTotalTitleTextText() {
        return subTotalTitleTextText;
    }

    public void setSubTotalTitleTextText(TextView subTotalTitleTextText) {
        this.subTotalTitleTextText = subTotalTitleTextText;
    }

    public TextView getSubTotalValueTextText() {
        return subTotalValueTextText;
    }

    public void setSubTotalValueTextText(TextView subTotalValueTextText) {
        this.subTotalValueTextText = subTotalValueTextText;
    }

    public Button getCheckoutButton() {
        return checkoutButton;
    }

    public void setCheckoutButton(Button checkoutButton) {
        this.checkoutButton = checkoutButton;
    }

    public ShoppingCartModel getShoppingCartModel() {
        return shoppingCartModel;
    }

    /**
     * Stores the cart and pushes its product list into the child list at once. For example, a cart
     * with zero products hides the list and the panel and shows only the empty message. A cart
     * with three products shows the list and the panel, hides the message, and writes getSubtotal
     * into the value label. The subtotal is written only in the non-empty branch, so a cart that
     * becomes empty leaves the earlier subtotal in the hidden label.
     */
    public void setShoppingCartModel(ShoppingCartModel shoppingCartModel) {
        this.shoppingCartModel = shoppingCartModel;
        // The model and its product list are dereferenced here and in the check below, so neither
        // may be null.
        productListFragment.setProductList(this.shoppingCartModel.getProductList());

        if (this.shoppingCartModel.getProductList().getProducts().isEmpty()) {
            productListFragment.getRootView().setVisibility(View.GONE);
            emptyCartText.setVisibility(View.VISIBLE);
            cartInfoContainerLayout.setVisibility(View.GONE);
        } else {
            productListFragment.getRootView().setVisibility(View.VISIBLE);
            emptyCartText.setVisibility(View.GONE);
            cartInfoContainerLayout.setVisibility(View.VISIBLE);
            subTotalValueTextText.setText(this.shoppingCartModel.getSubtotal());
        }
    }

    public ShoppingCartFragmentListener getShoppingCartFragmentListener() {
        return shoppingCartFragmentListener;
    }

    public void setShoppingCartFragmentListener(ShoppingCartFragmentListener shoppingCartFragmentListener) {
        this.shoppingCartFragmentListener = shoppingCartFragmentListener;
    }

}
