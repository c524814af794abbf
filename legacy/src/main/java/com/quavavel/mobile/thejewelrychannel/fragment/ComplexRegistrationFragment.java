/*
 * Builds a user registration form: it binds the form's views, fetches option lists from the server
 * and turns them into dropdown popups, alongside text fields, password toggles and checkbox rows
 * built at run time. Each edit and selection is written into a shared
 * ComplexRegistrationFragmentModel and reported to a ComplexRegistrationFragmentListener, which
 * receives the whole model when submit is pressed. initializeUI starts the form request. Its
 * success handler stores the response, derives the current year from the response headers and only
 * then calls setFormData, so no popup exists until the server answers. Submit validation looks up
 * the inline error views that setRegistrationOptions creates, one per option in the model's list.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.ListPopupWindow;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.adapter.DropdownListAdapter;
import com.quarinix.mobile.ecommercereferenceapp.model.RegistrationOptionsModel;
import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quarinix.mobile.ecommercereferenceapp.util.ViewUtil;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.api.AuthenticationAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.listener.ComplexRegistrationFragmentListener;
import com.quavavel.mobile.thejewelrychannel.model.response.RegisterFormListItemModel;
import com.quavavel.mobile.thejewelrychannel.model.response.RegisterFormResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.uimodel.ComplexRegistrationFragmentModel;
import com.quavavel.mobile.thejewelrychannel.util.Constants;

import java.util.Calendar;
import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Response;

public class ComplexRegistrationFragment extends BaseFragment {

    /**
     * Kept from initializeUI so getRootView can hand the inflated layout to callers.
     */
    private View rootView;
    /**
     * Holds the checkbox rows and their inline error views built by setRegistrationOptions;
     * validateRegistrationOptions searches it by tag.
     */
    private LinearLayout registrationOptionsContainer;

    private TextView titleTextView;
    private TextView homeTlpTextView;
    private TextView firstNameTextView;
    private TextView lastNameTextView;
    private TextView emailTextView;
    private TextView emailConfirmTextView;
    private TextView passwordTextView;
    private TextView passwordConfirmTextView;

    private TextView titleDropdown;
    private TextView titleError;

    private EditText firstNameEditText;
    private TextView firstNameError;

    private EditText lastNameEditText;
    private TextView lastNameError;

    private EditText emailEditText;
    private TextView emailError;

    private TextView locationTextView;

    private EditText emailConfirmEditText;
    private TextView emailConfirmError;

    private EditText passwordEditText;
    private TextView passwordError;

    private EditText passwordConfirmEditText;
    private TextView passwordConfirmError;

    private EditText homeTlpEditText;
    private TextView homeTlpError;
    private EditText infoEditText;
    private TextView infoError;

    private EditText mobileTlpEditText;
    private TextView mobileTlpError;

    private TextView locationDropdown;
    private TextView locationError;
    /**
     * Like the other popup fields, this stays null until setFormData runs; setListPopupWindow
     * creates each popup and stores it here by matching its anchor's view id.
     */
    private ListPopupWindow locationPopup;

    private TextView birthDayDropdown;
    private ListPopupWindow birthDayPopup;

    private TextView birthMonthDropdown;
    private ListPopupWindow birthMonthPopup;

    private TextView birthYearDropdown;
    private ListPopupWindow birthYearPopup;

    private TextView dateofbirthError;

    private TextView genderTextView;
    private TextView genderDropdown;
    private TextView genderError;
    /**
     * Gender, title, heard-from and TV channel popups follow the same rule: null until the form
     * response has been turned into lists by setFormData.
     */
    private ListPopupWindow genderPopup;
    private ListPopupWindow titlePopup;
    private ListPopupWindow infoPopup;
    private ListPopupWindow tvChannelPopup;

    private TextView infoDropdown;

    private TextView tvChannelDropdown;
    private ImageView tooltip;

    private Button submitRegistrationButton;

    private ScrollView scrollView;

    /**
     * Created fresh in initializeUI. Text watchers, dropdown picks and checkbox changes write into
     * it, and submit passes it whole to the listener.
     */
    private ComplexRegistrationFragmentModel registrationFragmentModel;
    private ComplexRegistrationFragmentListener listener;
    /**
     * Kept from the successful form request so a dropdown position can be mapped back to the
     * server value of the same list entry.
     */
    private RegisterFormResponseModel registerFormResponseModel;

    /**
     * Zero until the form response arrives. It is set from the response headers before setFormData
     * runs, and setFormData sizes the year list from it.
     */
    private int currentYear;

    /**
     * Eye buttons that switch the password and confirm-password fields between masked and plain
     * text.
     */
    AppCompatImageButton ibChangePasswordToggle;
    AppCompatImageButton ibConfirmPasswordToggle;

    @Override
    protected int getLayout() {
        return R.layout.fragment_complex_registration;
    }

    @Override
    protected void initializeUI(View rootView) {

        this.rootView = rootView;
        homeTlpTextView = (TextView) rootView.findViewById(R.id.title_home_telephone_text);
        titleTextView = (TextView) rootView.findViewById(R.id.title_register_text);
        titleDropdown = (TextView) rootView.findViewById(R.id.title_register_dropdown);
        titleError = (TextView) rootView.findViewById(R.id.register_title_dropdown_error);
        firstNameTextView = (TextView) rootView.findViewById(R.id.title_first_name_text);
        firstNameEditText = (EditText) rootView.findViewById(R.id.first_name_field);
        firstNameError = (TextView) rootView.findViewById(R.id.register_first_name_error);
        lastNameTextView = (TextView) rootView.findViewById(R.id.title_last_name_text);
        lastNameEditText = (EditText) rootView.findViewById(R.id.last_name_field);
        lastNameError = (TextView) rootView.findViewById(R.id.register_last_name_error);

        emailTextView = (TextView) rootView.findViewById(R.id.title_email_text);
         emailEditText = (EditText) rootView.findViewById(R.id.email_name_field);
        emailError = (TextView) rootView.findViewById(R.id.register_email_error);
        emailConfirmTextView = (TextView) rootView.findViewById(R.id.title_email_confirm_text);
        emailConfirmEditText = (EditText) rootView.findViewById(R.id.email_name_confirm_field);
        emailConfirmError = (TextView) rootView.findViewById(R.id.register_email_confirm_error);
        passwordTextView = (TextView) rootView.findViewById(R.id.title_password_text);
        passwordEditText = (EditText) rootView.findViewById(R.id.password_field);
        passwordError = (TextView) rootView.findViewById(R.id.register_password_error);
        passwordConfirmTextView = (TextView) rootView.findViewById(R.id.title_confirmed_password_text);
        passwordConfirmEditText = (EditText) rootView.findViewById(R.id.confirmed_password_field);
        passwordConfirmError = (TextView) rootView.findViewById(R.id.register_confirm_password_error);
        homeTlpEditText = (EditText) rootView.findViewById(R.id.home_telephone_field);
        homeTlpError = (TextView) rootView.findViewById(R.id.register_home_telephone_error);
        mobileTlpEditText = (EditText) rootView.findViewById(R.id.mobile_number_field);
        mobileTlpError = (TextView) rootView.findViewById(R.id.register_mobile_number_error);
        locationTextView = (TextView) rootView.findViewById(R.id.register_location_text);
        locationDropdown = (TextView) rootView.findViewById(R.id.register_location_dropdown);
        locationError = (TextView) rootView.findViewById(R.id.register_location_error);
        birthDayTextView = (TextView) rootView.findViewById(R.id.register_birth_text);
        birthDayDropdown = (TextView) rootView.findViewById(R.id.register_birth_day_dropdown);
        birthMonthDropdown = (TextView) rootView.findViewById(R.id.register_birth_month_dropdown);
        birthYearDropdown = (TextView) rootView.findViewById(R.id.register_birth_year_dropdown);
        dateofbirthError = (TextView) rootView.findViewById(R.id.incomplete_birth_date_error);
        genderTextView = (TextView) rootView.findViewById(R.id.register_gender_text);
        genderDropdown = (TextView) rootView.findViewById(R.id.register_gender_dropdown);
        genderError = (TextView) rootView.findViewById(R.id.register_gender_error);
        infoDropdown = (TextView) rootView.findViewById(R.id.register_option_info_dropdown);
        infoTextView = (TextView) rootView.findViewById(R.id.register_info_from_text);
        infoError = (TextView) rootView.findViewById(R.id.register_info_error);
        infoEditText = (EditText) rootView.findViewById(R.id.register_desc_info);
        tvChannelDropdown = (TextView) rootView.findViewById(R.id.register_tv_channel_dropdown);
        tooltip = (ImageView) rootView.findViewById(R.id.tooltip);
        // Hidden from the start; callers can reach it through getTooltip.
        tooltip.setVisibility(View.GONE);

        ibChangePasswordToggle = (AppCompatImageButton) rootView.findViewById(R.id.ib_change_Password_Toggle);
        ibConfirmPasswordToggle = (AppCompatImageButton) rootView.findViewById(R.id.ib_change_confirm_Password_Toggle);

        submitRegistrationButton = (Button) rootView.findViewById(R.id.submit_registration_button);

        submitRegistrationButton.setBackground(getActivity().getResources().getDrawable(R.drawable.purple_border_rounded));

        // A new model for each initializeUI call, so a recreated view starts with empty form
        // values.
        registrationFragmentModel = new ComplexRegistrationFragmentModel();

        registrationOptionsContainer = (LinearLayout) rootView.findViewById(R.id.registration_options_container);

        scrollView = (ScrollView) rootView.findViewById(R.id.container_tooltip);

        // Runs after all label views are bound, because it colours their text. The form request
        // comes last, once every view it fills is in place.
        setColorAsterisk();
        requestRegisterFormData();
    }

    /**
     * Fetches the option lists for the form. When the network check fails it shows the
     * no-connection dialog instead, and every popup stays unbuilt.
     */
    private void requestRegisterFormData() {
        if (NetworkManager.isInternetAvailable(getActivity())) {
            AuthenticationAPI productAPI = RESTClientAPI.getHTTPSClient().create(AuthenticationAPI.class);
            Call<RegisterFormResponseModel> registerFormCall = productAPI.getRegisterFormData();
            getBaseActivity().showProgressDialog();
            // The call is registered in the base activity's running-request map under the same key
            // that is handed to CommonCallback, so both refer to one entry.
            getBaseActivity().getCurrentRunningRequest().put("getRegisterFormDataAPI", registerFormCall);
            registerFormCall.enqueue(new CommonCallback <RegisterFormResponseModel>(null,
                    "getRegisterFormDataAPI", getBaseActivity()) {

                @Override
                protected void onSuccess(Call<RegisterFormResponseModel> call, Response<RegisterFormResponseModel> response) {
                    // A success status alone is not enough: the body is also checked for an error
                    // object before any of its data is used.
                    if (response.code() == Constants.STATUS_CODE_SUCCESS) {
                        RegisterFormResponseModel formResponse = response.body();
                        if (formResponse.getError() != null)
                        {
                            getBaseActivity().showServerErrorDialog(null);
                        }
                        else {
                            // Stored before setFormData so setDropDownListener can later index the
                            // same lists. The year must also be derived first, because setFormData
                            // sizes the year list from currentYear.
                            registerFormResponseModel = formResponse;
                            Headers serverHeader=response.headers();
                            // The year comes from a time derived from the response headers, not
                            // from the device clock.
                            long time = getCurrentTimeHeader(serverHeader);
                            currentYear = getYearsGlobalTime(time);
                            setFormData(formResponse);
                        }
                    }
                    else {
                        // Any status other than the success constant also ends in the server error
                        // dialog, and the form is left without popups.
                        getBaseActivity().showServerErrorDialog(null);
                    }
                }
            });
        }
        else {
            getBaseActivity().showNoInternetConnectionDialog();
        }
    }

    /**
     * Converts a millisecond timestamp to its calendar year in the device's default time zone. If
     * Calendar throws, it logs the exception and returns a fixed fallback year.
     */
    public int getYearsGlobalTime(long mDate) {
        Calendar mCal = Calendar.getInstance();
        try {
            mCal.setTimeInMillis(mDate);
            return mCal.get(Calendar.YEAR);
        } catch (Exception e) {
            Log.e(toString(), "" + e);
            return 2016;
        }
    }

    /**
     * Applies the asterisk colour through ViewUtil.addColorSpan to the labels of the title, both
     * names, email and its confirmation, both passwords, gender, location and heard-from fields.
     * The telephone and birth-date labels are left as they are.
     */
    public void setColorAsterisk()
    {
        ViewUtil.addColorSpan(getActivity(), titleTextView, R.color.asterisk);
        ViewUtil.addColorSpan(getActivity(), firstNameTextView, R.color.asterisk);
        ViewUtil.addColorSpan(getActivity(), lastNameTextView, R.color.asterisk);
        ViewUtil.addColorSpan(getActivity(), emailTextView, R.color.asterisk);
        ViewUtil.addColorSpan(getActivity(), emailConfirmTextView, R.color.asterisk);
        ViewUtil.addColorSpan(getActivity(), passwordTextView, R.color.asterisk);
        ViewUtil.addColorSpan(getActivity(), passwordConfirmTextView, R.color.asterisk);
        ViewUtil.addColorSpan(getActivity(), genderTextView, R.color.asterisk);
        ViewUtil.addColorSpan(getActivity(), locationTextView, R.color.asterisk);
        ViewUtil.addColorSpan(getActivity(), infoTextView, R.color.asterisk);
    }


    /**
     * Declared here but assigned in initializeUI like the others; in Java the order of field
     * declarations does not affect that.
     */
    private TextView infoTextView;
    private TextView birthDayTextView;

    @Override
    protected void bindEvents() {
        ibChangePasswordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleChangePasswordToggleButtonClick();
            }
        });
        ibConfirmPasswordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleConfirmPasswordToggleButtonClick();
            }
        });
        // Each watcher copies the full field text into the model and then notifies the listener,
        // but only while a listener is set. Typing before setListener therefore leaves that value
        // out of the model.
        firstNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (listener != null) {
                    registrationFragmentModel.setFirstName(charSequence.toString());
                    listener.onFirstNameChanged(ComplexRegistrationFragment.this, charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        lastNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (listener != null) {
                    registrationFragmentModel.setLastName(charSequence.toString());
                    listener.onLastNameChanged(ComplexRegistrationFragment.this, charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (listener != null) {
                    registrationFragmentModel.setEmail(charSequence.toString());
                    listener.onEmailAddressChanged(ComplexRegistrationFragment.this, charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        emailConfirmEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (listener != null) {
                    registrationFragmentModel.setConfirmEmail(charSequence.toString());
                    listener.onConfirmEmailAddressChanged(ComplexRegistrationFragment.this, charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (listener != null) {
                    registrationFragmentModel.setPassword(charSequence.toString());
                    listener.onPasswordChanged(ComplexRegistrationFragment.this, charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        passwordConfirmEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (listener != null) {
                    registrationFragmentModel.setConfirmedPassword(charSequence.toString());
                    listener.onConfirmedPasswordChanged(ComplexRegistrationFragment.this, charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        homeTlpEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (listener != null) {
                    registrationFragmentModel.setHomeTelephone(charSequence.toString());
                    listener.onHomeTelephoneChanged(ComplexRegistrationFragment.this, charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mobileTlpEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (listener != null) {
                    registrationFragmentModel.setMobileTelephone(charSequence.toString());
                    listener.onMobileTelephoneChanged(ComplexRegistrationFragment.this, charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        infoEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (listener != null) {
                    // Free-text heard-from input is stored apart from the heard-from dropdown
                    // value, which setDropDownListener sets.
                    registrationFragmentModel.setHeardFromCustom(charSequence.toString());
                    listener.onHeardFromCustomChanged(ComplexRegistrationFragment.this, charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        titleDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A popup gets its anchor only in setDataDropdown, so these checks ignore taps
                // until the form data has arrived. The keyboard is hidden first so it does not
                // cover the list.
                if(titlePopup!=null && titlePopup.getAnchorView()!=null) {
                    ViewUtil.hideKeyboard(getActivity());
                    titlePopup.show();
                }
            }
        });
        locationDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(locationPopup!=null && locationPopup.getAnchorView()!=null) {
                    ViewUtil.hideKeyboard(getActivity());
                    locationPopup.show();
                }
            }
        });
        genderDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(genderPopup!=null && genderPopup.getAnchorView()!=null) {
                    ViewUtil.hideKeyboard(getActivity());
                    genderPopup.show();
                }
            }
        });
        birthDayDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(birthDayPopup!=null && birthDayPopup.getAnchorView()!=null) {
                    ViewUtil.hideKeyboard(getActivity());
                    birthDayPopup.show();
                }
            }
        });
        birthMonthDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(birthMonthPopup!=null && birthMonthPopup.getAnchorView()!=null) {
                    ViewUtil.hideKeyboard(getActivity());
                    birthMonthPopup.show();
                }
            }
        });
        birthYearDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(birthYearPopup!=null && birthYearPopup.getAnchorView()!=null) {
                    ViewUtil.hideKeyboard(getActivity());
                    birthYearPopup.show();
                }
            }
        });

        infoDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(infoPopup!=null && infoPopup.getAnchorView()!=null) {
                    ViewUtil.hideKeyboard(getActivity());
                    infoPopup.show();
                }
            }
        });

        tvChannelDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(tvChannelPopup!=null && tvChannelPopup.getAnchorView()!=null) {
                    ViewUtil.hideKeyboard(getActivity());
                    tvChannelPopup.show();
                }
            }
        });

        submitRegistrationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation only toggles the inline error views. The listener receives the model
                // whether or not a mandatory option is unchecked, and decides what to do with it.
                validateRegistrationOptions();
                listener.onSubmitRegistrationButtonClicked(ComplexRegistrationFragment.this, registrationFragmentModel);
            }
        });
    }

    /**
     * For each option in the model, finds the error view tagged "inline-error" plus the option tag
     * inside the options container. A mandatory, unchecked option shows it; any other case makes
     * it INVISIBLE, which keeps its space so the rows do not shift. Example: a mandatory,
     * unchecked option tagged CB1 shows the view tagged inline-errorCB1.
     */
    public void validateRegistrationOptions(){
        for (int index = 0; index < registrationFragmentModel.getRegistrationOptionsModelList().size(); index++) {
            RegistrationOptionsModel registrationOptionModel = registrationFragmentModel.getRegistrationOptionsModelList().get(index);

            View errorTextView = registrationOptionsContainer.findViewWithTag("inline-error" + registrationOptionModel.getTag());

            if((registrationOptionModel.isMandatory() && !registrationOptionModel.isChecked())) {

                errorTextView.setVisibility(View.VISIBLE);

            } else {

                errorTextView.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * A PasswordTransformationMethod on the field means it is masked. Clearing it reveals the text
     * and shows the eye-off icon; otherwise masking is restored with the eye icon. The instanceof
     * test is already false on null, so a field with no transformation gets masked.
     */
    private void handleChangePasswordToggleButtonClick() {
        if (passwordEditText.getTransformationMethod() != null && passwordEditText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            passwordEditText.setTransformationMethod(null);
            ibChangePasswordToggle.setImageResource(R.drawable.ic_eye_off);
        } else {
            passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
            ibChangePasswordToggle.setImageResource(R.drawable.ic_eye);
        }
        // After the switch, the cursor is put back at the end of the text in both password fields.
        passwordConfirmEditText.setSelection(passwordConfirmEditText.getText().length());
        passwordEditText.setSelection(passwordEditText.getText().length());
    }

    /**
     * The same toggle as for the main password field, applied to the confirmation field and its
     * button. Only the confirmation cursor is moved to the end.
     */
    private void handleConfirmPasswordToggleButtonClick() {
        if (passwordConfirmEditText.getTransformationMethod() != null && passwordConfirmEditText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            passwordConfirmEditText.setTransformationMethod(null);
            ibConfirmPasswordToggle.setImageResource(R.drawable.ic_eye_off);
        } else {
            passwordConfirmEditText.setTransformationMethod(new PasswordTransformationMethod());
            ibConfirmPasswordToggle.setImageResource(R.drawable.ic_eye);
        }
        passwordConfirmEditText.setSelection(passwordConfirmEditText.getText().length());
    }

    /**
     * Builds every dropdown list and its popup from the response. Title and gender lists are fixed
     * in code with "Select" at position 0. Location, heard-from and TV channel come from the
     * server in list order, so a position maps straight back to the response entry. Birth lists
     * put a heading at index 0 and the numbers after it.
     */
    public void setFormData(RegisterFormResponseModel registrationResponseModel) {
        String[] mTitle = {"Select","Mr", "Mrs", "Miss" , "Ms" , "DR" , "LORD" , "LADY" , "SIR"};
        String[] mLocations = getStringArrayFromResponse(registrationResponseModel.getCountryList());
        // Location defaults to the first country's value before any pick is made. The country list
        // must therefore hold at least one entry, or get(0) throws.
        registrationFragmentModel.setLocation(registrationResponseModel.getCountryList().get(0).getValue());
        //country

        String[] mDays = new String[32];
        mDays[0]="DAY";
        String[] mMonth = new String[13];
        mMonth[0]="MONTH";
        // Years run from 1946 up to currentYear. With currentYear = 1945 + N the array has N + 1
        // slots (heading plus N years), and the loop below runs N times.
        String[] mYears = new String[currentYear-1945+1];
        mYears[0]="YEAR";
        for (int q=0;q<currentYear-1945;q=q+1) {

            // Day and month slots fill on the same loop, capped at 31 and 12, so the day list is
            // complete only when N is at least 31. Values under ten gain a leading zero: q = 6
            // gives "07", while q = 11 gives "12".
            if(q+1<=31) mDays[q+1] = q+1<10?String.valueOf("0"+(q+1)):String.valueOf(q+1);
            if(q+1<=12) mMonth[q+1] = q+1<10?String.valueOf("0"+(q+1)):String.valueOf(q+1);
            // q = 0 gives "1946", so index i always holds the year 1945 + i.
            mYears[q+1] = String.valueOf(q+1+1945);
        }

        String[] mGender = {"Select","Male", "Female"};
        String[] mInformation = getStringArrayFromResponse(registrationResponseModel.getHeardFromList());

        String[] mTvChannel = getStringArrayFromResponse(registrationResponseModel.getTvChannelList());

        // The popup fields may still be null here; setListPopupWindow stores the popup it creates
        // back into the matching field itself.
        setListPopupWindow(mTitle, titleDropdown,titlePopup);
        setListPopupWindow(mLocations,locationDropdown,locationPopup);

        setListPopupWindow(mDays,birthDayDropdown, birthDayPopup);
        setListPopupWindow(mMonth,birthMonthDropdown, birthMonthPopup);
        setListPopupWindow(mYears,birthYearDropdown, birthYearPopup);

        setListPopupWindow(mGender,genderDropdown,genderPopup);
        setListPopupWindow(mInformation,infoDropdown,infoPopup);
        setListPopupWindow(mTvChannel,tvChannelDropdown,tvChannelPopup);
    }

    /**
     * Copies each item's display text into an array in list order, so the array index and the list
     * index stay aligned. An empty list yields an empty array.
     */
    private String[] getStringArrayFromResponse(List<RegisterFormListItemModel> listItemModels){
        String[] stringArray = new String[listItemModels.size()];

        for(int i = 0; i < listItemModels.size(); i++) {
            stringArray[i] = listItemModels.get(i).getText();
        }

        return stringArray;
    }

    /**
     * Creates a popup when none is passed, then picks the field to store it in by comparing the
     * anchor view's id with each dropdown's id. Assigning to the parameter alone would not reach
     * the field, which is why the id chain is needed. Any id that matches none of the seven
     * earlier dropdowns falls through to the TV channel popup.
     */
    public void setListPopupWindow(String[] dataString, TextView setTextView, ListPopupWindow listPopupWindow) {

        int id = setTextView.getId();

        if (listPopupWindow == null) {
            listPopupWindow = new ListPopupWindow(getActivity());
        }

        if (id == titleDropdown.getId()) {
            titlePopup = listPopupWindow;
        } else if (id == locationDropdown.getId()) {
            locationPopup = listPopupWindow;
        } else if (id == birthDayDropdown.getId()) {
            birthDayPopup = listPopupWindow;
        } else if (id == birthMonthDropdown.getId()) {
            birthMonthPopup = listPopupWindow;
        } else if (id == birthYearDropdown.getId()) {
            birthYearPopup = listPopupWindow;
        } else if (id == genderDropdown.getId()) {
            genderPopup = listPopupWindow;
        } else if (id == infoDropdown.getId()) {
            infoPopup = listPopupWindow;
        } else {
            tvChannelPopup = listPopupWindow;
        }

        setDataDropdown(dataString, setTextView, listPopupWindow);
    }

    /**
     * Copies the arguments into final locals so the click listener can capture them. The popup is
     * anchored to its TextView, made modal and given a DropdownListAdapter over the strings.
     */
    public void setDataDropdown(String[] datastring, TextView setTextView, ListPopupWindow listpopupWindow) {
        final TextView textView = setTextView;
        final ListPopupWindow listPopupWindow = listpopupWindow;
        final String[] dataString = datastring;
        final DropdownListAdapter mDropdownListAdapter = new DropdownListAdapter(getActivity(), dataString);
        listPopupWindow.setAnchorView(textView);
        listPopupWindow.setModal(true);
        listPopupWindow.setAdapter(mDropdownListAdapter);

        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // On a pick the label shows the chosen string, the adapter records the position
                // and the popup closes. The model and listener are updated only when a listener is
                // set.
                textView.setText((String) mDropdownListAdapter.getItem(position));
                mDropdownListAdapter.setSelection(position);
                listPopupWindow.dismiss();
                if (listener != null) {
                    setDropDownListener(position, textView);
                }
            }
        });
    }

    /**
     * Routes a pick to the model and listener by the anchor's id. Title text is stored lowercased
     * while the listener gets it as shown, so picking "Mr" stores "mr" and "Select" stores
     * "select". Location, heard-from and TV channel store the server value at the same position in
     * registerFormResponseModel, which relies on the aligned arrays built by
     * getStringArrayFromResponse.
     */
    public void setDropDownListener(int position, TextView textView) {
        int id = textView.getId();

        if (id == titleDropdown.getId()) {
            registrationFragmentModel.setTitle(textView.getText().toString().toLowerCase());
            listener.onTitleChanged(ComplexRegistrationFragment.this, textView.getText().toString());
        } else if (id == locationDropdown.getId()) {
            registrationFragmentModel.setLocation(registerFormResponseModel.getCountryList().get(position).getValue());
            listener.onLocationChanged(ComplexRegistrationFragment.this, textView.getText().toString());
        } else if (id == birthDayDropdown.getId()) {
            // Birth fields keep the displayed text, so a day pick stores the zero-padded form such
            // as "07", and choosing the heading stores "DAY", "MONTH" or "YEAR".
            registrationFragmentModel.setBirthDay(textView.getText().toString());
            listener.onBirthDayChanged(ComplexRegistrationFragment.this, textView.getText().toString());
        } else if (id == birthMonthDropdown.getId()) {
            registrationFragmentModel.setBirthMonth(textView.getText().toString());
            listener.onBirthMonthChanged(ComplexRegistrationFragment.this, textView.getText().toString());
        } else if (id == birthYearDropdown.getId()) {
            registrationFragmentModel.setBirthYear(textView.getText().toString());
            listener.onBirthYearChanged(ComplexRegistrationFragment.this, textView.getText().toString());
        } else if (id == genderDropdown.getId()) {
            // Gender stores the position as text: "Select" is 0, "Male" is 1 and "Female" is 2.
            registrationFragmentModel.setGender(String.valueOf(position));
            listener.onGenderChanged(ComplexRegistrationFragment.this, textView.getText().toString());
        } else if (id == infoDropdown.getId()) {
            registrationFragmentModel.setHeardFrom(registerFormResponseModel.getHeardFromList().get(position).getValue());
            listener.onHeardFromChanged(ComplexRegistrationFragment.this, textView.getText().toString());
        } else {
            registrationFragmentModel.setTvChannel(registerFormResponseModel.getTvChannelList().get(position).getValue());
            listener.onTVChannelChanged(ComplexRegistrationFragment.this, textView.getText().toString());
        }
    }

    /**
     * Rebuilds the checkbox area from the given list. It stores the list itself in the model, then
     * appends for each option a horizontal row of checkbox and label, followed by its own inline
     * error view. Because the same option objects are kept, the checkbox handlers update exactly
     * the objects that validateRegistrationOptions reads.
     */
    public void setRegistrationOptions(List<RegistrationOptionsModel> registrationOptionsModelList) {
        // Existing rows are removed first, so repeated calls do not stack duplicate rows.
        registrationOptionsContainer.removeAllViewsInLayout();
        registrationFragmentModel.setRegistrationOptionsModelList(registrationOptionsModelList);

        for (int index = 0; index < registrationOptionsModelList.size(); index++) {
            final RegistrationOptionsModel registrationOptionModel = registrationOptionsModelList.get(index);

            LinearLayout checkboxContainer = new LinearLayout(getActivity());
            checkboxContainer.setOrientation(LinearLayout.HORIZONTAL);
            checkboxContainer.setGravity(Gravity.CENTER_VERTICAL);

            LinearLayout.LayoutParams checkboxContainerParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            CheckBox checkBox = new CheckBox(getActivity());
            TextView textView = new TextView(getActivity());

            LinearLayout.LayoutParams checkboxParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            checkboxParams.gravity = Gravity.CENTER_VERTICAL;

            LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // The checkbox carries the option tag; the error view below gets "inline-error" plus
            // that tag, which is the key validation searches for.
            checkBox.setTag(registrationOptionModel.getTag());
            textView.setText(registrationOptionModel.getLabel());
            // Link movement lets links inside the label text respond to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());

            // A drawable id of zero means no icon. Otherwise the icon sits left of the label with
            // 10 px of padding.
            if (registrationOptionModel.getDrawable() != 0) {
                textView.setCompoundDrawablesWithIntrinsicBounds(registrationOptionModel.getDrawable(), 0, 0, 0);
                textView.setCompoundDrawablePadding(10);
            }

            checkBox.setButtonDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.checkbox_selector, null));
            textView.setTextColor(ResourcesCompat.getColor(getResources(), android.R.color.darker_gray, null));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

            checkBox.setChecked(registrationOptionModel.isChecked());
            // Tag "CB1" drives the subscription flag. Every other tag writes the
            // terms-and-conditions flag, so with several such options the last one processed sets
            // it.
            if("CB1".equals(registrationOptionModel.getTag())) {
                registrationFragmentModel.setSubscription(registrationOptionModel.isChecked());
            } else {
                registrationFragmentModel.setTermsAndConditions(registrationOptionModel.isChecked());
            }

            // Defaults for screens that are neither large nor xlarge: 30 px left margin, 10 px top
            // margin, 12 sp label and 10 sp error text. The switches below override these values.
            checkboxContainerParams.leftMargin = 30;
            checkboxContainerParams.topMargin = 10;
            checkBox.setPadding(0,0,30,0);

            TextView errorTextView = new TextView(getActivity());
            errorTextView.setVisibility(View.INVISIBLE);
            errorTextView.setTag("inline-error" + registrationOptionModel.getTag());

            LinearLayout.LayoutParams errorParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            errorTextView.setLayoutParams(errorParams);
            errorTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.lightRed));
            errorTextView.setTypeface(null, Typeface.ITALIC);

            if(registrationOptionModel.getInlineErrorMessage() != null ) {
                errorTextView.setText(registrationOptionModel.getInlineErrorMessage());
            }

            errorTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            errorTextView.setPadding(0, 0, 0, 20);

            // Only one size class can match the masked value, so at most one of these two switches
            // changes anything. Large gives a 14 sp label, margins of 5 and 20 and a 12 sp error;
            // xlarge gives 14 sp, margins of 10 and 10 and a 14 sp error.
            switch (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
                case Configuration.SCREENLAYOUT_SIZE_LARGE:
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    checkboxContainerParams.leftMargin = 5;
                    checkboxContainerParams.topMargin = 20;
                    errorTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    break;
            }
            switch (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
                case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    checkboxContainerParams.leftMargin = 10;
                    checkboxContainerParams.topMargin = 10;
                    errorTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                    break;
            }

            // The layout params are applied only after the size switches, so any overridden
            // margins take effect.
            checkboxContainer.setLayoutParams(checkboxContainerParams);
            textView.setLayoutParams(textViewParams);
            checkBox.setLayoutParams(checkboxParams);

            checkboxContainer.addView(checkBox);
            checkboxContainer.addView(textView);

            // The row and then its error view are added as siblings, so each error line sits
            // directly under its option.
            registrationOptionsContainer.addView(checkboxContainer);
            registrationOptionsContainer.addView(errorTextView);

            // A change writes the new state into the option object and the matching model flag,
            // then reports the whole option list to the listener.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    registrationOptionModel.setChecked(b);
                    if ("CB1".equals(registrationOptionModel.getTag())) {
                        registrationFragmentModel.setSubscription(b);
                    } else {
                        registrationFragmentModel.setTermsAndConditions(b);
                    }
                    listener.onRegistrationOptionChanged(ComplexRegistrationFragment.this, registrationFragmentModel.getRegistrationOptionsModelList());
                }
            });
        }
    }

    /**
     * The listener gates every model update from text fields and dropdowns; until it is set, those
     * inputs change only the views.
     */
    public void setListener(ComplexRegistrationFragmentListener listener) {
        this.listener = listener;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Posting defers the scroll until pending layout has run, so smoothScrollTo works on the
     * current content. pos is a vertical offset in pixels.
     */
    public void focusOnView(final int pos) {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
              scrollView.smoothScrollTo(0, pos);
            }
        });
    }

    /**
     * These accessors return the live view instances held in the fields, so a caller can read
     * input or set error text and visibility directly.
     */
    public EditText getFirstNameEditText() {
        return firstNameEditText;
    }

    public EditText getLastNameEditText() {
        return lastNameEditText;
    }

    public EditText getEmailEditText() {
        return emailEditText;
    }

    public EditText getEmailConfirmEditText() {
        return emailConfirmEditText;
    }

    public EditText getInfoEditText() {
        return infoEditText;
    }

    public EditText getPasswordEditText() {
        return passwordEditText;
    }

    public EditText getPasswordConfirmEditText() {
        return passwordConfirmEditText;
    }

    public EditText getHomeTlpEditText() {
        return homeTlpEditText;
    }

    public EditText getMobileTlpEditText() {
        return mobileTlpEditText;
    }

    public TextView getTitleDropdown() {
        return titleDropdown;
    }

    public TextView getTitleError() {
        return titleError;
    }

    public TextView getFirstNameTextView() {
        return firstNameTextView;
    }

    public TextView getFirstNameError() {
        return firstNameError;
    }

    public TextView getLastNameTextView() {
        return lastNameTextView;
    }

    public TextView getLastNameError() {
        return lastNameError;
    }

    public TextView getEmailTextView() {
        return emailTextView;
    }

    public TextView getEmailError() {
        return emailError;
    }

    public TextView getEmailConfirmTextView() {
        return emailConfirmTextView;
    }

    public TextView getEmailConfirmError() {
        return emailConfirmError;
    }

    public TextView getPasswordTextView() {
        return passwordTextView;
    }

    public TextView getPasswordError() {
        return passwordError;
    }

    public TextView getPasswordConfirmTextView() {
        return passwordConfirmTextView;
    }

    public TextView getPasswordConfirmError() {
        return passwordConfirmError;
    }

    public TextView getHomeTlpTextView() {
        return homeTlpTextView;
    }

    public TextView getHomeTlpError() {
        return homeTlpError;
    }

    public TextView getMobileTlpError() {
        return mobileTlpError;
    }

    public TextView getInfoError() {
        return infoError;
    }

    public TextView getLocationDropdown() {
        return locationDropdown;
    }

    public TextView getLocationError() {
        return locationError;
    }

    public TextView getBirthDayTextView() {
        return birthDayTextView;
    }

    public TextView getBirthDayDropdown() {
        return birthDayDropdown;
    }

    public TextView getBirthMonthDropdown() {
        return birthMonthDropdown;
    }

    public TextView getBirthYearDropdown() {
        return birthYearDropdown;
    }

    public TextView getDateofbirthError() {
        return dateofbirthError;
    }

    public TextView getGenderTextView() {
        return genderTextView;
    }

    public TextView getGenderDropdown() {
        return genderDropdown;
    }

    public TextView getGenderError() {
        return genderError;
    }

    public TextView getInfoDropdown() {
        return infoDropdown;
    }

    public ImageView getTooltip() {
        return tooltip;
    }

    /**
     * Returns null until setListener has been called.
     */
    public ComplexRegistrationFragmentListener getListener() {
        return listener;
    }

    public ScrollView getScrollView() {
        return scrollView;
    }

    /**
     * Both hooks answer false for this screen.
     */
    @Override
    protected boolean isShowCartButton() {
        return false;
    }

    @Override
    protected boolean isShowSearchButton() {
        return false;
    }
}
