/*
 * Binds the views of the dialog_reason_update_new_trip layout to typed, non-null fields. The
 * inflate overloads build the view tree and pass its root to bind. bind looks up nine required
 * children by ID and creates the binding only when every one is found; otherwise it throws. The
 * layout root must be a CoordinatorLayout, and getRoot hands it back so the caller can show it as
 * dialog content. Once built, an instance never changes its references.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvatro.odreporting.R;

/**
 * Holds one reference per ID'd child that bind checks, plus the root; the fields are final and set
 * only in the private constructor.
 */
public final class DialogReasonUpdateNewTripBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etConclusion;

  @NonNull
  public final EditText etContactNo;

  @NonNull
  public final EditText etDesignation;

  @NonNull
  public final EditText etMeetingPerson;

  @NonNull
  public final EditText etVisitPurpose;

  @NonNull
  public final FloatingActionButton ivClose;

  @NonNull
  public final TextView labelNewClient;

  @NonNull
  public final TextView lableContactNo;

  /**
   * Private so that bind is the only way to get an instance, which guarantees that no field is
   * null.
   */
  private DialogReasonUpdateNewTripBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etConclusion, @NonNull EditText etContactNo,
      @NonNull EditText etDesignation, @NonNull EditText etMeetingPerson,
      @NonNull EditText etVisitPurpose, @NonNull FloatingActionButton ivClose,
      @NonNull TextView labelNewClient, @NonNull TextView lableContactNo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etConclusion = etConclusion;
    this.etContactNo = etContactNo;
    this.etDesignation = etDesignation;
    this.etMeetingPerson = etMeetingPerson;
    this.etVisitPurpose = etVisitPurpose;
    this.ivClose = ivClose;
    this.labelNewClient = labelNewClient;
    this.lableContactNo = lableContactNo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReasonUpdateNewTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReasonUpdateNewTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build the root's layout params, and
    // attaching happens separately below. When attachToParent is true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_reason_update_new_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same ID checks as a direct bind call, so a layout missing a required view fails
    // here too.
    return bind(root);
  }

  @NonNull
  public static DialogReasonUpdateNewTripBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so that after a break it names the view that was not
    // found.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of the labeled block before
    // anything is built. For example, if et_contact_no is absent, the buttons and fields found
    // before it are dropped and id still holds R.id.et_contact_no for the message.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_conclusion;
      EditText etConclusion = rootView.findViewById(id);
      if (etConclusion == null) {
        break missingId;
      }

      id = R.id.et_contact_no;
      EditText etContactNo = rootView.findViewById(id);
      if (etContactNo == null) {
        break missingId;
      }

      id = R.id.et_designation;
      EditText etDesignation = rootView.findViewById(id);
      if (etDesignation == null) {
        break missingId;
      }

      id = R.id.et_meeting_person;
      EditText etMeetingPerson = rootView.findViewById(id);
      if (etMeetingPerson == null) {
        break missingId;
      }

      id = R.id.et_visit_purpose;
      EditText etVisitPurpose = rootView.findViewById(id);
      if (etVisitPurpose == null) {
        break missingId;
      }

      id = R.id.iv_close;
      FloatingActionButton ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.label_new_client;
      TextView labelNewClient = rootView.findViewById(id);
      if (labelNewClient == null) {
        break missingId;
      }

      id = R.id.lable_contact_no;
      TextView lableContactNo = rootView.findViewById(id);
      if (lableContactNo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a CoordinatorLayout.
      return new DialogReasonUpdateNewTripBinding((CoordinatorLayout) rootView, btnSubmit,
          etConclusion, etContactNo, etDesignation, etMeetingPerson, etVisitPurpose, ivClose,
          labelNewClient, lableContactNo);
    }
    // This line is reached only through a break; the numeric ID is turned into its resource name
    // to make the exception readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
