/*
 * Binds the three required child views of the dialog_pre_new_trip_info layout, whose root is a
 * CoordinatorLayout. inflate builds the tree and passes it to bind, which finds each child by ID.
 * The private constructor stores them only after all lookups succeed, so the public fields are
 * never null.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvatro.odreporting.R;

public final class DialogPreNewTripInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnCreateNewClient;

  @NonNull
  public final Button btnExistingClient;

  @NonNull
  public final FloatingActionButton ivClose;

  private DialogPreNewTripInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnCreateNewClient, @NonNull Button btnExistingClient,
      @NonNull FloatingActionButton ivClose) {
    this.rootView = rootView;
    this.btnCreateNewClient = btnCreateNewClient;
    this.btnExistingClient = btnExistingClient;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root is returned detached for the caller to place.
   */
  @NonNull
  public static DialogPreNewTripInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreNewTripInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by the next statement only when
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pre_new_trip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreNewTripInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id holds the ID of the current lookup. If btn_create_new_client and btn_existing_client are
    // found but iv_close is not, the break leaves id as iv_close and the exception names it.
    missingId: {
      id = R.id.btn_create_new_client;
      Button btnCreateNewClient = rootView.findViewById(id);
      if (btnCreateNewClient == null) {
        break missingId;
      }

      id = R.id.btn_existing_client;
      Button btnExistingClient = rootView.findViewById(id);
      if (btnExistingClient == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // ivClose is a FloatingActionButton; if the layout puts another view class at iv_close, this
      // assignment throws ClassCastException.
      FloatingActionButton ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout, or ClassCastException is thrown.
      return new DialogPreNewTripInfoBinding((CoordinatorLayout) rootView, btnCreateNewClient,
          btnExistingClient, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the resource name, such as its package:id/name form, rather
    // than the bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
