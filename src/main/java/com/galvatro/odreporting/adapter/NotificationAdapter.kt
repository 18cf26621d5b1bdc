/*
 * Shows one row per key of a map of follow-up lists. Each row totals that list's follow-up
 * statuses and names the assignee from the list's first entry. onBindViewHolder turns the map's
 * keys into a list and passes it, with the map and the date range, to ViewHolder.onBind. onBind
 * fills the status counts, the date-range label and an expandable drop-down, and wires a button
 * that opens FollowUpActivity. fromDate and toDate are read from the adapter at each bind, so
 * changing them affects only rows bound afterwards.
 */
package com.galvatro.odreporting.adapter

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.galvatro.odreporting.R
import com.galvatro.odreporting.activity.FollowUpActivity
import com.galvatro.odreporting.models.FollowUpModel
import com.galvatro.odreporting.utils.DateTimeUtils

/**
 * Every list in notificationList must hold at least one entry, because the row header and the
 * details button both read element 0 through `!!`.
 */
class NotificationAdapter(
    var context: Context,
    private val notificationList: Map<String, List<FollowUpModel>>,
    var fromDate: Long?,
    var toDate: Long?
) :
    RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.notification_layout, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // There is one row per map key, not one per follow-up.
        return notificationList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The keys are copied into a new list on every bind, and position indexes the map's key
        // iteration order, so that order must stay the same between getItemCount and binding.
        holder.onBind(notificationList.keys.toList(), position, notificationList, fromDate, toDate)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun onBind(
            notificationList: List<String>,
            position: Int,
            map: Map<String, List<FollowUpModel>>,
            fromDate: Long?,
            toDate: Long?
        ) {
            Log.d("Keyssss", notificationList.toString())

            // The assignee's name and code come from the group's first follow-up, shown as "NAME(
            // CODE )".
            itemView.findViewById<TextView>(R.id.tvScheduledClient).text =
                map[notificationList[position]]!![0].assignedToName + "( " + map[notificationList[position]]!![0].assignToEmpCode + " )"
            val sizeOfLeadList = map[notificationList[position]]!!.size
            var pendingData = 0
            var scheduledData = 0
            var completedData = 0
            var cancelledData = 0
            var missedData = 0
            var totalData = 0
            // Each follow-up adds one to totalData and at most one to a status counter. A status
            // outside the five matched strings counts only toward the total, so SCHEDULED,
            // RESCHEDULED, COMPLETED and one other status give scheduled 1, pending 1, completed 1
            // and total 4.
            for (i in 0 until sizeOfLeadList) {

                if (map[notificationList[position]]!![i].folloupStatus == "SCHEDULED") {
                    scheduledData++
                }
                // RESCHEDULED entries are the ones the pending figure shows.
                if (map[notificationList[position]]!![i].folloupStatus == "RESCHEDULED") {
                    pendingData++
                }
                if (map[notificationList[position]]!![i].folloupStatus == "CANCELLED") {
                    cancelledData++
                }
                if (map[notificationList[position]]!![i].folloupStatus == "MISSED") {
                    missedData++
                }
                if (map[notificationList[position]]!![i].folloupStatus == "COMPLETED") {
                    completedData++
                }
                totalData++
            }
            itemView.findViewById<TextView>(R.id.tvPendingData).text = pendingData.toString()
            itemView.findViewById<TextView>(R.id.tvScheduledData).text = scheduledData.toString()
            itemView.findViewById<TextView>(R.id.tvCompletedData).text = completedData.toString()
            itemView.findViewById<TextView>(R.id.tvCancelledData).text = cancelledData.toString()
            itemView.findViewById<TextView>(R.id.tvMissedData).text = missedData.toString()
            itemView.findViewById<TextView>(R.id.tvTotal).text = totalData.toString()

            // Holders are recycled, so the arrow is set from the drop-down's current visibility
            // rather than assuming the row starts collapsed.
            if (itemView.findViewById<ConstraintLayout>(R.id.layoutDropDown).isVisible) {
                itemView.findViewById<ImageView>(R.id.ivOpenCollaps)
                    .setBackgroundResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
            } else {
                itemView.findViewById<ImageView>(R.id.ivOpenCollaps)
                    .setBackgroundResource(R.drawable.ic_baseline_keyboard_arrow_right_24)
            }

            // Each tap flips the drop-down between GONE and VISIBLE and swaps the arrow to match;
            // the listener is replaced on every bind.
            itemView.setOnClickListener {
                if (itemView.findViewById<ConstraintLayout>(R.id.layoutDropDown).isVisible) {
                    itemView.findViewById<ImageView>(R.id.ivOpenCollaps)
                        .setBackgroundResource(R.drawable.ic_baseline_keyboard_arrow_right_24)
                    itemView.findViewById<ConstraintLayout>(R.id.layoutDropDown).visibility = View.GONE
                } else {
                    itemView.findViewById<ConstraintLayout>(R.id.layoutDropDown).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.ivOpenCollaps)
                        .setBackgroundResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
                }
            }
            // A null bound stays null and is interpolated as the text "null", so with no range the
            // label reads "( null - null )".
            val startDate = if (fromDate != null) {
                DateTimeUtils.getDateFromMilliSec2(fromDate)
            } else {
                null
            }
            val endDate = if (toDate != null) {
                DateTimeUtils.getDateFromMilliSec2(toDate)
            } else {
                null
            }
            itemView.findViewById<TextView>(R.id.tvStartEnd).text = "( $startDate - $endDate )"
            itemView.findViewById<MaterialButton>(R.id.btnDetails).setOnClickListener {
                val intent = Intent(context, FollowUpActivity::class.java)
                intent.putExtra("Origin", "Notification")
                // Both dates are sent as strings of their millisecond values, or as "null" when
                // unset.
                intent.putExtra("fromDate", fromDate.toString())
                intent.putExtra("toDate", toDate.toString())
                // The id extra comes from the group's first follow-up, so all entries in a group
                // are taken to share one assignee.
                intent.putExtra("id", map[notificationList[position]]!![0].assignToId)
                context.startActivity(intent)
            }
        }
    }
}
