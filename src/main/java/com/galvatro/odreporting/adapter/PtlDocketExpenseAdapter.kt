/*
 * Lists PTL docket expense entries as cards showing the reference number, date, type, client and
 * vendor amounts, and both sets of remarks. PtlDocketViewHolder.bind fills one card. In approval
 * mode it shows approve and reject buttons, but only for entries whose status is PENDING. Button
 * taps go back, with the bound position and model, to the OnItemClickListener the caller supplies,
 * which decides what approving or rejecting does.
 */
package com.galvatro.odreporting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.galvatro.odreporting.R
import com.galvatro.odreporting.models.PTLDocketExpenseModel
import com.galvatro.odreporting.utils.DateTimeUtils
import com.galvatro.odreporting.utils.StringUtils
import kotlin.math.roundToInt

/**
 * isApprove is fixed for the adapter's lifetime and decides whether the approve/reject button row
 * can appear at all.
 */
class PtlDocketExpenseAdapter(
    context: Context,
    private val ptlDocketModelList: ArrayList<PTLDocketExpenseModel>,
    private val itemClickListener: OnItemClickListener,
    private val isApprove: Boolean
) : RecyclerView.Adapter<PtlDocketExpenseAdapter.PtlDocketViewHolder>() {
    /**
     * This context is forwarded to every bind call.
     */
    var activity: Context = context

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PtlDocketViewHolder {
        return PtlDocketViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(R.layout.card_ptldocket_expenses, parent, false), itemClickListener
        )
    }

    override fun onBindViewHolder(
        holder: PtlDocketViewHolder,
        position: Int
    ) {
        // Binding reads ptlDocketModelList directly, so the caller must notify the adapter after
        // changing that list.
        holder.bind(activity, ptlDocketModelList[position], position, isApprove)
    }

    override fun getItemCount(): Int {
        return ptlDocketModelList.size
    }

    class PtlDocketViewHolder(itemView: View, private val itemClickListener: OnItemClickListener) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(
            activity: Context,
            ptlDocketExpenseModel: PTLDocketExpenseModel,
            position: Int,
            isApprove: Boolean
        ) {
            // Any exception while filling the card is printed and swallowed, leaving the card with
            // only the fields set before the failure.
            try {
                itemView.findViewById<TextView>(R.id.tv_docket_no).text = ptlDocketExpenseModel.referenceNumber

                // date holds epoch milliseconds as a string. When it is empty or not numeric,
                // tvDate is cleared.
                if (!(StringUtils.checkEmptyOrNull(ptlDocketExpenseModel.date)== "") && ptlDocketExpenseModel.date.toLongOrNull() != null){
                    // The millisecond value goes through longToUTCDate, then uTCToLocal reads that
                    // result with the first pattern and writes it with the second, "dd/MM/yyyy".
                    itemView.findViewById<TextView>(R.id.tvDate).text = DateTimeUtils.uTCToLocal("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", DateTimeUtils.longToUTCDate(ptlDocketExpenseModel.date.toLong()))
                } else {
                    itemView.findViewById<TextView>(R.id.tvDate).text = ""
                }
                itemView.findViewById<TextView>(R.id.tvType).text = ptlDocketExpenseModel.name
                // roundToInt rounds ties upward, so 149.5 shows "150 /-" and -2.5 shows "-2 /-".
                // NaN shows no number.
                itemView.findViewById<TextView>(R.id.tvClientCharges).text = (if (ptlDocketExpenseModel.clientAmount.isNaN()) "" else ptlDocketExpenseModel.clientAmount.roundToInt().toString()) + " /-"
                itemView.findViewById<TextView>(R.id.tvVendorCharges).text = (if (ptlDocketExpenseModel.vendorAmount.isNaN()) "" else ptlDocketExpenseModel.vendorAmount.roundToInt().toString()) + " /-"
                itemView.findViewById<TextView>(R.id.tvRemarks).text = ptlDocketExpenseModel.remarks
                itemView.findViewById<TextView>(R.id.tvApproverRemarks).text = ptlDocketExpenseModel.approverRemarks
                // The button row appears only when isApprove is true and status equals "PENDING"
                // exactly. Any other status, or viewing mode, sets it to GONE, so a recycled card
                // never keeps a visible row from an earlier entry.
                if (isApprove) {
                    if (ptlDocketExpenseModel.status == "PENDING") itemView.findViewById<RelativeLayout>(
                        R.id.clButton
                    ).visibility = View.VISIBLE
                    else itemView.findViewById<RelativeLayout>(R.id.clButton).visibility = View.GONE
                } else itemView.findViewById<RelativeLayout>(R.id.clButton).visibility = View.GONE
                // Listeners are set on every bind, even when the row is hidden, and capture the
                // position passed to bind rather than reading it at tap time.
                itemView.findViewById<MaterialButton>(R.id.btnApprove).setOnClickListener {
                    itemClickListener.onCLickApproveButton(
                        position,
                        ptlDocketExpenseModel
                    )
                }
                itemView.findViewById<MaterialButton>(R.id.btnReject).setOnClickListener {
                    itemClickListener.onClickRejectButton(
                        position, ptlDocketExpenseModel
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Both callbacks receive the bound position and model, so the receiver knows which entry and
     * which row were tapped.
     */
    interface OnItemClickListener {
        fun onCLickApproveButton(
            position: Int,
            ptlDocketExpenseModel: PTLDocketExpenseModel
        )
        fun onClickRejectButton(
            position: Int,
            ptlDocketExpenseModel: PTLDocketExpenseModel
        )
    }
}
