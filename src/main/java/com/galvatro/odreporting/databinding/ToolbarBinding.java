/*
 * Gives typed access to the toolbar layout: a LinearLayout root holding an ImageButton, a TextView
 * and an AndroidX Toolbar. inflate builds the tree and passes its root to bind. bind looks up the
 * three children by ID and either returns a binding with all of them set or throws a
 * NullPointerException naming the first missing ID.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton toolbarBack;

  @NonNull
  public final TextView toolbarText;

  /**
   * Typed as the AndroidX appcompat Toolbar. A view with this ID of a different Toolbar class
   * would fail the lookup with ClassCastException.
   */
  @NonNull
  public final Toolbar transactiontoolbar;

  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton toolbarBack,
      @NonNull TextView toolbarText, @NonNull Toolbar transactiontoolbar) {
    this.rootView = rootView;
    this.toolbarBack = toolbarBack;
    this.toolbarText = toolbarText;
    this.transactiontoolbar = transactiontoolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind casts to
    // LinearLayout; addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in field order, so with toolbar_back and toolbarText both missing, only
    // toolbar_back is reported.
    missingId: {
      id = R.id.toolbar_back;
      ImageButton toolbarBack = rootView.findViewById(id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbarText;
      TextView toolbarText = rootView.findViewById(id);
      if (toolbarText == null) {
        break missingId;
      }

      id = R.id.transactiontoolbar;
      Toolbar transactiontoolbar = rootView.findViewById(id);
      if (transactiontoolbar == null) {
        break missingId;
      }

      // Only reached once all three children were found; the root must be a LinearLayout or the
      // cast throws.
      return new ToolbarBinding((LinearLayout) rootView, toolbarBack, toolbarText,
          transactiontoolbar);
    }
    // id still holds the failed lookup's ID, so the message names exactly the view that bind could
    // not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
