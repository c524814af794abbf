/*
 * Drives the cart screen. It loads the cart from the server and turns each response into the view
 * models of the embedded editable cart fragment. It also answers that fragment's callbacks for
 * removing items, changing quantities, applying or deleting vouchers, picking shipping and
 * starting checkout. Each cart-changing request follows one shape: check connectivity, show
 * progress, register the call by key in the activity's running-request map, then either route a
 * response error to handleError or store the response in cartResponseModel and rebuild the screen
 * through processCartResponse. On start, a signed-in user is logged out and logged back in with
 * the stored auto-login details before the cart is fetched, while anyone else fetches the cart
 * directly. The isDetach flag lets late callbacks drop their results once the fragment has left
 * its activity.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ibm.mce.sdk.api.MceSdk;
import com.quarinix.mobile.ecommercereferenceapp.common.NavigationFragment;
import com.quarinix.mobile.ecommercereferenceapp.fragment.EditableShoppingCartFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.EditableCartFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.BudgetPayModel;
import com.quarinix.mobile.ecommercereferenceapp.model.CartVoucherModel;
import com.quarinix.mobile.ecommercereferenceapp.model.ProductListModel;
import com.quarinix.mobile.ecommercereferenceapp.model.ProductModel;
import com.quarinix.mobile.ecommercereferenceapp.model.ShippingMethodItemModel;
import com.quarinix.mobile.ecommercereferenceapp.model.ShoppingCartModel;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quarinix.mobile.ecommercereferenceapp.util.Preferences;
import com.quarinix.mobile.ecommercereferenceapp.util.Validation;
import com.quarinix.mobile.ecommercereferenceapp.view.PopupDialog;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.activity.MainActivity;
import com.quavavel.mobile.thejewelrychannel.api.AuthenticationAPI;
import com.quavavel.mobile.thejewelrychannel.api.CartAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.listener.CartResponseListener;
import com.quavavel.mobile.thejewelrychannel.model.request.DeleteCartItemRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.request.DeleteCartVoucherRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.request.EditCartItemRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.request.EditShippingMethodRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.request.EditVoucherRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.request.InformItemAvailabilityRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.request.LoginRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.response.CartResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.InformAvailabilityResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.LoginResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.LogoutResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.PriceModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductInfoModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ShippingMethodModel;
import com.quavavel.mobile.thejewelrychannel.model.response.VoucherModel;
import com.quavavel.mobile.thejewelrychannel.util.AnalyticUtil;
import com.quavavel.mobile.thejewelrychannel.util.LocalStorage;
import com.quavavel.mobile.thejewelrychannel.util.Constants;
import com.quavavel.mobile.vglomnichannel.model.ErrorModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the editable cart listener so the child cart fragment reports user actions here. The
 * fragment keeps the latest cart response and item count between requests.
 */
public class CustomCartPageFragment extends BaseFragment implements EditableCartFragmentListener{
    @Override
    protected int getLayout() {
        return R.layout.fragment_cart_page;
    }

    /**
     * Created in initializeUI and used by processLogout for the login call, so processLogout
     * relies on initializeUI having run first.
     */
    private AuthenticationAPI authenticationAPI;
    private EditableShoppingCartFragment shoppingCartFragment;
    private NavigationFragment parentFragment;
    /**
     * Latest cart response without an error. Both checkout handlers read the order id and checkout
     * URL from it, so they rely on a cart having loaded at least once.
     */
    private CartResponseModel cartResponseModel;
    /**
     * Sum of item quantities from the last processed cart, not the number of lines. Both checkout
     * handlers compare it against 35.
     */
    private int cartItemCount = 0;
    /**
     * Used only to build the length filter on the voucher input field, so a typed code can never
     * exceed 50 characters.
     */
    private int voucherInputLength = 50;//Max length of coupon

    @Override
    protected void initializeUI(View view) {
        // The cast requires this fragment to be hosted inside a NavigationFragment. That parent
        // pushes the product detail, checkout and terms pages.
        parentFragment = (NavigationFragment) getParentFragment();
        // The child cart fragment comes from this fragment's own layout. It must be found here,
        // because bindEvents and every later handler dereference it.
        shoppingCartFragment = (EditableShoppingCartFragment) getChildFragmentManager().findFragmentById(R.id.shopping_cart_fragment);
        // The filter replaces any filters already set on the voucher field, so 50 becomes the only
        // length limit applied there.
        shoppingCartFragment.voucherInputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(voucherInputLength)});
        authenticationAPI = RESTClientAPI.getHTTPSClient().create(AuthenticationAPI.class);

        // A signed-in user goes through logout, then auto-login, then the cart fetch. A guest
        // skips straight to the cart fetch.
        if (isAuthenticated()) {
            startRequestLogout();
        } else {
            startRequestShoppingCart();
        }

        setTitle(getResources().getString(R.string.txt_cart_page_title));
    }

    @Override
    public void onDetach() {
        // Set before calling super so any callback arriving after detach sees the flag and returns
        // early instead of touching views or getActivity().
        isDetach = true;
        super.onDetach();
    }

    boolean isDetach = false;

    @Override
    protected boolean isShowBackButton() {
        return true;
    }

    @Override
    protected boolean isShowCartButton() {
        return false;
    }

    @Override
    protected boolean isShowSearchButton() {
        return false;
    }

    @Override
    protected void bindEvents() {
        shoppingCartFragment.setEditableCartFragmentListener(this);
    }

    /**
     * Unlike the other requests, this one does no connectivity check. It shows progress and lets
     * MainActivity perform the fetch, which reports back through CartResponseListener.
     */
    private void startRequestShoppingCart() {
        getBaseActivity().showProgressDialog();
        ((MainActivity) getActivity()).startRequestShoppingCart(new CartResponseListener() {
            @Override
            public void onGetCartResponseReceived(CartResponseModel cartResponseModel) {
                // The response can arrive after the fragment has left its activity. Returning here
                // avoids touching the child fragment and resources while detached.
                if (isDetach) return;

                // An error inside a normal response goes to handleError, which may show the
                // empty-cart layout. Only a response without an error replaces the stored cart.
                if (cartResponseModel.getError() != null) {
                    handleError(cartResponseModel.getError());
                } else {
                    CustomCartPageFragment.this.cartResponseModel = cartResponseModel;
                    processCartResponse(CustomCartPageFragment.this.cartResponseModel);
                }
            }

            @Override
            public void onGetCartFailed() {
                // A failed fetch shows the generic server error dialog, passing this fragment as
                // its first argument.
                getBaseActivity().showServerErrorDialog(CustomCartPageFragment.this);
            }
        });
    }

    /**
     * Rebuilds the whole cart screen from one response. It clears the list, converts each product
     * into a ProductModel with prices, stock text, availability and selected size, and totals the
     * quantities. It then stores that total as the cart count and refreshes the header. Finally it
     * builds the ShoppingCartModel with order summary, shipping methods and vouchers and hands it
     * to the child fragment. It is public and is called after every successful cart request.
     */
    public void processCartResponse(final CartResponseModel cartResponseModel) {
        // The list is refreshed before new models are built, so an error thrown partway through
        // the rebuild does not leave old rows mixed with new ones.
        shoppingCartFragment.reFreshProductList();
        shoppingCartFragment.setBudgetPayImage(R.drawable.budgetpay_logo_product_big);
        // A response must carry cart information with a product list. Both are dereferenced
        // without a null check, as is the order summary further down.
        List<ProductInfoModel> productInfoModels = cartResponseModel.getGetCartInformation().getProducts();
        List<ProductModel> productModels = new ArrayList<>();
        // Starts true and can only be cleared, so one unavailable product disables checkout for
        // the whole cart. An empty product list leaves it true.
        boolean isAllProductsAvailable = true;
        // Sum of quantities across all products, not a count of rows. Two products with quantities
        // 2 and 3 give 5.
        int itemCount = 0;

        for (ProductInfoModel productInfoModel : productInfoModels) {

            PriceModel priceModel = productInfoModel.getPrice();

            com.quarinix.mobile.ecommercereferenceapp.model.PriceModel convertedPrice = new com.quarinix.mobile.ecommercereferenceapp.model.PriceModel();

            // The original price is converted only when present, non-empty and not "N/A" in any
            // letter case. Otherwise the list price field is set to 0.0, so "N/A" yields 0.0.
            if (priceModel.getOriginal() != null && !priceModel.getOriginal().isEmpty() && !(("N/A").equalsIgnoreCase(priceModel.getOriginal()))) {
                convertedPrice.setLc(convertPriceStringToDouble(priceModel.getOriginal()));
            } else {
                convertedPrice.setLc(0.0);
            }

            // The current price has no guard, so every product must carry a current price string
            // in a form convertPriceStringToDouble accepts.
            convertedPrice.setRetail(convertPriceStringToDouble(priceModel.getCurrent()));
            convertedPrice.setSaving(priceModel.getSale().getSavedPercentage());

            ProductModel productModel = new ProductModel();
            productModel.setPrice(convertedPrice);
            productModel.setPromo(productInfoModel.getPromo());
            productModel.setBadge(productInfoModel.getBadge());
            productModel.setName(productInfoModel.getName());
            productModel.setImage(productInfoModel.getImages());
            productModel.setSkuId(productInfoModel.getSku());
            productModel.setId(productInfoModel.getId());
            productModel.setVideoUrl(productInfoModel.getVideo());
            productModel.setProductLink(productInfoModel.getLink());
            productModel.setQuantity(productInfoModel.getQty());
            productModel.setRequiredCode(productInfoModel.getRequiredCode());
            productModel.setCurrentSubTotalPrice(productInfoModel.getCurrentSubTotalPrice());
            productModel.setOriginalSubTotalPrice(productInfoModel.getOriginalSubTotalPrice());
            productModel.setStockRemaining(productInfoModel.getStock());
            // Picks the stock text shown for the line. Preorder text wins, matched in any case.
            // Next, an exact removed-from-catalog message clears the text. Next, an unavailable
            // SKU containing "V" shows the availability text. Otherwise the text comes from
            // comparing quantity with stock.
            if ((productInfoModel.getProductAvailability().toLowerCase()).contains("preorder")) {
                productModel.setStock(productInfoModel.getProductAvailability());

            } else if((productInfoModel.getProductAvailability()).contains("This product was recently removed from our online catalog.")){

                productModel.setStock(null);

            } else if (((productInfoModel.getSku()).contains("V") && !productInfoModel.isAvailable())) {

                productModel.setStock(productInfoModel.getProductAvailability());

            } else {

                // Requesting more than is in stock shows the product_quantity text with "$%i"
                // replaced by the stock count. With quantity 3 and stock 2 the number shown is 2.
                // Equal or lower quantities show the in-stock text.
                if (productInfoModel.getQty() > productInfoModel.getStock()) {
                    productModel.setStock(getResources().getString(R.string.product_quantity).replace("$%i", String.valueOf(productInfoModel.getStock())));
                } else {
                    productModel.setStock(getResources().getString(R.string.product_quantity_in_stock));
                }

            }

            // Availability drives two things: whether the row opens product details on tap, and
            // whether the checkout button stays enabled.
            productModel.setAvailable(productInfoModel.isAvailable());

            // Line-level installment data is copied only when present. Products without it get no
            // BudgetPayModel, though the small logo below is set on every product.
            if (productInfoModel.getBudgetPay() != null) {
                BudgetPayModel budgetPayModel = new BudgetPayModel();
                budgetPayModel.setPrice(productInfoModel.getBudgetPay().getPrice());
                budgetPayModel.setCount(productInfoModel.getBudgetPay().getCount());
                budgetPayModel.setStatus(productInfoModel.getBudgetPay().isStatus());
                productModel.setBudgetPay(budgetPayModel);
            }

            productModel.setBudgetPayImage(R.drawable.budgetpay_logo_product_small);

            itemCount += productInfoModel.getQty();

            // Once any product is unavailable the flag stays false for the rest of the loop.
            if (isAllProductsAvailable && !productInfoModel.isAvailable()) {
                isAllProductsAvailable = false;
            }
            // Sizes are considered only when the list is non-empty and its first label is
            // non-empty. The first selected size then becomes the option text, with "%s" replaced
            // by its label. If none is selected, no option is set.
            if (productInfoModel.getSizes() != null && !productInfoModel.getSizes().isEmpty() && !productInfoModel.getSizes().get(0).getLabel().isEmpty()) {
                for (int i = 0; i < productInfoModel.getSizes().size(); i++) {
                    if (productInfoModel.getSizes().get(i).isSelected()) {
                        productModel.setOption(getString(R.string.txt_product_size).replace("%s", productInfoModel.getSizes().get(i).getLabel()));
                        break;
                    }
                }
            }
            // Line subtotal is quantity times the converted current price. If the conversion gives
            // 49.99 and quantity is 2, the subtotal is 99.98.
            productModel.setSubtotal(productInfoModel.getQty() * convertPriceStringToDouble(priceModel.getCurrent()));
            productModels.add(productModel);
        }
        // Stored for the checkout limit check. It replaces the previous value each time a cart is
        // processed.
        cartItemCount = itemCount;
        //Enable/Disable checkout button
        if (isAllProductsAvailable) {
            // With every product available the checkout button is enabled. A single unavailable
            // line disables it until a later response clears the problem.
            shoppingCartFragment.enableCheckoutButton(true);
        } else {
            shoppingCartFragment.enableCheckoutButton(false);
        }
        //Hide PayPal checkout button
        shoppingCartFragment.hidePaypalCheckoutButton();

        // The cart count persists the quantity total so other screens can read it. The header view
        // is then refreshed to show the new number.
        Preferences.getPreferenceEditor().putInt("CartCount", itemCount).apply();
        ((MainActivity) getActivity()).getCartHeaderView().updateView();

        ProductListModel productListModel = new ProductListModel();
        productListModel.setProducts(productModels);

        ShoppingCartModel shoppingCartModel = new ShoppingCartModel();
        shoppingCartModel.setProductList(productListModel);
        // The summary maps across under different names: shipping discount goes into discount,
        // estimated taxes into vat, and total into estimated total.
        shoppingCartModel.setOrderDiscount(cartResponseModel.getGetCartInformation().getOrderSummary().getOrderDiscount());
        shoppingCartModel.setSubtotal(cartResponseModel.getGetCartInformation().getOrderSummary().getSubtotal());
        shoppingCartModel.setDiscount(cartResponseModel.getGetCartInformation().getOrderSummary().getShippingDiscount());
        shoppingCartModel.setVat(cartResponseModel.getGetCartInformation().getOrderSummary().getEstimatedTaxes());
        shoppingCartModel.setEstimatedTotal(cartResponseModel.getGetCartInformation().getOrderSummary().getTotal());

        // Cart-level installment data is set only when the response carries it, so the summary
        // shows nothing for carts without it.
        if (cartResponseModel.getGetCartInformation().getBudgetPay() != null) {
            BudgetPayModel budgetPayModel = new BudgetPayModel();
            budgetPayModel.setPrice(cartResponseModel.getGetCartInformation().getBudgetPay().getPrice());
            budgetPayModel.setCount(cartResponseModel.getGetCartInformation().getBudgetPay().getCount());
            budgetPayModel.setStatus(cartResponseModel.getGetCartInformation().getBudgetPay().isStatus());
            shoppingCartModel.setBudgetPay(budgetPayModel);
        }

        List<ShippingMethodModel> shippingMethodModels = cartResponseModel.getShippingMethodList();
        List<ShippingMethodItemModel> shippingMethodItemModels = new ArrayList<>();

        // Shipping methods are copied field for field. The selected flag from the server decides
        // which method appears chosen.
        for (ShippingMethodModel shippingMethodModel : shippingMethodModels) {
            ShippingMethodItemModel shippingMethodItemModel = new ShippingMethodItemModel();
            shippingMethodItemModel.setSelected(shippingMethodModel.isSelected());
            shippingMethodItemModel.setText(shippingMethodModel.getText());
            shippingMethodItemModel.setValue(shippingMethodModel.getValue());
            shippingMethodItemModel.setC_available(shippingMethodModel.isC_available());
            shippingMethodItemModels.add(shippingMethodItemModel);
        }

        shoppingCartModel.setShippingMethodItemModels(shippingMethodItemModels);

        List<VoucherModel> voucherModelList = cartResponseModel.getGetCartInformation().getVoucher();
        List<CartVoucherModel> cartVoucherModels = new ArrayList<>();

        // Each server voucher becomes a CartVoucherModel whose id is later sent back by
        // onDeleteVoucherItemClicked.
        for (VoucherModel voucherModel : voucherModelList) {
            CartVoucherModel cartVoucherModel = new CartVoucherModel();
            cartVoucherModel.setId(voucherModel.getId());
            cartVoucherModel.setApplied(voucherModel.isApplied());
            cartVoucherModel.setCode(voucherModel.getCode());
            cartVoucherModel.setDiscount(voucherModel.getDiscount());
            cartVoucherModels.add(cartVoucherModel);
        }

        // The voucher list view is shown only when at least one voucher exists, and is hidden
        // otherwise.
        if (voucherModelList != null && !voucherModelList.isEmpty()) {
            shoppingCartFragment.mVoucherList.setVisibility(View.VISIBLE);
        } else {
            shoppingCartFragment.mVoucherList.setVisibility(View.GONE);
        }

        shoppingCartModel.setCartVoucherModels(cartVoucherModels);

        // The tablet flag is set before the model, in the order the child fragment receives them.
        shoppingCartFragment.setTablet(isTablet());
        shoppingCartFragment.setShoppingCartModel(shoppingCartModel);

        // The email saved by processLogout after login. It is null when nothing has been stored
        // under that key.
        String currentEmail = Preferences.getPreferences().getString("LoggedInEmailData", null);
        shoppingCartFragment.setCurrentEmail(currentEmail);
    }

    /**
     * Maps server error codes to screen states. M1005 shows the generic server error. M3009 turns
     * the screen into the empty-cart layout and zeroes the stored cart count. Any other code shows
     * a dialog carrying the server's own message.
     */
    private void handleError(ErrorModel errorModel) {
        if (errorModel.getCode().equalsIgnoreCase("M1005")) {
            getBaseActivity().showServerErrorDialog(this);
        } else if (errorModel.getCode().equalsIgnoreCase("M3009")) {
            shoppingCartFragment.reFreshProductList();
            shoppingCartFragment.continueShopingBottomLine.setVisibility(View.GONE);
            shoppingCartFragment.emptyCartLayout.setVisibility(View.VISIBLE);
            shoppingCartFragment.orderSummaryLayoutContainer.setVisibility(View.GONE);
            shoppingCartFragment.mVoucherList.setVisibility(View.GONE);
            Preferences.getPreferenceEditor().putInt("CartCount", 0).apply();
        } else {
            getBaseActivity().showServerErrorDialog(this, errorModel.getMessage());
        }
    }

    @Override
    public void onEditableListItemClicked(EditableShoppingCartFragment shoppingCartFragment, int position, ProductModel productModel) {
        // Taps on unavailable products are ignored, so they never open a detail page.
        if (!productModel.isAvailable()) {
            return;
        }

        ProductDetailsPageFragment productDetailsPageFragment = new ProductDetailsPageFragment();
        Bundle bundle = new Bundle();
        // The detail page gets the cart title for its header and the product link as the key to
        // load from.
        bundle.putString("ProductListPageDataTitle", getResources().getString(R.string.txt_cart_page_title));
        bundle.putString("ProductDetailPageData", productModel.getProductLink());
        productDetailsPageFragment.setArguments(bundle);
        parentFragment.pushFragment(productDetailsPageFragment, "ProductDetailsFragment", true);
    }

    @Override
    public void onRemoveCartItemClicked(EditableShoppingCartFragment shoppingCartFragment, int position, ProductModel productModel) {
        startRequestDeleteCartItem(productModel);
    }

    @Override
    public void onRefreshCartQuantityItemClicked(EditableShoppingCartFragment shoppingCartFragment, int position, ProductModel productModel) {
        startRequestEditCartItem(productModel.getId(), productModel.getQuantity());
    }

    @Override
    public void onApplyVoucherButtonClicked(EditableShoppingCartFragment shoppingCartFragment, String voucherCode) {

        // A code that fails the empty-string validation shows the empty-coupon message on the
        // voucher field and sends no request.
        if (!Validation.isEmptyStringValidated(voucherCode)) {
            showErrorText(shoppingCartFragment.voucherErrorText, getString(R.string.coupun_error_empty), shoppingCartFragment.voucherInputField);
        } else {
            startRequestEditVoucher(voucherCode);
        }

    }

    /**
     * Shows the message and marks the related field with an error background. EditText fields get
     * the edit-text error drawable, and any other TextView gets the dropdown error drawable.
     */
    public void showErrorText(TextView errorTextView, String errorText, TextView textView) {
        errorTextView.setVisibility(View.VISIBLE);
        errorTextView.setText(errorText);

        if (textView instanceof EditText) {
            textView.setBackgroundResource(R.drawable.error_edittext);
        } else {
            textView.setBackgroundResource(R.drawable.dropdown_background_error);
        }
    }

    @Override
    public void onCheckoutButtonClicked(EditableShoppingCartFragment shoppingCartFragment) {

        // Only quantity totals of 36 or more trigger the limit dialog; exactly 35 proceeds. The
        // dialog has just an OK button and no close button.
        if (cartItemCount > 35) {
            PopupDialog popupDialog = new PopupDialog(getActivity());

            popupDialog.createDialog(null, getString(R.string.txt_maximum_qty_text), getString(R.string.ok_button_text));
            popupDialog.hideCloseButton();
            popupDialog.show();
        } else {
            // A guest is sent to the authentication page instead of checkout.
            if (isAuthenticated()) {

                Bundle args = new Bundle();
                // A begin_checkout analytics event is logged with the subtotal, converted from its
                // display string, and a fixed USD currency.
                args.putDouble("value", AnalyticUtil.convertPriceFromString
                        (this.shoppingCartFragment.getShoppingCartModel().getSubtotal()));
                args.putString("currency", "USD");
                getBaseActivity().getFirebaseAnalytics().logEvent("begin_checkout", args);

                CheckoutPageFragment checkoutPageFragment = new CheckoutPageFragment();
                Bundle bundle = new Bundle();
                // Checkout is driven by the order id and checkout URL of the last stored cart
                // response.
                bundle.putString("orderId", cartResponseModel.getGetCartInformation().getOrderId());
                bundle.putString("checkoutUrl", cartResponseModel.getGetCartInformation().getCheckoutUrl());
                checkoutPageFragment.setArguments(bundle);
                parentFragment.pushFragment(checkoutPageFragment, "CheckoutFragment", true);

            } else {
                goToAuthenticationPage(parentFragment);
            }
        }
    }

    @Override
    public void onCheckoutPayPalButtonClicked(EditableShoppingCartFragment shoppingCartFragment) {

        // Same 35-item limit and sign-in rule as the regular checkout. This path logs no analytics
        // event.
        if (cartItemCount > 35) {
            PopupDialog popupDialog = new PopupDialog(getActivity());
            popupDialog.createDialog(null, getString(R.string.txt_maximum_qty_text), getString(R.string.ok_button_text));
            popupDialog.hideCloseButton();
            popupDialog.show();
        } else {
            if (isAuthenticated()) {

                CheckoutPageFragment checkoutPageFragment = new CheckoutPageFragment();
                Bundle bundle = new Bundle();
                bundle.putString("orderId", cartResponseModel.getGetCartInformation().getOrderId());
                bundle.putString("checkoutUrl", cartResponseModel.getGetCartInformation().getCheckoutUrl());
                // The extra flag is the only difference from the regular checkout arguments.
                bundle.putBoolean("isPaypalCheckout", true);
                checkoutPageFragment.setArguments(bundle);
                parentFragment.pushFragment(checkoutPageFragment, "CheckoutFragment", true);
            } else {
                goToAuthenticationPage(parentFragment);
            }
        }
    }


    @Override
    public void onContinueShoppingTextButtonClicked(EditableShoppingCartFragment shoppingCartFragment) {
        // This local variable shadows the parentFragment field. It checks the actual parent type
        // rather than assuming NavigationFragment.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof DashboardHomeFragment) {
            // Inside the dashboard, the back-to-home flag is set and the stack is popped to its
            // first fragment. Any other parent goes to the home page instead.
            LocalStorage.setBackToHomeFlag(true);
            ((DashboardHomeFragment) parentFragment).popFragmentToFirst();
        } else {
            goToHomePage();
        }
    }


    @Override
    public void onInformQuantityByEmailClicked(EditableShoppingCartFragment shoppingCartFragment, int position, ProductModel productModel, String email) {
        // Only the typed email and the product's SKU are sent. The row position is not used.
        startRequestInformAvailabilityByEmail(email, productModel.getSkuId());
    }

    @Override
    public void onDeleteVoucherItemClicked(EditableShoppingCartFragment shoppingCartFragment, int position, CartVoucherModel cartVoucherModel) {
        // The server identifies the voucher by the id copied in processCartResponse, not by its
        // code.
        startRequestDeleteVoucher(cartVoucherModel.getId());
    }

    @Override
    public void onBudgetPayTermAndCondition(EditableShoppingCartFragment shoppingCartFragment) {
        CustomStaticPageFragment customStaticPageFragment = new CustomStaticPageFragment();
        Bundle bundle = new Bundle();
        // The terms page URL is the server base from Constants with a fixed path appended.
        bundle.putString("staticLinkData", Constants.SERVER + "info/terms-and-conditions.html");
        bundle.putString("staticTitleData", getResources().getString(R.string.terms_and_condition_title_page));
        customStaticPageFragment.setArguments(bundle);
        parentFragment.pushFragment(customStaticPageFragment, "TermsAndConditionFragment", true);
    }


    /**
     * Deleting a line replaces the whole cart with the server's response. A badge containing "TV",
     * in any case, marks the request as a live TV product. The progress dialog is shown only after
     * the call is built, and the call is registered under the same key passed to CommonCallback.
     */
    private void startRequestDeleteCartItem(final ProductModel productModel) {
        if (NetworkManager.isInternetAvailable(getActivity())) {
            CartAPI cartAPI = RESTClientAPI.getHTTPSClient().create(CartAPI.class);
            DeleteCartItemRequestModel deleteCartItemRequestModel = new DeleteCartItemRequestModel();
            deleteCartItemRequestModel.setId(productModel.getId());

            // Badges without "TV" leave the live TV flag at the request model's default.
            if (productModel.getBadge() != null && productModel.getBadge().toUpperCase().contains("TV")) {
                deleteCartItemRequestModel.setLiveTvProduct(true);
            }


            Call<CartResponseModel> call = cartAPI.deleteCartItem(deleteCartItemRequestModel);
            getBaseActivity().showProgressDialog();
            getBaseActivity().getCurrentRunningRequest().put("deleteCartItemApi", call);
            call.enqueue(new CommonCallback<CartResponseModel>(this, "deleteCartItemApi", getBaseActivity()) {
                @Override
                public void onSuccess(Call<CartResponseModel> call, Response<CartResponseModel> response) {
                    // Only the success status code is parsed. Any other code shows the generic
                    // server error, and the stored cart response is left unchanged.
                    if (response.code() == Constants.STATUS_CODE_SUCCESS) {
                        // The field is overwritten before the error check, so an error response
                        // replaces the stored cart. Checkout then reads from that response.
                        cartResponseModel = response.body();
                        if (cartResponseModel.getError() != null) {
                            handleError(cartResponseModel.getError());
                        } else {
                            processCartResponse(cartResponseModel);
                        }
                    } else {
                        getBaseActivity().showServerErrorDialog(CustomCartPageFragment.this);
                    }
                }
            });
        } else {
            getBaseActivity().showNoInternetConnectionDialog();
        }
    }

    /**
     * Sends the row's current quantity as the new total for the line. The response handling
     * matches deletion: an error goes to handleError, and anything else rebuilds the screen.
     */
    private void startRequestEditCartItem(String id, int qty) {
        if (NetworkManager.isInternetAvailable(getActivity())) {
            CartAPI cartAPI = RESTClientAPI.getHTTPSClient().create(CartAPI.class);
            EditCartItemRequestModel editCartItemRequestModel = new EditCartItemRequestModel();
            editCartItemRequestModel.setId(id);
            editCartItemRequestModel.setQuantity(qty);

            Call<CartResponseModel> call = cartAPI.editCartItem(editCartItemRequestModel);
            getBaseActivity().showProgressDialog();
            getBaseActivity().getCurrentRunningRequest().put("editCartItemApi", call);
            call.enqueue(new CommonCallback<CartResponseModel>(this, "editCartItemApi", getBaseActivity()) {
                @Override
                public void onSuccess(Call<CartResponseModel> call, Response<CartResponseModel> response) {
                    if (response.code() == Constants.STATUS_CODE_SUCCESS) {
                        cartResponseModel = response.body();
                        if (cartResponseModel.getError() != null) {
                            handleError(cartResponseModel.getError());
                        } else {
                            processCartResponse(cartResponseModel);
                        }
                    } else {
                        getBaseActivity().showServerErrorDialog(CustomCartPageFragment.this);
                    }
                }
            });
        } else {
            getBaseActivity().showNoInternetConnectionDialog();
        }
    }

    /**
     * Applies a voucher code. On success the returned cart is stored and rendered. An error in the
     * response, or a network failure, shows a message naming the code on the voucher field. The
     * code is final so both callbacks can quote it.
     */
    private void startRequestEditVoucher(final String vouchercode) {
        if (NetworkManager.isInternetAvailable(getActivity())) {
            CartAPI cartAPI = RESTClientAPI.getHTTPSClient().create(CartAPI.class);
            EditVoucherRequestModel editVoucherRequestModel = new EditVoucherRequestModel();
            editVoucherRequestModel.setVouchercode(vouchercode);

            Call<CartResponseModel> call = cartAPI.editVoucher(editVoucherRequestModel);
            getBaseActivity().showProgressDialog();
            getBaseActivity().getCurrentRunningRequest().put("editCartVoucherApi", call);
            call.enqueue(new CommonCallback<CartResponseModel>(this, "editCartVoucherApi", getBaseActivity()) {
                @Override
                public void onSuccess(Call<CartResponseModel> call, Response<CartResponseModel> response) {

                    // The input is cleared on every received response, before its status is
                    // checked, whether the voucher applied or not.
                    shoppingCartFragment.voucherInputField.setText("");
                    if (response.code() == Constants.STATUS_CODE_SUCCESS) {
                        CartResponseModel model = response.body();
                        // Unlike the other requests, a voucher error does not go to handleError.
                        // The stored cart stays as it was, and only the inline message appears.
                        if (model.getError() != null) {
                            String s = "Coupon code \"" + vouchercode + "\" can currently not be added to your shopping bag.";
                            showErrorText(shoppingCartFragment.voucherErrorText, s, shoppingCartFragment.voucherInputField);
                        } else {
                            cartResponseModel = model;
                            processCartResponse(cartResponseModel);
                        }

                    } else {
                        getBaseActivity().showServerErrorDialog(CustomCartPageFragment.this);
                    }

                }

                @Override
                public void onFailure(Call<CartResponseModel> call, Throwable t) {
                    // onFailure is overridden without calling super, so a transport failure shows
                    // only the inline message.
                    String s = "Coupon code \"" + vouchercode + "\" can currently not be added to your shopping bag.";
                    showErrorText(shoppingCartFragment.voucherErrorText, s, shoppingCartFragment.voucherInputField);
                }
            });
        } else {
            getBaseActivity().showNoInternetConnectionDialog();
        }
    }

    /**
     * Removes a voucher by its server id. The result is stored and rendered the same way as the
     * item edits.
     */
    private void startRequestDeleteVoucher(String voucherId) {
        if (NetworkManager.isInternetAvailable(getActivity())) {
            CartAPI cartAPI = RESTClientAPI.getHTTPSClient().create(CartAPI.class);
            DeleteCartVoucherRequestModel deleteCartVoucherRequestModel = new DeleteCartVoucherRequestModel();
            deleteCartVoucherRequestModel.setVoucherId(voucherId);

            Call<CartResponseModel> call = cartAPI.deleteCartVoucher(deleteCartVoucherRequestModel);
            getBaseActivity().showProgressDialog();
            getBaseActivity().getCurrentRunningRequest().put("deleteCartVoucherApi", call);
            call.enqueue(new CommonCallback<CartResponseModel>(this, "deleteCartVoucherApi", getBaseActivity()) {
                @Override
                public void onSuccess(Call<CartResponseModel> call, Response<CartResponseModel> response) {
                    if (response.code() == Constants.STATUS_CODE_SUCCESS) {
                        cartResponseModel = response.body();
                        if (cartResponseModel.getError() != null) {
                            handleError(cartResponseModel.getError());
                        } else {
                            processCartResponse(cartResponseModel);
                        }
                    } else {
                        getBaseActivity().showServerErrorDialog(CustomCartPageFragment.this);
                    }
                }

                @Override
                public void onFailure(Call<CartResponseModel> call, Throwable t) {
                    super.onFailure(call, t);
                }
            });
        } else {
            getBaseActivity().showNoInternetConnectionDialog();
        }
    }

    @Override
    public void onShippingMethodChanged(EditableShoppingCartFragment shoppingCartFragment, ShippingMethodItemModel shippingMethodItemModel) {
        startRequestEditShipping(shippingMethodItemModel.getValue());
    }

    /**
     * Sends the chosen method's value, not its display text, and re-renders the cart the server
     * returns with the new shipping applied.
     */
    private void startRequestEditShipping(final String shippingMethod) {
        if (NetworkManager.isInternetAvailable(getActivity())) {
            CartAPI cartAPI = RESTClientAPI.getHTTPSClient().create(CartAPI.class);
            EditShippingMethodRequestModel requestModel = new EditShippingMethodRequestModel();
            requestModel.setShippingMethod(shippingMethod);

            Call<CartResponseModel> call = cartAPI.editShippingMethod(requestModel);
            getBaseActivity().showProgressDialog();
            getBaseActivity().getCurrentRunningRequest().put("editCartShippingApi", call);
            call.enqueue(new CommonCallback<CartResponseModel>(this, "editCartShippingApi", getBaseActivity()) {
                @Override
                public void onSuccess(Call<CartResponseModel> call, Response<CartResponseModel> response) {

                    if (response.code() == Constants.STATUS_CODE_SUCCESS) {
                        cartResponseModel = response.body();
                        if (cartResponseModel.getError() != null) {
                            handleError(cartResponseModel.getError());
                        } else {
                            processCartResponse(cartResponseModel);
                        }

                    } else {
                        getBaseActivity().showServerErrorDialog(CustomCartPageFragment.this);
                    }

                }

                @Override
                public void onFailure(Call<CartResponseModel> call, Throwable t) {
                    super.onFailure(call, t);
                }
            });
        } else {
            getBaseActivity().showNoInternetConnectionDialog();
        }
    }

    /**
     * Asks the server to email when the SKU is available. A success status with a non-empty
     * message shows that message in a centered long toast, and anything else shows the generic
     * server error.
     */
    private void startRequestInformAvailabilityByEmail(final String email, String sku) {
        if (NetworkManager.isInternetAvailable(getActivity())) {
            CartAPI cartAPI = RESTClientAPI.getHTTPSClient().create(CartAPI.class);
            InformItemAvailabilityRequestModel requestModel = new InformItemAvailabilityRequestModel();
            requestModel.setEmail(email);
            requestModel.setSku(sku);

            Call<InformAvailabilityResponseModel> call = cartAPI.informAvailabilityByEmail(requestModel);
            getBaseActivity().showProgressDialog();
            getBaseActivity().getCurrentRunningRequest().put("informAvailabilityApi", call);
            call.enqueue(new CommonCallback<InformAvailabilityResponseModel>(this, "informAvailabilityApi", getBaseActivity()) {
                @Override
                public void onSuccess(Call<InformAvailabilityResponseModel> call, Response<InformAvailabilityResponseModel> response) {

                    if (response.code() == Constants.STATUS_CODE_SUCCESS) {

                        // A false status or an empty message counts as failure even under a
                        // success code.
                        if (!response.body().getCartInformInformation().isStatus() || response.body().getCartInformInformation().getMessage().toString().length() == 0) {
                            getBaseActivity().showServerErrorDialog(CustomCartPageFragment.this);
                        } else {
                            // The toast uses a custom inflated layout, so the server message goes
                            // into its message_toast view and not a plain toast text.
                            View mainLayout = LayoutInflater.from(getActivity()).inflate(R.layout.custom_toast_layout, null);
                            TextView messageView = (TextView) mainLayout.findViewById(R.id.message_toast);
                            messageView.setText(response.body().getCartInformInformation().getMessage().toString());
                            Toast toast = new Toast(getActivity());
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(mainLayout);
                            toast.show();
                        }

                    } else {
                        getBaseActivity().showServerErrorDialog(CustomCartPageFragment.this);
                    }
                }

                @Override
                public void onFailure(Call<InformAvailabilityResponseModel> call, Throwable t) {
                    super.onFailure(call, t);
                }
            });
        } else {
            getBaseActivity().showNoInternetConnectionDialog();
        }
    }

    /**
     * Logs out the stored customer id. On success it rewrites the stored header set and calls
     * processLogout to sign back in. It is only reached from initializeUI when the user is
     * authenticated.
     */
    private void startRequestLogout() {
        if (NetworkManager.isInternetAvailable(getActivity())) {
            AuthenticationAPI authenticationAPI = RESTClientAPI.getHTTPSClient().create(AuthenticationAPI.class);
            // The customer id is read from preferences and may be null when none was stored.
            String customerId = Preferences.getPreferences().getString("amsCustomerId", null);
            Call<LogoutResponseModel> call = authenticationAPI.logout(customerId);
            getBaseActivity().getCurrentRunningRequest().put("logoutAPI", call);
            getBaseActivity().showProgressDialog();
            call.enqueue(new CommonCallback<LogoutResponseModel>(null, "logoutAPI", getBaseActivity()) {
                @Override
                protected void onSuccess(Call<LogoutResponseModel> call, Response<LogoutResponseModel> response) {
                    // Results arriving after detach are dropped, so the relogin and cart fetch
                    // never start.
                    if (isDetach) return;

                    if (response.code() == Constants.STATUS_CODE_SUCCESS) {
                        // Replaces the whole stored header set with these two entries.
                        HashSet<String> headers = new HashSet<String>();
                        headers.add("x-api-key:YOUR_API_KEY");
                        headers.add("Content-Type:application/json");
                        // commit writes synchronously, unlike the apply calls elsewhere, so the
                        // new set is stored by the time processLogout builds the login request.
                        Preferences.getPreferenceEditor().putStringSet("Headers", headers).commit();
                        processLogout();
                    } else {
                        getBaseActivity().showServerErrorDialog(null);
                    }
                }
            });
        } else {
            getBaseActivity().showNoInternetConnectionDialog();
        }
    }

    /**
     * Logs back in with the stored auto-login email and password plus app key, channel and device
     * ids. On success it saves the token, name, email and userId header and clears the cart id. It
     * then resets request headers and fetches the cart. It uses the authenticationAPI field, so
     * initializeUI must have run.
     */
    private void processLogout() {
        LoginRequestModel loginRequestModel = new LoginRequestModel();
        loginRequestModel.setEmail(LocalStorage.getAutoLoginEmail());
        loginRequestModel.setPassword(LocalStorage.getAutoLoginPassword());
        // The app key comes from the messaging SDK's registration client using the application
        // context.
        loginRequestModel.setAppKey(MceSdk.getRegistrationClient().getAppKey(getActivity().getApplicationContext()));
        loginRequestModel.setChannelId(LocalStorage.getChannelId());
        loginRequestModel.setDeviceId(LocalStorage.getDeviceId());
        Call<LoginResponseModel> call = authenticationAPI.login(loginRequestModel);
        getBaseActivity().showProgressDialog();
        getBaseActivity().getCurrentRunningRequest().put("login", call);
        call.enqueue(new CommonCallback<LoginResponseModel>(null, "login", getBaseActivity()) {
            @Override
            public void onSuccess(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                // The detach check wraps the whole handler, so nothing is stored once the fragment
                // is gone.
                if (!isDetach) {
                    String userId = response.headers().get("userId");
                    // The cart id is cleared before the error check, so even a failed login drops
                    // the stored cart id.
                    Preferences.getPreferenceEditor().putString("cartId", null).apply();

                    // The body is dereferenced without a status check, so this handler relies on
                    // every response reaching it having a body.
                    if (response.body().getError() != null) {
                        getBaseActivity().showServerErrorDialog(null);
                    } else {
                        Preferences.getPreferenceEditor().putString("authToken", response.body().getLoginInformation().getAuthToken()).apply();
                        Preferences.getPreferenceEditor().putString("LoggedInUserNameData", response.body().getLoginInformation().getFirstName()).apply();
                        Preferences.getPreferenceEditor().putString("LoggedInEmailData", response.body().getLoginInformation().getEmail()).apply();
                        // userId comes from a response header, not the body, and may be null if
                        // the header is absent.
                        Preferences.getPreferenceEditor().putString("userId", userId).apply();
                        Preferences.getPreferenceEditor().putString("cartId", null).apply();

                        // Headers are rebuilt after the new token is saved, so the cart request
                        // that follows carries the new credentials.
                        setRequestHeader();

                        ((MainActivity) getActivity()).startRequestShoppingCart(new CartResponseListener() {
                            @Override
                            public void onGetCartResponseReceived(CartResponseModel cartResponseModel) {
                                if (isDetach) return;

                                if (cartResponseModel.getError() != null) {
                                    handleError(cartResponseModel.getError());
                                } else {
                                    CustomCartPageFragment.this.cartResponseModel = cartResponseModel;
                                    processCartResponse(CustomCartPageFragment.this.cartResponseModel);
                                }
                            }

                            @Override
                            public void onGetCartFailed() {
                                // A failed fetch after login falls back to the plain cart request.
                                // That request reports its own failure with the server error
                                // dialog rather than trying again.
                                startRequestShoppingCart();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }
}
