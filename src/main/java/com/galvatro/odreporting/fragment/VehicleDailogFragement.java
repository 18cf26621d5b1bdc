/*
 * Presents a searchable list of vehicles in a dialog and hands the chosen one back to the caller,
 * along with the row number the dialog was opened for. The caller must call one of the setData
 * overloads before the dialog is shown, because the views read title, list and isCategory from
 * those fields. onVehicleSelected only records the choice; OK then passes it to the callback and
 * dismisses. Typing in the search box filters the adapter. The Add Vehicle button, hidden when
 * isCategory is set, closes the dialog and opens AddVehicleActivity.
 */
package com.galvatro.odreporting.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.activity.AddVehicleActivity;
import com.galvatro.odreporting.adapter.FilterVechileAdapter;
import com.galvatro.odreporting.models.VehicleModel;
import com.galvatro.odreporting.utils.DialogUtils;

import java.util.ArrayList;

public class VehicleDailogFragement extends DialogFragment implements View.OnClickListener,
        FilterVechileAdapter.VehicleSelected {
    private VehicleModel selectedVehicle = null;
    private EditText search;
    private Context context;
    private String title;
    private ArrayList<VehicleModel> vehicleModelArrayList;
    private RecyclerView rvListOfClients;
    private FilterVechileAdapter listAdapter;
    private Button btnAddnew, btOk;
    private TextView tvTitle;
    private FloatingActionButton btCancel;
    /**
     * The same object is also kept as context, through the cast in setData, and is used to start
     * AddVehicleActivity.
     */
    private ItemPositionInVehicleDailog itemPositionInVehicleDailog;
    private int rowNo;
    private boolean isCategory = false;

    public interface ItemPositionInVehicleDailog {
        void itemAtVehicleDailog(VehicleModel vehicleModel, int row);
    }

    /**
     * The listener must also be a Context, such as an Activity, or the cast throws
     * ClassCastException. This overload leaves isCategory as it was, which is false unless the
     * other overload set it.
     */
    public void setData(ItemPositionInVehicleDailog itemPosition,
                        ArrayList<VehicleModel> vehicles, String title, int row) {
        this.itemPositionInVehicleDailog = itemPosition;
        this.rowNo = row;
        this.vehicleModelArrayList = vehicles;
        this.title = title;
        this.context = (Context) itemPosition;
    }

    /**
     * Same as the other overload, but also sets isCategory, which hides the Add Vehicle button in
     * onCreateView.
     */
    public void setData(boolean isCategory, ItemPositionInVehicleDailog itemPosition,
                        ArrayList<VehicleModel> vehicles, String title, int row) {
        this.itemPositionInVehicleDailog = itemPosition;
        this.vehicleModelArrayList = vehicles;
        this.title = title;
        this.context = (Context) itemPosition;
        this.isCategory = isCategory;
        this.rowNo = row;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View dailog = inflater.inflate(R.layout.dailoglayout, container, false);
        tvTitle = dailog.findViewById(R.id.title);
        rvListOfClients = dailog.findViewById(R.id.list);
        btnAddnew = dailog.findViewById(R.id.btn_new);
        btnAddnew.setText("Add Vehicle");
        // Read while the view is created, so isCategory must already be set by then.
        if (isCategory) {
            btnAddnew.setVisibility(View.GONE);
        }
        btCancel = dailog.findViewById(R.id.cancel_button);
        btOk = dailog.findViewById(R.id.ok_button);
        search = dailog.findViewById(R.id.search);
        search.setHint("Select Vehicle");

        btOk.setOnClickListener(this);
        btCancel.setOnClickListener(this);
        btnAddnew.setOnClickListener(this);

        rvListOfClients.setLayoutManager(new LinearLayoutManager(getActivity()));
        return dailog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvTitle.setText(title);
        // title and vehicleModelArrayList come from setData, so setData must have been called
        // before this point.
        listAdapter = new FilterVechileAdapter(this, vehicleModelArrayList, -1);
        rvListOfClients.setAdapter(listAdapter);

        search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke runs the current text through the adapter's Filter.
                if (listAdapter != null)
                    listAdapter.getFilter().filter(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // selectedVehicle stays null until the adapter reports a selection, so OK without a
        // selection only shows an alert and keeps the dialog open.
        if (view.getId() == R.id.ok_button) {
            if (selectedVehicle == null) {
                DialogUtils.showAlert(getActivity(), "Please select a vehicle", null);
            } else {
                itemPositionInVehicleDailog.itemAtVehicleDailog(selectedVehicle, rowNo);
                dismiss();
            }
        }
        if (view.getId() == R.id.cancel_button) {
            dismiss();
        }
        // The dialog is dismissed first, and the activity is started through the stored context
        // taken from the listener in setData rather than through this fragment.
        if (view.getId() == R.id.btn_new) {
            dismiss();
            Intent intent = new Intent(context, AddVehicleActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //  Assigning the layout parameters to the dialog window.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // WRAP_CONTENT sizes the height to the content and MATCH_PARENT stretches the dialog
        // across the screen width. This is applied in onResume, when the dialog window exists.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onVehicleSelected(VehicleModel vehicleModel) {
        // A later tap replaces an earlier choice; nothing is sent to the callback until OK is
        // pressed.
        this.selectedVehicle = vehicleModel;
    }
}
