/*
 * Pages a ViewPager through lookbook entries, building a fresh view for each page with an image, a
 * title and a subtitle. instantiateItem inflates the page, sets fonts and sizes by the tablet
 * flag, fills in the header texts, starts a Glide image load and adds the view to the container;
 * destroyItem removes it later. The page view itself is the key object, so isViewFromObject
 * compares by identity. The listener given to setOnPageChangeListener hears both each page
 * creation and each page tap.
 */
package com.quavavel.mobile.thejewelrychannel.uiadapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quarinix.mobile.ecommercereferenceapp.listener.LookbookPageFragmentListner;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.model.response.LookBookModel;

import java.util.ArrayList;
import java.util.List;

public class LookbookCarouselAdapter extends PagerAdapter {

	private Typeface fontOpensSansSemibold;
	
	private Context		mContext;
	private List<LookBookModel> lookBookModelsAry = new ArrayList<LookBookModel>();
	/**
	 * Read inside the Glide failure callback, so a change affects loads that fail after it, not
	 * pages already handled.
	 */
	private boolean isShowNoImage = false;
	private boolean isTablet;
	
	private LookbookPageFragmentListner carouselPageChangerListner;
	
	public LookbookCarouselAdapter(Context context,boolean isTablet, List<LookBookModel> lookBookModelsAry) {
		this.mContext = context;
		
		this.lookBookModelsAry = lookBookModelsAry;
		this.isTablet = isTablet;
	}

	public Object instantiateItem(ViewGroup container, final int position) {
		LayoutInflater inflater = LayoutInflater.from(container.getContext());
		// Inflated with a null parent, so the root's layout attributes from XML are not applied;
		// the view is attached by addView below.
		View view = inflater.inflate(R.layout.fragment_lookbook_carausel, null);

		final ImageView mImage = ((ImageView) view.findViewById(R.id.image_carousel_image));
		final ProgressBar mLoading = ((ProgressBar) view.findViewById(R.id.image_carousel_loading));
		
		TextView txtTitle = (TextView)view.findViewById(R.id.lookbookTxtTitle);
		TextView txtSubtitle = (TextView)view.findViewById(R.id.lookbookTxtSubtitle);
		
		//Set Typeface
		fontOpensSansSemibold = Typeface.createFromAsset(mContext.getAssets(), "fonts/OpenSans-Semibold.ttf");
		Typeface fontOpensSansRegular = Typeface.createFromAsset(mContext.getAssets(), "fonts/OpenSans-Regular.ttf");
		txtTitle.setTypeface(fontOpensSansSemibold);
		txtSubtitle.setTypeface(fontOpensSansRegular);

		// Sizes are in scaled pixels, so they also follow the user's font scale setting.
		if(isTablet){
			txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
			txtSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		}else{
			txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			txtSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
		}
		// A null description leaves both texts as the layout defines them.
		if(lookBookModelsAry.get(position).getDescription() != null){
			txtTitle.setText(lookBookModelsAry.get(position).getDescription().getHeader());
			txtSubtitle.setText(lookBookModelsAry.get(position).getDescription().getSubheader());
		}

		// With a null URL no load starts, and the progress bar and image keep their state from the
		// layout.
		if (lookBookModelsAry.get(position).getImageUrl() != null) {
            Glide.with(mContext).load(lookBookModelsAry.get(position).getImageUrl())
                    .listener(new RequestListener<String, GlideDrawable>() {

                        @Override public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // The placeholder is set as the background and the progress bar hidden
                            // only when setShowNoImage(true) was called; otherwise both stay as
                            // they were.
                            if (isShowNoImage) {
                                mImage.setBackgroundResource(R.drawable.noimage);
                                mLoading.setVisibility(View.GONE);
                            }
                            return false;
                        }

                        @Override public boolean onResourceReady(GlideDrawable glideDrawable, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                            // Once a resource is ready, the progress bar is hidden and the image
                            // shown. Returning false lets Glide still place the image in the
                            // ImageView.
                            mLoading.setVisibility(View.GONE);
                            mImage.setVisibility(View.VISIBLE);
                            return false;
                        }
                    }).into(mImage);
        }


        // This fires when the pager creates a page, which may be a neighbour of the visible page
        // rather than the one being shown.
        if (carouselPageChangerListner != null) {
            carouselPageChangerListner.onLookbookItemChange(position);
        }

        // position is captured as final, so each page reports the index it was built for.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trigger the listener notifying the change
                if (carouselPageChangerListner != null) {
                    carouselPageChangerListner.onLookbookItemClick(position);
                }
            }
        });

		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(final ViewGroup container, final int position, final Object object) {
		// object is the View that instantiateItem returned for this position.
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return lookBookModelsAry.size();
	}

	@Override
	public boolean isViewFromObject(final View view, final Object object) {
		return view == object;
	}
	
	public void setShowNoImage(boolean isShowNoImage) {
		this.isShowNoImage = isShowNoImage;
	}

	public void setOnPageChangeListener(LookbookPageFragmentListner carouselPageChangerListner) {
        this.carouselPageChangerListner = carouselPageChangerListner;
    }
}
