/*
 * Hosts every screen inside a shared main_activity shell: onCreate sets that shell, inflates the
 * subclass layout from getLayout into content_frame, then calls initializeUI with the support
 * fragment manager and bindEvents, in that order, so both can already find the subclass views.
 */
package com.quarinix.mobile.ecommercereferenceapp.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.quarinix.mobile.ecommercereferenceapp.R;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Frame that holds the subclass layout; NavigationMenuActivity hides it when a bottom tab bar
     * takes over the screen.
     */
    public FrameLayout wheretoRender;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        renderView(getLayout());
        initializeUI(getSupportFragmentManager());
        bindEvents();
    }

    private void renderView(int layout) {
        wheretoRender = (FrameLayout) findViewById(R.id.content_frame);
        View rootView = LayoutInflater.from(this).inflate(layout, null, false);
        wheretoRender.addView(rootView);

    }

    protected abstract int getLayout();

    protected abstract void initializeUI(FragmentManager fragmentManager);

    protected abstract void bindEvents();

}
