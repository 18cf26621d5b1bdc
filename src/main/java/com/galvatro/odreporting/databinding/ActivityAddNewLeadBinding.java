/*
 * Holds typed references to the views of the activity_add_new_lead layout, whose root is a
 * ScrollView, so callers reach them as fields instead of calling findViewById themselves. Both
 * inflate overloads build the view tree from that layout and hand its root to bind. bind looks up
 * every required child by id in a fixed order and passes the results to the private constructor.
 * If any lookup returns null, bind throws a NullPointerException naming the first missing id
 * instead of returning a partly filled object. The toolbar child is stored as its own
 * ToolbarGradientBinding rather than as a plain view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from bind, because the constructor is private.
 */
public final class ActivityAddNewLeadBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ScrollView. bind
   * casts the view it was given to that type before storing it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is final and set once in the constructor from a lookup that bind has
   * already null-checked, so none of them is null after construction and they can be read without
   * checks.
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
  public final ImageView ivAddCardNew;

  @NonNull
  public final LinearLayout llBranches;

  @NonNull
  public final LinearLayout llClientStaus;

  @NonNull
  public final LinearLayout llDesignation;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llGeo;

  @NonNull
  public final LinearLayout llGstNo;

  @NonNull
  public final LinearLayout llMultipltVisitCard;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llPanNo;

  @NonNull
  public final LinearLayout llTermsCondition;

  @NonNull
  public final LinearLayout llTypeOfIndustry;

  @NonNull
  public final LinearLayout llVisitCard;

  @NonNull
  public final LinearLayout llWebsite;

  /**
   * Only the RecyclerView itself is bound here. This class sets no adapter or layout manager on
   * it, so the caller must attach them before it can show items.
   */
  @NonNull
  public final RecyclerView multipleImageRecycler;

  @NonNull
  public final Spinner spinnerClientStatus;

  @NonNull
  public final Spinner spinnerIndustryType;

  @NonNull
  public final TextView staticVisitCard;

  @NonNull
  public final TextView staticVisitCardNew;

  /**
   * Holds the binding that ToolbarGradientBinding.bind produced for the view with id toolbar, not
   * the View itself.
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

  @NonNull
  public final LinearLayout visitingCardLayoutNew;

  /**
   * Reached only from bind, after every lookup has succeeded, and it stores its arguments with no
   * checks. Many neighbouring parameters share a type, so a swapped argument in bind's call would
   * still compile; keep the two lists in the same order.
   */
  private ActivityAddNewLeadBinding(@NonNull ScrollView rootView, @NonNull LinearLayout addressPart,
      @NonNull TextView branches, @NonNull Button btnCreate, @NonNull EditText etAadhar,
      @NonNull EditText etAddress, @NonNull EditText etCompanyName, @NonNull EditText etDesignation,
      @NonNull EditText etEmail, @NonNull EditText etOther, @NonNull EditText etPanCardNo,
      @NonNull EditText etPersonName, @NonNull EditText etPhoneNo, @NonNull EditText etPincode,
      @NonNull EditText etRemark, @NonNull EditText etWebsite, @NonNull ImageView ivAddCard,
      @NonNull ImageView ivAddCardNew, @NonNull LinearLayout llBranches,
      @NonNull LinearLayout llClientStaus, @NonNull LinearLayout llDesignation,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llGeo, @NonNull LinearLayout llGstNo,
      @NonNull LinearLayout llMultipltVisitCard, @NonNull LinearLayout llOther,
      @NonNull LinearLayout llPanNo, @NonNull LinearLayout llTermsCondition,
      @NonNull LinearLayout llTypeOfIndustry, @NonNull LinearLayout llVisitCard,
      @NonNull LinearLayout llWebsite, @NonNull RecyclerView multipleImageRecycler,
      @NonNull Spinner spinnerClientStatus, @NonNull Spinner spinnerIndustryType,
      @NonNull TextView staticVisitCard, @NonNull TextView staticVisitCardNew,
      @NonNull ToolbarGradientBinding toolbar, @NonNull TextView tvAddress,
      @NonNull TextView tvCallVisitingCard, @NonNull TextView tvCity,
      @NonNull TextView tvClientStatus, @NonNull TextView tvCompanyName,
      @NonNull TextView tvContactNo, @NonNull TextView tvDesignation,
      @NonNull TextView tvDetailsLabel, @NonNull TextView tvEmail, @NonNull TextView tvGeo,
      @NonNull TextView tvLabelAadhar, @NonNull TextView tvLabelPan, @NonNull TextView tvOther,
      @NonNull TextView tvPhone, @NonNull TextView tvState, @NonNull TextView tvTermsCondition,
      @NonNull TextView tvTextCity, @NonNull TextView tvTextState, @NonNull TextView tvType,
      @NonNull LinearLayout visitingCardLayout, @NonNull LinearLayout visitingCardLayoutNew) {
    this.rootView = rootView;
    this.addressPart = addressPart;
    this.branches = branches;
    this.btnCreate = btnCreate;
    this.etAadhar = etAadhar;
    this.etAddress = etAddress;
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
    this.ivAddCardNew = ivAddCardNew;
    this.llBranches = llBranches;
    this.llClientStaus = llClientStaus;
    this.llDesignation = llDesignation;
    this.llEmail = llEmail;
    this.llGeo = llGeo;
    this.llGstNo = llGstNo;
    this.llMultipltVisitCard = llMultipltVisitCard;
    this.llOther = llOther;
    this.llPanNo = llPanNo;
    this.llTermsCondition = llTermsCondition;
    this.llTypeOfIndustry = llTypeOfIndustry;
    this.llVisitCard = llVisitCard;
    this.llWebsite = llWebsite;
    this.multipleImageRecycler = multipleImageRecycler;
    this.spinnerClientStatus = spinnerClientStatus;
    this.spinnerIndustryType = spinnerIndustryType;
    this.staticVisitCard = staticVisitCard;
    this.staticVisitCardNew = staticVisitCardNew;
    // Receives binding_toolbar from bind, the wrapped form, not the raw view that was found.
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvCallVisitingCard = tvCallVisitingCard;
    this.tvCity = tvCity;
    this.tvClientStatus = tvClientStatus;
    this.tvCompanyName = tvCompanyName;
    this.tvContactNo = tvContactNo;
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
    this.visitingCardLayoutNew = visitingCardLayoutNew;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView object that bind received, not a copy, so changes made through
    // it show in the displayed layout.
    return rootView;
  }

  @NonNull
  public static ActivityAddNewLeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container, and nothing is
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because it is dereferenced to add the root.
   */
  @NonNull
  public static ActivityAddNewLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent. The parent,
    // when given, still supplies layout params for that root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_add_new_lead, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent. With a null parent and attachToParent true,
      // this line throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the root is already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Collects every required view under rootView and builds the binding, or throws. rootView must
   * be the ScrollView root of this layout; otherwise the cast at the end throws
   * ClassCastException, but only after all lookups succeed.
   */
  @NonNull
  public static ActivityAddNewLeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below with id still holding the id
    // that failed. The success path returns from inside the block, so only failures reach the code
    // after it.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so a failure names only one
      // id. For example, if et_email and tv_geo were both absent, the message would name et_email,
      // and tv_geo would be reported only once et_email is present.
      id = R.id.address_part;
      // findViewById checks rootView itself and its descendants. The generic result is assigned to
      // the declared type without a check, so a view with this id but another class fails here
      // with ClassCastException, not with the missing-view message.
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

      id = R.id.iv_add_card_new;
      ImageView ivAddCardNew = rootView.findViewById(id);
      if (ivAddCardNew == null) {
        break missingId;
      }

      id = R.id.ll_branches;
      LinearLayout llBranches = rootView.findViewById(id);
      if (llBranches == null) {
        break missingId;
      }

      id = R.id.llClientStaus;
      LinearLayout llClientStaus = rootView.findViewById(id);
      if (llClientStaus == null) {
        break missingId;
      }

      id = R.id.llDesignation;
      LinearLayout llDesignation = rootView.findViewById(id);
      if (llDesignation == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = rootView.findViewById(id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_geo;
      LinearLayout llGeo = rootView.findViewById(id);
      if (llGeo == null) {
        break missingId;
      }

      id = R.id.llGstNo;
      LinearLayout llGstNo = rootView.findViewById(id);
      if (llGstNo == null) {
        break missingId;
      }

      id = R.id.llMultipltVisitCard;
      LinearLayout llMultipltVisitCard = rootView.findViewById(id);
      if (llMultipltVisitCard == null) {
        break missingId;
      }

      id = R.id.llOther;
      LinearLayout llOther = rootView.findViewById(id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.llPanNo;
      LinearLayout llPanNo = rootView.findViewById(id);
      if (llPanNo == null) {
        break missingId;
      }

      id = R.id.ll_terms_condition;
      LinearLayout llTermsCondition = rootView.findViewById(id);
      if (llTermsCondition == null) {
        break missingId;
      }

      id = R.id.llTypeOfIndustry;
      LinearLayout llTypeOfIndustry = rootView.findViewById(id);
      if (llTypeOfIndustry == null) {
        break missingId;
      }

      id = R.id.llVisitCard;
      LinearLayout llVisitCard = rootView.findViewById(id);
      if (llVisitCard == null) {
        break missingId;
      }

      id = R.id.llWebsite;
      LinearLayout llWebsite = rootView.findViewById(id);
      if (llWebsite == null) {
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

      id = R.id.spinnerIndustryType;
      Spinner spinnerIndustryType = rootView.findViewById(id);
      if (spinnerIndustryType == null) {
        break missingId;
      }

      id = R.id.staticVisitCard;
      TextView staticVisitCard = rootView.findViewById(id);
      if (staticVisitCard == null) {
        break missingId;
      }

      id = R.id.staticVisitCardNew;
      TextView staticVisitCardNew = rootView.findViewById(id);
      if (staticVisitCardNew == null) {
        break missingId;
      }

      // Looked up as a plain View because it is passed straight to ToolbarGradientBinding.bind
      // rather than stored.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      // A null here skips the nested bind entirely, and the error message names the toolbar id.
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. It also runs
      // before the remaining lookups, so it executes even when a later view turns out to be
      // missing.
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

      id = R.id.visiting_card_layout_new;
      LinearLayout visitingCardLayoutNew = rootView.findViewById(id);
      if (visitingCardLayoutNew == null) {
        // Last lookup; once it passes, every argument of the constructor call below is non-null.
        break missingId;
      }

      // The ScrollView cast happens only here, after every lookup has passed. The argument order
      // must line up with the constructor's parameter list.
      return new ActivityAddNewLeadBinding((ScrollView) rootView, addressPart, branches, btnCreate,
          etAadhar, etAddress, etCompanyName, etDesignation, etEmail, etOther, etPanCardNo,
          etPersonName, etPhoneNo, etPincode, etRemark, etWebsite, ivAddCard, ivAddCardNew,
          llBranches, llClientStaus, llDesignation, llEmail, llGeo, llGstNo, llMultipltVisitCard,
          llOther, llPanNo, llTermsCondition, llTypeOfIndustry, llVisitCard, llWebsite,
          multipleImageRecycler, spinnerClientStatus, spinnerIndustryType, staticVisitCard,
          staticVisitCardNew, binding_toolbar, tvAddress, tvCallVisitingCard, tvCity,
          tvClientStatus, tvCompanyName, tvContactNo, tvDesignation, tvDetailsLabel, tvEmail, tvGeo,
          tvLabelAadhar, tvLabelPan, tvOther, tvPhone, tvState, tvTermsCondition, tvTextCity,
          tvTextState, tvType, visitingCardLayout, visitingCardLayoutNew);
    }
    // Reports the id by resource name rather than raw integer, in package:type/entry form, e.g.
    // "com.galvatro.odreporting:id/tv_geo".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as an exception, not a null return, so a caller never holds a binding with
    // absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
