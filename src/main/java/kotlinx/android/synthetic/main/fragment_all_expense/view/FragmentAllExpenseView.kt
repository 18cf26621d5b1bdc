// Stand-in for the synthetic view properties that the kotlin-android-extensions plugin made
// for layout fragment_all_expense; the plugin is gone from current Kotlin.
// Each property finds its view by id in the view it is read on, as the plugin did.
// Only the names that AllExpenseFragment uses are here.
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.fragment_all_expense.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galvatro.odreporting.R

val View.allRecycler: RecyclerView get() = findViewById<RecyclerView>(R.id.allRecycler)!!
