/*
 * Binds a layout whose ConstraintLayout root holds one LinearLayout, found by the
 * ll_main_for_dynamic id. Both inflate overloads create the tree from
 * R.layout.new_dyanmic_client_layout and pass it to bind. bind throws with the resource name if
 * that LinearLayout is missing, so a constructed binding always holds both views.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class NewDyanmicClientLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container found by the ll_main_for_dynamic id; the binding only keeps the reference and adds
   * nothing to it.
   */
  @NonNull
  public final LinearLayout llMainForDynamic;

  private NewDyanmicClientLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llMainForDynamic) {
    this.rootView = rootView;
    this.llMainForDynamic = llMainForDynamic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDyanmicClientLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDyanmicClientLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.new_dyanmic_client_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDyanmicClientLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.ll_main_for_dynamic;
      LinearLayout llMainForDynamic = rootView.findViewById(id);
      if (llMainForDynamic == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new NewDyanmicClientLayoutBinding((ConstraintLayout) rootView, llMainForDynamic);
    }
    // Reached only when the single lookup fails, so the message always names ll_main_for_dynamic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
