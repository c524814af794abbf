/*
 * Shows a merge-account screen: an email sentence and a social-type sentence with bold parts, a
 * PIN field whose label has a colored asterisk, a forgot-PIN link and a merge button. initializeUI
 * creates a fresh MergeAccountFragmentModel and looks up the views; setEmail, setSocial and setPin
 * first store their value in that model and then render it, so they need initializeUI to have run.
 * bindEvents forwards forgot-PIN clicks, each PIN text change and merge clicks to an optional
 * listener. getBoldSpannable and addColorSpan build the styled text by locating a substring or an
 * asterisk and spanning from there.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.support.v4.content.res.ResourcesCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.MergeAccountFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.MergeAccountFragmentModel;

public class MergeAccountFragment extends BaseFragment {

    /**
     * While null, clicks and PIN edits are ignored rather than reported.
     */
    MergeAccountFragmentListener mergeAccountFragmentListener;
    /**
     * Replaced with a new instance on each initializeUI, dropping earlier values.
     */
    public MergeAccountFragmentModel mergeAccountFragmentModel;
    public TextView userNameInfoText;
    public TextView socialInfoText;
    public TextView pinNumberLabel;
    public TextView forgetPin;
    public EditText pinNumberField;
    public TextView errorPinText;
    public Button mergeButton;

    @Override
    protected void initializeUI(View view) {
        mergeAccountFragmentModel = new MergeAccountFragmentModel();
        userNameInfoText = (TextView) view.findViewById(R.id.merge_account_email);
        socialInfoText = (TextView) view.findViewById(R.id.merge_account_social);
        pinNumberLabel = (TextView) view.findViewById(R.id.merge_account_pin_label);
        forgetPin = (TextView) view.findViewById(R.id.merge_account_forgot_pin);
        pinNumberField = (EditText) view.findViewById(R.id.merge_account_pin_field);
        mergeButton = (Button) view.findViewById(R.id.merge_account_merge_button);
        errorPinText = (TextView) view.findViewById(R.id.merge_account_error_pin);

    }

    public void setEmail(String email) {
        mergeAccountFragmentModel.setEmail(email);
        String emailWithBold = String.format(getResources().getString(R.string.merge_account_information_text_one), email);
        userNameInfoText.setText(getBoldSpannable(emailWithBold, email, true), TextView.BufferType.SPANNABLE);
    }

    public void setSocial(String socialType) {
        mergeAccountFragmentModel.setSocial(socialType);
        String socialTypeWithBold = String.format(getResources().getString(R.string.merge_account_information_text_three), socialType);
        // The bold target is a separate string resource rather than the social type, and only its
        // first occurrence is bolded; the formatted sentence must contain it, otherwise indexOf
        // yields -1 and setSpan throws.
        socialInfoText.setText(getBoldSpannable(socialTypeWithBold, getResources().getString(R.string.merge_account_merge_continue_mark), false), TextView.BufferType.SPANNABLE);
    }

    public void setPin(String pin) {
        mergeAccountFragmentModel.setPin(pin);
        // Setting the field's text fires the TextWatcher, so once bindEvents has run the listener
        // also receives onPinChanged with this value.
        pinNumberField.setText(pin);
    }

    /**
     * color is a color resource id, not an ARGB value, because addColorSpan resolves it through
     * ResourcesCompat.getColor.
     */
    public void setAsteriskColor(int color){
        addColorSpan(pinNumberLabel ,color);
    }
    /**
     * Colors from the first '*' to the end of the text. For "PIN *", index 4 and length 5 give
     * span [4,5). Text without '*' gives -1 and setSpan throws; rebuilding from the plain string
     * drops any spans the text had.
     */
    public void addColorSpan(TextView targetTextView , int color) {
        String targetString = targetTextView.getText().toString();
        int startSpan= targetString.indexOf("*");
        int endSpan = targetString.length();
        SpannableStringBuilder sp = new SpannableStringBuilder(targetString);
        sp.setSpan(
                new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), color, null)),
                startSpan,
                endSpan,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        targetTextView.setText(sp, TextView.BufferType.SPANNABLE);
    }

    @Override
    protected void bindEvents() {
        forgetPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mergeAccountFragmentListener!=null) {
                    mergeAccountFragmentListener.onForgetPinClicked(MergeAccountFragment.this);
                }
            }
        });
        // Fires for every edit, including programmatic setText from setPin.
        pinNumberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(mergeAccountFragmentListener!=null) {
                    // Sends the whole current field text, not just the changed characters.
                    mergeAccountFragmentListener.onPinChanged(MergeAccountFragment.this, charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mergeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mergeAccountFragmentListener!=null) {
                    mergeAccountFragmentListener.onMergeButtonClicked(MergeAccountFragment.this);
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.merge_account;
    }

    public void setMergeAccountFragmentListener(MergeAccountFragmentListener mergeAccountFragmentListener) {
        this.mergeAccountFragmentListener = mergeAccountFragmentListener;
    }

    /**
     * Bolds textWillBold's first occurrence, or from there to the end when boldUntilFinal. For
     * "Ann here" and "Ann": indices 0..3, or 0..8 with boldUntilFinal. fullText must contain
     * textWillBold, or the -1 start makes setSpan throw.
     */
    public Spannable getBoldSpannable(String fullText, String textWillBold, boolean boldUntilFinal) {
        int firstNameIndex = fullText.indexOf(textWillBold);
        int lastNameIndex = firstNameIndex + textWillBold.length();
        if (boldUntilFinal){
            lastNameIndex = fullText.length();
        }
        SpannableStringBuilder sp = new SpannableStringBuilder(fullText);
        sp.setSpan(
                new StyleSpan(android.graphics.Typeface.BOLD),
                firstNameIndex,
                lastNameIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return  sp;
    }

}
