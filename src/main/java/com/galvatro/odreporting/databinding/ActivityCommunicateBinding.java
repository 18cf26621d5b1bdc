/*
 * Binds the communicate screen: a bottom navigation bar, a view pager and an included search
 * toolbar exposed as its own ToolbarSearchGradientBinding. inflate creates the view tree without
 * attaching it during inflation, adds it to the parent only when asked, and passes the root to
 * bind. bind looks up each child by id and stops at the first absent one with a
 * NullPointerException that names it. Otherwise it returns an immutable holder whose getRoot is
 * the RelativeLayout root.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galvatro.odreporting.R;

public final class ActivityCommunicateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BottomNavigationView bottmBar;

    /**
     * Nested binding so the search toolbar's inner views are reached through it rather than
     * through the root.
     */
    @NonNull
    public final ToolbarSearchGradientBinding searchbar;

    @NonNull
    public final ViewPager viewpagerClientCommunicate;

    private ActivityCommunicateBinding(@NonNull RelativeLayout rootView, @NonNull BottomNavigationView bottmBar,
            @NonNull ToolbarSearchGradientBinding searchbar,
            @NonNull ViewPager viewpagerClientCommunicate) {
        this.rootView = rootView;
        this.bottmBar = bottmBar;
        this.searchbar = searchbar;
        this.viewpagerClientCommunicate = viewpagerClientCommunicate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommunicateBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached view; the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommunicateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false keeps root as the layout's own root for the cast in
        // bind; a true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_communicate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommunicateBinding bind(@NonNull View rootView) {
        // Each lookup stores its id so a missing view can be reported by name.
        int id;
        // The order is bottm_bar, searchbar, viewpager_client_communicate; if searchbar and the
        // pager are both missing, the message names searchbar only.
        missingId: {
            id = R.id.bottm_bar;
            BottomNavigationView bottmBar = rootView.findViewById(id);
            if (bottmBar == null) {
                break missingId;
            }

            id = R.id.searchbar;
            View searchbar = rootView.findViewById(id);
            if (searchbar == null) {
                break missingId;
            }
            // The search toolbar binding is created before the pager is checked, and it is
            // discarded if that check fails.
            ToolbarSearchGradientBinding binding_searchbar = ToolbarSearchGradientBinding.bind(searchbar);

            id = R.id.viewpager_client_communicate;
            ViewPager viewpagerClientCommunicate = rootView.findViewById(id);
            if (viewpagerClientCommunicate == null) {
                break missingId;
            }

            // The cast to RelativeLayout throws ClassCastException if the root has another type.
            return new ActivityCommunicateBinding((RelativeLayout) rootView, bottmBar, binding_searchbar,
                    viewpagerClientCommunicate);
        }
        // Resolves the int id to a name of the form package:id/bottm_bar for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
