package com.quavavel.mobile.thejewelrychannel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.VideoView;

import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.util.MultiDexApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void launcherFromTheManifestStartsTheSplashVideoInTheApplication() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> activities = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, activities.size());
        assertEquals(SplashScreenActivity.class.getName(), activities.get(0).activityInfo.name);

        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class,
                launcher.setClassName(activities.get(0).activityInfo.packageName, activities.get(0).activityInfo.name)).setup();
        SplashScreenActivity splash = controller.get();

        assertTrue(splash.getApplication() instanceof MultiDexApplication);
        assertFalse(splash.isFinishing());
        VideoView video = splash.findViewById(R.id.splash_video_view);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(View.GONE, splash.getToolbar().getVisibility());
    }
}
