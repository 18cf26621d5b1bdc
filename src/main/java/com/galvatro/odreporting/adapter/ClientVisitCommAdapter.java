/*
 * Shows client-visit entries as cards in a RecyclerView, where a per-entry header list decides
 * which fields appear and what label each one gets. On each bind every header-driven view is first
 * hidden. Then each header entry flagged isShowOnApp turns its field back on, takes its label from
 * displayName and its value from the CommunicationModel. Taps on row controls build dialogs on the
 * fly (meeting start/end times, extra master fields), start ViewExpenseActivity,
 * VisitingCardActivity, WebViewLiveTrack or the dialer, or hand the position and entry to one of
 * three host callbacks. Two Dialog fields are shared by all rows and hold the dialog opened most
 * recently.
 */
package com.galvatro.odreporting.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.activity.ViewExpenseActivity;
import com.galvatro.odreporting.activity.VisitingCardActivity;
import com.galvatro.odreporting.activity.WebViewLiveTrack;
import com.galvatro.odreporting.models.CommunicationModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.utils.DateTimeUtils;
import com.galvatro.odreporting.utils.Utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Holds the entry list and the three callbacks by reference. The list passed in is the one read by
 * getItemCount, by binding and by the holder's click listeners, so any change to it must be
 * followed by a notify call for the shown rows to match.
 */
public class ClientVisitCommAdapter extends RecyclerView.Adapter<ClientVisitCommAdapter.VisitViewHolder> {

    private Context mContext;
    private ArrayList<CommunicationModel> communicationModels;
    private OnClickListener onClickListener;
    private OnExpenseAmountClickListener onExpenseAmountClickListener;
    private OnMeetingFareClick onMeetingFareClick;
    /**
     * Reassigned on every tap of any row's view button. The close icon's listener dismisses
     * whatever dialog this field holds when it is tapped, which is the one just opened.
     */
    Dialog dynamicDailog;
    private ArrayList<JSONObject> headerList,jsonData,meetingMasterJson;
    private boolean viewsAdded = false;
    public ClientVisitCommAdapter(Context mContext, ArrayList<CommunicationModel> communicationModels, OnClickListener onClickListener, OnExpenseAmountClickListener onExpenseAmountClickListener, OnMeetingFareClick onMeetingFareClick, ArrayList<JSONObject> headerList) {
        this.mContext = mContext;

    }
    /**
     * Stores each argument as given, without copying. The caller's list and the adapter's list are
     * the same object and share the same entries.
     */
    public ClientVisitCommAdapter(Context mContext, ArrayList<CommunicationModel> communicationModels, OnClickListener onClickListener, OnExpenseAmountClickListener onExpenseAmountClickListener, OnMeetingFareClick onMeetingFareClick, ArrayList<JSONObject> headerList, ArrayList<JSONObject> jsonData,  ArrayList<JSONObject> meetingMasterJson) {
        this.mContext = mContext;
        this.communicationModels = communicationModels;
        this.onClickListener = onClickListener;
        this.onExpenseAmountClickListener = onExpenseAmountClickListener;
        this.onMeetingFareClick = onMeetingFareClick;
        this.headerList=headerList;
        this.jsonData=jsonData;
        this.meetingMasterJson=meetingMasterJson;
    }

    @Override
    public VisitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.row_comm_client_visit, parent, false);
        return new VisitViewHolder(v);
    }
    /**
     * Like dynamicDailog, this is one field for all rows. Each tap on a duration icon replaces it
     * with a newly built dialog.
     */
    Dialog startEndDailog;
    @Override
    public void onBindViewHolder(VisitViewHolder holder, int position) {
        // Used in this bind only for the id comparison that decides whether the add-expense button
        // shows for this row.
        UserModel userModel = UserModel.getInstance(mContext);
            final CommunicationModel commModel = communicationModels.get(position);
            // Rounding goes through text. 3.14159 formats as "3.14" and parses back to 3.14, while
            // 5 becomes "5.00" and then 5.0, so displayed values drop trailing zeros. The format
            // always writes a dot as the decimal separator, because the formatted string is fed
            // back to Double.parseDouble.
            DecimalFormat df2 = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            double meetingDistance=0,distanceFare=0;
            // Both values are rounded to two decimals; if either is missing, both stay 0
            if (commModel.getMeetingDistance().equals("") || commModel.getDistanceFare().equals("")) {

            }  else {
                // Double.valueOf throws NumberFormatException for any non-empty text that is not a
                // number, e.g. "12 km", and that aborts the whole bind.
                meetingDistance = Double.parseDouble(df2.format(Double.valueOf( commModel.getMeetingDistance())));
                distanceFare = Double.parseDouble(df2.format(Double.valueOf( commModel.getDistanceFare())));
            }

            // Holders are reused, so every header-driven view is reset to GONE first. Without
            // this, a row recycled from an entry that showed, say, Remarks would keep the old
            // label and value when the new entry's header list lacks or disables Remarks.
            hideViews(holder.tvDateTime, holder.tvDateTimeLabel, holder.ivCard, holder.tvClientNameLabel, holder.tvClientName,
                    holder.tvPersonName, holder.tvContactPersonLabel, holder.ivCall, holder.tvPhone, holder.tvPhoneNoLabel,
                    holder.tvCreatedBy, holder.tvCreatedByLabel, holder.tvClientType, holder.tvClientTypeLabel,
                    holder.tvClientStatus, holder.tvCLientStatusLabel, holder.ivImageForDuration, holder.tvDuration,
                    holder.tvDurationLabel, holder.tvMeetingFare, holder.tvMeetingFareLabel, holder.tvMeetingDistance,
                    holder.tvMeetingDistLabel, holder.tvReason, holder.tvReasonOfVisitLabel, holder.tvConclusion,
                    holder.tvDiscussionSummaryLAbel, holder.tvRemark, holder.tvRemarkLabel, holder.btnAddExpense,
                    holder.tvExpenseAmount, holder.tvMeetingExpenseLabel, holder.tvStartLocation, holder.tvStartLocationLabel,
                    holder.tvEndLocation, holder.tvEndLocationLabel, holder.tvMeetingType, holder.tvMeetingTypeLable);
            // Each header entry is matched by exact, case-sensitive name against the known fields
            // below, and names that match none are ignored. A field shows only when its entry has
            // isShowOnApp true, and optBoolean gives false when that key is missing. If two
            // entries share a name, the later one's display name wins.
            for (int i = 0; i < commModel.getHeaderList().length(); i++) {
                if (commModel.getHeaderList().optJSONObject(i).optString("name").equals("Date")) {
                    Log.d("DateTimee",commModel.getCreatedDateTime().toString());
                    if (commModel.getHeaderList().optJSONObject(i).optBoolean("isShowOnApp")) {
                        // The created timestamp is formatted by DateTimeUtils. The label text
                        // comes from the entry's displayName, not from the layout, so the same row
                        // can carry different captions per entry.
                        String dateTimeFromMilliSec = DateTimeUtils.getDateTimeFromMilliSec(commModel.getCreatedDateTime());
                        holder.tvDateTime.setVisibility(View.VISIBLE);
                        holder.tvDateTimeLabel.setVisibility(View.VISIBLE);
                        holder.tvDateTimeLabel.setText(commModel.getHeaderList().optJSONObject(i).optString("displayName"));
                        Utils.setText(holder.tvDateTime, dateTimeFromMilliSec);
                    }
                }
                if (commModel.getHeaderList().optJSONObject(i).optString("name").equals("Client/Vendor Name")) {
                    if (commModel.getHeaderList().optJSONObject(i).optBoolean("isShowOnApp")) {
                        holder.ivCard.setVisibility(View.VISIBLE);
                        holder.tvClientNameLabel.setVisibility(View.VISIBLE);
                        holder.tvClientName.setVisibility(View.VISIBLE);
                        holder.tvClientNameLabel.setText(commModel.getHeaderList().optJSONObject(i).optString("displayName"));
                        Utils.setText(holder.tvClientName, commModel.getClientName());
                        // A visiting card stored as the text "null" or as empty counts as missing.
                        // In that case the card icon is hidden, any Picasso load still pending
                        // into ivCard2 from a previous entry is cancelled, and the image is
                        // cleared, so a recycled row cannot show another entry's card.
                        if (commModel.getVisitingCard().equals("null") || commModel.getVisitingCard().equals("")) {
                            holder.ivCard.setVisibility(View.GONE);
                            Picasso.get().cancelRequest(holder.ivCard2);
                            holder.ivCard2.setImageDrawable(null);
                        } else {
                            holder.ivCard.setVisibility(View.VISIBLE);

                            // Picasso loads asynchronously into ivCard2. A later into() on the
                            // same target replaces this request, so a fast rebind does not show a
                            // stale card.
                            Picasso.get()
                                    .load(commModel.getVisitingCard())

                                    .into(holder.ivCard2);
                        }
                    }
                }
                if (commModel.getHeaderList().optJSONObject(i).optString("name").equals("Contact Person")) {
                    if (commModel.getHeaderList().optJSONObject(i).optBoolean("isShowOnApp")) {
                        holder.tvPersonName.setVisibility(View.VISIBLE);
                        holder.tvContactPersonLabel.setVisibility(View.VISIBLE);
                        holder.tvContactPersonLabel.setText(commModel.getHeaderList().optJSONObject(i).optString("displayName"));
                        Utils.setText(holder.tvPersonName, commModel.getContactPerson());
                    }
                }
                // The entry named Contact Person Name controls the phone row. It shows the call
                // icon and fills the phone text that the call icon later dials.
                if (commModel.getHeaderList().optJSONObject(i).optString("name").equals("Contact Person Name")) {
                    if (commModel.getHeaderList().optJSONObject(i).optBoolean("isShowOnApp")) {
                        holder.ivCall.setVisibility(View.VISIBLE);
                        holder.tvPhone.setVisibility(View.VISIBLE);
                        holder.tvPhoneNoLabel.setVisibility(View.VISIBLE);
                        holder.tvPhoneNoLabel.setText(commModel.getHeaderList().optJSONObject(i).optString("displayName"));
                        Utils.setText(holder.tvPhone, commModel.getContactPersonNo());
                    }
                }

                if (commModel.getHeaderList().optJSONObject(i).optString("name").equals("Emp Name (Emp Code)")) {
                    if (commModel.getHeaderList().optJSONObject(i).optBoolean("isShowOnApp")) {
                        holder.tvCreatedBy.setVisibility(View.VISIBLE);
                        holder.tvCreatedByLabel.setVisibility(View.VISIBLE);
                        holder.tvCreatedByLabel.setText(commModel.getHeaderList().optJSONObject(i).optString("displayName"));
                        // Builds text such as "Sales Rep( E12 )" from created-by "Sales Rep" and
                        // code "E12". The spacing inside the parentheses comes from the literals.
                        Utils.setText(holder.tvCreatedBy, commModel.getCreatedBy()+"( "+commModel.getEmpCode()+" )");
                    }
                }

                if (commModel.getHeaderList().optJSONObject(i).optString("name").equals("Client Type")) {
                    if (commModel.getHeaderList().optJSONObject(i).optBoolean("isShowOnApp")) {
                        holder.tvClientType.setVisibility(View.VISIBLE);
                        holder.tvClientTypeLabel.setVisibility(View.VISIBLE);
                        holder.tvClientTypeLabel.setText(commModel.getHeaderList().optJSONObject(i).optString("displayName"));
                        Utils.setText(holder.tvClientType, commModel.getClientType());
                    }
                }

                if (commModel.getHeaderList().optJSONObject(i).optString("name").equals("Client Status")) {
                    if (commModel.getHeaderList().optJSONObject(i).optBoolean("isShowOnApp")) {
                        holder.tvClientStatus.setVisibility(View.VISIBLE);
                        holder.tvCLientStatusLabel.setVisibility(View.VISIBLE);
                        holder.tvCLientStatusLabel.setText(commModel.getHeaderList().optJSONObject(i).optString("displayName"));
                        holder.tvClientStatus.setText(commModel.getClientStatus());

                    }
                }

                // Only the duration row carries the icon whose tap opens the start/end time
                // dialog. If this header is absent or unflagged, the icon stays hidden and that
                // dialog cannot be reached.
                if (commModel.getHeaderList().optJSONObject(i).optString("name").equals("Meeting Duration")) {
                    if (commModel.getHeaderList().optJSONObject(i).optBoolean("isShowOnApp")) {
                        holder.ivImageForDuration.setVisibility(View.VISIBLE);
                        holder.tvDuration.setVisibility(View.VISIBLE);
                        holder.tvDurationLabel.setVisibility(View.VISIBLE);
                        holder.tvDurationLabel.setText(commModel.getHeaderList().optJSONObject(i).optString("displayName"));
                        Utils.setText(holder.tvDuration, commModel.getMeetingDuration());
                    }
                }

                // Shows the value rounded above via Double.toString. A fare of "120.456" appears
                // as "120.46", "80" appears as "80.0", and a missing fare or distance appears as
                // "0.0".
                if (commModel.getHeaderList().optJSONObject(i).optString("name").equals("Meeting Distance Fare (Rs)")) {
                    if (commModel.getHeaderList().optJSONObject(i).optBoolean("isShowOnApp")) {
                        holder.tvMeetingFare.setVisibility(View.VISIBLE);
                        holder.tvMeetingFareLabel.setVisibility(View.VISIBLE);
                        holder.tvMeetingFareLabel.setText(commModel.getHeaderList().optJSONObject(i).optString("displayName"));
                        Utils.setText(holder.tvMeetingFare, Double.toString(distanceFare));
                    }
                }

                // Uses the same rounding as the fare, with " km" appended, so "12.3456" becomes
                // "12.35 km".
                if (commModel.getHeaderList().optJSONObject(i).optString("name").equals("Distance")) {
                    if (commModel.getHeaderList().optJSONObject(i).optBoolean("isShowOnApp")) {
                        holder.tvMeetingDistance.setVisibility(View.VISIBLE);
                        holder.tvMeetingDistLabel.setVisibility(View.VISIBLE);
                        holder.tvMeetingDistLabel.setText(commModel.getHeaderList().optJSONObject(i).optString("displayName"));
                        Utils.setText(holder.tvMeetingDistance, Double.toString(meetingDistance) + " km");
                    }
                }


                if (commModel.getHeaderList().optJSONObject(i).optString("name").equals("Reason")) {
                    if (commModel.getHeaderList().optJSONObject(i).optBoolean("isShowOnApp")) {
                        holder.tvReason.setVisibility(View.VISIBLE);
                        holder.tvReasonOfVisitLabel.setVisibility(View.VISIBLE);
                        holder.tvReasonOfVisitLabel.setText(commModel.getHeaderList().optJSONObject(i).optString("displayName"));

                        Utils.setText(holder.tvReason, commModel.getReason());
                    }
                }

                if (commModel.getHeaderList().optJSONObject(i).optString("name").equals("Discussion Summary")) {
                    if (commModel.getHeaderList().optJSONObject(i).optBoolean("isShowOnApp")) {
                        holder.tvConclusion.setVisibility(View.VISIBLE);
                        holder.tvDiscussionSummaryLAbel.setVisibility(View.VISIBLE);
                        holder.tvDiscussionSummaryLAbel.setText(commModel.getHeaderList().optJSONObject(i).optString("displayName"));
                        Utils.setText(holder.tvConclusion, commModel.getConclusion());
                    }
                }

                if (commModel.getHeaderList().optJSONObject(i).optString("name").equals("Remarks")) {
                    if (commModel.getHeaderList().optJSONObject(i).optBoolean("isShowOnApp")) {
                        holder.tvRemark.setVisibility(View.VISIBLE);
                        holder.tvRemarkLabel.setVisibility(View.VISIBLE);
                        holder.tvRemarkLabel.setText(commModel.getHeaderList().optJSONObject(i).optString("displayName"));
                        Utils.setText(holder.tvRemark, commModel.getRemarks());
                    }
                }

                if (commModel.getHeaderList().optJSONObject(i).optString("name").equals("Meeting Expense Amount (Rs)")) {
                    if (commModel.getHeaderList().optJSONObject(i).optBoolean("isShowOnApp")) {
                        // The add-expense button appears only when the entry's creator id, a
                        // string, equals the logged-in user's id converted to text, e.g. "42"
                        // against 42. For other users' entries the amount still shows, but the
                        // button stays hidden.
                        if (commModel.getCreatedById().equals(String.valueOf(userModel.getId()))) {
                            holder.btnAddExpense.setVisibility(View.VISIBLE);
                        } else {
                            holder.btnAddExpense.setVisibility(View.GONE);
                        }
                            holder.tvExpenseAmount.setVisibility(View.VISIBLE);
                            holder.tvMeetingExpenseLabel.setVisibility(View.VISIBLE);
                            holder.tvMeetingExpenseLabel.setText(commModel.getHeaderList().optJSONObject(i).optString("displayName"));
                            // An empty total shows "0.0 Rs.". Otherwise the total is rounded to
                            // two decimals as above, so "250.456" shows as "250.46 Rs.", and a
                            // non-numeric total throws.
                            if (commModel.getTotalExpenseAndFareAmount().equals("")) {
                                Utils.setText(holder.tvExpenseAmount, 0.0+" Rs.");
                            } else {

                                double tempExpenseAmount = Double.parseDouble(df2.format(Double.valueOf(commModel.getTotalExpenseAndFareAmount())));
                                Utils.setText(holder.tvExpenseAmount, tempExpenseAmount + " Rs.");
                            }
                    }
                }


                if (commModel.getHeaderList().optJSONObject(i).optString("name").equals("Meeting Start Location")) {
                    if (commModel.getHeaderList().optJSONObject(i).optBoolean("isShowOnApp")) {
                        // An empty start address shows "NA" rather than a blank value. The end
                        // location below follows the same rule using getAddress.
                        if (commModel.getStartAddress().equals("")) {
                            Utils.setText(holder.tvStartLocation, "NA");
                        } else {
                            Utils.setText(holder.tvStartLocation, commModel.getStartAddress());
                        }
                        holder.tvStartLocation.setVisibility(View.VISIBLE);
                        holder.tvStartLocationLabel.setVisibility(View.VISIBLE);
                        holder.tvStartLocationLabel.setText(commModel.getHeaderList().optJSONObject(i).optString("displayName"));
                    }
                }

                if (commModel.getHeaderList().optJSONObject(i).optString("name").equals("Meeting End Location")) {
                    if (commModel.getHeaderList().optJSONObject(i).optBoolean("isShowOnApp")) {
                        holder.tvEndLocation.setVisibility(View.VISIBLE);
                        holder.tvEndLocationLabel.setVisibility(View.VISIBLE);
                        holder.tvEndLocationLabel.setText(commModel.getHeaderList().optJSONObject(i).optString("displayName"));
                        if (commModel.getAddress().equals("")) {
                            Utils.setText(holder.tvEndLocation, "NA");
                        } else {
                            Utils.setText(holder.tvEndLocation, commModel.getAddress());
                        }
                    }
                }
                // The meeting type value shown is the entry's mode.
                if (commModel.getHeaderList().optJSONObject(i).optString("name").equals("Meeting Type")) {
                    if (commModel.getHeaderList().optJSONObject(i).optBoolean("isShowOnApp")) {
                        holder.tvMeetingType.setVisibility(View.VISIBLE);
                        holder.tvMeetingTypeLable.setVisibility(View.VISIBLE);
                        holder.tvMeetingTypeLable.setText(commModel.getHeaderList().optJSONObject(i).optString("displayName"));
                        Utils.setText(holder.tvMeetingType, commModel.getMode());
                    }
                }


            }
        // A new listener is attached on each bind and captures this bind's commModel, so the
        // dialog always reflects the entry currently in the holder. The dialog is rebuilt on every
        // tap and set 900 wide in pixels, since Window.setLayout takes pixels.
        holder.ivImageForDuration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startEndDailog = new Dialog(mContext, R.style.CustomAlertDialog);
                startEndDailog.setContentView(R.layout.start_end_time_layout);
                startEndDailog.getWindow().setLayout(900, WindowManager.LayoutParams.WRAP_CONTENT);
                startEndDailog.setCancelable(true);
                TextView tvStartTime=(TextView) startEndDailog.findViewById(R.id.tvStartTime);
                TextView tvStaticStart=(TextView) startEndDailog.findViewById(R.id.tvStaticStart);
                TextView tvStaticEnd=(TextView) startEndDailog.findViewById(R.id.tvStaticEnd);
                TextView tvEndTime=(TextView) startEndDailog.findViewById(R.id.tvEndTime);

                // The same header list decides which of the two time rows show in the dialog. Rows
                // whose header is absent or not flagged keep the visibility set in
                // start_end_time_layout.
                for (int i = 0; i < commModel.getHeaderList().length(); i++) {
                    if (commModel.getHeaderList().optJSONObject(i).optString("name").equals("Meeting Start Time")) {
                        if (commModel.getHeaderList().optJSONObject(i).optBoolean("isShowOnApp")) {
                            tvStartTime.setVisibility(View.VISIBLE);
                            tvStaticStart.setVisibility(View.VISIBLE);
                            tvStaticStart.setText(commModel.getHeaderList().optJSONObject(i).optString("displayName")+":");
                            if (commModel.getMeetingOnDateTime().equals("")){
                                tvStartTime.setText("NA");
                            }else {
                                // The stored start time is parsed as a long and formatted by
                                // DateTimeUtils. An empty value shows "NA", and any other
                                // non-numeric text makes Long.parseLong throw when the icon is
                                // tapped.
                                tvStartTime.setText(DateTimeUtils.getTimeFromMilliSec(Long.parseLong(commModel.getMeetingOnDateTime())));
                            }
                        }
                    }
                    if (commModel.getHeaderList().optJSONObject(i).optString("name").equals("Meeting End Time")) {
                        if (commModel.getHeaderList().optJSONObject(i).optBoolean("isShowOnApp")) {
                            tvEndTime.setVisibility(View.VISIBLE);
                            tvStaticEnd.setVisibility(View.VISIBLE);
                            tvStaticEnd.setText(commModel.getHeaderList().optJSONObject(i).optString("displayName")+":");
                            if (commModel.getMeetingOffDateTime().equals("")){
                                tvEndTime.setText("NA");
                            }else{
                                tvEndTime.setText(DateTimeUtils.getTimeFromMilliSec(Long.parseLong(commModel.getMeetingOffDateTime())));
                            }
                        }
                    }
                }
                startEndDailog.show();
            }
        });
        // A contact person of exactly "Default" hides the button that opens the extra-fields
        // dialog.
        if (commModel.getContactPerson().equals("Default")){
            holder.btnView.setVisibility(View.GONE);
        }else {
            holder.btnView.setVisibility(View.VISIBLE);
        }
        // This check runs after the contact-person check and sets the visibility either way. The
        // button's final state therefore follows whether the master list has any entries.
        if (commModel.getMasterList().length() == 0) {
            holder.btnView.setVisibility(View.GONE);
        } else {
            holder.btnView.setVisibility(View.VISIBLE);
        }
        holder.btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog and content view are made on each tap. The rows appended to
                // mainDyanmic below therefore start from an empty container and do not pile up
                // across taps.
                dynamicDailog = new Dialog(mContext, R.style.CustomAlertDialog);
                dynamicDailog.setContentView(R.layout.dynamic_field_dailog);
                dynamicDailog.getWindow().setLayout(900, WindowManager.LayoutParams.WRAP_CONTENT);
                dynamicDailog.setCancelable(true);

                // The close icon dismisses through the shared field rather than a local variable,
                // which reaches this dialog because the field was just set to it.
                ImageView ivCross = (ImageView) dynamicDailog.findViewById(R.id.ivCross);
                ivCross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dynamicDailog.dismiss();
                    }
                });
                if (commModel.getMasterList()!=null) {
                    // One row per master field: bold label on the left, matching value on the right
                    for (int i = 0; i < commModel.getMasterList().length(); i++) {
                        // Each master field gets its own horizontal row container, which is added
                        // to the dialog only after its value is resolved.
                        LinearLayout layout = new LinearLayout(mContext);
                        layout.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                        layout.setOrientation(LinearLayout.HORIZONTAL);
                        // Margins are in pixels: 30 left, 10 top, 20 right, 10 bottom. This second
                        // setLayoutParams call replaces the params set just above.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(30, 10, 20, 10);
                        layout.setLayoutParams(params);
                        TextView tvMasterHeaderLabel = new TextView(mContext);
                        tvMasterHeaderLabel.setTypeface(Typeface.DEFAULT_BOLD);
                        tvMasterHeaderLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        // Both text views have zero width with weights 0.4 and 0.5. With no
                        // weightSum set, LinearLayout splits the row's width 4:5, roughly 44% for
                        // the label and 56% for the value.
                        tvMasterHeaderLabel.setLayoutParams(new LinearLayout.LayoutParams(0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 0.4f));
                        tvMasterHeaderLabel.setText(commModel.getMasterList().optJSONObject(i).optString("label"));
                        TextView tvValueField = new TextView(mContext);
                        tvValueField.setLayoutParams(new LinearLayout.LayoutParams(0,
                                LinearLayout.LayoutParams.WRAP_CONTENT,0.5f));
                        tvValueField.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        tvValueField.setTextColor(Color.parseColor("#000000"));

                        // Rows are built only when the entry has data values. With an empty data
                        // list, nothing is added and the dialog is never shown.
                        if (commModel.getJsonDataList().length() != 0) {
                            for (int j = 0; j < commModel.getJsonDataList().length(); j++) {
                                // A master field and a data value belong together when their uid
                                // strings are equal. The inner loop runs through every value, so
                                // if several share a uid, the last one decides the text.
                                if (commModel.getMasterList().optJSONObject(i).optString("uid").equals(commModel.getJsonDataList().optJSONObject(j).optString("uid"))) {
                                    // An empty value shows "NA" for every field type, because this
                                    // test comes before the File and checkbox checks.
                                    if (commModel.getJsonDataList().optJSONObject(j).optString("value").equals(""))
                                    {
                                        tvValueField.setText("NA");
                                    }
                                    else if (commModel.getJsonDataList().optJSONObject(j).optString("name").equals("File")) {
                                        if (commModel.getJsonDataList().optJSONObject(j).optString("value").equals(""))
                                        {
                                            tvValueField.setText("NA");
                                        }else {
                                            // The value of a File field is handed unchanged to
                                            // VisitingCardActivity under the "visitingcard" extra.
                                            // The value text becomes a tap prompt drawn in a
                                            // different colour from the other values.
                                            final String img=commModel.getJsonDataList().optJSONObject(j).optString("value");
                                            tvValueField.setText("View Image---- >");
                                            layout.addView(tvMasterHeaderLabel);
                                            layout.addView(tvValueField);
                                            tvValueField.setTextColor(Color.parseColor("#8080FF"));
                                            tvValueField.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                        // The listener uses the final copy img, so each row
                                                        // opens its own value even though the loop moves on
                                                        // to other entries.
                                                        Intent i=new Intent(mContext,VisitingCardActivity.class);
                                                        i.putExtra("visitingcard",img);
                                                        mContext.startActivity(i);
                                                }
                                            });
                                        }

                                    }

                                    else if (commModel.getJsonDataList().optJSONObject(j).optString("name").equals("checkbox")) {
                                        // A checkbox value of exactly "false" shows "No". Any
                                        // other non-empty text, such as "true" or "1", shows
                                        // "Yes".
                                        if (commModel.getJsonDataList().optJSONObject(j).optString("value").equals("") || commModel.getJsonDataList().optJSONObject(j).optString("value").equals(null) ) {
                                            tvValueField.setText("NA");
                                        } else if (commModel.getJsonDataList().optJSONObject(j).optString("value").equals("false")) {
                                            tvValueField.setText("No");
                                            layout.addView(tvMasterHeaderLabel);
                                            layout.addView(tvValueField);
                                        } else {
                                            tvValueField.setText("Yes");
                                        }
                                    } else {
                                        // Values of any other field type are shown as stored.
                                        tvValueField.setText(commModel.getJsonDataList().optJSONObject(j).optString("value"));
                                    }
                                }

                            }
                            // The File and checkbox branches may already have added the two text
                            // views to this row. A view that has a parent cannot be added again
                            // (addView throws IllegalStateException), so the row is cleared here
                            // and both views are added exactly once.
                            layout.removeAllViews();
                            layout.addView(tvMasterHeaderLabel);
                            layout.addView(tvValueField);
                            LinearLayout mainDyanmic=(LinearLayout)dynamicDailog.findViewById(R.id.mainDyanmic);
                            mainDyanmic.addView(layout);
                            // show() runs once per row. On a dialog that is already showing it
                            // does not open a second window, so later rows simply land in the
                            // visible dialog.
                            dynamicDailog.show();
                        }

                    }
                }

            }
        });

        // Opens WebViewLiveTrack for the entry's creator with fromDate and toDate set to the same
        // date string, so the requested range is the single day the entry was created. The
        // logged-in user's ids are fetched again at tap time and passed as strings.
        holder.btnRout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserModel userModel = UserModel.getInstance(mContext);
                String date = DateTimeUtils.getDateFromMilliSec2(commModel.getCreatedDateTime());
                Intent i = new Intent(mContext, WebViewLiveTrack.class);
                i.putExtra("filterUserId", commModel.getCreatedById());
                i.putExtra("fromDate", date);
                i.putExtra("toDate", date);
                i.putExtra("userId", commModel.getUsersId());
                i.putExtra("hrmsUserId", String.valueOf(userModel.getHrmsUserId()));
                i.putExtra("companyId", String.valueOf(userModel.getHrmsCompanyId()));
                Log.d("HRMSSSSS", String.valueOf(userModel.getHrmsUserId()));
                mContext.startActivity(i);
            }
        });

    }




    @Override
    public int getItemCount() {
        // One card per entry in the shared list.
        return communicationModels.size();
    }

    /**
     * Varargs lets the bind pass the whole set of header-driven views in one call. Each view is
     * set GONE and none is removed, so all stay in the holder for the next bind to show again.
     */
    private static void hideViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Non-static so its click listeners can read the adapter's list and callbacks. The listeners
     * are wired once per holder and look up the item with getAdapterPosition() at tap time, so
     * after recycling they act on the entry the holder currently shows, not the one it was created
     * for.
     */
    class VisitViewHolder extends RecyclerView.ViewHolder {
        private TextView tvRemarkLabel;
        private TextView tvMeetingExpenseLabel;
        private TextView tvDiscussionSummaryLAbel;
        private TextView tvReasonOfVisitLabel;
        private TextView tvDateTimeLabel;
        private TextView tvStartLocationLabel;
        private TextView tvEndLocationLabel;
        private TextView tvDurationLabel;
        private TextView tvMeetingFareLabel;
        private TextView tvMeetingDistLabel;
        private TextView tvCLientStatusLabel;
        private TextView tvCreatedByLabel;
        private TextView tvPhoneNoLabel;
        private TextView tvContactPersonLabel;
        private TextView tvClientTypeLabel;
        private TextView tvClientNameLabel;
        private TextView tvPersonName;
        private TextView tvClientName;
        private TextView tvDateTime;
        private TextView tvPlace;
        private TextView tvReason;
        private TextView tvConclusion;
        private TextView tvPhone;
        private TextView tvRemark;
        private TextView tvMeetingFare;
        private TextView tvMeetingDistance;
        private ImageView ivCall;
        private ImageView ivCard2;
        private ImageView ivAddExpense;
        private Button btnAddExpense;
        private LinearLayout llMeetingFare;
        private LinearLayout llMeetingDist;
        private TextView tvExpenseAmount;
        private LinearLayout llDuration;
        private LinearLayout llLocation;
        private LinearLayout lltypeClient;
        private TextView tvDuration;
        private TextView tvClientType;
        private TextView tvClientStatus;
        private TextView tvStartLocation;
        private TextView tvEndLocation;
        private Button btnRout;
        private LinearLayout llClientStatusComm;
        private LinearLayout masterLayout;
        private Button btnView;
        private TextView tvMeetingType;
        private TextView tvMeetingTypeLable;
        private ImageView ivCard;
        private ImageView ivImageForDuration;
        private TextView tvCreatedBy;

        /**
         * Looks up each view by id once per holder, so later binds reuse these references instead
         * of searching the item view again.
         */
        public VisitViewHolder(View itemView) {
            super(itemView);
            tvRemarkLabel=itemView.findViewById(R.id.tvRemarkLabel);
            tvMeetingExpenseLabel=itemView.findViewById(R.id.tvMeetingExpenseLabel);
            tvDiscussionSummaryLAbel=itemView.findViewById(R.id.tvDiscussionSummaryLAbel);
            tvReasonOfVisitLabel=itemView.findViewById(R.id.tvReasonOfVisitLabel);
            tvDateTimeLabel=itemView.findViewById(R.id.tvDateTimeLabel);
            tvStartLocationLabel=itemView.findViewById(R.id.tvStartLocationLabel);
            tvEndLocationLabel=itemView.findViewById(R.id.tvEndLocationLabel);
            tvDurationLabel=itemView.findViewById(R.id.tvDurationLabel);
            tvMeetingFareLabel=itemView.findViewById(R.id.tvMeetingFareLabel);
            tvMeetingDistLabel=itemView.findViewById(R.id.tvMeetingDistLabel);
            tvCLientStatusLabel=itemView.findViewById(R.id.tvCLientStatusLabel);
            tvCreatedByLabel=itemView.findViewById(R.id.tvCreatedByLabel);
            tvPhoneNoLabel=itemView.findViewById(R.id.tvPhoneNoLabel);
            tvContactPersonLabel=itemView.findViewById(R.id.tvContactPersonLabel);
            tvClientTypeLabel=itemView.findViewById(R.id.tvClientTypeLabel);
            tvClientNameLabel=itemView.findViewById(R.id.tvClientNameLabel);
            tvPersonName = itemView.findViewById(R.id.tv_person_name);
            tvClientName = itemView.findViewById(R.id.tv_client_name);
            tvDateTime = itemView.findViewById(R.id.tv_date_time);
            tvPlace = itemView.findViewById(R.id.tv_place);
            tvReason = itemView.findViewById(R.id.tv_reason);
            tvConclusion = itemView.findViewById(R.id.tv_conclusion);
            tvPhone = itemView.findViewById(R.id.tv_phone_no);
            tvRemark = itemView.findViewById(R.id.tv_remark);
            tvMeetingFare = itemView.findViewById(R.id.tvMeetingFare);
            tvMeetingDistance = itemView.findViewById(R.id.tvMeetingDistance);
            ivCall = itemView.findViewById(R.id.ivCall);
            ivCard2 = itemView.findViewById(R.id.iv_card2);
            ivAddExpense = itemView.findViewById(R.id.ivAddExpense);
            btnAddExpense = itemView.findViewById(R.id.btnAddExpense);
            llMeetingFare = itemView.findViewById(R.id.llMeetingFare);
            llMeetingDist = itemView.findViewById(R.id.llMeetingDist);
            tvExpenseAmount = itemView.findViewById(R.id.tvMeetingExpenseAmount);
            llDuration = itemView.findViewById(R.id.llDuration);
            llLocation = itemView.findViewById(R.id.llLocationStart);
            lltypeClient=itemView.findViewById(R.id.lltypeClient);
            tvDuration = itemView.findViewById(R.id.tvDuration);
            tvClientType = itemView.findViewById(R.id.tvClientType);
            tvClientStatus = itemView.findViewById(R.id.tvClientStatus);
            tvStartLocation = itemView.findViewById(R.id.tvStartLocation);
            tvEndLocation = itemView.findViewById(R.id.tvEndLocation);
            btnRout = itemView.findViewById(R.id.btnRout);
            llClientStatusComm = itemView.findViewById(R.id.llClientStatusComm);
            masterLayout = itemView.findViewById(R.id.masterLayout);
            btnView = itemView.findViewById(R.id.btnView);
            tvMeetingType=itemView.findViewById(R.id.tvMeetingType);
            tvMeetingTypeLable=itemView.findViewById(R.id.tvMeetingTypeLable);
            ivCard=itemView.findViewById(R.id.iv_card);
            ivImageForDuration = itemView.findViewById(R.id.ivImageForDuration);
            tvCreatedBy=itemView.findViewById(R.id.tv_created_by);

            ivCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The image paths are copied into a new ArrayList, which is Serializable, so
                    // the list can travel as an Intent extra. An entry with no images sends an
                    // empty list, and fromMeeting true goes along with it.
                    ArrayList<String> imageList = new ArrayList<>();
                    if (communicationModels.get(getAdapterPosition()).getImageList().size() > 0) {
                        for (int i = 0; i < communicationModels.get(getAdapterPosition()).getImageList().size(); i++) {
                            imageList.add(communicationModels.get(getAdapterPosition())
                                    .getImageList().get(i));
                        }
                    }
                    mContext.startActivity(new Intent(mContext, ViewExpenseActivity.class)
                            .putExtra("imageList", imageList)
                            .putExtra("fromMeeting", true));
                }
            });
            ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dials whatever text tvPhone shows at tap time. ACTION_DIAL only opens the
                    // dialer with the number filled in and needs no call permission, and
                    // Uri.fromParts encodes the number as the scheme-specific part.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", tvPhone.getText().toString(), null));
                    mContext.startActivity(intent);
                }
            });
            btnAddExpense.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This callback is null-checked and may be left out. The expense-amount and
                    // fare callbacks below are called without a check, so the host must supply
                    // both.
                    if (onClickListener != null) {
                        onClickListener.onExpenseSelected(getAdapterPosition(), communicationModels.get(getAdapterPosition()));
                    }
                }
            });
            tvExpenseAmount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any tap on the amount text reaches the host with the current position and
                    // entry, including entries created by other users, for whom the add button is
                    // hidden.
                    onExpenseAmountClickListener.onTvExpense(getAdapterPosition(), communicationModels.get(getAdapterPosition()));
                }
            });
            tvMeetingFare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the fare value reaches the host the same way, with the holder's
                    // current position and entry.
                    onMeetingFareClick.onMeetingFare(getAdapterPosition(), communicationModels.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Host callback for the add-expense button. It receives the holder's current adapter position
     * and the entry at that position.
     */
    public interface OnClickListener {
        void onExpenseSelected(int pos, CommunicationModel communicationModel);
    }

    /**
     * Host callback for taps on the shown expense amount, given the same position and entry pair.
     */
    public interface OnExpenseAmountClickListener {
        void onTvExpense(int pos, CommunicationModel communicationModel);
    }

    /**
     * Host callback for taps on the shown meeting fare, given the same position and entry pair.
     */
    public interface OnMeetingFareClick {
        void onMeetingFare(int pos, CommunicationModel communicationModel);
    }
}
