/*
 * Binds client ledger summaries into RecyclerView rows through view binding, showing each client's
 * last transaction and current balance. onBindViewHolder passes the entry at the position to the
 * holder's onBind, which formats the date through DateTimeUtils and the balance as a whole number
 * with a Dr or Cr suffix. Taps on the row, or on the field showing the last remark, go to
 * OnLedgerItemClick with the whole list and the row position.
 */
package com.galvatro.odreporting.adapter.ledger

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galvatro.odreporting.databinding.RawLedgerLayoutBinding
import com.galvatro.odreporting.models.ledgerModel.LedgerData
import com.galvatro.odreporting.utils.DateTimeUtils

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import kotlin.math.absoluteValue

class LedgerAdapter(
    val context: Context, val ledgerData: ArrayList<LedgerData>,
    val onLedgerItemClick: OnLedgerItemClick,
) : RecyclerView.Adapter<LedgerAdapter.MyViewHolder>() {


    /**
     * Both callbacks get the adapter's own list and a position rather than the item, so the
     * receiver indexes into the list itself.
     */
    interface OnLedgerItemClick {
        fun onClientNameClick(ledgerData: ArrayList<LedgerData>, position: Int)
        fun onOrderClick(ledgerData: ArrayList<LedgerData>, position: Int)
    }

    /**
     * It is an inner class so onBind can reach ledgerData and onLedgerItemClick from the adapter.
     */
    inner class MyViewHolder(var binding: RawLedgerLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(clientAccountDetails: LedgerData) {
            binding.code.setText(clientAccountDetails.lastTransactionId)
            binding.clientLedger.setText(clientAccountDetails.clientName.toString())
            val iso8601Parsed_new =
                DateTimeUtils.getISO8601Parsed_new(clientAccountDetails.lastTransactionDate)
            binding.transactionDate.setText(iso8601Parsed_new)
            binding.orderIdLedger.setText(clientAccountDetails.lastTransactionRemark.toString())
            binding.transactionAmount.setText(java.lang.String.valueOf(clientAccountDetails.lastTransactionAmount))
            if (clientAccountDetails.currentBalance != null) {
                // Negative balances show their absolute value with a Dr suffix in red, while zero
                // and positive show Cr in green. toBigInteger truncates, so -1234.75 reads
                // "1234.Dr". A null balance clears the view.
                if (clientAccountDetails.currentBalance < 0) {
                    val absoluteValue = clientAccountDetails.currentBalance.absoluteValue
                    val bigInt = BigDecimal(absoluteValue).toBigInteger()
                    binding.currentBalance.setText(bigInt.toString() + ".Dr")
                    binding.currentBalance.setTextColor(Color.RED)
                } else {
                    val bigInt = BigDecimal(clientAccountDetails.currentBalance).toBigInteger()
                    binding.currentBalance.setText(bigInt.toString() + ".Cr")
                    binding.currentBalance.setTextColor(Color.GREEN)
                }
            } else {
                binding.currentBalance.setText("")
            }

            // The listeners are set on every bind, replacing the ones left on a recycled view.
            // adapterPosition is read at tap time.
            binding.orderIdLedger.setOnClickListener {
                onLedgerItemClick.onOrderClick(ledgerData, adapterPosition)
            }
            binding.root.setOnClickListener {
                onLedgerItemClick.onClientNameClick(ledgerData, adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = RawLedgerLayoutBinding.inflate(LayoutInflater.from(context), parent, false)

        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.onBind(ledgerData[position])
    }

    override fun getItemCount(): Int {
        return ledgerData.size
    }

    /**
     * BigDecimal(number) takes the double's exact binary value before HALF_UP rounding. So 2.675
     * at two places gives 2.67, because that double sits just below 2.675.
     */
    fun roundNumber(number: Double, decimalPlaces: Int): Double =
        BigDecimal(number).setScale(decimalPlaces, RoundingMode.HALF_UP).toDouble()

    /**
     * This keeps only digits and dots, which also drops signs and commas. "Rs -1,234.50" becomes
     * "1234.50", and "Rs. 12" becomes ".12".
     */
    fun removeAlphabetsFromString(input: String): String {
        return input.replace("[^\\d.]".toRegex(), "")
    }

}
