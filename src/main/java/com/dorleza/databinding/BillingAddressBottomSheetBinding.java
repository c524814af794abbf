/*
 * Declares the data-binding class for the billing_address_bottom_sheet layout: six public fields
 * for its views, plus static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind. When no component is given, DataBindingUtil's default component is used.
 * The library then creates the concrete subclass, whose constructor fills the fields.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class BillingAddressBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintLayoutBottomAddAddress;

    @NonNull
    public final RecyclerView recyclerViewDeliveryAddress;

    @NonNull
    public final View spaceView1;

    @NonNull
    public final AppTextViewOpensansBold textViewAddNewAddress;

    @NonNull
    public final AppTextViewOpensansSemiBold textViewNoAddressAvailable;

    @NonNull
    public final AppTextViewOpensansBold textViewTitle;

    /**
     * Called by the concrete subclass with views it has already located; localFieldCount tells the
     * base class how many observable fields it tracks.
     */
    protected BillingAddressBottomSheetBinding(Object bindingComponent, View root,
                                               int localFieldCount, ConstraintLayout constraintLayoutBottomAddAddress,
                                               RecyclerView recyclerViewDeliveryAddress, View spaceView1,
                                               AppTextViewOpensansBold textViewAddNewAddress,
                                               AppTextViewOpensansSemiBold textViewNoAddressAvailable,
                                               AppTextViewOpensansBold textViewTitle) {
        super(bindingComponent, root, localFieldCount);
        this.constraintLayoutBottomAddAddress = constraintLayoutBottomAddAddress;
        this.recyclerViewDeliveryAddress = recyclerViewDeliveryAddress;
        this.spaceView1 = spaceView1;
        this.textViewAddNewAddress = textViewAddNewAddress;
        this.textViewNoAddressAvailable = textViewNoAddressAvailable;
        this.textViewTitle = textViewTitle;
    }

    @NonNull
    public static BillingAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot are passed through unchanged; only the default component is added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BillingAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument lets the library's generic result be returned without a cast.
        return ViewDataBinding.<BillingAddressBottomSheetBinding>inflateInternal(inflater, R.layout.billing_address_bottom_sheet, root, attachToRoot, component);
    }

    @NonNull
    public static BillingAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BillingAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the root's layout_ attributes are not turned into layout
        // parameters.
        return ViewDataBinding.<BillingAddressBottomSheetBinding>inflateInternal(inflater, R.layout.billing_address_bottom_sheet, null, false, component);
    }

    public static BillingAddressBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BillingAddressBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind works by layout id and returns a ViewDataBinding, hence the cast; view
        // must be the root of this layout.
        return (BillingAddressBottomSheetBinding) bind(component, view, R.layout.billing_address_bottom_sheet);
    }
}
