/*
 * Declares the abstract data-binding class for the QR code layout, which exposes the layout's
 * image view and its LinearLayout root as fields. Each static entry point either inflates
 * R.layout.layout_qr_code or binds an existing view through ViewDataBinding, which supplies the
 * concrete subclass. The overloads without a component argument fill in DataBindingUtil's default
 * component and delegate to the deprecated variants.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvatro.odreporting.R;

public abstract class LayoutQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout root;

  /**
   * Called by the concrete subclass with the views already looked up; _localFieldCount is passed
   * straight to ViewDataBinding.
   */
  protected LayoutQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQrCode, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrCode = ivQrCode;
    this.root = root;
  }

  @NonNull
  public static LayoutQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the view lookup happen inside ViewDataBinding; the type argument fixes the
    // returned type as this binding.
    return ViewDataBinding.<LayoutQrCodeBinding>inflateInternal(inflater, R.layout.layout_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutQrCodeBinding>inflateInternal(inflater, R.layout.layout_qr_code, null, false, component);
  }

  @NonNull
  public static LayoutQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data-binding lookup which binding class matches the view, and the
    // cast relies on that match.
    return (LayoutQrCodeBinding)bind(component, view, R.layout.layout_qr_code);
  }
}
