/*
 * Assigns a docket number, typed or scanned, to a PUD picked on PudsActivity, then posts the
 * assignment to the backend. The barcode button starts BarcodeScannerActivity, and its returned
 * Barcode fills the docket field with its display value. The assign button requires a non-empty
 * field and opens PudsActivity for a result. A RESULT_OK there supplies a PudModel, which
 * assignPud sends along with the field's current text. The server's description is then shown, and
 * on a 200 code the alert gets a callback that goes back.
 */
package com.galvatro.odreporting.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.vision.barcode.Barcode;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.barcode.BarcodeScannerActivity;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.PudModel;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class AssignDeliveryPudActivity extends BaseActivity {

    public static final String TAG = AssignDeliveryPudActivity.class.getName();
    /**
     * The two request codes tell onActivityResult whether a scan or a PUD pick has returned.
     */
    public static final int REQUEST_SCAN_DOCKET_NUMBER = 2747;
    private static final int REQUEST_ASSIGN_PUD = 2748;

    private EditText etDocketNumber;
    /**
     * Created in initUI and shown while the assignment request is in progress.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_delivery_pud);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initUI() {
        TextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        tvToolbarTitle.setText("Create DRS");
        progressDialog = DialogUtils.getProgressDialog(this);
        etDocketNumber = findViewById(R.id.et_pud_docket_number);
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        findViewById(R.id.barcode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AssignDeliveryPudActivity.this, BarcodeScannerActivity.class);
                intent.putExtra(BarcodeScannerActivity.INTENT_HEADER_EXTRA, "To assign delivery pud");
                startActivityForResult(intent, REQUEST_SCAN_DOCKET_NUMBER);
            }
        });

        findViewById(R.id.btn_assign_pud).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a truly empty field is rejected; a field holding just spaces passes this
                // check.
                if (TextUtils.isEmpty(etDocketNumber.getText().toString())) {
                    DialogUtils.showAlert(AssignDeliveryPudActivity.this, "Please enter a valid docket number", null);
                    return;
                }
                Intent intent = new Intent(AssignDeliveryPudActivity.this, PudsActivity.class);
                startActivityForResult(intent, REQUEST_ASSIGN_PUD);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN_DOCKET_NUMBER) {
            // A scan result is applied whenever data carries a Barcode, whatever the result code.
            if (data != null) {
                Barcode barcode = data.getParcelableExtra(BarcodeScannerActivity.INTENT_RESULT_EXTRA);
                if (barcode != null) {
                    etDocketNumber.setText(barcode.displayValue);
                }
            }
        } else if (requestCode == REQUEST_ASSIGN_PUD) {
            // Only RESULT_OK is handled, and the picked PUD is read from the "RESULT_EXTRA" extra.
            if (resultCode == RESULT_OK) {
                PudModel pudModel = data.getParcelableExtra("RESULT_EXTRA");
                assignPud(pudModel);
            }
        }

    }

    @Override
    public void setData() {

    }

    /**
     * Logs the picked PUD and forwards it to the network call.
     */
    public void assignPud(PudModel pudModel) {
        Log.i(TAG, "assignPud: " + pudModel.toString());
        assignPudApiCall(pudModel);
    }

    private void assignPudApiCall(PudModel pudModel) {
        // Without network, only an alert is shown and no request is sent.
        if (!Utils.isNetworkAvailable(this)) {
            DialogUtils.showAlert(this, getString(R.string.network_not_available), null);
            return;
        }
        // The progress dialog is hidden first in the callback, before the response is parsed, so
        // it closes on both success and failure.
        DialogUtils.showProgressDialog(progressDialog);
        new NetworkPostConnection(this, new NetworkPostConnection.OnPostResponseListener() {
            @Override
            public void onRemoteCalComplete(String s) {
                try {
                    DialogUtils.hideProgressDialog(progressDialog);
                    BaseModel baseModel = ParsingUtils.parseBaseModel(s);
                    Runnable runnable = null;
                    // A 200 passes the alert a runnable that calls onBackPressed, while a
                    // non-200 code passes null.
                    if (baseModel.getResponseCode() == 200) {
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                onBackPressed();
                            }
                        };
                    }
                    DialogUtils.showAlert(AssignDeliveryPudActivity.this, baseModel.getResponseDesc(), runnable);
                } catch (Exception exp) {
                    exp.printStackTrace();
                    DialogUtils.showAlert(AssignDeliveryPudActivity.this, "Unable to read the server response. Please check the docket assignment and try again.", null);
                }

            }
        }, getRequestJson(pudModel)).execute("https://staging.backend.example/backend/galvatro-ptl-api///mobile/v1/assign_docket/pud");
    }

    /**
     * Produces a body of the form {"userId": stored user's getLtlId(), "docketNumber": field text,
     * "deliveryAssignedByPoId": {"id": PUD id}}. The docket is read from the field when the
     * request is built, not when the PUD was picked.
     */
    private String getRequestJson(PudModel pudModel) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", PreferenceUtils.getUserModel(this).getLtlId());
            jsonBody.put("docketNumber", etDocketNumber.getText().toString());
            JSONObject deliveryByObject = new JSONObject();
            deliveryByObject.put("id", pudModel.getId());
            jsonBody.put("deliveryAssignedByPoId", deliveryByObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonBody.toString();
    }
}
