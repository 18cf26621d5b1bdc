/*
 * Binds FixedDashboardActivity's Yesterdaybutton and pickupDone fields to their views, with
 * ButterKnife's helpers, and sends Yesterdaybutton clicks to target.onClick(). unbind clears those
 * fields and the listener.
 */
package com.galvatro.odreporting.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvatro.odreporting.R;

public class FixedDashboardActivity_ViewBinding implements Unbinder {
  private FixedDashboardActivity target;

  private View yesterdaybuttonView;

  /**
   * Uses the window's decor view as the root of the lookups.
   */
  public FixedDashboardActivity_ViewBinding(FixedDashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FixedDashboardActivity_ViewBinding(final FixedDashboardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string goes into that error
    // message.
    view = Utils.findRequiredView(source, R.id.Yesterdaybutton, "field 'Yesterdaybutton' and method 'onClick'");
    target.Yesterdaybutton = Utils.castView(view, R.id.Yesterdaybutton, "field 'Yesterdaybutton'", Button.class);
    yesterdaybuttonView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.pickupDone = Utils.findRequiredViewAsType(source, R.id.pickupDone, "field 'pickupDone'", TextView.class);
  }

  @Override
  public void unbind() {
    FixedDashboardActivity target = this.target;
    // A second unbind throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Yesterdaybutton = null;
    target.pickupDone = null;

    // Removing the listener drops the view's reference to the activity.
    yesterdaybuttonView.setOnClickListener(null);
    yesterdaybuttonView = null;
  }
}
