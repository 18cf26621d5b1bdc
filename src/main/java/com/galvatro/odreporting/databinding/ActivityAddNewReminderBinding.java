/*
 * Binds the views of the activity_add_new_reminder layout, whose root is a RelativeLayout, to
 * typed fields. The inflate methods build the tree and call bind, which finds each required view
 * by id in a fixed order and passes them to the private constructor. The first id that is not
 * found ends the lookups and is reported in a NullPointerException. The toolbar view is wrapped by
 * ToolbarGradientBinding.bind rather than kept as a View.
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

public final class ActivityAddNewReminderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Declared as TextView, so the layout's view with id et_date only has to be some TextView. An
   * EditText would also match, since it extends TextView.
   */
  @NonNull
  public final TextView etDate;

  @NonNull
  public final TextView etTime;

  @NonNull
  public final EditText etWorkDescription;

  @NonNull
  public final ToolbarGradientBinding toolbar;

  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvDetailsLabel;

  private ActivityAddNewReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull TextView etDate, @NonNull TextView etTime,
      @NonNull EditText etWorkDescription, @NonNull ToolbarGradientBinding toolbar,
      @NonNull TextView tvClient, @NonNull TextView tvDetailsLabel) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etDate = etDate;
    this.etTime = etTime;
    this.etWorkDescription = etWorkDescription;
    this.toolbar = toolbar;
    this.tvClient = tvClient;
    this.tvDetailsLabel = tvDetailsLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root, taking its params from parent
    // when one is given. Attaching is done by hand below, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_new_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewReminderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: a null lookup breaks to the throw below with id set to the failing id.
    // Success returns from inside the block.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_date;
      TextView etDate = rootView.findViewById(id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_time;
      TextView etTime = rootView.findViewById(id);
      if (etTime == null) {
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
      // Called only after the null check above, and before the tv_client and tv_details_label
      // lookups.
      ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

      id = R.id.tv_client;
      TextView tvClient = rootView.findViewById(id);
      if (tvClient == null) {
        break missingId;
      }

      id = R.id.tv_details_label;
      TextView tvDetailsLabel = rootView.findViewById(id);
      if (tvDetailsLabel == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all seven lookups pass, so a root of another
      // type fails here with ClassCastException.
      return new ActivityAddNewReminderBinding((RelativeLayout) rootView, btnSubmit, etDate, etTime,
          etWorkDescription, binding_toolbar, tvClient, tvDetailsLabel);
    }
    // Names the first id not found, e.g. "com.galvatro.odreporting:id/btn_submit" when the submit
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is named, even when several views are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
