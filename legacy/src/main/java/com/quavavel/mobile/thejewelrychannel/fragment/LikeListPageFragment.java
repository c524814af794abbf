/*
 * Loads a shopper's like list and shows it in an embedded WishlistCartFragment, which reports taps
 * back through the listener methods here. Loading is a chain: the cart is fetched through
 * MainActivity first and kept in cartResponseModel, then the like list is fetched, and each
 * ProductInfoModel is turned into a ProductModel with prices, a stock label and cart-derived flags
 * before the assembled WishListModel goes to the child. Add-to-bag restarts the whole chain,
 * delete removes the row locally and re-renders it, and the email request and product-details taps
 * are one-off actions. Every asynchronous callback checks isDetach, so results that arrive after
 * onDetach are dropped.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quarinix.mobile.ecommercereferenceapp.common.NavigationFragment;
import com.quarinix.mobile.ecommercereferenceapp.fragment.WishlistCartFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.WishlistCartFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.BudgetPayModel;
import com.quarinix.mobile.ecommercereferenceapp.model.ProductListModel;
import com.quarinix.mobile.ecommercereferenceapp.model.ProductModel;
import com.quarinix.mobile.ecommercereferenceapp.model.WishListModel;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quarinix.mobile.ecommercereferenceapp.util.Preferences;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.activity.MainActivity;
import com.quavavel.mobile.thejewelrychannel.api.AccountAPI;
import com.quavavel.mobile.thejewelrychannel.api.CartAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.listener.AddToCartResponseListener;
import com.quavavel.mobile.thejewelrychannel.listener.CartResponseListener;
import com.quavavel.mobile.thejewelrychannel.model.request.DeleteLikeListRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.request.InformItemAvailabilityRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.response.AddDeleteLikeListResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.AddToCartResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.CartResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.InformAvailabilityResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.LikeListModel;
import com.quavavel.mobile.thejewelrychannel.model.response.PriceModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductInfoModel;
import com.quavavel.mobile.thejewelrychannel.util.Constants;
import com.quavavel.mobile.vglomnichannel.model.ErrorModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the child list's listener, so each user action on a row arrives here as a callback with
 * the row's position and ProductModel.
 */
public class LikeListPageFragment extends BaseFragment implements WishlistCartFragmentListener {

    /**
     * Argument key for the back-button flag; handleFragment reads it with a default of true when
     * the argument is absent.
     */
    public static final String SHOW_BACK_BUTTON = "";
    private WishlistCartFragment likeListCartFragment;
    private boolean showBackButton;
    /**
     * Cart from the latest accepted cart response. It must be set before processLikeListResponse
     * runs, because setForbidAddToCart and getCurrentQuantityInCart dereference it for every
     * product.
     */
    private CartResponseModel cartResponseModel;
    private NavigationFragment navParentFragment;
    /**
     * Last like-list body received. Deletion removes entries from its product list in place and
     * re-renders from it, so it stays the source of truth between fetches.
     */
    private LikeListModel likeListResponseModel;
    private Timer timer;
    private TimerTask doAsynchronousTask;
    private Handler handler;
    /**
     * Set in onDetach; each network and MainActivity callback checks it and does nothing once
     * true, so no dialog or view update reaches a detached fragment.
     */
    boolean isDetach = false;

    @Override
    protected void initializeUI(View rootView) {
        // The child fragment is looked up by id in this fragment's layout, and the following lines
        // assume it was found.
        likeListCartFragment = (WishlistCartFragment) getChildFragmentManager().findFragmentById(R.id.wish_list_cart_fragment);
        likeListCartFragment.setWishlistCartFragmentListener(this);
        likeListCartFragment.wishlistTitle.setTypeface(null, Typeface.NORMAL);
        // When this page sits inside CustomAccountFragment, the navigation fragment is one level
        // further up; navParentFragment is later used to push the product details page.
        if (getParentFragment() instanceof CustomAccountFragment) {
            navParentFragment = (NavigationFragment) ((CustomAccountFragment) getParentFragment()).getParentFragment();
        } else {
            navParentFragment = (NavigationFragment) getParentFragment();
        }
        // Reads the arguments bundle, which must be present because handleFragment calls
        // getBoolean on it directly.
        handleFragment();
        likeListCartFragment.setTablet(isTablet());
        // Starts the load chain: cart first, then the like list from inside the cart callback.
        startRequestShoppingCart();
        setTitle("");
    }

    private void handleFragment() {
        Bundle bundle = getArguments();
        showBackButton = bundle.getBoolean(SHOW_BACK_BUTTON, true);
    }

    @Override
    protected boolean isShowBackButton() {
        return showBackButton;
    }

    private void startRequestShoppingCart() {
        getBaseActivity().showProgressDialog();
        ((MainActivity) getActivity()).startRequestShoppingCart(new CartResponseListener() {
            @Override
            public void onGetCartResponseReceived(CartResponseModel cartResponseModel) {
                if (!isDetach) {
                    // A cart error whose code is M3009 is not treated as a failure: the response
                    // is stored and the like list still loads. Any other error code stops the
                    // chain in handleError, and getCode must be non-null for this check.
                    if (cartResponseModel.getError() != null && cartResponseModel.getError().getCode().equalsIgnoreCase("M3009") == false) {
                        handleError(cartResponseModel.getError());
                    } else {
                        LikeListPageFragment.this.cartResponseModel = cartResponseModel;
                        // The like list is requested only after the cart is stored, so per-product
                        // cart quantities and forbid flags can be computed from it.
                        startRequestLikelistCart();
                    }
                }
            }

            @Override
            public void onGetCartFailed() {
                if (!isDetach)
                    getBaseActivity().showServerErrorDialog(LikeListPageFragment.this);
            }
        });
    }

    private void startRequestLikelistCart() {
        if (NetworkManager.isInternetAvailable(getActivity())) {
            final AccountAPI accountAPI = RESTClientAPI.getHTTPSClient().create(AccountAPI.class);
            Call<LikeListModel> requestLikeListCart = accountAPI.getLikeList();
            getBaseActivity().showProgressDialog();
            // The call is registered in the activity's running-request map under the same key that
            // is handed to CommonCallback.
            getBaseActivity().getCurrentRunningRequest().put("getLikeListApi", requestLikeListCart);
            requestLikeListCart.enqueue(new CommonCallback<LikeListModel>(this, "getLikeListApi", getBaseActivity()) {
                @Override
                public void onSuccess(Call<LikeListModel> call, Response<LikeListModel> response) {
                    if (!isDetach) {
                        // Only the success status code reaches the parser; any other status shows
                        // the generic server error dialog.
                        if (response.code() == Constants.STATUS_CODE_SUCCESS) {
                            processLikeListEvent(response);
                        } else {
                            getBaseActivity().showServerErrorDialog(LikeListPageFragment.this);
                        }
                    }
                }
            });
        } else {
            getBaseActivity().showNoInternetConnectionDialog();
        }
    }

    private void processLikeListEvent(Response<LikeListModel> response) {

        // A success status can still carry an error object in the body, so the error is checked
        // before any products are read.
        likeListResponseModel = response.body();
        if (likeListResponseModel.getError() != null) {
            handleError(likeListResponseModel.getError());
        } else {
            processLikeListResponse(likeListResponseModel);
        }
    }

    /**
     * Used both for a fresh fetch and after a local deletion. The child's list is refreshed and
     * the cart header updated before the new model is built.
     */
    public void processLikeListResponse(LikeListModel responseModel) {
        likeListCartFragment.reFreshProductList();
        ((MainActivity) getActivity()).getCartHeaderView().updateView();
        List<ProductInfoModel> cartList = responseModel.getProducts();
        ProductListModel productListModel;
        List<ProductModel> listProducts = new ArrayList<>();
        com.quarinix.mobile.ecommercereferenceapp.model.PriceModel priceModels;
        BudgetPayModel budgetPayModel;
        for (ProductInfoModel productInfoModel : cartList) {
            PriceModel priceModel = productInfoModel.getPrice();
            priceModels = new com.quarinix.mobile.ecommercereferenceapp.model.PriceModel();
            // The list price defaults to 0.0 and is replaced only when the original price is
            // non-null, non-empty and not "N/A"; for example, an original of "N/A" leaves it at
            // 0.0. The current price is converted without such a check.
            priceModels.setLc(0.0);
            if (priceModel.getOriginal() != null && !priceModel.getOriginal().isEmpty() && !"N/A".equalsIgnoreCase(priceModel.getOriginal())) {
                priceModels.setLc(convertPriceStringToDouble(priceModel.getOriginal()));
            }
            priceModels.setRetail(convertPriceStringToDouble(priceModel.getCurrent()));
            // Assumes every product has a sale object, since getSale is dereferenced directly.
            priceModels.setSaving(priceModel.getSale().getSavedPercentage());

            ProductModel productModel = new ProductModel();
            productModel.setPrice(priceModels);
            productModel.setName(productInfoModel.getName());
            productModel.setImage(productInfoModel.getImages());
            productModel.setSkuId(productInfoModel.getSku());
            productModel.setId(productInfoModel.getId());
            productModel.setVideoUrl(productInfoModel.getVideo());
            productModel.setProductLink(productInfoModel.getLink());
            productModel.setQuantity(productInfoModel.getQty());

            productModel.setStockRemaining(productInfoModel.getStock());
            productModel.setRequiredCode(productInfoModel.getRequiredCode());

            // Stock from 1 to 5 shows the product_quantity text with "$%i" replaced by the count,
            // so a stock of 3 puts "3" there. Zero, negative or above-5 stock shows the
            // availability text with its first letter capitalized.
            if (productInfoModel.getStock() >= 1 && productInfoModel.getStock() <= 5) {
                productModel.setStock(getResources().getString(R.string.product_quantity).replace("$%i", String.valueOf(productInfoModel.getStock())));
            } else {
                productModel.setStock(capitalize(productInfoModel.getProductAvailability()));
            }

            productModel.setStockRemaining(productInfoModel.getStock());
            productModel.setItemId(productInfoModel.getItemId());

            // Both values come from the stored cart, matched on the SKU, so they reflect the cart
            // fetched just before this list.
            productModel.setForbidAddToCart(setForbidAddToCart(productInfoModel.getSku()));
            productModel.setCurrentProductInCart(getCurrentQuantityInCart(productInfoModel.getSku()));

            productModel.setSizes(productInfoModel.getSizes());
            // Budget-pay data is copied field by field only when present; without it the model has
            // none, and onAddToBagItemClicked then sends false for budget pay.
            if (productInfoModel.getBudgetPay() != null) {
                budgetPayModel = new BudgetPayModel();
                budgetPayModel.setPrice(productInfoModel.getBudgetPay().getPrice());
                budgetPayModel.setCount(productInfoModel.getBudgetPay().getCount());
                budgetPayModel.setStatus(productInfoModel.getBudgetPay().isStatus());
                productModel.setBudgetPay(budgetPayModel);
            }

            // The option label is set only when the first size has a non-empty label;
            // setSelectedSize then picks the size whose SKU matches the product's own.
            if (productInfoModel.getSizes() != null && !productInfoModel.getSizes().isEmpty() && !productInfoModel.getSizes().get(0).getLabel().isEmpty()) {
                productModel.setOption(setSelectedSize(productInfoModel));
            }
            listProducts.add(productModel);

        }
        productListModel = new ProductListModel();
        productListModel.setProducts(listProducts);
        WishListModel wishListModel = new WishListModel();
        wishListModel.setProductList(productListModel);
        wishListModel.setPlid(responseModel.getPlid());
        wishListModel.setProductListId(responseModel.getProductListId());
        // The logged-in email is read from shared preferences, null when none is stored, and
        // handed to the child together with the list.
        SharedPreferences preferences = Preferences.getPreferences();
        String email = preferences.getString("LoggedInEmailData", null);
        likeListCartFragment.setLikeListModel(wishListModel, email);
        // The count drives the child's info layout; handleError uses the same call with 0.
        int cartItemLength = productListModel.getProducts().size();
        likeListCartFragment.setInfoLayout(cartItemLength);
    }

    /**
     * Linear scan with a case-insensitive SKU match; the first match wins, and "" is returned when
     * no size matches.
     */
    private String setSelectedSize(ProductInfoModel productInfoModel) {
        for (int i = 0; i < productInfoModel.getSizes().size(); i++) {
            if (productInfoModel.getSizes().get(i).getSku().equalsIgnoreCase(productInfoModel.getSku()) == true) {
                return productInfoModel.getSizes().get(i).getLabel();
            }
        }
        return "";
    }


    /**
     * Sends the email and SKU in one request; the outcome is handled in
     * onSuccessInformAvailabilityRequest.
     */
    private void startRequestInformAvailabilityByEmail(String email, String sku) {
        if (NetworkManager.isInternetAvailable(getActivity())) {
            CartAPI cartAPI = RESTClientAPI.getHTTPSClient().create(CartAPI.class);
            InformItemAvailabilityRequestModel informItemAvailabilityRequestModel = new InformItemAvailabilityRequestModel();
            informItemAvailabilityRequestModel.setEmail(email);
            informItemAvailabilityRequestModel.setSku(sku);
            Call<InformAvailabilityResponseModel> call = cartAPI.informAvailabilityByEmail(informItemAvailabilityRequestModel);
            getBaseActivity().showProgressDialog();
            getBaseActivity().getCurrentRunningRequest().put("informAvailabilityApi", call);
            call.enqueue(new CommonCallback<InformAvailabilityResponseModel>(this, "informAvailabilityApi", getBaseActivity()) {
                @Override
                public void onSuccess(Call<InformAvailabilityResponseModel> call, Response<InformAvailabilityResponseModel> response) {
                    if (!isDetach) {
                        if (response.code() == Constants.STATUS_CODE_SUCCESS) {
                            onSuccessInformAvailabilityRequest(response);
                        } else {
                            getBaseActivity().showServerErrorDialog(LikeListPageFragment.this);
                        }
                    }
                }
            });
        } else {
            getBaseActivity().showNoInternetConnectionDialog();
        }
    }

    /***
     * This is the success response of informAvailability api
     *
     * @param response its response model of informAvailability api
     */
    private void onSuccessInformAvailabilityRequest(Response<InformAvailabilityResponseModel> response) {
        // The body's inform information is dereferenced before the error is checked, so it must be
        // non-null.
        InformAvailabilityResponseModel informAvailabilityResponseModel = response.body();
        // A toast appears only when the status is true and the message is non-empty. Anything else
        // goes to handleError with this response's error, or to the generic server dialog.
        if (informAvailabilityResponseModel.getCartInformInformation().isStatus() && !TextUtils.isEmpty(informAvailabilityResponseModel.getCartInformInformation().getMessage())) {
            showToast(informAvailabilityResponseModel.getCartInformInformation().getMessage());
        } else if (informAvailabilityResponseModel.getError() != null) {
            handleError(informAvailabilityResponseModel.getError());
        } else {
            getBaseActivity().showServerErrorDialog(LikeListPageFragment.this);
        }
    }

    /**
     * The id is the product SKU, as passed by onAddToBagItemClicked; null is passed for the third
     * argument of MainActivity's request.
     */
    private void startAddToCartRequest(final String id, final int qty, boolean isBudgetPay) {
        getBaseActivity().showProgressDialog();
        ((MainActivity) getActivity()).startAddToCartRequest(id, qty, null, isBudgetPay, new AddToCartResponseListener() {
            @Override
            public void onAddToCartResponseReceived(AddToCartResponseModel addToCartResponseModel) {
                if (!isDetach) {
                    // The add-to-cart analytics event is logged only on a successful callback,
                    // with the requested quantity and SKU. The cart reload that follows also
                    // reloads the like list, refreshing in-cart quantities and forbid flags.
                    Bundle bundle = new Bundle();
                    bundle.putLong(FirebaseAnalytics.Param.QUANTITY, qty);
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
                    getBaseActivity().getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);
                    startRequestShoppingCart();
                }
            }

            @Override
            public void onAddToCartFailed() {
                if (!isDetach)
                    getBaseActivity().showServerErrorDialog(LikeListPageFragment.this);
            }
        });
    }

    /**
     * TextUtils.isEmpty is true for both null and empty strings, so a null list id, item id or
     * plid is sent as ""; the product id is sent as given.
     */
    private void startDeleteLikeListItem(String id, String productListId, String itemId, String plid, int position) {

        DeleteLikeListRequestModel deleteLikeListRequestModel = new DeleteLikeListRequestModel();

        productListId = TextUtils.isEmpty(productListId) ? "" : productListId;
        itemId = TextUtils.isEmpty(itemId) ? "" : itemId;
        plid = TextUtils.isEmpty(plid) ? "" : plid;

        deleteLikeListRequestModel.setId(id);
        deleteLikeListRequestModel.setProductListId(productListId);
        deleteLikeListRequestModel.setItemId(itemId);
        deleteLikeListRequestModel.setPlid(plid);
        AccountAPI accountAPI = RESTClientAPI.getHTTPSClient().create(AccountAPI.class);
        Call<AddDeleteLikeListResponseModel> deleteLikeListEvent = accountAPI.deleteLikeList(deleteLikeListRequestModel);
        getBaseActivity().showProgressDialog();
        getBaseActivity().getCurrentRunningRequest().put("deleteLikeListApi", deleteLikeListEvent);
        deleteLikeListEvent.enqueue(new CommonCallback<AddDeleteLikeListResponseModel>(null, "deleteLikeListApi", getBaseActivity()) {

            @Override
            protected void onSuccess(Call<AddDeleteLikeListResponseModel> call, Response<AddDeleteLikeListResponseModel> response) {
                if (!isDetach) {
                    AddDeleteLikeListResponseModel deleteLikeListResponseModel = response.body();
                    if (deleteLikeListResponseModel.getError() != null) {
                        handleError(deleteLikeListResponseModel.getError());
                    } else {
                        // The row is removed locally instead of refetching. Position must index
                        // likeListResponseModel's products; processLikeListResponse builds the
                        // child list with one entry per product in the same order.
                        likeListResponseModel.getProducts().remove(position);
                        processLikeListResponse(likeListResponseModel);
                    }
                }
            }
        });
    }

    /**
     * Purpose of this method is to handle the server error
     *
     * @param errorModel instance of the error model
     */
    private void handleError(ErrorModel errorModel) {
        // M1005 shows the generic server error dialog, M3024 switches the child to its zero-item
        // info layout without a dialog, and any other code shows a dialog with the server's
        // message.
        if (errorModel.getCode().equalsIgnoreCase("M1005")) {
            getBaseActivity().showServerErrorDialog(this);
        } else if (errorModel.getCode().equalsIgnoreCase("M3024")) {
            likeListCartFragment.setInfoLayout(0);
        } else {
            getBaseActivity().showServerErrorDialog(this, errorModel.getMessage());
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_likelist;

    }

    @Override
    protected boolean isShowSearchButton() {
        return true;
    }

    @Override
    public void onContinueShopingClicked() {
        // Delegates to the base fragment's navigation to the home page.
        goToHomePage();
    }

    @Override
    public void onAddToBagItemClicked(WishlistCartFragment wishlistFragment, int position, ProductModel currentProductModel) {
        // Budget pay is requested only when the product has a budget-pay model whose status is
        // true.
        startAddToCartRequest(currentProductModel.getSkuId(), currentProductModel.getQuantity(), currentProductModel.getBudgetPay() != null && currentProductModel.getBudgetPay().isStatus());
    }

    @Override
    public void onRemoveCartItemClicked(WishlistCartFragment wishlistFragment, int position, ProductModel currentProductModel, String plid, String productListId) {
        // The plid and product list id come from the child's callback, not from the product model.
        startDeleteLikeListItem(currentProductModel.getId(), productListId, currentProductModel.getItemId(), plid, position);
    }

    @Override
    public void onInformQuantityByEmailClicked(WishlistCartFragment wishlistFragment, int position, ProductModel currentProductModel, String email) {
        startRequestInformAvailabilityByEmail(email, currentProductModel.getSkuId());
    }

    @Override
    public void onEditableListItemClicked(WishlistCartFragment wishlistFragment, int position, ProductModel currentProductModel) {
        ProductDetailsPageFragment productDetailsFragment = new ProductDetailsPageFragment();
        Bundle bundle = new Bundle();
        // Only the SKU is passed to the details page, under the "ProductDetailPageData" key.
        bundle.putString("ProductDetailPageData", currentProductModel.getSkuId());
        productDetailsFragment.setArguments(bundle);
        // Pushed on the navigation fragment resolved in initializeUI, so it appears in that
        // fragment's back stack.
        navParentFragment.pushFragment(productDetailsFragment, "ProductDetailsFragment", true);
    }

    /**
     * Returns true when the cart holds the same SKU, compared case-insensitively, with a quantity
     * of at least 15. Negative quantities count as 0. For example, a cart quantity of 15 gives
     * true and 14 gives false, and missing cart information gives false.
     */
    public boolean setForbidAddToCart(String skuId) {
        boolean flag = false;
        for (int i = 0; cartResponseModel.getGetCartInformation() != null && i < cartResponseModel.getGetCartInformation().getProducts().size(); i++) {
            ProductInfoModel productInfoModel = cartResponseModel.getGetCartInformation().getProducts().get(i);
            if (skuId.equalsIgnoreCase(productInfoModel.getSku()) == true) {
                int currentQtyACart = productInfoModel.getQty() > 0 ? productInfoModel.getQty() : 0;
                if (currentQtyACart >= 15) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    /**
     * Returns the first matching SKU's quantity clamped at zero, so a quantity of -2 becomes 0; it
     * also returns 0 when the SKU is absent or the cart has no information.
     */
    public int getCurrentQuantityInCart(String skuId) {
        if (cartResponseModel.getGetCartInformation() != null) {
            for (int i = 0; i < cartResponseModel.getGetCartInformation().getProducts().size(); i++) {
                ProductInfoModel productInfoModel = cartResponseModel.getGetCartInformation().getProducts().get(i);
                if (skuId.equalsIgnoreCase(productInfoModel.getSku()) == true) {
                    return productInfoModel.getQty() > 0 ? productInfoModel.getQty() : 0;
                }
            }
        }
        return 0;
    }

    @Override
    public void onDetach() {
        // The timer, its task and the handler's pending callbacks are each stopped only if they
        // were created.
        if (timer != null) {
            timer.cancel();
        }
        if (doAsynchronousTask != null) {
            doAsynchronousTask.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Set before super.onDetach so that any callback arriving afterwards sees it and returns
        // early.
        isDetach = true;
        super.onDetach();
    }

    /**
     * Only the first character is upper-cased and the rest is left unchanged, so "in stock"
     * becomes "In stock". Null or empty input returns "".
     */
    private String capitalize(String line) {
        if (line != null && !line.isEmpty()) {
            return Character.toUpperCase(line.charAt(0)) + line.substring(1);
        } else {
            return "";
        }
    }

}
