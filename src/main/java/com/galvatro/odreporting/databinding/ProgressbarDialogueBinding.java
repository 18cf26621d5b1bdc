/*
 * Binds the progressbar_dialogue layout, holding its LinearLayout root, an inner layout, the
 * progress bar and a text view. The root itself is exposed a second time as llProgressBar. Views
 * are found by id in a fixed order, and the first missing one raises an exception that names it.
 * inflate creates the view unattached and adds it to the parent only when asked.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ProgressbarDialogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  private ProgressbarDialogueBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull LinearLayout llProgressBar, @NonNull ProgressBar progressBar,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.layout = layout;
    this.llProgressBar = llProgressBar;
    this.progressBar = progressBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressbarDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressbarDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with false so the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.progressbar_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressbarDialogueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the three child ids are searched for; llProgressBar needs no lookup.
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // the root view itself is llProgressBar
      LinearLayout llProgressBar = (LinearLayout) rootView;

      // The id spelling progress_Bar must match the layout exactly or the lookup returns null.
      id = R.id.progress_Bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // rootView and llProgressBar are the same object, so getRoot() and llProgressBar point to
      // one view.
      return new ProgressbarDialogueBinding((LinearLayout) rootView, layout, llProgressBar,
          progressBar, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
