/*
 * Wraps the activity_order_details layout in a typed holder so screen code can reach its views
 * without calling findViewById each time. inflate builds the view tree from the layout resource
 * and passes its top view to bind. bind looks up each required child by resource ID and hands the
 * results to the private constructor, which stores them in public final fields. Binding is
 * all-or-nothing: the first ID that is not found stops the lookups and throws, so no instance ever
 * holds a null view. After construction the holder only keeps references and does no further work.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.galvatro.odreporting.R;

/**
 * Every public field is non-null once an instance exists, because the constructor runs only after
 * all 23 lookups in bind have returned a view.
 */
public final class ActivityOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPud;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llPud;

  @NonNull
  public final LinearLayout llTopLayout;

  @NonNull
  public final LinearLayout llTrack;

  @NonNull
  public final MaterialCardView mcvOrder;

  @NonNull
  public final TextView tvAssignPud;

  @NonNull
  public final TextView tvBoxes;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvContactPerson;

  @NonNull
  public final TextView tvCreatedOn;

  @NonNull
  public final TextView tvDockets;

  @NonNull
  public final TextView tvFromPincode;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPackets;

  @NonNull
  public final TextView tvPhysicalWeight;

  @NonNull
  public final TextView tvPickUpDatetime;

  @NonNull
  public final TextView tvPudDetails;

  @NonNull
  public final TextView tvToPincode;

  @NonNull
  public final TextView tvTrack;

  @NonNull
  public final TextView tvVolumetricWeight;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * parameter order must match the argument order of the constructor call at the end of bind.
   */
  private ActivityOrderDetailsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flPud,
      @NonNull ImageView ivCall, @NonNull ImageView ivShare, @NonNull LinearLayout llPud,
      @NonNull LinearLayout llTopLayout, @NonNull LinearLayout llTrack,
      @NonNull MaterialCardView mcvOrder, @NonNull TextView tvAssignPud, @NonNull TextView tvBoxes,
      @NonNull TextView tvBranch, @NonNull TextView tvContactPerson, @NonNull TextView tvCreatedOn,
      @NonNull TextView tvDockets, @NonNull TextView tvFromPincode, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvPackets, @NonNull TextView tvPhysicalWeight,
      @NonNull TextView tvPickUpDatetime, @NonNull TextView tvPudDetails, @NonNull TextView tvToPincode,
      @NonNull TextView tvTrack, @NonNull TextView tvVolumetricWeight) {
    this.rootView = rootView;
    this.flPud = flPud;
    this.ivCall = ivCall;
    this.ivShare = ivShare;
    this.llPud = llPud;
    this.llTopLayout = llTopLayout;
    this.llTrack = llTrack;
    this.mcvOrder = mcvOrder;
    this.tvAssignPud = tvAssignPud;
    this.tvBoxes = tvBoxes;
    this.tvBranch = tvBranch;
    this.tvContactPerson = tvContactPerson;
    this.tvCreatedOn = tvCreatedOn;
    this.tvDockets = tvDockets;
    this.tvFromPincode = tvFromPincode;
    this.tvOrderId = tvOrderId;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPackets = tvPackets;
    this.tvPhysicalWeight = tvPhysicalWeight;
    this.tvPickUpDatetime = tvPickUpDatetime;
    this.tvPudDetails = tvPudDetails;
    this.tvToPincode = tvToPincode;
    this.tvTrack = tvTrack;
    this.tvVolumetricWeight = tvVolumetricWeight;
  }

  /**
   * Returns the same top view that was given to bind. This is the view to pass to setContentView
   * or to add to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is attached to nothing and gets no layout params
   * from a container.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false so the inflater never attaches the view itself. With true,
    // inflate would return the parent, and bind would then search and cast the wrong view. Passing
    // parent still lets the inflater build layout params from it.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    // Attaching happens here, after inflation, so root stays the layout's own top view. A caller
    // passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the ID that was not found. A normal run returns from inside the block and never
    // reaches the throw.
    missingId: {
      // Each step assigns id before searching, so that on a break the error message names this
      // exact view.
      id = R.id.fl_pud;
      FrameLayout flPud = rootView.findViewById(id);
      // For example, if fl_pud is absent, the break happens here with id equal to R.id.fl_pud, and
      // none of the 22 later lookups run.
      if (flPud == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_pud;
      LinearLayout llPud = rootView.findViewById(id);
      if (llPud == null) {
        break missingId;
      }

      id = R.id.ll_top_layout;
      LinearLayout llTopLayout = rootView.findViewById(id);
      if (llTopLayout == null) {
        break missingId;
      }

      id = R.id.ll_track;
      LinearLayout llTrack = rootView.findViewById(id);
      if (llTrack == null) {
        break missingId;
      }

      id = R.id.mcv_order;
      MaterialCardView mcvOrder = rootView.findViewById(id);
      if (mcvOrder == null) {
        break missingId;
      }

      id = R.id.tv_assign_pud;
      TextView tvAssignPud = rootView.findViewById(id);
      if (tvAssignPud == null) {
        break missingId;
      }

      id = R.id.tv_boxes;
      TextView tvBoxes = rootView.findViewById(id);
      if (tvBoxes == null) {
        break missingId;
      }

      id = R.id.tv_branch;
      TextView tvBranch = rootView.findViewById(id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tv_contact_person;
      TextView tvContactPerson = rootView.findViewById(id);
      if (tvContactPerson == null) {
        break missingId;
      }

      id = R.id.tv_created_on;
      TextView tvCreatedOn = rootView.findViewById(id);
      if (tvCreatedOn == null) {
        break missingId;
      }

      id = R.id.tv_dockets;
      TextView tvDockets = rootView.findViewById(id);
      if (tvDockets == null) {
        break missingId;
      }

      id = R.id.tv_from_pincode;
      TextView tvFromPincode = rootView.findViewById(id);
      if (tvFromPincode == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_packets;
      TextView tvPackets = rootView.findViewById(id);
      if (tvPackets == null) {
        break missingId;
      }

      id = R.id.tv_physical_weight;
      TextView tvPhysicalWeight = rootView.findViewById(id);
      if (tvPhysicalWeight == null) {
        break missingId;
      }

      id = R.id.tv_pick_up_datetime;
      TextView tvPickUpDatetime = rootView.findViewById(id);
      if (tvPickUpDatetime == null) {
        break missingId;
      }

      id = R.id.tv_pud_details;
      TextView tvPudDetails = rootView.findViewById(id);
      if (tvPudDetails == null) {
        break missingId;
      }

      id = R.id.tv_to_pincode;
      TextView tvToPincode = rootView.findViewById(id);
      if (tvToPincode == null) {
        break missingId;
      }

      id = R.id.tv_track;
      TextView tvTrack = rootView.findViewById(id);
      if (tvTrack == null) {
        break missingId;
      }

      id = R.id.tv_volumetric_weight;
      TextView tvVolumetricWeight = rootView.findViewById(id);
      if (tvVolumetricWeight == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout's top element is a
      // LinearLayout.
      return new ActivityOrderDetailsBinding((LinearLayout) rootView, flPud, ivCall, ivShare,
          llPud, llTopLayout, llTrack, mcvOrder, tvAssignPud, tvBoxes, tvBranch, tvContactPerson,
          tvCreatedOn, tvDockets, tvFromPincode, tvOrderId, tvOrderNumber, tvPackets,
          tvPhysicalWeight, tvPickUpDatetime, tvPudDetails, tvToPincode, tvTrack,
          tvVolumetricWeight);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. A missing fl_pud is
    // therefore reported as com.galvatro.odreporting:id/fl_pud rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the view's name, instead of leaving a null field to fail later
    // wherever it is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
