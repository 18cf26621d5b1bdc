/*
 * Shows a list of active requirements handed in through the fragment arguments and lets the user
 * cancel one. getFragmentInstance stores the list in the arguments under the "active list" key and
 * keeps the host's callback in a static field. initUI, called by BaseFragment once the view
 * exists, reads the list back and binds it to the adapter. A cancel tap from the adapter leads to
 * a confirmation, a network call and, on success, the host's onRequirementCancel, after which the
 * host may call notifyList to redraw.
 */
package com.galvatro.odreporting.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.ActiveBidAdapter;
import com.galvatro.odreporting.models.RequirementModel;
import com.galvatro.odreporting.network.NetworkGetConnection;
import com.galvatro.odreporting.utils.DialogUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ActiveBiddingFragement extends BaseFragment implements ActiveBidAdapter.ActiveBidListener {

    private static final String TAG = "ActiveBiddingFragement";
    private ArrayList<RequirementModel> requirementModels;
    private ActiveBidAdapter activeBidAdapter;
    private RecyclerView recyclerView;
    /**
     * Static, so each call to getFragmentInstance replaces the callback for every instance of this
     * fragment, including ones already created.
     */
    private static ActiveBidInterface activeBidInterface;
    private TextView tvNodata;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragement_active_bid, container, false);
    }

    @Override
    public void initUI(View view) {
        tvNodata = view.findViewById(R.id.tv_no_data);
        // The key must match the one getFragmentInstance writes; the arguments are only set in
        // that factory, so the fragment relies on being created through it.
        requirementModels = getArguments().getParcelableArrayList("active list");
        recyclerView = view.findViewById(R.id.recycler_active);
        activeBidAdapter = new ActiveBidAdapter(getActivity(), requirementModels, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(activeBidAdapter);
        // An empty list swaps the recycler for the no-data text; a non-empty list leaves both
        // views as the layout declares them.
        if(requirementModels.size()==0){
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

    public static Fragment getFragmentInstance(ArrayList<RequirementModel> list, ActiveBidInterface bidInterface) {
        activeBidInterface = bidInterface;
        Fragment fragment = new ActiveBiddingFragement();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("active list", list);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Refreshes the adapter and picks the recycler or the no-data text from the list's current
     * size, so it also brings the recycler back once items return.
     */
    public void notifyList() {
        Log.d(TAG, "notifying list");
        activeBidAdapter.notifyDataSetChanged();
        if(requirementModels.size()==0){
            tvNodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            tvNodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onCancelRequirement(RequirementModel requirementModel) {
        // The first Runnable runs on "Ok" and performs the cancellation; the second, on "Cancel",
        // does nothing.
        DialogUtils.showAlertWithYesNo(getActivity(), "Are you sure want to cancel requirement", new Runnable() {
            @Override
            public void run() {
                // The requirement's id is appended as the last path segment of the cancel
                // endpoint, which NetworkGetConnection fetches.
                final String url = "https://backend.example/livebackend/bid/v1/cancel_requirement/" + requirementModel.getId();
                new NetworkGetConnection(getActivity(), new NetworkGetConnection.GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) {
                        try {
                            JSONObject response = new JSONObject(jsonFromNet);
                            // optInt yields 0 when responseCode is absent, so such replies also
                            // reach the alert with the server's description; a reply that is not
                            // JSON is only printed and the user sees nothing.
                            if (response.optInt("responseCode") == 200) {
                                activeBidInterface.onRequirementCancel();
                            } else {
                                DialogUtils.showAlert(getContext(), response.optString("responseDescription"), null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }).execute(url);
            }
        }, new Runnable() {
            @Override
            public void run() {

            }
        }, "Ok", "Cancel");
    }

    public interface ActiveBidInterface {
        void onRequirementCancel();
    }
}
