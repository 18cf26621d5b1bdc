/*
 * Holds the views and bindable variables of the pin_code_dialog layout: the cross, tvCity and
 * tvState views, plus an address record, a charges string and an availability string. Subclasses
 * must implement the three setters, and the getters return the fields those setters write. Every
 * inflate and bind overload ends in a ViewDataBinding call with R.layout.pin_code_dialog, so the
 * object handed back is whatever binding that machinery builds for the layout, cast to this type.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.models.ServiceAvailibilityModel;

public abstract class PinCodeDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cross;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvState;

  /**
   * Written only by the subclass setAddress; may be null, and the getter returns it as stored.
   */
  @Bindable
  protected ServiceAvailibilityModel.Datum mAddress;

  @Bindable
  protected String mCharges;

  @Bindable
  protected String mAvail;

  protected PinCodeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cross, TextView tvCity, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cross = cross;
    this.tvCity = tvCity;
    this.tvState = tvState;
  }

  /**
   * Implementations are expected to store the value and schedule a rebind, so views change on the
   * next binding pass, not during this call.
   */
  public abstract void setAddress(@Nullable ServiceAvailibilityModel.Datum address);

  @Nullable
  public ServiceAvailibilityModel.Datum getAddress() {
    return mAddress;
  }

  public abstract void setCharges(@Nullable String charges);

  @Nullable
  public String getCharges() {
    return mCharges;
  }

  public abstract void setAvail(@Nullable String avail);

  @Nullable
  public String getAvail() {
    return mAvail;
  }

  @NonNull
  public static PinCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, the usual entry point when no custom
    // binding component is installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PinCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates pin_code_dialog under root and wraps the result; with attachToRoot true the
    // inflated layout is added to root as part of the call.
    return ViewDataBinding.<PinCodeDialogBinding>inflateInternal(inflater, R.layout.pin_code_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PinCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: the view comes back detached and the caller must add binding.getRoot()
    // to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PinCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean no layout params from a parent are applied and the view is not
    // attached.
    return ViewDataBinding.<PinCodeDialogBinding>inflateInternal(inflater, R.layout.pin_code_dialog, null, false, component);
  }

  public static PinCodeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PinCodeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already-inflated view; the cast assumes the view came from pin_code_dialog.
    return (PinCodeDialogBinding)bind(component, view, R.layout.pin_code_dialog);
  }
}
