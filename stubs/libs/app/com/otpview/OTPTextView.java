/*
 * Stand-in for the OTP view (com.github.aabhasr1:OtpView, package com.otpview), which no registry here
 * serves: a real digit input of a fixed length (4), framed grey, red after showError(). It tells its
 * listener of every change and of the complete code. Only the members the app calls.
 */
package com.otpview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

public class OTPTextView extends FrameLayout {
    private static final int LENGTH = 4;
    private static final int NORMAL_COLOR = Color.parseColor("#9E9E9E");
    private static final int ERROR_COLOR = Color.parseColor("#D32F2F");

    private final EditText input;
    private final GradientDrawable frame = new GradientDrawable();
    private OTPListener otpListener;

    public OTPTextView(Context context) {
        this(context, null);
    }

    public OTPTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setGravity(Gravity.CENTER);
        input.setLetterSpacing(1f);
        input.setTextColor(Color.BLACK);
        input.setTextSize(22f);
        input.setHint("____");
        frame.setColor(Color.WHITE);
        frame.setCornerRadius(8f);
        input.setBackground(frame);
        resetState();
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (otpListener == null) {
                    return;
                }
                otpListener.onInteractionListener();
                if (s.length() == LENGTH) {
                    otpListener.onOTPComplete(s.toString());
                }
            }
        });
    }

    /** The digits typed so far. */
    public String getOtp() {
        return input.getText().toString();
    }

    public void setOTP(String otp) {
        input.setText(otp);
    }

    public void setOtpListener(OTPListener listener) {
        otpListener = listener;
    }

    public void showError() {
        frame.setStroke(4, ERROR_COLOR);
    }

    public void resetState() {
        frame.setStroke(2, NORMAL_COLOR);
    }
}
