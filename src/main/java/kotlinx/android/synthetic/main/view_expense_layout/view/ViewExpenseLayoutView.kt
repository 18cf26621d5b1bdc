// Stand-in for the synthetic view properties that the kotlin-android-extensions plugin made
// for layout view_expense_layout; the plugin is gone from current Kotlin.
// Each property finds its view by id in the view it is read on, as the plugin did.
// Only the names that AllExpenseAdapter uses are here.
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.view_expense_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.galvatro.odreporting.R

val View.btnAprroveNew: MaterialTextView get() = findViewById<MaterialTextView>(R.id.btnAprroveNew)!!
val View.btnRejectNew: MaterialTextView get() = findViewById<MaterialTextView>(R.id.btnRejectNew)!!
val View.childLayout: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.childLayout)!!
val View.eyeImg: ImageView get() = findViewById<ImageView>(R.id.eyeImg)!!
val View.tvAppliedAmount: TextView get() = findViewById<TextView>(R.id.tvAppliedAmount)!!
val View.tvAppliedAmountStatic: TextView get() = findViewById<TextView>(R.id.tvAppliedAmountStatic)!!
val View.tvDate: TextView get() = findViewById<TextView>(R.id.tvDate)!!
val View.tvExpenseAmount: TextView get() = findViewById<TextView>(R.id.tvExpenseAmount)!!
val View.tvExpenseStatus: TextView get() = findViewById<TextView>(R.id.tvExpenseStatus)!!
val View.tvExpenseType: TextView get() = findViewById<TextView>(R.id.tvExpenseType)!!
val View.tvMeetingDetails: TextView get() = findViewById<TextView>(R.id.tvMeetingDetails)!!
val View.parentLayout: MaterialCardView get() = findViewById<MaterialCardView>(R.id.parentLayout)!!
val View.tvReScheduleDate: TextView get() = findViewById<TextView>(R.id.tvReScheduleDate)!!
val View.tvSceduledRemark: TextView get() = findViewById<TextView>(R.id.tvSceduledRemark)!!
val View.tvStatus: TextView get() = findViewById<TextView>(R.id.tvStatus)!!
val View.tvUserNameExpense: TextView get() = findViewById<TextView>(R.id.tvUserNameExpense)!!
