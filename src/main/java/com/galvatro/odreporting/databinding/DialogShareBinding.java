/*
 * Gives typed access to the views of the dialog_share layout, whose root is a ConstraintLayout.
 * Either inflate creates the tree and forwards it to bind, or bind is called directly on an
 * existing view. bind resolves ten children by ID in a set order and throws on the first one it
 * cannot find, so a returned binding always has every field filled. The fields are final and
 * exposed publicly so callers can wire listeners and read the mobile number field.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

/**
 * Immutable holder; each public field points into the tree returned by getRoot.
 */
public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View because only its identity and layout are used here, not a widget
   * type.
   */
  @NonNull
  public final View borderView;

  @NonNull
  public final EditText etMobileNumber;

  /**
   * Its type is TextView, and bind casts to that same type, so the layout must declare this ID on
   * a TextView or a subclass.
   */
  @NonNull
  public final TextView ivCancel;

  @NonNull
  public final ImageView ivContacts;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final TextView tvShareBy;

  @NonNull
  public final TextView tvTitleMobile;

  /**
   * Only bind calls this constructor, after all ten lookups have returned non-null.
   */
  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull View borderView,
      @NonNull EditText etMobileNumber, @NonNull TextView ivCancel, @NonNull ImageView ivContacts,
      @NonNull ImageView ivMessage, @NonNull ImageView ivWhatsapp, @NonNull LinearLayout ll,
      @NonNull TextView shareTitle, @NonNull TextView tvShareBy, @NonNull TextView tvTitleMobile) {
    this.rootView = rootView;
    this.borderView = borderView;
    this.etMobileNumber = etMobileNumber;
    this.ivCancel = ivCancel;
    this.ivContacts = ivContacts;
    this.ivMessage = ivMessage;
    this.ivWhatsapp = ivWhatsapp;
    this.ll = ll;
    this.shareTitle = shareTitle;
    this.tvShareBy = tvShareBy;
    this.tvTitleMobile = tvTitleMobile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and false, the parent only shapes the root's layout params; attaching is a
    // separate step so bind always sees the bare root. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception names the exact ID that failed.
    int id;
    // Any missing view breaks out of this block; only full success reaches the return inside it.
    missingId: {
      id = R.id.border_view;
      // findViewById searches rootView and its descendants, so rootView itself counts if it
      // carries this ID.
      View borderView = rootView.findViewById(id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      EditText etMobileNumber = rootView.findViewById(id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      TextView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_contacts;
      ImageView ivContacts = rootView.findViewById(id);
      if (ivContacts == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp;
      ImageView ivWhatsapp = rootView.findViewById(id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.shareTitle;
      TextView shareTitle = rootView.findViewById(id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_by;
      TextView tvShareBy = rootView.findViewById(id);
      if (tvShareBy == null) {
        break missingId;
      }

      id = R.id.tv_title_mobile;
      TextView tvTitleMobile = rootView.findViewById(id);
      if (tvTitleMobile == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new DialogShareBinding((ConstraintLayout) rootView, borderView, etMobileNumber,
          ivCancel, ivContacts, ivMessage, ivWhatsapp, ll, shareTitle, tvShareBy, tvTitleMobile);
    }
    // Builds the message from the failed ID's resource name; this runs only after a break from the
    // block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
