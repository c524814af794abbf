/*
 * Supplies a ViewPager with one zoomable image page per URL in the list given to the constructor.
 * Each page layout is inflated once per position, cached in a map keyed by position with its
 * holder stored as the view tag, and reused whenever the pager asks for that position again. A
 * PhotoViewAttacher is created alongside each new layout. Every time a page is instantiated Glide
 * reloads its image and hides the progress bar when the image arrives. setShowNoImage controls
 * what a failed load shows, and enableZoom changes one page's zoom but does nothing until at least
 * one page has been built.
 */
package com.quarinix.mobile.ecommercereferenceapp.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quarinix.mobile.ecommercereferenceapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageCarouselAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> mImages;
    private List<ImageView> imageViewList;
    private List<PhotoViewAttacher> imagePhotoViewAttacherList;
    /**
     * Page layouts keyed by pager position; entries are never removed, so a page that is destroyed
     * and later re-instantiated gets its earlier layout back.
     */
    private Map<Integer,ViewGroup> layoutList;
    /**
     * Read inside the Glide failure callback, so a change also affects loads that are still in
     * flight when it is made.
     */
    private boolean isShowNoImage = false;

    /**
     * Constructor
     *
     * @param mContext  active context
     * @param mImages   list to be replaced as content of the view pager
     */
    public ImageCarouselAdapter(Context mContext, List<String> mImages) {
        this.mContext = mContext;
        // The caller's list is kept by reference, so getCount follows later changes to it once the
        // pager is notified.
        this.mImages = mImages;
        imageViewList = new ArrayList<ImageView>();
        imagePhotoViewAttacherList = new ArrayList<PhotoViewAttacher>();
        layoutList = new HashMap<>();
    }

    /**
     * instantiate an item view
     * @see android.support.v4.view.PagerAdapter#instantiateItem(android.view.ViewGroup, int)
     */
    @Override
    public Object instantiateItem(ViewGroup container,final int position) {

        ViewGroup imageLayout = setUpImage(container, position);
        // The pager does not attach the page itself, so it must be added to the container here
        // before it is returned.
        container.addView(imageLayout);
        return imageLayout;
    }

    /**
     * set up the image layout by setting the image url to a imageview
     * @param container : view pager
     * @param position : image position
     * @return image layout
     */
    private ViewGroup setUpImage(ViewGroup container,int position){
        //set up the inflater
        LayoutInflater inflater = LayoutInflater.from(mContext);
        //image layout
        ViewGroup imageLayout;
         //view holder
        final ViewHolderCarousel holder;
        // On a cache hit the holder comes back from the tag set when the layout was first built,
        // so no second attacher is created for that position.
        if(layoutList.containsKey(position)){
            imageLayout = layoutList.get(position);
            holder = (ViewHolderCarousel) imageLayout.getTag();
        }else{
            holder = new ViewHolderCarousel();
            imageLayout = (ViewGroup) inflater.inflate(R.layout.fragment_image_carausel, container,false);
            holder.mImage = (ImageView) imageLayout.findViewById(R.id.image_carousel_image);
            holder.mLoading = (ProgressBar) imageLayout.findViewById(R.id.image_carousel_loading);
            imageViewList.add(holder.mImage);
            PhotoViewAttacher imagePhotoViewAttacher = new PhotoViewAttacher(holder.mImage, false);
            // Attachers are appended in the order pages are first built, which is the order
            // enableZoom's pos indexes into. If the pager builds positions 1, 0, 2 in that order,
            // index 0 holds the attacher for position 1.
            imagePhotoViewAttacherList.add(imagePhotoViewAttacher);
            imageLayout.setTag(holder);
            layoutList.put(position, imageLayout);
        }

        //Setting image loading using Glide library
        Glide.with(mContext).load(mImages.get(position) + "?sw=500&sh=500&sm=fit")
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        //on error, show the no image placeholder and hide loading if the flag is true
                        if (isShowNoImage) {
                            // When the flag is off, a failed load leaves the progress bar visible.
                            holder.mImage.setBackgroundResource(R.drawable.noimage);
                            holder.mLoading.setVisibility(View.GONE);
                        }
                        // Returning false lets Glide carry on with its own failure handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        //hide loading and show the image view if resource is ready
                        holder.mLoading.setVisibility(View.GONE);
                        holder.mImage.setVisibility(View.VISIBLE);
                        // Returning false lets Glide put the loaded drawable into the image view
                        // as usual.
                        return false;
                    }
                }).into(holder.mImage);

        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is only detached; its layout stays in layoutList for reuse.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    /**
     * enable zoom on pinch on the image. if pinch not needed use enableZoom(false, pos)
     */
    public void enableZoom(boolean isZoomble,int pos){
        // pos must be below the number of pages built so far, or the list lookup throws.
        if(!imagePhotoViewAttacherList.isEmpty()){
            PhotoViewAttacher imagePhotoViewAttacher = imagePhotoViewAttacherList.get(pos);
            // The attacher is first reset to a zoomable 1.10 scale and laid out again. The flag
            // then picks the final state: 1.75 and zoomable, or 1.0 with zoom off.
            imagePhotoViewAttacher.setZoomable(true);
            imagePhotoViewAttacher.setScale(1.10f);
            imagePhotoViewAttacher.onGlobalLayout();
            if(isZoomble){
                imagePhotoViewAttacher.setZoomable(true);
                imagePhotoViewAttacher.setScale(1.75f);
            }else{
                imagePhotoViewAttacher.setZoomable(false);
                imagePhotoViewAttacher.setScale(1.0f);
            }
        }

    }

    public void setShowNoImage(boolean isShow){
        isShowNoImage = isShow;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page layout itself as its key, so identity comparison is
        // enough.
        return view == object;
    }

    private class ViewHolderCarousel {
        ImageView mImage;
        ProgressBar mLoading;
    }

}
