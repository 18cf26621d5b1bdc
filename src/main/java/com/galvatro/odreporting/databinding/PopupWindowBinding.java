/*
 * Binds the popup_window layout, exposing its RelativeLayout root plus four child views: cancel, a
 * multi-line EditText, submit and the remarks label. inflate always inflates unattached,
 * optionally adds the root to the parent, and passes it to bind. bind looks up each id in order
 * and throws on the first one absent, naming it.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class PopupWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton cancel;

  @NonNull
  public final EditText editTextTextMultiLine;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvEnterRemarks;

  private PopupWindowBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton cancel,
      @NonNull EditText editTextTextMultiLine, @NonNull Button submit,
      @NonNull TextView tvEnterRemarks) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.editTextTextMultiLine = editTextTextMultiLine;
    this.submit = submit;
    this.tvEnterRemarks = tvEnterRemarks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root instead of the parent, which
    // bind depends on.
    View root = inflater.inflate(R.layout.popup_window, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the exception reports the exact id that was not found.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageButton cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.editTextTextMultiLine;
      // Found by id under the root, so a view nested anywhere beneath it also matches.
      EditText editTextTextMultiLine = rootView.findViewById(id);
      if (editTextTextMultiLine == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tvEnterRemarks;
      TextView tvEnterRemarks = rootView.findViewById(id);
      if (tvEnterRemarks == null) {
        break missingId;
      }

      // Succeeds only when all four ids were found and the root is a RelativeLayout.
      return new PopupWindowBinding((RelativeLayout) rootView, cancel, editTextTextMultiLine, submit,
          tvEnterRemarks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name rather than returning a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
