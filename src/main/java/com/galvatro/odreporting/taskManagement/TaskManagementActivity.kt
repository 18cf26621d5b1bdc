/*
 * Shows a tabbed screen of the user's tasks: one Volley POST loads them, the tasks are split by
 * status into a completed list and a pending list, and each list goes to one of two fragments that
 * the tab bar swaps into a single frame. onCreate calls loader() first, because the refresh
 * listener, the offline branches and the request callbacks all use alertDialog and progressBar,
 * which are lateinit. The request body lives in the shared jsonObject, which onCreate and
 * passMethod both fill. taskCompletedList is cleared before each reload so completed items don't
 * pile up. passMethod, the FunctionInterface callback, empties both fragments' lists, reloads and
 * puts the pending-task fragment back in the frame.
 */
package com.galvatro.odreporting.taskManagement

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.android.material.tabs.TabLayout
import com.galvatro.odreporting.R
import com.galvatro.odreporting.taskManagement.fragments.FragmentCompletedTask
import com.galvatro.odreporting.taskManagement.fragments.FragmentNewTask
import com.galvatro.odreporting.taskManagement.interface_.FunctionInterface
import com.galvatro.odreporting.taskManagement.model.TaskMgmtDataModel
import com.galvatro.odreporting.utils.PreferenceUtils
import com.galvatro.odreporting.utils.Utils
import org.json.JSONObject

class TaskManagementActivity : AppCompatActivity(), FunctionInterface {
    var tabLayout: TabLayout? = null
    var frameLayout: FrameLayout? = null
    /**
     * The fragment that the tab listener places in frameLayout; it is set to fragmentNewTask at
     * start and by passMethod, and switched by tab position.
     */
    var fragment: Fragment? = null
    private var fragmentTransaction: FragmentTransaction? = null
    var fragmentManager2: FragmentManager? = null
    /**
     * One instance of each fragment lives as long as the activity, so sendrequest can push fresh
     * data into them whether or not they are shown.
     */
    var fragmentNewTask = FragmentNewTask()
    var fragmentCompletedTask = FragmentCompletedTask()
    /**
     * Loading dialog created and shown by loader(); each outcome of a load (data, error code,
     * failed request, no connection) dismisses or cancels it somewhere along its path.
     */
    lateinit var alertDialog: AlertDialog
    lateinit var volleyRequestQueue: RequestQueue
    lateinit var progressBar: ProgressBar
    /**
     * Endpoint every load posts to; sendrequest takes the URL as a parameter, but every call here
     * passes this field.
     */
    var url = "https://staging.example/ptl-api/task_management/v1/get_all"
    /**
     * Request body shared by onCreate, passMethod and pull to refresh; put replaces a key that
     * already exists, so refilling it overwrites values rather than adding fields.
     */
    var jsonObject = JSONObject()

    /**
     * Completed tasks from the last response; it is cleared on pull to refresh and at the start of
     * each response, and the tab listener checks it for emptiness.
     */
    var taskCompletedList = ArrayList<TaskMgmtDataModel>()

    /**
     * Logged-in user's id, read from preferences in onCreate, sent as userId and copied into each
     * parsed task model.
     */
    var ltlId = 0
    lateinit var backButton: ImageButton

    //for swiperefresh
    lateinit var taskRefresh: SwipeRefreshLayout


    override fun onCreate(savedInstanceState: Bundle?) {
        // Light mode is set before super.onCreate so the activity is created with it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.task_management)
        ltlId = PreferenceUtils.getUserModel(this).ltlId
        tabLayout = findViewById(R.id.tabLayout)
        frameLayout = findViewById(R.id.frameLayout)
        backButton = findViewById(R.id.menu_button)
        volleyRequestQueue = Volley.newRequestQueue(this)
        taskRefresh = findViewById(R.id.refresh_task)

        // loader() has to run before the listeners and the first request, since it initialises
        // alertDialog and progressBar, which the offline branch below uses at once.
        loader()
        progressBar.visibility = View.VISIBLE
        // Pull to refresh reposts the current jsonObject; with no connection no callback will ever
        // stop the spinner, so this branch resets isRefreshing itself.
        taskRefresh.setOnRefreshListener {
            taskCompletedList.clear()
            if (Utils.isNetworkAvailable(this)) {
                sendrequest(jsonObject, url)
            } else {
                alertDialog.dismiss()
                taskRefresh.isRefreshing = false
                Toast.makeText(this, "Please check your Internet Connection", Toast.LENGTH_SHORT)
                    .show()
            }

        }
        // The loading dialog ignores back presses and outside touches; only the outcome of a load
        // closes it.
        alertDialog.setCancelable(false)
        backButton.setOnClickListener {
            finish()
        }

        fragment = fragmentNewTask
        fragmentManager2 = supportFragmentManager
        // The transaction is built now but committed only after the first request is queued, so
        // the pending-task fragment fills the frame while the response is awaited.
        fragmentTransaction = supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayout, fragmentNewTask)

        fragmentTransaction?.replace(R.id.frameLayout, fragmentNewTask)




        // First load asks for page 1 with up to 50 tasks for this user, with baseBranchId fixed at
        // 4.
        jsonObject.put("userId", ltlId)
        jsonObject.put("baseBranchId", 4)
        jsonObject.put("pageNo", 1)
        jsonObject.put("pageSize", 50)

        // With no connection nothing is sent, so the dialog is closed here and the fragments keep
        // whatever lists they already hold.
        if (Utils.isNetworkAvailable(this)){
            sendrequest(jsonObject, url)

        }else {
            alertDialog.dismiss()
            Toast.makeText(this, "Please check your Internet Connection", Toast.LENGTH_SHORT)
                .show()
        }


        fragmentTransaction!!.commit()


        // Each selection commits a new replace: position 0 shows pending tasks, position 1 shows
        // completed tasks and warns when the last load found none; any other position re-commits
        // the fragment already chosen.
        tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

                when (tab.position) {

                    0 -> {
                        fragment = fragmentNewTask
                    }
                    1 -> {
                        fragment = fragmentCompletedTask
                        if (taskCompletedList.isEmpty()) {
                            Toast.makeText(applicationContext, "NO COMPLETED TASK", Toast.LENGTH_LONG)
                                .show()
                        }

                    }
                }
                val fm = supportFragmentManager
                val ft = fm.beginTransaction()
                ft.replace(R.id.frameLayout, fragment!!)
                ft.setTransition(FragmentTransaction.TRANSIT_NONE)
                ft.commit()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Posts the body and parses the reply in the Volley listener on the main thread. A
     * responseCode field inside the JSON body, not the HTTP status, picks the branch: 200 parses
     * tasks, 404, 401 and 405 show a blocking dialog, and anything else shows a toast. Requests
     * that fail outright go to the error listener at the end.
     */
    fun sendrequest(jsonObject: JSONObject, url: String) {
        val json = JsonObjectRequest(Request.Method.POST,
            url, jsonObject, { response ->
                Log.d("response123", response.toString())
                // Clearing here as well as in the refresh listener stops passMethod reloads from
                // appending to completed tasks already held.
                taskCompletedList.clear()
                var list = ArrayList<TaskMgmtDataModel>()
                // optInt gives 0 when responseCode is absent, so such a body falls to the else
                // branch.
                val responseCode = response.optInt("responseCode")
                taskRefresh.isRefreshing = false
                when (responseCode) {
                    200 -> {
                        // Tasks sit under data.data; these get calls throw JSONException if either
                        // level is missing, unlike the opt calls used for the fields.
                        val data = response.getJSONObject("data")
                        val jsonArray = data.getJSONArray("data")
                        val length = jsonArray.length()
                        for (i in 0 until length) {
                            // Both models are made for each item; only the one matching the status
                            // is filled and stored.
                            var taskMgmtObjCompleted = TaskMgmtDataModel()
                            var taskMgmtObj = TaskMgmtDataModel()
                            val responseKey = jsonArray.getJSONObject(i)
                            val statusDTO = responseKey.getJSONObject("statusDTO")
                            val status = statusDTO.optString("name")





                            // The status name chooses the list: "Completed" goes to
                            // taskCompletedList, "Pending" and "Partially Completed" go to the
                            // local list, and any other status adds nothing and just hides the
                            // loader.
                            when {
                                status == "Completed" -> {

                                    taskMgmtObjCompleted.nameTask = responseKey.optString("name")
                                    taskMgmtObjCompleted.information =
                                        responseKey.optString("information")
                                    taskMgmtObjCompleted.doneTask =
                                        responseKey.optBoolean("doneTask")
                                    taskMgmtObjCompleted.status =
                                        statusDTO.optString("name")
                                    // optString gives the text "null" for a JSON null and "" for a
                                    // missing key. So doneAt null sets notDoneDate from notDoneAt,
                                    // while a missing doneAt reaches the else branch and sets
                                    // donedate to optLong's default 0.
                                    val responseDoneAt = responseKey.optString("doneAt")
                                    if (status == "Completed" && responseDoneAt.toString() == "null") {

                                        taskMgmtObjCompleted.notDoneDate = responseKey.optLong("notDoneAt")

                                    } else if (status == "Completed" && responseDoneAt.toString() != "null") {
                                        taskMgmtObjCompleted.donedate = responseKey.optLong("doneAt")
                                    }
                                    // Absent numeric and boolean keys come back as 0 and false
                                    // from these opt calls, so no field is left unset by a sparse
                                    // item.
                                    taskMgmtObjCompleted.checkDate = responseKey.optLong("checkAt")
                                    taskMgmtObjCompleted.checkTask =
                                        responseKey.optBoolean("checkTask")
                                    taskMgmtObjCompleted.checkId =
                                        responseKey.optInt("taskCheckById")
                                    taskMgmtObjCompleted.doneId =
                                        responseKey.optInt("taskDoneById")
                                    taskMgmtObjCompleted.taskCheckByName =
                                        responseKey.optString("taskCheckByName")
                                    taskMgmtObjCompleted.taskDoneByName =
                                        responseKey.optString("taskDoneByName")
                                    taskMgmtObjCompleted.doneRemarks =
                                        responseKey.optString("doneRemarks")
                                    taskMgmtObjCompleted.checkRemarks =
                                        responseKey.optString("checkRemarks")

                                    //setting the ltlId manually to taskusercardmodel
                                    taskMgmtObjCompleted.ltlId = ltlId

                                    taskCompletedList.add(taskMgmtObjCompleted)


                                }
                                status == "Pending"
                                        && responseKey.optLong("doneAt").equals(null)
                                        || status == "Pending"
                                        || status == "Partially Completed" ->

                                            {

                                                taskMgmtObj.nameTask = responseKey.optString("name")
                                                taskMgmtObj.information =
                                                    responseKey.optString("information")
                                                taskMgmtObj.doneTask =
                                                    responseKey.optBoolean("doneTask")
                                                taskMgmtObj.checkTask =
                                                    responseKey.optBoolean("checkTask")
                                                taskMgmtObj.checkId =
                                                    responseKey.optInt("taskCheckById")
                                                taskMgmtObj.doneId =
                                                    responseKey.optInt("taskDoneById")
                                                // optLong returns a number, so this text is never
                                                // "null". A Pending task therefore always takes
                                                // notDoneDate (0 if notDoneAt is absent), and only
                                                // Partially Completed takes donedate from doneAt.
                                                val notDoneDate = responseKey.optLong("notDoneAt").toString()

                                                if (status == "Pending" && notDoneDate.toString() != "null") {

                                                    taskMgmtObj.notDoneDate = responseKey.optLong("notDoneAt")

                                                } else if (status == "Partially Completed" || status == "Pending") {
                                                    taskMgmtObj.donedate = responseKey.optLong("doneAt")
                                                }
                                                taskMgmtObj.checkDate = responseKey.optLong("checkAt")
                                                taskMgmtObj.taskCheckByName =
                                                    responseKey.optString("taskCheckByName")
                                                taskMgmtObj.status =
                                                    statusDTO.optString("name")
                                                taskMgmtObj.id = responseKey.optInt("id")
                                                taskMgmtObj.taskEscalatedToId =
                                                    responseKey.optInt("taskEscalatedToId")
                                                taskMgmtObj.taskDoneByName =
                                                    responseKey.optString("taskDoneByName")
                                                taskMgmtObj.doneRemarks =
                                                    responseKey.optString("doneRemarks")
                                                taskMgmtObj.checkRemarks =
                                                    responseKey.optString("checkRemarks")

                                                //setting the ltlId manually to taskusercardmodel
                                                taskMgmtObj.ltlId = ltlId

                                                // Items that pass this check join the pending list;
                                                // otherwise the loader is hidden and a toast is
                                                // shown for that item.
                                                if (taskMgmtObj.checkId != null && taskMgmtObj.doneId != null && taskMgmtObj.taskEscalatedToId != null && taskMgmtObj.status != null) {

                                                    list.add(taskMgmtObj)
                                                } else {
                                                    progressBar.visibility = View.GONE
                                                    alertDialog.cancel()
                                                    Toast.makeText(this, "No TASK Assigned", Toast.LENGTH_LONG)
                                                        .show()
                                                }
                                            }

                                else -> {
                                    progressBar.visibility = View.GONE
                                    alertDialog.cancel()

                                }

                            }
                        }
                        //passing completed task to fragment
                        fragmentCompletedTask.setData(taskCompletedList)
                        //passing new task to fragment
                        fragmentNewTask.setData(list)

                        taskRefresh.isRefreshing = false

                        // An empty pending list hides the loader and tells the user, even if
                        // completed tasks were found.
                        if (list.isEmpty()) {
                            progressBar.visibility = View.GONE
                            alertDialog.cancel()
                            Toast.makeText(this, "No TASK PENDING", Toast.LENGTH_SHORT).show()
                        }


                    }
                    404, 401, 405 -> {
                        progressBar.visibility = View.GONE
                        alertDialog.cancel()
                        taskRefresh.isRefreshing = false
                        // This local dialog shadows the loading-dialog field; it has only a Cancel
                        // button and can't be dismissed otherwise, so the user's only way out is
                        // to close the activity.
                        val dialog = AlertDialog.Builder(this)
                        dialog.setTitle(R.string.dialogTitle)
                            .setNegativeButton(
                                "Cancel"
                            ) { _, _ ->
                                //when clicks on cancel(i.e. no) button
                                finish()
                            }
                        val alertDialog = dialog.create()
                        alertDialog.setCancelable(false)
                        alertDialog.show()
                    }
                    else -> {
                        // For unknown response codes the fragments are not given new data and keep
                        // what they showed before.
                        taskRefresh.isRefreshing = false
                        Toast.makeText(this, "No Task Assign", Toast.LENGTH_SHORT).show()
                        alertDialog.dismiss()

                    }
                }


            }) { error ->
                progressBar.visibility = View.GONE
                alertDialog.dismiss()
                taskRefresh.isRefreshing = false
                Toast.makeText(this, "Unable to load tasks, please try again", Toast.LENGTH_SHORT)
                    .show()
            }
        // The timeout is 5 * 60 * 1000 = 300000 ms, five minutes. There is one retry, and the
        // backoff multiplier of 1.0 keeps the retry at the same timeout.
        json.retryPolicy =
            DefaultRetryPolicy(5 * 60 * 1000, 1, 1.0f)

        Log.i(toString(), "url: $url")
        Log.i(toString(), "jsonObject is : $jsonObject")

        // Only queues the request; the listeners above run later, on the main thread.
        volleyRequestQueue.add(json)
    }

    /**
     * Reload requested through FunctionInterface. It empties both fragments' lists and reposts
     * with pageSize 30, which overwrites the 50 set in onCreate, so later pull-to-refresh loads
     * also ask for 30. It then commits a transaction that puts the pending-task fragment back. The
     * loading dialog is not shown again here.
     */
    override fun passMethod() {
        fragment = fragmentNewTask
        fragmentManager2 = supportFragmentManager
        fragmentTransaction = supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayout, fragmentNewTask)

        fragmentTransaction?.replace(R.id.frameLayout, fragmentNewTask)


        fragmentNewTask.taskList.clear()
        fragmentCompletedTask.taskList.clear()

        jsonObject.put("userId", ltlId)
        jsonObject.put("baseBranchId", 4)
        jsonObject.put("pageNo", 1)
        jsonObject.put("pageSize", 30)
        sendrequest(jsonObject, url)

        fragmentTransaction!!.commit()
    }

    /**
     * Builds the loading UI: a ProgressBar added to the view with id layout, and an AlertDialog
     * holding progressbar_dialogue with a fade-style animation. The dialog is shown at once; its
     * dismiss listener does nothing.
     */
    private fun loader() {
        val view = layoutInflater.inflate(R.layout.progressbar_dialogue, null)
        progressBar = ProgressBar(this)
        progressBar.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The ?. call skips adding the bar when the content view has no view with this id; the bar
        // still exists, so later visibility changes still work.
        val layout = findViewById<LinearLayout>(R.id.layout)
        layout?.addView(progressBar)
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setOnDismissListener { dialogInterface: DialogInterface? -> }
        alertDialogBuilder.setView(view)
        alertDialog = alertDialogBuilder.create()
        alertDialog.window!!.attributes.windowAnimations =
            android.R.style.Animation_Dialog
        // A transparent window background, so only the inflated progress view is visible.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
    }

}
