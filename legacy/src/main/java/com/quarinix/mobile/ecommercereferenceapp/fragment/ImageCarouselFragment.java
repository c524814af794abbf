/*
 * Displays one image in a carousel and makes it zoomable once it has loaded. The URL must be
 * stored with setImageUrl before initializeUI runs, because Glide starts loading it there; later
 * calls only change the model. When Glide reports the image ready, a PhotoViewAttacher is created
 * with zoom off. enableZoom replaces it with one using the requested setting. Clicks on the image
 * pass the model URL to an optional listener.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.ImageCarouselFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.ImageCarouselFragmentModel;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageCarouselFragment extends BaseFragment {

    public ImageView mImage;
    /**
     * Created with the fragment rather than in initializeUI, so setImageUrl works before the view
     * exists.
     */
    public ImageCarouselFragmentModel imageCarouselFragmentModel = new ImageCarouselFragmentModel();
    public PhotoViewAttacher mAttacher;
    ImageCarouselFragmentListener imageCarouselFragmentListener;

    public void setImageUrl(String imageUrl) {
        this.imageCarouselFragmentModel.setImageUrl(imageUrl);
    }

    @Override
    protected void initializeUI(View view) {
        mImage = (ImageView) view.findViewById(R.id.image_carousel_image);
        Glide.with(getActivity())
                .load(imageCarouselFragmentModel.getImageUrl())
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Zoom starts disabled. Returning false lets Glide go on to put the
                        // drawable into mImage itself.
                        mAttacher = new PhotoViewAttacher(mImage, false);
                        return false;
                    }

                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide. mAttacher stays null,
                        // so enableZoom then has no effect.
                        return false;
                    }
                })
                .into(mImage);
    }


    @Override
    protected void bindEvents() {
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageCarouselFragmentListener != null) {
                    imageCarouselFragmentListener.onImageClick(imageCarouselFragmentModel.getImageUrl());
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_image_carausel;
    }

    /**
     * Does nothing until the image has loaded, because mAttacher is only set in onResourceReady.
     * After that, each call builds a new attacher on mImage with the given zoom flag.
     */
    public void enableZoom(boolean enable) {
        if (mAttacher != null) {
            mAttacher = new PhotoViewAttacher(mImage, enable);
        }
    }
}
