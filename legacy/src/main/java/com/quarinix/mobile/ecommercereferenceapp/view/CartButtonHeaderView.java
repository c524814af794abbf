/*
 * Compound header view that shows a cart icon with a badge holding the cart item count. The count
 * is read from the shared preferences key "CartCount" whenever the window visibility changes or
 * updateView is called, and is shown through a TextSwitcher. Callers can swap the icon and the
 * badge background by resource id. Taps anywhere on the view are forwarded to the
 * CartMenuListener.
 */
package com.quarinix.mobile.ecommercereferenceapp.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.util.Preferences;

public class CartButtonHeaderView extends LinearLayout implements View.OnClickListener {
    private final static String TAG = CartButtonHeaderView.class.getSimpleName();

    private TextSwitcher mCartCountTextView = null;
    private ImageView mCardIcon = null;
    LinearLayout layoutBadge;
    private Context mContext;
    /**
     * Last value read from preferences; each updateView call overwrites it.
     */
    private int count = 0;

    private CartMenuListener cartMenuListener;

    public CartButtonHeaderView(Context context) {
        super(context);
        init(context);
    }

    public CartButtonHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CartButtonHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Refreshing on every window visibility change lets the badge pick up count changes made
        // on other screens.
        updateView();
    }

    private void init(Context context) {
        mContext = context;

        // With attachToRoot true, inflate returns this view itself, so the click listener set next
        // covers the whole header.
        View view = LayoutInflater.from(context).inflate(R.layout.cart_button_header, this, true);
        view.setOnClickListener(this);

        mCardIcon = (ImageView) view.findViewById(R.id.cart_icon);
        layoutBadge = (LinearLayout) view.findViewById(R.id.layoutBadge);
        mCartCountTextView = (TextSwitcher) view.findViewById(R.id.cart_count);
        // The factory builds the TextViews the switcher alternates between: white, top-centred
        // text at 10sp, or 11sp on large and extra-large screens.
        mCartCountTextView.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                final TextView myText = new TextView(context);
                myText.setTextColor(Color.WHITE);
                myText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                myText.setTextSize(10);
                if(isTablet()){
                    myText.setTextSize(11);
                }
                return myText;
            }
        });

        // These animations play each time setText changes the count.
        mCartCountTextView.setInAnimation(context, R.anim.abc_slide_in_bottom);
        mCartCountTextView.setOutAnimation(context, R.anim.abc_slide_out_top);


    }

    public void updateView() {
        SharedPreferences prefs = Preferences.getPreferences();
        count = prefs.getInt("CartCount", 0);

        // A count of 0 or below hides only the number, and the icon keeps whatever visibility it
        // had. A stored count of 3 shows "3".
        if (count > 0) {
            mCartCountTextView.setVisibility(VISIBLE);
            mCardIcon.setVisibility(VISIBLE);
            mCartCountTextView.setText(String.valueOf(count));
        } else {
            mCartCountTextView.setVisibility(GONE);
        }
    }

    public void changeCardIcon(int idIcon) {
        mCardIcon.setImageDrawable(ContextCompat.getDrawable(mContext, idIcon));
        // On tablets the icon is forced to 35dp square and the badge is pushed down by 15dp. At
        // density 2.0 these become (int)(70 + 0.5) = 70 px and (int)(30 + 0.5) = 30 px; the +0.5f
        // rounds to the nearest pixel.
        if(isTablet()) {
            float density = getContext().getResources().getDisplayMetrics().density;
            mCardIcon.getLayoutParams().height = (int) (35 * density + 0.5f);
            mCardIcon.getLayoutParams().width = (int) (35 * density + 0.5f);
            // The badge gets fresh match-parent RelativeLayout params, so its params from the
            // layout are replaced rather than adjusted.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, (int)(15*density + 0.5f), 0, 0);
            layoutBadge.setLayoutParams(params);
        }
    }

    public boolean isTablet() {
        // Masks out the screen-size bits of screenLayout and accepts only the large and
        // extra-large classes.
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE
                || (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    public void changeNumberCircle(int idBackground) {
        mCartCountTextView.setBackground(ContextCompat.getDrawable(mContext, idBackground));
    }

    public void changeNumberCircleSize() {

    }

    @Override
    public void onClick(View view) {
        // Taps are ignored when no listener is set.
        if (cartMenuListener != null) {
            cartMenuListener.onCartClicked();
        }
    }

    public void setCartMenuListener(CartMenuListener cartMenuListener) {
        this.cartMenuListener = cartMenuListener;
    }

    public interface CartMenuListener {
        void onCartClicked();
    }
}
