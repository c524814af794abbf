/*
 * Opens EarringActivity from the given context, passing no extras on the intent.
 */
package com.garviro.earringpoc3frame.others;

import android.content.Context;
import android.content.Intent;

import com.garviro.earringpoc3frame.activity.EarringActivity;

public class ARNavigator {
    public static void NavigateToEarringAR(Context context) {
        Intent intent = new Intent(context, EarringActivity.class);
        context.startActivity(intent);
    }
}
