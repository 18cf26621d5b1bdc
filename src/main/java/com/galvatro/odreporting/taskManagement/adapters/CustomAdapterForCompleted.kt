/*
 * Adapter for a RecyclerView that shows completed tasks as cards, one per entry of the given list.
 * onCreateViewHolder inflates a card, ViewHolder caches its views, and onBindViewHolder fills them
 * with the task name, done or not-done status, remarks and checker line, all as HTML-styled text.
 * Tapping a card's info button calls showInfo, which opens a popup dialog with the task's
 * information. That dialog is kept in the single alertDialog field, which the popup's close button
 * uses.
 */
package com.galvatro.odreporting.taskManagement.adapters

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galvatro.odreporting.R
import com.galvatro.odreporting.taskManagement.model.TaskMgmtDataModel

import java.text.SimpleDateFormat

import kotlinx.android.synthetic.main.card_completed.view.*

class CustomAdapterForCompleted(private val context: Context, private val taskMgmtDataModelList: ArrayList<TaskMgmtDataModel>) : RecyclerView.Adapter<CustomAdapterForCompleted.ViewHolder>() {
    // Assigned only in showInfo, before the popup is shown. The close button reads it when tapped,
    // so it cancels the dialog that was created most recently.
    private lateinit var alertDialog: AlertDialog

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomAdapterForCompleted.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.card_completed, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return taskMgmtDataModelList.size
    }

    override fun onBindViewHolder(holder: CustomAdapterForCompleted.ViewHolder, position: Int) {
        val taskMgmtDataModel: TaskMgmtDataModel = taskMgmtDataModelList[position]
        // A new formatter is built on every bind. The pattern gives day-month-year with a 24-hour
        // time, for example 05-03-2021 14:07:09.
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")

        val donedate = taskMgmtDataModel.donedate
        // The date is formatted even when it is 0. In that case the text is never shown, because
        // the branches below require a non-zero value.
        val dateStringDone = simpleDateFormat.format(donedate)
        // The formatted date contains no % characters, so this returns the text unchanged.
        val donedatetime = String.format(dateStringDone)

        val notDoneDate = taskMgmtDataModel.notDoneDate
        val dateStringDoneNot = simpleDateFormat.format(notDoneDate)
        val notdonedatetime = String.format(dateStringDoneNot)

        val checkDate = taskMgmtDataModel.checkDate
        val dateStringCheck = simpleDateFormat.format(checkDate)
        val checkdatetime = String.format(dateStringCheck)

        holder.nameText.text = taskMgmtDataModel.nameTask.toString()

        // A zero date counts as unset. When both dates are zero or both are set, doneByText is
        // cleared, since row views are reused.
        if(taskMgmtDataModel.notDoneDate != 0L && taskMgmtDataModel.donedate == 0L) {
            val notDone = "Not Done By <b>"+taskMgmtDataModel.taskDoneByName+"</b> at <b>"+notdonedatetime+"</b>"
            holder.doneByText.text = Html.fromHtml(notDone)
        } else if (taskMgmtDataModel.donedate != 0L && taskMgmtDataModel.notDoneDate == 0L){
            val doneBy = "Done By <b>"+taskMgmtDataModel.taskDoneByName+"</b> at <b>"+donedatetime+"</b>"
            holder.doneByText.text = Html.fromHtml(doneBy)
        } else {
            holder.doneByText.text = ""
        }

        // The remarks and checked-by lines are set on every bind, whatever the dates are, so a
        // reused row always has them overwritten.
        val remarksDone = "Done Remarks <b>"+taskMgmtDataModel.doneRemarks+"</b>"
        holder.taskDoneRemarks.text = Html.fromHtml(remarksDone)

        // Unlike the done line, this has no zero check, so the check date always appears in the
        // text.
        val checkedBy = "Checked By <b>"+taskMgmtDataModel.taskCheckByName+"</b> at <b>"+checkdatetime+"</b>"
        holder.checkedByText.text = Html.fromHtml(checkedBy)
        val remarksCheck = "Checked Remarks <b>"+taskMgmtDataModel.checkRemarks+"</b>"
        holder.checkTaskRemarks.text = Html.fromHtml(remarksCheck)

        // The listener is replaced on each bind, so it always captures the model for the row's
        // current position.
        holder.imageInfo.setOnClickListener {
            showInfo(context, taskMgmtDataModel.information.toString(), taskMgmtDataModel.nameTask.toString())
            val name = taskMgmtDataModel.nameTask.toString()
            Log.i("NameTask1 ", name)
        }
    }

    // Inflates the popup layout, fills in the task name and information, then builds, stores and
    // shows the dialog. Inflating with a null parent means the layout's root layout parameters are
    // not applied.
    fun showInfo(
        context: Context,
        info: String,
        taskName: String
    ) {
        val mInflater = LayoutInflater.from(context)

        val v = mInflater.inflate(R.layout.popup_info, null)
        val information: TextView = v.findViewById(R.id.infotext)
        val taskNameText: TextView = v.findViewById(R.id.task_name_info)
        information.text = info
        taskNameText.text = taskName
        Log.i("NameTask2 ", taskName)

        val closeButton = v.findViewById<View>(R.id.close_button) as ImageButton
        // The listener reads alertDialog when clicked. By then the assignment below has run.
        closeButton.setOnClickListener { alertDialog.cancel() }

        val builder = AlertDialog.Builder(context)
        builder.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(arg0: DialogInterface) {
                // Nothing to do when the popup is dismissed.
            }
        })
        builder.setView(v)
        alertDialog = builder.create()
        // The window is non-null once create() has returned. The animation is set before show so
        // that it applies when the dialog opens.
        alertDialog.window!!.attributes.windowAnimations = android.R.style.Animation_Dialog
        // A transparent window background leaves the popup layout to draw its own background.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()

    }

    // Looks up each view once per created card, so binding does no searching. The !! on the
    // findViewById results makes a missing id fail when the holder is built rather than later
    // during binding.
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.nameTextCompleted
        val imageInfo: ImageButton = itemView.imageInfoCompleted
        val imageCompleted: ImageView = itemView.image_completed
        val completedText: TextView = itemView.completed_text
        val doneByText: TextView = itemView.doneByTextCompleted
        val checkedByText: TextView = itemView.checkedByTextCompleted

        val doneByImage: ImageView = itemView.doneByImageCompleted
        val checkedByImage: ImageView = itemView.checkedByImageCompleted

        val taskDoneRemarksImage: ImageView = itemView.findViewById<ImageView>(R.id.taskDone_remarks_image)!!
        val checkTaskRemarksImage: ImageView = itemView.findViewById<ImageView>(R.id.checkTask_remarks_image)!!

        val taskDoneRemarks: TextView = itemView.findViewById<TextView>(R.id.taskDone_remarks)!!
        val checkTaskRemarks: TextView = itemView.findViewById<TextView>(R.id.checkTask_remarks)!!
    }
}
