/*
 * Gives typed access to the row_site_report layout: a CardView root holding thirteen child views,
 * namely two ImageViews, two LinearLayouts, a ProgressBar and eight TextViews. The inflate
 * overloads inflate the row detached, optionally add it to the parent, and pass it to bind. bind
 * finds each child by id in a fixed order and then builds a binding whose fields never change.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class RowSiteReportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBillingBlue;

  @NonNull
  public final ImageView ivMonthProfitLoss;

  @NonNull
  public final LinearLayout monthHoExpenseLayout;

  @NonNull
  public final ProgressBar monthPbar;

  @NonNull
  public final LinearLayout monthSiteExpenseLayout;

  @NonNull
  public final TextView tvMonthBilling;

  @NonNull
  public final TextView tvMonthHoExpenseValue;

  @NonNull
  public final TextView tvMonthPayment;

  @NonNull
  public final TextView tvMonthProfitLossTitle;

  @NonNull
  public final TextView tvMonthProfitLossValue;

  @NonNull
  public final TextView tvMonthSiteExpenseValue;

  @NonNull
  public final TextView tvMonthTripExpenseValue;

  @NonNull
  public final TextView tvSiteName;

  /**
   * Private so that every instance comes from bind, with all thirteen views already found.
   */
  private RowSiteReportBinding(@NonNull CardView rootView, @NonNull ImageView ivBillingBlue,
      @NonNull ImageView ivMonthProfitLoss, @NonNull LinearLayout monthHoExpenseLayout,
      @NonNull ProgressBar monthPbar, @NonNull LinearLayout monthSiteExpenseLayout,
      @NonNull TextView tvMonthBilling, @NonNull TextView tvMonthHoExpenseValue,
      @NonNull TextView tvMonthPayment, @NonNull TextView tvMonthProfitLossTitle,
      @NonNull TextView tvMonthProfitLossValue, @NonNull TextView tvMonthSiteExpenseValue,
      @NonNull TextView tvMonthTripExpenseValue, @NonNull TextView tvSiteName) {
    this.rootView = rootView;
    this.ivBillingBlue = ivBillingBlue;
    this.ivMonthProfitLoss = ivMonthProfitLoss;
    this.monthHoExpenseLayout = monthHoExpenseLayout;
    this.monthPbar = monthPbar;
    this.monthSiteExpenseLayout = monthSiteExpenseLayout;
    this.tvMonthBilling = tvMonthBilling;
    this.tvMonthHoExpenseValue = tvMonthHoExpenseValue;
    this.tvMonthPayment = tvMonthPayment;
    this.tvMonthProfitLossTitle = tvMonthProfitLossTitle;
    this.tvMonthProfitLossValue = tvMonthProfitLossValue;
    this.tvMonthSiteExpenseValue = tvMonthSiteExpenseValue;
    this.tvMonthTripExpenseValue = tvMonthTripExpenseValue;
    this.tvSiteName = tvSiteName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSiteReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout params; pass the
    // target ViewGroup when one is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSiteReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the card itself rather than the parent.
    // Attaching happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_site_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSiteReportBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // The labelled block lets a failed lookup skip the remaining lookups and the return, reaching
    // the throw with id still set to the failed id.
    missingId: {
      id = R.id.iv_billing_blue;
      ImageView ivBillingBlue = rootView.findViewById(id);
      if (ivBillingBlue == null) {
        break missingId;
      }

      id = R.id.iv_month_profit_loss;
      ImageView ivMonthProfitLoss = rootView.findViewById(id);
      if (ivMonthProfitLoss == null) {
        break missingId;
      }

      id = R.id.month_ho_expense_layout;
      LinearLayout monthHoExpenseLayout = rootView.findViewById(id);
      if (monthHoExpenseLayout == null) {
        break missingId;
      }

      id = R.id.month_pbar;
      ProgressBar monthPbar = rootView.findViewById(id);
      if (monthPbar == null) {
        break missingId;
      }

      id = R.id.month_site_expense_layout;
      LinearLayout monthSiteExpenseLayout = rootView.findViewById(id);
      if (monthSiteExpenseLayout == null) {
        break missingId;
      }

      id = R.id.tv_month_billing;
      TextView tvMonthBilling = rootView.findViewById(id);
      if (tvMonthBilling == null) {
        break missingId;
      }

      id = R.id.tv_month_ho_expense_value;
      TextView tvMonthHoExpenseValue = rootView.findViewById(id);
      if (tvMonthHoExpenseValue == null) {
        break missingId;
      }

      id = R.id.tv_month_payment;
      TextView tvMonthPayment = rootView.findViewById(id);
      if (tvMonthPayment == null) {
        break missingId;
      }

      id = R.id.tv_month_profit_loss_title;
      TextView tvMonthProfitLossTitle = rootView.findViewById(id);
      if (tvMonthProfitLossTitle == null) {
        break missingId;
      }

      id = R.id.tv_month_profit_loss_value;
      TextView tvMonthProfitLossValue = rootView.findViewById(id);
      if (tvMonthProfitLossValue == null) {
        break missingId;
      }

      id = R.id.tv_month_site_expense_value;
      TextView tvMonthSiteExpenseValue = rootView.findViewById(id);
      if (tvMonthSiteExpenseValue == null) {
        break missingId;
      }

      id = R.id.tv_month_trip_expense_value;
      TextView tvMonthTripExpenseValue = rootView.findViewById(id);
      if (tvMonthTripExpenseValue == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      TextView tvSiteName = rootView.findViewById(id);
      if (tvSiteName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the layout root to be
      // a CardView.
      return new RowSiteReportBinding((CardView) rootView, ivBillingBlue, ivMonthProfitLoss,
          monthHoExpenseLayout, monthPbar, monthSiteExpenseLayout, tvMonthBilling,
          tvMonthHoExpenseValue, tvMonthPayment, tvMonthProfitLossTitle, tvMonthProfitLossValue,
          tvMonthSiteExpenseValue, tvMonthTripExpenseValue, tvSiteName);
    }
    // For example, if month_pbar is absent, the first three lookups succeed and id is left at
    // month_pbar, so the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
