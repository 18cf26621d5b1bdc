/*
 * Binds the eleven required child views of the dialog_reason_new_trip layout, whose root is a
 * ScrollView. inflate builds the tree and hands it to bind. bind looks up each child by ID, in
 * field order, and stops at the first absent one. The private constructor runs only when every
 * lookup has found its view. Callers then reach the edit fields, labels, spinner and buttons
 * through public final fields and the root through getRoot.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvatro.odreporting.R;

public final class DialogReasonNewTripBinding implements ViewBinding {
  /**
   * The ScrollView root wraps the whole form. getRoot returns it with that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * The four EditText fields hold only the views, not their text. Input has to be read from them,
   * for example with getText, at the moment it is needed.
   */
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
  public final TextView labelDesignation;

  @NonNull
  public final TextView labelNewClient;

  @NonNull
  public final TextView labelTravelMode;

  /**
   * bind only finds the spinner; it sets no adapter or listener, so the caller must attach those
   * before the spinner can offer choices.
   */
  @NonNull
  public final Spinner spinnerTravelMode;

  @NonNull
  public final TextView tvSkip;

  /**
   * Several neighbouring parameters share a type: four EditText, then three TextView labels.
   * Swapping arguments of the same type still compiles but binds fields to the wrong views, so the
   * call in bind follows field order.
   */
  private DialogReasonNewTripBinding(@NonNull ScrollView rootView, @NonNull Button btnSubmit,
      @NonNull EditText etContactNo, @NonNull EditText etDesignation,
      @NonNull EditText etMeetingPerson, @NonNull EditText etVisitPurpose,
      @NonNull FloatingActionButton ivClose, @NonNull TextView labelDesignation,
      @NonNull TextView labelNewClient, @NonNull TextView labelTravelMode,
      @NonNull Spinner spinnerTravelMode, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContactNo = etContactNo;
    this.etDesignation = etDesignation;
    this.etMeetingPerson = etMeetingPerson;
    this.etVisitPurpose = etVisitPurpose;
    this.ivClose = ivClose;
    this.labelDesignation = labelDesignation;
    this.labelNewClient = labelNewClient;
    this.labelTravelMode = labelTravelMode;
    this.spinnerTravelMode = spinnerTravelMode;
    this.tvSkip = tvSkip;
  }

  /**
   * Returns the root with the ScrollView type instead of the plain View that ViewBinding declares.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReasonNewTripBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is returned detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReasonNewTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Adding the root happens below, only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_reason_new_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReasonNewTripBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is set before each of the eleven lookups, so after a break it names the view that was not
    // found. For example, if btn_submit through et_visit_purpose are found but iv_close is absent,
    // the sixth lookup breaks, the five lookups after it are skipped, and the message names
    // iv_close.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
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
      // iv_close also appears in other bindings in this package. The search stays below this root,
      // so those layouts do not affect this lookup.
      FloatingActionButton ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.label_designation;
      TextView labelDesignation = rootView.findViewById(id);
      if (labelDesignation == null) {
        break missingId;
      }

      id = R.id.label_new_client;
      TextView labelNewClient = rootView.findViewById(id);
      if (labelNewClient == null) {
        break missingId;
      }

      id = R.id.label_travel_mode;
      TextView labelTravelMode = rootView.findViewById(id);
      if (labelTravelMode == null) {
        break missingId;
      }

      id = R.id.spinnerTravelMode;
      Spinner spinnerTravelMode = rootView.findViewById(id);
      if (spinnerTravelMode == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView. It runs only after all eleven
      // lookups succeed, and any other root throws ClassCastException.
      return new DialogReasonNewTripBinding((ScrollView) rootView, btnSubmit, etContactNo,
          etDesignation, etMeetingPerson, etVisitPurpose, ivClose, labelDesignation, labelNewClient,
          labelTravelMode, spinnerTravelMode, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException with the resource name, never as a null field
    // in a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
