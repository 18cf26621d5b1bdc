/*
 * Collects one docket entry (a docket number plus a from and a to city) and returns it to the
 * calling screen as a DocketModel result. The caller passes the city list and any preselected
 * cities through getInstance, and they are read back into fields when the screen is created. Taps
 * on the city labels open a shared city picker dialog, and the isFrom flag records which label
 * opened it so citySelected updates the right pair of fields. The docket number can be typed or
 * filled from a barcode scan, and Save validates before returning RESULT_OK.
 */
package com.galvatro.odreporting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.vision.barcode.Barcode;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.barcode.BarcodeScannerActivity;
import com.galvatro.odreporting.fragment.CitiesDialogFragement;
import com.galvatro.odreporting.models.CityModel;
import com.galvatro.odreporting.models.DocketModel;
import com.galvatro.odreporting.utils.Utils;

import java.util.ArrayList;

public class AddDocketActivity extends BaseActivity implements View.OnClickListener, CitiesDialogFragement.Cities {

    /**
     * Header text passed to the scanner screen, shown to the user while scanning.
     */
    private static final String GALVATRO_EXTRA = "Scan Galvatro Docket Number";
    /**
     * Request code that lets onActivityResult tell a scanner result apart from an add-city result.
     */
    private static final int GALVATRO_BARCODE = 170;
    private EditText etDocketNo;
    private TextView tvFrom, tvTo, tvSave,tvCancel;
    private ImageView ivBarcode;
    /**
     * City ids are kept as strings; an empty id means no city is chosen yet, which isValid
     * rejects.
     */
    private String fromId = "", toId = "";
    private String from = "", to = "";
    private ArrayList<CityModel> cityModels;
    /**
     * Set just before the city dialog opens and read when citySelected fires, so one dialog serves
     * both labels.
     */
    private boolean isFrom;

    /**
     * Builds the launch intent; the extra keys here must match the ones read in getDataFromBundle.
     */
    public static Intent getInstance(Context context, ArrayList<CityModel> cityModelArrayList, String fromId,
            String fromCityName, String toId, String toCityName) {
        Intent intent = new Intent(context, AddDocketActivity.class);
        intent.putParcelableArrayListExtra("CITY_LIST", cityModelArrayList);
        intent.putExtra("FROM_CITY_ID", fromId);
        intent.putExtra("FROM_CITY", fromCityName);
        intent.putExtra("TO_CITY_ID", toId);
        intent.putExtra("TO_CITY", toCityName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_docket);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setTitle("Docket Details");
        getDataFromBundle();
    }

    /**
     * Relies on tvFrom and tvTo already being bound, since they are only assigned in initUI;
     * calling this before that binding would fail.
     */
    private void getDataFromBundle() {
        cityModels = getIntent().getParcelableArrayListExtra("CITY_LIST");
        fromId = getIntent().getStringExtra("FROM_CITY_ID");
        from = getIntent().getStringExtra("FROM_CITY");
        toId = getIntent().getStringExtra("TO_CITY_ID");
        to = getIntent().getStringExtra("TO_CITY");
        tvFrom.setText(from);
        tvTo.setText(to);
    }

    @Override
    public void initUI() {
        etDocketNo = (EditText) findViewById(R.id.et_docket);
        tvFrom = (TextView) findViewById(R.id.tv_from);
        tvTo = (TextView) findViewById(R.id.tv_to);
        tvSave = (TextView) findViewById(R.id.tv_save);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        ivBarcode = (ImageView) findViewById(R.id.iv_barcode);
    }

    @Override
    public void initListener() {
        tvTo.setOnClickListener(this);
        tvFrom.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        ivBarcode.setOnClickListener(this);
    }

    @Override
    public void setData() {
    }

    /**
     * The keyboard is hidden before opening the dialog or leaving the screen so it does not stay
     * over them.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_from:
                Utils.hideSoftKeyboard(this);
                isFrom = true;
                showCityDialog();
                break;
            case R.id.tv_to:
                Utils.hideSoftKeyboard(this);
                isFrom = false;
                showCityDialog();
                break;
            case R.id.tv_save:
                Utils.hideSoftKeyboard(this);
                // A DocketModel is built and returned only after every check passes; otherwise the
                // screen stays open with a toast.
                if (isValid()) {
                    DocketModel docketModel = new DocketModel();
                    docketModel.setDocketNo(etDocketNo.getText().toString().trim());
                    docketModel.setFrom(from);
                    docketModel.setTo(to);
                    docketModel.setFromId(fromId);
                    docketModel.setToId(toId);
                    Intent intent = new Intent();
                    intent.putExtra("Docket", docketModel);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.tv_cancel:
                Utils.hideSoftKeyboard(this);
                setResult(RESULT_CANCELED,new Intent());
                finish();
                break;
            case R.id.iv_barcode:
                readGalvatroBarcode();
                break;
        }
    }

    /**
     * Checks run in order (docket number, from city, to city), and only the first failure is
     * reported; an all-spaces docket number counts as empty.
     */
    private boolean isValid() {
        if (etDocketNo.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please enter docket number!", Toast.LENGTH_SHORT).show();
            return false;
        } else if (fromId.isEmpty()) {
            Toast.makeText(this, "Please select from city!", Toast.LENGTH_SHORT).show();
            return false;
        } else if (toId.isEmpty()) {
            Toast.makeText(this, "Please select to city!", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * The dialog receives this activity as its callback and the current cityModels list, so cities
     * added earlier appear in it.
     */
    private void showCityDialog() {
        CitiesDialogFragement fragement = new CitiesDialogFragement();
        fragement.setData(this, cityModels, "Select city or state");
        fragement.show(getSupportFragmentManager(), "select city");
    }

    /**
     * The numeric id is turned into a string by concatenation, for example id 42 becomes "42",
     * matching the string ids sent by the caller.
     */
    @Override
    public void citySelected(CityModel city) {
        if (isFrom) {
            tvFrom.setText(city.getName());
            fromId = "" + city.getId();
            from = city.getName();
        } else {
            tvTo.setText(city.getName());
            toId = "" + city.getId();
            to = city.getName();
        }
    }

    private void readGalvatroBarcode() {
        Intent intent = new Intent(this, BarcodeScannerActivity.class);
        intent.putExtra(BarcodeScannerActivity.INTENT_HEADER_EXTRA, GALVATRO_EXTRA);
        startActivityForResult(intent, GALVATRO_BARCODE);
    }

    /**
     * Results are ignored unless RESULT_OK, so a cancelled scan or add-city flow leaves the fields
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == CitiesDialogFragement.ADD_CITY_REQUEST) {
                // A city added from the dialog is appended to the local list, so the next time the
                // picker opens it offers that city too.
                cityModels.add((CityModel) data.getParcelableExtra("data"));
            } else if (requestCode == GALVATRO_BARCODE) {
                Barcode galvatroBarcode = data.getParcelableExtra(BarcodeScannerActivity.INTENT_RESULT_EXTRA);
                if (galvatroBarcode != null) {
                    // The scanned value only pre-fills the field; the user can still edit it
                    // before saving.
                    etDocketNo.setText(galvatroBarcode.displayValue);
                }
            }
        }
    }
}
