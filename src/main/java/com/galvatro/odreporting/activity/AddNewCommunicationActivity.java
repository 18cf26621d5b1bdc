/*
 * Records a phone call or an in-person visit with a client or vendor, then posts it to the server
 * as a multipart request. The view lookups in initUI must run before initListener and setData,
 * because those two use the fields it fills. Location starts early: checkPermission leads through
 * checkGpsState to requestLocation, which stores a single fix in lat and lng for the distance
 * checks and the visit address. A submit passes onClick, then startCreateClientCommApi, then
 * createCommByMultiPart and UploadFileTaskNew. On success a follow-up list is fetched, and it may
 * drive a nearest-client prompt after the success alert. Visit photos are uploaded one at a time
 * as they are picked, and the returned URLs go with the meeting.
 */
package com.galvatro.odreporting.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputLayout;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.ExpenseAdapterForImage;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.BranchModel;
import com.galvatro.odreporting.models.ClientStatusIdNameModel;
import com.galvatro.odreporting.models.DisTanceWithCurretLatLongWithId;
import com.galvatro.odreporting.models.ExpenseImageModel;
import com.galvatro.odreporting.models.FileModel;
import com.galvatro.odreporting.models.FollowUpModel;
import com.galvatro.odreporting.models.ModelOfLatLongWithId;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.network.UploadFileTaskNew;
import com.galvatro.odreporting.network.VolleyRequestManager;
import com.galvatro.odreporting.utils.DateTimeUtils;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddNewCommunicationActivity extends BaseActivity implements AdapterView.OnItemSelectedListener,
        View.OnClickListener, NetworkPostConnection.OnPostResponseListener {

    public static final String TAG = AddNewCommunicationActivity.class.getName();

    /**
     * Request codes matched in onActivityResult. The custom front-camera screen uses 1111 and the
     * location settings screen uses 1234 instead of these.
     */
    public static final int CAMERA_REQ = 41;
    public static final int GALLERY_REQ = 42;

    /**
     * True only when the "type" extra is exactly "client". It picks the "Client Office" or "Vendor
     * Office" label and turns on the wait-for-location checks for visits.
     */
    private boolean client;
    private View layoutCall, layoutVisit;
    private EditText etCallPersonName, etCallPhoneNo, etCallReason, etCallConclusion, etCallRemarks, etVisitPersonName, etVisitPlaceName, etVisitPhoneNo, etVisitReason, etVisitConclusion, etVisitRemarks;
    private Button btnSubmit;

    /**
     * Holds 0 for a call, 1 for a visit and -1 when neither is chosen, as set by
     * toggleCommModeView. It is static, so every instance shares it and it outlives the activity
     * until the mode spinner fires again.
     */
    private static int sCommunicationMode = -1;
    private Spinner spinnerCommunicationMode, spinnerReasonOfVisit, spinnerPlaceOfVisit, spinnerClientStatus;
    private TextView tvDate, tvTime, tvVisitTime, tvVisitDate, tvcallVisitCard, tvRemarkComm, tvVisitVisitingCard, staticVisitTv;
    private ImageView ivMenu, ivvisitCard, ivCallCard, iv_add_card_new;
    private View llPlaceName;
    /**
     * Set only by getDateDialog. getTimeDialog rejects future times only when this is non-null and
     * falls on today.
     */
    private Date selectedDate;
    private Calendar calendar;
    private ProgressDialog progressDialog;
    /**
     * Rebuilt from scratch on each createCommByMultiPart call, so no key from an earlier attempt
     * carries over.
     */
    private Hashtable<String, Object> multipartParams;
    /**
     * Year, month and day parts of the scheduled from and to dates, and the picked hour, minute
     * and second. They stay 0 until a picker sets them. getDateDialogForTime and showTimeDialog
     * compare the from and to values against each other.
     */
    private int fYear = 0, tYear = 0, fMonth = 0, tMonth = 0, fDay = 0, tDay = 0;
    private int fHour = 0, tHour = 0, fMinute = 0, tMinute = 0, fSecond = 0, tSecond = 0;

    /**
     * Points at the camera output file before Android N, at the gallery pick, or at the custom
     * camera's result, depending on which path ran last.
     */
    private Uri mImageCaptureUri;
    private CharSequence[] selectImageOptionsWithoutRemoveOption;
    private LinearLayout llClientStatus;

    private ArrayAdapter<String> clientStatusAdapter;

    private BranchModel branchModel;

    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback locationCallback;
    private String mCurrentPhotoPath;
    /**
     * callFiles is the last image picked in call mode, and its path is sent as the upload file.
     * visitFiles is the last one picked in visit mode. A non-null visitFiles makes the visit
     * request include the uploaded URL list.
     */
    private FileModel callFiles, visitFiles, fileModel;
    /**
     * Filled from the last known location after a successful visit submission. They are passed as
     * text to checkForNearestFollowupMeeting and stay 0.0 if no location has arrived yet.
     */
    double liveLat = 0.0, liveLong = 0.0;
    /**
     * Cleared and refilled by followupApiForDistanceCal. A non-empty list when the success alert
     * is dismissed triggers the nearest-meeting prompt.
     */
    ArrayList<FollowUpModel> followUpModelsForDistance = new ArrayList<>();
    /**
     * Both lists are filled in checkForNearestFollowupMeeting and are not cleared there, so a
     * repeated call appends to earlier entries.
     */
    ArrayList<ModelOfLatLongWithId> LatLongOfFollowupsWithId = new ArrayList<>();
    ArrayList<DisTanceWithCurretLatLongWithId> distanceCalulated = new ArrayList<>();
    /**
     * Rebuilt on every change of the follow-up LiveData in checkForFolloupNotification.
     */
    ArrayList<FollowUpModel> timesForNotification = new ArrayList<>();

    /**
     * Id and name pairs from the lead response, searched by name at submit to find the status id.
     * clientStatus holds the spinner labels and may also hold "NA", which has no id entry.
     */
    ArrayList<ClientStatusIdNameModel> clientStatusIdnameModel = new ArrayList<>();
    private ArrayList<String> clientStatus = new ArrayList<>();
    /**
     * Applied as length filters in initListener. The phone limit of 10 matches the exact length of
     * 10 that checkValidation requires. The visit conclusion limit can be replaced by the
     * IS_DISCRIPTION company setting.
     */
    private int gMaxPhoneChars = 10;
    private int gMaxNameChars = 20;
    private int gMaxReasonChars = 40;
    private int gMaxConclusionChars = 100;
    private int gMaxRemarkChars = 70;
    /**
     * Set by getAddress from each location fix. If geocoding fails, it keeps its previous value.
     */
    private String currentAddress = "";
    /**
     * Path of the last picked image. setImageUriToImageView swaps it for the compressed file's
     * path when the original is 100 KB or more.
     */
    private String imagePath = "";
    /**
     * Filled from extras in initListener. They are null when the extra is absent, and
     * createCommByMultiPart then leaves them out of the request.
     */
    private String vendorId = "";
    private String clientId = "";
    /**
     * Both stay 0.0 until the first location fix. Both being 0.0 is read as "no fix yet" by the
     * submit and auto-submit checks.
     */
    private Double lat = 0.0, lng = 0.0;
    private String FollowupId = "";
    TextInputLayout telDateSchedule;
    private AutoCompleteTextView atvFromDateNew, atvToDateNew, atvScheduleDate;
    private LinearLayout llNewTimeDateLayout, llVisitCard, llMultipltVisitCard;
    private TextView tvToTIme, tvFromTime, tvToTimeDemo, tvFromTimeDemo;
    private EditText etSceduleRemark;
    private ImageView fromCancelIv, toCancelIv;
    private long fromDate, toDate;
    /**
     * Turned on by the IS_MEETING_SCHEDULED_WITH_TIME setting and never turned off again. It swaps
     * the single schedule date for the from/to layout and adds the from/to timestamps to the visit
     * request.
     */
    boolean isFromToDateVisible = false;
    /**
     * Last IS_DISCRIPTION value seen. It stays empty when the setting is absent, and then the
     * conclusion keeps its default limit.
     */
    String descripTionValue = "";

    private RecyclerView multipleImageRecycler;
    private ExpenseAdapterForImage imageAdapter;
    /**
     * URLs returned by the image upload endpoint. imageList holds the same entries for display,
     * and both are removed at the same index so they stay aligned.
     */
    private ArrayList<String> imageArrayListFromApi = new ArrayList<>();
    private ArrayList<ExpenseImageModel> imageList = new ArrayList<>();

    /**
     * Returns an intent with no extras, so the caller must add at least "type" before starting
     * it.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, AddNewCommunicationActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value other than "client", such as "vendor", is treated as the vendor case
        // throughout.
        client = getIntent().getStringExtra("type").equals("client");
        setContentView(R.layout.activity_communication_mode);
        // Asks for location before any view is built so a fix can arrive while the form is filled
        // in. A grant later comes back through onRequestPermissionsResult with code 11.
        checkPermission();
        // Later code calls equals on followupId and puts it into a Hashtable, so a missing extra
        // (the vendor screens send none) stays empty. When non-empty, it is parsed as an int.
        FollowupId = Utils.getNonNullString(getIntent().getStringExtra("followupId"));
        Log.d("FollowUpId", FollowupId);
    }

    @Override
    public void initUI() {
        // Shown by startCreateClientCommApi on the non-branch path and hidden by every upload
        // callback.
        progressDialog = DialogUtils.getProgressDialog(this);
        layoutCall = findViewById(R.id.layout_communication_call);
        layoutVisit = findViewById(R.id.layout_communication_visit);
        btnSubmit = findViewById(R.id.btn_submit);
        spinnerCommunicationMode = findViewById(R.id.spinnerCommunicationMode);
        ivMenu = findViewById(R.id.iv_menu);
        // The call and visit containers reuse view ids such as et_person_name, so each init method
        // looks views up inside its own container. A lookup on the activity would return only the
        // first match.
        initCallLayout();
        initVisitLayout();
        TextView tvTitle1 = findViewById(R.id.tv_details_label);
        TextView tvTitle2 = findViewById(R.id.tv_details_label_visit);
        // The "name" extra becomes the heading of both the call and visit sections. The layout
        // text stays when the extra is absent.
        String title = getIntent().getStringExtra("name");
        if (title != null) {
            tvTitle1.setText(title);
            tvTitle2.setText(title);
        }
        // Company id 416 hides the client status row. The spinner still exists and is still read
        // at submit.
        if (UserModel.getInstance(this).getHrmsCompanyId() == 416) {
            llClientStatus.setVisibility(View.GONE);
        }
    }

    private void initCallLayout() {
        etCallPersonName = layoutCall.findViewById(R.id.et_person_name);
        etCallPhoneNo = layoutCall.findViewById(R.id.et_phone_no);
        etCallPhoneNo.setInputType(InputType.TYPE_CLASS_PHONE);
        etCallReason = layoutCall.findViewById(R.id.et_reason_of_call);
        tvDate = layoutCall.findViewById(R.id.tv_date_of_call);
        tvcallVisitCard = layoutCall.findViewById(R.id.tv_call_visiting_card);
        ivCallCard = layoutCall.findViewById(R.id.iv_add_card_call);
        // The call date and time default to now. toggleCommModeView re-runs this method, so
        // switching back to Call resets them to the current moment. The listeners stay attached
        // because the same view objects are found again.
        calendar = Calendar.getInstance();
        tvDate.setText(DateTimeUtils.getDateFromMilliSec2(calendar.getTimeInMillis()));
        tvTime = layoutCall.findViewById(R.id.tv_time_of_call);
        tvTime.setText(DateTimeUtils.getTimeFromMilliSec(calendar.getTimeInMillis()));
        etCallConclusion = layoutCall.findViewById(R.id.et_conclusion);
        etCallRemarks = layoutCall.findViewById(R.id.etRemarks);
        // The visit init also assigns this field, so whichever of initCallLayout and
        // initVisitLayout ran last decides which container it points into.
        spinnerPlaceOfVisit = layoutCall.findViewById(R.id.spinnerVisitingPlace);
    }

    private void initVisitLayout() {
        etVisitPersonName = layoutVisit.findViewById(R.id.et_person_name);
        etVisitPlaceName = layoutVisit.findViewById(R.id.et_place_name);
        etVisitPhoneNo = layoutVisit.findViewById(R.id.et_phone_no);
        etVisitPhoneNo.setInputType(InputType.TYPE_CLASS_PHONE);
        etVisitReason = layoutVisit.findViewById(R.id.et_reason_of_visit);
        tvVisitDate = layoutVisit.findViewById(R.id.tv_date_of_visit);
        tvVisitVisitingCard = layoutVisit.findViewById(R.id.tv_visit_visiting_card);
        staticVisitTv = layoutVisit.findViewById(R.id.staticVisitTv);
        tvRemarkComm = layoutVisit.findViewById(R.id.tvRemarkComm);
        // This local Calendar shadows the field, so the visit defaults to the time this method
        // runs without touching the call calendar.
        Calendar calendar = Calendar.getInstance();
        tvVisitDate.setText(DateTimeUtils.getDateFromMilliSec2(calendar.getTimeInMillis()));
        tvVisitTime = layoutVisit.findViewById(R.id.tv_time_of_visit);
        etVisitConclusion = layoutVisit.findViewById(R.id.et_conclusion);
        etVisitRemarks = layoutVisit.findViewById(R.id.etRemarks);
        llPlaceName = layoutVisit.findViewById(R.id.ll_place_name);
        spinnerPlaceOfVisit = layoutVisit.findViewById(R.id.spinnerVisitingPlace);
        spinnerReasonOfVisit = layoutVisit.findViewById(R.id.spinnerReasonOfVisit);
        spinnerClientStatus = layoutVisit.findViewById(R.id.spinnerClientStatus);

        ivvisitCard = layoutVisit.findViewById(R.id.iv_add_card_visit);

        atvScheduleDate = layoutVisit.findViewById(R.id.atvDateScedule);
        atvFromDateNew = layoutVisit.findViewById(R.id.atvFromDateNew);
        atvToDateNew = layoutVisit.findViewById(R.id.atvToDateNew);
        etSceduleRemark = layoutVisit.findViewById(R.id.etSceduleRemark);
        llNewTimeDateLayout = layoutVisit.findViewById(R.id.llNewTimeDateLayout);
        telDateSchedule = layoutVisit.findViewById(R.id.telDateSchedule);
        tvToTIme = layoutVisit.findViewById(R.id.tvToTIme);
        tvFromTime = layoutVisit.findViewById(R.id.tvFromTime);

        tvFromTimeDemo = layoutVisit.findViewById(R.id.tvFromTimeDemo);
        tvToTimeDemo = layoutVisit.findViewById(R.id.tvToTimeDemo);
        toCancelIv = layoutVisit.findViewById(R.id.toCancelIv);
        fromCancelIv = layoutVisit.findViewById(R.id.fromCancelIv);
        llClientStatus = layoutVisit.findViewById(R.id.llClientStatus);
        llVisitCard = layoutVisit.findViewById(R.id.llVisitCard);
        llMultipltVisitCard = layoutVisit.findViewById(R.id.llMultipltVisitCard);
        // These two views are looked up on the whole activity rather than inside layoutVisit.
        multipleImageRecycler = findViewById(R.id.multipleImageRecycler);
        iv_add_card_new = findViewById(R.id.iv_add_card_new);
        tvVisitTime.setText(DateTimeUtils.getTimeFromMilliSec(calendar.getTimeInMillis()));
    }

    @Override
    public void initListener() {
        // Read here rather than in onCreate. Both are null when the launching screen did not
        // supply them.
        vendorId = getIntent().getStringExtra("vendor_id");
        clientId = getIntent().getStringExtra("client_id");
        spinnerCommunicationMode.setOnItemSelectedListener(this);
        spinnerPlaceOfVisit.setOnItemSelectedListener(this);
        spinnerReasonOfVisit.setOnItemSelectedListener(this);
        tvTime.setOnClickListener(this);
        ivMenu.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        iv_add_card_new.setOnClickListener(this);
        //text changed listener
        etCallPersonName.addTextChangedListener(new GenericTextWatcher(etCallPersonName));
        // setFilters replaces the field's whole filter array, so any length limit set in the
        // layout is dropped in favour of these values.
        etCallPersonName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(gMaxNameChars)});
        etCallPhoneNo.addTextChangedListener(new GenericTextWatcher(etCallPhoneNo));
        etCallPhoneNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(gMaxPhoneChars)});
        etVisitPhoneNo.addTextChangedListener(new GenericTextWatcher(etVisitPhoneNo));
        etVisitPhoneNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(gMaxPhoneChars)});
        etCallReason.addTextChangedListener(new GenericTextWatcher(etCallReason));
        etCallReason.setFilters(new InputFilter[]{new InputFilter.LengthFilter(gMaxReasonChars)});
        etCallConclusion.addTextChangedListener(new GenericTextWatcher(etCallConclusion));
        etCallConclusion.setFilters(new InputFilter[]{new InputFilter.LengthFilter(gMaxConclusionChars)});
        etCallRemarks.addTextChangedListener(new GenericTextWatcher(etCallRemarks));
        etCallRemarks.setFilters(new InputFilter[]{new InputFilter.LengthFilter(gMaxRemarkChars)});
        etVisitPersonName.addTextChangedListener(new GenericTextWatcher(etVisitPersonName));
        etVisitPersonName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(gMaxNameChars)});
        etVisitPlaceName.addTextChangedListener(new GenericTextWatcher(etVisitPlaceName));
        etVisitPlaceName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(gMaxNameChars)});
        etVisitReason.addTextChangedListener(new GenericTextWatcher(etVisitReason));
        etVisitReason.setFilters(new InputFilter[]{new InputFilter.LengthFilter(gMaxReasonChars)});
        etVisitConclusion.addTextChangedListener(new GenericTextWatcher(etVisitConclusion));
        etVisitConclusion.setFilters(new InputFilter[]{new InputFilter.LengthFilter(gMaxConclusionChars)});
        etVisitRemarks.addTextChangedListener(new GenericTextWatcher(etVisitRemarks));
        etVisitRemarks.setFilters(new InputFilter[]{new InputFilter.LengthFilter(gMaxRemarkChars)});
        tvVisitTime.setOnClickListener(this);
        tvVisitVisitingCard.setOnClickListener(this);
        tvcallVisitCard.setOnClickListener(this);
        ivvisitCard.setOnClickListener(this);
        ivCallCard.setOnClickListener(this);
        atvScheduleDate.setOnClickListener(this);
        atvFromDateNew.setOnClickListener(this);
        atvToDateNew.setOnClickListener(this);
        toCancelIv.setOnClickListener(this);
        fromCancelIv.setOnClickListener(this);
        // Compound drawable index 2 is the right-hand icon, so the layout must give this field
        // one, or the lookup is null. Returning true consumes the tap so the click listener does
        // not open the date picker. Every other tap returns false and opens it.
        atvScheduleDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // a tap on the right-hand drawable clears the schedule date
                    if (event.getRawX() >= (atvScheduleDate.getRight() - atvScheduleDate.getCompoundDrawables()[2].getBounds().width())) {
                        atvScheduleDate.getText().clear();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void setData() {
        // Starts the asynchronous client status fetch. The status spinner gets its adapter only
        // when that response arrives.
        getLeadApiCall();
        // For company id 14 the remark label and the visiting card label change. checkValidation
        // also makes remarks mandatory for this company.
        if (UserModel.getInstance(this).getHrmsCompanyId() == 14) {
            tvRemarkComm.setText(R.string.label_Comm_Remark);
            staticVisitTv.setText("Take Selfie");
        }

        // Both observers on this LiveData run on every emission while the activity is started. If
        // IS_DISCRIPTION is "250", the hint reads "Your summary in 250 characters" and the
        // conclusion is capped at 250 characters. The value must be an integer string for
        // Integer.valueOf.
        PreferenceUtils.companyCofigList.observe(this, model -> {
            if (model != null) {
                for (int i = 0; i < model.getData().size(); i++) {
                    if (model.getData().get(i).getConfigurationName().equals("IS_DISCRIPTION")) {
                        descripTionValue = model.getData().get(i).getConfigurationValue();
                        Log.d("descriptionValue", descripTionValue);
                    }
                }
                if (!descripTionValue.equals("")) {
                    etVisitConclusion.setHint("Your summary in " + descripTionValue + " characters");
                    etVisitConclusion.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.valueOf(descripTionValue))});
                }
            }
        });

        // The mere presence of this setting name turns on the from/to layout, whatever value it
        // carries.
        PreferenceUtils.companyCofigList.observe(this, model -> {
            if (model != null) {
                Log.d("CompanyWiseMoedel", model.toString());
                for (int i = 0; i < model.getData().size(); i++) {
                    if (model.getData().get(i).getConfigurationName().equals("IS_MEETING_SCHEDULED_WITH_TIME")) {
                        isFromToDateVisible = true;
                        Log.d("iNside", "Innerrr");
                    }
                }
                if (isFromToDateVisible) {
                    telDateSchedule.setVisibility(View.GONE);
                    llNewTimeDateLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        ((TextView) findViewById(R.id.tv_title_label)).setText("Add Meeting Details");
        // Spinner positions are tested by number across the class. Mode: 0 Select, 1 Call, 2
        // Visit. Place: 0 Select, 1 Our Office, 2 client or vendor office, 3 Other, which shows a
        // free-text field. Reason: 0 Select, 1 Other, 2 Client Not Available, 3 Submit without
        // info.
        ArrayAdapter<String> mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                new String[]{"Select", "Call", "Visit"});
        ArrayAdapter<String> placeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                new String[]{"Select", "Our Office", client ? "Client Office" : "Vendor Office", "Other"});
        ArrayAdapter<String> reasonAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                new String[]{"Select", "Other", "Client Not Available", "Submit without info"});


        // The reason adapter is set before the selection below, so the listener attached in
        // initListener receives that selection.
        spinnerReasonOfVisit.setAdapter(reasonAdapter);

        // With isBtnSelected the status list starts as "NA" and the reason jumps to "Submit
        // without info". togglePlaceOfVisit then fills the text fields and submits by itself after
        // half a second.
        if (getIntent().getBooleanExtra("isBtnSelected", false)) {
            clientStatus.clear();
            clientStatus.add("NA");
            spinnerReasonOfVisit.setSelection(3);
        } else {
            spinnerReasonOfVisit.setSelection(0);
        }


        spinnerCommunicationMode.setAdapter(mAdapter);
        spinnerPlaceOfVisit.setAdapter(placeAdapter);
        // Position 2 is the client or vendor office. startCreateClientCommApi enforces the
        // distance limit only for this place.
        spinnerPlaceOfVisit.setSelection(2);
        Log.d("ConstantValue", String.valueOf(Constants.SelectedPage));
        // A shared value set elsewhere picks the starting mode: 1 opens Call and any other value
        // opens Visit. The selection triggers toggleCommModeView.
        if (Constants.SelectedPage == 1) {
            spinnerCommunicationMode.setSelection(1);
        } else {
            spinnerCommunicationMode.setSelection(2);
        }

        // Prefills both layouts from the extras. Each setText fires the text watchers, so
        // validation runs as soon as the form is filled.
        etVisitPhoneNo.setText(getIntent().getStringExtra("contactnumber"));
        etCallPhoneNo.setText(getIntent().getStringExtra("contactnumber"));
        etCallPersonName.setText(getIntent().getStringExtra("contactperson"));
        etVisitPersonName.setText(getIntent().getStringExtra("contactperson"));
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Dispatches by spinner id. The place spinner has the same id in both layouts, so either
        // one lands in togglePlaceNameView.
        switch (adapterView.getId()) {
            case R.id.spinnerCommunicationMode:
                toggleCommModeView(position);
                break;
            case R.id.spinnerReasonOfVisit:
                togglePlaceOfVisit(position);
                break;
            case R.id.spinnerVisitingPlace:
                togglePlaceNameView(position);
                break;

            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
        // Do nothing.
    }

    /**
     * Shows only the chosen layout and records the mode, then re-runs that layout's init, which
     * resets its date and time to now. The button is disabled first and then re-validated, so it
     * reflects only the fields of the newly shown mode.
     */
    private void toggleCommModeView(int pos) {
        if (pos == 1) {
            if (layoutVisit.getVisibility() == View.VISIBLE)
                layoutVisit.setVisibility(View.GONE);
            if (layoutCall.getVisibility() == View.GONE)
                layoutCall.setVisibility(View.VISIBLE);
            sCommunicationMode = 0;
            initCallLayout();
        } else if (pos == 2) {
            if (layoutCall.getVisibility() == View.VISIBLE)
                layoutCall.setVisibility(View.GONE);
            if (layoutVisit.getVisibility() == View.GONE)
                layoutVisit.setVisibility(View.VISIBLE);
            sCommunicationMode = 1;
            initVisitLayout();
        } else {
            if (layoutCall.getVisibility() == View.VISIBLE)
                layoutCall.setVisibility(View.GONE);
            if (layoutVisit.getVisibility() == View.VISIBLE)
                layoutVisit.setVisibility(View.GONE);
            sCommunicationMode = -1;
        }
        if (btnSubmit.isEnabled())
            toggleAbility(btnSubmit, false);
        checkValidation();
    }

    /**
     * Position 3 is "Other". The extra place-name field appears, and checkValidation requires it
     * while it is visible.
     */
    private void togglePlaceNameView(int pos) {
        if (pos == 3) {
            if (llPlaceName.getVisibility() == View.GONE)
                llPlaceName.setVisibility(View.VISIBLE);
        } else {
            if (llPlaceName.getVisibility() == View.VISIBLE)
                llPlaceName.setVisibility(View.GONE);
        }
    }

    /**
     * Position 1 shows an empty reason field for typing. Positions 2 and 3 hide it and copy the
     * chosen label into reason, conclusion and remarks, so validation passes without typing.
     * Position 3 also submits on its own. Position 0 hides and clears the fields.
     */
    private void togglePlaceOfVisit(int pos) {
        if (pos == 1) {
            if (etVisitReason.getVisibility() == View.GONE) {
                etVisitReason.setVisibility(View.VISIBLE);
            }
            etVisitReason.setText("");
            etVisitConclusion.setText("");
            etVisitRemarks.setText("");
        } else if (pos == 2) {
            if (etVisitReason.getVisibility() == View.VISIBLE) {
                etVisitReason.setVisibility(View.GONE);
            }
            etVisitConclusion.setText(spinnerReasonOfVisit.getSelectedItem().toString());
            etVisitReason.setText(spinnerReasonOfVisit.getSelectedItem().toString());
            etVisitRemarks.setText(spinnerReasonOfVisit.getSelectedItem().toString());
        } else if (pos == 3) {
            if (etVisitReason.getVisibility() == View.VISIBLE) {
                etVisitReason.setVisibility(View.GONE);
            }
            etVisitConclusion.setText(spinnerReasonOfVisit.getSelectedItem().toString());
            etVisitReason.setText(spinnerReasonOfVisit.getSelectedItem().toString());
            etVisitRemarks.setText(spinnerReasonOfVisit.getSelectedItem().toString());
            // After 500 ms the location test uses lat and lng as they are then. With no fix yet,
            // only an alert appears and nothing retries, so the user must reselect or press
            // submit. This path skips the place and schedule checks that the submit button makes.
            new Handler().postDelayed(() -> {
                if (lat == 0.0 && lng == 0.0 && spinnerCommunicationMode.getSelectedItemPosition() == 2 && client) {
                    DialogUtils.showAlertForOd(AddNewCommunicationActivity.this, "Please wait while we fetch your location", () -> {
                    });
                } else {
                    startCreateClientCommApi();
                }
            }, 500);
        } else {
            if (etVisitReason.getVisibility() == View.VISIBLE) {
                etVisitReason.setVisibility(View.GONE);
            }
            etVisitReason.setText("");
            etVisitConclusion.setText("");
            etVisitRemarks.setText("");
        }
    }

    /**
     * Only afterTextChanged acts. It re-checks the whole form, not just the edited field.
     */
    private class GenericTextWatcher implements TextWatcher {

        private EditText editText;

        public GenericTextWatcher(EditText editText) {
            this.editText = editText;
        }

        public void afterTextChanged(Editable editable) {
            checkValidation();
        }

        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            // Do nothing.
        }

        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Do nothing.
        }

    }

    /**
     * The text is trimmed before the check, so a field holding only spaces counts as empty.
     */
    private boolean isEditTextFilled(EditText editText) {
        return !editText.getText().toString().trim().isEmpty();
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden for every click before any dialog opens.
        Utils.hideSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.tv_date_of_visit:
                getDateDialog();
                break;
            case R.id.tv_time_of_call:
            case R.id.tv_time_of_visit:
                getTimeDialog();
                break;
            case R.id.btn_submit:
                // The checks run in order: a visit must have a place, a schedule remark needs a
                // schedule date, a from date needs a to date, and a client visit needs a location
                // fix. Only when all pass does it submit. Clicks are then blocked for 800 ms, so a
                // second quick tap sends nothing.
                if (sCommunicationMode == 1 &&
                        spinnerPlaceOfVisit.getSelectedItemPosition() == 0) {
                    Toast.makeText(AddNewCommunicationActivity.this, "Please select the place of visit.",
                            Toast.LENGTH_LONG).show();
                } else if (sCommunicationMode == 1 && !etSceduleRemark.getText().toString().equals("")
                        && atvScheduleDate.getText().toString().equals("")) {
                    Toast.makeText(AddNewCommunicationActivity.this, "Please select schedule date also if you add schedule remark to continue.",
                            Toast.LENGTH_LONG).show();
                } else if (sCommunicationMode == 1 && !atvFromDateNew.getText().toString().equals("")
                        && atvToDateNew.getText().toString().equals("")) {
                    Toast.makeText(AddNewCommunicationActivity.this, "Please select schedule to date also if you add schedule meeting to continue.",
                            Toast.LENGTH_LONG).show();
                } else if (lat == 0.0 && lng == 0.0 && spinnerCommunicationMode.getSelectedItemPosition() == 2
                        && client) {
                    Toast.makeText(getApplicationContext(), "Please wait while we fetch your location", Toast.LENGTH_SHORT).show();
                } else {
                    startCreateClientCommApi();
                    btnSubmit.setClickable(false);
                    new Handler().postDelayed(() -> btnSubmit.setClickable(true), 800);
                }
                break;
            case R.id.iv_menu:
                onBackPressed();
                break;
            // When the camera or storage check fails, the click does nothing further here.
            case R.id.tv_call_visiting_card:
            case R.id.tv_visit_visiting_card:
            case R.id.iv_add_card_call:
            case R.id.iv_add_card_visit:
                Utils.hideSoftKeyboard(this);
                if (Utils.checkCameraPermission(this) && Utils.checkStoragePermission(this)) {
                    UserModel userModel = UserModel.getInstance(this);
                    if (userModel.getHrmsCompanyId() == 14 && userModel.getHrmsCompanyId() == 3000) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            openCamera(CAMERA_REQ);
                        } else {
                            openCameraForN(CAMERA_REQ);
                        }
                    } else {
                        selectImageFromCameraOrGallery();
                    }
                }
                break;
            case R.id.atvDateScedule:
                getDateDialogNew();
                break;

            case R.id.atvFromDateNew:
                getDateDialogForTime(false);
                break;
            // Clearing the from side also clears the schedule date, because accepting a to date
            // copies the from date into it.
            case R.id.fromCancelIv:
                atvScheduleDate.getText().clear();
                atvFromDateNew.getText().clear();
                tvFromTime.setText("");
                tvFromTimeDemo.setText("");
                break;

            // A to date is accepted only after a from date, because its handler compares against
            // the stored from day.
            case R.id.atvToDateNew:
                if (atvFromDateNew.getText().toString().equals("")) {
                    Toast.makeText(AddNewCommunicationActivity.this, "Select From Date First", Toast.LENGTH_SHORT).show();
                } else {
                    getDateDialogForTime(true);
                }
                break;
            case R.id.toCancelIv:
                atvScheduleDate.getText().clear();
                atvToDateNew.getText().clear();
                tvToTIme.setText("");
                tvToTimeDemo.setText("");
                break;
            // The multi-image add button opens the same chooser. Its result goes through
            // onActivityResult like the visiting card images.
            case R.id.iv_add_card_new:
                Utils.hideSoftKeyboard(this);
                if (Utils.checkCameraPermission(this) && Utils.checkStoragePermission(this)) {
                    selectImageFromCameraOrGallery();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The minimum date is the current moment, so only today or later can be picked. The text uses
     * the same formatter as the default call and visit dates.
     */
    private void getDateDialogNew() {

        Calendar newCalendar = Calendar.getInstance();
        DatePickerDialog mDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                newCalendar.set(year, monthOfYear, dayOfMonth);
                atvScheduleDate.setText(DateTimeUtils.getDateFromMilliSec2(newCalendar.getTimeInMillis()));
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        Calendar cal = Calendar.getInstance();
        mDatePickerDialog.getDatePicker().setMinDate(cal.getTimeInMillis());
        mDatePickerDialog.show();
    }

    /**
     * Picking the from date stores its parts, opens the time picker and then writes the date text.
     * Picking the to date is accepted only when year, month and day all equal the from date. Any
     * other day shows an alert and leaves the to field unchanged.
     */
    private void getDateDialogForTime(boolean isTo) {
        Calendar newCalendar = Calendar.getInstance();

        DatePickerDialog mDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                newCalendar.set(year, monthOfYear, dayOfMonth);
                if (isTo) {
                    tYear = year;
                    tMonth = monthOfYear;
                    tDay = dayOfMonth;
                    if ((fYear) == tYear && ((fMonth) == tMonth) && (fDay) == tDay) {
                        atvToDateNew.setText(DateTimeUtils.getDateFromMilliSec2(newCalendar.getTimeInMillis()));
                        toDate = newCalendar.getTimeInMillis();
                        try {
                            String str = atvToDateNew.getText().toString().trim();
                            SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
                            SimpleDateFormat fmtOut = new SimpleDateFormat("yyyy-MM-dd");
                            System.out.println(fmtOut.format(fmt.parse(str)));
                            fmtOut.format(fmt.parse(str));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // The from date becomes the schedule date, so scheduledDate is sent
                        // alongside the from and to timestamps.
                        atvScheduleDate.setText(atvFromDateNew.getText());
                        showTimeDialog(true);
                    } else {
                        DialogUtils.showAlert(AddNewCommunicationActivity.this, "To date must be equal to from date ", null);
                    }


                } else {
                    fYear = year;
                    fMonth = monthOfYear;
                    fDay = dayOfMonth;
                    showTimeDialog(false);
                    atvFromDateNew.setText(DateTimeUtils.getDateFromMilliSec2(newCalendar.getTimeInMillis()));
                    fromDate = newCalendar.getTimeInMillis();

                }
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        Calendar cal = Calendar.getInstance();
        // As with the schedule picker, dates before today are disabled.
        mDatePickerDialog.getDatePicker().setMinDate(cal.getTimeInMillis());
        mDatePickerDialog.show();
    }

    /**
     * The picked hour and minute go into calendarSelected, and calendar holds now for the
     * not-in-the-past checks. A formatted time is shown in the visible field. The millisecond
     * value goes into the hidden "Demo" field as text, and createCommByMultiPart sends that text.
     */
    private void showTimeDialog(boolean isTo) {
        Calendar calendar = Calendar.getInstance();
        Calendar calendarSelected = Calendar.getInstance();
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                calendarSelected.set(Calendar.HOUR_OF_DAY, selectedHour);
                calendarSelected.set(Calendar.MINUTE, selectedMinute);
                (isTo ? tvToTimeDemo : tvFromTimeDemo).setText("");
                if (isTo) {
                    tHour = selectedHour;
                    tMinute = selectedMinute;
                    tSecond = 0;


                    int fFromDate = fMonth;
                    int fToDate = tMonth;
                    int fYearFrom = fYear;
                    int fYearTo = tYear;

                    // On the same day, the to time must be later than the from time. From 10:30, a
                    // to time of 10:45 passes, 10:30 fails on the minute test and 9:50 fails on
                    // the hour test. A failure clears the to date and time.
                    if (fDay == tDay) {
                        if (tHour > fHour) {
                            // Once the order check passes, a to date of today must not be earlier
                            // than the current time. For other days, the time is taken as it is.
                            if (tYear == calendar.get(Calendar.YEAR)) {
                                if (tMonth == calendar.get(Calendar.MONTH)) {
                                    if (tDay == calendar.get(Calendar.DAY_OF_MONTH)) {
                                        if ((calendarSelected.getTimeInMillis()) >= calendar.getTimeInMillis()) {
                                            tvToTIme.setVisibility(View.VISIBLE);
                                            tvToTIme.setText(DateTimeUtils.getTimeFromMilliSec(calendarSelected.getTimeInMillis()));
                                            tvToTimeDemo.setText(String.valueOf(calendarSelected.getTimeInMillis()));
                                        } else {
                                            Toast.makeText(AddNewCommunicationActivity.this, "Invalid Time", Toast.LENGTH_LONG).show();
                                            tvToTIme.setText("");
                                            atvToDateNew.getText().clear();
                                        }
                                    } else {
                                        tvToTIme.setText(DateTimeUtils.getTimeFromMilliSec(calendarSelected.getTimeInMillis()));
                                        tvToTimeDemo.setText(String.valueOf(calendarSelected.getTimeInMillis()));
                                    }
                                } else {
                                    tvToTIme.setText(DateTimeUtils.getTimeFromMilliSec(calendarSelected.getTimeInMillis()));
                                    tvToTimeDemo.setText(String.valueOf(calendarSelected.getTimeInMillis()));
                                }

                            } else {
                                tvToTIme.setText(DateTimeUtils.getTimeFromMilliSec(calendarSelected.getTimeInMillis()));
                                tvToTimeDemo.setText(String.valueOf(calendarSelected.getTimeInMillis()));
                            }

                        } else if (tHour == fHour) {
                            if (tMinute > fMinute) {
                                if (tYear == calendar.get(Calendar.YEAR)) {
                                    if (tMonth == calendar.get(Calendar.MONTH)) {
                                        if (tDay == calendar.get(Calendar.DAY_OF_MONTH)) {
                                            if ((calendarSelected.getTimeInMillis()) >= calendar.getTimeInMillis()) {
                                                tvToTIme.setVisibility(View.VISIBLE);
                                                tvToTIme.setText(DateTimeUtils.getTimeFromMilliSec(calendarSelected.getTimeInMillis()));
                                                tvToTimeDemo.setText(String.valueOf(calendarSelected.getTimeInMillis()));
                                            } else {
                                                Toast.makeText(AddNewCommunicationActivity.this, "Invalid Time", Toast.LENGTH_LONG).show();
                                                tvToTIme.setText("");
                                                atvToDateNew.getText().clear();
                                            }
                                        } else {
                                            tvToTIme.setText(DateTimeUtils.getTimeFromMilliSec(calendarSelected.getTimeInMillis()));
                                            tvToTimeDemo.setText(String.valueOf(calendarSelected.getTimeInMillis()));
                                        }

                                    } else {
                                        tvToTIme.setText(DateTimeUtils.getTimeFromMilliSec(calendarSelected.getTimeInMillis()));
                                        tvToTimeDemo.setText(String.valueOf(calendarSelected.getTimeInMillis()));
                                    }

                                } else {
                                    tvToTIme.setText(DateTimeUtils.getTimeFromMilliSec(calendarSelected.getTimeInMillis()));
                                    tvToTimeDemo.setText(String.valueOf(calendarSelected.getTimeInMillis()));
                                }
                            } else {
                                Toast.makeText(AddNewCommunicationActivity.this, "To time should be greater than from time", Toast.LENGTH_SHORT).show();
                                tvToTIme.setText("");
                                atvToDateNew.getText().clear();
                            }

                        } else {
                            Toast.makeText(AddNewCommunicationActivity.this, "To time should be greater than from time", Toast.LENGTH_SHORT).show();
                            tvToTIme.setText("");
                            atvToDateNew.getText().clear();
                        }
                    } else {
                        // When the days differ, only the not-in-the-past test for today applies.
                        // The to-date handler accepts only equal days, so this branch is reached
                        // only through the stored fields.
                        if (tYear == calendar.get(Calendar.YEAR)) {
                            if (tMonth == calendar.get(Calendar.MONTH)) {
                                if (tDay == calendar.get(Calendar.DAY_OF_MONTH)) {
                                    if ((calendarSelected.getTimeInMillis()) >= calendar.getTimeInMillis()) {
                                        tvToTIme.setVisibility(View.VISIBLE);
                                        tvToTIme.setText(DateTimeUtils.getTimeFromMilliSec(calendarSelected.getTimeInMillis()));
                                        tvToTimeDemo.setText(String.valueOf(calendarSelected.getTimeInMillis()));
                                    } else {
                                        Toast.makeText(AddNewCommunicationActivity.this, "Invalid Time", Toast.LENGTH_LONG).show();
                                        tvToTIme.setText("");
                                        atvToDateNew.getText().clear();
                                    }
                                } else {
                                    tvToTIme.setText(DateTimeUtils.getTimeFromMilliSec(calendarSelected.getTimeInMillis()));
                                    tvToTimeDemo.setText(String.valueOf(calendarSelected.getTimeInMillis()));
                                }
                            } else {
                                tvToTIme.setText(DateTimeUtils.getTimeFromMilliSec(calendarSelected.getTimeInMillis()));
                                tvToTimeDemo.setText(String.valueOf(calendarSelected.getTimeInMillis()));
                            }

                        } else {
                            tvToTIme.setText(DateTimeUtils.getTimeFromMilliSec(calendarSelected.getTimeInMillis()));
                            tvToTimeDemo.setText(String.valueOf(calendarSelected.getTimeInMillis()));
                        }

                    }
                } else {
                    // A from date of today must not be earlier than now. Otherwise a toast appears
                    // and both the from date and time are cleared.
                    fHour = selectedHour;
                    fMinute = selectedMinute;
                    fSecond = 0;
                    if (fYear == calendar.get(Calendar.YEAR)) {
                        if (fMonth == calendar.get(Calendar.MONTH)) {
                            if (fDay == calendar.get(Calendar.DAY_OF_MONTH)) {
                                if ((calendarSelected.getTimeInMillis()) >= calendar.getTimeInMillis()) {
                                    tvFromTime.setVisibility(View.VISIBLE);
                                    tvFromTime.setText(DateTimeUtils.getTimeFromMilliSec(calendarSelected.getTimeInMillis()));
                                    tvFromTimeDemo.setText(String.valueOf(calendarSelected.getTimeInMillis()));
                                } else {
                                    Toast.makeText(AddNewCommunicationActivity.this, "Invalid Time", Toast.LENGTH_LONG).show();
                                    tvFromTime.setText("");
                                    atvFromDateNew.getText().clear();
                                }
                            } else {
                                tvFromTime.setText(DateTimeUtils.getTimeFromMilliSec(calendarSelected.getTimeInMillis()));
                                tvFromTimeDemo.setText(String.valueOf(calendarSelected.getTimeInMillis()));
                            }
                        } else {
                            tvFromTime.setText(DateTimeUtils.getTimeFromMilliSec(calendarSelected.getTimeInMillis()));
                            tvFromTimeDemo.setText(String.valueOf(calendarSelected.getTimeInMillis()));
                        }

                    } else {
                        tvFromTime.setText(DateTimeUtils.getTimeFromMilliSec(calendarSelected.getTimeInMillis()));
                        tvFromTimeDemo.setText(String.valueOf(calendarSelected.getTimeInMillis()));
                    }
                }
            }

        }, calendarSelected.get(Calendar.HOUR_OF_DAY), calendarSelected.get(Calendar.MINUTE), false);
        // Cancelling the time picker clears the matching date as well. The from date text is
        // written after the dialog opens, so this clear still removes it, and no date stays
        // without a time.
        mTimePicker.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                if (isTo) {
                    atvToDateNew.getText().clear();
                    tvToTIme.setText("");
                    tvToTimeDemo.setText("");
                } else {
                    atvFromDateNew.getText().clear();
                    tvFromTime.setText("");
                    tvFromTimeDemo.setText("");
                }


            }
        });
        mTimePicker.show();
    }


    /**
     * Builds the three-option chooser: take photo, choose from gallery, cancel.
     */
    private void selectImageFromCameraOrGallery() {
        selectImageOptionsWithoutRemoveOption = new CharSequence[]{getString(R.string.takePhoto),
                getString(R.string.chooseFromGalary), getString(R.string.cancelOnSelectingImage)};
        selectImage(selectImageOptionsWithoutRemoveOption);
    }

    private void selectImage(final CharSequence[] items) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add photo");

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Options are matched by their label text, so the labels must equal these string
                // resources exactly.
                if (items[which].equals(getString(R.string.takePhoto))) {

                    // Before Android N a plain file Uri is passed to the camera. From N on,
                    // sharing a file Uri with another app throws, so openCameraForN goes through
                    // FileProvider.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        openCamera(CAMERA_REQ);
                    } else {
                        openCameraForN(CAMERA_REQ);
                    }

                } else if (items[which].equals(getString(R.string.chooseFromGalary))) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(intent, GALLERY_REQ);
                } else if (!items[which].equals(getString(R.string.remove))
                        && items[which].equals(getString(R.string.cancelOnSelectingImage))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Company id 14 gets the custom front-camera screen, whose result arrives as request 1111 with
     * a RESULT_STRING extra. Others get the system camera, writing a file named from the current
     * milliseconds plus "_sc.jpg" at the external storage root.
     */
    private void openCamera(int requestCode) {
        if (UserModel.getInstance(this).getHrmsCompanyId() == 14) {
            Intent intent = new Intent(this, CustomCameraActivty.class);
            intent.putExtra("isOnlyFrontCamera", true);
            startActivityForResult(intent, 1111);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            String fileName = "" + System.currentTimeMillis() + "_sc.jpg";
            mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                    fileName));
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    mImageCaptureUri);

            startActivityForResult(
                    intent, requestCode);
        }
    }

    /**
     * The FileProvider authority string must match a provider declared by the app, or
     * getUriForFile throws IllegalArgumentException and no camera opens.
     */
    private void openCameraForN(int requestCode) {
        if (UserModel.getInstance(this).getHrmsCompanyId() == 14) {
            Intent intent = new Intent(this, CustomCameraActivty.class);
            intent.putExtra("isOnlyFrontCamera", true);
            startActivityForResult(intent, 1111);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File photoFile = null;
            try {
                photoFile = createImageFile();
                if (photoFile != null) {
                    try {
                        // mCurrentPhotoPath names this file, which is the one the camera writes
                        // to and the one onActivityResult reads.
                        Uri photoURI = FileProvider.getUriForFile(this,
                                "com.galvatro.odreporting.provider",
                                photoFile);
                        intent.putExtra("android.intent.extras.CAMERA_FACING", 0);

                        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                photoURI);

                        startActivityForResult(intent, requestCode);
                    } catch (IllegalArgumentException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException e1) {
                // When the photo file cannot be created, the method returns quietly and no camera
                // starts.
                return;
            }
        }
    }

    /**
     * File.createTempFile inserts random digits before ".jpg" and throws IOException when
     * DCIM/Camera does not exist. The stored path gets a "file:" prefix, so onActivityResult's
     * Uri.parse(...).getPath() returns the bare path. For example, "file:/x/123_sc456.jpg" becomes
     * "/x/123_sc456.jpg".
     */
    private File createImageFile() throws IOException {
        String timeStamp = "" + System.currentTimeMillis();
        String imageFileName = timeStamp + "_sc";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        File imageFile = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );
        String mCurrentPhotoPath = "file:" + imageFile.getAbsolutePath();
        this.mCurrentPhotoPath = mCurrentPhotoPath;
        return imageFile;
    }

    /**
     * Code 11 is the location request from checkPermission. Only the first result, fine location,
     * is tested before checkGpsState runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {
                    int camera = grantResults[0];
                }
                return;
            }
            case 11: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkGpsState();
                }
            }
        }
    }

    /**
     * A camera result is resolved from mImageCaptureUri before N and from mCurrentPhotoPath after.
     * With mode position 1 the path is shown under the call section, otherwise under the visit
     * section. Request 1234 re-checks GPS whatever the settings screen returned. Request 1111 is
     * neither trimmed nor shown in a label.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_REQ && resultCode == RESULT_OK) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                imagePath = Utils.getImagePath(mImageCaptureUri, this).trim();
                if (spinnerCommunicationMode.getSelectedItemPosition() == 1) {
                    tvcallVisitCard.setText(imagePath);
                } else {
                    tvVisitVisitingCard.setText(imagePath);

                }
                setImageUriToImageView(imagePath);
                System.out.println("Alex Camera Image URI : " + mImageCaptureUri);
            } else {
                imagePath = Uri.parse(mCurrentPhotoPath).getPath();
                if (spinnerCommunicationMode.getSelectedItemPosition() == 1) {
                    tvcallVisitCard.setText(imagePath);
                } else {
                    tvVisitVisitingCard.setText(imagePath);
                }
                setImageUriToImageView(imagePath);
            }

        } else if (requestCode == GALLERY_REQ && resultCode == RESULT_OK) {
            // The gallery result's Uri is resolved to a file path, just as the old camera path is.
            Uri selectedImageUri = data.getData();
            mImageCaptureUri = selectedImageUri;
            imagePath = Utils.getImagePath(mImageCaptureUri, this).trim();
            if (spinnerCommunicationMode.getSelectedItemPosition() == 1) {
                tvcallVisitCard.setText(imagePath);
            } else {
                tvVisitVisitingCard.setText(imagePath);
            }
            setImageUriToImageView(imagePath);
            System.out.println("Gallery Image URI : " + mImageCaptureUri);
        } else if (requestCode == 1234) {
            checkGpsState();
        } else if (requestCode == 1111 && resultCode == RESULT_OK && data != null) {
            mImageCaptureUri = Uri.parse(data.getStringExtra("RESULT_STRING"));
            Log.d("ImageCaptured", mImageCaptureUri.toString());

            imagePath = Utils.getImagePath(mImageCaptureUri, this);
            setImageUriToImageView(imagePath);
        }
    }

    /**
     * The size is compared in whole kilobytes. A 99 KB file keeps its own name, while a 150 KB
     * file is compressed and the compressed path and name are used. In call mode the file is kept
     * and a 500 px thumbnail is shown. In visit mode it is uploaded at once. Any exception, such
     * as an undecodable image, ends the method before either file field is set.
     */
    private void setImageUriToImageView(String path) {
        UserModel user = UserModel.getInstance(this);
        try {
            final File imageFile = new File(path);
            Uri uri = Uri.fromFile(imageFile);
            String fileName = (((imageFile.length() / 1024)) < 100) ? imageFile.getName() : "";
            if (((imageFile.length() / 1024)) >= 100) {
                File compressedImageFile = Compressor.getDefault(this).compressToFile(imageFile);
                imagePath = compressedImageFile.getPath();
                fileName = compressedImageFile.getName();
            }
            FileModel fileModel = new FileModel();
            fileModel.setFileName(fileName);
            fileModel.setFilePath(imagePath);
            fileModel.setFile(new File(imagePath));
            fileModel.setFileType("image");
            Bitmap bmp = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Encoding at quality 100 here only measures the size for the log. The upload uses the
            // file itself.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            long size = (long) bos.toByteArray().length;
            Log.d("sizeOfBitmap", String.valueOf(size));
            if (spinnerCommunicationMode.getSelectedItemPosition() == 1) {
                callFiles = fileModel;
                Bitmap bitmap = getResizedBitmap(BitmapFactory.decodeFile(imageFile.getAbsolutePath()), 500);
                ivCallCard.setImageBitmap(bitmap);
            } else {
                visitFiles = fileModel;
                getResizedBitmap(BitmapFactory.decodeFile(imageFile.getAbsolutePath()), 500);
                hitAddImageAPi(false, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first result's first address line is kept. An empty result list throws inside the
     * try, and currentAddress keeps its old value.
     */
    private void getAddress(double lat, double lng) {
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            String address = addresses.get(0).getAddressLine(0);
            String city = addresses.get(0).getLocality();
            String state = addresses.get(0).getAdminArea();
            String country = addresses.get(0).getCountryName();
            String postalCode = addresses.get(0).getPostalCode();
            String knownName = addresses.get(0).getFeatureName();
            currentAddress = address;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The callback exists only if requestLocation ran. Removing it again after the first fix
     * already removed it is harmless.
     */
    @Override
    protected void onDestroy() {
        if (mFusedLocationClient != null && locationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    /**
     * In call mode, date, person, phone, reason, conclusion and time must be non-blank and the
     * phone exactly 10 characters, so "12345" keeps the button disabled. Visit mode checks the
     * same set and adds the place name when "Other" is chosen. Company id 14 also requires
     * remarks. The button changes only when its state actually differs.
     */
    private void checkValidation() {
        if (spinnerCommunicationMode.getSelectedItemPosition() == 1) {
            if (isTextFilled(tvDate) && isEditTextFilled(etCallPersonName) && isEditTextFilled(etCallPhoneNo)
                    && isEditTextFilled(etCallReason) && isEditTextFilled(etCallConclusion)
                    && isTextFilled(tvTime) && etCallPhoneNo.getText().toString().length() == 10) {
                if (!btnSubmit.isEnabled())
                    toggleAbility(btnSubmit, true);
            } else {
                if (btnSubmit.isEnabled())
                    toggleAbility(btnSubmit, false);
            }
        } else if (spinnerCommunicationMode.getSelectedItemPosition() == 2) {
            // The visit reason field may be hidden, but togglePlaceOfVisit has already copied the
            // reason label into it for positions 2 and 3, so it still passes.
            if (UserModel.getInstance(this).getHrmsCompanyId() != 14) {
                if (isTextFilled(tvVisitDate) && isEditTextFilled(etVisitPhoneNo) &&
                        isEditTextFilled(etVisitPersonName) && isEditTextFilled(etVisitConclusion) && isEditTextFilled(etVisitReason) && isTextFilled(tvVisitTime) && etVisitPhoneNo.getText().toString().length() == 10) {
                    if (llPlaceName.getVisibility() == View.VISIBLE) {
                        if (isEditTextFilled(etVisitPlaceName)) {
                            if (!btnSubmit.isEnabled())
                                toggleAbility(btnSubmit, true);
                        } else {
                            if (btnSubmit.isEnabled())
                                toggleAbility(btnSubmit, false);
                        }
                    } else {
                        if (!btnSubmit.isEnabled())
                            toggleAbility(btnSubmit, true);
                    }
                } else {
                    if (btnSubmit.isEnabled())
                        toggleAbility(btnSubmit, false);
                }
            } else {
                if (isTextFilled(tvVisitDate) && isEditTextFilled(etVisitPhoneNo) &&
                        isEditTextFilled(etVisitPersonName) && isEditTextFilled(etVisitConclusion) && isEditTextFilled(etVisitReason) && isTextFilled(tvVisitTime) && isEditTextFilled(etVisitRemarks)
                        && etVisitPhoneNo.getText().toString().length() == 10) {
                    if (llPlaceName.getVisibility() == View.VISIBLE) {
                        if (isEditTextFilled(etVisitPlaceName)) {
                            if (!btnSubmit.isEnabled())
                                toggleAbility(btnSubmit, true);
                        } else {
                            if (btnSubmit.isEnabled())
                                toggleAbility(btnSubmit, false);
                        }
                    } else {
                        if (!btnSubmit.isEnabled())
                            toggleAbility(btnSubmit, true);
                    }
                } else {
                    if (btnSubmit.isEnabled())
                        toggleAbility(btnSubmit, false);
                }
            }
        } else {
            if (btnSubmit.isEnabled())
                toggleAbility(btnSubmit, false);
        }
    }

    /**
     * Trims like isEditTextFilled, but works on any TextView, such as the date and time labels.
     */
    private boolean isTextFilled(TextView textView) {
        return !textView.getText().toString().trim().isEmpty();
    }

    /**
     * Only the submit button is handled. Disabled means half transparency, primary-colour text and
     * no clicks.
     */
    private void toggleAbility(View view, boolean toggle) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (toggle) {
                    btnSubmit.setTextColor(getResources().getColor(R.color.white));
                    btnSubmit.setAlpha(1.0f);
                    btnSubmit.setEnabled(true);
                } else {
                    btnSubmit.setTextColor(getResources().getColor(R.color.colorPrimary));
                    btnSubmit.setAlpha(0.5f);
                    btnSubmit.setEnabled(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Future dates are disabled. The chosen date is kept in selectedDate so getTimeDialog can
     * reject later-than-now times for today.
     */
    private void getDateDialog() {
        Calendar newCalendar = Calendar.getInstance();
        DatePickerDialog mDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                newCalendar.set(year, monthOfYear, dayOfMonth);
                selectedDate = newCalendar.getTime();
                if (spinnerCommunicationMode.getSelectedItemPosition() == 1) {
                    tvDate.setText(DateTimeUtils.getDateFromMilliSec(newCalendar.getTimeInMillis()));
                } else if (spinnerCommunicationMode.getSelectedItemPosition() == 2) {
                    tvVisitDate.setText(DateTimeUtils.getDateFromMilliSec(newCalendar.getTimeInMillis()));
                }
                checkValidation();
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        mDatePickerDialog.setTitle(getCalendarTitle(true));
        mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        mDatePickerDialog.show();
    }

    /**
     * Future times are refused only when a date was explicitly picked and it is today. With the
     * default date never changed, any time is accepted.
     */
    private void getTimeDialog() {
        final Calendar newCalendar = Calendar.getInstance();
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                newCalendar.set(Calendar.HOUR_OF_DAY, selectedHour);
                newCalendar.set(Calendar.MINUTE, selectedMinute);
                if (selectedDate != null && DateTimeUtils.isToday(selectedDate)) {
                    if (newCalendar.getTimeInMillis() > (System.currentTimeMillis())) {
                        Toast.makeText(AddNewCommunicationActivity.this, "Please select time earlier than now.", Toast.LENGTH_SHORT).show();
                    } else {
                        if (spinnerCommunicationMode.getSelectedItemPosition() == 1) {
                            tvTime.setText(DateTimeUtils.getTimeFromMilliSec(newCalendar.getTimeInMillis()));
                        } else if (spinnerCommunicationMode.getSelectedItemPosition() == 2) {
                            tvVisitTime.setText(DateTimeUtils.getTimeFromMilliSec(newCalendar.getTimeInMillis()));
                        }
                        checkValidation();
                    }
                } else {
                    if (spinnerCommunicationMode.getSelectedItemPosition() == 1) {
                        tvTime.setText(DateTimeUtils.getTimeFromMilliSec(newCalendar.getTimeInMillis()));
                    } else if (spinnerCommunicationMode.getSelectedItemPosition() == 2) {
                        tvVisitTime.setText(DateTimeUtils.getTimeFromMilliSec(newCalendar.getTimeInMillis()));
                    }
                    checkValidation();
                }
            }
        }, newCalendar.get(Calendar.HOUR_OF_DAY), newCalendar.get(Calendar.MINUTE), false);
        mTimePicker.setTitle(getCalendarTitle(false));
        mTimePicker.show();
    }

    /**
     * Only mode position 1 gives the call wording. Any other position gives the visit wording.
     */
    private String getCalendarTitle(boolean isDate) {
        if (isDate)
            return (spinnerCommunicationMode.getSelectedItemPosition() == 1) ? "Select date of call:" : "Select date of visit:";
        else
            return (spinnerCommunicationMode.getSelectedItemPosition() == 1) ? "Select time of call:" : "Select time of visit:";
    }

    /**
     * For a branch visit, the branch coordinates decide the path. When they are usable, the
     * distance from the current fix is compared with the "region" setting, but only for the client
     * or vendor office place. Other places submit after 1 s. When both coordinates are "null",
     * empty or "0.0", a confirm dialog asks first. Non-branch submissions need a network and show
     * the progress dialog.
     */
    private void startCreateClientCommApi() {
        if (getIntent().getBooleanExtra("isBranch", false) && spinnerCommunicationMode.getSelectedItemPosition() == 2) {
            branchModel = getIntent().getParcelableExtra("branch");
            Log.d("BranchModelInt", branchModel.getLat());

            if (spinnerCommunicationMode.getSelectedItemPosition() == 2
                    && (!branchModel.getLat().equals("null") || !branchModel.getLon().equals("null"))
                    && (!branchModel.getLat().equals("") || !branchModel.getLon().equals(""))
                    && (!branchModel.getLat().equals("0.0") || !branchModel.getLon().equals("0.0"))) {
                double distanceBetween1 = distance(lat, lng,
                        Double.parseDouble(branchModel.getLat()), Double.parseDouble(branchModel.getLon()));

                // The "region" preference must hold a number in the same metres scale as
                // distance(). For example, a fix 0.001 degrees of latitude away is about 111 m,
                // which is blocked with "100" and allowed with "200".
                String reginalDistance = PreferenceUtils.getString(this, "region");
                double regionalDistanceNew = Double.parseDouble(reginalDistance);
                Log.d("regionalDistanceNew", String.valueOf(regionalDistanceNew));
                if (spinnerPlaceOfVisit.getSelectedItemPosition() == 2) {

                    if (distanceBetween1 >= regionalDistanceNew) {
                        DialogUtils.showAlert(this, "You are not near to Location of this client so you can not create this communication", null);
                    } else {
                        createCommByMultiPart();
                    }
                } else {
                    new Handler().postDelayed(() -> createCommByMultiPart(), 1000);
                }
            } else if (spinnerCommunicationMode.getSelectedItemPosition() == 2
                    && ((branchModel.getLat().equals("null") && branchModel.getLon().equals("null"))
                    || (branchModel.getLat().equals("") && branchModel.getLon().equals(""))
                    || (branchModel.getLat().equals("0.0") && branchModel.getLon().equals("0.0")))) {
                DialogUtils.showAlertWithYesNo(this, "Please make sure that you are near to Client location, otherwise You can't create communication entry for next time.", this::createCommByMultiPart, null, "OK", "Cancel");
            } else {
                createCommByMultiPart();
            }
        } else {
            if (Utils.isNetworkAvailable(this)) {
                progressDialog.show();
                createCommByMultiPart();
            } else {
                DialogUtils.showAlert(this, getString(R.string.network_not_available), null);
            }
        }
    }

    /**
     * Builds the form fields for the current mode. Call mode sends only the typed call fields and
     * an empty visitPlace. Visit mode adds the coordinates, a reverse-geocoded address, status,
     * schedule and follow-up data. Hashtable rejects null values, so every value put here must be
     * non-null, which is why the vendor and client ids are guarded and FollowupId is normalised in
     * onCreate.
     */
    private void createCommByMultiPart() {
        multipartParams = new Hashtable<>();
        multipartParams.put("users.id", "" + UserModel.getInstance(this).getId());
        UserModel user = UserModel.getInstance(this);
        if (sCommunicationMode == 0) {
            multipartParams.put("mode", "" + sCommunicationMode);
            multipartParams.put("contactPerson", "" + etCallPersonName.getText().toString());
            multipartParams.put("contactPersonNo", "" + etCallPhoneNo.getText().toString());
            multipartParams.put("reason", "" + etCallReason.getText().toString());
            multipartParams.put("createDate", "" + tvDate.getText().toString());
            multipartParams.put("createTime", "" + tvTime.getText().toString());
            multipartParams.put("conclusion", "" + etCallConclusion.getText().toString());
            multipartParams.put("remarks", "" + etCallRemarks.getText().toString());
            multipartParams.put("visitPlace", "");
            multipartParams.put("token", user.getToken());
        } else {
            String addressString = "";
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            try {
                // The geocoder call blocks until it answers. An empty result or an IOException
                // leaves the address as an empty string.
                List<Address> addresses = geocoder.getFromLocation(lat,
                        lng, 1);
                if (!addresses.isEmpty()) {
                    addressString = addresses.get(0).getAddressLine(0);
                    String GoogleArea = addresses.get(0).getFeatureName();
                    Log.d("AddressOfMeeting", addressString.toString());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            multipartParams.put("mode", "" + sCommunicationMode);
            multipartParams.put("contactPerson", "" + etVisitPersonName.getText().toString());
            multipartParams.put("contactPersonNo", "" + etVisitPhoneNo.getText().toString());
            multipartParams.put("reason", "" + etVisitReason.getText().toString());
            multipartParams.put("createDate", "" + tvVisitDate.getText().toString());
            multipartParams.put("createTime", "" + tvVisitTime.getText().toString());
            multipartParams.put("conclusion", "" + etVisitConclusion.getText().toString());
            multipartParams.put("remarks", "" + etVisitRemarks.getText().toString());
            multipartParams.put("latLong", lat + "," + lng);
            multipartParams.put("token", user.getToken());
            multipartParams.put("address", addressString);
            String clientStatusId = "";
            // If several statuses share the selected name, the last matching id wins. With no
            // match the id stays empty.
            for (int i = 0; i < clientStatusIdnameModel.size(); i++) {
                if (clientStatusIdnameModel.get(i).getName().equals(spinnerClientStatus.getSelectedItem().toString())) {
                    clientStatusId = String.valueOf(clientStatusIdnameModel.get(i).getId());
                }
            }
            try {
                // "NA" means no status change, so the status id key is left out entirely.
                if (!spinnerClientStatus.getSelectedItem().equals("NA")) {
                    multipartParams.put("clientUpdatedStatusId", clientStatusId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            multipartParams.put("meetingStartTime", PreferenceUtils.getString(this, "MeetingStartTimeLong"));
            multipartParams.put("commFollowUpId", FollowupId);
            multipartParams.put("hrmsCompanyId", String.valueOf(UserModel.getInstance(this).getHrmsCompanyId()));
            // The hidden timestamp fields hold milliseconds as text. They are empty when no time
            // was picked, and they are sent only when the from/to layout is on.
            if (isFromToDateVisible) {
                multipartParams.put("meetingScheduledFromDateTime", tvFromTimeDemo.getText().toString());
                multipartParams.put("meetingScheduledToDateTime", tvToTimeDemo.getText().toString());
            }
            if (!atvScheduleDate.getText().toString().equals("")) {
                multipartParams.put("scheduledDate", "" + atvScheduleDate.getText().toString());
            }
            if (!etSceduleRemark.getText().toString().equals("")) {
                multipartParams.put("commFollowUpRemarks", "" + etSceduleRemark.getText().toString());
            }

            // "Other" at position 3 sends the typed place name. Every other position sends the
            // spinner's label.
            if (spinnerPlaceOfVisit.getSelectedItemPosition() == 3) {
                multipartParams.put("visitPlace", "" + etVisitPlaceName.getText().toString());
            } else {
                multipartParams.put("visitPlace", "" + spinnerPlaceOfVisit.getSelectedItem());
            }
        }
        if (vendorId != null) {
            multipartParams.put("vendorId", vendorId);
        }
        if (clientId != null) {
            multipartParams.put("clientId", clientId);
        }
        // A branch visit also sends the raw current coordinates and the branch id under a dotted
        // key.
        if (getIntent().getBooleanExtra("isBranch", false)) {
            multipartParams.put("userCurrentLatitude", "" + lat);
            multipartParams.put("userCurrentLongitude", "" + lng);
            BranchModel branchModel = getIntent().getParcelableExtra("branch");
            multipartParams.put("clientAddress.id", branchModel.getId());
        }
        // The call path uploads the picked card image directly, or no file when none was picked.
        // On success it starts the follow-up fetch, clears the stored meeting start, cancels the
        // alarm keyed by the follow-up id, which must then parse as an int, and raises the shared
        // change flags for other screens.
        if (sCommunicationMode == 0) {
            String filePath = "";
            if (callFiles != null) {
                filePath = callFiles.getFilePath();
            }
            UploadFileTaskNew uploadFileTask = new
                    UploadFileTaskNew(this, Constants.getServiceUrl("client_communicatin/v2/create_communication"), filePath, multipartParams,
                    "file", "image", new UploadFileTaskNew.FileUploadListenerNew() {

                @Override
                public void onComplete(String response) {
                    DialogUtils.hideProgressDialog(progressDialog);
                    if (Utils.getNonNullString(response).equals("")) {
                        DialogUtils.showAlert(AddNewCommunicationActivity.this, "Unable to connect " +
                                "to server. Please try again.", null);
                    } else {
                        BaseModel baseModel = ParsingUtils.parseBaseModel(response);
                        if (baseModel.getResponseCode() == 200) {
                            followupApiForDistanceCal();
                            Utils.setLastUsedTime(AddNewCommunicationActivity.this);
                            PreferenceUtils.deleteValue(AddNewCommunicationActivity.this, "MEETING_MODEL");
                            PreferenceUtils.setString(AddNewCommunicationActivity.this, "MeetingStartTime", "");
                            PreferenceUtils.setString(AddNewCommunicationActivity.this, "MeetingStartTimeLong", "");
                            if (!FollowupId.equals("")) {
                                Utils.cancelAlarm(getApplicationContext(), Integer.parseInt(FollowupId));
                            }
                            Constants.DataChanges.isNewCommunicationCreated = true;
                            if (!FollowupId.equals("")) {
                                Constants.DataChanges.isFollowupCompleted = true;
                            }
                            if (spinnerCommunicationMode.getSelectedItemPosition() == 1) {
                                DialogUtils.showAlert(AddNewCommunicationActivity.this, "Meeting Created Successfully!", new Runnable() {
                                    @Override
                                    public void run() {
                                        // When a to time was chosen, follow-ups are refreshed and
                                        // local notifications scheduled before the screen closes.
                                        if (tvToTIme.getText().equals("")) {

                                        } else {
                                            Utils.followupApi(AddNewCommunicationActivity.this);
                                            checkForFolloupNotification();
                                        }
                                        AddNewCommunicationActivity.this.finish();
                                    }
                                });
                            } else {
                                // The last known location arrives asynchronously. If it has not
                                // arrived when the alert is dismissed, liveLat and liveLong are
                                // still 0.0 and distances are measured from there.
                                // mFusedLocationClient is assigned only in requestLocation, so
                                // this lookup is skipped when location was never requested.
                                if (mFusedLocationClient != null) mFusedLocationClient.getLastLocation()
                                        .addOnSuccessListener(new OnSuccessListener<Location>() {
                                            @Override
                                            public void onSuccess(Location location) {
                                                // Got last known location. In some rare situations this can be null.
                                                if (location != null) {
                                                    liveLat = location.getLatitude();
                                                    liveLong = location.getLongitude();
                                                }
                                            }
                                        });

                                // followupApiForDistanceCal, started above, answers
                                // asynchronously. If its list is still empty when the user
                                // dismisses this alert, the screen just closes without the
                                // nearest-client prompt.
                                DialogUtils.showAlert(AddNewCommunicationActivity.this, baseModel.getResponseDesc(), new Runnable() {
                                    @Override
                                    public void run() {
                                        if (followUpModelsForDistance.size() > 0) {
                                            checkForNearestFollowupMeeting(String.valueOf(liveLat), String.valueOf(liveLong));
                                        } else {
                                            AddNewCommunicationActivity.this.finish();
                                        }
                                    }
                                });
                            }
                        } else {
                            DialogUtils.showAlert(AddNewCommunicationActivity.this, baseModel.getResponseDesc(), null);
                        }
                    }
                }
            });
            uploadFileTask.execute();
        } else {
            // Visit photos were already uploaded by hitAddImageAPi, so no file is sent here. Their
            // URLs go as a list value, but only after at least one visit image was picked.
            if (visitFiles != null) {
                multipartParams.put("meetingFileUrlList", imageArrayListFromApi);
            }
            UploadFileTaskNew uploadFileTask = new
                    UploadFileTaskNew(this, Constants.getServiceUrl("client_communicatin/v2/create_communication"), "", multipartParams,
                    "file", "image", new UploadFileTaskNew.FileUploadListenerNew() {

                @Override
                public void onComplete(String response) {
                    DialogUtils.hideProgressDialog(progressDialog);
                    if (Utils.getNonNullString(response).equals("")) {
                        DialogUtils.showAlert(AddNewCommunicationActivity.this, "Unable to connect " +
                                "to server. Please try again.", null);
                    } else {
                        BaseModel baseModel = ParsingUtils.parseBaseModel(response);
                        if (baseModel.getResponseCode() == 200) {
                            followupApiForDistanceCal();
                            Utils.setLastUsedTime(AddNewCommunicationActivity.this);
                            PreferenceUtils.deleteValue(AddNewCommunicationActivity.this, "MEETING_MODEL");
                            PreferenceUtils.setString(AddNewCommunicationActivity.this, "MeetingStartTime", "");
                            PreferenceUtils.setString(AddNewCommunicationActivity.this, "MeetingStartTimeLong", "");
                            if (!FollowupId.equals("")) {
                                Utils.cancelAlarm(getApplicationContext(), Integer.parseInt(FollowupId));
                            }
                            Constants.DataChanges.isNewCommunicationCreated = true;
                            if (!FollowupId.equals("")) {
                                Constants.DataChanges.isFollowupCompleted = true;
                            }
                            if (spinnerCommunicationMode.getSelectedItemPosition() == 1) {
                                DialogUtils.showAlert(AddNewCommunicationActivity.this, "Meeting Created Successfully!", new Runnable() {
                                    @Override
                                    public void run() {
                                        AddNewCommunicationActivity.this.finish();
                                    }
                                });
                            } else {
                                if (mFusedLocationClient != null) mFusedLocationClient.getLastLocation()
                                        .addOnSuccessListener(new OnSuccessListener<Location>() {
                                            @Override
                                            public void onSuccess(Location location) {
                                                // Got last known location. In some rare situations this can be null.
                                                if (location != null) {
                                                    liveLat = location.getLatitude();
                                                    liveLong = location.getLongitude();
                                                }
                                            }
                                        });

                                DialogUtils.showAlert(AddNewCommunicationActivity.this, baseModel.getResponseDesc(), new Runnable() {
                                    @Override
                                    public void run() {
                                        if (tvToTIme.getText().equals("")) {

                                        } else {
                                            Utils.followupApi(AddNewCommunicationActivity.this);
                                            checkForFolloupNotification();
                                        }
                                        if (followUpModelsForDistance.size() > 0) {
                                            checkForNearestFollowupMeeting(String.valueOf(liveLat), String.valueOf(liveLong));
                                        } else {
                                            AddNewCommunicationActivity.this.finish();
                                        }
                                    }
                                });
                            }
                        } else {
                            // A visit failure shows a fixed message, while the call path shows the
                            // server's description.
                            DialogUtils.showAlert(AddNewCommunicationActivity.this, "Can't create meeting", null);
                        }
                    }
                }
            });
            uploadFileTask.execute();
        }
    }

    /**
     * Handles a reply delivered through the NetworkPostConnection listener. It runs the same
     * success steps as the upload callbacks, cancelling the alarm before recording the last-used
     * time.
     */
    @Override
    public void onRemoteCalComplete(String remoteResp) {
        DialogUtils.hideProgressDialog(progressDialog);
        if (Utils.getNonNullString(remoteResp).equals("")) {
            DialogUtils.showAlert(AddNewCommunicationActivity.this, "Unable to connect to server. Please try again.", null);
        } else {
            BaseModel baseModelRemote = ParsingUtils.parseBaseModel(remoteResp);
            if (baseModelRemote.getResponseCode() == 200) {
                followupApiForDistanceCal();
                PreferenceUtils.deleteValue(this, "MEETING_MODEL");
                PreferenceUtils.setString(this, "MeetingStartTime", "");
                PreferenceUtils.setString(this, "MeetingStartTimeLong", "");
                if (!FollowupId.equals("")) {
                    Utils.cancelAlarm(getApplicationContext(), Integer.parseInt(FollowupId));
                }
                Utils.setLastUsedTime(this);
                Constants.DataChanges.isNewCommunicationCreated = true;
                if (!FollowupId.equals("")) {
                    Constants.DataChanges.isFollowupCompleted = true;
                }
                if (spinnerCommunicationMode.getSelectedItemPosition() == 1) {
                    DialogUtils.showAlert(AddNewCommunicationActivity.this, "Meeting Created Successfully!", new Runnable() {
                        @Override
                        public void run() {
                            AddNewCommunicationActivity.this.finish();
                        }
                    });
                } else {
                    if (mFusedLocationClient != null) mFusedLocationClient.getLastLocation()
                            .addOnSuccessListener(new OnSuccessListener<Location>() {
                                @Override
                                public void onSuccess(Location location) {
                                    // Got last known location. In some rare situations this can be null.
                                    if (location != null) {
                                        liveLat = location.getLatitude();
                                        liveLong = location.getLongitude();
                                    }
                                }
                            });

                    DialogUtils.showAlert(AddNewCommunicationActivity.this, baseModelRemote.getResponseDesc(), new Runnable() {
                        @Override
                        public void run() {

                            if (tvToTIme.getText().equals("")) {

                            } else {
                                Utils.followupApi(AddNewCommunicationActivity.this);
                                checkForFolloupNotification();
                            }
                            if (followUpModelsForDistance.size() > 0) {
                                checkForNearestFollowupMeeting(String.valueOf(liveLat), String.valueOf(liveLong));
                            } else {
                                AddNewCommunicationActivity.this.finish();
                            }

                        }
                    });

                }
            } else {
                DialogUtils.showAlert(AddNewCommunicationActivity.this, baseModelRemote.getResponseDesc(), null);
            }
        }
    }


    /**
     * Builds the same request as JSON rather than a form: users and clientAddress become nested
     * objects, and latLong is always included. With mode -1, no mode fields are added.
     */
    private String getCreateCommParams() {
        JSONObject jsonObj = new JSONObject();
        try {
            JSONObject userObj = new JSONObject();
            userObj.put("id", UserModel.getInstance(this).getId());
            jsonObj.put("users", userObj);
            jsonObj.put("latLong", lat + "," + lng);
            if (sCommunicationMode == 0) {
                jsonObj.put("mode", "" + sCommunicationMode);
                jsonObj.put("contactPerson", "" + etCallPersonName.getText().toString());
                jsonObj.put("contactPersonNo", "" + etCallPhoneNo.getText().toString());
                jsonObj.put("reason", "" + etCallReason.getText().toString());
                jsonObj.put("createDate", "" + tvDate.getText().toString());
                jsonObj.put("createTime", "" + tvTime.getText().toString());
                jsonObj.put("conclusion", "" + etCallConclusion.getText().toString());
                jsonObj.put("remarks", "" + etCallRemarks.getText().toString());
                jsonObj.put("visitPlace", "");
            } else if (sCommunicationMode == 1) {
                jsonObj.put("mode", "" + sCommunicationMode);
                jsonObj.put("contactPerson", "" + etVisitPersonName.getText().toString());
                jsonObj.put("contactPersonNo", "" + etVisitPhoneNo.getText().toString());
                jsonObj.put("reason", "" + etVisitReason.getText().toString());
                jsonObj.put("createDate", "" + tvVisitDate.getText().toString());
                jsonObj.put("createTime", "" + tvVisitTime.getText().toString());
                jsonObj.put("conclusion", "" + etVisitConclusion.getText().toString());
                jsonObj.put("remarks", "" + etVisitRemarks.getText().toString());
                if (spinnerPlaceOfVisit.getSelectedItemPosition() == 3) {
                    jsonObj.put("visitPlace", "" + etVisitPlaceName.getText().toString());
                } else {
                    jsonObj.put("visitPlace", spinnerPlaceOfVisit.getSelectedItem());
                }
            }
            if (vendorId != null) {
                jsonObj.put("vendorId", vendorId);
            }
            if (clientId != null) {
                jsonObj.put("clientId", clientId);
            }
            if (getIntent().getBooleanExtra("isBranch", false)) {
                jsonObj.put("userCurrentLatitude", lat);
                jsonObj.put("userCurrentLongitude", lng);
                BranchModel branchModel = getIntent().getParcelableExtra("branch");
                JSONObject sJSON = new JSONObject();
                sJSON.put("id", branchModel.getId());
                jsonObj.put("clientAddress", sJSON);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj.toString();
    }

    /**
     * Spherical law of cosines. The acos gives the central angle, and rad2deg turns it into
     * degrees of arc. Times 60 gives nautical miles, times 1.1515 gives statute miles, and the
     * final times 1609.344 converts miles to meters. Two points one degree apart on the equator
     * give about 111190. Every threshold compared with this result, including the "region"
     * preference, must use the same scale.
     */
    private double distance(double lat1, double lon1, double lat2, double lon2) {
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515;
        dist = dist * 1609.344;

        return (dist);
    }

    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private double rad2deg(double rad) {
        return (rad * 180 / Math.PI);
    }

    /**
     * Both fine and coarse location must be granted to go straight to the GPS check. Otherwise
     * both are requested under code 11. Below Android M, permissions are granted at install.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_COARSE_LOCATION) ==
                            PackageManager.PERMISSION_GRANTED) {
                checkGpsState();
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        11);
            }
        } else {
            checkGpsState();
        }
    }

    /**
     * A fix is requested only when both the GPS and network providers are on. Otherwise a dialog
     * offers the location settings, which come back as request 1234 for a re-check. Choosing OK
     * does nothing, so lat and lng stay 0.0 and client visits keep asking the user to wait.
     */
    private void checkGpsState() {
        final LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (gps_enabled && network_enabled) {
                requestLocation();
            } else {
                androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(this);
                dialog.setMessage(getResources().getString(R.string.gps_network_not_enabled));
                dialog.setPositiveButton(getResources().getString(R.string.open_location_settings), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(myIntent, 1234);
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
            ex.printStackTrace();
        }
    }

    /**
     * Observes the follow-up LiveData for this activity's lifetime and rebuilds the notification
     * list on every change. Entries whose end time is the text "null" are skipped.
     * hitLocalNotification runs once, after the loop, with all the entries gathered.
     */
    private void checkForFolloupNotification() {
        PreferenceUtils.FollowupData.observe(this, new Observer<ArrayList<FollowUpModel>>() {
            @Override
            public void onChanged(ArrayList<FollowUpModel> follow) {
                Log.d("FolloUpModel", follow.toString());
                timesForNotification.clear();
                for (int i = 0; i < follow.size(); i++) {
                    if (follow.get(i).getFolloupStatus().equals("SCHEDULED") || follow.get(i).getFolloupStatus().equals("RESCHEDULED")) {
                        // The end time is compared with the literal text "null" because the model
                        // carries it as a string.
                        if (!follow.get(i).getMeetingScheduledEndDateTime().equals("null")) {
                            timesForNotification.add(follow.get(i));
                        }
                        Log.d("TimesForShootNotification", timesForNotification.toString());
                    }
                }
                if (!timesForNotification.isEmpty()) {
                    Utils.hitLocalNotification(AddNewCommunicationActivity.this, timesForNotification);
                }
            }
        });
    }

    /**
     * Returns quietly only when both permissions are missing. The first result sets lat and lng,
     * geocodes the address and removes the callback, so exactly one fix is taken. A null looper
     * delivers callbacks on the calling thread's looper.
     */
    void requestLocation() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(600);
        mLocationRequest.setFastestInterval(100);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                Location listLocation = locationResult.getLastLocation();
                lat = listLocation.getLatitude();
                lng = listLocation.getLongitude();
                getAddress(lat, lng);
                mFusedLocationClient.removeLocationUpdates(locationCallback);
            }
        };
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, locationCallback, null);
    }

    /**
     * The longer side becomes maxSize and the other keeps the ratio. 2000x1000 with 500 becomes
     * 500x250, 1000x2000 becomes 250x500, and a square goes through the else branch to 500x500.
     * Images smaller than maxSize are scaled up.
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
     * Finds the lead whose id text equals the client_id extra. A null clientId matches nothing.
     * The current status is added first, then each possible status, to both the label list and the
     * id list. "NA" is added only when the possible list is missing. Errors are ignored, so the
     * spinner can stay without an adapter.
     */
    public void getLeadApiCall() {
        String url = Constants.getServiceUrl("v1/watsoo/fetchVendorListForHrms/" + UserModel.getInstance(AddNewCommunicationActivity.this).getId());
        Log.i("LeadGetAllUrl", Constants.getServiceUrl("v1/watsoo/fetchVendorListForHrms/" + UserModel.getInstance(AddNewCommunicationActivity.this).getId()));

        VolleyRequestManager.getInstance(this).executeGetRequest(this, url, new VolleyRequestManager.OnResponseListener() {
            @Override
            public void onSuccess(org.json.JSONObject response) {
                JSONArray leadArray = response.optJSONArray("data");
                for (int i = 0; i < (leadArray != null ? leadArray.length() : 0); i++) {
                    JSONObject leadObject = leadArray.optJSONObject(i);
                    String clientId2 = leadObject.optString("id");
                    if (clientId2.equals(clientId)) {
                        JSONObject clientCurrentStatus = leadObject.optJSONObject("clientCurrentStatus");
                        JSONArray clientPossibleStatusList = leadObject.optJSONArray("clientPossibleStatusList");
                        if (clientCurrentStatus != null) {
                            ClientStatusIdNameModel clientState = new ClientStatusIdNameModel(clientCurrentStatus.optInt("id"), clientCurrentStatus.optString("statusName"));
                            clientStatusIdnameModel.add(clientState);
                            clientStatus.add(clientCurrentStatus.optString("statusName"));
                        }
                        // length() >= 0 holds for any non-null array, so an empty list adds no
                        // entries and no "NA".
                        if (clientPossibleStatusList != null && clientPossibleStatusList.length() >= 0) {
                            for (int j = 0; j < clientPossibleStatusList.length(); j++) {
                                JSONObject possibleClientStatus = clientPossibleStatusList.optJSONObject(j);
                                ClientStatusIdNameModel clientStateObject2 = new ClientStatusIdNameModel(possibleClientStatus.optInt("id"), possibleClientStatus.optString("statusName"));
                                clientStatusIdnameModel.add(clientStateObject2);
                                clientStatus.add(possibleClientStatus.optString("statusName"));
                            }
                        } else {
                            clientStatus.add("NA");
                        }
                        clientStatusAdapter = new ArrayAdapter<>
                                (AddNewCommunicationActivity.this, android.R.layout.simple_spinner_dropdown_item, clientStatus);
                        spinnerClientStatus.setAdapter(clientStatusAdapter);
                    }
                }
            }

            @Override
            public void onError(VolleyError error1) {

            }
        }, false);
    }

    /**
     * Asks for scheduled or rescheduled follow-ups with fromDate and toDate both set to now. A
     * fresh request queue is made for this one request and stopped on either reply. A non-200
     * reply leaves the just-cleared list empty.
     */
    public void followupApiForDistanceCal() {
        RequestQueue queue = Volley.newRequestQueue(this);
        String URL = Constants.getServiceUrl("client_communicatin/v1/get/all/communication/follow/up");
        followUpModelsForDistance.clear();
        Log.d("FollowUpUrl", Constants.getServiceUrl("client_communicatin/v1/get/all/communication/follow/up"));
        JSONObject followupObject = new JSONObject();
        try {
            Long tsLong = System.currentTimeMillis();
            Long tsFin = System.currentTimeMillis();
            followupObject.put("usersHrmsId", UserModel.getInstance(this).getHrmsUserId());
            followupObject.put("hrmsCompanyId", UserModel.getInstance(this).getHrmsCompanyId());
            followupObject.put("userId", UserModel.getInstance(this).getId());
            followupObject.put("fromDate", tsLong);
            followupObject.put("toDate", tsFin);
            followupObject.put("communicationFollowUpStatus", "SCHEDULE_RESCHEDULED");
            Log.d("FollowUpJson", followupObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, URL, followupObject,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        queue.stop();
                        Log.d("ResponseFollowNew", String.valueOf(response));
                        if (response.optInt("responseCode") == 200) {
                            followUpModelsForDistance.addAll(ParsingUtils.parseFollowUp(response));
                            int flSize = followUpModelsForDistance.size();
                            Log.d("flSize", String.valueOf(flSize));
                            Log.d("FollowUpModel.size", String.valueOf(followUpModelsForDistance.size()));
                        } else {
                            ArrayList<FollowUpModel> list = new ArrayList<>();
                            followUpModelsForDistance.addAll(list);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
            }
        });

        queue.add(stringRequest);
    }

    /**
     * Keeps follow-ups assigned to the current user with status SCHEDULED or RESCHEDULED and
     * measures each branch's distance from the live fix, which is 0.0,0.0 when none arrived. It
     * then shows the nearest one. A parse failure in any id or coordinate is caught, and the
     * activity then stays open.
     */
    private void checkForNearestFollowupMeeting(String liveLat, String liveLong) {
        UserModel user = UserModel.getInstance(this);
        try {
            for (int i = 0; i < followUpModelsForDistance.size(); i++) {
                if (Integer.parseInt(followUpModelsForDistance.get(i).getAssignToId()) == user.getId()) {
                    if (followUpModelsForDistance.get(i).getFolloupStatus().equals("SCHEDULED") || followUpModelsForDistance.get(i).getFolloupStatus().equals("RESCHEDULED")) {
                        ModelOfLatLongWithId modelOfLatLongWithId = new ModelOfLatLongWithId(
                                Integer.parseInt(followUpModelsForDistance.get(i).getFolloupId()),
                                Double.parseDouble(followUpModelsForDistance.get(i).getBranchModel().getLat()),
                                Double.parseDouble(followUpModelsForDistance.get(i).getBranchModel().getLon()));
                        LatLongOfFollowupsWithId.add(modelOfLatLongWithId);
                    }
                }
            }

            for (int k = 0; k < LatLongOfFollowupsWithId.size(); k++) {
                double distanceBetween = distance(LatLongOfFollowupsWithId.get(k).getLat(),
                        LatLongOfFollowupsWithId.get(k).getLong(),
                        Double.parseDouble(liveLat), Double.parseDouble(liveLong));
                DisTanceWithCurretLatLongWithId disTanceWithCurretLatLongWithId = new
                        DisTanceWithCurretLatLongWithId(
                        LatLongOfFollowupsWithId.get(k).getFollowupId(), distanceBetween);
                distanceCalulated.add(disTanceWithCurretLatLongWithId);
            }
            if (!LatLongOfFollowupsWithId.isEmpty()) {
                Double shorterOne = findShortstDistanceBetweenAllDist(distanceCalulated);
                Log.d("shorterOne", String.valueOf(shorterOne));
                ShowDailogForNearestClient(followUpModelsForDistance, distanceCalulated, shorterOne);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sorts a copy of the distances and returns the smallest. The caller checks that
     * LatLongOfFollowupsWithId is non-empty first, since an empty array would throw here.
     */
    private Double findShortstDistanceBetweenAllDist(ArrayList<DisTanceWithCurretLatLongWithId> distanceCalulated) {
        Double[] shortestArwray = new Double[distanceCalulated.size()];
        for (int i = 0; i < distanceCalulated.size(); i++) {
            shortestArwray[i] = distanceCalulated.get(i).getDistance();
        }
        Arrays.sort(shortestArwray);
        return shortestArwray[0];
    }

    /**
     * Exact equality picks the follow-up id, and with ties the last match wins. Metres become
     * kilometres with four decimals, so 1234.5 becomes "1.2345". A dialog opens for each follow-up
     * carrying the chosen id.
     */
    private void ShowDailogForNearestClient(ArrayList<FollowUpModel> followUpModelsForDistance, ArrayList<DisTanceWithCurretLatLongWithId> distanceCalulated, Double shorterOne) {
        int followupId = 0;
        DecimalFormat f = new DecimalFormat("0.0000");

        for (int j = 0; j < distanceCalulated.size(); j++) {
            if (distanceCalulated.get(j).getDistance() == shorterOne.doubleValue()) {
                followupId = distanceCalulated.get(j).getFollowupId();
            }
        }
        double distance = shorterOne;
        distance = distance / 1000;
        String distInKm = f.format(distance);
        for (int l = 0; l < followUpModelsForDistance.size(); l++) {
            if (Integer.parseInt(followUpModelsForDistance.get(l).getFolloupId()) == followupId) {
                double latFor = Double.parseDouble(followUpModelsForDistance.get(l).getBranchModel().getLat());
                double longFor = Double.parseDouble(followUpModelsForDistance.get(l).getBranchModel().getLon());
                Log.d("locationLat", String.valueOf(followUpModelsForDistance.get(l).getBranchModel().getLat()));
                Log.d("locationLong", String.valueOf(followUpModelsForDistance.get(l).getBranchModel().getLon()));
                ShowAlerDailog(latFor, longFor, followUpModelsForDistance.get(l).getClientName(), distInKm, followUpModelsForDistance.get(l).getBranchModel().getAddress());
            }
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside. Navigate opens a map view intent at the
     * coordinates with the address as its label, and both buttons finish the activity.
     */
    private void ShowAlerDailog(double latFor, double longFor, String clientName, String distInKm, String address) {
        Log.d("locationLat", String.valueOf(latFor));
        Log.d("locationLong", String.valueOf(longFor));
        final AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setTitle("Nearest Client");
        mBuilder.setCancelable(false);
        mBuilder.setMessage("From all your today's scheduled meetings " + "(" + "Client name:- " + clientName + " )" + " has nearest distance from your current location");
        mBuilder.setPositiveButton("Navigate", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String uri = "http://maps.google.com/maps?q=loc:" + latFor + "," + longFor + " (" + address + ")";
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                startActivity(intent);
                AddNewCommunicationActivity.this.finish();
            }
        });
        mBuilder.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                AddNewCommunicationActivity.this.finish();
            }
        });
        mBuilder.show();
    }

    /**
     * Sends only the file, with no other fields. A true token sends no file at all. A 200 reply
     * whose description is "OK" yields the stored URL in "data", which is collected for the
     * meeting request. With the header flag, it is also shown in the image strip.
     */
    private void hitAddImageAPi(boolean token, boolean isImageSelectFromGalleryForHeader) {
        Hashtable<String, Object> multipartParams = new Hashtable<>();

        String filePath = "";
        if (token) {
            filePath = "";
        } else if (visitFiles != null) {
            filePath = visitFiles.getFilePath();
        }
        UploadFileTaskNew uploadFileTask = new UploadFileTaskNew(this, Constants.getServiceUrl("client_communicatin/v1/get/user/expense/file/url"), filePath,
                multipartParams, "file", "image", new UploadFileTaskNew.FileUploadListenerNew() {
            @Override
            public void onComplete(String response) {
                try {
                    DialogUtils.hideProgressDialog(progressDialog);
                    if (Utils.getNonNullString(response).equals("")) {
                        DialogUtils.showAlert(AddNewCommunicationActivity.this, "Unable to connect to server. Please try again.", null);
                    } else {
                        BaseModel baseModel = ParsingUtils.parseBaseModel(response);
                        if (baseModel.getResponseCode() == 200) {

                            if (baseModel.getResponseDesc().equals("OK")) {

                                JSONObject jsonObj = new JSONObject(response);
                                String imagePath = jsonObj.optString("data");
                                imageArrayListFromApi.add(imagePath);
                                if (isImageSelectFromGalleryForHeader) {
                                    Log.d("AddImageREsponse", response);
                                    DialogUtils.showAlert(AddNewCommunicationActivity.this, "Image Added ", new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    });
                                    imageList.add(new ExpenseImageModel(imagePath));
                                    setUpImageRecycler();
                                }
                            }
                        } else {
                            DialogUtils.showAlert(AddNewCommunicationActivity.this, baseModel.getResponseDesc(), null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        uploadFileTask.execute();
    }

    /**
     * Rebuilds the adapter over imageList on each call. Removing one image deletes the same index
     * from both lists, keeping URL and thumbnail aligned.
     */
    private void setUpImageRecycler() {
        multipleImageRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new ExpenseAdapterForImage(this, imageList, false, new ExpenseAdapterForImage.onImageViewClick() {
            @Override
            public void onClick(int pos, View view, ExpenseImageModel expense) {
                imageArrayListFromApi.remove(pos);
                imageList.remove(pos);
                multipleImageRecycler.getAdapter().notifyDataSetChanged();
            }
        }, new ExpenseAdapterForImage.OnViewClick() {
            @Override
            public void onViewClick(int pos, View view, ExpenseImageModel expense) {
            }
        });
        multipleImageRecycler.setAdapter(imageAdapter);
    }


}
