/*
 * Screen for entering a new lead or client, or for viewing and editing an existing one, with the
 * launch call type choosing the mode: 10 adds a lead, 11 adds a client and then starts a trip, 12
 * adds a client and then opens a meeting, and 13 shows a stored lead. initUI binds the views and
 * sets the title, the industry list and the client-status list, and setData sets the labels, loads
 * the state list and, for type 13, fills the fields read-only. The create button passes through
 * isValid and then createLeadByMultiParams, which sends a multipart form and branches on the call
 * type when the response arrives. Images are picked from the camera or gallery, shrunk if large,
 * and uploaded one at a time, and the URLs that come back are collected and sent with the form. A
 * location fix is reverse-geocoded to fill the address, state and city, and getStates and
 * getCities then match those labels to the models whose ids the form needs.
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
import android.view.ViewGroup;
import android.view.Window;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.ExpenseAdapterForImage;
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
import com.galvatro.odreporting.models.ExpenseImageModel;
import com.galvatro.odreporting.models.FileModel;
import com.galvatro.odreporting.models.LeadModel;
import com.galvatro.odreporting.models.StateModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.models.clientstaus.ClientStatusModel;
import com.galvatro.odreporting.models.requests.MeetingDetailsModel;
import com.galvatro.odreporting.network.NetworkGetConnection;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.network.UploadFileTaskNew;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the callbacks for clicks, the legacy post listener, the Google API client, location
 * updates, the state, city and terms dialogs, and spinner selection, so all of them report back to
 * this one instance and share its fields.
 */
public class AddNewLeadActivity extends BaseActivity implements View.OnClickListener, NetworkPostConnection.OnPostResponseListener,
        Constants.IntentCallType, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener,
        StateDialogFragment.StateSelected, CitiesDialogFragement.Cities, DialogFragTermsAndCond.TermConditionResult, AdapterView.OnItemSelectedListener {
    public static final String TAG = AddNewLeadActivity.class.getCanonicalName();
    /**
     * Request codes that onActivityResult uses to tell a camera capture from a gallery pick.
     */
    public static final int CAMERA_REQ = 41;
    public static final int GALLERY_REQ = 42;
    /**
     * Used as the request code for BranchesActivity, whose result carries the updated branch
     * count, and not as a count itself.
     */
    public static final int BRANCH_COUNT = 20;
    /**
     * Request code for MyMapActivity, which returns the chosen point as the extras "Lat" and
     * "lang".
     */
    private static final int LOCATION_REQUEST_CODE = 12;
    /**
     * These three statics carry the launch state. Each getIntent overload sets only some of them,
     * so a value from an earlier launch stays in place until another overload overwrites it. The
     * call type and the lead also travel in the Intent's extras, and onCreate takes them back from
     * there, so a screen restored after its process was killed keeps its mode and lead.
     */
    private static int sIntentCallType = -1;
    private static LeadModel leadModel;
    private static boolean isWithoutClient;
    private ImageView ivMenu, ivEdit, ivAddVisitingCard;
    private Button btnCreate;
    private TextView tvCompanyName, tvAddress, tvLabelState, tvLabelCity;
    private TextView tvState, tvBranches, tvCity, tvGeo, tvcallVisitCard, staticVisitCard, staticVisitCardNew;
    /**
     * Reverse-geocoded address line from getAddress. It is sent as the trip's start address and
     * shown in tvGeo after a location result.
     */
    private String currentAddress = "";
    private LocationRequest mLocationRequest;
    private GoogleApiClient mGoogleApiClient;
    Dialog meetingStartConfirmationDialog;
    private ArrayAdapter<String> clientStatusAdapter;
    private EditText etCompanyName, etPersonName, etPhoneNo, etDesignation, etOther;
    private EditText etAddress, etEmail, etCity, etState, etPincode, etWebsite, etRemark;
    /**
     * 0.0 serves as "no fix yet": the form sends coordinates only when both are non-zero, and the
     * trip dialog shows "Location Not Found" when either one is zero.
     */
    private Double lat = 0.0, lng = 0.0;
    private Spinner spinnerClientStatus;
    private Spinner spinnerIndustryType;
    private String[] industry;
    private EditText etGSTNo, etPan;
    /**
     * Status names shown in the client-status spinner. For new entries they sit in the same order
     * as the id/name pairs in clientStatusIdNameModel.
     */
    private ArrayList<String> clientStatus = new ArrayList<>();
    private ArrayAdapter<String> industryAdapter;
    /**
     * In edit mode this is set to the lead's own id/name list, the same list object, which gives
     * the spinner its names.
     */
    ArrayList<ClientStatusIdNameModel> newLeadClientStatusModelNameId = new ArrayList<>();
    private LeadsDatabase leadsDatabase;
    private LinearLayout llOther, llEmail, llClientStatus, llTypeOfIndustry, llWebsite,llGstNo,llPanNo,llDesignation;
    private LinearLayout llMultipltVisitCard, llVisitCard, llBranches, llGeo;
    private ProgressDialog progressDialog;
    private Trips trips;
    /**
     * Set by the city picker or by name matching in getCities, and cleared when a new state is
     * picked. Its id is sent as cityId.
     */
    private CityModel currentCityModel;
    /**
     * Set by the state picker or by name matching in getStates. Its id is also used to build the
     * city-list URL.
     */
    private StateModel currentStateModel;
    private LeadModel responseLeadModel;
    /**
     * Rebuilt on every submit, so values from an earlier attempt do not carry over.
     */
    private Hashtable<String, Object> params;
    /**
     * Length limits passed to the InputFilters in initUI. Phone is 10, and isValid also rejects
     * fewer than 10 characters, so a number must be exactly 10.
     */
    private int gMaxPhoneChars = 10, gMaxLocaleChars = 15, gMaxNameChars = 50,
            gMaxWebChars = 40, gMaxAddressChars = 100, gMaxRemarkChars = 100;
    private ArrayList<StateModel> stateModels = new ArrayList<>();
    private ArrayList<CityModel> cityModels = new ArrayList<>();
    /**
     * Output file URI for the pre-N camera intent, and also the picked URI after a gallery result.
     */
    private Uri mImageCaptureUri;
    /**
     * Path of the N+ camera output with a "file:" prefix, so that Uri.parse(...).getPath() in
     * onActivityResult gives back the plain path.
     */
    private String mCurrentPhotoPath;
    /**
     * Path of the last picked image. setImageUriToImageView replaces it with the compressed file's
     * path when it compresses.
     */
    private String imagePath = "";
    /**
     * True while fields are read-only. Card taps then open the stored card instead of picking an
     * image, and the terms dialog opens non-editable.
     */
    private boolean isView = false;
    /**
     * Terms text sent as term_condition. It comes from the lead or the configuration in setData
     * and is replaced by the terms dialog's result.
     */
    private String termCondition;
    private TextView tvEmail;
    private TextView tvContactPerson;
    private TextView tvPhone;
    private TextView tvDesignation;
    private TextView tv_type;
    private CharSequence[] selectImageOptionsWithoutRemoveOption;
    private TextView tvTermCondition;
    /**
     * Describes the last picked image. Its non-null state also decides whether a new entry sends
     * clientFileUrlList.
     */
    private FileModel fileModel;
    private FusedLocationProviderClient mFusedLocationClient;
    private RecyclerView multipleImageRecycler;
    private ExpenseAdapterForImage imageAdapter;
    private ImageView iv_add_card_new;
    /**
     * Chooses, after a type-12 save, between fetching the meeting start time and showing the
     * meeting dialog, and going straight to the communication screen.
     */
    boolean isDurationPopUpVisible = true;
    /**
     * Server URLs of the attached images, which are sent as clientFileUrlList. Kept index-aligned
     * with imageList, since removal deletes the same position from both.
     */
    private ArrayList<String> imageArrayListFromApi = new ArrayList<>();
    /**
     * Adapter items for the image strip, one per URL in imageArrayListFromApi.
     */
    private ArrayList<ExpenseImageModel> imageList = new ArrayList<>();
    /**
     * Id/name pairs from hitClientStatusApi, used to turn the chosen status name into the id the
     * server expects.
     */
    ArrayList<ClientStatusIdNameModel> clientStatusIdNameModel = new ArrayList<>();
    /**
     * One-shot high-accuracy request and its callback from requestLocation. The callback is
     * removed in onDestroy if it is still registered.
     */
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;


    /**
     * Builds the launch Intent and stores call_type in a static and in the Intent. Every branch in
     * this class reads the static, which onCreate sets again from the Intent.
     */
    public static Intent getIntent(Context context, int call_type) {
        sIntentCallType = call_type;
        return new Intent(context, AddNewLeadActivity.class).putExtra("call_type", call_type);
    }

    /**
     * Also stores isWithoutClient, but only in a static. It is not put in the Intent, so onCreate
     * cannot restore it from extras the way it does call_type.
     */
    public static Intent getIntent(Context context, int call_type, boolean isWithoutClient) {
        sIntentCallType = call_type;
        AddNewLeadActivity.isWithoutClient = isWithoutClient;
        Log.d("iWithoutClient", String.valueOf(isWithoutClient));
        return new Intent(context, AddNewLeadActivity.class).putExtra("call_type", call_type);
    }

    /**
     * Stores leadModel statically and in the Intent for the view/edit screen (call type 13).
     * gotoViewMode and the update path read it without checking, apart from the null fallback in
     * gotoViewMode.
     */
    public static Intent getIntent(Context context, int call_type, LeadModel leadModel) {
        sIntentCallType = call_type;
        AddNewLeadActivity.leadModel = leadModel;
        return new Intent(context, AddNewLeadActivity.class).putExtra("call_type", call_type).putExtra("lead", leadModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static is the fallback, so a launch without the extra keeps whatever the last
        // getIntent overload set.
        sIntentCallType = getIntent().getIntExtra("call_type", sIntentCallType);
        if (getIntent().hasExtra("lead"))
            leadModel = getIntent().getParcelableExtra("lead");
        setContentView(R.layout.activity_add_new_lead);
        Log.d(TAG, "onCreate: " + ConfigurationModel.getBlockedDomains());
        Log.d(TAG, "onCreate: " + ConfigurationModel.getTermsConditon());
        trips = new Trips(this);
        // Runs before the permission check below. If permission is still missing, the client is
        // built later in onRequestPermissionsResult.
        checkPermission();
        /*
            For location
         */
        if (!checkGooglePlayServices()) {
            Log.d("MyLocation", "Finishing test case since Google Play Services are not available");
            Toast.makeText(this, "Google Play Services are not available", Toast.LENGTH_SHORT).show();
        } else {
            Log.d("MyLocation", "Google Play Services available.");
            // Either fine or coarse permission is enough to connect the location API.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                buildGoogleApiClient();
            }
        }
        // Built once here and filled in when the meeting start time arrives. It is not cancelable,
        // so only its own close and submit buttons dismiss it.
        meetingStartConfirmationDialog = new Dialog(AddNewLeadActivity.this, R.style.CustomAlertDialog);
        meetingStartConfirmationDialog.setContentView(R.layout.scheduled_layout);
        meetingStartConfirmationDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        meetingStartConfirmationDialog.setCancelable(false);
    }

    /**
     * Replaces any earlier client. It may be called from onCreate, from the permission result and
     * from an activity result with code 11. The connection is asynchronous and reports to
     * onConnected or onConnectionFailed.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }

    /**
     * Returns true only when Play Services report SUCCESS. For a user-resolvable error it also
     * shows the library's fix-up dialog, using request code 0.
     */
    private boolean checkGooglePlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result, 0).show();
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
        etOther = findViewById(R.id.etOther);
        tv_type = findViewById(R.id.tv_type);
        tvBranches = findViewById(R.id.branches);
        tvcallVisitCard = findViewById(R.id.tv_call_visiting_card);
        staticVisitCard = findViewById(R.id.staticVisitCard);
        staticVisitCardNew = findViewById(R.id.staticVisitCardNew);
        ivAddVisitingCard = findViewById(R.id.iv_add_card);
        UserModel obj = UserModel.getInstance(AddNewLeadActivity.this);
        if (obj.getHrmsCompanyId() == 374)
            industry = new String[]{"Services", "Commercial", "Dealer", "Distributor", "Other"};
        else if (obj.getHrmsCompanyId() == 388)
            industry = new String[]{"Silver", "Platinum", "Gold", "Device", "Other", "Local Partner",
                    "Distributor", "Super Distributor", "Franchise", "Support"};

        else
            industry = new String[]{"Commerce", "IT", "Vehicle", "Medical", "Other"};

        ivMenu = findViewById(R.id.iv_menu);
        ivEdit = findViewById(R.id.iv_edit);
        btnCreate = findViewById(R.id.btn_create);
        // The background must be a TransitionDrawable, because toggleAbility casts it and animates
        // between its two layers.
        btnCreate.setBackgroundResource(R.drawable.btn_primary_background_transition);
        tvCompanyName = findViewById(R.id.tv_company_name);
        tvAddress = findViewById(R.id.tv_address);
        tvLabelState = findViewById(R.id.tv_text_state);
        tvLabelCity = findViewById(R.id.tv_text_city);
        // Call type decides the title and button text. Types 11, 12 and 10 also load the
        // client-status master list.
        if (sIntentCallType == 13) {
            TextView titleHeader = findViewById(R.id.tv_header);
            titleHeader.setText("Lead/Client Info");
            TextView tvDetailsLabel = findViewById(R.id.tv_details_label);
            tvDetailsLabel.setText(R.string.label_details);
        } else if (sIntentCallType == 11) {
            TextView titleHeader = findViewById(R.id.tv_header);
            titleHeader.setText(R.string.label_add_client);
            btnCreate.setText(R.string.label_start_trip);
            hitClientStatusApi();
        } else if (sIntentCallType == 12) {
            TextView titleHeader = findViewById(R.id.tv_header);
            titleHeader.setText(R.string.label_add_client);
            btnCreate.setText(R.string.label_add_comm_details);
            hitClientStatusApi();

        } else if (sIntentCallType == 10) {
            TextView titleHeader = findViewById(R.id.tv_header);
            titleHeader.setText(R.string.label_add_lead);
            btnCreate.setText(R.string.label_add_lead);

            hitClientStatusApi();


        }
        // Starts with the dimmed look that toggleAbility uses for the off state. The text watcher
        // brings the full look back once company name and address both have text.
        btnCreate.setTextColor(getResources().getColor(R.color.colorPrimary));
        btnCreate.setAlpha(0.5f);
        etCompanyName = findViewById(R.id.et_company_name);
        // setFilters replaces any filters set in the layout, so the length limit is the only
        // filter on each of these fields.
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
        etEmail = findViewById(R.id.et_email);

        etRemark.setFilters(new InputFilter[]{new InputFilter.LengthFilter(gMaxRemarkChars)});

        etPincode = findViewById(R.id.et_pincode);
        // Pincode is limited to 6 characters.
        etPincode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        etWebsite = findViewById(R.id.et_website);
        etWebsite.setFilters(new InputFilter[]{new InputFilter.LengthFilter(gMaxWebChars)});
        spinnerIndustryType = findViewById(R.id.spinnerIndustryType);
        spinnerClientStatus = findViewById(R.id.spinnerClientStatus);

        industryAdapter = new ArrayAdapter<String>(AddNewLeadActivity.this,
                android.R.layout.simple_spinner_dropdown_item, industry);
        spinnerIndustryType.setAdapter(industryAdapter);

        etGSTNo = findViewById(R.id.et_aadhar);
        etPan = findViewById(R.id.et_pan_card_no);

        // One progress dialog shared by getStates, getCities, requestLocation and the upload
        // callbacks, so any one of them can dismiss it while another call is still running.
        progressDialog = DialogUtils.getProgressDialog(AddNewLeadActivity.this);
        tvState = findViewById(R.id.tv_state);
        tvCity = findViewById(R.id.tv_city);

        tvGeo = findViewById(R.id.tv_geo);
        llGeo = findViewById(R.id.ll_geo);

        llOther = findViewById(R.id.llOther);
        llEmail = findViewById(R.id.llEmail);
        llClientStatus = findViewById(R.id.llClientStaus);
        llTypeOfIndustry = findViewById(R.id.llTypeOfIndustry);
        llWebsite = findViewById(R.id.llWebsite);
        llMultipltVisitCard = findViewById(R.id.llMultipltVisitCard);
        llVisitCard = findViewById(R.id.llVisitCard);
        llPanNo = findViewById(R.id.llPanNo);
        llDesignation = findViewById(R.id.llDesignation);
        llGstNo  = findViewById(R.id.llGstNo);

        multipleImageRecycler = findViewById(R.id.multipleImageRecycler);
        iv_add_card_new = findViewById(R.id.iv_add_card_new);


    }

    /**
     * Fills the fields from leadModel for display. If leadModel is null it uses an empty model, so
     * the screen opens with blank values instead of failing.
     */
    private void gotoViewMode() {
        isView = true;
        if (leadModel == null)
            leadModel = new LeadModel();
        // Example: 1 gives "1 Branch", while 0 or 3 give "0 Branches" or "3 Branches".
        if (leadModel.getBranchModels().size() == 1)
            tvBranches.setText(leadModel.getBranchModels().size() + " Branch");
        else
            tvBranches.setText(leadModel.getBranchModels().size() + " Branches");
        llBranches.setVisibility(View.VISIBLE);
        etCompanyName.setText(Utils.getNonNullString(leadModel.getName()));
        etEmail.setText(Utils.getNonNullString(leadModel.getEmail()));
        etPersonName.setText(Utils.getNonNullString(leadModel.getContactPerson()));
        etPhoneNo.setText(Utils.getNonNullString(leadModel.getContactNo()));
        etDesignation.setText(Utils.getNonNullString(leadModel.getDesignation()));
        etAddress.setText(Utils.getNonNullString(leadModel.getAddress()));
        etRemark.setText(Utils.getNonNullString(leadModel.getRemark()));
        tvcallVisitCard.setText(Utils.getNonNullString(leadModel.getVisitingCardUrl()));


        // Both lists are cleared before copying, so switching back to view mode does not duplicate
        // the stored images.
        imageList.clear();
        imageArrayListFromApi.clear();

        // Each stored URL goes into the upload list and the adapter list at the same index. The
        // add-image button is hidden only when the lead already has images.
        if (leadModel.getImageList().size() > 0) {
            for (int i = 0; i < leadModel.getImageList().size(); i++) {
                imageArrayListFromApi.add(leadModel.getImageList().get(i));//used for api
                imageList.add(new ExpenseImageModel(leadModel.getImageList().get(i))); //use for adapter

            }
            Log.d("ImageListSIze", imageList.toString());
            Log.d("ImageListSIze", String.valueOf(imageList.size()));
            if (imageList.size() > 0) {
                // true tells the adapter these are stored URLs. hitAddImageAPi passes false for
                // freshly uploaded ones.
                setUpImageRecycler(true);

            }
            iv_add_card_new.setVisibility(View.GONE);
        }
        tvcallVisitCard.setOnClickListener(this);
        ivAddVisitingCard.setOnClickListener(this);


        // The address block is hidden for stored leads. The update request then takes address,
        // city and state from leadModel, not from the form.
        findViewById(R.id.address_part).setVisibility(View.GONE);

        etPincode.setText(Utils.getNonNullString(leadModel.getPinCode()));
        etWebsite.setText(Utils.getNonNullString(leadModel.getWebsite()));

        // Single-item adapters make each spinner show only the stored value while viewing.
        spinnerIndustryType.setAdapter(new ArrayAdapter<>(
                AddNewLeadActivity.this, android.R.layout.simple_spinner_dropdown_item,
                new String[]{Utils.getNonNullString(leadModel.getTypeOfIndustry())}));

        spinnerClientStatus.setAdapter(new ArrayAdapter<>(AddNewLeadActivity.this, android.R.layout.simple_spinner_dropdown_item,
                new String[]{leadModel.getClientStatus()}));
        Log.d("clientStsus", leadModel.getClientStatus());
    }

    /**
     * true switches to edit mode: it restores keyboard input types, reloads the full industry list
     * with the stored type selected, and fills the status spinner from the lead's own id/name
     * pairs. false sets every text field to TYPE_NULL so no keyboard opens, and hides the button.
     */
    private void toggleFieldEditable(boolean makeEditable) {
        if (makeEditable) {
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
            etWebsite.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

            industryAdapter = new ArrayAdapter<String>(AddNewLeadActivity.this,
                    android.R.layout.simple_spinner_dropdown_item, industry);
            spinnerIndustryType.setAdapter(industryAdapter);

            // Exact string match. If the stored type is not in this company's list, the selection
            // stays at index 0.
            for (int i = 0; i < industry.length; i++) {
                if (industry[i].equals(leadModel.getTypeOfIndustry())) {
                    spinnerIndustryType.setSelection(i);
                }
            }

            newLeadClientStatusModelNameId = leadModel.getclientStatusIdNameModels();
            // Cleared so that repeated edit toggles do not append the names twice.
            clientStatus.clear();
            Log.d("SIzexx", String.valueOf(newLeadClientStatusModelNameId.size()));
            Log.d("SIzexxLead", String.valueOf(leadModel.getclientStatusIdNameModels().size()));

            // A lead with no id/name pairs gets a single-item spinner with its stored status. No
            // id can then be resolved for it when it is submitted.
            if (!leadModel.getclientStatusIdNameModels().isEmpty()) {
                for (int i = 0; i < newLeadClientStatusModelNameId.size(); i++) {
                    clientStatus.add(newLeadClientStatusModelNameId.get(i).getName());


                }

                clientStatusAdapter = new ArrayAdapter<>(AddNewLeadActivity.this,
                        android.R.layout.simple_spinner_dropdown_item, clientStatus);
                spinnerClientStatus.setAdapter(clientStatusAdapter);

            } else {
                spinnerClientStatus.setAdapter(new ArrayAdapter<>(AddNewLeadActivity.this, android.R.layout.simple_spinner_dropdown_item,
                        new String[]{leadModel.getClientStatus()}));

            }

            tvcallVisitCard.setOnClickListener(this);
            ivAddVisitingCard.setOnClickListener(this);
            iv_add_card_new.setVisibility(View.VISIBLE);
            iv_add_card_new.setOnClickListener(this);


        } else {
            isView = true;
            llBranches.setVisibility(View.VISIBLE);
            ivEdit.setImageResource(R.drawable.edit);
            // The label is set while the button is hidden, so it reads "update" when edit mode
            // shows the button.
            btnCreate.setText((getResources().getString(R.string.label_update)));
            btnCreate.setVisibility(View.GONE);
            etCompanyName.setInputType(InputType.TYPE_NULL);
            etPersonName.setInputType(InputType.TYPE_NULL);
            etPhoneNo.setInputType(InputType.TYPE_NULL);
            etDesignation.setInputType(InputType.TYPE_NULL);
            etEmail.setInputType(InputType.TYPE_NULL);
            etAddress.setInputType(InputType.TYPE_NULL);
            etRemark.setEnabled(false);
            etPincode.setInputType(InputType.TYPE_NULL);
            etWebsite.setInputType(InputType.TYPE_NULL);
            iv_add_card_new.setVisibility(View.GONE);


            spinnerIndustryType.setAdapter(new ArrayAdapter<>(AddNewLeadActivity.this,
                    android.R.layout.simple_spinner_dropdown_item,
                    new String[]{Utils.getNonNullString(leadModel.getTypeOfIndustry())}));
            spinnerClientStatus.setAdapter(new ArrayAdapter<>(AddNewLeadActivity.this, android.R.layout.simple_spinner_dropdown_item,
                    new String[]{leadModel.getClientStatus()}));

            Log.d("clientStatsusAfterClick", leadModel.getClientStatus());

            // Restores the full look and enabled state, so the button is ready when edit mode
            // shows it again.
            toggleAbility(btnCreate, true);
            tvcallVisitCard.setOnClickListener(this);
            ivAddVisitingCard.setOnClickListener(this);


        }
    }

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
        iv_add_card_new.setOnClickListener(this);

        spinnerIndustryType.setOnItemSelectedListener(this);
        tvTermCondition.setOnClickListener(this);
    }

    @Override
    public void setData() {
        // When the "latlngcreate" preference is on, a fix is requested at once and the geo row is
        // shown. Tapping that row opens the map picker.
        if (PreferenceUtils.getBoolean(this, "latlngcreate")) {
            requestLocation();
            llGeo.setVisibility(View.VISIBLE);
            tvGeo.setOnClickListener(this);
        }
        tvAddress.setText(Html.fromHtml("Address:<font color='#FF0000'>*</font>"));
        tvContactPerson.setText(Html.fromHtml("Contact Person:<font color='#FF0000'>*</font>"));
        tvPhone.setText(Html.fromHtml("Phone No:<font color='#FF0000'>*</font>"));
        tv_type.setText(Html.fromHtml("Type:<font color='#FF0000'>*</font>"));
        tv_type.setText(Html.fromHtml("Type:<font color='#FF0000'>*</font>"));
        tvLabelState.setText(Html.fromHtml("State:<font color='#FF0000'>*</font>"));
        tvCompanyName.setText(Html.fromHtml("Company Name:<font color='#FF0000'>*</font>"));
        staticVisitCardNew.setText(Html.fromHtml("Visiting Card:<font color='#FF0000'></font>"));
        tvDesignation.setText(Html.fromHtml("Designation:<font color='#FF0000'>*</font>"));
        tvLabelCity.setText(Html.fromHtml("City:<font color='#FF0000'>*</font>"));
        // The company-specific overrides run after the default labels, so they replace them.
        // Company 416 also hides the optional rows.
        UserModel obj = UserModel.getInstance(AddNewLeadActivity.this);
        if (obj.getHrmsCompanyId() == 371){
            tvCompanyName.setText(Html.fromHtml("Party Name:<font color='#FF0000'>*</font>"));
            staticVisitCardNew.setText(Html.fromHtml("Selfie:<font color='#FF0000'>*</font>"));
        }

        if (obj.getHrmsCompanyId() == 388) {
            tvCompanyName.setText(Html.fromHtml("Shop Name:<font color='#FF0000'>*</font>"));
            staticVisitCardNew.setText(Html.fromHtml("Shop photo:<font color='#FF0000'></font>"));
            tvDesignation.setText(Html.fromHtml("Designation:<font color='#FF0000'></font>"));
        }

        if (obj.getHrmsCompanyId() == 374){
            tvLabelCity.setText(Html.fromHtml("District:<font color='#FF0000'>*</font>"));
        }

        if(obj.getHrmsCompanyId() == 416){
            llEmail.setVisibility(View.GONE);
            llGstNo.setVisibility(View.GONE);
            llPanNo.setVisibility(View.GONE);
            llGstNo.setVisibility(View.GONE);
            llWebsite.setVisibility(View.GONE);
            llTypeOfIndustry.setVisibility(View.GONE);
            llClientStatus.setVisibility(View.GONE);
            llDesignation.setVisibility(View.GONE);
            staticVisitCardNew.setText(Html.fromHtml("Selfie:<font color='#FF0000'></font>"));
        }

        leadsDatabase = new LeadsDatabase(this);
        // Called in every mode. Its matching step runs only if the state label already has text,
        // for example after a geocoded fix.
        getStates();
        if (sIntentCallType == 13) {
            findViewById(R.id.et_label_state_details).setVisibility(View.VISIBLE);
            ivEdit.setImageResource(R.drawable.edit);
            gotoViewMode();
            toggleFieldEditable(false);
            // The literal "null", like an empty string, means the lead has no terms of its own, so
            // the configured default is used.
            if (leadModel.getTermCondition().equals("") || leadModel.getTermCondition().equals("null"))
                termCondition = ConfigurationModel.getTermsConditon();
            else
                termCondition = leadModel.getTermCondition();
        } else {
            termCondition = ConfigurationModel.getTermsConditon();
        }
    }


    /**
     * Posts the company id and fills the client-status spinner. Success needs both code 200 and
     * the description "Success", and then builds the id/name pairs and the names in the same
     * order. Any other reply gives a single "NA" entry, and a network error leaves the spinner
     * empty.
     */
    private void hitClientStatusApi() {

        String url = Constants.getBaseUrl() + "client_status/v1/get/company/client/status/master";
        Log.d("ClientStatusApi", Constants.getBaseUrl() + "client_status/v1/get/company/client/status/master");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("hrmsCompanyId", UserModel.getInstance(this).getHrmsCompanyId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("ClientStatusJson", jsonObject.toString());


        VolleyRequestManager.getInstance(this).executePostJsonRequest(this, url, jsonObject, new VolleyRequestManager.OnResponseListener() {
            @Override
            public void onSuccess(JSONObject jsonObjectResponse) {

                if (jsonObjectResponse.optInt("responseCode") == 200 && jsonObjectResponse.optString("responseDescription").equals("Success")) {
                    Gson gson = new Gson();
                    ClientStatusModel clientStatusModel = gson.fromJson(jsonObjectResponse.toString(), ClientStatusModel.class);
                    Log.d("ClientStatusData", clientStatusModel.toString());
                    // Appends without clearing, so the lists keep what they held before this call.
                    for (int i = 0; i < clientStatusModel.getData().size(); i++) {
                        clientStatusIdNameModel.add(new ClientStatusIdNameModel(clientStatusModel.getData().get(i).getId(), clientStatusModel.getData().get(i).getStatusName()));
                        clientStatus.add(clientStatusModel.getData().get(i).getStatusName().toString());
                    }

                    clientStatusAdapter = new ArrayAdapter<>(AddNewLeadActivity.this,
                            android.R.layout.simple_spinner_dropdown_item, clientStatus);
                    spinnerClientStatus.setAdapter(clientStatusAdapter);
                    Log.d("clientStatusIdName", clientStatusIdNameModel.toString());
                } else {
                    // When "NA" is selected, createLeadByMultiParams sends no
                    // clientUpdatedStatusId.
                    clientStatus.add("NA");
                    clientStatusAdapter = new ArrayAdapter<>(AddNewLeadActivity.this,
                            android.R.layout.simple_spinner_dropdown_item, clientStatus);
                    spinnerClientStatus.setAdapter(clientStatusAdapter);

                }


            }

            @Override
            public void onError(VolleyError error) {

            }
        }, false);

    }

    @Override
    public void onClick(View v) {
        Utils.hideSoftKeyboard(AddNewLeadActivity.this);
        switch (v.getId()) {
            case R.id.iv_menu:
                onBackPressed();
                break;
            case R.id.iv_edit:
                // A visible button means edit mode. The edit icon then leaves edit mode and
                // reloads every field from leadModel, so unsaved edits are lost.
                if (btnCreate.getVisibility() == View.VISIBLE) {
                    toggleFieldEditable(false);
                    gotoViewMode();
                } else
                    toggleFieldEditable(true);
                break;
            case R.id.btn_create:
                // Validation runs before the network check, so field errors show even when
                // offline.
                if (isValid()) {
                    if (Utils.isNetworkAvailable(AddNewLeadActivity.this)) {
                        createLeadByMultiParams();
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Turn on your data", Toast.LENGTH_SHORT).show();

                    }
                }
                break;
            case R.id.tv_city:
                // The city list depends on the chosen state, so a city cannot be picked before a
                // state is.
                if (tvState.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please select a state", Toast.LENGTH_SHORT).show();
                } else
                    showCityDialog();
                break;
            case R.id.tv_state:
                showStateDialog();
                break;
            case R.id.branches:
                // BranchesActivity gets the lead's branches and id and returns the new count under
                // BRANCH_COUNT.
                Intent intent = new Intent(AddNewLeadActivity.this, BranchesActivity.class);
                intent.putParcelableArrayListExtra("branches", leadModel.getBranchModels());
                intent.putExtra("id", leadModel.getId());
                startActivityForResult(intent, BRANCH_COUNT);
                break;
            case R.id.tv_geo:
                // Opens the map at the current fix, which is 0,0 if there is none yet.
                LatLng location = new LatLng(lat, lng);
                startActivityForResult(new Intent(AddNewLeadActivity.this, MyMapActivity.class)
                        .putExtra("location", location), LOCATION_REQUEST_CODE);
                break;
            case R.id.tv_call_visiting_card:
            case R.id.iv_add_card:
                // In edit mode a tap picks a new image, but only if camera and storage permission
                // are both granted. In view mode it opens the stored card unless the stored URL is
                // the literal "null".
                if (!isView) {
                    Utils.hideSoftKeyboard(AddNewLeadActivity.this);
                    if (Utils.checkCameraPermission(AddNewLeadActivity.this) && Utils.checkStoragePermission(AddNewLeadActivity.this)) {
                        selectImageFromCameraOrGallery();
                    }
                } else {
                    if (leadModel.getVisitingCardUrl().equals("null")) {
                        Toast.makeText(getApplicationContext(), "Visiting card not available", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivity(new Intent(AddNewLeadActivity.this, VisitingCardActivity.class)
                                .putExtra("visitingcard", leadModel.getVisitingCardUrl())
                                .putExtra("title", "Visiting card"));
                    }
                }
                break;
            case R.id.tv_terms_condition:
                // The dialog is editable unless the screen is in view mode. The edited text comes
                // back through result(String).
                DialogFragTermsAndCond dialogFragTermsAndCond = new DialogFragTermsAndCond(AddNewLeadActivity.this);
                Bundle bundle = new Bundle();
                if (isView)
                    bundle.putBoolean(DialogFragTermsAndCond.ARG_EXTRA_EDITABLE, false);
                else
                    bundle.putBoolean(DialogFragTermsAndCond.ARG_EXTRA_EDITABLE, true);
                bundle.putString(DialogFragTermsAndCond.ARG_EXTRA_TERMS_CONDITION, termCondition);
                bundle.putBoolean(DialogFragTermsAndCond.ARG_EXTRA__FTL, false);
                dialogFragTermsAndCond.setArguments(bundle);
                dialogFragTermsAndCond.show(getSupportFragmentManager(), TAG);
                break;

            case R.id.iv_add_card_new:
                if (!isView) {
                    Utils.hideSoftKeyboard(AddNewLeadActivity.this);
                    if (Utils.checkCameraPermission(AddNewLeadActivity.this) && Utils.checkStoragePermission(AddNewLeadActivity.this)) {
                        selectImageFromCameraOrGallery();
                    }
                }


        }
    }

    /**
     * Builds three options: camera, gallery and cancel. selectImage tells them apart by their
     * label text.
     */
    private void selectImageFromCameraOrGallery() {
        int len = 3;
        selectImageOptionsWithoutRemoveOption = new CharSequence[len];
        selectImageOptionsWithoutRemoveOption[0] = getString(R.string.takePhoto);
        selectImageOptionsWithoutRemoveOption[1] = getString(R.string.chooseFromGalary);
        selectImageOptionsWithoutRemoveOption[2] = getString(R.string.cancelOnSelectingImage);
        selectImage(selectImageOptionsWithoutRemoveOption);
    }

    /**
     * Matches the tapped label against the string resources, so the labels here must match those
     * in selectImageFromCameraOrGallery.
     */
    private void selectImage(final CharSequence[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add photo");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getString(R.string.takePhoto))) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        openCamera(CAMERA_REQ);
                    } else {
                        openCameraForN();
                    }
                } else if (items[item].equals(getString(R.string.chooseFromGalary))) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        startActivityForResult(intent, GALLERY_REQ);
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
     * Writes the capture to a timestamped file in external storage. If the first attempt throws,
     * the same steps run again outside the try, so a second failure goes to the caller.
     */
    private void openCamera(int requestCode) {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            String fileName = System.currentTimeMillis() + "_sc.jpg";
            File file = new File(Environment.getExternalStorageDirectory(), fileName);
            mImageCaptureUri = Uri.fromFile(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            startActivityForResult(intent, requestCode);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String fileName = System.currentTimeMillis() + "_sc.jpg";
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        mImageCaptureUri = Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
        startActivityForResult(intent, requestCode);

    }

    /**
     * Creates the output file first and returns without a camera if that fails. getUriForFile
     * throws IllegalArgumentException when the file is outside the provider's configured paths,
     * and that is logged.
     */
    private void openCameraForN() {
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {
            return;
        }
        if (photoFile != null) {
            try {
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.galvatro.odreporting.provider",
                        photoFile);
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(pictureIntent, CAMERA_REQ);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (PreferenceUtils.getBoolean(this, "latlngcreate")) {
            if (sIntentCallType != 13)
                checkLocation(); //check whether location service is enable or not in your  phone
        }
    }

    /**
     * createTempFile adds random characters between the prefix and ".jpg", so two captures in the
     * same millisecond still get distinct files in DCIM/Camera.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String imageFileName = System.currentTimeMillis() + "";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), "Camera");
        File image = File.createTempFile(
                imageFileName + "_sc",  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    /**
     * Shows the settings prompt unless both GPS and network location are on. The OK button only
     * closes the prompt, and any exception is ignored.
     */
    private void checkLocation() {
        LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);

        try {
            boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (!gps_enabled || !network_enabled) {
                androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(this);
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
     * The chosen state comes back through stateSelected.
     */
    private void showStateDialog() {
        StateDialogFragment stateDialogFragment = new StateDialogFragment();
        stateDialogFragment.setData(AddNewLeadActivity.this, stateModels, "Select city or state");
        stateDialogFragment.show(getSupportFragmentManager(), "select city");
    }

    /**
     * The chosen city comes back through citySelected. A city added from the dialog comes back
     * through onActivityResult with ADD_CITY_REQUEST.
     */
    private void showCityDialog() {
        CitiesDialogFragement citiesDialogFragement = new CitiesDialogFragement();
        citiesDialogFragement.setData(AddNewLeadActivity.this, cityModels, "Select city or state");
        citiesDialogFragement.show(getSupportFragmentManager(), "select city");
    }

    /**
     * Loads the states into stateModels. If the state label already has text, the first state
     * whose lowercase name contains that text becomes currentStateModel and its cities are loaded.
     * With no match, currentStateModel stays as it was.
     */
    private void getStates() {
        progressDialog.show();
        new NetworkGetConnection(AddNewLeadActivity.this, new NetworkGetConnection.GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) {
                stateModels.clear();
                stateModels.addAll(ParsingUtils.parseStates(response));
                if (!tvState.getText().toString().isEmpty()) {
                    boolean isPresent = false;
                    for (StateModel stateModel : stateModels) {
                        // Substring match: a label of "Delhi" matches a state named "NCT of
                        // Delhi". The first match in list order wins.
                        if (stateModel.getName().toLowerCase().contains(tvState.getText().toString().toLowerCase())) {
                            currentStateModel = stateModel;
                            isPresent = true;
                            break;
                        }
                    }
                    if (isPresent)
                        getCities();
                }
                Log.d(TAG, "onRemoteCallComplete: ");
                progressDialog.dismiss();
            }
        }).execute("https://backend.example/livebackend/v1/galvatro/stateList");
    }

    /**
     * Reads currentStateModel for the URL, so it is reached only after a state is set. A city
     * label that matches no city is cleared, which makes the user pick a city again.
     */
    private void getCities() {
        progressDialog.show();
        new NetworkGetConnection(AddNewLeadActivity.this, new NetworkGetConnection.GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) {
                cityModels.clear();
                cityModels.addAll(ParsingUtils.parseCities(response));
                if (!tvCity.getText().toString().isEmpty()) {
                    boolean isPresent = false;
                    for (CityModel cityModel : cityModels) {
                        if (cityModel.getName().toLowerCase().contains(tvCity.getText().toString().toLowerCase())) {
                            currentCityModel = cityModel;
                            isPresent = true;
                            break;
                        }
                    }
                    if (!isPresent)
                        tvCity.setText("");
                }
                Log.d(TAG, "onRemoteCallComplete: " + response);
                progressDialog.dismiss();
            }
        }).execute("https://backend.example/livebackend/v1/galvatro/cityList/" + currentStateModel.getId());
    }

    /**
     * Saves the entered client to the local database. A response containing "-1" is a failed
     * insert and does nothing. Otherwise type 11 keeps the local auto id for the trip dialog, and
     * other types close the screen.
     */
    private void saveLeadLocally() {
        String response = leadsDatabase.addClient(etCompanyName.getText().toString(),
                etPersonName.getText().toString(),
                etPhoneNo.getText().toString(),
                etAddress.getText().toString(),
                etDesignation.getText().toString(),
                (String) spinnerIndustryType.getSelectedItem(),
                etCity.getText().toString(),
                etState.getText().toString(),
                etPincode.getText().toString(),
                etWebsite.getText().toString(),
                System.currentTimeMillis() + "", "client");
        if (!response.contains("-1")) {
            if (sIntentCallType == 11) {
                responseLeadModel = new LeadModel();
                responseLeadModel.setId("");
                responseLeadModel.setAutoId(returnId(response));
                showNewTripReasonInfo(this, etPersonName.getText().toString(),
                        etDesignation.getText().toString(),
                        etPhoneNo.getText().toString());
            } else
                finish();
        }
    }

    /**
     * Parses the number after the first 'C', or else after the first 'V'. Example: "C42" gives 42.
     * With neither letter, indexOf returns -1, so the whole string is parsed: "17" gives 17.
     * Non-numeric text throws NumberFormatException.
     */
    int returnId(String id) {
        if (id.contains("C")) {
            return (Integer.parseInt(id.substring(id.indexOf('C') + 1)));
        } else
            return (Integer.parseInt(id.substring(id.indexOf('V') + 1)));
    }

    /**
     * Switches the create button between the full look (white text, opaque, enabled) and the
     * dimmed look over a 300 ms background transition. Other views are ignored.
     */
    private void toggleAbility(View view, boolean isEnable) {
        switch (view.getId()) {
            case R.id.btn_create:
                TransitionDrawable transitionDrawable = (TransitionDrawable)
                        btnCreate.getBackground();
                if (isEnable) {
                    btnCreate.setTextColor(getResources().getColor(R.color.white));
                    btnCreate.setAlpha(1f);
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


    /**
     * Gathers the form into multipart parameters and sends them to saveVendorDetailsForHrms.
     * Images are not attached as files here: their server URLs go in clientFileUrlList. The
     * response then branches on the call type, and any exception during building shows a generic
     * alert.
     */
    private void createLeadByMultiParams() {
        params = new Hashtable<>();

        try {
            // Only updates send an id. Without one the server receives a new entry.
            if (sIntentCallType == 13)
                params.put("id", leadModel.getId());
            params.put("userId", "" + UserModel.getInstance(AddNewLeadActivity.this).getId());
            params.put("name", etCompanyName.getText().toString());
            params.put("contactPerson", etPersonName.getText().toString());
            params.put("contactNo", etPhoneNo.getText().toString());
            params.put("designation", etDesignation.getText().toString());

            UserModel.getInstance(this);

            // With "Other" chosen, the free text from etOther is sent as the industry type.
            if (spinnerIndustryType.getSelectedItem().toString().equals("Other")) {
                params.put("typeOfIndustry", etOther.getText().toString());
            } else {
                params.put("typeOfIndustry", (String) spinnerIndustryType.getSelectedItem());
            }

            params.put("pinCode", etPincode.getText().toString());

            if (sIntentCallType != 13) {
                params.put("city", tvCity.getText().toString());
                params.put("address", etAddress.getText().toString());
                params.put("state", tvState.getText().toString());
                // Needs currentCityModel and currentStateModel, which are set only by the picker
                // dialogs or by the name matching in getStates/getCities. isValid checks only the
                // label text, so a missing model is reported here and nothing is sent.
                if (currentStateModel == null || currentCityModel == null) {
                    Toast.makeText(getApplicationContext(), "Please select state and city", Toast.LENGTH_LONG).show();
                    return;
                }
                params.put("cityId", "" + currentCityModel.getId());
                params.put("stateId", "" + currentStateModel.getId());
                params.put("panCardNumber", etPan.getText().toString());
                params.put("gstNumber", etGSTNo.getText().toString());
                // Coordinates are sent only when capture is on and a fix exists. A point at
                // exactly zero latitude or longitude counts as no fix.
                if (PreferenceUtils.getBoolean(this, "latlngcreate") && (lat != 0 && lng != 0)) {
                    params.put("latitude", "" + lat);
                    params.put("longitude", "" + lng);
                }
            } else {
                // Stored leads keep their saved location fields, since the address block is hidden
                // and not editable.
                params.put("city", leadModel.getCity());
                params.put("address", leadModel.getAddress());
                params.put("state", leadModel.getState());
                params.put("cityId", Utils.getNonNullString(leadModel.getCityId()));
                params.put("stateId", Utils.getNonNullString(leadModel.getStateId()));
                // The literal "null" and empty values are both sent as an empty string.
                params.put("gstNumber", !TextUtils.isEmpty(leadModel.getGstNumber()) && !leadModel.getGstNumber().equals("null") ? leadModel.getGstNumber() : "");
                params.put("panCardNumber", !TextUtils.isEmpty(leadModel.getPanCardNumber()) && !leadModel.getPanCardNumber().equals("null") ? leadModel.getPanCardNumber() : "");
            }

            params.put("website", etWebsite.getText().toString());
            params.put("remark", etRemark.getText().toString());
            params.put("term_condition", termCondition);
            params.put("emailId", etEmail.getText().toString());
            String clientStatusId = "";
            // The server needs the status id, but the spinner holds names. For new entries (types
            // 10/11/12) the id comes from the pairs loaded by hitClientStatusApi, and for an existing
            // lead from the lead's own pairs. If the name is not found, the id stays "".
            if (sIntentCallType == 10 || sIntentCallType == 11 || sIntentCallType == 12) {
                for (int i = 0; i < clientStatusIdNameModel.size(); i++) {
                    if (clientStatusIdNameModel.get(i).getName().equals(spinnerClientStatus.getSelectedItem().toString()))
                        clientStatusId = String.valueOf(clientStatusIdNameModel.get(i).getId());
                }
            } else {
                Log.d("leadSize", String.valueOf(leadModel.getclientStatusIdNameModels().size()));
                for (int i = 0; i < leadModel.getclientStatusIdNameModels().size(); i++) {
                    if (leadModel.getclientStatusIdNameModels().get(i).getName().equals(spinnerClientStatus.getSelectedItem().toString()))
                        clientStatusId = String.valueOf(leadModel.getclientStatusIdNameModels().get(i).getId());
                }
            }
            if (!spinnerClientStatus.getSelectedItem().equals("NA"))
                params.put("clientUpdatedStatusId", clientStatusId);

            // fileModel is set only after an image is picked during this session. If none was
            // picked, clientFileUrlList is sent only for an existing lead, so removed images are
            // kept out.
            if (fileModel != null || sIntentCallType == 13) {
                params.put("clientFileUrlList", imageArrayListFromApi);
            }

            // The empty file path means no file part is attached to this request.
            new UploadFileTaskNew(this, Constants.getServiceUrl("v2/watsoo/saveVendorDetailsForHrms"), "",
                    params, "file", "image",
                    new UploadFileTaskNew.FileUploadListenerNew() {
                        @Override
                        public void onComplete(String response) {
                            try {
                                DialogUtils.hideProgressDialog(progressDialog);
                                // An empty response is treated as a connection failure.
                                if (Utils.getNonNullString(response).equals("")) {
                                    DialogUtils.showAlert(AddNewLeadActivity.this, "Unable to connect to server. Please try again.", null);
                                    return;
                                }
                                BaseModel baseModel = ParsingUtils.parseBaseModel(response);
                                if (baseModel.getResponseCode() == 200) {
                                    Utils.setLastUsedTime(AddNewLeadActivity.this);
                                    // Type 11 reads the created lead from the response and asks
                                    // for trip details.
                                    if (sIntentCallType == 11) {
                                        responseLeadModel = ParsingUtils.parseLeadModel(response);
                                        showNewTripReasonInfo(AddNewLeadActivity.this,
                                                responseLeadModel.getContactPerson(),
                                                responseLeadModel.getDesignation(),
                                                responseLeadModel.getContactNo());
                                    } else if (sIntentCallType == 12) {
                                        // Type 12 reads the new client and its first branch from
                                        // "data". These feed the communication screen and the
                                        // saved meeting details.
                                        JSONObject jsonObject = new JSONObject(response).optJSONObject("data");
                                        String clientId = jsonObject.optString("id");
                                        String clientName = jsonObject.optString("name");
                                        String address = jsonObject.optString("address");
                                        String city = jsonObject.optString("city");
                                        String state = jsonObject.optString("state");
                                        BranchModel branchModel = new BranchModel();
                                        JSONArray clientBranchArray = jsonObject.optJSONArray("clientBranch");
                                        JSONObject clientBranch = clientBranchArray.optJSONObject(0);
                                        branchModel.setLat(clientBranch.optString("latitude"));
                                        branchModel.setLon(clientBranch.optString("longitude"));
                                        branchModel.setId(clientBranch.optString("id"));
                                        if (isDurationPopUpVisible) {
                                            final RequestQueue meetingTimeQueue = Volley.newRequestQueue(AddNewLeadActivity.this);
                                            // A queue is created for this single request and
                                            // stopped in both the success and the error callback.
                                            meetingTimeQueue.add(new JsonObjectRequest(Request.Method.GET, Constants.getServiceUrl("client_communicatin/v1/get/meeting/start/time"), null, new Response.Listener<JSONObject>() {
                                                @Override
                                                public void onResponse(JSONObject response) {
                                                    meetingTimeQueue.stop();
                                                    Log.d("MeetingTimeResponse", response.toString());
                                                    // "data" holds the meeting start time in epoch
                                                    // milliseconds.
                                                    String timeFromMilliSec = DateTimeUtils.getTimeFromMilliSec(response.optLong("data"));
                                                    // Reuses the scheduling layout as a "Meeting
                                                    // Started" notice: the remark and date-picker views
                                                    // are hidden, and the date line shows the start
                                                    // time.
                                                    meetingStartConfirmationDialog.findViewById(R.id.etSceduleRemark).setVisibility(View.GONE);
                                                    ((TextView) meetingStartConfirmationDialog.findViewById(R.id.tvScedule)).setText("Meeting Started");
                                                    TextView tvDateScedule = meetingStartConfirmationDialog.findViewById(R.id.tvSelectDate);
                                                    tvDateScedule.setTextSize(16);
                                                    tvDateScedule.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                                    tvDateScedule.setText("Meeting Start Time :-" + timeFromMilliSec);
                                                    meetingStartConfirmationDialog.findViewById(R.id.atvDateScedule).setVisibility(View.GONE);
                                                    meetingStartConfirmationDialog.findViewById(R.id.imgCancel).setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {

                                                            // Cancelling after confirmation deletes the saved
                                                            // meeting model and start times, so no meeting
                                                            // remains in progress.
                                                            DialogUtils.showAlertWithYesNo(AddNewLeadActivity.this, "If You will cancel the meeting without entering detail, This will not be saved. Are you sure you want to cancel", new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    PreferenceUtils.deleteValue(AddNewLeadActivity.this, "MEETING_MODEL");
                                                                    PreferenceUtils.setString(AddNewLeadActivity.this, "MeetingStartTime", "");
                                                                    PreferenceUtils.setString(AddNewLeadActivity.this, "MeetingStartTimeLong", "");
                                                                    meetingStartConfirmationDialog.dismiss();
                                                                    meetingStartConfirmationDialog.cancel();
                                                                }
                                                            }, new Runnable() {
                                                                @Override
                                                                public void run() {

                                                                }
                                                            }, "Yes", "No");
                                                        }
                                                    });
                                                    meetingStartConfirmationDialog.findViewById(R.id.btnScheduleSubmit).setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            Log.d("AddressOnSubmit", Utils.getNonNullString(address).toString());

                                                            startActivity(AddNewCommunicationActivity.getIntent(AddNewLeadActivity.this)
                                                                    .putExtra("client_id", clientId + "")
                                                                    .putExtra("name", clientName + "")
                                                                    .putExtra("branch", branchModel)
                                                                    .putExtra("office_address", Utils.getNonNullString(address) + " " + Utils.getNonNullString(city) + " " + Utils.getNonNullString(state))
                                                                    .putExtra("contactperson", etPersonName.getText().toString())
                                                                    .putExtra("contactnumber", etPhoneNo.getText().toString())
                                                                    .putExtra("type", "client").putExtra("followupId", "").putExtra("isBranch", true));
                                                            finish();
                                                        }
                                                    });

                                                    meetingStartConfirmationDialog.show();
                                                    // Saved when the dialog is shown, before the user
                                                    // submits, so the meeting counts as started even if
                                                    // the screen is closed.
                                                    PreferenceUtils.setString(AddNewLeadActivity.this, "MeetingStartTime", timeFromMilliSec);
                                                    PreferenceUtils.setString(AddNewLeadActivity.this, "MeetingStartTimeLong", String.valueOf(response.optLong("data")));

                                                    MeetingDetailsModel meetingDetailsModel = new MeetingDetailsModel(clientId + "", branchModel, clientName + "", true, etPersonName.getText().toString(), etPhoneNo.getText().toString(), "client", true, false, "", timeFromMilliSec);
                                                    PreferenceUtils.saveMeetingDetailModel(AddNewLeadActivity.this, meetingDetailsModel);
                                                }
                                            }, new Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {
                                                    meetingTimeQueue.stop();
                                                    Log.d("ErrorMeetingTime", error.toString());
                                                }
                                            }));
                                        } else {
                                            // This path skips the start-time fetch and marks the
                                            // communication screen with isComm.
                                            startActivity(AddNewCommunicationActivity.getIntent(AddNewLeadActivity.this)
                                                    .putExtra("client_id", clientId + "")
                                                    .putExtra("name", clientName + "")
                                                    .putExtra("office_address", Utils.getNonNullString(address) + " " + Utils.getNonNullString(city) + " " + Utils.getNonNullString(state))
                                                    .putExtra("contactperson", etPersonName.getText().toString())
                                                    .putExtra("contactnumber", etPhoneNo.getText().toString())
                                                    .putExtra("type", "client").putExtra("isBranch", true).putExtra("branch", branchModel).putExtra("isComm", true).putExtra("followupId", ""));
                                            finish();
                                        }
                                    } else {
                                        if (sIntentCallType == 13) {
                                            Toast.makeText(getApplicationContext(), "Client Updated", Toast.LENGTH_SHORT).show();
                                            // Result code 68 returns the edited email to the
                                            // caller.
                                            setResult(68, new Intent().putExtra("email", etEmail.getText().toString()));
                                        } else
                                            Toast.makeText(getApplicationContext(), "Client Created", Toast.LENGTH_SHORT).show();
                                        finish();
                                    }
                                } else {
                                    DialogUtils.showAlert(AddNewLeadActivity.this, baseModel.getResponseDesc(), null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).execute();
        } catch (Exception e) {
            e.printStackTrace();
            DialogUtils.showAlert(AddNewLeadActivity.this, "Unable to create client. Please check the details and try again.", null);
        }

    }


    /**
     * Builds the JSON body for saveVendorApiCall from the same fields. Unlike the multipart form,
     * it sends PAN and GST only when non-empty, sends coordinates whenever capture is on (zeros
     * included), and has no status, terms, email or images.
     */
    private String createPostParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (sIntentCallType == 13)
                jsonObject.put("id", leadModel.getId());
            jsonObject.put("userId", "" + UserModel.getInstance(AddNewLeadActivity.this).getId());
            jsonObject.put("name", etCompanyName.getText().toString());
            jsonObject.put("contactPerson", etPersonName.getText().toString());
            jsonObject.put("contactNo", etPhoneNo.getText().toString());
            jsonObject.put("designation", etDesignation.getText().toString());
            jsonObject.put("typeOfIndustry", (String) spinnerIndustryType.getSelectedItem());
            jsonObject.put("pinCode", etPincode.getText().toString());

            if (sIntentCallType != 13) {
                jsonObject.put("city", tvCity.getText().toString());
                jsonObject.put("address", etAddress.getText().toString());
                jsonObject.put("state", tvState.getText().toString());
                // These reads need both models set; a missing one throws NullPointerException,
                // which this catch block does not cover.
                jsonObject.put("cityId", currentCityModel.getId());
                jsonObject.put("stateId", currentStateModel.getId());
                if (!etPan.getText().toString().isEmpty())
                    jsonObject.put("panCardNumber", etPan.getText().toString());
                if (!etGSTNo.getText().toString().isEmpty())
                    jsonObject.put("gstNumber", etGSTNo.getText().toString());
                jsonObject.put("stateId", currentStateModel.getId());
                if (PreferenceUtils.getBoolean(this, "latlngcreate")) {
                    jsonObject.put("latitude", "" + lat);
                    jsonObject.put("longitude", "" + lng);
                }
            } else {
                jsonObject.put("city", leadModel.getCity());
                jsonObject.put("address", leadModel.getAddress());
                jsonObject.put("state", leadModel.getState());
                jsonObject.put("cityId", leadModel.getCityId());
                jsonObject.put("stateId", leadModel.getStateId());
                jsonObject.put("gstNumber", leadModel.getGstNumber());
                jsonObject.put("panCardNumber", leadModel.getPanCardNumber());
            }

            jsonObject.put("website", etWebsite.getText().toString());
            jsonObject.put("remark", etRemark.getText().toString());
            jsonObject.put("pinCode", etPincode.getText().toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Posts the JSON body when online. The reply goes to onRemoteCalComplete, since this activity
     * is the listener.
     */
    private void saveVendorApiCall() {
        if (Utils.isNetworkAvailable(AddNewLeadActivity.this)) {
            progressDialog.show();
            new NetworkPostConnection(AddNewLeadActivity.this,
                    AddNewLeadActivity.this, createPostParams()).execute(
                    Constants.getServiceUrl("v2/watsoo/saveVendorDetails"));
        } else {
            DialogUtils.showAlert(AddNewLeadActivity.this, getString(R.string.network_not_available), null);
        }
    }

    /**
     * Handles saveVendorApiCall's reply with the same branching as the multipart callback, except
     * that type 12 opens the communication screen directly and type 13 returns no result.
     */
    @Override
    public void onRemoteCalComplete(String response) {
        try {

            DialogUtils.hideProgressDialog(progressDialog);
            if (Utils.getNonNullString(response).equals("")) {
                DialogUtils.showAlert(AddNewLeadActivity.this, "Unable to connect to server. Please try again.", null);
                return;
            }
            BaseModel baseModel = ParsingUtils.parseBaseModel(response);
            if (baseModel.getResponseCode() == 200) {
                Utils.setLastUsedTime(AddNewLeadActivity.this);
                if (sIntentCallType == 11) {
                    responseLeadModel = ParsingUtils.parseLeadModel(response);
                    showNewTripReasonInfo(AddNewLeadActivity.this,
                            responseLeadModel.getContactPerson(),
                            responseLeadModel.getDesignation(),
                            responseLeadModel.getContactNo());
                } else if (sIntentCallType == 12) {
                    JSONObject jsonObject = new JSONObject(response).optJSONObject("data");
                    String clientId = jsonObject.optString("id");
                    String clientName = jsonObject.optString("name");
                    String address = jsonObject.optString("address");
                    String city = jsonObject.optString("city");
                    String state = jsonObject.optString("state");
                    startActivity(AddNewCommunicationActivity.getIntent(AddNewLeadActivity.this)
                            .putExtra("client_id", clientId + "")
                            .putExtra("name", clientName + "")
                            .putExtra("office_address", Utils.getNonNullString(address) + " " + Utils.getNonNullString(city) + " " + Utils.getNonNullString(state))
                            .putExtra("contactperson", etPersonName.getText().toString())
                            .putExtra("contactnumber", etPhoneNo.getText().toString())
                            .putExtra("type", "client").putExtra("followupId", ""));
                    finish();
                } else {
                    if (sIntentCallType == 13)
                        Toast.makeText(getApplicationContext(), "Client Updated", Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(getApplicationContext(), "Client Created", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                DialogUtils.showAlert(AddNewLeadActivity.this, baseModel.getResponseDesc(), null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the trip-start body for create_od. startLatLong joins the fix as "lat,lng", for
     * example "12.5,77.6", or "0.0,0.0" with no fix. The client id comes from responseLeadModel,
     * so that must be set first.
     */
    private String getStartTripParams(String visitReason, String contactPerson,
                                      String travelMode, String designation, String phone) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject userJson = new JSONObject();
            userJson.put("id", "" + UserModel.getInstance(AddNewLeadActivity.this).getId());
            jsonObject.put("users", userJson);

            JSONObject clientJson = new JSONObject();
            clientJson.put("id", responseLeadModel.getId());
            jsonObject.put("client", clientJson);
            jsonObject.put("contactPersonDesignation", designation);

            jsonObject.put("contactPerson", contactPerson);
            jsonObject.put("visitReason", visitReason);
            jsonObject.put("startAddress", currentAddress);
            jsonObject.put("startLatLong", lat + "," + lng);
            jsonObject.put("travelMode", travelMode);
            jsonObject.put("conclusion", "");
            jsonObject.put("deviceType", "Android");
            jsonObject.put("token", FirebaseInstanceId.getInstance().getToken());
            jsonObject.put("tripStartTime", "" + System.currentTimeMillis());
            jsonObject.put("isEnableTrackerApi", "" + PreferenceUtils.getTrackerApiStatus(this));
            jsonObject.put("type", 1);
            jsonObject.put("phone", phone);
            jsonObject.put("relationshipType", "New Client");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Increments the trip counter in preferences, "" becoming "1" and "3" becoming "4", then
     * inserts a "start" row for the new trip, marks a trip as ongoing and closes the screen. The
     * local code "C" + autoId has the form that returnId parses back.
     */
    private void createTripInLocalDatabase(String visitReason, String contactPerson,
                                           String travelMode, String designation, String phone) {
        if (PreferenceUtils.getString(AddNewLeadActivity.this, "tripno").equals(""))
            PreferenceUtils.setString(AddNewLeadActivity.this, "tripno", "1");
        else
            PreferenceUtils.setString(AddNewLeadActivity.this, "tripno",
                    "" + (Integer.parseInt(PreferenceUtils.getString(AddNewLeadActivity.this, "tripno")) + 1));
        boolean isInserted = trips.insertData(
                PreferenceUtils.getString(AddNewLeadActivity.this, "tripno"),
                null,
                "start",
                "0",
                contactPerson,
                visitReason,
                etCompanyName.getText().toString(),
                designation, lat + "", lng + "", currentAddress, travelMode,
                "", "Android", FirebaseInstanceId.getInstance().getToken(),
                System.currentTimeMillis() + "",
                "0",
                "1",
                phone,
                "New Client",
                responseLeadModel.getId(), "C" + responseLeadModel.getAutoId());
        PreferenceUtils.setBoolean(AddNewLeadActivity.this, "is_trip_ongoing", true);
        Log.d("Is inserted from client", "" + isInserted);
        finish();
    }

    /**
     * Online, it posts the trip. 200 starts the location-check service and flags a new trip, and
     * 409 means a trip is already running. Offline, it stores the body for a later sync unless one
     * is already pending, in which case it only shows an alert.
     */
    private void startTripApiCall(String visitReason, String contactPerson,
                                  String travelMode, String designation, String phone) {
        String params = getStartTripParams(visitReason, contactPerson, travelMode, designation, phone);
        if (Utils.isNetworkAvailable(AddNewLeadActivity.this)) {
            progressDialog.show();
            new NetworkPostConnection(AddNewLeadActivity.this, new NetworkPostConnection.OnPostResponseListener() {
                @Override
                public void onRemoteCalComplete(String response) {
                    DialogUtils.hideProgressDialog(progressDialog);
                    BaseModel baseModel = ParsingUtils.parseBaseModel(response);
                    if (Utils.getNonNullString(response).equals("")) {
                        DialogUtils.showAlert(AddNewLeadActivity.this, "Unable to connect to server. Please try again.", null);
                        return;
                    }
                    if (baseModel.getResponseCode() == 200) {
                        Utils.setLastUsedTime(AddNewLeadActivity.this);
                        Utils.startLocationCheackService(AddNewLeadActivity.this);
                        Toast.makeText(AddNewLeadActivity.this, getString(R.string.trip_ready), Toast.LENGTH_SHORT).show();
                        Constants.DataChanges.isNewTripStarted = true;
                        finish();
                    } else if (baseModel.getResponseCode() == 409)
                        DialogUtils.showAlert(AddNewLeadActivity.this, getString(R.string.trip_running), null);
                    else {
                        DialogUtils.showAlert(AddNewLeadActivity.this, baseModel.getResponseDesc(), null);
                    }
                }
            }, params).execute(Constants.getServiceUrl("outwork/create_od"));
        } else {
            if (PreferenceUtils.getBoolean(AddNewLeadActivity.this, "is_new_trip_sync_pending"))
                DialogUtils.showAlert(AddNewLeadActivity.this, getString(R.string.sync_pending), null);
            else {
                DialogUtils.showAlert(AddNewLeadActivity.this, getString(R.string.sync_message), null);
                PreferenceUtils.setString(AddNewLeadActivity.this, "new_trip_sync_pending", params);
                PreferenceUtils.setBoolean(AddNewLeadActivity.this, "is_new_trip_sync_pending", true);
                Toast.makeText(AddNewLeadActivity.this, getString(R.string.trip_ready), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Trims before checking, so text that is only spaces counts as empty.
     */
    private boolean isEditTextFilled(EditText editText) {
        String strEntered = editText.getText().toString().trim();
        return !strEntered.isEmpty();
    }


    @Override
    public void onConnected(Bundle bundle) {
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
     * Uses the last known fix if there is one. Otherwise it registers for updates, which arrive in
     * onLocationChanged. It does nothing without location permission.
     */
    private void getLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Location mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (mLastLocation != null) {
                lat = mLastLocation.getLatitude();
                lng = mLastLocation.getLongitude();
                getAddress(lat, lng);
                Log.d("Location", "Lat->" + lat + " ,lng->" + lng);
            } else {
                LocationServices.FusedLocationApi.requestLocationUpdates(
                        mGoogleApiClient, mLocationRequest, this);
                android.util.Log.d("CurrentTrip", "Request LocationChanged");
            }

        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void stateSelected(StateModel stateModel) {
        this.currentStateModel = stateModel;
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

    @Override
    public void result(String s) {
        Log.d(TAG, "result: " + s);
        termCondition = s;
    }

    @Override
    public void result(String s, boolean b) {

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterView.getId() == R.id.spinnerIndustryType) {
            if (i == 4)
                llOther.setVisibility(View.VISIBLE);
            else
                llOther.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Asks for fine and coarse location together, with request code 11, when either is missing on
     * Android M and later. Both branches send the same request.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION}
                            , 11);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,}, 11);
                }
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2:
                break;
            case 11: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!checkGooglePlayServices()) {
                        Log.d("MyLocation", "Finishing test case since Google Play Services are not available");
                        Toast.makeText(this, "Google Play Services are not available", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.d("MyLocation", "Google Play Services available.");
                        buildGoogleApiClient();
                    }
                    checkPermission();
                }
            }
        }
    }

    /**
     * Checks the fields in a fixed order. The first failing check shows its toast and returns
     * false, so the user sees one error at a time.
     */
    private boolean isValid() {
        UserModel userModel  = UserModel.getInstance(this );
        if (etCompanyName.getText().toString().isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please enter company name", Toast.LENGTH_LONG).show();
            return false;
        }

        // "DEFAULT" in any letter case, after trimming, is rejected as a company name.
        if(etCompanyName.getText().toString().trim().equalsIgnoreCase("DEFAULT")){
            Toast.makeText(getApplicationContext(),"Default name not be Used",Toast.LENGTH_LONG).show();
            return false;
        }
        if (etPersonName.getText().toString().isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please enter contact person name", Toast.LENGTH_LONG).show();
            return false;
        }
        if (etPhoneNo.getText().toString().isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please enter contact no", Toast.LENGTH_LONG).show();
            return false;
        }else if(etPhoneNo.getText().toString().length() < 10) {
            Toast.makeText(getApplicationContext(),"Contact no must contain 10 digits only",Toast.LENGTH_LONG).show();
            return false;
        }
        if(spinnerIndustryType.getSelectedItem().toString().equals("Other")) {
            if(etOther.getText().toString().equals("")) {
                Toast.makeText(getApplicationContext(), "Fill type filled", Toast.LENGTH_LONG).show();
                return false;
            }
        }


        if(userModel.getHrmsCompanyId() == 371){
            // For company 371 the selfie is checked through at least one uploaded image URL.
            if(imageArrayListFromApi.isEmpty()){
                Toast.makeText(getApplicationContext(),"Please attach selfie to continue",Toast.LENGTH_LONG).show();
                return false;
            }
        }


        // Email is optional, but any text that is entered must pass the format check.
        if (!Utils.isValidEmail(etEmail.getText().toString()) && !etEmail.getText().toString().isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please enter valid Email Address", Toast.LENGTH_LONG).show();
            return false;
        }

        if(!isValidDomain()){
            return false;
        }
        // For companies 388 and 416 the designation is set to a single space instead of being
        // checked, so a non-empty value is sent.
        if(userModel.getHrmsCompanyId() == 388  || userModel.getHrmsCompanyId() == 416 ){

            etDesignation.setText(" ");

        }else {
            if (etDesignation.getText().toString().isEmpty()) {
                Toast.makeText(getApplicationContext(), "Please enter designation", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // GST, PAN, address, state and city are checked only for new entries, since stored leads
        // keep their saved values. GST and PAN may be left empty.
        if(sIntentCallType != 13)
        {
            if(!Utils.isValidGST(etGSTNo.getText().toString()) && !etGSTNo.getText().toString().isEmpty()){
                Toast.makeText(getApplicationContext(),"Invalid gst format",Toast.LENGTH_LONG).show();
                return false;
            }
            if(!Utils.isValidPan(etPan.getText().toString()) && !etPan.getText().toString().isEmpty()){
                Toast.makeText(getApplicationContext(),"Inavalid pan no format",Toast.LENGTH_LONG).show();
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


    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            lat = location.getLatitude();
            lng = location.getLongitude();
            tvGeo.setText(lat + "," + lng);
            Log.d("Location", "Lat-> " + lat + " ,Lang-> " + lng);
            getAddress(lat, lng);
        }
    }

    /**
     * Reverse-geocodes one result into the address, the city label (locality) and the state label
     * (admin area), then calls getStates to match those labels to models. If the geocoder returns
     * nothing, get(0) throws and is caught, and the fields stay as they were.
     */
    private void getAddress(double lat, double lng) {
        try {
            Geocoder geoCoder = new Geocoder(this, Locale.getDefault());
            List<Address> addressList = geoCoder.getFromLocation(lat, lng, 1);
            String add = addressList.get(0).getAddressLine(0);
            String areaName = addressList.get(0).getLocality();
            String cityName = addressList.get(0).getAdminArea();
            addressList.get(0).getCountryName();
            addressList.get(0).getPostalCode();
            addressList.get(0).getFeatureName();
            currentAddress = add;
            tvCity.setText(areaName);
            tvState.setText(cityName);
            etAddress.setText(add);
            getStates();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(
                    mGoogleApiClient, this);
            android.util.Log.d("onLocationChanged", "Removing Location Updates");
        }
    }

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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ADD_CITY_REQUEST returns a new CityModel in "data". Code 11 with RESULT_OK rebuilds the
        // location client.
        if (requestCode == CitiesDialogFragement.ADD_CITY_REQUEST) {
            if (resultCode == RESULT_OK)
                cityModels.add(data.getParcelableExtra("data"));
        } else if (requestCode == 11 && resultCode == RESULT_OK) {
            buildGoogleApiClient();
        }

        if (resultCode == RESULT_OK) {
            if (requestCode == LOCATION_REQUEST_CODE) {
                // Reads the map picker's keys "Lat" and "lang" as they are spelled, with 0.0 when
                // missing.
                lat = data.getDoubleExtra("Lat", 0.0);
                lng = data.getDoubleExtra("lang", 0.0);
                getAddress(lat, lng);
                // Shows the address that getAddress just set, or the previous one if geocoding
                // failed.
                tvGeo.setText(currentAddress);
            } else if (requestCode == BRANCH_COUNT) {
                int count = data.getIntExtra("branchcount", 0);
                if (count == 1)
                    tvBranches.setText(count + " Branch");
                else
                    tvBranches.setText(count + " Branches");
            }

        }
        if (requestCode == CAMERA_REQ && resultCode == RESULT_OK) {

            // Before N the image is read from the saved file URI. From N on it comes from the
            // "file:" path, whose prefix Uri.parse(...).getPath() removes.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {

                imagePath = Utils.getImagePath(mImageCaptureUri, this).trim();
                tvcallVisitCard.setText(imagePath);
                setImageUriToImageView(imagePath);

                System.out.println("Sonu Camera Image URI : " + mImageCaptureUri);
            } else {
                Uri imageUri = Uri.parse(mCurrentPhotoPath);
                imagePath = imageUri.getPath();
                tvcallVisitCard.setText(imagePath);
                setImageUriToImageView(imagePath);
                System.out.println("Soniu Camera Image URI : " + imageUri);
            }

        } else if (requestCode == GALLERY_REQ && resultCode == RESULT_OK) {
            mImageCaptureUri = data.getData();
            imagePath = Utils.getImagePath(mImageCaptureUri, this).trim();
            tvcallVisitCard.setText(imagePath);
            setImageUriToImageView(imagePath);
            System.out.println("Gallery Image URI : " + mImageCaptureUri);
        }
    }

    /**
     * Builds fileModel for the picked image and uploads it. Files under 100 KB are used as they
     * are, and larger ones are compressed first. Example: 81920 bytes gives 80 and is kept, while
     * 256000 bytes gives 250 and is compressed. Any failure is logged and nothing is uploaded.
     */
    private void setImageUriToImageView(String path) {
        try {
            File fileCheck = new File(path);
            LogUtils.println("ImagePath :", path);
            Uri.fromFile(fileCheck);
            String filename = null;

            if (fileCheck.length() / 1024 < 100) {
                filename = fileCheck.getName();
            } else {
                File actualImage = fileCheck;
                File compressedImageFile = Compressor.getDefault(this).compressToFile(actualImage);
                imagePath = compressedImageFile.getPath();
                filename = compressedImageFile.getName();
            }

            FileModel model = new FileModel();
            model.setFileName(filename);
            LogUtils.println("filename :", filename);
            model.setFilePath(imagePath);
            model.setFile(new File(imagePath));
            model.setFileType("image");
            fileModel = model;


            // Decodes the original file and logs its size when re-encoded as JPEG at quality 100.
            // This does not change what is uploaded.
            Bitmap myBitmap = BitmapFactory.decodeFile(fileCheck.getAbsolutePath());
            getResizedBitmap((myBitmap), 500);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            long size = (long) stream.toByteArray().length;
            Log.d("sizeOfBitmap", String.valueOf(size));
            UserModel.getInstance(this);

            hitAddImageAPi(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the trip-details dialog, filled with the contact's details. On submit it needs a
     * purpose, a person and a 10-character number, and then records the trip locally, with an
     * extra "Location Not Found" toast when either coordinate is zero. Closing it finishes the
     * screen.
     */
    public void showNewTripReasonInfo(Context mContext, String contactPerson, String contactDesignation, String contactNumber) {
        if (mContext != null) {
            try {

                Dialog mReasonDialog = new Dialog(mContext);
                mReasonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mReasonDialog.setContentView(R.layout.dialog_reason_new_trip);
                if (mReasonDialog.getWindow() != null) {
                    Window window = mReasonDialog.getWindow();
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                Button btn_submit = mReasonDialog.findViewById(R.id.btn_submit);
                final EditText et_visit_purpose = mReasonDialog.findViewById(R.id.et_visit_purpose);
                final EditText et_meeting_person = mReasonDialog.findViewById(R.id.et_meeting_person);
                final Spinner spinnerTravelMode = mReasonDialog.findViewById(R.id.spinnerTravelMode);
                final TextView et_designation = mReasonDialog.findViewById(R.id.et_designation);
                final EditText et_contact_no = mReasonDialog.findViewById(R.id.et_contact_no);

                et_meeting_person.setText(contactPerson);
                et_designation.setText(contactDesignation);
                et_contact_no.setText(contactNumber);

                final CharSequence[] items;
                // Fixed travel modes. The chosen label is saved with the trip.
                items = new String[]{"Bike", "Car", "Train"};
                spinnerTravelMode.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item,
                        items));
                btn_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (et_visit_purpose.getText().toString().trim().isEmpty())
                            Toast.makeText(mContext, "Please enter purpose of visit", Toast.LENGTH_SHORT).show();
                        else if (et_meeting_person.getText().toString().trim().isEmpty())
                            Toast.makeText(mContext, "Please enter contact person to meet", Toast.LENGTH_SHORT).show();
                        else if (et_contact_no.getText().toString().trim().length() < 10)
                            Toast.makeText(mContext, "Please enter valid contact no", Toast.LENGTH_SHORT).show();
                        else if (lat == 0 || lng == 0) {
                            String mode = (String) spinnerTravelMode.getSelectedItem();
                            createTripInLocalDatabase(et_visit_purpose.getText().toString().trim(),
                                    et_meeting_person.getText().toString().trim(),
                                    mode,
                                    et_designation.getText().toString().trim(),
                                    et_contact_no.getText().toString().trim());
                            mReasonDialog.dismiss();
                            Toast.makeText(AddNewLeadActivity.this, "Location Not Found", Toast.LENGTH_SHORT).show();
                        } else {
                            String mode = (String) spinnerTravelMode.getSelectedItem();
                            createTripInLocalDatabase(et_visit_purpose.getText().toString().trim(),
                                    et_meeting_person.getText().toString().trim(),
                                    mode,
                                    et_designation.getText().toString().trim(),
                                    et_contact_no.getText().toString().trim());
                            mReasonDialog.dismiss();
                        }

                    }
                });

                mReasonDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mReasonDialog.dismiss();
                        mReasonDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mReasonDialog.dismiss();
                                finish();
                            }
                        });
                        finish();
                    }
                });

                // Not cancelable, so the back key cannot leave the dialog without a choice.
                mReasonDialog.setCancelable(false);

                mReasonDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks once for a high-accuracy fix when either location permission is held, and returns
     * silently otherwise. The first result is geocoded, then the callback unregisters itself and
     * dismisses the progress dialog.
     */
    void requestLocation() {

        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        Log.i(TAG, "requestLocation: ");
        progressDialog.show();
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(6000);
        locationRequest.setFastestInterval(1000);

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

    /**
     * Rejects the email if its lowercase text contains any blocked entry as a substring, and names
     * that entry in the toast.
     */
    private boolean isValidDomain() {
        for (String s : ConfigurationModel.getBlockedDomains()) {
            if (etEmail.getText().toString().toLowerCase().contains(s)) {
                Toast.makeText(getApplicationContext(), s + " is Restricted", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }


    /**
     * Scales so the longer side equals maxSize and keeps the aspect ratio. Example with 500:
     * 2000x1000 has ratio 2.0 and becomes 500x250, 1000x2000 has ratio 0.5 and becomes 250x500,
     * and a square image becomes 500x500.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Uploads fileModel's file and reads its hosted URL from "data". The URL is kept only when the
     * code is 200 and the description is exactly "OK". With multipleImage true it is also added to
     * the strip, which is rebuilt.
     */
    private void hitAddImageAPi(boolean multipleImage) {
        Hashtable<String, Object> multipartParams = new Hashtable<>();
        String filePath;
        if (fileModel == null)
            filePath = "";
        else
            filePath = fileModel.getFilePath();

        new UploadFileTaskNew(AddNewLeadActivity.this

                , Constants.getServiceUrl("client_communicatin/v1/get/user/expense/file/url"),
                filePath, multipartParams, "file", "image",

                new UploadFileTaskNew.FileUploadListenerNew() {
                    @Override
                    public void onComplete(String result) {

                        try {

                            DialogUtils.hideProgressDialog(progressDialog);
                            if (Utils.getNonNullString(result).equals("")) {
                                DialogUtils.showAlert(AddNewLeadActivity.this, "Unable to connect to server. Please try again.", null);
                                return;
                            }
                            BaseModel baseModel = ParsingUtils.parseBaseModel(result);
                            if (baseModel.getResponseCode() == 200) {
                                if (baseModel.getResponseDesc().equals("OK")) {

                                    JSONObject jsonObject = new JSONObject(result);
                                    String imgUrl = jsonObject.optString("data");
                                    imageArrayListFromApi.add(imgUrl);
                                    Log.d("imageArraylistSize", String.valueOf(imageArrayListFromApi.size()));

                                    if (multipleImage) {
                                        Log.d("AddImageREsponse", result);
                                        DialogUtils.showAlert(AddNewLeadActivity.this, "Image Added ", new Runnable() {
                                            @Override
                                            public void run() {
                                            }
                                        });
                                        imageList.add(new ExpenseImageModel(imgUrl));
                                        setUpImageRecycler(false);
                                    }


                                }
                            } else {
                                DialogUtils.showAlert(AddNewLeadActivity.this, baseModel.getResponseDesc(), null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

        ).execute();
    }



    /**
     * Rebuilds the horizontal image strip on every call. Delete removes the same position from
     * both lists so they stay aligned, and a tap opens the viewer with every URL.
     */
    private void setUpImageRecycler(boolean urlIsNotApiUrl) {
        multipleImageRecycler.setLayoutManager(new LinearLayoutManager(AddNewLeadActivity.this, RecyclerView.HORIZONTAL, false));
        imageAdapter = new ExpenseAdapterForImage(AddNewLeadActivity.this, imageList, urlIsNotApiUrl, new ExpenseAdapterForImage.onImageViewClick() {
            @Override
            public void onClick(int position, View view, ExpenseImageModel model) {

                imageArrayListFromApi.remove(position);
                imageList.remove(position);
                multipleImageRecycler.getAdapter().notifyDataSetChanged();

            }
        }, new ExpenseAdapterForImage.OnViewClick() {
            @Override
            public void onViewClick(int position, View view, ExpenseImageModel model) {
                startActivity(new Intent(AddNewLeadActivity.this, ViewExpenseActivity.class)
                        .putExtra("imageList", imageArrayListFromApi).putExtra("fromMeeting", true));
            }
        });
        multipleImageRecycler.setAdapter(imageAdapter);
    }

    /**
     * Toggles the create button after each edit. Whichever field changed, it checks both company
     * name and address, and toggles only when the state differs so the transition does not replay.
     */
    private class GenericTextWatcher implements TextWatcher {
        private EditText editText;

        public GenericTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (isEditTextFilled(etCompanyName) && isEditTextFilled(etAddress)) {
                if (!btnCreate.isEnabled())
                    toggleAbility(btnCreate, true);
            } else {
                if (btnCreate.isEnabled())
                    toggleAbility(btnCreate, false);
            }
        }
    }
}
