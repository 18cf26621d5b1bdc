/*
 * Exposes the twelve required views of the activtiy_pnl_overview layout as final fields on one
 * object: five buttons, a check box, four text views, a RecyclerView and a NestedScrollView.
 * Callers inflate, or bind an existing tree, and then read the fields. Bind checks all twelve IDs
 * in the declared order before the private constructor runs, so a partly filled binding cannot be
 * built. The first ID that cannot be found stops the rest and is reported by resource name in a
 * NullPointerException.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivtiyPnlOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonGoPnl;

  @NonNull
  public final Button buttonMonthlyPnl;

  @NonNull
  public final Button buttonTodayPnl;

  @NonNull
  public final Button buttonWeeklyPnl;

  @NonNull
  public final Button buttonYesterdayPnl;

  @NonNull
  public final CheckBox checkBoxDistributeHoExp;

  @NonNull
  public final TextView hoExpense;

  @NonNull
  public final RecyclerView recyclerMain;

  @NonNull
  public final NestedScrollView scrollViewPnl;

  @NonNull
  public final TextView showHoExpense;

  @NonNull
  public final TextView tvFromDatePnl;

  @NonNull
  public final TextView tvToDatePnl;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivtiyPnlOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonGoPnl, @NonNull Button buttonMonthlyPnl, @NonNull Button buttonTodayPnl,
      @NonNull Button buttonWeeklyPnl, @NonNull Button buttonYesterdayPnl,
      @NonNull CheckBox checkBoxDistributeHoExp, @NonNull TextView hoExpense,
      @NonNull RecyclerView recyclerMain, @NonNull NestedScrollView scrollViewPnl,
      @NonNull TextView showHoExpense, @NonNull TextView tvFromDatePnl,
      @NonNull TextView tvToDatePnl) {
    this.rootView = rootView;
    this.buttonGoPnl = buttonGoPnl;
    this.buttonMonthlyPnl = buttonMonthlyPnl;
    this.buttonTodayPnl = buttonTodayPnl;
    this.buttonWeeklyPnl = buttonWeeklyPnl;
    this.buttonYesterdayPnl = buttonYesterdayPnl;
    this.checkBoxDistributeHoExp = checkBoxDistributeHoExp;
    this.hoExpense = hoExpense;
    this.recyclerMain = recyclerMain;
    this.scrollViewPnl = scrollViewPnl;
    this.showHoExpense = showHoExpense;
    this.tvFromDatePnl = tvFromDatePnl;
    this.tvToDatePnl = tvToDatePnl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtiyPnlOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtiyPnlOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is what bind receives; passing true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.activtiy_pnl_overview, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation completes, and it throws if attachToParent is true
      // while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtiyPnlOverviewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. If both button_go_pnl and tv_to_date_pnl are missing, only
      // button_go_pnl is named, because the first break ends the block.
      Button buttonGoPnl = rootView.findViewById(R.id.button_go_pnl);
      if (buttonGoPnl == null) {
        id = R.id.button_go_pnl;
        break missingId;
      }

      Button buttonMonthlyPnl = rootView.findViewById(R.id.button_monthly_pnl);
      if (buttonMonthlyPnl == null) {
        id = R.id.button_monthly_pnl;
        break missingId;
      }

      Button buttonTodayPnl = rootView.findViewById(R.id.button_today_pnl);
      if (buttonTodayPnl == null) {
        id = R.id.button_today_pnl;
        break missingId;
      }

      Button buttonWeeklyPnl = rootView.findViewById(R.id.button_weekly_pnl);
      if (buttonWeeklyPnl == null) {
        id = R.id.button_weekly_pnl;
        break missingId;
      }

      Button buttonYesterdayPnl = rootView.findViewById(R.id.button_yesterday_pnl);
      if (buttonYesterdayPnl == null) {
        id = R.id.button_yesterday_pnl;
        break missingId;
      }

      // This ID mixes case and must match the layout exactly, since resource IDs are
      // case-sensitive.
      CheckBox checkBoxDistributeHoExp = rootView.findViewById(R.id.checkBox_distribute_ho_exp);
      if (checkBoxDistributeHoExp == null) {
        id = R.id.checkBox_distribute_ho_exp;
        break missingId;
      }

      TextView hoExpense = rootView.findViewById(R.id.ho_expense);
      if (hoExpense == null) {
        id = R.id.ho_expense;
        break missingId;
      }

      // Each assignment from the generic findViewById casts to the declared type. A view of
      // another class under recycler_main would therefore fail here with ClassCastException rather
      // than as a missing view.
      RecyclerView recyclerMain = rootView.findViewById(R.id.recycler_main);
      if (recyclerMain == null) {
        id = R.id.recycler_main;
        break missingId;
      }

      NestedScrollView scrollViewPnl = rootView.findViewById(R.id.scroll_view_pnl);
      if (scrollViewPnl == null) {
        id = R.id.scroll_view_pnl;
        break missingId;
      }

      TextView showHoExpense = rootView.findViewById(R.id.show_ho_expense);
      if (showHoExpense == null) {
        id = R.id.show_ho_expense;
        break missingId;
      }

      TextView tvFromDatePnl = rootView.findViewById(R.id.tv_from_date_pnl);
      if (tvFromDatePnl == null) {
        id = R.id.tv_from_date_pnl;
        break missingId;
      }

      TextView tvToDatePnl = rootView.findViewById(R.id.tv_to_date_pnl);
      if (tvToDatePnl == null) {
        id = R.id.tv_to_date_pnl;
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast needs the layout's top
      // element to be a LinearLayout.
      return new ActivtiyPnlOverviewBinding((LinearLayout) rootView, buttonGoPnl, buttonMonthlyPnl,
          buttonTodayPnl, buttonWeeklyPnl, buttonYesterdayPnl, checkBoxDistributeHoExp, hoExpense,
          recyclerMain, scrollViewPnl, showHoExpense, tvFromDatePnl, tvToDatePnl);
    }
    // id is always set before each break, which is what Java's definite-assignment rule needs
    // before this read; it holds the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
