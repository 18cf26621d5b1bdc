/*
 * Binds the fragement_pay_release layout, whose RelativeLayout root holds a RecyclerView and a
 * no-data TextView. Inflate builds the tree and bind looks both views up, throwing a
 * NullPointerException that names whichever one is absent first.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class FragementPayReleaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView leadsRecyclerView;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so the only route to an instance is bind, after both lookups succeed.
   */
  private FragementPayReleaseBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView leadsRecyclerView, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.leadsRecyclerView = leadsRecyclerView;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragementPayReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragementPayReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only shapes the root's LayoutParams. attachToParent true requires parent
    // to be non-null, because the root is added to it next.
    View root = inflater.inflate(R.layout.fragement_pay_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementPayReleaseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked before tv_no_data, so if both are missing the message names leads_recycler_view.
      id = R.id.leads_recycler_view;
      RecyclerView leadsRecyclerView = rootView.findViewById(id);
      if (leadsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException if the layout's root element has
      // another type.
      return new FragementPayReleaseBinding((RelativeLayout) rootView, leadsRecyclerView,
          tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
