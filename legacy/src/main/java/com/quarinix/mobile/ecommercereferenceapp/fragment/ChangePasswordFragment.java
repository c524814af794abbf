/*
 * Collects the current, new and confirmation PIN on a change-password screen and leaves validation
 * and submission to a ChangePasswordListener. Each text change is copied into changePasswordModel
 * and forwarded to the listener with the field's full text. The model therefore holds the latest
 * text for the host to read when the button click is reported. Label, error and notice views are
 * public fields, so the host can update them.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.ChangePasswordListener;
import com.quarinix.mobile.ecommercereferenceapp.model.ChangePasswordModel;
import com.quarinix.mobile.ecommercereferenceapp.util.ViewUtil;

public class ChangePasswordFragment extends BaseFragment {

	public ChangePasswordListener changePasswordListener;
	public ChangePasswordModel changePasswordModel;

	public LinearLayout titleContainer, tooltipContainer;
	public EditText currentPinEditText, confirmPinEditText, newPinEditText;
	public TextView currentPinText, confirmPinText, titleText, allFieldsRequiredText,
			currentPinErrorText, newPinErrorText, confirmPinErrorText, changePinNotif,
			newPinText, changePinError;
	public ImageView tooltip;
	public Button changePinButton;

	@Override
	protected void initializeUI(View v) {
		titleContainer = (LinearLayout) v.findViewById(R.id.title_container);
		tooltipContainer = (LinearLayout) v.findViewById(R.id.tooltip_container);
		currentPinText = (TextView) v.findViewById(R.id.title_current_password_text);
		currentPinEditText = (EditText) v.findViewById(R.id.current_password_field);
		currentPinErrorText = (TextView) v.findViewById(R.id.current_password_error);
		newPinText = (TextView) v.findViewById(R.id.new_password_text);
		newPinEditText = (EditText) v.findViewById(R.id.new_password_field);
		newPinErrorText = (TextView) v.findViewById(R.id.new_password_error);
		confirmPinText = (TextView) v.findViewById(R.id.confirm_password_text);
		confirmPinEditText = (EditText) v.findViewById(R.id.confirm_password_field);
		confirmPinErrorText = (TextView) v.findViewById(R.id.confirm_password_error);
		changePinButton = (Button) v.findViewById(R.id.change_password_button);
		changePinError = (TextView) v.findViewById(R.id.change_password_error);
		changePinNotif = (TextView) v.findViewById(R.id.notify_change_pin);
		tooltip = (ImageView) v.findViewById(R.id.tooltip);
		titleText = (TextView) v.findViewById(R.id.title_page_text);
		allFieldsRequiredText = (TextView) v.findViewById(R.id.change_password_all_fields_required_text);

		// Created fresh with the view, so a recreated view starts with an empty model that the
		// watchers fill again.
		changePasswordModel = new ChangePasswordModel();
	}

	@Override
	protected void bindEvents() {
		// The three watchers differ only in which model setter and listener callback they call.
		// Only onTextChanged does anything, and it also fires for text set in code.
		currentPinEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				changePasswordModel.setCurrentPin(s.toString());
				if (changePasswordListener != null) {
					changePasswordListener.onCurrentPinChanged(ChangePasswordFragment.this, s.toString());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}

		});

		newPinEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				changePasswordModel.setNewPin(s.toString());
				if (changePasswordListener != null) {
					changePasswordListener.onNewPinChanged(ChangePasswordFragment.this, s.toString());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}

		});

		confirmPinEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				changePasswordModel.setConfirmPin(s.toString());
				if (changePasswordListener != null) {
					changePasswordListener.onConfirmPinChanged(ChangePasswordFragment.this, s.toString());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}

		});

		// The click passes no field values; the listener reads them from changePasswordModel.
		changePinButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (changePasswordListener != null) {
					changePasswordListener.onChangeButtonClicked(ChangePasswordFragment.this);
				}
			}
		});
	}

	/**
	 * Passes each of the three field labels, with the given colour, to ViewUtil.addColorSpan. It
	 * needs the views from initializeUI and an attached activity.
	 */
	public void setColorAsterisk(int color) {
		ViewUtil.addColorSpan(getActivity(), currentPinText, color);
		ViewUtil.addColorSpan(getActivity(), newPinText, color);
		ViewUtil.addColorSpan(getActivity(), confirmPinText, color);
	}

	@Override
	protected int getLayout() {
		return R.layout.fragment_change_password;
	}

	/**
	 * Setting empty text fires each watcher, so all three model values become empty strings and
	 * the listener gets one empty-text callback per field.
	 */
	public void clearAllField() {
		currentPinEditText.setText("");
		newPinEditText.setText("");
		confirmPinEditText.setText("");
	}

	public void setChangePasswordFragmentListener(ChangePasswordListener changePasswordListener) {
		this.changePasswordListener = changePasswordListener;
	}
}
