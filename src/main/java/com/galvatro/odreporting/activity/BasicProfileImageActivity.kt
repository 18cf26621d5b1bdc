/*
 * Shows the image at the "imageUrl" extra, loaded with Picasso, and lets the user pinch-zoom it.
 * Every touch on the activity goes to one ScaleGestureDetector. Its ScaleListener multiplies
 * mScaleFactor by each gesture step, clamps it to 0.1–10, and applies it to both axes of
 * imageView.
 */
package com.galvatro.odreporting.activity

import android.os.Bundle
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.squareup.picasso.Picasso
import com.galvatro.odreporting.R

class BasicProfileImageActivity : AppCompatActivity() {

    lateinit var scaleGestureDetector: ScaleGestureDetector
    /**
     * Cumulative zoom; 1.0 is the unscaled image.
     */
    var mScaleFactor = 1.0f
    lateinit var imageView: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basic_profile_image)
        imageView = findViewById(R.id.imageView)
        var iv_menu = findViewById<ImageView>(R.id.iv_menu)
        var tvToolbarTitle = findViewById<TextView>(R.id.tvToolbarTitle)

        // The !! throws if the extra is missing, and an empty path skips loading.
        val imagePath = intent.getStringExtra("imageUrl")!!
        if (imagePath.isNotEmpty()) {
            Picasso.get().load(imagePath).into(imageView)
        }

        tvToolbarTitle.text = "Profile Image"

        iv_menu.setOnClickListener { _ ->
            onBackPressed()
        }
        scaleGestureDetector = ScaleGestureDetector(this, ScaleListener())
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        scaleGestureDetector.onTouchEvent(motionEvent)
        // Consumes every touch, so pinches keep reaching the detector.
        return true
    }

    inner class ScaleListener : ScaleGestureDetector.OnScaleGestureListener {
        override fun onScale(scaleGestureDetectors: ScaleGestureDetector): Boolean {
            // Steps compound, so 2.0 times 1.1 gives 2.2. The clamp then turns 12 into 10 and 0.05
            // into 0.1.
            mScaleFactor *= scaleGestureDetector.scaleFactor
            mScaleFactor = Math.max(0.1f,
                    Math.min(mScaleFactor, 10.0f))
            imageView.scaleX = mScaleFactor
            imageView.scaleY = mScaleFactor
            return true
        }

        override fun onScaleBegin(scaleGestureDetectors: ScaleGestureDetector): Boolean {
            // Returning true lets the detector go on calling onScale for this gesture.
            return true
        }

        override fun onScaleEnd(scaleGestureDetectors: ScaleGestureDetector) {
        }
    }
}
