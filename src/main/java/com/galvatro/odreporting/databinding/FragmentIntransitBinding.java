/*
 * Declares the data-binding shape of the in-transit screen: a history RecyclerView, a
 * SwipeRefreshLayout and an empty-state TextView, filled in once by the protected constructor.
 * None of the static factories look up views. Each passes R.layout.fragment_intransit and a
 * component to ViewDataBinding, which returns the binding built for that layout. Factories without
 * a component argument forward DataBindingUtil.getDefaultComponent() to the deprecated overloads,
 * so all creation ends in inflateInternal or bind.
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

public abstract class FragmentIntransitBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoData;

  protected FragmentIntransitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvHistory, SwipeRefreshLayout swipeRefreshLayout, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHistory = rvHistory;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static FragmentIntransitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, whereas the single-argument overload below uses
    // null and false instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntransitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIntransitBinding>inflateInternal(inflater, R.layout.fragment_intransit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntransitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntransitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentIntransitBinding>inflateInternal(inflater, R.layout.fragment_intransit, null, false, component);
  }

  @NonNull
  public static FragmentIntransitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntransitBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to FragmentIntransitBinding because bind is given this layout's id.
    return (FragmentIntransitBinding)bind(component, view, R.layout.fragment_intransit);
  }
}
