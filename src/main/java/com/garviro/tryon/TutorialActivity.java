/*
 * Shows the first tutorial layout and binds ButterKnife after setContentView, so the views it
 * binds already exist. The base context is wrapped with ViewPump, so layout inflation in this
 * activity passes through ViewPump.
 */
package com.garviro.tryon;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class TutorialActivity extends AppCompatActivity  {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_tutorial_lc1);
        ButterKnife.bind(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

}
