/*
 * Gives typed access to the views of the task_management layout: a LinearLayout root with two
 * TabItems, a FrameLayout, an ImageButton, a SwipeRefreshLayout, a TabLayout and a TextView.
 * inflate builds the tree and passes its root to bind. bind finds each of the seven children by ID
 * and throws a NullPointerException naming the first one it cannot find; otherwise it returns an
 * instance whose fields are all final.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.galvatro.odreporting.R;

public final class TaskManagementBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the looked-up root to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two TabItem fields are found by ID like the other children. bind throws if either cannot
   * be found under the root.
   */
  @NonNull
  public final TabItem completedTask;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final TabItem newTask;

  @NonNull
  public final SwipeRefreshLayout refreshTask;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView taskManagementText;

  /**
   * Reachable only from bind, after every child has been checked for null.
   */
  private TaskManagementBinding(@NonNull LinearLayout rootView, @NonNull TabItem completedTask,
      @NonNull FrameLayout frameLayout, @NonNull ImageButton menuButton, @NonNull TabItem newTask,
      @NonNull SwipeRefreshLayout refreshTask, @NonNull TabLayout tabLayout,
      @NonNull TextView taskManagementText) {
    this.rootView = rootView;
    this.completedTask = completedTask;
    this.frameLayout = frameLayout;
    this.menuButton = menuButton;
    this.newTask = newTask;
    this.refreshTask = refreshTask;
    this.tabLayout = tabLayout;
    this.taskManagementText = taskManagementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout's own root rather than the parent.
    // Attaching, when requested, happens afterwards through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.task_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskManagementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Any null lookup breaks out with id still holding that ID; only a full pass returns a
    // binding.
    missingId: {
      // Lookups follow field order. If both completedTask and tabLayout are missing, only
      // completedTask is named in the exception.
      id = R.id.completedTask;
      TabItem completedTask = rootView.findViewById(id);
      if (completedTask == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageButton menuButton = rootView.findViewById(id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.newTask;
      TabItem newTask = rootView.findViewById(id);
      if (newTask == null) {
        break missingId;
      }

      id = R.id.refresh_task;
      SwipeRefreshLayout refreshTask = rootView.findViewById(id);
      if (refreshTask == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.task_management_text;
      TextView taskManagementText = rootView.findViewById(id);
      if (taskManagementText == null) {
        break missingId;
      }

      // Cast of the root happens only after all seven lookups succeed; a root of another type
      // throws ClassCastException.
      return new TaskManagementBinding((LinearLayout) rootView, completedTask, frameLayout,
          menuButton, newTask, refreshTask, tabLayout, taskManagementText);
    }
    // The full resource name, such as the package followed by :id/menu_button, is put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
