/*
 * Binds the user_list_layout layout, a LinearLayout root holding a text field, a list and a title
 * text view, to typed fields. inflate creates the tree and passes the root to bind. bind looks up
 * edit_text, list_view and tvDialogBar in that order; it throws at the first one missing, naming
 * it, or else builds the binding.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class UserListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView tvDialogBar;

  private UserListLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull ListView listView, @NonNull TextView tvDialogBar) {
    this.rootView = rootView;
    this.editText = editText;
    this.listView = listView;
    this.tvDialogBar = tvDialogBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the LinearLayout root, not the parent, goes to bind; attaching
    // is left to the check below.
    View root = inflater.inflate(R.layout.user_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_text;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tvDialogBar;
      TextView tvDialogBar = rootView.findViewById(id);
      if (tvDialogBar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new UserListLayoutBinding((LinearLayout) rootView, editText, listView, tvDialogBar);
    }
    // If edit_text is missing, the message ends in its resource name, and list_view is never
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
