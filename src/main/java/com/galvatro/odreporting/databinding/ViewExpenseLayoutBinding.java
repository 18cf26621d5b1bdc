/*
 * Gives typed access to the views of the view_expense_layout card through thirty-one public
 * fields: thirty are found by id, and parentLayout is the root card itself. Both inflate overloads
 * create the tree from the layout and pass it to bind. bind looks up each id in a fixed order,
 * stops at the first missing one and throws with that id's resource name; otherwise it passes all
 * views to the private constructor. Callers read the fields and use getRoot for the card to
 * display.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.galvatro.odreporting.R;

public final class ViewExpenseLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView btnAprroveNew;

  @NonNull
  public final MaterialTextView btnCancel;

  @NonNull
  public final MaterialTextView btnRejectNew;

  @NonNull
  public final MaterialTextView btnResedule;

  @NonNull
  public final ConstraintLayout childLayout;

  @NonNull
  public final ImageView eyeImg;

  /**
   * Guidelines are bound like any other view, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guid1;

  @NonNull
  public final Guideline guid2;

  /**
   * Not found by id: bind assigns the root card here, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final MaterialCardView parentLayout;

  @NonNull
  public final TextView tvAppliedAmount;

  @NonNull
  public final TextView tvAppliedAmountStatic;

  @NonNull
  public final TextView tvAssinByStatic;

  @NonNull
  public final TextView tvBranchStatic;

  @NonNull
  public final TextView tvCreatedByStatic;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExpenseAmount;

  @NonNull
  public final TextView tvExpenseStatus;

  @NonNull
  public final TextView tvExpenseType;

  @NonNull
  public final TextView tvMeetingDetails;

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
  public final TextView tvStaticExpenseStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatus2;

  @NonNull
  public final TextView tvUserNameExpense;

  @NonNull
  public final TextView tvUserNameExpense2;

  /**
   * Typed as plain View, so the lookup accepts any widget that carries the id view1; the same
   * holds for view2.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private and called only from bind. Most parameters share the type TextView, so the argument
   * order in bind's final call must match this list exactly. Swapping two still compiles but would
   * attach each view to the wrong field.
   */
  private ViewExpenseLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView btnAprroveNew, @NonNull MaterialTextView btnCancel,
      @NonNull MaterialTextView btnRejectNew, @NonNull MaterialTextView btnResedule,
      @NonNull ConstraintLayout childLayout, @NonNull ImageView eyeImg, @NonNull Guideline guid1,
      @NonNull Guideline guid2, @NonNull MaterialCardView parentLayout,
      @NonNull TextView tvAppliedAmount, @NonNull TextView tvAppliedAmountStatic,
      @NonNull TextView tvAssinByStatic, @NonNull TextView tvBranchStatic,
      @NonNull TextView tvCreatedByStatic, @NonNull TextView tvDate,
      @NonNull TextView tvExpenseAmount, @NonNull TextView tvExpenseStatus,
      @NonNull TextView tvExpenseType, @NonNull TextView tvMeetingDetails,
      @NonNull TextView tvReSceduledDateStatic, @NonNull TextView tvReScheduleDate,
      @NonNull TextView tvSceduledDateStatic, @NonNull TextView tvSceduledRemark,
      @NonNull TextView tvSceduledRemarkStatic, @NonNull TextView tvStaticExpenseStatus,
      @NonNull TextView tvStatus, @NonNull TextView tvStatus2,
      @NonNull TextView tvUserNameExpense, @NonNull TextView tvUserNameExpense2,
      @NonNull View view1, @NonNull View view2) {
    // The fields are final, so a binding's view references cannot change after construction.
    this.rootView = rootView;
    this.btnAprroveNew = btnAprroveNew;
    this.btnCancel = btnCancel;
    this.btnRejectNew = btnRejectNew;
    this.btnResedule = btnResedule;
    this.childLayout = childLayout;
    this.eyeImg = eyeImg;
    this.guid1 = guid1;
    this.guid2 = guid2;
    this.parentLayout = parentLayout;
    this.tvAppliedAmount = tvAppliedAmount;
    this.tvAppliedAmountStatic = tvAppliedAmountStatic;
    this.tvAssinByStatic = tvAssinByStatic;
    this.tvBranchStatic = tvBranchStatic;
    this.tvCreatedByStatic = tvCreatedByStatic;
    this.tvDate = tvDate;
    this.tvExpenseAmount = tvExpenseAmount;
    this.tvExpenseStatus = tvExpenseStatus;
    this.tvExpenseType = tvExpenseType;
    this.tvMeetingDetails = tvMeetingDetails;
    this.tvReSceduledDateStatic = tvReSceduledDateStatic;
    this.tvReScheduleDate = tvReScheduleDate;
    this.tvSceduledDateStatic = tvSceduledDateStatic;
    this.tvSceduledRemark = tvSceduledRemark;
    this.tvSceduledRemarkStatic = tvSceduledRemarkStatic;
    this.tvStaticExpenseStatus = tvStaticExpenseStatus;
    this.tvStatus = tvStatus;
    this.tvStatus2 = tvStatus2;
    this.tvUserNameExpense = tvUserNameExpense;
    this.tvUserNameExpense2 = tvUserNameExpense2;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Returns the card bind received, the same object as parentLayout.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpenseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build layout params for the root card, so
    // its layout_ attributes are dropped and the card stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpenseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false. The inflater only uses parent for
    // layout params here; the explicit addView below does the attaching, so the view is added at
    // most once and only after inflation completes.
    View root = inflater.inflate(R.layout.view_expense_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup throws with the card already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewExpenseLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow field order and the block is left at the first null. For example, if both
      // btnCancel and tvDate are absent, only btnCancel is reported.
      id = R.id.btnAprroveNew;
      MaterialTextView btnAprroveNew = rootView.findViewById(id);
      if (btnAprroveNew == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialTextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRejectNew;
      MaterialTextView btnRejectNew = rootView.findViewById(id);
      if (btnRejectNew == null) {
        break missingId;
      }

      id = R.id.btnResedule;
      MaterialTextView btnResedule = rootView.findViewById(id);
      if (btnResedule == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so childLayout and every later id may sit at any
      // depth under the card, not only as direct children.
      id = R.id.childLayout;
      ConstraintLayout childLayout = rootView.findViewById(id);
      if (childLayout == null) {
        break missingId;
      }

      id = R.id.eyeImg;
      ImageView eyeImg = rootView.findViewById(id);
      if (eyeImg == null) {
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

      // No lookup or null check here: the root itself becomes parentLayout. If the layout's root
      // is not a MaterialCardView, the cast throws ClassCastException before any later lookup
      // runs. The return below casts the same object again.
      MaterialCardView parentLayout = (MaterialCardView) rootView;

      id = R.id.tvAppliedAmount;
      TextView tvAppliedAmount = rootView.findViewById(id);
      if (tvAppliedAmount == null) {
        break missingId;
      }

      id = R.id.tvAppliedAmountStatic;
      TextView tvAppliedAmountStatic = rootView.findViewById(id);
      if (tvAppliedAmountStatic == null) {
        break missingId;
      }

      id = R.id.tvAssinByStatic;
      TextView tvAssinByStatic = rootView.findViewById(id);
      if (tvAssinByStatic == null) {
        break missingId;
      }

      id = R.id.tvBranchStatic;
      TextView tvBranchStatic = rootView.findViewById(id);
      if (tvBranchStatic == null) {
        break missingId;
      }

      id = R.id.tvCreatedByStatic;
      TextView tvCreatedByStatic = rootView.findViewById(id);
      if (tvCreatedByStatic == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvExpenseAmount;
      TextView tvExpenseAmount = rootView.findViewById(id);
      if (tvExpenseAmount == null) {
        break missingId;
      }

      id = R.id.tvExpenseStatus;
      TextView tvExpenseStatus = rootView.findViewById(id);
      if (tvExpenseStatus == null) {
        break missingId;
      }

      id = R.id.tvExpenseType;
      TextView tvExpenseType = rootView.findViewById(id);
      if (tvExpenseType == null) {
        break missingId;
      }

      id = R.id.tvMeetingDetails;
      TextView tvMeetingDetails = rootView.findViewById(id);
      if (tvMeetingDetails == null) {
        break missingId;
      }

      id = R.id.tvReSceduledDateStatic;
      TextView tvReSceduledDateStatic = rootView.findViewById(id);
      if (tvReSceduledDateStatic == null) {
        break missingId;
      }

      // Ids are spelled exactly as the fields, including tvReScheduleDate next to
      // tvReSceduledDateStatic, so each lookup must use the id's own spelling.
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

      id = R.id.tvStaticExpenseStatus;
      TextView tvStaticExpenseStatus = rootView.findViewById(id);
      if (tvStaticExpenseStatus == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatus2;
      TextView tvStatus2 = rootView.findViewById(id);
      if (tvStatus2 == null) {
        break missingId;
      }

      id = R.id.tvUserNameExpense;
      TextView tvUserNameExpense = rootView.findViewById(id);
      if (tvUserNameExpense == null) {
        break missingId;
      }

      id = R.id.tvUserNameExpense2;
      TextView tvUserNameExpense2 = rootView.findViewById(id);
      if (tvUserNameExpense2 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // Last lookup; passing it means every constructor argument is non-null.
      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all thirty lookups found a view; the arguments must stay in the
      // constructor's order.
      return new ViewExpenseLayoutBinding((MaterialCardView) rootView, btnAprroveNew, btnCancel,
          btnRejectNew, btnResedule, childLayout, eyeImg, guid1, guid2, parentLayout,
          tvAppliedAmount, tvAppliedAmountStatic, tvAssinByStatic, tvBranchStatic, tvCreatedByStatic,
          tvDate, tvExpenseAmount, tvExpenseStatus, tvExpenseType, tvMeetingDetails,
          tvReSceduledDateStatic, tvReScheduleDate, tvSceduledDateStatic, tvSceduledRemark,
          tvSceduledRemarkStatic, tvStaticExpenseStatus, tvStatus, tvStatus2, tvUserNameExpense,
          tvUserNameExpense2, view1, view2);
    }
    // Only reached through a break, so id still holds the lookup that failed. getResourceName
    // turns it into the package:type/name form; for example, a missing tvStatus2 gives a message
    // ending in id/tvStatus2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
