/*
 * Shows offers as rows in a RecyclerView and opens a product list when an offer is chosen.
 * initializeUI keeps the first root view and looks up the views and the activity's fragment
 * manager. setData then groups the offer list four at a time into PopularParentItemModel rows and
 * hands them to a PopularGridParentAdapter, with this fragment as its callback. Choosing an item
 * builds a ProductListPageFragment from the item's link and type and pushes it through the
 * fragment tagged HomeTab. The page's title is then set from the offer whose link matches, using
 * the list kept by setData.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.model.response.OffersItemModel;
import com.quavavel.mobile.thejewelrychannel.model.response.PopularModel;
import com.quavavel.mobile.thejewelrychannel.model.response.PopularParentItemModel;
import com.quavavel.mobile.thejewelrychannel.uiadapter.PopularGridAdapter;
import com.quavavel.mobile.thejewelrychannel.uiadapter.PopularGridParentAdapter;

import java.util.ArrayList;

public class PopularFragment extends BaseFragment
        implements PopularGridAdapter.ItemClickListener,PopularGridParentAdapter.Callback {
    private RecyclerView popularGridView;
    private PopularGridAdapter gridAdapter;
    private LinearLayout layoutPopularContainer;
    private TextView txtLookbookTitle;
    private DashboardHomeFragment parentFragment;
    private FragmentManager fragmentManager;
    private Typeface fontOpensSansBold;
    private Typeface fontOpensSansRegular;
    /**
     * Set only from the first view passed to initializeUI and kept across later calls, so
     * getRootView keeps returning that first view.
     */
    private View rootView;
    /**
     * The last list passed to setData; both click handlers search it to find a title for the
     * chosen item's link.
     */
    private ArrayList<OffersItemModel> offersItemModels;

    @Override
    protected int getLayout() {
        return R.layout.fragment_popular;
    }

    @Override
    protected void initializeUI(View view) {
        if(rootView == null){
            rootView = view;
        }

        // Needs an attached activity; if no fragment carries the HomeFragment tag,
        // findFragmentByTag returns null and the cast keeps it null.
        fragmentManager = getActivity().getSupportFragmentManager();
        parentFragment = (DashboardHomeFragment) fragmentManager.findFragmentByTag("HomeFragment");

        popularGridView = (RecyclerView) view.findViewById(R.id.popular_gridview);
        layoutPopularContainer = (LinearLayout) view.findViewById(R.id.layoutPopularContainer);

        fontOpensSansBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Bold.ttf");
        fontOpensSansRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Regular.ttf");
    }

    @Override
    protected boolean isShowSearchButton() {
        return false;
    }

    @Override
    protected boolean isShowCartButton() {
        return true;
    }

    public View getRootView() {
        return rootView;
    }

    public void setData(ArrayList<OffersItemModel> models) {
        this.offersItemModels = models;

        // A null or empty list leaves whatever adapter was set before in place; nothing is
        // cleared.
        if (offersItemModels != null && offersItemModels.size() > 0) {
            ArrayList<PopularParentItemModel> parentItemModels = new ArrayList<>();

            // Offers are grouped into rows of up to four items
            for(int i = 0; i < offersItemModels.size();i +=4){
                // With 10 offers, i takes 0, 4 and 8, giving rows of items 0–3, 4–7 and 8–9; the
                // last row has two items because the i+2 and i+3 checks fail.
                ArrayList<PopularModel> modelList = new ArrayList<>();

                // The first slot needs no bounds check because the loop condition already keeps i
                // below the size.
                PopularModel popularModel = new PopularModel();
                popularModel.setImageName(offersItemModels.get(i).getOffersName());
                Log.d("FirstValue",offersItemModels.get(i).getOffersName());
                popularModel.setImageUrl(offersItemModels.get(i).getOffersImageUrl());
                popularModel.setProductsUrl(offersItemModels.get(i).getLink());
                popularModel.setType(offersItemModels.get(i).getType());
                modelList.add(popularModel);

                // Each further slot is filled only if its index exists, so a row holds between one
                // and four items.
                if(i+1 < offersItemModels.size()){
                    PopularModel popularModel1 = new PopularModel();
                    popularModel1.setImageName(offersItemModels.get(i + 1).getOffersName());
                    popularModel1.setImageUrl(offersItemModels.get(i + 1).getOffersImageUrl());
                    popularModel1.setProductsUrl(offersItemModels.get(i + 1).getLink());
                    popularModel1.setType(offersItemModels.get(i + 1).getType());
                    modelList.add(popularModel1);
                }

                if(i+2 < offersItemModels.size()){
                    PopularModel popularModel2 = new PopularModel();
                    popularModel2.setImageName(offersItemModels.get(i + 2).getOffersName());
                    popularModel2.setImageUrl(offersItemModels.get(i + 2).getOffersImageUrl());
                    popularModel2.setProductsUrl(offersItemModels.get(i + 2).getLink());
                    popularModel2.setType(offersItemModels.get(i + 2).getType());
                    modelList.add(popularModel2);
                }

                if(i + 3 < offersItemModels.size()){
                    PopularModel popularModel3 = new PopularModel();
                    popularModel3.setImageName(offersItemModels.get(i + 3).getOffersName());
                    popularModel3.setImageUrl(offersItemModels.get(i + 3).getOffersImageUrl());
                    popularModel3.setProductsUrl(offersItemModels.get(i + 3).getLink());
                    popularModel3.setType(offersItemModels.get(i + 3).getType());
                    modelList.add(popularModel3);
                }

                PopularParentItemModel popularParentItemModel = new PopularParentItemModel();
                // The row header comes from the first offer of the group only; the descriptions of
                // the other offers in the row are not used.
                popularParentItemModel.setHeader(offersItemModels.get(i).getOffersDescription());
                popularParentItemModel.offersItemModelArrayList = modelList;
                parentItemModels.add(popularParentItemModel);
            }


            // A new adapter is built on each call, so onItemSelected receives taps on the items of
            // the latest rows.
            PopularGridParentAdapter popularGridParentAdapter =
                    new PopularGridParentAdapter(getActivity(),parentItemModels,this);

            // popularGridView is found in initializeUI, so setData must run after the view has
            // been created.
            popularGridView.setAdapter(popularGridParentAdapter);
        }
    }

    /**
     * Takes the item by position from gridAdapter, then follows the same navigation and title
     * steps as onItemSelected.
     */
    @Override
    public void onItemClick(View view, int position) {
        PopularModel model = gridAdapter.getItem(position);
        ProductListPageFragment page = new ProductListPageFragment();

        Bundle bundle = new Bundle();
        // The offer's link becomes the list page's data, and the title is passed as an empty
        // string.
        bundle.putString("ProductListPageData", model.getProductsUrl());
        bundle.putString("ProductListPageDataTitle", "");
        // Only a type equal to fpcplp, in any case, is passed through as it is; for example FPCPLP
        // stays FPCPLP, while plp or null is sent as fpcsearch.
        if (model.getType() != null && model.getType().equalsIgnoreCase("fpcplp")) {
            bundle.putString("ProductListPageDataType", model.getType());
        } else {
            bundle.putString("ProductListPageDataType", "fpcsearch");
        }
        page.setArguments(bundle);

        // The push goes through the fragment tagged HomeTab, not through the parentFragment found
        // in initializeUI.
        DashboardHomeFragment homeTab =
                (DashboardHomeFragment) fragmentManager
                        .findFragmentByTag("HomeTab");

        homeTab.pushFragment(page,"ProductListFragment",true);

        // The title is set after the push; if several offers share the link, the last match wins,
        // and if none match, nothing here sets a title.
        if (offersItemModels != null && offersItemModels.size()>0) {
            for (int i =0; offersItemModels.size()>i; i++) {
                if (offersItemModels.get(i).getLink()!=null && model.getProductsUrl()!=null &&
                        offersItemModels.get(i).getLink().equals(model.getProductsUrl())) {
                    page.setTitle(offersItemModels.get(i).getOffersName());
                    page.setTitleHeader(offersItemModels.get(i).getOffersName());
                }
            }
        }
    }

    /**
     * Gets the model straight from the PopularGridParentAdapter callback instead of looking it up
     * by position; the rest matches onItemClick.
     */
    @Override
    public void onItemSelected(PopularModel model) {
        ProductListPageFragment page = new ProductListPageFragment();

        Bundle bundle = new Bundle();
        bundle.putString("ProductListPageData", model.getProductsUrl());
        bundle.putString("ProductListPageDataTitle", "");
        // Same rule as in onItemClick: fpcplp, in any case, passes through, and every other or
        // null type becomes fpcsearch.
        if (model.getType() != null && model.getType().equalsIgnoreCase("fpcplp")) {
            bundle.putString("ProductListPageDataType", model.getType());
        } else {
            bundle.putString("ProductListPageDataType", "fpcsearch");
        }
        page.setArguments(bundle);

        DashboardHomeFragment homeTab =
                (DashboardHomeFragment) fragmentManager
                        .findFragmentByTag("HomeTab");

        homeTab.pushFragment(page,"ProductListFragment",true);

        // Searches the whole list for the item's link; when links repeat, the last matching offer
        // names the page.
        if (offersItemModels != null && offersItemModels.size()>0) {
            for (int i =0; offersItemModels.size()>i; i++) {
                if (offersItemModels.get(i).getLink()!=null && model.getProductsUrl()!=null &&
                        offersItemModels.get(i).getLink().equals(model.getProductsUrl())) {
                    page.setTitle(offersItemModels.get(i).getOffersName());
                    page.setTitleHeader(offersItemModels.get(i).getOffersName());
                }
            }
        }
    }

}
