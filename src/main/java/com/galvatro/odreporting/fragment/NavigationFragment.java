/*
 * Fills the navigation drawer with the stored user's name, employee id, contact number and photo,
 * plus the app version. Every drawer row click is passed to DashboardActivity, so this fragment
 * only works inside that activity. A local broadcast with action "KEY_UPDATE_LOCATION_TIME" shows
 * when the location was last updated. The receiver is registered in onActivityCreated and
 * unregistered in onDestroy.
 */
package com.galvatro.odreporting.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.squareup.picasso.Picasso;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.activity.DashboardActivity;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

public class NavigationFragment extends BaseFragment implements View.OnClickListener {

    private TextView tvUserName;
    private TextView tvMobileNo;
    private TextView tvUserRoll, tvVersionName, tvLastLocationUpdateTime;
    private ImageView callProfile;
    private UserModel userModel;
    private ImageView ivUserProfile;
    private LinearLayout llNotification, llVersion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
    }
    /**
     * Registration here pairs with the unregister in onDestroy; both go through the activity's
     * LocalBroadcastManager.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver,
                new IntentFilter("KEY_UPDATE_LOCATION_TIME"));
    }

    @Override
    public void initUI(View view) {
        this.ivUserProfile = view.findViewById(R.id.iv_user_profile);
        this.tvUserName = view.findViewById(R.id.tv_user_name);
        this.tvMobileNo = view.findViewById(R.id.tv_mobile_number);
        this.tvUserRoll = view.findViewById(R.id.tv_user_designation);
        this.callProfile = view.findViewById(R.id.call_profile);
        this.tvVersionName = view.findViewById(R.id.tv_version_name);
        this.tvLastLocationUpdateTime = view.findViewById(R.id.tv_last_loc_update_time);
        llNotification=view.findViewById(R.id.llNotification);
    }

    @Override
    public void initListener() {

        // Uses getView(), so this must run after the view is created; every listed row shares the
        // single onClick below.
        getView().findViewById(R.id.ll_logout).setOnClickListener(this);
        getView().findViewById(R.id.ll_share).setOnClickListener(this);
        getView().findViewById(R.id.ll_change_password).setOnClickListener(this);

        getView().findViewById(R.id.ll_pod).setOnClickListener(this);
        getView().findViewById(R.id.ll_assign_pud).setOnClickListener(this);
        getView().findViewById(R.id.ll_share_company_profile).setOnClickListener(this);
        getView().findViewById(R.id.ll_request_gps).setOnClickListener(this);
        getView().findViewById(R.id.llVersion).setOnClickListener(this);
        getView().findViewById(R.id.llNotification).setOnClickListener(this);
        // callProfile is assigned in initUI, which must therefore run before this method.
        this.callProfile.setOnClickListener(this);
    }

    @Override
    public void setData() {
        // Name and contact number pass through getNonNullString before being shown; the employee
        // id is read separately from preferences.
        userModel = PreferenceUtils.getUserModel(getActivity());
        this.tvUserName.setText(Utils.getNonNullString(userModel.getName()));
        // The employee id is shown in parentheses, so an id "E42" appears as "(E42)".
        this.tvUserRoll.setText("("+PreferenceUtils.getString(getContext(),"EmployeeId")+")");
        this.tvMobileNo.setText(Utils.getNonNullString(userModel.getContactNo()));
        // The version name is shown exactly as declared, prefixed with "v".
        String version = Utils.getVersionName(getActivity());
        this.tvVersionName.setText("v" + version);
        // If the photo fails to load, Picasso shows the bundled placeholder drawable instead.
        Picasso.get().load(userModel.getUserPhoto()).error(R.drawable.ic__00x100).into(ivUserProfile);
    }

    @Override
    public void onClick(View v) {
        ((DashboardActivity) getActivity()).performNavigationClick(v);
    }

    /**
     * Ignores the intent's contents and shows the device's current time at the moment the
     * broadcast arrives.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            tvLastLocationUpdateTime.setVisibility(View.VISIBLE);
            tvLastLocationUpdateTime.setText(String.format("%s%s", " Last updated at : ", Utils.getCurrentDateTime()));
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the receiver would keep a reference to the fragment's views after it is
        // destroyed.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
    }

}
