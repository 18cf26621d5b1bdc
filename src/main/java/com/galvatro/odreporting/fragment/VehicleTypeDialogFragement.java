/*
 * Shows a dialog listing vehicle categories supplied by the caller, filtered locally as the user
 * types. A tap in the adapter sets `vehicleCatogaryModel`, and OK returns it through
 * `ItemAtVehicleCategoryInFragement`. Unlike the owner dialog, OK with no selection shows an alert
 * and keeps the dialog open. One `setData` overload passes a preselected category; that category
 * counts as the selection and is also given to the adapter.
 */
package com.galvatro.odreporting.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.VehicleTypeAdapter;
import com.galvatro.odreporting.models.VehicleCatogaryModel;
import com.galvatro.odreporting.utils.DialogUtils;

import java.util.ArrayList;

public class VehicleTypeDialogFragement extends DialogFragment implements View.OnClickListener, VehicleTypeAdapter.ItemAtVehicleCategoryAdapter {
    private Button btOk;
    private RecyclerView rvListOfClients;
    private VehicleTypeAdapter listAdapter;
    private EditText search;
    private ArrayList<VehicleCatogaryModel> vehicleCatogaryModels;
    private TextView tvTitle;
    private FloatingActionButton btCancel;

    private String title;
    /**
     * Current selection; it can be preset by the four-argument `setData`, so OK can succeed
     * without any tap.
     */
    private VehicleCatogaryModel vehicleCatogaryModel;

    private ItemAtVehicleCategoryInFragement itemAtVehicleCategoryInFragement;
    private VehicleTypeAdapter.ItemAtVehicleCategoryAdapter itemAtVehicleCategoryAdapter;

    /**
     * Stores the preselected category, which is handed to the adapter and counts as selected.
     */
    public void setData(ItemAtVehicleCategoryInFragement itemAtVehicleCategoryInFragement, ArrayList<VehicleCatogaryModel> vehicleCatogaryModels, String title, VehicleCatogaryModel vehicleCatogaryModel) {

        this.vehicleCatogaryModels = vehicleCatogaryModels;
        this.title = title;
        this.itemAtVehicleCategoryInFragement = itemAtVehicleCategoryInFragement;
        this.vehicleCatogaryModel = vehicleCatogaryModel;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dailoglayout, container, false);
        rvListOfClients = view.findViewById(R.id.list);
        tvTitle = view.findViewById(R.id.title);
        btCancel = view.findViewById(R.id.cancel_button);
        btOk = view.findViewById(R.id.ok_button);
        btOk.setOnClickListener(this);
        view.findViewById(R.id.btn_new).setVisibility(View.GONE);
        search = view.findViewById(R.id.search);
        // The hint comes from `title`, so `setData` must run before the view is created.
        search.setHint(title);
        btCancel.setOnClickListener(this);
        rvListOfClients.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.cancel_button:

                dismiss();
                break;
            case R.id.ok_button:

                // Without a selection the dialog stays open and shows an alert.
                if (vehicleCatogaryModel == null) {

                    DialogUtils.showAlert(getActivity(), "Please Select a item", null);

                } else {
                    // The listener is called before `dismiss()`.
                    itemAtVehicleCategoryInFragement.itemAtVehicleCategoryInFragement(vehicleCatogaryModel);
                    dismiss();
                }

                break;
        }

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvTitle.setText(title);
        // The adapter receives the current selection along with the list, and this fragment as its
        // listener.
        listAdapter = new VehicleTypeAdapter(this, vehicleCatogaryModels,vehicleCatogaryModel);
        rvListOfClients.setAdapter(listAdapter);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Filters the local list on every text change, with no delay and no network call.
                if (listAdapter != null) {
                    listAdapter.getFilter().filter(s);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void itemAtVehicleCategoryAdapter(VehicleCatogaryModel vehicleCatogaryModel) {
        // Each tap replaces the selection, including a preselected one.
        this.vehicleCatogaryModel = vehicleCatogaryModel;

        Log.d("test","success");
    }

    public interface ItemAtVehicleCategoryInFragement {

        void itemAtVehicleCategoryInFragement(VehicleCatogaryModel vehicleCatogaryModel);
    }

    /**
     * Leaves `vehicleCatogaryModel` untouched, so a fresh dialog starts with no selection and the
     * user must tap an item.
     */
    public void setData(ItemAtVehicleCategoryInFragement itemAtVehicleCategoryInFragement, ArrayList<VehicleCatogaryModel> vehicleCatogaryModels, String title) {

        this.itemAtVehicleCategoryInFragement = itemAtVehicleCategoryInFragement;
        this.vehicleCatogaryModels = vehicleCatogaryModels;
        this.title = title;

    }
}
