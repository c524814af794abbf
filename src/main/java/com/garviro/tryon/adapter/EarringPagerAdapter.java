/*
 * Supplies a fixed four pages to a ViewPager. Each page is inflated from earring_pager_item and
 * shows the same drawable in a TouchImageView. Built pages are recorded by position in a
 * SparseArray so that getViewAtPosition can hand back the live view later. destroyItem detaches a
 * page but leaves its entry, so a lookup returns the last view built for that position. No adapter
 * state is saved or restored.
 */
package com.garviro.tryon.adapter;

import android.content.Context;
import android.os.Environment;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garviro.tryon.R;
import com.garviro.tryon.component.TouchImageView;

import java.io.File;

public class EarringPagerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Keyed by page position; an entry is replaced only when that position is instantiated again.
     */
    private SparseArray instantiatedViewsSparsedArray;

    public EarringPagerAdapter(Context context) {
        mContext = context;
        instantiatedViewsSparsedArray = new SparseArray();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        ((ViewPager) container).removeView((View) view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false so inflate returns the page itself rather than the container; the
        // addView below attaches it.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.earring_pager_item, container, false);

        TouchImageView imageView = view.findViewById(R.id.imageView);
        imageView.setImageResource(R.drawable.back_arrow);
        // Overwrites any earlier view for this position, so the array always holds the newest page
        // built there.
        instantiatedViewsSparsedArray.put(position, view);
        container.addView(view);
        return view;
    }

    public View getViewAtPosition(int position) {
        return (View) instantiatedViewsSparsedArray.get(position);
    }


    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewGroup) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view as its key object, so equality with the view
        // identifies the page.
        return view.equals(o);
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null stores nothing for the adapter, and restoreState above ignores whatever
        // it receives.
        return null;
    }

    /**
     * Positions 0 to 3 each map to a different png path under the external storage directory; any
     * other position returns the empty string.
     */
    private String getImageUrl(int position) {
        String url = "";
        switch (position) {
            case 0:
                url = Environment.getExternalStorageDirectory() + File.separator + ".vgl/screensorts" + File.separator + "ex_left.png";
                break;
            case 1:
                url = Environment.getExternalStorageDirectory() + File.separator + ".vgl/screensorts" + File.separator + "fr_left.png";
                break;
            case 2:
                url = Environment.getExternalStorageDirectory() + File.separator + ".vgl/screensorts" + File.separator + "fr_right.png";
                break;
            case 3:
                url = Environment.getExternalStorageDirectory() + File.separator + ".vgl/screensorts" + File.separator + "ex_right.png";
                break;
        }
        return url;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
