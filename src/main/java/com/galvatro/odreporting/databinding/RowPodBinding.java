package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.ViewPodAdapter;
import com.galvatro.odreporting.models.POD;

/**
 * Base type for the row_pod data binding: one proof-of-delivery image with its click handler.
 */
public abstract class RowPodBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @Bindable
  protected POD mPod;

  @Bindable
  protected ViewPodAdapter.PODClick mPodClick;

  protected RowPodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setPod(@Nullable POD pod);

  @Nullable
  public POD getPod() {
    return mPod;
  }

  public abstract void setPodClick(@Nullable ViewPodAdapter.PODClick podClick);

  @Nullable
  public ViewPodAdapter.PODClick getPodClick() {
    return mPodClick;
  }

  @NonNull
  public static RowPodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPodBinding>inflateInternal(inflater, R.layout.row_pod, root, attachToRoot, component);
  }

  @NonNull
  public static RowPodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowPodBinding>inflateInternal(inflater, R.layout.row_pod, null, false, component);
  }

  public static RowPodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPodBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowPodBinding)bind(component, view, R.layout.row_pod);
  }
}
