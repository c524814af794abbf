/*
 * Wraps the base context of each activity extending it with Calligraphy's context wrapper, so its
 * font handling reaches their inflated views.
 */
package com.quavavel.mobile.thejewelrychannel.tryon.activity;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseActivity extends AppCompatActivity
{
    @Override
    protected void attachBaseContext(Context newBase)
    {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
