/*
 * Gives typed access to the eighteen child views of the view_items card, whose root is a CardView:
 * fifteen text views plus three LinearLayout rows. Both inflate overloads build the tree and pass
 * it to bind. bind looks up each id in order, throws naming the first missing one, and otherwise
 * hands every view to the private constructor. Callers therefore get either a fully populated
 * binding or an exception.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ViewItemsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cGst;

  @NonNull
  public final TextView grandTotal;

  @NonNull
  public final TextView igst;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llTax;

  @NonNull
  public final LinearLayout llTitles;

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
  public final TextView staticSgst;

  @NonNull
  public final TextView staticTaxDetail;

  @NonNull
  public final TextView staticTotalRs;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalRs;

  @NonNull
  public final TextView tvPrize;

  /**
   * Private; only bind calls it. Fifteen parameters are TextViews, so the order here and in bind's
   * final call must match one for one; a swapped pair compiles and binds the wrong views.
   */
  private ViewItemsBinding(@NonNull CardView rootView, @NonNull TextView cGst,
      @NonNull TextView grandTotal, @NonNull TextView igst, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llTax, @NonNull LinearLayout llTitles, @NonNull TextView productName,
      @NonNull TextView quantity, @NonNull TextView sgst, @NonNull TextView staticCgst,
      @NonNull TextView staticGrandTotal, @NonNull TextView staticIgst,
      @NonNull TextView staticSgst, @NonNull TextView staticTaxDetail,
      @NonNull TextView staticTotalRs, @NonNull TextView totalAmount, @NonNull TextView totalRs,
      @NonNull TextView tvPrize) {
    this.rootView = rootView;
    this.cGst = cGst;
    this.grandTotal = grandTotal;
    this.igst = igst;
    this.llPrice = llPrice;
    this.llTax = llTax;
    this.llTitles = llTitles;
    this.productName = productName;
    this.quantity = quantity;
    this.sgst = sgst;
    this.staticCgst = staticCgst;
    this.staticGrandTotal = staticGrandTotal;
    this.staticIgst = staticIgst;
    this.staticSgst = staticSgst;
    this.staticTaxDetail = staticTaxDetail;
    this.staticTotalRs = staticTotalRs;
    this.totalAmount = totalAmount;
    this.totalRs = totalRs;
    this.tvPrize = tvPrize;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the card passed to bind, the layout's top-level view.
    return rootView;
  }

  @NonNull
  public static ViewItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_ attributes have no container to apply to and
    // the card is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params here. Attaching is done by addView below,
    // and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.view_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the card already inside parent.
    return bind(root);
  }

  @NonNull
  public static ViewItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first null; once one is missing, later ids are not checked.
      id = R.id.cGst;
      TextView cGst = rootView.findViewById(id);
      if (cGst == null) {
        break missingId;
      }

      // Ids mix naming styles: grand_total, ll_tax, total_rs and the static_ ids are snake case
      // while their fields are camel case. Search the layout by the R.id name, not the field name.
      id = R.id.grand_total;
      TextView grandTotal = rootView.findViewById(id);
      if (grandTotal == null) {
        break missingId;
      }

      id = R.id.igst;
      TextView igst = rootView.findViewById(id);
      if (igst == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_tax;
      LinearLayout llTax = rootView.findViewById(id);
      if (llTax == null) {
        break missingId;
      }

      id = R.id.llTitles;
      LinearLayout llTitles = rootView.findViewById(id);
      if (llTitles == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = rootView.findViewById(id);
      if (quantity == null) {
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

      id = R.id.totalAmount;
      TextView totalAmount = rootView.findViewById(id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.total_rs;
      TextView totalRs = rootView.findViewById(id);
      if (totalRs == null) {
        break missingId;
      }

      id = R.id.tvPrize;
      TextView tvPrize = rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ViewItemsBinding((CardView) rootView, cGst, grandTotal, igst, llPrice, llTax,
          llTitles, productName, quantity, sgst, staticCgst, staticGrandTotal, staticIgst,
          staticSgst, staticTaxDetail, staticTotalRs, totalAmount, totalRs, tvPrize);
    }
    // id holds the failed lookup. For example, if tvPrize is missing, every earlier view was found
    // and the message ends with id/tvPrize.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
