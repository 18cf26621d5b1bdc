/*
 * Declares the views of the fragment_scheduled layout for the data binding library: a
 * RecyclerView, a SwipeRefreshLayout and a TextView, set once in the constructor. The static
 * inflate and bind methods only pick the layout and a binding component, then hand off to
 * ViewDataBinding, which creates the concrete binding. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvatro.odreporting.R;

public abstract class FragmentScheduledBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoData;

  /**
   * Called by the concrete subclass with the views it mapped. _localFieldCount is how many
   * observable fields that subclass watches.
   */
  protected FragmentScheduledBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvHistory, SwipeRefreshLayout swipeRefreshLayout, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHistory = rvHistory;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static FragmentScheduledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view binding classes, attaching is left to inflateInternal, which receives
    // attachToRoot as given.
    return ViewDataBinding.<FragmentScheduledBinding>inflateInternal(inflater, R.layout.fragment_scheduled, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, matching the one-argument inflate.
    return ViewDataBinding.<FragmentScheduledBinding>inflateInternal(inflater, R.layout.fragment_scheduled, null, false, component);
  }

  public static FragmentScheduledBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduledBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind ties the view to fragment_scheduled. The cast assumes the
    // result is this type.
    return (FragmentScheduledBinding)bind(component, view, R.layout.fragment_scheduled);
  }
}
