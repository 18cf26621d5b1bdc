package com.galvatro.odreporting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galvatro.odreporting.databinding.SubmitBidBinding;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.RequirementModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Places the user's bid on an active requirement: amount, fleet (party) name, party phone and
 * remarks, for the requirement's vehicle type. The bid carries the same fields that
 * get_bid_by_requirement_details_id lists for each bid.
 */
public class SubmitBidActivity extends AppCompatActivity {
    private static final String EXTRA_REQUIREMENT_DETAILS_ID = "requirement_details_id";
    private static final String EXTRA_REQUIREMENT = "requirement";

    private SubmitBidBinding binding;
    private String requirementDetailsId;
    private RequirementModel requirementModel;

    public static Intent CreateIntent(Context context, String requirementDetailsId, RequirementModel requirementModel) {
        return new Intent(context, SubmitBidActivity.class)
                .putExtra(EXTRA_REQUIREMENT_DETAILS_ID, requirementDetailsId)
                .putExtra(EXTRA_REQUIREMENT, requirementModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SubmitBidBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        requirementDetailsId = getIntent().getStringExtra(EXTRA_REQUIREMENT_DETAILS_ID);
        requirementModel = getIntent().getParcelableExtra(EXTRA_REQUIREMENT);

        binding.toolbar.tvToolbarTitle.setText("Submit Bid");
        binding.toolbar.ivMenu.setOnClickListener(v -> onBackPressed());
        binding.tvVehicleType.setText(requirementModel.getVehicleTypeName());
        binding.btnAdd.setOnClickListener(v -> {
            if (isValid())
                submitBid();
        });
    }

    private boolean isValid() {
        if (binding.etAmount.getText().toString().trim().isEmpty()) {
            DialogUtils.showAlert(this, "Please enter bid amount", null);
            return false;
        } else if (binding.etFleet.getText().toString().trim().isEmpty()) {
            DialogUtils.showAlert(this, "Please enter fleet name", null);
            return false;
        } else if (binding.etPhone.getText().toString().trim().isEmpty()) {
            DialogUtils.showAlert(this, "Please enter phone number", null);
            return false;
        }
        return true;
    }

    private void submitBid() {
        if (!Utils.isNetworkAvailable(this)) {
            DialogUtils.showAlert(this, "Please Check Your Internet Connection", null);
            return;
        }
        new NetworkPostConnection(this, new NetworkPostConnection.OnPostResponseListener() {
            @Override
            public void onRemoteCalComplete(String response) {
                if (Utils.getNonNullString(response).equals("")) {
                    DialogUtils.showAlert(SubmitBidActivity.this, "Unable to connect to server. Please try again.", null);
                    return;
                }
                BaseModel baseModel = ParsingUtils.parseBaseModel(response);
                if (baseModel.getResponseCode() == 200) {
                    Toast.makeText(SubmitBidActivity.this, "Bid Submitted", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    DialogUtils.showAlert(SubmitBidActivity.this, baseModel.getResponseDesc(), null);
                }
            }
        }, getBidJson()).execute("https://api.example/livebackend/bid/v1/submit_bid");
    }

    private String getBidJson() {
        UserModel userModel = UserModel.getInstance(this);
        JSONObject jsonObject = new JSONObject();
        JSONObject bidDetails = new JSONObject();
        try {
            bidDetails.put("requirementDetailsId", requirementDetailsId);
            bidDetails.put("bidById", userModel.getId());
            bidDetails.put("bidByName", userModel.getName());
            bidDetails.put("bidAmount", binding.etAmount.getText().toString().trim());
            bidDetails.put("vehicleTypeName", requirementModel.getVehicleTypeName());
            bidDetails.put("partyName", binding.etFleet.getText().toString().trim());
            bidDetails.put("partyPhone", binding.etPhone.getText().toString().trim());
            bidDetails.put("remarks", binding.etRemark.getText().toString().trim());
            jsonObject.put("bidDetails", bidDetails);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
