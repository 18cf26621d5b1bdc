/*
 * Declares the observable variables a docket list row can be bound to: an item model, the row's
 * position and the adapter that owns it. Setters are abstract and left to the concrete binding,
 * while the getters return the stored fields. The static inflate and bind methods route through
 * DataBindingUtil's default component, and each names the row_docket_list layout.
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
import com.galvatro.odreporting.adapter.DocketListAdapter;
import com.galvatro.odreporting.models.DocketListItemModel;

public abstract class RowDocketListBinding extends ViewDataBinding {
  @Bindable
  protected DocketListAdapter mAdapter;

  @Bindable
  protected DocketListItemModel mDocketListItemModel;

  /**
   * Boxed Integer, so position may be null until it is set.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected RowDocketListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDocketListItemModel(@Nullable DocketListItemModel docketListItemModel);

  @Nullable
  public DocketListItemModel getDocketListItemModel() {
    return mDocketListItemModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setAdapter(@Nullable DocketListAdapter adapter);

  @Nullable
  public DocketListAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static RowDocketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component variant with the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowDocketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates row_docket_list and returns its binding; attachToRoot true adds the
    // row to root.
    return ViewDataBinding.<RowDocketListBinding>inflateInternal(inflater, R.layout.row_docket_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowDocketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowDocketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowDocketListBinding>inflateInternal(inflater, R.layout.row_docket_list, null, false, component);
  }

  public static RowDocketListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowDocketListBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated view of row_docket_list; the cast assumes the
    // view came from that layout.
    return (RowDocketListBinding)bind(component, view, R.layout.row_docket_list);
  }
}
