/*
 * Base fragment that inflates its layout once and keeps the view, so later onCreateView calls
 * return the same instance. onViewCreate runs only on that first inflation, while onViewCreated
 * runs initializeUI and then bindEvents every time the view is handed back, for example on return
 * from the back stack.
 */
package com.quarinix.mobile.ecommercereferenceapp.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

public abstract class BaseFragment extends Fragment {

    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating only while nothing is cached keeps widget contents across back-stack returns,
        // and the subclass hook sees the view exactly once.
        if (this.rootView == null) {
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

    /**
     * Starts a dial or call intent; a device with no phone app gets a message instead of a crash.
     */
    protected void startDialIntent(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Log.e("Error", "Error:", ex);
            Toast.makeText(getActivity(), "There is no phone app installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
