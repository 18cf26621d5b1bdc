/*
 * Shows the in-transit shipment history for one customer code in a list that grows as the user
 * scrolls. A first page (offset "0") is requested when the view is created, on pull-to-refresh, on
 * a new search and on a date range, and its response replaces the shared historyList and rebuilds
 * the adapter. Scroll-driven loads append instead, sending the current item count as the next page
 * and repeating the date and search criteria remembered in the current* fields. The isScroll flag
 * tells the shared response handler whether to append or replace. Row buttons either pick a docket
 * and open tracking, or share an image of the row.
 */
package com.galvatro.odreporting.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.activity.TrackShipmentActivity;
import com.galvatro.odreporting.adapter.ScheduledAdapter;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.databinding.FragmentIntransitBinding;
import com.galvatro.odreporting.interfaces.EndlessRecyclerOnScrollListener;
import com.galvatro.odreporting.interfaces.OnDocketSelectionListener;
import com.galvatro.odreporting.interfaces.OnShareClickListener;
import com.galvatro.odreporting.interfaces.OnTrackClickListener;
import com.galvatro.odreporting.models.HistoryModel;
import com.galvatro.odreporting.repository.HistoryRepository;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ImageUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class InTransitFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private FragmentIntransitBinding binding;
    private ArrayList<HistoryModel> historyList;
    private ScheduledAdapter adapter;
    private LinearLayoutManager layoutManager;
    private String customerCode;
    private static final String TAG = InTransitFragment.class.getName();
    /**
     * Passed to every repository request; only hitServer changes it, so search, date and scroll
     * loads keep the last value given there.
     */
    private String filter = "";
    /**
     * True only between an onLoadMore request and its response; while false, a successful response
     * clears the list and rebuilds the adapter instead of appending.
     */
    public boolean isScroll = false;
    /**
     * Text form of the number of items loaded so far, sent as the page argument of the next scroll
     * load; for example, after a first response of 20 rows it is "20".
     */
    private String lastPageSize = "0";
    /**
     * Criteria of the active first-page request, kept so that scroll loads ask for further pages
     * of the same result set.
     */
    private String currentFromDate = "";
    private String currentToDate = "";
    private String currentSearch = "";
    private EndlessRecyclerOnScrollListener scrollListener;

    /**
     * The fragment must be built here, because getDataFromBundle reads the "customer_code"
     * argument without checking that arguments exist.
     */
    public static InTransitFragment getInstance(String customerCode) {
        InTransitFragment fragment = new InTransitFragment();
        Bundle bundle = new Bundle();
        bundle.putString("customer_code", customerCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_intransit, container, false);
        binding.setLifecycleOwner(this);
        historyList = new ArrayList<>();
        // Must run before hitServer, since every request sends customerCode.
        getDataFromBundle();
        isScroll = false;
        hitServer("");
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        return binding.getRoot();
    }

    /**
     * Starts a fresh unfiltered-by-date, unsearched load of the first page with the given filter;
     * the refresh spinner set here is cleared by the response handler or by the offline branch of
     * getDataFromApi.
     */
    public void hitServer(String filter) {
        binding.swipeRefreshLayout.setRefreshing(true);
        DialogUtils.showProgressDialog();
        this.filter = filter;
        isScroll = false;
        currentFromDate = "";
        currentToDate = "";
        currentSearch = "";
        getDataFromApi(customerCode, "intransit", "0", "", "", "");
    }

    private void getDataFromBundle() {
        customerCode = getArguments().getString("customer_code");
    }

    /**
     * Runs on each successful first page: it creates a new layout manager and adapter over
     * historyList and swaps in a new scroll listener bound to that layout manager.
     */
    private void setAdapter() {
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new ScheduledAdapter(getActivity(), Constants.HistoryType.INTRANSIT.getType(), historyList);
        adapter.setOnTrackClickListener(new OnTrackClickListener() {
            @Override
            public void onTrackClicked(HistoryModel model) {
                DocketListfragement docketListfragement = new DocketListfragement();
                docketListfragement.setData(model.getDocketList(), new OnDocketSelectionListener() {
                    @Override
                    public void onOkClicked(String docketNumber) {
                        // An empty selection keeps the docket dialog open and only shows a toast.
                        if (TextUtils.isEmpty(docketNumber)) {
                            Toast.makeText(getActivity(), "Please select a docket number!", Toast.LENGTH_SHORT).show();
                        } else {
                            docketListfragement.dismiss();
                            Intent intent = new Intent(getActivity(), TrackShipmentActivity.class);
                            intent.putExtra(TrackShipmentActivity.INTENT_EXTRA_AWB_NUMBER, docketNumber);
                            intent.putExtra("istrack", true);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onCancelClicked() {
                        // Allows cancelling even after the host's state has been saved, where a
                        // plain dismiss would throw.
                        docketListfragement.dismissAllowingStateLoss();
                    }
                });
                docketListfragement.show(getChildFragmentManager(), TAG);
            }
        });
        adapter.setOnShareClickListener(new OnShareClickListener() {
            @Override
            public void onShareClicked(View view) {
                DialogUtils.showProgressDialog();
                Bitmap bitmap;
                // The row is captured at its current laid-out size, then saved to a file; the
                // progress dialog is hidden before the share sheet opens.
                bitmap = ImageUtils.getBitmapFromView(view, view.getHeight(), view.getWidth());
                File file = ImageUtils.saveBitmap(bitmap);
                DialogUtils.hideProgressDialog();
                ImageUtils.share(getActivity(), file);
            }
        });
        binding.rvHistory.setLayoutManager(layoutManager);
        binding.rvHistory.setAdapter(adapter);
        Utils.addFabOffset(getContext(), binding.rvHistory);
        // Removing the previous listener keeps exactly one attached; otherwise each reload would
        // add another and one scroll could fire several page loads.
        if (scrollListener != null) {
            binding.rvHistory.removeOnScrollListener(scrollListener);
        }
        scrollListener = endLessListener();
        binding.rvHistory.addOnScrollListener(scrollListener);
    }

    private EndlessRecyclerOnScrollListener endLessListener() {
        return new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // When offline only an alert is shown and isScroll stays unchanged, so no append
                // is pending.
                if (Utils.isNetworkAvailable(getActivity())) {
                    Log.d("onLoadMore", "load" + historyList.size());
                    // Set before the request so the response handler appends rather than replaces.
                    isScroll = true;
                    getDataFromApi(customerCode, "intransit", lastPageSize, currentFromDate, currentToDate, currentSearch);
                } else {
                    DialogUtils.showAlert(getActivity(), getString(R.string.alert_no_network), null);
                }
            }
        };
    }

    /**
     * GET DATA FROM SERVER
     *
     * @param customer_code
     * @param type
     * @param page
     */
    private void getDataFromApi(String customer_code, String type, String page, String FromDate, String ToDate, String Search) {

        // Offline: both progress indicators are cleared here, because no response will arrive to
        // clear them.
        if (!Utils.isNetworkAvailable(getContext())) {
            DialogUtils.hideProgressDialog();
            binding.swipeRefreshLayout.setRefreshing(false);
            DialogUtils.showAlert(getActivity(), getString(R.string.alert_no_network), null);
            return;
        }

        // A failure to show the progress dialog is only logged and the request still goes ahead.
        try {
            DialogUtils.showProgressDialog();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        HistoryRepository repository = new HistoryRepository(filter, customer_code, type, page, FromDate, ToDate, Search, jsonObject -> {
            // Indicators are cleared first, whatever the response says; a response without
            // "success" true leaves the list and flags untouched.
            DialogUtils.hideProgressDialog();
            binding.swipeRefreshLayout.setRefreshing(false);
            try {
                if (jsonObject.optBoolean("success")) {
                    // Replace mode: clearing and rebuilding the adapter drops earlier pages and
                    // rows from a previous search.
                    if (!isScroll) {
                        historyList.clear();
                        setAdapter();
                    }
                    isScroll = false;
                    //for adding data to arraylist
                    ArrayList<HistoryModel> historyModelArrayList = ParsingUtils.parseHistoryJson(jsonObject);
                    historyList.addAll(historyModelArrayList);
                    // Total count, not page number: 20 rows followed by 15 more gives "35".
                    lastPageSize = historyList.size() + "";
                    if (historyList.size() > 0)
                        binding.tvNoData.setVisibility(View.GONE);
                    else
                        binding.tvNoData.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        repository.hitApi();
    }

    /**
     * Empty text restores the unsearched first page; text of one to three characters sends
     * nothing; longer text, for example "abcd", searches and clears any date range.
     */
    public void setSearch(String search) {
        isScroll = false;
        if (TextUtils.isEmpty(search)) {
            Log.d("InTransit", "Search " + search);
            currentFromDate = "";
            currentToDate = "";
            currentSearch = "";
            getDataFromApi(customerCode, "intransit", "0", "", "", "");
        } else {
            if (search.length() > 3) {
                currentFromDate = "";
                currentToDate = "";
                currentSearch = search;
                getDataFromApi(customerCode, "intransit", "0", "", "", search);
            }
        }
    }

    /**
     * A date range clears the search text, and scroll loads repeat these dates.
     */
    public void setSearchDateWise(String startDate, String endDate) {
        isScroll = false;
        currentFromDate = startDate;
        currentToDate = endDate;
        currentSearch = "";
        getDataFromApi(customerCode, "intransit", "0", startDate, endDate, "");
    }

    @Override
    public void onRefresh() {
        hitServer("");
    }
}
