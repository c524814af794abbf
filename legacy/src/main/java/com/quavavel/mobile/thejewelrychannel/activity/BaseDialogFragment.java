/*
 * Dialog fragment base that inflates a subclass-chosen layout once and reuses that view, then lets
 * the subclass set up views and listeners whenever the view is attached.
 */
package com.quavavel.mobile.thejewelrychannel.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseDialogFragment extends DialogFragment {
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so onViewCreate runs only on the first inflation, while
        // initializeUI and bindEvents run on every onViewCreated.
        if (rootView == null) {
            rootView = inflater.inflate(getLayout(), container, false);

            onViewCreate(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initializeUI(view);
        bindEvents();
    }

    protected abstract int getLayout();

    protected abstract void initializeUI(View rootView);

    protected abstract void bindEvents();

    protected void onViewCreate(View view) {
    }

}
