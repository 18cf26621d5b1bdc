/*
 * Lists new tasks and lets the user send a remark on one through a dialog. A row click reaches
 * showCustomDialog with a type, which picks the endpoint and the JSON body. postRequest sends that
 * body with Volley and, when the reply reports responseCode 200, calls passMethod on the host
 * activity through FunctionInterface. onCreate must run before a submit, since it sets ltlId, and
 * so must onCreateView, since it sets functionInterface. The fields alertDialog and url are
 * overwritten by each new dialog.
 */
package com.galvatro.odreporting.taskManagement.fragments

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.galvatro.odreporting.R
import com.galvatro.odreporting.taskManagement.TaskManagementActivity
import com.galvatro.odreporting.taskManagement.adapters.CustomAdapterForNewTask
import com.galvatro.odreporting.taskManagement.interface_.FunctionInterface
import com.galvatro.odreporting.taskManagement.model.TaskMgmtDataModel
import com.galvatro.odreporting.utils.PreferenceUtils

import org.json.JSONObject

class FragmentNewTask : Fragment() {
    lateinit var recyclerView: RecyclerView
    var taskList: ArrayList<TaskMgmtDataModel> = java.util.ArrayList<TaskMgmtDataModel>()
    var newTaskAdapter: RecyclerView.Adapter<*>? = null
    private lateinit var alertDialog: AlertDialog
    var ltlId = 0
    lateinit var url: String
    lateinit var volleyRequestQueue: RequestQueue
    lateinit var functionInterface: FunctionInterface

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once when the fragment is created, so later changes to the stored user are not seen
        // here.
        ltlId = PreferenceUtils.getUserModel(activity).ltlId
        System.out.println("ltlId-> " + ltlId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_new_task, container, false)
        recyclerView = view.findViewById<RecyclerView>(R.id.recycler_new_task)
        recyclerView.setLayoutManager(LinearLayoutManager(activity, RecyclerView.VERTICAL, false))
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // TaskManagementActivity.
        newTaskAdapter = CustomAdapterForNewTask(
            (activity as TaskManagementActivity),
            taskList,
            object : CustomAdapterForNewTask.MyOnClickLister {
                override fun onClickShowDialog(type: Int, taskId: Int?, checkid: Int?) {
                    // taskId!! throws if the adapter passes a null id, and activity!! throws if
                    // the fragment is detached at click time.
                    showCustomDialog(activity!!, type, taskId!!, checkid)
                }

            })
        recyclerView.setAdapter(newTaskAdapter)
        // The host activity must implement FunctionInterface, or this line throws and postRequest
        // could never report success.
        functionInterface = (activity as FunctionInterface?)!!
        return view
    }

    /**
     * Contents are replaced in place so that the adapter keeps pointing at the same list. The
     * adapter is null before onCreateView runs.
     */
    fun setData(list: ArrayList<TaskMgmtDataModel>) {
        taskList.clear()
        taskList.addAll(list)
        newTaskAdapter?.notifyDataSetChanged()
    }

    fun showCustomDialog(context: Context, type: Int, id: Int?, checkId: Int?) {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val customDialogView = inflater.inflate(R.layout.popup_window, null)
        val cancel = customDialogView.findViewById<ImageButton>(R.id.cancel)
        cancel.setOnClickListener { alertDialog.cancel() }
        val builder = AlertDialog.Builder(context)
        builder.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialogInterface: DialogInterface?) {}
        })
        val reasonForOtherInput = customDialogView.findViewById<EditText>(R.id.editTextTextMultiLine)
        val submit = customDialogView.findViewById<Button>(R.id.submit)
        submit.setOnClickListener {
            val text = reasonForOtherInput.getText()
            // Whitespace-only remarks count as blank. The dialog stays open so the user can retry.
            if (text.isBlank()) {
                Toast.makeText(context, "Please Enter Remarks", Toast.LENGTH_SHORT).show()
            } else {
                val jsonObject = JSONObject()
                // Type 1 and type 3 both post to done_task and differ only in taskDoneByUser,
                // which is false for 1 and true for 3. Type 2 posts checkRemarks to check_task.
                // For example, type 3 with id 17 and the text "fixed" sends userId, baseBranchId
                // 4, id 17, doneRemarks "fixed" and taskDoneByUser true. Any other type sends
                // nothing but still closes the dialog.
                if (type == 1) {
                    url = "https://staging.example/ptl-api/task_management/v1/done_task"

                    jsonObject.put("userId", ltlId)
                    jsonObject.put("baseBranchId", 4)
                    jsonObject.put("id", id!!)
                    jsonObject.put("doneRemarks", text.toString())
                    jsonObject.put("taskDoneByUser", false)
                    postRequest(url, jsonObject)

                } else if (type == 2) {
                    url = "https://staging.example/ptl-api/task_management/v1/check_task"
                    jsonObject.put("userId", ltlId)
                    jsonObject.put("baseBranchId", 4)
                    jsonObject.put("id", id!!)
                    jsonObject.put("checkRemarks", text.toString())
                    postRequest(url, jsonObject)
                } else if (type == 3) {
                    url = "https://staging.example/ptl-api/task_management/v1/done_task"

                    jsonObject.put("userId", ltlId)
                    jsonObject.put("baseBranchId", 4)
                    jsonObject.put("id", id!!)
                    jsonObject.put("doneRemarks", text.toString())
                    jsonObject.put("taskDoneByUser", true)
                    postRequest(url, jsonObject)

                }
                // The dialog closes as soon as the request is queued, before any reply arrives.
                // The result comes later as a list refresh or a toast.
                alertDialog.cancel()
            }
        }
        builder.setView(customDialogView)
        alertDialog = builder.create()
        alertDialog.window!!.attributes.windowAnimations = android.R.style.Animation_Dialog
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
    }

    fun postRequest(url: String, jsonObject: JSONObject) {
        // The queue is created on the first post and reused after that.
        if (!::volleyRequestQueue.isInitialized) {
            volleyRequestQueue = Volley.newRequestQueue(context)
        }
        // Held here, as the fragment may be gone by the time the answer comes.
        val appContext = requireContext().applicationContext

        val stringRequest: JsonObjectRequest = JsonObjectRequest(
            Request.Method.POST, url, jsonObject,
            Response.Listener<JSONObject> { response ->
                Log.d("resp is", response.toString())

                // The list is refreshed only when the body's responseCode is 200. Other codes and
                // network errors leave it unchanged and tell the user.
                if (response.optInt("responseCode") == 200) {
                    functionInterface.passMethod()
                } else {
                    Toast.makeText(appContext, response.optString("responseDescription"), Toast.LENGTH_SHORT).show()
                }
            }, Response.ErrorListener {
                Toast.makeText(appContext, "Unable to connect to server. Please try again.", Toast.LENGTH_SHORT).show()
            })
        // The request runs asynchronously, so this method returns before either listener is
        // called.
        volleyRequestQueue.add<JSONObject>(stringRequest)
    }
}
