/*
 * Holds direct references to the views of the notification_layout resource, so callers can reach
 * each one through a field instead of searching the tree again. Either inflate overload builds the
 * tree and hands its root to bind, and bind can also be called alone on a tree that already
 * exists. bind looks up each child by id in a fixed order and constructs the holder only once
 * every lookup has found a view. The root itself is cast rather than looked up, so it must be a
 * MaterialCardView. The first missing child ends binding with a NullPointerException that names
 * its id.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.galvatro.odreporting.R;

/**
 * Every public field is final and non-null once construction succeeds, so code that reads a field
 * after bind returns needs no null checks. The references stay tied to the one tree passed to
 * bind, so a newly inflated tree needs its own bind call.
 */
public final class NotificationLayoutBinding implements ViewBinding {
    /**
     * Returned only through getRoot. It is the same object as parentLayout, because bind passes
     * the cast root for both constructor arguments.
     */
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final MaterialButton btnDetails;
    @NonNull
    public final ConstraintLayout childLayout;
    /**
     * A Guideline only positions its siblings inside a ConstraintLayout and draws nothing, yet
     * bind still requires it. Removing it from the layout therefore makes bind throw, even though
     * nothing visible changes.
     */
    @NonNull
    public final Guideline guid2;
    @NonNull
    public final ImageView ivOpenCollaps;
    @NonNull
    public final ConstraintLayout layoutDropDown;
    /**
     * Unlike the other fields, this one is not found by id: bind stores the cast root here, so any
     * change made through this field also applies to the view returned by getRoot().
     */
    @NonNull
    public final MaterialCardView parentLayout;
    @NonNull
    public final TextView tvAssinByStatic;
    @NonNull
    public final TextView tvCanceledStatic;
    @NonNull
    public final TextView tvCancelledData;
    @NonNull
    public final TextView tvCompletedData;
    @NonNull
    public final TextView tvMissedData;
    @NonNull
    public final TextView tvMissedStatic;
    @NonNull
    public final TextView tvPendingData;
    @NonNull
    public final TextView tvPendingStatic;
    @NonNull
    public final TextView tvScheduleStataic;
    @NonNull
    public final TextView tvScheduledClient;
    @NonNull
    public final TextView tvScheduledData;
    @NonNull
    public final TextView tvStartEnd;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvTotalstatic;
    /**
     * Typed as plain View, so only View methods are available without a cast. Like every other
     * field, it must be present in the layout or bind fails.
     */
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found. Many parameters share the TextView type, so the argument order in bind's call must
     * match this list exactly; a swap would still compile but would silently attach the wrong
     * views to the fields.
     */
    private NotificationLayoutBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnDetails,
            @NonNull ConstraintLayout childLayout, @NonNull Guideline guid2, @NonNull ImageView ivOpenCollaps,
            @NonNull ConstraintLayout layoutDropDown, @NonNull MaterialCardView parentLayout,
            @NonNull TextView tvAssinByStatic, @NonNull TextView tvCanceledStatic, @NonNull TextView tvCancelledData,
            @NonNull TextView tvCompletedData, @NonNull TextView tvMissedData, @NonNull TextView tvMissedStatic,
            @NonNull TextView tvPendingData, @NonNull TextView tvPendingStatic, @NonNull TextView tvScheduleStataic, @NonNull TextView tvScheduledClient,
            @NonNull TextView tvScheduledData, @NonNull TextView tvStartEnd, @NonNull TextView tvTotal,
            @NonNull TextView tvTotalstatic, @NonNull View view1, @NonNull View view2) {
        this.rootView = rootView;
        this.btnDetails = btnDetails;
        this.childLayout = childLayout;
        this.guid2 = guid2;
        this.ivOpenCollaps = ivOpenCollaps;
        this.layoutDropDown = layoutDropDown;
        this.parentLayout = parentLayout;
        this.tvAssinByStatic = tvAssinByStatic;
        this.tvCanceledStatic = tvCanceledStatic;
        this.tvCancelledData = tvCancelledData;
        this.tvCompletedData = tvCompletedData;
        this.tvMissedData = tvMissedData;
        this.tvMissedStatic = tvMissedStatic;
        this.tvPendingData = tvPendingData;
        this.tvPendingStatic = tvPendingStatic;
        this.tvScheduleStataic = tvScheduleStataic;
        this.tvScheduledClient = tvScheduledClient;
        this.tvScheduledData = tvScheduledData;
        this.tvStartEnd = tvStartEnd;
        this.tvTotal = tvTotal;
        this.tvTotalstatic = tvTotalstatic;
        this.view1 = view1;
        this.view2 = view2;
    }

    /**
     * Returns the card at the top of the bound tree. This is the view a caller adds to the screen,
     * and it is the same instance as parentLayout.
     */
    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the inflated root gets no layout params derived from a container and is
     * attached to nothing.
     */
    @NonNull
    public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false here so that the inflater returns the layout's own root rather than
        // the parent. When a parent is given, it is still used to create matching layout params
        // for the root.
        View root = inflater.inflate(R.layout.notification_layout, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so if a view is missing, the root can already have been
        // added to parent by the time the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static NotificationLayoutBinding bind(@NonNull View rootView) {
        // Updated before each lookup to the id being searched for. When a lookup fails, it still
        // holds that id, so the message at the end can name the view that was missing.
        int id;
        // Every successful path returns from inside this labeled block, so leaving it means some
        // lookup returned null. The first null stops the chain, which means only that one id is
        // reported even if several views are missing.
        missingId: {
            id = R.id.btn_details;
            MaterialButton btnDetails = rootView.findViewById(R.id.btn_details);
            if (btnDetails != null) {
                id = R.id.child_layout;
                ConstraintLayout childLayout = rootView.findViewById(R.id.child_layout);
                if (childLayout != null) {
                    id = R.id.guid2;
                    Guideline guid2 = rootView.findViewById(R.id.guid2);
                    if (guid2 != null) {
                        id = R.id.iv_openCollaps;
                        ImageView ivOpenCollaps = rootView.findViewById(R.id.iv_openCollaps);
                        if (ivOpenCollaps != null) {
                            id = R.id.layout_dropDown;
                            ConstraintLayout layoutDropDown = rootView.findViewById(R.id.layout_dropDown);
                            if (layoutDropDown != null) {
                                // The root is cast, not searched for. A root of any other type
                                // throws ClassCastException here, and only after the first five
                                // lookups have already succeeded; id is not updated for this step.
                                MaterialCardView parentLayout = (MaterialCardView) rootView;

                                id = R.id.tvAssinByStatic;
                                TextView tvAssinByStatic = rootView.findViewById(R.id.tvAssinByStatic);
                                if (tvAssinByStatic != null) {
                                    id = R.id.tvCanceledStatic;
                                    TextView tvCanceledStatic = rootView.findViewById(R.id.tvCanceledStatic);
                                    if (tvCanceledStatic != null) {
                                        id = R.id.tv_cancelled_data;
                                        TextView tvCancelledData = rootView.findViewById(R.id.tv_cancelled_data);
                                        if (tvCancelledData != null) {
                                            id = R.id.tv_completed_data;
                                            TextView tvCompletedData = rootView.findViewById(R.id.tv_completed_data);
                                            if (tvCompletedData != null) {
                                                id = R.id.tv_missed_data;
                                                TextView tvMissedData = rootView.findViewById(R.id.tv_missed_data);
                                                if (tvMissedData != null) {
                                                    id = R.id.tvMissedStatic;
                                                    TextView tvMissedStatic = rootView.findViewById(R.id.tvMissedStatic);
                                                    if (tvMissedStatic != null) {
                                                        id = R.id.tv_pending_data;
                                                        TextView tvPendingData = rootView.findViewById(R.id.tv_pending_data);
                                                        if (tvPendingData != null) {
                                                            id = R.id.tvPendingStatic;
                                                            TextView tvPendingStatic = rootView.findViewById(R.id.tvPendingStatic);
                                                            if (tvPendingStatic != null) {
                                                                id = R.id.tvScheduleStataic;
                                                                TextView tvScheduleStataic = rootView.findViewById(R.id.tvScheduleStataic);
                                                                if (tvScheduleStataic != null) {
                                                                    id = R.id.tv_scheduled_client;
                                                                    TextView tvScheduledClient = rootView.findViewById(R.id.tv_scheduled_client);
                                                                    if (tvScheduledClient != null) {
                                                                        id = R.id.tv_scheduled_data;
                                                                        TextView tvScheduledData = rootView.findViewById(R.id.tv_scheduled_data);
                                                                        if (tvScheduledData != null) {
                                                                            id = R.id.tv_startEnd;
                                                                            TextView tvStartEnd = rootView.findViewById(R.id.tv_startEnd);
                                                                            if (tvStartEnd != null) {
                                                                                id = R.id.tv_Total;
                                                                                TextView tvTotal = rootView.findViewById(R.id.tv_Total);
                                                                                if (tvTotal != null) {
                                                                                    id = R.id.tvTotalstatic;
                                                                                    TextView tvTotalstatic = rootView.findViewById(R.id.tvTotalstatic);
                                                                                    if (tvTotalstatic != null) {
                                                                                        id = R.id.view1;
                                                                                        View view1 = rootView.findViewById(R.id.view1);
                                                                                        if (view1 != null) {
                                                                                            id = R.id.view2;
                                                                                            View view2 = rootView.findViewById(R.id.view2);
                                                                                            if (view2 != null) {
                                                                                                // parentLayout is passed twice, once as rootView and
                                                                                                // once for the parentLayout field, so both fields
                                                                                                // end up holding the same object.
                                                                                                return new NotificationLayoutBinding(parentLayout, btnDetails, childLayout, guid2, ivOpenCollaps, layoutDropDown, parentLayout, tvAssinByStatic, tvCanceledStatic, tvCancelledData, tvCompletedData, tvMissedData, tvMissedStatic, tvPendingData, tvPendingStatic, tvScheduleStataic, tvScheduledClient, tvScheduledData, tvStartEnd, tvTotal, tvTotalstatic, view1, view2);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup found nothing. Jumping past the block leads straight to
            // building the error below.
            break missingId;
        }
        // getResourceName returns the package:type/entry form of the id. For example, if tv_Total
        // were absent, id still holds R.id.tv_Total, and the message ends with id/tv_Total.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers are not forced to catch it. Left uncaught, it stops
        // whatever code asked for the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
