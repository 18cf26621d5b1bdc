/*
 * Screen for registering a vehicle: it loads vehicle categories and owners from two GET endpoints
 * into lists held in fields, lets the user pick from them through dialog fragments that call back
 * into this activity, and posts the entered data as JSON to a save endpoint. The picker callbacks
 * write the chosen category and owner into fields and views, which the submit branch of onClick
 * reads once isValid passes. initUI must run before initListener, because the listener setup
 * dereferences the views that initUI looks up. On a 200 reply to the save, the activity sets a
 * shared static flag and finishes; otherwise it shows the server's description and stays open.
 */
package com.galvatro.odreporting.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.fragment.VehicleOwnerDialogFragement;
import com.galvatro.odreporting.fragment.VehicleTypeDialogFragement;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.VehicleCatogaryModel;
import com.galvatro.odreporting.models.VendorsModel;
import com.galvatro.odreporting.network.NetworkGetConnection;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AddVehicleActivity extends BaseActivity implements View.OnClickListener, VehicleOwnerDialogFragement.ItemPositionInVehicleOwnerDialogFragement, VehicleTypeDialogFragement.ItemAtVehicleCategoryInFragement {

    private TextView tvTitle;
    private ImageView ivBack;
    private EditText etVehicleNo;
    private EditText etOwnerPhone;
    private Button btSubmit;
    private LinearLayout llVehicleType;
    private LinearLayout llVehicleOwner;
    private TextView etOwnerName;
    private ProgressDialog progressDialog;
    private CheckBox checkBox;
    private EditText etModel;
    private EditText etRemark;
    private TextView tvVehicleName;
    private TextView tvVehicleOwner;

    /**
     * Filled by findAllOwners and handed to the owner dialog; it stays empty until the owner
     * request returns a 200 response.
     */
    private ArrayList<VendorsModel> vehicleOwnerList = new ArrayList<>();
    /**
     * Last owner picked in the dialog, passed to the next dialog as its current selection;
     * withoutNameSelection does not reset it.
     */
    private VendorsModel vehicleOwnerModelSelected;
    private int itemSelectedInVehicleOwnerList = -1;

    private ArrayList<VehicleCatogaryModel> vehicleCatogaryModels = new ArrayList<>();
    /**
     * Null until a category is picked; isValid blocks submit while it is null, which keeps the
     * getId call at submit from dereferencing null.
     */
    private VehicleCatogaryModel vehicleCatogaryModelSelected;
    /**
     * Sent as ownerId only when both owner name and phone are filled; it becomes empty after a
     * typed, unlisted name.
     */
    private String ownerId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_vehicle);
    }

    @Override
    public void initUI() {
        tvVehicleName = (TextView) findViewById(R.id.tv_vehicle_name);
        etVehicleNo = (EditText) findViewById(R.id.et_vehicle_no);
        btSubmit = findViewById(R.id.btn_submit);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("Add Vehicle");
        ivBack = findViewById(R.id.iv_back);
        llVehicleType = (LinearLayout) findViewById(R.id.ll_vehicle_type);
        // The owner name is a TextView that opens a picker when clicked; a name typed in that
        // dialog reaches it through withoutNameSelection.
        etOwnerName = (TextView) findViewById(R.id.et_owner_name);
        etOwnerPhone = (EditText) findViewById(R.id.et_owner_phone);
    }

    @Override
    public void initListener() {
        // The progress dialog is created here, so this method must have run before any submit
        // shows it.
        progressDialog = DialogUtils.getProgressDialog(this);
        ivBack.setOnClickListener(this);
        llVehicleType.setOnClickListener(this);
        btSubmit.setOnClickListener(this);
        etOwnerName.setOnClickListener(this);
    }

    @Override
    public void setData() {
        findAllVehicleTypes();
        findAllOwners();
    }

    private void findAllVehicleTypes() {
        NetworkGetConnection networkGetConnection = new NetworkGetConnection(this, new NetworkGetConnection.GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) {
                BaseModel baseModel = ParsingUtils.parseBaseModel(jsonFromNet);
                // On any other response code the category list keeps its previous contents, which
                // are empty at first.
                if (baseModel.getResponseCode() == 200) {
                    // The category list is refilled in place, so a dialog opened earlier shares
                    // the same list object.
                    vehicleCatogaryModels.clear();
                    vehicleCatogaryModels.addAll(ParsingUtils.fetchAllVehicleTypes(jsonFromNet));
                }
            }
        });
        networkGetConnection.execute("https://sfa.backend.example/livebackend/v1/app/fetchVehicleCategoryList");
    }


    private void findAllOwners() {
        NetworkGetConnection networkGetConnection = new NetworkGetConnection(this, new NetworkGetConnection.GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) {
                BaseModel baseModel = ParsingUtils.parseBaseModel(jsonFromNet);
                // A non-200 reply leaves the owner list untouched, so the dialog shows whatever it
                // held before.
                if (baseModel.getResponseCode() == 200) {
                    vehicleOwnerList.clear();
                    vehicleOwnerList.addAll(ParsingUtils.parseVendorArray(AddVehicleActivity.this, jsonFromNet));
                }
            }
        });
        networkGetConnection.execute("https://sfa.backend.example/livebackend/v1/app/fetchVehicleOwnerList");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_vehicle_type:
                VehicleTypeDialogFragement vehicleTypeDialogFragement = new VehicleTypeDialogFragement();
                // The current selection is passed so the dialog can show it; the user's choice
                // comes back through itemAtVehicleCategoryInFragement.
                vehicleTypeDialogFragement.setData(this, vehicleCatogaryModels, "Select Vehicle Category", vehicleCatogaryModelSelected);
                vehicleTypeDialogFragement.show(getSupportFragmentManager(), "");
                break;
            case R.id.et_owner_name:
                VehicleOwnerDialogFragement vehicleOwnerDialogFragement = new VehicleOwnerDialogFragement();
                // A picked owner comes back through itemAtVehicleOwnerDialogFragement, and a typed
                // name with no match comes back through withoutNameSelection.
                vehicleOwnerDialogFragement.setData(this, vehicleOwnerList, "Create/Select Vehicle Owner", vehicleOwnerModelSelected);
                vehicleOwnerDialogFragement.show(getSupportFragmentManager(), "");
                break;
            case R.id.btn_submit:
                if (isValid()) {
                    String categoryId = "";
                    // categoryId stays empty while the label still shows the placeholder string;
                    // after a pick the label changes, so the selected model's id is sent as text,
                    // for example 7 becomes "7".
                    if (!tvVehicleName.getText().toString().equals(getResources().getString(R.string.vehicle_type))) {
                        categoryId = vehicleCatogaryModelSelected.getId() + "";
                    }
                    JSONObject params = new JSONObject();
                    try {
                        params.put("name", etVehicleNo.getText().toString());
                        params.put("model", "");
                        params.put("categoryId", categoryId);
                        params.put("isOwnVehicle", false);
                        // Without both owner name and phone the vehicle goes to the default "Others" owner
                        if (!etOwnerName.getText().toString().trim().isEmpty() && !etOwnerPhone.getText().toString().trim().isEmpty()) {
                            params.put("ownerName", etOwnerName.getText().toString().trim());
                            params.put("ownerPhone", etOwnerPhone.getText().toString().trim());
                            // ownerId is empty when the name was typed rather than picked, so the
                            // request then carries an empty ownerId next to the typed name and
                            // phone.
                            params.put("ownerId", ownerId);
                        } else {
                            params.put("ownerName","Others");
                            params.put("ownerPhone", "1111111111");
                            params.put("ownerId", "126");
                        }
                        params.put("isOwnVehicle", "false");
                        Log.d("request", params.toString());
                        // All puts happen before the progress dialog is shown, so a JSONException
                        // from them never leaves the dialog open.
                        progressDialog.show();
                        NetworkPostConnection networkPostConnection = new NetworkPostConnection(AddVehicleActivity.this, new NetworkPostConnection.OnPostResponseListener() {
                            @Override
                            public void onRemoteCalComplete(String jsonFromNet) {
                                // Hidden first so the dialog closes whether the save succeeds or
                                // fails.
                                DialogUtils.hideProgressDialog(progressDialog);
                                BaseModel baseModel = ParsingUtils.parseBaseModel(jsonFromNet);
                                if (baseModel.getResponseCode() == 200) {
                                    // The static flag is set before finish() is called, so it is
                                    // already true once this screen closes.
                                    Constants.isNewVehicleAdded = true;
                                    Toast.makeText(getApplicationContext(), "Vehicle Added", Toast.LENGTH_SHORT).show();
                                    AddVehicleActivity.this.finish();
                                } else {
                                    // The activity stays open with the entered data, so the user
                                    // can correct it and submit again.
                                    DialogUtils.showAlert(AddVehicleActivity.this, baseModel.getResponseDesc(), null);
                                }
                            }
                        }, params.toString());
                        networkPostConnection.execute("https://sfa.backend.example/livebackend/v1/app/saveVehicle");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Checks run in order and only the first failure raises an alert; owner fields are not checked
     * because submit falls back to the default owner values.
     */
    private boolean isValid() {
        if (etVehicleNo.getText().toString().trim().isEmpty()) {
            DialogUtils.showAlert(AddVehicleActivity.this, "Please Enter Vehicle No", null);
            return false;
        }
        else if (vehicleCatogaryModelSelected == null) {
            DialogUtils.showAlert(AddVehicleActivity.this, "Please Select Vehicle Category", null);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void itemAtVehicleOwnerDialogFragement(VendorsModel itemAtVehicleList) {
        // Filling both fields makes the owner branch at submit send the picked owner's name, phone
        // and id.
        etOwnerName.setText("" + itemAtVehicleList.getName());
        etOwnerPhone.setText("" + itemAtVehicleList.getContactNo());
        ownerId = itemAtVehicleList.getId();
        this.vehicleOwnerModelSelected = itemAtVehicleList;
    }

    @Override
    public void itemAtVehicleCategoryInFragement(VehicleCatogaryModel itemAtVehicleCategoryList) {
        // For example, a name Van with fuel type Diesel gives the label Van(Diesel), which no
        // longer matches the placeholder checked at submit.
        tvVehicleName.setText(itemAtVehicleCategoryList.getName() + "(" + itemAtVehicleCategoryList.getFuelType() + ")");
        this.vehicleCatogaryModelSelected = itemAtVehicleCategoryList;
    }

    @Override
    public void withoutNameSelection(String searchedName) {
        // The phone is cleared and ownerId emptied, so unless a phone is typed, submit falls back
        // to the default owner; vehicleOwnerModelSelected keeps its earlier value.
        etOwnerName.setText("" + searchedName);
        etOwnerPhone.setText("");
        ownerId = "";
    }


}
