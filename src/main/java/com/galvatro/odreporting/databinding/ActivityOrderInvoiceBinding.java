/*
 * Binds the activity_order_invoice layout the same way as the other holders: inflate builds the
 * tree, bind finds each required child by ID, and the private constructor stores them. One child,
 * the included toolbar, is not stored as a plain view. Its subtree is bound through
 * ToolbarGradientBinding.bind, and the holder keeps that nested binding. The other 22 entries are
 * direct views under a ConstraintLayout root. Lookups stop at the first missing ID and throw an
 * exception that names it, so a built holder has every field set.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.galvatro.odreporting.R;

/**
 * Exposes 22 views plus one nested binding. All are non-null once constructed, since only bind
 * calls the constructor and only after every lookup succeeded.
 */
public final class ActivityOrderInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView billCard;

  @NonNull
  public final TextView cGst;

  @NonNull
  public final TextView clientAddress;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView grandTotal;

  @NonNull
  public final TextView igst;

  @NonNull
  public final TextView lastStatus;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llTax;

  @NonNull
  public final MaterialCardView mainCard;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final ContentLoadingProgressBar pbLoading;

  @NonNull
  public final RecyclerView productListRecycler;

  @NonNull
  public final TextView sgst;

  @NonNull
  public final TextView staticCgst;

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

  /**
   * Holds the binding of the toolbar subtree found under R.id.toolBarOrdersInvoice, not a view.
   * The toolbar's own children are reached through this binding's fields.
   */
  @NonNull
  public final ToolbarGradientBinding toolBarOrdersInvoice;

  @NonNull
  public final TextView totalRs;

  /**
   * Private, so bind is the only way to build an instance. The argument order here must match the
   * call at the end of bind, with the nested toolbar binding passed in the slot for its ID.
   */
  private ActivityOrderInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView billCard, @NonNull TextView cGst, @NonNull TextView clientAddress,
      @NonNull TextView clientName, @NonNull TextView grandTotal, @NonNull TextView igst,
      @NonNull TextView lastStatus, @NonNull LinearLayout llPrice, @NonNull LinearLayout llTax,
      @NonNull MaterialCardView mainCard, @NonNull TextView orderDate, @NonNull TextView orderId,
      @NonNull ContentLoadingProgressBar pbLoading, @NonNull RecyclerView productListRecycler,
      @NonNull TextView sgst, @NonNull TextView staticCgst, @NonNull TextView staticGrandTotal,
      @NonNull TextView staticIgst, @NonNull TextView staticSgst, @NonNull TextView staticTaxDetail,
      @NonNull TextView staticTotalRs, @NonNull ToolbarGradientBinding toolBarOrdersInvoice,
      @NonNull TextView totalRs) {
    this.rootView = rootView;
    this.billCard = billCard;
    this.cGst = cGst;
    this.clientAddress = clientAddress;
    this.clientName = clientName;
    this.grandTotal = grandTotal;
    this.igst = igst;
    this.lastStatus = lastStatus;
    this.llPrice = llPrice;
    this.llTax = llTax;
    this.mainCard = mainCard;
    this.orderDate = orderDate;
    this.orderId = orderId;
    this.pbLoading = pbLoading;
    this.productListRecycler = productListRecycler;
    this.sgst = sgst;
    this.staticCgst = staticCgst;
    this.staticGrandTotal = staticGrandTotal;
    this.staticIgst = staticIgst;
    this.staticSgst = staticSgst;
    this.staticTaxDetail = staticTaxDetail;
    this.staticTotalRs = staticTotalRs;
    this.toolBarOrdersInvoice = toolBarOrdersInvoice;
    this.totalRs = totalRs;
  }

  /**
   * Returns the ConstraintLayout that bind received, which is the view to set as content or add to
   * a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which is what bind needs to search and cast. parent is still passed so layout params
    // can be built from it.
    View root = inflater.inflate(R.layout.activity_order_invoice, parent, false);
    // Attaching is done by hand after inflation. attachToParent true therefore requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderInvoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any step skips the return and lands on the throw below, with id still set to
    // the failing ID.
    missingId: {
      // Each lookup sets id first, so the exception reports exactly which view was absent, for
      // example R.id.billCard if the card is missing.
      id = R.id.billCard;
      MaterialCardView billCard = rootView.findViewById(id);
      if (billCard == null) {
        break missingId;
      }

      id = R.id.cGst;
      TextView cGst = rootView.findViewById(id);
      if (cGst == null) {
        break missingId;
      }

      id = R.id.clientAddress;
      TextView clientAddress = rootView.findViewById(id);
      if (clientAddress == null) {
        break missingId;
      }

      id = R.id.clientName;
      TextView clientName = rootView.findViewById(id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.grandTotal;
      TextView grandTotal = rootView.findViewById(id);
      if (grandTotal == null) {
        break missingId;
      }

      id = R.id.igst;
      TextView igst = rootView.findViewById(id);
      if (igst == null) {
        break missingId;
      }

      id = R.id.lastStatus;
      TextView lastStatus = rootView.findViewById(id);
      if (lastStatus == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_tax;
      LinearLayout llTax = rootView.findViewById(id);
      if (llTax == null) {
        break missingId;
      }

      id = R.id.mainCard;
      MaterialCardView mainCard = rootView.findViewById(id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.orderDate;
      TextView orderDate = rootView.findViewById(id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.orderId;
      TextView orderId = rootView.findViewById(id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ContentLoadingProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.productListRecycler;
      RecyclerView productListRecycler = rootView.findViewById(id);
      if (productListRecycler == null) {
        break missingId;
      }

      id = R.id.sgst;
      TextView sgst = rootView.findViewById(id);
      if (sgst == null) {
        break missingId;
      }

      id = R.id.staticCgst;
      TextView staticCgst = rootView.findViewById(id);
      if (staticCgst == null) {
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

      id = R.id.toolBarOrdersInvoice;
      // Fetched as a plain View because only its subtree matters here. The null check covers the
      // include itself, and its children are then resolved by ToolbarGradientBinding.bind.
      View toolBarOrdersInvoice = rootView.findViewById(id);
      if (toolBarOrdersInvoice == null) {
        break missingId;
      }
      // The nested bind runs before totalRs is searched. If it throws, totalRs is never looked up
      // and this outer bind does not reach its own throw.
      ToolbarGradientBinding binding_toolBarOrdersInvoice = ToolbarGradientBinding.bind(toolBarOrdersInvoice);

      id = R.id.totalRs;
      TextView totalRs = rootView.findViewById(id);
      if (totalRs == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast requires the layout's top element to be a
      // ConstraintLayout.
      return new ActivityOrderInvoiceBinding((ConstraintLayout) rootView, billCard, cGst,
          clientAddress, clientName, grandTotal, igst, lastStatus, llPrice, llTax, mainCard,
          orderDate, orderId, pbLoading, productListRecycler, sgst, staticCgst, staticGrandTotal,
          staticIgst, staticSgst, staticTaxDetail, staticTotalRs, binding_toolBarOrdersInvoice,
          totalRs);
    }
    // Converts the failing numeric ID into its package:type/entry name, for example
    // com.galvatro.odreporting:id/totalRs.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws at bind time, so a layout without one of these views fails here rather than at a
    // later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
