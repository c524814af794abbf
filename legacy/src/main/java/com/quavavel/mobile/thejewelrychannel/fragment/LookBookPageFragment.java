/*
 * Shows a lookbook screen: on view setup it requests the lookbook entries, then fills a header
 * from the first entry's description and an infinite, auto-scrolling image carousel built from all
 * the entries. Tapping a carousel item fetches that item's product list and pushes a product list
 * fragment onto the home tab. Control runs initializeUI, then startRequestLookBook, then its
 * callback, then setLookBookResponseModel, then setUpImageCarousel. The adapter reports taps back
 * through onLookbookItemClick, which leads to startLookBookProductList. The isDetach flag stops
 * the callback from touching views after detach. Auto-scroll is only started or stopped once an
 * adapter exists.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.listener.LookbookPageFragmentListner;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.tmall.ultraviewpager.UltraViewPager;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.api.LookBookAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.model.response.Description;
import com.quavavel.mobile.thejewelrychannel.model.response.LookBookResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductListResponseModel;
import com.quavavel.mobile.thejewelrychannel.uiadapter.LookbookCarouselAdapter;
import com.quavavel.mobile.thejewelrychannel.util.Constants;
import com.quavavel.mobile.vglomnichannel.model.ErrorModel;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LookBookPageFragment extends BaseFragment implements LookbookPageFragmentListner {
    /**
     * ---------------------------------------------------------------------
     * CONSTANT
     * ---------------------------------------------------------------------
     */
    private static final String LOOK_BOOK_HEADER_TITLE = "LOOK BOOK";


    /**
     * Pager that shows the lookbook images; it is looked up in initializeUI and gets its adapter
     * only after entries arrive.
     */
    private UltraViewPager imageCarousel;

    /**
     * LookbookCarouselAdapter instance which is the adapter
     * of ViewPager on top of Lookbook page
     */
    private LookbookCarouselAdapter adapter;

    /**
     * LookBookResponseModel instance which represents the lookbook model
     * which is responsed from getLookBook() API
     */
    private LookBookResponseModel lookBookResponseModel;

    /**
     * FragmentManager instance
     */
    private FragmentManager fragmentManager;

    /**
     * LinearLayout instance which is the main conainter of
     * Lookbook page
     */
    private LinearLayout layoutLookbookMain;


    /**
     * LinearLayout instance which is the container layout of
     * autocarousel(image view pager under top bar)
     */
    private LinearLayout layoutLookbookCarousel;

    /**
     * TextView instances which are title and subtitle on
     * the top of lookbook page
     */
    private TextView txtLookbookTopTitle, txtLookbookTopSubTitle;

    /**
     * Typeface instances used to set font for TextView
     * on top of lookbook which are fontOpensSansBold
     * and fontOpensSansSemibold
     */
    private Typeface fontOpensSansBold, fontOpensSansSemibold;

    /**
     * LayoutParams instance of autocarousel layout
     */
    LinearLayout.LayoutParams params1;

    /**
     * a boolean flag checking whether or not
     * this Lookbook fragment is detached
     * from activity
     */
    boolean isDetach = false;

    /**
     * ---------------------------------------------------------------------
     * INHERITED METHODS FROM SUPERTYPE
     * ---------------------------------------------------------------------
     */

    @Override
    protected void initializeUI(View view) {
        // The main container stays hidden until a lookbook response without an error is received.
        fragmentManager = getActivity().getSupportFragmentManager();
        layoutLookbookMain = (LinearLayout) view.findViewById(R.id.layoutLookbookMain);
        layoutLookbookMain.setVisibility(View.GONE);

        // Container layout of the auto carousel
        layoutLookbookCarousel = (LinearLayout) view.findViewById(R.id.container_layout);

        // Get screen's orientation
        final int screenOrientation = getActivity().getResources().getConfiguration().orientation;

        // Initialize Image Carousel (AutoCarousel + Pageview)
        imageCarousel = (UltraViewPager) view.findViewById(R.id.ultra_viewpager);
        imageCarousel.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        imageCarousel.setAdapter(adapter);
        // The fraction given to setMultiScreen sets how much of the pager width each page takes:
        // 0.6 in portrait and 0.35 in landscape.
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            imageCarousel.setMultiScreen(0.6f);
        } else {
            imageCarousel.setMultiScreen(0.35f);
        }
        // Height is not measured from the pages because the container gets a fixed height from
        // params1 below.
        imageCarousel.setAutoMeasureHeight(false);
        imageCarousel.setInfiniteLoop(true);

        int screenHeight = getScreenHeight();
        int screenWidth = getScreenWidth();
        LinearLayout layoutLookbookTitle = (LinearLayout) view.findViewById(R.id.layoutLookbookTitle);
        txtLookbookTopTitle = (TextView) view.findViewById(R.id.txtLookbookTopTitle);
        txtLookbookTopSubTitle = (TextView) view.findViewById(R.id.txtLookbookTopSubTitle);
        fontOpensSansBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Bold.ttf");
        fontOpensSansSemibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Semibold.ttf");

        txtLookbookTopTitle.setTypeface(fontOpensSansBold);
        txtLookbookTopSubTitle.setTypeface(fontOpensSansSemibold);

        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait carousel height is two thirds of the screen width, using integer division;
            // for example, a width of 1080 px gives 1080 - 360 = 720 px.
            params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth - (screenWidth / 3));
        } else {
            // Landscape height is half the width minus 120 px; for example, a width of 1920 gives
            // 1920 - (960 + 120) = 840 px.
            params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth - ((screenWidth / 2) + 120));
        }

        // Both branches apply the same carousel height; only the header text sizes differ, 24/20
        // sp on tablets against 17/15 sp on phones.
        if (isTablet()) {
            layoutLookbookCarousel.setLayoutParams(params1);
            txtLookbookTopTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            txtLookbookTopSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        } else {
            layoutLookbookCarousel.setLayoutParams(params1);
            txtLookbookTopTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            txtLookbookTopSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }

        // The request is started last because its callback uses the layouts and text views bound
        // above.
        startRequestLookBook();
    }

    @Override
    protected void bindEvents() {
        // NO IMPLEMENTATION
    }

    @Override
    protected int getLayout() {
        return R.layout.look_book_page_layout;
    }

    @Override
    protected boolean isShowBackButton() {
        return true;
    }

    @Override
    protected boolean isShowSearchButton() {
        return false;
    }

    @Override
    public void onLookbookItemChange(int position) {
        // Do nothing
    }

    /**
     * Returns the pager's current index shifted by i; for example, current 2 and i = 1 give 3. The
     * result is not wrapped to the item count.
     */
    private int getItem(int i) {
        return imageCarousel.getCurrentItem() + i;
    }

    /**
     * Set up image carousel' adapter.
     */
    private void setUpImageCarousel() {
        // The adapter is built only once, so a later call with new data does not rebuild the
        // carousel. With an empty entry list no adapter is created, and the auto-scroll code in
        // onPause and onResume then does nothing.
        if (adapter == null) {
            if (lookBookResponseModel.getLookBookModels().size() > 0) {
                adapter = new LookbookCarouselAdapter(getActivity(), isTablet(), lookBookResponseModel.getLookBookModels());
                adapter.setShowNoImage(true);
                // The off-screen limit equals the entry count, so every page is kept alive instead
                // of being recreated while scrolling.
                imageCarousel.setOffscreenPageLimit(lookBookResponseModel.getLookBookModels().size());
                imageCarousel.setAdapter(adapter);
                // Registering this fragment as the listener is what routes taps to
                // onLookbookItemClick.
                adapter.setOnPageChangeListener(this);
                // Starts auto-scrolling with a 3000 ms interval.
                imageCarousel.setAutoScroll(3000);
            }
        }
    }


    /**
     * Set LookBookResponseModel
     *
     * @param lookBookResponseModel
     */
    public void setLookBookResponseModel(LookBookResponseModel lookBookResponseModel) {
        // The model is stored first because setUpImageCarousel and later item taps read it from
        // this field.
        this.lookBookResponseModel = lookBookResponseModel;
        // Only the first entry's description feeds the header; an empty list leaves description
        // null and the header untouched.
        Description description = lookBookResponseModel.getLookBookModels().isEmpty()
                ? null
                : lookBookResponseModel.getLookBookModels().get(0).getDescription();
        String title = "";
        String titletext = "";
        if (description != null) {
            title = description.getTitle();
            titletext = description.getTitletext();
            // Each text view is made visible only when its text is non-empty; otherwise it keeps
            // the visibility set in the layout.
            if (!TextUtils.isEmpty(title)) {
                txtLookbookTopTitle.setVisibility(View.VISIBLE);
                txtLookbookTopTitle.setText(title);
            }
            if (!TextUtils.isEmpty(titletext)) {
                txtLookbookTopSubTitle.setVisibility(View.VISIBLE);
                txtLookbookTopSubTitle.setText(titletext);
            }
        }
        setUpImageCarousel();
    }

    /**
     * Start the product list information request.
     *
     * @param position The position of item which user has clicked
     */
    private void startLookBookProductList(final int position) {
        // When offline, no request is made and only the no-connection dialog is shown.
        if (NetworkManager.isInternetAvailable(getActivity())) {
            // The position must be a valid index into the stored entries; the entry's link becomes
            // the product-list request parameter.
            final String link = lookBookResponseModel.getLookBookModels().get(position).getLink();
            Retrofit retrofit = RESTClientAPI.getHTTPSClient();
            LookBookAPI service = retrofit.create(LookBookAPI.class);
            Call<ProductListResponseModel> call = service.getLookBookProduct(link);
            getBaseActivity().showProgressDialog();
            // The call is registered under the same "lookBookApi" key that is passed to
            // CommonCallback, which is also the key used by the lookbook request.
            getBaseActivity().getCurrentRunningRequest().put("lookBookApi", call);
            call.enqueue(new CommonCallback<ProductListResponseModel>(this, "lookBookApi", getBaseActivity()) {
                @Override
                public void onSuccess(Call<ProductListResponseModel> call, Response<ProductListResponseModel> response) {
                    // Only the status code equal to Constants.STATUS_CODE_SUCCESS is handled as
                    // success; any other code shows the server error dialog with this fragment
                    // passed in.
                    if (response.code() == Constants.STATUS_CODE_SUCCESS) {
                        ProductListResponseModel productListResponseModel = response.body();
                        // An error object in the body takes precedence over any product data.
                        if (productListResponseModel.getError() != null) {
                            handleError(productListResponseModel.getError());
                        } else {
                            // When product information is null and there is no error, nothing
                            // happens: no navigation and no dialog.
                            if (productListResponseModel.getProductListInformation() != null) {
                                ProductListPageFragment productListPageFragment = new ProductListPageFragment();
                                Bundle bundle = new Bundle();
                                // The new fragment receives the fixed header title, the entry link
                                // and the whole product-list response through its arguments.
                                bundle.putString("ProductListPageDataTitle", LOOK_BOOK_HEADER_TITLE);
                                bundle.putString("LookBookPageData", link);
                                bundle.putSerializable("LookBookResponseData", productListResponseModel);
                                productListPageFragment.setArguments(bundle);
                                // The product list is pushed onto the fragment found under the
                                // "HomeTab" tag, cast to DashboardHomeFragment.
                                DashboardHomeFragment dashboardHomeFragment = (DashboardHomeFragment) fragmentManager.findFragmentByTag("HomeTab");
                                dashboardHomeFragment.pushFragment(productListPageFragment, "ProductListFragment", true);
                            }
                        }
                    } else {
                        getBaseActivity().showServerErrorDialog(LookBookPageFragment.this);
                    }
                }
            });
        } else
            getBaseActivity().showNoInternetConnectionDialog();
    }

    /**
     * Maps two error codes to dialogs: the first shows the generic server error with this
     * fragment, and the second shows the empty-product message with no listener. Any other code
     * shows nothing.
     */
    private void handleError(ErrorModel errorModel) {
        if (errorModel.getCode().equalsIgnoreCase("M1005")) {
            getBaseActivity().showServerErrorDialog(this);
        } else if (errorModel.getCode().equalsIgnoreCase("M0002")) {
            getBaseActivity().showServerErrorDialog(null, getString(R.string.lookbook_empty_product_error_message));
        }
    }

    /**
     * Public so it can be called again; the carousel container is hidden while the request runs
     * and is shown again only on an error-free response.
     */
    public void startRequestLookBook() {
        layoutLookbookCarousel.setVisibility(View.GONE);
        Retrofit retrofit = RESTClientAPI.getHTTPSClient();
        LookBookAPI service = retrofit.create(LookBookAPI.class);
        Call<LookBookResponseModel> call = service.getLookBook();
        getBaseActivity().showProgressDialog();
        getBaseActivity().getCurrentRunningRequest().put("lookBookApi", call);
        // The anonymous callback reads and writes this fragment's views, so it depends on
        // initializeUI having run.
        call.enqueue(new CommonCallback<LookBookResponseModel>(this, "lookBookApi", getBaseActivity()) {
            @Override
            public void onSuccess(Call<LookBookResponseModel> call, Response<LookBookResponseModel> response) {
                LookBookResponseModel lookBookResponseModel = response.body();
                // Skips all view updates when the response arrives after the fragment has left its
                // activity.
                if (!isDetach) {
                    // A body carrying an error keeps the whole page hidden.
                    if (lookBookResponseModel.getError() != null) {
                        layoutLookbookMain.setVisibility(View.GONE);
                    } else {
                        layoutLookbookMain.setVisibility(View.VISIBLE);
                        // The model is applied before the carousel container is made visible, so
                        // the adapter is already set when it appears.
                        setLookBookResponseModel(lookBookResponseModel);
                        layoutLookbookCarousel.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onDetach() {
        // This is the only assignment of the flag, so once set it stays true for the rest of this
        // instance's life.
        isDetach = true;
        super.onDetach();
    }

    @Override
    public void onLookbookItemClick(int position) {
        // Auto-scroll is stopped so the carousel stays on the tapped page while the product
        // request runs. It is only restarted by onResume or enableAutopScroll.
        if (imageCarousel != null) {
            imageCarousel.disableAutoScroll();
        }
        startLookBookProductList(position);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A null adapter means no carousel was built, so there is no auto-scroll to stop.
        if (adapter != null) {
            if (imageCarousel != null) {
                imageCarousel.disableAutoScroll();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            if (imageCarousel != null) {
                // Restarts auto-scroll at the same 3000 ms interval used in setUpImageCarousel.
                imageCarousel.setAutoScroll(3000);
            }
        }
    }

    /**
     * Public counterpart of the onResume restart, so other code can resume auto-scroll after a tap
     * stopped it.
     */
    public void enableAutopScroll() {
        if (adapter != null) {
            if (imageCarousel != null) {
                imageCarousel.setAutoScroll(3000);
            }
        }
    }
}
