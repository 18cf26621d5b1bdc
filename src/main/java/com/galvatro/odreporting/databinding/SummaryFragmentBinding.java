/*
 * Gives typed, direct access to the views of the summary_fragment layout. That is a ScrollView
 * root and 32 children: two BarCharts, three ImageViews, four LinearLayouts, four ProgressBars,
 * two Spinners and seventeen TextViews. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds every child by ID once and hands them all to the private constructor.
 * If any child cannot be found, bind throws a NullPointerException naming that ID and no instance
 * is created. All fields are final, so a binding stays tied to the one tree it was built from.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.galvatro.odreporting.R;

public final class SummaryFragmentBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot. bind casts it to
   * ScrollView, so a layout whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field below, the chart fields are final and set once in the constructor.
   * Callers read them directly instead of repeating findViewById.
   */
  @NonNull
  public final BarChart barChart1;

  @NonNull
  public final BarChart barChart2;

  @NonNull
  public final ImageView ivBillingBlue;

  @NonNull
  public final ImageView ivMonthProfitLoss;

  @NonNull
  public final ImageView ivQuarterProfitLoss;

  /**
   * The four LinearLayout fields come in month and quarter pairs. Only the layout objects
   * themselves are held here.
   */
  @NonNull
  public final LinearLayout monthHoExpenseLayout;

  @NonNull
  public final ProgressBar monthPbar;

  @NonNull
  public final LinearLayout monthSiteExpenseLayout;

  @NonNull
  public final ProgressBar performancePbar;

  @NonNull
  public final ProgressBar profitPerformancePbar;

  @NonNull
  public final LinearLayout quarterHoExpenseLayout;

  @NonNull
  public final ProgressBar quarterPbar;

  @NonNull
  public final LinearLayout quarterSiteExpenseLayout;

  /**
   * The binding only stores the two Spinner fields. Adapters and selection listeners must be
   * attached by whatever code uses this binding.
   */
  @NonNull
  public final Spinner spinnerPerformance;

  @NonNull
  public final Spinner spinnerProfitPerformance;

  /**
   * The seventeen TextView fields follow, ordered by name like every field here. The constructor
   * parameters and bind's lookups keep this same order.
   */
  @NonNull
  public final TextView tvBillingPercentage;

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
  public final TextView tvPaymentPercentage;

  @NonNull
  public final TextView tvProfitLossPercentage;

  @NonNull
  public final TextView tvQuarterBilling;

  @NonNull
  public final TextView tvQuarterHoExpenseValue;

  @NonNull
  public final TextView tvQuarterPayment;

  @NonNull
  public final TextView tvQuarterProfitLossTitle;

  @NonNull
  public final TextView tvQuarterProfitLossValue;

  @NonNull
  public final TextView tvQuarterSiteExpenseValue;

  @NonNull
  public final TextView tvQuarterTripExpenseValue;

  /**
   * Private, so an instance can only come from bind, directly or through inflate. bind has already
   * checked that none of the 32 child arguments is null; the constructor just stores them.
   */
  private SummaryFragmentBinding(@NonNull ScrollView rootView, @NonNull BarChart barChart1,
      @NonNull BarChart barChart2, @NonNull ImageView ivBillingBlue,
      @NonNull ImageView ivMonthProfitLoss, @NonNull ImageView ivQuarterProfitLoss,
      @NonNull LinearLayout monthHoExpenseLayout, @NonNull ProgressBar monthPbar,
      @NonNull LinearLayout monthSiteExpenseLayout, @NonNull ProgressBar performancePbar,
      @NonNull ProgressBar profitPerformancePbar, @NonNull LinearLayout quarterHoExpenseLayout,
      @NonNull ProgressBar quarterPbar, @NonNull LinearLayout quarterSiteExpenseLayout,
      @NonNull Spinner spinnerPerformance, @NonNull Spinner spinnerProfitPerformance,
      @NonNull TextView tvBillingPercentage, @NonNull TextView tvMonthBilling,
      @NonNull TextView tvMonthHoExpenseValue, @NonNull TextView tvMonthPayment,
      @NonNull TextView tvMonthProfitLossTitle, @NonNull TextView tvMonthProfitLossValue,
      @NonNull TextView tvMonthSiteExpenseValue, @NonNull TextView tvMonthTripExpenseValue,
      @NonNull TextView tvPaymentPercentage, @NonNull TextView tvProfitLossPercentage,
      @NonNull TextView tvQuarterBilling, @NonNull TextView tvQuarterHoExpenseValue,
      @NonNull TextView tvQuarterPayment, @NonNull TextView tvQuarterProfitLossTitle,
      @NonNull TextView tvQuarterProfitLossValue, @NonNull TextView tvQuarterSiteExpenseValue,
      @NonNull TextView tvQuarterTripExpenseValue) {
    this.rootView = rootView;
    this.barChart1 = barChart1;
    this.barChart2 = barChart2;
    this.ivBillingBlue = ivBillingBlue;
    this.ivMonthProfitLoss = ivMonthProfitLoss;
    this.ivQuarterProfitLoss = ivQuarterProfitLoss;
    this.monthHoExpenseLayout = monthHoExpenseLayout;
    this.monthPbar = monthPbar;
    this.monthSiteExpenseLayout = monthSiteExpenseLayout;
    this.performancePbar = performancePbar;
    this.profitPerformancePbar = profitPerformancePbar;
    this.quarterHoExpenseLayout = quarterHoExpenseLayout;
    this.quarterPbar = quarterPbar;
    this.quarterSiteExpenseLayout = quarterSiteExpenseLayout;
    this.spinnerPerformance = spinnerPerformance;
    this.spinnerProfitPerformance = spinnerProfitPerformance;
    this.tvBillingPercentage = tvBillingPercentage;
    this.tvMonthBilling = tvMonthBilling;
    this.tvMonthHoExpenseValue = tvMonthHoExpenseValue;
    this.tvMonthPayment = tvMonthPayment;
    this.tvMonthProfitLossTitle = tvMonthProfitLossTitle;
    this.tvMonthProfitLossValue = tvMonthProfitLossValue;
    this.tvMonthSiteExpenseValue = tvMonthSiteExpenseValue;
    this.tvMonthTripExpenseValue = tvMonthTripExpenseValue;
    this.tvPaymentPercentage = tvPaymentPercentage;
    this.tvProfitLossPercentage = tvProfitLossPercentage;
    this.tvQuarterBilling = tvQuarterBilling;
    this.tvQuarterHoExpenseValue = tvQuarterHoExpenseValue;
    this.tvQuarterPayment = tvQuarterPayment;
    this.tvQuarterProfitLossTitle = tvQuarterProfitLossTitle;
    this.tvQuarterProfitLossValue = tvQuarterProfitLossValue;
    this.tvQuarterSiteExpenseValue = tvQuarterSiteExpenseValue;
    this.tvQuarterTripExpenseValue = tvQuarterTripExpenseValue;
  }

  /**
   * Returns the stored ScrollView, narrowing ViewBinding's View return type so callers can use
   * ScrollView methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root receives no layout params from a
   * parent; delegates to the three-argument overload.
   */
  @NonNull
  public static SummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, because addView is then called on
   * it. With a null parent and false, the result matches the one-argument overload.
   */
  @NonNull
  public static SummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching. The parent is used only to build the root's
    // layout params, and with false LayoutInflater returns the inflated root itself rather than
    // the parent, which bind needs in order to cast it to ScrollView.
    View root = inflater.inflate(R.layout.summary_fragment, parent, false);
    // Attaching after inflation adds the root as the parent's last child; the binding is built
    // from the same root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout, because it is cast to ScrollView and becomes the
   * binding's root. The 32 children are searched for beneath it.
   */
  @NonNull
  public static SummaryFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block lets any failed lookup jump past the return with a single break, leaving
    // id set to the ID that failed. Only a full pass through every lookup reaches the constructor
    // call.
    missingId: {
      // id is assigned before each lookup so that, on a break, it still holds the view just
      // searched for. For example, if bar_chart1 is found but bar_chart2 is not, id holds
      // R.id.bar_chart2 when control leaves the block.
      id = R.id.bar_chart1;
      // findViewById searches rootView and its descendants and returns null when nothing matches.
      // If a view with this ID exists but is not a BarChart, the assignment throws
      // ClassCastException instead of producing null.
      BarChart barChart1 = rootView.findViewById(id);
      if (barChart1 == null) {
        break missingId;
      }

      id = R.id.bar_chart2;
      BarChart barChart2 = rootView.findViewById(id);
      if (barChart2 == null) {
        break missingId;
      }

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

      id = R.id.iv_quarter_profit_loss;
      ImageView ivQuarterProfitLoss = rootView.findViewById(id);
      if (ivQuarterProfitLoss == null) {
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

      id = R.id.performance_pbar;
      ProgressBar performancePbar = rootView.findViewById(id);
      if (performancePbar == null) {
        break missingId;
      }

      id = R.id.profit_performance_pbar;
      ProgressBar profitPerformancePbar = rootView.findViewById(id);
      if (profitPerformancePbar == null) {
        break missingId;
      }

      id = R.id.quarter_ho_expense_layout;
      LinearLayout quarterHoExpenseLayout = rootView.findViewById(id);
      if (quarterHoExpenseLayout == null) {
        break missingId;
      }

      id = R.id.quarter_pbar;
      ProgressBar quarterPbar = rootView.findViewById(id);
      if (quarterPbar == null) {
        break missingId;
      }

      id = R.id.quarter_site_expense_layout;
      LinearLayout quarterSiteExpenseLayout = rootView.findViewById(id);
      if (quarterSiteExpenseLayout == null) {
        break missingId;
      }

      id = R.id.spinner_performance;
      Spinner spinnerPerformance = rootView.findViewById(id);
      if (spinnerPerformance == null) {
        break missingId;
      }

      id = R.id.spinner_profit_performance;
      Spinner spinnerProfitPerformance = rootView.findViewById(id);
      if (spinnerProfitPerformance == null) {
        break missingId;
      }

      // Checks run in field order, so when several views are missing only the earliest is
      // reported. With both tv_billing_percentage and tv_quarter_billing absent, the exception
      // names tv_billing_percentage.
      id = R.id.tv_billing_percentage;
      TextView tvBillingPercentage = rootView.findViewById(id);
      if (tvBillingPercentage == null) {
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

      id = R.id.tv_payment_percentage;
      TextView tvPaymentPercentage = rootView.findViewById(id);
      if (tvPaymentPercentage == null) {
        break missingId;
      }

      id = R.id.tv_profit_loss_percentage;
      TextView tvProfitLossPercentage = rootView.findViewById(id);
      if (tvProfitLossPercentage == null) {
        break missingId;
      }

      id = R.id.tv_quarter_billing;
      TextView tvQuarterBilling = rootView.findViewById(id);
      if (tvQuarterBilling == null) {
        break missingId;
      }

      id = R.id.tv_quarter_ho_expense_value;
      TextView tvQuarterHoExpenseValue = rootView.findViewById(id);
      if (tvQuarterHoExpenseValue == null) {
        break missingId;
      }

      id = R.id.tv_quarter_payment;
      TextView tvQuarterPayment = rootView.findViewById(id);
      if (tvQuarterPayment == null) {
        break missingId;
      }

      id = R.id.tv_quarter_profit_loss_title;
      TextView tvQuarterProfitLossTitle = rootView.findViewById(id);
      if (tvQuarterProfitLossTitle == null) {
        break missingId;
      }

      id = R.id.tv_quarter_profit_loss_value;
      TextView tvQuarterProfitLossValue = rootView.findViewById(id);
      if (tvQuarterProfitLossValue == null) {
        break missingId;
      }

      id = R.id.tv_quarter_site_expense_value;
      TextView tvQuarterSiteExpenseValue = rootView.findViewById(id);
      if (tvQuarterSiteExpenseValue == null) {
        break missingId;
      }

      id = R.id.tv_quarter_trip_expense_value;
      TextView tvQuarterTripExpenseValue = rootView.findViewById(id);
      if (tvQuarterTripExpenseValue == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded. The cast to ScrollView throws
      // ClassCastException if rootView is of any other type.
      return new SummaryFragmentBinding((ScrollView) rootView, barChart1, barChart2, ivBillingBlue,
          ivMonthProfitLoss, ivQuarterProfitLoss, monthHoExpenseLayout, monthPbar,
          monthSiteExpenseLayout, performancePbar, profitPerformancePbar, quarterHoExpenseLayout,
          quarterPbar, quarterSiteExpenseLayout, spinnerPerformance, spinnerProfitPerformance,
          tvBillingPercentage, tvMonthBilling, tvMonthHoExpenseValue, tvMonthPayment,
          tvMonthProfitLossTitle, tvMonthProfitLossValue, tvMonthSiteExpenseValue,
          tvMonthTripExpenseValue, tvPaymentPercentage, tvProfitLossPercentage, tvQuarterBilling,
          tvQuarterHoExpenseValue, tvQuarterPayment, tvQuarterProfitLossTitle,
          tvQuarterProfitLossValue, tvQuarterSiteExpenseValue, tvQuarterTripExpenseValue);
    }
    // getResourceName turns the integer ID into a full package:type/entry name. If month_pbar were
    // the missing view, the message would end with the app package followed by :id/month_pbar.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: callers either get every field set or no instance at
    // all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
