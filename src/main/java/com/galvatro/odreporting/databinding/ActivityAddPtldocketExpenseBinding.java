/*
 * Holds direct, non-null references to every required view of the docket-expense entry screen
 * built from activity_add_ptldocket_expense. Both inflate overloads hand the inflated tree to
 * bind. bind resolves each ID in a fixed order, wraps the toolbar in its own binding, and
 * constructs the instance only when every lookup succeeds. A missing view aborts construction with
 * a NullPointerException naming that view's resource, so code holding an instance can use every
 * field without null checks.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.galvatro.odreporting.R;

public final class ActivityAddPtldocketExpenseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final TextView clientAmount;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView docketNo;

  @NonNull
  public final EditText etClientAmount;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etDocketNo;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etVendorAmount;

  @NonNull
  public final TextView expenseType;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final LinearLayout llDate;

  /**
   * Typed as the Material TextInputLayout container, so the view bound to this ID must be that
   * class.
   */
  @NonNull
  public final TextInputLayout llExpenseType;

  @NonNull
  public final ToolbarGradientBinding toolbar;

  @NonNull
  public final TextView tvDetailsLabel;

  /**
   * An AutoCompleteTextView rather than a plain TextView, so callers can attach a suggestion
   * adapter directly through this field.
   */
  @NonNull
  public final AutoCompleteTextView tvSelectExpenses;

  @NonNull
  public final TextView vendorAmount;

  /**
   * Parameters arrive in the same order bind passes them. The constructor is private so that no
   * instance can exist with an unchecked field.
   */
  private ActivityAddPtldocketExpenseBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAdd, @NonNull TextView clientAmount, @NonNull TextView date,
      @NonNull TextView docketNo, @NonNull EditText etClientAmount, @NonNull EditText etDate,
      @NonNull EditText etDocketNo, @NonNull EditText etRemark, @NonNull EditText etVendorAmount,
      @NonNull TextView expenseType, @NonNull ImageView ivBarcode, @NonNull LinearLayout llDate,
      @NonNull TextInputLayout llExpenseType, @NonNull ToolbarGradientBinding toolbar,
      @NonNull TextView tvDetailsLabel, @NonNull AutoCompleteTextView tvSelectExpenses,
      @NonNull TextView vendorAmount) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.clientAmount = clientAmount;
    this.date = date;
    this.docketNo = docketNo;
    this.etClientAmount = etClientAmount;
    this.etDate = etDate;
    this.etDocketNo = etDocketNo;
    this.etRemark = etRemark;
    this.etVendorAmount = etVendorAmount;
    this.expenseType = expenseType;
    this.ivBarcode = ivBarcode;
    this.llDate = llDate;
    this.llExpenseType = llExpenseType;
    this.toolbar = toolbar;
    this.tvDetailsLabel = tvDetailsLabel;
    this.tvSelectExpenses = tvSelectExpenses;
    this.vendorAmount = vendorAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): with no parent, the root gets no parent-derived
   * layout params and stays detached.
   */
  @NonNull
  public static ActivityAddPtldocketExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent for addView. When a parent is given
   * but not attached, it still tells the inflater how to create the root's layout params.
   */
  @NonNull
  public static ActivityAddPtldocketExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_ptldocket_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All validation happens in bind, so both inflate paths and direct bind calls share one
    // failure behaviour.
    return bind(root);
  }

  @NonNull
  public static ActivityAddPtldocketExpenseBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to report its ID.
    int id;
    // Each step writes id before searching, so at the break id holds exactly the ID that was not
    // found. For example, a layout missing et_remark leaves id at R.id.et_remark after seven
    // successful lookups.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.clientAmount;
      TextView clientAmount = rootView.findViewById(id);
      if (clientAmount == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.docketNo;
      TextView docketNo = rootView.findViewById(id);
      if (docketNo == null) {
        break missingId;
      }

      id = R.id.et_clientAmount;
      EditText etClientAmount = rootView.findViewById(id);
      if (etClientAmount == null) {
        break missingId;
      }

      id = R.id.et_date;
      EditText etDate = rootView.findViewById(id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_docketNo;
      EditText etDocketNo = rootView.findViewById(id);
      if (etDocketNo == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_vendorAmount;
      EditText etVendorAmount = rootView.findViewById(id);
      if (etVendorAmount == null) {
        break missingId;
      }

      id = R.id.expense_type;
      TextView expenseType = rootView.findViewById(id);
      if (expenseType == null) {
        break missingId;
      }

      id = R.id.iv_barcode;
      ImageView ivBarcode = rootView.findViewById(id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llExpenseType;
      // The generic findViewById casts implicitly at this assignment. A view with this ID that is
      // not a TextInputLayout throws ClassCastException instead of taking the missing-view path.
      TextInputLayout llExpenseType = rootView.findViewById(id);
      if (llExpenseType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so ToolbarGradientBinding.bind
      // runs even if a later view turns out to be missing.
      ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

      id = R.id.tv_details_label;
      TextView tvDetailsLabel = rootView.findViewById(id);
      if (tvDetailsLabel == null) {
        break missingId;
      }

      id = R.id.tv_select_expenses;
      AutoCompleteTextView tvSelectExpenses = rootView.findViewById(id);
      if (tvSelectExpenses == null) {
        break missingId;
      }

      id = R.id.vendorAmount;
      TextView vendorAmount = rootView.findViewById(id);
      if (vendorAmount == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null; the root passed to bind must also be a
      // RelativeLayout for this cast to succeed.
      return new ActivityAddPtldocketExpenseBinding((RelativeLayout) rootView, btnAdd, clientAmount,
          date, docketNo, etClientAmount, etDate, etDocketNo, etRemark, etVendorAmount, expenseType,
          ivBarcode, llDate, llExpenseType, binding_toolbar, tvDetailsLabel, tvSelectExpenses,
          vendorAmount);
    }
    // Converts the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
