/*
 * Gives typed access to the four child views of the validate_mobile_no layout, whose root is a
 * CoordinatorLayout. Both inflate overloads build the view tree and hand it to bind. bind finds
 * each child by id and either returns a binding holding them all or throws, naming the first id it
 * could not find.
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

public final class ValidateMobileNoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final TextView tvTitel;

  @NonNull
  public final Button updateBtn;

  private ValidateMobileNoBinding(@NonNull CoordinatorLayout rootView, @NonNull Button cancelBtn,
      @NonNull EditText etLocation, @NonNull TextView tvTitel, @NonNull Button updateBtn) {
    // Only bind reaches this private constructor, after each lookup has returned non-null, so no
    // field is ever null.
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.etLocation = etLocation;
    this.tvTitel = tvTitel;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValidateMobileNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValidateMobileNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params without attaching. Any attaching is
    // done by the addView below, so a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.validate_mobile_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValidateMobileNoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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

      id = R.id.tv_titel;
      TextView tvTitel = rootView.findViewById(id);
      if (tvTitel == null) {
        break missingId;
      }

      id = R.id.update_btn;
      Button updateBtn = rootView.findViewById(id);
      if (updateBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type fails
      // here with ClassCastException rather than the missing-view error.
      return new ValidateMobileNoBinding((CoordinatorLayout) rootView, cancelBtn, etLocation,
          tvTitel, updateBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
