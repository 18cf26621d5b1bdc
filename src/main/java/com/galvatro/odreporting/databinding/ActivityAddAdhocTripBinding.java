/*
 * Wraps the inflated add-adhoc-trip layout and holds a typed, final reference to each required
 * child view, so callers don't repeat lookups. Both inflate overloads end in bind. bind resolves
 * every view by resource id from the root, stops at the first one that is absent, and otherwise
 * passes all of them to the private constructor. Each field is set once there, so one instance
 * belongs to one inflated root for its lifetime. The layout's root element must be a
 * CoordinatorLayout, because bind casts the root to that type before constructing the binding.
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
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvatro.odreporting.R;

public final class ActivityAddAdhocTripBinding implements ViewBinding {
  /**
   * The root stays private and is exposed only through getRoot. getRoot narrows the ViewBinding
   * return type to CoordinatorLayout, so callers can use coordinator-specific methods without
   * casting.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CardView cvExpenses;

  @NonNull
  public final CardView cvMainContent;

  @NonNull
  public final RecyclerView docketRecyclerView;

  @NonNull
  public final EditText etAwbNo;

  @NonNull
  public final EditText etClientAmount;

  @NonNull
  public final EditText etClientMails;

  /**
   * Typed as AutoCompleteTextView, like etVendorName, so callers can attach a suggestion adapter
   * through setAdapter directly on this field.
   */
  @NonNull
  public final AutoCompleteTextView etDriverName;

  @NonNull
  public final EditText etDriverPhone;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final EditText etRequestedBy;

  /**
   * Declared as a TextView, while most fields with the same prefix are EditText. Callers reach
   * only TextView methods on it unless they cast.
   */
  @NonNull
  public final TextView etVehicleType;

  @NonNull
  public final EditText etVendorAdvance;

  @NonNull
  public final EditText etVendorAmount;

  @NonNull
  public final AutoCompleteTextView etVendorName;

  @NonNull
  public final EditText etVendorPhone;

  @NonNull
  public final RecyclerView expenseRecyclerView;

  @NonNull
  public final FloatingActionButton fabAddAdhocExpense;

  @NonNull
  public final ImageView ivAddCard;

  @NonNull
  public final ImageView ivEditThc;

  @NonNull
  public final ImageView ivSelectDate;

  @NonNull
  public final LinearLayout llClient;

  @NonNull
  public final LinearLayout llHigherChallan;

  @NonNull
  public final LinearLayout llSpinner;

  @NonNull
  public final LinearLayout llTermsCondition;

  @NonNull
  public final LinearLayout llVehicle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spinnerTripType;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAddDocket;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvDocketCount;

  @NonNull
  public final TextView tvDueAmount;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvOwnerPhone;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvTermsCondition;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvUpdateCard;

  @NonNull
  public final TextView tvVehicleName;

  @NonNull
  public final LinearLayout visitingCardLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. The constructor just copies them into the final fields in the same order as its
   * parameter list.
   */
  private ActivityAddAdhocTripBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnSave,
      @NonNull CardView cvExpenses, @NonNull CardView cvMainContent,
      @NonNull RecyclerView docketRecyclerView, @NonNull EditText etAwbNo,
      @NonNull EditText etClientAmount, @NonNull EditText etClientMails,
      @NonNull AutoCompleteTextView etDriverName, @NonNull EditText etDriverPhone,
      @NonNull EditText etRemarks, @NonNull EditText etRequestedBy,
      @NonNull TextView etVehicleType, @NonNull EditText etVendorAdvance,
      @NonNull EditText etVendorAmount, @NonNull AutoCompleteTextView etVendorName,
      @NonNull EditText etVendorPhone, @NonNull RecyclerView expenseRecyclerView,
      @NonNull FloatingActionButton fabAddAdhocExpense, @NonNull ImageView ivAddCard,
      @NonNull ImageView ivEditThc, @NonNull ImageView ivSelectDate, @NonNull LinearLayout llClient,
      @NonNull LinearLayout llHigherChallan, @NonNull LinearLayout llSpinner,
      @NonNull LinearLayout llTermsCondition, @NonNull LinearLayout llVehicle,
      @NonNull ScrollView scrollView, @NonNull Spinner spinnerTripType,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvAddDocket,
      @NonNull TextView tvClientName, @NonNull TextView tvDocketCount,
      @NonNull TextView tvDueAmount, @NonNull TextView tvFrom, @NonNull TextView tvOwnerName,
      @NonNull TextView tvOwnerPhone, @NonNull TextView tvSelectDate,
      @NonNull TextView tvTermsCondition, @NonNull TextView tvTo, @NonNull TextView tvUpdateCard,
      @NonNull TextView tvVehicleName, @NonNull LinearLayout visitingCardLayout) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cvExpenses = cvExpenses;
    this.cvMainContent = cvMainContent;
    this.docketRecyclerView = docketRecyclerView;
    this.etAwbNo = etAwbNo;
    this.etClientAmount = etClientAmount;
    this.etClientMails = etClientMails;
    this.etDriverName = etDriverName;
    this.etDriverPhone = etDriverPhone;
    this.etRemarks = etRemarks;
    this.etRequestedBy = etRequestedBy;
    this.etVehicleType = etVehicleType;
    this.etVendorAdvance = etVendorAdvance;
    this.etVendorAmount = etVendorAmount;
    this.etVendorName = etVendorName;
    this.etVendorPhone = etVendorPhone;
    this.expenseRecyclerView = expenseRecyclerView;
    this.fabAddAdhocExpense = fabAddAdhocExpense;
    this.ivAddCard = ivAddCard;
    this.ivEditThc = ivEditThc;
    this.ivSelectDate = ivSelectDate;
    this.llClient = llClient;
    this.llHigherChallan = llHigherChallan;
    this.llSpinner = llSpinner;
    this.llTermsCondition = llTermsCondition;
    this.llVehicle = llVehicle;
    this.scrollView = scrollView;
    this.spinnerTripType = spinnerTripType;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAddDocket = tvAddDocket;
    this.tvClientName = tvClientName;
    this.tvDocketCount = tvDocketCount;
    this.tvDueAmount = tvDueAmount;
    this.tvFrom = tvFrom;
    this.tvOwnerName = tvOwnerName;
    this.tvOwnerPhone = tvOwnerPhone;
    this.tvSelectDate = tvSelectDate;
    this.tvTermsCondition = tvTermsCondition;
    this.tvTo = tvTo;
    this.tvUpdateCard = tvUpdateCard;
    this.tvVehicleName = tvVehicleName;
    this.visitingCardLayout = visitingCardLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a container and is not
   * attached to anything. Whoever receives it decides where it goes, for example through getRoot.
   */
  @NonNull
  public static ActivityAddAdhocTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to LayoutInflater only so the root's layout params are built for that
   * container. attachToRoot is always false there, and attaching is done separately by the addView
   * call below.
   */
  @NonNull
  public static ActivityAddAdhocTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_adhoc_trip, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    // Passing null with true fails here with a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment and searches only beneath root, so the lookups find the same
    // views whether or not root was added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddAdhocTripBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The labeled block sends every failed lookup straight to the shared error path after it.
    // Leaving the block normally always means returning a binding, so the code after the block
    // runs only when some view is missing.
    missingId: {
      // findViewById searches rootView itself and its descendants. Lookups run in field order and
      // stop at the first miss, so if ll_client and tv_to were both absent, only ll_client would
      // be named.
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cv_expenses;
      CardView cvExpenses = rootView.findViewById(id);
      if (cvExpenses == null) {
        break missingId;
      }

      id = R.id.cv_main_content;
      CardView cvMainContent = rootView.findViewById(id);
      if (cvMainContent == null) {
        break missingId;
      }

      id = R.id.docket_recycler_view;
      RecyclerView docketRecyclerView = rootView.findViewById(id);
      if (docketRecyclerView == null) {
        break missingId;
      }

      id = R.id.et_awb_no;
      EditText etAwbNo = rootView.findViewById(id);
      if (etAwbNo == null) {
        break missingId;
      }

      id = R.id.et_client_amount;
      EditText etClientAmount = rootView.findViewById(id);
      if (etClientAmount == null) {
        break missingId;
      }

      id = R.id.et_client_mails;
      EditText etClientMails = rootView.findViewById(id);
      if (etClientMails == null) {
        break missingId;
      }

      id = R.id.et_driver_name;
      AutoCompleteTextView etDriverName = rootView.findViewById(id);
      if (etDriverName == null) {
        break missingId;
      }

      id = R.id.et_driver_phone;
      EditText etDriverPhone = rootView.findViewById(id);
      if (etDriverPhone == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = rootView.findViewById(id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.et_requested_by;
      EditText etRequestedBy = rootView.findViewById(id);
      if (etRequestedBy == null) {
        break missingId;
      }

      id = R.id.et_vehicle_type;
      TextView etVehicleType = rootView.findViewById(id);
      if (etVehicleType == null) {
        break missingId;
      }

      id = R.id.et_vendor_advance;
      EditText etVendorAdvance = rootView.findViewById(id);
      if (etVendorAdvance == null) {
        break missingId;
      }

      id = R.id.et_vendor_amount;
      EditText etVendorAmount = rootView.findViewById(id);
      if (etVendorAmount == null) {
        break missingId;
      }

      id = R.id.et_vendor_name;
      AutoCompleteTextView etVendorName = rootView.findViewById(id);
      if (etVendorName == null) {
        break missingId;
      }

      id = R.id.et_vendor_phone;
      EditText etVendorPhone = rootView.findViewById(id);
      if (etVendorPhone == null) {
        break missingId;
      }

      id = R.id.expense_recycler_view;
      RecyclerView expenseRecyclerView = rootView.findViewById(id);
      if (expenseRecyclerView == null) {
        break missingId;
      }

      id = R.id.fab_add_adhoc_expense;
      FloatingActionButton fabAddAdhocExpense = rootView.findViewById(id);
      if (fabAddAdhocExpense == null) {
        break missingId;
      }

      id = R.id.iv_add_card;
      ImageView ivAddCard = rootView.findViewById(id);
      if (ivAddCard == null) {
        break missingId;
      }

      id = R.id.iv_edit_thc;
      ImageView ivEditThc = rootView.findViewById(id);
      if (ivEditThc == null) {
        break missingId;
      }

      id = R.id.iv_select_date;
      ImageView ivSelectDate = rootView.findViewById(id);
      if (ivSelectDate == null) {
        break missingId;
      }

      id = R.id.ll_client;
      LinearLayout llClient = rootView.findViewById(id);
      if (llClient == null) {
        break missingId;
      }

      id = R.id.ll_higher_challan;
      LinearLayout llHigherChallan = rootView.findViewById(id);
      if (llHigherChallan == null) {
        break missingId;
      }

      // This id and scrollView further down are spelled in camelCase, unlike the underscored ids
      // around them. Each must match the layout's id exactly, so renaming one in the layout means
      // renaming it here.
      id = R.id.llSpinner;
      LinearLayout llSpinner = rootView.findViewById(id);
      if (llSpinner == null) {
        break missingId;
      }

      id = R.id.ll_terms_condition;
      LinearLayout llTermsCondition = rootView.findViewById(id);
      if (llTermsCondition == null) {
        break missingId;
      }

      id = R.id.ll_vehicle;
      LinearLayout llVehicle = rootView.findViewById(id);
      if (llVehicle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinner_trip_type;
      Spinner spinnerTripType = rootView.findViewById(id);
      if (spinnerTripType == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_docket;
      TextView tvAddDocket = rootView.findViewById(id);
      if (tvAddDocket == null) {
        break missingId;
      }

      id = R.id.tv_client_name;
      TextView tvClientName = rootView.findViewById(id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tv_docket_count;
      TextView tvDocketCount = rootView.findViewById(id);
      if (tvDocketCount == null) {
        break missingId;
      }

      id = R.id.tv_due_amount;
      TextView tvDueAmount = rootView.findViewById(id);
      if (tvDueAmount == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      TextView tvOwnerName = rootView.findViewById(id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_owner_phone;
      TextView tvOwnerPhone = rootView.findViewById(id);
      if (tvOwnerPhone == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView tvSelectDate = rootView.findViewById(id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tv_terms_condition;
      TextView tvTermsCondition = rootView.findViewById(id);
      if (tvTermsCondition == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = rootView.findViewById(id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_update_card;
      TextView tvUpdateCard = rootView.findViewById(id);
      if (tvUpdateCard == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_name;
      TextView tvVehicleName = rootView.findViewById(id);
      if (tvVehicleName == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means all 42 ids resolved to
      // non-null views of the declared types.
      id = R.id.visiting_card_layout;
      LinearLayout visitingCardLayout = rootView.findViewById(id);
      if (visitingCardLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CoordinatorLayout. A different root whose
      // children carry every id would pass all lookups and then throw ClassCastException here, not
      // the missing-view error.
      return new ActivityAddAdhocTripBinding((CoordinatorLayout) rootView, btnSave, cvExpenses,
          cvMainContent, docketRecyclerView, etAwbNo, etClientAmount, etClientMails, etDriverName,
          etDriverPhone, etRemarks, etRequestedBy, etVehicleType, etVendorAdvance, etVendorAmount,
          etVendorName, etVendorPhone, expenseRecyclerView, fabAddAdhocExpense, ivAddCard, ivEditThc,
          ivSelectDate, llClient, llHigherChallan, llSpinner, llTermsCondition, llVehicle,
          scrollView, spinnerTripType, swipeRefreshLayout, tvAddDocket, tvClientName, tvDocketCount,
          tvDueAmount, tvFrom, tvOwnerName, tvOwnerPhone, tvSelectDate, tvTermsCondition, tvTo,
          tvUpdateCard, tvVehicleName, visitingCardLayout);
    }
    // Reached only through a break, so id still holds the first absent view's id. getResourceName
    // turns it into a name of the form package:id/entry; for example, a missing tv_to yields a
    // name ending in id/tv_to.
    String missingId2 = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so bind never produces
    // a partly filled binding and every field can stay @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
