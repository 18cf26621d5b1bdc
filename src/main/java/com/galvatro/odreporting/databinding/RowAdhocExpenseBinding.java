/*
 * Gives typed access to the two text views of the row_adhoc_expense layout, whose root must be a
 * LinearLayout. Both inflate overloads pass the inflated root to bind, which finds each view by id
 * and builds the instance, or throws a NullPointerException naming the first id it cannot find.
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

public final class RowAdhocExpenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvExpenseType;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private RowAdhocExpenseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvExpenseType) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvExpenseType = tvExpenseType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAdhocExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAdhocExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row itself for bind; parent still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.row_adhoc_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAdhocExpenseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_expense_type;
      TextView tvExpenseType = rootView.findViewById(id);
      if (tvExpenseType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new RowAdhocExpenseBinding((LinearLayout) rootView, tvAmount, tvExpenseType);
    }
    // id still holds the lookup that failed, since it is set before each findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
