/*
 * Binds the activity_orders layout, a screen with a create-order image, a recycler list inside a
 * swipe-to-refresh container, and two included sections. inflate builds the tree and passes its
 * top view to bind. bind finds each child by ID in field order and wraps the filter and toolbar
 * subtrees in their own bindings. The first missing ID stops binding with an exception naming it.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCreateOrder;

  /**
   * A nested binding for the filter section included under R.id.filterTabOrder. Its own fields
   * reach the filter's children.
   */
  @NonNull
  public final FilterLayoutBinding filterTabOrder;

  @NonNull
  public final RecyclerView orderRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A nested binding for the included toolbar, of the same type that the invoice screen uses for
   * its toolbar.
   */
  @NonNull
  public final ToolbarGradientBinding toolBarOrders;

  private ActivityOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCreateOrder, @NonNull FilterLayoutBinding filterTabOrder,
      @NonNull RecyclerView orderRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarGradientBinding toolBarOrders) {
    this.rootView = rootView;
    this.btnCreateOrder = btnCreateOrder;
    this.filterTabOrder = filterTabOrder;
    this.orderRecyclerView = orderRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBarOrders = toolBarOrders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own ConstraintLayout root, which bind
    // requires. Attaching, when requested, happens just after and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrdersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break jumps past the return to the throw, with id holding the view that was not found.
    missingId: {
      id = R.id.btnCreateOrder;
      ImageView btnCreateOrder = rootView.findViewById(id);
      if (btnCreateOrder == null) {
        break missingId;
      }

      id = R.id.filterTabOrder;
      // Looked up as a plain View, since FilterLayoutBinding.bind resolves the subtree's children
      // itself.
      View filterTabOrder = rootView.findViewById(id);
      if (filterTabOrder == null) {
        break missingId;
      }
      // The nested bind runs before orderRecyclerView is searched, so a failure inside the filter
      // subtree stops binding before any later ID is checked.
      FilterLayoutBinding binding_filterTabOrder = FilterLayoutBinding.bind(filterTabOrder);

      id = R.id.orderRecyclerView;
      RecyclerView orderRecyclerView = rootView.findViewById(id);
      if (orderRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolBarOrders;
      View toolBarOrders = rootView.findViewById(id);
      if (toolBarOrders == null) {
        break missingId;
      }
      ToolbarGradientBinding binding_toolBarOrders = ToolbarGradientBinding.bind(toolBarOrders);

      // The cast requires the layout's top element to be a ConstraintLayout. The nested bindings
      // are stored in place of their include views.
      return new ActivityOrdersBinding((ConstraintLayout) rootView, btnCreateOrder,
          binding_filterTabOrder, orderRecyclerView, swipeRefreshLayout, binding_toolBarOrders);
    }
    // Turns the failing ID into a readable resource name such as
    // com.galvatro.odreporting:id/toolBarOrders for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
