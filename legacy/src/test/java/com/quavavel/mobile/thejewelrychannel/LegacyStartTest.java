package com.quavavel.mobile.thejewelrychannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.VideoView;

import com.quavavel.mobile.thejewelrychannel.activity.MainActivity;
import com.quavavel.mobile.thejewelrychannel.activity.SplashScreenActivity;
import com.quavavel.mobile.thejewelrychannel.util.Constants;
import com.quavavel.mobile.thejewelrychannel.util.LocalStorage;
import com.quavavel.mobile.thejewelrychannel.util.MultiDexApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import retrofit2.Retrofit;

/**
 * The legacy start: the manifest's launcher in the Application class, its splash video ending, then what the old
 * app reaches (MainActivity, as the version check to the dorleza.server setting gets no update), written to
 * target/screens/main.txt and main.png, and its More tab (more.txt and more.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {LegacyStartTest.RealTabHost.class, LegacyStartTest.RealTabSpec.class})
public class LegacyStartTest {

    /**
     * The platform's own TabHost and TabSpec, as on a device: Robolectric's ShadowTabHost hangs each tab's indicator
     * on the host instead of its TabWidget, so the old app's bottom tabs would lie on top of each other.
     */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /**
     * On a device Retrofit hands every callback to the main thread, where the old code shows its dialogs and
     * fragments; it knows a device by java.vm.name "Dalvik", which this JVM is not. So this sandbox's Retrofit
     * gets its Android platform, made once, and the property goes back at once (OkHttp keeps its JVM platform).
     */
    @BeforeClass
    public static void retrofitCallsBackOnTheMainThreadAsOnADevice() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @Test
    public void startsFromTheLauncherThroughTheSplashOnMainActivity() throws IOException {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0).activityInfo;
        assertEquals(SplashScreenActivity.class.getName(), launcher.name);
        launch.setClassName(launcher.packageName, launcher.name);
        ActivityController<SplashScreenActivity> splashController = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup();
        SplashScreenActivity splash = splashController.get();
        assertTrue(splash.getApplication() instanceof MultiDexApplication);

        // the splash video ends as on a device; the version check then goes to the server of the setting
        VideoView video = splash.findViewById(R.id.splash_video_view);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        // the user leaves and comes back before the check answers: the video that ended does not play (and end) again
        splashController.pause().resume();
        assertFalse("the ended splash video plays again", video.isPlaying());
        waitFor("the splash screen to go on", () -> shadowOf(splash).peekNextStartedActivity() != null || splash.isFinishing());

        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next == null) {
            dump(splash, "main");
        }
        assertNotNull("the splash screen went nowhere: see target/screens/main.txt", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // the tab pages' first requests get their answer (or none) from the server of the setting
        long settle = System.currentTimeMillis() + 3000;
        waitFor("MainActivity's first requests", () -> System.currentTimeMillis() > settle
                && main.getCurrentRunningRequest().isEmpty());
        dump(main, "main");
        assertEquals(5, main.getTabHost().getTabWidget().getTabCount());
        assertEquals("WatchTVTab", main.getTabHost().getCurrentTabTag());

        // a user who has just logged out is told so on the offers page
        LocalStorage.isUserLogout(true);
        main.getTabHost().setCurrentTabByTag("HomeTab");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.logoutMessage).getVisibility());

        // the More tab's FAQ opens the shop's FAQ page
        main.getTabHost().setCurrentTabByTag("MoreTab");
        shadowOf(Looper.getMainLooper()).idle();
        dump(main, "more");
        main.findViewById(R.id.faq_button_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView faq = main.findViewById(R.id.static_page_webview);
        assertEquals(Constants.SERVER + "shop/faq", shadowOf(faq).getLastLoadedUrl());
    }

    @Test
    public void startWritesNoRequestOrAnswerOfTheServerToTheLog() {
        // OkHttp's logging interceptor writes through its platform log, java.util.logging on this JVM
        List<String> logged = new ArrayList<>();
        Handler handler = new Handler() {
            @Override public void publish(LogRecord record) { logged.add(record.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        Logger okHttpLog = Logger.getLogger("okhttp3.OkHttpClient");
        okHttpLog.addHandler(handler);
        try {
            // the splash goes on once the version check to the server of the setting has its answer (or none)
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            VideoView video = splash.findViewById(R.id.splash_video_view);
            shadowOf(video).getOnCompletionListener().onCompletion(null);
            waitFor("the splash screen to go on", () -> shadowOf(splash).peekNextStartedActivity() != null || splash.isFinishing());
        } finally {
            okHttpLog.removeHandler(handler);
        }
        for (String line : logged) {
            assertFalse("the HTTP client logged: " + line, line.startsWith("-->") || line.startsWith("<--"));
        }
    }

    /** Runs the main looper until done holds, letting OkHttp's threads and the server answer. */
    private static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Writes what the activity shows (and a dialog over it) under target/screens: the view tree as text, and a PNG. */
    private static void dump(Activity activity, String name) throws IOException {
        File dir = new File("target/screens");
        dir.mkdirs();
        View root = activity.getWindow().getDecorView();
        StringBuilder sb = new StringBuilder();
        tree(activity, root, 0, sb);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            sb.append("-- dialog --\n");
            tree(activity, dialog.getWindow().getDecorView(), 0, sb);
        }
        Files.write(new File(dir, name + ".txt").toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            if (dialog != null && dialog.isShowing() && dialog.getWindow().getDecorView().getWidth() > 0) {
                // a dialog is shown over the dimmed screen, in its middle
                View over = dialog.getWindow().getDecorView();
                canvas.drawColor(0x99000000);
                canvas.translate((root.getWidth() - over.getWidth()) / 2f, (root.getHeight() - over.getHeight()) / 2f);
                over.draw(canvas);
            }
            try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void tree(Activity activity, View v, int depth, StringBuilder sb) {
        if (v.getVisibility() == View.GONE) return;
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(activity.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                // an id made at run time has no entry name
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) {
            sb.append(" \"").append(((TextView) v).getText().toString().replace('\n', ' ')).append('"');
        }
        sb.append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tree(activity, ((ViewGroup) v).getChildAt(i), depth + 1, sb);
        }
    }
}
