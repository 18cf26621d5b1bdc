/*
 * Shows a dialog listing the vendor list supplied by the caller, filtered locally as the user
 * types. The adapter reports taps into `vehicleOwnerModel`. OK then returns one of two results
 * through `ItemPositionInVehicleOwnerDialogFragement`: the tapped vendor, or, when nothing was
 * tapped, the trimmed search text. `setData` must run before the view is created, because the
 * title and list are read from it.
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
import com.galvatro.odreporting.adapter.FilterVehicleOwnerAdapter;
import com.galvatro.odreporting.models.VendorsModel;

import java.util.ArrayList;

public class VehicleOwnerDialogFragement extends DialogFragment implements View.OnClickListener, FilterVehicleOwnerAdapter.ItemSelectedInVehicleOwnerList {
    private Button btOk;
    private int lastItem;
    private RecyclerView rvListOfClients;
    private FilterVehicleOwnerAdapter listAdapter;
    private EditText search;
    private ArrayList<VendorsModel> vehicleOwnerModels;
    private TextView tvTitle;
    private FloatingActionButton btCancel;
    private String title;
    /**
     * Current selection; `setData` resets it to null, so only an adapter tap makes it non-null.
     */
    private VendorsModel vehicleOwnerModel = new VendorsModel();

    private ItemPositionInVehicleOwnerDialogFragement itemPositionInVehicleOwnerDialogFragement;
    private FilterVehicleOwnerAdapter.ItemSelectedInVehicleOwnerList itemSelectedInVehicleOwnerList;

    /**
     * The `vehicleOwnerModel` argument is not stored; the selection always starts as null here.
     */
    public void setData(ItemPositionInVehicleOwnerDialogFragement itemPositionInVehicleOwnerDialogFragement, ArrayList<VendorsModel> vehicleOwnerModels, String title, VendorsModel vehicleOwnerModel) {

        this.vehicleOwnerModels = vehicleOwnerModels;
        this.title = title;
        this.itemPositionInVehicleOwnerDialogFragement=itemPositionInVehicleOwnerDialogFragement;
        this.vehicleOwnerModel=null;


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
        search = view.findViewById(R.id.search);
        btCancel.setOnClickListener(this);

        // This dialog has no "add new" action, so the shared layout's button is hidden.
        view.findViewById(R.id.btn_new).setVisibility(View.GONE);

        rvListOfClients.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    /**
     * Two outcomes: a vendor picked from the list, or free text typed without a pick.
     */
    public interface ItemPositionInVehicleOwnerDialogFragement {
        void itemAtVehicleOwnerDialogFragement(VendorsModel vehicleOwnerModel1);

        void withoutNameSelection(String s);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvTitle.setText(title);
         // Registers this fragment as the adapter's selection listener.
         listAdapter = new FilterVehicleOwnerAdapter(this, vehicleOwnerModels,null);
        rvListOfClients.setAdapter(listAdapter);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Filters the local list on every change, with no delay and no network call.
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
    public void onResume() {
        super.onResume();
        // Full width and content height, applied once the dialog window exists.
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

                // With no tap, the typed text is returned instead; for example "  abc " is passed
                // as "abc", and an empty box passes "".
                if (vehicleOwnerModel == null) {
                    itemPositionInVehicleOwnerDialogFragement.withoutNameSelection(search.getText().toString().trim());
                    dismiss();
                } else {
                    itemPositionInVehicleOwnerDialogFragement.itemAtVehicleOwnerDialogFragement(vehicleOwnerModel);
                    dismiss();
                }

                break;
        }

    }

    @Override
    public void oItemSelectedInVehicleOwnerList(VendorsModel vehicleOwnerModel) {
        this.vehicleOwnerModel = vehicleOwnerModel;
        Log.d("test","sucess");
    }
}
