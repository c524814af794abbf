/*
 * Holds typed references to the ten views of the customview_checkout layout and offers static
 * entry points that either inflate that layout or wrap a view already inflated from it. Each
 * inflate and bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin asks ViewDataBinding to
 * build the concrete binding for R.layout.customview_checkout. The view fields are final and set
 * once in the constructor, so a subclass must supply every view when it calls it.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;
import com.dorleza.widgets.CircularTextView;

public abstract class CustomviewCheckoutBinding extends ViewDataBinding {

 public final CardView cardCheckout;

 public final CardView cardCheckoutimage;

 public final CardView cardCheckouttxt;

 public final ImageView checkOutimage;

 public final ConstraintLayout constCheckout;

 public final ConstraintLayout constImg;

 public final CircularTextView tvItemcount;

 public final AppTextViewOpensansBold tvTotal;

 public final AppTextViewOpensansSemiBold txtItemcount;

 public final AppTextViewOpensansSemiBold txtTotal;

 /**
  * _localFieldCount goes to ViewDataBinding unchanged, and each view argument is stored in its
  * matching field. A caller that swaps two arguments of the same type, such as the three
  * CardViews, the two ConstraintLayouts or the two semi-bold text views, still compiles but binds
  * the wrong views.
  */
 protected CustomviewCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
     CardView cardCheckout, CardView cardCheckoutimage, CardView cardCheckouttxt,
     ImageView checkOutimage, ConstraintLayout constCheckout, ConstraintLayout constImg,
     CircularTextView tvItemcount, AppTextViewOpensansBold tvTotal,
     AppTextViewOpensansSemiBold txtItemcount, AppTextViewOpensansSemiBold txtTotal) {
   super(_bindingComponent, _root, _localFieldCount);
   this.cardCheckout = cardCheckout;
   this.cardCheckoutimage = cardCheckoutimage;
   this.cardCheckouttxt = cardCheckouttxt;
   this.checkOutimage = checkOutimage;
   this.constCheckout = constCheckout;
   this.constImg = constImg;
   this.tvItemcount = tvItemcount;
   this.tvTotal = tvTotal;
   this.txtItemcount = txtItemcount;
   this.txtTotal = txtTotal;
 }

 /**
  * Delegates with the default binding component, so any DataBindingComponent set globally through
  * DataBindingUtil applies here too.
  */
 public static CustomviewCheckoutBinding inflate(LayoutInflater inflater, ViewGroup root,
     boolean attachToRoot) {
   return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
 }

 @Deprecated
 public static CustomviewCheckoutBinding inflate(LayoutInflater inflater, ViewGroup root,
     boolean attachToRoot, Object component) {
   // inflateInternal inflates customview_checkout and returns the binding tied to its root; the
   // explicit type argument lets the result be returned without a cast.
   return ViewDataBinding.<CustomviewCheckoutBinding>inflateInternal(inflater, R.layout.customview_checkout, root, attachToRoot, component);
 }

 /**
  * Inflates with no parent, so the root gets no layout params from a container and is not
  * attached; the caller must add it to a hierarchy.
  */
 public static CustomviewCheckoutBinding inflate(LayoutInflater inflater) {
   return inflate(inflater, DataBindingUtil.getDefaultComponent());
 }

 @Deprecated
 public static CustomviewCheckoutBinding inflate(LayoutInflater inflater, Object component) {
   return ViewDataBinding.<CustomviewCheckoutBinding>inflateInternal(inflater, R.layout.customview_checkout, null, false, component);
 }

 /**
  * Wraps a view already inflated from customview_checkout instead of inflating a new one.
  */
 public static CustomviewCheckoutBinding bind(View view) {
   return bind(view, DataBindingUtil.getDefaultComponent());
 }

 @Deprecated
 public static CustomviewCheckoutBinding bind(View view, Object component) {
   // The inherited bind uses the layout id to choose the binding class and returns a plain
   // ViewDataBinding, hence the downcast.
   return (CustomviewCheckoutBinding)bind(component, view, R.layout.customview_checkout);
 }
}
