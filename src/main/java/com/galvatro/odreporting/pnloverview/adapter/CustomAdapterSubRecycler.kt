/*
 * Binds the child rows nested inside each inner PNL card, one per PnlOverViewDataModel in the list
 * it is given. Each row shows billing, profit and percentage rounded to whole numbers and
 * formatted by StringUtils.getIndianNumberFormat, plus a trend arrow and a title. Its button opens
 * TransactionActivity with that row's model as the "DATA" extra; unlike the parent card, it sends
 * no HO-distribution flag.
 */
package com.galvatro.odreporting.pnloverview.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvatro.odreporting.R
import com.galvatro.odreporting.pnloverview.TransactionActivity
import com.galvatro.odreporting.pnloverview.model.PnlOverViewDataModel
import com.galvatro.odreporting.utils.StringUtils
import java.util.ArrayList
import kotlin.math.roundToInt

class CustomAdapterSubRecycler(val context: Context, private val infoForSub: ArrayList<PnlOverViewDataModel>) :
    RecyclerView.Adapter<CustomAdapterSubRecycler.ViewHolderForFTL>() {


    private var fromDate: Long? = 0
    private var toDate: Long? = 0



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderForFTL {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.card_view_for_sub_inner_recycler, parent, false)
        return ViewHolderForFTL(itemView)
    }


    override fun onBindViewHolder(holder: ViewHolderForFTL, position: Int) {
        val infoTotalPTL = infoForSub[position]

        fromDate = infoTotalPTL.fromDateDataModel
        toDate = infoTotalPTL.toDateDataModel

        // roundToInt throws on NaN, so a NaN billing, profit or percentage in the model stops the
        // bind at this point.
        holder.billingSubInner.text = StringUtils.getIndianNumberFormat(infoTotalPTL.billing.roundToInt())
        holder.profitNlossSubInner.text = StringUtils.getIndianNumberFormat(infoTotalPTL.profitNLoss.roundToInt())
        holder.percentageSubInner.text = StringUtils.getIndianNumberFormat(infoTotalPTL.percentage.roundToInt()) + "%"
        // A profit of exactly zero gets the down arrow, the same rule the parent card uses.
        if (0 >= infoTotalPTL.profitNLoss){
            holder.image.setBackgroundResource(R.drawable.ic_baseline_trending_down_24)
        }else{
            holder.image.setBackgroundResource(R.drawable.ic_baseline_trending_up_24)

        }

        holder.titleSubInner.text = infoTotalPTL.nameInner


        // The listener is replaced on every bind and captures this bind's model, so a recycled
        // holder opens the row it currently shows.
        holder.imageForSubInnerNextActivity.setOnClickListener{
            val intent = Intent(holder.itemView.context, TransactionActivity::class.java)
            intent.putExtra("DATA", infoTotalPTL )
            holder.itemView.context.startActivity(intent)
        }

    }


    override fun getItemCount(): Int {
        return infoForSub.size
    }

    /**
     * The views marked with !! must exist in card_view_for_sub_inner_recycler, or the holder
     * throws when it is created.
     */
    class ViewHolderForFTL(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val billingSubInner: TextView =itemView.findViewById(R.id.billingForSubInnerRecycler)
        val profitNlossSubInner: TextView = itemView.findViewById(R.id.profitNlossForSubInnerRecycler)
        val percentageSubInner: TextView = itemView.findViewById(R.id.percentageForSubInnerRecycler)
        val titleSubInner: TextView = itemView.findViewById(R.id.titleForSubInnerRecycler)
        val image: ImageView = itemView.findViewById(R.id.imageViewForSub)!!
        val imageForSubInnerNextActivity: ImageButton = itemView.findViewById(R.id.imageButtonForSub)!!

    }

}
