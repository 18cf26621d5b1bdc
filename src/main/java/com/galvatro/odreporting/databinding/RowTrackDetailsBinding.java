/*
 * Declares the binding for the row_track_details layout, which holds one ShipmentStatesModel. The
 * static inflate and bind methods build an instance from R.layout.row_track_details through
 * ViewDataBinding. The forms without a component pass DataBindingUtil's default component on to
 * the deprecated forms, which do the work. The model sits in a protected field: a subclass writes
 * it through setShipmentStatesModel, and the getter here reads it back.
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
import com.galvatro.odreporting.models.ShipmentStatesModel;

public abstract class RowTrackDetailsBinding extends ViewDataBinding {
  /**
   * The subclass setter writes this field and getShipmentStatesModel returns it as is. It stays
   * null until a model is set.
   */
  @Bindable
  protected ShipmentStatesModel mShipmentStatesModel;

  protected RowTrackDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations are expected to store the model and schedule a rebind. A null model is allowed
   * by the annotation.
   */
  public abstract void setShipmentStatesModel(@Nullable ShipmentStatesModel shipmentStatesModel);

  @Nullable
  public ShipmentStatesModel getShipmentStatesModel() {
    return mShipmentStatesModel;
  }

  @NonNull
  public static RowTrackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a non-null root with attachToRoot false lets the row take its layout params from the
    // parent without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static RowTrackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowTrackDetailsBinding>inflateInternal(inflater, R.layout.row_track_details, root, attachToRoot, component);
  }

  @NonNull
  public static RowTrackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static RowTrackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the row gets no parent layout params and is
    // not attached.
    return ViewDataBinding.<RowTrackDetailsBinding>inflateInternal(inflater, R.layout.row_track_details, null, false, component);
  }

  @NonNull
  public static RowTrackDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   *
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static RowTrackDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the lookup resolves a binding for row_track_details, and the cast
    // assumes the view came from that layout.
    return (RowTrackDetailsBinding)bind(component, view, R.layout.row_track_details);
  }
}
