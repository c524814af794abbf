/*
 * Stand-in for the IBM Mobile Customer Engagement (MCE) SDK, which no registry here serves: the outcome of an SDK operation.
 */
package com.ibm.mce.sdk.api;

public class OperationResult {
    private final boolean success;
    private final String message;

    public OperationResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
