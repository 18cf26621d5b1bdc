/*
 * Gives typed access to the dialog_create_new_trip layout's btnStartNewTrip button,
 * etNewClientName EditText, ivClose floating action button and labelNewClient text view under a
 * CoordinatorLayout root. The inflate overloads inflate unattached, add the view to the parent
 * when asked, and pass it to bind. bind resolves the four children in order and constructs the
 * holder only when all four are present.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvatro.odreporting.R;

public final class DialogCreateNewTripBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnStartNewTrip;

  @NonNull
  public final EditText etNewClientName;

  @NonNull
  public final FloatingActionButton ivClose;

  @NonNull
  public final TextView labelNewClient;

  /**
   * The constructor is private, so every instance comes from bind with all four views confirmed
   * non-null.
   */
  private DialogCreateNewTripBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnStartNewTrip, @NonNull EditText etNewClientName,
      @NonNull FloatingActionButton ivClose, @NonNull TextView labelNewClient) {
    this.rootView = rootView;
    this.btnStartNewTrip = btnStartNewTrip;
    this.etNewClientName = etNewClientName;
    this.ivClose = ivClose;
    this.labelNewClient = labelNewClient;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateNewTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateNewTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off during inflation so the returned view is the CoordinatorLayout root
    // itself, which bind casts.
    View root = inflater.inflate(R.layout.dialog_create_new_trip, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException;
      // the one-argument overload avoids this by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateNewTripBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // id is updated before each lookup, so a break reports the first absent view. Example: if
    // btn_start_new_trip is present but et_new_client_name is not, id stays at et_new_client_name,
    // and iv_close and label_new_client are never looked up.
    missingId: {
      id = R.id.btn_start_new_trip;
      Button btnStartNewTrip = rootView.findViewById(id);
      if (btnStartNewTrip == null) {
        break missingId;
      }

      id = R.id.et_new_client_name;
      EditText etNewClientName = rootView.findViewById(id);
      if (etNewClientName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // The inferred cast requires the view with this ID to be a FloatingActionButton; a plain
      // view there throws ClassCastException instead of reporting it missing.
      FloatingActionButton ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.label_new_client;
      TextView labelNewClient = rootView.findViewById(id);
      if (labelNewClient == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout.
      return new DialogCreateNewTripBinding((CoordinatorLayout) rootView, btnStartNewTrip,
          etNewClientName, ivClose, labelNewClient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the absent view's ID, as resolved through the
    // root's Resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
