/*
 * Loads an employee-wise report for a chosen period from the backend and lists it, with name
 * search and a bottom-sheet period filter. The adapter is given empWiseList itself, so methods
 * change that list in place and then call notifyDataSetChanged, while originalEmpList keeps the
 * full last server result for searching. initListener has to run before setData, since it creates
 * the lists that setData hands to the adapter. setData shows the weekly report first; picking a
 * period in the sheet reloads with that period.
 */
package com.galvatro.odreporting.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.EmpWiseRecyclerAdapter;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.EmpWiseModel;
import com.galvatro.odreporting.network.NetworkGetConnection;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.ArrayList;
import java.util.Objects;

public class EmployeeWiseFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The rows currently shown: either the full result or the current search matches.
     */
    private ArrayList<EmpWiseModel> empWiseList;
    /**
     * The full result of the last successful load; searches always filter from this list, so they
     * do not narrow earlier search results.
     */
    private ArrayList<EmpWiseModel> originalEmpList;
    private RecyclerView empRecyclerView;
    private ProgressBar empWisePBar;
    private EmpWiseRecyclerAdapter adapter;
    /**
     * Created fresh each time filterItem runs; onClick only acts while it is non-null.
     */
    BottomSheetDialog mBottomSheetDialog;

    public static EmployeeWiseFragment getInstance() {
        return new EmployeeWiseFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.employee_wise_fragment, container, false);
    }

    @Override
    public void initUI(View view) {
        empRecyclerView = view.findViewById(R.id.emp_recycler_view);
        empWisePBar = view.findViewById(R.id.empwise_pbar);

    }

    @Override
    public void initListener() {
        empWiseList = new ArrayList<>();
        originalEmpList = new ArrayList<>();
    }

    @Override
    public void setData() {
        setRecycerAdapter();
        // Starts with the weekly report, matching the type the adapter was created with.
        getProfitPerformanceReport(getString(R.string.weekly));
    }

    private void setRecycerAdapter() {
        empRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new EmpWiseRecyclerAdapter(getActivity(), empWiseList, getString(R.string.weekly));
        empRecyclerView.setAdapter(adapter);
    }

    public void searchItem(String string) {
        if (getActivity() == null) return;
        // Matching is case-insensitive substring matching; for example, "ra" keeps "Prakash" and
        // drops "Vikas".
        if (string.length() > 0) {
            empWiseList.clear();
            for (int i = 0; i < originalEmpList.size(); i++) {
                if (originalEmpList.get(i).getEmpName().toLowerCase().contains(string.toLowerCase())) {
                    empWiseList.add(originalEmpList.get(i));
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            // An empty query restores every row of the last loaded result.
            empWiseList.clear();
            empWiseList.addAll(originalEmpList);
            adapter.notifyDataSetChanged();
        }
    }

    public void starItem(boolean isStar) {
        if (getActivity() == null) return;
    }

    public void filterItem() {
        showAlertBottom();
    }

    /**
     * The type string is sent as the typeReport query parameter and also passed to the adapter so
     * that rows are shown for that period.
     */
    private void getProfitPerformanceReport(final String type) {
        if (Utils.isNetworkAvailable(getActivity())) {
            empWisePBar.setVisibility(View.VISIBLE);
            new NetworkGetConnection(getActivity(), new NetworkGetConnection.GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String response) {
                    // The progress bar is hidden before parsing, so it clears whether the response
                    // code is a success or not.
                    empWisePBar.setVisibility(View.GONE);
                    BaseModel baseModel = ParsingUtils.parseBaseModel(response);
                    // Only a response code of 200 replaces the data; any other code leaves the
                    // current rows in place and shows the server's description.
                    if (baseModel.getResponseCode() == 200) {
                        empWiseList.clear();
                        originalEmpList.clear();
                        empWiseList.addAll(ParsingUtils.parseEmpWiseReportData(response));
                        // Both lists are refilled with the full result, so any active search
                        // filter is discarded by a reload.
                        originalEmpList.addAll(empWiseList);
                        adapter.setType(type);
                        adapter.notifyDataSetChanged();
                    } else {
                        DialogUtils.showAlert(getActivity(), baseModel.getResponseDesc(), null);
                    }
                }
            }).execute(new String[]{"https://backend.example/livebackend/mobile_ftl/v1/get_ftl_employee_wise_report?typeReport="
                    + type + "&showExpenses=no"});
        } else {
            // With no network no request is made and the current rows stay as they are.
            Toast.makeText(getActivity(), getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    private void showAlertBottom() {
        // The sheet views use this fragment as their click listener, which routes the choices to
        // onClick.
        mBottomSheetDialog = new BottomSheetDialog(Objects.requireNonNull(getActivity()));
        @SuppressLint("InflateParams") View sheetView = getActivity().getLayoutInflater().inflate(R.layout.fragment_filter_bottom_sheet, null);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
        TextView tvWeekly = sheetView.findViewById(R.id.tv_weekly);
        TextView tvMonthly = sheetView.findViewById(R.id.tv_monthly);
        TextView tvQuarterly = sheetView.findViewById(R.id.tv_quarterly);
        ImageView ivCross = sheetView.findViewById(R.id.iv_cross);
        tvWeekly.setOnClickListener(this);
        tvMonthly.setOnClickListener(this);
        tvQuarterly.setOnClickListener(this);
        ivCross.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each period option closes the sheet and reloads with that period; the cross only closes
        // it.
        switch (v.getId()) {
            case R.id.tv_weekly: {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                    getProfitPerformanceReport(getString(R.string.weekly));
                }
                break;
            }
            case R.id.tv_monthly: {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                    getProfitPerformanceReport(getString(R.string.monthly));
                }
                break;
            }
            case R.id.tv_quarterly: {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                    getProfitPerformanceReport(getString(R.string.quarterly));
                }
                break;
            }
            case R.id.iv_cross: {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                break;
            }
            default:
                break;
        }
    }
}
