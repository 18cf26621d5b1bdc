/*
 * Wraps the activity_my_map layout in a holder exposing its OK button, two panels and location
 * label as fields. Both inflate overloads inflate the layout and pass the root to bind, which also
 * works on a view inflated elsewhere. bind looks up the four children in field-name order and
 * throws on the first ID that is missing, so no field is ever null.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityMyMapBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to RelativeLayout, so another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  /**
   * Both panels are typed as LinearLayout, so the layout must declare them with that class or a
   * subclass.
   */
  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutPanel;

  @NonNull
  public final TextView tvLocation;

  private ActivityMyMapBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull LinearLayout layoutAddress, @NonNull LinearLayout layoutPanel,
      @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.layoutAddress = layoutAddress;
    this.layoutPanel = layoutPanel;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it supplies layout params without the root
    // being added here.
    View root = inflater.inflate(R.layout.activity_my_map, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMapBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the return and reaches the throw below with id still naming the lookup that
    // failed.
    missingId: {
      id = R.id.btn_ok;
      // findViewById is generic, so a view with this ID of another type throws ClassCastException
      // here instead of reaching the missing-ID message.
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = rootView.findViewById(id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_panel;
      LinearLayout layoutPanel = rootView.findViewById(id);
      if (layoutPanel == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      return new ActivityMyMapBinding((RelativeLayout) rootView, btnOk, layoutAddress, layoutPanel,
          tvLocation);
    }
    // For example, with tv_location absent, id holds R.id.tv_location and the message ends in
    // id/tv_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
