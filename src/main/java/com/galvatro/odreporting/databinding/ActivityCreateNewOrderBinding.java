/*
 * Gives typed access to the create-new-order screen's views: auto-complete fields, a text-input
 * edit field, text-input wrappers, material buttons and cards, a RecyclerView, many text views,
 * and an included toolbar held as its own binding. Both inflate overloads build the tree and pass
 * its root to bind. bind looks up each required view in a fixed order and, only when all are
 * present, returns one instance whose final fields all point into that tree. getRoot then returns
 * the RelativeLayout root to display. No field is optional: a layout lacking any of these ids
 * cannot be bound at all.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galvatro.odreporting.R;

public final class ActivityCreateNewOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout MainLinear;

  @NonNull
  public final AutoCompleteTextView atvSelectBranch;

  @NonNull
  public final AutoCompleteTextView atvSelectState;

  @NonNull
  public final MaterialCardView billCard;

  @NonNull
  public final MaterialButton btnAddOrder;

  @NonNull
  public final MaterialButton btnSaveOrder;

  @NonNull
  public final TextInputLayout clientName;

  /**
   * Holds the toolbar's own binding, so its child views are reached through this object rather
   * than through findViewById on the root.
   */
  @NonNull
  public final ToolbarGradientBinding createOrderToolbar;

  @NonNull
  public final AutoCompleteTextView etSelectClient;

  @NonNull
  public final AutoCompleteTextView etSelectProduct;

  @NonNull
  public final TextInputEditText etSelectQuantity;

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

  /**
   * Typed as a TextInputLayout wrapper, while etSelectProduct is typed as an AutoCompleteTextView;
   * callers needing the typed text use the latter.
   */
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
  public final TextInputLayout telClientBrances;

  @NonNull
  public final TextInputLayout telselectState;

  @NonNull
  public final TextView totalRs;

  @NonNull
  public final MaterialTextView tvCreateOrder;

  /**
   * Private, so every instance is produced by bind after each argument has been found in the tree.
   */
  private ActivityCreateNewOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout MainLinear, @NonNull AutoCompleteTextView atvSelectBranch,
      @NonNull AutoCompleteTextView atvSelectState, @NonNull MaterialCardView billCard,
      @NonNull MaterialButton btnAddOrder, @NonNull MaterialButton btnSaveOrder,
      @NonNull TextInputLayout clientName, @NonNull ToolbarGradientBinding createOrderToolbar,
      @NonNull AutoCompleteTextView etSelectClient,
      @NonNull AutoCompleteTextView etSelectProduct,
      @NonNull TextInputEditText etSelectQuantity, @NonNull TextView grandTotal,
      @NonNull ImageView hideBtn, @NonNull TextView igst, @NonNull CardView itemCardView,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llSpineer, @NonNull LinearLayout llTax,
      @NonNull RecyclerView orderRecyclerView, @NonNull TextView sgst,
      @NonNull TextInputLayout spnProduct, @NonNull TextView staticGrandTotal,
      @NonNull TextView staticIgst, @NonNull TextView staticSgst,
      @NonNull TextView staticTaxDetail, @NonNull TextView staticTotalRs,
      @NonNull TextInputLayout telClientBrances, @NonNull TextInputLayout telselectState,
      @NonNull TextView totalRs, @NonNull MaterialTextView tvCreateOrder) {
    this.rootView = rootView;
    this.MainLinear = MainLinear;
    this.atvSelectBranch = atvSelectBranch;
    this.atvSelectState = atvSelectState;
    this.billCard = billCard;
    this.btnAddOrder = btnAddOrder;
    this.btnSaveOrder = btnSaveOrder;
    this.clientName = clientName;
    this.createOrderToolbar = createOrderToolbar;
    this.etSelectClient = etSelectClient;
    this.etSelectProduct = etSelectProduct;
    this.etSelectQuantity = etSelectQuantity;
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
    this.telClientBrances = telClientBrances;
    this.telselectState = telselectState;
    this.totalRs = totalRs;
    this.tvCreateOrder = tvCreateOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateNewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateNewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; passing true would return the parent, and
    // bind would then search from the parent instead.
    View root = inflater.inflate(R.layout.activity_create_new_order, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateNewOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared throw below,
    // with id recording which lookup failed.
    missingId: {
      id = R.id.MainLinear;
      // findViewById is generic, so the view's class is checked on assignment; a view of another
      // class under this id throws ClassCastException rather than breaking out.
      LinearLayout MainLinear = rootView.findViewById(id);
      if (MainLinear == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, so when several ids are missing only the
      // first in this order is reported; with billCard and tvCreateOrder both absent, the message
      // names billCard.
      id = R.id.atvSelectBranch;
      AutoCompleteTextView atvSelectBranch = rootView.findViewById(id);
      if (atvSelectBranch == null) {
        break missingId;
      }

      id = R.id.atvSelectState;
      AutoCompleteTextView atvSelectState = rootView.findViewById(id);
      if (atvSelectState == null) {
        break missingId;
      }

      id = R.id.billCard;
      MaterialCardView billCard = rootView.findViewById(id);
      if (billCard == null) {
        break missingId;
      }

      id = R.id.btnAddOrder;
      MaterialButton btnAddOrder = rootView.findViewById(id);
      if (btnAddOrder == null) {
        break missingId;
      }

      id = R.id.btnSaveOrder;
      MaterialButton btnSaveOrder = rootView.findViewById(id);
      if (btnSaveOrder == null) {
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
      // The toolbar is bound only after its view is found, so a missing toolbar is reported as a
      // missing id here and never reaches the nested bind.
      ToolbarGradientBinding binding_createOrderToolbar = ToolbarGradientBinding.bind(createOrderToolbar);

      id = R.id.etSelectClient;
      AutoCompleteTextView etSelectClient = rootView.findViewById(id);
      if (etSelectClient == null) {
        break missingId;
      }

      id = R.id.etSelectProduct;
      AutoCompleteTextView etSelectProduct = rootView.findViewById(id);
      if (etSelectProduct == null) {
        break missingId;
      }

      id = R.id.etSelectQuantity;
      // Unlike the product and client fields above, quantity is a TextInputEditText, not an
      // AutoCompleteTextView.
      TextInputEditText etSelectQuantity = rootView.findViewById(id);
      if (etSelectQuantity == null) {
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
      // A missing list view stops binding like any other view; there is no fallback for an absent
      // RecyclerView.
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

      id = R.id.telClientBrances;
      // Checked after static_total_rs and before telselectState; this order only matters for which
      // missing id the error names.
      TextInputLayout telClientBrances = rootView.findViewById(id);
      if (telClientBrances == null) {
        break missingId;
      }

      id = R.id.telselectState;
      TextInputLayout telselectState = rootView.findViewById(id);
      if (telselectState == null) {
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

      // The root must be a RelativeLayout, matching getRoot's return type, or this cast throws
      // ClassCastException.
      return new ActivityCreateNewOrderBinding((RelativeLayout) rootView, MainLinear,
          atvSelectBranch, atvSelectState, billCard, btnAddOrder, btnSaveOrder, clientName,
          binding_createOrderToolbar, etSelectClient, etSelectProduct, etSelectQuantity, grandTotal,
          hideBtn, igst, itemCardView, llPrice, llSpineer, llTax, orderRecyclerView, sgst,
          spnProduct, staticGrandTotal, staticIgst, staticSgst, staticTaxDetail, staticTotalRs,
          telClientBrances, telselectState, totalRs, tvCreateOrder);
    }
    // getResourceName turns the failing id back into its resource entry name so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
