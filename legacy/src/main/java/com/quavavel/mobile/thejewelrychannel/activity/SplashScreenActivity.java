/*
 * Plays a bundled splash video, and once it ends asks the server for update information, then
 * routes to an update prompt, a WebView compatibility popup or MainActivity. initializeUI checks
 * connectivity and calls startSplash. startSplash reads any deep-link extras and starts the video,
 * and its completion listener calls the update API. processUpdateResponse either shows the update
 * dialog or calls checkWebViewVersion, which blocks with a popup or opens MainActivity with the
 * deep-link extras. The activity also listens to the update dialog's buttons, using isMandatory to
 * tell the one-button and two-button layouts apart.
 */
package com.quavavel.mobile.thejewelrychannel.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.widget.VideoView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quarinix.mobile.ecommercereferenceapp.view.PopupDialog;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.api.UpdateAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseActivity;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.model.response.AppUpdateResponseModel;
import com.quavavel.mobile.thejewelrychannel.util.WebViewVersionChecker;

import retrofit2.Call;
import retrofit2.Response;

public class SplashScreenActivity extends BaseActivity implements MediaPlayer.OnPreparedListener, PopupDialog.PopupDialogListener {
    private VideoView view;
    /**
     * Page type from the launching intent; 0 means no deep link and is also the default when the
     * extra is missing.
     */
    private int deepLinkingPageTypeExtra;
    private String deepLinkingPageParamsExtra;
    /**
     * Set in onPause so onResume restarts playback only after a real pause.
     */
    private boolean isPaused;
    /**
     * Set once the video ends, so a later resume neither replays it nor fires the completion
     * listener and its update request again.
     */
    private boolean isVideoCompleted;
    Context context;

    /**
     * True when the update dialog shown has only the forced-update button.
     */
    private boolean isMandatory = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_splash_screen;
    }

    @Override
    protected void initializeUI(FragmentManager fragmentManager) {
        // Offline, the splash never starts and the inherited showNoInternetConnectionDialog is
        // shown instead.
        if (NetworkManager.isInternetAvailable(this)) {
            startSplash();
        } else {
            showNoInternetConnectionDialog();
        }
    }

    private final int PLAY_SERVICES_RESOLUTION_REQUEST = 1;
    /**
     * Returns true only when Play services report SUCCESS. For a user-resolvable error it also
     * shows Google's resolution dialog with request code 1, and it returns false in every
     * non-success case.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST)
                        .show();
            }
            return false;
        }
        return true;
    }
    private void startSplash() {
        Intent deepLinkingIntent = getIntent();
        deepLinkingPageTypeExtra = deepLinkingIntent.getIntExtra("extraDeepLinkingPageType", 0);
        deepLinkingPageParamsExtra = deepLinkingIntent.getStringExtra("extraDeepLinkingPageParams");

        // initialize VideoView
        view = findViewById(R.id.splash_video_view);

        // background color
        view.setBackgroundColor(Color.WHITE);

        // Registered before the URI is set so that onPrepared can attach the info listener once
        // the player is prepared.
        view.setOnPreparedListener(this);

        // id of video file
        String myVideoUri = "android.resource://" + this.getPackageName()
                + "/" + R.raw.splashscreen;

        // The android.resource URI is the package name followed by the raw resource id, pointing
        // the VideoView at the bundled splash video.
        view.setVideoURI(Uri.parse(myVideoUri));


        view.start();

        view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                isVideoCompleted = true;
                // The update request is posted to a Handler on the callback's thread with zero
                // delay, so it runs on a later looper pass rather than inside the completion
                // callback.
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        RESTClientAPI.getHTTPSClient().create(UpdateAPI.class).getUpdateInformation()
                                .enqueue(new CommonCallback<AppUpdateResponseModel>(null, "appUpdateApi", SplashScreenActivity.this) {
                                    @Override
                                    public void onResponse(Call<AppUpdateResponseModel> call, Response<AppUpdateResponseModel> response) {
                                        processUpdateResponse(response);
                                    }

                                    @Override
                                    public void onFailure(Call<AppUpdateResponseModel> call, Throwable t) {
                                        checkWebViewVersion();
                                    }

                                    @Override
                                    protected void onSuccess(Call<AppUpdateResponseModel> call, Response<AppUpdateResponseModel> response) {
                                    }
                                });
                    }
                },0);
            }
        });
    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getToolbar().setVisibility(View.GONE);
    }

    @Override
    protected boolean isBottomTabMenuEnable(){ return false; }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Returning true marks the first-frame event as handled; every other info event
                // returns false.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    //here we can remove preview picture of video
                    view.setBackgroundColor(Color.TRANSPARENT);

                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onPause() {
        // Pausing the VideoView keeps the video from playing on while the activity is in the
        // background.
        isPaused = true;
        if (view != null) {
            view.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // isPaused limits restarting to a resume that follows a pause; a video that has ended is
        // not played (and its update check run) again.
        if (isPaused && !isVideoCompleted && view != null) {
            isPaused = false;
            view.start();
        }
        super.onResume();
    }

    private void processUpdateResponse(Response<AppUpdateResponseModel> appUpdateResponse) {
        AppUpdateResponseModel appUpdateResponseModel = appUpdateResponse.body();
        // Goes on to the WebView check when there is no body, the server reports an error, or the
        // offered version is not newer. For example, with an installed versionCode of 42, a server
        // currVer of 42 shows no dialog and 43 does.
        if (appUpdateResponseModel == null || appUpdateResponseModel.getError() != null || appUpdateResponseModel.getApk().getCurrVer() <= getVersionNumber()) {
            checkWebViewVersion();
            return;
        }

        showUpdateDialog(appUpdateResponseModel.getApk().isMustUpdate());
    }

    private int getVersionNumber() {
        // Stays -1 if package info cannot be read, so any server version of 0 or more then counts
        // as newer.
        int versionNumber = -1;
        PackageInfo packageInfo;
        try {
            String packageName = getPackageName();
            packageInfo = getPackageManager().getPackageInfo(packageName, 0);
            versionNumber = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(toString(), String.valueOf(e));
        }
        return versionNumber;
    }

    private void checkWebViewVersion() {
        // If WebViewVersionChecker flags the installed System WebView, a popup that cannot be
        // cancelled replaces navigation to MainActivity.
        if(WebViewVersionChecker.currentWebViewHasCTProblem()){
            PopupDialog popupDialog = new PopupDialog(this);
            popupDialog.createDialog(null, "Unfortunately your Android System Webview is not compatible with our App. Please update for more convenient usage of TJC.", "OK");
            popupDialog.setOnPopupDialogListener(new PopupDialog.PopupDialogListener() {
                @Override
                public void onCloseButtonClicked() {
                }

                @Override
                public void onDismissDialog() {
                    // Dismissing the popup closes the splash, so the app does not go on to
                    // MainActivity.
                    finish();
                }

                @Override
                public void onLeftButtonClicked() {
                    // The popup's single OK button is reported here as the left button, and it
                    // opens the store to update the WebView.
                    WebViewVersionChecker.invokePlayStoreToUpdateWebView(SplashScreenActivity.this);
                }

                @Override
                public void onRightButtonClicked() {
                }
            });
            popupDialog.getDialog().setCancelable(false);
            popupDialog.getDialog().setCanceledOnTouchOutside(false);
            popupDialog.hideCloseButton();
            popupDialog.show();
        }else {
            Intent intent = new Intent(this, MainActivity.class);
            // Deep-link extras are forwarded only when a page type was received.
            if (deepLinkingPageTypeExtra != 0) {
                intent.putExtra("extraDeepLinkingPageType", deepLinkingPageTypeExtra);
                intent.putExtra("extraDeepLinkingPageParams", deepLinkingPageParamsExtra);
            }
            startActivity(intent);
            // Finishing means Back from MainActivity does not return to the splash.
            finish();
        }
    }

    private void showUpdateDialog(boolean isMustUpdate) {
        isMandatory = isMustUpdate;

        PopupDialog popupDialog = new PopupDialog(this);
        String title = getString(R.string.new_version_available_title);
        String description = getString(R.string.new_version_available_text);
        // A forced update gets only the update-now button, which is reported through
        // onLeftButtonClicked. An optional update puts update-later in the left slot and
        // update-now in the right.
        String leftButtonText = isMustUpdate ? null : getString(R.string.update_later_text);
        String rightButtonText = getString(R.string.update_now_text);

        if (isMustUpdate) {
            popupDialog.createDialog(title, description, rightButtonText);
            popupDialog.setFirstButtonColor(R.drawable.button_selector_style_one);
            popupDialog.setFirstButtonTextColor(R.color.button_text_style_one);
        } else {
            popupDialog.createDialog(title, description, leftButtonText, rightButtonText);
            popupDialog.setSecondButtonColor(R.drawable.button_selector_style_four);
            popupDialog.setSecondButtonTextColor(R.color.button_text_style_four);
            popupDialog.setFirstButtonColor(R.drawable.negative_button_trans_bg);
            popupDialog.setFirstButtonTextColor(R.color.colorPrimary);
        }

        // Back cannot dismiss the dialog, so the user must pick a button; this activity receives
        // the clicks.
        popupDialog.getDialog().setCancelable(false);
        popupDialog.hideCloseButton();
        popupDialog.setOnPopupDialogListener(this);
        popupDialog.show();
    }

    public void goToStore() {
        final String appPackageName = getPackageName();
        try {
            // Tries the market: URI for the Play Store app first, and opens the https store page
            // if no activity handles it; either way the splash then finishes.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            Log.e(toString(), String.valueOf(anfe));
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
        finish();
    }

    @Override
    public void onCloseButtonClicked() {

    }

    @Override
    public void onRightButtonClicked() {
        // The right button, when present, is always update-now.
        goToStore();
    }

    @Override
    public void onLeftButtonClicked() {
        // With isMandatory the left slot holds the only button, update-now. Otherwise it is
        // update-later, which continues through the WebView check to MainActivity.
        if (isMandatory) {
            goToStore();
        } else {
            checkWebViewVersion();
        }
    }

    @Override
    public void onDismissDialog() {

    }
}
