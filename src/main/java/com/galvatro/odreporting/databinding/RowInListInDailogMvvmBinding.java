/*
 * Declares the data-binding contract for row_in_list_in_dailog_mvvm: two bindable variables, a
 * ClientBranchAdapter and one ClientBranchList item, with getters here and setters left abstract
 * for a concrete subclass. Every static factory fixes the layout resource and delegates to
 * ViewDataBinding, using either DataBindingUtil's default component or one the caller passes.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.ClientBranchAdapter;
import com.galvatro.odreporting.models.ClientBranchModel;

public abstract class RowInListInDailogMvvmBinding extends ViewDataBinding {
  @Bindable
  protected ClientBranchAdapter mAdapter;

  @Bindable
  protected ClientBranchModel.Data.ClientBranchList mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, passed straight to
   * ViewDataBinding.
   */
  protected RowInListInDailogMvvmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the concrete subclass can record the change and schedule a rebind when the adapter
   * is replaced.
   */
  public abstract void setAdapter(ClientBranchAdapter adapter);

  public ClientBranchAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItem(ClientBranchModel.Data.ClientBranchList item);

  public ClientBranchModel.Data.ClientBranchList getItem() {
    return mItem;
  }

  @NonNull
  public static RowInListInDailogMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil; the overload below takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowInListInDailogMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal itself honours attachToRoot and returns the binding for this layout.
    return ViewDataBinding.<RowInListInDailogMvvmBinding>inflateInternal(inflater, R.layout.row_in_list_in_dailog_mvvm, root, attachToRoot, component);
  }

  @NonNull
  public static RowInListInDailogMvvmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowInListInDailogMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated without container layout params and left
    // unattached.
    return ViewDataBinding.<RowInListInDailogMvvmBinding>inflateInternal(inflater, R.layout.row_in_list_in_dailog_mvvm, null, false, component);
  }

  public static RowInListInDailogMvvmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowInListInDailogMvvmBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type; the view must come from the
    // row_in_list_in_dailog_mvvm layout.
    return (RowInListInDailogMvvmBinding)bind(component, view, R.layout.row_in_list_in_dailog_mvvm);
  }
}
