/*
 * Signs a user in with username, password and company token, posting them as JSON to the login
 * service and, when the response code is 200, storing the credentials and returned user profile
 * before opening the dashboard as a fresh task. The login button stays disabled and faded until
 * both username and password hold text; the company token field is not checked. A private
 * preferences file of remembered values prefills the form, and saveUserDetails rewrites or clears
 * it after each successful login. A short delay on resume resizes the two text fields to the login
 * button's measured size.
 */
package com.galvatro.odreporting.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.OrderManagmentPermissionModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.models.requests.CredentialModel;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Server replies come back through onRemoteCalComplete from the NetworkPostConnection started in
 * loginApiCall.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, NetworkPostConnection.OnPostResponseListener {

    /**
     * Name of the preferences file holding only the remember-me username and password, separate
     * from what PreferenceUtils stores.
     */
    private final String loginPref = "LOGIN_PREFNew";
    private ImageView ivBackground;
    private ScrollView svRootLayout;
    private TextInputEditText etPassword;
    private TextInputEditText etUsername,etCompanyToken;
    private Button btnLogin;
    /**
     * One-shot timer for beautifyViews; it cancels itself and is set to null after its single run.
     */
    private Timer beautifyViewsTimer;
    private CheckBox cbRememberPassword;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        View decorView = findViewById(android.R.id.content);
        animateLayoutChanges(decorView);
    }

    @Override
    public void initUI() {
        etUsername = findViewById(R.id.et_username);
        etPassword = findViewById(R.id.et_password);
        etCompanyToken = findViewById(R.id.etCompanyCode);
        btnLogin = findViewById(R.id.btn_login);
        // Starts in the same faded, disabled look that toggleAbility applies when disabling, since
        // both fields are empty at this point.
        btnLogin.setBackgroundResource(R.drawable.btn_primary_background_transition);
        btnLogin.setTextColor(getResources().getColor(R.color.colorPrimary));
        btnLogin.setAlpha(.5f);
        btnLogin.setEnabled(false);

        TextInputLayout tilUsername = findViewById(R.id.til_username);
        TextInputLayout tilPassword = findViewById(R.id.til_password);
        cbRememberPassword = findViewById(R.id.cb_remember_me);
        progressDialog = DialogUtils.getProgressDialog(this);
    }

    @Override
    public void initListener() {
        btnLogin.setOnClickListener(this);

        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both watchers apply the same rule: enabled only when username and password are
                // both non-empty. The isEnabled checks keep the styling from being reapplied on
                // every keystroke.
                if (editable.length() > 0 && etPassword.getText().toString().length() > 0) {
                    if (!btnLogin.isEnabled()) {
                        toggleAbility(btnLogin, true);
                    }
                } else {
                    if (btnLogin.isEnabled()) {
                        toggleAbility(btnLogin, false);
                    }
                }
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0 && etUsername.getText().toString().length() > 0) {
                    if (!btnLogin.isEnabled()) {
                        toggleAbility(btnLogin, true);
                    }
                } else {
                    if (btnLogin.isEnabled()) {
                        toggleAbility(btnLogin, false);
                    }
                }

            }
        });

        findViewById(R.id.tv_forgot_password).setOnClickListener(this);
    }

    /**
     * Acts only on the login button: enabling gives a filled background, white text and full
     * opacity; disabling gives an outlined background, primary-colour text and half opacity. Any
     * existing transition drawable runs a 300 ms transition in the matching direction.
     */
    private void toggleAbility(View view, boolean isEnabledNow) {
        if (view.getId() == R.id.btn_login) {
            TransitionDrawable transitionDrawable = btnLogin.getBackground() instanceof TransitionDrawable ? (TransitionDrawable) btnLogin.getBackground() : null;
            if (isEnabledNow) {
                view.setBackgroundResource(R.drawable.background_fill_primary_curved);
                btnLogin.setTextColor(getResources().getColor(R.color.white));
                btnLogin.setAlpha(1f);
                btnLogin.setEnabled(true);
                if (transitionDrawable != null) transitionDrawable.startTransition(300);
            } else {
                view.setBackgroundResource(R.drawable.background_border_primary_curved);
                btnLogin.setTextColor(getResources().getColor(R.color.colorPrimary));
                btnLogin.setAlpha(.5f);
                btnLogin.setEnabled(false);
                if (transitionDrawable != null) transitionDrawable.reverseTransition(300);
            }
        }
    }

    /**
     * Copies the button's laid-out height and width onto both text fields; before a layout pass
     * these would read 0, which is why onResume delays the call.
     */
    private void beautifyViews() {
        int height = btnLogin.getHeight();
        int width = btnLogin.getWidth();
        ViewGroup.LayoutParams layoutParams = etUsername.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        etUsername.setLayoutParams(layoutParams);

        layoutParams = etPassword.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        etPassword.setLayoutParams(layoutParams);
    }

    @Override
    public void setData() {
        // Both remembered values must be non-empty to prefill the form, and then the remember-me
        // box is ticked as well.
        SharedPreferences sharedPreferences = getSharedPreferences(loginPref, MODE_PRIVATE);
        String userName = sharedPreferences.getString(Constants.USER_NAME, "");
        String password = sharedPreferences.getString(Constants.USER_PASSWORD, "");
        if (!userName.isEmpty() && !password.isEmpty()) {
            etUsername.setText(userName);
            etPassword.setText(password);
            cbRememberPassword.setChecked(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Waits 100 ms for layout, then hops to the UI thread because a TimerTask runs on the
        // timer's own thread; the timer is cancelled and cleared after that one run.
        beautifyViewsTimer = new Timer();
        beautifyViewsTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                LoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        beautifyViews();
                        if (beautifyViewsTimer != null)
                            beautifyViewsTimer.cancel();
                        beautifyViewsTimer = null;
                    }
                });
            }
        }, 100);
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden for every click, including the forgot-password link.
        Utils.hideSoftKeyboard(this);
        if (view.getId() == R.id.btn_login) {
            loginApiCall();
            Log.d("LoginApi","v2/galvatro/login/hrms");
        } else if (view.getId() == R.id.tv_forgot_password) {
            // Forgot password only shows a toast.
            Toast.makeText(this, "Under development...", Toast.LENGTH_SHORT).show();
        }
    }

    private void loginApiCall() {
        // Without a network connection only an alert is shown and no request is made.
        if (Utils.isNetworkAvailable(this)) {
            progressDialog.show();
            // The activity serves as both context and response listener, and the JSON body is
            // built before the request executes.
            NetworkPostConnection connection = new NetworkPostConnection(this, this, getRequestJson());
            connection.execute(Constants.getServiceUrl("v2/galvatro/login/hrms"));
        } else {
            DialogUtils.showAlert(this, getString(R.string.network_not_available), null);
        }
    }

    /**
     * Builds the login body from trimmed field text under the keys userName, password and
     * companyToken. As a side effect, the username is saved as EmployeeId and the company token as
     * CompanyToken before the request is sent, whatever its outcome.
     */
    private String getRequestJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userName", Objects.requireNonNull(etUsername.getText()).toString().trim());
            jsonObject.put("password", Objects.requireNonNull(etPassword.getText()).toString().trim());
            jsonObject.put("companyToken", Objects.requireNonNull(etCompanyToken.getText()).toString().trim());
            PreferenceUtils.setString(LoginActivity.this, "EmployeeId", Objects.requireNonNull(etUsername.getText()).toString().trim());
            PreferenceUtils.setString(LoginActivity.this, "CompanyToken", Objects.requireNonNull(etCompanyToken.getText()).toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }


    @Override
    public void onRemoteCalComplete(String result) {
        try {
            // Hidden first so the progress dialog closes whatever the response is.
            DialogUtils.hideProgressDialog(progressDialog);
            // An empty reply shows the generic error toast; text that is not valid JSON throws in
            // the constructor below and ends in the catch, which shows the same toast.
            if (!result.isEmpty()) {
                JSONObject jsonObject = new JSONObject(result);
                if (Utils.getNonNullString(result).equals("")) {
                    DialogUtils.showAlert(this, "Unable to connect to server. Please try again.", null);
                } else {
                    BaseModel baseModel = ParsingUtils.parseBaseModel(result);
                    // Any response code other than 200 shows the server's description as an alert
                    // and stops there.
                    if (baseModel.getResponseCode() != 200) {
                        DialogUtils.showAlert(this, baseModel.getResponseDesc(), null);
                    } else {
                        // A credential model is created from a freshly obtained parcel, then
                        // filled with the trimmed field values and saved.
                        CredentialModel credentialModel = CredentialModel.CREATOR.createFromParcel(Parcel.obtain());
                        credentialModel.setUserName(etUsername.getText().toString().trim());
                        credentialModel.setPassword(etPassword.getText().toString().trim());
                        credentialModel.setCompanyToken(etCompanyToken.getText().toString().trim());
                        PreferenceUtils.saveCredentialsModel(this, credentialModel);
                        // The device's ANDROID_ID is stored as the user token further down.
                        @SuppressLint("HardwareIds") String androidID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                        Log.d("DeviceIdUnique",androidID.toString());
                            // Without a "data" object nothing more happens: the profile is not
                            // saved, remember-me is not updated and no screen opens.
                            JSONObject dataObj = jsonObject.optJSONObject("data");
                            if (dataObj != null) {
                                // Each field is read with an opt getter, so a missing key becomes
                                // 0, an empty string or false rather than an error.
                                UserModel userModel = UserModel.getInstance(this);
                                userModel.setId(dataObj.optInt("id"));
                                userModel.setLtlId(dataObj.optInt("ftlUserId"));
                                userModel.setName(dataObj.optString("name"));
                                userModel.setRole(dataObj.optString("role"));
                                userModel.setEmail(dataObj.optString("email"));
                                userModel.setContactNo(dataObj.optString("contactNo"));
                                userModel.setDesignation(dataObj.optString("designation"));
                                userModel.setHrmsUserId(dataObj.optInt("hrmsUserId"));
                                userModel.setSiteId(dataObj.optInt("siteId"));
                                userModel.setHrmsCompanyId(dataObj.optInt("hrmsCompanyId"));
                                userModel.setIsFirstTimeLogin(true);
                                userModel.setIsAttendenceByBothOurAndHrms(dataObj.optBoolean("isAttendenceByBothOurAndHrms"));
                                userModel.setIsAttendenceByOurApp(dataObj.optBoolean("isAttendenceByOurApp"));
                                userModel.setIsFirstTimeLogin(true);
                                userModel.setUserPhoto(dataObj.optString("userPhotoPath"));
                                userModel.setCompanyLogoUrl(dataObj.optString("companyLogoUrl"));
                                userModel.setLocationTrackingFrequency(dataObj.optInt("locationTrackingFrequency"));
                                userModel.setDayEndTime(dataObj.optString("dayEndTime"));
                                userModel.setOnlyForLocationTracking(dataObj.optBoolean("isOnlyForLocationTracking", false));
                                // isInstantTracking is only written when the key is present;
                                // otherwise the model keeps whatever value it already holds.
                                if (dataObj.has("isInstantTracking")) {
                                    userModel.setInstantTracking(dataObj.optBoolean("isInstantTracking", false));
                                }
                                // Each entry and its nested sfaPermissionDTO object are mapped
                                // into a UserSfaPermission and collected in order.
                                if (dataObj.has("userSfaPermissionMappingDTOList")) {
                                    if(dataObj.optJSONArray("userSfaPermissionMappingDTOList") != null) {
                                        JSONArray dtoList = dataObj.optJSONArray("userSfaPermissionMappingDTOList");
                                        List<OrderManagmentPermissionModel.UserSfaPermission> userSfaPermissionList = new ArrayList<>();

                                        for (int i = 0; i < dtoList.length(); i++) {
                                            JSONObject orderManagmentPermissionJSOn = dtoList.optJSONObject(i);

                                            JSONObject sfaPermissionDtoObj = orderManagmentPermissionJSOn.optJSONObject("sfaPermissionDTO");

                                            OrderManagmentPermissionModel.sfaPermissionDTO sfaPermissionDtoDto = new OrderManagmentPermissionModel.sfaPermissionDTO(
                                                    sfaPermissionDtoObj.optInt("id"),
                                                    sfaPermissionDtoObj.optString("sfaPermissionName"),
                                                    sfaPermissionDtoObj.optLong("createdDate"),
                                                    sfaPermissionDtoObj.optBoolean("isActive")
                                            );

                                            OrderManagmentPermissionModel.UserSfaPermission userSfaPermission = new OrderManagmentPermissionModel.UserSfaPermission(
                                                    orderManagmentPermissionJSOn.optInt("id"),
                                                    orderManagmentPermissionJSOn.optInt("userId"),
                                                    orderManagmentPermissionJSOn.optInt("sfaPermissionId"),
                                                    orderManagmentPermissionJSOn.optLong("createdDate"),
                                                    orderManagmentPermissionJSOn.optBoolean("isActive"),
                                                    sfaPermissionDtoDto
                                            );

                                            userSfaPermissionList.add(userSfaPermission);

                                            // The permission model is rebuilt from the growing
                                            // list on every pass, so after the loop it holds every
                                            // entry.
                                            userModel.setOrderManagmentPermissionModel(new OrderManagmentPermissionModel(userSfaPermissionList));

                                            Log.d("userSfaPermissionMappingDTOListGett",userModel.getOrderManagmentPermissionModel().getPermissionDto().get(0).getSfaPermissionDto().getSfaPermissionName()+"");

                                        }
                                    }
                                }

                                userModel.setToken(androidID);
                                Log.d("TokenNew",userModel.getToken().toString());
                                // User nodes are kept as raw JSON array text rather than parsed.
                                if (dataObj.has("userNodes")) {
                                    if(dataObj.optJSONArray("userNodes") != null) {
                                        JSONArray nodeArray = dataObj.optJSONArray("userNodes");
                                        userModel.setUserNodesArray("" + nodeArray.toString());
                                    }
                                }
                                // The profile is saved, then the remember-me values, and then the
                                // dashboard opens with NEW_TASK and CLEAR_TASK so the login screen
                                // is removed from the back stack.
                                PreferenceUtils.saveUserModel(this, userModel);
                                saveUserDetails();
                                Intent intent = new Intent(this, DashboardActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        }
                }
            } else {
                Toast.makeText(this, getString(R.string.msg_something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(this, getString(R.string.msg_something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * When the box is ticked, the trimmed username and password are written; otherwise the whole
     * file is cleared, so the next setData finds nothing to prefill. commit writes synchronously.
     */
    private void saveUserDetails() {
        SharedPreferences sharedPreferences = getSharedPreferences(loginPref, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (cbRememberPassword.isChecked()) {
            editor.putString(Constants.USER_NAME, etUsername.getText().toString().trim());
            editor.putString(Constants.USER_PASSWORD, etPassword.getText().toString().trim());
            editor.commit();
        } else {
            editor.clear().commit();
        }
    }

}
