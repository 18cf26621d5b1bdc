/*
 * Hosts the client and vendor meeting lists in a two-page ViewPager, keeps that pager in step with
 * a bottom navigation bar and the toolbar title, and routes a shared search box to whichever inner
 * list is visible. The add button checks VPN, location providers and the global OD state in
 * Constants before offering a new trip. Static flags in Constants tie the lifecycle together:
 * onPause clears isFinsihing so the next onStart recreates the activity, onResume refreshes both
 * lists when isNewCommunicationCreated is set, and every onStart re-offers an unfinished meeting
 * saved in preferences.
 */
package com.galvatro.odreporting.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.galvatro.odreporting.DynamicAddMeetingActivity;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.TabFragmentPagerAdapter;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.fragment.CommunicationClientFragment;
import com.galvatro.odreporting.fragment.CommunicationVendorFragment;
import com.galvatro.odreporting.fragment.SearchableBaseFragement;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.models.requests.MeetingDetailsModel;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;
import com.galvatro.odreporting.utils.UtilsConstant;

public class CommunicationActivity extends BaseActivity implements View.OnClickListener, BottomNavigationView.OnNavigationItemSelectedListener,
        ViewPager.OnPageChangeListener {
    public static final String TAG = CommunicationActivity.class.getCanonicalName();
    /**
     * Records the page index last chosen through replaceFragment, 0 for client and 1 for vendor;
     * being static, it outlives the activity instance.
     */
    private static int sCurrentFragPos;
    private ViewPager viewPager;
    private BottomNavigationView bottomNavigationView;
    private TextView tvToolbarTitle;
    private TabLayout tabLayout;
    private ImageView ivMenu, ivAdd, ivSearch;
    private EditText etSearchInput;
    private Fragment vendorFragment, clientFragment;
    private View searchBar;
    private ProgressBar progress_Bar;
    private LinearLayout ll_progressBarRound;
    /**
     * The list that receives search text; setSearchFragment recomputes it on every keystroke
     * because the visible page can change between edits.
     */
    private SearchableBaseFragement searchableBaseFragement;
    /**
     * Rebuilt on each onStart; the reference is kept so the next onStart can dismiss a
     * still-showing copy before making a new one.
     */
    Dialog meetingStartConfirmationDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communicate);
        // Set before onStart runs, so a freshly created instance is not immediately recreated by
        // the isFinsihing check there.
        Constants.isFinsihing = true;
        // A new screen loads its lists itself; onResume refreshes only a screen already shown.
        Constants.DataChanges.isNewCommunicationCreated = false;

    }

    @Override
    public void initUI() {
        etSearchInput = findViewById(R.id.etSearchInput);
        viewPager = findViewById(R.id.viewpager_client_communicate);
        ivMenu = findViewById(R.id.ivMenu);
        ivAdd = findViewById(R.id.ivAdd);
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        tvToolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        findViewById(R.id.tvBranches).setVisibility(View.VISIBLE);
        findViewById(2131296946).setVisibility(View.VISIBLE);
        searchBar = findViewById(R.id.searchBar);
        ivSearch = findViewById(R.id.ivSearch);
        progress_Bar = findViewById(R.id.progress_Bar);
        ll_progressBarRound = findViewById(R.id.ll_progressBarRound);
    }

    @Override
    public void initListener() {
        ivMenu.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        findViewById(R.id.tvCancel).setOnClickListener(this);
        etSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Resolving the target on each change means typing always filters the list on
                // screen, even after a tab switch; clearing the box with setText("") also passes
                // through here.
                setSearchFragment();
                searchableBaseFragement.saerchList(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etSearchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Only gaining focus acts, by showing the soft keyboard implicitly; losing focus
                // does nothing here.
                if (b){
                   etSearchInput.requestFocus();
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(etSearchInput,InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    /**
     * Picks the searchable list from two pager levels: outer page 0 means the client fragment and
     * any other page the vendor one, and inside it inner page 1 selects the telephonic list while
     * any other inner page selects the visit list. For example, outer 1 and inner 0 give the
     * vendor visit list.
     */
    private void setSearchFragment() {
        searchableBaseFragement = null;
        if(viewPager.getCurrentItem()==0) {
            if (((CommunicationClientFragment) clientFragment).getViewPager().getCurrentItem() == 1) {
                searchableBaseFragement = ((CommunicationClientFragment) clientFragment).getTelephonicFragment();
                Log.d(TAG, "client Telephonic");
            } else {
                searchableBaseFragement = ((CommunicationClientFragment) clientFragment).getVisitFragment();
                Log.d(TAG, "client visit");

            }
        }else {
                if (((CommunicationVendorFragment) vendorFragment).getViewPager().getCurrentItem() == 1) {
                searchableBaseFragement = ((CommunicationVendorFragment) vendorFragment).getTelephonicFragment();
                    Log.d(TAG, "vendor Telephonic");
            } else {
                searchableBaseFragement = ((CommunicationVendorFragment) vendorFragment).getVisitFragment();
                    Log.d(TAG, "vendor visit");
            }
        }
    }

    @Override
    public void setData() {
        tvToolbarTitle.setText(UtilsConstant.Companion.checkUpdatableText("Client Meetings",CommunicationActivity.this));


        setUpBottomBarView();
        setUpTabLayoutWithViewPager();
        if (UserModel.getInstance(this).getIsOnlyForLocationTracking()) {
            ivAdd.setClickable(false);
        }
    }

    private void setUpBottomBarView() {
        bottomNavigationView = findViewById(R.id.bottm_bar);
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
    }

    /**
     * The adapter order fixes the page indices the rest of the class relies on: client is page 0
     * and vendor is page 1.
     */
    private void setUpTabLayoutWithViewPager() {

        vendorFragment = CommunicationVendorFragment.getFragmentInstance();
        clientFragment = CommunicationClientFragment.getFragmentInstance();
        TabFragmentPagerAdapter pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), this);
        pagerAdapter.addFragment(clientFragment, "Client");
        pagerAdapter.addFragment(vendorFragment, "Vendor");
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Unknown menu ids return false, which tells the bottom bar not to show that item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_item_client:
                replaceFragment(0);
                return true;
            case R.id.menu_item_vendor:
                replaceFragment(1);
                return true;
        }
        return false;
    }

    /**
     * Moving the pager fires onPageSelected, which sets the bottom bar item and so calls back into
     * this method; the early return when the pager is already on the requested page ends that
     * loop.
     */
    private void replaceFragment(int page) {
        int i = viewPager.getCurrentItem();
        if (i == page) {
            return;
        }

        if (page != 0) {
            sCurrentFragPos = 1;
            viewPager.setCurrentItem(1, true);
            tvToolbarTitle.setText("Vendor Meetings");
            // Clearing the text fires the search watcher, so the newly shown page's list is
            // searched with an empty query.
            if (etSearchInput.getText().length() > 0) {
                etSearchInput.setText("");
            }
        } else {
            sCurrentFragPos = 0;
            viewPager.setCurrentItem(0, true);
            tvToolbarTitle.setText("Client Meetings");
            if (etSearchInput.getText().length() > 0) {
                etSearchInput.setText("");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any branch runs, so every click on these views closes it
        // first.
        Utils.hideSoftKeyboard(this);
        switch (v.getId()) {
            case R.id.ivMenu:
                onBackPressed();
                break;
            case R.id.ivSearch:
                toggleSearchBarVisibility();
                break;
            case R.id.tvCancel:
               resetSearch();
                toggleSearchBarVisibility();
                break;
            case R.id.ivAdd:
                // Order of checks: an active VPN blocks creation with a toast; otherwise, if both
                // GPS and network providers are off, the settings prompt appears; only with VPN
                // off and at least one provider on does creation proceed.
                boolean isVPNConnected = checkVPNStatus();
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

                if (!isVPNConnected) {
                    if (!gps_enabled && !network_enabled) {
                        checkGpsState();
                    } else {
                        gotoCreateNewCommunication();
                    }
                }

                else {
                    Toast.makeText(getApplicationContext(), "Please Turn Off the VPN First", Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Shows the location prompt when either provider is off; from the add button it is reached
     * only when both are off. The positive button opens the system location settings for a result
     * with request code 1234, and the negative button only closes the dialog. An exception from
     * the provider queries is printed and swallowed, and no dialog is shown.
     */
    private void checkGpsState() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (!gps_enabled || !network_enabled) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setMessage(getResources().getString(R.string.gps_network_not_enabled));
                dialog.setPositiveButton(getResources().getString(R.string.open_location_settings), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(myIntent, 1234);
                    }
                });
                dialog.setNegativeButton(getString(R.string.ok), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {

                    }
                });
                dialog.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * On API 23 and later the active network's capabilities decide, and a null capabilities result
     * yields false. Earlier versions ask for the legacy VPN network info and count it only while
     * it is connected or connecting.
     */
    private boolean checkVPNStatus() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkCapabilities activeNetwork = cm.getNetworkCapabilities(cm.getActiveNetwork());
            Log.d("VPN-SAM", "in New Android Version");
            if (activeNetwork != null)
                return activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_VPN);

        } else {
            Log.d("VPN-SAM", "in Old Android Version");
            NetworkInfo vpnInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_VPN);
            return vpnInfo != null && vpnInfo.isConnectedOrConnecting();
        }

        return false;
    }

    /**
     * Opening focuses the input, which the focus listener turns into a visible keyboard. Closing
     * hides the keyboard, drops focus and clears the text, and the clearing also runs the search
     * watcher with an empty query.
     */
    private void toggleSearchBarVisibility() {
        if (searchBar.getVisibility() == View.GONE) {
            searchBar.setVisibility(View.VISIBLE);
            etSearchInput.requestFocus();
        } else {
            Utils.hideSoftKeyboard(this);
            etSearchInput.clearFocus();
            etSearchInput.setText("");
            searchBar.setVisibility(View.GONE);
        }
    }

    /**
     * Both recognised page values, 0 and 1, behave the same: with OD on, the new-trip selection
     * dialog opens; with OD off, an alert asks to start it from the dashboard and its callback
     * goes back from this screen. Any other SelectedPage value does nothing.
     */
    private void gotoCreateNewCommunication() {
        if (Constants.SelectedPage == 1) {
            if (Constants.IsODOn) {
                DialogUtils.showNewTripSelectionInfo(this, false);
            } else {
                DialogUtils.showAlert(this, "First Start the OD from dashboard", new Runnable() {
                    @Override
                    public void run() {
                        onBackPressed();
                    }
                });
            }
        } else if (Constants.SelectedPage == 0) {
            if (Constants.IsODOn) {
                DialogUtils.showNewTripSelectionInfo(this, false);
            } else {
                DialogUtils.showAlert(this, "First Start the OD from dashboard", new Runnable() {
                    @Override
                    public void run() {
                        onBackPressed();
                    }
                });
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps the bottom bar and title in step when the user swipes; position 1 is vendor and every
     * other position is client.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 1) {
            bottomNavigationView.setSelectedItemId(R.id.menu_item_vendor);
            tvToolbarTitle.setText("Vendor Meetings");
        } else {
            bottomNavigationView.setSelectedItemId(R.id.menu_item_client);
            tvToolbarTitle.setText("Client Meetings");
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset before refreshing, so one creation triggers exactly one refresh.
        if (Constants.DataChanges.isNewCommunicationCreated) {
            Constants.DataChanges.isNewCommunicationCreated = false;
            refreshCommunicationLists();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Dismissing first stops a dialog from the previous start staying on screen beneath the
        // newly built one.
        if (meetingStartConfirmationDialog != null && meetingStartConfirmationDialog.isShowing()) {
            meetingStartConfirmationDialog.dismiss();
        }
        // In this class the flag is set only by onCreate and cleared only by onPause, so a screen
        // returning from the background is replaced by a fresh copy started with the same intent,
        // while a brand-new instance passes through.
        if (!Constants.isFinsihing) {
            finish();
            startActivity(getIntent());
            return;
        }
        // Every start resets the global page selection to 0, which gotoCreateNewCommunication
        // reads.
        Constants.SelectedPage = 0;
        checkIfOnGoingMeetingIsStarted();
    }

    /**
     * Builds the pending-meeting dialog on each call but shows it only while the stored
     * MeetingStartTime string is non-empty, meaning a meeting was started and its details not yet
     * entered. Because the dialog is non-cancelable, the user must either discard or continue that
     * meeting.
     */
    private void checkIfOnGoingMeetingIsStarted() {

        meetingStartConfirmationDialog = new Dialog(this, R.style.CustomAlertDialog);

        meetingStartConfirmationDialog.setContentView(R.layout.scheduled_layout);
        meetingStartConfirmationDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        meetingStartConfirmationDialog.setCancelable(false);
        if (!PreferenceUtils.getString(CommunicationActivity.this, "MeetingStartTime").equals("")) {
            meetingStartConfirmationDialog.findViewById(R.id.etSceduleRemark).setVisibility(View.GONE);
            ((TextView) meetingStartConfirmationDialog.findViewById(R.id.tvScedule)).setText("Meeting Started");
            TextView txtView = meetingStartConfirmationDialog.findViewById(R.id.tvSelectDate);
            txtView.setTextSize(16);
            txtView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            txtView.setText("Meeting Start Time :-" + PreferenceUtils.getString(CommunicationActivity.this, "MeetingStartTime"));
            meetingStartConfirmationDialog.findViewById(R.id.atvDateScedule).setVisibility(View.GONE);
            meetingStartConfirmationDialog.findViewById(R.id.imgCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.showAlertWithYesNo(CommunicationActivity.this, "If You will cancel the meeting without entering detail, This will not be saved. Are you sure you want to cancel", new Runnable() {
                        @Override
                        public void run() {
                            // Discarding removes the saved meeting model and blanks both
                            // start-time keys, so the next onStart no longer finds a pending
                            // meeting.
                            PreferenceUtils.deleteValue(CommunicationActivity.this, "MEETING_MODEL");
                            PreferenceUtils.setString(CommunicationActivity.this, "MeetingStartTime", "");
                            PreferenceUtils.setString(CommunicationActivity.this, "MeetingStartTimeLong", "");
                            meetingStartConfirmationDialog.dismiss();
                            meetingStartConfirmationDialog.cancel();

                        }
                    }, new Runnable() {
                        @Override
                        public void run() {

                        }
                    }, "Yes", "No");
                }
            });
            meetingStartConfirmationDialog.findViewById(R.id.btnScheduleSubmit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Continuing copies each field of the saved meeting model into extras for the
                    // meeting-details screen and finishes this one. The saved model must exist
                    // whenever MeetingStartTime is set, since its getters are called without a
                    // null check.
                    Intent intent = DynamicAddMeetingActivity.Companion.getIntent(CommunicationActivity.this);
                    MeetingDetailsModel meetingDetailsModel = PreferenceUtils.getMeetingDetailModel(CommunicationActivity.this);
                    intent.putExtra("client_id", meetingDetailsModel.getClientId());
                    intent.putExtra("branch", meetingDetailsModel.getBranch());
                    intent.putExtra("name", meetingDetailsModel.getName());
                    intent.putExtra("isBranch", meetingDetailsModel.isBranch());
                    intent.putExtra("contactperson", meetingDetailsModel.getContactPerson());
                    intent.putExtra("contactnumber", meetingDetailsModel.getContactNumber());
                    intent.putExtra("type", meetingDetailsModel.getType());
                    intent.putExtra("isComm", meetingDetailsModel.isComm());
                    intent.putExtra("isBtnSelected", meetingDetailsModel.getBtnSelected());
                    intent.putExtra("followupId", meetingDetailsModel.getFollowupId());
                    startActivity(intent);
                    finish();
                }
            });
            meetingStartConfirmationDialog.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on every pause; the check in onStart reads it.
        Constants.isFinsihing = false;
    }

    /**
     * Relies on both fragment fields having been set in setUpTabLayoutWithViewPager; the casts
     * assume the client and vendor types assigned there.
     */
    private void refreshCommunicationLists() {
        ((CommunicationClientFragment) clientFragment).refreshCommunicationLists();
        ((CommunicationVendorFragment) vendorFragment).refreshCommunicationLists();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


    private void resetSearch() {
    }

}
