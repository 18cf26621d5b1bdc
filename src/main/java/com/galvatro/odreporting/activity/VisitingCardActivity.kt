/*
 * Shows a visiting card image and lets the user pinch to zoom it. onCreate reads the image
 * reference and caller type from the launching intent, chooses how Picasso should load the image,
 * and creates the scale detector. onTouchEvent passes each touch to that detector. Its listener
 * multiplies the shared mScaleFactor and applies the result to the image view. The seek bar's
 * progress is only copied into a local variable.
 */
package com.galvatro.odreporting.activity

import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.squareup.picasso.Picasso
import com.galvatro.odreporting.R
import com.galvatro.odreporting.utils.MyImageView
import kotlin.math.max
import kotlin.math.min

class VisitingCardActivity : AppCompatActivity() {

    lateinit var imageView : ImageView
    lateinit var seekBar: SeekBar
    lateinit var myImageView: MyImageView
    /**
     * Running zoom level. It starts at 1 (unscaled) and onScale keeps it between 0.1 and 2.0.
     */
    var mScaleFactor = 1.0f
    lateinit var scaleGestureDetector: ScaleGestureDetector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_visiting_card)

        imageView = findViewById(R.id.imageview1)
        seekBar = findViewById(R.id.seekBar)

        val sub = findViewById<TextView>(R.id.subTitle)

        val intent = intent

        val visitingCard_img = intent.getStringExtra("visitingcard")
        // If the extra is absent this is 0, so the image is loaded directly in the else branch.
        val callerType = intent.getIntExtra("callerType", 0)
        sub.text = "Visiting Card Image"

        val backIcon = findViewById<ImageView>(R.id.backIcon)
        backIcon.setOnClickListener(View.OnClickListener {
            onBackPressed()
        })

        // callerType 1 means the extra is a path relative to the reporting server
        if (callerType == 1) {
            Picasso.get()
                .load("http://staging.reporting.example/ptl-api" + visitingCard_img)
                .into(imageView)
            Log.i("url 58 VCA", "http://staging.reporting.example/ptl-api" + visitingCard_img)
        } else {
            // For any caller type other than 1, the extra is handed to Picasso exactly as given.
            Picasso.get()
                .load(visitingCard_img)
                .into(imageView)
            Log.i("url 62 VCA", visitingCard_img.toString())
        }

        // This must be created here, before any touch reaches onTouchEvent, because reading the
        // lateinit field earlier throws.
        scaleGestureDetector = ScaleGestureDetector(this, ScaleListener())

        var brightness = 0

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                brightness = i
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

    }

    override fun onTouchEvent(motionEvent: MotionEvent?): Boolean {
        scaleGestureDetector.onTouchEvent(motionEvent)
        when (motionEvent!!.action) {

        }
        // Returning true claims every touch, so the gesture keeps receiving the rest of its
        // events.
        return true
    }

    inner class ScaleListener : ScaleGestureDetector.OnScaleGestureListener {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The per-event factor is multiplied in. For example, 1.5 × 1.6 = 2.4, which the next
            // line clamps to 2.0.
            mScaleFactor *= scaleGestureDetector.scaleFactor
            mScaleFactor = max(0.1f, min(mScaleFactor, 2.0f))
            imageView.scaleX = mScaleFactor
            imageView.scaleY = mScaleFactor

            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            // Returning true tells the detector to go on delivering onScale calls for this
            // gesture.
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {

        }
    }
}
