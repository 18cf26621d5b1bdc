/*
 * Shows the user's bid requirements in two tabs, active and past, filled from one POST request
 * that sends the stored user id and device token. getAllBids sends the request, and its callback
 * stores the parsed entries in requirementModels and updates the badge on the active tab. setList
 * then splits the entries into activeList and pastList and refills pastListFiltered, which the
 * past tab shows. The lists given to the fragments at creation are refilled in place, and each
 * fragment is then told to refresh through notifyList. The past tab can be narrowed through a
 * filter dialog that calls back onFilterSelected. The data reloads on restart, on swipe and when a
 * requirement is cancelled.
 */
package com.galvatro.odreporting.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.TabFragmentPagerAdapter;
import com.galvatro.odreporting.fragment.ActiveBiddingFragement;
import com.galvatro.odreporting.fragment.FilterPastBids;
import com.galvatro.odreporting.fragment.PastBiddingFragement;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.RequirementModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class BiddingListActivity extends BaseActivity implements View.OnClickListener, ActiveBiddingFragement.ActiveBidInterface, FilterPastBids.FilterPastBidInterface {

    /**
     * Holds the most recently created instance of this screen while it is alive. It is set in
     * onCreate, cleared in onDestroy and read through getAppCompatActivity.
     */
    public static Object appCompatActivity;

    private final String TAG =  BiddingListActivity.class.getSimpleName();
    private ImageView ivMenu , ivFilter, ivAdd;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ArrayList<RequirementModel> requirementModels = new ArrayList<>();
    private UserModel userModel;
    private String deviceToken;
    /**
     * activeList and pastList are rebuilt from requirementModels on every load, and
     * pastListFiltered is the subset of pastList that the past tab shows.
     */
    private ArrayList<RequirementModel> activeList = new ArrayList<>(), pastList = new ArrayList<>(), pastListFiltered = new ArrayList<>();
    private TextView tvActiveBadge;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the past-tab filter choice passed to the filter dialog: 0 shows all past entries, 1
     * shows those whose selected bidder is the current user and 3 shows those the current user
     * created.
     */
    private int typeSelected = 0;
    private CardView cvFilter;
    private Fragment active, past;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bidding_list);
        appCompatActivity = this;
        Log.i(TAG,"BiddingListActivityCreated");
    }

    @Override
    protected void onDestroy() {
        // Only clears the reference if it still points at this instance, because a newer instance
        // may already have replaced it in its own onCreate.
        if (appCompatActivity == this) {
            appCompatActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the data each time the screen comes back from being stopped.
        getAllBids();
    }

    @Override
    public void initUI() {

        cvFilter = findViewById(R.id.cv_toolbar_filter);
        viewPager = findViewById(R.id.viewpager_dashboard);
        tabLayout = findViewById(R.id.bidding_tab);
        findViewById(R.id.iv_refresh).setVisibility(View.VISIBLE);
        ivMenu = findViewById(R.id.iv_menu);
        ivAdd = findViewById(R.id.iv_add);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);

        // Also sets tvActiveBadge and creates both fragments, which every response callback uses,
        // so this must run before any call to getAllBids.
        setUpTabLayoutWithViewPager();
    }

    @Override
    public void initListener() {
        cvFilter.setOnClickListener(this);
        ivMenu.setOnClickListener(this);
        ivAdd.setOnClickListener(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAllBids();
            }
        });
    }

    @Override
    public void setData() {
        // getJson posts these two values, so they must be read before the first getAllBids call
        // below.
        userModel = PreferenceUtils.getUserModel(this);
        deviceToken = PreferenceUtils.getToken(this);
        ((TextView)findViewById(R.id.tv_toolbar_title)).setText(R.string.str_bidding_list);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        tabLayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The filter card applies only to the past tab at position 1, so it is hidden
                // while the active tab is selected.
                if(tab.getPosition() == 0){
                    cvFilter.setVisibility(View.GONE);
                } else {
                    cvFilter.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        getAllBids();

    }


    public void getAllBids() {
        // The spinner and the filter reset run on the UI thread. typeSelected returns to 0 because
        // setList refills pastListFiltered with the whole past list, so the dialog then starts on
        // "all".
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                typeSelected = 0;
            }
        });
        NetworkPostConnection networkPostConnection = new NetworkPostConnection(this, new NetworkPostConnection.OnPostResponseListener() {
            @Override
            public void onRemoteCalComplete(String responseString) {

                BaseModel baseModel = ParsingUtils.parseBaseModel(responseString);
                // On a non-200 code an alert is shown and requirementModels keeps its previous
                // entries. setList still runs, so the lists are rebuilt from the old data and the
                // spinner stops.
                if (baseModel.getResponseCode() == 200) {

                    requirementModels.clear();
                    requirementModels.addAll(ParsingUtils.parseRequirementModel(responseString));
                    Log.d(TAG, requirementModels.size() + "");

                    String badgetCount = getBadgeCount(responseString);

                    // The badge is hidden only when the count text is exactly "0". Any other text,
                    // for example "3", is shown as is.
                    if(!badgetCount.equals("0")){
                        tvActiveBadge.setText(badgetCount);
                        tvActiveBadge.setVisibility(View.VISIBLE);
                    } else {
                        tvActiveBadge.setVisibility(View.GONE);
                    }

                } else {
                    DialogUtils.showAlert(BiddingListActivity.this, baseModel.getResponseDesc(), null);

                }
                setList();

            }
        }, getJson());
        networkPostConnection.execute("https://api.example/livebackend/bid/v1/get_all_requirement_details");

    }

    /**
     * Reads bidNotificationCount as text with optString, so a numeric 3 becomes "3". If the
     * response cannot be parsed, the method returns the initial value.
     */
    private String getBadgeCount(String responseString) {
        String count = "";
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            count = jsonObject.optString("bidNotificationCount");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * An entry whose booked-by id is the text "null" goes to the active list, and every other
     * entry goes to past. Both lists are sorted by RequirementModel's natural order.
     */
    private void setList() {
        activeList.clear();
        pastList.clear();
        for (RequirementModel obj : requirementModels) {
            if (obj.getBookedById().equals("null")) {
                activeList.add(obj);
            } else {
                pastList.add(obj);
            }
        }
        Collections.sort(activeList);
        Collections.sort(pastList);

        // Resetting the filtered list to the full past list matches typeSelected being set back to
        // 0 in getAllBids.
        pastListFiltered.clear();
        pastListFiltered.addAll(pastList);

        Log.d("Active size", activeList.size()+"");
        Log.d("past size", pastList.size()+"");
        ((ActiveBiddingFragement)active).notifyList();
        ((PastBiddingFragement)past).notifyList();
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Builds the request body from userModel and deviceToken, so setData must have run first. If
     * put fails, the partly filled object is still returned.
     */
    private String getJson() {

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("loginUserId", userModel.getId());
            jsonObject.put("deviceToken", deviceToken);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();

    }

    private void setUpTabLayoutWithViewPager() {
        // The fragments receive activeList and pastListFiltered. Later updates change these same
        // lists and call notifyList, and never assign new lists.
        active = ActiveBiddingFragement.getFragmentInstance(activeList, this);
        past = PastBiddingFragement.getFragmentInstance(pastListFiltered);
        TabFragmentPagerAdapter adapterDashboard = new TabFragmentPagerAdapter(getSupportFragmentManager(), this);

        adapterDashboard.addFragment(active, "Active");
        adapterDashboard.addFragment(past, "Past");
        viewPager.setAdapter(adapterDashboard);

        tabLayout.setupWithViewPager(viewPager);
        // Keeps both tab pages' fragments attached while switching tabs, so notifyList can reach
        // the page that is not shown.
        viewPager.setOffscreenPageLimit(2);

        for (int i = 0; i < 2; i++)
            tabLayout.getTabAt(i).setCustomView(adapterDashboard.getTabView(i));

        // This lookup must follow the setCustomView loop, because the badge view exists only
        // inside the custom view of the first tab.
        tvActiveBadge = (TextView)tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_badge_tab);

        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        tabLayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_menu:
                onBackPressed();
                break;

            case R.id.iv_add:
                startActivity(AddBidActivity.getIntent(this));
                break;

            case R.id.cv_toolbar_filter:

                FilterPastBids filterPastBids = new FilterPastBids();

                // Passes this activity as the callback target together with the current filter, so
                // the dialog can show the choice in effect and report a new one through
                // onFilterSelected.
                filterPastBids.setData(this, typeSelected);
                filterPastBids.show(getSupportFragmentManager(), "Select Bid Category");

                break;

        }
    }

    @Override
    public void onRequirementCancel() {
        // Cancelling a requirement changes server data, so the whole list is fetched again rather
        // than edited locally.
        getAllBids();
    }

    @Override
    public void onFilterSelected(int position) {
        // Positions 0 to 3 are passed straight to filterPastList. Any other position does nothing,
        // so the current filter stays in effect.
        switch (position){
            case 0 :  // All Bids
                filterPastList(0);
                break;

            case 1 :
                filterPastList(1);
                break;

            case 2 :
                filterPastList(2);
                break;
            case 3 :
                filterPastList(3);
                break;

        }
    }

    /**
     * Rebuilds pastListFiltered from pastList and compares ids as strings. For example, user id 42
     * becomes "42" and matches a created-by or selected-bidder id of "42". Entries with a null id
     * are skipped.
     */
    void filterPastList(int type){
        typeSelected = type;
        pastListFiltered.clear();
        if(type == 3){
            for(RequirementModel requirementModel : pastList){
                if(requirementModel.getCreatedById()!= null) {
                    if (requirementModel.getCreatedById().equals(UserModel.getInstance(BiddingListActivity.this).getId() + "")) {
                        pastListFiltered.add(requirementModel);
                    }
                }
            }
        }

        if(type == 0){
            pastListFiltered.addAll(pastList);
        }

        if(type == 1){
            for(RequirementModel requirementModel : pastList){
                if(requirementModel.getSelectedBidBidderId() != null) {
                    if (requirementModel.getSelectedBidBidderId().equals(UserModel.getInstance(BiddingListActivity.this).getId() + "")) {
                        pastListFiltered.add(requirementModel);
                    }
                }
            }
        }

        ((PastBiddingFragement)past).notifyList();
    }

    /**
     * Returns the live instance set in onCreate, or null after that instance is destroyed.
     */
    public static Object getAppCompatActivity() {
        return appCompatActivity;
    }
}
