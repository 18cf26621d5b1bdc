/*
 * Binds the seven ID-bearing views of the card_view_for_sub_inner_recycler layout, whose root must
 * be a LinearLayout, into final typed fields. Both inflate methods end in bind. bind looks up each
 * view in a fixed order and throws on the first missing one, naming it by resource name. The
 * private constructor is reached only after all seven lookups succeed.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class CardViewForSubInnerRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billingForSubInnerRecycler;

  @NonNull
  public final CardView cardForPTL;

  @NonNull
  public final ImageButton imageButtonForSub;

  @NonNull
  public final ImageView imageViewForSub;

  @NonNull
  public final TextView percentageForSubInnerRecycler;

  @NonNull
  public final TextView profitNlossForSubInnerRecycler;

  @NonNull
  public final TextView titleForSubInnerRecycler;

  /**
   * Only bind calls this, after checking that each view is non-null.
   */
  private CardViewForSubInnerRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView billingForSubInnerRecycler, @NonNull CardView cardForPTL,
      @NonNull ImageButton imageButtonForSub, @NonNull ImageView imageViewForSub,
      @NonNull TextView percentageForSubInnerRecycler, @NonNull TextView profitNlossForSubInnerRecycler,
      @NonNull TextView titleForSubInnerRecycler) {
    this.rootView = rootView;
    this.billingForSubInnerRecycler = billingForSubInnerRecycler;
    this.cardForPTL = cardForPTL;
    this.imageButtonForSub = imageButtonForSub;
    this.imageViewForSub = imageViewForSub;
    this.percentageForSubInnerRecycler = percentageForSubInnerRecycler;
    this.profitNlossForSubInnerRecycler = profitNlossForSubInnerRecycler;
    this.titleForSubInnerRecycler = titleForSubInnerRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewForSubInnerRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewForSubInnerRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so the value passed to bind stays the card's own
    // root. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.card_view_for_sub_inner_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a missing view throws with root already inside parent.
    return bind(root);
  }

  @NonNull
  public static CardViewForSubInnerRecyclerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id holds the ID that failed. Example: if only imageViewForSub is missing, the
    // first three lookups pass and the message names imageViewForSub.
    missingId: {
      id = R.id.billingForSubInnerRecycler;
      TextView billingForSubInnerRecycler = rootView.findViewById(id);
      if (billingForSubInnerRecycler == null) {
        break missingId;
      }

      id = R.id.card_for_PTL;
      CardView cardForPTL = rootView.findViewById(id);
      if (cardForPTL == null) {
        break missingId;
      }

      id = R.id.imageButtonForSub;
      ImageButton imageButtonForSub = rootView.findViewById(id);
      if (imageButtonForSub == null) {
        break missingId;
      }

      id = R.id.imageViewForSub;
      ImageView imageViewForSub = rootView.findViewById(id);
      if (imageViewForSub == null) {
        break missingId;
      }

      id = R.id.percentageForSubInnerRecycler;
      TextView percentageForSubInnerRecycler = rootView.findViewById(id);
      if (percentageForSubInnerRecycler == null) {
        break missingId;
      }

      id = R.id.profitNlossForSubInnerRecycler;
      TextView profitNlossForSubInnerRecycler = rootView.findViewById(id);
      if (profitNlossForSubInnerRecycler == null) {
        break missingId;
      }

      id = R.id.titleForSubInnerRecycler;
      TextView titleForSubInnerRecycler = rootView.findViewById(id);
      if (titleForSubInnerRecycler == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout. A different root type throws ClassCastException
      // here rather than the missing-view error.
      return new CardViewForSubInnerRecyclerBinding((LinearLayout) rootView,
          billingForSubInnerRecycler, cardForPTL, imageButtonForSub, imageViewForSub,
          percentageForSubInnerRecycler, profitNlossForSubInnerRecycler, titleForSubInnerRecycler);
    }
    // The resource name turns the numeric ID into a readable package:id/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
