/*
 * Holds typed references to the views of the toolbar_gradient layout, whose root is a Toolbar.
 * inflate builds the view tree from R.layout.toolbar_gradient, adds it to a parent only when
 * asked, and hands the root to bind. bind looks up each child by ID in a fixed order and stops at
 * the first one it cannot find, throwing an error that names it; otherwise it passes every
 * reference to the private constructor. The root Toolbar is stored twice: once as the private
 * rootView that getRoot returns, and once as the public toolbar field. The layout's IDs and view
 * classes must stay in step with the lookups in bind, or binding fails at run time.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ToolbarGradientBinding implements ViewBinding {
  /**
   * The root view, returned by getRoot; bind fills it with the same object as the public toolbar
   * field, because both come from casting the root.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cvShareCard;

  @NonNull
  public final CardView cvToolbarFilter;

  @NonNull
  public final CardView cvToolbarNotification;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivToolbarAd;

  @NonNull
  public final CardView ivToolbarAddCard;

  @NonNull
  public final ImageView ivToolbarAddIcon;

  @NonNull
  public final ImageView ivToolbarFilterIcon;

  @NonNull
  public final CardView ivToolbarSearchCard;

  @NonNull
  public final ImageView ivToolbarSearchIcon;

  @NonNull
  public final ImageView ivTootlbarShareIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CardView toolbarFromCal;

  @NonNull
  public final CardView toolbarToCal;

  /**
   * Typed as an ImageView despite the tv prefix, since bind looks it up as an ImageView; the
   * layout view with this ID must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView tvToolbarNotification;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final CardView tvToolbarTitleCard;

  /**
   * Private, so instances come only from bind, which has already checked each child argument
   * against null.
   */
  private ToolbarGradientBinding(@NonNull Toolbar rootView, @NonNull CardView cardView,
      @NonNull CardView cvShareCard, @NonNull CardView cvToolbarFilter,
      @NonNull CardView cvToolbarNotification, @NonNull ImageView ivMenu,
      @NonNull ImageView ivToolbarAd, @NonNull CardView ivToolbarAddCard,
      @NonNull ImageView ivToolbarAddIcon, @NonNull ImageView ivToolbarFilterIcon,
      @NonNull CardView ivToolbarSearchCard, @NonNull ImageView ivToolbarSearchIcon,
      @NonNull ImageView ivTootlbarShareIcon, @NonNull Toolbar toolbar,
      @NonNull CardView toolbarFromCal, @NonNull CardView toolbarToCal,
      @NonNull ImageView tvToolbarNotification, @NonNull TextView tvToolbarTitle,
      @NonNull CardView tvToolbarTitleCard) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cvShareCard = cvShareCard;
    this.cvToolbarFilter = cvToolbarFilter;
    this.cvToolbarNotification = cvToolbarNotification;
    this.ivMenu = ivMenu;
    this.ivToolbarAd = ivToolbarAd;
    this.ivToolbarAddCard = ivToolbarAddCard;
    this.ivToolbarAddIcon = ivToolbarAddIcon;
    this.ivToolbarFilterIcon = ivToolbarFilterIcon;
    this.ivToolbarSearchCard = ivToolbarSearchCard;
    this.ivToolbarSearchIcon = ivToolbarSearchIcon;
    this.ivTootlbarShareIcon = ivTootlbarShareIcon;
    this.toolbar = toolbar;
    this.toolbarFromCal = toolbarFromCal;
    this.toolbarToCal = toolbarToCal;
    this.tvToolbarNotification = tvToolbarNotification;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvToolbarTitleCard = tvToolbarTitleCard;
  }

  /**
   * Returns the same Toolbar object that the toolbar field holds.
   */
  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarGradientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the inflated root rather than the
    // parent; when attaching is wanted, it is done by hand on the next lines.
    View root = inflater.inflate(R.layout.toolbar_gradient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarGradientBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a lookup fails, the break leaves it set to that
    // ID, which the code after the block turns into the error message.
    int id;
    // Labelled block: any break jumps past the return to the throw, so the block ends either with
    // a complete binding or with the first missing ID. Because lookups run in this order, if
    // card_view and cv_share_card are both absent, only card_view is reported.
    missingId: {
      id = R.id.card_view;
      // findViewById searches the root and its descendants and returns null when no view has the
      // ID; because of its generic return type, a view of another class with this ID throws
      // ClassCastException here instead of reaching the null check.
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cv_share_card;
      CardView cvShareCard = rootView.findViewById(id);
      if (cvShareCard == null) {
        break missingId;
      }

      id = R.id.cv_toolbar_filter;
      CardView cvToolbarFilter = rootView.findViewById(id);
      if (cvToolbarFilter == null) {
        break missingId;
      }

      id = R.id.cvToolbarNotification;
      CardView cvToolbarNotification = rootView.findViewById(id);
      if (cvToolbarNotification == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_ad;
      ImageView ivToolbarAd = rootView.findViewById(id);
      if (ivToolbarAd == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_add_card;
      CardView ivToolbarAddCard = rootView.findViewById(id);
      if (ivToolbarAddCard == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_add_icon;
      ImageView ivToolbarAddIcon = rootView.findViewById(id);
      if (ivToolbarAddIcon == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_filter_icon;
      ImageView ivToolbarFilterIcon = rootView.findViewById(id);
      if (ivToolbarFilterIcon == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_search_card;
      CardView ivToolbarSearchCard = rootView.findViewById(id);
      if (ivToolbarSearchCard == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_search_icon;
      ImageView ivToolbarSearchIcon = rootView.findViewById(id);
      if (ivToolbarSearchIcon == null) {
        break missingId;
      }

      id = R.id.iv_tootlbar_share_icon;
      ImageView ivTootlbarShareIcon = rootView.findViewById(id);
      if (ivTootlbarShareIcon == null) {
        break missingId;
      }

      // The root itself is the Toolbar, so no lookup or null check is needed; the cast throws
      // ClassCastException if the layout's root is some other view type. id is not updated here
      // and still holds iv_tootlbar_share_icon.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_from_cal;
      CardView toolbarFromCal = rootView.findViewById(id);
      if (toolbarFromCal == null) {
        break missingId;
      }

      id = R.id.toolbar_to_cal;
      CardView toolbarToCal = rootView.findViewById(id);
      if (toolbarToCal == null) {
        break missingId;
      }

      id = R.id.tvToolbarNotification;
      ImageView tvToolbarNotification = rootView.findViewById(id);
      if (tvToolbarNotification == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title_card;
      CardView tvToolbarTitleCard = rootView.findViewById(id);
      if (tvToolbarTitleCard == null) {
        break missingId;
      }

      // Reached only after all sixteen child lookups returned non-null, which matches the @NonNull
      // fields.
      return new ToolbarGradientBinding((Toolbar) rootView, cardView, cvShareCard, cvToolbarFilter,
          cvToolbarNotification, ivMenu, ivToolbarAd, ivToolbarAddCard, ivToolbarAddIcon,
          ivToolbarFilterIcon, ivToolbarSearchCard, ivToolbarSearchIcon, ivTootlbarShareIcon,
          toolbar, toolbarFromCal, toolbarToCal, tvToolbarNotification, tvToolbarTitle,
          tvToolbarTitleCard);
    }
    // Example message: "Missing required view with ID: com.galvatro.odreporting:id/card_view", since
    // getResourceName returns package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
