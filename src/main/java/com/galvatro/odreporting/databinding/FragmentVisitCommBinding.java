/*
 * Inflates or wraps the fragment_visit_comm layout and exposes fourteen children: an
 * AutoCompleteTextView, a TextInputLayout, a MaterialCardView, a Guideline, a RecyclerView, a
 * SwipeRefreshLayout and eight TextViews. Both inflate overloads end in bind, which resolves the
 * views one by one in a fixed order. The holder is constructed only when every lookup succeeds.
 * The first id that cannot be found stops the chain and is reported in a NullPointerException. The
 * root is cast to LinearLayout, and getRoot returns that same instance.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.galvatro.odreporting.R;

public final class FragmentVisitCommBinding implements ViewBinding {
    /**
     * Top-level view of the layout, reachable only through getRoot; bind casts it to LinearLayout,
     * so the layout's root must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AutoCompleteTextView atvUserList;

    @NonNull
    public final TextView fromDate;

    /**
     * A Guideline draws nothing, yet it is still a required lookup, so deleting it from the layout
     * makes bind throw.
     */
    @NonNull
    public final Guideline guid;

    @NonNull
    public final MaterialCardView mcvDistance;

    @NonNull
    public final RecyclerView recyclerVisit;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextInputLayout telUserinfo;

    @NonNull
    public final TextView todate;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvAmountStatic;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvSelectedUser;

    @NonNull
    public final TextView tvdistanceStatic;

    /**
     * Private, so instances come only from bind, which has already confirmed that every child
     * argument is non-null.
     */
    private FragmentVisitCommBinding(@NonNull LinearLayout rootView,
            @NonNull AutoCompleteTextView atvUserList, @NonNull TextView fromDate,
            @NonNull Guideline guid, @NonNull MaterialCardView mcvDistance,
            @NonNull RecyclerView recyclerVisit, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TextInputLayout telUserinfo, @NonNull TextView todate,
            @NonNull TextView tvAmount, @NonNull TextView tvAmountStatic,
            @NonNull TextView tvDistance, @NonNull TextView tvNoData,
            @NonNull TextView tvSelectedUser, @NonNull TextView tvdistanceStatic) {
        this.rootView = rootView;
        this.atvUserList = atvUserList;
        this.fromDate = fromDate;
        this.guid = guid;
        this.mcvDistance = mcvDistance;
        this.recyclerVisit = recyclerVisit;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.telUserinfo = telUserinfo;
        this.todate = todate;
        this.tvAmount = tvAmount;
        this.tvAmountStatic = tvAmountStatic;
        this.tvDistance = tvDistance;
        this.tvNoData = tvNoData;
        this.tvSelectedUser = tvSelectedUser;
        this.tvdistanceStatic = tvdistanceStatic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVisitCommBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Giving the inflater the parent with attach set to false applies the parent's layout params
     * type. The explicit addView below then attaches only when the caller asks.
     */
    @NonNull
    public static FragmentVisitCommBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_visit_comm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already-inflated view whose tree contains all fourteen ids; findViewById also
     * matches the root itself if it carries one of them.
     */
    @NonNull
    public static FragmentVisitCommBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be named in the exception.
        int id;
        // break missingId skips straight to the code after this block. Since the block ends in a
        // return, that code runs only when a lookup failed.
        missingId: {
            id = R.id.atvUserList;
            // findViewById casts to the declared type, so a view of another class under this id
            // throws ClassCastException rather than the missing-view error.
            AutoCompleteTextView atvUserList = rootView.findViewById(id);
            if (atvUserList == null) {
                break missingId;
            }

            id = R.id.fromDate;
            TextView fromDate = rootView.findViewById(id);
            if (fromDate == null) {
                break missingId;
            }

            id = R.id.guid;
            Guideline guid = rootView.findViewById(id);
            if (guid == null) {
                break missingId;
            }

            id = R.id.mcvDistance;
            MaterialCardView mcvDistance = rootView.findViewById(id);
            if (mcvDistance == null) {
                break missingId;
            }

            id = R.id.recycler_visit;
            RecyclerView recyclerVisit = rootView.findViewById(id);
            if (recyclerVisit == null) {
                break missingId;
            }

            // Uses the same id name as the trip-history layout, but the search is scoped to this
            // root, so the two layouts do not interfere.
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.telUserinfo;
            TextInputLayout telUserinfo = rootView.findViewById(id);
            if (telUserinfo == null) {
                break missingId;
            }

            id = R.id.todate;
            TextView todate = rootView.findViewById(id);
            if (todate == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView tvAmount = rootView.findViewById(id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvAmountStatic;
            TextView tvAmountStatic = rootView.findViewById(id);
            if (tvAmountStatic == null) {
                break missingId;
            }

            id = R.id.tvDistance;
            TextView tvDistance = rootView.findViewById(id);
            if (tvDistance == null) {
                break missingId;
            }

            // Like swipe_refresh_layout, tv_no_data is an id name shared with the trip-history
            // layout and is resolved only within this root.
            id = R.id.tv_no_data;
            TextView tvNoData = rootView.findViewById(id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tvSelectedUser;
            TextView tvSelectedUser = rootView.findViewById(id);
            if (tvSelectedUser == null) {
                break missingId;
            }

            // Last lookup. If only tvdistanceStatic were absent, the thirteen earlier views would
            // be found and then discarded before the throw.
            id = R.id.tvdistanceStatic;
            TextView tvdistanceStatic = rootView.findViewById(id);
            if (tvdistanceStatic == null) {
                break missingId;
            }

            return new FragmentVisitCommBinding((LinearLayout) rootView, atvUserList, fromDate,
                    guid, mcvDistance, recyclerVisit, swipeRefreshLayout, telUserinfo, todate,
                    tvAmount, tvAmountStatic, tvDistance, tvNoData, tvSelectedUser, tvdistanceStatic);
        }
        // getResourceName returns the full "package:type/entry" form. For example, a missing
        // tvAmount gives "com.galvatro.odreporting:id/tvAmount".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means every instance callers receive has all fourteen
        // public fields set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
