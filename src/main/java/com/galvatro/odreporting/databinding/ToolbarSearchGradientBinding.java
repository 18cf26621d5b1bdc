/*
 * Binds the toolbar_search_gradient layout, whose root is a Toolbar, into typed fields for a
 * search field, a back-button image and its card, and a title card. inflate builds the tree from
 * that layout and hands the root to bind. bind resolves each child by ID and throws at the first
 * one that is absent; otherwise it calls the private constructor. The root appears twice, as the
 * rootView returned by getRoot and as the public mainSearchLayout.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ToolbarSearchGradientBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final CardView cardSearchbarBack;

  @NonNull
  public final EditText etToolbarSearch;

  @NonNull
  public final ImageView ivSearchbarBack;

  /**
   * Same object as rootView; bind fills it by casting the root, not by looking up an ID.
   */
  @NonNull
  public final Toolbar mainSearchLayout;

  @NonNull
  public final CardView tvToolbarTitleCard;

  private ToolbarSearchGradientBinding(@NonNull Toolbar rootView,
      @NonNull CardView cardSearchbarBack, @NonNull EditText etToolbarSearch,
      @NonNull ImageView ivSearchbarBack, @NonNull Toolbar mainSearchLayout,
      @NonNull CardView tvToolbarTitleCard) {
    this.rootView = rootView;
    this.cardSearchbarBack = cardSearchbarBack;
    this.etToolbarSearch = etToolbarSearch;
    this.ivSearchbarBack = ivSearchbarBack;
    this.mainSearchLayout = mainSearchLayout;
    this.tvToolbarTitleCard = tvToolbarTitleCard;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchGradientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // while still returning the root view itself.
    View root = inflater.inflate(R.layout.toolbar_search_gradient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchGradientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_searchbar_back;
      CardView cardSearchbarBack = rootView.findViewById(id);
      if (cardSearchbarBack == null) {
        break missingId;
      }

      id = R.id.et_toolbar_search;
      EditText etToolbarSearch = rootView.findViewById(id);
      if (etToolbarSearch == null) {
        break missingId;
      }

      id = R.id.iv_searchbar_back;
      ImageView ivSearchbarBack = rootView.findViewById(id);
      if (ivSearchbarBack == null) {
        break missingId;
      }

      // If the root is not a Toolbar, this cast throws ClassCastException before
      // tv_toolbar_title_card is ever checked.
      Toolbar mainSearchLayout = (Toolbar) rootView;

      id = R.id.tv_toolbar_title_card;
      CardView tvToolbarTitleCard = rootView.findViewById(id);
      if (tvToolbarTitleCard == null) {
        break missingId;
      }

      return new ToolbarSearchGradientBinding((Toolbar) rootView, cardSearchbarBack, etToolbarSearch,
          ivSearchbarBack, mainSearchLayout, tvToolbarTitleCard);
    }
    // id still names the lookup that broke out of the block, for example R.id.et_toolbar_search
    // when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
