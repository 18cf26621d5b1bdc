/*
 * Declares the data-binding holder for the dialog_adhoc_decline_reason layout. It exposes the
 * etAdhonDeclineReason EditText and the tvNo and tvYes text views as final fields, and it declares
 * no bindable variables. Its inflate and bind overloads pass the layout ID to ViewDataBinding.
 * When no component is given they use DataBindingUtil's default component, and the library creates
 * the concrete instance.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvatro.odreporting.R;

public abstract class DialogAdhocDeclineReasonBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAdhonDeclineReason;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  /**
   * The three views are supplied already resolved by the implementing class from its view mapping;
   * _localFieldCount is passed through unchanged.
   */
  protected DialogAdhocDeclineReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etAdhonDeclineReason, TextView tvNo, TextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAdhonDeclineReason = etAdhonDeclineReason;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @NonNull
  public static DialogAdhocDeclineReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overload uses the default binding component, which stays null unless one
    // has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdhocDeclineReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the library adds the inflated view to root, so root must then be
    // non-null.
    return ViewDataBinding.<DialogAdhocDeclineReasonBinding>inflateInternal(inflater, R.layout.dialog_adhoc_decline_reason, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAdhocDeclineReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdhocDeclineReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root gets no parent layout params and is returned detached.
    return ViewDataBinding.<DialogAdhocDeclineReasonBinding>inflateInternal(inflater, R.layout.dialog_adhoc_decline_reason, null, false, component);
  }

  public static DialogAdhocDeclineReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAdhocDeclineReasonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library checks the view's tag against this layout ID; the cast assumes the view was
    // inflated from dialog_adhoc_decline_reason.
    return (DialogAdhocDeclineReasonBinding)bind(component, view, R.layout.dialog_adhoc_decline_reason);
  }
}
