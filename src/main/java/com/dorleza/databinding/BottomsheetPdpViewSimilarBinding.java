package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.pdp.CustomViewContentSlotProductSliderOptions;

/**
 * Typed access to the five views with ids in bottomsheet_pdp_view_similar. Each field is final and
 * NonNull and is set once in the constructor.
 */
public abstract class BottomsheetPdpViewSimilarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomsheetPrdDetails;

  @NonNull
  public final ConstraintLayout clBottomsheetPrdDetailsInner;

  @NonNull
  public final ConstraintLayout clImageCrossInner;

  @NonNull
  public final CustomViewContentSlotProductSliderOptions cvProductSlider;

  @NonNull
  public final ImageButton ivClosealert;

  /**
   * Three ConstraintLayout parameters come first. Their order must match the subclass's casts, or
   * fields silently point at the wrong layout.
   */
  protected BottomsheetPdpViewSimilarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottomsheetPrdDetails,
      ConstraintLayout clBottomsheetPrdDetailsInner, ConstraintLayout clImageCrossInner,
      CustomViewContentSlotProductSliderOptions cvProductSlider, ImageButton ivClosealert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomsheetPrdDetails = clBottomsheetPrdDetails;
    this.clBottomsheetPrdDetailsInner = clBottomsheetPrdDetailsInner;
    this.clImageCrossInner = clImageCrossInner;
    this.cvProductSlider = cvProductSlider;
    this.ivClosealert = ivClosealert;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, the view is not added to root.
   */
  @NonNull
  public static BottomsheetPdpViewSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout, receiving the DataBindingComponent instance as type Object.
   * @param inflater The LayoutInflater used in the inflation of the View.
   * @param root Optional root ViewGroup of the inflated View.
   * @param attachToRoot True if the root should be attached to the ViewGroup parameter.
   * @param component DataBindingComponent passed as Object.
   * @return Inflated binding.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   *                 without passing a DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomsheetPdpViewSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetPdpViewSimilarBinding>inflateInternal(inflater, R.layout.bottomsheet_pdp_view_similar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes go unused.
   */
  @NonNull
  public static BottomsheetPdpViewSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout, receiving the DataBindingComponent instance as type Object.
   * @param inflater The LayoutInflater used in the inflation of the View.
   * @param component DataBindingComponent passed as Object.
   * @return Inflated binding.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   *                 without passing a DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomsheetPdpViewSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomsheetPdpViewSimilarBinding>inflateInternal(inflater, R.layout.bottomsheet_pdp_view_similar, null, false, component);
  }

  /**
   * The view must be the root of an inflated bottomsheet_pdp_view_similar.
   */
  @NonNull
  public static BottomsheetPdpViewSimilarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the view, receiving the DataBindingComponent instance as type Object.
   * @param view The view elements.
   * @param component DataBindingComponent passed as Object.
   * @return Bound binding.
   * @deprecated Use {@link #bind(View)} without passing a DataBindingComponent.
   */
  @Deprecated
  public static BottomsheetPdpViewSimilarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id passed being this class's own layout.
    return (BottomsheetPdpViewSimilarBinding)bind(component, view, R.layout.bottomsheet_pdp_view_similar);
  }
}
