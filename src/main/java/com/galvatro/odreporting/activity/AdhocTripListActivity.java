/*
 * Shows the user's ad hoc trips in two tabs, Pending and Released. getTripListApiCall fetches them
 * on resume, pull-to-refresh, setData and date-range selection, posting the JSON built by
 * getAdhocParams. On a 200 or 204 code it replaces originalList, and filterList splits it into
 * pendingList and releaseList by whether getAdvanced() is the string "null", sorts both and pushes
 * them to the tab fragments through notifyFragments. Typing in search rebuilds only the selected
 * tab's list from originalList, and clearing the text runs filterList again. The first picked date
 * waits in startDateMilliSec until a second pick triggers the ranged fetch.
 */
package com.galvatro.odreporting.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.AdhocTripRecyclerAdapter;
import com.galvatro.odreporting.adapter.TabFragmentPagerAdapter;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.fragment.DialogFragTermsAndCond;
import com.galvatro.odreporting.fragment.PayRealeaseFragement;
import com.galvatro.odreporting.fragment.PendingPayFragement;
import com.galvatro.odreporting.models.AdhocTripModel;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click, refresh, adapter and terms-dialog listener; of these callbacks
 * only onClick, onRefresh and onTCclick do any work here.
 */
public class AdhocTripListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        AdhocTripRecyclerAdapter.OnRecyclerItemSelectListener, DialogFragTermsAndCond.TermConditionResult, AdhocTripRecyclerAdapter.TCclikcListener {

    /**
     * Request code passed to startActivityForResult when the add button opens
     * AddAdhocTripActivity.
     */
    public static final int ADD_ADHOC_TRIP_REQUEST = 4505;
    public static final int ADD_ADHOC_TRIP_EXPENSE_REQUEST = 4506;

    private TextView tvToolbarTitle;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FloatingActionButton fabAddAdhocTrip;
    private AdhocTripRecyclerAdapter adapter;
    private View layout;
    private EditText etSearchInput;

    private UserModel userModel;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Tab fragments created in setUpTabLayoutWithViewPager; notifyFragments casts them to their
     * concrete classes to hand over lists.
     */
    private Fragment pendingPay;
    private Fragment releasePay;
    /**
     * pendingList and releaseList are what the fragments receive; they are cleared and refilled in
     * place rather than replaced with new lists.
     */
    private ArrayList<AdhocTripModel> pendingList = new ArrayList<>();
    private ArrayList<AdhocTripModel> releaseList = new ArrayList<>();
    /**
     * Last successful fetch result; both filterList and searchItem rebuild the tab lists from it.
     */
    private ArrayList<AdhocTripModel> originalList = new ArrayList<>();
    private ArrayList<AdhocTripModel> filterList = new ArrayList<>();
    private String userType;
    private RecyclerView rvList;
    private CardView cvCard;
    private ImageView ivMenu;
    private View searchBar;
    private ImageView ivSearch;
    private View toolBar;
    private CardView fromCalendar;
    private CardView toCalendar;
    /**
     * Zero means no from date has been chosen; onClick checks this before opening the to-date
     * picker, and a 200 or 204 response sets it back to zero.
     */
    private long startDateMilliSec =0;
    private final String TAG = "AdhoctripListActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userModel = PreferenceUtils.getUserModel(AdhocTripListActivity.this);
        userType = userModel.getRole();
        setContentView(R.layout.activity_adhoc_trip_list);
    }

    @Override
    public void initUI() {
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        cvCard = findViewById(R.id.card_view);
        fabAddAdhocTrip = findViewById(R.id.fab_add_adhoc_trip);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        ivMenu = findViewById(R.id.iv_menu);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        findViewById(R.id.iv_home).setVisibility(View.VISIBLE);
        etSearchInput = findViewById(R.id.etSearchInput);
        ivSearch = findViewById(R.id.iv_search);
        searchBar = findViewById(R.id.searchBar);
        toolBar = findViewById(R.id.toolbar);
        fromCalendar = findViewById(R.id.toolbar_from_cal);
        toCalendar = findViewById(R.id.toolbar_to_cal);
        // The pager, tab layout and both fragments are set up here; notifyFragments skips the
        // fragments through its null checks until then.
        initTabs();
    }

    private void intList() {
        rvList = findViewById(R.id.trip_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
    }

    /**
     * initialize Tabs
     */
    private void initTabs() {
        viewPager = findViewById(R.id.viewpager_dashboard);
        tabLayout = findViewById(R.id.tabl_dashboard_tabs);
        setUpTabLayoutWithViewPager();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    public void initListener() {
        // The from and to calendar cards are shown and routed to onClick, which opens
        // getDateDialog with type 1 or 2.
        fromCalendar.setVisibility(View.VISIBLE);
        toCalendar.setVisibility(View.VISIBLE);
        toCalendar.setOnClickListener(this);
        fromCalendar.setOnClickListener(this);
        ivMenu.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        findViewById(R.id.iv_close_search).setOnClickListener(this);
        fabAddAdhocTrip.setOnClickListener(this);
        tvToolbarTitle.setText(R.string.str_ftl_trips);
        swipeRefreshLayout.setOnRefreshListener(this);

        // Each edit with text searches the current tab; an edit that leaves the field empty
        // restores both tabs through resetSearch.
        etSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    searchItem(etSearchInput.getText().toString());
                } else {
                    resetSearch();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Gaining focus asks the input method to show the soft keyboard implicitly, so focusing
        // the field from toggleSearchBarVisibility also opens the keyboard.
        etSearchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean gainFocus) {
                if (gainFocus) {
                    etSearchInput.requestFocus();
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(etSearchInput, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }


    /**
     * Opens a date picker that starts on today; type 1 stores the chosen day as the from date, and
     * any other type fetches trips from the stored from date to the chosen day.
     */
    private void getDateDialog(int type) {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // type 1 stores the from date, otherwise the list is fetched for the selected range
                        Calendar temp = Calendar.getInstance();
                        // Calendar.getInstance keeps the current time of day and only year, month
                        // and day are replaced, so picking 5 March at 14:30 yields 5 March 14:30
                        // in milliseconds, not midnight.
                        temp.set(Calendar.YEAR,year);
                        temp.set(Calendar.MONTH,monthOfYear);
                        temp.set(Calendar.DAY_OF_MONTH,dayOfMonth);
                        long milliSec =  temp.getTimeInMillis();
                        if (type==1){
                            startDateMilliSec = milliSec;
                        }else {
                            getTripListApiCall(startDateMilliSec,milliSec);
                        }
                        Log.d("Selected Date",""+ Utils.getDateFromMilliSec(""+temp.getTimeInMillis()));
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
        // The maximum date is the current moment, so future days cannot be picked.
        datePickerDialog.getDatePicker()
                .setMaxDate(System.currentTimeMillis());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // IS_TRIP_CREATE is a shared static flag; it is cleared after the fetch it triggers.
        if (Constants.IS_TRIP_CREATE) {
            getTripListApiCall(0,0);
            Constants.IS_TRIP_CREATE = false;
        }
        // Passes 0 for both bounds, the same values onRefresh and setData send, so startDate goes
        // out as "0" and endDate as 0.
        getTripListApiCall(0,0);
    }

    @Override
    public void setData() {
        // The spinner is started here and stopped in the response callback or on the no-network
        // path.
        swipeRefreshLayout.setRefreshing(true);
        Constants.IS_TRIP_CREATE = false;
        getTripListApiCall(0,0);
    }

    /**
     * Pending is added first (index 0) and Released second (index 1); searchItem and onNewIntent
     * rely on this order through tab and page positions.
     */
    private void setUpTabLayoutWithViewPager() {
        releasePay = PayRealeaseFragement.getFragmentInstance();
        pendingPay = PendingPayFragement.getFragmentInstance();
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), this);
        adapter.addFragment(pendingPay, "Pending");
        adapter.addFragment(releasePay, "Released");
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // With a limit of 2 and only two pages, both fragments stay alive, so notifyFragments can
        // update the tab that is not on screen.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        // Selected and unselected tabs use the same text color; only the indicator marks the
        // selected tab.
        tabLayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An extra equal to "Pending" selects page 0, any other non-null value selects page 1, and
        // no "Tab" extra leaves the current page.
        if (intent.getStringExtra("Tab") != null) {
            if (intent.getStringExtra("Tab").equals("Pending")) {
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItem(1);
            }
        }
    }

    @Override
    public void onRefresh() {
        getTripListApiCall(0,0);
    }


    @Override
    public void onRecyclerItemSelected(int position) {

    }

    @Override
    public void result(String result) {

    }

    @Override
    public void result(String result, boolean isValid) {

    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before every click is handled.
        Utils.hideSoftKeyboard(this);
        switch (v.getId()) {
            case R.id.iv_menu:
                onBackPressed();
                break;

            case R.id.fab_add_adhoc_trip:

                Intent open = AddAdhocTripActivity.getIntent(this, false, null, "Add Trip");
                startActivityForResult(open, ADD_ADHOC_TRIP_REQUEST);
                break;
            case R.id.iv_search:
                toggleSearchBarVisibility();
                break;
            // resetSearch restores the full lists, and toggleSearchBarVisibility then empties the
            // field, which fires the watcher and runs resetSearch again.
            case R.id.iv_close_search:
                resetSearch();
                toggleSearchBarVisibility();
                break;
            case R.id.toolbar_from_cal:
                getDateDialog(1);
                break;
            case R.id.toolbar_to_cal:
                // The to date can only be chosen once a from date is stored, because the ranged
                // fetch uses startDateMilliSec as its lower bound.
                if (startDateMilliSec != 0){
                    getDateDialog(2);
                }else {
                    Toast.makeText(this, "Please Select First From Date!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Rebuilds both tab lists from originalList with no query applied.
     */
    private void resetSearch() {

            filterList();

    }

    public void getTripListApiCall(long from,long to) {
        String aaddhocString = getAdhocParams(from,to);
        // Without network, only a toast is shown and the spinner is stopped; the lists keep their
        // previous contents.
        if (!Utils.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
            if (swipeRefreshLayout != null)
                swipeRefreshLayout.setRefreshing(false);
            return;
        }
        new NetworkPostConnection(this, new NetworkPostConnection.OnPostResponseListener() {
            @Override
            public void onRemoteCalComplete(String s) {
                swipeRefreshLayout.setRefreshing(false);
                Log.d(TAG, s);
                // A response that Utils.checkNullWithNA turns into "N.A" is treated as no server
                // contact, and the lists are left unchanged.
                if (Utils.checkNullWithNA(s).equals("N.A")) {
                    DialogUtils.showAlert(AdhocTripListActivity.this, "Unable to connect to server", null);
                    return;
                }
                BaseModel baseModel = ParsingUtils.parseBaseModel(s);
                // A 200 replaces the list, a 204 empties it, and any other code only shows the
                // server's description while keeping the old data.
                if (baseModel.getResponseCode() == 200) {
                    ArrayList<AdhocTripModel> tripList = ParsingUtils.parseAdhocTripList(s);
                    originalList.clear();
                    originalList.addAll(tripList);
                    filterList();
                    notifyFragments();
                    // Clearing the stored from date means the next ranged search must pick a from
                    // date again.
                    startDateMilliSec = 0;

                } else if (baseModel.getResponseCode() == 204) {
                    originalList.clear();
                    filterList();
                    notifyFragments();
                    startDateMilliSec = 0;
                } else {
                    DialogUtils.showAlert(AdhocTripListActivity.this, baseModel.getResponseDesc(), null);
                }
            }
        }, aaddhocString).execute("https://backend.example/livebackend/v1/galvatro/fetchAdhocTrips");

    }

    /**
     * Builds the request body with vehicleId, vendorId and ownerId fixed to "0", startDate as a
     * string and endDate as a number; for from=0 and to=0 this gives startDate "0" and endDate 0,
     * along with the userId from UserModel.getInstance.
     */
    private String getAdhocParams(long from,long to) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("vehicleId", "0");
            jsonBody.put("vendorId", "0");
            jsonBody.put("ownerId", "0");
            jsonBody.put("startDate", ""+from);
            jsonBody.put("endDate", to);
            jsonBody.put("userId", UserModel.getInstance(this).getId());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonBody.toString();
    }

    /**
     * Opening hides the toolbar and focuses the input, which lets the focus listener show the
     * keyboard; closing hides the keyboard, empties the text (firing the watcher) and brings back
     * the toolbar.
     */
    private void toggleSearchBarVisibility() {
        if (searchBar.getVisibility() == View.GONE) {
            searchBar.setVisibility(View.VISIBLE);
            toolBar.setVisibility(View.GONE);
            etSearchInput.requestFocus();
        } else {
            Utils.hideSoftKeyboard(this);
            etSearchInput.clearFocus();
            etSearchInput.setText("");
            searchBar.setVisibility(View.GONE);
            toolBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the selected tab's list is cleared and refilled, so the other tab keeps whatever it
     * last showed. An item matches when the query is a substring of any listed field, and it must
     * also belong to that tab by its getAdvanced() value. For example, "pun" matches a trip from
     * "Pune" in Pending when its advanced value is "null".
     */
    private void searchItem(String query) {
        if(tabLayout.getSelectedTabPosition() == 0){
            pendingList.clear();
        } else {
            releaseList.clear();
        }
            if (!query.isEmpty()) {

                for (int i = 0; i < originalList.size(); i++) {
                    if(tabLayout.getSelectedTabPosition() == 0){
                        // Text fields are lowercased on both sides for case-insensitive matching,
                        // while trip date, broker phone and driver number are matched exactly as
                        // typed.
                        if ((originalList.get(i).getTripFrom().toLowerCase().contains(query.toLowerCase())
                                || originalList.get(i).getTripTo().toLowerCase().contains(query.toLowerCase())
                                || originalList.get(i).getTripType().toLowerCase().contains(query.toLowerCase())
                                || originalList.get(i).getDeviceName().toLowerCase().contains(query.toLowerCase())
                                || originalList.get(i).getVendorName().toLowerCase().contains(query.toLowerCase())
                                || originalList.get(i).getDeviceOwnerName().toLowerCase().contains(query.toLowerCase())
                                || originalList.get(i).getTripDate().contains(query)
                                || originalList.get(i).getVendorBrokerName().toLowerCase().contains(query.toLowerCase())
                                || originalList.get(i).getVendorBrokerPhone().contains(query)
                                || originalList.get(i).getDriverName().toLowerCase().contains(query.toLowerCase())
                                || originalList.get(i).getDriverNo().contains(query)
                                || originalList.get(i).getLastLocation().toLowerCase().contains(query.toLowerCase())
                        ) && originalList.get(i).getAdvanced().equals("null")){
                            pendingList.add(originalList.get(i));
                        }
                    } else {
                        if ((originalList.get(i).getTripFrom().toLowerCase().contains(query.toLowerCase())
                                || originalList.get(i).getTripTo().toLowerCase().contains(query.toLowerCase())
                                || originalList.get(i).getTripType().toLowerCase().contains(query.toLowerCase())
                                || originalList.get(i).getDeviceName().toLowerCase().contains(query.toLowerCase())
                                || originalList.get(i).getVendorName().toLowerCase().contains(query.toLowerCase())
                                || originalList.get(i).getDeviceOwnerName().toLowerCase().contains(query.toLowerCase())
                                || originalList.get(i).getTripDate().contains(query)
                                || originalList.get(i).getVendorBrokerName().toLowerCase().contains(query.toLowerCase())
                                || originalList.get(i).getVendorBrokerPhone().contains(query)
                                || originalList.get(i).getDriverName().toLowerCase().contains(query.toLowerCase())
                                || originalList.get(i).getDriverNo().contains(query)
                                || originalList.get(i).getLastLocation().toLowerCase().contains(query.toLowerCase())
                        ) && !originalList.get(i).getAdvanced().equals("null")){
                            releaseList.add(originalList.get(i));
                        }
                    }

                }
            }
            // Results keep originalList order without the sort filterList applies; an empty query
            // leaves the cleared list empty.
            notifyFragments();

    }

    /**
     * The null checks cover calls made before setUpTabLayoutWithViewPager has created the
     * fragments.
     */
    private void notifyFragments(){
        if (pendingPay != null) {
            ((PendingPayFragement) pendingPay).notifyData(pendingList);
        }
        if (releasePay != null) {
            ((PayRealeaseFragement) releasePay).notifyData(releaseList);
        }
    }


    private void filterList(){
        pendingList.clear();
        releaseList.clear();
        for (AdhocTripModel model : originalList) {
            // The advanced value is compared with the literal string "null"; any other value,
            // including an empty string, puts the trip in Released.
            if (model.getAdvanced().equals("null")) {
                pendingList.add(model);
            } else {
                releaseList.add(model);
            }
        }
        // Both lists are sorted by AdhocTripModel's own natural ordering.
        Collections.sort(pendingList);
        Collections.sort(releaseList);
        Log.d(TAG,""+ pendingList.size());
        Log.d(TAG,""+ releaseList.size());
        notifyFragments();
    }

    @Override
    public void onTCclick(AdhocTripModel model) {
        DialogFragTermsAndCond dialogFragTermsAndCond = new DialogFragTermsAndCond(AdhocTripListActivity.this);
        Bundle bundle = new Bundle();
        bundle.putBoolean(DialogFragTermsAndCond.ARG_EXTRA_EDITABLE,false);
        bundle.putString(DialogFragTermsAndCond.ARG_EXTRA_TERMS_CONDITION, model.getTermCondition());
        bundle.putBoolean(DialogFragTermsAndCond.ARG_EXTRA__FTL,true);
        dialogFragTermsAndCond.setArguments(bundle);
        dialogFragTermsAndCond.show(getSupportFragmentManager(),"");
    }
}
