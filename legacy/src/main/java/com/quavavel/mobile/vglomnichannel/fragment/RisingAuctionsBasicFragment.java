/*
 * Hosts the rising-auction button panel. It looks up eight text buttons and three containers,
 * sends each button tap to one optional listener along with the fragment itself, and styles the
 * pay-now button from an item count. initializeUI must run before bindEvents, because bindEvents
 * attaches handlers to the views and animations that initializeUI stores. A non-zero count in
 * setTotalProduct sets payNowBlinking and starts a fade-out on the pay-now button, and the
 * animation end handlers then alternate fade-in and fade-out while that flag stays true.
 * setCustomLayout swaps the container's content and repeats both setup steps against the new
 * views.
 */
package com.quavavel.mobile.vglomnichannel.fragment;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quavavel.mobile.vglomnichannel.R;
import com.quavavel.mobile.vglomnichannel.listener.RisingAuctionBasicFragmentListener;

public class RisingAuctionsBasicFragment extends BaseFragment {

    /**
     * The only receiver of button taps. It may be null, and then every click handler does nothing.
     */
    private RisingAuctionBasicFragmentListener risingAuctionBasicFragmentListener;
    private TextView watchListButton;
    private TextView bidHistoryButton;
    private TextView autoPayButton;
    private TextView personalFavoriteButton;
    private TextView payNowButton;
    private TextView premiumAuctionButton;
    private TextView featuredAuctionButton;
    private TextView shopAllOnlineButton;
    /**
     * The public containers and animations are reassigned on each initializeUI call, so outside
     * references to them go stale after setCustomLayout.
     */
    public LinearLayout containerLayout;
    public LinearLayout payNowButtonContainer;
    public LinearLayout additionalButtonContainer;
    public Animation fadeOut;
    public Animation fadeIn;
    /**
     * True while a count is shown. Both animation end handlers check it before starting the next
     * half of the blink.
     */
    private boolean payNowBlinking;

    @Override
    protected void initializeUI(View view) {
        // Lookups go through the view passed in, which setCustomLayout gives as the root of the
        // whole hierarchy. If a button id is missing there, its field is null and bindEvents
        // throws NullPointerException.
        containerLayout = view.findViewById(R.id.raising_auction_container);
        watchListButton = view.findViewById(R.id.watch_list_button);
        bidHistoryButton = view.findViewById(R.id.bid_history_button);
        autoPayButton = view.findViewById(R.id.auto_pay_button);
        personalFavoriteButton = view.findViewById(R.id.personal_favorite_button);
        payNowButton = view.findViewById(R.id.pay_now_button);
        payNowButtonContainer = view.findViewById(R.id.pay_now_button_container);
        additionalButtonContainer = view.findViewById(R.id.additional_button_container);
        premiumAuctionButton = view.findViewById(R.id.premium_auction_button);
        featuredAuctionButton = view.findViewById(R.id.featured_auction_button);
        shopAllOnlineButton = view.findViewById(R.id.shop_all_online_auctions);
        // Each half of the blink waits 300 ms and then fades over 300 ms, so one full out-and-back
        // cycle takes 1200 ms.
        fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(300);
        fadeOut.setStartOffset(300);

        fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(300);
        fadeIn.setStartOffset(300);
    }

    @Override
    protected void bindEvents() {
        // Each handler reads the listener at tap time rather than at bind time, so a listener set
        // after bindEvents still gets taps. Passing the fragment lets the listener tell which
        // instance was tapped.
        watchListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (risingAuctionBasicFragmentListener != null) {
                    risingAuctionBasicFragmentListener.onWatchListButtonClicked(RisingAuctionsBasicFragment.this);
                }
            }
        });
        bidHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (risingAuctionBasicFragmentListener != null) {
                    risingAuctionBasicFragmentListener.onBidHistoryButtonClicked(RisingAuctionsBasicFragment.this);
                }
            }
        });
        autoPayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (risingAuctionBasicFragmentListener != null) {
                    risingAuctionBasicFragmentListener.oAutoPayButtonClicked(RisingAuctionsBasicFragment.this);
                }
            }
        });
        personalFavoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (risingAuctionBasicFragmentListener != null) {
                    risingAuctionBasicFragmentListener.onPersonalFavoriteButtonClicked(RisingAuctionsBasicFragment.this);
                }
            }
        });
        payNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (risingAuctionBasicFragmentListener != null) {
                    risingAuctionBasicFragmentListener.onPayNowButtonClicked(RisingAuctionsBasicFragment.this);
                }
            }
        });
        premiumAuctionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (risingAuctionBasicFragmentListener != null) {
                    risingAuctionBasicFragmentListener.onPremiumAuctionButtonClicked(RisingAuctionsBasicFragment.this);
                }
            }
        });
        featuredAuctionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (risingAuctionBasicFragmentListener != null) {
                    risingAuctionBasicFragmentListener.onFeaturedAuctionButtonClicked(RisingAuctionsBasicFragment.this);
                }
            }
        });
        shopAllOnlineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (risingAuctionBasicFragmentListener != null) {
                    risingAuctionBasicFragmentListener.onShopAllOnlineButtonClicked(RisingAuctionsBasicFragment.this);
                }
            }
        });
        // The two end handlers start each other, so once started the blink repeats until
        // setTotalProduct is given zero.
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The flag is checked at each end, so clearing it stops the loop even if an
                // animation finishes after it was cleared.
                if (payNowBlinking) {
                    payNowButton.startAnimation(fadeIn);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (payNowBlinking) {
                    payNowButton.startAnimation(fadeOut);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    protected int getLayout() {
        // Supplies the layout resource id through the BaseFragment override.
        return R.layout.fragment_rising_auctions_basic;
    }

    /**
     * Replaces any earlier listener. Passing null turns every button callback into a no-op.
     */
    public void setRisingAuctionBasicFragmentListener(RisingAuctionBasicFragmentListener risingAuctionBasicFragmentListener) {
        this.risingAuctionBasicFragmentListener = risingAuctionBasicFragmentListener;
    }

    /**
     * Any non-zero value, negatives included, switches to the highlighted blinking state. Only
     * exactly zero restores the plain pay-now look.
     */
    public void setTotalProduct(int totalProduct) {
        if (totalProduct != 0) {
            // The count goes in by plain text replacement of every "%d" in the resource string,
            // not by String.format. With 3, a string holding %d shows 3 in its place, and a string
            // without %d is shown unchanged.
            payNowButton.setText(getString(R.string.pay_now_item).replace("%d", String.valueOf(totalProduct)));
            payNowButtonContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.button_selector_pay_selected));
            payNowButton.setTextColor(Color.WHITE);
            payNowBlinking = true;
            // A repeated non-zero call restarts the cycle from fadeOut.
            payNowButton.startAnimation(fadeOut);
        } else {
            // The flag is cleared before clearAnimation, so any end callback that arrives after
            // this point does not start the other animation again.
            payNowBlinking = false;
            payNowButton.clearAnimation();
            payNowButton.setText(getString(R.string.pay_now));
            payNowButtonContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bid_button_border));
            payNowButton.setTextColor(ContextCompat.getColor(getContext(), R.color.button_style_one));
        }
    }

    public void setAdditionalButton(boolean isPremium) {
        // Premium shows the extra auction buttons and hides the pay-now container. Otherwise both
        // containers are hidden.
        if (isPremium) {
            additionalButtonContainer.setVisibility(View.VISIBLE);
            payNowButtonContainer.setVisibility(View.GONE);
        } else {
            additionalButtonContainer.setVisibility(View.GONE);
            payNowButtonContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Compares the argument case-insensitively against four string resources and highlights only
     * the matching button, with the auction-won text highlighting autoPayButton. Other buttons are
     * not reset, so earlier highlights stay. A string matching none changes nothing, and a null
     * argument throws NullPointerException.
     */
    public void setActiveButton(String activeButton) {
        if (activeButton.equalsIgnoreCase(getString(R.string.rising_auction_bid_history))) {
            bidHistoryButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.auction_management_button_active));
            bidHistoryButton.setTextColor(Color.BLACK);
        } else if (activeButton.equalsIgnoreCase(getString(R.string.rising_auction_auction_won))) {
            autoPayButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.auction_management_button_active));
            autoPayButton.setTextColor(Color.BLACK);
        } else if (activeButton.equalsIgnoreCase(getString(R.string.rising_auction_watch_list))) {
            watchListButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.auction_management_button_active));
            watchListButton.setTextColor(Color.BLACK);
        } else if (activeButton.equalsIgnoreCase(getString(R.string.rising_auction_favourites))) {
            personalFavoriteButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.auction_management_button_active));
            personalFavoriteButton.setTextColor(Color.BLACK);
        }
    }

    public void setCustomLayout(int layoutId) {
        // With no attached activity there is nothing to inflate with, so the call returns and the
        // current views stay.
        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        // Old children are removed first so the new layout replaces the previous content instead
        // of stacking on it. Inflating with a null parent means the new root's layout_ attributes
        // are not applied.
        containerLayout.removeAllViews();
        containerLayout.addView(View.inflate(activity, layoutId, null));

        // Setup runs again against the root view so that the fields, fresh animations and click
        // handlers all point at the inflated layout.
        initializeUI(containerLayout.getRootView());
        bindEvents();
    }
}
