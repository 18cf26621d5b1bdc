/*
 * Holds typed references to the views of the fab_popup_expenses layout: a RelativeLayout root with
 * auto-complete pickers, a date text, check boxes, amount and remark fields, buttons and the
 * containers around them. Inflating passes the new root to bind, which looks up twenty-eight child
 * views by id in the same order as the fields. It stops at the first view that is absent and
 * throws a NullPointerException that names it. The immutable holder is built only after every
 * lookup succeeds, so callers can use each public field without null checks. getRoot returns the
 * RelativeLayout to show.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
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

/**
 * Each public field is final and set once in the constructor, with no setters, so a new layout
 * instance needs a new binding.
 */
public final class FabPopupExpensesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvSelectBranch;

  @NonNull
  public final AutoCompleteTextView atvSelectClientExpenses;

  /**
   * Declared as TextView, not AutoCompleteTextView, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView atvSelectDateExpense;

  @NonNull
  public final AutoCompleteTextView atvSelectEmployeeExpenses;

  @NonNull
  public final AutoCompleteTextView atvSelectExpenseType;

  @NonNull
  public final AutoCompleteTextView atvSelectExpenses;

  @NonNull
  public final AutoCompleteTextView atvSelectPlatform;

  @NonNull
  public final Button btnAddExpenses;

  @NonNull
  public final Button btnCancelExpenses;

  @NonNull
  public final CheckBox cbClientBillable;

  @NonNull
  public final CheckBox cbIsDeductedFromImpressedMoney;

  @NonNull
  public final EditText etEnterAmountExpenses;

  @NonNull
  public final EditText etEnterClientBillable;

  @NonNull
  public final EditText etEnterRemarksExpenses;

  @NonNull
  public final ImageView ivAddCard;

  @NonNull
  public final LinearLayout llClientBillable;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llSelectBranchFab;

  @NonNull
  public final LinearLayout llSelectClient;

  @NonNull
  public final LinearLayout llSelectEmployee;

  @NonNull
  public final LinearLayout llSelectPlatform;

  @NonNull
  public final TextInputLayout textInputSelectClient;

  @NonNull
  public final TextInputLayout textInputSelectEmployee;

  @NonNull
  public final TextView textSelectPlatform;

  @NonNull
  public final TextView textSelectSite;

  @NonNull
  public final TextView tvSelectClient;

  @NonNull
  public final TextView tvSelectEmployee;

  /**
   * Private so that instances come only from bind, after each of the twenty-eight looked-up views
   * has passed its null check.
   */
  private FabPopupExpensesBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView atvSelectBranch,
      @NonNull AutoCompleteTextView atvSelectClientExpenses,
      @NonNull TextView atvSelectDateExpense,
      @NonNull AutoCompleteTextView atvSelectEmployeeExpenses,
      @NonNull AutoCompleteTextView atvSelectExpenseType,
      @NonNull AutoCompleteTextView atvSelectExpenses,
      @NonNull AutoCompleteTextView atvSelectPlatform, @NonNull Button btnAddExpenses,
      @NonNull Button btnCancelExpenses, @NonNull CheckBox cbClientBillable,
      @NonNull CheckBox cbIsDeductedFromImpressedMoney, @NonNull EditText etEnterAmountExpenses,
      @NonNull EditText etEnterClientBillable, @NonNull EditText etEnterRemarksExpenses,
      @NonNull ImageView ivAddCard, @NonNull LinearLayout llClientBillable,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llPhoto,
      @NonNull LinearLayout llSelectBranchFab, @NonNull LinearLayout llSelectClient,
      @NonNull LinearLayout llSelectEmployee, @NonNull LinearLayout llSelectPlatform,
      @NonNull TextInputLayout textInputSelectClient,
      @NonNull TextInputLayout textInputSelectEmployee, @NonNull TextView textSelectPlatform,
      @NonNull TextView textSelectSite, @NonNull TextView tvSelectClient,
      @NonNull TextView tvSelectEmployee) {
    this.rootView = rootView;
    this.atvSelectBranch = atvSelectBranch;
    this.atvSelectClientExpenses = atvSelectClientExpenses;
    this.atvSelectDateExpense = atvSelectDateExpense;
    this.atvSelectEmployeeExpenses = atvSelectEmployeeExpenses;
    this.atvSelectExpenseType = atvSelectExpenseType;
    this.atvSelectExpenses = atvSelectExpenses;
    this.atvSelectPlatform = atvSelectPlatform;
    this.btnAddExpenses = btnAddExpenses;
    this.btnCancelExpenses = btnCancelExpenses;
    this.cbClientBillable = cbClientBillable;
    this.cbIsDeductedFromImpressedMoney = cbIsDeductedFromImpressedMoney;
    this.etEnterAmountExpenses = etEnterAmountExpenses;
    this.etEnterClientBillable = etEnterClientBillable;
    this.etEnterRemarksExpenses = etEnterRemarksExpenses;
    this.ivAddCard = ivAddCard;
    this.llClientBillable = llClientBillable;
    this.llDate = llDate;
    this.llPhoto = llPhoto;
    this.llSelectBranchFab = llSelectBranchFab;
    this.llSelectClient = llSelectClient;
    this.llSelectEmployee = llSelectEmployee;
    this.llSelectPlatform = llSelectPlatform;
    this.textInputSelectClient = textInputSelectClient;
    this.textInputSelectEmployee = textInputSelectEmployee;
    this.textSelectPlatform = textSelectPlatform;
    this.textSelectSite = textSelectSite;
    this.tvSelectClient = tvSelectClient;
    this.tvSelectEmployee = tvSelectEmployee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabPopupExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the root are not applied until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabPopupExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false, so the parent only supplies layout params. The root is
    // added below instead, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fab_popup_expenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabPopupExpensesBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Order matters only for the error. When several views are absent, the message names the
      // earliest one checked, e.g. atv_select_branch before btn_add_expenses.
      id = R.id.atv_select_branch;
      AutoCompleteTextView atvSelectBranch = rootView.findViewById(id);
      if (atvSelectBranch == null) {
        break missingId;
      }

      id = R.id.atv_select_client_expenses;
      AutoCompleteTextView atvSelectClientExpenses = rootView.findViewById(id);
      if (atvSelectClientExpenses == null) {
        break missingId;
      }

      id = R.id.atv_select_date_expense;
      // The lookup is typed as TextView, so any TextView subclass with this id passes the check.
      TextView atvSelectDateExpense = rootView.findViewById(id);
      if (atvSelectDateExpense == null) {
        break missingId;
      }

      id = R.id.atv_select_employee_expenses;
      AutoCompleteTextView atvSelectEmployeeExpenses = rootView.findViewById(id);
      if (atvSelectEmployeeExpenses == null) {
        break missingId;
      }

      id = R.id.atv_select_expense_type;
      AutoCompleteTextView atvSelectExpenseType = rootView.findViewById(id);
      if (atvSelectExpenseType == null) {
        break missingId;
      }

      id = R.id.atv_select_expenses;
      AutoCompleteTextView atvSelectExpenses = rootView.findViewById(id);
      if (atvSelectExpenses == null) {
        break missingId;
      }

      id = R.id.atv_select_platform;
      AutoCompleteTextView atvSelectPlatform = rootView.findViewById(id);
      if (atvSelectPlatform == null) {
        break missingId;
      }

      // Plain Button here, so a MaterialButton or any other Button subclass with this id also
      // satisfies the lookup.
      id = R.id.btn_add_expenses;
      Button btnAddExpenses = rootView.findViewById(id);
      if (btnAddExpenses == null) {
        break missingId;
      }

      id = R.id.btn_cancel_expenses;
      Button btnCancelExpenses = rootView.findViewById(id);
      if (btnCancelExpenses == null) {
        break missingId;
      }

      // bind only stores the check box references and neither reads nor changes their checked
      // state.
      id = R.id.cb_client_billable;
      CheckBox cbClientBillable = rootView.findViewById(id);
      if (cbClientBillable == null) {
        break missingId;
      }

      id = R.id.cbIsDeductedFromImpressedMoney;
      CheckBox cbIsDeductedFromImpressedMoney = rootView.findViewById(id);
      if (cbIsDeductedFromImpressedMoney == null) {
        break missingId;
      }

      // bind keeps only the reference and reads no text, so empty or non-numeric amounts are not
      // caught here.
      id = R.id.et_enter_amount_expenses;
      EditText etEnterAmountExpenses = rootView.findViewById(id);
      if (etEnterAmountExpenses == null) {
        break missingId;
      }

      id = R.id.et_enter_client_billable;
      EditText etEnterClientBillable = rootView.findViewById(id);
      if (etEnterClientBillable == null) {
        break missingId;
      }

      id = R.id.et_enter_remarks_expenses;
      EditText etEnterRemarksExpenses = rootView.findViewById(id);
      if (etEnterRemarksExpenses == null) {
        break missingId;
      }

      id = R.id.iv_add_card;
      ImageView ivAddCard = rootView.findViewById(id);
      if (ivAddCard == null) {
        break missingId;
      }

      // Seven LinearLayout containers follow, from ll_client_billable to ll_select_platform. Each
      // only has to exist, since bind does not touch their visibility.
      id = R.id.ll_client_billable;
      LinearLayout llClientBillable = rootView.findViewById(id);
      if (llClientBillable == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llPhoto;
      LinearLayout llPhoto = rootView.findViewById(id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_select_branchFab;
      LinearLayout llSelectBranchFab = rootView.findViewById(id);
      if (llSelectBranchFab == null) {
        break missingId;
      }

      id = R.id.ll_select_client;
      LinearLayout llSelectClient = rootView.findViewById(id);
      if (llSelectClient == null) {
        break missingId;
      }

      id = R.id.ll_select_employee;
      LinearLayout llSelectEmployee = rootView.findViewById(id);
      if (llSelectEmployee == null) {
        break missingId;
      }

      id = R.id.ll_select_platform;
      LinearLayout llSelectPlatform = rootView.findViewById(id);
      if (llSelectPlatform == null) {
        break missingId;
      }

      // If a view of another type carries this id, for instance the inner text field rather than
      // the TextInputLayout, the assignment throws ClassCastException instead of the missing-view
      // error.
      id = R.id.textInput_selectClient;
      TextInputLayout textInputSelectClient = rootView.findViewById(id);
      if (textInputSelectClient == null) {
        break missingId;
      }

      id = R.id.textInput_selectEmployee;
      TextInputLayout textInputSelectEmployee = rootView.findViewById(id);
      if (textInputSelectEmployee == null) {
        break missingId;
      }

      id = R.id.text_selectPlatform;
      TextView textSelectPlatform = rootView.findViewById(id);
      if (textSelectPlatform == null) {
        break missingId;
      }

      id = R.id.text_selectSite;
      TextView textSelectSite = rootView.findViewById(id);
      if (textSelectSite == null) {
        break missingId;
      }

      id = R.id.tv_select_client;
      TextView tvSelectClient = rootView.findViewById(id);
      if (tvSelectClient == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all twenty-eight ids were
      // found.
      id = R.id.tv_select_employee;
      TextView tvSelectEmployee = rootView.findViewById(id);
      if (tvSelectEmployee == null) {
        break missingId;
      }

      // Many parameters share a type, among them seven LinearLayouts and five TextView-typed
      // views. The argument order must match the constructor exactly, or views land in the wrong
      // fields without a compile error. The root cast throws ClassCastException if the root is not
      // a RelativeLayout.
      return new FabPopupExpensesBinding((RelativeLayout) rootView, atvSelectBranch,
          atvSelectClientExpenses, atvSelectDateExpense, atvSelectEmployeeExpenses,
          atvSelectExpenseType, atvSelectExpenses, atvSelectPlatform, btnAddExpenses,
          btnCancelExpenses, cbClientBillable, cbIsDeductedFromImpressedMoney,
          etEnterAmountExpenses, etEnterClientBillable, etEnterRemarksExpenses, ivAddCard,
          llClientBillable, llDate, llPhoto, llSelectBranchFab, llSelectClient, llSelectEmployee,
          llSelectPlatform, textInputSelectClient, textInputSelectEmployee, textSelectPlatform,
          textSelectSite, tvSelectClient, tvSelectEmployee);
    }
    // Example: if every lookup up to ll_date succeeds and llPhoto is absent, id holds
    // R.id.llPhoto, and the message reads "Missing required view with ID:" followed by its
    // package:id/llPhoto name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
