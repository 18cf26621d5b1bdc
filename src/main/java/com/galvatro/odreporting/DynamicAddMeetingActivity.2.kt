package com.galvatro.odreporting

import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.galvatro.odreporting.models.DynamicCheckBoxModel
import com.galvatro.odreporting.models.DynamicEditextModel
import com.galvatro.odreporting.models.DynamicImageModel
import com.galvatro.odreporting.models.DynamicMultiSelectModel
import com.galvatro.odreporting.models.DynamicRadioButtonModel
import com.galvatro.odreporting.models.DynamicSpinnerModel
import com.galvatro.odreporting.models.dyanamicModelNew.Column1
import com.galvatro.odreporting.models.dyanamicModelNew.Column2
import com.galvatro.odreporting.models.dyanamicModelNew.DynamicClientModelNew
import com.galvatro.odreporting.utils.EmojiFilter
import org.json.JSONObject

/**
 * Hosts a form built at runtime from a server template. The activity is the click listener for
 * edit texts and the checked-change listener for every radio group it creates.
 */
class DynamicAddMeetingActivity : AppCompatActivity(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener,
    AdapterView.OnItemSelectedListener {

    lateinit var spinner: Spinner
    private var templateMasterId = 0
    private val sdk = Build.VERSION.SDK_INT
    private val jellyBean: Int
    /**
     * Each visible dynamic control is recorded in one of these lists, in creation order. Hidden
     * fields never get a control, so they never appear in any list.
     */
    private val dynamicImageModel: MutableList<DynamicImageModel>
    private val dynamicEditTextList: MutableList<DynamicEditextModel>
    private val dynamicSpinnerList: MutableList<DynamicSpinnerModel>
    private val dynamicRadioGrp: MutableList<DynamicRadioButtonModel>
    private val dynamicMultiSelect: MutableList<DynamicMultiSelectModel>
    private val dynamicCheckBoxList: MutableList<DynamicCheckBoxModel>

    // Success handler of the master meeting page request: builds the form from the template.
    private fun hitMasterMeetingPageApiLambda0(activity: DynamicAddMeetingActivity, response: JSONObject) {
        // Only a body responseCode of 200 builds the form; any other code is silently ignored. If
        // "data" is absent, optJSONObject returns null and the next call throws inside this
        // handler.
        if (response.optInt("responseCode") == 200) {
            // Read from the raw JSON before the Gson parse, so it does not depend on the model
            // class mapping an id field.
            activity.templateMasterId = response.optJSONObject("data").optInt("id")
            activity.dynamicClientModel =
                Gson().fromJson(response.toString(), DynamicClientModelNew::class.java)
            Log.d("dynamicClientModel", activity.dynamicClientModel.toString())
            // Both calls append rows to the same container. Rows from
            // setDynamicLayoutWithOutKnownId therefore come after whatever the preceding call
            // added.
            activity.setDynamicLayout(activity.dynamicClientModel)
            activity.setDynamicLayoutWithOutKnownId(activity.dynamicClientModel)
        }
    }

    // Error handler of the master meeting page request.
    private fun hitMasterMeetingPageApiLambda1(error: VolleyError) {
        Log.d("ErrorOnDynamicForm", error.toString())
    }

    ////////////////////////////// Dynamic Work here /////////////////////////////////

    private fun setDynamicLayoutWithOutKnownId(dynamicClientModel: DynamicClientModelNew?) {
        // Any exception, such as a null model hitting !! or a section with null children, stops
        // the build there. Rows already added stay on screen; the exception is only printed.
        try {
            // Starts at 1, so the first section of templateDateForAindroid is never built by this
            // method. A list with zero or one section adds nothing here.
            for (i in 1 until dynamicClientModel!!.data.templateDateForAindroid.size) {

                val column1: List<Column1> =
                    dynamicClientModel.data.templateDateForAindroid[i].children.column1
                val column2: List<Column2> =
                    dynamicClientModel.data.templateDateForAindroid[i].children.column2
                // All column1 fields of a section are appended before its column2 fields, so the
                // two columns stack vertically rather than side by side.
                for (j in column1.indices) {
                    val spinnerValue: ArrayList<String> = ArrayList<String>()
                    val multiSelectValue: ArrayList<String> = ArrayList<String>()
                    val radioButtonValue: ArrayList<String> = ArrayList<String>()
                    // compName is trimmed but compared case-sensitively. "date" is not treated as
                    // an edit text, and a compName matching no type still gets a row holding only
                    // its label.
                    val isEditTextComponent: Boolean =
                        column1.get(j).compName.trim().toString() == "Text" || column1.get(j).compName.trim()
                            .toString() == "TextArea" || column1.get(j).compName.trim()
                            .toString() == "Date" || column1.get(j).compName.trim()
                            .toString() == "Email"
                    val isSpinnerComponent: Boolean
                    val isImageViewComponent: Boolean
                    val isRadioButtonComponent: Boolean
                    val isSwitchComponent: Boolean
                    val isCheckBoxComponent: Boolean
                    val isMultiSelectComponent: Boolean
                    isSpinnerComponent =
                        if (column1.get(j).compName.trim().toString() == "Select") {
                            // Option order is kept, so spinner entries appear in the template's
                            // order. An empty options list gives an empty spinner.
                            for (k in column1.get(j).options.indices) {
                                spinnerValue.add(column1.get(j).options.get(k).toString())
                            }
                            true
                        } else {
                            false
                        }
                    isImageViewComponent =
                        column1.get(j).compName.trim().toString() == "File"
                    isRadioButtonComponent =
                        if (column1.get(j).compName.trim().toString() == "Option") {
                            for (k in column1.get(j).options.indices) {
                                radioButtonValue.add(column1.get(j).options.get(k).toString())
                            }
                            true
                        } else {
                            false
                        }
                    isCheckBoxComponent =
                        column1.get(j).compName.trim().toString() == "Checkbox"
                    isMultiSelectComponent =
                        if (column1.get(j).compName.trim().toString() == "MultiSelect") {
                            for (k in column1.get(j).options.indices) {
                                multiSelectValue.add(
                                    column1.get(j).options.get(k).toString()
                                )
                            }
                            true
                        } else {
                            false
                        }
                    isSwitchComponent =
                        column1.get(j).compName.trim().toString() == ""
                    // Below API 26 the flags are computed but no row is added, so the form stays
                    // empty.
                    if (Build.VERSION.SDK_INT >= 26) {
                        // The label is always shown (isTextView true) and the hint and image
                        // source are empty. The same isRequired value drives all three mandatory
                        // flags.
                        addLinearLayoutNew(
                            true,
                            isEditTextComponent,
                            isImageViewComponent,
                            isSpinnerComponent,
                            column1.get(j).label,
                            "",
                            "",
                            spinnerValue,
                            column1.get(j).isRequired,
                            column1.get(j).isRequired,
                            column1.get(j).isRequired,
                            column1.get(j).inputType,
                            "100",
                            column1.get(j).name.trim()
                                .toString(),
                            column1.get(j).compName,
                            column1.get(j).isHidden,
                            isRadioButtonComponent,
                            radioButtonValue,
                            isCheckBoxComponent,
                            isMultiSelectComponent,
                            multiSelectValue,
                            column1.get(j).uid.trim().toString()
                        )
                    }

                }
                for (j in column2.indices) {
                    val spinnerValue: ArrayList<String> = ArrayList<String>()
                    val multiSelectValue: ArrayList<String> = ArrayList<String>()
                    val radioButtonValue: ArrayList<String> = ArrayList<String>()
                    // Same classification as for column1. Keep the two blocks in step when adding
                    // a component type.
                    val isEditTextComponent: Boolean = column2.get(j).compName.trim().toString() == "Text" || column2.get(j).compName.trim()
                        .toString() == "TextArea" || column2.get(j).compName.trim()
                        .toString() == "Date" || column2.get(j).compName.trim().toString() == "Email"
                    var isRadioButtonComponent: Boolean
                    val isCheckBoxComponent: Boolean
                    val isMultiSelectComponent: Boolean
                    val isImageViewComponent: Boolean
                    val isSpinnerComponent: Boolean
                    if (column2.get(j).compName.trim().toString() == "Select") {
                        for (k in column2.get(j).options.indices) {
                            spinnerValue.add(column2.get(j).options.get(k).toString())
                        }
                        isSpinnerComponent = true
                    } else {
                        isSpinnerComponent = false
                    }
                    isImageViewComponent =
                        column2.get(j).compName.trim().toString() == "File"
                    isRadioButtonComponent =
                        if (column2.get(j).compName.trim().toString() == "Option") {
                            for (k in column2.get(j).options.indices) {
                                radioButtonValue.add(column2.get(j).options.get(k).toString())
                            }
                            true
                        } else {
                            false
                        }
                    isCheckBoxComponent =
                        column2.get(j).compName.trim().toString() == "Checkbox"
                    isMultiSelectComponent =
                        if (column2.get(j).compName.trim().toString() == "MultiSelect") {
                            for (k in column2.get(j).options.indices) {
                                multiSelectValue.add(
                                    column2.get(j).options.get(k).toString()
                                )
                            }
                            true
                        } else {
                            false
                        }
                    val isSwitchComponent: Boolean =
                        column2.get(j).compName.trim().toString() == ""
                    if (Build.VERSION.SDK_INT >= 26) {
                        addLinearLayoutNew(
                            true,
                            isEditTextComponent,
                            isImageViewComponent,
                            isSpinnerComponent,
                            column2.get(j).label,
                            "",
                            "",
                            spinnerValue,
                            column2.get(j).isRequired,
                            column2.get(j).isRequired,
                            column2.get(j).isRequired,
                            column2.get(j).inputType,
                            "100",
                            column2.get(j).name.trim()
                                .toString(),
                            column2.get(j).compName,
                            column2.get(j).isHidden,
                            isRadioButtonComponent,
                            radioButtonValue,
                            isCheckBoxComponent,
                            isMultiSelectComponent,
                            multiSelectValue,
                            column2.get(j).uid.trim().toString()
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds one horizontal row: a label on the left with weight 0.4, and the control for the
     * flagged type on the right with weight 0.6. The control is registered in its model list, and
     * the row is appended to llMainForDynamic.
     */
    private fun addLinearLayoutNew(
        isTextView: Boolean,
        isEditTex: Boolean,
        isImageView: Boolean,
        isSpinner: Boolean,
        textViewValue: String,
        editTextHint: String,
        imageViewSrc: String,
        spinnerValue: ArrayList<String>,
        isEditTextMendatory: Boolean,
        isImageViewMendatory: Boolean,
        isSpinnerValueMendaotory: Boolean,
        inputType: String,
        maxLength: String,
        name: String,
        compName: String,
        isHidden: Boolean,
        isRadioButton: Boolean,
        radioButtonValue: ArrayList<String>,
        isCheckBox: Boolean,
        isMultiSelect: Boolean,
        multiSelectValue: ArrayList<String>,
        uid: String
    ) {
        // linearLayout and textView are fields overwritten on every call. Listeners below capture
        // locals, not these fields, so later rows do not change earlier ones.
        linearLayout = LinearLayout(this@DynamicAddMeetingActivity)
        linearLayout!!.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        linearLayout!!.orientation = LinearLayout.HORIZONTAL
        // Children are sized by weight against this sum. For example, label 0.4 plus control 0.6
        // gives 1.0, so label and control split the width 40/60.
        linearLayout!!.weightSum = 1f
        linearLayout!!.id = View.generateViewId()
        val linearLayoutLayoutParams: LinearLayout.LayoutParams =
            linearLayout!!.layoutParams as LinearLayout.LayoutParams
        // 20 px gap above each row.
        linearLayoutLayoutParams.setMargins(0, 20, 0, 0)
        Log.d("LinearLayoutId", linearLayout!!.id.toString() + "")
        // Created even when isTextView is false, so the later textView!! accesses do not throw.
        textView = TextView(this@DynamicAddMeetingActivity)
        if (isTextView) {
            textView!!.text = textViewValue
            textView!!.id = View.generateViewId()
            textView!!.tag = name
            textView!!.textSize = 16f
            textView!!.setTextColor(ContextCompat.getColor(this, R.color.black))
            textView!!.setPadding(5, 5, 5, 5)
            Log.d("TextViewId", textView!!.id.toString() + "")
            textView!!.layoutParams =
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.4f)
            linearLayout!!.addView(textView)
        }
        if (isMultiSelect) {
            // A hidden field keeps its row but loses its label and gets no control. The empty row,
            // with its 20 px top margin, is still added at the end of this method.
            if (isHidden) {
                textView!!.visibility = View.GONE
            }
            if (!isHidden) {
                val textViewForMultiSelect = TextView(this@DynamicAddMeetingActivity)
                textViewForMultiSelect.layoutParams =
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f)
                textViewForMultiSelect.setPadding(7, 7, 7, 7)
                textViewForMultiSelect.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown,
                    0
                )
                // Model is added before the label text is set. It stores the plain label, without
                // the "*" marker.
                dynamicMultiSelect.add(
                    DynamicMultiSelectModel(
                        textViewForMultiSelect,
                        isEditTextMendatory,
                        textViewValue,
                        name,
                        compName,
                        uid,
                        multiSelectValue
                    )
                )
                // A required field is marked only by appending "*" to its label. For example,
                // "Name" becomes "Name*".
                if (isEditTextMendatory) {
                    textView!!.text = "$textViewValue*"
                } else {
                    textView!!.text = textViewValue
                }
                /*back ground set here*/
                if (sdk < jellyBean) {
                    textViewForMultiSelect.setBackgroundDrawable(
                        ContextCompat.getDrawable(
                            this, R.drawable.background_border_primary_curved
                        )
                    )
                } else {
                    textViewForMultiSelect.background = ContextCompat.getDrawable(
                        this, R.drawable.background_border_primary_curved
                    )
                }
                // The dialog gets this row's own option list and text view, so each multi-select
                // row edits only itself.
                textViewForMultiSelect.setOnClickListener {
                    multiSelectDailogBox(
                        multiSelectValue,
                        textViewForMultiSelect
                    )
                }
                val params: ViewGroup.MarginLayoutParams =
                    textViewForMultiSelect.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, 10)
                textViewForMultiSelect.layoutParams = params
                linearLayout!!.addView(textViewForMultiSelect)
            }
        }
        if (isCheckBox) {
            if (isHidden) {
                textView!!.visibility = View.GONE
            }
            if (!isHidden) {
                val dynamicCheckBox = CheckBox(this@DynamicAddMeetingActivity)
                dynamicCheckBox.layoutParams =
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f)
                dynamicCheckBoxList.add(
                    DynamicCheckBoxModel(
                        dynamicCheckBox, isEditTextMendatory, textViewValue, name, false, compName, uid
                    )
                )
                if (isEditTextMendatory) {
                    textView!!.text = "$textViewValue*"
                } else {
                    textView!!.text = textViewValue
                }
                linearLayout!!.addView(dynamicCheckBox)
            }
        }
        if (isRadioButton) {
            if (isHidden) {
                textView!!.visibility = View.GONE
            }
            if (!isHidden) {
                val dynamicRadioGroup = RadioGroup(this@DynamicAddMeetingActivity)
                // Every radio group shares the activity as its listener, so the callback has to
                // identify the group itself.
                dynamicRadioGroup.setOnCheckedChangeListener(this@DynamicAddMeetingActivity)
                dynamicRadioGroup.layoutParams =
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f)
                val dynamicRadioButton: MutableList<RadioButton> = ArrayList()
                for (j in radioButtonValue.indices) {
                    val radioButton = RadioButton(this@DynamicAddMeetingActivity)
                    radioButton.text = radioButtonValue.get(j).toString()
                    dynamicRadioGroup.addView(radioButton)
                    dynamicRadioButton.add(radioButton)
                }
                dynamicRadioGrp.add(
                    DynamicRadioButtonModel(
                        dynamicRadioGroup,
                        isEditTextMendatory,
                        dynamicRadioButton,
                        textViewValue,
                        name, "", compName, uid
                    )
                )
                if (isEditTextMendatory) {
                    textView!!.text = "$textViewValue*"
                } else {
                    textView!!.text = textViewValue
                }
                linearLayout!!.addView(dynamicRadioGroup)
            }
        }
        if (isEditTex) {
            if (isHidden) {
                textView!!.visibility = View.GONE
            }
            if (!isHidden) {
                val dynamicEditText = EditText(this@DynamicAddMeetingActivity)
                // The activity is the default click handler. For Date fields, the later
                // setOnClickListener replaces it with the date handler.
                dynamicEditText.setOnClickListener(this@DynamicAddMeetingActivity)
                // setFilters replaces the whole filter array. Any input filter added later has to
                // go into this same call.
                dynamicEditText.setFilters(EmojiFilter.getFilter())
                dynamicEditTextList.add(
                    DynamicEditextModel(
                        dynamicEditText, isEditTextMendatory, compName,
                        textViewValue,
                        name, uid
                    )
                )
                // TextArea matches case-sensitively, while Date ignores case. Callers here only
                // pass the exact "Date", so the ignoreCase has no effect for them. TextArea gets a
                // fixed 150 px height with text anchored top-left.
                if (compName == "TextArea") {
                    dynamicEditText.layoutParams =
                        LinearLayout.LayoutParams(0, 150, 0.6f)
                    dynamicEditText.gravity = Gravity.START or Gravity.TOP
                } else if (compName.equals("Date", ignoreCase = true)) {
                    dynamicEditText.layoutParams =
                        LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f)
                    dynamicEditText.setPadding(7, 7, 7, 7)
                    if (Build.VERSION.SDK_INT >= 26) {
                        // Not focusable, so tapping does not open the keyboard and the click goes
                        // to the date handler. Since this is API 26+ only, older devices keep the
                        // field focusable.
                        dynamicEditText.focusable = View.NOT_FOCUSABLE
                    }
                    dynamicEditText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.date_time,
                        0
                    )
                    val activity = this
                    dynamicEditText.setOnClickListener { view -> addLinearLayoutNewLambda9(activity, dynamicEditText, view) }
                } else if (compName == "Email") {
                    dynamicEditText.layoutParams =
                        LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f)
                    dynamicEditText.setPadding(7, 7, 7, 7)
                } else {
                    // Text and any other compName fall through to a single-line field.
                    dynamicEditText.layoutParams =
                        LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f)
                    dynamicEditText.maxLines = 1
                    dynamicEditText.setLines(1)
                    dynamicEditText.setSingleLine(true)
                    dynamicEditText.setPadding(7, 7, 7, 7)
                }

                dynamicEditText.textSize = 16f
                if (isEditTextMendatory) {
                    textView!!.text = "$textViewValue*"
                } else {
                    textView!!.text = textViewValue
                }
                // Levels below jellyBean use the deprecated setter; others use the background
                // property. Both apply the same drawable.
                if (sdk < jellyBean) {
                    dynamicEditText.setBackgroundDrawable(
                        ContextCompat.getDrawable(
                            this, R.drawable.background_border_primary_curved
                        )
                    )
                } else {
                    dynamicEditText.background = ContextCompat.getDrawable(
                        this, R.drawable.background_border_primary_curved
                    )
                }
                linearLayout!!.addView(dynamicEditText)
            }
        }
        if (isSpinner) {
            if (isHidden) {
                textView!!.visibility = View.GONE
            }
            if (!isHidden) {
                // A fixed 80 px wrapper carries the border because the spinner itself has no
                // background set. The spinner fills the wrapper.
                linearLayoutSpinner = LinearLayout(this@DynamicAddMeetingActivity)
                linearLayoutSpinner!!.layoutParams =
                    LinearLayout.LayoutParams(0, 80, 0.6f)
                linearLayoutSpinner!!.orientation = LinearLayout.VERTICAL
                if (isSpinnerValueMendaotory) {
                    textView!!.text = "$textViewValue*"
                } else {
                    textView!!.text = textViewValue
                }
                Log.d("PrintTagsSpineer", name)
                if (sdk < jellyBean) {
                    linearLayoutSpinner!!.setBackgroundDrawable(
                        ContextCompat.getDrawable(
                            this, R.drawable.background_border_primary_curved
                        )
                    )
                } else {
                    linearLayoutSpinner!!.background = ContextCompat.getDrawable(
                        this, R.drawable.background_border_primary_curved
                    )
                }
                val spinner = Spinner(this@DynamicAddMeetingActivity)
                spinner.id = View.generateViewId()

                // Registered with isEditTextMendatory, while the "*" above uses
                // isSpinnerValueMendaotory. Callers here pass the same value for both.
                dynamicSpinnerList.add(
                    DynamicSpinnerModel(
                        spinner, isEditTextMendatory, textViewValue,
                        name, compName, uid,
                        spinnerValue
                    )
                )
                spinner.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                // The adapter is backed by spinnerValue, and the same list is stored in the
                // spinner model above.
                val aa = ArrayAdapter(
                    this,
                    android.R.layout.simple_spinner_dropdown_item, spinnerValue
                )
                spinner.adapter = aa
                linearLayoutSpinner!!.addView(spinner)
                linearLayout!!.addView(linearLayoutSpinner)
            }
        }
        if (isImageView) {
            if (isHidden) {
                textView!!.visibility = View.GONE
            }
            if (!isHidden) {
                val imageView = ImageView(this@DynamicAddMeetingActivity)
                imageView.id = View.generateViewId() + 100
                val imagePaths: ArrayList<Uri?> = ArrayList<Uri?>()
                // The image row places a 0.6-weight container in the parent row. Inside it, the
                // placeholder image takes 0.4 and the picked-image recycler takes 0.6 of the
                // width.
                val linearLayout2 = LinearLayout(this@DynamicAddMeetingActivity)
                linearLayout2.orientation = LinearLayout.HORIZONTAL
                linearLayout2.layoutParams =
                    LinearLayout.LayoutParams(0, 170, 0.6f)
                val linearlayout: LinearLayout = LinearLayout(this@DynamicAddMeetingActivity)
                linearlayout.orientation = LinearLayout.HORIZONTAL
                linearlayout.layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1.0f
                    )
                imageView.layoutParams =
                    LinearLayout.LayoutParams(0, 180, 0.4f)
                imageView.scaleType = ImageView.ScaleType.FIT_START
                imageView.setImageDrawable(resources.getDrawable(R.drawable.ic_visiting_card))

                val recycler: RecyclerView =
                    RecyclerView(this@DynamicAddMeetingActivity)
                recycler.layoutParams = LinearLayout.LayoutParams(0, 170, 0.6f)
                recycler.id = R.id.ImageRecycler
                linearlayout.addView(imageView)
                linearlayout.addView(recycler)
                linearLayout2.addView(linearlayout)
                // The model keeps direct references to the image view and recycler. The empty
                // string is its initial value.
                dynamicImageModel.add(
                    DynamicImageModel(
                        imageView, isEditTextMendatory, "", recycler,
                        textViewValue,
                        name, compName, uid
                    )
                )
                val activity = this
                // The lambda captures this row's imageView, so each File field opens its own
                // picker target.
                imageView.setOnClickListener { view -> addLinearLayoutNewLambda10(activity, imageView, view) }
                linearLayout!!.addView(linearLayout2)

                if (isImageViewMendatory) {
                    textView!!.text = "$textViewValue*"
                } else {
                    textView!!.text = textViewValue
                }
            }
        }
        // Added for every call, including hidden fields and compNames that match no control type.
        binding.llMainForDynamic.addView(linearLayout)
    }
    ////////////////////////////// Dynamic Work here /////////////////////////////////
}
