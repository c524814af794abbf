/*
 * Builds the binding for webview_layout by mapping the view tree into an array indexed by slot and
 * casting each slot into the parent's fields. The layout declares no variables and no observed
 * fields, so setVariable, onFieldChange and executeBindings do nothing beyond flag handling.
 * mDirtyFlags is the shared state, read and written under synchronized(this): invalidateAll sets
 * it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it
 * is non-zero.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class WebviewLayoutBindingImpl extends WebviewLayoutBinding {

  /**
   * Null because no included layouts are tracked here; the top section is bound separately from
   * its slot.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array that mapBindings fills.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is not listed because it holds the root view, which becomes constWebview.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_site_wider, 1);
    sViewsWithIds.put(R.id.toolbarwebview, 2);
    sViewsWithIds.put(R.id.cons_toolbar1, 3);
    sViewsWithIds.put(R.id.back_icon, 4);
    sViewsWithIds.put(R.id.toolbar_logo1, 5);
    sViewsWithIds.put(R.id.cons_toolbar, 6);
    sViewsWithIds.put(R.id.tjc_title, 7);
    sViewsWithIds.put(R.id.img_close, 8);
    sViewsWithIds.put(R.id.webview, 9);
    sViewsWithIds.put(R.id.webview2, 10);
    sViewsWithIds.put(R.id.btnDownloadCertificate, 11);
  }

  public WebviewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots cover the root at 0 plus the 11 ids mapped to 1 through 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private WebviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, matching onFieldChange ignoring every change.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[8]
        , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , bindings[1] != null ? com.dorleza.databinding.LayoutSitewideViewBinding.bind((View) bindings[1]) : null
        , (android.webkit.WebView) bindings[9]
        , (android.webkit.WebView) bindings[10]
        );
    // Clears the tag the layout placed on the root, then setRootTag tags the root with this
    // binding.
    this.constWebview.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a first pass, even though that pass only resets the
    // flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the single bit meaning everything needs rebinding.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // No variables exist, so nothing is stored, yet every id is reported as set.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing to bind, clearing the flags makes hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
