/*
 * Lists adhoc trips for the pay-release view, starting empty and filled by an owner through
 * notifyData. The adapter shares the fragment's list object, so notifyData edits that list in
 * place and then refreshes. Tapping a row opens AddAdhocTripActivity for the trip with request
 * code 4506. Tapping the terms link opens a read-only DialogFragTermsAndCond.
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
import com.galvatro.odreporting.activity.AddAdhocTripActivity;
import com.galvatro.odreporting.adapter.AdhocTripRecyclerAdapter;
import com.galvatro.odreporting.models.AdhocTripModel;

import java.util.ArrayList;

public class PayRealeaseFragement extends BaseFragment implements AdhocTripRecyclerAdapter.TCclikcListener, DialogFragTermsAndCond.TermConditionResult {

    private RecyclerView tripRecyclerView;
    private ArrayList<AdhocTripModel> arrayList;
    private ArrayList<AdhocTripModel> originalList;
    private TextView tvNoData;
    private AdhocTripRecyclerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragement_pay_release, container, false);
    }

    @Override
    public void initUI(View view) {
        tripRecyclerView = view.findViewById(R.id.leads_recycler_view);
        tvNoData = view.findViewById(R.id.tv_no_data);
    }

    @Override
    public void initListener() {

    }

    public static Fragment getFragmentInstance() {
        Fragment fragment = new PayRealeaseFragement();
        return fragment;
    }

    @Override
    public void setData() {
        // notifyData depends on this list and adapter, so it must not be called before setData has
        // run.
        arrayList = new ArrayList<>();
        setRecyclerAdapter();
    }

    private void setRecyclerAdapter() {
        // The adapter keeps this same list object, which is why notifyData changes its contents
        // instead of assigning a new list.
        adapter = new AdhocTripRecyclerAdapter(getActivity(), false, arrayList, new AdhocTripRecyclerAdapter.OnRecyclerItemSelectListener() {
            @Override
            public void onRecyclerItemSelected(int position) {
                // The position indexes the shared list, so it matches the row the adapter drew.
                AdhocTripModel adhocTripModel = arrayList.get(position);
                startActivityForResult(AddAdhocTripActivity.getIntent(getActivity(), true, adhocTripModel, "Trip Details"), 4506);
            }
        }, this);
        tripRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        tripRecyclerView.setAdapter(adapter);
    }

    /**
     * Results from the terms dialog are ignored here, since it is opened as not editable.
     */
    @Override
    public void result(String termsCondition, boolean isDefault) {

    }

    @Override
    public void result(String data) {

    }

    /**
     * Copies the given items into the existing list; passing this fragment's own list would clear
     * it first and leave it empty.
     */
    public void notifyData(ArrayList<AdhocTripModel> arrayList) {
        this.arrayList.clear();
        this.arrayList.addAll(arrayList);
        adapter.notifyDataSetChanged();
        if (this.arrayList.size() > 0) {
            tvNoData.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTCclick(AdhocTripModel adhocTripModel) {
        // The fragment passes itself as the result listener, and the flags open the dialog
        // read-only with the FTL option off.
        DialogFragTermsAndCond termsAndCond = new DialogFragTermsAndCond(this);
        Bundle bundle = new Bundle();
        bundle.putBoolean(DialogFragTermsAndCond.ARG_EXTRA_EDITABLE, false);
        bundle.putString(DialogFragTermsAndCond.ARG_EXTRA_TERMS_CONDITION, adhocTripModel.getTermCondition());
        bundle.putBoolean(DialogFragTermsAndCond.ARG_EXTRA__FTL, false);
        termsAndCond.setArguments(bundle);
        termsAndCond.show(getChildFragmentManager(), "");
    }
}
