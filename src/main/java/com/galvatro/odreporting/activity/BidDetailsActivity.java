/*
 * Shows the bids placed on one requirement, loaded from the backend, and lets the user book,
 * cancel or withdraw bids. The static getIntent stores the screen title in a static field and puts
 * the requirement and a seen flag in the Intent. BaseActivity's setContentView then drives initUI,
 * initListener and setData, which fetches the bid list and may post a seen status. The adapter
 * reports the selected bid and per-bid cancel requests back through callbacks. Every response is
 * parsed into a BaseModel, and code 200 counts as success.
 */
package com.galvatro.odreporting.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.BidDetailsAdapter;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.BidModel;
import com.galvatro.odreporting.models.RequirementModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * BidDetailsAdapter.Itemselected lets the adapter hand back row selections through omItemSelected
 * and single-bid cancel requests through onCancelBid.
 */
public class BidDetailsActivity extends BaseActivity implements View.OnClickListener, BidDetailsAdapter.Itemselected {
    private RequirementModel requirementModel;
    private UserModel user;
    /**
     * Holds the requirement's id, copied in initUI. It stays -1 until then and feeds the list and
     * booking payloads.
     */
    private int id = -1;
    private RecyclerView rvDetails;
    private ArrayList<BidModel> bidModels = new ArrayList<>();
    private BidDetailsAdapter bidDetailsAdapter;
    private ProgressDialog progressDialog;
    private TextView tvTitle;
    /**
     * Holds the bid last picked in the adapter and is null until a row is selected. isValid checks
     * it before booking.
     */
    private BidModel bidModel;
    private ImageView ivback;
    private EditText etRemarks;
    /**
     * Static because getIntent sets it before the activity exists and does not put it in the
     * Intent. It is compared with == against Constants.DELETE, so delete mode needs that exact
     * constant to be passed in.
     */
    private static String title;
    private Button btnSubmit;
    private TextView tvNodata;
    private CardView card;
    private UserModel userModel;
    private String deviceToken;

    /**
     * Passing true for seen makes setData post the seen status after loading the bids. The
     * requirement must be Parcelable to travel as an extra.
     */
    public static Intent getIntent(Context context, String title, RequirementModel requirementModel, boolean seen) {
        BidDetailsActivity.title = title;
        Intent intent = new Intent(context, BidDetailsActivity.class);
        intent.putExtra(Constants.REQUIREMENT, requirementModel);
        intent.putExtra(Constants.SEEN_STATUS, seen);
        return intent;
    }

    /**
     * Stays true unless initUI finds the current user is not the requirement's creator. The
     * adapter receives the flag.
     */
    private boolean isCreator = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inherited setContentView already runs initUI, initListener and setData, so onCreate
        // needs nothing else.
        setContentView(R.layout.activity_bid_details);
    }

    @Override
    public void initUI() {
        userModel = UserModel.getInstance(this);
        card = (CardView) findViewById(R.id.card_view);
        tvNodata = (TextView) findViewById(R.id.tv_no_bid);
        etRemarks = (EditText) findViewById(R.id.et_remarks);
        rvDetails = findViewById(R.id.rv_details);
        tvTitle = findViewById(R.id.tv_form);
        tvTitle.setText(R.string.str_details);
        ivback = findViewById(R.id.iv_back);
        // The requirement extra must be present, because its id and creator are read immediately
        // below.
        requirementModel = getIntent().getParcelableExtra(Constants.REQUIREMENT);
        id = requirementModel.getId();
        btnSubmit = findViewById(R.id.btn_submit);
        // Creator ids are compared as strings. For a non-creator the button text becomes "Cancel
        // All" and the remarks are hidden, and onClick relies on that exact text to choose
        // cancelAllBid.
        if (!String.valueOf(userModel.getId()).equals(requirementModel.getCreatedById())) {
            btnSubmit.setText("Cancel All");
            etRemarks.setVisibility(View.GONE);
            findViewById(R.id.ll_remarks).setVisibility(View.GONE);
            isCreator = false;
        }
        // In delete mode, stored final remarks are shown unless they contain the text "null". The
        // adapter also gets the final bid id so it can mark the booked bid.
        if (title == Constants.DELETE) {
            if (!requirementModel.getFinalRemarks().contains("null")) {
                etRemarks.setText(requirementModel.getFinalRemarks());
            }
            btnSubmit.setText("Cancel");

            bidDetailsAdapter = new BidDetailsAdapter(this, bidModels, this, requirementModel.getFinalBidId(), isCreator);
            Log.d("ID", "" + requirementModel.getFinalBidId());
        } else {
            bidDetailsAdapter = new BidDetailsAdapter(this, bidModels, this, isCreator);
        }
        rvDetails.setLayoutManager(new LinearLayoutManager(this));
        rvDetails.setAdapter(bidDetailsAdapter);
        // Created before setData runs, because both requests started there show this dialog.
        progressDialog = DialogUtils.getProgressDialog(this);

    }

    @Override
    public void initListener() {
        btnSubmit.setOnClickListener(this);
        ivback.setOnClickListener(this);
    }

    @Override
    public void setData() {
        // user and deviceToken must be loaded before getAllDetails and setSeenStatus build their
        // payloads from them.
        user = PreferenceUtils.getUserModel(this);
        deviceToken = PreferenceUtils.getToken(this);
        getAllDetails();
        boolean isSeenStatus = getIntent().getBooleanExtra(Constants.SEEN_STATUS, false);
        if (isSeenStatus) {
            setSeenStatus();
        }
    }

    /**
     * Fire-and-forget: the response is not parsed, only the shared progress dialog is hidden.
     */
    private void setSeenStatus() {
        progressDialog.show();
        NetworkPostConnection networkPostConnection = new NetworkPostConnection(this, new NetworkPostConnection.OnPostResponseListener() {
            @Override
            public void onRemoteCalComplete(String response) {
                DialogUtils.hideProgressDialog(progressDialog);
            }
        }, getJSonForSeenStatus());
        networkPostConnection.execute("https://api.example/livebackend/bid/v1/requirement_status");
    }

    /**
     * Produces {"requirementStatus":{"userId","requirementId","deviceToken"}}.
     */
    private String getJSonForSeenStatus() {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("userId", user.getId());
            jsonObject1.put("requirementId", requirementModel.getId());
            jsonObject1.put("deviceToken", deviceToken);
            jsonObject.put("requirementStatus", jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * On success, replaces the list contents in place so the adapter keeps the same list. It sorts
     * by BidModel's natural order and refreshes the rows.
     */
    private void getAllDetails() {
        progressDialog.show();
        NetworkPostConnection networkPostConnection = new NetworkPostConnection(this, new NetworkPostConnection.OnPostResponseListener() {
            @Override
            public void onRemoteCalComplete(String response) {
                DialogUtils.hideProgressDialog(progressDialog);
                BaseModel baseModel = ParsingUtils.parseBaseModel(response);
                if (baseModel.getResponseCode() == 200) {
                    bidModels.clear();
                    // The final bid id goes to the parser along with the response.
                    bidModels.addAll(ParsingUtils.parseDeatilsOfBids(response, requirementModel.getFinalBidId()));
                    Collections.sort(bidModels);
                    bidDetailsAdapter.notifyDataSetChanged();
                    // With no bids, the card and submit button are hidden and the empty message is
                    // shown. Nothing here makes them visible again.
                    if (bidModels.size() == 0) {
                        card.setVisibility(View.GONE);
                        tvNodata.setVisibility(View.VISIBLE);
                        btnSubmit.setVisibility(View.GONE);
                    }
                } else {
                    DialogUtils.showAlert(BidDetailsActivity.this, baseModel.getResponseDesc(), null);
                }
            }
        }, getJson());
        networkPostConnection.execute("https://api.example/livebackend/bid/v1/get_bid_by_requirement_details_id");
    }

    /**
     * Flat payload: {"requirementDetailsId": id, "userId": current user id}.
     */
    private String getJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requirementDetailsId", id);
            jsonObject.put("userId", user.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // "Cancel All" appears only for non-creators, so creators always reach
                // handleSubmit.
                if (btnSubmit.getText().toString().contains("Cancel All")) {
                    cancelAllBid();
                } else {
                    handleSubmit();
                    break;
                }
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }

    }

    private void handleSubmit() {
        // Delete mode cancels the booking without the selection check. Otherwise a bid must be
        // selected before booking.
        if (title == Constants.DELETE) {
            cancelBooking();
        } else if (isValid()) {
            bookBid();
        }
    }

    /**
     * Runs without the progress dialog. On success it closes the screen instead of reloading.
     */
    private void cancelBooking() {
        NetworkPostConnection networkPostConnection = new NetworkPostConnection(this, new NetworkPostConnection.OnPostResponseListener() {
            @Override
            public void onRemoteCalComplete(String response) {
                BaseModel baseModel = ParsingUtils.parseBaseModel(response);
                if (baseModel.getResponseCode() == 200) {
                    Toast.makeText(BidDetailsActivity.this, "Bid Canceled", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    DialogUtils.showAlert(BidDetailsActivity.this, baseModel.getResponseDesc(), null);
                }
            }
        }, getJsonForCancel());
        networkPostConnection.execute("https://api.example/livebackend/bid/v1/bid_cancel");
    }

    /**
     * Sends bidCancelDetails as a single object, while the per-bid cancel wraps it in an array.
     * cancelRemarks is left out when the remarks box is empty, and bidCancelId comes from the
     * selected bid.
     */
    private String getJsonForCancel() {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("requirementDetailsId", requirementModel.getId());
            if (!etRemarks.getText().toString().isEmpty()) {
                jsonObject1.put("cancelRemarks", etRemarks.getText().toString());
            }
            jsonObject1.put("bidCancelId", bidModel.getId());
            jsonObject.put("bidCancelDetails", jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * On success it shows a toast and closes the screen. Otherwise the server's description is
     * shown in an alert.
     */
    private void bookBid() {
        NetworkPostConnection networkPostConnection = new NetworkPostConnection(this, new NetworkPostConnection.OnPostResponseListener() {
            @Override
            public void onRemoteCalComplete(String response) {
                BaseModel baseModel = ParsingUtils.parseBaseModel(response);
                if (baseModel.getResponseCode() == 200) {
                    Toast.makeText(BidDetailsActivity.this, "Bid Booked", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    DialogUtils.showAlert(BidDetailsActivity.this, baseModel.getResponseDesc(), null);
                }
            }
        }, getJsonForBooking());
        networkPostConnection.execute("https://api.example/livebackend/bid/v1/close_bid");
    }

    /**
     * Books the selected bid: sends the requirement id, the booker's name and id, the bid's amount
     * and id as finalBidId, plus finalRemarks only when typed.
     */
    private String getJsonForBooking() {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("requirementDetailsId", id);
            jsonObject1.put("bookedByName", user.getName());
            jsonObject1.put("bookedById", user.getId());
            jsonObject1.put("bidAmount", bidModel.getBidAmount());
            if (!etRemarks.getText().toString().isEmpty()) {
                jsonObject1.put("finalRemarks", etRemarks.getText().toString());
            }
            jsonObject1.put("finalBidId", bidModel.getId());
            jsonObject.put("bidCloseDetails", jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * A false result has already shown the alert, so callers just stop.
     */
    private boolean isValid() {
        if (bidModel == null) {
            DialogUtils.showAlert(this, "Please select a bid", null);
            return false;
        }
        return true;
    }

    /**
     * Each selection overwrites the previous one. Nothing here resets it to null.
     */
    @Override
    public void omItemSelected(BidModel bidModel) {
        this.bidModel = bidModel;
    }

    /**
     * A null bid is ignored, so no dialog or request happens.
     */
    @Override
    public void onCancelBid(BidModel bidModel) {
        if (bidModel != null) {
            cancelBid(bidModel);
        }
    }

    /**
     * Asks for confirmation first: "Ok" sends the cancel and "Cancel" does nothing. On success the
     * list is reloaded rather than the screen closed.
     */
    private void cancelBid(BidModel bidModel) {
        DialogUtils.showAlertWithYesNo(this, "Are you sure want to cancel Your Bid", new Runnable() {
            @Override
            public void run() {
                progressDialog.show();
                NetworkPostConnection networkPostConnection = new NetworkPostConnection(BidDetailsActivity.this, new NetworkPostConnection.OnPostResponseListener() {
                    @Override
                    public void onRemoteCalComplete(String response) {
                        progressDialog.dismiss();
                        BaseModel baseModel = ParsingUtils.parseBaseModel(response);
                        if (baseModel.getResponseCode() == 200) {
                            Toast.makeText(BidDetailsActivity.this, "Bid Canceled", Toast.LENGTH_SHORT).show();
                            getAllDetails();
                        } else {
                            DialogUtils.showAlert(BidDetailsActivity.this, baseModel.getResponseDesc(), null);
                        }
                    }
                }, getJsonForCancelBid(bidModel));
                networkPostConnection.execute("https://api.example/livebackend/bid/v1/cancel_bid_by_user");
            }
        }, new Runnable() {
            @Override
            public void run() {

            }
        }, "Ok", "Cancel");
    }

    /**
     * The runnable passed to showAlert issues the request. The payload is built when it runs, so
     * it covers whatever bids are loaded at that moment.
     */
    private void cancelAllBid() {
        DialogUtils.showAlert(this, "Are you sure want to delete All your Bids", new Runnable() {
            @Override
            public void run() {
                progressDialog.show();
                NetworkPostConnection networkPostConnection = new NetworkPostConnection(BidDetailsActivity.this, new NetworkPostConnection.OnPostResponseListener() {
                    @Override
                    public void onRemoteCalComplete(String response) {
                        progressDialog.dismiss();
                        BaseModel baseModel = ParsingUtils.parseBaseModel(response);
                        if (baseModel.getResponseCode() == 200) {
                            Toast.makeText(BidDetailsActivity.this, "Bid Canceled", Toast.LENGTH_SHORT).show();
                            getAllDetails();
                        } else {
                            DialogUtils.showAlert(BidDetailsActivity.this, baseModel.getResponseDesc(), null);
                        }
                    }
                }, getJsonForCancelAllBids());
                networkPostConnection.execute("https://api.example/livebackend/bid/v1/cancel_bid_by_user");
            }
        });

    }

    /**
     * Wraps the single cancel entry in a one-element array, the same shape the cancel-all request
     * sends to the same endpoint.
     */
    private String getJsonForCancelBid(BidModel bidModel) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("requirementDetailsId", requirementModel.getId());
            if (!etRemarks.getText().toString().isEmpty()) {
                jsonObject1.put("cancelRemarks", etRemarks.getText().toString());
            }
            jsonObject1.put("bidCancelId", bidModel.getId());
            JSONArray array = new JSONArray();
            array.put(0, jsonObject1);
            jsonObject.put("bidCancelDetails", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Builds one entry per loaded bid, each with the same remarks. For example, bids with ids 5
     * and 9 give an array of two objects whose bidCancelId values are 5 and 9. An empty list gives
     * an empty array.
     */
    private String getJsonForCancelAllBids() {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray array = new JSONArray();
            for (int i = 0; i < bidModels.size(); i++) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("requirementDetailsId", requirementModel.getId());
                if (!etRemarks.getText().toString().isEmpty()) {
                    jsonObject1.put("cancelRemarks", etRemarks.getText().toString());
                }
                jsonObject1.put("bidCancelId", bidModels.get(i).getId());
                array.put(i, jsonObject1);
            }
            jsonObject.put("bidCancelDetails", array);
            return jsonObject.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
