package com.dorleza.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

/**
 * A TextInputLayout whose hint always stays collapsed as a label above the field, also while the
 * field is empty and not focused.
 */
public class CollapsedHintTextInputLayout extends TextInputLayout {

    public CollapsedHintTextInputLayout(Context context) {
        super(context);
        setExpandedHintEnabled(false);
    }

    public CollapsedHintTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setExpandedHintEnabled(false);
    }

    public CollapsedHintTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setExpandedHintEnabled(false);
    }
}
