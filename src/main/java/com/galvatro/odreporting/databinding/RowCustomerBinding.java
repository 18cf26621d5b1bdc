/*
 * Gives a customer row direct fields for its call icon and four text views, with a
 * CoordinatorLayout as the root. inflate builds row_customer and delegates to bind. bind checks
 * that every view is present before it constructs the binding, so every field of an existing
 * instance is non-null.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class RowCustomerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvClientAddress;

  @NonNull
  public final TextView tvClientPhone;

  @NonNull
  public final TextView tvCustomerCode;

  private RowCustomerBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ivCall,
      @NonNull TextView tvClient, @NonNull TextView tvClientAddress,
      @NonNull TextView tvClientPhone, @NonNull TextView tvCustomerCode) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.tvClient = tvClient;
    this.tvClientAddress = tvClientAddress;
    this.tvClientPhone = tvClientPhone;
    this.tvCustomerCode = tvCustomerCode;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row itself; attaching is done afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCustomerBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If any lookup returns null, the block is left with id naming that view, and the lookups
      // after it are skipped.
      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.tv_client;
      TextView tvClient = rootView.findViewById(id);
      if (tvClient == null) {
        break missingId;
      }

      id = R.id.tv_client_address;
      TextView tvClientAddress = rootView.findViewById(id);
      if (tvClientAddress == null) {
        break missingId;
      }

      id = R.id.tv_client_phone;
      TextView tvClientPhone = rootView.findViewById(id);
      if (tvClientPhone == null) {
        break missingId;
      }

      id = R.id.tv_customer_code;
      TextView tvCustomerCode = rootView.findViewById(id);
      if (tvCustomerCode == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new RowCustomerBinding((CoordinatorLayout) rootView, ivCall, tvClient, tvClientAddress,
          tvClientPhone, tvCustomerCode);
    }
    // For example, a missing tv_client_address gives a message ending in that ID's
    // package-qualified name, such as package:id/tv_client_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
