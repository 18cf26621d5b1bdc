/*
 * Runs a form screen that creates, edits or shows a client or lead record and sends it to the
 * server as a multipart upload, with an optional visiting-card photo. The mode is held in
 * sIntentCallType (10, 11, 12 or 13). initUI uses it to pick titles and button text, setData uses
 * it to choose view-only display, and createLeadByMultiParams uses it to choose which fields to
 * send and what follows a 200 response: a trip-reason dialog, a meeting-start flow, or closing the
 * screen. State and city lists load one after the other: getStates matches the state label and
 * then calls getCities. A location fix is reverse-geocoded into the address, city and state
 * fields, which starts that chain again. onCreate reads llDateView and etDesignation right after
 * setContentView, so initUI must already have bound them by then.
 */
package com.galvatro.odreporting.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.TransitionDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.database.LeadsDatabase;
import com.galvatro.odreporting.database.Trips;
import com.galvatro.odreporting.fragment.CitiesDialogFragement;
import com.galvatro.odreporting.fragment.DialogFragTermsAndCond;
import com.galvatro.odreporting.fragment.StateDialogFragment;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.BranchModel;
import com.galvatro.odreporting.models.CityModel;
import com.galvatro.odreporting.models.ClientStatusIdNameModel;
import com.galvatro.odreporting.models.ConfigurationModel;
import com.galvatro.odreporting.models.FileModel;
import com.galvatro.odreporting.models.LeadModel;
import com.galvatro.odreporting.models.StateModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.models.clientstaus.ClientStatusModel;
import com.galvatro.odreporting.models.requests.MeetingDetailsModel;
import com.galvatro.odreporting.network.NetworkGetConnection;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.network.UploadFileTask;
import com.galvatro.odreporting.network.VolleyRequestManager;
import com.galvatro.odreporting.utils.DateTimeUtils;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.LogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for clicks, POST responses, Play-services connection events,
 * location updates, the state and city pickers, the terms dialog and spinner selection, so each of
 * those callbacks appears as a method below.
 */
public class AddNewLeadCustmisedActivity extends BaseActivity implements View.OnClickListener, NetworkPostConnection.OnPostResponseListener, Constants.IntentCallType, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, StateDialogFragment.StateSelected, CitiesDialogFragement.Cities, DialogFragTermsAndCond.TermConditionResult, AdapterView.OnItemSelectedListener {
    public static final String TAG = AddNewLeadCustmisedActivity.class.getName();
    /**
     * Request code for the map picker. When it returns with RESULT_OK, onActivityResult reads the
     * "Lat" and "lang" extras from it.
     */
    private static final int LOCATION_REQUEST_CODE = 12;
    /**
     * Used as the request code for BranchesActivity rather than as a count. Its result carries a
     * "branchcount" extra that relabels tvBranches.
     */
    public static final int BRANCH_COUNT = 20;
    /**
     * Request codes for the photo picker. onActivityResult reads the image path from a different
     * place for each: the stored capture Uri or photo path for the camera, the returned data Uri
     * for the gallery.
     */
    public static final int CAMERA_REQ = 41;
    public static final int GALLERY_REQ = 42;

    private ImageView ivMenu, ivEdit;
    private EditText etCompanyName, etPersonName, etPhoneNo, etDesignation, etAddress, etRemark, etEmail, etBusinessExp,
            etPincode, etWebsite, etGSTNo, etPan, etCity, etState, etOther;
    private Button btnCreate;
    private TextView tvCompanyName, tvContactPerson, tvPhone, tvDesignation, tvCity, tvState, tv_type,
            tvTermCondition, tvGeo, tv_date_of_visit, tvAddress, tvLabelState, tvLabelCity;
    private TextView tvEmail, tvBranches, tvcallVisitCard;
    private String[] industry;
    private ArrayAdapter<String> industryAdapter;
    private ArrayAdapter<String> clientStatusAdapter;
    private ProgressDialog progressDialog;
    private LeadsDatabase leadsDatabase;
    private CityModel currentCityModel;
    private StateModel currentStateModel;
    /**
     * Set by the static getIntent factories just before the activity starts, and read by whichever
     * instance is created next. The values handled here are 10, 11, 12 and 13. Being static, it
     * keeps the value from the most recent getIntent call and outlives the activity. It also
     * travels in the Intent, from which onCreate sets it again, so a screen restored after its
     * process was killed keeps its mode; the lead travels there likewise.
     */
    private static int sIntentCallType = -1;

    /**
     * Character caps applied as InputFilter.LengthFilter in initUI. The phone cap of 10 pairs with
     * isValid's minimum of 10, so an accepted number has exactly 10 characters.
     */
    private int gMaxPhoneChars = 10;  //Set max phone characters
    private int gMaxLocaleChars = 15;// Set max locale characters
    private int gMaxNameChars = 50;// Set max name characters
    private int gMaxWebChars = 40;// Set max websitecharacters
    private int gMaxAddressChars = 100;
    private int gMaxRemarkChars = 100;
    /**
     * Labels shown by the client-status spinner. hitClientStatusApi appends to this list, and
     * toggleFieldEditable clears it and rebuilds it from the lead's own status list.
     */
    private ArrayList<String> clientStatus = new ArrayList<>();
    /**
     * In edit mode this points at the lead's own id/name status list, the same list that
     * createLeadByMultiParams searches in mode 13.
     */
    ArrayList<ClientStatusIdNameModel> newLeadClientStatusModelNameId = new ArrayList<>();

    /**
     * Static like sIntentCallType, so every instance shares it. It holds the last lead passed to
     * getIntent or read from the Intent in onCreate, and the view and edit paths (mode 13) read it
     * throughout.
     */
    private static LeadModel leadModel;
    /**
     * The lead that a trip is started for. In mode 11 it is parsed from the server response, or
     * built by saveLeadLocally with an empty id and the local row number. getStartTripParams and
     * createTripInLocalDatabase read its id and autoId.
     */
    private LeadModel responseLeadModel;

    /**
     * 0.0 means no fix yet. createLeadByMultiParams leaves out coordinates and
     * showNewTripReasonInfo warns "Location Not Found" while either value is zero.
     */
    private Double lat = 0.0, lng = 0.0;
    /**
     * Filled by getAddress from the geocoder's first address line. It is sent as startAddress for
     * trips and shown in tvGeo after a fix or a map pick.
     */
    private String currentAddress = "";

    private GoogleApiClient mGoogleApiClient;
    private LinearLayout llBranches, llDateView, llGeo, llGST, llOther;

    /**
     * Id/name pairs from the client-status master API, kept alongside the spinner labels. In modes
     * 10 and 12 the selected label is mapped back to its id through this list.
     */
    ArrayList<ClientStatusIdNameModel> clientStatusIdNameModel = new ArrayList<>();

    private ArrayList<StateModel> stateModels = new ArrayList<>();
    private ArrayList<CityModel> cityModels = new ArrayList<>();
    /**
     * Set by setImageUriToImageView once a photo is chosen. While it is null, the upload goes out
     * with an empty file path.
     */
    private FileModel fileModel;

    private ImageView ivAddVisitingCard;
    /**
     * Capture target used below Android N, also overwritten by the gallery result.
     * onActivityResult resolves it into imagePath.
     */
    private android.net.Uri mImageCaptureUri = null;
    /**
     * Path of the file to upload. setImageUriToImageView replaces it with the compressed copy's
     * path when the source is 100 KB or more.
     */
    private String imagePath = "";
    private CharSequence[] selectImageOptionsWithoutRemoveOption;
    private Spinner spinnerIndustryType, spinnerClientStatus;
    /**
     * True in view mode. It decides whether visiting-card taps open the photo picker or the card
     * viewer, and whether the terms dialog is editable.
     */
    private boolean isView = false;
    /**
     * Text sent as term_condition. It starts from the lead or from ConfigurationModel in setData,
     * and result(String) replaces it after the dialog is edited.
     */
    private String termCondition;
    private LocationRequest mLocationRequest;
    private Hashtable<String, String> params;
    /**
     * Local trip table written by createTripInLocalDatabase.
     */
    private Trips trips;
    /**
     * When true, mode 12 fetches the meeting start time and shows the confirmation dialog before
     * the meeting form. When false, it goes straight to openMeetingForm.
     */
    boolean isDurationPopUpVisible = true;
    /**
     * Built once in onCreate and reused. It is not cancelable, so only its own cancel and submit
     * buttons close it.
     */
    Dialog meetingStartConfirmationDialog;
    /**
     * Fused-location objects kept as fields so the one-shot callback can unregister itself and
     * onDestroy can remove it if no fix ever arrived.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;

    /**
     * Records the mode both in the static field and in the "call_type" extra. onCreate reads the
     * extra first and falls back to the static value.
     */
    public static Intent getIntent(Context mContext, int intentCallType) {
        sIntentCallType = intentCallType;
        return new Intent(mContext, AddNewLeadCustmisedActivity.class).putExtra("call_type", intentCallType);
    }

    /**
     * Also stores the lead statically and as the parcelable "lead" extra, so LeadModel must be
     * Parcelable for this to work.
     */
    public static Intent getIntent(Context mContext, int intentCallType, LeadModel leadModel1) {
        sIntentCallType = intentCallType;
        leadModel = leadModel1;
        return new Intent(mContext, AddNewLeadCustmisedActivity.class).putExtra("call_type", intentCallType).putExtra("lead", leadModel1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static value is the default, so an Intent without "call_type" keeps whatever mode
        // the last getIntent call set.
        sIntentCallType = getIntent().getIntExtra("call_type", sIntentCallType);
        // The lead is replaced only when the Intent carries one; otherwise the previous static
        // lead remains.
        if (getIntent().hasExtra("lead"))
            leadModel = getIntent().getParcelableExtra("lead");
        // Restores the camera file path so that a photo taken while the process was recreated can
        // still be found in onActivityResult on Android N and above.
        if (savedInstanceState != null) {
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath");
        }
        setContentView(R.layout.activity_add_new_custmised_lead);
        Log.d(TAG, "onCreate: " + ConfigurationModel.getBlockedDomains());
        Log.d(TAG, "onCreate: " + ConfigurationModel.getTermsConditon());
        // The trip table must exist before createTripInLocalDatabase runs from the trip-reason
        // dialog.
        trips = new Trips(this);//creating database object
        // Requests location permission with code 11. onRequestPermissionsResult builds the API
        // client after a grant.
        checkPermission();
        // The client is built here only when a location permission is already held; otherwise
        // building waits for the permission result.
        if (checkGooglePlayServices()) {
            Log.d("MyLocation", "Google Play Services available.");
            //If a location permission is granted then we call buildGoogleApiClient method
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED || ContextCompat
                    .checkSelfPermission(this,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                buildGoogleApiClient();
            }
        } else {
            Log.d("MyLocation", "Finishing test case since Google Play Services are not available");
            Toast.makeText(this, "Google Play Services are not available", Toast.LENGTH_SHORT).show();
        }
        // The date-of-visit row is hidden in every mode.
        llDateView.setVisibility(View.GONE);
        // Designation starts as a single space, not empty, and that space is sent as the
        // designation param unless the user edits the field.
        etDesignation.setText(" ");
        // The scheduled-visit layout is reused as a meeting-started notice. The mode-12 success
        // path hides its remark and date views and sets its title and buttons.
        meetingStartConfirmationDialog = new Dialog(this, R.style.CustomAlertDialog);
        meetingStartConfirmationDialog.setContentView(R.layout.scheduled_layout);
        meetingStartConfirmationDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        meetingStartConfirmationDialog.setCancelable(false);
    }

    /**
     * Synchronized, and disconnects any earlier client first, because onCreate, the permission
     * result and onActivityResult (code 11) can each call it. onConnected then prepares
     * mLocationRequest.
     */
    protected synchronized void buildGoogleApiClient() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }

    /**
     * Returns false for any result other than SUCCESS. The error dialog, with request code 0,
     * appears only when Play services says the user can resolve the problem.
     */
    private boolean checkGooglePlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result,
                        0).show();
            }

            return false;
        }
        return true;
    }

    @Override
    public void initUI() {
        tvTermCondition = findViewById(R.id.tv_terms_condition);
        tvEmail = findViewById(R.id.tv_email);
        llBranches = findViewById(R.id.ll_branches);
        tvContactPerson = findViewById(R.id.tv_contact_no);
        tvPhone = findViewById(R.id.tv_phone);
        tvDesignation = findViewById(R.id.tv_designation);
        tv_type = findViewById(R.id.tv_type);
        tvBranches = findViewById(R.id.branches);
        tvcallVisitCard = findViewById(R.id.tv_call_visiting_card);
        ivAddVisitingCard = findViewById(R.id.iv_add_card);

        // "Other" must stay last and at index 5: onItemSelected tests index 5, toggleFieldEditable
        // selects industry.length - 1, and isValid and createLeadByMultiParams compare the "Other"
        // label.
        industry = new String[]{"Depot", "C&F (Courier and ForWarding)", "Super Stockiest", "Supper+Distributor", "Retailer", "Other"};

        ivMenu = findViewById(R.id.iv_menu);
        ivEdit = findViewById(R.id.imgEditicon);
        btnCreate = findViewById(R.id.btn_create);
        // The background must be a TransitionDrawable, because toggleAbility casts it to one to
        // animate the enabled and disabled looks.
        btnCreate.setBackgroundResource(R.drawable.btn_primary_background_transition);
        tvCompanyName = findViewById(R.id.tv_company_name);
        tvAddress = findViewById(R.id.tv_address);
        tvLabelState = findViewById(R.id.tv_text_state);
        tvLabelCity = findViewById(R.id.tv_text_city);

        // Mode 13 shows details; 11 adds a client and starts a trip; 12 adds a client and then
        // goes to communication details; 10 adds a lead. Only 12 and 10 load the client-status
        // master list here. Mode 13 takes statuses from the lead in toggleFieldEditable, and mode
        // 11 fetches none.
        if (sIntentCallType == 13) {
            TextView textView = findViewById(R.id.tv_title);
            textView.setText("Lead/Client Info");
            ((TextView) findViewById(R.id.tv_details_label)).setText(R.string.label_details);
        } else if (sIntentCallType == 11) {
            TextView textView = findViewById(R.id.tv_title);
            textView.setText(R.string.label_add_client);
            btnCreate.setText(R.string.label_start_trip);
        } else if (sIntentCallType == 12) {
            TextView textView = findViewById(R.id.tv_title);
            textView.setText(R.string.label_add_client);
            btnCreate.setText(R.string.label_add_comm_details);
            hitClientStatusApi();
        } else if (sIntentCallType == 10) {
            TextView textView = findViewById(R.id.tv_title);
            textView.setText(R.string.label_add_lead);
            btnCreate.setText(R.string.label_add_lead);
            hitClientStatusApi();
        }

        // Starts with the dimmed look. GenericTextWatcher switches to the active look once company
        // name and address are both non-blank.
        btnCreate.setTextColor(getResources().getColor(R.color.colorPrimary));
        btnCreate.setAlpha(0.5f);
        etCompanyName = findViewById(R.id.et_company_name);
        etCompanyName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(gMaxNameChars)});
        etPersonName = findViewById(R.id.et_person_name);
        etPersonName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(gMaxNameChars)});
        etPhoneNo = findViewById(R.id.et_phone_no);
        etPhoneNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(gMaxPhoneChars)});
        etDesignation = findViewById(R.id.et_designation);
        etDesignation.setFilters(new InputFilter[]{new InputFilter.LengthFilter(gMaxNameChars)});
        etAddress = findViewById(R.id.et_address);
        etAddress.setFilters(new InputFilter[]{new InputFilter.LengthFilter(gMaxAddressChars)});
        etRemark = findViewById(R.id.et_remark);
        tv_date_of_visit = findViewById(R.id.tv_date_of_visit);
        llDateView = findViewById(R.id.llNewDateOfVisit);
        etEmail = findViewById(R.id.et_email);
        etBusinessExp = findViewById(R.id.etBusinessExp);
        etRemark.setFilters(new InputFilter[]{new InputFilter.LengthFilter(gMaxRemarkChars)});

        etPincode = findViewById(R.id.et_pincode);
        // Pincode is capped at 6 characters.
        etPincode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        etWebsite = findViewById(R.id.et_website);
        etWebsite.setFilters(new InputFilter[]{new InputFilter.LengthFilter(gMaxWebChars)});
        spinnerIndustryType = findViewById(R.id.spinnerIndustryType);
        this.spinnerClientStatus = findViewById(R.id.spinnerClientStatus);
        industryAdapter = new ArrayAdapter<>(AddNewLeadCustmisedActivity.this, android.R.layout.simple_spinner_dropdown_item, industry);
        spinnerIndustryType.setAdapter(industryAdapter);
        etGSTNo = findViewById(R.id.et_aadhar);
        etPan = findViewById(R.id.et_pan_card_no);
        // One progress dialog is shared by getStates, getCities, requestLocation and
        // startTripApiCall, each of which shows and dismisses it.
        progressDialog = DialogUtils.getProgressDialog(AddNewLeadCustmisedActivity.this);
        tvState = findViewById(R.id.tv_state);
        tvCity = findViewById(R.id.tv_city);
        tvGeo = findViewById(R.id.tv_geo);
        llGeo = findViewById(R.id.ll_geo);
        llGST = findViewById(R.id.llGST);
        llOther = findViewById(R.id.llOther);
        etOther = findViewById(R.id.etOther);
    }

    /**
     * Fills the form from leadModel and shows the branch count. The spinners get single-item
     * adapters, so the user sees the stored values and cannot pick others.
     */
    private void gotoViewMode() {
        isView = true;
        llDateView.setVisibility(View.GONE);
        llGeo.setVisibility(View.GONE);
        llGST.setVisibility(View.GONE);
        // An empty LeadModel stands in when none was passed, so the reads below have an object to
        // call.
        if (leadModel == null) {
            leadModel = new LeadModel();
        }

        // Picks the singular label for exactly one branch: 1 gives "1 Branch", 0 gives "0
        // Branches".
        if (leadModel.getBranchModels().size() == 1) {
            tvBranches.setText(leadModel.getBranchModels().size() + " Branch");
        } else {
            tvBranches.setText(leadModel.getBranchModels().size() + " Branches");
        }
        llBranches.setVisibility(View.VISIBLE);

        etCompanyName.setText(Utils.getNonNullString(leadModel.getName()));
        etEmail.setText(Utils.getNonNullString(leadModel.getEmail()));
        etPersonName.setText(Utils.getNonNullString(leadModel.getContactPerson()));
        etPhoneNo.setText(Utils.getNonNullString(leadModel.getContactNo()));
        etAddress.setText(Utils.getNonNullString(leadModel.getAddress()));
        etRemark.setText(Utils.getNonNullString(leadModel.getRemark()));
        etGSTNo.setText(Utils.getNonNullString(leadModel.getGstNumber()));
        tvcallVisitCard.setText(Utils.getNonNullString(leadModel.getVisitingCardUrl()));
        // Picasso loads the card only when the URL is neither empty nor the literal text "null".
        // Load failures show the default card drawable.
        if (!leadModel.getVisitingCardUrl().isEmpty() && !leadModel.getVisitingCardUrl().equals("null")) {
            Picasso.get().load(leadModel.getVisitingCardUrl()).error(R.drawable.ic_visiting_card).into(ivAddVisitingCard);
        }
        Log.d("picasa 350", leadModel.getVisitingCardUrl());
        tvcallVisitCard.setOnClickListener(this);
        ivAddVisitingCard.setOnClickListener(this);
        // The address block (state, city and so on) is hidden in this mode. Mode 13 submissions
        // send the stored address fields instead of reading these views.
        findViewById(R.id.address_part).setVisibility(View.GONE);

        etPincode.setText(Utils.getNonNullString(leadModel.getPinCode()));

        etWebsite.setText(Utils.getNonNullString(leadModel.getWebsite()));
        etBusinessExp.setText(Utils.getNonNullString(leadModel.getBusinessExperience()));
        spinnerIndustryType.setAdapter(new ArrayAdapter(AddNewLeadCustmisedActivity.this, android.R.layout.simple_spinner_dropdown_item, new String[]{Utils.getNonNullString(leadModel.getTypeOfIndustry())}));
        spinnerClientStatus.setAdapter(new ArrayAdapter(AddNewLeadCustmisedActivity.this, android.R.layout.simple_spinner_dropdown_item, new String[]{leadModel.getClientStatus()}));

    }

    /**
     * editable true restores keyboard types, full spinner choices and the lead's status list.
     * false locks the text fields with TYPE_NULL, hides the button and readies it as "Update" for
     * the next switch to edit mode.
     */
    private void toggleFieldEditable(boolean editable) {
        if (editable) {
            isView = false;
            llBranches.setVisibility(View.GONE);
            ivEdit.setImageResource(R.drawable.close);
            btnCreate.setVisibility(View.VISIBLE);
            etCompanyName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
            etPersonName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
            etPhoneNo.setInputType(InputType.TYPE_CLASS_PHONE);
            etDesignation.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
            etAddress.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
            etEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            etRemark.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
            etRemark.setSingleLine(false);
            etRemark.setEnabled(true);
            etRemark.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
            etPincode.setInputType(InputType.TYPE_CLASS_NUMBER);

            etWebsite.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
            etGSTNo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            etBusinessExp.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);

            industryAdapter = new ArrayAdapter<>(AddNewLeadCustmisedActivity.this, android.R.layout.simple_spinner_dropdown_item, industry);
            spinnerIndustryType.setAdapter(industryAdapter);
            // Reselects the lead's stored industry by exact label. An unknown non-empty label
            // selects "Other" and is placed in the extra field.
            boolean industryFound = false;
            for (int i = 0; i < industry.length; i++) {
                if (industry[i].equals(leadModel.getTypeOfIndustry())) {
                    spinnerIndustryType.setSelection(i);
                    industryFound = true;
                }
            }
            if (!industryFound && !TextUtils.isEmpty(leadModel.getTypeOfIndustry())) {
                spinnerIndustryType.setSelection(industry.length - 1);
                etOther.setText(leadModel.getTypeOfIndustry());
            }

            // In edit mode the status choices come from the lead, not from the master API.
            // createLeadByMultiParams searches this same list for modes other than 10 and 12.
            newLeadClientStatusModelNameId = leadModel.getclientStatusIdNameModels();

            clientStatus.clear();
            // With no status list on the lead, only the stored status label is offered. That label
            // matches no id, so clientStatusId stays empty and is still sent unless the label is
            // "NA".
            if (leadModel.getclientStatusIdNameModels().isEmpty()) {
                spinnerClientStatus.setAdapter(new ArrayAdapter(AddNewLeadCustmisedActivity.this, android.R.layout.simple_spinner_dropdown_item, new String[]{leadModel.getClientStatus()}));
            } else {
                for (int i = 0; i < newLeadClientStatusModelNameId.size(); i++) {
                    clientStatus.add(newLeadClientStatusModelNameId.get(i).getName());
                }
                clientStatusAdapter = new ArrayAdapter<>(AddNewLeadCustmisedActivity.this, android.R.layout.simple_spinner_dropdown_item, clientStatus);
                spinnerClientStatus.setAdapter(clientStatusAdapter);
            }

            tvcallVisitCard.setOnClickListener(this);
            ivAddVisitingCard.setOnClickListener(this);
        } else {
            // Read-only state: TYPE_NULL stops the keyboard from editing these fields.
            isView = true;
            llBranches.setVisibility(View.VISIBLE);
            ivEdit.setImageResource(R.drawable.edit);
            btnCreate.setText(this.getResources().getString(R.string.label_update));
            btnCreate.setVisibility(View.GONE);
            etCompanyName.setInputType(InputType.TYPE_NULL);
            etPersonName.setInputType(InputType.TYPE_NULL);
            etPhoneNo.setInputType(InputType.TYPE_NULL);
            etDesignation.setInputType(InputType.TYPE_NULL);
            etEmail.setInputType(InputType.TYPE_NULL);
            etAddress.setInputType(InputType.TYPE_NULL);
            etBusinessExp.setInputType(InputType.TYPE_NULL);
            etPincode.setInputType(InputType.TYPE_NULL);
            etWebsite.setInputType(InputType.TYPE_NULL);
            etGSTNo.setInputType(InputType.TYPE_NULL);
            spinnerIndustryType.setAdapter(new ArrayAdapter(AddNewLeadCustmisedActivity.this, android.R.layout.simple_spinner_dropdown_item, new String[]{Utils.getNonNullString(leadModel.getTypeOfIndustry())}));
            spinnerClientStatus.setAdapter(new ArrayAdapter(AddNewLeadCustmisedActivity.this, android.R.layout.simple_spinner_dropdown_item, new String[]{leadModel.getClientStatus()}));
            Log.d("clientStatsusAfterClick", leadModel.getClientStatus());
            // Puts the button in its enabled look ahead of time, so it is ready when edit mode
            // makes it visible.
            toggleAbility(btnCreate, true);
            tvcallVisitCard.setOnClickListener(this);
            ivAddVisitingCard.setOnClickListener(this);
        }

    }

    /**
     * The text watcher is attached only to company name and address, the two fields that gate the
     * create button's look.
     */
    @Override
    public void initListener() {
        ivMenu.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        btnCreate.setOnClickListener(this);

        etCompanyName.addTextChangedListener(new GenericTextWatcher(etCompanyName));
        etAddress.addTextChangedListener(new GenericTextWatcher(etAddress));
        tvState.setOnClickListener(this);
        tvCity.setOnClickListener(this);
        tvBranches.setOnClickListener(this);
        tvcallVisitCard.setOnClickListener(this);
        ivAddVisitingCard.setOnClickListener(this);
        tvTermCondition.setOnClickListener(this);
        spinnerIndustryType.setOnItemSelectedListener(this);
    }

    @Override
    public void setData() {
        // With the "latlngcreate" preference on, a single fused-location fix is requested, and the
        // geo row is shown; tapping it opens the map picker.
        if (PreferenceUtils.getBoolean(this, "latlngcreate")) {

            requestLocation();
            llGeo.setVisibility(View.VISIBLE);
            tvGeo.setOnClickListener(this);
        }
        // Each required-field label gets a red asterisk through Html.fromHtml.
        tvCompanyName.setText(Html.fromHtml("Name of Party:" + "<font color='#FF0000'>*</font>"));
        tvAddress.setText(Html.fromHtml("Address:" + "<font color='#FF0000'>*</font>"));
        tvContactPerson.setText(Html.fromHtml("Contact Person:" + "<font color='#FF0000'>*</font>"));
        tvPhone.setText(Html.fromHtml("Mobile No:" + "<font color='#FF0000'>*</font>"));
        tvDesignation.setText(Html.fromHtml("Designation:" + "<font color='#FF0000'>*</font>"));
        tv_type.setText(Html.fromHtml("Party Type:" + "<font color='#FF0000'>*</font>"));
        tv_type.setText(Html.fromHtml("Party Type:" + "<font color='#FF0000'>*</font>"));
        tvLabelCity.setText(Html.fromHtml("City:" + "<font color='#FF0000'>*</font>"));
        tvLabelState.setText(Html.fromHtml("State:" + "<font color='#FF0000'>*</font>"));
        leadsDatabase = new LeadsDatabase(this);
        // The state list loads in every mode. Any state text present at that point (for example,
        // from an earlier geocode) is matched against it, and cities are then loaded.
        getStates();

        // Mode 13 starts in view mode. gotoViewMode fills the fields before
        // toggleFieldEditable(false) locks them, and that order matters because gotoViewMode
        // replaces the spinner adapters.
        if (sIntentCallType == 13) {
            (findViewById(2131296946)).setVisibility(View.VISIBLE);
            ivEdit.setImageResource(R.drawable.edit);
            gotoViewMode();
            toggleFieldEditable(false);
            // Uses the lead's own terms unless they are empty or the literal "null", in which case
            // it falls back to the configured default.
            if (!leadModel.getTermCondition().equals("") && !leadModel.getTermCondition().equals("null")) {
                termCondition = leadModel.getTermCondition();
            } else {
                termCondition = ConfigurationModel.getTermsConditon();
            }
        } else {
            termCondition = ConfigurationModel.getTermsConditon();
        }

    }

    /**
     * Success requires both code 200 and the description "Success". Anything else, including a
     * failed request, leaves a single "NA" item. Items are appended without clearing.
     */
    private void hitClientStatusApi() {
        // Posts {"hrmsCompanyId": ...} for the current user. A JSONException while building the
        // body is only logged, and the request still goes out.
        String url = Constants.getBaseUrl() + "client_status/v1/get/company/client/status/master";
        Log.d("ClientStatusApi", Constants.getBaseUrl() + "client_status/v1/get/company/client/status/master");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("hrmsCompanyId", UserModel.getInstance(this).getHrmsCompanyId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d("ClientStatusJson", jsonObject.toString());
        VolleyRequestManager.getInstance(this).executePostJsonRequest(this,
                url
                , jsonObject, new VolleyRequestManager.OnResponseListener() {
                    @Override
                    public void onSuccess(JSONObject object) {
                        // Both conditions must hold; a 200 with any other description takes the
                        // "NA" branch.
                        if ((object.optInt("responseCode") == 200) && (object.optString("responseDescription").equals("Success"))) {
                            ClientStatusModel clientStatusModel = new Gson().fromJson(object.toString(), ClientStatusModel.class);
                            Log.d("ClientStatusData", clientStatusModel.toString());
                            for (int i = 0; i < clientStatusModel.getData().size(); i++) {
                                // Each id/name pair is added in the same loop as its label, so
                                // clientStatus and clientStatusIdNameModel stay in step, and
                                // createLeadByMultiParams can map the selected label back to its
                                // id.
                                clientStatusIdNameModel.add(new ClientStatusIdNameModel(clientStatusModel.getData().get(i).getId(), clientStatusModel.getData().get(i).getStatusName()));
                                clientStatus.add(clientStatusModel.getData().get(i).getStatusName().toString());
                            }
                            clientStatusAdapter = new ArrayAdapter<>(AddNewLeadCustmisedActivity.this, android.R.layout.simple_spinner_dropdown_item, clientStatus);
                            spinnerClientStatus.setAdapter(clientStatusAdapter);
                        } else {
                            clientStatus.add("NA");
                            clientStatusAdapter = new ArrayAdapter<>(AddNewLeadCustmisedActivity.this, android.R.layout.simple_spinner_dropdown_item, clientStatus);
                            spinnerClientStatus.setAdapter(clientStatusAdapter);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        clientStatus.add("NA");
                        clientStatusAdapter = new ArrayAdapter<>(AddNewLeadCustmisedActivity.this, android.R.layout.simple_spinner_dropdown_item, clientStatus);
                        spinnerClientStatus.setAdapter(clientStatusAdapter);
                    }
                }, false);
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden before any click is handled, so dialogs and other screens open
        // without it.
        Utils.hideSoftKeyboard(this);

        switch (view.getId()) {
            case R.id.iv_menu:
                onBackPressed();
                break;
            case R.id.imgEditicon:
                // A visible button means the form is in edit mode, so this tap cancels: it locks
                // the fields, then gotoViewMode writes the stored lead values back over any edits.
                // Otherwise the tap unlocks the fields.
                if (btnCreate.getVisibility() == View.VISIBLE) {
                    toggleFieldEditable(false);
                    gotoViewMode();
                } else {
                    toggleFieldEditable(true);
                }
                break;
            case R.id.btn_create:
                // Submission needs isValid to pass and a network connection; offline, only a toast
                // appears and nothing is saved.
                if (isValid()) {
                    if (Utils.isNetworkAvailable(this)) {
                        createLeadByMultiParams();
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Turn on your data", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.tv_city:
                // The city list belongs to currentStateModel, so a state must be chosen first.
                if (tvState.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please select a state", Toast.LENGTH_SHORT).show();
                } else
                    showCityDialog();
                break;

            case R.id.tv_state:
                showStateDialog();
                break;
            case R.id.branches:
                // Sends the lead's branches and id. The BRANCH_COUNT result comes back with the
                // new count and relabels tvBranches.
                startActivityForResult(new Intent(this,
                        BranchesActivity.class).putParcelableArrayListExtra("branches", leadModel.getBranchModels()).putExtra("id", leadModel.getId()), BRANCH_COUNT);
                break;
            case R.id.tv_geo:
                // The map opens centred on the last fix, which is (0,0) if none has arrived yet.
                LatLng latLng = new LatLng(lat, lng);
                startActivityForResult(new Intent(this,
                        MyMapActivity.class).putExtra("location", latLng), LOCATION_REQUEST_CODE); //pass lat and lang to get current address
                break;
            case R.id.tv_call_visiting_card:
            case R.id.iv_add_card:
                // When not in view mode, the photo picker opens only if both the camera and
                // storage checks pass. In view mode, a URL of literal "null" means no card, and
                // any other value opens the viewer.
                if (!isView) {
                    Utils.hideSoftKeyboard(this);
                    if (Utils.checkCameraPermission(this) &&
                            Utils.checkStoragePermission(this)) {
                        selectImageFromCameraOrGallery();
                    }
                } else
                if (leadModel.getVisitingCardUrl().equals("null")) {
                    Toast.makeText(getApplicationContext(), "Visiting card not available", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(this, VisitingCardActivity.class)
                            .putExtra("visitingcard", leadModel.getVisitingCardUrl()).putExtra("title", "Visiting card"));
                }

                break;
            case R.id.tv_terms_condition:
                DialogFragTermsAndCond fragTermsAndCond = new DialogFragTermsAndCond(this);
                Bundle bundle = new Bundle();
                // The terms dialog is editable only outside view mode. An edited text comes back
                // through result(String).
                if (isView) {
                    bundle.putBoolean(DialogFragTermsAndCond.ARG_EXTRA_EDITABLE, false);
                } else {
                    bundle.putBoolean(DialogFragTermsAndCond.ARG_EXTRA_EDITABLE, true);
                }
                bundle.putString(DialogFragTermsAndCond.ARG_EXTRA_TERMS_CONDITION, termCondition);
                bundle.putBoolean(DialogFragTermsAndCond.ARG_EXTRA__FTL, false);
                fragTermsAndCond.setArguments(bundle);
                fragTermsAndCond.show(getSupportFragmentManager(), TAG);
                break;
        }
    }

    /**
     * Offers take-photo, choose-from-gallery and cancel. The dialog is not given a remove option.
     */
    private void selectImageFromCameraOrGallery() {
        selectImageOptionsWithoutRemoveOption = new CharSequence[]{getString(R.string.takePhoto), getString(R.string.chooseFromGalary), getString(R.string.cancelOnSelectingImage)};
        selectImage(selectImageOptionsWithoutRemoveOption);
    }

    /**
     * Matches the tapped item by its label text, not its position, so the labels passed in must
     * equal the same string resources used here.
     */
    private void selectImage(final CharSequence[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add photo");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getString(R.string.takePhoto))) {
                    // Below Android N a plain file Uri is handed to the camera. From N onward
                    // openCameraForN shares the file through FileProvider instead.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        openCamera(CAMERA_REQ);
                    } else {
                        openCameraForN();
                    }
                } else if (items[item].equals(getString(R.string.chooseFromGalary))) {
                    try {
                        Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        pickPhoto.setType("image/*");
                        startActivityForResult(pickPhoto, GALLERY_REQ);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (!items[item].equals(getString(R.string.remove))
                        && items[item].equals(getString(R.string.cancelOnSelectingImage))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * The photo target is a timestamped "_sc.jpg" file in the external storage root. Its Uri is
     * kept in mImageCaptureUri, where onActivityResult reads it back.
     */
    private void openCamera(int cameraReq) {
        try {
            Intent icamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            String path = System.currentTimeMillis() + "_sc.jpg";
            mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), path));

            icamera.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            startActivityForResult(icamera, cameraReq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void openCameraForN() {

        Intent takePictureIntent =
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File photoFile;
        try {
            // The file created in the Camera folder is both passed as the camera output and
            // recorded in mCurrentPhotoPath, which onActivityResult reads.
            photoFile = createImageFile();
            // If no file could be made, the camera is not launched and the user sees nothing.
            if (photoFile == null) {
                return;
            }

        } catch (IOException ex) {

            return;
        }

        try {
            // The authority must match the FileProvider declared for the app. getUriForFile throws
            // IllegalArgumentException for a file outside the provider's configured paths, which
            // is logged and the camera is not opened.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this,
                    "com.galvatro.odreporting.provider",
                    photoFile));
            startActivityForResult(takePictureIntent, CAMERA_REQ);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the location feature is on, each resume re-checks that both providers are enabled,
        // except in mode 13 where no fix is needed.
        if (PreferenceUtils.getBoolean(this, "latlngcreate") && sIntentCallType != 13) {
            checkLocation();
        }
    }

    /**
     * Holds a "file:"-prefixed path written by createImageFile. onSaveInstanceState and onCreate
     * carry it across recreation.
     */
    private String mCurrentPhotoPath;

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    private File createImageFile() throws IOException {
        // File.createTempFile adds random digits between prefix and suffix and throws IOException
        // if the DCIM/Camera folder does not exist; openCameraForN turns that into a silent
        // return.
        String imageFileName = (System.currentTimeMillis() + "");

        File imagePathNew = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), "Camera");
        File image = File.createTempFile(imageFileName + "_sc",  /* prefix */
                ".jpg",         /* suffix */
                imagePathNew      /* directory */
        );
        // The "file:" prefix lets onActivityResult recover the plain path through
        // Uri.parse(...).getPath(): "file:/sdcard/DCIM/Camera/123_sc456.jpg" becomes
        // "/sdcard/DCIM/Camera/123_sc456.jpg".
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();

        return image;
    }

    /**
     * Shows the settings prompt unless both the GPS and network providers are on. Any exception
     * while querying them is ignored, and no prompt appears.
     */
    private void checkLocation() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (!gps_enabled || !network_enabled) {
                androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(AddNewLeadCustmisedActivity.this);
                dialog.setMessage(getResources().getString(R.string.gps_network_not_enabled));
                dialog.setPositiveButton(getResources().getString(R.string.open_location_settings), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(myIntent);
                    }
                });
                dialog.setNegativeButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    }
                });
                dialog.show();
            }
        } catch (Exception ex) {
        }
    }


    /**
     * The picker gets the live stateModels list and reports back through stateSelected.
     */
    private void showStateDialog() {
        StateDialogFragment stateDialogFragment = new StateDialogFragment();
        stateDialogFragment.setData(this, stateModels, "Select city or state");
        stateDialogFragment.show(getSupportFragmentManager(), "select city");
    }

    private void showCityDialog() {
        CitiesDialogFragement citiesDialogFragement = new CitiesDialogFragement();
        citiesDialogFragement.setData(this, cityModels, "Select city or state");
        citiesDialogFragement.show(getSupportFragmentManager(), "select city");

    }

    /**
     * Fetches the state list, then looks for the current state text among the names. A match sets
     * currentStateModel and chains into getCities; without a match currentStateModel keeps its
     * previous value.
     */
    private void getStates() {

        progressDialog.show();
        new NetworkGetConnection(this, new NetworkGetConnection.GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) {

                stateModels.clear();
                stateModels.addAll(ParsingUtils.parseStates(jsonFromNet));

                boolean hasCurrentState = false;

                if (!tvState.getText().toString().isEmpty()) {

                    for (StateModel stateModel : stateModels) {
                        // Case-insensitive containment, and the first hit wins: a label "goa"
                        // matches a list entry "Goa", as would any longer name containing that
                        // text.
                        if (stateModel.getName().toLowerCase().contains(tvState.getText().toString().toLowerCase())) {
                            currentStateModel = stateModel;
                            hasCurrentState = true;
                            break;
                        }
                    }

                    if (hasCurrentState) {
                        getCities();
                    }
                }

                Log.d(TAG, "onRemoteCallComplete: ");
                progressDialog.dismiss();

            }
        }).execute("https://sfa.example/livebackend/v1/galvatro/stateList");

    }

    /**
     * currentStateModel must be set before this runs, because its id is appended to the request
     * path.
     */
    private void getCities() {
        progressDialog.show();
        new NetworkGetConnection(this, new NetworkGetConnection.GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) {
                cityModels.clear();
                cityModels.addAll(ParsingUtils.parseCities(jsonFromNet));

                boolean hasCurrentCity = false;

                // A city label the new list does not contain is cleared, so the user must pick a
                // valid one. A match sets currentCityModel for submission.
                if (!tvCity.getText().toString().isEmpty()) {

                    for (CityModel cityModel : cityModels) {
                        if (cityModel.getName().toLowerCase().contains(tvCity.getText().toString().toLowerCase())) {
                            currentCityModel = cityModel;
                            hasCurrentCity = true;
                            break;
                        }
                    }

                    if (!hasCurrentCity) {
                        tvCity.setText("");
                    }
                }

                Log.d(TAG, "onRemoteCallComplete: " + jsonFromNet);
                progressDialog.dismiss();

            }
        }).execute("https://sfa.example/livebackend/v1/galvatro/cityList/" + currentStateModel.getId());
    }

    /**
     * Writes the form to the local leads table. A row id containing "-1" is treated as not saved
     * and nothing else happens. On success mode 11 opens the trip dialog for the new row, and
     * other modes close the screen.
     */
    private void saveLeadLocally() {
        String rowId = leadsDatabase.addClient(etCompanyName.getText().toString(), etPersonName.getText().toString(), etPhoneNo.getText().toString(), etAddress.getText().toString(), etDesignation.getText().toString(), (String) spinnerIndustryType.getSelectedItem(), etCity.getText().toString(), etState.getText().toString(), etPincode.getText().toString(), etWebsite.getText().toString(), System.currentTimeMillis() + "", "client");
        if (rowId.contains("-1")) {
            //data not saved
        } else {
            // The local lead has no server id, so its id is set to "" and the trip later refers to
            // it through autoId.
            if (sIntentCallType == 11) {
                responseLeadModel = new LeadModel();
                responseLeadModel.setId("");
                responseLeadModel.setAutoId(returnId(rowId));
                showNewTripReasonInfo(this, etPersonName.getText().toString(),
                        etDesignation.getText().toString(), etPhoneNo.getText().toString());
            } else {
                finish();
            }
        }
    }

    /**
     * Parses the digits after the first 'C', or else after 'V': "C25" gives 25 and "V7" gives 7.
     * With neither letter, indexOf returns -1, so the whole string is parsed.
     */
    int returnId(String rowId) {
        if (rowId.contains("C")) {
            return Integer.parseInt(rowId.substring(rowId.indexOf('C') + 1));
        } else {
            return Integer.parseInt(rowId.substring(rowId.indexOf('V') + 1));
        }
    }

    /**
     * Only btn_create is handled. Enabling runs the background transition forward over 300 ms and
     * disabling reverses it, so calls must alternate for the drawable to match the state;
     * GenericTextWatcher checks isEnabled first to keep them alternating.
     */
    private void toggleAbility(View view, boolean isToggle) {
        switch (view.getId()) {
            case R.id.btn_create:
                TransitionDrawable transitionDrawable = (TransitionDrawable) btnCreate.getBackground();
                if (isToggle) {
                    btnCreate.setTextColor(getResources().getColor(R.color.white));
                    btnCreate.setAlpha(1.0f);
                    btnCreate.setEnabled(true);
                    transitionDrawable.startTransition(300);
                } else {
                    btnCreate.setTextColor(getResources().getColor(R.color.colorPrimary));
                    btnCreate.setAlpha(0.5f);
                    btnCreate.setEnabled(false);
                    transitionDrawable.reverseTransition(300);
                }
                break;
        }
    }

    private void createLeadByMultiParams() {

        // Hashtable rejects null values with NullPointerException, so any null getter result below
        // (for example a stored city in mode 13) aborts the submission through the outer catch,
        // and nothing is sent.
        params = new Hashtable<>();
        try {

            // Only mode 13 sends an id, which makes the request an update of that record rather
            // than a new one.
            if (sIntentCallType == 13) {
                params.put("id", leadModel.getId());
            }

            params.put("userId", UserModel.getInstance(this).getId() + "");
            params.put("name", etCompanyName.getText().toString());
            params.put("contactPerson", etPersonName.getText().toString());
            params.put("contactNo", etPhoneNo.getText().toString());
            params.put("designation", etDesignation.getText().toString());
            // With "Other" selected, the free text typed in etOther is sent as the industry
            // instead of the label.
            if (spinnerIndustryType.getSelectedItem().toString().equals("Other")) {
                params.put("typeOfIndustry", etOther.getText().toString());
            } else
                params.put("typeOfIndustry", (String) spinnerIndustryType.getSelectedItem());

            params.put("pinCode", etPincode.getText().toString());
            // New records send the form's address and picker ids. currentCityModel and
            // currentStateModel must be non-null here; they come from the pickers or from name
            // matching in getStates and getCities.
            if (sIntentCallType != 13) {

                params.put("city", tvCity.getText().toString());
                params.put("address", etAddress.getText().toString());
                params.put("state", tvState.getText().toString());
                params.put("cityId", currentCityModel.getId() + "");
                params.put("stateId", currentStateModel.getId() + "");
                params.put("panCardNumber", etPan.getText().toString());
                params.put("gstNumber", etGSTNo.getText().toString());
                params.put("stateId", currentStateModel.getId() + "");

                // Coordinates are sent only when the feature is on and both values are non-zero,
                // so a missing fix sends no location.
                if (PreferenceUtils.getBoolean(this, "latlngcreate") && lat != 0 && lng != 0) {
                    params.put("latitude", lat + "");
                    params.put("longitude", lng + "");
                }
            } else {

                // Mode 13 hides the address block, so the stored values are sent back unchanged.
                // GST and PAN stored as literal "null" go out as "".
                params.put("city", leadModel.getCity());
                params.put("address", leadModel.getAddress());
                params.put("state", leadModel.getState());
                params.put("cityId", Utils.getNonNullString(leadModel.getCityId()));
                params.put("stateId", Utils.getNonNullString(leadModel.getStateId()));
                String gstNo = (!TextUtils.isEmpty(leadModel.getGstNumber()) && !leadModel.getGstNumber().equals("null"))
                        ? leadModel.getGstNumber() : "";
                params.put("gstNumber", gstNo);

                String panCardNo = (!TextUtils.isEmpty(leadModel.getPanCardNumber()) && !leadModel.getPanCardNumber().equals("null"))
                        ? leadModel.getPanCardNumber() : "";
                params.put("panCardNumber", panCardNo);
            }
            String clientStatusId = "";
            // Modes 10 and 12 look the selected label up in the master list; the others use the
            // lead's list. If names repeat, the last match supplies the id.
            if (sIntentCallType == 10 || sIntentCallType == 12) {
                for (int i = 0; i < clientStatusIdNameModel.size(); i++) {
                    if (clientStatusIdNameModel.get(i).getName().equals(spinnerClientStatus.getSelectedItem().toString())) {
                        clientStatusId = String.valueOf(clientStatusIdNameModel.get(i).getId());
                    }
                }
            } else {
                leadModel.getclientStatusIdNameModels().size();
                Log.d("leadSize", String.valueOf(leadModel.getclientStatusIdNameModels().size()));
                for (int i = 0; i < leadModel.getclientStatusIdNameModels().size(); i++) {
                    if (leadModel.getclientStatusIdNameModels().get(i).getName().equals(spinnerClientStatus.getSelectedItem().toString())) {
                        clientStatusId = String.valueOf(leadModel.getclientStatusIdNameModels().get(i).getId());
                    }
                }
            }
            // "NA" is the placeholder from a failed status fetch, so no status id is sent with it.
            if (!spinnerClientStatus.getSelectedItem().equals("NA")) {
                params.put("clientUpdatedStatusId", clientStatusId);
            }

            params.put("website", etWebsite.getText().toString());
            params.put("remark", etRemark.getText().toString());
            params.put("term_condition", termCondition);

            params.put("emailId", etEmail.getText().toString());
            params.put("businessExperience", etBusinessExp.getText().toString());

            // An empty path means no photo was chosen. The upload's callback gets the raw response
            // text, which is parsed below.
            String filePath = "";
            if (fileModel != null) {
                filePath = fileModel.getFilePath();
            }
            // Upload file to server
            UploadFileTask uploadFileTask = new UploadFileTask(AddNewLeadCustmisedActivity.this, Constants.getServiceUrl("v2/watsoo/saveVendorDetailsForHrms"), filePath, params, "file", "image", new UploadFileTask.FileUploadListener() {
                @Override
                public void onComplete(String jsonObject) {

                    // The progress dialog is hidden before anything is parsed, so it is gone even
                    // when an exception is swallowed below.
                    try {
                        DialogUtils.hideProgressDialog(progressDialog);
                        if (Utils.getNonNullString(jsonObject).equals("")) {
                            // If response is empty then show error
                            DialogUtils.showAlert(AddNewLeadCustmisedActivity.this, "Unable to connect to server. Please try again.", null);
                        } else {
                            BaseModel baseModel = ParsingUtils.parseBaseModel(jsonObject);
                            // Only code 200 counts as saved. Any other code shows the server's
                            // description, with one replacement described below.
                            if (baseModel.getResponseCode() == 200) {
                                Utils.setLastUsedTime(AddNewLeadCustmisedActivity.this);
                                // Mode 11 starts a trip for the new client through the reason
                                // dialog, prefilled from the server's copy of the lead.
                                if (sIntentCallType == 11) {
                                    responseLeadModel = ParsingUtils.parseLeadModel(jsonObject);
                                    showNewTripReasonInfo(AddNewLeadCustmisedActivity.this, responseLeadModel.getContactPerson(),
                                            responseLeadModel.getDesignation(), responseLeadModel.getContactNo());
                                } else if (sIntentCallType == 12) {
                                    // Mode 12 reads the new client from "data". The first
                                    // "clientBranch" entry supplies the branch id and coordinates
                                    // that the meeting screen needs.
                                    JSONObject mainObject = new JSONObject(jsonObject);
                                    JSONObject juleJson = mainObject.optJSONObject("data");
                                    String clientId = juleJson.optString("id");
                                    String name = juleJson.optString("name");
                                    String address = juleJson.optString("address");
                                    String city = juleJson.optString("city");
                                    String state = juleJson.optString("state");
                                    BranchModel branchModel = new BranchModel();
                                    JSONArray jsonArray = juleJson.optJSONArray("clientBranch");
                                    JSONObject branchJson = jsonArray.optJSONObject(0);
                                    branchModel.setLat(branchJson.optString("latitude"));
                                    branchModel.setLon(branchJson.optString("longitude"));
                                    branchModel.setId(branchJson.optString("id"));
                                    if (isDurationPopUpVisible) {
                                        // A dedicated queue is made for this one request and
                                        // stopped in both listeners once it completes.
                                        RequestQueue requestQueue = Volley.newRequestQueue(AddNewLeadCustmisedActivity.this);
                                        String meetingTimeUrl = Constants.getServiceUrl("client_communicatin/v1/get/meeting/start/time");

                                        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, meetingTimeUrl, null, new Response.Listener<JSONObject>() {
                                            @Override
                                            public void onResponse(JSONObject response) {
                                                Log.d("MeetingTimeResponse", response.toString());
                                                requestQueue.stop();
                                                // "data" is a time in milliseconds. It is formatted
                                                // for display, and the raw number is also stored as
                                                // MeetingStartTimeLong.
                                                long time = response.optLong("data");
                                                String timeFromMilliSec = DateTimeUtils.getTimeFromMilliSec(time);

                                                // Turns the scheduled-visit layout into a notice:
                                                // the remark and date picker are hidden and the
                                                // header and time text are set.
                                                meetingStartConfirmationDialog.findViewById(R.id.etSceduleRemark).setVisibility(View.GONE);
                                                ((TextView) meetingStartConfirmationDialog.findViewById(R.id.tvScedule)).setText("Meeting Started");
                                                TextView tvSelectDate = meetingStartConfirmationDialog.findViewById(R.id.tvSelectDate);
                                                tvSelectDate.setTextSize(16);
                                                tvSelectDate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                                tvSelectDate.setText("Meeting Start Time :-" + timeFromMilliSec);
                                                meetingStartConfirmationDialog.findViewById(R.id.atvDateScedule).setVisibility(View.GONE);
                                                meetingStartConfirmationDialog.findViewById(R.id.imgCancel).setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                        // After confirmation, the stored meeting model and
                                                        // start-time preferences are cleared and the dialog
                                                        // closes, leaving this screen open.
                                                        DialogUtils.showAlertWithYesNo(AddNewLeadCustmisedActivity.this, "If You will cancel the meeting without entering detail, This will not be saved. Are you sure you want to cancel", new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                //What to do on Ok
                                                                PreferenceUtils.deleteValue(AddNewLeadCustmisedActivity.this, "MEETING_MODEL");
                                                                PreferenceUtils.setString(AddNewLeadCustmisedActivity.this, "MeetingStartTime", "");
                                                                PreferenceUtils.setString(AddNewLeadCustmisedActivity.this, "MeetingStartTimeLong", "");
                                                                meetingStartConfirmationDialog.dismiss();
                                                                meetingStartConfirmationDialog.cancel();
                                                            }
                                                        }, new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                //What to do on Cancel
                                                            }
                                                        }, "Yes", "No");
                                                    }

                                                });
                                                // Submit opens the communication screen for the new
                                                // client and closes this one. Unlike
                                                // openMeetingForm, it sends no "branch" or "isComm"
                                                // extras.
                                                meetingStartConfirmationDialog.findViewById(R.id.btnScheduleSubmit).setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Log.d("AddressOnSubmit", Utils.getNonNullString(address).toString());
                                                        Intent intent = AddNewCommunicationActivity.getIntent(AddNewLeadCustmisedActivity.this);
                                                        intent.putExtra("client_id", "" + clientId);
                                                        intent.putExtra("name", "" + name);
                                                        intent.putExtra("office_address", Utils.getNonNullString(address) + " " + Utils.getNonNullString(city) + " " + Utils.getNonNullString(state));
                                                        intent.putExtra("contactperson", etPersonName.getText().toString());
                                                        intent.putExtra("contactnumber", etPhoneNo.getText().toString());
                                                        intent.putExtra("type", "client");
                                                        intent.putExtra("followupId", "");
                                                        intent.putExtra("isBranch", true);
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                });

                                                // The start time and meeting model are saved only
                                                // after the dialog is shown, and the cancel action
                                                // above removes them again.
                                                meetingStartConfirmationDialog.show();
                                                PreferenceUtils.setString(AddNewLeadCustmisedActivity.this, "MeetingStartTime", timeFromMilliSec);
                                                PreferenceUtils.setString(AddNewLeadCustmisedActivity.this, "MeetingStartTimeLong", String.valueOf(response.optLong("data")));
                                                MeetingDetailsModel meetingDetailsModel = new MeetingDetailsModel("" + clientId,
                                                        branchModel, "" + name, true, etPersonName.getText().toString(), etPhoneNo.getText().toString(),
                                                        "client", true, false, "", timeFromMilliSec);
                                                PreferenceUtils.saveMeetingDetailModel(AddNewLeadCustmisedActivity.this, meetingDetailsModel);

                                            }
                                        }, new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError error) {
                                                Log.d("ErrorMeetingTime", error.toString());
                                                requestQueue.stop();
                                                // If the start time cannot be fetched, the meeting
                                                // form opens directly, skipping the notice.
                                                openMeetingForm(clientId, name, address, city, state, branchModel);
                                            }
                                        });
                                        requestQueue.add(jsonObjectRequest);
                                    } else {
                                        // With the notice turned off, the meeting form opens
                                        // straight away.
                                        openMeetingForm(clientId, name, address, city, state, branchModel);
                                    }
                                } else {
                                    // Mode 13 returns result code 68 with the edited email to its
                                    // caller; modes 10 and 11 report creation. Both then close.
                                    if (sIntentCallType == 13) {
                                        Toast.makeText(getApplicationContext(), "Client Updated", Toast.LENGTH_SHORT).show();
                                        setResult(68, new Intent().putExtra("email", etEmail.getText().toString()));
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Client Created", Toast.LENGTH_SHORT).show();
                                    }
                                    finish();
                                }
                            } else {
                                Log.d("ErrorCreate", baseModel.getResponseDesc().toString());
                                // For one specific company token (compared in upper case), the
                                // server's PAN-or-GST duplicate message is shown as a GST-only
                                // message; every other error text is shown as received.
                                if (Objects.equals(PreferenceUtils.getString(AddNewLeadCustmisedActivity.this, "CompanyToken").toUpperCase(), "ACME TRADERS LIMITED")) {
                                    if (String.valueOf(baseModel.getResponseDesc()).toString().equals("PAN or GST Exist With Another Client")) {
                                        DialogUtils.showAlert(AddNewLeadCustmisedActivity.this, "GST No. Exist with Another Client", null);
                                    } else {
                                        DialogUtils.showAlert(AddNewLeadCustmisedActivity.this, baseModel.getResponseDesc(), null);
                                    }
                                } else {
                                    DialogUtils.showAlert(AddNewLeadCustmisedActivity.this, baseModel.getResponseDesc(), null);
                                }

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            uploadFileTask.execute();
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Builds a JSON body for saveVendorApiCall. Unlike the multipart path, it sends PAN and GST
     * only when filled, sends coordinates whenever the feature is on (even 0.0), and sends no
     * status, terms, email or experience.
     */
    private String createPostParams() {
        JSONObject params = new JSONObject();
        try {

            if (sIntentCallType == 13) {
                params.put("id", leadModel.getId());
            }

            params.put("userId", UserModel.getInstance(this).getId() + "");
            params.put("name", etCompanyName.getText().toString());
            params.put("contactPerson", etPersonName.getText().toString());
            params.put("contactNo", etPhoneNo.getText().toString());
            params.put("designation", etDesignation.getText().toString());
            params.put("typeOfIndustry", (String) spinnerIndustryType.getSelectedItem());
            params.put("pinCode", etPincode.getText().toString());
            // Mode 13 sends the stored address values; other modes need the picker models to be
            // set.
            if (sIntentCallType != 13) {

                params.put("city", tvCity.getText().toString());
                params.put("address", etAddress.getText().toString());
                params.put("state", tvState.getText().toString());
                params.put("cityId", currentCityModel.getId());
                params.put("stateId", currentStateModel.getId());

                if (!etPan.getText().toString().isEmpty())
                    params.put("panCardNumber", etPan.getText().toString());
                if (!etGSTNo.getText().toString().isEmpty())
                    params.put("gstNumber", etGSTNo.getText().toString());
                params.put("stateId", currentStateModel.getId());

                if (PreferenceUtils.getBoolean(this, "latlngcreate")) {
                    params.put("latitude", lat + "");
                    params.put("longitude", lng + "");
                }
            } else {
                params.put("city", leadModel.getCity());
                params.put("address", leadModel.getAddress());
                params.put("state", leadModel.getState());
                params.put("cityId", leadModel.getCityId());
                params.put("stateId", leadModel.getStateId());
                params.put("gstNumber", leadModel.getGstNumber());
                params.put("panCardNumber", leadModel.getPanCardNumber());
            }

            params.put("website", etWebsite.getText().toString());
            params.put("remark", etRemark.getText().toString());
            // pinCode is written a second time with the same value; JSONObject.put replaces the
            // earlier entry.
            params.put("pinCode", etPincode.getText().toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params.toString();
    }

    /**
     * Opens the meeting form for the client just created, on its first branch, and closes this
     * screen.
     */
    private void openMeetingForm(String clientId, String name, String address, String city, String state, BranchModel branchModel) {
        Intent intent = AddNewCommunicationActivity.getIntent(this);
        intent.putExtra("client_id", "" + clientId);
        intent.putExtra("name", "" + name);
        intent.putExtra("office_address", Utils.getNonNullString(address) + " " + Utils.getNonNullString(city) + " " + Utils.getNonNullString(state));
        intent.putExtra("contactperson", etPersonName.getText().toString());
        intent.putExtra("contactnumber", etPhoneNo.getText().toString());
        intent.putExtra("type", "client");
        intent.putExtra("isBranch", true);
        // The first branch parsed from the create response is passed on, so the meeting is
        // recorded against it.
        intent.putExtra("branch", branchModel);
        intent.putExtra("isComm", true);
        intent.putExtra("followupId", "");
        startActivity(intent);
        finish();
    }

    /**
     * Posts the JSON body built by createPostParams. The reply comes back to this activity's
     * onRemoteCalComplete.
     */
    private void saveVendorApiCall() {

        if (Utils.isNetworkAvailable(this)) {
            progressDialog.show();
            new NetworkPostConnection(this, this, createPostParams()).execute(Constants.getServiceUrl("v2/watsoo/saveVendorDetails"));

        } else {
            DialogUtils.showAlert(this, getString(R.string.network_not_available), null);
        }
    }

    /**
     * Handles the JSON save response the same way as the upload path, except that mode 12 opens
     * the communication screen directly, with no meeting notice and no branch.
     */
    @Override
    public void onRemoteCalComplete(String jsonFromNet) {
        try {
            DialogUtils.hideProgressDialog(progressDialog);

            if (Utils.getNonNullString(jsonFromNet).equals("")) {
                // If response is empty then show error
                DialogUtils.showAlert(this, "Unable to connect to server. Please try again.", null);
            } else {
                BaseModel baseModel = ParsingUtils.parseBaseModel(jsonFromNet);
                if (baseModel.getResponseCode() == 200) {
                    Utils.setLastUsedTime(this);
                    // Mode 11 starts a trip using the lead the server returns.
                    if (sIntentCallType == 11) {
                        responseLeadModel = ParsingUtils.parseLeadModel(jsonFromNet);
                        showNewTripReasonInfo(this, responseLeadModel.getContactPerson(),
                                responseLeadModel.getDesignation(), responseLeadModel.getContactNo());
                    } else if (sIntentCallType == 12) {
                        // Reads the new client from "data" to build the communication-screen
                        // extras.
                        JSONObject mainObject = new JSONObject(jsonFromNet);
                        JSONObject juleJson = mainObject.optJSONObject("data");
                        String clientId = juleJson.optString("id");
                        String name = juleJson.optString("name");
                        String address = juleJson.optString("address");
                        String city = juleJson.optString("city");
                        String state = juleJson.optString("state");
                        Intent intent = AddNewCommunicationActivity.getIntent(AddNewLeadCustmisedActivity.this);
                        intent.putExtra("client_id", "" + clientId);
                        intent.putExtra("name", "" + name);
                        intent.putExtra("office_address", Utils.getNonNullString(address) + " " + Utils.getNonNullString(city) + " " + Utils.getNonNullString(state));
                        intent.putExtra("contactperson", etPersonName.getText().toString());
                        intent.putExtra("contactnumber", etPhoneNo.getText().toString());
                        intent.putExtra("type", "client");
                        intent.putExtra("followupId", "");
                        startActivity(intent);
                        finish();
                    } else {
                        if (sIntentCallType == 13) {
                            Toast.makeText(getApplicationContext(), "Client Updated", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), "Client Created", Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }
                } else {
                    DialogUtils.showAlert(this, baseModel.getResponseDesc(), null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the trip-start body. users.id is the current user and client.id comes from
     * responseLeadModel, which is "" for a locally saved lead. With no fix, startLatLong is
     * "0.0,0.0".
     */
    private String getStartTripParams(String reason, String contactPerson, String travelMode, String designation, String contactNumber) {
        JSONObject params = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", UserModel.getInstance(this).getId() + "");
            params.put("users", jsonObject);

            JSONObject clientObj = new JSONObject();
            clientObj.put("id", responseLeadModel.getId());

            params.put("client", clientObj);

            params.put("contactPersonDesignation", designation);
            params.put("contactPerson", contactPerson);
            params.put("visitReason", reason);
            params.put("startAddress", currentAddress);
            params.put("startLatLong", lat + "," + lng);
            params.put("travelMode", travelMode);
            params.put("conclusion", "");//leave it
            params.put("deviceType", "Android");
            // The FCM registration token is sent with the trip; it may be null if none has been
            // issued yet.
            params.put("token", FirebaseInstanceId.getInstance().getToken());
            params.put("tripStartTime", "" + System.currentTimeMillis());
            params.put("isEnableTrackerApi", "" + PreferenceUtils.getTrackerApiStatus(this));
            params.put("type", 1);
            params.put("phone", contactNumber);
            params.put("relationshipType", "New Client");

        } catch (
                JSONException e) {
            e.printStackTrace();
        }
        return params.toString();
    }

    /**
     * Stores the trip locally and marks it ongoing, then closes the screen. The server is not
     * contacted here.
     */
    private void createTripInLocalDatabase(String reason, String contactPerson, String travelMode, String designation, String contactNumber) {
        // The trip counter is kept in preferences as a string: empty becomes "1", and "4" becomes
        // "5". A non-numeric value would make parseInt throw.
        if (PreferenceUtils.getString(this, "tripno").equals("")) {
            PreferenceUtils.setString(this, "tripno", "1");
        } else {
            int prefTripNo = Integer.parseInt(PreferenceUtils.getString(this, "tripno"));
            prefTripNo++;
            PreferenceUtils.setString(this, "tripno", "" + prefTripNo);
        }
        // Saved with status "start", server client id from responseLeadModel, and local key "C"
        // plus autoId, which is the form returnId parses.
        boolean isInserted = trips.insertData(PreferenceUtils.getString(this, "tripno"), null, "start", "0", contactPerson, reason, etCompanyName.getText().toString(), designation,
                lat + "", lng + "", currentAddress, travelMode, "", "Android", FirebaseInstanceId.getInstance().getToken(), System.currentTimeMillis() + "", "0",
                "1", contactNumber, "New Client", responseLeadModel.getId(), "C" + responseLeadModel.getAutoId());
        PreferenceUtils.setBoolean(this, "is_trip_ongoing", true);
        Log.d("Is inserted from client", isInserted + "");
        finish();
    }

    /**
     * Online, posts the trip to the server. Offline, saves one pending trip body in preferences
     * for a later sync and treats the trip as started.
     */
    private void startTripApiCall(String reason, String contactPerson, String travelMode, String designation, final String contactNumber) {
        String params = getStartTripParams(reason, contactPerson, travelMode, designation, contactNumber);
        if (Utils.isNetworkAvailable(this)) {
            progressDialog.show();
            new NetworkPostConnection(this, new NetworkPostConnection.OnPostResponseListener() {
                @Override
                public void onRemoteCalComplete(String response) {
                    DialogUtils.hideProgressDialog(progressDialog);
                    BaseModel baseModel = ParsingUtils.parseBaseModel(response);
                    if (Utils.getNonNullString(response).equals(""))
                        DialogUtils.showAlert(AddNewLeadCustmisedActivity.this, "Unable to connect to server. Please try again.", null);
                    else if (baseModel.getResponseCode() != 200) {
                        // 409 means a trip is already running; other non-200 codes show the server
                        // description.
                        if (baseModel.getResponseCode() == 409)
                            DialogUtils.showAlert(AddNewLeadCustmisedActivity.this, getString(R.string.trip_running), null);
                        else
                            DialogUtils.showAlert(AddNewLeadCustmisedActivity.this, baseModel.getResponseDesc(), null);
                    } else {
                        Utils.setLastUsedTime(AddNewLeadCustmisedActivity.this);
                        // On success the location-check service starts and the global new-trip
                        // flag is set before the screen closes.
                        Utils.startLocationCheackService(AddNewLeadCustmisedActivity.this);
                        Toast.makeText(AddNewLeadCustmisedActivity.this, getString(R.string.trip_ready), Toast.LENGTH_SHORT).show();
                        Constants.DataChanges.isNewTripStarted = true;
                        finish();
                    }
                }
            }, params).execute(Constants.getServiceUrl("outwork/create_od"));
        } else {
            // Only one offline trip can wait for sync. While one is pending, a new one is refused
            // and the screen stays open.
            if (PreferenceUtils.getBoolean(this, "is_new_trip_sync_pending"))
                DialogUtils.showAlert(this, getString(R.string.sync_pending), null);
            else {
                DialogUtils.showAlert(this, getString(R.string.sync_message), null);
                PreferenceUtils.setString(this, "new_trip_sync_pending", params);
                PreferenceUtils.setBoolean(this, "is_new_trip_sync_pending", true);
                Toast.makeText(this, getString(R.string.trip_ready), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Trims before checking, so a field holding only spaces counts as empty.
     */
    private boolean isEditTextFilled(EditText editText) {
        return !editText.getText().toString().trim().isEmpty();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Only prepares a 1-second, balanced-power request. getLocation uses it when no last location
     * exists; no updates are started here.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.d("ApiClientConnection", "onConnected");
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(1000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Needs a connected mGoogleApiClient, and mLocationRequest already built by onConnected. A
     * cached last location is used at once; otherwise updates are requested and reach
     * onLocationChanged.
     */
    private void getLocation() {

        if ((ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)) {
            Location location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (location != null) {//Got the location
                lat = location.getLatitude();
                lng = location.getLongitude();
                getAddress(lat, lng);
                Log.d("Location", "Lat->" + lat + " ,lng->" + lng);

            } else {//Didn't get the location,so make a request
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient,
                        mLocationRequest, this);
                Log.d("CurrentTrip", "Request LocationChanged");
            }
        }
    }

    /**
     * Choosing a state discards the city label and model, then loads cities for the new state.
     */
    @Override
    public void stateSelected(StateModel stateModel) {

        currentStateModel = stateModel;
        tvState.setText(stateModel.getName());
        tvCity.setText("");
        currentCityModel = null;
        getCities();
    }

    @Override
    public void citySelected(CityModel cityModel) {
        Log.d(TAG, "citySelected: " + cityModel.getName());
        tvCity.setText(cityModel.getName());
        currentCityModel = cityModel;
    }

    /**
     * The two-argument result is part of the dialog interface and does nothing here; the edited
     * terms arrive through result(String).
     */
    @Override
    public void result(String termCondition, boolean isAccettedTermCondition) {

    }

    @Override
    public void result(String termCondition) {
        Log.d(TAG, "result: " + termCondition);
        // The edited terms replace the current text and are sent as term_condition on the next
        // submission.
        this.termCondition = termCondition;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        if (adapterView.getId() == R.id.spinnerIndustryType) {
            // Index 5 is "Other" in the full industry list; only that choice shows the free-text
            // field.
            if (i == 5) {
                llOther.setVisibility(View.VISIBLE);
            } else
                llOther.setVisibility(View.GONE);
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Watches company name or address and switches the create button's look whenever both become
     * non-blank or either becomes blank.
     */
    private class GenericTextWatcher implements TextWatcher {

        private EditText editText;

        public GenericTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            switch (editText.getId()) {
                case R.id.et_company_name:
                case R.id.et_address:
                    // The isEnabled checks stop the transition from running twice in the same
                    // direction.
                    if (isEditTextFilled(etCompanyName) && isEditTextFilled(etAddress)) {
                        if (!btnCreate.isEnabled()) {
                            toggleAbility(btnCreate, true);
                        }
                    } else if (btnCreate.isEnabled()) {
                        toggleAbility(btnCreate, false);
                    }
                    break;

            }
        }
    }

    /**
     * On Android M and above, requests both location permissions with code 11 if either is
     * missing. Both branches make the same request.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                // We Don't Have Permission so prompt the user
                if (ActivityCompat
                        .shouldShowRequestPermissionRationale(this,
                                Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                            },
                            11);
                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                            },
                            11);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2:

                if (grantResults.length > 0) {
                    int accessLocation = grantResults[0];
                }

                break;

            // Reacts only to the first result. On a grant it builds the API client when Play
            // services is present, then calls checkPermission again, which asks once more only
            // while one of the two permissions is still denied.
            case 11: {
                //If Permission Granted
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (checkGooglePlayServices()) {
                        Log.d("MyLocation", "Google Play Services available.");
                        buildGoogleApiClient();
                    } else {
                        Log.d("MyLocation", "Finishing test case since Google Play Services are not available");
                        Toast.makeText(this,
                                "Google Play Services are not available",
                                Toast.LENGTH_SHORT).show();
                    }
                    checkPermission();
                }
            }
            return;
        }
    }


    /**
     * Checks fields in a fixed order and shows a toast for the first failure only.
     */
    private boolean isValid() {

        if (etCompanyName.getText().toString().isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please enter company name", Toast.LENGTH_LONG).show();
            return false;
        }

        // "DEFAULT" is rejected in any letter case, after trimming.
        if (etCompanyName.getText().toString().trim().equalsIgnoreCase("DEFAULT")) {
            Toast.makeText(getApplicationContext(), "Default name not be Used", Toast.LENGTH_LONG).show();
            return false;
        }

        if (etPersonName.getText().toString().isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please enter contact person name", Toast.LENGTH_LONG).show();
            return false;
        }

        if (etPhoneNo.getText().toString().isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please enter contact no", Toast.LENGTH_LONG).show();
            return false;
        }

        // Fewer than 10 characters fails, e.g. "98765". The input cap of 10 means only exactly 10
        // passes.
        if (etPhoneNo.getText().toString().length() < 10) {
            Toast.makeText(getApplicationContext(), "Contact no must contain 10 digits only", Toast.LENGTH_LONG).show();
            return false;
        }

        // Choosing "Other" requires the extra type text.
        if (spinnerIndustryType.getSelectedItem().toString().equals("Other") && etOther.getText().toString().equals("")) {
            Toast.makeText(getApplicationContext(), "Fill type filled", Toast.LENGTH_LONG).show();
            return false;

        }

        // Email is optional, but when present it must be a valid address and must not contain a
        // blocked domain.
        if (!Utils.isValidEmail(etEmail.getText().toString()) && !etEmail.getText().toString().isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please enter valid Email Address", Toast.LENGTH_LONG).show();
            return false;
        }
        if (!isValidDomain()) {
            return false;
        }


        // Mode 13 skips GST, PAN, address, state and city, because those fields are hidden and the
        // stored values are sent instead.
        if (!(sIntentCallType == 13)) {

            if (!Utils.isValidGST(etGSTNo.getText().toString()) && !etGSTNo.getText().toString().isEmpty()) {
                Toast.makeText(getApplicationContext(), "Invalid gst format", Toast.LENGTH_LONG).show();
                return false;
            }

            if (!Utils.isValidPan(etPan.getText().toString()) && !etPan.getText().toString().isEmpty()) {
                Toast.makeText(getApplicationContext(), "Inavalid pan no format", Toast.LENGTH_LONG).show();
                return false;
            }

            if (etAddress.getText().toString().isEmpty()) {
                Toast.makeText(getApplicationContext(), "Please enter address", Toast.LENGTH_LONG).show();
                return false;
            }

            if (tvState.getText().toString().isEmpty()) {
                Toast.makeText(getApplicationContext(), "Please select State", Toast.LENGTH_LONG).show();
                return false;
            }

            if (tvCity.getText().toString().isEmpty()) {
                Toast.makeText(getApplicationContext(), "Please select city", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Receives updates requested in getLocation. It shows raw coordinates in tvGeo, then geocodes
     * them into the address fields.
     */
    @Override
    public void onLocationChanged(Location location) {

        if (location != null) {//We got location
            lat = location.getLatitude();
            lng = location.getLongitude();
            tvGeo.setText(lat + "," + lng);
            Log.d("Location", "Lat-> " + lat + " ,Lang-> " + lng);
            getAddress(lat, lng);
        }
    }

    /**
     * Takes the geocoder's first result and fills currentAddress, city, state and address, then
     * reloads states so that the geocoded names are matched to list entries and cities are loaded.
     */
    private void getAddress(double lat, double lng) {
        String strAdd = "";
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            // This runs on the calling thread. No result (get(0) out of range) or a geocoder
            // IOException lands in the catch, and the fields stay unchanged.
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            String address1 = addresses.get(0).getAddressLine(0); //complete address
            String city = addresses.get(0).getLocality();
            String state = addresses.get(0).getAdminArea();
            String country = addresses.get(0).getCountryName();
            String pin_code = addresses.get(0).getPostalCode();
            String feacture_name = addresses.get(0).getFeatureName();

            strAdd = address1;
            currentAddress = strAdd;
            tvCity.setText(city);
            tvState.setText(state);
            etAddress.setText(address1);
            getStates();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops GoogleApiClient updates when the screen is no longer visible, but only while the
     * client is connected.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            Log.d("onLocationChanged", "Removing Location Updates");
        }
    }

    /**
     * Removes the fused callback in case no fix arrived to unregister it, and disconnects the API
     * client.
     */
    @Override
    protected void onDestroy() {
        if (mFusedLocationClient != null && locationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }


    /**
     * Results are matched by request code: a city added through the picker, the location settings
     * return (code 11), the map, branches, camera and gallery.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A newly added city is only appended to the list; it is not selected.
        if (requestCode == CitiesDialogFragement.ADD_CITY_REQUEST) {
            if (resultCode == RESULT_OK) {
                CityModel cityModel = data.getParcelableExtra("data");
                cityModels.add(cityModel);
            }
        } else if (requestCode == 11) {
            // Rebuilds the location client after a RESULT_OK return for request code 11.
            if (resultCode == RESULT_OK) {
                buildGoogleApiClient();
            }
        }
        if (resultCode == RESULT_OK) {
            // The map returns "Lat" and "lang". Because getAddress runs synchronously, tvGeo shows
            // the newly resolved address, or the previous one if geocoding fails.
            if (requestCode == LOCATION_REQUEST_CODE) {
                lat = data.getDoubleExtra("Lat", 0.0);
                lng = data.getDoubleExtra("lang", 0.0);
                getAddress(lat, lng);
                tvGeo.setText(currentAddress);
            }
            if (requestCode == BRANCH_COUNT) {
                int count = data.getIntExtra("branchcount", 0);
                if (count == 1) {
                    tvBranches.setText(count + " Branch");
                } else {
                    tvBranches.setText(count + " Branches");
                }
            }
        }
        // Below N the capture Uri is resolved to a path. From N the stored "file:" path is parsed,
        // and that survives recreation through the saved instance state.
        if (requestCode == CAMERA_REQ && resultCode == RESULT_OK) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                imagePath = Utils.getImagePath(mImageCaptureUri, this);
                imagePath = imagePath.trim();
                tvcallVisitCard.setText(imagePath);
                setImageUriToImageView(imagePath);
                System.out.println("Alex Camera Image URI : " + mImageCaptureUri);
            } else {
                imagePath = Uri.parse(mCurrentPhotoPath).getPath();
                tvcallVisitCard.setText(imagePath);
                setImageUriToImageView(imagePath);
                System.out.println("Alex Camera Image URI : " + mImageCaptureUri);
            }

        } else if (requestCode == GALLERY_REQ && resultCode == RESULT_OK) {
            // The gallery returns a content Uri, which is resolved to a file path before being
            // loaded.
            mImageCaptureUri = data.getData();
            imagePath = Utils.getImagePath(mImageCaptureUri, this);
            imagePath = imagePath.trim();
            tvcallVisitCard.setText(imagePath);
            setImageUriToImageView(imagePath);
            System.out.println("Gallery Image URI : " + mImageCaptureUri);

        }
    }

    /**
     * Records the file for upload and shows a preview scaled to a longest side of 500 pixels. Any
     * failure while reading or scaling is swallowed.
     */
    private void setImageUriToImageView(String capturedImageUri) {
        try {
            File sourceFile = new File(capturedImageUri);
            LogUtils.println("ImagePath :", capturedImageUri);
            Uri.fromFile(sourceFile);
            String fileName;

            // Files under 100 KB are uploaded as they are, larger ones are compressed first
            if ((sourceFile.length() / 1024) < 100) {
                // For example, 99,999 bytes gives 99,999 / 1024 = 97, which is under 100, so the
                // original file is uploaded. 250 KB goes through Compressor, and imagePath
                // switches to the compressed copy.
                fileName = sourceFile.getName();
            } else {
                File destinationFile = Compressor.getDefault(this).compressToFile(sourceFile);
                imagePath = destinationFile.getPath();
                fileName = destinationFile.getName();
            }
            // fileModel is assigned before the preview is decoded, so a preview failure still
            // leaves the photo ready to upload.
            FileModel fileModel = new FileModel();
            fileModel.setFileName(fileName);
            LogUtils.println("filename :", fileName);

            fileModel.setFilePath(imagePath);
            fileModel.setFile(new File(imagePath));
            fileModel.setFileType("image");
            this.fileModel = fileModel;

            // The preview is decoded from the original source file, not from the compressed copy.
            Bitmap photo = BitmapFactory.decodeFile(sourceFile.getAbsolutePath());
            Bitmap out = photo;

            out = getResizedBitmap(out, 500);

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            byte[] bitmapdata = bos.toByteArray();
            Log.d("sizeOfBitmap", String.valueOf(bitmapdata.length));

            ivAddVisitingCard.setImageBitmap(out);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a non-cancelable trip-reason dialog prefilled with the contact details. Start writes a
     * local trip whether or not a fix exists, and close ends this screen.
     */
    public void showNewTripReasonInfo(Context context, String contactPerson, String designation, String contactNumber) {
        try {
            if (context != null) {
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_reason_new_trip);

                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawableResource(
                            android.R.color.transparent);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                }

                Button buttonStartTrip = dialog.findViewById(R.id.btn_submit);
                final EditText editTextReason, editTextContactPerson;
                final TextView etDesignation;
                final EditText etContactNumber;
                editTextReason = dialog.findViewById(R.id.et_visit_purpose);
                editTextContactPerson = dialog.findViewById(R.id.et_meeting_person);//inflated edit text
                final Spinner spinnerTravelMode = dialog.findViewById(R.id.spinnerTravelMode);
                etDesignation = dialog.findViewById(R.id.et_designation);
                etContactNumber = dialog.findViewById(R.id.et_contact_no);

                editTextContactPerson.setText(contactPerson);
                etDesignation.setText(designation);
                etContactNumber.setText(contactNumber);

                // Travel mode is one of three fixed labels, stored exactly as selected.
                String[] travelModes = {"Bike", "Car", "Train"};
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context,
                        android.R.layout.simple_spinner_dropdown_item, travelModes);
                spinnerTravelMode.setAdapter(dataAdapter);

                // Checks that the purpose and contact person are non-blank and that the number has
                // at least 10 characters before any trip is created.
                buttonStartTrip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editTextReason.getText().toString().trim().isEmpty()) {
                            Toast.makeText(context, "Please enter purpose of visit", Toast.LENGTH_SHORT).show();
                        } else if (editTextContactPerson.getText().toString().trim().isEmpty()) {
                            Toast.makeText(context, "Please enter contact person to meet", Toast.LENGTH_SHORT).show();
                        } else if (etContactNumber.getText().toString().trim().length() < 10) {
                            Toast.makeText(context, "Please enter valid contact no", Toast.LENGTH_SHORT).show();
                        } else if (!(lat == 0.0 || lng == 0.0)) {
                            // Both branches record the trip; the one without a fix also warns
                            // "Location Not Found", and the trip is stored with 0.0 coordinates.
                            String travelMode = (String) spinnerTravelMode.getSelectedItem();
                            createTripInLocalDatabase(editTextReason.getText().toString().trim(),
                                    editTextContactPerson.getText().toString().trim(), travelMode,
                                    etDesignation.getText().toString().trim(), etContactNumber.getText().toString().trim());
                            dialog.dismiss();
                        } else {
                            String travelMode = (String) spinnerTravelMode.getSelectedItem();
                            createTripInLocalDatabase(editTextReason.getText().toString().trim(),
                                    editTextContactPerson.getText().toString().trim(), travelMode,
                                    etDesignation.getText().toString().trim(), etContactNumber.getText().toString().trim());
                            dialog.dismiss();

                            Toast.makeText(AddNewLeadCustmisedActivity.this, "Location Not Found", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // Closing the dialog ends the screen too, so the saved client gets no trip.
                dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        finish();
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Does nothing without either location permission. Otherwise it shows progress and asks for
     * high-accuracy updates, every 6 s and no faster than every 1 s.
     */
    void requestLocation() {
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat
                .checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Log.i(TAG, "requestLocation: ");
        progressDialog.show();
        mFusedLocationClient = LocationServices.
                getFusedLocationProviderClient(this);
        locationRequest = LocationRequest.create();
        locationRequest
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(6 * 1000);
        locationRequest.setFastestInterval(1 * 1000);

        // The callback handles the first result only: it geocodes the fix, shows the address, then
        // unregisters itself and dismisses progress.
        locationCallback = new LocationCallback() {

            @Override
            public void onLocationResult(LocationResult locationResult) {
                Location location = locationResult.getLastLocation();
                lat = location.getLatitude();
                lng = location.getLongitude();
                getAddress(lat, lng);
                tvGeo.setText(currentAddress);
                Log.i(TAG, "onLocationResult: " + location);
                mFusedLocationClient.removeLocationUpdates(locationCallback);

                progressDialog.dismiss();
            }
        };
        mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }

    private boolean isValidDomain() {
        for (String domain : ConfigurationModel.getBlockedDomains()) {
            if (etEmail.getText().toString().toLowerCase().contains(domain)) {
                Toast.makeText(getApplicationContext(), domain + " is Restricted", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Scales so that the longer side equals maxSize while keeping the aspect ratio, enlarging
     * small images too.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        // With maxSize 500, 2000x1000 (ratio 2) gives 500x250, 1000x2000 (ratio 0.5) gives
        // 250x500, and 200x100 grows to 500x250.
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }
}
