/*
 * Gives typed access to the activity_requirement_details layout: two buttons and twelve text views
 * under a LinearLayout root. Both inflate overloads create the view tree and pass its root to
 * bind. bind looks up all fourteen views by ID in declaration order and stops at the first one
 * that is absent. A binding is only constructed once every lookup has succeeded, so its public
 * fields can be read without null checks.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityRequirementDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final Button btnSubmitBid;

  @NonNull
  public final TextView tvBidDate;

  @NonNull
  public final TextView tvBidOpen;

  @NonNull
  public final TextView tvBidTime;

  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvFor;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMinBid;

  @NonNull
  public final TextView tvMinWeightTitle;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvVehicleType;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, so bind is the only way to create an instance, and it passes nothing that it has not
   * checked.
   */
  private ActivityRequirementDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDetails, @NonNull Button btnSubmitBid, @NonNull TextView tvBidDate,
      @NonNull TextView tvBidOpen, @NonNull TextView tvBidTime, @NonNull TextView tvClient,
      @NonNull TextView tvFor, @NonNull TextView tvFrom, @NonNull TextView tvMin,
      @NonNull TextView tvMinBid, @NonNull TextView tvMinWeightTitle, @NonNull TextView tvTo,
      @NonNull TextView tvVehicleType, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.btnSubmitBid = btnSubmitBid;
    this.tvBidDate = tvBidDate;
    this.tvBidOpen = tvBidOpen;
    this.tvBidTime = tvBidTime;
    this.tvClient = tvClient;
    this.tvFor = tvFor;
    this.tvFrom = tvFrom;
    this.tvMin = tvMin;
    this.tvMinBid = tvMinBid;
    this.tvMinWeightTitle = tvMinWeightTitle;
    this.tvTo = tvTo;
    this.tvVehicleType = tvVehicleType;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequirementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequirementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root; if it attached, it would
    // return the parent, and bind would look in the wrong view.
    View root = inflater.inflate(R.layout.activity_requirement_details, parent, false);
    // A null parent with attachToParent true fails at addView, so callers that attach must supply
    // a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequirementDetailsBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it still names the view that could not
    // be found.
    int id;
    // Leaving this labelled block by break skips the return and falls through to the exception
    // below.
    missingId: {
      // The resource IDs use underscores while the fields use camel case, so btn_details is bound
      // to btnDetails and so on down the list.
      id = R.id.btn_details;
      Button btnDetails = rootView.findViewById(id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btn_submit_bid;
      Button btnSubmitBid = rootView.findViewById(id);
      if (btnSubmitBid == null) {
        break missingId;
      }

      // The order matters only for reporting: if both tv_bid_date and tv_weight were absent, the
      // loop stops here and only tv_bid_date is named.
      id = R.id.tv_bid_date;
      TextView tvBidDate = rootView.findViewById(id);
      if (tvBidDate == null) {
        break missingId;
      }

      id = R.id.tv_bid_open;
      TextView tvBidOpen = rootView.findViewById(id);
      if (tvBidOpen == null) {
        break missingId;
      }

      id = R.id.tv_bid_time;
      TextView tvBidTime = rootView.findViewById(id);
      if (tvBidTime == null) {
        break missingId;
      }

      id = R.id.tv_client;
      TextView tvClient = rootView.findViewById(id);
      if (tvClient == null) {
        break missingId;
      }

      id = R.id.tv_for;
      TextView tvFor = rootView.findViewById(id);
      if (tvFor == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      // tv_min and tv_min_bid are separate IDs bound to separate fields, and each has its own
      // check.
      id = R.id.tv_min;
      TextView tvMin = rootView.findViewById(id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_min_bid;
      TextView tvMinBid = rootView.findViewById(id);
      if (tvMinBid == null) {
        break missingId;
      }

      id = R.id.tv_min_weight_title;
      TextView tvMinWeightTitle = rootView.findViewById(id);
      if (tvMinWeightTitle == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = rootView.findViewById(id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_type;
      TextView tvVehicleType = rootView.findViewById(id);
      if (tvVehicleType == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a LinearLayout; any other root type
      // throws ClassCastException even though all fourteen lookups succeeded.
      return new ActivityRequirementDetailsBinding((LinearLayout) rootView, btnDetails,
          btnSubmitBid, tvBidDate, tvBidOpen, tvBidTime, tvClient, tvFor, tvFrom, tvMin, tvMinBid,
          tvMinWeightTitle, tvTo, tvVehicleType, tvWeight);
    }
    // The missing view is reported by resource name, for example
    // com.galvatro.odreporting:id/tv_weight, in a NullPointerException, so no field of a returned
    // binding is ever null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
