/*
 * Holds typed references to the root RelativeLayout of layout_popup_recycler and its one
 * RecyclerView; inflate builds the tree and hands it to bind, which looks up recycler_popup and
 * throws a NullPointerException naming that id when it is absent.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class LayoutPopupRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound bare: nothing in this binding sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerPopup;

  private LayoutPopupRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerPopup) {
    this.rootView = rootView;
    this.recyclerPopup = recyclerPopup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_popup_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupRecyclerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.recycler_popup;
      RecyclerView recyclerPopup = rootView.findViewById(id);
      if (recyclerPopup == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other class throws ClassCastException
      // here.
      return new LayoutPopupRecyclerBinding((RelativeLayout) rootView, recyclerPopup);
    }
    // Only reached by the break, with id still holding recycler_popup's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
