/*
 * Wraps each subclass's base context with ViewPumpContextWrapper, so views inflated in it pass
 * through ViewPump.
 */
package com.garviro.tryon;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
