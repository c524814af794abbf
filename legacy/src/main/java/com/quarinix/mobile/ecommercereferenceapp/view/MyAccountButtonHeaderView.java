/*
 * Header button view that shows an account icon and forwards taps on the whole view to a
 * MyAccountMenuListener. setMyAccountHeaderIcon sets the icon by resource id and enlarges it on
 * large and extra-large screens.
 */
package com.quarinix.mobile.ecommercereferenceapp.view;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarinix.mobile.ecommercereferenceapp.R;

public class MyAccountButtonHeaderView extends LinearLayout implements View.OnClickListener  {

    private final static String TAG = MyAccountButtonHeaderView.class.getSimpleName();

    private Context mContext;
    private ImageView imageViewMyAccount;
    private MyAccountMenuListener listener;

    public MyAccountButtonHeaderView(Context context) {
        super(context);
        init(context);
    }

    public MyAccountButtonHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyAccountButtonHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void init(Context context) {
        mContext = context;

        // Inflating with attachToRoot true returns this view, so the click listener is set on the
        // header itself.
        View view = LayoutInflater.from(context).inflate(R.layout.myaccount_header_button, this, true);
        view.setOnClickListener(this);

        imageViewMyAccount = (ImageView) view.findViewById(R.id.imageViewMyAccount);
    }

    @Override
    public void onClick(View v) {
        // Taps do nothing before setListener is called, or after it is given null.
        if(listener != null)
            listener.onMyAccountClicked();
    }

    public void setMyAccountHeaderIcon(int idIcon){
        imageViewMyAccount.setImageDrawable(ContextCompat.getDrawable(mContext, idIcon));
        // On tablets the icon becomes 35dp square; at density 3.0 that is (int)(105 + 0.5) = 105
        // px per side.
        if(isTablet()) {
            float density = getContext().getResources().getDisplayMetrics().density;
            imageViewMyAccount.getLayoutParams().height = (int)(35*density + 0.5f);
            imageViewMyAccount.getLayoutParams().width = (int)(35*density + 0.5f);
        }
    }

    public boolean isTablet() {
        // Reads the screen-size bits of the configuration and returns true only for the large and
        // extra-large size classes.
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE
                || (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    public void setListener(MyAccountMenuListener listener) {
        this.listener = listener;
    }

    public interface MyAccountMenuListener{
        void onMyAccountClicked();
    }

}
