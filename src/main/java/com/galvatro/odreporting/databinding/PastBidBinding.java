/*
 * Binds the past_bid layout, whose LinearLayout root holds a RecyclerView and a TextView, into a
 * holder with one final field for each. inflate builds the tree and hands its root to bind. bind
 * looks up recycler_past first, then tv_no_data, and throws a NullPointerException naming the
 * first one that is missing.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class PastBidBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerPast;
    @NonNull
    public final TextView tvNoData;

    private PastBidBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerPast,
            @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.recyclerPast = recyclerPast;
        this.tvNoData = tvNoData;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PastBidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PastBidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.past_bid, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PastBidBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recycler_past;
            RecyclerView recyclerPast = rootView.findViewById(R.id.recycler_past);
            if (recyclerPast != null) {
                id = R.id.tv_no_data;
                TextView tvNoData = rootView.findViewById(R.id.tv_no_data);
                if (tvNoData != null) {
                    // The root cast comes last, so a root other than a LinearLayout fails with
                    // ClassCastException, and only after both children have been found.
                    return new PastBidBinding((LinearLayout) rootView, recyclerPast, tvNoData);
                }
            }
            break missingId;
        }
        // If recycler_past is missing, tv_no_data is never searched for, and only id/recycler_past
        // is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
