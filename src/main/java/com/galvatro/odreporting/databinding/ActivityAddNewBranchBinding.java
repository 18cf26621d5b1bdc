/*
 * Binds the add-branch screen: three EditTexts, a create button, two LinearLayout sections, six
 * TextViews and an included toolbar, all under a ScrollView root. inflate builds the tree and
 * hands it to bind, which looks up thirteen ids in a fixed order and throws on the first that is
 * missing. The toolbar view is wrapped in its own ToolbarGradientBinding, so its children are
 * reached through that nested object. Fields are final and set once by the private constructor.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityAddNewBranchBinding implements ViewBinding {
    public final LinearLayout addressPart;
    public final Button btnCreate;
    public final EditText etAadhar;
    public final EditText etAddress;
    public final EditText etPanCardNo;
    public final LinearLayout llGeo;
    /**
     * The root is a ScrollView, and getRoot returns it with that type.
     */
    private final ScrollView rootView;
    /**
     * Nested binding built from the included toolbar view during bind.
     */
    public final ToolbarGradientBinding toolbar;
    public final TextView tvAddress;
    public final TextView tvCity;
    public final TextView tvGeo;
    public final TextView tvLabelCity;
    public final TextView tvLabelState;
    public final TextView tvState;

    private ActivityAddNewBranchBinding(ScrollView rootView, LinearLayout addressPart, Button btnCreate, EditText etAadhar, EditText etAddress, EditText etPanCardNo, LinearLayout llGeo, ToolbarGradientBinding toolbar, TextView tvAddress, TextView tvCity, TextView tvGeo, TextView tvLabelCity, TextView tvLabelState, TextView tvState) {
        this.rootView = rootView;
        this.addressPart = addressPart;
        this.btnCreate = btnCreate;
        this.etAadhar = etAadhar;
        this.etAddress = etAddress;
        this.etPanCardNo = etPanCardNo;
        this.llGeo = llGeo;
        this.toolbar = toolbar;
        this.tvAddress = tvAddress;
        this.tvCity = tvCity;
        this.tvGeo = tvGeo;
        this.tvLabelCity = tvLabelCity;
        this.tvLabelState = tvLabelState;
        this.tvState = tvState;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Detached inflate: the null parent means the root is neither attached nor given layout params
     * from a parent.
     */
    public static ActivityAddNewBranchBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflate call never attaches; the root joins viewGroup only through
     * addView when attachToParent is true. A null viewGroup with attachToParent true throws.
     */
    public static ActivityAddNewBranchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_add_new_branch, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddNewBranchBinding bind(View view) {
        // Each lookup first sets i to its id, so when a lookup returns null the exception names
        // that id; e.g. if the first six ids are found and toolbar is missing, the message names
        // toolbar.
        int i = R.id.address_part;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
        if (linearLayout != null) {
            i = R.id.btn_create;
            Button button = (Button) view.findViewById(i);
            if (button != null) {
                i = R.id.et_aadhar;
                EditText editText = (EditText) view.findViewById(i);
                if (editText != null) {
                    i = R.id.et_address;
                    EditText editText2 = (EditText) view.findViewById(i);
                    if (editText2 != null) {
                        i = R.id.et_pan_card_no;
                        EditText editText3 = (EditText) view.findViewById(i);
                        if (editText3 != null) {
                            i = R.id.ll_geo;
                            // linearLayout holds address_part and linearLayout2 holds ll_geo; both
                            // are LinearLayouts, so passing them in the wrong order would still
                            // compile but swap the fields.
                            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(i);
                            if (linearLayout2 != null) {
                                i = R.id.toolbar;
                                // Fetched as a plain View, since it is only checked for presence
                                // before being handed to ToolbarGradientBinding.bind.
                                View findViewById = view.findViewById(i);
                                if (findViewById != null) {
                                    // This nested bind runs before any of the six TextViews is
                                    // looked up, so anything it throws comes before a missing
                                    // tv_address or later id is reported.
                                    ToolbarGradientBinding bind = ToolbarGradientBinding.bind(findViewById);
                                    i = R.id.tv_address;
                                    TextView textView = (TextView) view.findViewById(i);
                                    if (textView != null) {
                                        // The six TextViews from tv_address to tv_state are held
                                        // as textView to textView6 in lookup order, and the
                                        // constructor takes them by that position.
                                        i = R.id.tv_city;
                                        TextView textView2 = (TextView) view.findViewById(i);
                                        if (textView2 != null) {
                                            i = R.id.tv_geo;
                                            TextView textView3 = (TextView) view.findViewById(i);
                                            if (textView3 != null) {
                                                i = R.id.tv_label_city;
                                                TextView textView4 = (TextView) view.findViewById(i);
                                                if (textView4 != null) {
                                                    i = R.id.tv_label_state;
                                                    TextView textView5 = (TextView) view.findViewById(i);
                                                    if (textView5 != null) {
                                                        i = R.id.tv_state;
                                                        TextView textView6 = (TextView) view.findViewById(i);
                                                        if (textView6 != null) {
                                                            // All thirteen lookups succeeded; the root is cast
                                                            // to ScrollView, which throws ClassCastException if
                                                            // it is another type.
                                                            return new ActivityAddNewBranchBinding((ScrollView) view, linearLayout, button, editText, editText2, editText3, linearLayout2, bind, textView, textView2, textView3, textView4, textView5, textView6);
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
        // Reached from any null lookup; getResourceName turns i into the readable name of the id
        // that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
