/*
 * Gives typed, non-null access to the views of the activity_fixedbereport layout, so callers do
 * not look each one up by id themselves. A caller either inflates the layout with one of the
 * inflate overloads or passes an already inflated root to bind. Both paths end in bind, which
 * finds every required view, wraps the included search bar in its own binding, and only then calls
 * the private constructor. If any lookup returns null, bind throws rather than returning a partly
 * filled object, so every field of a returned instance points at a real view. Instances hold no
 * other state.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galvatro.odreporting.R;

/**
 * Holds one reference per required view. All fields are final and set once by the constructor, so
 * a binding keeps pointing at the views it was bound to even if those views are later removed or
 * replaced in the tree.
 */
public final class ActivityFixedbereportBinding implements ViewBinding {
  /**
   * Root the lookups were made under; bind fills it by casting the view it was given to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button allbutton;

  @NonNull
  public final CardView allcard;

  @NonNull
  public final CardView cardStar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final Button fixedButton;

  @NonNull
  public final CardView fixedcard;

  @NonNull
  public final ImageView ivMenuBack;

  @NonNull
  public final Button lastmilebutton;

  @NonNull
  public final CardView lastmilecard;

  /**
   * Not a widget but the binding of the included search toolbar layout, built from the view found
   * under R.id.searchbar; the included layout's children are reached through this field.
   */
  @NonNull
  public final ToolbarSearchGradientBinding searchbar;

  @NonNull
  public final CheckBox starCheckbox;

  @NonNull
  public final TabLayout tablDashboardTabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvFilteGo;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final ViewPager viewpagerDashboard;

  /**
   * Private so instances come only from bind, which has already null-checked every argument it
   * passes in.
   */
  private ActivityFixedbereportBinding(@NonNull LinearLayout rootView, @NonNull Button allbutton,
      @NonNull CardView allcard, @NonNull CardView cardStar, @NonNull CardView cardView,
      @NonNull LinearLayout dateLayout, @NonNull Button fixedButton, @NonNull CardView fixedcard,
      @NonNull ImageView ivMenuBack, @NonNull Button lastmilebutton, @NonNull CardView lastmilecard,
      @NonNull ToolbarSearchGradientBinding searchbar, @NonNull CheckBox starCheckbox,
      @NonNull TabLayout tablDashboardTabs, @NonNull Toolbar toolbar, @NonNull TextView tvEndDate,
      @NonNull TextView tvFilteGo, @NonNull TextView tvStartDate, @NonNull TextView tvToolbarTitle,
      @NonNull ViewPager viewpagerDashboard) {
    this.rootView = rootView;
    this.allbutton = allbutton;
    this.allcard = allcard;
    this.cardStar = cardStar;
    this.cardView = cardView;
    this.dateLayout = dateLayout;
    this.fixedButton = fixedButton;
    this.fixedcard = fixedcard;
    this.ivMenuBack = ivMenuBack;
    this.lastmilebutton = lastmilebutton;
    this.lastmilecard = lastmilecard;
    this.searchbar = searchbar;
    this.starCheckbox = starCheckbox;
    this.tablDashboardTabs = tablDashboardTabs;
    this.toolbar = toolbar;
    this.tvEndDate = tvEndDate;
    this.tvFilteGo = tvFilteGo;
    this.tvStartDate = tvStartDate;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewpagerDashboard = viewpagerDashboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root held since binding; an activity passes this to setContentView to show
    // these views.
    return rootView;
  }

  @NonNull
  public static ActivityFixedbereportBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the layout root gets no layout params derived from a parent, and
    // the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFixedbereportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater so it can build layout params for the root, but attach
    // is fixed to false so adding happens only below, and only when requested.
    View root = inflater.inflate(R.layout.activity_fixedbereport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root, not on the parent, so lookups stay inside this layout
    // even after it has been attached.
    return bind(root);
  }

  @NonNull
  public static ActivityFixedbereportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Labeled block: a break skips the return and falls through to the error code below, with id
    // still holding the id that failed. Example: if allbutton and allcard are found but card_star
    // is missing, id equals R.id.card_star at the break, and no later view is checked.
    missingId: {
      id = R.id.allbutton;
      Button allbutton = rootView.findViewById(id);
      if (allbutton == null) {
        break missingId;
      }

      id = R.id.allcard;
      CardView allcard = rootView.findViewById(id);
      if (allcard == null) {
        break missingId;
      }

      id = R.id.card_star;
      CardView cardStar = rootView.findViewById(id);
      if (cardStar == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.date_layout;
      LinearLayout dateLayout = rootView.findViewById(id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.fixed_button;
      Button fixedButton = rootView.findViewById(id);
      if (fixedButton == null) {
        break missingId;
      }

      id = R.id.fixedcard;
      CardView fixedcard = rootView.findViewById(id);
      if (fixedcard == null) {
        break missingId;
      }

      id = R.id.iv_menu_back;
      ImageView ivMenuBack = rootView.findViewById(id);
      if (ivMenuBack == null) {
        break missingId;
      }

      id = R.id.lastmilebutton;
      Button lastmilebutton = rootView.findViewById(id);
      if (lastmilebutton == null) {
        break missingId;
      }

      id = R.id.lastmilecard;
      CardView lastmilecard = rootView.findViewById(id);
      if (lastmilecard == null) {
        break missingId;
      }

      id = R.id.searchbar;
      // Fetched as a plain View because the id marks an included layout, whose own binding is
      // built next.
      View searchbar = rootView.findViewById(id);
      if (searchbar == null) {
        break missingId;
      }
      // If the nested bind throws for a view missing inside the search bar, that exception
      // propagates unchanged and the message below is not used.
      ToolbarSearchGradientBinding binding_searchbar = ToolbarSearchGradientBinding.bind(searchbar);

      id = R.id.star_checkbox;
      CheckBox starCheckbox = rootView.findViewById(id);
      if (starCheckbox == null) {
        break missingId;
      }

      id = R.id.tabl_dashboard_tabs;
      TabLayout tablDashboardTabs = rootView.findViewById(id);
      if (tablDashboardTabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_filte_go;
      TextView tvFilteGo = rootView.findViewById(id);
      if (tvFilteGo == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewpager_dashboard;
      ViewPager viewpagerDashboard = rootView.findViewById(id);
      if (viewpagerDashboard == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has already passed.
      return new ActivityFixedbereportBinding((LinearLayout) rootView, allbutton, allcard, cardStar,
          cardView, dateLayout, fixedButton, fixedcard, ivMenuBack, lastmilebutton, lastmilecard,
          binding_searchbar, starCheckbox, tablDashboardTabs, toolbar, tvEndDate, tvFilteGo,
          tvStartDate, tvToolbarTitle, viewpagerDashboard);
    }
    // getResourceName turns the failing int id into a readable package:id/entry name, so the
    // message names the missing view from the layout instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
