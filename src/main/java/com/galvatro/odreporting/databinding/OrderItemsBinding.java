/*
 * Collects the views of the order_items layout into one object, so callers can set them through
 * fields instead of searching the tree. Each inflate overload builds the tree and feeds its root
 * to bind, which also works alone on a tree that already exists. bind looks up 22 children by id
 * in a fixed order and builds the holder only if all of them are present. The root is cast to
 * CardView only at the very end, once every lookup has succeeded. The first missing child stops
 * binding with a NullPointerException that names its id.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

/**
 * All references are final, so one holder stays tied to the tree it was bound to. A fresh tree
 * needs a fresh bind call rather than reuse of an old holder.
 */
public final class OrderItemsBinding implements ViewBinding {
    /**
     * Set from the cast root in bind and exposed only through getRoot. No lookup by id is done for
     * it.
     */
    @NonNull
    private final CardView rootView;
    @NonNull
    public final TextView cGst;
    @NonNull
    public final TextView grandTotal;
    @NonNull
    public final TextView igst;
    /**
     * The only ImageView among the fields. Its type lets callers use image methods on it without a
     * cast, and bind fails if the view with this id is missing.
     */
    @NonNull
    public final ImageView ivdelete;
    /**
     * Typed as LinearLayout groups, so one call on the field, such as a visibility change, applies
     * to every child inside that group at once.
     */
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final LinearLayout llTax;
    @NonNull
    public final TextView productName;
    @NonNull
    public final TextView quantity;
    @NonNull
    public final TextView sgst;
    @NonNull
    public final TextView staticCgst;
    @NonNull
    public final TextView staticGrandTotal;
    @NonNull
    public final TextView staticIgst;
    @NonNull
    public final TextView staticPrize;
    @NonNull
    public final TextView staticProductName;
    @NonNull
    public final TextView staticQuantity;
    @NonNull
    public final TextView staticSgst;
    @NonNull
    public final TextView staticTaxDetail;
    @NonNull
    public final TextView staticTotalAmount;
    @NonNull
    public final TextView staticTotalRs;
    @NonNull
    public final TextView totalAmount;
    @NonNull
    public final TextView totalRs;
    @NonNull
    public final TextView tvPrize;

    /**
     * Private, so every instance comes from bind with all arguments already checked for null. Most
     * parameters are TextViews, so the order here must match bind's constructor call exactly;
     * swapping two of them still compiles but puts the wrong view behind a field.
     */
    private OrderItemsBinding(@NonNull CardView rootView, @NonNull TextView cGst, @NonNull TextView grandTotal,
            @NonNull TextView igst, @NonNull ImageView ivdelete, @NonNull LinearLayout llPrice,
            @NonNull LinearLayout llTax, @NonNull TextView productName, @NonNull TextView quantity,
            @NonNull TextView sgst, @NonNull TextView staticCgst, @NonNull TextView staticGrandTotal,
            @NonNull TextView staticIgst, @NonNull TextView staticPrize, @NonNull TextView staticProductName,
            @NonNull TextView staticQuantity, @NonNull TextView staticSgst, @NonNull TextView staticTaxDetail,
            @NonNull TextView staticTotalAmount, @NonNull TextView staticTotalRs, @NonNull TextView totalAmount,
            @NonNull TextView totalRs, @NonNull TextView tvPrize) {
        this.rootView = rootView;
        this.cGst = cGst;
        this.grandTotal = grandTotal;
        this.igst = igst;
        this.ivdelete = ivdelete;
        this.llPrice = llPrice;
        this.llTax = llTax;
        this.productName = productName;
        this.quantity = quantity;
        this.sgst = sgst;
        this.staticCgst = staticCgst;
        this.staticGrandTotal = staticGrandTotal;
        this.staticIgst = staticIgst;
        this.staticPrize = staticPrize;
        this.staticProductName = staticProductName;
        this.staticQuantity = staticQuantity;
        this.staticSgst = staticSgst;
        this.staticTaxDetail = staticTaxDetail;
        this.staticTotalAmount = staticTotalAmount;
        this.staticTotalRs = staticTotalRs;
        this.totalAmount = totalAmount;
        this.totalRs = totalRs;
        this.tvPrize = tvPrize;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The root therefore receives no layout params from a container,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed so that the inflater returns the layout root itself, not the parent. A
        // non-null parent still supplies the layout params for that root.
        View root = inflater.inflate(R.layout.order_items, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before binding, so a missing-view failure in bind can leave the root
        // already inside parent.
        return bind(root);
    }

    @NonNull
    public static OrderItemsBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so after a failed lookup it holds exactly the id that
        // was not found.
        int id;
        // There is no labeled block in this method. Every success path returns inside the nested
        // checks, so falling out of them already means a lookup failed, and control drops to the
        // message code at the end.
        id = R.id.c_gst;
        TextView cGst = rootView.findViewById(R.id.c_gst);
        if (cGst != null) {
            id = R.id.grand_total;
            TextView grandTotal = rootView.findViewById(R.id.grand_total);
            if (grandTotal != null) {
                id = R.id.igst;
                TextView igst = rootView.findViewById(R.id.igst);
                if (igst != null) {
                    id = R.id.ivdelete;
                    ImageView ivdelete = rootView.findViewById(R.id.ivdelete);
                    if (ivdelete != null) {
                        id = R.id.ll_price;
                        LinearLayout llPrice = rootView.findViewById(R.id.ll_price);
                        if (llPrice != null) {
                            id = R.id.ll_tax;
                            LinearLayout llTax = rootView.findViewById(R.id.ll_tax);
                            if (llTax != null) {
                                id = R.id.product_name;
                                TextView productName = rootView.findViewById(R.id.product_name);
                                if (productName != null) {
                                    id = R.id.quantity;
                                    TextView quantity = rootView.findViewById(R.id.quantity);
                                    if (quantity != null) {
                                        id = R.id.sgst;
                                        TextView sgst = rootView.findViewById(R.id.sgst);
                                        if (sgst != null) {
                                            id = R.id.staticCgst;
                                            TextView staticCgst = rootView.findViewById(R.id.staticCgst);
                                            if (staticCgst != null) {
                                                id = R.id.static_grand_total;
                                                TextView staticGrandTotal = rootView.findViewById(R.id.static_grand_total);
                                                if (staticGrandTotal != null) {
                                                    id = R.id.static_igst;
                                                    TextView staticIgst = rootView.findViewById(R.id.static_igst);
                                                    if (staticIgst != null) {
                                                        id = R.id.staticPrize;
                                                        TextView staticPrize = rootView.findViewById(R.id.staticPrize);
                                                        if (staticPrize != null) {
                                                            id = R.id.static_product_name;
                                                            TextView staticProductName = rootView.findViewById(R.id.static_product_name);
                                                            if (staticProductName != null) {
                                                                id = R.id.static_quantity;
                                                                TextView staticQuantity = rootView.findViewById(R.id.static_quantity);
                                                                if (staticQuantity != null) {
                                                                    id = R.id.static_sgst;
                                                                    TextView staticSgst = rootView.findViewById(R.id.static_sgst);
                                                                    if (staticSgst != null) {
                                                                        id = R.id.static_tax_detail;
                                                                        TextView staticTaxDetail = rootView.findViewById(R.id.static_tax_detail);
                                                                        if (staticTaxDetail != null) {
                                                                            id = R.id.static_total_amount;
                                                                            TextView staticTotalAmount = rootView.findViewById(R.id.static_total_amount);
                                                                            if (staticTotalAmount != null) {
                                                                                id = R.id.static_total_rs;
                                                                                TextView staticTotalRs = rootView.findViewById(R.id.static_total_rs);
                                                                                if (staticTotalRs != null) {
                                                                                    id = R.id.total_amount;
                                                                                    TextView totalAmount = rootView.findViewById(R.id.total_amount);
                                                                                    if (totalAmount != null) {
                                                                                        id = R.id.total_rs;
                                                                                        TextView totalRs = rootView.findViewById(R.id.total_rs);
                                                                                        if (totalRs != null) {
                                                                                            id = R.id.tvPrize;
                                                                                            TextView tvPrize = rootView.findViewById(R.id.tvPrize);
                                                                                            if (tvPrize != null) {
                                                                                                // The cast happens only after all 22 lookups
                                                                                                // succeed. A root that is not a CardView therefore
                                                                                                // throws ClassCastException rather than the
                                                                                                // missing-view error, and only when every child is
                                                                                                // present.
                                                                                                return new OrderItemsBinding((CardView) rootView, cGst, grandTotal, igst, ivdelete, llPrice, llTax, productName, quantity, sgst, staticCgst, staticGrandTotal, staticIgst, staticPrize, staticProductName, staticQuantity, staticSgst, staticTaxDetail, staticTotalAmount, staticTotalRs, totalAmount, totalRs, tvPrize);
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
        }
        // For example, if static_igst were absent, the lookups from c_gst through
        // static_grand_total pass, id holds R.id.static_igst, and the message ends with
        // id/static_igst. Later views such as tvPrize are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so nothing forces callers to handle it. Only the first missing
        // view appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
