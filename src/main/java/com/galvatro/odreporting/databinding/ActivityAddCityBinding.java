/*
 * Holds typed references to the views of the add-city layout, so callers can reach them without
 * looking them up each time. inflate builds the view tree and passes its root to bind. bind finds
 * each required child and fails on the first one that is missing. The private constructor then
 * stores the results in final fields.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityAddCityBinding implements ViewBinding {
    public final Button btnSubmit;
    public final EditText etCity;
    public final LinearLayout llVehicleType;
    /**
     * rootView is private and reachable only through getRoot, which returns it as the layout's
     * RelativeLayout root.
     */
    private final RelativeLayout rootView;
    public final TextView tvState;

    private ActivityAddCityBinding(RelativeLayout rootView, Button btnSubmit, EditText etCity, LinearLayout llVehicleType, TextView tvState) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etCity = etCity;
        this.llVehicleType = llVehicleType;
        this.tvState = tvState;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so nothing is attached and the root gets no layout params
     * from a parent.
     */
    public static ActivityAddCityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates unattached so viewGroup only supplies layout params, then adds the view by hand
     * when attachToParent is true; attachToParent true with a null viewGroup throws.
     */
    public static ActivityAddCityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_add_city, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddCityBinding bind(View view) {
        // i always holds the id of the lookup in progress, so when a lookup returns null the
        // exception below names exactly that id; e.g. if btn_submit is found but et_city is not, i
        // equals R.id.et_city when the nesting falls through.
        int i = R.id.btn_submit;
        Button button = (Button) view.findViewById(i);
        if (button != null) {
            i = R.id.et_city;
            EditText editText = (EditText) view.findViewById(i);
            if (editText != null) {
                i = R.id.ll_vehicle_type;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
                if (linearLayout != null) {
                    i = R.id.tv_state;
                    TextView textView = (TextView) view.findViewById(i);
                    if (textView != null) {
                        // The root itself is cast to RelativeLayout, so binding a view of another
                        // type throws ClassCastException instead of the missing-view error.
                        return new ActivityAddCityBinding((RelativeLayout) view, button, editText, linearLayout, textView);
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the int id into its
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
