/*
 * Lets the user build a transport requirement (route cities, trip date and time, bid end time,
 * vehicle category, weights and amounts) and hands it back to the calling activity as a
 * RequirementModel result. initUI binds views and reads the "lead" extra. initListener wires the
 * clicks and the chained date-then-time pickers, and setData loads the city and vehicle category
 * lists that the two selection dialogs show. Picks from those dialogs come back through
 * citySelected and itemAtVehicleCategoryInFragement and go straight into the shared
 * requirementModel, while dates stay in three Calendar fields until submit. Pressing add runs
 * isValid and, only on success, copies the remaining inputs into the model, sets RESULT_OK and
 * finishes.
 */
package com.galvatro.odreporting.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.fragment.CitiesDialogFragement;
import com.galvatro.odreporting.fragment.VehicleTypeDialogFragement;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.CityModel;
import com.galvatro.odreporting.models.LeadModel;
import com.galvatro.odreporting.models.RequirementModel;
import com.galvatro.odreporting.models.VehicleCatogaryModel;
import com.galvatro.odreporting.network.NetworkGetConnection;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

public class AddRequirementActivity extends BaseActivity implements View.OnClickListener, CitiesDialogFragement.Cities, VehicleTypeDialogFragement.ItemAtVehicleCategoryInFragement {
    private ImageView ivback;
    private TextView tvTitle, tvDateTime, tvFor, tvFrom, tvTo,tvVehicleType,tvBidEndDate;
    private Button btnAdd;
    private EditText etAmount, etClientAmount, etMinWeight, etWeight, etRemarks;
    private ProgressDialog progressDialog;
    private LinearLayout llDateTime;
    /**
     * Captured once when the activity is created. It seeds both pickers and serves as "now" in the
     * bid end checks, so it does not advance while the screen stays open.
     */
    private Calendar dCalender = Calendar.getInstance();
    /**
     * Trip date and time. The date listener fills the day fields and the time listener the hour
     * and minute, and on submit its epoch milliseconds become the for-date-time.
     */
    private Calendar dataCalender = Calendar.getInstance();
    /**
     * Bid end moment. updateLabel resets it to the trip moment, and the bid pickers may then move
     * it.
     */
    private Calendar bidEndCalender = Calendar.getInstance();
    private DatePickerDialog.OnDateSetListener date,bidEndDatePicker;

    private TimePickerDialog mTimePicker,bidTimePicker;
    private ArrayList<CityModel> cityModels = new ArrayList<>();
    /**
     * Set by the from or to click just before the city dialog opens, so citySelected knows which
     * end of the route the chosen city fills.
     */
    private boolean isFrom;
    private final String TAG = AddRequirementActivity.class.getSimpleName();
    /**
     * Filled piece by piece: city and vehicle picks go in as they happen and the rest on a valid
     * submit, and this same instance is returned in the result.
     */
    private RequirementModel requirementModel = new RequirementModel();
    private LeadModel leadModel;
    private ArrayList<VehicleCatogaryModel> vehicleCatogaryModels=new ArrayList<>();
private TextView from,to,weight,minimumWeight,vehicleType,forDate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_requirement);
    }


    @Override
    public void initUI() {
        // Cleared so that an unpicked trip date fails validation
        dataCalender.set(0, 0, 0, 0,0);
        btnAdd = (Button) findViewById(R.id.btn_add);

        tvFrom = (TextView) findViewById(R.id.tv_from);
        etRemarks = (EditText) findViewById(R.id.et_remarks);
        tvTo = (TextView) findViewById(R.id.tv_to);
        etClientAmount = (EditText) findViewById(R.id.et_client_amount);
        etWeight = (EditText) findViewById(R.id.et_weight);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.str_add_requirement);
        ivback = (ImageView) findViewById(R.id.iv_back);
        llDateTime = (LinearLayout) findViewById(R.id.ll_date_time);
        // tvDateTime and tvFor are bound to the same view, so the text updateLabel writes through
        // tvFor is what isValid and the bid end click read through tvDateTime.
        tvDateTime = (TextView) findViewById(R.id.tv_for);
        tvFor = (TextView) findViewById(R.id.tv_for);
        etAmount = (EditText) findViewById(R.id.et_amount);
        etMinWeight = (EditText) findViewById(R.id.et_min_weight);
        tvVehicleType=findViewById(R.id.tv_vehicle_type);
        progressDialog = DialogUtils.getProgressDialog(this);
        from=findViewById(R.id.from);
        to=findViewById(R.id.to);
        weight=findViewById(R.id.weight);
        forDate=findViewById(R.id.fordate);
        vehicleType=findViewById(R.id.vehicle_type);
        minimumWeight=findViewById(R.id.mw);
        // Each label gets a red asterisk from inline HTML, marking a field that isValid requires.
        from.setText(Html.fromHtml("From Location:<font color='#FF0000'>*"+"</font>"));
        to.setText(Html.fromHtml("To Location:<font color='#FF0000'>*"+"</font>"));
        forDate.setText(Html.fromHtml("Trip Date<font color='#FF0000'>*"+"</font>"));
        vehicleType.setText(Html.fromHtml("Vehicle Type<font color='#FF0000'>*"+"</font>"));
        minimumWeight.setText(Html.fromHtml("Minimum\nWeight (Gurantee)<font color='#FF0000'>*"+"</font>"));
        weight.setText(Html.fromHtml("Expected Weight<font color='#FF0000'>*"+"</font>"));
        // initListener reads leadModel to decide whether the bid end field is clickable, so initUI
        // must run first.
        leadModel=getIntent().getParcelableExtra("lead");
        tvBidEndDate=findViewById(R.id.tv_bid_accepted_by);

    }

    @Override
    public void initListener() {
        btnAdd.setOnClickListener(this);
        tvTo.setOnClickListener(this);
        tvFrom.setOnClickListener(this);
        ivback.setOnClickListener(this);
        llDateTime.setOnClickListener(this);
        tvDateTime.setOnClickListener(this);
        tvVehicleType.setOnClickListener(this);
        // The bid end field only opens a picker when the lead allows it. Otherwise it keeps the
        // value that updateLabel derives from the trip time.
        if(leadModel.isBidEndTimeEditable()){
            tvBidEndDate.setOnClickListener(this);
        }

        // The date listeners only set the day fields and then open the matching time picker, so a
        // date and a time are chosen in one flow. The zero-based monthOfYear matches
        // Calendar.MONTH directly, and the +1 is only for the log.
        date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                dataCalender.set(Calendar.YEAR, year);
                Log.d("month", "" + (monthOfYear + 1));
                dataCalender.set(Calendar.MONTH, monthOfYear);
                dataCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                mTimePicker.show();
            }
        };
        bidEndDatePicker = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                bidEndCalender.set(Calendar.YEAR, year);
                Log.d("month", "" + (monthOfYear + 1));
                bidEndCalender.set(Calendar.MONTH, monthOfYear);
                bidEndCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                bidTimePicker.show();
            }
        };
        // Both time pickers start at the hour and minute of dCalender and use a 12-hour clock,
        // because of the false argument.
        mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker arg0, int hour, int min) {

                dataCalender.set(Calendar.HOUR_OF_DAY, hour);
                dataCalender.set(Calendar.MINUTE, min);


                updateLabel();


            }
        }, dCalender.get(Calendar.HOUR_OF_DAY), dCalender.get(Calendar.MINUTE), false);
        bidTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker arg0, int hour, int min) {

                bidEndCalender.set(Calendar.HOUR_OF_DAY, hour);
                bidEndCalender.set(Calendar.MINUTE, min);


                updateBidLabel();


            }
        }, dCalender.get(Calendar.HOUR_OF_DAY), dCalender.get(Calendar.MINUTE), false);
        // Cancelling the time step leaves the new date in dataCalender but skips updateLabel. The
        // trip label therefore keeps its old text, and an empty label still fails isValid.
        mTimePicker.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                Toast.makeText(getApplicationContext(), "Please select time", Toast.LENGTH_SHORT).show();
            }
        });
        bidTimePicker.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                Toast.makeText(getApplicationContext(), "Please select time", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void setData() {
        // Both loads show the same progress dialog and each callback calls hideProgressDialog on
        // it, so it is dismissed when the first response arrives, even if the other request is
        // still pending.
        getAllCities();
        findAllVehicleTypes();
    }
    private void findAllVehicleTypes(){
        progressDialog.show();
        new NetworkGetConnection(this, new NetworkGetConnection.GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) {
                DialogUtils.hideProgressDialog(progressDialog);
                BaseModel baseModel = ParsingUtils.parseBaseModel(jsonFromNet);
                // On a non-200 response the previous vehicle list is kept and no alert is shown.
                // On success the list is cleared and refilled in place, so the list object passed
                // to the vehicle dialog stays the same one.
                if (baseModel.getResponseCode() == 200) {
                    vehicleCatogaryModels.clear();
                    vehicleCatogaryModels.addAll(ParsingUtils.fetchAllVehicleTypes(jsonFromNet));
                }
            }
        }).execute("https://sfa.example/livebackend/v1/partner/fetchVehicleCategoryList");
    }
    private void getAllCities() {
        progressDialog.show();
        new NetworkPostConnection(this, new NetworkPostConnection.OnPostResponseListener() {
            @Override
            public void onRemoteCalComplete(String json) {
                DialogUtils.hideProgressDialog(progressDialog);
                BaseModel baseModel = ParsingUtils.parseBaseModel(json);
                if (baseModel.getResponseCode() == 200) {
                    // Unlike the vehicle list, this replaces the cityModels reference rather than
                    // refilling the existing list.
                    cityModels = ParsingUtils.parseBidCity(json);
                    int i = cityModels.size();
                } else {
                    DialogUtils.showAlert(AddRequirementActivity.this, baseModel.getResponseDesc(), null);
                }
            }
        }, getJson()).execute("https://sfa.example/livebackend/bid/v1/get_cities");
    }

    /**
     * The city request posts an empty JSON object as its body.
     */
    private String getJson() {
        JSONObject jsonObject = new JSONObject();

        return jsonObject.toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_add:
                if (isValid()) {
                // Amount, client amount and remarks are optional and are copied only when
                // non-empty; otherwise the model keeps its earlier values. The two times go in as
                // epoch milliseconds turned into strings.
                if (!etAmount.getText().toString().isEmpty())
                    requirementModel.setInitialBidValue(etAmount.getText().toString());
                    requirementModel.setVehicleTypeName(tvVehicleType.getText().toString());
                requirementModel.setMinGuananteeWeight(etMinWeight.getText().toString());
                requirementModel.setWeight(etWeight.getText().toString());
                requirementModel.setForDateTime(dataCalender.getTime().getTime() + "");
                requirementModel.setBidAcceptedBy(bidEndCalender.getTime().getTime() + "");
                Log.d("Date time ", "" + dataCalender.getTime().getTime());
                if (!etClientAmount.getText().toString().isEmpty())
                    requirementModel.setClientAmount(etClientAmount.getText().toString() + "");
                if (!etRemarks.getText().toString().isEmpty())
                    requirementModel.setRemarks(etRemarks.getText().toString());

                    // The model travels back under the "requirement" key of a bare result intent,
                    // and finish returns control to the caller.
                    Intent intent = new Intent();
                    intent.putExtra("requirement", requirementModel);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                break;
            case R.id.ll_date_time:
            case R.id.tv_for:
                // The trip picker always opens at the creation-time date held in dCalender, not at
                // a date chosen earlier.
                new DatePickerDialog(this, date, dCalender.get(Calendar.YEAR),
                        dCalender.get(Calendar.MONTH), dCalender.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_bid_accepted_by:
                // The bid end can only be picked once a trip time has been set, because
                // updateLabel is what first seeds bidEndCalender from the trip.
                if(tvDateTime.getText().toString().isEmpty()){
                    Toast.makeText(getApplicationContext(),"Please select trip date",Toast.LENGTH_SHORT).show();
                    return;
                }
                new DatePickerDialog(this, bidEndDatePicker, dCalender.get(Calendar.YEAR),
                        dCalender.get(Calendar.MONTH), dCalender.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_from:
                isFrom = true;
                showCityDialog();
                break;
            case R.id.tv_to:
                isFrom = false;
                showCityDialog();

                break;
            case R.id.tv_vehicle_type:
                    VehicleTypeDialogFragement vehicleTypeDialogFragement=new VehicleTypeDialogFragement();
                vehicleTypeDialogFragement.setData(this,vehicleCatogaryModels,"Select Vehicle Category");
                vehicleTypeDialogFragement.show(getSupportFragmentManager(),"");
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: trip label, trip calendar, bid
     * end after now, bid end not after trip, then from city, to city, minimum weight, vehicle type
     * and weight. The two bid checks report with a Toast and the rest with an alert.
     */
    private boolean isValid() {
       if(tvDateTime.getText().toString().isEmpty()){
           DialogUtils.showAlert(this, "Please Select proper date", null);
            return false;
        }
        // A trip time picked in the midnight hour (HOUR_OF_DAY 0) passes this check.
        if(dataCalender.get(Calendar.YEAR)==0 || dataCalender.get(Calendar.DAY_OF_MONTH)==0){
            DialogUtils.showAlert(this, "Please Select proper date", null);
            return false;
        }
        // Equal times pass both bid checks, so the default from updateLabel, where bid end equals
        // trip time, is accepted as long as the trip is later than dCalender. For example, a trip
        // at 18:00 with dCalender at 09:00 passes unchanged.
        if(dCalender.getTimeInMillis()>bidEndCalender.getTimeInMillis()){
            Toast.makeText(getApplicationContext(),"Bid end time must be greater than current time",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(dataCalender.getTimeInMillis()<bidEndCalender.getTimeInMillis()){
            Toast.makeText(getApplicationContext(),"Bid end time must be smaller than Trip date time",Toast.LENGTH_SHORT).show();
            return false;
        }
       else if (tvFrom.getText().toString().trim().isEmpty()) {
            DialogUtils.showAlert(this, "Please Select from city", null);
            return false;
        } else if (tvTo.getText().toString().trim().isEmpty()) {
            DialogUtils.showAlert(this, "Please Select to city", null);
            return false;
        } else if (etMinWeight.getText().toString().trim().isEmpty()) {
            DialogUtils.showAlert(this, "Please Enter Minimum Weight", null);
            return false;
        } else if (tvVehicleType.getText().toString().trim().isEmpty()) {
            DialogUtils.showAlert(this, "Please select vehicle type", null);
            return false;
        } else if (etWeight.getText().toString().trim().isEmpty()) {
            DialogUtils.showAlert(this, "Please Enter Weight", null);
            return false;
        }  else {
            return true;
        }

    }

    /**
     * The dialog reports back through citySelected, where isFrom, set by the caller, decides which
     * route field it fills.
     */
    private void showCityDialog() {
        CitiesDialogFragement cityDialog = new CitiesDialogFragement();
        cityDialog.setData(AddRequirementActivity.this, cityModels,"Select city or state");
        cityDialog.show(getSupportFragmentManager(), "select city");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A city returned with ADD_CITY_REQUEST is appended, so later city dialogs include it.
        if (requestCode == CitiesDialogFragement.ADD_CITY_REQUEST && resultCode == RESULT_OK) {
            CityModel model = data.getParcelableExtra("data");
            cityModels.add(model);
        }
    }

    private void updateLabel() {
        // The pattern gives a two-digit day, an unpadded month, a four-digit year and 12-hour time
        // with an AM/PM marker. For example, hour 21 and minute 5 print as 09:05 PM.
        SimpleDateFormat format = new SimpleDateFormat("dd-M-yyyy hh:mm aaa", Locale.US);

        tvFor.setText(format.format(dataCalender.getTime()));
        tvFor.setTextColor(getResources().getColor(R.color.black));
        // Each new trip time resets the bid end to that same moment and discards any earlier bid
        // pick, so both labels match until the user changes the bid end.
        bidEndCalender.setTime(dataCalender.getTime());
        bidEndCalender.set(Calendar.HOUR_OF_DAY,dataCalender.get(Calendar.HOUR_OF_DAY));
        tvBidEndDate.setText(format.format(bidEndCalender.getTime()));
        tvBidEndDate.setTextColor(getResources().getColor(R.color.black));
    }
    private void updateBidLabel(){
        // An out-of-range pick only shows a Toast and leaves the label unchanged, but
        // bidEndCalender keeps the rejected value. For example, a trip at 10:00 with a bid end of
        // 11:00 shows the first message, and isValid later refuses the submit.
        if(dataCalender.getTimeInMillis()<bidEndCalender.getTimeInMillis()){
            Toast.makeText(getApplicationContext(),"Bid end time must be smaller than Trip date time",Toast.LENGTH_SHORT).show();
        }else if(dCalender.getTimeInMillis()>bidEndCalender.getTimeInMillis()){
            Toast.makeText(getApplicationContext(),"Bid end time must be greater than current time",Toast.LENGTH_SHORT).show();
        }else {
            SimpleDateFormat format = new SimpleDateFormat("dd-M-yyyy hh:mm aaa", Locale.US);

            tvBidEndDate.setText(format.format(bidEndCalender.getTime()));
            tvBidEndDate.setTextColor(getResources().getColor(R.color.black));
        }
    }

    @Override
    public void citySelected(CityModel cityModel) {
        if (isFrom) {

            tvFrom.setText(cityModel.getName());
            tvFrom.setTextColor(getResources().getColor(R.color.black));
            // Ids go into the model as strings, the same text form used for every other value
            // given to it here.
            requirementModel.setFromCityId(cityModel.getId()+"");
            requirementModel.setFromCityName(cityModel.getName()+"");
        } else {
            tvTo.setText(cityModel.getName());
            tvTo.setTextColor(getResources().getColor(R.color.black));
            requirementModel.setToCityId(cityModel.getId()+"");
            requirementModel.setToCityName(cityModel.getName()+"");
        }
    }

    @Override
    public void itemAtVehicleCategoryInFragement(VehicleCatogaryModel vehicleCatogaryModel) {
        tvVehicleType.setText(vehicleCatogaryModel.getName());
        tvVehicleType.setTextColor(getResources().getColor(R.color.black));
        // The vehicle name is written here and again from the label on submit, which gives the
        // same text. Only the id comes from this callback alone.
        requirementModel.setVehicleTypeName(vehicleCatogaryModel.getName());
        requirementModel.setVehicleTypeId(vehicleCatogaryModel.getId()+"");
    }
}
