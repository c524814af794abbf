/*
 * Glide bitmap transformation that crops each loaded bitmap to a fixed dp-sized region, turning dp
 * into pixels with the context's display metrics.
 */
package com.quarinix.mobile.ecommercereferenceapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * This class used to transform original image to target image attributes using Bitmap
 *
 */
public class ImageTransformation extends BitmapTransformation{

    private Context context;

    public ImageTransformation(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Ignores the pool, outWidth and outHeight and cuts a 15x10 dp region starting 5 dp from
        // the left; at density 2 that is x=10, width 30, height 20 px.
        return Bitmap.createBitmap(toTransform, dpToPx(5), 0, dpToPx(15), dpToPx(10));
    }

    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
        return px;
    }

    @Override
    public String getId() {
        return "com.quarinix.mobile.ecommercereferenceapp.util.ImageTransformation";
    }
}
