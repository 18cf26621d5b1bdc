/*
 * Exposes the seven named views of the dailoglayout layout as final fields on a LinearLayout root:
 * two buttons, a cancel floating action button, a RecyclerView list, a search EditText, its
 * searchview container and a title. Every instance comes from bind, either directly or through the
 * inflate overloads. bind either finds all seven views and returns a holder with every field set,
 * or throws, so no partly filled instance exists.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvatro.odreporting.R;

public final class DailoglayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNew;

  @NonNull
  public final FloatingActionButton cancelButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button okButton;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchview;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private so that instances come only from bind, after every argument has
   * been found non-null.
   */
  private DailoglayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnNew,
      @NonNull FloatingActionButton cancelButton, @NonNull RecyclerView list,
      @NonNull Button okButton, @NonNull EditText search, @NonNull LinearLayout searchview,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnNew = btnNew;
    this.cancelButton = cancelButton;
    this.list = list;
    this.okButton = okButton;
    this.search = search;
    this.searchview = searchview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailoglayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailoglayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept off during inflation so that root is this layout's LinearLayout and not
    // the parent, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.dailoglayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailoglayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, and each break leaves id holding the ID that was not found.
    // Example: if btn_new, cancel_button and list are found but ok_button is not, the message
    // reports ok_button's resource name and the remaining lookups are skipped.
    missingId: {
      id = R.id.btn_new;
      Button btnNew = rootView.findViewById(id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      FloatingActionButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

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
      // findViewById's result is cast to the declared type, so a view with this ID but of another
      // class throws ClassCastException rather than the missing-view exception.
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

      // The root is cast to LinearLayout; a layout whose root is some other ViewGroup fails here
      // with ClassCastException.
      return new DailoglayoutBinding((LinearLayout) rootView, btnNew, cancelButton, list, okButton,
          search, searchview, title);
    }
    // Reached only through a break, with id holding the absent view's ID. getResourceName turns it
    // into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
