/*
 * Binds the activity_customers layout: inflate builds the RelativeLayout tree, and bind finds a
 * RecyclerView, an included search toolbar and a SwipeRefreshLayout, then returns one object whose
 * final fields hold them. The included toolbar is kept as its own ToolbarSearchGradientBinding, so
 * its inner views are reached through searchbar rather than as fields of this class.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityCustomersBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView leadsRecyclerView;

    @NonNull
    public final ToolbarSearchGradientBinding searchbar;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private ActivityCustomersBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView leadsRecyclerView, @NonNull ToolbarSearchGradientBinding searchbar,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.leadsRecyclerView = leadsRecyclerView;
        this.searchbar = searchbar;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent to get layout params, but the inflater never
        // attaches it; only addView does, and that needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_customers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomersBinding bind(@NonNull View rootView) {
        // The id of the first missing view is kept for the error message.
        int id;
        // Lookups run in field order and stop at the first missing view, so when several are
        // absent only the earliest is reported, with leads_recycler_view checked first.
        missingId: {
            id = R.id.leads_recycler_view;
            RecyclerView leadsRecyclerView = (RecyclerView) rootView.findViewById(id);
            if (leadsRecyclerView == null) {
                break missingId;
            }

            id = R.id.searchbar;
            View searchbar = rootView.findViewById(id);
            if (searchbar == null) {
                break missingId;
            }
            // The search bar's own views are resolved by this nested bind call, before
            // swipe_refresh_layout is checked; the lookup above only confirms that the include's
            // root exists.
            ToolbarSearchGradientBinding binding_searchbar = ToolbarSearchGradientBinding.bind(searchbar);

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            return new ActivityCustomersBinding((RelativeLayout) rootView, leadsRecyclerView,
                    binding_searchbar, swipeRefreshLayout);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
