/*
 * A RecyclerView adapter that shows follow-up records as cards and passes taps on them back to the
 * caller. For each card, onBind fills in the client, assignee, creator, branch and date texts,
 * then styles the card by its status string. It also shows or hides the reassignment,
 * rescheduled-date, meeting-time and completion rows, and picks which action buttons appear. The
 * caller supplies four listener objects: one for opening a card, and one each for the reschedule,
 * cancel and reassign buttons. Each listener gets the holder's adapter position and the whole
 * scheduledList, so the receiver looks up the item itself.
 */
package com.galvatro.odreporting.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.galvatro.odreporting.R
import com.galvatro.odreporting.models.FollowUpModel
import com.galvatro.odreporting.models.UserModel
import com.galvatro.odreporting.utils.DateTimeUtils

import java.util.ArrayList

/**
 * The list and the four listeners are plain constructor properties. The adapter reads
 * scheduledList both when binding and when a tap arrives, so changes a caller makes to that list
 * reach the UI only after the usual RecyclerView notify calls.
 */
class FollowUpAdapter(
    var context: Context,
    var scheduledList: ArrayList<FollowUpModel>,
    var onClickListner: onViewClicked,
    var onRecheduleClicked: onRescheduleCLicked,
    var onCanceledClciked: onCanceled,
    var onReAssignClicked: onReAssign
) :
    RecyclerView.Adapter<FollowUpAdapter.ViewHolder>() {


    /**
     * Inflates with attachToRoot set to false because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.follow_up_layout, parent, false)
        return ViewHolder(v)
    }

    /**
     * Holders are recycled, so onBind sets the visibility and text of every view it touches on
     * each bind. That way a card never keeps state from the item it showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads the item by the `position` argument rather than the holder's current adapter
        // position.
        holder.onBind(scheduledList[position])
    }

    override fun getItemCount(): Int {
        return scheduledList.size
    }

    /**
     * In all four interfaces the position is the holder's adapterPosition read at tap time.
     * RecyclerView reports NO_POSITION (-1) when the holder has no current position.
     */
    interface onViewClicked {
        fun onCardClicked(position: Int, scheduleList: List<FollowUpModel?>?)
    }

    interface onRescheduleCLicked {
        fun onResuduleClicked(position: Int, scheduleList: List<FollowUpModel?>?)
    }

    interface onCanceled {
        fun onCanceledClicked(position: Int, scheduleList: List<FollowUpModel?>?)
    }

    interface onReAssign {
        fun onReAssignClicked(position: Int, scheduleList: List<FollowUpModel?>?)
    }

    /**
     * This is an inner class so the click lambdas can reach the adapter's context, scheduledList
     * and listener properties.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun onBind(followUp: FollowUpModel) {
            UserModel.getInstance(context)
            // The four reassignment views (two labels and two values) are shown or hidden
            // together. Only an empty string hides them; unlike the remark and date checks below,
            // a literal "null" value here does not.
            if (followUp.lastassignedToName != "") {
                itemView.findViewById<TextView>(R.id.tvStaticReAssignTo).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvLastAssignTo).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvReAssinedBystatic).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvReAssinedBy).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.tvStaticReAssignTo).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvLastAssignTo).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvReAssinedBystatic).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvReAssinedBy).visibility = View.GONE
            }
            itemView.findViewById<TextView>(R.id.tvScheduledClient).text = followUp.clientName
            itemView.findViewById<TextView>(R.id.tvStatus).text = followUp.folloupStatus
            // The name is followed by the code in parentheses with no space, e.g. "Name(E12)". The
            // created-by line further down adds a space before the parenthesis.
            itemView.findViewById<TextView>(R.id.tvAssinTo).text =
                followUp.assignedToName + "(" + followUp.assignToEmpCode + ")"
            itemView.findViewById<TextView>(R.id.tvLastAssignTo).text =
                followUp.lastassignedToName + "(" + followUp.lastassignToEmpCode + ")"
            itemView.findViewById<TextView>(R.id.tvReAssinedBy).text =
                followUp.reaasinedByName + "(" + followUp.reAssinedByCode + ")"
            // sceduledDate is a string that toLong turns into epoch milliseconds. A non-numeric
            // value throws NumberFormatException here and stops the bind.
            itemView.findViewById<TextView>(R.id.tvScheduleDate).text =
                DateTimeUtils.getDateFromMilliSec2(followUp.sceduledDate.toLong())
            // A remark that arrived as the text "null" is shown as "NA". An empty remark is shown
            // as-is.
            if (followUp.followUpRemark == "null") {
                itemView.findViewById<TextView>(R.id.tvSceduledRemark).text = "NA"
            } else {
                itemView.findViewById<TextView>(R.id.tvSceduledRemark).text =
                    followUp.followUpRemark
            }
            itemView.findViewById<TextView>(R.id.tvBranch).text =
                followUp.branchModel.address
            itemView.findViewById<TextView>(R.id.tvCreatedBy).text =
                followUp.createdByName + " (" + followUp.empCode + ")"
            // Styling branches on the exact status string: SCHEDULED, then CANCELLED or MISSED,
            // then RESCHEDULED, and finally any other value. Each branch sets the card stroke
            // color, the status text color and the inner background.
            if (followUp.folloupStatus == "SCHEDULED") {
                itemView.findViewById<MaterialCardView>(R.id.parentLayout).strokeColor =
                    Color.parseColor("#808080")
                itemView.findViewById<TextView>(R.id.tvStatus)
                    .setTextColor(Color.parseColor("#808080"))
                itemView.findViewById<ConstraintLayout>(R.id.childLayout)
                    .setBackgroundResource(R.color.white)
                // The button backgrounds are set only in the SCHEDULED and RESCHEDULED branches.
                // Those are the only statuses in which the buttons stay visible, as decided
                // further down.
                itemView.findViewById<MaterialTextView>(R.id.btnCancel)
                    .setBackgroundResource(R.drawable.background_border_gray)
                itemView.findViewById<MaterialTextView>(R.id.btnResedule)
                    .setBackgroundResource(R.drawable.background_border_gray)
                    itemView.findViewById<TextView>(R.id.tvReSceduledDateStatic).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvReScheduleDate).visibility = View.GONE

            } else if (followUp.folloupStatus == "CANCELLED" || followUp.folloupStatus == "MISSED") {
                itemView.findViewById<MaterialCardView>(R.id.parentLayout).strokeColor =
                    Color.parseColor("#FF0000")
                itemView.findViewById<TextView>(R.id.tvStatus)
                    .setTextColor(Color.parseColor("#FF0000"))
                itemView.findViewById<ConstraintLayout>(R.id.childLayout)
                    .setBackgroundResource(R.color.lightRed)
                // For cancelled or missed items, the remark set above is replaced by
                // upDatedRemark, without the "NA" substitution.
                itemView.findViewById<TextView>(R.id.tvSceduledRemark).text =
                    followUp.upDatedRemark
                // Both rescheduled-date views are hidden when the value is empty or the text
                // "null". Otherwise the date is parsed and formatted like the scheduled date.
                if (followUp.reScheduledAt == "" || followUp.reScheduledAt == "null") {
                    itemView.findViewById<TextView>(R.id.tvReSceduledDateStatic).visibility =
                        View.GONE
                    itemView.findViewById<TextView>(R.id.tvReScheduleDate).visibility = View.GONE
                } else {
                    itemView.findViewById<TextView>(R.id.tvReSceduledDateStatic).visibility =
                        View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvReScheduleDate).visibility =
                        View.VISIBLE
                    itemView.findViewById<TextView?>(R.id.tvReScheduleDate).text =
                        DateTimeUtils.getDateFromMilliSec2(followUp.reScheduledAt.toLong())
                }
            } else if (followUp.folloupStatus == "RESCHEDULED") {
                itemView.findViewById<MaterialCardView>(R.id.parentLayout).strokeColor =
                    Color.parseColor("#7e7e78")
                itemView.findViewById<TextView>(R.id.tvStatus)
                    .setTextColor(Color.parseColor("#7e7e78"))
                itemView.findViewById<ConstraintLayout>(R.id.childLayout)
                    .setBackgroundResource(R.color.lightGreyNew)
                itemView.findViewById<MaterialTextView>(R.id.btnCancel)
                    .setBackgroundResource(R.drawable.background_border_gray)
                itemView.findViewById<MaterialTextView>(R.id.btnResedule)
                    .setBackgroundResource(R.drawable.background_border_gray)
                // The rescheduled card also shows upDatedRemark in place of the original remark.
                itemView.findViewById<TextView>(R.id.tvSceduledRemark).text =
                    followUp.upDatedRemark
                itemView.findViewById<TextView>(R.id.tvReSceduledDateStatic).visibility =
                    View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvReScheduleDate).visibility = View.VISIBLE
                // The rescheduled-date views are always visible for RESCHEDULED. Their text is set
                // only when the value is neither empty nor "null", otherwise the text is cleared.
                if (followUp.reScheduledAt != "null" && followUp.reScheduledAt != "") {
                    itemView.findViewById<TextView?>(R.id.tvReScheduleDate).text =
                        DateTimeUtils.getDateFromMilliSec2(followUp.reScheduledAt.toLong())
                } else {
                    itemView.findViewById<TextView?>(R.id.tvReScheduleDate).text = ""
                }
            } else {
                // Any status not matched above, such as COMPLETED, gets the green styling and has
                // no rescheduled-date row.
                itemView.findViewById<MaterialCardView>(R.id.parentLayout).strokeColor =
                    Color.parseColor("#228B22")
                itemView.findViewById<TextView>(R.id.tvStatus)
                    .setTextColor(Color.parseColor("#228B22"))
                itemView.findViewById<ConstraintLayout>(R.id.childLayout)
                    .setBackgroundResource(R.color.greenNormal)
                itemView.findViewById<TextView>(R.id.tvReSceduledDateStatic).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvReScheduleDate).visibility = View.GONE
            }

            // The completion status is shown wrapped in spaced parentheses, e.g. "( X )". It is
            // hidden when the value is empty or the text "null".
            if(followUp.commCompletionStatus.isNotEmpty() && followUp.commCompletionStatus != "null"){
                itemView.findViewById<TextView>(R.id.comComplitionTv).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.comComplitionTv).text = "( "+followUp.commCompletionStatus+" )"
            }else{
                itemView.findViewById<TextView>(R.id.comComplitionTv).visibility = View.GONE
            }

            // The meeting time row appears only when both start and end are present, meaning
            // neither is empty nor the text "null". The two values are passed to
            // getTimeFromMilliSec as strings and joined with " --> ".
            if (followUp.meetingScheduledStartDateTime != "null" &&
                followUp.meetingScheduledEndDateTime != "null" &&
                followUp.meetingScheduledStartDateTime != "" &&
                followUp.meetingScheduledEndDateTime != ""
            ) {
                itemView.findViewById<TextView>(R.id.tvSeduledTimeStatic).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvScheduledTime).visibility = View.VISIBLE
                val startTime =
                    DateTimeUtils.getTimeFromMilliSec(followUp.meetingScheduledStartDateTime)
                val endTime =
                    DateTimeUtils.getTimeFromMilliSec(followUp.meetingScheduledEndDateTime)
                itemView.findViewById<TextView>(R.id.tvScheduledTime).text =
                    "$startTime --> $endTime"
            } else {
                itemView.findViewById<TextView>(R.id.tvSeduledTimeStatic).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvScheduledTime).visibility = View.GONE
            }
            // For SCHEDULED, both buttons are shown and guid1 is set to 0.5. For RESCHEDULED, only
            // Cancel is shown and guid1 moves to 1f. Every other status hides both buttons.
            if (followUp.folloupStatus == "SCHEDULED") {
                itemView.findViewById<MaterialTextView>(R.id.btnCancel).visibility = View.VISIBLE
                itemView.findViewById<MaterialTextView>(R.id.btnResedule).visibility = View.VISIBLE
                itemView.findViewById<Guideline>(R.id.guid1).setGuidelinePercent(0.5f)
            } else if (followUp.folloupStatus == "RESCHEDULED") {
                itemView.findViewById<MaterialTextView>(R.id.btnCancel).visibility = View.VISIBLE
                itemView.findViewById<MaterialTextView>(R.id.btnResedule).visibility = View.GONE
                itemView.findViewById<Guideline>(R.id.guid1).setGuidelinePercent(1f)
            } else {
                itemView.findViewById<MaterialTextView>(R.id.btnCancel).visibility = View.GONE
                itemView.findViewById<MaterialTextView>(R.id.btnResedule).visibility = View.GONE
            }

            // Only a follow-up that is due today can be opened
            itemView.setOnClickListener {
                // Both dates are formatted with the same function and compared as strings, so any
                // two times on the same calendar day match. For example, a follow-up at 09:00
                // opens when tapped at 17:00 that day. The dates are computed on each tap, not at
                // bind time.
                val followUpDate =
                    DateTimeUtils.getDateFromMilliSec2(followUp.sceduledDate.toLong())
                val currentDate = DateTimeUtils.getDateFromMilliSec2(System.currentTimeMillis())
                // A SCHEDULED card opens only when its scheduled date is today. A RESCHEDULED card
                // opens only when reScheduledAt is not "null" and falls on today. Taps on cards
                // with any other status do nothing.
                if (followUp.folloupStatus == "SCHEDULED") {
                    if (followUpDate == currentDate &&
                        followUp.folloupStatus != "COMPLETED" &&
                        followUp.folloupStatus != "MISSING" &&
                        followUp.folloupStatus != "CANCELLED"
                    ) {
                        // The listener receives the holder's position at tap time and the whole
                        // list, not the FollowUpModel captured by this lambda.
                        onClickListner.onCardClicked(adapterPosition, scheduledList)
                    }
                } else if (followUp.folloupStatus == "RESCHEDULED" &&
                    followUp.reScheduledAt != "null" &&
                    DateTimeUtils.getDateFromMilliSec2(followUp.reScheduledAt.toLong()) == currentDate &&
                    followUp.folloupStatus != "COMPLETED" &&
                    followUp.folloupStatus != "MISSING" &&
                    followUp.folloupStatus != "CANCELLED"
                ) {
                    onClickListner.onCardClicked(adapterPosition, scheduledList)
                }

            }
            // Whether the reassign button appears depends only on the model's
            // isReAssignedButtonShow flag, not on the status.
            if (followUp.isReAssignedButtonShow) {
                itemView.findViewById<MaterialButton>(R.id.reAssineImageButton).visibility =
                    View.VISIBLE
            } else {
                itemView.findViewById<MaterialButton>(R.id.reAssineImageButton).visibility =
                    View.GONE
            }

            // Each bind replaces the button listeners on this holder. Since every lambda reads
            // adapterPosition when tapped, a recycled holder reports the position of the item it
            // shows now.
            itemView.findViewById<MaterialTextView>(R.id.btnResedule).setOnClickListener {
                onRecheduleClicked.onResuduleClicked(adapterPosition, scheduledList)
            }
            itemView.findViewById<MaterialTextView>(R.id.btnCancel).setOnClickListener {
                onCanceledClciked.onCanceledClicked(adapterPosition, scheduledList)
            }
            itemView.findViewById<MaterialButton>(R.id.reAssineImageButton).setOnClickListener {

                onReAssignClicked.onReAssignClicked(adapterPosition, scheduledList)
            }
        }

    }
}
