/*
 * Supplies a three-page tutorial to a ViewPager, inflating one layout per page. instantiateItem
 * picks tutorial_tjc_1 to tutorial_tjc_3 by position, adds the view to the container and returns
 * that same view as the page key. isViewFromObject compares that key by identity, and destroyItem
 * removes it. Only the second page is changed after inflating: its four text views get strings
 * chosen by Constants.PRODUCT_TYPE, with pendant and necklace sharing one set.
 */
package com.quavavel.mobile.thejewelrychannel.tryon.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.tryon.utils.Constants;

public class TutorialPagerAdapter extends PagerAdapter{

    private Context mContext;
    /**
     * Holds the layout chosen by the most recent instantiateItem call.
     */
    private int resId = 0;
    /**
     * Fixed at three to match the three cases in instantiateItem; getCount returns it unchanged.
     */
    private int numOfPages = 3;

    public TutorialPagerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (position){
            case 0:
                resId = R.layout.tutorial_tjc_1;
                break;
            case 1:
                resId = R.layout.tutorial_tjc_2;
                break;
            case 2:
                resId = R.layout.tutorial_tjc_3;
                break;
            default:
                break;
        }

        // Inflated with attachToRoot set to false so the page is added explicitly below, exactly
        // once.
        ViewGroup layout = (ViewGroup) inflater.inflate(resId, container, false);
        // Position 1 is the page whose four texts depend on the product type.
        if(position==1){
            updateTutorial(layout);
        }
        container.addView(layout);
        return layout;
    }

    /**
     * Expects the second tutorial layout, which holds tv_ornament_pos, tv_move, tv_resize and
     * tv_rotate.
     */
    private void updateTutorial(ViewGroup container) {
        TextView pos = (TextView) container.findViewById(R.id.tv_ornament_pos);
        TextView move = (TextView) container.findViewById(R.id.tv_move);
        TextView resize = (TextView) container.findViewById(R.id.tv_resize);
        TextView rotate = (TextView) container.findViewById(R.id.tv_rotate);

        ChangeTutorialContentAccToJewellery(pos,move,resize,rotate);
    }

    /**
     * Matches PRODUCT_TYPE ignoring case; a type matching no branch keeps the layout's own texts.
     * Example: "Necklace" selects the pendant_necklace strings.
     */
    private void ChangeTutorialContentAccToJewellery(TextView pos, TextView move, TextView resize, TextView rotate) {
        if(Constants.PRODUCT_TYPE.equalsIgnoreCase("ring")) {
            pos.setText(R.string.tutorial_pos_text_ring);
            move.setText(R.string.tutorial_move_text_ring);
            resize.setText(R.string.tutorial_resize_text_ring);
            rotate.setText(R.string.tutorial_rotate_text_ring);
        } else if(Constants.PRODUCT_TYPE.equalsIgnoreCase("bangle")){
            pos.setText(R.string.tutorial_pos_text_bangle);
            move.setText(R.string.tutorial_move_text_bangle);
            resize.setText(R.string.tutorial_resize_text_bangle);
            rotate.setText(R.string.tutorial_rotate_text_bangle);
        }else if(Constants.PRODUCT_TYPE.equalsIgnoreCase("bracelet")){
            pos.setText(R.string.tutorial_pos_text_bracelet);
            move.setText(R.string.tutorial_move_text_bracelet);
            resize.setText(R.string.tutorial_resize_text_bracelet);
            rotate.setText(R.string.tutorial_rotate_text_bracelet);
        }else if(Constants.PRODUCT_TYPE.equalsIgnoreCase("pendant") ||
                Constants.PRODUCT_TYPE.equalsIgnoreCase("necklace")){
            pos.setText(R.string.tutorial_pos_text_pendant_necklace);
            move.setText(R.string.tutorial_move_text_pendant_necklace);
            resize.setText(R.string.tutorial_resize_text_pendant_necklace);
            rotate.setText(R.string.tutorial_rotate_text_pendant_necklace);
        }
    }

    @Override
    public int getCount(){
        return numOfPages;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned, so removing it undoes that earlier
        // add.
        View view = (View) object;
        ((ViewPager) container).removeView(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself as its key.
        return view == object;
    }

}
