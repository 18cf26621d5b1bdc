/*
 * Binds three views of PTLDashboardActivity by id and wires the Yesterday button to its
 * no-argument onClick; unbind reverses this. Each lookup throws an exception naming the field when
 * its id is missing from the source view. The click goes through a debouncing listener, so quick
 * repeat taps make one call.
 */
package com.galvatro.odreporting.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvatro.odreporting.R;

public class PTLDashboardActivity_ViewBinding implements Unbinder {
  private PTLDashboardActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View view7f09002a;

  public PTLDashboardActivity_ViewBinding(PTLDashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PTLDashboardActivity_ViewBinding(final PTLDashboardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Yesterdaybutton, "field 'Yesterdaybutton' and method 'onClick'");
    target.Yesterdaybutton = Utils.castView(view, R.id.Yesterdaybutton, "field 'Yesterdaybutton'", Button.class);
    view7f09002a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.pickupGenerated = Utils.findRequiredViewAsType(source, R.id.pickupGenerated, "field 'pickupGenerated'", TextView.class);
    target.pickupDone = Utils.findRequiredViewAsType(source, R.id.pickupDone, "field 'pickupDone'", TextView.class);
  }

  @Override
  public void unbind() {
    PTLDashboardActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Yesterdaybutton = null;
    target.pickupGenerated = null;
    target.pickupDone = null;

    view7f09002a.setOnClickListener(null);
    view7f09002a = null;
  }
}
