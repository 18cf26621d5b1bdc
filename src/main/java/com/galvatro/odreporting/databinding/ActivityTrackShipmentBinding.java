/*
 * Provides typed access to the activity_track_shipment layout: it holds references to the app bar,
 * barcode image and toolbar, plus the bindable view model that a concrete subclass renders. Every
 * static inflate and bind overload passes the layout's resource id to ViewDataBinding's
 * inflateInternal or bind. When a caller gives no component, the default DataBindingComponent is
 * used. A caller gets an instance from one of these factories and then calls setViewModel, which
 * the subclass implements.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.viewmodels.TrackShipmentViewModel;

public abstract class ActivityTrackShipmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView barcode;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected TrackShipmentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The Impl passes 1,
   * for the AWB live data.
   */
  protected ActivityTrackShipmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ImageView barcode, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.barcode = barcode;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must store the value in mViewModel and schedule a rebind, because getViewModel
   * reads that field directly.
   */
  public abstract void setViewModel(@Nullable TrackShipmentViewModel viewModel);

  @Nullable
  public TrackShipmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTrackShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrackShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot false, root only
    // supplies layout params and the new view is not added to it.
    return ViewDataBinding.<ActivityTrackShipmentBinding>inflateInternal(inflater, R.layout.activity_track_shipment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrackShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrackShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the inflated root gets no parent layout params and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityTrackShipmentBinding>inflateInternal(inflater, R.layout.activity_track_shipment, null, false, component);
  }

  public static ActivityTrackShipmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrackShipmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_track_shipment layout. If a binding is
    // already stored on it, that binding is returned.
    return (ActivityTrackShipmentBinding)bind(component, view, R.layout.activity_track_shipment);
  }
}
