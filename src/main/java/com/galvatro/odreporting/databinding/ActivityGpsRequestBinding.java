/*
 * Binds the activity_gps_request layout, whose root is a RelativeLayout, to typed fields: a
 * floating action button, a RecyclerView, four filter TextViews, and two included toolbars held as
 * nested bindings. bind walks the eight required ids in order and returns a binding only when each
 * one is found. The first missing id ends the walk and is reported by name in a
 * NullPointerException. The inflate overloads only create the view tree and delegate to bind.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvatro.odreporting.R;

public final class ActivityGpsRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddGpsRequest;

  @NonNull
  public final RecyclerView gpsRequestRecyclerView;

  /**
   * Nested binding for the included search bar; the toolbar field that follows is a separate
   * nested binding for another include.
   */
  @NonNull
  public final ToolbarSearchGradientBinding searchbar;

  @NonNull
  public final ToolbarGradientBinding toolbar;

  @NonNull
  public final TextView tvAllFilter;

  @NonNull
  public final TextView tvInstallSuccessFilter;

  @NonNull
  public final TextView tvRequestCreatedFilter;

  @NonNull
  public final TextView tvTechnicianAssignFilter;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private ActivityGpsRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAddGpsRequest,
      @NonNull RecyclerView gpsRequestRecyclerView,
      @NonNull ToolbarSearchGradientBinding searchbar, @NonNull ToolbarGradientBinding toolbar,
      @NonNull TextView tvAllFilter, @NonNull TextView tvInstallSuccessFilter,
      @NonNull TextView tvRequestCreatedFilter, @NonNull TextView tvTechnicianAssignFilter) {
    this.rootView = rootView;
    this.fabAddGpsRequest = fabAddGpsRequest;
    this.gpsRequestRecyclerView = gpsRequestRecyclerView;
    this.searchbar = searchbar;
    this.toolbar = toolbar;
    this.tvAllFilter = tvAllFilter;
    this.tvInstallSuccessFilter = tvInstallSuccessFilter;
    this.tvRequestCreatedFilter = tvRequestCreatedFilter;
    this.tvTechnicianAssignFilter = tvTechnicianAssignFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGpsRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are applied to the new root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpsRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the new root, while passing parent still
    // lets that root take its layout params. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_gps_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGpsRequestBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception path can report which id failed.
    int id;
    missingId: {
      id = R.id.fab_add_gps_request;
      FloatingActionButton fabAddGpsRequest = rootView.findViewById(id);
      if (fabAddGpsRequest == null) {
        break missingId;
      }

      id = R.id.gps_request_recycler_view;
      RecyclerView gpsRequestRecyclerView = rootView.findViewById(id);
      if (gpsRequestRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchbar;
      // An include is matched by its own id as a plain View; ToolbarSearchGradientBinding.bind
      // then validates the views inside it.
      View searchbar = rootView.findViewById(id);
      if (searchbar == null) {
        break missingId;
      }
      ToolbarSearchGradientBinding binding_searchbar = ToolbarSearchGradientBinding.bind(searchbar);

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

      id = R.id.tv_all_filter;
      TextView tvAllFilter = rootView.findViewById(id);
      if (tvAllFilter == null) {
        break missingId;
      }

      id = R.id.tv_install_success_filter;
      TextView tvInstallSuccessFilter = rootView.findViewById(id);
      if (tvInstallSuccessFilter == null) {
        break missingId;
      }

      id = R.id.tv_request_created_filter;
      TextView tvRequestCreatedFilter = rootView.findViewById(id);
      if (tvRequestCreatedFilter == null) {
        break missingId;
      }

      id = R.id.tv_technician_assign_filter;
      TextView tvTechnicianAssignFilter = rootView.findViewById(id);
      if (tvTechnicianAssignFilter == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root type fails this cast.
      return new ActivityGpsRequestBinding((RelativeLayout) rootView, fabAddGpsRequest,
          gpsRequestRecyclerView, binding_searchbar, binding_toolbar, tvAllFilter,
          tvInstallSuccessFilter, tvRequestCreatedFilter, tvTechnicianAssignFilter);
    }
    // Example: if tv_request_created_filter is absent, the earlier lookups succeed, the block
    // exits with id set to it, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
