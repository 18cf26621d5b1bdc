/*
 * Lists a customer's delivered shipments in a paged list that supports pull-to-refresh, text
 * search, date-range search, and per-item track and share actions. Every load goes through
 * getDataFromApi, which records the current dates and search and sends a HistoryRepository
 * request. Depending on isScroll, its callback either replaces the list and rebuilds the adapter
 * or appends a page. lastPageSize carries the item count forward as the offset for endless
 * scrolling, so later pages repeat the last search and dates.
 */
package com.galvatro.odreporting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.activity.TrackShipmentActivity;
import com.galvatro.odreporting.adapter.ScheduledAdapter;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.databinding.FragmentDeliveredBinding;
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

public class DeliveredFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = DialogFragment.class.getCanonicalName();
    private FragmentDeliveredBinding binding;
    private LinearLayoutManager layoutManager;
    private ScheduledAdapter adapter;
    private String customerCode;
    private ArrayList<HistoryModel> historyList;
    /**
     * False makes the next successful response replace the list. onLoadMore sets it true so the
     * response is appended instead, and the callback resets it to false after each success.
     */
    public boolean isScroll = false;
    /**
     * The number of items loaded so far, kept as a string and sent as the size argument of the
     * next page request.
     */
    private String lastPageSize = "0";
    /**
     * Stored by hitServer and passed into every HistoryRepository request, including searches and
     * later pages.
     */
    private String filter = "";
    private String currentStartDate = "";
    private String currentEndDate = "";
    private String currentSearch = "";

    public static DeliveredFragment getInstance(String customerCode) {
        DeliveredFragment fragment = new DeliveredFragment();
        Bundle args = new Bundle();
        args.putString("customer_code", customerCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_delivered, container, false);
        binding.setLifecycleOwner(this);
        // Created here and afterwards only cleared and refilled, never replaced.
        historyList = new ArrayList<>();
        getDataFromBundle();
        // The adapter does not exist until the first successful response, because setAdapter runs
        // only inside the response callback.
        hitServer("");
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        return binding.getRoot();
    }

    public void hitServer(String filter) {
        // Offset "0" with empty dates and search requests the first unfiltered page, and isScroll
        // false makes that response replace the list.
        binding.swipeRefreshLayout.setRefreshing(true);
        DialogUtils.showProgressDialog();
        isScroll = false;
        this.filter = filter;
        getDataFromApi(customerCode, "delivered", "0", "", "", "");
    }

    private void getDataFromBundle() {
        customerCode = getArguments().getString("customer_code");
    }

    /**
     * Rebuilds the layout manager, adapter and scroll listener on every fresh load. Clearing the
     * old listeners first stops an endless listener tied to the previous layout manager from
     * requesting more pages.
     */
    private void setAdapter() {
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new ScheduledAdapter(getActivity(), Constants.HistoryType.DELIVERED.getType(), historyList);
        adapter.setOnTrackClickListener(new OnTrackClickListener() {
            @Override
            public void onTrackClicked(HistoryModel hModel) {
                // A new docket picker is shown for each track click. OK with no docket selected
                // keeps it open and shows a toast; a chosen docket closes it and opens
                // TrackShipmentActivity with that number and "istrack" set to true.
                DocketListfragement docketListfragement = new DocketListfragement();
                docketListfragement.setData(hModel.getDocketList(), new OnDocketSelectionListener() {
                    @Override
                    public void onOkClicked(String data) {
                        if (TextUtils.isEmpty(data)) {
                            Toast.makeText(getActivity(), "Please select a docket number!", Toast.LENGTH_SHORT).show();
                        } else {
                            docketListfragement.dismiss();
                            Intent intent = new Intent(getActivity(), TrackShipmentActivity.class);
                            intent.putExtra(TrackShipmentActivity.INTENT_EXTRA_AWB_NUMBER, data);
                            intent.putExtra("istrack", true);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onCancelClicked() {
                        docketListfragement.dismissAllowingStateLoss();
                    }
                });
                docketListfragement.show(getChildFragmentManager(), TAG);
            }
        });

        adapter.setOnShareClickListener(new OnShareClickListener() {
            @Override
            public void onShareClicked(View v) {
                DialogUtils.showProgressDialog();
                // The item view is drawn to a bitmap and saved to a file, and that file is then
                // handed to the share helper. The progress dialog covers only the capture and the
                // save.
                File shareImagePath = ImageUtils.saveBitmap(ImageUtils.getBitmapFromView(v, v.getHeight(), v.getWidth()));
                DialogUtils.hideProgressDialog();
                ImageUtils.share(getActivity(), shareImagePath);
            }

        });

        binding.rvHistory.setLayoutManager(layoutManager);
        binding.rvHistory.setAdapter(adapter);
        Utils.addFabOffset(getContext(), binding.rvHistory);

        binding.rvHistory.clearOnScrollListeners();
        binding.rvHistory.addOnScrollListener(endLessListener());
    }

    private EndlessRecyclerOnScrollListener endLessListener() {
        return new EndlessRecyclerOnScrollListener(layoutManager) {

            @Override
            public void onLoadMore(int current_page) {

                // After a first page of 20 items lastPageSize is "20", so this request starts from
                // offset 20 with the same dates and search as the last load.
                if (Utils.isNetworkAvailable(getActivity())) {
                    Log.d("onLoadMore", "load" + historyList.size());
                    // Set before the request so the response is appended rather than clearing the
                    // list.
                    isScroll = true;
                    // the number of items loaded so far is the offset of the next page
                    getDataFromApi(customerCode, "delivered", lastPageSize,
                            currentStartDate, currentEndDate, currentSearch);
                } else {
                    DialogUtils.showAlert(getActivity(),
                            getString(R.string.alert_no_network), null);
                }
            }
        };
    }

    private void getDataFromApi(String customer_code, String next, String size, String startDate, String endDat, String search) {
        // Remembered first so that onLoadMore can repeat the same date range and search for the
        // following page.
        currentStartDate = startDate;
        currentEndDate = endDat;
        currentSearch = search;
        if (Utils.isNetworkAvailable(getContext())) {
            try {
                DialogUtils.showProgressDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
            HistoryRepository repository = new HistoryRepository(filter, customer_code, next, size, startDate, endDat, search, object -> {
                DialogUtils.hideProgressDialog();
                binding.swipeRefreshLayout.setRefreshing(false);
                try {
                    // If success is false or absent, the list and views stay as they were, with
                    // only the spinner and progress dialog stopped; a parse failure is caught and
                    // printed the same way.
                    if (object.optBoolean("success")) {
                        if (!isScroll) {
                            historyList.clear();
                            setAdapter();
                        }

                        isScroll = false;

                        ArrayList<HistoryModel> list = ParsingUtils.parseHistoryJson(object);
                        historyList.addAll(list);
                        // For example, pages of 20 and then 15 items leave lastPageSize at "35".
                        lastPageSize = historyList.size() + "";

                        if (historyList.size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                        } else {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            repository.hitApi();
        } else {
            // Offline, no request is made: the spinner stops and a no-network alert appears.
            DialogUtils.hideProgressDialog();
            binding.swipeRefreshLayout.setRefreshing(false);
            DialogUtils.showAlert(getActivity(), getString(R.string.alert_no_network), null);
        }
    }

    public void setSearch(String query) {
        isScroll = false;
        // An empty query reloads the unfiltered first page. A non-empty query is sent only at four
        // or more characters, so "abc" makes no request while "abcd" does.
        if (TextUtils.isEmpty(query)) {
            getDataFromApi(customerCode, "delivered", "0", "", "", "");
        } else {
            if (query.length() > 3)
                getDataFromApi(customerCode, "delivered", "0", "", "", query);
            Log.d("Delivered", "Search " + query);
        }
    }

    public void setSearchDateWise(String from, String to) {
        isScroll = false;
        // A date search sends an empty search argument, so it replaces any text search that was
        // active.
        getDataFromApi(customerCode, "delivered", "0", from, to, "");
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the first page and resets the filter to empty.
        hitServer("");
    }
}
