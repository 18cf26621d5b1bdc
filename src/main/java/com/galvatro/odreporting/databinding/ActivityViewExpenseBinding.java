/*
 * Gives typed access to the activity_view_expense layout: two included layouts, a filter tab and a
 * gradient toolbar, plus an image list in a ConstraintLayout root. inflate builds the tree and
 * passes its root to bind, which finds each view in a fixed order, wraps each include in its own
 * binding, and throws with the name of the first missing ID.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityViewExpenseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FilterLayoutBinding filterTab;

    @NonNull
    public final RecyclerView imageRecycler;

    @NonNull
    public final ToolbarGradientBinding toolBar;

    private ActivityViewExpenseBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull FilterLayoutBinding filterTab,
                                       @NonNull RecyclerView imageRecycler,
                                       @NonNull ToolbarGradientBinding toolBar) {
        this.rootView = rootView;
        this.filterTab = filterTab;
        this.imageRecycler = imageRecycler;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityViewExpenseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityViewExpenseBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; attaching is done by addView, which throws
        // if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_view_expense, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityViewExpenseBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still set to the missing view's ID, so, for example,
        // a missing imageRecycler is reported even though filterTab was already wrapped.
        missingId: {
            id = R.id.filterTab;
            View filterTab = rootView.findViewById(id);
            if (filterTab == null) {
                break missingId;
            }
            // Each include is wrapped as soon as its root is found, before the next lookup.
            FilterLayoutBinding binding_filterTab = FilterLayoutBinding.bind(filterTab);

            id = R.id.imageRecycler;
            RecyclerView imageRecycler = rootView.findViewById(id);
            if (imageRecycler == null) {
                break missingId;
            }

            id = R.id.toolBar;
            View toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }
            ToolbarGradientBinding binding_toolBar = ToolbarGradientBinding.bind(toolBar);

            // Assumes a ConstraintLayout root; another type throws ClassCastException.
            return new ActivityViewExpenseBinding((ConstraintLayout) rootView, binding_filterTab,
                    imageRecycler, binding_toolBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
