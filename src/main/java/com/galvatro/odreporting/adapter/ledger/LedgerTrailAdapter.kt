/*
 * Lists payment trail entries in a RecyclerView, with one row per PaymentTrailDTO.
 * onBindViewHolder passes the whole list and the position to the holder. The holder shows the
 * title strip only on the first row, fills in the date, id and details, and colours the amount by
 * whether it is a credit or a debit. The remark icon opens a DialogUtils dialog with the entry's
 * remark, or a placeholder.
 */
package com.galvatro.odreporting.adapter.ledger

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galvatro.odreporting.databinding.RawLedgerItemsBinding
import com.galvatro.odreporting.models.ledgerModel.paymentsModel.PaymentTrailDTO
import com.galvatro.odreporting.utils.DateTimeUtils
import com.galvatro.odreporting.utils.DialogUtils

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList

class LedgerTrailAdapter(
    var context: Context,
    var trailPaymentData: ArrayList<PaymentTrailDTO>

) : RecyclerView.Adapter<LedgerTrailAdapter.MyViewHolder>() {


    /**
     * It is an inner class so the remark click can use the adapter's context to show the dialog.
     */
    inner class MyViewHolder(var binding: RawLedgerItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(paymentTrailDTO: ArrayList<PaymentTrailDTO>, position: Int) {
            // Both branches set visibility explicitly, because a recycled holder may still have
            // the titles visible from an earlier first-row bind.
            if (position == 0) {
                binding.llTitles.visibility = View.VISIBLE
            } else {
                binding.llTitles.visibility = View.GONE
            }

            val iso8601Parsed_new = DateTimeUtils.getISO8601Parsed_new(paymentTrailDTO[position].createdDate)
            binding.trabsactionDate.setText(iso8601Parsed_new)
            binding.transactionId.setText(paymentTrailDTO[position].transactionId)
            binding.transactionDetails.setText(paymentTrailDTO[position].transactionDetails)

            // Credit is applied first. If debit is also set, it overwrites the text and turns it
            // red. Amounts are truncated, so 500.9 shows "500". With neither set, the view is
            // empty.
            binding.amount.setText("")
            if (paymentTrailDTO[position].creditAmount != null) {
                var creditAmount = paymentTrailDTO[position].creditAmount
                val bigInt = BigDecimal(creditAmount!!).toBigInteger()

                binding.amount.setText(bigInt.toString())
                binding.amount.setTextColor(Color.GREEN)
            }
            if (paymentTrailDTO[position].debitAmount != null) {
                var debitAmount = paymentTrailDTO[position].debitAmount
                val bigInt = BigDecimal(debitAmount!!).toBigInteger()
                binding.amount.setText(bigInt.toString())
                binding.amount.setTextColor(Color.RED)
            }

            // The lambda captures the position given to onBind, not adapterPosition, so it reads
            // the list entry at the index the row had when it was bound.
            binding.ivRemark.setOnClickListener {
                // A null remark shows "____" in the dialog. Any other value is passed through
                // toString.
                val showRemarkText = if (paymentTrailDTO[position].remark != null) {
                    paymentTrailDTO[position].remark.toString()
                } else {
                    "____"
                }
                DialogUtils.showRemark(context, showRemarkText) {

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = RawLedgerItemsBinding.inflate(LayoutInflater.from(context), parent, false)

        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.onBind(trailPaymentData, position)

    }

    override fun getItemCount(): Int {
        return trailPaymentData.size
    }
    /**
     * This works like LedgerAdapter.roundNumber: the double's exact binary value is rounded
     * HALF_UP, so 1.005 at two places gives 1.0.
     */
    fun roundNumber(number: Double, decimalPlaces: Int): Double =
        BigDecimal(number).setScale(decimalPlaces, RoundingMode.HALF_UP).toDouble()

    /**
     * This strips everything except digits and dots, so "-75.5 Dr" becomes "75.5" and loses its
     * sign.
     */
    fun removeAlphabetsFromString(input: String): String {
        return input.replace("[^\\d.]".toRegex(), "")
    }
}
