/*
 * Shows a swipe-to-refresh list of OutdoorsModel entries, backed by pendingArrayList and
 * TripPendingAdapter, and posts conclusion updates to the server. initUI binds the views and
 * progress dialog, and setData then builds the list and adapter, so setData depends on initUI
 * having run. An update arrives through onUpdateClick and is posted to the update endpoint. Its
 * reply is shown as an alert or a toast before the refresh spinner is stopped.
 */
package com.galvatro.odreporting.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.iid.FirebaseInstanceId;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.activity.OutdoorActivity;
import com.galvatro.odreporting.adapter.TripPendingAdapter;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.OutdoorsModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TripPendingFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, DialogUtils
        .UpdateLeadDialogListener {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TripPendingAdapter adapter;
    private ProgressDialog progressDialog;
    private TextView tvNoData;
    /**
     * The adapter keeps this list object, so the list must be changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private ArrayList<OutdoorsModel> pendingArrayList;


    public static Fragment getFragmentInstance() {
        Fragment fragment = new TripPendingFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pending_trip, container, false);
    }

    @Override
    public void initUI(View view) {
        tvNoData = view.findViewById(R.id.tv_no_data);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        progressDialog = DialogUtils.getProgressDialog(getContext());
        recyclerView = view.findViewById(R.id.recycler_trip_pending);
    }

    @Override
    public void initListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void setData() {
        // Created before setUpRecycler, because the adapter is built over this list there.
        pendingArrayList = new ArrayList<>();
        setUpRecycler();
    }

    private void getODPendingApiCall() {
        if (Utils.isNetworkAvailable(getActivity())) {

            NetworkPostConnection networkConnection = new NetworkPostConnection(getActivity(), new
                    NetworkPostConnection.OnPostResponseListener() {
                @Override
                public void onRemoteCalComplete(String response) {
                    try {
                        swipeRefreshLayout.setRefreshing(false);
                        DialogUtils.hideProgressDialog(progressDialog);
                        if (Utils.getNonNullString(response).equals("")) {
                            DialogUtils.showAlert(getContext(), "Unable to connect to server. Please try again.",
                                    null);
                            return;
                        }
                        BaseModel model = ParsingUtils.parseBaseModel(response);
                        pendingArrayList.clear();
                        if (model.getResponseCode() != 200) {
                            if (model.getResponseCode() == 405) {
                                tvNoData.setVisibility(View.VISIBLE);
                                Toast.makeText(getActivity(), "No history for trips is available.", Toast
                                        .LENGTH_SHORT).show();
                            } else {
                                DialogUtils.showAlert(getContext(), model.getResponseDesc(), null);
                            }
                        } else {
                            ArrayList<OutdoorsModel> list = ParsingUtils.parseOutdoorHistory(response);

                            pendingArrayList.addAll(list);
                            if (pendingArrayList.size() > 0) {
                                tvNoData.setVisibility(View.GONE);
                            } else {
                                tvNoData.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                            ((OutdoorActivity) getActivity()).setBadgeCount(2, pendingArrayList.size());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, createPostParams());
            networkConnection.execute(Constants.getServiceUrl("outwork/get_od_history"));
        } else {
            DialogUtils.showAlert(getContext(), getString(R.string.network_not_available), null);
        }
    }

    private String createPostParams() {
        JSONObject object = new JSONObject();
        try {
            object.put("id", UserModel.getInstance(getContext()).getId() + "");
            object.put("deviceType", "Android");
            object.put("token", FirebaseInstanceId.getInstance().getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object.toString();
    }

    private void setUpRecycler() {
        // Uses recyclerView, which is only bound once initUI has run.
        adapter = new TripPendingAdapter(getContext(), pendingArrayList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Only turns the spinner off. No data is reloaded, either by a swipe or by the onRefresh
        // call that follows an update.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onUpdateClick(String id, String visitReason, String contactPerson, String conclusion, String
            contactPersonDesignation, String phone) {
        // Forwards every argument unchanged; updateConclusion checks the network itself.
        updateConclusion(id, visitReason, contactPerson, conclusion, contactPersonDesignation, phone);
    }

    private void updateConclusion(String id, String visitReason, String contactPerson, String conclusion, String
            contactPersonDesignation, String phone) {
        // Offline, only the network alert is shown and no request is made.
        if (Utils.isNetworkAvailable(getActivity())) {
            progressDialog.show();

            // The body carries id, conclusion, contactPerson, visitReason and
            // contactPersonDesignation. A JSONException is only printed, so a partly built body
            // would still be posted.
            JSONObject object = new JSONObject();
            try {
                object.put("id", id);
                object.put("conclusion", conclusion);
                object.put("contactPerson", contactPerson);
                object.put("visitReason", visitReason);
                object.put("contactPersonDesignation", contactPersonDesignation);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            NetworkPostConnection connection = new NetworkPostConnection(getContext(), new NetworkPostConnection
                    .OnPostResponseListener() {
                @Override
                public void onRemoteCalComplete(String response) {
                    // The dialog is hidden before any check, so it closes on every reply. An empty
                    // reply counts as a connection failure and returns without calling onRefresh.
                    DialogUtils.hideProgressDialog(progressDialog);
                    if (Utils.getNonNullString(response).equals("")) {
                        DialogUtils.showAlert(getContext(), "Unable to connect to server. Please try again.", null);
                        return;
                    }
                    BaseModel model = ParsingUtils.parseBaseModel(response);
                    // Any code other than 200 shows the server's description as an alert; 200
                    // shows a success toast.
                    if (model.getResponseCode() != 200) {
                        DialogUtils.showAlert(getActivity(), model.getResponseDesc(), null);
                    } else {
                        Toast.makeText(getActivity(), "Record updated successfully!", Toast.LENGTH_SHORT).show();
                    }
                    // Runs after both success and error replies, which stops the refresh spinner.
                    onRefresh();
                }
            }, object.toString());
            connection.execute(Constants.getServiceUrl("outwork/update_conclusion"));
        } else {
            DialogUtils.showAlert(getContext(), getString(R.string.network_not_available), null);
        }
    }
}
