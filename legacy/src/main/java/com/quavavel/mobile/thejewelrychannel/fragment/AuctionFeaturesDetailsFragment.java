/*
 * Shows auction product features in up to three sections: product details, diamond details and
 * stone details. initializeUI binds the titles and lists, applies a semibold font, gives each list
 * a vertical layout and hides all three sections. setFeaturesListData later sorts a
 * ProductInfoModel's features by category and reveals only the sections that received data. It
 * must run after initializeUI, because it uses the views bound there.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.model.FeatureModel;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.model.response.ProductInfoModel;
import com.quavavel.mobile.thejewelrychannel.uiadapter.AuctionFeaturesDetailsAdapter;
import com.quavavel.mobile.thejewelrychannel.uiadapter.AuctionFeaturesDiamondDetailsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Auction details
 */
public class AuctionFeaturesDetailsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The three section layouts, lists and titles are parallel: the index of each name matches
     * product, diamond and stone in that order.
     */
    private View rootView;
    private TextView txtTitleProductDetails, txtTitleDiamondDetails, txtTitleStoneDetails;
    private LinearLayout layoutAuctionDetail, layoutAuctionDiamondDetail, layoutAuctionStoneDetail;
    private RecyclerView recyclerAuctionDetail, recyclerAuctionDiamondDetail, recyclerStoneDetail;

    @Override
    protected void initializeUI(View view) {

        this.rootView = view;

        txtTitleProductDetails = (TextView) view.findViewById(R.id.txtTitleProductDetails);
        txtTitleDiamondDetails = (TextView) view.findViewById(R.id.txtTitleDiamondDetails);
        txtTitleStoneDetails = (TextView) view.findViewById(R.id.txtTitleStoneDetails);
        // The font is loaded from the app's assets each time the UI is built and shared by all
        // three titles.
        Typeface customFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Semibold.ttf");
        txtTitleProductDetails.setTypeface(customFont);
        txtTitleDiamondDetails.setTypeface(customFont);
        txtTitleStoneDetails.setTypeface(customFont);

        recyclerAuctionDetail = (RecyclerView) view.findViewById(R.id.recyclerAuctionProductDetails);
        recyclerAuctionDiamondDetail = (RecyclerView) view.findViewById(R.id.recyclerAuctionDiamondDetails);

        recyclerAuctionDetail.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        recyclerAuctionDiamondDetail.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));

        recyclerStoneDetail = (RecyclerView) view.findViewById(R.id.recyclerStoneDetail);
        recyclerStoneDetail.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));

        layoutAuctionDetail = (LinearLayout) view.findViewById(R.id.layoutAuctionDetail);
        // All three sections start hidden; only setFeaturesListData makes them visible.
        layoutAuctionDetail.setVisibility(View.GONE);

        layoutAuctionDiamondDetail = (LinearLayout) view.findViewById(R.id.layoutAuctionDiamondDetail);
        layoutAuctionDiamondDetail.setVisibility(View.GONE);

        layoutAuctionStoneDetail = (LinearLayout) view.findViewById(R.id.layoutAuctionStoneDetail);
        layoutAuctionStoneDetail.setVisibility(View.GONE);

    }

    /**
     * Registers no listeners, so onClick runs only if some other code sets this fragment as a
     * view's listener.
     */
    @Override
    protected void bindEvents() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_tv_auction_details;
    }

    @Override
    public void onClick(View view) {
        // Clicks on email_contact do nothing; a click on any other view shows a "Coming soon!"
        // snackbar.
        switch (view.getId()) {

            case R.id.email_contact:
                break;
            default:
                Snackbar.make(getView(), "Coming soon!", Snackbar.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Null or empty features leave all sections hidden. Categories are matched case-insensitively,
     * and a feature in any other category is ignored.
     */
    public void setFeaturesListData(ProductInfoModel productInfoModel) {

        List<FeatureModel> productList = new ArrayList();
        List<FeatureModel> diamondList = new ArrayList();
        List<FeatureModel> stoneList = new ArrayList();

        if (productInfoModel.getFeatures() != null && !productInfoModel.getFeatures().isEmpty()) {

            for (int i = 0; i < productInfoModel.getFeatures().size(); i++) {
                if ("Product Details".equalsIgnoreCase(productInfoModel.getFeatures().get(i).getCategory())) {
                    productList.add(productInfoModel.getFeatures().get(i));
                } else if ("Diamond Details".equalsIgnoreCase(productInfoModel.getFeatures().get(i).getCategory())) {
                    diamondList.add(productInfoModel.getFeatures().get(i));
                } else  if ("Stone Details".equalsIgnoreCase(productInfoModel.getFeatures().get(i).getCategory())) {
                    stoneList.add(productInfoModel.getFeatures().get(i));
                }
            }
        }

        // Only the first product-details feature is used, through its feature items. For features
        // [Product Details A, Stone Details B, Product Details C], only A's items are listed.
        if (productList.size() > 0) {
            layoutAuctionDetail.setVisibility(View.VISIBLE);
            AuctionFeaturesDetailsAdapter auctionFeaturesDetailsAdapter =
                    new AuctionFeaturesDetailsAdapter(getActivity(), productList.get(0).getFeatureItems());
            recyclerAuctionDetail.setAdapter(auctionFeaturesDetailsAdapter);
        }

        // The diamond section also needs the first diamond feature's nested features to be
        // non-null; otherwise it stays hidden.
        if (diamondList.size() > 0 && diamondList.get(0).getFeatures() != null) {
            layoutAuctionDiamondDetail.setVisibility(View.VISIBLE);
            AuctionFeaturesDiamondDetailsAdapter auctionFeaturesDetailsAdapter =
                    new AuctionFeaturesDiamondDetailsAdapter(getActivity(), diamondList.get(0).getFeatures());
            recyclerAuctionDiamondDetail.setAdapter(auctionFeaturesDetailsAdapter);
        }

        // The stone section shows the first stone feature's materials, using the same adapter type
        // as the diamond list.
        if (stoneList.size() > 0) {
            layoutAuctionStoneDetail.setVisibility(View.VISIBLE);
            AuctionFeaturesDiamondDetailsAdapter auctionFeaturesDetailsAdapter =
                    new AuctionFeaturesDiamondDetailsAdapter(getActivity(), stoneList.get(0).getMaterials());
            recyclerStoneDetail.setAdapter(auctionFeaturesDetailsAdapter);
        }
    }
}
