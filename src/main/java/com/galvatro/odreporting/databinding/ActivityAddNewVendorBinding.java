/*
 * Wraps the vendor-creation screen's inflated view tree and exposes each of its required child
 * views as a non-null final field. Both inflate overloads build the tree from the
 * activity_add_new_vendor layout and pass it to bind. bind looks up every required ID once and
 * either returns a fully populated instance or throws. A caller inflates, shows getRoot, and then
 * reads fields such as etVendorName or btnCreate, whose references never change afterwards.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityAddNewVendorBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, whose return type is narrowed to
   * RelativeLayout because bind casts the passed view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etGstNo;

  @NonNull
  public final EditText etPanCardNo;

  @NonNull
  public final EditText etPersonName;

  @NonNull
  public final EditText etPhoneNo;

  @NonNull
  public final EditText etVendorName;

  @NonNull
  public final ImageView ivAddCard;

  /**
   * Nested binding for the included toolbar layout, so its children are reached through this field
   * rather than through this class.
   */
  @NonNull
  public final ToolbarGradientBinding toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCallVisitingCard;

  @NonNull
  public final TextView tvDetailsLabel;

  @NonNull
  public final TextView tvGst;

  @NonNull
  public final TextView tvPan;

  @NonNull
  public final TextView tvVendorName;

  @NonNull
  public final LinearLayout visitingCardLayout;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityAddNewVendorBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCreate,
      @NonNull EditText etAddress, @NonNull EditText etGstNo, @NonNull EditText etPanCardNo,
      @NonNull EditText etPersonName, @NonNull EditText etPhoneNo, @NonNull EditText etVendorName,
      @NonNull ImageView ivAddCard, @NonNull ToolbarGradientBinding toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvCallVisitingCard,
      @NonNull TextView tvDetailsLabel, @NonNull TextView tvGst, @NonNull TextView tvPan,
      @NonNull TextView tvVendorName, @NonNull LinearLayout visitingCardLayout) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.etAddress = etAddress;
    this.etGstNo = etGstNo;
    this.etPanCardNo = etPanCardNo;
    this.etPersonName = etPersonName;
    this.etPhoneNo = etPhoneNo;
    this.etVendorName = etVendorName;
    this.ivAddCard = ivAddCard;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvCallVisitingCard = tvCallVisitingCard;
    this.tvDetailsLabel = tvDetailsLabel;
    this.tvGst = tvGst;
    this.tvPan = tvPan;
    this.tvVendorName = tvVendorName;
    this.visitingCardLayout = visitingCardLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root's layout params are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static ActivityAddNewVendorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false so the root still gets layout params
   * suited to that parent type. Attaching is then done separately with addView, and only when
   * attachToParent is true. In that case parent must be non-null.
   */
  @NonNull
  public static ActivityAddNewVendorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_new_vendor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate forms validate through bind, so they fail the same way when the layout lacks a
    // required view.
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewVendorBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to report its ID.
    int id;
    // The labeled block lets a failed lookup jump past the constructor call while id still holds
    // the failing ID. For example, if et_gst_no is absent, btn_create and et_address are found, id
    // is left at R.id.et_gst_no, and that name goes into the exception.
    missingId: {
      id = R.id.btn_create;
      Button btnCreate = rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_gst_no;
      EditText etGstNo = rootView.findViewById(id);
      if (etGstNo == null) {
        break missingId;
      }

      id = R.id.et_pan_card_no;
      EditText etPanCardNo = rootView.findViewById(id);
      if (etPanCardNo == null) {
        break missingId;
      }

      id = R.id.et_person_name;
      EditText etPersonName = rootView.findViewById(id);
      if (etPersonName == null) {
        break missingId;
      }

      id = R.id.et_phone_no;
      EditText etPhoneNo = rootView.findViewById(id);
      if (etPhoneNo == null) {
        break missingId;
      }

      id = R.id.et_vendor_name;
      EditText etVendorName = rootView.findViewById(id);
      if (etVendorName == null) {
        break missingId;
      }

      id = R.id.iv_add_card;
      ImageView ivAddCard = rootView.findViewById(id);
      if (ivAddCard == null) {
        break missingId;
      }

      // The toolbar is first found as a plain View and only then wrapped. A missing include is
      // therefore reported under R.id.toolbar before ToolbarGradientBinding.bind ever runs.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_call_visiting_card;
      TextView tvCallVisitingCard = rootView.findViewById(id);
      if (tvCallVisitingCard == null) {
        break missingId;
      }

      id = R.id.tv_details_label;
      TextView tvDetailsLabel = rootView.findViewById(id);
      if (tvDetailsLabel == null) {
        break missingId;
      }

      id = R.id.tv_gst;
      TextView tvGst = rootView.findViewById(id);
      if (tvGst == null) {
        break missingId;
      }

      id = R.id.tv_pan;
      TextView tvPan = rootView.findViewById(id);
      if (tvPan == null) {
        break missingId;
      }

      id = R.id.tv_vendor_name;
      TextView tvVendorName = rootView.findViewById(id);
      if (tvVendorName == null) {
        break missingId;
      }

      id = R.id.visiting_card_layout;
      LinearLayout visitingCardLayout = rootView.findViewById(id);
      if (visitingCardLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast needs the view passed to bind to be of that type; any other root
      // throws ClassCastException here, after all lookups have passed.
      return new ActivityAddNewVendorBinding((RelativeLayout) rootView, btnCreate, etAddress,
          etGstNo, etPanCardNo, etPersonName, etPhoneNo, etVendorName, ivAddCard, binding_toolbar,
          tvAddress, tvCallVisitingCard, tvDetailsLabel, tvGst, tvPan, tvVendorName,
          visitingCardLayout);
    }
    // getResourceName turns the numeric ID back into its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
