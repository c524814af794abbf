/*
 * Supplies two tutorial pages to a ViewPager: view_tutorial_lc1 for position 0 and
 * view_tutorial_lc2 for position 1. Each page view serves as its own key, so isViewFromObject
 * compares by identity. Pages are inflated fresh on every instantiateItem, and no adapter state is
 * kept.
 */
package com.garviro.tryon.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garviro.tryon.R;

public class TutorialPagerAdapter extends PagerAdapter {
    private Context mContext;

    public TutorialPagerAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        ((ViewPager) container).removeView((View) view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getViewToShow(position);
        ((ViewPager) container).addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == ((View) o);
    }

    private View getViewToShow(int position) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        // getCount returns 2, so the pager only asks for positions 0 and 1; any other position
        // would leave view null.
        switch (position) {
            case 0:
                // Inflating with a null root drops the layout root's own layout params; the pager
                // assigns its own params when the view is added.
                view = inflater.inflate(R.layout.view_tutorial_lc1, null);
                break;
            case 1:
                view = inflater.inflate(R.layout.view_tutorial_lc2, null);
                break;
        }
        return view;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }

}
