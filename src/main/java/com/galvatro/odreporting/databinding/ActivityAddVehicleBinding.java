/*
 * Gives typed access to the views of the activity_add_vehicle layout, whose root is a
 * RelativeLayout holding a submit button, two EditTexts, two TextViews and a LinearLayout. Both
 * inflate methods end in bind, which can also take a root that is already inflated. bind looks
 * each view up by id and builds the immutable holder only when all six are found; otherwise it
 * throws a NullPointerException naming the first missing id.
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

public final class ActivityAddVehicleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView etOwnerName;

  @NonNull
  public final EditText etOwnerPhone;

  @NonNull
  public final EditText etVehicleNo;

  @NonNull
  public final LinearLayout llVehicleType;

  @NonNull
  public final TextView tvVehicleName;

  /**
   * Private, so instances come only from bind, after every view has been checked against null.
   */
  private ActivityAddVehicleBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull TextView etOwnerName, @NonNull EditText etOwnerPhone, @NonNull EditText etVehicleNo,
      @NonNull LinearLayout llVehicleType, @NonNull TextView tvVehicleName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etOwnerName = etOwnerName;
    this.etOwnerPhone = etOwnerPhone;
    this.etVehicleNo = etVehicleNo;
    this.llVehicleType = llVehicleType;
    this.tvVehicleName = tvVehicleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout root rather than the parent,
    // which bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_add_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddVehicleBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Each step stores its id before the lookup, so after a break id still names the view that
    // failed. When several views are missing, the order of the checks decides which one is
    // reported.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_owner_name;
      TextView etOwnerName = rootView.findViewById(id);
      if (etOwnerName == null) {
        break missingId;
      }

      id = R.id.et_owner_phone;
      EditText etOwnerPhone = rootView.findViewById(id);
      if (etOwnerPhone == null) {
        break missingId;
      }

      id = R.id.et_vehicle_no;
      EditText etVehicleNo = rootView.findViewById(id);
      if (etVehicleNo == null) {
        break missingId;
      }

      id = R.id.ll_vehicle_type;
      LinearLayout llVehicleType = rootView.findViewById(id);
      if (llVehicleType == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_name;
      TextView tvVehicleName = rootView.findViewById(id);
      if (tvVehicleName == null) {
        break missingId;
      }

      // The cast expects the root to be a RelativeLayout, and it runs only after all six lookups
      // have succeeded.
      return new ActivityAddVehicleBinding((RelativeLayout) rootView, btnSubmit, etOwnerName,
          etOwnerPhone, etVehicleNo, llVehicleType, tvVehicleName);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
