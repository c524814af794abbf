/*
 * Header button that inflates a search layout into itself and reports any tap on it to a
 * registered SearchMenuListener. changeSearchIcon swaps the icon drawable and, on large or
 * extra-large screens, sets the icon to a 35 dp square.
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

public class SearchButtonHeaderView extends LinearLayout implements View.OnClickListener{

    private static final String TAG = "SearchButtonHeaderView";
    public interface SearchMenuListener {
        void onSearchClicked();
    }
    private ImageView mSearchIcon;
    private SearchMenuListener listener;
    private Context mContext;


    public SearchButtonHeaderView(Context context)
    {
        super(context);
        init(context);
    }

    public SearchButtonHeaderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public SearchButtonHeaderView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * With attachToRoot true, inflate returns this layout itself, so the click listener covers the
     * whole header, not just the icon.
     */
    private void init(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.search_button_header, this, true);
        view.setOnClickListener(this);
        mSearchIcon = (ImageView)view.findViewById(R.id.search_icon_header);


    }

    @Override
    public void onClick(View v) {
        if(listener != null){
            listener.onSearchClicked();
        }
    }

    /**
     * Needs init to have found search_icon_header. The tablet size is 35 dp converted and rounded
     * to pixels, e.g. density 2 gives (int) 70.5 = 70, written into the icon's existing layout
     * params.
     */
    public void changeSearchIcon(int drawableRes){
       mSearchIcon.setImageDrawable(ContextCompat.getDrawable(mContext, drawableRes));

        if (isTablet()) {
            float scale = getContext().getResources().getDisplayMetrics().density;
            int dimens = (int) (35 * scale + .5f);
            mSearchIcon.getLayoutParams().height = dimens;
            mSearchIcon.getLayoutParams().width = dimens;
        }
    }

    /**
     * True when the configuration's screen size bucket is large or xlarge; small and normal
     * screens return false.
     */
    public boolean isTablet() {
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE
                || (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }


    public void setListener(SearchMenuListener listener) {
        this.listener = listener;
    }

}
