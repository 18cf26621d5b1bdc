/*
 * Wraps the expense card layout, whose root is a CardView, and keeps direct references to its nine
 * child views so callers read fields instead of calling findViewById again. Callers use either an
 * inflate overload, which inflates card_expenses_activity and passes the root to bind, or bind
 * itself on a view they already hold. bind looks up each child by id in a fixed order and builds
 * the instance only when all nine are found; otherwise it throws, naming the first id it could not
 * find. Once built, every field is final and non-null, and the object keeps no other state.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class CardExpensesActivityBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivImageExpenseCard;
    @NonNull
    public final LinearLayout llCardExpense;
    @NonNull
    public final TextView tvCostExpensesCard;
    @NonNull
    public final TextView tvDateExpensesCard;
    @NonNull
    public final TextView tvExpenseCategory;
    @NonNull
    public final TextView tvExpenseTypeCard;
    @NonNull
    public final TextView tvNameExpensesCard;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvVehicleNoExpensesCard;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null.
     */
    private CardExpensesActivityBinding(@NonNull CardView rootView, @NonNull ImageView ivImageExpenseCard,
                                        @NonNull LinearLayout llCardExpense, @NonNull TextView tvCostExpensesCard,
                                        @NonNull TextView tvDateExpensesCard, @NonNull TextView tvExpenseCategory,
                                        @NonNull TextView tvExpenseTypeCard, @NonNull TextView tvNameExpensesCard,
                                        @NonNull TextView tvStatus, @NonNull TextView tvVehicleNoExpensesCard) {
        this.rootView = rootView;
        this.ivImageExpenseCard = ivImageExpenseCard;
        this.llCardExpense = llCardExpense;
        this.tvCostExpensesCard = tvCostExpensesCard;
        this.tvDateExpensesCard = tvDateExpensesCard;
        this.tvExpenseCategory = tvExpenseCategory;
        this.tvExpenseTypeCard = tvExpenseTypeCard;
        this.tvNameExpensesCard = tvNameExpensesCard;
        this.tvStatus = tvStatus;
        this.tvVehicleNoExpensesCard = tvVehicleNoExpensesCard;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardExpensesActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no parent to build LayoutParams from, so the root's
        // layout width and height attributes are not applied until some later parent supplies
        // them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardExpensesActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout root rather than the
        // parent, which bind needs; the parent, when given, only supplies LayoutParams, and
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.card_expenses_activity, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because it is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardExpensesActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each step stores its id before searching, so after a break, id holds the view that was
        // not found; for example, if the image is found but llCardExpense is not, the block exits
        // with id equal to R.id.llCardExpense and the later lookups never run.
        missingId: {
            id = R.id.iv_image_expense_card;
            ImageView ivImageExpenseCard = rootView.findViewById(id);
            if (ivImageExpenseCard == null) {
                break missingId;
            }

            id = R.id.llCardExpense;
            LinearLayout llCardExpense = rootView.findViewById(id);
            if (llCardExpense == null) {
                break missingId;
            }

            id = R.id.tv_cost_expenses_card;
            TextView tvCostExpensesCard = rootView.findViewById(id);
            if (tvCostExpensesCard == null) {
                break missingId;
            }

            id = R.id.tv_date_expenses_card;
            TextView tvDateExpensesCard = rootView.findViewById(id);
            if (tvDateExpensesCard == null) {
                break missingId;
            }

            id = R.id.tv_expense_category;
            TextView tvExpenseCategory = rootView.findViewById(id);
            if (tvExpenseCategory == null) {
                break missingId;
            }

            id = R.id.tv_expense_type_card;
            TextView tvExpenseTypeCard = rootView.findViewById(id);
            if (tvExpenseTypeCard == null) {
                break missingId;
            }

            id = R.id.tv_name_expenses_card;
            TextView tvNameExpensesCard = rootView.findViewById(id);
            if (tvNameExpensesCard == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_vehicle_no_expenses_card;
            TextView tvVehicleNoExpensesCard = rootView.findViewById(id);
            if (tvVehicleNoExpensesCard == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a CardView, such as a child
            // view passed instead of the layout root.
            return new CardExpensesActivityBinding((CardView) rootView, ivImageExpenseCard, llCardExpense,
                    tvCostExpensesCard, tvDateExpensesCard, tvExpenseCategory, tvExpenseTypeCard,
                    tvNameExpensesCard, tvStatus, tvVehicleNoExpensesCard);
        }
        // Reached only through a break; getResourceName turns the numeric id into its readable
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
