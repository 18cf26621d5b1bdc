/*
 * Gives a dashboard tile direct access to its two images, a LinearLayout group, a text label, and
 * a follow-up count shown in a nested MaterialCardView. inflate builds row_dashboard unattached
 * and hands the root to bind. bind resolves the six views in a fixed order and creates the binding
 * only if none is missing.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.galvatro.odreporting.R;

public final class RowDashboardBinding implements ViewBinding {
  /**
   * The root is a CardView, while the nested count badge is a MaterialCardView; bind casts each to
   * its own type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final ImageView ivDashboard;

  @NonNull
  public final LinearLayout llViewgroup;

  @NonNull
  public final MaterialCardView mtvFollowupCount;

  @NonNull
  public final TextView tvDashboard;

  @NonNull
  public final TextView tvFollowupCount;

  private RowDashboardBinding(@NonNull CardView rootView, @NonNull ImageView infoImage,
      @NonNull ImageView ivDashboard, @NonNull LinearLayout llViewgroup,
      @NonNull MaterialCardView mtvFollowupCount, @NonNull TextView tvDashboard,
      @NonNull TextView tvFollowupCount) {
    this.rootView = rootView;
    this.infoImage = infoImage;
    this.ivDashboard = ivDashboard;
    this.llViewgroup = llViewgroup;
    this.mtvFollowupCount = mtvFollowupCount;
    this.tvDashboard = tvDashboard;
    this.tvFollowupCount = tvFollowupCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the tile rather than the parent. A true attachToParent
    // then adds it explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDashboardBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the first view that is absent.
      id = R.id.info_image;
      ImageView infoImage = rootView.findViewById(id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.iv_dashboard;
      ImageView ivDashboard = rootView.findViewById(id);
      if (ivDashboard == null) {
        break missingId;
      }

      id = R.id.ll_viewgroup;
      LinearLayout llViewgroup = rootView.findViewById(id);
      if (llViewgroup == null) {
        break missingId;
      }

      // This ID and tvFollowupCount are camel case, unlike the other IDs, so the layout must use
      // those exact spellings.
      id = R.id.mtvFollowupCount;
      MaterialCardView mtvFollowupCount = rootView.findViewById(id);
      if (mtvFollowupCount == null) {
        break missingId;
      }

      id = R.id.tv_dashboard;
      TextView tvDashboard = rootView.findViewById(id);
      if (tvDashboard == null) {
        break missingId;
      }

      id = R.id.tvFollowupCount;
      TextView tvFollowupCount = rootView.findViewById(id);
      if (tvFollowupCount == null) {
        break missingId;
      }

      // Only reached with all six views found; a root that is not a CardView throws
      // ClassCastException here.
      return new RowDashboardBinding((CardView) rootView, infoImage, ivDashboard, llViewgroup,
          mtvFollowupCount, tvDashboard, tvFollowupCount);
    }
    // The thrown message ends in the full resource name of the missing view, such as the one for
    // ll_viewgroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
