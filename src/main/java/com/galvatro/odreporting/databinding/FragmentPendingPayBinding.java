/*
 * Binds the fragment_pending_pay layout: a RelativeLayout root with a RecyclerView and a TextView.
 * bind checks both by id in that order. It either returns a binding with both set or throws naming
 * the first id not found.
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

public final class FragmentPendingPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by the leads_recycler_view id; renaming that id in the layout requires the same
   * change in bind.
   */
  @NonNull
  public final RecyclerView leadsRecyclerView;

  @NonNull
  public final TextView tvNoData;

  private FragmentPendingPayBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentPendingPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with the parent given only for layout params. A true attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_pending_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.leads_recycler_view;
      RecyclerView leadsRecyclerView = rootView.findViewById(id);
      if (leadsRecyclerView == null) {
        break missingId;
      }

      // findViewById searches only this root's own subtree, so the tv_no_data id can appear in
      // other layouts without clashing.
      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if the root element changes type.
      return new FragmentPendingPayBinding((RelativeLayout) rootView, leadsRecyclerView, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
