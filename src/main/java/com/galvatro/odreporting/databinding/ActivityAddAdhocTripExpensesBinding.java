/*
 * Binds the add-adhoc-trip-expenses layout, whose root must be a RelativeLayout, to typed final
 * fields that bind resolves once. The toolbar entry works differently from the other lookups. It
 * is found as a plain View and passed to ToolbarGradientBinding.bind, so its field holds a nested
 * binding for that subtree rather than the view itself. Both inflate overloads end in bind, which
 * throws with the resource name of the first absent view.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityAddAdhocTripExpensesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox clientBalanceCheckbox;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etClientBalance;

  @NonNull
  public final EditText etVendorBalance;

  @NonNull
  public final LinearLayout llExpense;

  /**
   * Holds a nested binding, not a View. Reach the toolbar's own child views through its fields,
   * and the toolbar view itself through toolbar.getRoot().
   */
  @NonNull
  public final ToolbarGradientBinding toolbar;

  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvExpenseType;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final CheckBox vendorBalanceCheckbox;

  private ActivityAddAdhocTripExpensesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSave, @NonNull CheckBox clientBalanceCheckbox, @NonNull EditText etAmount,
      @NonNull EditText etClientBalance, @NonNull EditText etVendorBalance,
      @NonNull LinearLayout llExpense, @NonNull ToolbarGradientBinding toolbar,
      @NonNull TextView tvClient, @NonNull TextView tvExpenseType, @NonNull TextView tvSelectDate,
      @NonNull TextView tvVehicleNo, @NonNull CheckBox vendorBalanceCheckbox) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clientBalanceCheckbox = clientBalanceCheckbox;
    this.etAmount = etAmount;
    this.etClientBalance = etClientBalance;
    this.etVendorBalance = etVendorBalance;
    this.llExpense = llExpense;
    this.toolbar = toolbar;
    this.tvClient = tvClient;
    this.tvExpenseType = tvExpenseType;
    this.tvSelectDate = tvSelectDate;
    this.tvVehicleNo = tvVehicleNo;
    this.vendorBalanceCheckbox = vendorBalanceCheckbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAdhocTripExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never passed on to LayoutInflater; the root is added to parent by hand
   * afterwards. A true flag with a null parent therefore throws at addView.
   */
  @NonNull
  public static ActivityAddAdhocTripExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_adhoc_trip_expenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAdhocTripExpensesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.client_balance_checkbox;
      CheckBox clientBalanceCheckbox = rootView.findViewById(id);
      if (clientBalanceCheckbox == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_client_balance;
      EditText etClientBalance = rootView.findViewById(id);
      if (etClientBalance == null) {
        break missingId;
      }

      id = R.id.et_vendor_balance;
      EditText etVendorBalance = rootView.findViewById(id);
      if (etVendorBalance == null) {
        break missingId;
      }

      id = R.id.ll_expense;
      LinearLayout llExpense = rootView.findViewById(id);
      if (llExpense == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only the nested binding needs its concrete contents. The
      // null check still comes first, so a missing toolbar is reported under R.id.toolbar.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, before tv_client and the later views
      // are looked up. Anything it raises surfaces before those lookups are attempted.
      ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

      id = R.id.tv_client;
      TextView tvClient = rootView.findViewById(id);
      if (tvClient == null) {
        break missingId;
      }

      id = R.id.tv_expense_type;
      TextView tvExpenseType = rootView.findViewById(id);
      if (tvExpenseType == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView tvSelectDate = rootView.findViewById(id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_no;
      TextView tvVehicleNo = rootView.findViewById(id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.vendor_balance_checkbox;
      CheckBox vendorBalanceCheckbox = rootView.findViewById(id);
      if (vendorBalanceCheckbox == null) {
        break missingId;
      }

      // Passes binding_toolbar, not the toolbar View, into the constructor. The cast requires the
      // layout root to be a RelativeLayout and throws ClassCastException otherwise, even though
      // every id was found.
      return new ActivityAddAdhocTripExpensesBinding((RelativeLayout) rootView, btnSave,
          clientBalanceCheckbox, etAmount, etClientBalance, etVendorBalance, llExpense,
          binding_toolbar, tvClient, tvExpenseType, tvSelectDate, tvVehicleNo,
          vendorBalanceCheckbox);
    }
    // id still holds the id of the lookup that broke out, so the message names that single missing
    // view.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
