/*
 * Gives typed access to the branches screen: a RecyclerView, a SwipeRefreshLayout and an included
 * search toolbar wrapped in ToolbarSearchGradientBinding. inflate builds the layout without
 * attaching it during inflation, optionally adds it to a parent, and passes the root to bind. bind
 * resolves each child by id in turn and fails with the resource name of the first missing id. The
 * resulting object is immutable, and getRoot returns the LinearLayout root.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityBranchesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView branchRecyler;

    /**
     * Exposed as a nested binding so the search toolbar's own views are reached through it rather
     * than through findViewById on the root.
     */
    @NonNull
    public final ToolbarSearchGradientBinding searchbar;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private ActivityBranchesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView branchRecyler,
            @NonNull ToolbarSearchGradientBinding searchbar,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.branchRecyler = branchRecyler;
        this.searchbar = searchbar;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBranchesBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached view; the caller is responsible for placing getRoot() in a
        // window or parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBranchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is fixed at false so inflate returns the layout root itself; attaching is done by
        // hand afterwards, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_branches, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBranchesBinding bind(@NonNull View rootView) {
        // Each lookup stores its id so a missing view can be reported by name.
        int id;
        // Lookups run branch_recyler, then searchbar, then swipe_refresh_layout; the first null
        // breaks out with id set to that view, so only one missing view is ever reported.
        missingId: {
            id = R.id.branch_recyler;
            RecyclerView branchRecyler = rootView.findViewById(id);
            if (branchRecyler == null) {
                break missingId;
            }

            id = R.id.searchbar;
            View searchbar = rootView.findViewById(id);
            if (searchbar == null) {
                break missingId;
            }
            ToolbarSearchGradientBinding binding_searchbar = ToolbarSearchGradientBinding.bind(searchbar);

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout, otherwise the cast throws
            // ClassCastException.
            return new ActivityBranchesBinding((LinearLayout) rootView, branchRecyler, binding_searchbar,
                    swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
