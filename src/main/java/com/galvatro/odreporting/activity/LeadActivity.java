package com.galvatro.odreporting.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.LeadsRecyclerAdapter;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.database.Trips;
import com.galvatro.odreporting.databinding.ActivityLeadsBinding;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.LeadModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.network.VolleyRequestManager;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Lists the user's leads/clients (GET v1/watsoo/fetchVendorListForHrms/{userId}) and acts on a tap
 * according to the call type given to getIntent:
 * 1 and 67 pick a client and return it as the "client" extra (LeadModel) with RESULT_OK;
 * 20 manages clients: a tap opens the client's details (AddNewLeadActivity, call type 13);
 * 21 starts an OD trip with the tapped client (visit reason dialog, trip kept in the local trips
 * table like the other trip screens);
 * 22 starts a meeting with the tapped client through its branches (BranchesActivity), and also
 * offers "submit without info".
 * The schedule button of a row opens the client's branches to schedule a follow-up.
 */
public class LeadActivity extends AppCompatActivity implements LeadsRecyclerAdapter.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    private static final String EXTRA_CALL_TYPE = "call_type";

    private ActivityLeadsBinding binding;
    private int callType;
    private final ArrayList<LeadModel> leadList = new ArrayList<>();
    private final ArrayList<LeadModel> allLeads = new ArrayList<>();
    private LeadsRecyclerAdapter adapter;

    public static Intent getIntent(Context context, int callType) {
        return new Intent(context, LeadActivity.class).putExtra(EXTRA_CALL_TYPE, callType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLeadsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        callType = getIntent().getIntExtra(EXTRA_CALL_TYPE, 20);

        adapter = new LeadsRecyclerAdapter(this, leadList, callType == 22, this);
        binding.leadsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.leadsRecyclerView.setAdapter(adapter);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.searchbar.ivSearchbarBack.setOnClickListener(v -> onBackPressed());
        binding.searchbar.etToolbarSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchLeadList(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        getLeadListApiCall();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A client edited from this list (call type 20) shows its new values on return.
        if (callType == 20)
            getLeadListApiCall();
    }

    /**
     * Case-insensitive substring match on the client name over the full list; an empty text shows
     * every client again.
     */
    private void searchLeadList(String searchString) {
        leadList.clear();
        for (LeadModel leadModel : allLeads) {
            if (Utils.getNonNullString(leadModel.getName()).toLowerCase().contains(searchString.toLowerCase()))
                leadList.add(leadModel);
        }
        adapter.notifyDataSetChanged();
    }

    private void getLeadListApiCall() {
        if (!Utils.isNetworkAvailable(this)) {
            binding.swipeRefreshLayout.setRefreshing(false);
            DialogUtils.showAlert(this, getString(R.string.network_not_available), null);
            return;
        }
        String url = Constants.getServiceUrl("v1/watsoo/fetchVendorListForHrms/" + UserModel.getInstance(this).getId());
        VolleyRequestManager.getInstance(this).executeGetRequest(this, url, new VolleyRequestManager.OnResponseListener() {
            @Override
            public void onSuccess(JSONObject response) {
                binding.swipeRefreshLayout.setRefreshing(false);
                BaseModel baseModel = ParsingUtils.parseBaseModel(response.toString());
                if (baseModel.getResponseCode() != 200) {
                    DialogUtils.showAlert(LeadActivity.this, baseModel.getResponseDesc(), null);
                    return;
                }
                List<LeadModel> leads = ParsingUtils.parseLeadArray(response.toString());
                Collections.sort(leads);
                allLeads.clear();
                allLeads.addAll(leads);
                searchLeadList(binding.searchbar.etToolbarSearch.getText().toString());
            }

            @Override
            public void onError(VolleyError error) {
                binding.swipeRefreshLayout.setRefreshing(false);
                DialogUtils.showAlert(LeadActivity.this, "Unable to connect to server. Please try again.", null);
            }
        }, true);
    }

    @Override
    public void onRefresh() {
        getLeadListApiCall();
    }

    @Override
    public void onCallInitiated(int position, String contactNo) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Utils.getNonNullString(contactNo))));
    }

    @Override
    public void onViewSelected(int position, Boolean withoutInfo) {
        LeadModel leadModel = leadList.get(position);
        switch (callType) {
            case 1:
            case 67:
                setResult(RESULT_OK, new Intent().putExtra("client", leadModel));
                finish();
                break;
            case 21:
                showNewTripReasonInfo(leadModel);
                break;
            case 22:
                startActivity(getBranchesIntent(leadModel).putExtra("isComm", true).putExtra("isBtnSelected", (boolean) withoutInfo));
                finish();
                break;
            default:
                startActivity(AddNewLeadActivity.getIntent(this, 13, leadModel));
                break;
        }
    }

    @Override
    public void onScheduleClicked(int adapterPosition, List<LeadModel> vendorList) {
        startActivity(getBranchesIntent(vendorList.get(adapterPosition)).putExtra("isScheduleOptionClicked", true));
    }

    private Intent getBranchesIntent(LeadModel leadModel) {
        return new Intent(this, BranchesActivity.class)
                .putExtra("id", leadModel.getId())
                .putExtra("clientName", leadModel.getName())
                .putExtra("contactperson", leadModel.getContactPerson())
                .putExtra("contactnumber", leadModel.getContactNo())
                .putExtra("currentLat", getStoredCoordinate(PreferenceUtils.KEY_CURRENT_LATITUDE))
                .putExtra("currentLong", getStoredCoordinate(PreferenceUtils.KEY_CURRENT_LONGITUDE));
    }

    /**
     * The last fix the location services stored, or 0.0 when there is none.
     */
    private double getStoredCoordinate(String key) {
        try {
            return Double.parseDouble(PreferenceUtils.getString(this, key));
        } catch (Exception e) {
            return 0.0;
        }
    }

    /**
     * Collects the visit details for a call-type-21 trip. Purpose and meeting person are
     * required. Closing the dialog also closes this screen.
     */
    private void showNewTripReasonInfo(LeadModel leadModel) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_reason_new_trip);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        final EditText etVisitPurpose = dialog.findViewById(R.id.et_visit_purpose);
        final EditText etMeetingPerson = dialog.findViewById(R.id.et_meeting_person);
        final Spinner spinnerTravelMode = dialog.findViewById(R.id.spinnerTravelMode);
        final EditText etDesignation = dialog.findViewById(R.id.et_designation);
        final EditText etContactNo = dialog.findViewById(R.id.et_contact_no);
        etContactNo.setText(Utils.getNonNullString(leadModel.getContactNo()));
        etMeetingPerson.setText(Utils.getNonNullString(leadModel.getContactPerson()));
        etDesignation.setText(Utils.getNonNullString(leadModel.getDesignation()));
        spinnerTravelMode.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                new String[]{"Bike", "Car", "Train"}));
        dialog.findViewById(R.id.btn_submit).setOnClickListener(v -> {
            if (etVisitPurpose.getText().toString().trim().isEmpty())
                Toast.makeText(this, "Please enter purpose of visit", Toast.LENGTH_SHORT).show();
            else if (etMeetingPerson.getText().toString().trim().isEmpty())
                Toast.makeText(this, "Please enter contact person to meet", Toast.LENGTH_SHORT).show();
            else {
                Utils.hideSoftKeyboard(this);
                dialog.dismiss();
                createTripInLocalDatabase(leadModel, etVisitPurpose.getText().toString().trim(),
                        etMeetingPerson.getText().toString().trim(), (String) spinnerTravelMode.getSelectedItem(),
                        etDesignation.getText().toString().trim(), etContactNo.getText().toString().trim());
            }
        });
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Same trip bookkeeping as VendorActivity and AddNewLeadActivity: the "tripno" counter is
     * advanced, the trip is stored as a client trip (type "1", "Existing Client") and marked as
     * ongoing; the trip screens send it from there.
     */
    private void createTripInLocalDatabase(LeadModel leadModel, String purpose, String contactPerson,
                                           String travelMode, String designation, String contactNo) {
        if (PreferenceUtils.getString(this, "tripno").equals(""))
            PreferenceUtils.setString(this, "tripno", "1");
        else
            PreferenceUtils.setString(this, "tripno", "" + (Integer.parseInt(PreferenceUtils.getString(this, "tripno")) + 1));
        new Trips(this).insertData(PreferenceUtils.getString(this, "tripno"),
                null, "start", "0",
                contactPerson, purpose,
                leadModel.getName(),
                designation, getStoredCoordinate(PreferenceUtils.KEY_CURRENT_LATITUDE) + "",
                getStoredCoordinate(PreferenceUtils.KEY_CURRENT_LONGITUDE) + "",
                PreferenceUtils.getString(this, PreferenceUtils.KEY_CURRENT_ADDRESS), travelMode, "", "Android",
                FirebaseInstanceId.getInstance().getToken(),
                System.currentTimeMillis() + "", "0", "1", contactNo, "Existing Client", leadModel.getId(),
                "C" + leadModel.getAutoId());
        PreferenceUtils.setBoolean(this, "is_trip_ongoing", true);
        Utils.setLastUsedTime(this);
        Constants.DataChanges.isNewTripStarted = true;
        finish();
    }
}
