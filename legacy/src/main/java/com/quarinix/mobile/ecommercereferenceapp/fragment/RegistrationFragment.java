/*
 * Collects a new account's first name, last name, email, password and confirmation into a
 * RegistrationFragmentModel, along with a dynamic list of checkbox options. Every keystroke in a
 * field is copied into the model and forwarded to the listener. Each checkbox toggle updates its
 * option object and sends the whole option list. setRegistrationOptions builds one checkbox row
 * and one hidden error line per option. On submit, validateRegistrationOptions shows the error
 * line of each mandatory unchecked option, and then the model goes to the listener whatever the
 * result.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.RegistrationFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.RegistrationFragmentModel;
import com.quarinix.mobile.ecommercereferenceapp.model.RegistrationOptionsModel;

import java.util.List;

public class RegistrationFragment extends BaseFragment {


    private RegistrationFragmentListener registrationFragmentListener;
    public TextView titlePageTextView;
    public TextView titleFirstNameTextView;
    public TextView titleLastNameTextView;
    public TextView titleEmailTextView;
    public TextView titlePasswordTextView;
    public TextView titleConfirmedPasswordTextView;
    public EditText firstNameField;
    public EditText lastNameField;
    public EditText emailField;
    public EditText passwordField;
    public EditText confirmedPasswordField;
    public Button submitRegistrationButton;
    public NestedScrollView container;
    public LinearLayout registrationOptionsContainer;
    public TextView firstNameError;
    public TextView lastNameError;
    public TextView emailError;
    public TextView passwordError;
    public TextView confirmPasswordError;
    /**
     * Holds the latest text of every field plus the option list. It is created in initializeUI and
     * handed to the listener on submit.
     */
    public RegistrationFragmentModel registrationFragmentModel;


    @Override
    protected void initializeUI(View view) {

        titlePageTextView = (TextView) view.findViewById(R.id.title_page_text);
        titleFirstNameTextView = (TextView) view.findViewById(R.id.title_first_name_text);
        titleLastNameTextView = (TextView) view.findViewById(R.id.title_last_name_text);
        titleEmailTextView = (TextView) view.findViewById(R.id.title_email_text);
        titlePasswordTextView = (TextView) view.findViewById(R.id.title_password_text);
        titleConfirmedPasswordTextView = (TextView) view.findViewById(R.id.title_confirmed_password_text);
        container = (NestedScrollView) view.findViewById(R.id.container_tooltip);

        firstNameField = (EditText) view.findViewById(R.id.first_name_field);
        lastNameField = (EditText) view.findViewById(R.id.last_name_field);
        emailField = (EditText) view.findViewById(R.id.email_name_field);
        passwordField = (EditText) view.findViewById(R.id.password_field);
        confirmedPasswordField = (EditText) view.findViewById(R.id.confirmed_password_field);
        registrationOptionsContainer = (LinearLayout) view.findViewById(R.id.registration_options_container);
        submitRegistrationButton = (Button) view.findViewById(R.id.submit_registration_button);

        firstNameError = (TextView) view.findViewById(R.id.register_first_name_error);
        lastNameError = (TextView) view.findViewById(R.id.register_last_name_error);
        emailError = (TextView) view.findViewById(R.id.register_email_error);
        passwordError = (TextView) view.findViewById(R.id.register_password_error);
        confirmPasswordError = (TextView) view.findViewById(R.id.register_confirm_password_error);
        // Created here so the text watchers bound in bindEvents have a model to write into.
        registrationFragmentModel = new RegistrationFragmentModel();


    }

    @Override
    protected void bindEvents() {

        firstNameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged fires on each edit with the whole text, so the model always holds
                // the field's full current value, not only the change.
                registrationFragmentModel.setFirstName(s.toString());
                registrationFragmentListener.onFirstNameChanged(RegistrationFragment.this, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        lastNameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                registrationFragmentModel.setLastName(s.toString());
                registrationFragmentListener.onLastNameChanged(RegistrationFragment.this, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        emailField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                registrationFragmentModel.setEmail(s.toString());
                registrationFragmentListener.onEmailAddressChanged(RegistrationFragment.this, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        passwordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                registrationFragmentModel.setPassword(s.toString());
                registrationFragmentListener.onRegistrationPasswordChanged(RegistrationFragment.this, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        confirmedPasswordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                registrationFragmentModel.setConfirmedPassword(s.toString());
                registrationFragmentListener.onConfirmedPasswordChanged(RegistrationFragment.this, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The handlers bound in this method call registrationFragmentListener directly, so
        // setRegistrationFragmentListener has to run before the user can type or tap.
        submitRegistrationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before the listener call so the error lines are already updated when the
                // listener receives the model. The model is still sent when a mandatory option is
                // unchecked.
                validateRegistrationOptions();
                registrationFragmentListener.onSubmitRegistrationButtonClicked(RegistrationFragment.this, registrationFragmentModel);

            }
        });

    }

    public void setRegistrationOptions(List<RegistrationOptionsModel> registrationOptionsModelList) {

        // Clears rows from any earlier call so the options are not duplicated when the list is set
        // again.
        registrationOptionsContainer.removeAllViewsInLayout();
        // The model keeps this same list, and each checkbox writes its state into the option
        // objects of this list, so the model reflects toggles without any copying.
        registrationFragmentModel.setRegistrationOptionsModelList(registrationOptionsModelList);

        for (int i = 0; i < registrationOptionsModelList.size(); i++) {
            final RegistrationOptionsModel registrationOptionsModel = registrationOptionsModelList.get(i);
            LinearLayout horizontalContent = new LinearLayout(getActivity());
            horizontalContent.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams horizontalContentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            CheckBox checkBox = new CheckBox(getActivity());
            TextView textView = new TextView(getActivity());
            LinearLayout.LayoutParams sizeCheckBox = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sizeCheckBox.gravity = Gravity.CENTER_VERTICAL;
            LinearLayout.LayoutParams sizeTextView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The checkbox carries the option's own tag. The error line below uses a prefixed tag,
            // so a lookup by tag finds the error line and not the checkbox.
            checkBox.setTag(registrationOptionsModel.getTag());
            textView.setText(registrationOptionsModel.getLabel());
            // Lets links inside the label text respond to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());

            // 0 is not a valid resource id, so a zero drawable means the label has no icon.
            // Otherwise the icon is drawn to the left of the text, 10 pixels away.
            if (registrationOptionsModel.getDrawable() != 0) {
                textView.setCompoundDrawablesWithIntrinsicBounds(registrationOptionsModel.getDrawable(), 0, 0, 0);
                textView.setCompoundDrawablePadding(10);
            }

            checkBox.setButtonDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.checkbox_selector, null));
            textView.setTextColor(ResourcesCompat.getColor(getResources(), android.R.color.darker_gray, null));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // Set before the change listener is attached below, so restoring the stored state does
            // not fire onRegistrationOptionChanged.
            checkBox.setChecked(registrationOptionsModel.isChecked());

            // Default spacing in pixels for screens below large; the large and xlarge branches
            // below override these values.
            horizontalContentParam.leftMargin = 30;
            horizontalContentParam.topMargin = 10;
            checkBox.setPadding(0, 0, 30, 0);


            final TextView inlineError = new TextView(getActivity());
            // INVISIBLE rather than GONE keeps the line's space reserved, so showing the error
            // later does not push the rows below it down.
            inlineError.setVisibility(View.INVISIBLE);
            // For an option tagged terms this gives inline-errorterms. validateRegistrationOptions
            // rebuilds the same string to find this view, and findViewWithTag returns the first
            // match, so option tags need to be unique.
            inlineError.setTag("inline-error" + registrationOptionsModel.getTag());
            inlineError.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            inlineError.setTextColor(ContextCompat.getColor(getActivity(), R.color.lightRed));
            inlineError.setTypeface(null, Typeface.ITALIC);
            if (registrationOptionsModel.getInlineErrorMessage() != null){
            inlineError.setText(registrationOptionsModel.getInlineErrorMessage()); }
            inlineError.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            inlineError.setPadding(0, 0, 0, 20);

            // The mask keeps only the screen-size bits, so at most one of this check and the
            // xlarge check matches. Each one enlarges the label to 16 or 18 sp and the error to 14
            // sp.
            if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {

                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                horizontalContentParam.leftMargin = 10;
                horizontalContentParam.topMargin = 20;
                inlineError.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            }

            if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {

                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                horizontalContentParam.leftMargin = 10;
                horizontalContentParam.topMargin = 30;
                inlineError.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            }

            horizontalContent.setLayoutParams(horizontalContentParam);
            textView.setLayoutParams(sizeTextView);
            checkBox.setLayoutParams(sizeCheckBox);
            horizontalContent.addView(checkBox);
            horizontalContent.addView(textView);
            // The row and its error line are added as two sibling children, so every option takes
            // two consecutive slots in the container.
            registrationOptionsContainer.addView(horizontalContent);
            registrationOptionsContainer.addView(inlineError);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Updates the shared option object, then sends the full list so the listener
                    // sees the current state of every option.
                    registrationOptionsModel.setChecked(isChecked);
                    registrationFragmentListener.onRegistrationOptionChanged(RegistrationFragment.this, registrationFragmentModel.getRegistrationOptionsModelList());
                }
            });


        }

    }

    /**
     * Walks the model's options and shows the error line of each option that is mandatory but
     * unchecked. It hides the line for all others, so an error clears once the box is ticked. It
     * relies on setRegistrationOptions having built an error line for every option in that list.
     */
    public void validateRegistrationOptions() {

        View checkBoxContainer;
        RegistrationOptionsModel registrationOptionsModel;

        for (int i = 0; i < registrationFragmentModel.getRegistrationOptionsModelList().size(); i++) {
            registrationOptionsModel = registrationFragmentModel.getRegistrationOptionsModelList().get(i);
            checkBoxContainer = registrationOptionsContainer.findViewWithTag("inline-error" + registrationOptionsModel.getTag());

            if (registrationOptionsModel.isMandatory() && !registrationOptionsModel.isChecked()) {

                checkBoxContainer.setVisibility(View.VISIBLE);

            } else {

                checkBoxContainer.setVisibility(View.INVISIBLE);

            }

        }

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_registration;
    }


    public void setRegistrationFragmentListener(RegistrationFragmentListener registrationFragmentListener) {
        this.registrationFragmentListener = registrationFragmentListener;

    }
}
