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
import com.galvatro.odreporting.adapter.ViewPodAdapter;

/**
 * Base binding for activity_view_po_d with three variables. The setters are abstract here. The
 * Impl class stores each value, marks it dirty and requests a rebind, so views change on the next
 * binding pass rather than at once.
 */
public abstract class ActivityViewPoDBinding extends ViewDataBinding {
  /**
   * The bindable view classes that are bound by this binding.
   */
  @NonNull
  public final android.widget.ImageView image;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  @NonNull
  public final android.widget.TextView tvNoDataFound;

  // variables.
  @Bindable
  protected Boolean mImageVisible;

  /**
   * Bound to the image view's drawable. A null value is passed through to the view as it is.
   */
  @Bindable
  protected android.graphics.drawable.Drawable mImageDrawable;

  /**
   * Set on the RecyclerView that fills the layout's list slot.
   */
  @Bindable
  protected ViewPodAdapter mAdapter;

  /**
   * Inflates the views included in this binding.
   * @param inflater The LayoutInflater used to inflate the included views.
   * @param root The view group that the included views will be a part of.
   * @param attachToRoot true if the inflated views should be attached to the root ViewGroup,
   *        false otherwise.
   * @return The newly inflated views.
   */
  @NonNull
  public static ActivityViewPoDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the views included in this binding.
   * @param inflater The LayoutInflater used to inflate the included views.
   * @param root The view group that the included views will be a part of.
   * @param attachToRoot true if the inflated views should be attached to the root ViewGroup,
   *        false otherwise.
   * @param component The DataBindingComponent to use for binding.
   * @return The newly inflated views.
   */
  @Deprecated
  @SuppressWarnings("deprecation")
  @NonNull
  public static ActivityViewPoDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, with the layout id fixed to activity_view_po_d.
    return ViewDataBinding.<ActivityViewPoDBinding>inflateInternal(inflater, R.layout.activity_view_po_d, root, attachToRoot, component);
  }

  /**
   * Inflates the views included in this binding.
   * @param inflater The LayoutInflater used to inflate the included views.
   * @return The newly inflated views.
   */
  @NonNull
  public static ActivityViewPoDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the views included in this binding.
   * @param inflater The LayoutInflater used to inflate the included views.
   * @param component The DataBindingComponent to use for binding.
   * @return The newly inflated views.
   */
  @Deprecated
  @SuppressWarnings("deprecation")
  @NonNull
  public static ActivityViewPoDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches the result.
    return ViewDataBinding.<ActivityViewPoDBinding>inflateInternal(inflater, R.layout.activity_view_po_d, null, false, component);
  }

  public static ActivityViewPoDBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("deprecation")
  public static ActivityViewPoDBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in is expected to be the root of activity_view_po_d.
    return (ActivityViewPoDBinding)bind(component, view, R.layout.activity_view_po_d);
  }

  protected ActivityViewPoDBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull android.widget.ImageView image,
      @NonNull androidx.appcompat.widget.Toolbar toolbar,
      @NonNull android.widget.TextView tvNoDataFound) {
    // _localFieldCount is the number of observable fields the binding tracks. The Impl class
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.toolbar = toolbar;
    this.tvNoDataFound = tvNoDataFound;
  }

  /**
   * A null value is read as false when bound, which hides the image and shows the list.
   */
  public abstract void setImageVisible(@Nullable Boolean imageVisible);

  @Nullable
  public Boolean getImageVisible() {
    return mImageVisible;
  }

  public abstract void setImageDrawable(@Nullable android.graphics.drawable.Drawable imageDrawable);

  @Nullable
  public android.graphics.drawable.Drawable getImageDrawable() {
    return mImageDrawable;
  }

  public abstract void setAdapter(@Nullable ViewPodAdapter adapter);

  @Nullable
  public ViewPodAdapter getAdapter() {
    return mAdapter;
  }
}
