/*
 * Gives typed access to the activity_assign_delivery_pud layout, a CoordinatorLayout root holding
 * an app bar, an ImageView, an assign button and a docket-number EditText. The inflate methods
 * inflate without attaching, add the root to the parent on request and then call bind. bind finds
 * the four views by id in order and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.galvatro.odreporting.R;

public final class ActivityAssignDeliveryPudBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView barcode;

  @NonNull
  public final Button btnAssignPud;

  @NonNull
  public final EditText etDocketNo;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private ActivityAssignDeliveryPudBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView barcode, @NonNull Button btnAssignPud,
      @NonNull EditText etDocketNo) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.barcode = barcode;
    this.btnAssignPud = btnAssignPud;
    this.etDocketNo = etDocketNo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssignDeliveryPudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssignDeliveryPudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps root as the layout root, which bind casts
    // and searches.
    View root = inflater.inflate(R.layout.activity_assign_delivery_pud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignDeliveryPudBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // For example, if appbar and barcode are found but btn_assign_pud is not, id holds
    // R.id.btn_assign_pud at the break and the message names that entry.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.barcode;
      ImageView barcode = rootView.findViewById(id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.btn_assign_pud;
      Button btnAssignPud = rootView.findViewById(id);
      if (btnAssignPud == null) {
        break missingId;
      }

      id = R.id.et_docket_no;
      EditText etDocketNo = rootView.findViewById(id);
      if (etDocketNo == null) {
        break missingId;
      }

      // The cast expects the root to be a CoordinatorLayout.
      return new ActivityAssignDeliveryPudBinding((CoordinatorLayout) rootView, appbar, barcode,
          btnAssignPud, etDocketNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
