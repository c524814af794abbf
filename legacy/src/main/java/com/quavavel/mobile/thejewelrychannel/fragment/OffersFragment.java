/*
 * Shows offer banners and routes banner taps. A caller clears the container with removeOldViews,
 * then adds banners with setData (one full-width banner per call) or setDataForHorizontalBanner
 * (fills one slot of a cached two-slot view). Each of these calls stores the passed list in
 * offersItemModels, which goToProductListPage later scans to match a tapped link. A tap on a
 * watch-TV offer switches to the first bottom tab. Any other tap with a non-empty link pushes a
 * product list page onto the dashboard fragment found in onViewCreate.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quarinix.mobile.ecommercereferenceapp.common.NavigationFragment;
import com.quarinix.mobile.ecommercereferenceapp.util.Preferences;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.activity.MainActivity;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.model.response.OffersItemModel;
import com.quavavel.mobile.thejewelrychannel.util.Constants;

import java.net.URLDecoder;
import java.util.ArrayList;

public class OffersFragment extends BaseFragment{

    private LinearLayout parentLayout;
    /**
     * Found by the "HomeTab" tag in onViewCreate; goToProductListPage pushes the product list page
     * onto it.
     */
    private DashboardHomeFragment parentFragment;
    /**
     * Replaced on every setData or setDataForHorizontalBanner call, so link matching searches only
     * the list passed last, not every list shown.
     */
    private ArrayList<OffersItemModel> offersItemModels;
    private Typeface fontOpensSansSemibold, fontOpensSansRegular;
    private TextView logoutMessage;
    /**
     * Inflated once and reused across setDataForHorizontalBanner calls, so both slots are filled
     * in the same view.
     */
    View twoBannerView = null;

    public static final String FPCSEARCH_TEXT = "fpcsearch";
    public static final String FPCPLP_TEXT = "fpcplp";

    public static final String  LOOKBOOK_TEXT = "lookbook";

    public static final int NAME_INDEX = 1;
    public static final int LINK_INDEX = 0;

    @Override
    protected int getLayout() {
        return R.layout.fragment_offers;
    }

    @Override
    protected void initializeUI(View view) {
        setTitle(getResources().getString(R.string.offers));
        logoutMessage = (TextView) view.findViewById(R.id.logoutMessage);
        // The flag is one-shot: it is reset right away, so the message shows only on this
        // creation. Both branches pass the flag's value to showLogoutMessage.
        boolean isUserLogout = Preferences.getPreferences().getBoolean("isUserLogout", false);
        if (isUserLogout) {
            Preferences.getPreferenceEditor().putBoolean("isUserLogout", false).apply();
            showLogoutMessage(isUserLogout);
        }
        else
            showLogoutMessage(isUserLogout);
    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected void onViewCreate(View view) {
        super.onViewCreate(view);
        // Looked up through the activity's fragment manager rather than getParentFragment.
        parentFragment = (DashboardHomeFragment)getActivity().getSupportFragmentManager().findFragmentByTag("HomeTab");
        parentLayout = (LinearLayout) view.findViewById(R.id.layoutBanner);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Clears the banners before a new set is added; when the container is already empty, the call
     * is skipped.
     */
    public void removeOldViews(){
        if (parentLayout != null && parentLayout.getChildCount() > 0){
            parentLayout.removeAllViews();
        }
    }

    /**
     * Inflates one full-width banner for the item at offerIndex and appends it below any banners
     * already in parentLayout. Nothing is added for a null or empty list, and offerIndex must be a
     * valid position in the list.
     */
    public void setData(final int offerIndex, ArrayList<OffersItemModel> offersItemModels){
        this.offersItemModels = offersItemModels;

        if (offersItemModels != null && offersItemModels.size() > 0) {
            LayoutInflater inflater = (LayoutInflater) getActivity()
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.layout_banners, null);
            LinearLayout bannerLayout = (LinearLayout)view.findViewById(R.id.layoutBannersContainer);
            if (bannerLayout != null) {
                // The banner is inflated without a parent, so width and height are set here
                // explicitly: full width and content height.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                bannerLayout.setLayoutParams(params);
            }

            final ImageView imgOfferBanner = (ImageView)view.findViewById(R.id.imgOfferBanner);
            final TextView textOfferAmount = (TextView) view.findViewById(R.id.bannerTxtTop);
            final TextView textOfferDescription = (TextView) view.findViewById(R.id.bannerTxtBottom);

            fontOpensSansSemibold = Typeface.createFromAsset(getActivity().getAssets(),
                    "fonts/OpenSans-Semibold.ttf");

            fontOpensSansRegular = Typeface.createFromAsset(getActivity().getAssets(),
                    "fonts/OpenSans-Regular.ttf");

            textOfferAmount.setTypeface(fontOpensSansSemibold);
            textOfferDescription.setTypeface(fontOpensSansSemibold);

            // Tablets get larger fixed sizes in sp; other devices keep the sizes from the layout.
            if(isTablet()) {
                textOfferAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                textOfferDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }

            textOfferAmount.setText(offersItemModels.get(offerIndex).getOffersName());
            textOfferDescription.setText(offersItemModels.get(offerIndex).getOffersDescription());

            // Captured for the click handler, so a tap uses this item even after offersItemModels
            // is replaced by a later call.
            final OffersItemModel offer = offersItemModels.get(offerIndex);

            bannerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleInterceptUrl(offer.getLink(), offer.getType());
                }
            });

            // On a load failure the placeholder drawable is set as the background. Both callbacks
            // return false, so Glide still does its own handling and sets the image on success.
            Glide.with(getActivity()).load(offersItemModels.get(offerIndex).getOffersImageUrl())
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            imgOfferBanner.setBackgroundResource(R.drawable.noimage);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            imgOfferBanner.setVisibility(View.VISIBLE);
                            return false;
                        }
                    }).into(imgOfferBanner);

            parentLayout.addView(view);
        }
    }

    /**
     * Fills one slot of the shared two-slot view. Index 1 fills the first slot; any other index
     * fills the second. Only the second branch clears parentLayout and attaches the view. For
     * example, calls with 1 and then 2 show both slots, while a call with 1 alone leaves the view
     * unattached.
     */
    public void setDataForHorizontalBanner(final int offerIndex, ArrayList<OffersItemModel> offersItemModels){
        this.offersItemModels = offersItemModels;
        if (offersItemModels != null && offersItemModels.size() > 0) {
            LayoutInflater inflater = (LayoutInflater) getActivity()
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            // The view is inflated only on first use, so the slot filled by an earlier call keeps
            // its content.
            if(twoBannerView == null)
                twoBannerView = inflater.inflate(R.layout.layout_banners_two, null);
            final ImageView imgOfferBanner = (ImageView) twoBannerView.findViewById(R.id.imgOfferBannerOne);
            final TextView textOfferAmount = (TextView) twoBannerView.findViewById(R.id.bannerTxtTopOne);
            final TextView textOfferDescription = (TextView) twoBannerView.findViewById(R.id.bannerTxtBottomOne);

            LinearLayout linearLayout = (LinearLayout) twoBannerView.findViewById(R.id.linlaySecondImageBanner);
            final ImageView imgSecondBanner = (ImageView) twoBannerView.findViewById(R.id.imgOfferBannerTwo);
            final TextView textSecondBannerAmount = (TextView) twoBannerView.findViewById(R.id.bannerTxtTopTwo);
            final TextView textSecondBannerDescription = (TextView) twoBannerView.findViewById(R.id.bannerTxtBottomTwo);

            LinearLayout linearLayoutThird = (LinearLayout) twoBannerView.findViewById(R.id.linlayThirdImageBanner);

            fontOpensSansSemibold = Typeface.createFromAsset(getActivity().getAssets(),
                    "fonts/OpenSans-Semibold.ttf");

            fontOpensSansRegular = Typeface.createFromAsset(getActivity().getAssets(),
                    "fonts/OpenSans-Regular.ttf");

            textOfferAmount.setTypeface(fontOpensSansSemibold);
            textOfferDescription.setTypeface(fontOpensSansSemibold);
            textSecondBannerAmount.setTypeface(fontOpensSansSemibold);
            textSecondBannerDescription.setTypeface(fontOpensSansSemibold);

            // Only index 1 goes to the first slot; every other index, including 0, goes to the
            // second.
            if(offerIndex == 1) {
                textOfferAmount.setText(offersItemModels.get(offerIndex).getOffersName());
                textOfferDescription.setText(offersItemModels.get(offerIndex).getOffersDescription());

                final OffersItemModel offer = offersItemModels.get(offerIndex);

                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleInterceptUrl(offer.getLink(), offer.getType());
                    }
                });

                Glide.with(getActivity()).load(offersItemModels.get(offerIndex).getOffersImageUrl())
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                imgOfferBanner.setBackgroundResource(R.drawable.noimage);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                imgOfferBanner.setVisibility(View.VISIBLE);
                                return false;
                            }
                        }).into(imgOfferBanner);

            } else {
                textSecondBannerAmount.setText(offersItemModels.get(offerIndex).getOffersName());
                textSecondBannerDescription.setText(offersItemModels.get(offerIndex).getOffersDescription());

                final OffersItemModel offer = offersItemModels.get(offerIndex);

                linearLayoutThird.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleInterceptUrl(offer.getLink(), offer.getType());
                    }
                });

                Glide.with(getActivity()).load(offersItemModels.get(offerIndex).getOffersImageUrl())
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                imgSecondBanner.setBackgroundResource(R.drawable.noimage);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                imgSecondBanner.setVisibility(View.VISIBLE);
                                return false;
                            }
                        }).into(imgSecondBanner);

                // A view can have only one parent, and addView throws IllegalStateException
                // otherwise. So the view is detached from any earlier container before it is added
                // again.
                parentLayout.removeAllViews();
                if (twoBannerView.getParent() != null) {
                    ((ViewGroup) twoBannerView.getParent()).removeView(twoBannerView);
                }
                parentLayout.addView(twoBannerView);
            }
        }
    }

    /**
     * Routing runs on the UI thread and only while an activity is attached. A type equal to or
     * containing the watch-TV tag switches to tab 0. Otherwise, a non-empty link goes to the
     * product list lookup.
     */
    private void handleInterceptUrl(final String url, final String type) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                if(type.equalsIgnoreCase(Constants.WATCH_TV_TAG) || type.contains(Constants.WATCH_TV_TAG)){
                    navigateBottom(0);
                } else {
                    if (!TextUtils.isEmpty(url)) {
                        goToProductListPage(url);
                    }
                }
                }
            });
        }
    }


    /**
     * Selects the tab at index. If that tab is already current, its navigation fragment is popped
     * back to its root when the child back stack has entries. The host activity must be
     * MainActivity.
     */
    public void navigateBottom(final int index) {
            FragmentTabHost mTabHost = ((MainActivity) getActivity()).mTabHost;
            String currentFragmentTag = mTabHost.getCurrentTabTag();

            if (mTabHost.getCurrentTab() != index) {
                mTabHost.setCurrentTab(index);
            } else {
                NavigationFragment currentNaviFragment = (NavigationFragment)
                        getActivity().getSupportFragmentManager().findFragmentByTag(currentFragmentTag);
                if (currentNaviFragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
                    // Back to the root fragment of tab bar
                    ((MainActivity) getActivity()).clearAllFragmentStack(currentFragmentTag);
                }
            }
    }

    /**
     * Normalises and decodes the tapped link, then pushes a product list page for the first offer
     * whose link matches it. If decoding throws, linkDecode keeps the value from the last step
     * that succeeded.
     */
    private void goToProductListPage(String links) {

        // Keeps the last successfully processed form of the link
        String linkDecode = links;

        try {
            // A percent sign not followed by two hex digits becomes %25 so the decoder does not
            // reject it. For example, "50%off" becomes "50%25off" and decodes back to "50%off".
            linkDecode = links.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            // Plus signs become %2B so decoding keeps them as '+' instead of turning them into
            // spaces.
            linkDecode = linkDecode.replaceAll("\\+", "%2B");
            linkDecode = URLDecoder.decode(linkDecode, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(offersItemModels != null && offersItemModels.size() > 0) {
            for (int i = 0; offersItemModels.size() > i; i++) {

                // An offer matches when either link contains the other, or when
                // compareProductLink's name check passes. The break makes the first match in list
                // order win.
                if(offersItemModels.get(i).getLink() != null && linkDecode != null && (offersItemModels.get(i).getLink().contains(linkDecode) || linkDecode.contains(offersItemModels.get(i).getLink())
                        || compareProductLink(linkDecode, offersItemModels.get(i)))){

                    ProductListPageFragment productListPageFragment = new ProductListPageFragment();
                    Bundle bundle = new Bundle();

                    // The offer's stored link is passed on, not the decoded one.
                    bundle.putString("ProductListPageData", offersItemModels.get(i).getLink());
                    bundle.putString("ProductListPageDataTitle", "");
                    // The type defaults to search; only an offer type equal to fpcplp, ignoring
                    // case, replaces it.
                    bundle.putString("ProductListPageDataType", FPCSEARCH_TEXT);

                    if (offersItemModels.get(i).getType() != null && offersItemModels.get(i).getType().equalsIgnoreCase(FPCPLP_TEXT)) {
                        bundle.putString("ProductListPageDataType", offersItemModels.get(i).getType());
                    }

                    productListPageFragment.setArguments(bundle);
                    // The titles are set on the same instance after the push.
                    parentFragment.pushFragment(productListPageFragment, "ProductListFragment", true);
                    productListPageFragment.setTitle(offersItemModels.get(i).getOffersName().toUpperCase());
                    productListPageFragment.setTitleHeader(offersItemModels.get(i).getOffersName());
                    break;
                }
            }
        }
    }

    @Override
    protected boolean isShowCartButton() {
        return true;
    }

    @Override
    protected boolean isShowSearchButton() {
        return true;
    }

    /**
     * Does nothing until initializeUI has found the message view.
     */
    public void showLogoutMessage(boolean showMessage){
        int visibility = View.GONE;
        if(showMessage){
            visibility = View.VISIBLE;
        }
        if(logoutMessage != null){
            logoutMessage.setVisibility(visibility);
        }
    }

    private boolean compareProductLink(String linkDecode, OffersItemModel offer) {
        if(linkDecode.contains("&") && offer.getLink().contains("&")) {
            String splittedLink[] = linkDecode.split("@name=");
            String linkString[] = linkDecode.split("\\&");
            String offerLink[] = offer.getLink().split("\\&");

            if(linkString[0].equalsIgnoreCase(offerLink[0])) {
                if(splittedLink.length > 1) {
                    linkDecode = splittedLink[1].replace("\ufffd0","% ");
                    if(offer.getOffersName().equalsIgnoreCase(linkDecode))
                        return true;
                }
            }
        }
        return false;
    }
}
