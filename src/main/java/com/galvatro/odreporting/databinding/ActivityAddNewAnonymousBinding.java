/*
 * Binds the add-anonymous form: seven EditTexts, a travel-mode Spinner, a create button, a label
 * and an included toolbar under a RelativeLayout root. inflate builds the tree, and bind resolves
 * the children in a fixed order, returning a binding only if every lookup succeeds. The toolbar is
 * bound by ToolbarGradientBinding, so its own views are reached through the nested toolbar field.
 * All fields are final and set once by the private constructor.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityAddNewAnonymousBinding implements ViewBinding {
    public final Button btnCreate;
    public final EditText etAddress;
    public final EditText etAnonymousName;
    public final EditText etContactPerson;
    public final EditText etDesignation;
    public final EditText etPhoneNo;
    public final EditText etPurposeVisit;
    public final EditText etRemark;
    private final RelativeLayout rootView;
    public final Spinner spinnerTravelMode;
    /**
     * Nested binding for the included toolbar; its child views are reached through this object,
     * not through fields of this class.
     */
    public final ToolbarGradientBinding toolbar;
    public final TextView tvDetailsLabel;

    private ActivityAddNewAnonymousBinding(RelativeLayout rootView, Button btnCreate, EditText etAddress, EditText etAnonymousName, EditText etContactPerson, EditText etDesignation, EditText etPhoneNo, EditText etPurposeVisit, EditText etRemark, Spinner spinnerTravelMode, ToolbarGradientBinding toolbar, TextView tvDetailsLabel) {
        this.rootView = rootView;
        this.btnCreate = btnCreate;
        this.etAddress = etAddress;
        this.etAnonymousName = etAnonymousName;
        this.etContactPerson = etContactPerson;
        this.etDesignation = etDesignation;
        this.etPhoneNo = etPhoneNo;
        this.etPurposeVisit = etPurposeVisit;
        this.etRemark = etRemark;
        this.spinnerTravelMode = spinnerTravelMode;
        this.toolbar = toolbar;
        this.tvDetailsLabel = tvDetailsLabel;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Detached inflate with a null parent, so the root is not added to any group.
     */
    public static ActivityAddNewAnonymousBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates unattached and then calls addView only when attachToParent is true. Passing
     * attachToParent true with a null viewGroup throws.
     */
    public static ActivityAddNewAnonymousBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_add_new_anonymous, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddNewAnonymousBinding bind(View view) {
        // i tracks the id being looked up, so the exception at the end reports the first missing
        // view in this order.
        int i = R.id.btn_create;
        Button button = (Button) view.findViewById(i);
        if (button != null) {
            i = R.id.et_address;
            EditText editText = (EditText) view.findViewById(i);
            if (editText != null) {
                i = R.id.et_anonymous_name;
                // Seven EditText lookups follow, from et_address to et_remark; editText to
                // editText7 keep that order, and the constructor relies on it because all seven
                // share one type.
                EditText editText2 = (EditText) view.findViewById(i);
                if (editText2 != null) {
                    i = R.id.et_contact_person;
                    EditText editText3 = (EditText) view.findViewById(i);
                    if (editText3 != null) {
                        i = R.id.et_designation;
                        EditText editText4 = (EditText) view.findViewById(i);
                        if (editText4 != null) {
                            i = R.id.et_phone_no;
                            EditText editText5 = (EditText) view.findViewById(i);
                            if (editText5 != null) {
                                i = R.id.et_purpose_visit;
                                EditText editText6 = (EditText) view.findViewById(i);
                                if (editText6 != null) {
                                    i = R.id.et_remark;
                                    EditText editText7 = (EditText) view.findViewById(i);
                                    if (editText7 != null) {
                                        i = R.id.spinnerTravelMode;
                                        Spinner spinner = (Spinner) view.findViewById(i);
                                        if (spinner != null) {
                                            i = R.id.toolbar;
                                            // The toolbar is fetched as a plain View because only
                                            // its presence is checked here before it is handed to
                                            // ToolbarGradientBinding.bind.
                                            View findViewById = view.findViewById(i);
                                            if (findViewById != null) {
                                                // The nested bind runs before tv_details_label is
                                                // looked up, so anything it throws surfaces first,
                                                // even if tv_details_label is also missing.
                                                ToolbarGradientBinding bind = ToolbarGradientBinding.bind(findViewById);
                                                i = R.id.tv_details_label;
                                                TextView textView = (TextView) view.findViewById(i);
                                                if (textView != null) {
                                                    // The root is cast to RelativeLayout here; a root of
                                                    // another type throws ClassCastException, not the
                                                    // missing-view error.
                                                    return new ActivityAddNewAnonymousBinding((RelativeLayout) view, button, editText, editText2, editText3, editText4, editText5, editText6, editText7, spinner, bind, textView);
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
        // Reached when any lookup above returned null; the message holds the resource name of i,
        // the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
