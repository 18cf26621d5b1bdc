/*
 * Gives typed access to the views of the fragment_navigation_drawer layout: a LinearLayout root
 * holding 15 LinearLayout rows and 7 TextViews. The inflate overloads build the view tree and pass
 * its root to bind. bind looks up every child by id in a fixed order and stops at the first one it
 * cannot find, throwing with that id's resource name. Only when all 22 are found does it call the
 * private constructor, so every field of a returned binding is non-null.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class FragmentNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callProfile;

  @NonNull
  public final TextView ivChangePassword;

  @NonNull
  public final LinearLayout llAssignPud;

  @NonNull
  public final LinearLayout llChangePassword;

  @NonNull
  public final LinearLayout llCommunication;

  @NonNull
  public final LinearLayout llDailyReport;

  @NonNull
  public final LinearLayout llLeads;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llOutdoors;

  @NonNull
  public final LinearLayout llPod;

  @NonNull
  public final LinearLayout llRemainders;

  @NonNull
  public final LinearLayout llRequestGps;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShareCompanyProfile;

  @NonNull
  public final LinearLayout llVendors;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final TextView notificationTv;

  @NonNull
  public final TextView shareProfile;

  @NonNull
  public final TextView tvPod;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Private, so bind is the only way to get an instance; it receives views already checked for
   * null and only stores them.
   */
  private FragmentNavigationDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView callProfile, @NonNull TextView ivChangePassword,
      @NonNull LinearLayout llAssignPud, @NonNull LinearLayout llChangePassword,
      @NonNull LinearLayout llCommunication, @NonNull LinearLayout llDailyReport,
      @NonNull LinearLayout llLeads, @NonNull LinearLayout llLogout,
      @NonNull LinearLayout llNotification, @NonNull LinearLayout llOutdoors,
      @NonNull LinearLayout llPod, @NonNull LinearLayout llRemainders,
      @NonNull LinearLayout llRequestGps, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llShareCompanyProfile, @NonNull LinearLayout llVendors,
      @NonNull LinearLayout llVersion, @NonNull TextView notificationTv,
      @NonNull TextView shareProfile, @NonNull TextView tvPod, @NonNull TextView tvShare,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.callProfile = callProfile;
    this.ivChangePassword = ivChangePassword;
    this.llAssignPud = llAssignPud;
    this.llChangePassword = llChangePassword;
    this.llCommunication = llCommunication;
    this.llDailyReport = llDailyReport;
    this.llLeads = llLeads;
    this.llLogout = llLogout;
    this.llNotification = llNotification;
    this.llOutdoors = llOutdoors;
    this.llPod = llPod;
    this.llRemainders = llRemainders;
    this.llRequestGps = llRequestGps;
    this.llShare = llShare;
    this.llShareCompanyProfile = llShareCompanyProfile;
    this.llVendors = llVendors;
    this.llVersion = llVersion;
    this.notificationTv = notificationTv;
    this.shareProfile = shareProfile;
    this.tvPod = tvPod;
    this.tvShare = tvShare;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach is
    // false. That way inflate returns the layout's own root, not the parent, and bind always gets
    // the right view.
    View root = inflater.inflate(R.layout.fragment_navigation_drawer, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationDrawerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code below. Control never
    // falls off its end, because its last statement returns.
    missingId: {
      id = R.id.call_profile;
      // findViewById searches the root and its descendants. Lookups run in this order, so if
      // several views are missing, only the first (here call_profile) is reported.
      TextView callProfile = rootView.findViewById(id);
      if (callProfile == null) {
        break missingId;
      }

      id = R.id.iv_change_password;
      TextView ivChangePassword = rootView.findViewById(id);
      if (ivChangePassword == null) {
        break missingId;
      }

      id = R.id.ll_assign_pud;
      LinearLayout llAssignPud = rootView.findViewById(id);
      if (llAssignPud == null) {
        break missingId;
      }

      id = R.id.ll_change_password;
      LinearLayout llChangePassword = rootView.findViewById(id);
      if (llChangePassword == null) {
        break missingId;
      }

      id = R.id.ll_communication;
      LinearLayout llCommunication = rootView.findViewById(id);
      if (llCommunication == null) {
        break missingId;
      }

      id = R.id.ll_daily_report;
      LinearLayout llDailyReport = rootView.findViewById(id);
      if (llDailyReport == null) {
        break missingId;
      }

      id = R.id.ll_leads;
      LinearLayout llLeads = rootView.findViewById(id);
      if (llLeads == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      LinearLayout llLogout = rootView.findViewById(id);
      if (llLogout == null) {
        break missingId;
      }

      // Ids here mix snake_case and camelCase (llNotification, llVersion, notificationTv), so a
      // renamed id must match the exact resource name used in each lookup.
      id = R.id.llNotification;
      LinearLayout llNotification = rootView.findViewById(id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.ll_outdoors;
      LinearLayout llOutdoors = rootView.findViewById(id);
      if (llOutdoors == null) {
        break missingId;
      }

      id = R.id.ll_pod;
      LinearLayout llPod = rootView.findViewById(id);
      if (llPod == null) {
        break missingId;
      }

      id = R.id.ll_remainders;
      LinearLayout llRemainders = rootView.findViewById(id);
      if (llRemainders == null) {
        break missingId;
      }

      id = R.id.ll_request_gps;
      LinearLayout llRequestGps = rootView.findViewById(id);
      if (llRequestGps == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_share_company_profile;
      LinearLayout llShareCompanyProfile = rootView.findViewById(id);
      if (llShareCompanyProfile == null) {
        break missingId;
      }

      id = R.id.ll_vendors;
      LinearLayout llVendors = rootView.findViewById(id);
      if (llVendors == null) {
        break missingId;
      }

      id = R.id.llVersion;
      LinearLayout llVersion = rootView.findViewById(id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.notificationTv;
      TextView notificationTv = rootView.findViewById(id);
      if (notificationTv == null) {
        break missingId;
      }

      id = R.id.share_profile;
      TextView shareProfile = rootView.findViewById(id);
      if (shareProfile == null) {
        break missingId;
      }

      id = R.id.tv_pod;
      TextView tvPod = rootView.findViewById(id);
      if (tvPod == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only with all 22 views found. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentNavigationDrawerBinding((LinearLayout) rootView, callProfile,
          ivChangePassword, llAssignPud, llChangePassword, llCommunication, llDailyReport, llLeads,
          llLogout, llNotification, llOutdoors, llPod, llRemainders, llRequestGps, llShare,
          llShareCompanyProfile, llVendors, llVersion, notificationTv, shareProfile, tvPod, tvShare,
          tvVersionName);
    }
    // Turns the numeric id into its full resource name for the message; a missing ll_logout row
    // shows as com.galvatro.odreporting:id/ll_logout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
