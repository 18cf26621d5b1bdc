/*
 * Shows one profit-and-loss summary card for each PnlOverViewDataModel in a RecyclerView, with a
 * nested list of branch rows inside every card. onCreateViewHolder inflates the card layout, and
 * onBindViewHolder passes the model to ViewHolder.bind. bind first restores the default look, then
 * adds a position-specific style, then writes amounts formatted by
 * StringUtils.getIndianNumberFormat. The cbDistributeHoBoolean flag on the hosting
 * PNLOverviewActivity decides whether HO expenses are shown on their own or added back into
 * profit. Each bind also ends the activity's loading state, and a preference sets whether each
 * card's detail section starts open.
 */
package com.galvatro.odreporting.pnloverview.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galvatro.odreporting.R
import com.galvatro.odreporting.pnloverview.PNLOverviewActivity
import com.galvatro.odreporting.pnloverview.TransactionActivity
import com.galvatro.odreporting.pnloverview.model.PnlOverViewDataModel
import com.galvatro.odreporting.utils.PreferenceUtils
import com.galvatro.odreporting.utils.StringUtils

import java.util.ArrayList

import kotlin.math.roundToInt

/**
 * The context passed in must be the PNLOverviewActivity itself, because the field below casts it
 * and reads the activity's flag, progress bar and dialog.
 */
class CustomAdapter(var context: Context,
                    private val pnlOverviewArrayList: ArrayList<PnlOverViewDataModel>) : RecyclerView.Adapter<CustomAdapter.ViewHolder>()
{
    private var adapterForInner: CustomAdapterForInner? = null
    var value = 0
    var listener = View.OnClickListener { }

    /**
     * An unchecked `as` cast, so building the adapter with any other Context throws
     * ClassCastException at construction time instead of at bind time.
     */
    private var pnlOverviewActivity: PNLOverviewActivity = context as PNLOverviewActivity
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the holder's view itself; passing
        // parent still lets the layout params from the XML apply.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_view_for_main, parent, false)
        return  ViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The caller value is just the adapter position; bind chooses its style from position and
        // the model's own callerType, not from this argument.
        val callerType:Int = position
        val data = pnlOverviewArrayList[position]

        holder.bind(callerType,data, position,pnlOverviewActivity,context)

        // Holders are recycled, so this sets the detail section's visibility on every bind, which
        // also replaces any open or closed state the user chose on a previous row.
        if (PreferenceUtils.getBoolean(context,"IS_OPEN_PNL_RECYCLER")){
            holder.itemView.findViewById<LinearLayout>(R.id.linearLayout).visibility = View.VISIBLE
        }
        else{
            holder.itemView.findViewById<LinearLayout>(R.id.linearLayout).visibility = View.GONE

        }
        // This runs on every bind, so the first row bound ends the activity's loading indicator
        // and dialog, and later binds repeat the same calls.
        pnlOverviewActivity.progressBar.visibility = View.GONE
        pnlOverviewActivity.alertDialog.cancel()

    }

    /**
     * One card per model, so an empty list shows no cards and the progress bar is never hidden
     * from here.
     */
    override fun getItemCount(): Int {
        return pnlOverviewArrayList.size
    }

    /**
     * A nested (not inner) class, so it has no reference to the adapter and takes the activity and
     * context as bind parameters.
     */
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
    {
        @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
        fun bind(caller: Int, data: PnlOverViewDataModel, position: Int, pnlOverviewActivity: PNLOverviewActivity, context: Context) {


            // Recycled holders keep whatever a previous row set, so these lines restore the
            // defaults each time: HO line shown, total and fleet lines hidden, "Site Expenses:"
            // label with yellow text and an active next button. Without them the changes made for
            // positions 3 and 4 would leak into other rows.
            itemView.findViewById<TextView>(R.id.ho).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.hoExpensesForMain).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.site).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.siteExpensesForMain).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.totalExpenses).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.totalExpensesTotal).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.fleetExpenses).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.site).text = "Site Expenses:"
            itemView.findViewById<TextView>(R.id.siteExpensesForMain).setTextColor(Color.parseColor("#FEFF14"))
            itemView.findViewById<TextView>(R.id.fleetExpensesTotal).visibility = View.GONE
            itemView.findViewById<ImageButton>(R.id.imageButtonForNextFromMain).visibility = View.VISIBLE
            itemView.findViewById<ImageButton>(R.id.imageButtonForNextFromMain).isClickable = true



            // A style is applied only when position and callerType agree, as position + 1 ==
            // callerType (position 0 needs 1, position 4 needs 5). On a mismatch the card keeps
            // its default colour and no new click listener is set.
            when (position) {
                0 -> {
                    if (data.callerType == 1) {
                        itemView.findViewById<CardView>(R.id.card_for_MainActivity).setBackgroundColor(Color.parseColor(data.color))
                        // The lambda reads cbDistributeHoBoolean when the button is tapped, not
                        // when the row is bound, so TransactionActivity gets the flag's current
                        // value together with the model under "DATA".
                        itemView.findViewById<ImageButton>(R.id.imageButtonForNextFromMain).setOnClickListener {

                            val intent = Intent(itemView.context, TransactionActivity::class.java)
                            intent.putExtra("DATA", data)
                            intent.putExtra(
                                    "cbCheckHoExpense",
                                    pnlOverviewActivity.cbDistributeHoBoolean
                            )

                            itemView.context.startActivity(intent)
                        }
                    }
                }
                1 -> {
                    if (data.callerType == 2) {
                        itemView.findViewById<CardView>(R.id.card_for_MainActivity).setBackgroundColor(Color.parseColor(data.color))
                        itemView.findViewById<ImageButton>(R.id.imageButtonForNextFromMain).setOnClickListener {
                            val intent = Intent(itemView.context, TransactionActivity::class.java)
                            intent.putExtra("DATA", data)
                            intent.putExtra(
                                    "cbCheckHoExpense",
                                    pnlOverviewActivity.cbDistributeHoBoolean
                            )

                            itemView.context.startActivity(intent)
                        }
                    }
                }
                2 ->
                {
                    if (data.callerType == 3)
                    {
                        itemView.findViewById<CardView>(R.id.card_for_MainActivity).setBackgroundColor(Color.parseColor(data.color))

                        itemView.findViewById<ImageButton>(R.id.imageButtonForNextFromMain).setOnClickListener {
                            val intent = Intent(itemView.context, TransactionActivity::class.java)
                            intent.putExtra("DATA", data)
                            intent.putExtra(
                                    "cbCheckHoExpense",
                                    pnlOverviewActivity.cbDistributeHoBoolean
                            )
                            itemView.context.startActivity(intent)
                        }

                    }
                }
                // The fourth row hides the HO line and relabels the site amount as "Total
                // Expenses:" in a different colour. Its amounts still come from the shared code
                // after the when block.
                3 -> if (data.callerType == 4) {
                    itemView.findViewById<CardView>(R.id.card_for_MainActivity).setBackgroundColor(Color.parseColor(data.color))
                    itemView.findViewById<ImageButton>(R.id.imageButtonForNextFromMain).setOnClickListener{
                        val intent = Intent(itemView.context, TransactionActivity::class.java)
                        intent.putExtra("DATA", data)
                        intent.putExtra(
                                "cbCheckHoExpense",
                                pnlOverviewActivity.cbDistributeHoBoolean
                        )

                        itemView.context.startActivity(intent)
                    }
                    Log.i("OWN FLEET", "" + data.name)
                    itemView.findViewById<TextView>(R.id.ho).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.hoExpensesForMain).visibility = View.GONE

                    itemView.findViewById<TextView>(R.id.site).text = "Total Expenses:"

                            itemView.findViewById<TextView>(R.id.siteExpensesForMain).setTextColor(Color.parseColor("#E89569"))

                }
                // The fifth row is a totals row: the next button becomes INVISIBLE, so it keeps
                // its space but cannot be tapped, and no navigation listener is set. The extra
                // fleet and total lines are shown only here.
                4 -> if (data.callerType == 5) {
                    itemView.findViewById<CardView>(R.id.card_for_MainActivity).setBackgroundColor(Color.parseColor(data.color))
                    itemView.findViewById<ImageButton>(R.id.imageButtonForNextFromMain).visibility = View.INVISIBLE
                    itemView.findViewById<LinearLayout>(R.id.linearLayout).isClickable = false

                            itemView.findViewById<TextView>(R.id.totalExpenses).visibility = View.VISIBLE
                                itemView.findViewById<TextView>(R.id.fleetExpenses).visibility = View.VISIBLE
                                itemView.findViewById<TextView>(R.id.totalExpensesTotal).visibility = View.VISIBLE
                                itemView.findViewById<TextView>(R.id.fleetExpensesTotal).visibility = View.VISIBLE
                                Log.i("TOTAL", "" + data.name)
                                itemView.findViewById<TextView>(R.id.fleetExpensesTotal).text =
                                        StringUtils.getIndianNumberFormat(data.ownFleetTotalExpenses.roundToInt()).toString()
                                // The total always includes site and fleet expenses and adds HO
                                // only when HO is distributed. Example: site 1000.4, fleet 500.3,
                                // HO 200 gives 1500.7, shown as 1,501 without HO, or 1700.7, shown
                                // as 1,701 with HO. roundToInt throws on NaN.
                                if (!pnlOverviewActivity.cbDistributeHoBoolean) {
                                    itemView.findViewById<TextView>(R.id.totalExpensesTotal).text =
                                            StringUtils.getIndianNumberFormat((data.siteExpenses + data.ownFleetTotalExpenses).roundToInt()).toString()
                                } else {
                                    itemView.findViewById<TextView>(R.id.totalExpensesTotal).text =
                                            StringUtils.getIndianNumberFormat((data.siteExpenses + data.hoExpenses + data.ownFleetTotalExpenses).roundToInt()).toString()
                                }


                }
                else -> {
                }
            }


            // These fields are written for every row, whatever the when block chose.
            itemView.findViewById<TextView>(R.id.siteExpensesForMain).text =
                    StringUtils.getIndianNumberFormat(data.siteExpenses.roundToInt()).toString()
            itemView.findViewById<TextView>(R.id.titleForMain).text = data.name
            itemView.findViewById<TextView>(R.id.billingForMain).text =
                    StringUtils.getIndianNumberFormat(data.billing.roundToInt()).toString()
            itemView.findViewById<TextView>(R.id.paymentsForMain).text =
                    StringUtils.getIndianNumberFormat(data.payments.roundToInt()).toString()

            // The trend icon is made visible again here because the zero-profit case below hides
            // it on a recycled holder.
            itemView.findViewById<ImageView>(R.id.imageViewForMain).visibility = View.VISIBLE
            //the checkbox value decides whether HO expenses are distributed

            if (!pnlOverviewActivity.cbDistributeHoBoolean)
            {
                // With HO not distributed, the HO line shows 0 and the HO amount is added back to
                // profit. Example: profit -300 and HO 100 show -200. The percentage checks compare
                // formatted text, so they depend on a zero amount formatting to exactly "0".
                itemView.findViewById<TextView>(R.id.hoExpensesForMain).text = "0"
                itemView.findViewById<TextView>(R.id.profitNlossForMain).text =
                        StringUtils.getIndianNumberFormat((data.profitNLoss + data.hoExpenses).roundToInt())
                        .toString()

                if ( itemView.findViewById<TextView>(R.id.profitNlossForMain).text.equals("0") && itemView.findViewById<TextView>(R.id.hoExpensesForMain).text.equals("0")) {
                    itemView.findViewById<TextView>(R.id.percentageForMain).text = "0%"
                }
                else if ( itemView.findViewById<TextView>(R.id.billingForMain).text.equals("0") && itemView.findViewById<TextView>(R.id.profitNlossForMain).text != "0")
                {
                    itemView.findViewById<TextView>(R.id.percentageForMain).text = "100%"
                }
                else {itemView.findViewById<TextView>(R.id.percentageForMain).text =
                            StringUtils.getIndianNumberFormat(kotlin.math.abs((data.profitNLoss + data.hoExpenses)
                                    .roundToInt() / data.billing.roundToInt().toDouble() * 100).roundToInt()) + "%"
                }
            }

            else {
                // With HO distributed, the model's own percentage is shown after rounding, with no
                // abs, unlike the other branch.
                itemView.findViewById<TextView>(R.id.hoExpensesForMain).text =
                        StringUtils.getIndianNumberFormat(data.hoExpenses.roundToInt()).toString()
                itemView.findViewById<TextView>(R.id.profitNlossForMain).text =
                        StringUtils.getIndianNumberFormat(data.profitNLoss.roundToInt()).toString()
                itemView.findViewById<TextView>(R.id.percentageForMain).text =
                        StringUtils.getIndianNumberFormat(data.percentage.roundToInt())
                        .toString() + "%"

            }

            // The trend icon follows the displayed profit, including the HO amount that the
            // non-distributed branch adds to it.
            val shownProfit = (if (pnlOverviewActivity.cbDistributeHoBoolean) data.profitNLoss
                    else data.profitNLoss + data.hoExpenses).roundToInt()
            // The icon follows the rounded displayed profit: below zero shows trending down, zero
            // hides it, above zero shows trending up. Example: profit -300 with HO 400 shows the
            // up arrow when HO is not distributed (100) and the down arrow when it is (-300).
            if (shownProfit < 0) {
                itemView.findViewById<ImageView>(R.id.imageViewForMain).setBackgroundResource(
                        R.drawable.ic_baseline_trending_down_24)
            } else if (shownProfit == 0) {
                itemView.findViewById<ImageView>(R.id.imageViewForMain).visibility = View.INVISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.imageViewForMain).setBackgroundResource(
                        R.drawable.ic_baseline_trending_up_24)

            }



            // A tap on the card opens or closes its detail section only on this view; the choice
            // is not saved, so the next bind sets it again from the preference.
            itemView.findViewById<CardView>(R.id.card_for_MainActivity).setOnClickListener{

                if (itemView.findViewById<LinearLayout>(R.id.linearLayout).visibility == View.VISIBLE) {
                    itemView.findViewById<LinearLayout>(R.id.linearLayout).visibility = View.GONE
                } else {
                    itemView.findViewById<LinearLayout>(R.id.linearLayout).visibility = View.VISIBLE

                }

            }

            //BRANCH CARDVIEW
            itemView.findViewById<RecyclerView>(R.id.recyclerForMainBranchDashboardDTOList).layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // A new inner adapter is set on every bind, and an empty list when secondList is null,
            // so branch rows from a previously bound model never stay in a recycled card.
            if (data.secondList != null) {
                itemView.findViewById<RecyclerView>(R.id.recyclerForMainBranchDashboardDTOList).adapter =
                                CustomAdapterForInner(context, data.secondList!!)
                                } else {
                itemView.findViewById<RecyclerView>(R.id.recyclerForMainBranchDashboardDTOList).adapter =
                                CustomAdapterForInner(context, ArrayList())
                                }
            // Tells the newly attached adapter to lay out its whole list.
            itemView.findViewById<RecyclerView>(R.id.recyclerForMainBranchDashboardDTOList).adapter!!.notifyDataSetChanged()

        }

    }

}
