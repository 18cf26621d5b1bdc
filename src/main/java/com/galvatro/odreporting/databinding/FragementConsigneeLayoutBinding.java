/*
 * Binds the fragement_consignee_layout resource. Its LinearLayout root contains a title TextView,
 * a search EditText, a searchview LinearLayout, an ImageView, a hint TextView, a RecyclerView, a
 * no-data TextView and a Button. Inflate builds the tree and passes its root to bind. Bind looks
 * up all eight ids in order and either builds the binding or throws a NullPointerException naming
 * the first absent id.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class FragementConsigneeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintForSearching;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button okButton;

  /**
   * Typed as EditText, so callers can read and watch its text (getText, addTextChangedListener)
   * directly.
   */
  @NonNull
  public final EditText search;

  /**
   * A nested LinearLayout bound separately from the root, so it can be shown, hidden or given
   * listeners on its own.
   */
  @NonNull
  public final LinearLayout searchview;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNoData;

  private FragementConsigneeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hintForSearching, @NonNull ImageView ivCross, @NonNull RecyclerView list,
      @NonNull Button okButton, @NonNull EditText search, @NonNull LinearLayout searchview,
      @NonNull TextView title, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.hintForSearching = hintForSearching;
    this.ivCross = ivCross;
    this.list = list;
    this.okButton = okButton;
    this.search = search;
    this.searchview = searchview;
    this.title = title;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams until it is added to a container.
   */
  @NonNull
  public static FragementConsigneeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragementConsigneeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies LayoutParams; attaching is done separately so bind always receives
    // the LinearLayout root.
    View root = inflater.inflate(R.layout.fragement_consignee_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementConsigneeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.hint_for_searching;
      TextView hintForSearching = rootView.findViewById(id);
      if (hintForSearching == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      ImageView ivCross = rootView.findViewById(id);
      if (ivCross == null) {
        break missingId;
      }

      // The lookup is scoped to rootView, so a view with the same short id elsewhere in the app is
      // not matched.
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchview;
      LinearLayout searchview = rootView.findViewById(id);
      if (searchview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast requires a LinearLayout root and otherwise throws
      // ClassCastException.
      return new FragementConsigneeLayoutBinding((LinearLayout) rootView, hintForSearching, ivCross,
          list, okButton, search, searchview, title, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
