/*
 * Renders each DynamicClientModelNew as a list item whose body is a vertical stack of form rows,
 * all built in code each time the item is bound. onBindViewHolder passes the model to
 * ViewHolder.onBind. onBind clears the llMainForDynamic container, walks column1 and then column2
 * of the template's children, sorts each entry by its trimmed compName and calls addLinearLayout
 * once per entry. addLinearLayout builds a horizontal row with a label and an EditText or a
 * bordered Spinner, then appends it to that container. For fixed uid strings it gives the input a
 * fixed resource id and stores the uid in a field of the shared Constants.Ids object, which a
 * later binding overwrites.
 */
package com.galvatro.odreporting.adapter

import android.content.Context
import android.os.Build
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.galvatro.odreporting.R
import com.galvatro.odreporting.constants.Constants
import com.galvatro.odreporting.models.dyanamicModelNew.DynamicClientModelNew

/**
 * Keeps the Context used for inflating and for creating every view, plus the model list, which
 * gives one list item per model.
 */
class DynamicClientAdaper(
    var context: Context,
    var dyanmicModelList: ArrayList<DynamicClientModelNew>
) : RecyclerView.Adapter<DynamicClientAdaper.ViewHolder>() {
    /**
     * Declared inner so the holder can use the adapter's context when it creates views.
     */
    inner class ViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        fun onBind(dyanmicModelList: DynamicClientModelNew) {
            // Recycled holders still hold the rows of the model they showed before. Without this
            // clear, every bind would add its rows below the old ones.
            itemView.findViewById<LinearLayout>(R.id.llMainForDynamic).removeAllViews()
            try {
                // Only entry 1 of templateDateForAindroid is read. A list with fewer than two
                // entries throws here, and the catch below leaves the item with no rows.
                val column1List =
                    dyanmicModelList.data.templateDateForAindroid[1].children.column1
                val column2List =
                    dyanmicModelList.data.templateDateForAindroid[1].children.column2
                // Column1 is finished before column2 starts, so all column1 fields come first in
                // one vertical list rather than side by side.
                var position1: Int = 0
                val length = column1List.size
                while (position1 < length) {
                    // The flags are reset for each entry, so one entry's type never carries over
                    // to the next.
                    var isTextField: Boolean = false
                    val arrayList = ArrayList<String>()
                    var isImageView: Boolean = false
                    var isSpinnerValue: Boolean = false
                    // Matching is exact after trimming and is case-sensitive. " Select " becomes
                    // "Select" and picks the spinner, but "select" matches nothing. Such a row
                    // then shows only its label, because the label flag is passed as true.
                    isTextField =
                        column1List[position1].compName.trim().toString() == "Text" || column1List[position1].compName.trim()
                            .toString() == "TextArea"
                    isSpinnerValue =
                        column1List[position1].compName.trim().toString() == "Select"
                    isImageView =
                        column1List[position1].compName.trim().toString() == "image"
                    var isRadioButton = false
                    // For "Option" entries the option values are copied as strings and the radio
                    // flag is set. No other flag is true for these entries.
                    if (column1List[position1].compName.trim().toString() == "Option") {
                        for (item in column1List[position1].options) {
                            arrayList.add(item.toString())
                        }
                        isRadioButton = true
                    }
                    // Each row is built only on API 26 (O) or later. On older devices the loop
                    // runs but the container stays empty.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // The label flag is always true, the hint and image source are empty and
                        // the max length is "100". isRequired fills all three mandatory flags. The
                        // options are converted to strings a second time to feed the spinner
                        // adapter.
                        addLinearLayout(
                            true, isTextField,
                            isImageView,
                            isSpinnerValue,
                            column1List[position1].label, "", "", ArrayList<Any>(column1List[position1].options.map { it.toString() }),
                            column1List[position1].isRequired,
                            column1List[position1].isRequired,
                            column1List[position1].isRequired, column1List[position1].inputType,
                            "100",
                            column1List[position1].uid.trim().toString(),
                            column1List[position1].compName,
                            column1List[position1].isHidden,
                            isRadioButton,
                            arrayList
                        )
                    }
                    // The index is only advanced at the end of the loop body, so an exception in
                    // one entry stops the loop and skips every later entry in both columns.
                    position1++
                }
                var position2: Int = 0
                val lenght1 = column2List.size
                // Same type rules as the column1 loop, applied to column2 entries.
                while (position2 < lenght1) {
                    var isTextField: Boolean = false
                    var isImageView: Boolean = false
                    var isSpinnerValue: Boolean = false
                    val array = ArrayList<String>()
                    isTextField =
                        column2List[position2].compName.trim().toString() == "Text" || column2List[position2].compName.trim()
                            .toString() == "TextArea"
                    isSpinnerValue =
                        column2List[position2].compName.trim().toString() == "Select"
                    isImageView =
                        column2List[position2].compName.trim().toString() == "image"
                    var isRadioButton = false
                    if (column2List[position2].compName.trim().toString() == "Option") {
                        for (item in column2List[position2].options) {
                            array.add(item.toString())
                        }
                        isRadioButton = true
                    }
                    // Same API 26 gate as for column1, with the same fixed arguments.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        addLinearLayout(
                            true, isTextField,
                            isImageView,
                            isSpinnerValue,
                            column2List[position2].label, "", "", ArrayList<Any>(column2List[position2].options.map { it.toString() }),
                            column2List[position2].isRequired,
                            column2List[position2].isRequired,
                            column2List[position2].isRequired, column2List[position2].inputType,
                            "100",
                            column2List[position2].uid.trim().toString(),
                            column2List[position2].compName,
                            column2List[position2].isHidden,
                            isRadioButton,
                            array
                        )
                    }
                    position2++
                }

            } catch (e: Exception) {
                // Any exception, such as an index or model error, is printed and swallowed. Rows
                // appended before the failure stay on screen, and the rest are never built.
                e.printStackTrace()
            }
        }

        // Builds one form row (label plus input) and appends it to the item's container
        private fun addLinearLayout(
            isTextView: Boolean,
            isEditTex: Boolean,
            isImageView: Boolean,
            isSpinner: Boolean,
            textViewValue: String,
            editTextHint: String,
            imageViewSrc: String,
            spinnerValue: ArrayList<Any>,
            isEditTextMendatory: Boolean,
            isImageViewMendatory: Boolean,
            isSpinnerValueMendaotory: Boolean,
            inputType: String,
            maxLength: String,
            uid: String,
            compName: String,
            isHidden: Boolean,
            isRadioButton: Boolean,
            radioButtonValue: ArrayList<String>
        ) {
            // Captured once so that both background branches below compare against the same value.
            val osVersion = Build.VERSION.SDK_INT

            // Full width and wrap-content height. Each row is one line of the vertical form.
            val linearLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            val linearLayout = LinearLayout(context)
            linearLayout.layoutParams = linearLayoutParams
            linearLayout.orientation = LinearLayout.HORIZONTAL
            // With a weight sum of 1, the 0.4 label and the 0.6 input split the row width 40/60.
            // For example, on a 1000 px row they get 400 px and 600 px.
            linearLayout.weightSum = 1f
            // The generated id is only logged. The row is not looked up by id anywhere in this
            // adapter.
            linearLayout.id = View.generateViewId()
            // The margins are set on the params object that was already assigned, so the 20 px top
            // gap still applies when the row is laid out.
            linearLayoutParams.setMargins(0, 20, 0, 0)
            Log.d(
                "LinearLayoutId",
                linearLayout.id.toString()
            )

            // Created even when isTextView is false, so the hidden and mandatory branches below
            // can always set its visibility and text.
            val textView = TextView(context)

            if (isTextView) {

                textView.text = textViewValue
                textView.id = View.generateViewId()
                // The uid tag marks the label with the field it belongs to.
                textView.tag = uid
                textView.textSize = 16f
                textView.setTextColor(ContextCompat.getColor(context, R.color.black))
                textView.setPadding(5, 5, 5, 5)
                Log.d("TextViewId", textView.id.toString())
                textView.layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 0.4f
                )
                linearLayout.addView(textView)
            }
            // For Option entries a hidden flag only hides the label. No input view is added to the
            // row in either case.
            if (isRadioButton) {
                if (isHidden == true) {
                    textView.visibility = View.GONE

                }
                if (isHidden == false) {
                    val radioGroup = RadioGroup(context)
                }
            }


            // For Text and TextArea entries a hidden flag hides the label and adds no EditText.
            // The row itself is still appended and takes up its top margin.
            if (isEditTex) {
                if (isHidden == true) {

                    textView.visibility = View.GONE
                }
                if (isHidden == false) {

                    val secondEditText = EditText(context)
                    // A known uid gives the EditText a fixed resource id and copies the uid into
                    // Constants.Ids. Any other uid leaves the EditText with no id, and only its
                    // layout and style below apply.
                    when (uid) {
                        "d70a4cdd-7672-4019-bfc0-0c87d141bb119" -> {
                            secondEditText.id = R.id.CompanyName
                            Constants.Ids.companyName = uid
                        }

                        "e8c8cd92-2022-4h3b-a495-afa4a27843f97" -> {
                            // Shows a dropdown icon at the end of the field, and turns off focus
                            // so the field cannot be typed into. Setting focusable with an int
                            // needs API 26, hence the guard.
                            secondEditText.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, R.drawable.dropdown, 0
                            )
                            secondEditText.id = R.id.State
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                secondEditText.focusable = View.NOT_FOCUSABLE
                            }
                            Constants.Ids.state = uid
                            // The hint survives the later hint check because onBind passes an
                            // empty hint.
                            secondEditText.hint = "Select State"
                        }

                        "d70a4cdd-7672-4019-bfc0-0c997d141bb919" -> {
                            secondEditText.id = R.id.GSTNo
                            Constants.Ids.gstNo = uid
                        }

                        "aef79375-c43d-4d08-af0e-9f087226b34f" -> {
                            secondEditText.id = R.id.Email
                            Constants.Ids.email = uid
                        }

                        "d70a4cdd-7672-4019-bfc0-0f83d141bb109" -> {
                            secondEditText.id = R.id.Designation
                            Constants.Ids.designation = uid
                        }

                        "1bedb287-d3db-4608-b3cc-cba3ec19edf2" -> {
                            secondEditText.id = R.id.Branch
                            Constants.Ids.branch = uid
                            // Branch is built but hidden together with its label, so the row
                            // exists in the container with nothing visible.
                            secondEditText.visibility = View.GONE
                            textView.visibility = View.GONE
                        }

                        "c7ecf1b8-6f81-4245-9133-70dfe55aef58" -> {
                            secondEditText.id = R.id.PhoneNo
                            Constants.Ids.phoneNo = uid
                            // setRawInputType asks the keyboard for a number pad without changing
                            // the key listener. The length filter keeps the first 10 characters,
                            // so pasting 12 digits leaves 10.
                            secondEditText.setRawInputType(InputType.TYPE_CLASS_NUMBER)
                            secondEditText.filters =
                                arrayOf<InputFilter>(InputFilter.LengthFilter(10))


                        }

                        "d70a4cdd-7672-4819-bfc0-0c85f141bb999" -> {
                            // Not focusable and shows a place-marker icon, so the field works as a
                            // tap target rather than a text entry.
                            secondEditText.id = R.id.GPSAddress
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                secondEditText.focusable = View.NOT_FOCUSABLE
                            }
                            secondEditText.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, R.drawable.placeholder, 0
                            )
                            Constants.Ids.gpsAddress = uid
                        }

                        "d70a4ddd-7672-4019-bfc0-0c87d141bb109" -> {
                            secondEditText.id = R.id.ContactPerson
                            Constants.Ids.contactPerson = uid
                            // Only letters and spaces are accepted, so digits are rejected.
                            // Setting keyListener rewrites the
                            // input type, which is why setRawInputType comes after it.
                            secondEditText.keyListener =
                                DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ ")
                            secondEditText.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
                        }

                        "2673ec58-f48c-42eb-b638-d431a6a9ec4b" -> {
                            secondEditText.id = R.id.Remarks
                            Constants.Ids.remarks = uid
                        }

                        "d70a4cdd-7672-4019-bfc0-0c97d141bb919" -> {
                            secondEditText.id = R.id.PANNo
                            Constants.Ids.panNo = uid
                        }

                        "e8c8cd92-2022-4g7b-a495-afa6a27843f97" -> {
                            // Same dropdown pattern as State: end icon, no focus and a "Select
                            // City" hint.
                            secondEditText.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, R.drawable.dropdown, 0
                            )
                            secondEditText.id = R.id.City
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                secondEditText.focusable = View.NOT_FOCUSABLE
                            }
                            Constants.Ids.city = uid
                            secondEditText.hint = "Select City"
                        }

                        "d70a4cdd-7672-4819-bfc0-0c77d141bb999" -> {
                            secondEditText.id = R.id.Address
                            Constants.Ids.address = uid
                        }

                        "d70a4cdd-7672-4019-bfc0-0f97d141bb919" -> {
                            secondEditText.id = R.id.Website
                            Constants.Ids.webSite = uid
                        }

                        else -> {
                        }
                    }


                    Log.d("PrintTags", uid)
                    // Skipped when the hint is empty, which is always true for the calls from
                    // onBind. The State and City hints set above are therefore kept.
                    if (editTextHint.isNotEmpty()) secondEditText.hint = editTextHint
                    Log.d("EditTextId", secondEditText.id.toString())
                    // A TextArea gets a fixed 150 px height with text anchored top-left. Any other
                    // field is forced to one line with small padding.
                    if (compName == "TextArea") {
                        secondEditText.layoutParams = LinearLayout.LayoutParams(
                            0, 150, 0.6F
                        )
                        secondEditText.gravity = Gravity.TOP or Gravity.START
                    } else {
                        secondEditText.layoutParams = LinearLayout.LayoutParams(
                            0,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f
                        )
                        secondEditText.maxLines = 1
                        secondEditText.setLines(1)
                        secondEditText.isSingleLine = true
                        secondEditText.setPadding(7, 7, 7, 7)
                    }

                    secondEditText.textSize = 16f
                    // Replaces the label text set earlier. For example, a required "Email" is
                    // shown as "Email*".
                    if (isEditTextMendatory == true) {
                        textView.text = "$textViewValue*"
                    } else {
                        textView.text = textViewValue
                    }



                    // setBackgroundDrawable is the pre-API 16 call. Both branches apply the same
                    // curved border drawable.
                    if (osVersion < Build.VERSION_CODES.JELLY_BEAN) {
                        secondEditText.setBackgroundDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.background_border_primary_curved
                            )
                        )
                    } else {
                        secondEditText.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.background_border_primary_curved
                            )
                    }
                    // Added after the label, so the input sits in the right-hand 0.6 share of the
                    // row.
                    linearLayout.addView(secondEditText)

                }

            }

            // Select entries follow the same hidden rule: only the label is hidden, and no spinner
            // is added.
            if (isSpinner) {
                if (isHidden == true) {

                    textView.visibility = View.GONE
                }
                if (isHidden == false) {
                    // The wrapper carries the border and a fixed 80 px height, because the spinner
                    // fills its parent and has no background of its own here.
                    val spinnerSecondLayout = LinearLayout(context)
                    spinnerSecondLayout.layoutParams = LinearLayout.LayoutParams(
                        0, 80, 0.6f
                    )

                    spinnerSecondLayout.orientation = LinearLayout.VERTICAL
                    // Same asterisk rule as text fields, using the spinner's own mandatory flag.
                    if (isSpinnerValueMendaotory == true) {
                        textView.text = "$textViewValue*"
                    } else {
                        textView.text = textViewValue
                    }
                    Log.d("PrintTagsSpineer", uid)
                    if (osVersion < Build.VERSION_CODES.JELLY_BEAN) {
                        spinnerSecondLayout.setBackgroundDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.background_border_primary_curved
                            )
                        )
                    } else {
                        spinnerSecondLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.background_border_primary_curved
                            )
                    }

                    val secondSpinner = Spinner(context)
                    // The generated id and the uid tag let other code find a spinner whose uid has
                    // no fixed id.
                    secondSpinner.id = View.generateViewId()
                    secondSpinner.tag = uid
                    secondSpinner.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )

                    // ArrayAdapter shows each option's toString(). The dropdown item layout is
                    // used for the closed view too, since no separate dropdown layout is set.
                    secondSpinner.adapter = ArrayAdapter(
                        context,
                        android.R.layout.simple_spinner_dropdown_item, spinnerValue
                    )
                    // Only these two uids get a fixed resource id, which replaces the generated
                    // id, and record the uid in Constants.Ids.
                    if (uid == "e8c8cd92-2022-4e3b-a495-afa6a27843f97") {
                        Constants.Ids.typeOfIndustries = uid
                        secondSpinner.id = R.id.TypeOfIndustry
                    } else if (uid == "e8c8cd92-2022-4e3b-a495-afa6a22843f97") {
                        Constants.Ids.clientStatus = uid
                        secondSpinner.id = R.id.ClientStatus
                    }
                    spinnerSecondLayout.addView(secondSpinner)

                    linearLayout.addView(spinnerSecondLayout)

                }
            }
            // Rows are appended in call order, so the container lists the fields in the order
            // onBind visits them.
            itemView.findViewById<LinearLayout>(R.id.llMainForDynamic).addView(linearLayout)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        // Inflated against the parent for correct layout params but not attached, because
        // RecyclerView attaches the view itself.
        return ViewHolder(
            inflater.inflate(
                R.layout.new_dyanmic_client_layout, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each row reads the position argument.
        dyanmicModelList.get(position)?.let {
            holder.onBind(it)
        }
    }

    /**
     * The list is a public var, so any change to it needs a notify call before the RecyclerView
     * rebinds.
     */
    override fun getItemCount(): Int {
        return dyanmicModelList.size
    }
}
