/*
 * Gives typed access to the views of the row_requirement layout: a LinearLayout root holding one
 * ImageView and eight TextViews. Both inflate overloads end in bind, which finds every child by id
 * once and passes them to the private constructor, so each public field is fixed for the life of
 * the binding. Callers inflate or bind first, then read the fields or getRoot; no other state is
 * kept.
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
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class RowRequirementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancelRequirement;

  @NonNull
  public final TextView tvFor;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToTag;

  @NonNull
  public final TextView tvVeAv;

  @NonNull
  public final TextView tvVehicleType;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private so that instances come only from bind, which has already checked that each view
   * argument was found.
   */
  private RowRequirementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancelRequirement, @NonNull TextView tvFor, @NonNull TextView tvFrom,
      @NonNull TextView tvMin, @NonNull TextView tvTo, @NonNull TextView tvToTag,
      @NonNull TextView tvVeAv, @NonNull TextView tvVehicleType, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.ivCancelRequirement = ivCancelRequirement;
    this.tvFor = tvFor;
    this.tvFrom = tvFrom;
    this.tvMin = tvMin;
    this.tvTo = tvTo;
    this.tvToTag = tvToTag;
    this.tvVeAv = tvVeAv;
    this.tvVehicleType = tvVehicleType;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's own layout attributes into layout
    // params; use the three-argument form when the target ViewGroup is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the row itself rather than the parent,
    // which is what bind needs. The parent is still passed so the row's layout params are built
    // for it. Attaching is then done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_requirement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRequirementBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // The labelled block lets a failed lookup skip the remaining lookups and the return, landing
    // at the throw below with id still holding the failed id.
    missingId: {
      id = R.id.iv_cancel_requirement;
      ImageView ivCancelRequirement = rootView.findViewById(id);
      if (ivCancelRequirement == null) {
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

      id = R.id.tv_min;
      TextView tvMin = rootView.findViewById(id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = rootView.findViewById(id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_to_tag;
      TextView tvToTag = rootView.findViewById(id);
      if (tvToTag == null) {
        break missingId;
      }

      id = R.id.tv_ve_av;
      TextView tvVeAv = rootView.findViewById(id);
      if (tvVeAv == null) {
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

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new RowRequirementBinding((LinearLayout) rootView, ivCancelRequirement, tvFor, tvFrom,
          tvMin, tvTo, tvToTag, tvVeAv, tvVehicleType, tvWeight);
    }
    // Reached only through a break. For example, a layout lacking tv_min passes the first three
    // lookups and stops at the fourth, so the message carries tv_min's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
