/*
 * Binds the dialog_datetime layout's datePicker and timePicker under a LinearLayout root, which is
 * also exposed as datetimeHost. bind looks up the pickers by ID and throws with the missing view's
 * resource name if one is absent. The inflate overloads inflate unattached, optionally add the
 * result to the parent, then call bind.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class DialogDatetimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  /**
   * This is the same object that getRoot returns, not a child view.
   */
  @NonNull
  public final LinearLayout datetimeHost;

  @NonNull
  public final TimePicker timePicker;

  private DialogDatetimeBinding(@NonNull LinearLayout rootView, @NonNull DatePicker datePicker,
      @NonNull LinearLayout datetimeHost, @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.datetimeHost = datetimeHost;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatetimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off here, so root is the layout's LinearLayout and can double as
    // datetimeHost in bind.
    View root = inflater.inflate(R.layout.dialog_datetime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatetimeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.datePicker;
      DatePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      // datetimeHost needs no lookup because it is the root itself, so id is not changed and
      // nothing can be missing here. A root that is not a LinearLayout fails this cast with
      // ClassCastException.
      LinearLayout datetimeHost = (LinearLayout) rootView;

      id = R.id.timePicker;
      TimePicker timePicker = rootView.findViewById(id);
      if (timePicker == null) {
        break missingId;
      }

      // The root view is passed twice, once as rootView and once as datetimeHost.
      return new DialogDatetimeBinding((LinearLayout) rootView, datePicker, datetimeHost,
          timePicker);
    }
    // Reached only when a picker is absent: id still names datePicker if the first lookup failed,
    // and names timePicker if only the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
