/*
 * Receives left and right swipe events, each naming the swiped ImageView.
 */
package com.garviro.earringpoc3frame.activity;

import android.widget.ImageView;

public interface OnSwipeListener {
    void onSwipeLeft(ImageView imageView);
    void onSwipeRight(ImageView imageView);
}
