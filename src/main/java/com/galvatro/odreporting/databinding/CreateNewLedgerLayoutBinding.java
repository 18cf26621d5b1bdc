/*
 * Binds the fifteen ID-bearing views of create_new_ledger_layout into final typed fields under a
 * ConstraintLayout root. The views are text inputs and their TextInputLayout wrappers, a radio
 * group with two radio buttons, a button, an image, a plain view and a title. Both inflate methods
 * end in bind. bind looks up each ID in a fixed order and throws on the first one it cannot find,
 * naming it. The private constructor runs only after every lookup succeeds, so all fields are
 * non-null for the binding's life.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galvatro.odreporting.R;

public final class CreateNewLedgerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed TextInputEditText, unlike the other three atv fields, which are AutoCompleteTextView.
   * findViewById casts to the declared type, so a view of another class at this ID throws
   * ClassCastException, not the missing-view error.
   */
  @NonNull
  public final TextInputEditText atvAmount;

  @NonNull
  public final AutoCompleteTextView atvDate;

  @NonNull
  public final AutoCompleteTextView atvRemark;

  @NonNull
  public final AutoCompleteTextView atvSelectOrder;

  @NonNull
  public final MaterialButton btnCreateLedger;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final View mainLine;

  @NonNull
  public final RadioButton rbCredit;

  @NonNull
  public final RadioButton rbDebit;

  /**
   * rbCredit and rbDebit are also bound as separate fields. The checked choice can therefore be
   * read either from this group or from each button.
   */
  @NonNull
  public final RadioGroup rgDebitCredit;

  @NonNull
  public final TextInputLayout telAmount;

  @NonNull
  public final TextInputLayout telDate;

  @NonNull
  public final TextInputLayout telOrder;

  @NonNull
  public final TextInputLayout telRemark;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only caller and every argument has already passed a null check.
   */
  private CreateNewLedgerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText atvAmount, @NonNull AutoCompleteTextView atvDate,
      @NonNull AutoCompleteTextView atvRemark, @NonNull AutoCompleteTextView atvSelectOrder,
      @NonNull MaterialButton btnCreateLedger, @NonNull ImageView ivCancel,
      @NonNull View mainLine, @NonNull RadioButton rbCredit, @NonNull RadioButton rbDebit,
      @NonNull RadioGroup rgDebitCredit, @NonNull TextInputLayout telAmount,
      @NonNull TextInputLayout telDate, @NonNull TextInputLayout telOrder,
      @NonNull TextInputLayout telRemark, @NonNull TextView title) {
    this.rootView = rootView;
    this.atvAmount = atvAmount;
    this.atvDate = atvDate;
    this.atvRemark = atvRemark;
    this.atvSelectOrder = atvSelectOrder;
    this.btnCreateLedger = btnCreateLedger;
    this.ivCancel = ivCancel;
    this.mainLine = mainLine;
    this.rbCredit = rbCredit;
    this.rbDebit = rbDebit;
    this.rgDebitCredit = rgDebitCredit;
    this.telAmount = telAmount;
    this.telDate = telDate;
    this.telOrder = telOrder;
    this.telRemark = telRemark;
    this.title = title;
  }

  /**
   * Returns the same root on every call, typed as ConstraintLayout to match the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateNewLedgerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes
    // produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateNewLedgerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so the value passed to bind is the layout's own root
    // rather than parent. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.create_new_ledger_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a missing view throws with root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all fifteen IDs, but the view itself must be a
   * ConstraintLayout.
   */
  @NonNull
  public static CreateNewLedgerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id holds the ID that failed. Example: if every view through ivCancel exists but
    // mainLine does not, the message names mainLine and the remaining eight lookups never run.
    missingId: {
      id = R.id.atvAmount;
      TextInputEditText atvAmount = rootView.findViewById(id);
      if (atvAmount == null) {
        break missingId;
      }

      id = R.id.atvDate;
      AutoCompleteTextView atvDate = rootView.findViewById(id);
      if (atvDate == null) {
        break missingId;
      }

      id = R.id.atvRemark;
      AutoCompleteTextView atvRemark = rootView.findViewById(id);
      if (atvRemark == null) {
        break missingId;
      }

      id = R.id.atvSelectOrder;
      AutoCompleteTextView atvSelectOrder = rootView.findViewById(id);
      if (atvSelectOrder == null) {
        break missingId;
      }

      id = R.id.btnCreateLedger;
      MaterialButton btnCreateLedger = rootView.findViewById(id);
      if (btnCreateLedger == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.mainLine;
      View mainLine = rootView.findViewById(id);
      if (mainLine == null) {
        break missingId;
      }

      id = R.id.rbCredit;
      RadioButton rbCredit = rootView.findViewById(id);
      if (rbCredit == null) {
        break missingId;
      }

      id = R.id.rbDebit;
      RadioButton rbDebit = rootView.findViewById(id);
      if (rbDebit == null) {
        break missingId;
      }

      id = R.id.rgDebitCredit;
      RadioGroup rgDebitCredit = rootView.findViewById(id);
      if (rgDebitCredit == null) {
        break missingId;
      }

      id = R.id.telAmount;
      TextInputLayout telAmount = rootView.findViewById(id);
      if (telAmount == null) {
        break missingId;
      }

      id = R.id.telDate;
      TextInputLayout telDate = rootView.findViewById(id);
      if (telDate == null) {
        break missingId;
      }

      id = R.id.telOrder;
      TextInputLayout telOrder = rootView.findViewById(id);
      if (telOrder == null) {
        break missingId;
      }

      id = R.id.telRemark;
      TextInputLayout telRemark = rootView.findViewById(id);
      if (telRemark == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new CreateNewLedgerLayoutBinding((ConstraintLayout) rootView, atvAmount, atvDate,
          atvRemark, atvSelectOrder, btnCreateLedger, ivCancel, mainLine, rbCredit, rbDebit,
          rgDebitCredit, telAmount, telDate, telOrder, telRemark, title);
    }
    // getResourceName yields the package:id/entry form used in the message, and throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
