/*
 * Shows the live TV tab: a child VideoFragment plays the stream, and the on-air auction product
 * fills the product, show, price, size and BudgetPay views plus the parent WatchTvPageFragment's
 * purchase fragment and bid button. onResume fetches the stream list and arms checkOnAirItem, a
 * one-shot five-second timer that posts a product re-request to the main thread; attached
 * successes and failed polls re-arm it until onPause cancels it. The isDetach and isPaused flags
 * gate late callbacks. The static isVideoFullScreen flag decides how showFullScreenMode resizes
 * the video and hides nearby views per orientation.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quarinix.mobile.ecommercereferenceapp.common.NavigationFragment;
import com.quarinix.mobile.ecommercereferenceapp.fragment.VideoFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.PurchaseFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.listener.VideoFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.SizeModel;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.CurrencyHelper;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quarinix.mobile.ecommercereferenceapp.view.PopupDialog;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.activity.MainActivity;
import com.quavavel.mobile.thejewelrychannel.api.LiveTVAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.customview.CustomScrollview;
import com.quavavel.mobile.thejewelrychannel.listener.AddToCartResponseListener;
import com.quavavel.mobile.thejewelrychannel.listener.CartResponseListener;
import com.quavavel.mobile.thejewelrychannel.model.response.AddToCartResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.AuctionModel;
import com.quavavel.mobile.thejewelrychannel.model.response.AuctionProductResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.BudgetPayResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.CartResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.LiveTVStreamUrlResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductInfoModel;
import com.quavavel.mobile.thejewelrychannel.tryon.utils.ARNavigator;
import com.quavavel.mobile.thejewelrychannel.tryon.utils.CommonARUtils;
import com.quavavel.mobile.thejewelrychannel.util.Constants;
import com.quavavel.mobile.vglomnichannel.model.ErrorModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as PurchaseFragmentListener so the parent's shared purchase fragment reports quantity and
 * size events here. Acts as View.OnClickListener for its own buttons and links. Acts as
 * VideoFragmentListener for full-screen, error and prepared events from the player. The parent
 * fragment is cast to WatchTvPageFragment throughout, so this fragment must be hosted as its
 * child.
 */
public class LiveTvPageFragment extends BaseFragment implements PurchaseFragmentListener, View.OnClickListener, VideoFragmentListener {

    /**
     * Only a stream entry whose type equals this, ignoring case, is handed to the player by
     * processVideoStreamUrl.
     */
    private static final String ALLOWED_VIDEO_STREAM_TYPE = "application/x-mpegURL";
    /**
     * A size label equal to this, ignoring case, gets its price appended in
     * setProductSizeDropdown; for example label "Buy All" with price 45 becomes "Buy All (45)".
     */
    private static final String BUY_ALL = "buy all";
    private static final String BUDGETPAY_AVAILABLE_INFO = "BudgetPay available, ";
    /**
     * Joined between the instalment count and the instalment price in manageBudgetPayVisibility; a
     * count of 3 and a price of 33.33 give "3 instalments of 33.33".
     */
    private static final String BUDGETPAY_PAYMENT_INFO = " instalments of ";
    /**
     * Layout
     */
    public int customLayout = R.layout.fragment_live_tv_page;
    /**
     * Views
     */
    public LinearLayout bidNotAvailableContainer;
    /**
     * Hidden in initializeUI and shown by processProductAuctionResponse. A non-success product
     * response or a failed first request sets it invisible again.
     */
    public LinearLayout layoutPrice;
    /**
     * Loading text bound to the auction start info view. It shows while a first product request
     * runs or when a response body carries an error, and it hides once details are shown.
     */
    public TextView liveTvDetailsProgressIndicator;
    public LinearLayout productDetailsContainer;
    /**
     * Static copy of the full-screen state that showFullScreenMode writes; being static, it is
     * shared by every instance of this class.
     */
    public static boolean videoFullScreen;
    /**
     * Static full-screen flag set from the player in onVideoFullScreenClicked. It picks the
     * branches of showFullScreenMode, showHideDetailsViewToggle and the Back-key handler, and as a
     * static field it keeps its value when the view is rebuilt.
     */
    public static boolean isVideoFullScreen;
    /**
     * Models
     */
    public AuctionProductResponseModel auctionProductResponseModel;
    /**
     * Last stream list received. It is cached so a player error or the no-internet retry can pick
     * the URL again without a new request.
     */
    public List<LiveTVStreamUrlResponseModel> liveTVStreamUrlResponseModel;
    /**
     * Data
     */
    public boolean isVideoPrepared = false;
    /**
     * Created on the main thread in initializeUI; the timer's background thread posts its poll
     * through it so the request starts on the main thread.
     */
    private Handler handler;
    /**
     * The timer and its task hold one pending on-air poll at most. checkOnAirItem replaces both,
     * and onPause cancels both.
     */
    private Timer timer;
    private TimerTask doAsynchronousTask;
    /**
     * Set in onDetach; the product response callbacks check it before touching any view.
     */
    private boolean isDetach = false;
    /**
     * True from onPause until onResume. While it is set, the posted poll skips its request and
     * processVideoStreamUrl does not start the player.
     */
    private boolean isPaused = false;
    /**
     * Guards the single polling chain. It is set to true before the first polling request, and
     * this class never resets it, so the guarded branches start at most one chain per instance.
     */
    private boolean isLiveTvCheckingRuning = false;
    /**
     * Read by validateVideoToogle to decide whether the player is marked paused before a stream
     * starts.
     */
    private boolean isVideoShowed = true;
    /**
     * Views
     */
    private CustomScrollview customScrollView;
    private LinearLayout containerLayout;
    private LinearLayout watchtvVideoContainerlayout;
    private LinearLayout linlayProductDetails;
    private LinearLayout linlayVideoContainer;
    private ImageView productImage;
    private TextView watchTvProductNameText;
    private TextView productIdText;
    private TextView lcPriceText;
    private LinearLayout budgetPayContainerLayout;
    private TextView budgetPayInfoText;
    private TextView bidNotAvailableText;
    private VideoFragment videoFragment;
    private TextView textViewCurrentlyonAir;
    private LinearLayout linlayTvDetail;
    private Button tryOnButton;
    private TextView textViewShowTitle;
    private TextView textViewShowPresenterName;
    private TextView textViewShowTiming;
    private AuctionFeaturesDetailsFragment watchTvAuctionDetailsFragment;
    private HomeMissedAuctionPageFragment missedAuctionPageFragment;
    private LinearLayout linearLayoutMissedButtonViewall;
    private ContactCustomerServiceFragment contactCustomerServiceFragment;
    private LinearLayout layoutContactCustomerService;
    private LinearLayout subLayoutContactCustomerService;
    private TextView orderPhoneOneText;
    private TextView orderPhoneTwoText;
    private ImageView headerIndicatorCustomerService;
    /**
     * API
     */
    private LiveTVAPI liveTVAPI;
    /**
     * Constants
     */
    private final String HELP_PHONE_UK = "0800 555 0100";
    /**
     * Dialled by startPhoneCall for the second help number view. The two e-mail constants below
     * are the addresses emailIntentTask pre-fills.
     */
    private final String HELP_PHONE_ROI = "1800 555 010";
    private final String EMAIL_CONTACT = "contact@shop.example";
    private final String EMAIL_SHOPPER = "shopper@shop.example";
    /**
     * SKU sent with every product request. It is null until a size is picked by the user or chosen
     * in setProductSizeDropdown, and it then stays in place so later polls return that size.
     */
    private String paramSize;
    /**
     * When set, its SKU replaces the product's base SKU when the bid button adds the item to the
     * cart.
     */
    private SizeModel selectedSizeModel;
    /**
     * Kept from the try-on tap until onRequestPermissionsResult, so ARNavigator receives the same
     * product data after the permission dialog closes.
     */
    private Bundle bundleForAR;

    /**
     * Last matching stream URL. It is not cleared before a new pick, so a list without a matching
     * entry leaves the earlier URL in place.
     */
    private String currentVideoStreamUrl;
    /**
     * Parsed from the current price string by the inherited convertPriceStringToDouble each time a
     * product response is rendered.
     */
    private Double currentPrice;
    /**
     * Article type returned by CommonARUtils.checkArticleExists. An empty value keeps the try-on
     * button hidden, and the value is passed into the AR bundle on tap.
     */
    private String articleTypeFound;

    private LinearLayout.LayoutParams videoParams;
    /**
     * Static fallback for the player's view. It is refreshed in initializeUI and onPause and
     * cleared in onDestroyView. setFullScreenLayouts resizes it when the child fragment currently
     * has no view.
     */
    private static View videoFragmentViewInstance;
    /**
     * Navigation
     */
    private NavigationFragment parentFragment;

    @Override
    protected void initializeUI(final View rootView) {
        handler = new Handler();
        // Retrofit service built on the shared HTTPS client; every product and stream request in
        // this class goes through this one instance.
        liveTVAPI = RESTClientAPI.getHTTPSClient().create(LiveTVAPI.class);

        // Child player declared in the layout. Its feed title, title colour and both controller
        // bars are restyled for live TV before any stream is loaded.
        videoFragment = (VideoFragment) getChildFragmentManager().findFragmentById(R.id.video_fragment);
        videoFragment.getVideoFeedTitleTextView().setText(R.string.watch_live_video_feed_title);
        videoFragment.getVideoFeedTitleTextView().setTextColor(ContextCompat.getColor(getContext(), R.color.white_100));
        videoFragment.getVideoControllerLayout().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.button_text_style_two));
        videoFragment.getVideocontrollerLayoutabove().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.button_text_style_two));

        // Caches the player view in the static fallback that setFullScreenLayouts uses when the
        // child has no view.
        if (videoFragment.getView() != null) {
            videoFragmentViewInstance = videoFragment.getView();
        }


        productDetailsContainer = (LinearLayout) rootView.findViewById(R.id.product_details_container);
        // Looks the host up by tag in the activity's fragment manager, not through the child
        // fragment chain.
        parentFragment = (DashboardWatchTvFragment) getActivity().getSupportFragmentManager().findFragmentByTag("WatchTVTab");
        customScrollView = (CustomScrollview) rootView.findViewById(R.id.customScrollView);
        containerLayout = (LinearLayout) rootView.findViewById(R.id.container_layout);
        linlayProductDetails = (LinearLayout) rootView.findViewById(R.id.linlayProductDetails);
        watchtvVideoContainerlayout = (LinearLayout) rootView.findViewById(R.id.watch_tv_video_container_layout);

        bidNotAvailableContainer = (LinearLayout) rootView.findViewById(R.id.bid_not_available_container);
        bidNotAvailableText = (TextView) rootView.findViewById(R.id.bid_not_available_text);
        // LinkMovementMethod together with clickable text lets links inside the not-available
        // message respond to taps.
        bidNotAvailableText.setClickable(true);
        bidNotAvailableText.setMovementMethod(LinkMovementMethod.getInstance());

        productImage = (ImageView) rootView.findViewById(R.id.product_image);
        watchTvProductNameText = (TextView) rootView.findViewById(R.id.watch_tv_product_name_text);
        productIdText = (TextView) rootView.findViewById(R.id.product_id_text);
        lcPriceText = (TextView) rootView.findViewById(R.id.lc_price_text);
        budgetPayContainerLayout = (LinearLayout) rootView.findViewById(R.id.budget_pay_layout_container);
        budgetPayInfoText = (TextView) rootView.findViewById(R.id.budget_pay_info_text);
        liveTvDetailsProgressIndicator = (TextView) rootView.findViewById(R.id.auction_start_info_text);
        layoutPrice = (LinearLayout) rootView.findViewById(R.id.layoutPrice);
        // The price row stays hidden until a product response is rendered.
        layoutPrice.setVisibility(View.GONE);

        tryOnButton = (Button) rootView.findViewById(R.id.button_try_on);
        tryOnButton.setOnClickListener(this);

        linlayTvDetail = (LinearLayout) rootView.findViewById(R.id.linlayTvDetail);
        linlayVideoContainer = (LinearLayout) rootView.findViewById(R.id.linlayVideoContainer);

        // Starts with the details hidden. In full screen this also hides each detail child and
        // shows the loading text and the parent's sticky buttons; otherwise it changes nothing.
        showHideDetailsViewToggle(false);
        watchTvAuctionDetailsFragment = (AuctionFeaturesDetailsFragment) getChildFragmentManager().findFragmentById(R.id.auction_details_fragment);

        contactCustomerServiceFragment = (ContactCustomerServiceFragment) getChildFragmentManager().findFragmentById(R.id.contact_customer_services_fragment);
        layoutContactCustomerService = (LinearLayout) rootView.findViewById(R.id.layoutContactCustomerService1);

        subLayoutContactCustomerService = (LinearLayout) rootView.findViewById(R.id.subLayoutContactCustomerService1);
        // The customer-service panel starts collapsed; contentHideShowTask expands it from the
        // header or its indicator.
        subLayoutContactCustomerService.setVisibility(View.GONE);

        orderPhoneOneText = (TextView) rootView.findViewById(R.id.order_phone_one1);
        orderPhoneTwoText = (TextView) rootView.findViewById(R.id.order_phone_two1);
        headerIndicatorCustomerService = (ImageView) rootView.findViewById(R.id.headerIndicatorCustomerService1);


        TextView txtEmailCustomer = (TextView) rootView.findViewById(R.id.txtEmailCustomer1);
        txtEmailCustomer.setOnClickListener(this);
        TextView txtEmailShopper = (TextView) rootView.findViewById(R.id.txtEmailShopper1);
        txtEmailShopper.setOnClickListener(this);

        textViewCurrentlyonAir = (TextView) rootView.findViewById(R.id.textViewCurrentlyonAir);
        textViewShowTitle = (TextView) rootView.findViewById(R.id.textViewshowTitle);
        textViewShowPresenterName = (TextView) rootView.findViewById(R.id.textViewPresenterName);
        textViewShowTiming = (TextView) rootView.findViewById(R.id.textViewLiveTvShowTiming);

        missedAuctionPageFragment = (HomeMissedAuctionPageFragment) getChildFragmentManager().findFragmentById(R.id.homeMissedAuctionPageFragment);
        if (missedAuctionPageFragment != null) {
            linearLayoutMissedButtonViewall = (LinearLayout) rootView.findViewById(R.id.linearlayoutMissedAuctionButtonViewAll);
        }

        // Hides the missed-auction view-all row and starts loading the closed-auction carousel in
        // that child fragment.
        linearLayoutMissedButtonViewall.setVisibility(View.GONE);
        missedAuctionPageFragment.startRequestClosedAuctionsCarousel();

        // Must run after the product views above are bound, because it rebinds them. Afterwards
        // the name view is watch_tv_product_name_text1 rather than the view bound above.
        setProductDetailsPhone(rootView);

        // With no product held, the first request shows loading. With a product kept from an
        // earlier view, only a silent polling request starts, and only if no polling chain has
        // been started yet.
        if (auctionProductResponseModel == null) {
            startRequestAuctionProduct(false);
        } else {
            if (!isLiveTvCheckingRuning) {
                isLiveTvCheckingRuning = true;
                startRequestAuctionProduct(true);
            }
        }

        int orientation = getActivity().getResources().getConfiguration().orientation;
        // Reapplies full screen when the parent's static flag is still set while this view is
        // built, so the player and layout match the saved mode.
        if(WatchTvPageFragment.isVideoFullScreenMode) {
            videoFragment.videoFullScreenToogle();
            videoFragment.playPauseVideoToogle();
            showFullScreenMode(orientation);
        }


        // The root must be focusable and focused to receive key events. Back is consumed only
        // while full screen is on, to leave it; every other key passes on.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && isVideoFullScreen()) {
                    videoFragment.videoFullScreenToogle();
                    return true;
                }
                return false;
            }
        });

        scrollToTop(customScrollView);
    }

    @Override
    protected void bindEvents() {
        // Registers for player events here rather than in initializeUI; the full-screen, error and
        // prepared callbacks below depend on it.
        videoFragment.setVideoFragmentListener(this);

        orderPhoneOneText.setOnClickListener(this);
        orderPhoneTwoText.setOnClickListener(this);
        layoutContactCustomerService.setOnClickListener(this);
        headerIndicatorCustomerService.setOnClickListener(this);

    }

    @Override
    protected int getLayout() {
        return customLayout;
    }


    /**
     * Custom method for request API Auction
     */
    public void startRequestAuctionProduct(final boolean isLiveTvChecking) {
        if (NetworkManager.isInternetAvailable(getActivity())) {
            final Fragment parent = getParentFragment();

            // Every product request here passes true as the first argument. paramSize may still be
            // null before any size is known.
            Call<AuctionProductResponseModel> call = liveTVAPI.getAuctionProductSize(true, paramSize);

            // Only a visible first request blanks the screen; polls leave the current product on
            // screen until a new one arrives.
            if (!isLiveTvChecking) {
                // Show the loading indicator while the product details are hidden.
                liveTvDetailsProgressIndicator.setVisibility(View.VISIBLE);
                productDetailsContainer.setVisibility(View.INVISIBLE);
                ((WatchTvPageFragment) getParentFragment()).stickyButtonContainer.setVisibility(View.GONE);
                if (parent != null && parent instanceof WatchTvPageFragment) {
                    WatchTvPageFragment watchTvPageFragment = (WatchTvPageFragment) parent;
                    watchTvPageFragment.stickyButtonContainerTask(View.GONE);

                }
            }
            // Registers the pending call with the activity under the key also given to
            // CommonCallback, the same key for every product request.
            getBaseActivity().getCurrentRunningRequest().put("auctionproduct", call);
            call.enqueue(new CommonCallback<AuctionProductResponseModel>(this, "auctionproduct", getBaseActivity()) {
                @Override
                public void onSuccess(Call<AuctionProductResponseModel> call, Response<AuctionProductResponseModel> response) {

                    // A response that arrives after the activity is gone is dropped before any
                    // view is touched.
                    if (LiveTvPageFragment.this.getBaseActivity() == null) {
                        return;
                    }

                    AuctionProductResponseModel auctionProductResponseModel = response.body();

                    // One-shot hand-off from the home page: the static flag is cleared and the
                    // parent's missedAuctionTabSelectionTask runs once.
                    if (Constants.isFromHomepage) {
                        Constants.isFromHomepage = false;
                        Fragment parent = getParentFragment();
                        if (parent != null && parent instanceof WatchTvPageFragment) {
                            WatchTvPageFragment watchTvPageFragment = (WatchTvPageFragment) parent;
                            watchTvPageFragment.missedAuctionTabSelectionTask();
                        }
                    }


                    if (!isDetach) {
                        // Re-arms the five-second poll on every response received while attached,
                        // whatever its status code, which keeps the polling cycle going.
                        checkOnAirItem();
                        if (response.code() == Constants.STATUS_CODE_SUCCESS) {
                            // A success status can still carry an error object; only an error-free
                            // body replaces the stored product.
                            if (auctionProductResponseModel.getError() == null) {
                                LiveTvPageFragment.this.auctionProductResponseModel = response.body();
                                // Starts the single polling chain on the first good response;
                                // after that, checkOnAirItem keeps it running.
                                if (!isLiveTvCheckingRuning) {
                                    isLiveTvCheckingRuning = true;
                                    startRequestAuctionProduct(true);
                                }
                                processProductAuctionResponse(LiveTvPageFragment.this.auctionProductResponseModel);


                            } else {
                                // With an error body, the loading text stays visible, the details
                                // and sticky buttons are hidden, and the purchase quantity is
                                // reset to 1.
                                liveTvDetailsProgressIndicator.setVisibility(View.VISIBLE);
                                productDetailsContainer.setVisibility(View.INVISIBLE);

                                WatchTvPageFragment watchTvPageFragment = (WatchTvPageFragment) getParentFragment();
                                watchTvPageFragment.stickyButtonContainer.setVisibility(View.GONE);
                                if (parent != null && parent instanceof WatchTvPageFragment) {
                                    ((WatchTvPageFragment) parent).stickyButtonContainerTask(View.GONE);
                                }
                                watchTvPageFragment.purchaseFragment.setCurrentQuantity(1);
                            }
                        } else {
                            // Non-success status: shows the server error dialog and hides both the
                            // purchase area and the price row.
                            LiveTvPageFragment.this.getBaseActivity().showServerErrorDialog(LiveTvPageFragment.this);
                            WatchTvPageFragment watchTvPageFragment = (WatchTvPageFragment) getParentFragment();
                            watchTvPageFragment.purchaseFragment.purchaseRootContainer.setVisibility(View.INVISIBLE);
                            layoutPrice.setVisibility(View.INVISIBLE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<AuctionProductResponseModel> call, Throwable throwable) {
                    if (LiveTvPageFragment.this.getBaseActivity() == null) {
                        return;
                    }
                    LiveTvPageFragment.this.getBaseActivity().dismissProgressDialog();
                    // A failed poll only re-arms the timer, so polling continues without a dialog.
                    // A failed first request passes the failure to the base callback's onFailure,
                    // then hides the loading text and the purchase and price areas.
                    if (isLiveTvChecking) {
                        checkOnAirItem();
                    } else {
                        super.onFailure(call, throwable);
                        // To show video player and hide loading indicator.
                        showHideDetailsViewToggle(false);
                        liveTvDetailsProgressIndicator.setVisibility(View.GONE);
                        WatchTvPageFragment watchTvPageFragment = (WatchTvPageFragment) getParentFragment();
                        watchTvPageFragment.purchaseFragment.purchaseRootContainer.setVisibility(View.INVISIBLE);
                        layoutPrice.setVisibility(View.INVISIBLE);
                    }
                }
            });
        } else {
            // The no-internet dialog is shown only while an activity exists; its left button runs
            // reRequestLiveTv.
            if (getBaseActivity() != null) {
                getBaseActivity().showNoInternetConnectionDialog(new PopupDialog.PopupDialogListener() {
                    @Override
                    public void onCloseButtonClicked() {
                        // Do nothing
                    }

                    @Override
                    public void onRightButtonClicked() {
                        // Do nothing
                    }

                    @Override
                    public void onLeftButtonClicked() {
                        reRequestLiveTv();
                    }

                    @Override
                    public void onDismissDialog() {
                        // Do nothing
                    }
                });
            }
        }
    }

    /**
     * Re invoke the request to fetch the Live TV auction product. This is triggered when the
     * button of the no Internet dialog is clicked.
     */
    private void reRequestLiveTv() {
        // Same choice as initializeUI: a visible first request when no product is held, otherwise
        // a polling request only if no chain has been started.
        if (auctionProductResponseModel == null) {
            startRequestAuctionProduct(false);
        } else {
            if (!isLiveTvCheckingRuning) {
                isLiveTvCheckingRuning = true;
                startRequestAuctionProduct(true);
            }
        }
    }

    /**
     * Renders a product response into this view and the parent's purchase fragment. Without an
     * auction or product info it hides the details and the loading text. Otherwise it sets image,
     * try-on, show text, price, bid state, size dropdown, BudgetPay and feature lists. The bid
     * button is enabled when sizes are offered or the quantity is not zero. With no sizes and zero
     * quantity it is disabled only for signed-in users; for signed-out users its state is left
     * unchanged.
     */
    public void processProductAuctionResponse(AuctionProductResponseModel auctionProductResponseModel) {
        WatchTvPageFragment watchTvPageFragment1 = ((WatchTvPageFragment) getParentFragment());
        // The purchase area and price row become visible even when the response has no product
        // info.
        watchTvPageFragment1.purchaseFragment.purchaseRootContainer.setVisibility(View.VISIBLE);
        layoutPrice.setVisibility(View.VISIBLE);

        // since live TV is available, remove the loading indicator and show the details.
        if (auctionProductResponseModel.getAuction() != null && auctionProductResponseModel.getAuction().getProductInfo() != null) {

            final Fragment parent = getParentFragment();
            showHideDetailsViewToggle(true);

            setProductImage(auctionProductResponseModel, auctionProductResponseModel.getAuction());
            // Sets visibility from the AR image list alone. setTryOnButton, called just after,
            // also requires a known article type, so its result is the one that remains.
            if ((auctionProductResponseModel.getAuction().getProductInfo().getImagesAr() != null) && auctionProductResponseModel.getAuction().getProductInfo().getImagesAr().size() > 0) {
                tryOnButton.setVisibility(View.VISIBLE);
                if (parent != null  && parent instanceof WatchTvPageFragment ) {
                    WatchTvPageFragment watchTvPageFragment = (WatchTvPageFragment) parent;
                    watchTvPageFragment.tryOnButtonVisibilityTask(View.VISIBLE);
                }
            } else {
                tryOnButton.setVisibility(View.GONE);
                if (parent != null  && parent instanceof WatchTvPageFragment ) {
                    WatchTvPageFragment watchTvPageFragment = (WatchTvPageFragment) parent;
                    watchTvPageFragment.tryOnButtonVisibilityTask(View.GONE);
                }
            }

            setTryOnButton(auctionProductResponseModel);
            setTextContent(auctionProductResponseModel);

            // The parsed price is stored for later use; the displayed price is formatted
            // separately from the raw string further down.
            currentPrice = convertPriceStringToDouble(auctionProductResponseModel.getAuction().getProductInfo().getPrice().getCurrent());
            checkIsBidAvailable();

            // Only available sizes reach the dropdown. setProductSizeDropdown may also pick a
            // replacement size and start a size request as a side effect.
            List<SizeModel> sizeModels = auctionProductResponseModel.getAuction().getProductInfo().getSizes();
            List<SizeModel> sizeList = new ArrayList<>();
            if (sizeModels != null && !sizeModels.isEmpty()) {
                sizeList = setProductSizeDropdown(sizeModels);
            }

            // When sizes are offered, the dropdown replaces the option info title and bidding is
            // allowed.
            if (!sizeList.isEmpty()) {
                watchTvPageFragment1.purchaseFragment.setSizeList(sizeList);
                watchTvPageFragment1.purchaseFragment.sizeDropdown.setVisibility(View.VISIBLE);
                watchTvPageFragment1.purchaseFragment.layoutBlueDropdown.setVisibility(View.VISIBLE);
                watchTvPageFragment1.purchaseFragment.purchaseOptionInfoTitle.setVisibility(View.GONE);
                watchTvPageFragment1.bidButton.setEnabled(true);
                if (parent != null && parent instanceof WatchTvPageFragment) {
                    WatchTvPageFragment watchTvPageFragment = (WatchTvPageFragment) parent;
                    watchTvPageFragment.bidNowButtonTask(true);
                }

            } else {
                watchTvPageFragment1.purchaseFragment.purchaseOptionInfoTitle.setVisibility(View.GONE);
                watchTvPageFragment1.purchaseFragment.sizeDropdown.setVisibility(View.GONE);
                watchTvPageFragment1.purchaseFragment.layoutBlueDropdown.setVisibility(View.GONE);

                // Without sizes, a non-zero quantity alone enables bidding.
                if (auctionProductResponseModel.getAuction().getProductInfo().getQty() != 0) {
                    watchTvPageFragment1.bidButton.setEnabled(true);
                    if (parent != null && parent instanceof WatchTvPageFragment) {
                        WatchTvPageFragment watchTvPageFragment = (WatchTvPageFragment) parent;
                        watchTvPageFragment.bidNowButtonTask(true);
                    }
                } else {
                    if (isAuthenticated()) {
                        watchTvPageFragment1.bidButton.setEnabled(false);
                        if (parent != null  && parent instanceof WatchTvPageFragment ) {
                            WatchTvPageFragment watchTvPageFragment = (WatchTvPageFragment) parent;
                            watchTvPageFragment.bidNowButtonTask(false);
                        }
                    }
                }
            }

            // Both the purchase fragment's price and lcPriceText use the same currency formatting
            // of the raw current price.
            watchTvPageFragment1.purchaseFragment.setPriceText(CurrencyHelper.setCurrencyFormat(getString(R.string.currency_symbol_used), auctionProductResponseModel.getAuction().getProductInfo().getPrice().getCurrent()));
            watchTvPageFragment1.purchaseFragment.setAvailable(auctionProductResponseModel.getAuction().getProductInfo().isAvailable());
            watchTvPageFragment1.purchaseFragment.optionContainer.setVisibility(View.VISIBLE);
            manageBudgetPayVisibility(auctionProductResponseModel);
            ProductInfoModel productInfoModel = auctionProductResponseModel.getAuction().getProductInfo();
            // Feature lists are filled in the auction details and customer-service children from
            // the same product info.
            if(productInfoModel!=null){
                watchTvAuctionDetailsFragment.setFeaturesListData(productInfoModel);
                contactCustomerServiceFragment.setFeaturesListData(productInfoModel);
            }

        } else {
            showHideDetailsViewToggle(false);
            liveTvDetailsProgressIndicator.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the try-on button only when the product has a non-empty article type, at least one AR
     * image, and a non-empty result from CommonARUtils.checkArticleExists. That result is kept in
     * articleTypeFound for the tap. Every branch mirrors the visibility into the parent's try-on
     * button.
     */
    private void setTryOnButton(AuctionProductResponseModel auctionProductResponseModel) {
        String articleType = auctionProductResponseModel.getAuction().getProductInfo().getArticleType();
        List<String> imagesAr = auctionProductResponseModel.getAuction().getProductInfo().getImagesAr();

        final Fragment parent = getParentFragment();

        if (((articleType == null) || (articleType.isEmpty())) || ((imagesAr == null) || (imagesAr.size() <= 0))) {
            tryOnButton.setVisibility(View.GONE);
            if (parent != null  && parent instanceof WatchTvPageFragment ) {
                WatchTvPageFragment watchTvPageFragment = (WatchTvPageFragment) parent;
                watchTvPageFragment.tryOnButtonVisibilityTask(View.GONE);
            }

        } else {
            articleTypeFound = "";
            articleTypeFound = CommonARUtils.checkArticleExists(articleType);

            if (!articleTypeFound.isEmpty()) {
                tryOnButton.setVisibility(View.VISIBLE);
                if (parent != null  && parent instanceof WatchTvPageFragment ) {
                    WatchTvPageFragment watchTvPageFragment = (WatchTvPageFragment) parent;
                    watchTvPageFragment.tryOnButtonVisibilityTask(View.VISIBLE);

                }
            } else {
                tryOnButton.setVisibility(View.GONE);
                if (parent != null  && parent instanceof WatchTvPageFragment ) {
                    WatchTvPageFragment watchTvPageFragment = (WatchTvPageFragment) parent;
                    watchTvPageFragment.tryOnButtonVisibilityTask(View.GONE);
                }
            }
        }
    }

    /**
     * Sets each child of the details container. With true, each child becomes visible, the bid UI
     * is reset, the loading text hides and the parent's sticky buttons show. With false, children
     * hide and the loading text shows only in full screen; outside full screen, false changes
     * nothing. The work runs once per child, so an empty container leaves everything, including
     * the sticky buttons, untouched.
     */
    public void showHideDetailsViewToggle(boolean visible) {
        final Fragment parent = getParentFragment();

        for (int i = 0; i < containerLayout.getChildCount(); i++) {
            View child = containerLayout.getChildAt(i);
            if (visible) {
                child.setVisibility(View.VISIBLE);
                checkIsBidAvailable();
                liveTvDetailsProgressIndicator.setVisibility(View.GONE);

                if (!isVideoFullScreen) {
                    ((WatchTvPageFragment) getParentFragment()).stickyButtonContainer.setVisibility(View.VISIBLE);
                    if (parent != null && parent instanceof WatchTvPageFragment) {
                        WatchTvPageFragment watchTvPageFragment = (WatchTvPageFragment) parent;
                        watchTvPageFragment.stickyButtonContainerTask(View.VISIBLE);
                    }

                } else {
                    ((WatchTvPageFragment) getParentFragment()).stickyButtonContainer.setVisibility(View.VISIBLE);
                    if (parent != null && parent instanceof WatchTvPageFragment) {
                        WatchTvPageFragment watchTvPageFragment = (WatchTvPageFragment) parent;
                        watchTvPageFragment.stickyButtonContainerTask(View.VISIBLE);
                    }
                }

            } else {
                if (isVideoFullScreen) {
                    child.setVisibility(View.GONE);
                    liveTvDetailsProgressIndicator.setVisibility(View.VISIBLE);
                    ((WatchTvPageFragment) getParentFragment()).stickyButtonContainer.setVisibility(View.VISIBLE);
                    if (parent != null && parent instanceof WatchTvPageFragment) {
                        WatchTvPageFragment watchTvPageFragment = (WatchTvPageFragment) parent;
                        watchTvPageFragment.stickyButtonContainerTask(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Schedules one product poll five seconds out, cancelling any pending timer first so that only
     * the newest poll stays pending. The task runs on the timer's own thread, so it posts to the
     * Handler, and the request then starts on the main thread only while an activity exists and
     * the fragment is not paused.
     */
    public void checkOnAirItem() {
        if (timer != null) {
            timer.cancel();
        }
        //set a new Timer
        timer = new Timer();
        //initialize the TimerTask's job
        doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                // Timer threads must not touch views or fragment state; posting moves the request
                // onto the thread that created the Handler.
                handler.post(new Runnable() {
                    public void run() {
                        Log.i(this.toString(), "CHECK ON AIR ITEM");
                        if (getActivity() != null && !isPaused) {
                            startRequestAuctionProduct(true);
                        }
                    }
                });
            }
        };
        //Run the TimerTask once after 5 seconds
        timer.schedule(doAsynchronousTask, 5000);
    }

    /**
     * Sets up the parent's shared purchase fragment for watch-TV use. This fragment becomes its
     * listener, the buy and fast-buy areas and the quantity title are hidden, and the tablet and
     * watch-TV flags are passed in. It then rebinds the product text views, taking the name view
     * from a different id than initializeUI used.
     */
    public void setProductDetailsPhone(View rootView) {

        WatchTvPageFragment watchTvPageFragment = (WatchTvPageFragment) getParentFragment();
        watchTvPageFragment.purchaseFragment.setShowInfoTitle(true);
        watchTvPageFragment.purchaseFragment.setPurchaseFragmentListener(this);
        watchTvPageFragment.purchaseFragment.buttonContainer.setVisibility(View.GONE);
        watchTvPageFragment.purchaseFragment.fastbuyInfoContainer.setVisibility(View.GONE);
        watchTvPageFragment.purchaseFragment.purchaseQuantityInfoTitle.setVisibility(View.GONE);
        watchTvPageFragment.purchaseFragment.setTablet(isTablet());
        watchTvPageFragment.purchaseFragment.setFromWatchTv(true);
        // The same 3 is the value onIncreaseQuantityClicked compares the current quantity against.
        watchTvPageFragment.purchaseFragment.setQuantity(3);


        productImage = (ImageView) rootView.findViewById(R.id.product_image);
        watchTvProductNameText = (TextView) rootView.findViewById(R.id.watch_tv_product_name_text1);
        productIdText = (TextView) rootView.findViewById(R.id.product_id_text);
        lcPriceText = (TextView) rootView.findViewById(R.id.lc_price_text);
        budgetPayContainerLayout = (LinearLayout) rootView.findViewById(R.id.budget_pay_layout_container);
        budgetPayInfoText = (TextView) rootView.findViewById(R.id.budget_pay_info_text);

    }

    @Override
    public void onIncreaseQuantityClicked(View v, int currentQuantity) {
        WatchTvPageFragment watchTvPageFragment = (WatchTvPageFragment) getParentFragment();
        if (watchTvPageFragment.purchaseFragment.getCurrentQuantity() == 3) {
            watchTvPageFragment.purchaseFragment.toggleIncrease(true);
        }
    }

    @Override
    public void onDecreaseQuantityClicked(View v, int currentQuantity) {

    }

    /**
     * Left empty: on this screen the buy and fast-buy areas are hidden, and items reach the cart
     * through the bid button in onClick.
     */
    @Override
    public void onAddToCartClicked(View v) {

    }

    @Override
    public void onFastBuyClicked(View v) {

    }

    @Override
    public void onFastBuyInfoClicked(View v) {

    }

    @Override
    public void onSizeOptionSelected(View view, SizeModel selectedSizeModel) {
        this.selectedSizeModel = selectedSizeModel;
        paramSize = this.selectedSizeModel.getSku();
        startAuctionChangeSize();
    }

    /**
     * Re-fetches the product for the chosen size under the pdpLiveTV request key while a progress
     * dialog is shown. On success while attached it stores the body, then shows an error dialog
     * for an error body or refreshes only the image and text. Price controls, sizes and bid state
     * are left to the next poll, which renders the full response.
     */
    private void startAuctionChangeSize() {
        Call<AuctionProductResponseModel> call = liveTVAPI.getAuctionProductSize(true, paramSize);
        getBaseActivity().showProgressDialog();
        getBaseActivity().getCurrentRunningRequest().put("pdpLiveTV", call);
        call.enqueue(new CommonCallback<AuctionProductResponseModel>(this, "pdpLiveTV", getBaseActivity()) {
            @Override
            public void onSuccess(Call<AuctionProductResponseModel> call, Response<AuctionProductResponseModel> response) {
                // Dismissed before the isDetach check, so a late response still removes the
                // dialog.
                LiveTvPageFragment.this.getBaseActivity().dismissProgressDialog();
                AuctionProductResponseModel auctionProductResponseModel = response.body();
                if (!isDetach) {
                    LiveTvPageFragment.this.auctionProductResponseModel = response.body();
                    if (auctionProductResponseModel.getError() != null) {
                        handleError(auctionProductResponseModel.getError());
                    } else {
                        setProductImage(auctionProductResponseModel, LiveTvPageFragment.this.auctionProductResponseModel.getAuction());
                        setTextContent(auctionProductResponseModel);
                    }
                }

            }
        });

    }

    @Override
    public void onDestroyView() {
        // Clears the static view fallback so it does not outlive the view it refers to.
        videoFragmentViewInstance = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Checked by the product callbacks so that responses arriving after detach do not touch
        // views.
        isDetach = true;
        super.onDetach();
    }

    /**
     * Returns only available sizes, appending the price to a buy-all label. It also tracks the
     * selection. A selected, available size becomes current. If the selected size is unavailable,
     * the next non-selected size in list order becomes current, its SKU becomes paramSize and a
     * size request starts. Example: [A selected but unavailable, B, C] picks B and requests it,
     * while [A selected, B] keeps A and sends no request.
     */
    private List<SizeModel> setProductSizeDropdown(List<SizeModel> sizeModelList) {
        List<SizeModel> sizeOptionsList = new ArrayList<>();
        boolean isFirst = false;
        for (SizeModel model : sizeModelList) {
            if (model.isSelected() && model.isProductAvailability() == false) {
                isFirst = true;
            } else if (model.isSelected()) {
                selectedSizeModel = model;
            } else if (isFirst) {
                selectedSizeModel = model;
                paramSize = selectedSizeModel.getSku();
                startAuctionChangeSize();
                isFirst = false;
            }

            if (model.isProductAvailability()) {
                if (model.getLabel().equalsIgnoreCase(BUY_ALL)) {
                    model.setLabel(model.getLabel() + " (" + model.getPrice() + ")");
                }
                sizeOptionsList.add(model);
            }
        }
        return sizeOptionsList;
    }

    /**
     * The error code M1005 shows the generic server error dialog; any other code shows the dialog
     * with the server's own message.
     */
    private void handleError(ErrorModel error) {
        if (error.getCode().equalsIgnoreCase("M1005")) {
            getBaseActivity().showServerErrorDialog(null);
        } else {
            getBaseActivity().showServerErrorDialog(null, error.getMessage());
        }
    }

    /**
     * Resets the bid UI to its available state. It hides the not-available text and, when the
     * purchase fragment has a root view, shows that root and the quantity row and hides the
     * quantity title. It also shows the parent's bid button. Callers invoke it once per detail
     * child and once per resized view, so it can run several times in one update.
     */
    public void checkIsBidAvailable() {
        if (bidNotAvailableText != null) {
            bidNotAvailableText.setVisibility(View.GONE);
        }
        WatchTvPageFragment watchTvPageFragment = (WatchTvPageFragment) getParentFragment();
        if (watchTvPageFragment.purchaseFragment != null && watchTvPageFragment.purchaseFragment.getRootView() != null) {
            watchTvPageFragment.purchaseFragment.getRootView().setVisibility(View.VISIBLE);
            watchTvPageFragment.purchaseFragment.quantityContainer.setVisibility(View.VISIBLE);
            watchTvPageFragment.purchaseFragment.purchaseQuantityInfoTitle.setVisibility(View.GONE);

        }
        watchTvPageFragment.bidButton.setVisibility(View.VISIBLE);

    }

    /**
     * Loads the first product image through Glide with size query parameters appended, or sets the
     * no-image drawable when the list is null or empty. Both listener callbacks return false, so
     * Glide still handles errors and sets the image itself. Both callers pass the auction of the
     * same response, so the two image list lookups read one list.
     */
    public void setProductImage(AuctionProductResponseModel auctionProductResponseModel, AuctionModel auctionModel) {

        if (auctionProductResponseModel.getAuction().getProductInfo().getImages() != null && !auctionModel.getProductInfo().getImages().isEmpty()) {

            Glide.with(getActivity())
                    .load(auctionProductResponseModel.getAuction().getProductInfo().getImages().get(0)
                            + "?sw=500&sh=500&sm=fit")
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
                    .into(productImage);
        } else {
            productImage.setImageResource(R.drawable.noimage);
        }
    }

    /**
     * Fills show and product text. Presenter, timing and title are set only when a presenter name
     * exists; without one only the presenter line is blanked, and title and timing keep their
     * earlier values. The product code line is "Product Code: " plus the SKU, and the price uses
     * the app's currency symbol.
     */
    public void setTextContent(AuctionProductResponseModel auctionProductResponseModel) {
        if (auctionProductResponseModel.getAuction().getProductInfo().getPresenterName() != null) {
            textViewShowPresenterName.setText("with "+auctionProductResponseModel.getAuction().getProductInfo().getPresenterName());
            textViewShowTiming.setText(auctionProductResponseModel.getAuction().getProductInfo().getShowHour());
            textViewShowTitle.setText(auctionProductResponseModel.getAuction().getProductInfo().getShowName());
        } else {
            textViewShowPresenterName.setText("");
        }

        watchTvProductNameText.setText(auctionProductResponseModel.getAuction().getProductInfo().getName());
        String productCode = "Product Code: " + auctionProductResponseModel.getAuction().getProductInfo().getSku();
        productIdText.setText(productCode);
        lcPriceText.setText(CurrencyHelper.setCurrencyFormat(getString(R.string.currency_symbol_used), auctionProductResponseModel.getAuction().getProductInfo().getPrice().getCurrent()));
    }


    /**
     * Shows the BudgetPay row only when BudgetPay data exists and its status is true, with text
     * built from the count and the instalment price; otherwise the row is hidden.
     */
    public void manageBudgetPayVisibility(AuctionProductResponseModel auctionProductResponseModel) {
        if (auctionProductResponseModel.getAuction().getProductInfo().getBudgetPay() != null &&
                auctionProductResponseModel.getAuction().getProductInfo().getBudgetPay().isStatus()) {
            budgetPayContainerLayout.setVisibility(View.VISIBLE);
            BudgetPayResponseModel budgetPayResponseModel = auctionProductResponseModel.getAuction().getProductInfo().getBudgetPay();
            String budgetPayInfo = budgetPayResponseModel.getCount() + BUDGETPAY_PAYMENT_INFO + budgetPayResponseModel.getPrice();
            budgetPayInfoText.setText(budgetPayInfo);
        } else {
            budgetPayContainerLayout.setVisibility(View.GONE);
        }


    }

    /***********************************************
     * Fragment Lifecycle
     **********************************************/
    @Override
    public void onPause() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The play/pause toggle is called only while the player reports playing, so here it pauses
        // rather than resumes.
        if (videoFragment.getPlayer() != null) {
            if (videoFragment.getPlayer().isPlaying()) {
                videoFragment.playPauseVideoToogle();
            }
        }

        if (videoFragment != null) {
            if (videoFragment.getView() != null) {
                videoFragmentViewInstance = videoFragment.getView();
            }
        }

        if (timer != null) {
            timer.cancel();
        }
        if (doAsynchronousTask != null) {
            doAsynchronousTask.cancel();
        }
        if (handler != null) {
            // A null token removes every pending callback and message on this Handler, including a
            // poll the timer has already posted.
            handler.removeCallbacksAndMessages(null);
        }
        isPaused = true;
        super.onPause();
    }

    /***********************************************
     * Request API for Add To Cart
     **********************************************/
    private void startRequestAddToCart(final String itemId, String auctionCode, boolean isBudgetPayOn, int budgetPayIntallmentCount) {
        WatchTvPageFragment watchTvPageFragment = (WatchTvPageFragment) getParentFragment();
        ((MainActivity) getActivity()).startAddToCartRequest(itemId, watchTvPageFragment.purchaseFragment.getCurrentQuantity(),
                auctionCode, "tjcchoice", isBudgetPayOn,
                budgetPayIntallmentCount, new AddToCartResponseListener() {
                    @Override
                    public void onAddToCartResponseReceived(AddToCartResponseModel responseModel) {
                        getBaseActivity().showProgressDialog();
                        ((MainActivity) getActivity()).startRequestShoppingCart(new CartResponseListener() {

                            @Override
                            public void onGetCartResponseReceived(CartResponseModel responseModel) {

                                // Logged only after the cart refresh succeeds; a failed refresh
                                // dismisses progress without logging the event.
                                storeFirebaseAnalyticsData(itemId);
                                getBaseActivity().dismissProgressDialog();

                            }

                            @Override
                            public void onGetCartFailed() {
                                getBaseActivity().dismissProgressDialog();
                            }

                        });
                    }

                    @Override
                    public void onAddToCartFailed() {
                        getBaseActivity().showServerErrorDialog(LiveTvPageFragment.this);
                        getBaseActivity().dismissProgressDialog();
                    }
                });
    }

    /**
     * Stores add_to_cart data
     *
     * @param itemId id of the item added to the cart
     */
    private void storeFirebaseAnalyticsData(final String itemId) {
        WatchTvPageFragment watchTvPageFragment = (WatchTvPageFragment) getParentFragment();
        Bundle bundle = new Bundle();
        // The quantity is read when the event is logged, not when bid was tapped.
        bundle.putLong("quantity", watchTvPageFragment.purchaseFragment.getCurrentQuantity());
        bundle.putString("item_id", itemId);
        getBaseActivity().getFirebaseAnalytics().logEvent("add_to_cart", bundle);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (checkHelpPhoneId(id) || (id == R.id.txtEmailCustomer1) || (id == R.id.txtEmailShopper1)) {
            startPhoneCall(view);
        } else if ((id == R.id.layoutContactCustomerService1) || (id == R.id.headerIndicatorCustomerService1)) {
            contentHideShowTask(subLayoutContactCustomerService, headerIndicatorCustomerService);
        } else if (id == R.id.bid_now_button) {
            ActionBar mActionBar = null;
            // The action bar is shown again before bidding. Below KitKat it stays null and this
            // step is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mActionBar = ((MainActivity) getActivity()).getSupportActionBar();
            }
            if (mActionBar != null) {
                mActionBar.show();
            }

            if (isAuthenticated()) {

                getBaseActivity().showProgressDialog();

                // The SKU comes from the selected size when one exists, else from the product's
                // base SKU. BudgetPay is on only when present with a true status, and its count is
                // 0 when absent.
                String selectedSku = auctionProductResponseModel.getAuction().getProductInfo().getSku();

                String auctionCode = auctionProductResponseModel.getAuction().getProductInfo().getAuctionCode();

                if (selectedSizeModel != null) {
                    selectedSku = selectedSizeModel.getSku();
                }

                BudgetPayResponseModel budgetPay = auctionProductResponseModel.getAuction().getProductInfo().getBudgetPay();
                startRequestAddToCart(selectedSku, auctionCode,
                        budgetPay != null && budgetPay.isStatus(),
                        budgetPay != null ? budgetPay.getCount() : 0);

            } else {
                // Signed-out users are sent to the sign-in page, pushed onto the navigation host
                // found in initializeUI.
                AuthenticationPageFragment authenticationPageFragment = new AuthenticationPageFragment();
                parentFragment.pushFragment(authenticationPageFragment, AuthenticationPageFragment.class.getSimpleName(), true);
            }
        } else if (id == R.id.button_try_on) {
            CommonARUtils.disableClickEvent(view);
            // Stored in bundleForAR because onRequestPermissionsResult needs it after the system
            // dialog returns. The AR image list is cast to ArrayList, so the model must hold that
            // list type.
            bundleForAR = ARNavigator.createBundle(
                    auctionProductResponseModel.getAuction().getProductInfo().getName(),
                    auctionProductResponseModel.getAuction().getProductInfo().getSku(),
                    articleTypeFound,
                    (ArrayList<String>) auctionProductResponseModel.getAuction().getProductInfo().getImagesAr());

            ARNavigator.requestARPermission(this, bundleForAR);
        } else {
            Snackbar.make(getView(), "Coming soon!", Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        isPaused = false;

        startRequestVideoUrl();
        checkOnAirItem();
        WatchTvPageFragment watchTvPageFragment = (WatchTvPageFragment) getParentFragment();
        if (isAuthenticated() && watchTvPageFragment.bidButton != null) {
            watchTvPageFragment.bidButton.setText(getString(R.string.watch_live_bid_now));
        } else if (watchTvPageFragment.bidButton != null) {
            watchTvPageFragment.bidButton.setText(getString(R.string.watch_live_login_to_bid));
        }

        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        ARNavigator.onRequestPermissionsResult(this, bundleForAR, requestCode, permissions, grantResults);
    }

    /**
     * Scrolling is delegated to the parent, which owns the outer scroll handling.
     */
    public void scrollToBottom(View view) {
        ((WatchTvPageFragment) getParentFragment()).scrollToBottom(view);
    }

    public void scrollToTop(View view) {
        ((WatchTvPageFragment) getParentFragment()).scrollToTop(view);
    }

    @Override
    public void onVideoFullScreenClicked(TextureView textureView, boolean isFullScreen) {
        int orientation = getActivity().getResources().getConfiguration().orientation;
        WatchTvPageFragment.isVideoFullScreenMode = isFullScreen;
        isVideoFullScreen = isFullScreen;
        setVideoFullscreenEnabled(isFullScreen);
        showFullScreenMode(orientation);

    }

    @Override
    public void onVideoError(MediaPlayer mediaPlayer) {
        if (isVideoPrepared) {
            processVideoStreamUrl(liveTVStreamUrlResponseModel);
        }
    }

    @Override
    public void onVideoPlayerPrepared() {
        isVideoPrepared = true;
    }

    @Override
    public void onVideoPlayerReady(TextureView textureView, MediaPlayer mediaPlayer) {

    }

    /**
     * Applies the full-screen state. It hides or restores the surrounding views for the
     * orientation, and on entry it hides search, the action bar and the tab host. On KitKat and
     * above it also resizes the video. Afterwards it sets the loading text and product details
     * from whether a product is held: with none held, details and sticky buttons are hidden.
     */
    private void showFullScreenMode(int orientation) {

        fullScreenMode(isVideoFullScreen, orientation);
        ActionBar mActionBar = ((MainActivity) getActivity()).getSupportActionBar();

        if (isVideoFullScreen) {
            videoFullScreen = true;
            bidNotAvailableContainer.setVisibility(View.GONE);
            ((MainActivity) getActivity()).hideSearchComponent();
            if (mActionBar != null) {
                mActionBar.hide();
            }
            ((MainActivity) getActivity()).getTabHost().setVisibility(View.GONE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // 1 selects the full-screen sizes in setFullScreenLayouts, and 0 selects the
                // normal sizes.
                setFullScreenLayouts(1, orientation);
            }

            ((WatchTvPageFragment) getParentFragment()).stickyButtonContainer.setVisibility(View.VISIBLE);
            bidNotAvailableContainer.setVisibility(View.VISIBLE);

        } else {
            videoFullScreen = false;
            if (mActionBar != null) {
                mActionBar.show();
            }
            normalScreenMode(orientation);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                setFullScreenLayouts(0, orientation);
            }
            ((WatchTvPageFragment) getParentFragment()).stickyButtonContainer.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).getTabHost().setVisibility(View.VISIBLE);
            bidNotAvailableContainer.setVisibility(View.VISIBLE);

        }

        // Outside full screen the loading text always hides; without a product the details are
        // also collapsed.
        if ((isVideoFullScreen == false) && (auctionProductResponseModel == null)) {
            showHideDetailsViewToggle(false);
            liveTvDetailsProgressIndicator.setVisibility(View.GONE);
        } else if (isVideoFullScreen == false) {
            liveTvDetailsProgressIndicator.setVisibility(View.GONE);
        }

        if (auctionProductResponseModel == null) {
            productDetailsContainer.setVisibility(View.INVISIBLE);
            ((WatchTvPageFragment) getParentFragment()).stickyButtonContainer.setVisibility(View.GONE);
        } else {
            productDetailsContainer.setVisibility(View.VISIBLE);

            if (isVideoFullScreen == false) {
                ((WatchTvPageFragment) getParentFragment()).stickyButtonContainer.setVisibility(View.VISIBLE);
            } else {
                ((WatchTvPageFragment) getParentFragment()).stickyButtonContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * In landscape, a true value hides every sibling of the player in the video container, plus
     * the scroll view and product details, and false shows them. In portrait only the scroll view
     * changes. The player is skipped by id so it stays on screen.
     */
    public void fullScreenMode(boolean visible, int orientation) {

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            View view = null;
            for (int i = 0; i < linlayVideoContainer.getChildCount(); i++) {
                view = linlayVideoContainer.getChildAt(i);
                if (view.getId() != R.id.video_fragment) {
                    setFullScreenModeView(view, visible);
                }
            }
            setFullScreenModeView(customScrollView, visible);
            setFullScreenModeView(linlayProductDetails, visible);
        } else {
            setFullScreenModeView(customScrollView, visible);
        }
    }

    /**
     * Reverses fullScreenMode by making the same views visible; in landscape it also shows the TV
     * detail block.
     */
    public void normalScreenMode(int orientation) {

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

            View view = null;
            for (int i = 0; i < linlayVideoContainer.getChildCount(); i++) {
                view = linlayVideoContainer.getChildAt(i);
                if (view.getId() != R.id.video_fragment) {
                    setNormalScreenModeView(view);
                }
            }

            linlayTvDetail.setVisibility(View.VISIBLE);
            setNormalScreenModeView(customScrollView);
            setNormalScreenModeView(linlayProductDetails);
        } else {
            setNormalScreenModeView(customScrollView);
        }
    }

    /**
     * True hides the view. Every call also resets the bid UI through checkIsBidAvailable.
     */
    private void setFullScreenModeView(View view, boolean visibility) {
        view.setVisibility(visibility ? View.GONE : View.VISIBLE);
        checkIsBidAvailable();
    }

    private void setNormalScreenModeView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    private void validateVideoToogle() {
        // Sets the player's paused flag from isVideoShowed just before a stream is (re)started by
        // processVideoStreamUrl.
        videoFragment.setPaused(false);
        if (isVideoShowed) {
            videoFragment.setPaused(false);
        } else {
            videoFragment.setPaused(true);
        }
    }

    /**
     * Fetches the list of live streams and hands it to processVideoStreamUrl on the success code;
     * other codes show the server error dialog. Offline, the retry button restores both halves. It
     * requests or polls the product, re-renders a held product on phones, and re-requests the
     * stream list, or reuses the cached list while the player has not prepared yet.
     */
    public void startRequestVideoUrl() {
        if (NetworkManager.isInternetAvailable(getActivity())) {
            Call<List<LiveTVStreamUrlResponseModel>> call = liveTVAPI.getLiveTvStreamUrl();
            call.enqueue(new CommonCallback<List<LiveTVStreamUrlResponseModel>>(this, "videoStreamUrl", getBaseActivity()) {
                @Override
                public void onSuccess(Call<List<LiveTVStreamUrlResponseModel>> call, Response<List<LiveTVStreamUrlResponseModel>> response) {

                    if (response.code() == Constants.STATUS_CODE_SUCCESS) {
                        liveTVStreamUrlResponseModel = response.body();
                        processVideoStreamUrl(liveTVStreamUrlResponseModel);
                    } else {
                        LiveTvPageFragment.this.getBaseActivity().showServerErrorDialog(LiveTvPageFragment.this);
                    }
                }
            });
        } else {
            getBaseActivity().showNoInternetConnectionDialog(new PopupDialog.PopupDialogListener() {
                @Override
                public void onCloseButtonClicked() {
                    // Do nothing
                }

                @Override
                public void onRightButtonClicked() {
                    // Do nothing
                }

                @Override
                public void onLeftButtonClicked() {
                    if (auctionProductResponseModel == null) {
                        startRequestAuctionProduct(false);
                    } else {
                        if (!isLiveTvCheckingRuning) {
                            isLiveTvCheckingRuning = true;
                            startRequestAuctionProduct(true);
                        }
                        // Only on non-tablets is the held product re-rendered from the cached
                        // model here.
                        if (!isTablet()) {
                            processProductAuctionResponse(auctionProductResponseModel);
                        }
                    }
                    if (liveTVStreamUrlResponseModel == null) {
                        startRequestVideoUrl();
                    } else {
                        if (!(isVideoPrepared)) {
                            processVideoStreamUrl(liveTVStreamUrlResponseModel);
                        }
                    }

                }

                @Override
                public void onDismissDialog() {
                    // Do nothing
                }
            });
        }
    }

    /**
     * Picks the streaming url of the allowed stream type from the list and passes it to the
     * video player.
     *
     * @param videoUrls available video streams
     */
    public void processVideoStreamUrl(List<LiveTVStreamUrlResponseModel> videoUrls) {
        validateVideoToogle();

        // Each matching entry overwrites the previous one, so the last match in list order wins;
        // for example entries X of another type, then Y and Z of the allowed type, yield Z's URL.
        if (videoUrls != null && !videoUrls.isEmpty()) {
            for (int i = 0; i < videoUrls.size(); i++) {
                String type = videoUrls.get(i).getType();
                if (type.equalsIgnoreCase(ALLOWED_VIDEO_STREAM_TYPE)) {
                    currentVideoStreamUrl = videoUrls.get(i).getUrlStreaming();
                }
            }

            // The player starts only while attached and not paused; a null or empty list does
            // nothing beyond setting the paused flag.
            if (currentVideoStreamUrl != null && !isDetach && !isPaused) {
                videoFragment.initVideo(currentVideoStreamUrl, null, null, true);
            }
        }
    }


    public boolean isVideoFullScreen() {
        return isVideoFullScreen;
    }

    /**
     * Opens the dialer for the help phone lines or an e-mail chooser for the contact
     * addresses.
     */
    private void startPhoneCall(View view) {
        int id = view.getId();
        // ACTION_DIAL opens the dialer with the number filled in without placing the call, so no
        // call permission is involved.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        if (id == R.id.order_phone_one1) {

            intent.setData(Uri.parse("tel:" + HELP_PHONE_UK));
            startDialIntent(intent);
        } else if (id == R.id.order_phone_two1) {
            intent.setData(Uri.parse("tel:" + HELP_PHONE_ROI));
            startDialIntent(intent);
        } else if(id == R.id.txtEmailCustomer1){
            emailIntentTask(EMAIL_CONTACT);
        } else if(id == R.id.txtEmailShopper1){
            emailIntentTask(EMAIL_SHOPPER);
        }
    }



    /**
     * Builds a send intent with the address pre-filled and the message/rfc822 type, and shows a
     * chooser. When no activity can handle it, the error is logged and a toast is shown instead of
     * crashing.
     */
    private void emailIntentTask(String mail) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mail});
        try {
            startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Log.e("Error", "Error:", ex);
            Toast.makeText(getActivity(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Toggles a collapsible panel. A visible panel collapses and gets the plus icon. Otherwise it
     * expands, gets the minus icon and scrolls to the bottom so the opened content is in view.
     */
    private void contentHideShowTask(View subLayout, ImageView hederIndicator) {
        if (subLayout.getVisibility() == View.VISIBLE) {
            subLayout.setVisibility(View.GONE);
            hederIndicator.setBackground(getActivity().getResources().getDrawable(R.drawable.plus_black));

        } else {
            subLayout.setVisibility(View.VISIBLE);
            hederIndicator.setBackground(getActivity().getResources().getDrawable(R.drawable.minus_black));
            scrollToBottom(customScrollView);
        }
    }

    private boolean checkHelpPhoneId(int id) {
        return (id == R.id.order_phone_one1 || id == R.id.order_phone_two1);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void setFullScreenLayouts(int isFullScreen, int orientation) {

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            LinearLayout.LayoutParams layoutParamsVideoLayout;

            // When the child fragment has no view, a new display-sized params object is built and
            // later applied to the cached static view.
            if (videoFragment.getView() != null) {
                layoutParamsVideoLayout = (LinearLayout.LayoutParams) videoFragment.getView().getLayoutParams();
            } else {
                layoutParamsVideoLayout = new LinearLayout.LayoutParams(displayMetrics.widthPixels, displayMetrics.heightPixels);
            }
            LinearLayout.LayoutParams layoutParamsVideoContainer = (LinearLayout.LayoutParams) linlayVideoContainer.getLayoutParams();

            if (isFullScreen == 1 && orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutParamsVideoLayout.width = displayMetrics.widthPixels;
                // Worked example: a 1080 px high display with a 150 px bid button height leaves
                // 1080 - (150 + 60) = 870 px for the player.
                layoutParamsVideoLayout.height = displayMetrics.heightPixels - (int) (getResources().getDimension(R.dimen.bid_button_height) + 60);
                layoutParamsVideoLayout.setMargins(0, 0, 0, 0);
                if (videoFragment.getView() != null) {
                    videoFragment.getView().setLayoutParams(layoutParamsVideoLayout);
                } else {
                    videoFragmentViewInstance.setLayoutParams(layoutParamsVideoLayout);
                }

                layoutParamsVideoContainer.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParamsVideoContainer.height = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParamsVideoContainer.setMargins(0, 0, 0, 0);
                linlayVideoContainer.setLayoutParams(layoutParamsVideoContainer);
                WatchTvPageFragment watchTvPageFragment = (WatchTvPageFragment) getParentFragment();
                watchTvPageFragment.manageWatchTVVisibility(false);
                watchTvPageFragment.handleViewPagerSwipeEvent(true);
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else if (isFullScreen == 0 && orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutParamsVideoLayout.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParamsVideoLayout.height = (int) getResources().getDimension(R.dimen.video_view_height_landscape);
                layoutParamsVideoLayout.setMargins(0, 0, 0, 0);

                if (videoFragment.getView() != null) {
                    videoFragment.getView().setLayoutParams(layoutParamsVideoLayout);
                } else {
                    videoFragmentViewInstance.setLayoutParams(layoutParamsVideoLayout);
                }

                layoutParamsVideoContainer.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParamsVideoContainer.height = LinearLayout.LayoutParams.MATCH_PARENT;
                // The 20 px left margin is applied only when returning to normal landscape; full
                // screen uses zero margins.
                layoutParamsVideoContainer.setMargins(20, 0, 0, 0);
                linlayVideoContainer.setLayoutParams(layoutParamsVideoContainer);
                WatchTvPageFragment watchTvPageFragment = (WatchTvPageFragment) getParentFragment();
                watchTvPageFragment.manageWatchTVVisibility(true);
                watchTvPageFragment.handleViewPagerSwipeEvent(false);
            }

        } else {

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            LinearLayout.LayoutParams layoutParamsVideoLayout;

            if (videoFragment.getView() != null) {
                layoutParamsVideoLayout = (LinearLayout.LayoutParams) videoFragment.getView().getLayoutParams();
            } else {
                layoutParamsVideoLayout = new LinearLayout.LayoutParams(displayMetrics.widthPixels, displayMetrics.heightPixels);
            }

            if (isFullScreen == 1 && orientation == Configuration.ORIENTATION_PORTRAIT) {
                layoutParamsVideoLayout.width = displayMetrics.widthPixels;
                // Same rule as landscape, using the sign-in bid layout height; for example 1920 -
                // (120 + 60) = 1740 px.
                layoutParamsVideoLayout.height = displayMetrics.heightPixels - (int) (getResources().getDimension(R.dimen.sign_in_bid_layout_height) + 60);
                layoutParamsVideoLayout.setMargins(0, 0, 0, 0);
                if (videoFragment.getView() != null) {
                    videoFragment.getView().setLayoutParams(layoutParamsVideoLayout);
                } else {
                    videoFragmentViewInstance.setLayoutParams(layoutParamsVideoLayout);
                }
                WatchTvPageFragment watchTvPageFragment = (WatchTvPageFragment) getParentFragment();
                watchTvPageFragment.manageWatchTVVisibility(false);
                watchTvPageFragment.handleViewPagerSwipeEvent(true);

            } else if ((isFullScreen == 0) && (orientation == Configuration.ORIENTATION_PORTRAIT)) {
                layoutParamsVideoLayout.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParamsVideoLayout.height = (int) getResources().getDimension(R.dimen.video_view_height_portrait);
                layoutParamsVideoLayout.setMargins(0, 0, 0, 0);
                if (videoFragment.getView() != null) {
                    videoFragment.getView().setLayoutParams(layoutParamsVideoLayout);
                } else {
                    videoFragmentViewInstance.setLayoutParams(layoutParamsVideoLayout);
                }
                WatchTvPageFragment watchTvPageFragment = (WatchTvPageFragment) getParentFragment();
                watchTvPageFragment.manageWatchTVVisibility(true);
                // Restores the parent's watch-TV views and passes false to its swipe handling,
                // reversing the portrait full-screen branch.
                watchTvPageFragment.handleViewPagerSwipeEvent(false);

            }
        }
    }

    public VideoFragment getVideoFragment() {
        return videoFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    protected boolean isLandscapeEnabled() {
        return true;
    }
}
