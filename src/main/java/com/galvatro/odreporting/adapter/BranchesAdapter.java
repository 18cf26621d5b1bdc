package com.galvatro.odreporting.adapter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputLayout;
import com.galvatro.odreporting.DynamicAddMeetingActivity;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.activity.AddNewBranchActivity;
import com.galvatro.odreporting.activity.BranchesActivity;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.models.BranchModel;
import com.galvatro.odreporting.models.CompanyWiseConfigResponseModel;
import com.galvatro.odreporting.models.FollowUpModel;
import com.galvatro.odreporting.models.SimpleIdNameModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.models.requests.MeetingDetailsModel;
import com.galvatro.odreporting.utils.DateTimeUtils;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the caller's flags, contact details, location and dialogs as fields so the nested
 * ViewHolder click code can read them; the adapter itself only binds two text views per row. The
 * context is cast to BranchesActivity and to LifecycleOwner in the click flows, so it has to be an
 * activity of that type for those flows to run.
 */
public class BranchesAdapter extends RecyclerView.Adapter<BranchesAdapter.ViewHolder> {

    /**
     * Backing list; the field holds the caller's own list reference, and every lookup indexes it
     * with getAdapterPosition at click time, so the position must still be valid when the click is
     * handled.
     */
    private final ArrayList<BranchModel> branchModels;
    /**
     * Client id sent as the client_id extra and as clientId in the schedule payload; the second
     * constructor fills it from its seventh argument, not from clientId. Inside the schedule
     * submit handler a local int named id shadows it, hence BranchesAdapter.this.id there.
     */
    private final String id;
    /**
     * False makes a row click open the branch in view mode; true sends clicks into the meeting
     * flows. It is only read when isScheduledMeetingClicked is false.
     */
    private boolean isComm;
    /**
     * Client name passed on unchanged as the name extra and into the saved MeetingDetailsModel.
     */
    private String name;
    private Context context;
    /**
     * Contact person and number are copied unchanged into the contactperson and contactnumber
     * extras and into the saved MeetingDetailsModel.
     */
    private String clientContactPerson, clientContactNumber;
    /**
     * Unboxed by the click handler, so it must be non-null when a communication row is tapped; its
     * value becomes the isBtnSelected extra and picks which confirmation path runs.
     */
    private Boolean isBtnSelected;
    /**
     * Reused buffer of follow-ups due for notification; cleared and refilled on every follow-up
     * LiveData change before being handed on.
     */
    ArrayList<FollowUpModel> timesForNotification = new ArrayList<>();
    /**
     * Checked first on every click: true opens the schedule dialog regardless of isComm or
     * isBtnSelected. It is unboxed there, so it must be non-null.
     */
    private Boolean isScheduledMeetingClicked;
    /**
     * Device position used as the first point of the distance check; both are unboxed when passed
     * to distance, so they must be non-null whenever a start flow runs.
     */
    private Double currentLat, currentLong;
    /**
     * Dialog owned by the caller and reused as the meeting-started screen; each successful
     * start-time response hides its remark and date fields, rewrites its title and text, and
     * rebinds its cancel and submit buttons before showing it.
     */
    private Dialog meetingStartConfirmationDialog;
    /**
     * Schedule form dialog owned by the caller. Its views are looked up by id on each click and
     * again in hitSchecduleApi, and every click replaces their listeners, so only the listeners
     * from the most recent tap are active.
     */
    private Dialog scheduleDailog;
    /**
     * Kept at adapter level so a later call to checkForFolloupNotification can remove the previous
     * observer first; without that, each scheduling would add one more observer and hand the list
     * on once per observer.
     */
    private Observer<ArrayList<FollowUpModel>> followupObserver;
    /**
     * Single Volley queue for the whole process, created lazily by getRequestQueue and shared by
     * every adapter instance and every request in this class.
     */
    private static RequestQueue sharedRequestQueue;
    /**
     * Milliseconds of the picked from and to days, carrying the time of day at which the picker
     * was opened, written in getDateDialogNew. There the names resolve to these fields; in the
     * click handler, local AutoCompleteTextViews with the same names shadow them.
     */
    private long    fromDate, toDate;

    /**
     * Date parts of the picked from and to days plus the picked hours and minutes, all starting at
     * 0. They live on the adapter, not the holder, so a pick made from one row carries over to
     * another row's dialog until replaced. getDateDialogNew compares the to day with fYear, fMonth
     * and fDay, and showTimeDialog compares tHour and tMinute with fHour and fMinute, so the from
     * values must be set first.
     */
    private int fYear = 0;
    private int tYear = 0;
    private int fMonth = 0;
    private int tMonth = 0;
    private int fDay = 0;
    private int tDay = 0;
    private int fHour = 0;
    private int tHour = 0;
    private int fMinute = 0;
    private int tMinute = 0;
    private int fSecond = 0;
    private int tSecond = 0;



    /**
     * Stores every argument as given. The context must be a BranchesActivity that is also a
     * LifecycleOwner for the start and schedule flows, and both dialogs must contain the view ids
     * those flows look up.
     */
    public BranchesAdapter(ArrayList<BranchModel> branchModels,
                           String id, boolean isComm, String name, Context context, String clientContactPerson, String clientContactNumber, Boolean isBtnSelected, Boolean isScheduledMeetingClicked, Double currentLat, Double currentLong, Dialog meetingStartConfirmationDialog, Dialog scheduleDailog) {
        this.branchModels = branchModels;
        this.id = id;
        this.isComm = isComm;
        this.name = name;
        this.context = context;
        this.clientContactPerson = clientContactPerson;
        this.clientContactNumber = clientContactNumber;
        this.isBtnSelected = isBtnSelected;
        this.isScheduledMeetingClicked = isScheduledMeetingClicked;
        this.currentLat = currentLat;
        this.currentLong = currentLong;
        this.meetingStartConfirmationDialog = meetingStartConfirmationDialog;
        this.scheduleDailog = scheduleDailog;
    }

    // Only the branch list and the id are kept; the other arguments are ignored.
    public BranchesAdapter(ArrayList<BranchModel> branchModels, String clientId, boolean isComm, String name,
                           BranchesActivity activity, String clientContactPerson, String id, boolean isBtnSelected,
                           boolean isScheduledMeetingClicked, double currentLat, double currentLong) {
        this.branchModels = branchModels;
        this.id = id;
    }

    /**
     * Inflates one row from row_branch with attachToRoot false, since RecyclerView attaches the
     * view itself; the ViewHolder constructor then wires the click flows once per created holder.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_branch, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Sets text only. A default branch gets the suffix appended with no space, so address A shows
     * as A(Default Branch); city C and state S show as C(S). A null address or city is
     * concatenated as the text null.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BranchModel branchModel = branchModels.get(position);
        if (branchModel.isDefault())
            holder.tvAddress.setText(branchModel.getAddress() + "(Default Branch)");
        else
            holder.tvAddress.setText(branchModel.getAddress());

        holder.tvCityState.setText(branchModel.getCity() + "(" + branchModel.getState() + ")");

    }

    @Override
    public int getItemCount() {
        // Reads the caller's list live; a caller that changes the list must notify the adapter
        // itself.
        return branchModels.size();
    }

    /**
     * Each holder wires its click flow once in its constructor; since the branch is fetched by
     * getAdapterPosition when clicked, a recycled holder acts on the row it currently shows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvAddress;
        TextView  tvCityState;


        /**
         * Starts true and is not changed in this class; while true, communication clicks go
         * through the confirm-and-start flows, and when false they open the meeting form at once.
         */
        boolean   isDurationPopUpVisible = true;
        /**
         * Boxed flag set by the config observer: true swaps the single date field for from/to date
         * and time fields and makes submit build the from/to payload.
         */
        Boolean   isFromToDateVisible    = false;
        /**
         * Kept so the next click can remove the observer it registered before adding a new one,
         * avoiding one extra observer per tap.
         */
        private Observer<CompanyWiseConfigResponseModel> configObserver;
        private Observer<ArrayList<SimpleIdNameModel>> userInfoObserver;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAddress = itemView.findViewById(R.id.address);
            tvCityState = itemView.findViewById(R.id.tv_city_state);




            // Routing order: isScheduledMeetingClicked wins and opens the schedule dialog;
            // otherwise isComm false opens the branch view; otherwise isDurationPopUpVisible
            // decides between the confirm-and-start flows and opening the meeting form directly,
            // and isBtnSelected picks the variant within each.
            itemView.setOnClickListener(view -> {
                Log.d("branchAddress", String.valueOf(branchModels.get(getAdapterPosition())));
                if (!isScheduledMeetingClicked) {
                    if (!isComm) {
                        itemView.getContext()
                                .startActivity(AddNewBranchActivity.createIntent("view", id, branchModels.get(getAdapterPosition()), itemView.getContext()));
                    } else if(isDurationPopUpVisible){
                        if (!isBtnSelected) {
                            // SelectedPage 0 is the only case that asks for confirmation, checks
                            // distance and fetches a start time; any other page opens the meeting
                            // form straight away with isBtnSelected false.
                            if (Constants.SelectedPage == 0) {
                                DialogUtils.showAlertWithCancel(context, "Yes", "Are you sure you want to start the meeting?", new Runnable() {
                                    @Override
                                    public void run() {
                                        // Lat and lon are stored as strings and parsed here, so a
                                        // non-numeric value throws NumberFormatException; the
                                        // region preference is parsed the same way and serves as a
                                        // threshold in the unit distance returns.
                                        double distanceMain = distance(currentLat, currentLong, Double.parseDouble(branchModels.get(getAdapterPosition()).getLat()), Double.parseDouble(branchModels.get(getAdapterPosition()).getLon()));
                                        double regionalDistanceNew = Double.parseDouble(PreferenceUtils.getString(context, "region"));
                                        Log.d("regionalDistanceNew", String.valueOf(regionalDistanceNew));
                                        Log.d("distanceMain", String.valueOf(distanceMain));
                                        // The comparison is >=, so standing exactly at the
                                        // threshold is refused. Example: with region 500, a
                                        // distance of 500.0 shows the refusal alert, while 499.9
                                        // goes on to the network check.
                                        if (distanceMain >= regionalDistanceNew) {
                                            DialogUtils.showAlert(context, "You are not near to Location of this client so you can not create this communication", null);
                                        } else {
                                            if (Utils.isNetworkAvailable(context)) {
                                                // One request queue is shared by all requests.
                                                RequestQueue requestQueue = getRequestQueue(Objects.requireNonNull(context));
                                                // GET with no body; the response's data field is
                                                // read as epoch milliseconds. optLong yields 0 when
                                                // data is missing or not numeric, and that 0 is
                                                // still formatted, shown and saved.
                                                String EndPoint = "client_communicatin/v1/get/meeting/start/time";
                                                String ServiceUrl = Constants.getServiceUrl(EndPoint);
                                                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, ServiceUrl, null, new Response.Listener<JSONObject>() {
                                                    @Override
                                                    public void onResponse(JSONObject response) {
                                                        Log.d("MeetingTimeResponse", response.toString());
                                                        String timeFromMill = DateTimeUtils.getTimeFromMilliSec(response.optLong("data"));
                                                        // The dialog is reused, so each response re-applies
                                                        // the same changes: remark and date field hidden,
                                                        // title set, start time in bold 16sp text.
                                                        meetingStartConfirmationDialog.findViewById(R.id.etSceduleRemark).setVisibility(View.GONE);
                                                        ((TextView) meetingStartConfirmationDialog.findViewById(R.id.tvScedule)).setText("Meeting Started");
                                                        TextView meetingStartTime = ((TextView) meetingStartConfirmationDialog.findViewById(R.id.tvSelectDate));
                                                        meetingStartTime.setTextSize(16);
                                                        meetingStartTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                                        meetingStartTime.setText("Meeting Start Time :-" + timeFromMill);
                                                        meetingStartConfirmationDialog.findViewById(R.id.atvDateScedule).setVisibility(View.GONE);
                                                        // Cancel acts only after the user answers Yes: the
                                                        // saved meeting model is deleted and both start-time
                                                        // preferences are blanked, so nothing of this start
                                                        // remains; No leaves the dialog open and the saved
                                                        // state intact.
                                                        meetingStartConfirmationDialog.findViewById(R.id.imgCancel).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                DialogUtils.showAlertWithYesNo(context, "If You will cancel the meeting without entering detail, This will not be saved. Are you sure you want to cancel", new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        PreferenceUtils.deleteValue(context, "MEETING_MODEL");
                                                                        PreferenceUtils.setString(context, "MeetingStartTime", "");
                                                                        PreferenceUtils.setString(context, "MeetingStartTimeLong", "");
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
                                                        // Opens the meeting form with the branch and contact
                                                        // extras and isBtnSelected false, then finishes
                                                        // BranchesActivity; the cast means the context must
                                                        // be that activity.
                                                        meetingStartConfirmationDialog.findViewById(R.id.btnScheduleSubmit).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {

                                                                Intent intent = DynamicAddMeetingActivity.Companion.getIntent(context);
                                                                intent.putExtra("client_id", "" + id);
                                                                intent.putExtra("branch", branchModels.get(getAdapterPosition()));
                                                                intent.putExtra("name", name);
                                                                intent.putExtra("isBranch", true);
                                                                intent.putExtra("contactperson", clientContactPerson);
                                                                intent.putExtra("contactnumber", clientContactNumber);
                                                                intent.putExtra("type", "client");
                                                                intent.putExtra("isBtnSelected", false);
                                                                intent.putExtra("followupId", "");
                                                                itemView.getContext().startActivity(intent);
                                                                ((BranchesActivity) context).finish();
                                                            }
                                                        });
                                                        // The dialog is shown before the state is saved; the
                                                        // start time is stored both formatted and as raw
                                                        // milliseconds, and a MeetingDetailsModel is saved
                                                        // alongside. Of the two booleans after "client", the
                                                        // second is false here and true in the isBtnSelected
                                                        // path.
                                                        meetingStartConfirmationDialog.show();
                                                        PreferenceUtils.setString(context, "MeetingStartTime", timeFromMill);
                                                        PreferenceUtils.setString(context, "MeetingStartTimeLong", String.valueOf(response.optLong("data")));
                                                        MeetingDetailsModel model = new MeetingDetailsModel("" + id, branchModels.get(getAdapterPosition()), name, true, clientContactPerson, clientContactNumber, "client", true,false,"",timeFromMill);
                                                        PreferenceUtils.saveMeetingDetailModel(context, model);


                                                    }
                                                }, new Response.ErrorListener() {
                                                    @Override
                                                    public void onErrorResponse(VolleyError error) {
                                                        // A failed request only logs and alerts: no
                                                        // preference is written and the dialog is not shown,
                                                        // so the user can tap the row again.
                                                        Log.d("ErrorMeetingTime", error.toString());
                                                        DialogUtils.showAlert(context, "Unable to get the meeting start time. Please try again.", null);
                                                    }
                                                });
                                                // Queued asynchronously; Volley calls the listeners
                                                // back on the main thread, which is why they can
                                                // touch the dialog views directly.
                                                requestQueue.add(jsonObjectRequest);
                                            } else {
                                                // The offline check comes after the distance check,
                                                // so a user out of range sees the distance alert
                                                // even when offline.
                                                DialogUtils.showAlert(context, context.getString(R.string.network_not_available), null);
                                            }
                                        }
                                    }
                                }, new Runnable() {
                                    @Override
                                    public void run() {

                                    }
                                });
                            } else {
                                // Other pages skip the confirmation, distance check and start-time
                                // request and open the meeting form directly, finishing this
                                // activity.
                                Intent intent = DynamicAddMeetingActivity.Companion.getIntent(itemView.getContext());
                                intent.putExtra("client_id", "" + id);
                                intent.putExtra("branch", branchModels.get(getAdapterPosition()));
                                intent.putExtra("name", name);
                                intent.putExtra("isBranch", true);
                                intent.putExtra("contactperson", clientContactPerson);
                                intent.putExtra("contactnumber", clientContactNumber);
                                intent.putExtra("type", "client");
                                intent.putExtra("isBtnSelected", false);
                                intent.putExtra("followupId", "");
                                itemView.getContext().startActivity(intent);
                                ((BranchesActivity) context).finish();

                            }
                        } else {
                            // Same flow as the unselected branch above, differing only in
                            // isBtnSelected true in the form extras and the saved model; a change
                            // to one path usually needs the same change in the other.
                            DialogUtils.showAlertWithCancel(context, "Yes", "Are you sure you want to start the meeting?", new Runnable() {
                                @Override
                                public void run() {
                                    double distanceMain = distance(currentLat, currentLong, Double.parseDouble(branchModels.get(getAdapterPosition()).getLat()), Double.parseDouble(branchModels.get(getAdapterPosition()).getLon()));
                                    double regionalDistanceNew = Double.parseDouble(PreferenceUtils.getString(context, "region"));
                                    Log.d("regionalDistanceNew", String.valueOf(regionalDistanceNew));
                                    Log.d("distanceMain", String.valueOf(distanceMain));
                                    if (distanceMain >= regionalDistanceNew) {
                                        DialogUtils.showAlert(context, "You are not near to Location of this client so you can not create this communication", null);
                                    } else {
                                        if (Utils.isNetworkAvailable(context)) {
                                            RequestQueue requestQueue = getRequestQueue(Objects.requireNonNull(context));
                                            String EndPoint = "client_communicatin/v1/get/meeting/start/time";
                                            String ServiceUrl = Constants.getServiceUrl(EndPoint);
                                            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, ServiceUrl, null, new Response.Listener<JSONObject>() {
                                                @Override
                                                public void onResponse(JSONObject response) {
                                                    Log.d("MeetingTimeResponse", response.toString());
                                                    String timeFromMill = DateTimeUtils.getTimeFromMilliSec(response.optLong("data"));
                                                    meetingStartConfirmationDialog.findViewById(R.id.etSceduleRemark).setVisibility(View.GONE);
                                                    ((TextView) meetingStartConfirmationDialog.findViewById(R.id.tvScedule)).setText("Meeting Started");
                                                    TextView meetingStartTime = ((TextView) meetingStartConfirmationDialog.findViewById(R.id.tvSelectDate));
                                                    meetingStartTime.setTextSize(16);
                                                    meetingStartTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                                    meetingStartTime.setText("Meeting Start Time :-" + timeFromMill);
                                                    meetingStartConfirmationDialog.findViewById(R.id.atvDateScedule).setVisibility(View.GONE);
                                                    meetingStartConfirmationDialog.findViewById(R.id.imgCancel).setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            DialogUtils.showAlertWithYesNo(context, "If You will cancel the meeting without entering detail, This will not be saved. Are you sure you want to cancel", new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    PreferenceUtils.deleteValue(context, "MEETING_MODEL");
                                                                    PreferenceUtils.setString(context, "MeetingStartTime", "");
                                                                    PreferenceUtils.setString(context, "MeetingStartTimeLong", "");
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
                                                        public void onClick(View view) {

                                                            Intent intent = DynamicAddMeetingActivity.Companion.getIntent(itemView.getContext());
                                                            intent.putExtra("client_id", "" + id);
                                                            intent.putExtra("branch", branchModels.get(getAdapterPosition()));
                                                            intent.putExtra("name", name);
                                                            intent.putExtra("isBranch", true);
                                                            intent.putExtra("contactperson", clientContactPerson);
                                                            intent.putExtra("contactnumber", clientContactNumber);
                                                            intent.putExtra("type", "client");
                                                            intent.putExtra("isBtnSelected", true);
                                                            intent.putExtra("followupId", "");
                                                            itemView.getContext().startActivity(intent);
                                                            ((BranchesActivity) context).finish();
                                                        }
                                                    });
                                                    meetingStartConfirmationDialog.show();
                                                    PreferenceUtils.setString(context, "MeetingStartTime", timeFromMill);
                                                    PreferenceUtils.setString(context, "MeetingStartTimeLong", String.valueOf(response.optLong("data")));
                                                    // Second boolean after "client" is true here,
                                                    // matching the isBtnSelected extra this path's
                                                    // submit button passes.
                                                    MeetingDetailsModel model = new MeetingDetailsModel("" + id, branchModels.get(getAdapterPosition()), name, true, clientContactPerson, clientContactNumber, "client", true,true,"",timeFromMill);
                                                    PreferenceUtils.saveMeetingDetailModel(context, model);


                                                }
                                            }, new Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {
                                                    Log.d("ErrorMeetingTime", error.toString());
                                                    DialogUtils.showAlert(context, "Unable to get the meeting start time. Please try again.", null);
                                                }
                                            });
                                            requestQueue.add(jsonObjectRequest);
                                        } else {
                                            DialogUtils.showAlert(context, context.getString(R.string.network_not_available), null);
                                        }
                                    }
                                }
                            }, new Runnable() {
                                @Override
                                public void run() {

                                }
                            });
                        }
                    }else {
                        // With the pop-up off, the form opens at once and the isBtnSelected extra
                        // simply copies the flag; no distance or start-time checks run.
                        if (!isBtnSelected) {
                            Intent intent = DynamicAddMeetingActivity.Companion.getIntent(itemView.getContext());
                            intent.putExtra("client_id", "" + id);
                            intent.putExtra("branch", branchModels.get(getAdapterPosition()));
                            intent.putExtra("name", name);
                            intent.putExtra("isBranch", true);
                            intent.putExtra("contactperson", clientContactPerson);
                            intent.putExtra("contactnumber", clientContactNumber);
                            intent.putExtra("type", "client");
                            intent.putExtra("isBtnSelected", false);
                            intent.putExtra("followupId", "");
                            itemView.getContext().startActivity(intent);
                            ((BranchesActivity) context).finish();

                        } else {
                            Intent intent = DynamicAddMeetingActivity.Companion.getIntent(itemView.getContext());
                            intent.putExtra("client_id", "" + id);
                            intent.putExtra("branch", branchModels.get(getAdapterPosition()));
                            intent.putExtra("name", name);
                            intent.putExtra("isBranch", true);
                            intent.putExtra("contactperson", clientContactPerson);
                            intent.putExtra("contactnumber", clientContactNumber);
                            intent.putExtra("type", "client");
                            intent.putExtra("isBtnSelected", true);
                            intent.putExtra("followupId", "");
                            itemView.getContext().startActivity(intent);
                            ((BranchesActivity) context).finish();
                        }
                    }
                } else {
                    // The previous click's observer is removed and a new one registered, bound to
                    // the lifecycle owner. The flag is only ever set to true in this class, so once the config
                    // contains IS_MEETING_SCHEDULED_WITH_TIME, or no config is present, this
                    // holder keeps showing the from/to fields.
                    if (configObserver != null) {
                        PreferenceUtils.companyCofigList.removeObserver(configObserver);
                    }
                    PreferenceUtils.companyCofigList.observe((LifecycleOwner) context, configObserver = new Observer<CompanyWiseConfigResponseModel>() {
                        @Override
                        public void onChanged(CompanyWiseConfigResponseModel companyWiseConfigResponseModel) {
                            if (companyWiseConfigResponseModel!=null){
                                for (int i = 0; i < companyWiseConfigResponseModel.getData().size(); i++) {
                                    if (companyWiseConfigResponseModel.getData().get(i).getConfigurationName().equals("IS_MEETING_SCHEDULED_WITH_TIME")) {
                                        // Any matching entry sets the flag; the loop does not stop
                                        // at the first match.
                                        isFromToDateVisible = true ;
                                    }
                                }
                            }else{
                                isFromToDateVisible =true;
                            }
                        }
                    });
                    // The fields switch only here, so the layout reflects the flag as it stands
                    // when observe returns; a config value arriving later takes effect on the next
                    // tap. Nothing here switches back to the single date field.
                    if(isFromToDateVisible){
                        scheduleDailog.findViewById(R.id.telDateSchedule).setVisibility(View.GONE);
                        scheduleDailog.findViewById(R.id.telFromDate).setVisibility(View.VISIBLE);
                        scheduleDailog.findViewById(R.id.telToDate).setVisibility(View.VISIBLE);
                    }
                    // User list local to this click, filled by the observer below; onChanged
                    // appends each emitted list without clearing, and the picker and submit
                    // listeners of this click capture it.
                    ArrayList<SimpleIdNameModel> model = new ArrayList<>();
                    if (userInfoObserver != null) {
                        PreferenceUtils.liveDataUserinfo.removeObserver(userInfoObserver);
                    }
                    PreferenceUtils.liveDataUserinfo.observe((LifecycleOwner) context, userInfoObserver = new Observer<ArrayList<SimpleIdNameModel>>() {
                        @Override
                        public void onChanged(ArrayList<SimpleIdNameModel> simpleIdNameModels) {
                            model.addAll(simpleIdNameModels);
                            Log.d("ModelSizeLive", model.toString());
                        }
                    });
                    EditText tvRemark = scheduleDailog.findViewById(R.id.etSceduleRemark);
                    AutoCompleteTextView tv = scheduleDailog.findViewById(R.id.atvDateScedule);
                    ImageView imgCancel = scheduleDailog.findViewById(R.id.imgCancel);
                    AutoCompleteTextView atvUserList = scheduleDailog.findViewById(R.id.atvUserListSchedule);
                    AutoCompleteTextView fromDate = scheduleDailog.findViewById(R.id.atvFromDateNew);
                    AutoCompleteTextView toDate = scheduleDailog.findViewById(R.id.atvToDateNew);
                    TextView  fromTime = scheduleDailog.findViewById(R.id.tvFromTime);
                    TextView  toTime = scheduleDailog.findViewById(R.id.tvToTIme);
                    TextView  tvFromTimeDemo = scheduleDailog.findViewById(R.id.tvFromTimeDemo);
                    TextView  tvToTimeDemo = scheduleDailog.findViewById(R.id.tvToTimeDemo);
                    TextInputLayout Userdetails = scheduleDailog.findViewById(R.id.telUserinfoNew);
                    // Visibility is decided from the list size right now: the picker shows only
                    // for two or more users and is hidden when the list is empty or has one entry.
                    if (model.size() > 1) {
                        Userdetails.setVisibility(View.VISIBLE);
                    } else {
                        Userdetails.setVisibility(View.GONE);

                    }
                    atvUserList.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getUserDailog(atvUserList);
                        }

                        // Builds a searchable name list from model. The current ArrayAdapter is
                        // kept in the static PreferenceUtils.adapterNewForAdapter so the item
                        // click reads from whichever adapter, full or filtered, is on screen.
                        private void getUserDailog(AutoCompleteTextView atv) {
                            ArrayList<String> userList = new ArrayList<>();
                            for (SimpleIdNameModel simpleIdNameModel : model) {
                                userList.add(simpleIdNameModel.getName());
                            }
                            Dialog dialog = new Dialog(context, R.style.CustomAlertDialog);
                            dialog.setContentView(R.layout.user_list_layout);
                            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            PreferenceUtils.adapterNewForAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, userList);
                            ListView listView = dialog.findViewById(R.id.list_view);
                            listView.setAdapter(PreferenceUtils.adapterNewForAdapter);
                            EditText editText = dialog.findViewById(R.id.edit_text);
                            editText.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    // Case-insensitive substring match against the full list; for
                                    // example, typing "ad" keeps "Admin" and "Head Office". When
                                    // nothing matches, the previous adapter stays, so the list
                                    // shows its last non-empty result.
                                    ArrayList<String> filteredList = new ArrayList<>();
                                    for (String item : userList) {
                                        if (item.toLowerCase().contains(s.toString().toLowerCase())) {
                                            filteredList.add(item);
                                        }
                                    }
                                    if (filteredList.size() > 0) {
                                        PreferenceUtils.adapterNewForAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, filteredList);
                                        ListView listView = dialog.findViewById(R.id.list_view);
                                        listView.setAdapter(PreferenceUtils.adapterNewForAdapter);
                                        PreferenceUtils.adapterNewForAdapter.notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Only the name is written; submit maps it back to an id by
                                    // exact name match.
                                    atv.setText(PreferenceUtils.adapterNewForAdapter.getItem(position));
                                    dialog.dismiss();
                                }
                            });

                            dialog.show();

                        }
                    });
                    // Dismisses first, then clears every visible input so the next opening starts
                    // empty.
                    imgCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            scheduleDailog.dismiss();
                            tv.getText().clear();
                            tvRemark.getText().clear();
                            fromDate.getText().clear();
                            toDate.getText().clear();
                            fromTime.setText("");
                            toTime.setText("");
                            atvUserList.getText().clear();

                        }
                    });
                    // Showing the picker does not block, so the clears run right after it opens,
                    // before a day is picked: choosing a new from date always resets the to date
                    // and both times.
                    fromDate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getDateDialogNew(false);
                            fromDate.getText().clear();
                            toDate.getText().clear();
                            fromTime.setText("");
                            toTime.setText("");
                        }

                    });
                    toDate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The to picker needs a from date because its day is checked against
                            // fYear, fMonth and fDay; an empty from field only shows a toast.
                            if(fromDate.getText().toString().equals("")){
                                Toast.makeText(context, "Select From Date First", Toast.LENGTH_SHORT).show();
                            }else {
                            getDateDialogNew(true);
                            }

                        }

                    });

                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getDateDialog();
                        }

                        // Single-date picker used when the from/to fields are off. Min date is
                        // now, so past days cannot be chosen. Submit parses the shown text with
                        // dd/MM/yyyy; text in another pattern leaves scheduledAt as an empty
                        // string.
                        private void getDateDialog() {

                            Calendar calendar = Calendar.getInstance();

                            DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {

                                    calendar.set(Calendar.YEAR, i);
                                    calendar.set(Calendar.MONTH, i1);
                                    calendar.set(Calendar.DAY_OF_MONTH, i2);

                                    tv.setText(DateTimeUtils.getDateFromMilliSec2(calendar.getTimeInMillis()));
                                }
                            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                            Calendar calendar1 = Calendar.getInstance();
                           datePickerDialog.getDatePicker().setMinDate(calendar1.getTimeInMillis());
                            datePickerDialog.show();
                        }
                    });
                    scheduleDailog.findViewById(R.id.btnScheduleSubmit).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // This local id shadows the adapter field. Each user whose name equals
                            // the selected text sets it, so with duplicate names the last match
                            // wins; no match leaves 0, sent as an empty assignedTo.
                            // Integer.parseInt throws on a non-numeric id.
                            int id = 0;
                            for (SimpleIdNameModel simpleIdNameModel : model) {
                                if (simpleIdNameModel.getName().equals(atvUserList.getText().toString())) {
                                    id = Integer.parseInt(simpleIdNameModel.getId());
                                }
                            }
                            Log.d("ValueOfId", String.valueOf(id));
                            if(isFromToDateVisible) {

                                // Only the to date text is checked here, and the to date can only
                                // be filled once a from date is set.
                                if ( toDate.getText().toString().equals("") ) {
                                    Toast.makeText(context, "Select date to continue", Toast.LENGTH_SHORT).show();
                                } else {
                                    String dateText = "";

                                    try {
                                        // scheduledAt comes from the from date only; the to date
                                        // text itself is not sent.
                                        String olddate = fromDate.getText().toString().trim();

                                        // Reformats the shown day from dd/MM/yyyy to yyyy-MM-dd;
                                        // on ParseException dateText stays empty and the request
                                        // is still sent.
                                        SimpleDateFormat sdf_input = new SimpleDateFormat("dd/MM/yyyy");
                                        SimpleDateFormat sdf_output = new SimpleDateFormat("yyyy-MM-dd");

                                        System.out.println(sdf_output.format(sdf_input.parse(olddate)));
                                        // The text is parsed twice, once for the printed copy and
                                        // once for dateText; both give the same result.
                                        dateText = sdf_output.format(sdf_input.parse(olddate));

                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }


                                    // The from/to values come from the hidden demo views, which
                                    // hold epoch milliseconds as text written by showTimeDialog,
                                    // not the formatted times the user sees.
                                    JSONObject obj = new JSONObject();
                                    try {
                                        obj.put("clientId", BranchesAdapter.this.id);
                                        obj.put("createdBy", UserModel.getInstance(context).getId());
                                        obj.put("hrmsCompanyId", UserModel.getInstance(context).getHrmsCompanyId());
                                        obj.put("scheduledAt", dateText);
                                        obj.put("remarks", tvRemark.getText().toString().trim());
                                        obj.put("branchId", branchModels.get(getAdapterPosition()).getId());
                                        if (isFromToDateVisible) {
                                            obj.put("meetingScheduledFromDateTime", tvFromTimeDemo.getText());
                                            obj.put("meetingScheduledToDateTime", tvToTimeDemo.getText());

                                        }
                                        // assignedTo is always present: either the numeric user id
                                        // or an empty string.
                                        if (id != 0) {
                                            obj.put("assignedTo", id);

                                        } else {
                                            obj.put("assignedTo", "");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    Log.d("payLoadScehdule", obj.toString());
                                    hitSchecduleApi(obj);

                                }

                            }else {


                                // Only an empty date text blocks submission; otherwise the same
                                // payload is built without the from/to fields.
                                if (tv.getText().toString().equals("") && !tv.getText().toString().equals(null)) {
                                    Toast.makeText(context, "Select date to continue", Toast.LENGTH_SHORT).show();
                                } else {
                                    String dateText = "";

                                    try {
                                        String olddate = tv.getText().toString().trim();

                                        SimpleDateFormat sdf_input = new SimpleDateFormat("dd/MM/yyyy");
                                        SimpleDateFormat sdf_output = new SimpleDateFormat("yyyy-MM-dd");

                                        System.out.println(sdf_output.format(sdf_input.parse(olddate)));
                                        dateText = sdf_output.format(sdf_input.parse(olddate));

                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }


                                    JSONObject obj = new JSONObject();
                                    try {
                                        obj.put("clientId", BranchesAdapter.this.id);
                                        obj.put("createdBy", UserModel.getInstance(context).getId());
                                        obj.put("hrmsCompanyId", UserModel.getInstance(context).getHrmsCompanyId());
                                        obj.put("scheduledAt", dateText);
                                        obj.put("remarks", tvRemark.getText().toString().trim());
                                        obj.put("branchId", branchModels.get(getAdapterPosition()).getId());
                                        if (id != 0) {
                                            obj.put("assignedTo", id);

                                        } else {
                                            obj.put("assignedTo", "");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    Log.d("payLoadScehdule", obj.toString());
                                    hitSchecduleApi(obj);

                                }
                            }
                        }

                        // Posts the follow-up. Success requires both responseDescription "Success"
                        // and responseCode 200. On success the follow-ups are reloaded and
                        // notifications checked. Either server answer closes and clears the
                        // dialog. A network error is logged and shown in an alert, leaving the
                        // dialog as it is.
                        private void hitSchecduleApi(JSONObject obj) {
                            // Views are looked up again from the shared dialog, so they are the
                            // same views the click handler found.
                            EditText tvRemark = scheduleDailog.findViewById(R.id.etSceduleRemark);
                            AutoCompleteTextView tv = scheduleDailog.findViewById(R.id.atvDateScedule);
                            AutoCompleteTextView atvUserList = scheduleDailog.findViewById(R.id.atvUserListSchedule);
                            AutoCompleteTextView fromDate = scheduleDailog.findViewById(R.id.atvFromDateNew);
                            AutoCompleteTextView toDate = scheduleDailog.findViewById(R.id.atvToDateNew);
                            ImageView view = scheduleDailog.findViewById(R.id.imgCancel);
                            TextView  fromTime = scheduleDailog.findViewById(R.id.tvFromTime);
                            TextView  toTime = scheduleDailog.findViewById(R.id.tvToTIme);
                            TextView  tvFromTimeDemo = scheduleDailog.findViewById(R.id.tvFromTimeDemo);
                            TextView  tvToTimeDemo = scheduleDailog.findViewById(R.id.tvToTimeDemo);
                            if (Utils.isNetworkAvailable(context)) {
                                RequestQueue requestQueue = getRequestQueue(Objects.requireNonNull(context));
                                String EndPoint = "client_communicatin/v1/save/communication/follow/up";
                                String ServiceUrl = Constants.getServiceUrl(EndPoint);
                                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ServiceUrl, obj, new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        Log.d("ScheduledResponse", response.toString());
                                        // Both the description and the code must match; a 200 with
                                        // any other description goes to the failure branch, which
                                        // closes the dialog and shows the server's description.
                                        if ((response.optString("responseDescription").equals("Success")) && (response.optInt("responseCode") == 200)) {
                                            Utils.followupApi(context);
                                            checkForFolloupNotification();
                                            scheduleDailog.dismiss();
                                            Toast.makeText(context, "Meeting Scheduled Successfully", Toast.LENGTH_SHORT).show();
                                            tv.getText().clear();
                                            tvRemark.getText().clear();
                                            atvUserList.getText().clear();
                                            fromDate.getText().clear();
                                            toDate.getText().clear();
                                            fromTime.setText("");
                                            toTime.setText("");

                                        }else{

                                            scheduleDailog.dismiss();
                                            DialogUtils.showAlert(context,response.optString("responseDescription"), new Runnable() {
                                                @Override
                                                public void run() {

                                                }
                                            });
                                            tv.getText().clear();
                                            tvRemark.getText().clear();
                                            atvUserList.getText().clear();
                                            fromDate.getText().clear();
                                            toDate.getText().clear();
                                            fromTime.setText("");
                                            toTime.setText("");
                                        }
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        Log.d("ErrorScheduled", error.toString());
                                        DialogUtils.showAlert(context, "Unable to schedule the meeting. Please try again.", null);
                                    }
                                });
                                requestQueue.add(jsonObjectRequest);
                            } else {
                                DialogUtils.showAlert(context, context.getString(R.string.network_not_available), null);
                            }
                        }
                    });
                    scheduleDailog.show();

                }
            });


        }

        /**
         * Picker for the from or to day. Picking a from day stores its parts and opens the from
         * time picker; picking a to day is accepted only when it equals the stored from day, and
         * then opens the to time picker. Example: from on the 10th and to on the 11th shows the
         * equality alert and leaves the to field unchanged.
         */
        private void getDateDialogNew(boolean isTo) {
            Calendar calendar = Calendar.getInstance();

            DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {

                    // The calendar was created when the picker opened, so only its date changes
                    // and the stored milliseconds keep that moment's time of day.
                    calendar.set(Calendar.YEAR, i);
                    calendar.set(Calendar.MONTH, i1);
                    calendar.set(Calendar.DAY_OF_MONTH, i2);

                    if (isTo) {
                        tYear = i;
                        tMonth = i1;
                        tDay = i2;
                        if(fYear == tYear && fMonth == tMonth && fDay == tDay){
                            ((AutoCompleteTextView) scheduleDailog.findViewById(R.id.atvToDateNew)).setText(DateTimeUtils.getDateFromMilliSec2(calendar.getTimeInMillis()));
                            toDate = calendar.getTimeInMillis();
                            showTimeDialog(true);
                        }else {
                            DialogUtils.showAlert(context,"To date must be equal to from date ",null);
                        }

                    } else {
                        fYear = i;
                        fMonth = i1;
                        fDay = i2;
                        // The time dialog opens before the field text is set; both run on the main
                        // thread and the time dialog waits for the user, so the from date text is
                        // in place by the time a time is chosen.
                        showTimeDialog(false);
                        ((AutoCompleteTextView) scheduleDailog.findViewById(R.id.atvFromDateNew)).setText(DateTimeUtils.getDateFromMilliSec2(calendar.getTimeInMillis()));
                        fromDate = calendar.getTimeInMillis();
                    }
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

           Calendar calendar2 = Calendar.getInstance();
          // Minimum date is the current moment, so no earlier day can be picked for either field.
          datePickerDialog.getDatePicker().setMinDate(calendar2.getTimeInMillis());

            datePickerDialog.show();


        }

        /**
         * Shows a 12-hour time picker starting at the current time. An accepted time is written
         * both as formatted text and as epoch milliseconds in the hidden demo view that submit
         * sends; a rejected one clears the matching time text and date text.
         */
        private void showTimeDialog(boolean isTo) {
            Calendar calendar = Calendar.getInstance();
            Calendar dateTime = Calendar.getInstance();
            TextView  fromTime =scheduleDailog.findViewById(R.id.tvFromTime);
            TextView  toTime =scheduleDailog.findViewById(R.id.tvToTIme);
            TextView  tvFromTimeDemo = scheduleDailog.findViewById(R.id.tvFromTimeDemo);
            TextView  tvToTimeDemo = scheduleDailog.findViewById(R.id.tvToTimeDemo);
            TimePickerDialog t = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                    // dateTime starts at "now"; its date is set to the picked day and its hour and
                    // minute are replaced, while seconds and milliseconds stay from the moment it
                    // was created. Because it is built
                    // after calendar, picking the current minute still passes the >= check.
                    // Example: at 14:30:20, picking 14:30 yields 14:30:20.x, which is not earlier
                    // than calendar.
                    dateTime.set(isTo ? tYear : fYear, isTo ? tMonth : fMonth, isTo ? tDay : fDay);
                    dateTime.set(Calendar.HOUR_OF_DAY, hour);
                    dateTime.set(Calendar.MINUTE, minute);
                    // To-time rules: the to time must be strictly later than the from time, by
                    // hour or, at the same hour, by minute. Example: from 10:30 accepts 11:00 and
                    // 10:45 but rejects 10:30 and 09:59. On top of that, a to time on today's date
                    // must not be before now.
                    if (isTo) {
                        tHour = hour;
                        tMinute = minute;
                        tSecond = 0;
                        boolean isMonthEqual = fMonth == tMonth;
                        boolean isDatEqual = fDay == tDay;
                        boolean isYearEqual = fYear == tYear;
                        // Only the day of month is compared here; getDateDialogNew has already
                        // required year, month and day to match the from date before this dialog
                        // opens.
                        if( isDatEqual){
                            if (tHour > fHour ){
                                // The now check applies only when year, month and day all match
                                // today; any other day is accepted without it, and only the today
                                // branch sets the view visible.
                                if(tYear == calendar.get(Calendar.YEAR)){
                                    if(tMonth == calendar.get(Calendar.MONTH)){
                                        if(tDay == calendar.get(Calendar.DAY_OF_MONTH)){
                                            if (dateTime.getTimeInMillis() >= calendar.getTimeInMillis()){
                                                toTime.setVisibility(View.VISIBLE);
                                                toTime.setText(DateTimeUtils.getTimeFromMilliSec(dateTime.getTimeInMillis()));
                                                tvToTimeDemo.setText(String.valueOf(dateTime.getTimeInMillis()));
                                            }else {
                                                Toast.makeText(context, "Invalid Time", Toast.LENGTH_LONG).show();
                                                toTime.setText("");
                                                ((AutoCompleteTextView) scheduleDailog.findViewById(R.id.atvToDateNew)).setText("");
                                            }
                                        }else {
                                            toTime.setText(DateTimeUtils.getTimeFromMilliSec(dateTime.getTimeInMillis()));
                                            tvToTimeDemo.setText(String.valueOf(dateTime.getTimeInMillis()));
                                        }
                                    }else {
                                        toTime.setText(DateTimeUtils.getTimeFromMilliSec(dateTime.getTimeInMillis()));
                                         tvToTimeDemo.setText(String.valueOf(dateTime.getTimeInMillis()));
                                    }
                                }else {
                                    toTime.setText(DateTimeUtils.getTimeFromMilliSec(dateTime.getTimeInMillis()));
                                    tvToTimeDemo.setText(String.valueOf(dateTime.getTimeInMillis()));
                                }
                            }else if (tHour == fHour){
                                if( tMinute > fMinute){
                                    if(tYear == calendar.get(Calendar.YEAR)){
                                        if(tMonth == calendar.get(Calendar.MONTH)){
                                            if(tDay == calendar.get(Calendar.DAY_OF_MONTH)){
                                                if (dateTime.getTimeInMillis() >= calendar.getTimeInMillis()){
                                                    toTime.setVisibility(View.VISIBLE);
                                                    toTime.setText(DateTimeUtils.getTimeFromMilliSec(dateTime.getTimeInMillis()));
                                                    tvToTimeDemo.setText(String.valueOf(dateTime.getTimeInMillis()));
                                                }else {
                                                    Toast.makeText(context, "Invalid Time", Toast.LENGTH_LONG).show();
                                                    toTime.setText("");
                                                    ((AutoCompleteTextView) scheduleDailog.findViewById(R.id.atvToDateNew)).setText("");
                                                }
                                            }else {
                                                toTime.setText(DateTimeUtils.getTimeFromMilliSec(dateTime.getTimeInMillis()));
                                                tvToTimeDemo.setText(String.valueOf(dateTime.getTimeInMillis()));
                                                tvToTimeDemo.setText(String.valueOf(dateTime.getTimeInMillis()));
                                            }
                                        }else {
                                            toTime.setText(DateTimeUtils.getTimeFromMilliSec(dateTime.getTimeInMillis()));
                                            tvToTimeDemo.setText(String.valueOf(dateTime.getTimeInMillis()));
                                        }
                                    }else {
                                        toTime.setText(DateTimeUtils.getTimeFromMilliSec(dateTime.getTimeInMillis()));
                                        tvToTimeDemo.setText(String.valueOf(dateTime.getTimeInMillis()));
                                    }
                                }else {
                                    // Same hour with a minute not greater than the from minute is
                                    // refused, and the to date text is cleared so the user must
                                    // pick the to date and time again.
                                    Toast.makeText(context, "To time should be greater than from time", Toast.LENGTH_SHORT).show();
                                    toTime.setText("");
                                    ((AutoCompleteTextView) scheduleDailog.findViewById(R.id.atvToDateNew)).setText("");
                                }
                            }else{
                                Toast.makeText(context, "To time should be greater than from time", Toast.LENGTH_SHORT).show();
                                toTime.setText("");
                                ((AutoCompleteTextView) scheduleDailog.findViewById(R.id.atvToDateNew)).setText("");
                            }
                        }else{
                            if(tYear == calendar.get(Calendar.YEAR)){
                                if(tMonth == calendar.get(Calendar.MONTH)){
                                    if(tDay == calendar.get(Calendar.DAY_OF_MONTH)){
                                        if (dateTime.getTimeInMillis() >= calendar.getTimeInMillis()){
                                            toTime.setVisibility(View.VISIBLE);
                                            toTime.setText(DateTimeUtils.getTimeFromMilliSec(dateTime.getTimeInMillis()));
                                            tvToTimeDemo.setText(String.valueOf(dateTime.getTimeInMillis()));
                                        }else {
                                            Toast.makeText(context, "Invalid Time", Toast.LENGTH_LONG).show();
                                            toTime.setText("");
                                            ((AutoCompleteTextView) scheduleDailog.findViewById(R.id.atvToDateNew)).setText("");
                                        }
                                    }else {
                                        toTime.setText(DateTimeUtils.getTimeFromMilliSec(dateTime.getTimeInMillis()));
                                        tvToTimeDemo.setText(String.valueOf(dateTime.getTimeInMillis()));
                                    }
                                }else {
                                    toTime.setText(DateTimeUtils.getTimeFromMilliSec(dateTime.getTimeInMillis()));
                                    tvToTimeDemo.setText(String.valueOf(dateTime.getTimeInMillis()));
                                }
                            }else {
                                toTime.setText(DateTimeUtils.getTimeFromMilliSec(dateTime.getTimeInMillis()));
                                tvToTimeDemo.setText(String.valueOf(dateTime.getTimeInMillis()));
                            }
                        }

                    } else {

                        // From-time path, where only the now check applies. Example at 14:30
                        // today: 14:29 is refused and clears the from date, 14:30 and later are
                        // accepted; a future day accepts any time.
                        fHour = hour;
                        fMinute = minute;
                        fSecond = 0;
                        if(fYear == calendar.get(Calendar.YEAR)){
                            if(fMonth == calendar.get(Calendar.MONTH)){
                                if(fDay == calendar.get(Calendar.DAY_OF_MONTH)){
                                    if (dateTime.getTimeInMillis() >= calendar.getTimeInMillis()){
                                        fromTime.setVisibility(View.VISIBLE);
                                        fromTime.setText(DateTimeUtils.getTimeFromMilliSec(dateTime.getTimeInMillis()));
                                        tvFromTimeDemo.setText(String.valueOf(dateTime.getTimeInMillis()));
                                    }else {
                                        Toast.makeText(context, "Invalid Time", Toast.LENGTH_LONG).show();
                                        fromTime.setText("");
                                        ((AutoCompleteTextView) scheduleDailog.findViewById(R.id.atvFromDateNew)).setText("");
                                    }
                                }else {
                                    fromTime.setText(DateTimeUtils.getTimeFromMilliSec(dateTime.getTimeInMillis()));
                                    tvFromTimeDemo.setText(String.valueOf(dateTime.getTimeInMillis()));
                                }

                        }else {
                            fromTime.setText(DateTimeUtils.getTimeFromMilliSec(dateTime.getTimeInMillis()));
                            tvFromTimeDemo.setText(String.valueOf(dateTime.getTimeInMillis()));

                        }
                    }else {
                            fromTime.setText(DateTimeUtils.getTimeFromMilliSec(dateTime.getTimeInMillis()));
                            tvFromTimeDemo.setText(String.valueOf(dateTime.getTimeInMillis()));

                        }
                    }
                }

            }, dateTime.get(Calendar.HOUR_OF_DAY), dateTime.get(Calendar.MINUTE), false);
            // Cancelling the time picker clears the date text of the same side, so a date is not
            // left without a chosen time.
            t.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    AutoCompleteTextView toDate = scheduleDailog.findViewById(R.id.atvToDateNew);
                    AutoCompleteTextView fromDate = scheduleDailog.findViewById(R.id.atvFromDateNew);
                    if (isTo) {
                        toDate.getText().clear();
                    } else {
                        fromDate.getText().clear();
                    }
                }
            });
            t.show();
        }
    }
    /**
     * Collects SCHEDULED and RESCHEDULED follow-ups whose end time is not the text "null" and
     * hands them to hitLocalNotification. Each call replaces the previous observer, and the list is rebuilt
     * from scratch on every change.
     */
    private void checkForFolloupNotification() {
        if (followupObserver != null) {
            PreferenceUtils.FollowupData.removeObserver(followupObserver);
        }
        // Bound to the context as lifecycle owner, so LiveData drops the observer when that owner
        // is destroyed; it also receives the current value at once if one is set and the owner is
        // active.
        PreferenceUtils.FollowupData.observe((LifecycleOwner) context, followupObserver = new Observer<ArrayList<FollowUpModel>>() {
            @Override
            public void onChanged(ArrayList<FollowUpModel> followUpModels) {
                Log.d("FolloUpModel", followUpModels.toString());
                timesForNotification.clear();
                for (int i = 0 ; i < followUpModels.size(); i++ ){
                    // Only SCHEDULED and RESCHEDULED pass; the status is matched exactly,
                    // including case.
                    if ((followUpModels.get(i).getFolloupStatus().equals("SCHEDULED") || (followUpModels.get(i).getFolloupStatus().equals("RESCHEDULED")))){
                        if (!(followUpModels.get(i).getMeetingScheduledEndDateTime().equals("null"))) {
                            timesForNotification.add(followUpModels.get(i));

                        }
                        Log.d("TimesForShootNotification", timesForNotification.toString());
                    }
                }
                // This runs once, after the loop, with all the entries gathered.
                if (!timesForNotification.isEmpty()) {

                    Utils.hitLocalNotification(context, timesForNotification);
                }
            }
        });

    }


    /**
     * Great-circle distance by the spherical law of cosines. The angle in degrees is turned into
     * statute miles (60 nautical miles per degree, 1.1515 statute miles per nautical mile) and
     * then multiplied by 1609.344 into meters. The result is compared directly against the "region"
     * preference in the meeting-start flow, so that preference must use the same unit. Example: two
     * points one degree of latitude apart on the same meridian give about 111190.
     */
    private double distance(double lat1, double lon1, double lat2, double lon2) {
        // theta is the longitude difference; the sum below is the cosine of the central angle
        // between the two points.
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        // acos turns the cosine into the angle in radians, between 0 and pi; rad2deg then gives
        // degrees for the miles factor.
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515;
        dist= dist * 1609.344;

        return (dist);
    }

    /**
     * Math trigonometric functions take radians, so every degree input passes through here first.
     */
    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    /**
     * Synchronized so two threads cannot each create a queue; the application context keeps the
     * static queue from holding on to an activity.
     */
    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sharedRequestQueue;
    }
}
