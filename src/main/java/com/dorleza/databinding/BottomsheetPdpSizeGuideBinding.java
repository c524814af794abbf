package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * One final reference per view with an id in bottomsheet_pdp_size_guide. Each is set once in the
 * constructor and marked NonNull, so every id must stay in the layout.
 */
public abstract class BottomsheetPdpSizeGuideBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomsheetMessageHandler;

  @NonNull
  public final ConstraintLayout clBottomsheetPrdDetails;

  @NonNull
  public final ConstraintLayout clBottomsheetPrdDetailsInner;

  @NonNull
  public final ConstraintLayout clImageCrossInner;

  @NonNull
  public final Guideline guidelineseperator;

  @NonNull
  public final ImageButton ivClosealert;

  @NonNull
  public final RecyclerView rvSizeGuideList;

  @NonNull
  public final AppTextViewOpensansSemiBold tvHowToMeasure;

  @NonNull
  public final AppTextViewOpensansBold tvSizeGuide;

  @NonNull
  public final View viewBottomLineHowToMeasure;

  @NonNull
  public final View viewBottomLineSizeGuide;

  /**
   * The parameter order must match the order of the subclass's casts. Four ConstraintLayouts and
   * two plain Views share types, so swapping two of them still compiles but wires the wrong view
   * to a field.
   */
  protected BottomsheetPdpSizeGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomsheetMessageHandler, ConstraintLayout clBottomsheetPrdDetails,
      ConstraintLayout clBottomsheetPrdDetailsInner, ConstraintLayout clImageCrossInner,
      Guideline guidelineseperator, ImageButton ivClosealert, RecyclerView rvSizeGuideList,
      AppTextViewOpensansSemiBold tvHowToMeasure, AppTextViewOpensansBold tvSizeGuide,
      View viewBottomLineHowToMeasure, View viewBottomLineSizeGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomsheetMessageHandler = clBottomsheetMessageHandler;
    this.clBottomsheetPrdDetails = clBottomsheetPrdDetails;
    this.clBottomsheetPrdDetailsInner = clBottomsheetPrdDetailsInner;
    this.clImageCrossInner = clImageCrossInner;
    this.guidelineseperator = guidelineseperator;
    this.ivClosealert = ivClosealert;
    this.rvSizeGuideList = rvSizeGuideList;
    this.tvHowToMeasure = tvHowToMeasure;
    this.tvSizeGuide = tvSizeGuide;
    this.viewBottomLineHowToMeasure = viewBottomLineHowToMeasure;
    this.viewBottomLineSizeGuide = viewBottomLineSizeGuide;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
   * params and the view is not added to it.
   */
  @NonNull
  public static BottomsheetPdpSizeGuideBinding inflate(@NonNull LayoutInflater inflater,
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
  public static BottomsheetPdpSizeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetPdpSizeGuideBinding>inflateInternal(inflater, R.layout.bottomsheet_pdp_size_guide, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. The layout_ attributes on the XML root then have no params to apply
   * to.
   */
  @NonNull
  public static BottomsheetPdpSizeGuideBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static BottomsheetPdpSizeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomsheetPdpSizeGuideBinding>inflateInternal(inflater, R.layout.bottomsheet_pdp_size_guide, null, false, component);
  }

  /**
   * The view must be the root of an inflated bottomsheet_pdp_size_guide.
   */
  @NonNull
  public static BottomsheetPdpSizeGuideBinding bind(@NonNull View view) {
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
  public static BottomsheetPdpSizeGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because the layout id passed is this class's own layout.
    return (BottomsheetPdpSizeGuideBinding)bind(component, view, R.layout.bottomsheet_pdp_size_guide);
  }
}
