/*
 * Lists the branches of one vendor, whose id arrives in the "id" extra, and filters them locally
 * by search text. branchModels holds the full set from the server, and tempBranchModels is the
 * list given to BranchesAdapter, refilled in place with search results or the full set.
 * getLeadListApiCall loads the data on resume, on restart and on swipe. Each successful load also
 * stores the branch count in the result intent for the caller. onRemoteCallComplete handles a
 * lead-array response instead, and takes branches only from the lead whose id equals the vendor
 * id.
 */
package com.galvatro.odreporting.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.BranchesAdapter;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.BranchModel;
import com.galvatro.odreporting.models.LeadModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.network.NetworkGetConnection;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BranchesActivity extends BaseActivity implements View.OnClickListener, NetworkGetConnection.GetJSONListener, SwipeRefreshLayout.OnRefreshListener {
    private ImageView ivSearch, ivMenu;
    private EditText etSearchInput;
    private RecyclerView rvBranches;
    private BranchesAdapter adapter;
    private ArrayList<BranchModel> tempBranchModels;  //temporary models object that will be filtered for search.
    private ArrayList<BranchModel> branchModels;
    private View searchBar;
    private String branchId, userId, clientName;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The reply intent carries "branchcount" and is set as RESULT_OK after each successful load,
     * so the caller gets the latest count when this screen closes.
     */
    private Intent result;
    private ProgressDialog progressDialog;

    private String clientContactPerson, clientContactNumber;

    /**
     * Created here and handed to the adapter. It is not cancelable, so it can be closed only
     * through the controls in its own layout.
     */
    Dialog meetingStartConfirmationDialog;

    boolean isComm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branches);
        Utils.hitUserInfoApi(this);
    }

    @Override
    public void initUI() {
        result = new Intent();
        branchModels = new ArrayList<>();
        // Starts as an empty copy. Every later update clears and refills this same list object and
        // then calls notifyDataSetChanged, rather than assigning a new list.
        tempBranchModels = new ArrayList<>(branchModels);
        branchId = getIntent().getStringExtra("id");
        clientContactNumber = getIntent().getStringExtra("contactnumber");
        clientContactPerson = getIntent().getStringExtra("contactperson");

        rvBranches = findViewById(R.id.branch_recyler);
        rvBranches.setLayoutManager(new LinearLayoutManager(this));
        boolean isCommExtra = getIntent().getBooleanExtra("isComm",false);

        clientName = getIntent().getStringExtra("clientName");

        boolean isBtnSelected = getIntent().getBooleanExtra("isBtnSelected",false);
        boolean isScheduleOptionClicked = getIntent().getBooleanExtra("isScheduleOptionClicked",false);

        // Both coordinates default to 0.0 when the starting intent does not carry them, and are
        // passed on to the adapter unchanged.
        double currentLatitude = getIntent().getDoubleExtra("currentLat",0.0);
        double currentLongitude = getIntent().getDoubleExtra("currentLong",0.0);

        meetingStartConfirmationDialog = new Dialog(this, R.style.CustomAlertDialog);
        meetingStartConfirmationDialog.setContentView(R.layout.scheduled_layout);
        meetingStartConfirmationDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        meetingStartConfirmationDialog.setCancelable(false);

        Dialog scheduleDialog = new Dialog(this, R.style.CustomAlertDialog);
        scheduleDialog.setContentView(R.layout.scheduled_layout);
        // Uses the same layout as the confirmation dialog, but with a fixed height of 1200 pixels
        // instead of wrapping its content.
        scheduleDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, 1200);
        scheduleDialog.setCancelable(false);

        adapter = new BranchesAdapter(tempBranchModels, branchId, isCommExtra,clientName,this,clientContactPerson,clientContactNumber,isBtnSelected,isScheduleOptionClicked,currentLatitude,currentLongitude, meetingStartConfirmationDialog, scheduleDialog);
        rvBranches.setAdapter(adapter);
        findViewById(R.id.iv_refresh).setVisibility(View.VISIBLE);
        TextView textView = findViewById(R.id.tv_toolbar_title);
        textView.setText("Branches");

        searchBar = findViewById(R.id.searchBar);
        etSearchInput = findViewById(R.id.etSearchInput);
        ivSearch = findViewById(R.id.ivSearchDido);
        ivMenu = findViewById(R.id.iv_menu);
        findViewById(R.id.iv_toolbar_search).setVisibility(View.VISIBLE);

        progressDialog = DialogUtils.getProgressDialog(this);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getLeadListApiCall();
    }

    @Override
    public void initListener() {
        ivMenu.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        findViewById(R.id.iv_refresh).setOnClickListener(this);
        findViewById(R.id.ivSearchCross).setOnClickListener(this);
        etSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text filters the list, and empty text restores the full set. Clearing
                // the field in toggleSearchBarVisibility therefore also resets the list.
                if (s.length() > 0)
                    searchLeadList(etSearchInput.getText().toString());
                else
                    resetSearch();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Matches the key case-insensitively as a substring of address, city or state. For example,
     * "pun" matches a city "Pune". Matches go into a local list first and are then copied into the
     * adapter's list in one step.
     */
    private void searchLeadList(String key) {
        ArrayList<BranchModel> tempBranchModels = new ArrayList<>();
        for(int i=0;i<branchModels.size();i++){

            if(branchModels.get(i).getAddress().toLowerCase().contains(key.toLowerCase()) ||
                    branchModels.get(i).getCity().toLowerCase().contains(key.toLowerCase()) ||
                    branchModels.get(i).getState().toLowerCase().contains(key.toLowerCase())
            ){
                tempBranchModels.add(branchModels.get(i));
            }
        }
        this.tempBranchModels.clear();
        this.tempBranchModels.addAll(tempBranchModels);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void setData() {
        userId = "" + UserModel.getInstance(this).getId();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_menu:
                onBackPressed();
                break;

            case R.id.iv_refresh:
                // The refresh icon opens the add-branch screen for this vendor. The new branch
                // appears on return because onResume reloads the list.
                startActivity(AddNewBranchActivity.createIntent("add",branchId, this));

                break;
            case R.id.ivSearchDido:
                toggleSearchBarVisibility();
                break;
            case R.id.ivSearchCross:
                resetSearch();
                toggleSearchBarVisibility();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getLeadListApiCall();
    }

    /**
     * Fetches the vendor's details and refills both lists from its branches. A new response
     * replaces any search filter, even when search text remains. With no network, the refresh
     * spinner stops and an alert is shown.
     */
    private void getLeadListApiCall() {
        if (Utils.isNetworkAvailable(this)) {
            progressDialog.show();
            NetworkPostConnection getAPI = new NetworkPostConnection(this, new NetworkPostConnection.OnPostResponseListener() {
                @Override
                public void onRemoteCalComplete(String responseString) {
                    progressDialog.dismiss();
                    swipeRefreshLayout.setRefreshing(false);
                    LeadModel leadModel = ParsingUtils.parseClient(responseString);
                    branchModels.clear();
                    tempBranchModels.clear();
                    // Both lists are refilled from the response, which drops any search filter
                    // still typed in the box.
                    branchModels.addAll(leadModel.getBranchModels());
                    tempBranchModels.addAll(leadModel.getBranchModels());
                    result.putExtra("branchcount", tempBranchModels.size());
                    adapter.notifyDataSetChanged();
                    // Called on every successful load, so the latest branch count replaces any
                    // earlier result.
                    setResult(RESULT_OK, result);

                }
            }, getJSON());
            getAPI.execute("https://api.example/livebackend/v1/app/fetchVendorVehiclesDetailById/ftl");
        } else {
            swipeRefreshLayout.setRefreshing(false);
            DialogUtils.showAlert(this, getString(R.string.network_not_available), null);
        }
    }


    /**
     * Sends only the vendor id taken from the "id" extra.
     */
    private String getJSON() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vendorId", branchId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    /**
     * Restores the full list to the adapter without touching the search text.
     */
    private void resetSearch() {
        tempBranchModels.clear();
        tempBranchModels.addAll(branchModels);
        adapter.notifyDataSetChanged();
    }

    private void toggleSearchBarVisibility() {
        if (searchBar.getVisibility() == View.GONE) {
            searchBar.setVisibility(View.VISIBLE);
            etSearchInput.requestFocus();
        } else {
            // When hiding, the keyboard is closed and the text cleared. Clearing fires the
            // TextWatcher, which restores the full list.
            Utils.hideSoftKeyboard(this);
            etSearchInput.clearFocus();
            etSearchInput.setText("");
            searchBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRemoteCallComplete(String jsonFeedString) {
        try {
            swipeRefreshLayout.setRefreshing(false);
            DialogUtils.hideProgressDialog(progressDialog);
            // A response that getNonNullString turns into empty text shows a connection alert, and
            // the lists stay as they were.
            if (Utils.getNonNullString(jsonFeedString).equals(""))
                DialogUtils.showAlert(this, "Unable to connect to server. Please try again.", null);
            else {

                BaseModel baseModel = ParsingUtils.parseBaseModel(jsonFeedString);
                if (baseModel.getResponseCode() != 200)
                    DialogUtils.showAlert(this, baseModel.getResponseDesc(), null);
                else {

                    ArrayList<LeadModel> leadModels =
                    (ArrayList<LeadModel>) ParsingUtils.parseLeadArray(jsonFeedString);
                    for (LeadModel l : leadModels) {
                        // Only the lead whose id equals branchId refills the lists. If none
                        // matches, the displayed branches are unchanged.
                        if (l.getId().equals(branchId)) {
                            branchModels.clear();
                            branchModels.addAll(l.getBranchModels());

                            tempBranchModels.clear();
                            tempBranchModels.addAll(l.getBranchModels());

                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Any parsing exception is caught and printed. The spinner and progress dialog were
            // already stopped above, so the screen stays usable with its old data.
            ex.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        getLeadListApiCall();
    }
}
