/*
 * Fills a consignor (pickup contact) form and returns a consignor id to the caller. Picking an
 * existing consignor fills every field; otherwise the user types a name and fills the rest. State,
 * city and pincode cascade: setData loads all states, picking a state fetches its cities and
 * clears city and pincode, and picking a city fetches its pincodes and clears pincode. Submit
 * returns the picked consignor's id if nothing was changed, and otherwise posts a new consignor
 * and returns the server's id. initListener creates the progress dialog and the lists, so it must
 * run before setData.
 */
package com.galvatro.odreporting.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.fragment.FragmentConsigneeNameSpinner;
import com.galvatro.odreporting.fragment.FragmentDialogPincodeSpinner;
import com.galvatro.odreporting.fragment.FragmentDialogStateSpinner;
import com.galvatro.odreporting.interfaces.ConsigneeItemListener;
import com.galvatro.odreporting.interfaces.SpinnerItemSelectedId;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.ConsigneeModel;
import com.galvatro.odreporting.models.PincodeModel;
import com.galvatro.odreporting.models.StateModel;
import com.galvatro.odreporting.network.NetworkGetConnection;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AddConsignerActivity extends BaseActivity implements View.OnClickListener {

    private Button btnAdd;
    private ImageView ivBack;
    private TextView tvPickName;
    private EditText etPickContact, etPickAddress;
    private TextView tvPickCity, tvPickState, tvPickPincode;
    private ProgressDialog progressDialog;

    /**
     * Filled only by the API replies. The state, city and pincode dialogs each receive the list as
     * it stands when opened, so a list may still be empty if its fetch has not answered.
     */
    private ArrayList<StateModel> stateList;
    private ArrayList<StateModel> pickUpCityList;
    private ArrayList<PincodeModel> pickUpPincodeList;

    private String userId;
    /**
     * The three selected ids start as empty strings. An empty state id blocks the city dialog, an
     * empty city id blocks the pincode dialog, and an empty id fails isValid. setPickAddress may
     * set them from a model, and isValid also treats null as unset.
     */
    private String selectedPickupStateId = "";
    private String selectedPickUpCityId = "";
    private String selectedPickupPincodeId = "";

    /**
     * Id of the picked existing consignor; empty means a new consignor must be created on submit.
     * isValid may clear it, and only picking a consignor again restores it, so undoing an edit
     * does not bring it back.
     */
    private String consignorId = "";

    /**
     * Snapshot of the picked consignor, which isValid compares with the form to detect edits. It
     * is null after the name dialog returns no model.
     */
    private ConsigneeModel selectedConsignorModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_consigner);
    }

    @Override
    public void initUI() {
        ivBack = findViewById(R.id.iv_back);
        btnAdd = findViewById(R.id.btn_add);

        tvPickName = findViewById(R.id.tv_pick_name);
        etPickContact = findViewById(R.id.et_pick_contact);
        etPickAddress = findViewById(R.id.et_pick_address);
        tvPickCity = findViewById(R.id.tv_pick_city);
        tvPickState = findViewById(R.id.tv_pick_state);
        tvPickPincode = findViewById(R.id.tv_pick_pincode);

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("Add Consignor");
    }

    @Override
    public void initListener() {
        btnAdd.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        // Created here rather than in initUI, so setData, which shows this dialog, depends on
        // initListener having run first.
        progressDialog = DialogUtils.getProgressDialog(this);
        userId = PreferenceUtils.getString(this, Constants.USER_ID);

        stateList = new ArrayList<>();
        pickUpCityList = new ArrayList<>();
        pickUpPincodeList = new ArrayList<>();

        tvPickName.setOnClickListener(this);
        tvPickState.setOnClickListener(this);
        tvPickCity.setOnClickListener(this);
        tvPickPincode.setOnClickListener(this);
    }

    @Override
    public void setData() {
        getStateListApiCall();
    }

    /**
     * Copies the consignor's details and ids into the form. It loads no city or pincode list for
     * that state, so the city and pincode dialogs show whatever lists were last fetched until a
     * state or city is picked again.
     */
    private void setPickAddress(ConsigneeModel consignerModel) {
        if (consignerModel != null) {
            tvPickName.setText(consignerModel.getName());
            etPickContact.setText(consignerModel.getPhone());
            etPickAddress.setText(consignerModel.getAddress());
            tvPickState.setText(consignerModel.getState());
            tvPickCity.setText(consignerModel.getCity());
            tvPickPincode.setText(consignerModel.getPincode());

            selectedPickupStateId = consignerModel.getStateId();
            selectedPickUpCityId = consignerModel.getCityId();
            selectedPickupPincodeId = consignerModel.getPincodeId();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_add:
                // The form is validated first, which drops the id if the selected consignor was
                // edited. An unedited existing consignor is returned directly with no server
                // call. Otherwise a new one is created.
                if (!isValid()) {
                    break;
                }
                if(consignorId.isEmpty()){
                    createConsignorApiCall();
                }else {
                    // This path returns only ID and PINCODE. The create path also returns
                    // contactPersonName and contactNumber, so callers must not rely on those two
                    // extras.
                    Intent intent = new Intent();
                    intent.putExtra("ID",consignorId);
                    intent.putExtra("PINCODE", tvPickPincode.getText().toString().trim());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.tv_pick_city:
                // Blocks the city dialog until a state id exists, although the city list itself
                // may still be loading.
                if (selectedPickupStateId.isEmpty()) {
                    Toast.makeText(this, "Please Select First From State.", Toast.LENGTH_SHORT).show();
                } else {
                    FragmentDialogStateSpinner stateSpinner = new FragmentDialogStateSpinner();
                    stateSpinner.setData(pickUpCityList, "Select City", new SpinnerItemSelectedId() {
                        @Override
                        public void onSelected(int position, String id, String name) {
                            selectedPickUpCityId = id;
                            tvPickCity.setText(name);
                            // A new city invalidates the chosen pincode, so its id and text are
                            // both reset while the city's pincodes are fetched.
                            getPincodeListApiCall(selectedPickUpCityId);
                            selectedPickupPincodeId = "";
                            tvPickPincode.setText("");
                        }
                    });
                    stateSpinner.show(getSupportFragmentManager(), "Select City");
                }
                break;
            case R.id.tv_pick_state:
                FragmentDialogStateSpinner stateSpinner = new FragmentDialogStateSpinner();
                stateSpinner.setData(stateList, "Select State", new SpinnerItemSelectedId() {
                    @Override
                    public void onSelected(int position, String id, String name) {
                        selectedPickupStateId = id;
                        tvPickState.setText(name);
                        // The city list is emptied before the fetch, so a failed or non-200 reply
                        // leaves no cities from the previous state in it.
                        pickUpCityList.clear();
                        getCityListApiCall(selectedPickupStateId);
                        selectedPickUpCityId = "";
                        tvPickCity.setText("");
                        selectedPickupPincodeId = "";
                        tvPickPincode.setText("");
                    }
                });
                stateSpinner.show(getSupportFragmentManager(), "Select State");
                break;
            case R.id.tv_pick_name:
                FragmentConsigneeNameSpinner dialog = new FragmentConsigneeNameSpinner();
                dialog.setData(getString(R.string.str_consignor), "Select Consignor Name", new ConsigneeItemListener() {
                    @Override
                    public void onSelected(ConsigneeModel model, String name) {
                        // A non-null model is an existing consignor, and its fields and id fill
                        // the form. A null model means only a name came back, so the id and
                        // snapshot are dropped and a new consignor will be created on submit.
                        if (model != null) {
                            setPickAddress(model);
                            consignorId = model.getId();
                            selectedConsignorModel = model;
                        } else {
                            consignorId = "";
                            tvPickName.setText(name);
                            selectedConsignorModel = null;
                        }
                    }
                });
                dialog.show(getSupportFragmentManager(), "Select Consignor Name");
                break;
            case R.id.tv_pick_pincode:
                // Needs a city id, which picking a state resets. The pincode dialog is therefore
                // reachable only after choosing a city in the current state, or after picking a
                // consignor.
                if (selectedPickUpCityId.isEmpty()) {
                    Toast.makeText(this, "Please Select First From City.", Toast.LENGTH_SHORT).show();
                } else {
                    FragmentDialogPincodeSpinner pincodeSpinner = new FragmentDialogPincodeSpinner();
                    pincodeSpinner.setData(pickUpPincodeList, "Select PinCode", new SpinnerItemSelectedId() {
                        @Override
                        public void onSelected(int position, String id, String name) {
                            selectedPickupPincodeId = id;
                            tvPickPincode.setText(name);
                        }
                    });
                    pincodeSpinner.show(getSupportFragmentManager(), "Select PinCode");
                }
                break;
        }
    }

    //API Calls
    private void getStateListApiCall() {
        // Without a network it shows an alert and never opens the progress dialog, so there is
        // nothing to hide.
        if (Utils.isNetworkAvailable(this)) {
            progressDialog.show();
            NetworkGetConnection networkGetConnection = new NetworkGetConnection(this,
                    new NetworkGetConnection.GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String json) {
                            DialogUtils.hideProgressDialog(progressDialog);
                            BaseModel baseModel = ParsingUtils.parseBaseModel(json);
                            // Only a 200 reply replaces the list. Any other code leaves it as it
                            // was and shows no message.
                            if (baseModel.getResponseCode() == 200) {
                                stateList.clear();
                                stateList.addAll(ParsingUtils.parseStateList(json));
                            }
                        }
                    });
            networkGetConnection.execute("https://sfastaging.example/backend/vendor-ptl-api///web/get/all/state");
        } else {
            DialogUtils.showAlert(this, getString(R.string.network_not_available), null);
        }
    }

    /**
     * POSTs the body built by getCityRequestJson and, on a 200 reply, replaces pickUpCityList with
     * the parsed cities.
     */
    private void getCityListApiCall(String id) {
        if (Utils.isNetworkAvailable(this)) {
            progressDialog.show();
            NetworkPostConnection networkPostConnection = new NetworkPostConnection(this, new NetworkPostConnection.OnPostResponseListener() {
                @Override
                public void onRemoteCalComplete(String json) {
                    DialogUtils.hideProgressDialog(progressDialog);
                    BaseModel baseModel = ParsingUtils.parseBaseModel(json);
                    if (baseModel.getResponseCode() == 200) {
                        pickUpCityList.clear();
                        pickUpCityList.addAll(ParsingUtils.parseCityList(json));
                    }
                }
            }, getCityRequestJson(id));
            networkPostConnection.execute("https://sfastaging.example/backend/vendor-ptl-api///web/get/all/city");
        } else {
            DialogUtils.showAlert(this, getString(R.string.network_not_available), null);
        }
    }

    /**
     * Example: id "12" gives {"stateId":"12"}, with the id sent as a string. If put fails, the
     * empty object "{}" is sent.
     */
    private String getCityRequestJson(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stateId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private void getPincodeListApiCall(String cityId) {
        if (Utils.isNetworkAvailable(this)) {
            progressDialog.show();
            NetworkPostConnection networkPostConnection = new NetworkPostConnection(this, new NetworkPostConnection.OnPostResponseListener() {
                @Override
                public void onRemoteCalComplete(String json) {
                    DialogUtils.hideProgressDialog(progressDialog);
                    BaseModel baseModel = ParsingUtils.parseBaseModel(json);
                    // Unlike the city list, the pincode list is not emptied before this fetch, so
                    // a non-200 reply keeps the previous city's pincodes.
                    if (baseModel.getResponseCode() == 200) {
                        pickUpPincodeList.clear();
                        pickUpPincodeList.addAll(ParsingUtils.parsePincodeList(json));
                    }
                }
            }, getPincodeRequestJson(cityId));
            networkPostConnection.execute("https://sfastaging.example/backend/vendor-ptl-api///web/get/pinCode/by/city");
        } else {
            DialogUtils.showAlert(this, getString(R.string.network_not_available), null);
        }
    }

    private String getPincodeRequestJson(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cityId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Required fields are checked in this order: name, address, phone, then the state, city and
     * pincode ids. It stops at the first empty one with a toast, and the three text fields are
     * trimmed before the check. Past those checks it always returns true, but it also clears
     * consignorId when the form no longer matches the picked consignor. Example: picking consignor
     * "5" named "A" and changing the name to "B" clears the id, so submit creates a new consignor
     * instead of returning "5".
     */
    private boolean isValid() {
        if (tvPickName.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please enter From Name", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etPickAddress.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please enter From Address", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etPickContact.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please enter From Phone No", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (selectedPickupStateId == null || selectedPickupStateId.isEmpty()) {
            Toast.makeText(this, "Please select From state", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (selectedPickUpCityId == null || selectedPickUpCityId.isEmpty()) {
            Toast.makeText(this, "Please select From city", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (selectedPickupPincodeId == null || selectedPickupPincodeId.isEmpty()) {
            Toast.makeText(this, "Please select From pincode", Toast.LENGTH_SHORT).show();
            return false;
        }

        // An edited consignor is created anew instead of reusing the selected one
        if (selectedConsignorModel != null) {
            // Text fields are compared trimmed on both sides, while ids are trimmed only on the
            // model side. A null field on the model counts as changed.
            if (selectedConsignorModel.getName() == null || !selectedConsignorModel.getName().trim().equals(tvPickName.getText().toString().trim())) {
                consignorId = "";
            } else if (selectedConsignorModel.getPhone() == null || !selectedConsignorModel.getPhone().trim().equals(etPickContact.getText().toString().trim())) {
                consignorId = "";
            } else if (selectedConsignorModel.getAddress() == null || !selectedConsignorModel.getAddress().trim().equals(etPickAddress.getText().toString().trim())) {
                consignorId = "";
            } else if (selectedConsignorModel.getCityId() == null || !selectedConsignorModel.getCityId().trim().equals(selectedPickUpCityId)) {
                consignorId = "";
            } else if (selectedConsignorModel.getStateId() == null || !selectedConsignorModel.getStateId().trim().equals(selectedPickupStateId)) {
                consignorId = "";
            } else if (selectedConsignorModel.getPincodeId() == null || !selectedConsignorModel.getPincodeId().trim().equals(selectedPickupPincodeId)) {
                consignorId = "";
            }
        }


        return true;
    }

    /**
     * Unlike the add button, this always posts a new consignor after validation, even when an
     * unchanged existing consignor is selected.
     */
    public void save() {
        if (isValid()) {
            createConsignorApiCall();
        }
    }


    /**
     * Sends the body from getRequestJson. An empty reply shows a generic toast. Codes 200 and 201
     * read the new id from the reply's "data" field and return it with the typed name, the phone
     * and the trimmed pincode. Other codes toast the server's responseDesc. The screen stays open
     * in every case but success.
     */
    private void createConsignorApiCall() {
        if (Utils.isNetworkAvailable(this)) {
            progressDialog.show();
            NetworkPostConnection networkPostConnection = new NetworkPostConnection(this, new NetworkPostConnection.OnPostResponseListener() {
                @Override
                public void onRemoteCalComplete(String json) {
                    DialogUtils.hideProgressDialog(progressDialog);
                    Log.d("AddConsignorActivity", "Response=> " + json);
                    if (!json.isEmpty()) {
                        BaseModel baseModel = ParsingUtils.parseBaseModel(json);
                        if (baseModel.getResponseCode() == 200 || baseModel.getResponseCode() == 201) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                // optString turns a missing data field into an empty string, so
                                // the caller may receive an empty ID rather than an error.
                                String id = jsonObject.optString("data");

                                Intent intent = new Intent();
                                intent.putExtra("ID", id);
                                intent.putExtra("contactPersonName", tvPickName.getText().toString());
                                intent.putExtra("contactNumber", etPickContact.getText().toString());
                                intent.putExtra("PINCODE", tvPickPincode.getText().toString().trim());
                                setResult(RESULT_OK, intent);
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(AddConsignerActivity.this, "" + baseModel.getResponseDesc(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(AddConsignerActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                }
            }, getRequestJson());
            networkPostConnection.execute("https://sfastaging.example/backend/vendor-ptl-api///v3_common-web/v1/create/consignor");
        } else {
            DialogUtils.showAlert(this, getString(R.string.network_not_available), null);
        }
    }

    /**
     * Only the city and pincode ids are sent, each wrapped as {"id": ...}; the state id is not
     * part of the body. clientId and branchId come from Constants.
     */
    private String getRequestJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("clientId", Constants.clientId);
            jsonObject.put("branchId", Constants.branchId);

            JSONObject fromCity = new JSONObject().put("id", selectedPickUpCityId);
            jsonObject.put("fromCity", fromCity);

            jsonObject.put("fromContactPersonName", tvPickName.getText().toString().trim());
            jsonObject.put("fromContactPersonPhone", etPickContact.getText().toString().trim());
            jsonObject.put("fromAddress", etPickAddress.getText().toString().trim());

            JSONObject fromPinCode = new JSONObject().put("id", selectedPickupPincodeId);
            jsonObject.put("fromPinCodes", fromPinCode);

            Log.d("AddConsignorActivity", "Request=> " + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
