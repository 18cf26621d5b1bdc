/*
 * Binds the fragment_communication layout, a RelativeLayout root holding a TabLayout, a CardView
 * and a ViewPager. Inflate builds the tree and hands the root to bind. Bind finds the three views
 * in order and throws a NullPointerException naming the first missing id. Nothing here links the
 * tabs to the pager; callers must connect them, for example through TabLayout.setupWithViewPager.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galvatro.odreporting.R;

public final class FragmentCommunicationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout communicateTab;

  @NonNull
  public final CardView viewPagerCard;

  @NonNull
  public final ViewPager viewpagerCommunicate;

  private FragmentCommunicationBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout communicateTab, @NonNull CardView viewPagerCard,
      @NonNull ViewPager viewpagerCommunicate) {
    this.rootView = rootView;
    this.communicateTab = communicateTab;
    this.viewPagerCard = viewPagerCard;
    this.viewpagerCommunicate = viewpagerCommunicate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent supplies LayoutParams only; the root is added afterwards so bind works on the
    // RelativeLayout rather than on parent.
    View root = inflater.inflate(R.layout.fragment_communication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunicationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.communicate_tab;
      TabLayout communicateTab = rootView.findViewById(id);
      if (communicateTab == null) {
        break missingId;
      }

      // The card is looked up on its own, even if the ViewPager sits inside it, so either view can
      // be reached without walking the hierarchy.
      id = R.id.view_pager_card;
      CardView viewPagerCard = rootView.findViewById(id);
      if (viewPagerCard == null) {
        break missingId;
      }

      id = R.id.viewpager_communicate;
      ViewPager viewpagerCommunicate = rootView.findViewById(id);
      if (viewpagerCommunicate == null) {
        break missingId;
      }

      // All three views were found; the RelativeLayout cast throws ClassCastException if the root
      // element differs.
      return new FragmentCommunicationBinding((RelativeLayout) rootView, communicateTab,
          viewPagerCard, viewpagerCommunicate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; later missing ones surface only once that view is
    // present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
