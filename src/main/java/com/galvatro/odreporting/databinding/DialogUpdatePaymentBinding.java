/*
 * Holds typed references to the four required views of the dialog_update_payment layout under a
 * CoordinatorLayout root. Inflating goes through bind, which checks the IDs in order and stops at
 * the first absent one with a NullPointerException naming it. A successful bind yields final,
 * non-null fields that callers use to read the text field and handle the two buttons.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class DialogUpdatePaymentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button updateBtn;

  /**
   * Only bind constructs instances, and only after every lookup has succeeded.
   */
  private DialogUpdatePaymentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button cancelBtn, @NonNull EditText etLocation, @NonNull TextView tvTitle,
      @NonNull Button updateBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.etLocation = etLocation;
    this.tvTitle = tvTitle;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdatePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdatePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; if attachToParent is true, parent must not be null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_update_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdatePaymentBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block, and id then identifies the ID that failed.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.et_location;
      EditText etLocation = rootView.findViewById(id);
      if (etLocation == null) {
        break missingId;
      }

      // This ID is tv_title, which is different from the ID that DialogUpdateLocationBinding looks
      // up for its title, so the two layouts are not interchangeable.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.update_btn;
      Button updateBtn = rootView.findViewById(id);
      if (updateBtn == null) {
        break missingId;
      }

      // ClassCastException results if the layout root is any type other than CoordinatorLayout.
      return new DialogUpdatePaymentBinding((CoordinatorLayout) rootView, cancelBtn, etLocation,
          tvTitle, updateBtn);
    }
    // Converts the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
