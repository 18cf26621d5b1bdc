/*
 * Holds typed references to the views of the filter_layout resource, so callers can use its
 * auto-complete fields, clear icons, input layouts, linear layouts, buttons and text views without
 * looking each one up. Callers get an instance by inflating the layout through one of the two
 * inflate methods, or by handing an existing view to bind. Both paths end in bind, which looks up
 * every required view by id and only then calls the private constructor. If any view is missing,
 * binding stops with a NullPointerException naming that id, so an instance that exists has every
 * field filled.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.galvatro.odreporting.R;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root view
 * through getRoot.
 */
public final class FilterLayoutBinding implements ViewBinding {
  /**
   * The inflated root card, exposed only through getRoot; it is the same object that bind also
   * stores in mcFilter.
   */
  @NonNull
  private final com.google.android.material.card.MaterialCardView rootView;

  @NonNull
  public final AutoCompleteTextView atvExpenseStatus;

  @NonNull
  public final AutoCompleteTextView atvFromDate;

  @NonNull
  public final ImageView atvFromDateClear;

  @NonNull
  public final AutoCompleteTextView atvOnlyUser;

  @NonNull
  public final AutoCompleteTextView atvOrderNo;

  @NonNull
  public final AutoCompleteTextView atvSelectClient;

  @NonNull
  public final AutoCompleteTextView atvSelectStatus;

  @NonNull
  public final AutoCompleteTextView atvSelectUser;

  @NonNull
  public final AutoCompleteTextView atvTodate;

  @NonNull
  public final TextInputLayout idNewClient;

  @NonNull
  public final TextInputLayout idSelectType;

  @NonNull
  public final ImageView ivExpenseStatusClear;

  @NonNull
  public final ImageView ivOnlyUserClaer;

  @NonNull
  public final ImageView ivOrderNoClear;

  @NonNull
  public final ImageView ivSelectClientClear;

  @NonNull
  public final ImageView ivSelectStatusClear;

  @NonNull
  public final ImageView ivSelectVehicleTypeClear;

  @NonNull
  public final ImageView ivUserClear;

  @NonNull
  public final LinearLayout llCancelApply;

  @NonNull
  public final LinearLayout llClient;

  @NonNull
  public final LinearLayout llCreatedBy;

  @NonNull
  public final LinearLayout llFilterCount;

  @NonNull
  public final LinearLayout llNewClientType;

  @NonNull
  public final LinearLayout llOnlyUser;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llStatusNew;

  @NonNull
  public final LinearLayout llTanker;

  @NonNull
  public final LinearLayout llTankerFPL;

  /**
   * Not found by id: bind casts the root view itself to this type, so it always equals what
   * getRoot returns.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView mcFilter;

  @NonNull
  public final TextInputLayout telOrderNo;

  @NonNull
  public final TextInputLayout telSelectType;

  @NonNull
  public final TextInputLayout telSelectuser;

  @NonNull
  public final MaterialButton tvApply;

  @NonNull
  public final MaterialButton tvCancel;

  @NonNull
  public final TextView tvFilterCount;

  @NonNull
  public final TextView tvReset;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has returned a non-null view; the fields are therefore never null and, being final,
   * never change after binding.
   */
  private FilterLayoutBinding(@NonNull com.google.android.material.card.MaterialCardView rootView,
      @NonNull AutoCompleteTextView atvExpenseStatus, @NonNull AutoCompleteTextView atvFromDate,
      @NonNull ImageView atvFromDateClear, @NonNull AutoCompleteTextView atvOnlyUser,
      @NonNull AutoCompleteTextView atvOrderNo, @NonNull AutoCompleteTextView atvSelectClient,
      @NonNull AutoCompleteTextView atvSelectStatus, @NonNull AutoCompleteTextView atvSelectUser,
      @NonNull AutoCompleteTextView atvTodate, @NonNull TextInputLayout idNewClient,
      @NonNull TextInputLayout idSelectType, @NonNull ImageView ivExpenseStatusClear,
      @NonNull ImageView ivOnlyUserClaer, @NonNull ImageView ivOrderNoClear,
      @NonNull ImageView ivSelectClientClear, @NonNull ImageView ivSelectStatusClear,
      @NonNull ImageView ivSelectVehicleTypeClear, @NonNull ImageView ivUserClear,
      @NonNull LinearLayout llCancelApply, @NonNull LinearLayout llClient,
      @NonNull LinearLayout llCreatedBy, @NonNull LinearLayout llFilterCount,
      @NonNull LinearLayout llNewClientType, @NonNull LinearLayout llOnlyUser,
      @NonNull LinearLayout llOrder, @NonNull LinearLayout llStatus,
      @NonNull LinearLayout llStatusNew, @NonNull LinearLayout llTanker,
      @NonNull LinearLayout llTankerFPL, @NonNull com.google.android.material.card.MaterialCardView mcFilter,
      @NonNull TextInputLayout telOrderNo, @NonNull TextInputLayout telSelectType,
      @NonNull TextInputLayout telSelectuser, @NonNull MaterialButton tvApply,
      @NonNull MaterialButton tvCancel, @NonNull TextView tvFilterCount,
      @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.atvExpenseStatus = atvExpenseStatus;
    this.atvFromDate = atvFromDate;
    this.atvFromDateClear = atvFromDateClear;
    this.atvOnlyUser = atvOnlyUser;
    this.atvOrderNo = atvOrderNo;
    this.atvSelectClient = atvSelectClient;
    this.atvSelectStatus = atvSelectStatus;
    this.atvSelectUser = atvSelectUser;
    this.atvTodate = atvTodate;
    this.idNewClient = idNewClient;
    this.idSelectType = idSelectType;
    this.ivExpenseStatusClear = ivExpenseStatusClear;
    this.ivOnlyUserClaer = ivOnlyUserClaer;
    this.ivOrderNoClear = ivOrderNoClear;
    this.ivSelectClientClear = ivSelectClientClear;
    this.ivSelectStatusClear = ivSelectStatusClear;
    this.ivSelectVehicleTypeClear = ivSelectVehicleTypeClear;
    this.ivUserClear = ivUserClear;
    this.llCancelApply = llCancelApply;
    this.llClient = llClient;
    this.llCreatedBy = llCreatedBy;
    this.llFilterCount = llFilterCount;
    this.llNewClientType = llNewClientType;
    this.llOnlyUser = llOnlyUser;
    this.llOrder = llOrder;
    this.llStatus = llStatus;
    this.llStatusNew = llStatusNew;
    this.llTanker = llTanker;
    this.llTankerFPL = llTankerFPL;
    this.mcFilter = mcFilter;
    this.telOrderNo = telOrderNo;
    this.telSelectType = telSelectType;
    this.telSelectuser = telSelectuser;
    this.tvApply = tvApply;
    this.tvCancel = tvCancel;
    this.tvFilterCount = tvFilterCount;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public com.google.android.material.card.MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout attributes are not turned
   * into layout parameters and the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true: with true, LayoutInflater would
    // return the parent instead of the inflated root, and bind needs the root. Passing parent
    // still lets the root's layout attributes become layout parameters suited to that parent.
    View root = inflater.inflate(R.layout.filter_layout, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same result as inflating with attachToRoot
      // true, while root still refers to the card rather than the parent.
      parent.addView(root);
    }
    // Lookups search only root and its descendants, so other children already in the parent cannot
    // satisfy or disturb them.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, which allows binding a layout that was
   * inflated elsewhere. The root itself must be a MaterialCardView, as the casts below require.
   */
  @NonNull
  public static FilterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labelled block used as a single failure exit: each null lookup breaks out to the throw
    // below, while success returns from inside, so the code after the block runs only when a view
    // is missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the earliest missing
      // id is reported. If both atvFromDate and tvReset were absent, the message would name
      // atvFromDate's resource, and tvReset would never be searched.
      id = R.id.atvExpenseStatus;
      // Only null is checked: a view with this id but of another class makes the implicit cast of
      // the generic findViewById result throw ClassCastException instead of reaching the
      // missing-id message.
      AutoCompleteTextView atvExpenseStatus = rootView.findViewById(id);
      if (atvExpenseStatus == null) {
        break missingId;
      }

      id = R.id.atvFromDate;
      AutoCompleteTextView atvFromDate = rootView.findViewById(id);
      if (atvFromDate == null) {
        break missingId;
      }

      id = R.id.atvFromDateClear;
      ImageView atvFromDateClear = rootView.findViewById(id);
      if (atvFromDateClear == null) {
        break missingId;
      }

      id = R.id.atvOnlyUser;
      AutoCompleteTextView atvOnlyUser = rootView.findViewById(id);
      if (atvOnlyUser == null) {
        break missingId;
      }

      id = R.id.atvOrderNo;
      AutoCompleteTextView atvOrderNo = rootView.findViewById(id);
      if (atvOrderNo == null) {
        break missingId;
      }

      id = R.id.atvSelectClient;
      AutoCompleteTextView atvSelectClient = rootView.findViewById(id);
      if (atvSelectClient == null) {
        break missingId;
      }

      id = R.id.atvSelectStatus;
      AutoCompleteTextView atvSelectStatus = rootView.findViewById(id);
      if (atvSelectStatus == null) {
        break missingId;
      }

      id = R.id.atvSelectUser;
      AutoCompleteTextView atvSelectUser = rootView.findViewById(id);
      if (atvSelectUser == null) {
        break missingId;
      }

      id = R.id.atvTodate;
      AutoCompleteTextView atvTodate = rootView.findViewById(id);
      if (atvTodate == null) {
        break missingId;
      }

      id = R.id.idNewClient;
      TextInputLayout idNewClient = rootView.findViewById(id);
      if (idNewClient == null) {
        break missingId;
      }

      id = R.id.idSelectType;
      TextInputLayout idSelectType = rootView.findViewById(id);
      if (idSelectType == null) {
        break missingId;
      }

      id = R.id.ivExpenseStatusClear;
      ImageView ivExpenseStatusClear = rootView.findViewById(id);
      if (ivExpenseStatusClear == null) {
        break missingId;
      }

      id = R.id.ivOnlyUserClaer;
      ImageView ivOnlyUserClaer = rootView.findViewById(id);
      if (ivOnlyUserClaer == null) {
        break missingId;
      }

      id = R.id.ivOrderNoClear;
      ImageView ivOrderNoClear = rootView.findViewById(id);
      if (ivOrderNoClear == null) {
        break missingId;
      }

      id = R.id.ivSelectClientClear;
      ImageView ivSelectClientClear = rootView.findViewById(id);
      if (ivSelectClientClear == null) {
        break missingId;
      }

      id = R.id.ivSelectStatusClear;
      ImageView ivSelectStatusClear = rootView.findViewById(id);
      if (ivSelectStatusClear == null) {
        break missingId;
      }

      id = R.id.ivSelectVehicleTypeClear;
      ImageView ivSelectVehicleTypeClear = rootView.findViewById(id);
      if (ivSelectVehicleTypeClear == null) {
        break missingId;
      }

      id = R.id.ivUserClear;
      ImageView ivUserClear = rootView.findViewById(id);
      if (ivUserClear == null) {
        break missingId;
      }

      id = R.id.llCancelApply;
      LinearLayout llCancelApply = rootView.findViewById(id);
      if (llCancelApply == null) {
        break missingId;
      }

      id = R.id.llClient;
      LinearLayout llClient = rootView.findViewById(id);
      if (llClient == null) {
        break missingId;
      }

      id = R.id.llCreatedBy;
      LinearLayout llCreatedBy = rootView.findViewById(id);
      if (llCreatedBy == null) {
        break missingId;
      }

      id = R.id.llFilterCount;
      LinearLayout llFilterCount = rootView.findViewById(id);
      if (llFilterCount == null) {
        break missingId;
      }

      id = R.id.llNewClientType;
      LinearLayout llNewClientType = rootView.findViewById(id);
      if (llNewClientType == null) {
        break missingId;
      }

      id = R.id.llOnlyUser;
      LinearLayout llOnlyUser = rootView.findViewById(id);
      if (llOnlyUser == null) {
        break missingId;
      }

      id = R.id.llOrder;
      LinearLayout llOrder = rootView.findViewById(id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.llStatusNew;
      LinearLayout llStatusNew = rootView.findViewById(id);
      if (llStatusNew == null) {
        break missingId;
      }

      id = R.id.llTanker;
      LinearLayout llTanker = rootView.findViewById(id);
      if (llTanker == null) {
        break missingId;
      }

      id = R.id.llTankerFPL;
      LinearLayout llTankerFPL = rootView.findViewById(id);
      if (llTankerFPL == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself is cast, so a root that is not a
      // MaterialCardView fails with ClassCastException at this point, after all earlier lookups
      // have succeeded.
      com.google.android.material.card.MaterialCardView mcFilter = (com.google.android.material.card.MaterialCardView) rootView;

      id = R.id.telOrderNo;
      TextInputLayout telOrderNo = rootView.findViewById(id);
      if (telOrderNo == null) {
        break missingId;
      }

      id = R.id.telSelectType;
      TextInputLayout telSelectType = rootView.findViewById(id);
      if (telSelectType == null) {
        break missingId;
      }

      id = R.id.telSelectuser;
      TextInputLayout telSelectuser = rootView.findViewById(id);
      if (telSelectuser == null) {
        break missingId;
      }

      id = R.id.tvApply;
      MaterialButton tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      MaterialButton tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFilterCount;
      TextView tvFilterCount = rootView.findViewById(id);
      if (tvFilterCount == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root is cast again for the
      // rootView parameter, and mcFilter is passed too, so both fields hold the same card.
      return new FilterLayoutBinding((com.google.android.material.card.MaterialCardView) rootView,
          atvExpenseStatus, atvFromDate, atvFromDateClear, atvOnlyUser, atvOrderNo, atvSelectClient,
          atvSelectStatus, atvSelectUser, atvTodate, idNewClient, idSelectType, ivExpenseStatusClear,
          ivOnlyUserClaer, ivOrderNoClear, ivSelectClientClear, ivSelectStatusClear, ivSelectVehicleTypeClear,
          ivUserClear, llCancelApply, llClient, llCreatedBy, llFilterCount, llNewClientType,
          llOnlyUser, llOrder, llStatus, llStatusNew, llTanker, llTankerFPL, mcFilter, telOrderNo,
          telSelectType, telSelectuser, tvApply, tvCancel, tvFilterCount, tvReset);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // returned null; getResourceName turns it into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the non-null contract of bind, so callers
    // see the failure when binding rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
