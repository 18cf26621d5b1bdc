/*
 * Binds the six ID-bearing views of the cardview_recycler_open layout into final typed fields
 * under a LinearLayout root. The inflate methods inflate detached, optionally add the root to the
 * parent, then call bind. bind fails fast with the resource name of the first view it cannot find,
 * so a binding is either complete or never created.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class CardviewRecyclerOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with the card_vertline ID satisfies bind. Callers get
   * only View methods on it without a cast.
   */
  @NonNull
  public final View cardVertline;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dateOpen;

  @NonNull
  public final TextView expensesValueOpen;

  @NonNull
  public final TextView incomeValueOpen;

  @NonNull
  public final TextView sitesOpen;

  /**
   * Private, so bind is the only caller and every argument is already non-null.
   */
  private CardviewRecyclerOpenBinding(@NonNull LinearLayout rootView, @NonNull View cardVertline,
      @NonNull CardView cardView, @NonNull TextView dateOpen, @NonNull TextView expensesValueOpen,
      @NonNull TextView incomeValueOpen, @NonNull TextView sitesOpen) {
    this.rootView = rootView;
    this.cardVertline = cardVertline;
    this.cardView = cardView;
    this.dateOpen = dateOpen;
    this.expensesValueOpen = expensesValueOpen;
    this.incomeValueOpen = incomeValueOpen;
    this.sitesOpen = sitesOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewRecyclerOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewRecyclerOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate keeps root as the card's own view. With attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.cardview_recycler_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewRecyclerOpenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id names the failed lookup. Example: if card_vertline and cardView exist but
    // date_open does not, the message names date_open and the last three lookups never run.
    missingId: {
      id = R.id.card_vertline;
      View cardVertline = rootView.findViewById(id);
      if (cardVertline == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.date_open;
      TextView dateOpen = rootView.findViewById(id);
      if (dateOpen == null) {
        break missingId;
      }

      id = R.id.expenses_value_open;
      TextView expensesValueOpen = rootView.findViewById(id);
      if (expensesValueOpen == null) {
        break missingId;
      }

      id = R.id.income_value_open;
      TextView incomeValueOpen = rootView.findViewById(id);
      if (incomeValueOpen == null) {
        break missingId;
      }

      id = R.id.sites_open;
      TextView sitesOpen = rootView.findViewById(id);
      if (sitesOpen == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new CardviewRecyclerOpenBinding((LinearLayout) rootView, cardVertline, cardView,
          dateOpen, expensesValueOpen, incomeValueOpen, sitesOpen);
    }
    // Resolves the failing ID to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
