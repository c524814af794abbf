/*
 * Stand-in for the IBM Mobile Customer Engagement (MCE) SDK, which no registry here serves: the callback of an SDK operation.
 */
package com.ibm.mce.sdk.api;

public interface OperationCallback<T> {
    void onSuccess(T operation, OperationResult result);

    void onFailure(T operation, OperationResult result);
}
