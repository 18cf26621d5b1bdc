/*
 * Binds the add_image_dialog layout: an ImageView plus two TextViews, tvCancel and tvOk, under a
 * LinearLayout root. Bind resolves iv_add_card, tv_cancel and tv_ok in that order and builds the
 * binding only when all three exist.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class AddImageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddCard;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  private AddImageDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddCard,
      @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivAddCard = ivAddCard;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent: the root gets no parent-derived layout
    // params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here, with addView below, keeps the returned and bound view the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.add_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddImageDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // A missing iv_add_card stops the search before tv_cancel and tv_ok are checked.
      ImageView ivAddCard = rootView.findViewById(R.id.iv_add_card);
      if (ivAddCard == null) {
        id = R.id.iv_add_card;
        break missingId;
      }

      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        id = R.id.tv_cancel;
        break missingId;
      }

      TextView tvOk = rootView.findViewById(R.id.tv_ok);
      if (tvOk == null) {
        id = R.id.tv_ok;
        break missingId;
      }

      // Requires a LinearLayout root. The two text fields need only be TextView or a subclass, so
      // a Button under tv_ok would also pass.
      return new AddImageDialogBinding((LinearLayout) rootView, ivAddCard, tvCancel, tvOk);
    }
    // The resource name, not the numeric ID, goes into the message so the failure reads clearly in
    // logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
