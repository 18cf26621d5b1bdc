/*
 * Binds the submit_bid_dialog layout, a LinearLayout with a Button and an EditText, to typed
 * fields. Both inflate overloads finish in bind, which looks up the two views by id and either
 * returns the binding or throws naming the first one missing.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class SubmitBidDialogBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final Button btnAdd;

   @NonNull
   public final EditText etRemark;

   private SubmitBidDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
       @NonNull EditText etRemark) {
     this.rootView = rootView;
     this.btnAdd = btnAdd;
     this.etRemark = etRemark;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static SubmitBidDialogBinding inflate(@NonNull LayoutInflater inflater) {
     // Inflates with no parent, leaving the root detached.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static SubmitBidDialogBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is false so the returned root is the dialog layout itself; the parent must be
     // non-null when attachToParent is true.
     View root = inflater.inflate(R.layout.submit_bid_dialog, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static SubmitBidDialogBinding bind(@NonNull View rootView) {
     int id;
     // btnAdd is checked before etRemark, so if both are missing only the btnAdd id is reported.
     missingId: {
       id = R.id.btnAdd;
       Button btnAdd = rootView.findViewById(id);
       if (btnAdd == null) {
         break missingId;
       }

       id = R.id.etRemark;
       EditText etRemark = rootView.findViewById(id);
       if (etRemark == null) {
         break missingId;
       }

       // Throws ClassCastException if rootView is not a LinearLayout.
       return new SubmitBidDialogBinding((LinearLayout) rootView, btnAdd, etRemark);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
