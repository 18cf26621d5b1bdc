/*
 * Gives typed access to the activity_vendors layout: two location autocomplete fields, a filter
 * button, a list, a swipe-refresh container and an included search bar. inflate builds the tree
 * and passes its root to bind, which looks up each view in a fixed order and throws with the name
 * of the first ID it cannot find. The included search bar is wrapped in its own binding, so
 * callers reach its inner views through the searchbar field rather than through this class.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityVendorsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AutoCompleteTextView atvFromLocation;

    @NonNull
    public final AutoCompleteTextView atvToLocation;

    @NonNull
    public final Button buttonGoFilter;

    @NonNull
    public final RecyclerView leadsRecyclerView;

    @NonNull
    public final ToolbarSearchGradientBinding searchbar;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private ActivityVendorsBinding(@NonNull RelativeLayout rootView,
                                   @NonNull AutoCompleteTextView atvFromLocation,
                                   @NonNull AutoCompleteTextView atvToLocation,
                                   @NonNull Button buttonGoFilter,
                                   @NonNull RecyclerView leadsRecyclerView,
                                   @NonNull ToolbarSearchGradientBinding searchbar,
                                   @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.atvFromLocation = atvFromLocation;
        this.atvToLocation = atvToLocation;
        this.buttonGoFilter = buttonGoFilter;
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
    public static ActivityVendorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVendorsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; attaching happens in the explicit
        // addView, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_vendors, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVendorsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves id holding the ID just searched and jumps past the
        // constructor; if atv_to_location is missing, the button, list and later views are never
        // searched.
        missingId: {
            id = R.id.atv_from_location;
            AutoCompleteTextView atvFromLocation = rootView.findViewById(id);
            if (atvFromLocation == null) {
                break missingId;
            }

            id = R.id.atv_to_location;
            AutoCompleteTextView atvToLocation = rootView.findViewById(id);
            if (atvToLocation == null) {
                break missingId;
            }

            id = R.id.button_go_filter;
            Button buttonGoFilter = rootView.findViewById(id);
            if (buttonGoFilter == null) {
                break missingId;
            }

            id = R.id.leads_recycler_view;
            RecyclerView leadsRecyclerView = rootView.findViewById(id);
            if (leadsRecyclerView == null) {
                break missingId;
            }

            id = R.id.searchbar;
            View searchbar = rootView.findViewById(id);
            if (searchbar == null) {
                break missingId;
            }
            // The include is wrapped right after its root is found and before swipe_refresh_layout
            // is looked up, so lookup order decides which missing view gets reported.
            ToolbarSearchGradientBinding binding_searchbar = ToolbarSearchGradientBinding.bind(searchbar);

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // Assumes the layout root is a RelativeLayout; another root type throws
            // ClassCastException here.
            return new ActivityVendorsBinding((RelativeLayout) rootView, atvFromLocation, atvToLocation,
                    buttonGoFilter, leadsRecyclerView, binding_searchbar, swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name of the first view that was not found, not its
        // number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
