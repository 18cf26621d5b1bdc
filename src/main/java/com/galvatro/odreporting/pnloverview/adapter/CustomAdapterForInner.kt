/*
 * Fills each card of the inner PNL list from a PnlOverViewDataModel and nests a second
 * RecyclerView of that row's thirdList children inside it. onBindViewHolder writes the figures in
 * one of two ways, chosen by the hosting PNLOverviewActivity's cbDistributeHoBoolean: it either
 * shows the model's own HO-expense, profit and percentage values or recomputes them with HO
 * expenses added back into profit. It then passes the row to ViewHolderForFTL.bind, which wires
 * the transaction button and the expand toggle, sets the starting expanded state from a stored
 * preference and attaches a CustomAdapterSubRecycler for the children. Holders are recycled, so
 * every bind resets visibility, listeners and the child adapter instead of relying on earlier
 * state.
 */
package com.galvatro.odreporting.pnloverview.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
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
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

class CustomAdapterForInner(val context: Context, private val infoForPTL: ArrayList<PnlOverViewDataModel>) :
    RecyclerView.Adapter<CustomAdapterForInner.ViewHolderForFTL>() {


    private var adapterForSub: CustomAdapterSubRecycler? = null
    private var fromDate: Long? = 0
    private var toDate: Long? = 0
    private var empId: Long? = 0
    /**
     * The cast runs at construction, so this adapter can only be created with a
     * PNLOverviewActivity as its context; any other context throws ClassCastException.
     */
    var pnlOverviewActivity: PNLOverviewActivity = context as PNLOverviewActivity

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderForFTL {

        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.card_view_for_inner_recycler, parent, false)
        return ViewHolderForFTL(itemView)
    }


    override fun onBindViewHolder(holder: ViewHolderForFTL, position: Int) {
        val infoTotalPTL = infoForPTL[position]

        fromDate = infoTotalPTL.fromDateDataModel
        toDate = infoTotalPTL.toDateDataModel
        empId = infoTotalPTL.empId

        // The HO views are made visible again first, because a recycled holder may still have them
        // hidden from an earlier row with callerType 4.
        holder.hoExpensesDashBoard.visibility = View.VISIBLE
        holder.hoExpensesDashBoardText.visibility = View.VISIBLE
        holder.siteExpensesDashBoard.visibility = View.VISIBLE
        holder.siteExpensesDashBoardText.visibility = View.VISIBLE

        // For callerType 4 the HO pair is hidden and the site label reads "Expenses:", so the row
        // shows a single expense figure.
        if (infoTotalPTL.callerType == 4 ) {
        holder.hoExpensesDashBoard.visibility = View.GONE
        holder.hoExpensesDashBoardText.visibility = View.GONE
            holder.siteExpensesDashBoardText.text = "Expenses:"
        holder.siteExpensesDashBoard.text = StringUtils.getIndianNumberFormat(infoTotalPTL.siteExpenses.roundToInt())
        }

        holder.billingDashBoard.text = StringUtils.getIndianNumberFormat(infoTotalPTL.billing.roundToInt())
        // With HO not distributed, the shown profit is profitNLoss plus hoExpenses. For example,
        // -500 + 2000 displays as 1500.
        if(pnlOverviewActivity.cbDistributeHoBoolean==false){
            // HO expenses are not distributed, so they are added back into the profit
            holder.hoExpensesDashBoard.text = "0"
            holder.profitNLossDashBoard.text= StringUtils.getIndianNumberFormat((infoTotalPTL.profitNLoss+infoTotalPTL.hoExpenses).roundToInt())
            holder.hoExpensesDashBoard.text = "0"
            // The percentage branches test the displayed strings rather than the model. Because
            // hoExpensesDashBoard is always "0" in this branch, this case reduces to a displayed
            // profit of "0".
            if(holder.profitNLossDashBoard.text.equals("0") && holder.hoExpensesDashBoard.text.equals("0") ){
                holder.percentageDashBoard.text= "0%"
            }else if(holder.billingDashBoard.text.equals("0") && holder.profitNLossDashBoard.text.equals("0") == false ){
                holder.percentageDashBoard.text= "100%"
            }else{
                val profitNLoss = holder.profitNLossDashBoard.text.toString().toDouble()
                val billing = holder.billingDashBoard.text.toString().toDouble()
                // The sign is dropped before display. For example, a profit of 1500 or -1500 on
                // billing of 6000 both show 25%.
                val percentage = profitNLoss/billing*100

                holder.percentageDashBoard.text= StringUtils.getIndianNumberFormat(percentage.absoluteValue.roundToInt())+"%"
            }

        }else{
            // In distributed mode, all three figures come straight from the model without being
            // recomputed.
            holder.hoExpensesDashBoard.text = StringUtils.getIndianNumberFormat(infoTotalPTL.hoExpenses.roundToInt())
            holder.hoExpensesDashBoard.text = StringUtils.getIndianNumberFormat(infoTotalPTL.hoExpenses.roundToInt())
            holder.profitNLossDashBoard.text = StringUtils.getIndianNumberFormat(infoTotalPTL.profitNLoss.roundToInt())
            holder.percentageDashBoard.text = StringUtils.getIndianNumberFormat(infoTotalPTL.percentage.roundToInt()) + "%"
        }


        // The arrow follows the model's raw profitNLoss, not the displayed value with HO added
        // back, and a profit of exactly zero counts as down.
        if (0 >= infoTotalPTL.profitNLoss){
        holder.image.setBackgroundResource(R.drawable.ic_baseline_trending_down_24)
        }else{
            holder.image.setBackgroundResource(R.drawable.ic_baseline_trending_up_24)
        }

        // Site expenses are written for every row. For callerType 4 this writes the same value set
        // above.
        holder.siteExpensesDashBoard.text = StringUtils.getIndianNumberFormat(infoTotalPTL.siteExpenses.roundToInt())

        holder.titleDashBoard.text = infoTotalPTL.nameInner

        // If the color string cannot be parsed, the exception is only logged and the card keeps
        // whatever background it already had, which may come from a recycled row.
        try {
            holder.cardInner.setBackgroundColor(Color.parseColor(infoTotalPTL.color))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        holder.bind(position, infoForPTL[position], position, pnlOverviewActivity, context)
    }


    override fun getItemCount(): Int {
        return infoForPTL.size

    }

    /**
     * Looks up each child view once per holder. The views marked with !! must exist in
     * card_view_for_inner_recycler, or the holder throws when it is created.
     */
    class ViewHolderForFTL(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val myItemView1: View = itemView


        val billingDashBoard: TextView = itemView.findViewById(R.id.billingForDashBoard)
        val profitNLossDashBoard: TextView = itemView.findViewById(R.id.profitNlossForDashBoard)
        val percentageDashBoard: TextView = itemView.findViewById(R.id.percentageForDashBoard)
        val siteExpensesDashBoard: TextView = itemView.findViewById(R.id.innerSiteExpensesForDashBoard)
        val siteExpensesDashBoardText: TextView = itemView.findViewById(R.id.innerSite)
        val hoExpensesDashBoard: TextView = itemView.findViewById(R.id.innerHoExpensesForDashBoard)
        val hoExpensesDashBoardText: TextView = itemView.findViewById(R.id.innerHo)
        val titleDashBoard: TextView = itemView.findViewById(R.id.titleForInnerDashBoard)
        val cardInner: CardView = itemView.findViewById(R.id.cardForInner)!!
        val llThird: LinearLayout = itemView.findViewById(R.id.llForInnerActivity)!!

        val image: ImageView = itemView.findViewById(R.id.imageViewForInner)!!
        val imageForInnerNextActivity: ImageButton = itemView.findViewById(R.id.imageButtonForInnerActivity)!!
        val subInnerRecycler: RecyclerView = itemView.findViewById(R.id.subInnerRecycler)

        fun bind(caller: Int, data: PnlOverViewDataModel, position : Int, pnlOverviewActivity : PNLOverviewActivity, context: Context) {


            // The listener reads cbDistributeHoBoolean at tap time, so TransactionActivity
            // receives the checkbox state as it is when the button is pressed, not as it was when
            // the row was bound.
            itemView.findViewById<ImageButton>(R.id.imageButtonForSubFromInnerCard).setOnClickListener {
                val intent = Intent(pnlOverviewActivity, TransactionActivity::class.java)
                intent.putExtra("DATA", data)
                intent.putExtra("cbCheckHoExpense", pnlOverviewActivity.cbDistributeHoBoolean)
                pnlOverviewActivity.startActivity(intent)
            }


            // Tapping the card expands or collapses the nested list
            itemView.findViewById<CardView>(R.id.cardForInner).setOnClickListener {


                    // The toggle state is not stored anywhere, so the preference check below
                    // overrides it the next time this row is bound.
                    if (itemView.findViewById<LinearLayout>(R.id.linearLayoutInner).visibility == View.VISIBLE) {

                        itemView.findViewById<LinearLayout>(R.id.linearLayoutInner).visibility = View.GONE

                    }
                    else {
                        itemView.findViewById<LinearLayout>(R.id.linearLayoutInner).visibility = View.VISIBLE
                    }

            }



            // On every bind, the stored IS_OPEN_PNL_RECYCLER flag decides whether the children
            // start expanded or collapsed.
            val isOpenPnlRecycler = PreferenceUtils.getBoolean(context, "IS_OPEN_PNL_RECYCLER")

            if(isOpenPnlRecycler){
                itemView.findViewById<LinearLayout>(R.id.linearLayoutInner).visibility = View.VISIBLE
            }else{
                itemView.findViewById<LinearLayout>(R.id.linearLayoutInner).visibility = View.GONE
            }


            itemView.findViewById<RecyclerView>(R.id.subInnerRecycler).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            // A null thirdList still gets a fresh empty adapter, so a recycled holder never keeps
            // showing the previous row's children.
            if(data.thirdList!=null){

                itemView.findViewById<RecyclerView>(R.id.subInnerRecycler).adapter = data.thirdList?.let { CustomAdapterSubRecycler(context,  it) }

            }else{
                itemView.findViewById<RecyclerView>(R.id.subInnerRecycler).adapter = CustomAdapterSubRecycler(context, ArrayList())

            }

            itemView.findViewById<RecyclerView>(R.id.subInnerRecycler).adapter!!.notifyDataSetChanged()

        }
    }
}
