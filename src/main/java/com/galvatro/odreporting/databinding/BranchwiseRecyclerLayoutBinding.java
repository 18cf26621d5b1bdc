/*
 * Holds typed references to the seventeen required views of R.layout.branchwise_recycler_layout, a
 * tree rooted at a LinearLayout. inflate produces the tree and forwards it to bind, and bind can
 * also be called directly on an existing tree of that layout. bind resolves each view by id in
 * field order and returns a new instance only after all are found; otherwise it throws a
 * NullPointerException carrying the first missing id's name. Several ids use underscores, such as
 * delivered_layout, p_L and totalInTransit_layout, while the fields use camel case, so a field
 * name is not always the id to search for.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

/**
 * Final, with a private constructor, so instances come only from bind and the set of fields is
 * fixed by it.
 */
public final class BranchwiseRecyclerLayoutBinding implements ViewBinding {
    /**
     * The LinearLayout passed to bind and returned by getRoot. Unlike every public field, it is
     * not looked up by id.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A ConstraintLayout cannot be the LinearLayout root, so this is always a descendant found by
     * R.id.abc.
     */
    @NonNull
    public final ConstraintLayout abc;
    @NonNull
    public final TextView aproxProffitAndLoss;
    @NonNull
    public final TextView billing;
    @NonNull
    public final TextView branchname;
    @NonNull
    public final LinearLayout deliveredLayout;
    @NonNull
    public final TextView hoexpenses;
    @NonNull
    public final ImageView ivMonthProfitLoss;
    @NonNull
    public final ImageView ivPickupGenerated;
    @NonNull
    public final LinearLayout layoutPickupGenerated;
    @NonNull
    public final LinearLayout layoutProfitloss;
    @NonNull
    public final LinearLayout monthHoExpenseLayout;
    @NonNull
    public final LinearLayout monthSiteExpenseLayout;
    @NonNull
    public final TextView pL;
    @NonNull
    public final TextView payment;
    @NonNull
    public final TextView siteexpense;
    @NonNull
    public final LinearLayout totalInTransitLayout;
    @NonNull
    public final TextView tripexpense;

    /**
     * Assigns references only; bind ensures every argument is non-null before calling.
     */
    private BranchwiseRecyclerLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout abc, @NonNull TextView aproxProffitAndLoss,
            @NonNull TextView billing, @NonNull TextView branchname,
            @NonNull LinearLayout deliveredLayout, @NonNull TextView hoexpenses,
            @NonNull ImageView ivMonthProfitLoss, @NonNull ImageView ivPickupGenerated,
            @NonNull LinearLayout layoutPickupGenerated, @NonNull LinearLayout layoutProfitloss,
            @NonNull LinearLayout monthHoExpenseLayout,
            @NonNull LinearLayout monthSiteExpenseLayout, @NonNull TextView pL,
            @NonNull TextView payment, @NonNull TextView siteexpense,
            @NonNull LinearLayout totalInTransitLayout, @NonNull TextView tripexpense) {
        this.rootView = rootView;
        this.abc = abc;
        this.aproxProffitAndLoss = aproxProffitAndLoss;
        this.billing = billing;
        this.branchname = branchname;
        this.deliveredLayout = deliveredLayout;
        this.hoexpenses = hoexpenses;
        this.ivMonthProfitLoss = ivMonthProfitLoss;
        this.ivPickupGenerated = ivPickupGenerated;
        this.layoutPickupGenerated = layoutPickupGenerated;
        this.layoutProfitloss = layoutProfitloss;
        this.monthHoExpenseLayout = monthHoExpenseLayout;
        this.monthSiteExpenseLayout = monthSiteExpenseLayout;
        this.pL = pL;
        this.payment = payment;
        this.siteexpense = siteexpense;
        this.totalInTransitLayout = totalInTransitLayout;
        this.tripexpense = tripexpense;
    }

    /**
     * Returns the root typed as LinearLayout rather than View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root is unattached and its layout_ attributes get no parent-derived
     * params. Callers that need those honoured should pass a parent to the other overload with
     * attachToParent false.
     */
    @NonNull
    public static BranchwiseRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BranchwiseRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the returned view as this layout's root. The parent only
        // supplies layout params unless the next step adds the view.
        View root = inflater.inflate(R.layout.branchwise_recycler_layout, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BranchwiseRecyclerLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        // The seventeen guarded lookups share this one exit. Any null breaks straight to the
        // throw, and the lookups after it are not attempted.
        missingId: {
            id = R.id.abc;
            ConstraintLayout abc = rootView.findViewById(id);
            if (abc == null) {
                break missingId;
            }

            id = R.id.aproxProffitAndLoss;
            TextView aproxProffitAndLoss = rootView.findViewById(id);
            if (aproxProffitAndLoss == null) {
                break missingId;
            }

            id = R.id.billing;
            TextView billing = rootView.findViewById(id);
            if (billing == null) {
                break missingId;
            }

            id = R.id.branchname;
            TextView branchname = rootView.findViewById(id);
            if (branchname == null) {
                break missingId;
            }

            // The id comes from the layout, not the field name: delivered_layout fills
            // deliveredLayout.
            id = R.id.delivered_layout;
            LinearLayout deliveredLayout = rootView.findViewById(id);
            if (deliveredLayout == null) {
                break missingId;
            }

            id = R.id.hoexpenses;
            TextView hoexpenses = rootView.findViewById(id);
            if (hoexpenses == null) {
                break missingId;
            }

            id = R.id.iv_month_profit_loss;
            ImageView ivMonthProfitLoss = rootView.findViewById(id);
            if (ivMonthProfitLoss == null) {
                break missingId;
            }

            id = R.id.iv_pickupGenerated;
            ImageView ivPickupGenerated = rootView.findViewById(id);
            if (ivPickupGenerated == null) {
                break missingId;
            }

            id = R.id.layout_pickupGenerated;
            LinearLayout layoutPickupGenerated = rootView.findViewById(id);
            if (layoutPickupGenerated == null) {
                break missingId;
            }

            id = R.id.layout_profitloss;
            LinearLayout layoutProfitloss = rootView.findViewById(id);
            if (layoutProfitloss == null) {
                break missingId;
            }

            id = R.id.month_ho_expense_layout;
            LinearLayout monthHoExpenseLayout = rootView.findViewById(id);
            if (monthHoExpenseLayout == null) {
                break missingId;
            }

            id = R.id.month_site_expense_layout;
            LinearLayout monthSiteExpenseLayout = rootView.findViewById(id);
            if (monthSiteExpenseLayout == null) {
                break missingId;
            }

            // Error names follow the id, so a missing p_L is reported with a name ending in
            // id/p_L, not pL.
            id = R.id.p_L;
            TextView pL = rootView.findViewById(id);
            if (pL == null) {
                break missingId;
            }

            id = R.id.payment;
            TextView payment = rootView.findViewById(id);
            if (payment == null) {
                break missingId;
            }

            id = R.id.siteexpense;
            TextView siteexpense = rootView.findViewById(id);
            if (siteexpense == null) {
                break missingId;
            }

            id = R.id.totalInTransit_layout;
            LinearLayout totalInTransitLayout = rootView.findViewById(id);
            if (totalInTransitLayout == null) {
                break missingId;
            }

            id = R.id.tripexpense;
            TextView tripexpense = rootView.findViewById(id);
            if (tripexpense == null) {
                break missingId;
            }

            // The root cast happens only now, after all lookups pass. A non-LinearLayout root that
            // also lacks a child therefore reports the missing child instead of a
            // ClassCastException.
            return new BranchwiseRecyclerLayoutBinding((LinearLayout) rootView, abc,
                    aproxProffitAndLoss, billing, branchname, deliveredLayout, hoexpenses,
                    ivMonthProfitLoss, ivPickupGenerated, layoutPickupGenerated, layoutProfitloss,
                    monthHoExpenseLayout, monthSiteExpenseLayout, pL, payment, siteexpense,
                    totalInTransitLayout, tripexpense);
        }
        // Runs only after a break, so id names the first absent view in field order. For example,
        // iv_pickupGenerated is reported when it and tripexpense are both missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
