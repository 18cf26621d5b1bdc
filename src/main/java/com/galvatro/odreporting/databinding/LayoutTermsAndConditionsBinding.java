/*
 * Binds the terms and conditions layout: a title, an add button, a check box, an edit icon, a text
 * field inside a frame container and a text view for the terms, all under a ConstraintLayout root.
 * inflate creates the tree from R.layout.layout_terms_and_conditions and hands it to bind. bind
 * resolves each child by id and throws on the first one that is missing. The root field holds the
 * same ConstraintLayout object that getRoot returns.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

/**
 * Layout to show terms and conditions.
 */
public final class LayoutTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Button to add terms and conditions.
   */
  @NonNull
  public final Button btnAddTAndC;

  /**
   * CheckBox found by the cb_mid id.
   */
  @NonNull
  public final CheckBox cbMid;

  /**
   * Text field for entering terms and conditions.
   */
  @NonNull
  public final EditText etTermsAndCond;

  /**
   * Field Container for terms and conditions.
   */
  @NonNull
  public final FrameLayout flFieldCont;

  /**
   * Image view to show edit icon.
   */
  @NonNull
  public final ImageView ivEdit;

  /**
   * The same object that getRoot returns; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Textview which shows terms and conditions.
   */
  @NonNull
  public final TextView tvTermCond;

  /**
   * Text view which specifies title for this layout.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind creates instances, after every looked-up view has been checked for
   * null.
   */
  private LayoutTermsAndConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddTAndC, @NonNull CheckBox cbMid, @NonNull EditText etTermsAndCond,
      @NonNull FrameLayout flFieldCont, @NonNull ImageView ivEdit,
      @NonNull ConstraintLayout root, @NonNull TextView tvTermCond, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddTAndC = btnAddTAndC;
    this.cbMid = cbMid;
    this.etTermsAndCond = etTermsAndCond;
    this.flFieldCont = flFieldCont;
    this.ivEdit = ivEdit;
    this.root = root;
    this.tvTermCond = tvTermCond;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned even when the view is attached below.
    View root = inflater.inflate(R.layout.layout_terms_and_conditions, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTermsAndConditionsBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_add_t_and_c;
      Button btnAddTAndC = rootView.findViewById(id);
      if (btnAddTAndC == null) {
        break missingId;
      }

      id = R.id.cb_mid;
      CheckBox cbMid = rootView.findViewById(id);
      if (cbMid == null) {
        break missingId;
      }

      id = R.id.et_terms_and_cond;
      EditText etTermsAndCond = rootView.findViewById(id);
      if (etTermsAndCond == null) {
        break missingId;
      }

      id = R.id.fl_field_cont;
      FrameLayout flFieldCont = rootView.findViewById(id);
      if (flFieldCont == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      // No lookup here because this bound view is the root itself, so it cannot be missing, but
      // the cast throws ClassCastException for any other root type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_term_cond;
      TextView tvTermCond = rootView.findViewById(id);
      if (tvTermCond == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutTermsAndConditionsBinding((ConstraintLayout) rootView, btnAddTAndC, cbMid,
          etTermsAndCond, flFieldCont, ivEdit, root, tvTermCond, tvTitle);
    }
    // If tv_term_cond is absent, the tv_title lookup is skipped and the message names the
    // tv_term_cond entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
