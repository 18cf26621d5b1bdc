/*
 * Binds the requirement-entry screen built from activity_add_requirement. The inflate overloads
 * build the view tree, and bind resolves twenty-two required IDs, one of which is the included
 * toolbar. The private constructor stores the results in public final fields. Any missing ID stops
 * construction with a NullPointerException that names it, so a returned instance always has every
 * field set.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityAddRequirementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bidAcceptedBy and tvBidAcceptedBy are separate views with separate IDs (bid_accepted_by and
   * tv_bid_accepted_by). The pairs from/tvFrom, to/tvTo and vehicleType/tvVehicleType follow the
   * same pattern, so choose a field by its ID, not by how alike the names look.
   */
  @NonNull
  public final TextView bidAcceptedBy;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etClientAmount;

  @NonNull
  public final EditText etMinWeight;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final TextView fordate;

  @NonNull
  public final TextView from;

  /**
   * Two distinct containers, ll_date_time and ll_date_time_bid, are both required; bind fails if
   * either is absent from the layout.
   */
  @NonNull
  public final LinearLayout llDateTime;

  @NonNull
  public final LinearLayout llDateTimeBid;

  @NonNull
  public final TextView mw;

  @NonNull
  public final TextView to;

  /**
   * Nested binding for the included toolbar; its inner views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final ToolbarGradientBinding toolbar;

  @NonNull
  public final TextView tvBidAcceptedBy;

  @NonNull
  public final TextView tvDetailsLabel;

  @NonNull
  public final TextView tvFor;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvVehicleType;

  @NonNull
  public final TextView vehicleType;

  @NonNull
  public final TextView weight;

  /**
   * Twenty-three parameters in field-declaration order. Many of them share the TextView type, so a
   * positional swap would still compile. Any change here must be matched in the constructor call
   * at the end of bind.
   */
  private ActivityAddRequirementBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bidAcceptedBy, @NonNull Button btnAdd, @NonNull EditText etAmount,
      @NonNull EditText etClientAmount, @NonNull EditText etMinWeight, @NonNull EditText etRemark,
      @NonNull EditText etWeight, @NonNull TextView fordate, @NonNull TextView from,
      @NonNull LinearLayout llDateTime, @NonNull LinearLayout llDateTimeBid, @NonNull TextView mw,
      @NonNull TextView to, @NonNull ToolbarGradientBinding toolbar,
      @NonNull TextView tvBidAcceptedBy, @NonNull TextView tvDetailsLabel, @NonNull TextView tvFor,
      @NonNull TextView tvFrom, @NonNull TextView tvTo, @NonNull TextView tvVehicleType,
      @NonNull TextView vehicleType, @NonNull TextView weight) {
    this.rootView = rootView;
    this.bidAcceptedBy = bidAcceptedBy;
    this.btnAdd = btnAdd;
    this.etAmount = etAmount;
    this.etClientAmount = etClientAmount;
    this.etMinWeight = etMinWeight;
    this.etRemark = etRemark;
    this.etWeight = etWeight;
    this.fordate = fordate;
    this.from = from;
    this.llDateTime = llDateTime;
    this.llDateTimeBid = llDateTimeBid;
    this.mw = mw;
    this.to = to;
    this.toolbar = toolbar;
    this.tvBidAcceptedBy = tvBidAcceptedBy;
    this.tvDetailsLabel = tvDetailsLabel;
    this.tvFor = tvFor;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
    this.tvVehicleType = tvVehicleType;
    this.vehicleType = vehicleType;
    this.weight = weight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent is used for layout params, and the root is
   * left detached.
   */
  @NonNull
  public static ActivityAddRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to derive the root's layout params unless attachToParent is true. In
   * that case parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityAddRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_requirement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path to an instance goes through bind, so a layout lacking a required view fails
    // identically whichever entry point was used.
    return bind(root);
  }

  @NonNull
  public static ActivityAddRequirementBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to report its ID.
    int id;
    // Lookups run in this fixed order and stop at the first null. For example, if vehicle_type is
    // absent, twenty lookups succeed, id is left at R.id.vehicle_type, and weight is never
    // searched.
    missingId: {
      id = R.id.bid_accepted_by;
      TextView bidAcceptedBy = rootView.findViewById(id);
      if (bidAcceptedBy == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_clientAmount;
      EditText etClientAmount = rootView.findViewById(id);
      if (etClientAmount == null) {
        break missingId;
      }

      id = R.id.et_min_weight;
      EditText etMinWeight = rootView.findViewById(id);
      if (etMinWeight == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_weight;
      EditText etWeight = rootView.findViewById(id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.fordate;
      TextView fordate = rootView.findViewById(id);
      if (fordate == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = rootView.findViewById(id);
      if (from == null) {
        break missingId;
      }

      id = R.id.ll_date_time;
      LinearLayout llDateTime = rootView.findViewById(id);
      if (llDateTime == null) {
        break missingId;
      }

      id = R.id.ll_date_time_bid;
      LinearLayout llDateTimeBid = rootView.findViewById(id);
      if (llDateTimeBid == null) {
        break missingId;
      }

      id = R.id.mw;
      TextView mw = rootView.findViewById(id);
      if (mw == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = rootView.findViewById(id);
      if (to == null) {
        break missingId;
      }

      // The toolbar is looked up as a plain View; only after the null check is it wrapped by
      // ToolbarGradientBinding.bind.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Created before the lookups that follow, so this nested bind still runs when a later view
      // such as tv_to is missing.
      ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

      id = R.id.tv_bid_accepted_by;
      TextView tvBidAcceptedBy = rootView.findViewById(id);
      if (tvBidAcceptedBy == null) {
        break missingId;
      }

      id = R.id.tv_details_label;
      TextView tvDetailsLabel = rootView.findViewById(id);
      if (tvDetailsLabel == null) {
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

      id = R.id.vehicle_type;
      TextView vehicleType = rootView.findViewById(id);
      if (vehicleType == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = rootView.findViewById(id);
      if (weight == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. The RelativeLayout cast
      // throws ClassCastException if the root passed to bind is any other type.
      return new ActivityAddRequirementBinding((RelativeLayout) rootView, bidAcceptedBy, btnAdd,
          etAmount, etClientAmount, etMinWeight, etRemark, etWeight, fordate, from, llDateTime,
          llDateTimeBid, mw, to, binding_toolbar, tvBidAcceptedBy, tvDetailsLabel, tvFor, tvFrom,
          tvTo, tvVehicleType, vehicleType, weight);
    }
    // Maps the failing numeric ID to its resource name so the exception message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
