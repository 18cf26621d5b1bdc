/*
 * Gives typed access to the create-order screen's views: a text-input edit field, text-input
 * wrappers, a card, a RecyclerView, layout groups, text views, and an included toolbar held as its
 * own binding. Both inflate overloads build the tree and hand its root to bind. bind looks up each
 * required view in a fixed order and returns one instance only if all are present, so every final
 * field points into that one tree. getRoot gives the RelativeLayout root to show.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galvatro.odreporting.R;

public final class ActivityCreateOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout MainLinear;

  @NonNull
  public final TextInputLayout clientName;

  /**
   * A nested binding for the included toolbar, not a raw view; its children are reached through
   * this object.
   */
  @NonNull
  public final ToolbarGradientBinding createOrderToolbar;

  /**
   * Typed as a TextInputEditText here, while ActivityCreateNewOrderBinding types the same-named
   * field as an AutoCompleteTextView, so code shared by both screens cannot assume one type.
   */
  @NonNull
  public final TextInputEditText etSelectProduct;

  @NonNull
  public final TextView grandTotal;

  @NonNull
  public final ImageView hideBtn;

  @NonNull
  public final TextView igst;

  @NonNull
  public final CardView itemCardView;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llSpineer;

  @NonNull
  public final LinearLayout llTax;

  @NonNull
  public final RecyclerView orderRecyclerView;

  @NonNull
  public final TextView sgst;

  @NonNull
  public final TextInputLayout spnProduct;

  @NonNull
  public final TextView staticGrandTotal;

  @NonNull
  public final TextView staticIgst;

  @NonNull
  public final TextView staticSgst;

  @NonNull
  public final TextView staticTaxDetail;

  @NonNull
  public final TextView staticTotalRs;

  @NonNull
  public final TextView totalRs;

  @NonNull
  public final MaterialTextView tvCreateOrder;

  /**
   * Private, so instances come only from bind, after each argument has been found.
   */
  private ActivityCreateOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout MainLinear, @NonNull TextInputLayout clientName,
      @NonNull ToolbarGradientBinding createOrderToolbar,
      @NonNull TextInputEditText etSelectProduct, @NonNull TextView grandTotal,
      @NonNull ImageView hideBtn, @NonNull TextView igst, @NonNull CardView itemCardView,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llSpineer, @NonNull LinearLayout llTax,
      @NonNull RecyclerView orderRecyclerView, @NonNull TextView sgst,
      @NonNull TextInputLayout spnProduct, @NonNull TextView staticGrandTotal,
      @NonNull TextView staticIgst, @NonNull TextView staticSgst,
      @NonNull TextView staticTaxDetail, @NonNull TextView staticTotalRs,
      @NonNull TextView totalRs, @NonNull MaterialTextView tvCreateOrder) {
    this.rootView = rootView;
    this.MainLinear = MainLinear;
    this.clientName = clientName;
    this.createOrderToolbar = createOrderToolbar;
    this.etSelectProduct = etSelectProduct;
    this.grandTotal = grandTotal;
    this.hideBtn = hideBtn;
    this.igst = igst;
    this.itemCardView = itemCardView;
    this.llPrice = llPrice;
    this.llSpineer = llSpineer;
    this.llTax = llTax;
    this.orderRecyclerView = orderRecyclerView;
    this.sgst = sgst;
    this.spnProduct = spnProduct;
    this.staticGrandTotal = staticGrandTotal;
    this.staticIgst = staticIgst;
    this.staticSgst = staticSgst;
    this.staticTaxDetail = staticTaxDetail;
    this.staticTotalRs = staticTotalRs;
    this.totalRs = totalRs;
    this.tvCreateOrder = tvCreateOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result; with true, LayoutInflater returns the parent
    // and bind would search from it.
    View root = inflater.inflate(R.layout.activity_create_order, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Any break jumps over the return inside this block to the throw, with id naming the lookup
    // that failed.
    missingId: {
      id = R.id.MainLinear;
      LinearLayout MainLinear = rootView.findViewById(id);
      if (MainLinear == null) {
        break missingId;
      }

      id = R.id.client_name;
      TextInputLayout clientName = rootView.findViewById(id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.createOrderToolbar;
      View createOrderToolbar = rootView.findViewById(id);
      if (createOrderToolbar == null) {
        break missingId;
      }
      // The toolbar view is checked for null before its binding is made, so its absence is
      // reported under createOrderToolbar's id.
      ToolbarGradientBinding binding_createOrderToolbar = ToolbarGradientBinding.bind(createOrderToolbar);

      id = R.id.etSelectProduct;
      // The generic findViewById checks the class on assignment; a view of another type under this
      // id throws ClassCastException instead of breaking out.
      TextInputEditText etSelectProduct = rootView.findViewById(id);
      if (etSelectProduct == null) {
        break missingId;
      }

      id = R.id.grand_total;
      TextView grandTotal = rootView.findViewById(id);
      if (grandTotal == null) {
        break missingId;
      }

      id = R.id.hide_btn;
      ImageView hideBtn = rootView.findViewById(id);
      if (hideBtn == null) {
        break missingId;
      }

      id = R.id.igst;
      TextView igst = rootView.findViewById(id);
      if (igst == null) {
        break missingId;
      }

      // Lookups follow the field order, so if item_CardView and tvCreateOrder are both missing,
      // the message names item_CardView only.
      id = R.id.item_CardView;
      CardView itemCardView = rootView.findViewById(id);
      if (itemCardView == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_spineer;
      LinearLayout llSpineer = rootView.findViewById(id);
      if (llSpineer == null) {
        break missingId;
      }

      id = R.id.ll_tax;
      LinearLayout llTax = rootView.findViewById(id);
      if (llTax == null) {
        break missingId;
      }

      id = R.id.order_recycler_view;
      RecyclerView orderRecyclerView = rootView.findViewById(id);
      if (orderRecyclerView == null) {
        break missingId;
      }

      id = R.id.sgst;
      TextView sgst = rootView.findViewById(id);
      if (sgst == null) {
        break missingId;
      }

      id = R.id.spn_product;
      TextInputLayout spnProduct = rootView.findViewById(id);
      if (spnProduct == null) {
        break missingId;
      }

      id = R.id.static_grand_total;
      TextView staticGrandTotal = rootView.findViewById(id);
      if (staticGrandTotal == null) {
        break missingId;
      }

      id = R.id.static_igst;
      TextView staticIgst = rootView.findViewById(id);
      if (staticIgst == null) {
        break missingId;
      }

      id = R.id.static_sgst;
      TextView staticSgst = rootView.findViewById(id);
      if (staticSgst == null) {
        break missingId;
      }

      id = R.id.static_tax_detail;
      TextView staticTaxDetail = rootView.findViewById(id);
      if (staticTaxDetail == null) {
        break missingId;
      }

      id = R.id.static_total_rs;
      TextView staticTotalRs = rootView.findViewById(id);
      if (staticTotalRs == null) {
        break missingId;
      }

      id = R.id.totalRs;
      TextView totalRs = rootView.findViewById(id);
      if (totalRs == null) {
        break missingId;
      }

      id = R.id.tvCreateOrder;
      MaterialTextView tvCreateOrder = rootView.findViewById(id);
      if (tvCreateOrder == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout, matching getRoot, or it throws
      // ClassCastException.
      return new ActivityCreateOrderBinding((RelativeLayout) rootView, MainLinear, clientName,
          binding_createOrderToolbar, etSelectProduct, grandTotal, hideBtn, igst, itemCardView,
          llPrice, llSpineer, llTax, orderRecyclerView, sgst, spnProduct, staticGrandTotal,
          staticIgst, staticSgst, staticTaxDetail, staticTotalRs, totalRs, tvCreateOrder);
    }
    // Converts the failing id into its resource entry name, so the exception names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
