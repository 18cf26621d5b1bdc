/*
 * Collects a vendor's name, contact person, phone, address, optional PAN and GST numbers and an
 * optional visiting-card photo, then posts them as a multipart upload to the vendor service. The
 * static call type set by getIntent picks the title and the button label. It also picks what
 * follows a 200 reply: a trip-reason dialog that records a trip in the local Trips table (41), a
 * hand-off to AddNewCommunicationActivity (42), or a toast and finish for any other type. Type 43
 * first shows the static vendor read-only with an edit toggle. A Google API client started in
 * onCreate keeps lat, lng and currentAddress current for the trip record, while camera and gallery
 * results flow through onActivityResult into setImageUriToImageView, which fills fileModel for the
 * upload.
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
import android.graphics.Matrix;
import android.graphics.PointF;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.iid.FirebaseInstanceId;
import com.squareup.picasso.Picasso;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.database.Trips;
import com.galvatro.odreporting.database.VendorDatabase;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.FileModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.models.VendorsModel;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.network.UploadFileTask;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the location callbacks itself, so this instance is the listener passed to
 * requestLocationUpdates and removeLocationUpdates; the OnPostResponseListener callback handles
 * JSON post replies the same way the multipart upload listener does.
 */
public class AddNewVendorActivity extends BaseActivity implements View.OnClickListener, NetworkPostConnection.OnPostResponseListener, Constants.IntentCallType, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, View.OnTouchListener {
    public static final String TAG = AddNewVendorActivity.class.getCanonicalName();
    public static final int CAMERA_REQ = 41;
    public static final int GALLERY_REQ = 42;
    /**
     * Static, so the value set by getIntent is read by the next instance's initUI, setData and
     * reply handlers; it keeps the last value across launches, and the default -1 matches none of
     * the branches.
     */
    private static int sIntentCallType = -1;
    /**
     * Vendor shown for call type 43 and whose id is sent on update; only the three-argument
     * getIntent sets it, and gotoViewMode replaces a null with an empty model.
     */
    private static VendorsModel vendorsModel;
    ImageView ivMenu;
    private GoogleApiClient mGoogleApiClient;
    private EditText etVendorName, etPanNo, etGstNo, etPersonName, etAddress, etPhoneNo;
    private Button btnCreate;
    private TextView tvVendorName, tvAddress, tvGst, tvPan, tvcallVisitCard;
    private ImageView ivAddVisitingCard;
    private Hashtable<String, String> params;
    private int gMaxPhoneChars = 10;
    private int gMaxNameChars = 20;
    private int gMaxAddressChars = 150;
    private int panMaxChar = 10;
    private int etGSTMaxChar = 15;
    /**
     * Stay 0.0 until a fix arrives from getLocation or onLocationChanged; the trip dialog treats a
     * zero lat or lng as no location.
     */
    private Double lat = 0.0, lng = 0.0;
    /**
     * First address line from the geocoder for the latest fix; stays empty if no lookup succeeds.
     */
    private String currentAddress = "";
    private VendorDatabase vendorDatabase;
    private ProgressDialog progressDialog;
    /**
     * Vendor parsed from the save reply, or built in saveVendorLocally; the trip record reads its
     * id and auto id, so it must be set before the trip dialog submits.
     */
    private VendorsModel responseVendorsModel;
    private LocationRequest mLocationRequest;
    private ImageView ivEdit;
    /**
     * Path of the picked or captured image, replaced by the compressed copy's path when
     * setImageUriToImageView compresses it.
     */
    private String imagePath = "";
    /**
     * True while fields are read-only; visiting-card taps then open the stored card instead of the
     * image picker.
     */
    private boolean isView = false;
    private Trips trips;
    /**
     * Null until an image is chosen; cerateByMultiParams then sends an empty file path.
     */
    private FileModel fileModel;

    /**
     * Sets the shared call type and returns a plain intent; a vendor stored by an earlier
     * three-argument call stays in place.
     */
    public static Intent getIntent(Context context, int iCallType) {
        sIntentCallType = iCallType;
        return new Intent(context, AddNewVendorActivity.class);
    }

    /**
     * Stores both the call type and the vendor before returning the intent, so the caller must
     * start the activity with this intent for type 43 to show that vendor.
     */
    public static Intent getIntent(Context context, int iCallType, VendorsModel vendorsModel1) {
        sIntentCallType = iCallType;
        vendorsModel = vendorsModel1;
        return new Intent(context, AddNewVendorActivity.class);
    }

    /**
     * Asks for location permission first, then builds the API client only when Play services are
     * present and at least one location permission is already granted; the negated double check
     * reads as fine granted or coarse granted. When neither is granted yet,
     * onRequestPermissionsResult builds the client after the user answers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i(TAG,"AddNewVendorActivityCreated");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_vendor);

        trips = new Trips(this);
        checkPermission();
        if (!checkGooglePlayServices()) {
            Log.d("MyLocation", "Finishing test case since Google Play Services are not available");
            Toast.makeText(this, "Google Play Services are not available", Toast.LENGTH_SHORT).show();
        } else {
            Log.d("MyLocation", "Google Play Services available.");
            if (!(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED)) {
                buildGoogleApiClient();
            }
        }
    }

    /**
     * Registers this activity for connection and failure callbacks and connects; onConnected then
     * sets up the location request.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
        mGoogleApiClient.connect();
    }

    /**
     * Shows the Play services error dialog only for errors the user can resolve, but returns false
     * for every non-success result.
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

    /**
     * Looks up the views and sets the title and button label for the call type; views found here
     * are used by setData and the listeners, so this lookup must come first.
     */
    @Override
    public void initUI() {

        ivMenu      = findViewById(R.id.iv_menu);
        ivEdit      = findViewById(R.id.iv_edit);
        btnCreate   = findViewById(R.id.btn_create);

        tvVendorName        = findViewById(R.id.tv_vendor_name);
        tvAddress           = findViewById(R.id.tv_address);
        tvPan               = findViewById(R.id.tv_pan);
        tvGst               = findViewById(R.id.tv_gst);
        tvcallVisitCard     = findViewById(R.id.tv_call_visiting_card);
        ivAddVisitingCard   = findViewById(R.id.iv_add_card);

        // 43: show an existing vendor
        if (sIntentCallType == 43) {
            TextView title = findViewById(R.id.tv_title);
            title.setText(R.string.label_vendor_info);
            TextView details = findViewById(R.id.tv_details_label);
            details.setText(R.string.label_details);
        } else  if (sIntentCallType == 41){
            TextView title = findViewById(R.id.tv_title);
            title.setText(R.string.label_add_vendor);
            btnCreate.setText(R.string.label_start_trip);
        }
        else if (sIntentCallType == 42){
            TextView title = findViewById(R.id.tv_title);
            title.setText(R.string.label_add_vendor);
            btnCreate.setText(R.string.label_add_comm_details);
        }
        else if (sIntentCallType == 40){
            TextView title = findViewById(R.id.tv_title);
            title.setText(R.string.label_add_vendor);
            btnCreate.setText(R.string.label_add_vendor);
        }

        // Half alpha with primary-colored text is the disabled look from toggleAbility; setEnabled
        // is not touched here, so the watcher's first run settles the real state.
        btnCreate.setTextColor(getResources().getColor(R.color.colorPrimary));
        btnCreate.setAlpha(0.5f);

        etVendorName    =  findViewById(R.id.et_vendor_name);
        etPanNo         =  findViewById(R.id.et_pan_card_no);
        etGstNo         =  findViewById(R.id.et_gst_no);
        etPersonName    =  findViewById(R.id.et_person_name);
        etPhoneNo       =  findViewById(R.id.et_phone_no);
        etAddress       =  findViewById(R.id.et_address);


        progressDialog = DialogUtils.getProgressDialog(this);
    }

    /**
     * Copies the static vendor into the fields, turning nulls into strings through
     * Utils.getNonNullString, and loads the card image only when the stored URL is neither the
     * text null nor empty; Picasso falls back to the default card drawable when loading fails.
     */
    private void gotoViewMode() {

        isView = true;
        if(vendorsModel == null) {
            vendorsModel = new VendorsModel();
        }
        etVendorName.setText(Utils.getNonNullString(vendorsModel.getName()));
        etPersonName.setText(Utils.getNonNullString(vendorsModel.getContactPerson()));
        etPhoneNo.setText(Utils.getNonNullString(vendorsModel.getContactNo()));
        etAddress.setText(Utils.getNonNullString(vendorsModel.getAddress()));
        etPanNo.setText(Utils.getNonNullString(vendorsModel.getPanCardNumber()));
        etGstNo.setText(Utils.getNonNullString(vendorsModel.getGstNumber()));
        tvcallVisitCard.setText(Utils.getNonNullString(vendorsModel.getVisitingCardUrl()));
        if(!vendorsModel.getVisitingCardUrl().equals("null") && !vendorsModel.getVisitingCardUrl().equals("")){
            Picasso.get()
                    .load(Utils.getNonNullString(vendorsModel.getVisitingCardUrl()))
                    .error(R.drawable.ic_visiting_card)
                    .into(ivAddVisitingCard);
            Log.i("image URL", Utils.getNonNullString(vendorsModel.getVisitingCardUrl()));
        }
    }

    /**
     * Switches between edit mode (typed input, visible button, close icon) and read-only mode
     * (hidden button labelled Update, edit icon). The read-only branch also re-enables the hidden
     * button so it is active when edit mode shows it again.
     */
    private void toggleFieldEditable(boolean edit) {
        if(edit) {
            isView = false;
            ivEdit.setImageResource(R.drawable.close);
            btnCreate.setVisibility(View.VISIBLE);
            etVendorName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
            etPersonName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
            etPhoneNo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_CLASS_PHONE);
            etAddress.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
            etPanNo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            etGstNo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            tvcallVisitCard.setOnClickListener(this);
            ivAddVisitingCard.setOnClickListener(this);
        } else {
            isView = true;
            ivEdit.setImageResource(R.drawable.edit);
            btnCreate.setText(getResources().getString(R.string.label_update));
            btnCreate.setVisibility(View.GONE);
            // TYPE_NULL stops the soft keyboard from typing into these fields, which is what makes
            // view mode read-only.
            etVendorName.setInputType(InputType.TYPE_NULL);
            etPersonName.setInputType(InputType.TYPE_NULL);
            etPhoneNo.setInputType(InputType.TYPE_NULL);
            etAddress.setInputType(InputType.TYPE_NULL);
            etPanNo.setInputType(InputType.TYPE_NULL);
            etGstNo.setInputType(InputType.TYPE_NULL);

            toggleAbility(btnCreate, true);
        }
    }
    /**
     * Only the vendor name and address fields get the watcher, so the button state is recomputed
     * when one of those two changes, though the check itself covers all four required fields.
     */
    @Override
    public void initListener() {

        ivMenu.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        btnCreate.setOnClickListener(this);

        etVendorName.addTextChangedListener(new GenericTextWatcher(etVendorName));
        etAddress.addTextChangedListener(new GenericTextWatcher(etAddress));

        tvcallVisitCard.setOnClickListener(this);
        ivAddVisitingCard.setOnClickListener(this);
    }

    /**
     * Red asterisks mark the two fields isValid requires through isEditTextFilled. For call type
     * 43 the edit bar is shown, the vendor loaded and the fields locked, in that order, so the
     * locked fields already hold the vendor's values.
     */
    @Override
    public void setData() {
        vendorDatabase = new VendorDatabase(this);

        tvVendorName.setText(Html.fromHtml("Vendor Name:<font color='#FF0000'>*</font>"));
        tvAddress.setText(Html.fromHtml("Address:<font color='#FF0000'>*</font>"));

        if(sIntentCallType == 43) {
            findViewById(R.id.ll_edit_parent).setVisibility(View.VISIBLE);
            ivEdit.setImageResource(R.drawable.edit);
            gotoViewMode();
            toggleFieldEditable(false);
        }
    }

    /**
     * Hides the keyboard before every click. The create button checks the network, then isValid,
     * then uploads; saveVendorApiCall checks the network again before showing progress.
     */
    @Override
    public void onClick(View view) {
        Utils.hideSoftKeyboard(this);

        switch (view.getId()) {

            case R.id.iv_menu:
                onBackPressed();
                break;

            case R.id.btn_create:
                if(Utils.isNetworkAvailable(this)) {
                    if (isValid())
                        saveVendorApiCall();
                } else {
                    // Without a network nothing is saved, neither remotely nor locally; the form
                    // stays filled for a retry.
                    Toast.makeText(getApplicationContext(), "Please turn on your mobile data", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.tv_call_visiting_card:
            case R.id.iv_add_card:
                if(!isView) {
                    Utils.hideSoftKeyboard(this);
                    if (Utils.checkCameraPermission(this) && Utils.checkStoragePermission(this))
                        selectImageFromCameraOrGallery();
                }else{
                    // A stored URL equal to the text null counts as no card; any other value is
                    // passed to VisitingCardActivity as the visitingcard extra.
                    if(vendorsModel.getVisitingCardUrl().equals("null")){
                        Toast.makeText(getApplicationContext(),"Visiting card not available", Toast.LENGTH_SHORT).show();
                    }
                    else{
                        startActivity(new Intent(this,VisitingCardActivity.class).putExtra("visitingcard",vendorsModel.getVisitingCardUrl())
                                .putExtra("title","Visiting card"));
                    }
                }
                break;

            case R.id.iv_edit:
                // A visible create button means edit mode, so this tap cancels: fields are locked
                // and reloaded from vendorsModel, dropping unsaved edits; otherwise the fields are
                // unlocked.
                if(btnCreate.getVisibility() == View.VISIBLE) {
                    toggleFieldEditable(false);
                    gotoViewMode();
                } else {
                    toggleFieldEditable(true);
                }
                break;

        }
    }

    /**
     * Checks in a fixed order and toasts only the first failure. The phone check counts
     * characters, so 9 fail and 10 or more pass. PAN and GST are optional: each format check
     * through Utils runs only when its field is non-empty, so a blank PAN passes.
     */
    private boolean isValid() {

        if (etPersonName.getText().toString().isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please Enter contact person name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etPhoneNo.getText().toString().length() < 10) {
            Toast.makeText(getApplicationContext(), "Contact no must contain 10 digits", Toast.LENGTH_SHORT).show();
            return false;

        } else if (!isEditTextFilled(etVendorName)) {
            Toast.makeText(getApplicationContext(), "Please enter vendor name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!isEditTextFilled(etAddress)) {
            Toast.makeText(getApplicationContext(), "Please enter address", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!Utils.isValidPan(etPanNo.getText().toString()) && !etPanNo.getText().toString().isEmpty()) {
            Toast.makeText(getApplicationContext(), "Inavalid pan no format", Toast.LENGTH_LONG).show();
            return false;
        }

        else if (!Utils.isValidGST(etGstNo.getText().toString())  && !etGstNo.getText().toString().isEmpty()) {
            Toast.makeText(getApplicationContext(), "Invalid gst format", Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    /**
     * Stored with a file: prefix so Uri.parse(...).getPath() in onActivityResult yields the plain
     * path again.
     */
    private String mCurrentPhotoPath;
    /* Call this method to check and select image from the gallery */
    private void selectImageFromCameraOrGallery() {
        // Builds the three picker options from string resources; selectImage matches the tapped
        // text against the same resources, so the labels must stay distinct.
        selectImageOptionsWithoutRemoveOption = new String[3];
        selectImageOptionsWithoutRemoveOption[0] = getString(R.string.takePhoto);
        selectImageOptionsWithoutRemoveOption[1] = getString(R.string.chooseFromGalary);
        selectImageOptionsWithoutRemoveOption[2] = getString(R.string.cancelOnSelectingImage);
        selectImage(selectImageOptionsWithoutRemoveOption);
    }

    private String selectImageOptionsWithoutRemoveOption[];

    /**
     * Dispatches by comparing the chosen label with resource strings rather than by index. Camera
     * capture uses a file URI below API 24 and a FileProvider URI from 24 on, where handing a file
     * URI to another app throws FileUriExposedException; a gallery pick returns through
     * GALLERY_REQ.
     */
    private void selectImage(final String[] items) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Add photo");
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (items[which].equals(getString(R.string.takePhoto))) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                        openCamera(CAMERA_REQ);
                    else
                        openCameraForN(CAMERA_REQ);
                } else if (items[which].equals(getString(R.string.chooseFromGalary))) {
                    Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    i.setType("image/*");
                    startActivityForResult(i,GALLERY_REQ);
                } else if (items[which].equals(getString(R.string.remove))) {
                } else if (items[which].equals(getString(R.string.cancelOnSelectingImage))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Names the target from the current millisecond time plus _sc.jpg in the external storage
     * root, and keeps the URI in a field so onActivityResult can find the photo after the camera
     * returns.
     */
    private void openCamera(int requstCode) {
        Intent in = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String fileName = System.currentTimeMillis() + "_sc.jpg";
        mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName));
        in.putExtra(MediaStore.EXTRA_OUTPUT,mImageCaptureUri);
        startActivityForResult(in, requstCode);

    }

    /**
     * Camera target below API 24, or the picked image's URI after a gallery result.
     */
    private Uri mImageCaptureUri;

    /**
     * createImageFile sets mCurrentPhotoPath, so the path read back in onActivityResult is the
     * file handed to the camera. A failure returns without launching the camera.
     */
    private void openCameraForN(int code) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile;
        try {
            photoFile = createImageFile();
            if (photoFile == null) {
                return;
            }
        } catch (IOException e) {
            return;
        }
        try {
            // The authority string must match the one declared for the FileProvider, otherwise
            // getUriForFile throws IllegalArgumentException and the camera is not launched.
            Uri photoURI = FileProvider.getUriForFile(this,
                    "com.galvatro.odreporting.provider",
                    photoFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(cameraIntent, code);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * createTempFile inserts random digits between the prefix and .jpg, so names stay unique even
     * within one millisecond; it throws IOException when the DCIM/Camera directory cannot hold the
     * file, and openCameraForN then returns without a camera.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = System.currentTimeMillis()+"";
        String imageFileName = timeStamp + "_sc";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        File image = File.createTempFile(imageFileName,  /* prefix */
                ".jpg",        /* suffix */
                storageDir      /* directory */
        );

        // Save a file: path for use with ACTION_VIEW intents
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    /**
     * Saves the form through VendorDatabase and treats a result containing -1 as failure, doing
     * nothing then. On success, call type 41 builds a vendor with an empty server id and the auto
     * id from returnId and opens the trip dialog; other types finish.
     */
    private void saveVendorLocally() {
        String result = vendorDatabase.addVendor(etVendorName.getText().toString(), etPersonName.getText().toString(), etPhoneNo.getText().toString(), etAddress.getText().toString(), etGstNo.getText().toString(), etPanNo.getText().toString());
        Log.d(TAG, "saveVendorLocally: "+result);
        if(!result.contains("-1")){
            if(sIntentCallType == 41){
                responseVendorsModel = new VendorsModel();
                responseVendorsModel.setId("");
                responseVendorsModel.setAutoID(returnId(result));
                showNewTripReasonInfo(AddNewVendorActivity.this,etPersonName.getText().toString(),etPhoneNo.getText().toString());
            }
            else
                finish();
        }
    }

    /**
     * Parses the digits after the first C, or else after the first V. For V17, indexOf('V') is 0,
     * substring(1) is 17 and the result is 17; with neither letter indexOf gives -1, so
     * substring(0) parses the whole string and throws NumberFormatException unless it is a plain
     * integer.
     */
    int returnId(String result){
        if (result.contains("C")){
            return Integer.parseInt(result.substring(result.indexOf('C')+1));
        }
        else{
            return Integer.parseInt(result.substring(result.indexOf('V')+1));
        }
    }

    /**
     * Only the create button is handled; enabled means white text at full alpha, disabled means
     * primary-colored text at half alpha with clicks ignored.
     */
    private void toggleAbility(View view, boolean enabled) {

        switch (view.getId()) {
            case R.id.btn_create:
                if (enabled) {
                    btnCreate.setTextColor(getResources().getColor(R.color.white));
                    btnCreate.setAlpha(1.0f);
                    btnCreate.setEnabled(true);
                } else {
                    btnCreate.setTextColor(getResources().getColor(R.color.colorPrimary));
                    btnCreate.setAlpha(0.5f);
                    btnCreate.setEnabled(false);
                }
        }
    }

    /**
     * Builds the same fields as cerateByMultiParams as a JSON string, adding the vendor id only
     * for call type 43 so the server sees an update; a JSONException keeps the fields put so far.
     */
    private String createPostParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            if(sIntentCallType == 43){
                jsonObject.put("id", vendorsModel.getId());
            }
            jsonObject.put("userId", "" + UserModel.getInstance(this).getId());
            jsonObject.put("name", etVendorName.getText().toString());
            jsonObject.put("contactPerson", etPersonName.getText().toString());
            jsonObject.put("contactNo", etPhoneNo.getText().toString());
            jsonObject.put("address", etAddress.getText().toString());
            jsonObject.put("panCardNumber", etPanNo.getText().toString());
            jsonObject.put("gstNumber", etGstNo.getText().toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Sends the form as multipart with the image path, or an empty path when no image was picked.
     * Hashtable rejects null values, so a null id or field throws before the upload starts and the
     * outer catch logs it. On the reply, 200 leads to the trip dialog (41), the communication
     * screen (42) or a toast and finish; other codes show the server's description.
     */
    private void cerateByMultiParams() {
        String filePath="";
        params = new Hashtable<>();
        try {
            if(sIntentCallType == 43){
                params.put("id", vendorsModel.getId());
            }
            params.put("userId", "" + UserModel.getInstance(this).getId());
            params.put("name", etVendorName.getText().toString());
            params.put("contactPerson", etPersonName.getText().toString());
            params.put("contactNo", etPhoneNo.getText().toString());
            params.put("address", etAddress.getText().toString());
            params.put("panCardNumber", etPanNo.getText().toString());
            params.put("gstNumber", etGstNo.getText().toString());
            if(fileModel!=null)
                filePath=fileModel.getFilePath();
            new UploadFileTask(this, Constants.getServiceUrl("v2/watsoo/saveVehicleOwnerDetail"), filePath,params,"file","image", new UploadFileTask.FileUploadListener() {
                @Override
                public void onComplete(String responce) {
                    try {
                        DialogUtils.hideProgressDialog(progressDialog);
                        if (Utils.getNonNullString(responce).equals("")) {
                            DialogUtils.showAlert(AddNewVendorActivity.this, "Unable to connect to server. Please try again.", null);
                        } else {
                            BaseModel baseModel = ParsingUtils.parseBaseModel(responce);
                            if (baseModel.getResponseCode() == 200) {
                                Utils.setLastUsedTime(AddNewVendorActivity.this);


                                if (sIntentCallType == 41) {
                                    // The parsed vendor is kept for createTripInLocalDatabase,
                                    // which reads its id and auto id when the dialog submits.
                                    responseVendorsModel = ParsingUtils.parseVendorsModel(responce);
                                    showNewTripReasonInfo(AddNewVendorActivity.this,responseVendorsModel.getContactPerson(),responseVendorsModel.getContactNo());
                                }
                                else if (sIntentCallType == 42){
                                    // Builds the communication intent from the reply's data
                                    // object, while contact person and number come from the form;
                                    // address, city and state are joined with spaces, so missing
                                    // parts leave only the separators.
                                    JSONObject object = new JSONObject(responce);
                                    object = object.optJSONObject("data");
                                    String id = object.optString("id");
                                    String address = object.optString("address");
                                    String city = object.optString("city");
                                    String state = object.optString("state");
                                    String vendorName = object.optString("name");
                                    Intent intent = AddNewCommunicationActivity.getIntent(AddNewVendorActivity.this);
                                    intent.putExtra("vendor_id", id+"");
                                    intent.putExtra("name",vendorName+"");
                                    intent.putExtra("office_address",Utils.getNonNullString(address)+" "+Utils.getNonNullString(city)+" "+Utils.getNonNullString(state));
                                    intent.putExtra("contactperson",etPersonName.getText().toString());
                                    intent.putExtra("contactnumber",etPhoneNo.getText().toString());
                                    intent.putExtra("type","vendor");
                                    startActivity(intent);
                                    finish();
                                }
                                else {
                                    if(sIntentCallType == 43) {
                                        Toast.makeText(getApplicationContext(), "Vendor Updated", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Vendor Added", Toast.LENGTH_SHORT).show();
                                    }
                                    finish();
                                }

                            } else {
                                Log.d("ErrorVendor", baseModel.getResponseDesc());
                                DialogUtils.showAlert(AddNewVendorActivity.this, baseModel.getResponseDesc(), null);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }).execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the progress dialog before the upload; the upload listener hides it before handling
     * any reply.
     */
    private void saveVendorApiCall() {
        if (Utils.isNetworkAvailable(this)) {
            progressDialog.show();
            cerateByMultiParams();
        } else {
            DialogUtils.showAlert(this,getString(R.string.network_not_available),null);
        }
    }

    /**
     * Same dispatch as the upload listener in cerateByMultiParams, for replies delivered through
     * NetworkPostConnection with this activity as listener; any parse failure is caught and logged
     * after the dialog is hidden.
     */
    @Override
    public void onRemoteCalComplete(String response) {
        try {
            DialogUtils.hideProgressDialog(progressDialog);

            if(Utils.getNonNullString(response).equals("")) {
                DialogUtils.showAlert(this, "Unable to connect to server. Please try again.", null);
            }else {
                BaseModel baseModel = ParsingUtils.parseBaseModel(response);
                if(baseModel.getResponseCode() == 200) {
                    Utils.setLastUsedTime(this);
                    if (sIntentCallType == 41){
                        responseVendorsModel = ParsingUtils.parseVendorsModel(response);
                        showNewTripReasonInfo(this,responseVendorsModel.getContactPerson(),responseVendorsModel.getContactNo());
                    }
                    else if (sIntentCallType == 42){
                        JSONObject object = new JSONObject(response);
                        object = object.optJSONObject("data");
                        String id = object.optString("id");
                        String address = object.optString("address");
                        String city = object.optString("city");
                        String state = object.optString("state");
                        String vendorName = object.optString("name");
                        Intent intent = AddNewCommunicationActivity.getIntent(this);
                        intent.putExtra("vendor_id", id+"");
                        intent.putExtra("name",vendorName+"");
                        intent.putExtra("office_address",Utils.getNonNullString(address)+" "+Utils.getNonNullString(city)+" "+Utils.getNonNullString(state));
                        intent.putExtra("contactperson",etPersonName.getText().toString());
                        intent.putExtra("contactnumber",etPhoneNo.getText().toString());
                        intent.putExtra("type","vendor");
                        startActivity(intent);
                        finish();
                    }
                    else {
                        if(sIntentCallType == 43) {
                            Toast.makeText(getApplicationContext(), "Vendor Updated", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), "Vendor Added", Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }
                } else {
                    Log.d("ErrorCreatingVendor", baseModel.getResponseDesc());
                    DialogUtils.showAlert(this, baseModel.getResponseDesc(), null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Increments the tripno preference counter before inserting: an empty value becomes 1, and 4
     * becomes 5. The row stores status 0, the current lat, lng and address (0.0 and empty without
     * a fix) and a vendor reference of V plus the auto id, so responseVendorsModel must be set. It
     * then marks a trip ongoing and finishes.
     */
    private void createTripInLocalDatabase(String purposOfVisit,String contactPerson, String travelMode,String designation,String phone) {
        if (PreferenceUtils.getString(AddNewVendorActivity.this, "tripno").equals("")) {
            PreferenceUtils.setString(AddNewVendorActivity.this, "tripno", "1");
        } else {
            PreferenceUtils.setString(AddNewVendorActivity.this, "tripno", "" + (Integer.parseInt(PreferenceUtils.getString(AddNewVendorActivity.this, "tripno"))+1));
        }
        boolean isInserte = trips.insertData(
                PreferenceUtils.getString(AddNewVendorActivity.this, "tripno")//trip no
                ,null //trip id
                , "start"
                , "0" //trip status 0 for start
                , contactPerson//contact person name
                , purposOfVisit//purpose of trip
                , etVendorName.getText().toString()//vendor name
                , designation//designation
                , ""+lat //Start lat
                , ""+lng //Start lng
                , currentAddress//start address
                ,travelMode//mode of travel
                , "" //comment blank
                , "Android" //device type
                , FirebaseInstanceId.getInstance().getToken()//token
                , ""+System.currentTimeMillis() //start time
                , "0" //end time
                , "1"//trip type
                ,phone//contact no for trip
                ,"New Vendor",responseVendorsModel.getId(),"V"+responseVendorsModel.getAutoID());

        PreferenceUtils.setBoolean(this,"is_trip_ongoing",true);
        Log.d("Is inserted from client", "" + isInserte);
        finish();

    }

    /**
     * Builds the start-trip JSON body: nested user and vendor objects holding ids, the dialog
     * values, the current address, the start position as lat,lng, the start time in milliseconds
     * and the tracker flag read from preferences.
     */
    private String getStartTripParams(String purposOfVisit, String contactPerson, String travelMode,String designation,String phone) {
        JSONObject jsonObject = new JSONObject();
        try {
            //user
            JSONObject userJsonObj = new JSONObject();
            userJsonObj.put("id", "" + UserModel.getInstance(this).getId());
            jsonObject.put("users", userJsonObj);

            //customer
            JSONObject customerJsonObj = new JSONObject();
            customerJsonObj.put("id", "");

            JSONObject vendorJsonObject = new JSONObject();
            vendorJsonObject.put("id", responseVendorsModel.getId());
            jsonObject.put("vendor", vendorJsonObject);

            jsonObject.put("contactPerson", contactPerson);
            jsonObject.put("visitReason", purposOfVisit);
            jsonObject.put("contactPersonDesignation",designation);
            jsonObject.put("startAddress", currentAddress);
            jsonObject.put("startLatLong", lat + "," + lng);
            jsonObject.put("travelMode", travelMode);
            jsonObject.put("conclusion", "");
            jsonObject.put("deviceType", "Android");
            jsonObject.put("token", FirebaseInstanceId.getInstance().getToken());
            jsonObject.put("tripStartTime", System.currentTimeMillis() + "");
            jsonObject.put("isEnableTrackerApi", PreferenceUtils.getTrackerApiStatus(this) + "");
            jsonObject.put("type", 2);
            jsonObject.put("phone", phone);
            jsonObject.put("relationshipType", "New Vendor");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Online, posts the body to outwork/create_od: 200 starts the location check service, flags a
     * new trip and finishes; 409 shows the trip-running message; other codes show the server text.
     * Offline, only one body is held for later sync: with one already pending, a message is shown
     * and the activity stays open.
     */
    private void startTripApiCall(String purposOfVisit, String contactPerson, String travelMode,String designation,String phone) {
        String params = getStartTripParams(purposOfVisit, contactPerson,travelMode,designation,phone);
        if (Utils.isNetworkAvailable(this)) {
            progressDialog.show();
            new NetworkPostConnection(this, new NetworkPostConnection.OnPostResponseListener() {
                @Override
                public void onRemoteCalComplete(String response) {
                    DialogUtils.hideProgressDialog(progressDialog);
                    if(Utils.getNonNullString(response).equals("")) {
                        DialogUtils.showAlert(AddNewVendorActivity.this, "Unable to connect to server. Please try again.", null);
                    }else {
                        BaseModel baseModel = ParsingUtils.parseBaseModel(response);
                        if (baseModel.getResponseCode() == 200) {
                            Utils.startLocationCheackService(AddNewVendorActivity.this);
                            Utils.setLastUsedTime(AddNewVendorActivity.this);
                            Toast.makeText(AddNewVendorActivity.this,getString(R.string.trip_ready),Toast.LENGTH_SHORT).show();
                            Constants.DataChanges.isNewTripStarted = true;
                            finish();
                        } else if (baseModel.getResponseCode() == 409) {
                            DialogUtils.showAlert(AddNewVendorActivity.this, getString(R.string.trip_running), null);
                        } else {
                            DialogUtils.showAlert(AddNewVendorActivity.this, baseModel.getResponseDesc(), null);
                        }
                    }
                }
            }, params).execute(Constants.getServiceUrl("outwork/create_od"));
        } else {
            if(PreferenceUtils.getBoolean(this, "is_new_trip_sync_pending")) {
                DialogUtils.showAlert(this, getString(R.string.sync_pending), null);
            } else {
                DialogUtils.showAlert(this, getString(R.string.sync_message), null);
                PreferenceUtils.setString(this, "new_trip_sync_pending", params);
                PreferenceUtils.setBoolean(this, "is_new_trip_sync_pending", true);
                Toast.makeText(this,getString(R.string.trip_ready),Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Whitespace-only input counts as empty.
     */
    private boolean isEditTextFilled(EditText editText) {
        return !editText.getText().toString().trim().isEmpty();
    }

    /**
     * Asks for a fix every second at balanced power; this request is used only when getLocation
     * finds no last known location.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.d("ApiClientConnection", "onConnected");
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(1000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        getLocation();
    }

    /**
     * Uses the last known fix when there is one; otherwise subscribes this activity for updates,
     * which keep arriving in onLocationChanged until onStop removes them.
     */
    private void getLocation() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            Location mLastLocation = LocationServices.FusedLocationApi.getLastLocation(
                    mGoogleApiClient);
            if (mLastLocation != null) {

                lat = mLastLocation.getLatitude();
                lng = mLastLocation.getLongitude();
                getAddress(lat, lng);
                Log.d("Location", "Lat->" + lat + " ,lng->" + lng);
            } else {
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient,
                        mLocationRequest, this);
                Log.d("CurrentTrip", "Request LocationChanged");
            }
        }
    }

    /**
     * Touch modes for onTouch: one finger drags, two fingers more than 5 pixels apart zoom.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private int mode = NONE;
    private static final float MAX_ZOOM = 400, MIN_ZOOM = 100;
    private static final float MAX_DRAG_X = 600, MAX_DRAG_Y = 600;
    /**
     * matrix is the applied transform and savedMatrix the one at gesture start, so each move
     * recomputes from the start instead of compounding small steps.
     */
    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    private PointF start = new PointF();
    private PointF mid = new PointF();
    private float oldDist = 1f;

    /**
     * Pans or pinch-zooms the touched ImageView through its image matrix. ACTION_MASK strips the
     * pointer index so second-finger events match POINTER_DOWN and POINTER_UP. Each move restores
     * the saved matrix and applies the total offset or scale since the gesture began: fingers 100
     * apart at start and 200 now give scale 2 about the midpoint. Spacings of 5 or less are
     * skipped to avoid dividing by a near-zero distance.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        ImageView imageView = (ImageView) v;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                Log.d(TAG, "mode=NONE");
                break;
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                Log.d(TAG, "mode=DRAG");
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                Log.d(TAG, "oldDist=" + oldDist);
                if (oldDist > 5f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;
                    Log.d(TAG, "mode=ZOOM");
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == ZOOM) {
                    float newDist = spacing(event);
                    Log.d(TAG, "newDist=" + newDist);
                    if (newDist > 5f) {
                        matrix.set(savedMatrix);
                        float scale = newDist / oldDist;
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                }
                break;
        }

        imageView.setImageMatrix(matrix);
        return true;
    }

    /**
     * Distance between the first two pointers; pointers at (0,0) and (30,40) give 50. Needs at
     * least two pointers down.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Writes the midpoint of the first two pointers into point; (0,0) and (30,40) give (15,20).
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * From API 23 asks for both location permissions with request code 11 whenever either is
     * missing; the rationale check does not change the request, as both branches make the same
     * call.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {

                    ActivityCompat.requestPermissions(this,
                            new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION},
                            11);
                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION},
                            11);
                }
            }
        }
    }

    /**
     * Only the first result, fine location, decides; an empty array means the request was
     * cancelled. On grant the client is built if Play services are present, then checkPermission
     * runs again and prompts only if coarse location is still missing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 11:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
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

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Each update overwrites lat and lng and reverse-geocodes them, so currentAddress follows the
     * latest fix.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            lat = location.getLatitude();
            lng = location.getLongitude();
            Log.d("Location", "Lat-> " + lat + " ,Lang-> " + lng);
            getAddress(lat, lng);
        }
    }

    /**
     * Takes the first address line of the first geocoder result. An empty result list makes get(0)
     * throw, which the catch logs, and currentAddress keeps its previous value.
     */
    private void getAddress(double lat, double lng) {
        try {
            Geocoder geocoder = new Geocoder(this,
                    Locale.getDefault());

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
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            Log.d("onLocationChanged", "Removing Location Updates");
        }
    }


    /**
     * Request code 11 builds the client on success. For the camera, below API 24 the path comes
     * from the saved file URI through Utils.getImagePath, while from 24 on it is the path
     * createImageFile stored; a gallery URI is resolved like the older camera path. Each branch
     * shows the path as text and hands it to setImageUriToImageView.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11) {
            if (resultCode == RESULT_OK) {
                buildGoogleApiClient();
            }
        }

        if (requestCode == CAMERA_REQ && resultCode == RESULT_OK) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                imagePath = Utils.getImagePath(mImageCaptureUri, this);
                imagePath = imagePath.trim();
                tvcallVisitCard.setText(imagePath);
                setImageUriToImageView(imagePath);
                System.out.println("Alex Camera Image URI : "+mImageCaptureUri);
            } else {

                imagePath = Uri.parse(mCurrentPhotoPath).getPath();
                tvcallVisitCard.setText(imagePath);
                setImageUriToImageView(imagePath);
            }
        } else if(requestCode == GALLERY_REQ && resultCode == RESULT_OK) {
            mImageCaptureUri = data.getData();
            imagePath = Utils.getImagePath(mImageCaptureUri, this);
            imagePath = imagePath.trim();
            tvcallVisitCard.setText(imagePath);
            setImageUriToImageView(imagePath);
            System.out.println("Gallery Image URI : "+mImageCaptureUri);
        }

    }
    /**
     * Measures the file in whole kilobytes by integer division: 80,000 bytes give 78 and the file
     * is used as is, while 250,000 bytes give 244 and Compressor writes a smaller copy whose path
     * replaces imagePath. fileModel then carries the name after the last slash and the path in
     * imagePath, which onActivityResult set to this same file before the call.
     */
    private void setImageUriToImageView(String imagePath1) {
        try {

            File imgFile = new  File(imagePath1);
            Uri selectedImage = Uri.fromFile(imgFile);
            long fileSize = imgFile.length();
            fileSize = fileSize / 1024;
            // files of 100 KB or more are compressed before upload
            if(fileSize<100){
                imagePath1 = selectedImage.getPath();
                imagePath1 = imagePath1.substring(imagePath1.lastIndexOf("/") + 1);
            }else {
                File compressedImage = Compressor.getDefault(this).compressToFile(imgFile);
                imagePath = compressedImage.getPath();
                imagePath1 = imagePath;
                imagePath1 = imagePath1.substring(imagePath1.lastIndexOf("/") + 1);
            }
            FileModel fileModel1 = new FileModel();
            fileModel1.setFileName(imagePath1);
            fileModel1.setFilePath(imagePath);
            fileModel1.setFile(new File(imagePath));
            fileModel1.setFileType("image");
            fileModel = fileModel1;

            // The preview decodes the original file, not the compressed copy, and scales it to at
            // most 500 pixels on its longer side.
            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            Bitmap resizedBitmap = getResizedBitmap(myBitmap, 500);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // This JPEG re-encode only measures the decoded bitmap for the log; these bytes are
            // neither shown nor uploaded.
            myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream); // Compression quality is set to 100
            byte[] bytes = byteArrayOutputStream.toByteArray();
            long sizeOfbitmap = bytes.length;
            Log.d("sizeOfBitmap", String.valueOf(sizeOfbitmap));

            ivAddVisitingCard.setImageBitmap(resizedBitmap);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* Function to show alert dialog on trip starting reason enetering */
    public void showNewTripReasonInfo(final Context context, final String contact_person, final String contactNo) {

        // Dialog collecting purpose, contact person, designation, phone and travel mode before a
        // trip is recorded locally. Back presses and outside taps cannot close it; submit records
        // the trip, and the close icon finishes the activity without one.
        if(context != null) {
            try {
                final Dialog dialogOtp = new Dialog(context);
                dialogOtp.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogOtp.setContentView(R.layout.dialog_reason_new_trip);
                if (dialogOtp.getWindow() != null) {
                    Window window = dialogOtp.getWindow();
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                final Button btnOk = (Button) dialogOtp.findViewById(R.id.btn_submit);
                final EditText etPurpose = (EditText) dialogOtp.findViewById(R.id.et_visit_purpose);
                final EditText etMeetingPerson = (EditText) dialogOtp.findViewById(R.id.et_meeting_person);
                final EditText etDesignation = (EditText) dialogOtp.findViewById(R.id.et_designation);
                final EditText etContactNo = (EditText) dialogOtp.findViewById(R.id.et_contact_no);
                final Spinner spinner =(Spinner) dialogOtp.findViewById(R.id.spinnerTravelMode);
                etMeetingPerson.setText(contact_person);

                // Travel modes offered; the selected text is stored unchanged in the trip row.
                ArrayAdapter<String> adp1 = new ArrayAdapter<String>(context,
                        android.R.layout.simple_spinner_dropdown_item,
                        new String[]{"Bike", "Car", "Train"});
                spinner.setAdapter(adp1);
                etContactNo.setText(contactNo);

                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fields are checked in order and only the first failure is shown; the
                        // phone needs at least 10 characters. Both branches below record the trip
                        // the same way, the one for lat or lng of 0 also saying no location was
                        // found.
                        if (etPurpose.getText().toString().trim().isEmpty()) {
                            Toast.makeText(context, "Please enter purpose of visit", Toast.LENGTH_SHORT).show();
                        } else if (etMeetingPerson.getText().toString().trim().isEmpty()) {
                            Toast.makeText(context, "Please enter contact person to meet", Toast.LENGTH_SHORT).show();
                        } else if (etContactNo.getText().toString().length() < 10) {
                            Toast.makeText(context, "Please enter valid contact no", Toast.LENGTH_SHORT).show();
                        } else {
                            if(lat!=0&&lng!=0){
                                String mode=(String) spinner.getSelectedItem();
                                // createTripInLocalDatabase calls finish itself, so the dismiss
                                // that follows runs on a finishing activity.
                                createTripInLocalDatabase(etPurpose.getText().toString().trim(),
                                        etMeetingPerson.getText().toString().trim(),
                                        mode,
                                        etDesignation.getText().toString().trim(),
                                        etContactNo.getText().toString().trim());
                                dialogOtp.dismiss();
                            }else{

                                String mode=(String) spinner.getSelectedItem();
                                createTripInLocalDatabase(etPurpose.getText().toString().trim(),
                                        etMeetingPerson.getText().toString().trim(),
                                        mode,
                                        etDesignation.getText().toString().trim(),
                                        etContactNo.getText().toString().trim());
                                dialogOtp.dismiss();
                                Toast.makeText(AddNewVendorActivity.this,"Location Not Found",Toast.LENGTH_SHORT).show();

                            }

                        }
                    }
                });


                // Closing leaves without a trip: the dialog is dismissed and the activity
                // finishes, even though the vendor was already saved.
                dialogOtp.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogOtp.dismiss();
                        dialogOtp.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogOtp.dismiss();

                                finish();
                            }
                        });
                        finish();
                    }
                });

                dialogOtp.setCancelable(false);
                dialogOtp.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scales so the longer side equals maxSize while keeping the aspect ratio: 2000x1000 (ratio 2)
     * becomes 500x250, 1000x2000 (ratio 0.5) becomes 250x500, and a square falls to the else
     * branch and becomes 500x500. Casts truncate toward zero, and an image smaller than maxSize is
     * scaled up.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float)width / (float) height;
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
     * Recomputes the create button state after each edit of the field it is attached to; the
     * stored field is not consulted, all four required fields are.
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

        /**
         * Enables the button only when name, address, person and phone are all non-blank, and
         * calls toggleAbility only when the state actually changes.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (isEditTextFilled(etVendorName) && isEditTextFilled(etAddress) && isEditTextFilled(etPersonName) && isEditTextFilled(etPhoneNo)) {
                if (!btnCreate.isEnabled()) {
                    toggleAbility(btnCreate, true);
                }
            } else {
                if (btnCreate.isEnabled()) {
                    toggleAbility(btnCreate, false);
                }
            }
        }
    }
}
