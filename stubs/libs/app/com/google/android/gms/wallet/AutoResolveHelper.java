/*
 * Stand-in for Google Pay's AutoResolveHelper (see Wallet): hands a payment task's outcome to the
 * activity's onActivityResult with the given request code, as the payment sheet would: RESULT_OK with
 * the payment data, RESULT_CANCELED when the task failed.
 */
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;

public final class AutoResolveHelper {
    private AutoResolveHelper() {
    }

    public static <T> void resolveTask(Task<T> task, final Activity activity, final int requestCode) {
        task.addOnCompleteListener(activity, new OnCompleteListener<T>() {
            @Override
            public void onComplete(Task<T> done) {
                Intent data = new Intent();
                int resultCode = Activity.RESULT_CANCELED;
                if (done.isSuccessful() && done.getResult() instanceof PaymentData) {
                    ((PaymentData) done.getResult()).putInto(data);
                    resultCode = Activity.RESULT_OK;
                }
                deliver(activity, requestCode, resultCode, data);
            }
        });
    }

    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                    int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot deliver the Google Pay result", e);
        }
    }
}
