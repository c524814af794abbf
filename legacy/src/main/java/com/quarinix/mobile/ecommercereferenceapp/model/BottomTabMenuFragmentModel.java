/*
 * Describes one bottom-menu tab by bundling its tag, title, icon, fragment and argument bundle
 * into a mutable holder with no logic.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import java.io.Serializable;

/**
 * One tab of the bottom tab menu: its tag, title, icon and the fragment (with arguments) it shows.
 */
public class BottomTabMenuFragmentModel implements Serializable {
    private String tag;
    private String title;
    private Drawable drawable;
    /**
     * The fragment and bundle are stored as the references passed in, so later changes the caller
     * makes to those objects are seen through this model too.
     */
    private Fragment fragment;
    private Bundle bundle;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
