/*
 * Binds the activity_daily_report layout, which pairs a report RecyclerView and a no-data TextView
 * with an included search toolbar and a SwipeRefreshLayout. inflate builds the RelativeLayout tree
 * and hands it to bind, which checks the four ids in order and either builds the holder or throws,
 * naming the first absent id. The holder keeps references to the found views, so changing a
 * field's state changes what the layout shows.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityDailyReportBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerDailyReport;

    @NonNull
    public final ToolbarSearchGradientBinding searchbar;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvNoData;

    private ActivityDailyReportBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView recyclerDailyReport, @NonNull ToolbarSearchGradientBinding searchbar,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.recyclerDailyReport = recyclerDailyReport;
        this.searchbar = searchbar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDailyReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent; the resulting root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDailyReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; addView below attaches the root instead
        // and needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.activity_daily_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDailyReportBinding bind(@NonNull View rootView) {
        // The id of the first missing view is kept for the error message.
        int id;
        // Because findViewById searches the whole subtree, these ids only need to occur somewhere
        // under the root, not as its direct children, and the first one not found ends the search.
        missingId: {
            id = R.id.recycler_daily_report;
            RecyclerView recyclerDailyReport = (RecyclerView) rootView.findViewById(id);
            if (recyclerDailyReport == null) {
                break missingId;
            }

            id = R.id.searchbar;
            View searchbar = rootView.findViewById(id);
            if (searchbar == null) {
                break missingId;
            }
            // The included toolbar is bound by its own class; only its root is looked up here.
            ToolbarSearchGradientBinding binding_searchbar = ToolbarSearchGradientBinding.bind(searchbar);

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = (TextView) rootView.findViewById(id);
            if (tvNoData == null) {
                break missingId;
            }

            // The cast root must be a RelativeLayout, the same type getRoot returns.
            return new ActivityDailyReportBinding((RelativeLayout) rootView, recyclerDailyReport,
                    binding_searchbar, swipeRefreshLayout, tvNoData);
        }
        // Example: if recycler_daily_report, searchbar and swipe_refresh_layout are found but
        // tv_no_data is not, id still holds R.id.tv_no_data here, and the message ends with its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
