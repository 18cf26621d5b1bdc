/*
 * Binds the add-bid layout, whose root is cast to LinearLayout, and exposes its submit button,
 * client text, add icon, client row and requirements list as final fields. inflate builds the view
 * tree and then calls bind. bind resolves the five child views in order and throws with the
 * resource name of the first missing one.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityAddBidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Typed as TextView, so only TextView methods are available on it without a cast, despite the
   * prefix it shares with editable fields elsewhere.
   */
  @NonNull
  public final TextView etClient;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llClient;

  @NonNull
  public final RecyclerView recyclerRequirements;

  private ActivityAddBidBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull TextView etClient, @NonNull ImageView ivAdd, @NonNull LinearLayout llClient,
      @NonNull RecyclerView recyclerRequirements) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etClient = etClient;
    this.ivAdd = ivAdd;
    this.llClient = llClient;
    this.recyclerRequirements = recyclerRequirements;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. Attaching happens through addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBidBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_client;
      TextView etClient = rootView.findViewById(id);
      if (etClient == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ll_client;
      LinearLayout llClient = rootView.findViewById(id);
      if (llClient == null) {
        break missingId;
      }

      id = R.id.recycler_requirements;
      RecyclerView recyclerRequirements = rootView.findViewById(id);
      if (recyclerRequirements == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout, even when
      // all five ids were found beneath it.
      return new ActivityAddBidBinding((LinearLayout) rootView, btnSubmit, etClient, ivAdd,
          llClient, recyclerRequirements);
    }
    // id holds the first absent view's id; getResourceName turns it into a name of the form
    // package:id/entry for the exception message.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
