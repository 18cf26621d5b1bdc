/*
 * Binds a toolbar layout with a back ImageButton and a title TextView under a CoordinatorLayout
 * root. inflate builds the tree from R.layout.my_toolbar and passes it to bind. bind finds both
 * children by id and throws with the resource name if either one is missing.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class MyToolbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * ImageButton found by the ib_back id.
   */
  @NonNull
  public final ImageButton ibBack;

  /**
   * TextView which shows the toolbar name.
   */
  @NonNull
  public final TextView tvToolBarName;

  private MyToolbarBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageButton ibBack,
      @NonNull TextView tvToolBarName) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.tvToolBarName = tvToolBarName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the toolbar root; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.my_toolbar, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.tv_toolBarName;
      TextView tvToolBarName = rootView.findViewById(id);
      if (tvToolBarName == null) {
        break missingId;
      }

      // The cast requires the bound view's root to be a CoordinatorLayout.
      return new MyToolbarBinding((CoordinatorLayout) rootView, ibBack, tvToolBarName);
    }
    // id is still set to the lookup that failed, so ib_back is reported before tv_toolBarName when
    // both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
