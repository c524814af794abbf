/*
 * Exposes the three views of the customview_color_variation layout as final fields of a data
 * binding: a root ConstraintLayout, a RecyclerView and a title text view. The static inflate and
 * bind overloads without a component fill in DataBindingUtil.getDefaultComponent(). They forward
 * to deprecated variants that hand R.layout.customview_color_variation to ViewDataBinding.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class CustomviewColorVariationBinding extends ViewDataBinding {

 public final ConstraintLayout mainConstaint;

 public final RecyclerView rvColorvariation;

 public final AppTextViewOpensansSemiBold tvTitle;

 /**
  * The subclass fills mainConstaint from slot 0 of its bindings array, so this field is the layout
  * root itself.
  */
 protected CustomviewColorVariationBinding(Object _bindingComponent, View _root,
     int _localFieldCount, ConstraintLayout mainConstaint, RecyclerView rvColorvariation,
     AppTextViewOpensansSemiBold tvTitle) {
   super(_bindingComponent, _root, _localFieldCount);
   this.mainConstaint = mainConstaint;
   this.rvColorvariation = rvColorvariation;
   this.tvTitle = tvTitle;
 }

 public static CustomviewColorVariationBinding inflate(LayoutInflater inflater, ViewGroup root,
     boolean attachToRoot) {
   return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
 }

 @Deprecated
 public static CustomviewColorVariationBinding inflate(LayoutInflater inflater, ViewGroup root,
     boolean attachToRoot, Object component) {
   // root and attachToRoot go straight to inflateInternal, which does the inflating and any
   // attaching.
   return ViewDataBinding.<CustomviewColorVariationBinding>inflateInternal(inflater, R.layout.customview_color_variation, root, attachToRoot, component);
 }

 public static CustomviewColorVariationBinding inflate(LayoutInflater inflater) {
   return inflate(inflater, DataBindingUtil.getDefaultComponent());
 }

 @Deprecated
 public static CustomviewColorVariationBinding inflate(LayoutInflater inflater, Object component) {
   // Null parent and false attach: the caller must add the returned root to a hierarchy.
   return ViewDataBinding.<CustomviewColorVariationBinding>inflateInternal(inflater, R.layout.customview_color_variation, null, false, component);
 }

 public static CustomviewColorVariationBinding bind(View view) {
   return bind(view, DataBindingUtil.getDefaultComponent());
 }

 @Deprecated
 public static CustomviewColorVariationBinding bind(View view, Object component) {
   // The cast is needed because the inherited bind returns a plain ViewDataBinding chosen by
   // layout id.
   return (CustomviewColorVariationBinding)bind(component, view, R.layout.customview_color_variation);
 }
}
