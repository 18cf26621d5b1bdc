/*
 * Binds the progressbar_dialogue_rounded layout. It has the same shape as the plain progress
 * dialog binding: a LinearLayout root, an inner layout, a progress bar and a text view, with the
 * root also exposed as llProgressBarRound. bind resolves the child ids in order and throws, naming
 * the first one not found. inflate always inflates unattached, then adds the view to the parent
 * when requested.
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

public final class ProgressbarDialogueRoundedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llProgressBarRound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  private ProgressbarDialogueRoundedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull LinearLayout llProgressBarRound,
      @NonNull ProgressBar progressBar, @NonNull TextView textView) {
    this.rootView = rootView;
    this.layout = layout;
    this.llProgressBarRound = llProgressBarRound;
    this.progressBar = progressBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressbarDialogueRoundedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressbarDialogueRoundedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached guarantees the returned view is this layout's root, which bind casts.
    View root = inflater.inflate(R.layout.progressbar_dialogue_rounded, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressbarDialogueRoundedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Same id names as the plain dialog layout, so both layouts must keep layout, progress_Bar
      // and text_view ids.
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // the root view itself is llProgressBarRound
      LinearLayout llProgressBarRound = (LinearLayout) rootView;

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

      // llProgressBarRound and the root are the same object.
      return new ProgressbarDialogueRoundedBinding((LinearLayout) rootView, layout,
          llProgressBarRound, progressBar, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException with the full resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
