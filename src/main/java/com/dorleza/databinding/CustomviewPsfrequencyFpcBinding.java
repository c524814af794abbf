/*
 * Holds typed references to the seven id-tagged views of the subscription frequency panel. These
 * are the frequency RecyclerView, the edit/cancel ConstraintLayout, a separator, a spacer View,
 * the subscription label and value texts, and the learn-more text. All the inflate and bind
 * factories resolve against R.layout.customview_psfrequency_fpc, and the concrete subclass
 * supplies the views through the constructor. The fields are final, and the class declares no
 * variables.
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
import com.dorleza.ui.customview.CustomViewSeparator;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Binding for R.layout.customview_psfrequency_fpc: the subscription frequency list with its text and learn-more link.
 */
public abstract class CustomviewPsfrequencyFpcBinding extends ViewDataBinding {
  /**
   * Exposed as a plain ConstraintLayout field; this binding attaches no behaviour to it.
   */
  @NonNull
  public final ConstraintLayout constLayoutEditCancelHandler;

  @NonNull
  public final CustomViewSeparator cvSeperator1;

  @NonNull
  public final RecyclerView recyclerViewPSFrequency;

  /**
   * Typed as a plain View, so no widget-specific methods are available through this field.
   */
  @NonNull
  public final View spaceViewPs;

  @NonNull
  public final AppTextViewOpensansBold subscribeLearnMore;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSubscriptionText;

  @NonNull
  public final AppTextViewOpensansRegular tvSubscriptionValue;

  /**
   * Arguments follow field order. The subclass reads them from its bindings array in a different
   * slot order, so any change must keep the two orders aligned.
   */
  protected CustomviewPsfrequencyFpcBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constLayoutEditCancelHandler, CustomViewSeparator cvSeperator1, RecyclerView recyclerViewPSFrequency, View spaceViewPs, AppTextViewOpensansBold subscribeLearnMore, AppTextViewOpensansSemiBold tvSubscriptionText, AppTextViewOpensansRegular tvSubscriptionValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constLayoutEditCancelHandler = constLayoutEditCancelHandler;
    this.cvSeperator1 = cvSeperator1;
    this.recyclerViewPSFrequency = recyclerViewPSFrequency;
    this.spaceViewPs = spaceViewPs;
    this.subscribeLearnMore = subscribeLearnMore;
    this.tvSubscriptionText = tvSubscriptionText;
    this.tvSubscriptionValue = tvSubscriptionValue;
  }

  @NonNull
  public static CustomviewPsfrequencyFpcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component. The overload it calls attaches to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomviewPsfrequencyFpcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation and the lookup of the binding class both go through
    // ViewDataBinding.inflateInternal, keyed by the layout id.
    return ViewDataBinding.<CustomviewPsfrequencyFpcBinding>inflateInternal(inflater, R.layout.customview_psfrequency_fpc, root, attachToRoot, component);
  }

  @NonNull
  public static CustomviewPsfrequencyFpcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomviewPsfrequencyFpcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent.
    return ViewDataBinding.<CustomviewPsfrequencyFpcBinding>inflateInternal(inflater, R.layout.customview_psfrequency_fpc, null, false, component);
  }

  public static CustomviewPsfrequencyFpcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomviewPsfrequencyFpcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.customview_psfrequency_fpc.
    return (CustomviewPsfrequencyFpcBinding)bind(component, view, R.layout.customview_psfrequency_fpc);
  }
}
