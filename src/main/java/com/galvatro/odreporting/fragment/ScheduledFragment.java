/*
 * Shows a customer's scheduled history list with paging, search, a date filter, pull-to-refresh
 * and assigning a pickup person to an entry. Every load goes through getDataFromApi, which
 * remembers the query, shows a progress dialog and asks HistoryRepository for a page. Its callback
 * either clears the list and rebuilds the adapter or appends to the list, depending on the scroll
 * flag. Load-more sends the current list size as the offset, so paging stays in step only while
 * the list holds exactly what earlier pages returned. Assigning opens PudsActivity for a result,
 * posts the choice and reloads from the first page on success.
 */
package com.galvatro.odreporting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.activity.PudsActivity;
import com.galvatro.odreporting.adapter.ScheduledAdapter;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.databinding.FragmentScheduledBinding;
import com.galvatro.odreporting.interfaces.EndlessRecyclerOnScrollListener;
import com.galvatro.odreporting.interfaces.OnAssignPudClickListener;
import com.galvatro.odreporting.interfaces.OnShareClickListener;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.HistoryModel;
import com.galvatro.odreporting.models.PudModel;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.repository.HistoryRepository;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ImageUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduledFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = ScheduledFragment.class.getName();
    /**
     * Request code that onActivityResult matches to pick out the result coming back from
     * PudsActivity.
     */
    private static final int REQUEST_ASSIGN_PUD = 2748;
    /**
     * Tells the repository callback whether a response is a further page to append (true) or a
     * fresh first page that clears the list and rebuilds the adapter (false); the callback sets it
     * back to false after each successful response.
     */
    public boolean scroll = false;
    private FragmentScheduledBinding binding;
    private String customerCode;
    private ArrayList<HistoryModel> historyList;
    private ScheduledAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * lastPageSize is the offset for the next page, kept as the string form of the list size;
     * filter is the value last passed to hitServer and is handed to HistoryRepository ahead of the
     * other arguments.
     */
    private String lastPageSize = "0", filter = "";
    /**
     * The query of the last request, reused by load-more so that further pages keep the same date
     * range and search text.
     */
    private String currentFromDate = "", currentToDate = "", currentSearch = "";
    /**
     * Entry whose assign button was tapped, kept across the PudsActivity round trip because
     * getRequestJson reads its id when building the assign request.
     */
    private HistoryModel historyModelSelected;

    public static ScheduledFragment getInstance(String code) {
        ScheduledFragment fragment = new ScheduledFragment();
        Bundle bundle = new Bundle();
        bundle.putString("customer_code", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scheduled, container, false);
        binding.setLifecycleOwner(this);
        // The adapter is built around this same list object, so later loads change the list in
        // place rather than replacing it.
        historyList = new ArrayList<>();
        getDataFromBundle();
        setObserver();
        // Initial load of page one with no dates or search; the adapter is created only once this
        // request succeeds.
        hitServer("");
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        return binding.getRoot();
    }

    private void getDataFromBundle() {
        // Relies on the arguments that getInstance sets; a fragment built without them has no
        // arguments to read.
        customerCode = getArguments().getString("customer_code");
    }

    private void setObserver() {
    }

    /**
     * Reloads from offset 0 with no dates or search, which drops any date or text filter that was
     * active; the filter argument is only stored for HistoryRepository.
     */
    public void hitServer(String filter) {
        this.filter = filter;
        scroll = false;
        getDataFromApi(customerCode, "scheduled", "0", "", "", "");
        Log.i(String.valueOf(this),"heloo");
    }

    /**
     * Runs on each successful first-page response, so every refresh replaces the adapter and the
     * layout manager with new ones.
     */
    private void setAdapter() {
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new ScheduledAdapter(getActivity(), Constants.HistoryType.SCHEDULED.getType(), historyList);
        adapter.setOnAssignPudClickListener(new OnAssignPudClickListener() {
            @Override
            public void onAssignPudClicked(HistoryModel model) {
                historyModelSelected = model;
                startActivityForResult(new Intent(getActivity(), PudsActivity.class), REQUEST_ASSIGN_PUD);
            }
        });
        adapter.setOnShareClickListener(new OnShareClickListener() {
            @Override
            public void onShareClicked(View view) {
                DialogUtils.showProgressDialog();
                // Renders the tapped view to a bitmap at its current size, writes it to a file and
                // shares that file; the progress dialog covers only the capture and the save.
                Bitmap bitmap = ImageUtils.getBitmapFromView(view, view.getHeight(), view.getWidth());
                File file = ImageUtils.saveBitmap(bitmap);
                DialogUtils.hideProgressDialog();
                ImageUtils.share(getActivity(), file);
            }
        });
        binding.rvHistory.setLayoutManager(layoutManager);
        binding.rvHistory.setAdapter(adapter);
        Utils.addFabOffset(getContext(), binding.rvHistory);
        // Removes the previous endless listener before adding one bound to the new layout manager,
        // so that a rebuild does not leave two listeners each loading pages.
        binding.rvHistory.clearOnScrollListeners();
        binding.rvHistory.addOnScrollListener(endLessListener());
    }


    @Override
    public void onResume() {
        super.onResume();
        // When the shared pickup-created flag is set, reloads page one and then clears the flag,
        // so the reload happens once rather than on every later resume.
        if (Constants.isPickUpCreated) {
            scroll = false;
            getDataFromApi(customerCode, "scheduled", "0", "", "", "");
            Constants.isPickUpCreated = false;
        }
    }

    /**
     * When the listener reports the end of the list is near, this sets scroll so the response is
     * appended, then requests from the current list size with the last dates and search text.
     * Example: after two pages of 10 items, the offset sent is "20".
     */
    private EndlessRecyclerOnScrollListener endLessListener() {
        return new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                if (Utils.isNetworkAvailable(getActivity())) {
                    Log.d("onLoadMore", "load" + historyList.size());
                    scroll = true;
                    getDataFromApi(customerCode, "scheduled", lastPageSize, currentFromDate, currentToDate, currentSearch);
                } else {
                    DialogUtils.showAlert(getActivity(), getString(R.string.alert_no_network), null);
                }
            }
        };
    }

    /**
     * The query is stored before the network check, so even a request refused for lack of network
     * becomes the query that load-more repeats.
     */
    private void getDataFromApi(String customerCode, String HistoryType, String size, String fromDate, String toDate, String filter) {
        currentFromDate = fromDate;
        currentToDate = toDate;
        currentSearch = filter;
        if (!Utils.isNetworkAvailable(getActivity())) {
            // Stops the refresh spinner here, because no callback will arrive to stop it when
            // there is no network.
            binding.swipeRefreshLayout.setRefreshing(false);
            DialogUtils.showAlert(getActivity(), getString(R.string.alert_no_network), null);
            return;
        }
        try {
            DialogUtils.showProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        new HistoryRepository(this.filter, customerCode, HistoryType, size, fromDate, toDate, filter, object -> {
            DialogUtils.hideProgressDialog();
            binding.swipeRefreshLayout.setRefreshing(false);
            try {
                if (object.optBoolean("success")) {
                    if (!scroll) {
                        historyList.clear();
                        setAdapter();
                    }
                    scroll = false;
                    ArrayList<HistoryModel> list = ParsingUtils.parseHistoryJson(object);
                    historyList.addAll(list);
                    // The next offset equals the number of items held; for example, a first page
                    // of 15 items gives "15".
                    lastPageSize = "" + historyList.size();
                    // The empty-state text shows only when the list holds nothing at all, not when
                    // a further page comes back empty.
                    if (historyList.size() > 0) {
                        binding.tvNoData.setVisibility(View.GONE);
                    } else {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                    }
                }else {
                    // A failed response with error code "402" shows the server message and closes
                    // the host activity; any other failure changes nothing on screen.
                    if(object.has("errorCode")){
                        if(object.optString("errorCode").equals("402")){
                            Toast.makeText(getActivity(),""+object.optString("message"),Toast.LENGTH_SHORT).show();
                            getActivity().finish();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).hitApi();
    }

    /**
     * Empty text reloads the unfiltered first page, text of one to three characters sends no
     * request, and longer text searches from offset 0 with no dates. Example: "abc" does nothing,
     * while "abcd" searches.
     */
    public void setSearch(String search) {
        scroll = false;
        if (TextUtils.isEmpty(search))
            getDataFromApi(customerCode, "scheduled", "0", "", "", "");
        else {
            Log.d("Scheduled", "Search " + search);
            if (search.length() > 3)
                getDataFromApi(customerCode, "scheduled", "0", "", "", search);
        }
    }

    public void setSearchDateWise(String fromDate, String toDate) {
        scroll = false;
        getDataFromApi(customerCode, "scheduled", "0", fromDate, toDate, "");

    }

    @Override
    public void onRefresh() {
        hitServer("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from PudsActivity carries the chosen PudModel, under the key
        // "RESULT_EXTRA".
        if (requestCode == REQUEST_ASSIGN_PUD && resultCode == Activity.RESULT_OK) {
            PudModel model = data.getParcelableExtra("RESULT_EXTRA");
            assignPud(model);
        }
    }

    private void assignPud(PudModel pudModel) {
        Log.i(TAG, "assignPud: " + pudModel.toString());
        assignPudApiCall(pudModel);
    }

    /**
     * The server's description is shown as an alert whatever the outcome, and a response code of
     * 200 also reloads page one so the entry's new state appears.
     */
    private void assignPudApiCall(PudModel pudModel) {
        if (Utils.isNetworkAvailable(getContext())) {
            DialogUtils.showProgressDialog();
            new NetworkPostConnection(getContext(), new NetworkPostConnection.OnPostResponseListener() {
                @Override
                public void onRemoteCalComplete(String jsonString) {
                    try {
                        DialogUtils.hideProgressDialog();
                        BaseModel model = ParsingUtils.parseBaseModel(jsonString);
                        DialogUtils.showAlert(getContext(), model.getResponseDesc(), null);
                        if (model.getResponseCode() == 200) {
                            onRefresh();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, getRequestJson(pudModel)).execute("https://staging.example/backend/ptl-api///mobile/v1/assign_order/pud");
        } else {
            DialogUtils.showAlert(getContext(), getString(R.string.network_not_available), null);
        }
    }

    /**
     * The request body holds the logged-in user's id, the selected entry's id, and the chosen
     * person's id nested as pickupAssignedToId.id. A JSONException is printed, and whatever fields
     * were already put are still sent.
     */
    private String getRequestJson(PudModel pudModel) {
        JSONObject object = new JSONObject();
        try {
            PreferenceUtils.getUserModel(getContext());
            object.put("userId", PreferenceUtils.getUserModel(getContext()).getId());
            object.put("id", historyModelSelected.getId());
            JSONObject object1 = new JSONObject();
            object1.put("id", pudModel.getId());
            object.put("pickupAssignedToId", object1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
