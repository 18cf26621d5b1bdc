/*
 * Holds typed references to the eighteen child views of the row_emp_wise layout, whose root is a
 * CardView, so a caller can fill a row without repeated lookups. Both inflate overloads inflate
 * the layout and pass its root to bind, which looks up each child by id in a fixed order and
 * builds the holder through the private constructor. If a child is absent, bind stops at the first
 * missing id and throws a NullPointerException naming that resource, so a returned binding has
 * every field non-null.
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

public final class RowEmpWiseBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; typed as CardView because bind casts the view
     * it receives to that type.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView convence;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final ImageView ivDropdown;

    @NonNull
    public final ImageView ivProfitLoss;

    @NonNull
    public final LinearLayout llCollapseExpand;

    @NonNull
    public final TextView otherExpenses;

    @NonNull
    public final TextView salary;

    @NonNull
    public final TextView tvCurrent;

    @NonNull
    public final TextView tvEmpName;

    @NonNull
    public final TextView tvLast;

    /**
     * Each tvLastTotal… field has a tvTotal… counterpart with the same suffix (client billing,
     * vendor billing, operational profit/loss); adding or removing one side means changing the
     * layout, this class and bind together.
     */
    @NonNull
    public final TextView tvLastTotalClientBillingValue;

    @NonNull
    public final TextView tvLastTotalOperationalProfitLossValue;

    @NonNull
    public final TextView tvLastTotalVendorBillingValue;

    @NonNull
    public final TextView tvProfitLoss;

    @NonNull
    public final TextView tvTotalClientBillingValue;

    @NonNull
    public final TextView tvTotalOperationalProfitLossValue;

    @NonNull
    public final TextView tvTotalPayment;

    @NonNull
    public final TextView tvTotalVendorBillingValue;

    /**
     * Only bind calls this, and only after every lookup has returned a view, which is why each
     * parameter can be marked non-null.
     */
    private RowEmpWiseBinding(@NonNull CardView rootView, @NonNull TextView convence,
            @NonNull LinearLayout firstLayout, @NonNull ImageView ivDropdown,
            @NonNull ImageView ivProfitLoss, @NonNull LinearLayout llCollapseExpand,
            @NonNull TextView otherExpenses, @NonNull TextView salary, @NonNull TextView tvCurrent,
            @NonNull TextView tvEmpName, @NonNull TextView tvLast,
            @NonNull TextView tvLastTotalClientBillingValue,
            @NonNull TextView tvLastTotalOperationalProfitLossValue,
            @NonNull TextView tvLastTotalVendorBillingValue, @NonNull TextView tvProfitLoss,
            @NonNull TextView tvTotalClientBillingValue,
            @NonNull TextView tvTotalOperationalProfitLossValue,
            @NonNull TextView tvTotalPayment, @NonNull TextView tvTotalVendorBillingValue) {
        this.rootView = rootView;
        this.convence = convence;
        this.firstLayout = firstLayout;
        this.ivDropdown = ivDropdown;
        this.ivProfitLoss = ivProfitLoss;
        this.llCollapseExpand = llCollapseExpand;
        this.otherExpenses = otherExpenses;
        this.salary = salary;
        this.tvCurrent = tvCurrent;
        this.tvEmpName = tvEmpName;
        this.tvLast = tvLast;
        this.tvLastTotalClientBillingValue = tvLastTotalClientBillingValue;
        this.tvLastTotalOperationalProfitLossValue = tvLastTotalOperationalProfitLossValue;
        this.tvLastTotalVendorBillingValue = tvLastTotalVendorBillingValue;
        this.tvProfitLoss = tvProfitLoss;
        this.tvTotalClientBillingValue = tvTotalClientBillingValue;
        this.tvTotalOperationalProfitLossValue = tvTotalOperationalProfitLossValue;
        this.tvTotalPayment = tvTotalPayment;
        this.tvTotalVendorBillingValue = tvTotalVendorBillingValue;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // Returns the same CardView that was handed to bind, not a copy or a new inflation.
        return rootView;
    }

    @NonNull
    public static RowEmpWiseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the card gets no layout params from a container and is not attached; the
        // caller must add it to a view group itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowEmpWiseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because LayoutInflater otherwise
        // returns the parent instead of the row root, and bind needs the row root; the parent
        // still supplies layout params.
        View root = inflater.inflate(R.layout.row_emp_wise, parent, false);
        if (attachToParent) {
            // Attaching is done by hand here, so attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds the ids below, but the cast before the constructor also
     * requires rootView itself to be a CardView.
     */
    @NonNull
    public static RowEmpWiseBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The id variable is overwritten before each lookup, so when several views are absent
            // only the first is reported; if iv_dropdown and salary are both missing, the block
            // breaks at iv_dropdown and salary is never looked up.
            id = R.id.convence;
            TextView convence = rootView.findViewById(id);
            if (convence == null) {
                break missingId;
            }

            id = R.id.first_layout;
            LinearLayout firstLayout = rootView.findViewById(id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.iv_dropdown;
            ImageView ivDropdown = rootView.findViewById(id);
            if (ivDropdown == null) {
                break missingId;
            }

            id = R.id.iv_profit_loss;
            ImageView ivProfitLoss = rootView.findViewById(id);
            if (ivProfitLoss == null) {
                break missingId;
            }

            id = R.id.ll_collapse_expand;
            LinearLayout llCollapseExpand = rootView.findViewById(id);
            if (llCollapseExpand == null) {
                break missingId;
            }

            id = R.id.otherExpenses;
            TextView otherExpenses = rootView.findViewById(id);
            if (otherExpenses == null) {
                break missingId;
            }

            id = R.id.salary;
            TextView salary = rootView.findViewById(id);
            if (salary == null) {
                break missingId;
            }

            id = R.id.tv_current;
            TextView tvCurrent = rootView.findViewById(id);
            if (tvCurrent == null) {
                break missingId;
            }

            // tv_emp_name is checked after tv_current, so the order of these steps decides which
            // id an error names, not the order of views in the layout.
            id = R.id.tv_emp_name;
            TextView tvEmpName = rootView.findViewById(id);
            if (tvEmpName == null) {
                break missingId;
            }

            id = R.id.tv_last;
            TextView tvLast = rootView.findViewById(id);
            if (tvLast == null) {
                break missingId;
            }

            id = R.id.tv_last_total_client_billing_value;
            TextView tvLastTotalClientBillingValue = rootView.findViewById(id);
            if (tvLastTotalClientBillingValue == null) {
                break missingId;
            }

            id = R.id.tv_last_total_operational_profit_loss_value;
            TextView tvLastTotalOperationalProfitLossValue = rootView.findViewById(id);
            if (tvLastTotalOperationalProfitLossValue == null) {
                break missingId;
            }

            id = R.id.tv_last_total_vendor_billing_value;
            TextView tvLastTotalVendorBillingValue = rootView.findViewById(id);
            if (tvLastTotalVendorBillingValue == null) {
                break missingId;
            }

            id = R.id.tv_profit_loss;
            TextView tvProfitLoss = rootView.findViewById(id);
            if (tvProfitLoss == null) {
                break missingId;
            }

            id = R.id.tv_total_client_billing_value;
            TextView tvTotalClientBillingValue = rootView.findViewById(id);
            if (tvTotalClientBillingValue == null) {
                break missingId;
            }

            id = R.id.tv_total_operational_profit_loss_value;
            TextView tvTotalOperationalProfitLossValue = rootView.findViewById(id);
            if (tvTotalOperationalProfitLossValue == null) {
                break missingId;
            }

            id = R.id.tv_total_payment;
            TextView tvTotalPayment = rootView.findViewById(id);
            if (tvTotalPayment == null) {
                break missingId;
            }

            id = R.id.tv_total_vendor_billing_value;
            TextView tvTotalVendorBillingValue = rootView.findViewById(id);
            if (tvTotalVendorBillingValue == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException
            // if the layout's root is not a CardView.
            return new RowEmpWiseBinding((CardView) rootView, convence, firstLayout, ivDropdown,
                    ivProfitLoss, llCollapseExpand, otherExpenses, salary, tvCurrent, tvEmpName,
                    tvLast, tvLastTotalClientBillingValue, tvLastTotalOperationalProfitLossValue,
                    tvLastTotalVendorBillingValue, tvProfitLoss, tvTotalClientBillingValue,
                    tvTotalOperationalProfitLossValue, tvTotalPayment, tvTotalVendorBillingValue);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the missing view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
