/*
 * Declares the data-binding class for the activity_request_pick_up layout. Unlike the plain view
 * bindings, it extends ViewDataBinding and carries two bindable variables: a pin-enable flag and a
 * RequestPickUpViewModel. Their setters are abstract, so a concrete subclass supplies them. The
 * constructor only stores views it is handed, and every static inflate or bind overload routes to
 * ViewDataBinding's helpers, passing either an explicit component or DataBindingUtil's default
 * one.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.viewmodels.RequestPickUpViewModel;

public abstract class ActivityRequestPickUpBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnAddConsigner;

  @NonNull
  public final EditText pin;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A boxed Boolean, so it can be null; by language default it is null until an implementation of
   * setPinEnable assigns it.
   */
  @Bindable
  protected Boolean mPinEnable;

  @Bindable
  protected RequestPickUpViewModel mRequestViewModel;

  /**
   * Receives views that have already been located; this class does no lookup itself, and
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  protected ActivityRequestPickUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, Button btnAddConsigner, EditText pin, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnAddConsigner = btnAddConsigner;
    this.pin = pin;
    this.toolbar = toolbar;
  }

  /**
   * Abstract here, so storing the value and refreshing any views that use it is left to the
   * subclass.
   */
  public abstract void setPinEnable(@Nullable Boolean pinEnable);

  @Nullable
  public Boolean getPinEnable() {
    // Returns the stored field as-is, including null when it has not been set.
    return mPinEnable;
  }

  public abstract void setRequestViewModel(@Nullable RequestPickUpViewModel requestViewModel);

  @Nullable
  public RequestPickUpViewModel getRequestViewModel() {
    return mRequestViewModel;
  }

  @NonNull
  public static ActivityRequestPickUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns whatever component was registered with
    // DataBindingUtil, or null if none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRequestPickUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; the explicit type argument
    // gives the result this class's type.
    return ViewDataBinding.<ActivityRequestPickUpBinding>inflateInternal(inflater, R.layout.activity_request_pick_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRequestPickUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload with a parent, but it routes through the component overload, which uses
    // a null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRequestPickUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRequestPickUpBinding>inflateInternal(inflater, R.layout.activity_request_pick_up, null, false, component);
  }

  @NonNull
  public static ActivityRequestPickUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRequestPickUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the library which binding class to produce for the view; the result
    // comes back as a general ViewDataBinding and is cast here.
    return (ActivityRequestPickUpBinding)bind(component, view, R.layout.activity_request_pick_up);
  }
}
