// Stand-in for the synthetic view properties that the kotlin-android-extensions plugin made
// for layout fragment_day_wise_expense; the plugin is gone from current Kotlin.
// Each property finds its view by id in the view it is read on, as the plugin did.
// Only the names that DayWiseExpenseFragment uses are here.
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.fragment_day_wise_expense.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galvatro.odreporting.R

val View.dayRecycler: RecyclerView get() = findViewById<RecyclerView>(R.id.dayRecycler)!!
