/*
 * Declares an abstract data-binding type for the activity_adhoc_planning layout, whose public
 * final fields reference 22 of its views. Among them are four date-range buttons, from and to
 * cards with text and icons, a swipe-refresh container and a RecyclerView. No instance is built
 * here: every inflate path ends in ViewDataBinding.inflateInternal with the layout id, and every
 * bind path ends in the inherited bind with the same id. The data-binding library then creates the
 * concrete subclass. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the overloads that take one.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvatro.odreporting.R;

public abstract class ActivityAdhocPlanningBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar adhocPbar;

  @NonNull
  public final RecyclerView adhocRecyclerView;

  @NonNull
  public final Button btnLast15Days;

  @NonNull
  public final Button btnNext15Days;

  @NonNull
  public final Button btnNext7Days;

  @NonNull
  public final Button btnToday;

  @NonNull
  public final CardView cardGraph;

  @NonNull
  public final CardView cardMenu;

  @NonNull
  public final CardView from;

  @NonNull
  public final ImageView fromimage;

  @NonNull
  public final TextView fromtxt;

  @NonNull
  public final ImageView ivGraph;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llCustomDates;

  @NonNull
  public final SwipeRefreshLayout srlAdhoc;

  @NonNull
  public final CardView to;

  @NonNull
  public final ImageView toimage;

  @NonNull
  public final TextView totxt;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvToDate;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final CardView tvToolbarTitleCard;

  /**
   * Protected, so only a concrete subclass builds instances. The view arguments come in the same
   * order as the fields, and _localFieldCount tells the base class how many observable fields to
   * track.
   */
  protected ActivityAdhocPlanningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar adhocPbar, RecyclerView adhocRecyclerView, Button btnLast15Days,
      Button btnNext15Days, Button btnNext7Days, Button btnToday, CardView cardGraph,
      CardView cardMenu, CardView from, ImageView fromimage, TextView fromtxt, ImageView ivGraph,
      ImageView ivMenu, LinearLayout llCustomDates, SwipeRefreshLayout srlAdhoc, CardView to,
      ImageView toimage, TextView totxt, TextView tvFromDate, TextView tvToDate,
      TextView tvToolbarTitle, CardView tvToolbarTitleCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adhocPbar = adhocPbar;
    this.adhocRecyclerView = adhocRecyclerView;
    this.btnLast15Days = btnLast15Days;
    this.btnNext15Days = btnNext15Days;
    this.btnNext7Days = btnNext7Days;
    this.btnToday = btnToday;
    this.cardGraph = cardGraph;
    this.cardMenu = cardMenu;
    this.from = from;
    this.fromimage = fromimage;
    this.fromtxt = fromtxt;
    this.ivGraph = ivGraph;
    this.ivMenu = ivMenu;
    this.llCustomDates = llCustomDates;
    this.srlAdhoc = srlAdhoc;
    this.to = to;
    this.toimage = toimage;
    this.totxt = totxt;
    this.tvFromDate = tvFromDate;
    this.tvToDate = tvToDate;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvToolbarTitleCard = tvToolbarTitleCard;
  }

  @NonNull
  public static ActivityAdhocPlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes the default component held statically by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdhocPlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets the generic result come back as this type. The layout id
    // here has to match the one in bind so that both paths create the same binding class.
    return ViewDataBinding.<ActivityAdhocPlanningBinding>inflateInternal(inflater, R.layout.activity_adhoc_planning, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdhocPlanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdhocPlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, for the one-argument overload that calls it.
    return ViewDataBinding.<ActivityAdhocPlanningBinding>inflateInternal(inflater, R.layout.activity_adhoc_planning, null, false, component);
  }

  @NonNull
  public static ActivityAdhocPlanningBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdhocPlanningBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type.
    return (ActivityAdhocPlanningBinding)bind(component, view, R.layout.activity_adhoc_planning);
  }
}
