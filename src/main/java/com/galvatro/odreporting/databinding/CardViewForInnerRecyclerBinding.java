/*
 * Keeps typed references to the sixteen children of a card layout whose root is a LinearLayout and
 * which contains its own nested RecyclerView, so an outer list's holder can fill each card without
 * repeated lookups. The inflate overloads inflate card_view_for_inner_recycler and pass the root
 * to bind; bind can also be called directly on an existing item view. bind checks every id in a
 * fixed order and returns a binding only when all are present, otherwise it throws
 * NullPointerException naming the first missing id. Nothing here configures the views; in
 * particular the nested RecyclerView gets no adapter or layout manager from this code.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class CardViewForInnerRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billingForDashBoard;

  @NonNull
  public final CardView cardForInner;

  @NonNull
  public final ImageButton imageButtonForSubFromInnerCard;

  @NonNull
  public final ImageView imageViewForInner;

  @NonNull
  public final TextView innerHo;

  @NonNull
  public final TextView innerHoExpensesForDashBoard;

  @NonNull
  public final TextView innerSite;

  @NonNull
  public final TextView innerSiteExpensesForDashBoard;

  @NonNull
  public final LinearLayout linearLayoutInner;

  @NonNull
  public final LinearLayout llProfitLossValues;

  @NonNull
  public final LinearLayout llSiteHo;

  @NonNull
  public final TextView percentageForDashBoard;

  @NonNull
  public final TextView profitNlossForDashBoard;

  @NonNull
  public final RelativeLayout rlValues;

  /**
   * Only the view reference; any adapter or layout manager must be set by whoever uses this
   * binding before it can show items.
   */
  @NonNull
  public final RecyclerView subInnerRecycler;

  @NonNull
  public final TextView titleForInnerDashBoard;

  /**
   * Private; bind creates the only instances, after confirming each of the sixteen child views
   * exists.
   */
  private CardViewForInnerRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView billingForDashBoard, @NonNull CardView cardForInner,
      @NonNull ImageButton imageButtonForSubFromInnerCard, @NonNull ImageView imageViewForInner,
      @NonNull TextView innerHo, @NonNull TextView innerHoExpensesForDashBoard,
      @NonNull TextView innerSite, @NonNull TextView innerSiteExpensesForDashBoard,
      @NonNull LinearLayout linearLayoutInner, @NonNull LinearLayout llProfitLossValues,
      @NonNull LinearLayout llSiteHo, @NonNull TextView percentageForDashBoard,
      @NonNull TextView profitNlossForDashBoard, @NonNull RelativeLayout rlValues,
      @NonNull RecyclerView subInnerRecycler, @NonNull TextView titleForInnerDashBoard) {
    this.rootView = rootView;
    this.billingForDashBoard = billingForDashBoard;
    this.cardForInner = cardForInner;
    this.imageButtonForSubFromInnerCard = imageButtonForSubFromInnerCard;
    this.imageViewForInner = imageViewForInner;
    this.innerHo = innerHo;
    this.innerHoExpensesForDashBoard = innerHoExpensesForDashBoard;
    this.innerSite = innerSite;
    this.innerSiteExpensesForDashBoard = innerSiteExpensesForDashBoard;
    this.linearLayoutInner = linearLayoutInner;
    this.llProfitLossValues = llProfitLossValues;
    this.llSiteHo = llSiteHo;
    this.percentageForDashBoard = percentageForDashBoard;
    this.profitNlossForDashBoard = profitNlossForDashBoard;
    this.rlValues = rlValues;
    this.subInnerRecycler = subInnerRecycler;
    this.titleForInnerDashBoard = titleForInnerDashBoard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Each public field lies inside this view's tree, so this is the view to hand to a list holder
    // or parent.
    return rootView;
  }

  @NonNull
  public static CardViewForInnerRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; without a parent, the root's layout
    // width and height attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewForInnerRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the card root rather than the parent;
    // when requested, attaching happens on the next step.
    View root = inflater.inflate(R.layout.card_view_for_inner_recycler, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true. Inside a RecyclerView adapter,
      // attachToParent should be false, since the list attaches item views itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewForInnerRecyclerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so the break leaves it naming the view that was not
    // found. For example, with the first five children present and innerHoExpensesForDashBoard
    // missing, the block exits with that id and the remaining eleven lookups are skipped.
    missingId: {
      id = R.id.billingForDashBoard;
      TextView billingForDashBoard = rootView.findViewById(id);
      if (billingForDashBoard == null) {
        break missingId;
      }

      id = R.id.cardForInner;
      CardView cardForInner = rootView.findViewById(id);
      if (cardForInner == null) {
        break missingId;
      }

      id = R.id.imageButtonForSubFromInnerCard;
      ImageButton imageButtonForSubFromInnerCard = rootView.findViewById(id);
      if (imageButtonForSubFromInnerCard == null) {
        break missingId;
      }

      id = R.id.imageViewForInner;
      ImageView imageViewForInner = rootView.findViewById(id);
      if (imageViewForInner == null) {
        break missingId;
      }

      id = R.id.innerHo;
      TextView innerHo = rootView.findViewById(id);
      if (innerHo == null) {
        break missingId;
      }

      id = R.id.innerHoExpensesForDashBoard;
      TextView innerHoExpensesForDashBoard = rootView.findViewById(id);
      if (innerHoExpensesForDashBoard == null) {
        break missingId;
      }

      id = R.id.innerSite;
      TextView innerSite = rootView.findViewById(id);
      if (innerSite == null) {
        break missingId;
      }

      id = R.id.innerSiteExpensesForDashBoard;
      TextView innerSiteExpensesForDashBoard = rootView.findViewById(id);
      if (innerSiteExpensesForDashBoard == null) {
        break missingId;
      }

      id = R.id.linearLayoutInner;
      LinearLayout linearLayoutInner = rootView.findViewById(id);
      if (linearLayoutInner == null) {
        break missingId;
      }

      id = R.id.llProfitLossValues;
      LinearLayout llProfitLossValues = rootView.findViewById(id);
      if (llProfitLossValues == null) {
        break missingId;
      }

      id = R.id.llSiteHo;
      LinearLayout llSiteHo = rootView.findViewById(id);
      if (llSiteHo == null) {
        break missingId;
      }

      id = R.id.percentageForDashBoard;
      TextView percentageForDashBoard = rootView.findViewById(id);
      if (percentageForDashBoard == null) {
        break missingId;
      }

      id = R.id.profitNlossForDashBoard;
      TextView profitNlossForDashBoard = rootView.findViewById(id);
      if (profitNlossForDashBoard == null) {
        break missingId;
      }

      id = R.id.rlValues;
      RelativeLayout rlValues = rootView.findViewById(id);
      if (rlValues == null) {
        break missingId;
      }

      id = R.id.subInnerRecycler;
      // Throws ClassCastException if a view with this id exists but is not a RecyclerView, instead
      // of taking the break.
      RecyclerView subInnerRecycler = rootView.findViewById(id);
      if (subInnerRecycler == null) {
        break missingId;
      }

      id = R.id.titleForInnerDashBoard;
      TextView titleForInnerDashBoard = rootView.findViewById(id);
      if (titleForInnerDashBoard == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeed; the cast fails with ClassCastException if
      // rootView is not a LinearLayout.
      return new CardViewForInnerRecyclerBinding((LinearLayout) rootView, billingForDashBoard,
          cardForInner, imageButtonForSubFromInnerCard, imageViewForInner, innerHo,
          innerHoExpensesForDashBoard, innerSite, innerSiteExpensesForDashBoard, linearLayoutInner,
          llProfitLossValues, llSiteHo, percentageForDashBoard, profitNlossForDashBoard, rlValues,
          subInnerRecycler, titleForInnerDashBoard);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form of id so the
    // message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
