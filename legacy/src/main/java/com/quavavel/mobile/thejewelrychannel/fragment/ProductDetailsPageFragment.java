/*
 * Shows one product's detail page, either as an ordinary shop item or, when the mode argument
 * equals RA_MODE, as a live auction. handlePassedData reads the arguments, getAllChildFragment
 * wires the child fragments, and initializeUI starts the load: ordinary items fetch the shopping
 * cart first and then the product, while auction items call the auction endpoint directly.
 * processProductDetailsResponse passes the response to the phone, tablet and specification child
 * fragments, stores the product in the recently viewed preference, fills the suggestion strip, and
 * then decides which purchase controls are enabled. Add-to-bag, like list, bid and try-on actions
 * each start their own request or navigation. A PubNub listener is registered on resume in auction
 * mode and released on pause and detach.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.quarinix.mobile.ecommercereferenceapp.common.NavigationFragment;
import com.quarinix.mobile.ecommercereferenceapp.fragment.ProductDetailsBasicFragment;
import com.quarinix.mobile.ecommercereferenceapp.fragment.PurchaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.fragment.RecommendedProductFragment;
import com.quarinix.mobile.ecommercereferenceapp.fragment.ShareProductFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.AuctionPurchaseFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.listener.ProductDetailsFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.listener.PurchaseFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.listener.RecommendedProductFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.listener.ShareFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.BidHistoryProductModel;
import com.quarinix.mobile.ecommercereferenceapp.model.FeatureItem;
import com.quarinix.mobile.ecommercereferenceapp.model.FeatureModel;
import com.quarinix.mobile.ecommercereferenceapp.model.PriceModel;
import com.quarinix.mobile.ecommercereferenceapp.model.SizeModel;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.CurrencyHelper;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quarinix.mobile.ecommercereferenceapp.util.Preferences;
import com.quarinix.mobile.ecommercereferenceapp.util.ViewUtil;
import com.quarinix.mobile.ecommercereferenceapp.view.PopupDialog;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.activity.MainActivity;
import com.quavavel.mobile.thejewelrychannel.api.AccountAPI;
import com.quavavel.mobile.thejewelrychannel.api.BrowseAPI;
import com.quavavel.mobile.thejewelrychannel.api.RisingAuctionsAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseActivity;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.listener.AddToCartResponseListener;
import com.quavavel.mobile.thejewelrychannel.listener.CartResponseListener;
import com.quavavel.mobile.thejewelrychannel.model.request.AddLikeListRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.request.BidNowRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.response.AddDeleteLikeListResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.AddToCartResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.BidHistoryModel;
import com.quavavel.mobile.thejewelrychannel.model.response.BidNowResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.BudgetPayResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.CartResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductDetailsResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductInfoModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductListInformationModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductListResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductModel;
import com.quavavel.mobile.thejewelrychannel.model.response.SuggestionModel;
import com.quavavel.mobile.thejewelrychannel.model.response.Usp;
import com.quavavel.mobile.thejewelrychannel.obb.ExpansionHelper;
import com.quavavel.mobile.thejewelrychannel.tryon.utils.ARNavigator;
import com.quavavel.mobile.thejewelrychannel.tryon.utils.CommonARUtils;
import com.quavavel.mobile.thejewelrychannel.uiadapter.UspListAdapter;
import com.quavavel.mobile.thejewelrychannel.util.AnalyticUtil;
import com.quavavel.mobile.thejewelrychannel.util.Constants;
import com.quavavel.mobile.vglomnichannel.fragment.ProductSpecificationFragment;
import com.quavavel.mobile.vglomnichannel.listener.ProductSpecificationFragmentListener;
import com.quavavel.mobile.vglomnichannel.model.AuctionProductModel;
import com.quavavel.mobile.vglomnichannel.model.ErrorModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the listener for every child fragment, the USP list and the tablet bid buttons, so most
 * methods below are callbacks invoked by those children; the empty ones do nothing on this page.
 */
public class ProductDetailsPageFragment extends BaseFragment implements ProductDetailsFragmentListener, PurchaseFragmentListener, RecommendedProductFragmentListener, AuctionPurchaseFragmentListener, PopupDialog.PopupDialogListener, ProductSpecificationFragmentListener, ShareFragmentListener, UspListAdapter.UspListListener, ProductDetailsPageTabletFragment.BidButtonListener, BaseActivity.PubNubMessageListener {
	/**
	 * Compared, ignoring case, with the category of the first feature; only that first feature has
	 * its item list rebuilt during mapping.
	 */
	private static final String PRODUCT_DETAILS = "product details";
	/**
	 * Value of the productListPageDataMode argument that switches the page to auction mode; any
	 * other value, including the 0 that Bundle.getInt gives for a missing key, means an ordinary
	 * product.
	 */
	public static final int RA_MODE = 10;

	private static final String FREE_STANDARD_DELIVERY      = "Free Standard Delivery";
	/**
	 * Replaces the info text of any USP whose title equals FREE_STANDARD_DELIVERY, in the
	 * non-auction branch of mappingResponseToFragmentObjectModel.
	 */
	private static final String STANDARD_DELIVERY           = "\u00a32.95";
	/**
	 * Joins the instalment count and price, so a count of 4 and a price string of 25.00 give "4
	 * instalments of 25.00".
	 */
	private static final String BUDGETPAY_INSTALMENT_INFO   = " instalments of ";
	/**
	 * Sent as the bid type for max bids; BID_TYPE_MANUAL goes with ordinary bids in
	 * startRequestBidNow.
	 */
	private static final String BID_TYPE_AUTO = "auto";
	private static final String BID_TYPE_MANUAL = "manual";
	/**
	 * Latest cart, or null when no cart was loaded or the cart call returned an error; the auction
	 * load path in initializeUI does not fetch it, and getCurrentQuantityInCart treats null as an
	 * empty cart.
	 */
	private        CartResponseModel shoppingCartResponseModel = null;
	/**
	 * Starts as the ProductDetailPageData argument and is replaced by a size's SKU in
	 * onSizeOptionSelected, so later reloads and the PubNub check use the chosen size.
	 */
	private        String productLink;
	private        String title;
	private        int currentMode;
	/**
	 * Set on every mapping from whether the current price is "N/A", and cleared again by
	 * setAddToBagButton after it has disabled the add controls.
	 */
	private        boolean isNAFlag;
	private        ProductDetailsBasicFragment productDetailsBasicFragment;
	private        NestedScrollView container;
	private        ProductSpecificationFragment productSpecificationFragment;
	private        PurchaseFragment purchaseFragment;
	private        ShareProductFragment shareProductFragment;
	private        RecommendedProductFragment recommendedProductFragment;
	private        RecommendedProductFragment trendingNow;
	private        Button buttonTryOn;

	/**
	 * Body of the last successful product response; most click handlers and setAddToBagButton read
	 * it, so they need a completed load first.
	 */
	private        ProductModel productDetailInformationModel;
	private        NavigationFragment parentFragment;
	private        TextView productSize;
	private        boolean setColorChange;
	private TextView  budgetPayInfoText;
	private        View shareProductFragmentView;
	private        TextView stock;
	private        LinearLayout stickyPurchaseButton;
	private        Button stickyLeftButton;
	private        TextView promoText;
	private View stickyButtonsDivider;
	private LinearLayout productDetailPromoContainer;
	/**
	 * Minimum accepted bid, derived in the auction branch of the mapping from the current price;
	 * it also builds the amount field hint that preBidRequest falls back to.
	 */
	private int  recommendBid;
	/**
	 * Quantity chosen in the purchase controls; startAddToCartRequest sends it and resets it to 1
	 * after a successful add.
	 */
	private int currentQuantity = 1;
	private TextView  productDetailsRetail;
	private TextView  productDetailsSaving;
	private LinearLayout specialOffersLayout;
	private LinearLayout budgetPayContainerLayout;
	private TextView auctionBidName;
	private        List<BidHistoryModel> bidHistoryModels;
	private        long currentTimerHeader;
	/**
	 * isDetach becomes true in onDetach and is checked by the response callbacks before they touch
	 * views; isPaused is set in onPause and cleared in onResume.
	 */
	boolean isDetach = false, isPaused = false;
	/**
	 * Cleared by onSizeOptionSelected so that reloading for another size does not write another
	 * recently viewed entry.
	 */
	private boolean isAddToLastVisited = true;

	private UspListAdapter mUspAdapter;
	private RecyclerView mUspRecycleView;

	/**
	 * Bid count from the last mapped auction, read when recommendBid is derived and when
	 * preBidRequest validates a bid.
	 */
	private        int bidderCount;

	private ProductDetailsPageTabletFragment productDetailsPageTabletFragment;
	/**
	 * Kept as a field because the try-on permission request completes in
	 * onRequestPermissionsResult, which hands the same bundle to ARNavigator.
	 */
	private        Bundle bundleForAR;
	/**
	 * Filled by setTryOnButton only when the product has an article type and AR images; the try-on
	 * click reads it, and that click is only reachable once the button has been made visible.
	 */
	private        String articleTypeFound;

	@Override
	protected boolean isShowBackButton() {
		return true;
	}

	@Override
	protected boolean isShowSearchButton() {
		return true;
	}

	@Override
	protected int getLayout() {
		return R.layout.fragment_custom_product_details_page;
	}

	@Override
	protected void initializeUI(View view) {
		container = (NestedScrollView) view.findViewById(R.id.product_details_fragment_container);
		mUspRecycleView = (RecyclerView) view.findViewById(R.id.usp_list);
		stickyPurchaseButton =  (LinearLayout) view.findViewById(R.id.sticky_button_container);
		productDetailPromoContainer = (LinearLayout) view.findViewById(R.id.product_details_promo_container);
		buttonTryOn 	=	(Button)       view.findViewById(R.id.button_try_on);
		stickyLeftButton = (Button)        view.findViewById(R.id.sticky_left_button);
		promoText = (TextView) view.findViewById(R.id.product_details_promo);
		parentFragment = (NavigationFragment) getParentFragment();
		productDetailsSaving = (TextView) view.findViewById(R.id.product_details_saving);
		productDetailsRetail = (TextView) view.findViewById(R.id.product_details_retail);
		specialOffersLayout = (LinearLayout) view.findViewById(R.id.product_details_promo_container);
		auctionBidName = (TextView) view.findViewById(R.id.product_details_ra_bid_name_tjc);
		productSize = (TextView) view.findViewById(R.id.ra_product_size);
		stock = (TextView) view.findViewById(R.id.product_details_stock_info);

		budgetPayContainerLayout=(LinearLayout)view.findViewById(R.id.budget_pay_layout_container);
		budgetPayInfoText=(TextView)view.findViewById(R.id.budget_pay_info_text);

		// purchaseFragment is looked up in getAllChildFragment, which onViewCreate calls, so that
		// must already have run before this line.
		purchaseFragment.sizeDropdown.setBackgroundResource(R.drawable.dropdown_bg_no_radius);

		// Reads the arguments again so productLink, currentMode, title and the timer flag are set
		// before the load branch below chooses a path.
		handlePassedData();

		// The sticky bar stays hidden until the non-auction mapping makes it visible; the auction
		// mapping hides it again.
		stickyPurchaseButton.setVisibility(View.GONE);

		buttonTryOn.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				CommonARUtils.disableClickEvent(view);
				// The bundle carries the name, SKU, matched article type and AR image URLs; the
				// cast requires getImagesAr to return an ArrayList.
				bundleForAR = ARNavigator.createBundle(productDetailInformationModel.getProductInfo().getName(),
                        productDetailInformationModel.getProductInfo().getSku(),articleTypeFound,
                        (ArrayList<String>) productDetailInformationModel.getProductInfo().getImagesAr());

				// Only earrings depend on the expansion files: when those are missing and the host
				// is MainActivity, checkLicence runs first and the permission request is deferred
				// into its Runnable; every other article type goes straight to the permission
				// request.
				if (!articleTypeFound.equalsIgnoreCase("earring")) {
					ARNavigator.requestARPermission(ProductDetailsPageFragment.this, bundleForAR);
				} else {

					if(ExpansionHelper.expansionFilesDelivered(getActivity())) {
						ARNavigator.requestARPermission(ProductDetailsPageFragment.this, bundleForAR);
					} else {
						if (getActivity() instanceof MainActivity) {
							((MainActivity) getActivity()).checkLicence(new Runnable() {
								@Override
								public void run() {
									ARNavigator.requestARPermission(ProductDetailsPageFragment.this, bundleForAR);
								}
							});
						}
					}
				}
			}
		});

		// The scroll container stays hidden until processProductDetailsResponse calls
		// showChildFragment(true).
		showChildFragment(false);
		// Ordinary products load the cart first so the later quantity checks can see how many of
		// this SKU are already in it; auction products skip the cart and call the auction
		// endpoint; with no link or no network a dialog appears whose left button retries through
		// startCartRequest.
		if (productLink != null && NetworkManager.isInternetAvailable(getActivity()) && currentMode != RA_MODE) {
			startCartRequest();
		} else if (productLink != null && NetworkManager.isInternetAvailable(getActivity())) {
			startRequestRAProductDetails();
		} else {
			getBaseActivity().showNoInternetConnectionDialog(new PopupDialog.PopupDialogListener() {
				@Override
				public void onCloseButtonClicked() {
				}

				@Override
				public void onLeftButtonClicked() {
					startCartRequest();
				}

				@Override
				public void onRightButtonClicked() {
				}

				@Override
				public void onDismissDialog() {
				}
			});
		}

		// Auction pages restyle the purchase controls straight away, before the product response
		// arrives.
		if (currentMode == RA_MODE) {
			validateRALoginStatus();
		}

		if (title != null) {
			setTitle(title.toUpperCase());
		}

		// The timer colour flag comes from the ProductListPageChangeColorTimer argument, which
		// onItemClick sets for auction items.
		if (setColorChange) {
			setChangeColorTimer(true);
		}
	}

	/**
	 * Sets the purchase fragment's auction controls for the current login state, hides its help,
	 * email checkbox and contact text, hides the share fragment, and restyles the bid buttons; it
	 * reads fields that getAllChildFragment fills.
	 */
	public void validateRALoginStatus(){
		boolean isAuthenticated = isAuthenticated();
		purchaseFragment.setAuctionData(isAuthenticated);
		purchaseFragment.auctionPurchaseHelp.setVisibility(View.GONE);
		purchaseFragment.raEmailNotificationCheckbox.setVisibility(View.GONE);
		purchaseFragment.raContactUsText.setVisibility(View.GONE);
		shareProductFragmentView.setVisibility(View.GONE);
		productDetailsBasicFragment.raBidPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        purchaseFragment.auctionMaxBidButton.setText(R.string.ra_max_bid);
        purchaseFragment.auctionMaxBidButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.red_border_rounded));
        purchaseFragment.auctionBidNowButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.purple_border_rounded));
		// The container height comes from a dimension resource, truncated to whole pixels by the
		// int cast.
		purchaseFragment.auctionButtonContainer.getLayoutParams().height = (int) getResources().getDimension(R.dimen.auction_button_container);
	}

	/**
	 * The sticky button checks connectivity at click time; the add itself uses currentQuantity and
	 * the loaded product.
	 */
	@Override
	protected void bindEvents() {
		stickyLeftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(NetworkManager.isInternetAvailable(getActivity())){
					startAddToCartRequest();
				}
				else
					getBaseActivity().showNoInternetConnectionDialog();
			}
		});
	}

	@Override
	protected void onViewCreate(View view) {
		super.onViewCreate(view);
		// Arguments are read before the child fragments are wired because getAllChildFragment
		// picks the basic fragment's layout from currentMode.
		handlePassedData();
		getAllChildFragment();
	}

	/**
	 * Shows progress and fetches the cart through MainActivity, so the host must be MainActivity.
	 * Whether the cart arrives, returns an error or fails, the product request follows; the error
	 * case leaves shoppingCartResponseModel null, which counts as zero of this SKU in the cart.
	 */
	public void startCartRequest() {
		getBaseActivity().showProgressDialog();
		((MainActivity) getActivity()).startRequestShoppingCart(new CartResponseListener() {
			@Override
			public void onGetCartResponseReceived(CartResponseModel cartResponse) {
				if (!isDetach) {
					if (cartResponse.getError() != null) {
						shoppingCartResponseModel = null;
					} else {
						shoppingCartResponseModel = cartResponse;
					}
					startRequestProductDetails();
			    }
			}

			@Override
			public void onGetCartFailed() {
				startRequestProductDetails();
			}
		});
	}

	/**
	 * Loads the product through the ordinary browse endpoint with productLink;
	 * onSizeOptionSelected and the M3009 branch of handleError also call it.
	 */
	private void startRequestProductDetails() {
		Call<ProductDetailsResponseModel> call = RESTClientAPI.getHTTPSClient().create(BrowseAPI.class).productDetails(productLink);

		getBaseActivity().showProgressDialog();
		// The call is stored under "pdp", the same key the auction request uses, so both loads
		// share one entry in the activity's running-request collection.
		getBaseActivity().getCurrentRunningRequest().put("pdp", call);
		call.enqueue(new CommonCallback<ProductDetailsResponseModel>(ProductDetailsPageFragment.this, "pdp", getBaseActivity()) {
			@Override
			public void onSuccess(Call<ProductDetailsResponseModel> call, Response<ProductDetailsResponseModel> response) {
				if (!isDetach) {
					ProductDetailsResponseModel productDetailsResponseModel = response.body();
					// An error in the body goes to handleError; otherwise a VIEW_ITEM event
					// carrying the SKU is logged before the page is filled.
					if(productDetailsResponseModel.getError() != null)
						handleError(productDetailsResponseModel.getError());
					else {
						Bundle params = new Bundle();
						params.putString(FirebaseAnalytics.Param.ITEM_ID, productDetailsResponseModel.getProductDetailInformation().getProductInfo().getSku());
						getBaseActivity().getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);

						processProductDetailsResponse(response.body());
					}
				}
			}
		});
	}

	/**
	 * Loads an auction product through the auction endpoint; unlike the ordinary load, it also
	 * keeps the server time header and the bid history.
	 */
	private void startRequestRAProductDetails(){
		Call<ProductDetailsResponseModel> call = RESTClientAPI.getHTTPSClient().create(RisingAuctionsAPI.class).getRAProductDetails(productLink);

		getBaseActivity().showProgressDialog();
		getBaseActivity().getCurrentRunningRequest().put("pdp", call);
		call.enqueue(new CommonCallback<ProductDetailsResponseModel>(ProductDetailsPageFragment.this, "pdp", getBaseActivity()) {
			@Override
			public void onSuccess(Call<ProductDetailsResponseModel> call, Response<ProductDetailsResponseModel> response) {
				if (!isDetach) {
					getBaseActivity().showProgressDialog();

					ProductDetailsResponseModel productDetailsResponseModel = response.body();
					if (productDetailsResponseModel.getError() != null){
						handleError(productDetailsResponseModel.getError());
					}else {
						Bundle params = new Bundle();
						params.putString(FirebaseAnalytics.Param.ITEM_ID, productDetailsResponseModel.getProductDetailInformation().getProductInfo().getSku());
						getBaseActivity().getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);

						// The header time and the bid history are stored before
						// processProductDetailsResponse runs, because the auction branch of the
						// mapping reads currentTimerHeader and bidHistoryModels.
						Headers headers = response.headers();
						currentTimerHeader = getCurrentTimeHeader(headers);
						bidHistoryModels = productDetailsResponseModel.getProductDetailInformation().getBidHistory();

						processProductDetailsResponse(response.body());
					}
				}
			}
		});
	}


	/**
	 * Fills the page from a successful response: the shared model first, then the child fragment
	 * data, the recently viewed list, the suggestion strip, the review, video and instalment
	 * sections, and finally the try-on and add-to-bag buttons.
	 */
	private void processProductDetailsResponse(ProductDetailsResponseModel response){
		// Assigned first because the mapping and setAddToBagButton read this field rather than the
		// argument.
		productDetailInformationModel = response.getProductDetailInformation();
		mappingResponseToFragmentObjectModel(response.getProductDetailInformation().getProductInfo());

		if (isAddToLastVisited) {
			// Marking the product as an auction before it is saved makes a later tap in the
			// recently viewed strip reopen it in RA_MODE through onItemClick.
			if(currentMode == RA_MODE){
				response.getProductDetailInformation().getProductInfo().setAuction(true);
			}
			mappingRecentlyViewData(response.getProductDetailInformation().getProductInfo());
		}

		// Each suggestion whose lower-cased name contains the phrase is mapped in turn; when
		// several match, the last one decides what trendingNow shows.
		for (SuggestionModel suggestionModel : response.getProductDetailInformation().getSuggestions()) {
			if (suggestionModel.getName().toLowerCase().contains("you may also like")) {
				mappingTrendingNowData(suggestionModel);
			}
		}

		showChildFragment(true);

		// The review section needs a review with a non-empty link; the phone and tablet fragments
		// both get the image, and the specification fragment loads the link into its web view.
		// Without one, the reviews view in the specification fragment is hidden.
		if (productDetailInformationModel.getReview() != null && !TextUtils.isEmpty(productDetailInformationModel.getReview().getLink())) {
			productDetailsBasicFragment.reviewContainer.setVisibility(View.VISIBLE);
			productDetailsBasicFragment.setReviewImage(productDetailInformationModel.getReview().getImageUrl());
			productDetailsPageTabletFragment.getReviewContainer().setVisibility(View.VISIBLE);
			productDetailsPageTabletFragment.setReviewImage(productDetailInformationModel.getReview().getImageUrl());
			productSpecificationFragment.hideReviewsView(false);
			productSpecificationFragment.reviewWebView.loadUrl(productDetailInformationModel.getReview().getLink());
		}
		else {
			productSpecificationFragment.hideReviewsView(true);
		}

		// The tablet video link is hidden for a missing, empty or .swf video; otherwise its
		// visibility is left as it was.
		if ((productDetailInformationModel.getProductInfo().getVideo() == null) || (productDetailInformationModel.getProductInfo().getVideo().isEmpty()) || (productDetailInformationModel.getProductInfo().getVideo().contains(".swf") ))
			productDetailsPageTabletFragment.getVideoLink().setVisibility(View.GONE);

		// Instalment info shows on both layouts only when budget pay exists and its status is
		// true, with the same text built from BUDGETPAY_INSTALMENT_INFO.
		if(productDetailInformationModel.getProductInfo().getBudgetPay()!=null && productDetailInformationModel.getProductInfo().getBudgetPay().isStatus()){
			budgetPayContainerLayout.setVisibility(View.VISIBLE);
			productDetailsPageTabletFragment.getBudgetPayContainerLayout().setVisibility(View.VISIBLE);
			BudgetPayResponseModel budgetPay = productDetailInformationModel.getProductInfo().getBudgetPay();
			String budgetPayInfoTextString=budgetPay.getCount()+BUDGETPAY_INSTALMENT_INFO+budgetPay.getPrice();
			budgetPayInfoText.setText(budgetPayInfoTextString);
			productDetailsPageTabletFragment.getBudgetPayInfoText().setText(budgetPayInfoTextString);
		}else {
			budgetPayContainerLayout.setVisibility(View.GONE);
			productDetailsPageTabletFragment.getBudgetPayContainerLayout().setVisibility(View.GONE);
		}
        // Both run last: the try-on check needs the model set above, and setAddToBagButton
        // overrides the enabled state the mapping gave the sticky button.
        setTryOnButton();
        setAddToBagButton();
	}

	/**
	 * Shows try-on only when the product has an article type, at least one AR image, and
	 * checkArticleExists returns a non-empty result; that result is kept in articleTypeFound for
	 * the click handler.
	 */
	private void setTryOnButton() {
		String artType=productDetailInformationModel.getProductInfo().getArticleType();
		List<String> imagesArUrls=productDetailInformationModel.getProductInfo().getImagesAr();
		if((artType!=null && !artType.isEmpty()) && (imagesArUrls!=null && imagesArUrls.size()>0)) {
			articleTypeFound = "";
			articleTypeFound = CommonARUtils.checkArticleExists(artType);
			if (!articleTypeFound.isEmpty()) {
				buttonTryOn.setVisibility(View.VISIBLE);
			} else {
				buttonTryOn.setVisibility(View.GONE);
			}
		}else{
			buttonTryOn.setVisibility(View.GONE);
		}
	}

	/**
	 * Disables both add buttons, works out the cart quantity in an AsyncTask background step, then
	 * re-enables and limits the controls in onPostExecute on the main thread; the progress dialog
	 * spans the whole task.
	 */
	public void setAddToBagButton() {
		stickyLeftButton.setEnabled(false);
		productDetailsPageTabletFragment.addToCartButton.setEnabled(false);

		// look up the quantity of this product already in the cart
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected void onPreExecute() {
				getBaseActivity().showProgressDialog();
				super.onPreExecute();
			}

			@Override
			protected Integer doInBackground(Void... params) {
				// This local shadows the field of the same name; getCurrentQuantityInCart also
				// writes cartCurrentQuantity, which onPostExecute reads.
				int currentQuantity = getCurrentQuantityInCart(productDetailInformationModel.getProductInfo().getSku());
				return currentQuantity;
			}

			@Override
			protected void onPostExecute(Integer quantityInCart) {

				purchaseFragment.setCurrentQuantityProductInCart(quantityInCart);
				productDetailsPageTabletFragment.setCurrentQuantityProductInCart(quantityInCart);

				// Adding is allowed when fewer than 15 of this SKU are in the cart, the product is
				// available, and either the cart count is at most the stock quantity or the
				// availability text contains preorder. Example: 3 in the cart with stock 5 gives
				// enabled; 15 in the cart gives disabled whatever the stock.
				if (quantityInCart < 15 && productDetailInformationModel.getProductInfo().isAvailable() && (quantityInCart <= productDetailInformationModel.getProductInfo().getQty() || productDetailInformationModel.getProductInfo().getProductAvailability().toLowerCase().contains("preorder"))) {
					stickyLeftButton.setEnabled(true);
					productDetailsPageTabletFragment.addToCartButton.setEnabled(true);
				} else {
					stickyLeftButton.setEnabled(false);
					productDetailsPageTabletFragment.addToCartButton.setEnabled(false);
					purchaseFragment.toggleIncrease(true);
				}

				// Here currentQuantity is the fragment field, not the doInBackground local.
				// toggleIncrease gets true when the chosen quantity is 9, when stock is 1, or when
				// chosen plus carted reaches 15, for example 2 chosen with 13 in the cart;
				// otherwise it gets false.
				if (purchaseFragment.getCurrentQuantity() == 9 || productDetailInformationModel.getProductInfo().getQty() == 1) {
					purchaseFragment.toggleIncrease(true);
					productDetailsPageTabletFragment.toggleIncrease(true);
				} else if (currentQuantity + cartCurrentQuantity >= 15) {
					purchaseFragment.toggleIncrease(true);
					productDetailsPageTabletFragment.toggleIncrease(true);
				} else {
					purchaseFragment.toggleIncrease(false);
					productDetailsPageTabletFragment.toggleIncrease(false);
				}

				// An N/A price disables adding whatever the checks above decided, hides the tablet
				// stock text, and clears the flag so it does not carry into the next call.
				if (isNAFlag) {
					stickyLeftButton.setEnabled(false);
					productDetailsPageTabletFragment.addToCartButton.setEnabled(false);
					productDetailsPageTabletFragment.toggleIncrease(true);
					productDetailsPageTabletFragment.stock.setVisibility(View.GONE);
					isNAFlag = false;
				}
				getBaseActivity().dismissProgressDialog();
				super.onPostExecute(quantityInCart);
			}
		}.execute();
	}

	/**
	 * Copies the response into the library product model and pushes it, with prices, stock,
	 * features, sizes and auction fields, to the phone, tablet and specification fragments; it can
	 * also rewrite productInfo's availability text.
	 */
	private void mappingResponseToFragmentObjectModel(ProductInfoModel productInfo) {
		com.quarinix.mobile.ecommercereferenceapp.model.ProductModel productModel = new com.quarinix.mobile.ecommercereferenceapp.model.ProductModel();
		productModel.setImage(productDetailInformationModel.getProductInfo().getImages());
		productModel.setName(productInfo.getName());
		productModel.setSubtitle(productInfo.getName());
		productModel.setProductLink(productInfo.getLink());
		productModel.setVideoUrl(productInfo.getVideo());
        productModel.setDescription(productInfo.getDescription());
		productModel.setSkuId(productInfo.getSku());
		// Quantities 1 to 5 show the product_quantity string with its $%i placeholder replaced by
		// the number, so 3 puts 3 in that text; any other quantity shows the availability text
		// instead.
		if (productInfo.getQty() >= 1 && productInfo.getQty() <= 5) {
			productModel.setStock(getResources().getString(R.string.product_quantity).replace("$%i", String.valueOf(productInfo.getQty())));
		} else {
			// The two known availability values are swapped for localized strings in productInfo
			// itself, so later reads of getProductAvailability see the resource text.
			if ("in stock".equalsIgnoreCase(productInfo.getProductAvailability())) {
				productInfo.setProductAvailability(getResources().getString(R.string.product_quantity_in_stock));
			} else if ("out of stock".equalsIgnoreCase(productInfo.getProductAvailability())) {
				productInfo.setProductAvailability(getResources().getString(R.string.product_quantity_out_of_stock));
			}
			productModel.setStock(productInfo.getProductAvailability());
		}

		// Keeps the first feature first, then every Diamond Details feature, then the rest, each
		// group in its original order. Example: A, B, C where only C is Diamond Details becomes A,
		// C, B. A null or empty feature list gives an empty list.
		List<FeatureModel> arrangeFeatures = new ArrayList<>();
		if ((productInfo.getFeatures() != null) && (!productInfo.getFeatures().isEmpty())) {
			arrangeFeatures.add(productInfo.getFeatures().get(0));
			for (int i = 1; i < productInfo.getFeatures().size(); i++) {
				if ("Diamond Details".equalsIgnoreCase(productInfo.getFeatures().get(i).getCategory())) {
					arrangeFeatures.add(productInfo.getFeatures().get(i));
				}
			}

			for (int i = 1; i < productInfo.getFeatures().size(); i++) {
				if (!"Diamond Details".equalsIgnoreCase(productInfo.getFeatures().get(i).getCategory())) {
					arrangeFeatures.add(productInfo.getFeatures().get(i));
				}
			}
		}
		productModel.setFeatures(arrangeFeatures);

		// Delivery date, notes and location go into the model; getDelivery must be non-null here.
		productModel.setEstimatedDelivery(productInfo.getDelivery().getEstimatedDate());
		productModel.setShipDay(productInfo.getDelivery().getNotes());
		productModel.setShippingTo(productInfo.getDelivery().getLocation());

		productModel.setRequiredCode(productInfo.getRequiredCode());
		productModel.setPromoText(productInfo.getPromo());
		// Besides filling the model, this call sets cartCurrentQuantity for the increase checks.
		productModel.setCurrentProductInCart(getCurrentQuantityInCart(productInfo.getSku()));

        if (productInfo.getAuction() != null) {
            productModel.setBidderCount(productInfo.getAuction().getCount());
            productModel.setBidderName(productInfo.getAuction().getName());
            productModel.setBidEndTime(productInfo.getAuction().getEndDate());
            productModel.setBidTimeZone(productInfo.getAuction().getTimeZone());
        }

		// Prices arrive as strings and are converted; the saving comes from the sale's saved
		// percentage.
		PriceModel priceModel = new PriceModel();
		priceModel.setLc(convertPriceStringToDouble(productInfo.getPrice().getCurrent()));
		priceModel.setRetail(convertPriceStringToDouble(productInfo.getPrice().getOriginal()));
		priceModel.setSaving(CurrencyHelper.convertSavingStringToInt(productInfo.getPrice().getSale().getSavedPercentage()));
		priceModel.setPriceType(productInfo.getPrice().getType());

		// An "N/A" current price, ignoring case, marks the price model as not available and sets
		// isNAFlag for setAddToBagButton, the recently viewed entry and the suggestion list.
		if ( productInfo.getPrice().getCurrent().equalsIgnoreCase("N/A")){
			isNAFlag = true;
			priceModel.setIsNA(isNAFlag);
		}
		else {
			isNAFlag = false;
			priceModel.setIsNA(isNAFlag);
		}

		productModel.setPrice(priceModel);

        // When the first feature has items and its category is PRODUCT_DETAILS, its item list is
        // rebuilt through a filter on each item's value.
        if (productModel.getFeatures().size() > 0 && productModel.getFeatures().get(0).getFeatureItems() != null && productModel.getFeatures().get(0).getFeatureItems().size() > 0) {
            FeatureModel featureModelBool = productModel.getFeatures().get(0);
            if (featureModelBool.getCategory().equalsIgnoreCase(PRODUCT_DETAILS)) {
                List<FeatureItem> featureItemListBool = new ArrayList<>();
                for (int i = 0; i < featureModelBool.getFeatureItems().size(); i++) {
                    FeatureItem featureItemBool = featureModelBool.getFeatureItems().get(i);
                    if (featureItemBool.getValue() != "") {
                        featureItemListBool.add(featureItemBool);
                    }
                }
                featureModelBool.setFeatureItems(featureItemListBool);
            }
        }

		// Saving and retail lines show only when the saved percentage is non-null and contains a
		// percent sign.
		if((productInfo.getPrice().getSale().getSavedPercentage()!=null) && productInfo.getPrice().getSale().getSavedPercentage().contains("%")){
			productDetailsSaving.setVisibility(View.VISIBLE);
			productDetailsRetail.setVisibility(View.VISIBLE);
		}else{
			productDetailsSaving.setVisibility(View.GONE);
			productDetailsRetail.setVisibility(View.GONE);
		}

		stock.setTextColor(ResourcesCompat.getColor(getResources(),R.color.darkGrey,null));
		stock.setCompoundDrawablePadding(5);
        productDetailsBasicFragment.setNoImage(R.drawable.noimage,R.color.no_image_background);
        productDetailsBasicFragment.productSubtitle.setVisibility(View.GONE);
        productDetailsPageTabletFragment.setNoImage(R.drawable.noimage,R.color.no_image_background);
        productDetailsPageTabletFragment.getStock().setTextColor(ResourcesCompat.getColor(getResources(),R.color.darkGrey,null));
        // The stock icon on both layouts follows isAvailable: the in-stock drawable when true, the
        // out-of-stock one when false.
        if (productInfo.isAvailable()) {
            stock.setCompoundDrawablesWithIntrinsicBounds(R.drawable.instock,0,0,0);
            productDetailsPageTabletFragment.getStock().setCompoundDrawablesWithIntrinsicBounds(R.drawable.instock,0,0,0);
        } else {
            stock.setCompoundDrawablesWithIntrinsicBounds(R.drawable.outstock,0,0,0);
            productDetailsPageTabletFragment.getStock().setCompoundDrawablesWithIntrinsicBounds(R.drawable.outstock,0,0,0);
        }

        // An empty promo hides the container; no step in this class shows it again.
        if(!TextUtils.isEmpty(productInfo.getPromo())) {
            promoText.setText(productInfo.getPromo());
        }else{
            productDetailPromoContainer.setVisibility(View.GONE);
        }

		// Only available sizes are passed on; productSize ends up showing the label of the last
		// available size in the list.
		List<SizeModel> temporarySizeModels = productInfo.getSizes();
		List<SizeModel> mapSizeModels = new ArrayList<>();
		if (temporarySizeModels != null && !temporarySizeModels.isEmpty()) {
			for (SizeModel sizeModel : temporarySizeModels) {
				if (sizeModel.isProductAvailability()) {
					mapSizeModels.add(sizeModel);
					productSize.setText(getString(R.string.ra_product_size) + " " + sizeModel.getLabel());
				}
			}
		}
		productDetailsPageTabletFragment.getStock().setCompoundDrawablePadding(5);
		productDetailsPageTabletFragment.setQuantity(productInfo.getQty());
		productDetailsPageTabletFragment.setSizeList(mapSizeModels);
		productDetailsPageTabletFragment.setAvailable(productInfo.isAvailable());
        // The tablet shipping line shows the delivery notes when they are present and hides
        // otherwise.
        if(productInfo.getDelivery().getNotes() != null && productInfo.getDelivery().getNotes() != ""){
            productDetailsPageTabletFragment.getShippingTo().setVisibility(View.VISIBLE);
            productDetailsPageTabletFragment.getShippingTo().setText(productInfo.getDelivery().getNotes());
        }
        else
            productDetailsPageTabletFragment.getShippingTo().setVisibility(View.GONE);

        // Auction branch; getAuction must be non-null here because isBidYou is read from it
        // directly.
        if(currentMode == RA_MODE){
			productModel.setBidYou(productInfo.getAuction().isBidYou());
			List<BidHistoryProductModel> mapBidHistoryModels = new ArrayList<>();
			// Each bid history entry is copied with its amount turned into a string and its time
			// zone used as the bid time; with no history the bid history view is not set.
			if (bidHistoryModels != null) {
				for (int i = 0; i < bidHistoryModels.size(); i++) {
					BidHistoryProductModel bid = new BidHistoryProductModel();
					bid.setName(bidHistoryModels.get(i).getName());
					bid.setBidPrice(bidHistoryModels.get(i).getAmount()+"");
					bid.setBidTime(bidHistoryModels.get(i).getTimeZone());
					bid.setBidYou(bidHistoryModels.get(i).isBidYou());
					mapBidHistoryModels.add(bid);
				}
				productSpecificationFragment.setMiddleBidHistory(true);
				productSpecificationFragment.setBidHistoryView(mapBidHistoryModels);
			}
			specialOffersLayout.setVisibility(View.GONE);
			productDetailsBasicFragment.setCurrentTimerHeader(currentTimerHeader);
			productDetailsBasicFragment.getRootView().findViewById(R.id.product_list_right_button).setVisibility(View.GONE);
            productDetailsBasicFragment.setProductDetailDataRA(productModel);
            productDetailsPageTabletFragment.setProductDetailDataRA(productModel);
			productDetailsPageTabletFragment.addToCartButton.setVisibility(View.GONE);
			productDetailsPageTabletFragment.setCurrentTimerHeader(currentTimerHeader);

            productDetailsBasicFragment.setSoldBadgeImage(R.drawable.sold);

			// Drops the first character of the price string; a null price or one shorter than two
			// characters gives 0. Example: a one-character prefix followed by 25 yields 25, so
			// recommendBid is 26 when bidderCount is above zero and 25 otherwise.
			String priceString = productInfo.getPrice().getCurrent()!=null? productInfo.getPrice().getCurrent(): "";
			if(!priceString.isEmpty() && priceString.length() >=2)
				priceString = priceString.substring(1);
			else
				priceString = "0";

			int convertedPrice = Integer.parseInt(priceString);
			if(bidderCount > 0)
				recommendBid = (convertedPrice+1);
			else
				recommendBid = convertedPrice;

			// The hint is only replaced while the field is unfocused, so a focused field keeps
			// what it shows.
			if(!purchaseFragment.getAmountField().isFocused())
				purchaseFragment.getAmountField().setHint(getString(R.string.currency_symbol_used)+recommendBid);
			bidderCount = productModel.getBidderCount();

			// Done on the keyboard clears focus and hides the keyboard; losing focus then runs the
			// focus listener below, which restores the recommended-bid hint.
			purchaseFragment.getAmountField().setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					if (actionId == EditorInfo.IME_ACTION_DONE) {
						purchaseFragment.getAmountField().clearFocus();
						InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(purchaseFragment.getAmountField().getWindowToken(), 0);
						return true;
					}
					return false;
				}
			});

			// While the field is empty and focused, the currency sign shows beside it with the
			// generic hint; once text is entered, the sign hides and the hint goes back to the
			// recommended bid.
			final TextWatcher amountTextWatcher = new TextWatcher() {
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (s.length() == 0 && purchaseFragment.getAmountField().isFocused()) {
						purchaseFragment.getDollarSign().setText(getString(R.string.currency_symbol_used));
						purchaseFragment.getDollarSign().setVisibility(View.VISIBLE);
						purchaseFragment.getAmountField().setHint(getResources().getString(R.string.ra_purchase_amount_hint));
					}else{
						purchaseFragment.getDollarSign().setVisibility(View.GONE);
						purchaseFragment.getAmountField().setHint(getString(R.string.currency_symbol_used)+recommendBid+"");
					}
				}

				public void afterTextChanged(Editable editable) {
				}
			};
			purchaseFragment.getAmountField().removeTextChangedListener(amountTextWatcher);
			purchaseFragment.getAmountField().addTextChangedListener(amountTextWatcher);

			// Losing focus hides the sign and restores the recommended-bid hint; gaining focus on
			// an empty field fills in recommendBid as text.
			purchaseFragment.getAmountField().setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if(!hasFocus){
						purchaseFragment.getDollarSign().setVisibility(View.GONE);
						purchaseFragment.getAmountField().setHint(getString(R.string.currency_symbol_used) +recommendBid+"");
					}else if(purchaseFragment.getAmountField().length() == 0){
						purchaseFragment.getAmountField().setText(String.valueOf(recommendBid));
					}
				}
			});
			stickyPurchaseButton.setVisibility(View.GONE);
			// The auction size label shows only on phones and only when the product has sizes;
			// getSizes must be non-null here.
			productSize.setVisibility(isTablet() || productInfo.getSizes().isEmpty() ? View.GONE : View.VISIBLE);
		}
		else {
			// Ordinary products: data goes to both layouts, and the stock text colour follows
			// availability.
			productDetailsPageTabletFragment.setProductDetailData(productModel);
			productDetailsBasicFragment.setProductDetailData(productModel);
			productDetailsBasicFragment.productSubtitle.setVisibility(View.GONE);
			if(productInfo.isAvailable())
				ViewUtil.setTextColor(stock,R.color.darkGrey, getActivity());
			else
				ViewUtil.setTextColor(stock,R.color.stock_limit_text, getActivity());

			// Preorders pass 1 to setQuantity; other products pass the stock quantity.
			if(productDetailInformationModel.getProductInfo().getProductAvailability().toLowerCase().contains("preorder")) {
				purchaseFragment.setQuantity(1);
			} else {
				purchaseFragment.setQuantity(productInfo.getQty());
			}
			purchaseFragment.setSizeList(mapSizeModels);
			purchaseFragment.setAvailable(productInfo.isAvailable());
			purchaseFragment.setCurrentQuantityProductInCart(productModel.getCurrentProductInCart());

			// Unavailable products still show the quantity row, but with both buttons disabled at
			// half opacity; available products reset the opacity to full.
			if (!productInfo.isAvailable()) {
				purchaseFragment.purchaseQuantityInfoTitle.setVisibility(View.VISIBLE);
				purchaseFragment.quantityContainer.setVisibility(View.VISIBLE);
				purchaseFragment.decreaseQuantity.setEnabled(false);
				purchaseFragment.increaseQuantity.setEnabled(false);
				purchaseFragment.quantityContainer.setAlpha((float) 0.5);
			} else {
				purchaseFragment.quantityContainer.setAlpha((float) 1);
			}
			purchaseFragment.optionContainer.setVisibility(View.VISIBLE);

			List<Usp> mapUspModels = new ArrayList<>();

			// The list keeps the order and length of getUsp, so adapter positions index getUsp
			// directly in onMoreClicked; a USP titled Free Standard Delivery has its info replaced
			// in the response object itself.
			for (int i = 0; (productInfo.getUsp() != null  && i < productInfo.getUsp().size()); i++) {
				Usp usp = productInfo.getUsp().get(i);
				if(usp.getTitle().equalsIgnoreCase(FREE_STANDARD_DELIVERY)){
					usp.setInfo(STANDARD_DELIVERY);
				}
				mapUspModels.add(usp);
			}

			// A new adapter and vertical layout manager are set on every load; nested scrolling is
			// off so the list scrolls with the outer NestedScrollView.
			mUspAdapter = new UspListAdapter(getActivity(),mapUspModels);
			mUspAdapter.setOnItemClickListener(this);
			LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
			layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
			mUspRecycleView.setLayoutManager(layoutManager);
			mUspRecycleView.setNestedScrollingEnabled(false);
			mUspRecycleView.setAdapter(mUspAdapter);

			// Ordinary products show the sticky add bar and hide the auction size label and the
			// basic fragment's own stock line.
			stickyPurchaseButton.setVisibility(View.VISIBLE);
			productSize.setVisibility(View.GONE);
            productDetailsBasicFragment.stock.setVisibility(View.GONE);
            stock.setText(productModel.getStock());
		}

		productSpecificationFragment.isShowborderBottom = true;
		productSpecificationFragment.setProductDetailData(productModel);
		productSpecificationFragment.descriptionTitle.setVisibility(View.VISIBLE);
		// This enabled state is later overridden by setAddToBagButton, which
		// processProductDetailsResponse calls after this method.
		stickyLeftButton.setEnabled(productInfo.isAvailable());
	}

	/**
	 * Keeps the recently viewed list in preferences under "LastVisitedData" as a JSON array of
	 * JSON strings, newest first, at most 10 entries, with no repeated SKU (compared ignoring
	 * case). recentlyViewed is read before the current product is added, so the strip shows the
	 * earlier history. Entries that fail to parse are logged, and whatever parsed before the
	 * failure is kept.
	 */
	private void mappingRecentlyViewData(ProductInfoModel productInfo) {
		Gson parser = new Gson();
		List<com.quarinix.mobile.ecommercereferenceapp.model.ProductModel> recentlyViewed = new ArrayList<>();
		List<String> recentlyViewedJson = new ArrayList<>();
		try {
			// A missing preference reads as an empty array, so the first product viewed starts
			// with no history.
			JSONArray savedFeed = new JSONArray(Preferences.getPreferences().getString("LastVisitedData","[]"));
			if (savedFeed.length() > 0) {
				for (int i = 0; i<savedFeed.length(); i++) {
					String productJson = savedFeed.getString(i);
					recentlyViewed.add(parser.fromJson(productJson, com.quarinix.mobile.ecommercereferenceapp.model.ProductModel.class));
					recentlyViewedJson.add(productJson);
				}
			}
		} catch (Exception e) {
			Log.e(this.toString(),""+e);
		}

		com.quarinix.mobile.ecommercereferenceapp.model.ProductModel productModel = new com.quarinix.mobile.ecommercereferenceapp.model.ProductModel();
		productModel.setName(productInfo.getName());
		productModel.setProductLink(productInfo.getLink());
        productModel.setImage(productInfo.getImages());
        productModel.setSkuId(productInfo.getSku());
        productModel.setAuction(productInfo.isAuction());

        PriceModel priceModel = new PriceModel();
		priceModel.setLc(convertPriceStringToDouble(productInfo.getPrice().getCurrent()));
		priceModel.setPriceType(null);
		// isNA is only set for an N/A price, and then takes isNAFlag as the mapping just before
		// left it.
		if (productInfo.getPrice().getCurrent().equalsIgnoreCase("N/A")) {
			priceModel.setIsNA(isNAFlag);
		}
		productModel.setPrice(priceModel);

		// SKUs are matched ignoring case; the index is also valid for recentlyViewedJson because
		// both lists gain an entry in the same loop pass.
		int duplicatedId = -1;
		for (int i = 0; i < recentlyViewed.size(); i++) {
			if (recentlyViewed.get(i).getSkuId().equalsIgnoreCase(productModel.getSkuId())) {
				duplicatedId = i;
				break;
			}
		}
		if (duplicatedId > -1) {
			recentlyViewedJson.remove(duplicatedId);
		}

		// Example: with 10 saved and the new SKU not among them, the last and oldest is dropped
		// and the new one goes first, leaving 10. If the SKU was already saved, its removal brings
		// the list to 9 and nothing else is dropped.
		if (recentlyViewedJson.size() == 10) {
			recentlyViewedJson.remove(recentlyViewedJson.size() - 1);
		}
		recentlyViewedJson.add(0, parser.toJson(productModel));

		JSONArray recentlyFeed = new JSONArray(recentlyViewedJson);
		Preferences.getPreferenceEditor().putString("LastVisitedData", recentlyFeed.toString()).apply();

		// An empty earlier history hides the strip, as happens on the first product ever viewed.
		if (!recentlyViewed.isEmpty()) {
			recommendedProductFragment.setTitle(getResources().getString(R.string.recently_view_title));
			recommendedProductFragment.setProductList(recentlyViewed);
			recommendedProductFragment.getRootView().setVisibility(View.VISIBLE);
		} else {
			recommendedProductFragment.getRootView().setVisibility(View.GONE);
		}
	}

	/**
	 * The suggestion strip needs at least three products and is hidden with fewer; its title is
	 * the suggestion name in upper case.
	 */
	private void mappingTrendingNowData(SuggestionModel suggestion) {
		int suggestionProductListSize = suggestion.getProductListInformation().getProducts().size();
		if (suggestionProductListSize >= 3) {
            trendingNow.setTitle(suggestion.getName().toUpperCase());
            trendingNow.setProductList(createProductList(suggestion));
            trendingNow.getRootView().setVisibility(View.VISIBLE);
        } else {
            trendingNow.getRootView().setVisibility(View.GONE);
        }
    }

	/**
	 * Converts each suggestion product into the library model with name, SKU, images and price; an
	 * item with an N/A price takes isNA from this page's isNAFlag.
	 */
	private List<com.quarinix.mobile.ecommercereferenceapp.model.ProductModel> createProductList(SuggestionModel suggestion) {
		List<com.quarinix.mobile.ecommercereferenceapp.model.ProductModel> productModels = new ArrayList<>();
		for (ProductModel prod : suggestion.getProductListInformation().getProducts()) {
			com.quarinix.mobile.ecommercereferenceapp.model.ProductModel productModel = new com.quarinix.mobile.ecommercereferenceapp.model.ProductModel();
			productModel.setName(prod.getProductInfo().getName());
			productModel.setSkuId(prod.getProductInfo().getSku());
			productModel.setImage(prod.getProductInfo().getImages());
			
			PriceModel priceModel = new PriceModel();
			priceModel.setLc(convertPriceStringToDouble(prod.getProductInfo().getPrice().getCurrent()));
            priceModel.setPriceType(null);

            if (prod.getProductInfo().getPrice().getCurrent().equalsIgnoreCase("N/A")) {
                priceModel.setIsNA(isNAFlag);
            }

			productModel.setPrice(priceModel);
            productModels.add(productModel);
		}
		return productModels;
	}

	/**
	 * Opens the full-screen player with the URL under videoUrl and, when the host is MainActivity,
	 * hides the search component.
	 */
	@Override
	public void onVideoClicked(String videoUrl) {
		FullScreenVideoViewerPageFragment fullScreenVideoViewerPageFragment = new FullScreenVideoViewerPageFragment();
		Bundle bundle = new Bundle();
		bundle.putString("videoUrl", videoUrl);
		fullScreenVideoViewerPageFragment.setArguments(bundle);
		parentFragment.pushFragment(fullScreenVideoViewerPageFragment, "FullScreenVideoViewerPageFragment", true);

		if (getActivity() instanceof MainActivity) {
			((MainActivity) getActivity()).hideSearchComponent();
		}
	}

	/**
	 * Stores the new quantity; toggleIncrease gets true once the purchase fragment reaches 9 or
	 * the chosen plus carted count reaches 15, for example 5 chosen with 10 in the cart.
	 */
	@Override
	public void onIncreaseQuantityClicked(View view, int quantity) {
		currentQuantity = quantity;
		if (purchaseFragment.getCurrentQuantity() == 9) {
			purchaseFragment.toggleIncrease(true);
			productDetailsPageTabletFragment.toggleIncrease(true);
		} else if (currentQuantity + cartCurrentQuantity >= 15) {
			purchaseFragment.toggleIncrease(true);
			productDetailsPageTabletFragment.toggleIncrease(true);
		}
	}

	/**
	 * Only records the quantity; the decrease path does not recheck the increase limits.
	 */
	@Override
	public void onDecreaseQuantityClicked(View view, int quantity) {
		currentQuantity = quantity;
	}

	/**
	 * Picking a size that is not already selected reloads the page with that size's SKU as
	 * productLink through the ordinary endpoint, without refreshing the cart; isAddToLastVisited
	 * is cleared first so the recently viewed list is left alone.
	 */
	@Override
	public void onSizeOptionSelected(View view, SizeModel sizeModel) {
		if ( !sizeModel.isSelected() ){
			isAddToLastVisited = false;
			productLink = sizeModel.getSku();
			startRequestProductDetails();
		}
    }

	@Override
	public void onFastBuyClicked(View view) {

	}

	@Override
	public void onAddToCartClicked(View view) {

	}

	@Override
	public void onFastBuyInfoClicked(View view) {

	}

	/**
	 * Rotates the details arrow and scrolls the page so the specification fragment's top reaches
	 * the top of the scroll view.
	 */
	@Override
	public void onDetailsExpanded() {
		if (productSpecificationFragment.getRootView() != null) {
			productSpecificationFragment.detailsArrow.setRotation(90);
			container.smoothScrollTo(0, productSpecificationFragment.getRootView().getTop());
		}
	}

	@Override
	public void onDetailsCollapsed() {
		if (productSpecificationFragment.getRootView() != null) {
			container.smoothScrollTo(0, productSpecificationFragment.getRootView().getTop());
			productSpecificationFragment.detailsArrow.setRotation(0);
        }
	}

	@Override
	public void onQAExpanded() {

	}

	@Override
	public void onQACollapsed() {

	}

	/**
	 * Scrolls past the bid history and details sections, header plus body each, so the reviews
	 * section lands at the top. Example: root top 800, bid history 0 and 0, details 60 and 400
	 * gives a target of 1260.
	 */
	@Override
	public void onReviewsExpanded() {
		if (productSpecificationFragment.getRootView() != null) {
			productSpecificationFragment.reviewsArrow.setRotation(90);
			int productBidHistoryTabHeight = productSpecificationFragment.bidHistoryContainer.getHeight()+productSpecificationFragment.productBidHistoryContainer.getHeight();
			int productDetailTabHeight = productSpecificationFragment.detailsContainer.getHeight()+productSpecificationFragment.productDetailsContainer.getHeight();
			container.smoothScrollTo(0, productSpecificationFragment.getRootView().getTop() + productBidHistoryTabHeight + productDetailTabHeight);
		}
	}

	/**
	 * Uses the same target as onReviewsExpanded, so expanding and collapsing both leave the
	 * reviews header in view.
	 */
	@Override
	public void onReviewsCollapsed() {
		if (productSpecificationFragment.getRootView() != null) {
			int productBidHistoryTabHeight = productSpecificationFragment.bidHistoryContainer.getHeight()+productSpecificationFragment.productBidHistoryContainer.getHeight();
			int productDetailTabHeight = productSpecificationFragment.detailsContainer.getHeight()+productSpecificationFragment.productDetailsContainer.getHeight();
			container.smoothScrollTo(0, productSpecificationFragment.getRootView().getTop()+productBidHistoryTabHeight + productDetailTabHeight);
            productSpecificationFragment.reviewsArrow.setRotation(0);
		}
	}

	/**
	 * Shares the product link as plain text through the system chooser.
	 */
	@Override
	public void onShareProduct(ShareProductFragment shareProductFragment) {
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT,productDetailInformationModel.getProductInfo().getLink());
		sendIntent.setType("text/plain");
		startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.share_text_title)));
	}

	/**
	 * Opens another detail page for a tapped suggestion or recently viewed item, keyed by SKU
	 * under the argument names handlePassedData reads, and passes on this page's title; auction
	 * items also get RA_MODE and the timer colour flag.
	 */
	@Override
	public void onItemClick(RecommendedProductFragment recommendedProductFragment, com.quarinix.mobile.ecommercereferenceapp.model.ProductModel model) {
		Bundle bundle = new Bundle();
		ProductDetailsPageFragment productDetailsPageFragment = new ProductDetailsPageFragment();
		if(model.isAuction()){
			bundle.putString("ProductDetailPageData", model.getSkuId());
			bundle.putString("ProductListPageDataTitle", title);
			bundle.putInt("productListPageDataMode",RA_MODE);
			bundle.putBoolean("ProductListPageChangeColorTimer", true);
			productDetailsPageFragment.setArguments(bundle);
			parentFragment.pushFragment(productDetailsPageFragment, "ProductDetailsFragment", true);
		}else{
			bundle.putString("ProductDetailPageData", model.getSkuId());
			bundle.putString("ProductListPageDataTitle", title);
			productDetailsPageFragment.setArguments(bundle);
			parentFragment.pushFragment(productDetailsPageFragment, "ProductDetailsFragment", true);
		}
	}

	@Override
	public void onLeftArrowClicked(View view, RecommendedProductFragment recommendedProductFragment) {

	}

	@Override
	public void onRightArrowClicked(View view, RecommendedProductFragment recommendedProductFragment) {

	}

	/**
	 * Back pops this page from the parent navigation stack after the base handling.
	 */
	@Override
	public void onLeftButtonClicked() {
		super.onLeftButtonClicked();
		parentFragment.popFragment();
	}

	/**
	 * Registers for the RisingAuctions channel on each resume in auction mode; onPause and
	 * onDetach pass null to release it.
	 */
	@Override
	public void onResume() {
		if(isPaused && currentMode == RA_MODE && productDetailInformationModel != null ){
			isPaused = false;
		}
		if(currentMode == RA_MODE)
			((BaseActivity) getActivity()).setPubNubMessageListener(Arrays.asList("RisingAuctions"), this);
		super.onResume();
	}

	/**
	 * Requires the arguments bundle to be set; a missing mode reads as 0 and a missing timer flag
	 * as false.
	 */
	private void handlePassedData() {
		final Bundle bundle = getArguments();
		productLink = bundle.getString("ProductDetailPageData");
		title = bundle.getString("ProductListPageDataTitle");
		currentMode = bundle.getInt("productListPageDataMode");
		setColorChange = bundle.getBoolean("ProductListPageChangeColorTimer");
	}

	/**
	 * Finds each child fragment in the layout and configures it; most later methods reach the
	 * children through these fields, so this must run before initializeUI and any load.
	 */
	private void getAllChildFragment() {
		productDetailsBasicFragment = (ProductDetailsBasicFragment) getChildFragmentManager().findFragmentById(R.id.product_details_basic_fragment);
		productDetailsBasicFragment.containerLayout.setPadding(0, 0, 0, 0);
		productDetailsBasicFragment.setEnableClickImageIndicator(false);
		// The basic fragment's layout depends on currentMode, which is why onViewCreate reads the
		// arguments first.
		if(currentMode == RA_MODE) {
			productDetailsBasicFragment.setCustomLayout(R.layout.tjc_custom_product_details_auctions_fragment);
		}else{
			productDetailsBasicFragment.setCustomLayout(R.layout.tjc_custom_product_details_fragment);
		}
		productDetailsBasicFragment.setProductDetailsFragmentListener(this);

		// The basic fragment's right button adds the product to the like list when logged in and
		// otherwise opens the login page; it needs a loaded product for the SKU.
		productDetailsBasicFragment.getRootView().findViewById(R.id.product_list_right_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (isAuthenticated()) {
					startRequestAddLikeList(productDetailInformationModel.getProductInfo().getSku());
				} else {
					goToLoginPage();
				}
			}
		});

		purchaseFragment = (PurchaseFragment) getChildFragmentManager().findFragmentById(R.id.purchase_fragment);
        purchaseFragment.setShowInfoTitle(true);
		purchaseFragment.setPurchaseFragmentListener(this);
		purchaseFragment.setAuctionPurchaseFragmentListener(this);
		// The purchase fragment's fast buy, add to cart and fast buy info views are hidden; adding
		// goes through the sticky button instead.
		purchaseFragment.fastBuyButton.setVisibility(View.GONE);
		purchaseFragment.addToCartButton.setVisibility(View.GONE);
		purchaseFragment.fastbuyInfoContainer.setVisibility(View.GONE);

		shareProductFragment = (ShareProductFragment) getChildFragmentManager().findFragmentById(R.id.share_product_fragment);
		shareProductFragment.setShareFragmentListener(this);
		shareProductFragment.setShareText("SHARE");
		shareProductFragmentView = shareProductFragment.getView();

		productSpecificationFragment = (ProductSpecificationFragment) getChildFragmentManager().findFragmentById(R.id.product_specification_fragment);
		productSpecificationFragment.setProductSpecificationFragmentListener(this);
		productSpecificationFragment.setTextColor(R.color.colorPrimary);
		productSpecificationFragment.setArrowImage(R.drawable.purple_arrow_colapsed);
		productSpecificationFragment.qaContainer.setVisibility(View.GONE);
		productSpecificationFragment.setIsWebViewContent(true);
		productSpecificationFragment.setTablet(isTablet());

		// Two RecommendedProductFragment instances are used, recently_viewed for history and
		// trending_now for suggestions; both start hidden, use their own item layouts and report
		// taps to onItemClick.
		recommendedProductFragment = (RecommendedProductFragment) getChildFragmentManager().findFragmentById(R.id.recently_viewed);
		recommendedProductFragment.setRecommendedProductFragmentListener(this);
		recommendedProductFragment.mTitle.setTextColor(ResourcesCompat.getColor(getResources(),R.color.colorPrimary,null));
		recommendedProductFragment.getRootView().setVisibility(View.GONE);
		recommendedProductFragment.recommendedProductAdapter.setLayoutItem(R.layout.tjc_last_visited_product_list);

		trendingNow = ( RecommendedProductFragment ) getChildFragmentManager().findFragmentById( R.id.trending_now );
		trendingNow.setRecommendedProductFragmentListener( this );
		trendingNow.mTitle.setTextColor(ResourcesCompat.getColor(getResources(),R.color.colorPrimary,null));
		trendingNow.getRootView().setVisibility( View.GONE );
		trendingNow.recommendedProductAdapter.setLayoutItem(R.layout.tjc_recomended_product_list);

		// The tablet fragment reports purchase actions and bid button taps back to this page
		// through the listeners set here.
		productDetailsPageTabletFragment = (ProductDetailsPageTabletFragment) getChildFragmentManager().findFragmentById(R.id.product_details_tablet_fragment);
		productDetailsPageTabletFragment.setProductDetailsFragmentListener(this);
        productDetailsPageTabletFragment.setShowInfoTitle(true);
		productDetailsPageTabletFragment.setPurchaseFragmentListener(this);
		productDetailsPageTabletFragment.setEnableClickImageIndicator(false);
		productDetailsPageTabletFragment.addToCartButton.setVisibility(View.GONE);
		productDetailsPageTabletFragment.setBidButtonListener(this);
	}

	private void showChildFragment(boolean show) {
		container.setVisibility((show ? View.VISIBLE : View.GONE));
	}

	@Override
	public void onImageChanged(String imageUrl, int position) {

	}

	@Override
	public void onZoomClicked(View view, ProductDetailsBasicFragment.ZoomType zoomType) {

	}

	@Override
	public void onRetailPriceClicked(View view) {

	}

	@Override
	public void onSavingClicked(View view) {

	}

	/**
	 * M1005 shows the generic server error dialog with this fragment as listener, M3009 repeats
	 * the ordinary product request, and any other code shows the server's message.
	 */
	private void handleError(ErrorModel error) {
		if(error.getCode().equalsIgnoreCase("M1005")) {
			getBaseActivity().showServerErrorDialog(ProductDetailsPageFragment.this);
		} else if(error.getCode().equalsIgnoreCase("M3009")) {
			startRequestProductDetails();
		} else {
			getBaseActivity().showServerErrorDialog(null, error.getMessage());
		}
	}

	/**
	 * Adds currentQuantity of the SKU and passes whether budget pay is active, so getBudgetPay
	 * must be non-null. On success the cart is reloaded, the quantity resets to 1, an ADD_TO_CART
	 * event is logged, and setAddToBagButton rechecks the limits against the new cart.
	 */
	private void startAddToCartRequest() {
		getBaseActivity().showProgressDialog();
		((MainActivity) getActivity()).startAddToCartRequest(productDetailInformationModel.getProductInfo().getSku(), currentQuantity,null,productDetailInformationModel.getProductInfo().getBudgetPay().isStatus(), new AddToCartResponseListener() {
			@Override
			public void onAddToCartResponseReceived(AddToCartResponseModel addToCartResponse) {
				if (!isDetach) {
					((MainActivity) getActivity()).startRequestShoppingCart(new CartResponseListener() {
						@Override
						public void onGetCartResponseReceived(CartResponseModel cartResponseModel) {
							if (cartResponseModel.getError() != null) {
								handleError(cartResponseModel.getError());
							} else {
								shoppingCartResponseModel = cartResponseModel;
								currentQuantity = 1;
								purchaseFragment.setCurrentQuantity(1);
								productDetailsPageTabletFragment.setCurrentQuantity(1);

								Bundle params = new Bundle();
								params.putLong(FirebaseAnalytics.Param.QUANTITY, currentQuantity);
								params.putString(FirebaseAnalytics.Param.ITEM_ID, productDetailInformationModel.getProductInfo().getSku());
								// The logged price is the current price string converted by
								// AnalyticUtil.
								params.putDouble(FirebaseAnalytics.Param.PRICE, AnalyticUtil.convertPriceFromString(productDetailInformationModel.getProductInfo().getPrice().getCurrent()));
								getBaseActivity().getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params);

								setAddToBagButton();
							}
						}

						@Override
						public void onGetCartFailed() {
							// A failed cart reload resets the displayed quantity on both layouts.
							purchaseFragment.setCurrentQuantity(1);
							productDetailsPageTabletFragment.setCurrentQuantity(1);
						}
					});
				}
			}

			@Override
			public void onAddToCartFailed() {
				getBaseActivity().showServerErrorDialog(ProductDetailsPageFragment.this);
			}
		});
	}

	/**
	 * Adds the SKU to the like list when online; success shows a long, centred custom toast, and
	 * an error in the body goes to handleError.
	 */
	private void startRequestAddLikeList(String productId) {
		if(NetworkManager.isInternetAvailable(getActivity())){
			AccountAPI service = RESTClientAPI.getHTTPSClient().create(AccountAPI.class);

			AddLikeListRequestModel request = new AddLikeListRequestModel();
			request.setProductId(productId);
			Call<AddDeleteLikeListResponseModel> call = service.addLikeList(request);

			getBaseActivity().showProgressDialog();
			getBaseActivity().getCurrentRunningRequest().put("addLikeListApi", call);
			call.enqueue(new CommonCallback<AddDeleteLikeListResponseModel>(null, "addLikeListApi", getBaseActivity()) {
				@Override
				protected void onSuccess(Call<AddDeleteLikeListResponseModel> call, Response<AddDeleteLikeListResponseModel> response) {
					if (!isDetach) {
						AddDeleteLikeListResponseModel addDeleteLikeListResponseModel = response.body();
						if(addDeleteLikeListResponseModel.getError() != null)
							handleError(addDeleteLikeListResponseModel.getError());
						else {
							View view = LayoutInflater.from(getActivity()).inflate(R.layout.custom_toast_layout, null);
							TextView textView = (TextView) view.findViewById(R.id.message_toast);
							textView.setText(R.string.tjc_add_likelist_succes_message);

							Toast toast = new Toast(getActivity());
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.setDuration(Toast.LENGTH_LONG);
							toast.setView(view);
							toast.show();
						}
					}
				}
			});
		}else
			getBaseActivity().showNoInternetConnectionDialog();
	}

	/**
	 * Looks up the tapped USP's title in the response by position; titles containing Standard
	 * Delivery or equal to Easy Returns open the delivery and returns page, two other titles open
	 * their own static pages, and any other title does nothing.
	 */
	@Override
	public void onMoreClicked(int uspListModelPosition) {
		String uspTitle = productDetailInformationModel.getProductInfo().getUsp().get(uspListModelPosition).getTitle();
		if (uspTitle.contains("Standard Delivery") || "Easy Returns".equalsIgnoreCase(uspTitle)) {
			CustomStaticPageFragment customStaticPageFragment = new CustomStaticPageFragment();
			Bundle bundle = new Bundle();
			bundle.putString("staticLinkData", Constants.SERVER + "info/delivery-and-returns.html");
			bundle.putString("staticTitleData", getResources().getString(R.string.delivery_and_return_title_page_pdp));
			customStaticPageFragment.setArguments(bundle);
			parentFragment.pushFragment(customStaticPageFragment, "DeliveryAndReturnsFragment", true);
		} else if ("TJC Price Promise".equalsIgnoreCase(uspTitle)) {
            CustomStaticPageFragment pagefragment = new CustomStaticPageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("staticLinkData", Constants.SERVER + "info/our-pricing.html");
            bundle.putString("staticTitleData", getResources().getString(R.string.tjc_price_promise));
            pagefragment.setArguments(bundle);
            parentFragment.pushFragment(pagefragment, "TjcPricePromise", true);
        } else if ("One for One".equalsIgnoreCase(uspTitle)) {
            CustomStaticPageFragment pagefragment = new CustomStaticPageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("staticLinkData", Constants.SERVER + "info/oneforone.html");
            bundle.putString("staticTitleData", getResources().getString(R.string.tjc_one_for_one_title_page));
            pagefragment.setArguments(bundle);
            parentFragment.pushFragment(pagefragment, "TjcOneForOneFragment", true);
        }
	}

	/**
	 * Pushes the login page with moreNavigation false; both the like button and the auction login
	 * button use it.
	 */
	private void goToLoginPage() {
		AuthenticationPageFragment authenticationPageFragment = new AuthenticationPageFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean("moreNavigation", false);
		authenticationPageFragment.setArguments(bundle);
		parentFragment.pushFragment(authenticationPageFragment, "AuthenticationPageFragment", true);
	}

	/**
	 * Marks the page paused and releases the PubNub listener whatever the mode.
	 */
	@Override
    public void onPause() {
		isPaused = true;
		((BaseActivity)getActivity()).setPubNubMessageListener(Arrays.asList("RisingAuctions"), null);
		super.onPause();
	}

	/**
	 * Releases the listener before isDetach is set, while getActivity still returns the host.
	 */
	@Override
	public void onDetach() {
		((BaseActivity) getActivity()).setPubNubMessageListener(Arrays.asList("RisingAuctions"), null);
		isDetach = true;
		super.onDetach();
	}

	@Override
	public void onAuctionLoginToBidClicked(View view) {
		goToLoginPage();
	}

	@Override
	public void onAuctionHelpClicked(View view) {}

	/**
	 * Clearing focus first runs the focus listener, which hides the sign and restores the
	 * recommended-bid hint before preBidRequest reads the field and hint.
	 */
	@Override
	public void onAuctionMaxBidClicked(View view) {
		purchaseFragment.getAmountField().clearFocus();
		preBidRequest(true);
	}

	@Override
	public void onAuctionBidNowClicked(View view) {
		purchaseFragment.getAmountField().clearFocus();
		preBidRequest(false);
	}

	/**
	 * An ended auction hides the whole purchase fragment.
	 */
	@Override
	public void onAuctionEnded(ProductDetailsBasicFragment fragment) {
		purchaseFragment.getRootView().setVisibility(View.GONE);
	}

	public void setChangeColorTimer(boolean isChanged){
		productDetailsBasicFragment.setChangeTimerCountDownColor(isChanged);
	}

	/**
	 * Icon and text depend on two flags: winning but not the user gives the black trophy, neither
	 * gives the black star, the user not winning gives the green star, and the user winning gives
	 * the green trophy. The text copies the basic fragment's bid name unless the user holds the
	 * bid, when a format string is used; an empty bidName hides the label.
	 */
	@Override
	public void onSetHighestBid(ProductDetailsBasicFragment fragment, String bidName, boolean isWiningBid, boolean isCurrentUserBid) {
		if(isWiningBid){
			auctionBidName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.trophyblack, 0, 0, 0);
		} else {
			auctionBidName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.star_black, 0, 0, 0);
		}

        if(!bidName.isEmpty()) {
            String bidNameShowFormat = String.valueOf(fragment.raBidName.getText());
            if (isCurrentUserBid) {
                bidNameShowFormat = getString(R.string.ra_current_user_bid_name_format_text);
				auctionBidName.setTextColor(ContextCompat.getColor(getActivity(), R.color.current_user_bid_name));
                auctionBidName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.star_green, 0, 0, 0);
                if (isWiningBid) {
                    bidNameShowFormat = getString(R.string.ra_current_user_bid_winner_format_text);
					auctionBidName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.trophygreen, 0, 0, 0);
				}
            }else{
				auctionBidName.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_100));
			}
            auctionBidName.setText(bidNameShowFormat);
            auctionBidName.setVisibility(View.VISIBLE);
        } else{
            auctionBidName.setVisibility(View.GONE);
        }
    }

	@Override
	public void onReadReviewClicked(View view) {
		CustomStaticPageFragment customStaticPageFragment = new CustomStaticPageFragment();
		Bundle bundle = new Bundle();
		bundle.putString("staticLinkData", productDetailInformationModel.getReview().getLink());
		bundle.putString("staticTitleData", getResources().getString(R.string.read_review_title_page));
		customStaticPageFragment.setArguments(bundle);
		parentFragment.pushFragment(customStaticPageFragment, "ReadReviewsFragment", true);
	}

	/**
	 * Set as a side effect of getCurrentQuantityInCart and read by the increase checks; zero when
	 * the SKU is not in the cart.
	 */
	private int cartCurrentQuantity = 0;

	/**
	 * Returns the quantity of the first cart line whose SKU matches ignoring case, or 0 for no
	 * cart, no match or a non-positive quantity. It runs both on the main thread and inside
	 * setAddToBagButton's background task.
	 */
	public int getCurrentQuantityInCart(String sku){
		cartCurrentQuantity = 0;
		if(shoppingCartResponseModel != null && shoppingCartResponseModel.getGetCartInformation() != null ) {
			for (int i = 0; i < shoppingCartResponseModel.getGetCartInformation().getProducts().size(); i++) {
				ProductInfoModel productInfoModel = shoppingCartResponseModel.getGetCartInformation().getProducts().get(i);
				if (sku.equalsIgnoreCase(productInfoModel.getSku())) {
					if (productInfoModel.getQty() > 0)
						cartCurrentQuantity = productInfoModel.getQty();
					break;
				}
			}
		}
		return cartCurrentQuantity;
	}

	/**
	 * Builds the auction request data from the loaded product and checks the typed amount, falling
	 * back to the hint's amount when the field is empty.
	 */
	private void preBidRequest(boolean isMaxBid){

		AuctionProductModel productModel = new AuctionProductModel();
		getBaseActivity().hideSoftKeyboard(purchaseFragment.getAmountField());
		productModel.setAuctionCode(productDetailInformationModel.getProductInfo().getAuctionCode());
		productModel.setCurrentPrice(productDetailInformationModel.getProductInfo().getPrice().getCurrent());
		productModel.setSkuId(productDetailInformationModel.getProductInfo().getSku());

		String bidAmount = purchaseFragment.getAmountField().getText().toString();
		// Drops the first character of the hint, which the hint code builds as
		// currency_symbol_used followed by recommendBid; with a one-character symbol and
		// recommendBid 26 this gives 26.
		String autoBidAmount = purchaseFragment.getAmountField().getHint().toString().substring(1);

		if(TextUtils.isEmpty(bidAmount)){
			bidAmount = autoBidAmount;
		}

		// Only a string of digits at or above recommendBid is accepted. Both bidderCount clauses
		// reduce to that same minimum: with recommendBid 26, "25" is rejected and "26" is sent.
		// A number of digits too large for an int counts as invalid too.
		boolean isInvalidBid;
		try {
			isInvalidBid = !(bidAmount.matches("[0-9]+")) || bidAmount.length() <= 0 || (Integer.parseInt(bidAmount) < recommendBid && bidderCount > 0)
					|| (bidderCount == 0 && Integer.parseInt(bidAmount) < recommendBid);
		} catch (NumberFormatException e) {
			isInvalidBid = true;
		}
		if (isInvalidBid) {
			String errorMessage = "Please enter minimum $"+recommendBid+" for bid.";
			getBaseActivity().showServerErrorDialog(null, errorMessage);
		} else {
			startRequestBidNow(productModel, Integer.parseInt(bidAmount), isMaxBid);
		}
	}

	/**
	 * Sends the bid only when online; max bids use the maxBid endpoint with type auto, others
	 * bidNow with type manual.
	 */
	public void startRequestBidNow(AuctionProductModel auction, int bidPrice, boolean isMaxBid){
		if(NetworkManager.isInternetAvailable(getActivity())){

			BidNowRequestModel requestModel = new BidNowRequestModel();
			requestModel.setSku(auction.getSkuId());
			requestModel.setAuctionCode(auction.getAuctionCode());
			requestModel.setBidPrice(bidPrice);
			requestModel.setBidtype(isMaxBid? BID_TYPE_AUTO : BID_TYPE_MANUAL);
			requestModel.setMobileApp(true);

			RisingAuctionsAPI service = RESTClientAPI.getHTTPSClient().create(RisingAuctionsAPI.class);

			Call<BidNowResponseModel> call;
			if(isMaxBid)
				call = service.maxBid(requestModel);
			else
				call = service.bidNow(requestModel);

			getBaseActivity().showProgressDialog();
			getBaseActivity().getCurrentRunningRequest().put("bidNowApi", call);
			call.enqueue(new CommonCallback<BidNowResponseModel>(ProductDetailsPageFragment.this, "bidNowApi", getBaseActivity()) {
				@Override
				public void onSuccess(Call<BidNowResponseModel> call, Response<BidNowResponseModel> response) {
					if (!isDetach) {
						BidNowResponseModel model = response.body();
						// A success status clears the amount field and dismisses progress, and an
						// error in the body still goes to handleError; any other status shows the
						// generic server error dialog.
						if (response.code() == Constants.STATUS_CODE_SUCCESS) {
							purchaseFragment.getAmountField().setText("");
							getBaseActivity().dismissProgressDialog();
							if (model.getError() != null)
                                handleError(model.getError());
						} else {
                            getBaseActivity().showServerErrorDialog(ProductDetailsPageFragment.this);
						}
					}
				}
			});
		} else{
			getBaseActivity().showNoInternetConnectionDialog();
		}
	}

	/**
	 * Points purchaseFragment at the tablet's own purchase fragment before bidding; the field
	 * keeps that value afterwards, so later code using purchaseFragment reaches the tablet one.
	 */
	@Override
	public void onTabletBidNowClicked() {
		purchaseFragment = productDetailsPageTabletFragment.getPurchaseFragment();
		purchaseFragment.getAmountField().clearFocus();
		preBidRequest(false);
	}

	/**
	 * Same swap as onTabletBidNowClicked, followed by a max bid.
	 */
	@Override
	public void onTabletMaxBidClicked() {
		purchaseFragment = productDetailsPageTabletFragment.getPurchaseFragment();
		purchaseFragment.getAmountField().clearFocus();
		preBidRequest(true);
	}

	@Override
	public void onPubNubMessageReceived(JsonElement message) {
		Log.i(toString(), "PUBNUB INCOMING MESSAGE BODY IN AUCTION = " + message);

		//send fake ProductListResponseModel object to check if sku of current PDP currently displayed
		//is in the pubnub incoming object
		ProductListResponseModel productListResponseModel = new ProductListResponseModel();
		ProductListInformationModel productListInformationModel = new ProductListInformationModel();

		List<ProductModel> productModels = new ArrayList<>();
		ProductModel productModel = new ProductModel();
		ProductInfoModel productInfoModel = new ProductInfoModel();
		productInfoModel.setSku(productLink);
		productModel.setProductInfo(productInfoModel);
		productModels.add(productModel);

		productListInformationModel.setProducts(productModels);
		productListResponseModel.setProductListInformation(productListInformationModel);

		// A match only produces this log entry; the page is not reloaded here.
		if(isPubNubAuctionProductUpdated(productListResponseModel, message)) {
			Log.i(toString(), "PUBNUB SKU FOUND, LIST REFRESHING");
		}

	}

	/**
	 * Passes the permission result, together with the bundle saved at the try-on click, to
	 * ARNavigator.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		ARNavigator.onRequestPermissionsResult(this,bundleForAR,requestCode,permissions,grantResults);
	}
}
