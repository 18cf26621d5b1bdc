/*
 * Binds a docket row, whose root is a RelativeLayout, to its delete icon and its docket-number,
 * from-city and to-city text views. Either inflate variant delegates to bind. bind finds the four
 * views in order and throws with the resource name of the first one missing.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class RowDocketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvDocketNo;

  @NonNull
  public final TextView tvFromCity;

  @NonNull
  public final TextView tvToCity;

  /**
   * Called only from bind, once every view is non-null.
   */
  private RowDocketBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull TextView tvDocketNo, @NonNull TextView tvFromCity, @NonNull TextView tvToCity) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvDocketNo = tvDocketNo;
    this.tvFromCity = tvFromCity;
    this.tvToCity = tvToCity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDocketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the row itself comes back; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.row_docket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDocketBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      // This ID mixes an underscore with camel case (tv_docketNo), and the layout must match it
      // exactly.
      id = R.id.tv_docketNo;
      TextView tvDocketNo = rootView.findViewById(id);
      if (tvDocketNo == null) {
        break missingId;
      }

      id = R.id.tv_from_city;
      TextView tvFromCity = rootView.findViewById(id);
      if (tvFromCity == null) {
        break missingId;
      }

      id = R.id.tv_to_city;
      TextView tvToCity = rootView.findViewById(id);
      if (tvToCity == null) {
        break missingId;
      }

      // All four views are present at this point; the cast requires a RelativeLayout root.
      return new RowDocketBinding((RelativeLayout) rootView, ivDelete, tvDocketNo, tvFromCity,
          tvToCity);
    }
    // If tv_to_city is missing, for example, id still holds that ID, and its full resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
