package com.galvatro.odreporting

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.galvatro.odreporting.models.dyanamicModelNew.DynamicClientModelNew
import com.galvatro.odreporting.utils.Utils
import java.util.Collections

class DynamicAddMeetingActivity : AppCompatActivity(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

    // click handler of a dynamic date field: opens the date picker for it
    private fun onDateFieldClick(editText: EditText) {
        getDateDialog(editText)
    }

    // click handler of a dynamic image field: the gallery request code is the
    // camera request code (the view id) plus 19
    private fun onImageFieldClick(imageView: ImageView) {
        val context: Context = this
        Utils.hideSoftKeyboard(context)
        // Nothing opens unless both camera and storage permission are already granted.
        if (Utils.checkCameraPermission(context) && Utils.checkStoragePermission(context)) {
            Log.d("IddddCamera", imageView.id.toString())
            // The view id doubles as the camera request code. For id 5 the gallery code is 24, so
            // two image views whose ids differ by exactly 19 would share a request code.
            selectImageFromCameraOrGallery(imageView.id, imageView.id + 19)
        }
    }

    private fun multiSelectDailogBox(
        multiSelectValue: ArrayList<String>,
        textViewForMultiSelect: TextView
    ) {

        // initialize selected items array
        val checkedItems = BooleanArray(multiSelectValue.size)

        // the indices of the selected items.
        val mUserItems = ArrayList<Int>()

        // Set the dialog title
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Select")

        // the switch(boolean) sets the user can close this
        // specific dialog. false means user cannot close the dialog.
        builder.setCancelable(false)

        // The checked array starts all false, so each opening of the dialog shows nothing
        // preselected.
        builder.setMultiChoiceItems(
            multiSelectValue.toTypedArray(),
            checkedItems
        ) { dialog, which, checked ->
            if (checked) {

                // If the user checked the item, add it to the selected items
                mUserItems.add(which)
                // Keeps the chosen indices ascending, so the OK text lists items in list order
                // whatever order they were tapped in; e.g. tapping 2 then 0 yields "A, C", not "C,
                // A".
                Collections.sort(mUserItems)

            } else {

                // Else, remove the item from the selected items
                mUserItems.remove(which)
            }
        }


        // Set the action button for OK
        builder.setPositiveButton("OK",
            object : DialogInterface.OnClickListener {
                override fun onClick(p0: DialogInterface?, p1: Int) {
                    val item = StringBuilder()
                    // Joins the selected values with ", " and no trailing separator, e.g. indices
                    // 0 and 2 of [A, B, C] give "A, C".
                    for (i in 0 until mUserItems.size) {

                        // get the selected index at each index of the loop
                        val vehicleItem: Int = mUserItems.get(i)

                        // get the item from the value list and add it to item string
                        item.append(multiSelectValue[vehicleItem])

                        // set a comma the string after every item when the item count is less than the total item
                        if (i != mUserItems.size - 1) {
                            item.append(", ")
                        }
                    }

                    // With nothing selected, OK sets the text to an empty string.
                    textViewForMultiSelect.text = item.toString()
                }
            })

        // Set the negative button.
        // if user clicks negative button, the dialog automatically get dismiss
        builder.setNegativeButton("Cancel") { dialog, which -> dialog.dismiss() }

        // set the neutral button
        builder.setNeutralButton("Clear All", object : DialogInterface.OnClickListener {
            override fun onClick(p0: DialogInterface?, p1: Int) {

                // all the items of the value list are unchecked
                for (i in checkedItems.indices) {
                    // Each pass also clears the selection list and the text; with an empty value
                    // list the loop never runs, so neither is cleared.
                    checkedItems[i] = false

                    // clear the selected items list
                    mUserItems.clear()

                    // clear the selected text field
                    textViewForMultiSelect.text = ""
                }
            }
        })


        // show the multiple options list dialog box
        builder.show()
    }

    private fun setDynamicLayout(dynamicClientModel: DynamicClientModelNew) {
        try {


            // Only the first template entry is read. An empty template list throws here, which is
            // caught below, so no fields are built.
            val column1 =
                dynamicClientModel.data.templateDateForAindroid[0].children.column1
            val column2 =
                dynamicClientModel.data.templateDateForAindroid[0].children.column2
            for (i in column1.indices) {
               var optionList= ArrayList<String>()
                val selectList = ArrayList<String>()

                // "Date" is matched ignoring case but untrimmed, while "Text" and "TextArea" must
                // match exactly after trimming; all three take the text-field path.
                val isTextViews = column1[i].compName.trim() == "Text" ||
                        column1[i].compName.trim() == "TextArea" || column1[i].compName.equals("Date",true)

                val isSelect = column1[i].compName.trim() == "Select"
                if (isSelect) {
                    for (k in column1[i].options.indices) {
                        selectList.add(column1[i].options[k])
                    }
                }
                val isFile = column1[i].compName.trim().equals("File",true)

                val isOption = column1[i].compName.trim() == "Option"
                if (isOption) {
                    for (k in column1[i].options.indices) {
                        optionList.add(column1[i].options[k])
                    }
                }
                // Below API 26 the loop still runs but adds no field at all.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    addLinearLayout(
                        true,
                        isTextViews,
                        isFile,
                        isSelect,
                        column1[i].label,
                        "",
                        "",
                        selectList,
                        column1[i].isRequired,
                        column1[i].isRequired,
                        column1[i].isRequired,
                        column1[i].inputType,
                        "100",
                        column1[i].name.trim(),
                        column1[i].compName,
                        column1[i].isHidden,
                        isOption,optionList,selectList,column1[i].uid.trim()
                    )
                }

            }
            // Column 2 fields are added only after every column 1 field, so they follow them in
            // the layout.
            for (i in column2.indices) {
                var optionList= ArrayList<String>()
                val selectList = ArrayList<String>()

                val isTextViews = column2[i].compName.trim() == "Text" ||
                        column2[i].compName.trim() == "TextArea" || column2[i].compName.equals("Date",true)

                val isSelect = column2[i].compName.trim() == "Select"
                if (isSelect) {
                    for (k in column2[i].options) {
                        selectList.add(k)
                    }
                }
                val isFile = column2[i].compName.trim().equals("File",true)

                var isOption = column2[i].compName.trim() == "Option"
                if (isOption) {
                    for (k in column2[i].options) {
                        optionList.add(k)
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    addLinearLayout(
                        true,
                        isTextViews,
                        isFile,
                        isSelect,
                        column2[i].label,
                        "",
                        "",
                        selectList,
                        column2[i].isRequired,
                        column2[i].isRequired,
                        column2[i].isRequired,
                        column2[i].inputType,
                        "100",
                        column2[i].name.trim(),
                        column2[i].compName,
                        column2[i].isHidden,
                        isOption,optionList,selectList,column2[i].uid.trim()
                    )
                }

            }

        } catch (ex: java.lang.Exception) {
            // Any failure stops building partway; fields already added stay on screen.
            ex.printStackTrace()
        }


    }

}
