/*
 * Binds the select_vehicle_for_transport_layout resource, a ConstraintLayout holding two
 * MaterialButtons, a TextView, a RadioGroup and a plain View, to typed final fields. Both inflate
 * overloads end in bind, which finds each required view by id and either builds the binding or
 * throws naming the first id it could not find.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.galvatro.odreporting.R;

public final class SelectVehicleForTransportLayoutBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final MaterialButton btnCancel;

   @NonNull
   public final MaterialButton btnOk;

   @NonNull
   public final TextView tvSelectVehicles;

   @NonNull
   public final RadioGroup vehicleRadioGrp;

   @NonNull
   public final View viewLine1;

   /**
    * Called only from bind, after every lookup has succeeded, so each field is non-null.
    */
   private SelectVehicleForTransportLayoutBinding(@NonNull ConstraintLayout rootView,
       @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnOk,
       @NonNull TextView tvSelectVehicles, @NonNull RadioGroup vehicleRadioGrp,
       @NonNull View viewLine1) {
     this.rootView = rootView;
     this.btnCancel = btnCancel;
     this.btnOk = btnOk;
     this.tvSelectVehicles = tvSelectVehicles;
     this.vehicleRadioGrp = vehicleRadioGrp;
     this.viewLine1 = viewLine1;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static SelectVehicleForTransportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
     // Inflates without a parent, so the root is not attached and gets no layout params from a
     // container.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static SelectVehicleForTransportLayoutBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is always false, so the parent only supplies layout params and bind gets the
     // layout's own root; attaching is done by hand below. parent must be non-null when
     // attachToParent is true.
     View root = inflater.inflate(R.layout.select_vehicle_for_transport_layout, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static SelectVehicleForTransportLayoutBinding bind(@NonNull View rootView) {
     int id;
     // Each step writes id before its lookup, so a break leaves id holding the first id, in this
     // order, that has no view; later ids are not checked.
     missingId: {
       id = R.id.btnCancel;
       MaterialButton btnCancel = rootView.findViewById(id);
       if (btnCancel == null) {
         break missingId;
       }

       id = R.id.btnOk;
       MaterialButton btnOk = rootView.findViewById(id);
       if (btnOk == null) {
         break missingId;
       }

       id = R.id.tvSelectVehicles;
       TextView tvSelectVehicles = rootView.findViewById(id);
       if (tvSelectVehicles == null) {
         break missingId;
       }

       id = R.id.vehicleRadioGrp;
       RadioGroup vehicleRadioGrp = rootView.findViewById(id);
       if (vehicleRadioGrp == null) {
         break missingId;
       }

       id = R.id.viewLine1;
       View viewLine1 = rootView.findViewById(id);
       if (viewLine1 == null) {
         break missingId;
       }

       // The cast assumes the root is a ConstraintLayout; any other root type throws
       // ClassCastException here.
       return new SelectVehicleForTransportLayoutBinding((ConstraintLayout) rootView, btnCancel,
           btnOk, tvSelectVehicles, vehicleRadioGrp, viewLine1);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
