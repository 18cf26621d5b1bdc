/*
 * Lists adhoc trips awaiting payment, starting empty and filled by an owner through notifyData.
 * The adapter shares the fragment's list, so updates change that list in place before refreshing.
 * Tapping a row opens AddAdhocTripActivity for the trip with request code 4506. Tapping the terms
 * link shows the trip's terms in a read-only DialogFragTermsAndCond.
 */
package com.galvatro.odreporting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.activity.AddAdhocTripActivity;
import com.galvatro.odreporting.adapter.AdhocTripRecyclerAdapter;
import com.galvatro.odreporting.models.AdhocTripModel;

import java.util.ArrayList;

public class PendingPayFragement extends BaseFragment implements AdhocTripRecyclerAdapter.TCclikcListener, DialogFragTermsAndCond.TermConditionResult {

    private RecyclerView tripRecyclerView;
    private AdhocTripRecyclerAdapter adapter;
    private ArrayList<AdhocTripModel> adhocTripModels;
    private ArrayList<AdhocTripModel> originalList;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView tvNoData;

    @Override
    public void initUI(View view) {
        // Only the recycler view is found here; the no-data label is found in onCreateView.
        tripRecyclerView = view.findViewById(R.id.leads_recycler_view);
    }

    @Override
    public void initListener() {
    }

    public static Fragment getFragmentInstance() {
        return new PendingPayFragement();
    }

    @Override
    public void setData() {
        // Creates the list that the adapter and notifyData share; notifyData needs setData to have
        // run first.
        adhocTripModels = new ArrayList<>();
        setRecyclerAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pending_pay, container, false);
        // Found at inflation time, so it is already set whenever notifyData runs.
        tvNoData = view.findViewById(R.id.tv_no_data);
        return view;
    }

    private void setRecyclerAdapter() {
        // The adapter gets true here where the pay-release list passes false, and it keeps the
        // same list object that notifyData refills.
        adapter = new AdhocTripRecyclerAdapter(getActivity(), true, adhocTripModels, new AdhocTripRecyclerAdapter.OnRecyclerItemSelectListener() {
            @Override
            public void onRecyclerItemSelected(int position) {
                AdhocTripModel adhocTripModel = adhocTripModels.get(position);
                startActivityForResult(AddAdhocTripActivity.getIntent(getActivity(), true, adhocTripModel, "Trip Details"), 4506);
            }
        }, this);
        tripRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        tripRecyclerView.setAdapter(adapter);
    }

    /**
     * Replaces the list contents in place so the shared adapter sees them; an empty input shows
     * the no-data label.
     */
    public void notifyData(ArrayList<AdhocTripModel> arrayList) {
        adhocTripModels.clear();
        adhocTripModels.addAll(arrayList);
        adapter.notifyDataSetChanged();
        if (adhocTripModels.size() > 0) {
            tvNoData.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Terms results are ignored, since the dialog is opened read-only.
     */
    @Override
    public void result(String termsCondition, boolean isDefault) {

    }

    @Override
    public void result(String data) {

    }

    @Override
    public void onTCclick(AdhocTripModel adhocTripModel) {
        // Opened with editing and the FTL option off, showing the selected trip's terms text.
        DialogFragTermsAndCond termsAndCond = new DialogFragTermsAndCond(this);
        Bundle bundle = new Bundle();
        bundle.putBoolean(DialogFragTermsAndCond.ARG_EXTRA_EDITABLE, false);
        bundle.putString(DialogFragTermsAndCond.ARG_EXTRA_TERMS_CONDITION, adhocTripModel.getTermCondition());
        bundle.putBoolean(DialogFragTermsAndCond.ARG_EXTRA__FTL, false);
        termsAndCond.setArguments(bundle);
        termsAndCond.show(getChildFragmentManager(), "");
    }
}
