package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.DocketListAdapter;
import com.galvatro.odreporting.interfaces.OnDocketSelectionListener;
import com.galvatro.odreporting.interfaces.TextChangeListener;

/**
 * Exposes the docket_list layout as a data binding with three bindable variables (an adapter, a
 * selection listener and a text change listener) and one view found by ID. Subclasses implement
 * the setters that record each value and schedule a rebind; the getters here return the stored
 * value and may return null until it is set. The static inflate and bind overloads either use the
 * default binding component or accept an explicit one, and all of them resolve against
 * R.layout.docket_list.
 */
public abstract class DocketListBinding extends ViewDataBinding {
  /**
   * This is the only view exposed publicly; the other views are kept private by the
   * implementation.
   */
  @NonNull
  public final LinearLayout searchview;

  @Bindable
  protected DocketListAdapter mAdapter;

  @Bindable
  protected OnDocketSelectionListener mOnDocketSelectionListener;

  @Bindable
  protected TextChangeListener mTextChnage;

  /**
   * Passes the local field count to the base class, which uses it to size its table of observed
   * fields.
   */
  protected DocketListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout searchview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchview = searchview;
  }

  /**
   * The implementation must store the value and mark the adapter as dirty, so the list view
   * receives it on the next rebind.
   */
  public abstract void setAdapter(@Nullable DocketListAdapter adapter);

  @Nullable
  public DocketListAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setOnDocketSelectionListener(
      @Nullable OnDocketSelectionListener onDocketSelectionListener);

  @Nullable
  public OnDocketSelectionListener getOnDocketSelectionListener() {
    return mOnDocketSelectionListener;
  }

  public abstract void setTextChnage(@Nullable TextChangeListener textChnage);

  @Nullable
  public TextChangeListener getTextChnage() {
    return mTextChnage;
  }

  @NonNull
  public static DocketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which may be null if none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DocketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates the layout and creates the binding class that matches its tag. The
    // result is cast to DocketListBinding.
    return ViewDataBinding.<DocketListBinding>inflateInternal(inflater, R.layout.docket_list, root, attachToRoot, component);
  }

  @NonNull
  public static DocketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DocketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root has no container layout params.
    return ViewDataBinding.<DocketListBinding>inflateInternal(inflater, R.layout.docket_list, null, false, component);
  }

  @NonNull
  public static DocketListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DocketListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated docket_list layout; the base bind selects the
    // implementation from its tag.
    return (DocketListBinding)bind(component, view, R.layout.docket_list);
  }
}
