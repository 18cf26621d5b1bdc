/*
 * Shows a vendor's telephonic communication history for a chosen date range in a pull-to-refresh
 * list that a search string can narrow. setData creates the two lists and the adapter, fills the
 * date labels with the 1st of the current month and today, and posts a request. The request's JSON
 * body is built from the signed-in user, the vendor id and the label texts. The reply arrives in
 * onRemoteCalComplete, which refills both lists, and saerchList narrows the displayed list from
 * the full one. A valid date pick, swipe-to-refresh, or onResume with the shared call-history flag
 * set each post the request again.
 */
package com.galvatro.odreporting.fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.VendorTelephonicCommAdapter;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.CommunicationModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.utils.DateTimeUtils;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for the network reply, the swipe gesture and taps on the two date
 * labels.
 */
public class VendorTelephonicFragment extends SearchableBaseFragement implements NetworkPostConnection.OnPostResponseListener,
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    public static final String TAG = VendorTelephonicFragment.class.getName();

    private RecyclerView recyclerView;
    private ProgressDialog progressDialog;
    private VendorTelephonicCommAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Rows the adapter displays. The adapter keeps this exact object, so reloads and searches must
     * change it in place rather than assign a new list.
     */
    private ArrayList<CommunicationModel> tempCommunicationModelList;
    /**
     * Full result of the last successful request, kept so each search can rebuild the displayed
     * rows from it.
     */
    private ArrayList<CommunicationModel> communicationModelList;

    private String vendorId;
    private TextView tvFromDate, tvToDate, tvNoData;
    private UserModel userModel;
    /**
     * Millisecond values behind the date labels, used only to validate new picks; the request body
     * sends the label text instead.
     */
    private long fromDate, toDate;

    public VendorTelephonicFragment() {
    }

    /**
     * Sets no "ID" argument, so vendorId is null after onCreateView, and JSONObject.put with a
     * null value leaves the vendorId key out of the request body.
     */
    public static SearchableBaseFragement getFragmentInstance() {
        VendorTelephonicFragment frag = new VendorTelephonicFragment();
        Bundle bundle = new Bundle();
        frag.setArguments(bundle);
        return frag;
    }


    public static SearchableBaseFragement getFragmentInstance(String vendorId) {
        VendorTelephonicFragment frag = new VendorTelephonicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ID", vendorId);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both factory methods attach a Bundle, so getArguments() is non-null for instances built
        // through them.
        vendorId = getArguments().getString("ID");
        return inflater.inflate(R.layout.fragment_telephonic_comm, container, false);
    }

    @Override
    public void initUI(View view) {
        progressDialog = DialogUtils.getProgressDialog(getContext());
        recyclerView = view.findViewById(R.id.recycler_telephonic);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        tvNoData = view.findViewById(R.id.tv_no_data);
        tvFromDate = view.findViewById(R.id.fromDate);
        tvToDate = view.findViewById(R.id.todate);
    }

    @Override
    public void initListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
        userModel = PreferenceUtils.getUserModel(getActivity());
        tvFromDate.setOnClickListener(this);
        tvToDate.setOnClickListener(this);
    }

    /**
     * Needs initUI and initListener to have run first, because it uses the views and, through the
     * request body, userModel. Only the day of month is changed for the from date, so the current
     * time of day carries over; on the 15th, the labels read the 1st and the 15th of the same
     * month.
     */
    @Override
    public void setData() {
        communicationModelList = new ArrayList<>();
        tempCommunicationModelList = new ArrayList<>();
        setRecyclerAdapter();
        Calendar calendar = Calendar.getInstance();
        tvToDate.setText(DateTimeUtils.getDateFromMilliSec2(calendar.getTimeInMillis()));
        toDate = calendar.getTimeInMillis();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        tvFromDate.setText(DateTimeUtils.getDateFromMilliSec2(calendar.getTimeInMillis()));
        fromDate = calendar.getTimeInMillis();
        System.out.println(calendar.getTime());
        startTelHistoryAPICall();
    }

    /**
     * Constants.DataChanges.hasCallHistoryChanged is a shared static flag; clearing it after the
     * reload means one set of the flag causes one reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Constants.DataChanges.hasCallHistoryChanged) {
            startTelHistoryAPICall();
            Constants.DataChanges.hasCallHistoryChanged = false;
        }
    }

    /**
     * Hands the adapter the filtered list, not the full one, so what saerchList keeps is what
     * appears.
     */
    private void setRecyclerAdapter() {
        adapter = new VendorTelephonicCommAdapter(getActivity(), tempCommunicationModelList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }


    /**
     * On success, the reply is delivered to onRemoteCalComplete because this fragment is passed as
     * the listener. When offline, the spinner is stopped and an alert is shown instead, so no
     * request is made.
     */
    private void startTelHistoryAPICall() {
        if (Utils.isNetworkAvailable(getContext())) {
            swipeRefreshLayout.setRefreshing(true);
            new NetworkPostConnection(getContext(), this, getCallHistoryParams()).execute(Constants.getServiceUrl("client_communicatin//v2/get_communication_history"));
        } else {
            if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
            DialogUtils.showAlert(getContext(), getString(R.string.network_not_available), null);
        }
    }

    /**
     * Stops the spinner first so it ends on every outcome. A null or empty reply shows a
     * connection alert. Code 200 replaces the rows, code 405 empties them and shows the no-data
     * label, and any other code shows the server's description.
     */
    @Override
    public void onRemoteCalComplete(String response) {
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
        DialogUtils.hideProgressDialog(progressDialog);
        if (Utils.getNonNullString(response).equals("")) {
            DialogUtils.showAlert(getContext(), "Unable to connect to server. Please try again.", null);
        } else {
            BaseModel baseModel = ParsingUtils.parseBaseModel(response);
            if (baseModel.getResponseCode() == 200) {
                // A search filter that was in effect before the reload is not reapplied, so every
                // returned row is shown afterwards.
                communicationModelList.clear();
                tempCommunicationModelList.clear();
                ArrayList<CommunicationModel> list = ParsingUtils.parseCommunicationHistoryModel(response);
                communicationModelList.addAll(list);
                tempCommunicationModelList.addAll(list);
                adapter.notifyDataSetChanged();

                // The no-data label reflects the size of the returned list.
                if (list.size() > 0) tvNoData.setVisibility(View.GONE);
                else tvNoData.setVisibility(View.VISIBLE);
            } else if (baseModel.getResponseCode() == 405) {
                communicationModelList.clear();
                tempCommunicationModelList.clear();
                adapter.notifyDataSetChanged();
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                DialogUtils.showAlert(getContext(), baseModel.getResponseDesc(), null);
            }
        }
    }

    /**
     * Uses mode "0", while the visit screen sends "1"; clientId is always empty here.
     */
    public String getCallHistoryParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Appending "" turns the user id into a string value in the JSON.
            jsonObject.put("userId", userModel.getId() + "");
            jsonObject.put("mode", "0");
            jsonObject.put("cc_IsCient", "0");
            jsonObject.put("clientId", "");
            jsonObject.put("vendorId", vendorId);
            // Sends the formatted label text, so the server receives whatever format
            // getDateFromMilliSec2 produces, not the fromDate and toDate fields.
            jsonObject.put("fromDate", tvFromDate.getText().toString());
            jsonObject.put("toDate", tvToDate.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public void onRefresh() {
        startTelHistoryAPICall();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        vendorId = null;
    }

    /**
     * Filters against the full list, so typing a shorter query can bring back rows that a longer
     * query had removed.
     */
    @Override
    public void saerchList(String s) {
        Log.d(TAG, "saerchList: " + s);
        if (s.length() == 0) {
            tempCommunicationModelList.clear();
            tempCommunicationModelList.addAll(communicationModelList);
            adapter.notifyDataSetChanged();
        }
        // Rebuilds the displayed rows from scratch, keeping those whose isContain returns true for
        // the query, then redraws once.
        tempCommunicationModelList.clear();

        for (CommunicationModel searchableModel : communicationModelList) {
            if (searchableModel.isContain(s)) {
                tempCommunicationModelList.add(searchableModel);
            }
        }
        adapter.notifyDataSetChanged();
    }


    public void search() {

    }

    /**
     * The from label opens the picker with isTo false, and the to label opens it with isTo true.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fromDate:
                getDateDialog(false);
                break;
            case R.id.todate:
                getDateDialog(true);
                break;
        }
    }

    /**
     * The calendar starts at the current moment and the picker sets only year, month and day, so a
     * picked date keeps the current time of day. A rejected pick shows an alert and returns before
     * the labels, fields or request are touched.
     */
    private void getDateDialog(final boolean isTo) {
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if (isTo) {
                    // Compares full millisecond values, so the time of day takes part in this
                    // check.
                    if (calendar.getTimeInMillis() < fromDate) {
                        DialogUtils.showAlert(getActivity(), "To date must be greater than from date ", null);
                        return;
                    }
                    tvToDate.setText(DateTimeUtils.getDateFromMilliSec2(calendar.getTimeInMillis()));
                    toDate = calendar.getTimeInMillis();
                } else {
                    // Compares day starts, so a from date on the same day as the to date is
                    // accepted.
                    if (Utils.startOfDay(calendar.getTimeInMillis()) > Utils.startOfDay(toDate)) {
                        DialogUtils.showAlert(getActivity(), "From date must be smaller than to date ", null);
                        return;
                    }
                    tvFromDate.setText(DateTimeUtils.getDateFromMilliSec2(calendar.getTimeInMillis()));
                    fromDate = calendar.getTimeInMillis();
                }
                // Runs only after a pick passes validation, reloading the list for the new range.
                startTelHistoryAPICall();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // The picker's upper limit is the current moment, so future days cannot be chosen for
        // either end of the range.
        Calendar afterYearDate = Calendar.getInstance();
        afterYearDate.add(Calendar.DATE, 0);
        datePickerDialog.getDatePicker().setMaxDate(afterYearDate.getTimeInMillis());
        datePickerDialog.show();
    }
}
