/*
 * Gives typed access to the activity_transaction layout. It holds 25 final references: text views,
 * plain dividers, layouts, a card, a checkbox, an image, a RecyclerView and a nested
 * ToolbarBinding. It declares no bindable variables, so callers fill these views directly through
 * the public fields. Each static inflate or bind overload resolves to
 * R.layout.activity_transaction through ViewDataBinding's inflateInternal or bind. When no
 * component is passed, DataBindingUtil's default component is used.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.galvatro.odreporting.R;

public abstract class ActivityTransactionBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardIncome;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View cardLine1;

  @NonNull
  public final View cardLine2;

  @NonNull
  public final TextView cardLoss;

  @NonNull
  public final TextView cardPercent;

  /**
   * A MaterialCardView, which gives access to card-specific styling beyond a plain layout.
   */
  @NonNull
  public final MaterialCardView cardTransaction;

  /**
   * A CheckBox, so callers can read and set its checked state directly.
   */
  @NonNull
  public final CheckBox cbConsolidated;

  @NonNull
  public final TextView expenseFooter;

  @NonNull
  public final TextView expensesText;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final TextView incomeFooter;

  @NonNull
  public final TextView incomeText;

  @NonNull
  public final TextView particularText;

  @NonNull
  public final ImageView profitNLossImage;

  @NonNull
  public final TextView profitNLossText;

  @NonNull
  public final TextView profitNLossValue;

  /**
   * Holds no adapter from this class, so the caller must attach one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relative1;

  @NonNull
  public final RelativeLayout relativeYellow;

  @NonNull
  public final RelativeLayout rlParticulars;

  @NonNull
  public final TextView toDate;

  @NonNull
  public final TextView toText;

  /**
   * A ToolbarBinding rather than a view, so the toolbar's own views are reached through this
   * nested binding.
   */
  @NonNull
  public final ToolbarBinding toolbarTransaction;

  @NonNull
  public final TextView tvCardText;

  /**
   * The subclass supplies every view after looking it up in the inflated tree. The field order
   * here must match the argument order.
   */
  protected ActivityTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardIncome, View cardLine1, View cardLine2, TextView cardLoss, TextView cardPercent,
      MaterialCardView cardTransaction, CheckBox cbConsolidated, TextView expenseFooter,
      TextView expensesText, TextView fromDate, TextView fromText, TextView incomeFooter,
      TextView incomeText, TextView particularText, ImageView profitNLossImage,
      TextView profitNLossText, TextView profitNLossValue, RecyclerView recyclerView,
      RelativeLayout relative1, RelativeLayout relativeYellow, RelativeLayout rlParticulars,
      TextView toDate, TextView toText, ToolbarBinding toolbarTransaction, TextView tvCardText) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardIncome = cardIncome;
    this.cardLine1 = cardLine1;
    this.cardLine2 = cardLine2;
    this.cardLoss = cardLoss;
    this.cardPercent = cardPercent;
    this.cardTransaction = cardTransaction;
    this.cbConsolidated = cbConsolidated;
    this.expenseFooter = expenseFooter;
    this.expensesText = expensesText;
    this.fromDate = fromDate;
    this.fromText = fromText;
    this.incomeFooter = incomeFooter;
    this.incomeText = incomeText;
    this.particularText = particularText;
    this.profitNLossImage = profitNLossImage;
    this.profitNLossText = profitNLossText;
    this.profitNLossValue = profitNLossValue;
    this.recyclerView = recyclerView;
    this.relative1 = relative1;
    this.relativeYellow = relativeYellow;
    this.rlParticulars = rlParticulars;
    this.toDate = toDate;
    this.toText = toText;
    this.toolbarTransaction = toolbarTransaction;
    this.tvCardText = tvCardText;
  }

  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the new view is not added to
    // it.
    return ViewDataBinding.<ActivityTransactionBinding>inflateInternal(inflater, R.layout.activity_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root view detached and without parent layout params.
    return ViewDataBinding.<ActivityTransactionBinding>inflateInternal(inflater, R.layout.activity_transaction, null, false, component);
  }

  public static ActivityTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_transaction layout. A binding already
    // stored on it is returned.
    return (ActivityTransactionBinding)bind(component, view, R.layout.activity_transaction);
  }
}
