/*
 * Declares the data-binding holder for the dailoglayout_mvvm layout. It keeps the searchview
 * container as a field, plus three bindable variables: an adapter for the list, a text-change
 * listener and an add/cancel listener. Subclasses implement the setters, so setting a variable can
 * also schedule a rebind. The static inflate and bind overloads all delegate to ViewDataBinding
 * with this layout's ID, and they use DataBindingUtil's default component unless a component is
 * passed.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.ClientBranchAdapter;
import com.galvatro.odreporting.interfaces.AddCancelListener;
import com.galvatro.odreporting.interfaces.TextChangeListener;

public abstract class DailoglayoutMvvmBinding extends ViewDataBinding {
  /**
   * The subclass setter writes this field and the getter below reads it; it stays null until
   * setAdapter is called.
   */
  @Bindable
  protected ClientBranchAdapter mAdapter;

  @NonNull
  public final LinearLayout searchview;

  @Bindable
  protected TextChangeListener mTextChnage;

  @Bindable
  protected AddCancelListener mAddCancel;

  /**
   * _localFieldCount is the number of observable fields the binding watches; searchview arrives
   * already resolved from the view mapping.
   */
  protected DailoglayoutMvvmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout searchview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchview = searchview;
  }

  /**
   * The setter is abstract so that the implementing class can store the value, mark it dirty and
   * request a rebind in one step. The getter only returns the stored field.
   */
  public abstract void setTextChnage(@Nullable TextChangeListener textChnage);

  public TextChangeListener getTextChnage() {
    return mTextChnage;
  }

  public abstract void setAdapter(@Nullable ClientBranchAdapter adapter);

  public ClientBranchAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setAddCancel(@Nullable AddCancelListener addCancel);

  public AddCancelListener getAddCancel() {
    return mAddCancel;
  }

  @NonNull
  public static DailoglayoutMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overload passes in the process-wide default binding component, which is
    // null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailoglayoutMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DailoglayoutMvvmBinding>inflateInternal(inflater, R.layout.dailoglayout_mvvm, root, attachToRoot, component);
  }

  @NonNull
  public static DailoglayoutMvvmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailoglayoutMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attaching off, the root is inflated without layout params from any
    // parent and stays detached.
    return ViewDataBinding.<DailoglayoutMvvmBinding>inflateInternal(inflater, R.layout.dailoglayout_mvvm, null, false, component);
  }

  @NonNull
  public static DailoglayoutMvvmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DailoglayoutMvvmBinding bind(@NonNull View view, @Nullable Object component) {
    // The library checks the view against this layout ID; the cast assumes the view was inflated
    // from dailoglayout_mvvm.
    return (DailoglayoutMvvmBinding)bind(component, view, R.layout.dailoglayout_mvvm);
  }
}
