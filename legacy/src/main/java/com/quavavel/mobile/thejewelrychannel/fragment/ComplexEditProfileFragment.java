/*
 * Builds the profile editing form: it binds the name, phone, title, gender and birth-date views,
 * fills five dropdown popups from fixed string arrays, and mirrors edits into one
 * ComplexEditProfileFragmentModel that the registered listener reads back through this fragment.
 * initializeUI creates that model and runs setFormData, which builds the day, month and year lists
 * and stores each popup and adapter in its field; bindEvents then hooks text watchers and click
 * handlers onto those views. populateFormData pushes a loaded AccountProfileModel into the views,
 * selects matching dropdown rows and copies its values into the shared model. Edits made through
 * the views reach the model only while a listener is set.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.support.v7.widget.ListPopupWindow;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.adapter.DropdownListAdapter;
import com.quarinix.mobile.ecommercereferenceapp.util.ViewUtil;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.listener.ComplexEditProfileFragmentListener;
import com.quavavel.mobile.thejewelrychannel.model.response.AccountProfileModel;
import com.quavavel.mobile.thejewelrychannel.model.response.ReceivingOffersBy;
import com.quavavel.mobile.thejewelrychannel.model.uimodel.ComplexEditProfileFragmentModel;

import java.util.Calendar;

public class ComplexEditProfileFragment extends BaseFragment {

    /**
     * The gender array uses these texts, and populateFormData maps stored gender values onto them
     * case-insensitively.
     */
    public static final String MALE_TEXT = "Male";
    public static final String FEMALE_TEXT = "Female";
    /**
     * These header texts fill slot 0 of the day, month and year arrays and are shown when a
     * profile has no birth year.
     */
    public static final String DAY_TEXT = "DAY";
    public static final String MONTH_TEXT = "MONTH";
    public static final String YEAR_TEXT = "YEAR";
    private EditText firstNameEditText;
    private EditText lastNameEditText;
    private EditText phoneNumberEditText;
    private TextView firstNameTextView;
    private TextView homeTelephoneNotes;
    private TextView firstNameErrorTextView;
    private TextView lastNameErrorTextView;
    private TextView phoneNumberErrorTextView;
    private DropdownListAdapter personalAdapter;
    private DropdownListAdapter birthDayAdapter;
    private DropdownListAdapter birthMonthAdapter;
    private DropdownListAdapter birthYearAdapter;
    private DropdownListAdapter genderAdapter;
    /**
     * Each popup stays null until setListPopupWindow assigns it, which is why the dropdown click
     * handlers check for null before showing it.
     */
    private ListPopupWindow personalNamePopup;
    private ListPopupWindow genderPopup;
    private ListPopupWindow birthDayPopup;
    private ListPopupWindow birthMonthPopup;
    private ListPopupWindow birthYearPopup;
    private String selectedGender;
    private String selectedPersonalName;
    private ComplexEditProfileFragmentListener listener;
    private TextView personalNameDropdown;
    private TextView genderDropdown;
    private TextView genderTextView;
    private TextView genderErrorTextView;
    private TextView personalNameTextView;
    private TextView personalNameError;
    private TextView birthDayDropdown;
    private TextView birthMonthDropdown;
    private TextView birthYearDropdown;
    private TextView lastNameTextView;
    private TextView birthDateErrorTextView;
    private Button saveButton;
    private ComplexEditProfileFragmentModel editProfileFragmentModel;
    /**
     * Slot 0 is a placeholder row; populateFormData matches a stored title against these entries
     * ignoring case.
     */
    private String[] title = {"Select", "Mr", "Mrs", "Miss", "Ms", "DR", "LORD", "LADY", "SIR"};
    /**
     * Row positions 1 and 2 are what setDropDownListener stores as "1" and "2", the same codes
     * populateFormData accepts for Male and Female.
     */
    private String[] gender = {"Select", MALE_TEXT, FEMALE_TEXT};
    /**
     * Slot 0 holds the header and slots 1 to 31 (days) or 1 to 12 (months) get zero-padded values
     * from setFormData.
     */
    private String[] day = new String[32];
    private String[] month = new String[13];
    /**
     * setFormData replaces this with a 102-entry array: header plus 101 years.
     */
    private String[] year = new String[101];
    /**
     * Set in setFormData and reused by populateFormData to rebuild the same year range, so
     * populateFormData relies on initializeUI having run first.
     */
    private int currentYear;

    @Override
    protected void initializeUI(View view) {
        firstNameTextView = (TextView) view.findViewById(R.id.title_first_name_text);
        firstNameEditText = (EditText) view.findViewById(R.id.first_name_field);
        firstNameErrorTextView = (TextView) view.findViewById(R.id.first_name_error);
        lastNameTextView = (TextView) view.findViewById(R.id.title_last_name_text);
        lastNameEditText = (EditText) view.findViewById(R.id.last_name_field);
        lastNameErrorTextView = (TextView) view.findViewById(R.id.last_name_error);
        phoneNumberEditText = (EditText) view.findViewById(R.id.phone_number_field);
        phoneNumberErrorTextView = (TextView) view.findViewById(R.id.phone_number_error);
        homeTelephoneNotes = (TextView) view.findViewById(R.id.home_telephone_text);
        genderTextView = (TextView) view.findViewById(R.id.title_gender_text);
        genderDropdown = (TextView) view.findViewById(R.id.gender_dropdown);
        genderErrorTextView = (TextView) view.findViewById(R.id.gender_error);
        personalNameTextView = (TextView) view.findViewById(R.id.title_personal_name_text);
        personalNameDropdown = (TextView) view.findViewById(R.id.personal_name_dropdown);
        personalNameError = (TextView) view.findViewById(R.id.personal_name_error);
        birthDayDropdown = (TextView) view.findViewById(R.id.birth_day_dropdown);
        birthMonthDropdown = (TextView) view.findViewById(R.id.birth_month_dropdown);
        birthYearDropdown = (TextView) view.findViewById(R.id.birth_year_dropdown);
        birthDateErrorTextView = (TextView) view.findViewById(R.id.incomplete_birth_date_error);
        saveButton = (Button) view.findViewById(R.id.save_profile_button);
        LinearLayout titleContainer = (LinearLayout) view.findViewById(R.id.title_container);
        // A new model is made on each initializeUI call; the watchers, dropdowns and
        // populateFormData all write into this one instance.
        editProfileFragmentModel = new ComplexEditProfileFragmentModel();

        if (isTablet()) {
            titleContainer.setVisibility(View.GONE);
        }
        setColorAsterisk();
        // Must follow the findViewById calls, because setListPopupWindow routes by the dropdown
        // views' ids and anchors each popup to its view.
        setFormData();
    }

    @Override
    protected void bindEvents() {
        firstNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The model is only updated when a listener exists; populateFormData's setText
                // calls also fire this watcher.
                if (listener != null) {
                    editProfileFragmentModel.setFirstName(s.toString());
                    listener.onFirstNameChanged(ComplexEditProfileFragment.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        lastNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    editProfileFragmentModel.setLastName(s.toString());
                    listener.onLastNameChanged(ComplexEditProfileFragment.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        phoneNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    editProfileFragmentModel.setMobileTelephone(s.toString());
                    listener.onMobileTelephoneChanged(ComplexEditProfileFragment.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        personalNameDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup and its anchor exist only after setFormData has run, so a click before
                // that does nothing.
                if (null != personalNamePopup && null != personalNamePopup.getAnchorView()) {
                    ViewUtil.hideKeyboard(getActivity());
                    personalNamePopup.show();
                }
            }
        });

        genderDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != genderPopup && null != genderPopup.getAnchorView()) {
                    ViewUtil.hideKeyboard(getActivity());
                    genderPopup.show();
                }
            }
        });

        birthDayDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != birthDayPopup && null != birthDayPopup.getAnchorView()) {
                    ViewUtil.hideKeyboard(getActivity());
                    birthDayPopup.show();
                }
            }
        });

        birthMonthDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != birthMonthPopup && null != birthMonthPopup.getAnchorView()) {
                    ViewUtil.hideKeyboard(getActivity());
                    birthMonthPopup.show();
                }
            }
        });

        birthYearDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != birthYearPopup && null != birthYearPopup.getAnchorView()) {
                    ViewUtil.hideKeyboard(getActivity());
                    birthYearPopup.show();
                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onSaveButtonClicked(ComplexEditProfileFragment.this);
            }
        });
    }

    /**
     * Shows the given text in the home telephone notes view.
     */
    public void setHomeTelephoneNotes(String hTelstr) {
        homeTelephoneNotes.setText(hTelstr);
    }

    /**
     * Applies the asterisk color to the labels of the title, first name, last name and gender
     * fields; the phone label is not included.
     */
    private void setColorAsterisk() {
        ViewUtil.addColorSpan(getActivity(), personalNameTextView, R.color.asterisk);
        ViewUtil.addColorSpan(getActivity(), firstNameTextView, R.color.asterisk);
        ViewUtil.addColorSpan(getActivity(), lastNameTextView, R.color.asterisk);
        ViewUtil.addColorSpan(getActivity(), genderTextView, R.color.asterisk);
    }

    public void setListener(ComplexEditProfileFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Fills the day, month and year lists and creates the five popups with their adapters.
     */
    private void setFormData() {
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int index = 0;
        day[index] = DAY_TEXT;
        month[index] = MONTH_TEXT;
        // startYear is always currentYear minus 101, so sizeYear is 101 and the year array gets
        // 102 slots.
        int startYear = currentYear - 101;
        int endYear = currentYear;
        int sizeYear = endYear - startYear;
        year = new String[sizeYear + 1];
        year[index] = YEAR_TEXT;

        // index runs from 1 to 101; day and month only fill while index is within 31 and 12, so
        // one loop builds all three lists. year[1] is currentYear minus 100 and year[101] is
        // currentYear.
        while (sizeYear > index) {
            index++;
            if (index <= 31) {
                // Pads single digits, so index 7 gives "07" and index 12 gives "12".
                day[index] = index < 10 ? String.valueOf("0" + index) : String.valueOf(index);
            }
            if (index <= 12) {
                month[index] = index < 10 ? String.valueOf("0" + index) : String.valueOf(index);
            }
            year[index] = String.valueOf(startYear + index);
        }

        // The popup fields are still null here, so each call creates a new ListPopupWindow.
        setListPopupWindow(title, personalNameDropdown, personalNamePopup);
        setListPopupWindow(day, birthDayDropdown, birthDayPopup);
        setListPopupWindow(month, birthMonthDropdown, birthMonthPopup);
        setListPopupWindow(year, birthYearDropdown, birthYearPopup);
        setListPopupWindow(gender, genderDropdown, genderPopup);
    }

    /**
     * Java passes the reference by value, so creating a popup in the parameter does not reach the
     * field; the id checks below store it in the right field instead. Any id that matches none of
     * the first four is treated as the gender dropdown, so the dropdown views need distinct ids.
     */
    public void setListPopupWindow(String[] data, TextView dropDownTextView, ListPopupWindow listPopupWindow) {
        int id = dropDownTextView.getId();
        if (null == listPopupWindow) {
            listPopupWindow = new ListPopupWindow(getActivity());
        }

        if (id == personalNameDropdown.getId()) {
            personalNamePopup = listPopupWindow;
        } else if (id == birthDayDropdown.getId()) {
            birthDayPopup = listPopupWindow;
        } else if (id == birthMonthDropdown.getId()) {
            birthMonthPopup = listPopupWindow;
        } else if (id == birthYearDropdown.getId()) {
            birthYearPopup = listPopupWindow;
        } else {
            genderPopup = listPopupWindow;
        }

        setDataDropdown(data, dropDownTextView, listPopupWindow);
    }

    /**
     * Wraps data in a new adapter, records it in the adapter field chosen by the same id routing,
     * and attaches it to the popup anchored on dropDownTextView.
     */
    public void setDataDropdown(String[] data, final TextView dropDownTextView, final ListPopupWindow listPopupWindow) {
        int id = dropDownTextView.getId();
        final DropdownListAdapter mDropdownListAdapter = new DropdownListAdapter(getActivity(), data);

        if (id == personalNameDropdown.getId()) {
            personalAdapter = mDropdownListAdapter;
        } else if (id == birthDayDropdown.getId()) {
            birthDayAdapter = mDropdownListAdapter;
        } else if (id == birthMonthDropdown.getId()) {
            birthMonthAdapter = mDropdownListAdapter;
        } else if (id == birthYearDropdown.getId()) {
            birthYearAdapter = mDropdownListAdapter;
        } else {
            genderAdapter = mDropdownListAdapter;
        }

        listPopupWindow.setAnchorView(dropDownTextView);
        listPopupWindow.setModal(true);
        listPopupWindow.setAdapter(mDropdownListAdapter);
        // On a pick the dropdown shows the row text, the popup closes, the adapter records the
        // row, and the model update in setDropDownListener only runs when a listener is set.
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                dropDownTextView.setText((String) mDropdownListAdapter.getItem(pos));
                listPopupWindow.dismiss();
                mDropdownListAdapter.setSelection(pos);

                if (listener != null) {
                    setDropDownListener(pos, dropDownTextView);
                }
            }
        });
    }

    /**
     * Calls the listener without a null check, so callers must ensure one is set; the item click
     * handler does this.
     */
    public void setDropDownListener(int index, TextView dropDownTextView) {
        int id = dropDownTextView.getId();
        // Both selectedPersonalName and the model end up holding the lowercased row text, so
        // picking "Mrs" gives "mrs".
        if (id == personalNameDropdown.getId()) {
            selectedPersonalName = dropDownTextView.getText().toString().toLowerCase();
            editProfileFragmentModel.setPersonalName(String.valueOf(index));
            editProfileFragmentModel.setPersonalName(dropDownTextView.getText().toString().toLowerCase());
            listener.onPersonalNameChanged(ComplexEditProfileFragment.this);
        } else if (id == birthDayDropdown.getId()) {
            editProfileFragmentModel.setBirthDay(dropDownTextView.getText().toString());
            listener.onBirthDayChanged(ComplexEditProfileFragment.this);
        } else if (id == birthMonthDropdown.getId()) {
            editProfileFragmentModel.setBirthMonth(dropDownTextView.getText().toString());
            listener.onBirthMonthChanged(ComplexEditProfileFragment.this);
        } else if (id == birthYearDropdown.getId()) {
            editProfileFragmentModel.setBirthYear(dropDownTextView.getText().toString());
            listener.onBirthYearChanged(ComplexEditProfileFragment.this);
        } else {
            // Gender is stored as the row position: picking Female (row 2) gives "2", and picking
            // the Select row gives "0".
            selectedGender = String.valueOf(index);
            editProfileFragmentModel.setGender(String.valueOf(index));
            listener.onGenderChanged(ComplexEditProfileFragment.this);
        }
    }

    /**
     * Fills the views from a loaded profile, selects the matching dropdown rows, then copies the
     * profile into the shared model. Uses currentYear and the adapters, so setFormData must have
     * run first.
     */
    public void populateFormData(AccountProfileModel model) {
        firstNameEditText.setText(model.getFirstName());
        lastNameEditText.setText(model.getLastName());
        phoneNumberEditText.setText(model.getPhoneNumber());
        String value = model.getTitle();
        String title = value;
        // A stored "mr" matches row 1, selects it and shows "Mr"; with no match the adapter
        // selection is left unchanged and the raw stored title is shown.
        for (int i = 0; i < this.title.length; i++) {
            if (this.title[i].equalsIgnoreCase(value)) {
                personalAdapter.setSelection(i);
                title = this.title[i];
                break;
            }
        }

        // A title of "_" leaves the dropdown's current text in place.
        if (!title.equals("_")) {
            personalNameDropdown.setText(title);
        }
        // Keeps the stored title as given, not lowercased as setDropDownListener does.
        selectedPersonalName = model.getTitle();
        value = "";

        // Accepts a word or a code: "male" or "1" maps to Male, "FEMALE" or "2" to Female, and
        // anything else leaves an empty value.
        if ((model.getGender() != null && model.getGender() != "")) {
            if (MALE_TEXT.equalsIgnoreCase(model.getGender()) || "1".equalsIgnoreCase(model.getGender())) {
                value = MALE_TEXT;
            } else if (FEMALE_TEXT.equalsIgnoreCase(model.getGender()) || "2".equalsIgnoreCase(model.getGender())) {
                value = FEMALE_TEXT;
            }
        }

        // An empty value matches no row in gender, so the adapter selection stays as it was.
        genderDropdown.setText(value);
        for (int i = 0; i < gender.length; ++i) {
            if (this.gender[i].equalsIgnoreCase(value)) {
                genderAdapter.setSelection(i);
                break;
            }
        }
        // Holds "Male", "Female" or "" here, whereas setDropDownListener stores a row position
        // such as "1".
        selectedGender = value;

        // An empty birth year shows all three headers, whatever day and month the profile holds.
        if (model.getBirthYear().isEmpty()) {
            birthDayDropdown.setText(DAY_TEXT);
            birthMonthDropdown.setText(MONTH_TEXT);
            birthYearDropdown.setText(YEAR_TEXT);
        } else {
            birthDayDropdown.setText(model.getBirthDate());
            birthMonthDropdown.setText(model.getBirthMonth());
            birthYearDropdown.setText(model.getBirthYear());

            // sizeYear is 101, the last index of the year array, so the walk covers every year
            // slot; day and month are bounds-checked in setDateSelection.
            int index = 0;
            int startYear = currentYear - 101;
            int endYear = currentYear;
            int sizeYear = endYear - startYear;
            // Walks index 0 to 101 and lets setDateSelection match each array at that index.
            while (sizeYear >= index) {
                setDateSelection(index, model);
                index++;
            }
        }
        setComplexEditProfileModel(model);
    }

    /**
     * Matches ignore case but not padding, so a stored day of "5" does not match "05" and leaves
     * the day adapter's selection as it was.
     */
    private void setDateSelection(int index, AccountProfileModel model) {
        if (index < day.length && day[index].equalsIgnoreCase(model.getBirthDate())) {
            birthDayAdapter.setSelection(index);
        }
        if (index < month.length && month[index].equalsIgnoreCase(model.getBirthMonth())) {
            birthMonthAdapter.setSelection(index);
        }
        if (index < year.length && year[index].equalsIgnoreCase(model.getBirthYear())) {
            birthYearAdapter.setSelection(index);
        }
    }

    /**
     * Runs after the setText calls above, so it overwrites whatever the text watchers wrote with
     * the profile's own values; gender is copied as stored, for example "Male" or "1".
     */
    private void setComplexEditProfileModel(AccountProfileModel model) {
        editProfileFragmentModel.setPersonalName(model.getTitle());
        editProfileFragmentModel.setFirstName(model.getFirstName());
        editProfileFragmentModel.setLastName(model.getLastName());
        editProfileFragmentModel.setHomeTelephone(model.getHomeTelephone());
        editProfileFragmentModel.setMobileTelephone(model.getPhoneNumber());
        editProfileFragmentModel.setBirthDay(model.getBirthDate());
        editProfileFragmentModel.setBirthMonth(model.getBirthMonth());
        editProfileFragmentModel.setBirthYear(model.getBirthYear());
        editProfileFragmentModel.setGender(model.getGender());

        // The offer flags are copied into a new ReceivingOffersBy rather than sharing the
        // profile's object.
        ReceivingOffersBy receivingOffersBy = new ReceivingOffersBy();
        receivingOffersBy.setEmail(model.getReceivingOffersBy().isEmail());
        receivingOffersBy.setMail(model.getReceivingOffersBy().isMail());
        receivingOffersBy.setSms(model.getReceivingOffersBy().isSms());
        receivingOffersBy.setPhone(model.getReceivingOffersBy().isPhone());
        editProfileFragmentModel.setReceivingOffersBy(receivingOffersBy);
    }

    /**
     * These accessors hand out the live views and the shared model, so callers that change them
     * change what this fragment shows and later reads.
     */
    public EditText getFirstNameEditText() {
        return firstNameEditText;
    }

    public EditText getLastNameEditText() {
        return lastNameEditText;
    }

    public EditText getPhoneNumberEditText() {
        return phoneNumberEditText;
    }

    public TextView getFirstNameTextView() {
        return firstNameTextView;
    }

    public TextView getHomeTelephoneNotes() {
        return homeTelephoneNotes;
    }

    public TextView getGenderDropdown() {
        return genderDropdown;
    }

    public TextView getGenderErrorTextView() {
        return genderErrorTextView;
    }

    public TextView getPersonalNameDropdown() {
        return personalNameDropdown;
    }

    public TextView getFirstNameErrorTextView() {
        return firstNameErrorTextView;
    }

    public TextView getLastNameErrorTextView() {
        return lastNameErrorTextView;
    }

    public TextView getPhoneNumberErrorTextView() {
        return phoneNumberErrorTextView;
    }

    public TextView getPersonalNameError() {
        return personalNameError;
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

    public TextView getBirthDateErrorTextView() {
        return birthDateErrorTextView;
    }

    public ComplexEditProfileFragmentModel getEditProfileFragmentModel() {
        return editProfileFragmentModel;
    }

    public String getSelectedGender() {
        return selectedGender;
    }

    public String getSelectedPersonalName() {
        return selectedPersonalName;
    }

    /**
     * The layout returned here must contain every id looked up in initializeUI, since the fields
     * are used without null checks.
     */
    @Override
    protected int getLayout() {
        return R.layout.fragment_complex_edit_profile;
    }

    @Override
    protected boolean isShowBackButton() {
        return true;
    }

    @Override
    protected boolean isShowSearchButton() {
        return true;
    }
}
