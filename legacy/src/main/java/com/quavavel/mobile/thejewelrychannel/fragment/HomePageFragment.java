/*
 * Home tab screen with a search field, voice input, child fragments for banners and popular
 * products, and home-content loading. onViewCreate looks up views and child fragments.
 * initializeUI requests home content when the "homePageTimer" cache timer has finished, wires the
 * logo and search handlers, and may prompt the user to set preferences. A successful home response
 * is split across top, middle and bottom banner fragments and the popular list, and then the
 * scroll container is shown. Search text from the keyboard, the search icon or speech recognition
 * goes to the SearchListener set by setSearchListener.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.quarinix.mobile.ecommercereferenceapp.model.MyPreferencesModel;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quarinix.mobile.ecommercereferenceapp.view.PopupDialog;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.activity.MainActivity;
import com.quavavel.mobile.thejewelrychannel.api.AccountAPI;
import com.quavavel.mobile.thejewelrychannel.api.HomeAPI;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.listener.PopularFragmentListener;
import com.quavavel.mobile.thejewelrychannel.listener.ProductListFragmentListener;
import com.quavavel.mobile.thejewelrychannel.model.response.HomeContentResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.MyPreferencesResponseModel;
import com.quavavel.mobile.thejewelrychannel.util.Constants;
import com.quavavel.mobile.thejewelrychannel.util.LocalStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class HomePageFragment extends ProductListFragmentListener implements PopularFragmentListener {

    private static final int DRAWABLE_RIGHT = 2;
    private DashboardHomeFragment parentFragment;
    private FragmentManager fragmentManager;
    private OffersFragment bannersFragTop;
    private OffersFragment bannersFragMiddle;
    private OffersFragment bannersFragBottom;
    private PopularFragment popularFragment;
    private ScrollView targetScrollView;
    private LinearLayout scrollContainer;
    private LinearLayout.LayoutParams mLayoutParams;
    private HomeContentResponseModel homeContentResponseModel;
    private MainActivity.SearchListener searchListener;
    private LookBookPageFragment lookBookPageFragment;
    private EditText inputSearchTextField;
    private ImageView inputSearch;
    /**
     * Set in onDetach and checked in the home-content callback, so a response that arrives after
     * detaching is dropped.
     */
    private boolean isDetach = false;
    private LinearLayout btnVoiceMic;
    private ImageView imgMic;
    /**
     * Request code that onActivityResult matches to recognize speech results.
     */
    private final int REQ_CODE_SPEECH_INPUT = 1;
    private LinearLayout homeLayoutContainers;
    private ProductListPageFragment dailyDealsFragment;

    @Override
    protected void onViewCreate(View rootView) {
        super.onViewCreate(rootView);
        fragmentManager = getActivity().getSupportFragmentManager();
        // Dashboard fragment found by the "HomeTab" tag; the logo handler, the preference popup
        // and onLeftButtonClicked use it for navigation.
        parentFragment = (DashboardHomeFragment) fragmentManager.findFragmentByTag("HomeTab");
        inputSearchTextField = (EditText) rootView.findViewById(R.id.input_search_field);
        inputSearch = (ImageView) rootView.findViewById(R.id.inputSearch);
        btnVoiceMic = (LinearLayout) rootView.findViewById(R.id.btnMic);
        imgMic = (ImageView) rootView.findViewById(R.id.imgMic);
        targetScrollView = (ScrollView) rootView.findViewById(R.id.main_container_layout);
        scrollContainer = (LinearLayout) rootView.findViewById(R.id.scrollContainer);
        // Content stays hidden until processHomeResponse shows it, and is hidden again on a server
        // error.
        scrollContainer.setVisibility(View.GONE);
        homeLayoutContainers = (LinearLayout) rootView.findViewById(R.id.homeLayoutContainers);
        // Child fragments must be resolved here, before initializeUI and processHomeResponse use
        // them.
        getAllFragments();
    }

    @Override
    protected void initializeUI(View view) {
        // Auto-scroll is re-enabled each time the UI is initialized, but only if the lookbook
        // child exists.
        if (lookBookPageFragment != null) {
            lookBookPageFragment.enableAutopScroll();
        }

        // Home content is requested only after the "homePageTimer" timer has finished;
        // startRequestHomeContent restarts that timer itself.
        if (isCacheTimerFinished("homePageTimer"))
            startRequestHomeContent();
        if (getBaseActivity() != null)
            getBaseActivity().getLogo().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A logo tap pops the home stack to its first fragment, hides the keyboard if
                    // it is open, passes false to LocalStorage.isUserLogout, and notifies the
                    // activity.
                    parentFragment.popFragmentToFirst();
                    InputMethodManager imm =  (InputMethodManager) HomePageFragment.this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if( imm.isAcceptingText()) { // verify if the soft keyboard is open
                        imm.hideSoftInputFromWindow(inputSearchTextField.getWindowToken(), 0);
                    }
                   LocalStorage.isUserLogout(false);
                    getBaseActivity().onTJCLogoClick();
                }
            });

        inputSearchTextField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Any of these four IME actions runs the search and consumes the event. Other
                // actions return false, so default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_GO ||
                        actionId == EditorInfo.IME_ACTION_SEND) {
                    processSearch();
                    return true;
                }
                return false;
            }
        });

        inputSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                processSearch();
            }
        });
        // The back-to-home flag is reset here whenever it is found set.
        if (LocalStorage.isBackToHomeFlag()) {
            LocalStorage.setBackToHomeFlag(false);
        }

        showLogo(true);

        // The preference prompt is only for authenticated users whose prompt flag is not yet set.
        // If the auto-login email is not among the saved logged-in emails, preferences are first
        // updated with a disabled model and the popup follows only on success.
        if (isAuthenticated() && !LocalStorage.isShowPreferenceDialogFlag()) {
            if (!LocalStorage.isLoggedInEmailSaved(LocalStorage.getAutoLoginEmail())) {
                setMyPreferencesHomeData(getDisablePreferenceModel());
            } else {
                showPreferencePopUp();
            }
        }
        // On tablets, the mic icon is set to 30dp converted to pixels with +0.5 rounding. For
        // example, density 2.0 gives 60.5, truncated to 60 px, and density 1.5 gives 45.5,
        // truncated to 45 px.
        if (isTablet()) {
            if (isTablet()) {
                final int sizeInDp = 30;
                int dimensionInDp = (int) (sizeInDp * getContext().getResources().getDisplayMetrics().density + 0.5f);
                imgMic.getLayoutParams().height = dimensionInDp;
                imgMic.getLayoutParams().width = dimensionInDp;
            }
        }

    }

    /**
     * Empty text is never sent, and without a listener nothing is sent. The keyboard is hidden in
     * every case.
     */
    private void processSearch() {
        if (searchListener != null && inputSearchTextField.getText().length() > 0) {
            searchListener.onBeginSearch(inputSearchTextField.getText().toString());
        }
        hideSoftKeyboard(inputSearchTextField);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Does nothing when the fragment has no activity.
     */
    public void hideSoftKeyboard(View view) {
        if (getActivity() != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getActivity().getSystemService(
                            Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    view.getWindowToken(), 0);
        }
    }

    @Override
    protected void bindEvents() {
        super.bindEvents();
        btnVoiceMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                promptSpeechInput();
            }
        });
    }

    /**
     * Asks for free-form recognition in the device's default locale. If no installed app handles
     * the intent, a short toast is shown instead.
     */
    private void promptSpeechInput() {
        Intent intent = new Intent(
                RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getActivity(),
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receiving speech input
     * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                // Only RESULT_OK with non-null data is handled. The first entry of the results
                // list is capitalized, put into the field, and searched; for example, "gold RING"
                // becomes "Gold ring".
                if (resultCode == Activity.RESULT_OK && null != data) {

                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if(result.size() > 0){
                        inputSearchTextField.setText(capSentences(result.get(0)));
                        processSearch();
                    }


                }
                break;
            }

        }
    }

    /**
     * Upper-cases the first character and lower-cases all the rest.
     */
    private String capSentences(String input){
        return input.substring(0, 1).toUpperCase() + input.substring(1).toLowerCase();
    }

    /**
     * Resolves the five child fragments declared in the layout by id and stores them in fields.
     */
    private List<Fragment> getAllFragments() {
        lookBookPageFragment = (LookBookPageFragment) getChildFragmentManager().findFragmentById(R.id.lookbook_fragment);
        bannersFragTop = (OffersFragment) getChildFragmentManager().findFragmentById(R.id.bannersFragTop);
        bannersFragMiddle = (OffersFragment) getChildFragmentManager().findFragmentById(R.id.bannersFragMiddle);
        bannersFragBottom = (OffersFragment) getChildFragmentManager().findFragmentById(R.id.bannersFragBottom);
        popularFragment = (PopularFragment) getChildFragmentManager().findFragmentById(R.id.popular_fragment);
        return null;
    }

    public void startRequestHomeContent() {
        if (inputSearchTextField != null) {
            // Clears any previous search text before reloading.
            inputSearchTextField.setText("");
        }

        // The timer restarts before the network check, so an offline attempt also restarts it.
        initCacheTimer("homePageTimer");
        if (NetworkManager.isInternetAvailable(getActivity())) {
            Call<HomeContentResponseModel> call = RESTClientAPI.getHTTPSClient().create(HomeAPI.class).getHomeContent();
            // Stored under "home" in the activity's running-request map, the same key given to
            // CommonCallback, and the progress dialog is shown until processHomeResponse dismisses
            // it.
            getBaseActivity().getCurrentRunningRequest().put("home", call);
            getBaseActivity().showProgressDialog();
            CommonCallback<HomeContentResponseModel> callback = new CommonCallback<HomeContentResponseModel>(this, "home", getBaseActivity()) {
                @Override
                public void onSuccess(Call<HomeContentResponseModel> call, Response<HomeContentResponseModel> response) {
                    if (!isDetach) {
                        if (response.code() == Constants.STATUS_CODE_SUCCESS) {
                            HomeContentResponseModel homeResponse = response.body();
                            if (homeResponse.getError() != null) {
                                // An error with code "M0002" is ignored and leaves the container
                                // as it was. Any other error shows the server-error dialog and
                                // hides the content.
                                if (!homeResponse.getError().getCode().equals("M0002")) {
                                    getBaseActivity().showServerErrorDialog(HomePageFragment.this);
                                    scrollContainer.setVisibility(View.GONE);
                                }
                            } else {
                                HomePageFragment.this.homeContentResponseModel = null;
                                HomePageFragment.this.homeContentResponseModel = response.body();
                                getBaseActivity().showProgressDialog();
                                processHomeResponse(HomePageFragment.this.homeContentResponseModel);
                            }
                        }
                    }
                }


                // Failure handling is left entirely to CommonCallback.
                public void onFailure(Call<HomeContentResponseModel> call, Throwable e) {
                    super.onFailure(call, e);
                }
            };

            call.enqueue(callback);
        } else {
            // When offline, the dialog's left button retries this method, and its other buttons do
            // nothing.
            getBaseActivity().showNoInternetConnectionDialog(new PopupDialog.PopupDialogListener() {
                @Override
                public void onLeftButtonClicked() {
                    startRequestHomeContent();
                }

                @Override
                public void onRightButtonClicked() {

                }

                @Override
                public void onCloseButtonClicked() {

                }

                @Override
                public void onDismissDialog() {

                }
            });
        }
    }

    /**
     * Sends the preference update only when online; when offline, nothing happens. The popup
     * follows only when the response body carries no error.
     */
    public void setMyPreferencesHomeData(MyPreferencesModel myPreferencesModel) {
        if (NetworkManager.isInternetAvailable(getActivity())) {
            Call<MyPreferencesResponseModel> call = RESTClientAPI.getHTTPSClient().create(AccountAPI.class).updateMyPreferences(myPreferencesModel);
            getBaseActivity().getCurrentRunningRequest().put("updateMyPreferencesApi", call);
            call.enqueue(new CommonCallback<MyPreferencesResponseModel>(null, "updateMyPreferencesApi", getBaseActivity()) {
                @Override
                protected void onSuccess(Call<MyPreferencesResponseModel> call, Response<MyPreferencesResponseModel> response) {
                    MyPreferencesResponseModel myPreferencesResponseModel = response.body();
                    if (myPreferencesResponseModel.getError() == null) {
                        showPreferencePopUp();
                    }

                }
            });
        }

    }

    public void showPreferencePopUp() {

        // Setting the flag before showing the dialog stops initializeUI from prompting again while
        // the flag stays set.
        LocalStorage.setShowPreferenceDialogFlag(true);
        getBaseActivity().showSetPreferenceDialog(new PopupDialog.PopupDialogListener() {
            @Override
            public void onLeftButtonClicked() {
                // Choosing "later" shows a follow-up message dialog and does not navigate.
                getBaseActivity().showSetLaterPreferenceDialog(getString(R.string.pref_popup_message_later));
            }

            @Override
            public void onRightButtonClicked() {
                // Opens the account screen targeted at "MyPreferencesPage", pushed onto the
                // dashboard's stack.
                CustomAccountFragment fragment = new CustomAccountFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("", true);
                bundle.putString("targetPage", "MyPreferencesPage");
                fragment.setArguments(bundle);

                parentFragment.pushFragment(fragment, "MyPreferencesPage", true);
            }

            @Override
            public void onCloseButtonClicked() {

            }

            @Override
            public void onDismissDialog() {

            }
        }, getString(R.string.pref_popup_message), getString(R.string.pref_popup_title));

    }

    /**
     * A null response changes nothing. Offers are split by index: index 0 goes to the top banner,
     * indexes 1 and 2 go to the middle horizontal banner, and the rest go to the bottom banner.
     * For example, with 5 offers, 0 goes top, 1 and 2 go middle, and 3 and 4 go bottom. Each call
     * receives the index and the full list.
     */
    public void processHomeResponse(HomeContentResponseModel response) {
        if (response != null) {
            // Only the top and bottom banner fragments have their old views removed here.
            bannersFragTop.removeOldViews();
            bannersFragBottom.removeOldViews();
            for (int i = 0; i < response.getOffers().getContent().size(); i++) {
                if (i < 1) {
                    bannersFragTop.setData(i, response.getOffers().getContent());
                } else if (i < 3) {
                    bannersFragMiddle.setDataForHorizontalBanner(i, response.getOffers().getContent());
                } else {
                    bannersFragBottom.setData(i, response.getOffers().getContent());
                }
            }
            popularFragment.setData(response.getPopular().getContent());
            scrollContainer.setVisibility(View.VISIBLE);
            // The progress dialog shown by the request is dismissed only after content is filled.
            getBaseActivity().dismissProgressDialog();
        }
    }

    /**
     * Asks the popular fragment's parent to bring it into view through requestChildFocus, but only
     * when both its root view and fragment view exist.
     */
    public void scrollToLast() {
        if (popularFragment.getRootView() != null && popularFragment.getView() != null) {
            popularFragment.getView().getParent().requestChildFocus(popularFragment.getView(), popularFragment.getView());
        }

    }

    public void scrollToTop() {
        // Smoothly scrolls so the vertical offset equals the bottom edge of the popular fragment's
        // root view.
        targetScrollView.smoothScrollTo(0, popularFragment.getRootView().getBottom());
    }

    @Override
    public void onLeftButtonClicked() {
        // Pops the top fragment off the dashboard's stack.
        parentFragment.popFragment();
    }

    public void setSearchListener(MainActivity.SearchListener listener) {
        this.searchListener = listener;
    }

    @Override
    public void onDetach() {
        isDetach = true;
        super.onDetach();
    }

    @Override
    public void onShowMoreExpanded() {
        // Expanding the popular "show more" list scrolls it into view, while collapsing it does
        // nothing.
        scrollToLast();
    }

    /**
     * This screen hides the toolbar search button, shows the cart button, and draws no toolbar
     * border.
     */
    @Override
    protected boolean isShowSearchButton() {
        return false;
    }

    @Override
    protected boolean isShowCartButton() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void onShowMoreCollapsed() {

    }

    @Override
    protected boolean isShowToolbarBorder() {
        return false;
    }
}
