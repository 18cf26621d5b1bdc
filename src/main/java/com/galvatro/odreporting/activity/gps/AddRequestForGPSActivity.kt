/*
 * Shows the screen for adding a device request by inflating its layout; the listener, UI and data
 * hooks do nothing.
 */
package com.galvatro.odreporting.activity.gps

import android.os.Bundle
import com.galvatro.odreporting.R
import com.galvatro.odreporting.activity.BaseActivity

class AddRequestForGPSActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_reuest_for_gps)


    }

    override fun initListener() {


    }

    override fun initUI() {

    }

    override fun setData() {

    }

}
