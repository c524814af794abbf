/*
 * Shows a paged list of the user's web orders, fetched by order type from the order history
 * service, with rows that expand to show details loaded on demand. Setup requests the first page
 * from the arguments, or redraws a cached response, and processOrderHistoryListResponse rebuilds
 * the adapter, the window of page numbers and the "SHOWING x-y OF n" caption. Next, previous and
 * number taps change the zero-based page and go through goToOtherPage. isPreventClick blocks
 * further taps until the list response arrives. The help phone lines open the dialer, and the site
 * link opens a browser.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.adapter.ComplexOrderHistoryListAdapter;
import com.quarinix.mobile.ecommercereferenceapp.model.BudgetPayModel;
import com.quarinix.mobile.ecommercereferenceapp.model.OrderDetailsModel;
import com.quarinix.mobile.ecommercereferenceapp.model.OrderHistoryModel;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.AndroidVersionReader;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.api.OrderHistoryAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.listener.WebOrdersHistoryFragementListener;
import com.quavavel.mobile.thejewelrychannel.model.response.OrderHistoryResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.TrackOrderResponseModel;
import com.quavavel.mobile.thejewelrychannel.util.Constants;
import com.quavavel.mobile.vglomnichannel.model.ErrorModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class WebOrdersHistoryFragement extends BaseFragment implements View.OnClickListener {

    /**
     * These are the numbers actually dialed; the help texts built in initializeUI embed the same
     * constants inside HTML.
     */
    private static final String HELP_PHONE_UK = "0800 555 0100";
    private static final String HELP_PHONE_ROI = "1800 555 0101";

    private RecyclerView orderHistoryList;
    private LinearLayout tableHead, paginationContainer, mPaginationItemContainer;
    private NestedScrollView scrollContainer;
    private TextView haveNoOrdersText, orderResultText, helpPhoneOneText, helpPhoneTwoText, tjcWebLink;
    /**
     * Read from the OrderHistoryListData argument and sent again with every page request, so every
     * page is of the same type.
     */
    private String orderType;
    private OrderHistoryAPI orderHistoryAPI;
    /**
     * Holds the last response whose order list was not null; when it is set, initializeUI redraws
     * from it instead of requesting again.
     */
    private OrderHistoryResponseModel orderHistoryResponseModel;
    private ComplexOrderHistoryListAdapter orderHistoryAdapter;
    /**
     * The order list of the current response. Expand callbacks index into it by adapter position
     * and attach the fetched details to that entry.
     */
    private ArrayList<OrderHistoryModel> orderHistoryModelList;
    private WebOrdersHistoryFragementListener listener;
    private ImageView mNext, mPrevious;
    /**
     * page is zero-based while the numbers shown are one-based. mStartPagination and
     * mEndPagination are the one-based first and last numbers of the visible window of up to five,
     * and both are zero until the first window is built. totalPages starts at 1, so a first
     * response with more pages counts as a change.
     */
    private int totalPages = 1, page = 0, mStartPagination, mEndPagination;
    /**
     * Set while a page request is in flight so that repeated taps cannot start more requests. It
     * is cleared when the list request ends, whether it succeeds or fails.
     */
    private boolean isPreventClick;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * True when there are no arguments or when the SHOW_BACK_BUTTON flag is absent or true;
     * handleFragment sets it.
     */
    private boolean showBackButton;
    public static final String SHOW_BACK_BUTTON = "";
    @Override
    protected int getLayout() {
        return R.layout.fragment_web_order_history;
    }

    @Override
    protected boolean isShowBackButton() {
        return showBackButton;
    }

    @Override
    protected boolean isShowSearchButton() {
        return true;
    }

    @Override
    protected void initializeUI(View view) {
        super.initializeUI(view);
        // The API must exist before initializeUI below may start the first request.
        orderHistoryAPI = RESTClientAPI.getHTTPSClient().create(OrderHistoryAPI.class);
        handleFragment();
        scrollContainer = (NestedScrollView) view.findViewById(R.id.scroll_container);
        haveNoOrdersText = (TextView) view.findViewById(R.id.have_no_order_history_msg);
        haveNoOrdersText.setText(R.string.no_orders_history_message);

        orderHistoryList = (RecyclerView) view.findViewById(R.id.order_history_listview);
        tableHead = (LinearLayout) view.findViewById(R.id.order_history_table_head);
        paginationContainer = (LinearLayout) view.findViewById(R.id.pagination_container);
        mPaginationItemContainer = (LinearLayout) view.findViewById(R.id.pagination_item_container);
        mPrevious = (ImageView) view.findViewById(R.id.pagination_previous);
        mNext = (ImageView) view.findViewById(R.id.pagination_next);
        orderResultText = (TextView) view.findViewById(R.id.order_result_text);
        helpPhoneOneText = (TextView) view.findViewById(R.id.help_phone_one);
        helpPhoneTwoText = (TextView) view.findViewById(R.id.help_phone_two);
        tjcWebLink = (TextView) view.findViewById(R.id.tjc_link);


        // Parsed as HTML so that the bold and grey font tags apply around the label, number and
        // option text.
        helpPhoneOneText.setText(fromHTMLCompat("<b><font color='#404040'>UK</font> "+HELP_PHONE_UK+" * </b><font color='#404040'>Option 3</font>"));
        helpPhoneTwoText.setText(fromHTMLCompat("<b><font color='#404040'>ROI</font> "+HELP_PHONE_ROI+" ** </b><font color='#404040'>Option 3</font>"));

        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Nested scrolling is off so the list scrolls with the surrounding NestedScrollView, which
        // is reset to the top after each page loads.
        orderHistoryList.setNestedScrollingEnabled(false);

        // With arguments, page 0 is requested unless a response is already cached in this
        // instance. Without arguments, nothing is requested: the table head is hidden and the
        // empty message is shown.
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderType = bundle.getString("OrderHistoryListData");
            if (orderHistoryResponseModel == null) {
                startRequestOrderHistory(orderType,0);
            } else {
                processOrderHistoryListResponse(orderHistoryResponseModel);
            }
        } else {
            tableHead.setVisibility(View.GONE);
            haveNoOrdersText.setVisibility(View.VISIBLE);
        }

    }

    private void handleFragment() {
        Bundle bundle = getArguments();
        showBackButton = bundle == null || bundle.getBoolean(SHOW_BACK_BUTTON, true);
    }

    protected void bindEvents() {
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while a request is running or the device is offline; page only
                // changes once both checks pass.
                if (!isPreventClick && NetworkManager.isInternetAvailable(getActivity())) {
                    page = page + 1;
                    goToOtherPage();
                }
            }
        });

        mPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isPreventClick && NetworkManager.isInternetAvailable(getActivity())) {
                    page = page - 1;
                    goToOtherPage();
                }
            }
        });

        helpPhoneOneText.setOnClickListener(this);
        helpPhoneTwoText.setOnClickListener(this);
        tjcWebLink.setOnClickListener(this);
    }

    /**
     * Blocks further taps, moves the highlight to the new page before the response arrives, and
     * then requests that page. If the new page lies outside the current window, no number matches
     * until the window is rebuilt after the response.
     */
    private void goToOtherPage() {
        isPreventClick = true;
        setHighlightPagination();
        getBaseActivity().showProgressDialog();
        startRequestOrderHistory(orderType, page);
    }

    /**
     * Fetches one order's details and, on success, stores them on the list entry at position,
     * refreshes the adapter and opens container. Nothing is sent when offline. The detail id is
     * appended directly to the URL path.
     */
    protected void startRequestOrderDetailsHistory(final int position, String detailId, final LinearLayout container) {
        if (NetworkManager.isInternetAvailable(getActivity())) {
            Call<TrackOrderResponseModel> requestOrderDetailsHistoryServices = orderHistoryAPI.getOrderDetails(Constants.BASE_URL + "account/orderdetail"+detailId);
            getBaseActivity().showProgressDialog();
            // Registered under the same key as the list request, and the callback is given that
            // key too.
            getBaseActivity().getCurrentRunningRequest().put("getOrderHistory", requestOrderDetailsHistoryServices);

            requestOrderDetailsHistoryServices.enqueue(new CommonCallback<TrackOrderResponseModel>(null, "getOrderHistory", getBaseActivity()) {
                @Override
                protected void onSuccess(Call<TrackOrderResponseModel> call, Response<TrackOrderResponseModel> response) {
                    TrackOrderResponseModel json = response.body();
                    // A server error shows a dialog and leaves the row closed.
                    if(json.getError() != null) {
                        getBaseActivity().showServerErrorDialog(null, json.getError().getMessage());

                    }else {
                        OrderDetailsModel orderDetailsModel = new OrderDetailsModel();
                        orderDetailsModel.setName(json.getShippingAddress().getName());
                        orderDetailsModel.setStreet(json.getShippingAddress().getStreet());
                        orderDetailsModel.setStreet2(json.getShippingAddress().getStreet2());
                        orderDetailsModel.setCountry(json.getShippingAddress().getCountry());
                        orderDetailsModel.setShippingMethod(json.getShippingMethod());

                        orderDetailsModel.setSubTotal(json.getTotalSummary().getSubTotal());
                        orderDetailsModel.setDelivery(json.getTotalSummary().getDelivery());
                        orderDetailsModel.setDiscount(json.getTotalSummary().getDiscount());
                        orderDetailsModel.setCreditApplied(json.getTotalSummary().getCreditApplied());
                        orderDetailsModel.setGrandTotal(json.getTotalSummary().getGrandTotal());
                        orderDetailsModel.setTax(json.getTotalSummary().getTax());
                        orderDetailsModel.setOrderDiscount(json.getTotalSummary().getOrderDiscount());
                        orderDetailsModel.setShippingDiscount(json.getTotalSummary().getShippingDiscount());

                        orderDetailsModel.setItemsSummary(json.getItemsSummary());

                        // Budget pay data is copied only when the response has it, but the budget
                        // pay image is set on every order's details.
                        if (json.getBudgetPay() != null) {
                            BudgetPayModel budgetPayModel = new BudgetPayModel();
                            budgetPayModel.setPrice(json.getBudgetPay().getPrice());
                            budgetPayModel.setInitialPrice(json.getBudgetPay().getInitialPrice());
                            budgetPayModel.setCount(json.getBudgetPay().getCount());
                            budgetPayModel.setStatus(json.getBudgetPay().isStatus());
                            orderDetailsModel.setBudgetPay(budgetPayModel);
                        }
                        orderDetailsModel.setBudgetPayImage(R.drawable.budgetpay_logo_product_bg);
                        // position must still point into the current list, because loading a new
                        // page replaces orderHistoryModelList.
                        orderHistoryModelList.get(position).setOrderDetailsModel(orderDetailsModel);
                        orderHistoryAdapter.notifyDataSetChanged();
                        orderItemActionToggle(container);
                    }

                }
            });
        }
    }

    private void orderItemActionToggle(LinearLayout container) {
        if (container.getVisibility() == View.GONE) {
            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }
    }

    public void setListener(WebOrdersHistoryFragementListener listener) {
        this.listener = listener;
    }

    boolean isDetach = false;
    /**
     * Requests one page of orders, sending page as it is (zero-based). When offline, nothing is
     * sent and no progress dialog is shown.
     */
    protected void startRequestOrderHistory(String orderType,int page) {
        if (NetworkManager.isInternetAvailable(getActivity())) {
            Call<OrderHistoryResponseModel> requestOrderHistoryServices = orderHistoryAPI.getOrderHistory(orderType,page);
            getBaseActivity().showProgressDialog();
            getBaseActivity().getCurrentRunningRequest().put("getOrderHistory", requestOrderHistoryServices);

            requestOrderHistoryServices.enqueue(new CommonCallback<OrderHistoryResponseModel>(null, "getOrderHistory", getBaseActivity()) {
                @Override
                protected void onSuccess(Call<OrderHistoryResponseModel> call, Response<OrderHistoryResponseModel> response) {
                    // Cleared before the detach check, so taps are unblocked even when the
                    // response is ignored.
                    isPreventClick = false;
                    if (isDetach == false) {
                        OrderHistoryResponseModel json = response.body();
                        // An error goes to handleError; a null order list shows the empty message
                        // instead of the table.
                        if(json.getError() != null) {
                            handleError(json.getError());

                        }else {
                            if (json.getOrders() != null) {
                                orderHistoryResponseModel = json;
                                processOrderHistoryListResponse(json);

                            } else {

                                tableHead.setVisibility(View.GONE);
                                haveNoOrdersText.setVisibility(View.VISIBLE);

                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<OrderHistoryResponseModel> call, Throwable t) {
                    isPreventClick = false;
                    // The base callback's failure handling still runs after the flag is cleared.
                    super.onFailure(call, t);
                }
            });
        }
    }

    /**
     * Rebuilds the screen from a response in this order: a new adapter over its orders, the page
     * window, the caption, and then a scroll to the top. Setup also calls it to redraw a cached
     * response.
     */
    public void processOrderHistoryListResponse(OrderHistoryResponseModel json) {
        orderHistoryModelList = json.getOrders();
        orderHistoryAdapter = new ComplexOrderHistoryListAdapter(getActivity(), orderHistoryModelList);

        // Phones get the alternative product item layout; tablets keep the adapter's default.
        if (!isTablet()) {
            orderHistoryAdapter.setLayoutOrderProductListAdapter(R.layout.order_product_item_alternative);
        }

        orderHistoryList.setLayoutManager(mLinearLayoutManager);
        orderHistoryList.setAdapter(orderHistoryAdapter);
        orderHistoryAdapter.setListener(new ComplexOrderHistoryListAdapter.ComplexOrderHistoryListListener() {

            @Override
            public void onExpandItemClicked(int position, LinearLayout container) {
                if (container.getVisibility() == View.GONE) {
                    startRequestOrderDetailsHistory(position, orderHistoryModelList.get(position).getDetailId(), container);
                } else {
                    container.setVisibility(View.GONE);
                }
            }

            @Override
            public void onViewCertificateClicked(String certificateUrl,String certificateName) {
                if(listener!=null) {
                    listener.onViewCertificateClicked(certificateUrl,certificateName);
                }
            }
        });

        isPreventClick = false;
        boolean isUpdate = false;
        // A change in the page count forces the row of page numbers to be rebuilt.
        if (totalPages != json.getTotalPages()) {
            isUpdate = true;
            totalPages = json.getTotalPages();
        }
        if (totalPages > 1) {
            // Rebuilds only when the page has left the window on either side, when the row is
            // empty, or when the count changed. Example: with window 1-5, page 5 (number 6) is
            // beyond mEndPagination - 1 = 4, so the next window is built.
            if ((mStartPagination > 0 && page < mStartPagination - 1) ||
                    page > mEndPagination - 1 ||
                    mPaginationItemContainer.getChildCount() == 0 ||
                    isUpdate) {
                paginationContainer.setVisibility(View.VISIBLE);
                createPaginationView();
            }
        } else {
            // With a single page, the whole pagination row is hidden.
            paginationContainer.setVisibility(View.GONE);
        }

        int totalResult = json.getTotalOrders();

        int start = 1;
        int end = orderHistoryModelList.size();
        // Page 0 shows 1 to the list size. Other pages assume ten orders per page: page 2 with 4
        // orders gives start 21 and end 30, then end is trimmed to 21 + 4 - 1 = 24.
        if (page > 0) {
            // 10 orders per page
            start = (page * 10) + 1;
            end = (page + 1) * 10;
            if (orderHistoryModelList.size() < 10) {
                end = start + orderHistoryModelList.size() - 1;
            }
        }

        // When the total is zero, the caption keeps its previous text.
        if (totalResult > 0) {
            orderResultText.setText("SHOWING " + start+"-"+end + " OF " + totalResult + " ORDERS");
        }

        scrollContainer.scrollTo(0, 0);
    }

    /**
     * Replaces the row with the window of up to five page numbers that contains page, then
     * highlights the current one.
     */
    private void createPaginationView() {
        if (mPaginationItemContainer.getChildCount() > 0) {
            mPaginationItemContainer.removeAllViews();
        }

        // Previous means page lies before the first shown number, and next means it lies after the
        // last. On the first call mEndPagination is 0, so any page counts as next.
        boolean isPreviousPagination = mStartPagination > 0 && page < mStartPagination - 1;
        boolean isNextPagination = page > mEndPagination - 1;

        // up to 5 page numbers are shown at a time
        if (!isNextPagination && !isPreviousPagination) {
            // The page is still inside the window, so the window is kept and only its end is
            // capped at totalPages.
            mEndPagination = mEndPagination < totalPages ? mEndPagination : totalPages;

        } else if (isPreviousPagination) {
            // Moving back makes the new window end just before the old start. From window 6-7 to
            // page 4, end becomes 5 and start becomes 1.
            mEndPagination = mStartPagination - 1;
            mStartPagination = mEndPagination - 5 + 1;

        } else {
            int previousEndPagination = mEndPagination;
            // Moving forward, the first window runs from 1 to the smaller of 5 and totalPages.
            // Later windows start after the old end and run five further, capped at totalPages.
            // With 7 pages this gives 1-5, then 6-7.
            mEndPagination = mEndPagination == 0 ? (totalPages <= 5 ? totalPages : 5) : (mEndPagination + 5 < totalPages ? mEndPagination + 5 : totalPages);
            mStartPagination = mStartPagination == 0 ? 1 : previousEndPagination + 1;
        }

        for (int i = mStartPagination; i <= mEndPagination; i++) {
            TextView itemPagination = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.pagination_item, mPaginationItemContainer, false);
            itemPagination.setText(String.valueOf(i));
            // The tag holds the one-based number; setHighlightPagination subtracts one from it to
            // compare with page.
            itemPagination.setTag(i);
            final int pageIndex = i;
            itemPagination.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the number of the page already shown does nothing.
                    if (page != pageIndex - 1 && !isPreventClick && NetworkManager.isInternetAvailable(getActivity())) {
                        page = pageIndex - 1;
                        goToOtherPage();
                    }
                }
            });
            mPaginationItemContainer.addView(itemPagination);
        }
        setHighlightPagination();

    }

    /**
     * Colours each number by whether it is the current page, then chooses which of the next and
     * previous arrows to show; the arrow tests are checked in order.
     */
    private void setHighlightPagination() {
        for (int i = 0; i < mPaginationItemContainer.getChildCount(); i++) {
            TextView view = (TextView) mPaginationItemContainer.getChildAt(i);
            int currentItem = ((Integer) view.getTag()) - 1;
            if (currentItem == page) {
                view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.pagination_highlight));
                view.setTextColor(ContextCompat.getColor(getActivity(), R.color.pagination_text_highlight));
            } else {
                view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.pagination_non_highlight));
                view.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            }
        }

        // handle Pagination next and previous button

        if (totalPages > 1 && page == 0) {
            // First page of several: only next is shown.
            mNext.setVisibility(View.VISIBLE);
            mPrevious.setVisibility(View.INVISIBLE);

        } else if ((page >= mStartPagination - 1 || mStartPagination > 1) && page < totalPages - 1) {
            // Any page before the last one, from the window start on or in any later window, shows
            // both arrows.
            mNext.setVisibility(View.VISIBLE);
            mPrevious.setVisibility(View.VISIBLE);

        } else if ((page == mEndPagination - 1 && totalPages > 1)) {
            // Reached on the last page when it is the window's last number. Example: with 7 pages
            // and window 6-7, page 6 fails the previous test and matches this one.
            mNext.setVisibility(View.INVISIBLE);
            mPrevious.setVisibility(View.VISIBLE);

        } else {
            // For example, with a single page both arrows are hidden.
            mNext.setVisibility(View.INVISIBLE);
            mPrevious.setVisibility(View.INVISIBLE);
        }

    }

    protected void handleError(ErrorModel errorModel) {
        // Error code M1025, compared ignoring case, shows the empty-orders message instead of a
        // dialog; any other code shows the server's message.
        if(errorModel.getCode().equalsIgnoreCase("M1025")){
            tableHead.setVisibility(View.GONE);
            haveNoOrdersText.setVisibility(View.VISIBLE);
        }else{
            getBaseActivity().showServerErrorDialog(null, errorModel.getMessage());
        }
    }

    @Override
    public void onDetach() {
        // Set before the base class detaches, so list responses still pending after this see it.
        isDetach = true;
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.help_phone_one) {
            Intent intentCall = new Intent(Intent.ACTION_DIAL);
            intentCall.setData(Uri.parse("tel:" + HELP_PHONE_UK));
            try {
                startActivity(intentCall);
            } catch (ActivityNotFoundException ex) {
                // Shown when no installed app handles ACTION_DIAL.
                Snackbar.make(getView(), "There is no phone app installed.", Snackbar.LENGTH_LONG).show();
            }

        } else if (i == R.id.help_phone_two) {

            Intent intentCall = new Intent(Intent.ACTION_DIAL);
            intentCall.setData(Uri.parse("tel:" + HELP_PHONE_ROI));
            try {
                startActivity(intentCall);
            } catch (ActivityNotFoundException ex) {
                Snackbar.make(getView(), "There is no phone app installed.", Snackbar.LENGTH_LONG).show();
            }

        } else if (i == R.id.tjc_link) {

            String urlLink = "http://" + tjcWebLink.getText().toString();
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlLink));
            startActivity(browserIntent);

        } else {
            // Any other view bound to this listener gets the placeholder message.
            Snackbar.make(getView(), "Coming soon!", Snackbar.LENGTH_LONG).show();
        }

    }

    /**
     * Uses the one-argument fromHtml below Nougat and the legacy mode flag from Nougat on.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private Spanned fromHTMLCompat(String text) {
        if (AndroidVersionReader.isBelowNougat()) {
            return Html.fromHtml(text);
        } else {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        }
    }
}
