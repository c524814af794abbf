/*
 * Shows one product on a tablet screen in one of two modes: a regular mode with price, promo,
 * savings, a quantity stepper, a size dropdown and an add-to-cart button, and an auction mode with
 * the current bid, the bidder, the expiry and a live countdown. initializeUI must run before any
 * setter, because it finds every view and wires up the child PurchaseFragment that holds the bid
 * controls. Callers then pass a ProductModel to setProductDetailData or setProductDetailDataRA. In
 * auction mode a Timer posts a Runnable to a main-thread Handler once a second; it advances
 * currentTimerHeader by 1000 ms and calls updateTimeRemaining, which switches to the sold or ended
 * state and stops the timer once the end time is reached. Clicks on the stepper, add-to-cart and
 * size list go to the external purchaseFragmentListener, and the child's bid clicks go to
 * BidButtonListener.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.ListPopupWindow;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quarinix.mobile.ecommercereferenceapp.adapter.DropdownListAdapter;
import com.quarinix.mobile.ecommercereferenceapp.adapter.ImageCarouselAdapter;
import com.quarinix.mobile.ecommercereferenceapp.common.NavigationFragment;
import com.quarinix.mobile.ecommercereferenceapp.fragment.ProductDetailsBasicFragment;
import com.quarinix.mobile.ecommercereferenceapp.fragment.PurchaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.AuctionPurchaseFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.listener.ProductDetailsFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.listener.PurchaseFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.ProductDetailsFragmentModel;
import com.quarinix.mobile.ecommercereferenceapp.model.ProductModel;
import com.quarinix.mobile.ecommercereferenceapp.model.PurchaseFragmentModel;
import com.quarinix.mobile.ecommercereferenceapp.model.SizeModel;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.CurrencyHelper;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quarinix.mobile.ecommercereferenceapp.util.ViewUtil;
import com.quarinix.mobile.ecommercereferenceapp.view.HackyViewPager;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.api.AccountAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.model.request.AddLikeListRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.response.AddDeleteLikeListResponseModel;
import com.quavavel.mobile.vglomnichannel.model.ErrorModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the child PurchaseFragment's two listener interfaces itself, so the embedded fragment
 * reports its clicks here. Of those callbacks, only the auction bid, max-bid and login ones take
 * any action.
 */
public class ProductDetailsPageTabletFragment extends BaseFragment implements ViewPager.OnPageChangeListener, PurchaseFragmentListener, AuctionPurchaseFragmentListener {

    /**
     * Prefix placed before the formatted end time in raBidEndDate.
     */
    public static final String EXPIRED_DATE_AUCTION = "Expires: ";
    /**
     * Time zone ID passed to TimeZone.getTimeZone when the auction end time is prepared in
     * setProductDetailDataRA.
     */
    public static final String TIME_ZONE_CST = "CST6CDT";

    private LinearLayout carouselIndicator;
    private ImageCarouselAdapter adapter;
    private HackyViewPager imageCarousel;
    private TextView videoLink;
    private ImageView zoomButton;
    private TextView productTitle;
    private TextView productSubtitle;
    private TextView productSku;
    private TextView lcPrice;
    public TextView stock;
    private TextView promoText;
    private Button likeButton;
    private LinearLayout promoContainer;
    private TextView discountNowText;
    private TextView shippingTo;
    private ImageView noImage;
    private TextView raProductSizeBottom;
    /**
     * Set by onPageSelected and passed to the adapter when zoom is toggled, so that only the
     * visible page zooms.
     */
    private int currentImageIndex;
    private LinearLayout productDetailNormalContainer;
    private LinearLayout productDetailRAContainer;
    private TextView productDetailsSaving;
    private TextView productDetailsRetail;
    private TextView raRetailPrice;
    private TextView sizeDropdown;
    private TextView raCountTimer;
    private TextView optionSizeDropdownErrorText;
    private ImageView increaseQuantity;
    private TextView quantityCount;
    private ImageView decreaseQuantity;
    private LinearLayout quantityContainer;
    private LinearLayout optionInfoContainer;
    private TextView raSavings;
    private TextView raBidName;
    private TextView raBidPrice;
    private TextView raBidEndDate;
    private TextView raProductSize;
    private LinearLayout raBidTimeContainer;
    private LinearLayout raSoldContainer;
    private ImageView soldBadge;
    private LinearLayout raInfoRightContainer;
    private LinearLayout raVideoLink;
    private TextView purchaseQuantityInfoTitle;
    private TextView purchaseOptionInfoTitle;
    private LinearLayout shareProductButton;
    private TextView raStatusInfo;
    private TextView budgetPayInfoText;
    private LinearLayout raShareProductButton;
    private LinearLayout budgetPayContainerLayout;
    private ImageView reviewImage;
    private TextView reviewLink;
    public Button addToCartButton;
    private LinearLayout reviewContainer;

    /**
     * While true, the zoom button has switched the adapter to zoom, carousel paging is off, and
     * taps on indicator dots are ignored.
     */
    boolean isZoomIn = false;
    ProductDetailsFragmentListener productDetailsFragmentListener;
    /**
     * Receives quantity, add-to-cart and size events from this fragment's own controls. The click
     * handlers call it without a null check, so it must be set through setPurchaseFragmentListener
     * before the user can tap them.
     */
    PurchaseFragmentListener purchaseFragmentListener;
    private ProductDetailsFragmentModel productDetailsFragmentModel;
    private NavigationFragment parentFragment;
    private PurchaseFragment purchaseFragment;
    private DropdownListAdapter mDropdownListAdapter;
    private PurchaseFragmentModel purchaseFragmentModel;
    private ListPopupWindow listPopupWindow;
    /**
     * Quantity the stepper shows; it resets to 1 whenever setQuantity gets a positive stock.
     */
    private int currentQuantity = 1;
    /**
     * Units of this product already in the cart, supplied by setCurrentQuantityProductInCart.
     * changeQuantity adds it to currentQuantity to enforce the 15-unit cap.
     */
    private int cartCurrentQuantity = 0;
    private boolean isShowInfoTitle;
    /**
     * Created when the fragment is instantiated and used to run timer ticks on the thread that
     * owns its Looper, so view updates never run on the Timer's background thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Created eagerly, then set to null by cancelUpdate. startUpdateTimer creates a new one if it
     * finds null.
     */
    private Timer mTimer = new Timer();
    /**
     * Set in onDetach so that a tick the Timer posts after cancellation no longer touches views.
     */
    private boolean isDetach = false;
    /**
     * Set once the countdown reaches zero, so that later calls to setProductDetailDataRA do not
     * start the timer again.
     */
    private boolean isAuctionEnded = false;
    /**
     * Bid amount offered as the field's hint and prefill. It is computed in setProductDetailDataRA
     * and read by the amount field's listeners.
     */
    private int recommendBid;
    private boolean isEnableClickImageIndicator = true;
    /**
     * Clock in milliseconds that drives the countdown. setCurrentTimerHeader seeds it, and each
     * tick adds 1000 to it, so the device clock is not read.
     */
    private long currentTimerHeader;
    private BidButtonListener tabletBidNowListener;

    @Override
    protected int getLayout() {
        return R.layout.fragment_product_details_tablet_page;
    }

    @Override
    protected void initializeUI(View view) {
        // The grandparent fragment must be a NavigationFragment, or this cast fails. goToLoginPage
        // pushes the login screen onto it.
        parentFragment = (NavigationFragment) getParentFragment().getParentFragment();
        carouselIndicator = (LinearLayout)view.findViewById(R.id.product_details_carousel_indicator);
        noImage = (ImageView)view.findViewById(R.id.product_details_no_image);
        imageCarousel = (HackyViewPager) view.findViewById(R.id.product_details_image_carousel);
        videoLink = (TextView) view.findViewById(R.id.product_details_video_link);
        zoomButton = (ImageView) view.findViewById(R.id.product_details_zoom);
        productTitle = (TextView) view.findViewById(R.id.product_details_title);
        productSubtitle = (TextView) view.findViewById(R.id.product_details_subtitle);
        productSku = (TextView) view.findViewById(R.id.product_details_sku);
        lcPrice = (TextView) view.findViewById(R.id.product_details_lc);
        stock = (TextView) view.findViewById(R.id.product_details_stock);
        productDetailNormalContainer = (LinearLayout) view.findViewById(R.id.product_details_normal);
        promoText = (TextView) view.findViewById(R.id.product_details_promo);
        promoContainer = (LinearLayout) view.findViewById(R.id.product_details_promo_container);
        likeButton = (Button) view.findViewById(R.id.product_list_right_button);
        discountNowText = (TextView) view.findViewById(R.id.discount_now_text);
        shippingTo = (TextView) view.findViewById(R.id.product_details_shipping);
        addToCartButton = (Button) view.findViewById(R.id.purchase_add_to_cart_button);
        decreaseQuantity = (ImageView) view.findViewById(R.id.purchase_quantity_decrease);
        increaseQuantity = (ImageView) view.findViewById(R.id.purchase_quantity_increase);
        quantityCount = (TextView) view.findViewById(R.id.purchase_quantity_count);
        purchaseQuantityInfoTitle = (TextView) view.findViewById(R.id.purchase_quantity_info_title);
        purchaseOptionInfoTitle = (TextView) view.findViewById(R.id.purchase_option_info_title);
        sizeDropdown = (TextView) view.findViewById(R.id.purchase_size_dropdown);
        quantityContainer = (LinearLayout) view.findViewById(R.id.purchase_quantity_container);
        optionInfoContainer = (LinearLayout) view.findViewById(R.id.purchase_option_info_container);
        optionSizeDropdownErrorText = (TextView) view.findViewById(R.id.size_dropdown_error_message);
        productDetailsSaving = (TextView)view.findViewById(R.id.product_details_saving);
        productDetailsRetail = (TextView)view.findViewById(R.id.product_details_retail);
        shareProductButton = (LinearLayout)view.findViewById(R.id.product_details_shared_button);
        productDetailRAContainer = (LinearLayout)view.findViewById(R.id.product_details_ra);
        raBidPrice = (TextView)view.findViewById(R.id.product_details_ra_bid_price);
        raBidName = (TextView)view.findViewById(R.id.product_details_ra_bid_name);
        raCountTimer = (TextView)view.findViewById(R.id.product_details_ra_time);
        raRetailPrice = (TextView)view.findViewById(R.id.product_details_ra_retail_price);
        raBidEndDate = (TextView)view.findViewById(R.id.product_details_ra_date);
        raSavings = (TextView)view.findViewById(R.id.product_details_ra_saving);
        raProductSize = (TextView)view.findViewById(R.id.product_details_ra_size);
        raBidTimeContainer = (LinearLayout)view.findViewById(R.id.product_details_ra_bid_time_container);
        raProductSizeBottom = (TextView)view.findViewById(R.id.ra_product_size);
        raSoldContainer = (LinearLayout) view.findViewById(R.id.product_details_ra_sold_container);
        soldBadge = (ImageView) view.findViewById(R.id.product_details_ra_sold_image);
        raInfoRightContainer = (LinearLayout) view.findViewById(R.id.product_details_ra_info_right);
        raVideoLink = (LinearLayout) view.findViewById(R.id.product_details_video_link_ra);
        raStatusInfo = (TextView) view.findViewById(R.id.product_details_ra_sold_info);
        raShareProductButton = (LinearLayout) view.findViewById(R.id.product_details_shared_button_ra);
        budgetPayContainerLayout = (LinearLayout) view.findViewById(R.id.budget_pay_layout_container);
        budgetPayInfoText = (TextView) view.findViewById(R.id.budget_pay_info_text);
        reviewContainer = (LinearLayout) view.findViewById(R.id.review_item_container);
        reviewImage = (ImageView) view.findViewById(R.id.review_items_image);
        reviewLink = (TextView) view.findViewById(R.id.review_item_link);

        // Fresh models are created each time the view is built, so any product or size data held
        // before is dropped.
        purchaseFragmentModel = new PurchaseFragmentModel();
        listPopupWindow = new ListPopupWindow(getActivity());
        productDetailsFragmentModel = new ProductDetailsFragmentModel();
        // The child PurchaseFragment is declared in this layout. Its own fast-buy and add-to-cart
        // controls are hidden because this layout provides a separate addToCartButton.
        purchaseFragment = (PurchaseFragment)getChildFragmentManager().findFragmentById(R.id.purchase_fragment);
        purchaseFragment.setShowInfoTitle(true);
        purchaseFragment.setPurchaseFragmentListener(this);
        purchaseFragment.setAuctionPurchaseFragmentListener(this);
        purchaseFragment.fastBuyButton.setVisibility(View.GONE);
        purchaseFragment.addToCartButton.setVisibility(View.GONE);
        purchaseFragment.fastbuyInfoContainer.setVisibility(View.GONE);

    }

    @Override
    protected void bindEvents() {
        // Page changes drive the indicator dots, currentImageIndex and the image-changed callback
        // in onPageSelected.
        imageCarousel.addOnPageChangeListener(this);
        videoLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVideoClickedEvent();
            }
        });
        // The auction layout has its own video link, and it shares the same handler as the regular
        // one.
        raVideoLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVideoClickedEvent();
            }
        });
        zoomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order matters here. The flag flips first, then the adapter zooms the current
                // page, then paging is disabled while zoomed so a swipe pans instead of changing
                // pages, then the listener is told and the icon is refreshed.
                isZoomIn = !isZoomIn;
                adapter.enableZoom(isZoomIn,currentImageIndex);
                imageCarousel.setPagingEnabled(!isZoomIn);

                if (productDetailsFragmentListener != null) {
                    productDetailsFragmentListener.onZoomClicked(zoomButton, isZoomIn ? ProductDetailsBasicFragment.ZoomType.ZOOM_IN : ProductDetailsBasicFragment.ZoomType.ZOOM_OUT);
                }
                setZoomButtonImage();
            }
        });

        addToCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purchaseFragmentListener.onAddToCartClicked(v);
            }
        });

        decreaseQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // changeQuantity runs first, so the listener receives the count after the step.
                changeQuantity(-1);
                purchaseFragmentListener.onDecreaseQuantityClicked(v, currentQuantity);
            }
        });

        increaseQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeQuantity(1);
                purchaseFragmentListener.onIncreaseQuantityClicked(v, currentQuantity);
            }
        });

        sizeDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup only has content after setSizeList has given it an adapter and an
                // anchor.
                if (listPopupWindow != null) {
                    listPopupWindow.show();
                }
            }
        });

        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding to the like list needs a signed-in user; otherwise the login screen is
                // pushed instead.
                if (isAuthenticated()) {
                    startRequestAddLikeList(productDetailsFragmentModel.getProductInfo().getSkuId());
                }else{
                    goToLoginPage();
                }
            }
        });

        reviewLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(productDetailsFragmentListener!=null){
                    productDetailsFragmentListener.onReadReviewClicked(view);
                }
            }
        });

        // Sends the product link as plain text through the system chooser. The regular layout's
        // share button does the same.
        raShareProductButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, productDetailsFragmentModel.getProductInfo().getProductLink());
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.share_text_title)));
            }
        });

        shareProductButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, productDetailsFragmentModel.getProductInfo().getProductLink());
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.share_text_title)));
            }
        });
    }

    private void onVideoClickedEvent() {
        if (productDetailsFragmentListener != null) {
            productDetailsFragmentListener.onVideoClicked(productDetailsFragmentModel.getProductInfo().getVideoUrl());
        }
    }

    /**
     * Nothing loads for a null or empty URL. Both listener methods return false, so Glide carries
     * on with its default handling of success and failure.
     */
    public void setReviewImage(String imageUrl){
        if(imageUrl!= null && !imageUrl.isEmpty()){
            Glide.with(getActivity())
                    .load(imageUrl)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(reviewImage);
        }
    }

    /**
     * With no network, only the no-connection dialog is shown. Otherwise the call is registered in
     * the activity's running-request map under "addLikeListApi", the same key handed to
     * CommonCallback, and a progress dialog is shown before the call is enqueued.
     */
    private void startRequestAddLikeList(String skuId) {
        if (NetworkManager.isInternetAvailable(getActivity())) {
            AccountAPI mAccountAPI = RESTClientAPI.getHTTPSClient().create(AccountAPI.class);
            AddLikeListRequestModel addLikeListRequestModel = new AddLikeListRequestModel();
            addLikeListRequestModel.setProductId(skuId);
            Call<AddDeleteLikeListResponseModel> addLikeListCall  = mAccountAPI.addLikeList(addLikeListRequestModel);
            getBaseActivity().showProgressDialog();
            getBaseActivity().getCurrentRunningRequest().put("addLikeListApi", addLikeListCall);
            addLikeListCall.enqueue(new CommonCallback<AddDeleteLikeListResponseModel>(null, "addLikeListApi", getBaseActivity()) {
                @Override
                protected void onSuccess(Call<AddDeleteLikeListResponseModel> call, Response<AddDeleteLikeListResponseModel> response) {
                    AddDeleteLikeListResponseModel addLikeListResponseModel =  response.body();
                    // An error object in the body is routed to handleError; a body without one
                    // counts as success and shows the toast.
                    if (addLikeListResponseModel.getError() != null) {
                        handleError(addLikeListResponseModel.getError());
                    }else{
                        showToast();
                    }
                }
            });
        } else {
            getBaseActivity().showNoInternetConnectionDialog();
        }
    }

    /**
     * Builds a toast from a custom layout, centered on screen. A Handler cancels it after 3000 ms
     * rather than letting it run for the full long duration.
     */
    private void showToast() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View layout = inflater.inflate(R.layout.custom_toast_layout, null);
        TextView textView = (TextView) layout.findViewById(R.id.message_toast);
        textView.setText(R.string.tjc_add_likelist_succes_message);
        final Toast toast = new Toast(getActivity());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();

        // Dismiss the toast earlier than LENGTH_LONG would
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable(){
            public void run() {
                toast.cancel();
            }
        }, 3000);
    }

    /**
     * Code "M1005", compared ignoring case, shows the server-error dialog with this fragment
     * passed in. Any other code shows the dialog with the server's message.
     */
    private void handleError(ErrorModel errorModel) {
        if(errorModel.getCode().equalsIgnoreCase("M1005")){
            getBaseActivity().showServerErrorDialog(this);
        }else{
            getBaseActivity().showServerErrorDialog(null, errorModel.getMessage());
        }
    }

    /**
     * The icon shows the action the next tap will take: zoom_in while not zoomed, zoom_out while
     * zoomed.
     */
    public void setZoomButtonImage(){
        ViewUtil.setImageDrawable(zoomButton, !isZoomIn ? R.drawable.zoom_in : R.drawable.zoom_out, getActivity());
    }

    /**
     * Switches the screen to regular mode: the add-to-cart and like buttons and the regular
     * container are shown, and the auction container is hidden. The product is stored in
     * productDetailsFragmentModel, where the click handlers and the carousel read it.
     */
    public void setProductDetailData(ProductModel productModel) {
        addToCartButton.setVisibility(View.VISIBLE);
        likeButton.setVisibility(View.VISIBLE);
        productDetailNormalContainer.setVisibility(View.VISIBLE);
        productDetailRAContainer.setVisibility(View.GONE);
        productDetailsFragmentModel.setProductInfo(productModel);
        productTitle.setText(productModel.getName());
        productSku.setText(productModel.getSkuId());
        String lcValue = CurrencyHelper.setCurrencyFormat(getString(R.string.currency_symbol_used), productModel.getPrice().getLc());
        lcPrice.setText(lcValue);
        stock.setText(productModel.getStock());
        // The carousel is built only the first time, while adapter is still null. A later call
        // with another product keeps the first product's images.
        setUpImageCarousel();

        // The video link is only hidden here when the URL is null; this method never makes it
        // visible again.
        if (productModel.getVideoUrl() == null) {
            videoLink.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(productModel.getPromoText())) {
            promoContainer.setVisibility(View.VISIBLE);
            // Only the part after the first ": " is shown, in upper case. For example, "Sale:
            // today only" shows "TODAY ONLY", and "A: B: C" shows "B". Text without the separator
            // is shown whole in upper case.
            String[] text= productModel.getPromoText().split(": ");
            String promoText = productModel.getPromoText();
            String promoVal = text.length>1?text[1]:promoText;
            this.promoText.setText(promoVal.toUpperCase());
        }else{
            promoContainer.setVisibility(View.GONE);
        }

        // The retail and saving rows appear only when the saving string contains "%". A value such
        // as "25%" shows them, while "$10" or null hides them, together with discountNowText.
        if(productModel.getPrice().getSaving()!= null && productModel.getPrice().getSaving().contains("%")){
            productDetailsSaving.setVisibility(View.VISIBLE);
            productDetailsRetail.setVisibility(View.VISIBLE);
            String savingValue = String.format(getActivity().getString(R.string.saving_format_text), "", productModel.getPrice().getSaving());
            productDetailsSaving.setText(savingValue);
            String retailValue = CurrencyHelper.setCurrencyFormat(getString(R.string.currency_symbol_used), productModel.getPrice().getRetail());
            productDetailsRetail.setText(retailValue);
            // The strike-through is applied after the retail text is set, because it spans
            // whatever text the view currently holds.
            setStrikeThroughPrice(productDetailsRetail);

        }else{
            productDetailsSaving.setVisibility(View.GONE);
            productDetailsRetail.setVisibility(View.GONE);
            discountNowText.setVisibility(View.GONE);
        }

        // When the price is flagged as not available, its text replaces the formatted lc price set
        // above.
        if(productModel.getPrice().getIsNA()){
            lcPrice.setVisibility(View.VISIBLE);
            lcPrice.setText(getActivity().getString(R.string.price_format_text_not_available));
        }

    }

    /**
     * Switches the screen to auction mode. It restyles the child PurchaseFragment, sets up the bid
     * amount field, fills in the bid, bidder, retail, saving and expiry views, builds the carousel
     * once, and starts the countdown unless the auction has already ended.
     */
    public void setProductDetailDataRA(ProductModel productModel) {
        purchaseFragment.auctionLoginButton.getLayoutParams().height = (int) getResources().getDimension(R.dimen.purchase_auction_login_button_height);
        purchaseFragment.setAuctionData(isAuthenticated());
        likeButton.setVisibility(View.GONE);
        raProductSizeBottom.setVisibility(View.GONE);
        purchaseFragment.auctionPurchaseHelp.setVisibility(View.GONE);
        purchaseFragment.raEmailNotificationCheckbox.setVisibility(View.GONE);
        purchaseFragment.raContactUsText.setVisibility(View.GONE);
        discountNowText.setVisibility(View.GONE);
        purchaseFragment.auctionMaxBidButton.setText(R.string.ra_max_bid);
        purchaseFragment.auctionMaxBidButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.red_border_rounded));
        purchaseFragment.auctionBidNowButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.purple_border_rounded));
        purchaseFragment.auctionButtonContainer.getLayoutParams().height = (int) getResources().getDimension(R.dimen.auction_button_container);
        // With at least one bidder, the recommendation is one above the lc price; with none, it is
        // the lc price itself. The int cast drops any fraction, so an lc of 49.99 gives 50 with
        // bidders and 49 without.
        recommendBid = (int) (productModel.getBidderCount() > 0 ? productModel.getPrice().getLc() + 1 : productModel.getPrice().getLc());

        // The hint is only replaced while the field is not focused, so text being typed is left
        // alone.
        if(!purchaseFragment.getAmountField().isFocused()){
            purchaseFragment.getAmountField().setHint(getString(R.string.currency_symbol_used)+recommendBid);
        }

        // The Done key clears focus and hides the soft keyboard and consumes the event. Returning
        // false for any other action lets the default handling run.
        purchaseFragment.getAmountField().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    purchaseFragment.getAmountField().clearFocus();
                    InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(purchaseFragment.getAmountField().getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        // While the focused field is empty, the separate currency sign view is shown next to a
        // generic hint. In every other state the sign is hidden and the hint shows the currency
        // symbol followed by recommendBid.
        TextWatcher amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0 && purchaseFragment.getAmountField().isFocused()) {
                    purchaseFragment.getDollarSign().setText(getString(R.string.currency_symbol_used));
                    purchaseFragment.getDollarSign().setVisibility(View.VISIBLE);
                    purchaseFragment.getAmountField().setHint(getResources().getString(R.string.ra_purchase_amount_hint));
                } else {
                    purchaseFragment.getDollarSign().setVisibility(View.GONE);
                    purchaseFragment.getAmountField().setHint(getString(R.string.currency_symbol_used)+recommendBid);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        purchaseFragment.getAmountField().removeTextChangedListener(amountWatcher);
        purchaseFragment.getAmountField().addTextChangedListener(amountWatcher);

        // Losing focus restores the recommended hint. Gaining focus while the field is empty
        // prefills recommendBid as plain digits, for example "50", which in turn triggers the
        // watcher's non-empty branch.
        purchaseFragment.getAmountField().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    purchaseFragment.getDollarSign().setVisibility(View.GONE);
                    purchaseFragment.getAmountField().setHint(getString(R.string.currency_symbol_used)+recommendBid);
                }else {
                    if (purchaseFragment.getAmountField().length() == 0) {
                        purchaseFragment.getAmountField().setText(String.valueOf(recommendBid));
                    }
                }
            }
        });

        addToCartButton.setVisibility(View.GONE);
        productDetailNormalContainer.setVisibility(View.GONE);
        productDetailRAContainer.setVisibility(View.VISIBLE);
        productDetailsFragmentModel.setProductInfo(productModel);
        productTitle.setText(productModel.getName());
        // The subtitle is hidden first and shown again only when one is present, so a subtitle
        // from an earlier product does not linger.
        productSubtitle.setVisibility(View.GONE);
        if (productModel.getSubtitle() != null) {
            productSubtitle.setVisibility(View.VISIBLE);
            productSubtitle.setText(productModel.getSubtitle());
        }
        productSku.setText(productModel.getSkuId());

        // The singular format is built first and replaced by the plural one only when there is
        // more than one bidder, so counts of 0 and 1 both use the singular format.
        String bidPriceValue = String.format(getResources().getString(R.string.ra_bidder_user_singular), productModel.getPrice().getLc(), productModel.getBidderCount());
        bidPriceValue = productModel.getBidderCount() > 1 ?
                String.format(getResources().getString(R.string.ra_bidder_user_plurals), productModel.getPrice().getLc(), productModel.getBidderCount()) : bidPriceValue;
        raBidPrice.setText(bidPriceValue);

        // A retail price of exactly 0.0 leaves raRetailPrice unchanged.
        if(productModel.getPrice().getRetail()!=0.0){
            raRetailPrice.setText(String.format(getActivity().getString(R.string.retail_price_format_text), ": ", productModel.getPrice().getRetail()));
            setStrikeThroughPrice(raRetailPrice);
        }
        String bidName = productModel.getBidderName().length() > 0 ? productModel.getBidderName() : "";
        raBidName.setText(bidName);
        raProductSize.setVisibility(View.VISIBLE);

        Calendar auctionDate = Calendar.getInstance();
        auctionDate.setTimeInMillis(productModel.getBidEndTime());
        Calendar cstDate = Calendar.getInstance(TimeZone.getTimeZone(TIME_ZONE_CST));
        cstDate.set(auctionDate.get(Calendar.YEAR), auctionDate.get(Calendar.MONTH),
                auctionDate.get(Calendar.DAY_OF_MONTH), auctionDate.get(Calendar.HOUR_OF_DAY),
                auctionDate.get(Calendar.MINUTE), auctionDate.get(Calendar.SECOND));

        // The end time is formatted from auctionDate, in the device's default time zone and
        // locale, with a 12-hour clock. The markers are then lowered, so a time ending in "PM" is
        // shown ending in "pm".
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.getDefault());
        String expiration = formatter.format(auctionDate.getTime());
        expiration = expiration.replace("AM", "am").replace("PM", "pm");
        raBidEndDate.setText(EXPIRED_DATE_AUCTION + expiration);

        // An empty or null saving leaves raSavings as it was.
        if (!TextUtils.isEmpty(productModel.getPrice().getSaving())) {
            String savingValue = String.format(getActivity().getString(R.string.saving_format_text), "", productModel.getPrice().getSaving());
            raSavings.setText(savingValue);
        }

        // The auction video link is hidden when the URL is null, empty or contains ".swf".
        if (productModel.getVideoUrl() == null || productModel.getVideoUrl().isEmpty() || productModel.getVideoUrl().contains(".swf")) {
            raVideoLink.setVisibility(View.GONE);
        }

        setUpImageCarousel();

        if(!isAuctionEnded) {
            startUpdateTimer();
        }
    }

    /**
     * currentTime must use the same millisecond timebase as getBidEndTime; in practice it comes
     * from currentTimerHeader. A positive difference updates the countdown and bidder line, while
     * zero or less moves the view to its final sold or ended state.
     */
    public void updateTimeRemaining(long currentTime) {
        if (productDetailsFragmentModel.getProductInfo().getBidEndTime() - currentTime > 0) {

            // Milliseconds left until the auction ends
            long timeRemaining = productDetailsFragmentModel.getProductInfo().getBidEndTime() - currentTime;
            // Splits the remaining milliseconds into days, hours, minutes and seconds. For
            // example, 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second, shown as "01 : 01 :
            // 01 : 01". Each field is padded to two digits, so 100 or more days shows three
            // digits.
            int seconds = (int) (timeRemaining / 1e3) % 60;
            int minutes = (int) (timeRemaining / (1000 * 60) % 60);
            int hours = (int) (timeRemaining / (1000 * 60 * 60) % 24);
            int days = (int) (timeRemaining / (1000 * 60 * 60 * 24));

            String second = seconds > 9 ? String.valueOf(seconds) : "0" + seconds;
            String minute = minutes > 9 ? String.valueOf(minutes) : "0" + minutes;
            String hour = hours > 9 ? String.valueOf(hours) : "0" + hours;
            String day = days > 9 ? String.valueOf(days) : "0" + days;

            raCountTimer.setText(day + " : " + hour + " : " + minute + " : " + second);
            raBidTimeContainer.setVisibility(View.VISIBLE);
            raSoldContainer.setVisibility(View.GONE);

            // The name is coloured from its first occurrence in the formatted string to the end.
            // setHighestBid is then called and sets raBidName's final text, colour and icon.
            if (!productDetailsFragmentModel.getProductInfo().getBidderName().isEmpty()) {
                String bidName = String.format(getResources().getString(R.string.ra_bid_name_format_text), productDetailsFragmentModel.getProductInfo().getBidderName());
                SpannableStringBuilder bidnameSpan = new SpannableStringBuilder(bidName);
                int start = bidName.indexOf(productDetailsFragmentModel.getProductInfo().getBidderName());
                int end = bidName.length();
                bidnameSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.lc_price)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                raBidName.setText(bidnameSpan, TextView.BufferType.SPANNABLE);

                setHighestBid(productDetailsFragmentModel.getProductInfo().getBidderName(), false, productDetailsFragmentModel.getProductInfo().isBidYou());
            } else {
                SpannableStringBuilder bidnameSpan = new SpannableStringBuilder(getResources().getText(R.string.ra_bid_no_bidder));
                bidnameSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.lc_price)), 0 , bidnameSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                raBidName.setText(bidnameSpan, TextView.BufferType.SPANNABLE);

                setHighestBid("", false, productDetailsFragmentModel.getProductInfo().isBidYou());
            }

            // Highlight the last five minutes
            if(timeRemaining<300000){
                raCountTimer.setTextColor(ContextCompat.getColor(getActivity(), R.color.ra_timer_text_dark_red));
            }else{
                raCountTimer.setTextColor(ContextCompat.getColor(getActivity(), R.color.auction_time));
            }

        } else {

            // Once the end is reached, the timer row gives way to the sold container. The status
            // reads "Sold" if there was any bidder and "Ended" if there was none, and the sold
            // badge appears only in the first case.
            raCountTimer.setText(R.string.ra_bid_time_starting);
            raCountTimer.setTextColor(ContextCompat.getColor(getActivity(), R.color.ra_timer_text_dark_red));
            raBidTimeContainer.setVisibility(View.GONE);
            raSoldContainer.setVisibility(View.VISIBLE);
            if(productDetailsFragmentModel.getProductInfo().getBidderCount() != 0){
                raStatusInfo.setText("Sold");
            }else{
                raStatusInfo.setText("Ended");
            }
            boolean isAuctionWon = productDetailsFragmentModel.getProductInfo().getBidderCount() > 0;
            soldBadge.setVisibility(isAuctionWon ? View.VISIBLE : View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) raInfoRightContainer.getLayoutParams();
            // A weight of 1.0 lets the right-hand info column expand into the space the timer row
            // leaves free.
            params.weight = 1.0f;
            raInfoRightContainer.setLayoutParams(params);

            if(isAuctionWon && productDetailsFragmentModel.getProductInfo().getBidderName() != null ){

                String bidName = String.format(getResources().getString(R.string.ra_bid_winner_format_text), productDetailsFragmentModel.getProductInfo().getBidderName());
                SpannableStringBuilder bidnameSpan = new SpannableStringBuilder(bidName);
                int start = bidName.indexOf(productDetailsFragmentModel.getProductInfo().getBidderName());
                int end = bidName.length();
                bidnameSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.lc_price)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                raBidName.setText(bidnameSpan, TextView.BufferType.SPANNABLE);

                setHighestBid(productDetailsFragmentModel.getProductInfo().getBidderName(), true, productDetailsFragmentModel.getProductInfo().isBidYou());
            }else{
                SpannableStringBuilder bidnameSpan = new SpannableStringBuilder(getResources().getText(R.string.ra_bid_no_bidder));
                bidnameSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.lc_price)), 0 , bidnameSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                raBidName.setText(bidnameSpan, TextView.BufferType.SPANNABLE);

                setHighestBid("", true, productDetailsFragmentModel.getProductInfo().isBidYou());
            }

            raSavings.setVisibility(View.VISIBLE);
            // The bid controls are hidden and the flag is set before the timer is cancelled. Any
            // further tick already queued is removed by cancelUpdate.
            onAuctionEnded();
            isAuctionEnded = true;
            cancelUpdate();
        }
    }

    /**
     * Each tick adds exactly one second to currentTimerHeader, even after detach; only the view
     * update is skipped once isDetach is set.
     */
    private Runnable updateRemainingTimeRunnable = new Runnable() {
        @Override
        public void run() {
            currentTimerHeader = currentTimerHeader + 1000;
            if(!isDetach){
                updateTimeRemaining(currentTimerHeader);
            }
        }
    };

    /**
     * The first tick fires after 1000 ms and then every 1000 ms. Timer tasks run on a background
     * thread, so the task only posts to mHandler and the view work happens on the Handler's
     * thread.
     */
    private void startUpdateTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }

        // Ticks every second and posts the update to the main thread
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.post(updateRemainingTimeRunnable);
            }
        }, 1000, 1000);
    }

    /**
     * Replaces the view's text with a copy that carries a strike-through span across its whole
     * length. Any spans already on the text are lost because only the plain string is copied.
     */
    private void setStrikeThroughPrice(TextView price) {
        SpannableStringBuilder sb = new SpannableStringBuilder(price.getText().toString());
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        sb.setSpan(strikethroughSpan, 0, price.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        price.setText(sb, TextView.BufferType.SPANNABLE);
    }

    /**
     * The offscreen page limit is set to the image count, so every page stays loaded and zoom
     * state is kept when paging. An empty image list hides the zoom button and shows the
     * placeholder view instead.
     */
    private void setUpImageCarousel() {
        if (adapter == null) {
            adapter = new ImageCarouselAdapter(getActivity(), productDetailsFragmentModel.getProductInfo().getImage());
            imageCarousel.setOffscreenPageLimit(productDetailsFragmentModel.getProductInfo().getImage().size());
            imageCarousel.setAdapter(adapter);
            setUpCarouselIndicator();

            if(productDetailsFragmentModel.getProductInfo().getImage().isEmpty()){
                zoomButton.setVisibility(View.GONE);
                noImage.setVisibility(View.VISIBLE);
            }else{
                noImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds one dot per image and marks the first as selected, which matches the carousel's
     * starting page. Tapping a dot jumps to that page unless zoom is on or indicator taps have
     * been disabled through setEnableClickImageIndicator.
     */
    public void setUpCarouselIndicator() {
        if (carouselIndicator.getChildCount() > 0) {
            carouselIndicator.removeAllViews();
        }

        for (int i = 0; i < productDetailsFragmentModel.getProductInfo().getImage().size(); i++) {
            // A final copy of the index is needed so each click listener jumps to its own page.
            final int pos = i;
            ImageView imageView = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.image_carousel_indicator_size),
                    getResources().getDimensionPixelSize(R.dimen.image_carousel_indicator_size));
            params.setMargins(1, 1, 1, 1);
            imageView.setLayoutParams(params);
            if (i == 0) {
                ViewUtil.setImageDrawable(imageView, R.drawable.carousel_indicator_selected, getActivity());
            } else {
                ViewUtil.setImageDrawable(imageView, R.drawable.carousel_indicator_non_selected, getActivity());
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(!isZoomIn && isEnableClickImageIndicator) {
                        imageCarousel.setCurrentItem(pos);
                    }
                }
            });

            carouselIndicator.addView(imageView);
        }
    }

    /**
     * Both arguments are resource IDs: a drawable for the image and a colour for the background.
     */
    public void setNoImage(int drawable, int background){
        noImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), drawable));
        noImage.setBackgroundColor(ContextCompat.getColor(getActivity(), background));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Records the page for the zoom handler and marks only the matching dot as selected, then
        // reports the page's image URL and position to the listener.
        currentImageIndex = position;
        for (int i = 0; i < carouselIndicator.getChildCount(); i++) {
            ImageView imageView = (ImageView)carouselIndicator.getChildAt(i);
            if (i == position) {
                ViewUtil.setImageDrawable(imageView,R.drawable.carousel_indicator_selected,getActivity());
            } else {
                ViewUtil.setImageDrawable(imageView,R.drawable.carousel_indicator_non_selected,getActivity());
            }
        }

        String imageUrl = productDetailsFragmentModel.getProductInfo().getImage().get(position);
        productDetailsFragmentListener.onImageChanged(imageUrl, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The regular purchase callbacks from the embedded PurchaseFragment do nothing here, since its
     * own fast-buy and add-to-cart buttons are hidden.
     */
    @Override
    public void onAddToCartClicked(View view) {
    }

    @Override
    public void onFastBuyClicked(View view) {

    }

    @Override
    public void onFastBuyInfoClicked(View view) {

    }

    @Override
    public void onDecreaseQuantityClicked(View view, int currentQuantity) {

    }

    @Override
    public void onIncreaseQuantityClicked(View view, int currentQuantity) {

    }

    @Override
    public void onSizeOptionSelected(View view, SizeModel sizeModel) {

    }

    @Override
    public void onAuctionHelpClicked(View view) {

    }

    public void setProductDetailsFragmentListener(ProductDetailsFragmentListener productDetailsFragmentListener) {
        this.productDetailsFragmentListener = productDetailsFragmentListener;
    }

    /**
     * The checks run in order. A count of 1 disables minus, and disables plus only if stock is 1.
     * A count equal to stock, equal to 9, or reaching 15 together with the cart disables plus and
     * enables minus. A count below stock enables both. For example, with stock 20 and 10 in the
     * cart, a count of 5 makes 15 and disables plus. A count that matches none of these cases
     * leaves the buttons and the displayed number unchanged.
     */
    public void changeQuantity(int quantityChanges) {
        currentQuantity += quantityChanges;
        if (currentQuantity == 1) {
            initializeIncreaseQuantityButton();
            toggleDecrease(true);
            setQuantityNumber(currentQuantity);
        } else if (currentQuantity == purchaseFragmentModel.getQuantity() || currentQuantity == 9 || currentQuantity+cartCurrentQuantity>=15) {
            toggleIncrease(true);
            toggleDecrease(false);
            setQuantityNumber(currentQuantity);
        } else if (currentQuantity < purchaseFragmentModel.getQuantity()) {
            toggleIncrease(false);
            toggleDecrease(false);
            setQuantityNumber(currentQuantity);
        }
    }

    /**
     * A stock of exactly 1 disables plus, and a stock above 1 enables it. A stock of 0 or less
     * leaves plus as it was.
     */
    public void initializeIncreaseQuantityButton() {
        if (purchaseFragmentModel.getQuantity() == 1) {
            toggleIncrease(true);
        } else if (purchaseFragmentModel.getQuantity() > 1) {
            toggleIncrease(false);
        }
    }

    public void setQuantityNumber(int quantity) {
        quantityCount.setText(String.valueOf(quantity));
    }

    public void setCurrentQuantityProductInCart(int quantity) {
        this.cartCurrentQuantity = quantity;
    }

    /**
     * The argument means disable: true shows the dimmed icon and blocks clicks, false restores
     * both.
     */
    public void toggleDecrease(boolean disable) {
        ViewUtil.setImageDrawable(decreaseQuantity , disable ? R.drawable.minus_white_dis : R.drawable.minus_white, getActivity());
        decreaseQuantity.setEnabled(!disable);
        decreaseQuantity.setClickable(!disable);
    }

    public void toggleIncrease(boolean disable) {
        ViewUtil.setImageDrawable(increaseQuantity , disable ? R.drawable.plus_white_dis : R.drawable.plus_white,getActivity());
        increaseQuantity.setEnabled(!disable);
        increaseQuantity.setClickable(!disable);
    }

    /**
     * With positive stock, the stock is stored, the count resets to 1, and changeQuantity(0)
     * applies the button rules without changing the count. With zero or negative stock, the row
     * stays visible but is dimmed to half opacity and both buttons are disabled; their icons are
     * left as they were.
     */
    public void setQuantity(int availableQuantity){
        if (availableQuantity > 0) {

            if(isShowInfoTitle){
                purchaseQuantityInfoTitle.setVisibility(View.VISIBLE);
            }

            quantityContainer.setVisibility(View.VISIBLE);
            purchaseFragmentModel.setQuantity(availableQuantity);
            currentQuantity = 1;
            setQuantityNumber(currentQuantity);
            changeQuantity(0);
        } else{
            quantityContainer.setVisibility(View.VISIBLE);
            decreaseQuantity.setEnabled(false);
            increaseQuantity.setEnabled(false);
            quantityContainer.setAlpha(0.5f);
        }
    }

    public void setPurchaseFragmentListener(PurchaseFragmentListener purchaseFragmentListener) {
        this.purchaseFragmentListener = purchaseFragmentListener;
    }

    /**
     * changeQuantity(0) re-applies the button rules to the given count without stepping it.
     */
    public void setCurrentQuantity(int currentQuantity){
        this.currentQuantity = currentQuantity;
        quantityCount.setText(String.valueOf(currentQuantity));
        changeQuantity(0);
    }

    /**
     * A null or empty list hides the size row. Otherwise the dropdown shows the first label, then
     * the first size marked as selected, if any, which also fills raProductSize and the adapter's
     * selection. Picking from the popup reports the SizeModel at the same index, because the label
     * array keeps the list's order.
     */
    public void setSizeList(final List<SizeModel> sizeList) {
        optionSizeDropdownErrorText.setVisibility(View.GONE);

        if (sizeList == null || sizeList.isEmpty()) {
            optionInfoContainer.setVisibility(View.GONE);
            purchaseOptionInfoTitle.setVisibility(View.GONE);
            sizeDropdown.setVisibility(View.GONE);

        } else {

            purchaseFragmentModel.setSize(sizeList);
            mDropdownListAdapter = new DropdownListAdapter(getActivity(),createSizeArray(sizeList));
            // createSizeArray already put any selected label on the dropdown, but this line resets
            // it to the first label. The loop below then restores the selected one.
            sizeDropdown.setText((String)mDropdownListAdapter.getItem(0));
            for (int i = 0; i < sizeList.size(); i++) {
                SizeModel dataList = sizeList.get(i);
                if (dataList.isSelected()) {
                    sizeDropdown.setText(dataList.getLabel());
                    raProductSize.setText(getString(R.string.ra_product_size) + " " + dataList.getLabel());
                    mDropdownListAdapter.setSelection(i);
                    break;
                }
            }
            listPopupWindow.setAnchorView(sizeDropdown);
            // A modal popup takes touches outside it to dismiss itself instead of passing them to
            // the views below.
            listPopupWindow.setModal(true);

            listPopupWindow.setAdapter(mDropdownListAdapter);
            listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    optionSizeDropdownErrorText.setVisibility(View.GONE);
                    sizeDropdown.setText((String)mDropdownListAdapter.getItem(position));
                    purchaseFragmentListener.onSizeOptionSelected(view,sizeList.get(position));
                    listPopupWindow.dismiss();
                }
            });


            if(isShowInfoTitle){
                purchaseOptionInfoTitle.setVisibility(View.VISIBLE);
            }
            sizeDropdown.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the labels in list order, so a popup position maps straight back to sizeList. As a
     * side effect, the dropdown shows the label of the last size marked as selected.
     */
    private String[] createSizeArray(List<SizeModel> sizeList) {
        String[] sizes = new String[sizeList.size()];
        for (int i=0;i<sizeList.size();i++){
            SizeModel sizeModel = sizeList.get(i);
            String label = sizeModel.getLabel();
            if (sizeModel.isSelected()) {
                sizeDropdown.setText(label);
            }
            sizes[i] = label;
        }

        return sizes;
    }

    public void setAvailable(boolean isAvailable){
        addToCartButton.setEnabled(isAvailable);
    }

    public void setShowInfoTitle(boolean showInfoTitle) {
        this.isShowInfoTitle = showInfoTitle;
    }

    /**
     * Pushes a new AuthenticationPageFragment onto the NavigationFragment found in initializeUI,
     * with "moreNavigation" set to false.
     */
    private void goToLoginPage(){
        AuthenticationPageFragment authenticationPageFragment = new AuthenticationPageFragment();
        Bundle args = new Bundle();
        args.putBoolean("moreNavigation", false);
        authenticationPageFragment.setArguments(args);
        parentFragment.pushFragment(authenticationPageFragment, "AuthenticationPageFragment", true);
    }

    /**
     * The icon is a black trophy once ended and a black star before that. When the highest bidder
     * is the current user, the name is replaced by a fixed string, the colour turns green, and the
     * icon becomes a green star or, once ended, a green trophy. Any other bidder is shown as
     * given, in black. An empty name hides the view.
     */
    public void setHighestBid(String highestBidder, boolean isEnded, boolean isBidYou){
        if(isEnded){
            raBidName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.trophyblack, 0, 0, 0);
        }else{
            raBidName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.star_black, 0, 0, 0);
        }

        if(!highestBidder.isEmpty()){
            String bidName = String.valueOf(highestBidder);
            if(isBidYou){
                bidName = getString(R.string.ra_current_user_bid_name_format_text);
                raBidName.setTextColor(ContextCompat.getColor(getActivity(), R.color.current_user_bid_name));
                raBidName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.star_green, 0, 0, 0);
                if(isEnded){
                    bidName = getString(R.string.ra_current_user_bid_winner_format_text);
                    raBidName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.trophygreen, 0, 0, 0);
                }
            }else{
                raBidName.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_100));
            }
            raBidName.setText(bidName);
            raBidName.setVisibility(View.VISIBLE);
        }else{
            raBidName.setVisibility(View.GONE);
        }
    }

    /**
     * Removes every pending post on mHandler, including queued ticks. It then cancels the Timer
     * and sets it to null, so a later startUpdateTimer creates a new one.
     */
    private void cancelUpdate(){
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void onDetach() {
        // The timer is cancelled before the flag is set. A tick the Timer thread posts during the
        // cancel still sees isDetach and skips the view update.
        cancelUpdate();
        isDetach  =  true;
        super.onDetach();
    }

    /**
     * Hides the whole embedded PurchaseFragment, bid field and buttons included.
     */
    public void onAuctionEnded(){
        purchaseFragment.getRootView().setVisibility(View.GONE);
    }

    /**
     * Bid and max-bid taps from the child are forwarded only if a BidButtonListener has been set;
     * otherwise they do nothing.
     */
    @Override
    public void onAuctionBidNowClicked(View view) {
        if(tabletBidNowListener!=null){
            tabletBidNowListener.onTabletBidNowClicked();
        }
    }

    @Override
    public void onAuctionMaxBidClicked(View view) {
        if(tabletBidNowListener!=null){
            tabletBidNowListener.onTabletMaxBidClicked();
        }
    }

    @Override
    public void onAuctionLoginToBidClicked(View view) {
        goToLoginPage();
    }

    public void setBidButtonListener(BidButtonListener tabletBidNowListener){
        this.tabletBidNowListener = tabletBidNowListener;
    }

    public PurchaseFragment getPurchaseFragment() {
        return purchaseFragment;
    }

    public void setEnableClickImageIndicator(boolean isEnableClickImageIndicator) {
        this.isEnableClickImageIndicator = isEnableClickImageIndicator;
    }

    /**
     * Seeds the countdown clock in milliseconds, on the same timebase as the product's bid end
     * time. Each timer tick then adds 1000 to it.
     */
    public void setCurrentTimerHeader(long currentTimerHeader) {
        this.currentTimerHeader = currentTimerHeader;
    }

    public TextView getBudgetPayInfoText() {
        return budgetPayInfoText;
    }

    public LinearLayout getBudgetPayContainerLayout() {
        return budgetPayContainerLayout;
    }

    public TextView getShippingTo() {
        return shippingTo;
    }

    public TextView getVideoLink() {
        return videoLink;
    }

    public TextView getStock() {
        return stock;
    }

    public LinearLayout getReviewContainer() {
        return reviewContainer;
    }

    /**
     * Implemented by the host to act on the bid and max-bid buttons of the embedded
     * PurchaseFragment.
     */
    public interface BidButtonListener{
        void onTabletBidNowClicked();
        void onTabletMaxBidClicked();
    }

}
