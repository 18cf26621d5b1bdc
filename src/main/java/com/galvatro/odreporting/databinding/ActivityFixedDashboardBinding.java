/*
 * Binds the views of the activity_fixed_dashboard layout to typed, final fields, so callers can
 * reach them without repeated lookups. Callers get an instance through inflate, which inflates the
 * layout and passes its root to bind, or they call bind directly on a root view they already hold.
 * bind looks up each required view by resource ID in a fixed order. It builds the object through
 * the private constructor only when every lookup succeeds. Otherwise it throws a
 * NullPointerException that names the first ID that came back null. A built instance holds no
 * other state, and getRoot returns the ConstraintLayout that the views were found under.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

/**
 * Implements ViewBinding so that generic code can call getRoot on it. Because the constructor is
 * private, the only way to get an instance is through bind, either directly or through inflate.
 */
public final class ActivityFixedDashboardBinding implements ViewBinding {
  /**
   * The view that was passed to bind. It is kept as a ConstraintLayout because bind casts its
   * argument to that type, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView Yesterday;

  @NonNull
  public final Button Yesterdaybutton;

  /**
   * Looked up by R.id.abc like the other views. Unlike rootView, which is private and reached
   * through getRoot, this ConstraintLayout is exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout abc;

  @NonNull
  public final Button allbutton;

  @NonNull
  public final CardView allcard;

  @NonNull
  public final TextView aproxProffitAndLoss;

  @NonNull
  public final TextView billing;

  /**
   * Found by R.id.button_today_pnl, and typed as a CardView rather than a Button. Code that treats
   * it as a button can only use View or CardView methods on it.
   */
  @NonNull
  public final CardView buttonTodayPnl;

  @NonNull
  public final CardView cardGraph;

  @NonNull
  public final CardView cardMenu;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final LinearLayout deliveredLayout;

  /**
   * Filled from R.id.fixed_button. A snake_case ID turns into a camelCase field, so fixed_button
   * becomes fixedButton, while an ID with no underscore, such as fixedcard, keeps its exact
   * spelling.
   */
  @NonNull
  public final Button fixedButton;

  @NonNull
  public final CardView fixedcard;

  @NonNull
  public final TextView hoexpenses;

  @NonNull
  public final ImageView ivBillingBlue;

  @NonNull
  public final ImageView ivGraph;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMonthProfitLoss;

  @NonNull
  public final ImageView ivPickupDone;

  @NonNull
  public final ImageView ivPickupGenerated;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final Button lastmilebutton;

  @NonNull
  public final CardView lastmilecard;

  @NonNull
  public final LinearLayout layoutClientBill;

  @NonNull
  public final LinearLayout layoutPickupDone;

  @NonNull
  public final LinearLayout layoutPickupGenerated;

  @NonNull
  public final LinearLayout layoutPl;

  @NonNull
  public final LinearLayout layoutVendorBill;

  @NonNull
  public final CardView month;

  @NonNull
  public final LinearLayout monthHoExpenseLayout;

  @NonNull
  public final LinearLayout monthSiteExpenseLayout;

  @NonNull
  public final Button monthbutton;

  @NonNull
  public final TextView payment;

  @NonNull
  public final TextView pickupDone;

  @NonNull
  public final TextView siteexpense;

  @NonNull
  public final TextView textPickupDone;

  @NonNull
  public final Button todaybutton;

  @NonNull
  public final LinearLayout totalInTransitLayout;

  @NonNull
  public final TextView totalUniqueClient;

  @NonNull
  public final LinearLayout totalUniqueClientLayout;

  @NonNull
  public final TextView tripExpensesClient;

  @NonNull
  public final TextView tripExpensesVendor;

  @NonNull
  public final TextView tripexpense;

  @NonNull
  public final TextView tvEndDate;

  /**
   * Filled from R.id.tv_filte_go. The field keeps the ID's spelling, so a search for either name
   * finds the other.
   */
  @NonNull
  public final TextView tvFilteGo;

  @NonNull
  public final TextView tvMonthProfitLossTitle;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Found by R.id.tv_toolbar_title_card and typed as a CardView, while tvToolbarTitle is a
   * separate TextView found by its own ID.
   */
  @NonNull
  public final CardView tvToolbarTitleCard;

  @NonNull
  public final CardView week;

  @NonNull
  public final Button weekbutton;

  /**
   * Stores each argument as it is, with no null checks of its own. It relies on bind having
   * verified every view first, so any other caller would have to ensure the same non-null
   * guarantee.
   */
  private ActivityFixedDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView Yesterday, @NonNull Button Yesterdaybutton,
      @NonNull ConstraintLayout abc, @NonNull Button allbutton, @NonNull CardView allcard,
      @NonNull TextView aproxProffitAndLoss, @NonNull TextView billing,
      @NonNull CardView buttonTodayPnl, @NonNull CardView cardGraph, @NonNull CardView cardMenu,
      @NonNull LinearLayout dateLayout, @NonNull LinearLayout deliveredLayout,
      @NonNull Button fixedButton, @NonNull CardView fixedcard, @NonNull TextView hoexpenses,
      @NonNull ImageView ivBillingBlue, @NonNull ImageView ivGraph, @NonNull ImageView ivMenu,
      @NonNull ImageView ivMonthProfitLoss, @NonNull ImageView ivPickupDone,
      @NonNull ImageView ivPickupGenerated, @NonNull LinearLayout l1, @NonNull Button lastmilebutton,
      @NonNull CardView lastmilecard, @NonNull LinearLayout layoutClientBill,
      @NonNull LinearLayout layoutPickupDone, @NonNull LinearLayout layoutPickupGenerated,
      @NonNull LinearLayout layoutPl, @NonNull LinearLayout layoutVendorBill,
      @NonNull CardView month, @NonNull LinearLayout monthHoExpenseLayout,
      @NonNull LinearLayout monthSiteExpenseLayout, @NonNull Button monthbutton,
      @NonNull TextView payment, @NonNull TextView pickupDone, @NonNull TextView siteexpense,
      @NonNull TextView textPickupDone, @NonNull Button todaybutton,
      @NonNull LinearLayout totalInTransitLayout, @NonNull TextView totalUniqueClient,
      @NonNull LinearLayout totalUniqueClientLayout, @NonNull TextView tripExpensesClient,
      @NonNull TextView tripExpensesVendor, @NonNull TextView tripexpense,
      @NonNull TextView tvEndDate, @NonNull TextView tvFilteGo,
      @NonNull TextView tvMonthProfitLossTitle, @NonNull TextView tvStartDate,
      @NonNull TextView tvToolbarTitle, @NonNull CardView tvToolbarTitleCard,
      @NonNull CardView week, @NonNull Button weekbutton) {
    this.rootView = rootView;
    this.Yesterday = Yesterday;
    this.Yesterdaybutton = Yesterdaybutton;
    this.abc = abc;
    this.allbutton = allbutton;
    this.allcard = allcard;
    this.aproxProffitAndLoss = aproxProffitAndLoss;
    this.billing = billing;
    this.buttonTodayPnl = buttonTodayPnl;
    this.cardGraph = cardGraph;
    this.cardMenu = cardMenu;
    this.dateLayout = dateLayout;
    this.deliveredLayout = deliveredLayout;
    this.fixedButton = fixedButton;
    this.fixedcard = fixedcard;
    this.hoexpenses = hoexpenses;
    this.ivBillingBlue = ivBillingBlue;
    this.ivGraph = ivGraph;
    this.ivMenu = ivMenu;
    this.ivMonthProfitLoss = ivMonthProfitLoss;
    this.ivPickupDone = ivPickupDone;
    this.ivPickupGenerated = ivPickupGenerated;
    this.l1 = l1;
    this.lastmilebutton = lastmilebutton;
    this.lastmilecard = lastmilecard;
    this.layoutClientBill = layoutClientBill;
    this.layoutPickupDone = layoutPickupDone;
    this.layoutPickupGenerated = layoutPickupGenerated;
    this.layoutPl = layoutPl;
    this.layoutVendorBill = layoutVendorBill;
    this.month = month;
    this.monthHoExpenseLayout = monthHoExpenseLayout;
    this.monthSiteExpenseLayout = monthSiteExpenseLayout;
    this.monthbutton = monthbutton;
    this.payment = payment;
    this.pickupDone = pickupDone;
    this.siteexpense = siteexpense;
    this.textPickupDone = textPickupDone;
    this.todaybutton = todaybutton;
    this.totalInTransitLayout = totalInTransitLayout;
    this.totalUniqueClient = totalUniqueClient;
    this.totalUniqueClientLayout = totalUniqueClientLayout;
    this.tripExpensesClient = tripExpensesClient;
    this.tripExpensesVendor = tripExpensesVendor;
    this.tripexpense = tripexpense;
    this.tvEndDate = tvEndDate;
    this.tvFilteGo = tvFilteGo;
    this.tvMonthProfitLossTitle = tvMonthProfitLossTitle;
    this.tvStartDate = tvStartDate;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvToolbarTitleCard = tvToolbarTitleCard;
    this.week = week;
    this.weekbutton = weekbutton;
  }

  /**
   * Returns the same root instance every time. An activity typically passes this view to
   * setContentView after calling inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and attachToParent false, the inflated root gets no layout params from a
   * parent. The caller must add the returned root somewhere itself.
   */
  @NonNull
  public static ActivityFixedDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it, so any lookup failure inside bind surfaces here as a
   * NullPointerException.
   */
  @NonNull
  public static ActivityFixedDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater so that the call returns the layout's own root rather than
    // parent. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_fixed_dashboard, parent, false);
    // Passing attachToParent as true needs a non-null parent, because addView is called on parent
    // directly. The view is added before bind runs, so if bind throws, the view stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in declaration order and stops at the first one it cannot find. If every lookup
   * succeeds, it returns a new binding each time it is called, even for the same rootView.
   */
  @NonNull
  public static ActivityFixedDashboardBinding bind(@NonNull View rootView) {
    // id is set before each lookup. When a break leaves the labeled block, it therefore still
    // holds the ID of the view that failed.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // throw below, using a single break instead of deeply nested ifs.
    missingId: {
      id = R.id.Yesterday;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // ID. If a view has the ID but a different type, the assignment fails with a
      // ClassCastException instead of the missing-view error.
      CardView Yesterday = rootView.findViewById(R.id.Yesterday);
      if (Yesterday == null) {
        break missingId;
      }

      id = R.id.Yesterdaybutton;
      Button Yesterdaybutton = rootView.findViewById(R.id.Yesterdaybutton);
      if (Yesterdaybutton == null) {
        break missingId;
      }

      id = R.id.abc;
      ConstraintLayout abc = rootView.findViewById(R.id.abc);
      if (abc == null) {
        break missingId;
      }

      id = R.id.allbutton;
      Button allbutton = rootView.findViewById(R.id.allbutton);
      if (allbutton == null) {
        break missingId;
      }

      id = R.id.allcard;
      CardView allcard = rootView.findViewById(R.id.allcard);
      if (allcard == null) {
        break missingId;
      }

      id = R.id.aproxProffitAndLoss;
      TextView aproxProffitAndLoss = rootView.findViewById(R.id.aproxProffitAndLoss);
      if (aproxProffitAndLoss == null) {
        break missingId;
      }

      id = R.id.billing;
      TextView billing = rootView.findViewById(R.id.billing);
      if (billing == null) {
        break missingId;
      }

      // The lookup uses the snake_case constant R.id.button_today_pnl while the local is
      // camelCase. The constant, not the variable name, decides which view is found.
      id = R.id.button_today_pnl;
      CardView buttonTodayPnl = rootView.findViewById(R.id.button_today_pnl);
      if (buttonTodayPnl == null) {
        break missingId;
      }

      id = R.id.card_graph;
      CardView cardGraph = rootView.findViewById(R.id.card_graph);
      if (cardGraph == null) {
        break missingId;
      }

      id = R.id.card_menu;
      CardView cardMenu = rootView.findViewById(R.id.card_menu);
      if (cardMenu == null) {
        break missingId;
      }

      id = R.id.date_layout;
      LinearLayout dateLayout = rootView.findViewById(R.id.date_layout);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.delivered_layout;
      LinearLayout deliveredLayout = rootView.findViewById(R.id.delivered_layout);
      if (deliveredLayout == null) {
        break missingId;
      }

      id = R.id.fixed_button;
      Button fixedButton = rootView.findViewById(R.id.fixed_button);
      if (fixedButton == null) {
        break missingId;
      }

      id = R.id.fixedcard;
      CardView fixedcard = rootView.findViewById(R.id.fixedcard);
      if (fixedcard == null) {
        break missingId;
      }

      id = R.id.hoexpenses;
      TextView hoexpenses = rootView.findViewById(R.id.hoexpenses);
      if (hoexpenses == null) {
        break missingId;
      }

      id = R.id.iv_billing_blue;
      ImageView ivBillingBlue = rootView.findViewById(R.id.iv_billing_blue);
      if (ivBillingBlue == null) {
        break missingId;
      }

      id = R.id.iv_graph;
      ImageView ivGraph = rootView.findViewById(R.id.iv_graph);
      if (ivGraph == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(R.id.iv_menu);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_month_profit_loss;
      ImageView ivMonthProfitLoss = rootView.findViewById(R.id.iv_month_profit_loss);
      if (ivMonthProfitLoss == null) {
        break missingId;
      }

      // An ID can mix underscores and camelCase, as iv_pickupDone does. The underscore is dropped
      // and the following letter is capitalised, which gives ivPickupDone.
      id = R.id.iv_pickupDone;
      ImageView ivPickupDone = rootView.findViewById(R.id.iv_pickupDone);
      if (ivPickupDone == null) {
        break missingId;
      }

      id = R.id.iv_pickupGenerated;
      ImageView ivPickupGenerated = rootView.findViewById(R.id.iv_pickupGenerated);
      if (ivPickupGenerated == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = rootView.findViewById(R.id.l1);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.lastmilebutton;
      Button lastmilebutton = rootView.findViewById(R.id.lastmilebutton);
      if (lastmilebutton == null) {
        break missingId;
      }

      id = R.id.lastmilecard;
      CardView lastmilecard = rootView.findViewById(R.id.lastmilecard);
      if (lastmilecard == null) {
        break missingId;
      }

      id = R.id.layout_client_bill;
      LinearLayout layoutClientBill = rootView.findViewById(R.id.layout_client_bill);
      if (layoutClientBill == null) {
        break missingId;
      }

      id = R.id.layout_pickupDone;
      LinearLayout layoutPickupDone = rootView.findViewById(R.id.layout_pickupDone);
      if (layoutPickupDone == null) {
        break missingId;
      }

      id = R.id.layout_pickupGenerated;
      LinearLayout layoutPickupGenerated = rootView.findViewById(R.id.layout_pickupGenerated);
      if (layoutPickupGenerated == null) {
        break missingId;
      }

      id = R.id.layout_pl;
      LinearLayout layoutPl = rootView.findViewById(R.id.layout_pl);
      if (layoutPl == null) {
        break missingId;
      }

      id = R.id.layout_vendor_bill;
      LinearLayout layoutVendorBill = rootView.findViewById(R.id.layout_vendor_bill);
      if (layoutVendorBill == null) {
        break missingId;
      }

      id = R.id.month;
      CardView month = rootView.findViewById(R.id.month);
      if (month == null) {
        break missingId;
      }

      id = R.id.month_ho_expense_layout;
      LinearLayout monthHoExpenseLayout = rootView.findViewById(R.id.month_ho_expense_layout);
      if (monthHoExpenseLayout == null) {
        break missingId;
      }

      id = R.id.month_site_expense_layout;
      LinearLayout monthSiteExpenseLayout = rootView.findViewById(R.id.month_site_expense_layout);
      if (monthSiteExpenseLayout == null) {
        break missingId;
      }

      id = R.id.monthbutton;
      Button monthbutton = rootView.findViewById(R.id.monthbutton);
      if (monthbutton == null) {
        break missingId;
      }

      id = R.id.payment;
      TextView payment = rootView.findViewById(R.id.payment);
      if (payment == null) {
        break missingId;
      }

      id = R.id.pickupDone;
      TextView pickupDone = rootView.findViewById(R.id.pickupDone);
      if (pickupDone == null) {
        break missingId;
      }

      id = R.id.siteexpense;
      TextView siteexpense = rootView.findViewById(R.id.siteexpense);
      if (siteexpense == null) {
        break missingId;
      }

      id = R.id.text_pickup_done;
      TextView textPickupDone = rootView.findViewById(R.id.text_pickup_done);
      if (textPickupDone == null) {
        break missingId;
      }

      id = R.id.todaybutton;
      Button todaybutton = rootView.findViewById(R.id.todaybutton);
      if (todaybutton == null) {
        break missingId;
      }

      // The same renaming applies here: totalInTransit_layout loses its underscore and capitalises
      // the next letter, becoming totalInTransitLayout.
      id = R.id.totalInTransit_layout;
      LinearLayout totalInTransitLayout = rootView.findViewById(R.id.totalInTransit_layout);
      if (totalInTransitLayout == null) {
        break missingId;
      }

      id = R.id.totalUniqueClient;
      TextView totalUniqueClient = rootView.findViewById(R.id.totalUniqueClient);
      if (totalUniqueClient == null) {
        break missingId;
      }

      id = R.id.totalUniqueClient_layout;
      LinearLayout totalUniqueClientLayout = rootView.findViewById(R.id.totalUniqueClient_layout);
      if (totalUniqueClientLayout == null) {
        break missingId;
      }

      id = R.id.tripExpensesClient;
      TextView tripExpensesClient = rootView.findViewById(R.id.tripExpensesClient);
      if (tripExpensesClient == null) {
        break missingId;
      }

      id = R.id.tripExpensesVendor;
      TextView tripExpensesVendor = rootView.findViewById(R.id.tripExpensesVendor);
      if (tripExpensesVendor == null) {
        break missingId;
      }

      id = R.id.tripexpense;
      TextView tripexpense = rootView.findViewById(R.id.tripexpense);
      if (tripexpense == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = rootView.findViewById(R.id.tv_end_date);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_filte_go;
      TextView tvFilteGo = rootView.findViewById(R.id.tv_filte_go);
      if (tvFilteGo == null) {
        break missingId;
      }

      id = R.id.tv_month_profit_loss_title;
      TextView tvMonthProfitLossTitle = rootView.findViewById(R.id.tv_month_profit_loss_title);
      if (tvMonthProfitLossTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = rootView.findViewById(R.id.tv_start_date);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(R.id.tv_toolbar_title);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title_card;
      CardView tvToolbarTitleCard = rootView.findViewById(R.id.tv_toolbar_title_card);
      if (tvToolbarTitleCard == null) {
        break missingId;
      }

      id = R.id.week;
      CardView week = rootView.findViewById(R.id.week);
      if (week == null) {
        break missingId;
      }

      // This is the last gate before construction. Adding a required view means adding another id,
      // lookup and null-check block in this chain, plus a matching field and constructor
      // parameter.
      id = R.id.weekbutton;
      Button weekbutton = rootView.findViewById(R.id.weekbutton);
      if (weekbutton == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast needs rootView to be a
      // ConstraintLayout, and any other root type throws a ClassCastException here after all
      // lookups have passed. The arguments must follow the constructor's parameter order exactly,
      // because many share a type and a swapped pair would still compile.
      return new ActivityFixedDashboardBinding((ConstraintLayout) rootView, Yesterday,
          Yesterdaybutton, abc, allbutton, allcard, aproxProffitAndLoss, billing, buttonTodayPnl,
          cardGraph, cardMenu, dateLayout, deliveredLayout, fixedButton, fixedcard, hoexpenses,
          ivBillingBlue, ivGraph, ivMenu, ivMonthProfitLoss, ivPickupDone, ivPickupGenerated, l1,
          lastmilebutton, lastmilecard, layoutClientBill, layoutPickupDone, layoutPickupGenerated,
          layoutPl, layoutVendorBill, month, monthHoExpenseLayout, monthSiteExpenseLayout,
          monthbutton, payment, pickupDone, siteexpense, textPickupDone, todaybutton,
          totalInTransitLayout, totalUniqueClient, totalUniqueClientLayout, tripExpensesClient,
          tripExpensesVendor, tripexpense, tvEndDate, tvFilteGo, tvMonthProfitLossTitle,
          tvStartDate, tvToolbarTitle, tvToolbarTitleCard, week, weekbutton);
    }
    // Reached only through a break, with id holding the first ID in lookup order that was null.
    // For example, if R.id.week is absent but every earlier ID exists, id equals R.id.week and
    // weekbutton is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the numeric ID into a readable name, for example "Missing required view with ID:
    // com.galvatro.odreporting:id/week". This makes layout mismatches easy to trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
