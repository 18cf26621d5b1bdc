/*
 * Binds the update_status_popup layout, rooted in a LinearLayout, to typed fields for four
 * auto-complete text fields, cancel and update buttons, a file RecyclerView, a nested
 * LinearLayout, a text input layout and a status TextView. inflate builds the views and calls
 * bind. bind finds each of the ten children by ID in declaration order and jumps to the throw at
 * the first one absent; otherwise it passes them all to the private constructor. getRoot hands
 * back the root LinearLayout.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.galvatro.odreporting.R;

public final class UpdateStatusPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvCouierRemark;

  @NonNull
  public final AutoCompleteTextView atvOrderID;

  @NonNull
  public final AutoCompleteTextView atvStatus;

  @NonNull
  public final AutoCompleteTextView atvUploadFile;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final RecyclerView fileRecycler;

  /**
   * Found by ID rather than taken from the root; since findViewById also checks the root itself,
   * the root would match if it carried this ID.
   */
  @NonNull
  public final LinearLayout llDispatchSpecificField;

  /**
   * Typed as the Material TextInputLayout container, so the view with telCourierRemark must be a
   * TextInputLayout, not a plain edit text.
   */
  @NonNull
  public final TextInputLayout telCourierRemark;

  @NonNull
  public final TextView updateStatus;

  private UpdateStatusPopupBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView atvCouierRemark, @NonNull AutoCompleteTextView atvOrderID,
      @NonNull AutoCompleteTextView atvStatus, @NonNull AutoCompleteTextView atvUploadFile,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnUpdate,
      @NonNull RecyclerView fileRecycler, @NonNull LinearLayout llDispatchSpecificField,
      @NonNull TextInputLayout telCourierRemark, @NonNull TextView updateStatus) {
    this.rootView = rootView;
    this.atvCouierRemark = atvCouierRemark;
    this.atvOrderID = atvOrderID;
    this.atvStatus = atvStatus;
    this.atvUploadFile = atvUploadFile;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.fileRecycler = fileRecycler;
    this.llDispatchSpecificField = llDispatchSpecificField;
    this.telCourierRemark = telCourierRemark;
    this.updateStatus = updateStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateStatusPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateStatusPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the LinearLayout root that bind needs; passing
    // parent still lets the inflater build layout params from it.
    View root = inflater.inflate(R.layout.update_status_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateStatusPopupBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a failed lookup leaves it naming the view that was absent.
    int id;
    missingId: {
      id = R.id.atvCouierRemark;
      AutoCompleteTextView atvCouierRemark = rootView.findViewById(id);
      if (atvCouierRemark == null) {
        break missingId;
      }

      id = R.id.atvOrderID;
      AutoCompleteTextView atvOrderID = rootView.findViewById(id);
      if (atvOrderID == null) {
        break missingId;
      }

      id = R.id.atvStatus;
      AutoCompleteTextView atvStatus = rootView.findViewById(id);
      if (atvStatus == null) {
        break missingId;
      }

      id = R.id.atvUploadFile;
      AutoCompleteTextView atvUploadFile = rootView.findViewById(id);
      if (atvUploadFile == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      MaterialButton btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      // The type check happens at assignment: a view with this ID that is not a RecyclerView
      // raises ClassCastException rather than the missing-view error.
      id = R.id.fileRecycler;
      RecyclerView fileRecycler = rootView.findViewById(id);
      if (fileRecycler == null) {
        break missingId;
      }

      id = R.id.llDispatchSpecificField;
      LinearLayout llDispatchSpecificField = rootView.findViewById(id);
      if (llDispatchSpecificField == null) {
        break missingId;
      }

      id = R.id.telCourierRemark;
      TextInputLayout telCourierRemark = rootView.findViewById(id);
      if (telCourierRemark == null) {
        break missingId;
      }

      id = R.id.updateStatus;
      TextView updateStatus = rootView.findViewById(id);
      if (updateStatus == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast then requires the inflated
      // root to be a LinearLayout.
      return new UpdateStatusPopupBinding((LinearLayout) rootView, atvCouierRemark, atvOrderID,
          atvStatus, atvUploadFile, btnCancel, btnUpdate, fileRecycler, llDispatchSpecificField,
          telCourierRemark, updateStatus);
    }
    // For example, if atvStatus is the first view absent, the message is "Missing required view
    // with ID: " followed by the resource name of R.id.atvStatus, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
