/*
 * Gives typed access to the communication-mode screen's views: a button, a spinner, a header
 * LinearLayout and three included layouts, each held as its own binding object. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up every required child by
 * resource id and, only when all are present, builds one instance whose fields never change, with
 * getRoot returning the RelativeLayout to display.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityCommunicationModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LayoutCommunicationCallBinding layoutCommunicationCall;

  @NonNull
  public final LayoutCommunicationVisitBinding layoutCommunicationVisit;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final Spinner spinnerCommunicationMode;

  @NonNull
  public final ToolbarGradientBinding toolbar;

  /**
   * Private, so an instance comes only from bind, and only after every view handed in has been
   * found.
   */
  private ActivityCommunicationModeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull LayoutCommunicationCallBinding layoutCommunicationCall,
      @NonNull LayoutCommunicationVisitBinding layoutCommunicationVisit,
      @NonNull LinearLayout llHeader, @NonNull Spinner spinnerCommunicationMode,
      @NonNull ToolbarGradientBinding toolbar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.layoutCommunicationCall = layoutCommunicationCall;
    this.layoutCommunicationVisit = layoutCommunicationVisit;
    this.llHeader = llHeader;
    this.spinnerCommunicationMode = spinnerCommunicationMode;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunicationModeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunicationModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; with true, LayoutInflater returns
    // the parent, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.activity_communication_mode, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunicationModeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every lookup that succeeds leads to the return inside this block; any break skips it and
    // reaches the throw with id still set to the lookup that failed.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.layout_communication_call;
      View layoutCommunicationCall = rootView.findViewById(id);
      if (layoutCommunicationCall == null) {
        break missingId;
      }
      // The included view is wrapped by its own binding, so the field holds a binding rather than
      // a raw view.
      LayoutCommunicationCallBinding binding_layoutCommunicationCall = LayoutCommunicationCallBinding.bind(layoutCommunicationCall);

      id = R.id.layout_communication_visit;
      View layoutCommunicationVisit = rootView.findViewById(id);
      if (layoutCommunicationVisit == null) {
        break missingId;
      }
      LayoutCommunicationVisitBinding binding_layoutCommunicationVisit = LayoutCommunicationVisitBinding.bind(layoutCommunicationVisit);

      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.spinnerCommunicationMode;
      Spinner spinnerCommunicationMode = rootView.findViewById(id);
      if (spinnerCommunicationMode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

      // The layout's root element must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ActivityCommunicationModeBinding((RelativeLayout) rootView, btnSubmit,
          binding_layoutCommunicationCall, binding_layoutCommunicationVisit, llHeader,
          spinnerCommunicationMode, binding_toolbar);
    }
    // Example: if btn_submit is found but layout_communication_call is not, id is
    // R.id.layout_communication_call and the message names that entry as getResourceName reports
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
