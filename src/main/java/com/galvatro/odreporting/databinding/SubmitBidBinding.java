/*
 * Binds the submit_bid layout, a RelativeLayout of TextViews, four EditTexts, a Button and an
 * included toolbar, to typed fields. Inflation flows into bind, which looks up each view by id in
 * a fixed order and throws on the first one that is absent. The toolbar is stored not as a View
 * but as a nested ToolbarGradientBinding built from the view found under R.id.toolbar, so callers
 * reach it through that binding.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class SubmitBidBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final TextView amount;

   @NonNull
   public final Button btnAdd;

   @NonNull
   public final EditText etAmount;

   @NonNull
   public final EditText etFleet;

   @NonNull
   public final EditText etPhone;

   @NonNull
   public final EditText etRemark;

   @NonNull
   public final TextView fleet;

   @NonNull
   public final TextView phone;

   @NonNull
   public final ToolbarGradientBinding toolbar;

   @NonNull
   public final TextView tvDetailsLabel;

   @NonNull
   public final TextView tvVehicleType;

   @NonNull
   public final TextView vehicleType;

   /**
    * The parameter order must match the call in bind; several parameters share the type TextView
    * or EditText, so a swapped argument would still compile.
    */
   private SubmitBidBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
       @NonNull Button btnAdd, @NonNull EditText etAmount, @NonNull EditText etFleet,
       @NonNull EditText etPhone, @NonNull EditText etRemark, @NonNull TextView fleet,
       @NonNull TextView phone, @NonNull ToolbarGradientBinding toolbar,
       @NonNull TextView tvDetailsLabel, @NonNull TextView tvVehicleType,
       @NonNull TextView vehicleType) {
     this.rootView = rootView;
     this.amount = amount;
     this.btnAdd = btnAdd;
     this.etAmount = etAmount;
     this.etFleet = etFleet;
     this.etPhone = etPhone;
     this.etRemark = etRemark;
     this.fleet = fleet;
     this.phone = phone;
     this.toolbar = toolbar;
     this.tvDetailsLabel = tvDetailsLabel;
     this.tvVehicleType = tvVehicleType;
     this.vehicleType = vehicleType;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static SubmitBidBinding inflate(@NonNull LayoutInflater inflater) {
     // No parent, so nothing is attached and no parent layout params apply.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static SubmitBidBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is false so bind receives the submit_bid root; parent, which must be non-null
     // when attachToParent is true, only supplies layout params until it is attached below.
     View root = inflater.inflate(R.layout.submit_bid, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static SubmitBidBinding bind(@NonNull View rootView) {
     int id;
     // Every lookup sets id first, so a break leaves id naming the first missing view in this
     // order; the ids mix snake_case, such as et_amount, and camelCase, such as etRemark, while
     // the fields are all camelCase.
     missingId: {
       id = R.id.amount;
       TextView amount = rootView.findViewById(id);
       if (amount == null) {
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

       id = R.id.et_fleet;
       EditText etFleet = rootView.findViewById(id);
       if (etFleet == null) {
         break missingId;
       }

       id = R.id.et_phone;
       EditText etPhone = rootView.findViewById(id);
       if (etPhone == null) {
         break missingId;
       }

       id = R.id.etRemark;
       EditText etRemark = rootView.findViewById(id);
       if (etRemark == null) {
         break missingId;
       }

       id = R.id.fleet;
       TextView fleet = rootView.findViewById(id);
       if (fleet == null) {
         break missingId;
       }

       id = R.id.phone;
       TextView phone = rootView.findViewById(id);
       if (phone == null) {
         break missingId;
       }

       id = R.id.toolbar;
       // Looked up as a plain View and handed to ToolbarGradientBinding.bind right away, before
       // the remaining three lookups run.
       View toolbar = rootView.findViewById(id);
       if (toolbar == null) {
         break missingId;
       }
       ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

       id = R.id.tv_details_label;
       TextView tvDetailsLabel = rootView.findViewById(id);
       if (tvDetailsLabel == null) {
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

       // The RelativeLayout cast relies on rootView being the root of submit_bid; the toolbar is
       // passed as its binding, not as the View.
       return new SubmitBidBinding((RelativeLayout) rootView, amount, btnAdd, etAmount, etFleet,
           etPhone, etRemark, fleet, phone, binding_toolbar, tvDetailsLabel, tvVehicleType,
           vehicleType);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
