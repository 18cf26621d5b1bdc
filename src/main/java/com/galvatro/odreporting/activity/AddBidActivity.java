/*
 * Builds a bid requirement for one client and submits it. The client comes back from LeadActivity
 * under request code 11 and each requirement from AddRequirementActivity under request code 12.
 * onActivityResult stores the client in selectedClient and appends each requirement to
 * requirementModels, which RequirementAdapter displays. Submit runs isValid, then saveBid posts
 * the JSON from getJson and closes the screen on a 200 response.
 */
package com.galvatro.odreporting.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.RequirementAdapter;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.LeadModel;
import com.galvatro.odreporting.models.RequirementModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddBidActivity extends BaseActivity implements View.OnClickListener, RequirementAdapter.RequirementAdapterInterface {

    private TextView tvTitle;
    private ImageView ivback, ivAdd;
    private LinearLayout llClient;
    private TextView tvClient;
    private Button btnSubmit;
    private RecyclerView rvRequirements;
    private RequirementAdapter requirementAdapter;
    private ProgressDialog progressDialog;
    /**
     * Created at declaration and handed to RequirementAdapter in initUI. onActivityResult appends
     * to this same instance and then notifies the adapter.
     */
    private ArrayList<RequirementModel> requirementModels = new ArrayList<>();
    /**
     * Set from the request-11 result. getJson reads its id, so a client has to be picked before
     * submitting.
     */
    private LeadModel selectedClient;
    private UserModel userModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bid);
    }

    public static Intent getIntent(Context context) {
        return new Intent(context, AddBidActivity.class);
    }


    @Override
    public void initUI() {

        rvRequirements = findViewById(R.id.recycler_requirements);
        rvRequirements.setLayoutManager(new LinearLayoutManager(this));
        requirementAdapter = new RequirementAdapter(this, requirementModels, this);
        rvRequirements.setAdapter(requirementAdapter);

        llClient = findViewById(R.id.ll_client);
        ivback = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.str_add_bid);
        tvClient = findViewById(R.id.et_client);
        ivAdd = findViewById(R.id.iv_add);
        btnSubmit = findViewById(R.id.btn_submit);
        progressDialog = DialogUtils.getProgressDialog(this);
    }

    @Override
    public void initListener() {
        ivback.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        llClient.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void setData() {
        userModel = PreferenceUtils.getUserModel(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.ivBack:
                onBackPressed();
                break;

            case R.id.ll_client:
                // Request code 11 routes the LeadActivity result to the client branch of
                // onActivityResult.
                startActivityForResult(LeadActivity.getIntent(AddBidActivity.this, 1), 11);
                break;
            case R.id.iv_add:

                // Adding a requirement needs a client first, because the client is handed to
                // AddRequirementActivity as the "lead" extra. The result comes back under request
                // code 12.
                if (tvClient.getText().toString().isEmpty()) {
                    DialogUtils.showAlert(this, "Please Select a client", null);
                } else {
                    startActivityForResult(new Intent(AddBidActivity.this, AddRequirementActivity.class).putExtra("lead", selectedClient), 12);
                }
                break;

            case R.id.btn_submit:
                if (isValid())
                    saveBid();
                break;
        }
    }

    /**
     * Shows progress, then posts the getJson body. getJson runs before execute, so a JSONException
     * from it skips the request and is only logged. On a 200 response the screen closes without
     * setting a result; any other code shows the server's description.
     */
    private void saveBid() {
        progressDialog.show();
        try {
            NetworkPostConnection postConnection = new NetworkPostConnection(this, new NetworkPostConnection.OnPostResponseListener() {
                @Override
                public void onRemoteCalComplete(String jsonData) {
                    progressDialog.dismiss();
                    BaseModel baseModel = ParsingUtils.parseBaseModel(jsonData);
                    if (baseModel.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        DialogUtils.hideProgressDialog(progressDialog);
                        if (baseModel.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            Log.d("PUSH notification ", "success");
                        }
                        finish();
                    } else {
                        DialogUtils.showAlert(AddBidActivity.this, baseModel.getResponseDesc(), null);
                    }
                }
            }, getJson());
            postConnection.execute("https://backend.example/livebackend/bid/v1/create_requirement");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void updateSeenStatus(){
        NetworkPostConnection postConnection = new NetworkPostConnection(AddBidActivity.this, new NetworkPostConnection.OnPostResponseListener() {
            @Override
            public void onRemoteCalComplete(String jsonData) {
            }
        }, getSeenJson());
        postConnection.execute();
    }

    private String getSeenJson() {
        JSONObject jsonObject = new JSONObject();
        JSONObject requestJSONObject = new JSONObject();
        String url = "";
        try {

            requestJSONObject.put("userId", String.valueOf(userModel.getId()));


        } catch (JSONException e) {
            e.printStackTrace();
        }


        return url;
    }

    private void addPushNotification() {
        NetworkPostConnection postConnection = new NetworkPostConnection(this, new NetworkPostConnection.OnPostResponseListener() {
            @Override
            public void onRemoteCalComplete(String jsonData) {
                DialogUtils.hideProgressDialog(progressDialog);
                BaseModel baseModel = ParsingUtils.parseBaseModel(jsonData);
                if (baseModel.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    Log.d("PUSH notification ", "success");

                }
                finish();
            }
        }, getPushJson());
        postConnection.execute("https://backend.example/livebackend/bid/v1/push_notification");
    }

    private String getPushJson() {
        String deviceToken = PreferenceUtils.getToken(this);
        JSONObject requestObject = new JSONObject();
        try {

            requestObject.put("deviceToken", deviceToken);
            requestObject.put("loginUserId", String.valueOf(userModel.getId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestObject.toString();
    }


    /**
     * Nests everything under "requirement": clientId, createdById from the stored user model, and
     * requirementDetails with one object per entry of requirementModels, in list order. Example:
     * two added requirements give a two-element array. It throws instead of catching, so saveBid
     * decides what happens on failure.
     */
    private String getJson() throws JSONException {

        JSONObject data = new JSONObject();
        JSONObject requirement = new JSONObject();
        // selectedClient is set together with tvClient's text in onActivityResult, and isValid
        // checks that text before saveBid runs.
        requirement.put("clientId", selectedClient.getId());
        requirement.put("createdById", PreferenceUtils.getUserModel(this).getId());
        JSONArray jsonArrayRequiremntDetails = new JSONArray();
        for (int i = 0; i < requirementModels.size(); i++) {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("fromCityId", requirementModels.get(i).getFromCityId());
            jsonObject.put("toCityId", requirementModels.get(i).getToCityId());
            jsonObject.put("initialBidValue", requirementModels.get(i).getInitialBidValue());
            jsonObject.put("vehicleTypeId", requirementModels.get(i).getVehicleTypeId());
            jsonObject.put("minGuananteeWeight", requirementModels.get(i).getMinGuananteeWeight());
            jsonObject.put("weight", requirementModels.get(i).getWeight());
            jsonObject.put("forDateTime", requirementModels.get(i).getForDateTime());
            jsonObject.put("bidAcceptedByDateTime", requirementModels.get(i).getBidAcceptedBy());
            jsonObject.put("clientAmount", requirementModels.get(i).getClientAmount());
            jsonObject.put("remarks", requirementModels.get(i).getRemarks());
            jsonArrayRequiremntDetails.put(jsonObject);

        }

        requirement.put("requirementDetails", jsonArrayRequiremntDetails);

        data.put("requirement", requirement);

        return data.toString();
    }

    /**
     * Reports one problem at a time. A client is required, judged by tvClient's text, which
     * onActivityResult fills together with selectedClient. At least one requirement is also
     * required.
     */
    private boolean isValid() {
        if (tvClient.getText().toString().isEmpty()) {
            DialogUtils.showAlert(this, "Please Select a client", null);
            return false;
        }
        if (requirementModels.size() == 0) {
            DialogUtils.showAlert(this, "Please add requirements", null);
            return false;
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 11 replaces the client. The data carries it as the "client" extra and is read
        // only when the result is RESULT_OK.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            selectedClient = data.getParcelableExtra("client");
            Log.d("data", selectedClient.getName());
            tvClient.setText(selectedClient.getName());
            tvClient.setTextColor(getResources().getColor(R.color.black));
        }
        // Request 12 appends one requirement per return, so adding the same entry twice lists it
        // twice; no de-duplication is done.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            RequirementModel requirementModel = data.getParcelableExtra("requirement");
            requirementModels.add(requirementModel);
            requirementAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequirementCancel(int position) {

    }
}
