/*
 * Builds a notification settings screen of switch toggles whose layout comes from getLayout and
 * whose setup is split between initializeUI and bindEvents. initializeUI looks up every toggle,
 * tooltip and container from the inflated view into public fields, then hides a group of auction
 * and price-drop rows. bindEvents, which needs those fields already set, attaches change
 * listeners; only the single-notification toggle's listener has a body, forwarding the change and
 * updating a status label. Callers read the public fields directly and can restyle every switch or
 * swap between single and multiple modes through the remaining public methods, all of which also
 * depend on initializeUI having run.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.ManageNotificationFragmentListener;

public class ManageNotificationBasicFragment extends BaseFragment {

    /**
     * Optional callback; while null, changes of the single-notification switch still update the
     * status label but are not forwarded anywhere.
     */
    ManageNotificationFragmentListener manageNotificationFragmentListener;
    /**
     * Public so a host can read or set switch states directly; each field is null until
     * initializeUI fills it.
     */
    public SwitchCompat allPromotionToggle;
    public SwitchCompat specialPromotionToggle;
    public SwitchCompat catalogPromotionToggle;
    public SwitchCompat risingAuctionPromotionToogle;
    public SwitchCompat tvPromotionToogle;
    public SwitchCompat risingAuctionWinnerToogle;
    public SwitchCompat wonAuctionExpiringToogle;
    public SwitchCompat risingAuctionEndingToogle;
    public SwitchCompat priceDropToogle;
    public SwitchCompat informWhenAvailableToggle;
    public SwitchCompat abandonedBagToogle;
    public SwitchCompat orderShippedToogle;
    public SwitchCompat singleNotificationToggle;
    public TextView enableStatus;

    /**
     * Alternative containers: setSingleNotification keeps exactly one of these two visible and the
     * other GONE.
     */
    public LinearLayout multipleNotificationContainerLinearLayout;
    public LinearLayout singleNotificationContainerLinearLayout;

    /**
     * These five containers are set to GONE during setup by hideRANotificationToggle.
     */
    public LinearLayout raisingAuctionPromotionContainer;
    public LinearLayout raisingAuctionWinnerTransactionContainer;
    public LinearLayout wonAuctionContainer;
    public LinearLayout raisingAuctionEndingContainer;
    public LinearLayout pricaeDropContainer;
    /**
     * Of these tooltips, only transactionTitleTooltip is hidden by hideRANotificationToggle; the
     * others keep the visibility the layout gives them.
     */
    public ImageView   transactionTitleTooltip;
    public ImageView wonAuctionTooltip;
    public ImageView raisingAuctionEndingTooltip;
    public ImageView priceDropTooltip;

    @Override
    protected void initializeUI(View view) {
        // Each cast assumes the layout declares that id with a matching widget type; a missing id
        // leaves the field null, and a different widget type throws ClassCastException here.
        specialPromotionToggle = (SwitchCompat) view.findViewById(R.id.special_promotions_enable_toggle);
        allPromotionToggle = (SwitchCompat) view.findViewById(R.id.all_promotions_enable_toggle);
        catalogPromotionToggle =  (SwitchCompat) view.findViewById(R.id.catalog_promotions_enable_toggle);
        risingAuctionPromotionToogle = (SwitchCompat) view.findViewById(R.id.rising_auction_promotions_enable_toggle);
        tvPromotionToogle = (SwitchCompat) view.findViewById(R.id.tv_promotions_enable_toggle);
        risingAuctionWinnerToogle = (SwitchCompat) view.findViewById(R.id.rising_winner_enable_toggle);
        wonAuctionExpiringToogle = (SwitchCompat) view.findViewById(R.id.won_auction_toggle);
        risingAuctionEndingToogle = (SwitchCompat) view.findViewById(R.id.rising_auction_ending_toggle);
        priceDropToogle = (SwitchCompat) view.findViewById(R.id.price_drop_toggle);
        informWhenAvailableToggle = (SwitchCompat) view.findViewById(R.id.inform_when_available_toggle);
        abandonedBagToogle = (SwitchCompat) view.findViewById(R.id.abandoned_bag_toggle);
        orderShippedToogle = (SwitchCompat) view.findViewById(R.id.order_shipped_toggle);
        singleNotificationToggle = (SwitchCompat) view.findViewById(R.id.single_notification_toggle);
        transactionTitleTooltip =  (ImageView)view.findViewById(R.id.transaction_title_tooltip);
        wonAuctionTooltip = (ImageView)view.findViewById(R.id.won_auction_tooltip);
        raisingAuctionEndingTooltip = (ImageView)view.findViewById(R.id.rising_auction_ending_tooltip);
        priceDropTooltip = (ImageView)view.findViewById(R.id.price_drop_tooltip);
        enableStatus = (TextView) view.findViewById(R.id.single_notification_enable_status);

        multipleNotificationContainerLinearLayout = (LinearLayout) view.findViewById(R.id.multiple_notification);
        singleNotificationContainerLinearLayout = (LinearLayout) view.findViewById(R.id.single_notification_container);

        raisingAuctionPromotionContainer = (LinearLayout) view.findViewById(R.id.raising_auction_promotions_container);
        raisingAuctionWinnerTransactionContainer = (LinearLayout) view.findViewById(R.id.rising_auction_winner_transaction_container);
        wonAuctionContainer = (LinearLayout) view.findViewById(R.id.won_auction_container);
        raisingAuctionEndingContainer = (LinearLayout) view.findViewById(R.id.rising_auction_ending_container);
        pricaeDropContainer = (LinearLayout) view.findViewById(R.id.price_drop_container);

        // Runs last because it dereferences the container fields and the tooltip looked up just
        // above; calling it earlier would hit null fields.
        hideRANotificationToggle();
    }


    @Override
    protected void bindEvents() {
        // Every toggle used here must already be assigned by initializeUI, otherwise
        // setOnCheckedChangeListener throws NullPointerException; these listeners have empty
        // bodies, so toggling them changes only the switch's own state.
        specialPromotionToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            }
        });
        allPromotionToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            }
        });
        catalogPromotionToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            }
        });
        risingAuctionPromotionToogle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            }
        });
        tvPromotionToogle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            }
        });
        risingAuctionWinnerToogle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            }
        });
        wonAuctionExpiringToogle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            }
        });
        risingAuctionEndingToogle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            }
        });
        priceDropToogle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            }
        });
        orderShippedToogle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            }
        });
        // CompoundButton calls this whenever the checked state changes, both on user taps and on
        // setChecked calls that change the value.
        singleNotificationToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The listener gets the fragment, the new state and the switch itself; the label
                // below is updated either way, so the status text stays in step even without a
                // listener.
                if(manageNotificationFragmentListener!=null){
                    manageNotificationFragmentListener.onToggleChanged(ManageNotificationBasicFragment.this, isChecked, singleNotificationToggle);
                }
                // Checked shows the enable string and enables the label; unchecked shows the
                // disable string and disables it, so the label's enabled flag always equals
                // isChecked.
                enableStatus.setText(isChecked? R.string.manage_notification_settings_enable : R.string.manage_notification_settings_disable);
                enableStatus.setEnabled(isChecked);
            }
        });
    }

    /**
     * The single-toggle callback reads this field at each change, so a listener set or replaced
     * after bindEvents still receives later changes; passing null stops forwarding.
     */
    public void setManageNotificationFragmentListener(ManageNotificationFragmentListener manageNotificationFragmentListener) {
        this.manageNotificationFragmentListener = manageNotificationFragmentListener;
    }

    @Override
    protected int getLayout() {
        // Layout the base fragment inflates; it must contain every id looked up in initializeUI.
        return R.layout.fragment_manage_notification_basic;
    }


    /**
     * Applies one drawable resource id to the track of all thirteen switches, including those
     * inside containers hidden by hideRANotificationToggle; fails with NullPointerException if
     * called before initializeUI.
     */
    public void changeToggleTrackDrawable(int trackDrawable){
        specialPromotionToggle.setTrackResource(trackDrawable);
        allPromotionToggle.setTrackResource(trackDrawable);
        catalogPromotionToggle.setTrackResource(trackDrawable);
        risingAuctionPromotionToogle.setTrackResource(trackDrawable);
        tvPromotionToogle.setTrackResource(trackDrawable);
        risingAuctionWinnerToogle.setTrackResource(trackDrawable);
        wonAuctionExpiringToogle.setTrackResource(trackDrawable);
        risingAuctionEndingToogle.setTrackResource(trackDrawable);
        priceDropToogle.setTrackResource(trackDrawable);
        orderShippedToogle.setTrackResource(trackDrawable);
        singleNotificationToggle.setTrackResource(trackDrawable);
        abandonedBagToogle.setTrackResource(trackDrawable);
        informWhenAvailableToggle.setTrackResource(trackDrawable);
    }
    /**
     * Same thirteen switches as changeToggleTrackDrawable, setting the thumb instead of the track.
     */
    public void changeToggleThumbDrawable(int thumbDrawable){
        specialPromotionToggle.setThumbResource(thumbDrawable);
        allPromotionToggle.setThumbResource(thumbDrawable);
        catalogPromotionToggle.setThumbResource(thumbDrawable);
        risingAuctionPromotionToogle.setThumbResource(thumbDrawable);
        tvPromotionToogle.setThumbResource(thumbDrawable);
        risingAuctionWinnerToogle.setThumbResource(thumbDrawable);
        wonAuctionExpiringToogle.setThumbResource(thumbDrawable);
        risingAuctionEndingToogle.setThumbResource(thumbDrawable);
        priceDropToogle.setThumbResource(thumbDrawable);
        orderShippedToogle.setThumbResource(thumbDrawable);
        singleNotificationToggle.setThumbResource(thumbDrawable);
        abandonedBagToogle.setThumbResource(thumbDrawable);
        informWhenAvailableToggle.setThumbResource(thumbDrawable);
    }

    /**
     * true shows the single container and sets the multiple one to GONE; false does the reverse.
     * GONE, unlike INVISIBLE, also frees the space in the layout.
     */
    public void setSingleNotification(boolean isSingleNotification){
        if(isSingleNotification){
            singleNotificationContainerLinearLayout.setVisibility(View.VISIBLE);
            multipleNotificationContainerLinearLayout.setVisibility(View.GONE);
        }else{
            singleNotificationContainerLinearLayout.setVisibility(View.GONE);
            multipleNotificationContainerLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the five auction and price-drop containers and the transaction title tooltip to GONE;
     * calling it again has no further effect, and nothing in this class makes them visible again.
     */
    public void hideRANotificationToggle(){
        raisingAuctionPromotionContainer.setVisibility(View.GONE);
        raisingAuctionWinnerTransactionContainer.setVisibility(View.GONE);
        wonAuctionContainer.setVisibility(View.GONE);
        raisingAuctionEndingContainer.setVisibility(View.GONE);
        pricaeDropContainer.setVisibility(View.GONE);
        transactionTitleTooltip.setVisibility(View.GONE);
    }



}
