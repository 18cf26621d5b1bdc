/*
 * Binds the scheduled_layout tree, a ConstraintLayout containing four AutoCompleteTextViews, four
 * TextInputLayouts, a MaterialButton, an EditText, a Guideline and several TextViews, to typed
 * fields. inflate builds the tree and passes it to bind, which looks up each id in a fixed order
 * before the private constructor stores the results. One field, schedueMain, is not looked up at
 * all: bind casts the root itself into it, so it and getRoot() are the same object. A missing id
 * ends the search with a NullPointerException naming that resource.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.galvatro.odreporting.R;

public final class ScheduledLayoutBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the tree; bind stores this same object in schedueMain too.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvDateScedule;

  @NonNull
  public final AutoCompleteTextView atvFromDateNew;

  @NonNull
  public final AutoCompleteTextView atvToDateNew;

  @NonNull
  public final AutoCompleteTextView atvUserListSchedule;

  @NonNull
  public final MaterialButton btnScheduleSubmit;

  @NonNull
  public final EditText etSceduleRemark;

  /**
   * A ConstraintLayout Guideline, held so callers can reposition it; it has no visible content of
   * its own.
   */
  @NonNull
  public final Guideline guidMain;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final LinearLayout llRemark;

  /**
   * Same object as rootView: bind fills it from a cast of the root rather than an id lookup, so
   * changes through either reference act on the one view.
   */
  @NonNull
  public final ConstraintLayout schedueMain;

  @NonNull
  public final TextInputLayout telDateSchedule;

  @NonNull
  public final TextInputLayout telFromDate;

  @NonNull
  public final TextInputLayout telToDate;

  @NonNull
  public final TextInputLayout telUserinfoNew;

  @NonNull
  public final TextView tvFromTime;

  @NonNull
  public final TextView tvFromTimeDemo;

  @NonNull
  public final TextView tvScedule;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvToTIme;

  @NonNull
  public final TextView tvToTimeDemo;

  @NonNull
  public final View view1;

  /**
   * Only assigns; bind has already checked that every view exists, and this constructor is private
   * so bind is the only way to build one.
   */
  private ScheduledLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView atvDateScedule, @NonNull AutoCompleteTextView atvFromDateNew,
      @NonNull AutoCompleteTextView atvToDateNew,
      @NonNull AutoCompleteTextView atvUserListSchedule,
      @NonNull MaterialButton btnScheduleSubmit, @NonNull EditText etSceduleRemark,
      @NonNull Guideline guidMain, @NonNull ImageView imgCancel, @NonNull LinearLayout llRemark,
      @NonNull ConstraintLayout schedueMain, @NonNull TextInputLayout telDateSchedule,
      @NonNull TextInputLayout telFromDate, @NonNull TextInputLayout telToDate,
      @NonNull TextInputLayout telUserinfoNew, @NonNull TextView tvFromTime,
      @NonNull TextView tvFromTimeDemo, @NonNull TextView tvScedule,
      @NonNull TextView tvSelectDate, @NonNull TextView tvToTIme, @NonNull TextView tvToTimeDemo,
      @NonNull View view1) {
    this.rootView = rootView;
    this.atvDateScedule = atvDateScedule;
    this.atvFromDateNew = atvFromDateNew;
    this.atvToDateNew = atvToDateNew;
    this.atvUserListSchedule = atvUserListSchedule;
    this.btnScheduleSubmit = btnScheduleSubmit;
    this.etSceduleRemark = etSceduleRemark;
    this.guidMain = guidMain;
    this.imgCancel = imgCancel;
    this.llRemark = llRemark;
    this.schedueMain = schedueMain;
    this.telDateSchedule = telDateSchedule;
    this.telFromDate = telFromDate;
    this.telToDate = telToDate;
    this.telUserinfoNew = telUserinfoNew;
    this.tvFromTime = tvFromTime;
    this.tvFromTimeDemo = tvFromTimeDemo;
    this.tvScedule = tvScedule;
    this.tvSelectDate = tvSelectDate;
    this.tvToTIme = tvToTIme;
    this.tvToTimeDemo = tvToTimeDemo;
    this.view1 = view1;
  }

  /**
   * Returns the view bind received, already known to be a ConstraintLayout from its cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduledLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without parent layout parameters and left detached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters to the inflater while attaching stays off; addView then
   * attaches on request, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ScheduledLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scheduled_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduledLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: a null lookup breaks out with id left on that view's id, and success returns
    // from inside, so the throw below runs only on failure.
    missingId: {
      id = R.id.atvDateScedule;
      AutoCompleteTextView atvDateScedule = rootView.findViewById(id);
      if (atvDateScedule == null) {
        break missingId;
      }

      id = R.id.atvFromDateNew;
      AutoCompleteTextView atvFromDateNew = rootView.findViewById(id);
      if (atvFromDateNew == null) {
        break missingId;
      }

      id = R.id.atvToDateNew;
      AutoCompleteTextView atvToDateNew = rootView.findViewById(id);
      if (atvToDateNew == null) {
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

      id = R.id.guidMain;
      Guideline guidMain = rootView.findViewById(id);
      if (guidMain == null) {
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

      // Cast here, in the middle of the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException at this point, before telDateSchedule and the later ids are checked and
      // without a message naming any id.
      ConstraintLayout schedueMain = (ConstraintLayout) rootView;

      id = R.id.telDateSchedule;
      TextInputLayout telDateSchedule = rootView.findViewById(id);
      if (telDateSchedule == null) {
        break missingId;
      }

      id = R.id.telFromDate;
      TextInputLayout telFromDate = rootView.findViewById(id);
      if (telFromDate == null) {
        break missingId;
      }

      id = R.id.telToDate;
      TextInputLayout telToDate = rootView.findViewById(id);
      if (telToDate == null) {
        break missingId;
      }

      id = R.id.telUserinfoNew;
      TextInputLayout telUserinfoNew = rootView.findViewById(id);
      if (telUserinfoNew == null) {
        break missingId;
      }

      id = R.id.tvFromTime;
      TextView tvFromTime = rootView.findViewById(id);
      if (tvFromTime == null) {
        break missingId;
      }

      id = R.id.tvFromTimeDemo;
      TextView tvFromTimeDemo = rootView.findViewById(id);
      if (tvFromTimeDemo == null) {
        break missingId;
      }

      id = R.id.tvScedule;
      TextView tvScedule = rootView.findViewById(id);
      if (tvScedule == null) {
        break missingId;
      }

      id = R.id.tvSelectDate;
      TextView tvSelectDate = rootView.findViewById(id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tvToTIme;
      TextView tvToTIme = rootView.findViewById(id);
      if (tvToTIme == null) {
        break missingId;
      }

      id = R.id.tvToTimeDemo;
      TextView tvToTimeDemo = rootView.findViewById(id);
      if (tvToTimeDemo == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // Casts the root again for rootView; it is the same object already held in schedueMain.
      return new ScheduledLayoutBinding((ConstraintLayout) rootView, atvDateScedule,
          atvFromDateNew, atvToDateNew, atvUserListSchedule, btnScheduleSubmit, etSceduleRemark,
          guidMain, imgCancel, llRemark, schedueMain, telDateSchedule, telFromDate, telToDate,
          telUserinfoNew, tvFromTime, tvFromTimeDemo, tvScedule, tvSelectDate, tvToTIme,
          tvToTimeDemo, view1);
    }
    // Converts the id of the first absent view into its resource name for the exception message;
    // views after it in the order were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
