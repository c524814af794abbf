package com.quarinix.mobile.ecommercereferenceapp.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quarinix.mobile.ecommercereferenceapp.R;

import java.net.URL;

/**
 * Popup anchored to a view that shows either a message or an image, with an optional close button.
 * The position is computed in the constructors and again when the arrow position changes.
 */
public class CustomToolTip {

    public enum ArrowPosition {BOTTOM, TOP}

    private View content;
    private Context context;
    private View toolTipButton;
    private PopupWindow popupWindow;
    private TextView closeButton;
    private TextView messageTextView;
    private int x, y;

    private ArrowPosition currentPosition = ArrowPosition.BOTTOM;

    /**
     * Custom tooltip implementation for showing information in each step
     * Constructor method with message param for set a description
     * @param context Application context
     * @param toolTipButton View on which to display (anchor)
     * @param message information about the step
     * @param showClose if user can close the popup tooltip
     */
    public CustomToolTip(Context context, View toolTipButton, String message, Boolean showClose) {
        this.toolTipButton = toolTipButton;
        this.context = context;
        generateContent();

        // showClose is unboxed here, so it must not be null.
        if(showClose)
            showCloseButton();
        // With a null message the message view keeps the visibility set in the layout.
        if (message != null)
            setMessage(message);

        createPopupWindow();


    }

    /**
     * Custom tooltip implementation for showing information in each step
     * Constructor method with image param for set a picture
     * @param context Application context
     * @param toolTipButton View on which to display (anchor)
     * @param imageURL address of the image to show
     * @param showClose if user can close the popup tooltip
     */
    public CustomToolTip(Context context, View toolTipButton, URL imageURL, Boolean showClose) {
        this.toolTipButton = toolTipButton;
        this.context = context;
        generateContent();

        if(showClose)
            showCloseButton();

        if (imageURL != null)
            setImage(imageURL);

        createPopupWindow();
    }

    /**
     * Create the popup window for show the information in the screen
     */
    private void createPopupWindow() {
        // On the first call popupWindow is null and a new window is created; later calls reuse
        // it.
        popupWindow = popupWindow != null ? popupWindow : new PopupWindow();
        popupWindow.setContentView(content);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setClippingEnabled(true);
        // A background drawable is set because on older platform versions PopupWindow only
        // dismisses on an outside touch when it has one.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        ImageView bottom_arrow = ((ImageView) content.findViewById(R.id.tooltip_bottom_arrow));
        ImageView top_arrow = ((ImageView) content.findViewById(R.id.tooltip_top_arrow));

        // BOTTOM places the popup below the anchor and shows the top arrow. TOP places it above
        // and shows the bottom arrow.
        bottom_arrow.setVisibility(currentPosition == ArrowPosition.TOP ? View.VISIBLE : View.GONE);
        top_arrow.setVisibility(currentPosition == ArrowPosition.BOTTOM ? View.VISIBLE : View.GONE);

        int[] location = new int[2];
        // These are window coordinates. The anchor has to be laid out already, otherwise its width
        // and height are 0.
        toolTipButton.getLocationInWindow(location);
        int locationLeft = location[0];
        int locationTop = location[1];
        int locationRight = location[0] + toolTipButton.getWidth();
        int locationButton = location[1] + toolTipButton.getHeight();

        Rect buttoLocation = new Rect(locationLeft, locationTop, locationRight, locationButton);
        content.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int popupMeasuredHeight = content.getMeasuredHeight();
        int popupMeasuredWidth = content.getMeasuredWidth();

        switch (currentPosition) {
            case TOP:
                // Centres the popup above the anchor. For an anchor spanning 100..200 and a popup
                // 300 wide, x = 150 - 150 = 0, and y is the anchor top minus the popup height.
                x = buttoLocation.centerX() - popupMeasuredWidth / 2;
                y = buttoLocation.top - popupMeasuredHeight;
                break;
            case BOTTOM:
                // Lines up the popup's right edge with the anchor's right edge. With left 100,
                // anchor width 100 and popup width 300, x = 100 - 200 = -100. The top edge is the
                // anchor's bottom.
                x = buttoLocation.left - (popupMeasuredWidth - buttoLocation.width());
                y = buttoLocation.top + buttoLocation.height();
                break;
        }


    }

    /**
     * Open the popup when the anchor view is clicked
     */
    private void setToolTipButtonAction() {
        toolTipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show();
            }
        });
    }

    /**
     * Open the popup
     */
    public void show() {

        // Calling this while the popup is already showing does nothing.
        if (popupWindow != null && popupWindow.isShowing() == false) {
            popupWindow.showAtLocation(toolTipButton, Gravity.NO_GRAVITY, x, y);
        }
    }

    /**
     * Return if the popup is showing
     * @return true if the popup is showing
     */
    public boolean isShowing() {
        // popupWindow is always created by the constructors, so it is never null here.
        return popupWindow.isShowing();
    }

    /**
     *  Close the popup once is showing
     */
    private void hide() {
        popupWindow.dismiss();
    }

    /**
     * Paint the arrow position in the correctly position
     * @param position Arrow enum type
     */
    public void setCurrentPosition(ArrowPosition position) {
        // Updates the field and recomputes the arrow visibility and x/y for the new position.
        currentPosition = position;
        createPopupWindow();
    }

    /**
     * Get the xml layout for display the information
     */
    private void generateContent() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        content = content != null ? content : inflater.inflate(R.layout.custom_tooltip, null);
    }

    /**
     * Show the close button in the xml layout and add an onclick listener for close the popup
     */
    private void showCloseButton() {
        closeButton = closeButton != null ? closeButton : (TextView) content.findViewById(R.id.tooltip_close_button);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    /**
     * Set the description inside the popup
     * @param message text to show in the screen
     */
    private void setMessage(String message) {
        messageTextView = messageTextView != null ? messageTextView : (TextView) content.findViewById(R.id.tooltip_message_textview);
        messageTextView.setVisibility(View.VISIBLE);
        messageTextView.setText(message);
    }

    /**
     * Set the image inside the popup
     * @param url to download through Glide
     */
    private void setImage(URL url) {
        final ImageView imageView = ((ImageView) content.findViewById(R.id.tooltip_image));
        imageView.setVisibility(View.VISIBLE);
        // Loads asynchronously. A failed load hides the image so the popup shows only its other
        // content. Returning false leaves Glide's default handling in place.
        Glide.with(context)
                .load(url.toString())
                .listener(new RequestListener<String,GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        imageView.setVisibility(View.GONE);
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        imageView.setVisibility(View.VISIBLE);
                        return false;
                    }
                })
                .into(imageView);
    }

}
