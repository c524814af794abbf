/*
 * EditText for entering a bid that takes over the Back key before the input method sees it. On
 * Back it hides the soft keyboard itself and tells an optional listener, so the host can react.
 */
package com.quavavel.mobile.vglomnichannel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class CustomBidEditText extends EditText {
    /**
     * Kept so onKeyPreIme can look up the input method service.
     */
    Context context;
    CustomBidEditTextListener customBidEditTextListener;

    public CustomBidEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Both the down and up events of Back are consumed, so neither the input method nor the
        // default Back handling gets them. The keyboard is hidden and the listener called only on
        // ACTION_UP, which gives one call per press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                InputMethodManager mgr = (InputMethodManager) this.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.hideSoftInputFromWindow(this.getWindowToken(), 0);
                if (customBidEditTextListener != null)
                    customBidEditTextListener.onBackPressed();
            }
            return true;
        }
        return false;
    }

    public void setCustomBidEditTextListener(CustomBidEditTextListener listener) {
        customBidEditTextListener = listener;
    }

    public interface CustomBidEditTextListener {
        void onBackPressed();

    }
}
