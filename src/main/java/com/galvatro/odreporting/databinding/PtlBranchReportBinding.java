/*
 * Holds direct references to the twenty-two views of the ptl_branch_report layout, whose root is a
 * CardView. Either inflate overload builds the view tree from R.layout.ptl_branch_report and hands
 * its root to bind, and bind can also wrap a tree that already exists. bind looks up each ID under
 * the root and calls the private constructor only when every lookup succeeds. Because no other
 * path creates an instance, each public field of a returned binding refers to a view found under
 * getRoot().
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class PtlBranchReportBinding implements ViewBinding {
  /**
   * The root given to bind, cast to CardView. It is the object getRoot returns and the view every
   * field was looked up under.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each field name matches its layout ID with underscores removed and the following letter
   * upper-cased, so R.id.P_L gives PL and R.id.in_Transit gives inTransit.
   */
  @NonNull
  public final TextView PL;

  @NonNull
  public final TextView UniqueClients;

  @NonNull
  public final TextView VendorBilled;

  @NonNull
  public final TextView clientBilled;

  @NonNull
  public final TextView delivered;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView inTransit;

  @NonNull
  public final ImageView ivDropdown;

  @NonNull
  public final ImageView ivProfitLoss;

  @NonNull
  public final LinearLayout layoutClientBills;

  @NonNull
  public final LinearLayout layoutPickupDone;

  @NonNull
  public final LinearLayout layoutPickupGenerated;

  @NonNull
  public final LinearLayout layoutPloss;

  @NonNull
  public final LinearLayout layoutVenderbill;

  @NonNull
  public final LinearLayout llCollapseExpand;

  @NonNull
  public final TextView pickupDone;

  @NonNull
  public final TextView pickupGenerated;

  @NonNull
  public final TextView textPickupDone;

  @NonNull
  public final TextView totalDocket;

  @NonNull
  public final TextView totalweight;

  @NonNull
  public final TextView tvEmpName;

  @NonNull
  public final TextView tvProfitLoss;

  /**
   * Only bind calls this constructor. Most parameters share the type TextView, so their order must
   * match bind's argument list: a swap would still compile but would bind fields to the wrong
   * views.
   */
  private PtlBranchReportBinding(@NonNull CardView rootView, @NonNull TextView PL,
      @NonNull TextView UniqueClients, @NonNull TextView VendorBilled,
      @NonNull TextView clientBilled, @NonNull TextView delivered,
      @NonNull LinearLayout firstLayout, @NonNull TextView inTransit, @NonNull ImageView ivDropdown,
      @NonNull ImageView ivProfitLoss, @NonNull LinearLayout layoutClientBills,
      @NonNull LinearLayout layoutPickupDone, @NonNull LinearLayout layoutPickupGenerated,
      @NonNull LinearLayout layoutPloss, @NonNull LinearLayout layoutVenderbill,
      @NonNull LinearLayout llCollapseExpand, @NonNull TextView pickupDone,
      @NonNull TextView pickupGenerated, @NonNull TextView textPickupDone,
      @NonNull TextView totalDocket, @NonNull TextView totalweight, @NonNull TextView tvEmpName,
      @NonNull TextView tvProfitLoss) {
    this.rootView = rootView;
    this.PL = PL;
    this.UniqueClients = UniqueClients;
    this.VendorBilled = VendorBilled;
    this.clientBilled = clientBilled;
    this.delivered = delivered;
    this.firstLayout = firstLayout;
    this.inTransit = inTransit;
    this.ivDropdown = ivDropdown;
    this.ivProfitLoss = ivProfitLoss;
    this.layoutClientBills = layoutClientBills;
    this.layoutPickupDone = layoutPickupDone;
    this.layoutPickupGenerated = layoutPickupGenerated;
    this.layoutPloss = layoutPloss;
    this.layoutVenderbill = layoutVenderbill;
    this.llCollapseExpand = llCollapseExpand;
    this.pickupDone = pickupDone;
    this.pickupGenerated = pickupGenerated;
    this.textPickupDone = textPickupDone;
    this.totalDocket = totalDocket;
    this.totalweight = totalweight;
    this.tvEmpName = tvEmpName;
    this.tvProfitLoss = tvProfitLoss;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater drops the root's layout parameters, and the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static PtlBranchReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater even when attachToParent is false, so the root's layout
   * parameters are built for that parent type. If attachToParent is true, parent must be non-null,
   * or parent.addView throws a NullPointerException.
   */
  @NonNull
  public static PtlBranchReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps root as the layout's CardView
    // rather than the parent, which bind needs for its lookups and its cast.
    View root = inflater.inflate(R.layout.ptl_branch_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's CardView root. The cast happens only after all twenty-two
   * lookups pass, so a root of another type fails with ClassCastException rather than with the
   * missing-ID message.
   */
  @NonNull
  public static PtlBranchReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried.
    // For example, if P_L through client_Billed resolve but R.id.delivered does not, control skips
    // the constructor with id equal to R.id.delivered, and the later IDs are never checked.
    missingId: {
      id = R.id.P_L;
      TextView PL = rootView.findViewById(id);
      if (PL == null) {
        break missingId;
      }

      id = R.id.Unique_Clients;
      TextView UniqueClients = rootView.findViewById(id);
      if (UniqueClients == null) {
        break missingId;
      }

      id = R.id.Vendor_Billed;
      TextView VendorBilled = rootView.findViewById(id);
      if (VendorBilled == null) {
        break missingId;
      }

      id = R.id.client_Billed;
      TextView clientBilled = rootView.findViewById(id);
      if (clientBilled == null) {
        break missingId;
      }

      id = R.id.delivered;
      TextView delivered = rootView.findViewById(id);
      if (delivered == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.in_Transit;
      TextView inTransit = rootView.findViewById(id);
      if (inTransit == null) {
        break missingId;
      }

      id = R.id.iv_dropdown;
      ImageView ivDropdown = rootView.findViewById(id);
      if (ivDropdown == null) {
        break missingId;
      }

      id = R.id.iv_profit_loss;
      ImageView ivProfitLoss = rootView.findViewById(id);
      if (ivProfitLoss == null) {
        break missingId;
      }

      id = R.id.layout_client_bills;
      LinearLayout layoutClientBills = rootView.findViewById(id);
      if (layoutClientBills == null) {
        break missingId;
      }

      id = R.id.layout_pickupDone;
      LinearLayout layoutPickupDone = rootView.findViewById(id);
      if (layoutPickupDone == null) {
        break missingId;
      }

      id = R.id.layout_pickupGenerated;
      LinearLayout layoutPickupGenerated = rootView.findViewById(id);
      if (layoutPickupGenerated == null) {
        break missingId;
      }

      id = R.id.layout_ploss;
      LinearLayout layoutPloss = rootView.findViewById(id);
      if (layoutPloss == null) {
        break missingId;
      }

      id = R.id.layout_venderbill;
      LinearLayout layoutVenderbill = rootView.findViewById(id);
      if (layoutVenderbill == null) {
        break missingId;
      }

      id = R.id.ll_collapse_expand;
      LinearLayout llCollapseExpand = rootView.findViewById(id);
      if (llCollapseExpand == null) {
        break missingId;
      }

      id = R.id.pickupDone;
      TextView pickupDone = rootView.findViewById(id);
      if (pickupDone == null) {
        break missingId;
      }

      id = R.id.pickupGenerated;
      TextView pickupGenerated = rootView.findViewById(id);
      if (pickupGenerated == null) {
        break missingId;
      }

      id = R.id.text_pickupDone;
      TextView textPickupDone = rootView.findViewById(id);
      if (textPickupDone == null) {
        break missingId;
      }

      id = R.id.total_docket;
      TextView totalDocket = rootView.findViewById(id);
      if (totalDocket == null) {
        break missingId;
      }

      id = R.id.totalweight;
      TextView totalweight = rootView.findViewById(id);
      if (totalweight == null) {
        break missingId;
      }

      id = R.id.tv_emp_name;
      TextView tvEmpName = rootView.findViewById(id);
      if (tvEmpName == null) {
        break missingId;
      }

      id = R.id.tv_profit_loss;
      TextView tvProfitLoss = rootView.findViewById(id);
      if (tvProfitLoss == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned views, so the constructor never receives
      // null.
      return new PtlBranchReportBinding((CardView) rootView, PL, UniqueClients, VendorBilled,
          clientBilled, delivered, firstLayout, inTransit, ivDropdown, ivProfitLoss,
          layoutClientBills, layoutPickupDone, layoutPickupGenerated, layoutPloss, layoutVenderbill,
          llCollapseExpand, pickupDone, pickupGenerated, textPickupDone, totalDocket, totalweight,
          tvEmpName, tvProfitLoss);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name, so the message
    // shows the layout ID rather than an integer. Throwing here means bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
