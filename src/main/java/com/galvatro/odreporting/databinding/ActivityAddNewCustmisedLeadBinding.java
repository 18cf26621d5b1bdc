/*
 * Gives typed access to the views of the activity_add_new_custmised_lead layout, whose root is a
 * ScrollView holding text fields, labels, two spinners, a create button and a toolbar. Callers
 * either inflate the layout through one of the inflate methods or pass an existing root to bind.
 * Both paths end in bind, which resolves every view by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The resulting object holds only final
 * references set once in the private constructor, so it does no lookups after binding.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every instance comes
 * from bind, because the constructor is private.
 */
public final class ActivityAddNewCustmisedLeadBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView; callers reach it only through getRoot, which returns
   * this same reference.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Public fields are final and assigned once in the constructor, so a binding keeps pointing at
   * the views it was built with even if the hierarchy changes later.
   */
  @NonNull
  public final LinearLayout addressPart;

  @NonNull
  public final TextView branches;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final EditText etAadhar;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etBusinessExp;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etDesignation;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etOther;

  @NonNull
  public final EditText etPanCardNo;

  @NonNull
  public final EditText etPersonName;

  @NonNull
  public final EditText etPhoneNo;

  @NonNull
  public final EditText etPincode;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etWebsite;

  @NonNull
  public final ImageView ivAddCard;

  @NonNull
  public final LinearLayout llBranches;

  @NonNull
  public final LinearLayout llGST;

  @NonNull
  public final LinearLayout llGeo;

  @NonNull
  public final LinearLayout llNewDateOfVisit;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llTermsCondition;

  @NonNull
  public final Spinner spinnerClientStatus;

  @NonNull
  public final Spinner spinnerIndustryType;

  /**
   * Not a view but the binding for the toolbar, built in bind by passing the view found under
   * R.id.toolbar to ToolbarGradientBinding.bind.
   */
  @NonNull
  public final ToolbarGradientBinding toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCallVisitingCard;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvClientStatus;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvContactNo;

  @NonNull
  public final TextView tvDateOfVisit;

  @NonNull
  public final TextView tvDesignation;

  @NonNull
  public final TextView tvDetailsLabel;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGeo;

  @NonNull
  public final TextView tvLabelAadhar;

  @NonNull
  public final TextView tvLabelPan;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTermsCondition;

  @NonNull
  public final TextView tvTextCity;

  @NonNull
  public final TextView tvTextState;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final LinearLayout visitingCardLayout;

  /**
   * Many parameters share a type, so a swapped argument would still compile; the order here must
   * match the call at the end of bind exactly.
   */
  private ActivityAddNewCustmisedLeadBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout addressPart, @NonNull TextView branches, @NonNull Button btnCreate,
      @NonNull EditText etAadhar, @NonNull EditText etAddress, @NonNull EditText etBusinessExp,
      @NonNull EditText etCompanyName, @NonNull EditText etDesignation, @NonNull EditText etEmail,
      @NonNull EditText etOther, @NonNull EditText etPanCardNo, @NonNull EditText etPersonName,
      @NonNull EditText etPhoneNo, @NonNull EditText etPincode, @NonNull EditText etRemark,
      @NonNull EditText etWebsite, @NonNull ImageView ivAddCard, @NonNull LinearLayout llBranches,
      @NonNull LinearLayout llGST, @NonNull LinearLayout llGeo,
      @NonNull LinearLayout llNewDateOfVisit, @NonNull LinearLayout llOther,
      @NonNull LinearLayout llTermsCondition, @NonNull Spinner spinnerClientStatus,
      @NonNull Spinner spinnerIndustryType, @NonNull ToolbarGradientBinding toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvCallVisitingCard, @NonNull TextView tvCity,
      @NonNull TextView tvClientStatus, @NonNull TextView tvCompanyName,
      @NonNull TextView tvContactNo, @NonNull TextView tvDateOfVisit,
      @NonNull TextView tvDesignation, @NonNull TextView tvDetailsLabel, @NonNull TextView tvEmail,
      @NonNull TextView tvGeo, @NonNull TextView tvLabelAadhar, @NonNull TextView tvLabelPan,
      @NonNull TextView tvOther, @NonNull TextView tvPhone, @NonNull TextView tvState,
      @NonNull TextView tvTermsCondition, @NonNull TextView tvTextCity,
      @NonNull TextView tvTextState, @NonNull TextView tvType,
      @NonNull LinearLayout visitingCardLayout) {
    this.rootView = rootView;
    this.addressPart = addressPart;
    this.branches = branches;
    this.btnCreate = btnCreate;
    this.etAadhar = etAadhar;
    this.etAddress = etAddress;
    this.etBusinessExp = etBusinessExp;
    this.etCompanyName = etCompanyName;
    this.etDesignation = etDesignation;
    this.etEmail = etEmail;
    this.etOther = etOther;
    this.etPanCardNo = etPanCardNo;
    this.etPersonName = etPersonName;
    this.etPhoneNo = etPhoneNo;
    this.etPincode = etPincode;
    this.etRemark = etRemark;
    this.etWebsite = etWebsite;
    this.ivAddCard = ivAddCard;
    this.llBranches = llBranches;
    this.llGST = llGST;
    this.llGeo = llGeo;
    this.llNewDateOfVisit = llNewDateOfVisit;
    this.llOther = llOther;
    this.llTermsCondition = llTermsCondition;
    this.spinnerClientStatus = spinnerClientStatus;
    this.spinnerIndustryType = spinnerIndustryType;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvCallVisitingCard = tvCallVisitingCard;
    this.tvCity = tvCity;
    this.tvClientStatus = tvClientStatus;
    this.tvCompanyName = tvCompanyName;
    this.tvContactNo = tvContactNo;
    this.tvDateOfVisit = tvDateOfVisit;
    this.tvDesignation = tvDesignation;
    this.tvDetailsLabel = tvDetailsLabel;
    this.tvEmail = tvEmail;
    this.tvGeo = tvGeo;
    this.tvLabelAadhar = tvLabelAadhar;
    this.tvLabelPan = tvLabelPan;
    this.tvOther = tvOther;
    this.tvPhone = tvPhone;
    this.tvState = tvState;
    this.tvTermsCondition = tvTermsCondition;
    this.tvTextCity = tvTextCity;
    this.tvTextState = tvTextState;
    this.tvType = tvType;
    this.visitingCardLayout = visitingCardLayout;
  }

  /**
   * Returns the ScrollView that bind received, which is the inflated layout root when the binding
   * was created through inflate.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_* attributes get no parent to
   * apply to and the caller must add getRoot to a container or set it as content.
   */
  @NonNull
  public static ActivityAddNewCustmisedLeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent may be passed for layout parameters alone; attachToParent set to true needs a
   * non-null parent, because the attachment is done here through parent.addView.
   */
  @NonNull
  public static ActivityAddNewCustmisedLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so LayoutInflater returns the layout root itself rather than the
    // parent, which is what bind needs for its lookups and its ScrollView cast; the parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_add_new_custmised_lead, parent, false);
    if (attachToParent) {
      // Adding by hand after inflation yields the same tree as letting the inflater attach, while
      // keeping the inflated root as the value handed to bind.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view, provided it is a ScrollView containing every id below;
   * findViewById searches the whole subtree, so each view may sit at any depth, and if an id
   * occurs more than once the match findViewById returns is the one used.
   */
  @NonNull
  public static ActivityAddNewCustmisedLeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every failed check breaks out of this labeled block to the code after it, skipping the
    // return, so the return is reached only when all lookups succeed, and on failure id still
    // holds the id that was just tried.
    missingId: {
      // Lookups stop at the first missing view, so when several views are absent only the earliest
      // one in this sequence is reported.
      id = R.id.address_part;
      LinearLayout addressPart = rootView.findViewById(id);
      if (addressPart == null) {
        break missingId;
      }

      id = R.id.branches;
      TextView branches = rootView.findViewById(id);
      if (branches == null) {
        break missingId;
      }

      id = R.id.btn_create;
      Button btnCreate = rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.et_aadhar;
      EditText etAadhar = rootView.findViewById(id);
      if (etAadhar == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      // Ids here mix camel case and underscores, as in R.id.etBusinessExp beside R.id.et_address;
      // each reference must match the layout's id exactly, so renaming an id in the layout means
      // updating it here.
      id = R.id.etBusinessExp;
      EditText etBusinessExp = rootView.findViewById(id);
      if (etBusinessExp == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      EditText etCompanyName = rootView.findViewById(id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_designation;
      EditText etDesignation = rootView.findViewById(id);
      if (etDesignation == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etOther;
      EditText etOther = rootView.findViewById(id);
      if (etOther == null) {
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

      id = R.id.et_pincode;
      EditText etPincode = rootView.findViewById(id);
      if (etPincode == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_website;
      EditText etWebsite = rootView.findViewById(id);
      if (etWebsite == null) {
        break missingId;
      }

      id = R.id.iv_add_card;
      ImageView ivAddCard = rootView.findViewById(id);
      if (ivAddCard == null) {
        break missingId;
      }

      id = R.id.ll_branches;
      LinearLayout llBranches = rootView.findViewById(id);
      if (llBranches == null) {
        break missingId;
      }

      id = R.id.llGST;
      LinearLayout llGST = rootView.findViewById(id);
      if (llGST == null) {
        break missingId;
      }

      id = R.id.ll_geo;
      LinearLayout llGeo = rootView.findViewById(id);
      if (llGeo == null) {
        break missingId;
      }

      id = R.id.llNewDateOfVisit;
      LinearLayout llNewDateOfVisit = rootView.findViewById(id);
      if (llNewDateOfVisit == null) {
        break missingId;
      }

      id = R.id.llOther;
      LinearLayout llOther = rootView.findViewById(id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_terms_condition;
      LinearLayout llTermsCondition = rootView.findViewById(id);
      if (llTermsCondition == null) {
        break missingId;
      }

      // bind only finds the spinners and sets no adapter or listener on them.
      id = R.id.spinnerClientStatus;
      Spinner spinnerClientStatus = rootView.findViewById(id);
      if (spinnerClientStatus == null) {
        break missingId;
      }

      id = R.id.spinnerIndustryType;
      Spinner spinnerIndustryType = rootView.findViewById(id);
      if (spinnerIndustryType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View, because its contents are resolved by a separate binding; only its
      // presence is checked here.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from ToolbarGradientBinding.bind
      // propagates from here before any view after the toolbar is checked.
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

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvClientStatus;
      TextView tvClientStatus = rootView.findViewById(id);
      if (tvClientStatus == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_contact_no;
      TextView tvContactNo = rootView.findViewById(id);
      if (tvContactNo == null) {
        break missingId;
      }

      id = R.id.tv_date_of_visit;
      TextView tvDateOfVisit = rootView.findViewById(id);
      if (tvDateOfVisit == null) {
        break missingId;
      }

      id = R.id.tv_designation;
      TextView tvDesignation = rootView.findViewById(id);
      if (tvDesignation == null) {
        break missingId;
      }

      id = R.id.tv_details_label;
      TextView tvDetailsLabel = rootView.findViewById(id);
      if (tvDetailsLabel == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_geo;
      TextView tvGeo = rootView.findViewById(id);
      if (tvGeo == null) {
        break missingId;
      }

      id = R.id.tv_label_aadhar;
      TextView tvLabelAadhar = rootView.findViewById(id);
      if (tvLabelAadhar == null) {
        break missingId;
      }

      id = R.id.tv_label_pan;
      TextView tvLabelPan = rootView.findViewById(id);
      if (tvLabelPan == null) {
        break missingId;
      }

      id = R.id.tv_Other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_terms_condition;
      TextView tvTermsCondition = rootView.findViewById(id);
      if (tvTermsCondition == null) {
        break missingId;
      }

      id = R.id.tv_text_city;
      TextView tvTextCity = rootView.findViewById(id);
      if (tvTextCity == null) {
        break missingId;
      }

      id = R.id.tv_text_state;
      TextView tvTextState = rootView.findViewById(id);
      if (tvTextState == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.visiting_card_layout;
      LinearLayout visitingCardLayout = rootView.findViewById(id);
      if (visitingCardLayout == null) {
        break missingId;
      }

      // The cast assumes the root is a ScrollView; any other view type, such as a parent passed in
      // place of the inflated root, fails here with a ClassCastException even after every id was
      // found.
      return new ActivityAddNewCustmisedLeadBinding((ScrollView) rootView, addressPart, branches,
          btnCreate, etAadhar, etAddress, etBusinessExp, etCompanyName, etDesignation, etEmail,
          etOther, etPanCardNo, etPersonName, etPhoneNo, etPincode, etRemark, etWebsite, ivAddCard,
          llBranches, llGST, llGeo, llNewDateOfVisit, llOther, llTermsCondition, spinnerClientStatus,
          spinnerIndustryType, binding_toolbar, tvAddress, tvCallVisitingCard, tvCity, tvClientStatus,
          tvCompanyName, tvContactNo, tvDateOfVisit, tvDesignation, tvDetailsLabel, tvEmail, tvGeo,
          tvLabelAadhar, tvLabelPan, tvOther, tvPhone, tvState, tvTermsCondition, tvTextCity,
          tvTextState, tvType, visitingCardLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full name in
    // package:type/entry form, so a missing create button gives a message ending in
    // :id/btn_create.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding keeps every public field of a returned
    // binding non-null, as its annotation states.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
