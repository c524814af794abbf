/*
 * Shows the signed-in user's profile in a child edit form, which it fills from the account API
 * when the view is set up, and sends edits back to the server when the user saves. The child form
 * reports each field change and the save tap through the listener methods. Each field change
 * clears that field's error styling. A save first validates the form, marking bad fields with
 * error text and red backgrounds, and sends the update request only if every check passes. After a
 * successful load, a notes line with an optional home telephone prefix is set on the form, and
 * tapping its contact link opens a static contact page through the parent "MoreTab" fragment.
 */
package com.quavavel.mobile.thejewelrychannel.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.service.RESTClientAPI;
import com.quarinix.mobile.ecommercereferenceapp.util.NetworkManager;
import com.quarinix.mobile.ecommercereferenceapp.util.Preferences;
import com.quarinix.mobile.ecommercereferenceapp.util.Validation;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.activity.MainActivity;
import com.quavavel.mobile.thejewelrychannel.api.AccountAPI;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;
import com.quavavel.mobile.thejewelrychannel.common.CommonCallback;
import com.quavavel.mobile.thejewelrychannel.listener.ComplexEditProfileFragmentListener;
import com.quavavel.mobile.thejewelrychannel.model.request.UpdateProfileRequestModel;
import com.quavavel.mobile.thejewelrychannel.model.response.AccountProfileResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.response.UpdateProfileResponseModel;
import com.quavavel.mobile.thejewelrychannel.model.uimodel.ComplexEditProfileFragmentModel;
import com.quavavel.mobile.thejewelrychannel.util.Constants;
import com.quavavel.mobile.vglomnichannel.model.ErrorModel;

import retrofit2.Call;
import retrofit2.Response;

public class MyProfilePageFragment extends BaseFragment implements
		ComplexEditProfileFragmentListener {

	public static final String SHOW_BACK_BUTTON = "";
	/**
	 * Read from the arguments in handleFragment; defaults to true when the key is absent.
	 */
	private boolean showBackButton;
	/**
	 * Looked up by view id in initializeUI. All field widgets, the form model and the form data
	 * population go through this child.
	 */
	private ComplexEditProfileFragment editProfileFragment;
	private AccountAPI accountAPI;
	/**
	 * Found by tag in the activity's fragment manager, not as a parent of this fragment; it is
	 * used only to push the contact page.
	 */
	private DashboardMoreFragment parentFragment;


	@Override
	protected int getLayout() {
		return R.layout.fragment_my_profile_page;
	}

	@Override
	protected void initializeUI(View view) {
		super.initializeUI(view);

		accountAPI = RESTClientAPI.getHTTPSClient().create(AccountAPI.class);
		editProfileFragment = (ComplexEditProfileFragment)
				getChildFragmentManager().findFragmentById(R.id.edit_profile_fragment);
		// Registered before the profile request is sent, so field and save callbacks reach this
		// fragment.
		editProfileFragment.setListener(this);
		parentFragment = (DashboardMoreFragment) getActivity()
				.getSupportFragmentManager().findFragmentByTag("MoreTab");

		// handleFragment dereferences getArguments directly, so this fragment must be created with
		// an arguments bundle.
		handleFragment();
		requestProfileData();
	}

	@Override
	protected void bindEvents() {

	}

	@Override
	protected boolean isShowSearchButton() {
		return true;
	}
	private void handleFragment() {
		showBackButton = getArguments().getBoolean(SHOW_BACK_BUTTON, true);
	}

	@Override
	protected boolean isShowBackButton() {
		return showBackButton;
	}
	/**
	 * Each change callback clears only the error of the field that changed.
	 */
	@Override
	public void onPersonalNameChanged(ComplexEditProfileFragment fragment) {
		hideError(fragment.getPersonalNameError(), fragment.getPersonalNameDropdown());
	}

	@Override
	public void onFirstNameChanged(ComplexEditProfileFragment fragment) {
		hideError(fragment.getFirstNameErrorTextView(), fragment.getFirstNameEditText());
	}

	@Override
	public void onLastNameChanged(ComplexEditProfileFragment fragment) {
		hideError(fragment.getLastNameErrorTextView(), fragment.getLastNameEditText());
	}

	@Override
	public void onBirthDayChanged(ComplexEditProfileFragment fragment) {
		// The three birth date callbacks share one error text view, so changing any one part hides
		// the shared message while the other dropdowns keep any error colouring until they change
		// too.
		hideError(fragment.getBirthDateErrorTextView(), fragment.getBirthDayDropdown());
	}

	@Override
	public void onBirthMonthChanged(ComplexEditProfileFragment fragment) {
		hideError(fragment.getBirthDateErrorTextView(), fragment.getBirthMonthDropdown());
	}

	@Override
	public void onBirthYearChanged(ComplexEditProfileFragment fragment) {
		hideError(fragment.getBirthDateErrorTextView(), fragment.getBirthYearDropdown());
	}

	@Override
	public void onGenderChanged(ComplexEditProfileFragment fragment) {
		hideError(fragment.getGenderErrorTextView(), fragment.getGenderDropdown());
	}

	@Override
	public void onMobileTelephoneChanged(ComplexEditProfileFragment fragment) {
		hideError(fragment.getPhoneNumberErrorTextView(), fragment.getPhoneNumberEditText());
	}

	@Override
	public void onSaveButtonClicked(ComplexEditProfileFragment fragment) {

		// isDataFormValid also applies error styling and blanks the date placeholders in the
		// model, so the model sent on holds "" instead of placeholder text.
		if (isDataFormValid(fragment)) {
			updateProfileData(fragment.getEditProfileFragmentModel());
		}
	}

	/**
	 * A field passes when Validation accepts it as non-empty and it is not the dropdown
	 * placeholder. The birth date is optional as a whole, but a partial date fails: day "12",
	 * month "Month", year "1990" gives true, false, true, which makes the date incomplete and the
	 * form invalid.
	 */
	protected boolean isDataFormValid(ComplexEditProfileFragment fragment) {

		ComplexEditProfileFragmentModel editProfileFragmentModel =
				fragment.getEditProfileFragmentModel();

		boolean isFormValid;
		// The personal name placeholder check is case-sensitive against "select", while the birth
		// date parts are lowercased before comparison.
		boolean isPersonalNameValid =
				Validation.isEmptyStringValidated(fragment.getSelectedPersonalName()) &&
						!editProfileFragmentModel.getPersonalName().equals("select");
		boolean isFirstNameValid =
				Validation.isEmptyStringValidated(editProfileFragmentModel.getFirstName());
		boolean isLastNameValid =
				Validation.isEmptyStringValidated(editProfileFragmentModel.getLastName());
		boolean isBirthDayValid =
				Validation.isEmptyStringValidated(editProfileFragmentModel.getBirthDay()) &&
						!editProfileFragmentModel.getBirthDay().toLowerCase().equals("day");
		boolean isBirthMonthValid =
				Validation.isEmptyStringValidated(editProfileFragmentModel.getBirthMonth()) &&
						!editProfileFragmentModel.getBirthMonth().toLowerCase().equals("month");
		boolean isBirthYearValid =
				Validation.isEmptyStringValidated(editProfileFragmentModel.getBirthYear()) &&
						!editProfileFragmentModel.getBirthYear().toLowerCase().equals("year");
		boolean isBirthDateIncomplete = isBirthDateIncomplete(isBirthDayValid, isBirthMonthValid, isBirthYearValid);

		boolean isMobilePhoneNumberValidated = Validation.isMobilePhoneNumberValid(
				editProfileFragmentModel.getMobileTelephone());

		// Gender is not checked here, and a fully empty birth date does not block saving.
		isFormValid = isPersonalNameValid && isFirstNameValid &&
				isLastNameValid && !isBirthDateIncomplete && isMobilePhoneNumberValidated;

		//show error fields
		validateField(isPersonalNameValid, fragment.getPersonalNameError(), fragment.getPersonalNameDropdown(), null);
		validateField(isFirstNameValid, fragment.getFirstNameErrorTextView(), fragment.getFirstNameEditText(), null);
		validateField(isLastNameValid, fragment.getLastNameErrorTextView(), fragment.getLastNameEditText(), null);
		validateField(isMobilePhoneNumberValidated, fragment.getPhoneNumberErrorTextView(), fragment.getPhoneNumberEditText(),
				getString(R.string.tjc_edit_profile_invalid_Mobile_Phone_Number_error_msg));

		// Date dropdowns are marked only for a partial date, so leaving all three unset shows no
		// error.
		if (isBirthDateIncomplete) {

			validateField(isBirthDayValid, fragment.getBirthDateErrorTextView(), fragment.getBirthDayDropdown(), null);
			validateField(isBirthMonthValid, fragment.getBirthDateErrorTextView(), fragment.getBirthMonthDropdown(), null);
			validateField(isBirthYearValid, fragment.getBirthDateErrorTextView(), fragment.getBirthYearDropdown(), null);
		}

		//clear the dropdown placeholder values from the model
		if (editProfileFragmentModel.getBirthDay().toLowerCase().contains("day")) {
			// Unlike the equals checks above, this uses contains on the lowercased value. It runs
			// whether or not the form is valid, so the form model keeps the blanked value
			// afterwards.
			editProfileFragmentModel.setBirthDay("");
		}
		if (editProfileFragmentModel.getBirthMonth().toLowerCase().contains("month")) {
			editProfileFragmentModel.setBirthMonth("");
		}
		if (editProfileFragmentModel.getBirthYear().toLowerCase().contains("year")) {
			editProfileFragmentModel.setBirthYear("");
		}
		return  isFormValid;
	}

	/**
	 * Only adds error styling when the check fails; it never removes it, because clearing is done
	 * by hideError from the change callbacks. A null errString keeps the error view's existing
	 * text. EditText fields get the edit-text error background, and other TextViews are treated as
	 * dropdowns and also get red text.
	 */
	protected void validateField(boolean expression,
								 TextView errorTextView, TextView dropDown, String errString){
		if(!expression) {
			errorTextView.setVisibility(View.VISIBLE);
			if(errString != null){
				errorTextView.setText(errString);
			}
			if(dropDown != null && dropDown instanceof EditText){
				dropDown.setBackgroundResource(R.drawable.error_edittext);
			}
			else if(dropDown != null){
				dropDown.setBackgroundResource(R.drawable.dropdown_background_error);
				dropDown.setTextColor(ContextCompat.getColor(getContext(), R.color.lightRed));
			}
		}
	}

	// incomplete means some, but not all, of the birth date parts are set
	protected boolean isBirthDateIncomplete(boolean isBirthDayValid, boolean isBirthMonthValid,
											boolean isBirthYearValid){
		// True only when at least one part is set and at least one is not: all false or all true
		// both give false.
		return (!isBirthDayValid || !isBirthMonthValid || !isBirthYearValid) &&
				(isBirthDayValid || isBirthMonthValid || isBirthYearValid);
	}

	/**
	 * Reverses validateField's styling, using the same split between EditText fields and
	 * dropdowns.
	 */
	protected void hideError( TextView errorTextView, TextView dropDown) {
		errorTextView.setVisibility(View.GONE);
		if(dropDown != null && dropDown instanceof EditText){
			dropDown.setBackgroundResource(R.drawable.dark_border);
		}else if(dropDown != null){
			dropDown.setBackgroundResource(R.drawable.dropdown_bg_no_radius);
			dropDown.setTextColor(ContextCompat.getColor(getContext(), R.color.darkGrey));
		}
	}

	/**
	 * When no connection is reported the method does nothing. Otherwise the call is stored in the
	 * activity's running request map under "getProfileAccount", the same tag passed to
	 * CommonCallback.
	 */
	protected void requestProfileData() {

		//check network connectivity
		if(NetworkManager.isInternetAvailable(getActivity())) {

			Call<AccountProfileResponseModel> getProfileRequest = accountAPI.getAccountProfile();

			getBaseActivity().showProgressDialog();
			getBaseActivity().getCurrentRunningRequest().put("getProfileAccount", getProfileRequest);

			getProfileRequest.enqueue(new CommonCallback<AccountProfileResponseModel>(null, "getProfileAccount", getBaseActivity()) {

				@Override
				protected void onSuccess(Call<AccountProfileResponseModel> call, Response<AccountProfileResponseModel> response) {

					AccountProfileResponseModel accountProfileResponseModel = response.body();

						// An error object inside a successful response stops processing before the
						// form is filled.
						if(accountProfileResponseModel.getError() != null) {
							MyProfilePageFragment.this.handleError(accountProfileResponseModel.getError());
							return;
						}

						editProfileFragment.populateFormData(accountProfileResponseModel.getAccountProfileModel());

						// A home telephone "12345" becomes the prefix "12345 - " in front of the
						// notes text; null or empty gives no prefix.
						String homeTelephone = accountProfileResponseModel.getAccountProfileModel().getHomeTelephone();
						if(homeTelephone == null || homeTelephone.isEmpty()){
							homeTelephone = "";
						}
						else{
							homeTelephone= homeTelephone + " - ";
						}

						MyProfilePageFragment.this.setHomeTelephoneText(homeTelephone);
				}
			});
		}
	}

	/**
	 * The soft keyboard is hidden before the connectivity check, so it is hidden even when nothing
	 * is sent. The host activity must be a MainActivity for this cast.
	 */
	protected void updateProfileData(final ComplexEditProfileFragmentModel complexEditProfileFragmentModel ) {

		//hide keyboard
		((MainActivity) getActivity()).hideSoftKeyboard(getView());

		//check network connectivity
		if(NetworkManager.isInternetAvailable(getActivity())) {

			UpdateProfileRequestModel updateProfileRequestModel = getUpdateProfileRequestData(complexEditProfileFragmentModel);
			Call<UpdateProfileResponseModel> updateProfileResponseModelCall = accountAPI.updateProfile(updateProfileRequestModel);

			getBaseActivity().showProgressDialog();
			// Stored under "updateProfileApi", the same tag given to the callback below.
			getBaseActivity().getCurrentRunningRequest().put("updateProfileApi", updateProfileResponseModelCall);

			updateProfileResponseModelCall.enqueue(new CommonCallback<UpdateProfileResponseModel>(null, "updateProfileApi", getBaseActivity()) {

				@Override
				protected void onSuccess(Call<UpdateProfileResponseModel> call, Response<UpdateProfileResponseModel> response) {

					UpdateProfileResponseModel updateProfileResponseModel = response.body();

					if(updateProfileResponseModel.getError() != null) {
						MyProfilePageFragment.this.handleError(updateProfileResponseModel.getError());
						return;
					}
					MyProfilePageFragment.this.showToast(MyProfilePageFragment.this.getResources().getString(R.string.edit_profile_success));

					// Uses the title text shown in the dropdown, not the model's personal name
					// value. For example, "Mr", "John", "Smith" is saved as "Mr John Smith!".
					String completeName = editProfileFragment.getPersonalNameDropdown().getText() +
							" " + complexEditProfileFragmentModel.getFirstName() +
							" " + complexEditProfileFragmentModel.getLastName() + "!";
					Preferences.getPreferenceEditor().putString("LoggedInUserNameData",
							completeName).apply();
				}
			});
		}
	}

	/**
	 * Copies the form model into a new request. Gender is always set to an empty string rather
	 * than taken from the model.
	 */
	private UpdateProfileRequestModel getUpdateProfileRequestData(final ComplexEditProfileFragmentModel complexEditProfileFragmentModel ) {

		UpdateProfileRequestModel updateProfileRequestModel = new UpdateProfileRequestModel();

		updateProfileRequestModel.setTitle(complexEditProfileFragmentModel.getPersonalName());
		updateProfileRequestModel.setFirstname(complexEditProfileFragmentModel.getFirstName());
		updateProfileRequestModel.setLastname(complexEditProfileFragmentModel.getLastName());
		updateProfileRequestModel.setMobile(complexEditProfileFragmentModel.getMobileTelephone());
		updateProfileRequestModel.setGender("");
		updateProfileRequestModel.setDay(complexEditProfileFragmentModel.getBirthDay());
		updateProfileRequestModel.setMonth(complexEditProfileFragmentModel.getBirthMonth());
		updateProfileRequestModel.setYear(complexEditProfileFragmentModel.getBirthYear());
		// The four offer channel flags come from the model's receiving-offers object, which must
		// be non-null here.
		updateProfileRequestModel.setByEmail(complexEditProfileFragmentModel.getReceivingOffersBy().isEmail());
		updateProfileRequestModel.setByPhone(complexEditProfileFragmentModel.getReceivingOffersBy().isPhone());
		updateProfileRequestModel.setBySms(complexEditProfileFragmentModel.getReceivingOffersBy().isSms());
		updateProfileRequestModel.setByMail(complexEditProfileFragmentModel.getReceivingOffersBy().isMail());

		return  updateProfileRequestModel;
	}

	private void handleError(ErrorModel error) {
		//only the error message is shown; the error code is ignored
		getBaseActivity().showServerErrorDialog(null, error.getMessage());
	}

	/**
	 * Builds the static page from the server base constant plus "app/ask" and a localized title,
	 * then pushes it through the parent fragment; parentFragment must have been found in
	 * initializeUI.
	 */
	private void goToContactUsPage() {
		CustomStaticPageFragment customStaticPageFragment = new CustomStaticPageFragment();
		Bundle bundle = new Bundle();
		bundle.putString("staticLinkData", Constants.SERVER + "app/ask");
		bundle.putString("staticTitleData", getResources().getString(R.string.contact_us_title_page));
		customStaticPageFragment.setArguments(bundle);

		parentFragment.pushFragment(customStaticPageFragment, "ContactUsFragment", true);
	}


	/**
	 * Prepends the given prefix to the localized notes string and makes the text from the first
	 * "contact" onward a clickable link.
	 */
	public void setHomeTelephoneText(String telephoneRound){

		String telehoneString = getString(R.string.edit_profile_home_telephon_notes);
		String willCallYouString = telephoneRound + telehoneString;

		SpannableString ss = new SpannableString(willCallYouString);
		ClickableSpan clickableSpan = new ClickableSpan() {

			@Override
			public void onClick(View widget) {
				MyProfilePageFragment.this.goToContactUsPage();
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(ResourcesCompat.getColor(MyProfilePageFragment.this.getActivity().getResources(), R.color.colorPrimary, null));
				ds.setUnderlineText(true);
			}
		};
		// The search covers the whole combined string, prefix included. With prefix "12345 - " (8
		// characters) and "contact" at index 20 of the notes, the span runs from 28 to the end.
		ss.setSpan(clickableSpan, willCallYouString.indexOf("contact"), willCallYouString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		editProfileFragment.getHomeTelephoneNotes().setText(ss);
		// Without LinkMovementMethod, taps on the ClickableSpan are not delivered to onClick.
		editProfileFragment.getHomeTelephoneNotes().setMovementMethod(new LinkMovementMethod());
	}

}
