/*
 * Gives typed access to the activity_view_communication layout: an included gradient toolbar, a
 * card and a ViewPager inside a CoordinatorLayout root. inflate builds the tree and hands its root
 * to bind, which searches for each view in a fixed order and throws with the name of the first ID
 * that is absent. The toolbar include is exposed as its own binding object rather than as a bare
 * view.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galvatro.odreporting.R;

public final class ActivityViewCommunicationBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ToolbarGradientBinding toolbar;

    @NonNull
    public final CardView viewPagerCard;

    @NonNull
    public final ViewPager viewpagerClientCommunicate;

    private ActivityViewCommunicationBinding(@NonNull CoordinatorLayout rootView,
                                             @NonNull ToolbarGradientBinding toolbar,
                                             @NonNull CardView viewPagerCard,
                                             @NonNull ViewPager viewpagerClientCommunicate) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.viewPagerCard = viewPagerCard;
        this.viewpagerClientCommunicate = viewpagerClientCommunicate;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityViewCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityViewCommunicationBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false gives layout parameters without attaching; addView
        // attaches only on request and throws if parent is null.
        View root = inflater.inflate(R.layout.activity_view_communication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityViewCommunicationBinding bind(@NonNull View rootView) {
        int id;
        // Leaving the block early keeps the missing ID in id; a missing toolbar stops the search
        // before view_pager_card is checked.
        missingId: {
            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // The include's root is wrapped in its own binding before the remaining views are
            // searched.
            ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

            id = R.id.view_pager_card;
            CardView viewPagerCard = rootView.findViewById(id);
            if (viewPagerCard == null) {
                break missingId;
            }

            id = R.id.viewpager_client_communicate;
            ViewPager viewpagerClientCommunicate = rootView.findViewById(id);
            if (viewpagerClientCommunicate == null) {
                break missingId;
            }

            // Assumes a CoordinatorLayout root; another root type throws ClassCastException.
            return new ActivityViewCommunicationBinding((CoordinatorLayout) rootView, binding_toolbar,
                    viewPagerCard, viewpagerClientCommunicate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
