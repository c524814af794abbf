/*
 * Runs its own child back stack inside the view id from getContainer. pushFragment replaces the
 * fragment in that container, and the pop methods go through the child fragment manager. Both push
 * and popFragment hide the soft keyboard using the root view captured in onViewCreate. Permission
 * results reaching this fragment are passed on to its children after a delay.
 */
package com.quarinix.mobile.ecommercereferenceapp.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

public abstract class NavigationFragment extends BaseFragment {

    /**
     * Separate from BaseFragment's private field; set in onViewCreate and null until first
     * inflation, in which case keyboard hiding is skipped.
     */
    private View rootView;

    public abstract int getContainer();

    public void pushFragment(Fragment fragment, String tag, boolean addToBackStack) {

        if (getChildFragmentManager() != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();

            if (ft != null) {
                if (addToBackStack) {
                    ft.addToBackStack(tag);
                }

                // With addToBackStack the tag also names the back-stack entry, so a later pop
                // restores the fragment this replace removes.
                ft.replace(getContainer(), fragment, tag);
                // Allowing state loss keeps the commit from throwing after the activity saved its
                // state, though the change may not survive recreation; executePendingTransactions
                // then runs it at once so the new fragment is attached on return.
                ft.commitAllowingStateLoss();

                getChildFragmentManager().executePendingTransactions();
            }
        }

        if (rootView != null) {
            hideSoftKeyboard(rootView);
        }
    }

    public boolean popFragment() {
        boolean isPop = false;

        // Returns false without popping when the child back stack is empty; popBackStack is
        // asynchronous, so the pop lands after this returns.
        if (getChildFragmentManager() != null && getChildFragmentManager().getBackStackEntryCount() > 0) {
            isPop = true;
            getChildFragmentManager().popBackStack();
        }

        if (rootView != null) {
            hideSoftKeyboard(rootView);
        }

        return isPop;
    }

    public void popFragmentToFirst() {
        if (getChildFragmentManager() != null) {
            try {
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry at once, leaving only
                // fragments added without the back stack; an IllegalStateException is logged and
                // ignored.
                getChildFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (IllegalStateException e) {
                Log.e("Navigation Fragment: ", e.getMessage());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void onViewCreate(View rootView) {
        super.onViewCreate(rootView);
        this.rootView = rootView;
    }

    public void hideSoftKeyboard(final View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void initializeUI(View rootView) {

    }

    @Override
    protected void bindEvents() {

    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final @NonNull String[] permissions, final @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The child list is read now, so fragments added during the one-second delay are not
        // notified; the Runnable runs on the looper of the calling thread.
        final List<Fragment> fragments = getChildFragmentManager().getFragments();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fragments != null) {
                    for (Fragment fragment : fragments) {
                        if (null != fragment) {
                            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                        }
                    }
                }

            }
        }, 1000);

    }

}
