/*
 * Gives typed access to the views of the activity_add_new_daily_report layout, whose root is a
 * RelativeLayout holding a submit button, date, time and description fields and a toolbar. The
 * inflate methods pass the inflated root to bind, which resolves each id in order and throws a
 * NullPointerException naming the first missing one.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityAddNewDailyReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Declared as TextView, not EditText, matching its lookup in bind, so callers get only TextView
   * methods on it without a cast.
   */
  @NonNull
  public final TextView etDate;

  @NonNull
  public final EditText etHours;

  @NonNull
  public final EditText etMinutes;

  @NonNull
  public final EditText etWorkDescription;

  /**
   * The binding for the toolbar, built in bind from the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarGradientBinding toolbar;

  @NonNull
  public final TextView tvDetailsLabel;

  @NonNull
  public final TextView tvFromTime;

  @NonNull
  public final TextView tvToTime;

  /**
   * Several parameters share a type, so the order must match the call at the end of bind exactly.
   */
  private ActivityAddNewDailyReportBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull TextView etDate, @NonNull EditText etHours,
      @NonNull EditText etMinutes, @NonNull EditText etWorkDescription,
      @NonNull ToolbarGradientBinding toolbar, @NonNull TextView tvDetailsLabel,
      @NonNull TextView tvFromTime, @NonNull TextView tvToTime) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etDate = etDate;
    this.etHours = etHours;
    this.etMinutes = etMinutes;
    this.etWorkDescription = etWorkDescription;
    this.toolbar = toolbar;
    this.tvDetailsLabel = tvDetailsLabel;
    this.tvFromTime = tvFromTime;
    this.tvToTime = tvToTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewDailyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewDailyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the layout root, not the parent;
    // attachToParent set to true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_add_new_daily_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewDailyReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed check breaks past the return to the throw, with id holding the id that failed.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_date;
      // Looked up as TextView, so the lookup succeeds whether the layout declares a TextView or
      // any subclass such as EditText.
      TextView etDate = rootView.findViewById(id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_hours;
      EditText etHours = rootView.findViewById(id);
      if (etHours == null) {
        break missingId;
      }

      id = R.id.et_minutes;
      EditText etMinutes = rootView.findViewById(id);
      if (etMinutes == null) {
        break missingId;
      }

      id = R.id.et_work_description;
      EditText etWorkDescription = rootView.findViewById(id);
      if (etWorkDescription == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from ToolbarGradientBinding.bind propagates here, before the remaining views
      // are checked.
      ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

      id = R.id.tv_details_label;
      TextView tvDetailsLabel = rootView.findViewById(id);
      if (tvDetailsLabel == null) {
        break missingId;
      }

      id = R.id.tv_from_time;
      TextView tvFromTime = rootView.findViewById(id);
      if (tvFromTime == null) {
        break missingId;
      }

      id = R.id.tv_to_time;
      TextView tvToTime = rootView.findViewById(id);
      if (tvToTime == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other type fails with a
      // ClassCastException.
      return new ActivityAddNewDailyReportBinding((RelativeLayout) rootView, btnSubmit, etDate,
          etHours, etMinutes, etWorkDescription, binding_toolbar, tvDetailsLabel, tvFromTime,
          tvToTime);
    }
    // For a missing submit button the message ends in :id/btn_submit, the name getResourceName
    // gives for that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
