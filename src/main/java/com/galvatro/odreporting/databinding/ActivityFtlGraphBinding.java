/*
 * Wraps the activity_ftl_graph layout so callers get typed references to its views instead of
 * repeated findViewById calls. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up each required view by id, wraps the two included toolbars in their own binding
 * classes, and passes everything to the private constructor. A binding is created only when every
 * view has been found; the first absent id aborts with an exception naming it. After that the
 * fields are fixed references, and getRoot returns the top ConstraintLayout to use as the screen
 * content.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityFtlGraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView Yesterday;

  @NonNull
  public final Button Yesterdaybutton;

  @NonNull
  public final Button btnToday;

  @NonNull
  public final CardView cvToday;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final RecyclerView empRecyclerView;

  @NonNull
  public final ProgressBar empwisePbar;

  /**
   * Binding of an included layout rather than a plain view; its own fields reach the toolbar's
   * children.
   */
  @NonNull
  public final ToolbarGradientBinding include2;

  @NonNull
  public final CardView month;

  @NonNull
  public final Button monthbutton;

  /**
   * The same kind of nested binding, wrapping the included search bar.
   */
  @NonNull
  public final ToolbarSearchGradientBinding searchbar;

  @NonNull
  public final TextView textNodata;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvFilteGo;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final CardView week;

  @NonNull
  public final Button weekbutton;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ActivityFtlGraphBinding(@NonNull ConstraintLayout rootView, @NonNull CardView Yesterday,
      @NonNull Button Yesterdaybutton, @NonNull Button btnToday, @NonNull CardView cvToday,
      @NonNull LinearLayout dateLayout, @NonNull RecyclerView empRecyclerView,
      @NonNull ProgressBar empwisePbar, @NonNull ToolbarGradientBinding include2,
      @NonNull CardView month, @NonNull Button monthbutton,
      @NonNull ToolbarSearchGradientBinding searchbar, @NonNull TextView textNodata,
      @NonNull TextView tvEndDate, @NonNull TextView tvFilteGo, @NonNull TextView tvStartDate,
      @NonNull CardView week, @NonNull Button weekbutton) {
    this.rootView = rootView;
    this.Yesterday = Yesterday;
    this.Yesterdaybutton = Yesterdaybutton;
    this.btnToday = btnToday;
    this.cvToday = cvToday;
    this.dateLayout = dateLayout;
    this.empRecyclerView = empRecyclerView;
    this.empwisePbar = empwisePbar;
    this.include2 = include2;
    this.month = month;
    this.monthbutton = monthbutton;
    this.searchbar = searchbar;
    this.textNodata = textNodata;
    this.tvEndDate = tvEndDate;
    this.tvFilteGo = tvFilteGo;
    this.tvStartDate = tvStartDate;
    this.week = week;
    this.weekbutton = weekbutton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFtlGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFtlGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent rather than the new root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_ftl_graph, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFtlGraphBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so when the labeled block is left early it still
    // names the view that was missing.
    int id;
    // Each lookup either succeeds and continues or breaks out of this block; only the return at
    // its end produces a binding.
    missingId: {
      id = R.id.Yesterday;
      CardView Yesterday = rootView.findViewById(id);
      if (Yesterday == null) {
        break missingId;
      }

      id = R.id.Yesterdaybutton;
      Button Yesterdaybutton = rootView.findViewById(id);
      if (Yesterdaybutton == null) {
        break missingId;
      }

      id = R.id.btn_today;
      Button btnToday = rootView.findViewById(id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.cv_today;
      CardView cvToday = rootView.findViewById(id);
      if (cvToday == null) {
        break missingId;
      }

      id = R.id.date_layout;
      LinearLayout dateLayout = rootView.findViewById(id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.emp_recycler_view;
      RecyclerView empRecyclerView = rootView.findViewById(id);
      if (empRecyclerView == null) {
        break missingId;
      }

      id = R.id.empwise_pbar;
      ProgressBar empwisePbar = rootView.findViewById(id);
      if (empwisePbar == null) {
        break missingId;
      }

      id = R.id.include2;
      // Looked up as a plain View because it is the root of an included layout;
      // ToolbarGradientBinding.bind then resolves its children and may throw on its own.
      View include2 = rootView.findViewById(id);
      if (include2 == null) {
        break missingId;
      }
      ToolbarGradientBinding binding_include2 = ToolbarGradientBinding.bind(include2);

      id = R.id.month;
      CardView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.monthbutton;
      Button monthbutton = rootView.findViewById(id);
      if (monthbutton == null) {
        break missingId;
      }

      id = R.id.searchbar;
      View searchbar = rootView.findViewById(id);
      if (searchbar == null) {
        break missingId;
      }
      ToolbarSearchGradientBinding binding_searchbar = ToolbarSearchGradientBinding.bind(searchbar);

      id = R.id.text_nodata;
      TextView textNodata = rootView.findViewById(id);
      if (textNodata == null) {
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

      id = R.id.week;
      CardView week = rootView.findViewById(id);
      if (week == null) {
        break missingId;
      }

      id = R.id.weekbutton;
      Button weekbutton = rootView.findViewById(id);
      if (weekbutton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityFtlGraphBinding((ConstraintLayout) rootView, Yesterday, Yesterdaybutton,
          btnToday, cvToday, dateLayout, empRecyclerView, empwisePbar, binding_include2, month,
          monthbutton, binding_searchbar, textNodata, tvEndDate, tvFilteGo, tvStartDate, week,
          weekbutton);
    }
    // Example: if R.id.month is absent, id still equals R.id.month, so the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
