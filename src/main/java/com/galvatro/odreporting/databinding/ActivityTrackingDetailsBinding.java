/*
 * Gives typed access to the activity_tracking_details layout through five view references and
 * eight bindable values: an adapter, title, name, phone, address, status text, status color and a
 * MakeCall handler. Each getter returns its stored field. Each setter is abstract, and the
 * concrete subclass stores the value, marks it dirty and schedules a rebind. The static inflate
 * and bind overloads all resolve to activity_tracking_details, and they use the default
 * DataBindingComponent when none is given.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.TrackingDetailsAdapter;
import com.galvatro.odreporting.interfaces.MakeCall;

public abstract class ActivityTrackingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTrackContainer;

  @NonNull
  public final RecyclerView recyler;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout upperView;

  /**
   * Null is allowed here and is handed to the RecyclerView as its adapter.
   */
  @Bindable
  protected TrackingDetailsAdapter mTrackingAdapter;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mName;

  @Bindable
  protected String mPhone;

  @Bindable
  protected String mAddress;

  @Bindable
  protected String mStatus;

  /**
   * A packed ARGB int that defaults to 0 until it is set, and 0 is fully transparent.
   */
  @Bindable
  protected int mStatusColor;

  /**
   * Invoked on a click in the concrete binding. Null makes the click do nothing.
   */
  @Bindable
  protected MakeCall mCall;

  /**
   * _localFieldCount is 0 in the Impl, because none of the bound values are observed for changes.
   */
  protected ActivityTrackingDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llTrackContainer, RecyclerView recyler, TabLayout tabs,
      Toolbar toolbar, LinearLayout upperView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTrackContainer = llTrackContainer;
    this.recyler = recyler;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.upperView = upperView;
  }

  /**
   * Implementations must write mTrackingAdapter, because getTrackingAdapter reads that field
   * directly.
   */
  public abstract void setTrackingAdapter(@Nullable TrackingDetailsAdapter trackingAdapter);

  @Nullable
  public TrackingDetailsAdapter getTrackingAdapter() {
    return mTrackingAdapter;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setPhone(@Nullable String phone);

  @Nullable
  public String getPhone() {
    return mPhone;
  }

  public abstract void setAddress(@Nullable String address);

  @Nullable
  public String getAddress() {
    return mAddress;
  }

  public abstract void setStatus(@Nullable String status);

  @Nullable
  public String getStatus() {
    return mStatus;
  }

  /**
   * Takes an int rather than a boxed value, so it cannot hold null.
   */
  public abstract void setStatusColor(int statusColor);

  public int getStatusColor() {
    return mStatusColor;
  }

  /**
   * Implementations must write mCall, because getCall returns that field.
   */
  public abstract void setCall(@Nullable MakeCall call);

  @Nullable
  public MakeCall getCall() {
    return mCall;
  }

  @NonNull
  public static ActivityTrackingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrackingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return ViewDataBinding.<ActivityTrackingDetailsBinding>inflateInternal(inflater, R.layout.activity_tracking_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrackingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrackingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is left detached and gets no parent layout params.
    return ViewDataBinding.<ActivityTrackingDetailsBinding>inflateInternal(inflater, R.layout.activity_tracking_details, null, false, component);
  }

  public static ActivityTrackingDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrackingDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_tracking_details layout.
    return (ActivityTrackingDetailsBinding)bind(component, view, R.layout.activity_tracking_details);
  }
}
