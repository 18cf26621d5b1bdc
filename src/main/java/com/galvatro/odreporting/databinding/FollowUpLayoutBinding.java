/*
 * Holds typed references to every id-bearing view in the follow_up_layout resource, so callers use
 * fields instead of repeated lookups. An instance comes only from the static inflate or bind
 * methods. Inflate builds the view tree and hands its root to bind. Bind finds each child by id
 * and throws a NullPointerException naming the first absent id; otherwise it passes every
 * reference to the private constructor. The root must be a MaterialCardView, and it is exposed
 * through both getRoot and the parentLayout field, which hold the same object.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galvatro.odreporting.R;

public final class FollowUpLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and also stored in parentLayout, so the two are
   * the same instance.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView btnCancel;

  @NonNull
  public final MaterialTextView btnResedule;

  @NonNull
  public final ConstraintLayout childLayout;

  @NonNull
  public final TextView comComplitionTv;

  @NonNull
  public final Guideline guid1;

  @NonNull
  public final Guideline guid2;

  /**
   * Not found by id: bind assigns it the cast root, so changes made through it change the card
   * returned by getRoot.
   */
  @NonNull
  public final MaterialCardView parentLayout;

  @NonNull
  public final com.google.android.material.button.MaterialButton reAssineImageButton;

  @NonNull
  public final TextInputLayout telAssineTo;

  @NonNull
  public final TextView tvAssinByStatic;

  @NonNull
  public final TextView tvAssinTo;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvBranchStatic;

  @NonNull
  public final TextView tvCreatedBy;

  @NonNull
  public final TextView tvCreatedByStatic;

  @NonNull
  public final TextView tvLastAssignTo;

  @NonNull
  public final TextView tvReAssinedBy;

  @NonNull
  public final TextView tvReAssinedBystatic;

  @NonNull
  public final TextView tvReSceduledDateStatic;

  @NonNull
  public final TextView tvReScheduleDate;

  @NonNull
  public final TextView tvSceduledDateStatic;

  @NonNull
  public final TextView tvSceduledRemark;

  @NonNull
  public final TextView tvSceduledRemarkStatic;

  @NonNull
  public final TextView tvScheduleDate;

  @NonNull
  public final TextView tvScheduledClient;

  @NonNull
  public final TextView tvScheduledTime;

  @NonNull
  public final TextView tvSeduledTimeStatic;

  @NonNull
  public final TextView tvStaticReAssignTo;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed only as View, so only View-level calls such as visibility or click listeners are
   * available without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null; it only copies references and does no lookup.
   */
  private FollowUpLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView btnCancel, @NonNull MaterialTextView btnResedule,
      @NonNull ConstraintLayout childLayout, @NonNull TextView comComplitionTv,
      @NonNull Guideline guid1, @NonNull Guideline guid2, @NonNull MaterialCardView parentLayout,
      @NonNull com.google.android.material.button.MaterialButton reAssineImageButton,
      @NonNull TextInputLayout telAssineTo, @NonNull TextView tvAssinByStatic,
      @NonNull TextView tvAssinTo, @NonNull TextView tvBranch, @NonNull TextView tvBranchStatic,
      @NonNull TextView tvCreatedBy, @NonNull TextView tvCreatedByStatic,
      @NonNull TextView tvLastAssignTo, @NonNull TextView tvReAssinedBy,
      @NonNull TextView tvReAssinedBystatic, @NonNull TextView tvReSceduledDateStatic,
      @NonNull TextView tvReScheduleDate, @NonNull TextView tvSceduledDateStatic,
      @NonNull TextView tvSceduledRemark, @NonNull TextView tvSceduledRemarkStatic,
      @NonNull TextView tvScheduleDate, @NonNull TextView tvScheduledClient,
      @NonNull TextView tvScheduledTime, @NonNull TextView tvSeduledTimeStatic,
      @NonNull TextView tvStaticReAssignTo, @NonNull TextView tvStatus, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnResedule = btnResedule;
    this.childLayout = childLayout;
    this.comComplitionTv = comComplitionTv;
    this.guid1 = guid1;
    this.guid2 = guid2;
    this.parentLayout = parentLayout;
    this.reAssineImageButton = reAssineImageButton;
    this.telAssineTo = telAssineTo;
    this.tvAssinByStatic = tvAssinByStatic;
    this.tvAssinTo = tvAssinTo;
    this.tvBranch = tvBranch;
    this.tvBranchStatic = tvBranchStatic;
    this.tvCreatedBy = tvCreatedBy;
    this.tvCreatedByStatic = tvCreatedByStatic;
    this.tvLastAssignTo = tvLastAssignTo;
    this.tvReAssinedBy = tvReAssinedBy;
    this.tvReAssinedBystatic = tvReAssinedBystatic;
    this.tvReSceduledDateStatic = tvReSceduledDateStatic;
    this.tvReScheduleDate = tvReScheduleDate;
    this.tvSceduledDateStatic = tvSceduledDateStatic;
    this.tvSceduledRemark = tvSceduledRemark;
    this.tvSceduledRemarkStatic = tvSceduledRemarkStatic;
    this.tvScheduleDate = tvScheduleDate;
    this.tvScheduledClient = tvScheduledClient;
    this.tvScheduledTime = tvScheduledTime;
    this.tvSeduledTimeStatic = tvSeduledTimeStatic;
    this.tvStaticReAssignTo = tvStaticReAssignTo;
    this.tvStatus = tvStatus;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Narrows the ViewBinding return type to MaterialCardView, so callers can use card methods on
   * the root without casting.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into LayoutParams
   * until the view is added to some container.
   */
  @NonNull
  public static FollowUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static FollowUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams of parent's type from the
    // root's layout attributes without attaching. Attachment, if asked for, happens on the next
    // line, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.follow_up_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one made by inflate. findViewById
   * searches rootView and its descendants, so nested children are found. The checks run in a fixed
   * order and stop at the first missing id: with both tvBranch and tvStatus absent, only tvBranch
   * is reported.
   */
  @NonNull
  public static FollowUpLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Labelled block: any failed lookup breaks to the code after it, which reports the id held at
    // that moment, and reaching the return means all lookups succeeded. The label and the String
    // below share a name but live in separate namespaces.
    missingId: {
      id = R.id.btnCancel;
      MaterialTextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnResedule;
      MaterialTextView btnResedule = rootView.findViewById(id);
      if (btnResedule == null) {
        break missingId;
      }

      id = R.id.childLayout;
      ConstraintLayout childLayout = rootView.findViewById(id);
      if (childLayout == null) {
        break missingId;
      }

      id = R.id.comComplitionTv;
      TextView comComplitionTv = rootView.findViewById(id);
      if (comComplitionTv == null) {
        break missingId;
      }

      id = R.id.guid1;
      Guideline guid1 = rootView.findViewById(id);
      if (guid1 == null) {
        break missingId;
      }

      id = R.id.guid2;
      Guideline guid2 = rootView.findViewById(id);
      if (guid2 == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched by id, so no null check is needed. The
      // cast throws ClassCastException if the root is not a MaterialCardView, and the same cast is
      // repeated for the constructor's first argument.
      MaterialCardView parentLayout = (MaterialCardView) rootView;

      id = R.id.reAssineImageButton;
      com.google.android.material.button.MaterialButton reAssineImageButton = rootView.findViewById(id);
      if (reAssineImageButton == null) {
        break missingId;
      }

      id = R.id.telAssineTo;
      TextInputLayout telAssineTo = rootView.findViewById(id);
      if (telAssineTo == null) {
        break missingId;
      }

      id = R.id.tvAssinByStatic;
      TextView tvAssinByStatic = rootView.findViewById(id);
      if (tvAssinByStatic == null) {
        break missingId;
      }

      id = R.id.tvAssinTo;
      TextView tvAssinTo = rootView.findViewById(id);
      if (tvAssinTo == null) {
        break missingId;
      }

      id = R.id.tvBranch;
      TextView tvBranch = rootView.findViewById(id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tvBranchStatic;
      TextView tvBranchStatic = rootView.findViewById(id);
      if (tvBranchStatic == null) {
        break missingId;
      }

      id = R.id.tvCreatedBy;
      TextView tvCreatedBy = rootView.findViewById(id);
      if (tvCreatedBy == null) {
        break missingId;
      }

      id = R.id.tvCreatedByStatic;
      TextView tvCreatedByStatic = rootView.findViewById(id);
      if (tvCreatedByStatic == null) {
        break missingId;
      }

      id = R.id.tvLastAssignTo;
      TextView tvLastAssignTo = rootView.findViewById(id);
      if (tvLastAssignTo == null) {
        break missingId;
      }

      id = R.id.tvReAssinedBy;
      TextView tvReAssinedBy = rootView.findViewById(id);
      if (tvReAssinedBy == null) {
        break missingId;
      }

      id = R.id.tvReAssinedBystatic;
      TextView tvReAssinedBystatic = rootView.findViewById(id);
      if (tvReAssinedBystatic == null) {
        break missingId;
      }

      id = R.id.tvReSceduledDateStatic;
      TextView tvReSceduledDateStatic = rootView.findViewById(id);
      if (tvReSceduledDateStatic == null) {
        break missingId;
      }

      id = R.id.tvReScheduleDate;
      TextView tvReScheduleDate = rootView.findViewById(id);
      if (tvReScheduleDate == null) {
        break missingId;
      }

      id = R.id.tvSceduledDateStatic;
      TextView tvSceduledDateStatic = rootView.findViewById(id);
      if (tvSceduledDateStatic == null) {
        break missingId;
      }

      id = R.id.tvSceduledRemark;
      TextView tvSceduledRemark = rootView.findViewById(id);
      if (tvSceduledRemark == null) {
        break missingId;
      }

      id = R.id.tvSceduledRemarkStatic;
      TextView tvSceduledRemarkStatic = rootView.findViewById(id);
      if (tvSceduledRemarkStatic == null) {
        break missingId;
      }

      id = R.id.tvScheduleDate;
      TextView tvScheduleDate = rootView.findViewById(id);
      if (tvScheduleDate == null) {
        break missingId;
      }

      id = R.id.tvScheduledClient;
      TextView tvScheduledClient = rootView.findViewById(id);
      if (tvScheduledClient == null) {
        break missingId;
      }

      id = R.id.tvScheduledTime;
      TextView tvScheduledTime = rootView.findViewById(id);
      if (tvScheduledTime == null) {
        break missingId;
      }

      id = R.id.tvSeduledTimeStatic;
      TextView tvSeduledTimeStatic = rootView.findViewById(id);
      if (tvSeduledTimeStatic == null) {
        break missingId;
      }

      id = R.id.tvStaticReAssignTo;
      TextView tvStaticReAssignTo = rootView.findViewById(id);
      if (tvStaticReAssignTo == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Argument order must match the constructor's
      // parameter list: many arguments share the TextView type, so a swap would compile but wire
      // the wrong views.
      return new FollowUpLayoutBinding((MaterialCardView) rootView, btnCancel, btnResedule,
          childLayout, comComplitionTv, guid1, guid2, parentLayout, reAssineImageButton, telAssineTo,
          tvAssinByStatic, tvAssinTo, tvBranch, tvBranchStatic, tvCreatedBy, tvCreatedByStatic,
          tvLastAssignTo, tvReAssinedBy, tvReAssinedBystatic, tvReSceduledDateStatic, tvReScheduleDate,
          tvSceduledDateStatic, tvSceduledRemark, tvSceduledRemarkStatic, tvScheduleDate,
          tvScheduledClient, tvScheduledTime, tvSeduledTimeStatic, tvStaticReAssignTo, tvStatus, view1,
          view2);
    }
    // Turns the numeric id into its resource name, e.g. "com.galvatro.odreporting:id/tvStatus", so
    // the message points at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so the @NonNull result of bind and inflate always holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
