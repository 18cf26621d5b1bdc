/*
 * Connects PTLBranchReportActivity to its layout. Each annotated field is filled from the source
 * view by id and expected type, and each view listed in the activity's @OnClick gets a listener
 * that forwards to target.onClick. The clickable views are also kept in private fields so that
 * unbind can later detach those listeners and null every field the constructor set. All lookups
 * happen in the constructor, so the layout must already be in place, and unbind may run only once.
 */
package com.galvatro.odreporting.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvatro.odreporting.R;

public class PTLBranchReportActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here is how unbind detects a second
   * call.
   */
  private PTLBranchReportActivity target;

  /**
   * Each view field below holds one clickable view, kept so unbind can remove its listener.
   */
  private View view7f0902a0;

  private View view7f090102;

  private View view7f0906e9;

  private View view7f09038c;

  private View view7f090674;

  private View view7f090606;

  private View view7f09060a;

  private View view7f09002a;

  private View view7f0902b2;

  private View view7f0902a9;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run or the
   * required lookups fail.
   */
  public PTLBranchReportActivity_ViewBinding(PTLBranchReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PTLBranchReportActivity_ViewBinding(final PTLBranchReportActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the id is
    // missing or the view has another type.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onClick'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    view7f0902a0 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on a preset button
    // produces one onClick rather than two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click binding use findRequiredViewAsType, which finds and casts in one step
    // and keeps no extra field.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_today, "field 'todaybutton' and method 'onClick'");
    target.todaybutton = Utils.castView(view, R.id.btn_today, "field 'todaybutton'", Button.class);
    view7f090102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.weekbutton, "field 'weekbutton' and method 'onClick'");
    target.weekbutton = Utils.castView(view, R.id.weekbutton, "field 'weekbutton'", Button.class);
    view7f0906e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.monthbutton, "field 'monthbutton' and method 'onClick'");
    target.monthbutton = Utils.castView(view, R.id.monthbutton, "field 'monthbutton'", Button.class);
    view7f09038c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onClick'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    view7f090674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view7f090606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filte_go, "field 'tvFilteGo' and method 'onClick'");
    target.tvFilteGo = Utils.castView(view, R.id.tv_filte_go, "field 'tvFilteGo'", TextView.class);
    view7f09060a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // reportRecyclerView and empwisePbar have no listener, so no view field is kept for them.
    target.reportRecyclerView = Utils.findRequiredViewAsType(source, R.id.emp_recycler_view, "field 'reportRecyclerView'", RecyclerView.class);
    target.empwisePbar = Utils.findRequiredViewAsType(source, R.id.empwise_pbar, "field 'empwisePbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.Yesterdaybutton, "field 'Yesterdaybutton' and method 'onClick'");
    target.Yesterdaybutton = Utils.castView(view, R.id.Yesterdaybutton, "field 'Yesterdaybutton'", Button.class);
    view7f09002a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_search_card, "field 'ivToolbarSearchCard' and method 'onClick'");
    target.ivToolbarSearchCard = Utils.castView(view, R.id.iv_toolbar_search_card, "field 'ivToolbarSearchCard'", CardView.class);
    view7f0902b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_searchbar_back, "field 'ivSearchbarBack' and method 'onClick'");
    target.ivSearchbarBack = Utils.castView(view, R.id.iv_searchbar_back, "field 'ivSearchbarBack'", ImageView.class);
    view7f0902a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // textNodata is bound last, and the activity toggles its visibility when a response has no
    // rows.
    target.textNodata = Utils.findRequiredViewAsType(source, R.id.text_nodata, "field 'textNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local first so the activity's fields can still be cleared through it
    // after this.target is nulled.
    PTLBranchReportActivity target = this.target;
    // A second call throws here, before it could reach the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer holds these views once
    // unbind has run.
    target.ivMenu = null;
    target.tvToolbarTitle = null;
    target.todaybutton = null;
    target.weekbutton = null;
    target.monthbutton = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvFilteGo = null;
    target.reportRecyclerView = null;
    target.empwisePbar = null;
    target.Yesterdaybutton = null;
    target.ivToolbarSearchCard = null;
    target.ivSearchbarBack = null;
    target.textNodata = null;

    // Listeners are removed from the views themselves, because clearing only the fields would
    // leave each view holding a listener that refers to target.
    view7f0902a0.setOnClickListener(null);
    view7f0902a0 = null;
    view7f090102.setOnClickListener(null);
    view7f090102 = null;
    view7f0906e9.setOnClickListener(null);
    view7f0906e9 = null;
    view7f09038c.setOnClickListener(null);
    view7f09038c = null;
    view7f090674.setOnClickListener(null);
    view7f090674 = null;
    view7f090606.setOnClickListener(null);
    view7f090606 = null;
    view7f09060a.setOnClickListener(null);
    view7f09060a = null;
    view7f09002a.setOnClickListener(null);
    view7f09002a = null;
    view7f0902b2.setOnClickListener(null);
    view7f0902b2 = null;
    view7f0902a9.setOnClickListener(null);
    view7f0902a9 = null;
  }
}
