/*
 * Holds typed references to all 22 ID-bearing views of the card_view_for_main layout, so callers
 * can read and set them without repeated lookups. Both inflate methods end in bind, and callers
 * that already have an inflated root can call bind directly. bind looks up each view by ID in a
 * fixed order. It throws on the first lookup that returns null, naming that view, so it never
 * builds a partial binding. Once built, every field is final and points at the same view for the
 * binding's whole life.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class CardViewForMainBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, reached through getRoot. bind casts the view it receives to
   * LinearLayout, so the layout's outermost element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billingForMain;

  @NonNull
  public final CardView cardForMainActivity;

  @NonNull
  public final TextView fleetExpenses;

  @NonNull
  public final TextView fleetExpensesTotal;

  @NonNull
  public final TextView ho;

  @NonNull
  public final TextView hoExpensesForMain;

  @NonNull
  public final ImageButton imageButtonForNextFromMain;

  @NonNull
  public final ImageView imageViewForMain;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llFleetTotal;

  @NonNull
  public final LinearLayout llProfitLossValues;

  @NonNull
  public final LinearLayout llSiteHo;

  @NonNull
  public final TextView paymentsForMain;

  @NonNull
  public final TextView percentageForMain;

  @NonNull
  public final TextView profitNlossForMain;

  /**
   * The binding only holds this reference, so the list shows no items until the caller gives it an
   * adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView recyclerForMainBranchDashboardDTOList;

  @NonNull
  public final RelativeLayout rlValues;

  @NonNull
  public final TextView site;

  @NonNull
  public final TextView siteExpensesForMain;

  @NonNull
  public final TextView titleForMain;

  @NonNull
  public final TextView totalExpenses;

  @NonNull
  public final TextView totalExpensesTotal;

  /**
   * Private, so bind is the only way to get an instance. Every argument has already passed a null
   * check there, which is what lets the fields carry NonNull.
   */
  private CardViewForMainBinding(@NonNull LinearLayout rootView, @NonNull TextView billingForMain,
      @NonNull CardView cardForMainActivity, @NonNull TextView fleetExpenses,
      @NonNull TextView fleetExpensesTotal, @NonNull TextView ho, @NonNull TextView hoExpensesForMain,
      @NonNull ImageButton imageButtonForNextFromMain, @NonNull ImageView imageViewForMain,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llFleetTotal,
      @NonNull LinearLayout llProfitLossValues, @NonNull LinearLayout llSiteHo,
      @NonNull TextView paymentsForMain, @NonNull TextView percentageForMain,
      @NonNull TextView profitNlossForMain, @NonNull RecyclerView recyclerForMainBranchDashboardDTOList,
      @NonNull RelativeLayout rlValues, @NonNull TextView site, @NonNull TextView siteExpensesForMain,
      @NonNull TextView titleForMain, @NonNull TextView totalExpenses,
      @NonNull TextView totalExpensesTotal) {
    this.rootView = rootView;
    this.billingForMain = billingForMain;
    this.cardForMainActivity = cardForMainActivity;
    this.fleetExpenses = fleetExpenses;
    this.fleetExpensesTotal = fleetExpensesTotal;
    this.ho = ho;
    this.hoExpensesForMain = hoExpensesForMain;
    this.imageButtonForNextFromMain = imageButtonForNextFromMain;
    this.imageViewForMain = imageViewForMain;
    this.linearLayout = linearLayout;
    this.llFleetTotal = llFleetTotal;
    this.llProfitLossValues = llProfitLossValues;
    this.llSiteHo = llSiteHo;
    this.paymentsForMain = paymentsForMain;
    this.percentageForMain = percentageForMain;
    this.profitNlossForMain = profitNlossForMain;
    this.recyclerForMainBranchDashboardDTOList = recyclerForMainBranchDashboardDTOList;
    this.rlValues = rlValues;
    this.site = site;
    this.siteExpensesForMain = siteExpensesForMain;
    this.titleForMain = titleForMain;
    this.totalExpenses = totalExpenses;
    this.totalExpensesTotal = totalExpensesTotal;
  }

  /**
   * Returns the same root on every call, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes are not
   * turned into LayoutParams, so the container it is later added to decides its size.
   */
  @NonNull
  public static CardViewForMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true, parent is
   * dereferenced by addView.
   */
  @NonNull
  public static CardViewForMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. Passing parent still lets the inflater build LayoutParams of the
    // parent's type. Attaching by hand below keeps root as the inflated view, whereas inflate with
    // attach set would return the parent instead.
    View root = inflater.inflate(R.layout.card_view_for_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws even though root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all 22 IDs below, since findViewById searches the view
   * and its descendants. The view itself must still be a LinearLayout.
   */
  @NonNull
  public static CardViewForMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block is the single failure path. id still holds the ID of the lookup
    // that failed, and the code after the block turns it into the error.
    missingId: {
      id = R.id.billingForMain;
      TextView billingForMain = rootView.findViewById(id);
      if (billingForMain == null) {
        break missingId;
      }

      // Example: billingForMain is found but this lookup returns null. id is then
      // R.id.card_for_main_activity at the break, so the message ends in id/card_for_main_activity
      // and no later lookup runs.
      id = R.id.card_for_main_activity;
      CardView cardForMainActivity = rootView.findViewById(id);
      if (cardForMainActivity == null) {
        break missingId;
      }

      id = R.id.fleetExpenses;
      TextView fleetExpenses = rootView.findViewById(id);
      if (fleetExpenses == null) {
        break missingId;
      }

      id = R.id.fleetExpensesTotal;
      TextView fleetExpensesTotal = rootView.findViewById(id);
      if (fleetExpensesTotal == null) {
        break missingId;
      }

      id = R.id.ho;
      TextView ho = rootView.findViewById(id);
      if (ho == null) {
        break missingId;
      }

      id = R.id.hoExpensesForMain;
      TextView hoExpensesForMain = rootView.findViewById(id);
      if (hoExpensesForMain == null) {
        break missingId;
      }

      id = R.id.imageButtonForNextFromMain;
      ImageButton imageButtonForNextFromMain = rootView.findViewById(id);
      if (imageButtonForNextFromMain == null) {
        break missingId;
      }

      id = R.id.imageViewForMain;
      ImageView imageViewForMain = rootView.findViewById(id);
      if (imageViewForMain == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llFleetTotal;
      LinearLayout llFleetTotal = rootView.findViewById(id);
      if (llFleetTotal == null) {
        break missingId;
      }

      id = R.id.llProfitLossValues;
      LinearLayout llProfitLossValues = rootView.findViewById(id);
      if (llProfitLossValues == null) {
        break missingId;
      }

      id = R.id.llSiteHo;
      LinearLayout llSiteHo = rootView.findViewById(id);
      if (llSiteHo == null) {
        break missingId;
      }

      id = R.id.paymentsForMain;
      TextView paymentsForMain = rootView.findViewById(id);
      if (paymentsForMain == null) {
        break missingId;
      }

      id = R.id.percentageForMain;
      TextView percentageForMain = rootView.findViewById(id);
      if (percentageForMain == null) {
        break missingId;
      }

      id = R.id.profitNlossForMain;
      TextView profitNlossForMain = rootView.findViewById(id);
      if (profitNlossForMain == null) {
        break missingId;
      }

      id = R.id.recyclerForMainBranchDashboardDTOList;
      RecyclerView recyclerForMainBranchDashboardDTOList = rootView.findViewById(id);
      if (recyclerForMainBranchDashboardDTOList == null) {
        break missingId;
      }

      id = R.id.rlValues;
      RelativeLayout rlValues = rootView.findViewById(id);
      if (rlValues == null) {
        break missingId;
      }

      id = R.id.site;
      TextView site = rootView.findViewById(id);
      if (site == null) {
        break missingId;
      }

      id = R.id.siteExpensesForMain;
      TextView siteExpensesForMain = rootView.findViewById(id);
      if (siteExpensesForMain == null) {
        break missingId;
      }

      id = R.id.titleForMain;
      TextView titleForMain = rootView.findViewById(id);
      if (titleForMain == null) {
        break missingId;
      }

      id = R.id.totalExpenses;
      TextView totalExpenses = rootView.findViewById(id);
      if (totalExpenses == null) {
        break missingId;
      }

      id = R.id.totalExpensesTotal;
      TextView totalExpensesTotal = rootView.findViewById(id);
      if (totalExpensesTotal == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. If the root is some other view type, this cast
      // throws ClassCastException, which the null checks never catch.
      return new CardViewForMainBinding((LinearLayout) rootView, billingForMain,
          cardForMainActivity, fleetExpenses, fleetExpensesTotal, ho, hoExpensesForMain,
          imageButtonForNextFromMain, imageViewForMain, linearLayout, llFleetTotal,
          llProfitLossValues, llSiteHo, paymentsForMain, percentageForMain, profitNlossForMain,
          recyclerForMainBranchDashboardDTOList, rlValues, site, siteExpensesForMain,
          titleForMain, totalExpenses, totalExpensesTotal);
    }
    // getResourceName gives the full package:type/entry name. If the ID has no name it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout lacks a required view, not that an argument was
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
