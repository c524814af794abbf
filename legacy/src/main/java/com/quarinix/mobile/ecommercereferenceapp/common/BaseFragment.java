package com.quarinix.mobile.ecommercereferenceapp.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only once and then reused, so onViewCreate runs once, while
        // initializeUI and bindEvents run every time the view is handed back.
        if (this.rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            this.rootView = inflater.inflate(getLayout(), container, false);
            onViewCreate(rootView);
        }
        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initializeUI(view);
        bindEvents();
    }

    protected abstract int getLayout();

    protected abstract void initializeUI(View rootView);

    protected abstract void bindEvents();

    protected void onViewCreate(View rootView) {

    }

}
