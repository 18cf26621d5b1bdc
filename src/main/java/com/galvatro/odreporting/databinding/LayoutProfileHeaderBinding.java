/*
 * Holds typed references to the views of the profile header layout, so callers reach them without
 * their own lookups. Either inflate overload builds the view tree from
 * R.layout.layout_profile_header and passes its root to bind. bind finds each required child by id
 * and throws on the first one that is absent. bind can also be called directly on a view tree
 * inflated elsewhere, as long as its root is a LinearLayout. Once built, the binding only stores
 * the views and exposes the root through getRoot.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Layout to show profile.
 */
public final class LayoutProfileHeaderBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; it is the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageView which shows call icon.
   */
  @NonNull
  public final ImageView callProfile;

  /**
   * ImageView which shows user profile pic.
   */
  @NonNull
  public final CircleImageView ivUserProfile;

  /**
   * LinearLayout found under the root by the ll_profile id.
   */
  @NonNull
  public final LinearLayout llProfile;

  /**
   * Text view which shows time when last location for that user is updated.
   */
  @NonNull
  public final TextView tvLastLocUpdateTime;

  /**
   * Text view which shows mob no of user.
   */
  @NonNull
  public final TextView tvMobileNumber;

  /**
   * Text view which shows designation of user.
   */
  @NonNull
  public final TextView tvUserDesignation;

  /**
   * TextView which shows name of user.
   */
  @NonNull
  public final TextView tvUserName;

  /**
   * Private so that instances come only from bind, which has already checked that none of the
   * views is null.
   */
  private LayoutProfileHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView callProfile,
      @NonNull CircleImageView ivUserProfile, @NonNull LinearLayout llProfile,
      @NonNull TextView tvLastLocUpdateTime, @NonNull TextView tvMobileNumber,
      @NonNull TextView tvUserDesignation, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.callProfile = callProfile;
    this.ivUserProfile = ivUserProfile;
    this.llProfile = llProfile;
    this.tvLastLocUpdateTime = tvLastLocUpdateTime;
    this.tvMobileNumber = tvMobileNumber;
    this.tvUserDesignation = tvUserDesignation;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the XML root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_profile_header, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.call_profile;
      ImageView callProfile = rootView.findViewById(id);
      if (callProfile == null) {
        break missingId;
      }

      id = R.id.iv_user_profile;
      CircleImageView ivUserProfile = rootView.findViewById(id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.ll_profile;
      LinearLayout llProfile = rootView.findViewById(id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.tv_last_loc_update_time;
      TextView tvLastLocUpdateTime = rootView.findViewById(id);
      if (tvLastLocUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number;
      TextView tvMobileNumber = rootView.findViewById(id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_designation;
      TextView tvUserDesignation = rootView.findViewById(id);
      if (tvUserDesignation == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if it is not a LinearLayout, even when
      // every child was found.
      return new LayoutProfileHeaderBinding((LinearLayout) rootView, callProfile, ivUserProfile,
          llProfile, tvLastLocUpdateTime, tvMobileNumber, tvUserDesignation, tvUserName);
    }
    // Reached only through a break, so id still names the missing view; for example, if
    // call_profile is absent, no later view is looked up and the message names the call_profile
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
