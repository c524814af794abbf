/*
 * Reports a dialog closing with a task name and a boxed Boolean flag, which may be null.
 */
package com.quavavel.mobile.thejewelrychannel.listener;

public interface MyDialogCloseListener {
    void handleDialogClose(String taskName, Boolean isClosed);
}
