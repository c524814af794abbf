/*
 * Runs a missed-auction page: it loads a program guide, fills a popup dropdown with one entry per
 * program, and for the chosen program loads that program's products, converts them to UI models
 * and hands them to the embedded list fragment. When the guide loads, the first program is picked
 * automatically and its products are requested. Picking another entry repeats the product request
 * for that program. Add-to-bag goes through MainActivity and is followed by a cart refresh, and
 * the guide is reloaded only when a cart refresh is not from add-to-bag or when it fails. Each
 * network request shows the progress dialog before it is enqueued and registers the call with the
 * activity under a fixed key.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.adapter.DropdownListAdapter;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.activity.MainActivity;
import com.quavavel.mobile.thejewelrychannel.api.LiveTVAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.listener.AddToCartResponseListener;
import com.quavavel.mobile.thejewelrychannel.listener.CartResponseListener;
import com.quavavel.mobile.thejewelrychannel.listener.MissedAuctionListFragmentListener;
import com.quavavel.mobile.thejewelrychannel.model.response.AddToCartResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.CartResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.PriceModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductInfoModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductListResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProgramGuideItemModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ProgramGuideResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.uimodel.MissedAuctionProductListModel;
import com.quavavel.mobile.thejewelrychannel.model.uimodel.MissedAuctionProductModel;
import com.quavavel.mobile.thejewelrychannel.util.Constants;
import com.quavavel.mobile.vglomnichannel.model.ErrorModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the list fragment's listener so that product row clicks and add-to-bag clicks in the
 * child list reach this page.
 */
public class MissedAuctionPageFragments extends BaseFragment implements MissedAuctionListFragmentListener {
    private MissedAuctionProductListFragment productListFragment;
    private LinearLayout productListContainer;

    private ProgramGuideResponseModel programGuideResponseModel;
    private ProductListResponseModel productListResponseModel;

    private DropdownListAdapter mDropdownListAdapter;
    /**
     * Last guide list from an error-free guide response. Its order gives the dropdown positions
     * used by the popup click listener.
     */
    private ArrayList<ProgramGuideItemModel> programGuideItemModels;
    private ListPopupWindow listPopupWindow;
    private TextView missedAuctionDropdown;
    private TextView noItemInformationText;
    private LinearLayout layoutAuctionDropdown;
    private RelativeLayout layoutBlueDropdownMissedAuction;

    /**
     * Label of the selected program in the form "startToEndHour, title". It is an empty string
     * until a program is chosen.
     */
    private String currentSelectedDropDown = "";
    private boolean isDetach = false;

    @Override
    protected int getLayout() {
        return R.layout.fragment_missed_auction_page;
    }

    @Override
    protected boolean isShowBackButton() {
        return false;
    }

    @Override
    public void onLeftButtonClicked() {

    }


    @Override
    protected void initializeUI(View rootView) {
        productListContainer = (LinearLayout) rootView.findViewById(R.id.product_list_container);
        missedAuctionDropdown = (TextView) rootView.findViewById(R.id.shop_last_hours_dropdown);
        noItemInformationText = (TextView) rootView.findViewById(R.id.no_item_information_text);
        layoutBlueDropdownMissedAuction = (RelativeLayout) rootView.findViewById(R.id.layoutBlueDropdownMissedAuction);
        layoutAuctionDropdown = (LinearLayout) rootView.findViewById(R.id.layoutAuctionDropdown);
        // The dropdown row stays hidden until a guide response arrives without an error.
        layoutAuctionDropdown.setVisibility(View.GONE);
        // The child list is looked up by id in this page's layout, so it must be declared there.
        // It is registered here so that its clicks come back to this class.
        productListFragment = (MissedAuctionProductListFragment) getChildFragmentManager()
                .findFragmentById(R.id.product_list_fragment);
        productListFragment.setMissedAuctionListFragmentListener(this);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The LayoutParams margins are in pixels, so the list sits 10 px below the view above it,
        // whatever the screen density.
        layoutParams.setMargins(0, 10, 0, 0);
        productListContainer.setLayoutParams(layoutParams);
        // The popup is created once here. setProgramGuideList sets its anchor and contents, and
        // the click handlers in bindEvents show it.
        listPopupWindow = new ListPopupWindow(getActivity());
    }

    /**
     * Does nothing for a null or empty list, so the popup keeps any earlier adapter and listener.
     * The click listener captures this same list, so a clicked position indexes the item whose
     * label the adapter shows.
     */
    public void setProgramGuideList(final ArrayList<ProgramGuideItemModel> programGuideItemModels) {
        if (programGuideItemModels != null && !programGuideItemModels.isEmpty()) {
            mDropdownListAdapter = new DropdownListAdapter(getActivity(), createProgramGuideArray(programGuideItemModels));
            listPopupWindow.setAnchorView(layoutAuctionDropdown);
            listPopupWindow.setModal(true);
            listPopupWindow.setAdapter(mDropdownListAdapter);
            listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    listPopupWindow.dismiss();
                    // Builds the label the same way as createProgramGuideArray. For example, hours
                    // "10-11" and title "Rings" give "10-11, Rings".
                    String newShowTitle = programGuideItemModels.get(position).getStartToEndHour() + ", " +
                            programGuideItemModels.get(position).getTitle();
                    currentSelectedDropDown = newShowTitle;
                    missedAuctionDropdown.setText(newShowTitle);
                    // Loads the products for the clicked program's date and hour range. The
                    // adapter is then told which entry is selected.
                    startRequestProductList(programGuideItemModels.get(position).getDate(),
                            programGuideItemModels.get(position).getStartToEndHour());
                    mDropdownListAdapter.setSelection(position);
                }
            });
        }
    }

    /**
     * Returns one label per guide item in the same index order, so a popup position maps straight
     * back to programGuideItemModels.
     */
    private String[] createProgramGuideArray(ArrayList<ProgramGuideItemModel> programGuideItemModels) {
        String[] dropDownArray = new String[programGuideItemModels.size()];
        for (int i = 0; i < programGuideItemModels.size(); i++) {
            ProgramGuideItemModel programGuideItemModel = programGuideItemModels.get(i);
            String programGuideItemModelTitle = programGuideItemModel.getStartToEndHour() + ", " + programGuideItemModel.getTitle();
            dropDownArray[i] = programGuideItemModelTitle;
        }
        return dropDownArray;
    }

    private void startRequestProductList(long date, String startToEndHour) {
        // Hides the no-items text first, so an old message does not stay on screen while the new
        // list loads.
        noItemInformationText.setVisibility(View.GONE);
        if (NetworkManager.isInternetAvailable(getActivity())) {
            Call<ProductListResponseModel> productListCall = RESTClientAPI.getHTTPSClient().create(LiveTVAPI.class)
                    .getMissedAuctions(date, startToEndHour);
            getBaseActivity().showProgressDialog();
            // Registers the call with the activity under "missedauction", the same key given to
            // CommonCallback below.
            getBaseActivity().getCurrentRunningRequest().put("missedauction", productListCall);

            productListCall.enqueue(new CommonCallback<ProductListResponseModel>(this, "missedauction", getBaseActivity()) {
                @Override
                public void onSuccess(Call<ProductListResponseModel> call, Response<ProductListResponseModel> response) {
                    getBaseActivity().dismissProgressDialog();
                    // Only the success status code is read as a body. Any other code gets the
                    // generic server error dialog.
                    if (response.code() == Constants.STATUS_CODE_SUCCESS) {
                        productListResponseModel = response.body();
                        // an 'M0002' error is still handled as a product list response
                        if (productListResponseModel.getError() != null) {
                            // An M0002 error still carries a list to show. Any other error code
                            // goes to handleError instead.
                            if (productListResponseModel.getError().getCode().equalsIgnoreCase("M0002")) {
                                processProductListResponse(productListResponseModel);
                            } else {
                                handleError(productListResponseModel.getError());
                            }
                        } else {
                            processProductListResponse(productListResponseModel);
                        }

                    } else {
                        getBaseActivity().showServerErrorDialog(MissedAuctionPageFragments.this);
                    }
                }
            });
        } else {
            getBaseActivity().showNoInternetConnectionDialog();
            // Dismisses the progress dialog so no spinner is left from an earlier request, such as
            // a guide load that has not been dismissed yet.
            getBaseActivity().dismissProgressDialog();
        }
    }

    /**
     * With an empty list, shows the no-items text and hides the list's root view. It still passes
     * the empty model on, so the list drops the previous program's products.
     */
    private void processProductListResponse(ProductListResponseModel responseModel) {
        List<ProductModel> products = responseModel.getProductListInformation().getProducts();
        if (products.isEmpty()) {
            noItemInformationText.setVisibility(View.VISIBLE);
            productListFragment.getRootView().setVisibility(View.GONE);
        } else {
            noItemInformationText.setVisibility(View.GONE);
            productListFragment.getRootView().setVisibility(View.VISIBLE);
        }
        List<MissedAuctionProductModel> missedAuctionProductModels = new ArrayList<>();
        // Copies the product fields from the nested product info and price models. Show and
        // presenter fields come from the outer product model.
        for (ProductModel productModel : products) {
            final ProductInfoModel productInfoModel = productModel.getProductInfo();
            PriceModel priceModel = productInfoModel.getPrice();
            MissedAuctionProductModel missedProductModel = new MissedAuctionProductModel();
            missedProductModel.setSizes(productInfoModel.getSizes());
            missedProductModel.setCurrentPrice(priceModel.getCurrent());
            missedProductModel.setName(productInfoModel.getName());
            missedProductModel.setImage(productInfoModel.getImages());
            missedProductModel.setSkuId(productInfoModel.getSku());
            missedProductModel.setProductLink(productInfoModel.getLink());
            missedProductModel.setRequiredCode(productInfoModel.getRequiredCode());
            missedProductModel.setAvailable(productInfoModel.isAvailable());
            missedProductModel.setAuctionCode(productInfoModel.getAuctionCode());
            missedProductModel.setBudgetPay(productInfoModel.getBudgetPay());
            missedProductModel.setPresenterImageUrl(productModel.getPresenterImageUrl());
            missedProductModel.setPresenterName(productModel.getPresenterName());
            missedProductModel.setShowHour(productModel.getShowHour());
            missedProductModel.setShowName(productModel.getShowName());
            missedAuctionProductModels.add(missedProductModel);
        }
        MissedAuctionProductListModel missedAuctionProductListModel = new MissedAuctionProductListModel();
        missedAuctionProductListModel.setProducts(missedAuctionProductModels);
        productListFragment.setProductList(missedAuctionProductListModel);

    }

    @Override
    protected void bindEvents() {
        // The text and the blue layout open the same popup, so tapping either works.
        missedAuctionDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutAuctionDropdown != null && listPopupWindow != null) {
                    listPopupWindow.show();
                }
            }
        });
        layoutBlueDropdownMissedAuction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (layoutAuctionDropdown != null && listPopupWindow != null) {
                    listPopupWindow.show();
                }
            }
        });
    }

    /**
     * Adds one unit of the product's SKU, passing its auction code and budget-pay status and
     * count. The progress dialog shown here stays up until the cart request or the error dialog
     * follows.
     */
    @Override
    public void onAddToBagClicked(MissedAuctionProductListFragment missedAuctionProductListFragment, final MissedAuctionProductModel product) {
        getBaseActivity().showProgressDialog();
        ((MainActivity) getActivity()).startAddToCartRequest(product.getSkuId(), 1, product.getAuctionCode(), "tjc",
                product.getBudgetPay().isStatus(), product.getBudgetPay().getCount(), new AddToCartResponseListener() {
            @Override
            public void onAddToCartResponseReceived(AddToCartResponseModel addToCartResponseModel) {
                // refresh the cart without reloading the program guide
                startCartRequest(true);
            }

            @Override
            public void onAddToCartFailed() {
                getBaseActivity().showServerErrorDialog(MissedAuctionPageFragments.this);
            }
        });
    }

    /**
     * Row taps are received but lead to no action on this page.
     */
    @Override
    public void onProductClicked(MissedAuctionProductListFragment missedAuctionProductListFragment, MissedAuctionProductModel product) {

    }

    /**
     * With programs present, the label is first set from the saved selection or a default string.
     * The first program is then selected: its label replaces that text and its products are
     * requested.
     */
    private void processProgramGuideResponse() {
        if (programGuideItemModels != null && !programGuideItemModels.isEmpty()) {
            if (!currentSelectedDropDown.isEmpty()) {
                missedAuctionDropdown.setText(currentSelectedDropDown);
            } else {
                missedAuctionDropdown.setText(R.string.missed_auction_title_dropdown);
            }
            setProgramGuideList(programGuideItemModels);
            currentSelectedDropDown = programGuideItemModels.get(0).getStartToEndHour() + ", " +
                    programGuideItemModels.get(0).getTitle();
            missedAuctionDropdown.setText(currentSelectedDropDown);
            startRequestProductList(programGuideItemModels.get(0).getDate(),
                    programGuideItemModels.get(0).getStartToEndHour());
            // The adapter is non-null here because setProgramGuideList has just built it for this
            // non-empty list.
            mDropdownListAdapter.setSelection(0);
        } else {
            // A null or empty guide hides the dropdown and shows the no-program message in place
            // of the list.
            getBaseActivity().dismissProgressDialog();
            missedAuctionDropdown.setVisibility(View.GONE);
            noItemInformationText.setVisibility(View.VISIBLE);
            noItemInformationText.setText(R.string.missed_auction_no_program);
            layoutAuctionDropdown.setVisibility(View.GONE);
        }
    }

    /**
     * Public entry point, also used after a cart refresh. The call is stored under "programGuide"
     * before it is enqueued.
     */
    public void startRequestProgramGuide() {
        noItemInformationText.setVisibility(View.GONE);
        if (NetworkManager.isInternetAvailable(getActivity())) {
            Call<ProgramGuideResponseModel> programGuideCall = RESTClientAPI.getHTTPSClient().create(LiveTVAPI.class)
                    .getProgramGuide();
            getBaseActivity().getCurrentRunningRequest().put("programGuide", programGuideCall);
            getBaseActivity().showProgressDialog();
            programGuideCall.enqueue(new CommonCallback<ProgramGuideResponseModel>(this, "programGuide", getBaseActivity()) {
                @Override
                public void onSuccess(Call<ProgramGuideResponseModel> call, Response<ProgramGuideResponseModel> response) {
                    if (response.code() == Constants.STATUS_CODE_SUCCESS) {
                        programGuideResponseModel = response.body();

                        // An error in the body hides the dropdown row. handleError then dismisses
                        // the progress dialog and reports the error.
                        if (programGuideResponseModel.getError() != null) {
                            missedAuctionDropdown.setVisibility(View.GONE);
                            layoutAuctionDropdown.setVisibility(View.GONE);
                            handleError(programGuideResponseModel.getError());
                        } else {
                            // The row is shown before processing, and processing hides it again if
                            // the guide is empty.
                            layoutAuctionDropdown.setVisibility(View.VISIBLE);
                            programGuideItemModels = programGuideResponseModel.getProgramGuide();
                            processProgramGuideResponse();
                        }

                    } else {
                        getBaseActivity().showServerErrorDialog(MissedAuctionPageFragments.this);
                    }
                }

                @Override
                public void onFailure(Call<ProgramGuideResponseModel> call, Throwable t) {
                    // Runs CommonCallback's own failure handling first, then hides the dropdown,
                    // since there are no programs to choose from.
                    super.onFailure(call, t);
                    missedAuctionDropdown.setVisibility(View.GONE);
                    layoutAuctionDropdown.setVisibility(View.GONE);
                }
            });
        } else {
            getBaseActivity().showNoInternetConnectionDialog();
            getBaseActivity().dismissProgressDialog();
        }
    }

    /**
     * Dismisses the progress dialog, then shows a message. Code M1005 gets the generic server
     * error dialog; every other code shows the server's own message.
     */
    private void handleError(ErrorModel error) {
        getBaseActivity().dismissProgressDialog();
        if (error.getCode().equalsIgnoreCase("M1005")) {
            getBaseActivity().showServerErrorDialog(MissedAuctionPageFragments.this);
        } else {
            getBaseActivity().showServerErrorDialog(MissedAuctionPageFragments.this, error.getMessage());
        }
    }

    /**
     * Does nothing when the fragment has no base activity. With isAddToBag false, a successful
     * cart load is followed by a guide reload. A failed cart load reloads the guide whatever the
     * flag.
     */
    public void startCartRequest(final boolean isAddToBag) {
        if (getBaseActivity() != null) {
            getBaseActivity().showProgressDialog();
            ((MainActivity) getActivity()).startRequestShoppingCart(new CartResponseListener() {
                @Override
                public void onGetCartResponseReceived(CartResponseModel cartResponseModel) {
                    if (!isAddToBag) {
                        startRequestProgramGuide();
                    }
                }

                @Override
                public void onGetCartFailed() {
                    startRequestProgramGuide();
                }
            });
        }
    }

    @Override
    public void onDetach() {
        // The flag is set before the superclass detaches the fragment.
        isDetach = true;
        super.onDetach();
    }

}
