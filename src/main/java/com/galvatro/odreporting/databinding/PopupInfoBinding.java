/*
 * Binds the popup_info layout without data binding and holds its root LinearLayout plus five child
 * views. inflate always creates the view unattached, optionally adds it to the parent, then passes
 * it to bind. bind searches the ids in a fixed order and stops at the first one not found.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class PopupInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView infotext;

  @NonNull
  public final TextView taskNameInfo;

  @NonNull
  public final TextView textInformation;

  @NonNull
  public final TextView textName;

  private PopupInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton,
      @NonNull TextView infotext, @NonNull TextView taskNameInfo,
      @NonNull TextView textInformation, @NonNull TextView textName) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.infotext = infotext;
    this.taskNameInfo = taskNameInfo;
    this.textInformation = textInformation;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root, never the parent,
    // and bind receives the right view; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.popup_info, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup that failed, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.infotext;
      TextView infotext = rootView.findViewById(id);
      if (infotext == null) {
        break missingId;
      }

      id = R.id.task_name_info;
      TextView taskNameInfo = rootView.findViewById(id);
      if (taskNameInfo == null) {
        break missingId;
      }

      id = R.id.textInformation;
      TextView textInformation = rootView.findViewById(id);
      if (textInformation == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new PopupInfoBinding((LinearLayout) rootView, closeButton, infotext, taskNameInfo,
          textInformation, textName);
    }
    // getResourceName gives the full package:type/name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
