package com.quarinix.mobile.ecommercereferenceapp.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.model.DropDownModel;

import java.util.List;

/**
 * This class used to expose an APIs that we need to manipulate different views
 */
public final class ViewUtil {

    /**
     * Private constructor: static helpers only.
     */
    private ViewUtil() {
    }

    /**
     * This method used to set image in ImageView with compatible Drawable for all api versions
     *
     * @param imageView        that will hold the Drawable
     * @param drawableResource to know the Drawable
     * @param context          to get the Drawable from
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setImageDrawable(ImageView imageView, int drawableResource, Context context) {
        if (context != null) {
            // The Theme overload getDrawable(int, Theme) is used on newer versions, and a null
            // theme resolves no theme attributes. A null context leaves the image unchanged.
            if (AndroidVersionReader.isAboveKitkat())
                imageView.setImageDrawable(context.getResources().getDrawable(drawableResource, null));
            else
                imageView.setImageDrawable(context.getResources().getDrawable(drawableResource));
        }
    }

    /**
     * This method used to set toolbar background by the compatible method based on different os verion api
     *
     * @param toolbar:  that need to set the attribute
     * @param background color need to set as background of it
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void setToolbarBackgroundDrawable(Toolbar toolbar, Drawable background) {
        // setBackground exists only from Jelly Bean, so older versions use setBackgroundDrawable.
        if (AndroidVersionReader.isBelowJellyBean()) {
            toolbar.setBackgroundDrawable(background);
        } else {
            toolbar.setBackground(background);
        }
    }

    /**
     * This method used to set TextView text color by the compatible method based on different os verion api
     *
     * @param textView     that have in it the text
     * @param colorId     by it id
     * @param context      to get the color from
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void setTextColor(TextView textView, int colorId, Context context) {
        // getColor(int, Theme) exists only from Marshmallow.
        if (AndroidVersionReader.isBelowMarshMallow()) {
            textView.setTextColor(context.getResources().getColor(colorId));
        } else {
            textView.setTextColor(context.getResources().getColor(colorId, null));
        }
    }

    /**
     * This method used to get a compatible resource color based on different os verion api
     *
     * @param color to know which int value of the color is it
     * @param context to get the color from
     * @return the current color int value
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static int getCompatibleResourceColor(int color,Context context) {
        if (AndroidVersionReader.isBelowMarshMallow()) {
            return context.getResources().getColor(color);
        } else {
            return context.getResources().getColor(color, null);
        }
    }

    /**
     * This method used to set no drawables on the given textView
     *
     * @param textView to remove drawables from on
     */
    public static void removeDrawableContent(TextView textView) {
        // Zero ids clear all four compound drawables.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * This method used to set a red color for a range of the text written in any TextView
     *
     * @param textView to have the text in it
     * @param startIndex to start with from the text in it
     * @param endIndex the end of the colored range
     */
    public static void setTextDifferentColor(TextView textView, int startIndex, int endIndex) {
        // Text that is already a SpannedString is left unchanged, and -1 (as returned by indexOf
        // when nothing is found) skips coloring. The cast requires the text to be a String; other
        // CharSequence types throw ClassCastException.
        if (!(textView.getText() instanceof SpannedString) && startIndex != -1) {
            String toSearch = (String) textView.getText();
            Spannable spanRange = new SpannableString(toSearch);
            // 0xFFFF0000 is opaque red in ARGB. endIndex is exclusive, and both indices must lie
            // within the text.
            spanRange.setSpan(new ForegroundColorSpan(0xFFFF0000), startIndex, endIndex, 0);
            textView.setText(spanRange);

        }
    }

    /**
     * This method used to display the hidden view in animation by expanding it with calculated duration regarding it's height
     *
     * @param v view wanted to expand
     * @param animationListener listener of progress of the animation from start to end
     */
    public static void expand(final View v, Animation.AnimationListener animationListener) {
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The view is measured before its height is zeroed, so targetHeight is the full content
        // height.
        final int targetHeight = v.getMeasuredHeight();

        // The height is zeroed before the view becomes visible, so it does not flash at full size
        // before the animation starts.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height returns to WRAP_CONTENT, so later content changes
                // still resize the view.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                // Tells the framework the animation changes layout bounds.
                return true;
            }
        };
        // About 1 ms per dp of height: 300px at density 2 gives 150 ms.
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        if (animationListener != null)
            a.setAnimationListener(animationListener);
        v.startAnimation(a);
    }

    /**
     * This method used to animate a view's height from the start height to the targeted height
     *
     * @param v: the view need to expand in animation
     * @param calculatedHeight: the targeted height of it
     * @param startHeight: the view previous height
     * @param animatorListener: using to start and end the animation on every view
     */
    public static void expand(final View v, final int calculatedHeight, final int startHeight, Animation.AnimationListener animatorListener) {

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Linear from startHeight to calculatedHeight: from 100 to 300, t=0.5 gives 200.
                // The duration depends on calculatedHeight only, not on the distance covered.
                float height = interpolatedTime * (calculatedHeight - startHeight) + startHeight;
                v.getLayoutParams().height = (int) height;
                v.requestLayout();
            }
        };
        a.setDuration((int) (calculatedHeight / v.getContext().getResources().getDisplayMetrics().density));
        if (animatorListener != null)
            a.setAnimationListener(animatorListener);
        v.startAnimation(a);
    }

    /**
     * This method used to animate a view's height from the calculated height to the start height
     *
     * @param v: the view need to collapse in animation
     * @param calculatedHeight: the height it starts the animation from
     * @param startHeight: the height it ends the animation at
     * @param animatorListener: using to start and end the animation on every view
     */
    public static void collapse(final View v, final int calculatedHeight, final int startHeight, Animation.AnimationListener animatorListener) {
        final int initialHeight = calculatedHeight;

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {

                // Linear from calculatedHeight back to startHeight: from 300 to 100, t=0.5 gives
                // 200.
                float height = (startHeight - initialHeight) * interpolatedTime + initialHeight;
                v.getLayoutParams().height = (int) height;
                v.requestLayout();


            }
        };
        a.setDuration((int) (calculatedHeight / v.getContext().getResources().getDisplayMetrics().density));
        if (animatorListener != null)
            a.setAnimationListener(animatorListener);
        v.startAnimation(a);
    }

    /**
     * This method used to hide the view in animation by collapsing it with calculated duration regarding it's height
     *
     * @param v            view wanted to collapse
     * @param animatorListener listener of progress of the animation from start to end
     */
    public static void collapse(final View v, Animation.AnimationListener animatorListener) {
        // Uses the last measured height, so the view must already have been laid out; otherwise
        // the height is 0 and the animation has zero duration.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame hides the view instead of setting height 0, so its height stays
                // at the last intermediate value. The single-view expand resets the height to 0
                // before showing it.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        if (animatorListener != null)
            a.setAnimationListener(animatorListener);
        v.startAnimation(a);
    }

    /**
     * This method used to collapse animation view without setting Gone again
     *
     * @param v        is a view
     * @param animatorListener listener of progress of the animation from start to end
     */
    public static void collapseItems(final View v, Animation.AnimationListener animatorListener) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame is skipped, so the view stays visible at its last intermediate
                // height.
                if (interpolatedTime != 1) {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        if (animatorListener != null)
            a.setAnimationListener(animatorListener);
        v.startAnimation(a);
    }

    /**
     * This method used to filter the entered data on text view to make it without special characters
     *
     * @param lengthNumber the size of the entered data
     * @param editText to set the filter on
     */
    public static void setFilterSpecialCharEditText(int lengthNumber, EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // Returning "" drops the whole inserted chunk if any char is special, so a paste
                // with one "@" is rejected entirely. Returning null keeps the input as typed.
                return (source != null && Validation.isContainSpecialCharacter(source.toString())) ? "" : null;

            }
        };
        // setFilters replaces any existing filters, including a maxLength from XML, so the length
        // limit is set here again.
        editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(lengthNumber)});
    }

    /**
     * This method used to close soft Keyboard
     *
     * @param activity to which Activity the keyboard thrown on
     */
    public static void hideKeyboard(Activity activity) {
        // With no focused view, nothing happens and the keyboard stays open.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * This method used to color the text from the star to the end with the given color if the star exists
     *
     * @param context to fetch resource
     * @param textView to have the text entered
     * @param colorId to color the entered text with it
     */
    public static void addColorSpan(Context context, TextView textView, int colorId) {
        String strText=textView.getText().toString();
        if (!TextUtils.isEmpty(strText) && strText.contains("*")) {
            // Colors from the first '*' to the end of the text, including the '*' itself: in "Name
            // *" only "*" is colored.
            int iColorStartIndex=strText.indexOf("*");
            SpannableStringBuilder builder=new SpannableStringBuilder(strText);
            builder.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(context.getResources(), colorId, null)),
                    iColorStartIndex, strText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder,TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * This method used to cast the given list to array of string that can fit in drop down spinner adapter
     *
     * @param list need to transfer to array of string
     * @return the wanted array of string
     */
    public static String[] createDropdownDataArray(List<DropDownModel> list) {
        // The list must not be null. The array keeps the list's order.
        String[] strDropDownDataArray = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            strDropDownDataArray[i] = list.get(i).getText();
        }
        return strDropDownDataArray;
    }

}
