/*
 * Binds the activity_followup_notification layout: a notification list between an included filter
 * layout and an included toolbar, both exposed as nested bindings. inflate produces the tree and
 * bind checks the three ids in order, wrapping each included view in its own binding as soon as it
 * is found. A missing view stops binding with an error naming that view, so a returned instance
 * has no null fields.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityFollowupNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding of the included filter layout, built from the view under R.id.filterTab.
   */
  @NonNull
  public final FilterLayoutBinding filterTab;

  @NonNull
  public final RecyclerView notificationRecycler;

  @NonNull
  public final ToolbarGradientBinding toolBar;

  /**
   * Only bind calls this, once all three parts have been resolved.
   */
  private ActivityFollowupNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterLayoutBinding filterTab, @NonNull RecyclerView notificationRecycler,
      @NonNull ToolbarGradientBinding toolBar) {
    this.rootView = rootView;
    this.filterTab = filterTab;
    this.notificationRecycler = notificationRecycler;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowupNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowupNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_followup_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowupNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Any break leaves id on the lookup that failed. For example, if notificationRecycler is
    // missing, the toolBar lookup never runs.
    missingId: {
      id = R.id.filterTab;
      View filterTab = rootView.findViewById(id);
      if (filterTab == null) {
        break missingId;
      }
      // The nested binding is built immediately, so a view missing inside the filter layout makes
      // this call throw before notificationRecycler is looked up.
      FilterLayoutBinding binding_filterTab = FilterLayoutBinding.bind(filterTab);

      id = R.id.notificationRecycler;
      RecyclerView notificationRecycler = rootView.findViewById(id);
      if (notificationRecycler == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Wraps the included toolbar view in its own binding.
      ToolbarGradientBinding binding_toolBar = ToolbarGradientBinding.bind(toolBar);

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException.
      return new ActivityFollowupNotificationBinding((ConstraintLayout) rootView, binding_filterTab,
          notificationRecycler, binding_toolBar);
    }
    // Converts the failing id to its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
