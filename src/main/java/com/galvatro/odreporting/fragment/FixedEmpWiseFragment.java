/*
 * Shows a per-employee report in a RecyclerView, fetched with an HTTP GET for a chosen date range
 * and filterable by employee id. Two lists share the data. originalEmpList keeps the last full
 * server result, and empWiseList is the same list object the adapter displays, so both are changed
 * in place and followed by notifyDataSetChanged. initListener must create the lists before setData
 * builds the adapter. Calling dates() stores the range and starts a fetch, which refills both
 * lists and sets the adapter's report type.
 */
package com.galvatro.odreporting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.FixedEmpWiseRecyclerAdapter;
import com.galvatro.odreporting.models.FixedEmpWiseModel;
import com.galvatro.odreporting.network.NetworkGetConnection;
import com.galvatro.odreporting.utils.DateTimeUtils2;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.ArrayList;

public class FixedEmpWiseFragment extends BaseFragment implements View.OnClickListener {

    BottomSheetDialog mBottomSheetDialog;
    private RecyclerView fixedempRecyclerView;
    private FixedEmpWiseRecyclerAdapter adapter;
    /**
     * Handed to the adapter once and never reassigned, so clearing and refilling it is what
     * changes the rows on screen.
     */
    private ArrayList<FixedEmpWiseModel> empWiseList;
    /**
     * Full copy of the last successful response; searchItem filters from this so earlier filters
     * never lose rows.
     */
    private ArrayList<FixedEmpWiseModel> originalEmpList;
    private ProgressBar empWisePBar;
    /**
     * Empty until dates() is called; converted to milliseconds only when a request is built.
     */
    private String startdate = "", enddate = "";
    /**
     * Report type that dates() requests; no shown code changes it from "all".
     */
    String type = "all";

    public static FixedEmpWiseFragment getInstance() {
        FixedEmpWiseFragment frag = new FixedEmpWiseFragment();
        return frag;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.employee_wise_fragment, container, false);
        return view;
    }

    @Override
    public void initUI(View view) {
        fixedempRecyclerView = view.findViewById(R.id.emp_recycler_view);
        empWisePBar = view.findViewById(R.id.empwise_pbar);
    }

    @Override
    public void initListener() {
        // The adapter built in setData binds to these instances, so they must exist before setData
        // runs.
        empWiseList = new ArrayList<>();
        originalEmpList = new ArrayList<>();
    }

    @Override
    public void setData() {
        setRecycerAdapter();
    }

    private void setRecycerAdapter() {
        fixedempRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The weekly label is only the adapter's starting type; each successful response replaces
        // it through setType.
        adapter = new FixedEmpWiseRecyclerAdapter(getActivity(), empWiseList, getString(R.string.weekly));
        fixedempRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Keeps rows whose lowercased employee id contains the text; for example "e12" keeps id "E123"
     * because "e123" contains it. Empty text restores every row. The adapter must already exist,
     * so setData has to have run.
     */
    public void searchItem(String text) {
        if (getActivity() != null) {
            if (text.length() > 0) {
                empWiseList.clear();
                for (int i = 0; i < originalEmpList.size(); i++) {
                    if (originalEmpList.get(i).getEmpId().toLowerCase().contains(text))
                        empWiseList.add(originalEmpList.get(i));
                }
                adapter.notifyDataSetChanged();
            } else {
                empWiseList.clear();
                empWiseList.addAll(originalEmpList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void starItem(boolean isStar) {
        getActivity();
    }

    /**
     * Stores the range, then refetches at once with the current type.
     */
    public void dates(String fromDate, String toDate) {
        startdate = fromDate;
        enddate = toDate;
        getProfitPerformanceReport(type);
    }

    /**
     * Both dates go through DateTimeUtils2 and are sent as fromDate and toDate with type in the
     * query string; offline, only a toast is shown.
     */
    public void getProfitPerformanceReport(String reportType) {
        String startDate = DateTimeUtils2.date_to_milliseconds(startdate);
        String endDate = DateTimeUtils2.date_to_milliseconds(enddate);
        if (Utils.isNetworkAvailable(getActivity())) {
            empWisePBar.setVisibility(View.VISIBLE);
            new NetworkGetConnection(getActivity(), new NetworkGetConnection.GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String response) {
                    // Hidden before the code check, so the bar disappears for failed responses
                    // too.
                    empWisePBar.setVisibility(View.GONE);
                    // Only a 200 code replaces the data; any other response leaves the previous
                    // rows on screen.
                    if (ParsingUtils.parseBaseModel(response).getResponseCode() == 200) {
                        empWiseList.clear();
                        originalEmpList.clear();
                        // Repopulating originalEmpList as well discards any active search filter,
                        // and every row is shown again.
                        empWiseList.addAll(ParsingUtils.fixedparseEmpWiseReportData(response));
                        originalEmpList.addAll(empWiseList);
                        adapter.setType(reportType);
                        adapter.notifyDataSetChanged();
                    }
                }
            }).execute("https://reports.example/livebackend/mobile_ftl/v1/get_piece_base_employee_with_clients_report?"
                    + "fromDate=" + startDate + "&toDate=" + endDate + "&" + "type=" + reportType);
        } else {
            Toast.makeText(getActivity(), getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    public void filterItem() {

    }
}
