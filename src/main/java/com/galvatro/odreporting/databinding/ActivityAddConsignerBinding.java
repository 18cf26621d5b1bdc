/*
 * Gives typed access to the add-consigner layout: a button, two edit texts and four text views
 * under a LinearLayout root. inflate builds the tree and passes its root to bind. bind looks up
 * the seven children one by one and builds the binding only once all of them are present. The
 * fields are final and set once by the private constructor.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityAddConsignerBinding implements ViewBinding {
    public final Button btnAdd;
    public final EditText etPickAddress;
    public final EditText etPickContact;
    /**
     * rootView stays private; getRoot returns it with the narrower LinearLayout type.
     */
    private final LinearLayout rootView;
    public final TextView tvPickCity;
    public final TextView tvPickName;
    public final TextView tvPickPincode;
    public final TextView tvPickState;

    private ActivityAddConsignerBinding(LinearLayout rootView, Button btnAdd, EditText etPickAddress, EditText etPickContact, TextView tvPickCity, TextView tvPickName, TextView tvPickPincode, TextView tvPickState) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.etPickAddress = etPickAddress;
        this.etPickContact = etPickContact;
        this.tvPickCity = tvPickCity;
        this.tvPickName = tvPickName;
        this.tvPickPincode = tvPickPincode;
        this.tvPickState = tvPickState;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shortcut for an unparented inflate, the same as calling the three-argument form with null
     * and false.
     */
    public static ActivityAddConsignerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflate call never attaches; attaching happens only through addView
     * when attachToParent is true, which needs a non-null viewGroup.
     */
    public static ActivityAddConsignerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_add_consigner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddConsignerBinding bind(View view) {
        // Lookups run in a fixed order and each success moves i to the next id, so the exception
        // reports the first missing view in that order; if tv_pick_city and tv_pick_state were
        // both missing, only tv_pick_city is named because the search stops there.
        int i = R.id.btn_add;
        Button button = (Button) view.findViewById(i);
        if (button != null) {
            i = R.id.et_pick_address;
            EditText editText = (EditText) view.findViewById(i);
            if (editText != null) {
                i = R.id.et_pick_contact;
                // Two EditText lookups in a row: editText becomes etPickAddress and editText2
                // becomes etPickContact, matching the constructor's parameter order.
                EditText editText2 = (EditText) view.findViewById(i);
                if (editText2 != null) {
                    i = R.id.tv_pick_city;
                    TextView textView = (TextView) view.findViewById(i);
                    if (textView != null) {
                        i = R.id.tv_pick_name;
                        TextView textView2 = (TextView) view.findViewById(i);
                        if (textView2 != null) {
                            i = R.id.tv_pick_pincode;
                            TextView textView3 = (TextView) view.findViewById(i);
                            if (textView3 != null) {
                                i = R.id.tv_pick_state;
                                TextView textView4 = (TextView) view.findViewById(i);
                                if (textView4 != null) {
                                    // Argument order must match the constructor exactly; several
                                    // parameters share a type, so a swap would compile but bind
                                    // the wrong views.
                                    return new ActivityAddConsignerBinding((LinearLayout) view, button, editText, editText2, textView, textView2, textView3, textView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; the message carries the resource name of the id that
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
