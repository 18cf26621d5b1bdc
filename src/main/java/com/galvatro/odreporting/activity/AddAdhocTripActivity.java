/*
 * Creates a new ad hoc trip, or shows a saved one. The caller fills static fields through
 * getIntent. The form is then filled from that trip model (view mode or a bid), or it starts blank
 * and dated today. Lookup data for clients, cities and driver and vendor suggestions comes from
 * getDataInSingleApi. Vehicle, client, city, date and docket choices come back through dialog
 * callbacks and onActivityResult into fields such as selectedVehicle, clientModel and docketList.
 * Saving runs isValidForAPICall, a duplicate-docket check and a preview dialog, then posts the
 * JSON from getAdhocTripAddJSON; on success an image dialog opens, and its ok or cancel callback
 * asks whether to go on to adding expenses. In view mode the screen instead refreshes the trip's
 * expense list and can capture and upload a challan image.
 */
package com.galvatro.odreporting.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.AdhocExpenseRecyclerAdapter;
import com.galvatro.odreporting.adapter.DocketRecyclerAdapter;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.fragment.AddImageDialog;
import com.galvatro.odreporting.fragment.CitiesDialogFragement;
import com.galvatro.odreporting.fragment.ClientDialogFragement;
import com.galvatro.odreporting.fragment.DialogFragTermsAndCond;
import com.galvatro.odreporting.fragment.VehicleDialogFragment;
import com.galvatro.odreporting.interfaces.AppTextWatcher;
import com.galvatro.odreporting.models.AdhocExpenseModel;
import com.galvatro.odreporting.models.AdhocTripModel;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.CityModel;
import com.galvatro.odreporting.models.ClientModel;
import com.galvatro.odreporting.models.DocketModel;
import com.galvatro.odreporting.models.FileModel;
import com.galvatro.odreporting.models.LeadModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.models.VehicleModel;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.network.UploadFileTask;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the callbacks of the vehicle, client, city, terms and image dialogs, so each dialog
 * reports its choice straight into this activity's fields.
 */
public class AddAdhocTripActivity extends BaseActivity implements
        VehicleDialogFragment.OnVehicleSelectionListener,
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        ClientDialogFragement.ItemPositionInClientDialog,
        CitiesDialogFragement.Cities, DialogFragTermsAndCond.TermConditionResult, AddImageDialog.AddImage {

    /**
     * Request code for AddDocketActivity; a RESULT_OK back carries one DocketModel under "Docket",
     * which is added to docketList.
     */
    public static final int ADD_DOCKET_REQUEST_CODE = 1101;
    /**
     * Request code for AddAdhocTripExpensesActivity; a RESULT_OK back marks the expense list as
     * changed and refetches it.
     */
    public static final int ADD_ADHOC_TRIP_EXPENSE_REQUEST = 4505;
    /**
     * Request code for LeadActivity, which returns the chosen client as a LeadModel under
     * "client".
     */
    private static final int GET_CLIENT = 1;
    private static final String TAG = "AddAdhocTripActivity";
    private UserModel userModel;
    private ScrollView scrollView;
    private EditText etClientAmount;
    private EditText etVendorAmount;
    private TextView tvVendorDue;
    private TextView tvTitle;
    private EditText etEmail;
    private AutoCompleteTextView atcmDriveName;
    private FloatingActionButton fabAddAdhocExpense;
    private ImageView ivAddVisitingCard, ivEditTHC;
    private RecyclerView recyclerView, docketRecyclerView;
    private AutoCompleteTextView atcmVendorName;
    private TextView etVehicleType;
    private TextView tvFrom;
    private TextView tvTo;
    private EditText etVendorAdvance;
    private EditText etRemarks;
    private EditText etVendorPhone;
    private EditText etAwbNo;
    private EditText etRequestedBy;
    private EditText etDriverPhone;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Button btnSave;
    private ProgressDialog progressDialog;
    private TextView tvDocketCount, tvClientName, tvOwnerName, tvOwnerPhone, tvVehicleName;
    private TextView tvAddDocket, tvExpenseDate;
    private LinearLayout llClient, llSpinner, llTermCondition;
    private Spinner spinnerTripType;
    private ArrayList<String> tripTypeList;
    private AdhocExpenseRecyclerAdapter adapter;
    private ArrayList<AdhocExpenseModel> adhocExpenseModels;
    private DocketRecyclerAdapter docketAdapter;
    private ArrayAdapter<String> tripTypeAdapter, driverSuggAdapter,vendorSuggAdapter;
    private AlertDialog alertDialogPreview;
    /**
     * Set once an expense is added; onBackPressed then finishes with RESULT_OK instead of the
     * default back handling.
     */
    private boolean hasExpenseListDataChanged = false;
    // add trip model
    private long selectedDateMillis = 0;
    /**
     * Null until onVehicleSelected runs; isValidForAPICall refuses to save while it is null, and
     * its id becomes deviceId in the saved JSON.
     */
    private VehicleModel selectedVehicle = null;
    /**
     * Client chosen through LeadActivity, or rebuilt from the trip in the bid case. Its id is sent
     * as vendorId, and its mail-edit flag decides whether the email field may be changed and must
     * be filled.
     */
    private LeadModel clientModel;

    /**
     * Names of the chosen cities, passed with fromCityId and toCityId to AddDocketActivity.
     */
    private String fromCity = "", toCity = "";

    /**
     * Absolute path of the captured or picked challan image. On Android N and above it is set
     * before the camera opens; below N it is set only after the camera returns.
     */
    private String imagePath = "";
    /**
     * Uri handed to the camera as its output target, or the Uri returned by the gallery; it is
     * also what the preview ImageView shows.
     */
    private Uri mImageCaptureUri;
    AddImageDialog pod;
    private TextView tvTermCondition;
    /**
     * termCondition holds the terms text sent as term_condition. It is filled from the chosen
     * client, from the trip model, or from the terms dialog's result.
     */
    private String imagePathCreated, termCondition;

    /**
     * Static, so getIntent sets it before the activity starts, and initUI, initListener and
     * setData read it. The value stays in place for later launches until getIntent is called
     * again.
     */
    private static boolean isViewMode;
    /**
     * True when the screen was opened for a bid. setData then prefills and locks most fields, and
     * the saved JSON carries bidId as requirementId.
     */
    private static boolean bid;
    private boolean isDefault;

    /**
     * Bid id, sent as requirementId only when bid is true.
     */
    private static int bidId;
    /**
     * Ids of the from and to cities. citySelected overwrites them, and they are passed to
     * AddDocketActivity with the city names.
     */
    private static String fromCityId = "";
    private static String toCityId = "";

    /**
     * Trip returned by a successful save; ok and cancel hand it to the expenses screen.
     */
    private AdhocTripModel tripModel;
    /**
     * Trip supplied by getIntent, used in view and bid modes. Its id keys the expense refresh and
     * the challan upload.
     */
    private static AdhocTripModel adhocTripModel;
    private static String mTitle = "";
    /**
     * Docket number found twice by the save check; it is reset to empty before each check.
     */
    String duplicateDocket = "";
    private ArrayList<ClientModel> clientModelList;
    /**
     * Cities from the full lookup, shared by reference with the city dialog and passed to
     * AddDocketActivity.
     */
    private ArrayList<CityModel> cityModels;
    private ArrayList<DocketModel> docketList;
    public static final int CAMERA_REQ = 41;
    public static final int GALLERY_REQ = 42;
    /**
     * Tells citySelected whether the city dialog was opened from the from field (true) or the to
     * field (false).
     */
    private boolean isFrom;
    /**
     * Suggestion entries for the driver and vendor fields. The item click listeners split each
     * entry into a name and the number inside its parentheses.
     */
    private String[] driverSuggetion;
    private  String[] vendorSuggetions;

    /**
     * Stores the arguments in static fields instead of intent extras and returns a plain intent
     * for this activity. bid, bidId, fromCityId and toCityId keep whatever values an earlier call
     * left in them.
     */
    public static Intent getIntent(Context context, boolean isViewMode, AdhocTripModel model, String title) {
        AddAdhocTripActivity.isViewMode = isViewMode;
        adhocTripModel = model;
        mTitle = title;
        return new Intent(context, AddAdhocTripActivity.class);
    }

    /**
     * Same as the shorter overload, but also stores the bid flag, bid id and route city ids, which
     * setData, getAdhocTripAddJSON and the docket screen use.
     */
    public static Intent getIntent(Context context, boolean isViewMode, AdhocTripModel model, String title, boolean isBid, int bidId, String fromCityId, String toCityId) {
        AddAdhocTripActivity.isViewMode = isViewMode;
        adhocTripModel = model;
        mTitle = title;
        bid = isBid;
        AddAdhocTripActivity.bidId = bidId;
        AddAdhocTripActivity.fromCityId = fromCityId;
        AddAdhocTripActivity.toCityId = toCityId;
        return new Intent(context, AddAdhocTripActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_adhoc_trip);
        // tvTitle is assigned only in initUI, so initUI must have run by the time setContentView
        // returns for this call to have a view.
        tvTitle.setText(mTitle);
        Log.i(TAG, "AddAdhocTripActivity");
        // Three lookups share one progress dialog: the full client and city data, then vendor and
        // driver suggestions. Each response hides the dialog, so it can close before the other
        // requests have returned.
        getDataInSingleApi("");
        getDataInSingleApi("vendor");
        getDataInSingleApi("driver");
        // Built after setContentView, so docketRecyclerView and docketList must already be
        // assigned.
        setDocketAdapter();
    }

    @Override
    public void initUI() {
        etEmail = findViewById(R.id.et_client_mails);
        ivEditTHC = findViewById(R.id.iv_edit_thc);
        tvTermCondition = findViewById(R.id.tv_terms_condition);
        // Logged-in user. Its id is sent with every lookup and passed to the vehicle dialog.
        userModel = PreferenceUtils.getUserModel(this);
        tvClientName = findViewById(R.id.tv_client_name);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        btnSave = findViewById(R.id.btn_save);
        fabAddAdhocExpense = findViewById(R.id.fab_add_adhoc_expense);
        llClient = findViewById(R.id.ll_client);
        llSpinner = findViewById(R.id.llSpinner);
        if (PreferenceUtils.getBoolean(this, "ftl_create")) {
            fabAddAdhocExpense.show();
        } else {
            fabAddAdhocExpense.hide();
        }

        atcmVendorName = findViewById(R.id.et_vendor_name);
        etVehicleType = (TextView) findViewById(R.id.et_vehicle_type);
        tvFrom = findViewById(R.id.tv_from);
        tvTo = findViewById(R.id.tv_to);
        etClientAmount = findViewById(R.id.et_client_amount);
        etVendorAmount = findViewById(R.id.et_vendor_amount);
        etVendorAdvance = findViewById(R.id.et_vendor_advance);
        progressDialog = DialogUtils.getProgressDialog(this);
        tvVendorDue = findViewById(R.id.tv_due_amount);
        tvExpenseDate = findViewById(R.id.tv_select_date);
        tvTitle = findViewById(R.id.tv_title);
        tvVehicleName = findViewById(R.id.tv_vehicle_name);
        spinnerTripType = findViewById(R.id.spinner_trip_type);
        etRequestedBy = findViewById(R.id.et_requested_by);
        etAwbNo = findViewById(R.id.et_awb_no);
        etVendorPhone = findViewById(R.id.et_vendor_phone);
        etRemarks = findViewById(R.id.et_remarks);
        atcmDriveName = findViewById(R.id.et_driver_name);
        etDriverPhone = findViewById(R.id.et_driver_phone);
        recyclerView = findViewById(R.id.expense_recycler_view);
        tvOwnerName = findViewById(R.id.tv_owner_name);
        tvOwnerPhone = findViewById(R.id.tv_owner_phone);
        tvAddDocket = findViewById(R.id.tv_add_docket);
        docketRecyclerView = findViewById(R.id.docket_recycler_view);
        tvDocketCount = findViewById(R.id.tv_docket_count);
        scrollView = findViewById(R.id.scrollView);
        ivAddVisitingCard = findViewById(R.id.iv_add_card);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        clientModelList = new ArrayList<>();
        cityModels = new ArrayList<>();
        tripTypeList = new ArrayList<>();
        // Position 0 is a prompt, not a trip type. isValidForAPICall rejects it, and
        // getAdhocTripAddJSON maps position 1 to SINGLE_TRIP and any other position to ROUND_TRIP.
        tripTypeList.add("Select Trip Type");
        tripTypeList.add("SINGLE_TRIP");
        tripTypeList.add("ROUND_TRIP");
        tripTypeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, tripTypeList);
        spinnerTripType.setAdapter(tripTypeAdapter);

        // View mode shows the stored challan image, makes the text fields non-editable and keeps
        // the expense button. Create mode hides the button, turns off pull-to-refresh, and
        // recomputes the vendor due whenever the amount or the advance changes.
        if (isViewMode) {
            findViewById(R.id.ll_higher_challan).setVisibility(View.VISIBLE);
            // A card URL that is empty or the text "null" means no image is stored, so nothing is
            // loaded.
            if (!adhocTripModel.getCardUrl().equals("") &&
                    !adhocTripModel.getCardUrl().equals("null")) {
                Picasso.get().load(Constants.getImageBaseUrl() + adhocTripModel.getCardUrl()).into(ivAddVisitingCard);
            }
            disableUIOnViewMode();
            fabAddAdhocExpense.show();
            spinnerTripType.setEnabled(false);
        } else {
            fabAddAdhocExpense.hide();
            swipeRefreshLayout.setEnabled(false);
            etVendorAdvance.addTextChangedListener(new AdhocTextWatcher(etVendorAdvance));
            etVendorAmount.addTextChangedListener(new AdhocTextWatcher(etVendorAmount));
        }
        // Fresh empty docket list; in view mode setData later points the field at the trip's own
        // list.
        docketList = new ArrayList<>();
    }

    /**
     * TYPE_NULL stops the keyboard from opening on these fields. Hiding the docket and save
     * controls removes the ways to change the trip.
     */
    private void disableUIOnViewMode() {
        tvAddDocket.setVisibility(View.GONE);
        btnSave.setVisibility(View.GONE);
        etVehicleType.setInputType(InputType.TYPE_NULL);
        etClientAmount.setInputType(InputType.TYPE_NULL);
        etVendorAmount.setInputType(InputType.TYPE_NULL);
        etVendorAdvance.setInputType(InputType.TYPE_NULL);
        atcmVendorName.setInputType(InputType.TYPE_NULL);
        etRequestedBy.setInputType(InputType.TYPE_NULL);
        etAwbNo.setInputType(InputType.TYPE_NULL);
        etVendorPhone.setInputType(InputType.TYPE_NULL);
        atcmDriveName.setInputType(InputType.TYPE_NULL);
        etDriverPhone.setInputType(InputType.TYPE_NULL);
        etEmail.setInputType(InputType.TYPE_NULL);
    }

    @Override
    public void initListener() {
        // The challan edit icon, back arrow, expense button, refresh, terms and card views are
        // wired in both modes; the form controls are wired only when creating.
        ivEditTHC.setOnClickListener(this);
        if (!isViewMode) {
            btnSave.setOnClickListener(this);
            tvExpenseDate.setOnClickListener(this);
            tvTo.setOnClickListener(this);
            tvFrom.setOnClickListener(this);
            tvAddDocket.setOnClickListener(this);
            findViewById(R.id.iv_select_date).setOnClickListener(this);
            findViewById(R.id.ll_vehicle).setOnClickListener(this);
            findViewById(R.id.ll_client).setOnClickListener(this);
        }
        findViewById(R.id.iv_back).setOnClickListener(this);
        fabAddAdhocExpense.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Picking a vendor suggestion splits the entry between the name field and the phone field.
        atcmVendorName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.d("Item clicked", position + "");
                String selectedFromList = parent.getItemAtPosition(position).toString();
                atcmVendorName.setText(satcmVendorName(selectedFromList));
                etVendorPhone.setText(setVendorPhone(selectedFromList));
            }

        });
        // Driver suggestions use the same name(phone) split as vendors.
        atcmDriveName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.d("Item clicked", position + "");
                String selectedFromList = parent.getItemAtPosition(position).toString();
                atcmDriveName.setText(satcmVendorName(selectedFromList));
                etDriverPhone.setText(setVendorPhone(selectedFromList));
            }

        });

        tvTermCondition.setOnClickListener(this);
        findViewById(R.id.visiting_card_layout).setOnClickListener(this);
        ivAddVisitingCard.setOnClickListener(this);
        findViewById(R.id.tv_update_card).setOnClickListener(this);
    }

    /**
     * Returns the text between the first '(' and the first ')'; for "Vendor A(0123456789)" that is
     * "0123456789". The text must contain both brackets with '(' first, or substring throws.
     */
    private String setVendorPhone(String s) {
        int start = s.indexOf("(") + 1;
        int end = s.indexOf(")");
        return s.substring(start, end);
    }

    /**
     * Returns everything before the first '(', so "Vendor A(0123456789)" gives "Vendor A". A space
     * before the bracket stays part of the name.
     */
    private String satcmVendorName(String s) {
        int end = s.indexOf("(");
        return s.substring(0, end);

    }

    @Override
    public void setData() {
        // Three modes. View fills every field from the saved trip. Bid fills from the trip, locks
        // the fields that came with the bid, and prepares clientModel and the route for saving.
        // Otherwise a new trip starts today with single trip selected.
        if (isViewMode) {
            if (adhocTripModel == null) return;
            etEmail.setText(adhocTripModel.getEmail());
            etVehicleType.setText(adhocTripModel.getDeviceType());
            etClientAmount.setText(adhocTripModel.getVendorTripFare());
            etVendorAmount.setText(adhocTripModel.getVehicleOwnerTripFare());

            // When released is "0" the advance field shows the planned advance fare; any other
            // value shows the released amount instead.
            if (adhocTripModel.getReleased().equals("0")) {
                etVendorAdvance.setText(adhocTripModel.getAdvanceOwnerFare());
            } else {
                etVendorAdvance.setText(adhocTripModel.getReleased());
            }

            tvVendorDue.setText(adhocTripModel.getOwnerBalance());
            etAwbNo.setText(Utils.checkNullWithNA(adhocTripModel.getAwbNo()));
            atcmVendorName.setText(Utils.checkNullWithNA(adhocTripModel.getVendorBrokerName()));
            etVendorPhone.setText(Utils.checkNullWithNA(adhocTripModel.getVendorBrokerPhone()));
            atcmDriveName.setText(Utils.checkNullWithNA(adhocTripModel.getDriverName()));
            etDriverPhone.setText(Utils.checkNullWithNA(adhocTripModel.getDriverNo()));
            tvVehicleName.setText(Utils.checkNullWithNA(adhocTripModel.getDeviceName()));
            tvExpenseDate.setText(Utils.getDateFromMilliSec(adhocTripModel.getTripDate()));
            tvTo.setText(adhocTripModel.getTripTo());
            tvFrom.setText(adhocTripModel.getTripFrom());
            etRequestedBy.setText(Utils.checkNullWithNA(adhocTripModel.getRequestedBy()));


            termCondition = adhocTripModel.getTermCondition();


            // Any trip type other than SINGLE_TRIP selects ROUND_TRIP.
            if (adhocTripModel.getTripType().equals("SINGLE_TRIP")) {
                spinnerTripType.setSelection(1);
            } else {
                spinnerTripType.setSelection(2);
            }
            // Creates the expense adapter on the trip's list. getUpdatedTripExpenseDetails later
            // refills that same list, so the refresh depends on this having run.
            setExpenseRecyclerAdapter();
            tvClientName.setText(adhocTripModel.getVendorName());
            // From here docketList refers to the trip's list, not the one created in initUI.
            docketList = adhocTripModel.getDocketList();
            // Remarks that are empty or the text "null" show as blank.
            etRemarks.setText(adhocTripModel.getRemarks().isEmpty() || adhocTripModel.getRemarks().equals("null") ? "" : adhocTripModel.getRemarks());
        } else if (bid) {

            if (adhocTripModel == null) return;
            etEmail.setText(adhocTripModel.getEmail());
            etVehicleType.setText(adhocTripModel.getDeviceType());
            etClientAmount.setText(adhocTripModel.getVendorTripFare());
            etVendorAmount.setText(adhocTripModel.getVehicleOwnerTripFare());
            etVendorAdvance.setText(adhocTripModel.getAdvanceOwnerFare());
            tvVendorDue.setText(adhocTripModel.getOwnerBalance());
            etAwbNo.setText(Utils.checkNullWithNA(adhocTripModel.getAwbNo()));
            atcmVendorName.setText(Utils.checkNullWithNA(adhocTripModel.getVendorBrokerName()));
            etVendorPhone.setText(Utils.checkNullWithNA(adhocTripModel.getVendorBrokerPhone()));
            atcmDriveName.setText(Utils.checkNullWithNA(adhocTripModel.getDriverName()));
            etDriverPhone.setText(Utils.checkNullWithNA(adhocTripModel.getDriverNo()));
            tvVehicleName.setText(Utils.checkNullWithNA(adhocTripModel.getDeviceName()));
            // A bid trip is dated now rather than with any date on the model; selectedDateMillis
            // is set to match further down.
            tvExpenseDate.setText(Utils.getDateFromMilliSec("" + System.currentTimeMillis()));
            tvTo.setText(adhocTripModel.getTripTo());
            tvFrom.setText(adhocTripModel.getTripFrom());
            spinnerTripType.setSelection(1);

            tvClientName.setText(adhocTripModel.getVendorName());
            etRequestedBy.setText(Utils.checkNullWithNA(adhocTripModel.getRequestedBy()));

            // The client, route, fares, vendor, vehicle type and requester arrive with the bid, so
            // they are disabled and greyed. Driver details, advance, AWB number and usually email
            // stay editable.
            llClient.setEnabled(false);
            tvTo.setEnabled(false);
            tvFrom.setEnabled(false);
            tvClientName.setClickable(false);
            tvClientName.setFocusable(false);
            tvClientName.setEnabled(false);
            etClientAmount.setEnabled(false);
            etVendorAmount.setEnabled(false);
            tvVendorDue.setEnabled(false);
            atcmVendorName.setEnabled(false);
            etVendorPhone.setEnabled(false);
            etVehicleType.setEnabled(false);
            etRequestedBy.setEnabled(false);

            tvFrom.setTextColor(getResources().getColor(R.color.grey));
            tvTo.setTextColor(getResources().getColor(R.color.grey));
            tvClientName.setTextColor(getResources().getColor(R.color.grey));
            etVendorAmount.setTextColor(getResources().getColor(R.color.grey));
            tvVendorDue.setTextColor(getResources().getColor(R.color.grey));
            atcmVendorName.setTextColor(getResources().getColor(R.color.grey));
            etVendorPhone.setTextColor(getResources().getColor(R.color.grey));
            etVehicleType.setTextColor(getResources().getColor(R.color.grey));
            etClientAmount.setTextColor(getResources().getColor(R.color.grey));

            // The route names feed AddDocketActivity; the matching ids come from the static fields
            // set by the long getIntent overload.
            fromCity = adhocTripModel.getTripFrom();
            toCity = adhocTripModel.getTripTo();
            termCondition = adhocTripModel.getTermCondition();
            etEmail.setText(adhocTripModel.getEmail());
            // A LeadModel is rebuilt from the trip so that showPreview, the saved vendorId and the
            // email rules work as if a client had been picked.
            clientModel = new LeadModel();
            clientModel.setName(adhocTripModel.getVendorName());
            clientModel.setEmail(adhocTripModel.getEmail());
            clientModel.setId(adhocTripModel.getVendorId());
            clientModel.setMailEdit(adhocTripModel.isMailEdit());

            // A stored address that the client may not edit locks the email field; an address that
            // is empty or "null" leaves it editable.
            if (!clientModel.getEmail().equals("") && !clientModel.getEmail().equals("null")) {
                if (!clientModel.isMailEdit()) {
                    etEmail.setInputType(InputType.TYPE_NULL);
                }
            }
            termCondition = adhocTripModel.getTermCondition();
            selectedDateMillis = System.currentTimeMillis();


        } else {
            // Starting from the current time means the date check in isValidForAPICall passes even
            // if the user never opens the picker.
            selectedDateMillis = System.currentTimeMillis();
            spinnerTripType.setSelection(1);
            // A trip being created has no expenses yet, so the expense card is hidden.
            findViewById(R.id.cv_expenses).setVisibility(View.GONE);
            tvExpenseDate.setText(Utils.getDateFromMilliSec("" + System.currentTimeMillis()));

        }
    }

    /**
     * Uploads the file in fileModel as the trip's challan image, keyed by the trip id. Only a
     * response code other than 200 produces a message; success is silent. Needs fileModel set and
     * adhocTripModel non-null.
     */
    private void hitApi() {
        UploadFileTask task = new UploadFileTask(this, Constants.getServiceUrl(
                "v1/upload/thc/" + adhocTripModel.getTripId()
        ), fileModel.getFilePath(), null, "file", "image", new UploadFileTask.FileUploadListener() {
            @Override
            public void onComplete(String json) {
                Log.d(TAG, "onComplete: ");
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.optInt("responseCode") != 200) {
                        DialogUtils.showAlert(AddAdhocTripActivity.this,
                                jsonObject.optString("responseDescription"), null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        task.execute();
    }

    /**
     * The adapter is given adhocExpenseModels itself, so later clear and addAll calls on that list
     * show up after notifyDataSetChanged.
     */
    private void setExpenseRecyclerAdapter() {
        adhocExpenseModels = adhocTripModel.getExpenseList();
        adapter = new AdhocExpenseRecyclerAdapter(this, adhocExpenseModels);
        recyclerView.setAdapter(adapter);
    }

    private void saveAdhocTripAPICall() {
        // This is a separate dialog from the field progressDialog, so dismissing it leaves any loading
        // dialog from getDataInSingleApi untouched.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Saving your ADHOC trip...");
        progressDialog.show();
        // The request body is built now from the form as it stands. On code 200 the response is
        // parsed into tripModel and the image dialog opens, and that dialog's ok or cancel
        // callback drives the next step. Any other code shows the server's description and leaves
        // the form as it was.
        NetworkPostConnection connection = new NetworkPostConnection(this, response -> {
            progressDialog.dismiss();
            BaseModel parseBaseModel = ParsingUtils.parseBaseModel(response);
            if (parseBaseModel.getResponseCode() == 200) {
                Utils.setLastUsedTime(this);
                Constants.IS_TRIP_CREATE = true;
                if (parseBaseModel.getResponseCode() != 200) {
                    parseBaseModel.getResponseDesc();
                }
                tripModel = ParsingUtils.parseAdhocTrip(response);
                // The saved trip goes to the image dialog; ok and cancel later reuse the same
                // tripModel for the expenses screen.
                pod = new AddImageDialog(AddAdhocTripActivity.this, tripModel);
                pod.show(getSupportFragmentManager(), TAG);

            } else {
                DialogUtils.showAlert(this, parseBaseModel.getResponseDesc(), null);
            }
        }, getAdhocTripAddJSON().toString());
        connection.execute("https://backend.example/livebackend/v1/galvatro/saveAdhocTrip");
    }

    /**
     * Shows a read-only summary of the form in a dialog. Its save button posts the trip; its close
     * and cancel buttons only dismiss it. Needs clientModel and selectedVehicle to be non-null.
     */
    private void showPreview() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.layout_adhoc_trip_preview, null, false);
        TextView tvClient = view.findViewById(R.id.tv_client);
        TextView tvDate = view.findViewById(R.id.tv_date);
        TextView tvFrom = view.findViewById(R.id.tv_from);
        TextView tvTo = view.findViewById(R.id.tv_to);
        TextView tvVehicleNo = view.findViewById(R.id.tv_vehicle_no);
        TextView tvVendorName = view.findViewById(R.id.tv_vendor_name);
        TextView tvClientAmt = view.findViewById(R.id.tv_client_charges);
        TextView tvVendorAmt = view.findViewById(R.id.tv_vendor_charges);
        TextView tvDocketCountTv = view.findViewById(R.id.tv_dockets);
        //find ids and set text
        tvClient.setText(clientModel.getName());
        tvDate.setText(tvExpenseDate.getText().toString());
        tvFrom.setText(this.tvFrom.getText().toString());
        tvTo.setText(this.tvTo.getText().toString());
        tvVehicleNo.setText(selectedVehicle.getName());
        tvVendorName.setText(atcmVendorName.getText().toString());
        tvClientAmt.setText(etClientAmount.getText().toString());
        tvVendorAmt.setText(etVendorAmount.getText().toString());
        // The preview shows only the docket count, not the docket numbers.
        tvDocketCountTv.setText(String.valueOf(docketList.size()));

        Button button = view.findViewById(R.id.btn_save);
        // The preview is not dismissed here; the save shows its own progress dialog on top of it.
        button.setOnClickListener(view12 -> {
            saveAdhocTripAPICall();
        });

        view.findViewById(R.id.iv_close).setOnClickListener(view1 -> {
            if (alertDialogPreview != null)
                alertDialogPreview.dismiss();
        });

        view.findViewById(R.id.btn_cancel).setOnClickListener(view13 -> {
            if (alertDialogPreview != null)
                alertDialogPreview.dismiss();
        });

        alertDialogBuilder.setView(view);
        // Not cancellable, so back presses and outside touches do not close it; only the close and
        // cancel buttons dismiss it.
        alertDialogBuilder.setCancelable(false);
        alertDialogPreview = alertDialogBuilder.create();
        alertDialogPreview.show();
    }

    /**
     * Builds the save request from the current fields. Fares are sent as trimmed strings, the date
     * as epoch milliseconds, and each docket as its number plus from and to city ids. A
     * JSONException stops filling at that key, and the partly built object is still returned.
     */
    private JSONObject getAdhocTripAddJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId", selectedVehicle.getId());
            jsonObject.put("vendorId", clientModel.getId());
            jsonObject.put("tripFrom", tvFrom.getText().toString().trim());
            jsonObject.put("tripTo", tvTo.getText().toString().trim());
            jsonObject.put("vendorTripFare", etClientAmount.getText().toString().trim());
            jsonObject.put("vehicleOwnerTripFare", etVendorAmount.getText().toString().trim());
            jsonObject.put("advanceOwnerFare", etVendorAdvance.getText().toString().trim());
            jsonObject.put("tripDate", selectedDateMillis);
            // Validation has ruled out position 0, so 1 is SINGLE_TRIP and 2 is ROUND_TRIP.
            jsonObject.put("tripType", spinnerTripType.getSelectedItemPosition() == 1 ? "SINGLE_TRIP" : "ROUND_TRIP");
            jsonObject.put("userId", UserModel.getInstance(this).getId());
            jsonObject.put("awbNo", etAwbNo.getText().toString().trim());
            jsonObject.put("vendorBrokerName", atcmVendorName.getText().toString().trim());
            jsonObject.put("vendorBrokerNo", etVendorPhone.getText().toString().trim());
            jsonObject.put("driverName", atcmDriveName.getText().toString().trim());
            jsonObject.put("driverNo", etDriverPhone.getText().toString().trim());
            jsonObject.put("driverNo", etDriverPhone.getText().toString().trim());
            jsonObject.put("tripCompleted", "false");
            jsonObject.put("term_condition", termCondition);
            // isDefault comes from the terms dialog's result and stays false until that dialog
            // reports.
            jsonObject.put("isDefaultTnC", isDefault);
            jsonObject.put("emailId", etEmail.getText().toString());
            jsonObject.put("requestedBy", etRequestedBy.getText().toString());
            // A bid save also carries the bid id as requirementId.
            if (bid) {
                JSONObject bidJson = new JSONObject();
                bidJson.put("id", bidId);
                jsonObject.put("requirementId", bidId);
            }
            JSONObject docketJson;
            JSONArray jsonArray = new JSONArray();
            // Example: docket D1 from city 3 to city 7 becomes an object with docketNo D1, plus
            // fromCity and toCity objects holding ids 3 and 7.
            for (int i = 0; i < docketList.size(); i++) {
                docketJson = new JSONObject();
                docketJson.put("docketNo", docketList.get(i).getDocketNo());
                docketJson.put("fromCity", new JSONObject().put("id", docketList.get(i).getFromId()));
                docketJson.put("toCity", new JSONObject().put("id", docketList.get(i).getToId()));
                jsonArray.put(docketJson);
            }

            jsonObject.put("docket", jsonArray);
            jsonObject.put("remarks", etRemarks.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    protected void onResume() {
        // View mode refetches expenses each time the screen comes to the front. Create mode
        // reloads vehicle data only when another screen has flagged a new vehicle, and clears the
        // flag so the reload runs once.
        if (isViewMode) {
            onRefresh();
        } else {
            if (Constants.isNewVehicleAdded) {
                getDataInSingleApi("vehicle");
                Constants.isNewVehicleAdded = false;
            }
        }
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "onRestart: ");
        if (isViewMode) {
            onRefresh();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.iv_select_date:
            case R.id.tv_select_date:
                getDateDialog();
                break;

            case R.id.ll_vehicle:

                VehicleDialogFragment vehicleDialogFragment = new VehicleDialogFragment();
                vehicleDialogFragment.setData(this,
                        "Select Vehicle", 2, userModel.getId());
                vehicleDialogFragment.show(getSupportFragmentManager(), "Select Vehicle");
                break;

            // Opens the expense screen for the trip given to getIntent; in create mode this button
            // is hidden.
            case R.id.fab_add_adhoc_expense:
                Intent intent = AddAdhocTripExpensesActivity.getIntent(this, adhocTripModel);
                startActivityForResult(intent, ADD_ADHOC_TRIP_EXPENSE_REQUEST);
                break;

            case R.id.btn_save:
                Utils.hideSoftKeyboard(this);
                if (Utils.isNetworkAvailable(this)) {
                    if (isValidForAPICall()) {
                        // The confirmation names the typed addresses. Only after OK does the
                        // duplicate check run, and the preview follows only if no docket number
                        // repeats.
                        DialogUtils.showAlertWithYesNo(this, "An Confirmation mail will send to " + etEmail.getText().toString(), () -> {
                            duplicateDocket = "";
                            // Compares every pair of dockets. If several numbers repeat, the last
                            // match found is reported; for D1, D2, D1 the pair at indexes 0 and 2
                            // matches and D1 is named.
                            if (docketList.size() > 1) {
                                for (int i = 0; i < docketList.size() - 1; i++) {
                                    for (int j = i + 1; j < docketList.size(); j++) {
                                        if (docketList.get(i).getDocketNo().equals(docketList.get(j).getDocketNo())) {
                                            duplicateDocket = docketList.get(i).getDocketNo();
                                        }
                                    }
                                }
                                if (!duplicateDocket.isEmpty()) {
                                    DialogUtils.showAlert(this, "You can not add duplicate " + duplicateDocket + " docket!", null);
                                    return;
                                }
                            }
                            showPreview();
                        }, null, "OK", "cancel");

                    }
                } else {
                    Toast.makeText(this, getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.tv_add_docket:
                Utils.hideSoftKeyboard(this);
                // The docket screen receives the loaded city list and the chosen route names and
                // ids.
                startActivityForResult(AddDocketActivity.
                        getInstance(AddAdhocTripActivity.this,
                                cityModels, fromCityId, fromCity, toCityId, toCity), ADD_DOCKET_REQUEST_CODE);
                break;

            case R.id.ll_client:
                // The chosen client comes back through onActivityResult under GET_CLIENT.
                startActivityForResult(LeadActivity.getIntent(this, 67), GET_CLIENT);
                break;

            case R.id.tv_terms_condition:
                // termCondition is filled when a client is picked, so the dialog is refused until
                // a client name is shown.
                if (tvClientName.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please select a client",
                            Toast.LENGTH_SHORT).show();
                } else {
                    DialogFragTermsAndCond dialogTermCondition = new DialogFragTermsAndCond(this);
                    Bundle bundle = new Bundle();
                    bundle.putString(DialogFragTermsAndCond.ARG_EXTRA_TERMS_CONDITION, termCondition);
                    // Terms are editable only when no trip was supplied through getIntent; a saved
                    // or bid trip opens them read-only.
                    if (adhocTripModel == null) {
                        bundle.putBoolean(DialogFragTermsAndCond.ARG_EXTRA_EDITABLE, true);
                        bundle.putBoolean(DialogFragTermsAndCond.ARG_EXTRA__FTL, true);
                    } else {
                        bundle.putBoolean(DialogFragTermsAndCond.ARG_EXTRA_EDITABLE, false);
                        bundle.putBoolean(DialogFragTermsAndCond.ARG_EXTRA__FTL, false);
                    }
                    dialogTermCondition.setArguments(bundle);
                    dialogTermCondition.show(getSupportFragmentManager(), TAG);
                }
                break;

            // Both city fields share one dialog; isFrom records which field receives the pick.
            case R.id.tv_from:
                isFrom = true;
                showCityDialog();
                break;

            case R.id.tv_to:
                isFrom = false;
                showCityDialog();
                break;

            case R.id.iv_add_card:
                startActivity(new Intent(AddAdhocTripActivity.this,
                        VisitingCardActivity.class)
                        .putExtra("visitingcard",
                                adhocTripModel.getCardUrl())
                        .putExtra("title", "Truck higher challan"));
                break;

            // The image picker opens only when both permission checks return true; otherwise this
            // click does nothing further here.
            case R.id.iv_edit_thc:
                if (Utils.checkCameraPermission(this) &&
                        Utils.checkStoragePermission(this)) {
                    selectImageFromCameraOrGallery();
                }
                break;

            // Upload is possible only after an image has been captured or picked, which sets
            // fileModel.
            case R.id.tv_update_card:
                if (fileModel != null) {
                    hitApi();
                }
                break;
        }
    }

    /**
     * Passes the shared cityModels list, so cities reloaded later or added through
     * ADD_CITY_REQUEST appear the next time the dialog opens.
     */
    private void showCityDialog() {
        CitiesDialogFragement citiesDialogFragement = new CitiesDialogFragement();
        citiesDialogFragement.setData(this, cityModels, "Select city or state");
        citiesDialogFragement.show(getSupportFragmentManager(), "select city");
    }

    /**
     * The picker opens on today's date. The result keeps the current time of day, because only
     * year, month and day are replaced.
     */
    private void getDateDialog() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year1, month1, dayOfMonth) -> {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(Calendar.YEAR, year1);
            calendar1.set(Calendar.MONTH, month1);
            calendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            selectedDateMillis = calendar1.getTimeInMillis();
            tvExpenseDate.setText(Utils.getDateFromMilliSec("" + calendar1.getTimeInMillis()));
        }, year, month, day);
        datePickerDialog.show();
        // The maximum date is the current moment, so future days cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
    }

    /**
     * Pull-to-refresh, view-mode onResume and onRestart, and a saved expense all lead here.
     */
    @Override
    public void onRefresh() {
        getUpdatedTripExpenseDetails();
    }

    @Override
    public void onVehicleSelected(VehicleModel vehicleModel, int position) {
        // Vehicle type is shown as category followed by model in brackets; category Truck and
        // model 407 give "Truck(407)". Owner name and phone are updated only when present and not
        // the text "null", so values from an earlier vehicle can remain.
        selectedVehicle = vehicleModel;
        tvVehicleName.setText(vehicleModel.getName());
        etVehicleType.setText(vehicleModel.getCategory() + "(" + vehicleModel.getModel() + ")");

        if (vehicleModel.getOwnerName() != null && !vehicleModel.getOwnerName().equals("null")) {
            tvOwnerName.setText(vehicleModel.getOwnerName());
        }

        if (vehicleModel.getOwnerPhone() != null && !vehicleModel.getOwnerPhone().equals("null")) {
            tvOwnerPhone.setText(vehicleModel.getOwnerPhone());
        }
    }

    @Override
    public void itemAtClentDialog(ClientModel clientModel, int position) {
        tvClientName.setText(clientModel.getName());
    }

    @Override
    public void citySelected(CityModel cityModel) {
        // A null city asks for the full lookup data again, which clears and refills cityModels and
        // the client list.
        if (cityModel == null) {
            getDataInSingleApi("");
        } else {
            if (isFrom) {
                tvFrom.setText(cityModel.getName());
                tvFrom.setTextColor(getResources().getColor(R.color.black));
                fromCity = cityModel.getName();
                fromCityId = "" + cityModel.getId();
            } else {
                tvTo.setText(cityModel.getName());
                tvTo.setTextColor(getResources().getColor(R.color.black));
                toCity = cityModel.getName();
                toCityId = "" + cityModel.getId();
            }
        }
    }

    /**
     * Called by the terms dialog. The text and the default flag both go into the save request.
     */
    @Override
    public void result(String termsCondition, boolean isDefault) {
        this.termCondition = termsCondition;
        this.isDefault = isDefault;

    }

    @Override
    public void result(String termsCondition) {

    }

    /**
     * Called by the image dialog after a save. Add opens the expense screen for the new trip and
     * closes this one at once, so no result comes back here; No closes with RESULT_OK.
     */
    @Override
    public void ok() {
        Log.d(TAG, "ok: ");
        DialogUtils.showAlertWithYesNo(this, "ADHOC trip added successfully.\nDo you want to add expenses?", () -> {
            startActivityForResult(AddAdhocTripExpensesActivity.getIntent(this, tripModel), ADD_ADHOC_TRIP_EXPENSE_REQUEST);
            finish();
        }, () -> {
            setResult(RESULT_OK);
            finish();
        }, "Add", "No");
    }

    @Override
    public void cancel() {
        Log.d(TAG, "cancel: ");
        DialogUtils.showAlertWithYesNo(this, "ADHOC trip added successfully.\nDo you want to add expenses?", () -> {
            startActivityForResult(AddAdhocTripExpensesActivity.getIntent(this, tripModel), ADD_ADHOC_TRIP_EXPENSE_REQUEST);
            finish();
        }, () -> {
            setResult(RESULT_OK);
            finish();
        }, "Add", "No");
    }

    /**
     * Checks fields in a fixed order and shows a toast for the first failure only. Amounts must
     * satisfy advance ≤ vendor amount ≤ client amount: client 10000, vendor 8000 and advance 3000
     * pass, while advance 9000 fails against the vendor amount.
     */
    private boolean isValidForAPICall() {
        if (selectedDateMillis == 0) {
            Toast.makeText(this, "Select Date", Toast.LENGTH_SHORT).show();
            return false;
        } else if (tvFrom.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please select from city", Toast.LENGTH_SHORT).show();
            return false;
        } else if (tvTo.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please select to city", Toast.LENGTH_SHORT).show();
            return false;
        } else if (spinnerTripType.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Select Type of Trip", Toast.LENGTH_SHORT).show();
            return false;
        } else if (selectedVehicle == null) {
            Toast.makeText(this, "Select Vehicle No.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etVehicleType.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Enter Vehicle Type", Toast.LENGTH_SHORT).show();
            return false;
        } else if (atcmVendorName.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Enter Vendor Name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etVendorPhone.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Enter Vendor Phone", Toast.LENGTH_SHORT).show();
            return false;
        }else if (etVendorPhone.getText().toString().length() != 10) {
            Toast.makeText(this, "Please Enter Valid Phone no", Toast.LENGTH_SHORT).show();
            return false;
        }else if (atcmDriveName.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Enter Driver Name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (tvClientName.getText().toString().isEmpty()) {
            Toast.makeText(this, "Select Client", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etDriverPhone.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Enter Driver Phone no", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etDriverPhone.getText().toString().length() != 10) {
            Toast.makeText(this, "Please Enter Valid Phone no", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etClientAmount.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Enter Client Amount", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etVendorAmount.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Enter Vendor Amount", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etVendorAdvance.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Enter Vendor Advance", Toast.LENGTH_SHORT).show();
            return false;
        } else if (Long.parseLong(etVendorAdvance.getText().toString()) > Long.parseLong(etClientAmount.getText().toString())) {
            Toast.makeText(this, "Advance amount can not be greater than Client Amount.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (Long.parseLong(etVendorAdvance.getText().toString()) > Long.parseLong(etVendorAmount.getText().toString())) {
            Toast.makeText(this, "Advance amount can not be greater than Vendor Amount.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (Long.parseLong(etVendorAmount.getText().toString()) > Long.parseLong(etClientAmount.getText().toString())) {
            Toast.makeText(this, "Vendor amount can not be greater than Client Amount.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (tvVendorDue.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Due Balance Can't be Empty!", Toast.LENGTH_SHORT).show();
            return false;
        } else if (docketList.size() == 0) {
            Toast.makeText(this, "Please add at least one docket!", Toast.LENGTH_SHORT).show();
            return false;
        } else if (clientModel.isMailEdit()) {
            if (etEmail.getText().toString().isEmpty()) {
                Toast.makeText(this, "Please add email address", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // Any non-empty email text is checked, whatever the client's mail-edit flag.
        if (!etEmail.getText().toString().isEmpty()){
            // Addresses are split on commas, ignoring spaces around each comma. The first invalid
            // piece is named in the toast.
            String [] emails = etEmail.getText().toString().trim().split("\\s*,\\s*");
            for (String email : emails){
                if (!Utils.isValidEmail(email)){
                    Toast.makeText(getApplicationContext(), email +
                            " is not a valid email",
                            Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Camera, gallery and cancel labels; selectImage matches on these strings to choose a branch.
     */
    private CharSequence[] selectImageOptionsWithoutRemoveOption;
    /**
     * Image chosen for upload. It is null until setImageUriToImageView runs, and tv_update_card
     * does nothing while it is null.
     */
    FileModel fileModel;

    private void selectImageFromCameraOrGallery() {
        selectImageOptionsWithoutRemoveOption = new CharSequence[]
                {getString(R.string.takePhoto),
                        getString(R.string.chooseFromGalary),
                        getString(R.string.cancelOnSelectingImage)};

        selectImage(selectImageOptionsWithoutRemoveOption);
    }

    /**
     * Dispatches on the chosen label's text rather than its index; cancel only dismisses the
     * dialog.
     */
    private void selectImage(final CharSequence[] items) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add photo");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getString(R.string.takePhoto))) {
                    // Below Android N a plain file Uri in shared external storage is handed to the
                    // camera. From N on, file Uris may not be exposed to other apps, so a
                    // FileProvider content Uri for an app-specific file is used instead.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        openCamera(CAMERA_REQ);
                    } else {
                        openCameraForN(CAMERA_REQ);
                    }
                } else if (items[item].equals(getString(R.string.chooseFromGalary))) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(intent, GALLERY_REQ);
                } else if (!items[item].equals(getString(R.string.remove))
                        && items[item].equals(getString(R.string.cancelOnSelectingImage))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    private void openCamera(int takePicture) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The timestamped name gives each capture its own file. imagePath is not set here; it is
        // derived from the Uri once the camera returns.
        String fileName = System.currentTimeMillis() + "_sc.jpg";
        File photo = new File(Environment.getExternalStorageDirectory(), fileName);
        mImageCaptureUri = Uri.fromFile(photo);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
        startActivityForResult(intent, takePicture);
    }

    /**
     * Stores the target path before launching the camera, because onActivityResult does not
     * recompute it on N and above. If creating the file reference throws, the camera is not
     * opened.
     */
    private void openCameraForN(int takePicture) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            File photo = createImageFile();
            imagePathCreated = photo.getAbsolutePath();
            imagePath = photo.getAbsolutePath().toString();
            // The authority string must match a provider declared for the app, or getUriForFile
            // fails.
            mImageCaptureUri = FileProvider.getUriForFile(this,
                    "com.galvatro.odreporting.provider", photo);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            startActivityForResult(intent, takePicture);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only names the file in the app's external Pictures directory; the file itself is not created
     * here, because the camera app writes it.
     */
    private File createImageFile() throws IOException {
        String filename = "ADHOC_THC_" + System.currentTimeMillis() + ".jpg";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return new File(storageDir, filename);
    }

    /**
     * Handles results from the city, expense, docket and client screens in one chain, then handles
     * the camera and gallery results separately.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A city returned under ADD_CITY_REQUEST is appended to the same list passed to the city
        // dialog and to AddDocketActivity.
        if (requestCode == CitiesDialogFragement.ADD_CITY_REQUEST) {
            if (resultCode == RESULT_OK) {
                CityModel cityModel = data.getParcelableExtra("data");
                cityModels.add(cityModel);
            }
        } else if (requestCode == ADD_ADHOC_TRIP_EXPENSE_REQUEST) {

            if (resultCode == RESULT_OK) {
                // Marks the list as changed for onBackPressed, then refetches it.
                hasExpenseListDataChanged = true;
                onRefresh();
            }
        } else if (requestCode == ADD_DOCKET_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // contains relies on DocketModel's equals; a match is rejected with a toast and
                // the list is left unchanged.
                DocketModel docketModel = data.getParcelableExtra("Docket");
                if (docketList.contains(docketModel)) {
                    Toast.makeText(getApplicationContext(), "Cannot save similar dockets",
                            Toast.LENGTH_LONG).show();
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    return;
                }
                docketList.add(docketModel);
                // The adapter holds this same list, so adding to it and notifying is enough to
                // show the new docket.
                docketAdapter.notifyDataSetChanged();
                setDocketCount();
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        } else if (requestCode == GET_CLIENT) {
            if (resultCode == RESULT_OK) {
                LeadModel clientModel = data.getParcelableExtra("client");
                // Picking a client replaces the terms with that client's terms and the email with
                // the client's address.
                termCondition = clientModel.getTermCondition();
                Log.d(TAG, "onActivityResult: " + clientModel.getName() + "email" + clientModel.getEmail());
                tvClientName.setText(clientModel.getName());
                etEmail.setText(clientModel.getEmail());
                this.clientModel = clientModel;
                // The email field is locked when the client has an address it may not edit, and
                // switched to email input otherwise. An empty or "null" address leaves the input
                // type unchanged.
                if (!clientModel.getEmail().equals("") && !clientModel.getEmail().equals("null")) {
                    if (!clientModel.isMailEdit()) {
                        etEmail.setInputType(InputType.TYPE_NULL);
                    } else {
                        etEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    }
                }
            }
        }

        if (requestCode == CAMERA_REQ && resultCode == RESULT_OK) {
            // Below N the path is worked out from the file Uri now; on N and above openCameraForN
            // has already stored it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                imagePath = Utils.getImagePath(mImageCaptureUri, this).trim();
            }
            setImageUriToImageView();
        } else if (requestCode == GALLERY_REQ && resultCode == RESULT_OK) {
            mImageCaptureUri = data.getData();
            // The gallery returns a content Uri, and Utils.getImagePath is used to get the path
            // stored for upload.
            imagePath = Utils.getImagePath(mImageCaptureUri, this).trim();
            setImageUriToImageView();
            System.out.println("Gallery Image URI : " + mImageCaptureUri);
        }
    }

    /**
     * Wraps imagePath in a FileModel for hitApi and shows the image. It also swaps the edit icon
     * for the update button, so the next step is the upload.
     */
    private void setImageUriToImageView() {
        try {
            File imgFile = new File(imagePath);

            FileModel model = new FileModel();
            model.setFileName(imgFile.getName());
            model.setFilePath(imagePath);
            model.setFile(imgFile);
            model.setFileType("image");
            fileModel = model;
            ivAddVisitingCard.setImageURI(mImageCaptureUri);
            ivEditTHC.setVisibility(View.GONE);
            findViewById(R.id.tv_update_card).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Keeps the vendor due equal to vendor amount minus advance while either field is edited; 8000
     * and 3000 give 5000. A negative result empties the due field and shows a toast. Nothing is
     * computed while the other field is empty.
     */
    private class AdhocTextWatcher extends AppTextWatcher {
        private EditText editText;

        public AdhocTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void afterTextChanged(Editable s) {
            switch (editText.getId()) {
                case R.id.et_vendor_advance:
                    if (!etVendorAmount.getText().toString().trim().isEmpty()) {
                        int amount = Utils.parseInt(etVendorAmount.getText().toString().trim());
                        amount -= Utils.parseInt(s.toString());
                        if (amount >= 0) {
                            tvVendorDue.setText(String.format(Locale.getDefault(), "%d", amount));
                        } else {
                            tvVendorDue.setText("");
                            Toast.makeText(AddAdhocTripActivity.this,
                                    "Advance amount should be less than total vendor amount!", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;

                case R.id.et_vendor_amount:
                    if (!etVendorAdvance.getText().toString().trim().isEmpty()) {
                        int advance = Utils.parseInt(etVendorAdvance.getText().toString().trim());
                        int amount = Utils.parseInt(s.toString());
                        amount -= advance;
                        if (amount >= 0) {
                            tvVendorDue.setText(String.format(Locale.getDefault(), "%d", amount));
                        } else {
                            tvVendorDue.setText("");
                            Toast.makeText(AddAdhocTripActivity.this,
                                    "Advance amount should be less than total vendor amount!!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    break;
            }
        }
    }

    /**
     * Shows the count, or nothing at all when there are no dockets.
     */
    public void setDocketCount() {
        if (docketList.size() > 0) {
            tvDocketCount.setText("" + docketList.size());
        } else {
            tvDocketCount.setText("");
        }
    }

    /**
     * Posts the trip id and, on code 200, copies the returned expenses into the list the adapter
     * already holds instead of replacing the adapter. Needs adhocTripModel set, and needs
     * setExpenseRecyclerAdapter to have run so the list exists.
     */
    private void getUpdatedTripExpenseDetails() {
        if (Utils.isNetworkAvailable(this)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", adhocTripModel.getTripId());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            NetworkPostConnection connection = new NetworkPostConnection(this, response -> {
                // The refresh spinner is stopped whatever the response code.
                swipeRefreshLayout.setRefreshing(false);
                BaseModel parseBaseModel = ParsingUtils.parseBaseModel(response);
                if (parseBaseModel.getResponseCode() == 200) {
                    AdhocTripModel adhocTripModel = ParsingUtils.parseAdhocTrip(response);
                    adhocExpenseModels.clear();
                    adhocExpenseModels.addAll(adhocTripModel.getExpenseList());
                    adapter.notifyDataSetChanged();
                } else {
                    DialogUtils.showAlert(this, parseBaseModel.getResponseDesc(), null);
                }
            }, jsonObject.toString());

            connection.execute("https://backend.example/livebackend/v1/galvatro/fetchAdhocTripExpenses");
        } else {
            // Without network the spinner is stopped here, since no response will arrive to stop
            // it.
            Toast.makeText(this, "Network not available!", Toast.LENGTH_SHORT).show();
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Type "" loads clients and cities; "driver" and "vendor" load suggestions, as "vehicle" does
     * by type. Without network only a toast is shown and no progress dialog opens.
     */
    private void getDataInSingleApi(String type) {
        if (!Utils.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog.show();
        NetworkPostConnection connection = new NetworkPostConnection(this, response -> {
            DialogUtils.hideProgressDialog(progressDialog);
            try {
                BaseModel model = ParsingUtils.parseBaseModel(response);
                // An empty response counts as a connection failure.
                if (response.equals("")) {
                    DialogUtils.showAlert(this, "Could not connect to server", null);
                    return;
                }
                if (model.getResponseCode() == 200) {
                    // Each list is cleared and refilled in place, so the same list objects passed
                    // to the dialogs stay in use and a reload replaces entries rather than
                    // appending.
                    if (type.equals("")) {
                        clientModelList.clear();
                        cityModels.clear();
                        clientModelList.addAll(ParsingUtils.parseClientSIngleApi(response));
                        cityModels.addAll(ParsingUtils.parseAllCitiesInSingleApi(response));

                    }
                    if (type.equals(FtlDataType.DRIVER)) {
                         driverSuggetion = ParsingUtils.parseDriverSuggetion(response);
                        if (driverSuggetion != null) {
                            driverSuggAdapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item, driverSuggetion);
                            // A threshold of 1 shows suggestions after the first typed character.
                            atcmDriveName.setThreshold(1);
                            atcmDriveName.setAdapter(driverSuggAdapter);
                        }
                    }
                    if (type.equals(FtlDataType.VENDOR)) {
                        vendorSuggetions = ParsingUtils.parseVendorSuggetions(response);
                        if (vendorSuggetions != null) {
                            vendorSuggAdapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item, vendorSuggetions);
                           atcmVendorName.setThreshold(1);
                           atcmVendorName.setAdapter(vendorSuggAdapter);
                        }
                    }

                } else {
                    DialogUtils.showAlert(this, model.getResponseDesc(), null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                DialogUtils.showAlert(this, "Could not connect to server", null);
            }
        }, getJson(type));
        // Only the full data request goes to the base endpoint; typed requests use its by_type
        // variant.
        connection.execute(type.equals("") ? "https://backend.example/livebackend/mobile_ftl/v1/get_ftl_view_data" : "https://backend.example/livebackend/mobile_ftl/v1/get_ftl_view_data/by_type");
    }

    /**
     * The body holds the user id, plus the type for typed requests and an empty searchKey for
     * vehicle; "driver" gives userId and type driver.
     */
    private String getJson(String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userModel.getId());
            if (!type.equals("")) {
                jsonObject.put("type", type);
                if (type.equals("vehicle")) {
                    jsonObject.put("searchKey", "");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    /**
     * The adapter keeps the list object docketList refers to now. Adding to that list shows up,
     * but pointing the field at another list would not reach the adapter.
     */
    private void setDocketAdapter() {
        docketRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        docketAdapter = new DocketRecyclerAdapter(this, docketList, isViewMode);
        docketRecyclerView.setAdapter(docketAdapter);
    }

    @Override
    public void onBackPressed() {
        // After an expense was added, RESULT_OK tells the caller to reload; otherwise normal back
        // handling applies.
        if (hasExpenseListDataChanged) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Type strings for getDataInSingleApi and getJson. DEFAULT is the empty type that fetches the
     * full client and city data, and the annotation is kept only in source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FtlDataType {
        String DEFAULT = "";
        String VEHICLE = "vehicle";
        String DRIVER = "driver";
        String VENDOR = "vendor";
    }

}
