/*
 * Shows a read-only list of past bids passed in through getFragmentInstance, with a no-data label
 * when the list is empty. notifyList refreshes the adapter and switches between the list and the
 * label after the contents change.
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

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.PastBidAdapter;
import com.galvatro.odreporting.models.RequirementModel;

import java.util.ArrayList;

public class PastBiddingFragement extends BaseFragment {

    private RecyclerView recyclerView;
    private ArrayList<RequirementModel> requirementModels = new ArrayList<>();
    private PastBidAdapter activeBidAdapter;
    private TextView tvNodata;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.past_bid, container, false);
    }

    @Override
    public void initUI(View view) {
        tvNodata = view.findViewById(R.id.tv_no_data);
        // The list is read back under the same "past list" key that getFragmentInstance writes;
        // without those arguments, size() below would fail on null.
        this.requirementModels = (ArrayList<RequirementModel>) getArguments().get("past list");
        recyclerView = view.findViewById(R.id.recycler_past);
        activeBidAdapter = new PastBidAdapter(getActivity(), requirementModels);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(activeBidAdapter);
        // Only the empty case is handled here, because both views start in their layout state;
        // notifyList sets both directions.
        if (requirementModels.size() == 0) {
            tvNodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void initListener() {

    }

    @Override
    public void setData() {

    }

    /**
     * Stores the list as a parcelable array so it survives fragment recreation along with the
     * arguments.
     */
    public static Fragment getFragmentInstance(ArrayList<RequirementModel> requirementModels) {
        Fragment fragment = new PastBiddingFragement();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("past list", requirementModels);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must be called after initUI, because it uses the adapter and views created there.
     */
    public void notifyList() {
        activeBidAdapter.notifyDataSetChanged();
        if (requirementModels.size() == 0) {
            tvNodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            tvNodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
