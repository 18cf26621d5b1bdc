/*
 * Holds typed references to the views of the expense_dailog layout: a ConstraintLayout root with
 * text fields, auto-complete fields, images, a button and several containers. Inflating hands the
 * new root to bind, which looks up sixteen child views by id in field order and throws a
 * NullPointerException naming the first absent one. The root itself fills two fields, rootView and
 * schedueMain, so both point to the same object. All references are final and non-null once bind
 * returns, and getRoot returns the ConstraintLayout for a dialog or parent.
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

public final class ExpenseDailogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addExpenseLL;

  @NonNull
  public final AutoCompleteTextView atvDateScedule;

  @NonNull
  public final AutoCompleteTextView atvUserListSchedule;

  @NonNull
  public final MaterialButton btnScheduleSubmit;

  @NonNull
  public final EditText etAddAmount;

  @NonNull
  public final EditText etSceduleRemark;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView ivAddCardNew;

  @NonNull
  public final LinearLayout llRemark;

  /**
   * This is the same object as rootView. bind fills it by casting the root rather than by an id
   * lookup, so it has no separate missing-view check.
   */
  @NonNull
  public final ConstraintLayout schedueMain;

  @NonNull
  public final TextInputLayout telDateSchedule;

  @NonNull
  public final TextInputLayout telUserinfoNew;

  @NonNull
  public final TextView tvCallVisitingCard;

  @NonNull
  public final TextView tvScedule;

  @NonNull
  public final TextView tvSelectDate;

  /**
   * Typed as a plain View, so a view of any class with id view1 satisfies the lookup.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final LinearLayout visitingCardLayout;

  /**
   * Private so that every instance comes from bind, which has already checked each looked-up
   * argument for null.
   */
  private ExpenseDailogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addExpenseLL, @NonNull AutoCompleteTextView atvDateScedule,
      @NonNull AutoCompleteTextView atvUserListSchedule,
      @NonNull MaterialButton btnScheduleSubmit, @NonNull EditText etAddAmount,
      @NonNull EditText etSceduleRemark, @NonNull ImageView imgCancel,
      @NonNull ImageView ivAddCardNew, @NonNull LinearLayout llRemark,
      @NonNull ConstraintLayout schedueMain, @NonNull TextInputLayout telDateSchedule,
      @NonNull TextInputLayout telUserinfoNew, @NonNull TextView tvCallVisitingCard,
      @NonNull TextView tvScedule, @NonNull TextView tvSelectDate, @NonNull View view1,
      @NonNull LinearLayout visitingCardLayout) {
    this.rootView = rootView;
    this.addExpenseLL = addExpenseLL;
    this.atvDateScedule = atvDateScedule;
    this.atvUserListSchedule = atvUserListSchedule;
    this.btnScheduleSubmit = btnScheduleSubmit;
    this.etAddAmount = etAddAmount;
    this.etSceduleRemark = etSceduleRemark;
    this.imgCancel = imgCancel;
    this.ivAddCardNew = ivAddCardNew;
    this.llRemark = llRemark;
    this.schedueMain = schedueMain;
    this.telDateSchedule = telDateSchedule;
    this.telUserinfoNew = telUserinfoNew;
    this.tvCallVisitingCard = tvCallVisitingCard;
    this.tvScedule = tvScedule;
    this.tvSelectDate = tvSelectDate;
    this.view1 = view1;
    this.visitingCardLayout = visitingCardLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseDailogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent, when given, only supplies layout params. With
    // attachToParent true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.expense_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseDailogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so on a break that variable names the view that was
      // not found.
      id = R.id.addExpenseLL;
      LinearLayout addExpenseLL = rootView.findViewById(id);
      if (addExpenseLL == null) {
        break missingId;
      }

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

      id = R.id.etAddAmount;
      EditText etAddAmount = rootView.findViewById(id);
      if (etAddAmount == null) {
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

      id = R.id.iv_add_card_new;
      ImageView ivAddCardNew = rootView.findViewById(id);
      if (ivAddCardNew == null) {
        break missingId;
      }

      id = R.id.llRemark;
      LinearLayout llRemark = rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      // Cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups run.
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

      id = R.id.tv_call_visiting_card;
      TextView tvCallVisitingCard = rootView.findViewById(id);
      if (tvCallVisitingCard == null) {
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

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.visiting_card_layout;
      LinearLayout visitingCardLayout = rootView.findViewById(id);
      if (visitingCardLayout == null) {
        break missingId;
      }

      // Several parameters share a type, such as the three LinearLayouts and the three TextViews.
      // Swapping two of them would still compile but bind the wrong views, so this argument order
      // must match the constructor.
      return new ExpenseDailogBinding((ConstraintLayout) rootView, addExpenseLL, atvDateScedule,
          atvUserListSchedule, btnScheduleSubmit, etAddAmount, etSceduleRemark, imgCancel,
          ivAddCardNew, llRemark, schedueMain, telDateSchedule, telUserinfoNew, tvCallVisitingCard,
          tvScedule, tvSelectDate, view1, visitingCardLayout);
    }
    // Example: if the first eight lookups succeed and llRemark is absent, id holds R.id.llRemark,
    // and getResourceName turns it into a package:id/llRemark string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
