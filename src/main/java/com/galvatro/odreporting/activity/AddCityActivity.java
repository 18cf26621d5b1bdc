/*
 * Lets the user pick a state and type a city name, then creates that city on the server and
 * returns it to the calling screen. setData fetches the state list once into stateModels, and the
 * state dialog later shows that list. Picking a state calls stateSelected, which stores the
 * StateModel whose id goes into the create URL. initUI must run before initListener and setData,
 * because both use the views and the progress dialog it sets up. On a 200 reply the new CityModel
 * is returned as the "data" extra with RESULT_OK, and the screen closes.
 */
package com.galvatro.odreporting.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.fragment.StateDialogFragment;
import com.galvatro.odreporting.models.CityModel;
import com.galvatro.odreporting.models.StateModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.network.NetworkGetConnection;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCityActivity extends BaseActivity implements View.OnClickListener, StateDialogFragment.StateSelected {
    public static final String TAG = "com.galvatro.odreporting.activity.AddCityActivity";

    private TextView tvTitle, tvGeo, tvState, tvCity;
    private ImageView ivBack;
    private Button btSubmit;
    private ProgressDialog progressDialog;
    private EditText etCity;
    private UserModel userModel;
    /**
     * Set only by stateSelected, together with the text of tvState, so in this file a non-empty
     * tvState means this is set when submit builds the URL.
     */
    private StateModel currentStateModel;

    /**
     * Passed to the state dialog in showStateDialog. It stays empty until the reply to getStates
     * is parsed, so opening the dialog before then passes an empty list.
     */
    private ArrayList<StateModel> stateModels = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_city);
    }

    @Override
    public void initUI() {
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("Add City");
        ivBack = findViewById(R.id.iv_back);
        btSubmit = findViewById(R.id.btn_submit);
        progressDialog = DialogUtils.getProgressDialog(this);
        tvState = findViewById(R.id.tv_state);
        etCity = findViewById(R.id.et_city);
        userModel = PreferenceUtils.getUserModel(this);

    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        btSubmit.setOnClickListener(this);
        tvState.setOnClickListener(this);

    }

    @Override
    public void setData() {
        getStates();
    }

    /**
     * Clears the list before adding the parsed reply, so a repeated call never duplicates states.
     * It dismisses the progress dialog it showed once the reply arrives.
     */
    private void getStates() {
        progressDialog.show();
        NetworkGetConnection networkCall = new NetworkGetConnection(this, new NetworkGetConnection.GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String json) {
                stateModels.clear();
                stateModels.addAll(ParsingUtils.parseStates(json));
                progressDialog.dismiss();
            }
        });
        networkCall.execute("https://sfa.example/livebackend/v1/vendor/stateList");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                if (isValid()) {
                    progressDialog.show();
                    // Example: state id 7 and typed text " Pune " give
                    // .../create/city/7?cityName=Pune, because the trimmed text is what gets sent.
                    String api = "https://sfa.example/livebackend//v1/create/city/" + currentStateModel.getId() + "?cityName=" + Uri.encode(etCity.getText().toString().trim());
                    // The typed name is percent-encoded, with spaces sent as %20, so the GET URL
                    // stays valid.
                    api = api.replaceAll(" ", "%20");
                    Log.d(TAG, "onClick: " + api);
                    NetworkGetConnection networkGetConnection = new NetworkGetConnection(AddCityActivity.this, new NetworkGetConnection.GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String json) {
                            progressDialog.dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                // Only responseCode 200 counts as success. Any other code shows
                                // the server's responseDescription and keeps the form open for
                                // another try.
                                if (jsonObject.optInt("responseCode") == 200) {
                                    JSONObject dataObj = jsonObject.optJSONObject("data");
                                    CityModel cityModel = new CityModel(dataObj.optInt("id"), dataObj.optString("name"));
                                    Toast.makeText(getApplicationContext(), "City Added", Toast.LENGTH_SHORT).show();
                                    // The caller receives the created city as the "data" extra,
                                    // with the id and name taken from the reply's data object.
                                    Intent intent = new Intent().putExtra("data", cityModel);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                } else {
                                    DialogUtils.showAlert(AddCityActivity.this, jsonObject.optString("responseDescription"), null);
                                }
                            } catch (JSONException e) {
                                // A response that fails to parse leaves the screen open with the
                                // dialog already dismissed and shows a message.
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Unable to add city, please try again", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    networkGetConnection.execute(api);
                }
                break;
            case R.id.tv_state:
                showStateDialog();
                break;


        }
    }

    private void showStateDialog() {
        StateDialogFragment stateDialogFragment = new StateDialogFragment();
        stateDialogFragment.setData(this, stateModels, "Select state");
        stateDialogFragment.show(getSupportFragmentManager(), "select state");
    }


    /**
     * Checks run in order and stop at the first failure with a toast. The city check is on the
     * untrimmed text, so a name of only spaces passes here and is then sent trimmed as an empty
     * cityName.
     */
    private boolean isValid() {
        if (tvState.getText().toString().isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please Select a state", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etCity.getText().toString().isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please Enter City", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;

    }

    /**
     * Callback from StateDialogFragment, which showStateDialog hands this activity. It stores the
     * chosen state and shows its name, and isValid then treats that name as proof a state was
     * chosen.
     */
    @Override
    public void stateSelected(StateModel stateModel) {
        currentStateModel = stateModel;
        tvState.setText(stateModel.getName());
    }
}
