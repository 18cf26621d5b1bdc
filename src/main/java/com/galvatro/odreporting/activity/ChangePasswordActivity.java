/*
 * Changes the signed-in user's password. The three fields are checked first, then a POST sends the
 * user id with the old and new passwords. A 200 response stores the new password in a credential
 * model, clears the shared preference data and closes the screen. Any other code shows the
 * server's description in an alert.
 */
package com.galvatro.odreporting.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.models.requests.CredentialModel;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = ChangePasswordActivity.class.getCanonicalName();
    private EditText etOldPassword, etNewPassword, etConfirmPassword;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
    }

    @Override
    public void initUI() {
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("Change Password");
        progressDialog = DialogUtils.getProgressDialog(this);
        etOldPassword = findViewById(R.id.et_old_password);
        etNewPassword = findViewById(R.id.et_new_password);
        etConfirmPassword = findViewById(R.id.et_confirm_password);
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_menu).setOnClickListener(this);
        findViewById(R.id.btn_create).setOnClickListener(this);
    }

    @Override
    public void setData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_menu:
                onBackPressed();
                break;
            case R.id.btn_create:
                changePassword();
                break;
        }
    }

    private void changePassword() {
        // No request is sent unless all checks pass, and isValid shows a toast for the first check
        // that fails.
        if (isValid()) {
            progressDialog.show();
            new NetworkPostConnection(this, new NetworkPostConnection.OnPostResponseListener() {
                @Override
                public void onRemoteCalComplete(String responseString) {
                    progressDialog.dismiss();
                    Log.d(TAG, "onRemoteCalComplete: ");
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        int responseCode = jsonObject.optInt("responseCode");
                        if (responseCode == 200) {
                            Toast.makeText(getApplicationContext(), "Password changed successfully", Toast.LENGTH_SHORT).show();
                            // Builds a CredentialModel through its Parcelable creator from a newly
                            // obtained parcel, then sets only its password before saving it.
                            CredentialModel credentialModel = CredentialModel.CREATOR.createFromParcel(Parcel.obtain());
                            // Reads the confirm field, which isValid has already required to equal
                            // the new password.
                            credentialModel.setPassword(etConfirmPassword.getText().toString().trim());
                            PreferenceUtils.saveCredentialsModel(ChangePasswordActivity.this, credentialModel);
                            // Runs after the credential model is saved, and the screen closes
                            // right after.
                            PreferenceUtils.clearSharedPrefData(ChangePasswordActivity.this);

                            finish();
                        } else {
                            DialogUtils.showAlert(ChangePasswordActivity.this, jsonObject.optString("responseDescription"), null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, getParamsForJSON()).execute("https://api.example/livebackend/v1/app/updatePassword");
        }
    }

    private String getParamsForJSON() {
        JSONObject params = new JSONObject();
        try {
            UserModel userModel = PreferenceUtils.getUserModel(this);
            params.put("id", userModel.getId());
            params.put("oldPasssword", etOldPassword.getText().toString());
            params.put("newPassword", etNewPassword.getText().toString());

        } catch (JSONException e) {
            e.printStackTrace();
            // On failure the request body is empty text, not a partial object.
            return "";
        }
        return params.toString();
    }

    /**
     * Checks run in order and stop at the first failure. The fields are not trimmed, so a single
     * space counts as filled in, and the confirm text must match the new password exactly.
     */
    private boolean isValid() {
        if (etOldPassword.getText().toString().isEmpty()) {
            Utils.showToast("Please Enter Old Password", this);
            return false;
        } else if (etNewPassword.getText().toString().isEmpty()) {
            Utils.showToast("Please Enter New Password", this);
            return false;
        } else if (etConfirmPassword.getText().toString().isEmpty()) {
            Utils.showToast("Please Confirm New Password", this);
            return false;
        } else if (!etConfirmPassword.getText().toString().equals(etNewPassword.getText().toString())) {
            Utils.showToast("Please enter same password", this);
            return false;
        }
        return true;
    }
}
