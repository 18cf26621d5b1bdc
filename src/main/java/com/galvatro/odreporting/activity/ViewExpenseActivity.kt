/*
 * Lists images handed over in the intent. setData picks the toolbar title from the fromMeeting
 * flag and passes the serialized imageList extra to an imageAdapter in a vertical list. The menu
 * icon navigates back. initUI must run before initListener and setData, since both dereference the
 * views it looks up with !!.
 */
package com.galvatro.odreporting.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvatro.odreporting.R
import com.galvatro.odreporting.adapter.imageAdapter
import java.util.ArrayList

class ViewExpenseActivity : BaseActivity(), View.OnClickListener {
    private var ivMenu: ImageView?=null
    private var tvToolbarTitle: TextView?=null
    private var imageRecycler:RecyclerView?=null
    private lateinit var adapter: imageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_expense)
    }

    override fun initUI() {
        ivMenu=findViewById(R.id.ivMenu)
        tvToolbarTitle=findViewById(R.id.tvToolbarTitle)
        imageRecycler=findViewById(R.id.imageRecycler)
    }

    override fun initListener() {
        ivMenu!!.setOnClickListener(this)
    }

    override fun setData() {
        val intent=intent
        val fromMeeting =intent.getBooleanExtra("fromMeeting",false);
        if (fromMeeting){
            tvToolbarTitle!!.text="Visiting Card Images"
        }else{
            tvToolbarTitle!!.text="Expense Images"
        }
        // If imageList is absent, the adapter receives null. An extra that is not an ArrayList
        // makes the cast throw ClassCastException.
        val imageArray = intent.getSerializableExtra("imageList")
        val newImageString = imageArray as ArrayList<Any>?
        setUpRecycler(newImageString)
        Log.d("imageSize",imageArray.toString())
        Log.d("imageSize",newImageString?.size.toString())
    }

    private fun setUpRecycler(newImageString: ArrayList<Any>?) {
        adapter= imageAdapter(this,newImageString)
        val mLayoutManager1 =  LinearLayoutManager(this)
        imageRecycler!!.layoutManager = mLayoutManager1
        imageRecycler!!.adapter = adapter


    }

    override fun onClick(v: View?) {
        // Only ivMenu is registered with this listener, so any other id falls through. A null view
        // would throw at the !!.
        when(v!!.id){
            R.id.ivMenu -> onBackPressed()
        }
    }
}
