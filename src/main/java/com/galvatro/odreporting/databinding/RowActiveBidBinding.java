/*
 * Gives typed access to the views of the row_active_bid layout, whose root must be a LinearLayout.
 * Both inflate overloads produce a root view and hand it to bind. bind resolves seventeen child
 * views by id in field order and throws a NullPointerException naming the first id it cannot find.
 * Only a complete set reaches the private constructor, so every public field is non-null once an
 * instance exists.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

/**
 * Keeping one instance per inflated row means the views are found once, in bind, rather than on
 * every access.
 */
public final class RowActiveBidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final Button btnSubmitBid;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView to;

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
  public final TextView tvLastBidTime;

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
   * Takes the views in the same order as the field declarations; private so that only bind, after
   * checking every lookup, can call it.
   */
  private RowActiveBidBinding(@NonNull LinearLayout rootView, @NonNull Button btnDetails,
      @NonNull Button btnSubmitBid, @NonNull ImageView ivCancel, @NonNull TextView to,
      @NonNull TextView tvBidDate, @NonNull TextView tvBidOpen, @NonNull TextView tvBidTime,
      @NonNull TextView tvClient, @NonNull TextView tvFor, @NonNull TextView tvFrom,
      @NonNull TextView tvLastBidTime, @NonNull TextView tvMin, @NonNull TextView tvMinBid,
      @NonNull TextView tvMinWeightTitle, @NonNull TextView tvTo, @NonNull TextView tvVehicleType,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.btnSubmitBid = btnSubmitBid;
    this.ivCancel = ivCancel;
    this.to = to;
    this.tvBidDate = tvBidDate;
    this.tvBidOpen = tvBidOpen;
    this.tvBidTime = tvBidTime;
    this.tvClient = tvClient;
    this.tvFor = tvFor;
    this.tvFrom = tvFrom;
    this.tvLastBidTime = tvLastBidTime;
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
  public static RowActiveBidBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached; with no parent, the inflater has no container to build layout
    // params for the root from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowActiveBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the row itself, which bind
    // needs. parent is still passed so the row's layout params fit that container.
    View root = inflater.inflate(R.layout.row_active_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the seventeen child ids one by one, and the first absent view stops the search with
   * only that id named. For example, if tv_bid_date and tv_weight were both missing, the message
   * names tv_bid_date.
   */
  @NonNull
  public static RowActiveBidBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup so the code after the labeled block knows which one failed.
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

      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = rootView.findViewById(id);
      if (to == null) {
        break missingId;
      }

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

      id = R.id.tv_last_bid_time;
      TextView tvLastBidTime = rootView.findViewById(id);
      if (tvLastBidTime == null) {
        break missingId;
      }

      // tv_min and tv_min_bid are separate ids, each checked on its own.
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

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the row's root is not a LinearLayout.
      return new RowActiveBidBinding((LinearLayout) rootView, btnDetails, btnSubmitBid, ivCancel,
          to, tvBidDate, tvBidOpen, tvBidTime, tvClient, tvFor, tvFrom, tvLastBidTime, tvMin,
          tvMinBid, tvMinWeightTitle, tvTo, tvVehicleType, tvWeight);
    }
    // Only reachable through a break; getResourceName gives the package:type/name form of the
    // failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
