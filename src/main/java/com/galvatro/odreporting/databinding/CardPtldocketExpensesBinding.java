/*
 * Binds the docket expense card layout, rooted in a ConstraintLayout, to twenty-one typed fields
 * covering its text views, two MaterialButtons, a RelativeLayout and four plain View elements.
 * Creation always passes through bind: the inflate overloads inflate card_ptldocket_expenses and
 * then call it, and bind resolves each child id in turn. bind either returns an instance in which
 * every field is non-null or throws NullPointerException carrying the name of the first id not
 * found, so callers never see a partially filled binding. No listeners, text or state are set
 * here; the fields are plain final references.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.galvatro.odreporting.R;

public final class CardPtldocketExpensesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ApproveRemarks;

  @NonNull
  public final TextView ClientCharges;

  @NonNull
  public final TextView Remarks;

  @NonNull
  public final TextView VendorCharges;

  @NonNull
  public final MaterialButton btnApprove;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final RelativeLayout clButton;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView docket;

  @NonNull
  public final TextView tvApproverRemarks;

  @NonNull
  public final TextView tvClientCharges;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDocketNo;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvVendorCharges;

  @NonNull
  public final TextView type;

  /**
   * Typed as View, so any view class with this id satisfies the lookup in bind.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private; bind is the only caller and passes arguments already checked against null, in the
   * same order as the lookups.
   */
  private CardPtldocketExpensesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ApproveRemarks, @NonNull TextView ClientCharges, @NonNull TextView Remarks,
      @NonNull TextView VendorCharges, @NonNull MaterialButton btnApprove,
      @NonNull MaterialButton btnReject, @NonNull RelativeLayout clButton, @NonNull TextView date,
      @NonNull TextView docket, @NonNull TextView tvApproverRemarks,
      @NonNull TextView tvClientCharges, @NonNull TextView tvDate, @NonNull TextView tvDocketNo,
      @NonNull TextView tvRemarks, @NonNull TextView tvType, @NonNull TextView tvVendorCharges,
      @NonNull TextView type, @NonNull View view, @NonNull View view1, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.ApproveRemarks = ApproveRemarks;
    this.ClientCharges = ClientCharges;
    this.Remarks = Remarks;
    this.VendorCharges = VendorCharges;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.clButton = clButton;
    this.date = date;
    this.docket = docket;
    this.tvApproverRemarks = tvApproverRemarks;
    this.tvClientCharges = tvClientCharges;
    this.tvDate = tvDate;
    this.tvDocketNo = tvDocketNo;
    this.tvRemarks = tvRemarks;
    this.tvType = tvType;
    this.tvVendorCharges = tvVendorCharges;
    this.type = type;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Every public field is a descendant of this view or the view itself, so they stay valid as
    // long as this tree is used.
    return rootView;
  }

  @NonNull
  public static CardPtldocketExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPtldocketExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the card's own root, which bind casts; when
    // attaching is requested it happens on the next step instead.
    View root = inflater.inflate(R.layout.card_ptldocket_expenses, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPtldocketExpensesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and id is updated before each one, so on a break it holds the
    // first missing view. For example, if view and view1 are present but view2 is absent, the
    // block exits with id equal to R.id.view2 and view3 is never looked up.
    missingId: {
      id = R.id.ApproveRemarks;
      TextView ApproveRemarks = rootView.findViewById(id);
      if (ApproveRemarks == null) {
        break missingId;
      }

      id = R.id.ClientCharges;
      TextView ClientCharges = rootView.findViewById(id);
      if (ClientCharges == null) {
        break missingId;
      }

      id = R.id.Remarks;
      TextView Remarks = rootView.findViewById(id);
      if (Remarks == null) {
        break missingId;
      }

      id = R.id.VendorCharges;
      TextView VendorCharges = rootView.findViewById(id);
      if (VendorCharges == null) {
        break missingId;
      }

      id = R.id.btnApprove;
      // If a view with this id is found but is not a MaterialButton, the assignment throws
      // ClassCastException rather than taking the break.
      MaterialButton btnApprove = rootView.findViewById(id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnReject;
      MaterialButton btnReject = rootView.findViewById(id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.clButton;
      RelativeLayout clButton = rootView.findViewById(id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.docket;
      TextView docket = rootView.findViewById(id);
      if (docket == null) {
        break missingId;
      }

      id = R.id.tvApproverRemarks;
      TextView tvApproverRemarks = rootView.findViewById(id);
      if (tvApproverRemarks == null) {
        break missingId;
      }

      id = R.id.tvClientCharges;
      TextView tvClientCharges = rootView.findViewById(id);
      if (tvClientCharges == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDocketNo;
      TextView tvDocketNo = rootView.findViewById(id);
      if (tvDocketNo == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      TextView tvRemarks = rootView.findViewById(id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvVendorCharges;
      TextView tvVendorCharges = rootView.findViewById(id);
      if (tvVendorCharges == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.view;
      // Plain View lookup: only its absence, not its class, can stop the binding here.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; throws ClassCastException if rootView
      // is not a ConstraintLayout, such as when a child view is passed.
      return new CardPtldocketExpensesBinding((ConstraintLayout) rootView, ApproveRemarks,
          ClientCharges, Remarks, VendorCharges, btnApprove, btnReject, clButton, date, docket,
          tvApproverRemarks, tvClientCharges, tvDate, tvDocketNo, tvRemarks, tvType,
          tvVendorCharges, type, view, view1, view2, view3);
    }
    // Reached only through a break; getResourceName gives the readable package:type/entry form of
    // id. The local variable shares the label's name, which Java allows because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
