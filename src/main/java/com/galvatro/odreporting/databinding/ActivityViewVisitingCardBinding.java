/*
 * Wraps the activity_view_visiting_card layout so callers get its LinearLayout root, a container
 * LinearLayout, an ImageView and a SeekBar as typed fields. Either inflate overload builds the
 * view tree and passes it to bind. Bind resolves the three child IDs in a fixed order, casts the
 * root and fills the final fields once, so an instance never exists with a missing view.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityViewVisitingCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final SeekBar seekBar;

  private ActivityViewVisitingCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView imageview1, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.container = container;
    this.imageview1 = imageview1;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewVisitingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from any parent and comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewVisitingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the inflated root as the value handed to
    // bind; with true, inflate would return the parent instead. The parent is still passed so the
    // root's layout attributes are resolved against it.
    View root = inflater.inflate(R.layout.activity_view_visiting_card, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewVisitingCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so the views may sit at any depth.
      LinearLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }

      ImageView imageview1 = rootView.findViewById(R.id.imageview1);
      if (imageview1 == null) {
        id = R.id.imageview1;
        break missingId;
      }

      SeekBar seekBar = rootView.findViewById(R.id.seekBar);
      if (seekBar == null) {
        id = R.id.seekBar;
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityViewVisitingCardBinding((LinearLayout) rootView, container, imageview1,
          seekBar);
    }
    // getResourceName gives the full "package:id/name" form, so if seekBar is missing the message
    // ends in ":id/seekBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
