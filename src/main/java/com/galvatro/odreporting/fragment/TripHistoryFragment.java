/*
 * Displays a combined list of outdoor history entries and sends conclusion updates back to the
 * server. Online, getODHistory posts the user id, device type and Firebase token to the history
 * endpoint. The reply then reaches onRemoteCalComplete, which replaces the list with the parsed
 * server entries, stores them through ODsDatabase and appends the local trips. Offline, the list
 * is rebuilt from local trips and from stored ODs read on a background task. The isRefresh flag,
 * set by onRefresh, decides whether the next server reply clears the list, and
 * Constants.DataChanges.isTripHistoryChanged triggers a refresh on resume.
 */
package com.galvatro.odreporting.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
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
import com.galvatro.odreporting.adapter.TripHistoryAdapter;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.database.ODsDatabase;
import com.galvatro.odreporting.database.Trips;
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

public class TripHistoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        NetworkPostConnection.OnPostResponseListener, View.OnClickListener, DialogUtils.UpdateLeadDialogListener {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TripHistoryAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * The adapter is built over this same list object in setData, so the list is only cleared and
     * refilled in place, never reassigned, and each change is followed by notifyDataSetChanged.
     */
    private ArrayList<OutdoorsModel> historyArrayList;
    private TextView tvNoData;
    private boolean isRefresh = false;

    /**
     * Both helpers are created in setData; trips supplies the local trips appended to every
     * rebuild, and od receives the server history and supplies the stored ODs when offline.
     */
    private Trips trips;
    private ODsDatabase od;
    /**
     * Holds the last instance that ran setData so isAlive can reach it. Only this class can set
     * it, and it is cleared when that instance's view is destroyed.
     */
    private static Object alive;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trip_history, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clear only when this instance is still the registered one; if a newer instance has since
        // run setData, its reference must survive this older view being destroyed.
        if (alive == this) {
            alive = null;
        }
    }

    /**
     * When an instance has been set, this reloads its history with the progress dialog and returns
     * false. It returns true only when no instance is currently set.
     */
    public static boolean isAlive() {
        if (alive != null) {
            ((TripHistoryFragment) alive).getODHistory(true);
            return false;
        }
        return true;
    }

    public static Fragment getFragmentInstance() {
        Fragment fragment = new TripHistoryFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void initUI(View view) {
        tvNoData = view.findViewById(R.id.tv_no_data);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        progressDialog = DialogUtils.getProgressDialog(getContext());
        recyclerView = view.findViewById(R.id.recycler_trip_history);
    }

    @Override
    public void initListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Needs initUI to have run first, because setUpRecycler uses recyclerView and
     * getODHistory(true) shows progressDialog. The adapter is created before alive is published,
     * because isAlive may call getODHistory, whose replies notify the adapter.
     */
    @Override
    public void setData() {
        od = new ODsDatabase(getActivity());
        trips = new Trips(getActivity());
        historyArrayList = new ArrayList<>();
        adapter = new TripHistoryAdapter(getContext(), historyArrayList, this);
        alive = this;

        setUpRecycler();
        getODHistory(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one change triggers one reload. The spinner is
        // switched on by hand because onRefresh is called directly rather than by a swipe.
        // swipeRefreshLayout stays null until initUI has run.
        if (Constants.DataChanges.isTripHistoryChanged) {
            Constants.DataChanges.isTripHistoryChanged = false;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(true);
            }
            onRefresh();
        }
    }

    /**
     * Does the same check-and-clear as onResume, without waiting for a lifecycle event.
     */
    public void updateDataHistory() {
        if (Constants.DataChanges.isTripHistoryChanged) {
            Constants.DataChanges.isTripHistoryChanged = false;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(true);
            }

            onRefresh();
        }
    }

    private void setUpRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sets isRefresh so the next server response replaces the list instead of adding to it.
     * Offline, the list is rebuilt from local trips and ODs, and isRefresh stays set until a
     * server response arrives.
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        getODHistory(false);
    }

    @Override
    public void onClick(View view) {
        Utils.hideSoftKeyboard(getContext());
    }


    @Override
    public void onRemoteCalComplete(String response) {
        try {
            // The spinner and dialog are closed first, so they close on every outcome that gets
            // this far, including the empty reply that returns early.
            progressDialog.hide();
            Log.d("onResponseReceived", Utils.getNonNullString(response));
            swipeRefreshLayout.setRefreshing(false);
            DialogUtils.hideProgressDialog(progressDialog);
            // An empty reply is treated as a connection failure. Returning here, before isRefresh
            // is cleared, lets the next reply still replace the list.
            if (Utils.getNonNullString(response).equals("")) {
                DialogUtils.showAlert(getContext(), "Unable to connect to server. Please try again.", null);
                return;
            }
            BaseModel model = ParsingUtils.parseBaseModel(response);
            // A refresh clears the list even when the server then reports an error. So a refresh
            // ending in 405 leaves an empty list and a badge count of 0, while an error outside a
            // refresh keeps the old entries.
            if (isRefresh) {
                historyArrayList.clear();
                isRefresh = false;
            }
            if (model.getResponseCode() != 200) {
                adapter.notifyDataSetChanged();
                if (getActivity() != null) {
                    ((OutdoorActivity) getActivity()).setBadgeCount(1, historyArrayList.size());
                }
                // 405 is handled as "no history": the empty-state text and a toast are shown
                // instead of an alert.
                if (model.getResponseCode() == 405) {
                    tvNoData.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), "No history for trips is available.", Toast.LENGTH_SHORT).show();
                } else {
                    DialogUtils.showAlert(getContext(), model.getResponseDesc(), null);
                }
            } else {
                ArrayList<OutdoorsModel> list = ParsingUtils.parseOutdoorHistory(response);

                // Cleared again whatever isRefresh holds, so a successful reply always replaces
                // the list. Only the server entries are passed to addHistory, since local trips
                // are appended afterwards. For example, 3 server entries and 2 local trips give 5
                // rows and a badge of 5.
                historyArrayList.clear();
                historyArrayList.addAll(list);
                od.addHistory(historyArrayList);
                getTripsFromDataBase();
                if (historyArrayList.size() > 0) {
                    tvNoData.setVisibility(View.GONE);
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                ((OutdoorActivity) getActivity()).setBadgeCount(1, historyArrayList.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Appends and never clears, so callers clear first when they want a fresh list. Reads trips on
     * the calling thread, unlike getODsFromDatabase.
     */
    private void getTripsFromDataBase() {
        ArrayList<OutdoorsModel> list = trips.getAllTrips();
        historyArrayList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    private String createPostParams() {
        JSONObject object = new JSONObject();
        try {
            // The numeric id is sent as a string by concatenating it with an empty string. If
            // getToken returns null, put leaves the token key out of the body.
            object.put("id", UserModel.getInstance(getContext()).getId() + "");
            object.put("deviceType", "Android");
            object.put("token", FirebaseInstanceId.getInstance().getToken());
            Log.d("request", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object.toString();
    }

    private void getODHistory(boolean showProgress) {
        // Online, the reply arrives in onRemoteCalComplete. showProgress is true for the first
        // load and for isAlive, and false for swipe refresh, where the spinner is already visible.
        if (Utils.isNetworkAvailable(getActivity())) {
            if (showProgress) {
                progressDialog.show();
            }
            NetworkPostConnection networkConnection = new NetworkPostConnection(getActivity(), this,
                    createPostParams());
            networkConnection.execute(Constants.getServiceUrl("outwork/get_od_history"));
        } else {
            if (swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);

            // Local trips are added synchronously and the ODs later in onPostExecute, so the
            // no-data text and badge are set only after both are in.
            historyArrayList.clear();
            getTripsFromDataBase();
            getODsFromDatabase();
        }

    }

    private void getODsFromDatabase() {
        // Reads the ODs off the main thread, then appends them on the main thread after the trips
        // that getODHistory already added. The getActivity check covers a fragment detached while
        // the read ran.
        new AsyncTask<Void, Void, ArrayList<OutdoorsModel>>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(ArrayList<OutdoorsModel> list) {
                historyArrayList.addAll(list);
                if (historyArrayList.size() > 0) {
                    tvNoData.setVisibility(View.GONE);
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                if (getActivity() != null) {
                    ((OutdoorActivity) getActivity()).setBadgeCount(1, historyArrayList.size());
                }
            }

            @Override
            protected ArrayList<OutdoorsModel> doInBackground(Void... voids) {
                ArrayList<OutdoorsModel> list = od.getODs();
                return list;
            }
        }.execute();
    }

    /**
     * Works only when online, and posts the six fields to the update endpoint. After any non-empty
     * reply, success or error, onRefresh reloads the history; an empty reply only shows the alert
     * and skips the reload.
     */
    private void updateConclusion(String id, String visitReason, String contactPerson, String conclusion, String
                                          contactPersonDesignation, String phone) {
        if (Utils.isNetworkAvailable(getActivity())) {
            progressDialog.show();

            JSONObject object = new JSONObject();
            try {
                object.put("id", id);
                object.put("conclusion", conclusion);
                object.put("contactPerson", contactPerson);
                object.put("visitReason", visitReason);
                object.put("contactPersonDesignation", contactPersonDesignation);
                object.put("phone", phone);

                Log.d("request", object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            NetworkPostConnection connection = new NetworkPostConnection(getContext(), new NetworkPostConnection
                    .OnPostResponseListener() {
                @Override
                public void onRemoteCalComplete(String response) {
                    DialogUtils.hideProgressDialog(progressDialog);
                    if (Utils.getNonNullString(response).equals("")) {
                        DialogUtils.showAlert(getContext(), "Unable to connect to server. Please try again.", null);
                        return;
                    }
                    BaseModel model = ParsingUtils.parseBaseModel(response);
                    if (model.getResponseCode() != 200) {
                        DialogUtils.showAlert(getActivity(), model.getResponseDesc(), null);
                    } else {
                        Toast.makeText(getActivity(), "Record updated successfully!", Toast.LENGTH_SHORT).show();
                    }
                    onRefresh();
                }
            }, object.toString());
            connection.execute(Constants.getServiceUrl("outwork/update_conclusion"));
        } else {
            DialogUtils.showAlert(getContext(), getString(R.string.network_not_available), null);
        }
    }

    @Override
    public void onUpdateClick(String id, String visitReason, String contactPerson, String conclusion, String
            contactPersonDesignation, String phone) {
        // Forwards every argument unchanged; updateConclusion does the network check itself.
        updateConclusion(id, visitReason, contactPerson, conclusion, contactPersonDesignation, phone);
    }
}
