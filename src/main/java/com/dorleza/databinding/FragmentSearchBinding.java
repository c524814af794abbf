/*
 * Wraps the views of the fragment_search layout in one object. inflate builds the view tree and
 * hands its root to bind. bind looks up the RecyclerView and ShimmerFrameLayout children by id and
 * returns a binding that holds direct references to them. The root itself also serves as
 * constSearchpage, so getRoot and that field return the same ConstraintLayout. If a child cannot
 * be found, bind throws rather than returning a partly filled binding.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorleza.R;

public final class FragmentSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constSearchpage;

    @NonNull
    public final RecyclerView rvSearchList;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constSearchpage, @NonNull RecyclerView rvSearchList,
            @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.constSearchpage = constSearchpage;
        this.rvSearchList = rvSearchList;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is never attached and its layout params come only
        // from the layout file.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attachToParent is true, because
        // LayoutInflater would then return the parent instead of the layout root; the root is
        // added by hand below so that bind still gets the layout's own root.
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View rootView) {
        // Holds the id of the view looked up last, so a missing view can be reported by name.
        int id;
        missingId: {
            // The root is cast rather than looked up, so bind must receive the layout's root
            // ConstraintLayout; any other view type fails here with a ClassCastException.
            ConstraintLayout constSearchpage = (ConstraintLayout) rootView;

            // id is set before each lookup so that, on a miss, the block exits with id naming the
            // missing view; for example, if shimmer_layout is absent, id is left at
            // R.id.shimmer_layout.
            id = R.id.rvSearchList;
            RecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchList == null) {
                break missingId;
            }

            id = R.id.shimmer_layout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            return new FragmentSearchBinding((ConstraintLayout) rootView, constSearchpage,
                    rvSearchList, shimmerLayout);
        }
        // Reached only through break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
