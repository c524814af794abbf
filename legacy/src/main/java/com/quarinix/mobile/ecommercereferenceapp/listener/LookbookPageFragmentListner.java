package com.quarinix.mobile.ecommercereferenceapp.listener;

/**
 * This interface is the listener for the LookbookPageFragment.
 */
public interface LookbookPageFragmentListner {
    /**
     * Both callbacks pass only an int type, with no page or fragment.
     */
    void onLookbookItemChange(int type);

    void onLookbookItemClick(int type);
}
