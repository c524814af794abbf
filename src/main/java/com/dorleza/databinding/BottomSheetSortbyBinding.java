/*
 * Abstract binding for R.layout.bottom_sheet_sortby, holding 24 views as public final fields.
 * These are six ConstraintLayout rows, a container, five plain View fields, five arrow ImageViews,
 * the RecyclerView rvSort, and six text views including the title. Instances come from the static
 * inflate overloads, which inflate the layout through ViewDataBinding.inflateInternal, or from
 * bind, which wraps a view already inflated from it. Either way, a subclass constructor passes
 * every view up to the constructor here, which sets each field once; callers then read the fields
 * directly.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public abstract class BottomSheetSortbyBinding extends ViewDataBinding {
    /**
     * ViewFive through ViewTwo are typed as plain View, so only View methods are available on them
     * without a cast.
     */
    @NonNull
    public final View ViewFive;
    @NonNull
    public final View ViewFour;
    @NonNull
    public final View ViewSix;
    @NonNull
    public final View ViewThree;
    @NonNull
    public final View ViewTwo;
    /**
     * The six ConstraintLayout rows share one type, so their order in the constructor call is the
     * only thing that keeps each field pointing at the intended row.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutBestSellers;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutHighToLow;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutLowtoHigh;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutNewArrivals;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutRecommended;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutRelevance;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.ImageView imageViewArrowFirst;
    @NonNull
    public final android.widget.ImageView imageViewArrowFive;
    @NonNull
    public final android.widget.ImageView imageViewArrowSix;
    @NonNull
    public final android.widget.ImageView imageViewArrowThree;
    @NonNull
    public final android.widget.ImageView imageViewArrowTwo;
    /**
     * rvSort is the only RecyclerView field. Nothing in this class sets an adapter or layout
     * manager on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSort;
    @NonNull
    public final com.dorleza.widgets.AppTextViewOpensansSemiBold textViewBestSellers;
    @NonNull
    public final com.dorleza.widgets.AppTextViewOpensansSemiBold textViewHighToLow;
    @NonNull
    public final com.dorleza.widgets.AppTextViewOpensansSemiBold textViewLowToHigh;
    @NonNull
    public final com.dorleza.widgets.AppTextViewOpensansSemiBold textViewNewArrivals;
    @NonNull
    public final com.dorleza.widgets.AppTextViewOpensansSemiBold textViewRelevance;
    @NonNull
    public final com.dorleza.widgets.AppTextViewOpensansBold textViewTitleSortBy;

    /**
     * Parameters arrive in the order the fields are declared, starting with the five View
     * arguments. Many share a type: six ConstraintLayout plus the container, five ImageView, and
     * five AppTextViewOpensansSemiBold. A caller that swaps two of them still compiles and
     * silently binds the wrong view.
     */
    protected BottomSheetSortbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View ViewFive, View ViewFour, View ViewSix, View ViewThree, View ViewTwo,
        androidx.constraintlayout.widget.ConstraintLayout constraintLayoutBestSellers,
        androidx.constraintlayout.widget.ConstraintLayout constraintLayoutHighToLow,
        androidx.constraintlayout.widget.ConstraintLayout constraintLayoutLowtoHigh,
        androidx.constraintlayout.widget.ConstraintLayout constraintLayoutNewArrivals,
        androidx.constraintlayout.widget.ConstraintLayout constraintLayoutRecommended,
        androidx.constraintlayout.widget.ConstraintLayout constraintLayoutRelevance,
        androidx.constraintlayout.widget.ConstraintLayout container, android.widget.ImageView imageViewArrowFirst,
        android.widget.ImageView imageViewArrowFive, android.widget.ImageView imageViewArrowSix,
        android.widget.ImageView imageViewArrowThree, android.widget.ImageView imageViewArrowTwo,
        androidx.recyclerview.widget.RecyclerView rvSort,
        com.dorleza.widgets.AppTextViewOpensansSemiBold textViewBestSellers,
        com.dorleza.widgets.AppTextViewOpensansSemiBold textViewHighToLow,
        com.dorleza.widgets.AppTextViewOpensansSemiBold textViewLowToHigh,
        com.dorleza.widgets.AppTextViewOpensansSemiBold textViewNewArrivals,
        com.dorleza.widgets.AppTextViewOpensansSemiBold textViewRelevance,
        com.dorleza.widgets.AppTextViewOpensansBold textViewTitleSortBy) {
        // Hands the component and local field count to ViewDataBinding before any field is set.
        // Since the fields are final, this constructor is the only place they can be assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ViewFive = ViewFive;
        this.ViewFour = ViewFour;
        this.ViewSix = ViewSix;
        this.ViewThree = ViewThree;
        this.ViewTwo = ViewTwo;
        this.constraintLayoutBestSellers = constraintLayoutBestSellers;
        this.constraintLayoutHighToLow = constraintLayoutHighToLow;
        this.constraintLayoutLowtoHigh = constraintLayoutLowtoHigh;
        this.constraintLayoutNewArrivals = constraintLayoutNewArrivals;
        this.constraintLayoutRecommended = constraintLayoutRecommended;
        this.constraintLayoutRelevance = constraintLayoutRelevance;
        this.container = container;
        this.imageViewArrowFirst = imageViewArrowFirst;
        this.imageViewArrowFive = imageViewArrowFive;
        this.imageViewArrowSix = imageViewArrowSix;
        this.imageViewArrowThree = imageViewArrowThree;
        this.imageViewArrowTwo = imageViewArrowTwo;
        this.rvSort = rvSort;
        this.textViewBestSellers = textViewBestSellers;
        this.textViewHighToLow = textViewHighToLow;
        this.textViewLowToHigh = textViewLowToHigh;
        this.textViewNewArrivals = textViewNewArrivals;
        this.textViewRelevance = textViewRelevance;
        this.textViewTitleSortBy = textViewTitleSortBy;
    }

    /**
     * Inflates R.layout.bottom_sheet_sortby with the default component, passing root and
     * attachToRoot on unchanged.
     */
    @NonNull
    public static BottomSheetSortbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The Object-typed component goes to inflateInternal unchecked, with the fixed layout id. The
     * type argument makes the result a BottomSheetSortbyBinding without a cast.
     */
    @NonNull
    @Deprecated
    public static BottomSheetSortbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottomSheetSortbyBinding>inflateInternal(inflater, R.layout.bottom_sheet_sortby, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and attachToRoot false, so the returned binding's root view is not yet
     * part of any hierarchy.
     */
    @NonNull
    public static BottomSheetSortbyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomSheetSortbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BottomSheetSortbyBinding>inflateInternal(inflater, R.layout.bottom_sheet_sortby, null, false, component);
    }

    /**
     * Wraps a view already inflated from the sort-by layout, using the default binding component.
     */
    public static BottomSheetSortbyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id tells the library which layout the view comes from. The cast narrows the
     * general binding result to this type.
     */
    @Deprecated
    public static BottomSheetSortbyBinding bind(@NonNull View view, @Nullable Object component) {
        return (BottomSheetSortbyBinding)bind(component, view, R.layout.bottom_sheet_sortby);
    }
}
