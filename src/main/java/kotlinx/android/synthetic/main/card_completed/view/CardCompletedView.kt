// Stand-in for the synthetic view properties that the kotlin-android-extensions plugin made
// for layout card_completed; the plugin is gone from current Kotlin.
// Each property finds its view by id in the view it is read on, as the plugin did.
// Only the names that CustomAdapterForCompleted uses are here.
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.card_completed.view

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.galvatro.odreporting.R

val View.checkTask_remarks: TextView get() = findViewById<TextView>(R.id.checkTask_remarks)!!
val View.checkTask_remarks_image: ImageView get() = findViewById<ImageView>(R.id.checkTask_remarks_image)!!
val View.checkedByImageCompleted: ImageView get() = findViewById<ImageView>(R.id.checkedByImageCompleted)!!
val View.checkedByTextCompleted: TextView get() = findViewById<TextView>(R.id.checkedByTextCompleted)!!
val View.completed_text: TextView get() = findViewById<TextView>(R.id.completed_text)!!
val View.doneByImageCompleted: ImageView get() = findViewById<ImageView>(R.id.doneByImageCompleted)!!
val View.doneByTextCompleted: TextView get() = findViewById<TextView>(R.id.doneByTextCompleted)!!
val View.image_completed: ImageView get() = findViewById<ImageView>(R.id.image_completed)!!
val View.imageInfoCompleted: ImageButton get() = findViewById<ImageButton>(R.id.imageInfoCompleted)!!
val View.nameTextCompleted: TextView get() = findViewById<TextView>(R.id.nameTextCompleted)!!
val View.taskDone_remarks: TextView get() = findViewById<TextView>(R.id.taskDone_remarks)!!
val View.taskDone_remarks_image: ImageView get() = findViewById<ImageView>(R.id.taskDone_remarks_image)!!
