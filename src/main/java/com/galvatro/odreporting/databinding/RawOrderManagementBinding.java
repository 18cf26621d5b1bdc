/*
 * Holds references to the sixteen views of raw_order_management under a CardView root: fourteen
 * TextViews, one ImageView and a MaterialCardView. The inflate overloads inflate
 * R.layout.raw_order_management and hand its root to bind. bind resolves every ID in field order
 * and builds the binding only when all sixteen are present. The private constructor is reached
 * only from there, so a returned binding has no null field.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.galvatro.odreporting.R;

public final class RawOrderManagementBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView createdBy;

  @NonNull
  public final TextView deliveryDate;

  @NonNull
  public final ImageView imgEditIcon;

  @NonNull
  public final TextView lastStatus;

  /**
   * Typed as MaterialCardView while the root is a plain CardView. The lookup for llcurved_box
   * assigns straight to this type, so a view of another class under that ID fails at runtime with
   * ClassCastException.
   */
  @NonNull
  public final MaterialCardView llcurvedBox;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView staticAmount;

  @NonNull
  public final TextView staticCreatedBy;

  @NonNull
  public final TextView staticDeliveryDate;

  @NonNull
  public final TextView staticOrderDate;

  @NonNull
  public final TextView staticTotalItem;

  @NonNull
  public final TextView ststicClientId;

  @NonNull
  public final TextView totalItem;

  /**
   * The fourteen TextView parameters are matched by position alone, so this order must stay the
   * same as in bind's constructor call.
   */
  private RawOrderManagementBinding(@NonNull CardView rootView, @NonNull TextView amount,
      @NonNull TextView clientName, @NonNull TextView createdBy, @NonNull TextView deliveryDate,
      @NonNull ImageView imgEditIcon, @NonNull TextView lastStatus,
      @NonNull MaterialCardView llcurvedBox, @NonNull TextView orderDate,
      @NonNull TextView orderId, @NonNull TextView staticAmount,
      @NonNull TextView staticCreatedBy, @NonNull TextView staticDeliveryDate,
      @NonNull TextView staticOrderDate, @NonNull TextView staticTotalItem,
      @NonNull TextView ststicClientId, @NonNull TextView totalItem) {
    this.rootView = rootView;
    this.amount = amount;
    this.clientName = clientName;
    this.createdBy = createdBy;
    this.deliveryDate = deliveryDate;
    this.imgEditIcon = imgEditIcon;
    this.lastStatus = lastStatus;
    this.llcurvedBox = llcurvedBox;
    this.orderDate = orderDate;
    this.orderId = orderId;
    this.staticAmount = staticAmount;
    this.staticCreatedBy = staticCreatedBy;
    this.staticDeliveryDate = staticDeliveryDate;
    this.staticOrderDate = staticOrderDate;
    this.staticTotalItem = staticTotalItem;
    this.ststicClientId = ststicClientId;
    this.totalItem = totalItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RawOrderManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent for addView. The parent is passed to the
   * inflater in both cases so the root's layout parameters suit that parent.
   */
  @NonNull
  public static RawOrderManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's CardView; inflating with true would return
    // the parent instead, and bind's cast would then fail.
    View root = inflater.inflate(R.layout.raw_order_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's CardView root. Views are found under it in field order, amount
   * first and totalItem last, and the cast happens only after all of them are found.
   */
  @NonNull
  public static RawOrderManagementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // These IDs come mostly from R.id, with the static ones and ststic_client_id from R.id.
      // The field ststicClientId keeps its ID's spelling.
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.clientName;
      TextView clientName = rootView.findViewById(id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.created_by;
      TextView createdBy = rootView.findViewById(id);
      if (createdBy == null) {
        break missingId;
      }

      id = R.id.delivery_date;
      TextView deliveryDate = rootView.findViewById(id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.img_edit_icon;
      ImageView imgEditIcon = rootView.findViewById(id);
      if (imgEditIcon == null) {
        break missingId;
      }

      id = R.id.last_status;
      TextView lastStatus = rootView.findViewById(id);
      if (lastStatus == null) {
        break missingId;
      }

      id = R.id.llcurved_box;
      MaterialCardView llcurvedBox = rootView.findViewById(id);
      if (llcurvedBox == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = rootView.findViewById(id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.orderId;
      TextView orderId = rootView.findViewById(id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.static_amount;
      TextView staticAmount = rootView.findViewById(id);
      if (staticAmount == null) {
        break missingId;
      }

      id = R.id.static_created_by;
      TextView staticCreatedBy = rootView.findViewById(id);
      if (staticCreatedBy == null) {
        break missingId;
      }

      id = R.id.static_delivery_date;
      TextView staticDeliveryDate = rootView.findViewById(id);
      if (staticDeliveryDate == null) {
        break missingId;
      }

      id = R.id.static_order_date;
      TextView staticOrderDate = rootView.findViewById(id);
      if (staticOrderDate == null) {
        break missingId;
      }

      id = R.id.static_total_item;
      TextView staticTotalItem = rootView.findViewById(id);
      if (staticTotalItem == null) {
        break missingId;
      }

      id = R.id.ststic_client_id;
      TextView ststicClientId = rootView.findViewById(id);
      if (ststicClientId == null) {
        break missingId;
      }

      id = R.id.totalItem;
      TextView totalItem = rootView.findViewById(id);
      if (totalItem == null) {
        break missingId;
      }

      // Every local is non-null at this point, since any null lookup left the block earlier.
      return new RawOrderManagementBinding((CardView) rootView, amount, clientName, createdBy,
          deliveryDate, imgEditIcon, lastStatus, llcurvedBox, orderDate, orderId, staticAmount,
          staticCreatedBy, staticDeliveryDate, staticOrderDate, staticTotalItem, ststicClientId,
          totalItem);
    }
    // For example, when created_by and delivery_date exist but img_edit_icon does not, id still
    // equals R.id.img_edit_icon and its resource name goes into the NullPointerException message.
    // The remaining IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
