/*
 * Shows task records as cards in a RecyclerView and sends the done, not-done and check buttons to
 * a listener supplied by the caller. Each bind reads the user's ltlId from PreferenceUtils and
 * compares it with the task's doneId or checkId to decide which buttons appear. The three
 * timestamps pick the card's state: pending when all are zero, partially completed when a done or
 * not-done time is set. Clicks pass a numeric type with the task's id and checkId to
 * MyOnClickLister, and the info button opens a popup through showInfo.
 */
package com.galvatro.odreporting.taskManagement.adapters

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.galvatro.odreporting.R
import com.galvatro.odreporting.taskManagement.TaskManagementActivity
import com.galvatro.odreporting.taskManagement.interface_.FunctionInterface
import com.galvatro.odreporting.taskManagement.model.TaskMgmtDataModel
import com.galvatro.odreporting.utils.PreferenceUtils

import java.text.SimpleDateFormat

class CustomAdapterForNewTask(val context: Context, val taskMgmtDataModelList : ArrayList<TaskMgmtDataModel>,val onMyClickListner : MyOnClickLister):
    RecyclerView.Adapter<CustomAdapterForNewTask.ViewHolder>() {
    /**
     * The cast runs when the adapter is constructed and throws ClassCastException unless the
     * context is a TaskManagementActivity; onBindViewHolder later uses its progressBar and
     * alertDialog.
     */
    var taskManagementActivtiy : TaskManagementActivity = context as TaskManagementActivity
    private lateinit var alertDialog: AlertDialog
    lateinit var functionInterface: FunctionInterface
    /**
     * Overwritten at the start of every bind, so a change to the stored user is picked up on the
     * next bind.
     */
    var ltlId = 0
    lateinit var volleyRequestQueue: RequestQueue
    lateinit var url : String

    override fun onCreateViewHolder(recyclerView: ViewGroup, viewType: Int): ViewHolder {
        val v: View = LayoutInflater.from(recyclerView.context).inflate(R.layout.card_new_task, recyclerView, false)
        return ViewHolder(v)
    }
    override fun getItemCount(): Int {
        return taskMgmtDataModelList.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Every role check below compares this value with the item's doneId or checkId.
        ltlId = PreferenceUtils.getUserModel(context).ltlId
        val currentitem: TaskMgmtDataModel = taskMgmtDataModelList[position]
        viewHolder.nameText.text = currentitem.nameTask.toString()
        viewHolder.doneByImage.visibility = View.VISIBLE
        viewHolder.doneByText.visibility = View.VISIBLE
        viewHolder.checkedByImage.visibility = View.VISIBLE
        viewHolder.checkedByText.visibility = View.VISIBLE
        viewHolder.taskDoneRemarks.visibility = View.VISIBLE
        viewHolder.checkTaskRemarks.visibility = View.VISIBLE
        viewHolder.taskDoneRemarksImage.visibility = View.VISIBLE
        viewHolder.checkTaskRemarksImage.visibility = View.VISIBLE


        // Built once per adapter on the first bind; later binds reuse it.
        if (!::volleyRequestQueue.isInitialized) {
            volleyRequestQueue = Volley.newRequestQueue(context)
        }
        // format is given the Long timestamps directly, which DateFormat treats as epoch
        // milliseconds, so 0L is the "unset" marker rather than a date to show.
        val baseFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")

        // currentitem is captured per bind, so a recycled view's listener always refers to the
        // item it was last bound to.
        viewHolder.imageInfo.setOnClickListener {
            showInfo(context, currentitem.information.toString(), currentitem.nameTask.toString())
        }
        // Pending state: nothing done, not done or checked yet. Only the user whose ltlId equals
        // doneId gets the two action buttons; for example, ltlId 12 with doneId 12 shows both, and
        // ltlId 12 with doneId 7 hides both.
        if(currentitem.donedate==0L&&currentitem.checkDate==0L&&currentitem.notDoneDate==0L){
            if (ltlId ==currentitem.doneId) {
                viewHolder.buttontaskdone_check.visibility = View.VISIBLE
                viewHolder.buttontaskdone_check.setText("Task Done")
                viewHolder.btnTaskNotDone.visibility = View.VISIBLE
                viewHolder.btnTaskNotDone.setText("Task Not Done")
            }
            else{
                viewHolder.buttontaskdone_check.visibility = View.GONE
                viewHolder.btnTaskNotDone.visibility = View.GONE
            }
            // A pending task has no done or check details yet, so all rows for them are hidden.
            viewHolder.doneByImage.visibility = View.GONE
            viewHolder.doneByText.visibility = View.GONE
            viewHolder.taskDoneRemarksImage.visibility = View.GONE
            viewHolder.taskDoneRemarks.visibility = View.GONE
            viewHolder.checkedByImage.visibility = View.GONE
            viewHolder.checkedByText.visibility = View.GONE
            viewHolder.checkTaskRemarks.visibility = View.GONE
            viewHolder.checkTaskRemarksImage.visibility = View.GONE
            viewHolder.imagePending.setBackgroundResource(R.drawable.ic_baseline_cancel_24)
            viewHolder.pendingText.setTextColor(Color.parseColor("#FF0000"))
            viewHolder.pendingText.text = "Pending"
            viewHolder.cardForNewTask.setBackgroundColor(Color.parseColor("#efefef"))
            // Type 3 is sent for "Task Done", together with the task id and its checkId.
            viewHolder.buttontaskdone_check.setOnClickListener {
                Log.d("butt id",currentitem.id!!.toString())
                onMyClickListner.onClickShowDialog(3,currentitem.id,currentitem.checkId)
            }

            // Type 1 is sent for "Task Not Done".
            viewHolder.btnTaskNotDone.setOnClickListener {
                Log.d("butt id",currentitem.id!!.toString())
                onMyClickListner.onClickShowDialog(1,currentitem.id,currentitem.checkId)
            }

        }
        else if (currentitem.checkDate == 0L && currentitem.donedate != 0L || currentitem.notDoneDate != 0L) {
            // Check details stay hidden in this state; only the done or not-done row is filled.
            viewHolder.checkedByImage.visibility = View.GONE
            viewHolder.checkedByText.visibility = View.GONE
            viewHolder.checkTaskRemarks.visibility = View.GONE
            viewHolder.checkTaskRemarksImage.visibility = View.GONE

            // Only the assigned checker (ltlId == checkId) sees a single "Check Task" button, and
            // the not-done button is always hidden here.
            if (ltlId ==currentitem.checkId) {
                viewHolder.buttontaskdone_check.visibility = View.VISIBLE
                viewHolder.btnTaskNotDone.visibility = View.GONE
                viewHolder.buttontaskdone_check.setText("Check Task")
            }
            else{
                viewHolder.buttontaskdone_check.visibility = View.GONE
                viewHolder.btnTaskNotDone.visibility = View.GONE
            }
            //done-by text and done remarks
            val donedDate = baseFormat.format(currentitem.donedate!!)
            val notDonedDate = baseFormat.format(currentitem.notDoneDate!!)
            val  doneDateTime = String.format(donedDate)
            val  notDoneDateTime = String.format(notDonedDate)
            // A not-done time takes priority. With notDoneDate set, the text reads "Not Done By
            // <name> at <time>" even if donedate is also non-zero.
            if(currentitem.notDoneDate!!.toLong()!=0L){
                val donedBy = "Not Done By <b>"+ currentitem.taskDoneByName +"</b> at <b>"+notDoneDateTime+"</b>"
                viewHolder.doneByText.text = Html.fromHtml(donedBy)

            }
            else if(currentitem.donedate!!.toLong()!=0L){
                val donedBy = "Done By <b>"+ currentitem.taskDoneByName +"</b> at <b>"+doneDateTime+"</b>"
                viewHolder.doneByText.text = Html.fromHtml(donedBy)

            }
            val remarksDone = "Done Remarks <b>"+ currentitem.doneRemarks +"</b>"
            viewHolder.taskDoneRemarks.text = Html.fromHtml(remarksDone)
            viewHolder.imagePending.setBackgroundResource(R.drawable.ic_baseline_remove_circle_24)
            viewHolder.pendingText.setTextColor(Color.parseColor("#e1ad01"))
            viewHolder.pendingText.text = "Partially Completed"
            viewHolder.cardForNewTask.setBackgroundColor(Color.parseColor("#FFFFE0"))
            // Type 2 is sent for the check action.
            viewHolder.buttontaskdone_check.setOnClickListener {
                Log.d("butt id",currentitem.id!!.toString())
                onMyClickListner.onClickShowDialog(2,currentitem.id,currentitem.checkId)
            }
        }
        // Runs on every bind, so the first card bound hides the activity's loading indicator and
        // dismisses its dialog.
        taskManagementActivtiy.progressBar.visibility = View.GONE
        taskManagementActivtiy.alertDialog.cancel()
    }

    /**
     * Looks up the card's child views once per holder so that binds can set them without repeated
     * findViewById calls.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView
        val imageInfo: ImageButton
        val imagePending: ImageView
        val pendingText: TextView
        val doneByText: TextView
        val doneByImage : ImageView
        val checkedByImage: ImageView
        val taskDoneRemarksImage : ImageView
        val checkTaskRemarksImage : ImageView
        val checkedByText: TextView
        val taskDoneRemarks: TextView
        val checkTaskRemarks: TextView
        val buttontaskdone_check: Button
        val btnTaskNotDone: Button
        val cardForNewTask: CardView
        init {
            nameText = itemView.findViewById(R.id.nameText)
            imageInfo  = itemView.findViewById(R.id.imageInfo)
            imagePending = itemView.findViewById(R.id.image_pending)
            pendingText = itemView.findViewById(R.id.pending_text)
            doneByText = itemView.findViewById(R.id.doneByText)
            checkedByText = itemView.findViewById(R.id.checkedByText)
            doneByImage = itemView.findViewById(R.id.doneByImage)
            checkedByImage = itemView.findViewById(R.id.checkedByImage)
            buttontaskdone_check = itemView.findViewById(R.id.taskDone_check)
            cardForNewTask = itemView.findViewById(R.id.cardForNewTask)
            taskDoneRemarksImage = itemView.findViewById(R.id.taskDone_remarks_image)
            checkTaskRemarksImage = itemView.findViewById(R.id.checkTask_remarks_image)
            taskDoneRemarks = itemView.findViewById(R.id.taskDone_remarks)
            checkTaskRemarks = itemView.findViewById(R.id.checkTask_remarks)
            btnTaskNotDone = itemView.findViewById(R.id.taskNotDone_check)


        }
    }


    /**
     * Inflates popup_info and fills in the task name and information text. The dialog is built,
     * stored in the alertDialog field and shown immediately.
     */
    fun showInfo(context: Context, info: String, taskName: String) {
        val inflater = LayoutInflater.from(context)
        val infoDialog = inflater.inflate(R.layout.popup_info, null)
        val infoTextView = infoDialog.findViewById<TextView>(R.id.infotext)
        val taskNameTextView = infoDialog.findViewById<TextView>(R.id.task_name_info)
        infoTextView.text = info
        taskNameTextView.text = taskName
        val closeBtn = infoDialog.findViewById<ImageButton>(R.id.close_button)
        val alertDialogBuilder = AlertDialog.Builder(context)
        alertDialogBuilder.setOnDismissListener {
        }
        alertDialogBuilder.setView(infoDialog)
        alertDialog = alertDialogBuilder.create()
        // The local copy keeps the close button tied to the dialog made in this call, even if a
        // later showInfo call reassigns the field.
        val infoAlertDialog = alertDialog
        // Cancels the info dialog created in this call.
        closeBtn.setOnClickListener { infoAlertDialog.cancel() }
        // window is non-null after create(), so the default dialog animation is set before show().
        alertDialog.window!!.attributes.windowAnimations = android.R.style.Animation_Dialog
        val window = alertDialog.window
        // The transparent window background leaves only the inflated layout visible.
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        alertDialog.show()
    }
    /**
     * type is 1 for not done, 2 for check and 3 for done, as sent by the buttons above. taskId and
     * checkId are the item's id and checkId, either of which may be null.
     */
    interface MyOnClickLister{
        fun onClickShowDialog(type: Int,taskId:Int?,checkId:Int?)
    }


}
