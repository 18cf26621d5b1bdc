/*
 * Wraps the filter bottom sheet layout: a LinearLayout root with a close icon and three period
 * choices as TextViews. inflate creates the view detached, attaches it only when asked, and passes
 * it to bind. bind resolves the four children by id and builds the object, so every public field
 * is set once the object exists. A failed lookup throws instead of yielding a partial binding.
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

public final class FragmentFilterBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvQuarterly;

  @NonNull
  public final TextView tvWeekly;

  private FragmentFilterBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCross,
      @NonNull TextView tvMonthly, @NonNull TextView tvQuarterly, @NonNull TextView tvWeekly) {
    this.rootView = rootView;
    this.ivCross = ivCross;
    this.tvMonthly = tvMonthly;
    this.tvQuarterly = tvQuarterly;
    this.tvWeekly = tvWeekly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter_bottom_sheet, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBottomSheetBinding bind(@NonNull View rootView) {
    // Lookups run in the order iv_cross, tv_monthly, tv_quarterly, tv_weekly, and when several
    // views are absent the exception names the first in that order. For example, missing
    // tv_monthly and tv_weekly reports tv_monthly.
    int id;
    missingId: {
      id = R.id.iv_cross;
      ImageView ivCross = rootView.findViewById(id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.tv_monthly;
      TextView tvMonthly = rootView.findViewById(id);
      if (tvMonthly == null) {
        break missingId;
      }

      id = R.id.tv_quarterly;
      TextView tvQuarterly = rootView.findViewById(id);
      if (tvQuarterly == null) {
        break missingId;
      }

      id = R.id.tv_weekly;
      TextView tvWeekly = rootView.findViewById(id);
      if (tvWeekly == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root, and anything else throws ClassCastException.
      return new FragmentFilterBottomSheetBinding((LinearLayout) rootView, ivCross, tvMonthly,
          tvQuarterly, tvWeekly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
