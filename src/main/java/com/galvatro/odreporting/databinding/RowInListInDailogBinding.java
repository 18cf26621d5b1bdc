/*
 * Gives typed access to the row_in_list_in_dailog layout: a LinearLayout root holding a
 * RadioButton and a TextView. inflate hands the root to bind, which finds radio and then text by
 * id, returning a holder with both set or throwing a NullPointerException that names the first id
 * not found.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class RowInListInDailogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton radio;

    @NonNull
    public final TextView text;

    private RowInListInDailogBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radio,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.radio = radio;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowInListInDailogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowInListInDailogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the row root; a true attachToParent needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.row_in_list_in_dailog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowInListInDailogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // radio is checked first, so if both views are absent the message names radio.
            id = R.id.radio;
            RadioButton radio = rootView.findViewById(id);
            if (radio == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new RowInListInDailogBinding((LinearLayout) rootView, radio, text);
        }
        // Resolves the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
