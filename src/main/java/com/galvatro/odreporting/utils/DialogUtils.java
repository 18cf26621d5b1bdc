/*
 * Builds and shows the app's dialogs: single-button and yes/no alerts that pass button taps to
 * caller Runnables, a shared progress dialog, and custom-layout dialogs for choosing how to start
 * a trip or meeting, editing visit details, showing bid details and showing GPS help. The static
 * ProgressDialog field is shared state: createProgressDialog fills it, the no-argument show and
 * hide calls act on it, and the trip-selection, lead-creation and GPS-check code borrow its
 * Context, so one must be created first. The trip-selection dialog starts location updates into
 * the static lat and lng fields. Its meeting-without-client button reads those fields,
 * reverse-geocodes them and posts a new communication through UploadFileTask. Each method that
 * builds a dialog catches any exception raised while building it instead of throwing it.
 */
package com.galvatro.odreporting.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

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
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.activity.AddNewAnonymousActivity;
import com.galvatro.odreporting.activity.AddNewLeadActivity;
import com.galvatro.odreporting.activity.AddNewLeadCustmisedActivity;
import com.galvatro.odreporting.activity.AddNewVendorActivity;
import com.galvatro.odreporting.activity.DynamicAddClientActivity;
import com.galvatro.odreporting.activity.LeadActivity;
import com.galvatro.odreporting.activity.OutdoorActivity;
import com.galvatro.odreporting.activity.VendorActivity;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.network.UploadFileTask;

import java.io.IOException;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class DialogUtils {

    /**
     * Callback for the visit-details editor in showNewTripReasonInfoUpdate. It receives the trip
     * id unchanged plus the five trimmed field values, and only after all five are non-empty. The
     * argument order puts conclusion before designation and contact number, which differs from the
     * order in which the editor checks the fields.
     */
    public interface UpdateLeadDialogListener {
        public void onUpdateClick(String tripId,String purpose, String contactPerson, String conclusion,String designation ,String contact_no);
    }
    /**
     * Single-method callback that reports a boolean close flag.
     */
    public interface GetDialogClosed {
        public void onUpdateClick(boolean isClose);
    }
    /**
     * Holds the last ProgressDialog built by createProgressDialog; each call replaces it, so the
     * no-argument showProgressDialog and hideProgressDialog act only on the newest one.
     * showNewTripSelectionInfo, createLeadByMultiParams and checkGpsState also read its Context,
     * so it must be non-null before they run.
     */
    private static ProgressDialog dialog;

    /**
     * Shows a non-cancelable "Confirm" dialog, so a back press or an outside tap cannot close it
     * and the user must pick one of the two buttons labelled okText and cancelText. Either
     * Runnable may be null, and that button then only closes the dialog. A null context shows
     * nothing.
     */
    public static void showAlertWithYesNo(Context context, String message, final Runnable runnableOK,final Runnable runnableCancel,String okText,String cancelText) {
        if (context != null) {
            try {
                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setCancelable(false);
                alert.setMessage(message);
                alert.setTitle("Confirm");
                alert.setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The AlertDialog closes itself after a button tap, so the Runnable does
                        // not need to dismiss it.
                        if (runnableOK != null) {
                            runnableOK.run();
                        }
                    }
                });

                alert.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (runnableCancel != null) {
                            runnableCancel.run();
                        }
                    }
                });

                alert.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cancelable dialog titled "Alert" with one Ok button. Closing it by back press or outside tap
     * goes to the empty cancel listener, so okRunnable runs only when Ok is tapped.
     */
    public static void showAlert(Context context, String message, final Runnable okRunnable) {
        if (context != null) {
            try {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle("Alert");
                alertDialog.setMessage(message);

                alertDialog.setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (okRunnable != null) {
                                    okRunnable.run();
                                }
                            }
                        });
                alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                });
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same shape as the three-argument showAlert, but titled "Remark"; okRunnable runs on Ok and
     * not on cancel.
     */
    public static void showRemark(Context context, String message, final Runnable okRunnable) {
        if (context != null) {
            try {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle("Remark");
                alertDialog.setMessage(message);

                alertDialog.setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (okRunnable != null) {
                                    okRunnable.run();
                                }
                            }
                        });
                alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                });
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike showAlert, this dialog is non-cancelable, so Ok is the only way for the user to close
     * it, and okRunnable, when given, runs each time the user closes it.
     */
    public static void showAlertForOd(Context context, String message, final Runnable okRunnable) {
        if (context != null) {
            try {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle("Alert");
                alertDialog.setMessage(message);
                alertDialog.setCancelable(false);
                alertDialog.setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (okRunnable != null) {
                                    okRunnable.run();
                                }
                            }
                        });
                alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                });
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Behaves the same as the three-argument showAlert: cancelable, titled "Alert", with
     * okRunnable run only on Ok.
     */
    public static void showAlertToCallVendorApi(Context context, String message, final Runnable okRunnable) {
        if (context != null) {
            try {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle("Alert");
                alertDialog.setMessage(message);

                alertDialog.setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (okRunnable != null) {
                                    okRunnable.run();
                                }
                            }
                        });
                alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                });
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The caller chooses cancelability. With isCancelable true, a back press closes the dialog
     * without running handler, because no cancel listener is set.
     */
    public static void showAlert(Context context, String message, final Runnable handler, boolean isCancelable) {
        if (context != null) {
            try {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle("Alert");
                alertDialog.setMessage(message);
                alertDialog.setCancelable(isCancelable);

                alertDialog.setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (handler != null) {
                                    handler.run();
                                }
                            }
                        });
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the progress dialog with the default progress_dialog string but does not show it;
     * through createProgressDialog it also becomes the shared dialog. Returns null for a null
     * context or when building fails.
     */
    public static ProgressDialog getProgressDialog(final Context context) {
        if (context != null) {
            try {
                return createProgressDialog(context, context.getString(R.string.progress_dialog));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * A null message falls back to the progress_dialog resource string. The dialog is
     * non-cancelable, so only hideProgressDialog or a direct dismiss removes it. The new instance
     * overwrites the static field before it is returned: after calls A then B, the no-argument
     * hide acts on B, and A stays on screen if it was shown.
     */
    public static ProgressDialog createProgressDialog(final Context context, String message) {
        if (context != null) {
            try {
                // Built with the platform Theme_DeviceDefault_Dialog style rather than the app
                // theme.
                dialog = new ProgressDialog(context, android.R.style.Theme_DeviceDefault_Dialog);
                dialog.setMessage(message == null ? context.getString(R.string.progress_dialog) : message);
                dialog.setCancelable(false);
                return dialog;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Acts on the shared field; when no progress dialog has been created yet, the overload's null
     * check makes this do nothing.
     */
    public static void showProgressDialog() {
        showProgressDialog(dialog);
    }

    public static void hideProgressDialog() {
        hideProgressDialog(dialog);
    }

    /**
     * The isShowing check keeps repeated calls from showing the same dialog again. Any exception
     * from show, such as the BadTokenException Android throws when the owning window is gone, is
     * printed rather than thrown.
     */
    public static void showProgressDialog(ProgressDialog dialog) {
        try {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a dialog that is currently showing is dismissed, so a second call, or a call before any
     * show, has no effect.
     */
    public static void hideProgressDialog(ProgressDialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirm dialog with a caller-chosen positive label and a fixed "No" negative button; it has
     * no title and cannot be cancelled. A null Runnable just lets its button close the dialog.
     */
    public static void showAlertWithCancel(Context context, String positive, String message, final Runnable runnableOK, final Runnable runnableCancel) {
        if (context != null) {
            try {
                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setMessage(message);
                alert.setCancelable(false);
                alert.setPositiveButton(positive, (dialogInterface, i) -> {
                    if (runnableOK != null) {
                        runnableOK.run();
                    }
                });

                alert.setNegativeButton("No", (dialogInterface, i) -> {
                    if (runnableCancel != null) {
                        runnableCancel.run();
                    }
                });

                alert.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as showAlertWithCancel, but with a caller-given title and a fixed "Cancel" negative
     * label.
     */
    public static void showAlertWithCancelNew(Context context, String positive, String message, String Title, final Runnable runnableOK, final Runnable runnableCancel) {
        if (context != null) {
            try {
                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setMessage(message);
                alert.setCancelable(false);
                alert.setTitle(Title);
                alert.setPositiveButton(positive, (dialogInterface, i) -> {
                    if (runnableOK != null) {
                        runnableOK.run();
                    }
                });

                alert.setNegativeButton("Cancel", (dialogInterface, i) -> {
                    if (runnableCancel != null) {
                        runnableCancel.run();
                    }
                });

                alert.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Custom-layout dialog that offers a new client or an existing client. The window is stretched
     * to full width with content height, and its background is made transparent so only the
     * layout's own drawing shows. It is non-cancelable, so only its two buttons or the close icon
     * close it.
     */
    public static void showNewTripInfo(Context context) {
        if (context != null) {
            try {
                Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_pre_new_trip_info);
                if (dialog.getWindow() != null) {
                    Window dialogWindow = dialog.getWindow();
                    dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                    dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                dialog.findViewById(R.id.btn_create_new_client).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The context must be an OutdoorActivity; the cast runs at click time,
                        // outside the surrounding try, so any other type throws ClassCastException
                        // then. The dialog closes first, then AddNewLeadActivity opens with code
                        // 11.
                        dialog.dismiss();
                        ((OutdoorActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                context.startActivity(AddNewLeadActivity.getIntent(context, 11));
                            }
                        });
                    }
                });

                dialog.findViewById(R.id.btn_existing_client).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same order as the new-client button: the dialog closes, then
                        // LeadActivity opens with code 21.
                        dialog.dismiss();
                        ((OutdoorActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                context.startActivity(LeadActivity.getIntent(context, 21));
                            }
                        });
                    }
                });

                dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Values that the radio-group listeners store in sTripSelectedOption and that the start-trip
     * button switches on; -1 means no option is selected.
     */
    private static final int SELECTED_VENDOR_EXI = 1;
    private static final int SELECTED_VENDOR_NEW = 2;
    private static final int SELECTED_CLIENT_EXI = 3;
    private static final int SELECTED_CLIENT_NEW = 4;
    private static final int SELECTED_ANONYMOUS_VENDOR = 5;
    private static final int SELECTED_ANONYMOUS_CLIENT = 6;
    private static final int SELECTED_ANONYMOUS_OTHER = 7;
    /**
     * Shared by the radio listeners, the tab buttons, the close icon and the start button of the
     * open selector. It is reset to -1 after each start tap, on close and when a tab is switched.
     */
    private static int sTripSelectedOption = -1;
    /**
     * Timer that hides the selector's error label. It is kept in a static field so that a new
     * error tap can cancel the pending hide and restart the two-second countdown.
     */
    private static Timer errorTimer;
    /**
     * Callback of the current location session. showNewTripSelectionInfo removes the previous
     * callback's updates before it replaces this field and the client.
     */
    static LocationCallback locationCallback;
    static FusedLocationProviderClient mFusedLocationClient;
    /**
     * Latest fix written by the location callback. Zero in both fields is read as no fix yet,
     * because each new session resets them to 0 before updates begin.
     */
    private static Double lat = 0D;
    private static Double lng = 0D;

    Dialog meetingStartConfirmationDialog  ;

    /**
     * Shows the trip or meeting start selector. It first requires fine or coarse location
     * permission, checked against the shared progress dialog's context, and returns without
     * showing anything when neither is granted. It then starts high-accuracy location updates and
     * builds a dialog with client, vendor and anonymous tabs, radio options confirmed by a start
     * button, and a meeting-without-client button. isForNewTrip chooses the code each destination
     * screen receives, and when it is false the anonymous tab is hidden.
     */
    public static void showNewTripSelectionInfo(Context context,boolean isForNewTrip) {
        if (ActivityCompat.checkSelfPermission(dialog.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(dialog.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Removing the old callback first keeps a single update stream alive when the selector is
        // opened again before the earlier session's dismiss listener has run.
        if (mFusedLocationClient != null && locationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(dialog.getContext());
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // A 100 ms interval and fastest interval ask for fixes as often as the provider allows, so
        // that lat and lng can be filled within the 800 ms wait that the meeting button uses.
        mLocationRequest.setInterval(100);
        mLocationRequest.setFastestInterval(100);
        // Keeps lat/lng updated for the meeting-without-client flow
        lat = 0D;
        lng = 0D;
        // Each result overwrites lat and lng with its last location; no filtering by accuracy or
        // age is done.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                Location lastLocation = locationResult.getLastLocation();
                lat = lastLocation.getLatitude();
                lng = lastLocation.getLongitude();
            }
        };
        // Results are delivered on the calling thread's Looper, so this method must run on a
        // thread that has one, normally the main thread.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, locationCallback, Looper.myLooper());


        if (context != null) {
            try {
                // Inside this try block the name dialog means this local selector. It shadows the
                // static progress dialog that the permission and location setup above use.
                Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_new_trip_selection_info);
                if (dialog.getWindow() != null) {
                    Window dialogWindow = dialog.getWindow();
                    dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                    dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // Hidden error label; the start button fades it in when no option is selected.
                TextView errorMessage = dialog.findViewById(R.id.tv_selection_error);

                RelativeLayout options = dialog.findViewById(R.id.options);
                RelativeLayout optionsNew = dialog.findViewById(R.id.optionsNew);
                Button buttonNewVendor = dialog.findViewById(R.id.btn_vendor);
                Button buttonNewClient = dialog.findViewById(R.id.btn_client);
                Button buttonNewAnonymous = dialog.findViewById(R.id.btn_anonymous);
                Button btnStartNewTrip = dialog.findViewById(R.id.btn_start_new_trip);
                Button btnExistingClient = dialog.findViewById(R.id.btnExistingClientNew);
                Button btnNewClient = dialog.findViewById(R.id.btnNewClientNew);
                Button btnExistingVendor = dialog.findViewById(R.id.btnExistingVenderNew);
                Button btnNewVendor = dialog.findViewById(R.id.btnNewVendorNew);
                Button btnWithoutClientMeeting = dialog.findViewById(R.id.btnMeetingWithoutClient);



                // The client button labels are passed through checkUpdatableText with the context
                // before they are set.
                btnExistingClient.setText(UtilsConstant.Companion.checkUpdatableText("Existing Client",context));
                btnNewClient.setText(UtilsConstant.Companion.checkUpdatableText("New Client",context));

                // When isForNewTrip is false, the anonymous tab is hidden, so only the client and
                // vendor tabs remain.
                if(!isForNewTrip){
                    buttonNewAnonymous.setVisibility(View.GONE);
                }

                buttonNewClient.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                buttonNewVendor.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                btnStartNewTrip.setTextColor(context.getResources().getColor(R.color.white));
                buttonNewAnonymous.setTextColor(context.getResources().getColor(R.color.colorPrimary));


                // checkGpsState runs once, while the dialog is built. If neither GPS nor network
                // location is on, it shows a toast and the meeting-without-client button gets no
                // listener for this dialog, so tapping it does nothing until the selector is
                // opened again with location on.
                if(checkGpsState()){
                    btnWithoutClientMeeting.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Network availability is checked first. Without data the user only
                            // sees a toast, and the button is not locked.
                            if (Utils.isNetworkAvailable(context)) {
                                // When isDurationPopUpVisibleNew is true, the user must confirm,
                                // and the server's meeting start time is fetched before the
                                // meeting is created. Otherwise the meeting is created after the
                                // same 800 ms wait with an empty start time.
                                if (isDurationPopUpVisibleNew) {
                                    showAlertWithCancel(context, "Yes", "Are you sure you want to start the meeting?", new Runnable() {
                                        @Override
                                        public void run() {
                                            Log.d("MeetingSrtartTimeUrl", Constants.getServiceUrl("client_communicatin/v1/get/meeting/start/time"));
                                            // A new request queue is made for each confirmation
                                            // and stopped in both the success and the error
                                            // callback, so it does not outlive this single
                                            // request.
                                            RequestQueue requestQueue = Volley.newRequestQueue(context);
                                            String urlMeeting = Constants.getServiceUrl("client_communicatin/v1/get/meeting/start/time");
                                            requestQueue.add(new JsonObjectRequest(Request.Method.GET, urlMeeting, null, new Response.Listener<JSONObject>() {
                                                @Override
                                                public void onResponse(JSONObject response) {
                                                    requestQueue.stop();
                                                    Log.d("MeetingTimeResponse", response.toString());
                                                    DateTimeUtils.getTimeFromMilliSec(response.optLong("data"));
                                                    // optLong returns 0 when "data" is missing or not a
                                                    // number, and the meeting is then created with start
                                                    // time "0".
                                                    final Long  meetingStartTimeLong = response.optLong("data");

                                                    // Shows the shared progress dialog, not this
                                                    // selector. Both the success branch and the
                                                    // no-location branch below hide it again.
                                                    showProgressDialog();

                                                    // The 800 ms delay gives the location callback time
                                                    // to deliver a fix after the user confirms. If no
                                                    // fix has arrived by then, lat is still 0, and the
                                                    // user sees the "Location not fetched" toast instead
                                                    // of a meeting being created.
                                                    new Handler().postDelayed(new Runnable() {
                                                        public void run() {
                                                            if (lat != null && lng != null && lat != 0D && lng != 0D) {
                                                                String best_address = "";
                                                                Geocoder geocoder = new Geocoder(context, Locale.getDefault());

                                                                List<Address> addresses = null;
                                                                try {
                                                                    // Asks for at most one address. An empty list or an
                                                                    // IOException leaves best_address as the empty
                                                                    // string, and the meeting is still created.
                                                                    addresses = geocoder.getFromLocation(lat, lng, 1);
                                                                    if (!addresses.isEmpty()) {
                                                                        String address = addresses.get(0).getAddressLine(0);
                                                                        addresses.get(0).getFeatureName();
                                                                        Log.d("AddressOfMeeting", address.toString());
                                                                        best_address = address;
                                                                    }
                                                                } catch (IOException e) {
                                                                    e.printStackTrace();
                                                                }
                                                                // The create request is sent first, then updates
                                                                // stop and the selector closes. The outcome of the
                                                                // upload is reported later by
                                                                // createLeadByMultiParams' own callback.
                                                                createLeadByMultiParams(meetingStartTimeLong.toString(),best_address);
                                                                mFusedLocationClient.removeLocationUpdates(locationCallback);
                                                               // Here dialog is the local selector, while
                                                               // hideProgressDialog on the next line hides the
                                                               // shared progress dialog.
                                                               dialog.dismiss();
                                                                hideProgressDialog();

                                                            } else {
                                                                // Updates stop here as well, so no further fixes
                                                                // arrive. A new location session begins only when
                                                                // the selector is shown again, and the selector
                                                                // stays open.
                                                                Toast.makeText(dialog.getContext(), "Location not fetched please try again", Toast.LENGTH_LONG).show();
                                                                mFusedLocationClient.removeLocationUpdates(locationCallback);
                                                                hideProgressDialog();
                                                            }
                                                        }
                                                    }, 800);
                                                }
                                            }, new Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {
                                                    // No progress dialog has been shown yet on this
                                                    // path, so there is nothing to hide.
                                                    requestQueue.stop();
                                                    Log.d("ErrorMeetingTime", error.toString());
                                                    Toast.makeText(context, "Unable to get meeting start time. Please try again.", Toast.LENGTH_LONG).show();
                                                }
                                            }));

                                        }
                                    }, new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    });
                                } else {
                                    // Path without confirmation: after the same 800 ms wait, the
                                    // meeting is created with an empty start time if a fix exists.
                                    // In both outcomes the selector is dismissed, and its dismiss
                                    // listener then stops the location updates.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            if (lat != null && lng != null && lat != 0D && lng != 0D) {
                                                Geocoder geocoder = new Geocoder(context,
                                                        Locale.getDefault());

                                                List<Address> addresses = null;
                                                String best_address = "";

                                                try {
                                                    addresses = geocoder.getFromLocation(lat, lng, 1);
                                                    if (!addresses.isEmpty()) {
                                                        String address = addresses.get(0).getAddressLine(0);
                                                        addresses.get(0).getFeatureName();
                                                        best_address = address;
                                                        Log.d("AddressOfMeeting", address.toString());

                                                    } else {
                                                        best_address = "";
                                                    }
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                                createLeadByMultiParams("",best_address);
                                               dialog.dismiss();

                                            } else {
                                                Toast.makeText(dialog.getContext(), "Location not fetched please try again", Toast.LENGTH_LONG).show();
                                               // The selector is dismissed even when no fix exists;
                                               // the confirmed path leaves it open in that case.
                                               dialog.dismiss();
                                            }
                                        }
                                    }, 800);
                                }
                                // Locks the button for 1000 ms after each tap made with data
                                // available, so a fast double tap cannot start two meeting flows.
                                btnWithoutClientMeeting.setClickable(false);

                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        btnWithoutClientMeeting.setClickable(true);
                                    }
                                }, 1000);

                            } else {
                                Toast.makeText(context, "Please Turn on your data", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }




                // Handlers set when the dialog is built; tapping the client tab replaces them.
                // With isForNewTrip true they pass codes 21 and 11; otherwise existing clients get
                // 22 and new clients open DynamicAddClientActivity with 12.
                btnExistingClient.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if(isForNewTrip){
                            context.startActivity(LeadActivity.getIntent(context, 21));
                        }else {
                            context.startActivity(LeadActivity.getIntent(context, 22));
                        }
                    }
                });

                btnNewClient.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if(isForNewTrip){
                            context.startActivity(AddNewLeadActivity.getIntent(context, 11));
                        }else {


                            if(Objects.equals(PreferenceUtils.getString(context,"CompanyToken").toUpperCase(),"SAMPLE CORPORATION")) {
                                context.startActivity(DynamicAddClientActivity.Companion.getIntent(context,12));
                            }else {
                                context.startActivity(DynamicAddClientActivity.Companion.getIntent(context, 12));
                            }
                        }

                    }
                });

                // Client tab: reveals the option row, shows only the two client buttons and
                // rebinds them, restyles the three tabs so that client looks selected, clears
                // every radio group and leaves only the client group visible.
                buttonNewClient.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(optionsNew.getVisibility() == View.GONE){
                            optionsNew.setVisibility(View.VISIBLE);
                        }

                            btnExistingClient.setVisibility(View.VISIBLE);
                            btnNewClient.setVisibility(View.VISIBLE);
                            btnNewVendor.setVisibility(View.GONE);
                            btnExistingVendor.setVisibility(View.GONE);
                            // Rebinding replaces the handlers set at build time. For isForNewTrip
                            // false, the new-client handler now picks AddNewLeadCustmisedActivity
                            // or AddNewLeadActivity by the stored company token, where the
                            // original handler opened DynamicAddClientActivity.
                            btnExistingClient.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();

                                        if(isForNewTrip){
                                            context.startActivity(LeadActivity.getIntent(context, 21));
                                        }else {
                                            context.startActivity(LeadActivity.getIntent(context, 22));
                                        }

                                }
                            });

                            btnNewClient.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                        if(isForNewTrip){
                                            context.startActivity(AddNewLeadActivity.getIntent(context, 11));
                                        }else {

                                            // Upper-casing the stored token before the comparison
                                            // makes the match ignore case; a stored "Sample
                                            // Corporation" selects the customised screen.
                                            if(Objects.equals(PreferenceUtils.getString(context,"CompanyToken").toUpperCase(),"SAMPLE CORPORATION")) {
                                                context.startActivity(AddNewLeadCustmisedActivity.getIntent(context, 12));
                                            }else {
                                                context.startActivity(AddNewLeadActivity.getIntent(context, 12));
                                            }
                                        }
                                }
                            });




                        buttonNewVendor.setBackgroundResource(R.drawable.background_border_primary_curved);
                        buttonNewVendor.setTextColor(context.getResources().getColor(R.color.grey));
                        buttonNewClient.setBackgroundResource(R.drawable.background_fill_primary_curved);
                        buttonNewClient.setTextColor(context.getResources().getColor(R.color.white));
                        buttonNewAnonymous.setBackgroundResource(R.drawable.background_border_primary_curved);
                        buttonNewAnonymous.setTextColor(context.getResources().getColor(R.color.colorPrimary));

                        // Clearing the stored option here, and the radio checks below, keeps a
                        // choice made on the previous tab from being kept after a switch.
                        // clearCheck on a group that had a checked button also fires that group's
                        // listener, which sets -1 again.
                        sTripSelectedOption = -1;
                        ((RadioGroup) dialog.findViewById(R.id.rg_vendor)).clearCheck();
                        ((RadioGroup) dialog.findViewById(R.id.rg_client)).clearCheck();
                        ((RadioGroup) dialog.findViewById(R.id.rg_anonymous)).clearCheck();

                        if(dialog.findViewById(R.id.rg_anonymous).getVisibility() == View.VISIBLE)
                            dialog.findViewById(R.id.rg_anonymous).setVisibility(View.GONE);

                        if(dialog.findViewById(R.id.rg_vendor).getVisibility() == View.VISIBLE)
                            dialog.findViewById(R.id.rg_vendor).setVisibility(View.GONE);
                        if(dialog.findViewById(R.id.rg_client).getVisibility() == View.GONE)
                            dialog.findViewById(R.id.rg_client).setVisibility(View.VISIBLE);
                    }
                });

                // The vendor tab mirrors the client tab. Only the vendor buttons show, bound to
                // VendorActivity with 31 or 32 and AddNewVendorActivity with 41 or 42; vendor is
                // styled as selected, and only the vendor radio group stays visible.
                buttonNewVendor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(optionsNew.getVisibility() == View.GONE){
                            optionsNew.setVisibility(View.VISIBLE);
                        }
                        btnExistingClient.setVisibility(View.GONE);
                        btnNewClient.setVisibility(View.GONE);
                        btnNewVendor.setVisibility(View.VISIBLE);
                        btnExistingVendor.setVisibility(View.VISIBLE);

                                btnExistingVendor.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        if(isForNewTrip){
                                            context.startActivity(VendorActivity.getIntent(context, 31));
                                        }else {
                                            context.startActivity(VendorActivity.getIntent(context, 32));
                                        }

                                    }
                                });

                                btnNewVendor.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();

                                        if(isForNewTrip){
                                            context.startActivity(AddNewVendorActivity.getIntent(context, 41));
                                        }else {
                                            context.startActivity(AddNewVendorActivity.getIntent(context, 42));
                                        }
                                    }
                                });
                        buttonNewVendor.setBackgroundResource(R.drawable.background_fill_primary_curved);
                        buttonNewVendor.setTextColor(context.getResources().getColor(R.color.white));
                        buttonNewClient.setBackgroundResource(R.drawable.background_border_primary_curved);
                        buttonNewClient.setTextColor(context.getResources().getColor(R.color.grey));
                        buttonNewAnonymous.setBackgroundResource(R.drawable.background_border_primary_curved);
                        buttonNewAnonymous.setTextColor(context.getResources().getColor(R.color.colorPrimary));

                        sTripSelectedOption = -1;

                        ((RadioGroup) dialog.findViewById(R.id.rg_vendor)).clearCheck();
                        ((RadioGroup) dialog.findViewById(R.id.rg_client)).clearCheck();
                        ((RadioGroup) dialog.findViewById(R.id.rg_anonymous)).clearCheck();

                        if(dialog.findViewById(R.id.rg_anonymous).getVisibility() == View.VISIBLE)
                            dialog.findViewById(R.id.rg_anonymous).setVisibility(View.GONE);

                        if(dialog.findViewById(R.id.rg_vendor).getVisibility() == View.GONE)
                            dialog.findViewById(R.id.rg_vendor).setVisibility(View.VISIBLE);
                        if(dialog.findViewById(R.id.rg_client).getVisibility() == View.VISIBLE)
                            dialog.findViewById(R.id.rg_client).setVisibility(View.GONE);
                    }
                });

                // The anonymous tab skips the radio choice and opens AddNewAnonymousActivity at
                // once with 64 or 65, the same codes the "others" radio option uses.
                buttonNewAnonymous.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        if(isForNewTrip){
                            context.startActivity(AddNewAnonymousActivity.getIntent(context, 64));
                        }else {
                            context.startActivity(AddNewAnonymousActivity.getIntent(context, 65));
                        }
                    }
                });

                ((RadioGroup) dialog.findViewById(R.id.rg_vendor)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    // Each radio listener maps the checked button to one SELECTED_ constant, and
                    // any other id, including none checked, resets the value to -1. Whichever
                    // group changed last decides the stored value.
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        if (group.getCheckedRadioButtonId() == R.id.rb_existing_vendor) {
                            sTripSelectedOption = SELECTED_VENDOR_EXI;
                        } else if (group.getCheckedRadioButtonId() == R.id.rb_new_vendor) {
                            sTripSelectedOption = SELECTED_VENDOR_NEW;
                        } else {
                            sTripSelectedOption = -1;
                        }
                    }
                });

                ((RadioGroup) dialog.findViewById(R.id.rg_client)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (group.getCheckedRadioButtonId() == R.id.rb_existing_client) {
                            sTripSelectedOption = SELECTED_CLIENT_EXI;
                        } else if (group.getCheckedRadioButtonId() == R.id.rb_new_client) {
                            sTripSelectedOption = SELECTED_CLIENT_NEW;
                        } else {
                            sTripSelectedOption = -1;
                        }
                    }
                });

                ((RadioGroup) dialog.findViewById(R.id.rg_anonymous)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (group.getCheckedRadioButtonId() == R.id.rb_vendor) {
                            sTripSelectedOption = SELECTED_ANONYMOUS_VENDOR;
                        } else if (group.getCheckedRadioButtonId() == R.id.rb_client) {
                            sTripSelectedOption = SELECTED_ANONYMOUS_CLIENT;
                        } else if (group.getCheckedRadioButtonId() == R.id.rb_others) {
                            sTripSelectedOption = SELECTED_ANONYMOUS_OTHER;
                        } else {
                            sTripSelectedOption = -1;
                        }
                    }
                });

                // Acts on the stored radio option. Each known option closes the selector and opens
                // its screen with a code that depends on isForNewTrip; for example, existing
                // vendor passes 31 for a new trip and 32 otherwise. With nothing selected, the
                // error label appears instead.
                dialog.findViewById(R.id.btn_start_new_trip).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (sTripSelectedOption) {
                            case SELECTED_VENDOR_EXI:
                                dialog.dismiss();

                                if(isForNewTrip){
                                    context.startActivity(VendorActivity.getIntent(context, 31));
                                }else {
                                    context.startActivity(VendorActivity.getIntent(context, 32));
                                }

                                break;
                            case SELECTED_VENDOR_NEW:
                                dialog.dismiss();

                                if(isForNewTrip){
                                    context.startActivity(AddNewVendorActivity.getIntent(context, 41));
                                }else {
                                    context.startActivity(AddNewVendorActivity.getIntent(context, 42));
                                }

                                break;
                            case SELECTED_CLIENT_EXI:
                                dialog.dismiss();

                                if(isForNewTrip){
                                    context.startActivity(LeadActivity.getIntent(context, 21));
                                }else {
                                    context.startActivity(LeadActivity.getIntent(context, 22));
                                }

                                break;
                            case SELECTED_CLIENT_NEW:
                                dialog.dismiss();

                                if(isForNewTrip){
                                    context.startActivity(AddNewLeadActivity.getIntent(context, 11));
                                }else {

                                    // Here the stored token is compared ignoring case, as the tab
                                    // listeners do.
                                    if("SAMPLE CORPORATION".equalsIgnoreCase(PreferenceUtils.getString(context,"CompanyToken"))) {
                                        context.startActivity(AddNewLeadCustmisedActivity.getIntent(context, 12));
                                    }else {
                                        context.startActivity(AddNewLeadActivity.getIntent(context, 12));
                                    }
                                }

                                break;
                            case SELECTED_ANONYMOUS_VENDOR:
                                dialog.dismiss();

                                if(isForNewTrip){
                                    context.startActivity(AddNewAnonymousActivity.getIntent(context, 60));

                                }else {
                                    context.startActivity(AddNewAnonymousActivity.getIntent(context, 61));
                                }

                                break;
                            case SELECTED_ANONYMOUS_CLIENT:
                                dialog.dismiss();

                                if(isForNewTrip){
                                    context.startActivity(AddNewAnonymousActivity.getIntent(context, 62));
                                }else {
                                    context.startActivity(AddNewAnonymousActivity.getIntent(context, 63));
                                }

                                break;
                            case SELECTED_ANONYMOUS_OTHER:
                                dialog.dismiss();

                                if(isForNewTrip){
                                    context.startActivity(AddNewAnonymousActivity.getIntent(context, 64));
                                }else {
                                    context.startActivity(AddNewAnonymousActivity.getIntent(context, 65));
                                }

                                break;

                            default:
                                // Alpha is set to 0 before the label becomes visible, so the 300
                                // ms fade-in starts from fully transparent.
                                errorMessage.setAlpha(0f);
                                errorMessage.setVisibility(View.VISIBLE);
                                errorMessage.animate().alpha(1f).setDuration(300);
                                // Cancelling the pending timer means repeated taps restart the
                                // 2000 ms countdown, so the first tap's timer cannot hide the
                                // label early.
                                if (errorTimer != null) {
                                    errorTimer.cancel();
                                    errorTimer = null;
                                }
                                errorTimer = new Timer();
                                // The TimerTask runs on the Timer's own thread, so the fade-out is
                                // posted to the UI thread, which requires context to be an
                                // Activity. The fade-out carries the animator listener from
                                // Utils.getHideViewAnimatorListener, and the shared timer field is
                                // cleared.
                                errorTimer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        ((Activity) context).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                errorMessage.animate().alpha(0f).setDuration(300).setListener(Utils.getHideViewAnimatorListener(errorMessage));
                                                errorTimer = null;
                                            }
                                        });
                                    }
                                }, 2000);
                        }

                        // Runs after every branch, so after the error the user must pick an option
                        // again.
                        sTripSelectedOption = -1;
                    }
                });

                dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        sTripSelectedOption = -1;
                    }
                });

                // Copies are taken now so that the dismiss listener removes this session's
                // callback, even if a later call has replaced the static fields by then.
                final FusedLocationProviderClient sessionClient = mFusedLocationClient;
                final LocationCallback sessionCallback = locationCallback;
                dialog.setOnDismissListener(d -> sessionClient.removeLocationUpdates(sessionCallback));
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    private static void startCreateClientCommApi() {
    }

    /**
     * Posts a meeting record that has no client. Fixed placeholder values fill the contact fields,
     * the current time supplies the date and time, and lat, lng and best_address supply the
     * location. The user data, the upload task and the toasts all use the shared progress dialog's
     * context, so that dialog must exist.
     */
    private static void createLeadByMultiParams(String meetingStartTimeString, String best_address) {
        // Hashtable throws NullPointerException for a null value, so each value put here, such as
        // the user token, must be non-null; this method does not catch that exception.
        Hashtable<String, String> params = new Hashtable<>();

        UserModel userModel = UserModel.getInstance(dialog.getContext());
        params.put("users.id", "" + UserModel.getInstance(dialog.getContext()).getId());
        try {
            params.put("mode", "1");
            params.put("contactPerson", "Default");
            params.put("contactPersonNo", "1234567890");
            params.put("reason", "NA");
            // One timestamp feeds both createDate and createTime, so the two cannot disagree
            // across midnight.
            long createdAt = System.currentTimeMillis();
            params.put("createDate", DateTimeUtils.getDateFromMilliSec(createdAt));
            params.put("createTime", DateTimeUtils.getTimeFromMilliSec(createdAt));
            params.put("conclusion", "NA");
            params.put("remarks", "NA");
            // With lat 12.5 and lng 77.25, latLong becomes "12.5,77.25", and the separate fields
            // below become "12.5" and "77.25".
            params.put("latLong", lat + "," + lng);
            params.put("token", userModel.getToken());
            params.put("visitPlace", "Client Office");
            params.put("userCurrentLatitude", "" + lat);
            params.put("userCurrentLongitude", "" + lng);
            params.put("clientAddress.id", "0");
            params.put("clientId", "");
            params.put("address", best_address);

            // meetingStartTimeString holds either the server time in milliseconds as a decimal
            // string or "" from the path without confirmation.
            params.put("meetingStartTime", meetingStartTimeString.toString());

            new UploadFileTask(dialog.getContext(),
                    Constants.getServiceUrl("client_communicatin/v2/create_communication"), "", params, "file", "image", new UploadFileTask.FileUploadListener() {
                @Override
                public void onComplete(String result) {
                    // A null or empty result is treated as a failed connection and shows an alert.
                    // Otherwise the body is parsed, and only response code 200 counts as success.
                    String response = Utils.getNonNullString(result);
                    if (response.equals("")) {
                        DialogUtils.showAlert(dialog.getContext(), "Unable to connect to server. Please try again.", null);
                        return;
                    }

                    if (ParsingUtils.parseBaseModel(result).getResponseCode() == 200) {

                        // On success the last-used time is saved and two flags in
                        // Constants.DataChanges are set to true, where other code can read them.
                        Utils.setLastUsedTime(dialog.getContext());
                        Toast.makeText(dialog.getContext(), "Meeting Created successfully", Toast.LENGTH_LONG).show();
                        Constants.DataChanges.isNewCommunicationCreated = true;


                        Constants.DataChanges.hasVisitHistoryChanged = true;
                    } else {
                        Toast.makeText(dialog.getContext(), "Can't create Meeting", Toast.LENGTH_SHORT).show();

                       // Here dialog is the static progress dialog, not the selector, so a failed
                       // upload dismisses the shared progress dialog.
                       dialog.dismiss();
                    }
                }
            }).execute();
        } catch (WindowManager.BadTokenException exception) {
            // Only WindowManager.BadTokenException is caught here; any other exception thrown
            // while the request is built or started goes to the caller.
            exception.printStackTrace();
            Log.d("ExecptionDialog",exception.getMessage().toString());
            Toast.makeText(dialog.getContext(), "Something Went Wrong !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true when either the GPS or the network location provider is on; otherwise it shows
     * a toast and returns false. It uses the shared progress dialog's context.
     */
    private static boolean checkGpsState() {
        LocationManager locationManager =
                (LocationManager) dialog.getContext().getSystemService(Context.LOCATION_SERVICE);

        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (isGpsEnabled || isNetworkEnabled) {
            return true;
        } else {
            Toast.makeText(dialog.getContext(), "Turn On Location First", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Editor for an existing trip's visit details, filled in with the previous values. Submit
     * checks purpose, contact person, contact number, designation and conclusion in that order; it
     * shows a toast for the first empty one and keeps the dialog open. Text made only of spaces
     * counts as empty, so "  " fails. Only when every check passes does the listener get the
     * trimmed values, and then the dialog closes.
     */
    public static void showNewTripReasonInfoUpdate(Context context, String tripId, UpdateLeadDialogListener listener, String previous_purpose, String previous_contact_person, String previous_conclusion, String previous_Designation, String  previous_contact_number) {
        if (context != null) {
            try {
                Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_reason_update_new_trip);
                if (dialog.getWindow() != null) {
                    Window dialogWindow = dialog.getWindow();
                    dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                    dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                Button btnSubmit = dialog.findViewById(R.id.btn_submit);

                EditText etPurpose = dialog.findViewById(R.id.et_visit_purpose);
                EditText etContactPerson = dialog.findViewById(R.id.et_meeting_person);
                EditText etConclusion = dialog.findViewById(R.id.et_conclusion);
                EditText etDesignation = dialog.findViewById(R.id.et_designation);
                EditText etContactNo = dialog.findViewById(R.id.et_contact_no);


                // Each previous value passes through getNonNullString before it fills its field.
                etPurpose.setText(Utils.getNonNullString(previous_purpose));
                etContactPerson.setText(Utils.getNonNullString(previous_contact_person));
                etConclusion.setText(Utils.getNonNullString(previous_conclusion));
                etDesignation.setText(Utils.getNonNullString(previous_Designation));
                etContactNo.setText(Utils.getNonNullString(previous_contact_number));

                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (etPurpose.getText().toString().trim().isEmpty()) {
                            Toast.makeText(context, "Please enter purpose of visit", Toast.LENGTH_SHORT).show();
                        } else if (etContactPerson.getText().toString().trim().isEmpty()) {
                            Toast.makeText(context, "Please enter contact person to meet", Toast.LENGTH_SHORT).show();
                        }else if (etContactNo.getText().toString().trim().isEmpty()) {
                            Toast.makeText(context, "Please enter contact number", Toast.LENGTH_SHORT).show();
                        }else if (etDesignation.getText().toString().trim().isEmpty()) {
                            Toast.makeText(context, "Please enter contact person designation", Toast.LENGTH_SHORT).show();

                        }
                        else if (etConclusion.getText().toString().trim().isEmpty()) {
                            Toast.makeText(context, "Please enter conclusion", Toast.LENGTH_SHORT).show();
                        } else {
                            // listener must be non-null. It is called before dismiss, so the
                            // dialog is still open while the listener runs.
                            listener.onUpdateClick(tripId,etPurpose.getText().toString().trim(), etContactPerson.getText().toString().trim(), etConclusion.getText().toString().trim(),etDesignation.getText().toString().trim(),etContactNo.getText().toString().trim());
                            dialog.dismiss();
                        }
                    }
                });

                dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // Non-cancelable: only a successful submit or the close icon dismisses it, and the
                // close icon does not call the listener.
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static switch read by the meeting-without-client button. When true, its starting value, the
     * user must confirm and the server start time is fetched first.
     */
    static boolean  isDurationPopUpVisibleNew  = true;
    /**
     * Read-only dialog showing one bid's details, with a call button. It cannot be cancelled and
     * closes only through the close icon.
     */
    public static void showBidDetails(Context context, String amount, String vehicleType, String brokerName, String phone, String remarks, String dateTime) {
        if (context != null) {
            try {
                Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.trip_details_dailog);
                if (dialog.getWindow() != null) {
                    Window dialogWindow = dialog.getWindow();
                    dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                    dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                TextView tvAmount = dialog.findViewById(R.id.tv_amount);
                TextView tvVehicleType = dialog.findViewById(R.id.tv_vehicle_type);
                TextView tvBrokerName = dialog.findViewById(R.id.tv_broker_name);
                TextView tvPhone = dialog.findViewById(R.id.tv_phone);
                TextView tvRemarks = dialog.findViewById(R.id.tv_remarks);
                TextView tvDateTime = dialog.findViewById(R.id.tv_date_time);
                ImageView ivCall = dialog.findViewById(R.id.iv_call);
                ivCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without the CALL_PHONE permission, a tap only requests it, with request
                        // code 21, and places no call; the user must tap again after granting.
                        // Making that request requires context to be an Activity.
                        if (ActivityCompat.checkSelfPermission(context,
                                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, 21);

                        } else {
                            // The number dialled is read at tap time from the text in tvPhone,
                            // which is filled from phone below.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tvPhone.getText().toString()));
                            context.startActivity(intent);
                        }
                    }
                });

                // An amount of "1500" is shown as "1500 INR".
                tvAmount.setText(Utils.getNonNullString(amount) + " INR");
                tvPhone.setText(Utils.getNonNullString(phone));
                tvVehicleType.setText(Utils.getNonNullString(vehicleType));
                tvBrokerName.setText(Utils.getNonNullString(brokerName));
                tvRemarks.setText(Utils.getNonNullString(remarks));
                tvDateTime.setText(Utils.getNonNullString(dateTime));


                dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Custom-layout dialog whose title, message and two button labels come from head, message,
     * left and right.
     */
    public static void updateAlert(Context context, String head, String message,String left,String right, final Runnable okRunnable,final Runnable cancelRunnable, boolean isCancelAbale) {
        if (context != null) {
            final Dialog alertDialog = new Dialog(context);
            try {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


                // Inflated with a null parent, so the layout root's own layout params are ignored
                // and the dialog window sets the size.
                View v = inflater.inflate(R.layout.dialog_layout, null, false);
                ((TextView) v.findViewById(R.id.txTitle)).setText(head);
                ((TextView) v.findViewById(R.id.txMessage)).setText(message);


                Button btnNo = v.findViewById(R.id.btnNo);
                btnNo.setText(left);
                Button btnYes = v.findViewById(R.id.btnYes);
                btnYes.setText(right);
                // The left button is hidden, so the right button is the only button the dialog
                // shows.
                btnNo.setVisibility(View.GONE);
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        if (cancelRunnable != null) {
                            cancelRunnable.run();
                        }

                    }
                });
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When isCancelAbale is false, the right button runs okRunnable but leaves
                        // the dialog open, and a back press cannot close it either, so it stays
                        // until something else dismisses it. When true, the dialog closes before
                        // okRunnable runs.
                        if(isCancelAbale){
                            alertDialog.dismiss();
                        }
                        if (okRunnable != null) {
                            okRunnable.run();
                        }
                    }
                });

                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alertDialog.setContentView(v);
                if (isCancelAbale) {
                    alertDialog.setCancelable(true);
                } else {
                    alertDialog.setCancelable(false);
                }
                alertDialog.show();
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Titled alert with a single Ok button. It can be cancelled by default, and cancelling runs
     * nothing, so onPositive runs only on Ok. A null context returns at once.
     */
    public static void showAlertWithTitle(Context context, String title, String message, final Runnable onPositive) {

        if (context == null)
            return;

        try {

            AlertDialog.Builder adb = new AlertDialog.Builder(context);

            adb.setTitle(title);
            adb.setMessage(message);
            adb.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int arg1) {
                    if (onPositive != null)
                        onPositive.run();
                }
            });

            adb.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                }
            });
            // The dismiss listener, which only prints a line, is attached only on API level
            // JELLY_BEAN_MR1 and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                adb.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        System.out.println("=====Dialog Dismiss ==========");
                    }
                });
            }

            adb.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GPS help dialog showing fixed contact text. Both the Ok text and the cross icon dismiss the
     * dialog first and then run their Runnable, and either Runnable may be null.
     */
    public static void showGPSInFo(Context context, final Runnable okRunnable,final Runnable cancelRunnable) {
        if (context != null) {
            final Dialog alertDialog = new Dialog(context);
            try {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


                View v = inflater.inflate(R.layout.dialog_gps_info_layout, null, false);

                ImageView ivCrossIcon = v.findViewById(R.id.iv_cross);
                TextView tvOk = v.findViewById(R.id.tv_ok);

                TextView tvName = v.findViewById(R.id.tv_name);

                SpannableString name = new SpannableString("Alex Sampler");
                // Each span runs from index 0 to 12, the full length of its 12-character string.
                // The whole name is drawn at 16 dp and the whole bracketed number at 14 dp in
                // gray, with the dp values converted to whole pixels.
                name.setSpan(new AbsoluteSizeSpan((int) Utils.dpToPx(16)), 0, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                SpannableString phoneNumber = new SpannableString("(5550100000)");
                phoneNumber.setSpan(new AbsoluteSizeSpan((int) Utils.dpToPx(14)), 0, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                phoneNumber.setSpan(new ForegroundColorSpan(Color.GRAY), 0, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                // concat keeps both strings' spans and joins them with a plain, unstyled space.
                tvName.setText(TextUtils.concat(name, " ", phoneNumber));

                ivCrossIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        if (cancelRunnable != null) {
                            cancelRunnable.run();
                        }
                    }
                });
                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        if (okRunnable != null) {
                            okRunnable.run();
                        }

                    }
                });


                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alertDialog.setContentView(v);

                // The window is sized after setContentView, so its width follows the screen and
                // its height follows the content.
                alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                alertDialog.show();
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Non-cancelable alert titled "Alert" with three buttons. The positive and negative Runnables
     * may be null, in which case those buttons only close the dialog.
     */
    public static void showAlertWithThreeButton(Context context, String message, String positive, String negative, String neutral, final Runnable runnableOK, final Runnable runnableCancel, final Runnable runnableNeutral) {

        if (context != null) {
            try {
                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setCancelable(false);
                alert.setMessage(message);
                alert.setTitle("Alert");
                alert.setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (runnableOK != null) {
                            runnableOK.run();
                        }
                    }
                });

                alert.setNegativeButton(negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        if (runnableCancel != null) {
                            runnableCancel.run();

                        }
                    }
                });

                alert.setNeutralButton(neutral, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The neutral Runnable is run without a null check, so callers must pass a
                        // non-null one. A null one throws when the button is tapped, outside the
                        // surrounding try.
                        runnableNeutral.run();
                    }
                });

                alert.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
