/*
 * Holds typed references to the custom_tab layout's title and badge text views under a
 * RelativeLayout root. Both inflate overloads inflate without attaching, optionally add the result
 * to the parent, and hand it to bind. bind looks up the two children by ID and throws if either is
 * absent.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class CustomTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final TextView tvBadgeTab;

  private CustomTabBinding(@NonNull RelativeLayout rootView, @NonNull TextView tabTitle,
      @NonNull TextView tvBadgeTab) {
    this.rootView = rootView;
    this.tabTitle = tabTitle;
    this.tvBadgeTab = tvBadgeTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind is given the layout root itself; the attachToParent flag
    // is honoured by the addView call below instead.
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tab_title;
      TextView tabTitle = rootView.findViewById(id);
      if (tabTitle == null) {
        break missingId;
      }

      // id is overwritten before each lookup. If tab_title is found but tv_badge_tab is not, id
      // holds the badge ID and the exception below names tv_badge_tab.
      id = R.id.tv_badge_tab;
      TextView tvBadgeTab = rootView.findViewById(id);
      if (tvBadgeTab == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a different root type throws
      // ClassCastException.
      return new CustomTabBinding((RelativeLayout) rootView, tabTitle, tvBadgeTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
