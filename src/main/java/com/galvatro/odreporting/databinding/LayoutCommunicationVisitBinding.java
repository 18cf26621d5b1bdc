/*
 * Gives code direct, typed references to the views of the communication-visit layout so they need
 * not be looked up again. An instance comes either from inflate, which inflates
 * R.layout.layout_communication_visit and passes the new root to bind, or from bind on a view tree
 * the caller already has. bind looks up every child view by id in a fixed order and builds the
 * object only when all of them are found. The first failed lookup ends the sequence and becomes a
 * NullPointerException that names that id. Every field is final and set once in the private
 * constructor.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.galvatro.odreporting.R;

public final class LayoutCommunicationVisitBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout, handed out by getRoot; bind casts the view it
   * receives to RelativeLayout, so the layout's outermost element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds one child view found by id in bind; none is null once
   * construction finishes, because bind builds the object only after every lookup has succeeded.
   */
  @NonNull
  public final AutoCompleteTextView atvDateScedule;

  @NonNull
  public final AutoCompleteTextView atvFromDateNew;

  @NonNull
  public final AutoCompleteTextView atvToDateNew;

  /**
   * Found through R.id.et_conclusion: ids written with underscores map to camelCase names here, as
   * et_place_name does to etPlaceName, while ids already in camelCase such as etSceduleRemark keep
   * their spelling.
   */
  @NonNull
  public final EditText etConclusion;

  @NonNull
  public final EditText etPersonName;

  @NonNull
  public final EditText etPhoneNo;

  @NonNull
  public final EditText etPlaceName;

  @NonNull
  public final EditText etReasonOfVisit;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etSceduleRemark;

  @NonNull
  public final ImageView fromCancelIv;

  /**
   * ivAddCardNew and ivAddCardVisit come from separate ids, iv_add_card_new and iv_add_card_visit,
   * so each is a distinct view with its own reference.
   */
  @NonNull
  public final ImageView ivAddCardNew;

  @NonNull
  public final ImageView ivAddCardVisit;

  @NonNull
  public final LinearLayout llClientStatus;

  @NonNull
  public final LinearLayout llMultipltVisitCard;

  @NonNull
  public final LinearLayout llNewTimeDateLayout;

  @NonNull
  public final LinearLayout llPlaceName;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llVisitCard;

  /**
   * Only the RecyclerView itself is captured; nothing in this binding sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView multipleImageRecycler;

  /**
   * Spinners are stored as found; bind attaches no adapter or selection listener to any of them.
   */
  @NonNull
  public final Spinner spinnerClientStatus;

  @NonNull
  public final Spinner spinnerReasonOfVisit;

  @NonNull
  public final Spinner spinnerVisitingPlace;

  @NonNull
  public final TextView staticVisitCardNew;

  @NonNull
  public final TextView staticVisitTv;

  @NonNull
  public final TextInputLayout telDateSchedule;

  @NonNull
  public final TextInputLayout telFromDate;

  @NonNull
  public final TextInputLayout telToDate;

  @NonNull
  public final ImageView toCancelIv;

  @NonNull
  public final TextView tvClientStatus;

  @NonNull
  public final TextView tvDateOfVisit;

  @NonNull
  public final TextView tvDetailsLabelVisit;

  @NonNull
  public final TextView tvFollowUp;

  @NonNull
  public final TextView tvFromTime;

  @NonNull
  public final TextView tvFromTimeDemo;

  @NonNull
  public final TextView tvRemarkComm;

  @NonNull
  public final TextView tvTimeOfVisit;

  @NonNull
  public final TextView tvToTIme;

  @NonNull
  public final TextView tvToTimeDemo;

  @NonNull
  public final TextView tvVisitVisitingCard;

  @NonNull
  public final LinearLayout visitingCardLayout;

  @NonNull
  public final LinearLayout visitingCardLayoutNew;

  /**
   * Private, and its only caller here is bind, which passes each view only after its lookup
   * returned non-null; the parameter order is the field order.
   */
  private LayoutCommunicationVisitBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView atvDateScedule, @NonNull AutoCompleteTextView atvFromDateNew,
      @NonNull AutoCompleteTextView atvToDateNew, @NonNull EditText etConclusion,
      @NonNull EditText etPersonName, @NonNull EditText etPhoneNo, @NonNull EditText etPlaceName,
      @NonNull EditText etReasonOfVisit, @NonNull EditText etRemark,
      @NonNull EditText etSceduleRemark, @NonNull ImageView fromCancelIv,
      @NonNull ImageView ivAddCardNew, @NonNull ImageView ivAddCardVisit,
      @NonNull LinearLayout llClientStatus, @NonNull LinearLayout llMultipltVisitCard,
      @NonNull LinearLayout llNewTimeDateLayout, @NonNull LinearLayout llPlaceName,
      @NonNull LinearLayout llRemark, @NonNull LinearLayout llVisitCard,
      @NonNull RecyclerView multipleImageRecycler, @NonNull Spinner spinnerClientStatus,
      @NonNull Spinner spinnerReasonOfVisit, @NonNull Spinner spinnerVisitingPlace,
      @NonNull TextView staticVisitCardNew, @NonNull TextView staticVisitTv,
      @NonNull TextInputLayout telDateSchedule, @NonNull TextInputLayout telFromDate,
      @NonNull TextInputLayout telToDate, @NonNull ImageView toCancelIv,
      @NonNull TextView tvClientStatus, @NonNull TextView tvDateOfVisit,
      @NonNull TextView tvDetailsLabelVisit, @NonNull TextView tvFollowUp,
      @NonNull TextView tvFromTime, @NonNull TextView tvFromTimeDemo,
      @NonNull TextView tvRemarkComm, @NonNull TextView tvTimeOfVisit,
      @NonNull TextView tvToTIme, @NonNull TextView tvToTimeDemo,
      @NonNull TextView tvVisitVisitingCard, @NonNull LinearLayout visitingCardLayout,
      @NonNull LinearLayout visitingCardLayoutNew) {
    // Plain reference stores: the constructor configures no view, so any listeners or adapters are
    // set up by the code that obtained the binding.
    this.rootView = rootView;
    this.atvDateScedule = atvDateScedule;
    this.atvFromDateNew = atvFromDateNew;
    this.atvToDateNew = atvToDateNew;
    this.etConclusion = etConclusion;
    this.etPersonName = etPersonName;
    this.etPhoneNo = etPhoneNo;
    this.etPlaceName = etPlaceName;
    this.etReasonOfVisit = etReasonOfVisit;
    this.etRemark = etRemark;
    this.etSceduleRemark = etSceduleRemark;
    this.fromCancelIv = fromCancelIv;
    this.ivAddCardNew = ivAddCardNew;
    this.ivAddCardVisit = ivAddCardVisit;
    this.llClientStatus = llClientStatus;
    this.llMultipltVisitCard = llMultipltVisitCard;
    this.llNewTimeDateLayout = llNewTimeDateLayout;
    this.llPlaceName = llPlaceName;
    this.llRemark = llRemark;
    this.llVisitCard = llVisitCard;
    this.multipleImageRecycler = multipleImageRecycler;
    this.spinnerClientStatus = spinnerClientStatus;
    this.spinnerReasonOfVisit = spinnerReasonOfVisit;
    this.spinnerVisitingPlace = spinnerVisitingPlace;
    this.staticVisitCardNew = staticVisitCardNew;
    this.staticVisitTv = staticVisitTv;
    this.telDateSchedule = telDateSchedule;
    this.telFromDate = telFromDate;
    this.telToDate = telToDate;
    this.toCancelIv = toCancelIv;
    this.tvClientStatus = tvClientStatus;
    this.tvDateOfVisit = tvDateOfVisit;
    this.tvDetailsLabelVisit = tvDetailsLabelVisit;
    this.tvFollowUp = tvFollowUp;
    this.tvFromTime = tvFromTime;
    this.tvFromTimeDemo = tvFromTimeDemo;
    this.tvRemarkComm = tvRemarkComm;
    this.tvTimeOfVisit = tvTimeOfVisit;
    this.tvToTIme = tvToTIme;
    this.tvToTimeDemo = tvToTimeDemo;
    this.tvVisitVisitingCard = tvVisitVisitingCard;
    this.visitingCardLayout = visitingCardLayout;
    this.visitingCardLayoutNew = visitingCardLayoutNew;
  }

  /**
   * Covariant override: ViewBinding declares getRoot as returning View, and this narrows it to
   * RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; without a parent, layout parameters
   * written on the root element are not applied, so the caller must supply them when adding the
   * view somewhere.
   */
  @NonNull
  public static LayoutCommunicationVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static LayoutCommunicationVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: with true, inflate would return the parent
    // instead of the new root and bind would search the wrong view; the parent still lends its
    // layout parameters to the root.
    View root = inflater.inflate(R.layout.layout_communication_visit, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation appends the root as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView heads a tree containing every id listed below and is itself a
   * RelativeLayout, or the final cast throws ClassCastException; findViewById searches rootView
   * and all its descendants, so nesting depth does not matter.
   */
  @NonNull
  public static LayoutCommunicationVisitBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in field order and stop at the first miss, so if both atvDateScedule and
    // toCancelIv were absent the error would name only atvDateScedule.
    missingId: {
      id = R.id.atvDateScedule;
      // The found view is assigned to the declared type without a check, so a view carrying this
      // id but of another class fails here with ClassCastException rather than reaching the break.
      AutoCompleteTextView atvDateScedule = rootView.findViewById(id);
      if (atvDateScedule == null) {
        break missingId;
      }

      id = R.id.atvFromDateNew;
      AutoCompleteTextView atvFromDateNew = rootView.findViewById(id);
      if (atvFromDateNew == null) {
        break missingId;
      }

      id = R.id.atvToDateNew;
      AutoCompleteTextView atvToDateNew = rootView.findViewById(id);
      if (atvToDateNew == null) {
        break missingId;
      }

      // A miss here still fails the whole bind even when the earlier views were found, so no view
      // in this layout is optional to this binding.
      id = R.id.et_conclusion;
      EditText etConclusion = rootView.findViewById(id);
      if (etConclusion == null) {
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

      id = R.id.et_place_name;
      EditText etPlaceName = rootView.findViewById(id);
      if (etPlaceName == null) {
        break missingId;
      }

      id = R.id.et_reason_of_visit;
      EditText etReasonOfVisit = rootView.findViewById(id);
      if (etReasonOfVisit == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etSceduleRemark;
      EditText etSceduleRemark = rootView.findViewById(id);
      if (etSceduleRemark == null) {
        break missingId;
      }

      id = R.id.fromCancelIv;
      ImageView fromCancelIv = rootView.findViewById(id);
      if (fromCancelIv == null) {
        break missingId;
      }

      id = R.id.iv_add_card_new;
      ImageView ivAddCardNew = rootView.findViewById(id);
      if (ivAddCardNew == null) {
        break missingId;
      }

      id = R.id.iv_add_card_visit;
      ImageView ivAddCardVisit = rootView.findViewById(id);
      if (ivAddCardVisit == null) {
        break missingId;
      }

      id = R.id.llClientStatus;
      LinearLayout llClientStatus = rootView.findViewById(id);
      if (llClientStatus == null) {
        break missingId;
      }

      id = R.id.llMultipltVisitCard;
      LinearLayout llMultipltVisitCard = rootView.findViewById(id);
      if (llMultipltVisitCard == null) {
        break missingId;
      }

      id = R.id.llNewTimeDateLayout;
      LinearLayout llNewTimeDateLayout = rootView.findViewById(id);
      if (llNewTimeDateLayout == null) {
        break missingId;
      }

      id = R.id.ll_place_name;
      LinearLayout llPlaceName = rootView.findViewById(id);
      if (llPlaceName == null) {
        break missingId;
      }

      id = R.id.llRemark;
      LinearLayout llRemark = rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.llVisitCard;
      LinearLayout llVisitCard = rootView.findViewById(id);
      if (llVisitCard == null) {
        break missingId;
      }

      id = R.id.multipleImageRecycler;
      RecyclerView multipleImageRecycler = rootView.findViewById(id);
      if (multipleImageRecycler == null) {
        break missingId;
      }

      id = R.id.spinnerClientStatus;
      Spinner spinnerClientStatus = rootView.findViewById(id);
      if (spinnerClientStatus == null) {
        break missingId;
      }

      id = R.id.spinnerReasonOfVisit;
      Spinner spinnerReasonOfVisit = rootView.findViewById(id);
      if (spinnerReasonOfVisit == null) {
        break missingId;
      }

      id = R.id.spinnerVisitingPlace;
      Spinner spinnerVisitingPlace = rootView.findViewById(id);
      if (spinnerVisitingPlace == null) {
        break missingId;
      }

      id = R.id.staticVisitCardNew;
      TextView staticVisitCardNew = rootView.findViewById(id);
      if (staticVisitCardNew == null) {
        break missingId;
      }

      id = R.id.staticVisitTv;
      TextView staticVisitTv = rootView.findViewById(id);
      if (staticVisitTv == null) {
        break missingId;
      }

      // Lookups by TextInputLayout type: these ids must belong to TextInputLayout views or a
      // subclass, or the assignment throws ClassCastException.
      id = R.id.telDateSchedule;
      TextInputLayout telDateSchedule = rootView.findViewById(id);
      if (telDateSchedule == null) {
        break missingId;
      }

      id = R.id.telFromDate;
      TextInputLayout telFromDate = rootView.findViewById(id);
      if (telFromDate == null) {
        break missingId;
      }

      id = R.id.telToDate;
      TextInputLayout telToDate = rootView.findViewById(id);
      if (telToDate == null) {
        break missingId;
      }

      id = R.id.toCancelIv;
      ImageView toCancelIv = rootView.findViewById(id);
      if (toCancelIv == null) {
        break missingId;
      }

      id = R.id.tvClientStatus;
      TextView tvClientStatus = rootView.findViewById(id);
      if (tvClientStatus == null) {
        break missingId;
      }

      id = R.id.tv_date_of_visit;
      TextView tvDateOfVisit = rootView.findViewById(id);
      if (tvDateOfVisit == null) {
        break missingId;
      }

      id = R.id.tv_details_label_visit;
      TextView tvDetailsLabelVisit = rootView.findViewById(id);
      if (tvDetailsLabelVisit == null) {
        break missingId;
      }

      id = R.id.tvFollowUp;
      TextView tvFollowUp = rootView.findViewById(id);
      if (tvFollowUp == null) {
        break missingId;
      }

      id = R.id.tvFromTime;
      TextView tvFromTime = rootView.findViewById(id);
      if (tvFromTime == null) {
        break missingId;
      }

      id = R.id.tvFromTimeDemo;
      TextView tvFromTimeDemo = rootView.findViewById(id);
      if (tvFromTimeDemo == null) {
        break missingId;
      }

      id = R.id.tvRemarkComm;
      TextView tvRemarkComm = rootView.findViewById(id);
      if (tvRemarkComm == null) {
        break missingId;
      }

      id = R.id.tv_time_of_visit;
      TextView tvTimeOfVisit = rootView.findViewById(id);
      if (tvTimeOfVisit == null) {
        break missingId;
      }

      id = R.id.tvToTIme;
      TextView tvToTIme = rootView.findViewById(id);
      if (tvToTIme == null) {
        break missingId;
      }

      id = R.id.tvToTimeDemo;
      TextView tvToTimeDemo = rootView.findViewById(id);
      if (tvToTimeDemo == null) {
        break missingId;
      }

      id = R.id.tv_visit_visiting_card;
      TextView tvVisitVisitingCard = rootView.findViewById(id);
      if (tvVisitVisitingCard == null) {
        break missingId;
      }

      id = R.id.visiting_card_layout;
      LinearLayout visitingCardLayout = rootView.findViewById(id);
      if (visitingCardLayout == null) {
        break missingId;
      }

      id = R.id.visiting_card_layout_new;
      LinearLayout visitingCardLayoutNew = rootView.findViewById(id);
      if (visitingCardLayoutNew == null) {
        break missingId;
      }

      // Reached only after all 42 lookups succeeded. Arguments must follow the constructor's
      // parameter order; many share a type, such as the thirteen TextView parameters, so two
      // swapped arguments would still compile and leave fields pointing at the wrong views.
      return new LayoutCommunicationVisitBinding((RelativeLayout) rootView, atvDateScedule,
          atvFromDateNew, atvToDateNew, etConclusion, etPersonName, etPhoneNo, etPlaceName,
          etReasonOfVisit, etRemark, etSceduleRemark, fromCancelIv, ivAddCardNew, ivAddCardVisit,
          llClientStatus, llMultipltVisitCard, llNewTimeDateLayout, llPlaceName, llRemark,
          llVisitCard, multipleImageRecycler, spinnerClientStatus, spinnerReasonOfVisit,
          spinnerVisitingPlace, staticVisitCardNew, staticVisitTv, telDateSchedule, telFromDate,
          telToDate, toCancelIv, tvClientStatus, tvDateOfVisit, tvDetailsLabelVisit, tvFollowUp,
          tvFromTime, tvFromTimeDemo, tvRemarkComm, tvTimeOfVisit, tvToTIme, tvToTimeDemo,
          tvVisitVisitingCard, visitingCardLayout, visitingCardLayoutNew);
    }
    // Reached only through a break, with id still holding the resource id of the lookup that
    // failed; getResourceName turns it into the package:type/entry form so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown before any binding object exists, so a caller never receives a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
