/*
 * Callbacks from an account-merge form: pin edits arrive as a String, while forget-pin and merge
 * clicks pass only the MergeAccountFragment.
 */
package com.quarinix.mobile.ecommercereferenceapp.listener;

import com.quarinix.mobile.ecommercereferenceapp.fragment.MergeAccountFragment;

/**
 * This interface is the listener for the MergeAccountFragment.
 */
public interface MergeAccountFragmentListener {
    void onPinChanged(MergeAccountFragment mergeAccountFragment, String pin);

    void onForgetPinClicked(MergeAccountFragment mergeAccountFragment);

    void onMergeButtonClicked(MergeAccountFragment mergeAccountFragment);
}
