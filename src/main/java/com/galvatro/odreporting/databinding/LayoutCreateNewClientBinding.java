/*
 * Holds typed references to the root ScrollView and the single label of layout_create_new_client;
 * inflate builds the view tree and passes it to bind, which looks up the label and fails with a
 * NullPointerException naming its id when it is absent.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class LayoutCreateNewClientBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView labelNewClient;

  private LayoutCreateNewClientBinding(@NonNull ScrollView rootView,
      @NonNull TextView labelNewClient) {
    this.rootView = rootView;
    this.labelNewClient = labelNewClient;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateNewClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateNewClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root rather than parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_create_new_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateNewClientBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.label_new_client;
      TextView labelNewClient = rootView.findViewById(id);
      if (labelNewClient == null) {
        break missingId;
      }

      return new LayoutCreateNewClientBinding((ScrollView) rootView, labelNewClient);
    }
    // Reached only via the break, with id still naming label_new_client, the one lookup this
    // binding makes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
