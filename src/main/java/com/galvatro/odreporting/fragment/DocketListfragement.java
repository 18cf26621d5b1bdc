/*
 * Dialog that lists docket strings through DocketListAdapter and passes the chosen docket to an
 * OnDocketSelectionListener. setData has to be called before the dialog's activity is created,
 * because onActivityCreated hands the adapter and listener to the data-binding layout; if setData
 * was not called, the layout receives nulls.
 */
package com.galvatro.odreporting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.DocketListAdapter;
import com.galvatro.odreporting.databinding.DocketListBinding;
import com.galvatro.odreporting.interfaces.OnDocketSelectionListener;

import java.util.ArrayList;

public class DocketListfragement extends DialogFragment {

    DocketListBinding binding;
    private DocketListAdapter adapter;
    private OnDocketSelectionListener onDocketSelectionListener;

    private ArrayList<String> data;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.docket_list, container, false);

        return binding.getRoot();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        binding.setAdapter(adapter);
        // The same adapter is bound as the layout's text-change handler, so a search box in the
        // layout talks directly to the adapter.
        binding.setTextChnage(adapter);
        binding.setOnDocketSelectionListener(onDocketSelectionListener);
    }

    public void setData(ArrayList<String> data, OnDocketSelectionListener onDocketSelectionListener) {
        this.data = data;
        // A new adapter is built on every call, so getAdapter returns null before the first call.
        adapter = new DocketListAdapter(data);
        this.onDocketSelectionListener = onDocketSelectionListener;
    }

    public DocketListAdapter getAdapter() {
        return adapter;
    }
}
