/*
 * Hosts a child ComplexRegistrationFragment and fills it with field hints and two checkbox
 * options: an optional subscription and a mandatory terms box. It also runs one tooltip that is
 * anchored to the form's tooltip icon. The pinToolTip field is the shared state: null means no
 * tooltip is shown, and each path that closes the tooltip also clears the field. Those paths are a
 * click on the icon, a touch anywhere in the activity outside the icon, a touch on the form's
 * scroll container, and a click on the tooltip itself. bindEvents uses registrationFragment and
 * container, so it must run after initializeUI has set them.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.nhaarman.supertooltips.ToolTip;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.nhaarman.supertooltips.ToolTipView;
import com.quarinix.mobile.ecommercereferenceapp.model.RegistrationOptionsModel;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.common.BaseActivity;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.listener.ComplexRegistrationFragmentListener;

import java.util.ArrayList;
import java.util.List;

public class CustomRegistrationFragment extends BaseFragment implements ToolTipView.OnToolTipViewClickedListener {

    private ComplexRegistrationFragment registrationFragment;
    private ToolTipRelativeLayout mToolTipFrameLayout;
    /**
     * The tooltip currently shown, or null. The icon's click handler treats null as "show" and
     * non-null as "remove".
     */
    private ToolTipView pinToolTip;
    private ScrollView container;
    /**
     * Public and writable from outside. It is returned as-is by isShowBackButton() and defaults to
     * true.
     */
    public boolean isShowBackButton = true;

    @Override
    protected int getLayout() {
        return R.layout.fragment_custom_registration;
    }

    @Override
    protected void initializeUI(View view) {
        // The child at this id must be a ComplexRegistrationFragment or the cast throws. If none
        // is found, the next line fails on null.
        registrationFragment = (ComplexRegistrationFragment) getChildFragmentManager().findFragmentById(R.id.registration_fragment);
        registrationFragment.setRegistrationOptions(getRegistrationOptions());

        registrationFragment.getFirstNameEditText().setHint(R.string.hint_text_first_name);
        registrationFragment.getLastNameEditText().setHint(R.string.hint_text_last_name);
        registrationFragment.getEmailEditText().setHint(R.string.hint_text_email_address);
        registrationFragment.getEmailConfirmEditText().setHint(R.string.hint_text_confirm_email);
        registrationFragment.getPasswordEditText().setHint(R.string.hint_text_pin);
        registrationFragment.getPasswordConfirmEditText().setHint(R.string.hint_text_confirm_pin);
        registrationFragment.getHomeTlpEditText().setHint(R.string.hint_text_telephone);
        registrationFragment.getMobileTlpEditText().setHint(R.string.hint_text_mobile_phone);
        registrationFragment.getInfoEditText().setHint(R.string.hint_text_spcify);

        mToolTipFrameLayout = (ToolTipRelativeLayout) view.findViewById(R.id.activity_main_tooltipframelayout);
        // The tooltip container lives in the child's view tree, not in this fragment's view.
        // bindEvents attaches the touch listener to it.
        container = (ScrollView) registrationFragment.getRootView().findViewById(R.id.container_tooltip);
        // The parent fragment must implement ComplexRegistrationFragmentListener, or this cast
        // throws.
        registrationFragment.setListener((ComplexRegistrationFragmentListener) getParentFragment());

        // Any touch in the activity outside the tooltip icon closes an open PIN tooltip. Clearing
        // the reference puts the toggle below back into its "not shown" state.
        getBaseActivity().setActivityDispacthTouchListener(new BaseActivity.ActivityDispacthTouchListener() {
            @Override
            public void onTouchEventTrigerred(MotionEvent event) {
                if(pinToolTip != null && !isTouchOnTooltipIcon(event)) {
                    pinToolTip.remove();
                    pinToolTip = null;
                }
            }
        });
    }

    /**
     * Builds a new list on each call, in a fixed order. The optional subscription box comes first
     * with tag CB1 and no error message. The mandatory terms box comes second with tag CB2 and its
     * inline error text.
     */
    public List<RegistrationOptionsModel> getRegistrationOptions(){

        List<RegistrationOptionsModel> registrationOptionsModels = new ArrayList<>();

        SpannableString labelSpannable = new SpannableString(getResources().getString(R.string.registration_subscriptions));
        RegistrationOptionsModel subscriptionOption = new RegistrationOptionsModel();
        subscriptionOption.setChecked(false);
        subscriptionOption.setMandatory(false);
        subscriptionOption.setLabel(labelSpannable);
        subscriptionOption.setTag("CB1");
        subscriptionOption.setChecked(false);

        String termsAndConditionTitle = getResources().getString(R.string.registration_term_and_condition);
        SpannableString termsAndConditionSpannable = new SpannableString(termsAndConditionTitle);


        RegistrationOptionsModel termsOption = new RegistrationOptionsModel();
        termsOption.setChecked(false);
        termsOption.setMandatory(true);
        termsOption.setLabel(termsAndConditionSpannable);
        String termsErrorMessage = getResources().getString(R.string.txt_terms_condition_not_checked);
        termsOption.setInlineErrorMessage(termsErrorMessage);
        termsOption.setTag("CB2");

        registrationOptionsModels.add(subscriptionOption);
        registrationOptionsModels.add(termsOption);
        return registrationOptionsModels;
    }

    @Override
    protected void bindEvents() {
        // The same icon both opens and closes the tooltip. Each new tooltip inflates a fresh
        // content view.
        registrationFragment.getTooltip().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(pinToolTip == null) {
                    ToolTip toolTip = new ToolTip()
                            .withContentView(LayoutInflater.from(getActivity()).inflate(R.layout.tooltip_custom, null))
                            .withAnimationType(ToolTip.AnimationType.NONE)
                            .withoutShadow()
                            .withColor(ContextCompat.getColor(getActivity(), R.color.tooltip_background_color));
                    // Anchors the tooltip to the clicked icon v inside the tooltip layout found in
                    // initializeUI.
                    pinToolTip = mToolTipFrameLayout.showToolTipForView(toolTip, v);
                    // Lets a tap on the tooltip report back through onToolTipViewClicked, so the
                    // reference is cleared.
                    pinToolTip.setOnToolTipViewClickedListener(CustomRegistrationFragment.this);
                } else {
                    pinToolTip.remove();
                    pinToolTip = null;
                }
            }
        });
        // Any touch on the form's scroll area closes an open tooltip. Returning false leaves the
        // touch unconsumed, so the scroll view still scrolls.
        container.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if(pinToolTip != null) {
                    pinToolTip.remove();
                    pinToolTip = null;
                }
                return false;
            }
        });
    }

    @Override
    protected boolean isShowBackButton() {
        return isShowBackButton;
    }

    @Override
    protected boolean isShowSearchButton() {
        return false;
    }

    @Override
    protected boolean isShowCartButton() {
        return false;
    }

    public ComplexRegistrationFragment getRegistrationFragment() {
        return registrationFragment;
    }

    /**
     * Hit-tests in screen coordinates, since both getLocationOnScreen and getRawX/getRawY are
     * screen-relative. For an icon at (100, 200) sized 48x48, x must be in [100, 148) and y in
     * [200, 248). Without this test, the activity listener would close the tooltip on the icon's
     * touch, and the click that follows would see null and reopen it.
     */
    private boolean isTouchOnTooltipIcon(MotionEvent event) {
        View icon = registrationFragment.getTooltip();
        int[] location = new int[2];
        icon.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        return x >= location[0] && x < location[0] + icon.getWidth()
                && y >= location[1] && y < location[1] + icon.getHeight();
    }

    @Override
    public void onToolTipViewClicked(ToolTipView toolTipView) {
        // Clears the field only when the clicked tooltip is the one being tracked. The next icon
        // click then shows a new tooltip instead of calling remove.
        if(pinToolTip == toolTipView){
            pinToolTip = null;
        }
    }
}
