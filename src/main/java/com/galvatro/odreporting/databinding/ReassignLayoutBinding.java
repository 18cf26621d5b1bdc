/*
 * Inflates or wraps the reassign_layout view tree and keeps a typed reference to each required
 * child view, so callers reach widgets through fields instead of repeated lookups. Both inflate
 * overloads pass the inflated root to bind. bind looks up every child by resource id in a fixed
 * order and builds the instance only when all of them are found. The first absent id stops it with
 * a NullPointerException naming that id. The root must be a ConstraintLayout, and that same object
 * is stored both as rootView and as schedueMain.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.galvatro.odreporting.R;

/**
 * Every public field is final and set once by the private constructor, so an instance can only
 * come from bind or an inflate overload, with all references already resolved.
 */
public final class ReassignLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvDateScedule;

  @NonNull
  public final AutoCompleteTextView atvUserListSchedule;

  @NonNull
  public final MaterialButton btnScheduleSubmit;

  @NonNull
  public final EditText etSceduleRemark;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final LinearLayout llRemark;

  /**
   * Never looked up by id: bind takes it from the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout schedueMain;

  @NonNull
  public final TextInputLayout telDateSchedule;

  @NonNull
  public final TextInputLayout telUserinfoNew;

  @NonNull
  public final TextView tvReAssing;

  @NonNull
  public final TextView tvSelectDate;

  /**
   * Typed as plain View, so the lookup succeeds whatever widget class carries this id.
   */
  @NonNull
  public final View view1;

  /**
   * Private, so instances are only built after bind has found every view.
   */
  private ReassignLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView atvDateScedule,
      @NonNull AutoCompleteTextView atvUserListSchedule, @NonNull MaterialButton btnScheduleSubmit,
      @NonNull EditText etSceduleRemark, @NonNull ImageView imgCancel,
      @NonNull LinearLayout llRemark, @NonNull ConstraintLayout schedueMain,
      @NonNull TextInputLayout telDateSchedule, @NonNull TextInputLayout telUserinfoNew,
      @NonNull TextView tvReAssing, @NonNull TextView tvSelectDate, @NonNull View view1) {
    this.rootView = rootView;
    this.atvDateScedule = atvDateScedule;
    this.atvUserListSchedule = atvUserListSchedule;
    this.btnScheduleSubmit = btnScheduleSubmit;
    this.etSceduleRemark = etSceduleRemark;
    this.imgCancel = imgCancel;
    this.llRemark = llRemark;
    this.schedueMain = schedueMain;
    this.telDateSchedule = telDateSchedule;
    this.telUserinfoNew = telUserinfoNew;
    this.tvReAssing = tvReAssing;
    this.tvSelectDate = tvSelectDate;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReassignLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root stays detached and its root layout attributes
    // have no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReassignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. Handing over parent still lets the inflater build layout
    // params for that container, and the inflater then returns the inflated root rather than
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.reassign_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id in declaration order and stops at the first null, so when several
   * views are absent only the earliest is reported. The root must be a ConstraintLayout, or the
   * casts throw ClassCastException.
   */
  @NonNull
  public static ReassignLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it still holds the id that
      // failed.
      id = R.id.atvDateScedule;
      AutoCompleteTextView atvDateScedule = rootView.findViewById(id);
      if (atvDateScedule == null) {
        break missingId;
      }

      id = R.id.atvUserListSchedule;
      AutoCompleteTextView atvUserListSchedule = rootView.findViewById(id);
      if (atvUserListSchedule == null) {
        break missingId;
      }

      id = R.id.btnScheduleSubmit;
      MaterialButton btnScheduleSubmit = rootView.findViewById(id);
      if (btnScheduleSubmit == null) {
        break missingId;
      }

      id = R.id.etSceduleRemark;
      EditText etSceduleRemark = rootView.findViewById(id);
      if (etSceduleRemark == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = rootView.findViewById(id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.llRemark;
      LinearLayout llRemark = rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      ConstraintLayout schedueMain = (ConstraintLayout) rootView;

      id = R.id.telDateSchedule;
      TextInputLayout telDateSchedule = rootView.findViewById(id);
      if (telDateSchedule == null) {
        break missingId;
      }

      id = R.id.telUserinfoNew;
      TextInputLayout telUserinfoNew = rootView.findViewById(id);
      if (telUserinfoNew == null) {
        break missingId;
      }

      id = R.id.tvReAssing;
      TextView tvReAssing = rootView.findViewById(id);
      if (tvReAssing == null) {
        break missingId;
      }

      id = R.id.tvSelectDate;
      TextView tvSelectDate = rootView.findViewById(id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      return new ReassignLayoutBinding((ConstraintLayout) rootView, atvDateScedule,
          atvUserListSchedule, btnScheduleSubmit, etSceduleRemark, imgCancel, llRemark,
          schedueMain, telDateSchedule, telUserinfoNew, tvReAssing, tvSelectDate, view1);
    }
    // getResourceName turns the failing numeric id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
