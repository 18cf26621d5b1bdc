/*
 * Inflates or wraps the fragment_trip_history layout and holds direct references to its
 * RecyclerView, SwipeRefreshLayout and TextView. Both inflate overloads funnel into bind, which
 * looks up each required child by id under the given root and builds the holder only if all three
 * are found. Otherwise bind throws, naming the first absent id. The root must be a RelativeLayout,
 * since bind casts it.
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

public final class FragmentTripHistoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerTripHistory;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvNoData;

    private FragmentTripHistoryBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView recyclerTripHistory, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.recyclerTripHistory = recyclerTripHistory;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTripHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTripHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that match the
        // parent's type. Attaching is left to the next step, so both attach modes end in the same
        // bind call.
        View root = inflater.inflate(R.layout.fragment_trip_history, parent, false);
        // When attachToParent is true, parent must be non-null for addView to work; the
        // one-argument overload never hits this because it passes null and false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTripHistoryBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.recycler_trip_history;
            RecyclerView recyclerTripHistory = rootView.findViewById(id);
            if (recyclerTripHistory == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = rootView.findViewById(id);
            if (tvNoData == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed. The cast requires the layout's root to
            // be a RelativeLayout; any other root type throws ClassCastException instead of the
            // missing-view message.
            return new FragmentTripHistoryBinding((RelativeLayout) rootView, recyclerTripHistory,
                    swipeRefreshLayout, tvNoData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
