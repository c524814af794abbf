/*
 * Builds and controls one untitled dialog from a default layout with a title, a message, up to two
 * buttons and a close icon, hiding each part whose text is empty. createDialog must run before any
 * other method that touches the views, because it inflates the layout and stores the view fields
 * that useInlineTitle, setOnShippingPoliciesClick, hideCloseButton and the color setters use. Each
 * button and the close icon dismisses the dialog and then calls the optional PopupDialogListener.
 * The dismiss listener also reports every dismissal, so one button press yields its button
 * callback plus onDismissDialog. The window fills the screen only when setFillScreen(true) is set
 * before show.
 */
package com.quarinix.mobile.ecommercereferenceapp.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;

/**
 * Controller class for all default dialogs used in the application.
 */

public class PopupDialog
{
    private Context mContext;
    private Dialog mDialog;
    /**
     * Read only by show, so changing it while the dialog is showing has no effect until the next
     * show.
     */
    private boolean isFillScreen = false;
    private PopupDialogListener mListener;
    /**
     * Used only by the clickable span that setOnShippingPoliciesClick adds to the message.
     */
    private ShippingPoliciesListener shippingPoliciesListener;

    private TextView title;
    private TextView message;
    private TextView titleInline;
    private Button leftButton;
    private Button rightButton;
    /**
     * Shown instead of the two-button row when there is left text but no right text.
     */
    private Button leftButtonOnly;
    private ImageView closeButton;
    private View inlineSeparator;


    public PopupDialog (Context context)
    {
        mContext = context;
        mDialog = new Dialog (mContext);
        // Android requires window features to be requested before content is set, so this runs
        // here, ahead of the setContentView in createDialog.
        mDialog.requestWindowFeature (Window.FEATURE_NO_TITLE);
    }

    public void createDialog (String pTitle, String pMessage, String leftButtonText)
    {
        // A null right text makes the other overload take the single-button path.
        createDialog (pTitle, pMessage, leftButtonText, null);
    }

    public void createDialog (String pTitle, String pMessage, String leftButtonText, String rightButtonText)
    {
        // Each call inflates the layout again and rebinds every view field and click listener, so
        // earlier references no longer point at the shown views.
        mDialog.setContentView (R.layout.popup_dialog_default_layout);

        title = (TextView) mDialog.findViewById (R.id.popup_dialog_title);
        message = (TextView) mDialog.findViewById (R.id.popup_dialog_message);
        leftButton = (Button) mDialog.findViewById (R.id.popup_dialog_left_button);
        rightButton = (Button) mDialog.findViewById (R.id.popup_dialog_right_button);
        LinearLayout buttonContainer = (LinearLayout) mDialog.findViewById (R.id.popup_dialog_button_container);
        LinearLayout buttonContainerDuos = (LinearLayout) mDialog.findViewById (R.id.popup_dialog_button_duos_container);
        leftButtonOnly = (Button) mDialog.findViewById (R.id.popup_dialog_left_button_only);
        closeButton = (ImageView) mDialog.findViewById (R.id.popup_dialog_close);
        titleInline = (TextView) mDialog.findViewById (R.id.popup_dialog_title_inline);
        inlineSeparator = mDialog.findViewById (R.id.popup_dialog_title_inline_separator);

        if (!TextUtils.isEmpty (pTitle))
        {
            title.setText (pTitle);
        }

        title.setVisibility (TextUtils.isEmpty (pTitle) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty (pMessage))
        {
            message.setText (pMessage);
        }

        message.setVisibility (TextUtils.isEmpty (pMessage) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty (leftButtonText))
        {
            leftButton.setText (leftButtonText);
        }

        leftButton.setVisibility (TextUtils.isEmpty (leftButtonText) ? View.GONE : View.VISIBLE);
        // A right button with empty left text still ends up hidden, because its container is
        // hidden when the left text is empty.
        rightButton.setVisibility (TextUtils.isEmpty (rightButtonText) ? View.GONE : View.VISIBLE);

        // With left "OK" and no right text, the two-button row is hidden and leftButtonOnly shows
        // "OK"; with both empty neither branch runs.
        if (!TextUtils.isEmpty (rightButtonText))
        {
            rightButton.setText (rightButtonText);
        }
        else if (!TextUtils.isEmpty (leftButtonText))
        {
            buttonContainerDuos.setVisibility (View.GONE);
            leftButtonOnly.setText (leftButtonText);
            leftButtonOnly.setVisibility (View.VISIBLE);
        }

        buttonContainer.setVisibility (TextUtils.isEmpty (leftButtonText) ? View.GONE : View.VISIBLE);

        // Message gravity is NO_GRAVITY when there are no buttons, CENTER when there are buttons
        // and no title, and CENTER_HORIZONTAL when there are buttons and a title.
        if ((TextUtils.isEmpty (leftButtonText) && TextUtils.isEmpty (rightButtonText)) || TextUtils.isEmpty
                (pTitle))
        {
            if ((TextUtils.isEmpty (leftButtonText) && TextUtils.isEmpty (rightButtonText)) || !TextUtils.isEmpty
                    (pTitle))
            {
                message.setGravity (Gravity.NO_GRAVITY);
            }
            else
            {
                message.setGravity (Gravity.CENTER);
            }
        }
        else
        {
            message.setGravity (Gravity.CENTER_HORIZONTAL);
        }

        leftButton.setOnClickListener (new View.OnClickListener ()
        {
            @Override
            public void onClick (View pView)
            {
                // Dismissing also fires the dismiss listener, so the listener gets onDismissDialog
                // as well as onLeftButtonClicked.
                mDialog.dismiss ();

                if (mListener != null)
                {
                    mListener.onLeftButtonClicked ();
                }
            }
        });
        rightButton.setOnClickListener (new View.OnClickListener ()
        {
            @Override
            public void onClick (View pView)
            {
                mDialog.dismiss ();

                if (mListener != null)
                {
                    mListener.onRightButtonClicked ();
                }
            }
        });
        // The lone button reports as a left click, so callers handle one- and two-button dialogs
        // the same way.
        leftButtonOnly.setOnClickListener (new View.OnClickListener ()
        {
            @Override
            public void onClick (View pView)
            {
                mDialog.dismiss ();

                if (mListener != null)
                {
                    mListener.onLeftButtonClicked ();
                }
            }
        });
        closeButton.setOnClickListener (new View.OnClickListener ()
        {
            @Override
            public void onClick (View pView)
            {
                mDialog.dismiss ();

                if (mListener != null)
                {
                    mListener.onCloseButtonClicked ();
                }
            }
        });
        // Fires for every dismissal, including those from dismiss() and the shipping-policies
        // link.
        mDialog.setOnDismissListener (new DialogInterface.OnDismissListener ()
        {
            @Override
            public void onDismiss (DialogInterface dialog)
            {
                if (mListener != null)
                {
                    mListener.onDismissDialog ();
                }
            }
        });
    }

    /**
     * Show title text inline, hide regular title UI.
     */
    public void useInlineTitle ()
    {
        // Copies the text already set on the title, so it only has an effect after createDialog
        // with a non-empty title.
        titleInline.setText (title.getText ());
        titleInline.setVisibility (View.VISIBLE);
        title.setVisibility (View.GONE);
        inlineSeparator.setVisibility (View.VISIBLE);
    }

    /**
     * Make the ending of the String clickable.
     */
    public void setOnShippingPoliciesClick ()
    {
        // The clickable range runs from 24 to 7 characters before the end; for a 40-character
        // message that is characters 16 to 32. A message shorter than 24 characters gives a
        // negative start index.
        String text = (String) message.getText ();
        SpannableString string = new SpannableString (text);
        string.setSpan (new ClickableSpan ()
        {
            @Override
            public void onClick (View widget)
            {
                if (shippingPoliciesListener != null)
                {
                    // Without a shipping-policies listener the tap does nothing and the dialog
                    // stays open.
                    mDialog.dismiss ();
                    shippingPoliciesListener.onShippingPoliciesClick ();
                }
            }

            @Override
            public void updateDrawState (TextPaint ds)
            {
                super.updateDrawState (ds);
                // Draws the link in the app's blue without the default underline.
                ds.setColor (ResourcesCompat.getColor (mContext.getResources (), R.color.default_blue_color, null));
                ds.setUnderlineText (false);
            }
        }, text.length () - 24, text.length () - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        message.setText (string);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        message.setMovementMethod (LinkMovementMethod.getInstance ());
    }

    public void hideCloseButton ()
    {
        closeButton.setVisibility (View.GONE);
    }

    public void show ()
    {
        // Calling show on a dialog that is already showing does nothing.
        if (!mDialog.isShowing ())
        {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams ();
            // Starts from the window's current attributes so that only width and height change.
            lp.copyFrom (mDialog.getWindow ().getAttributes ());

            lp.width = lp.MATCH_PARENT;
            lp.height = lp.MATCH_PARENT;

            mDialog.show ();

            if (isFillScreen)
            {
                // Full-screen size is applied only when setFillScreen(true) was called beforehand.
                mDialog.getWindow ().setAttributes (lp);
            }
        }
    }

    /**
     * @param color The drawable resource id.
     */
    public void setFirstButtonColor (int color)
    {
        // Despite the parameter name this is a drawable id; it is applied to both left buttons so
        // the single-button layout matches.
        leftButton.setBackground (ContextCompat.getDrawable (mContext, color));
        leftButtonOnly.setBackground (ContextCompat.getDrawable (mContext, color));
    }

    /**
     * @param color The color resource id.
     */
    public void setFirstButtonTextColor (int color)
    {
        // Only the two-button left button gets this text color; leftButtonOnly keeps its own.
        leftButton.setTextColor (ContextCompat.getColor (mContext, color));
    }

    /**
     * @param color The color resource id.
     */
    public void setSecondButtonTextColor (int color)
    {
        rightButton.setTextColor (ContextCompat.getColor (mContext, color));
    }

    /**
     * @param color The drawable resource id.
     */
    public void setSecondButtonColor (int color)
    {
        rightButton.setBackground (ContextCompat.getDrawable (mContext, color));
    }

    public void dismiss ()
    {
        mDialog.dismiss ();
    }

    /**
     * Sets the interface for dialog's button events.
     *
     * @param pListener Button events interface.
     */
    public void setOnPopupDialogListener (PopupDialogListener pListener)
    {
        // May be set before or after createDialog, since the click handlers read this field when
        // they run.
        mListener = pListener;
    }

    /**
     * Set wider popup dialog on full screen width.
     *
     * @param pIsFillScreen Indicates whether popup is full screen or not.
     */
    public void setFillScreen (boolean pIsFillScreen)
    {
        // Must be set before show, which is the only place it is read.
        isFillScreen = pIsFillScreen;
    }

    /**
     * Sets the interface for shipping policies events.
     *
     * @param pListener Shipping policies events interface.
     */
    public void setOnShippingPoliciesListener (ShippingPoliciesListener pListener)
    {
        shippingPoliciesListener = pListener;
    }

    public Button getLeftButton ()
    {
        return leftButton;
    }

    public void setLeftButton (Button button)
    {
        // Replaces only the stored reference; the inflated button and its click listener stay as
        // they are, and the next createDialog overwrites this field.
        leftButton = button;
    }

    public Button getRightButton ()
    {
        return rightButton;
    }

    public void setRightButton (Button button)
    {
        rightButton = button;
    }

    /**
     * Gives callers the underlying dialog for settings this class does not cover.
     */
    public Dialog getDialog ()
    {
        return mDialog;
    }

    /**
     * onDismissDialog follows each button callback as well as any other dismissal.
     */
    public interface PopupDialogListener
    {
        public void onLeftButtonClicked ();

        public void onRightButtonClicked ();

        public void onCloseButtonClicked ();

        public void onDismissDialog ();
    }

    /**
     * Called after the dialog has been dismissed when the message's link is tapped.
     */
    public interface ShippingPoliciesListener
    {
        public void onShippingPoliciesClick ();
    }
}
