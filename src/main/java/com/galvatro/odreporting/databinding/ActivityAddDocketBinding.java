/*
 * Binds the add-docket layout: a docket-number EditText, an ImageView and four TextViews under a
 * LinearLayout root. inflate creates the tree, and bind resolves each child and throws on the
 * first one that is missing. Once built, the binding's fields are final and do not change.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityAddDocketBinding implements ViewBinding {
    public final EditText etDocketNo;
    public final ImageView ivBarcode;
    /**
     * Private root, exposed only through getRoot as a LinearLayout.
     */
    private final LinearLayout rootView;
    public final TextView tvCancel;
    public final TextView tvFrom;
    public final TextView tvSave;
    public final TextView tvTo;

    private ActivityAddDocketBinding(LinearLayout rootView, EditText etDocketNo, ImageView ivBarcode, TextView tvCancel, TextView tvFrom, TextView tvSave, TextView tvTo) {
        this.rootView = rootView;
        this.etDocketNo = etDocketNo;
        this.ivBarcode = ivBarcode;
        this.tvCancel = tvCancel;
        this.tvFrom = tvFrom;
        this.tvSave = tvSave;
        this.tvTo = tvTo;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses no parent, so the returned root is detached and gets no layout params from a parent.
     */
    public static ActivityAddDocketBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated unattached; it joins viewGroup only when attachToParent is true, and
     * attachToParent true with a null viewGroup throws.
     */
    public static ActivityAddDocketBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_add_docket, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddDocketBinding bind(View view) {
        // Checks run in this order: et_docket_no, iv_barcode, tv_cancel, tv_from, tv_save, tv_to;
        // i is set before each lookup so the failure message names the id whose lookup returned
        // null.
        int i = R.id.et_docket_no;
        EditText editText = (EditText) view.findViewById(i);
        if (editText != null) {
            i = R.id.iv_barcode;
            ImageView imageView = (ImageView) view.findViewById(i);
            if (imageView != null) {
                i = R.id.tv_cancel;
                // The four TextViews are held as textView to textView4 in lookup order and passed
                // by position, so tv_cancel becomes tvCancel and tv_to becomes tvTo.
                TextView textView = (TextView) view.findViewById(i);
                if (textView != null) {
                    i = R.id.tv_from;
                    TextView textView2 = (TextView) view.findViewById(i);
                    if (textView2 != null) {
                        i = R.id.tv_save;
                        TextView textView3 = (TextView) view.findViewById(i);
                        if (textView3 != null) {
                            i = R.id.tv_to;
                            TextView textView4 = (TextView) view.findViewById(i);
                            if (textView4 != null) {
                                // All six children are non-null here; a root that is not a
                                // LinearLayout throws ClassCastException on this cast.
                                return new ActivityAddDocketBinding((LinearLayout) view, editText, imageView, textView, textView2, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        // Reached from any null lookup; resolving i to its resource name makes the message
        // readable instead of a raw int.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
