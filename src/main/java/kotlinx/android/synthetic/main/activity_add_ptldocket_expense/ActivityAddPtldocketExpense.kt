// Stand-in for the synthetic view properties that the kotlin-android-extensions plugin made
// for layout activity_add_ptldocket_expense; the plugin is gone from current Kotlin.
// Each property finds its view by id in the activity, as the plugin did.
// Only the names that AddPTLDocketExpenseActivity uses are here.
// Several of those names differ from the ids the layout holds (see ActivityAddPtldocketExpenseBinding
// and, for iv_menu and tv_toolbar_title, the included toolbar's ToolbarGradientBinding); each
// property reads the id the layout really holds.
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.activity_add_ptldocket_expense

import android.app.Activity
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.galvatro.odreporting.R

val Activity.btn_add: Button get() = findViewById<Button>(R.id.btnAdd)!!
val Activity.et_client_amount: EditText get() = findViewById<EditText>(R.id.et_clientAmount)!!
val Activity.et_date: EditText get() = findViewById<EditText>(R.id.et_date)!!
val Activity.et_docket_no: EditText get() = findViewById<EditText>(R.id.et_docketNo)!!
val Activity.et_remark: EditText get() = findViewById<EditText>(R.id.et_remark)!!
val Activity.et_vendor_amount: EditText get() = findViewById<EditText>(R.id.et_vendorAmount)!!
val Activity.ivBarcode: ImageView get() = findViewById<ImageView>(R.id.iv_barcode)!!
val Activity.iv_menu: ImageView get() = findViewById<ImageView>(R.id.iv_menu)!!
val Activity.tv_select_expenses: AutoCompleteTextView get() = findViewById<AutoCompleteTextView>(R.id.tv_select_expenses)!!
val Activity.tv_toolbar_title: TextView get() = findViewById<TextView>(R.id.tv_toolbar_title)!!
