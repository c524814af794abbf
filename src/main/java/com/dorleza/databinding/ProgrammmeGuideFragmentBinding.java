/*
 * Declares the data-binding holder for programmme_guide_fragment, exposing its heading
 * ConstraintLayout, RecyclerView and Guideline as final fields. Every inflate and bind overload
 * ends in ViewDataBinding's inflateInternal or bind with this layout id. The shorter forms fill in
 * DataBindingUtil's default component, and the deprecated ones take a component explicitly. The
 * class is abstract, so the object handed back is a concrete subclass built by the data-binding
 * library.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorleza.R;

public abstract class ProgrammmeGuideFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headingLayout;

  @NonNull
  public final RecyclerView rvProgramme;

  @NonNull
  public final Guideline verticalGuide;

  /**
   * Child views arrive already resolved. _localFieldCount is passed through to ViewDataBinding and
   * sizes its table of watched observables.
   */
  protected ProgrammmeGuideFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headingLayout, RecyclerView rvProgramme, Guideline verticalGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headingLayout = headingLayout;
    this.rvProgramme = rvProgramme;
    this.verticalGuide = verticalGuide;
  }

  @NonNull
  public static ProgrammmeGuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so binding adapters registered through
    // DataBindingUtil.setDefaultComponent apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgrammmeGuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProgrammmeGuideFragmentBinding>inflateInternal(inflater, R.layout.programmme_guide_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProgrammmeGuideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgrammmeGuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the root's layout attributes are not turned into
    // LayoutParams, and the view stays detached.
    return ViewDataBinding.<ProgrammmeGuideFragmentBinding>inflateInternal(inflater, R.layout.programmme_guide_fragment, null, false, component);
  }

  public static ProgrammmeGuideFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgrammmeGuideFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for
    // programmme_guide_fragment, so the view should come from that layout.
    return (ProgrammmeGuideFragmentBinding)bind(component, view, R.layout.programmme_guide_fragment);
  }
}
