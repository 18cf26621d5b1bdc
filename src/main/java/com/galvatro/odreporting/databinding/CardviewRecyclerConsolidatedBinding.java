/*
 * Gives final typed access to the three text views of the cardview_recycler_consolidated layout.
 * Instances come only from bind, after all three views are found under a LinearLayout root. The
 * inflate methods inflate detached, add the root to the parent only when asked, then bind.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class CardviewRecyclerConsolidatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expensesValueConsolidated;

  @NonNull
  public final TextView incomeValueConsolidated;

  @NonNull
  public final TextView sitesConsolidated;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private CardviewRecyclerConsolidatedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expensesValueConsolidated, @NonNull TextView incomeValueConsolidated,
      @NonNull TextView sitesConsolidated) {
    this.rootView = rootView;
    this.expensesValueConsolidated = expensesValueConsolidated;
    this.incomeValueConsolidated = incomeValueConsolidated;
    this.sitesConsolidated = sitesConsolidated;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewRecyclerConsolidatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewRecyclerConsolidatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root stays the layout's own view. With attachToParent true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.cardview_recycler_consolidated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewRecyclerConsolidatedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order expenses, income, sites. If both income and sites are missing, only
    // income_value_consolidated is named, because the first break ends the search.
    missingId: {
      id = R.id.expenses_value_consolidated;
      TextView expensesValueConsolidated = rootView.findViewById(id);
      if (expensesValueConsolidated == null) {
        break missingId;
      }

      id = R.id.income_value_consolidated;
      TextView incomeValueConsolidated = rootView.findViewById(id);
      if (incomeValueConsolidated == null) {
        break missingId;
      }

      id = R.id.sites_consolidated;
      TextView sitesConsolidated = rootView.findViewById(id);
      if (sitesConsolidated == null) {
        break missingId;
      }

      // Needs the root itself to be a LinearLayout; any other type throws ClassCastException
      // instead of the missing-view error.
      return new CardviewRecyclerConsolidatedBinding((LinearLayout) rootView,
          expensesValueConsolidated, incomeValueConsolidated, sitesConsolidated);
    }
    // Converts the failing ID into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
