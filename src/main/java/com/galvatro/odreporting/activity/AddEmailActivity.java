/*
 * Sends an email address to a company-profile emailer web endpoint for the logged-in user and
 * reports the outcome. The user id comes from stored preferences, and the request runs through
 * NetworkGetConnection with a progress dialog shown until the callback. A 200 response code clears
 * the field and closes the screen once the success alert is dismissed; any other code shows the
 * server's description and keeps the screen open.
 */
package com.galvatro.odreporting.activity;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.network.NetworkGetConnection;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

public class AddEmailActivity extends BaseActivity implements View.OnClickListener {

    private EditText etEmail;
    private Button btnSave;
    private ImageView ivback;
    private TextView tvTitle;
    private String userId;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_email);
    }

    @Override
    public void initUI() {
        ivback = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        etEmail = findViewById(R.id.et_email);
        btnSave = findViewById(R.id.btn_save);
    }

    @Override
    public void initListener() {
        // The user id is read once here and reused for every save request made from this screen.
        progressDialog = DialogUtils.getProgressDialog(this);
        userId = "" + PreferenceUtils.getUserModel(this).getId();
        ivback.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    public void setData() {
        tvTitle.setText("Add Email");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_save:
                // Blank or whitespace-only input is rejected locally without a network call.
                if (etEmail.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "Please enter email id!", Toast.LENGTH_SHORT).show();
                } else {
                    saveEmailApi(etEmail.getText().toString().trim());
                }
                break;
        }
    }

    private void saveEmailApi(String email) {
        // Without a connection the request is not sent and no progress dialog is shown.
        if (!Utils.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog.show();
        NetworkGetConnection fetchProfileApi = new NetworkGetConnection(this, new NetworkGetConnection.GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) {
                // The progress dialog is hidden before parsing, so it is dismissed on both the
                // success and the failure path.
                DialogUtils.hideProgressDialog(progressDialog);
                BaseModel baseModel = ParsingUtils.parseBaseModel(response);
                if (baseModel.getResponseCode() == 200) {
                    etEmail.setText("");
                    DialogUtils.showAlert(AddEmailActivity.this, "Profile Shared Successfully", () -> finish());
                } else {
                    DialogUtils.showAlert(AddEmailActivity.this, baseModel.getResponseDesc(), null);
                }
            }
        });
        fetchProfileApi.execute("https://api.example/livebackend/email/v1/company_profile_emailer/" + userId
                + "?email=" + Uri.encode(email));
    }
}
