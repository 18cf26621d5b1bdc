/*
 * Declares typed fields for the views of the row_adhoc_planning layout on top of the data binding
 * base class. The constructor is protected, so instances come from a subclass such as
 * RowAdhocPlanningBindingImpl. Every factory ends in the base class's inflateInternal or bind with
 * this layout's id, and the non-deprecated overloads fill in DataBindingUtil.getDefaultComponent()
 * as the component.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;

public abstract class RowAdhocPlanningBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView rvAdhpcPlanningVehicles;

  @NonNull
  public final TextView tvDeployDate;

  @NonNull
  public final TextView tvDeployLastDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNode;

  @NonNull
  public final TextView tvPurposeLane;

  @NonNull
  public final TextView tvVendorInTime;

  /**
   * _localFieldCount tells the base class how many observable fields to track;
   * RowAdhocPlanningBindingImpl passes 0.
   */
  protected RowAdhocPlanningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, RecyclerView rvAdhpcPlanningVehicles, TextView tvDeployDate,
      TextView tvDeployLastDate, TextView tvLocation, TextView tvNode, TextView tvPurposeLane,
      TextView tvVendorInTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.rvAdhpcPlanningVehicles = rvAdhpcPlanningVehicles;
    this.tvDeployDate = tvDeployDate;
    this.tvDeployLastDate = tvDeployLastDate;
    this.tvLocation = tvLocation;
    this.tvNode = tvNode;
    this.tvPurposeLane = tvPurposeLane;
    this.tvVendorInTime = tvVendorInTime;
  }

  @NonNull
  public static RowAdhocPlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAdhocPlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates through the data binding library, which also creates the binding;
    // the type argument fixes the result to this class.
    return ViewDataBinding.<RowAdhocPlanningBinding>inflateInternal(inflater, R.layout.row_adhoc_planning, parent, attachToParent, component);
  }

  @NonNull
  public static RowAdhocPlanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAdhocPlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the root stays detached.
    return ViewDataBinding.<RowAdhocPlanningBinding>inflateInternal(inflater, R.layout.row_adhoc_planning, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the layout id is passed along, so the view is expected
   * to come from row_adhoc_planning.
   */
  public static RowAdhocPlanningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAdhocPlanningBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast.
    return (RowAdhocPlanningBinding)bind(component, view, R.layout.row_adhoc_planning);
  }
}
