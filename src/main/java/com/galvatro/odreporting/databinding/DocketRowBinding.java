/*
 * Binds the docket_row layout, whose LinearLayout root holds an image and a docket number text.
 * inflate creates the row and calls bind. bind finds both children by ID and throws
 * NullPointerException naming the first one that is missing. The two final fields then give direct
 * access to the row's views.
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

public final class DocketRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvDocketNo;

  /**
   * Private; only bind creates instances, after both views are found.
   */
  private DocketRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView tvDocketNo) {
    this.rootView = rootView;
    this.img = img;
    this.tvDocketNo = tvDocketNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocketRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocketRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because the row is added to it
    // separately.
    View root = inflater.inflate(R.layout.docket_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocketRowBinding bind(@NonNull View rootView) {
    int id;
    // A missing img or tv_docket_no breaks out of the block, leaving id on the ID that failed.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_docket_no;
      TextView tvDocketNo = rootView.findViewById(id);
      if (tvDocketNo == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a LinearLayout.
      return new DocketRowBinding((LinearLayout) rootView, img, tvDocketNo);
    }
    // Reached only after a break; it reports the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
