/*
 * Declares the data-binding contract for the row_schedule layout: eleven view fields, one bindable
 * HistoryModel variable and the static factories. The factories go through
 * ViewDataBinding.inflateInternal or the base bind with R.layout.row_schedule, so the data binding
 * library supplies the concrete subclass that fills these fields and implements setObj. Callers
 * inflate or bind, then call setObj, and the subclass pushes the model's values into the views on
 * its next binding pass.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.models.HistoryModel;

public abstract class RowScheduleBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAssignPud;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView createdOn;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llTopLayout;

  @NonNull
  public final LinearLayout llTrack;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView track;

  @NonNull
  public final TextView tvCreatedOn;

  @NonNull
  public final TextView tvOrderId;

  /**
   * Current row model, returned by getObj. The subclass's setObj writes it and also marks the
   * binding dirty, so the views are refreshed from it.
   */
  @Bindable
  protected HistoryModel mObj;

  protected RowScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAssignPud, MaterialCardView card, TextView createdOn, ImageView ivCall,
      ImageView ivShare, LinearLayout llTopLayout, LinearLayout llTrack, TextView orderId,
      TextView track, TextView tvCreatedOn, TextView tvOrderId) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks for
    // change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAssignPud = btnAssignPud;
    this.card = card;
    this.createdOn = createdOn;
    this.ivCall = ivCall;
    this.ivShare = ivShare;
    this.llTopLayout = llTopLayout;
    this.llTrack = llTrack;
    this.orderId = orderId;
    this.track = track;
    this.tvCreatedOn = tvCreatedOn;
    this.tvOrderId = tvOrderId;
  }

  public abstract void setObj(@Nullable HistoryModel obj);

  @Nullable
  public HistoryModel getObj() {
    return mObj;
  }

  @NonNull
  public static RowScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which stays null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates row_schedule and creates the binding registered for that layout.
    // When attachToRoot is true, the new row is also added to root.
    return ViewDataBinding.<RowScheduleBinding>inflateInternal(inflater, R.layout.row_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static RowScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is created detached and receives layout params only when it
    // is later added to a container.
    return ViewDataBinding.<RowScheduleBinding>inflateInternal(inflater, R.layout.row_schedule, null, false, component);
  }

  @NonNull
  public static RowScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding class registered for row_schedule. The cast holds only if
    // view was inflated from that layout.
    return (RowScheduleBinding)bind(component, view, R.layout.row_schedule);
  }
}
